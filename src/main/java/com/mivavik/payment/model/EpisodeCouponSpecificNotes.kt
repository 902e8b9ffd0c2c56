/*
 * Plan coupon notes plus an episode id and season index; all six values are required, and as a
 * data class it has value equality and copy.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 data class EpisodeCouponSpecificNotes(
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
    var subscriptionFreeTrail: Boolean,
    @SerializedName("episode_id")
    @Expose
    var episodeID: String,
    @SerializedName("season_index")
    @Expose
    var seasonIndex: Int
)
