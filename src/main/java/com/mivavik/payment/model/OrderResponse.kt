package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mivavik.model.ResponseStatus

/**
 * The server's answer to an order request: the usual envelope (status, message, error,
 * statusCode), with the order under "response". Null when the JSON has no "response" key.
 */
class OrderResponse : ResponseStatus() {
    @Expose
    @SerializedName("response")
    var orderDetails: Response? = null
}
