/*
 * Runs one video's playback screen in this activity and builds an ExoPlayer for either a streamed
 * URL or a decrypted offline download. onCreate reads the intent, binds views, registers LiveData
 * observers and then requests watch details. That response sets mediaUri, adsUrl and the series
 * ids, and starts payment-details and watch-duration requests whose observers fill the promo
 * layout. setPlayerUI then either builds the player or shows the payment promo. Player callbacks
 * update the controls, emit socket events and schedule a FeelersFragment after 3 s of non-playback
 * on the shared main-looper handler. Pause, stop and destroy save position, post watch history,
 * delete the screen record and release the player.
 */
package com.mivavik.player.players

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.solvofen.databinding.ActivityPlayerBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.replaceFragment
import com.mivavik.extentions.setTextView
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.payment.view.OrderDetailsBaseView
import com.mivavik.player.CustomOnScaleGestureListener
import com.mivavik.player.PlayerComponentListener
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.PlayerViewModelFactory
import com.mivavik.player.SpeedControlDialog
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.fragments.FeelersFragment
import com.mivavik.player.model.PlayerDetails
import com.mivavik.playerhelper.ShoSeriesHelper
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.shodetailpage.model.AccessPeriod
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.socket.DeviceRestrictionSocket
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.PlayerDefaultTimeBar
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.watchlist.model.WatchListResponse
import com.mivavik.workmanagers.ConnectionLiveData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives ExoPlayer state callbacks as Player.Listener once onSetUpPlayer registers it. Every
 * control click set up in onCreate goes to the single onClick dispatcher by view id. The
 * controller-visibility callback is implemented as a no-op.
 */
@UnstableApi class PlayerBaseView : BasePlayerClass(), Player.Listener,
    PlayerView.ControllerVisibilityListener, View.OnClickListener {
    lateinit var speedControlBottomSheet: SpeedControlDialog
    /**
     * Set when the settings or subtitle/audio dialog opens, so the next 3-second check in
     * setPlayerStateFeelersVisible skips opening feelers; that callback clears it again.
     */
    private var trackSelectionClicked: Boolean = false
    /**
     * Suppresses the delayed automatic FeelersFragment for one check. It is set by actions that
     * pause or open feelers themselves (feeler button, network loss, track dialogs) and reset to
     * false by both delayed callbacks after they run.
     */
    var isAlreadyFeelerInActive: Boolean = false
    private val TAG = PlayerBaseView::class.java.simpleName
    /**
     * True only when the watch-duration response reports isContinue; callShoVidoePlayer then
     * forwards watchedDuration to the relaunched activity.
     */
    private var isVideoToResume: Boolean = false
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var shoPlayer: ExoPlayer? = null
    private var shoTrackSelector: DefaultTrackSelector? = null
    /**
     * Saved by releasePlayer and reapplied in onSetUpPlayer and initializePlayer, so a rebuilt
     * player keeps the previous play/pause intent.
     */
    private var playWhenReady = true
    /**
     * Window index and millisecond position used by seekTo when the player is (re)initialized;
     * releasePlayer and onPausePlayer overwrite them with the live values.
     */
    private var currentWindow: Int = 0
    private var playbackPosition = 0L
    private lateinit var shoVideoBaseUrl: String
    private var shoName: TextView? = null
    /**
     * Watched and total duration strings in seconds (callShoVidoePlayer converts with
     * TimeUnit.SECONDS); only filled when the server says to continue, and totalDuration is also
     * sent with every socket event.
     */
    private var watchedDuration: String? = ""
    private var totalDuration: String? = ""
    private var shoTvScheduedOn: TextView? = null
    private var shoCoins: TextView? = null
    private var shoPrice: TextView? = null
    private var shoCvCoinSection: ConstraintLayout? = null
    private var shoGeoRestrictionText: TextView? = null
    private var shoIvWatchLater: RelativeLayout? = null
    private var shoCvMovePrice: ConstraintLayout? = null
    private var shoCvShare: CardView? = null
    private var shoCvWatchLater: ImageView? = null
    private var shoTvTypeText: TextView? = null
    private var shoPlayerTypeView: CardView? = null
    private var shoBasicDetails: TextView? = null
    private var episodeDetails: TextView? = null
    private var viewDivider: View? = null
    private var shoStudioName: TextView? = null
    private var accessValidity: TextView? = null
    private var shoMovieTitleImage: ImageView? = null
    private var resumeProgress: ProgressBar? = null
    private var shoTitleSubTitle: String = ""
    private var stateString: String = ""
    private var isActivityPaused: Boolean? = false
    lateinit var playerViewModelFactory: PlayerViewModelFactory
    private lateinit var playerViewModel: PlayerViewModel
    private lateinit var detailsViewModel: DetailsViewModel
    var isOfflineDownloaded = false
    lateinit var imageBaseUrl: String
    lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private var progressDialogDarkBackground: ProgressDialogDarkBackground? = null
    private var componentListener: Player.Listener? = null
    /**
     * Request body for watch history: createWatchHistory fills media_id, play_time and
     * watched_duration, and sendWatchHistory posts whatever it holds at that moment.
     */
    private lateinit var watchHashMap: HashMap<String, String?>
    /**
     * Detail record from the payment-details response; promo views, price and watch-later clicks,
     * sharing and the feelers fragment all read it, and it stays null until that response arrives.
     */
    private var shoDetailsData: Data? = null
    lateinit var activityPlayerBinding: ActivityPlayerBinding
    private lateinit var context: Context
    /**
     * Empty until the watch-details response; initializePlayer returns early on an empty uri, so
     * onResume before the response does nothing.
     */
    private var mediaUri = ""
    private var adsUrl = ""
    var position = 0
    private var isInitalizedCastingSession = false
    var shoSettingsButton: TextView? = null
    var durationPlayer: Group? = null
    var shoSubtitleAudioButton: TextView? = null
    var shoSpeedControlButton: TextView? = null

    var btPlayPause: ImageButton? = null
    /**
     * Snapshot of playWhenReady taken when pausing or releasing; when initializePlayer finds an
     * existing player and this is true, it toggles the play/pause button.
     */
    private var isPlayState: Boolean = false
    /**
     * Cleared when the server's isAllow is false; it then blocks player creation in onResume and
     * setPlayerUI, and makes onSafeExit skip history and release.
     */
    private var isVideoAllowedToPlay: Boolean = true
    var videoId: String? = ""
    var nextVideoId: String? = ""
    var videoSlug: String? = ""
    var nextVideoSlug: String? = ""
    var masterID: String? = ""
    var masterVideoId: String? = ""
    var shoSeriesSlug: String? = ""
    /**
     * Placeholder instance so the isVisible check in showloginBottomSheet works before any login
     * sheet has been shown.
     */
    private var promoLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var feelerButton: ImageView? = null
    private var studioId: String = ""
    private var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Season and episode indexes passed through to the monetization helper; both start at 1 and
     * are not changed here.
     */
    private var episodeIndex: Int? = 1
    private var seasonIndex: Int? = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Connects the device-restriction socket first; playerSocketEvent emits on it, and
        // onDestroy disconnects it.
        DeviceRestrictionSocket.connectScreenRestrictionSocket()
        loadLocale()
        Utils().changeLocale(language, applicationContext, this)
        // FLAG_SECURE makes the window content unavailable to screenshots and screen recording;
        // the strict == false check leaves the flag off when the status is null.
        if (AppController.screenRecordSupportStatus == false) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // Pauses the separate audio player so it does not play over the video.
        AudioPlayerManager.playerPauseRequest()
        Utils.hideSystemUI(this)
        context = this
        checkEncryptionDecryption()
        // Launch extras; "watched_duration" is a millisecond position, as written by
        // callShoVidoePlayer, and defaults to 0 to start from the beginning.
        videoId = intent.getStringExtra("id")
        videoSlug = intent.getStringExtra("slug")
        isOfflineDownloaded = intent.getBooleanExtra("is_offline", false)
        position = intent.getIntExtra("position", 0)
        playbackPosition = intent.getLongExtra("watched_duration", 0L)
        playerViewModelFactory = PlayerViewModelFactory()
        detailsViewModelFactory = DetailsViewModelFactory()
        playerViewModel = ViewModelProvider(this, playerViewModelFactory)[PlayerViewModel::class.java]
        detailsViewModel = ViewModelProvider(this, detailsViewModelFactory).get(DetailsViewModel::class.java)
        progressDialogDarkBackground = ProgressDialogDarkBackground(this)
        imageBaseUrl = "https://media.example/"
        shoVideoBaseUrl = "https://media.example/"
        watchHashMap = HashMap<String, String?>()
        // Built before any media source exists, because initializePlayer passes this factory to
        // buildMediaSource.
        mediaDataSourceFactory = buildDataSourceFactory()
        activityPlayerBinding = DataBindingUtil.setContentView(this, R.layout.activity_player)

        // Pinch gestures reach this detector through onTouchEvent, and its listener acts on the
        // player view.
        scaleGestureDetector = ScaleGestureDetector(
            this, CustomOnScaleGestureListener(activityPlayerBinding.playerView)
        )

        setPlayerView(activityPlayerBinding.playerView)
        shoStudioName = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.studio_name) as TextView
        accessValidity = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.access_validity)
        shoName = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.seriesName)
        shoMovieTitleImage =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_movie_title_image)
        viewDivider = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.divider_detail_one)
        episodeDetails =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_episode_details)
        shoBasicDetails =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.series_details) as TextView
        shoPlayerTypeView =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_type) as CardView
        shoTvTypeText =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_type) as TextView
        shoCvShare =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_share_header) as CardView
        shoCvMovePrice =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price) as ConstraintLayout
        shoIvWatchLater =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_watch_later_header) as RelativeLayout
        resumeProgress =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.watch_duration_bar)
        shoCvWatchLater =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_watch_later) as ImageView?
        shoCvCoinSection =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price_coin) as ConstraintLayout
        shoGeoRestrictionText =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_geo_restriction_text) as TextView
        shoPrice =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_video_price) as TextView
        shoCoins =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_coin_count) as TextView
        shoTvScheduedOn = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_schedule_on)
        activityPlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.constraintLayout2).visibility =
            View.GONE
        feelerButton = activityPlayerBinding.playerView.findViewById(R.id.feeler)
        feelerButton?.visibility = View.GONE
        // The suppression flag is set before the debounce, so even an ignored tap cancels the
        // pending automatic feelers. Example: taps at elapsed 1000 ms and 1300 ms differ by 300
        // ms, which is under 500, so the second tap returns early.
        feelerButton?.setOnClickListener {
            isAlreadyFeelerInActive = true
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return@setOnClickListener
            } else {
                mLastClickTime = SystemClock.elapsedRealtime()
            }
            // callPausePlayer pauses through onPausePlayer only when the activity is at least
            // STARTED, so the play/pause button is toggled as well when the player is still set to
            // play.
            callPausePlayer()
            if (shoPlayer?.playWhenReady == true) btPlayPause?.performClick()
            replaceFeelersFragment()
        }
        // Kept hidden until setPlayerUI sees a non-empty mediaUri.
        activityPlayerBinding.playerView.visibility = View.GONE
        componentListener = PlayerComponentListener(activityPlayerBinding.playerProgressBar)
        btPlayPause = activityPlayerBinding.playerView.findViewById<View>(R.id.exo_play_pause) as ImageButton
        // All observers are registered before the watch-details request at the end of onCreate,
        // whose response starts the chain of payment and duration requests.
        observerPaymentOptions()
        observePlayerResponse()
        observeFeelerDetails(playerViewModel, activityPlayerBinding.root)
        // Watch-duration history is observed only for streamed playback, since offline downloads
        // make no server requests here.
        if (!isOfflineDownloaded) {
            observeWatchDurationHistory(playerViewModel, activityPlayerBinding.root)
        }
        observerPlayerAddWatchLater()
        observerPlayerRemoveWatchLater()
        watchedHistoryDurationUpdation()
        activityPlayerBinding.playerView.setControllerVisibilityListener(this)
        activityPlayerBinding.cancel.setOnClickListener(this)
        shoSettingsButton = activityPlayerBinding.playerView.findViewById(R.id.exo_settings)
        durationPlayer = activityPlayerBinding.playerView.findViewById(R.id.duration_promo)
        shoSettingsButton?.visibility = View.INVISIBLE
        durationPlayer?.visibility = View.INVISIBLE
        shoSettingsButton?.setOnClickListener(this)
        shoSubtitleAudioButton =
            activityPlayerBinding.playerView.findViewById(R.id.exo_subtitle_audio)
        shoSpeedControlButton =
            activityPlayerBinding.playerView.findViewById(R.id.exo_speed_control)
        shoSubtitleAudioButton?.visibility = View.INVISIBLE
        shoSubtitleAudioButton?.setOnClickListener(this)
        shoSpeedControlButton?.setOnClickListener(this)
        activityPlayerBinding.playerView.findViewById<ImageButton>(R.id.back).setOnClickListener(this)
        btPlayPause?.setOnClickListener(this)
        shoCvShare?.setOnClickListener(this)
        shoCvWatchLater?.setOnClickListener(this)
        shoCvMovePrice?.setOnClickListener(this)
        shoCvCoinSection?.setOnClickListener(this)
        activityPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting)
            .setOnClickListener(this)
        // Offline downloads hide the casting section; castingEnableState below can still change
        // the casting icon's visibility inside it.
        if (isOfflineDownloaded) {
            //Hide casting layout
            activityPlayerBinding.playerView.findViewById<RelativeLayout>(R.id.cast_section).visibility =
                View.GONE
        }
        castingEnableState()
        val connectionLiveData = ConnectionLiveData(applicationContext)
        // Network changes are observed on the main dispatcher; on loss,
        // setNetworkObserverExtendedClass pauses playback and shows the error layout.
        GlobalScope.launch(Dispatchers.Main) {
            observeConnection(connectionLiveData, this@PlayerBaseView)
        }
        // Both the geo-restricted and promo back buttons go through onClickGeoRestrictedBackBtn,
        // which toggles playback, releases and finishes.
        activityPlayerBinding.geoRestrictedParentLayout.findViewById<ImageButton>(R.id.back)
            .setOnClickListener {
                onClickGeoRestrictedBackBtn()
            }
        activityPlayerBinding.paymentPromoLayout.findViewById<ImageButton>(R.id.ib_back)
            .setOnClickListener {
                onClickGeoRestrictedBackBtn()
            }
        activityPlayerBinding.cvRequestRelease.setOnClickListener {
            onClickShoGeoReleaseRequest()
        }
        // Issues the watch-details request with the slug and "1"; its result reaches
        // observePlayerResponse.
        if (!isOfflineDownloaded) {
            playerViewModel.hitWatchAPiResponse(videoSlug, "1")
        }

        setForwardBackwardIconClick()
    }

    /**
     * Shows the casting icon only when the app-wide casting status is exactly true; false or null
     * hide it.
     */
    private fun castingEnableState() {
        if (AppController.castingSupportStatus == true) {
            activityPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility =
                View.VISIBLE
        } else {
            activityPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility =
                View.GONE
        }
    }

    /**
     * When this callback arrives while in picture-in-picture, the whole task is finished and
     * removed instead of staying in the PiP window.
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
     * Sends a player event over the restriction socket with studio, master and video ids, total
     * duration and a fixed type. The events used here are error, completed, buffer, timeupdate,
     * playing, paused and seeked.
     */
    private fun playerSocketEvent(event: String) {
        DeviceRestrictionSocket.playerEventEmit(
            this,
            event,
            studioId.toString(), masterID, masterVideoId, totalDuration, "sho"
        )
    }


    /**
     * Offline playback ignores network loss. Online, a playing video is paused by toggling the
     * button, and the suppression flag keeps the delayed feelers from opening behind the error
     * layout.
     */
    internal fun setNetworkObserverExtendedClass() {
        if (isOfflineDownloaded) {
            activityPlayerBinding.networkErrorLayout.visibility = View.GONE
        } else {
            if (shoPlayer?.isPlaying == true) {
                isAlreadyFeelerInActive = true
                btPlayPause?.performClick()
            }
            activityPlayerBinding.networkErrorLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Forward and rewind areas act only while their arrow image is visible. onSeekClick(true)
     * seeks forward, false seeks back, and the matching image animates. Any exception is
     * swallowed.
     */
    private fun setForwardBackwardIconClick() {
        try {
            val rwdAnimation: Animation =
                AnimationUtils.loadAnimation(this, R.anim.rwd_translate)
            val fwdAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.fwd_translate)
            activityPlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.exo_fast_forward)
                .setOnClickListener {
                    if (activityPlayerBinding.playerView.findViewById<ImageView>(R.id.frwd_image).visibility == View.VISIBLE) {
                        activityPlayerBinding.playerView.onSeekClick(true)
                        activityPlayerBinding.playerView.findViewById<ImageView>(R.id.frwd_image)
                            .startAnimation(fwdAnimation)
                    }
                }
            activityPlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.exo_rewind)
                .setOnClickListener {
                    if (activityPlayerBinding.playerView.findViewById<ImageView>(R.id.rew_image).visibility == View.VISIBLE) {
                        activityPlayerBinding.playerView.onSeekClick(false)
                        activityPlayerBinding.playerView.findViewById<ImageView>(R.id.rew_image)
                            .startAnimation(rwdAnimation)
                    }
                }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Always reports the touch as consumed and feeds it to the scale detector for pinch zoom;
     * exceptions from the detector are ignored.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        try {
            scaleGestureDetector?.onTouchEvent(event)
        } catch (e: Exception) {
            e.message
        }
        return true
    }

    /**
     * Toggles play/pause first, then on API levels above 23 saves playWhenReady and releases the
     * player before finishing; on 23 and below only the finish happens here.
     */
    private fun onClickGeoRestrictedBackBtn() {
        btPlayPause?.performClick()
        if (Util.SDK_INT > 23) {
            shoPlayer?.let {
                isPlayState = it.playWhenReady
                releasePlayer()
            }
        }
        finish()
    }

    /*Method Having API call for generating Release Request*/
    private fun onClickShoGeoReleaseRequest() {
        val mContext = context
        if (Utils.checkNetConnection(mContext)) {
            if (masterID != null && studioId.isNotEmpty()) {
                detailsViewModel.hitReleaseRequestApi(masterID!!, studioId)
                snackBarBuilder(
                    mContext,
                    "success",
                    getString(R.string.release_request_success_msg)
                )
                activityPlayerBinding.tvRequestRelease.text =
                    getString(R.string.release_requested)
                activityPlayerBinding.cvRequestRelease.isClickable = false
                activityPlayerBinding.cvRequestRelease.isEnabled = false
                Utils().sendWatchLaterUpdatedStatus(mContext)
            } else {
                snackBarBuilder(
                    mContext,
                    "success",
                    getString(R.string.release_request_failed_msg)
                )
            }
        } else {
            snackBarBuilder(mContext, "failure", mContext.resources.getString(R.string.msg_no_internet))
        }
    }

    /**
     * Logged-in users with monetization 1 get the payment fragment when isAllowed is 0 or a fresh
     * player when isAllowed is 1; any other combination does nothing, and logged-out users get the
     * login sheet.
     */
    private fun onMoviePriceClick() {
        if (DatabaseHelper().loggedInStatus) {
            if (shoDetailsData?.monetization == 1 && shoDetailsData?.isAllowed == 0) {
                onActiveLogin()
            }
            if (shoDetailsData?.monetization == 1 && shoDetailsData?.isAllowed == 1) {
                callShoVidoePlayer()
            }
        } else {
            showloginBottomSheet()
        }
    }

    /**
     * Shows TransparentPaymentFragment for the current details in frame_layout via the
     * replaceFragment extension.
     */
    private fun onActiveLogin() {
        replaceFragment(
            this,
            R.id.frame_layout,
            TransparentPaymentFragment.newInstance(shoDetailsData, true, true, false, false),
            "TransparentPaymentFragment"
        )
    }

    /**
     * Adds to watch later when isWatchLater is 0 and removes by masterID otherwise. The icon stays
     * unclickable until an add/remove observer calls updatePlayerWatchLaterStatus.
     */
    private fun hitPlayerWatchLaterApi() {
        if (shoDetailsData?.isWatchLater == 0) {
            val map = hashMapOf<String, String?>()
            map["master_details_id"] = masterID
            map["studio_id"] = shoDetailsData?.studioId
            detailsViewModel.hitWatchLaterApi(map)
        } else {
            masterID?.let { detailsViewModel.hitRemoveWatchLater(it) }
        }
        shoCvWatchLater?.isClickable = false
    }

    /*Method for showing login Bottom-sheet*/
    private fun showloginBottomSheet() {
        // Creates and shows a new login sheet only when the current one is not visible, so
        // repeated taps do not stack sheets.
        if (!promoLoginBottomSheet.isVisible) {
            promoLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            promoLoginBottomSheet.show(supportFragmentManager, "add_to_album")
        }
    }

    /**
     * Relaunches this activity for the first media item with CLEAR_TOP and NEW_TASK, then finishes
     * this one. Nothing happens when media is null or empty. Example: a watchedDuration of "125"
     * is sent as 125000 ms when resuming.
     */
    private fun callShoVidoePlayer() {
        if (shoDetailsData?.media != null && shoDetailsData?.media?.isNotEmpty() == true) {
            if (AppController.episodeArrayList.isNotEmpty()) {
                AppController.episodeArrayList.clear()
            }
            val intent = Intent(this, PlayerBaseView::class.java)
            intent.putExtra("master_title", shoDetailsData!!.title)
            intent.putExtra("id", shoDetailsData!!.media!![0].id)
            intent.putExtra("slug", shoDetailsData!!.media!![0].slug)
            if (isVideoToResume) {
                val watchedDurationSeconds = watchedDuration?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
                intent.putExtra("watched_duration", watchedDurationSeconds)
            }
            intent.putExtra("shoType", "${shoDetailsData?.shoType}")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Re-enables the icon that hitPlayerWatchLaterApi disabled; activated reflects whether the
     * item is now in watch later.
     */
    private fun updatePlayerWatchLaterStatus(staus: Boolean) {
        shoCvWatchLater?.isClickable = true
        shoCvWatchLater?.isActivated = staus
    }

    /**
     * Playback end and the next action both go through the exit path in
     * onShowAddRatingBottomsheet.
     */
    fun onNextClicked() {
        stateString = "ExoPlayer.STATE_ENDED     -"
        onShowAddRatingBottomsheet()
    }

    /**
     * Taken from isRating in the watch-details response. When false, the exit path also opens a
     * bottom dialog with master id, type, title and poster; when true it only exits.
     */
    private var showRatingDialog = true
    fun onShowAddRatingBottomsheet() {
        Log.e("stateSowRatingDialog", showRatingDialog.toString())
        try {
            if (!showRatingDialog) {
                onSafeExit()
                // The poster URL is computed before finish so the bottom dialog can still be
                // opened with it afterwards.
                val posterUrl = shoDetailsData?.let {
                    it.let { it1 ->
                        Utils().imageURL(
                            it1, VideoCardType.VIDEOSERIES
                        )
                    }
                }
                finish()
                masterID?.let {
                    Utils().onOpenBottomDialog(
                        this,
                        it,
                        shoDetailsData?.shoType.toString(),
                        shoDetailsData?.title.toString(), posterUrl.toString()
                    )
                }
            } else {
                onSafeExit()
                finish()
            }
        } catch (Ex: Exception) {
            Logger().logError(Ex)
        }
    }

    /**
     * True only for streamed playback with a live connection; the automatic feelers are offered
     * only then.
     */
    private fun isOfflineDownloadNotAvailable(): Boolean {
        return !isOfflineDownloaded && Utils.isNetConnected(AppController.getInstance())
    }

    /**
     * Delayed feelers check posted by castingSessionStart: opens FeelersFragment unless suppressed
     * or offline, and always clears the suppression flag afterwards.
     */
    private val runnable: (() -> Unit) = {
        Logger().logInfo("testing_feeler_state::$isAlreadyFeelerInActive")
        if (!isAlreadyFeelerInActive && isOfflineDownloadNotAvailable()) {
            replaceFeelersFragment()
            Log.e("replaceFeelersFragment", "replaceFeelersFragment()")
        }
        isAlreadyFeelerInActive = false
    }
    /**
     * Main-looper handler shared by both 3-second feelers callbacks;
     * removeCallbacksAndMessages(null) cancels every pending one at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Leaving for shared media runs the normal exit (history, screen delete, release) before
     * finishing.
     */
    override fun onSharedMediaDataReceived(url: String) {
        super.onSharedMediaDataReceived(url)
        onSafeExit()
        finish()
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        Logger().logInfo("testing")
        playerSocketEvent("error")
    }

    /**
     * Maps playback states to UI and reporting. READY shows controls and schedules feelers, ENDED
     * records history and exits, BUFFERING hides controls and cancels pending feelers. Every state
     * also updates the media id and logs.
     */
    override fun onPlayerStateChanged(
        playWhenReady: Boolean, playbackState: Int
    ) {
        when (playbackState) {
            ExoPlayer.STATE_READY -> try {
                // Sends a heartbeat with the series slug and the player's duration each time the
                // player becomes ready.
                detailsViewModel.hitHeartBeat(shoSeriesSlug, shoPlayer?.duration)
                shoSettingsButton?.visibility = View.VISIBLE
                durationPlayer?.visibility = View.VISIBLE
                shoSpeedControlButton?.visibility = View.VISIBLE
                stateString = "ExoPlayer.STATE_READY     -"
                // Despite its name, it only schedules the delayed feelers runnable when the player
                // is not playing; setPlayerStateFeelersVisible below can post a second 3-second
                // check.
                castingSessionStart()
                // Decides whether the subtitle/audio button is shown from the player's available
                // tracks.
                Utils().checkAudioAndSubtitle(
                    this, shoPlayer!!, shoSubtitleAudioButton
                )
                val playerDefaultTimeBar =
                    activityPlayerBinding.playerView.findViewById<PlayerDefaultTimeBar>(R.id.exo_progress)
                checkProgressChangeLister(playerDefaultTimeBar)
                activityPlayerBinding.playerProgressBar.visibility = View.GONE
                // If the player becomes ready while the activity is below STARTED and would play,
                // the play button is toggled so playback does not run in the background.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && playWhenReady) {
                    btPlayPause?.performClick()
                }
                setPlayerStateFeelersVisible()
                updatePictureInPictureActions()
            } catch (ex: Exception) {
                ex.message
            }

            // Order on completion: report completed, post watch history, request the screen
            // delete, then leave through onNextClicked.
            ExoPlayer.STATE_ENDED -> {
                playerSocketEvent("completed")
                createWatchHistory()
                onDismissScreen()
                onNextClicked()
            }

            ExoPlayer.STATE_BUFFERING -> {
                stateString = "ExoPlayer.STATE_BUFFERING -"
                shoSettingsButton?.visibility = View.INVISIBLE
                shoSubtitleAudioButton?.visibility = View.GONE
                shoSpeedControlButton?.visibility = View.INVISIBLE
                activityPlayerBinding.playerProgressBar.visibility = View.VISIBLE
                playerSocketEvent("buffer")
                // Clears pending feelers callbacks so the fragment cannot appear while the video
                // is loading.
                handler.removeCallbacksAndMessages(null)
            }

            ExoPlayer.STATE_IDLE -> stateString = "ExoPlayer.STATE_IDLE      -"

            else -> stateString = "UNKNOWN_STATE"
        }
        // Runs for every state, including IDLE and unknown ones, using the detail record's pid,
        // which may still be null.
        setMediaId(shoDetailsData?.pid)
        Log.d(
            TAG,
            "changed state to $stateString" + " playWhenReady: $playWhenReady $playbackState"
        )
    }

    /**
     * If a player exists and is not playing, waits 3000 ms and opens feelers unless a suppression
     * flag is set, the video is offline or there is no network; both flags are cleared afterwards.
     * A playing player cancels all pending checks.
     */
    private fun setPlayerStateFeelersVisible() {
        if (shoPlayer != null && !shoPlayer!!.isPlaying) {
            handler.postDelayed({
                Logger().logInfo("testing_feeler_state::$isAlreadyFeelerInActive")
                if (!isAlreadyFeelerInActive && isOfflineDownloadNotAvailable() && !trackSelectionClicked) {
                    replaceFeelersFragment()
                }
                isAlreadyFeelerInActive = false
                trackSelectionClicked = false
            }, 3000)
        } else {
            handler.removeCallbacksAndMessages(null)
        }
        setMediaId(shoDetailsData?.pid)
        Log.d(TAG, "changed state to $stateString" + " playWhenReady: $playWhenReady")
    }

    /**
     * Schedules only when the activity is at least STARTED, so a player ready in the background
     * does not open feelers.
     */
    private fun castingSessionStart() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (shoPlayer != null && !shoPlayer!!.isPlaying) {
                handler.postDelayed(runnable, 3000)
            } else {
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * 200 starts playback. 403 parses the error body, shows the screen-restriction dialog if any
     * devices are listed, then always leaves. 406 marks the series private and goes back after
     * 2000 ms. Other results show loading logs, a server error or the message snackbar.
     */
    private fun observePlayerResponse() {
        playerViewModel.watchDetailsResponse.observe(this) {
            if (it?.errorResponse?.code() == 200) {
                onPlayerSuccessResponse(it)
            } else if (it?.errorResponse?.code() == 403) {
                try {
                    val errorDetails: PlayerDetails? =
                        Utils().parseErrorResponse(it.errorResponse?.errorBody()?.string())
                    val dataList = errorDetails?.response?.data
                    if (dataList != null && dataList.isNotEmpty()) {
                        Utils().onScreenRestrictionDialog(
                            dataList.size,
                            "" + dataList[0].deviceType + ":" + dataList[0].mediaName,
                            videoSlug ?: "",
                            videoId ?: "",
                            studioId
                        )
                    }
                } catch (e: Exception) {
                    Logger().logInfo("Exception_Player " + e.message)
                }
                // Runs even when parsing failed, so a 403 always closes the player.
                onClickGeoRestrictedBackBtn()
            } else if (it?.errorResponse?.code() == 406) {
                progressDialogDarkBackground?.showProgress()
                snackBarBuilder(
                    this,
                    "private",
                    resources.getString(R.string.sho_series_private)
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    progressDialogDarkBackground?.dismiss()
                    onBackPressed()
                }, 2000)
            } else if (it?.status == Resource.ErrorStatus.LOADING) {
                Logger().logInfo("Loading")
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                Utils.onSuccessServerError(activityPlayerBinding.root, this, it.errorResponse!!)
            } else {
                if (Utils.checkNetConnection(context)) {
                    val message = it?.message
                    if (message != null) {
                        val simpleSnackBarWithMaxLines = SimpleCustomSnackbar.make(
                            activityPlayerBinding.root,
                            message,
                            BaseTransientBottomBar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_failed,
                            null,
                            ContextCompat.getColor(this, R.color.black_1)
                        )
                        simpleSnackBarWithMaxLines?.show()
                    }
                }
            }
        }

        // The screen-delete response finishes the activity whatever its code; onDismissScreen
        // relies on this when a masterID exists.
        playerViewModel.deleteScreenDetailsResponse.observe(this) {
            if (it?.errorResponse?.code() == 200) {
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * With a masterID, finishing waits for the delete response above; without one the activity
     * finishes at once.
     */
    private fun onDismissScreen() {
        if (!masterID.isNullOrEmpty()) {
            playerViewModel.hitDeleteScreenAPiResponse(masterID ?: "", context)
        } else {
            finish()
        }
    }

    /**
     * Only the first item of the response data is used. A non-transcoded video gets the base URL
     * prefixed to videoUrl, while a transcoded one uses hlsUrl as given. The ids, slug and studio
     * id set here feed every later request and socket event.
     */
    private fun onPlayerSuccessResponse(playerResponse: Resource<PlayerDetails>?) {
        if (playerResponse?.errorResponse?.code() == 200) {
            val playerDetails = playerResponse?.errorResponse?.body()
            val playeArrayList = playerDetails!!.response.data
            showRatingDialog = playeArrayList[0].isRating
            val isVideoTranscoded = playeArrayList[0].istranscoded == true
            if (!isVideoTranscoded) {
                mediaUri = shoVideoBaseUrl + playeArrayList[0].videoUrl
            } else {
                mediaUri = playeArrayList[0].hlsUrl
            }
            val adsUrlResult = playeArrayList[0].masterDetailsId?.adsUrl ?: ""
            adsUrl = shoVideoBaseUrl + adsUrlResult
            Logger().logInfo("media_uri::$mediaUri")
            nextVideoId = playeArrayList[0].nextEpisode?._id
            nextVideoSlug = playeArrayList[0].nextEpisode?.slug
            masterID = playeArrayList[0].masterDetailsId?._id
            masterVideoId = playeArrayList[0].id
            // Both !! calls require the master details, slug and studio id in the response; a
            // missing one throws before the player is set up.
            shoSeriesSlug = playeArrayList[0].masterDetailsId?.slug!!
            studioId = playeArrayList[0].masterDetailsId?.studioId!!
            activityPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).text =
                playeArrayList[0].masterDetailsId?.title
            activityPlayerBinding.playerView.findViewById<TextView>(R.id.master_name)
                .setOnClickListener(this)
            val videoDuration = playeArrayList[0].videoDuration
            // Restarts from zero when the saved position is at or beyond the video's length.
            // Example: videoDuration "120.5" gives 120 s, so a position of 125000 ms is reset to
            // 0.
            if (!videoDuration.isNullOrEmpty()) {
                val durationInt = playbackPosition.toInt()
                if (durationInt >= videoDuration.toFloat().toInt() * 1000) {
                    playbackPosition = 0
                }
            }
            // Starts the payment-details request; its observer fills the promo layout and in turn
            // requests watch-duration status.
            detailsViewModel.hitPaymentDetailsResponse(shoSeriesSlug)
            setPlayerUI(playeArrayList)
            // Enters picture-in-picture only when a player was built by setPlayerUI.
            shoPlayer?.let { enterPiPMode(this, it, activityPlayerBinding.playerView) }
        }
    }

    private fun setPlayerUI(playeArrayList: List<com.mivavik.player.model.Data>) {
        // isAllow must be non-null. Allowed videos start the player; otherwise the controller is
        // hidden, the promo layout shown and playback paused.
        if (playeArrayList[0].isAllow!!) {
            isVideoAllowedToPlay = true
            initializePlayer(mediaUri, adsUrl, playbackPosition)
        } else {
            isVideoAllowedToPlay = false
            activityPlayerBinding.playerView.hideController()
            activityPlayerBinding.paymentPromoLayout.visibility = View.VISIBLE
            callPausePlayer()
        }
        // The poster shows whenever mediaUri is set; the player is built only when isAllow let it
        // above, so this second call skips creation and the play count.
        if (mediaUri != "") {
            activityPlayerBinding.playerView.visibility = View.VISIBLE
            val resultValue: String = glideLoadGeoThumbNullCheck(playeArrayList)
            Utils.glideLoadThumb(this, resultValue, activityPlayerBinding.playerView)
            if (isVideoAllowedToPlay) initializePlayer(
                mediaUri, adsUrl, playbackPosition
            )
        }
    }

    /**
     * Returns the poster URL from the master details, or an empty string when there is no poster.
     */
    private fun glideLoadGeoThumbNullCheck(playeArrayList: List<com.mivavik.player.model.Data>): String =
        if (playeArrayList[0].masterDetailsId?.posterImage != null) {
            "https://media.example/" + playeArrayList[0].masterDetailsId?.posterImage!!
        } else ""

    /**
     * Compares with a Double, so it matches a status parsed as 4.0; for that status share and both
     * watch-later views are hidden.
     */
    private fun hideViewsPrivateScreening(status: Any?) {
        status?.let {
            if (status == 4.0) {
                shoCvShare?.visibility = View.GONE
                shoCvWatchLater?.visibility = View.GONE
                shoIvWatchLater?.visibility = View.GONE
            }
        }
    }

    private fun observerPaymentOptions() {
        // On 200 this stores the details, requests the watch-duration status by slug, loads ad
        // settings for the first media slug, and refreshes the promo. The watch-later icon is
        // reset to not activated, whatever the record says.
        detailsViewModel.shoDetailsResponse.observe(this) {
            if (it?.errorResponse?.code() == 200) {
                val itemDetailsData: DetailsResponse? = it.data
                shoDetailsData = itemDetailsData?.response?.resShoDetails
                hideViewsPrivateScreening(shoDetailsData?.status)
                // The slug is required here; its result arrives in watchedHistoryDurationUpdation,
                // which refreshes the promo again.
                detailsViewModel.hitWatchDurationStatus(shoDetailsData?.slug!!)
                getPlayerAdMobFromApiResponse(shoDetailsData?.media?.get(0)?.slug)
                updatePromoPaymentOptions(shoDetailsData)
                updatePlayerWatchLaterStatus(false)
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                Utils.onSuccessError(activityPlayerBinding.root, this, it.errorResponse!!)
            } else if (it?.status == Resource.ErrorStatus.FAILURE) {
                val simpleSnackBarWithMaxLines = SimpleCustomSnackbar.make(
                    activityPlayerBinding.root,
                    it.throwable?.message!!,
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(this, R.color.black_1)
                )
                simpleSnackBarWithMaxLines?.show()
            }
        }
    }

    /**
     * Stores the record, applies proxy or geo-restriction handling, redraws the promo and fills
     * the access-validity text; accessValidity must already be bound.
     */
    private fun updatePromoPaymentOptions(shoDetails: Data?) {
        shoDetailsData = shoDetails
        if (shoDetails != null) {
            geoRestrictionPaymentUpdates(shoDetails)
        }
        updatePromoPaymentOptions()
        val shoSeriesPeridod: AccessPeriod? = shoDetailsData?.accessPeriod
        val shoAccessValidity: AccessPeriod? = shoDetailsData?.accessValidity
        Log.e("shocialData", "$shoSeriesPeridod $shoAccessValidity")
        Utils().validationMsg(shoDetailsData, context, accessValidity!!)
    }

    /**
     * Proxy detection takes precedence over geo restriction. Both pause playback and show the
     * poster thumbnail, but only the geo case offers the release request, which is disabled when
     * already requested (1).
     */
    private fun geoRestrictionPaymentUpdates(shoDetails: Data) {
        if (shoDetails.isProxy) {
            callPausePlayer()
            activityPlayerBinding.tvShoGeoRestrictionText.visibility = View.VISIBLE
            activityPlayerBinding.tvShoGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_vpn_player)
            activityPlayerBinding.cvRequestRelease.visibility = View.GONE
            val thumbUrl = imageBaseUrl + shoDetails.posterImage
            Utils.glideLoadGeoThumb(this, thumbUrl, activityPlayerBinding.playerGeoThumbnail)
        } else if (shoDetails.isGeoRestricted) {
            callPausePlayer()
            activityPlayerBinding.cvRequestRelease.visibility = View.VISIBLE
            activityPlayerBinding.tvShoGeoRestrictionText.text = getString(
                R.string.geo_restriction_video_not_available_player
            )
            activityPlayerBinding.tvShoGeoRestrictionText.visibility = View.VISIBLE
            activityPlayerBinding.tvRequestRelease.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_location,
                0,
                0,
                0
            )
            if (shoDetails.isReleaseRequested == 1) {
                activityPlayerBinding.tvRequestRelease.text =
                    getString(R.string.release_requested)
                activityPlayerBinding.cvRequestRelease.isClickable = false
                activityPlayerBinding.cvRequestRelease.isEnabled = false
            }
            val thumbUrl = imageBaseUrl + shoDetails.posterImage
            Utils.glideLoadGeoThumb(
                this,
                thumbUrl,
                activityPlayerBinding.playerGeoThumbnail
            )
        }
    }

    /**
     * Add observer: a null value is skipped. On 200 the item is marked 1, the icon activated and a
     * success snackbar shown. ERROR and FAILURE set it back to 0 and deactivate the icon.
     */
    private fun observerPlayerAddWatchLater() {
        detailsViewModel.apiResponseAddWatchLater.observe(this) {
            if (it == null) {
                Log.e("observer", "addplayerbserver")
                return@observe
            }
            if (it.errorResponse?.code() == 200) {
                Log.e("observer", "ifaddifplayerbserver")
                shoDetailsData?.watchLater = 1
                updatePlayerWatchLaterStatus(true)
                val simpleSnackBarWithMaxLines = SimpleCustomSnackbar.make(
                    activityPlayerBinding.root,
                    it.data?.message!!,
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_success,
                    null,
                    ContextCompat.getColor(context, R.color.black_1)
                )
                simpleSnackBarWithMaxLines?.show()
                // Notifies other screens that watch-later status changed.
                Utils().sendWatchLaterUpdatedStatus(this)
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                shoDetailsData?.watchLater = 0
                updatePlayerWatchLaterStatus(false)
                Utils.onSuccessError(activityPlayerBinding.root, this, it.errorResponse!!)
            } else if (it.status == Resource.ErrorStatus.FAILURE) {
                shoDetailsData?.watchLater = 0
                updatePlayerWatchLaterStatus(false)
                val simpleSnackBarWithMaxLines = SimpleCustomSnackbar.make(
                    activityPlayerBinding.root,
                    it.message!!,
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(this, R.color.black_1)
                )
                simpleSnackBarWithMaxLines?.show()
            }
        }
    }

    /**
     * On 200 the private-screening views are hidden by the returned status and resume data
     * applied; any other result just redraws the promo with current details.
     */
    private fun watchedHistoryDurationUpdation() {
        detailsViewModel.watchedDurationDetails.observe(this) {
            if (it?.errorResponse?.code() == 200) {
                val itemDetailsData: DetailsResponse? = it.data
                val vStatus = itemDetailsData?.response?.resShoDetails?.status
                hideViewsPrivateScreening(vStatus)
                getWatchedDetails(it)
            } else {
                updatePromoPaymentOptions(shoDetailsData)
            }
        }
    }

    /**
     * Durations are replaced only when continuing; otherwise the earlier values stay while
     * isVideoToResume turns false.
     */
    private fun getWatchedDetails(watchResponse: Resource<DetailsResponse>?) {
        val isContinue = watchResponse?.data?.response?.isContinue
        isVideoToResume = isContinue == true
        if (isVideoToResume) {
            watchedDuration = watchResponse?.data?.response?.durationData?.watchedDuration
            totalDuration = watchResponse?.data?.response?.durationData?.videoDuration
        }
        updatePromoPaymentOptions(shoDetailsData)
    }

    /**
     * Mirror of the add observer: success marks the item 0 and deactivates the icon; ERROR and
     * FAILURE restore 1 and keep it activated.
     */
    private fun observerPlayerRemoveWatchLater() {
        detailsViewModel.apiResponseRemoveWatchLater.observe(this) {
            if (it == null) {
                Log.e("observer", "playerremoveobserver")
                return@observe
            }
            if (it.errorResponse?.code() == 200) {
                Log.e("observer", "playerifremoveobserver")
                shoDetailsData?.watchLater = 0
                updatePlayerWatchLaterStatus(false)
                val simpleSnackBarWithMaxLines = SimpleCustomSnackbar.make(
                    activityPlayerBinding.root,
                    it.data?.message!!,
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_success,
                    null,
                    ContextCompat.getColor(context, R.color.black_1)
                )
                simpleSnackBarWithMaxLines?.show()
                Utils().sendWatchLaterUpdatedStatus(this)
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                shoDetailsData?.watchLater = 1
                updatePlayerWatchLaterStatus(true)
                Utils.onSuccessError(activityPlayerBinding.root, this, it.errorResponse!!)
            } else if (it.status == Resource.ErrorStatus.FAILURE) {
                shoDetailsData?.watchLater = 1
                updatePlayerWatchLaterStatus(true)
                val simpleSnackBarWithMaxLines = SimpleCustomSnackbar.make(
                    activityPlayerBinding.root,
                    it.message!!,
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(this, R.color.black_1)
                )
                simpleSnackBarWithMaxLines?.show()
            }
        }
    }

    /**
     * Rebuilds the player only when none exists and playback is allowed; initializePlayer still
     * returns early if mediaUri is empty.
     */
    public override fun onResume() {
        super.onResume()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && shoPlayer == null && isVideoAllowedToPlay) {
            initializePlayer(mediaUri, adsUrl, playbackPosition)
        }
        Utils.hideSystemUI(this)
        isActivityPaused = false
    }

    public override fun onPause() {
        super.onPause()
        try {
            isActivityPaused = true
            // In picture-in-picture the player keeps running, since the PiP window is still
            // showing it.
            if (!isInPictureInPictureMode) {
                onPausePlayer()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * onPause runs while the lifecycle is still STARTED, so this check passes there. Position,
     * window and play intent are saved, and a playing player is paused by toggling the button.
     */
    private fun onPausePlayer() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            shoPlayer?.let {
                playbackPosition = it.currentPosition
                currentWindow = it.currentWindowIndex
                isPlayState = it.playWhenReady
                if (it.isPlaying) {
                    btPlayPause?.performClick()
                }
            }
        }
    }

    override fun onBackPressed() {
        Utils.hideSystemUI(this)
        if (supportFragmentManager.backStackEntryCount > 0) {
            val currentFragment: Fragment? =
                supportFragmentManager.findFragmentById(R.id.frame_layout)
            // The order-details fragment is popped immediately. Leaving feelers also resumes
            // playback.
            if (currentFragment is OrderDetailsBaseView) {
                supportFragmentManager.popBackStackImmediate()
            }
            if (currentFragment is FeelersFragment) {
                resumePlay()
            }
            // For an order-details fragment this pops a second entry after the immediate pop.
            supportFragmentManager.popBackStack()
        } else {
            // With no fragments on the stack, back goes through the same exit path as the back
            // button.
            onShowAddRatingBottomsheet()
        }
    }

    /**
     * Only allowed playback records history and requests the screen delete. Release runs in a
     * main-dispatcher coroutine and only above API 23 with a live player.
     */
    fun onSafeExit() {
        try {
            if (isVideoAllowedToPlay) {
                createWatchHistory()
                onDismissScreen()
                GlobalScope.launch(Dispatchers.Main) {
                    if (Util.SDK_INT > 23 && shoPlayer != null) {
                        isPlayState = shoPlayer!!.playWhenReady
                        releasePlayer()
                    }
                }
            }
        } catch (Ex: Exception) {
            Log.e(TAG, Ex.toString())
        }

    }

    /**
     * Requires a player. Converts its current position to seconds through Utils and fills the map
     * with media id, play time and watched duration. The request is launched on the main
     * dispatcher, so it runs after this method returns.
     */
    private fun createWatchHistory() {
        try {
            if (shoPlayer != null) {
                var watchTimeInMins = "0"
                watchTimeInMins =
                    Utils().convertToSeconds(shoPlayer?.currentPosition).toString()
                watchHashMap["media_id"] = videoId
                watchHashMap["play_time"] = getPlayingDuration().toString()
                watchHashMap["watched_duration"] = watchTimeInMins
                Log.e("WatchedDuration", watchTimeInMins)
                GlobalScope.launch(Dispatchers.Main) {
                    watchHistoryRequest(watchTimeInMins, this@PlayerBaseView)
                }
            }
        } catch (Ex: Exception) {
            Log.e(TAG, Ex.toString())
        }

    }

    /**
     * Counts one play for this master and media with sho_type "1"; initializePlayer calls it only
     * when no player existed yet.
     */
    private fun sendVideCount() {
        val map = hashMapOf<String, String?>()
        map["master_details_id"] = masterID
        map["sho_type"] = "1"
        map["media_id"] = videoId
        playerViewModel.hitVideoPlayCount (map)
    }

    /**
     * Posts the current contents of watchHashMap, which are empty until createWatchHistory has
     * run.
     */
    fun sendWatchHistory(applicationContext: Context, isFlicksUpdateRequired: Boolean) {
        playerViewModel.hitWatchHistoryApi(watchHashMap, applicationContext, isFlicksUpdateRequired)
    }

    /**
     * Runs the exit path, disconnects the socket, and requests the screen delete again when a
     * masterID is known.
     */
    override fun onDestroy() {
        Log.e("OnDestroy", "OnDestroy")
        onSafeExit()
        DeviceRestrictionSocket.onSocketDisconnect()
        if (!masterID.isNullOrEmpty()) {
            playerViewModel.hitDeleteScreenAPiResponse(masterID ?: "", context)
        }
        super.onDestroy()
    }

    /**
     * Records history and dismisses the screen on every stop; without a masterID onDismissScreen
     * finishes the activity immediately.
     */
    override fun onStop() {
        Log.e("onStopCalled", "onStopCalled")
        createWatchHistory()
        onDismissScreen()
        super.onStop()
    }

    /**
     * An empty uri does nothing. Without a player the base class's playerDetails runs and a play
     * count is sent; with one, a saved playing state toggles the button. The view then gets the
     * player, 10 s double-tap seeking and an 800 ms tap delay.
     */
    private fun initializePlayer(uri: String, adsUrl: String, playbackPosition: Long) {
        Log.e("uri", uri)
        if (uri.isEmpty()) return
        if (shoPlayer == null) {
            playerDetails(this)
            GlobalScope.launch(Dispatchers.Main) {
                sendVideCount()
            }
        } else if (isPlayState) btPlayPause?.performClick()
        activityPlayerBinding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        activityPlayerBinding.playerView.player = shoPlayer
        activityPlayerBinding.doubleTapOverlay.setPlayer(activityPlayerBinding.playerView)
            .setForwardRewindIncrementMs(10000)
        activityPlayerBinding.playerView.activateDoubleTap(true)
            .setDoubleTapListener(activityPlayerBinding.doubleTapOverlay).setDoubleTapDelay(800)

        // Streamed playback builds the media source from the uri and ad URL here; offline playback
        // skips this.
        if (!isOfflineDownloaded) {
            buildMediaSource(
                Uri.parse(uri), "", mediaDataSourceFactory, adsUrl
            )
        }
        // The !! requires a player to exist by now. Only streamed playback is seeked to the saved
        // window and position.
        shoPlayer!!.playWhenReady = playWhenReady
        if (!isOfflineDownloaded) {
            shoPlayer!!.seekTo(currentWindow, playbackPosition)
        }
    }

    /**
     * Creates an adaptive track selector. Offline, it looks up the saved download by slug,
     * decrypts its stored URL with a key built from the slug and user id, and builds an offline
     * player at speed 1.0; online, it builds the streaming player. Then it registers this
     * listener, an event logger and movie audio attributes.
     */
    fun onSetUpPlayer() {
        val audioAttributes: AudioAttributes =
            AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()
        val adaptiveTrackSelection = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(this, adaptiveTrackSelection)
        shoTrackSelector = trackSelector
        shoPlayer = if (isOfflineDownloaded) {
            val datItem = OfflineDownloadDbHelper().getVideoDetailsSlug(videoSlug)
            activityPlayerBinding.playerView.visibility = View.VISIBLE
            val decryptedString: String = AESEncryption.decrypt(
                "gudsho_" + datItem?.videoSlug.toString() + "_gskey_" + DatabaseHelper().userId,
                datItem?.encriptedUrl
            )
            val speed = 1.0f
            setOfflineSimpleExoPlayer(
                decryptedString, shoTrackSelector, activityPlayerBinding.playerView, speed
            )
        } else {
            setSimpleExoPlayer(trackSelector, activityPlayerBinding.playerView)
        }
        shoPlayer?.addListener(this)
        shoPlayer?.playWhenReady = playWhenReady
        shoPlayer?.addAnalyticsListener(EventLogger(shoTrackSelector, TAG))
        // The true flag lets ExoPlayer handle audio focus for playback.
        shoPlayer?.setAudioAttributes(audioAttributes, true)
    }

    /**
     * Saves position, window and play intent before release so a later initializePlayer resumes
     * there, clears track selection, releases the player and drops the track selector.
     */
    private fun releasePlayer() {
        playbackPosition = shoPlayer!!.currentPosition
        currentWindow = shoPlayer!!.currentWindowIndex
        playWhenReady = shoPlayer!!.playWhenReady
        shoPlayer!!.removeListener(componentListener!!)
        Utils().clearTrackSelection(this)
        shoPlayer!!.release()
        shoTrackSelector = null
    }

    /**
     * Last accepted feeler-button tap in elapsed realtime, used for the 500 ms debounce.
     */
    private var mLastClickTime: Long = 0

    /**
     * After login the payment details are fetched again so the promo reflects the user's access.
     */
    override fun onUserLoginSucceed(booleanExtra: Boolean) {
        detailsViewModel.hitPaymentDetailsResponse(shoSeriesSlug)
    }

    /**
     * Runs the base pause, then saves state and pauses through onPausePlayer; the result is always
     * true.
     */
    override fun callPausePlayer(): Boolean {
        super.callPausePlayer()
        onPausePlayer()
        return true
    }

    /**
     * Each duration update from the base class is reported as a timeupdate socket event.
     */
    override fun playerDurationUpdate(): Boolean {
        super.playerDurationUpdate()
        playerSocketEvent("timeupdate")
        return true
    }

    /**
     * After a payment or amount change the details are fetched again to refresh price and access.
     */
    override fun onPaymentApiUpdated(): Boolean {
        super.onPaymentApiUpdated()
        detailsViewModel.hitPaymentDetailsResponse(shoSeriesSlug)
        return true
    }

    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        detailsViewModel.hitPaymentDetailsResponse(shoSeriesSlug)
    }

    /**
     * Shows the empty layout with error texts and a go-back button that finishes the activity.
     */
    override fun displayPageNotFound() {
        super.displayPageNotFound()
        activityPlayerBinding.emptyLayout.root.visibility = View.VISIBLE
        activityPlayerBinding.emptyLayout.tvEmptyTitle.text =
            getString(R.string.text_api_error_primary)
        activityPlayerBinding.emptyLayout.tvEmptyText.text = getString(R.string.text_api_error)
        activityPlayerBinding.emptyLayout.btnEmptyAll.visibility = View.VISIBLE
        activityPlayerBinding.emptyLayout.btnEmptyAll.text = getString(R.string.go_back)
        activityPlayerBinding.emptyLayout.btnEmptyAll.setOnClickListener {
            finish()
        }
    }

    /**
     * Requires a player because its duration is passed in. Adding to the back stack lets
     * onBackPressed recognise the fragment and resume playback. commitAllowingStateLoss lets a
     * delayed handler callback commit after state was saved.
     */
    private fun replaceFeelersFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frame_layout,
            FeelersFragment.newInstance(
                    shoDetailsData,
                    masterID, masterVideoId, shoPlayer!!.duration, false)
        )
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    /**
     * With a connection, sends a share count with type 3 and then opens sharing; otherwise shows
     * the no-internet snackbar.
     */
    private fun shareShoSeriesDetails() {
        if (Utils.checkNetConnection(this)) {
            Utils().hitShoSeriesCountApi(shoDetailsData, 3)
            Utils().shareShoDetailsViaWhatsapp(shoDetailsData, this, this)
        } else {
            snackBarBuilder(this, "failure", resources.getString(R.string.msg_no_internet))
        }
    }

    /**
     * Loads the poster, then shows either the title image or the title text, then the studio name,
     * price data and basic details. Any exception is logged and the remaining updates are skipped.
     */
    fun updatePromoPaymentOptions() {
        try {
            Utils().updateImageUsingGlide(
                "https://media.example/" + shoDetailsData?.posterImage,
                activityPlayerBinding.posterImage
            )
            if (shoDetailsData?.titleImage != null) {
                shoName?.visibility = View.GONE
                shoMovieTitleImage?.visibility = View.VISIBLE
                // Loads the title image as a bitmap and sets it as a drawable when ready; clearing
                // the load leaves the current image in place.
                Glide.with(this).asBitmap()
                    .load("https://media.example/" + shoDetailsData?.titleImage.toString())
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            try {
                                val drawable: Drawable =
                                    BitmapDrawable(this@PlayerBaseView.resources, resource)
                                shoMovieTitleImage?.setImageDrawable(drawable)
                            } catch (e: Exception) {
                                Logger().logError(e)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                    })
            } else {
                shoName?.visibility = View.VISIBLE
                shoMovieTitleImage?.visibility = View.GONE
                shoName!!.setTextView((shoDetailsData?.title).toString().trim())
            }

            shoStudioName!!.setTextView(shoDetailsData?.studioName!!)
            val shoSeriesHelper = ShoSeriesHelper()
            // The helper updates price, coin, schedule, resume progress and episode views from the
            // details and the resume durations.
            shoSeriesHelper.updateShoSeriesMonitizationData(
                this,
                shoDetailsData!!,
                shoCvMovePrice,
                shoCvCoinSection,
                shoGeoRestrictionText,
                shoPrice,
                shoCoins,
                shoTvScheduedOn,
                isVideoToResume,
                totalDuration,
                watchedDuration,
                episodeDetails,
                viewDivider,
                seasonIndex,
                episodeIndex,
                null,
                resumeProgress
            )
            setShoSeriesBasicData()
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    /**
     * Video type 1 counts as zero seasons; other types need seasonsCount. Runtime, genre, language
     * and release date fall back to "0" or empty. The result, prefixed with the sho label, is kept
     * in shoTitleSubTitle and shown in the basic-details text.
     */
    private fun setShoSeriesBasicData() {
        try {
            val noOfSeasons =
                if (shoDetailsData?.shoType == 1) 0 else shoDetailsData?.seasonsCount!!
            val runtime =
                if (TextUtils.isEmpty(shoDetailsData?.totalDuration.toString())) "0" else shoDetailsData?.totalDuration.toString()
            val genre =
                if (shoDetailsData?.defaultGenre != null) shoDetailsData?.defaultGenre?.genreTitle.toString() else ""
            val sTitle = getString(R.string.sho)
            val language = shoDetailsData?.defaultLanguage ?: ""
            val shoReleasedOn =
                if (TextUtils.isEmpty(shoDetailsData?.shoReleasedOn)) "" else shoDetailsData?.shoReleasedOn
                    ?: ""
            val subtitle = Utils().generateShoSeriesBasicDetails(
                noOfSeasons,
                shoDetailsData?.shoType!!,
                genre,
                shoDetailsData?.ageLimit!!,
                runtime,
                language,
                shoReleasedOn
            )
            shoTitleSubTitle = "$sTitle $subtitle"
            shoBasicDetails!!.setTextView(
                Utils().generateShoSeriesBasicDetails(
                    noOfSeasons,
                    shoDetailsData?.shoType!!,
                    genre,
                    shoDetailsData?.ageLimit!!,
                    runtime,
                    language,
                    shoReleasedOn
                )
            )
            setShoTypeText(shoDetailsData?.shoType!!)
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    /**
     * Reports play intent changes as playing or paused; these fire on user toggles as well as
     * automatic pauses.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        if (playWhenReady) {
            playerSocketEvent("playing")
        } else {
            playerSocketEvent("paused")
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // Only user or programmatic seeks are reported; other discontinuities such as transitions
        // are ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            playerSocketEvent("seeked")
        }
    }

    override fun onVisibilityChanged(visibility: Int) {}

    /**
     * Type 1 is shown as video on light blue; every other value is shown as series on light
     * yellow.
     */
    private fun setShoTypeText(showType: Int) {
        if (showType == 1) {
            shoPlayerTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.light_blue
                )
            )
            shoTvTypeText?.text = getString(R.string.video)
        } else {
            shoPlayerTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.light_yellow
                )
            )
            shoTvTypeText?.text = getString(R.string.series)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.exo_play_pause -> {
                try {
                    // Toggles play/pause through Utils; exceptions such as a missing player are
                    // ignored, so taps before setup do nothing.
                    Utils().dispatchPlayPause(shoPlayer!!, false, btPlayPause!!)
                } catch (ex: Exception) {
                }
            }

            R.id.exo_settings -> {
                // Opening either track dialog pauses the automatic feelers until the next delayed
                // check resets both flags.
                trackSelectionClicked = true
                isAlreadyFeelerInActive = true
                Utils().showSelectionDialog(this, shoPlayer!!, true)
            }

            R.id.exo_subtitle_audio -> {
                trackSelectionClicked = true
                isAlreadyFeelerInActive = true
                Utils().showSelectionDialog(this, shoPlayer!!, false)
            }

            R.id.exo_speed_control -> {
                openSpeedControlBottomSheet()
            }

            R.id.master_name, R.id.name -> {
                // Builds the detail page address from the record's slug and passes it to
                // sendSharedUriData.
                val url: String = "https://web.example/video-detail/" + shoDetailsData?.slug
                Utils().sendSharedUriData(this, url)
            }

            R.id.cancel -> {
                activityPlayerBinding.nextEpisodeLayout.visibility = View.GONE
            }

            R.id.back -> {
                onShowAddRatingBottomsheet()
            }

            R.id.cv_share_header -> {
                shareShoSeriesDetails()
            }

            // Watch later needs a logged-in user and loaded details; logged-out users get the
            // login sheet.
            R.id.iv_watch_later -> {
                if (DatabaseHelper().loggedInStatus) {
                    if (shoDetailsData != null) {
                        hitPlayerWatchLaterApi()
                    }
                } else {
                    showloginBottomSheet()
                }
            }

            R.id.movie_price, R.id.movie_price_coin -> {
                onMoviePriceClick()
            }
        }
    }

    /**
     * The speed sheet is created once for the current player and reused; it is shown only when not
     * already visible.
     */
    private fun openSpeedControlBottomSheet() {
        if (!::speedControlBottomSheet.isInitialized) {
            speedControlBottomSheet = (if (shoPlayer != null) {
                SpeedControlDialog.newInstance(shoPlayer!!)
            } else {
                null
            })!!
        }
        if (::speedControlBottomSheet.isInitialized && !speedControlBottomSheet.isVisible) {
            speedControlBottomSheet.show(supportFragmentManager, "add_to_bottom")
        }
    }

    /**
     * Seeks to the given millisecond position in the current window and then toggles play/pause.
     */
    fun updateProgress(duration: Long) {
        Log.e("Seek_bar_player", duration.toString())
        shoPlayer?.seekTo(currentWindow, duration)
        btPlayPause?.performClick()
    }

    /**
     * Toggles the play button; onBackPressed calls it when leaving FeelersFragment.
     */
    fun resumePlay() {
        btPlayPause?.performClick()
    }


    /**
     * Dismissing the bottom sheet runs the exit path for history, screen delete and release.
     */
    override fun onDismissBottomsheet() {
        super.onDismissBottomsheet()
        onSafeExit()
    }

    /**
     * Applies the price-click rules (login, payment fragment or relaunch) before the base class
     * opens its payment sheet.
     */
    override fun openPaymentBottomSheet() {
        onMoviePriceClick()
        super.openPaymentBottomSheet()
    }
}
