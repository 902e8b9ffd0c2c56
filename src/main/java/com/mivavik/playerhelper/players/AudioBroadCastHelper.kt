/*
 * Announces player state changes to listeners inside the app through LocalBroadcastManager. Each
 * method puts one event into an Intent with its own fixed action string and extra key and sends it
 * at once, so a receiver must register for that exact action and read that exact key to get the
 * value.
 */
package com.mivavik.playerhelper.players

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class AudioBroadCastHelper {
    fun onAudioPrepared(prepareState: Boolean, context: Context) {
        val stateIntent = Intent("prepare_state_title")
        stateIntent.putExtra("prepare_state", prepareState)
        LocalBroadcastManager.getInstance(context).sendBroadcast(stateIntent)
    }

    fun onAudioPlayPauseUpdated(playingState: Boolean, context: Context) {
        val stateIntent = Intent("playing_state_title")
        stateIntent.putExtra("playing_state", playingState)
        LocalBroadcastManager.getInstance(context).sendBroadcast(stateIntent)
    }

    /**
     * Shuffle and repeat modes go out as Int extras, unlike the Boolean prepare and playing flags.
     */
    fun onAudioShuffled(shuffleState: Int, context: Context) {
        val stateIntent = Intent("shuffle_state_tile")
        stateIntent.putExtra("shuffle_state", shuffleState)
        LocalBroadcastManager.getInstance(context).sendBroadcast(stateIntent)
    }

    fun onAudioRepeat(repeatState: Int, context: Context) {
        val stateIntent = Intent("repeat_state_tile")
        stateIntent.putExtra("repeat_state", repeatState)
        LocalBroadcastManager.getInstance(context).sendBroadcast(stateIntent)
    }

    /**
     * With no ID given the extra is an empty string.
     */
    fun onAudioReady(context: Context, audioID: String? = "") {
        val stateIntent = Intent("audio_ready_title")
        stateIntent.putExtra("audio_ready_id", audioID)
        LocalBroadcastManager.getInstance(context).sendBroadcast(stateIntent)
    }

    /**
     * Sends the playing flag and the audio ID together in one Intent.
     */
    fun onListPlayPauseUpdated(context: Context, playingState: Boolean, audioID: String? = "") {
        val stateIntent = Intent("list_play_pause_title")
        stateIntent.putExtra("list_play_pause", playingState)
        stateIntent.putExtra("list_play_pause_id", audioID)
        LocalBroadcastManager.getInstance(context).sendBroadcast(stateIntent)
    }
}
