/*
 * Gives Media3 a DataSource factory that builds a fresh EncryptedDataSource with the same key
 * string on each createDataSource call.
 */
package com.mivavik.player.encription

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import com.mivavik.playerhelper.encription.EncryptedDataSource

@UnstableApi
class EncryptedDataSourceFactory(private val key: String) : DataSource.Factory {
    override fun createDataSource(): EncryptedDataSource {
        return EncryptedDataSource(key)
    }
}
