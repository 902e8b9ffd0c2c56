/*
 * Holds one active subscription as Gson decodes it, mapping each snake_case JSON key onto a
 * mutable property through @SerializedName, with the plan details nested as a Subscription object.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Start and end dates stay as raw, unparsed strings; as a data class, copy() is shallow, so a copy
 * shares the same subscriptionData instance with the original.
 */
data class ActiveSubscription (
    @SerializedName("_id")
    var pId:  String,
    @SerializedName("subscription_id")
    var subscriptionId: String,
    @SerializedName("price")
    var price: Double,
    @SerializedName("currency")
    var currency: String,
    @SerializedName("start_date")
    var startDate: String,
    @SerializedName("end_date")
    var endEate: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("is_cancelled")
    var isCancelled: Boolean,
    @SerializedName("is_trial_plan")
    var isTrailPlan: Boolean,
    @SerializedName("download_restriction")
    var downloadRestriction: Int,
    @SerializedName("plan_type")
    var planType: Int,
    @SerializedName("screen_restriction")
    var screenRestriction: Int,
    @SerializedName("ads_restriction")
    var adsRestriction: Boolean,
    @SerializedName("video_quality")
    var videoQuality: Int,
    @SerializedName("subscription_data")
    var subscriptionData: Subscription,

    ) : Serializable
