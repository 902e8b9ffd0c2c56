package com.mivavik.player.players

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.Data
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.SpeedControlDialog
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.socket.DeviceRestrictionSocket
import com.mivavik.workmanagers.ConnectionLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@UnstableApi
class SeriesPlayerBaseView : BasePlayerClass(), Player.Listener, View.OnTouchListener,
    PlayerView.ControllerVisibilityListener, View.OnClickListener {

    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var shoDetailData: Data? = null
    private var episodeIndex: Int? = null
    private var seasonIndex: Int? = null
    private var isNextClicked = false
    private var isVideoToResume = false
    private var currentSeasonId: String = ""
    private var watchedDuration: String? = null
    private var totalDuration: String? = null
    var videoDuration: String? = null
        private set
    var seriesPlayer: ExoPlayer? = null
    private lateinit var seriesPlayerViewModel: PlayerViewModel
    private lateinit var detailsViewModel: DetailsViewModel
    private var isPlayState = false
    lateinit var speedControlBottomSheet: SpeedControlDialog
    private var nextVideoId: String? = null
    private var nextVideoSlug: String? = null
    private var studioId = ""
    private lateinit var context: Context
    private var episodeShowVisibility = false
    private var episodeDetailsTitle: String? = null

    /**
     * These fields live in the companion object, so every instance shares them and they keep their
     * values after the activity is destroyed.
     */
    companion object {
        private var seasonTitle = ""
        private var seasonId = ""
        private var masterDetailsId: String = ""
        var resData: ArrayList<Data> = ArrayList()
    }

    /**
     * LiveData.observe must be called on the main thread. Each time connectivity reports true, the
     * player is prepared again.
     */
    private fun globalDispatcher(connectionLiveData: ConnectionLiveData) {
        // Switch to the Main dispatcher
        GlobalScope.launch(Dispatchers.Main) {
            connectionLiveData.observe(this@SeriesPlayerBaseView) { isConnected ->
                if (isConnected == true) {
                    seriesPlayer?.prepare()
                }
            }
        }
    }

    /**
     * Every outcome ends in updatePromoPaymentOptions. Only a 200 response reads the watched
     * details first, and getWatchedDetails makes that same call itself.
     */
    private fun watchedHistoryDurationUpdation() {
        detailsViewModel.watchedDurationDetails.observe(this) {
            when {
                it!= null -> {
                    when {
                        it.errorResponse != null -> {
                            when (it.errorResponse!!.code()) {
                                200 -> {
                                    getWatchedDetails(it)
                                }
                                else -> {
                                    updatePromoPaymentOptions(shoDetailData)
                                }
                            }
                        }
                        else -> {
                            updatePromoPaymentOptions(shoDetailData)
                        }
                    }
                }
                else -> {
                    updatePromoPaymentOptions(shoDetailData)
                }
            }
        }
    }

    private fun getWatchedDetails(it: Resource<DetailsResponse>?) {
        // A null isContinue counts as false. The durations are overwritten only when resuming, so
        // otherwise the earlier values stay.
        isVideoToResume = it?.data?.response?.isContinue == true
        if (isVideoToResume) {
            watchedDuration = it?.data?.response?.durationData?.watchedDuration
            totalDuration = it?.data?.response?.durationData?.videoDuration
            // Episode and season indices are read only when shoType is 2.
            if (shoDetailData?.shoType == 2) {
                episodeIndex =
                    it?.data?.response?.durationData?.episodeIndex
                seasonIndex = it?.data?.response?.seasonIndex
                if (
                    shoDetailData?.media?.size!! < seasonIndex!!
                ) {
                    shoDetailData?.let { resData ->
                        resData.media?.let { media ->
                            media[seasonIndex!!]?.id?.let { seasonId ->
                                Logger().logInfo("EpisodeListSize4 $seasonId")
                                detailsViewModel.hitShoSeriesSelectedSeasonApi(
                                    seasonId, 1
                                )
                            }
                        }
                    }
                }
            }
        }
        // This runs whether or not the video resumes.
        updatePromoPaymentOptions(shoDetailData)
    }

    private fun openSpeedControlBottomSheet() {
        // The dialog is built once and reused. seriesPlayer must be set by the first call, because
        // a null player throws on the !!.
        if (!::speedControlBottomSheet.isInitialized) {
            speedControlBottomSheet = seriesPlayer?.let { SpeedControlDialog.newInstance(it) }!!
        }

        // The sheet is shown only when it is not already visible, so the same tagged fragment is
        // never added twice.
        if (::speedControlBottomSheet.isInitialized && !::speedControlBottomSheet.get()
                .isVisible
        ) {
            speedControlBottomSheet.show(supportFragmentManager, "add_to_bottom")
        }
    }

    override fun onPIPStatusCreate() {
        super.onPIPStatusCreate()
        try{
            // In picture-in-picture mode the task is finished and removed. Exceptions are logged
            // and not rethrown.
            if (isInPictureInPictureMode) finishAndRemoveTask()
        }catch (e : Exception){
            Logger().logError(e)
        }
    }

    /**
     * The player exits and the socket disconnects before super.onDestroy. The screen-delete call
     * is made only when a master id was recorded.
     */
    override fun onDestroy() {
        onSafeExit()
        DeviceRestrictionSocket.onSocketDisconnect()
        if (masterDetailsId.isNotEmpty()){
            seriesPlayerViewModel.hitDeleteScreenAPiResponse(masterDetailsId, context)
        }
        super.onDestroy()
    }

    /**
     * This always returns true, so the event is consumed, and the scale detector sees every touch.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        scaleGestureDetector?.onTouchEvent(event)

        return true
    }

    private fun onWatchLaterClick() {
        // Logged-out users get the login sheet. A logged-in user with no show data gets no
        // response.
        if (DatabaseHelper().getLoggedInStatus()) {
            if (shoDetailData != null) {
                hitSeriesWatchLaterApi()
            }
        } else {
            showSeriesloginBottomSheet()
        }
    }

    private fun onClickSeriesGeoReleaseRequest() {
        if (Utils.checkNetConnection(context)) {
            if (masterDetailsId != null && studioId != null
                && studioId!!.isNotEmpty()
            ) {
                // The request is sent only when studioId is non-empty. The button is then
                // disabled, so it cannot be sent twice from this screen.
                detailsViewModel.hitReleaseRequestApi(
                    masterDetailsId,
                    studioId,
                )
                snackBarBuilder(context, "success", getString(R.string.release_request_success_msg))
                activitySeriesPlayerBinding.tvRequestRelease.text =
                    getString(R.string.release_requested)
                activitySeriesPlayerBinding.cvRequestRelease.isClickable = false
                activitySeriesPlayerBinding.cvRequestRelease.isEnabled = false
                Utils().sendWatchLaterUpdatedStatus(context)
            } else {
                snackBarBuilder(context, "success", getString(R.string.release_request_failed_msg))
            }
        } else {
            snackBarBuilder(
                context,
                "failure",
                context.resources.getString(R.string.msg_no_internet)
            )
        }
    }

    private fun onClickGeoBackBtn() {
        // The player is released here only on SDK 24 and above, and the play state is saved before
        // release. The screen is dismissed on every version.
        if (Util.SDK_INT > 23) {
            seriesPlayer?.let {
                isPlayState = it.playWhenReady
                releasePlayer()
            }
        }
        onDismissScreen()

    }

    private fun observeSeasonEpisodeList() {
        // Only a 200 with a non-empty list is applied. Other codes and empty lists are ignored.
        detailsViewModel.seriesListFromSelectedSeason.observe(this) {
            when {
                it != null && null != it.errorResponse -> {
                    when (it.errorResponse!!.code()) {
                        200 -> {
                            Log.e("Testing_Series", it.data!!.response.resData.size.toString())
                            when {
                                it.data!!.response.resData.isEmpty() -> {
                                    Logger().logInfo("RESPONSE SUCCESS")
                                }
                                else -> {
                                    setSuccessResponse(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setSuccessResponse(it: Resource<DetailsResponse>) {
        Logger().logInfo("EpisodeListSize " + it.data!!.response.resData.size)
        // The shared episode list is replaced, not appended to.
        if (AppController.episodeArrayList.isNotEmpty()) {
            AppController.episodeArrayList.clear()
        }
        AppController.episodeArrayList.addAll(it.data!!.response.resData)
        titleTextView.text = "$seasonTitle , $episodeDetailsTitle"
        sendVideCount()
        // The season, master id and duration come from the first episode of the new list, and only
        // after "next" was clicked.
        if (AppController.episodeArrayList.isNotEmpty() && isNextClicked) {
            seasonId = it.data!!.response.resData[0].seasonId.seasonId ?: ""
            masterDetailsId = it.data!!.response.resData[0].masterDetailsId.genreId
            videoDuration = it.data!!.response.resData[0].videoDuration
        }
    }

    private fun observeSeriesSeasonList() {
        detailsViewModel.getseriesSeasonListResponse().observe(this) { getseriesSeasonListResponse(it) }
    }

    private fun getseriesSeasonListResponse(it: Resource<DetailsResponse>?) {
        when {
            it != null && null != it.errorResponse -> {
                when (it.errorResponse!!.code()) {
                    200 -> {
                        when {
                            it.data!!.response.resData.isEmpty() -> {
                                Logger().logInfo("RESPONSE")
                            }
                            else -> {
                                // The full season list is kept for later lookups.
                                resData = it.data!!.response.resData as ArrayList<Data>
                                Logger().logInfo("EpisodeListSize2 $currentSeasonId")
                                when {
                                    // A known season id loads its first page directly. Otherwise
                                    // seasonIndex is treated as 1-based, so a seasonIndex of 1
                                    // reads media[0]. seasonIndex must be non-null on that path.
                                    currentSeasonId.isNotEmpty() -> {
                                        detailsViewModel.hitShoSeriesSelectedSeasonApi(
                                            currentSeasonId,
                                            1
                                        )
                                    }
                                    else -> {
                                        shoDetailData?.let { itShoDetailData ->
                                            itShoDetailData.media?.let { media ->
                                                media[seasonIndex!! - 1]?.id?.let { id ->
                                                    Logger().logInfo("EpisodeListSize3 $id")
                                                    detailsViewModel.hitShoSeriesSelectedSeasonApi(
                                                        id, 1
                                                    )
                                                }
                                            }
                                        }

                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    private fun observePromoLikeResponse() {
        detailsViewModel.shoDetailsResponse.observe(this) {
            when {
                it != null && it.errorResponse != null -> {
                    when (it.errorResponse!!.code()) {
                        200 -> {

                            Log.e("OnSuccess", "OnSuccess")
                            // The status can be null when the response has no show details.
                            hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
                        }
                    }
                }

            }
        }
    }

    private fun onLockClicked(view: View) {
        // Locking happens only when the view is not selected, and this method does not change the
        // selected state.
        if (!view.isSelected) {
            activitySeriesPlayerBinding.playerView.hideController()
            activitySeriesPlayerBinding.playerView.lockController()
            activitySeriesPlayerBinding.exoLocked.visibility = View.VISIBLE
        }
    }

    private fun episodeVisibilityController() {
        // The next-episode overlay needs the visibility flag plus both the next id and the slug,
        // and it is always hidden in picture-in-picture.
        if (episodeShowVisibility && nextVideoId != null && nextVideoSlug != null && !isInPictureInPictureMode) {
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility = View.VISIBLE
        } else {
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility = View.GONE
        }
    }

}
