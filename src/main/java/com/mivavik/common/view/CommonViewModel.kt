/*
 * Forwards page requests to CommonRepository and hands out the repository's own LiveData for
 * results and loading state.
 */
package com.mivavik.common.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivavik.app.Resource
import com.mivavik.shodetailpage.model.DetailsResponse

class CommonViewModel(var commonRepository: CommonRepository) : ViewModel() {
    private var progressBarStatus: MutableLiveData<Boolean> = MutableLiveData()
    private var commonApiResponse: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData()
    /**
     * The LiveData returned by the repository is dropped; results arrive through
     * getShoDetailsResponse, which returns that same shared object.
     */
    fun hitApiRequest(url: String?, pageNumber: Int, isLoaderRequired: Boolean) {
        commonRepository.hitApiRequest(url, pageNumber, isLoaderRequired)
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        // Replaces the initial empty LiveData with the repository's instance, so observers must
        // obtain it through this getter.
        progressBarStatus = commonRepository.getLoadingStatus()
        return progressBarStatus
    }
    fun getShoDetailsResponse(): MutableLiveData<Resource<DetailsResponse>> {
        commonApiResponse = commonRepository.getCommonApiResponse()
        return commonApiResponse
    }

    fun hitApiRequest(url: String?, pageNumber: String?, isLoaderRequired: Boolean) {
        commonRepository.hitApiRequest(url,pageNumber,isLoaderRequired )
    }
}
