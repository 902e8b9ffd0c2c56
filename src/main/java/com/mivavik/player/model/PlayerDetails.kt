package com.mivavik.player.model

/**
 * The watch, play-count, audio and feelers answers. response.data holds the played items; a 403
 * answer lists the devices already watching in the same list.
 */
data class PlayerDetails(
    val error: Boolean,
    val message: String,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(val data: List<Data>)
}
