package com.mivavik.app

import android.content.Context
import android.content.Intent
import androidx.annotation.OptIn
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.UnstableApi
import com.solvofen.R
import com.mivavik.model.Data

/**
 * Stateless helpers for formatting durations and age labels, plus senders of in-app local
 * broadcasts. Holds no fields, so any instance behaves the same. Each sender pins the intent to
 * this app's package and delivers through LocalBroadcastManager.
 */
class Utils {
    /**
     * A null input gives an empty string. Fractional seconds are truncated by toInt before
     * conversion, so 59.9 is passed as 59.
     */
    fun convertSecToMinutesWithm(secNum: Double?): String? {
        return if (secNum != null) {
            convertionDate(secNum.toInt())
        } else {
            ""
        }
    }

    /**
     * Shows only the minutes left over after whole hours, with no hour part. For example, 3725 s
     * gives 3725 % 3600 = 125, then 125 / 60 = 2, so the result is "2m".
     */
    fun convertSeconds(seconds: Int?): String {
        val minutes = (if (seconds != null) {
            seconds % 3600
        } else {
            0
        }) / 60

        // Returns an empty string when the minute part is zero. That covers null, anything under
        // 60 s, exact hours such as 3600, and negative input, because Kotlin's % keeps the sign.
        return if (minutes > 0) "${minutes}m" else ""
    }

    /**
     * The codes are not in age order: 1 is 13+, 2 is 18+ and 3 is 7+. Null and any other value
     * fall back to the "all ages" label.
     */
    fun getAgeLimit(context: Context, ageLimit: Int?): String {
        return when (ageLimit) {
            1 -> context.getString(R.string.age_restriction_13)
            2 -> context.getString(R.string.age_restriction_18)
            3 -> context.getString(R.string.age_restriction_7)
            else -> context.getString(R.string.age_restriction_all)
        }
    }

    @OptIn(UnstableApi::class)
    fun updateAudioTrack(
        context: Context?,
        videoCode: String?,
        position: Int,
        audioDisable: Boolean,
        audioTrackDefaultLAng: String?
    ) {
        // The extra keys are literal strings, so receivers must use exactly the same spelling.
        val i = Intent("KEY_UPDATE_AUDIO_TRACK")
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("video_code", videoCode)
        i.putExtra("SELECTED_POSITION", position)
        i.putExtra(
            "KEY_AUDIO_TRACK_DISABLE",
            audioDisable
        )
        i.putExtra("KEY_AUDIO_TRACK_DEFAULT_LANG", audioTrackDefaultLAng)
        // With a null context nothing is sent, and the caller gets no signal that the broadcast
        // was dropped.
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun showPaymentDialog(context: Context?, episodeData: Data, shoDetailData: Data?) {
        val i = Intent(Constants.KEY_UPDATE_TRANSCATION_PAYMENT)
        i.setPackage(AppController.getInstance().packageName)
        // putExtra only accepts Data if it is Parcelable or Serializable. It must stay one of
        // those for this call to compile. The show detail may be null.
        i.putExtra(Constants.EPISODE_DATA, episodeData)
        i.putExtra(Constants.SHO_DETAIL_DATA, shoDetailData)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun updateSubTitleTrack(
        context: Context?,
        videoCode: String?,
        position: Int,
        audioDisable: Boolean
    ) {
        val i = Intent("UPDATE_SUB_TITLE_TRACK")
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("video_code", videoCode)
        i.putExtra("SELECTED_POSITION", position)
        // Subtitle updates reuse the audio-disable key. Receivers of UPDATE_SUB_TITLE_TRACK must
        // read "KEY_AUDIO_TRACK_DISABLE" to get this flag.
        i.putExtra(
            "KEY_AUDIO_TRACK_DISABLE",
            audioDisable
        )
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendLoginSuccessNotification(context: Context?, isLoggedIn: Boolean) {

        // KEY_LOGIN_SUCCESS is also sent by sendPinSuccess and sendInternetSuccessNotification.
        // Receivers tell the three apart only by which extra is present: "is_logged_in_status",
        // "redirection_pin" or "internet_handling".
        val i = Intent(Constants.KEY_LOGIN_SUCCESS)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("is_logged_in_status", isLoggedIn)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    fun updateSelectedSeason(seasonId: String, episodeId: String, selectedIndex: Int) {
        val i = Intent(Constants.KEY_REDIRECTION_MICRO_SERIES)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra(Constants.KEY_SEASON_ID, seasonId)
        i.putExtra(Constants.INDEX, selectedIndex)
        i.putExtra(Constants.KEY_EPISODE_ID, episodeId)
        // This sender takes no context and uses the application instance instead. It therefore
        // always sends, unlike the context-taking senders.
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(i)
    }

    fun setIntentValue(context: Context?, intentValue: String?) {
        val i = Intent(Constants.INTENT_KEY_URL)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("intent_key_url", intentValue)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendLoginScreenDismiss(context: Context?, dismissLogin: Boolean) {
        val i = Intent(Constants.KEY_LOGIN_DISMISS)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("is_logged_in_dismiss", dismissLogin)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendPinSuccess(context: Context?, pinSet: String) {
        // This has the same action as the login notification. It carries only "redirection_pin",
        // so a receiver must check for that extra before treating the intent as a login.
        val i = Intent(Constants.KEY_LOGIN_SUCCESS)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("redirection_pin", pinSet)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun onSocketConnected(isReconnected: Boolean?) {
        val i = Intent(Constants.KEY_SOCKET_CONNECT)
        i.setPackage(AppController.getInstance().packageName)
        // The value is nullable. That selects the Serializable overload of putExtra rather than
        // the primitive boolean one.
        i.putExtra(Constants.KEY_IS_RECONNECTED, isReconnected)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(i)
    }

    @OptIn(UnstableApi::class)
    fun onSocketCount(isReconnected: String?) {
        val i = Intent(Constants.KEY_SOCKET_COUNT)
        i.setPackage(AppController.getInstance().packageName)
        // The string is stored under KEY_IS_COUNT, whatever the parameter name suggests.
        i.putExtra(Constants.KEY_IS_COUNT, isReconnected)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(i)
    }

    fun onScreenRestrictionDialog(
        screenRestrictionCount: Int?,
        videoTitle: String,
        videoSlug: String,
        videoID: String,
        studioID: String
    ) {
        val i = Intent(Constants.KEY_RESTRICTION)
        i.setPackage(AppController.getInstance().packageName)
        // The count is nullable, which selects the Serializable overload of putExtra. Receivers
        // must allow for the count being absent.
        i.putExtra(Constants.SCREEN_RESTRICTION, screenRestrictionCount)
        i.putExtra(Constants.SCREEN_RESTRICTION_TITLE, videoTitle)
        i.putExtra(Constants.SCREEN_RESTRICTION_VIDEO_ID, videoID)
        i.putExtra(Constants.SCREEN_RESTRICTION_STUDIO_ID, studioID)
        i.putExtra(Constants.SCREEN_RESTRICTION_VIDEO_SLUG, videoSlug)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(i)
    }

    @OptIn(UnstableApi::class)
    fun sendPromoStopListener(context: Context?, isRequiredToPlay: Boolean) {
        val i = Intent(Constants.KEY_IS_REQUIRED_TO_PLAY)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("IS_REQUIRED", isRequiredToPlay)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun callPaymentCheckoutScreen(context: Context?) {
        val i = Intent(Constants.KEY_SHOW_CHECKOUT)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun requestPaymentBottomSheetDismiss(context: Context?) {
        val i = Intent(Constants.KEY_CLOSE_BOTTOM_SHEET)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendSharedUriData(context: Context?, uri: String) {
        val i = Intent(Constants.KEY_URI_DATA)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("shared_url", uri)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendFlicksDataUpdata(context: Context?) {
        val i = Intent(Constants.KEY_FLICK_DATA)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendWatchLaterUpdatedStatus(context: Context?) {
        val i = Intent(Constants.WATCH_LATER_UPDATED)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    fun sendRatingUpdatedStatus() {
        val i = Intent(Constants.RATING_UPDATED)
        i.setPackage(AppController.getInstance().packageName)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(i)
    }

    @OptIn(UnstableApi::class)
    fun sendInternetSuccessNotification(context: Context?) {
        // This carries a fixed true under "internet_handling" on the shared login-success action,
        // with no login-status extra.
        val i = Intent(Constants.KEY_LOGIN_SUCCESS)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("internet_handling", true)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendPaymentApiUpdate(context: Context?) {
        val i = Intent(Constants.UPDATE_PAYMENT)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendSubscriptionUpdate(context: Context?) {
        val i = Intent(Constants.SUBSCIPTION_PAYMENT)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendMoneyBuredApiUpdate(context: Context?) {
        val i = Intent(Constants.UPDATE_COIN_BURN)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendPlayerRedirection(context: Context?) {
        val i = Intent(Constants.KEY_PLAYER_REDIRECTION)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendDropDownClick(context: Context?) {
        val i = Intent(Constants.KEY_DROPDOWN_CLICK)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun changeLayout(context: Context?, isGridLayout: Boolean) {
        val i = Intent(Constants.KEY_GRID_LAYOUT)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("is_grid_layout", isGridLayout)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendProfileUpdated(context: Context?) {
        val i = Intent(Constants.PROFILE_UPDATE)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendMultiProfileSelected(context: Context?, isLogin: Boolean) {
        val i = Intent(Constants.ON_MULTI_PROFILE_SELECTION)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("Is_Login", isLogin)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendMultiProfileEdited(context: Context?) {
        val i = Intent(Constants.ON_MULTI_PROFILE_EDITED)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendMultiProfileList(context: Context?) {
        val i = Intent(Constants.ON_MULTI_PROFILE_LIST)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendMultiProfileAdded(context: Context?) {
        val i = Intent(Constants.MULTI_PROFILE_ADD)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun pauseOfflineDownload() {
        val pauseDownloadintent = Intent(Constants.PAUSE_DOWNLOAD)
        pauseDownloadintent.setPackage(AppController.getInstance().packageName)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(pauseDownloadintent)
    }

    @OptIn(UnstableApi::class)
    fun deleteOfflineDownload(page: Int, episodeId: String, slug: String?) {
        val deleteDownloadintent = Intent(Constants.DELETE_DOWNLOAD)
        deleteDownloadintent.setPackage(AppController.getInstance().packageName)
        // Receivers read the "screen", "EPISODE_ID" and "slug" keys. The slug may be null.
        deleteDownloadintent.putExtra("screen", page)
        deleteDownloadintent.putExtra("EPISODE_ID", episodeId)
        deleteDownloadintent.putExtra("slug", slug)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(deleteDownloadintent)
    }


    @OptIn(UnstableApi::class)
    fun send404Updation(context: Context?) {
        val i = Intent(Constants.PAGE_NOT_FOUND)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendProfilePictureUpdated(context: Context?) {
        val i = Intent(Constants.PROFILE_PICTURE_UPDATE)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun showLoginOptionButton(context: Context?) {
        val i = Intent(Constants.SHOW_LOGIN_OPTION)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendPlayPromoFromPauseMode(context: Context?) {
        val i = Intent(Constants.AUTO_PLAY_PROMO)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendUpdateGudsCount(context: Context?) {
        val i = Intent(Constants.UPDATE_GUDS_COUNT)
        i.setPackage(AppController.getInstance().packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun promosTabTitleRedirection(context: Context?, position: Int) {
        val i = Intent(Constants.ALL_PROMOS_TITLE_REDIRECTION)
        i.setPackage(AppController.getInstance().packageName)
        // The index is passed unchecked. Receivers must bounds-check it against their tab list.
        i.putExtra("redirection_position", position)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

}
