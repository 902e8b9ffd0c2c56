package com.zalderio.vplayer.helper

/**
 * A video row: its height (100000 for Auto), the index onVideoTrackSelected takes (0 for Auto,
 * track index + 1 otherwise) and whether the device can play it.
 */
data class VideoTrack(val resolution: Int, val selectedPosition: Int, val isSupported: Boolean)
