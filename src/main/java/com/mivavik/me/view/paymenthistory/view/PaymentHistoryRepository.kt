/*
 * Fetches pages of payment or coins history, either from the legacy service or from a V2
 * transactions repository chosen by a feature flag. It publishes every outcome into one shared
 * LiveData of Resource<DetailsResponse>, plus a LiveData loading flag. Callers start a request and
 * observe the returned LiveData, which is the same instance on every call. V2 payloads are mapped
 * into the legacy DetailsResponse shape, so observers handle both paths alike. Each callback posts
 * false to the loading flag when it finishes.
 */
package com.mivavik.me.view.paymenthistory.view

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.payment.v2.PaymentV2FeatureFlags
import com.mivavik.payment.v2.PaymentV2LegacyMapper
import com.mivavik.payment.v2.PaymentV2TransactionsRepository
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentHistoryRepository
    constructor(
        private val injectedServices: GudShoServices? = null,
        private val injectedV2Repo: PaymentV2TransactionsRepository? = null,
    ) {
    // Payment and coins requests share this one LiveData, so whichever response arrives last is
    // the value observers see; it is created once per repository instance.
    private val paymentHistoryApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // The injected service takes precedence, then the app-wide rest client; if both are null, the
    // call is null and nothing is enqueued or posted.
    private fun getServices(): GudShoServices? =
        injectedServices ?: AppController.restClient?.gudShoServices

    // Without an injected repository, each request builds a fresh PaymentV2TransactionsRepository.
    private fun getPaymentV2TransactionsRepository(): PaymentV2TransactionsRepository =
        injectedV2Repo ?: PaymentV2TransactionsRepository()

    public fun hitPaymentHistoryApiRequest(limit: Int, pageNumber: Int, to: String, dataType: String, loadingRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
        // The flag is posted before branching, so both the legacy and the V2 paths set it.
        isLoading.postValue(loadingRequired)
        // The flag is read on every call, so a change applies from the next request onward; the V2
        // path sends only category, page and limit.
        if (PaymentV2FeatureFlags.useTransactionsV2()) {
            return hitPaymentHistoryV2Response(
                getPaymentV2TransactionsRepository().getTransactions("payment", pageNumber, limit),
                pageNumber,
                limit,
            )
        }
        return hitPaymentHistoryResponse(getServices()?.paymentHistoryPayments(limit, pageNumber, to))
    }

    public fun hitCoinsPaymentHistoryApiRequest(limit: Int, pageNumber: Int, loadingRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
        isLoading.postValue(loadingRequired)
        if (PaymentV2FeatureFlags.useTransactionsV2()) {
            return hitPaymentHistoryV2Response(
                getPaymentV2TransactionsRepository().getTransactions("coins", pageNumber, limit),
                pageNumber,
                limit,
            )
        }
        return hitPaymentHistoryResponse(getServices()?.coinsPaymentHistory(limit, pageNumber))
    }

    // enqueue is asynchronous, so this returns the shared LiveData before any result is posted
    // into it.
    private fun hitPaymentHistoryResponse(commonApiRequest: Call<DetailsResponse>?): MutableLiveData<Resource<DetailsResponse>> {
        commonApiRequest?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                paymentHistoryApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // A successful status with a null body, for example 204, is still posted as an
                // error response.
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        paymentHistoryApiResponse.postValue(Resource.successResp(response))
                    } else {
                        paymentHistoryApiResponse.postValue(Resource.errorresponse(response))
                        isLoading.postValue(false)
                    }
                } else {
                    paymentHistoryApiResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }
        })
        return paymentHistoryApiResponse
    }

    private fun hitPaymentHistoryV2Response(
        commonApiRequest: Call<PaymentV2ApiResponse<JsonObject>>?,
        pageNumber: Int,
        limit: Int,
    ): MutableLiveData<Resource<DetailsResponse>> {
        commonApiRequest?.enqueue(object : Callback<PaymentV2ApiResponse<JsonObject>> {
            override fun onFailure(call: Call<PaymentV2ApiResponse<JsonObject>>, t: Throwable) {
                isLoading.postValue(false)
                // Unlike the legacy path, no Call is passed to the failure resource.
                paymentHistoryApiResponse.postValue(Resource.failureresponse(t, null))
            }

            override fun onResponse(
                call: Call<PaymentV2ApiResponse<JsonObject>>,
                response: Response<PaymentV2ApiResponse<JsonObject>>,
            ) {
                // An unsuccessful status, a missing body or a null mapping result all leave mapped
                // null and go to the error branch.
                val mapped = response.body()?.takeIf { response.isSuccessful }?.let {
                    PaymentV2LegacyMapper.toLegacyTransactionDetailsResponse(it, pageNumber, limit)
                }
                if (mapped != null) {
                    isLoading.postValue(false)
                    paymentHistoryApiResponse.postValue(Resource.successResp(Response.success(mapped)))
                } else {
                    isLoading.postValue(false)
                    // The error is a synthesized 500 with an empty body, so the real status code
                    // is not passed to observers.
                    paymentHistoryApiResponse.postValue(
                        Resource.errorresponse(Response.error(500, ResponseBody.create(null, ""))),
                    )
                }
            }
        })
        return paymentHistoryApiResponse
    }

    // Returns the shared LiveData unchanged; it neither sets nor replaces it.
    public fun setPaymentHistoryApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return paymentHistoryApiResponse
    }

    public fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }

    // Observers receive a null Resource after this and must tolerate it.
    public fun clearLiveDataVale() {
        paymentHistoryApiResponse.postValue(null)
    }
}
