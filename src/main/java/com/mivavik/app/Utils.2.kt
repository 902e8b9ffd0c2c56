package com.mivavik.app

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.mivavik.database.DatabaseHelper
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.workmanagers.NetworkChangeWorker
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class Utils {

    /**
     * With a default thumbnail set, PROMO cards take the mobile image and other cards take tc, tm,
     * then tl. Without one, the choice falls to the master details images.
     */
    fun imageAudioPromoURL(cardDetails: Data, cardType: VideoCardType): String? {
        if(cardDetails.newThumbnailImages != null && cardDetails.newThumbnailImages?.default !=null) {
            return if (cardType == VideoCardType.PROMO) imagePromoURL(cardDetails) else {
                if (cardDetails.newThumbnailImages != null) {
                    imagePostURL(cardDetails)
                } else {
                    if (cardDetails.thumbnailImage != null && cardDetails.thumbnailImage!!.isNotEmpty())
                        cardDetails.thumbnailImage!!
                    else ""
                }
            }

        }
        return imageGenereAudioURL(cardDetails)
    }

    /**
     * Prefers the master details thumbnails in the order tc, tm, tl, then the card's own
     * thumbnailImage. The result is "" when none is non-empty.
     */
    fun imageGenereAudioURL(cardDetails: Data): String? {
        return if(cardDetails.masterDetailsId != null && cardDetails.masterDetailsId?.newThumbnailImages != null ) {
            var imgUrl: String? = ""
            val imgData = cardDetails.masterDetailsId?.newThumbnailImages?.default
            if (imgData != null && imgData.tc != null && imgData.tc!!.isNotEmpty())
                imgUrl = imgData.tc!!
            else if (imgData != null && imgData.tm != null && imgData.tm!!.isNotEmpty())
                imgUrl = imgData.tm!!
            else if (imgData != null && imgData.tl != null && imgData.tl!!.isNotEmpty())
                imgUrl = imgData.tl!!
            else if (cardDetails.thumbnailImage != null && cardDetails.thumbnailImage!!.length > 0)
                imgUrl = cardDetails.thumbnailImage!!
            imgUrl
        } else {
            if(cardDetails.thumbnailImage != null && cardDetails.thumbnailImage!!.length > 0)
                cardDetails.thumbnailImage!!
            else ""
        }
    }

    /**
     * Mobile image first, then thumbnailImage, else "".
     */
    private fun imagePromoURL(cardDetails: Data): String {
        val imgData = cardDetails.newThumbnailImages?.default
        return if (imgData != null && imgData.mobile != null && imgData.mobile!!.isNotEmpty())
            imgData.mobile!!
        else if (cardDetails.thumbnailImage != null && cardDetails.thumbnailImage!!.isNotEmpty())
            cardDetails.thumbnailImage!!
        else ""
    }

    private fun imagePostURL(cardDetails: Data): String {
        val imgData = cardDetails.newThumbnailImages?.default
        return if (imgData != null && imgData.tc != null && imgData.tc!!.isNotEmpty())
            imgData.tc!!
        else if (imgData != null && imgData.tm != null && imgData.tm!!.isNotEmpty())
            imgData.tm!!
        else if (imgData != null && imgData.tl != null && imgData.tl!!.isNotEmpty())
            imgData.tl!!
        else if (cardDetails.thumbnailImage != null && cardDetails.thumbnailImage!!.isNotEmpty())
            cardDetails.thumbnailImage!!
        else ""
    }

    /**
     * Banner mobile image first, then web, else "".
     */
    private fun microImagePostURL(cardDetails: Data): String {
        val imgData = cardDetails.videoBannerImages?.default
        return if (imgData != null && imgData.mobile != null && imgData.mobile!!.isNotEmpty())
            imgData.mobile!!
        else if (imgData != null && imgData.web != null && imgData.web!!.isNotEmpty())
            imgData.web!!
        else ""
    }

    private fun imageScreeningURL(continueWatchDetails: Data): String {
        val imgData = continueWatchDetails.newThumbnailImages?.default
        return if (imgData != null && imgData.tc!!.isNotEmpty())
            imgData.tc!!
        else if (imgData != null && imgData.tl!!.isNotEmpty())
            imgData.tl!!
        else if (continueWatchDetails.posterImage != null && continueWatchDetails.posterImage!!.isNotEmpty())
            continueWatchDetails.posterImage!!
        else ""
    }

    private fun imageHomePageBanner(cardDetails: Data): String {
        val imgData = cardDetails.newThumbnailImages!!.default
        return if (imgData != null && imgData.tm != null && imgData.tm!!.isNotEmpty()) imgData.tm!! else ""
    }

    /**
     * The input is read as UTC. Because outputFormat keeps the device's default time zone, the
     * result is shifted into local time. A string that doesn't match currentDateFormat throws
     * ParseException.
     */
    fun getConvertedSimpleDateFormat(
        utcDate: String?,
        currentDateFormat: String?,
        requiredDateFormat: String?
    ): String {
        val format: DateFormat = SimpleDateFormat(currentDateFormat, Locale.getDefault())
        val outputFormat: DateFormat = SimpleDateFormat(requiredDateFormat, Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        val date: Date = format.parse(utcDate)
        return outputFormat.format(date)
    }

    /**
     * Returns epoch milliseconds, with the input read as UTC.
     */
    @Throws(ParseException::class)
    fun getConvertedScheduleDateFormat(utcDate: String?, currentDateFormat: String?): Long {
        val format: DateFormat = SimpleDateFormat(currentDateFormat, Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        val date: Date = format.parse(utcDate)
        return date.time
    }

    /**
     * Whole days from now until date2, truncated toward zero by the integer division by 86400000
     * ms (one day). 36 hours ahead gives 1, and 36 hours behind gives -1. Both sides use the
     * format's default time zone.
     */
    fun daybetween(date2: String?): Long {
        val format: DateFormat = SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
        // Today is formatted and re-parsed with the same pattern, so it carries only the precision
        // that Constants.UTC_DATE_FORMAT keeps.
        val today = format.format(Calendar.getInstance().time)
        Logger().logInfo("DATE::$today")
        var endDate: Date? = null
        var todayDate: Date? = null
        try {
            todayDate = format.parse(today)
            endDate = format.parse(date2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val endTime = endDate!!.time
        return (endTime - todayDate!!.time) / 86400000
    }

    /**
     * Milliseconds from date1 to date2. The result is negative when date2 is earlier. A parse
     * failure ends in the same NullPointerException as daybetween.
     */
    fun timebetween(date1: String?, date2: String?): Long {
        val format: DateFormat = SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
        var endDate: Date? = null
        var startDate: Date? = null
        try {
            startDate = format.parse(date1)
            endDate = format.parse(date2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val endTime = endDate!!.time
        return endTime - startDate!!.time
    }

    /**
     * Country type is 1 when the decoded geolocation is "INR" and 2 otherwise. The payment update
     * is sent only on a 2xx response, and failures are dropped without a retry.
     */
    @OptIn(UnstableApi::class)
    fun updateRedeemApi() {
        val mCountryType = if (NetworkChangeWorker.geoLocationAfterDecoded == "INR") 1
        else 2
        val detailsRedeemCall = AppController.restClient?.gudShoServices?.getRedeemBonus(mCountryType)
        detailsRedeemCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    sendPaymentApiUpdate(AppController.instance)
                }
            }
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

    @OptIn(UnstableApi::class)
    fun updateImageUsingGlideCircle(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            // With the application context, the load is not tied to any activity or fragment
            // lifecycle. thumbnail(0.1f) shows a 10%-size copy while the full image loads.
            Glide.with(AppController.instance)
                .load(imageUrl)
                .placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_loading)
                .dontTransform()
                .thumbnail(0.1f)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView)
        }
    }

    @OptIn(UnstableApi::class)
    fun updateImageUsingGlide(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.instance)
                .load(imageUrl)
                .placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_loading)
                .dontTransform()
                .thumbnail(0.1f)
                .into(imageView)
        }
    }

    @OptIn(UnstableApi::class)
    fun updateCircleImageUsingGlide(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.instance)
                .load(imageUrl)
                .placeholder(R.drawable.ic_notification_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_notification_icon)
                .circleCrop()
                .thumbnail(0.1f)
                .into(imageView!!)
        }
    }

    @OptIn(UnstableApi::class)
    fun updateImageUsingGlideByteArray(imageUrl: ByteArray?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.instance)
                .load(imageUrl)
                .placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_loading)
                .thumbnail(0.1f)
                .into(imageView!!)
        }
    }

    @OptIn(UnstableApi::class)
    fun updateRatingImageUsingGlide(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.instance)
                .load(imageUrl)
                .placeholder(R.drawable.ic_loading)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_loading)
                .dontTransform()
                .into(imageView!!)
        }
    }

    @OptIn(UnstableApi::class)
    fun updateEpisodeImageUsingGlide(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.instance)
                .load(imageUrl)
                .centerInside()
                .thumbnail(0.1f)
                .placeholder(R.drawable.ic_loading)
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_loading)
                .into(imageView!!)
        }
    }

    @OptIn(UnstableApi::class)
    fun updatePrivateImageUsingGlide(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.instance)
                .load(imageUrl)
                .centerInside()
                .thumbnail(0.1f)
                .placeholder(R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.color.transparent)
                .into(imageView!!)
        }
    }

    @OptIn(UnstableApi::class)
    fun updateImageResource(imageRes: Int?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.instance)
                .load(imageRes)
                .into(imageView)
        }
    }

    /**
     * The same placeholder is shown on error.
     */
    @OptIn(UnstableApi::class)
    fun updateImageUsingGlide(imageUrl: String?, imageView: ImageView?, placeHolder: Int) {
        if (imageView != null) {
            Glide.with(AppController.instance)
                .load(imageUrl)
                .placeholder(placeHolder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(placeHolder)
                .thumbnail(0.1f)
                .into(imageView)
        }
    }

    @OptIn(UnstableApi::class)
    fun updateImageWithoutPlaceHolder(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.instance)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .into(imageView)
        }
    }

    @OptIn(UnstableApi::class)
    fun updateImageUsingGlideWithoutErrorImage(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.instance)
                .load(imageUrl)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .into(imageView)
        }
    }

    /**
     * radious and margin must be non-null, or the !! inside the transform throws.
     */
    @OptIn(UnstableApi::class)
    fun updateRoundedImage(imageUrl: String?, imageView: ImageView?,margin: Int?,radious: Int?) {
        if (imageView != null) {
                    Glide.with(AppController.instance)
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_loading)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(0.1f)
                        .error(R.drawable.ic_loading).apply {
                        transform(
                            RoundedCornersTransformation(
                                radious!!,
                                margin!!,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                        }
                        .into(imageView!!)
                }
    }

    /**
     * Milliseconds to whole seconds, truncated, so 90500 gives 90. Null input gives null.
     */
    fun convertToMinutes(ms: Long?) : Long? {
     val seconds : Long? = ms?.let { TimeUnit.MILLISECONDS.toSeconds(it) }
    return seconds
    }

    /**
     * Seconds to whole minutes, truncated, so 119 gives "1". Null input gives null.
     */
    fun convertSecToMinutes(ms: Long?) : String? {
        val seconds : String? = ms?.let { TimeUnit.SECONDS.toMinutes(it).toString() }
        return seconds
    }

    /**
     * An empty inviteMailId skips the check and finishes at once, as does any exception.
     */
    fun loginValidation(context :Activity, activitySnackView: View,inviteMailId: String) {
        val userDetail = DatabaseHelper().getCurrentUserDetails()
        try {
            if (inviteMailId != "" && userDetail?.email != inviteMailId) {
                val text = "You have logged in as different user.  Please login using " + inviteMailId + " to continue."
                val bar=SimpleCustomSnackbar.make(
                    activitySnackView,
                    text,
                    BaseTransientBottomBar.LENGTH_SHORT, null,
                    R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(context, R.color.black_1)
                )
                bar?.show()
                // The one-second delay lets the snackbar appear before the activity closes. The
                // no-argument Handler binds to the calling thread's Looper, so this must run on a
                // thread that has one.
                val handler = Handler()
                handler.postDelayed(Runnable { context.finish() }, 1000)
            } else {
                context.finish()
            }
        } catch (e: Exception) {
            context.finish()
        }

    }

    // Minutes within the hour, with any leftover seconds rounded up to a full minute
    fun convertSecToMinutesOnly(sec: Long): String {
        // Hours are dropped. 3725 s leaves 2 whole minutes, and the 5 leftover seconds make the
        // result "3".
        val min = (sec % 3600 / 60).toInt()
        var minutes = min
        if ((sec % 60).toInt() > 0)
        minutes = min + 1
        return  minutes.toString()

    }

    /**
     * Hours are dropped. 125 and 3725 both give "02:05m". Under a minute the seconds are unpadded,
     * so 45 gives "45 s".
     */
    fun convertSecToMinutesFormatted(sec: Long): String {
        val minutes = sec % 3600 / 60
        var timeStr: String? = null
        val secondsSoFar = sec % 60
        val f: NumberFormat = DecimalFormat("00")
        timeStr = if (minutes > 0) {
            f.format(minutes) + ":" + f.format(secondsSoFar) + "m"
        }else{
            secondsSoFar.toString() + " s"
        }
        return timeStr
    }

    fun convertDurationhrsmmWithLong(secNum: Long?): String? {
        return  if(secNum != null){
            // Long is narrowed to Int before formatting.
            secNum.toInt().let { convertionDate(it) }
        }else ""
    }

    /**
     * Splits seconds into h/m/s, each padded to two digits. 3725 gives "01h 02m 05s", 3600 gives
     * "01h ", 125 gives "02m 05s", 45 gives "45s" and 0 gives "".
     */
    private fun convertionDate(toInt: Int): String {
        val hours = toInt / 3600
        val minutes = (toInt - hours * 3600) / 60
        val seconds = toInt - hours * 3600 - minutes * 60

        val hourStr = if (hours < 10)
            "0$hours"
        else hours.toString() + ""
        val minuteStr = if (minutes < 10)
            "0$minutes"
        else minutes.toString()+""
        val secondStr = if (seconds < 10)
            "0$seconds"
        else seconds.toString() + ""
        if (hours > 0  && minutes == 0 && seconds == 0)
            return hourStr + "h "
        else if ( seconds > 0 && hours >0 && minutes > 0)
            return hourStr + "h " +minuteStr+"m "+secondStr+"s"
        else if (minutes >0 && seconds > 0)
           return minuteStr+"m "+secondStr+"s"
        else if (minutes >0)
             return minuteStr+"m"
        else if (seconds > 0)
            return secondStr+"s"
        else return ""

    }

}
