/*
 * Request body for a coin purchase, serialized by Gson: an amount, a currency, a classification, a
 * coin id and nested notes. Callers fill it through the set methods, because amount, currency and
 * notes are private.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StripePaymentCoinPurchaseInHomePage {
    @Expose
    @SerializedName("amount")
    private var amount: Double? = null
    @Expose
    @SerializedName("currency")
    private var currency: String = "INR"

    @Expose
    @SerializedName("classification")
    var classification: String? = null
    @Expose
    @SerializedName("notes")
    private var notes: CoinPurchaseStripePayment? = null
    @Expose
    @SerializedName("coin_id")
    var coinId: String? = null

     fun setAmount(amount: Double) {
        this.amount = amount
    }

     fun setCurrency(currency: String) {
        this.currency = currency
    }

     /**
      * Accepts null, which clears notes that were set earlier.
      */
     fun setNotes(notes: CoinPurchaseStripePayment?) {
        this.notes = notes
    }

     fun setClassificatin(classification: String) {
        this.classification = classification
    }

     fun setCoinid(coinId: String) {
        this.coinId = coinId
    }

}
