/*
 * Coupon-free live order body, shaped like LivePlanOrderDetails but holding LiveSpecificNotes.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveSpecificPlanOrderDetail {

    /**
     * Stays null until setAmount runs; Gson omits null fields by default.
     */
    @Expose
    @SerializedName("amount")
    private var amount: Double? = null

    @Expose
    @SerializedName("notes")
    var notes: LiveSpecificNotes? = null

    /**
     * Defaults to INR.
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
