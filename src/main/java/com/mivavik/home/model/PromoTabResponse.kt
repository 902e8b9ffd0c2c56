/*
 * Wraps a promo tab reply: status fields plus one Response payload.
 */
package com.mivavik.home.model

data class PromoTabResponse(
        val error: Boolean,
        val message: String,
        val response: Response,
        val status: String,
        val ip: String,
        val statusCode: Int
)
