package com.mivavik.app

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.OptIn
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.zalderio.vplayer.VPlayer
import com.solvofen.R
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.SubscriptionDetails
import com.mivavik.model.DownloadProgressStatus
import com.mivavik.model.ProfileSubscription
import com.mivavik.model.RemoveDownloadedState
import com.mivavik.model.SubscriptionData
import com.mivavik.player.AudioSubtitleBottomSheet
import com.mivavik.player.TrackSelectionHelper
import com.mivavik.player.VideoQualitySettingsBottomSheet
import com.mivavik.shodetailpage.model.DetailsResponse

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Utils {
    /**
     * This method is used to update the language settings.
     */
    @OptIn(UnstableApi::class)
    fun updateLanguageSettings(context: Context?) {
        val intent = Intent("LANGUAGE_UPDATE")
        intent.setPackage(AppController.getInstance().packageName)
        if (context != null)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @OptIn(UnstableApi::class)
    fun sendDownloadStatusAction(slug: String, status: Int, progress: Int) {
        Logger()
            .logInfo("RECEIVER_STATUS::$status")
        val broadCastIntent = Intent("KEY_DOWNLOAD_STATUS")
        broadCastIntent.setPackage(AppController.getInstance().packageName)
        broadCastIntent.putExtra(Constants.INTENT_KEY_SLUG, slug)
        broadCastIntent.putExtra("DOWNLOAD_STATUS", status)
        broadCastIntent.putExtra(Constants.DOWNLOAD_PROGRESS, progress)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(broadCastIntent)
    }

    @OptIn(UnstableApi::class)
    fun sendUpdateCouponAmount(
        context: Context?,
        amount: String,
        couponText: String,
        couponAmount: Int
    ) {
        val intent = Intent("COUPONAMOUNT")
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("coupon_amount", amount)
        intent.putExtra("coupon_text", couponText)
        intent.putExtra("coupon_deducted_amount", couponAmount)

        if (context != null)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

    }

    @OptIn(UnstableApi::class)
    fun updatePIPStatus(context: Context?) {
        val intent = Intent("app_created")
        intent.setPackage(AppController.getInstance().packageName)
        if (context != null)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }


    fun changeLocale(language: String?, context: Context, activity: Activity) {
        Logger().logInfo("$language $context $activity")
    }

    @OptIn(UnstableApi::class)
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager: ActivityManager =
            AppController.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (service.service.className == serviceClass.name) {
                return true
            }
        }
        return false
    }

    fun sendDownloadProgressStatusForSubscription(mediaId: String, status: Int) {
        val downloadProgressStatus = DownloadProgressStatus(mediaId, status)
        val call: Call<DetailsResponse>? =
            AppController.getRestClient()?.gudShoServices?.updateDownloadProgress(
                downloadProgressStatus
            )
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })

    }

    fun sendDownloadDeleteForSubscription(mediaId: String) {
        val removeDownloadedState = RemoveDownloadedState(mediaId)
        val call: Call<DetailsResponse>? =
            AppController.getRestClient()?.gudShoServices?.deleteDownloadProgress(
                removeDownloadedState
            )
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

    fun getAvailableInternalMemorySize(): Long {
        val path: File = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize: Long = stat.blockSizeLong
        val availableBlocks: Long = stat.availableBlocksLong
        val totalAvailableSize = availableBlocks * blockSize
        Logger().logInfo("TOTAL_AVAILABLE_SIZE:: $totalAvailableSize")
        return totalAvailableSize
    }

    @OptIn(UnstableApi::class)
    fun sendBroadCastUpdateForEpisodeDetails(currentSeasonListId: String) {
        val gudDrillIntent = Intent(Constants.KEY_SEASON_ID)
        gudDrillIntent.setPackage(AppController.getInstance().packageName)
        gudDrillIntent.putExtra("SEASON_KEY", currentSeasonListId)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(gudDrillIntent)
    }

    @OptIn(UnstableApi::class)
    fun onPlayerUpdated() {
        val intent = Intent(Constants.AUDIO_PLAY_BACK_STAE)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent)
    }

    @OptIn(UnstableApi::class)
    fun pauseSingleOfflineDownload() {
        val intent = Intent(Constants.PAUSE_SINGLE_DOWNLOAD)
        intent.setPackage(AppController.getInstance().packageName)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent)
    }

    companion object {
        private var isAudioHidden = false
        private var isSubtitleHidden = false
    }

    fun checkAudioAndSubtitle(
        activity: Activity,
        player: ExoPlayer,
        isAudioSubtitle: TextView? = null,
    ) {

        isSubtitleHidden =
            TrackSelectionHelper(activity).getSubtitleTrackListSize(player) == 0
        isAudioHidden =
            TrackSelectionHelper(activity).getAudioTrackList(player).size <= 1


        if (isAudioSubtitle != null) {
            updateSubTitleAudioEnable(activity, isAudioSubtitle)
        }

    }


    // reels audio and subtitle

    @OptIn(UnstableApi::class)
    fun checkReelsAudioAndSubtitle(
        activity: Activity,
        player: VPlayer,
        isAudioSubtitle: TextView? = null,
    isAudioSubtitleLayout: LinearLayout? = null,
    isAudioSubtitleDivider: View? = null


    ) {
        isSubtitleHidden =
            player.subtitleTrackDetails.size<=1
        isAudioHidden =
            player.audioTrackDetails.size<=1
        Logger().logInfo("Subtile_count "+player.subtitleTrackDetails.size+" "+player.audioTrackDetails.size + "  " + isAudioHidden)
        if (isAudioSubtitle != null) {
            updateReelsSubTitleAudioEnable(activity, isAudioSubtitle,isAudioSubtitleLayout,isAudioSubtitleDivider)
        }

    }


    fun playerPauseRequest(shoPlayer: ExoPlayer) {
        try {
            if (shoPlayer.isPlaying)
                shoPlayer.playWhenReady = false
        } catch (e: Exception) {
            Logger().logError(e)

        }
    }
    fun showSelectionDialog(activity: BaseActivity, player: ExoPlayer, isVideoQuality: Boolean) {
        if (isVideoQuality) {
            val mBottomSheetFragment = VideoQualitySettingsBottomSheet(player)
            Utils().playerPauseRequest(player)
            mBottomSheetFragment.show(activity.supportFragmentManager, mBottomSheetFragment.tag)
        } else {
            val mBottomSheetFragment =
                AudioSubtitleBottomSheet(player, isAudioHidden, isSubtitleHidden)
            Utils().playerPauseRequest(player)
            mBottomSheetFragment.show(activity.supportFragmentManager, mBottomSheetFragment.tag)
        }
    }

    fun clearTrackSelection(activity: BaseActivity) {
        TrackSelectionHelper(activity).clearAllTrack()
    }

    /**
     * This is used subtitle and audio visibility and invisibility enable
     *
     */


    private fun updateSubTitleAudioEnable(activity: Activity, isAudioSubtitle: TextView) {
        if (isAudioHidden && isSubtitleHidden) {
            isAudioSubtitle.visibility = View.GONE
        } else {
            if (isSubtitleHidden) {
                isAudioSubtitle.text = activity.getString(R.string.audio)
            }
            if (isAudioHidden) {
                isAudioSubtitle.text = activity.getString(R.string.subtitles)
            }
            isAudioSubtitle.visibility = View.VISIBLE
            Logger().logInfo(activity.toString())
        }
    }


    /**
     * This is used subtitle and audio visibility and invisibility enable  --> this is used for the reels purpose
     *
     */

    private fun updateReelsSubTitleAudioEnable(
        activity: Activity,
        isAudioSubtitle: TextView,
        isAudioSubtitleLayout: LinearLayout?,
        isAudioSubtitleDivider: View?
    ) {
        if (isAudioHidden && isSubtitleHidden) {
            isAudioSubtitleLayout?.visibility = View.GONE
            isAudioSubtitleDivider?.visibility = View.GONE
        } else {
            if (isSubtitleHidden) {
                isAudioSubtitle.text = activity.getString(R.string.audio)
            }
            if (isAudioHidden) {
                isAudioSubtitle.text = activity.getString(R.string.subtitles)
            }
            isAudioSubtitleLayout?.visibility = View.VISIBLE
            isAudioSubtitleDivider?.visibility = View.VISIBLE
            Logger().logInfo(activity.toString())
        }
    }

    @Throws(ParseException::class)
    fun isNotExpiry(dateString: String): Boolean {
        val serverFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        serverFormat.timeZone = TimeZone.getTimeZone("UTC")
        val serverDate = serverFormat.parse(dateString)?.time?.let { it1 -> Date(it1) }
        val currentDate = Date()
        return serverDate != null && serverDate.after(currentDate)
    }

    fun getDateTimeFormat(date: String, dateFormat: String): String {
        try {

            val serverFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            serverFormat.timeZone = TimeZone.getTimeZone("UTC")
            val clientSimpleDate = SimpleDateFormat(dateFormat, Locale.getDefault())
            val serverDate = serverFormat.parse(date)
            return clientSimpleDate.format(serverDate)
        } catch (e: Exception) {
        }
        return ""
    }
    fun getCurrentTimeUtc(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        DateTimeFormatter
            .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneOffset.systemDefault())
            .format(Instant.now())
    } else {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = TimeZone.getDefault()
        sdf.format(Date())
    }

    fun formatNumber(value: Double): Double {
        var bd = BigDecimal(value)
        bd = bd.setScale(3, RoundingMode.FLOOR)
        return bd.toDouble()
    }



    fun converToInt(value: Double): Int {
        val bd = BigDecimal(value.toString())
        val bd1 = bd.multiply(BigDecimal("100"))
        return bd1.toInt()
    }

    @OptIn(UnstableApi::class)
    fun setRestrictionKey(response: Response<DetailsResponse>) {
        if(response.body() != null && response.body()?.response?.activeSubscription != null && response.body()?.response?.activeSubscription?.subscriptionData != null){
            val model = response.body()?.response?.activeSubscription?.subscriptionData
            AppController.storeIntPreference("downloadRestriction",model?.downloadRestriction ?: 0)
            AppController.storeIntPreference("screenRestriction",model?.videoRestriction ?: 0)
            AppController.storeIntPreference("videoQuality",model?.videoQuality ?: 1)
            AppController.storeBooleanPreference("adsRestriction",model?.adsRestriction ?: false)
            AppController.storeBooleanPreference("livestreaming",model?.liveStreaming ?: false)
        }
    }
    @OptIn(UnstableApi::class)
    fun setSubscriptionData(response: ProfileSubscription) {
        DatabaseHelper().deleteSubscriptionFromDb()
        val model1 = SubscriptionDetails(
            response.subscriptionId ?: "",
            response.subscriptionName?.name ?: "",
            "",
            response.startDate ?: "",
            response.endEate ?: "",
            getIsDownloadable(response.subscriptionData)
            )
        DatabaseHelper().storeSubscriptionDetails(model1)
    }
    private fun getIsDownloadable(subscriptionData: SubscriptionData?): Boolean {
        return !(subscriptionData?.downloadRestriction == null || subscriptionData.downloadRestrictionType != null && subscriptionData.downloadRestrictionType == 3)
    }
    fun isDateRangeValid(endDate: String): Boolean {
        try {
            val serverFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            serverFormat.timeZone = TimeZone.getTimeZone("UTC")

            val d1: Date? = serverFormat.parse(getCurrentTimeUtc())
            val expiryDate: Date? = serverFormat.parse(endDate)

            // Valid while the current time is not after the end date
            return d1 != null && expiryDate != null && !d1.after(expiryDate)
        } catch (e: Exception) {

        }
        return true
    }

    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
