/*
 * Pairs a media id string with a mutable integer download status.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

data class DownloadProgressStatus (
    @SerializedName("media_id")
    var mediaId : String,
    var status: Int
)
