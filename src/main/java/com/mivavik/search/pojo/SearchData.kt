/*
 * Gson maps JSON into this search item, and each @SerializedName entry links a snake_case key to a
 * camelCase property; the same type nests inside shoseries and studio, and the row holders read
 * title, name, image and shoType from it.
 */
package com.mivavik.search.pojo

import com.google.gson.annotations.SerializedName
import com.mivavik.shodetailpage.model.NewImageData

data class SearchData(
    val id: String,
    val name: String,
    val slug: String,
    @SerializedName("audio_id")
    val audioID: String,
    @SerializedName("studio_id")
    val studioID: String,
    @SerializedName("sho_type")
    val shoType: Int,
    val title: String,
    @SerializedName("thumbnail_image")
    val thumbnailImage: String,
    @SerializedName("profile_picture")
    val profilePicture: String,
    @SerializedName("artist_name")
    val artistName: String,
    @SerializedName("audio_url")
    val audioUrl: String,
    val image: String,
    val shoseries: List<SearchData>,
    val studio: List<SearchData>,
    @SerializedName("new_thumbnail_images")
    val newThumbnailImages: NewImageData
)
