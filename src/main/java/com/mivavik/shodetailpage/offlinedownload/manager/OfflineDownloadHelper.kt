/*
 * Starts, pauses, resumes and removes offline video downloads by turning stored download records
 * into Media3 MediaItems and passing them to a DownloadTracker. Most actions read a record through
 * OfflineDownloadDbHelper and rebuild the stream URL by AES-decrypting its stored encrypted URL
 * with a key made from the record's slug and the current user id. Records with videoType 2 or 6
 * are handled as series, and only their first stored episode is used; every other type is handled
 * as a movie. Each tracker action is preceded by addVideoId, plus addSeriesId where used, so the
 * tracker has those ids before the action runs.
 */
package com.mivavik.shodetailpage.offlinedownload.manager

import android.content.Context
import android.text.TextUtils

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi

import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.server.BaseResponse
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper

import retrofit2.Response

/**
 * This class handle all the offline download video scenarios
 */
@OptIn(UnstableApi::class)
class OfflineDownloadHelper {

    companion object {
        var isVideoDeletedToastRequired = true
    }

    /**
     * Index into the offline video list; checkVideoValidity stops when it is at or past the list
     * size.
     */
    var downloadArrayPosition: Int = 0
    var episodeArrayPosition: Int = 0

    /**
     * This method is used to start downloading video for movie and episodes.
     * @param context Context
     * @param videoId String
     */
    fun initiateDownload(context: Context, videoId: String) {
        // A missing record takes the movie branch below, where encryptedUrl becomes null, so the
        // empty-URL check returns before anything is queued.
        val offlineVideo = OfflineDownloadDbHelper().getVideoDetails(videoId)
        val downloadingMediaDetail: List<EpisodeOfflineDownloadDetails>?

        val trackName: String?
        val mediaId: String?
        val encryptedUrl: String?
        val key: String

        // Only videoType 2 and 6 count as series; any other value, and a null record, goes to the
        // movie branch.
        if ((offlineVideo != null && offlineVideo.videoType == 2) ||
            (offlineVideo != null && offlineVideo.videoType == 6)
        ) {
            //Series
            downloadingMediaDetail = OfflineDownloadDbHelper().getEpisodeDetailsList(videoId)

            // Only index 0 is used, so with three pending episodes each call queues just the
            // first. An empty list instead marks the video with status 3 and returns.
            if (downloadingMediaDetail != null && downloadingMediaDetail.isNotEmpty()) {
                mediaId = downloadingMediaDetail?.get(0)?.episodeId
                trackName = downloadingMediaDetail?.get(0)?.episodeName
                encryptedUrl = downloadingMediaDetail?.get(0)?.encryptedUrl
                key =
                    "gudsho_" + downloadingMediaDetail?.get(0)?.episodeSlug + "_gskey_" + DatabaseHelper().getUserId()
            } else {
                // No episode details found, so update the downloading status of the video.
                OfflineDownloadDbHelper().updateDownloadingStatus(
                    offlineVideo.videoId,
                    3
                )
                return
            }
        } else {
            //Movie
            mediaId = ""
            // A movie's mediaId stays an empty string, which later becomes its series id and, for
            // types other than 1, its reported id.
            trackName = offlineVideo?.videoName
            encryptedUrl = offlineVideo?.encriptedUrl
            key = "gudsho_" + offlineVideo?.videoSlug + "_gskey_" + DatabaseHelper().getUserId()
        }
        // A null or blank URL returns without changing any status, unlike the empty-episode branch
        // above.
        if (TextUtils.isEmpty(encryptedUrl)) {
            return
        }
        // The key is built the same way (slug plus user id) in the remove methods, so they can
        // rebuild the same URI for the item queued here.
        val decrypt = AESEncryption.decrypt(key, encryptedUrl)
        Logger().logInfo("LINK::::$decrypt")
        // The media id is the episode id for series and the caller's videoId for movies;
        // removeSelectedEpisode and remoteDownloadedData rebuild items with these same ids.
        val id = if ((offlineVideo != null && offlineVideo.videoType == 2) ||
            (offlineVideo != null && offlineVideo.videoType == 6)
        ) {
            "$mediaId"
        } else {
            videoId
        }
        // The id sent in the progress report is chosen by type: type 1 uses the record's own
        // mediaId, series use the episode id, and other movie types send an empty string.
        val reportedMediaId: String? =
            if (offlineVideo != null && offlineVideo.videoType == 1) {
                offlineVideo.mediaId
            } else {
                mediaId
            }
        // Unlike the removal builders, no MIME type is set here.
        val mediaItem = MediaItem.Builder()
            .setUri(decrypt)
            .setMediaId(id)
            .setStreamKeys(ArrayList())
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(trackName?.replace("\\s+".toRegex(), " ")?.trim())
                    .build()
            )
            .build()
        // The tracker may be null; every later tracker call is null-safe, so the method then only
        // reports status 1 and resets the service flag.
        val downloadTracker: DownloadTracker? = DownloadUtil.getDownloadTracker(context)
        if ((offlineVideo != null && offlineVideo.videoType == 2) ||
            (offlineVideo != null && offlineVideo.videoType == 6)
        ) {
            // For series, the episode id goes in as the series id; for movies, an empty string is
            // passed instead.
            downloadTracker?.addSeriesId(mediaId)
        } else {
            downloadTracker?.addSeriesId("")
        }
        downloadTracker?.addVideoId(videoId)

        // Status 1 is reported before the download is handed to the tracker; a null id is sent as
        // an empty string.
        Utils().sendDownloadProgressStatusForSubscription(reportedMediaId ?: "", 1)
        downloadTracker?.toggleDownload(mediaItem, DownloadUtil.buildRenderersFactory(context))
        // Cleared after every queue attempt, even when the tracker was null.
        OfflineVideoDownloadService.isRemoveRequestWhileDownloading = false
    }

    /**
     * This method is used to pause downloading video for movie and episodes.
     * @param context Context
     * @param videoId String
     */
    fun pauseDownloadingVideo(context: Context, videoId: String) {
        // Pause and resume never read the database; they only register the id before calling the
        // tracker.
        val downloadTracker: DownloadTracker? = DownloadUtil.getDownloadTracker(context)
        downloadTracker?.addVideoId(videoId)
        downloadTracker?.pauseDownload()
    }

    /**
     * This method is used to resume downloading video for movie and episodes.
     * @param context Context
     * @param videoId String
     */
    fun resumeDownloadingVideo(context: Context, videoId: String) {
        val downloadTracker: DownloadTracker? = DownloadUtil.getDownloadTracker(context)
        downloadTracker?.addVideoId(videoId)
        downloadTracker?.resumeDownload()
    }

    /**
     * This method removes the downloaded video.
     * @param context Context
     * @param videoId String
     */
    fun removeDownload(context: Context, videoId: String) {
        // Always takes the movie removal path, whatever the record's videoType, unlike
        // removeDownloadByVideoId.
        if (TextUtils.isEmpty(videoId)) {
            return
        }
        val offlineDownloadDbHelper = OfflineDownloadDbHelper()
        val downloadingMediaDetail = offlineDownloadDbHelper.getVideoDetails(videoId)
        remoteDownloadedData(context, downloadingMediaDetail)
    }

    /**
     * This method removes the downloaded episode.
     * @param context Context
     * @param videoId String?
     * @param episodeId String
     */
    fun removeEpisodeDownloaded(context: Context, videoId: String?, episodeId: String) {
        removeSelectedEpisode(context, videoId, episodeId)
    }

    /**
     * This method removes the downloaded media.
     * @param context Context
     * @param videoId String
     */
    fun removeDownloadByVideoId(context: Context, videoId: String) {
        if (TextUtils.isEmpty(videoId)) {
            return
        }
        val offlineDownloadDbHelper = OfflineDownloadDbHelper()
        val downloadingMediaDetail = offlineDownloadDbHelper.getVideoDetails(videoId)
        // Series records remove their first stored episode; all other records, including null, go
        // through movie removal.
        if ((downloadingMediaDetail != null && downloadingMediaDetail.videoType == 2) ||
            (downloadingMediaDetail != null && downloadingMediaDetail.videoType == 6)
        ) {
            removeEpisodeDownloadedData(context, downloadingMediaDetail)
        } else {
            remoteDownloadedData(context, downloadingMediaDetail)
        }
    }

    /**
     * This method removes the downloaded media.
     * @param context Context
     * @param videoSlug String
     */
    fun removeDownloadBySlug(context: Context, videoSlug: String) {
        if (TextUtils.isEmpty(videoSlug)) {
            return
        }
        val offlineDownloadDbHelper = OfflineDownloadDbHelper()
        // Same dispatch as removeDownloadByVideoId, but the record is found by slug.
        val downloadingMediaDetail = offlineDownloadDbHelper.getVideoDetailsSlug(videoSlug)
        if ((downloadingMediaDetail != null && downloadingMediaDetail.videoType == 2) ||
            (downloadingMediaDetail != null && downloadingMediaDetail.videoType == 6)
        ) {
            removeEpisodeDownloadedData(context, downloadingMediaDetail)
        } else {
            remoteDownloadedData(context, downloadingMediaDetail)
        }
    }

    /**
     * This method removes the downloaded media.
     * @param context Context
     * @param videoSlug String
     * @param seasonId String
     */
    fun removeDownloadBySlugSelectedSeason(
        context: Context,
        videoSlug: String,
        seasonId: String
    ) {
        if (TextUtils.isEmpty(videoSlug)) {
            return
        }
        val offlineDownloadDbHelper = OfflineDownloadDbHelper()
        // Fetches every episode for the slug and season, but removeSelectedEpisodeData removes
        // only the first.
        val downloadingMediaDetail =
            offlineDownloadDbHelper.getAllEpisodeDetailsBySlug(videoSlug, seasonId)
        removeSelectedEpisodeData(context, downloadingMediaDetail)
    }

    private fun removeSelectedEpisodeData(
        context: Context,
        downloadingMediaDetail: List<EpisodeOfflineDownloadDetails>?
    ) {
        // A null list and an empty list both count as size 0 and do nothing; with four episodes,
        // only index 0 is removed.
        if ((downloadingMediaDetail?.size ?: 0) > 0) {
            // The episode's seriesId is what gets registered as the tracker's video id during
            // removal.
            val seasonId = downloadingMediaDetail?.get(0)?.seriesId
            val episodeId = downloadingMediaDetail?.get(0)?.episodeId
            removeSelectedEpisode(context, seasonId, "$episodeId")
        }
    }

    private fun remoteDownloadedData(
        context: Context,
        downloadingMediaDetail: OfflineDownloadDetails?
    ) {
        val key =
            "gudsho_" + downloadingMediaDetail?.videoSlug + "_gskey_" + DatabaseHelper().getUserId()
        val decrypt = AESEncryption.decrypt(key, downloadingMediaDetail?.encriptedUrl)
        // Rebuilds the movie item with the record's videoId as media id, matching the id
        // initiateDownload used for movies.
        val mediaItem: MediaItem = MediaItem.Builder()
            .setUri(decrypt)
            .setMediaId(downloadingMediaDetail?.videoId.toString())
            .setStreamKeys(ArrayList())
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(
                        downloadingMediaDetail?.videoName
                            ?.replace("\\s+".toRegex(), " ")?.trim()
                    )
                    .build()
            )
            .build()
        val downloadTracker: DownloadTracker? = DownloadUtil.getDownloadTracker(context)
        // A null record gives the text "null" here, since string templates render null that way.
        downloadTracker?.addVideoId("${downloadingMediaDetail?.videoId}")
        downloadTracker?.removeDownload(mediaItem)
    }

    private fun removeEpisodeDownloadedData(
        context: Context,
        downloadingMediaDetail: OfflineDownloadDetails?
    ) {
        val offlineDownloadDbHelper = OfflineDownloadDbHelper()
        val downloadingMediaDetailList =
            offlineDownloadDbHelper.getEpisodeVideoDetails(downloadingMediaDetail?.videoId)
        if ((downloadingMediaDetailList?.size ?: 0) > 0) {
            // The parent record's videoId, not the episode's seriesId, becomes the tracker video
            // id for this path.
            val seasonId = downloadingMediaDetail?.videoId
            val episodeId = downloadingMediaDetailList?.get(0)?.episodeId
            removeSelectedEpisode(context, seasonId, "$episodeId")
        }
    }

    /**
     * This method removes the specific episode.
     * @param context Context
     * @param videoId String?
     * @param episodeId String
     */
    fun removeSelectedEpisode(context: Context, videoId: String?, episodeId: String) {
        // The episode is looked up by episodeId alone; videoId is only passed on to the tracker.
        val offlineDownloadDbHelper = OfflineDownloadDbHelper()
        val downloadingMediaDetail: EpisodeOfflineDownloadDetails? =
            offlineDownloadDbHelper.getSelectedEpisodeDetails(episodeId)
        val key = "gudsho_" + downloadingMediaDetail?.episodeSlug + "_gskey_" +
                DatabaseHelper().getUserId()
        val decrypt = AESEncryption.decrypt(key, downloadingMediaDetail?.encryptedUrl)
        val mediaItem: MediaItem = MediaItem.Builder()
            .setUri(decrypt)
            .setMediaId(episodeId)
            .setStreamKeys(ArrayList())
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(downloadingMediaDetail?.episodeName?.replace("\\s+".toRegex(), " ")?.trim())
                    .build()
            )
            .build()
        val downloadTracker: DownloadTracker? = DownloadUtil.getDownloadTracker(context)
        // A null videoId reaches the tracker as the text "null".
        downloadTracker?.addVideoId("$videoId")
        // The episode id goes in as the series id, matching what initiateDownload registered for
        // series.
        downloadTracker?.addSeriesId(episodeId)
        downloadTracker?.removeDownload(mediaItem)
    }

    /**
     * This method check video validity.
     */
    fun checkVideoValidity() {
        // Returns early when there are no stored videos or when downloadArrayPosition has already
        // passed the last one.
        val downloadList =
            OfflineDownloadDbHelper().getOfflineVideoList()

        // Null check and validation
        if (downloadList.isNullOrEmpty() || downloadArrayPosition >= downloadList.size)
            return

        onVideoValidation(downloadList)
    }

    /**
     * This method is used for validating video.
     * @param downloadList List<OfflineDownloadDetails>?
     */
    private fun onVideoValidation(downloadList: List<OfflineDownloadDetails>?) {

    }

    /**
     * This method is used for validating series.
     * @param downloadList List<OfflineDownloadDetails>
     */
    private fun onSeriesValidation(downloadList: List<OfflineDownloadDetails>) {

    }

    /**
     * This method is to handle the success response of the series.
     * @param response Response<BaseResponse>
     * @param downloadList List<OfflineDownloadDetails>
     */
    private fun handleSeriesSuccess(
        response: Response<BaseResponse>,
        downloadList: List<OfflineDownloadDetails>
    ) {

    }

    /**
     * This method is to handle the success response of the specific video.
     * @param response Response<BaseResponse>
     * @param downloadList List<OfflineDownloadDetails>
     */
    private fun handleVideoSuccess(
        response: Response<BaseResponse>,
        downloadList: List<OfflineDownloadDetails>
    ) {
    }


}
