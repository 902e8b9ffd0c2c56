package com.mivavik.shodetailpage.view

import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.model.OfflineDownload
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.views.customview.SimpleCustomSnackbar

@UnstableApi
class MicroSeriesDetailPage : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, DonationPayment,
    ScreenRestrictionCallBackListener,
    Player.Listener, MicroPromoPlayerListener, Parcelable {

    private var promoPlayer: ExoPlayer? = null
    private var isVideoPaused: Boolean? = null
    private lateinit var shoTitleName: String
    private var mLastClickTime: Long = 0
    private var isMultiDownloadRemoveOrDownload: Boolean = false
    private var offlineDownloadData: MutableList<OfflineDownload>? = mutableListOf()
    private lateinit var shoType: String
    internal var shoDetailData: Data? = null
    private lateinit var videoId: String

    private var isPromoEnded: Boolean? = false
    private var offsetVideoPaused: Boolean? = false

    private lateinit var detailLoginBottomSheet: BottomSheetDialogFragment
    private lateinit var addRatingBottomSheet: BottomSheetDialogFragment
    private lateinit var friendRatingBottomSheet: BottomSheetDialogFragment

    /**
     * Replaces the current detail page with a fresh instance so the new theme is applied.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val fragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (fragment != null) {
            parentFragmentManager.beginTransaction().remove(fragment).setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
        val detailPage = MicroSeriesDetailPage()
        val bundle = Bundle()
        // The slug and type come from the shared DetailPageBaseView fields, so the replacement
        // page reloads the same title.
        bundle.putString(Constants.INTENT_KEY_SLUG, DetailPageBaseView.detailViewSlug)
        bundle.putInt(Constants.INTENT_KEY_TYPE, DetailPageBaseView.detailViewLive)
        detailPage.arguments = bundle
        // A new page is added only when a fragment was found and removed above; if the frame was
        // empty, nothing is added.
        if (fragment != null) {
            parentFragmentManager.beginTransaction().add(R.id.frame_layout, detailPage)
                .addToBackStack(MicroSeriesDetailPage::class.java.simpleName).setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        try {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(getPromoPlayerPlaybackResumeState)
            // The !! makes a null player throw; the catch logs it, and super.onDestroyView still
            // runs.
            promoPlayer!!.release()
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        try {
            Log.e("PlayPromoVideo", "playPromo")
            // This is cleared on every resume, even when the conditions below keep the player
            // paused.
            isVideoPaused = false
            // This reads the activity's fragment manager rather than parentFragmentManager, so the
            // check is against whatever sits in frame_layout at activity level.
            val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
            // resume the promo only when this page is on top and no bottom sheet covers it
            if (isPromoEnded == false && offsetVideoPaused == false
                && !detailLoginBottomSheet.isVisible && !addRatingBottomSheet.isVisible
                && !friendRatingBottomSheet.isVisible && fragment is MicroSeriesDetailPage
            ) {
                promoPlayer?.playWhenReady = true
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onStop() {
        try {
            isVideoPaused = true
            // playWhenReady is cleared only while playing, but isVideoPaused is set either way.
            if (promoPlayer?.isPlaying == true) {
                promoPlayer?.playWhenReady = false
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onStop()
    }

    private fun promoPlayerPlayBackState(isRequiredToPlay: Boolean) {
        try {
            if (!isRequiredToPlay) {
                pauseVideo()
            } else if (isRequiredToPlay) {
                if (isPromoEnded == false) {
                    // With a null player, isPlaying == false is false, so nothing starts. A
                    // playing player is left untouched, and a pause caused by the app bar offset
                    // is kept.
                    if (promoPlayer?.isPlaying == false && offsetVideoPaused == false) {
                        promoPlayer?.playWhenReady = true
                        isVideoPaused = false
                    }
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onPause() {
        try {
            Log.e("VideoOnpaused", "VideoOnPaused")
            pauseVideo()
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onPause()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back_home -> onRedirectToHome()
            R.id.movie_price -> onClickMoviePrice()
            R.id.back -> mActivity?.onBackPressed()
            R.id.iv_casting -> onClickCasting()
            R.id.movie_price_coin -> onClickMoviePrice()
            R.id.movie_price_footer -> onClickMoviePrice()
            R.id.movie_price_coin_footer -> onClickMoviePrice()
            R.id.cv_share_header -> shareTextUrl(true)
            R.id.share_promo -> shareTextUrl(false)
            R.id.subscriber_section -> apiRequestSubscription()
            R.id.iv_volume_control -> volumeControl()
            R.id.tv_episode_name -> Utils().sendDropDownClick(requireContext())
            R.id.cv_share_header_footer -> shareTextUrl(true)
            R.id.downloads_viewgroup, R.id.downloads_progress_viewgroup, R.id.iv_sho_downloads -> videoDownload()
            R.id.cv_watch_later_header -> hitWatchLaterApi()
            R.id.iv_watch_later -> hitWatchLaterApi()
            R.id.cv_watch_later_footer -> hitWatchLaterApi()
            R.id.user_rating_parent -> overAllAudiencePercentage()
            R.id.tv_user_rating_empty -> {
                // The tap action depends on the label currently shown: "rate now" opens rating
                // entry, and any other text opens the audience breakdown.
                if (detailPageBaseView.rateNow.text == getString(R.string.rate_now)) {
                    addUserRating()
                } else {
                    overAllAudiencePercentage()
                }
            }
            R.id.audience_rating_section -> overAllAudiencePercentage()
            R.id.cc_support_us -> onClickDonate()
            R.id.listViewButton -> {
                detailPageBaseView.listViewButton.setBackgroundResource(R.drawable.switch_selected_icon)
                detailPageBaseView.gridViewButton.background = null
                detailPageBaseView.listViewImg.imageTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.switch_selected_color)
                detailPageBaseView.gridViewImg.imageTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.switch_un_selected_color)
                // The list button passes false to changeLayout, and the grid button passes true.
                Utils().changeLayout(requireContext(), false)
            }
            R.id.gridViewButton -> {
                detailPageBaseView.gridViewButton.setBackgroundResource(R.drawable.switch_selected_icon)
                detailPageBaseView.listViewButton.background = null
                detailPageBaseView.gridViewImg.imageTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.switch_selected_color)
                detailPageBaseView.listViewImg.imageTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.switch_un_selected_color)
                Utils().changeLayout(requireContext(), true)
            }
        }
    }

    private fun onClickCasting() {

        val isClickTooSoon = onclickDelay()
        if (isClickTooSoon)
            return

    }

    private fun onclickDelay(): Boolean {

        // Returns true when the last accepted click was less than 1000 ms ago. Only accepted
        // clicks move mLastClickTime, so rapid taps do not extend the window. With an accepted
        // click at 5000, a tap at 5800 is rejected and one at 6000 is accepted. elapsedRealtime
        // ignores wall-clock changes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }



    private fun videoDownload() {
        if (DatabaseHelper().loggedInStatus) {
            // The geo restriction is checked before downloadability, so a geo-restricted title
            // shows the snackbar even if it is also not downloadable. The !! throws if the detail
            // data has not loaded yet.
            if (shoDetailData!!.isGeoRestricted) {
                SimpleCustomSnackbar.make(
                    detailPageBaseView.parent,
                    getString(R.string.geo_restriction_video_not_available),
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                    ?.show()
            } else if (!shoDetailData!!.isDownloadable) {
                showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD)
            } else {
                checkPermission()
            }
        } else {

            // When logged out, the download controls are re-enabled and shown at full opacity
            // before the login sheet opens.
            detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
            detailPageBaseView.downloadsViewgroup.isEnabled = true
            detailPageBaseView.ivShoDownloads.alpha = 1.0f
            openLoginBottomSheet()
        }
    }


    private fun checkPermission() {
        downloadsClicked()
    }
    private fun volumeControl() {
        AudioPlayerManager.playerPlayPauseRequest()
    }

    private fun downloadsClicked() {
        // Any type other than "1" counts as multi-item; the same "1" check drives isMovie below.
        isMultiDownloadRemoveOrDownload = shoType != "1"
        val basicDataDownload = BasicDataDownload(
            DetailPageBaseView.detailViewSlug,
            shoTitleName,
            shoType.toInt(), ""
        )
        // The preference is stored as the string "true" or "false", with "false" as the default.
        val defaultDownloadQuality =
            AppController.getStringPreference(
                "defaultDownloadQuality", "false"
            )
        val offlineDownloadDetails =
            OfflineDownloadDbHelper().getVideoDetails(
                videoId
            )
        val downloadedEpisodeList =
            OfflineDownloadDbHelper().getDownloadedEpisodeDetails(
                videoId,
                EpisodesFragment.currentSeasonListId
            )

        if (Utils.checkNetConnection(mActivity!!)) {
            // Status 1 takes the resume path; every other status, or no record at all, falls
            // through to the sheet selection below.
            if (offlineDownloadDetails != null && offlineDownloadDetails.downloadStatus == 1) {
                val downloadQueueVideoList = OfflineDownloadDbHelper().queueVideoList
                val downloadVideoList = OfflineDownloadDbHelper().downloadingVideoDetails
                // Resuming happens only when both the queue list and the downloading list are
                // non-null and empty. A null list counts as busy and goes to the else branch.
                if (downloadQueueVideoList != null && downloadQueueVideoList.isEmpty() &&
                    downloadVideoList != null && downloadVideoList.isEmpty()
                ) {
                    // The connection is checked again here against the application context before
                    // resuming.
                    if (Utils.checkNetConnection(AppController.instance)) {
                        context?.let {
                            OfflineDownloadHelper().resumeDownloadingVideo(
                                it,
                                videoId
                            )
                        }
                    } else {
                        Toast.makeText(
                            AppController.instance,
                            AppController.instance.getString(R.string.msg_no_internet),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {

                    Toast.makeText(
                        context,
                        context?.getString(R.string.download_will_resume_once_all_video_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()

                    // While other downloads are pending, the status is reset to 0 instead of
                    // resuming this one.
                    OfflineDownloadDbHelper().updateDownloadingStatus(
                        videoId,
                        0
                    )
                }

            } else {
                // This branch runs when the downloaded count for the current season equals the
                // size of AppController.episodeArrayList.
                if (downloadedEpisodeList != null && downloadedEpisodeList.size == AppController.episodeArrayList.size) {

                    // Status 3 opens the delete/pause sheet. The next two branches also do, except
                    // for status 5, and differ only in isPartiallyDownloaded.
                    if (offlineDownloadDetails != null && offlineDownloadDetails.downloadStatus == 3) {
                        activity?.supportFragmentManager?.let {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                isPartiallyDownloaded = false,
                                offlineDownloadData,
                                basicDataDownload,
                                isMovie = shoType == "1"
                            )
                                ?.show(
                                    it,
                                    "add_to_album"
                                )
                        }
                    } else if (offlineDownloadDetails != null && defaultDownloadQuality == "false" && offlineDownloadDetails.downloadStatus != 5) {

                        // partial download delete/pause bottom sheet
                        activity?.supportFragmentManager?.let {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                isPartiallyDownloaded = false,
                                offlineDownloadData,
                                basicDataDownload,
                                isMovie = shoType == "1"
                            )
                                ?.show(
                                    it,
                                    "add_to_album"
                                )
                        }

                    } else if (offlineDownloadDetails != null && defaultDownloadQuality == "true" && offlineDownloadDetails.downloadStatus != 5) {

                        // partial download with default quality delete/pause bottom sheet
                        activity?.supportFragmentManager?.let {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                isPartiallyDownloaded = true,
                                offlineDownloadData,
                                basicDataDownload,
                                isMovie = shoType == "1"
                            )
                                ?.show(
                                    it,
                                    "add_to_album"
                                )
                        }

                    } else {
                        // This is reached when there is no record, when the status is 5, or when
                        // the preference is neither "true" nor "false".
                        activity?.supportFragmentManager?.let {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentOfflinedownloadBottomBinding",
                                true,
                                this,
                                isPartiallyDownloaded = false,
                                offlineDownloadData,
                                basicDataDownload,
                                isMovie = shoType == "1"
                            )
                                ?.show(
                                    it,
                                    "add_to_album"
                                )
                        }
                    }
                } else {
                    val episodeVideoDetailsList =
                        OfflineDownloadDbHelper().getEpisodeVideoDetailsForSelectedSeason(
                            "$videoId${EpisodesFragment.currentSeasonListId}",
                            EpisodesFragment.currentSeasonListId
                        )
                    // && binds tighter than ||. The test reads as (non-null and empty) or null or
                    // size differs, and the null case short-circuits before size is read. Any
                    // mismatch opens the download sheet; a full match opens delete/pause.
                    if (episodeVideoDetailsList != null && episodeVideoDetailsList.isEmpty() || episodeVideoDetailsList == null
                        || episodeVideoDetailsList.size != AppController.episodeArrayList.size
                    ) {

                        activity?.supportFragmentManager?.let {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentOfflinedownloadBottomBinding",
                                true,
                                this,
                                false,
                                offlineDownloadData,
                                basicDataDownload,
                                isMovie = shoType == "1"
                            )
                                ?.show(
                                    it,
                                    "add_to_album"
                                )
                        }
                    } else {

                        activity?.supportFragmentManager?.let {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                isPartiallyDownloaded = false,
                                offlineDownloadData,
                                basicDataDownload,
                                isMovie = shoType == "1"
                            )
                                ?.show(
                                    it,
                                    "add_to_album"
                                )
                        }
                    }
                }
            }
        } else {
            // With no connection, only the failure snackbar is shown and no database state
            // changes.
            snackBarBuilder(
                this.context,
                "failure",
                requireContext().resources.getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * on click to open login bottom sheet
     */
    private fun openLoginBottomSheet() {
        // The visibility check keeps a second sheet from stacking over one already shown. The
        // video is paused before the sheet covers the page.
        if (!detailLoginBottomSheet.isVisible) {
            pauseVideo()
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            detailLoginBottomSheet.show(requireActivity().supportFragmentManager, "add_to_album")
        }
    }

}
