/*
 * Callback contract for drama playback and screen events. Every method has a default body, so an
 * implementer overrides only the events it handles.
 */
package com.mivavik.reeliesdrama

import com.zalderio.vplayer.VPlayer

interface DramaInterfaces {
    fun onPlayerPlayingState(playingState: Boolean) {}
    /**
     * Returns null by default, meaning no position hint is known for the given pid.
     */
    fun getEpisodePositionHint(pid: String): Pair<Int, Int>? = null
    fun onShareClick(videoId:String,shoType: Int, slug:String) {}
    fun onEpisodeListClick() {}
    fun onPromoCompleted() {}
    fun onSubscriptionPurchased() {}

    fun onWatchLaterClick(watchLater: Int) {}
    fun onSubtitlesAudioClick(vPlayer: VPlayer?) {}
    fun onSettingsPresetClick(vPlayer: VPlayer?) {}
}
