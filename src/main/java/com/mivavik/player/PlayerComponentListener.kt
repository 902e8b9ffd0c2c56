package com.mivavik.player

import android.view.View
import android.widget.ProgressBar

import androidx.media3.common.Player

/**
 * Shows the player's progress bar while it buffers and hides it in every other state.
 */
class PlayerComponentListener(private val progressBar: ProgressBar) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        progressBar.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
    }
}
