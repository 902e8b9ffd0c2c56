/*
 * Feeds a local encrypted file to a Media3 player as plaintext. open gets a decrypting cipher for
 * the file from AESEncryption, wraps the file stream in it and discards bytes up to the requested
 * position; read then pulls from that stream until close shuts it.
 */
package com.mivavik.playerhelper.encription

import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream

@UnstableApi
class EncryptedDataSource(private val key: String) : DataSource {

    private var inputStream: CipherInputStream? = null
    private lateinit var uri: Uri

    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        val file = File(uri.path!!)

        try {
            val cipher: Cipher = AESEncryption.decryptCipher(key, file)
            inputStream = CipherInputStream(FileInputStream(file), cipher)
            // The cipher stream cannot seek, so the first position bytes are decrypted and thrown
            // away; a file that ends sooner raises EOFException.
            skipFully(inputStream!!, dataSpec.position)
        } catch (e: Exception) {
            e.printStackTrace()
            throw if (e is IOException) e else IOException(e)
        }

        // With no set length (-1) the rest is measured on the file on disk: a 1000-byte file
        // opened at 200 reports 800.
        return if (dataSpec.length != -1L) dataSpec.length else file.length() - dataSpec.position
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        if (readLength == 0) return 0
        // Returns 0 when open has not set a stream.
        return inputStream?.read(buffer, offset, readLength) ?: 0
    }

    override fun getUri(): Uri? {
        return uri
    }

    override fun close() {
        inputStream?.close()
    }

    override fun addTransferListener(transferListener: TransferListener) {}

    private fun skipFully(stream: CipherInputStream, count: Long) {
        val scratch = ByteArray(8192)
        var remaining = count
        while (remaining > 0) {
            val n = stream.read(scratch, 0, minOf(remaining, scratch.size.toLong()).toInt())
            if (n == -1) throw EOFException()
            remaining -= n
        }
    }
}
