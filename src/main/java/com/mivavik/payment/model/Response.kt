package com.mivavik.payment.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key missing from the JSON reads as null. Callers should use
 * the resolve functions rather than a single field.
 */
data class Response(

    @SerializedName("data")
    val data: OrderData? = null,

    @SerializedName("customerId")
    val customerId: String? = null,

    @SerializedName("session_url")
    val sessionUrl: String? = null,

    @SerializedName("order_id")
    val orderId: String? = null,

    @SerializedName("payment_url")
    val paymentUrl: String? = null,

    @SerializedName("gateway")
    val gateway: String? = null,

    @SerializedName("status")
    val orderStatus: String? = null,

    @SerializedName("payment_type")
    val paymentType: Int? = null
) {

    /** First non-blank of payment URL, session URL and Adyen session URL. */
    fun resolveCheckoutUrl(): String? =
        when {
            // Order sets precedence: a non-blank payment URL wins even when a session URL is also
            // present.
            !paymentUrl.isNullOrBlank() -> paymentUrl
            !sessionUrl.isNullOrBlank() -> sessionUrl
            // A null data or adyenSession makes the chain null, so this branch is skipped.
            !data?.adyenSession?.url.isNullOrBlank() -> data?.adyenSession?.url
            else -> null
        }

    /** First non-blank of the top-level order id, the nested order id and the nested id. */
    fun resolveOrderId(): String? =
        when {
            // A blank top-level id falls through to the nested ids.
            !orderId.isNullOrBlank() -> orderId
            !data?.orderId.isNullOrBlank() -> data?.orderId
            !data?.id.isNullOrBlank() -> data?.id
            else -> null
        }
}
