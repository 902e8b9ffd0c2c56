/*
 * Runs two paged Retrofit requests and reports each one through its own pair of LiveData: a
 * Resource that carries loading, success, error or failure, and a Boolean loading flag. Each hit
 * method first posts loading and the caller's flag, then enqueues the call. Its callback clears
 * the flag and posts the outcome. Observers read the same MutableLiveData instances through the
 * public getters.
 */
package com.mivavik.bulkpurchase.repository

import androidx.lifecycle.MutableLiveData
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.home.model.HomeResponse
import com.mivavik.model.BulkResponse
import com.mivavik.server.GudShoServices
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BulkRepository(private val injectedServices: GudShoServices? = null)  {

    private val bulkPurchaseResponse: MutableLiveData<Resource<HomeResponse>> by lazy {
        MutableLiveData<Resource<HomeResponse>>()
    }

    private val isBulkLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    private val bulkDetailResponse: MutableLiveData<Resource<BulkResponse>> by lazy {
        MutableLiveData<Resource<BulkResponse>>()
    }

    private val isBulkDetailLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val responseBulkPurchase: MutableLiveData<Resource<HomeResponse>>
        get() = bulkPurchaseResponse

    val bulkPurchaseLoadingStatus: MutableLiveData<Boolean>
        get() = isBulkLoading

    val responseBulkDetailPurchase: MutableLiveData<Resource<BulkResponse>>
        get() = bulkDetailResponse

    val bulkDetailLoadingStatus: MutableLiveData<Boolean>
        get() = isBulkDetailLoading

    /**
     * The service is resolved again on every access. A service passed to the constructor takes
     * priority; otherwise the app's shared rest client is used. When both are null, the safe-call
     * chains below skip the request.
     */
    private val services: GudShoServices?
        get() = injectedServices ?: AppController.getRestClient()?.gudShoServices

    fun hitBulkPurchaseApi(id: String, page: String, isLoadingRequired: Boolean, bulkChannel: Int) {
        // postValue may be called from any thread. However, only the last value posted before the
        // main thread runs is delivered, so an observer can miss this loading state.
        bulkPurchaseResponse.postValue(Resource.loading())
        isBulkLoading.postValue(isLoadingRequired)
        // Only 1 and 2 have their own endpoints. Any other value, such as 0 or 3, falls through to
        // getPurchaseStudioApi.
        val bulkDetails = when(bulkChannel) {
            1 -> services?.getBulkPurchase(10, page, id)
            2 -> services?.getBulkPurchaseChannel(10, id,"studio", page)
            else-> services?.getPurchaseStudioApi(id, page, 3)
        }
        bulkDetails?.enqueue(object : Callback<HomeResponse> {
            override fun onResponse(
                call: Call<HomeResponse>,
                response: Response<HomeResponse>
            ) {
                // isSuccessful covers HTTP 2xx codes. Other codes go to errorresponse with the raw
                // response, while transport and conversion errors arrive in onFailure instead.
                if (response.isSuccessful) {
                    isBulkLoading.postValue(false)
                    bulkPurchaseResponse.postValue(Resource.successResp(response))
                } else {
                    isBulkLoading.postValue(false)
                    bulkPurchaseResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                // A Throwable without a message falls back to toString(), so the failure Resource
                // always carries non-null text.
                bulkPurchaseResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                isBulkLoading.postValue(false)
            }
        })
    }

    /**
     * Follows the same flow as hitBulkPurchaseApi, but with a single endpoint and an Int page.
     * isLoadingRequired only sets the initial flag, which is cleared to false when the call
     * completes, whether it succeeds or fails.
     */
    fun hitBulkDetailsPurchaseApi(id: String, page: Int, isLoadingRequired: Boolean) {
        bulkDetailResponse.postValue(Resource.loading())
        isBulkDetailLoading.postValue(isLoadingRequired)
        val bulkDetails = services?.getBulkDetails(id, page, 50)
        bulkDetails?.enqueue(object : Callback<BulkResponse> {
            override fun onResponse(
                call: Call<BulkResponse>,
                response: Response<BulkResponse>
            ) {
                if (response.isSuccessful) {
                    isBulkDetailLoading.postValue(false)
                    bulkDetailResponse.postValue(Resource.successResp(response))
                } else {
                    isBulkDetailLoading.postValue(false)
                    bulkDetailResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<BulkResponse>, t: Throwable) {
                bulkDetailResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                isBulkDetailLoading.postValue(false)
            }
        })
    }
}
