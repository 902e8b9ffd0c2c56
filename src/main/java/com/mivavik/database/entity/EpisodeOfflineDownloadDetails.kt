/*
 * Room entity recording one episode saved for offline viewing, with its series, season, user,
 * chosen quality and download state held in the OFFLINE_SERIES_DOWNLOAD table.
 */
package com.mivavik.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every property is a var with a default, so the class has a no-argument constructor and Room
 * fills each column through the setters after creating it.
 */
@Entity(tableName = "OFFLINE_SERIES_DOWNLOAD")
class EpisodeOfflineDownloadDetails {

    /**
     * Keyed by episode id only, so storing the same episode again for another user or series
     * targets the same row.
     */
    @PrimaryKey
    @ColumnInfo(name = "episode_id")
    var episodeId: String = ""

    @ColumnInfo(name = "series_id")
    var seriesId: String = ""

    @ColumnInfo(name = "episode_slug")
    var episodeSlug: String = ""

    @ColumnInfo(name = "user_id")
    var userId: String = ""

    /**
     * The property and column names differ here, and again at bandwidth below, so queries must use
     * the column names.
     */
    @ColumnInfo(name = "series_slug")
    var videoSlug: String = ""

    @ColumnInfo(name = "series_name")
    var seriesName: String = ""

    @ColumnInfo(name = "episode_name")
    var episodeName: String = ""

    @ColumnInfo(name = "season_id")
    var seasonId: String = ""

    @ColumnInfo(name = "season_name")
    var seasonName: String = ""

    @ColumnInfo(name = "poster_image")
    var posterImage: String = ""

    @ColumnInfo(name = "download_status")
    var downloadStatus: Int = 0

    @ColumnInfo(name = "download_progress")
    var downloadProgress: Int = 0

    @ColumnInfo(name = "video_resolution")
    var videoResolution: String = ""

    @ColumnInfo(name = "bandwidth")
    var bitRate: String = ""

    @ColumnInfo(name = "season_selected_position")
    var seasonSelectedPosition: Int = 0

    @ColumnInfo(name = "episode_allowed")
    var episodeAllowed: Int = 0

    @ColumnInfo(name = "video_size")
    var videoSize: Long = 0L

    @ColumnInfo(name = "encrypted_url")
    var encryptedUrl: String = ""

    @ColumnInfo(name = "download_quality_name")
    var downloadQualityName: String = ""

    @ColumnInfo(name = "download_quality_selected_position")
    var downloadQualitySelectedPosition: Int = 0

    @ColumnInfo(name = "downloading_quality_list")
    var downloadingQualityList: String = ""

}
