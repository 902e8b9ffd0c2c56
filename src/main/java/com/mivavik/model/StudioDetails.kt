package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The studio (channel) of a title or payment: its name and logo path.
 */
data class StudioDetails(
    @SerializedName("name") val sdName: String,
    @SerializedName("profile_picture") val sdProfilePicture: String
) : Serializable
