package com.mivavik.app

import android.animation.LayoutTransition
import android.content.Context
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solvofen.R
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.model.Data
import com.mivavik.payment.v2.PaymentV2CoinsRepository
import com.mivavik.payment.v2.PaymentV2FeatureFlags
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.PlayerDefaultTimeBar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Request helpers only log on failure and never retry, and several of the formatting helpers read
 * AppController.instance for strings.
 */
class Utils {

    @OptIn(UnstableApi::class)
    fun getUnreadNotificationCount() {
        // When restClient or its services are null, no request is made and neither callback runs,
        // so nothing is logged.
        val call = AppController.restClient?.gudShoServices?.unreadNotificationCount
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                if (response.isSuccessful) {
                    // Success needs both an HTTP 2xx and a body statusCode of 200; any other case
                    // only logs.
                    if (response.body() != null && response.body()!!.statusCode.toInt() == 200) {
                        val unreadCount = response.body()!!.response.count

                        Log.e("noti_count", unreadCount.toString())
                    } else {
                        Log.e("unreadCount", "Failed")
                    }
                } else {
                    Log.e("unreadCount", "Failed")
                }
            }

            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                Log.e("unreadCount", "Failed")
            }
        })
    }

    @OptIn(UnstableApi::class)
    fun hitBasePlanAPi() {
        val call = AppController.restClient?.gudShoServices?.basePlan
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.statusCode.toInt() == 200) {
                        Log.e("UtilsBasePlanApi", "Success")
                        // Only a count of exactly 0 clears the bonus flag; a missing response or
                        // count compares unequal and takes the bonus branch.
                        if (response.body()?.response?.count == 0) {
                            BaseActivity.isBonusPlan = false
                        } else {
                            BaseActivity.isBonusPlan = true
                            // The flag has to be set before this call, because hitBonusBasePlanAPi
                            // reads BaseActivity.isBonusPlan when it builds its request.
                            hitBonusBasePlanAPi()
                        }
                    } else {
                        Log.e("UtilsBasePlanApi", "Error")
                    }
                } else {
                    Log.e("UtilsBasePlanApi", "Error")
                }
            }

            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                Log.e("UtilsBasePlanApi", "Failed")
            }
        })
    }

    @OptIn(UnstableApi::class)
    fun hitBonusBasePlanAPi() {
        val call = AppController.restClient?.gudShoServices?.getBaseBonusPlan(BaseActivity.isBonusPlan)
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.statusCode.toInt() == 200) {
                        Log.e("UtilsBonusPlanApi", "Success")
                    } else {
                        Log.e("UtilsBonusPlanApi", "Error")
                    }
                } else {
                    Log.e("UtilsBonusPlanApi", "Error")
                }
            }

            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                Log.e("UtilsBonusPlanApi", "Failed")
            }
        })
    }

    @OptIn(UnstableApi::class)
    fun hitUsedDeviceAPi() {
        // Without a known location no request is sent and the frequent-device flag is left
        // untouched.
        val usedDeviceData = AppController.location ?: return
        // The flag is set before the request is enqueued, so it stays set even if the request
        // fails.
        DashboardBaseView.setFrequentDevice(true)
        // Coordinates go longitude first, then latitude; a null or empty value becomes 0.0, and a
        // non-numeric string throws NumberFormatException.
        val coordinates = JsonArray()
        var lon = 0.0
        if (!usedDeviceData.lon.isNullOrEmpty()) {
            lon = usedDeviceData.lon!!.toDouble()
        }
        coordinates.add(lon)
        var lat = 0.0
        if (!usedDeviceData.lat.isNullOrEmpty()) {
            lat = usedDeviceData.lat!!.toDouble()
        }
        coordinates.add(lat)
        val jsonObject = JsonObject()
        jsonObject.addProperty("country", usedDeviceData.country.toString())
        jsonObject.addProperty("zip", usedDeviceData.zip.toString())
        jsonObject.addProperty("countryCode", usedDeviceData.countryCode.toString())
        jsonObject.add("coordinates", coordinates)
        jsonObject.addProperty("regionName", usedDeviceData.regionName.toString())
        jsonObject.addProperty("city", usedDeviceData.city.toString())
        jsonObject.addProperty("region", usedDeviceData.region.toString())
        jsonObject.addProperty("timezone", usedDeviceData.timezone.toString())
        jsonObject.addProperty("type", 3)
        jsonObject.addProperty("userAgent", "android")
        jsonObject.addProperty("browser", "android")
        jsonObject.addProperty("query", usedDeviceData.query.toString())
        val call = AppController.restClient?.gudShoServices?.getUsedDevice(jsonObject)
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.statusCode.toInt() == 200) {
                        Log.e("UtilsUsedDeviceApi", "Success")
                    } else {
                        Log.e("UtilsUsedDeviceApi", "Error")
                    }
                } else {
                    Log.e("UtilsUsedDeviceApi", "Error")
                }
            }

            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                Log.e("UtilsUsedDeviceApi", "Failed")
            }
        })
    }

    @OptIn(UnstableApi::class)
    fun hitCoinBalanceApiRequest() {
        // With the V2 flag on, the legacy request below is skipped, and the V2 callback only logs,
        // so setCoinPoints is reached only on the legacy path.
        if (PaymentV2FeatureFlags.useCoinsV2()) {
            // If no V2 call is returned, nothing is enqueued and nothing is logged.
            val callV2 = PaymentV2CoinsRepository().getCoinBalance()
            callV2?.enqueue(object : Callback<PaymentV2ApiResponse<JsonObject>> {
                override fun onResponse(
                    call: Call<PaymentV2ApiResponse<JsonObject>>,
                    response: Response<PaymentV2ApiResponse<JsonObject>>
                ) {
                    if (response.isSuccessful) {
                        Log.e("UtilsCoinBalance", "Success")
                    } else {
                        Log.e("UtilsCoinBalance", "Error")
                    }
                }

                override fun onFailure(call: Call<PaymentV2ApiResponse<JsonObject>>, t: Throwable) {
                    Log.e("UtilsCoinBalance", "Failed")
                }
            })
            return
        }
        val call = AppController.restClient?.gudShoServices?.coinBalance
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.statusCode.toInt() == 200) {
                        BaseActivity.setCoinPoints(response.body()!!.data.coins.toString())
                    } else {
                        Log.e("UtilsCoinBalance", "Failed")
                    }
                } else {
                    Log.e("UtilsCoinBalance", "Error")
                }
            }

            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                Log.e("UtilsCoinBalance", "Failed")
            }
        })
    }

    @OptIn(UnstableApi::class)
    fun hitImpressionApiRequest() {
        val call = AppController.restClient?.gudShoServices?.impressionUser
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.statusCode.toInt() == 200) {
                        Log.e("UtilsImpressionApi", "Success")
                    } else {
                        Log.e("UtilsImpressionApi", "Error")
                    }
                } else {
                    Log.e("UtilsImpressionApi", "Error")
                }
            }

            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                Log.e("UtilsImpressionApi", "Failed")
            }
        })
    }

    @OptIn(UnstableApi::class)
    fun hitCoinPackageApi() {
        val call = AppController.restClient?.gudShoServices?.coinsPlan
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.statusCode.toInt() == 200) {
                        Log.e("UtilsCoinPackAPI", "Success")
                    } else {
                        Log.e("UtilsCoinPackAPI", "Error")
                    }
                } else {
                    Log.e("UtilsCoinPackAPI", "Error")
                }
            }

            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                Log.e("UtilsCoinPackAPI", "Failed")
            }
        })
    }

    // this method replaces the see all list items
    fun addSeeAllListItems(items: ArrayList<Data>) {
        // The same list object is emptied and refilled, so anyone holding the list from
        // shocialDataList sees the new items.
        Companion.shocialData.clear()
        Companion.shocialData.addAll(items)
    }
    /**
     * Returns the shared list itself, not a copy, so a later clear empties it for the caller too.
     */
    val shocialDataList: ArrayList<Data>
        // this method returns the see all list items
        get() = shocialData

    fun removeSeeAllListItems() {
        Companion.shocialData.clear()
    }

    @OptIn(UnstableApi::class)
    fun slideTransition(view: LottieAnimationView, seekBar: PlayerDefaultTimeBar) {
        // DISAPPEARING is turned off because onAnimationEnd removes the view from this parent, and
        // the parent would otherwise run its own removal animation after the fade.
        val layoutTransition = (view.parent as ViewGroup).layoutTransition
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        view.translationX = seekBar.scrubberWindowPosition
        view.visibility = View.VISIBLE
        val animationSet = AnimationSet(true)
        val anim =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                -5.0f
            )
        anim.duration = 2500
        anim.repeatCount = 0

        // startAnimation replaces whatever animation the view is running, so the set started below
        // is what plays, and it carries this same translation object as well.
        view.startAnimation(anim)

        val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
        fadeOut.duration = 2500
        fadeOut.repeatCount = 0

        animationSet.addAnimation(anim)
        animationSet.addAnimation(fadeOut)
        view.startAnimation(animationSet)

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The view is taken out of its parent once the set ends, so each call is one-shot
                // and the view must be added again before reuse.
                val parent = view.parent as ViewGroup?
                parent?.removeView(view)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * More than one season gives the fixed text " Seasons"; otherwise the localized singular is
     * used, and a null context yields " null".
     */
    private fun seasonCount(seasonCount: Int, context: Context?): String {
        var seasonCountText = ""
        if (seasonCount > 1) {
            seasonCountText = " Seasons"
        } else {
            seasonCountText = " " + context?.getString(R.string.season)
        }
        return seasonCountText
    }

    //    @function generateShoSeriesBasicDetails
    //    @desption method used to generate short series basic details
    //    @params shoType:Int decides whether the season count is shown.
    @OptIn(UnstableApi::class)
    fun generateShoSeriesBasicDetails(
        seasonCount: Int, shoType: Int, genre: String, shoSeriesAgeLimit: Int,
        shoVideoDuration: String, shoSeriesLanguage: String, date: String,
    ): String {
        val bulletSymbol = addBulletSymbol(AppController.instance)
        var seasonCountTxt = ""
        var videoDurationTxt = ""
        var genreTxt = ""
        var ageLimtTxt = ""
        var shoSeriesLangTxt = ""
        var shoSeriesReleaseDate = ""

        // season text only for series types 2 and 6
        if (shoType == 2 || shoType == 6) {
            seasonCountTxt =
                if (seasonCount > 0) "  " + bulletSymbol + "  " + seasonCount + this.seasonCount(
                    seasonCount,
                    AppController.instance
                ) else ""
        }
        // "0" is checked first because it is dropped without parsing; any other value must parse
        // as a Double, so an empty string throws NumberFormatException.
        videoDurationTxt =
            if (shoVideoDuration == "0" || TextUtils.isEmpty(convertSecToMinutesWithm(shoVideoDuration.toDouble()))) "" else
                "  " + bulletSymbol + "  " + convertSecToMinutesWithm(
                    shoVideoDuration.toDouble()
                )
        // The genre is cut to 60 px as measured by a default TextPaint, not by the text size of
        // the view that shows it.
        genreTxt =
            if (TextUtils.isEmpty(genre)) "" else "  " + bulletSymbol + "  " + TextUtils.ellipsize(
                genre,
                TextPaint(),
                60f,
                TextUtils.TruncateAt.END
            )
        // The age segment is always added, with no empty check, and it leads the result.
        ageLimtTxt = "  " + bulletSymbol + "  " + getAgeLimit(
            AppController.instance,
            shoSeriesAgeLimit
        )
        Log.e(
            "Language", shoSeriesLanguage.toString()
        )
        // availableLanguageCode must return a value for any non-empty language, since a null
        // result throws here.
        shoSeriesLangTxt = if (shoSeriesLanguage.isEmpty()) "" else
            "  " + bulletSymbol + "  " + availableLanguageCode(shoSeriesLanguage)!!

        shoSeriesReleaseDate = if (!TextUtils.isEmpty(date)) "  " + bulletSymbol + "  " + Utils().getConvertedSimpleDateFormat(
            date, Constants.UTC_DATE_FORMAT,
            Constants.REQUIRED_DATE_FORMAT_MMMYYYY
        ) else ""

        // Each segment starts with two spaces, the bullet and two more spaces, so with B as the
        // bullet and 3 seasons the season part reads "  B  3 Seasons".
        return ageLimtTxt + seasonCountTxt + videoDurationTxt + genreTxt + shoSeriesReleaseDate + shoSeriesLangTxt
    }

    //    @function generateMicroSeriesBasicDetails
    //    @desption method used to generate micro series basic details
    @OptIn(UnstableApi::class)
    fun generateMicroSeriesBasicDetails(
        seasonCount: Int, shoType: Int, genre: String, shoSeriesAgeLimit: Int,
        shoVideoDuration: String, shoSeriesLanguage: String, date: String,
    ): String {
        val bulletSymbol = addBulletSymbol(AppController.instance)
        var videoDurationTxt = ""
        var genreTxt = ""
        var ageLimitTxt = ""
        var shoSeriesReleaseDate = ""

        videoDurationTxt = if (shoVideoDuration.equals("0") || TextUtils.isEmpty(
                convertSecToMinutesWithm(shoVideoDuration.toDouble())
            )
        ) "" else
            "  " + bulletSymbol + "  " + convertSecToMinutesWithm(shoVideoDuration.toDouble())

        genreTxt =
            if (TextUtils.isEmpty(genre)) "" else "  " + bulletSymbol + "  " + TextUtils.ellipsize(
                genre,
                TextPaint(),
                60f,
                TextUtils.TruncateAt.END
            )

        // Unlike the series version, the age text carries no bullet prefix, so the result begins
        // with the age text itself.
        ageLimitTxt = getAgeLimit(AppController.instance, shoSeriesAgeLimit)
        Log.e(
            "Language", shoSeriesLanguage.toString()
        )

        shoSeriesReleaseDate = if (!TextUtils.isEmpty(date)) "  " + bulletSymbol + "  " + Utils().getConvertedSimpleDateFormat(
            date, Constants.UTC_DATE_FORMAT,
            Constants.REQUIRED_DATE_FORMAT_MMMYYYY
        ) else ""
        // Segment order here is age, duration, date, genre.
        return ageLimitTxt + videoDurationTxt + shoSeriesReleaseDate + genreTxt

    }

    //    @function generateMicroSeriesBottomSheetBasicDetails
    //    @desption method used to generate micro series basic details
    //    @return age limit, genre, date and language
    @OptIn(UnstableApi::class)
    fun generateMicroSeriesBottomSheetBasicDetails(
        genre: String, shoSeriesAgeLimit: Int,
        shoVideoDuration: String, shoSeriesLanguage: String, date: String
    ): String {
        val bulletSymbol = addBulletSymbol(AppController.instance)
        var genreTxt = ""
        val videoDurationTxt: String
        var ageLimitTxt = ""
        var seriesLanguage: String
        var shoSeriesReleaseDate = ""
        genreTxt = if (TextUtils.isEmpty(genre)) "" else "  " + bulletSymbol + "  " + TextUtils.ellipsize(
            genre,
            TextPaint(),
            60f,
            TextUtils.TruncateAt.END
        )
        ageLimitTxt = getAgeLimit(AppController.instance, shoSeriesAgeLimit)
        Log.e(
            "Language", shoSeriesLanguage.toString()
        )

        // Despite its name, this holds the formatted release date.
        videoDurationTxt = if (!TextUtils.isEmpty(date)) "  " + bulletSymbol + "  " + Utils().getConvertedSimpleDateFormat(
            date, Constants.UTC_DATE_FORMAT,
            Constants.REQUIRED_DATE_FORMAT_MMMYYYY
        ) else ""

        if (shoSeriesLanguage.length != 0 && !TextUtils.isEmpty(shoSeriesLanguage)) {
            seriesLanguage = availableLanguageCode(shoSeriesLanguage)!!
            // Despite its name, this holds the language, cut to 50 px rather than the 60 px used
            // for the genre.
            shoSeriesReleaseDate =
                "  " + bulletSymbol + "  " + TextUtils.ellipsize(
                    seriesLanguage,
                    TextPaint(),
                    50f,
                    TextUtils.TruncateAt.END
                )
        } else {
            shoSeriesReleaseDate = ""
        }

        Logger().logInfo("Generated_Text " + ageLimitTxt + genreTxt + videoDurationTxt + shoSeriesReleaseDate)
        // Order is age, genre, date, language.
        return ageLimitTxt + genreTxt + videoDurationTxt + shoSeriesReleaseDate
    }

    //    @function generateMicroSeriesBottomSheetDetails
    //    @desption method used to generate micro series total details
    //    @return age limit, my micro series label, genre and date
    @OptIn(UnstableApi::class)
    fun generateMicroSeriesBottomSheetDetails(
        context: Context?, genre: String, shoSeriesAgeLimit: Int,
        shoVideoDuration: String, shoSeriesLanguage: String, date: String
    ): String {
        val bulletSymbol = addBulletSymbol(AppController.instance)
        var genreTxt = ""
        val videoDurationTxt: String
        var ageLimitTxt = ""
        var shoSeriesReleaseDate = ""
        genreTxt = if (TextUtils.isEmpty(genre)) "" else "  " + bulletSymbol + "  " + TextUtils.ellipsize(
            genre,
            TextPaint(),
            60f,
            TextUtils.TruncateAt.END
        )
        ageLimitTxt = getAgeLimit(AppController.instance, shoSeriesAgeLimit)

        Log.e(
            "Language", shoSeriesLanguage.toString()
        )
        // The middle segment is the fixed micro series label; with a null context it reads "null".
        videoDurationTxt =
            "  " + bulletSymbol + "  " + context?.getString(R.string.my_micro_series)


        shoSeriesReleaseDate = if (!TextUtils.isEmpty(date)) "  " + bulletSymbol + "  " + Utils().getConvertedSimpleDateFormat(
            date, Constants.UTC_DATE_FORMAT,
            Constants.REQUIRED_DATE_FORMAT_MMMYYYY
        ) else ""


        // Order is age, label, genre, date.
        return ageLimitTxt + videoDurationTxt + genreTxt + shoSeriesReleaseDate
    }

    /*method used for get live short series basic details*/
    @OptIn(UnstableApi::class)
    fun generateLiveShoSeriesBasicDetails(
        views: String, genre: String,
        date: String, publishstatus: Int
    ): String {
        val bulletSymbol = addBulletSymbol(AppController.instance)

        // Status 4 returns the bare genre with no bullet; other statuses prefix a single space,
        // the bullet and a single space.
        return if (publishstatus == 4) {
            if (!TextUtils.isEmpty(genre)) genre else ""
        } else {
            if (!TextUtils.isEmpty(genre)) " " + bulletSymbol + " " + genre else ""
        }
    }

    companion object {
        /**
         * Kept in the companion so every Utils instance reads and writes the same list, including
         * the short-lived ones created inside the formatting methods.
         */
        private val shocialData = ArrayList<Data>()
    }
}
