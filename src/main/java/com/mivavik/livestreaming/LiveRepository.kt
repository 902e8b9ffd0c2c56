/*
 * Fetches live-streaming lists and a single stream's details through Retrofit, and publishes each
 * outcome to its own LiveData while one shared Boolean LiveData acts as a loading flag. Each hit
 * method posts the loading flag and enqueues an asynchronous call on the service from
 * getServices(). Its callback then posts false to the flag and a Resource to its target: failure
 * for a transport error, successResp for a 2xx response, and errorresponse otherwise. Observers
 * read results through the getters, and clearData resets all four result streams to null.
 */
package com.mivavik.livestreaming

import androidx.lifecycle.MutableLiveData
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The service is resolved on every request, so when nothing is injected a rest client created
 * after construction is still picked up.
 */
class LiveRepository(private val injectedServices: GudShoServices? = null) {
    /**
     * Result streams are created lazily on first access, and each request method posts only to its
     * own stream.
     */
    private val liveStreamingResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val upcomingStreamingResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val recentlyStreamingResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val liveStreamingDetailResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    /**
     * All four requests share this flag, so when calls overlap it holds whatever value was
     * delivered last.
     */
    private val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // Uses the injected services if given, otherwise the app-wide rest client.
    private fun getServices(): GudShoServices? =
        injectedServices ?: AppController.restClient?.gudShoServices

    /**
     * Arguments reach the service as (limit, type, pageNumber), not in this method's order. If no
     * service is available, the call is null, nothing is enqueued, and no result follows the
     * initial loading post.
     */
    fun hitLiveStreamingList(
        pageNumber: Int,
        limit: Int,
        type: Int,
        isLoadingRequired: Boolean
    ) {
        // postValue may be called from any thread, and observers receive the value later on the
        // main thread. Rapid successive posts can be merged into the last one.
        isLoading.postValue(isLoadingRequired)
        val call = getServices()?.getLiveStreamingList(limit, type, pageNumber)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                // A Throwable without a message falls back to its toString(), so the failure text
                // is never null.
                liveStreamingResponse.postValue(Resource.failure(t.message ?: t.toString(), null))

            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                // isSuccessful covers HTTP 200–299. Any other status, such as 404, still arrives
                // here rather than in onFailure and is wrapped by errorresponse.
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    liveStreamingResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    liveStreamingResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * This uses the same endpoint and argument order as hitLiveStreamingList. Only the destination
     * LiveData differs, which keeps these results apart from the live list.
     */
    fun hitRecentlyStreamingList(
        pageNumber: Int,
        limit: Int,
        type: Int,
        isLoadingRequired: Boolean
    ) {
        isLoading.postValue(isLoadingRequired)
        val call = getServices()?.getLiveStreamingList(limit, type, pageNumber)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                recentlyStreamingResponse.postValue(Resource.failure(t.message ?: t.toString(), null))

            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    recentlyStreamingResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    recentlyStreamingResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * This also calls getLiveStreamingList, but its results land in upcomingStreamingResponse.
     */
    fun hitUpcomingStreamingList(
        pageNumber: Int,
        limit: Int,
        type: Int,
        isLoadingRequired: Boolean
    ) {
        isLoading.postValue(isLoadingRequired)
        val call = getServices()?.getLiveStreamingList(limit, type, pageNumber)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                upcomingStreamingResponse.postValue(Resource.failure(t.message ?: t.toString(), null))

            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    upcomingStreamingResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    upcomingStreamingResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * This fetches one stream by slug instead of a page, and handles the outcome the same way as
     * the list methods.
     */
    fun hitLiveStreamingDetailList(slug: String, isLoadingRequired: Boolean) {
        isLoading.postValue(isLoadingRequired)
        val call = getServices()?.getLiveStreamingDetailList(slug)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                liveStreamingDetailResponse.postValue(Resource.failure(t.message ?: t.toString(), null))

            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    liveStreamingDetailResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    liveStreamingDetailResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * The flag is returned as MutableLiveData, so callers can also post to it.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> = isLoading


    /**
     * This posts null rather than an empty Resource, so observers of all four getters must accept
     * null values.
     */
    fun clearData() {
        liveStreamingResponse.postValue(null)
        upcomingStreamingResponse.postValue(null)
        recentlyStreamingResponse.postValue(null)
        liveStreamingDetailResponse.postValue(null)
    }


    fun getLiveStreamingList() = liveStreamingResponse

    fun getUpcomingStreamingList() = upcomingStreamingResponse

    fun getRecentlyStreamingList() = recentlyStreamingResponse

    fun getLiveStreamingListDetailResponse() = liveStreamingDetailResponse

}
