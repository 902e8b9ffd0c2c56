package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.model.Data
import com.mivavik.model.OfflineDownload
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar

@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
    Player.Listener, PromoPlayerListener, DonationPayment, ScreenRestrictionCallBackListener,
    Parcelable{

    private lateinit var detailsViewModel: DetailsViewModel
    private var detailViewLive =0
    private var progressLoading : ProgressDialogDarkBackground? =null
    private var shoDetailData : Data?=null
    private var shoDetailId : String =""
    private var selectedEpisodeId : String =""
    private var offlineDownloadSelectedPostion : Int = 0
    private var videoId : String =""
    private var shoTitleName : String =""
    private var offlineDownloadData : List<OfflineDownload>?=null
    private var currentSeasonId: String = ""
    private var shoType: String = ""

    override fun openDeletepauseBottomSheetFragment(
        shoType: Int?,
        episodeId: String?,
        slug: String?,
        title: String?,
        isSingleDownloadRequest: Boolean
    ) {
        super.openDeletepauseBottomSheetFragment(shoType, episodeId, slug, title, isSingleDownloadRequest)
        // shoType must not be null here; a null slug or episode id becomes the text "null" through
        // toString().
        val download = BasicDataDownload(slug.toString(), shoTitleName, shoType!!, episodeId.toString())
        val activity = activity
        if (activity != null) {
            val mFragment = activity.supportFragmentManager
            if (mFragment != null) {
                // The promo video is paused before the bottom sheet opens over it.
                pauseVideo()
                OfflineDownloadBottomSheetFragment.newInstance(
                    "fragmentDeletepauseBottomBinding", false, this, false, offlineDownloadData
                    ,download, isSingleDownloadRequest
                )?.show(mFragment, "add_to_album")
            }
        }
    }

    override fun getDownloadBottomSheetId(position: Int) {
        super.getDownloadBottomSheetId(position)
        Logger().logInfo("SELECTED_POSITION::" + position)
        offlineDownloadSelectedPostion = position
        val quartersByYearHeadingSize = offlineDownloadData?.get(position)?.size
        // The chosen option's size is compared with free internal memory; if it is larger, only a
        // snackbar is shown and no link is requested. offlineDownloadData must already hold an
        // entry at position, or this line throws.
        if (quartersByYearHeadingSize!!>Utils().getAvailableInternalMemorySize()){
            SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                getString(R.string.unable_to_download),
                BaseTransientBottomBar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()
        }else {
            progressLoading?.show()
            detailsViewModel.hitOfflineDownloadableLink(shoDetailId, shoDetailData?.shoType, 2,
                offlineDownloadData?.get(position)?.type, offlineDownloadData?.get(position)?.id
            )
            // The progress layout replaces the download button as soon as the link is requested,
            // before any response arrives.
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.txt_starting_download)
        }
    }

    override fun getSeriesSingleDownloadBottomSheetId(episodeId:String,position: Int,downloadData : List<OfflineDownload>?) {
        super.getSeriesSingleDownloadBottomSheetId(episodeId,position,downloadData)
        selectedEpisodeId = episodeId
        offlineDownloadSelectedPostion = position
        val quartersByYearHeadingSize = downloadData?.get(position)?.size
        // Same memory check as the single-title path, but against the list passed in with the
        // callback rather than the stored offlineDownloadData.
        if (quartersByYearHeadingSize!!>Utils().getAvailableInternalMemorySize()){
            SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                getString(R.string.unable_to_download_because_of_less_memory),
                BaseTransientBottomBar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()
        }else {
            progressLoading?.show()
            detailsViewModel.hitOfflineDownloadableLink(episodeId, shoDetailData?.shoType, 2, downloadData?.get(position)?.type, downloadData?.get(position)?.id)
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.txt_starting_download)
        }

    }
    override fun getDownloadSeriesBottomSheetId(position: Int) {
        super.getDownloadSeriesBottomSheetId(position)
        offlineDownloadSelectedPostion = position
        Logger().logInfo("testing:::current_season::" + EpisodesFragment.currentSeasonListId)
        detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
        detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
        detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.txt_starting_download)
        progressLoading?.show()
        // The season comes from EpisodesFragment.currentSeasonListId, not from currentSeasonId,
        // and the request gets position + 1, so the first entry (0) is sent as 1.
        detailsViewModel.hitOfflineDownloadSeriesData(shoDetailData?.pid,
            EpisodesFragment.currentSeasonListId,
            position+1
        )
    }
    override fun playPromoPlayer() {
        super.playPromoPlayer()
        playVideo()
    }
    // Download status: 0 queued, 1 paused, 2 in progress, 3 completed
    private fun onDownloadedUiData() {
        // A shoType of "1" keys the stored download by videoId alone; any other type adds the
        // selected season, so videoId "v1" with season "s2" is looked up as "v1s2".
        val downloadData = if (shoType == "1") {
            OfflineDownloadDbHelper().getVideoDetails(videoId)
        }
        else
        {
            OfflineDownloadDbHelper().getVideoDetails(videoId+currentSeasonId)
        }
        val seriesEpisodeData = OfflineDownloadDbHelper().getEpisodeVideoDetails(videoId+currentSeasonId)

        // Progress or completion is shown only when a download record exists and at least one
        // episode row is stored under the combined key; otherwise the plain download button is
        // shown.
        if (downloadData !=null && seriesEpisodeData!=null && seriesEpisodeData.isNotEmpty() ){
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            when(downloadData.downloadStatus){
                0 ->{
                    detailPageBaseView.ivChangeDownloadsIcon.indicatorColor= intArrayOf(
                        ContextCompat.getColor(
                            mActivity!!, R.color.downloading
                        )
                    )
                    // Queued, paused and in-progress states share the downloading colour and icon;
                    // they differ only in title and progress.
                    detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                        mActivity!!, R.drawable.ic_downloading
                    )
                    detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.in_queue)
                }
                1 ->{
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.indicatorColor= intArrayOf(
                        ContextCompat.getColor(
                            mActivity!!, R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                        mActivity!!, R.drawable.ic_downloading
                    )
                    detailPageBaseView.ivChangeDownloadsIcon.progress = downloadData.downloadProgress
                    detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.resume)
                }
                2 ->{
                    detailPageBaseView.ivChangeDownloadsIcon.indicatorColor= intArrayOf(
                        ContextCompat.getColor(
                            mActivity!!, R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                        mActivity!!, R.drawable.ic_downloading
                    )
                    // While in progress the title shows the stored percentage, for example
                    // "Downloading...45%".
                    detailPageBaseView.tvShoDownloadsTitle.text = "Downloading..." + downloadData.downloadProgress + "%"
                    detailPageBaseView.ivChangeDownloadsIcon.progress = downloadData.downloadProgress
                }
                3 ->{

                    // For shoType 2 or 6 a completed status alone is not enough: the season counts
                    // as downloaded only when the saved episode count for it equals the episode
                    // count in the detail data, so 8 of 10 saved shows the download button again.
                    if (shoDetailData?.shoType==2 || shoDetailData?.shoType==6) {
                        val seriesDetailResponseJsonData = shoDetailData?.media?.let {
                            getCurrentSeasonDetails(
                                it, currentSeasonId
                            )
                        }
                        val seriesSeasonData =
                            OfflineDownloadDbHelper().getEpisodeVideoDetailsForSelectedSeason(
                                videoId + currentSeasonId,currentSeasonId
                            )
                        val currentSizeOfSelectedSeason =
                            seriesDetailResponseJsonData?.episodes?.size
                        val gotSavedSize = seriesSeasonData?.size
                        if (currentSizeOfSelectedSeason == gotSavedSize) {
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                            detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                            detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.downloaded)
                            detailPageBaseView.ivChangeDownloadsIcon.indicatorColor =
                                intArrayOf(
                                    ContextCompat.getColor(
                                        mActivity!!, R.color.tick_circle
                                    )
                                )
                            detailPageBaseView.ivDownloadsInnerIcon.background =
                                ContextCompat.getDrawable(
                                    mActivity!!, R.drawable.ic_download_completed
                                )
                        }else{
                            // An incomplete season falls back to the download button instead of
                            // the completed tick.
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                        }
                    }else {
                        detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                        detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                        detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                        detailPageBaseView.tvShoDownloadsTitle.text =
                            getString(R.string.downloaded)
                        detailPageBaseView.ivChangeDownloadsIcon.indicatorColor = intArrayOf(
                            ContextCompat.getColor(
                                mActivity!!, R.color.tick_circle
                            )
                        )
                        detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                            mActivity!!, R.drawable.ic_download_completed
                        )
                    }
                }
                else -> {
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.download)
                }
            }

        }else{
            detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.download)
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            // When detailViewLive is 4 the download button and its title are hidden rather than
            // offered.
            detailPageBaseView.downloadsViewgroup.visibility = if (detailViewLive == 4) View.GONE else View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.visibility = if (detailViewLive == 4) View.GONE else View.VISIBLE
        }
    }
    private fun apiRequestSubscription() {
        DashboardBaseView.redirectionFromDashBoard = false
        SubscriptionFragment.newInstance(
            1, true, videoId, getStudioId()
        )?.let {
            onClickActionReplaceFragment?.onItemClicked(it)
        }
    }
    override fun onEpisodeValueUpdated(seasonId: String) {
        super.onEpisodeValueUpdated(seasonId)
        currentSeasonId = seasonId
        // The slug is the detail slug with the season appended, so slug "show" and season "12"
        // give "show12"; the download UI is then rebuilt for the newly selected season.
        Companion.downloadSlug =
            "$detailViewSlug$seasonId"
        onDownloadedUiData()
    }
    override fun showDownloadRestrictionBottomSheet(tag: ScreenRestrictionDialog.ScreenRestrictionTag) {
        super.showDownloadRestrictionBottomSheet(tag)
        showScreenRestrictionBottomSheet(tag)
    }
    override fun onPlayerRedirection() {
        super.onPlayerRedirection()
        // shoType 4 goes through the live redirection instead of the normal play button flow.
        if (shoDetailData?.shoType==4) {
            liveRedirection()
        } else {
            onClickPlayBtn()
        }
    }
    override fun onUpgradePlan(videoID: String, studioID: String) {
        // The passed video and studio ids are not used; the subscription screen gets this view's
        // videoId and getStudioId().
        apiRequestSubscription()
    }
    override fun onTryAgainClick(data: String) {
        Logger().logInfo("onTryAgainClick " + data)
    }
    override fun onOfflineDownloadProgressChanged(videoId: String?, progressValue: Int) {
        super.onOfflineDownloadProgressChanged(videoId, progressValue)
        // Progress events for other videos are ignored; only videoId is compared, not the season
        // key.
        if (this.videoId == videoId) {
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.ivChangeDownloadsIcon.indicatorColor= intArrayOf(
                ContextCompat.getColor(
                    mActivity!!, R.color.downloading
                )
            )
            detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                mActivity!!, R.drawable.ic_downloading
            )
            detailPageBaseView.tvShoDownloadsTitle.text = "Downloading..." + progressValue + "%"
            detailPageBaseView.ivChangeDownloadsIcon.progress = progressValue
        }
    }
}
