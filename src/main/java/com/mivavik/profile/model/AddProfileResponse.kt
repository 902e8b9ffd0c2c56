package com.mivavik.profile.model

import com.google.gson.annotations.SerializedName

/**
 * The answer to the calls on one profile (create, fetch, update, picture, delete, e-mail code):
 * the server's envelope with the profile as response.
 */
class AddProfileResponse {
    @SerializedName("error")
    var error: Boolean = false

    @SerializedName("message")
    var message: String? = null

    @SerializedName("response")
    var response: ProfileData = ProfileData()
}
