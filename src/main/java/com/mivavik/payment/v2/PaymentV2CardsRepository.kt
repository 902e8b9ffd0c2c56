/*
 * Exposes the card endpoints of the payment service as Retrofit calls that the caller must still
 * execute or enqueue: listing cards, fetching one by id and creating one. Each method returns null
 * instead of a call when no service is available.
 */
package com.mivavik.payment.v2

import com.google.gson.JsonObject
import com.mivavik.app.AppController
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.payment.v2.model.PaymentV2CardRequest
import com.mivavik.server.GudShoServices
import retrofit2.Call

class PaymentV2CardsRepository(
    private val services: GudShoServices? = AppController.restClient?.gudShoServices
) {

    fun getCards(): Call<PaymentV2ApiResponse<JsonObject>>? {
        return services?.getPaymentV2Cards()
    }

    fun getCard(cardId: String): Call<PaymentV2ApiResponse<JsonObject>>? {
        return services?.getPaymentV2Card(cardId)
    }

    fun createCard(request: PaymentV2CardRequest): Call<PaymentV2ApiResponse<JsonObject>>? {
        return services?.createPaymentV2Card(request)
    }
}
