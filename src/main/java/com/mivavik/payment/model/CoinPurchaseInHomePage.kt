/*
 * Builds a coin purchase body: callers fill amount, currency and notes through setters, and Gson
 * serializes the private fields under the annotated keys.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoinPurchaseInHomePage {
    @Expose @SerializedName("amount") private var amount: Double? = null
    @Expose @SerializedName("notes") private var notes: CoinPurchaseHomePageNotes? = null
    /**
     * Stays INR until setCurrency is called.
     */
    @Expose @SerializedName("currency") private var currency = "INR"
    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

    fun setNotes(notes: CoinPurchaseHomePageNotes?) {
        this.notes = notes
    }


}
