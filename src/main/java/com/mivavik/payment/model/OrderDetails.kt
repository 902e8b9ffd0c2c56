package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The body of a subscription order. amount is in the smallest currency unit (price * 100).
 */
class OrderDetails {
    @Expose
    @SerializedName("amount")
    var amount: Int? = null

    @Expose
    @SerializedName("currency")
    var currency: String = "INR"

    @Expose
    @SerializedName("upgrade")
    var upgrade: Boolean = false

    @Expose
    @SerializedName("notes")
    var notes: Notes? = null
}
