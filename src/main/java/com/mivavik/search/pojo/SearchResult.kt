/*
 * Envelope pairing a SearchResponse with error flag, message, status text and status code.
 */
package com.mivavik.search.pojo

data class SearchResult(
    val error: Boolean,
    val message: String,
    val response: SearchResponse,
    val status: String,
    val statusCode: Int
)
