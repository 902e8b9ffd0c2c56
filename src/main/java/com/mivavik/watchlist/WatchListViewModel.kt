/*
 * Passes page requests to the repository and hands out the repository's LiveData objects for the
 * response and the loading flag.
 */
package com.mivavik.watchlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivavik.app.Resource
import com.mivavik.watchlist.model.WatchListResponse

class WatchListViewModel(
    private val watchListRepository: WatchListRepository
) : ViewModel() {

    private var watchListResponse: MutableLiveData<Resource<WatchListResponse>> = MutableLiveData()
    private var progressBarStatus: MutableLiveData<Boolean> = MutableLiveData()

    fun hitWishlistResponse(pageNumber: String, isLoadingRequired: Boolean) {
        watchListRepository.hitWishlistAPi(pageNumber, isLoadingRequired)
    }

    /**
     * Each call reassigns the field to the repository's own instance. Observers therefore see the
     * repository's posts, and the field only remembers the last object returned.
     */
    fun getWishlistResponse(): MutableLiveData<Resource<WatchListResponse>> {
        watchListResponse = watchListRepository.getWishlistResponse()
        return watchListResponse
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus = watchListRepository.getLoadingStatus()
        return progressBarStatus
    }

    fun removeObservedData(){
        watchListRepository.removeObservedData()
    }
}
