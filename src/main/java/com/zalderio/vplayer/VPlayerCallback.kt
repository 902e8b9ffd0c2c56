package com.zalderio.vplayer

/**
 * Player, overlay and ad events of a VPlayer. Every member has an empty default body, so
 * implementers override only the events they need.
 */
interface VPlayerCallback {
    fun onPlayerInitialized() {}
    fun onVPlayerInitializationError(error: String?) {}
    fun onPlayerReady() {}
    fun onPlayerBuffering(isLoading: Boolean) {}
    fun onPlayerPlaying(isPlaying: Boolean) {}
    fun onPlayerEnded() {}
    fun onPlayerError(error: String?) {}
    fun onVideoSizeChanged(width: Int, height: Int) {}
    fun onOverLayViewVisible(isVisible: Boolean) {}
    fun onPlayerVolumeStateUpdated(isMuted: Boolean) {}
    fun onAdBuffering() {}
    fun onAdPaused() {}
    fun onAdResume() {}
    fun onAdLoaded() {}
    fun onAdRequestPauseVideo() {}
    fun onAdStarted() {}
    fun onAdSkipButtonEnabled() {}
    fun onAdInProgress() {}
    fun onAdSkipped() {}
    fun onAdCompleted() {}
    fun onAdRequestResumeVideo() {}
    fun onAllAdsCompleted() {}
    fun onAdTapped() {}
    fun onAdError(error: String?) {}
}
