/*
 * The view, the player and the watch request are set up in steps, and each step checks flags set
 * by the others. onViewCreated builds VPlayer, starts observing the watch answer, and replays a
 * startPlayback that the host made before the view existed. The playlist loads only when two
 * things are both true: onPlayerInitialized has fired and the watch answer has given a media URL.
 * Whichever comes second triggers loadPlaylist, and onPlayerReady then decides whether to play. A
 * locked episode takes this path: showLockedLayout, loadPaywallOptions, the paywall sheet, then a
 * coin debit, a purchase or a rewarded ad. After any of these the paywall options are asked for
 * again, and only an unlocked answer leads to onEpisodeUnlocked and playback. onDestroyView clears
 * the player flags, so a new view goes through the whole setup again.
 */
package com.mivavik.reeliesdrama.reelsPlayer

import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.zalderio.vplayer.Playlist
import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.VPlayerCallback
import com.solvofen.R
import com.solvofen.databinding.ActivityReeliesDaramaBinding
import com.solvofen.databinding.FragmentReelsPlayerBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.billing.InAppBilling
import com.mivavik.billing.SubscriptionBilling
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.payment.v2.PaymentV2CoinsRepository
import com.mivavik.payment.v2.PaymentV2RequestFactory
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.payment.v2.model.PaymentV2Classifications
import com.mivavik.paywall.BottomSheetAdFailed
import com.mivavik.paywall.BottomSheetMultiPaymentOption
import com.mivavik.paywall.BottomSheetSubscriptionFailed
import com.mivavik.paywall.BuyCoinsBottomSheet
import com.mivavik.paywall.EpisodePaywallOptionsData
import com.mivavik.paywall.EpisodePaywallOptionsResponse
import com.mivavik.paywall.EpisodeUnlockedToast
import com.mivavik.paywall.PangleSdkInitializer
import com.mivavik.paywall.RewardedAdConfigApiResponse
import com.mivavik.paywall.RewardedAdManager
import com.mivavik.paywall.SubscriptionBottomSheet
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.PlayerViewModelFactory
import com.mivavik.reeliesdrama.DramaInterfaces
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.socket.DeviceRestrictionSocket
import com.mivavik.watchlist.model.WatchListResponse
import com.google.gson.JsonObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One page of the micro-drama pager: an episode (apiData) or a promo (promoData) played through
 * VPlayer. The host starts and stops pages as they are selected. An episode plays only when the
 * server's watch answer allows it; a locked episode shows the locked layout and the paywall sheet,
 * and unlocks only when the server's paywall options say it is unlocked.
 */
@UnstableApi
class ReelsPlayerFragment(
    private val apiData: Data?,
    private val promoData: com.mivavik.player.model.Data?,
    private var isWatchLater: Int,
    private val dramaInterfaces: DramaInterfaces,
    monetization: Int = 0,
    fromScreen: String = ""
) : BaseFragment(), VPlayerCallback, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    PurchasesUpdatedListener {

    /**
     * Uses the episode's pid, or the promo's id when this page holds a promo. It is null only when
     * neither is set.
     */
    val episodePid: String? get() = apiData?.pid ?: promoData?.id

    /**
     * Set to null in onDestroyView. Every later use goes through ?., so callbacks that arrive
     * after the view is gone do nothing to the UI.
     */
    private var reelsPlayerBinding: FragmentReelsPlayerBinding? = null
    private var vPlayer: VPlayer? = null
    private var playerViewModel: PlayerViewModel? = null
    private var seriesData: Data? = null
    /**
     * One timer per view. It is made on the first onPlayerReady and cancelled in onDestroyView.
     */
    private var durationTimer: Timer? = null
    /**
     * Time of the last accepted click, on the elapsedRealtime clock.
     */
    private var mLastClickTime: Long = 0
    /**
     * 1 while the user drags the seek bar, so the timer does not move the thumb out from under the
     * finger; 0 otherwise.
     */
    private var playbackState = 0
    /**
     * In milliseconds, read when the player is ready. It is the seek bar's maximum and the total
     * time label.
     */
    private var videoTotalDuration: Long = 0
    /**
     * 0-based. It is kept here so that a position set before the view exists can be shown in
     * onViewCreated.
     */
    private var episodeIndex = 0
    private var episodeTotal = 0

    /** Set by startPlayback and cleared by stopPlayback: this page is the one on screen. */
    private var isPlayRequested = false
    /**
     * Set by the play/pause button. It stops onPlayerReady from starting playback, and both
     * startPlayback and stopPlayback clear it.
     */
    private var isUserPaused = false
    /**
     * Set only by onPlayerInitialized. loadPlaylist waits for it.
     */
    private var isPlayerInitialized = false
    /**
     * Keeps the playlist from being given to the player twice within one view.
     */
    private var isPlaylistLoaded = false
    /**
     * True once a watch request (or the promo URL) is under way. A locked answer or an error
     * clears it, so the next startPlayback asks again.
     */
    private var isWatchRequested = false
    /**
     * Both this and isUserSubscribed must be true for a locked episode to play without the
     * paywall.
     */
    private var isSubscribed = false
    private var isUserSubscribed = false
    /**
     * Comes from the watch answer, or from the promo's hlsUrl. loadPlaylist does nothing while it
     * is null or empty.
     */
    private var mediaUrl: String? = null
    /**
     * Passed to the playlist as the point to resume from.
     */
    private var watchedDuration: String? = null

    /**
     * The last paywall answer from the server. While it is null, showPaywall falls back to
     * DashboardBaseView.coin and the episode's own coin price.
     */
    private var paywallOptions: EpisodePaywallOptionsData? = null
    /**
     * The paywall sheet now open, if any. An open sheet is updated in place. Before another sheet
     * is shown, it is dismissed and cleared.
     */
    private var paywallSheet: BottomSheetMultiPaymentOption? = null
    /**
     * Made on first use and kept for later ads on this page.
     */
    private var rewardedAdManager: RewardedAdManager? = null
    private var inAppBilling: InAppBilling? = null
    private var subscriptionBilling: SubscriptionBilling? = null
    /**
     * Chooses which billing object verifies a purchase in onPurchasesUpdated. It is set just
     * before either purchase flow starts.
     */
    private var isSubscriptionPurchase = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept so the player callbacks and the paywall can reach the views after
        // this method returns.
        reelsPlayerBinding = FragmentReelsPlayerBinding.inflate(inflater, container, false)
        return reelsPlayerBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before observeWatchResponse, which reads its LiveData.
        playerViewModel = ViewModelProvider(this, PlayerViewModelFactory())[PlayerViewModel::class.java]
        // Observing with viewLifecycleOwner ends with this view, so it is done here and not in
        // onCreate.
        observeWatchResponse()
        reelsPlayerBinding?.let {
            it.playPauseBtn.setOnClickListener(this)
            it.viMuteUnmute.setOnClickListener(this)
            it.backToHome.setOnClickListener(this)
            it.viSettings.setOnClickListener(this)
            it.viMyList.setOnClickListener(this)
            it.tvMyList.setOnClickListener(this)
            it.ivLike.setOnClickListener(this)
            it.tvLike.setOnClickListener(this)
            it.shareEpsLayout.setOnClickListener(this)
            it.episodeLayout.setOnClickListener(this)
            it.clLockedLayout.setOnClickListener(this)
            it.videoSeekBar.setOnSeekBarChangeListener(this)
            view.findViewById<View>(R.id.vi_audio_sub_title)?.setOnClickListener(this)
            // The controls appear only through onOverLayViewVisible. The locked layout appears
            // only through showLockedLayout.
            it.controllerGroup.visibility = GONE
            it.clLockedLayout.visibility = GONE
            it.movieTitleName.text = apiData?.title ?: promoData?.title
            // Only episodes get a poster; a promo page shows none until its video is ready.
            apiData?.let { data -> Utils().updateImageUsingGlide(Utils().imageURL(data, VideoCardType.MICROSERIES), it.posterImage) }
        }
        // Shows like, watch-later and episode number values that the host may have set before the
        // view existed.
        updateLikeUi()
        setWatchLater(isWatchLater)
        episodeCurrentFragment(episodeIndex, episodeTotal)
        vPlayer = VPlayer().also {
            it.build(requireActivity(), reelsPlayerBinding?.videoPlayer, this)
            it.setControllerVisibleDuration(5000)
            it.isAudioFocusRequired(true)
            it.playerResetPosition(false)
            it.setControllerVisibility(true)
            // Autoplay is off, so the video starts only through btnActionPlay in onPlayerReady or
            // startPlayback.
            it.setAutoPlay(false)
            // Recording is restricted only when the flag is false.
            if (AppController.screenRecordSupportStatus == false) it.setPlayerRecordingRestriction(true)
            // Set-up continues in onPlayerInitialized.
            it.initializeVPlayer()
        }
        // A startPlayback that came while the binding was null only stored its flags, so it runs
        // again here with the same flags.
        if (isPlayRequested) startPlayback(isSubscribed, isUserSubscribed)
    }

    /**
     * Shown when the page is selected. A locked episode whose series the user has not subscribed
     * to opens the paywall; otherwise the watch answer is requested (once) and playback starts.
     */
    fun startPlayback(isSubscribed: Boolean, isUserSubscirbe: Boolean) {
        // The flags are stored before the binding check, so a call made before the view exists can
        // be replayed in onViewCreated.
        this.isSubscribed = isSubscribed
        this.isUserSubscribed = isUserSubscirbe
        isPlayRequested = true
        isUserPaused = false
        if (reelsPlayerBinding == null) return
        // Example: isSubscribed true but isUserSubscirbe false still shows the lock.
        if (apiData?.isLocked == true && !(isSubscribed && isUserSubscirbe)) {
            showLockedLayout()
            return
        }
        // Only the first call per view fetches the media. A promo already has its URL, while an
        // episode asks the server with its slug.
        if (!isWatchRequested) {
            isWatchRequested = true
            if (promoData != null) {
                mediaUrl = promoData.hlsUrl
                loadPlaylist()
            } else {
                playerViewModel?.hitWatchAPiResponse(apiData?.slug, "2")
            }
            // Playback then starts from onPlayerReady once the playlist has loaded, not here.
            return
        }
        // Later calls resume the player that is already loaded.
        vPlayer?.showController()
        vPlayer?.btnActionPlay()
    }

    fun stopPlayback() {
        isPlayRequested = false
        isUserPaused = false
        // Recorded before the pause, while the player still holds the position that was reached.
        setWatchHistory()
        vPlayer?.btnActionPause()
    }

    fun hideController() {
        vPlayer?.hideController()
    }

    fun playBackPause() = vPlayer?.btnActionPause()

    fun playBackPlay() = vPlayer?.btnActionPlay()

    /**
     * Only stores the values. episodeCurrentFragment also updates the labels.
     */
    fun setPositionHint(index: Int, total: Int) {
        episodeIndex = index
        episodeTotal = total
    }

    /** Shows the 1-based episode number of this page out of the season's total. */
    fun episodeCurrentFragment(position: Int, total: Int) {
        setPositionHint(position, total)
        // A total of 0 or less leaves the labels as they are. Example: position 2 with total 10
        // shows "3" and "/10".
        if (total <= 0) return
        reelsPlayerBinding?.currentEpisodeCount?.text = (position + 1).toString()
        reelsPlayerBinding?.totalEpisode?.text = "/$total"
    }

    /** The series the episode belongs to; the host's own binding is not used by the page. */
    fun setSeriesData(data: Data, binding: ActivityReeliesDaramaBinding?) {
        seriesData = data
        reelsPlayerBinding?.tvShoSeriesDetails?.text = data.title
    }

    fun setWatchLater(watchLater: Int) {
        isWatchLater = watchLater
        // Only the value 1 marks the icon as active.
        reelsPlayerBinding?.viMyList?.isActivated = watchLater == 1
    }

    /**
     * Redraws like and watch-later from the current fields, for example after the host changed
     * them.
     */
    fun updateUI() {
        updateLikeUi()
        setWatchLater(isWatchLater)
    }

    /** After a subscription every page is unlocked; the current page (flags true) plays at once. */
    fun updateSubscriptionState(isSubscription: Boolean, isLocked: Boolean, userSubscribed: Boolean) {
        // Any open paywall sheet is closed first, because the page is no longer locked.
        paywallSheet?.dismissForInternalAction()
        paywallSheet = null
        reelsPlayerBinding?.clLockedLayout?.visibility = GONE
        // When isLocked is false, only the overlay and the sheet are cleared and playback is not
        // started.
        if (isLocked) startPlayback(isSubscription, userSubscribed)
    }

    /** The coin balance changed: the server is asked again whether this episode is unlocked. */
    fun updatePayment() {
        // A page that is not showing the lock does not ask the server.
        if (reelsPlayerBinding?.clLockedLayout?.visibility == View.VISIBLE) loadPaywallOptions()
    }

    /** Records how far this episode was watched (seconds), once at least a second was watched. */
    fun setWatchHistory() {
        try {
            // Promo pages have no apiData and record nothing.
            val episode = apiData ?: return
            val watchedTime = Utils().convertToSeconds(vPlayer?.playerCurrentPosition).toString()
            // This compares strings. "0" is below "1", while "5" or "12" pass because their first
            // digit is not zero.
            if (watchedTime >= "1") {
                val params = hashMapOf(
                    "media_id" to (episode.pid ?: ""),
                    "watched_duration" to watchedTime,
                    "sho_type" to episode.shoType.toString()
                )
                // The answer is not read; success and failure both leave this page unchanged.
                AppController.restClient?.gudShoServices?.createWatchHistoryMicroPlayer(params)
                    ?.enqueue(object : Callback<WatchListResponse> {
                        override fun onResponse(call: Call<WatchListResponse>, response: Response<WatchListResponse>) {}
                        override fun onFailure(call: Call<WatchListResponse>, t: Throwable) {}
                    })
            }
        } catch (e: Exception) {
            // Errors are logged, so stopPlayback and onDestroyView always go on past this call.
            Logger().logError(e)
        }
    }

    private fun observeWatchResponse() {
        playerViewModel?.watchDetailsResponse?.observe(viewLifecycleOwner) { resource ->
            when (resource?.errorResponse?.code()) {
                200 -> {
                    // Only the first data entry counts. An answer with no data changes nothing.
                    val data = resource.errorResponse?.body()?.response?.data?.firstOrNull() ?: return@observe
                    // The server decides: an episode it does not allow is shown locked.
                    if (data.isAllow == false || data.isLocked == true) {
                        // Cleared so that, after an unlock, startPlayback sends the watch request
                        // again.
                        isWatchRequested = false
                        showLockedLayout()
                    } else {
                        mediaUrl = data.hlsUrl
                        watchedDuration = data.watchedDuration
                        // Loads now if the player is initialized; otherwise onPlayerInitialized
                        // does it.
                        loadPlaylist()
                    }
                }
                // 403: the device limit has been reached.
                403 -> {
                    val dataList = Utils().parseErrorResponse(resource.errorResponse?.errorBody()?.string())?.response?.data
                    if (!dataList.isNullOrEmpty()) {
                        // The dialog gets the number of devices in use and, for the first one, its
                        // type and media name joined by a colon.
                        Utils().onScreenRestrictionDialog(
                            dataList.size, "${dataList[0].deviceType}:${dataList[0].mediaName}",
                            apiData?.slug ?: "", apiData?.pid ?: "", seriesData?.studioId ?: ""
                        )
                    }
                    // The activity closes even when the error body has no list to show.
                    activity?.finish()
                }
                else -> isWatchRequested = resource?.status == com.mivavik.app.Resource.ErrorStatus.LOADING
            }
        }
    }

    private fun loadPlaylist() {
        // Needs both an initialized player and a URL, and runs at most once per view.
        if (!isPlayerInitialized || isPlaylistLoaded || mediaUrl.isNullOrEmpty()) return
        isPlaylistLoaded = true
        vPlayer?.initializePlayerPlaylist(
            Playlist.Builder().setVideoUrl(mediaUrl).setWatchedDuration(watchedDuration)
        )
    }

    override fun onPlayerInitialized() {
        super.onPlayerInitialized()
        isPlayerInitialized = true
        // Subtitle text is fixed at 14 dp.
        reelsPlayerBinding?.videoPlayer?.subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        (reelsPlayerBinding?.videoPlayer?.subtitleView?.layoutParams as? FrameLayout.LayoutParams)?.let {
            // The subtitle view's bottom margin is set to 200 pixels; its other margins are kept.
            it.setMargins(it.leftMargin, it.topMargin, it.rightMargin, 200)
        }
        // Covers the case where the watch answer came before the player was ready.
        loadPlaylist()
    }

    override fun onPlayerReady() {
        super.onPlayerReady()
        reelsPlayerBinding?.let {
            // The video covers the poster and lock layers as soon as it is ready.
            it.clLockedLayout.visibility = GONE
            it.posterImage.visibility = GONE
            it.backgroundGray.visibility = GONE
            it.videoPlayer.visibility = View.VISIBLE
        }
        videoTotalDuration = vPlayer?.playerTotalDuration ?: 0
        // Plays only if this page is current, the fragment is resumed and the user has not paused.
        // Otherwise it pauses explicitly, so pages loaded off screen stay still.
        if (isPlayRequested && isResumed && !isUserPaused) vPlayer?.btnActionPlay() else vPlayer?.btnActionPause()
        // Only one timer is made per view, even if the player becomes ready again.
        if (durationTimer == null) videoTimerUpdate()
    }

    override fun onPlayerPlaying(isPlaying: Boolean) {
        super.onPlayerPlaying(isPlaying)
        reelsPlayerBinding?.playPauseBtn?.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), if (isPlaying) R.drawable.pause else R.drawable.play)
        )
        // The socket event and the host both learn of every play or pause change.
        playerSocketEvent(if (isPlaying) "playing" else "paused")
        dramaInterfaces.onPlayerPlayingState(isPlaying)
    }

    override fun onPlayerEnded() {
        super.onPlayerEnded()
        playerSocketEvent("completed")
        setWatchHistory()
        // A promo hands its end to the host and does not move the pager.
        if (promoData != null) {
            dramaInterfaces.onPromoCompleted()
            return
        }
        // The next page is the next episode; the host starts it when it is selected.
        (activity?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.reels_fragment_view_pager))?.let {
            // Moves to the next page unless this is the last one. Example: at item 4 of 5 items
            // (index 4) it stays.
            if (it.currentItem < (it.adapter?.itemCount ?: 0) - 1) it.setCurrentItem(it.currentItem + 1, true)
        }
    }

    override fun onPlayerError(error: String?) {
        super.onPlayerError(error)
        // A null error sends no socket event.
        if (error != null) playerSocketEvent("error")
    }

    override fun onOverLayViewVisible(isVisible: Boolean) {
        super.onOverLayViewVisible(isVisible)
        // The top controls follow the player's own overlay, which build hides after 5000 ms.
        reelsPlayerBinding?.controllerGroup?.visibility = if (isVisible) View.VISIBLE else GONE
    }

    override fun onPlayerVolumeStateUpdated(isMuted: Boolean) {
        super.onPlayerVolumeStateUpdated(isMuted)
        reelsPlayerBinding?.viMuteUnmute?.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), if (isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.play_pause_btn -> {
                vPlayer?.showController()
                // Toggles playback and brings the controller into view.
                vPlayer?.btnActionPlayPause()
                // Read right after the toggle. When the player is no longer playing, this counts
                // as the user pausing it; with no player it is false.
                isUserPaused = vPlayer?.playingState?.not() ?: false
            }
            R.id.vi_mute_unmute -> vPlayer?.setPlayerVolume()
            // onclickDelay drops repeated taps within one second on every button below except the
            // locked layout.
            R.id.back_to_home -> if (!onclickDelay()) requireActivity().onBackPressedDispatcher.onBackPressed()
            R.id.vi_settings -> if (!onclickDelay()) {
                // Paused before the host opens its settings, and likewise before audio and
                // subtitles.
                vPlayer?.btnActionPause()
                dramaInterfaces.onSettingsPresetClick(vPlayer)
            }
            R.id.vi_audio_sub_title -> if (!onclickDelay()) {
                vPlayer?.btnActionPause()
                dramaInterfaces.onSubtitlesAudioClick(vPlayer)
            }
            R.id.vi_my_list, R.id.tv_myList -> if (!onclickDelay()) {
                // A logged-out user is sent to login instead of the watch-later action.
                if (DatabaseHelper().loggedInStatus) dramaInterfaces.onWatchLaterClick(isWatchLater) else openLogin()
            }
            R.id.iv_like, R.id.tv_like -> if (!onclickDelay()) {
                if (DatabaseHelper().loggedInStatus) likeEpisode() else openLogin()
            }
            R.id.share_eps_layout -> if (!onclickDelay()) {
                // The series pid is shared first, then the episode or promo id, then "". The sho
                // type defaults to 6.
                dramaInterfaces.onShareClick(seriesData?.pid ?: episodePid ?: "", apiData?.shoType ?: 6, apiData?.slug ?: "")
            }
            R.id.episode_layout -> if (!onclickDelay()) dramaInterfaces.onEpisodeListClick()
            R.id.cl_locked_layout -> showPaywall()
        }
    }

    private fun openLogin() {
        // Pauses so that playback does not continue under the login sheet.
        vPlayer?.btnActionPause()
        LoginNewBottomSheet.newInstance("", "")?.show(requireActivity().supportFragmentManager, "add_to_album")
    }

    private fun likeEpisode() {
        val episode = apiData ?: return
        // Toggles the like at once, before the server answers. Example: liked with count 5 becomes
        // unliked with 4; a count of 0 never goes below 0.
        val liked = episode.isUserLiked != true
        episode.isUserLiked = liked
        episode.userLikedCount = ((episode.userLikedCount ?: 0L) + if (liked) 1 else -1).coerceAtLeast(0L)
        updateLikeUi()
        // The answer is not read. A failure is only logged, and the local toggle stays.
        AppController.restClient?.gudShoServices?.likeUnLikeSeries(
            episode.pid ?: "", seriesData?.pid ?: "", episode.pid ?: "", episode.shoType
        )?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {}
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Logger().logErrorThrowable("api_response", t)
            }
        })
    }

    private fun updateLikeUi() {
        val count = apiData?.userLikedCount ?: 0L
        // A count of 0 shows the like label instead of a number.
        reelsPlayerBinding?.tvLike?.text = if (count == 0L) getString(R.string.like) else count.toString()
        reelsPlayerBinding?.ivLike?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (apiData?.isUserLiked == true) R.drawable.ic_micro_promo_like else R.drawable.ic_micro_promo_un_like
            )
        )
    }

    // Paywall

    private fun showLockedLayout() {
        // A locked page never keeps playing under its lock layer.
        vPlayer?.btnActionPause()
        reelsPlayerBinding?.let {
            it.clLockedLayout.visibility = View.VISIBLE
            it.tvCoinRequired.text = (apiData?.coins ?: 0).toString()
            // The balance comes from the shared dashboard value until the paywall answer gives its
            // own.
            it.tvCoinBalance.text = DashboardBaseView.coin.toString()
        }
        // Only the page on screen asks the server; pages loaded off screen just show the lock.
        if (isPlayRequested) loadPaywallOptions()
    }

    /** Asks the server for this episode's paywall; an unlocked answer starts the episode. */
    private fun loadPaywallOptions() {
        // Promo pages have no episode pid and never reach the paywall.
        val episodeId = apiData?.pid ?: return
        AppController.restClient?.gudShoServices?.getEpisodePaywallOptions(episodeId)
            ?.enqueue(object : Callback<EpisodePaywallOptionsResponse> {
                override fun onResponse(call: Call<EpisodePaywallOptionsResponse>, response: Response<EpisodePaywallOptionsResponse>) {
                    // An answer with no body is ignored, and the lock stays.
                    val options = response.body()?.response ?: return
                    paywallOptions = options
                    // Still locked: the sheet opens only if this page is still current and still
                    // attached.
                    if (options.indicatesEpisodeUnlocked()) onEpisodeUnlocked() else if (isPlayRequested && isAdded) showPaywall()
                }

                override fun onFailure(call: Call<EpisodePaywallOptionsResponse>, t: Throwable) {
                    Logger().logErrorThrowable("api_response", t)
                }
            })
    }

    private fun onEpisodeUnlocked() {
        // The episode data is changed so that the lock check in startPlayback now passes.
        apiData?.isLocked = false
        paywallSheet?.dismissForInternalAction()
        paywallSheet = null
        reelsPlayerBinding?.clLockedLayout?.visibility = GONE
        activity?.let { EpisodeUnlockedToast.show(it) }
        // Starts playback only on the page that is on screen.
        if (isPlayRequested) startPlayback(isSubscribed, isUserSubscribed)
    }

    private fun showPaywall() {
        // Every sheet below is shown on parentFragmentManager, so a detached page shows nothing.
        if (!isAdded) return
        if (!DatabaseHelper().loggedInStatus) {
            openLogin()
            return
        }
        val options = paywallOptions
        // Example: with no answer yet, a balance of 12 from the dashboard and a price of 10 from
        // the episode are used.
        val userCoins = options?.userCoinBalance ?: DashboardBaseView.coin
        val requiredCoins = options?.coinPrice ?: apiData?.coins ?: 0
        val adUnlock = options?.adUnlock
        val sheet = paywallSheet
        // An open sheet is refreshed with the new answer instead of opening a second one.
        if (sheet != null && sheet.isAdded) {
            sheet.updatePaywallState(
                userCoins, requiredCoins, options?.subscriptionOptions != null, adUnlock != null,
                adUnlock?.remainingToday ?: 0, adUnlock?.dailyLimit ?: 0, false, adUnlock?.enabled == false,
                adUnlock?.enabled == true
            )
            return
        }
        paywallSheet = BottomSheetMultiPaymentOption.newInstance(
            userCoins = userCoins,
            requiredCoins = requiredCoins,
            isSubscriptionVisible = options?.subscriptionOptions != null,
            isWatchAdVisible = adUnlock != null,
            adUnlockRemainingCount = adUnlock?.remainingToday ?: 0,
            adUnlockDailyLimit = adUnlock?.dailyLimit ?: 0,
            isWatchAdUnavailable = adUnlock?.enabled == false,
            isWatchAdEnabled = adUnlock?.enabled == true,
            onPrimaryActionClick = { if (userCoins >= requiredCoins) unlockWithCoins() else showBuyCoins(requiredCoins) },
            onSubscriptionActionClick = { showSubscriptions() },
            onWatchAdActionClick = { watchAdToUnlock() }
        ).also { it.show(parentFragmentManager) }
    }

    /** Spends the episode's coins; the server's paywall answer then decides whether it plays. */
    private fun unlockWithCoins() {
        val episodeId = apiData?.pid ?: return
        PaymentV2CoinsRepository().debitCoins(
            PaymentV2RequestFactory.createCoinDebitRequest(PaymentV2Classifications.EPISODE_PURCHASE, episodeId)
        )?.enqueue(object : Callback<PaymentV2ApiResponse<JsonObject>> {
            override fun onResponse(call: Call<PaymentV2ApiResponse<JsonObject>>, response: Response<PaymentV2ApiResponse<JsonObject>>) {
                // A successful debit refreshes the stored coin data.
                if (response.isSuccessful) Utils().sendFlicksDataUpdata(requireContext())
                // Called after any answer, so the server's paywall options, not this response,
                // decide whether the episode unlocks.
                loadPaywallOptions()
            }

            override fun onFailure(call: Call<PaymentV2ApiResponse<JsonObject>>, t: Throwable) {
                // On a network failure the paywall is not asked again, and the lock stays.
                Logger().logErrorThrowable("api_response", t)
            }
        })
    }

    private fun showBuyCoins(requiredCoins: Int) {
        // Closed first so that only the buy-coins sheet is on screen.
        paywallSheet?.dismissForInternalAction()
        paywallSheet = null
        // The billing connection is made once and reused, and the flag points onPurchasesUpdated
        // at coin verification. A coin purchase success asks the paywall again through
        // updatePayment.
        BuyCoinsBottomSheet.newInstance(
            requiredCoins = requiredCoins,
            onStartPurchase = { pack ->
                isSubscriptionPurchase = false
                inAppBilling = inAppBilling ?: InAppBilling(requireActivity(), this)
                inAppBilling?.establishInAppConnection(true, pack)
            },
            onBackToPaywall = { showPaywall() },
            onCoinPurchaseSuccess = { updatePayment() },
            onPaymentFailed = { showPurchaseFailed(BottomSheetSubscriptionFailed.FailureSource.BUY_COINS) }
        ).show(parentFragmentManager, BuyCoinsBottomSheet.TAG)
    }

    private fun showSubscriptions() {
        paywallSheet?.dismissForInternalAction()
        paywallSheet = null
        // The flag points onPurchasesUpdated at subscription verification. A plan with no product
        // id starts no purchase, and a finished subscription is reported to the host.
        SubscriptionBottomSheet.newInstance(
            videoId = seriesData?.pid,
            studioId = seriesData?.studioId,
            onStartPurchase = { plan ->
                isSubscriptionPurchase = true
                subscriptionBilling = subscriptionBilling ?: SubscriptionBilling(requireActivity(), this)
                plan.androidInAppPurchaseId?.let { subscriptionBilling?.showProducts(it) }
            },
            onSubscribed = { dramaInterfaces.onSubscriptionPurchased() },
            onBackToPaywall = { showPaywall() },
            onPaymentFailed = { showPurchaseFailed(BottomSheetSubscriptionFailed.FailureSource.SUBSCRIPTION) }
        ).show(parentFragmentManager, SubscriptionBottomSheet.TAG)
    }

    private fun showPurchaseFailed(source: BottomSheetSubscriptionFailed.FailureSource) {
        if (!isAdded) return
        BottomSheetSubscriptionFailed.newInstance(
            failureSource = source,
            onBackToSource = { showPaywall() },
            onTryAgain = { if (source == BottomSheetSubscriptionFailed.FailureSource.SUBSCRIPTION) showSubscriptions() else showPaywall() }
        ).show(parentFragmentManager, BottomSheetSubscriptionFailed.TAG)
    }

    /** Play billing reports here; verified purchases reach the host as onCoinPurchased. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only completed purchases count; pending ones are left out.
        val purchased = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Each completed purchase goes to the billing object for the flow that started it.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchased.isNotEmpty()) {
            purchased.forEach {
                if (isSubscriptionPurchase) subscriptionBilling?.verifyPurchase(it) else inAppBilling?.verifyInAppPurchase(it)
            }
        } else {
            // Any other result, user cancel included, shows the failure sheet for the active flow.
            // It is posted to the UI thread before any sheet is shown.
            activity?.runOnUiThread {
                showPurchaseFailed(
                    if (isSubscriptionPurchase) BottomSheetSubscriptionFailed.FailureSource.SUBSCRIPTION
                    else BottomSheetSubscriptionFailed.FailureSource.BUY_COINS
                )
            }
        }
    }

    /**
     * A rewarded ad at the configured placement; the server verifies the reward, so after the ad
     * the paywall answer is asked for again.
     */
    private fun watchAdToUnlock() {
        val episodeId = apiData?.pid ?: return
        // With no stored user id, an empty string is sent.
        val userId = DatabaseHelper().getUserId() ?: ""
        AppController.restClient?.gudShoServices?.getRewardedAdConfig()?.enqueue(object : Callback<RewardedAdConfigApiResponse> {
            override fun onResponse(call: Call<RewardedAdConfigApiResponse>, response: Response<RewardedAdConfigApiResponse>) {
                val config = response.body()?.response
                val placementId = config?.resolvePlacementId()
                // A missing placement or a blank app id ends at the ad-failed sheet without
                // loading an ad.
                if (placementId == null || config.appId.isNullOrBlank()) {
                    showAdFailed()
                    return
                }
                // The ad SDK is given the server's app id before any ad is loaded.
                PangleSdkInitializer.configure(config.appId)
                // The manager is made once per page and kept for later ads.
                val manager = rewardedAdManager ?: RewardedAdManager(requireContext()).also { rewardedAdManager = it }
                manager.loadAd(
                    placementId = placementId,
                    userId = userId,
                    episodeId = episodeId,
                    callbackUrl = config.resolveCallbackUrl(),
                    onLoaded = {
                        manager.showAd(
                            requireActivity(), placementId,
                            onRewarded = { loadPaywallOptions() },
                            onAdNotAvailable = { showAdFailed() },
                            onAdDismissedWithoutReward = { showPaywall() }
                        )
                    },
                    onFailed = { showAdFailed() }
                )
            }

            override fun onFailure(call: Call<RewardedAdConfigApiResponse>, t: Throwable) {
                // A failed config request also ends at the ad-failed sheet.
                showAdFailed()
            }
        })
    }

    private fun showAdFailed() {
        if (!isAdded) return
        paywallSheet?.dismissForInternalAction()
        paywallSheet = null
        // Retry runs the whole config-and-load sequence again. Closing the sheet returns to the
        // paywall.
        BottomSheetAdFailed.newInstance(onRetry = { watchAdToUnlock() }, onUserDismissed = { showPaywall() })
            .show(parentFragmentManager, BottomSheetAdFailed.TAG)
    }

    // Seek bar and timer

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress is in milliseconds, the same unit as the player position the timer writes.
        reelsPlayerBinding?.videoTimer?.text = formatVideoDuration(progress.toLong())
        reelsPlayerBinding?.videoDuration?.text = formatVideoDuration(videoTotalDuration)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Stops the timer from moving the thumb while the user drags it.
        playbackState = 1
        vPlayer?.showController()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        playbackState = 0
        // Seeks to the dropped position in milliseconds and reports the seek over the socket.
        seekBar?.progress?.toLong()?.let {
            playerSocketEvent("seeked")
            vPlayer?.btnActionSeekTo(it)
        }
    }

    private fun videoTimerUpdate() {
        // The max is the duration in milliseconds as an Int, matching the positions the timer
        // writes.
        reelsPlayerBinding?.videoSeekBar?.max = videoTotalDuration.toInt()
        durationTimer = Timer()
        // Runs every 1000 ms starting at once. The work is posted to the UI thread because the
        // timer runs on its own thread.
        durationTimer?.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    // A drag in progress is skipped for this tick.
                    if (playbackState == 1) return@runOnUiThread
                    reelsPlayerBinding?.videoSeekBar?.progress = (vPlayer?.playerCurrentPosition ?: 0).toInt()
                }
            }
        }, 0, 1000)
    }

    private fun formatVideoDuration(totalDuration: Long): String {
        // Hours are dropped. Example: 125000 ms gives 2 min and 5 s, shown as "02:05"; 3725000 ms
        // (1 h 2 min 5 s) also shows "02:05".
        return String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(totalDuration) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(totalDuration) % TimeUnit.MINUTES.toSeconds(1)
        )
    }

    private fun playerSocketEvent(event: String) {
        // Logged-out users send no player events. Without a context, nothing is sent either.
        if (DatabaseHelper().loggedInStatus) {
            context?.let {
                DeviceRestrictionSocket.playerEventEmit(
                    it, event, seriesData?.studioId, seriesData?.pid, episodePid,
                    vPlayer?.playerTotalDuration.toString(), "micro_series"
                )
            }
        }
    }

    private fun onclickDelay(): Boolean {
        // Only accepted clicks move the mark. Example: taps at 0, 600 and 1200 ms: the first and
        // third pass, the second is dropped.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return true
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saved before the player is released, while its position can still be read.
        setWatchHistory()
        durationTimer?.cancel()
        durationTimer = null
        vPlayer?.releasePlayer()
        vPlayer = null
        // These reset flags make a new view load its playlist and ask for the watch answer again.
        isPlayerInitialized = false
        isPlaylistLoaded = false
        isWatchRequested = false
        // Billing connections made by this page end with its view.
        inAppBilling?.inAppDisconnect()
        subscriptionBilling?.disconnect()
        reelsPlayerBinding = null
    }
}
