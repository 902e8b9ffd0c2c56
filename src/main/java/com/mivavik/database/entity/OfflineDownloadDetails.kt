/*
 * Stores one row per downloaded video in the Room table OFFLINE_DOWNLOAD, holding its identifiers,
 * channel data, chosen quality, size, and download status and progress. Every field is a mutable
 * var with an empty or zero default, so Room can build the object with the no-argument constructor
 * and then set each column.
 */
package com.mivavik.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "OFFLINE_DOWNLOAD")
class OfflineDownloadDetails {
    @ColumnInfo(name = "user_id")
    var userId: String = ""
    /**
     * The key is the video id alone, so user_id does not separate rows: a second row for the same
     * video collides on the key, and the DAO's conflict strategy decides the outcome.
     */
    @ColumnInfo(name = "video_id")
    @PrimaryKey
    var videoId: String = ""
    @ColumnInfo(name = "video_slug")
    var videoSlug: String = ""
    @ColumnInfo(name = "media_id")
    var mediaId: String = ""
    @ColumnInfo(name = "video_name")
    var videoName: String = ""
    @ColumnInfo(name = "encripted_url")
    var encriptedUrl: String = ""
    @ColumnInfo(name = "download_status")
    var downloadStatus: Int = 0
    @ColumnInfo(name = "download_progress")
    var downloadProgress: Int = 0
    @ColumnInfo(name = "download_quality_name")
    var downloadQualityName: String = ""
    @ColumnInfo(name = "download_quality_selected_position")
    var downloadQualitySelectedPosition: Int = 0
    @ColumnInfo(name = "video_resolution")
    var videoResolution: String = ""
    @ColumnInfo(name = "video_type")
    var videoType: Int = 0
    @ColumnInfo(name = "video_size")
    var videoSize: Long = 0
    @ColumnInfo(name = "channel_name")
    var channelName: String = ""
    @ColumnInfo(name = "channel_slug")
    var channelSlug: String = ""
    @ColumnInfo(name = "channel_id")
    var channelId: String = ""
    @ColumnInfo(name = "poster_image_url")
    var posterImageUrl: String = ""
    @ColumnInfo(name = "downloading_quality_list")
    var downloadingQualityList: String = ""
    @ColumnInfo(name = "video_monetization_type")
    var videoMonetizationType: String = ""
    @ColumnInfo(name = "video_available")
    var videoAvailable: String = ""
    @ColumnInfo(name = "video_allow")
    var videoAllow: String = ""
    /**
     * This property maps to the column bandwidth, so SQL queries must use that name rather than
     * bitRate.
     */
    @ColumnInfo(name = "bandwidth")
    var bitRate: String = ""
    @ColumnInfo(name = "season_id")
    var seasonId: String = ""
}
