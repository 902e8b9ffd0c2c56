/*
 * Wraps the studio network calls and exposes their results as LiveData that callers observe. Each
 * public hit method looks up the service, enqueues a Retrofit call and returns at once with the
 * LiveData that the callback fills later. The all-studio and following-studio requests share
 * followingStudioResponse, so their results replace each other. Bulk requests use
 * bulkStudioResponse. The list and bulk callbacks all write the same isLoading flag.
 */
package com.mivavik.home.repository

import androidx.lifecycle.MutableLiveData

import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Services passed in take priority. With none, the getter reads the app-wide rest client on every
 * access. When both are null, each hit method enqueues nothing and its result LiveData keeps its
 * old value.
 */
class StudioRepository(private val injectedServices: GudShoServices? = null) {
    private val services: GudShoServices?
        get() = injectedServices ?: AppController.restClient?.gudShoServices

    /**
     * Created on first access. It holds no value until a list call answers, so observers receive
     * nothing before then.
     */
    private val followingStudioResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val bulkStudioResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    /**
     * Holds only the latest all-studio request so that the next one can cancel it. Following and
     * bulk requests are not kept, so this class never cancels them.
     */
    private var allStudioCall: Call<DetailsResponse>? = null

    private val isLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun getFollowingStudioApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return followingStudioResponse
    }

    fun getBulkApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return bulkStudioResponse
    }

    /**
     * The result arrives later on the returned LiveData. When isLoadingProgressRequired is false,
     * the flag is posted as false, so observers show no progress for that request.
     */
    fun hitApiAllStudio(pageNumber: Int, searchKey: String, isLoadingProgressRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
        isLoading.postValue(isLoadingProgressRequired)
        // A newer search or page cancels the one still pending, so an older answer that arrives
        // last cannot replace the newer list.
        allStudioCall?.cancel()
        allStudioCall = services?.getAllStudioApi(pageNumber, searchKey)?.also { hitStudioRepositoryApi(it) }
        return followingStudioResponse
    }

    /**
     * Writes into the same LiveData as hitApiAllStudio, so whichever of the two answers last is
     * what observers see.
     */
    fun hitApiFollowingStudio(pageNumber: Int, isLoadingProgressRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
        isLoading.postValue(isLoadingProgressRequired)
        services?.getFollowingStudioApi(pageNumber)?.let { hitStudioRepositoryApi(it) }
        return followingStudioResponse
    }

    /**
     * No loading flag is posted before this call. Its callbacks still post false to the shared
     * isLoading, which also clears the flag for a list request that is still running.
     */
    fun hitBulkStudio(id: String, pageNumber: Int): MutableLiveData<Resource<DetailsResponse>> {
        services?.getBulkStudioApi(id, pageNumber)?.let { hitBulkRepositoryApi(it) }
        return bulkStudioResponse
    }

    /**
     * Every outcome but a cancelled call clears the loading flag before posting the result.
     * postValue hands values to the main thread, and if several are posted before it runs, only
     * the last is delivered.
     */
    private fun hitStudioRepositoryApi(followingStudioApi: Call<DetailsResponse>): MutableLiveData<Resource<DetailsResponse>> {
        followingStudioApi.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    followingStudioResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    followingStudioResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                // A call cancelled by hitApiAllStudio ends up here. Returning early keeps that
                // cancellation from posting a failure or clearing the flag set for the newer
                // request.
                if (call.isCanceled) return
                isLoading.postValue(false)
                followingStudioResponse.postValue(Resource.failureresponse(t, call))
            }
        })

        return followingStudioResponse
    }

    private fun hitBulkRepositoryApi(followingStudioApi: Call<DetailsResponse>): MutableLiveData<Resource<DetailsResponse>> {
        followingStudioApi.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    bulkStudioResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    bulkStudioResponse.postValue(Resource.errorresponse(response))
                }
            }

            // There is no cancellation check here, since this class never cancels bulk calls.
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                bulkStudioResponse.postValue(Resource.failureresponse(t, call))
            }
        })

        return bulkStudioResponse
    }

    /**
     * followState is sent as given. Nothing is posted to any LiveData and the loading flag is not
     * touched, so callers get no signal of success or failure.
     */
    fun hitFollowUnFollowStudiosApi(followState: HashMap<String, String>) {
        val followUnFollowApi = services?.followStudio(followState)

        // The result of the follow request is not used
        followUnFollowApi?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {

            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {

            }
        })

    }
}
