/*
 * Media item parsed from JSON by @SerializedName keys; Java serialization of it also needs
 * SubtitleList and PrivateEpisodeResponse to be Serializable.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.SerializedName
import com.mivavik.home.model.PrivateEpisodeResponse
import com.mivavik.model.SubtitleList
import java.io.Serializable

/**
 * Gson bypasses Kotlin null checks, so the non-null videoDuration may still be null if the key is
 * absent.
 */
data class Media(

        @SerializedName("_id")
        var id: String?,

        @SerializedName("slug")
        var slug: String?,

        @SerializedName("title")
        var title: String?,

        @SerializedName("studio_id")
        var studioId: String?,

        @SerializedName("subtitles")
        var subtitles: List<SubtitleList>?,

        @SerializedName("episodes")
        var episodes: List<SubtitleList>?,

        @SerializedName("video_duration")
        var videoDuration: String,

        @SerializedName("episodes_slug")
        var episodeSlug: MutableList<PrivateEpisodeResponse>?


) :Serializable{

}
