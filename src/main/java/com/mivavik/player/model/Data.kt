/*
 * Holds one video entry's details decoded by Gson from JSON, where each @SerializedName maps a
 * JSON key onto a property and unannotated properties such as slug or viewCount are read under
 * their own names.
 */
package com.mivavik.player.model

import com.google.gson.annotations.SerializedName
import com.mivavik.model.Prices
import com.mivavik.model.StudioDetails
import com.mivavik.shodetailpage.model.NewImageData

/**
 * The nullable Booleans (istranscoded, isAllow, isLocked) can be true, false or null when the key
 * is missing or null, so callers must pick a default. isGuds is the only var, so it can be changed
 * after parsing while every other field stays fixed. Being a data class, equality and copy() cover
 * all these fields together.
 */
data class Data(
    @SerializedName("_id") val id: String,
    val description: String,
    val slug: String,
    val thumbnailImage: String,
    val title: String,
    val season: String,
    @SerializedName("video_url") val videoUrl: String,
    @SerializedName("prices") val prices: List<Prices>,
    @SerializedName("season_id") val seasonId: String,
    @SerializedName("hls_playlist_url") val hlsUrl: String,
    @SerializedName("is_transcoded") val istranscoded: Boolean?,
    @SerializedName("video_duration") val videoDuration: String,
    val nextEpisode: NextEpisode?,
    @SerializedName("is_allow") val isAllow: Boolean?,
    @SerializedName("is_locked") val isLocked: Boolean?,
    @SerializedName("watched_duration") val watchedDuration: String,
    @SerializedName("is_geo_restricted") val isGeoRestricted: Boolean,
    @SerializedName("master_details_id") val masterDetailsId: MasterDetailsId?,
    @SerializedName("studio_details") val studioDetails: StudioDetails,
    val viewCount: Int,
    @SerializedName("feelers_count") val feelersCount: Int,
    @SerializedName("mediaId") val mediaID: String,

    @SerializedName("mediaType") val mediaType: String,
    @SerializedName("mediaName") val mediaName: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("__v") val v: Int,
    @SerializedName("is_rating") val isRating: Boolean,
    @SerializedName("access_validity") val accessValidity: AccessValidity,
    @SerializedName("is_guds") var isGuds: Int,
    @SerializedName("new_thumbnail_images") val newThumbnailImages: NewImageData
)
