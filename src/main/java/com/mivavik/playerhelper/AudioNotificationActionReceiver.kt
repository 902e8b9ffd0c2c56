package com.mivavik.playerhelper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.media3.common.Player

import com.mivavik.playerhelper.players.AudioPlayerManager

/**
 * The audio notification's buttons, told apart by the "audio_action" extra: 1 play/pause,
 * 3 previous, 4 next, 5 close. Previous and next move the manager's position the way the mini
 * player's buttons do; the mini player follows it when the new track is ready.
 */
class AudioNotificationActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val selectedAudio = AudioPlayerManager.getSelectedAudioPosition()
        val lastAudio = (AudioPlayerManager.audioList?.size ?: 0) - 1
        when (intent.getStringExtra("audio_action")) {
            "1" -> AudioPlayerManager.playerPlayPauseRequest()
            "3" -> if (selectedAudio == 0) AudioPlayerManager.seekTo(0) else selectAudio(selectedAudio - 1)
            "4" -> if (selectedAudio < lastAudio) selectAudio(selectedAudio + 1)
                else if (AudioPlayerManager.repeatState == Player.REPEAT_MODE_ONE) selectAudio(0)
            "5" -> AudioPlayerManager.releasePlayer()
        }
    }

    private fun selectAudio(position: Int) {
        AudioPlayerManager.setSelectedAudioPosition(position)
        AudioPlayerManager.onPreviousNextSelected()
    }
}
