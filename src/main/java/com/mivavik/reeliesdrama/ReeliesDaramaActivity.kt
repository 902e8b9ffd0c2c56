/*
 * Runs a vertical, swipeable pager of episode players for one series, or a single promo video.
 * onCreate reads the slug, video id and promo flag from the intent and starts either the promo
 * watch request or the details and watch requests. The observers then chain more requests: the
 * watch response supplies the season and master ids, which fetch the episode list and season list,
 * and the episode list fills the pager with one ReelsPlayerFragment per episode. Page changes,
 * observers and callbacks share currentPage, episodeData and shoDetailData to stop, start and
 * label pages, while playerPlayingState drives picture-in-picture.
 */
package com.mivavik.reeliesdrama

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Rational
import android.view.Gravity
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.transition.Slide
import androidx.viewpager2.widget.ViewPager2
import com.zalderio.vplayer.VPlayer
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.ActivityReeliesDaramaBinding
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.BaseActivity
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.model.Data
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.PlayerViewModelFactory
import com.mivavik.player.interfaces.BottomSheetStateCallBack
import com.mivavik.player.model.PlayerDetails
import com.mivavik.player.model.PlayerPromosDetails
import com.mivavik.player.players.BasePlayerClass
import com.mivavik.reeliesdrama.adapter.ViewPagerReelsAdapter
import com.mivavik.reeliesdrama.episodecards.EpisodeCardsBottomSheetFragment
import com.mivavik.reeliesdrama.reelsPlayer.ReelsPlayerFragment
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.socket.DeviceRestrictionSocket
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.watchlist.model.WatchListResponse
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes itself as the callback object to every ReelsPlayerFragment and to the episode and track
 * bottom sheets, so clicks in those views come back through the overrides below.
 */
class ReeliesDaramaActivity : BaseActivity(), DramaInterfaces, BottomSheetStateCallBack,
    OnClickActionReplaceFragment {

    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var playerViewModelFactory: PlayerViewModelFactory
    private lateinit var seriesPlayerViewModel: PlayerViewModel
    /**
     * Set in onCreate; later code force-unwraps it in observers and watch-later handlers, so they
     * must not run before onCreate.
     */
    var reeliesDaramaBinding: ActivityReeliesDaramaBinding? = null
    /**
     * Chosen once from the intent; it decides whether onCreate starts the promo watch request or
     * the details and watch requests.
     */
    private var isPromoPlayer = false
    /**
     * Read from the intent; the non-promo path force-unwraps it for the details request, and login
     * refresh and the share link reuse it.
     */
    private var detailViewSlug: String? = ""
    /**
     * Season list handed to the episode bottom sheet; only a non-empty season response replaces
     * it.
     */
    private var resData: ArrayList<Data> = arrayListOf()
    private var seriesTitle: String = ""
    /**
     * Comes from a nullable extra through toString, so a missing extra becomes the text "null",
     * which is not blank and still counts as a match target in isCurrentEpisodeMatch.
     */
    private var videoSlug: String = ""
    private var videoBaseUrl: String = ""
    private var imageBaseUrl: String = ""
    /**
     * Built with toString on a nullable id, so a missing master details object yields the text
     * "null", which is then sent to the season list request.
     */
    private var masterDetailsId: String = ""
    private var mediaUrl: String = ""
    private var mediaId: String = ""
    /**
     * Registered for ACTION_SCREEN_OFF in onCreate and unregistered in onDestroy.
     */
    private var screenLockReceiver: BasePlayerClass.ScreenLockReceiver? = null
    /**
     * Decides whether leaving the app enters picture-in-picture and which icon and control type
     * the PiP button carries.
     */
    private var playerPlayingState: Boolean = false
    /**
     * 1 after a successful add and 0 after a successful remove; it is given to new fragments and
     * pushed to each page on selection.
     */
    private var isWatchLater: Int = 0

    /**
     * Episodes of the season being shown; after addSeriesEpisodeDetails each index equals the
     * pager position of its fragment.
     */
    private var episodeData: ArrayList<Data> = arrayListOf()
    private var isPipLaunched: Boolean = false
    private var videoPresetBottomSheet: TrackSelectionVideoBottomSheet? = null
    private var audioSubtitleBottomSheet: TrackSelectionAudioSubtitleBottomSheet? = null
    private var episodeCardBottomSheet: EpisodeCardsBottomSheetFragment? = null
    /**
     * Season id from the watch response, replaced by onSeasonClicked; onEpisodeListClick
     * force-unwraps it, so the episode sheet needs the watch response first.
     */
    private var currentVideoSeriesPid: String? = ""
    /**
     * Id of the video returned by the watch response; it is the first target isCurrentEpisodeMatch
     * compares episodes against.
     */
    private var currentVideoPid: String? = ""

    private lateinit var reelsAdapter: ViewPagerReelsAdapter
    /**
     * -1 means no page has been selected yet; onPageSelected skips stopping a previous page in
     * that case.
     */
    private var currentPage = -1
    /**
     * Timestamp of the last accepted call to onclickDelay.
     */
    private var mLastClickTime: Long = 0
    /**
     * Only created on API 26 and above, so on older devices every safe-call on it does nothing.
     */
    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null
    /**
     * Exists only while the window is in picture-in-picture; it is created on entering and
     * unregistered on leaving or in onDestroy.
     */
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Null until the details response arrives, which is why readers use let or compare flags with
     * == true.
     */
    private var shoDetailData : Data? = null
    /**
     * Starts as the intent value and is overwritten by the slug from the promo watch response
     * before the details request.
     */
    private var promoVideoId : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark icons are requested on the status bar only when the night flag is not set.
        val nightModeFlags: Int =
            this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val window = window
        val decorView = window.decorView
        val wic = WindowInsetsControllerCompat(window, decorView)
        wic.isAppearanceLightStatusBars = nightModeFlags != Configuration.UI_MODE_NIGHT_YES
        reeliesDaramaBinding = ActivityReeliesDaramaBinding.inflate(layoutInflater)
        // Paired with onSocketDisconnect in onDestroy.
        DeviceRestrictionSocket.connectScreenRestrictionSocket()
        setContentView(reeliesDaramaBinding?.root)

        // Lets the pager lay out behind the status bar while keeping a stable layout.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        val intent = intent
        detailViewSlug = intent.getStringExtra(Constants.INTENT_KEY_SLUG)
        videoSlug = intent.getStringExtra(Constants.INTENT_VIDEO_ID).toString()
        isPromoPlayer = intent.getBooleanExtra(Constants.INTENT_IS_PROMO, false)
        promoVideoId = intent.getStringExtra(Constants.INTENT_KEY_VIDEO).toString()

        detailsViewModelFactory = DetailsViewModelFactory()
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]

        playerViewModelFactory = PlayerViewModelFactory()
        seriesPlayerViewModel =
            ViewModelProvider(this, playerViewModelFactory)[PlayerViewModel::class.java]

        // The promo path passes an empty slug when the extra is missing; the series path
        // force-unwraps it, so launching without a slug throws here.
        if (isPromoPlayer) {
            detailsViewModel.hitPromoWatchAPiResponse(detailViewSlug ?: "")
        } else {
            detailsViewModel.hitDetailsApiResponse(detailViewSlug!!)
            seriesPlayerViewModel.hitWatchAPiResponse(videoSlug, "2")
        }

        // The requests were started above, but LiveData hands an observer the latest value once
        // the activity is started, so answers that arrive before this point are still handled.
        observerSeriesDetailResponse()
        observePlayerResponse()
        observeSeriesSeasonList()
        observeSeasonEpisodeList()
        watchLaterObserver()
        promoWatchApiResponse()

        // This is the receiver from BasePlayerClass, built with this activity, not the nested
        // class at the end of this file.
        screenLockReceiver = BasePlayerClass.ScreenLockReceiver(this)
        val screenLockFilter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        registerReceiver(screenLockReceiver, screenLockFilter)
        Log.e("ReeliesDrama", "Registering loginSuccessReceiver for KEY_LOGIN_SUCCESS: ${Constants.KEY_LOGIN_SUCCESS}")
        // Login results arrive as an app-local broadcast; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            loginSuccessReceiver,
            IntentFilter(Constants.KEY_LOGIN_SUCCESS)
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
        }

        videoBaseUrl = "https://cdn.streamora.example/"
        imageBaseUrl = "https://cdn.streamora.example/"

        // The adapter starts empty; pages are appended later by addSeriesEpisodeDetails or
        // addFragment.
        reelsAdapter = ViewPagerReelsAdapter(this)
        reeliesDaramaBinding?.reelsFragmentViewPager?.adapter = reelsAdapter
        reeliesDaramaBinding?.reelsFragmentViewPager?.orientation =
            ViewPager2.ORIENTATION_VERTICAL
        // Keeps pages next to the visible one alive, matching the two-page radius of the counter
        // refresh in onPageSelected and syncEpisodeSelection.
        reeliesDaramaBinding?.reelsFragmentViewPager?.offscreenPageLimit = 2
        reeliesDaramaBinding?.reelsFragmentViewPager?.setPageTransformer(
            VerticalSwipePageTransformer()
        )
        reeliesDaramaBinding?.reelsFragmentViewPager?.overScrollMode = View.OVER_SCROLL_NEVER
        reeliesDaramaBinding?.reelsFragmentViewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // On each selection: stop the old page, hand the series data to the new page, set its
            // episode counter, start it and mark the player as playing, then refresh the counters
            // of nearby pages.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.e("PlayerLog", "onPageSelected - position: $position, currentPage: $currentPage")
                
                // Stop previous fragment's video first
                if (currentPage != -1 && currentPage != position) {
                    try {
                        val prevFragment = (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter)
                            .getFragmentAt(currentPage)
                        prevFragment.stopPlayback()
                    } catch (e: Exception) {
                        Log.e("PlayerLog", "Error stopping previous fragment: ${e.message}")
                    }
                }
                
                // Start playing the current fragment
                try {
                    val currentFragment = (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter)
                        .getFragmentAt(position)
                    // If the details response has not arrived yet, no data is passed here; the
                    // details observer passes it to the current page when it lands.
                    shoDetailData?.let { data ->
                        currentFragment.setSeriesData(data, null)
                    }
                    currentFragment.episodeCurrentFragment(position, episodeData.size)
                    // == true turns a missing detail into false for both flags.
                    currentFragment.startPlayback(
                        shoDetailData?.isSubscription == true,
                        shoDetailData?.isUserSubscribed == true
                    )
                    if (isInPictureInPictureMode) {
                        currentFragment.hideController()
                    }
                    currentFragment.setWatchLater(isWatchLater)
                    // Marks the state as playing so the PiP action and the leave-hint behaviour
                    // follow the newly started page.
                    onPlayerPlayingState(true)
                } catch (e: Exception) {
                    Log.e("PlayerLog", "Error starting current fragment: ${e.message}")
                }
                
                // Stored after starting the page so the next selection stops this one.
                currentPage = position
                val total = episodeData.size
                // With no episodes loaded, as in the promo path, there are no counters to refresh.
                if (total <= 0) return
                val adapter = reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as? ViewPagerReelsAdapter ?: return
                // Refresh the episode counters of the two neighbours on each side
                for (offset in 1 until 3) {
                    // For position 5 this visits 4, 6, 3 and 7; positions outside the adapter's
                    // range are skipped, and a page that cannot be reached is silently ignored.
                    listOf(position - offset, position + offset).forEach { p ->
                        if (p in 0 until adapter.itemCount) {
                            try {
                                adapter.getFragmentAt(p).episodeCurrentFragment(p, total)
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * In picture-in-picture the activity is paused but still visible, so playback keeps running
     * and only the controls are hidden; otherwise the current page stops.
     */
    override fun onPause() {
        super.onPause()
        // Stop current video when leaving the screen
        try {
            if (!isInPictureInPictureMode) {
                (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter)
                    .getFragmentAt(currentPage).stopPlayback()
            } else {
                (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter)
                    .getFragmentAt(currentPage).hideController()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Finishes and removes the task when this hook fires while the window is in
     * picture-in-picture.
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
     * Observes the watch details response of the player.
     */
    private fun observePlayerResponse() {
        // On code 200 the first item of the response supplies the media and season ids; the
        // handler then aligns the pager if episodes are already loaded and requests the season's
        // episodes and the series' seasons, whose observers build the pages.
        seriesPlayerViewModel.watchDetailsResponse.observe(this) { resource ->
            if (resource?.errorResponse != null && resource.errorResponse!!.code() == 200) {
                val servingUrlWatchDetails: PlayerDetails = resource.errorResponse!!.body()!!

                val dataList = servingUrlWatchDetails.response.data
                val resData = servingUrlWatchDetails.response.data[0]
                mediaId = dataList[0].id
                mediaUrl = dataList[0].hlsUrl
                currentVideoSeriesPid = resData.seasonId
                currentVideoPid = resData.id
                Log.d("EPISODE_COUNTER", "observePlayerResponse currentVideoPid=$currentVideoPid episodeData.size=${episodeData.size}")
                // Runs before the episode request so that an episode list already in memory is
                // aligned to the new video; a fresh list is aligned inside addSeriesEpisodeDetails
                // instead.
                scrollToCurrentEpisodeIfLoaded()

                masterDetailsId = resData.masterDetailsId?._id.toString()

                detailsViewModel.hitSeriesSelectedEpisodeApi(resData.seasonId)
                detailsViewModel.hitgetShoSeriesSessionList(masterDetailsId)
            } else if (resource?.errorResponse != null && resource.errorResponse!!.code() == 403) {
                try {
                    val error = Utils().parseErrorResponse(resource.errorResponse?.errorBody()?.string())
                    var listData = error?.response?.data
                    if (listData != null && listData.isNotEmpty()){
                        Utils().onScreenRestrictionDialog(listData.size, "${listData[0].deviceType}:${listData[0].mediaName}", videoSlug, getVideoID(shoDetailData), getStudioID(shoDetailData))
                    }
                    finish()
                } catch (e: Exception) {
                    Logger().logInfo("Exception_Player ${e.message}")
                }
            } else if (resource?.errorResponse != null && resource.errorResponse!!.code() == 406) {
                // Code 406 only shows a private-series message; unlike the promo path, the
                // activity stays open.
                snackBarBuilder(
                    this,
                    "private",
                    resources.getString(R.string.sho_series_private)
                )
            } else if (resource.status == Resource.ErrorStatus.ERROR) {
                Utils.onSuccessServerError(reeliesDaramaBinding!!.root, this, resource.errorResponse!!)
            } else if (Utils.checkNetConnection(this)) {
                resource.message?.let {
                    SimpleCustomSnackbar.make(
                        reeliesDaramaBinding!!.root,
                        it,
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
     * Finds the episode matching the current video and moves the pager to it without animation,
     * then starts it through syncEpisodeSelection. The move is posted so it runs after pending
     * pager work; if the adapter still lacks that position it tries once more after 300 ms and
     * then gives up. For example, target 4 with 3 items retries, and acts only if at least 5 items
     * exist by then.
     */
    private fun scrollToCurrentEpisodeIfLoaded() {
        if (episodeData.isEmpty()) {
            Log.d("EPISODE_COUNTER", "scrollToCurrentEpisodeIfLoaded: episodeData empty, skipping")
            return
        }
        val targetIndex = episodeData.indexOfFirst { isCurrentEpisodeMatch(it) }
        Log.d("EPISODE_COUNTER", "scrollToCurrentEpisodeIfLoaded: currentVideoPid=$currentVideoPid targetIndex=$targetIndex episodeData.size=${episodeData.size} adapterCount=${reelsAdapter.itemCount}")
        if (targetIndex < 0) return
        reeliesDaramaBinding?.reelsFragmentViewPager?.post {
            if (reelsAdapter.itemCount <= targetIndex) {
                Log.d("EPISODE_COUNTER", "scrollToCurrentEpisodeIfLoaded: adapter not ready (${reelsAdapter.itemCount} items), scheduling retry")
                reeliesDaramaBinding?.reelsFragmentViewPager?.postDelayed({
                    if (reelsAdapter.itemCount > targetIndex) {
                        if ((reeliesDaramaBinding?.reelsFragmentViewPager?.currentItem ?: 0) != targetIndex) {
                            reeliesDaramaBinding?.reelsFragmentViewPager?.setCurrentItem(targetIndex, false)
                        }
                        syncEpisodeSelection(targetIndex)
                    }
                }, 300L)
                return@post
            }
            val currentItem = reeliesDaramaBinding?.reelsFragmentViewPager?.currentItem ?: 0
            if (currentItem != targetIndex) {
                reeliesDaramaBinding?.reelsFragmentViewPager?.setCurrentItem(targetIndex, false)
            }
            syncEpisodeSelection(targetIndex)
        }
    }
    /**
     * Returns a 1-based position and the total, for example a pid at index 2 of 10 episodes gives
     * (3, 10); an unknown pid or an empty list gives null.
     */
    override fun getEpisodePositionHint(pid: String): Pair<Int, Int>? {
        if (episodeData.isEmpty()) {
            Log.d("EPISODE_COUNTER", "getEpisodePositionHint pid=$pid episodeData=EMPTY → null")
            return null
        }
        val idx = episodeData.indexOfFirst { it.pid == pid }
        val res = if (idx >= 0) Pair(idx + 1, episodeData.size) else null
        Log.d("EPISODE_COUNTER", "getEpisodePositionHint pid=$pid episodeData.size=${episodeData.size} idx=$idx → $res")
        return res
    }

    /**
     * Returns an empty string when there is no detail data or no pid, so the restriction dialog
     * always gets a non-null id; getStudioID below does the same for the studio id.
     */
    private fun getVideoID(shoDetailData: Data?): String {
        return if (shoDetailData != null && shoDetailData.pid != null) shoDetailData.pid.toString()
        else ""
    }

    private fun getStudioID(shoDetailData: Data?): String {
        return if (shoDetailData != null && shoDetailData.studioId != null) shoDetailData.studioId.toString()
        else ""
    }

    /**Enters picture-in-picture mode when the user leaves while the video is playing.*/
    override fun onUserLeaveHint() {
        try {
            // Only a playing video enters picture-in-picture; a paused one lets the activity go to
            // the background as usual.
            if (playerPlayingState) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val display = windowManager.defaultDisplay
                    val displaysize = Point()
                    display.getSize(displaysize)
                    val width = displaysize.x
                    val height = displaysize.y
                    // The ratio comes from the full display size, for example 1080 by 2400 gives
                    // 1080:2400. The platform rejects ratios that are too tall or too wide, and
                    // that exception is caught and logged below.
                    val aspectRatio = Rational(width, height)
                    mPictureInPictureParamsBuilder?.setAspectRatio(aspectRatio)
                    mPictureInPictureParamsBuilder?.build()?.let { params ->
                        enterPictureInPictureMode(params)
                    }
                    // Actions are attached after entering; updatePictureInPictureActions later
                    // rebuilds and pushes them whenever the playing state changes.
                    setPictureInPictureActions()
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onPlayerPlayingState(playingState: Boolean) {
        super.onPlayerPlayingState(playingState)
        // mLastClickTime is shared with shareTextUrl. A repeat of the current playing state that
        // comes within 200 ms of the previous accepted call, or of a share tap, is dropped. A real
        // change of state is always applied.
        if (playingState == playerPlayingState && onclickDelay()) return
        Logger().logInfo("PLAYING_STATE::$playingState")
        playerPlayingState = playingState
        // Swaps the PiP button between pause and play to match the new state.
        updatePictureInPictureActions()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        // A change that arrives while the lifecycle is only CREATED, meaning the activity is
        // stopped, removes the whole task instead of leaving a hidden activity behind.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            isPipLaunched = false
            finishAndRemoveTask()
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        isPipLaunched = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // The fragment is looked up on every broadcast, so the PiP button always acts
                    // on whichever page is current.
                    val playerFragment = (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter)
                        .getFragmentAt(currentPage)
                    if (intent == null || "PIP_PLAY_PAUSE_PLAYER" != intent.action) {
                        return
                    }
                    Logger().logInfo("PLAYING::" + intent.getIntExtra("PIP_EXTRA_CONTROL_TYPE", 0))
                    when (intent.getIntExtra("PIP_EXTRA_CONTROL_TYPE", 0)) {
                        0 -> {
                            playerFragment.playBackPause()
                        }

                        1 -> {
                            playerFragment.playBackPlay()
                        }
                    }
                }
            }
            // Registered only for the time the window is in picture-in-picture; the else branch
            // below unregisters it when the window returns to full screen.
            registerReceiver(
                mReceiver, IntentFilter("PIP_PLAY_PAUSE_PLAYER"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            val playerFragment = (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter)
                .getFragmentAt(currentPage)
            // Returning to full screen records the current page's watch history before the
            // receiver is dropped.
            playerFragment.setWatchHistory()
            unregisterReceiver(mReceiver)
            mReceiver = null
        }
    }

    /**
     * Returns true when called again within 200 ms of the last accepted call.
     */
    private fun onclickDelay(): Boolean {
        // A rejected call does not move the timestamp. With the last accepted call at 1000 ms, a
        // call at 1150 returns true and a call at 1250 returns false and stores 1250.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 200L) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Update the PIP actions.
     */
    private fun updatePictureInPictureActions() {
        // Applies the rebuilt actions with setPictureInPictureParams, which updates an open PiP
        // window and is used for the next entry.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setPictureInPictureActions()
                mPictureInPictureParamsBuilder?.build()?.let { params ->
                    setPictureInPictureParams(params)
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * This method for PIP handling action.
     */
    private fun setPictureInPictureActions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The icon shows what the button will do: pause while playing, play while paused.
            val picture = if (playerPlayingState) {
                Icon.createWithResource(this, R.drawable.ic_pip_pause)
            } else {
                Icon.createWithResource(this, R.drawable.ic_pip_play)
            }
            // Control type 0 pauses and 1 plays the current fragment
            val mPendingIntent = PendingIntent.getBroadcast(
                this, if (playerPlayingState) 0 else 1,
                Intent("PIP_PLAY_PAUSE_PLAYER").putExtra(
                    "PIP_EXTRA_CONTROL_TYPE",
                    if (playerPlayingState) 0 else 1
                ),
                PendingIntent.FLAG_IMMUTABLE
            )
            mPictureInPictureParamsBuilder?.setActions(
                listOf(
                    RemoteAction(picture, "", "", mPendingIntent)
                )
            )
        }
    }

    //promo watch video api utils
    private fun promoWatchApiResponse() {
        // Promo path: a 200 answer yields a slug that fetches the series details and a single
        // promo page is added; nothing in this path requests an episode list, so the pager holds
        // that one page.
        val watchSeriesApiResponse = detailsViewModel.watchSeriesApiResponse
        watchSeriesApiResponse.observe(this) { response ->
            if (response != null && response.errorResponse != null && response.errorResponse!!.code() == 200)
            {
                val successData: PlayerPromosDetails = response.errorResponse!!.body()!!
                val data = successData.response.data
                // Falls back to an empty slug when the promo has no master details, and the
                // details request still runs with it.
                promoVideoId = data?.masterDetailsId?.slug.orEmpty()
                detailsViewModel.hitDetailsApiResponse(promoVideoId)
                setSeriesSuccessResponse(data)
            }
            else if (response != null && response.errorResponse != null && response.errorResponse!!.code() == 406)
            {
                snackBarBuilder(this, "private", resources.getString(R.string.sho_series_private))
                // Gives the private-series message two seconds on screen before leaving.
                Handler(Looper.getMainLooper()).postDelayed({
                    onBackPressed()
                }, 2000)
            }
            else if (response.status == Resource.ErrorStatus.ERROR)
            {
                Utils.onSuccessServerError(reeliesDaramaBinding!!.root, this, response.errorResponse!!
                )
            }
            else if (Utils.checkNetConnection(this))
            {
                response.message?.let {
                    SimpleCustomSnackbar.make(reeliesDaramaBinding!!.root, it, Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))?.show()
                }
            }
        }
    }

    /**
     * A 200 answer without data closes the activity rather than showing an empty pager.
     */
    private fun setSeriesSuccessResponse(data: com.mivavik.player.model.Data?) {
        if (data == null) {
            finish()
            return
        }
        addFragment(null, data)
    }

    /**
     * Observer the series detail response.
     */
    private fun observerSeriesDetailResponse() {
        // On 200 the series details are stored and handed to the current page, which then starts
        // playback. If that page cannot be reached yet, the exception is logged; onPageSelected
        // and syncEpisodeSelection read shoDetailData themselves later.
        detailsViewModel.shoDetailsResponse.observe(this@ReeliesDaramaActivity) { response ->
            if (response.errorResponse != null && response.errorResponse!!.code() == 200) {
                shoDetailData = response.data?.response?.resShoDetails
                isWatchLater = shoDetailData?.isWatchLater!!
                seriesTitle = shoDetailData?.title ?: ""
                
                // Pass the series data to the current fragment and start playback
                try {
                    val currentFragment = (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter)
                        .getFragmentAt(currentPage)
                    shoDetailData?.let { detailData ->
                        currentFragment.setSeriesData(detailData, null)
                        currentFragment.startPlayback(
                            detailData.isSubscription,
                            detailData.isUserSubscribed
                        )
                    }
                } catch (ignored: Exception) {
                    Logger().logError(ignored)
                }
            } else {
                Log.e("onconnect", "api_failure")
            }
        }
    }

    /**
     * series season list response
     */
    private fun observeSeriesSeasonList() {
        detailsViewModel.getseriesSeasonListResponse().observe(this@ReeliesDaramaActivity) { response ->
            if (response != null && response.errorResponse != null && response.errorResponse!!.code() == 200) {
                Log.e(
                    "API Response SeasonList ",
                    ":" + response.errorResponse?.body().toString()
                )
                // An empty season list keeps the previous resData.
                if (response.data!!.response.resData.isEmpty()){
                    Logger().logInfo("RESPONSE")
                }else {
                    resData = response.data!!.response.resData
                    Log.e("API Response SeasonList count", ":" + resData[0].title)
                }
            } else if (response?.status == Resource.ErrorStatus.ERROR) {
                Log.e("API Response SeasonList ERROR", ":" + response.errorResponse?.message())
                Utils.onSuccessError(reeliesDaramaBinding!!.root, this@ReeliesDaramaActivity, response.errorResponse!!)
            } else if (response?.status == Resource.ErrorStatus.FAILURE) {
                Log.e("API Response SeasonList FAILURE", ":" + response.errorResponse?.message())
                SimpleCustomSnackbar.make(reeliesDaramaBinding!!.root, response.message!!, Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))?.show()
            }
        }
    }
    /** @Override method called when configuration changes.*/
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val nightModeFlags: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Both night and day modes refresh the current page's UI; an undefined night mode changes
        // nothing.
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter)
                .getFragmentAt(currentPage).updateUI()
        } else if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter)
                .getFragmentAt(currentPage).updateUI()
        }
    }

    /**
     * episode list response of the selected season
     */
    private fun observeSeasonEpisodeList() {
        // A non-empty list replaces episodeData and builds the pages; an empty list leaves the
        // pager and the old list as they were.
        detailsViewModel.seriesListFromSelectedSeason.observe(this@ReeliesDaramaActivity) { response ->
            if (response != null && response.errorResponse != null && response.errorResponse!!.code() == 200) {
                Log.e("API Response micro", ":" + response.errorResponse?.body().toString())
                if (response.data!!.response.resData.isEmpty()){
                    Logger().logInfo("RESPONSE SUCCESS")
                }else {
                    episodeData = response.data!!.response.resData
                    Log.d("EPISODE_COUNTER", "episodeData loaded size=${episodeData.size} currentPage=$currentPage adapterCount=${reelsAdapter.itemCount}")
                    addSeriesEpisodeDetails()
                }
            } else if (response.status == Resource.ErrorStatus.ERROR) {
                Log.e("API Response 200 episode error", ":" + response.errorResponse?.message())
                Utils.onSuccessError(reeliesDaramaBinding!!.root, this@ReeliesDaramaActivity, response.errorResponse!!)
            } else if (response.status == Resource.ErrorStatus.FAILURE) {
                SimpleCustomSnackbar.make(reeliesDaramaBinding!!.root, response.message!!, Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))?.show()
            }
        }
    }

    private fun addSeriesEpisodeDetails() {
        Log.d("EPISODE_COUNTER", "addSeriesEpisodeDetails ENTER episodeData.size=${episodeData.size} adapterCount=${reelsAdapter.itemCount} currentPage=$currentPage")
        // If the adapter already holds as many pages as there are episodes, no fragments are
        // added, so a repeated delivery does not duplicate pages; only the counters are refreshed.
        if (reelsAdapter.itemCount == episodeData.size && episodeData.isNotEmpty()) {
            Log.d("EPISODE_COUNTER", "addSeriesEpisodeDetails SKIP (same size), refreshing counters only")
            scheduleCounterRefreshPass()
            return
        }
        var targetIndex = -1
        episodeData.forEachIndexed { index, data ->
            data.episodeIndex = index + 1
            data.episodeCount = episodeData.size
            Log.d("EPISODE_COUNTER", "addSeriesEpisode stamp i=$index pid=${data.pid} episodeIndex=${data.episodeIndex} episodeCount=${data.episodeCount}")
            val reelsPlayerFragment = ReelsPlayerFragment(data, null, isWatchLater, this, fromScreen = "ReeliesDramaActivity")
            reelsPlayerFragment.setPositionHint(index, episodeData.size)
            // Fragments are appended without clearing; onSeasonClicked installs a fresh adapter
            // before a new season's list arrives here.
            reelsAdapter.addFragment(reelsPlayerFragment)
            if (isCurrentEpisodeMatch(data)) {
                targetIndex = index
            }
        }
        Log.d("EPISODE_COUNTER", "addSeriesEpisodeDetails loop done targetIndex=$targetIndex")
        if (targetIndex >= 0) {
            // Posted so the pager has processed the new items first. It animates only for a
            // one-step move, for example from 0 to 1, and jumps otherwise. ViewPager2 ignores
            // setCurrentItem for the page already shown, so syncEpisodeSelection starts that page
            // directly.
            reeliesDaramaBinding?.reelsFragmentViewPager?.post {
                val currentItem = reeliesDaramaBinding?.reelsFragmentViewPager?.currentItem ?: 0
                val shouldAnimate = abs(currentItem - targetIndex) == 1
                reeliesDaramaBinding?.reelsFragmentViewPager?.setCurrentItem(targetIndex, shouldAnimate)
                syncEpisodeSelection(targetIndex)
            }
        }
        scheduleCounterRefreshPass()
    }

    private fun scheduleCounterRefreshPass() {
        // Waits 200 ms after pages were added, then sets every page's counter to its position and
        // the total; pages that cannot be reached yet are skipped.
        reeliesDaramaBinding?.reelsFragmentViewPager?.postDelayed({
            val total = episodeData.size
            if (total == 0) return@postDelayed
            Log.d("EPISODE_COUNTER", "counterRefreshPass total=$total adapterCount=${reelsAdapter.itemCount}")
            for (i in 0 until reelsAdapter.itemCount) {
                try { reelsAdapter.getFragmentAt(i).episodeCurrentFragment(i, total) } catch (_: Exception) {}
            }
        }, 200L)
    }

    /**
     * Does what onPageSelected does for a position chosen in code, without stopping a previous
     * page, and stores currentPage before starting playback.
     */
    private fun syncEpisodeSelection(position: Int) {
        val total = episodeData.size
        Log.d("EPISODE_COUNTER", "syncEpisodeSelection ENTER pos=$position episodeData.size=$total adapterCount=${(reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as? ViewPagerReelsAdapter)?.itemCount}")
        try {
            val adapter = reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter
            val currentFragment = adapter.getFragmentAt(position)
            shoDetailData?.let { data ->
                currentFragment.setSeriesData(data, null)
            }
            currentFragment.episodeCurrentFragment(position, episodeData.size)
            currentPage = position
            currentFragment.startPlayback(
                shoDetailData?.isSubscription == true,
                shoDetailData?.isUserSubscribed == true
            )
            if (isInPictureInPictureMode) {
                currentFragment.hideController()
            }
            currentFragment.setWatchLater(isWatchLater)
            onPlayerPlayingState(true)

            // Same neighbour radius as onPageSelected: two positions on each side, kept within the
            // adapter's range.
            for (offset in 1..2) {
                listOf(position - offset, position + offset).forEach { p ->
                    if (p in 0 until adapter.itemCount) {
                        try {
                            adapter.getFragmentAt(p).episodeCurrentFragment(p, episodeData.size)
                            Log.d("EPISODE_COUNTER", "syncEpisodeSelection updated adjacent pos=$p/${episodeData.size}")
                        } catch (_: Exception) {}
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("PlayerLog", "Error syncing current fragment: ${e.message}", e)
        }
    }

    /**
     * Compares the current video id and the intent's video slug against the episode's pid, id and
     * slug, after blank values are dropped. For example, an episode whose slug equals videoSlug
     * matches even when the pids differ. With no non-blank targets it never matches.
     */
    private fun isCurrentEpisodeMatch(data: Data): Boolean {
        val targets = listOfNotNull(
            currentVideoPid?.takeIf { it.isNotBlank() },
            videoSlug.takeIf { it.isNotBlank() }
        )
        val candidates = listOfNotNull(
            data.pid?.takeIf { it.isNotBlank() },
            data.id?.toString()?.takeIf { it.isNotBlank() },
            data.slug?.takeIf { it.isNotBlank() }
        )
        return targets.any { target -> candidates.any { candidate -> candidate == target } }
    }

    /**
     * Used by the promo path with a null series episode; the fragment is added as the next page.
     */
    private fun addFragment(apiData: Data?, promoData: com.mivavik.player.model.Data?) {
        val reelsPlayerFragment = ReelsPlayerFragment(apiData, promoData, isWatchLater, this, fromScreen = "ReeliesDramaActivity")
        reelsAdapter.addFragment(reelsPlayerFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        // mReceiver is still set only if the activity is destroyed while in picture-in-picture.
        screenLockReceiver?.let { unregisterReceiver(it) }
        mReceiver?.let { unregisterReceiver(it) }
        mReceiver = null
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginSuccessReceiver)
        DeviceRestrictionSocket.onSocketDisconnect()
    }

    /**Episode list click*/
    override fun onEpisodeListClick() {
        super.onEpisodeListClick()
        // This local value shadows the field and uses the pager's own current item, defaulting to
        // 0.
        val currentPage = reeliesDaramaBinding?.reelsFragmentViewPager?.currentItem
        episodeCardBottomSheet = EpisodeCardsBottomSheetFragment(
            this@ReeliesDaramaActivity,
            seriesTitle, episodeData, resData,
            currentPage ?: 0, currentVideoSeriesPid!!
        )
        episodeCardBottomSheet!!.show(supportFragmentManager, "add_to_album")
    }

    override fun onEpisodeClicked(position: Int, locked: Boolean) {
        episodeCardBottomSheet?.dismiss()
        Logger().logInfo("is_locked::$locked")
        val isEpisodeClicked = reeliesDaramaBinding?.reelsFragmentViewPager?.let {
            // The sign and size of the gap choose the scroll style: from page 3, a tap on 4 gives
            // -1 and scrolls smoothly, while a tap on 7 gives -4 and jumps.
            it.currentItem.minus(position)
        }
        when (isEpisodeClicked) {
            1 -> {
                reeliesDaramaBinding?.reelsFragmentViewPager?.setCurrentItem(position,true)
            }
            -1 -> {
                reeliesDaramaBinding?.reelsFragmentViewPager?.setCurrentItem(position,true)
            }
            else -> {
                reeliesDaramaBinding?.reelsFragmentViewPager?.setCurrentItem(position,false)

            }
        }
    }

    override fun onSeasonClicked(selectedSeasonId: String) {
        // Reselecting the current season only logs. A new season clears the old pages, records the
        // season, requests its episodes and installs an empty adapter, so the episode observer
        // rebuilds the pager from zero.
        if (!currentVideoSeriesPid.equals(selectedSeasonId)){
            reelsAdapter.clearAll()
            episodeCardBottomSheet?.dismiss()
            currentVideoSeriesPid = selectedSeasonId
            detailsViewModel.hitSeriesSelectedEpisodeApi(selectedSeasonId)
            reelsAdapter = ViewPagerReelsAdapter(this)
            reeliesDaramaBinding?.reelsFragmentViewPager?.adapter = reelsAdapter
            reeliesDaramaBinding?.reelsFragmentViewPager?.orientation =
                ViewPager2.ORIENTATION_VERTICAL
        }
        Log.e("selected_season_id item:", ":$selectedSeasonId")
    }

    /**Episode Preset settings click*/
    override fun onSettingsPresetClick(vPlayer: VPlayer?) {
        super.onSettingsPresetClick(vPlayer)
        // The sheet works on the player instance passed up by the current page.
        videoPresetBottomSheet = TrackSelectionVideoBottomSheet(this@ReeliesDaramaActivity,vPlayer)
        videoPresetBottomSheet!!.show(supportFragmentManager, "add_to_album")
    }

    /**Episode Audio Subtitles click*/
    override fun onSubtitlesAudioClick(vPlayer: VPlayer?) {
        super.onSubtitlesAudioClick(vPlayer)
        // Like the preset sheet, it acts on the player handed in by the fragment.
        audioSubtitleBottomSheet = TrackSelectionAudioSubtitleBottomSheet(this@ReeliesDaramaActivity,vPlayer)
        audioSubtitleBottomSheet!!.show(supportFragmentManager, "add_to_album")
    }

    /**Episode Share click*/
    override fun onShareClick(videoId: String, shoType: Int, slug: String) {
        super.onShareClick(videoId, shoType, slug)
        /**This for to share url*/
        shareTextUrl(videoId, shoType, slug)
    }
    /**
     * Needs a network connection, and a second tap within 200 ms of the last accepted one is
     * ignored. The share request's result is not read. The link is built from the series slug, a
     * missing chooser target shows an error message, and any other exception is swallowed.
     */
    private fun shareTextUrl(videoId: String, shoType: Int, slug : String) {
        try {
            Logger().logInfo(slug)
            if (Utils.checkNetConnection(this)){
                if (onclickDelay()) return
                AppController.getRestClient()?.gudShoServices?.hitShareShoSeriesApiRequest(videoId, shoType, 4)?.enqueue(object : Callback<DetailsResponse> {
                    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                    }

                    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    }
                })
                // The shared text uses the series title.
                val shareTxt = "Watch $seriesTitle On Streamora OTT"
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$shareTxt https://streamora.example/video-detail/$detailViewSlug"
                )
                try {
                    startActivity(Intent.createChooser(shareIntent, "Share Sho/Series link!"))
                } catch (e: Exception) {
                    snackBarBuilder(this,"failure",getString(R.string.whatsapp_have_not_been_installed))
                }
            } else {
                snackBarBuilder(this,"failure",resources.getString(R.string.msg_no_internet))
            }
        } catch (_: Exception) {
        }
    }

    /**on watch later click.*/
    override fun onWatchLaterClick(watchLater: Int) {
        super.onWatchLaterClick(watchLater)
        doWatchList(watchLater)
    }

    override fun onBottomSheetDismissed() {
        super.onBottomSheetDismissed()
        try {
            val currentFragment = (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter)
                .getFragmentAt(currentPage)
            // Resumes the current page when a bottom sheet closes, with both subscription flags
            // falling back to false when details are missing.
            currentFragment.startPlayback(
                shoDetailData?.isSubscription == true,
                shoDetailData?.isUserSubscribed == true
            )
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private fun doWatchList(watchLater: Int) {
        // 0 means the series is not in the list yet, so it is added with its pid and studio id;
        // any other value removes it by pid, which needs the details to be loaded.
        if (watchLater == 0) {
            val map: HashMap<String, String?> = HashMap()
            map["master_details_id"] = shoDetailData?.pid
            map["studio_id"] = shoDetailData?.studioId
            if (::detailsViewModel.isInitialized) {
                detailsViewModel.hitWatchLaterApi(map)
            }
        } else {
            if (::detailsViewModel.isInitialized) {
                detailsViewModel.hitRemoveWatchLater(shoDetailData?.pid!!)
            }
        }
    }

    private fun watchLaterObserver() {
        // Null values are skipped; each handler updates isWatchLater and shows a message.
        detailsViewModel.apiResponseAddWatchLater.observe(this) { response ->
            if (response != null) {
                getApiResponseAddWatchLater(response)
            }
        }

        detailsViewModel.apiResponseRemoveWatchLater.observe(this) { response ->
            if (response != null) {
                getApiResponseRemoveWatchLater(response)
            }
        }
    }

    /**
     * add to watchlist response
     */
    private fun getApiResponseAddWatchLater(response: Resource<DetailsResponse>?) {
        if (response == null) {
            return
        }
        if (response.errorResponse != null && response.errorResponse!!.code() == 200) {
            // Already-built pages are not told here; the next page selection passes the new value
            // through setWatchLater.
            isWatchLater = 1
            Utils().sendFlicksDataUpdata(this)
            SimpleCustomSnackbar.make(reeliesDaramaBinding?.root!!,"$seriesTitle ${getString(R.string.added_to_watchlist)}",Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_success, null,ContextCompat.getColor(this, R.color.black_1))?.show()
        } else {
            if (response.status == Resource.ErrorStatus.ERROR) {
                Utils.onSuccessErrorCustomSnakbar(reeliesDaramaBinding?.root!!,this, response.errorResponse!!)
            }
        }
    }

    /**
     * remove from watchlist response
     */
    private fun getApiResponseRemoveWatchLater(response: Resource<WatchListResponse>?) {
        if (response == null) {
            return
        }
        if (response.errorResponse != null && response.errorResponse!!.code() == 200) {
            Utils().sendFlicksDataUpdata(this)
            // As with adding, open pages get the new value only on their next selection.
            isWatchLater = 0
            SimpleCustomSnackbar.make(reeliesDaramaBinding?.root!!,"$seriesTitle ${getString(R.string.remove_from_watchlist)}",Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_success, null,ContextCompat.getColor(this, R.color.black_1))?.show()
        } else {
            if (response.status == Resource.ErrorStatus.ERROR) {
                Utils.onSuccessErrorCustomSnakbar(reeliesDaramaBinding?.root!!,this, response.errorResponse!!)
            } else if (response.status == Resource.ErrorStatus.FAILURE) {
            }
        }
    }

    /**Adds the given fragment to the frame layout with slide transitions.*/
    override fun onItemClicked(fragment: Fragment) {
        // Adds the fragment on top of the pager in frame_layout with slide transitions and puts it
        // on the back stack under its class name. commitAllowingStateLoss lets the commit go
        // through after the state was saved, at the cost of losing the transaction if the activity
        // is restored.
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val enterTransition = Slide(Gravity.END)
        fragment.enterTransition = enterTransition
        val exitTransition = Slide(Gravity.START)
        fragment.exitTransition = exitTransition
        fragmentTransaction.add(R.id.frame_layout, fragment, fragment.javaClass.simpleName)
        fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Adds the given fragment with its arguments to the frame layout with slide transitions.
     */
    override fun onItemClickedAddFragmentWithAnimationTransition(fragment: Fragment, bundle: Bundle?) {
        reeliesDaramaBinding?.frameLayout?.let {
            addChildWithSlideAnimationFragments(
                it.id, fragment, bundle
            )
        }
    }

    private fun addChildWithSlideAnimationFragments(layoutId: Int, mFragment: Fragment, bundle: Bundle?) {
        // Runs on the main dispatcher, so the transaction happens on the main thread whatever
        // thread calls this; the fragment's arguments are replaced only when a bundle is given.
        CoroutineScope(Dispatchers.Main).launch {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            bundle?.let { mFragment.arguments = it }
            val enterTransition = Slide(Gravity.END)
            mFragment.enterTransition = enterTransition
            val exitTransition = Slide(Gravity.START)
            mFragment.exitTransition = exitTransition
            fragmentTransaction.add(layoutId, mFragment, mFragment.javaClass.simpleName)
            fragmentTransaction.addToBackStack(mFragment.javaClass.simpleName)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onCoinPurchased(isSubscribe: Boolean) {
        super.onCoinPurchased(isSubscribe)
        // A subscription purchase takes the subscription path, which also fetches the profile; a
        // coin purchase only refreshes the profile so the coin balance updates.
        if (isSubscribe) onSubscriptionPurchased()
        else getProfileDetails()
    }
    override fun onSubscriptionPurchased() {
        com.mivavik.app.AppController.isUserSubscribed = true
        // Every loaded episode is marked unlocked and subscribed, and the global flag is set
        // before the pages are updated.
        episodeData.forEach {
            it.isLocked = false
            it.isUserSubscribed = true
        }
        (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as? ViewPagerReelsAdapter)?.let { adapter ->
            for (idx in 0 until adapter.itemCount) {
                // The current page gets true for all three flags and every other page gets false.
                val isCurrent = idx == currentPage
                try {
                    adapter.getFragmentAt(idx).updateSubscriptionState(
                        isSubscription = isCurrent,
                        isLocked = isCurrent,
                        userSubscribed = isCurrent
                    )
                } catch (e: Exception) {
                    Logger().logError(e)
                }
            }
        }
        getProfileDetails()
    }

    /**
     * Built when the activity is constructed, so it already exists when onCreate registers it;
     * only a broadcast whose logged-in extra is true triggers a refresh.
     */
    private val loginSuccessReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.e("ReeliesDrama", "loginSuccessReceiver - onReceive called")
            Log.e("ReeliesDrama", "loginSuccessReceiver - is_logged_in_status: ${intent?.getBooleanExtra("is_logged_in_status", false)}")
            if (intent?.getBooleanExtra("is_logged_in_status", false) == true) {
                Log.e("ReeliesDrama", "loginSuccessReceiver - User logged in successfully, calling refreshDataAfterLogin")
                refreshDataAfterLogin()
            }
        }
    }

    private fun refreshDataAfterLogin() {
        Log.e("ReeliesDrama", "refreshDataAfterLogin called")
        onLoginSuccess()
    }

    /**
     * Refetching details reruns observerSeriesDetailResponse, which restarts the current page with
     * the new subscription flags; the profile fetch updates coins and subscription data.
     */
    fun onLoginSuccess() {
        Log.e("ReeliesDrama", "onLoginSuccess called")
        // Re-hit the details API for the detail view slug
        if (!detailViewSlug.isNullOrEmpty()) {
            detailsViewModel.hitDetailsApiResponse(detailViewSlug!!)
        }
        // Also fetch the updated profile details
        getProfileDetails()
    }

    /**
     * On success it stores the restriction key and subscription data, sets the coin balance and
     * asks the current page to refresh its payment state. Failures are only logged.
     */
    private fun getProfileDetails() {
        AppController.getRestClient()?.gudShoServices?.getProfileDetails()?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(callHit: Call<DetailsResponse>, t: Throwable) {
                Logger().logInfo("error")
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    Utils().setRestrictionKey(response)
                    response.body()?.response?.activeSubscription?.let {
                        Utils().setSubscriptionData(it)
                    }

                    val serverCoins = response.body()?.response?.coins ?: 0
                    Log.d("PAYWALL_TRACE", "getProfileDetails COIN_BALANCE serverCoins=$serverCoins current=${DashboardBaseView.coin} → using ${maxOf(serverCoins, DashboardBaseView.coin)}")
                    // The larger balance wins, for example 40 from the server and 55 locally keeps
                    // 55, so a fresh local purchase is not overwritten by a stale server value.
                    DashboardBaseView.coin = maxOf(serverCoins, DashboardBaseView.coin)
                    try {
                        val currentFragment = (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter)
                            .getFragmentAt(currentPage)
                        currentFragment.updatePayment()
                    }catch (e:Exception){
                        Logger().logError(e)
                    }
                    // Track has_paid, coin_balance and subscription_status
                    response.body()?.response?.let { responseData ->
                        if (responseData.coins > 0) {
                            AnalyticsManager.updateUserProperties(mapOf("has_paid" to true))
                        } else if (responseData.isUpgradePlan) {
                            AnalyticsManager.updateUserProperties(mapOf("has_paid" to true))
                        }
                        AnalyticsManager.updateUserProperties(mapOf(
                            "coin_balance" to responseData.coins,
                            "subscription_status" to responseData.activeSubscription?.subscriptionData?.name.toString()
                        ))
                    }
                } else {
                    Logger().logInfo("failure")
                }
            }
        })
    }

    /**
     * Both failure hooks are left empty, so these failures produce nothing in this screen.
     */
    override fun <T> onApiFailure(call: Call<T>) {
    }

    override fun onInternetFailure(message: String?) {
    }

    class ScreenLockReceiver(activity: Activity) : BroadcastReceiver() {
        /**
         * Holds the activity weakly so a registered receiver does not keep a destroyed activity
         * alive; onReceive does nothing once it has been collected.
         */
        private val activityReference: WeakReference<Activity> = WeakReference(activity)

        override fun onReceive(context: Context?, intent: Intent) {
            if (Intent.ACTION_SCREEN_OFF == intent.action) {
                // Check if the activity is in PiP mode
                val activity = activityReference.get()
                if (activity != null && activity.isInPictureInPictureMode) {
                    Log.d("ScreenLockReceiver", "Device locked while in PiP mode.")
                    activity.finish() // Close the activity when the device is locked
                }
            }
        }
    }

}
