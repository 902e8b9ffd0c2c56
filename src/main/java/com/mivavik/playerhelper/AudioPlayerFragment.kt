/*
 * Shows a compact audio player over a list of items and keeps its controls, artwork, seek bar and
 * favourite icon in step with the shared AudioPlayerManager. The fragment reads the list and the
 * start index from its arguments, gives both to the manager, registers itself as the playback
 * listener and starts the player; the manager then calls back onAudioPlayerInitialized,
 * onPlayerReady, onPlayBackChanged, onPlayerEnded and onPlayerReleased. An expanded
 * AudioPlayerBottomSheet, opened by tapping the layout, sends its button presses back through the
 * AudioInterface methods, which route to the same handlers as this view's buttons. A one-second
 * Timer copies the player position into the seek bar unless the user is dragging it.
 */
package com.mivavik.playerhelper

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.gudsho.player.playlist.Playlist
import com.solvofen.R
import com.solvofen.databinding.FragmentAudioPlayerBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.player.model.PlayerDetails
import com.mivavik.playerhelper.players.AudioPlayerCallBack
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.SimpleCustomSnackbar
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AudioPlayerFragment : BaseFragment(), AudioPlayerCallBack, View.OnClickListener,
    AudioInterface, SeekBar.OnSeekBarChangeListener {

    /**
     * Index into audioList of the item being shown; the manager can overwrite it in onPlayerReady,
     * and the previous and next handlers change it.
     */
    private var selectedAudio = 0
    private val audioList = arrayListOf<Data>()
    lateinit var fragmentAudioPlayerBinding: FragmentAudioPlayerBinding
    /**
     * Drives the seek bar refresh; it is replaced each time updateSeekbarProgress runs and
     * cancelled when the view or the player goes away.
     */
    private var durationTimer: Timer? = null
    // STATE_IDLE (1) while the user drags the seek bar, STATE_BUFFERING (2) otherwise
    private var playbackState: Int = Player.STATE_BUFFERING
    /**
     * Local copy of the server's favourite flag for the current item; favouriteAudio flips it
     * before the request returns.
     */
    private var isAudioFavourite: Boolean = false
    private var audioPlayerBottomSheet: AudioPlayerBottomSheet? = null
    private var loginBottomSheet : BottomSheetDialogFragment = BottomSheetDialogFragment()

    companion object {
        // Kept in the companion object, so every instance shares it; it holds the audioID of the
        // current item, or its pid when audioID is null or empty, and is sent with the details and
        // favourite requests.
        var videoId: String? = ""
        var isAutoplay: Boolean? = false

        @JvmStatic
        fun newInstance(
            homePageData: ArrayList<Data>,
            position: Int,
        ) = AudioPlayerFragment().apply {
            // The list goes in as a Serializable and is read back and cast in onCreate under the
            // same keys.
            arguments = Bundle().apply {
                putSerializable("audio_list", homePageData)
                putInt("list_position", position)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedAudio = it.getInt("list_position", 0)
            // Copies into the fragment's own list, which is also the list handed to
            // AudioPlayerManager in onViewCreated.
            audioList.addAll(it.getSerializable("audio_list") as ArrayList<Data>)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        fragmentAudioPlayerBinding = FragmentAudioPlayerBinding.inflate(inflater, container, false)
        return fragmentAudioPlayerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(), android.R.color.transparent
            )
        )
        checkNetworkConnection()
        fragmentAudioPlayerBinding.exoPlayPause.setOnClickListener(this)
        fragmentAudioPlayerBinding.ivClose.setOnClickListener(this)
        fragmentAudioPlayerBinding.ivFavourite.setOnClickListener(this)
        fragmentAudioPlayerBinding.next.setOnClickListener(this)
        fragmentAudioPlayerBinding.previous.setOnClickListener(this)
        fragmentAudioPlayerBinding.playbackProgress.setOnSeekBarChangeListener(this)
        // Order matters: the list, the listener and the start index must be set before
        // initializeExoPlayer, because the initialized callback reads the manager's list at
        // selectedAudio.
        AudioPlayerManager.apply {
            audioList = this@AudioPlayerFragment.audioList
            setPlaybackListener(this@AudioPlayerFragment)
            setSelectedAudioPosition(selectedAudio)
            initializeExoPlayer(requireActivity())
        }

        fragmentAudioPlayerBinding.parentLayout.setOnClickListener {
            // Builds a new sheet on every tap, passing this fragment as its AudioInterface along
            // with the whole list and the current index, so it opens on the right item.
            audioPlayerBottomSheet = AudioPlayerBottomSheet(this)
            audioPlayerBottomSheet?.apply {
                updateAudioList(this@AudioPlayerFragment.audioList)
            }
            audioPlayerBottomSheet?.updateCurrentPlayingPosition(selectedAudio)
            audioPlayerBottomSheet?.let { bottomSheet ->
                bottomSheet.show(activity?.supportFragmentManager!!, "tag")
            }
        }
        // Kept for favouriteAudio, which shows this sheet instead of calling the favourite API
        // when the user is not logged in.
        loginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!

    }

    override fun onDestroyView() {
        // Stops the timer, whose task touches the binding, once the view is torn down.
        durationTimer?.cancel()
        durationTimer = null
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.exo_play_pause -> {
                onPlayPauseClicked()
            }
            R.id.previous -> {
                onPreviousClicked()
            }
            R.id.next -> {
                onNextClicked()
            }
            R.id.iv_favourite -> {
                favouriteAudio()
            }
            R.id.iv_close -> {
                // The close button only releases the player; this fragment does its own cleanup
                // when the manager calls onPlayerReleased.
                AudioPlayerManager.releasePlayer()
            }
        }
    }

    override fun onAudioPlayerInitialized() {
        val audioDetails = AudioPlayerManager.audioList
        // Uses the manager's list but this fragment's index; both point at the same items because
        // onViewCreated passed this list to the manager.
        val currentAudioDetails = audioDetails?.get(selectedAudio)
        currentAudioDetails?.let { Utils().imageGenereAudioURL(it) }
        Logger().logInfo("AUDIO_URL::${currentAudioDetails?.audioUrl}")
        Logger().logInfo("AUDIO_URL::1${currentAudioDetails?.title}")
        // The item's audioUrl is a relative path joined to the media base; the thumbnail URL is
        // built the same way in getThumbImageUrl.
        val audioUrl = "https://media.example/" + currentAudioDetails?.audioUrl
        val audioThumbImage = currentAudioDetails?.let { getThumbImageUrl(it) }
        AudioPlayerManager.initializePlayerPlaylist(
            Playlist.Builder()
                .setAppName(activity?.getString(R.string.app_name))
                .setAudioUrl(audioUrl)
                .setAudioId(currentAudioDetails?.pid)
                .setAudioTitle(currentAudioDetails?.title)
                .setAudioArtist(currentAudioDetails?.artistName)
                .setAudioThumbImage(audioThumbImage)
        )
        updateUIData(currentAudioDetails)
        playPauseStateUpdate()
    }

    private fun getThumbImageUrl(currentAudioDetails: Data): String {
        return "https://media.example/" + Utils().imageAudioPromoURL(
            currentAudioDetails,
            VideoCardType.AUDIO
        )
    }

    override fun onPlayerReady() {
        super.onPlayerReady()
        // Takes the index from the manager, so the title, artwork, favourite state and sheet all
        // follow the item the manager now reports as selected.
        selectedAudio = AudioPlayerManager.getSelectedAudioPosition()
        videoId = if (audioList[selectedAudio].audioID.isNullOrEmpty()){
            audioList[selectedAudio].pid
        } else {
            audioList[selectedAudio].audioID
        }
        // Sends an asynchronous request for the favourite flag of the new videoId; the icon
        // updates only when the response arrives.
        getAudioDetails()
        updateUIData(AudioPlayerManager.audioList?.get(selectedAudio))
        audioPlayerBottomSheet?.updateCurrentPlayingPosition(selectedAudio)
        audioPlayerBottomSheet?.onPlayerReady()
    }

    override fun onPlayerEnded() {
        super.onPlayerEnded()
        audioPlayerBottomSheet?.audioPlayerEnded()
        fragmentAudioPlayerBinding.exoPlayPause.setImageResource(R.drawable.exo_styled_controls_play)
    }

    override fun onPlayerReleased() {
        super.onPlayerReleased()
        // Same cleanup as onDestroyView, plus marking the dashboard's audio player inactive and
        // sliding its frame out of view.
        durationTimer?.cancel()
        durationTimer = null
        DashboardBaseView.isAudioPlayerActive = false
        DashboardBaseView.slideDown(DashboardBaseView.dashboardBaseView.audioFrameLayout)
    }

    override fun onPlayBackChanged(isPlaying: Boolean) {
        super.onPlayBackChanged(isPlaying)
        playPauseStateUpdate()
        audioPlayerBottomSheet?.onPlayBackChanged()
    }

    override fun onAudioAddToFavouriteClicked() {
        favouriteAudio()
    }

    override fun onAudioPlayPausedClicked() {
        playPauseStateUpdate()
    }

    /**
     * Runs the play/pause request, the same call as the play/pause button.
     */
    override fun onAudioSeekTo() {
        onPlayPauseClicked()
    }

    override fun onAudioNextClicked() {
        onNextClicked()
    }

    override fun onAudioPreviousClicked() {
        onPreviousClicked()
    }

    override fun onAudioInitializeError(message: String) {
        super.onAudioInitializeError(message)
    }

    override fun onAudioPlayerInitializationError(message: String) {
        super.onAudioPlayerInitializationError(message)
    }

    override fun onAudioPlaylistError(message: String) {
        super.onAudioPlaylistError(message)
    }

    private fun onPlayPauseClicked() {
        AudioPlayerManager.playerPlayPauseRequest()
    }

    /**
     * Errors anywhere in this block, such as an index outside audioList, are logged and swallowed,
     * so the screen keeps its previous content.
     */
    private fun updateUIData(currentAudioDetails: Data?) {
        try {
            videoId = if (audioList[selectedAudio].audioID.isNullOrEmpty()){
                audioList[selectedAudio].pid
            } else {
                audioList[selectedAudio].audioID
            }
            fragmentAudioPlayerBinding.masterName.text = currentAudioDetails?.title
            fragmentAudioPlayerBinding.artistName.text = currentAudioDetails?.artistName
            // Falls back to the "unknown" string when the artist is null or empty.
            if (TextUtils.isEmpty(currentAudioDetails?.artistName)) {
                fragmentAudioPlayerBinding.artistName.text = getString(R.string.unknown)
            } else {
                fragmentAudioPlayerBinding.artistName.text = currentAudioDetails?.artistName
            }
            val imgUrl = "https://media.example/" + currentAudioDetails?.let {
                Utils().imageAudioPromoURL(
                    it,
                    VideoCardType.AUDIO
                )
            }
            // Glide needs a context, so the image load is skipped when the fragment is detached.
            if (context != null) {
                Utils().updateImageUsingGlide(imgUrl, fragmentAudioPlayerBinding.previewImage)
            }
            // Restarts the timer with the manager's total duration as the new seek bar maximum.
            updateSeekbarProgress()
        } catch (e: Exception) {
            Log.e("Exception_e", e.toString())
        }

    }

    private fun playPauseStateUpdate() {
        // Reads the manager's flag instead of the isPlaying argument of onPlayBackChanged, so
        // every caller ends up with the same icon.
        if (AudioPlayerManager.playingStatus) {
            fragmentAudioPlayerBinding.exoPlayPause.setImageResource(R.drawable.exo_styled_controls_pause)
        } else {
            fragmentAudioPlayerBinding.exoPlayPause.setImageResource(R.drawable.exo_styled_controls_play)
        }

    }

    private fun onPreviousClicked() {
        // On the first item, Previous restarts the track from position 0 instead of moving back.
        if (selectedAudio == 0) {
            AudioPlayerManager.seekTo(0)
            return
        }
        // The seek bar is cleared before updateUIData sets the new maximum, so the old track's
        // progress never shows against the new track.
        selectedAudio--
        fragmentAudioPlayerBinding.playbackProgress.progress = 0
        fragmentAudioPlayerBinding.playbackProgress.max = 0

        AudioPlayerManager.apply {
            setSelectedAudioPosition(selectedAudio)
            updateUIData(audioList?.get(selectedAudio))
            onPreviousNextSelected()
        }
    }

    private fun onNextClicked() {

        // With repeat-one the list wraps; for example, with 3 items and selectedAudio at 2 the
        // index becomes 0. Without it, pressing Next on item 2 returns and changes nothing.
        if (AudioPlayerManager.repeatState == Player.REPEAT_MODE_ONE) {
            val currentList = AudioPlayerManager.audioList
            if (currentList != null && selectedAudio == currentList.size - 1) {
                selectedAudio = 0
            } else {
                selectedAudio++
            }
        } else {
            val currentList = AudioPlayerManager.audioList
            if (currentList != null && selectedAudio == currentList.size - 1) {
                return
            }
            selectedAudio++
        }

        fragmentAudioPlayerBinding.playbackProgress.progress = 0
        fragmentAudioPlayerBinding.playbackProgress.max = 0

        // The index is saved to the manager before onPreviousNextSelected, so the manager starts
        // the item this screen now shows.
        AudioPlayerManager.run {
            setSelectedAudioPosition(selectedAudio)
            updateUIData(audioList?.get(selectedAudio))
            onPreviousNextSelected()
        }
    }

    private fun getAudioDetails(){
        AppController.restClient?.gudShoServices?.getAudioPlayback(videoId)?.enqueue(
            object : Callback<PlayerDetails?> {
                override fun onResponse(
                    call: Call<PlayerDetails?>,
                    response: Response<PlayerDetails?>,
                ) {
                    if (response.isSuccessful) {
                        val details = response.body()
                        // Only an isGuds value of 1 on the first data entry counts as favourite; a
                        // null body, a null field or an empty list all give false.
                        isAudioFavourite = details?.response?.data?.firstOrNull()?.isGuds == 1
                        checkAudioFavourite()
                    }
                }

                override fun onFailure(call: Call<PlayerDetails?>, t: Throwable) {
                    // Failures are only logged, and the favourite icon keeps its current state.
                    if (t.message != null) Log.i(
                        "LOGOUTFAILURE",
                        t.message.toString()
                    )
                }
            })
    }

    private fun checkAudioFavourite() {
        if (isAudioFavourite) {
            // The first argument passes the flag as 1 or 0; the sheet is updated only if it has
            // been opened.
            audioPlayerBottomSheet?.updateAudioFavouriteUi(1,true)
            fragmentAudioPlayerBinding.ivFavourite.setImageResource(R.drawable.ic_audio_like)
        } else {
            audioPlayerBottomSheet?.updateAudioFavouriteUi(0,true)
            fragmentAudioPlayerBinding.ivFavourite.setImageResource(R.drawable.ic_audio_un_like)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    /**
     * While the user drags, the timer task sees STATE_IDLE and skips its update, so the thumb is
     * not pulled back under the finger.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        playbackState = Player.STATE_IDLE
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        playbackState = Player.STATE_BUFFERING
        // The bar's progress is passed straight to seekTo, so the bar's units must match the
        // position units the player reports. If seekBar is null, playback jumps to 0.
        AudioPlayerManager.playerInstance?.seekTo(seekBar?.progress?.toLong() ?: 0)
    }

    private fun updateSeekbarProgress() {
        // The manager's duration is cut to Int for the bar; positions from videoPlayingDuration
        // are cut the same way when copied in.
        fragmentAudioPlayerBinding.playbackProgress.max =
            AudioPlayerManager.videoTotalDuration.toInt()
        durationTimer?.cancel()
        durationTimer = Timer().apply {
            // TimerTask runs on a background thread, so each tick posts the UI change to the main
            // thread; it first runs with no delay and then every 1000 ms.
            schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        if (playbackState == Player.STATE_IDLE) return@runOnUiThread
                        // Stops updating once the position reaches the bar's maximum; for example,
                        // with max 180000 and a position of 180000 the bar keeps its last value.
                        if ((AudioPlayerManager.playerInstance?.currentPosition?.toInt() ?: 0) >= fragmentAudioPlayerBinding.playbackProgress.max) return@runOnUiThread
                        fragmentAudioPlayerBinding.playbackProgress.progress =
                            AudioPlayerManager.videoPlayingDuration.toInt()
                    }
                }
            }, 0, 1000)
        }
    }

    private fun favouriteAudio() {

        // Only an explicit false opens the login sheet; a null login status goes on to the
        // favourite request.
        if (DatabaseHelper().getLoggedInStatus() == false){
            loginBottomSheet.show(mActivity!!.supportFragmentManager, "add_to_album")
        }else{
            if (isAudioFavourite) {
                // Both branches call the same endpoint and differ only in the message. The flag is
                // flipped at once, so the icon changes before the server replies and does not
                // change back if the request fails.
                hitFavouriteApiRequest(AppController.restClient?.gudShoServices?.hitAudioFavouriteApiRequest(
                    videoId!!), "Removed from your Favourite list")
                isAudioFavourite = false
            } else {
                hitFavouriteApiRequest(AppController.restClient?.gudShoServices?.hitAudioFavouriteApiRequest(
                    videoId!!), "Added to your Favourite list")
                isAudioFavourite = true
            }
            checkAudioFavourite()
        }

    }

    private fun hitFavouriteApiRequest(apiCall: Call<DetailsResponse>?, message: String) {
        apiCall?.enqueue(
            object : Callback<DetailsResponse> {
                override fun onResponse(
                    call: Call<DetailsResponse>, response: Response<DetailsResponse>,
                ) {
                    // The message appears only when the call succeeded, the body is present and
                    // its error flag is false.
                    if (response.isSuccessful && response.body() != null) {
                        val responseVideoDetails = response.body()
                        if (responseVideoDetails != null && !responseVideoDetails.error) {
                            // The message goes to the sheet when it is showing; otherwise a
                            // snackbar is shown on this fragment's root view.
                            if (audioPlayerBottomSheet != null && audioPlayerBottomSheet?.isVisible == true) {
                                audioPlayerBottomSheet?.apply {
                                    addToastMessage(message)
                                }
                            } else {
                                SimpleCustomSnackbar.make(
                                    fragmentAudioPlayerBinding.root,
                                    message,
                                    Snackbar.LENGTH_SHORT,
                                    null,
                                    R.drawable.ic_order_success,
                                    null,
                                    ContextCompat.getColor(requireContext(), R.color.black_1)
                                )?.show()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    // On failure nothing is shown to the user and the flag already flipped in
                    // favouriteAudio stays as it is.
                    Logger().logInfo("AudioPlayerFragment", "XAPI ERROR RESPONSE")
                }
            }
        )
    }
}
