/*
 * Loads the home page feed and the watch history from the service and publishes each as Resource
 * values in its own LiveData, with a separate Boolean flag per request for showing progress. Each
 * hit method posts its loading flag, enqueues a Retrofit call, and clears the flag in every
 * callback branch. Observers read the state through the public getters at the end.
 */
package com.mivavik.home.repository

import androidx.lifecycle.MutableLiveData

import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.home.model.HomeResponse
import com.mivavik.server.GudShoServices

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeRepository(private val injectedServices: GudShoServices? = null) {

    /**
     * Re-evaluated on each call, so when no service was injected it falls back to whatever
     * app-wide client exists at that moment.
     */
    private val services: GudShoServices?
        get() = injectedServices ?: AppController.restClient?.gudShoServices

    private val continueWatchingResponse: MutableLiveData<Resource<HomeResponse>> by lazy {
        MutableLiveData<Resource<HomeResponse>>()
    }
    private val onHomePageApiResponse: MutableLiveData<Resource<HomeResponse>> by lazy {
        MutableLiveData<Resource<HomeResponse>>()
    }
    private val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val isContinueLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Posts the requested spinner flag and a loading Resource before enqueueing, so observers see
     * the loading state first; if no service is available the flag is never reset and loading
     * stays posted.
     */
    fun hitContinueWatchingApi(page: String, isLoadingRequired: Boolean) {
        isContinueLoading.postValue(isLoadingRequired)
        continueWatchingResponse.postValue(Resource.loading())
        val call = services?.getWatchHistory(page)
        call?.enqueue(object : Callback<HomeResponse> {
            override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                if (response.isSuccessful) {
                    isContinueLoading.postValue(false)
                    continueWatchingResponse.postValue(Resource.successResp(response))
                } else {
                    isContinueLoading.postValue(false)
                    continueWatchingResponse.postValue(Resource.errorresponse(response))
                }
            }

            // Unlike the home page failure, only the throwable's message, or its string form, is
            // kept here.
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                continueWatchingResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                isContinueLoading.postValue(false)
            }
        })
    }

    /**
     * Works like hitContinueWatchingApi but posts only the flag, no loading Resource; without a
     * service the flag stays at isLoadingRequired.
     */
    fun hitHomePageApiRequest(pageNumber: Int, isLoadingRequired: Boolean) {
        isLoading.postValue(isLoadingRequired)
        val homePageApi = services?.getHomePageApi(pageNumber, 50)
        homePageApi?.enqueue(object : Callback<HomeResponse> {
            override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    onHomePageApiResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    onHomePageApiResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                isLoading.postValue(false)
                onHomePageApiResponse.postValue(Resource.failureresponse(t, call))
            }
        })
    }

    /**
     * Posts null rather than a Resource, so observers of responseContinueWatching must handle
     * null; the home page response is left as is.
     */
    fun clearData() {
        continueWatchingResponse.postValue(null)
    }

    /**
     * These getters expose the mutable holders, so callers can also post to them.
     */
    val responseContinueWatching: MutableLiveData<Resource<HomeResponse>>
        get() = continueWatchingResponse

    val loadingStatus: MutableLiveData<Boolean>
        get() = isLoading

    val continueLoadingStatus: MutableLiveData<Boolean>
        get() = isContinueLoading

    val homePageApiResponse: MutableLiveData<Resource<HomeResponse>>
        get() = onHomePageApiResponse
}
