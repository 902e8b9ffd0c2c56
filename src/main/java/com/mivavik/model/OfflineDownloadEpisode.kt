/*
 * Gson model that pairs an episode's id, slug, title and season with its list of offline video
 * files.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName
import com.mivavik.shodetailpage.model.SeasonId
import java.io.Serializable

/**
 * offlineDownload is nullable, so the offline_download key may be absent or null in the JSON.
 */
data class OfflineDownloadEpisode(
    @SerializedName("_id")
    val episodeId:String,
    val slug:String,
    @SerializedName("title")
    val title:String,

    @SerializedName( "season_id")
    val seasonId: SeasonId,
    @SerializedName("offline_download")
    val offlineDownload:List<OfflineDownload>?
): Serializable
