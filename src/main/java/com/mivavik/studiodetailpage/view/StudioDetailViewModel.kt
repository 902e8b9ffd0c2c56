/*
 * Passes the studio page's requests to StudioDetailRepository and returns the repository's
 * LiveData for each result. Each hit method makes exactly one repository call with its arguments
 * unchanged. Each getter returns a MutableLiveData that callers observe before calling the
 * matching hit method, as the studio page, the report sheet and the genre fragment do. What gets
 * posted, and when, is decided by the repository. When built through StudioDetailViewModelFactory,
 * every ViewModel has its own new repository.
 */
package com.mivavik.studiodetailpage.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivavik.app.Resource
import com.mivavik.shodetailpage.model.DetailsResponse

/**
 * Forwards the studio page requests to StudioDetailRepository and hands out its LiveData.
 */
class StudioDetailViewModel(private val studioDetailRepository: StudioDetailRepository) : ViewModel() {

    fun hitStudioDetail(studioId: String?) {
        studioDetailRepository.hitStudioDetailApi(studioId)
    }

    fun hitFollowStudio(follow: HashMap<String, String>) {
        studioDetailRepository.hitFollowStudioApi(follow)
    }

    fun hitStudioGenreList(studioId: String) {
        studioDetailRepository.studioGenreApiRequest(studioId)
    }

    /**
     * Requests one genre by slug; hitGenreItemAll is the variant for the "All" rows, which has no
     * slug.
     */
    fun hitGenreItem(studioId: String, slug: String, pageNumber: Int, loadingRequired: Boolean) {
        studioDetailRepository.hitApiRequestGenreItem(studioId, slug, pageNumber, loadingRequired)
    }

    fun hitGenreItemAll(studioId: String, pageNumber: Int, loadingRequired: Boolean) {
        studioDetailRepository.hitApiRequestGenreItemAll(studioId, pageNumber, loadingRequired)
    }

    /**
     * The nullable arguments are passed through unchecked.
     */
    fun hitStudioFollowersList(studioId: String?, pageNumber: Int?, loadingRequired: Boolean?) {
        studioDetailRepository.hitStudioFollowersListApi(studioId, pageNumber, loadingRequired)
    }

    fun hitReportStudioList() {
        studioDetailRepository.hitReportStudioListApi()
    }

    fun hitReportSubmit(studioId: String?, reportCategory: Int?) {
        studioDetailRepository.hitReportSubmitApi(studioId, reportCategory)
    }

    fun hitStudioPageView(studioId: String) {
        studioDetailRepository.studioPageVeiw(studioId)
    }

    fun hitShareStatus(studioId: String, shareStatus: Int) {
        studioDetailRepository.hitShareStatusApi(studioId, shareStatus)
    }

    /**
     * Each getter returns whatever the repository's set-named method returns, a MutableLiveData
     * for callers to observe.
     */
    fun getStudioDetailsApiResponse(): MutableLiveData<Resource<DetailsResponse>> =
        studioDetailRepository.setStudioDetailsApiResponse()

    fun getStudioFollowApiResponse(): MutableLiveData<Resource<DetailsResponse>> =
        studioDetailRepository.setStudioFollowApiResponse()

    fun getStudioGenreListApiResponse(): MutableLiveData<Resource<DetailsResponse>> =
        studioDetailRepository.setStudioGenreListApiResponse()

    fun getStudioGenreItemApiResponse(): MutableLiveData<Resource<DetailsResponse>> =
        studioDetailRepository.setStudioGenreItemApiResponse()

    fun getStudioGenreItemAllApiResponse(): MutableLiveData<Resource<DetailsResponse>> =
        studioDetailRepository.setStudioGenreItemAllApiResponse()

    fun getstudioFollowersListApiResponse(): MutableLiveData<Resource<DetailsResponse>> =
        studioDetailRepository.setstudioFollowersListApiResponse()

    fun getReportStudioApiResponse(): MutableLiveData<Resource<DetailsResponse>> =
        studioDetailRepository.reportStudioApiResponse()

    fun getReportSubmitApiResponse(): MutableLiveData<Resource<DetailsResponse>> =
        studioDetailRepository.reportSubmitApiResponse()

    /**
     * The custom getter reads the repository on every access and keeps no field of its own.
     */
    val loadingStatus: MutableLiveData<Boolean>
        get() = studioDetailRepository.loadingStatus

    /**
     * StudioGenreFragment observes this together with loadingStatus to drive the same shimmer.
     */
    val allGenreLoadingStatus: MutableLiveData<Boolean>
        get() = studioDetailRepository.allGenreLoadingStatus
}
