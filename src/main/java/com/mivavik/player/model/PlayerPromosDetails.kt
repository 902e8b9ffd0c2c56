package com.mivavik.player.model

/**
 * The promo watch and delete-screen answers: response.data is the one promo played, or null.
 */
data class PlayerPromosDetails(
    val error: Boolean,
    val message: String,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(val data: Data?)
}
