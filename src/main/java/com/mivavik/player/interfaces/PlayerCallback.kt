/*
 * Receives data-load and playback events from the player: the load result, the load failure in
 * three forms, player states, and control taps. Only onGudShoInitialized, onGudShoPlayerEnded and
 * onGudshoPromoDuration are abstract, so every implementer must supply those three, and the rest
 * default to doing nothing.
 */
package com.mivavik.player.interfaces

import androidx.media3.common.PlaybackException
import com.mivavik.app.Resource
import com.mivavik.player.model.Data

interface PlayerCallback {
    fun onGudShoInitialized(apiResponse: Data?)
    fun onGudShoInitializationErrorCode(errorCode: Int?) {}
    fun onGudShoInitializationErrorStatus(message: Resource.ErrorStatus?) {}
    fun onGudShoInitializationError(message: String?) {}
    fun onGudShoPlayerInitialized() {}
    fun onGudShoPlayerInitializationError(message: String?) {}
    fun onGudShoPlayerReady() {}
    fun onGudShoPlayerBuffering() {}
    fun onGudShoPlayerEnded()
    fun onGudShoPlayerError(message: PlaybackException?) {}
    fun onGudShoPlayerPlaying() {}
    fun onGudShoPlayerPaused() {}
    /**
     * Passes the total and current position together, so the implementer can work out the
     * remaining promo time.
     */
    fun onGudshoPromoDuration(totalDuration: Long, currentDuration: Long)
    fun onOfflinePlayerInitialized() {}
    fun onPlayerBackPressed() {}
    fun onPlayerSeason() {}
    fun onPlayerExoVolumne() {}
    fun onPlayerExoLock() {}
    fun onPlayerShowPromo() {}
    fun onPlayerFeeler(){}
    fun onPlayerCustomeNext(){}
    fun nextEpisodeHint(){}
}
