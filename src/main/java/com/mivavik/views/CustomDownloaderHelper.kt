package com.mivavik.views

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import java.io.IOException

/**
 * Prepares a media item for download and builds its DownloadRequest, on top of media3's
 * DownloadHelper with its default track selection. Callbacks arrive on the thread that called
 * prepare, which must have a Looper.
 */
@UnstableApi
class CustomDownloaderHelper private constructor(private val downloadHelper: DownloadHelper) {

    interface Callback {
        fun onPrepared(helper: CustomDownloaderHelper)
        fun onPrepareError(helper: CustomDownloaderHelper, e: IOException)
    }

    /**
     * Starts preparing. With releaseOnError a failed preparation releases the helper before the
     * callback hears of it.
     */
    fun prepare(callback: Callback, releaseOnError: Boolean) {
        downloadHelper.prepare(object : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
                callback.onPrepared(this@CustomDownloaderHelper)
            }

            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                if (releaseOnError) release()
                callback.onPrepareError(this@CustomDownloaderHelper, e)
            }
        })
    }

    fun release() {
        downloadHelper.release()
    }

    fun getDownloadRequest(data: ByteArray?): DownloadRequest {
        return downloadHelper.getDownloadRequest(data)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun forMediaItem(
            context: Context, mediaItem: MediaItem, renderersFactory: RenderersFactory?,
            dataSourceFactory: DataSource.Factory?
        ): CustomDownloaderHelper {
            return CustomDownloaderHelper(
                DownloadHelper.forMediaItem(context, mediaItem, renderersFactory, dataSourceFactory)
            )
        }
    }
}
