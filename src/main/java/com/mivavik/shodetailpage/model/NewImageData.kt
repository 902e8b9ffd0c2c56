package com.mivavik.shodetailpage.model

import com.google.gson.annotations.SerializedName
import com.mivavik.model.DefaultImage
import java.io.Serializable

/**
 * An image set of a title or episode: the default sizes (tc, tm, tl, mobile, web) and, for
 * banners, the desktop poster.
 */
data class NewImageData(
    @SerializedName("default") val default: DefaultData,
    @SerializedName("desktop") val desktop: DefaultImage?
) : Serializable
