/*
 * Runs the app's offline downloads as a media3 DownloadService. It supplies the shared
 * DownloadManager, a job scheduler and a foreground progress notification, and attaches a listener
 * that reacts to each download's state changes. The item being downloaded is read from the
 * process-wide companion fields videoId and episodeId, which callers set through setVideoId and
 * setEpisodeId, not from the Download itself, so those fields must hold the right ids while a
 * download runs. On each change the listener mirrors the state to broadcasts and the offline
 * database. On completion, failure or removal it updates or deletes rows, reports through Utils,
 * posts a notification and starts the first queued video.
 */
package com.mivavik.shodetailpage.offlinedownload.manager

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.OptIn
import androidx.media3.common.util.NotificationUtil
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import androidx.media3.exoplayer.scheduler.Scheduler
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.views.CustomDownloadNotificationHelper
import kotlin.random.Random

/**
 * The base class re-requests the foreground notification at the 1000 ms interval while downloads
 * run, so getForegroundNotification and the title query it triggers run about once a second.
 */
@OptIn(UnstableApi::class)
class OfflineVideoDownloadService :
    DownloadService(/*foregroundNotificationId= */ 0x1,  /*foregroundNotificationUpdateInterval= */
        1000,  /*channelId= */
        DownloadUtil.DOWNLOAD_NOTIFICATION_CHANNEL_ID,  /*channelNameResourceId= */
        R.string.app_name,  /*channelDescriptionResourceId= */
        0) {
    /**
     * Matches the id given to the base class; terminal-state notifications start one above it so
     * they do not replace the foreground notification.
     */
    private val foregroundNotificationId = 0x1
    override fun getDownloadManager(): DownloadManager {
        var downloadManager: DownloadManager? = null
        // The !! throws if DownloadUtil returns null.
        downloadManager =
            DownloadUtil.getDownloadManager(this@OfflineVideoDownloadService)!!
        val downloadNotificationHelper = DownloadUtil.getDownloadNotificationHelper(
            this)
        // A new listener is registered on each call; it posts its notifications from id 2 upward.
        downloadManager.addListener(TerminalStateNotificationHelper(
            this, this, downloadNotificationHelper, foregroundNotificationId + 1))
        return downloadManager
    }

    override fun getScheduler(): Scheduler? {
        return try {
            // If constructing the PlatformScheduler throws, null is returned and the service runs
            // without a scheduler.
            PlatformScheduler(this,  /*jobId= */1)
        } catch (e: Exception) {
            null
        }
    }

    override fun getForegroundNotification(
        downloads: List<Download>,
        notMetRequirements: Int,
    ): Notification {
        val downloadNotificationHelper = DownloadUtil.getDownloadNotificationHelper(
            this)
        // Title, tap intent and ids come from the companion fields, not from the downloads list,
        // so the notification describes whichever item was last set. The !! throws if DownloadUtil
        // has no notification helper.
        return downloadNotificationHelper?.buildProgressNotification(
            this,
            R.drawable.ic_notification_icon,
            setNotificationIntent(videoId),
            title,
            downloads,
            notMetRequirements,
            videoId,
            episodeId
        )!!
    }

    /**
     * Queries the database on each read: the video title when episodeId is null or empty,
     * otherwise the episode title.
     */
    private val title: String?
        get() = if (TextUtils.isEmpty(episodeId)) OfflineDownloadDbHelper().getVideoTitle(
            videoId) else OfflineDownloadDbHelper().getEpisodeTitle(
            episodeId)

    /**
     * A notification helper which shows a notification when a download finishes (either
     * successfully or because of a failure).
     */
    class TerminalStateNotificationHelper(
        context: Context,
        offlineVideoDownloadService: OfflineVideoDownloadService,
        notificationHelper: CustomDownloadNotificationHelper?,
        firstNotificationId: Int,
    ) : DownloadManager.Listener {
        private val context: Context
        private val offlineVideoDownloadService: OfflineVideoDownloadService
        private val notificationHelper: CustomDownloadNotificationHelper?
        private var nextNotificationId: Int
        // Every event is attributed to the companion's current videoId and episodeId. The status
        // is written first, terminal states then get their own handling, and any notification
        // built along the way is posted last.
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?,
        ) {
            var notification: Notification? = null
            Logger().logInfo("DOWNLOADING_STATE::" + download.state)
            // QUEUED is never written out. REMOVING is handled in onVideoRemoved, where the status
            // depends on why the download was removed. A download still reported as downloading
            // once downloads are paused keeps the paused status (1) the pause wrote.
            if (download.state != Download.STATE_QUEUED && download.state != Download.STATE_REMOVING &&
                !(download.state == Download.STATE_DOWNLOADING && downloadManager.downloadsPaused)) {
                if (TextUtils.isEmpty(episodeId)) {
                    BroadCastHelper().updateDownloadingStatus(videoId, download.state)
                    OfflineDownloadDbHelper().updateDownloadingStatus(videoId,
                        download.state)
                } else {
                    BroadCastHelper().updateEpisodeDownloadingStatus(videoId, episodeId, download.state)
                    OfflineDownloadDbHelper().updateDownloadingStatus(
                        videoId, episodeId, download.state)
                }
            }
            when (download.state) {
                Download.STATE_COMPLETED -> {
                    val downloadingVideoDetails =
                        OfflineDownloadDbHelper().getVideoDetails(videoId)
                    // Type 1 videos report by their stored mediaId; any other type, or a missing
                    // row, reports by episodeId, with an empty string if it is null.
                    if (downloadingVideoDetails != null && downloadingVideoDetails.videoType == 1) {
                        Utils().sendDownloadProgressStatusForSubscription(
                            downloadingVideoDetails.mediaId, 2)
                    } else {
                        Utils().sendDownloadProgressStatusForSubscription(
                            episodeId ?: "", 2)
                    }
                    var title: String? = null
                    // Types 2 and 6 take the episode title and other types take the video name;
                    // with no row the title stays null.
                    if (downloadingVideoDetails != null && downloadingVideoDetails.videoType == 2 || downloadingVideoDetails != null &&
                        downloadingVideoDetails.videoType == 6
                    ) {
                        title = OfflineDownloadDbHelper().getEpisodeTitle(episodeId)
                    } else {
                        if (downloadingVideoDetails != null) title = downloadingVideoDetails.videoName
                    }
                    if (notificationHelper != null) {
                        notification = notificationHelper.buildDownloadCompletedNotification(
                            context, R.drawable.ic_notification_icon,
                            offlineVideoDownloadService.setNotificationIntent(videoId), title,
                            videoId)
                    }
                    // Must run after the notification is built, because it ends by clearing
                    // episodeId, which the title lookup above depends on.
                    onVideoDownloaded(download, downloadingVideoDetails)
                }
                // A failure reports a delete rather than a progress status, and the local row is
                // removed.
                Download.STATE_FAILED -> {
                    val videoDetails = OfflineDownloadDbHelper().getVideoDetails(videoId)
                    if (videoDetails != null && videoDetails.videoType == 1) {
                        Utils().sendDownloadDeleteForSubscription(videoDetails.mediaId)
                    } else {
                        Utils().sendDownloadDeleteForSubscription(episodeId ?: "")
                    }
                    var title: String? = null
                    if (videoDetails != null && videoDetails.videoType == 2 || videoDetails != null &&
                        videoDetails.videoType == 6
                    ) {
                        title = OfflineDownloadDbHelper().getEpisodeTitle(episodeId)
                    } else videoDetails?.let { title = it.videoName }
                    if (notificationHelper != null) {
                        notification = notificationHelper.buildDownloadFailedNotification(context,
                            R.drawable.ic_notification_icon, offlineVideoDownloadService.setNotificationIntent(videoId), title,
                            videoId)
                    }
                    // onDownloadFailed already clears episodeId through
                    // initiateDownloadNextQueueVideo, so the reset below repeats it.
                    onDownloadFailed()
                    episodeId = ""
                }
                // The status write above skips REMOVING, so all status updates for removals happen
                // in onVideoRemoved.
                Download.STATE_REMOVING -> {
                    Logger().logInfo("status::$isRemoveRequestWhileDownloading")
                    onVideoRemoved(download)
                }
            }
            // Only a built notification is posted, each under its own id
            if (notification != null) {
                // The post-increment gives each terminal notification a fresh id (2, then 3, and
                // so on), so earlier ones stay visible.
                NotificationUtil.setNotification(context, nextNotificationId++, notification)
            }
        }

        // For episode types 2 and 6 this sets the episode's progress to 100 and then writes the
        // parent video's status. Other types only get the completed state. Both paths then start
        // the next queued video.
        private fun onVideoDownloaded(download: Download, downloadingVideoDetails: OfflineDownloadDetails?) {
            if (downloadingVideoDetails != null && downloadingVideoDetails.videoType == 2 || downloadingVideoDetails != null &&
                downloadingVideoDetails.videoType == 6
            ) {
                OfflineDownloadDbHelper().updateDownloadingProgressEpisode(
                    videoId, episodeId, 100)
                val episodeDetailsList = OfflineDownloadDbHelper().getEpisodeDetailsList(videoId)
                // Example: when the list is empty, Download.STATE_COMPLETED (3) is written to the
                // parent; when it still has an entry or is null, 0 is written.
                if (episodeDetailsList != null && episodeDetailsList.isEmpty()) {
                    OfflineDownloadDbHelper().updateDownloadingStatus(videoId,
                        download.state)
                } else {
                    OfflineDownloadDbHelper().updateDownloadingStatus(videoId, 0)
                }
            } else {
                OfflineDownloadDbHelper().updateDownloadingStatus(videoId, download.state)
            }
            initiateDownloadNextQueueVideo()
        }

        // When isRemoveRequestWhileDownloading is set, the item keeps its rows and only its status
        // is reset to 0. Otherwise rows are deleted, a subscription delete is sent and the queue
        // may advance. The flag is not cleared here.
        private fun onVideoRemoved(download: Download) {
            if (isRemoveRequestWhileDownloading) {
                if (TextUtils.isEmpty(episodeId)) {
                    BroadCastHelper().updateDownloadingStatus(videoId,
                        0)
                    OfflineDownloadDbHelper().updateDownloadingStatus(videoId,
                        0)
                } else {
                    BroadCastHelper().updateEpisodeDownloadingStatus(videoId, episodeId,
                        0)
                    OfflineDownloadDbHelper().updateDownloadingStatus(videoId, episodeId,
                        0)
                }
            } else {
                if (TextUtils.isEmpty(episodeId)) {
                    val videoDetails = OfflineDownloadDbHelper().getVideoDetails(videoId)
                    // Falls back to an empty string when there is no row or no mediaId.
                    Utils().sendDownloadDeleteForSubscription(if (videoDetails != null && videoDetails.mediaId != null) videoDetails.mediaId!! else "")
                    OfflineDownloadDbHelper().deleteVideo(videoId)
                    BroadCastHelper().updateDownloadingStatus(videoId, download.state)
                    OfflineDownloadDbHelper().updateDownloadingStatus(videoId,
                        download.state)
                    initiateDownloadNextQueueVideo()
                } else {
                    Utils().sendDownloadDeleteForSubscription(if (episodeId != null) episodeId!! else "")
                    OfflineDownloadDbHelper().deleteEpisodeVideo(episodeId)
                    BroadCastHelper().updateEpisodeDownloadingStatus(videoId, episodeId, download.state)
                    // During a multi-item removal the queue is not advanced for each episode.
                    // initiateDownloadNextQueueVideo clears episodeId, so the lookup below uses
                    // only videoId.
                    if (!isMultiDownloadRemoveRequest) {
                        initiateDownloadNextQueueVideo()
                    }
                    val episodeVideoDetails =
                        OfflineDownloadDbHelper().getEpisodeVideoDetails(videoId)
                    // When the parent has no episode rows left (an empty, non-null list), the
                    // parent row is deleted as well and the multi-removal flag is cleared; a null
                    // result leaves both in place.
                    if (episodeVideoDetails != null && episodeVideoDetails.isEmpty()) {
                        OfflineDownloadDbHelper().deleteVideo(videoId)
                        BroadCastHelper().updateDownloadingStatus(videoId,
                            download.state)
                        isMultiDownloadRemoveRequest = false
                    }
                }
            }
        }

        // Deletes the failed video's row, or the episode's row when episodeId is set, then starts
        // the next queued video.
        private fun onDownloadFailed() {
            if (TextUtils.isEmpty(episodeId)) {
                OfflineDownloadDbHelper().deleteVideo(videoId)
            } else {
                OfflineDownloadDbHelper().deleteEpisodeVideo(episodeId)
            }
            initiateDownloadNextQueueVideo()
        }

        private fun initiateDownloadNextQueueVideo() {
            // The next item counts as a plain video, both here and in the title getter, until
            // setEpisodeId is called again.
            episodeId = ""
            val queueVideoList = OfflineDownloadDbHelper().queueVideoList
            // Only the first queued entry is started; a null or empty queue does nothing.
            if (queueVideoList != null && !queueVideoList.isEmpty()) {
                OfflineDownloadHelper().initiateDownload(
                    AppController.getInstance(), queueVideoList[0].videoId)
            }
        }

        init {
            // Keeps the application context, which outlives the service, for building and posting
            // notifications.
            this.context = context.applicationContext
            this.offlineVideoDownloadService = offlineVideoDownloadService
            this.notificationHelper = notificationHelper
            // getDownloadManager passes 2, one above the foreground notification id.
            nextNotificationId = firstNotificationId
        }
    }

    /**
     * Writes the shared companion field that the listener and the foreground notification read;
     * the change applies to every instance.
     */
    fun setVideoId(downloadingVideoId: String?) {
        videoId = downloadingVideoId
    }

    fun setEpisodeId(downloadingEpisodeId: String?) {
        episodeId = downloadingEpisodeId
    }

    /**
     * Builds the tap intent, which opens DashboardBaseView with OFFLINE_NOTIFICATION set to true
     * and the video id under VIDEO_ID.
     */
    fun setNotificationIntent(videoId: String?): PendingIntent? {
        var notificationPendingIntent: PendingIntent? = null
        Logger().logInfo("VIDEO_ID::$videoId")
        val notificationIntent = Intent(AppController.getInstance(), DashboardBaseView::class.java)
        val bundle = Bundle()
        bundle.putBoolean("OFFLINE_NOTIFICATION", true)
        bundle.putString("VIDEO_ID", videoId)
        notificationIntent.putExtras(bundle)
        // A random request code keeps each PendingIntent distinct, so a new one does not reuse the
        // extras of an earlier one. From Android 12 (S) a mutability flag is required, so
        // FLAG_IMMUTABLE is used there; older versions use FLAG_UPDATE_CURRENT.
        notificationPendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(
                AppController.getInstance(), Random.nextInt(),
                notificationIntent, PendingIntent.FLAG_IMMUTABLE) else PendingIntent.getActivity(
                AppController.getInstance(),
                Random.nextInt(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        return notificationPendingIntent
    }

    /**
     * Process-wide state shared by the service, every listener and the callers that set the
     * current item; nothing here synchronizes access to it.
     */
    companion object {
        var videoId: String? = ""
        var episodeId: String? = ""
        /**
         * When true, a REMOVING event resets the status to 0 instead of deleting the item; nothing
         * in this class resets the flag.
         */
        var isRemoveRequestWhileDownloading = false
        /**
         * Stops the queue from advancing for each removed episode; cleared once the parent's last
         * episode is gone.
         */
        var isMultiDownloadRemoveRequest = false
    }
}
