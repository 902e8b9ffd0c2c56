/*
 * Holds a first name and profile picture string read from snake_case JSON keys.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FeelersUserDetails(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("profile_picture")
    val profilePicture: String
) : Serializable
