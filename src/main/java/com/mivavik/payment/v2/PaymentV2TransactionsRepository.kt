/*
 * Fetches a page of transactions from the payment service as a Retrofit call, with the type
 * defaulting to "payment". page, limit and studioId may be left null, and the method returns null
 * when no service is available.
 */
package com.mivavik.payment.v2

import com.google.gson.JsonObject
import com.mivavik.app.AppController
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.server.GudShoServices
import retrofit2.Call

class PaymentV2TransactionsRepository(
    private val services: GudShoServices? = AppController.restClient?.gudShoServices
) {

    fun getTransactions(
        type: String = "payment",
        page: Int? = null,
        limit: Int? = null,
        studioId: String? = null
    ): Call<PaymentV2ApiResponse<JsonObject>>? {
        return services?.getPaymentV2Transactions(type, page, limit, studioId)
    }
}
