/*
 * Live coupon order body: callers set the amount, may change the currency and attach notes, then
 * Gson serializes all three.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LivePlanOrderDetails {

    @Expose
    @SerializedName("amount")
    private var amount: Double? = null

    @Expose
    @SerializedName("notes")
    var notes: LiveCouponSpecificNotes? = null

    /**
     * Defaults to INR; the private field is still serialized.
     */
    @Expose
    @SerializedName("currency")
    private var currency: String = "INR"

    fun getAmount(): Double? = amount

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }
}
