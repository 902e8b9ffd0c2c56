package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Rating figures of a title. The same shape carries the overall rating (sumRating, count), the
 * user's own rating (ratingPoints, feedBack), one star row of the breakdown (rating, percentage)
 * and the friends who rated (friendsList).
 */
data class ShoRating(
    @SerializedName("sum_rating") val sumRating: Double,
    @SerializedName("count") val count: Int,
    @SerializedName("rating_points") val ratingPoints: Int,
    @SerializedName("feed_back") val feedBack: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("percentage") val percentage: Int,
    @SerializedName("friends_list") val friendsList: List<FriendsRatingList?>?
) : Serializable
