/*
 * Plays one season's downloaded episodes offline in a full-screen ExoPlayer activity, stepping
 * through the episode list kept in the local download database. onCreate reads the video id,
 * season id and start index from the intent, loads the list, wires the custom controller views and
 * hands the chosen entry to initializePlayer, which decrypts the stored URL and builds a new
 * player. currentSelectedIndex and playBackSpeed persist across episodes: onNextClicked runs from
 * the next button or when playback ends, and either rebuilds the player for the following episode
 * or leaves after the last one. Back, destroy and next-after-last all reach releasePlayer, which
 * releases the player and finishes the activity.
 */
package com.mivavik.player.players

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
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
import com.solvofen.databinding.ActivitySeriesPlayerBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.player.CustomOnScaleGestureListener
import com.mivavik.player.PlayerComponentListener
import com.mivavik.player.SpeedControlDialog
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.views.ProgressDialogDarkBackground

/**
 * Acts as its own player, touch and controller-visibility listener; onVisibilityChanged has an
 * empty body.
 */
@UnstableApi
class OfflineSeriesPlayer : BasePlayerClass(), Player.Listener, View.OnTouchListener,
    PlayerView.ControllerVisibilityListener {

    lateinit var activityOfflineSeriesPlayerBinding: ActivitySeriesPlayerBinding
    /**
     * Bound to one player instance, so initializePlayer replaces it each time a new player is
     * built.
     */
    private var speedControlBottomSheet: SpeedControlDialog ?= null;
    lateinit var nextButton: TextView
    lateinit var progressLoading: ProgressDialogDarkBackground

    //Player
    private var seriesPlayer: ExoPlayer? = null
    private var btPlayPause: ImageButton? = null
    var shoSpeedControlButton: TextView? = null
    private var seriesSubtitleAudioButton: TextView? = null
    private var componentListener: Player.Listener? = null
    /**
     * Holds a label for the latest playback state; it is only written, in onPlayerStateChanged.
     */
    private var stateString: String = ""
    private var trackSelector: DefaultTrackSelector? = null
    private var videoId: String = ""
    private var seasonId: String = ""
    /**
     * Starts at 1x and is read from the old player in onNextClicked, so the next episode keeps the
     * chosen speed.
     */
    private var playBackSpeed: Float = 1f
    /**
     * Index into the list from getDownloadedEpisodeDetails; onNextClicked re-runs that query, so
     * the index assumes the same order each time.
     */
    private var currentSelectedIndex: Int = 0
    private var scaleGestureDetectors: ScaleGestureDetector? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window unless the app-wide
        // status allows recording.
        if(AppController.screenRecordSupportStatus == false){
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        Utils.hideSystemUI(this)

        activityOfflineSeriesPlayerBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_series_player
        )

        setPlayerView(activityOfflineSeriesPlayerBinding.playerView)
        // The string templates turn a missing extra into the text "null" rather than a Kotlin
        // null.
        videoId = "${intent.getStringExtra("VIDEO_ID")}"
        seasonId = "${intent.getStringExtra("KEY_SEASON_ID")}"
        // Defaults to the first episode when no index is passed.
        currentSelectedIndex = intent.getIntExtra("CURRENT_INDEX_TO_PLAY", 0)
        val seriesDetails: List<EpisodeOfflineDownloadDetails>? =
            OfflineDownloadDbHelper().getDownloadedEpisodeDetails(
                videoId,
                seasonId
            )

        // A null list gives null data; an index at or past the list size throws
        // IndexOutOfBoundsException.
        val seriesData = seriesDetails?.get(currentSelectedIndex)

        btPlayPause = activityOfflineSeriesPlayerBinding.playerView.findViewById(R.id.exo_play_pause)
        componentListener = PlayerComponentListener(activityOfflineSeriesPlayerBinding.playerProgressBar)
        // Pinch gestures reach this detector through onTouchEvent and scale the player view.
        scaleGestureDetectors = ScaleGestureDetector(this, CustomOnScaleGestureListener(activityOfflineSeriesPlayerBinding.playerView))
        // Must run before the click listeners below, which dereference seriesPlayer with !!.
        initializePlayer(seriesData)
        // player play-pause click listener
        btPlayPause?.setOnClickListener {
            Utils().dispatchPlayPause(
                seriesPlayer!!,
                false, btPlayPause!!
            )
        }
        // The settings button is hidden; speed and subtitle/audio have their own buttons here.
        activityOfflineSeriesPlayerBinding.playerView.findViewById<TextView>(R.id.exo_settings_series).visibility =
            View.GONE

        shoSpeedControlButton =
            activityOfflineSeriesPlayerBinding.playerView.findViewById(R.id.exo_speed_control)


        seriesSubtitleAudioButton =
            activityOfflineSeriesPlayerBinding.playerView.findViewById(R.id.exo_subtitle_audio_series)

        seriesSubtitleAudioButton?.setOnClickListener {
            Utils().showSelectionDialog(this, seriesPlayer!!, false)
        }

        shoSpeedControlButton?.setOnClickListener {
            openSpeedControlBottomSheet()
        }

        activityOfflineSeriesPlayerBinding.playerView.setControllerVisibilityListener(this)

        nextButton =
            activityOfflineSeriesPlayerBinding.playerView.findViewById(R.id.player_custom_next)
        // Feelers, cast section and season label are hidden on this offline screen.
        activityOfflineSeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.feelers).visibility = View.GONE
        activityOfflineSeriesPlayerBinding.playerView.findViewById<RelativeLayout>(R.id.cast_section).visibility =
            View.GONE
        activityOfflineSeriesPlayerBinding.playerView.findViewById<TextView>(R.id.exo_season).visibility =
            View.GONE

        nextButton.setOnClickListener {
            onNextClicked()
        }

        activityOfflineSeriesPlayerBinding.playerView.findViewById<TextView>(R.id.exo_lock)
            .setOnClickListener {
                onLockIconClicked(it)
            }

        // The overlay shown while locked is the only way back: tapping it unlocks the controller
        // and hides itself.
        activityOfflineSeriesPlayerBinding.exoLocked.setOnClickListener {
            activityOfflineSeriesPlayerBinding.playerView.unLockController()
            activityOfflineSeriesPlayerBinding.exoLocked.visibility = View.GONE
        }

        val backButton =
            activityOfflineSeriesPlayerBinding.playerView.findViewById<ImageButton>(R.id.back)
        backButton.setOnClickListener {
            onBackPressed()
        }

        // Set once here and again after every episode change in onNextClicked.
        nextBtnVisibility(seriesDetails)


        //Animation Work for forward and Backward Buttons
        val rwdAnim = AnimationUtils.loadAnimation(this, R.anim.rwd_translate)
        val fwdAnim = AnimationUtils.loadAnimation(this, R.anim.fwd_translate)

        activityOfflineSeriesPlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.exo_fast_forward)
            .setOnClickListener {
                // Seeks only while the arrow image is visible, then plays its slide animation.
                if (activityOfflineSeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.frwd_image).visibility == View.VISIBLE) {
                    activityOfflineSeriesPlayerBinding.playerView.onSeekClick(true)
                    activityOfflineSeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.frwd_image)
                        .startAnimation(fwdAnim)
                }
            }

        activityOfflineSeriesPlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.exo_rewind)
            .setOnClickListener {
                if (activityOfflineSeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.rew_image).visibility == View.VISIBLE) {
                    activityOfflineSeriesPlayerBinding.playerView.onSeekClick(false)
                    activityOfflineSeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.rew_image)
                        .startAnimation(rwdAnim)
                }
            }

        // PiP setup is skipped if no player was built.
        seriesPlayer?.let { enterPiPMode(this,it, activityOfflineSeriesPlayerBinding.playerView)}
    }

    /**
     * Creates the dialog only when none exists and shows it only when it is not already visible,
     * so repeated taps do not stack copies under the same tag.
     */
    private fun openSpeedControlBottomSheet() {
        if(speedControlBottomSheet == null){
            speedControlBottomSheet = seriesPlayer?.let { SpeedControlDialog.newInstance(it) }!!
        }
        if(speedControlBottomSheet !=null && !speedControlBottomSheet!!.isVisible){
            val fragmentManager = supportFragmentManager
            if(fragmentManager != null){
                speedControlBottomSheet?.show(fragmentManager,"add_to_bottom")
            }
        }
    }

    // Player setup code for the given downloaded episode
    private fun initializePlayer(seriesData: EpisodeOfflineDownloadDetails?) {
        // Title shows the episode name and the sub-title shows the season name; null data leaves
        // both empty.
        activityOfflineSeriesPlayerBinding.playerView.findViewById<TextView>(R.id.name).text =
            seriesData?.episodeName
        activityOfflineSeriesPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).text =
            seriesData?.seasonName

        // The decryption key joins a fixed prefix, the episode slug and the current user id, in
        // that order; encryptedUrl is the stored ciphertext.
        var url = DatabaseHelper().getUserId()
            .let { AESEncryption.decrypt("gudsho_" + seriesData?.episodeSlug + "_gskey_" + it, seriesData?.encryptedUrl) }

        // The previous episode's player is released before its replacement is built, so two
        // players never hold decoders at once.
        seriesPlayer?.release()
        trackSelector = DefaultTrackSelector(this, AdaptiveTrackSelection.Factory())
        // The saved speed goes into the new player, so a change made earlier carries over.
        seriesPlayer = trackSelector?.let {
            setOfflineSimpleExoPlayer(
                url,
                it, activityOfflineSeriesPlayerBinding.playerView,
                playBackSpeed
            )
        }
        // A new dialog is bound to the new player, because the old one still referred to the
        // released instance.
        speedControlBottomSheet = seriesPlayer?.let { SpeedControlDialog.newInstance(it) }!!
        seriesPlayer?.addListener(this)
        activityOfflineSeriesPlayerBinding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)

        // Playback starts by itself as soon as the media is ready.
        seriesPlayer!!.playWhenReady = true
        // Each double tap seeks 10000 ms (10 s), and taps up to 800 ms apart count as one double
        // tap.
        activityOfflineSeriesPlayerBinding.doubleTapOverlay.setPlayer(activityOfflineSeriesPlayerBinding.playerView)
            .setForwardRewindIncrementMs(10000)
        activityOfflineSeriesPlayerBinding.playerView.activateDoubleTap(true)
            .setDoubleTapListener(activityOfflineSeriesPlayerBinding.doubleTapOverlay)
            .setDoubleTapDelay(800)

    }
    private fun onNextClicked() {
        // In picture-in-picture mode the next episode is not loaded; the activity is left instead.
        if(!isInPictureInPictureMode) {
            playBackSpeed = seriesPlayer?.playbackParameters?.speed ?: 1f
            // The base class's simpleCache is released and cleared before the next player is
            // built.
            simpleCache?.release()
            simpleCache = null
            var seriesDetails: List<EpisodeOfflineDownloadDetails>? =
                OfflineDownloadDbHelper().getDownloadedEpisodeDetails(videoId,seasonId)

            // With 3 episodes at index 1, 1+1 is not 3, so the index becomes 2 and episode three
            // plays; on the next call 2+1 equals 3 and the activity leaves.
            if(seriesDetails != null && currentSelectedIndex + 1 == seriesDetails.size){
                onBackPressed()
            } else {
                currentSelectedIndex++
                initializePlayer(seriesDetails?.get(currentSelectedIndex))
                nextBtnVisibility(seriesDetails)
            }

        }else{
            onBackPressed()
        }
    }

    /**
     * Releases the player before the base class tears down the activity.
     */
    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    /**
     * If the activity is still in picture-in-picture when this hook runs, the whole task is
     * finished and removed; any exception is logged.
     */
    override fun onPIPStatusCreate() {
        super.onPIPStatusCreate()
        try {
            if (isInPictureInPictureMode) {
                finishAndRemoveTask()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Each touch also goes to the pinch detector, and returning true consumes it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        scaleGestureDetectors?.onTouchEvent(event)
        return true
    }


    /**
     * Acts only when the lock icon is not selected: it hides and locks the controller and shows
     * the unlock overlay.
     */
    private fun onLockIconClicked(lockIcon: View) {
        if (!lockIcon.isSelected) {
            activityOfflineSeriesPlayerBinding.playerView.hideController()
            activityOfflineSeriesPlayerBinding.playerView.lockController()
            activityOfflineSeriesPlayerBinding.exoLocked.visibility = View.VISIBLE
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                stateString = "ExoPlayer.STATE_IDLE      -"
            }
            // The speed button is hidden while buffering and shown again once ready.
            Player.STATE_BUFFERING -> {
                stateString = "ExoPlayer.STATE_BUFFERING -"
                shoSpeedControlButton?.visibility = View.INVISIBLE
            }
            Player.STATE_READY -> {
                stateString = "ExoPlayer.STATE_READY     -"
                shoSpeedControlButton?.visibility = View.VISIBLE
                activityOfflineSeriesPlayerBinding.playerProgressBar.visibility = View.GONE
                // Refreshes the subtitle/audio button for the tracks of the ready media and
                // updates the picture-in-picture actions.
                Utils().checkAudioAndSubtitle(this, seriesPlayer!!, seriesSubtitleAudioButton)
                updatePictureInPictureActions()
            }
            Player.STATE_ENDED -> {
                // The end of an episode advances through the same path as the next button.
                onNextClicked()
            }
            else -> {
                stateString = "UNKNOWN_STATE"
            }
        }
    }


    private fun nextBtnVisibility(seriesDetails: List<EpisodeOfflineDownloadDetails>?) {
        // Example: with 3 episodes the button shows at index 0 or 1 and hides at index 2; with 1
        // episode it is always hidden.
        if ((seriesDetails?.size ?: 0) > 1 && !(seriesDetails != null &&
                    currentSelectedIndex + 1 == seriesDetails.size)
        ) {
            nextButton.visibility = View.VISIBLE
        } else {
            nextButton.visibility = View.GONE
        }
    }

    /**
     * Pauses through onPause, so the picture-in-picture check applies here too.
     */
    override fun callPausePlayer(): Boolean {
        super.callPausePlayer()
        onPause()
        return true
    }

    override fun onPause() {
        super.onPause()
        try {
            // In picture-in-picture, playback keeps going while the activity is paused.
            if (!isInPictureInPictureMode) {
                onPlayerPaused()

            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    //pauses the player while the activity is at least started and the player is playing
    private fun onPlayerPaused() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if(seriesPlayer != null && seriesPlayer?.isPlaying == true){
                // Pausing goes through the play/pause button's click, so dispatchPlayPause keeps
                // the button state and the player in step.
                btPlayPause?.performClick()
            }
        }
    }

    /**
     * Back never falls through to the default handler; releasePlayer ends the activity.
     */
    override fun onBackPressed() {
        releasePlayer()
    }

    /**
     * Order: detach the listener, clear stored track selection, release the player, drop the
     * selector, then finish.
     */
    private fun releasePlayer() {
        seriesPlayer!!.removeListener(componentListener!!)
        Utils().clearTrackSelection(this)
        seriesPlayer!!.release()
        trackSelector = null
        finish()
    }

    override fun onVisibilityChanged(visibility: Int) {

    }


    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        when (motionEvent?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press tints the view's background grey with SRC_ATOP; release performs the
                // click and clears the tint.
                view?.background?.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            this,
                            R.color.feelers_grey
                        ), BlendModeCompat.SRC_ATOP
                    )
                )
                view?.invalidate()
            }
            MotionEvent.ACTION_UP -> {
                view?.performClick()
                view?.background?.clearColorFilter()
                view?.invalidate()
            }
        }
        // Returns true for every action, so the view consumes the whole gesture.
        return true
    }
}
