package com.mivavik.player.players

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.replaceFragment
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.EpisodesFragment
import java.util.concurrent.TimeUnit

@UnstableApi
class SeriesPlayerBaseView : BasePlayerClass(), Player.Listener, View.OnTouchListener,
    PlayerView.ControllerVisibilityListener, View.OnClickListener {

    private val TAG = SeriesPlayerBaseView::class.java.simpleName
    private var stateString: String = ""
    private var isVideoToResume = false
    private var isNextClicked = false
    private var episodeShowVisibility = false
    private var isAlreadyFeelerInActive: Boolean = false
    private var subtitleLists: ArrayList<SubtitleList> = ArrayList()
    private var episodeDetailsTitle: String? = null
    private var episodeNextDetailsTitle: String? = null
    private var nextVideoId: String? = null
    private var nextVideoSlug: String? = null
    private var playbackPosition: Long = 0
    private var nextSeasonId: String = ""
    private var seriesLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()

    private var position = 0
    private var watchedDuration: String? = null
    private var episodeIndex: Int? = null
    private var seriesSettingsButton: TextView? = null
    private var seriesSubtitleAudioButton: TextView? = null
    private var shoDetailData: Data? = null
    private var seriesCvShare: CardView? = null
    private var seriesCvWatchLater: ImageView? = null
    private var btPlayPause: ImageButton? = null
    private var shoSpeedControlButton: TextView? = null
    private var durationSeries: Group? = null
    private var seriesIvWatchLater: RelativeLayout? = null
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var seriesPlayerViewModel: PlayerViewModel
    private lateinit var context: Context
    private var seriesPlayer: ExoPlayer? = null
    /**
     * Bound to the main looper so the hide runnable touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val runnable: () -> Unit = {
        activitySeriesPlayerBinding.playerView.hideController()
    }

    private fun hideViewsPrivateScreening(data: Any?) {
        if (data != null) {
            // Compares with equals on an untyped value, so only a Double 4.0 matches; an Int 4
            // from the response would not hide these views.
            if (data == 4.0) {
                seriesCvShare?.visibility = View.GONE
                seriesCvWatchLater?.visibility = View.GONE
                seriesIvWatchLater?.visibility = View.GONE
            }
        }
    }

    private fun observerPaymentOptions() {
        detailsViewModel.getShoDetailsResponse().observe(this) {
            if (it != null) {
                it.errorResponse?.let { errorResponse ->
                    if (errorResponse.code() == 200) {
                        val shoDetailResponse = it.data?.response?.resShoDetails
                        shoDetailData = shoDetailResponse
                        hideViewsPrivateScreening(shoDetailResponse?.status)
                        // Throws if the details response carries no slug.
                        detailsViewModel.hitWatchDurationStatus(shoDetailData?.slug!!)
                    }
                }
            }
        }
    }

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

    private fun updatePromoPaymentOptions(shoDetails: Data?) {
        // Proxy is checked first, so a proxied request gets the VPN message even if the title is
        // also geo-restricted. Both branches pause playback.
        if (shoDetails!!.isProxy) {
            callPausePlayer()
            activitySeriesPlayerBinding.cvRequestRelease.visibility = View.GONE
            activitySeriesPlayerBinding.tvSeriesGeoRestrictionText.visibility = View.VISIBLE
            activitySeriesPlayerBinding.tvSeriesGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_vpn_player)
            Utils.glideLoadGeoThumb(
                this@SeriesPlayerBaseView,
                getImageBaseUrl() + shoDetails.posterImage,
                activitySeriesPlayerBinding.playerGeoThumbnail
            )

        } else if (shoDetails.isGeoRestricted) {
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
            // Only a value of 1 disables the request button; nothing here turns it back on.
            if (shoDetails.isReleaseRequested == 1) {
                activitySeriesPlayerBinding.tvRequestRelease.text =
                    getString(R.string.release_requested)
                activitySeriesPlayerBinding.cvRequestRelease.isClickable = false
                activitySeriesPlayerBinding.cvRequestRelease.isEnabled = false
            }
            Utils.glideLoadGeoThumb(
                this@SeriesPlayerBaseView,
                getImageBaseUrl() + shoDetails.posterImage,
                activitySeriesPlayerBinding.playerGeoThumbnail
            )
        }
        // Runs for every title, restricted or not.
        updatePromoPaymentOptions()
        Utils().validationMsg(
            shoDetailData, context,
            activitySeriesPlayerBinding.paymentPromoLayout.findViewById<TextView>(R.id.access_validity)
        )
        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).text =
            shoDetails.title
    }

    private fun checkUserDetailsForPayment() {
        replaceFragment(
            this,
            R.id.frame_layout, TransparentPaymentFragment.newInstance(
                shoDetailData, isPlayerScreen = true, isDetailsFrom = true,
                isQualitySelectorSelected = false, isWatchListScreen = false
            ), "TransparentPaymentFragment"
        )
    }

    private fun showSeriesloginBottomSheet() {
        // The initial fragment is never shown, so the first call always passes; later calls skip
        // while a sheet is on screen, so two never stack.
        if (seriesLoginBottomSheet.isVisible().not()) {
            seriesLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")
            seriesLoginBottomSheet.show(
                supportFragmentManager,
                "add_to_album"
            )
        }
    }

    private fun onSeriesMoviePriceClick() {
        if (DatabaseHelper().getLoggedInStatus()) {
            // Payment is required only when monetization is 1 and access is not allowed; any other
            // combination plays directly.
            if (shoDetailData != null && shoDetailData?.monetization == 1 && shoDetailData?.isAllowed == 0) {
                checkUserDetailsForPayment()
            } else {
                callSeriesPlayer()
            }
        } else {
            showSeriesloginBottomSheet()
        }
    }

    private fun onClickAdsBtn(shoDetailData: Data?) {
        // Type 1 asks for payment, 2 plays, 3 depends on the currency type; any other value, or
        // null data, does nothing.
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

    private fun callSeriesPlayer() {
        // Null or empty media means nothing is played.
        if (shoDetailData?.media != null && !shoDetailData?.media.isNullOrEmpty()) {
            // Appends to the list without clearing it, and only from the first media item.
            shoDetailData!!.media!![0].subtitles?.let { subtitleLists.addAll(it) }
            playerRedirection()
        }
    }

    private fun playerRedirection() {
        val intent = Intent(this, SeriesPlayerBaseView::class.java)
        intent.putExtra("master_title", AppController.episodeArrayList[0].title)
        intent.putExtra("series_name", shoDetailData?.title)
        intent.putExtra("title", shoDetailData?.title)
        intent.putExtra("id", AppController.episodeArrayList[0].pid)
        intent.putExtra("slug", AppController.episodeArrayList[0].slug)
        intent.putExtra("shoType", shoDetailData?.shoType.toString())
        intent.putExtra("sub_title_list", subtitleLists)
        // putExtra replaces a key already set, so this branch decides the final master_title, id
        // and slug written above.
        if (isVideoToResume) {
            intent.putExtra(
                "master_title",
                AppController.episodeArrayList[episodeIndex!! - 1].title
            )
            // episodeIndex is used as one-based: an index of 3 opens element 2. When resuming it
            // must be non-null and at least 1.
            intent.putExtra("id", AppController.episodeArrayList[episodeIndex!! - 1].pid)
            intent.putExtra("slug", AppController.episodeArrayList[episodeIndex!! - 1].slug)
        } else {
            intent.putExtra("master_title", AppController.episodeArrayList[0].title)
            intent.putExtra("id", AppController.episodeArrayList[0].pid)
            intent.putExtra("slug", AppController.episodeArrayList[0].slug)
        }
        if (isVideoToResume) {
            intent.putExtra(
                "watched_duration",
                watchedDuration?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
            )
        }
        // If this activity already runs in the task, CLEAR_TOP removes the activities above that
        // instance before the intent is delivered.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // Runs after startActivity, so the next screen is launched before this one is dismissed.
        onDismissScreen()
    }

    fun onNextClicked() {
        isAlreadyFeelerInActive = true
        // With no next id or slug, playback is treated as finished and the rating sheet is shown
        // instead.
        if (nextVideoId == null || nextVideoSlug == null) {
            stateString = "ExoPlayer.STATE_ENDED     -"
            onShowAddRatingBottomsheet()
        } else {
            // Runs before the fields below move on, so history is written for the episode that
            // just finished.
            setWatchHistory()
            episodeShowVisibility = true
            playbackPosition = 0
            position++
            episodeDetailsTitle = episodeNextDetailsTitle
            Logger().logInfo("EpisodeListSize8 $nextSeasonId")
            EpisodesFragment.setCurrentSeasonListId(nextSeasonId)
            titleTextView.text = "$seasonTitle , $episodeDetailsTitle"
            seriesPlayerViewModel.hitWatchAPiResponse(nextVideoSlug!!, "2")
            isNextClicked = true
        }
    }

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
                // Clears every pending callback on this handler, including a scheduled controller
                // hide, so controls stay up while buffering.
                handler.removeCallbacksAndMessages(null)
            }
            Player.STATE_ENDED -> {
                playerSocketEvent("completed")
                // History is saved before deciding whether to auto-play the next episode or exit.
                setWatchHistory()
                onPIPCheck()
            }
            Player.STATE_READY -> {
                seriesSettingsButton?.visibility = View.VISIBLE
                durationSeries?.visibility = View.VISIBLE
                shoSpeedControlButton?.visibility = View.VISIBLE
                stateString = "ExoPlayer.STATE_READY     -"
                castingSessionStarted()
                Utils().checkAudioAndSubtitle(
                    this@SeriesPlayerBaseView,
                    seriesPlayer!!, seriesSubtitleAudioButton
                )
                activitySeriesPlayerBinding.playerProgressBar.visibility = View.GONE
                // Not in the foreground: toggle playback through the play/pause button
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    btPlayPause?.performClick()
                }
                updatePictureInPictureActions()
            }
            else -> stateString = "UNKNOWN_STATE"
        }
        Log.d(TAG, "changed state to $stateString playWhenReady: $playWhenReady")
    }

    private fun onPIPCheck() {
        // In picture-in-picture the screen exits at the end instead of moving to the next episode.
        if (this.isInPictureInPictureMode().not()) {
            if (Utils.isNextEpisodeAutoPLay()) {
                onNextClicked()
            }
        } else {
            onSafeExit()
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // Reports intent to play, not actual playback, so "playing" can be sent while still
        // buffering.
        if (playWhenReady) {
            playerSocketEvent("playing")
        } else {
            playerSocketEvent("paused")
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // Only user or programmatic seeks are reported; other jumps such as auto-transitions are
        // not.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            playerSocketEvent("seeked")
        }
    }

    private fun castingSessionStarted() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // While paused, the controller hides after 3000 ms; once playing, any pending hide is
            // cancelled. Nothing is scheduled unless the screen is at least STARTED.
            if (seriesPlayer != null && seriesPlayer?.isPlaying!!.not()) {
                handler.postDelayed(runnable, 3000)
            } else {
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    companion object {
        /**
         * Held in the companion, so the value is shared by every instance and outlives the
         * relaunch in playerRedirection.
         */
        private var seasonTitle: String = ""
    }
}
