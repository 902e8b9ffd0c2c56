/*
 * Holds one subscription as Gson reads it from JSON, each property bound to the snake_case key in
 * its @SerializedName, with download, screen and video limits as integers.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and copy() cover all ten properties.
 */
data class ProfileSubscription(
    @SerializedName("subscription_id")
    var subscriptionId: String?,
    @SerializedName("start_date")
    var startDate: String?,
    @SerializedName("end_date")
    var endEate: String?,
    @SerializedName("name")
    var subscriptionName: SubscriptionName?,
    @SerializedName("is_cancelled")
    var isCancelled: Boolean,
    @SerializedName("download_restriction")
    var downloadRestriction: Int,
    @SerializedName("screen_restriction")
    var screenRestriction: Int,
    @SerializedName("ads_restriction")
    var adsRestriction: Boolean,
    @SerializedName("video_quality")
    var videoQuality: Int,
    @SerializedName("subscription_data")
    var subscriptionData: SubscriptionData)
