/*
 * Gson model of a studio entry that maps its id, name, follower count, picture, slug and follow
 * flag; only isFollowed can change after parsing.
 */
package com.mivavik.home.model

import com.google.gson.annotations.SerializedName

data class KnownStudioData(
    @SerializedName("id")
    val knownStudioId: Any,
    @SerializedName("name")
    val knownStudioName: String,
    @SerializedName("follow_count")
    val followCount: Int,
    @SerializedName("profile_picture")
    val profilePicture: String,
    @SerializedName("slug")
    val knownStudioSlug: String,
    @SerializedName("is_followed")
    var isFollowed: Int,
)
