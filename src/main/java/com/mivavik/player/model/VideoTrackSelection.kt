package com.mivavik.player.model

/**
 * One row of a track sheet: qualityOrder sorts the video rows (height, "Auto" above all),
 * qualityName is the label, position the row's selection index, defaultAudioLang the track's
 * language.
 */
data class VideoTrackSelection(
    val qualityOrder: Int,
    val qualityName: String,
    val position: Int,
    val defaultAudioLang: String?
)
