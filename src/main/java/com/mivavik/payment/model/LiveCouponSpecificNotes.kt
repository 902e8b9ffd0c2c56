/*
 * Coupon-bearing payment notes for a live plan, held as the notes object inside
 * LivePlanOrderDetails.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so equality is by reference; Gson writes planId as master_details_id.
 */
class LiveCouponSpecificNotes (


        @Expose
        @SerializedName("classification")
        var classification: String,

        @Expose
        @SerializedName("master_details_id")
        var planId: String,


        @Expose
        @SerializedName("coupon_text")
        var couponText: String,

        @Expose
        @SerializedName("sho_type")
        var shoType: Int,

        @Expose
        @SerializedName("is_trial")
        var subscriptionFreeTrail: Boolean

)
