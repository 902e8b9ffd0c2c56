/*
 * Lazily builds one Media3 SimpleCache per VideoCache object, stored in a directory given by the
 * caller and limited by least-recently-used eviction.
 */
package com.mivavik.offlinedownload

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.ExoDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.mivavik.app.AppController
import java.io.File

@UnstableApi
class VideoCache {
    /**
     * Created on the first getInstance call and returned unchanged after that.
     */
    private var sDownloadCache: SimpleCache? = null
    fun getInstance(filePath: String): SimpleCache? {
        // A 90 MiB limit: 90 × 1024 × 1024 = 94,371,840 bytes.
        val leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(90L * 1024 * 1024)
        val databaseProvider = ExoDatabaseProvider(AppController.instance)
        // Later calls return the first cache, even when they pass a different filePath.
        if (sDownloadCache == null) {
            sDownloadCache = SimpleCache(
                File(filePath), leastRecentlyUsedCacheEvictor, databaseProvider
            )
        }
        return sDownloadCache
    }
}
