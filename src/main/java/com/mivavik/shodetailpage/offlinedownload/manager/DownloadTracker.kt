/*
 * Keeps an in-memory map from media URI to Download, mirrors it from the media3 DownloadManager,
 * and turns user actions into requests to OfflineVideoDownloadService. downloadTracker must run
 * first: it stores the context and data source factory, loads existing downloads from the
 * manager's index, and registers a DownloadManagerListener that shares the same map and listener
 * set. toggleDownload starts preparation through StartDownloadDialogHelper, which sends an add
 * request once preparation finishes, while remove, pause and resume go straight to the service.
 * When preparation fails or downloads are paused, the current video's database rows and broadcasts
 * are updated and the first queued video is started.
 */
package com.mivavik.shodetailpage.offlinedownload.manager

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadIndex
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService

import com.google.common.base.Preconditions
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.views.CustomDownloaderHelper

import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tracks media that has been downloaded.
 */
@UnstableApi
class DownloadTracker {

    /**
     * Get downloaded video List on downloads changed
     *
     */
    fun interface DownloadListener {
        /**
         * Called with no arguments after every change or removal the manager reports, so an
         * implementation must re-read the state it needs.
         */
        fun onDownloadsChanged()
    }

    /**
     * Application context set by downloadTracker; the methods that use it with !! throw until that
     * call has run.
     */
    private var context: Context? = null
    private var dataSourceFactory: DataSource.Factory? = null
    /**
     * Shared with DownloadManagerListener; the copy-on-write set allows iteration while listeners
     * are added or removed on other threads.
     */
    private var listeners: CopyOnWriteArraySet<DownloadListener>? = null
    /**
     * Keyed by request URI and written by both loadDownloads and the listener, so a later entry
     * for the same URI replaces the earlier one.
     */
    private var downloads: HashMap<Uri, Download>? = null
    private var downloadIndex: DownloadIndex? = null
    /**
     * Holds the pending preparation; toggleDownload releases it before creating the next one.
     */
    private var startDownloadDialogHelper: StartDownloadDialogHelper? = null

    /**
     * Media Download info
     *
     */
    private var videoId: String? = null
    /**
     * A null or empty value marks the current item as a plain video, which is how removeDownload
     * chooses its cleanup path.
     */
    private var episodeId: String? = null

    /**
     * Download listener instance
     *
     */
    private var downloadManagerListener: DownloadManagerListener? = null

    private val tagMessage = "DownloadTracker"

    /**
     * Acts as the initializer: DownloadUtil calls it right after the no-argument constructor. It
     * needs a non-null manager, because loadDownloads dereferences downloadIndex with !!.
     */
    fun downloadTracker(
        context: Context,
        dataSourceFactory: DataSource.Factory?,
        downloadManager: DownloadManager?
    ) {
        this.context = context.applicationContext
        this.dataSourceFactory = dataSourceFactory
        listeners = CopyOnWriteArraySet()
        downloads = HashMap()
        downloadIndex = downloadManager?.downloadIndex
        // The listener gets the same map and set objects, so its updates are what removeDownload
        // and every DownloadListener see.
        downloadManagerListener = DownloadManagerListener(downloads, listeners)
        downloadManager?.addListener(downloadManagerListener!!)
        loadDownloads()
    }

    /**
     * Add current video intent to get video details when downloading in background
     *
     * @param videoId String
     */
    fun addVideoId(
        videoId: String
    ) {
        this.videoId = videoId
        // Also copied into the listener, which uses it for pause broadcasts and database updates
        // while downloads run in the background.
        downloadManagerListener?.videoId = videoId
    }

    /**
     * Add series download object
     *
     * @param episodeId String?
     */
    fun addSeriesId(
        episodeId: String?
    ) {
        this.episodeId = episodeId
        // toString turns a null id into the text null for the listener, while this class keeps the
        // null itself.
        downloadManagerListener?.episodeId = episodeId.toString()
    }

    /**
     * Captures the ids set by addVideoId and addSeriesId at this moment, so those calls must come
     * first.
     */
    fun toggleDownload(
        mediaItem: MediaItem,
        renderersFactory: RenderersFactory?
    ) {
        if (startDownloadDialogHelper != null) {
            startDownloadDialogHelper!!.release()
        }
        val downloadHelper: CustomDownloaderHelper =
            CustomDownloaderHelper.forMediaItem(
                context!!,
                mediaItem,
                renderersFactory,
                dataSourceFactory
            )
        // The helper starts preparation in its init block, so this assignment both stores the
        // helper and launches preparation.
        startDownloadDialogHelper = StartDownloadDialogHelper(
            downloadHelper, mediaItem, videoId, episodeId
        )
    }

    fun removeDownload(
        mediaItem: MediaItem
    ) {
        // Reloads from the index first, so the lookup also finds downloads persisted since the
        // last load.
        loadDownloads()
        val videoDownloadService =
            OfflineVideoDownloadService()
        videoDownloadService.setVideoId(videoId)
        videoDownloadService.setEpisodeId(episodeId)
        // checkNotNull throws if the item has no local configuration, and a URI missing from the
        // map gives null.
        val download = downloads!![Preconditions.checkNotNull(mediaItem.localConfiguration).uri]
        // A queued, running or completed download is removed through the service, whose removal
        // callback then drops it from the map. A failed or unknown download skips the service.
        if (download != null && download.state != Download.STATE_FAILED) {
            DownloadService.sendRemoveDownload(
                context!!,
                OfflineVideoDownloadService::class.java,
                download.request.id,  /* foreground= */
                false
            )
        } else {
            // Nothing left to remove from the download manager; clear the stored entry instead
            if (TextUtils.isEmpty(episodeId)) {
                OfflineDownloadDbHelper().deleteVideo(videoId)
                BroadCastHelper().updateDownloadingStatus(videoId, 5)
            } else {
                OfflineDownloadDbHelper().deleteEpisodeVideo(episodeId)
                BroadCastHelper().updateEpisodeDownloadingStatus(
                    videoId,
                    episodeId,
                    5
                )
            }

        }
    }

    fun pauseDownload() {
        val videoDownloadService =
            OfflineVideoDownloadService()
        // Pauses every download in the manager, not one item; false means the service is not
        // started in the foreground.
        DownloadService.sendPauseDownloads(
            context!!,
            OfflineVideoDownloadService::class.java,
            false
        )
    }

    fun resumeDownload() {
        val videoDownloadService =
            OfflineVideoDownloadService()
        videoDownloadService.setVideoId(videoId)
        videoDownloadService.setEpisodeId(episodeId)
        // Resumes all paused downloads in the manager, again without a foreground start.
        DownloadService.sendResumeDownloads(
            context!!,
            OfflineVideoDownloadService::class.java,
            false
        )
    }

    private fun loadDownloads() {
        try {
            // use closes the cursor even if reading fails. An IOException is logged and leaves in
            // the map whatever entries were read before it.
            downloadIndex!!.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download = loadedDownloads.download
                    downloads!![download.request.uri] = download
                }
            }
        } catch (e: IOException) {
            Log.w(tagMessage, "Failed to query downloads", e)
        }
    }

    /**
     * Prepares the media item and starts its download.
     *
     */
    class StartDownloadDialogHelper(
        private val downloadHelper: CustomDownloaderHelper,
        private val mediaItem: MediaItem,
        private val videoId: String?,
        private val episodeId: String?
    ) : CustomDownloaderHelper.Callback {
        /**
         * Forwards release to the wrapped helper; toggleDownload calls this on the previous
         * instance before replacing it.
         */
        fun release() {
            downloadHelper.release()
        }

        init {
            // Preparation begins as soon as the object is built, and this object receives
            // onPrepared or onPrepareError.
            downloadHelper.prepare(this, true)
        }

        // CustomDownloaderHelper.Callback implementation.
        override fun onPrepared(helper: CustomDownloaderHelper) {
            onDownloadPrepared()
        }

        /**
         * Deletes both the video row and the episode row and sends both failure broadcasts,
         * whichever kind of item failed. It then starts the next queued video before showing the
         * toast.
         */
        override fun onPrepareError(helper: CustomDownloaderHelper, e: IOException) {
            OfflineDownloadDbHelper().deleteVideo(videoId)
            OfflineDownloadDbHelper().deleteEpisodeVideo(episodeId)
            BroadCastHelper().updateDownloadingStatus(videoId, 4)
            BroadCastHelper().updateEpisodeDownloadingStatus(videoId,episodeId, 4)
            initiateDownloadNextQueueVideo()
            Toast.makeText(
                AppController.instance,
                AppController.instance.getString(R.string.exo_download_failed),
                Toast.LENGTH_SHORT
            ).show()
            Logger().logInfo("ERROR")
        }

        // Internal methods.
        private fun onDownloadPrepared() {
            Log.d("TAG", "No periods found. Downloading entire stream.")
            startDownload()
            // The helper is released only after startDownload has built and sent the request from
            // it.
            downloadHelper.release()
        }

        private fun startDownload() {
            val videoDownloadService =
                OfflineVideoDownloadService()
            videoDownloadService.setVideoId(videoId)
            videoDownloadService.setEpisodeId(episodeId)
            // Sends the request to the service using the application instance as context, with
            // foreground set to false.
            DownloadService.sendAddDownload(
                AppController.instance,
                OfflineVideoDownloadService::class.java,
                buildDownloadRequest(),
                false
            )
        }

        private fun buildDownloadRequest(): DownloadRequest {
            // The title is stored as the request's data in UTF-8. A null title becomes the text
            // null through toString before the check.
            return downloadHelper
                .getDownloadRequest(
                    Util.getUtf8Bytes(
                        Preconditions.checkNotNull(mediaItem.mediaMetadata.title.toString())
                    )
                )
        }

        /**
         * Download the next video in the queue
         *
         */
        private fun initiateDownloadNextQueueVideo() {
            val mDownloadDetails: List<OfflineDownloadDetails>? =
                OfflineDownloadDbHelper().queueVideoList
            // Only the first queued entry is started, and a null or empty queue does nothing.
            if (mDownloadDetails != null && !mDownloadDetails.isEmpty()) {
                OfflineDownloadHelper().initiateDownload(
                    AppController.instance,
                    mDownloadDetails[0].videoId
                )
            }
        }

    }

    /**
     * Download manager listener
     *
     */
    class DownloadManagerListener(
        private val downloads: HashMap<Uri, Download>?,
        private val listeners: CopyOnWriteArraySet<DownloadListener>?
    ) : DownloadManager.Listener {


        /**
         * Video download id for getting the details while background service running
         *
         */
        var videoId: String = ""

        /**
         * Episode id of a web series video
         *
         */
        var episodeId: String = ""

        /**
         * Stores the latest state for the URI, replacing the older entry, then notifies every
         * registered listener.
         */
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            downloads?.put(download.request.uri, download)
            listeners?.forEach { listener ->
                listener.onDownloadsChanged()
            }
        }

        // Downloads paused state change
        override fun onDownloadsPausedChanged(
            downloadManager: DownloadManager,
            downloadsPaused: Boolean
        ) {
            // Only the switch to paused is handled, and resuming is ignored here. Both the video
            // and episode status broadcasts and database updates are sent with the ids last set by
            // the tracker, and then the next queued video is started.
            if (downloadsPaused) {
                BroadCastHelper().updateDownloadingStatus(videoId, 1)
                BroadCastHelper().updateEpisodeDownloadingStatus(videoId,episodeId, 1)
                OfflineDownloadDbHelper().updateDownloadingStatus(videoId, 1)
                OfflineDownloadDbHelper().updateDownloadingStatus(videoId,episodeId, 1)
                Logger().logInfo("PAUSED::::")
                initiateDownloadNextQueueVideo()
            }
        }

        // Remove media listener
        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            // Drops the URI from the shared map, so a later removeDownload takes the database
            // cleanup path unless the index still returns the URI.
            downloads?.remove(download.request.uri)
            listeners?.forEach { listener ->
                listener.onDownloadsChanged()
            }
        }

        /**
         * Download the next video in the queue
         *
         */
        private fun initiateDownloadNextQueueVideo() {
            val mDownloadDetails: List<OfflineDownloadDetails>? =
                OfflineDownloadDbHelper().queueVideoList
            // Same queue rule as in StartDownloadDialogHelper: only the first entry is started,
            // and nothing happens when the list is null or empty.
            if (mDownloadDetails != null && !mDownloadDetails.isEmpty()) {
                OfflineDownloadHelper().initiateDownload(
                    AppController.instance,
                    mDownloadDetails[0].videoId
                )
            }
        }
    }

}
