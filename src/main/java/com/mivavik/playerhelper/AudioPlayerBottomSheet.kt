/*
 * Shows a bottom-sheet player for the audio queue held in AudioPlayerManager, mirroring its play
 * state, shuffle and repeat modes, volume, position and the current item's favourite flag.
 * Favourite, previous and next taps go to the AudioInterface given to the constructor, while
 * play/pause, shuffle, repeat, mute and seeking act on AudioPlayerManager directly. The index and
 * the unshuffled list are set only through updateCurrentPlayingPosition and updateAudioList.
 * onViewCreated reads the item at selectedAudio, so the index should be set before the view is
 * created. A one-second Timer keeps the seek bar and time label in step until dismissal,
 * cancellation or audioPlayerEnded, and a network request refreshes the favourite icon for each
 * shown item.
 */
package com.mivavik.playerhelper

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.BottomSheetAudioPlayerBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.common.TimerUtil
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.Data
import com.mivavik.player.model.PlayerDetails
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.views.customview.SimpleCustomSnackbar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

/**
 * The fragment is its own click and seek-bar listener, so onClick dispatches on view id and the
 * three SeekBar callbacks share the playbackState flag with the progress timer.
 */
class AudioPlayerBottomSheet(private val audioInterface: AudioInterface) : BottomSheetDialogFragment(),
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Unshuffled list from updateAudioList. Shuffle copies it, and revert publishes it again.
     * While it is null the shuffle button does nothing, because its size counts as 0.
     */
    private var audioData: ArrayList<Data>? = null
    private lateinit var bottomSheetAudioPlayerBinding: BottomSheetAudioPlayerBinding
    /**
     * Elapsed-realtime value of the last accepted share tap, compared against the next tap to drop
     * repeats.
     */
    private var mLastClickTime: Long = 0
    /**
     * Index into AudioPlayerManager.audioList of the shown item. Every read passes it to get, so
     * it must be a valid index whenever that list is non-null.
     */
    private var selectedAudio = 0

    // 1 while the user drags the seek bar, 2 otherwise
    private var playbackState: Int = 2
    /**
     * Id sent to getAudioPlayback. It is set in updateUIData from audioID, or from pid when
     * audioID is null or empty.
     */
    private var videoId = ""
    /**
     * Favourite flag from the last playback-details response. It is true only when isGuds is
     * exactly 1.
     */
    private var isAudioFavourite = false

    /**
     * Background timer behind the progress updates. updateSeekbarProgress cancels the old one
     * before creating the next, so this class runs at most one at a time.
     */
    private var durationTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bottomSheetAudioPlayerBinding =
            BottomSheetAudioPlayerBinding.inflate(inflater, container, false)
        // The sheet's container view is looked up only once the dialog is shown, and the setup is
        // posted one more step onto the current thread's queue.
        dialog?.setOnShowListener {
            Handler().post {
                val bottomSheet =
                    (dialog as? BottomSheetDialog)?.findViewById<View?>(com.solvofen.R.id.design_bottom_sheet) as? FrameLayout
                // Opens the sheet fully expanded rather than at its peek height.
                if (bottomSheet != null)
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                // When the user starts dragging, the sheet's height is reset to
                                // wrap its content.
                                BottomSheetBehavior.STATE_DRAGGING -> {
                                    val layoutParams = bottomSheet.layoutParams
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    AnimationUtils.loadAnimation(context, R.anim.slide_up_login)
                                    bottomSheet.layoutParams = layoutParams
                                }
                                // Dragging the sheet fully away dismisses the fragment, and that
                                // also reaches onDismiss, which stops the timer.
                                BottomSheetBehavior.STATE_HIDDEN -> {
                                    dismiss()
                                }
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {

                        }
                    })
                }
            }
        }
        // Taps outside the sheet do not cancel it.
        dialog?.setCanceledOnTouchOutside(false)
        return bottomSheetAudioPlayerBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        bottomSheetAudioPlayerBinding.audioFavourite.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.ivPlay.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.ivRewind.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.ivFastForward.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.audioController.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.suffle.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.repeat.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.audioShare.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.progressBar.setOnSeekBarChangeListener(this)
        // The UI is filled from AudioPlayerManager's current state, so a sheet opened mid-playback
        // shows the right icon, item, modes and times.
        audioPlaying(AudioPlayerManager.playingStatus)
        updateUIData(AudioPlayerManager.audioList?.get(selectedAudio))
        updateShuffleUi()
        updateRepeatModeUi()
        updateSeekbarProgress()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.audio_favourite -> {
                audioInterface.onAudioAddToFavouriteClicked()
            }
            R.id.iv_play -> {
                AudioPlayerManager.playerPlayPauseRequest()
            }
            R.id.iv_rewind -> {
                audioInterface.onAudioPreviousClicked()
            }
            R.id.iv_fast_forward -> {
                audioInterface.onAudioNextClicked()
            }
            R.id.audio_share -> {
                shareVideoDetails()
            }
            R.id.suffle -> {
                try {
                    // Shuffle toggles only when audioData holds more than two items. With two or
                    // fewer, the tap changes neither the list nor the icon.
                    if ((audioData?.size ?: 0) > 2) {
                        if (AudioPlayerManager.shuffleState == 0) {
                            // Random shuffle
                            val firstIndex = selectedAudio + 1
                            AudioPlayerManager.shuffleState = 1
                            // The copy leaves audioData untouched, so revert can restore the
                            // original order.
                            val shuffleAudioList = ArrayList<Data>()
                            audioData?.let { shuffleAudioList.addAll(it) }
                            audioData?.let {
                                // The sublist is a view, so shuffling it reorders shuffleAudioList
                                // in place. Items up to the selected one keep their positions.
                                // With 5 items and selectedAudio 1, subList(2, 5) shuffles
                                // indices 2 to 4.
                                val subList = shuffleAudioList.subList(firstIndex, it.size)
                                // When the selected item is the last one, firstIndex equals the
                                // size, the sublist is empty and the order stays the same.
                                Collections.shuffle(subList)
                            }
                            // Share and the favourite write-back read the item at selectedAudio
                            // from this list. That item keeps its position because only later
                            // items were shuffled.
                            AudioPlayerManager.audioList = shuffleAudioList
                        } else {
                            // revert shuffled
                            AudioPlayerManager.shuffleState = 0
                            // Revert publishes the audioData reference itself, not a copy, as the
                            // playing list.
                            AudioPlayerManager.audioList = audioData
                        }
                        updateShuffleUi()
                    }
                } catch (e: Exception) {
                }
            }
            R.id.repeat -> {
                // Repeat cycles 0 to 1 to 2 and back to 0. updateRepeatModeUi maps these to the
                // off, all and one icons.
                if (AudioPlayerManager.repeatState == 0) {
                    AudioPlayerManager.repeatState = 1
                } else if (AudioPlayerManager.repeatState == 1) {
                    AudioPlayerManager.repeatState = 2
                } else {
                    AudioPlayerManager.repeatState = 0
                }
                updateRepeatModeUi()
            }
            R.id.audio_controller -> {
                // Only a volume of exactly 0 counts as muted and is raised to 1. Any other volume
                // is set to 0. With no player instance the else branch runs and only the icon
                // changes.
                if (AudioPlayerManager.playerInstance?.volume == 0f) {
                    AudioPlayerManager.playerInstance?.volume = 1f
                    bottomSheetAudioPlayerBinding.audioController.setImageDrawable(
                        activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_on) }
                    )
                } else {
                    AudioPlayerManager.playerInstance?.volume = 0f
                    bottomSheetAudioPlayerBinding.audioController.setImageDrawable(
                        activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_off) }
                    )
                }
            }
        }
    }

    /**
     * Picks the pause icon while playing and the play icon otherwise, without calling the player.
     */
    private fun audioPlaying(audioPlaying: Boolean) {
        if (audioPlaying)
            bottomSheetAudioPlayerBinding.ivPlay.setImageDrawable(
                activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_pause) }
            )
        else
            bottomSheetAudioPlayerBinding.ivPlay.setImageDrawable(
                activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_play_audio_full_screen) }
            )
    }

    /**
     * Stops progress updates and shows the play icon. An exception, such as one raised because the
     * binding is not yet inflated, is logged instead of thrown.
     */
    fun audioPlayerEnded() {
        try {
            durationTimer?.cancel()
            bottomSheetAudioPlayerBinding.ivPlay.setImageDrawable(
                activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_play_audio_full_screen) }
            )
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    /**
     * Refreshes the request id, title, artwork, favourite icon and mute icon for one item, and
     * starts a details request whose answer may later replace the favourite icon.
     */
    private fun updateUIData(currentAudioData: Data?) {
        try {
            // For example, an empty audioID with pid 42 gives videoId "42".
            videoId =
                if(currentAudioData?.audioID?.isNotEmpty() == true) currentAudioData?.audioID.orEmpty()
                else "${currentAudioData?.pid}"
            // Runs after videoId is assigned, because the request reads it.
            getAudioDetails()
            bottomSheetAudioPlayerBinding.tvTitle.text = currentAudioData?.title.orEmpty()
            val imageURL = "https://cdn.example/" + currentAudioData?.let {
                Utils().imageAudioPromoURL(it, VideoCardType.AUDIO)
            }
            // Image loading is skipped while the fragment has no context.
            if (context != null) {
                Utils().updateImageUsingGlide(
                    imageURL,
                    bottomSheetAudioPlayerBinding.ivAudioImage
                )
            }
            // The item's own isGuds sets the icon at once without writing back. getAudioDetails
            // may overwrite the icon when its response arrives.
            updateAudioFavouriteUi(currentAudioData?.isGuds, false)
            if (AudioPlayerManager.playerInstance?.volume == 0f) {
                bottomSheetAudioPlayerBinding.audioController.setImageDrawable(
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_off) }
                )
            } else {
                bottomSheetAudioPlayerBinding.audioController.setImageDrawable(
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_on) }
                )
            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    /**
     * The list set here becomes the unshuffled order. The request id, the favourite flag and the
     * share text follow the playing list in AudioPlayerManager.
     */
    fun updateAudioList(data: ArrayList<Data>) {
        this.audioData = data
    }

    fun updateAudioFavouriteUi(guds: Int?, isUpdate: Boolean) {
        try {
            // With isUpdate set, the new value is also stored in the selected item so later reads
            // of the playing list agree with the icon.
            if (isUpdate && guds != null) {
                AudioPlayerManager.audioList?.get(selectedAudio)?.isGuds = guds
            }
            // Only guds equal to 1 shows the liked icon. Null or any other value shows the unliked
            // one.
            if (guds != 1) {
                bottomSheetAudioPlayerBinding.audioFavourite.setImageDrawable(
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_un_like) }
                )
            } else {
                bottomSheetAudioPlayerBinding.audioFavourite.setImageDrawable(
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_like) }
                )

            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    /**
     * Used by the details response. Unlike updateAudioFavouriteUi, it takes a Boolean and never
     * writes to the list.
     */
    private fun updateFavoriteStatus(status: Boolean) {
        if (status) {
            bottomSheetAudioPlayerBinding.audioFavourite.setImageDrawable(
                activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_like) }
            )
        } else {
            bottomSheetAudioPlayerBinding.audioFavourite.setImageDrawable(
                activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_un_like) }
            )
        }
    }

    private fun updateShuffleUi() {
        try {
            // shuffleState 0 shows the off icon, and any other value shows the on icon.
            if (AudioPlayerManager.shuffleState == 0) {
                bottomSheetAudioPlayerBinding.suffle.setImageDrawable(
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_suffle_off) }
                )
            } else {
                bottomSheetAudioPlayerBinding.suffle.setImageDrawable(
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_suffle_on) }
                )
            }
        } catch (ex: java.lang.Exception) {
            Logger().logError(ex)
        }
    }

    private fun updateRepeatModeUi() {
        try {
            // 0 shows repeat off, 1 shows repeat all, and any other value shows repeat one.
            if (AudioPlayerManager.repeatState == 0) {
                bottomSheetAudioPlayerBinding.repeat.setImageResource(R.drawable.ic_repeat_off)
            } else if (AudioPlayerManager.repeatState == 1) {
                bottomSheetAudioPlayerBinding.repeat.setImageResource(R.drawable.ic_repeat_all)
            } else {
                bottomSheetAudioPlayerBinding.repeat.setImageResource(R.drawable.ic_repeat_one)
            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    /**
     * Sets the total-time label and the seek bar maximum from videoTotalDuration, then polls at
     * once and every 1000 ms after that.
     */
    private fun updateSeekbarProgress() {
        bottomSheetAudioPlayerBinding.tvTotalTime.text =
            TimerUtil().getMilliSecondsToHHMMFormat(AudioPlayerManager.videoTotalDuration)
        // The seek bar works in milliseconds, so its progress can go straight to seekTo.
        bottomSheetAudioPlayerBinding.progressBar.max =
            AudioPlayerManager.videoTotalDuration.toInt()
        durationTimer?.cancel()
        durationTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on a background thread, so view work is posted to the UI
                    // thread. Once the fragment has no activity, each tick does nothing.
                    activity?.runOnUiThread {
                        // While the user drags, ticks skip their update so the thumb is not moved
                        // under the finger.
                        if (playbackState == 1) return@runOnUiThread
                        val positionInstance =
                            AudioPlayerManager.playerInstance?.currentPosition?.toInt() ?: 0
                        val totalTime = bottomSheetAudioPlayerBinding.progressBar.max
                        // Updates stop once the player position reaches the maximum. For example,
                        // with max 180000 and position 180000, the bar and label keep their last
                        // values.
                        if (positionInstance < totalTime) {
                            // set remaining time
                            bottomSheetAudioPlayerBinding.progressBar.progress =
                                AudioPlayerManager.videoPlayingDuration.toInt()

                            bottomSheetAudioPlayerBinding.tvRemainingTime.text =
                                TimerUtil().getMilliSecondsToHHMMSSFormat(
                                    AudioPlayerManager.videoPlayingDuration,
                                    AudioPlayerManager.videoTotalDuration
                                )
                        }
                    }
                }

            }, 0, 1000)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the timer so it no longer posts work for a closing sheet.
        durationTimer?.cancel()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling a Timer a second time has no effect, so reaching both onCancel and onDismiss
        // does no harm.
        durationTimer?.cancel()
    }

    /**
     * Runs for the user's drags and for the timer's progress writes alike, so the label follows
     * the thumb during a drag. The total is the player's content duration, or 0 without a player.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        bottomSheetAudioPlayerBinding.tvRemainingTime.text =
            TimerUtil().getMilliSecondsToHHMMSSFormat(
                progress.toLong(),
                AudioPlayerManager.playerInstance?.contentDuration ?: 0L
            )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Pauses the timer's updates until the drag ends.
        playbackState = 1
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Resumes timer updates and seeks only on release, to the thumb's final position in
        // milliseconds.
        playbackState = 2
        AudioPlayerManager.playerInstance?.seekTo(seekBar?.progress?.toLong() ?: 0L)
    }

    private fun shareVideoDetails() {
        // Taps within 500 ms of the last accepted one are ignored. For example, taps at 1000 and
        // 1300 ms share once.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        // Title and slug come from the item at selectedAudio in the playing list, which may be the
        // shuffled copy.
        val audioTitle = AudioPlayerManager.audioList?.get(selectedAudio)?.masterDetailsId?.genreTitle
        var shareAudioTextMessage = "Watch " + audioTitle + " On StreamBox OTT"
        val slugName = AudioPlayerManager.audioList?.get(selectedAudio)?.masterDetailsId?.genreSlug

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        shareAudioTextMessage = "$shareAudioTextMessage https://streambox.example/video-detail/$slugName"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            shareAudioTextMessage
        )
        try {
            // The chooser lists apps that accept plain text. If starting it throws, a failure
            // snackbar is shown instead of crashing.
            startActivity(Intent.createChooser(shareIntent, "Share Sho/Series link!"))
        } catch (ex: java.lang.Exception) {
            snackBarBuilder(
                context,
                "failure",
                "Whatsapp have not been installed."
            )
        }
    }

    /**
     * The answer arrives asynchronously. Only a successful response changes the icon, and failures
     * are only logged. A missing body or an empty data list counts as not favourite.
     */
    private fun getAudioDetails() {
        val callAudioDetail = AppController.restClient?.gudShoServices?.getAudioPlayback(videoId)
        // No request is made when the rest client or its services are null.
        callAudioDetail?.enqueue(object : Callback<PlayerDetails> {
            override fun onResponse(
                call: Call<PlayerDetails>,
                response: Response<PlayerDetails>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    val isGuds = responseBody?.response?.data?.firstOrNull()?.isGuds
                    isAudioFavourite = isGuds != null && isGuds == 1

                    updateFavoriteStatus(isAudioFavourite)
                }
            }

            override fun onFailure(call: Call<PlayerDetails>, t: Throwable) {
                t.message?.let { Log.i("LOGOUTFAILURE", it) }
            }
        })
    }

    /**
     * Shows a short custom snackbar on the sheet's root view. requireContext throws when the
     * fragment is detached, and the catch logs that.
     */
    fun addToastMessage(message: String) {
        try {
            val snackBarView = bottomSheetAudioPlayerBinding.root.rootView
            val snackBar = SimpleCustomSnackbar.make(
                snackBarView,
                message, Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_success,
                null,
                ContextCompat.getColor(requireContext(), R.color.color_bottom_sheet)
            )
            snackBar?.show()
        }catch (ex: Exception){
            Logger().logError(ex)
        }
    }

    /**
     * Only stores the index. The shown item changes on the next onPlayerReady.
     */
    fun updateCurrentPlayingPosition(selectedAudio: Int) {
        this.selectedAudio = selectedAudio
    }

    /**
     * Brings the play/pause icon in line with AudioPlayerManager.playingStatus.
     */
    fun onPlayBackChanged() {
        audioPlaying(AudioPlayerManager.playingStatus)
    }

    /**
     * Shows the item at selectedAudio and restarts the timer, so the seek bar picks up the new
     * total duration.
     */
    fun onPlayerReady() {
        updateUIData(AudioPlayerManager.audioList?.get(selectedAudio))
        updateSeekbarProgress()
    }
}
