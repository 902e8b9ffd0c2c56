/*
 * Plays a downloaded video full screen. onCreate finds the download record by the slug from the
 * intent, decrypts its stored URL and passes it to an ExoPlayer built by the base class, then
 * wires the custom controller buttons. Player state callbacks switch the progress bar and speed
 * button, and look up audio and subtitle options once playback is ready. Back navigation, reaching
 * the end and destruction all go through releasePlayer, which frees the player and finishes the
 * activity. Most handlers dereference seriesPlayer with !!, so they depend on initializePlayer
 * having succeeded.
 */
package com.mivavik.player.players

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView

import com.solvofen.R
import com.solvofen.databinding.ActivityPlayerBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.player.CustomOnScaleGestureListener
import com.mivavik.player.PlayerComponentListener
import com.mivavik.player.SpeedControlDialog
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.views.ProgressDialogDarkBackground

/**
 * The activity is its own Player.Listener, added in initializePlayer, and its own
 * ControllerVisibilityListener, set in onCreate. Its touch handler tints a view's background while
 * the view is pressed.
 */
@UnstableApi
class OfflineShoPlayer : BasePlayerClass(), Player.Listener,
    View.OnTouchListener, PlayerView.ControllerVisibilityListener {
    /**
     * Stays null until setOfflineSimpleExoPlayer returns, and stays null if initializePlayer
     * fails.
     */
    private var seriesPlayer: ExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null

    /**
     * Built in onCreate around the progress bar. It is only referenced again in releasePlayer,
     * where it is removed from the player.
     */
    private var componentListener: Player.Listener? = null
    /**
     * Filled from the "SLUG" extra. Calling toString on a missing extra gives the text "null", and
     * that text is then used for the database lookup.
     */
    private var slug = ""

    lateinit var activityPlayerBinding: ActivityPlayerBinding
    private lateinit var speedControlBottomSheet: SpeedControlDialog
    lateinit var progressLoading: ProgressDialogDarkBackground

    var btPlayPause: ImageButton? = null
    var shoSpeedControlButton: TextView? = null
    var shoSubtitleAudioButton: TextView? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a strict comparison with false, so FLAG_SECURE is set only for false. A true or
        // null status leaves screenshots and recording allowed.
        if (AppController.screenRecordSupportStatus == false) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        Utils.hideSystemUI(this)
        // The binding has to exist before any of the findViewById calls on playerView below.
        activityPlayerBinding = DataBindingUtil.setContentView(this, R.layout.activity_player)
        slug = intent.getStringExtra("SLUG").toString()

        // Can be null. In that case the title below becomes empty and initializePlayer gets null
        // values for both the key and the encrypted URL.
        val offlineDownloadDetails = OfflineDownloadDbHelper().getVideoDetailsSlug(slug)

        setPlayerView(activityPlayerBinding.playerView)
        activityPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).text =
            offlineDownloadDetails?.videoName
        // The shared player layout also contains payment, cast and settings parts, and this
        // offline screen hides them.
        activityPlayerBinding.playerView.findViewById<RelativeLayout>(R.id.payment_section).setVisibility(View.GONE)
        activityPlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.constraintLayout2).setVisibility(View.GONE)

        // Stays visible until STATE_READY hides it, or until a failure in initializePlayer does.
        activityPlayerBinding.playerProgressBar.setVisibility(View.VISIBLE)
        btPlayPause =
            activityPlayerBinding.playerView.findViewById(R.id.exo_play_pause)
        componentListener = PlayerComponentListener(activityPlayerBinding.playerProgressBar)
        scaleGestureDetector = ScaleGestureDetector(
            this,
            CustomOnScaleGestureListener(activityPlayerBinding.playerView)
        )
        shoSpeedControlButton =
            activityPlayerBinding.playerView.findViewById(R.id.exo_speed_control)
        // If this fails it calls finish(), but onCreate still goes on to wire the listeners below.
        initializePlayer(offlineDownloadDetails)


        btPlayPause?.setOnClickListener {
            Utils().dispatchPlayPause(
                seriesPlayer!!,
                false,
                btPlayPause!!
            )
        }

        activityPlayerBinding.playerView.findViewById<TextView>(R.id.exo_settings).setVisibility(View.GONE)
        shoSubtitleAudioButton = activityPlayerBinding.playerView.findViewById(R.id.exo_subtitle_audio)
        shoSubtitleAudioButton?.setOnClickListener {
            Utils().showSelectionDialog(
                this,
                seriesPlayer!!,
                false
            )
        }


        shoSpeedControlButton?.setOnClickListener { openSpeedControlBottomSheet() }

        activityPlayerBinding.playerView.setControllerVisibilityListener(this)

        activityPlayerBinding.playerView.findViewById<RelativeLayout>(R.id.cast_section).setVisibility(View.GONE)

        activityPlayerBinding.playerView.findViewById<TextView>(R.id.exo_lock)
            .setOnClickListener(this::onLockClicked)


        activityPlayerBinding.playerView.findViewById<ImageButton>(R.id.back)
            .setOnClickListener { onBackPressed() }

        // Each animation is loaded once here and restarted on every tap of its button.
        val rwd_anim: Animation = AnimationUtils.loadAnimation(this, R.anim.rwd_translate)
        val fwd_anim: Animation = AnimationUtils.loadAnimation(this, R.anim.fwd_translate)
        activityPlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.exo_fast_forward)
            .setOnClickListener {
                // Seeking only happens while the arrow image is visible, so a tap on the area does
                // nothing when the image is hidden.
                if (activityPlayerBinding.playerView.findViewById<ImageView>(R.id.frwd_image).visibility == View.VISIBLE) {
                    activityPlayerBinding.playerView.onSeekClick(true)
                    activityPlayerBinding.playerView.findViewById<ImageView>(R.id.frwd_image)
                        .startAnimation(
                            fwd_anim
                        )
                }
            }

        activityPlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.exo_rewind)
            .setOnClickListener {
                if (activityPlayerBinding.playerView.findViewById<ImageView>(R.id.rew_image).visibility == View.VISIBLE) {
                    activityPlayerBinding.playerView.onSeekClick(false)
                    activityPlayerBinding.playerView.findViewById<ImageView>(R.id.rew_image)
                        .startAnimation(
                            rwd_anim
                        )
                }
            }

        // Picture-in-picture is set up only when a player exists, which means it is skipped after
        // a failed initialization.
        if (seriesPlayer != null) {
            enterPiPMode(this, seriesPlayer!!, activityPlayerBinding.playerView)
        }
    }

    /**
     * The dialog is created the first time the button is tapped and is tied to the player at that
     * moment. The isVisible check stops a second tap from showing it again while it is already
     * open.
     */
    private fun openSpeedControlBottomSheet() {
        if (!::speedControlBottomSheet.isInitialized)
            speedControlBottomSheet = SpeedControlDialog.newInstance(seriesPlayer!!)
        if (::speedControlBottomSheet.isInitialized && !speedControlBottomSheet.isVisible) {
            supportFragmentManager?.let {
                speedControlBottomSheet.show(it, "add_to_bottom")
            }
        }
    }

    /**
     * The decryption key text combines the record's video slug with the current user id, so the
     * key differs for each video and each user.
     */
    private fun initializePlayer(offlineDownloadDetails: OfflineDownloadDetails?) {
        val mediaDetails = AESEncryption.decrypt(
            "gudsho_" + offlineDownloadDetails?.videoSlug + "_gskey_" + DatabaseHelper().userId,
            offlineDownloadDetails?.encriptedUrl
        )
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(this, trackSelectionFactory)

        // Any failure while building the player is logged and the screen is closed; seriesPlayer
        // then stays null and the picture-in-picture setup at the end of onCreate is skipped.
        try {
            Logger().logInfo("DOWNLOAD_PATH:::::" + mediaDetails)
            val trackSelectionFactory = AdaptiveTrackSelection.Factory()
            trackSelector = DefaultTrackSelector(this, trackSelectionFactory)
            // Starts at normal speed, 1f. The speed dialog can change it later.
            seriesPlayer = setOfflineSimpleExoPlayer(
                playlist = mediaDetails,
                trackSelector = trackSelector!!,
                playerView = activityPlayerBinding.playerView,
                playBackSpeed = 1f
            )
            seriesPlayer?.addListener(this)
            activityPlayerBinding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
            seriesPlayer!!.playWhenReady = true

            // A double tap seeks by 10000 ms, which is 10 seconds. The 800 ms delay below is the
            // window in which a second tap counts as a double tap.
            activityPlayerBinding.doubleTapOverlay.setPlayer(activityPlayerBinding.playerView)
                .setForwardRewindIncrementMs(10000)
            activityPlayerBinding.playerView
                .activateDoubleTap(true)
                .setDoubleTapListener(activityPlayerBinding.doubleTapOverlay)
                .setDoubleTapDelay(800)
        } catch (e: Exception) {
            Logger().logError(e)
            activityPlayerBinding.playerProgressBar.setVisibility(View.GONE)
            finish()
        }
    }

    /**
     * Releases the player before the activity's own teardown runs.
     */
    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun onPIPStatusCreate() {
        super.onPIPStatusCreate()
        try {
            // When the picture-in-picture status callback arrives while already in that mode, the
            // whole task is removed instead of staying in a floating window.
            if (isInPictureInPictureMode()) {
                finishAndRemoveTask()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Every event goes to the scale detector, whose listener acts on playerView. Returning true
     * consumes every event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        scaleGestureDetector?.onTouchEvent(event)
        return true
    }

    /**
     * Only acts when the lock view is not selected. The selected state itself is left unchanged
     * here.
     */
    private fun onLockClicked(view: View) {
        if (!view.isSelected) {
            activityPlayerBinding.playerView.hideController()
            activityPlayerBinding.playerView.lockController()
        }
    }

    /**
     * This is the older two-argument listener callback. STATE_IDLE is ignored, and STATE_ENDED
     * goes through onBackPressed, then releasePlayer, then finish.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                activityPlayerBinding.playerProgressBar.setVisibility(View.GONE)
                shoSpeedControlButton?.setVisibility(View.VISIBLE)
                // Runs on every READY, including after each buffering pause, so the audio and
                // subtitle button is checked again each time.
                Utils().checkAudioAndSubtitle(this, seriesPlayer!!, shoSubtitleAudioButton)
                updatePictureInPictureActions()
            }
            Player.STATE_BUFFERING -> {
                activityPlayerBinding.playerProgressBar.setVisibility(View.VISIBLE)
                shoSpeedControlButton?.setVisibility(View.INVISIBLE)
            }
            Player.STATE_ENDED -> {
                onBackPressed()
            }
        }
    }

    /**
     * Sends an external pause request into the same onPause path and always reports true.
     */
    override fun callPausePlayer(): Boolean {
        super.callPausePlayer()
        onPause()
        return true
    }

    public override fun onPause() {
        super.onPause()
        try {
            // In picture-in-picture mode playback keeps running, and the player is paused only in
            // normal mode.
            if (!isInPictureInPictureMode()) {
                onPausePlayer()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private fun onPausePlayer() {
        // Pausing is done by clicking the play/pause button, not by calling the player directly,
        // so the button and the player change through the same path as a user tap.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // do it always when the video player on focus
            if (seriesPlayer != null) {
                if (seriesPlayer != null && seriesPlayer!!.isPlaying) {
                    btPlayPause?.performClick()
                }
            }
        }
    }

    /**
     * Back goes straight to releasePlayer, which ends with finish().
     */
    override fun onBackPressed() {
        releasePlayer()
    }

    /**
     * A failure at any step, such as a null player or listener, is logged and skips the remaining
     * steps. finish() still runs after the catch.
     */
    private fun releasePlayer() {
        try {
            seriesPlayer!!.removeListener(componentListener!!)
            Utils().clearTrackSelection(this)
            seriesPlayer!!.release()
            trackSelector = null
        } catch (e: Exception) {
            Logger().logError(e)
        }
        finish()
    }

    /**
     * The background is tinted with feelers_grey on press, then the click is sent and the tint
     * cleared on release. Returning true consumes the whole gesture.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        when (motionEvent?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Apply the highlight effect
                view?.background?.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(this, R.color.feelers_grey),
                        BlendModeCompat.SRC_ATOP
                    )
                )
                view?.invalidate()
            }

            MotionEvent.ACTION_UP -> {
                // Enforce click events
                view?.performClick()
                // Remove the highlight effect
                view?.background?.clearColorFilter()
                view?.invalidate()
            }
        }
        return true
    }

    //===For Control Button Visibility ControllerVisibilityListener ====//
    override fun onVisibilityChanged(visibility: Int) {

    }
}
