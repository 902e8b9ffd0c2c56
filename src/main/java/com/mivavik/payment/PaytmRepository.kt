/*
 * Saves payment transactions through two remote endpoints and publishes each outcome as a Resource
 * in one LiveData. Both save methods enqueue an asynchronous call. On a successful response they
 * replace orderResponse with the returned body, then post success. Otherwise they post an error,
 * or on a network failure they record the Throwable on the current orderResponse and post a
 * failure. Callers observe getSaveRazorPayTransactionResponse for the results of either method.
 */
package com.mivavik.payment

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.payment.model.OrderResponse
import com.mivavik.server.GudShoServices
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaytmRepository(
    var orderResponse: OrderResponse,
    private val injectedServices: GudShoServices? = null
) {

    /**
     * Both save methods post here, so an observer gets results from either endpoint in arrival
     * order and cannot tell which call produced one.
     */
    private val transactionRazorPayResponse: MutableLiveData<Resource<OrderResponse>> by lazy {
        MutableLiveData<Resource<OrderResponse>>()
    }

    // Falls back to the shared rest client when no services were injected
    private fun getServices(): GudShoServices? {
        return injectedServices ?: AppController.getRestClient()?.gudShoServices
    }


    fun hitSaveRazorPayTransaction(jsonObject: JsonObject) {
        // If no services are available the call is null, so enqueue is skipped and observers
        // receive no value at all.
        val call = getServices()?.saveTransaction(jsonObject)
        call?.enqueue(object : Callback<OrderResponse> {
            override fun onResponse(
                call: Call<OrderResponse>,
                response: Response<OrderResponse>
            ) {
                if (response.isSuccessful) {

                    // Replaced before posting, so code that reads orderResponse after seeing
                    // success gets the new body.
                    orderResponse = response.body()!!

                    // postValue may be called from any thread; observers receive the value on the
                    // main thread.
                    transactionRazorPayResponse.postValue(Resource.successResp(response))
                } else {
                    transactionRazorPayResponse.postValue(
                        Resource.errorresponse(
                            response
                        )
                    )
                }

            }

            override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
                // The error is set on the existing orderResponse rather than replacing it.
                orderResponse.throwError = t
                transactionRazorPayResponse.postValue(
                    Resource.failurestatus(
                        t.message ?: t.toString(),
                        t,
                        null
                    )
                )
                t.printStackTrace()
            }

        }

        )
    }

    /**
     * Returns the same instance on every call, fed by both save methods.
     */
    fun getSaveRazorPayTransactionResponse(): MutableLiveData<Resource<OrderResponse>> {
        return transactionRazorPayResponse
    }

    /**
     * Handled like hitSaveRazorPayTransaction, but sends to saveInAppTransaction.
     */
    fun hitSaveInAppTransaction(jsonObject: JsonObject) {
        val call = getServices()?.saveInAppTransaction(jsonObject)
        call?.enqueue(object : Callback<OrderResponse> {
            override fun onResponse(
                call: Call<OrderResponse>,
                response: Response<OrderResponse>
            ) {
                if (response.isSuccessful) {

                    orderResponse = response.body()!!

                    transactionRazorPayResponse.postValue(Resource.successResp(response))
                } else {
                    transactionRazorPayResponse.postValue(
                        Resource.errorresponse(
                            response
                        )
                    )
                }

            }

            override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
                orderResponse.throwError = t
                transactionRazorPayResponse.postValue(
                    Resource.failurestatus(
                        t.message ?: t.toString(),
                        t,
                        null
                    )
                )
                t.printStackTrace()

            }

        }

        )
    }
}
