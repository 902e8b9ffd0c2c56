/*
 * Holds download objects that are created lazily and shared across the whole process, and every
 * accessor is synchronized on this object. The first getDownloadManager or getDownloadTracker call
 * builds the database provider, the per-user cache and the HTTP data source factory. It then
 * creates the DownloadManager from them and a DownloadTracker wired to that manager. Later calls
 * reuse these objects, while the cache accessor builds a new cache whenever the current user's
 * directory changes.
 */
package com.mivavik.shodetailpage.offlinedownload.manager

import android.content.Context

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.DownloadManager

import com.mivavik.app.Logger
import com.mivavik.database.DatabaseHelper
import com.mivavik.views.CustomDownloadNotificationHelper

import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors

/**
 * Utility methods for offline downloads.
 */
@UnstableApi
object DownloadUtil {

    /**
     * Notification channel Id
     */
    val DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel"

    /**
     * Download cache
     */
    private var downloadCache: Cache? = null
    /**
     * Created once by ensureDownloadManagerInitialized and never replaced.
     */
    private var downloadManager:DownloadManager? = null
    private var downloadTracker: DownloadTracker? = null
    private var httpDataSourceFactory: DataSource.Factory? = null
    private var databaseProvider: DatabaseProvider? = null
    private var downloadNotificationHelper: CustomDownloadNotificationHelper? = null
    /**
     * Directory of the last cache built; it is compared with the current user's directory to
     * decide whether the cache can be reused.
     */
    private var downloadDirectory: File? = null

    fun buildRenderersFactory(
        context: Context
    ): RenderersFactory {
        // Prefers extension renderers over platform renderers when both can handle a format.
        return DefaultRenderersFactory( /* context= */context.applicationContext)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
    }

    @Synchronized
    fun getHttpDataSourceFactory(): DataSource.Factory? {
        if (httpDataSourceFactory == null) {
            // The first call also installs a process-wide default CookieManager that accepts only
            // cookies from the server that set them. This affects every HttpURLConnection in the
            // app.
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            CookieHandler.setDefault(cookieManager)
            httpDataSourceFactory = DefaultHttpDataSource.Factory()
        }
        return httpDataSourceFactory
    }

    @Synchronized
    fun getDownloadNotificationHelper(context: Context?): CustomDownloadNotificationHelper? {
        if (downloadNotificationHelper == null) {
            // The context is used only on this first call and must be non-null here; later calls
            // ignore it.
            downloadNotificationHelper =
                CustomDownloadNotificationHelper(context!!, DOWNLOAD_NOTIFICATION_CHANNEL_ID)
        }
        return downloadNotificationHelper
    }

    @Synchronized
    fun getDownloadManager(context: Context): DownloadManager? {
        ensureDownloadManagerInitialized(context)
        return downloadManager
    }

    @Synchronized
    fun getDownloadTracker(context: Context): DownloadTracker? {
        ensureDownloadManagerInitialized(context)
        return downloadTracker
    }

    @Synchronized
    fun getDownloadCache(context: Context): Cache? {
        val filesDir: File? = context.filesDir
        // Downloads are stored per user
        val downloadDirectory =
            File(filesDir, "/mivavik/" + DatabaseHelper().userId)
        if (downloadCache != null && downloadDirectory == this.downloadDirectory) {
            return downloadCache
        }
        // mkdirs also creates any missing parent directories.
        if (!downloadDirectory.exists()) {
            downloadDirectory.mkdirs()
        }
        try{
            val evictor = NoOpCacheEvictor()
            val databaseProvider = getDatabaseProvider(context)
            // A new SimpleCache is built only when the user directory changes. The previous one
            // stays open: the download service keeps its download manager, and so that cache, for
            // the whole process. If construction throws, the previously stored cache is returned,
            // or null when none exists yet.
            downloadCache = SimpleCache(downloadDirectory, evictor, databaseProvider)
            this.downloadDirectory = downloadDirectory
        } catch (e : Exception){
            // The error is only logged, and both fields keep their previous values.
            Logger().logError(e)
        }
        return downloadCache
    }

    @Synchronized
    private fun ensureDownloadManagerInitialized(context: Context) {
        // The manager is built only once, and with it the cache chosen at that moment. The !!
        // calls throw if the cache or the factory is null then.
        if (downloadManager == null) {
            downloadManager = DownloadManager(
                context,
                getDatabaseProvider(context),
                getDownloadCache(context)!!,
                getHttpDataSourceFactory()!!,
                Executors.newFixedThreadPool(10))
            // The tracker is stored first and then initialized with the new manager; the lock
            // keeps other callers from seeing it half set up.
            downloadTracker = DownloadTracker()
            downloadTracker!!.downloadTracker(
                context, getHttpDataSourceFactory(), downloadManager
            )
        }
        // This runs on every call, so the parallel limit is set to 10 again even after the manager
        // exists.
        downloadManager?.maxParallelDownloads = 10
    }

    @Synchronized
    private fun getDatabaseProvider(context: Context): DatabaseProvider {
        // Created with the first caller's context and reused afterwards, so the manager and every
        // cache share one database.
        if (databaseProvider == null) {
            databaseProvider = StandaloneDatabaseProvider(context)
        }
        return databaseProvider!!
    }


}
