/*
 * Holds subscription status that Gson reads from JSON: days left, a message and a trial flag.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubscriptionInfo(
    @SerializedName("days_remaining")
    var remainingDays: Int,
    @SerializedName("message")
    var message: String,
    @SerializedName("is_trial_plan")
    var isTrailPlan: Boolean
) : Serializable
