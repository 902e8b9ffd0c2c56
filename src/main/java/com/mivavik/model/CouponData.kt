package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A coupon offer. offerType 1 is a flat amount (offerValue), 2 a percentage (offerPercentage).
 * finalAmount is the plan price after the coupon.
 */
data class CouponData(
    @SerializedName("coupon_text") val couponText: String,
    @SerializedName("offer_type") val offerType: Int,
    @SerializedName("offer_value") val offerValue: OfferValue,
    @SerializedName("offer_percentage") val offerPercentage: Int,
    @SerializedName("final_amount") val finalAmount: Double
) : Serializable {

    /** The flat discount: a whole amount in the given currency. */
    data class OfferValue(
        @SerializedName("currency") val currency: String,
        @SerializedName("amount") val amount: Int
    ) : Serializable
}
