package com.mivavik.playerhelper

/**
 * What the audio player sheet asks of the mini player that opened it.
 */
interface AudioInterface {
    fun onAudioAddToFavouriteClicked()
    fun onAudioPlayPausedClicked()
    fun onAudioSeekTo()
    fun onAudioNextClicked()
    fun onAudioPreviousClicked()
}
