package com.mivavik.watchlist.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the watch-later replies (list and delete) and of the watch-history writes.
 */
data class WatchListResponse(
    val error: Boolean,
    val message: String,
    val response: WatchListData,
    val status: String,
    val statusCode: Int
)

/**
 * One page of the watch-later list.
 */
data class WatchListData(

    @field:SerializedName("data")
    val wlData: List<Data>,

    @field:SerializedName("nextPage")
    val nextPage: String?,

    @field:SerializedName("total")
    val total: Int,

    @field:SerializedName("totalPages")
    val totalPages: Int
)
