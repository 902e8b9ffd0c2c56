package com.mivavik.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.OptIn
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.solvofen.R
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.model.Data
import com.mivavik.player.model.PlayerDetails
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.Unit
import retrofit2.Call

class Utils {

    /**
     * This prefix is put in front of the formatted expiry date in getExpiryDateInDhm.
     */
    private var expIn: String = "Expires on "

    @OptIn(UnstableApi::class)
    fun promosTabUpdateWatchedDuration(context: Context?, position: Long) {
        val intent = Intent(Constants.ALL_PROMOS_WATCHED_DURATION)
        // This restricts the intent to this app's package. The same pattern is used for every
        // broadcast in this class.
        intent.setPackage(AppController.instance.packageName)
        intent.putExtra("promo_watched_duration", position)
        // With a null context nothing is sent. The receiver reads the position from the
        // "promo_watched_duration" extra.
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun onDismissBottomDialog(context: Context?) {
        val intent = Intent(Constants.DISMISS_RATING_DIALOG)
        intent.setPackage(AppController.instance.packageName)
        // With a null context the dismiss broadcast is silently skipped.
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun onOpenPaymentBottomsheet(context: Context?) {
        val intent = Intent(Constants.OPEN_PAYMENT_BOTTOMSHEET)
        intent.setPackage(AppController.instance.packageName)
        // With a null context the payment bottom sheet broadcast is silently skipped.
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun updateVideoWatchResume(context: Context?, videoId: String?, watchedDuration: Long?) {
        // A null or empty videoId sends nothing, which means receivers never get a resume update
        // without an id.
        if (!TextUtils.isEmpty(videoId)) {
            val intent = Intent("Video_resume_update")
            intent.setPackage(AppController.instance.packageName)
            intent.putExtra("VIDEO_ID", videoId)
            intent.putExtra("watched_duration", watchedDuration)
            context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
        }

    }

    @OptIn(UnstableApi::class)
    fun requestingHomePageRefresh(context: Context?) {
        val intent = Intent("")
        intent.setPackage(AppController.instance.packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }



    fun getRequiredFormat(context: Context, createdDate: String?): String {
        try {
            val timeZone = TimeZone.getTimeZone("UTC")
            val sdf = SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
            sdf.timeZone = timeZone
            val createdDateFormat = sdf.parse(createdDate)
            val diffInMillis = Date().time - createdDateFormat.time
            val seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
            val minute = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
            // TimeUnit conversions truncate toward zero, and a createdDate in the future makes
            // diffInMillis negative, so seconds is negative and the result is the one-second text.
            // A null or unparseable date throws and ends in the catch blocks below, which return
            // "".
            val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
            val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
            val months: Long = 30;
            val years: Long = 360;
            // 1 sec
            return if (seconds < 60) {
                if (seconds <= (0)) {
                    context.getString(R.string.text_one_sec)
                } else {
                    "$seconds ${context.getString(R.string.text_sec)}"
                }
            }
            // 1 minute
            else if (minute < 60)
                minute.toString() + " " + context.getString(R.string.text_min)
            else if (hours < 24)
                hours.toString() + " " + context.getString(R.string.text_hour)
            else if (days >= 7) {
                // > 1 year
                if (days > (years)) {
                    (days / 360).toString() + " " + context.getString(R.string.text_year)
                } else if (days > (months)) {
                    // > 1 month
                    (days / 30).toString() + " " + context.getString(R.string.text_month)
                } else {
                    // > 1 week
                    (days / 7).toString() + " " + context.getString(R.string.text_week)
                }
            } else if (days < 7)
                days.toString() + " " + context.getString(R.string.text_day)
            else
                ""
        } catch (e: ParseException) {
            Logger().logError(e)
            return ""
        } catch (e: Exception) {
            Logger().logError(e)
            return ""
        }
    }

    fun getRequiredTimeFormat(context: Context, createdDate: String?): String {
        try {
            val timeZone = TimeZone.getTimeZone("UTC")
            val sdf = SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
            sdf.timeZone = timeZone
            val createdDateFormat = sdf.parse(createdDate)
            val diffInMillis = Date().time - createdDateFormat.time
            val seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
            val minute = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
            val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
            val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
            // 1 sec
            return if (seconds < 60) {
                if (seconds <= (0)) {
                    context.getString(R.string.time_one_sec_ago)
                } else {
                    context.getString(R.string.time_sec_ago, seconds)
                }
            }
            // 1 minute
            else if (minute < 60)
                context.getString(R.string.time_min_ago, minute)
            else if (hours < 24)
                context.getString(R.string.time_hour_ago, hours)
            else if (days >= 7) {
                // a week or more: show the date itself
                val format = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
                format.format(createdDateFormat)
            } else if (days < 7)
                context.getString(R.string.time_day_ago, days)
            else
                ""
        } catch (e: ParseException) {
            Logger().logError(e)
            return ""
        } catch (e: Exception) {
            Logger().logError(e)
            return ""
        }
    }

    fun getExpiryDateInDhmm(context: Context, createdDate: String?): String {
        try {
            val timeZone = TimeZone.getTimeZone("UTC")
            val sdf = SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
            sdf.timeZone = timeZone
            val createdDateFormat: Date = sdf.parse(createdDate)
            val currentDate = Date()
            var diffInMillis: Long = 0

            // With equal dates neither branch runs, and diffInMillis stays 0.
            if (currentDate.compareTo(createdDateFormat) > 0) {
                // Current date is after the expiration date
                diffInMillis = currentDate.time - createdDateFormat.time
            } else if (currentDate.compareTo(createdDateFormat) < 0) {
                // Current date is before the expiration date
                diffInMillis = createdDateFormat.time - currentDate.time
            }
            val minute = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
            val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
            // The difference is taken as an absolute value, so a date 36 hours ahead and one 36
            // hours behind both give toDays = 1. The +1 then turns that into "2 days".
            val days = TimeUnit.MILLISECONDS.toDays(diffInMillis) + 1

            return if (days > 0) {
                context.getString(R.string.time_days, days)
            } else if (hours > 0) {
                context.getString(R.string.time_hours, hours)
            } else {
                context.getString(R.string.time_minutes, minute)
            }
        } catch (e: ParseException) {
            Logger().logError(e)
            return ""
        } catch (e: Exception) {
            Logger().logError(e)
            return ""
        }
    }

    fun validationMsg(shoDetailData: Data?, context: Context?, accessValidity: TextView) {
        if (shoDetailData == null) return
        var finalExpiryDate: String? = Utils().setExpiryTime(shoDetailData, context)
        // A null result is logged as "null" before it is replaced by "".
        Log.e("finalExpiryDate", finalExpiryDate.toString())
        finalExpiryDate = finalExpiryDate ?: ""
        // A subscribed user of a subscription item never sees the expiry text, even when one
        // exists. A null Data returns earlier and leaves the view untouched.
        if (shoDetailData.isSubscription && shoDetailData.isUserSubscribed) {
            hideMsg(accessValidity)
        } else if (finalExpiryDate.isNotEmpty()) {
            accessValidity.text = finalExpiryDate
            accessValidity.visibility = View.VISIBLE
        } else {
            hideMsg(accessValidity)
        }
    }

    private fun hideMsg(accessValidity: TextView?) {
        accessValidity?.text = ("")
        accessValidity?.visibility = View.GONE
    }


    /**
     * Malformed or null JSON yields null instead of throwing, so callers must handle null.
     */
    fun parseErrorResponse(errorBody: String?): PlayerDetails? {
        return try {
            val gson = Gson()
            gson.fromJson(errorBody, PlayerDetails::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun getExpiryDateInDhm(createdDate: String?, context: Context?): String {
        try {
            val timeZone = TimeZone.getTimeZone("UTC")
            val sdf = SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
            sdf.timeZone = timeZone
            val createdDateFormat: Date = sdf.parse(createdDate)
            val currentDate = Date()

            // Any date that is not exactly equal to the current time gets the "Expires on" text,
            // whether it is in the past or the future.
            if (currentDate == createdDateFormat) {
                return context!!.getString(R.string.watch_time_has_expired)
            } else {
                // The expiry time is parsed as UTC but printed in the device's default time zone.
                val ft = SimpleDateFormat(
                    Constants.REQUIRED_DATE_FORMAT_DDMMMYYYY_HH,
                    Locale.getDefault()
                )
                return expIn + ft.format(createdDateFormat)
            }

        } catch (e: ParseException) {
            Logger().logError(e)
            return ""
        } catch (e: Exception) {
            Logger().logError(e)
            return ""
        }
    }

    fun setExpiryTime(shoDetailData: Data?, context: Context?): String {
        return try {
            // Both branches produce the same text. An expiry message is only built when the item
            // has a non-empty media list, or when shoType is 4 with a non-empty hlsUrl. Any
            // exception yields "".
            when {
                (shoDetailData?.media != null && shoDetailData.media!!.isNotEmpty()) -> {
                    accessExpireValidity(shoDetailData, context)

                }
                shoDetailData?.shoType == 4 && shoDetailData.hlsUrl != null && shoDetailData.hlsUrl!!.isNotEmpty() -> {
                    accessExpireValidity(shoDetailData, context)
                }
                else -> ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ExpiryException", Unit.toString())
            ""
        }
    }

    private fun accessExpireValidity(shoDetailData: Data?, context: Context?): String {
        var finalExpiryDate = ""
        if (shoDetailData != null) {
            // An access period takes precedence over an access-validity expiry date. A
            // geo-restricted item gets neither and yields "".
            if (!shoDetailData.isGeoRestricted && shoDetailData.monetization == 1 && !shoDetailData.scheduled
                && (shoDetailData.accessPeriod != null && shoDetailData.accessPeriod!!.value.isNotEmpty())
            )
                finalExpiryDate = "(Valid for " + shoDetailData.accessPeriod!!.value + ")"
            else if (!shoDetailData.isGeoRestricted && shoDetailData.isAllowed == 1
                && (shoDetailData.accessValidity != null && shoDetailData.accessValidity!!.expiryDate != null && shoDetailData.accessValidity!!.expiryDate!!.isNotEmpty())
            ) {
                Log.e("accessValidity", shoDetailData.accessValidity!!.isPlayed.toString())
                finalExpiryDate =
                    Utils().getExpiryDateInDhm(shoDetailData.accessValidity!!.expiryDate, context)
                Log.e("accessValidity", finalExpiryDate)

            }
        }

        return finalExpiryDate
    }

    fun <T> handlingInternetConnection(
        context: Activity,
        it: Resource<T>,
        onClickActionReplaceFragment: OnClickActionReplaceFragment,
    ) {
        // Connectivity is checked first, so while offline the failure is always reported as an
        // internet failure, even when a call is attached.
        if (!checkNetConnection(context)) {
            onClickActionReplaceFragment.onInternetFailure("No internet connection")
        } else if (it.call != null) {
            // This is an unchecked cast. The listener receives the call so it can act on it, for
            // example to retry.
            val call = it.call as Call<T>
            onClickActionReplaceFragment.onApiFailure(call)
        } else {
            snackBarBuilder(context, "failure", it.message)
        }
    }


    // Function to normalize language code
    fun normalizeLanguageCode(language: List<String>?): String? {
        // A null list gives "", and ["en", "ar"] gives "en, ar".
        val normalizedValue = ArrayList<String>()
        if (language != null) {
            val size = language.size
            for (i in 0 until size) {
                normalizedValue.add(language.get(i))
            }
        }
        return TextUtils.join(", ", normalizedValue)

    }

    // Function to normalize language code
    fun availableLanguageCode(language: String): String? {
        // With a single element, join adds no separator, so the result equals the input.
        val normalizedValue = ArrayList<String>()
        normalizedValue.add(language)
        return TextUtils.join(", ", normalizedValue)
    }


    // change text color
    fun changeTextColor(context: Context, divider1: TextView, color: Int) {
        divider1.setTextColor((ContextCompat.getColor(context, color)))
    }

    // change edit text text color
    fun changeEditTextTextColor(context: Context, editText: TextInputEditText, color: Int) {
        editText.setTextColor((ContextCompat.getColor(context, color)))
    }

    // Shape(TextInputLayout) : change edit text text input layout bg color
    fun changeTextInputLayoutBgColor(
        context: Context,
        inputLayout: TextInputLayout,
        color: Int,
    ) {
        inputLayout.setBoxBackgroundColor(ContextCompat.getColor(context, color))
    }

    // change first character of every word to caps
    fun capitalizeEveryWord(input: String): (String) {
        // Empty input returns a single space, not an empty string.
        var modifiedHashTags = " "
        if (input.isNotEmpty()) {
            val normalizedValue = ArrayList<String>()
            // Splitting on single spaces keeps empty pieces, so runs of spaces survive the join.
            // For example, "#new  day" becomes "#New  Day".
            val split = input.split(" ").toTypedArray()
            for (trimmedWord in split) {
                var modifiedWord = trimmedWord
                // The leading '#' is stripped so that the character after it is capitalised, then
                // put back.
                if (trimmedWord.startsWith("#")) {
                    modifiedWord = trimmedWord.substring(1) // Remove the hash symbol
                    normalizedValue.add("#" + firstCharacterCaps(modifiedWord)) // Add it back
                } else {
                    normalizedValue.add(firstCharacterCaps(modifiedWord)) // Add the modified word
                }
            }
            modifiedHashTags = normalizedValue.joinToString(" ")
        }
        return modifiedHashTags
    }

    private fun firstCharacterCaps(trimmedWord: String): String {
        var modifiedWord = trimmedWord
        if (trimmedWord.isNotEmpty()) {
            // Only the first character changes, and the rest of the word is kept as is.
            // titlecase() is used rather than uppercase, so characters that have a distinct title
            // case get it. A first character that is not lowercase is left alone.
            modifiedWord = trimmedWord[0].let {
                if (it.isLowerCase()) it.titlecase() else it.toString()
            } + trimmedWord.substring(1)
        }
        return modifiedWord
    }

    // Shape(TextInputLayout) : change text input layout hint text color
    fun changeEditTextHintColor(context: Context, inputLayout: TextInputLayout, color: Int) {
        inputLayout.hintTextColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }

    // change view background color
    fun changeViewBackgroundColor(context: Context, divider1: View, color: Int) {
        divider1.setBackgroundColor((ContextCompat.getColor(context, color)))
    }

    // change appcompat button background
    fun changeAppcompatButtonBackground(
        context: Context,
        button: AppCompatButton,
        drawable: Int?,
    ) {
        // A null drawable throws NullPointerException here.
        button.background = (ContextCompat.getDrawable(context, drawable!!))
    }

    /**
     * Builds the request parameters holding the given watch type.
     */
    fun setWatchType(watchType: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["watch_type"] = watchType
        return params
    }

    /**
     * Exoplayer play/pause
     */
    fun dispatchPlayPause(player: ExoPlayer, audio: Boolean, btPlayPause: ImageButton) {
        val state = player.playbackState
        // Playback starts when the player is idle, has ended, or is merely paused (playWhenReady
        // false). Otherwise it pauses.
        if (state == Player.STATE_IDLE || state == Player.STATE_ENDED || !player.playWhenReady) {
            dispatchPlay(player)
            // The icon shows the next available action: after starting playback it shows pause,
            // and after pausing it shows play.
            btPlayPause.setImageResource(getPlayDrawable(audio, true))
        } else {
            dispatchPause(player)
            btPlayPause.setImageResource(getPlayDrawable(audio, false))
        }
    }

    /**
     * get player play/pause icon
     */
    private fun getPlayDrawable(audio: Boolean, isPlay: Boolean): Int {
        Log.e("Audio_pplayer_click", audio.toString())

        return if (audio) {
            if (isPlay) R.drawable.ic_pause_audio else R.drawable.ic_play_audio
        } else {
            if (isPlay) R.drawable.exo_styled_controls_pause else R.drawable.exo_styled_controls_play
        }

    }

    private fun dispatchPlay(player: ExoPlayer) {
        val state = player.playbackState
        // If the player is idle (i.e., not prepared), prepare it.
        if (state == Player.STATE_IDLE && player.isCommandAvailable(Player.COMMAND_PREPARE)) {
            player.prepare()
        } else if (state == Player.STATE_ENDED && player.isCommandAvailable(Player.COMMAND_SEEK_TO_DEFAULT_POSITION)) {
            player.seekToDefaultPosition()
        }
        // Start playback if the play/pause command is available.
        if (player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
            player.play()
        }
    }

    private fun dispatchPause(player: ExoPlayer) {
        // Pause playback.
        if (player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
            player.pause()
        }
    }


    @OptIn(UnstableApi::class)
    fun sendNotificationUpdation(context: Context) {
        val intent = Intent(Constants.KEY_NOTIFICATION)
        intent.setPackage(AppController.instance.packageName)
        // Unlike the broadcasts above, this one takes a non-null context, so it is always sent.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @OptIn(UnstableApi::class)
    fun sendNotificationRefresh(context: Context) {
        val intent = Intent(Constants.KEY_NOTIFICATION_REFRESH)
        intent.setPackage(AppController.instance.packageName)
        // This also takes a non-null context, so the refresh broadcast is always sent.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
