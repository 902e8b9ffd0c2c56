/*
 * Holds one device session record parsed by Gson, mapping snake_case JSON keys onto Kotlin
 * properties through SerializedName annotations.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except userName is declared nullable, so callers must null-check them before use.
 */
data class DeviceDetail(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("browser_name")
    val browserName: String?,
    @SerializedName("current_device")
    val currentDevice: String?,
    @SerializedName("device_name")
    val deviceName: String?,
    @SerializedName("device_token")
    val deviceToken: String?,
    @SerializedName("device_type")
    val devieType: String?,
    @SerializedName("login_type")
    val loginType: String?,
    @SerializedName("refresh_token")
    val refershToken: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("username")
    val userName: String
)
