package com.mivavik.playerhelper.players

/**
 * AudioPlayerCallBack
 *
 * this is a helper class to provide internal callbacks to check where
 * player is actually fail to initilaise or prepare
 */
interface AudioPlayerCallBack {
    /**
     *
     * current callback is to identity ,player has been prepared for
     * it's execution
     */
    fun onAudioPlayerInitialized(){}

    /**
     *
     * current callback is to identity ,problems in player initilaise
     *
     * @param errorMessage, which is useful to get meassage on why it is
     * failed to initilaise player
     */
    fun onAudioPlayerInitializationError(errorMessage: String){}
    fun onAudioInitializeError(string: String) {}

    /**
     * Like those above, these callbacks have empty default bodies, so an implementer overrides
     * only the events it needs.
     */
    fun onPlayerReady() {}
    fun onPlayBackChanged(playing: Boolean) {}
    fun onPlayerReleased() {}
    fun onAudioPlaylistError(errorMessage: String){}
    fun onPlayerEnded() {}
}
