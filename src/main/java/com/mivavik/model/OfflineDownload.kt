/*
 * Gson model of one downloadable video file, with the JSON keys _id and video_url mapped to id and
 * videoUrl.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

data class OfflineDownload(
    @SerializedName("_id")
    val id: String,
    val resolution: String,
    val type: Int,
    val name: String,
    @SerializedName("video_url")
    val videoUrl: String,
    val size: Long,
    val bitrate: Long
)
