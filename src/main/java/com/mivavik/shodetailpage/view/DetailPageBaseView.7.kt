package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.model.Data
import com.mivavik.model.OfflineDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.model.Media
import com.mivavik.payment.model.PaymentDetailsResponse
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.offlinedownload.helper.Converters
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.BroadCastHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.views.ProgressDialogDarkBackground

/**
 * Lint's ParcelCreator check is suppressed because the class implements Parcelable without a
 * CREATOR field.
 */
@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {

    private var offlineDownloadSelectedPostion = 0
    private var progressLoading: ProgressDialogDarkBackground? = null
    private var shoDetailData: Data? = null
    private var offlineDownloadData: List<OfflineDownload>? = null
    private var shoType = ""
    private var selectedEpisodeId = ""

    /**
     * Episodes always map to payment type 10. Otherwise the classification is required, and the !!
     * throws NullPointerException if the response or classification is null.
     */
    private fun getPaymentType(resource: Resource<PaymentDetailsResponse>, isEpisode: Boolean): Int {
        return if (isEpisode)
            10
        else
            resource.data?.response?.classification!!
    }

    private fun downloadDetailsForSho(resource: Resource<DetailsResponse>) {
        val selectedOfflineDownloadData =
            offlineDownloadData?.get(offlineDownloadSelectedPostion)
        // The flag is stored as the text "true". Only then are the chosen quality name and
        // position remembered for later downloads.
        if(AppController.getStringPreference("defaultDownloadQuality", "false") == "true"){
            AppController.storeStringPreference("downloadQualityName", selectedOfflineDownloadData?.name)
            AppController.storeIntPreference("downloadQuality", offlineDownloadSelectedPostion)
        }
        val offlineDownloadDetails = OfflineDownloadDetails()
        val converters = Converters()
        // toString() turns a null value into the text "null", so these fields are never null. This
        // applies to every .toString() below.
        offlineDownloadDetails.videoId = shoDetailData?.pid.toString()
        offlineDownloadDetails.videoSlug = shoDetailData?.slug.toString()
        // Whitespace runs collapse to one space and the ends are trimmed. For example, "  My
        // Show " becomes "My Show".
        offlineDownloadDetails.videoName = shoDetailData?.title?.replace(Regex("\\s+")," ")?.trim().toString()
        offlineDownloadDetails.userId = DatabaseHelper().userId.toString()
        // An empty media list throws on get(0). A null list or id gives "".
        offlineDownloadDetails.mediaId = shoDetailData?.media?.get(0)?.id.orEmpty()
        offlineDownloadDetails.videoType = shoDetailData?.shoType ?: 0
        offlineDownloadDetails.channelName = shoDetailData?.studioName?.replace(Regex("\\s+")," ")?.trim().toString()
        offlineDownloadDetails.channelSlug = shoDetailData?.studioSlug.toString()
        offlineDownloadDetails.channelId = shoDetailData?.studioId.toString()
        // A null thumbnail path is appended as "null".
        offlineDownloadDetails.posterImageUrl = "https://media-cdn.example/" + shoDetailData?.newThumbnailImages?.default?.tl
        offlineDownloadDetails.videoMonetizationType = shoDetailData?.monetization.toString()
        offlineDownloadDetails.videoAvailable = "1"
        offlineDownloadDetails.videoAllow = shoDetailData?.isAllowed().toString()
        offlineDownloadDetails.downloadQualitySelectedPosition =
            offlineDownloadSelectedPostion
        offlineDownloadDetails.downloadingQualityList =
            converters.myListItemListToString(offlineDownloadData).toString()
        offlineDownloadDetails.encriptedUrl = resource.data?.response?.signedKey.toString()
        offlineDownloadDetails.downloadStatus = 0
        offlineDownloadDetails.downloadProgress = 0
        offlineDownloadDetails.downloadQualityName =
            offlineDownloadData?.get(offlineDownloadSelectedPostion)?.name.toString()
        offlineDownloadDetails.videoResolution =
            offlineDownloadData?.get(offlineDownloadSelectedPostion)?.resolution.toString()
        offlineDownloadDetails.videoSize =
            offlineDownloadData?.get(offlineDownloadSelectedPostion)?.size ?: 0L
        offlineDownloadDetails.bitRate =
            offlineDownloadData?.get(offlineDownloadSelectedPostion)?.bitrate.toString()
        // The row is stored before the queue check below, so the check sees the database after
        // this insert.
        OfflineDownloadDbHelper().storeVideoDetail(offlineDownloadDetails)
        // If downloads are already pending, this one is only queued (status 0). Otherwise it is
        // marked as started (status 2) and the download begins at once.
        if (!OfflineDownloadDbHelper().downloadingVideoDetails.isNullOrEmpty()
        ) {
            Toast.makeText(context, "Download added to Queue", Toast.LENGTH_SHORT).show()
            BroadCastHelper().updateDownloadingStatus(
                shoDetailData?.pid.toString(),
                0
            )
        } else {
            BroadCastHelper().updateDownloadingStatus(
                shoDetailData?.pid.toString(),
                2
            )
            // Without an attached context the status is still set to 2, but no download is
            // started.
            context?.let {
                OfflineDownloadHelper().initiateDownload(
                    it, shoDetailData?.pid.toString())
            }
        }
    }

    private fun downloadDetailsForSeries(resource: Resource<DetailsResponse>) {
        // If selectedEpisodeId is not in AppController.episodeArrayList, episodeData is null and
        // the episode fields below are filled from null values.
        val episodeData = getCurrentDataById(AppController.episodeArrayList, selectedEpisodeId)
        val selectedOfflineDownloadData =
            episodeData?.offlineDownload?.get(offlineDownloadSelectedPostion)
        if(AppController.getStringPreference("defaultDownloadQuality", "false") == "true"){
            AppController.storeStringPreference("downloadQualityName", selectedOfflineDownloadData?.name)
            AppController.storeIntPreference("downloadQuality", offlineDownloadSelectedPostion)
        }
        val offlineDownloadDetails = OfflineDownloadDetails()
        val converters = Converters()
        // A series is stored per season, keyed by the show pid followed by the season id. The same
        // key is used for seriesId, the status broadcasts and initiateDownload, so all of them
        // must build it identically.
        offlineDownloadDetails.videoId =
            shoDetailData?.pid + episodeData?.seasonId?.seasonId
        offlineDownloadDetails.videoSlug = shoDetailData?.slug.toString()
        offlineDownloadDetails.seasonId = episodeData?.seasonId?.seasonId.toString()
        offlineDownloadDetails.videoName = shoDetailData?.title?.replace(Regex("\\s+")," ")?.trim().toString()
        offlineDownloadDetails.userId = DatabaseHelper().userId.toString()
        offlineDownloadDetails.videoType = shoDetailData?.shoType ?: 0
        offlineDownloadDetails.channelName = shoDetailData?.studioName?.replace(Regex("\\s+")," ")?.trim().toString()
        offlineDownloadDetails.channelSlug = shoDetailData?.studioSlug.toString()
        offlineDownloadDetails.channelId = shoDetailData?.studioId.toString()
        // Type "2" takes its poster from Utils().imageURL as a banner. Other types use the mobile
        // banner path.
        if (shoType == "2") {
            offlineDownloadDetails.posterImageUrl =
                shoDetailData?.let { Utils().imageURL(it, VideoCardType.BANNER) }.toString()
        } else {
            offlineDownloadDetails.posterImageUrl =
                "https://media-cdn.example/" + shoDetailData?.videoBannerImages?.default?.mobile
            Logger().logInfo("IMAGE:::https://media-cdn.example/" + shoDetailData?.videoBannerImages?.default?.mobile)
        }
        offlineDownloadDetails.videoMonetizationType = shoDetailData?.monetization.toString()
        offlineDownloadDetails.videoAvailable = "1"
        offlineDownloadDetails.videoAllow = shoDetailData?.isAllowed().toString()
        offlineDownloadDetails.downloadQualitySelectedPosition =
            offlineDownloadSelectedPostion
        offlineDownloadDetails.downloadingQualityList =
            converters.myListItemListToString(offlineDownloadData).toString()
        offlineDownloadDetails.downloadStatus = 0
        // The series or season row is stored first, then the episode row that points to it through
        // seriesId.
        OfflineDownloadDbHelper().storeVideoDetail(offlineDownloadDetails)
        val episodeOfflineDownloadDetails = EpisodeOfflineDownloadDetails()
        episodeOfflineDownloadDetails.episodeId = episodeData?.pid.toString()
        episodeOfflineDownloadDetails.seriesId =
            shoDetailData?.pid + episodeData?.seasonId?.seasonId
        episodeOfflineDownloadDetails.episodeSlug = episodeData?.slug.toString()
        episodeOfflineDownloadDetails.userId =
            DatabaseHelper().userId.toString()
        episodeOfflineDownloadDetails.videoSlug = shoDetailData?.slug.toString()
        episodeOfflineDownloadDetails.seasonName =
            episodeData?.seasonId?.seasonTitle.toString()
        episodeOfflineDownloadDetails.seasonId = episodeData?.seasonId?.seasonId.toString()
        episodeOfflineDownloadDetails.seasonSelectedPosition = offlineDownloadSelectedPostion
        episodeOfflineDownloadDetails.seriesName = shoDetailData?.title?.replace(Regex("\\s+")," ")?.trim().toString()
        episodeOfflineDownloadDetails.episodeName = episodeData?.title?.replace(Regex("\\s+")," ")?.trim().toString()
        episodeOfflineDownloadDetails.posterImage =
            episodeData?.let { Utils().imageURL(it, VideoCardType.EPISODE) }.toString()
        episodeData?.newThumbnailImages?.default?.tl
        episodeOfflineDownloadDetails.bitRate = selectedOfflineDownloadData?.bitrate.toString()
        episodeOfflineDownloadDetails.videoSize =
            selectedOfflineDownloadData?.size ?: 0L
        episodeOfflineDownloadDetails.episodeAllowed = 1
        episodeOfflineDownloadDetails.downloadQualityName = selectedOfflineDownloadData?.name.toString()
        episodeOfflineDownloadDetails.videoResolution =
            selectedOfflineDownloadData?.resolution.toString()
        episodeOfflineDownloadDetails.downloadQualitySelectedPosition =
            offlineDownloadSelectedPostion
        episodeOfflineDownloadDetails.downloadStatus = 0
        episodeOfflineDownloadDetails.downloadProgress = 0
        episodeOfflineDownloadDetails.encryptedUrl =
            resource.data?.response?.signedKey.toString()
        // The episode row keeps the episode's own quality list rather than the show-level list.
        episodeOfflineDownloadDetails.downloadingQualityList =
            converters.myListItemListToString(episodeData?.offlineDownload).toString()
        OfflineDownloadDbHelper().storeSeriesEpisodeDetail(episodeOfflineDownloadDetails)
        // The progress dialog is dismissed once both rows are stored, before the queue check.
        progressLoading?.dismiss()
        if (!OfflineDownloadDbHelper().downloadingVideoDetails.isNullOrEmpty()) {
            Toast.makeText(context, "Download added to Queue", Toast.LENGTH_SHORT).show()
            // The queued status is reported per episode. The started status below is reported for
            // the series key only.
            BroadCastHelper().updateEpisodeDownloadingStatus(
                shoDetailData?.pid + episodeData?.seasonId?.seasonId,
                episodeData?.pid.toString(),
                0)
        } else {
            BroadCastHelper().updateDownloadingStatus(
                shoDetailData?.pid + episodeData?.seasonId?.seasonId,
                2
            )
            context?.let {
                OfflineDownloadHelper().initiateDownload(
                    it,shoDetailData?.pid + episodeData?.seasonId?.seasonId)
            }
        }
    }

    /**
     * find returns the first entry whose pid matches, or null when none does or the list is empty.
     */
    private fun getCurrentDataById(dataList: List<Data>, currentId: String): Data? {
        return dataList.find { it.pid == currentId }
    }

    private fun getCurrentSeasonDetails(
        dataList: List<Media>,
        currentId: String,
    ): Media? {
        // find returns the first media with a matching id, or null.
        return dataList.find { it.id == currentId }
    }
}
