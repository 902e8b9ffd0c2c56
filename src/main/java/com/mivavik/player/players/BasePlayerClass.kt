/*
 * Serves as the shared activity base for the app's video players: it builds ExoPlayer instances,
 * online with an IMA ads loader or offline from the download cache, and drives picture-in-picture
 * through a single play/pause remote action. A one-second timer started in onCreate counts seconds
 * of actual playback. A second timer, armed by checkProgressChangeLister only after
 * getPlayerAdMobFromApiResponse has filled adDuration, adList and the marker arrays, compares the
 * playback position with ad cue seconds and calls loadAd for the cue that is due. Rewarded ads go
 * through requestRewardedAd, whose per-request random token and the rewardedAdResultSent flag
 * allow at most one success-or-failure local broadcast until the next request or preloaded show
 * resets the flag. Subclasses hook in through playerDurationUpdate and callPausePlayer, and
 * onDestroy releases the timers, receivers, ads loader and shared cache.
 */
package com.mivavik.player.players

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.Util
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.multidex.MultiDex

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.BaseActivity
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.livestreaming.LiveStreamingPlayer
import com.mivavik.model.AdMob
import com.mivavik.model.Data
import com.mivavik.paywall.PangleSdkInitializer
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.security.CryptLib
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.offlinedownload.manager.DownloadUtil
import com.mivavik.views.customview.PlayerDefaultTimeBar
import com.mivavik.views.playercustomview.CustomPlayerView

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.UUID
import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements VideoAdPlayerCallback so that IMA ad playback events hide and restore the on-screen
 * player controls.
 */
@SuppressLint("UnsafeOptInUsageError")
open class BasePlayerClass : BaseActivity(), VideoAdPlayer.VideoAdPlayerCallback {

    /**
     * Lives in the companion, so every player instance sees the same value; the base onDestroy
     * releases it and sets it to null, which means one closing player clears it for all others.
     */
    companion object {
        var simpleCache: SimpleCache? = null
    }
    /**
     * Built in onCreate with the IMA settings and this activity as the ad-player callback;
     * getAdsLoader builds a plain loader only if this is still null, and onDestroy releases it.
     */
    private var adsLoader: ImaAdsLoader? = null
    /**
     * Holds only Constants.HEADPHONES_PLUGGED_OUT once onCreate runs; it is used to register
     * mMessageReceiverFromBroadcast with the local broadcast manager, so that broadcast ends in
     * callPausePlayer.
     */
    val filter = IntentFilter()
    /**
     * Assigned by setSimpleExoPlayer or setOfflineSimpleExoPlayer and read by the duration timer,
     * the ad-cue task, the rewarded-ad listener and getAdsLoader.
     */
    internal var exoPlayer: ExoPlayer? = null
    var mediaId: String? = ""
    @JvmName("updateMediaId") fun setMediaId(id: String?) { mediaId = id }
    /**
     * Last media id passed to getPlayerAdMobFromApiResponse; a repeat call with the same id
     * returns early, so cues are fetched only when the id changes.
     */
    private var mediaSlugId: String? = ""
    /**
     * Read by pipLiveCard when leaving picture-in-picture to decide whether the clap and share
     * views come back.
     */
    var promoControlsVisiblity = false
    @JvmName("updatePromoControlsVisiblity") fun setPromoControlsVisiblity(visible: Boolean) { promoControlsVisiblity = visible }
    /**
     * These four views are null until assigned; controlsVisiblity hides them on entering
     * picture-in-picture and pipLiveCard restores the live count and promo views on leaving.
     */
    var liveCountView: LinearLayout? = null
    var nextEpisodeView: ConstraintLayout? = null
    var clPromoClap: ConstraintLayout? = null
    var ivPromoShare: ImageView? = null
    /**
     * True between onStart and onStop; it gates both the auto-show in requestRewardedAd and
     * showPreloadedRewardedAd.
     */
    internal var isActivityRunning = true
    /**
     * Target of hideControllerWhenAdLoaded and visibleController; the view passed to
     * setSimpleExoPlayer is not stored here.
     */
    var playerView: CustomPlayerView? = null
    @JvmName("updatePlayerView") fun setPlayerView(view: CustomPlayerView?) { playerView = view }
    /**
     * Created and scheduled in onCreate with a 1000 ms period, and cancelled in onDestroy.
     */
    var durationTimer: Timer? = null
    /**
     * elapsedRealtime, in ms, of the durationTimer tick whose UI update ran last. The initial 0
     * lets the first tick through.
     */
    var durationCallbackHandler: Long = 0

    /**
     * Only records the player and view and, on API 26 and above, creates an empty params builder;
     * it does not enter picture-in-picture itself. onUserLeaveHint does that later, so this must
     * run first or leaving the app never enters PiP. Does nothing when
     * AppController.picInPicSupportStatus is false.
     */
    open fun enterPiPMode(context: Context, shoPlayer: ExoPlayer, playerView: CustomPlayerView) {
        if (AppController.picInPicSupportStatus == false)
            return
        shoPlayerBase = shoPlayer
        shoPlayerView = playerView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
        }
    }

    /**
     * Runs when the user leaves through home or recents; it enters PiP only while the recorded
     * player is playing, refreshing the action first so the button shows pause. Any exception from
     * building or entering PiP is logged rather than thrown.
     */
    override fun onUserLeaveHint() {
        try {
            if (shoPlayerBase != null && shoPlayerBase!!.isPlaying) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setPictureInPictureActions()
                    if (mPictureInPictureParamsBuilder != null) {
                        val pictureInPictureParams = mPictureInPictureParamsBuilder!!.build()
                        if (pictureInPictureParams != null)
                            enterPictureInPictureMode(pictureInPictureParams)
                    }
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    /**
     * Rebuilds the params and pushes them with setPictureInPictureParams, which updates a window
     * already in PiP without entering it again, so the action icon and intent follow the player's
     * current isPlaying.
     */
    fun updatePictureInPictureActions() {
        if (AppController.picInPicSupportStatus == false)
            return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setPictureInPictureActions()
                if (mPictureInPictureParamsBuilder != null) {
                    val pictureInPictureParams = mPictureInPictureParamsBuilder!!.build()
                    if (pictureInPictureParams != null)
                        setPictureInPictureParams(pictureInPictureParams)
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    /**
     * Builds one RemoteAction whose icon, request code and PIP_CONTROL_TYPE extra all follow
     * isPlaying: playing gives the pause icon, code 0 and extra 0; not playing gives the play
     * icon, code 1 and extra 1. The receiver made in onPictureInPictureModeChanged maps extra 0 to
     * pause and 1 to play.
     */
    private fun setPictureInPictureActions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val icon: Icon
            if (shoPlayerBase != null && (shoPlayerBase!!.isPlaying)) {
                icon = Icon.createWithResource(this@BasePlayerClass, R.drawable.ic_pip_pause)
            } else {
                icon = Icon.createWithResource(this@BasePlayerClass, R.drawable.ic_pip_play)
            }

            // PendingIntents that differ only in extras count as the same intent, so separate
            // request codes keep the playing and paused variants apart and stop the system from
            // handing back one with stale extras.
            val requestCode = if (shoPlayerBase != null && (shoPlayerBase!!.isPlaying)) 0 else 1
            val intent = Intent(PIP_PLAY_PAUSE_PLAYER).putExtra(
                PIP_CONTROL_TYPE,
                if (shoPlayerBase != null && (shoPlayerBase!!.isPlaying)) 0 else 1
            )
            // FLAG_IMMUTABLE fixes the extras at creation, and a PendingIntent must declare
            // mutability on API 31 and above.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    this@BasePlayerClass,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            val startAction = RemoteAction(icon, "", "", pendingIntent)
            val arrayList = ArrayList<RemoteAction>()
            arrayList.add(startAction)
            if (mPictureInPictureParamsBuilder != null)
                mPictureInPictureParamsBuilder!!.setActions(arrayList)
        }

    }

    /**
     * Reaching this with the lifecycle only at CREATED, so the activity is already stopped, is
     * treated as the PiP window being closed, and the task is finished and removed.
     */
    @RequiresApi(26)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            isPipLaunched = false
            finishAndRemoveTask()
        }

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Written after super so the flag follows the new mode, overwriting the false set in the
        // CREATED branch.
        this.isPipLaunched = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            if (shoPlayerView != null) {
                // Hides the cc_player layout inside the recorded player view while in PiP; the
                // else branch shows it again.
                var view = shoPlayerView!!.findViewById<ConstraintLayout>(R.id.cc_player)
                if (view != null) {
                    view!!.visibility = View.GONE
                }
            }
            controlsVisiblity()
            // A new receiver is made on each entry into PiP. It reacts only to
            // PIP_PLAY_PAUSE_PLAYER, reads an absent extra as 0, which pauses, and ignores values
            // other than 0 and 1.
            this.mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent != null) {
                        if ((PIP_PLAY_PAUSE_PLAYER == intent.action)) {
                            val i = intent.getIntExtra(PIP_CONTROL_TYPE, 0)
                            when (i) {
                                0 ->
                                    if (shoPlayerBase != null) {
                                        shoPlayerBase!!.playWhenReady = false
                                    }
                                1 ->
                                    if (shoPlayerBase != null) {
                                        shoPlayerBase!!.playWhenReady = true
                                    }
                            }
                        }
                    }
                }
            }
            // Registered for the same action string that setPictureInPictureActions puts into its
            // intents; changing one without the other stops the PiP button from working.
            registerReceiver(this.mReceiver, IntentFilter(PIP_PLAY_PAUSE_PLAYER),Context.RECEIVER_EXPORTED)
        } else {
            unregisterReceiver(this.mReceiver)
            // Cleared so the next entry into PiP creates and registers a fresh receiver.
            mReceiver = null
            if (shoPlayerView != null) {
                var view = shoPlayerView!!.findViewById<ConstraintLayout>(R.id.cc_player)
                if (view != null) {
                    view!!.visibility = View.VISIBLE
                }
            }
            // Restores the live count and promo views from livePublishStatus and
            // promoControlsVisiblity; the next-episode view is not touched there, so it stays
            // hidden after PiP.
            pipLiveCard()
        }

    }

    /**
     * Hides the live count and next-episode views when set, and the clap and share views only when
     * both are set; if just one of those two is set, neither is touched.
     */
    private fun controlsVisiblity() {
        if (liveCountView != null && liveCountView != null) {
            liveCountView!!.visibility = View.GONE
        }
        if (nextEpisodeView != null && nextEpisodeView != null) {
            nextEpisodeView!!.visibility = View.GONE
        }
        if (ivPromoShare != null && clPromoClap != null) {
            if (clPromoClap != null) {
                clPromoClap!!.visibility = View.GONE
            }
            if (ivPromoShare != null) {
                ivPromoShare!!.visibility = View.GONE
            }
        }
    }

    /**
     * The live count shows only when livePublishStatus is 3, e.g. 3 makes it VISIBLE while the
     * default 0 makes it GONE. The promo views follow promoControlsVisiblity, again only when both
     * are set.
     */
    private fun pipLiveCard() {
        if (liveCountView != null && liveCountView != null) {
            liveCountView!!.visibility = if (livePublishStatus == 3) View.VISIBLE else View.GONE
        }

        if (ivPromoShare != null && clPromoClap != null) {
            if (promoControlsVisiblity) {
                Log.e("IS_Visiblity_like2", "true")
                if (clPromoClap != null) {
                    clPromoClap!!.visibility = View.VISIBLE
                }
                if (ivPromoShare != null) {
                    ivPromoShare!!.visibility = View.VISIBLE
                }
            } else {
                if (clPromoClap != null) {
                    clPromoClap!!.visibility = View.GONE
                }
                if (ivPromoShare != null) {
                    ivPromoShare!!.visibility = View.GONE
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        isActivityRunning = true
    }

    /**
     * Cleared here so a rewarded ad is not shown while the activity is stopped; onStart sets it
     * back.
     */
    override fun onStop() {
        super.onStop()
        isActivityRunning = false
    }

    /**
     * Order matters for later calls: the headphone action is added to the field filter before that
     * filter is registered, the ads loader is built here so getAdsLoader reuses this configured
     * one, and progressBarTimer is created so checkProgressChangeLister has a timer to schedule
     * on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MultiDex.install(this)
        filter.addAction(Constants.HEADPHONES_PLUGGED_OUT)

        // Auto-play of ad breaks and debug mode are turned on for the loader built from these
        // settings.
        val imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
        imaSdkSettings.setAutoPlayAdBreaks(true)
        imaSdkSettings.setDebugMode(true)
        screenLockReceiver = ScreenLockReceiver(this)
        // This local filter shadows the field; it holds only ACTION_SCREEN_OFF for
        // screenLockReceiver, while the field filter serves the local headphone broadcast.
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        // ACTION_SCREEN_OFF reaches only receivers registered at runtime, as here, not receivers
        // declared in the manifest.
        registerReceiver(screenLockReceiver, filter)
        adsLoader = ImaAdsLoader.Builder(this).setImaSdkSettings(imaSdkSettings)
            .setVideoAdPlayerCallback(this).build()
        // Local broadcasts stay inside the app; any HEADPHONES_PLUGGED_OUT sent this way reaches
        // callPausePlayer.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiverFromBroadcast, this.filter)

        durationTimer = Timer()
        // Runs every 1000 ms from the start on the Timer's own background thread; the work that
        // touches views and the player is posted to the UI thread.
        durationTimer?.schedule(object : java.util.TimerTask() {
            override fun run() {
                val currentRealtime = SystemClock.elapsedRealtime()
                // Drops a tick that comes less than a second after the last one whose UI update
                // ran, e.g. with the last handled at 5000 ms, a tick at 5600 ms is skipped and one
                // at 6000 ms goes through.
                if (currentRealtime - durationCallbackHandler < 1000) {
                    return
                }

                try {
                    runOnUiThread {
                        durationCallbackHandler = currentRealtime
                        // Counts a second only while ExoPlayer reports isPlaying, which needs the
                        // ready state and playWhenReady, so paused or buffering time is not
                        // counted; playerDurationUpdate lets a subclass act on each counted
                        // second.
                        if ((exoPlayer != null) && (exoPlayer!!.isPlaying)) {
                            playerDurationUpdate()
                            // playingDuration is nullable, so a null value stays null here instead
                            // of restarting from 0.
                            playingDuration = playingDuration?.plus(1)
                        }
                        Logger().logInfo("DURATION_PLAYED::$playingDuration")
                    }
                } catch (e: Exception) {
                    Logger().logError(e)
                }
            }
        }, 0, 1000)

        // Created but not scheduled; checkProgressChangeLister adds its task to it.
        progressBarTimer = Timer()

    }

    /**
     * Hook called on the UI thread once per counted second of playback; the base version does
     * nothing, and the timer ignores the returned value.
     */
    open fun playerDurationUpdate() : Boolean{
        return true
    }

    /**
     * Ad URLs, index-aligned with adDuration once getPlayerAdMobFromApiResponse fills both in cue
     * order; the entry at playingAdIndexPosition is what the ad-cue task passes to loadAd.
     */
    var adList = ArrayList<String>()
    /**
     * Cue times in whole seconds of content position, in ascending order; a handled cue is
     * overwritten with -1 rather than removed, so indexes stay aligned with adList and
     * adMarkerPlayedStatus.
     */
    var adDuration = ArrayList<Int>()
    /**
     * Seconds counted by the duration timer while playing, starting at 0 for each activity
     * instance.
     */
    var playingDuration: Int? = 0
    @JvmName("playedSeconds") fun getPlayingDuration() = playingDuration

    /**
     * Any local broadcast matching the field filter pauses through callPausePlayer; the intent's
     * contents are not checked.
     */
    private val mMessageReceiverFromBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            callPausePlayer()
        }
    }

    /**
     * Hook a subclass overrides to pause playback; the base does nothing, and the receiver ignores
     * the result.
     */
    open fun callPausePlayer(): Boolean {
        return true

    }

    /**
     * Player and view recorded by enterPiPMode for the PiP path; they are kept apart from
     * exoPlayer and playerView, so PiP follows whichever player was last passed there.
     */
    private var shoPlayerBase: ExoPlayer? = null
    private var shoPlayerView: CustomPlayerView? = null
    /**
     * Null until enterPiPMode runs on API 26 and above; while null, onUserLeaveHint and
     * updatePictureInPictureActions do not enter or update PiP.
     */
    @RequiresApi(26)
    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null
    val PIP_PLAY_PAUSE_PLAYER = "PIP_PLAY_PAUSE_PLAYER"
    val PIP_CONTROL_TYPE = "PIP_EXTRA_CONTROL_TYPE"
    /**
     * Exists only while in PiP: it is created on entry, then unregistered and nulled on exit.
     */
    private var mReceiver: BroadcastReceiver? = null

    private var isPipLaunched = false
    /**
     * Only the value 3 makes pipLiveCard show the live count after PiP; every other value hides
     * it.
     */
    var livePublishStatus = 0


    /**
     * Registered for screen-off in onCreate and unregistered in onDestroy.
     */
    private var screenLockReceiver: ScreenLockReceiver? = null

    /**
     * Finishes the activity when the screen turns off while it is in picture-in-picture mode.
     */
    class ScreenLockReceiver(activity: Activity) : BroadcastReceiver() {
        /**
         * Held weakly so the registered receiver does not keep a destroyed activity reachable.
         */
        private val activityReference: WeakReference<Activity> = WeakReference(activity)

        override fun onReceive(context: Context?, intent: Intent) {

            if (Intent.ACTION_SCREEN_OFF == intent.action) {

                val activity = activityReference.get()
                activity?.let {
                    // Finishes only while in PiP; a full-screen player stays open across a
                    // screen-off.
                    if (it.isInPictureInPictureMode) {
                        Log.d("ScreenLockReceiver", "Device locked while in PiP mode.")
                        it.finish()
                    }
                }

            }
        }
    }

    /**
     * Releases the companion simpleCache that all players share, stops both timers so no tick runs
     * after destroy, releases the ads loader, and unregisters both receivers that onCreate
     * registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        simpleCache?.release()
        simpleCache=null
        isActivityRunning = false
        progressBarTimer?.cancel()
        durationTimer?.cancel()
        adsLoader?.release()
        screenLockReceiver?.let { unregisterReceiver(it) }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiverFromBroadcast)


    }
    /**
     * Requests a rewarded ad and shows it as soon as it loads, provided the activity is still
     * started; the outcome arrives as local broadcasts, not as a return value.
     */
    open fun loadAd(adUnitId: String) {
        requestRewardedAd(adUnitId, shouldAutoShow = true, isPreloadRequest = false)
    }

    /**
     * Avoids duplicate loads: if an ad for the same unit is already held, only the loaded
     * broadcast is sent again, and if one is still loading for that unit, only the started
     * broadcast is sent. A different unit id starts a new request, whose new token makes the older
     * load's callbacks return early.
     */
    open fun preloadRewardedAd(adUnitId: String) {
        if (rewardedInterstitialAd != null && loadedRewardedAdUnitId == adUnitId) {
            sendRewardedAdPreloadLoadedBroadcast()
            return
        }
        if (isRewardedAdLoading && lastRequestedRewardedAdUnitId == adUnitId) {
            sendRewardedAdPreloadStartedBroadcast()
            return
        }
        requestRewardedAd(adUnitId, shouldAutoShow = false, isPreloadRequest = true)
    }

    /**
     * Returns false when nothing is held or the activity is stopped; in the stopped case the ad
     * stays held for a later call. The ad is taken out of the fields before show, so a second call
     * cannot show it again, and the result flag is reset so this show can send its own success or
     * failure.
     */
    open fun showPreloadedRewardedAd(): Boolean {
        val ad = rewardedInterstitialAd ?: return false

        if (!isActivityRunning) {
            return false
        }
        rewardedInterstitialAd = null
        loadedRewardedAdUnitId = null
        rewardedAdResultSent = false
        ad.show(this)
        Logger().logInfo("REWARDED_AD_SHOW_PRELOADED::${lastRequestedRewardedAdUnitId}")
        return true
    }

    /**
     * Any previously loaded ad, token and result flag are cleared first, and a load whose token is
     * no longer the current one does nothing, so an ad loaded for an earlier unit id can never be
     * shown or rewarded under this request.
     */
    private fun requestRewardedAd(adUnitId: String, shouldAutoShow: Boolean, isPreloadRequest: Boolean) {
        lastRequestedRewardedAdUnitId = adUnitId
        loadedRewardedAdUnitId = null
        rewardedInterstitialAd = null
        rewardedAdToken = null
        rewardedAdResultSent = false
        isRewardedAdLoading = true
        Logger().logInfo("REWARDED_AD_LOAD_REQUEST::${adUnitId}")
        // Only preload requests announce a start; loadAd callers hear nothing until success or
        // failure.
        if (isPreloadRequest) {
            sendRewardedAdPreloadStartedBroadcast()
        }

        // The token is created only once initialization succeeds, so until then rewardedAdToken
        // stays null, and onRewardedAdEarned would turn a reward into a failure broadcast.
        PangleSdkInitializer.ensureInitialized(this, {
            // A fresh random token for each load is sent as media_extra and checked by both load
            // callbacks, so callbacks from a superseded load return early.
            val rewardedToken = UUID.randomUUID().toString()
            rewardedAdToken = rewardedToken

            val adRequest = PAGRewardedRequest()

            adRequest.setExtraInfo(hashMapOf("media_extra" to rewardedToken))
            PAGRewardedAd.loadAd(adUnitId,adRequest,object : PAGRewardedAdLoadListener{
                override fun onError(code: Int, message: String?) {
                    if (rewardedAdToken != rewardedToken) return
                    isRewardedAdLoading = false
                    // Clearing isAdPlaying here lets the ad-cue task start another ad at a later
                    // cue.
                    isAdPlaying = false
                    rewardedInterstitialAd = null
                    loadedRewardedAdUnitId = null
                    Logger().logInfo("TESTING_ADD_FAILURE::${lastRequestedRewardedAdUnitId}::[${code}] ${message.orEmpty()}")
                    if (isPreloadRequest) {
                        sendRewardedAdPreloadFailedBroadcast(message)
                    } else {
                        // loadAd failures go to the failure broadcast, which rewardedAdResultSent
                        // gates; preload failures use their own broadcast, which that flag does
                        // not gate.
                        sendRewardedAdFailureBroadcast(message)
                    }
                }

                override fun onAdLoaded(ad: PAGRewardedAd) {
                    if (rewardedAdToken != rewardedToken) return
                    isRewardedAdLoading = false
                    rewardedInterstitialAd = ad
                    loadedRewardedAdUnitId = adUnitId
                    // Replaces the UUID with an id the ad reports in mediaExtraInfo when one of
                    // the known keys is present; otherwise the UUID stays as the token.
                    rewardedAdToken = resolveRewardedAdToken(ad, rewardedAdToken)
                    Logger().logInfo("REWARDED_AD_LOADED::${lastRequestedRewardedAdUnitId}")
                    // The listener is attached before any show, so events from a show through
                    // showPreloadedRewardedAd reach it as well.
                    rewardedInterstitialAd?.setAdInteractionListener(object : PAGRewardedAdInteractionListener{
                        override fun onAdShowed() {
                            Logger().logInfo("TESTING_ADD_SUCCESS_FULL_SCREEN")
                            isAdPlaying = true
                            // Pauses content for the ad; onAdDismissed resumes it.
                            exoPlayer?.pause()

                        }

                        override fun onAdClicked() {

                        }

                        // Resumes content whenever the ad is dismissed. If no result was sent
                        // before dismissal, a failure broadcast goes out; when onUserEarnedReward
                        // ran first, the flag blocks it.
                        override fun onAdDismissed() {
                            exoPlayer?.play()
                            isAdPlaying = false
                            Logger().logInfo("TESTING_ADD_SUCCESS_FULL_SCREEN_FINISHED")
                            rewardedInterstitialAd = null
                            loadedRewardedAdUnitId = null
                            if (!rewardedAdResultSent) {
                                sendRewardedAdFailureBroadcast("Rewarded ad dismissed before completion")
                            }


                        }

                        // Reads the token again at reward time, keeping the current one if the ad
                        // reports none, then sends the success broadcast at most once.
                        override fun onUserEarnedReward(item: PAGRewardItem) {
                            rewardedAdToken = resolveRewardedAdToken(ad, rewardedAdToken)
                            onRewardedAdEarned()
                        }

                        // The failure broadcast sets the result flag, so the dismissal that
                        // follows sends nothing more.
                        override fun onUserEarnedRewardFail(errorCode: Int, errorMsg: String?) {
                            Logger().logInfo("TESTING_ADD_SUCCESS_FULL_SCREEN_failed")
                            isAdPlaying = false
                            rewardedInterstitialAd = null
                            loadedRewardedAdUnitId = null
                            sendRewardedAdFailureBroadcast(errorMsg)
                        }

                    })
                    // A preload is never shown automatically; a loadAd request is shown only while
                    // the activity is started, and otherwise the ad stays in
                    // rewardedInterstitialAd for showPreloadedRewardedAd.
                    if (isPreloadRequest) {
                        sendRewardedAdPreloadLoadedBroadcast()
                    } else if (shouldAutoShow && isActivityRunning) {
                        rewardedInterstitialAd?.show(this@BasePlayerClass)
                        Logger().logInfo("TESTING_ADD_SUCCESS")
                    }

                }

            })
        }, { errorMessage ->
            isRewardedAdLoading = false
            // Initialization failed, so no load was sent; the state is reset as on a load error,
            // and the matching failure broadcast is sent.
            isAdPlaying = false
            rewardedInterstitialAd = null
            loadedRewardedAdUnitId = null
            Logger().logInfo("TESTING_ADD_FAILURE::${lastRequestedRewardedAdUnitId}::${errorMessage.orEmpty()}")
            if (isPreloadRequest) {
                sendRewardedAdPreloadFailedBroadcast(errorMessage)
            } else {
                sendRewardedAdFailureBroadcast(errorMessage)
            }
        })

    }

    fun checkEncryptionDecryption(): Boolean {
        val jcl = CryptLib()
        val plainText = "this is my plain text"
        val key = "your key" // Don't use this simple key
        val cipherText: String = jcl.encryptPlainTextWithRandomIV(plainText, key)
        System.out.println("cipherText $cipherText")
        Log.e("ERROR", cipherText)
        val decryptedString: String = jcl.decryptCipherTextWithRandomIV(cipherText, key)
        System.out.println("decryptedString $decryptedString")
        return true
    }

    /**
     * A 200 code inside errorResponse counts as success and sends the watch-later update; LOADING
     * and ERROR statuses are logged, and ERROR is also reported through Utils.onSuccessError on
     * root. Observing with this activity as lifecycle owner stops updates after destroy, and each
     * call adds another observer.
     */
    fun observeFeelerDetails(audioPlayerViewModel: PlayerViewModel, root: ConstraintLayout): Boolean {
        audioPlayerViewModel.feelersResponse.observe(this) {
            if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 200) {
                Utils().sendWatchLaterUpdatedStatus(this)
                Log.e("feelers", "${it.errorResponse?.message()}")

            } else if (it.status == Resource.ErrorStatus.LOADING) {
                Log.e("ERROR", "loading")

            } else if (it.status == Resource.ErrorStatus.ERROR) {
                Log.e("ERROR", "${it.errorResponse?.message()}")
                Utils.onSuccessError(root, this, it.errorResponse!!)

            } else {
                Log.e("ERROR", "${it.message}")

            }
        }
        return true
    }

    private fun onSafeExit(audioPlayerBaseView: Activity) {
        if (audioPlayerBaseView is PlayerBaseView) {
            audioPlayerBaseView.onSafeExit()
        } else if (audioPlayerBaseView is PromoPlayerBaseView) {
            audioPlayerBaseView.onSafeExit()
        } else if (audioPlayerBaseView is SeriesPlayerBaseView) {
            audioPlayerBaseView.onSafeExit()
        }
    }


    /**
     * Same branching as observeFeelerDetails, except that a 200 code only logs and sends no
     * update.
     */
    fun observeWatchDurationHistory(audioPlayerViewModel: PlayerViewModel, root: ConstraintLayout): Boolean {
        audioPlayerViewModel.watchHistoryResponse.observe(this) {
            if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 200) {
                Log.i("watchhistoryobserve", "${it.errorResponse?.message()}")

            } else if (it.status == Resource.ErrorStatus.LOADING) {
                Log.i("ERROR", "Loading")

            } else if (it.status == Resource.ErrorStatus.ERROR) {
                Log.i("ERROR", "${it.errorResponse?.message()}")

                Utils.onSuccessError(root, this, it.errorResponse!!)
            } else {
                Log.i("ERROR", "${it.message}")

            }
        }
        return true
    }



    /**
     * Does two things: it sets the item, with adsUrl as its ad tag, directly on exoPlayer and
     * prepares it, and it returns a separate MediaSource for the same item, chosen by content
     * type. The type comes from overrideExtension with a dot prepended when it is non-empty,
     * otherwise from the URI's last path segment, e.g. override m3u8 gives .m3u8 and TYPE_HLS.
     */
    fun buildMediaSource(
        uri: Uri?,
        overrideExtension: String,
        mediaDataSourceFactory: DataSource.Factory?,
        adsUrl : String
    ): MediaSource? {
        val adsUri: Uri = Uri.parse(getAdsUrl(adsUrl))
        val adsConfiguration: MediaItem.AdsConfiguration =
            MediaItem.AdsConfiguration.Builder(adsUri).build()

        val mediaItem =  MediaItem.Builder().setUri(uri).setAdsConfiguration(adsConfiguration).build()


        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()


        val userAgent = Util.getUserAgent(this, this.applicationInfo.name)
        val type =
            @Suppress("DEPRECATION") Util.inferContentType(
                cType(
                    overrideExtension,
                    uri
                )
            )
        return when (type) {
            C.TYPE_SS, C.TYPE_HLS -> {
                if (uri != null) {
                    // mediaDataSourceFactory must be non-null on this path.
                    val hlsFactory = HlsMediaSource.Factory(mediaDataSourceFactory!!)
                    hlsFactory.setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                    // With chunkless preparation off, the player loads media segments during
                    // preparation to learn track formats instead of relying on the playlist alone.
                    hlsFactory.setAllowChunklessPreparation(false)
                    return hlsFactory.createMediaSource(mediaItem)
                } else {
                    return null
                }

            }

            // Progressive streams do not use mediaDataSourceFactory; they read through a new
            // default factory built with this app's user agent.
            C.TYPE_OTHER ->
                ProgressiveMediaSource.Factory(DefaultDataSourceFactory(this, userAgent))
                    .createMediaSource(mediaItem)
            else -> {
                // Any other type, such as DASH from an .mpd name, throws IllegalStateException.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Any exception, such as a null uri or a URI without path segments, is caught and replaced by
     * a fallback name rather than thrown.
     */
    private fun cType(overrideExtension: String, uri: Uri?): String {
        return try {
            if (!TextUtils.isEmpty(overrideExtension)) "." + overrideExtension else uri!!.lastPathSegment!!
        } catch (e: Exception) {
            ""
        }
    }

    private fun getAdsUrl(adsUrl:String):String{
        return adsUrl

    }

    /**
     * Calls onSetUpPlayer on whichever of the four player types the activity is; an activity of
     * any other type gets no setup call.
     */
    fun playerDetails(audioPlayerBaseView: Activity) {
        if (audioPlayerBaseView is PlayerBaseView) {
            audioPlayerBaseView.onSetUpPlayer()
        } else if (audioPlayerBaseView is PromoPlayerBaseView) {
            audioPlayerBaseView.onSetUpPlayer()
        } else if (audioPlayerBaseView is SeriesPlayerBaseView) {
            audioPlayerBaseView.onSetUpPlayer()
        }
        else if (audioPlayerBaseView is LiveStreamingPlayer) {
            audioPlayerBaseView.onSetUpPlayer()
        }
    }

    /**
     * Chooses by connectivity at each call, the cache factory when offline and the network factory
     * when online, so the result can differ between calls.
     */
    fun buildDataSourceFactory(): DataSource.Factory? {
       return if (!Utils.checkNetConnection(this)) {
            AppController.buildDataSourceFactoryCache()
        } else {
            AppController.buildDataSourceFactory()
        }

    }

    /**
     * trackSelector must be non-null and is capped to SD video size. The media source factory asks
     * getAdsLoader for each item that has an ads configuration, and ads render over playerView. If
     * building that factory fails, e.g. AppController.buildDataSourceFactory returns null, the
     * player is built without it and so without the ads loader.
     */
    fun setSimpleExoPlayer(trackSelector: DefaultTrackSelector?,playerView: CustomPlayerView): ExoPlayer {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        trackSelector!!.setParameters(trackSelector!!.buildUponParameters().setMaxVideoSizeSd())
        val renderersFactory = DefaultRenderersFactory(this)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
        // No byte target is set and time thresholds take priority over size thresholds, so
        // buffering is bounded by media duration.
        val loadControl = DefaultLoadControl.Builder()
            .setTargetBufferBytes(C.LENGTH_UNSET)
            .setPrioritizeTimeOverSizeThresholds(true).build()
        try {
            val dataSourceFactory = AppController.buildDataSourceFactory()
            this.exoPlayer = ExoPlayer.Builder(this,renderersFactory)
                .setLoadControl(loadControl)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory!!).setAdsLoaderProvider {
                    getAdsLoader()
                }.setAdViewProvider(playerView))
                .setBandwidthMeter(bandwidthMeter).build()
        } catch (e: Exception) {
            this.exoPlayer =
                ExoPlayer.Builder(this,renderersFactory)
                    .setLoadControl(loadControl)
                    .setTrackSelector(trackSelector)
                    .setBandwidthMeter(bandwidthMeter).build()
        }
        // Attaches to the given view only; the playerView field is not updated here.
        playerView.setPlayer(this.exoPlayer)

        return exoPlayer!!
    }




    /**
     * Plays an HLS playlist through the download cache at the given speed, with the player
     * handling audio focus because setAudioAttributes is called with true. A failure finishes the
     * activity.
     */
    fun setOfflineSimpleExoPlayer(
        playlist: String?,
        trackSelector: DefaultTrackSelector?,
        playerView: CustomPlayerView,
        playBackSpeed: Float
    ): ExoPlayer {
        try {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()
            val httpDataSourceFactory = DownloadUtil.getHttpDataSourceFactory()
            val downloadCache = DownloadUtil.getDownloadCache(this)
            // Uncached data comes from the HTTP upstream, and FLAG_IGNORE_CACHE_ON_ERROR makes a
            // cache read error fall back to upstream for the rest of that request.
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(downloadCache!!)
                .setUpstreamDataSourceFactory(httpDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            // This player gets no ads loader, extension renderers or bandwidth meter, unlike the
            // one built by setSimpleExoPlayer.
            exoPlayer = this.let {
                ExoPlayer.Builder(it)
                    .setTrackSelector(trackSelector!!)
                    .setAudioAttributes(audioAttributes, true)
                    .setLoadControl(DefaultLoadControl.Builder().build())
                    .build()
            }
            // e.g. 1.5f plays at one and a half times normal speed, with pitch left at 1.
            exoPlayer?.playbackParameters = PlaybackParameters(playBackSpeed)
            playerView.setPlayer(exoPlayer)
            val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(playlist))
                .build()
            val videoSource: MediaSource =
                HlsMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(mediaItem)
            exoPlayer?.setMediaSource(videoSource)
            exoPlayer?.prepare()
        } catch (e: Exception) {
            finish()
        }
        // Every caller goes on with the player it gets, so a setup that failed before building one
        // hands back an empty player while finish() closes the screen.
        return exoPlayer ?: ExoPlayer.Builder(this).build()
    }

    private var databaseProvider: DatabaseProvider? = null

    @Synchronized
    private fun getDatabaseProvider(context: Context): DatabaseProvider? {
        if (databaseProvider == null) {
            databaseProvider = StandaloneDatabaseProvider(context)
        }
        return databaseProvider
    }
    /**
     * Reuses the loader built in onCreate when there is one and binds it to the current exoPlayer
     * on each request, so it follows a newly built player; an ImaAdsLoader needs its player set
     * before it can play ads.
     */
    private fun getAdsLoader(): AdsLoader? {
        if (adsLoader == null) {
            adsLoader = ImaAdsLoader.Builder(this).build()
        }
        adsLoader!!.setPlayer(exoPlayer)


    return adsLoader
    }




    /**
     * Created in onCreate, scheduled by checkProgressChangeLister and cancelled in onDestroy; each
     * call to checkProgressChangeLister adds another task to it.
     */
    var progressBarTimer: Timer? = null


    /**
     * Does nothing while adDuration is empty, so it has to run after getPlayerAdMobFromApiResponse
     * has filled the cues. Each second it refreshes the seek-bar markers, then, on the UI thread,
     * turns the player position into whole seconds and acts once per new second.
     */
    @Throws(Exception::class)
    fun checkProgressChangeLister(timer: PlayerDefaultTimeBar) {
        if (adDuration.isNotEmpty()) {
            progressBarTimer?.schedule(object : java.util.TimerTask() {
                override fun run() {
                    preAdPlayed = false
                    try {
                        updateAdMarkerInSeekbar(timer)
                        runOnUiThread {
                            val progress : Long = TimeUnit.MILLISECONDS.toSeconds(exoPlayer?.currentPosition!!)

                            // The position is in whole seconds, e.g. 65400 ms gives 65; a second
                            // already handled returns at once, so a paused player triggers
                            // nothing.
                            if (adDurationListener == progress.toInt()) {
                                return@runOnUiThread
                            }
                            adDurationListener = progress.toInt()
                            Logger().logInfo("DURATION::$progress")

                            try {
                                // Guards against running twice while a cue is being handled; the
                                // flag is cleared both on normal finish and on exception.
                                if (adDurationFunctionExcutingState == true) {
                                    return@runOnUiThread
                                }
                                // Fires once the position reaches the cue at
                                // playingAdIndexPosition, e.g. with cues [30, 60, 90] and index 0
                                // it fires at 30 s.
                                if (adDurationListener >= adDuration[playingAdIndexPosition]) {
                                   adDurationFunctionExcutingState = true
                                    var count = 0
                                    // Counts cues strictly earlier than the position that are not
                                    // yet marked played, e.g. after a seek to 95 s with cues [30,
                                    // 60, 90] and none played, count is 3.
                                    for (index: Int in adDuration.indices) {
                                        if (adDurationListener > adDuration[index]) {
                                            if (!adMarkerPlayedStatus[index]) {
                                                count += 1
                                                Logger().logInfo("TESTING_REMAINING_ADD")
                                            } else {
                                                Logger().logInfo("TESTING_REMAINING_ADD_NO NEED")
                                            }
                                        } else {
                                            Logger().logInfo("TESTING_REMAINING_ADD_NOT_APPLICABLE")
                                        }
                                    }
                                    // Marks all but the last of the counted cues as played without
                                    // showing them, advancing the index; in the example, the cues
                                    // at 30 and 60 are skipped and the index moves to 2.
                                    for (index: Int in 0 until count) {
                                        if (index != count - 1) {
                                            adMarkerPlayedStatus[playingAdIndexPosition] = true
                                            adDuration[playingAdIndexPosition] = -1
                                            playingAdIndexPosition += 1
                                            Logger().logInfo("REMOVED_FROM_AD")

                                        } else{
                                            Logger().logInfo("REMOVED_FROM_AD_SKIPPED")
                                        }
                                    }

                                    // Only the latest passed cue gets an ad, and only when no ad
                                    // is playing; isAdPlaying is set straight away so the
                                    // following seconds do not start another while this one loads.
                                    // In the example, the ad for the 90 s cue is requested.
                                    if (!isAdPlaying && (!adMarkerPlayedStatus[playingAdIndexPosition])) {
                                        loadAd(adList[playingAdIndexPosition])
                                        isAdPlaying = true
                                        Logger().logInfo("TESTING_REMAINING_ADD_1")
                                    }
                                    // The cue is marked played and the index advanced even when no
                                    // ad was requested, so a cue reached during another ad is
                                    // dropped.
                                    adMarkerPlayedStatus[playingAdIndexPosition] = true
                                    adDuration[playingAdIndexPosition] = -1
                                    playingAdIndexPosition += 1
                                    adDurationFunctionExcutingState = false
                                }
                            } catch (e: Exception) {
                                // Clears the guard so a failure, such as an index past the last
                                // cue, does not stop later seconds from being checked.
                                adDurationFunctionExcutingState = false
                                Logger().logError(e)
                            }
                        }
                    } catch (e: Exception) {
                        Logger().logError(e)
                    }
                }
            }, 0, 1000)
        }
    }

    /**
     * Marker times in milliseconds for the seek bar. A new 15-slot array is assigned each time the
     * ad response arrives, and reading the property before that throws; a 16th cue makes the fill
     * loop throw, and the error is only logged.
     */
    lateinit var adMarkerTimeInSeekbar: LongArray
    /**
     * Index-aligned with adDuration; set to true once a cue has been handled, whether or not an ad
     * was shown.
     */
    lateinit var adMarkerPlayedStatus: BooleanArray

    /**
     * Last whole second processed by the ad-cue task, starting at 0.
     */
    private var adDurationListener = 0
    private var adDurationFunctionExcutingState = false
    /**
     * Index of the next cue to wait for; in this class it only grows.
     */
    var playingAdIndexPosition = 0
    private var preAdPlayed = false


// seek bar

    fun updateAdMarkerInSeekbar(timer: PlayerDefaultTimeBar) {
        // The count argument is adDuration.size, so only that many of the 15 slots are passed as
        // markers; played markers are drawn in a transparent color, which hides them.
        timer.setAdGroupTimesMs(
            adMarkerTimeInSeekbar, adMarkerPlayedStatus,
            adDuration.size
        )
        timer.setPlayedAdMarkerColor(ContextCompat.getColor(this, android.R.color.transparent))
    }


    /**
     * Fetches ad cues only when the id changes. The id is stored before the request, so a failed
     * request is not repeated for the same id, and a null id sends nothing but still becomes the
     * stored one.
     */
    fun getPlayerAdMobFromApiResponse(mediaId:String?) {
        if (mediaSlugId.equals(mediaId)) {
            return
        }
        this.mediaSlugId = mediaId
        val detailsCall: Call<DetailsResponse>? =
            mediaId?.let {
                AppController.restClient?.gudShoServices
                    ?.getAdmobData(it)
            }
        detailsCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // Every response, successful or not, first replaces the lists and arrays with
                // empty ones, so old cues are dropped and an unsuccessful response leaves none.
                adList = ArrayList()
                adDuration = ArrayList()
                adMarkerTimeInSeekbar = LongArray(15)
                adMarkerPlayedStatus = BooleanArray(15)
                if (response.isSuccessful) {
                    try {
                        val detailData = response.body()
                        // Only the first resData entry is used; an empty list throws, and the
                        // catch logs the error with the lists left empty.
                        val seasonDetail: Data? = detailData?.response?.resData?.get(0)
                        Logger().logInfo("testing_player::${seasonDetail?.masterDetailsId?.ads}")
                        // Ads without a whole-second time or a URL are left out, and the rest are
                        // taken in time order, so each cue, marker and URL share one index.
                        val ads: List<AdMob>? = seasonDetail?.masterDetailsId?.ads
                            ?.filter { it.adDuration?.toIntOrNull() != null && it.adId?.adUrl != null }
                            ?.sortedBy { it.adDuration!!.toInt() }
                        // ads!! throws when the response carries no ads list, and the catch only
                        // logs it.
                        for (i in ads!!.indices) {
                            ads[i].adDuration?.toInt()
                                ?.let { adDuration.add(it) }
                            // Cue seconds become marker milliseconds, e.g. 45 becomes 45000.
                            ads[i].adDuration?.toInt()
                                ?.let { adMarkerTimeInSeekbar.set(i, (it * 1000).toLong()) }
                            adMarkerPlayedStatus.set(i, false)
                            ads[i].adId?.adUrl?.let {
                                adList.add(it)
                            }
                        }
                        adDuration.sortWith { integer, t1 -> integer.compareTo(t1) }
                        Logger().logInfo("testing")

                    } catch (e: Exception) {
                        Logger().logError(e)
                    }

                }


            }

            // A failure only logs; the lists keep whatever the previous response left, since they
            // are reset only in onResponse.
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Logger().logErrorThrowable("api_response", t)

            }
        })
    }

    /**
     * Holds a loaded ad not yet shown; it is cleared by a new request, by a show through
     * showPreloadedRewardedAd, on dismissal and on reward failure.
     */
    internal var rewardedInterstitialAd: PAGRewardedAd? = null
    /**
     * Shared by both ad paths: the ad-cue task sets it when it calls loadAd, and onAdShowed sets
     * it too; dismissal, reward failure and load failures clear it. While it is true, the cue task
     * starts no new ad.
     */
    internal var isAdPlaying: Boolean = false

    /**
     * The IMA ad-player callbacks only toggle the on-screen controls: play, pause and resume hide
     * them; end, content complete and error show them again; progress, buffering and load make no
     * change to the controls.
     */
    override fun onAdProgress(
        adMediaInfo: AdMediaInfo,
        videoProgressUpdate: VideoProgressUpdate
    ) {
        logInfo("ad_progress")
    }

    override fun onBuffering(adMediaInfo: AdMediaInfo) {
        logInfo("ad_bufferring")
    }

    override fun onContentComplete() {
        logInfo("ad_completed")
        visibleController()
    }

    override fun onEnded(adMediaInfo: AdMediaInfo) {
        logInfo("ad_ended")
        visibleController()
    }

    override fun onError(adMediaInfo: AdMediaInfo) {
        logInfo("ad_error")
        visibleController()
    }

    override fun onLoaded(adMediaInfo: AdMediaInfo) {
        logInfo("ad_loaded")
    }

    override fun onPause(adMediaInfo: AdMediaInfo) {
        logInfo("ad_pause")
        hideControllerWhenAdLoaded()
    }

    override fun onPlay(adMediaInfo: AdMediaInfo) {
        logInfo("ad_play")
        hideControllerWhenAdLoaded()
    }

    override fun onResume(adMediaInfo: AdMediaInfo) {
        logInfo("ad_resume")
        hideControllerWhenAdLoaded()
    }

    override fun onVolumeChanged(adMediaInfo: AdMediaInfo, volume: Int) {
    }

    /**
     * Each view is looked up by id inside playerView, and an absent one is skipped by the safe
     * call; nothing happens while playerView is null.
     */
    private fun hideControllerWhenAdLoaded(){

        try {
                playerView?.findViewById<ImageView>(R.id.back)?.visibility = View.GONE
                playerView?.findViewById<TextView>(R.id.master_name)?.visibility = View.GONE
                playerView?.findViewById<TextView>(R.id.name)?.visibility = View.GONE
                playerView?.findViewById<ConstraintLayout>(R.id.constraintLayout2)?.visibility =
                    View.GONE
                playerView?.findViewById<RelativeLayout>(R.id.play_layout)?.visibility = View.GONE
                playerView?.findViewById<TextView>(R.id.exo_position)?.visibility = View.GONE
                playerView?.findViewById<TextView>(R.id.exo_duration)?.visibility = View.GONE
                playerView?.findViewById<TextView>(R.id.exo_position_separator)?.visibility =
                    View.GONE
                playerView?.findViewById<RelativeLayout>(R.id.cast_section)?.visibility = View.GONE
                playerView?.findViewById<RelativeLayout>(R.id.seekLay)?.visibility = View.GONE
                playerView?.findViewById<ConstraintLayout>(R.id.exo_rew)?.visibility = View.GONE
                playerView?.findViewById<ConstraintLayout>(R.id.exo_ffwd)?.visibility = View.GONE
                playerView?.findViewById<PlayerDefaultTimeBar>(R.id.exo_progress)?.visibility =
                    View.GONE
                playerView?.findViewById<TextView>(R.id.exo_settings)?.visibility = View.GONE
                playerView?.findViewById<TextView>(R.id.exo_subtitle_audio)?.visibility =
                    View.GONE
                playerView?.findViewById<ImageView>(R.id.imageView)?.visibility = View.GONE


        }
        catch (e:Exception){
            logInfo("$e")
        }

    }

    /**
     * Shows the controls view by view; it is also called on content complete and ad error, whether
     * or not anything was hidden.
     */
    private fun visibleController(){

        try{
            playerView?.findViewById<ImageView>(R.id.back)?.visibility = View.VISIBLE
            playerView?.findViewById<TextView>(R.id.master_name)?.visibility = View.VISIBLE
            playerView?.findViewById<TextView>(R.id.name)?.visibility = View.VISIBLE
            playerView?.findViewById<RelativeLayout>(R.id.play_layout)?.visibility =
                View.VISIBLE
            playerView?.findViewById<TextView>(R.id.exo_position)?.visibility = View.VISIBLE
            playerView?.findViewById<TextView>(R.id.exo_duration)?.visibility = View.VISIBLE
            playerView?.findViewById<TextView>(R.id.exo_position_separator)?.visibility = View.VISIBLE
            playerView?.findViewById<RelativeLayout>(R.id.cast_section)?.visibility = View.VISIBLE
            playerView?.findViewById<RelativeLayout>(R.id.seekLay)?.visibility = View.VISIBLE
            playerView?.findViewById<ConstraintLayout>(R.id.exo_rew)?.visibility = View.VISIBLE
            playerView?.findViewById<ConstraintLayout>(R.id.exo_ffwd)?.visibility = View.VISIBLE
            playerView?.findViewById<PlayerDefaultTimeBar>(R.id.exo_progress)?.visibility = View.VISIBLE
            playerView?.findViewById<TextView>(R.id.exo_settings)?.visibility = View.VISIBLE
            playerView?.findViewById<TextView>(R.id.exo_subtitle_audio)?.visibility = View.VISIBLE
            playerView?.findViewById<ImageView>(R.id.imageView)?.visibility = View.VISIBLE

        }
        catch(e: Exception){
            logInfo("$e")
        }
    }

    /**
     * Null until initialization succeeds for a request; then the request's UUID, which an id
     * reported by the ad replaces once it loads or rewards. Sent as the extra of the success
     * broadcast.
     */
    internal var rewardedAdToken: String? = null
    /**
     * True once a success or failure has been broadcast for the current request or show; reset by
     * requestRewardedAd and showPreloadedRewardedAd.
     */
    internal var rewardedAdResultSent = false
    /**
     * Unit id of the latest request, used for preload de-duplication and in logs.
     */
    internal var lastRequestedRewardedAdUnitId: String? = null
    /**
     * Unit id of the ad held in rewardedInterstitialAd; cleared wherever that ad is cleared.
     */
    internal var loadedRewardedAdUnitId: String? = null
    /**
     * True from a request until its current load finishes or initialization fails.
     */
    internal var isRewardedAdLoading = false

    /**
     * A null or blank token becomes a failure broadcast instead, so success is never sent without
     * a token. The result flag is checked only after that, so the failure broadcast's own flag
     * check stops a duplicate on that path.
     */
    internal fun onRewardedAdEarned() {
        val token = rewardedAdToken
        if (token.isNullOrBlank()) {
            sendRewardedAdFailureBroadcast("Rewarded ad token missing")
            return
        }
        if (rewardedAdResultSent) {
            return
        }
        rewardedAdResultSent = true
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("ACTION_REWARDED_AD_SUCCESS").apply {
                putExtra("EXTRA_REWARDED_AD_TOKEN", token)
            }
        )
    }

    /**
     * Returns the first non-blank value among the listed keys in the ad's mediaExtraInfo, in list
     * order, e.g. when both request_id and ad_id are present, request_id wins; with none of them,
     * the fallback comes back unchanged.
     */
    internal fun resolveRewardedAdToken(ad: PAGRewardedAd, fallbackToken: String?): String? {
        val mediaExtraInfo = ad.mediaExtraInfo.orEmpty()
        val tokenKeys = listOf(
            "trans_id",
            "transId",
            "transaction_id",
            "transactionId",
            "request_id",
            "requestId",
            "ad_id",
            "adId"
        )
        for (tokenKey in tokenKeys) {
            val tokenValue = mediaExtraInfo[tokenKey]?.toString()
            if (!tokenValue.isNullOrBlank()) {
                return tokenValue
            }
        }
        return fallbackToken
    }

    /**
     * The first result wins: after any success or failure has been sent, later failures are
     * dropped until the flag is reset.
     */
    internal fun sendRewardedAdFailureBroadcast(errorMessage: String?) {
        if (rewardedAdResultSent) {
            return
        }
        rewardedAdResultSent = true
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("ACTION_REWARDED_AD_FAILED").apply {
                putExtra("EXTRA_REWARDED_AD_ERROR", errorMessage ?: "Rewarded ad failed")
            }
        )
    }

    /**
     * Preload broadcasts are not gated by rewardedAdResultSent and can repeat, e.g.
     * preloadRewardedAd sends the loaded one again for a unit already held.
     */
    private fun sendRewardedAdPreloadStartedBroadcast() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ACTION_REWARDED_AD_PRELOAD_STARTED"))
    }

    internal fun sendRewardedAdPreloadLoadedBroadcast() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ACTION_REWARDED_AD_PRELOAD_LOADED"))
    }

    /**
     * A null message is replaced with a default text, so receivers always get a string extra.
     */
    internal fun sendRewardedAdPreloadFailedBroadcast(errorMessage: String?) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("ACTION_REWARDED_AD_PRELOAD_FAILED").apply {
                putExtra("EXTRA_REWARDED_AD_ERROR", errorMessage ?: "Rewarded ad preload failed")
            }
        )
    }

    fun logInfo(message: String) {
    }
}
