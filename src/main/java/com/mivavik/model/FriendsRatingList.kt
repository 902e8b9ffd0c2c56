package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user behind a rating or comment: name and picture. profilePicture is either a full URL or
 * a path relative to the image host.
 */
data class FriendsRatingList(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("profile_picture") val profilePicture: String
) : Serializable
