/*
 * Plays one promo video through a VPlayer and keeps the overlay views in step with it: title, like
 * count, play buttons, controller group and seek bar. onFragmentCreated binds text and listeners,
 * then picks poster mode or autoplay mode from the PROFILE_AUTOPLAY_PROMO preference and builds
 * the player. onPlayerInitialized then loads the HLS playlist, and onPlayerReady decides whether
 * to start and begins a one-second timer that drives the seek bar. The flags isPlayerReady,
 * playerPlayingState and playbackState are shared by the click handlers, startPlayback and the
 * player callbacks. Player events go to a socket, likes are shown at once and undone when the
 * request fails, and the watch position is posted on teardown or stopPlayback.
 */
package com.mivavik.home.view

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.media3.common.util.UnstableApi
import com.zalderio.vplayer.Playlist
import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.VPlayerCallback
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.solvofen.R
import com.solvofen.databinding.FragmentMicroPromoBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.DatabaseHelper
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.reeliesdrama.DramaInterfaces
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.socket.DeviceRestrictionSocket
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.watchlist.model.WatchListResponse
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * dramaInterfaces receives promo completion and the settings and subtitle/audio clicks. position 0
 * is the only position that may start by itself in onPlayerReady without a prior tap or
 * startPlayback.
 */
class MicroPromoFragment(
    private val dramaInterfaces: DramaInterfaces,
    var data: Data,
    private val position: Int
) : BaseFragment(), VPlayerCallback, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Assigned in onCreateView; because it is lateinit, touching it before the view exists throws.
     */
    lateinit var fragmentMicroPromoBinding: FragmentMicroPromoBinding
    /**
     * Created inside a coroutine in onFragmentCreated, so it stays null for a moment after the
     * view is bound; most calls go through ?. and are skipped until then.
     */
    var vPlayer: VPlayer? = null
    /**
     * Replaced on each videoTimerUpdate and cancelled in onDestroyView.
     */
    private var durationTimer: Timer? = null
    /**
     * Total length in milliseconds, captured in onPlayerReady and used by onProgressChanged for
     * the right side of the timer label.
     */
    private var videoTotalDuration = 0L
    /**
     * Becomes true after a tap on either play button or startPlayback with autoplay on; when true,
     * onPlayerReady plays whatever the position.
     */
    private var isPlayerReady: Boolean = false
    /**
     * Set to 1 while the user drags the seek bar and 0 otherwise; the timer skips its updates at
     * 1.
     */
    private var playbackState: Int = 0
    /**
     * Reused request body for watch history; addProperty replaces keys that already exist, so it
     * always holds the latest values.
     */
    private val jsonObjectPromo = JsonObject()
    /**
     * elapsedRealtime of the last click that onclickDelay accepted.
     */
    private var mLastClickTime: Long = 0
    /**
     * Holds the wanted play state; if it is false when onPlayerReady runs, the player is paused
     * after the play/pause decision.
     */
    private var playerPlayingState:Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        fragmentMicroPromoBinding = FragmentMicroPromoBinding.inflate(inflater, container, false)
        return fragmentMicroPromoBinding.root
    }

    override fun onFragmentCreated() {
        fragmentMicroPromoBinding.tvTitle.text = data.title
        // The label is the count followed by a suffix that promoLikes derives from the same count.
        fragmentMicroPromoBinding.tvPromoLike.text =
            data.gudsCount.toString() + Utils().promoLikes(context, data.gudsCount)
        fragmentMicroPromoBinding.tvViewsCount.text =
            data.viewCount.toString() + context?.getString(R.string.text_views)
        fragmentMicroPromoBinding.playPauseBtn.setOnClickListener(this)
        fragmentMicroPromoBinding.viMuteUnmute.setOnClickListener(this)
        fragmentMicroPromoBinding.viShare.setOnClickListener(this)
        fragmentMicroPromoBinding.tvShare.setOnClickListener(this)
        fragmentMicroPromoBinding.viLike.setOnClickListener(this)
        fragmentMicroPromoBinding.tvLike.setOnClickListener(this)
        fragmentMicroPromoBinding.titleDetails.setOnClickListener(this)
        fragmentMicroPromoBinding.playPauseBtnSecondary.setOnClickListener(this)
        fragmentMicroPromoBinding.viSettings.setOnClickListener(this)
        fragmentMicroPromoBinding.viAudioSubTitle.setOnClickListener(this)
        fragmentMicroPromoBinding.videoSeekBar.setOnSeekBarChangeListener(this)
        fragmentMicroPromoBinding.controllerGroup.visibility = View.GONE
        // A poster URL is built only when a default thumbnail exists.
        val imgUrl =
            if (data.newThumbnailImages?.default != null) {
                Utils().imageURL(data, VideoCardType.PROMO)
            } else {
                ""
            }

        // isGuds 1 marks the promo as liked by this user and picks the filled icon and the "liked"
        // label.
        if (data.isGuds == 1) {
            fragmentMicroPromoBinding.tvLike.text = requireContext().getString(R.string.liked)
           fragmentMicroPromoBinding.viLike?.setImageDrawable(ContextCompat.getDrawable(
               requireContext(), R.drawable.ic_micro_promo_like
           ))
        } else {
            fragmentMicroPromoBinding.tvLike.text = requireContext().getString(R.string.like)
            fragmentMicroPromoBinding.viLike?.setImageDrawable(ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_micro_promo_un_like
            ))
        }

        // With autoplay off, the poster, the central play button, title, shadow and share row
        // cover the player until a tap. With autoplay on, only the poster and the central button
        // are hidden.
        if (AppController.getBooleanPreference("PROFILE_AUTOPLAY_PROMO") == false) {
            fragmentMicroPromoBinding.posterImage.visibility = View.VISIBLE
            fragmentMicroPromoBinding.playPauseBtnSecondary.visibility = View.VISIBLE
            fragmentMicroPromoBinding.titleDetails.visibility = View.VISIBLE
            fragmentMicroPromoBinding.ivShadow.visibility = View.VISIBLE
            fragmentMicroPromoBinding.shareEpsLayout.visibility = View.VISIBLE
        } else {
            fragmentMicroPromoBinding.posterImage.visibility = View.GONE
            fragmentMicroPromoBinding.playPauseBtnSecondary.visibility = View.GONE
        }

        Utils().updateImageUsingGlide(imgUrl, fragmentMicroPromoBinding.posterImage)
        // The player is built on the main thread and gets this fragment as its callback, so
        // onPlayerInitialized and the later callbacks follow. Autoplay is off, so playback starts
        // only from onPlayerReady, startPlayback or a tap. The recording restriction is turned on
        // when screenRecordSupportStatus is false.
        activity?.runOnUiThread {
            CoroutineScope(Dispatchers.Main).launch {
                vPlayer = VPlayer()
                vPlayer?.build(requireActivity(),fragmentMicroPromoBinding.videoPlayer, this@MicroPromoFragment)
                vPlayer?.setHttpProperties(hashMapOf("origin" to "https://ott-portal.example/"))
                vPlayer?.setControllerVisibleDuration(5000)
                vPlayer?.isAudioFocusRequired(true)
                vPlayer?.playerResetPosition(false)
                vPlayer?.setControllerVisibility(true)
                vPlayer?.setAutoPlay(false)
                if(AppController.screenRecordSupportStatus == false)
                    vPlayer?.setPlayerRecordingRestriction(true)
                Logger().logInfo("PLAYER_INITIALIZED")
                vPlayer?.initializeVPlayer()
            }
        }
    }

    /**
     * Detaching and then attaching destroys and re-creates the view so it inflates with the new
     * theme. This runs onDestroyView, which releases the player and saves watch history.
     * commitAllowingStateLoss lets this run after the state has been saved.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    /**
     * Subtitles get a fixed 12dp size and a 200-pixel bottom margin (setMargins takes pixels). The
     * playlist URL is the promo's hlsPlayListUrl with an .m3u8 suffix.
     */
    @OptIn(UnstableApi::class)
    override fun onPlayerInitialized() {
        super.onPlayerInitialized()
        activity?.runOnUiThread {
            CoroutineScope(Dispatchers.Main).launch {
                val subtitleView = fragmentMicroPromoBinding.videoPlayer.subtitleView
                subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                val params = subtitleView?.layoutParams as FrameLayout.LayoutParams
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 200)
                subtitleView.layoutParams = params
                val playlist =
                    Playlist.Builder()
                        .setVideoUrl("https://media.ott-portal.example/" + data.hlsPlayListUrl + ".m3u8")
                vPlayer?.initializePlayerPlaylist(playlist)
            }
        }
    }

    override fun onVPlayerInitializationError(error: String?) {
        super.onVPlayerInitializationError(error)
        Logger().logInfo("ERROR::$error")
    }

    override fun onPlayerReady() {
        super.onPlayerReady()
        // In Kotlin && binds tighter than ||, so the player plays when (position is 0 and autoplay
        // is on) or isPlayerReady is true. For example, position 2 with autoplay on stays paused
        // until startPlayback or a tap sets isPlayerReady.
        if ((position == 0)&&(AppController.getBooleanPreference("PROFILE_AUTOPLAY_PROMO") == true)||isPlayerReady){
            vPlayer?.btnActionPlay()
            vPlayer?.showController()
        } else {
            vPlayer?.btnActionPause()
            vPlayer?.hideController()
        }
        // The timer starts whether the player plays or is paused, so the seek bar tracks the
        // position in both cases.
        videoTimerUpdate()
        if(!playerPlayingState){
            vPlayer?.btnActionPause()
        }
        videoTotalDuration = vPlayer?.playerTotalDuration!!
    }

    override fun onPlayerBuffering(isLoading: Boolean) {
        super.onPlayerBuffering(isLoading)
        // The spinner shows only while loading, not playing and autoplay is off. With autoplay on,
        // this callback never shows it.
        if (isLoading && (vPlayer?.playingState == false)&& (AppController.getBooleanPreference("PROFILE_AUTOPLAY_PROMO") == false)) {
            fragmentMicroPromoBinding.bufferProgress.visibility = View.VISIBLE
            playerSocketEvent("buffer")
        } else {
            fragmentMicroPromoBinding.bufferProgress.visibility = View.GONE
        }
    }

    /**
     * Swaps the play/pause icon and emits "playing" or "paused" on each change of play state.
     */
    override fun onPlayerPlaying(isPlaying: Boolean) {
        super.onPlayerPlaying(isPlaying)
        if (isPlaying) {
            fragmentMicroPromoBinding.bufferProgress?.visibility = View.GONE
            fragmentMicroPromoBinding.playPauseBtn?.setImageDrawable(ContextCompat.getDrawable(
                requireContext(), R.drawable.pause
            ))
            playerSocketEvent("playing")
        } else {
            fragmentMicroPromoBinding.playPauseBtn?.setImageDrawable(ContextCompat.getDrawable(
                requireContext(), R.drawable.play
            ))
            playerSocketEvent("paused")
        }
    }

    override fun onOverLayViewVisible(isVisible: Boolean) {
        super.onOverLayViewVisible(isVisible)
        Log.e("PlayerLog", "onvisible called$isVisible")
        // When autoplay is off and the player is not playing, overlay changes are ignored, so the
        // controller group stays as poster mode left it. In every other state it follows
        // isVisible.
        if (!((AppController.getBooleanPreference("PROFILE_AUTOPLAY_PROMO") == false) && vPlayer?.playingState == false)) {
            if (!isVisible) {
                fragmentMicroPromoBinding.controllerGroup.visibility = View.GONE
            } else {
                fragmentMicroPromoBinding.controllerGroup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Emits "completed" first and then lets dramaInterfaces move on through skipNextPromo.
     */
    override fun onPlayerEnded() {
        super.onPlayerEnded()
        playerSocketEvent("completed")
        Logger().logInfo("PLAYER_ENDED:::")
        skipNextPromo()
    }

    override fun onPlayerError(error: String?) {
        super.onPlayerError(error)
        Logger().logInfo("PLAYER_ERROR:::$error")
        playerSocketEvent("error")
    }

    private fun skipNextPromo() {
        fragmentMicroPromoBinding.bufferProgress?.visibility = View.GONE
        dramaInterfaces.onPromoCompleted()
    }

    /**
     * The seek bar max is the total duration, so progress and max are both in milliseconds. Any
     * earlier timer is cancelled so repeated onPlayerReady calls do not stack timers. TimerTask
     * runs on a background thread, so each tick posts its work to the UI thread; setting progress
     * also fires onProgressChanged, which refreshes the timer label.
     */
    private fun videoTimerUpdate() {
        fragmentMicroPromoBinding.videoSeekBar.max = vPlayer?.playerTotalDuration?.toInt() ?: 0
        durationTimer?.cancel()
        durationTimer = Timer()
        durationTimer?.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    // Skip updates while the user drags the seek bar
                    if (playbackState == 1) {
                        return@runOnUiThread
                    }
                    // The first tick that finds the player playing hides the poster mode views,
                    // and each playing tick emits "timeupdate".
                    if (vPlayer?.playingState == true) {

                        fragmentMicroPromoBinding.posterImage.visibility = View.GONE
                        fragmentMicroPromoBinding.playPauseBtnSecondary.visibility = View.GONE
                        playerSocketEvent("timeupdate")
                    }
                    fragmentMicroPromoBinding.videoSeekBar.progress =
                        vPlayer?.playerCurrentPosition!!.toInt()
                }
            }
        }, 0, 1000)
    }

    override fun onClick(v: View?) {
        // Read once per click and used only by the like branch.
        val loggedInStatus = DatabaseHelper().loggedInStatus
        when (v?.id) {
            R.id.vi_settings -> {
                // Only settings, share and audio/subtitle go through the one-second debounce; like
                // and the play buttons do not.
                if (onclickDelay()) return
                vPlayer?.showController()
                vPlayer?.btnActionPause()
                dramaInterfaces.onSettingsPresetClick(vPlayer)
            }

            R.id.vi_share,R.id.tv_share -> {
                if (onclickDelay()) return
                vPlayer?.showController()
                shareTextUrl()
            }

            R.id.vi_like,R.id.tv_like->{
                if (!loggedInStatus) {
                    openLoginBottomSheet()
                }else {
                    // The flag, count, label and icon change before the request returns, and
                    // revertLikeState undoes them on failure. For example, a count of 10 shows 11
                    // after a like, and a failed request brings back 10 and "like".
                    if(data.isGuds==0){
                        SimpleCustomSnackbar.make(
                           fragmentMicroPromoBinding.root,
                            getString(R.string.promo_liked_msg),
                            Snackbar.LENGTH_SHORT,null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(requireActivity(), R.color.black_1))?.show()
                        fragmentMicroPromoBinding.tvLike.text = context?.getString(R.string.liked)
                        requestLikePromoApi(data, true)
                        data.isGuds = 1
                        data.gudsCount+=1
                        fragmentMicroPromoBinding.viLike?.setImageDrawable(ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_micro_promo_like
                        ))
                    }else{
                        SimpleCustomSnackbar.make(
                            fragmentMicroPromoBinding.root,
                            getString(R.string.promo_unlike_msg),
                            Snackbar.LENGTH_SHORT,null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(requireActivity(), R.color.black_1))?.show()
                        fragmentMicroPromoBinding.tvLike.text = context?.getString(R.string.like)
                        requestLikePromoApi(data, false)
                        data.isGuds = 0
                        data.gudsCount-=1
                        fragmentMicroPromoBinding.viLike?.setImageDrawable(ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_micro_promo_un_like
                        ))
                    }
                    // Rebuilt from the updated count in both branches.
                    fragmentMicroPromoBinding.tvPromoLike.text =  data.gudsCount.toString() + Utils().promoLikes(context, data.gudsCount)
                }
            }
            R.id.vi_audio_sub_title -> {
                if (onclickDelay()) return
                vPlayer?.showController()
                vPlayer?.btnActionPause()
                dramaInterfaces.onSubtitlesAudioClick(vPlayer)
            }
            R.id.title_details -> {
                // Redirects only when master details and a genre slug are present; the player is
                // paused in either case.
                if(data.masterDetailsId!=null && data.masterDetailsId.genreSlug!=null)
                    Utils.checkMicroSeriesRedirection(6,data.masterDetailsId.genreSlug,
                        data.episodeSlug, null,
                        onClickActionReplaceFragment, false,"MicroPromoFragment")
                vPlayer?.btnActionPause()
            }
            // Leaves poster mode. Setting isPlayerReady makes a later onPlayerReady start playback
            // instead of pausing.
            R.id.play_pause_btn_secondary -> {
                isPlayerReady = true
                fragmentMicroPromoBinding.posterImage.visibility = View.GONE
                fragmentMicroPromoBinding.playPauseBtnSecondary.visibility = View.GONE
                vPlayer?.showController()
                fragmentMicroPromoBinding.controllerGroup.visibility = View.VISIBLE
                vPlayer?.btnActionPlayPause()
                playerPlayingState = true
            }
            R.id.play_pause_btn -> {
                isPlayerReady = true
                vPlayer?.showController()
                vPlayer?.btnActionPlayPause()
                // Read after the toggle, so it records the state the tap produced.
                playerPlayingState = vPlayer?.playingState == true
            }

        }
    }

    /**
     * Reports the share through hitPromoStatusApi, builds the link from the slug plus "/6" with
     * the spaces removed, and opens a system chooser with the text.
     */
    private fun shareTextUrl() {
        Logger().logInfo("sharing::1")
        Utils().hitPromoStatusApi(data.pid,6,4)
        val link = data.slug + "/6"
        val msg = "Watch " + data.title + " On StreamPortal OTT"
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.flags = share.flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        share.flags = share.flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
        share.flags = share.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        share.putExtra(Intent.EXTRA_TEXT, "$msg https://ott-portal.example/share/promo/${link.replace(" ", "")}")
        startActivity(Intent.createChooser(share, "Share Promo link!"))
    }

    /**
     * Returns true, meaning ignore, when less than 1000 ms have passed since the last accepted
     * click. Only accepted clicks update the timestamp, so fast taps do not extend the window:
     * with a click accepted at 5000, a tap at 5600 is ignored and one at 6100 is accepted.
     */
    private fun onclickDelay(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return true
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Called for timer updates and for user drags alike. Minutes are taken modulo 60, so hours are
     * dropped: 3,725,000 ms gives 62 % 60 = 02 minutes and 3725 % 60 = 05 seconds, shown as
     * "02:05".
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        activity?.runOnUiThread {
            val playbackTimer = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(progress.toLong()) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(progress.toLong()) % TimeUnit.MINUTES.toSeconds(1))
            val videoDuration = formatVideoDuration(videoTotalDuration)
            fragmentMicroPromoBinding.tvVideoTimer.text = "$playbackTimer / $videoDuration"
        }
    }

    /**
     * Pauses the timer's seek bar updates while the finger is down, so they do not fight the drag.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        activity?.runOnUiThread {
            playbackState = 1
            vPlayer?.showController()
        }
    }

    /**
     * Resumes the timer updates, emits "seeked" and seeks to the released position in
     * milliseconds.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        activity?.runOnUiThread {
            playbackState = 0
            seekBar?.progress?.toLong()?.let {
                playerSocketEvent("seeked")
                vPlayer?.btnActionSeekTo(it)
            }
        }
    }

    /**
     * Saves the watch position first and then pauses.
     */
    fun stopPlayback() {
        setWatchHistory()
        vPlayer?.btnActionPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The timer is stopped before the player is released, so no tick runs on a released player
        // or a destroyed view.
        durationTimer?.cancel()
        durationTimer = null
        vPlayer?.releasePlayer()
        setWatchHistory()
    }

    /**
     * Same mm:ss rule as onProgressChanged, with hours dropped.
     */
    private fun formatVideoDuration(totalDuration: Long): String {
        return String.format("%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(totalDuration) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(totalDuration) % TimeUnit.MINUTES.toSeconds(1))

    }

    private fun openLoginBottomSheet() {
        // Pauses first so the video does not keep playing behind the login sheet.
        vPlayer?.btnActionPause()
        val dialogFragment: DialogFragment =
            LoginNewBottomSheet.newInstance("", "")!!
        dialogFragment.show(requireActivity().supportFragmentManager, "add_to_album")
    }

    /**
     * Re-applies the autoplay preference and resets playerPlayingState to true. With autoplay on,
     * it plays, marks the player ready and hides poster mode. With it off, it pauses, hides the
     * controller and shows the poster mode views.
     */
    fun startPlayback() {
        playerPlayingState = true
        if (AppController.getBooleanPreference("PROFILE_AUTOPLAY_PROMO") == true) {
            vPlayer?.btnActionPlay()
            isPlayerReady = true
            vPlayer?.showController()
            fragmentMicroPromoBinding.posterImage.visibility = View.GONE
            fragmentMicroPromoBinding.playPauseBtnSecondary.visibility = View.GONE
        } else {
            isPlayerReady = false
            fragmentMicroPromoBinding.posterImage.visibility = View.VISIBLE
            vPlayer?.btnActionPause()
            vPlayer?.hideController()
        }

        if ((AppController.getBooleanPreference("PROFILE_AUTOPLAY_PROMO") == false)) {
            fragmentMicroPromoBinding.posterImage.visibility = View.VISIBLE
            fragmentMicroPromoBinding.playPauseBtnSecondary.visibility = View.VISIBLE
            fragmentMicroPromoBinding.titleDetails.visibility = View.VISIBLE
            fragmentMicroPromoBinding.ivShadow.visibility = View.VISIBLE
            fragmentMicroPromoBinding.shareEpsLayout.visibility = View.VISIBLE
        } else {
            fragmentMicroPromoBinding.posterImage.visibility = View.GONE
            fragmentMicroPromoBinding.playPauseBtnSecondary.visibility = View.GONE
        }
    }

    /**
     * Saves history and releases the player again, after onDestroyView has already done both.
     */
    override fun onDestroy() {
        super.onDestroy()
        setWatchHistory()
        vPlayer?.releasePlayer()
    }

    fun releasePlayer() {
        vPlayer?.releasePlayer()
    }

    /**
     * An unlike sends only the pid; a like posts promo_id and sho_type. A successful response body
     * is ignored, while a non-2xx response and a network failure both call revertLikeState.
     */
    private fun requestLikePromoApi(promoDetails: Data, likeStatus: Boolean) {
        val map = HashMap<String, String>()
        map["promo_id"] = promoDetails.pid
        map["sho_type"] = promoDetails.shoType.toString()
        val likePromoApi: Call<DetailsResponse>?
        if (!likeStatus)
            likePromoApi = AppController.restClient?.gudShoServices?.unLikePromo(promoDetails.pid)
         else
             likePromoApi = AppController.restClient?.gudShoServices?.likeUnLikePromos(map)
        likePromoApi?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(call: Call<DetailsResponse?>,
                                    response: Response<DetailsResponse?>) {
                if (response.isSuccessful) {
                } else {
                    revertLikeState(promoDetails, likeStatus)
                }
            }

            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                // On a network failure the flag, label, icon and count go back to the state
                // before the request.
                revertLikeState(promoDetails, likeStatus)
            }
        })
    }

    /**
     * Applies the inverse of the change onClick made. The data is restored even without a context,
     * but the views are updated only while the fragment is attached.
     */
    private fun revertLikeState(promoDetails: Data, likeStatus: Boolean) {
        promoDetails.isGuds = if (likeStatus) 0 else 1
        promoDetails.gudsCount += if (likeStatus) -1 else 1
        val ctx = context ?: return
        fragmentMicroPromoBinding.tvLike.text =
            ctx.getString(if (likeStatus) R.string.like else R.string.liked)
        fragmentMicroPromoBinding.viLike?.setImageDrawable(ContextCompat.getDrawable(ctx,
            if (likeStatus) R.drawable.ic_micro_promo_un_like else R.drawable.ic_micro_promo_like))
        fragmentMicroPromoBinding.tvPromoLike.text =
            promoDetails.gudsCount.toString() + Utils().promoLikes(ctx, promoDetails.gudsCount)
    }

    /**
     * Method to emit the player event based on the current player status
     * @param actionType - action type of the player.
     * **/
    private fun playerSocketEvent(actionType:String){
        // Events are emitted only for logged-in users. A promo without master details sends no
        // studio or genre id. When vPlayer is null the duration is sent as the string "null".
        if(DatabaseHelper().loggedInStatus)
            DeviceRestrictionSocket.playerEventEmit(requireActivity(),actionType,data.masterDetailsId?.studioId,data.masterDetailsId?.genreId,data.pid,vPlayer?.playerTotalDuration.toString(),"promo")
    }

    /**
     * Records the media id, the position and sho_type 6 into the shared body. Any exception is
     * caught and logged, so teardown never fails here.
     */
    fun setWatchHistory() {
        try {
            if (data != null) {
                val currentVideoTime = vPlayer?.playerCurrentPosition
                // watched_duration is whatever convertToSeconds returns for the current position,
                // sent as an integer.
                val watchedTime = Utils().convertToSeconds(currentVideoTime).toString()
                val contentId = data.pid
                jsonObjectPromo.addProperty("media_id", contentId)
                jsonObjectPromo.addProperty("watched_duration", watchedTime.toInt())
                jsonObjectPromo.addProperty("sho_type", "6")
                if (watchedTime >= "1") {
                    sendWatchHistory()
                }
            }
        } catch (e: Exception) {
            Log.e("Watch History", e.toString())
        }
    }

    /**
     * Sends the request and ignores the result; nothing is retried or reported on failure.
     */
    private fun sendWatchHistory() {
        val watchHistoryCall =
            AppController.restClient?.gudShoServices?.createMicroPromoWatchHistory(jsonObjectPromo)
        watchHistoryCall?.enqueue(object : Callback<WatchListResponse?> {
            override fun onResponse(call: Call<WatchListResponse?>, response: Response<WatchListResponse?>) {
            }
            override fun onFailure(call: Call<WatchListResponse?>, t: Throwable) {
            }
        })
    }

}
