/*
 * Plan coupon notes with four required fields; planId is written under the JSON key
 * master_details_id.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponSpecificNotes(
    @SerializedName("classification")
    @Expose
    var classification: String,
    @SerializedName("master_details_id")
    @Expose
    var planId: String,
    @SerializedName("coupon_text")
    @Expose
    var couponText: String,
    @SerializedName("is_trial")
    @Expose
    var subscriptionFreeTrail: Boolean
)
