/*
 * Token response header, with the response timestamp, version and signature all held as strings.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson does not enforce these non-null Kotlin types.
 */
data class TokenHead(

    @SerializedName("responseTimestamp")
    val responseTimestamp: String,

    @SerializedName("version")
    val version: String,

    @SerializedName("signature")
    val signature: String
): Serializable
