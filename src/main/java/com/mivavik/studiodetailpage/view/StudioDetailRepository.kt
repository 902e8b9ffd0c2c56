/*
 * Wraps the studio page's network calls and publishes each result through a LiveData that the
 * repository owns for that call. Each public method enqueues a Retrofit call on the service that
 * getServices resolves. The callback then posts a success, error or failure Resource into the
 * matching LiveData, and some methods also raise and clear a loading flag. Every field is created
 * lazily and kept for the repository's lifetime, so observers attached once receive every later
 * result of repeated calls. Apart from one flag shared by three methods, each loading flag and
 * result holder belongs to a single method.
 */
package com.mivavik.studiodetailpage.view

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.home.model.HomeResponse
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @Description: Studio Api Hit
 */
class StudioDetailRepository(private val injectedServices: GudShoServices? = null) {

    /**
     * Prefers the constructor-injected service and otherwise falls back to the app-wide rest
     * client. If both are null, the `?.` chain in every method skips the enqueue entirely. No
     * callback then runs, and the LiveData keeps whatever value it last held.
     */
    private fun getServices(): GudShoServices? = injectedServices ?: AppController.restClient?.gudShoServices

    /**
     * Shared by hitStudioDetailApi, hitBulkPurchaseApi and hitApiRequestGenreItem. When these run
     * at the same time, whichever callback finishes first posts false while the others are still
     * pending.
     */
    private val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val loadingStatus get() = isLoading
    /**
     * Written only by hitApiRequestGenreItemAll. This keeps the "all" feed's spinner separate from
     * the shared isLoading flag.
     */
    private val isAllGenreLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val allGenreLoadingStatus get() = isAllGenreLoading
    /**
     * Written only by hitStudioPrivateScreeningApi. It is set to the caller's isLoadingRequired
     * before the request and to false in every callback branch.
     */
    private val isPrivateLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Carries HomeResponse rather than DetailsResponse, because getPrivateScreening is typed
     * Callback<HomeResponse>.
     */
    private val studioPrivateScreeningResponse by lazy { MutableLiveData<Resource<HomeResponse>>() }
    val responsePrivateScreening get() = studioPrivateScreeningResponse
    val privateScreeningLoadingStatus get() = isPrivateLoading
    /**
     * Written only by hitApiRequestGenreItemWatchFree, following the same raise-then-clear pattern
     * as the other per-feed flags.
     */
    private val isWatchFreeGenreLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val watchFreeGenreLoadingStatus get() = isWatchFreeGenreLoading

    /*Response*/
    private val studioDetailApiResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    /**
     * Despite the prefix, this only returns the lazily created holder and posts nothing. Observing
     * it before hitStudioDetailApi runs yields no value until a callback posts.
     */
    fun setStudioDetailsApiResponse() = studioDetailApiResponse

    private val studioFollowApiResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    fun setStudioFollowApiResponse() = studioFollowApiResponse

    private val studioGenreTypeResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    fun setStudioGenreListApiResponse() = studioGenreTypeResponse

    private val studioGenreItemsAllResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    fun setStudioGenreItemAllApiResponse() = studioGenreItemsAllResponse

    private val studioGenreItemsAllTitleResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    fun setStudioGenreItemAllTitleApiResponse() = studioGenreItemsAllTitleResponse

    private val studioGenreItemsWatchFreeTitleResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    fun setStudioGenreItemWatchFreeApiResponse() = studioGenreItemsWatchFreeTitleResponse

    private val studioFollowersListResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    fun setstudioFollowersListApiResponse() = studioFollowersListResponse

    private val studioGenreItemsResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    fun setStudioGenreItemApiResponse() = studioGenreItemsResponse

    private val studioShoSeriesCount by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    fun setShoSeriesApiResponse() = studioShoSeriesCount

    /**
     * Holds the result of hitReportStudioListApi. The holder below it keeps the result of
     * hitReportSubmitApi separately, so a list reload does not overwrite a submit outcome.
     */
    private val reportStudioResponseApi by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    fun reportStudioApiResponse() = reportStudioResponseApi
    private val reportSubmitResponseApi by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    fun reportSubmitApiResponse() = reportSubmitResponseApi

    /**
     * Exposed as a property rather than returned. hitStudioBannerApi returns Unit, so callers must
     * observe this field to see the banner result.
     */
    private val studioBannerResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    val bannerResponse get() = studioBannerResponse
    /**
     * Typed HomeResponse to match getPurchaseStudioApi's callback. It is filled only by
     * hitBulkPurchaseApi.
     */
    private val bulkPurchaseResponse by lazy { MutableLiveData<Resource<HomeResponse>>() }
    val responseBulkPurchase get() = bulkPurchaseResponse

    /**
     * Posts true to isLoading, enqueues the detail request and returns the holder at once, before
     * any response arrives. A null studioId is handed to getStudioDetailApi unchanged.
     */
    fun hitStudioDetailApi(studioId: String?): MutableLiveData<Resource<DetailsResponse>> {
        // postValue is used because callers may be on any thread. The true is queued before the
        // enqueue, so it is normally posted ahead of the callback's false.
        isLoading.postValue(true)
        getServices()?.getStudioDetailApi(studioId)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                // Unlike most methods here, the failure passes both the throwable and the call to
                // Resource.failureresponse rather than a plain message.
                studioDetailApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // Retrofit's isSuccessful is true only for HTTP codes 200 to 299. A 404 or 500
                // therefore goes to the else branch and is posted through Resource.errorresponse.
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    studioDetailApiResponse.postValue(Resource.successResp(response))
                } else {
                    studioDetailApiResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }
        })
        // The same instance is returned on every call. Observing the return value of each call
        // therefore adds observers to one shared holder.
        return studioDetailApiResponse
    }


    /**
     * Pages purchased titles for a studio, using the page string as given and a fixed third
     * argument of 3. Loading is shown only when isLoadingRequired is true, which lets silent
     * refreshes skip the spinner.
     */
    fun hitBulkPurchaseApi(id: String, page: String, isLoadingRequired: Boolean) {
        // Resource.loading() is posted first so observers can tell a request is in flight.
        // LiveData's postValue keeps only the latest pending value, so a very fast response can
        // replace it before observers see it.
        bulkPurchaseResponse.postValue(Resource.loading())
        isLoading.postValue(isLoadingRequired)
        getServices()?.getPurchaseStudioApi(id, page, 3)?.enqueue(object : Callback<HomeResponse> {
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                // Falls back to toString when the throwable has no message. A bare IOException()
                // with a null message becomes "java.io.IOException", so the failure text is never
                // null.
                bulkPurchaseResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                isLoading.postValue(false)
            }

            override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    bulkPurchaseResponse.postValue(Resource.successResp(response))
                }else{
                    isLoading.postValue(false)
                    bulkPurchaseResponse.postValue(Resource.errorresponse(response))                }
            }
        })
    }

    /**
     * Sends the follow map as given to followStudio and posts the outcome to
     * studioFollowApiResponse. No loading flag is touched, so any progress display is left to the
     * caller.
     */
    fun hitFollowStudioApi(follow: HashMap<String, String>): MutableLiveData<Resource<DetailsResponse>> {
        getServices()?.followStudio(follow)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                studioFollowApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    studioFollowApiResponse.postValue(Resource.successResp(response))
                } else {
                    studioFollowApiResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return studioFollowApiResponse
    }

    /**
     * Fetches the studio's genre list with no loading flag. Each call overwrites
     * studioGenreTypeResponse with the newest outcome.
     */
    fun studioGenreApiRequest(studioId: String): MutableLiveData<Resource<DetailsResponse>> {
        getServices()?.getStudioGenreList(studioId)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                studioGenreTypeResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    studioGenreTypeResponse.postValue(Resource.successResp(response))
                } else {
                    studioGenreTypeResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return studioGenreTypeResponse
    }

    /**
     * Loads one page of items for the genre slug. isLoading is set to loadingRequired up front and
     * reset to false on failure, error and success alike.
     */
    fun hitApiRequestGenreItem(studioId: String, slug: String, pageNumber: Int, loadingRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
        // With loadingRequired false, the flag is posted false here and stays false, so paging can
        // fetch without showing the shared spinner.
        isLoading.postValue(loadingRequired)
        getServices()?.getGenreData(studioId, slug, pageNumber)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                studioGenreItemsResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    studioGenreItemsResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    studioGenreItemsResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return studioGenreItemsResponse
    }

    /**
     * Like hitApiRequestGenreItem but without a slug, reporting through isAllGenreLoading and
     * studioGenreItemsAllResponse.
     */
    fun hitApiRequestGenreItemAll(studioId: String, pageNumber: Int, loadingRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
        isAllGenreLoading.postValue(loadingRequired)
        getServices()?.getAllGenreData(studioId, pageNumber)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isAllGenreLoading.postValue(false)
                studioGenreItemsAllResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    isAllGenreLoading.postValue(false)
                    studioGenreItemsAllResponse.postValue(Resource.successResp(response))
                } else {
                    isAllGenreLoading.postValue(false)
                    studioGenreItemsAllResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return studioGenreItemsAllResponse
    }

    /**
     * Posts loading, then sets isPrivateLoading to isLoadingRequired and requests the given page.
     * Every branch of the callback resets isPrivateLoading to false.
     */
    fun hitStudioPrivateScreeningApi(studioId: String, page: String,isLoadingRequired: Boolean) {
        studioPrivateScreeningResponse.postValue(Resource.loading())
        this.isPrivateLoading.postValue(isLoadingRequired)
        getServices()?.getPrivateScreening(studioId,page)?.enqueue(object : Callback<HomeResponse> {
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                studioPrivateScreeningResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                isPrivateLoading.postValue(false)
            }

            override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                if (response.isSuccessful) {
                    isPrivateLoading.postValue(false)
                    studioPrivateScreeningResponse.postValue(Resource.successResp(response))
                }else{
                    isPrivateLoading.postValue(false)
                    studioPrivateScreeningResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * Requests a page of all titles and posts the outcome to studioGenreItemsAllTitleResponse. It
     * leaves every loading flag untouched whatever loadingRequired holds.
     */
    fun hitApiRequestGenreItemAllTitles(studioId: String, pageNumber: Int, loadingRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
        getServices()?.getAllTitleGenreData(studioId, pageNumber)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                studioGenreItemsAllTitleResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    studioGenreItemsAllTitleResponse.postValue(Resource.successResp(response))
                } else {
                    studioGenreItemsAllTitleResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return studioGenreItemsAllTitleResponse
    }

    /**
     * Requests a page of watch-free items, raising isWatchFreeGenreLoading to loadingRequired and
     * clearing it in every callback branch.
     */
    fun hitApiRequestGenreItemWatchFree(studioId: String, pageNumber: Int, loadingRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
        isWatchFreeGenreLoading.postValue(loadingRequired)
        getServices()?.getWatchFreeGenreData(studioId, pageNumber)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isWatchFreeGenreLoading.postValue(false)
                studioGenreItemsWatchFreeTitleResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    isWatchFreeGenreLoading.postValue(false)
                    studioGenreItemsWatchFreeTitleResponse.postValue(Resource.successResp(response))
                } else {
                    isWatchFreeGenreLoading.postValue(false)
                    studioGenreItemsWatchFreeTitleResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return studioGenreItemsWatchFreeTitleResponse
    }

    /**
     * With no arguments it requests page 1 for studioId "". The nullable parameters are handed to
     * getStudioFollowersList as they are, so a caller passing null sends null.
     */
    fun hitStudioFollowersListApi(studioId: String? = "", pageNumber: Int? = 1, loadingRequired: Boolean? = false): MutableLiveData<Resource<DetailsResponse>> {
        getServices()?.getStudioFollowersList(studioId,pageNumber)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                studioFollowersListResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    studioFollowersListResponse.postValue(Resource.successResp(response))
                } else {
                    studioFollowersListResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return studioFollowersListResponse
    }
    /**
     * Takes no arguments and fills reportStudioResponseApi. Each call replaces the previous
     * outcome there.
     */
    fun hitReportStudioListApi(): MutableLiveData<Resource<DetailsResponse>>{
        getServices()?.hitReportStudioApi()?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                reportStudioResponseApi.postValue(Resource.failure(t.message ?: t.toString(), null))
            }
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    reportStudioResponseApi.postValue(Resource.successResp(response))
                } else {
                    reportStudioResponseApi.postValue(Resource.errorresponse(response))
                }
            }
        })
        return reportStudioResponseApi
    }
    /**
     * Builds a JSON body and posts the outcome to reportSubmitResponseApi. With no arguments it
     * sends studio_id "" and report_category 1.
     */
    fun hitReportSubmitApi(studioId: String? = "",reportCategory: Int?=1):MutableLiveData<Resource<DetailsResponse>>{
        // For studioId "42" and reportCategory 2 the body is
        // {"studio_id":"42","report_category":2}. Gson's addProperty stores a null argument as
        // JSON null rather than dropping the key.
        val requstObject=JsonObject()
        requstObject.addProperty("studio_id",studioId)
        requstObject.addProperty("report_category",reportCategory)
        getServices()?.hitReportSubmitApi(requstObject)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                reportSubmitResponseApi.postValue(Resource.failure(t.message ?: t.toString(), null))
            }
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    reportSubmitResponseApi.postValue(Resource.successResp(response))
                } else {
                    reportSubmitResponseApi.postValue(Resource.errorresponse(response))
                }
            }
        })
        return reportSubmitResponseApi
    }
    /**
     * Enqueues the view call and leaves both callbacks empty. No LiveData or flag changes, and a
     * failure is not reported anywhere.
     */
    fun studioPageVeiw(studioId: String){
        getServices()?.studioViewPage(studioId)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            }
        })
    }

    /**
     * This method is used for hit the service of get ShoSerious count api.
     *
     * @param studioId id of the studio
     *
     **/
    fun hitShoSeriousCountApiRequest(studioId:String): MutableLiveData<Resource<DetailsResponse>> {
        // Posts the count result to studioShoSeriesCount with no loading flag. The holder is also
        // returned immediately, as in the other returning methods.
        getServices()?.getShoSeriousCount(studioId)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                studioShoSeriesCount.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    studioShoSeriesCount.postValue(Resource.successResp(response))
                } else {
                    studioShoSeriesCount.postValue(Resource.errorresponse(response))
                }
            }
        })
        return studioShoSeriesCount
    }

    /**
     * This method is used for hit the service of get Studio Banner api.
     *
     * @param studioId studioId studioId of the screen
     *
     **/
    fun hitStudioBannerApi(studioId: String?) {
        // Posts loading before the request so banner observers can show a placeholder. This method
        // returns nothing, so bannerResponse is the only way to read the result.
        studioBannerResponse.postValue(Resource.loading())
        getServices()?.getStudioBanner(studioId)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                // Uses Resource.failurestatus, which takes both the message and the throwable,
                // unlike the message-only failure used elsewhere.
                studioBannerResponse.postValue(Resource.failurestatus(t.message ?: t.toString(),t, null))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    studioBannerResponse.postValue(Resource.successResp(response))
                } else {
                    studioBannerResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * This method is used for hit the service of get Share Page Status.
     *
     * @param studioId studioId
     * @param shareStatus share status sent to the server
     *
     **/
    fun hitShareStatusApi(studioId:String,shareStatus:Int) {
        // Sends studioId and shareStatus as given and ignores the reply, since both callbacks are
        // empty. Nothing observable changes on success or failure.
        getServices()?.hitShareDetails(studioId,shareStatus)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            }
        })
    }
}
