/*
 * Base class for IMA video ad player callbacks that logs each ad event and toggles the custom
 * player's controls around ad playback. Play, pause and resume hide the back button, titles, time
 * labels, settings, seek buttons, casting icon, captions row and progress bar. End, content
 * completion and error restore them. playerView must be assigned before any callback that toggles
 * controls, and videoPlayerType decides whether the settings control comes back on restore.
 */
package com.mivavik.player.repository

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.media3.ui.DefaultTimeBar

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.extentions.PlayerType
import com.mivavik.views.playercustomview.CustomPlayerView

abstract class AdExtension : VideoAdPlayer.VideoAdPlayerCallback {
    /**
     * Both toggling helpers read this field. If it is still unassigned, the read throws
     * UninitializedPropertyAccessException, which their catch blocks log instead of propagating.
     */
    lateinit var playerView: CustomPlayerView
    private val adPlayerTag = "AD_PLAYER::"
    /**
     * Only LIVE brings the settings control back when the controls are restored; null or any other
     * type leaves it hidden.
     */
    var videoPlayerType: PlayerType? = null

    override fun onLoaded(p0: AdMediaInfo) {
        Logger().logInfo(adPlayerTag + "ad_loaded")
    }

    override fun onPlay(p0: AdMediaInfo) {
        Logger().logInfo(adPlayerTag + "ad_play")
        hideControllerWhenAdLoaded()
    }

    override fun onPause(p0: AdMediaInfo) {
        Logger().logInfo(adPlayerTag + "ad_pause")
        // Pause and resume also hide the controls, so they stay hidden for the whole ad until end,
        // completion or error.
        hideControllerWhenAdLoaded()
    }

    override fun onResume(p0: AdMediaInfo) {
        Logger().logInfo(adPlayerTag + "ad_resume")
        hideControllerWhenAdLoaded()
    }

    override fun onEnded(p0: AdMediaInfo) {
        Logger().logInfo(adPlayerTag + "ad_ended")
        visibleController()
    }

    override fun onBuffering(p0: AdMediaInfo) {
        Logger().logInfo(adPlayerTag + "ad_bufferring")
    }

    override fun onContentComplete() {
        Logger().logInfo(adPlayerTag + "ad_completed")
        visibleController()
    }

    /**
     * Volume changes are neither logged nor acted on.
     */
    override fun onVolumeChanged(p0: AdMediaInfo, p1: Int) {}

    override fun onAdProgress(p0: AdMediaInfo, p1: VideoProgressUpdate) {
        Logger().logInfo(adPlayerTag+"ad_progress")
    }

    override fun onError(p0: AdMediaInfo) {
        Logger().logInfo(adPlayerTag + "ad_error")
        // An error restores the controls just like a normal end, so a failed ad does not leave the
        // player without them.
        visibleController()
    }

    /**
     * The views are set GONE one after another. If any lookup throws, the views after it keep
     * their previous visibility, and the exception is only logged.
     */
    private fun hideControllerWhenAdLoaded() {
        try {
            playerView.findViewById<ImageView>(R.id.back).visibility = View.GONE
            playerView.findViewById<TextView>(R.id.master_name).visibility = View.GONE
            playerView.findViewById<TextView>(R.id.name).visibility = View.GONE
            playerView.findViewById<TextView>(R.id.exo_position).visibility = View.GONE
            playerView.findViewById<TextView>(R.id.exo_duration).visibility = View.GONE
            playerView.findViewById<TextView>(R.id.exo_settings).visibility = View.GONE
            playerView.findViewById<ImageView>(R.id.iv_casting).visibility = View.GONE
            playerView.findViewById<ImageView>(R.id.exo_rew).visibility = View.GONE
            playerView.findViewById<ImageView>(R.id.exo_ffwd).visibility = View.GONE
            playerView.findViewById<LinearLayout>(R.id.cc_bottom).visibility = View.GONE
            playerView.findViewById<DefaultTimeBar>(R.id.exo_progress).visibility = View.GONE
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Mirrors the hiding helper, except for exo_settings, which becomes visible only for LIVE
     * players and is explicitly set GONE otherwise.
     */
    private fun visibleController() {
        try {
            playerView.findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
            playerView.findViewById<TextView>(R.id.master_name).visibility = View.VISIBLE
            playerView.findViewById<TextView>(R.id.name).visibility = View.VISIBLE
            playerView.findViewById<TextView>(R.id.exo_position).visibility = View.VISIBLE
            playerView.findViewById<TextView>(R.id.exo_duration).visibility = View.VISIBLE
            if (videoPlayerType == PlayerType.LIVE) {
                playerView.findViewById<TextView>(R.id.exo_settings).visibility = View.VISIBLE
            } else {
                playerView.findViewById<TextView>(R.id.exo_settings).visibility = View.GONE
            }
            playerView.findViewById<ImageView>(R.id.iv_casting).visibility = View.VISIBLE
            playerView.findViewById<ImageView>(R.id.exo_rew).visibility = View.VISIBLE
            playerView.findViewById<ImageView>(R.id.exo_ffwd).visibility = View.VISIBLE
            playerView.findViewById<LinearLayout>(R.id.cc_bottom).visibility = View.VISIBLE
            playerView.findViewById<DefaultTimeBar>(R.id.exo_progress).visibility = View.VISIBLE
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

}
