/*
 * Fetches paged detail data from a URL through Retrofit and reports the outcome through two
 * LiveData objects that live as long as the repository. Each request posts a loading flag and
 * enqueues the call. On completion it posts a Resource into the one shared response LiveData and
 * clears the flag. Callers observe these objects rather than a per-request result.
 */
package com.mivavik.common.view

import androidx.lifecycle.MutableLiveData
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommonRepository(private val injectedServices: GudShoServices? = null) {

    private val isLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    private val commonDataApiResponse by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    /**
     * Read on every access, so an injected service takes precedence; otherwise the current rest
     * client is looked up each time, and when both are null no call is built.
     */
    private val services: GudShoServices?
        get() = injectedServices ?: AppController.getRestClient()?.gudShoServices


    /**
     * Both overloads ask for pages of 10 items and differ only in how the page number is typed.
     */
    fun hitApiRequest(url: String?, pageNumber: Int, isLoaderRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
        return hitCommonPaginationApiRequest(
            isLoaderRequired,
            services?.getCommonDataFromUrl(url, pageNumber, 10)
        )
    }

    fun hitApiRequest(url: String?, pageNumber: String?, isLoaderRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
        return hitCommonPaginationApiRequest(
            isLoaderRequired,
            services?.getCommonDataFromUrl(url, pageNumber, 10)
        )
    }


    private fun hitCommonPaginationApiRequest(
        isLoaderRequired: Boolean,
        commonApiRequest: Call<DetailsResponse>?
    ): MutableLiveData<Resource<DetailsResponse>> {
        // If commonApiRequest is null, nothing is enqueued, so only this flag is posted and the
        // response LiveData keeps its previous value.
        isLoading.postValue(isLoaderRequired)
        commonApiRequest?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                commonDataApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // A null body is treated as an error even for a successful status, so only a
                // successful response with a body becomes successResp.
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        commonDataApiResponse.postValue(Resource.successResp(response))
                    } else {
                        commonDataApiResponse.postValue(Resource.errorresponse(response))
                        isLoading.postValue(false)
                    }
                } else {
                    commonDataApiResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }
        })
        // The same LiveData is returned for every request, so earlier observers also receive later
        // pages.
        return commonDataApiResponse
    }

    fun getCommonApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return commonDataApiResponse
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }
}
