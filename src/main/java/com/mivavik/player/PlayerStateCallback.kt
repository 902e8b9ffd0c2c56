/*
 * Reports playback start, finish, buffering and retrieved duration, each call passing the Player.
 */
package com.mivavik.player

import androidx.media3.common.Player

interface PlayerStateCallback {
    fun onStartedPlaying(exoPlayer: Player)
    fun onFinishedPlaying(exoPlayer: Player)
    fun onVideoDurationRetrieved(duration: Long, exoPlayer: Player)
    fun onVideoBuffering(exoPlayer: Player)
}
