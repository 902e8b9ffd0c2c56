package com.mivavik.shodetailpage.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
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
import com.mivavik.model.OfflineDownloadEpisode
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.model.PaymentDetailsResponse
import com.mivavik.payment.view.PaymentCheckoutFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.offlinedownload.helper.Converters
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.BroadCastHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.views.ProgressDialogDarkBackground

@UnstableApi
class MicroSeriesDetailPage : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, MicroPromoPlayerListener, DonationPayment, ScreenRestrictionCallBackListener,
    Parcelable {

    private var shoType: String = ""
    private lateinit var detailsViewModel: DetailsViewModel

    private var offlineDownloadSelectedPostion: Int = 0

    var shoDetailData: Data? = null
    private var studioName: String?=null
     private var progressLoading: ProgressDialogDarkBackground?= null

    private var offlineDownloadData: List<OfflineDownload>? = null
    private var offlineDownloadSeriesData: List<Data>? = null



    /**
     * Stores the show row and one row per unlocked episode of the first item's season, then either
     * queues the download or starts it. A null or empty list shows an error and restores the
     * download button.
     */
    private fun onOfflineDownloadSeriesSuccessResponse(offlineDownloadSeriesData: List<Data>?) {
        if (offlineDownloadSeriesData != null && !offlineDownloadSeriesData.isEmpty()) {
            progressLoading?.dismiss()
            val videoDetails = OfflineDownloadDetails()
            val episodesData: OfflineDownloadEpisode? = offlineDownloadSeriesData.get(0).episode
            val converters = Converters()

            // The key is pid and seasonId joined as text, e.g. pid "123" and seasonId 4 give
            // "1234". The same key is rebuilt for the season lookup, the broadcasts, the download
            // start and the delete below, so all must stay in the same form.
            videoDetails.setVideoId(shoDetailData?.pid + episodesData?.seasonId?.seasonId.toString())
            videoDetails.setVideoSlug(shoDetailData?.slug.toString())
            videoDetails.setSeasonId(episodesData?.seasonId?.seasonId.toString())
            // Whitespace runs collapse to one space and the ends are trimmed, e.g. "  My   Show "
            // becomes "My Show".
            videoDetails.setVideoName(shoDetailData?.title.toString().replace("\\s+".toRegex(), " ").trim())
            videoDetails.setUserId(DatabaseHelper().userId.toString())
            videoDetails.setVideoType(shoDetailData?.shoType ?: 0)
            videoDetails.setChannelName(shoDetailData?.studioName.toString().replace("\\s+".toRegex(), " ").trim())
            videoDetails.setChannelSlug(shoDetailData?.studioSlug.toString())
            videoDetails.setChannelId(shoDetailData?.studioId.toString())
           // Type "2" takes its poster from the thumbnail set; every other type takes it from the
           // mobile banner.
           if(shoType == "2"){
                videoDetails.setPosterImageUrl("https://media.example/"+shoDetailData?.newThumbnailImages?.default?.tl)
            }else{
                videoDetails.setPosterImageUrl("https://media.example/"+ shoDetailData?.videoBannerImages?.default?.mobile)
               Logger().logInfo("IMAGE:::https://media.example/"+shoDetailData?.videoBannerImages?.default?.mobile)
            }
            videoDetails.setVideoMonetizationType(shoDetailData?.monetization.toString())
            videoDetails.setVideoAvailable("1");
            videoDetails.setVideoAllow(shoDetailData?.isAllowed.toString());
            videoDetails.setDownloadQualitySelectedPosition(offlineDownloadSelectedPostion)
            videoDetails.setDownloadingQualityList(converters.myListItemListToString(offlineDownloadData).toString())
            videoDetails.setDownloadStatus(0)
            OfflineDownloadDbHelper().storeVideoDetail(videoDetails);

            // ** Store Episode Details to Local DB
            for (i in offlineDownloadSeriesData.indices) {
                val episodeData = offlineDownloadSeriesData.get(i).episode
                // An episode missing from AppController.episodeArrayList gives null, which fails
                // the unlocked check and lands in the locked branch. That branch shows a snackbar
                // once per such episode.
                val currentData = getCurrentDataById(AppController.episodeArrayList, episodeData!!.episodeId)
                if (currentData?.isLocked == false) {
                    val isEpisode = OfflineDownloadDbHelper().getSelectedEpisodeDetails(episodeData.episodeId)

                    // Episodes already in the local DB are skipped, so a repeated request adds no
                    // duplicate rows.
                    if (isEpisode == null) {
                        // The quality entry comes from the first episode's list at the selected
                        // position and is used for every episode. A position past the end of that
                        // list throws.
                        val downloadDetails = episodesData?.offlineDownload?.get(offlineDownloadSelectedPostion)
                        // The chosen quality is saved as the new default only while the
                        // default-quality preference is "true".
                        if (AppController.getStringPreference("defaultDownloadQuality", "false") == "true") {
                            AppController.storeStringPreference(
                                    "downloadQualityName",
                                    downloadDetails?.name
                            )
                            AppController.storeIntPreference("downloadQuality", offlineDownloadSelectedPostion)
                        }
                        val episodeDetails = EpisodeOfflineDownloadDetails()
                        episodeDetails.setEpisodeId(episodeData.episodeId)
                        episodeDetails.setSeriesId(shoDetailData?.pid + episodeData.seasonId.seasonId)
                        episodeDetails.setEpisodeSlug(episodeData.slug)
                        episodeDetails.setUserId(DatabaseHelper().userId.toString())
                        episodeDetails.setVideoSlug(shoDetailData?.slug.toString())
                        episodeDetails.setSeasonName(episodeData.seasonId?.seasonTitle)
                        episodeDetails.setSeasonId(episodeData.seasonId.seasonId.toString())
                        episodeDetails.setSeasonSelectedPosition(offlineDownloadSelectedPostion)
                        episodeDetails.setSeriesName(shoDetailData?.title.toString().replace("\\s+".toRegex(), " ").trim())
                        episodeDetails.setEpisodeName(
                                episodeData.title.replace("\\s+".toRegex(), " ").trim()
                        )
                        episodeDetails.setPosterImage(Utils().imageURL(AppController.episodeArrayList[i], VideoCardType.EPISODE))
                        episodeDetails.setBitRate(downloadDetails?.bitrate.toString())
                        episodeDetails.setVideoSize(downloadDetails?.size ?: 0L)
                        episodeDetails.setEpisodeAllowed(1)
                        episodeDetails.setDownloadQualityName(downloadDetails?.name.toString())
                        episodeDetails.setVideoResolution(downloadDetails?.resolution.toString())
                        episodeDetails.setDownloadQualitySelectedPosition(offlineDownloadSelectedPostion)
                        episodeDetails.setDownloadStatus(0)
                        episodeDetails.setDownloadProgress(0)
                        episodeDetails.setEncryptedUrl(offlineDownloadSeriesData[i].signedKey)
                        episodeDetails.setDownloadingQualityList(
                                converters.myListItemListToString(episodeData.offlineDownload).toString()
                        )
                        OfflineDownloadDbHelper().storeSeriesEpisodeDetail(episodeDetails)
                    }
                }else{
                    snackBarBuilder(activity,"failure", getString(R.string.episodes_are_locked));
                }
            }
            // The dialog was already dismissed on entry; this repeats it after the DB writes.
            progressLoading?.dismiss()
            val seasonVideos = OfflineDownloadDbHelper()
                .getEpisodeVideoDetailsForSelectedSeason(
                        shoDetailData?.pid + episodesData?.seasonId?.seasonId.toString(),
                        episodesData?.seasonId?.seasonId.toString()
                )

            // An empty season means no episode was stored, e.g. all were locked. The show row
            // written above is then deleted and the download button comes back.
            if (!seasonVideos.isNullOrEmpty()) {
                val downloadingVideos = OfflineDownloadDbHelper().downloadingVideoDetails
                // While other downloads are running, this season is only queued. Otherwise its
                // status is broadcast and the download starts at once.
                if (!downloadingVideos.isNullOrEmpty()) {
                    Toast.makeText(context, "Download added to Queue", Toast.LENGTH_SHORT).show()
                    BroadCastHelper().updateEpisodeDownloadingStatus(
                            shoDetailData?.pid + episodesData?.seasonId?.seasonId.toString(),
                            episodesData?.episodeId,
                            0
                    )
                } else {
                    BroadCastHelper().updateDownloadingStatus(
                            shoDetailData?.pid + episodesData?.seasonId?.seasonId.toString(),
                            2
                    )
                    context?.let {
                        OfflineDownloadHelper().initiateDownload(
                                it, shoDetailData?.pid + episodesData?.seasonId?.seasonId.toString()
                        )
                    }
                }
            } else {
                OfflineDownloadDbHelper()
                    .deleteVideo(
                        shoDetailData?.pid.toString() + episodesData?.seasonId?.seasonId.toString()
                    )
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            }
        } else {
            snackBarBuilder(
                context,
                "failure",
                requireContext().resources.getString(R.string.download_error_message)
            )
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            progressLoading?.dismiss()
        }
    }


    private fun downloadableDataObserver() {

        detailsViewModel.downloadableData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Only 200 and 403 are acted on. shoType 1 takes the single-video path; every other
            // type takes the series path.
            if (it?.errorResponse?.code() == 200) {
                if (shoDetailData?.shoType == 1) {
                    downloadDetailsForSho(it!!)
                } else {
                    downloadDetailsForSeries(it!!)
                }
                progressLoading?.dismiss()
            }else if (it?.errorResponse?.code() == 403){
                progressLoading?.dismiss()

                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                // A 403 hides the progress view and shows the screen-restriction sheet for offline
                // download.
                showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD)
            }
        })
    }




    /**
     * Dismisses the dialog on every emission, and opens checkout only for a 200 response.
     */
    private fun stripePaymentDataObserver() {
        detailsViewModel.stripePaymentResponse.observe(viewLifecycleOwner, Observer {
            progressLoading?.dismiss()
            if (it?.errorResponse?.code() == 200) {
                handleStripePayment(it)
            }
        })
    }
    private fun handleStripePayment(resource: Resource<PaymentDetailsResponse>) {
        val bundle = Bundle().apply {
            putString("VIDEO_ID", shoDetailData?.pid)
            putInt("VIDEO_SHO_TYPE", shoDetailData?.shoType ?: 0)
            putString("VIDEO_SLUG", shoDetailData?.slug)
            // The !! throws when the response carries no classification.
            putInt("PAYMENT_TYPE", resource.data?.response?.classification!!)
            putString("CHECK_OUT_URL", resource.data?.response?.sessionUrl)
        }
        // The checkout fragment is added one second later on the main thread. The dialog is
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
