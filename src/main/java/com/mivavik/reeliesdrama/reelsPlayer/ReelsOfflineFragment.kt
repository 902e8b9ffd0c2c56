/*
 * Plays one downloaded episode inside a page of the offline reels pager. onViewCreated wires the
 * controls and builds a VPlayer on the main thread, set for offline use without autoplay and
 * backed by the download cache. The player then calls back onPlayerInitialized, where the
 * episode's stored URL is decrypted and handed over as a one-item playlist, and onPlayerReady,
 * which reveals the video, plays or pauses it by lifecycle and user state, and starts a
 * once-a-second timer that moves the seek bar. The host drives playback through the public start,
 * stop, pause and play helpers, and the end of an episode moves the pager to the next page.
 */
package com.mivavik.reeliesdrama.reelsPlayer

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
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
import com.zalderio.vplayer.Playlist
import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.VPlayerCallback
import com.solvofen.R
import com.solvofen.databinding.FragmentReelsPlayerBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.PlayerViewModelFactory
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.reeliesdrama.DramaInterfaces
import com.mivavik.reeliesdrama.ReeliesDramaOfflineActivity
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.DownloadUtil
import com.mivavik.views.ProgressDialogDarkBackground
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@UnstableApi
class ReelsOfflineFragment() :
    BaseFragment(), VPlayerCallback, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Its episodeId selects the stored record that is decrypted for playback, and whether it is
     * null decides if onPlayerError reveals the player view.
     */
    private var apiData: EpisodeOfflineDownloadDetails? = null
    /**
     * Set only by the secondary constructor; onViewCreated checks isInitialized and builds nothing
     * when it is missing, so vPlayer then stays null.
     */
    private lateinit var dramaInterfaces: DramaInterfaces

    /**
     * The host makes its pages again from the downloads; a page the system re-creates after a
     * restore has no host and is dropped by the pager's adapter, so it builds no player.
     */
    constructor(apiData: EpisodeOfflineDownloadDetails?, dramaInterfaces: DramaInterfaces) : this() {
        this.apiData = apiData
        this.dramaInterfaces = dramaInterfaces
    }

    private var reelsPlayerBinding: FragmentReelsPlayerBinding? = null
    /**
     * True only between onResume and onPause; onFragmentCheck reads it so a page that becomes
     * ready while not resumed does not start on its own.
     */
    private var isFragmentStarted = false
    /**
     * Grows by one on each timer tick that finds the player playing, so with one-second ticks it
     * roughly counts seconds played.
     */
    private var playingDuration: Int? = 0
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private lateinit var seriesPlayerViewModel: PlayerViewModel
    private lateinit var playerViewModelFactory: PlayerViewModelFactory
    private var watchHashMap: HashMap<String, String>? = null

    /**
     * 1 while the user drags the seek bar, 0 otherwise; the timer skips its update at 1 so it does
     * not pull the thumb away from the finger.
     */
    private var playbackState = 0
    /**
     * Total length in milliseconds, read from the player once it is ready.
     */
    private var videoTotalDuration: Long = 0
    private var vPlayer: VPlayer? = null
    private var durationTimer: Timer? = null
    private var mLastClickTime: Long = 0
    /**
     * True when the user's last play/pause tap left the player paused; onFragmentCheck keeps such
     * a page paused when it becomes ready.
     */
    private var isUserPaused = false
    private var isPageLoadedInitial = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        reelsPlayerBinding = FragmentReelsPlayerBinding.inflate(inflater, container, false)
        return reelsPlayerBinding?.root
    }

    @OptIn(UnstableApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here also leaves progressLoading and seriesPlayerViewModel unset and no
        // listeners attached.
        if (!::dramaInterfaces.isInitialized) return
        watchHashMap = HashMap()
        progressLoading = ProgressDialogDarkBackground(view.context)
        playerViewModelFactory = PlayerViewModelFactory()
        seriesPlayerViewModel = ViewModelProvider(
            this,
            playerViewModelFactory
        )[PlayerViewModel::class.java]
        reelsPlayerBinding?.playPauseBtn?.setOnClickListener(this)
        reelsPlayerBinding?.viMuteUnmute?.setOnClickListener(this)
        reelsPlayerBinding?.backToHome?.setOnClickListener(this)
        // Settings is made INVISIBLE rather than GONE, so it keeps its layout space while the
        // other hidden views give theirs up.
        reelsPlayerBinding?.viMyList?.visibility = GONE
        reelsPlayerBinding?.tvMyList?.visibility = GONE
        reelsPlayerBinding?.tvLike?.visibility = GONE
        reelsPlayerBinding?.ivLike?.visibility = GONE
        reelsPlayerBinding?.viSettings?.visibility = View.INVISIBLE
        reelsPlayerBinding?.videoSeekBar?.setOnSeekBarChangeListener(this@ReelsOfflineFragment)
        // Starts hidden; onOverLayViewVisible shows it whenever the player reports its overlay as
        // visible.
        reelsPlayerBinding?.controllerGroup?.visibility = GONE
        // The player is built in a coroutine posted to the main dispatcher, so callbacks and
        // clicks arriving before it runs see vPlayer as null.
        CoroutineScope(Dispatchers.Main).launch {
            // build ties the player to the activity, the player view and this fragment as its
            // callback; initializeVPlayer is called last, after every setting including the cache.
            vPlayer = VPlayer().also { it.build(requireActivity(), reelsPlayerBinding?.videoPlayer, this@ReelsOfflineFragment) }.also {
                it.setHttpProperties(hashMapOf("origin" to "https://reels-app.example/"))
                it.setControllerVisibleDuration(5000)
                it.isAudioFocusRequired(true)
                it.playerResetPosition(false)
                it.setControllerVisibility(true)
                // The restriction is applied only when the flag is exactly false; true or null
                // skips the call.
                if (AppController.screenRecordSupportStatus == false)
                    it.setPlayerRecordingRestriction(true)
                Logger().logInfo("PLAYER_INITIALIZED")
            }
                .also { it.setAutoPlay(false) }
                .also { it.setVideoIsOffline(true) }
                .also { it.setCache(context?.let { ctx -> DownloadUtil.getDownloadCache(ctx) }, DownloadUtil.getHttpDataSourceFactory()) }
                .also { it.initializeVPlayer() }
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        Logger().logInfo("NOT_:::")
    }

    @OptIn(UnstableApi::class)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.play_pause_btn -> {/** For changing play / pause in player*/
                vPlayer?.showController()
                vPlayer?.btnActionPlayPause()
                // Reads playingState right after the toggle, so it records whether this tap
                // paused; with no player it counts as not paused.
                isUserPaused = vPlayer?.playingState?.not() ?: false
            }

            R.id.vi_mute_unmute -> {/** For muting the player*/
                // onclickDelay drops taps within a second of the last accepted one; play/pause is
                // the only branch here that is not throttled.
                if (onclickDelay()) {
                    return
                }
                vPlayer?.showController()
                vPlayer?.setPlayerVolume()
            }
            R.id.vi_settings -> {
                if (onclickDelay()) {
                    return
                }
                vPlayer?.showController()
                // Pauses before the player is handed to the host for its settings dialog.
                vPlayer?.btnActionPause()
                dramaInterfaces.onSettingsPresetClick(vPlayer)
            }
            R.id.vi_audio_sub_title -> {
                if (onclickDelay()) {
                    return
                }
                vPlayer?.showController()
                vPlayer?.btnActionPause()
                dramaInterfaces.onSubtitlesAudioClick(vPlayer)
            }
            else -> {
                // Every other id, including back_to_home, goes to extendedOnClickAction.
                extendedOnClickAction(v)
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun extendedOnClickAction(view: View?) {
        when (view?.id) {
            R.id.back_to_home -> {
                if (onclickDelay()) {
                    return
                }
                // Finishing the activity closes the whole offline reels screen, not only this
                // page.
                requireActivity().finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isFragmentStarted = true
        Logger().logInfo("IS:::_RESUME")
    }

    override fun onPause() {
        super.onPause()
        Logger().logInfo("IS:::_PAUSED")
        isFragmentStarted = false
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(progress.toLong()) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(progress.toLong()) % TimeUnit.MINUTES.toSeconds(1)
        )
        formatVideoDuration(videoTotalDuration)
    }

    @OptIn(UnstableApi::class)
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Blocks the timer's progress updates until the drag ends.
        playbackState = 1
        vPlayer?.showController()
    }

    @OptIn(UnstableApi::class)
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        playbackState = 0
        // Progress is in milliseconds because the bar's max is the total duration, so it passes
        // straight to the seek; seeking happens only on release.
        seekBar?.progress?.toLong()?.let {
            vPlayer?.btnActionSeekTo(it)
            // A video that was paused when the drag ended is paused again after the seek, so
            // dragging does not leave it playing.
            if (vPlayer?.playingState == false) {
                vPlayer?.btnActionPause()
            }
        }
    }

    @UnstableApi
    override fun onPlayerInitialized() {
        super.onPlayerInitialized()
        // Captions get a fixed 14 dip size and a 200-pixel bottom margin while their other margins
        // are kept.
        reelsPlayerBinding?.videoPlayer?.subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        val layoutParams = reelsPlayerBinding?.videoPlayer?.subtitleView?.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 200)
        // The stored record, not apiData, supplies the slug and encrypted URL for this episode id.
        val selectedEpisodeDetails = OfflineDownloadDbHelper().getSelectedEpisodeDetails(apiData?.episodeId)
        // The key joins a fixed prefix, the episode slug, a fixed infix and the current user id,
        // so the decrypted URL depends on both the episode and the signed-in user.
        val decryptedPlaybackUrl = AESEncryption.decrypt("gudsho_" + selectedEpisodeDetails?.episodeSlug + "_gskey_" + DatabaseHelper().getUserId(), selectedEpisodeDetails?.encryptedUrl)
        val playList: Playlist.Builder = Playlist.Builder()
            .setVideoUrl(decryptedPlaybackUrl)
        // The playlist carries only this single decrypted URL.
        vPlayer?.initializePlayerPlaylist(playList)
    }

    override fun onVPlayerInitializationError(error: String?) {
        super.onVPlayerInitializationError(error)
        Logger().logInfo("ERROR::"+error.toString())
    }

    @OptIn(UnstableApi::class)
    override fun onPlayerReady() {
        super.onPlayerReady()
        // Hides the cover layers so the video view shows once frames are available.
        reelsPlayerBinding?.clLockedLayout?.visibility = GONE
        reelsPlayerBinding?.posterImage?.visibility = GONE
        reelsPlayerBinding?.backgroundGray?.visibility = GONE
        reelsPlayerBinding?.videoPlayer?.visibility = View.VISIBLE
        onFragmentCheck()
        videoTotalDuration = vPlayer?.playerTotalDuration!!
        Log.e("PlayerLog", "onPlayerReady called")
        // Runs on every ready event; videoTimerUpdate cancels any earlier timer first, so at most
        // one ticks.
        videoTimerUpdate()
    }

    @OptIn(UnstableApi::class)
    private fun onFragmentCheck() {
        // A page not resumed is neither played nor paused here; the host starts it later through
        // startPlayback.
        if (isFragmentStarted) {
            if (isUserPaused) {
                vPlayer?.btnActionPause()
            } else {
                vPlayer?.btnActionPlay()
            }
        }
    }

    override fun onPlayerVolumeStateUpdated(isMuted: Boolean) {
        super.onPlayerVolumeStateUpdated(isMuted)
        // The icon follows the state the player reports, so it also tracks toggles made by
        // setPlayerVolume.
        if (isMuted) {
            reelsPlayerBinding?.viMuteUnmute?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_volume_off
                )
            )
        } else {
            reelsPlayerBinding?.viMuteUnmute?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_volume_on
                )
            )
        }
    }

    override fun onOverLayViewVisible(isVisible: Boolean) {
        super.onOverLayViewVisible(isVisible)
        Log.e("PlayerLog", "onvisible called$isVisible")
        if (isVisible) reelsPlayerBinding?.controllerGroup?.visibility = View.VISIBLE
        else reelsPlayerBinding?.controllerGroup?.visibility = GONE
    }

    @OptIn(UnstableApi::class)
    override fun onPlayerBuffering(isLoading: Boolean) {
        super.onPlayerBuffering(isLoading)
        // The spinner shows only while buffering with playback stopped; every other update,
        // including buffering during playback, dismisses it.
        if (isLoading && vPlayer?.playingState == false) {
            Log.e("PlayerLog", "play is Loading$isLoading")
            progressLoading.showProgress()
            return
        }
        Log.e("PlayerLog", "play is Loading$isLoading")
        progressLoading.dismiss()
    }
    override fun onPlayerPlaying(isPlaying: Boolean) {
        super.onPlayerPlaying(isPlaying)
        if (isPlaying) {
            Log.e("PlayerLog", "playing called$isPlaying")
            progressLoading.dismiss()
            reelsPlayerBinding?.playPauseBtn?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.pause))
        } else {
            reelsPlayerBinding?.playPauseBtn?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.play))
        }
        // The host is told of every change, playing or not.
        dramaInterfaces.onPlayerPlayingState(isPlaying)
    }
    override fun onPlayerEnded() {
        super.onPlayerEnded()
        progressLoading.dismiss()
        Log.e("PlayerLog", "playing ended")
        // The pager is reached through the host activity; with any other host this is null and
        // nothing moves.
        val nextFragment = (activity as? ReeliesDramaOfflineActivity)?.reeliesDaramaBinding?.reelsFragmentViewPager
        val currentPosition = nextFragment?.currentItem?:0
        nextFragment?.apply {
            // With five pages, page 2 ending scrolls smoothly to page 3, while page 4, the last,
            // stays put; a missing adapter gives 0 and never moves.
            if (currentPosition < (adapter?.itemCount?.minus(1) ?: 0)) {
                setCurrentItem(currentPosition + 1, true)
            }
        }
    }

    @OptIn(UnstableApi::class)
    override fun onPlayerError(error: String?) {
        super.onPlayerError(error)
        // Even on error the cover layers are removed when episode data exists, so the player's own
        // error state is what shows.
        if (apiData != null) {
            reelsPlayerBinding?.clLockedLayout?.visibility = GONE
            reelsPlayerBinding?.posterImage?.visibility = GONE
            reelsPlayerBinding?.backgroundGray?.visibility = GONE
            reelsPlayerBinding?.videoPlayer?.visibility = View.VISIBLE
        }
    }

    @OptIn(UnstableApi::class)
    override fun onAdInProgress() {
        super.onAdInProgress()
        vPlayer?.hideController()
    }

    @OptIn(UnstableApi::class)
    override fun onAllAdsCompleted() {
        super.onAllAdsCompleted()
        vPlayer?.showController()
    }


    /******************************************************************************
     * Updates the seek bar with the current playback position every second
     */
    @OptIn(UnstableApi::class)
    private fun videoTimerUpdate() {
        // For a 95,000 ms video the max becomes 95000, and each tick sets progress to the current
        // position in milliseconds.
        reelsPlayerBinding?.videoSeekBar?.max = (vPlayer?.playerTotalDuration)?.toInt() ?: 0
        durationTimer?.cancel()
        durationTimer = Timer()
        // Starts at once and repeats every 1000 ms on the timer's own thread; views are touched
        // only inside runOnUiThread, and a detached fragment's null activity skips the tick.
        durationTimer?.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    if (playbackState == 1) {
                        return@runOnUiThread
                    }
                    if (vPlayer?.playingState == true) {
                        playingDuration = playingDuration?.plus(1)
                    }
                    reelsPlayerBinding?.videoSeekBar?.progress = (vPlayer?.playerCurrentPosition)!!.toInt()
                }
            }
        }, 0, 1000)
    }

    /**
     * Formats a duration in milliseconds as mm:ss
     */
    private fun formatVideoDuration(totalDuration: Long): String {
        // Hours are dropped: 3,725,000 ms gives 62 minutes mod 60 = 2 and 3725 seconds mod 60 = 5,
        // so "02:05".
        return String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(totalDuration) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(totalDuration) % TimeUnit.MINUTES.toSeconds(1)
        )
    }

    @OptIn(UnstableApi::class)
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks before the player is released.
        durationTimer?.cancel()
        vPlayer?.releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling again is harmless, since cancel has no effect on a timer already cancelled.
        durationTimer?.cancel()
    }

    private fun onclickDelay(): Boolean {
        // With taps at 10,000, 10,600 and 11,200 ms, the second is dropped and the third accepted,
        // since a dropped tap does not move mLastClickTime.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    @OptIn(UnstableApi::class)
    fun stopPlayback() {
        // Clearing the flag means a later onPlayerReady on a resumed page plays instead of staying
        // paused.
        isUserPaused = false
        vPlayer?.btnActionPause()
    }
    @OptIn(UnstableApi::class)
    fun hideController() {
        vPlayer?.hideController()
    }

    @OptIn(UnstableApi::class)
    fun playBackPause() = vPlayer?.btnActionPause()
    @OptIn(UnstableApi::class)
    fun playBackPlay() = vPlayer?.btnActionPlay()

    @OptIn(UnstableApi::class)
    fun startPlayback() {
        // Host-driven start: the user's earlier pause is forgotten and the controls are shown
        // while playback begins.
        isUserPaused = false
        vPlayer?.showController()
        vPlayer?.btnActionPlay()
    }
}
