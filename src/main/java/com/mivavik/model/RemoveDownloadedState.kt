/*
 * Request body naming one downloaded media item by its media_id key.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

data class RemoveDownloadedState(
    @SerializedName("media_id")
    var mediaId: String)
