package com.zalderio.vplayer.helper

import androidx.media3.common.MediaItem

import com.zalderio.vplayer.Playlist

class PlayerHelper {
    /**
     * The media item of the playlist's video URL.
     */
    fun getPlayerMediaItems(playlistBuilder: Playlist.Builder): MediaItem {
        return MediaItem.Builder().setUri(playlistBuilder.videoUrl).build()
    }
}
