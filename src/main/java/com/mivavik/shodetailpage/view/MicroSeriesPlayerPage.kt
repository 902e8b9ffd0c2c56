/*
 * Plays a series' episodes as full-screen pages in a vertical ViewPager2, with one
 * ReelsPlayerFragment per episode. Loading is a chain of observed responses: series details lead
 * to a watch-duration request, which picks the episode to open and requests its watch details;
 * that answer requests the season's episode list and the season list, and the episode list builds
 * the pages and jumps to the matching episode. The page-change callback, the bottom-sheet
 * callbacks, picture-in-picture and the purchase callbacks all act on the same state: currentPage,
 * episodeData, shoDetailData and isWatchLater. A successful purchase unlocks every loaded episode
 * in place and then reloads profile data to update coins, payment state and analytics.
 */
package com.mivavik.shodetailpage.view

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalderio.vplayer.VPlayer
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.ActivityReeliesDaramaBinding
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.model.Data
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.PlayerViewModelFactory
import com.mivavik.player.interfaces.BottomSheetStateCallBack
import com.mivavik.player.model.PlayerDetails
import com.mivavik.reeliesdrama.DramaInterfaces
import com.mivavik.reeliesdrama.TrackSelectionAudioSubtitleBottomSheet
import com.mivavik.reeliesdrama.TrackSelectionVideoBottomSheet
import com.mivavik.reeliesdrama.VerticalSwipePageTransformer
import com.mivavik.reeliesdrama.adapter.ViewPagerReelsAdapter
import com.mivavik.reeliesdrama.episodecards.EpisodeCardsBottomSheetFragment
import com.mivavik.reeliesdrama.reelsPlayer.ReelsPlayerFragment
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.socket.DeviceRestrictionSocket
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.watchlist.model.WatchListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each ReelsPlayerFragment and each bottom sheet it opens gets this page as its listener, and the
 * interface overrides below handle their callbacks. They act on the page at currentPage or change
 * the current season.
 */
@UnstableApi
class MicroSeriesPlayerPage : BaseFragment(), DramaInterfaces, BottomSheetStateCallBack {
    /**
     * Holds an elapsedRealtime stamp, written only by onclickDelay when it accepts a call.
     */
    private var mLastClickTime: Long = 0
    private lateinit var fragmentMicroSeriesPlayerBinding: ActivityReeliesDaramaBinding
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var seriesPlayerViewModel: PlayerViewModel
    private lateinit var reelsAdapter: ViewPagerReelsAdapter
    /**
     * Series details from the details response, null until it arrives. Its subscription flags gate
     * startPlayback, and its pid and studioId feed the watch-later and restriction calls.
     */
    private var shoDetailData: Data? = null
    private var detailApiResponse: Data? = null
    /**
     * Deep-linked episode id. getWatchedDetails prefers it over the resume position, and
     * isCurrentEpisodeMatch checks it with the other current ids.
     */
    private var episodeIdFromArgs: String? = null
    private var episodeCardBottomSheet: EpisodeCardsBottomSheetFragment? = null
    private var videoPresetBottomSheet: TrackSelectionVideoBottomSheet? = null
    private var audioSubtitleBottomSheet: TrackSelectionAudioSubtitleBottomSheet? = null
    /**
     * Watch-later flag, where 0 means not saved. It comes from the details response and is flipped
     * to 1 or 0 by the add and remove responses. Pages get it when they are built and again each
     * time one is selected, so pages already built pick up a change on their next selection.
     */
    private var isWatchLater: Int = 0;

    private var seriesSlug: String = ""
    private var seriesTitle: String = ""
    /**
     * Season id of the loaded episode list. onSeasonClicked and onSeasonSelected compare against
     * it to decide whether a reload is needed.
     */
    private var currentVideoSeriesPid: String? = ""
    /**
     * isCurrentEpisodeMatch checks both this and passcurrentVideoPid. onSeasonSelected overwrites
     * only this one, so the older id in passcurrentVideoPid can still match after a season switch.
     */
    private var currentVideoPid: String? = "";
    private var passcurrentVideoPid: String? = "";
    /**
     * Index of the page that is playing, or -1 before any page has been selected. Stop, play, PiP,
     * dismissal and payment handlers all look up the fragment at this index.
     */
    private var currentPage = -1;

    private var videoBaseUrl: String = ""
    private var imageBaseUrl: String = ""

    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var playerViewModelFactory: PlayerViewModelFactory

    /**
     * Season list from the season-list response, handed to the episode-card sheet.
     */
    private var resData: ArrayList<com.mivavik.model.Data> = ArrayList()
    /**
     * Episodes of the current season, where list index equals pager position. It is replaced as a
     * whole when a non-empty episode list arrives.
     */
    private var episodeData: ArrayList<com.mivavik.model.Data> = ArrayList()
    /**
     * Non-null only while picture-in-picture is active. onDestroy unregisters it if PiP was never
     * exited.
     */
    private var mReceiver: BroadcastReceiver? = null
    private var isPipLaunched = false
    /**
     * Last playing state reported by the player. It decides whether enterPipMode does anything and
     * which PiP action is offered.
     */
    private var playerPlayingState = false
    private var isVideoToResume: Boolean = false
    /**
     * Passed to every ReelsPlayerFragment, with the text "null" substituted when the argument is
     * absent.
     */
    private var sourceScreenArgs: String? = null

    // Wall-clock timestamp of the last processed activation, used to
    // skip repeated calls arriving within a short window.
    private var lastSubscriptionActivatedMs: Long = 0L

    /**
     * Reads the launch arguments here, so that seriesSlug is set before onFragmentCreated sends
     * the details request.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This flag is shared by every instance of the page. It stays true until onDestroyView or
        // onDestroy clears it.
        isPlayerPageEnable = true
        fragmentMicroSeriesPlayerBinding =
            DataBindingUtil.inflate(inflater, R.layout.activity_reelies_darama, container, false)

        DeviceRestrictionSocket.connectScreenRestrictionSocket();
        val args = arguments
        // A missing slug argument becomes the text "null", because toString on a null String?
        // returns that word.
        seriesSlug = args?.getString(SERIESSLUG).toString()
        detailApiResponse = args?.getSerializable(VIDEODATA) as Data?
        episodeIdFromArgs = args?.getString(EPISODE_DATA)
        sourceScreenArgs = args?.getString(SOURCE_SCREEN)
        return fragmentMicroSeriesPlayerBinding.root
    }

    /**
     * View models are built before apiObserver, which subscribes to their LiveData. Observers are
     * attached before the details request goes out, and the request is what starts the whole
     * loading chain.
     */
    override fun onFragmentCreated() {
        super.onFragmentCreated()
        if (!isAdded || context == null) return
        detailsViewModelFactory = DetailsViewModelFactory()
        // The builder exists only on API 26 and above. Every later use goes through ?., so below
        // 26 the PiP calls do nothing.
        if (Build.VERSION.SDK_INT >= 26) mPictureInPictureParamsBuilder =
            PictureInPictureParams.Builder()
        detailsViewModel = ViewModelProvider(
            this, detailsViewModelFactory
        )[DetailsViewModel::class.java]
        playerViewModelFactory = PlayerViewModelFactory()
        seriesPlayerViewModel = ViewModelProvider(
            this, playerViewModelFactory
        )[PlayerViewModel::class.java]
        apiObserver()
        // The spinner stays up until addSeriesEpisodeDetails or a failed details response hides it.
        fragmentMicroSeriesPlayerBinding.bufferProgress.visibility = View.VISIBLE
        detailsViewModel.hitDetailsApiResponse(seriesSlug)
        videoBaseUrl = "https://cdn.streamora.example/"
        imageBaseUrl = "https://cdn.streamora.example/"

        // This first adapter starts empty. addSeriesEpisodeDetails or a season change swaps in a
        // new one later.
        reelsAdapter = ViewPagerReelsAdapter(requireActivity())

        fragmentMicroSeriesPlayerBinding.apply {
            reelsFragmentViewPager.apply {
                adapter = reelsAdapter
                orientation = ViewPager2.ORIENTATION_VERTICAL

                // Two pages stay alive on each side of the current one, which is why
                // syncEpisodeSelection refreshes neighbours at distances 1 and 2.
                offscreenPageLimit = 2
                setPageTransformer(VerticalSwipePageTransformer())
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER

                // Each page change stops the outgoing page and starts the incoming one, passing it
                // the current subscription, watch-later and series state.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The -1 check skips the first selection, when nothing has played yet. The
                        // equality check skips a reselection of the same page, so the player is
                        // not stopped and restarted.
                        if (currentPage != -1 && currentPage != position) {
                            // Exceptions from the adapter cast or the fragment lookup are
                            // swallowed, and the new page is still started below.
                            try {
                                val adapter =
                                    fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.adapter as ViewPagerReelsAdapter
                                val fragment = adapter.getFragmentAt(currentPage)
                                fragment.stopPlayback()
                            } catch (e: Exception) {
                            }
                        }

                        try {
                            val adapter =
                                fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.adapter as ViewPagerReelsAdapter
                            val currentFragment = adapter.getFragmentAt(position)
                            // "== true" turns a missing flag or missing details into false, so a
                            // page selected before details arrive starts as not subscribed.
                            val hasActiveSubscription = shoDetailData?.isSubscription == true
                            val hasUserSubscription =
                                shoDetailData?.isUserSubscribed == true;
                            currentFragment.startPlayback(
                                isSubscribed = hasActiveSubscription,
                                isUserSubscirbe = hasUserSubscription
                            )
                            currentFragment.setWatchLater(isWatchLater)
                            shoDetailData?.let {
                                currentFragment.setSeriesData(
                                    it, fragmentMicroSeriesPlayerBinding
                                )
                            }
                            // Gives the page its 0-based position and the episode total, for
                            // example 2 and 10, so it can show its own counter.
                            currentFragment.episodeCurrentFragment(position, episodeData.size)
                        } catch (e: Exception) {
                        }
                        // Runs even when starting the new page failed, so the next selection will
                        // still try to stop this one.
                        currentPage = position;
                    }
                })
            }
        }
    }

    /**
     * Clears the shared flag and disconnects the socket. onDestroy repeats both, so the disconnect
     * can run twice for one instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isPlayerPageEnable = false
        DeviceRestrictionSocket.onSocketDisconnect();
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers the case where the fragment is destroyed while still in PiP, which is the only
        // time mReceiver is still set.
        mReceiver?.let { activity?.unregisterReceiver(it) }
        mReceiver = null
        isPlayerPageEnable = false
        DeviceRestrictionSocket.onSocketDisconnect();
    }

    /**
     * Because of short-circuit evaluation, onclickDelay is consulted only when the state is
     * unchanged. An early return then skips just the log line, since the assignment would not
     * change anything.
     */
    override fun onPlayerPlayingState(playingState: Boolean) {
        super.onPlayerPlayingState(playingState)
        if (playingState == playerPlayingState && onclickDelay()) {
            return
        }
        Logger().logInfo("PLAYING_STATE::$playingState")
        playerPlayingState = playingState
    }

    private fun updatePictureInPictureActions() {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                setPictureInPictureActions()
                mPictureInPictureParamsBuilder?.build()
                    ?.let { requireActivity().setPictureInPictureParams(it) }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Outside PiP the current page is stopped. In PiP it keeps playing and only its controller is
     * hidden. Below API 24 the version check is false, so the else branch runs.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !requireActivity().isInPictureInPictureMode) {
                val adapter =
                    fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.adapter as ViewPagerReelsAdapter
                // With currentPage still -1 the lookup can fail. Any exception from the lookup or
                // the cast is logged and ignored.
                val fragment = adapter.getFragmentAt(currentPage)
                fragment.stopPlayback()
            } else {
                val adapter =
                    fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.adapter as ViewPagerReelsAdapter
                val fragment = adapter.getFragmentAt(currentPage)
                fragment.hideController()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null

    /**
     * Does nothing unless the player last reported that it is playing. The PiP window takes the
     * display's aspect ratio, for example Rational(1080, 2340) on a 1080×2340 screen.
     */
    fun enterPipMode() {
        try {
            if (playerPlayingState) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // defaultDisplay.getSize returns the usable area of the display in pixels, so
                    // the ratio follows the current orientation.
                    val display = requireActivity().windowManager.defaultDisplay
                    val size = Point()
                    display.getSize(size)
                    val width = size.x
                    val height = size.y
                    val rational = Rational(width, height)
                    mPictureInPictureParamsBuilder?.setAspectRatio(rational)
                    // This only edits the builder, so it runs before the params are built.
                    setPictureInPictureActions()
                    mPictureInPictureParamsBuilder?.build()
                        ?.let { requireActivity().enterPictureInPictureMode(it) }
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Builds a single toggle action. While playing it shows a pause icon and sends control type 0;
     * while paused it shows a play icon and sends 1. The receiver in onPictureInPictureUserHint
     * maps these back to playBackPause and playBackPlay.
     */
    private fun setPictureInPictureActions() {
        if (Build.VERSION.SDK_INT >= 26) {
            val actionList = mutableListOf<RemoteAction>()
            var iconPlayPause: Icon? = null
            if (playerPlayingState) {
                iconPlayPause =
                    Icon.createWithResource(requireActivity(), R.drawable.ic_pip_pause)
            } else {
                iconPlayPause =
                    Icon.createWithResource(requireActivity(), R.drawable.ic_pip_play)
            }
            val intent = Intent("PIP_PLAY_PAUSE_PLAYER").putExtra(
                "PIP_EXTRA_CONTROL_TYPE",
                if (playerPlayingState) 0 else 1
            )

            // The request code differs by state, 0 or 1. PendingIntents whose intents differ only
            // in their extras count as the same intent, so this keeps the play and pause intents
            // separate with their own control type.
            val pendingIntent = PendingIntent.getBroadcast(
                AppController.instance,
                if (playerPlayingState) 0 else 1,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            // Both branches above assign the icon, so the non-null assertion always has a value.
            val actionPlayPause = RemoteAction(iconPlayPause!!, "", "", pendingIntent)

            actionList.add(actionPlayPause)
            mPictureInPictureParamsBuilder?.setActions(actionList)
        }
    }

    /**
     * Called with the new PiP mode. If the lifecycle has fallen back to CREATED, the task is
     * finished and removed. The method then goes on, so with the mode false the else branch below
     * still runs.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun onPictureInPictureUserHint(isInPictureInPictureMode: Boolean) {
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            isPipLaunched = false
            requireActivity().finishAndRemoveTask()
        }
        isPipLaunched = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            // The receiver looks up the fragment at currentPage when each broadcast arrives, not
            // when it is registered, so it always drives the page that is current at that moment.
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val adapter =
                        fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter
                    val fragment = adapter.getFragmentAt(currentPage)
                    if (intent != null && "PIP_PLAY_PAUSE_PLAYER" == intent.action) {
                        Logger().logInfo(
                            "PLAYING::" + intent.getIntExtra(
                                "PIP_EXTRA_CONTROL_TYPE", 0
                            )
                        )
                        // A broadcast with no control extra defaults to 0 and pauses. Any value
                        // other than 0 or 1 is ignored.
                        when (intent.getIntExtra("PIP_EXTRA_CONTROL_TYPE", 0)) {
                            0 -> fragment.playBackPause()
                            1 -> fragment.playBackPlay()
                            else -> {
                            }
                        }
                    }
                }
            }
            requireActivity().registerReceiver(
                mReceiver, IntentFilter("PIP_PLAY_PAUSE_PLAYER"), Context.RECEIVER_EXPORTED
            )
        } else {
            // Leaving PiP records watch history for the current page, then removes the receiver
            // and clears the field so onDestroy does not unregister it again.
            val adapter =
                fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter
            val fragment = adapter.getFragmentAt(currentPage)
            fragment.setWatchHistory()
            requireActivity().unregisterReceiver(mReceiver)
            mReceiver = null
        }
    }

    /**
     * Returns true when called within 200 ms of the last accepted call. Only accepted calls move
     * the stamp, so calls at 0, 100 and 200 ms give false, true, false. onPlayerPlayingState and
     * shareTextUrl share this stamp, so each can swallow the other; onPlayerPlayingState asks it
     * only for a repeat of the current state, so a real change is always applied.
     */
    private fun onclickDelay(): Boolean {
        var isDelay = false
        if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
            isDelay = true
        } else {
            mLastClickTime = SystemClock.elapsedRealtime()
        }
        return isDelay
    }

    // Api Observer
    private fun apiObserver() {
        observeSeriesSeasonList()
        observeSeasonEpisodeList()
        watchLaterObserver()
        // Only a code-200 result is acted on. Any other result is dropped without a message, which
        // leaves the loading chain stopped at this step.
        detailsViewModel.watchedDurationDetails.observe(viewLifecycleOwner) {
            when {
                null != it && it.errorResponse?.code() == 200 -> {
                    getWatchedDetails(it)
                }
            }
        }
        // On success, stores the details and requests the watch duration for the same slug, which
        // is the next step of the loading chain. On any other code only the spinner is hidden.
        detailsViewModel.shoDetailsResponse.observe(viewLifecycleOwner) {

            if (it.errorResponse?.code() == 200) {

                shoDetailData = (it.data)?.response?.resShoDetails
                isWatchLater = shoDetailData?.isWatchLater!!
                seriesTitle = shoDetailData?.title ?: ""
                detailsViewModel.hitWatchDurationStatus(seriesSlug)
            } else {
                Log.e("onconnect", "api_failure")
                fragmentMicroSeriesPlayerBinding.bufferProgress.visibility = View.GONE
            }
        }
        // On success with at least one entry, the first entry fixes the current season and episode
        // ids, then requests that season's episodes and the series' season list. A 200 response
        // with empty data does nothing further.
        seriesPlayerViewModel.watchDetailsResponse.observe(viewLifecycleOwner) {
            if (null != it && it.errorResponse?.code() == 200) {
                if (it.errorResponse!!.body()!!.response.data.isNotEmpty()) {
                    currentVideoSeriesPid = it.errorResponse?.body()!!.response.data[0].seasonId
                    currentVideoPid = it.errorResponse?.body()!!.response.data[0].id
                    passcurrentVideoPid = it.errorResponse?.body()!!.response.data[0].id
                    Log.e(
                        "MicroSeriesPlayerPage",
                        "Watch API Response - id: " + it.errorResponse?.body()!!.response.data[0].id +
                                ", slug: " + it.errorResponse?.body()!!.response.data[0].slug +
                                ", seasonId: " + it.errorResponse?.body()!!.response.data[0].seasonId
                    )

                    // A missing masterDetailsId makes this the text "null", which is then sent as
                    // the show id.
                    val showIdForSessionApi = it.errorResponse?.body()!!.response.data[0].masterDetailsId?._id.toString();
                    //series/season list api
                    detailsViewModel.hitSeriesSelectedEpisodeApi(it.errorResponse?.body()!!.response.data[0].seasonId)
                    detailsViewModel.hitgetShoSeriesSessionList(showIdForSessionApi)
                }
            } else if (null != it && it.errorResponse?.code() == 403) {
                try {
                    val responseData: PlayerDetails? =
                        Utils().parseErrorResponse(it.errorResponse?.errorBody()?.string());

                    val dataList = responseData?.response?.data;
                    if (!dataList.isNullOrEmpty()) {
                        Utils().onScreenRestrictionDialog(
                            dataList.size,
                            (dataList[0].deviceType + ":" + dataList[0].mediaName),
                            seriesSlug,
                            getVideoID(shoDetailData),
                            getStudioID(shoDetailData),
                        )
                    }

                    (activity)?.onBackPressed()
                } catch (e: Exception) {
                    Logger().logInfo("Exception_Player " + e.message)
                }
            } else if (null != it && it.errorResponse?.code() == 406) {
                snackBarBuilder(
                    requireActivity(),
                    "private", requireActivity().resources.getString(R.string.sho_series_private)
                )
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                Utils.onSuccessServerError(
                    fragmentMicroSeriesPlayerBinding.root,
                    requireActivity(),
                    it.errorResponse!!
                )
            } else {
                // activity check
                if (isAdded && context != null) {
                    val currentActivity = activity
                    if (currentActivity != null) {
                        // Internet check
                        if (Utils.checkNetConnection(currentActivity)) {
                            val sb = it.message?.let { message ->
                                SimpleCustomSnackbar.make(
                                    fragmentMicroSeriesPlayerBinding.root,
                                    message,
                                    Snackbar.LENGTH_SHORT,
                                    null,
                                    R.drawable.ic_order_failed,
                                    null,
                                    ContextCompat.getColor(
                                        requireActivity(), R.color.black_1
                                    )
                                )
                            }

                            sb?.show()

                        }
                    }
                }
            }
        }
    }

    /**
     * The code is reduced to 200 or 0, so for example a 404 or a null code goes to the else
     * branch. A successful non-empty list replaces resData.
     */
    private fun observeSeriesSeasonList() {


        detailsViewModel.getseriesSeasonListResponse().observe(this) { it ->
            when (it?.errorResponse?.code().let {
                if (null != it && it == 200) {
                    it
                } else 0
            }) {
                200 -> {
                    Log.e("API Response SeasonList ", ":" + it?.errorResponse?.body().toString())
                    if (it?.data!!.response.resData.isEmpty()) {
                        Logger().logInfo("RESPONSE")
                    } else {
                        // resData is assigned inside the log argument through also, so deleting
                        // this log call would also stop the season list from updating.
                        Log.e(
                            "API Response SeasonList count", ":" + it.data!!.response.resData.also {
                                resData = it
                            }[0].title
                        )


                    }
                }

                else -> {
                    // ERROR results go to the shared handler, while FAILURE results show their
                    // message in a snackbar.
                    if (it?.status == Resource.ErrorStatus.ERROR) {
                        Log.e("API Response SeasonList ERROR", ":" + it.errorResponse?.message())
                        Utils.onSuccessError(
                            fragmentMicroSeriesPlayerBinding.root,
                            requireActivity(),
                            it.errorResponse!!
                        )
                    } else if (it?.status == Resource.ErrorStatus.FAILURE) {
                        Log.e("API Response SeasonList FAILURE", ":" + it.errorResponse?.message())
                        val sb = SimpleCustomSnackbar.make(
                            fragmentMicroSeriesPlayerBinding.root,
                            it.message!!,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_failed,
                            null,
                            ContextCompat.getColor(requireActivity(), R.color.black_1)
                        )
                        sb?.show()
                    }
                }
            }
        }
    }

    /**
     * Uses the same 200-or-0 mapping. A successful empty list leaves episodeData, the pages and
     * the visible spinner as they were, because addSeriesEpisodeDetails is never called.
     */
    private fun observeSeasonEpisodeList() {
        detailsViewModel.seriesListFromSelectedSeason.observe(this) { it ->
            when (it?.errorResponse?.code().let {
                if (null != it && it == 200) {
                    it
                } else 0
            }) {
                200 -> {
                    Log.e(
                        "API Response micro", ":" + it?.errorResponse?.body().toString()
                    );
                    if (it?.data!!.response.resData.isEmpty()) {
                        Logger().logInfo("RESPONSE SUCCESS");
                    } else {
                        // The new list replaces episodeData, and its pages replace those in the
                        // current adapter.
                        episodeData = it.data!!.response.resData
                        addSeriesEpisodeDetails()
                    }
                }

                else -> {
                    if (it.status == Resource.ErrorStatus.ERROR) {
                        Log.e("API Response 200 episode error", ":" + it.errorResponse?.message())
                        Utils.onSuccessError(
                            fragmentMicroSeriesPlayerBinding.root,
                            requireActivity(),
                            it.errorResponse!!
                        )
                    } else if (it.status == Resource.ErrorStatus.FAILURE) {
                        val sb = SimpleCustomSnackbar.make(
                            fragmentMicroSeriesPlayerBinding.root,
                            it.message!!,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_failed,
                            null,
                            ContextCompat.getColor(requireActivity(), R.color.black_1)
                        )
                        sb?.show()
                    }
                }
            }
        }
    }

    /**
     * Builds one fragment per episode and stamps each episode with a 1-based index and the total.
     * For 10 episodes with a match at index 4, that episode gets episodeIndex 5 and episodeCount
     * 10, and the pager targets page 4. If several episodes match, the last one wins; if none
     * match, page 0 is used.
     */
    @OptIn(UnstableApi::class)
    private fun addSeriesEpisodeDetails() {
        val totalEpisodes = episodeData.size
        Log.d(
            "EPISODE_COUNTER",
            "addSeriesEpisodeDetails ENTER total=$totalEpisodes currentVideoPid=$currentVideoPid episodeIdFromArgs=$episodeIdFromArgs"
        )

        if (episodeData.isNotEmpty()) {
            val fragments = mutableListOf<ReelsPlayerFragment>()
            var deepLinkedIndex = -1

            episodeData.forEachIndexed { index, apiData ->
                // Sync with UI
                apiData.episodeIndex = index + 1
                apiData.episodeCount = totalEpisodes

                fragments.add(
                    ReelsPlayerFragment(apiData, null, isWatchLater, this, shoDetailData?.monetization ?: 0, sourceScreenArgs ?: "null").apply {
                        setPositionHint(index, totalEpisodes)
                    }
                )

                val match = isCurrentEpisodeMatch(apiData)
                Log.d(
                    "EPISODE_COUNTER",
                    "addSeriesEpisodeDetails i=$index pid=${apiData.pid} slug=${apiData.slug} matched=$match"
                )
                if (match) {
                    deepLinkedIndex = index
                }
            }

            // An adapter that already holds pages is cleared and swapped for a new one. An empty
            // one is kept, as after onSeasonClicked or onSeasonSelected, which have already
            // installed a new adapter.
            if (reelsAdapter.itemCount > 0) {
                reelsAdapter.clearAll()
                reelsAdapter = ViewPagerReelsAdapter(requireActivity())
                fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.adapter = reelsAdapter
            }
            reelsAdapter.addFragments(fragments)

            Log.d(
                "EPISODE_COUNTER",
                "addSeriesEpisodeDetails targetIndex=$deepLinkedIndex adapterCount=${reelsAdapter.itemCount}"
            )

            // Falls back to the first episode when no current or deep-linked id matched.
            val targetIndex = if (deepLinkedIndex != -1) deepLinkedIndex else 0

            // Jump to the matched episode
            fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.post {
                val current = fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.currentItem
                // For example, moving from page 0 to page 1 gives a delta of 1 and scrolls
                // smoothly, while moving from 0 to 6 gives 6 and jumps instantly.
                val slotDelta = Math.abs(current - targetIndex)
                if (current != targetIndex) {
                    // Stop the outgoing page so its player doesn't keep playing in the
                    // background while the new page takes focus.
                    try {
                        val adapter = fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.adapter as ViewPagerReelsAdapter
                        val outgoing = adapter.getFragmentAt(current)
                        outgoing.stopPlayback()
                    } catch (e: Exception) {
                        // Reel may already be detached/destroyed
                    }
                    // Slot 1 is the directly-adjacent neighbour -> keep it smooth with a
                    // short scroll. For any larger jump snap with no page-flip animation.
                    fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.setCurrentItem(targetIndex, slotDelta == 1)
                }
                // The item may not be bound yet when currentItem == targetIndex, so sync
                // the play state and counter on the actual fragment unconditionally.
                syncEpisodeSelection(targetIndex)
            }

            // Safety re-sync pass after ViewPager2 settles
            scheduleCounterRefreshPass()
        }

        // Hidden as soon as the pages are handed over, before the posted jump and the refresh pass
        // run.
        fragmentMicroSeriesPlayerBinding.bufferProgress.visibility = View.GONE
    }

    /**
     * Re-applies the positional episode counter to every bound fragment after the
     * ViewPager2 has had time to finish any pending layout passes.
     */
    private fun scheduleCounterRefreshPass() {
        // After a 300 ms delay, every slot is given its counter, not just the neighbours.
        // episodeData and reelsAdapter are read when the pass runs, so a season switched in the
        // meantime uses the newer list.
        fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.postDelayed({
            val total = episodeData.size
            if (total == 0) return@postDelayed
            Log.d("EPISODE_COUNTER", "counterRefreshPass total=$total adapterCount=${reelsAdapter.itemCount}")
            for (slot in 0 until reelsAdapter.itemCount) {
                try {
                    val fragment = reelsAdapter.getFragmentAt(slot)
                    fragment.episodeCurrentFragment(slot, total)
                } catch (e: Exception) {
                    // Fragment may not be bound at this slot; safe to skip
                }
            }
        }, 300)
    }

    /**
     * Assumes the ViewPager2 is (or has just been) set to [targetIndex]. Starts playback on
     * that reel and stamps the episode counter onto it plus the adjacent reels so swipes
     * stay in sync.
     */
    private fun syncEpisodeSelection(targetIndex: Int) {
        // Repeats the start-up steps of onPageSelected for the target page and also sets
        // currentPage. If the lookup fails, currentPage keeps its old value.
        Log.d(
            "EPISODE_COUNTER",
            "syncEpisodeSelection pos=$targetIndex total=${episodeData.size}"
        )
        try {
            val adapter = fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.adapter as ViewPagerReelsAdapter
            val targetFragment = adapter.getFragmentAt(targetIndex)
            val hasActiveSubscription = shoDetailData?.isSubscription == true
            val hasUserSubscription = shoDetailData?.isUserSubscribed == true
            targetFragment.startPlayback(
                isSubscribed = hasActiveSubscription,
                isUserSubscirbe = hasUserSubscription
            )
            targetFragment.setWatchLater(isWatchLater)
            shoDetailData?.let {
                targetFragment.setSeriesData(it, fragmentMicroSeriesPlayerBinding)
            }
            targetFragment.episodeCurrentFragment(targetIndex, episodeData.size)
            currentPage = targetIndex

            // Refresh counters on the immediate neighbours so swipes stay consistent.
            for (slot in 1..2) {
                listOf(targetIndex - slot, targetIndex + slot).forEach { idx ->
                    if (idx in 0 until adapter.itemCount) {
                        try {
                            adapter.getFragmentAt(idx)
                                .episodeCurrentFragment(idx, episodeData.size)
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Adapter/fragment not ready yet; the refresh pass will retry shortly
        }
    }

    /**
     * Blank ids are dropped on both sides, and the episode matches when any known current id
     * equals its pid, its id as text or its slug. For example, a deep-link id "ep-3" matches an
     * episode whose slug is "ep-3". If all three current ids are null or blank, nothing matches.
     */
    private fun isCurrentEpisodeMatch(data: Data) =
        listOfNotNull(
            currentVideoPid?.takeIf { it.isNotBlank() },
            passcurrentVideoPid?.takeIf { it.isNotBlank() },
            episodeIdFromArgs?.takeIf { it.isNotBlank() }
        ).any { currentId ->
            listOfNotNull(
                data.pid?.takeIf { it.isNotBlank() },
                data.id?.toString()?.takeIf { it.isNotBlank() },
                data.slug?.takeIf { it.isNotBlank() }
            ).any { it == currentId }
        }

    @OptIn(UnstableApi::class)
    private fun addFragment(apiData: Data, episodePlayerData: com.mivavik.player.model.Data?) {
        val fragment = ReelsPlayerFragment(apiData, episodePlayerData, isWatchLater, this, shoDetailData?.monetization ?: 0, sourceScreenArgs ?: "null")
        reelsAdapter.addFragment(fragment)
    }

    /**
     * Chooses which episode to open: the deep-linked id first, then the resume episode's slug when
     * isContinue is true, otherwise the first episode of the first media entry. A missing slug
     * becomes the text "null", and the result starts the watch-details request.
     */
    private fun getWatchedDetails(it: Resource<DetailsResponse>?) {
        //get watch position from api
        isVideoToResume = it?.data?.response?.isContinue == true

        val videoId = if (episodeIdFromArgs?.isNotEmpty() == true) {
            episodeIdFromArgs!!
        } else if (isVideoToResume) {
            it?.data?.response?.episodeDetails?.slug.toString();
        } else {
            shoDetailData?.media?.get(0)?.episodes?.get(0)?.slug.toString();
        }

        seriesPlayerViewModel.hitWatchAPiResponse(videoId, "2")
    }

    /**
     * Detaching and then reattaching destroys and recreates this fragment's view, so the layout is
     * inflated again with the new theme. commitAllowingStateLoss lets this run even after state
     * has been saved.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    /**
     * Returns the details' pid, or an empty string when there are no details or no pid.
     */
    private fun getVideoID(shoDetailData: Data?): String {
        var videoId = ""
        if (shoDetailData != null) {
            if (shoDetailData.pid != null) {
                videoId = shoDetailData.pid ?: "";
            }
        }
        return videoId;
    }

    /**
     * Returns the details' studioId, or an empty string when there are no details or no studioId.
     */
    private fun getStudioID(shoDetailData: Data?): String {
        var studioId = ""
        if (shoDetailData != null) {
            if (shoDetailData.studioId != null) {
                studioId = shoDetailData.studioId ?: "";
            }
        }
        return studioId;
    }

    //Bottom sheets Episode card, Audio/Subtitles, Video Preset
    override fun onEpisodeListClick() {
        super.onEpisodeListClick()
        val position = fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.currentItem

        episodeCardBottomSheet = EpisodeCardsBottomSheetFragment(
            this@MicroSeriesPlayerPage,
            seriesTitle,
            episodeData,
            resData,
            position,
            currentVideoSeriesPid!!
        )
        episodeCardBottomSheet!!.show(
            requireActivity().supportFragmentManager, "add_to_album"
        )
    }

    /**
     * From page 3, choosing page 4 gives a distance of -1 and a smooth scroll, while choosing page
     * 7 jumps instantly. Either way onPageSelected stops the old page and starts the new one.
     */
    override fun onEpisodeClicked(position: Int, locked: Boolean) {
        episodeCardBottomSheet?.dismiss()
        Logger().logInfo("is_locked::$locked")
        val currentItem = fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.currentItem
        val distance = currentItem - position;
        if (distance == 1 || distance == -1) {
            fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.setCurrentItem(position, true);
        } else {
            fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Only a different season triggers a reload. The old pages are cleared, the new season's
     * episodes are requested and an empty adapter is installed, and the response then rebuilds the
     * pages. Unlike onSeasonSelected, no episode id is set, so page 0 opens unless an existing id
     * matches.
     */
    override fun onSeasonClicked(selectedSeasonId: String) {
        if (!currentVideoSeriesPid.equals(selectedSeasonId)) {
            reelsAdapter.clearAll(); // Clear existing fragments
            if (episodeCardBottomSheet != null) {
                episodeCardBottomSheet?.dismiss();
            }
            currentVideoSeriesPid = selectedSeasonId;

            //series/season list api
            detailsViewModel.hitSeriesSelectedEpisodeApi(selectedSeasonId)
            // Reinitialize the adapter
            reelsAdapter = ViewPagerReelsAdapter(requireActivity())
            // Set up the new adapter
            fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.adapter = reelsAdapter
            fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.orientation =
                ViewPager2.ORIENTATION_VERTICAL
        }

        Log.e("selected_season_id item:", ":" + selectedSeasonId);

    }

    /**
     * Opens the video-quality sheet for the given player. All three sheets use the same fragment
     * tag.
     */
    override fun onSettingsPresetClick(vPlayer: VPlayer?) {
        super.onSettingsPresetClick(vPlayer)
        videoPresetBottomSheet = TrackSelectionVideoBottomSheet(this, vPlayer)
        videoPresetBottomSheet!!.show(
            requireActivity().supportFragmentManager,
            "add_to_album"
        )
    }

    /**
     * Opens the audio and subtitle track sheet for the given player.
     */
    override fun onSubtitlesAudioClick(vPlayer: VPlayer?) {
        super.onSubtitlesAudioClick(vPlayer)
        audioSubtitleBottomSheet = TrackSelectionAudioSubtitleBottomSheet(this, vPlayer)
        audioSubtitleBottomSheet!!.show(
            requireActivity().supportFragmentManager,
            "add_to_album"
        )
    }

    override fun onShareClick(videoId: String, shoType: Int, slug: String) {
        super.onShareClick(videoId, shoType, slug)
        shareTextUrl(videoId, shoType, slug)
    }

    /**
     * Does nothing while offline except show a snackbar, and is debounced through the onclickDelay
     * stamp it shares with onPlayerPlayingState. The share call's result is ignored. The shared
     * link is built from seriesSlug, not from the slug argument, and the title reads "null" before
     * details arrive.
     */
    private fun shareTextUrl(videoId: String, shoType: Int, slug: String) {
        try {
            Logger().logInfo(slug)
            if (Utils.checkNetConnection(requireActivity())) {
                if (onclickDelay()) {
                    return
                }
                AppController.restClient?.gudShoServices?.hitShareShoSeriesApiRequest(
                    videoId, shoType, 4
                )?.enqueue(object : Callback<DetailsResponse?> {
                    override fun onResponse(
                        call: Call<DetailsResponse?>,
                        response: Response<DetailsResponse?>
                    ) {
                        return
                    }

                    override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {}
                })
                val shareTitle = "Watch ${shoDetailData?.title ?: null} On Streamora"
                val myIntent = Intent(Intent.ACTION_SEND)
                myIntent.type = "text/plain"
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                myIntent.putExtra(
                    Intent.EXTRA_TEXT, "$shareTitle https://streamora.example/video-detail/$seriesSlug"
                )
                // A failure to start the chooser shows a snackbar. Any other exception in this
                // method is swallowed by the outer catch.
                try {
                    startActivity(Intent.createChooser(myIntent, "Share Sho/Series link!"))
                } catch (ex: Exception) {
                    snackBarBuilder(
                        requireActivity(),
                        "failure",
                        getString(R.string.whatsapp_have_not_been_installed)
                    )
                }
            } else {
                snackBarBuilder(
                    requireActivity(),
                    "failure",
                    resources.getString(R.string.msg_no_internet)
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The value passed is the current flag: 0 adds the series to watch later and any other value
     * removes it.
     */
    override fun onWatchLaterClick(watchLater: Int) {
        super.onWatchLaterClick(watchLater)
        doWatchList(watchLater)
    }

    /**
     * When a bottom sheet closes, playback restarts on the current page with the current
     * subscription flags. Failures are ignored.
     */
    override fun onBottomSheetDismissed() {
        super.onBottomSheetDismissed()
        try {
            val adapter =
                fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.adapter as ViewPagerReelsAdapter
            val currentFragment = adapter.getFragmentAt(currentPage)
            val hasActiveSubscription = shoDetailData?.isSubscription == true
            val hasUserSubscription =
                shoDetailData?.isUserSubscribed == true;
            currentFragment.startPlayback(
                isSubscribed = hasActiveSubscription,
                isUserSubscirbe = hasUserSubscription
            )
        } catch (e: Exception) {
        }
    }

//watchlist
    private fun doWatchList(isWatchlist: Int) {
        if (isWatchlist == 0) {
            val map = HashMap<String, String?>()
            map["master_details_id"] = shoDetailData?.pid
            map["studio_id"] = shoDetailData?.studioId
            if (::detailsViewModel.isInitialized) {
                detailsViewModel.hitWatchLaterApi(map)
            }
        } else if (::detailsViewModel.isInitialized) {
            detailsViewModel.hitRemoveWatchLater(shoDetailData?.pid!!)
        }
    }

    /**
     * Both observers use the fragment as owner and ignore null values.
     */
    private fun watchLaterObserver() {
        detailsViewModel.apiResponseAddWatchLater.observe(this) {
            if (null != it) {
                getApiResponseAddWatchLater(it)
            }
        }

        //Remove Watch Later
        detailsViewModel.apiResponseRemoveWatchLater.observe(this) {
            if (null != it) {
                getApiResponseRemoveWatchLater(it)
            }
        }
    }

    /**
     * Only a code-200 result counts as success. It sets the flag to 1, notifies the rest of the
     * app and shows the series title in a snackbar. Among other results, only those with ERROR
     * status show an error.
     */
    private fun getApiResponseAddWatchLater(it: Resource<DetailsResponse>?) {
        if (null != it) {
            when (it.errorResponse?.code().let {
                if (null != it && it == 200) {
                    it
                } else 0
            }) {
                //success
                200 -> {
                    isWatchLater = 1
                    Utils().sendFlicksDataUpdata(requireActivity())
                    val sb = SimpleCustomSnackbar.make(
                        fragmentMicroSeriesPlayerBinding.root,
                        "$seriesTitle ${getString(R.string.added_to_watchlist)}",
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_success,
                        null,
                        ContextCompat.getColor(requireActivity(), R.color.black_1)
                    )
                    sb?.show()
                }
                //failure
                else -> {
                    if (it.status == Resource.ErrorStatus.ERROR) {
                        Utils.onSuccessErrorCustomSnakbar(
                            fragmentMicroSeriesPlayerBinding.root,
                            requireActivity(),
                            it.errorResponse!!
                        )
                    }
                }
            }
        }
    }

    /**
     * Mirrors the add handler but clears the flag to 0. Pages already built get the new flag only
     * when they are next selected.
     */
    private fun getApiResponseRemoveWatchLater(it: Resource<WatchListResponse>?) {
        if (null != it) {
            when (it.errorResponse?.code().let {
                if (null != it && it == 200) {
                    it
                } else 0
            }) {
                //success
                200 -> {
                    Utils().sendFlicksDataUpdata(requireActivity())
                    isWatchLater = 0;
                    val sb = SimpleCustomSnackbar.make(
                        fragmentMicroSeriesPlayerBinding.root,
                        "$seriesTitle ${getString(R.string.remove_from_watchlist)}",
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_success,
                        null,
                        ContextCompat.getColor(requireActivity(), R.color.black_1)
                    )
                    sb?.show()
                }
                //failure
                else -> {
                    if (it.status == Resource.ErrorStatus.ERROR) {
                        Utils.onSuccessErrorCustomSnakbar(
                            fragmentMicroSeriesPlayerBinding.root,
                            requireActivity(),
                            it.errorResponse!!
                        )
                    }
                }
            }
        }
    }

    // Called when player notifies us of a successful subscription purchase
    override fun onSubscriptionPurchased() {
        val now = System.currentTimeMillis()
        if (now - lastSubscriptionActivatedMs < 5000) {
            Log.d("PAYWALL_TRACE", "onSubscriptionPurchased dedup-skipped currentPage=$currentPage delta=${now - lastSubscriptionActivatedMs}ms")
            return
        }
        lastSubscriptionActivatedMs = now
        super.onSubscriptionPurchased()
        Log.d("PAYWALL_TRACE", "onSubscriptionPurchased called currentPage=$currentPage")
        activateSubscriptionForAllEpisodes()
    }

    /**
     * A subscription purchase unlocks every episode right away. A coin purchase refreshes the
     * profile and, 3 seconds later, requests the details again, which reruns the loading chain and
     * rebuilds the pages with fresh data. The delayed step is skipped if the fragment has been
     * detached by then.
     */
    override fun onCoinPurchased(isSubscribe:Boolean) {
        super.onCoinPurchased(isSubscribe)
        Log.d("PAYWALL_TRACE", "onCoinPurchased isSubscribe=$isSubscribe currentPage=$currentPage episodeData.size=${episodeData.size} coin=${DashboardBaseView.coin}")
        if (isSubscribe) {
            activateSubscriptionForAllEpisodes()
        } else {
            getProfileDetails()
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded && context != null) {
                    Log.d("PAYWALL_TRACE", "onCoinPurchased delayed hitDetailsApiResponse slug=$seriesSlug")
                    detailsViewModel.hitDetailsApiResponse(seriesSlug)
                }
            }, 3000)
        }
    }

    /**
     * Marks every loaded episode as unlocked and subscribed by changing the Data objects in
     * episodeData directly. Every page is then told about the new state, with true only for the
     * current page, and the episode sheet and profile are refreshed.
     */
    private fun activateSubscriptionForAllEpisodes() {
        Log.d("PAYWALL_TRACE", "activateSubscriptionForAllEpisodes episodeData.size=${episodeData.size} currentPage=$currentPage")
        episodeData.forEachIndexed { i, ep ->
            Log.d("PAYWALL_TRACE", "  ep[$i] pid=${ep.pid} isLocked=${ep.isLocked} → marking false/subscribed")
            ep.isLocked = false
            ep.isUserSubscribed = true
        }

        // A safe cast gives null instead of throwing, and the whole page update is skipped when
        // there is no suitable adapter.
        val adapter = try {
            fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.adapter as? ViewPagerReelsAdapter
        } catch (_: Exception) { null }

        adapter?.let { adp ->
            for (i in 0 until adp.itemCount) {
                try {
                    val isCurrent = (i == currentPage)
                    Log.d("PAYWALL_TRACE", "  updateSubscriptionState frag[$i] isCurrentEp=$isCurrent")
                    adp.getFragmentAt(i).updateSubscriptionState(isCurrent, isCurrent, isCurrent)
                } catch (_: Exception) { }
            }
        }

        episodeCardBottomSheet?.let {
            Log.d("PAYWALL_TRACE", "  refreshing episodeCardBottomSheet adapter")
            it.refreshAdapter()
        }

        getProfileDetails()
    }

    /**
     * On a successful response, the restriction key, subscription data and coin balance are
     * stored. The current page is asked to update its payment state and analytics properties are
     * updated. A failed call or an unsuccessful code is only logged.
     */
    private fun getProfileDetails() {
        Log.d("PAYWALL_TRACE", "getProfileDetails start currentPage=$currentPage coinBefore=${DashboardBaseView.coin}")
        AppController.restClient?.gudShoServices?.getProfileDetails()?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Log.e("PAYWALL_TRACE", "getProfileDetails failure: ${t.message}")
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (!response.isSuccessful) {
                    Log.e("PAYWALL_TRACE", "getProfileDetails not successful code=${response.code()}")
                    return
                }
                Utils().setRestrictionKey(response)
                response.body()?.response?.activeSubscription?.let { Utils().setSubscriptionData(it) }
                val coins = response.body()?.response?.coins ?: 0
                val subName = response.body()?.response?.activeSubscription?.subscriptionData?.name
                Log.d("PAYWALL_TRACE", "getProfileDetails success coins=$coins (was ${DashboardBaseView.coin}) subName=$subName")
                // This is a shared static balance, and it is set to 0 when the response has no
                // coins.
                DashboardBaseView.coin = coins
                // The response can arrive after the fragment has been detached, so the broadcast
                // that needs an activity is guarded.
                if (isAdded && context != null) {
                    Utils().sendFlicksDataUpdata(requireActivity())
                }
                try {
                    val adapter = fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.adapter as? ViewPagerReelsAdapter
                    val currentFrag = adapter?.getFragmentAt(currentPage)
                    Log.d("PAYWALL_TRACE", "getProfileDetails calling updatePayment on frag[$currentPage]")
                    currentFrag?.updatePayment()
                } catch (e: Exception) {
                    Logger().logError(e)
                }
                // Reflect latest profile/subscription state in analytics
                response.body()?.response?.let { profileResponse ->
                    val coinAfter = profileResponse.coins
                    if (coinAfter > 0) {
                        AnalyticsManager.updateUserProperties(mapOf("has_paid" to true))
                    } else if (response.body()?.response?.isUpgradePlan == true) {
                        AnalyticsManager.updateUserProperties(mapOf("has_paid" to true))
                    }
                    AnalyticsManager.updateUserProperties(mapOf(
                        "coin_balance" to coinAfter,
                        "subscription_status" to subName.toString()
                    ))
                }
            }
        })
    }

    /**
     * Resumes the page at currentPage. A failed lookup is logged.
     */
    fun playVideo() {
        try {
            val adapter =
                fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.adapter as ViewPagerReelsAdapter
            val currentFragment = adapter.getFragmentAt(currentPage)
            currentFragment.playBackPlay()
        } catch (e: java.lang.Exception) {
            Logger().logError(e)
        }
    }

    /**
     * For the season already loaded, this jumps straight to the index. Otherwise episodeId becomes
     * currentVideoPid, so isCurrentEpisodeMatch opens that episode once the new list arrives. A
     * null episodeId is dropped by listOfNotNull, and a null seasonId is sent as the text "null".
     */
    override fun onSeasonSelected(seasonId: String?, episodeId: String?, index: Int) {
        super.onSeasonSelected(seasonId, episodeId, index)
        if (seasonId==currentVideoSeriesPid){
            fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.setCurrentItem(index,false);
        } else {
            currentVideoPid = episodeId;
            reelsAdapter.clearAll(); // Clear existing fragments
            currentVideoSeriesPid = seasonId;

            //series/season list api
            detailsViewModel.hitSeriesSelectedEpisodeApi(seasonId.toString())
            // Reinitialize the adapter
            reelsAdapter = ViewPagerReelsAdapter(requireActivity())
            // Set up the new adapter
            fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.adapter = reelsAdapter
            fragmentMicroSeriesPlayerBinding.reelsFragmentViewPager.orientation =
                ViewPager2.ORIENTATION_VERTICAL
        }
    }

    /**
     * Sets both current ids that isCurrentEpisodeMatch checks, so the next list that is built
     * opens this episode.
     */
    internal fun setCurrentEpisodeId(episodeId: String) {
        currentVideoPid = episodeId
        passcurrentVideoPid = episodeId
    }

    /**
     * These keys are shared by newInstance and onCreateView. isPlayerPageEnable is one static flag
     * for every instance.
     */
    companion object {
        const val SERIESSLUG = "series_slug"
        const val VIDEODATA = "video_data"
        const val EPISODE_DATA = "episode_data"
        const val SOURCE_SCREEN = "sourceScreen"
        var isPlayerPageEnable = false;

        /**
         * Stores the slug, the optional details data, the episode id to open and the source screen
         * under the companion keys. Data is stored with putSerializable.
         */
        @JvmStatic
        fun newInstance(
            seriesSlug: String,
            data: Data?,
            episodeId: String?,
            sourceScreen: String
        ): MicroSeriesPlayerPage {
            val episodePlayerPageFragment = MicroSeriesPlayerPage()
            val bundle = Bundle()
            Log.d("Holder==================", seriesSlug)
            bundle.putString(SERIESSLUG, seriesSlug)
            bundle.putSerializable(VIDEODATA, data)
            bundle.putString(EPISODE_DATA, episodeId)
            bundle.putString(SOURCE_SCREEN, sourceScreen)
            episodePlayerPageFragment.arguments = bundle
            return episodePlayerPageFragment
        }
    }
}
