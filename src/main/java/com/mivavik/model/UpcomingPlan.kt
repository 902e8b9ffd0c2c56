package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * start_date and end_date stay as the server's raw strings and are not parsed here.
 */
data class UpcomingPlan(
    @SerializedName("_id")
    var pId: String,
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
    var planName: PlanName,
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
    var subscriptionData: Subscription
) : Serializable
