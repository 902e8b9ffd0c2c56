package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A subscription plan, and (as user_subscription) the user's own subscription state. Gson skips
 * the constructor, so a key missing from the JSON leaves null or zero, even in non-null fields.
 * As in SubscriptionData, "device_limit" fills screenRestriction and "screen_restriction" fills
 * videoRestriction. prices is a single price object here, not a list. In a payment's
 * subscription, subscriptionId holds the plan that was bought.
 */
data class Subscription(
    @SerializedName("_id") var pid: String,
    @SerializedName("is_default") var isDefault: Boolean,
    @SerializedName("name") var name: String,
    @SerializedName("description") var description: String,
    @SerializedName("days") var days: Int,
    @SerializedName("category") var category: Int,
    @SerializedName("prices") var prices: Prices,
    @SerializedName("is_user_subscribed") var isUserSubscribed: Boolean,
    @SerializedName("active_subscription") var activeSubscription: ActiveSubscription,
    @SerializedName("upcomingSubscription") var upcomingSubscription: UpcomingPlan?,
    @SerializedName("is_user_trial_available") var isUserTrialAvailable: Boolean,
    @SerializedName("subscription_id") var subscriptionId: Subscription,
    @SerializedName("end_date") var endDate: String,
    @SerializedName("subscription_type") var subscriptionType: Int,
    @SerializedName("balance_amount") var balanceAmount: Int,
    @SerializedName("plan_type") var planType: Int,
    @SerializedName("download_restriction") var downloadRestriction: Int,
    @SerializedName("download_restriction_type") var downloadRestrictionType: Int?,
    @SerializedName("device_limit") var screenRestriction: Int,
    @SerializedName("device_limit_type") var screenRestrictionType: Int,
    @SerializedName("screen_restriction") var videoRestriction: Int,
    @SerializedName("screen_restriction_type") var videoRestrictionType: Int,
    @SerializedName("ads_restriction") var adsRestriction: Boolean,
    @SerializedName("video_quality") var videoQuality: Int,
    @SerializedName("live_streaming") var liveStreaming: Boolean,
    @SerializedName("is_downloadable") var isDownloadable: Boolean?,
    @SerializedName("free_trail_period") var freeTrailPeriod: Boolean?,
    @SerializedName("free_trail_days") var freeTrailDays: Int,
    @SerializedName("in_app_purchase_id") var inAppPurchaseId: String?,
    @SerializedName("android_in_app_purchase_id") var androidInAppPurchaseId: String?
) : Serializable
