package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of a title's "subtitles" list; a media's "episodes" list is read with it too, for
 * the slug of its first episode. The app otherwise only hands these lists on to the players (as
 * the "sub_title_list" extra). Serializable, as the list travels in an Intent.
 */
data class SubtitleList(
    @SerializedName("slug") val slug: String
) : Serializable
