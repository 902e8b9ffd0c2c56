/*
 * Holds one subscription plan record parsed from JSON: each property takes the value of the key
 * named in its SerializedName annotation, and Serializable lets whole instances be passed by Java
 * serialization.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Some property names differ from their keys: device_limit fills screenRestriction and
 * screen_restriction fills videoRestriction, so go by the key annotation. The defaults, 2 for
 * downloadRestrictionType and false for freeTrailPeriod, apply only to direct Kotlin constructor
 * calls. Gson builds this class without running its constructor, so a key missing from the JSON
 * leaves its field null, 0 or false, even on non-null types.
 */
data class SubscriptionData(
    @SerializedName("_id") var pid: String,
    @SerializedName("is_default") var isDefault: Boolean,
    @SerializedName("name") var name: String,
    @SerializedName("days") var days: Int,
    @SerializedName("category") var category: Int,
    @SerializedName("prices") var prices: List<Prices>,
    @SerializedName("is_user_subscribed") var isUserSubscribed: Boolean,
    @SerializedName("active_subscription") var activeSubscription: ActiveSubscription,
    @SerializedName("upcomingSubscription") var upcomingSubscription: UpcomingPlan,
    @SerializedName("is_user_trial_available") var isUserTrialAvailable: Boolean,
    @SerializedName("subscription_id") var subscriptionId: Subscription,
    @SerializedName("start_date") var startDate: String,
    @SerializedName("end_date") var endDate: String,
    @SerializedName("subscription_type") var subscriptionType: Int,
    @SerializedName("balance_amount") var balanceAmount: Int,
    @SerializedName("plan_type") var planType: Int,
    @SerializedName("studio_id") var studioId: String,
    @SerializedName("download_restriction") var downloadRestriction: Int,
    @SerializedName("download_restriction_type") var downloadRestrictionType: Int? = 2,
    @SerializedName("device_limit") var screenRestriction: Int,
    @SerializedName("device_limit_type") var screenRestrictionType: Int,
    @SerializedName("screen_restriction") var videoRestriction: Int,
    @SerializedName("screen_restriction_type") var videoRestrictionType: Int,
    @SerializedName("ads_restriction") var adsRestriction: Boolean,
    @SerializedName("video_quality") var videoQuality: Int,
    @SerializedName("live_streaming") var liveStreaming: Boolean,
    @SerializedName("free_trail_period") var freeTrailPeriod: Boolean? = false,
    @SerializedName("free_trail_days") var freeTrailDays: Int


    ) : Serializable {

}
