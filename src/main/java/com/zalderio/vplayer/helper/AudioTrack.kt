package com.zalderio.vplayer.helper

/**
 * An audio or subtitle row: its display name and its language code.
 */
data class AudioTrack(val audioTrackName: String, val audioTrackLanguage: String)
