/*
 * Same JSON shape as CouponOrderDetails, but each backing field is private with a Coupon suffix
 * and is reached only through explicit methods.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponUpgradeNotes {

    /**
     * SerializedName maps these suffixed names back to the keys amount, currency, upgrade and
     * notes.
     */
    @SerializedName("amount")
    @Expose
    private var amountCoupon: Int? = null
    @SerializedName("currency")
    @Expose
    private var currencyCoupon = "INR"

    @SerializedName("upgrade")
    @Expose
    private var upgradeCoupon: Boolean = false

    @SerializedName("notes")
    @Expose
    private var notesCoupon: CouponNotes? = null

    fun setUpgrade(upgrade: Boolean) {
        upgradeCoupon = upgrade
    }

    /**
     * Currency and upgrade have no getters, so those two values leave the object only through
     * serialization.
     */
    fun getAmount(): Int? = amountCoupon

    fun setAmount(amount: Int) {
        amountCoupon = amount
    }

    fun setCurrency(currency: String) {
        currencyCoupon = currency
    }

    fun getNotes(): CouponNotes? = notesCoupon

    fun setNotes(notes: CouponNotes?) {
        notesCoupon = notes
    }
}
