package com.mivavik.shodetailpage.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A season (season_id) or episode (episode_id) reference: its id, title, slug and thumbnails.
 */
data class SeasonId(
    @SerializedName("_id") val seasonId: String,
    @SerializedName("title") val seasonTitle: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("new_thumbnail_images") val newNhumbnailImages: NewImageData
) : Serializable
