/*
 * Request body for a plan order: an amount, a currency that stays INR unless changed, and notes of
 * any type.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpecificPlanOrderDetail {
    @Expose
    @SerializedName("amount")
    var amount: Double? = null
        private set

    @Expose
    @SerializedName("currency")
    private var currency: String = "INR"

    /**
     * Typed Any?, so Gson serializes whatever object is assigned by its runtime class.
     */
    @Expose
    @SerializedName("notes")
    var notes: Any? = null

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }
}
