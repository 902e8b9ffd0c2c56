package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A genre (or feeler) entry: id, title, slug and image. The genre tabs also build one by hand for
 * the "all" tab, with slug "0".
 */
data class GenreData(
    @SerializedName("_id") val genreDataId: String,
    @SerializedName("title") val genreDataTitle: String,
    @SerializedName("slug") val genreDataSlug: String,
    @SerializedName("poster_image") val genreDataImage: String
) : Serializable
