package com.zalderio.vplayer

/**
 * What VPlayer.initializePlayerPlaylist plays: the video URL and where to start, in whole seconds
 * (null starts at 0).
 */
class Playlist {
    class Builder {
        var videoUrl: String? = null
            private set
        var watchedDuration: String? = null
            private set

        fun setVideoUrl(videoUrl: String?) = apply { this.videoUrl = videoUrl }

        fun setWatchedDuration(watchedDuration: String?) = apply { this.watchedDuration = watchedDuration }
    }
}
