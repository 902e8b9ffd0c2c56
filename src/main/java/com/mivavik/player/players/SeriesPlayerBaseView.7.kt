package com.mivavik.player.players

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.ui.PlayerView
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.payment.view.OrderDetailsBaseView
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.fragments.FeelersFragment
import com.mivavik.shodetailpage.view.DetailsViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@UnstableApi
class SeriesPlayerBaseView : BasePlayerClass(), Player.Listener,
    View.OnTouchListener, PlayerView.ControllerVisibilityListener, View.OnClickListener {

    private lateinit var seriesPlayerViewModel: PlayerViewModel
    private var seriesCvWatchLater: ImageView? = null
    private val TAG: String = "SeriesPlayerBaseView"
    private var videoId: String? = null
    private var masterVideoId: String? = null
    private var nextVideoId: String? = null
    private var nextVideoSlug: String? = null
    private var seriesPlayer: ExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var componentListener: Player.Listener? = null
    private var mediaUri: String = ""
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    private var playWhenReady = false
    private var datas: ArrayList<com.mivavik.player.model.Data> = ArrayList()
    private var isVideoAllowedToPlay = false
    private var btPlayPause: ImageButton? = null
    private var isPlayState = false
    private var adsUrl = ""
    private var shoDetailData: com.mivavik.model.Data? = null
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var watchHashMap: HashMap<String, String?>

    // Re-runs every second while playback is active to refresh the next-episode prompt
    private val updateTextTask = object : Runnable {
        override fun run() {
            if (seriesPlayer != null) {
                minusOneSecond()
            }
            // This reposts itself even when seriesPlayer is null. It only stops when onPausePlayer
            // removes it.
            mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * These values belong to the class, not to an instance, so they keep their values across
     * activity instances.
     */
    companion object {
        private var masterDetailsId: String = ""
        var seasonId: String = ""
    }

    private fun nextBtnVisibility() {
        // The next button needs both an id and a slug to open the next episode.
        if (nextVideoId != null && nextVideoSlug != null) {
            nextButton.visibility = View.VISIBLE
        } else {
            nextButton.visibility = View.GONE
        }
    }

    fun minusOneSecond() {
        // Each value is truncated to whole seconds before subtracting. For example, a duration of
        // 125400 ms and a position of 115900 ms give 125 - 115 = 10, which shows the prompt.
        val time = TimeUnit.MILLISECONDS.toSeconds(seriesPlayer!!.duration) -
                TimeUnit.MILLISECONDS.toSeconds(seriesPlayer!!.currentPosition)
        val seconds = time.toInt()
        // The next-episode prompt shows only during the last 10 seconds.
        if (seconds <= 10) {
            episodeVisibilityController()
        } else {
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility = View.GONE
        }
    }

    override fun callPausePlayer(): Boolean {
        super.callPausePlayer()
        onPause()
        return true
    }

    override fun onResume() {
        super.onResume()
        if (seriesPlayer == null) {
            initializePlayer(mediaUri, java.util.ArrayList<com.mivavik.player.model.Data>(), adsUrl)
        }
        if (seriesPlayer != null) mainHandler.post(updateTextTask)
        Utils.hideSystemUI(this)
    }

    override fun onPause() {
        super.onPause()
        try {
            // In picture-in-picture mode the activity is paused but still visible, so playback
            // continues.
            if (!isInPictureInPictureMode) {
                onPausePlayer()
            }
        } catch (exception: Exception) {
            Logger().logError(exception)
        }

    }

    private fun onPausePlayer() {
        // Pausing only happens while the lifecycle is at least STARTED, which is still the case
        // while onPause runs.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            mainHandler.removeCallbacks(updateTextTask)
            if (seriesPlayer != null) {
                playbackPosition = seriesPlayer!!.currentPosition
                currentWindow = seriesPlayer!!.currentWindowIndex
                isPlayState = seriesPlayer!!.playWhenReady
                if (seriesPlayer != null && seriesPlayer!!.isPlaying) {
                    // Pausing goes through the button click, so the button icon stays in step with
                    // the player. isPlayState keeps the earlier playWhenReady so play can resume
                    // later.
                    if (btPlayPause != null) btPlayPause!!.performClick()
                }
            }
        }
    }

    override fun onBackPressed() {
        Utils.hideSystemUI(this)
        // With an empty back stack, back shows the rating sheet instead of leaving.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val fragment: Fragment? = supportFragmentManager.findFragmentById(com.solvofen.R.id.frame_layout)
            if (fragment is OrderDetailsBaseView) {
                supportFragmentManager.popBackStack()
            }
            if (fragment is FeelersFragment) {
                resumePlay()
                supportFragmentManager.popBackStackImmediate()
            }
            supportFragmentManager.popBackStack()
        } else {
            onShowAddRatingBottomsheet()
        }
    }

    fun onSafeExit(): Unit = try {
        if (isVideoAllowedToPlay) {
            setWatchHistory()
            GlobalScope.launch(Dispatchers.Main) {
                // The player is only released on API levels above 23.
                if (Util.SDK_INT > 23) {
                    if (seriesPlayer != null) {
                        isPlayState = seriesPlayer!!.playWhenReady
                        releasePlayer()
                    }

                }
            }
        }
    } catch (e: Exception) {
        Log.e(TAG, e.toString())
    }


    private fun setWatchHistory(): Unit = try {
        if (seriesPlayer != null) {
            val watchededTime =
                Utils().convertToMinutes(seriesPlayer?.currentPosition).toString()
            watchHashMap["media_id"] = masterVideoId
            watchHashMap["watched_duration"] = watchededTime
            watchHashMap["play_time"] = getPlayingDuration().toString()
            Logger().logInfo("testing::::" + watchededTime)
            Logger().logInfo("testingPlayer::::" + seriesPlayer?.currentPosition)
            // This compares strings, not numbers, so "0" fails while "1", "2" and "12" all pass.
            // The history is only sent when the check passes.
            if (watchededTime.compareTo("1") >= 0) {
                sendWatchHistory(applicationContext, true)
            }
        }
    } catch (e: Exception) {
        Log.e(TAG, e.toString())
    }

    override fun onStop() {
        Log.e("onStop", "onStop")
        // Watch history is recorded every time the activity stops, not only when the user exits.
        setWatchHistory()
        super.onStop()
    }

    private fun sendVideCount() {
        val videoCountHashMap = HashMap<String, String?>()
        videoCountHashMap["master_details_id"] = masterDetailsId
        videoCountHashMap["sho_type"] = "2"
        videoCountHashMap["media_id"] = videoId
        videoCountHashMap["season_id"] = seasonId
        seriesPlayerViewModel.hitVideoPlayCount(videoCountHashMap)
    }


    fun sendWatchHistory(applicationContext: Context, isFlicksUpdateRequired: Boolean) {
        seriesPlayerViewModel.hitWatchHistoryApi(watchHashMap, applicationContext, isFlicksUpdateRequired)
    }

    private fun initializePlayer(
        uri: String, datum: MutableList<com.mivavik.player.model.Data>, adsUrl: String
    ) {
        Log.e("uri", uri)
        // An empty URI means there is nothing to play yet, so no player is built and the onResume
        // call does nothing.
        if (uri.isEmpty()) {
            return
        }
        if (seriesPlayer == null) {
            playerDetails(this)
        } else if (isPlayState) {
            if (btPlayPause != null) btPlayPause!!.performClick()
        }
        activitySeriesPlayerBinding.playerView.setShutterBackgroundColor(android.graphics.Color.TRANSPARENT)
        activitySeriesPlayerBinding.playerView.player = seriesPlayer
        seriesPlayer!!.playWhenReady = playWhenReady
        activitySeriesPlayerBinding.doubleTapOverlay.setPlayer(activitySeriesPlayerBinding.playerView)
            .setForwardRewindIncrementMs(10000)
        activitySeriesPlayerBinding.playerView.activateDoubleTap(true).setDoubleTapListener(
            activitySeriesPlayerBinding.doubleTapOverlay
        ).setDoubleTapDelay(800)
        buildMediaSource(Uri.parse(uri), "", mediaDataSourceFactory, adsUrl)
        // Restores the window and position saved by onPausePlayer or releasePlayer. Both are 0 on
        // the first start.
        seriesPlayer!!.seekTo(currentWindow, playbackPosition)
    }

    @SuppressLint("InlinedApi")
    fun onSetUpPlayer() {
        val audioAttribute =
            AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build()
        val videoTrackSelectionFactory: AdaptiveTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(this, videoTrackSelectionFactory)
        seriesPlayer = setSimpleExoPlayer(trackSelector!!, activitySeriesPlayerBinding.playerView)
        // Starts the once-a-second check of the remaining time.
        mainHandler.post(updateTextTask)
        seriesPlayer!!.addListener(this)
        seriesPlayer!!.addAnalyticsListener(
            EventLogger(
                trackSelector, TAG
            )
        )
        // Passing true makes the player handle audio focus, pausing when another app takes focus.
        seriesPlayer!!.setAudioAttributes(audioAttribute, true)
    }



    private fun releasePlayer() {
        // Position, window and playWhenReady are read before release, because the player can't be
        // used afterwards.
        playbackPosition = seriesPlayer!!.currentPosition
        currentWindow = seriesPlayer!!.currentWindowIndex
        playWhenReady = seriesPlayer!!.playWhenReady
        seriesPlayer!!.removeListener(componentListener!!)
        Utils().clearTrackSelection(this@SeriesPlayerBaseView)
        seriesPlayer!!.release()
        onDismissScreen()
        trackSelector = null
        // The activity closes after the player is released.
        finish()
    }

    private fun hitSeriesWatchLaterApi(){
        // When the flag is 0 the show is added to watch later; any other value, or no show data,
        // removes it.
        if (shoDetailData!=null  && shoDetailData!!.isWatchLater == 0) {
            val videoCountHashMap = HashMap<String, String?>()
            videoCountHashMap["master_details_id"] = masterDetailsId
            videoCountHashMap["studio_id"] = shoDetailData?.studioId
            detailsViewModel.hitWatchLaterApi(videoCountHashMap)
        } else{
            detailsViewModel.hitRemoveWatchLater(masterDetailsId)
        }
        // Clicks stay disabled until updateSeriesWatchLaterStatus runs, so only one request is in
        // flight at a time.
        seriesCvWatchLater?.isClickable = false
    }

    private fun updateSeriesWatchLaterStatus(status: Boolean){
        seriesCvWatchLater?.isClickable = true
        if (status){
            seriesCvWatchLater?.isActivated = true
        }else seriesCvWatchLater?.isActivated = false
    }
}
