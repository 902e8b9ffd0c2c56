/*
 * Plays the promo clips of one show or series in an ExoPlayer and, around playback, shows the
 * show's price and coin header, a like ("gud") count, and watch-later and share controls. onCreate
 * reads the intent extras, wires the views and observers, and asks PlayerViewModel for the promo's
 * watch data by slug. setSeriesSuccessResponse then starts playback and requests the show details,
 * the selected season's episodes and the paged promo list from DetailsViewModel, whose observers
 * fill detailApiResponse, promoList and the payment header. promoList and
 * currentItemPlayingPoision are shared by next, like, share and the promo-list fragment, and
 * onNextClicked advances the index and repeats the watch request. Back, close, end of playback and
 * onDestroy all pass through onSafeExit, which posts watch history unless the promo completed and
 * then releases the player.
 */
package com.mivavik.player.players

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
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
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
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
import com.google.gson.JsonObject
import com.solvofen.R
import com.solvofen.databinding.ActivityPromoPlayerBinding
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.replaceFragment
import com.mivavik.extentions.setTextView
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.payment.view.OrderDetailsBaseView
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.player.CustomOnScaleGestureListener
import com.mivavik.player.PlayerComponentListener
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.PlayerViewModelFactory
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.fragments.PromoListFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.player.observables.PromoPlayerObservable
import com.mivavik.playerhelper.ShoSeriesHelper
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.shodetailpage.view.EpisodesFragment
import com.mivavik.socket.DeviceRestrictionSocket
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.workmanagers.ConnectionLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * One instance serves as the player listener, the controller-visibility listener, the click
 * listener for every wired control and the heart-animation listener, so all of those callbacks
 * read and write the same fields declared below.
 */
@SuppressLint("UnsafeOptInUsageError")
class PromoPlayerBaseView : BasePlayerClass(), Player.Listener,
    PlayerView.ControllerVisibilityListener, View.OnClickListener, Animator.AnimatorListener,
    DonationPayment {
    private val TAG = PromoPlayerBaseView::class.java.simpleName
    lateinit var activityPromoPlayerBinding: ActivityPromoPlayerBinding
    /**
     * Null before the first player is built and again after releasePlayer; onResume rebuilds it
     * when it is null. Several click branches dereference it with !!, and onClick's catch ends
     * those branches silently if it is null.
     */
    var promoPlayer: ExoPlayer? = null
    /**
     * Built in onSetUpPlayer, passed both to setSimpleExoPlayer and to the EventLogger, and
     * dropped in releasePlayer together with the player.
     */
    private var promoTrackSelector: DefaultTrackSelector? = null
    /**
     * Captured from the old player in releasePlayer and applied to the next one in
     * initializePlayer, so a rebuilt player keeps its play or pause intent. It starts as true, so
     * the first promo starts on its own once ready.
     */
    private var playWhenReady: Boolean = true
    /**
     * Window index saved with the position; initializePlayer seeks to this window and the given
     * position together.
     */
    private var currentWindow: Int = 0
    /**
     * Start position in milliseconds. It comes from the "watched_duration" extra, is refreshed by
     * onPausePlayer and releasePlayer, and is used only for the first player built;
     * setSeriesSuccessResponse passes 0 for every later promo.
     */
    private var playbackPosition: Long = 0
    private lateinit var promoPlayerViewModel: PlayerViewModel
    private var mediaDataSourceFactory: DataSource.Factory? = null
    /**
     * Id of the show the promo belongs to, taken from the watch response. It keys the promo-list
     * pages and the season request, and it is sent with each socket event.
     */
    private var masterId: String? = ""
    private var componentListener: Player.Listener? = null
    private lateinit var viewModel: PromoPlayerObservable
    /**
     * Set true on STATE_ENDED and false on STATE_READY. While it is true, onSafeExit skips
     * setWatchHistory, so an ended promo does not post its history twice.
     */
    private var isCompleted: Boolean = false
    lateinit var progressLoading: ProgressDialogDarkBackground
    private var isLoggedIn = false
    private lateinit var detailsViewModel: DetailsViewModel
    private var videoId: String? = ""
    private var videoSlug: String? = ""
    lateinit var mainHandler: Handler
    lateinit var playerViewModelFactory: PlayerViewModelFactory
    lateinit var detailsViewModelFactory: DetailsViewModelFactory
    /**
     * Remembers whether the player meant to play when it was last paused or released;
     * initializePlayer reads it when a player already exists.
     */
    private var isPlayState: Boolean = false
    /**
     * From the "isPromoPage" extra. It only decides whether the casting icon gets a click
     * listener, because the casting-support check runs after it and sets the final visibility.
     */
    private var fromPromoPage: Boolean = false
    /**
     * Label for the last playback state, written only so onPlayerStateChanged can log it.
     */
    var stateString: String = ""
    private var promoId: String? = ""
    /**
     * Filled from the first media item's subtitles in callVidoePlayer and passed to the full
     * player as "sub_title_list".
     */
    private var subtitleLists = ArrayList<SubtitleList>()
    /**
     * Main-looper handler that holds the delayed promo-list opening scheduled by
     * promoPlayerReadyState.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var nextPromoButton: TextView? = null

    private var promoSlug: String? = ""
    var promoSettingsButton: TextView? = null
    var promoSubtitleAudioButton: TextView? = null
    var durationPromo: Group? = null
    private var showPromoText: TextView? = null
    private var mediaUri = ""
    private var shoTitleName = ""
    private var studioId: String? = ""

    private var shoSeriesBasicDetails: TextView? = null
    private var showType: String? = null
    private var shoTypeView: CardView? = null
    private var tvTypeText: TextView? = null
    private var cvShare: CardView? = null
    private var cvWatchLater: ImageView? = null
    private var cvWatchLaterParent: RelativeLayout? = null
    private var resumeProgress: ProgressBar? = null

    private var studioName: TextView? = null
    private var studioImage: ImageView? = null
    private var seriesName: TextView? = null

    private var movieTitleImage: ImageView? = null


    private var cvMovePrice: ConstraintLayout? = null
    private var cvCoinSection: ConstraintLayout? = null
    private var tvScheduedOn: TextView? = null
    private var shoSeriesPrice: TextView? = null
    private var shoSeriesCoins: TextView? = null
    private var shoSeriesValitity: TextView? = null


    private var cvMovePricePromoHeader: ConstraintLayout? = null
    private var cvCoinSectionPromoHeader: ConstraintLayout? = null
    private var shoSeriesPricePromoHeader: TextView? = null
    private var shoSeriesCoinsPromoHeader: TextView? = null
    private var tvScheduedOnPromoHeader: TextView? = null


    private var shoTitleSubTitle = ""
    private var posterImage = ""
    /**
     * Holds the last status value received, either the Double from the intent or a status from a
     * response. hideViewsPrivateScreening hides views only when it equals the Double 4.0, so an
     * Int 4 does not match.
     */
    private var showhide: Any? = null
    /**
     * One request body reused for every watch-history post; setWatchHistory overwrites its three
     * properties before each send.
     */
    private var jsonObjectPromo = JsonObject()
    var detailLoginBottomSheet = BottomSheetDialogFragment()
    /**
     * Show details from the details response; null until that response arrives. The purchase
     * routing, the payment header and sharing all read it.
     */
    var detailApiResponse: Data? = null
    /**
     * Page of the promo list requested next. setSeriesSuccessResponse resets it to 1 for every
     * promo, and updatePromoListOptions clears the list on page 1 and increments the page while
     * more items remain.
     */
    private var pageNumber = 1
    /**
     * Slug of the show itself, not of the promo. It drives the details and watch-duration requests
     * and every refresh after a payment or a login.
     */
    private var shoSeriesSlug = ""
    private var geoRestrictionText: TextView? = null
    /**
     * Watched time in seconds, as a string, from the duration data. playerDirection converts it to
     * milliseconds for the full player.
     */
    private var watchedDuration: String? = ""
    private var totalDuration: String? = ""
    /**
     * True when the watch-duration response says the user can continue. It selects the resumed
     * episode and the watched time instead of the first episode.
     */
    private var isVideoToResume = false
    var btPlayPause: ImageButton? = null
    /**
     * One-based episode number with a default of 1; every lookup subtracts 1 to index
     * episodeArrayList or media.
     */
    private var episodeIndex: Int? = 1
    /**
     * One-based season number from the watch-duration response; getWatchedDetails reads
     * media[seasonIndex - 1].
     */
    private var seasonIndex: Int? = 1
    private var episodeDetails: TextView? = null
    private var view: View? = null
    private var mLastDurationUpdated: Long = 0
    private var lastPage: Int = 0

    /**
     * Fed by onTouchEvent so that pinch gestures reach the listener built around the player view.
     */
    private var scaleGestureDetector: ScaleGestureDetector? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the device-restriction socket that playerSocketEvent reports to; onDestroy
        // disconnects it.
        DeviceRestrictionSocket.connectScreenRestrictionSocket()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        loadLocale()
        Utils().changeLocale(language, applicationContext, this)
        // The check is strictly against false, so FLAG_SECURE, which keeps the window out of
        // screenshots and recordings, is set only when the status is exactly false; a null status
        // leaves the window unsecured.
        if (AppController.screenRecordSupportStatus == false) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // The binding must exist before any of the findViewById lookups below, because every view
        // field comes from its player view or its payment layout.
        activityPromoPlayerBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_promo_player)
        scaleGestureDetector =
            ScaleGestureDetector(this, CustomOnScaleGestureListener(activityPromoPlayerBinding.playerView))
        setPlayerView(activityPromoPlayerBinding.playerView)
        clPromoClap = activityPromoPlayerBinding.clClap
        ivPromoShare = activityPromoPlayerBinding.ivShare
        Utils.hideSystemUI(this)
        // These extras drive the first request. "shoType" is dereferenced with !!, so the activity
        // cannot start without it. "showhide" defaults to 1.0, so the share and watch-later views
        // stay visible unless the caller passes 4.0.
        videoId = intent.getStringExtra("id")
        videoSlug = intent.getStringExtra("slug")
        showType = intent.getStringExtra("shoType")!!
        showhide = intent.getDoubleExtra("showhide", 1.0)
        fromPromoPage = intent.getBooleanExtra("isPromoPage", false)
        hideViewsPrivateScreening(showhide)
        // Used directly as the seek target in milliseconds when the first player is built.
        playbackPosition = intent.getLongExtra("watched_duration", 0L)

        mainHandler = Handler(Looper.getMainLooper())
        playerViewModelFactory = PlayerViewModelFactory()
        detailsViewModelFactory = DetailsViewModelFactory()
        // The getter asks ViewModelProvider each time, which returns the instance already stored
        // for this activity, so this field and the getter refer to the same observable.
        viewModel = promoCompleteViewModel
        promoPlayerViewModel =
            ViewModelProvider(this, playerViewModelFactory)[PlayerViewModel::class.java]

        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
        progressLoading = ProgressDialogDarkBackground(this)
        // An empty lifecycle-bound observer keeps the connection LiveData active while this screen
        // is started. Nothing here reacts to its values.
        globalDispatcherForPromo(ConnectionLiveData(applicationContext))
        isLoggedIn = DatabaseHelper().getLoggedInStatus()
        // The player stays hidden until setSeriesSuccessResponse has a non-empty media address to
        // play.
        activityPromoPlayerBinding.playerView.visibility = View.GONE
        activityPromoPlayerBinding.ivHeartStatus.addAnimatorListener(this)

        showPromoText = activityPromoPlayerBinding.playerView.findViewById(R.id.show_promo)
        mediaDataSourceFactory = buildDataSourceFactory()
        nextPromoButton = activityPromoPlayerBinding.playerView.findViewById(R.id.player_custom_next)
        activityPromoPlayerBinding.playerView.findViewById<TextView>(R.id.name).text = title
        btPlayPause = activityPromoPlayerBinding.playerView.findViewById(R.id.exo_play_pause)

        // The same view ids exist both in the payment layout and in the player's controller
        // layout, so there are two sets of price, coin and schedule views, the body set here and
        // the header set below, and updatePromoPaymentOptions updates both.
        studioName = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.studio_name)
        studioImage =
            activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_studio_picture)
        seriesName = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.seriesName)
        resumeProgress =
            activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.watch_duration_bar)

        movieTitleImage =
            activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_movie_title_image)


        shoSeriesBasicDetails =
            activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.series_details)
        shoTypeView = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_type)
        tvTypeText = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_type)
        cvShare =
            activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_share_header)
        cvMovePrice =
                activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price)
        cvWatchLater =
            activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_watch_later)
        cvWatchLaterParent =
            activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_watch_later_header)
        cvCoinSection =
            activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price_coin)
        geoRestrictionText =
            activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_geo_restriction_text)
        shoSeriesPrice =
            activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_video_price)
        shoSeriesCoins =
            activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_coin_count)
        // Unlike its neighbours, the validity text is looked up in the player view, and
        // validationMsg fills it.
        shoSeriesValitity =
            activityPromoPlayerBinding.playerView.findViewById(R.id.access_validity)
        tvScheduedOn = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_schedule_on)


        cvMovePricePromoHeader =
            activityPromoPlayerBinding.playerView.findViewById(R.id.movie_price)
        cvCoinSectionPromoHeader =
            activityPromoPlayerBinding.playerView.findViewById(R.id.movie_price_coin)
        shoSeriesPricePromoHeader =
            activityPromoPlayerBinding.playerView.findViewById(R.id.tv_video_price)
        shoSeriesCoinsPromoHeader =
            activityPromoPlayerBinding.playerView.findViewById(R.id.tv_coin_count)
        tvScheduedOnPromoHeader =
            activityPromoPlayerBinding.playerView.findViewById(R.id.tv_schedule_on)


        view = activityPromoPlayerBinding.playerView.findViewById(R.id.divider_detail_one)
        episodeDetails = activityPromoPlayerBinding.playerView.findViewById(R.id.tv_episode_details)


        // Controller show and hide events arrive in onVisibilityChanged, which toggles the like,
        // share and promo-list overlays.
        activityPromoPlayerBinding.playerView.setControllerVisibilityListener(this)
        // Observers are attached before the first request below, so every LiveData this screen
        // reacts to is already bound to the activity lifecycle.
        initObservers()
        // releasePlayer removes this listener with !!, so it has to exist before any player is
        // released.
        componentListener = PlayerComponentListener(activityPromoPlayerBinding.playerProgressBar)
        clickEventsExtentions()
        // The first request of the chain. Its response in observeWatchApiPlayerResponse starts
        // playback and fires every other request.
        promoPlayerViewModel.hitPromoWatchAPiResponse(videoSlug ?: "", showType!!)
        // Both animations are loaded once here and reused on every seek tap.
        val rpmAnim = AnimationUtils.loadAnimation(this, R.anim.rwd_translate)
        val fwdAmin = AnimationUtils.loadAnimation(this, R.anim.fwd_translate)
        // A tap seeks only while the forward arrow is visible, and the same arrow then plays the
        // slide animation.
        activityPromoPlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.exo_fast_forward).setOnClickListener {
            if (activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.frwd_image).visibility == View.VISIBLE) {
                activityPromoPlayerBinding.playerView.onSeekClick(true)
                activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.frwd_image).startAnimation(fwdAmin)
            }
        }

        activityPromoPlayerBinding.playerView.findViewById<ConstraintLayout>(R.id.exo_rewind).setOnClickListener {
            if (activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.rew_image).visibility == View.VISIBLE) {
                activityPromoPlayerBinding.playerView.onSeekClick(false)
                activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.rew_image).startAnimation(rpmAnim)
            }
        }
    }

    private val promoCompleteViewModel: PromoPlayerObservable
        get() = ViewModelProvider(this)[PromoPlayerObservable::class.java]

    /**
     * Launching on Dispatchers.Main keeps the observe call on the main thread, which LiveData
     * requires. Binding the observer to this activity removes it when the activity is destroyed.
     */
    private fun globalDispatcherForPromo(connectionLiveData: ConnectionLiveData) {
        GlobalScope.launch(Dispatchers.Main) {
            connectionLiveData.observe(this@PromoPlayerBaseView) { }
        }
    }

    /**
     * Posts the watched position of the promo that videoId currently names. onNextClicked calls it
     * before moving the index, so the outgoing promo's time is saved. Nothing is sent without a
     * player, and any parsing failure is logged instead of interrupting the exit path.
     */
    private fun setWatchHistory(){
        try {
            if (promoPlayer !=null){
                // The position is converted with Utils().convertToSeconds and then parsed back
                // into an Int through a string.
                val currentPosition = Utils().convertToSeconds(promoPlayer?.currentPosition).toString()
                jsonObjectPromo.addProperty("media_id", videoId)
                jsonObjectPromo.addProperty("watched_duration", currentPosition.toInt())
                jsonObjectPromo.addProperty(
                    "sho_type",
                    showType?.toInt()
                )
                Logger().logInfo("testing::::$currentPosition")
                Logger().logInfo("testingPlayer::::${promoPlayer?.currentPosition}")
                sendWatchHistory(applicationContext, true)
            }
        }catch (e:Exception){
            Log.e(TAG,e.toString())
        }
    }

    /**
     * Public entry that posts the current jsonObjectPromo as it stands.
     * observeWatchDurationPromoHistory receives the result.
     */
    fun sendWatchHistory(applicationContext: Context, isFlicksUpdateRequired: Boolean) {
        promoPlayerViewModel.hitWatchHistoryApiPromos(
            jsonObjectPromo,
            applicationContext,
            isFlicksUpdateRequired
        )
    }

    /**
     * Always returns true, so the activity consumes every touch it gets. The scale detector sees
     * each event after the default handling has run.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        scaleGestureDetector?.onTouchEvent(event)
        return true
    }


    /**
     * One-shot flag that suppresses the next automatic promo-list opening. Settings, subtitles,
     * price taps and the list opener set it, and the runnable reads it and then clears it.
     */
    var isAlreadyFeelerInActive = false

    /**
     * Promos of the current show, built page by page in updatePromoListOptions and shared with
     * PromoListFragment.
     */
    private var promoList: ArrayList<Data> = arrayListOf()
    /**
     * Index in promoList of the promo that is playing. updatePromoListOptions sets it by matching
     * pid, and onNextClicked advances it.
     */
    private var currentItemPlayingPoision = 0
    /**
     * Single dispatcher for every control wired in clickEventsExtentions and setBasicMetadataUi.
     * The whole body sits inside a try block, so a failure in any branch ends that tap without
     * further effect.
     */
    override fun onClick(v: View?) {
        try {
            when (v?.id) {
                // promoPlayerReadyState runs after the toggle and reads isPlaying to decide
                // whether to schedule or to cancel the delayed promo-list opening.
                R.id.exo_play_pause -> {
                    Utils().dispatchPlayPause(promoPlayer!!, false, btPlayPause!!)
                    promoPlayerReadyState()
                }

                R.id.movie_price -> {
                    onClickMoviePrice()
                }
                R.id.movie_price_coin -> {
                    onClickMoviePrice()
                }

                R.id.cv_watch_later_header -> hitWatchLaterApi()
                // Both title views share a link to the show's detail page built from
                // detailApiResponse's slug.
                R.id.name -> Utils().sendSharedUriData(
                    this,
                    "https://tv.example/video-detail/" + detailApiResponse?.slug
                )

                R.id.master_name -> Utils().sendSharedUriData(
                    this,
                    "https://tv.example/video-detail/" + detailApiResponse?.slug
                )

                R.id.player_custom_next -> {
                    onNextClicked()
                }

                R.id.show_promo -> {
                    activityPromoPlayerBinding.playerView.hideController()
                    showPromoListFragment()
                    showPromoText?.visibility = View.GONE
                }

                // Back and the close icon (further down) take the same steps: store the position
                // for the promos tab, broadcast the close scoped to this app's package, mark the
                // promo completed, then run onSafeExit before finish so history is posted and the
                // player released while the activity is still alive.
                R.id.back -> {
                    promoPlayer?.let {
                        val correctCurrentPostion = promoPlayer!!.currentPosition
                        Utils().promosTabUpdateWatchedDuration(this, correctCurrentPostion)

                    }
                    LocalBroadcastManager.getInstance(this).sendBroadcast(
                        Intent(Constants.KEY_PLAYERCLOSE_PROMOTAB)
                            .setPackage(AppController.getInstance().packageName)
                    )

                    viewModel.isPromoCompleted(true)
                    onSafeExit()
                    finish()
                }

                // Setting the flag first means that pausing to use the dialog does not also open
                // the promo list after three seconds.
                R.id.exo_settings -> {
                    isAlreadyFeelerInActive = true
                    Utils().showSelectionDialog(this, promoPlayer!!, true)
                }

                R.id.exo_subtitle_audio -> {
                    isAlreadyFeelerInActive = true
                    Utils().showSelectionDialog(this, promoPlayer!!, false)
                }

                R.id.icon_close -> {
                    promoPlayer?.let {
                        val correctCurrentPostion = promoPlayer!!.currentPosition
                        Utils().promosTabUpdateWatchedDuration(this, correctCurrentPostion)
                    }
                    LocalBroadcastManager.getInstance(this).sendBroadcast(
                        Intent(Constants.KEY_PLAYERCLOSE_PROMOTAB).setPackage(
                            AppController.getInstance().packageName
                        )
                    )

                    viewModel.isPromoCompleted(true)
                    onSafeExit()
                    finish()
                }

                // Reports a promo status with the code 3 when both pid and shoType are known, then
                // hands detailApiResponse to the WhatsApp share helper even when it is null.
                // shareTextUrl reports code 4 for the other share button.
                R.id.cv_share_header -> {
                    Log.e("SareCounttttt", "ShareCount")
                    if (detailApiResponse?.pid != null && detailApiResponse?.shoType != null) {
                        Utils().hitPromoStatusApi(
                            detailApiResponse?.pid!!,
                            detailApiResponse?.shoType!!,
                            3
                        )

                    }
                    Utils().shareShoDetailsViaWhatsapp(detailApiResponse, this, this)
                }


                R.id.iv_share -> {
                    shareTextUrl()
                }

                R.id.cl_clap -> {
                    gudForPromo()
                }
            }
        } catch (_: Exception) {
        }

    }

    /**
     * Whether the user liked the promo that is playing. It is seeded from the watch response and
     * updated by the like response.
     */
    var isGuds = false
    /**
     * A logged-in user toggles the like: when isGuds is true it sends an unlike, otherwise it
     * plays the heart animation and sends a like. A guest sees playback paused and the login sheet
     * opened.
     */
    fun gudForPromo() {
        if (isLoggedIn) {
            // The clap stays unclickable until the like response turns it back on, which blocks
            // repeated submissions.
            val promo = promoList[currentItemPlayingPoision]
            activityPromoPlayerBinding.clClap.isClickable = false
            if (isGuds) {
                // An empty promoList throws on the read above, and onClick's catch absorbs it.
                promoPlayerViewModel.hitLikePromos(promo, false)
            } else {
                activityPromoPlayerBinding.ivHeartStatus.visibility = View.VISIBLE
                activityPromoPlayerBinding.ivHeartStatus.playAnimation()
                promoPlayerViewModel.hitLikePromos(promo, true)
            }
        } else {
            callPausePlayer()
            loginBottomSheet()
        }
    }

    /**
     * Registers every LiveData observer once, bound to this activity, so each response type has
     * exactly one handler.
     */
    private fun initObservers() {
        observeShoSeriesDetailResponse()
        observerAddWatchLater()
        observerRemoveWatchLater()
        observePromoListChanges()
        watchedHistoryDurationUpdation()
        observeWatchApiPlayerResponse()
        promoListObserver()
        observePromoLikeResponse()
        // The watch-duration observer comes from the base class and shares the root view for its
        // messages.
        observeWatchDurationHistory(promoPlayerViewModel, activityPromoPlayerBinding.root)
        observeWatchDurationPromoHistory(promoPlayerViewModel, activityPromoPlayerBinding.root)

        // Season episode responses replace the shared episode list used by playerDirection.
        detailsViewModel.seriesListFromSelectedSeason.observe(this) {
            getPaymentSeriesListFromSelectedSeason(it)
        }
    }

    /**
     * Only logs the watch-history result; a success is recognised by a 200 code and produces no
     * visible change. It returns true in every case.
     */
    fun observeWatchDurationPromoHistory(
        promoPlayerViewModel: PlayerViewModel,
        root: ConstraintLayout
    ): Boolean {
        promoPlayerViewModel.watchHistoryPromoResponse.observe(this) {
            if (it?.errorResponse != null && it.errorResponse?.code() == 200) {
                Log.i("watchhistoryPromo", it.errorResponse?.message().toString())
                return@observe
            }
            when {
                it?.status == Resource.ErrorStatus.LOADING -> {
                    Log.i("ERROR", "Loading")
                }
                it?.status == Resource.ErrorStatus.ERROR -> {
                    Log.i("ERROR", it.errorResponse?.message().toString())
                }

                else -> {
                    Log.i("ERROR", it?.message.toString())
                }

            }

        }
        return true
    }


    /**
     * Points every control at this activity's onClick. Settings, subtitle, speed and duration
     * controls start invisible; STATE_READY later shows settings and duration, while the speed
     * control stays invisible.
     */
    private fun clickEventsExtentions() {
        btPlayPause?.setOnClickListener(this)
        cvMovePrice?.setOnClickListener(this)
        cvCoinSection?.setOnClickListener(this)
        cvMovePricePromoHeader?.setOnClickListener(this)
        cvCoinSectionPromoHeader?.setOnClickListener(this)
        cvWatchLaterParent?.setOnClickListener(this)
        cvShare?.setOnClickListener(this)
        promoSettingsButton = activityPromoPlayerBinding.playerView.findViewById(R.id.exo_settings)
        durationPromo = activityPromoPlayerBinding.playerView.findViewById(R.id.duration_promo)
        promoSubtitleAudioButton =
            activityPromoPlayerBinding.playerView.findViewById(R.id.exo_subtitle_audio)

        if (fromPromoPage) {
            activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility =
                View.GONE
        } else {
            activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility =
                View.VISIBLE
            activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting)
                .setOnClickListener(this)

        }

        // This check runs after the fromPromoPage block, so casting support alone decides whether
        // the casting icon is shown.
        if (AppController.castingSupportStatus == true) {
            activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility =
                View.VISIBLE
        } else {
            activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility =
                View.GONE
        }




        activityPromoPlayerBinding.playerView.findViewById<TextView>(R.id.exo_speed_control).visibility = View.INVISIBLE
        promoSettingsButton?.visibility = View.INVISIBLE
        promoSubtitleAudioButton?.visibility = View.INVISIBLE
        durationPromo?.visibility = View.INVISIBLE
        promoSettingsButton?.setOnClickListener(this)
        promoSubtitleAudioButton?.setOnClickListener(this)
        nextPromoButton?.setOnClickListener(this)
        showPromoText?.setOnClickListener(this)
        activityPromoPlayerBinding.playerView.findViewById<ImageButton>(R.id.back)
            .setOnClickListener(this)

        activityPromoPlayerBinding.clClap.setOnClickListener(this)
        activityPromoPlayerBinding.ivShare.setOnClickListener(this)
        activityPromoPlayerBinding.iconClose.setOnClickListener(this)
    }


    /**
     * Routes a tap on the price or coin views by the show's details, in order: geo-restricted
     * shows send a release request; monetization 8 with isAllowed 0 closes the screen and
     * broadcasts to subscription; monetization 1 with isAllowed 0 opens payment; monetization 2
     * goes through onClickAdsBtn; anything else opens the full player. For example, monetization 1
     * with isAllowed 1 reaches callVidoePlayer.
     */
    private fun onClickMoviePrice() {
        Log.e("onClickMoviePrice","onClickMoviePrice")
        isAlreadyFeelerInActive = true
        // This pauses playback while it plays, so a paused or ended promo does not start behind
        // the payment, and the flag above stops the toggle from scheduling the promo-list
        // auto-open.
        if (promoPlayer?.isPlaying == true) btPlayPause?.performClick()
        DatabaseHelper().getGuestUserStatus()
        if (detailApiResponse?.isGeoRestricted == true) {
            onClickShoGeoReleaseRequest()
            return
        }
        if (detailApiResponse?.monetization == 8 && detailApiResponse?.isAllowed == 0) {
            finish()
            Utils().sendBroadCastToSubscription()
            return
        }
        if (detailApiResponse?.monetization == 1 && detailApiResponse?.isAllowed == 0) {
            checkForLogin()
            return
        }
        if (detailApiResponse?.monetization == 2) {
           onClickAdsBtn(detailApiResponse!!)
            return
        }
        callVidoePlayer()
    }

    /**
     * After a profile update the purchase tap is replayed, so the routing runs against the current
     * details.
     */
    override fun onProfileUpdateSuccess() {
        super.onProfileUpdateSuccess()
        onClickMoviePrice()
    }

    /**
     * For monetization 2: paymentType 1 opens payment, 2 plays, and 3 opens payment when
     * defaultCurrencyType is 0 or 1 and plays otherwise. For example, paymentType 3 with currency
     * type 2 plays. Any other payment type does nothing.
     */
    private fun onClickAdsBtn(shoDetailData: Data?) {
        if (shoDetailData?.paymentType == 1) {
            checkForLogin()
            return
        }
        if (shoDetailData?.paymentType == 2) {
            callVidoePlayer()
            return
        }
        if (shoDetailData?.paymentType == 3) {
            if (shoDetailData?.defaultCurrencyType == 1 || shoDetailData?.defaultCurrencyType == 0) {
                checkForLogin()
                return
            }
            callVidoePlayer()
        }
    }

    /**
     * Needs at least one media item. The first item's subtitles are added to subtitleLists before
     * the hand-off, and an exception in playerDirection, such as a missing episode index, ends the
     * tap quietly.
     */
    fun callVidoePlayer() {
        try {
            if (detailApiResponse?.media != null && detailApiResponse?.media?.isNotEmpty() == true) {
                detailApiResponse?.media?.get(0)?.subtitles?.let { subtitleLists.addAll(it) }
                playerDirection()
            } else {
                Log.e("PROMOPLAYERBASEVIEW","PROMOPLAYERBASEVIEW")
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Hands playback to the full player and closes this screen. Videos (shoType 1) go to
     * PlayerBaseView with the first media id and slug. Series (shoType 2) go to
     * SeriesPlayerBaseView with episode episodeIndex - 1 when resuming or episode 0 otherwise, so
     * episodeArrayList has to be filled by then. Because each putExtra replaces the value under
     * the same key, the last title, id and slug written are the ones sent.
     */
    private fun playerDirection() {
        viewModel.isPromoCompleted(true)
        var newIntent = Intent(this, PlayerBaseView::class.java)
        newIntent.putExtra("master_title", detailApiResponse?.title)
        newIntent.putExtra("id", detailApiResponse?.media?.get(0)?.id.toString())
        newIntent.putExtra("slug", detailApiResponse?.media?.get(0)?.slug.toString())

        // A video start clears the shared episode list so that no stale series episodes remain in
        // it.
        if (detailApiResponse?.shoType == 1 && AppController.episodeArrayList.isNotEmpty()) {
            AppController.episodeArrayList.clear()
        } else if (detailApiResponse?.shoType == 2) {
            newIntent = Intent(this, SeriesPlayerBaseView::class.java)
            newIntent.putExtra(
                "master_title",
                AppController.episodeArrayList[episodeIndex!! - 1].title
            )
            newIntent.putExtra("series_name", detailApiResponse?.title)
            newIntent.putExtra("title", detailApiResponse?.title)
            if (isVideoToResume) {
                newIntent.putExtra(
                    "master_title",
                    AppController.episodeArrayList[episodeIndex!! - 1].title
                )
                newIntent.putExtra(
                    "id",
                    AppController.episodeArrayList[episodeIndex!! - 1].pid
                )
                newIntent.putExtra(
                    "slug",
                    AppController.episodeArrayList[episodeIndex!! - 1].slug
                )
            } else {
                newIntent.putExtra(
                    "master_title",
                    AppController.episodeArrayList[0].title
                )
                newIntent.putExtra("id", AppController.episodeArrayList[0].pid)
                newIntent.putExtra("slug", AppController.episodeArrayList[0].slug)
            }
        }
        // watchedDuration is in seconds, so "90" becomes 90000 ms for the next player.
        if (isVideoToResume) {
            newIntent.putExtra(
                "watched_duration",
                watchedDuration?.toLong()?.let { TimeUnit.SECONDS.toMillis(it) })
        }
        newIntent.putExtra("shoType", detailApiResponse?.shoType.toString())
        newIntent.putExtra("sub_title_list", subtitleLists)
        startActivity(newIntent)
        finish()
    }


    /**
     * Picks the slug the same way playerDirection picks the id: the first media item for shoType
     * 1, the resumed or first episode for shoType 2, and an empty string for any other type.
     */
    private fun castPromoSlug(shoType: Int?, isVideoToResume: Boolean): String {
        return when (shoType) {
            1 -> detailApiResponse?.media?.get(0)?.slug.toString()
            2 -> {
                if (isVideoToResume) {
                    AppController.episodeArrayList[episodeIndex!! - 1].slug
                        ?: ""
                } else {
                    AppController.episodeArrayList[0].slug
                        ?: ""
                }
            }

            else -> {
                ""
            }
        }
    }

    fun checkForLogin() {
        onClickPayment()
    }

    fun checkForSubscription(pid: String, studioId: String) {
        onClickSubscription(pid, studioId)
    }

    /**
     * Shows the system bars and replaces frame_layout with the transparent payment fragment built
     * from the current details.
     */
    private fun onClickPayment() {
        Utils.showSystemUi(this)
        replaceFragment(
            R.id.frame_layout,
            TransparentPaymentFragment.newInstance(
                detailApiResponse,
                true,
                true,
                false,
                false
            ),
            "TransparentPaymentFragment"
        )
    }

    /**
     * Clears the dashboard redirection flag before showing subscription. If newInstance returns
     * null, nothing is shown.
     */
    private fun onClickSubscription(pid: String, studioId: String) {
        DashboardBaseView.redirectionFromDashBoard = false
        Utils.showSystemUi(this)
        SubscriptionFragment.newInstance(1, true, pid, studioId)?.let {
            replaceFragment(
                R.id.frame_layout,
                it,
                "SubscriptionPaymentFragment"
            )
        }
    }

    private var loginNewBottomSheet = BottomSheetDialogFragment()

    /**
     * The visibility guard stops a second sheet from stacking while one is shown. A fresh instance
     * is created for each opening.
     */
    @SuppressLint("CommitTransaction")
    private fun loginBottomSheet() {
        if (!loginNewBottomSheet.isVisible) {
            // Create the BottomSheetFragment
            loginNewBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            loginNewBottomSheet.show(supportFragmentManager, "add_to_album")
        }
    }

    /**
     * After the base class handles shared media, this screen saves history, releases the player
     * and closes.
     */
    override fun onSharedMediaDataReceived(url: String) {
        super.onSharedMediaDataReceived(url)
        onSafeExit()
        finish()
    }

    /**
     * Updates the icon before the request so the tap feels immediate; the add and remove observers
     * revert it when the request fails. The id sent comes from the current promo's
     * masterDetailsId.genreId, so the call depends on promoList being loaded. Guests get a login
     * sheet and no request.
     */
    private fun hitWatchLaterApi() {
        if (isLoggedIn) {
            if (detailApiResponse?.isWatchLater == 0) {
                updateWatchLaterStatus(R.color.white, true)
                val watchLaterBody = HashMap<String, String?>()
                watchLaterBody["master_details_id"] =
                    promoList[currentItemPlayingPoision].masterDetailsId.genreId
                watchLaterBody["studio_id"] = studioId
                detailsViewModel.hitWatchLaterApi(watchLaterBody)
            } else {
                updateWatchLaterStatus(R.color.dark_gray, false)
                detailsViewModel.hitRemoveWatchLater(promoList[currentItemPlayingPoision].masterDetailsId.genreId)
            }
        } else {
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            detailLoginBottomSheet.show(supportFragmentManager, "add_to_album")
        }
    }

    /**
     * Sets the activated state and a tint colour together, so the icon's look and state always
     * match.
     */
    private fun updateWatchLaterStatus(watchLaterIconBackgroud: Int, staus: Boolean) {
        cvWatchLater?.isActivated = staus
        cvWatchLater?.setColorFilter(
            ContextCompat.getColor(
                this,
                watchLaterIconBackgroud
            ), PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Throughout this screen a Resource counts as a success when its errorResponse carries HTTP
     * 200, so the raw response rides in errorResponse even on success. On success the page count
     * is stored and the list merged; ERROR and FAILURE show messages.
     */
    private fun promoListObserver() {
        detailsViewModel.promoResponse.observe(this) {
            if (it?.errorResponse?.code() == 200 && it.errorResponse != null) {
                lastPage = it.data!!.response.totalPages
                hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
                updatePromoListOptions(it)
                return@observe
            }
            when {

                it?.status == Resource.ErrorStatus.ERROR -> {
                    Utils.onSuccessError(activityPromoPlayerBinding.root, this, it.errorResponse!!)
                }
                it?.status == Resource.ErrorStatus.FAILURE -> {
                    SimpleCustomSnackbar.make(
                        activityPromoPlayerBinding.root,
                        it.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )?.show()
                }
            }

        }
    }

    /**
     * Pages the promo list. For example, with 25 promos and 10 per page: page 1 leaves 10 and
     * requests page 2, page 2 leaves 20 and requests page 3, and page 3 reaches 25 equal to total,
     * so the current promo is located and the overlay updated. If no pid matches videoId, the
     * previous index stays.
     */
    private fun updatePromoListOptions(promoListResponse: Resource<DetailsResponse>) {
        if (pageNumber == 1) promoList.clear()
        promoListResponse.data?.response?.resData?.let { promoList.addAll(it) }
        if(promoList.size < promoListResponse.data?.response?.total!!) {
            pageNumber++
            detailsViewModel.hitPromoApiResponse(masterId!!, showType!!,pageNumber,false)
        }
        if(promoListResponse.data.response.total == promoList.size){
            for ((index, _) in promoList.withIndex()) {
                // The match is case-sensitive, because ignoreCase is false.
                if (videoId.equals(promoList[index].pid, false)) {
                    currentItemPlayingPoision = index
                    videoId = promoList[index].pid
                }
            }
            onPromoListFetchSuccess()
        }

    }

    /**
     * With more than one promo the list text and next button are shown, and next is hidden on the
     * last item; for example size 3 at index 2 hides next. The like text joins the count with the
     * suffix from promoLikes, and a bad index is only logged.
     */
    private fun onPromoListFetchSuccess() {
        if (promoList.size > 1) {
            showPromoText?.visibility = View.VISIBLE
            nextPromoButton?.visibility = View.VISIBLE
            if (promoList.size - 1 == currentItemPlayingPoision) {
                nextPromoButton?.visibility = View.GONE
            }
        } else {
            showPromoText?.visibility = View.GONE
        }
        try {
            activityPromoPlayerBinding.tvGudCountImage.isSelected =
                isGuds
            activityPromoPlayerBinding.tvGudCount.text =
                "" + promoList[currentItemPlayingPoision].gudsCount + Utils().promoLikes(
                    this,
                    promoList[currentItemPlayingPoision].gudsCount
                )
        }catch (e:Exception){
            Logger().logError(e)
        }
    }

    /**
     * On success the removal is confirmed and the watch-later change is broadcast. On ERROR or
     * FAILURE the state goes back to saved (1), undoing the icon change made in hitWatchLaterApi.
     */
    private fun observerRemoveWatchLater() {
        detailsViewModel.apiResponseRemoveWatchLater.observe(this) {
            if (it?.errorResponse?.code() == 200 && it.errorResponse != null) {
                detailApiResponse?.isWatchLater = 0
                updateWatchLaterStatus(R.color.dark_gray, false)
                SimpleCustomSnackbar.make(
                    activityPromoPlayerBinding.root,
                    it.data?.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_success,
                    null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
                Utils().sendWatchLaterUpdatedStatus(this)
                return@observe
            }
            when {

                it?.status == Resource.ErrorStatus.ERROR -> {
                    detailApiResponse?.isWatchLater = 1
                    updateWatchLaterStatus(R.color.white, true)
                    Utils.onSuccessError(activityPromoPlayerBinding.root, this, it.errorResponse!!)
                }

                it?.status == Resource.ErrorStatus.FAILURE -> {
                    detailApiResponse?.isWatchLater = 1
                    updateWatchLaterStatus(R.color.white, true)
                    SimpleCustomSnackbar.make(
                        activityPromoPlayerBinding.root,
                        it.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )?.show()
                }
            }

        }
    }

    /**
     * Mirror of the removal observer. Success confirms the saved state and reapplies the
     * private-screening rule, while ERROR or FAILURE restores the unsaved state (0).
     */
    private fun observerAddWatchLater() {
        detailsViewModel.apiResponseAddWatchLater.observe(this) {
            if (it?.errorResponse?.code() == 200 && it.errorResponse != null) {
                detailApiResponse?.isWatchLater = 1
                showhide = it.data?.response?.resShoDetails?.status
                hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
                updateWatchLaterStatus(R.color.white, true)
                SimpleCustomSnackbar.make(
                    activityPromoPlayerBinding.root,
                    it.data?.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_success,
                    null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
                Utils().sendWatchLaterUpdatedStatus(this)
                return@observe
            }

            when {
                it?.status == Resource.ErrorStatus.ERROR -> {
                    detailApiResponse?.isWatchLater = 0
                    updateWatchLaterStatus(R.color.dark_gray, false)
                    Utils.onSuccessError(activityPromoPlayerBinding.root, this, it.errorResponse!!)
                }
                it?.status == Resource.ErrorStatus.FAILURE -> {
                    detailApiResponse?.isWatchLater = 0
                    updateWatchLaterStatus(R.color.dark_gray, false)
                    SimpleCustomSnackbar.make(
                        activityPromoPlayerBinding.root,
                        it.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )?.show()
                }
            }

        }
    }
    /**
     * Only hides the share and watch-later views when the status is the Double 4.0. It never makes
     * them visible again, so callers that show those views first have to call it afterwards.
     */
    private fun hideViewsPrivateScreening(shomisteryStatus: Any?) {
        if (shomisteryStatus != null) {
            if (shomisteryStatus == 4.0) {
                activityPromoPlayerBinding.ivShare.visibility = View.GONE
                cvWatchLaterParent?.visibility = View.GONE
                cvWatchLater?.visibility = View.GONE
                cvShare?.visibility = View.GONE
            }
        }
    }

    /**
     * Success flows into videoData. A 406 error shows a progress dialog, then goes back after 3
     * seconds, and the error message is still shown. FAILURE shows the throwable's message. It
     * always returns true.
     */
    fun observeShoSeriesDetailResponse(): Boolean {
        detailsViewModel.shoDetailsResponse.observe(this) {
            if (it?.errorResponse?.code() == 200 && it.errorResponse != null) {
                videoData(it)
                return@observe
            }
            when {
                it?.status == Resource.ErrorStatus.ERROR -> {
                    try {
                        if (it.errorResponse?.code() == 406) {
                            progressLoading.showProgress()
                            Handler(Looper.getMainLooper()).postDelayed({
                                progressLoading.dismiss()
                                onBackPressed()
                            }, 3000L)
                        }
                        Utils.onSuccessError(
                            activityPromoPlayerBinding.root,
                            this,
                            it.errorResponse!!
                        )
                    } catch (e: Exception) {
                        e.message
                    }
                }
                it?.status == Resource.ErrorStatus.FAILURE -> {
                    SimpleCustomSnackbar.make(
                        activityPromoPlayerBinding.root,
                        it.throwable?.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )?.show()
                }
            }
        }
        return true
    }

    /**
     * Stores the details, asks for the watch-duration status, whose observer fills the payment
     * header, and for a series requests the episodes of media[episodeIndex - 1]. For example, the
     * default episodeIndex 1 reads media[0]. Any exception, such as missing details, stops the
     * remaining steps.
     */
    private fun videoData(detailsResponse: Resource<DetailsResponse>?) {
        try {
            detailApiResponse = detailsResponse?.data?.response?.resShoDetails!!
            showhide = detailApiResponse?.status
            hideViewsPrivateScreening(detailApiResponse?.status)
            detailsViewModel.hitWatchDurationStatus(shoSeriesSlug)
            if (detailsResponse.data?.response?.resShoDetails?.shoType == 2) {
                detailsResponse.data?.response?.resShoDetails?.media!![episodeIndex!! - 1].id?.let { id ->
                    detailsViewModel.hitShoSeriesSelectedSeasonApi(id, 1)
                }
            }
            initPromoList()
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * An open promo-list fragment receives the new details, for example after a payment refresh.
     * The watch-later icon then follows isWatchLater.
     */
    private fun initPromoList() {
        if (promoListFragment != null && promoListFragment!!.getIsFragmentActive()) {
            promoListFragment?.refreshShoDetailAfterPayment(detailApiResponse!!)
        }
        if (detailApiResponse?.isWatchLater == 0) {
            updateWatchLaterStatus(R.color.dark_gray, false)
        } else {
            updateWatchLaterStatus(R.color.white, true)
        }
    }

    /**
     * Runs after every watch-duration response, whether or not it succeeded. It fills the poster
     * and title art or text, the studio, both price sets and the summary line. Any exception stops
     * the remaining steps without a message.
     */
    fun updatePromoPaymentOptions() {
        try {
            // setting static image and text for promos
            if (detailApiResponse?.titleImage != null) {
                Utils().updateImageUsingGlide("https://cdn.example/" + detailApiResponse?.posterImage, activityPromoPlayerBinding.posterImage)
                seriesName?.visibility = View.GONE
                movieTitleImage?.visibility = View.VISIBLE
                Glide.with(this)
                    .asBitmap()
                    .load("https://cdn.example/" + detailApiResponse?.titleImage)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            try {
                                val dr: Drawable =
                                    BitmapDrawable(this@PromoPlayerBaseView.resources, resource)
                                movieTitleImage?.setImageDrawable(dr)
                            } catch (e: Exception) {
                                Logger().logError(e)
                            }

                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            } else {
                movieTitleImage?.visibility = View.VISIBLE
                movieTitleImage?.visibility = View.GONE
                seriesName!!.setTextView(detailApiResponse?.title.toString().trim())
            }
            if (detailApiResponse?.studioName != null && studioName != null) {
                studioName!!.setTextView(detailApiResponse?.studioName!!)
            }
            if (studioImage != null && detailApiResponse?.studioProfilePicture != null) {
                Utils().updateImageUsingGlide(
                    "https://cdn.example/" + detailApiResponse?.studioProfilePicture,
                    studioImage!!
                )
            }

            // The body and header price sets are filled by two identical calls that differ only in
            // their price views; the geo text, episode details and resume bar are shared by both
            // calls.
            ShoSeriesHelper().updateShoSeriesMonitizationData(
                this, detailApiResponse!!,
                cvMovePrice,
                cvCoinSection,
                geoRestrictionText,
                shoSeriesPrice,
                shoSeriesCoins,
                tvScheduedOn,
                isVideoToResume,
                totalDuration, watchedDuration, episodeDetails,
                view, seasonIndex, episodeIndex, null,resumeProgress
            )
            ShoSeriesHelper().updateShoSeriesMonitizationData(
                this, detailApiResponse!!,
                cvMovePricePromoHeader,
                cvCoinSectionPromoHeader,
                geoRestrictionText,
                shoSeriesPricePromoHeader,
                shoSeriesCoinsPromoHeader,
                tvScheduedOnPromoHeader,
                isVideoToResume,
                totalDuration, watchedDuration, episodeDetails,
                view, seasonIndex, episodeIndex, null,resumeProgress
            )


            setShoSeriesBasicData()
            validationMsg()
        } catch (_: Exception) {

        }
    }

    /**
     * Shows the validity text only when setExpiryTime returns a non-empty string, and hides it
     * otherwise.
     */
    private fun validationMsg() {
        if (detailApiResponse == null) return
        var finalExpiryDate = Utils().setExpiryTime(detailApiResponse, this)
        Log.e("finalExpiryDate", finalExpiryDate)
        if (finalExpiryDate == "") {
            finalExpiryDate = ""
        }
        if (finalExpiryDate != null && finalExpiryDate.length > 0) {
            shoSeriesValitity?.text = finalExpiryDate
            shoSeriesValitity?.visibility = View.VISIBLE
        } else {
            shoSeriesValitity?.visibility = View.GONE
        }

    }

    /**
     * Builds the one-line summary from season count (0 for a video), genre, age limit, duration,
     * language and release date, replacing a missing value with an empty string or "0". Then it
     * sets the type badge.
     */
    private fun setShoSeriesBasicData() {
        val tempShoSeason = if (detailApiResponse?.shoType == 1) 0
        else detailApiResponse?.seasonsCount!!
        val tempShoTotalDuration = if (TextUtils.isEmpty(detailApiResponse?.totalDuration.toString())) "0"
        else detailApiResponse?.totalDuration.toString()
        val tempShoDefaultGenre = if (detailApiResponse?.defaultGenre != null) detailApiResponse?.defaultGenre?.genreTitle.toString() else ""
        val tempShoDefaultLanguage = if (detailApiResponse?.defaultLanguage == null) ""
        else detailApiResponse?.defaultLanguage!!
        var tempShoReleasedOn = ""
        if (!TextUtils.isEmpty(detailApiResponse?.shoReleasedOn)) tempShoReleasedOn = detailApiResponse?.shoReleasedOn!!
        shoSeriesBasicDetails!!.setTextView(
            Utils().generateShoSeriesBasicDetails(tempShoSeason, detailApiResponse!!.shoType, tempShoDefaultGenre, detailApiResponse!!.ageLimit, tempShoTotalDuration, tempShoDefaultLanguage, tempShoReleasedOn)
        )
        setShoTypeText(detailApiResponse?.shoType!!)
    }

    /**
     * Type 1 gets the light blue "video" badge, and every other type gets the light yellow
     * "series" badge.
     */
    private fun setShoTypeText(showType: Int) {
        if (showType == 1) {
            shoTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_blue
                )
            )
            tvTypeText?.text = getString(R.string.video)
        } else {
            shoTypeView?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.light_yellow))
            tvTypeText?.text = getString(R.string.series)
        }
    }

    /**
     * onBackPressed posts 0 when it pops a fragment, which shows the promo-list text again.
     */
    private fun observePromoListChanges() {
        viewModel.data.observe(this) {
            if (it == 0) {
                showPromoText?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Success records the resume data first. Both success and failure end in
     * updatePromoPaymentOptions, so the payment header always gets filled.
     */
    private fun watchedHistoryDurationUpdation() {
        detailsViewModel.watchedDurationDetails.observe(this) {
            if (it?.errorResponse?.code() == 200 && it.errorResponse != null) {
                hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
                getWatchedDetails(it)
                return@observe
            }
            updatePromoPaymentOptions()
        }
    }

    /**
     * For a series that can be resumed, the episode and season numbers come from the response, and
     * that season's episodes are requested. For example, seasonIndex 2 reads media[1]. The payment
     * header is refreshed in every case.
     */
    private fun getWatchedDetails(watchResponse: Resource<DetailsResponse>?) {
        isVideoToResume = watchResponse?.data?.response?.isContinue == true
        if (isVideoToResume) {
            watchedDuration = watchResponse?.data?.response?.durationData?.watchedDuration
            totalDuration = watchResponse?.data?.response?.durationData?.videoDuration
            if (showType == "2") {
                episodeIndex = watchResponse?.data?.response?.durationData?.episodeIndex
                seasonIndex = watchResponse?.data?.response?.seasonIndex
                detailApiResponse?.media?.get(seasonIndex!! - 1)?.id?.let { id ->
                    detailsViewModel.hitShoSeriesSelectedSeasonApi(id, 1)
                }
            }
        }
        updatePromoPaymentOptions()
    }

    private var promoListFragment: PromoListFragment? = null
    /**
     * Sets the flag before the toggle, so the delayed opening that the toggle may schedule is
     * skipped once. Setting playWhenReady false afterwards leaves playback paused whichever way
     * the toggle went, and the fragment receives promoList itself.
     */
    private fun showPromoListFragment() {
        isAlreadyFeelerInActive = true
        btPlayPause?.performClick()
        promoListFragment = PromoListFragment.newInstance(promoList, detailApiResponse, showhide)
        promoPlayer?.playWhenReady = false
        activityPromoPlayerBinding.playerView.hideController()
        replaceFragment(R.id.frame_layout, promoListFragment!!, "PromoListFragment")

    }

    /**
     * Success re-enables the clap and reads the count and like state back from promoList's current
     * entry, not from the response body. It sets the promos-tab count flags and broadcasts
     * KEY_UNGUD_GIVEN with like 1 or 0. ERROR re-enables the clap. Any other non-loading state
     * re-enables it and resets the local state to not liked.
     */
    private fun observePromoLikeResponse() {
        promoPlayerViewModel.likeUnlikeResponse.observe(this)
        {
            if (it?.errorResponse?.code() == 200 && it.errorResponse != null) {
                showhide = it.data?.response?.resShoDetails?.status
                hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
                // The clap becomes clickable again once the response arrives.
                activityPromoPlayerBinding.clClap.isClickable = true
                activityPromoPlayerBinding.tvGudCount.text =
                    "" + promoList[currentItemPlayingPoision].gudsCount + Utils().promoLikes(
                        this,
                        promoList[currentItemPlayingPoision].gudsCount
                    )
                val gudIntent = Intent(Constants.KEY_UNGUD_GIVEN)
                gudIntent.setPackage(AppController.getInstance().packageName)
                if (promoList[currentItemPlayingPoision].isGuds == 1) {
                    isGuds = true
                    activityPromoPlayerBinding.tvGudCountImage.isSelected = true
                    SimpleCustomSnackbar.make(
                        activityPromoPlayerBinding.root,
                        "You liked this Promo",
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_success,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )
                        ?.show()
                    updateGudsCountIncPromoTab = true
                    updateGudsCountDecPromoTab = false
                    Utils().sendUpdateGudsCount(this)
                    gudIntent.putExtra("like", 1)
                } else {
                    isGuds = false
                    activityPromoPlayerBinding.tvGudCountImage.isSelected = false
                    SimpleCustomSnackbar.make(
                        activityPromoPlayerBinding.root,
                        "You unliked this promo",
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_success,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )
                        ?.show()
                    updateGudsCountIncPromoTab = false
                    updateGudsCountDecPromoTab = true
                    Utils().sendUpdateGudsCount(this)
                    gudIntent.putExtra("like", 0)
                }
                Utils().sendLoginSuccessNotification(this, false)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(gudIntent)

                return@observe
            }
            when {
                it?.status == Resource.ErrorStatus.LOADING -> {
                    Log.e("ERROR", "loading")
                }
                it?.status == Resource.ErrorStatus.ERROR -> {
                    activityPromoPlayerBinding.clClap.isClickable = true
                    Utils.onSuccessError(activityPromoPlayerBinding.root, this, it.errorResponse!!)
                }
                else -> {
                    activityPromoPlayerBinding.clClap.isClickable = true
                    promoList[currentItemPlayingPoision].isGuds
                    isGuds = false
                    activityPromoPlayerBinding.tvGudCountImage.isSelected = false
                }
            }
        }
    }

    /**
     * Before the last promo, it saves the outgoing promo's history, then pre-increments the index
     * and asks for the next promo's watch data; for example size 3 at index 1 moves to index 2. On
     * the last promo it opens the list when there is more than one promo, and otherwise shows the
     * payment layout.
     */
    private fun onNextClicked() {
        if (promoList.size - 1 > currentItemPlayingPoision) {
            setWatchHistory()
            videoId = promoList[++currentItemPlayingPoision].pid
            videoSlug = promoList[currentItemPlayingPoision].slug
            activityPromoPlayerBinding.playerView.findViewById<TextView>(R.id.name).text =
                promoList[currentItemPlayingPoision].title
            promoPlayerViewModel.hitPromoWatchAPiResponse(videoSlug ?: "", showType!!)
        } else {
            activityPromoPlayerBinding.playerView.hideController()

            if (promoList.size > 1) {
                showPromoListFragment()
                showPromoText?.visibility = View.GONE
            } else {
                activityPromoPlayerBinding.paymentPromoLayout.visibility = View.VISIBLE
            }

        }
    }

    /**
     * READY shows the settings and duration controls and lets checkAudioAndSubtitle decide on the
     * subtitle button. ENDED reports completion and, outside picture-in-picture, moves to the next
     * promo; inside picture-in-picture it closes through onFinish.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> stateString = "ExoPlayer.STATE_IDLE      -"
            Player.STATE_BUFFERING -> {
                promoSettingsButton?.visibility = View.INVISIBLE
                promoSubtitleAudioButton?.visibility = View.GONE
                stateString = "ExoPlayer.STATE_BUFFERING -"
                playerSocketEvent("buffer")
                activityPromoPlayerBinding.playerProgressBar.visibility = View.VISIBLE
                handler.removeCallbacksAndMessages(this)
            }
            Player.STATE_READY -> {
                isCompleted = false
                promoSettingsButton?.visibility = View.VISIBLE
                durationPromo?.visibility = View.VISIBLE
                stateString = "ExoPlayer.STATE_READY     -"
                Utils().checkAudioAndSubtitle(this, promoPlayer!!, promoSubtitleAudioButton)
                activityPromoPlayerBinding.playerProgressBar.visibility = View.GONE
                // If the player becomes ready while the activity is not started and would play, the
                // toggle pauses it so it does not play in the background.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && playWhenReady) {
                    btPlayPause?.performClick()
                }
                updatePictureInPictureActions()
            }
            Player.STATE_ENDED -> {
                isCompleted = true
                playerSocketEvent("completed")
                // History is sent here unless onNextClicked sends it below, and isCompleted is now
                // true, so onSafeExit does not send it a second time.
                if (isInPictureInPictureMode || promoList.size - 1 <= currentItemPlayingPoision) {
                    setWatchHistory()
                }
                if (!isInPictureInPictureMode) {
                    onNextClicked()
                    viewModel.isPromoCompleted(true)
                } else {
                    onFinish()
                }
            }
            else -> stateString = "UNKNOWN_STATE"
        }
        Log.d(TAG, "changed state to $stateString playWhenReady: $playWhenReady")
    }

    /**
     * Acts only while the activity is started. A paused player schedules the promo-list opening
     * after 3000 ms, and a playing player cancels every pending callback on the handler, so
     * resuming within three seconds stops the opening.
     */
    private fun promoPlayerReadyState() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (promoPlayer?.isPlaying == false) {
                handler.postDelayed({
                    runnable()
                }, 3000)
            } else {
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    // Opens the promo list when playback stays paused and no other overlay is active.
    private val runnable = {
        Logger().logInfo("testing_feeler_state::$isAlreadyFeelerInActive")
        if(!isAlreadyFeelerInActive){
            // An active list fragment is left as it is, so the list is opened only when none
            // exists or the existing one is inactive.
            if (promoListFragment != null) {
                if (!promoListFragment!!.getIsFragmentActive())
                    showPromoListFragment()
            } else
                showPromoListFragment()
        }
        isAlreadyFeelerInActive = false
    }

    /**
     * Success pulls the payload from the raw response body and starts playback. A 406 shows the
     * private-content message and goes back after 2 seconds. ERROR shows the server error, and any
     * other non-loading state shows the response message.
     */
    private fun observeWatchApiPlayerResponse() {
        promoPlayerViewModel.watchPromoDetailsResponse.observe(this) {
            if (it?.errorResponse?.code() == 200 && it.errorResponse != null) {
                setSeriesSuccessResponse(it.errorResponse!!.body()!!.response.data)
                return@observe
            }
            if (it?.errorResponse?.code() == 406) {
                progressLoading.showProgress()
                snackBarBuilder(
                    this,
                    "private", resources.getString(R.string.sho_series_private))
                Handler(Looper.getMainLooper()).postDelayed({
                    progressLoading.dismiss()
                    onBackPressed()
                }, 2000L)

                return@observe
            }
            when {
                it?.status == Resource.ErrorStatus.LOADING -> {
                    Log.e("ERROR", "loading")
                }
                it?.status == Resource.ErrorStatus.ERROR -> {
                    Utils.onSuccessServerError(activityPromoPlayerBinding.root, this, it.errorResponse!!)
                }
                else -> {
                    SimpleCustomSnackbar.make(
                        activityPromoPlayerBinding.root,
                        it?.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )?.show()
                }
            }

        }
    }

    /**
     * A null payload closes the screen. Transcoded media plays its HLS address, and other media
     * plays the CDN path built from videoUrl. pageNumber is reset before the promo-list request,
     * so the list is rebuilt for the new promo. For example, opening with watched_duration 45000
     * seeks the first promo to 45000 ms, while every later promo starts at 0.
     */
    private fun setSeriesSuccessResponse(data: com.mivavik.player.model.Data?) {
        data ?: run { onSafeExit(); finish(); return }
        mediaUri = if (data.istranscoded == true) data.hlsUrl!! else "https://cdn.example/" + data.videoUrl
        Logger().logInfo("url_link:${data.hlsUrl}")
        setBasicMetadataUi(data.masterDetailsId?.title!!, data.title)
        masterId = data.masterDetailsId?._id
        promoId = data.id
        promoSlug = data.slug
        shoTitleName = data.title.trim()
        shoTitleSubTitle = data.masterDetailsId?.title.toString()
        posterImage =
            if (data.masterDetailsId?.posterImage != null) data.masterDetailsId?.posterImage.toString() else ""
        studioId = data.masterDetailsId?.studioId.toString()
        pageNumber = 1
        shoSeriesSlug = data.masterDetailsId?.slug!!
        detailsViewModel.hitDetailsApiResponse(shoSeriesSlug)
        // The like state of a new promo comes from this response until a like response replaces
        // it.
        isGuds = data.isGuds == 1
        detailsViewModel.hitShoSeriesSelectedSeasonApi(masterId!!,1)
        detailsViewModel.hitPromoApiResponse(masterId!!,showType!!,pageNumber,false)
        if (mediaUri != "") {
            activityPromoPlayerBinding.playerView.visibility = View.VISIBLE
            Utils.glideLoadThumb(
                this,
                if (data.masterDetailsId?.posterImage != null) "https://cdn.example/" + data.masterDetailsId?.posterImage else "",
                activityPromoPlayerBinding.playerView
            )
            initializePlayer(
                mediaUri,
                if (promoPlayer == null) playbackPosition else 0L,
                data
            )
            setCastSession()
            promoPlayer?.let {
                enterPiPMode(
                    this,
                    it,
                    activityPromoPlayerBinding.playerView
                )
            }
        }
    }

    private fun setCastSession(){}
    /**
     * Makes both titles tappable for sharing and sets their text.
     */
    private fun setBasicMetadataUi(masterTitle: String, subTitle: String?){
        activityPromoPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).setOnClickListener(this)
        activityPromoPlayerBinding.playerView.findViewById<TextView>(R.id.name).setOnClickListener(this)
        activityPromoPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).text = masterTitle
        activityPromoPlayerBinding.playerView.findViewById<TextView>(R.id.name).text = subTitle
    }

    /**
     * Pausing from outside, for example before opening the login sheet, also saves the position
     * and play intent.
     */
    override fun callPausePlayer(): Boolean {
        super.callPausePlayer()
        onPausePlayer()
        return true
    }

    /**
     * In picture-in-picture the player keeps running when the activity pauses.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (!isInPictureInPictureMode){
                onPausePlayer()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Saves the position, window and play intent before pausing, so initializePlayer can restore
     * them later.
     */
    private fun onPausePlayer() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && promoPlayer != null) {
            playbackPosition = promoPlayer!!.currentPosition
            currentWindow = promoPlayer!!.currentWindowIndex
            isPlayState = promoPlayer!!.playWhenReady
            promoPlayer?.pause()
        }
    }

    /**
     * Rebuilds a released player at the saved position. On the first launch mediaUri is still
     * empty at this point, so initializePlayer returns at once and the watch response starts
     * playback instead.
     */
    override fun onResume() {
        super.onResume()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (promoPlayer == null) {
                initializePlayer(
                    mediaUri,
                    playbackPosition,
                    null
                )
            }
            hideViewsPrivateScreening(showhide)
            activityPromoPlayerBinding.playerView.showController()
        }
        Utils.hideSystemUI(this)
    }

    /**
     * With fragments on the back stack, an OrderDetailsBaseView on top is popped at once and one
     * more entry is popped after it. Posting 0 shows the promo-list text again, and the controller
     * is shown. Without fragments the screen closes through onFinish.
     */
    override fun onBackPressed() {
        Utils.hideSystemUI(this)
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (supportFragmentManager.findFragmentById(R.id.frame_layout) is OrderDetailsBaseView) supportFragmentManager.popBackStackImmediate()
            viewModel.data.value = 0
            activityPromoPlayerBinding.playerView.showController()
            supportFragmentManager.popBackStack();
        } else {
            onFinish()
        }
    }

    /**
     * Stores the position for the promos tab and runs onSafeExit while a player exists. It then
     * marks the promo completed and finishes in every case.
     */
    private fun onFinish() {
        if(promoPlayer!=null){
            promoPlayer?.currentPosition?.let {
                val correctCurrentPostion = promoPlayer!!.currentPosition
                Utils().promosTabUpdateWatchedDuration(this, correctCurrentPostion)

            }
            Log.e("playerCurrentPosition",promoPlayer!!.currentPosition.toString())
            onSafeExit()

        }
        viewModel.isPromoCompleted(true)
        finish()
    }

    /**
     * Can run several times, for example from back and then from onDestroy. After the first run
     * promoPlayer is null, so later runs neither post history nor release anything. It returns
     * true in every case.
     */
    fun onSafeExit(): Boolean {
        try {
            if (!isCompleted) {
               setWatchHistory()
            }
            // The player is released on every API level.
            if (promoPlayer != null) {
                isPlayState = promoPlayer!!.playWhenReady
                releasePlayer()
            }
        }catch (e:Exception){
            Log.e(TAG,e.toString())
        }
        return true
    }
    /**
     * onSafeExit runs first so that history is posted and the player released before the socket
     * disconnects.
     */
    override fun onDestroy() {
        onSafeExit()
        viewModel.isPromoCompleted(true)
        DeviceRestrictionSocket.onSocketDisconnect()
        super.onDestroy()
    }

    /**
     * Records the position, window and play intent before releasing, so a later initializePlayer
     * resumes where the old player stopped.
     */
    private fun releasePlayer() {
        playbackPosition = promoPlayer!!.currentPosition
        currentWindow = promoPlayer!!.currentWindowIndex
        playWhenReady = promoPlayer!!.playWhenReady
        promoPlayer?.removeListener(componentListener!!)
        Utils().clearTrackSelection(this)

        promoPlayer?.release()
        promoPlayer = null
        promoTrackSelector = null
    }

    /**
     * When the controller becomes visible outside picture-in-picture, the like, share and
     * promo-list controls follow the same rules as onPromoListFetchSuccess. Otherwise they are
     * hidden.
     */
    override fun onVisibilityChanged(visibility: Int) {
        if(visibility == View.VISIBLE && !isInPictureInPictureMode){
            if (promoList.size > 1) {
                showPromoText?.visibility = View.VISIBLE
                nextPromoButton?.visibility = View.VISIBLE
                if (promoList.size - 1 == currentItemPlayingPoision) {
                    nextPromoButton?.visibility = View.GONE
                }
            } else {
                showPromoText?.visibility = View.GONE
            }
            Log.e("IS_Visiblity_like", "true")
            activityPromoPlayerBinding.clClap.visibility = View.VISIBLE
            activityPromoPlayerBinding.ivShare.visibility = View.VISIBLE
            setPromoControlsVisiblity(true)
        }else{
            activityPromoPlayerBinding.clClap.visibility = View.GONE
            activityPromoPlayerBinding.ivShare.visibility = View.GONE
            showPromoText?.visibility = View.GONE
            setPromoControlsVisiblity(false)
        }
        // This runs last because the branch above sets ivShare visible, and the private-screening
        // rule has to override that.
        hideViewsPrivateScreening(showhide)
    }

    /**
     * uri has to be non-null, and an empty uri returns before any change. A missing player is
     * created through playerDetails. An existing one is toggled back to playing when it was
     * playing before and the list fragment exists but is inactive. The view, the double-tap
     * overlay with 10 s skips and an 800 ms tap delay, the media source and the seek are then
     * applied.
     */
    fun initializePlayer(uri: String?, playbackPosition: Long?, data: com.mivavik.player.model.Data?) {
        Log.e("uri",uri.toString())
        if (uri?.isEmpty()!!) return
        if(promoPlayer == null){
            playerDetails(this)
        }else{
            if(isPlayState && promoListFragment != null && !promoListFragment!!.getIsFragmentActive()){
                btPlayPause?.performClick()
            }
        }
        activityPromoPlayerBinding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        activityPromoPlayerBinding.playerView.player = promoPlayer
        activityPromoPlayerBinding.doubleTapOverlay.setPlayer(activityPromoPlayerBinding.playerView)
            .setForwardRewindIncrementMs(10000)
        activityPromoPlayerBinding.playerView.activateDoubleTap(true)
            .setDoubleTapListener(activityPromoPlayerBinding.doubleTapOverlay).doubleTapDelay = 800
        Logger().logInfo("PLAY_WHEN_READY:::$playWhenReady")
        promoPlayer?.playWhenReady = playWhenReady
        buildMediaSource(Uri.parse(uri), "", mediaDataSourceFactory, "")
        if (playbackPosition != null) {
            promoPlayer?.seekTo(currentWindow, playbackPosition)
        }
    }

    /**
     * Media usage with movie content type, and the second argument true lets the player handle
     * audio focus. The activity and an EventLogger tagged with TAG both listen to the new player.
     */
    fun onSetUpPlayer() {
        val playbackAttributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(
            C.AUDIO_CONTENT_TYPE_MOVIE).build()
        promoTrackSelector = DefaultTrackSelector(this, AdaptiveTrackSelection.Factory())
        promoPlayer =
            setSimpleExoPlayer(promoTrackSelector!!, activityPromoPlayerBinding.playerView)
        promoPlayer?.addListener(this)
        promoPlayer?.addAnalyticsListener(EventLogger(promoTrackSelector, TAG))
        promoPlayer?.setAudioAttributes(playbackAttributes, true)

    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        playerSocketEvent("error")
    }

    /**
     * Every player event is reported with the studio, master and promo ids, the duration as text
     * (the string "null" when there is no player) and the fixed kind "promo".
     */
    private fun playerSocketEvent(event: String) {
        DeviceRestrictionSocket.playerEventEmit(this,event, studioId.toString(),masterId,promoId,promoPlayer?.duration.toString(),"promo")
    }

    /**
     * In picture-in-picture this screen removes its whole task.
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
     * Each change of play intent is reported as playing or paused.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        if (playWhenReady) playerSocketEvent("playing")
        else playerSocketEvent("paused")
    }

    /**
     * Only seeks are reported; other position jumps are ignored.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        if (reason == Player.DISCONTINUITY_REASON_SEEK) playerSocketEvent("seeked")
    }

    override fun playerDurationUpdate(): Boolean {
        super.playerDurationUpdate()
        playerSocketEvent("timeupdate")
        return true
    }

    /**
     * After a payment the details are fetched again, which runs videoData and refreshes the header
     * and list.
     */
    override fun onPaymentApiUpdated(): Boolean {
        super.onPaymentApiUpdated()
        Log.e("paymentapiupdate", "PromoplayerBaseview")
        detailsViewModel.hitDetailsApiResponse(shoSeriesSlug)
        return true
    }

    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        detailsViewModel.hitDetailsApiResponse(shoSeriesSlug)
    }

    /**
     * The base class receives the "is_logged_in_status" intent extra, false by default, instead of
     * isLoggedInDirectly. The cached login state is reread and the details refreshed.
     */
    override fun onUserLoginSucceed(isLoggedInDirectly: Boolean) {
        super.onUserLoginSucceed(intent.getBooleanExtra("is_logged_in_status", false))
        isLoggedIn = DatabaseHelper().getLoggedInStatus()
        detailsViewModel.hitDetailsApiResponse(shoSeriesSlug)
    }

    override fun openPaymentBottomSheet() {
        checkForLogin()
        super.openPaymentBottomSheet()
    }

    /**
     * Replaces the screen with the empty-state layout, whose button closes the activity.
     */
    override fun displayPageNotFound() {
        super.displayPageNotFound()
        activityPromoPlayerBinding.emptyLayout.root.visibility = View.VISIBLE
        activityPromoPlayerBinding.emptyLayout.tvEmptyTitle.text =
            getString(R.string.text_api_error_primary)
        activityPromoPlayerBinding.emptyLayout.tvEmptyText.text =
            getString(R.string.text_api_error)
        activityPromoPlayerBinding.emptyLayout.btnEmptyAll.visibility = View.VISIBLE
        activityPromoPlayerBinding.emptyLayout.btnEmptyAll.text = getString(R.string.go_back)
        activityPromoPlayerBinding.emptyLayout.btnEmptyAll.setOnClickListener {
            finish()
        }
    }

    /**
     * Disables the body price view and shows the release-requested text in both price sets.
     */
    fun updateRequestReleaseStatus() {
        cvMovePrice?.isClickable = false
        cvMovePrice?.isEnabled = false
        cvMovePricePromoHeader?.isClickable = false
        cvMovePricePromoHeader?.isClickable = false
        shoSeriesPrice?.text = getString(R.string.release_requested)
        shoSeriesPricePromoHeader?.text = getString(R.string.release_requested)
    }

    /**
     * On success, the shared episode list is replaced with the season's episodes, and the first
     * episode's season id is stored for EpisodesFragment. An empty episode list leaves the
     * previous list in place. Failures are only logged.
     */
    private fun getPaymentSeriesListFromSelectedSeason(seasonResponse: Resource<DetailsResponse>?) {
        if (seasonResponse?.errorResponse?.code() == 200 && seasonResponse.errorResponse != null) {
            hideViewsPrivateScreening(seasonResponse.data?.response?.resShoDetails?.status)
            if (!seasonResponse.data!!.response.resData.isEmpty()) {
                if (AppController.episodeArrayList.isNotEmpty()) AppController.episodeArrayList.clear()
                AppController.episodeArrayList.addAll(seasonResponse.data.response.resData)
                if (AppController.episodeArrayList.isNotEmpty()) {
                    EpisodesFragment.currentSeasonListId = seasonResponse.data.response.resData[0].seasonId.seasonId ?: ""
                }
            }
        } else if (seasonResponse!!.status == Resource.ErrorStatus.ERROR) {
            Log.e("EPISODEFAILURE", "EPISODEERROR")
        } else if (seasonResponse.status == Resource.ErrorStatus.FAILURE) {
            Log.e("EPISODEFAILURE", "EPISODEFAILURE")
        }
    }
    /**
     * Needs a network connection, a pid and a studio id. On success it sends the request, disables
     * the price view and shows release-requested in both sets. It then posts the login-success
     * notification.
     */
    private fun onClickShoGeoReleaseRequest() {
        if (Utils.checkNetConnection(this)) {
            if (detailApiResponse?.pid != null && detailApiResponse?.studioId != null) {
                detailsViewModel.hitReleaseRequestApi(
                    detailApiResponse?.pid!!,
                    detailApiResponse?.studioId!!
                )
                cvMovePrice?.isClickable = false
                cvMovePrice?.isEnabled = false
                cvMovePricePromoHeader?.isClickable = false
                cvMovePricePromoHeader?.isClickable = false
                snackBarBuilder(
                    this,
                    "success",
                    getString(R.string.release_request_success_msg)
                )

                shoSeriesPrice?.text = getString(R.string.release_requested)
                shoSeriesPricePromoHeader?.text = getString(R.string.release_requested)
                Utils().sendLoginSuccessNotification(this@PromoPlayerBaseView, false)
            } else {
                snackBarBuilder(
                    this,
                    "failure",
                    getString(R.string.release_request_failed_msg)
                )
            }
        } else {
            snackBarBuilder(
                this,
                "failure",
                resources.getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * The heart is shown only while its animation runs.
     */
    override fun onAnimationStart(animation: Animator) {
        activityPromoPlayerBinding.ivHeartStatus.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        activityPromoPlayerBinding.ivHeartStatus.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * Time of the last accepted share tap, from elapsedRealtime.
     */
    private var mLastClickTime = 0L

    /**
     * Taps within 500 ms of the last accepted one are ignored; for example taps at 1000 and 1300
     * ms share once. The link path is promoSlug, showType and "sho" or "series" with all spaces
     * removed, so "my promo" with type "2" becomes "mypromo/2/series".
     */
    private fun shareTextUrl() {
        if (Utils.checkNetConnection(this)) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500L) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            showType!!.toInt()
            Utils().hitPromoStatusApi(
                promoId!!,
                showType!!.toInt(),
                4
            )
            val mediaTypeStr = if (showType == "1") "sho" else "series"
            val promoSlugeText = "$promoSlug/$showType/$mediaTypeStr"
            val sharedMessage = "Watch " + promoList[currentItemPlayingPoision].title + " On Example OTT"
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val mainShareData = "https://tv.example/share/promo/${promoSlugeText.replace(" ", "")}"
                putExtra(Intent.EXTRA_TEXT, "$sharedMessage $mainShareData")
            }
            startActivity(
                Intent.createChooser(
                    sendIntent,
                    "Share Promo link!"
                )
            )
        } else {
            snackBarBuilder(
                this,
                "failure",
                resources.getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * Set by the like observer and read through sendUpdateGudsCount elsewhere. Only one of the two
     * flags is true after each like response.
     */
    companion object {
        var updateGudsCountIncPromoTab = false
        var updateGudsCountDecPromoTab = false
    }
}
