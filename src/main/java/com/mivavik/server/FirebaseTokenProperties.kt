package com.mivavik.server

import com.google.gson.annotations.SerializedName

/**
 * Body of the device-token registration: the push token and the device type it belongs to.
 */
data class FirebaseTokenProperties(
    @SerializedName("device_token") var deviceToken: String? = "",
    @SerializedName("device_type") var deviceType: String? = "android"
)
