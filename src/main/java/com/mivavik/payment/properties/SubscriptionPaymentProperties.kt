/*
 * Gson model for a subscription payment.
 */
package com.mivavik.payment.properties

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so no generated equals or copy; amount is a Double and only
 * is_trial is non-null.
 */
class SubscriptionPaymentProperties(
    var amount: Double?,
    @SerializedName("currency")
    var currencyCode: String?,
    var classification: String?,
    @SerializedName("subscription_id")
    var masterDetailsId: String?,
    @SerializedName("subscription_from")
    var videoID: String?,
    @SerializedName("coupon_text")
    var couponCode: String?,
    @SerializedName("upgrade")
    var isPlanUpgrade: Boolean?,
    @SerializedName("is_trial")
    var subscriptionFreeTrail: Boolean
)
