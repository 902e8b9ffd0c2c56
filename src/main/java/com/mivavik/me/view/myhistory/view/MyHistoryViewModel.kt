/*
 * Forwards history requests to the repository and exposes the repository's LiveData to the UI.
 * Each getter replaces its private field with the repository's instance, so observers attach to
 * the repository's shared streams. The MutableLiveData objects created at construction are never
 * posted to.
 */
package com.mivavik.me.view.myhistory.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivavik.app.Resource
import com.mivavik.shodetailpage.model.DetailsResponse

class MyHistoryViewModel(var myHistoryRepository: MyHistoryRepository) : ViewModel() {

    private var progressBarStatus = MutableLiveData<Boolean>()
    private var commonApiResponse = MutableLiveData<Resource<DetailsResponse>>()

    fun hitApiRequest(pageNumber: String, isLoadingRequired: Boolean) {
        myHistoryRepository.hitApiRequest(pageNumber, isLoadingRequired)
    }

    val loadingStatus: MutableLiveData<Boolean> get() {
        progressBarStatus = myHistoryRepository.loadingStatus
        return progressBarStatus
    }

    /**
     * This is the same instance hitApiRequest fills. The view model therefore ignores that
     * method's return value and serves results here.
     */
    val myPromoApiResponse: MutableLiveData<Resource<DetailsResponse>> get() {
        commonApiResponse = myHistoryRepository.setMyHistoryApiResponse()
        return commonApiResponse
    }

    fun hitApiRequestToDeleteHistory(){
        myHistoryRepository.deleteAllMyHistory()
    }
}
