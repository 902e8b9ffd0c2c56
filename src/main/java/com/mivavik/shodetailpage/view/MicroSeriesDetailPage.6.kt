package com.mivavik.shodetailpage.view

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
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.offlinedownload.helper.Converters
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.BroadCastHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.views.ProgressDialogDarkBackground

@UnstableApi
class MicroSeriesDetailPage : DownloadHandlerFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener, Player.Listener, MicroPromoPlayerListener, DonationPayment, ScreenRestrictionCallBackListener, Parcelable {

    private var selectedEpisodeId = ""
    private var shoType = ""
    private var offlineDownloadSelectedPostion: Int = 0
    private var progressLoading: ProgressDialogDarkBackground? = null

    /**
     * This is a linear search that returns the first episode whose pid matches. It returns null
     * when nothing matches or the list is empty.
     */
    private fun getCurrentDataById(episodeArrayList: List<Data>, id: String?): Data? {
        for (data in episodeArrayList) {
            if (data.pid == id) {
                return data
            }
        }
        return null
    }

    /**
     * This returns the first season whose id matches, or null when none does.
     */
    private fun getCurrentSeasonDetails(seasonArrayList: List<Media>, id: String?): Media? {
        for (season in seasonArrayList) {
            if (season.id.equals(id)) {
                return season
            }
        }
        return null
    }

    var shoDetailData: Data? = null
    private var offlineDownloadData: MutableList<OfflineDownload>? = null

    private fun downloadDetailsForSho(resource: Resource<DetailsResponse?>) {
        var qualityName: String? = null
        if (offlineDownloadData != null) {
            qualityName = offlineDownloadData!![offlineDownloadSelectedPostion].name
        }
        //Storing default quality
        val defaultDownloadType =
            AppController.getStringPreference("defaultDownloadQuality", "false")
        // The preference is stored as text, and "false" is used when it is absent. The chosen
        // quality is remembered as the default only when it is exactly "true".
        if (defaultDownloadType == "true") {
            AppController.storeStringPreference("downloadQualityName", qualityName)
            AppController.storeIntPreference(
                "downloadQuality",
                offlineDownloadSelectedPostion
            )
        }
        //End of storing default quality

        val downloadDetails = OfflineDownloadDetails()
        val converters = Converters()
        downloadDetails.setVideoId(shoDetailData?.pid.toString())
        downloadDetails.setVideoSlug(shoDetailData?.slug.toString())
        downloadDetails.setVideoName(shoDetailData?.title?.replace("\\s+".toRegex(), " ")?.trim()
            .toString())
        downloadDetails.setUserId(DatabaseHelper().userId.toString())
        // The media id comes from the first media entry. It is an empty string when there is no
        // data or no media list.
        downloadDetails.setMediaId(
            if (shoDetailData != null && shoDetailData!!.media != null) shoDetailData!!.media?.get(
                0
            )?.id ?: "" else ""
        )
        downloadDetails.setVideoType(shoDetailData?.shoType ?: 0)
        downloadDetails.setChannelName(shoDetailData?.studioName?.replace("\\s+".toRegex(), " ")?.trim().toString())
        downloadDetails.setChannelSlug(shoDetailData?.studioSlug.toString())
        downloadDetails.setChannelId(shoDetailData?.studioId.toString())
        // The poster URL is the CDN base followed by the thumbnail's tl path. A missing path is
        // appended as "null".
        downloadDetails.setPosterImageUrl("https://media-cdn.example/" + shoDetailData?.newThumbnailImages?.default?.tl)
        downloadDetails.setVideoMonetizationType(shoDetailData?.monetization.toString())
        downloadDetails.setVideoAvailable("1")
        downloadDetails.setVideoAllow(shoDetailData?.isAllowed().toString())
        downloadDetails.setDownloadQualitySelectedPosition(offlineDownloadSelectedPostion)
        downloadDetails.setDownloadingQualityList(converters.myListItemListToString(offlineDownloadData).toString())
        downloadDetails.setEncriptedUrl(resource.data?.response?.signedKey.toString())
        // A new row starts at status 0 with progress 0. This matches the queued status sent below
        // when another download is already running.
        downloadDetails.setDownloadStatus(0)
        downloadDetails.setDownloadProgress(0)
        downloadDetails.setDownloadQualityName(offlineDownloadData?.get(offlineDownloadSelectedPostion)?.name.toString())
        downloadDetails.setVideoResolution(offlineDownloadData?.get(offlineDownloadSelectedPostion)?.resolution.toString())
        downloadDetails.setVideoSize(offlineDownloadData?.get(offlineDownloadSelectedPostion)?.size ?: 0)
        downloadDetails.setBitRate(offlineDownloadData?.get(offlineDownloadSelectedPostion)?.bitrate.toString())
        // The row is stored before the queue check. The calls below pass only the video id.
        OfflineDownloadDbHelper().storeVideoDetail(downloadDetails)

        if (OfflineDownloadDbHelper().downloadingVideoDetails.isNullOrEmpty()) {
            // Nothing is downloading yet, so start this download right away
            BroadCastHelper().updateDownloadingStatus(shoDetailData?.pid.toString(), 2)
            context?.let { OfflineDownloadHelper().initiateDownload(it, shoDetailData?.pid.toString()) }
        } else {
            Toast.makeText(context, "Download added to Queue", Toast.LENGTH_SHORT).show()
            BroadCastHelper().updateDownloadingStatus(shoDetailData?.pid.toString(), 0)
        }
    }

    private fun downloadDetailsForSeries(resource: Resource<DetailsResponse?>) {
        // The episode is found by selectedEpisodeId in the app-wide episode list. If it is not
        // found, every episode field below becomes the text "null" or 0.
        val selectedEpisodeData: Data? = getCurrentDataById(AppController.getEpisodeArrayList(), selectedEpisodeId)
        // The episode's quality is picked from its own offlineDownload list, using the same
        // position that picked the show-level quality.
        val selectedDownload = selectedEpisodeData?.offlineDownload?.get(offlineDownloadSelectedPostion)

        //Storing default quality
        val defaultDownloadType =
            AppController.getStringPreference("defaultDownloadQuality", "false")
        if (defaultDownloadType == "true") {
            AppController.storeStringPreference("downloadQualityName", selectedDownload?.name)
            AppController.storeIntPreference(
                "downloadQuality",
                offlineDownloadSelectedPostion
            )
        }
        //End of storing default quality


        val downloadDetails = OfflineDownloadDetails()
        val converters = Converters()


        // The series key is the show pid with the season id appended as text, e.g. pid "42" and
        // season "7" give "427". Kotlin string concatenation turns a null on either side into the
        // text "null". The same key is rebuilt for the episode's series id and for the status and
        // download calls below, so all of them must be built the same way.
        downloadDetails.setVideoId(shoDetailData?.pid + selectedEpisodeData?.seasonId?.seasonId)
        downloadDetails.setVideoSlug(shoDetailData?.slug.toString())
        downloadDetails.setSeasonId(selectedEpisodeData?.seasonId?.seasonId.toString())
        downloadDetails.setVideoName(shoDetailData?.title?.replace("\\s+".toRegex(), " ")?.trim()
            .toString())
        downloadDetails.setUserId(DatabaseHelper().userId.toString())
        downloadDetails.setVideoType(shoDetailData?.shoType ?: 0)
        downloadDetails.setChannelName(shoDetailData?.studioName?.replace("\\s+".toRegex(), " ")?.trim().toString())
        downloadDetails.setChannelSlug(shoDetailData?.studioSlug.toString())
        downloadDetails.setChannelId(shoDetailData?.studioId.toString())

        // For type "2" the poster comes from the banner card image. Otherwise it is the CDN base
        // plus the mobile banner path.
        if (shoType == "2") {
            downloadDetails.setPosterImageUrl(shoDetailData?.let { Utils().imageURL(it, VideoCardType.BANNER) }.toString())
        } else {
            val posterImage = shoDetailData?.videoBannerImages?.default?.mobile
            downloadDetails.setPosterImageUrl("https://media-cdn.example/" + posterImage)
            val logger = Logger()
            logger.logInfo("IMAGE:::https://media-cdn.example/" + shoDetailData?.videoBannerImages?.default?.mobile)
        }
        downloadDetails.setVideoMonetizationType(shoDetailData?.monetization.toString())
        downloadDetails.setVideoAvailable("1")
        downloadDetails.setVideoAllow(shoDetailData?.isAllowed().toString())
        downloadDetails.setDownloadQualitySelectedPosition(offlineDownloadSelectedPostion)
        // The series row keeps the show-level quality list. The episode row at 187 keeps the
        // episode's own list.
        downloadDetails.setDownloadingQualityList(converters.myListItemListToString(offlineDownloadData).toString())
        downloadDetails.setDownloadStatus(0)
        OfflineDownloadDbHelper().storeVideoDetail(downloadDetails)

        val episodeDownloadDetails = EpisodeOfflineDownloadDetails()
        episodeDownloadDetails.setEpisodeId(selectedEpisodeData?.pid.toString())
        // This points to the series row stored above, so every episode of a season shares one
        // series row.
        episodeDownloadDetails.setSeriesId(shoDetailData?.pid + selectedEpisodeData?.seasonId?.seasonId)
        episodeDownloadDetails.setEpisodeSlug(selectedEpisodeData?.slug.toString())
        episodeDownloadDetails.setUserId(DatabaseHelper().userId.toString())
        episodeDownloadDetails.setVideoSlug(shoDetailData?.slug.toString())
        episodeDownloadDetails.setSeasonName(selectedEpisodeData?.seasonId?.seasonTitle.toString())
        episodeDownloadDetails.setSeasonId(selectedEpisodeData?.seasonId?.seasonId.toString())
        episodeDownloadDetails.setSeasonSelectedPosition(offlineDownloadSelectedPostion)
        episodeDownloadDetails.setSeriesName(shoDetailData?.title?.replace("\\s+".toRegex(), " ")?.trim().toString())
        episodeDownloadDetails.setEpisodeName(selectedEpisodeData?.title?.replace("\\s+".toRegex(), " ")?.trim().toString())
        episodeDownloadDetails.setPosterImage((if (selectedEpisodeData != null) Utils().imageURL(selectedEpisodeData, VideoCardType.EPISODE) else null).toString())
        selectedEpisodeData?.newThumbnailImages?.default?.tl
        episodeDownloadDetails.setBitRate(selectedDownload?.bitrate.toString())
        episodeDownloadDetails.setVideoSize(selectedDownload?.size ?: 0)
        episodeDownloadDetails.setEpisodeAllowed(1)
        episodeDownloadDetails.setDownloadQualityName(selectedDownload?.name.toString())
        episodeDownloadDetails.setVideoResolution(selectedDownload?.resolution.toString())
        episodeDownloadDetails.setDownloadQualitySelectedPosition(offlineDownloadSelectedPostion)
        episodeDownloadDetails.setDownloadStatus(0)
        episodeDownloadDetails.setDownloadProgress(0)
        episodeDownloadDetails.setEncryptedUrl(resource.data?.response?.signedKey.toString())
        episodeDownloadDetails.setDownloadingQualityList(converters.myListItemListToString(selectedEpisodeData?.offlineDownload).toString())
        OfflineDownloadDbHelper().storeSeriesEpisodeDetail(episodeDownloadDetails)

        // The progress dialog is closed only after both rows are stored.
        progressLoading?.dismiss()
        if (OfflineDownloadDbHelper().downloadingVideoDetails.isNullOrEmpty()) {
            // Nothing is downloading yet, so start this download right away
            BroadCastHelper().updateDownloadingStatus(shoDetailData?.pid + selectedEpisodeData?.seasonId?.seasonId, 2)
            context?.let { OfflineDownloadHelper().initiateDownload(it, shoDetailData?.pid + selectedEpisodeData?.seasonId?.seasonId.toString()) }
        } else {
            Toast.makeText(context, "Download added to Queue", Toast.LENGTH_SHORT).show()
            // In the queued case, status 0 is set per episode, addressed by both the series key
            // and the episode pid.
            BroadCastHelper().updateEpisodeDownloadingStatus(shoDetailData?.pid + selectedEpisodeData?.seasonId?.seasonId.toString(), selectedEpisodeData?.pid.toString(), 0)
        }
    }

}
