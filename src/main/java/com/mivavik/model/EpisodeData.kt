/*
 * Describes an episode by title and slug with nested thumbnail and season objects; being
 * Serializable, its nested types must be serializable too.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName
import com.mivavik.shodetailpage.model.NewImageData
import com.mivavik.shodetailpage.model.SeasonId

import java.io.Serializable

data class EpisodeData(
    val title: String,
    val slug : String,
    @SerializedName("new_thumbnail_images")
    val newThumbnailImages: NewImageData,
    @SerializedName("season_id")
    val seasonDetails: SeasonId

) : Serializable
