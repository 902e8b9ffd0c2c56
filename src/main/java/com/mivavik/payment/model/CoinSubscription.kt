/*
 * Coin subscription order body that Gson writes as amount, currency and notes, with notes holding
 * a CoinSubscriptionNotes.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoinSubscription {
    @SerializedName("amount")
    @Expose
    var amount: Double? = null
    /**
     * Private with no getter, so it is read only through serialization; it stays INR until
     * setCurrency replaces it.
     */
    @SerializedName("currency")
    @Expose
    private var currency = "INR"

    @SerializedName("notes")
    @Expose
    var notes: CoinSubscriptionNotes? = null

    fun setCurrency(currency: String) {
        this.currency = currency
    }
}
