package com.mivavik.profile.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.mivavik.server.FlexibleIntDeserializer
import com.mivavik.server.TagsDeserializer

/**
 * A viewer profile of the account. Stored in Room as JSON (Converters). profile = 3 marks the
 * extra "add profile" tile of the profile list, which is not a server profile.
 */
class ProfileData {
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("email")
    var email: String? = null

    // The pictures the profile has used, newest first; one path is read as a one-item list.
    @SerializedName("profile_picture")
    @JsonAdapter(TagsDeserializer::class)
    var profilePicture: List<String>? = null

    @SerializedName("is_pin_lock_enable")
    var isPinLockEnable: Boolean? = false

    // 1 for the account's own (first) profile; true/false are read as 1/0.
    @SerializedName("is_default_profile")
    @JsonAdapter(FlexibleIntDeserializer::class)
    var isDefaultProfile: Int? = 0

    @SerializedName("auto_play_preview")
    var autoPlayPreview: Boolean? = false

    @SerializedName("auto_play_next_episode")
    var autoPlayNextEpisode: Boolean? = false

    // 1 U, 2 U/A 7+, 3 U/A 13+, 4 A 18+
    @SerializedName("maturity_rating")
    var maturityRating: Int? = 1

    // 1 in the answer to a delete
    @SerializedName("is_deleted")
    var isDeleted: Int = 0

    var profile: Int = 0

    val isProfile: Int
        get() = profile
}
