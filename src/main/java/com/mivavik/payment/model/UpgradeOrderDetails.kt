/*
 * Request body for an upgrade order, serialized by Gson: an integer amount, an upgrade flag, a
 * currency and optional notes.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpgradeOrderDetails {
    @Expose
    @SerializedName("amount")
    var amount: Int? = null
        /**
         * Callers can read the amount, but it changes only through setAmount, which takes a
         * non-null Int.
         */
        private set

    @Expose
    @SerializedName("upgrade")
    private var upgrade: Boolean = false

    @Expose
    @SerializedName("currency")
    private var currency: String = "INR"

    @Expose
    @SerializedName("notes")
    var notes: Notes? = null

     fun setUpgrade(upgrade: Boolean) {
        this.upgrade = upgrade
    }

     fun setAmount(amount: Int) {
        this.amount = amount
    }

     fun setCurrency(currency: String) {
        this.currency = currency
    }


}
