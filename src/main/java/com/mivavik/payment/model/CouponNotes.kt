/*
 * Notes placed under CouponOrderDetails and CouponUpgradeNotes; all five fields are non-null
 * constructor arguments, so each key is written on serialization.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 /**
  * The property subscriptionFreeTrail is written under the JSON key is_trial.
  */
 class CouponNotes (
    @SerializedName("classification")
    @Expose
    var classification: String,
    @SerializedName("subscription_from")
    @Expose
    var subscriptionFrom: String,
    @SerializedName("subscription_id")
    @Expose
    var subscriptionId: String,
    @SerializedName("coupon_text")
    @Expose
    var couponText: String,
    @SerializedName("is_trial")
    @Expose
    var subscriptionFreeTrail: Boolean)
