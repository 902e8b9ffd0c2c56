/*
 * Runs a full-screen live-stream player screen. On create it reads the stream URL, ids and publish
 * status from the launching intent, binds the player view's controls to one click handler and asks
 * the player view model for permission to watch. The watch response decides what happens next:
 * HTTP 200 builds an ExoPlayer through setPlayerUI and initializePlayer, 403 shows a
 * screen-restriction dialog and leaves, and 406 shows a progress dialog and backs out after two
 * seconds. Once playing, player callbacks emit socket events, toggle the settings buttons, send
 * heartbeats and schedule a delayed check on the shared main handler. The back, error and
 * end-of-playback paths call onDismissScreen, which sends a delete-screen request whose observer
 * then finishes the activity.
 */
package com.mivavik.livestreaming

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.OptIn
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.ui.PlayerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.ActivityLiveStreamingBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.replaceFragment
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.payment.view.OrderDetailsBaseView
import com.mivavik.player.CustomOnScaleGestureListener
import com.mivavik.player.PlayerComponentListener
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.PlayerViewModelFactory
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.players.BasePlayerClass
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.socket.DeviceRestrictionSocket
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.workmanagers.ConnectionLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * The activity is its own player listener, click listener and controller visibility listener, so
 * the player callbacks, onClick and onVisibilityChanged below all run on this one instance and
 * share its fields.
 */
@OptIn(markerClass = [UnstableApi::class])
class LiveStreamingPlayer : BasePlayerClass(), Player.Listener,
    View.OnClickListener, PlayerView.ControllerVisibilityListener {

    //Common
    private val TAG: String = LiveStreamingPlayer::class.java.simpleName
    lateinit var progressDialogDarkBackground: ProgressDialogDarkBackground
    lateinit var playerViewModelFactory: PlayerViewModelFactory
    private lateinit var playerViewModel: PlayerViewModel
    lateinit var detailsViewModelFactory: DetailsViewModelFactory
    lateinit var activityLivePlayerBinding: ActivityLiveStreamingBinding
    private lateinit var detailsViewModel: DetailsViewModel
    lateinit var imageBaseUrl: String
    /**
     * Intent "id" extra. It is used as the socket room, as both ids in player events and as the
     * key for the delete-screen call; a null or empty value makes onDismissScreen finish at once.
     */
    var liveVideoId: String? = ""
    var position = 0
    /**
     * Resume point passed to seekTo in milliseconds. It starts from the intent's watched_duration
     * extra and is overwritten by onPausePlayer and releasePlayer, so a rebuilt player seeks back
     * to where the last one stopped.
     */
    private var playbackPosition: Long = 0
    /**
     * Window index saved together with playbackPosition and passed as the first argument of seekTo
     * in initializePlayer.
     */
    private var currentWindow: Int = 0
    /**
     * The playWhenReady value captured before a pause or release. initializePlayer clicks the
     * play/pause toggle once when a player already exists and this is true.
     */
    private var isPlayState: Boolean = false
    /**
     * Read only in callShoVidoePlayer, where it decides whether the watched_duration extra is
     * added to the redirect intent.
     */
    private var isLiveVideoToResume: Boolean = false
    private var isInitalizedCastingSession: Boolean = false
    /**
     * Intent publish_status. A value of 3 shows the live count card, 4 shows the seek, rewind and
     * progress views, and any other value hides both groups.
     */
    private var publishStatus = 0

    private var shoTrackSelector: DefaultTrackSelector? = null
    /**
     * Null before a player is built and again after releasePlayer; onResume rebuilds it from that
     * null state when playback was allowed.
     */
    var shoPlayer: ExoPlayer? = null
    /**
     * Detail record read by the price, watch-later and share handlers. For a logged-in user, price
     * and watch-later clicks do nothing while it is null.
     */
    private var shoDetailsData: Data? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Starts as null, so the first volume click fails the ON test, goes to the else branch and
     * sets the state to ON.
     */
    private var volumeState: VolumeState? = null

    lateinit var shoDetailId: String
    var videoSlug: String? = ""
    var liveShoSeriesSlug: String? = ""
    /**
     * Master id sent with release requests and watch-later add or remove calls.
     */
    var liveMasterID: String? = ""
    private var shoVideoBaseUrl: String = ""
    private var shoTitleSubTitle: String = ""
    private var studioId: String? = ""
    /**
     * Watched time in seconds as text. callShoVidoePlayer turns it into milliseconds, so "90"
     * becomes 90000.
     */
    private var watchedLiveDuration: String? = ""

    /**
     * From the video_url extra. An empty string makes initializePlayer return before touching the
     * player.
     */
    private var mediaUri: String = ""
    private var videoTitle: String? = ""
    /**
     * Applied to every new player. releasePlayer stores the released player's value here, so a
     * rebuilt player starts in the same play or pause state.
     */
    private var playWhenReady = true
    var stateString: String = ""
    /**
     * Set only by setPlayerUI after a 200 watch response. It gates the rebuild in onResume and the
     * release in onSafeExit.
     */
    private var isVideoAllowedToPlay = false; //variable to play video

    /**
     * Set before programmatic pauses and before the settings dialogs open. The delayed runnable
     * reads it once and then resets it to false.
     */
    var isAlreadyFeelerInActive = false
    private var isNotifiyEnabled = true

    //bottom sheets
    private var promoLoginBottomSheet: BottomSheetDialogFragment =
        BottomSheetDialogFragment();

    //Started initialization move price
    private var liveEpisodeDetails: TextView? = null
    /**
     * These views live inside paymentPromoLayout and are looked up once in onCreate. They are
     * nullable because findViewById returns null when an id is not in that layout, and every later
     * use goes through a safe call.
     */
    private var liveShoName: TextView? = null
    private var movieTitleImage: ImageView? = null
    private var viewDivider: View? = null
    private var liveShoBasicDetails: TextView? = null
    private var studioName: TextView? = null
    private var liveShoPlayerTypeView: CardView? = null
    private var liveShoTvTypeText: TextView? = null
    private var liveCvShare: CardView? = null
    private var liveCvMovePrice: ConstraintLayout? = null
    private var liveIvWatchLater: RelativeLayout? = null
    private var liveGeoRestrictionText: TextView? = null
    private var liveCvWatchLater: ImageView? = null
    private var liveCvCoinSection: ConstraintLayout? = null
    private var liveResumeProgress: ProgressBar? = null
    private var livePrice: TextView? = null
    private var liveCoins: TextView? = null
    private var liveTvScheduedOn: TextView? = null

    //Ended initialization move price

    private var durationPlayer: Group? = null
    /**
     * Hidden while buffering and shown again once the player reaches STATE_READY.
     */
    var shoSettingsButton: TextView? = null
    var shoSubtitleAudioButton: TextView? = null
    /**
     * Play/pause toggle. The code pauses or resumes on its own by calling performClick on it,
     * which runs onClick and then dispatchPlayPause instead of calling the player directly.
     */
    var livePlayPause: ImageButton? = null

    private lateinit var watchHashMap: HashMap<String, String>
    /**
     * Main-thread handler shared by castingSessionStart and the buffering branch.
     * removeCallbacksAndMessages(null) on it cancels every pending post, not only the runnable.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Delayed check posted while the player is paused. It logs only when no programmatic pause or
     * dialog has set the flag, then clears the flag so the next check starts fresh.
     */
    private val runnable = {
        Logger().logInfo(
            "testing_feeler_state::" + isAlreadyFeelerInActive
        )
        if (!isAlreadyFeelerInActive) {
            Log.e("replaceFeelersFragment", "replaceFeelersFragment()")
        }
        isAlreadyFeelerInActive = false
    }
    private lateinit var streamingDetailsViewModel: LiveStreamingViewModel
    private lateinit var streamingDetailsViewModelFactory: LiveStreamingViewModelFactory
    private lateinit var context: Context
    /**
     * Built in onCreate around the player progress bar; releasePlayer removes it from the player
     * before the release.
     */
    private var componentListener: Player.Listener? = null

    /**
     * Two-state mute toggle kept in volumeState and applied by setVolumeControl.
     */
    enum class VolumeState {
        ON,
        OFF
    }

    /**
     * Order matters here. The locale and the secure flag are applied before setContentView, the
     * intent extras are read before viewLiveCard and viewLiveOption use publishStatus, and the
     * watch request is sent last, after observePlayerResponse has registered its observer.
     */
    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // Opens the device restriction socket. onSocketConnected rejoins the room after a
        // reconnect, and onResume joins it on each resume.
        DeviceRestrictionSocket.connectScreenRestrictionSocket()
        loadLocale()
        Utils().changeLocale(language, applicationContext, this)
        // FLAG_SECURE blocks screenshots and screen recording of this window. Because the test is
        // == false, only an explicit false sets the flag.
        if (AppController.screenRecordSupportStatus == false) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        Utils.hideSystemUI(this)
        context = this@LiveStreamingPlayer
        checkEncryptionDecryption()
        liveVideoId = intent.getStringExtra("id")
        studioId = intent.getStringExtra("studio_id")
        // The !! throws if the video_url extra is missing, so the screen cannot start without a
        // stream URL.
        mediaUri = intent.getStringExtra("video_url")!!
        // The same extra is stored in two fields. publishStatus is the one read by viewLiveCard
        // and viewLiveOption in this class.
        publishStatus = intent.getIntExtra("publish_status", 0)
        livePublishStatus = intent.getIntExtra("publish_status", 0)
        videoTitle = intent.getStringExtra("master_title")
        videoSlug = intent.getStringExtra("slug")
        position = intent.getIntExtra("position", 0)
        playbackPosition = intent.getLongExtra("watched_duration", 0L)
        playerViewModelFactory = PlayerViewModelFactory()
        detailsViewModelFactory = DetailsViewModelFactory()
        streamingDetailsViewModelFactory = LiveStreamingViewModelFactory()
        // Providers scoped to this activity hand back the same view model instances across
        // configuration changes, so pending responses are not lost on rotation.
        val injectPlayerViewModel =
            ViewModelProvider(
                this,
                playerViewModelFactory
            ).get(PlayerViewModel::class.java)
        val injectDetailsViewModel =
            ViewModelProvider(
                this,
                detailsViewModelFactory
            ).get(DetailsViewModel::class.java)
        val liveStreamingViewModel =
            ViewModelProvider(
                this,
                streamingDetailsViewModelFactory
            ).get(LiveStreamingViewModel::class.java)
        playerViewModel = injectPlayerViewModel
        detailsViewModel = injectDetailsViewModel
        streamingDetailsViewModel = liveStreamingViewModel
        progressDialogDarkBackground = ProgressDialogDarkBackground(this)
        imageBaseUrl =
            "https://cdn.example/"
        shoVideoBaseUrl =
            "https://cdn.example/"
        watchHashMap = HashMap()
        // Built once and reused for every media source that initializePlayer creates.
        mediaDataSourceFactory = buildDataSourceFactory()
        // Everything after this reads from the binding, so the layout must be set before any view
        // lookup.
        activityLivePlayerBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_live_streaming
        )

        // Receives every touch through onTouchEvent, and its listener is given the player view.
        scaleGestureDetector = ScaleGestureDetector(
            this,
            CustomOnScaleGestureListener(activityLivePlayerBinding.playerView)
        )
        setPlayerView(activityLivePlayerBinding.playerView)
        liveCountView = activityLivePlayerBinding.liveCountLy
        studioName =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.studio_name)
        liveShoName =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.seriesName)
        movieTitleImage =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.iv_movie_title_image)
        viewDivider =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.divider_detail_one)
        liveEpisodeDetails =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.tv_episode_details)
        liveShoBasicDetails =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.series_details)
        liveShoPlayerTypeView =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.cv_type)
        liveShoTvTypeText =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.tv_type)
        liveCvShare =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.cv_share_header)
        liveCvMovePrice =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price)
        liveIvWatchLater =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.cv_watch_later_header)
        liveResumeProgress =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.watch_duration_bar)
        liveCvWatchLater =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.iv_watch_later)
        liveCvCoinSection =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price_coin)
        liveGeoRestrictionText =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.tv_geo_restriction_text)
        livePrice =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.tv_video_price)
        liveCoins =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.tv_coin_count)
        liveTvScheduedOn =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.tv_schedule_on)
        durationPlayer =
            activityLivePlayerBinding.playerView.findViewById(R.id.duration_promo)
        // Kept invisible until the player first reports STATE_READY.
        durationPlayer?.visibility = View.INVISIBLE
        viewLiveCard()
        // The player view stays GONE until setPlayerUI shows it after a 200 watch response.
        activityLivePlayerBinding.playerView.visibility = View.GONE
        componentListener =
            PlayerComponentListener(
                activityLivePlayerBinding.playerProgressBar
            )
        livePlayPause =
            activityLivePlayerBinding.playerView.findViewById<View>(R.id.exo_play_pause) as ImageButton
        // The observer is registered before the watch request is sent at the end of onCreate.
        observePlayerResponse()
        // Controller show and hide events go to onVisibilityChanged, which changes the live count
        // alpha.
        activityLivePlayerBinding.playerView.setControllerVisibilityListener(this)
        activityLivePlayerBinding.cancel.setOnClickListener(this)
        shoSettingsButton =
            activityLivePlayerBinding.playerView.findViewById(R.id.exo_settings)
        // Settings and subtitle buttons start invisible; STATE_READY shows only the settings
        // button.
        shoSettingsButton?.visibility = INVISIBLE
        shoSettingsButton?.setOnClickListener(this)
        activityLivePlayerBinding.playerView.findViewById<ImageView>(R.id.exo_volumne)
            .setOnClickListener(this)
        shoSubtitleAudioButton =
            activityLivePlayerBinding.playerView.findViewById(R.id.exo_subtitle_audio)
        shoSubtitleAudioButton?.visibility = INVISIBLE
        shoSubtitleAudioButton?.setOnClickListener(this)
        activityLivePlayerBinding.playerView.findViewById<ImageButton>(R.id.back)
            .setOnClickListener(this)
        livePlayPause?.setOnClickListener(this)
        liveCvShare?.setOnClickListener(this)
        liveCvWatchLater?.setOnClickListener(this)

        liveCvMovePrice?.setOnClickListener(this)
        liveCvCoinSection?.setOnClickListener(this)
        // Runs on the main dispatcher because observe must be called on the main thread.
        val connectionLiveData = ConnectionLiveData(applicationContext)
        // The observer ignores the emitted isConnected value and checks Utils.isNetConnected again
        // in each branch.
        GlobalScope.launch(
            Dispatchers.Main
        ) {
            Logger().logInfo("NETWORK CONNECTION TRIGGERED")
            connectionLiveData.observe(this@LiveStreamingPlayer) { isConnected ->
                if (Utils.isNetConnected(this@LiveStreamingPlayer)) {
                    activityLivePlayerBinding.networkErrorLayout.visibility =
                        View.GONE
                } else {
                    // When the connection drops while the stream is playing, the stream is paused
                    // through the toggle. The flag is set first so the delayed runnable treats
                    // this pause as programmatic.
                    if (shoPlayer != null && shoPlayer!!.isPlaying) {
                        isAlreadyFeelerInActive = true
                        livePlayPause?.performClick()
                    }
                    activityLivePlayerBinding.networkErrorLayout.visibility =
                        View.VISIBLE
                }
            }
        }
        // Both back buttons, in the geo-restriction layout and in the promo layout, leave through
        // the same release-and-dismiss path.
        activityLivePlayerBinding.geoRestrictedParentLayout.findViewById<ImageButton>(R.id.back)
            .setOnClickListener { onClickGeoRestrictedBackBtn() }
        activityLivePlayerBinding.paymentPromoLayout!!.findViewById<ImageButton>(R.id.ib_back)
            .setOnClickListener { onClickGeoRestrictedBackBtn() }
        activityLivePlayerBinding.cvRequestRelease!!.setOnClickListener { onClickShoGeoReleaseRequest() }
        viewLiveOption()
        // The result arrives through watchLiveResponse in observePlayerResponse, and playback can
        // only start from there.
        playerViewModel.hitWatchAPiResponse(videoSlug, "4")
    }


    /**
     * Registers observers for the two player view model streams. The watch response is routed by
     * the HTTP code on errorResponse: 200 starts playback, 403 and 406 leave, and any other code,
     * or a null errorResponse, falls through to the status switch.
     */
    private fun observePlayerResponse() {
        playerViewModel.watchLiveResponse.observe(this) {
            if (it != null && it.errorResponse?.code() == 200) {
                // setPlayerUI builds the player, so enterPiPMode is only called when that build
                // produced one.
                setPlayerUI()
                if (shoPlayer != null) {
                    enterPiPMode(
                        this,
                        shoPlayer!!,
                        activityLivePlayerBinding.playerView
                    )
                }
            } else if (it != null && it.errorResponse?.code() == 403) {
                // Parses the error body into restriction records and shows a dialog with their
                // count and the first record's device type and media name; two records give a
                // count of 2 and the text "deviceType:mediaName" of the first. A parse failure is
                // logged.
                try {
                    val restrictionResponse = it.errorResponse?.errorBody()?.string()
                    val data = Utils().parseErrorResponse(restrictionResponse)?.response?.data
                    if (data != null && data.isNotEmpty()) {
                        Utils().onScreenRestrictionDialog(
                            data.size,
                            data[0].deviceType + ":" + data[0].mediaName,
                            videoSlug ?: "",
                            liveVideoId ?: "",
                            studioId ?: ""
                        )
                    }
                } catch (restrictionException: Exception) {
                    Logger().logInfo("Exception_Player " + restrictionException.message)
                }
                // The screen is left whether or not the dialog was shown.
                onClickGeoRestrictedBackBtn()
            } else if (it != null && it.errorResponse?.code() == 406) {
                // Shows the dark progress dialog for 2000 ms on the main looper, then dismisses it
                // and goes back.
                progressDialogDarkBackground.showProgress()
                Handler(Looper.getMainLooper()).postDelayed({
                    progressDialogDarkBackground.dismiss()
                    onBackPressed()
                }, 2000)
            } else {
                when (it.status) {
                    Resource.ErrorStatus.LOADING -> {
                        Logger().logInfo("Loading")
                    }

                    Resource.ErrorStatus.ERROR -> {
                        // Server errors are shown through the shared error handler with the raw
                        // response.
                        Utils.onSuccessServerError(
                            activityLivePlayerBinding.root,
                            this,
                            it.errorResponse!!
                        )
                    }

                    else -> {
                        // A snackbar appears only when the device is online and the resource has a
                        // message; otherwise nothing is shown.
                        if (Utils.checkNetConnection(context)) {
                            val data = it.message
                            if (data != null) {
                                val customSnackbar = SimpleCustomSnackbar.make(
                                    activityLivePlayerBinding.root,
                                    data,
                                    Snackbar.LENGTH_SHORT,
                                    null,
                                    R.drawable.ic_order_failed,
                                    null,
                                    ContextCompat.getColor(this, R.color.black_1)
                                )
                                customSnackbar?.show()
                            }
                        }
                    }
                }
            }
        }
        // Both branches finish, so the activity closes whatever the delete call returns.
        // onDismissScreen depends on this observer to close the screen.
        playerViewModel.deleteScreenDetailsResponse.observe(this) {

            if (it != null && it.errorResponse?.code() == 200) {
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Only publishStatus 4 shows the seek, rewind, progress and time views and wires the tap
     * zones. cv_type is hidden in both branches.
     */
    private fun viewLiveOption() {
        if (publishStatus == 4) {
            activityLivePlayerBinding.playerView.findViewById<LinearLayout>(R.id.exoffwd).visibility =
                View.VISIBLE
            activityLivePlayerBinding.playerView.findViewById<LinearLayout>(R.id.exorew).visibility =
                View.VISIBLE
            activityLivePlayerBinding.playerView.findViewById<LinearLayout>(R.id.progress_holder).visibility =
                View.VISIBLE
            activityLivePlayerBinding.playerView.findViewById<TextView>(R.id.exo_position).visibility =
                View.VISIBLE
            activityLivePlayerBinding.playerView.findViewById<TextView>(R.id.exo_position_separator).visibility =
                View.VISIBLE
            activityLivePlayerBinding.playerView.findViewById<TextView>(R.id.exo_duration).visibility =
                View.VISIBLE
            activityLivePlayerBinding.playerView.findViewById<CardView>(R.id.cv_type).visibility =
                View.GONE

            // Each animation is loaded once and restarted on every tap.
            val animRwChevron = AnimationUtils.loadAnimation(this, R.anim.rwd_translate)
            val animFwChevron = AnimationUtils.loadAnimation(this, R.anim.fwd_translate)
            // The tap zone seeks only while its chevron image is visible. onSeekClick is called
            // with true here and with false for rewind, and the chevron animates after each seek.
            activityLivePlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.exo_fast_forward)
                .setOnClickListener {

                    if (activityLivePlayerBinding.playerView.findViewById<ImageView>(R.id.frwd_image).visibility == View.VISIBLE) {
                        activityLivePlayerBinding.playerView.onSeekClick(true)
                        activityLivePlayerBinding.playerView.findViewById<ImageView>(R.id.frwd_image)
                            .startAnimation(
                                animFwChevron
                            )
                    }

                }
            activityLivePlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.exo_rewind)
                .setOnClickListener {

                    if (activityLivePlayerBinding.playerView.findViewById<ImageView>(R.id.rew_image).visibility == View.VISIBLE) {
                        activityLivePlayerBinding.playerView.onSeekClick(false)
                        activityLivePlayerBinding.playerView.findViewById<ImageView>(R.id.rew_image)
                            .startAnimation(
                                animRwChevron
                            )
                    }

                }
        } else {
            activityLivePlayerBinding.playerView.findViewById<CardView>(R.id.cv_type).visibility =
                View.GONE

            activityLivePlayerBinding.playerView.findViewById<LinearLayout>(R.id.exoffwd).visibility =
                View.GONE
            activityLivePlayerBinding.playerView.findViewById<LinearLayout>(R.id.exorew).visibility =
                View.GONE
            activityLivePlayerBinding.playerView.findViewById<LinearLayout>(R.id.progress_holder).visibility =
                View.GONE
            activityLivePlayerBinding.playerView.findViewById<TextView>(R.id.exo_position).visibility =
                View.GONE
            activityLivePlayerBinding.playerView.findViewById<TextView>(R.id.exo_position_separator).visibility =
                View.GONE
            activityLivePlayerBinding.playerView.findViewById<TextView>(R.id.exo_duration).visibility =
                View.GONE
        }
    }

    /**
     * Shows the live viewer count only for publishStatus 3.
     */
    private fun viewLiveCard() {
        activityLivePlayerBinding.liveCountLy.visibility = if (publishStatus == 3) View.VISIBLE else View.GONE
    }

    /**
     * If the activity is in picture-in-picture mode when this callback runs, the whole task is
     * closed; errors are logged.
     */
    override fun onPIPStatusCreate() {
        super.onPIPStatusCreate()
        try {
            if (isInPictureInPictureMode) {
                finishAndRemoveTask()
            }
        } catch (e: java.lang.Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Always returns true, so touches are consumed after the scale detector has seen them.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        scaleGestureDetector?.onTouchEvent(event)
        return true
    }

    override fun onSocketConnected(isReconnected: Boolean?) {
        super.onSocketConnected(isReconnected)
        // Rejoins only on a reconnect, because the first join happens in onResume.
        if (isReconnected == true) {
            DeviceRestrictionSocket.socketPlayerJoinRoom(liveVideoId)
        }
    }

    /**
     * Updates the viewer count only for a non-empty payload; the payload is parsed by onViewCount.
     */
    override fun onSocketCount(count: String?) {
        super.onSocketCount(count)
        if (count?.isNotEmpty() == true) {
            Log.e("COunt_String", count.toString())
            activityLivePlayerBinding.ivCount.text = onViewCount(count)
        }
    }

    /**
     * Expects a JSON object with a count field, so {"count":"12"} gives "12". Malformed text or a
     * missing field is logged and gives an empty string, which clears the count view.
     */
    private fun onViewCount(isCount: String): String {
        return try {
            JSONObject(isCount).getString("count")
        } catch (e: java.lang.Exception) {
            Logger().logError(e)
            ""
        }
    }

    /**
     * The play/pause button is a toggle, so this click flips the current state before the player
     * is released. Without a player there is nothing to flip.
     */
    private fun onClickGeoRestrictedBackBtn() {
        if (shoPlayer != null) livePlayPause?.performClick()
        // The release happens only on API levels above 23; at 23 and below the player is left in
        // place before onDismissScreen.
        if (Util.SDK_INT > 23) {
            if (shoPlayer != null) {
                isPlayState = shoPlayer!!.playWhenReady
                releasePlayer()
            }
        }
        onDismissScreen()
    }

    /**
     * Needs a network connection, a non-null liveMasterID and a non-empty studioId. Without the
     * ids it shows the failure text, and without a network it shows the no-internet text.
     */
    private fun onClickShoGeoReleaseRequest() {
        if (Utils.checkNetConnection(context)) {
            if ((liveMasterID == null) || (studioId == null) || (studioId!!.isEmpty())
            ) snackBarBuilder(
                context, "success",
                getString(R.string.release_request_failed_msg)
            ) else {
                detailsViewModel.hitReleaseRequestApi(liveMasterID!!, studioId!!)
                snackBarBuilder(
                    context, "success",
                    getString(R.string.release_request_success_msg)
                )
                // After the request is sent, the button is relabeled and disabled, so it cannot be
                // sent again from this screen.
                activityLivePlayerBinding.tvRequestRelease?.text =
                    getString(R.string.release_requested)
                activityLivePlayerBinding.cvRequestRelease?.isClickable = false
                activityLivePlayerBinding.cvRequestRelease?.isEnabled = false
                Utils().sendWatchLaterUpdatedStatus(context)
            }
        } else {
            snackBarBuilder(
                context,
                "failure",
                context.resources.getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * With monetization 1, isAllowed 0 opens the payment fragment and isAllowed 1 opens the full
     * player. Any other combination does nothing for a logged-in user, and a logged-out user gets
     * the login sheet.
     */
    private fun onMoviePriceClick() {
        if (DatabaseHelper().loggedInStatus) {
            if (shoDetailsData != null && shoDetailsData!!.monetization == 1) {
                if (shoDetailsData!!.isAllowed == 0) {
                    onActiveLogin()
                    return
                }
            }
            if (shoDetailsData != null && shoDetailsData!!.monetization == 1) {
                if (shoDetailsData!!.isAllowed == 1) {
                    callShoVidoePlayer()
                }
            }
        } else {
            showloginBottomSheet()
        }
    }

    /**
     * Puts the payment fragment into frame_layout with the current detail record. onBackPressed
     * later pops it from the back stack.
     */
    private fun onActiveLogin() {
        replaceFragment(
            this, R.id.frame_layout,
            TransparentPaymentFragment.newInstance(
                shoDetailsData, true,
                true, false, false
            ),
            "TransparentPaymentFragment"
        )
    }

    /**
     * isWatchLater 0 adds the item with the master and studio ids, and any other value removes it
     * by master id. The icon is then made unclickable.
     */
    private fun hitPlayerWatchLaterApi() {

        if (shoDetailsData != null && shoDetailsData!!.isWatchLater == 0) {
            val watchLaterMap = HashMap<String, String?>()
            watchLaterMap["master_details_id"] = liveMasterID
            watchLaterMap["studio_id"] = shoDetailsData?.studioId
            detailsViewModel.hitWatchLaterApi(watchLaterMap)
        } else {
            detailsViewModel.hitRemoveWatchLater(liveMasterID!!)
        }
        liveCvWatchLater?.isClickable = false
    }

    /**
     * A new sheet is built only when the current one is not visible, so repeated taps do not stack
     * login sheets.
     */
    private fun showloginBottomSheet() {
        if (!promoLoginBottomSheet.isVisible) {
            promoLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            promoLoginBottomSheet.show(supportFragmentManager, "add_to_album")
        }
    }

    //Redirect to Player
    private fun callShoVidoePlayer() {
        // Opens the full player for the first media entry and clears the shared episode list
        // first. With CLEAR_TOP and NEW_TASK it then dismisses this screen. A null or empty media
        // list does nothing.
        if (shoDetailsData?.media != null) {
            val mediaList = shoDetailsData?.media

            if (mediaList != null && mediaList.isNotEmpty()) {
                val intent = Intent(this, PlayerBaseView::class.java)
                intent.putExtra("master_title", shoDetailsData?.title)
                intent.putExtra("id", mediaList[0].id)
                intent.putExtra("slug", mediaList[0].slug)
                if (!AppController.episodeArrayList.isNullOrEmpty()) {
                    AppController.episodeArrayList.clear()
                }
                if (isLiveVideoToResume) {
                    // Converts seconds to milliseconds, so "90" gives 90000. A null duration
                    // leaves the extra null.
                    val resumeDuration: Long? = watchedLiveDuration?.toLong()?.let {
                        TimeUnit.SECONDS.toMillis(
                            it
                        )
                    }
                    intent.putExtra(
                        "watched_duration",
                        resumeDuration
                    )
                }
                intent.putExtra("shoType", shoDetailsData?.shoType.toString())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)

                onDismissScreen()
            }
        }
    }

    /**
     * Emits one event that carries liveVideoId in both id slots and the player duration as text.
     * With no player, the duration text is the string "null", and a null studioId is sent the same
     * way.
     */
    private fun playerSocketEvent(emitEventName: String) {
        DeviceRestrictionSocket.playerEventEmit(
            this,
            emitEventName,
            studioId.toString(),
            liveVideoId,
            liveVideoId,
            shoPlayer?.duration.toString(),
            "live"
        )
    }

    /**
     * Sends a timeupdate event on each duration update and reports it as handled.
     */
    override fun playerDurationUpdate(): Boolean {
        super.playerDurationUpdate()
        playerSocketEvent("timeupdate")
        return true
    }

    /*
     * Called when playback has ended; leaves the player screen.
     */
    fun onNextClicked() {
        // The label is only used for the state log; the screen is left right after.
        stateString = "ExoPlayer.STATE_ENDED     -"
        onShowAddRatingBottomsheet()
    }


    /**
     * Releases the player and leaves the screen. Any exception from either step is logged so the
     * back action never throws.
     */
    fun onShowAddRatingBottomsheet() {
        try {
            onSafeExit()
            onDismissScreen()
        } catch (e: java.lang.Exception) {
            Logger().logError(e)
        }
    }

    /**
     * With an id, finishing is left to the deleteScreenDetailsResponse observer. With a null or
     * empty id, the activity finishes at once.
     */
    private fun onDismissScreen() {
        Logger().logInfo("MasterDetailIDSeries " + liveVideoId)
        if (liveVideoId != null && liveVideoId!!.isNotEmpty()) playerViewModel.hitDeleteScreenAPiResponse(
            liveVideoId!!,
            context
        ) else finish()
    }


    /**
     * Shared media data received while this screen is open releases the player and leaves.
     */
    override fun onSharedMediaDataReceived(data: String) {
        super.onSharedMediaDataReceived(data)
        onSafeExit()
        onDismissScreen()
    }

    /*
     * ---Player State Changes Listener-----
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // BUFFERING shows the spinner, hides the settings buttons and cancels pending checks.
        // READY sends a heartbeat, shows controls, schedules a check and toggles play/pause if the
        // screen is below STARTED. ENDED emits completed and leaves.
        when (playbackState) {
            Player.STATE_IDLE -> {
                stateString = "ExoPlayer.STATE_IDLE      -"
            }

            Player.STATE_BUFFERING -> {
                stateString = "ExoPlayer.STATE_BUFFERING -"
                shoSettingsButton?.visibility = INVISIBLE
                shoSubtitleAudioButton?.visibility = INVISIBLE
                activityLivePlayerBinding.playerProgressBar.visibility = View.VISIBLE
                playerSocketEvent("buffer")
                // Clears every pending post on handler, including a runnable delayed by
                // castingSessionStart.
                handler.removeCallbacksAndMessages(null)
            }

            Player.STATE_READY -> {
                detailsViewModel.hitHeartBeat(
                    liveShoSeriesSlug,
                    shoPlayer?.duration
                )
                shoSettingsButton?.visibility = VISIBLE
                shoSubtitleAudioButton?.visibility = INVISIBLE
                durationPlayer?.visibility = View.VISIBLE
                stateString = "ExoPlayer.STATE_READY     -"
                castingSessionStart()
                Utils().checkAudioAndSubtitle(this, shoPlayer!!)
                activityLivePlayerBinding.playerProgressBar.visibility = View.GONE
                // A player that becomes ready while the screen is not started is toggled through
                // the play/pause button.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) livePlayPause?.performClick()
                updatePictureInPictureActions()
            }

            // The completed event is emitted before onNextClicked releases the player, so the
            // duration it sends still comes from a live player.
            Player.STATE_ENDED -> {
                playerSocketEvent("completed")
                onNextClicked()
            }

            else -> stateString = "UNKNOWN_STATE"
        }
        Log.d(
            TAG,
            "changed state to " + stateString
                    + " playWhenReady: " + playWhenReady
        )
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super<Player.Listener>.onPlayWhenReadyChanged(playWhenReady, reason)
        // Every playWhenReady change emits either playing or paused, including changes made by the
        // toggle button.
        if (playWhenReady)
            playerSocketEvent("playing")
        else
            playerSocketEvent("paused")
    }

    // While the screen is started and the player is paused, runs the feeler check after 3 seconds
    private fun castingSessionStart() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (shoPlayer != null && !shoPlayer!!.isPlaying) {
                handler.postDelayed({ runnable.invoke() }, 3000L)
            } else {
                // While playing, any check still pending is cancelled instead.
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    private fun setPlayerUI() {
        // Marks playback as allowed so that onResume and onSafeExit act. The view is shown and the
        // player built only for a non-empty URL, and then the title is set from the intent.
        isVideoAllowedToPlay = true
        initializePlayer(mediaUri, playbackPosition)
        if (mediaUri != "") {
            activityLivePlayerBinding.playerView.visibility = View.VISIBLE
            initializePlayer(mediaUri, playbackPosition)
        }
        val episodeTitle =
            activityLivePlayerBinding.playerView.findViewById<TextView>(R.id.master_name)

        episodeTitle.text =
            videoTitle
    }

    /**
     * Only falling behind the live window is recovered, by preparing the same URL again on the
     * existing player. Other errors only emit the error socket event.
     */
    override fun onPlayerError(error: PlaybackException) {
        super<Player.Listener>.onPlayerError(error)
        playerSocketEvent("error")
        if (error.cause is BehindLiveWindowException) {
            if (mediaUri.isNotEmpty()) {
                initializePlayer(
                    mediaUri,
                    playbackPosition
                )
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // Rejoins the socket room on every resume, including the first one after onCreate.
        DeviceRestrictionSocket.socketPlayerJoinRoom(liveVideoId)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // Rebuilds the player only when none exists and the watch response allowed playback.
            if (shoPlayer == null && isVideoAllowedToPlay) initializePlayer(
                mediaUri,
                playbackPosition
            )
        }
        Utils.hideSystemUI(this)
    }

    /**
     * ------ Pause the playback when the program goes background-----
     */
    override fun onPause() {
        super.onPause()
        try {
            // In picture-in-picture mode, pausing is skipped so the stream keeps playing in the
            // small window.
            if (!isInPictureInPictureMode) {
                onPausePlayer()
            }
        } catch (e: java.lang.Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Saves position, window and playWhenReady, then pauses through the toggle only if the stream
     * is playing, so a paused stream is not resumed by mistake.
     */
    private fun onPausePlayer() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (shoPlayer != null) {
                playbackPosition = this.shoPlayer!!.currentPosition
                currentWindow = this.shoPlayer!!.currentWindowIndex
                isPlayState = shoPlayer!!.playWhenReady
                if (this.shoPlayer!!.isPlaying) livePlayPause?.performClick()
            }
        }
    }

    /**
     * ---Backpress handling------
     */
    override fun onBackPressed() {
        Utils.hideSystemUI(this)
        // With OrderDetailsBaseView on top, two entries are popped, one immediately and one
        // queued; any other fragment pops one. With an empty back stack the screen exits.
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (supportFragmentManager.findFragmentById(R.id.frame_layout) is OrderDetailsBaseView)
                supportFragmentManager.popBackStackImmediate()
            supportFragmentManager.popBackStack()
        } else {
            onShowAddRatingBottomsheet()
        }
    }

    /**
     * The release is posted to the main dispatcher, so it runs after the caller returns. Callers
     * that then call onDismissScreen send the delete request before the player is released.
     */
    fun onSafeExit() {
        try {
            if (isVideoAllowedToPlay) {
                GlobalScope.launch(Dispatchers.Main) {
                    if (Util.SDK_INT > 23) {
                        if (shoPlayer != null) {
                            isPlayState = shoPlayer!!.playWhenReady
                            releasePlayer()
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Releases the player, disconnects the socket and sends the delete request for a non-empty id
     * before the base teardown.
     */
    public override fun onDestroy() {
        Log.e("OnDestroy", "OnDestroy")
        onSafeExit()
        DeviceRestrictionSocket.onSocketDisconnect()

        if (liveVideoId != null) {
            if (liveVideoId!!.isNotEmpty()) playerViewModel.hitDeleteScreenAPiResponse(
                liveVideoId!!,
                context
            )
        }
        super.onDestroy()
    }

    override fun onStop() {
        Log.e("onStopCalled", "onStopCalled")
        super.onStop()
    }

    /*
   * Init the Exoplayer
   */
    private fun initializePlayer(videoUrl: String, playbackPosition: Long) {
        Log.e("uri", videoUrl)
        // An empty URL leaves the current player untouched.
        if (videoUrl.isEmpty()) return
        if (shoPlayer == null) {
            playerDetails(this)
        } else {
            if (isPlayState) livePlayPause?.performClick()
        }

        activityLivePlayerBinding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        activityLivePlayerBinding.playerView.player = shoPlayer

        activityLivePlayerBinding.doubleTapOverlay.setPlayer(activityLivePlayerBinding.playerView)
            .setForwardRewindIncrementMs(10000)
        activityLivePlayerBinding.playerView.activateDoubleTap(false)
            .setDoubleTapListener(activityLivePlayerBinding.doubleTapOverlay)
            .setDoubleTapDelay(800)

        // The stored play state is applied before prepare, so a stream resumes paused if it was
        // released while paused.
        shoPlayer?.playWhenReady = playWhenReady
        val mediaSource = buildMediaSource(
            Uri.parse(videoUrl),
            "",
            mediaDataSourceFactory,
            ""
        )
        shoPlayer!!.setMediaSource(mediaSource!!)
        shoPlayer!!.prepare()
        shoPlayer!!.seekTo(currentWindow, playbackPosition)
    }

    /**
     * Builds the player with an adaptive track selector, registers this activity as listener and
     * logger, and sets movie audio attributes with audio focus handling turned on.
     */
    fun onSetUpPlayer() {
        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
        shoTrackSelector = DefaultTrackSelector(
            this, AdaptiveTrackSelection.Factory()
        )
        shoPlayer = setSimpleExoPlayer(shoTrackSelector!!, activityLivePlayerBinding.playerView)
        shoPlayer!!.addListener(this)
        shoPlayer!!.playWhenReady = playWhenReady
        shoPlayer!!.addAnalyticsListener(EventLogger(shoTrackSelector, TAG))
        shoPlayer!!.setAudioAttributes(audioAttributes, true)
        activityLivePlayerBinding.playerView.player = shoPlayer

    }

    /**
     * Saves position, window and playWhenReady before the release so a later initializePlayer
     * resumes there. It needs a non-null player, and both callers check for one. Clearing the
     * fields lets onResume rebuild.
     */
    private fun releasePlayer() {
        playbackPosition = this.shoPlayer!!.currentPosition
        currentWindow = this.shoPlayer!!.currentWindowIndex
        playWhenReady = this.shoPlayer!!.playWhenReady
        this.shoPlayer!!.removeListener(
            componentListener!!
        )
        Utils().clearTrackSelection(this)
        this.shoPlayer!!.release()
        shoPlayer = null
        shoTrackSelector = null
    }

    /**
     * After a login, payment details are fetched again for the series slug.
     */
    override fun onUserLoginSucceed(isUserLoggedIn: Boolean) {
        detailsViewModel.hitPaymentDetailsResponse(liveShoSeriesSlug)
    }

    //Pause the player
    override fun callPausePlayer(): Boolean {
        // Reuses onPause, which saves the position and pauses unless the screen is in
        // picture-in-picture mode.
        super.callPausePlayer()
        onPause()
        return true

    }

    /*
     * ---Purchase Details API Updated -----
     * Refreshes the payment details.
     */
    override fun onPaymentApiUpdated(): Boolean {
        super.onPaymentApiUpdated()
        detailsViewModel.hitPaymentDetailsResponse(liveShoSeriesSlug)
        return true


    }

    /**
     * After coins or amounts are used, payment details are fetched again, the same as after a
     * payment.
     */
    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        detailsViewModel.hitPaymentDetailsResponse(liveShoSeriesSlug)
    }

    /**
     * Shows the empty layout with the API error texts and a button that leaves through
     * onDismissScreen.
     */
    override fun displayPageNotFound() {
        super.displayPageNotFound()
        activityLivePlayerBinding.emptyLayout.root.visibility = View.VISIBLE
        activityLivePlayerBinding.emptyLayout.tvEmptyTitle.text =
            getString(R.string.text_api_error_primary)
        activityLivePlayerBinding.emptyLayout.tvEmptyText.text =
            getString(R.string.text_api_error)
        activityLivePlayerBinding.emptyLayout.btnEmptyAll.visibility = View.VISIBLE
        activityLivePlayerBinding.emptyLayout.btnEmptyAll.text = "Go Back"
        activityLivePlayerBinding.emptyLayout.btnEmptyAll.setOnClickListener {
            onDismissScreen()
        }
    }

    /**
     * Every click listener set in onCreate routes here by view id. master_name and name both share
     * the detail page for the current slug.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.movie_price, R.id.movie_price_coin -> {
                onMoviePriceClick()
            }

            R.id.cancel -> {
                activityLivePlayerBinding.nextEpisodeLayout.visibility = View.GONE
            }

            R.id.master_name, R.id.name -> {
                Utils().sendSharedUriData(
                    this@LiveStreamingPlayer,
                    "https://streaming.example/video-detail/" + shoDetailsData?.slug
                )
            }

            R.id.exo_play_pause -> {
                // Requires livePlayPause. Without a player (not built yet, or released) the
                // click does nothing.
                shoPlayer?.let { Utils().dispatchPlayPause(it, false, livePlayPause!!) }
            }

            R.id.iv_watch_later -> {
                if (DatabaseHelper().loggedInStatus) {
                    shoDetailsData?.let {
                        hitPlayerWatchLaterApi()
                    }
                } else {
                    showloginBottomSheet()
                }
            }

            R.id.back -> {
                onShowAddRatingBottomsheet()
            }

            // A null state counts as off, so the first tap turns sound on.
            R.id.exo_volumne -> {
                if (volumeState == VolumeState.ON) {
                    setVolumeControl(VolumeState.OFF)
                } else {
                    setVolumeControl(VolumeState.ON)
                }
            }

            R.id.exo_subtitle_audio -> {
                // The flag is set so the paused-state check does not act while the track dialog is
                // open.
                isAlreadyFeelerInActive = true
                Utils().showSelectionDialog(
                    this,
                    this.shoPlayer!!,
                    false
                )
            }

            R.id.exo_settings -> {
                isAlreadyFeelerInActive = true
                Utils().showSelectionDialog(
                    this,
                    this.shoPlayer!!,
                    true
                )
            }
        }
    }

    /**
     * Dismissing the bottom sheet releases the player through the deferred path.
     */
    override fun onDismissBottomsheet() {
        super.onDismissBottomsheet()
        onSafeExit()
    }

    /**
     * Volume 0 mutes and 1 is full volume. The icon changes even when there is no player.
     */
    private fun setVolumeControl(volumeState: VolumeState) {
        this.volumeState = volumeState
        if (volumeState == VolumeState.OFF) {
            this.shoPlayer?.volume = 0f
            animateVolumeControl(volumeState)
        } else if (volumeState == VolumeState.ON) {
            this.shoPlayer?.volume = 1f
            animateVolumeControl(volumeState)
        }
    }

    private fun animateVolumeControl(volumeState: VolumeState) {
        if (volumeState == VolumeState.OFF) {
            activityLivePlayerBinding.playerView.findViewById<ImageView>(R.id.exo_volumne)
                .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_volume_off))
        } else if (volumeState == VolumeState.ON) {
            activityLivePlayerBinding.playerView.findViewById<ImageView>(R.id.exo_volumne)
                .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_volume_on))
        }
    }

    override fun onVisibilityChanged(visibility: Int) {
        // While the controller is visible, the live count is dimmed to 0.3 alpha; when it hides,
        // full alpha is restored.
        if (visibility == View.VISIBLE) activityLivePlayerBinding.liveCountLy.alpha = 0.3f else activityLivePlayerBinding.liveCountLy.alpha = 1f
    }
}
