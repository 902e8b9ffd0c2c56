package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One image set of a title (mobile poster, studio banner, desktop banner): relative image paths,
 * any of which may be missing.
 */
data class DefaultImage(
    @SerializedName("default") val defaultImage: String?,
    @SerializedName("cover_image") val cover_image: String?,
    @SerializedName("poster_img") val poster_img: String?
) : Serializable
