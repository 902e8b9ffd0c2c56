/*
 * Token response body: the result info, the transaction token, and the promo-code and
 * authentication flags.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * TokenResultInfo is also Serializable, so the whole body can be Java-serialized.
 */
data class TokenBody(

    @SerializedName("resultInfo")
    val resultInfo: TokenResultInfo,

    @SerializedName("txnToken")
    val txnToken: String,

    @SerializedName("isPromoCodeValid")
    val isPromoCodeValid: Boolean,

    @SerializedName("authenticated")
    val authenticated: Boolean
): Serializable
