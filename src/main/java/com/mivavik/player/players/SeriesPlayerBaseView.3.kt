package com.mivavik.player.players

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.extentions.replaceFragment
import com.mivavik.model.Data
import com.mivavik.player.CustomOnScaleGestureListener
import com.mivavik.player.PlayerComponentListener
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.PlayerViewModelFactory
import com.mivavik.player.fragments.SeriesListFragment
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.socket.DeviceRestrictionSocket
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.workmanagers.ConnectionLiveData

/**
 * Media3 unstable APIs require this opt-in annotation on the class.
 */
@UnstableApi
class SeriesPlayerBaseView : BasePlayerClass(), Player.Listener, View.OnTouchListener,
    PlayerView.ControllerVisibilityListener, View.OnClickListener {
    /**
     * Assigned later in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var watchHashMap: HashMap<String, String>

    private var resumeProgress: ProgressBar? = null
    private var paymentSection: RelativeLayout? = null
    private var episodeDetails: TextView? = null
    private var seriesTypeView: CardView? = null
    private var seriesTvTypeText: TextView? = null
    private var episodeShowVisibility = false
    private var seriesBasicDetails: TextView? = null
    private var viewDivider: View? = null
    private lateinit var detailsViewModel: DetailsViewModel
    private var seriesMovieTitleImage: ImageView? = null
    private lateinit var videoBaseUrl: String
    private lateinit var subtitleBaseUrl: String
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null

    private var seriesStudioName: TextView? = null
    private var seriesName: TextView? = null
    private var episodeSeriesName: TextView? = null
    private var episodeName: TextView? = null
    private var episodePrice: TextView? = null
    private var episodeAmount: TextView? = null
    private var seriesCvShare: CardView? = null
    private var seriesCvMovePrice: ConstraintLayout? = null
    private var seriesIvWatchLater: RelativeLayout? = null
    private var seriesCvWatchLater: ImageView? = null
    private var seriesCvCoinSection: ConstraintLayout? = null
    private var seriesGeoRestrictionText: TextView? = null
    private var seriesPrice: TextView? = null
    private var seriesCoins: TextView? = null
    private var seriesTvScheduedOn: TextView? = null
    private var durationSeries: Group? = null
    private var shoDetailData: Data? = null
    /**
     * elapsedRealtime in ms of the last feelers tap that was accepted; 0 lets the first tap
     * through.
     */
    private var mFeelersLastClickTime: Long = 0

    /** for playback **/
    var seriesPlayer: ExoPlayer? = null
    /**
     * Start position from the "watched_duration" extra, 0 when absent.
     */
    private var playbackPosition: Long = 0
    private var videoId: String? = null
    private var videoSlug: String? = null
    private var nextVideoSlug: String? = null
    private var position: Int = 0
    private lateinit var seriesPlayerViewModel: PlayerViewModel
    private var feelers: ImageView? = null
    private var isAlreadyFeelerInActive = false
    private var componentListener: Player.Listener? = null
    private var btPlayPause: ImageButton? = null
    private var seriesSettingsButton: TextView? = null
    private var seriesSubtitleAudioButton: TextView? = null
    private var shoSpeedControlButton: TextView? = null

    /**
     * Holds the activity itself, not the application context; assigned in onCreate.
     */
    private lateinit var context: Context


    @SuppressLint("SourceLockedOrientationActivity", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The restriction socket is connected as soon as the player screen is created.
        DeviceRestrictionSocket.connectScreenRestrictionSocket()

        // The locale is applied before setContentView so that strings resolved during inflation
        // use it.
        loadLocale()
        Utils().changeLocale(getLanguage(), applicationContext, this)

        // Comparing the nullable flag with false means FLAG_SECURE is set only when the flag is
        // explicitly false; null leaves screen capture allowed. It is set before the content view
        // is inflated, so no frame is drawn unprotected.
        if (AppController.screenRecordSupportStatus == false) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        Utils.hideSystemUI(this@SeriesPlayerBaseView)
        // Every binding access below depends on this assignment, so it must stay ahead of them.
        activitySeriesPlayerBinding =
            DataBindingUtil.setContentView(this@SeriesPlayerBaseView, R.layout.activity_series_player)
        checkEncryptionDecryption()

        ConnectionLiveData(applicationContext).let {
            globalDispatcher(it)
        }

        context = this

        /** getting intent data **/
        videoId = intent.getStringExtra("id")
        videoSlug = intent.getStringExtra("slug")
        position = intent.getIntExtra("position", 0)
        playbackPosition = intent.getLongExtra("watched_duration", 0)

        subtitleBaseUrl = "https://media-cdn.example/"
        setPlayerView(activitySeriesPlayerBinding.playerView)
        setNextEpisodeView(activitySeriesPlayerBinding.nextEpisodeLayout)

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
        detailsViewModelFactory = DetailsViewModelFactory()

        seriesPlayerViewModel =
            ViewModelProvider(this, playerViewModelFactory).get(PlayerViewModel::class.java)
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory).get(DetailsViewModel::class.java)

        progressDialogLoading = ProgressDialogDarkBackground(this)

        /** player view to control the video player control **/
        activitySeriesPlayerBinding.playerView.visibility = View.GONE
        btPlayPause = activitySeriesPlayerBinding.playerView.findViewById<View>(R.id.exo_play_pause) as ImageButton
        componentListener = PlayerComponentListener(activitySeriesPlayerBinding.playerProgressBar)
        feelers = activitySeriesPlayerBinding.playerView.findViewById(R.id.feelers)

        paymentSection =
            activitySeriesPlayerBinding.paymentEpisodeLayout.findViewById(R.id.payment_section)

        feelers?.visibility = View.GONE
        feelers?.setOnClickListener {
            // Debounce: a tap within 500 ms of the last accepted tap is dropped. Only accepted
            // taps move the timestamp, so a burst of fast taps still lets one through every 500
            // ms. elapsedRealtime is used because wall-clock changes do not affect it.
            if (SystemClock.elapsedRealtime() - mFeelersLastClickTime < 500) {
                return@setOnClickListener
            }

            // Set on every path that opens something over the player: feelers, season list,
            // settings and subtitle/audio dialogs.
            isAlreadyFeelerInActive = true
            mFeelersLastClickTime = SystemClock.elapsedRealtime()
            callPausePlayer()
            // Goes through the play/pause listener below, so seriesPlayer must already be non-null
            // when feelers is tapped.
            btPlayPause?.performClick()
            replaceFeelersFragment()

        }

        paymentSection?.setOnClickListener {
            // find returns the first episode whose pid matches, and it is the shared list element
            // itself. The subscription flags below are therefore written into
            // AppController.episodeArrayList, not into a copy.
            val data = AppController.episodeArrayList.find { it.pid == currentVideoSeriesPid }

            if (data != null) {
                // With no detail data yet, both flags fall back to false.
                data.isSubscription = shoDetailData?.isSubscription ?: false
                data.isUserSubscribed = shoDetailData?.isUserSubscribed ?: false
                Utils().showPaymentDialog(this, data, shoDetailData)
            }
            // Runs whether or not a matching episode was found, so the overlay is always left on
            // tap.
            onClickGeoBackBtn()
        }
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

        setTitleTextView(
            activitySeriesPlayerBinding.playerView
                .findViewById<TextView>(R.id.name)
        )

        // Explicit true check: a null casting flag hides the icon, the same as false.
        if (AppController.castingSupportStatus == true) {

            activitySeriesPlayerBinding.playerView
                .findViewById<ImageView>(R.id.iv_casting)
                .visibility = View.VISIBLE
        } else {
            activitySeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility =
                View.GONE
        }

        val customOnScaleGestureListener =
            CustomOnScaleGestureListener(activitySeriesPlayerBinding.playerView)
        scaleGestureDetector = ScaleGestureDetector(this, customOnScaleGestureListener)
        // Requests playback data for the slug from the intent. The response observers are
        // registered above, so they are in place before this call.
        seriesPlayerViewModel.hitWatchAPiResponse(videoSlug, "2")
        videoBaseUrl = "https://media-cdn.example/"

        setImageBaseUrl(videoBaseUrl)
        // One factory is built per activity instance, after the base URL above has been set.
        mediaDataSourceFactory = buildDataSourceFactory()
        watchHashMap = HashMap()

        observeWatchDurationHistory(
            seriesPlayerViewModel,
            activitySeriesPlayerBinding.root
        )

        observeFeelerDetails(seriesPlayerViewModel, activitySeriesPlayerBinding.root)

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

        seriesSettingsButton = activitySeriesPlayerBinding.playerView
            .findViewById(R.id.exo_settings_series)
        durationSeries = activitySeriesPlayerBinding.playerView
            .findViewById(R.id.duration_seriesplayer)
        // INVISIBLE rather than GONE keeps the space of these controls, so the other controls do
        // not shift when they appear.
        seriesSettingsButton?.visibility = View.INVISIBLE
        durationSeries?.visibility = View.INVISIBLE
        seriesSubtitleAudioButton = activitySeriesPlayerBinding.playerView
            .findViewById(R.id.exo_subtitle_audio_series)
        shoSpeedControlButton = activitySeriesPlayerBinding.playerView
            .findViewById(R.id.exo_speed_control)

        // The subtitle/audio button starts INVISIBLE for the same layout reason; the speed control
        // is not hidden here.
        seriesSubtitleAudioButton?.visibility = View.INVISIBLE
        btPlayPause?.setOnClickListener {
            Utils().dispatchPlayPause(seriesPlayer!!, false, btPlayPause!!)
        }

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
        activitySeriesPlayerBinding.cancel.setOnClickListener {
            // Clears the flag and then applies it, which hides the episode panel.
            episodeShowVisibility = false
            episodeVisibilityController()
        }

        // The back buttons on the geo, promo and episode-payment layouts all share this one
        // handler.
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

        activitySeriesPlayerBinding.nextEpisodeImage.setOnClickListener {
            // The next-episode overlay is hidden first, so it is gone before the next episode's
            // data arrives.
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility = View.GONE
            // Reuses the same request as the first load, with the slug of the next episode.
            seriesPlayerViewModel.hitWatchAPiResponse(nextVideoSlug, "2")
        }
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

        activitySeriesPlayerBinding.exoLocked.setOnClickListener {
            activitySeriesPlayerBinding.playerView.unLockController()
            activitySeriesPlayerBinding.exoLocked.visibility = View.GONE
        }

        activitySeriesPlayerBinding.playerView.findViewById<ImageButton>(R.id.back)
            .setOnClickListener { onShowAddRatingBottomsheet() }

        seriesCvShare?.setOnClickListener {
            Utils().hitShoSeriesCountApi(shoDetailData, 3)
            Utils().shareShoDetailsViaWhatsapp(
                shoDetailData,
                this,
                this
            )
        }

        // Shown only when there is more than one episode; otherwise the visibility from the layout
        // is kept.
        if (AppController.episodeArrayList.size > 1) {
            nextButton.visibility = View.VISIBLE
        }

        /** movie price and coin section **/
        seriesCvMovePrice?.setOnClickListener { onSeriesMoviePriceClick() }
        seriesCvCoinSection?.setOnClickListener { onSeriesMoviePriceClick() }

        /** watch later add and remove section **/
        seriesCvWatchLater?.setOnClickListener { onWatchLaterClick() }

        /** on click listener for geo restricted layout view **/
        activitySeriesPlayerBinding.cvRequestRelease.setOnClickListener { onClickSeriesGeoReleaseRequest() }

        // Both animations are loaded once and reused on every seek tap.
        val rwdTranslate = AnimationUtils.loadAnimation(this, R.anim.rwd_translate)
        val fwdTranslate = AnimationUtils.loadAnimation(this, R.anim.fwd_translate)
        activitySeriesPlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.exo_fast_forward)
            .setOnClickListener {
                // A seek happens only while the arrow image is visible; otherwise the tap is
                // ignored.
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
        activitySeriesPlayerBinding.ivFavourite.setOnClickListener(this)
        activitySeriesPlayerBinding.tvFavouriteCount.setOnClickListener(this)


    }

    companion object {
        /**
         * Held in the companion, so the value is shared by every instance of this activity and
         * outlives a single one.
         */
        private var currentVideoSeriesPid: String? = ""
    }

}
