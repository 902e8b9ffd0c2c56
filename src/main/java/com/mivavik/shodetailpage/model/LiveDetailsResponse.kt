package com.mivavik.shodetailpage.model

import com.mivavik.model.Data

/**
 * The live-stream form of DetailsResponse: its response is the show data itself, with no
 * sho_details wrapper.
 */
data class LiveDetailsResponse(
    val error: Boolean,
    val message: String,
    val response: Data,
    val status: String,
    val statusCode: Int)
