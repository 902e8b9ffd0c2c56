/*
 * Plays one episode of a series at a time in an ExoPlayer, with promo, payment, geo-restriction,
 * watch-later and like controls around it. onCreate binds views, wires listeners and registers
 * LiveData observers on a PlayerViewModel and a DetailsViewModel, then requests watch details for
 * the intent's slug. That response sets the media URI, next-episode ids, season and master details
 * id, and either builds the player or shows the locked episode layout. Chained observers then
 * fetch season lists, episode lists (kept in the shared AppController.episodeArrayList), payment
 * details and resume data. Player callbacks emit socket events and save watch history, and exits
 * run through onSafeExit and onDismissScreen.
 */
package com.mivavik.player.players

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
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
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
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
import com.google.android.material.snackbar.Snackbar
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
import com.mivavik.me.view.mylikes.MyLikesFragments
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.payment.view.OrderDetailsBaseView
import com.mivavik.player.CustomOnScaleGestureListener
import com.mivavik.player.PlayerComponentListener
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.PlayerViewModelFactory
import com.mivavik.player.SpeedControlDialog
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.fragments.FeelersFragment
import com.mivavik.player.fragments.SeriesListFragment
import com.mivavik.player.model.Data as DataCommon
import com.mivavik.player.model.MasterDetailsId
import com.mivavik.player.model.PlayerDetails
import com.mivavik.playerhelper.ShoSeriesHelper
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.shodetailpage.view.EpisodesFragment
import com.mivavik.socket.DeviceRestrictionSocket
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.workmanagers.ConnectionLiveData
import com.solvofen.R
import com.solvofen.databinding.ActivitySeriesPlayerBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Activity that is its own player listener for state, play-when-ready, seek and error callbacks,
 * its own controller visibility listener for showing the favourite section, and its own click
 * listener for the three like controls.
 */
@UnstableApi
class SeriesPlayerBaseView:BasePlayerClass(), Player.Listener, View.OnTouchListener,
    PlayerView.ControllerVisibilityListener, View.OnClickListener {

    /**
     * Set by onNextClicked and never cleared here. While it is true, every episode list that
     * setSuccessResponse receives overwrites seasonId, masterDetailsId and videoDuration from that
     * list's first entry.
     */
    var isNextClicked = false

    lateinit var activitySeriesPlayerBinding: ActivitySeriesPlayerBinding
    lateinit var detailsViewModelFactory: DetailsViewModelFactory
    lateinit var nextButton: TextView
    lateinit var titleTextView: TextView
    /**
     * Main-thread handler that carries updateTextTask. It is created in onCreate before any player
     * exists, which matters because onSetUpPlayer, onResume, onPausePlayer and onDestroy all touch
     * it, and a lateinit read before assignment throws.
     */
    lateinit var mainHandler: Handler
    lateinit var progressDialogLoading: ProgressDialogDarkBackground
    private lateinit var detailsViewModel: DetailsViewModel
    lateinit var playerViewModelFactory: PlayerViewModelFactory
    private lateinit var videoBaseUrl: String
    lateinit var imageBaseUrl: String
    private lateinit var speedControlBottomSheet: SpeedControlDialog
    private lateinit var context: Context
    /**
     * Reused request map. setWatchHistory overwrites its three keys before each send, so values
     * from an earlier episode never mix with the current one.
     */
    private lateinit var watchHashMap: HashMap<String, String?>
    var shoDetailData: Data? = null
    /**
     * Filled from the resume flag of the watch-duration response. When true, playerRedirection
     * starts at the saved episode index and passes the saved position; otherwise it starts at the
     * first episode from zero.
     */
    private var isVideoToResume: Boolean = false
    private var isTimelineStatic: Boolean = false
    private var componentListener: Player.Listener? = null
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Whether the player was set to play when it was last saved. On the next initializePlayer with
     * an existing player, a true value presses the play/pause button once.
     */
    private var isPlayState: Boolean = false
    /**
     * Position in milliseconds. It starts from the intent's watched_duration, is reset to 0 by
     * updatePlaybackPosition and onNextClicked, is saved by onPausePlayer and releasePlayer, and
     * initializePlayer seeks to it.
     */
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    private lateinit var seriesPlayerViewModel: PlayerViewModel
    var subtitleLists: ArrayList<SubtitleList> = ArrayList()
    /**
     * Starts from the intent's position extra and goes up by one on each successful next-episode
     * request.
     */
    var position: Int = 0
    private var scaleGestureDetector: ScaleGestureDetector? = null
    var isAlreadyFeelerInActive = false


    /**
     * Static state shared by every instance of this activity and readable from other classes, so
     * values from an earlier player screen carry over until a new watch or season response
     * replaces them.
     */
    companion object {
        /**
         * Id of the episode now loaded. It is set from each watch response, and the payment
         * section click uses it to find the matching entry in AppController.episodeArrayList.
         */
        var currentVideoSeriesPid: String? = ""
        /**
         * Master details id from the latest watch response. Because it is static, onDestroy and
         * onDismissScreen may see a value left by an earlier instance; a non-empty value makes
         * them send a delete-screen request.
         */
        @NotNull
        private var masterDetailsId: String = ""
        var seasonTitle: String = ""
        var seasonId: String = ""
        /**
         * Season list from the latest successful season response, replaced as a whole rather than
         * merged.
         */
        var resData: ArrayList<Data> = ArrayList()
    }

    //...... Views ......
    /** for playback **/
    private var seriesPlayer: ExoPlayer? = null
    private var seriesMovieTitleImage: ImageView? = null
    private var seriesSubtitleAudioButton: TextView? = null
    private var seriesSettingsButton: TextView? = null
    private var seriesStudioName: TextView? = null
    private var seriesGeoRestrictionText: TextView? = null
    /**
     * Speed control button, looked up in onCreate and shown only once the player reaches
     * STATE_READY.
     */
    @Nullable
    private var shoSpeedControlButton: TextView? = null
    var btPlayPause: ImageButton? = null
    private var seriesName: TextView? = null
    private var seriesBasicDetails: TextView? = null
    private var seriesTvScheduedOn: TextView? = null
    private var seriesTvTypeText: TextView? = null
    private var seriesPrice: TextView? = null
    private var seriesCoins: TextView? = null
    private var seriesCvCoinSection: ConstraintLayout? = null

    private var seriesCvMovePrice: ConstraintLayout? = null
    private var seriesTypeView: CardView? = null
    private var seriesCvWatchLater: ImageView? = null
    private var seriesCvShare: CardView? = null
    private var seriesIvWatchLater: RelativeLayout? = null
    var feelers: ImageView? = null
    @Nullable
    private var durationSeries: Group? = null
    private var resumeProgress: ProgressBar? = null
    var paymentSection: RelativeLayout? = null
    private var viewDivider: View? = null
    @Nullable
    private var episodeName: TextView? = null
    private var episodeDetails: TextView? = null
    @Nullable
    private var episodePrice: TextView? = null
    @Nullable
    private var episodeSeriesName: TextView? = null
    @Nullable
    private var episodeAmount: TextView? = null

    /**
     * Cleared by the cancel button so the next-episode prompt stays hidden for the rest of the
     * episode; onNextClicked sets it back to true for the following episode.
     */
    private var episodeShowVisibility = true
    private val TAG = SeriesPlayerBaseView::class.java.simpleName
    private var mLastDurationUpdated: Long = 0
    private var selectedTrack: String = ""
    var subtitleBaseUrl = ""
    private var initialWatchingDuration = 0

    val DRM_SCHEME_UUID_EXTRA = "drm_scheme_uuid"
    val DRM_LICENSE_URL = "drm_license_url"
    var stateString: String = ""
    val DRM_KEY_REQUEST_PROPERTIES = "drm_key_request_properties"
    val ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW"
    private var mediaDataSourceFactory: DataSource.Factory? = null

    private var mediaUri: String = ""
    /**
     * Items of the latest watch response; index 0 is the episode being played.
     * onVisibilityChanged, onClick and requestLikePromoApi read datas[0], so they need a response
     * to have arrived first, or the empty list throws.
     */
    private var datas: ArrayList<com.mivavik.player.model.Data> = arrayListOf()
    private var adsUrl: String = ""
    private var thumbnail: String = ""
    /**
     * URL of the next-episode thumbnail, built from the current response and loaded into the
     * next-episode image.
     */
    private var nextEpisodeThumbnai: String? = ""
    private var playWhenReady = true

    /**
     * Cleared when expireDateValidation refuses playback. While false, onResume does not rebuild
     * the player and onSafeExit does not save watch history.
     */
    private var isVideoAllowedToPlay = true
    private var isNotifiyEnabled = true

    var videoId: String? = ""
    var videoSlug: String? = ""
    var episodeDetailsTitle: String? = ""
    var episodeNextDetailsTitle: String? = ""
    /**
     * Id of the following episode, or null when the current one has none. Null means the end of
     * the series: onNextClicked opens the rating flow, the prompt and next button stay hidden, and
     * the delete-screen observer finishes the activity.
     */
    var nextVideoId: String? = ""
    var nextSeasonId: String = ""
    var videoDuration: String? = ""
        private set
    /**
     * Slug of the following episode, used to request its watch details. It is checked for null
     * together with nextVideoId.
     */
    var nextVideoSlug: String? = ""
    var masterVideoId: String? = ""
    private var shoTitleSubTitle = ""
    var promoSlug: String? = ""
    private var seriesLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var studioId: String = ""
    private var watchedDuration: String? = ""
    private var totalDuration: String? = ""
    /**
     * One-based indexes from the resume response, each turned into a list index by subtracting
     * one. With the default of 1, the first season and the first episode are used.
     */
    private var episodeIndex: Int? = 1
    private var seasonIndex: Int? = 1
    /**
     * Taken from the rating flag of each watch response. onShowAddRatingBottomsheet opens its
     * bottom dialog only when this is false; both branches exit the screen.
     */
    private var showRatingDialog = true
    /**
     * Season id of the episode now loaded. When non-empty, the season list handler requests this
     * season's episodes instead of looking up seasonIndex.
     */
    private var currentSeasonId: String = ""


    /**
     * One timestamp shared by the feelers button and the three like controls, so a tap on any of
     * them within 500 ms of the last accepted tap on another is dropped too.
     */
    private var mFeelersLastClickTime = 0L

    // Re-runs every second while playback is active to refresh the next-episode prompt
    private val updateTextTask = object : Runnable {
        override fun run() {
            if (seriesPlayer != null) {
                // minusOneSecond dereferences the player with !!, so the null check here is what
                // keeps a tick that runs before setup, or between release and finish, from
                // throwing.
                minusOneSecond()
            }
            // This reposts itself even when seriesPlayer is null. It only stops when onPausePlayer
            // or onDestroy removes it.
            mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Replace the feelers fragment unless the payment layout is visible
     */
    private fun replaceFeelersFragment() {
        val paymentEpisodeLayout = activitySeriesPlayerBinding.paymentEpisodeLayout
        // The episode payment layout is shown when playback is refused, so feelers open only while
        // an episode is playable.
        if (paymentEpisodeLayout.visibility != View.VISIBLE) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Reads the duration from the player with !!, so feelers can open only once a player
            // exists.
            fragmentTransaction.replace(
                R.id.frame_layout,
                FeelersFragment.newInstance(
                    shoDetailData,
                    masterDetailsId,
                    masterVideoId,
                    seriesPlayer!!.duration,
                    false
                )
            )
            // Putting the transaction on the back stack lets onBackPressed find FeelersFragment on
            // top and resume playback before popping it.
            fragmentTransaction.addToBackStack(null)
            // Commits even after the activity state is saved instead of throwing, at the cost of
            // losing this transaction if the activity is later restored from that state.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }


    /**
     * Separate from mainHandler and used only for the delayed controller hide. STATE_BUFFERING and
     * castingSessionStarted clear it with removeCallbacksAndMessages(null), which drops anything
     * else posted to it as well.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Posted by castingSessionStarted three seconds after the player becomes ready while it is not
     * playing.
     */
    private val runnable: () -> Unit = {
        activitySeriesPlayerBinding.playerView.hideController()
    }

    /**
     * Fills the locked-episode layout: poster, episode and series names, a "watch now" label with
     * a play icon, the first price entry, and the next-episode button. Any exception ends the
     * update at that step and nothing is logged, so the remaining fields keep their old values.
     */
    private fun updateEpisodeScreen(shoDetailData: com.mivavik.player.model.Data?) {
        try {
            Utils()
                .updateImageUsingGlide(
                    shoDetailData?.let {
                        Utils().imagePlayerURL(
                            it, VideoCardType.EPISODE
                        )
                    },
                    activitySeriesPlayerBinding.episodePosterImage
                )
            // A null title becomes the text "null", because toString on a null receiver returns
            // that word.
            episodeName!!.setTextView(shoDetailData?.title.toString().trim())
            episodeSeriesName!!.setTextView(
                shoDetailData?.masterDetailsId?.title.toString().trim()
            )
            episodePrice?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_play,
                0,
                0,
                0
            )
            episodePrice!!.setTextView(
                getString(R.string.watch_now)
            )
            // The !! throws on null data and lands in the catch below, so nothing after this point
            // is filled. With an empty price list, the amount view keeps its previous text.
            if (!shoDetailData!!.prices.isEmpty()) {
                episodeAmount!!.setTextView(
                    Utils.isolateCurrencySymbol(
                        shoDetailData.prices[0].currency
                    ) + Utils().decimalFormat(
                        shoDetailData.prices[0].amount
                    )
                )
            }

            // The button is shown only when the response names a next episode. Its click goes
            // through onNextClicked.
            activitySeriesPlayerBinding.paymentEpisodeLayout.findViewById<View>(R.id.exo_next_episode).visibility =
                if (shoDetailData.nextEpisode != null) View.VISIBLE else View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Accessors for two controller views. They return null until onCreate has looked the views up.
     */
    @Nullable
    fun getShoSpeedControlButton(): TextView? {
        return shoSpeedControlButton
    }

    fun setShoSpeedControlButton(@Nullable shoSpeedControlButton: TextView?) {
        this.shoSpeedControlButton = shoSpeedControlButton
    }

    @Nullable
    fun getDurationSeries(): Group? {
        return durationSeries
    }

    fun setDurationSeries(@Nullable durationSeries: Group?) {
        this.durationSeries = durationSeries
    }

    @SuppressLint("SourceLockedOrientationActivity", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DeviceRestrictionSocket.connectScreenRestrictionSocket()

        loadLocale()
        Utils().changeLocale(language, applicationContext, this)

        // Marks the window secure, blocking screenshots and recordings, only when the status is
        // exactly false; a null status leaves the window unmarked.
        if (AppController.screenRecordSupportStatus == false) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        Utils.hideSystemUI(this@SeriesPlayerBaseView)
        activitySeriesPlayerBinding =
            DataBindingUtil.setContentView(this@SeriesPlayerBaseView, R.layout.activity_series_player)
        checkEncryptionDecryption()

        // Tracks connectivity for the whole activity lifetime; see globalDispatcher for what
        // happens on reconnect.
        ConnectionLiveData(applicationContext).let {
            globalDispatcher(it)
        }

        // Kept as a field for the helper calls and the delete-screen request, which take a
        // Context.
        context = this

        /** getting intent data **/
        videoId = intent.getStringExtra("id")
        // The slug drives the first watch request; the id is only sent again in sendVideCount.
        videoSlug = intent.getStringExtra("slug")
        position = intent.getIntExtra("position", 0)
        // Read as milliseconds. playerRedirection writes it after converting saved seconds, e.g.
        // "90" becomes 90000.
        playbackPosition = intent.getLongExtra("watched_duration", 0)

        subtitleBaseUrl = "https://media-cdn.example/"
        setPlayerView(activitySeriesPlayerBinding.playerView)
        // The next-episode layout doubles as the view the base class receives for its next-episode
        // handling.
        nextEpisodeView = activitySeriesPlayerBinding.nextEpisodeLayout

        // Promo views come from paymentPromoLayout and episode views from paymentEpisodeLayout.
        // Both layouts hold a tv_coin_count, so seriesCoins and episodeAmount are two different
        // views.
        seriesStudioName =
            activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.studio_name)
        seriesName = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.seriesName)
        episodeSeriesName =
            activitySeriesPlayerBinding.paymentEpisodeLayout.findViewById(R.id.episode_seriesName)
        episodeName = activitySeriesPlayerBinding.paymentEpisodeLayout.findViewById(R.id.episode_name)
        episodePrice = activitySeriesPlayerBinding.paymentEpisodeLayout.findViewById(R.id.textView2)
        episodeAmount =
            activitySeriesPlayerBinding.paymentEpisodeLayout.findViewById(R.id.tv_coin_count)
        seriesMovieTitleImage =
            activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_movie_title_image)
        seriesBasicDetails =
            activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.series_details)
        seriesTypeView = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_type)
        seriesTvTypeText = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_type)
        viewDivider = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.divider_detail_one)
        episodeDetails = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_episode_details)
        seriesCvShare = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_share_header)
        seriesCvMovePrice = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price)
        seriesIvWatchLater =
            activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_watch_later_header)
        seriesCvWatchLater = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_watch_later)
        resumeProgress = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.watch_duration_bar)
        seriesCvCoinSection =
            activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price_coin)
        seriesGeoRestrictionText =
            activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_geo_restriction_text)
        seriesPrice = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_video_price)
        seriesCoins = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_coin_count)
        seriesTvScheduedOn = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_schedule_on)

        /** handler on the main thread **/
        mainHandler = Handler(Looper.getMainLooper())

        /** initialise view models **/
        playerViewModelFactory = PlayerViewModelFactory()
        // The view models are scoped to this activity through ViewModelProvider, so they and their
        // LiveData survive configuration changes while the observers are rebound.
        detailsViewModelFactory = DetailsViewModelFactory()

        seriesPlayerViewModel =
            ViewModelProvider(this, playerViewModelFactory).get(PlayerViewModel::class.java)
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory).get(DetailsViewModel::class.java)

        progressDialogLoading = ProgressDialogDarkBackground(this)

        /** player view to control the video player control **/
        activitySeriesPlayerBinding.playerView.visibility = View.GONE
        // The cast throws if the layout has no exo_play_pause ImageButton. Many paths toggle
        // playback by calling performClick on this button rather than on the player directly.
        btPlayPause = activitySeriesPlayerBinding.playerView.findViewById<View>(R.id.exo_play_pause) as ImageButton
        // Wraps the progress bar. releasePlayer removes this listener from the player with !!, so
        // it must stay non-null.
        componentListener = PlayerComponentListener(activitySeriesPlayerBinding.playerProgressBar)
        feelers = activitySeriesPlayerBinding.playerView.findViewById(R.id.feelers)

        paymentSection =
            activitySeriesPlayerBinding.paymentEpisodeLayout.findViewById(R.id.payment_section)

        feelers?.visibility = View.GONE
        feelers?.setOnClickListener {
            // Debounce: a tap at 1300 ms elapsed after an accepted tap at 1000 ms is ignored
            // because 300 is under 500.
            if (SystemClock.elapsedRealtime() - mFeelersLastClickTime < 500) {
                return@setOnClickListener
            }

            isAlreadyFeelerInActive = true
            mFeelersLastClickTime = SystemClock.elapsedRealtime()
            callPausePlayer()
            // Goes through the play/pause listener below, only while the player would still play
            // after the pause above.
            if (seriesPlayer?.playWhenReady == true) btPlayPause?.performClick()
            replaceFeelersFragment()

        }

        // Looks up the current episode in the shared episode list, copies the subscription flags
        // onto it and opens the payment dialog. Whether or not a match is found, it then leaves
        // through onClickGeoBackBtn.
        paymentSection?.setOnClickListener {
            val data = AppController.episodeArrayList.find { it.pid == currentVideoSeriesPid }

            if (data != null) {
                data.isSubscription = shoDetailData?.isSubscription ?: false
                data.isUserSubscribed = shoDetailData?.isUserSubscribed ?: false
                Utils().showPaymentDialog(this, data, shoDetailData)
            }
            onClickGeoBackBtn()
        }
        // All observers are attached here, before any request they answer is sent further down.
        observerPaymentOptions()

        /** series season list observer **/
        observeSeriesSeasonList()

        /** Observer episode list **/
        observeSeasonEpisodeList()

        /** watched history call and observe it **/
        watchedHistoryDurationUpdation()

        /** video play player response **/
        observePlayerResponse()

        /** observe promo like response **/
        observePromoLikeResponse()

        /** series add watch later response **/
        observerSeriesAddWatchLater()

        /** series remove watch later response **/
        observerSeriesRemoveWatchLater()

        // The player title, written as "season , episode" by setSuccessResponse and onNextClicked.
        titleTextView =
            activitySeriesPlayerBinding.playerView
                .findViewById<TextView>(R.id.name)


        // The casting icon shows only when the flag is exactly true; false or null hides it.
        if (AppController.castingSupportStatus == true) {

            activitySeriesPlayerBinding.playerView
                .findViewById<ImageView>(R.id.iv_casting)
                .visibility = View.VISIBLE
        } else {
            activitySeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility =
                View.GONE
        }

        // Pinch gestures reach this detector through onTouchEvent, and the listener scales the
        // player view.
        val customOnScaleGestureListener =
            CustomOnScaleGestureListener(activitySeriesPlayerBinding.playerView)
        scaleGestureDetector = ScaleGestureDetector(this, customOnScaleGestureListener)
        // Starts the main flow. The answer arrives in the watchDetailsResponse observer, which
        // sets up everything needed to play.
        seriesPlayerViewModel.hitWatchAPiResponse(videoSlug, "2")
        videoBaseUrl = "https://media-cdn.example/"

        // Posters and geo thumbnails are resolved against the same base as the video files.
        imageBaseUrl = videoBaseUrl
        mediaDataSourceFactory = buildDataSourceFactory()
        watchHashMap = HashMap()

        observeWatchDurationHistory(
            seriesPlayerViewModel,
            activitySeriesPlayerBinding.root
        )

        observeFeelerDetails(seriesPlayerViewModel, activitySeriesPlayerBinding.root)

        // Pauses and hides the controls before covering the player with the season list in
        // frame_layout.
        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.exo_season)
            .setOnClickListener {
                isAlreadyFeelerInActive = true
                callPausePlayer()
                activitySeriesPlayerBinding.playerView.hideController()
                val fragment = SeriesListFragment(shoDetailData)

                SeriesListFragment(shoDetailData)
                replaceFragment(
                    this,
                    R.id.frame_layout,
                    fragment,
                    SeriesListFragment::class.java.name
                )
            }

        // Settings, duration and subtitle/audio controls stay invisible until STATE_READY shows
        // them again, and buffering hides them again.
        seriesSettingsButton = activitySeriesPlayerBinding.playerView
            .findViewById(R.id.exo_settings_series)
        durationSeries = activitySeriesPlayerBinding.playerView
            .findViewById(R.id.duration_seriesplayer)
        seriesSettingsButton?.visibility = View.INVISIBLE
        durationSeries?.visibility = View.INVISIBLE
        seriesSubtitleAudioButton = activitySeriesPlayerBinding.playerView
            .findViewById(R.id.exo_subtitle_audio_series)
        shoSpeedControlButton = activitySeriesPlayerBinding.playerView
            .findViewById(R.id.exo_speed_control)

        seriesSubtitleAudioButton?.visibility = View.INVISIBLE
        // Every performClick on this button in this class comes here, so it needs seriesPlayer set
        // first or the !! throws.
        btPlayPause?.setOnClickListener {
            Utils().dispatchPlayPause(seriesPlayer!!, false, btPlayPause!!)
        }

        // Opens the track selection dialog for the current player. The subtitle/audio button below
        // opens the same dialog with the other flag value.
        seriesSettingsButton?.setOnClickListener {
            isAlreadyFeelerInActive = true
            Utils().showSelectionDialog(this, seriesPlayer!!, true)
        }

        seriesSubtitleAudioButton?.setOnClickListener {
            isAlreadyFeelerInActive = true
            Utils().showSelectionDialog(this, seriesPlayer!!, false)
        }

        shoSpeedControlButton?.setOnClickListener { openSpeedControlBottomSheet() }

        activitySeriesPlayerBinding.playerView.setControllerVisibilityListener(this)
        // Hides the next-episode prompt until onNextClicked moves to another episode.
        activitySeriesPlayerBinding.cancel.setOnClickListener {
            episodeShowVisibility = false
            episodeVisibilityController()
        }

        activitySeriesPlayerBinding.geoRestrictedParentLayout.findViewById<ImageButton>(R.id.geo_back).setOnClickListener { onClickGeoBackBtn() }

        /** For Sharing a link click for master name **/
        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.master_name)
            .setOnClickListener { Utils().sendSharedUriData(this, "https://video-site.example/video-detail/" + shoDetailData?.slug) }

        /** For Sharing link content  link click for tv name**/
        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.name)
            .setOnClickListener { Utils().sendSharedUriData(this, "https://video-site.example/video-detail/" + shoDetailData?.slug) }

        activitySeriesPlayerBinding.paymentPromoLayout.findViewById<ImageButton>(R.id.ib_back)
            .setOnClickListener { onClickGeoBackBtn() }
        activitySeriesPlayerBinding.paymentEpisodeLayout.findViewById<ImageButton>(R.id.ep_back)
            .setOnClickListener { onClickGeoBackBtn() }

        // Requests the next episode directly. Unlike onNextClicked, it does not save watch
        // history, reset the position or mark isNextClicked.
        activitySeriesPlayerBinding.nextEpisodeImage.setOnClickListener {
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility = View.GONE
            seriesPlayerViewModel.hitWatchAPiResponse(nextVideoSlug, "2")
        }
        // Made visible below when the shared episode list has more than one entry;
        // nextBtnVisibility later overrides that from the next-episode ids of each response.
        nextButton = activitySeriesPlayerBinding.playerView.findViewById(R.id.player_custom_next)
        nextButton.setOnClickListener {
            onNextClicked()
        }

        activitySeriesPlayerBinding.paymentEpisodeLayout.findViewById<TextView>(R.id.exo_next_episode)
            .setOnClickListener {
                onNextClicked()
            }

        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.exo_lock)
            .setOnClickListener { onLockClicked(it) }

        shoDetailData?.slug?.let { detailsViewModel.hitDetailsApiResponse(it) }

        // The locked overlay is the only way out of lock mode: it unlocks the controller and hides
        // itself.
        activitySeriesPlayerBinding.exoLocked.setOnClickListener {
            activitySeriesPlayerBinding.playerView.unLockController()
            activitySeriesPlayerBinding.exoLocked.visibility = View.GONE
        }

        activitySeriesPlayerBinding.playerView.findViewById<ImageButton>(R.id.back)
            .setOnClickListener { onShowAddRatingBottomsheet() }

        // Counts the share through the series count API, then shares the details through the
        // helper.
        seriesCvShare?.setOnClickListener {
            Utils().hitShoSeriesCountApi(shoDetailData, 3)
            Utils().shareShoDetailsViaWhatsapp(
                shoDetailData,
                this,
                this
            )
        }

        if (AppController.episodeArrayList.size > 1) {
            nextButton.visibility = View.VISIBLE
        }

        /** movie price and coin section **/
        seriesCvMovePrice?.setOnClickListener { onSeriesMoviePriceClick() }
        // The price card and the coin card both lead to the same payment or play decision.
        seriesCvCoinSection?.setOnClickListener { onSeriesMoviePriceClick() }

        /** watch later add and remove section **/
        seriesCvWatchLater?.setOnClickListener { onWatchLaterClick() }

        /** on click listener for geo restricted layout view **/
        activitySeriesPlayerBinding.cvRequestRelease.setOnClickListener { onClickSeriesGeoReleaseRequest() }

        // Both animations are loaded once and reused on every tap.
        val rwdTranslate = AnimationUtils.loadAnimation(this, R.anim.rwd_translate)
        val fwdTranslate = AnimationUtils.loadAnimation(this, R.anim.fwd_translate)
        // A tap seeks only while the forward arrow is visible, then animates the arrow.
        activitySeriesPlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.exo_fast_forward)
            .setOnClickListener {
                if (activitySeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.frwd_image).visibility == View.VISIBLE) {
                    activitySeriesPlayerBinding.playerView.onSeekClick(true)
                    activitySeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.frwd_image)
                        .startAnimation(fwdTranslate)
                }
            }

        activitySeriesPlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.exo_rewind)
            .setOnClickListener {
                if (activitySeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.rew_image).visibility == View.VISIBLE) {
                    activitySeriesPlayerBinding.playerView.onSeekClick(false)
                    activitySeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.rew_image)
                        .startAnimation(rwdTranslate)
                }
            }

        /** promo favourite icon clicks **/
        activitySeriesPlayerBinding.lavFavourite.setOnClickListener(this)
        // The three like views share the onClick handler of this activity.
        activitySeriesPlayerBinding.ivFavourite.setOnClickListener(this)
        activitySeriesPlayerBinding.tvFavouriteCount.setOnClickListener(this)


    }

    /**
     * Observes connectivity for the activity's lifecycle. Each time the connection is reported as
     * back, it calls prepare on the player, which makes a player left idle by a load error try
     * loading again. Without a player nothing happens.
     */
    private fun globalDispatcher(connectionLiveData: ConnectionLiveData) {
        // Switch to the Main dispatcher
        GlobalScope.launch(Dispatchers.Main) {
            // The coroutine only defers registration to a later main-thread pass; the observer
            // itself is tied to this activity's lifecycle.
            connectionLiveData.observe(this@SeriesPlayerBaseView) { isConnected ->
                if (isConnected == true) {
                    seriesPlayer?.prepare()
                }
            }
        }
    }

    /**
     * Only a response whose code is 200 reads resume data. Every other case, a null value
     * included, still refreshes the promo from shoDetailData, which has to be set by then because
     * updatePromoPaymentOptions dereferences it with !!.
     */
    private fun watchedHistoryDurationUpdation() {
        detailsViewModel.watchedDurationDetails.observe(this) {
            when {
                it!= null -> {
                    when {
                        it.errorResponse != null -> {
                            when (it.errorResponse!!.code()) {
                                200 -> {
                                    getWatchedDetails(it)
                                }
                                else -> {
                                    updatePromoPaymentOptions(shoDetailData)
                                }
                            }
                        }
                        else -> {
                            updatePromoPaymentOptions(shoDetailData)
                        }
                    }
                }
                else -> {
                    updatePromoPaymentOptions(shoDetailData)
                }
            }
        }
    }

    /**
     * When the server reports a resume, stores the watched and total durations, and for shoType 2
     * also the episode and season indexes. For example, seasonIndex 2 with three seasons in media
     * requests the episodes of media[1]. seasonIndex must be non-null at this point. The promo is
     * refreshed either way.
     */
    private fun getWatchedDetails(watchResponse: Resource<DetailsResponse>?) {
        isVideoToResume = watchResponse?.data?.response?.isContinue == true
        if (isVideoToResume) {
            watchedDuration = watchResponse?.data?.response?.durationData?.watchedDuration
            totalDuration = watchResponse?.data?.response?.durationData?.videoDuration
            if (shoDetailData?.shoType == 2) {
                episodeIndex =
                    watchResponse?.data?.response?.durationData?.episodeIndex
                seasonIndex = watchResponse?.data?.response?.seasonIndex
                if (
                    seasonIndex!! <= shoDetailData?.media?.size!!
                ) {
                    shoDetailData?.let { resData ->
                        resData.media?.let { media ->
                            media[seasonIndex!! - 1]?.id?.let { seasonId ->
                                Logger().logInfo("EpisodeListSize4 $seasonId")
                                detailsViewModel.hitShoSeriesSelectedSeasonApi(
                                    seasonId, 1
                                )
                            }
                        }
                    }
                }
            }
        }
        updatePromoPaymentOptions(shoDetailData)
    }

    /**
     * The dialog is created once, bound to the player that exists at the first tap, and reused on
     * later taps. That first tap needs a player, or the !! throws.
     */
    private fun openSpeedControlBottomSheet() {
        if (!::speedControlBottomSheet.isInitialized) {
            speedControlBottomSheet = seriesPlayer?.let { SpeedControlDialog.newInstance(it) }!!
        }

        // Showing only when the dialog is not already visible avoids adding a second instance
        // under the same tag.
        if (::speedControlBottomSheet.isInitialized && !::speedControlBottomSheet.get()
                .isVisible
        ) {
            speedControlBottomSheet.show(supportFragmentManager, "add_to_bottom")
        }
    }

    /**
     * Closes the task when the screen is created in picture-in-picture mode. Any failure is
     * logged.
     */
    override fun onPIPStatusCreate() {
        super.onPIPStatusCreate()
        try{
            if (isInPictureInPictureMode) finishAndRemoveTask()
        }catch (e : Exception){
            Logger().logError(e)
        }
    }

    /**
     * Stops the once-a-second task first so it cannot run against a released player, then saves
     * history and releases through onSafeExit. It closes the socket and sends a delete-screen
     * request when a master details id is known.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacks(updateTextTask)
        onSafeExit()
        DeviceRestrictionSocket.onSocketDisconnect()
        if (masterDetailsId.isNotEmpty()){
            seriesPlayerViewModel.hitDeleteScreenAPiResponse(masterDetailsId, context)
        }
        super.onDestroy()
    }

    /**
     * Passes every touch to the pinch detector and reports it as handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        scaleGestureDetector?.onTouchEvent(event)

        return true
    }

    /**
     * Logged-out users get the login sheet. Logged-in users toggle watch later only once details
     * are loaded.
     */
    private fun onWatchLaterClick() {
        if (DatabaseHelper().getLoggedInStatus()) {
            if (shoDetailData != null) {
                hitSeriesWatchLaterApi()
            }
        } else {
            showSeriesloginBottomSheet()
        }
    }

    /**
     * Needs a network connection and a non-empty studio id. The success snackbar, the "requested"
     * label and the disabled button are applied straight after sending the request, without
     * waiting for its result.
     */
    private fun onClickSeriesGeoReleaseRequest() {
        if (Utils.checkNetConnection(context)) {
            if (masterDetailsId != null && studioId != null
                && studioId!!.isNotEmpty()
            ) {
                detailsViewModel.hitReleaseRequestApi(
                    masterDetailsId,
                    studioId,
                )
                snackBarBuilder(context, "success", getString(R.string.release_request_success_msg))
                activitySeriesPlayerBinding.tvRequestRelease.text =
                    getString(R.string.release_requested)
                activitySeriesPlayerBinding.cvRequestRelease.isClickable = false
                activitySeriesPlayerBinding.cvRequestRelease.isEnabled = false
                Utils().sendWatchLaterUpdatedStatus(context)
            } else {
                snackBarBuilder(context, "failure", getString(R.string.release_request_failed_msg))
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
     * On SDK above 23 with a player, the play state is saved and releasePlayer runs, which itself
     * dismisses and finishes. Dismissal then runs once more here. Without a player, or on SDK 23
     * and below, only the dismissal runs.
     */
    private fun onClickGeoBackBtn() {
        if (Util.SDK_INT > 23) {
            seriesPlayer?.let {
                isPlayState = it.playWhenReady
                releasePlayer()
            }
        }
        onDismissScreen()

    }

    /**
     * Only a 200 response with a non-empty list updates the episodes. An empty list is logged, and
     * any other code is ignored.
     */
    private fun observeSeasonEpisodeList() {
        detailsViewModel.seriesListFromSelectedSeason.observe(this) {
            when {
                it != null && null != it.errorResponse -> {
                    when (it.errorResponse!!.code()) {
                        200 -> {
                            Log.e("Testing_Series", it.data!!.response.resData.size.toString())
                            when {
                                it.data!!.response.resData.isEmpty() -> {
                                    Logger().logInfo("RESPONSE SUCCESS")
                                }
                                else -> {
                                    setSuccessResponse(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the contents of the shared AppController.episodeArrayList, which other screens also
     * read, updates the title and reports a play count. After a next click it also moves season,
     * master id and duration to the first entry of the new list.
     */
    private fun setSuccessResponse(episodeListResponse: Resource<DetailsResponse>) {
        Logger().logInfo("EpisodeListSize " + episodeListResponse.data!!.response.resData.size)
        if (AppController.episodeArrayList.isNotEmpty()) {
            AppController.episodeArrayList.clear()
        }
        AppController.episodeArrayList.addAll(episodeListResponse.data!!.response.resData)
        titleTextView.text = "$seasonTitle , $episodeDetailsTitle"
        sendVideCount()
        if (AppController.episodeArrayList.isNotEmpty() && isNextClicked) {
            seasonId = episodeListResponse.data!!.response.resData[0].seasonId.seasonId ?: ""
            masterDetailsId = episodeListResponse.data!!.response.resData[0].masterDetailsId.genreId
            videoDuration = episodeListResponse.data!!.response.resData[0].videoDuration
        }
    }

    /**
     * Season list responses feed getseriesSeasonListResponse, which then asks for one season's
     * episodes.
     */
    private fun observeSeriesSeasonList() {
        detailsViewModel.getseriesSeasonListResponse().observe(this) { getseriesSeasonListResponse(it) }
    }

    /**
     * On 200 with seasons, stores them in resData and requests episodes for currentSeasonId when
     * the watch response gave one. Otherwise it uses seasonIndex, so the default of 1 requests
     * media[0]. Empty or failed responses stop here.
     */
    private fun getseriesSeasonListResponse(seasonListResponse: Resource<DetailsResponse>?) {
        when {
            seasonListResponse != null && null != seasonListResponse.errorResponse -> {
                when (seasonListResponse.errorResponse!!.code()) {
                    200 -> {
                        when {
                            seasonListResponse.data!!.response.resData.isEmpty() -> {
                                Logger().logInfo("RESPONSE")
                            }
                            else -> {
                                resData = seasonListResponse.data!!.response.resData
                                Logger().logInfo("EpisodeListSize2 $currentSeasonId")
                                when {
                                    currentSeasonId.isNotEmpty() -> {
                                        detailsViewModel.hitShoSeriesSelectedSeasonApi(
                                            currentSeasonId,
                                            1
                                        )
                                    }
                                    else -> {
                                        shoDetailData?.let { itShoDetailData ->
                                            itShoDetailData.media?.let { media ->
                                                media[seasonIndex!! - 1]?.id?.let { id ->
                                                    Logger().logInfo("EpisodeListSize3 $id")
                                                    detailsViewModel.hitShoSeriesSelectedSeasonApi(
                                                        id, 1
                                                    )
                                                }
                                            }
                                        }

                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On a 200 details response, passes the status on to hideViewsPrivateScreening. Other codes
     * are ignored.
     */
    private fun observePromoLikeResponse() {
        detailsViewModel.shoDetailsResponse.observe(this) {
            when {
                it != null && it.errorResponse != null -> {
                    when (it.errorResponse!!.code()) {
                        200 -> {

                            Log.e("OnSuccess", "OnSuccess")
                            hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
                        }
                    }
                }

            }
        }
    }

    /**
     * Locks only while the lock view is not selected, and shows the overlay that undoes the lock.
     */
    private fun onLockClicked(view: View) {
        if (!view.isSelected) {
            activitySeriesPlayerBinding.playerView.hideController()
            activitySeriesPlayerBinding.playerView.lockController()
            activitySeriesPlayerBinding.exoLocked.visibility = View.VISIBLE
        }
    }

    /**
     * The prompt shows only when it has not been cancelled, both next ids exist and the screen is
     * not in picture-in-picture; any other case hides it.
     */
    private fun episodeVisibilityController() {
        if (episodeShowVisibility && nextVideoId != null && nextVideoSlug != null && !isInPictureInPictureMode) {
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility = View.VISIBLE
        } else {
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility = View.GONE
        }
    }

    /**
     * The status arrives untyped, so the check matches only a Double equal to 4.0; an Integer 4 is
     * not equal to it in Kotlin. Matching hides share and both watch-later views.
     */
    private fun hideViewsPrivateScreening(data: Any?) {
        if (data != null) {
            if (data == 4.0) {
                seriesCvShare?.visibility = View.GONE
                seriesCvWatchLater?.visibility = View.GONE
                seriesIvWatchLater?.visibility = View.GONE
            }
        }
    }

    /**
     * On 200, replaces shoDetailData with the fetched details, applies the status check and
     * requests the watch-duration status by slug, whose answer reaches
     * watchedHistoryDurationUpdation. The slug must be non-null, or the !! throws.
     */
    private fun observerPaymentOptions() {
        detailsViewModel.getShoDetailsResponse().observe(this) {
            if (it != null) {
                it.errorResponse?.let { errorResponse ->
                    if (errorResponse.code() == 200) {
                        val shoDetailResponse = it.data?.response?.resShoDetails
                        shoDetailData = shoDetailResponse
                        hideViewsPrivateScreening(shoDetailResponse?.status)
                        detailsViewModel.hitWatchDurationStatus(shoDetailData?.slug!!)
                    }
                }
            }
        }
    }

    /**
     * Shows the expiry text under access_validity when the helper returns any text, and hides and
     * empties it otherwise.
     */
    private fun validationMsg(shoDetailResponse: Data?) {
        shoDetailResponse?.let {
            var dateFinal = Utils().setExpiryTime(it, context)
            Log.e("finalExpiryDate", dateFinal)
            if (dateFinal == "") {
                dateFinal = ""
            }
            if (!dateFinal.isNullOrEmpty()) {
                activitySeriesPlayerBinding.paymentPromoLayout.findViewById<TextView>(R.id.access_validity)
                    .text = dateFinal
                activitySeriesPlayerBinding.paymentPromoLayout.findViewById<TextView>(R.id.access_validity).visibility =
                    View.VISIBLE
            } else {
                activitySeriesPlayerBinding.paymentPromoLayout.findViewById<TextView>(R.id.access_validity)
                    .text = ""
                activitySeriesPlayerBinding.paymentPromoLayout.findViewById<TextView>(R.id.access_validity).visibility =
                    View.GONE
            }
        }
    }

    /**
     * The proxy case is checked first, so a proxied and geo-restricted title shows only the proxy
     * text, with no release button. Both cases pause playback and load the poster as the geo
     * thumbnail. Then the promo, the validity label and the master name are refreshed in every
     * case.
     */
    private fun updatePromoPaymentOptions(shoDetails: Data?) {
        if (shoDetails!!.isProxy) {
            callPausePlayer()
            activitySeriesPlayerBinding.cvRequestRelease.visibility = View.GONE
            activitySeriesPlayerBinding.tvSeriesGeoRestrictionText.visibility = View.VISIBLE
            activitySeriesPlayerBinding.tvSeriesGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_vpn_player)
            Utils.glideLoadGeoThumb(
                this@SeriesPlayerBaseView,
                imageBaseUrl + shoDetails.posterImage,
                activitySeriesPlayerBinding.playerGeoThumbnail
            )

        } else if (shoDetails.isGeoRestricted) {
            // Geo restriction offers a release request, which stays disabled when
            // isReleaseRequested is 1.
            callPausePlayer()
            activitySeriesPlayerBinding.cvRequestRelease.visibility = View.VISIBLE
            activitySeriesPlayerBinding.tvSeriesGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_available_player)
            activitySeriesPlayerBinding.tvSeriesGeoRestrictionText.visibility = View.VISIBLE
            activitySeriesPlayerBinding.tvRequestRelease.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_location,
                0,
                0,
                0
            )
            if (shoDetails.isReleaseRequested == 1) {
                activitySeriesPlayerBinding.tvRequestRelease.text =
                    getString(R.string.release_requested)
                activitySeriesPlayerBinding.cvRequestRelease.isClickable = false
                activitySeriesPlayerBinding.cvRequestRelease.isEnabled = false
            }
            Utils.glideLoadGeoThumb(
                this@SeriesPlayerBaseView,
                imageBaseUrl + shoDetails.posterImage,
                activitySeriesPlayerBinding.playerGeoThumbnail
            )
        }
        updatePromoPaymentOptions()
        Utils().validationMsg(
            shoDetailData, context,
            activitySeriesPlayerBinding.paymentPromoLayout.findViewById<TextView>(R.id.access_validity)
        )
        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).text =
            shoDetails.title
    }

    /**
     * Opens the payment fragment over the player in frame_layout, flagged as coming from the
     * player screen.
     */
    private fun checkUserDetailsForPayment() {
        replaceFragment(
            this,
            R.id.frame_layout, TransparentPaymentFragment.newInstance(
                shoDetailData, isPlayerScreen = true, isDetailsFrom = true,
                isQualitySelectorSelected = false, isWatchListScreen = false
            ), "TransparentPaymentFragment"
        )
    }

    /**
     * The field starts as an empty BottomSheetDialogFragment that is never shown, so the first
     * call always creates and shows the login sheet. Later calls skip while that sheet is visible.
     */
    private fun showSeriesloginBottomSheet() {
        if (seriesLoginBottomSheet.isVisible().not()) {
            seriesLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            seriesLoginBottomSheet.show(
                supportFragmentManager,
                "add_to_album"
            )
        }
    }

    /**
     * Logged in with monetization 1 and isAllowed 0 opens payment; any other logged-in case goes
     * straight to playback.
     */
    private fun onSeriesMoviePriceClick() {
        if (DatabaseHelper().getLoggedInStatus()) {
            if (shoDetailData != null && shoDetailData?.monetization == 1 && shoDetailData?.isAllowed == 0) {
                checkUserDetailsForPayment()
            } else {
                callSeriesPlayer()
            }
        } else {
            showSeriesloginBottomSheet()
        }
    }

    /**
     * paymentType 1 opens payment and 2 plays. Type 3 opens payment for currency types 0 and 1 and
     * plays for any other. Any other payment type does nothing.
     */
    private fun onClickAdsBtn(shoDetailData: Data?) {
        if (shoDetailData?.paymentType == 1) {
            checkUserDetailsForPayment()
        } else if (shoDetailData?.paymentType == 2) {
            callSeriesPlayer()
        } else if (shoDetailData?.paymentType == 3) {
            if (shoDetailData?.defaultCurrencyType == 1 || shoDetailData?.defaultCurrencyType == 0) {
                checkUserDetailsForPayment()
            } else {
                callSeriesPlayer()
            }
        }
    }

    /**
     * Needs at least one media entry. Subtitles of the first entry are added to subtitleLists
     * without clearing it first, so repeated calls accumulate entries.
     */
    private fun callSeriesPlayer() {
        if (shoDetailData?.media != null && !shoDetailData?.media.isNullOrEmpty()) {
            shoDetailData!!.media!![0].subtitles?.let { subtitleLists.addAll(it) }
            playerRedirection()
        }
    }

    /**
     * Relaunches this same activity for the chosen episode. The first-episode extras are written
     * and then overwritten by the branch below. With a resume at episodeIndex 3, element 2 of the
     * shared list is used. The current screen is dismissed after starting the new one.
     */
    private fun playerRedirection() {
        val intent = Intent(this, SeriesPlayerBaseView::class.java)
        intent.putExtra("master_title", AppController.episodeArrayList[0].title)
        intent.putExtra("series_name", shoDetailData?.title)
        intent.putExtra("title", shoDetailData?.title)
        intent.putExtra("id", AppController.episodeArrayList[0].pid)
        intent.putExtra("slug", AppController.episodeArrayList[0].slug)
        intent.putExtra("shoType", shoDetailData?.shoType.toString())
        intent.putExtra("sub_title_list", subtitleLists)
        if (isVideoToResume) {
            intent.putExtra(
                "master_title",
                AppController.episodeArrayList[episodeIndex!! - 1].title
            )
            intent.putExtra("id", AppController.episodeArrayList[episodeIndex!! - 1].pid)
            intent.putExtra("slug", AppController.episodeArrayList[episodeIndex!! - 1].slug)
        } else {
            intent.putExtra("master_title", AppController.episodeArrayList[0].title)
            intent.putExtra("id", AppController.episodeArrayList[0].pid)
            intent.putExtra("slug", AppController.episodeArrayList[0].slug)
        }
        // Seconds are turned into the milliseconds that onCreate reads. The string must parse as a
        // whole number, since toLong throws on text such as "90.5".
        if (isVideoToResume) {
            intent.putExtra(
                "watched_duration",
                watchedDuration?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
            )
        }
        // CLEAR_TOP removes any older instance of this activity above in the task, so the relaunch
        // replaces it instead of stacking.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        onDismissScreen()
    }

    /**
     * Without a next episode, marks the ended state and goes to the rating flow. Otherwise it
     * saves history for the episode being left, resets the position so the next one starts at zero
     * and requests its watch details. The flag set last lets the coming episode list update the
     * season fields.
     */
    fun onNextClicked() {
        isAlreadyFeelerInActive = true
        if (nextVideoId == null || nextVideoSlug == null) {
            stateString = "ExoPlayer.STATE_ENDED     -"
            onShowAddRatingBottomsheet()
        } else {
            setWatchHistory()
            episodeShowVisibility = true
            playbackPosition = 0
            position++
            episodeDetailsTitle = episodeNextDetailsTitle
            Logger().logInfo("EpisodeListSize8 $nextSeasonId")
            // Keeps the episode list screen on the season of the episode about to play.
            EpisodesFragment.currentSeasonListId = nextSeasonId
            titleTextView.text = "$seasonTitle , $episodeDetailsTitle"
            seriesPlayerViewModel.hitWatchAPiResponse(nextVideoSlug!!, "2")
            isNextClicked = true
        }
    }

    /**
     * Maps playback states to UI and socket events. Buffering hides the controls, shows the
     * spinner and cancels the pending controller hide. Ended reports completion, saves history and
     * may auto-play the next episode. Ready restores the controls, checks tracks and updates the
     * picture-in-picture actions.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                stateString = "ExoPlayer.STATE_IDLE      -"
            }
            Player.STATE_BUFFERING -> {
                stateString = "ExoPlayer.STATE_BUFFERING -"
                seriesSettingsButton?.visibility = View.INVISIBLE
                seriesSubtitleAudioButton?.visibility = View.GONE
                shoSpeedControlButton?.visibility = View.INVISIBLE
                activitySeriesPlayerBinding.playerProgressBar.visibility = View.VISIBLE
                playerSocketEvent("buffer")
                // Clearing here keeps the controller from hiding itself in the middle of
                // buffering.
                handler.removeCallbacksAndMessages(null)
            }
            // History is saved before onPIPCheck may start the next episode, so the finished one
            // is recorded at its end position.
            Player.STATE_ENDED -> {
                playerSocketEvent("completed")
                setWatchHistory()
                onPIPCheck()
            }
            Player.STATE_READY -> {
                seriesSettingsButton?.visibility = View.VISIBLE
                durationSeries?.visibility = View.VISIBLE
                shoSpeedControlButton?.visibility = View.VISIBLE
                stateString = "ExoPlayer.STATE_READY     -"
                // Schedules the three-second controller hide when ready but not playing.
                castingSessionStarted()
                Utils().checkAudioAndSubtitle(
                    this@SeriesPlayerBaseView,
                    seriesPlayer!!, seriesSubtitleAudioButton
                )
                activitySeriesPlayerBinding.playerProgressBar.visibility = View.GONE
                // Not in the foreground and playing: pause through the play/pause button
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && playWhenReady) {
                    btPlayPause?.performClick()
                }
                updatePictureInPictureActions()
            }
            else -> stateString = "UNKNOWN_STATE"
        }
        Log.d(TAG, "changed state to $stateString playWhenReady: $playWhenReady")
    }

    /**
     * Outside picture-in-picture, moves to the next episode only when auto-play is on. Inside it,
     * a finished episode exits the screen.
     */
    private fun onPIPCheck() {
        if (this.isInPictureInPictureMode().not()) {
            if (Utils.isNextEpisodeAutoPLay()) {
                onNextClicked()
            }
        } else {
            onSafeExit()
        }
    }

    /**
     * Every change of the play intent is reported as "playing" or "paused".
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        if (playWhenReady) {
            playerSocketEvent("playing")
        } else {
            playerSocketEvent("paused")
        }
    }

    /**
     * Only seeks started through the player report "seeked"; automatic transitions and other
     * discontinuities are not sent.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            playerSocketEvent("seeked")
        }
    }

    /**
     * Acts only while the activity is at least started. A ready player that is paused gets its
     * controller hidden after 3000 ms; a playing player cancels any pending hide.
     */
    private fun castingSessionStarted() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (seriesPlayer != null && seriesPlayer?.isPlaying!!.not()) {
                handler.postDelayed(runnable, 3000)
            } else {
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    private fun observePlayerResponse() {
        seriesPlayerViewModel.watchDetailsResponse.observe(this) {

            when {
                // On 200, the first item decides isAllow, isLocked and the rating flag, fills the
                // locked-episode layout and then sets up playback from the same response.
                it != null && it.errorResponse?.code() == 200 -> {
                    val shodata = it.errorResponse!!.body()!!.response.data
                    val isAllow = shodata[0].isAllow
                    val isLocked = shodata[0].isLocked
                    showRatingDialog = shodata[0].isRating
                    updateEpisodeScreen(shodata[0])
                    setPlayerSuccessApiResponse(it, isAllow, isLocked)
                }

                // On 403, reads the error body once, as Retrofit bodies can be read only once, and
                // shows the screen restriction dialog with the count and the first entry as
                // "deviceType:mediaName". Parse failures are ignored, and the screen is left
                // either way.
                it != null && it.errorResponse?.code() == 403 -> {
                    try {
                        val body = it.errorResponse?.errorBody()?.string()
                        val shownRestrictErrorResponse =
                            Utils().parseErrorResponse(body)?.response?.data
                        if (!shownRestrictErrorResponse.isNullOrEmpty()) {
                            Utils().onScreenRestrictionDialog(
                                shownRestrictErrorResponse.size,
                                "${shownRestrictErrorResponse[0].deviceType}:${shownRestrictErrorResponse[0].mediaName}",
                                videoSlug ?: "",
                                videoId ?: "",
                                studioId
                            )
                        }
                    } catch (_: Exception) {

                    }
                    onClickGeoBackBtn()
                }

                // On 406, shows a progress dialog and a snackbar, then after 2000 ms closes the
                // dialog and goes back.
                it != null && it.errorResponse?.code() == 406 -> {
                    progressDialogLoading.showProgress()
                    snackBarBuilder(
                        this,
                        "private",
                        resources.getString(R.string.sho_series_private)
                    )
                    Handler(Looper.getMainLooper()).postDelayed({
                        progressDialogLoading.dismiss()
                        onBackPressed()
                    }, 2000)
                }

                else -> {
                    // Any other value reports a server error only when its status is ERROR.
                    if (it.status == Resource.ErrorStatus.ERROR) {
                        Utils.onSuccessServerError(activitySeriesPlayerBinding.root, this, it.errorResponse!!)
                    }
                }
            }
        }

        // The activity finishes here only when there is no next episode, whatever the response
        // code. With a next episode pending, the response is ignored.
        seriesPlayerViewModel.deleteScreenDetailsResponse.observe(this) {
            when {
                nextVideoId == null || nextVideoSlug == null -> {
                    if (it != null && (it.errorResponse?.code() == 200)) {
                       finish()
                    } else {
                        finish()
                    }
                }
            }
        }

    }


    /**
     * With a known master details id, sends the delete-screen request and leaves finishing to its
     * observer. Without one, the activity finishes at once.
     */
    private fun onDismissScreen(){
        Logger().logInfo("MasterDetailIDSeries ${masterDetailsId}")
        when{
           masterDetailsId.isNotEmpty() ->{
               seriesPlayerViewModel.hitDeleteScreenAPiResponse(masterDetailsId,context)
           } else ->{
               finish()
           }
       }

   }

    /**
     * Turns the first item of a successful watch response into screen state. It picks the media
     * URI, stores the next-episode and season ids, fills the like label and requests the season
     * list. It then checks the resume position, loads or locks the video, updates the next button
     * and sets up picture-in-picture.
     */
    private fun setPlayerSuccessApiResponse(
        playerResponse: Resource<PlayerDetails>,
        isAllow: Boolean?,
        isLocked: Boolean?
    ) {
        val shodata = playerResponse.errorResponse!!.body()!!.response.data
        datas = shodata as ArrayList<DataCommon>
        currentVideoSeriesPid = datas[0].id
        when {
            // A transcoded flag that is false or null uses the base URL plus the file path; true
            // uses the HLS URL as given.
            datas!![0].istranscoded != true -> {
                mediaUri = videoBaseUrl + datas!![0].videoUrl
            }
            else -> {
                mediaUri = datas!![0].hlsUrl
            }
        }
        adsUrl = videoBaseUrl + (datas?.get(0)?.masterDetailsId?.adsUrl ?: "")
        thumbnail = Utils().imagePlayerURL(datas?.get(0)!!, VideoCardType.EPISODE)
        nextEpisodeThumbnai = Utils().imagePlayerURL(datas?.get(0)!!, VideoCardType.NEXTEPISODE)
        nextVideoId = datas!![0].nextEpisode?._id
        nextVideoSlug = datas!![0].nextEpisode?.slug
        episodeDetailsTitle = datas!![0].title
        seasonTitle = datas!![0].season
        episodeNextDetailsTitle = datas!![0].nextEpisode?.title
        // A missing next episode gives the text "null" here, since toString on null yields that
        // word.
        nextSeasonId = datas!![0].nextEpisode?.seasonId.toString()
        currentSeasonId = datas!![0].seasonId
        // A null id becomes "null", which is non-empty, so onDismissScreen and onDestroy would
        // still send a delete-screen request with it.
        masterDetailsId = datas!![0].masterDetailsId?._id.toString()
        masterVideoId = datas!![0].id
        promoSlug = datas!![0].masterDetailsId?.slug
        activitySeriesPlayerBinding.episodeName.text = episodeNextDetailsTitle
        datas!![0].masterDetailsId?.studioId?.let {
            studioId = it
        }
        when {
            datas!![0].masterDetailsId?.isUserLiked == false -> {
                activitySeriesPlayerBinding.ivFavourite.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_micro_promo_un_like
                    )
                )
            }
            else -> {
                activitySeriesPlayerBinding.ivFavourite.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_micro_promo_like
                    )
                )
            }
        }
        // A count of 0 or null shows the plain like label. 5 shows "5" with the plural suffix, and
        // 1 or below shows the count with the singular suffix.
        activitySeriesPlayerBinding.tvFavouriteCount.text = when {
            (datas!![0].masterDetailsId?.userLikedCount ?: 0L) == 0L -> {
                getString(R.string.like)
            }
            datas!![0].masterDetailsId?.userLikedCount ?: 0L > 1 -> {
                "${datas!![0].masterDetailsId?.userLikedCount}${getString(R.string.text_guds)}"
            }
            else -> {
                "${datas!![0].masterDetailsId?.userLikedCount}${getString(R.string.text_gud)}"
            }
        }
        if (episodeShowVisibility) {
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility = View.GONE
        }
        // Posts the season list request to a later main-thread pass instead of running it inline.
        GlobalScope.launch(Dispatchers.Main) {
            detailsViewModel.hitgetShoSeriesSessionList(masterDetailsId)
        }
        updatePlaybackPosition(playerResponse)
        loadVideoWithURL(thumbnail, nextEpisodeThumbnai.toString(), isAllow, isLocked, datas!!)
        nextBtnVisibility()
        // Picture-in-picture setup runs only when a player already exists.
        seriesPlayer?.let {
            enterPiPMode(this, seriesPlayer!!, activitySeriesPlayerBinding.playerView)
        }
    }

    // Restarts from the beginning when the saved position is at or past the end of the video.
    private fun updatePlaybackPosition(playerResponse: Resource<PlayerDetails>) {
        // For example, a duration of "125.7" gives 125000 ms. A saved position of 130000 is at or
        // past that, so playback restarts at 0. An empty duration or one without a value leaves
        // the position unchanged.
        val videoDurationString =
            playerResponse.data?.response?.data?.get(0)?.videoDuration
        var videoDurationInt: Int? = null
        if (videoDurationString != null){
            when{
                playerResponse.data!!.response.data[0].videoDuration.isNotEmpty()-> videoDurationInt =
                    (videoDurationString.toFloat().toInt()*1000)
            }
        }
        when {
            videoDurationInt != null && playbackPosition.toInt() >= videoDurationInt -> {
                playbackPosition = 0
            }
        }
    }

    /**
     * Does nothing while mediaUri is empty. Otherwise it shows the player view, loads both
     * thumbnails, requests payment details for the promo slug and then decides whether playback
     * may start.
     */
    private fun loadVideoWithURL(
        imageUrl: String,
        nextImageURl: String,
        isAllow: Boolean?,
        isLocked: Boolean?,
        datas: MutableList<DataCommon>
    ) {
        when {
            mediaUri != "" -> {
                activitySeriesPlayerBinding.playerView.visibility = View.VISIBLE
                activitySeriesPlayerBinding.paymentEpisodeLayout.visibility = View.GONE
                Utils.glideLoadThumb(this, imageUrl, activitySeriesPlayerBinding.playerView)
                Utils.glideNextLoadThumb(this, nextImageURl, activitySeriesPlayerBinding.nextEpisodeImage)
                detailsViewModel.hitPaymentDetailsResponse( promoSlug)
                expireDateValidation(isAllow, isLocked, datas,adsUrl)
            }
        }

    }

    /**
     * isAllow must be non-null, or the !! throws. Playback starts only when it is true and
     * isLocked is exactly false, so a null lock counts as locked and shows the episode payment
     * layout instead.
     */
    private fun expireDateValidation(
        isAllow: Boolean?,
        isLocked: Boolean?,
        datas: MutableList<DataCommon>,adsUrl:String
    ) {
        Log.e("isAllow", "$isAllow")
        when {
            isAllow!! && isLocked == false -> {
                isVideoAllowedToPlay = true
                initializePlayer(mediaUri, datas,adsUrl)
            }
            else -> {
                isVideoAllowedToPlay = false
                activitySeriesPlayerBinding.playerView.hideController()
                activitySeriesPlayerBinding.paymentPromoLayout.visibility = View.GONE
                activitySeriesPlayerBinding.paymentEpisodeLayout.visibility = View.VISIBLE
                callPausePlayer()
            }
        }
    }

    /**
     * The next button follows the current episode: it shows only when both next ids are known.
     */
    private fun nextBtnVisibility() {
        if (nextVideoId != null && nextVideoSlug != null) {
            nextButton.visibility = View.VISIBLE
        } else {
            nextButton.visibility = View.GONE
        }
    }

    /**
     * Uses whole seconds left. Duration 600000 and position 591500 give 600 - 591 = 9, so the
     * prompt may show; 11 or more seconds hide it. Needs the player set, which updateTextTask
     * checks.
     */
    fun minusOneSecond() {
        val time = TimeUnit.MILLISECONDS.toSeconds(seriesPlayer!!.duration) -
                TimeUnit.MILLISECONDS.toSeconds(seriesPlayer!!.currentPosition)
        val seconds = time.toInt()
        if (seconds <= 10) {
            episodeVisibilityController()
        } else {
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility = View.GONE
        }
    }

    /**
     * Besides the base pause, calls this activity's onPause directly, which saves the position and
     * presses play/pause when the player is playing.
     */
    override fun callPausePlayer(): Boolean {
        super.callPausePlayer()
        onPause()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds a released player when playback is allowed. While mediaUri is still empty,
        // initializePlayer returns before doing anything.
        if (seriesPlayer == null && isVideoAllowedToPlay) {
            initializePlayer(mediaUri, java.util.ArrayList<com.mivavik.player.model.Data>(), adsUrl)
        }
        if (seriesPlayer != null) mainHandler.post(updateTextTask)
        Utils.hideSystemUI(this)
    }

    override fun onPause() {
        super.onPause()
        try {
            // In picture-in-picture the activity is paused but stays visible, so playback
            // continues.
            if (!isInPictureInPictureMode) {
                onPausePlayer()
            }
        } catch (exception: Exception) {
            Logger().logError(exception)
        }

    }

    private fun onPausePlayer() {
        // Acts only while at least started and never starts playback: it saves the position,
        // window and play intent, then presses play/pause only if the player is playing.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            mainHandler.removeCallbacks(updateTextTask)
            if (seriesPlayer != null) {
                playbackPosition = seriesPlayer!!.currentPosition
                currentWindow = seriesPlayer!!.currentWindowIndex
                isPlayState = seriesPlayer!!.playWhenReady
                if (seriesPlayer != null && seriesPlayer!!.isPlaying) {
                    if (btPlayPause != null) btPlayPause!!.performClick()
                }
            }
        }
    }

    override fun onBackPressed() {
        Utils.hideSystemUI(this)
        // An order details fragment on top gets an extra pop, so two entries go. A feelers
        // fragment resumes playback before its pop. With an empty back stack, back goes to the
        // rating flow and exits.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val fragment: Fragment? = supportFragmentManager.findFragmentById(com.solvofen.R.id.frame_layout)
            if (fragment is OrderDetailsBaseView) {
                supportFragmentManager.popBackStack()
            }
            if (fragment is FeelersFragment) {
                resumePlay()
            }
            supportFragmentManager.popBackStack()
        } else {
            onShowAddRatingBottomsheet()
        }
    }

    /**
     * Saves history when playback was allowed. Release runs in a later main-thread pass and only
     * on SDK above 23, and releasePlayer also dismisses the screen and finishes. Any exception is
     * logged.
     */
    fun onSafeExit() { try {
        if (isVideoAllowedToPlay) {
            setWatchHistory()
        }
            GlobalScope.launch(Dispatchers.Main) {
                if (Util.SDK_INT > 23) {
                    if (seriesPlayer != null) {
                        isPlayState = seriesPlayer!!.playWhenReady
                        releasePlayer()
                    }

                }
            }
    } catch (e: Exception) {
        Log.e(TAG, e.toString())
    } }


    private fun setWatchHistory() { try {
        if (seriesPlayer != null) {
            // Position is converted to seconds and sent as text together with the media id and the
            // play time.
            val watchededTime =
                Utils().convertToSeconds(seriesPlayer?.currentPosition).toString()
            watchHashMap["media_id"] = masterVideoId
            watchHashMap["watched_duration"] = watchededTime
            watchHashMap["play_time"] = getPlayingDuration().toString()
            Logger().logInfo("testing::::" + watchededTime)
            Logger().logInfo("testingPlayer::::" + seriesPlayer?.currentPosition)
            // This compares strings, not numbers: "0" sorts before "1" and is not sent, while "9"
            // and "12" both pass.
            if (watchededTime.compareTo("1") >= 0) {
                sendWatchHistory(applicationContext, true)
            }
        }
    } catch (e: Exception) {
        Log.e(TAG, e.toString())
    } }

    /**
     * History is saved on every stop, so going to the background records progress as well.
     */
    override fun onStop() {
        Log.e("onStop", "onStop")
        setWatchHistory()
        super.onStop()
    }

    /**
     * Reports a play of the episode id from the launching intent under the current master details
     * and season ids, with sho_type "2".
     */
    private fun sendVideCount() {
        val videoCountHashMap = HashMap<String, String?>()
        videoCountHashMap["master_details_id"] = masterDetailsId
        videoCountHashMap["sho_type"] = "2"
        videoCountHashMap["media_id"] = videoId
        videoCountHashMap["season_id"] = seasonId
        seriesPlayerViewModel.hitVideoPlayCount(videoCountHashMap)
    }


    /**
     * Passes the shared watch map on; callers fill it first through setWatchHistory.
     */
    fun sendWatchHistory(applicationContext: Context, isFlicksUpdateRequired: Boolean) {
        seriesPlayerViewModel.hitWatchHistoryApi(watchHashMap, applicationContext, isFlicksUpdateRequired)
    }

    /**
     * An empty URI returns before anything changes. Without a player, playerDetails must leave
     * seriesPlayer set, since the lines below use !!. An existing player that was playing gets one
     * play/pause press. It then binds the view, sets double tap to 10000 ms steps with an 800 ms
     * window, builds the source and seeks to the saved window and position.
     */
    private fun initializePlayer(
        uri: String, datum: MutableList<com.mivavik.player.model.Data>, adsUrl: String
    ) {
        Log.e("uri", uri)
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
        // Restores the play intent saved by releasePlayer; it starts as true.
        seriesPlayer!!.playWhenReady = playWhenReady
        activitySeriesPlayerBinding.doubleTapOverlay.setPlayer(activitySeriesPlayerBinding.playerView)
            .setForwardRewindIncrementMs(10000)
        activitySeriesPlayerBinding.playerView.activateDoubleTap(true).setDoubleTapListener(
            activitySeriesPlayerBinding.doubleTapOverlay
        ).setDoubleTapDelay(800)
        buildMediaSource(Uri.parse(uri), "", mediaDataSourceFactory, adsUrl)
        seriesPlayer!!.seekTo(currentWindow, playbackPosition)
    }

    /**
     * Builds the player with adaptive track selection and movie audio attributes. It starts the
     * once-a-second task, listens to the player and logs player events under this class's tag.
     */
    @SuppressLint("InlinedApi")
    fun onSetUpPlayer() {
        val audioAttribute =
            AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()
        val videoTrackSelectionFactory: AdaptiveTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(this, videoTrackSelectionFactory)
        seriesPlayer = setSimpleExoPlayer(trackSelector!!, activitySeriesPlayerBinding.playerView)
        mainHandler.post(updateTextTask)
        seriesPlayer!!.addListener(this)
        seriesPlayer!!.addAnalyticsListener(
            EventLogger(
                trackSelector, TAG
            )
        )
        // The true argument makes the player handle audio focus, pausing and ducking with other
        // apps.
        seriesPlayer!!.setAudioAttributes(audioAttribute, true)
    }


    /**
     * Saves position, window and play intent before release so a later initializePlayer can
     * restore them. The listener must be non-null for the !!. The screen is dismissed and finished
     * afterwards.
     */
    private fun releasePlayer() {
        playbackPosition = seriesPlayer!!.currentPosition
        currentWindow = seriesPlayer!!.currentWindowIndex
        playWhenReady = seriesPlayer!!.playWhenReady
        seriesPlayer!!.removeListener(componentListener!!)
        Utils().clearTrackSelection(this@SeriesPlayerBaseView)
        seriesPlayer!!.release()
        onDismissScreen()
        trackSelector = null
        finish()
    }

    private fun hitSeriesWatchLaterApi(){
        // Adds when isWatchLater is 0; otherwise, or with no details, removes by master details
        // id.
        if (shoDetailData!=null  && shoDetailData!!.isWatchLater == 0) {
            val videoCountHashMap = HashMap<String, String?>()
            videoCountHashMap["master_details_id"] = masterDetailsId
            videoCountHashMap["studio_id"] = shoDetailData?.studioId
            detailsViewModel.hitWatchLaterApi(videoCountHashMap)
        } else{
            detailsViewModel.hitRemoveWatchLater(masterDetailsId)
        }
        // Blocks repeat taps until one of the two response observers re-enables the view.
        seriesCvWatchLater?.isClickable = false
    }

    /**
     * Re-enables the watch-later view and sets its activated state to match the result.
     */
    private fun updateSeriesWatchLaterStatus(status: Boolean){
        seriesCvWatchLater?.isClickable = true
        if (status){
            seriesCvWatchLater?.isActivated = true
        }else seriesCvWatchLater?.isActivated = false
    }

    /**
     * On 200, marks the title as added and confirms with a snackbar. On ERROR or FAILURE, it puts
     * the state back to "not added" and shows the server error or the failure message.
     */
    private fun observerSeriesAddWatchLater() {
        detailsViewModel.apiResponseAddWatchLater.observe(this) {
            if (it == null) return@observe

            if (it.errorResponse != null && it.errorResponse!!.code() == 200) {
                shoDetailData?.watchLater = 1
                updateSeriesWatchLaterStatus(true)
                SimpleCustomSnackbar.make(
                    activitySeriesPlayerBinding.root,
                    shoDetailData?.title + getString(R.string.added_to_watchlist),
                    -1, null,
                    R.drawable.ic_order_success,
                    null, ContextCompat.getColor(this, R.color.black_1)
                )?.show()
                Utils().sendWatchLaterUpdatedStatus(this)
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                // A failed add leaves the title not in watch later.
                shoDetailData?.watchLater = 0
                updateSeriesWatchLaterStatus(false)
                Utils.onSuccessError(
                    activitySeriesPlayerBinding.root,
                    this, it.errorResponse!!
                )
            } else if (it.status == Resource.ErrorStatus.FAILURE) {
                shoDetailData?.watchLater = 0
                updateSeriesWatchLaterStatus(false)
                SimpleCustomSnackbar.make(
                    activitySeriesPlayerBinding.root,
                    it.message!!, -1, null,
                    R.drawable.ic_order_failed,
                    null, ContextCompat.getColor(this, R.color.black_1)
                )?.show()
            }
        }
    }

    /**
     * Mirrors the add observer: 200 marks the title removed, and ERROR or FAILURE put it back to
     * "added".
     */
    private fun observerSeriesRemoveWatchLater() {
        detailsViewModel.apiResponseRemoveWatchLater.observe(this) {
            if (it == null) return@observe
            if (it.errorResponse != null && it.errorResponse!!.code() == 200) {
                shoDetailData?.watchLater = 0
                updateSeriesWatchLaterStatus(false)
                SimpleCustomSnackbar.make(
                    activitySeriesPlayerBinding.root,
                    (shoDetailData?.title + getString(R.string.remove_from_watchlist)),
                    -1, null,
                    R.drawable.ic_order_success,
                    null, ContextCompat.getColor(this, R.color.black_1)
                )?.show()
                Utils().sendWatchLaterUpdatedStatus(this)
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                shoDetailData?.watchLater = 1
                updateSeriesWatchLaterStatus(true)
                Utils.onSuccessError(
                    activitySeriesPlayerBinding.root,
                    this, it.errorResponse!!
                )
            } else if (it.status == Resource.ErrorStatus.FAILURE) {
                shoDetailData?.watchLater = 1
                updateSeriesWatchLaterStatus(true)
                SimpleCustomSnackbar.make(
                    activitySeriesPlayerBinding.root,
                    it.message!!, -1, null,
                    R.drawable.ic_order_failed,
                    null, ContextCompat.getColor(this, R.color.black_1)
                )?.show()
            }
        }
    }

    /**
     * Tints the view's background grey while pressed, then clicks and clears the tint on release.
     * Every event is consumed.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                v?.background?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(this, R.color.feelers_grey),
                        BlendModeCompat.SRC_ATOP
                    )
                v?.invalidate()
                return true
            }
            MotionEvent.ACTION_UP -> {
                v?.performClick()
                v?.background?.clearColorFilter()
                v?.invalidate()
                return true
            }
        }
        return true
    }

    /**
     * After a payment, reloads payment details and removes the lock overlay.
     */
    override fun onPaymentApiUpdated(): Boolean {
        super.onPaymentApiUpdated()
        detailsViewModel.hitPaymentDetailsResponse(promoSlug)
        activitySeriesPlayerBinding.exoLocked.visibility = View.GONE
        return true
    }

    /**
     * Same refresh as after a payment, for the amount burned update.
     */
    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        detailsViewModel.hitPaymentDetailsResponse(promoSlug)
        activitySeriesPlayerBinding.exoLocked.visibility = View.GONE
    }

    /**
     * Each duration tick from the base class is reported as "timeupdate".
     */
    override fun playerDurationUpdate(): Boolean {
        super.playerDurationUpdate()
        playerSocketEvent("timeupdate")
        return true
    }

    /**
     * Forwards errors to the listener default and reports "error" on the socket.
     */
    override fun onPlayerError(error: PlaybackException) {
        super<Player.Listener>.onPlayerError(error)
        Logger().logInfo("testing")
        playerSocketEvent("error")
    }

    /**
     * Shows the empty layout with a go-back button that dismisses and then finishes.
     */
    override fun displayPageNotFound() {
        super.displayPageNotFound()
        with(activitySeriesPlayerBinding) {
            emptyLayout.root.visibility = View.VISIBLE
            emptyLayout.tvEmptyTitle.text = getString(R.string.text_api_error_primary)
            emptyLayout.tvEmptyText.text = getString(R.string.text_api_error)
            emptyLayout.btnEmptyAll.visibility = View.VISIBLE
            emptyLayout.btnEmptyAll.text = getString(R.string.go_back)
            emptyLayout.btnEmptyAll.setOnClickListener {
                onDismissScreen()
                finish()
            }
        }
    }

    /**
     * Shared media leaves this screen, saving history first.
     */
    override fun onSharedMediaDataReceived(url: String) {
        super.onSharedMediaDataReceived(url)
        onSafeExit()
        finish()
    }

    /**
     * Fills the promo layout from shoDetailData. A title image replaces the text title, loaded
     * through Glide as a bitmap; otherwise the title text is shown. It then adds studio,
     * monetization and basic details. Any exception is logged and ends the update at that step.
     */
    private fun updatePromoPaymentOptions() {
        try {
            Utils().updateImageUsingGlide(
                shoDetailData?.let {
                    Utils().imageURL(
                        it,
                        VideoCardType.VIDEOSERIES
                    )
                },
                activitySeriesPlayerBinding.posterImage
            )

            if (shoDetailData?.titleImage != null) {
                seriesName?.visibility = View.GONE
                seriesMovieTitleImage?.visibility = View.VISIBLE
                Glide.with(this).asBitmap()
                    .load("https://images.example/" + shoDetailData?.titleImage)
                    .into(object : CustomTarget<Bitmap>() {

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            try {
                                val drawable =
                                    BitmapDrawable(resources, resource)
                                seriesMovieTitleImage?.setImageDrawable(drawable)
                            } catch (e: Exception) {
                                Logger().logError(e)
                            }
                        }

                        // Nothing is cleared here, so the title image set last stays on the view.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } else {
                seriesName?.visibility = View.VISIBLE
                seriesMovieTitleImage?.visibility = View.GONE
                seriesName!!.setTextView(shoDetailData?.title.toString().trim().toString())
            }
            seriesStudioName!!.setTextView(
                shoDetailData?.studioName!!
            )
            // Monetization, geo text, schedule, resume progress and episode details are laid out
            // by the helper from the resume values stored by getWatchedDetails.
            ShoSeriesHelper().updateShoSeriesMonitizationData(
                this,
                shoDetailData!!, seriesCvMovePrice, seriesCvCoinSection,
                seriesGeoRestrictionText, seriesPrice, seriesCoins, seriesTvScheduedOn,
                isVideoToResume, totalDuration, watchedDuration, episodeDetails, viewDivider,
                seasonIndex, episodeIndex, null, resumeProgress
            )
            setShoSeriesBasicData()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * shoType 1 counts 0 seasons; any other type uses seasonsCount, which must be non-null. The
     * same details are built twice: once with the series label prefix into shoTitleSubTitle, once
     * as shown under the title.
     */
    private fun setShoSeriesBasicData() {
        val season: Int =
            if (shoDetailData?.shoType == 1) 0 else shoDetailData?.seasonsCount!!
        // A null duration becomes "null" through toString and is not empty, so only an empty text
        // falls back to "0".
        val duration: String = if (TextUtils.isEmpty(shoDetailData?.totalDuration.toString())) {
            "0"
        } else {
            shoDetailData?.totalDuration.toString()
        }

        val genre: String = if (shoDetailData?.defaultGenre != null) {
            shoDetailData?.defaultGenre?.genreTitle.toString()
        } else {
            ""
        }

        shoTitleSubTitle = getString(R.string.series) + " " + Utils().generateShoSeriesBasicDetails(
            season,
            shoDetailData!!.shoType,
            genre,
            shoDetailData!!.ageLimit,
            duration,
            if (shoDetailData!!.defaultLanguage == null) "" else shoDetailData!!.defaultLanguage,
            if (TextUtils.isEmpty(shoDetailData!!.shoReleasedOn)) "" else shoDetailData!!.shoReleasedOn
        )


        seriesBasicDetails!!.setTextView(
            Utils().generateShoSeriesBasicDetails(
                season,
                shoDetailData!!.shoType,
                genre,
                shoDetailData!!.ageLimit,
                duration,
                if (shoDetailData!!.defaultLanguage == null) "" else shoDetailData!!.defaultLanguage,
                if (TextUtils.isEmpty(shoDetailData!!.shoReleasedOn)) "" else shoDetailData!!.shoReleasedOn,
            )
        )

        setShoTypeText(shoDetailData?.shoType!!)
    }

    /**
     * Type 1 gets the blue video label; every other type gets the yellow series label.
     */
    private fun setShoTypeText(showType: Int) {
        if (showType == 1) {
            seriesTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_blue
                )
            )
            seriesTvTypeText?.text = getString(R.string.video)
        } else {
            seriesTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_yellow
                )
            )
            seriesTvTypeText?.text = getString(R.string.series)
        }
    }

    /**
     * Seeks in the current window and then toggles through the play/pause button, so it resumes
     * only if paused.
     */
    fun updateProgress(duration: Long) {
        seriesPlayer?.seekTo(currentWindow, duration)
        btPlayPause?.performClick()
    }

    /**
     * Toggles through the play/pause button; used when feelers close, with playback paused at that
     * point.
     */
    fun resumePlay() {
        btPlayPause?.performClick()
    }

    /**
     * Closing the bottom sheet also leaves the player.
     */
    override fun onDismissBottomsheet() {
        super.onDismissBottomsheet()
        onSafeExit()
        onDismissScreen()
    }

    /**
     * Both branches save history, release and dismiss. Only when showRatingDialog is false does it
     * also open the bottom dialog with master id, type, title and banner. Errors are logged.
     */
    fun onShowAddRatingBottomsheet() {
        Log.e("stateSowRatingDialog",showRatingDialog.toString())
        try {
            if (!showRatingDialog) {
                onSafeExit()
                onDismissScreen()
                val bannerUrl =
                    shoDetailData?.let { Utils().imageURL(it, VideoCardType.VIDEOSERIES) }
                masterDetailsId?.let {
                    Utils().onOpenBottomDialog(
                        this@SeriesPlayerBaseView,
                        it,
                        shoDetailData?.shoType.toString(), shoDetailData?.title.toString(),
                        bannerUrl.toString()
                    )
                }
            } else {
                onSafeExit()
                onDismissScreen()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Every event carries the studio, master details and media ids, the total duration and the
     * "series" kind.
     */
    private fun playerSocketEvent(event: String) {
        DeviceRestrictionSocket.playerEventEmit(
            this@SeriesPlayerBaseView,
            event, studioId.toString(),
            masterDetailsId,
            masterVideoId,
            totalDuration, "series"
        )
    }

    /**
     * Runs the price click decision before the base behaviour.
     */
    override fun openPaymentBottomSheet() {
        onSeriesMoviePriceClick()
        super.openPaymentBottomSheet()
    }

    /**
     * Runs on controller visibility changes. Visible shows the favourite section and, when liked,
     * the static heart instead of the animation. Hidden removes both. It reads datas[0], so it
     * needs a loaded response.
     */
    override fun onVisibilityChanged(visibility: Int) {
        if (visibility == View.VISIBLE) {
            activitySeriesPlayerBinding.clFavoriteSection.visibility = View.VISIBLE
            if (datas[0].masterDetailsId?.isUserLiked == true) {
                activitySeriesPlayerBinding.lavFavourite.visibility = View.GONE
                activitySeriesPlayerBinding.ivFavourite.visibility = View.VISIBLE
            } else {
                activitySeriesPlayerBinding.lavFavourite.visibility = View.GONE
            }

        } else {
            activitySeriesPlayerBinding.clFavoriteSection.visibility = View.GONE
            activitySeriesPlayerBinding.lavFavourite.visibility = View.GONE
        }
    }

    /**
     * Like toggle with optimistic UI. The count and icon change at once and the request is sent
     * without waiting. For example, 1 like goes to 2 and shows "2" with the plural suffix;
     * unliking from 2 shows "1" with the singular suffix.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lav_favourite, R.id.iv_favourite, R.id.tv_favourite_count -> {
                // Ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - mFeelersLastClickTime < 500) {
                    return
                }
                val masterDetails = datas[0].masterDetailsId
                isAlreadyFeelerInActive = true
                mFeelersLastClickTime = SystemClock.elapsedRealtime()
                // Entering this branch requires isUserLiked to be false, so masterDetails is
                // non-null inside it.
                if (masterDetails?.isUserLiked == false) {
                    MyLikesFragments.count += 1
                    activitySeriesPlayerBinding.root?.let {
                        SimpleCustomSnackbar.make(
                            it,
                            getString(R.string.promo_liked_msg),
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(this, R.color.black_1)
                        )
                    }?.show()
                    masterDetails.isUserLiked = true
                    masterDetails.userLikedCount = masterDetails.userLikedCount?.plus(1)
                    activitySeriesPlayerBinding.tvFavouriteCount?.text =
                        if ((masterDetails.userLikedCount ?: 0L) == 0L) {
                            getString(R.string.like)
                        } else {
                            if ((masterDetails.userLikedCount ?: 0L) > 1L) {
                                masterDetails.userLikedCount.toString() + getString(R.string.text_guds)
                            } else {
                                masterDetails.userLikedCount.toString() + getString(R.string.text_gud)
                            }
                        }
                    activitySeriesPlayerBinding.ivFavourite.visibility = View.GONE
                    activitySeriesPlayerBinding.lavFavourite.visibility = View.VISIBLE
                    activitySeriesPlayerBinding.lavFavourite.playAnimation()
                    requestLikePromoApi(masterDetails)
                    // After the animation the static heart is switched to its liked image. A new
                    // listener is added on each like.
                    activitySeriesPlayerBinding.lavFavourite.addAnimatorListener(object :
                        Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            activitySeriesPlayerBinding.let {
                                it.ivFavourite.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        applicationContext,
                                        R.drawable.ic_micro_promo_like
                                    )
                                )
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                } else {
                    // Covers a liked state and a missing masterDetails alike; in the latter case
                    // only the shared count and the icons change.
                    MyLikesFragments.count -= 1
                    activitySeriesPlayerBinding.root?.let {
                        SimpleCustomSnackbar.make(
                            it,
                            getString(R.string.promo_unlike_msg),
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(this, R.color.black_1)
                        )
                    }?.show()
                    masterDetails?.isUserLiked = false
                    // A null count stays null, which the label below shows as the plain like text.
                    masterDetails?.userLikedCount = masterDetails?.userLikedCount?.minus(1)
                    activitySeriesPlayerBinding?.tvFavouriteCount?.text =
                        if ((masterDetails?.userLikedCount ?: 0L) == 0L) {
                            getString(R.string.like)
                        } else {
                            if ((masterDetails?.userLikedCount ?: 0L) > 1L) {
                                masterDetails?.userLikedCount.toString() + getString(R.string.text_guds)
                            } else {
                                masterDetails?.userLikedCount.toString() + getString(R.string.text_gud)
                            }
                        }
                    requestLikePromoApi(masterDetails)
                    activitySeriesPlayerBinding.ivFavourite.visibility = View.VISIBLE
                    activitySeriesPlayerBinding.lavFavourite.visibility = View.GONE
                    activitySeriesPlayerBinding?.let {
                        it.ivFavourite.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_micro_promo_un_like
                            )
                        )
                    }
                }
            }
        }
    }

    private fun requestLikePromoApi(apiData: MasterDetailsId?) {
        // Sends the like toggle through Retrofit asynchronously with the current media id, the
        // master details id and type 2. The result is only logged, and the optimistic UI is not
        // rolled back on failure.
        val call = AppController.restClient?.gudShoServices?.likeUnLikeSeries(
            datas[0].id,
            masterDetailsId, datas[0].id, 2
        )
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                try {
                    Logger().logInfo("Api Response " + response.message())
                } catch (e: Exception) {
                    Logger().logError(e)
                }
            }

            // A failed call logs its request URL only.
            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                Logger().logInfo("Api Error " + call.request().url)
            }
        })
    }
}
