package com.mivavik.profile.model

import com.google.gson.annotations.SerializedName

/**
 * The default avatars a profile can pick: their image paths.
 */
class MultiProfileImageResponse {
    @SerializedName("error")
    var error: Boolean = false

    @SerializedName("message")
    var message: String? = null

    @SerializedName("response")
    var response: ArrayList<String> = arrayListOf()
}
