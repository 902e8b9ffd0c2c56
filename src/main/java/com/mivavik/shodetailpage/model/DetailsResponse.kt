/*
 * Top-level reply wrapping a Response with error, message, status, IP and status code.
 */
package com.mivavik.shodetailpage.model

data class DetailsResponse(
    val error: Boolean,
    val message: String,
    val response: Response,
    val status: String,
    val ip: String,
    val statusCode: Int)
