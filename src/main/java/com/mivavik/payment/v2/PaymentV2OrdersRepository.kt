/*
 * Gives access to the order endpoints of the payment service: creating an order, checking its
 * status, fulfilling it, processing an in-app purchase and cancelling a subscription. Each method
 * only builds a Retrofit call for the caller to run, and returns null when no service is set.
 * Response types differ: order creation returns OrderResponse, fulfilment returns a raw
 * ResponseBody, and the other three use the PaymentV2ApiResponse envelope with their own payload
 * types.
 */
package com.mivavik.payment.v2

import com.google.gson.JsonObject
import com.mivavik.app.AppController
import com.mivavik.payment.model.OrderResponse
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.payment.v2.model.PaymentV2CreateOrderRequest
import com.mivavik.payment.v2.model.PaymentV2InAppOrderRequest
import com.mivavik.payment.v2.model.PaymentV2InAppOrderResponseData
import com.mivavik.payment.v2.model.PaymentV2OrderStatusResponseData
import com.mivavik.server.GudShoServices
import okhttp3.ResponseBody
import retrofit2.Call

class PaymentV2OrdersRepository(
    private val services: GudShoServices? = AppController.restClient?.gudShoServices
) {

    fun createOrder(request: PaymentV2CreateOrderRequest): Call<OrderResponse>? {
        return services?.createPaymentV2Order(request)
    }

    fun getOrderStatus(orderId: String): Call<PaymentV2ApiResponse<PaymentV2OrderStatusResponseData>>? {
        return services?.getPaymentV2OrderStatus(orderId)
    }

    fun fulfillOrder(orderId: String): Call<ResponseBody>? {
        return services?.fulfillPaymentV2Order(orderId)
    }

    fun processInAppOrder(
        request: PaymentV2InAppOrderRequest
    ): Call<PaymentV2ApiResponse<PaymentV2InAppOrderResponseData>>? {
        return services?.processPaymentV2InAppOrder(request)
    }

    fun cancelSubscription(subscriptionId: String): Call<PaymentV2ApiResponse<JsonObject>>? {
        return services?.cancelPaymentV2Subscription(subscriptionId)
    }
}
