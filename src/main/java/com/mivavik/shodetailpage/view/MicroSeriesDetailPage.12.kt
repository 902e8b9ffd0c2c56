package com.mivavik.shodetailpage.view

import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.model.Data
import com.mivavik.model.OfflineDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar

/**
 * Detail page that turns download bottom-sheet choices into link requests, shows the stored
 * download state for the current video or season, and routes play and upgrade actions.
 */
@UnstableApi
class MicroSeriesDetailPage : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener ,Player.Listener,
    MicroPromoPlayerListener, DonationPayment, ScreenRestrictionCallBackListener, Parcelable {

    /**
     * This must be assigned before any bottom-sheet callback runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detailsViewModel: DetailsViewModel
    private var offlineDownloadSelectedPostion = 0
    private var progressLoading: ProgressDialogDarkBackground? = null

    var shoDetailData: Data? = null

    private var shoDetailId: String = ""
    private var selectedEpisodeId: String = ""
    private var videoId: String = ""
    private var shoType: String = ""
    private var offlineDownloadData: MutableList<OfflineDownload>?=null
    override fun getDownloadBottomSheetId(position: Int) {
        super.getDownloadBottomSheetId(position)
        Logger().logInfo("SELECTED_POSITION::$position")
        offlineDownloadSelectedPostion = position
        val size=offlineDownloadData?.get(position)?.size
        // The download is refused only when the option's size is strictly larger than free
        // internal memory. An equal size still goes ahead.
        if (size!! > Utils().getAvailableInternalMemorySize()){
            SimpleCustomSnackbar
                .make(detailPageBaseView.parent, getString(R.string.unable_to_download), Snackbar.LENGTH_SHORT,
                    customIcon = R.drawable.ic_order_failed,
                    colorBg = ContextCompat.getColor(requireContext(),R.color.black_1))?.show()
        }else {
            // Before the request returns, the spinner is shown and the download button is swapped
            // for the progress view.
            progressLoading?.show()
            // The link is requested for the whole show id. The single-episode path uses the
            // episode id instead.
            detailsViewModel.hitOfflineDownloadableLink(shoDetailId, shoDetailData?.shoType, 2, offlineDownloadData?.get(position)?.type, offlineDownloadData?.get(position)?.id)
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
        }
    }

    override fun getSeriesSingleDownloadBottomSheetId(
        episodeId: String,
        position: Int,
        downloadData: MutableList<OfflineDownload>?
    ) {
        super.getSeriesSingleDownloadBottomSheetId(episodeId, position, downloadData)
        selectedEpisodeId = episodeId
        offlineDownloadSelectedPostion = position

        val size=downloadData?.get(position)?.size
        if (size!! > Utils().getAvailableInternalMemorySize()){
            SimpleCustomSnackbar
                .make(detailPageBaseView.parent, "Unable to download because of less memory ", Snackbar.LENGTH_SHORT,
                    customIcon = R.drawable.ic_order_failed,
                    colorBg = ContextCompat.getColor(requireContext(),R.color.black_1))?.show()
        }else {
            progressLoading?.show()
            // This request uses the episodeId argument, not shoDetailId.
            detailsViewModel.hitOfflineDownloadableLink(
                episodeId,
                shoDetailData?.shoType,
                2,
                downloadData?.get(position)?.type,
                downloadData?.get(position)?.id
            )
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
        }
    }

    override fun getDownloadSeriesBottomSheetId(position: Int) {
        super.getDownloadSeriesBottomSheetId(position)
        offlineDownloadSelectedPostion=position
        Logger().logInfo("testing:::current_season::${EpisodesFragment.currentSeasonListId}")
        detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
        detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
        progressLoading?.show()
        // The bottom-sheet position is zero-based, but one is added before the request, so
        // position 0 sends 1.
        detailsViewModel.hitOfflineDownloadSeriesData(shoDetailData?.pid,EpisodesFragment.currentSeasonListId,position+1)
    }

    override fun playPromoPlayer() {
        super.playPromoPlayer()
    }

    private fun onDownloadedUiData() {
        var offlineDownloadDetailStatus: OfflineDownloadDetails? = null
        // When shoType is "1" the record is keyed by videoId alone; otherwise the key is videoId
        // followed by the current season id, e.g. "v7" and season "s2" give "v7s2".
        if (shoType == "1"){
            offlineDownloadDetailStatus =
                OfflineDownloadDbHelper().getVideoDetails(videoId)
        }else {
            offlineDownloadDetailStatus =
                OfflineDownloadDbHelper().getVideoDetails(videoId+ DetailPageBaseView.currentSeasonId)
        }

        val episodeDownloadDetails =
            OfflineDownloadDbHelper().getEpisodeVideoDetails(videoId+ DetailPageBaseView.currentSeasonId)

        // State is drawn only when both the video record and the episode list exist; otherwise the
        // else branch resets to the plain download button.
        if (offlineDownloadDetailStatus != null && !episodeDownloadDetails.isNullOrEmpty()) {

            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            // Statuses 0, 1 and 2 all use the downloading colour and icon. Only 1 and 2 copy the
            // stored progress, so status 0 leaves the indicator's progress as it was.
            when (offlineDownloadDetailStatus.downloadStatus) {
                0 -> {
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                        mActivity!!,
                        R.drawable.ic_downloading
                    )
                }
                1 -> {

                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.progress =
                        offlineDownloadDetailStatus.downloadProgress
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                        mActivity!!,
                        R.drawable.ic_downloading
                    )

                }
                2 -> {
                    offlineDownloadDetailStatus.downloadProgress
                    detailPageBaseView.ivChangeDownloadsIcon.progress =
                        offlineDownloadDetailStatus.downloadProgress
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                        mActivity!!,
                        R.drawable.ic_downloading
                    )
                }


                //completed
                3 -> {

                    when{
                        // Show types other than 2 and 6 count as complete from the single record;
                        // types 2 and 6 also need every episode of the season to be stored.
                        shoDetailData?.shoType != 2 && shoDetailData?.shoType != 6 -> {
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                            detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                                ContextCompat.getColor(
                                    mActivity!!,
                                    R.color.tick_circle
                                )
                            )
                            detailPageBaseView.ivDownloadsInnerIcon.background =
                                ContextCompat.getDrawable(
                                    mActivity!!,
                                    R.drawable.ic_download_completed
                                )
                        }
                        else -> {

                            // completed only when every episode of the current season is stored
                            val currentSeasonList = this.shoDetailData?.media?.let { filteredList ->
                                getCurrentSeasonDetails(filteredList, DetailPageBaseView.currentSeasonId)
                            }
                            val episodeDetails =
                                OfflineDownloadDbHelper().getEpisodeVideoDetailsForSelectedSeason(videoId
                                    + DetailPageBaseView.currentSeasonId, DetailPageBaseView.currentSeasonId)

                            // Only the counts are compared, not ids: 8 episodes in the season and
                            // 8 stored rows show the tick.
                            if (currentSeasonList?.episodes?.size == episodeDetails?.size){
                                detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                                detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                                detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                                detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                                    ContextCompat.getColor(
                                        mActivity!!,
                                        R.color.tick_circle
                                    )
                                )
                                detailPageBaseView.ivDownloadsInnerIcon.background =
                                    ContextCompat.getDrawable(
                                        mActivity!!,
                                        R.drawable.ic_download_completed
                                    )
                            }else{
                                // A partly stored season shows the download button instead of the
                                // tick.
                                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                            }

                        }
                    }
                }

                //default download screen
                else -> {
                    // Any status other than 0 to 3 falls back to the plain download button.
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                }
            }
        } else {
            //download details not available
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            // With detailViewLive equal to 4 the button stays INVISIBLE, which keeps its layout
            // space.
            detailPageBaseView.downloadsViewgroup.visibility =
                if (DetailPageBaseView.detailViewLive == 4) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun apiRequestSubscription() {
        // The dashboard redirection flag is cleared before the subscription page opens.
        DashboardBaseView.redirectionFromDashBoard = false
        val fragment: Fragment? = SubscriptionFragment.newInstance(
            service = 1,
            isFromSubscriptionDetailsPage = true,
            videoId = videoId,
            studioId = getStudioId())
        // newInstance returns a nullable fragment. If it is null, nothing is opened.
        if (fragment != null) {
            onClickActionReplaceFragment?.onItemClicked(fragment)
        }
    }

    override fun onEpisodeValueUpdated(seasonId: String) {
        super.onEpisodeValueUpdated(seasonId)
        // currentSeasonId and downloadSlug must be set before onDownloadedUiData, which reads the
        // season id to build its lookup keys.
        DetailPageBaseView.currentSeasonId = seasonId
        // The slug is detailViewSlug with the season id appended.
        DetailPageBaseView.downloadSlug = DetailPageBaseView.detailViewSlug + seasonId
        onDownloadedUiData()
    }

    /**
     * screen restriction interface
     */
    override fun showDownloadRestrictionBottomSheet(tag: ScreenRestrictionDialog.ScreenRestrictionTag) {
        super.showDownloadRestrictionBottomSheet(tag)
        showScreenRestrictionBottomSheet(tag)
    }

    override fun onPlayerRedirection() {
        super.onPlayerRedirection()
        // Show type 4 goes to live redirection, and every other type goes to the normal play
        // action.
        if (shoDetailData?.shoType == 4) liveRedirection()
        else onClickPlayBtn()

    }

    /**
     * Both arguments are ignored. The request uses this page's videoId and getStudioId().
     */
    override fun onUpgradePlan(videoID: String, studioID: String) {
        apiRequestSubscription()
    }

    override fun onTryAgainClick(data: String) {
        Logger().logInfo("onTryAgainClick $data")
    }

    override fun onOfflineDownloadProgressChanged(videoId: String?, progressValue: Int) {
        super.onOfflineDownloadProgressChanged(videoId, progressValue)

        // Progress events for any other video are ignored.
        if (this.videoId == videoId){
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.ivChangeDownloadsIcon.progress = progressValue
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.downloading
                )
            )

            detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                mActivity!!,
                R.drawable.ic_downloading
            )
        }
    }
}
