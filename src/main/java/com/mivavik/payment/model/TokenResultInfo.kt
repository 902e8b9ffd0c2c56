/*
 * Result of a token request, given as a status, a code and a message string.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * If a key is missing from the JSON, Gson can leave that non-null property null.
 */
data class TokenResultInfo(

    @SerializedName("resultStatus")
    val resultStatus: String,

    @SerializedName("resultCode")
    val resultCode: String,

    @SerializedName("resultMsg")
    val resultMsg: String
): Serializable
