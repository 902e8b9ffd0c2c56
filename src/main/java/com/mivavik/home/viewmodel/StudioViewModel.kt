/*
 * Forwards studio list, bulk, following and follow-toggle requests to StudioRepository. It returns
 * the repository's LiveData for following results, bulk results and the loading flag. Request
 * methods return nothing, so results come back only through those getters. Each getter replaces
 * its private field with the repository's holder.
 */
package com.mivavik.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivavik.app.Resource
import com.mivavik.home.repository.StudioRepository
import com.mivavik.shodetailpage.model.DetailsResponse

import java.util.HashMap

class StudioViewModel(
    var studioRepository: StudioRepository
) : ViewModel() {

    private var progressBarStatus: MutableLiveData<Boolean> =
        MutableLiveData()

    private var studioFollowingApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    private var studioBulkApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    fun hitApiAllStudio(
        pageNumber: Int,
        searchKey: String,
        isLoadingProgressRequired: Boolean
    ) {
        studioRepository.hitApiAllStudio(pageNumber, searchKey, isLoadingProgressRequired)
    }

    fun hitBulkStudio(id: String, pageNumber: Int) {
        studioRepository.hitBulkStudio(id, pageNumber)
    }

    fun getApiResponseStudioFollowing(): MutableLiveData<Resource<DetailsResponse>> {
        studioFollowingApiResponse = studioRepository.getFollowingStudioApiResponse()
        return studioFollowingApiResponse
    }

    fun getBulkResponseStudio(): MutableLiveData<Resource<DetailsResponse>> {
        studioBulkApiResponse = studioRepository.getBulkApiResponse()
        return studioBulkApiResponse
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus = studioRepository.getLoadingStatus()
        return progressBarStatus
    }

    /**
     * followState is a HashMap of string keys and values that is handed to the repository
     * unchanged, so callers choose its contents.
     */
    fun hiApiFollowUnFollowStudio(followState: HashMap<String, String>) {
        studioRepository.hitFollowUnFollowStudiosApi(followState)
    }

    fun hitFollowingStudio(
        pageNumber: Int,
        isLoadingRequired: Boolean
    ) {
        studioRepository.hitApiFollowingStudio(
            pageNumber,
            isLoadingRequired
        )
    }
}
