/*
 * Envelope for the home reply: the payload plus error, message and status fields.
 */
package com.mivavik.home.model

data class HomeResponse(
    val error: Boolean,
    val message: String,
    val response: Response,
    val status: String,
    val statusCode: Int
)
