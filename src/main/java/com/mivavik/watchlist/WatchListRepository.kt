/*
 * Requests one page of the watch list and publishes the outcome through two LiveData objects: a
 * loading flag and the wrapped response. The service comes from the constructor, or from the
 * app-wide client when none is injected. postValue makes it safe to publish from callback threads.
 */
package com.mivavik.watchlist

import androidx.lifecycle.MutableLiveData
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.server.GudShoServices
import com.mivavik.watchlist.model.WatchListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatchListRepository(private val injectedServices: GudShoServices? = null) {

    private val wishListResponse: MutableLiveData<Resource<WatchListResponse>> by lazy { MutableLiveData<Resource<WatchListResponse>>() }
    private val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    private fun getServices(): GudShoServices? {
        return injectedServices ?: (AppController.restClient?.gudShoServices)
    }

    /**
     * The loading flag is posted before the request. If no service is available, nothing else is
     * posted, so the flag keeps the requested value.
     */
    fun hitWishlistAPi(page: String, loadingRequired: Boolean) {
        isLoading.postValue(loadingRequired)
        val call = getServices()?.getWatchLater(page)
        if (call != null) {
            call.enqueue(object : Callback<WatchListResponse> {

                override fun onResponse(
                    call: Call<WatchListResponse>,
                    response: Response<WatchListResponse>
                ) {
                    // A missing body, for example an HTTP error, is wrapped as an error response
                    // rather than a failure.
                    if (response.body() != null) {
                        isLoading.postValue(false)
                        wishListResponse.postValue(Resource.successResp(response))
                    } else {
                        isLoading.postValue(false)
                        wishListResponse.postValue(Resource.errorresponse(response))
                    }
                }

                override fun onFailure(call: Call<WatchListResponse>, t: Throwable) {
                    isLoading.postValue(false)
                    wishListResponse.postValue(Resource.failureresponse(t, call))
                }
            })
        }
    }

    fun getWishlistResponse(): MutableLiveData<Resource<WatchListResponse>> {
        return wishListResponse
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }

    /**
     * Observers receive null after this call, so they must handle a null Resource.
     */
    fun removeObservedData() {
        wishListResponse.postValue(null)
    }
}
