package com.mivavik.me.view.myhistory.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivavik.app.Resource
import com.mivavik.shodetailpage.model.DetailsResponse

class MyHistoryViewModel(var myHistoryRepository: MyHistoryRepository) : ViewModel() {

    private var progressBarStatus = MutableLiveData<Boolean>()
    private var commonApiResponse = MutableLiveData<Resource<DetailsResponse>>()

    /**
     * The returned LiveData is dropped here. Results are read through getMyPromoApiResponse, which
     * returns the same repository instance.
     */
    fun hitApiRequest(pageNumber: String, isLoadingRequired: Boolean) {
        myHistoryRepository.hitApiRequest(pageNumber, isLoadingRequired)
    }

    /**
     * Returns the repository's LiveData, so its posts reach observers.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus = myHistoryRepository.loadingStatus
        return progressBarStatus
    }

    fun getMyPromoApiResponse(): MutableLiveData<Resource<DetailsResponse>>{
        commonApiResponse = myHistoryRepository.setMyHistoryApiResponse()
        return commonApiResponse
    }

    fun hitApiRequestToDeleteHistory(){
        myHistoryRepository.deleteAllMyHistory()
    }
}
