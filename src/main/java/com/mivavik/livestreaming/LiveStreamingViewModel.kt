/*
 * Routes live-stream requests to LiveRepository by section type and exposes one LiveData per
 * section, plus the detail reply and a loading flag. Every method only forwards its arguments and
 * returns nothing; results come through the properties, which ask the repository for its LiveData
 * on each read.
 */
package com.mivavik.livestreaming

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivavik.app.Resource
import com.mivavik.shodetailpage.model.DetailsResponse

/**
 * Forwards the live requests to LiveRepository. The list screen loads its three sections by type:
 * 1 ongoing, 2 upcoming, 3 recently streamed, each into its own LiveData.
 */
class LiveStreamingViewModel(private val liveRepository: LiveRepository) : ViewModel() {

    fun hitLiveStreamingApi(pageNumber: Int, limit: Int, type: Int, isLoadingRequired: Boolean) {
        // Types 2 and 3 have their own repository calls. Type 1 and any other value, for example 0
        // or 4, fall through to the ongoing list, and the type is still passed on unchanged.
        when (type) {
            2 -> liveRepository.hitUpcomingStreamingList(pageNumber, limit, type, isLoadingRequired)
            3 -> liveRepository.hitRecentlyStreamingList(pageNumber, limit, type, isLoadingRequired)
            else -> liveRepository.hitLiveStreamingList(pageNumber, limit, type, isLoadingRequired)
        }
    }

    /**
     * One section's next page, delivered through liveStreamingResponse whatever the type.
     */
    fun hitLiveAllDataApi(pageNumber: Int, limit: Int, type: Int, isLoadingRequired: Boolean) {
        liveRepository.hitLiveStreamingList(pageNumber, limit, type, isLoadingRequired)
    }

    fun hitLiveStreamingDetailsApi(slug: String, isLoadingRequired: Boolean) {
        // The slug picks one stream; its reply arrives through liveStreamingDetailResponse.
        liveRepository.hitLiveStreamingDetailList(slug, isLoadingRequired)
    }

    /**
     * A single loading flag serves every request in this ViewModel.
     */
    val loadingStatus: MutableLiveData<Boolean>
        get() = liveRepository.getLoadingStatus()

    /**
     * Fed by hitLiveStreamingApi for type 1 and by hitLiveAllDataApi for any type. An observer may
     * therefore see see-all pages here as well as the ongoing section.
     */
    val liveStreamingResponse: MutableLiveData<Resource<DetailsResponse>>
        get() = liveRepository.getLiveStreamingList()

    val upcomingStreamingResponse: MutableLiveData<Resource<DetailsResponse>>
        get() = liveRepository.getUpcomingStreamingList()

    val recentlyStreamingResponse: MutableLiveData<Resource<DetailsResponse>>
        get() = liveRepository.getRecentlyStreamingList()

    val liveStreamingDetailResponse: MutableLiveData<Resource<DetailsResponse>>
        get() = liveRepository.getLiveStreamingListDetailResponse()
}
