/*
 * Coupon order request that Gson writes as amount, currency, upgrade flag and CouponNotes; amount,
 * currency and upgrade change only through the setters below.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponOrderDetails {

    @SerializedName("amount")
    @Expose
    var amount: Int? = null
        /**
         * Because the setter is private, outside code assigns amount through setAmount(Int); it is
         * null until then.
         */
        private set
    @SerializedName("currency")
    @Expose
    private var currency = "INR"
    /**
     * Written as upgrade and false unless setUpgrade(true) is called.
     */
    @SerializedName("upgrade")
    @Expose
    private var upgrade: Boolean = false

    @SerializedName("notes")
    @Expose
    var notes: CouponNotes? = null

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
