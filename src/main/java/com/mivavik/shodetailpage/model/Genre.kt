/*
 * Holds one title's detail record as parsed by Gson. Each @SerializedName maps a JSON key to a
 * Kotlin property with a different name. The class implements Serializable, so the whole object
 * graph can go through Java serialization.
 */
package com.mivavik.shodetailpage.model

import com.google.gson.annotations.SerializedName
import com.mivavik.model.AdMob
import com.mivavik.model.Data
import com.mivavik.model.Prices
import java.io.Serializable

data class Genre (
    @SerializedName("_id") var genreId: String,
    @SerializedName("slug") val genreSlug: String,
    @SerializedName("sho_type") val genreShoType: Int,
    @SerializedName("guds_count") var genreGudsCount: Int,
    @SerializedName("age_limit") val genreAgeLimit: Int,
    @SerializedName("is_guds") var genreIsGuds: Int,
    @SerializedName("description") var description: String,
    @SerializedName("title_image") var titleImage: String,
    @SerializedName("music_by") val musicBy: MutableList<String>,
    @SerializedName("studio_id") val studioId: String,
    @SerializedName("duration") val genreDuration: String,
    @SerializedName("poster_image") val genrePosterImage: String,
    @SerializedName("video_banner_images") val videoBannerImages: NewImageData,
    @SerializedName("thumbnail_image") val genreThumbnailImage: String,
    @SerializedName("directed_by") val directedBy: MutableList<String>,
    @SerializedName("video_url") val genreVideoUrl: String,
    @SerializedName("title") val genreTitle: String,
    @SerializedName("meta_types") val metaTypes: Data,
    @SerializedName("status") var status: Int,
    @SerializedName("scheduled") var scheduled: Boolean,
    @SerializedName("video_thumbnail") val videoThumbnailImage: String,
    @SerializedName("new_thumbnail_images") val newThumbnailImages: NewImageData,
    @SerializedName("monetization") val monetization: Int,
    @SerializedName("prices") val prices: MutableList<Prices>,
    @SerializedName("season_index") val seasonIndex: Int,
    var ads: MutableList<AdMob>
): Serializable
