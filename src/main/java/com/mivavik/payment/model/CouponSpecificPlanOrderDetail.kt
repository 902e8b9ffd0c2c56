/*
 * Plan-specific coupon order with a Double amount, currency defaulting to INR, and untyped notes;
 * amount and currency change only through their setters.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponSpecificPlanOrderDetail {

    @SerializedName("amount")
    @Expose
    var amount: Double? = null
        private set
    @SerializedName("currency")
    @Expose
    private var currency = "INR"

    /**
     * Typed Any, so Gson writes whatever object is assigned using its runtime type.
     */
    @SerializedName("notes")
    @Expose
    var notes: Any? = null

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }
}
