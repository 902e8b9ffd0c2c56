package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.Data
import com.mivavik.model.OfflineDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.model.PaymentDetailsResponse
import com.mivavik.payment.view.PaymentCheckoutFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.offlinedownload.helper.Converters
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.BroadCastHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.views.ProgressDialogDarkBackground

@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener,
    DonationPayment, ScreenRestrictionCallBackListener, Parcelable {

    private lateinit var detailsViewModel: DetailsViewModel

    private var shoType = ""
    private var studioName: String? = ""
    private var shoDetailData: Data? = null
    private var progressLoading: ProgressDialogDarkBackground? = null

    private var offlineDownloadSelectedPostion = 0

    private var offlineDownloadData: List<OfflineDownload>? = null

    private var offlineDownloadSeriesData: MutableList<Data>? = null

    /**
     * Saves a season-level parent row, then one row per unlocked episode not yet saved, then
     * starts or queues the download. An empty or null list shows an error and puts back the
     * Download button.
     */
    private fun onOfflineDownloadSeriesSuccessResponse(offlineDownloadSeriesData: MutableList<Data>?) {
        if (offlineDownloadSeriesData.isNullOrEmpty()) {
            snackBarBuilder(
                context,
                "failure",
                requireContext().resources.getString(R.string.download_error_message)
            )
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text =
                AppController.instance.getString(R.string.download)
            progressLoading?.dismiss()
        } else {
            progressLoading?.dismiss()
            // A series download is stored under the show id followed by the season id
            val selectedEpisodeDetails = OfflineDownloadDetails().apply {
                // The key joins the two ids with no separator: pid "12" and season "3" give "123".
                // A null part becomes the text "null".
                this.videoId =
                    shoDetailData?.pid + "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId
                this.videoSlug = shoDetailData?.slug + ""
                this.seasonId = offlineDownloadSeriesData[0].episode?.seasonId?.seasonId + ""
                // Collapses runs of whitespace to one space and trims, so "My  Show \n" is stored
                // as "My Show".
                this.videoName =
                    shoDetailData?.title?.replace("\\s+".toRegex(), " ")?.trim() + ""
                this.userId = DatabaseHelper().userId + ""
                this.videoType = shoDetailData?.shoType ?: 0
                this.channelName =
                    shoDetailData?.studioName?.replace("\\s+".toRegex(), " ")?.trim() + ""
                this.channelSlug = shoDetailData?.studioSlug + ""
                this.channelId = shoDetailData?.studioId + ""
                // shoType "2" takes its poster from the thumbnail set; any other type uses the
                // mobile banner.
                if (shoType == "2") {
                    this.posterImageUrl =
                        "https://media-cdn.example/" + shoDetailData?.newThumbnailImages?.default?.tl
                } else {
                    this.posterImageUrl =
                        "https://media-cdn.example/" + shoDetailData?.videoBannerImages?.default?.mobile
                    Logger().logInfo("IMAGE:::https://media-cdn.example/" + shoDetailData?.videoBannerImages?.default?.mobile)
                }
                this.videoMonetizationType = shoDetailData?.monetization.toString()
                this.videoAvailable = "1"
                this.videoAllow = shoDetailData?.isAllowed.toString()
                this.downloadQualitySelectedPosition = offlineDownloadSelectedPostion
                this.downloadingQualityList =
                    Converters().myListItemListToString(offlineDownloadData) + ""
                this.downloadStatus = 0
            }
            // The parent row is stored before any episode row. Later lookups and deletes for this
            // season use the same pid+season key.
            OfflineDownloadDbHelper().storeVideoDetail(selectedEpisodeDetails)
            for (i in 0 until offlineDownloadSeriesData.size) {
                val selectedSeriesEpisode = offlineDownloadSeriesData[i].episode
                // A missing entry in episodeArrayList gives null, not false, so it is treated like
                // a locked episode.
                if (getCurrentDataById(AppController.episodeArrayList, selectedSeriesEpisode.episodeId)?.isLocked == false) {
                    if (OfflineDownloadDbHelper().getSelectedEpisodeDetails(
                            offlineDownloadSeriesData[i].episode.episodeId
                        ) != null
                    ) {
                        // Episodes already stored are skipped, so a repeated request adds no
                        // duplicate rows.
                        continue
                    }
                    // Every episode uses the quality list of the first episode.
                    // offlineDownloadSelectedPostion must be a valid index into that list.
                    val selectedDownloadQuality =
                        offlineDownloadSeriesData[0].episode?.offlineDownload?.let {
                            it[offlineDownloadSelectedPostion]
                        }
                    // Only when the user has opted into a default quality are this name and index
                    // remembered for later downloads.
                    if (AppController.getStringPreference("defaultDownloadQuality", "false") == "true") {
                        AppController.storeStringPreference("downloadQualityName", selectedDownloadQuality?.name)
                        AppController.storeIntPreference("downloadQuality", offlineDownloadSelectedPostion)
                    }
                    val selectedEpisodeDetails = EpisodeOfflineDownloadDetails().apply {
                        this.episodeId =
                            offlineDownloadSeriesData[i].episode.episodeId
                        this.seriesId =
                            shoDetailData?.pid + offlineDownloadSeriesData[i].episode.seasonId.seasonId
                        this.episodeSlug =
                            offlineDownloadSeriesData[i].episode.slug
                        this.userId = DatabaseHelper().userId + ""
                        this.videoSlug = shoDetailData?.slug + ""
                        this.seasonName =
                            offlineDownloadSeriesData[i].episode.seasonId.seasonTitle
                        this.seasonId =
                            offlineDownloadSeriesData[i].episode.seasonId.seasonId + ""
                        this.seasonSelectedPosition = offlineDownloadSelectedPostion
                        this.seriesName =
                            shoDetailData?.title?.replace(
                                "\\s+".toRegex(),
                                " "
                            )?.trim() + ""
                        this.episodeName =
                            offlineDownloadSeriesData[i].episode.title.replace(
                                "\\s+".toRegex(),
                                " "
                            ).trim() + ""
                        // Relies on episodeArrayList holding the episodes at the same positions as
                        // offlineDownloadSeriesData.
                        this.posterImage =
                            Utils().imageURL(AppController.episodeArrayList[i], VideoCardType.EPISODE)
                        this.bitRate =
                            selectedDownloadQuality?.bitrate.toString()
                        // With no quality selected, the size is stored as 0.
                        this.videoSize = selectedDownloadQuality?.size ?: 0L
                        this.episodeAllowed = 1
                        this.downloadQualityName =
                            selectedDownloadQuality?.name + ""
                        this.videoResolution =
                            selectedDownloadQuality?.resolution + ""
                        this.downloadQualitySelectedPosition = offlineDownloadSelectedPostion
                        this.downloadStatus = 0
                        this.downloadProgress = 0
                        this.encryptedUrl = offlineDownloadSeriesData[i].signedKey
                        this.downloadingQualityList =
                            Converters().myListItemListToString(offlineDownloadSeriesData[i].episode.offlineDownload) + ""
                    }
                    OfflineDownloadDbHelper().storeSeriesEpisodeDetail(selectedEpisodeDetails)
                }else{
                    // Runs once for each locked episode, so the message can repeat while the loop
                    // goes on.
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.download)
                    snackBarBuilder(activity, "failure", getString(R.string.episodes_are_locked))
                }
            }
            progressLoading?.dismiss()
            val selectedSeasonTotalEpisodeDetails =
                OfflineDownloadDbHelper().getEpisodeVideoDetailsForSelectedSeason(
                    shoDetailData?.pid + "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId,
                    "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId
                )
            // If no episode rows exist for this season, the parent row is removed so no empty
            // series entry stays behind.
            if (selectedSeasonTotalEpisodeDetails.isNullOrEmpty()) {
                OfflineDownloadDbHelper().deleteVideo(shoDetailData?.pid + "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId)
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text =
                    AppController.instance.getString(R.string.download)
            } else {
                val downloadingStatusEpisodeList =
                    OfflineDownloadDbHelper().getDownloadingVideoDetails()
                // While another download is running, this season's first episode is set to status
                // 0 and queued. Otherwise the parent gets status 2 and the download starts at
                // once.
                if (!downloadingStatusEpisodeList.isNullOrEmpty()) {
                    Toast.makeText(context, "Download added to Queue", Toast.LENGTH_SHORT).show()
                    BroadCastHelper().updateEpisodeDownloadingStatus(
                        shoDetailData?.pid + "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId,
                        offlineDownloadSeriesData[0].episode?.episodeId,
                        0
                    )
                } else {
                    BroadCastHelper().updateDownloadingStatus(
                        shoDetailData?.pid + "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId,
                        2
                    )
                    context?.let {
                        OfflineDownloadHelper().initiateDownload(
                            it,
                            shoDetailData?.pid + "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId
                        )
                    }
                }
            }
        }
    }

    private fun downloadableDataObserver() {
        detailsViewModel.downloadableData.observe(viewLifecycleOwner) {
            // shoType 1 is handled as a single title, and any other type as a series. Codes other
            // than 200 and 403 are ignored here, and the loader stays up.
            if (it?.errorResponse?.code() == 200) {
                if (shoDetailData?.shoType == 1) {
                    downloadDetailsForSho(it)
                } else {
                    downloadDetailsForSeries(it)
                }
                progressLoading?.dismiss()
            } else if(it?.errorResponse?.code() == 403) {
                // On 403 the Download button is put back before the screen-restriction sheet is
                // shown.
                progressLoading?.dismiss()
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text =
                    AppController.instance.getString(R.string.download)
                showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD)
            }
        }
    }

    private fun stripePaymentDataObserver() {
        detailsViewModel.stripePaymentResponse.observe(viewLifecycleOwner) {
            // The loader is dismissed for every response, whether or not it succeeded.
            progressLoading?.dismiss()
            if (it?.errorResponse?.code() == 200) {
                handleStripePayment(it, false)
            }
        }
        detailsViewModel.stripeEpisodePaymentResponse.observe(viewLifecycleOwner) {
            progressLoading?.dismiss()
            // The pair carries the payment response and the episode id it was for. The response
            // may be null.
            val first = it.first
            if (first != null && first.errorResponse?.code() == 200) {
                handleStripePayment(first, true, it.second)
            }
        }
    }

    /**
     * Builds the checkout arguments. A non-episode payment always sends an empty EPISODE_ID and
     * IS_EPISODE false, whatever episodeId holds.
     */
    private fun handleStripePayment(response: Resource<PaymentDetailsResponse>, isEpisode:Boolean, episodeId:String? = "") {
        val bundle = Bundle()
        bundle.putString("VIDEO_ID", shoDetailData?.pid)
        bundle.putInt("VIDEO_SHO_TYPE", shoDetailData?.shoType ?: 0)
        bundle.putString("VIDEO_SLUG", shoDetailData?.slug)
        bundle.putInt("PAYMENT_TYPE", getPaymentType(response,isEpisode))
        bundle.putString("CHECK_OUT_URL", response.data?.response?.sessionUrl)
        if (isEpisode) {
            bundle.putString("EPISODE_ID", episodeId)
            bundle.putBoolean("IS_EPISODE", isEpisode)
        } else {
            bundle.putString("EPISODE_ID", "")
            bundle.putBoolean("IS_EPISODE", false)
        }
        // The checkout fragment is added on the main thread 1000 ms later, and the loader is
        // dismissed again at that point.
        Handler(Looper.getMainLooper()).postDelayed({
            progressLoading?.dismiss()
            onClickActionReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(
                PaymentCheckoutFragment(),
                bundle
            )
        }, 1000)
    }

}
