/*
 * Gathers the app's shared helpers. They cover network checks, image loading with Glide, choosing
 * image paths on the content server from a record's thumbnail sets, and date and duration text.
 * They also cover showing HTTP errors, cleaning up after logout, routing to micro-series pages,
 * and sending many in-app LocalBroadcastManager intents. Routing starts in checkMicroSeriesDetail,
 * which fetches details by slug and passes them to restrictionBottomSheet. That method opens a
 * player page, a detail page through redirectionFragment and detailPageRedirection, or a
 * restriction sheet. The companion holds mutable state shared by the whole process: the see-all
 * list, a bitmap field and the audio and subtitle hidden flags. checkAudioAndSubtitle or
 * checkReelsAudioAndSubtitle must set those flags before showSelectionDialog reads them. Most
 * request helpers enqueue a Retrofit call through AppController.restClient and send nothing when
 * that client is null.
 */
package com.mivavik.app

import android.animation.LayoutTransition
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.StatFs
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.onesignal.OneSignal
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import com.zalderio.vplayer.VPlayer
import com.solvofen.R
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.SubscriptionDetails
import com.mivavik.extentions.addToastMessage
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.model.NotificationMenuItem
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.home.view.NotificationFragment
import com.mivavik.home.view.PopupMenuNotification
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.interfaces.OnItemRemoveAction
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.model.DownloadProgressStatus
import com.mivavik.model.ProfileSubscription
import com.mivavik.model.RemoveDownloadedState
import com.mivavik.model.SubscriptionData
import com.mivavik.model.User
import com.mivavik.model.UserResponse
import com.mivavik.payment.model.PaymentDetailsResponse
import com.mivavik.payment.v2.PaymentV2CoinsRepository
import com.mivavik.payment.v2.PaymentV2FeatureFlags
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.payment.view.ProceedToPayBottomSheet
import com.mivavik.player.AudioSubtitleBottomSheet
import com.mivavik.player.TrackSelectionHelper
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.VideoQualitySettingsBottomSheet
import com.mivavik.player.model.NextEpisode
import com.mivavik.player.model.PlayerDetails
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.server.GudShoServices
import com.mivavik.server.RestClient
import com.mivavik.shodetailpage.model.DefaultData
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.model.Genre
import com.mivavik.shodetailpage.model.NewImageData
import com.mivavik.shodetailpage.view.MicroSeriesDetailPage
import com.mivavik.shodetailpage.view.MicroSeriesPlayerPage
import com.mivavik.shodetailpage.view.MicroSeriesRestrictionBottomSheet
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.TextTypefaceSpan
import com.mivavik.views.customview.CustomTypefaceSpan
import com.mivavik.views.customview.PlayerDefaultTimeBar
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.views.customview.SpannableTextView
import com.mivavik.workmanagers.NetworkChangeWorker
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.Unit
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stateless helpers for formatting durations and age labels, plus senders of in-app local
 * broadcasts. Holds no fields, so any instance behaves the same. Each sender pins the intent to
 * this app's package and delivers through LocalBroadcastManager.
 *
 * Request helpers only log on failure and never retry, and several of the formatting helpers read
 * AppController.instance for strings.
 */
class Utils {

    companion object {
        /**
         * Companion fields belong to the whole process, so every Utils instance and every caller
         * sees the same values; nothing in this class reads or writes this bitmap.
         */
        var largeImageBitmap:Bitmap?=null
        /**
         * Backing list for addSeeAllListItems, shocialDataList and removeSeeAllListItems; because
         * it lives in the companion, a replace made from one screen is what every other reader
         * sees next.
         */
        private val shocialData = ArrayList<Data>()
        private var ledColor:String=""
        private var ascentColor: String=""
        /**
         * Prefix that getExpiryDateInDhm puts in front of the formatted expiry date; it is a fixed
         * English string, not a string resource, so it is not translated.
         */
        private var expIn: String = "Expires on "

        /**
         * Written by checkAudioAndSubtitle and checkReelsAudioAndSubtitle, read by
         * showSelectionDialog and both visibility updaters; values persist from the last check, so
         * before any check both read as false.
         */
        private var isAudioHidden:Boolean = false
        private var isSubtitleHidden:Boolean = false

        /**
         * True when the active network has a cellular, Wi-Fi, Ethernet or VPN transport; unlike
         * isNetConnected it tolerates a null ConnectivityManager and then reports false.
         */
        fun checkNetConnection(context: Context): Boolean {
            var result = false

            val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (cm != null) {
                // With no active network getNetworkCapabilities returns null, and the result stays
                // false, so "connected but no known transport" and "no network" look the same to
                // callers.
                val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(TRANSPORT_CELLULAR)) {
                        result = true
                    } else if (networkCapabilities.hasTransport(TRANSPORT_WIFI)) {
                        result = true
                    } else if (networkCapabilities.hasTransport(TRANSPORT_ETHERNET)) {
                        result = true
                    } else if (networkCapabilities.hasTransport(TRANSPORT_VPN)) {
                        result = true
                    }
                }
            }
            return result
        }

        /**
         * Function to check whether internet is connected or not
         */
        fun isNetConnected(context: Context): Boolean {
            // Same transport test as checkNetConnection, but the plain cast means a null
            // connectivity service would throw here instead of returning false.
            val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            return if (networkCapabilities != null) {
                (networkCapabilities.hasTransport(TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(TRANSPORT_VPN)
                        || networkCapabilities.hasTransport(TRANSPORT_ETHERNET))
            } else {
                false
            }
        }

        /**
         * Function to check whether wireless is connected or not
         */
        fun isWifiConnected(context: Context): Boolean {
            val connManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // Uses the older per-type NetworkInfo lookup, so only the Wi-Fi type counts; a device
            // on Ethernet or VPN alone gets false.
            val networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            return networkInfo != null && networkInfo.isConnected
        }

        /**
         * Maps a currency code to a display symbol. Null or empty gives "". SAR and USD, matched
         * in any letter case, get fixed symbols before the library lookup. Other codes go through
         * java.util.Currency for the default locale.
         */
        fun isolateCurrencySymbol(currencyCode: String?): String {
            if (currencyCode == null || currencyCode.isEmpty()) {
                return ""
            }
            if (currencyCode.equals("SAR", ignoreCase = true)) {
                return "\uFDFC"
            }
            if (currencyCode.equals("USD", ignoreCase = true)) {
                return "$"
            }
            return try {
                // Currency.getInstance is case-sensitive and throws IllegalArgumentException for
                // unknown codes, so "eur" or "XYZ1" end in the catch and come back unchanged.
                val currency = Currency.getInstance(currencyCode)
                currency.getSymbol(Locale.getDefault())
            } catch (e: Exception) {
                currencyCode
            }
        }

        @OptIn(UnstableApi::class)
        fun isPromoAutoPLay(isPlay: Boolean): Boolean {
            // The stored PROFILE_AUTOPLAY_PROMO preference gates the caller's wish: true passes
            // isPlay through, false forces false. The !! makes a missing preference value throw.
            return if (AppController.getBooleanPreference("PROFILE_AUTOPLAY_PROMO")!!) {
                isPlay
            } else {
                false
            }
        }

        fun isCurrentProfile(profileID: String): Boolean {
            val databaseHelper = DatabaseHelper()
            // Requires stored user details, since the !! throws when none exist; call only while
            // signed in. The match is exact string equality against the default profile's id.
            val userDetails = databaseHelper.currentUserDetails!!
            if (userDetails.defaultProfile != null && userDetails.defaultProfile.id != null) {
                return userDetails.defaultProfile.id.equals(profileID)
            }
            return false
        }

        @OptIn(UnstableApi::class)
        fun isNextEpisodeAutoPLay(): Boolean {
            val helper = DatabaseHelper()
            return if (!helper.getGuestUserStatus()) {
                if (!AppController.getBooleanPreference("PROFILE_AUTOPLAY_PROMO")!!) {
                    false
                } else {
                    true
                }
            } else
                true
        }

        /**
         * Collapses every run of whitespace to one space and trims before styling, so "  Hi \n
         * there " becomes "Hi there"; a null name yields an empty styled string.
         */
        fun getTextWithFont(name: String?, font: Int, color: Int, context: Context): CharSequence {
            var name = name
            name = name ?: ""
            name = name.replace("\\s+".toRegex(), " ").trim()
            val s = SpannableString(name)

            val loadedFont = ResourcesCompat.getFont(context, font)

            val typeface =
                Typeface.create(loadedFont, Typeface.NORMAL)
            // SPAN_INCLUSIVE_INCLUSIVE lets text later inserted at either edge of the string take
            // on the same typeface and color.
            s.setSpan(TextTypefaceSpan("", typeface, color), 0, s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return s
        }

        /**
         * Decodes the image as a bitmap and sets it as the PlayerView's background rather than
         * into an image view; Glide.with(activity) ties the request to that activity's lifecycle.
         */
        fun glideLoadThumb(activity: AppCompatActivity, url: String, imageView: PlayerView) {
            Glide.with(activity)
                .asBitmap()
                .load(url).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        imageView.background = BitmapDrawable(activity.resources, resource)
                    }

                    // Clearing leaves the background untouched, so the last bitmap stays on the
                    // view after Glide clears the target.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        /**
         * Same flow as glideLoadThumb but puts the bitmap into the ImageView as its drawable; the
         * request lives as long as the given context.
         */
        fun glideLoadGeoThumb(activity: Context, url: String, imageView: ImageView) {
            Glide.with(activity)
                .asBitmap()
                .load(url).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        imageView.setImageDrawable(BitmapDrawable(activity.resources, resource))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        /**
         * RoundedCorners(15) rounds each corner by 15 pixels of the decoded bitmap before it
         * reaches the view.
         */
        fun glideNextLoadThumb(activity: AppCompatActivity, url: String, imageView: ImageView) {
            Glide.with(activity)
                .asBitmap()
                .transform(RoundedCorners(15))
                .load(url).into(imageView)
        }

        /**
         * A null context or view makes this a no-op. The image is cropped to a circle, and
         * thumbnail(0.1f) first shows a pass at 10% size. The profile background shows while
         * loading and the profile menu icon on error.
         */
        fun glideLoadCircularImage(context: Context?, imageUrl: String?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_background).error(R.drawable.ic_profile_pic_menu)
                    .into(view)
            }
        }

        /**
         * Same pipeline as the URL overload, loading a drawable resource id instead of a URL.
         */
        fun glideLoadCircularImage(context: Context?, icGuestImg: Int, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(icGuestImg)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_background).error(R.drawable.ic_profile_pic_menu)
                    .into(view)
            }
        }

        /**
         * Same pipeline as the URL overload for an in-memory bitmap.
         */
        fun glideLoadCircularImage(context: Context?, bitmap: Bitmap?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(bitmap)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_background).error(R.drawable.ic_profile_pic_menu)
                    .into(view)
            }
        }

        /**
         * Same pipeline for a file on the device, decoded as a bitmap.
         */
        fun glideLoadLocalCircularImage(context: Context?, imageFile: File?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context).asBitmap()
                    .load(imageFile)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_background).error(R.drawable.ic_profile_pic_menu)
                    .into(view)
            }
        }

        /**
         * Like glideLoadCircularImage but with the profile menu icon as placeholder and no error
         * drawable, so a failed load keeps the placeholder.
         */
        fun glideLoadCircularImageView(context: Context?, imageUrl: String?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_pic_menu).into(view)
            }
        }

        /**
         * Circle-cropped load with the loading drawable as placeholder and no error drawable.
         */
        fun glideLoadCircularStudioImage(context: Context?, imageUrl: String?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_loading).into(view)
            }
        }

        /**
         * Circle-crops an existing drawable; no placeholder or error image is set.
         */
        fun glideLoadDrawableCircularImage(context: Context?, drawable: Drawable?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(drawable)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .into(view)
            }
        }

        /**
         * URL overload with the same placeholder and error drawables as glideLoadCircularImage.
         */
        fun glideLoadDrawableCircularImage(context: Context?, imageUrl: String?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_background).error(R.drawable.ic_profile_pic_menu)
                    .into(view)
            }
        }

        /**
         * Shows a failed Retrofit response to the user. A 500 or 404 shows "code message", such as
         * "404 Not Found". Any other code has its error body decoded as a UserResponse and passed
         * to extendedOnSuccessError. The converter comes from a Retrofit built on a new
         * OkHttpClient.Builder on each call, used only to read that body.
         */
        fun <T> onSuccessError(view: View, context: Activity, response: Response<T>) {
            val httpClient = OkHttpClient.Builder()
            val errorConverter = RestClient.getRetrofit(httpClient).responseBodyConverter<UserResponse>(
                UserResponse::class.java, arrayOfNulls(0)
            )
            if (response.code() == 500 || response.code() == 404) {
                val snackBarView = SimpleCustomSnackbar.make(
                    view, response.code().toString() + " " + response.message(), BaseTransientBottomBar.LENGTH_SHORT,
                    null, R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(context, R.color.black_1)
                )
                snackBarView?.show()
            } else {
                try {
                    // A body that fails to parse ends in the catch. So does one that parses to
                    // null, through the !! in extendedOnSuccessError. The catch shows the generic
                    // something_went_wrong message.
                    val error = errorConverter.convert(response.errorBody())
                    extendedOnSuccessError(view, context, error)
                } catch (_: Exception) {
                    val snackBarView = SimpleCustomSnackbar.make(
                        view, context.getString(R.string.something_went_wrong), BaseTransientBottomBar.LENGTH_SHORT,
                        null, R.drawable.ic_order_failed, null,
                        ContextCompat.getColor(context, R.color.black_1)
                    )
                    snackBarView?.show()
                }
            }
        }

        /**
         * Same decoding as onSuccessError, but a 500 or 404 broadcasts PAGE_NOT_FOUND through
         * send404Updation instead of showing a snackbar.
         */
        fun <T> onSuccessServerError(view: View, context: Activity, response: Response<T>) {
            val httpClient = OkHttpClient.Builder()
            val errorConverter = RestClient.getRetrofit(httpClient).responseBodyConverter<UserResponse>(
                UserResponse::class.java, arrayOfNulls(0)
            )
            if (response.code() == 500 || response.code() == 404) {
                Utils().send404Updation(context)
            } else {
                try {
                    val error = errorConverter.convert(response.errorBody())
                    extendedOnSuccessError(view, context, error)
                } catch (_: Exception) {
                    val snackBarView = SimpleCustomSnackbar.make(
                        view, context.getString(R.string.something_went_wrong), BaseTransientBottomBar.LENGTH_SHORT,
                        null, R.drawable.ic_order_failed, null,
                        ContextCompat.getColor(context, R.color.black_1)
                    )
                    snackBarView?.show()
                }
            }
        }

        /**
         * Dispatches on the decoded status code. 403 shows the server message. 401 logs out with
         * the login sheet, then shows the message through the activity's snackBarBuilder. Any
         * other code shows the message in the custom snackbar. A null error throws at the !!, and
         * the caller's catch handles it.
         */
        private fun extendedOnSuccessError(view: View, context: Activity, error: UserResponse?) {
            if (error?.statusCode != null && error.statusCode!!.toInt() == 403) {
                generateSnackBarMessage(view, context, error)
                return
            }
            if (error!!.statusCode != null && error.statusCode!!.toInt() == 401) {
                logoutUser(context, view, true)
                context.snackBarBuilder(
                    "failure",
                    error.message
                )
                return
            }
            generateSnackBarMessage(view, context, error)
        }

        private fun generateSnackBarMessage(view: View, context: Activity, error: UserResponse?) {
            // The !! on message means an error body without a message throws here; both callers
            // reach this inside a try.
            val snackBarView = SimpleCustomSnackbar.make(
                view, error?.message!!, BaseTransientBottomBar.LENGTH_SHORT,
                null, R.drawable.ic_order_failed, null,
                ContextCompat.getColor(context, R.color.black_1)
            )
            snackBarView?.show()
        }

        /**
         * Sticky immersive mode: the bars hide, reappear briefly on an edge swipe, and hide again
         * without the app resetting flags. The layout flags keep content sized as if the bars were
         * gone, so it does not jump when they show.
         */
        fun hideSystemUI(activity: Activity) {
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Lay out the content under the navigation bar.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }

        // Clears every system UI visibility flag so the bars are shown again.
        fun showSystemUi(activity: Activity) {
            // Setting SYSTEM_UI_FLAG_VISIBLE (zero) replaces the whole flag set written by
            // hideSystemUI, including the layout flags.
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        /**
         * Same status handling as onSuccessError, but every message, including the generic one,
         * goes through the activity's snackBarBuilder extension; 401 also logs out with the login
         * sheet.
         */
        fun <T> onSuccessErrorCustomSnakbar(
            view: View,
            context: Activity,
            response: Response<T>
        ) {
            val httpClient = OkHttpClient.Builder()
            val errorConverter = RestClient.getRetrofit(httpClient).responseBodyConverter<UserResponse>(
                UserResponse::class.java, arrayOfNulls(0)
            )
            if (response.code() == 500 || response.code() == 404) {
                context.snackBarBuilder("failure",response.code().toString() + " " + response.message())
            } else {
                try {
                    val error: UserResponse? = errorConverter.convert(response.errorBody())
                    if (error?.statusCode != null && error.statusCode!!.toInt() == 403) {
                        context.snackBarBuilder("failure",error.message)
                    } else if (error!!.statusCode != null && error.statusCode!!.toInt() == 401) {
                        logoutUser(context, view, true)
                        context.snackBarBuilder("failure",error.message)
                    } else {
                        context.snackBarBuilder("failure",error.message)
                    }
                } catch (exp: Exception) {
                    Logger().logError(exp)
                    context.snackBarBuilder("failure",context.getString(R.string.something_went_wrong))
                }
            }
        }

        /**
         * Payment variant that decodes the error body as PaymentDetailsResponse and reports
         * through addToastMessage; 500 and 404 show "code message".
         */
        fun <T> onPaymentErrorCustomSnakbar(view: View, context: Activity, response: Response<T>) {
            val httpClient = OkHttpClient.Builder()
            val retrofit = RestClient.getRetrofit(httpClient)
            val converter = retrofit.responseBodyConverter<PaymentDetailsResponse>(
                PaymentDetailsResponse::class.java, arrayOfNulls<Annotation>(0)
            )

            if (response.code() == 500 || response.code() == 404) {
                val message = "${response.code()} ${response.message()}"
                addToastMessage(context, message, view)
            } else {
                try {
                    val err: PaymentDetailsResponse? = converter.convert(response.errorBody())

                    // A 401 logs the user out with the login sheet before the toast with the
                    // server message.
                    if (err != null && err.statusCode.equals(401)) {
                        logoutUser(context, view, true)
                        addToastMessage(context, err.message, view)
                    } else {
                        // Any other non-null status code shows the server message; a null status
                        // code shows nothing at all.
                        err?.statusCode?.let {
                            addToastMessage(context, err.message, view)
                        }
                    }
                } catch (exception: Exception) {
                    Logger().logError(exception)
                    val string = context.getString(R.string.something_went_wrong)
                    addToastMessage(context, string, view)
                }
            }
        }

        /**
         * Builds "title (N label)", using the episodes string for N above 1 and the episode string
         * otherwise, so 0 also takes the singular. For example, title "Pilot" with N 3 gives
         * "Pilot (3 " followed by the plural label and ")". Only the bracketed part gets the
         * 12-size regular font and duration color, and only with a non-null context.
         */
        fun spannableStringBuilder(
            context: Context?,
            title: String?,
            eachSeasonEpisodesLength: Int
        ): SpannableStringBuilder {
            val ssb = SpannableStringBuilder()
            if (title != null) {
                ssb.append(title)
            }
            val spaceSpan = if (eachSeasonEpisodesLength > 1) {
                SpannableString(" (" + eachSeasonEpisodesLength + " " + (if (context != null) context.getString(R.string.episodes) else null) + ")")
            } else {
                SpannableString(" (" + eachSeasonEpisodesLength + " " + (if (context != null) context.getString(R.string.episode) else null) + ")")
            }
            if (context != null) {
                spaceSpan.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(
                            context,
                            R.color.episode_duration_text
                        ),
                        ResourcesCompat.getFont(context, R.font.sofia_pro_regular)!!,
                        false,
                        12F
                    ), 0, spaceSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            ssb.append(spaceSpan).toString()
            return ssb
        }

        /**
         * Title-less form of spannableStringBuilder: the label comes first as plain text, then "
         * (N)" in the styled font; N 1 gives the singular label followed by " (1)".
         */
        fun episodeStringBuilder(
            context: Context?,
            eachSeasonEpisodesLength: Int
        ): SpannableStringBuilder {
            val ssb = SpannableStringBuilder()
            val spaceSpan = if (eachSeasonEpisodesLength > 1) {
                ssb.append(if (context != null) context.getString(R.string.episodes) else null)
                SpannableString(" ($eachSeasonEpisodesLength)")
            } else {
                ssb.append(if (context != null) context.getString(R.string.episode) else null)
                SpannableString(" ($eachSeasonEpisodesLength)")
            }
            if (context != null) {
                spaceSpan.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(
                            context,
                            R.color.episode_duration_text
                        ),
                        ResourcesCompat.getFont(context, R.font.sofia_pro_regular)!!,
                        false,
                        12F
                    ), 0, spaceSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            ssb.append(spaceSpan).toString()
            return ssb
        }

        /**
         * Fire-and-forget. The work runs in GlobalScope on the main dispatcher, so it outlives the
         * calling screen and returns nothing to the caller. hitLogoutApi then moves the work to
         * the IO dispatcher. By default there is no device restriction and no toast.
         */
        fun logoutUser(
            context: Activity,
            view: View,
            isLoginBottomSheetRequired: Boolean,
            deviceRestricted: Boolean = false,
            showToastMessage: Boolean = false,
        ) {
            GlobalScope.launch(Dispatchers.Main) {
                hitLogoutApi(
                    context,
                    view,
                    isLoginBottomSheetRequired,
                    deviceRestricted,
                    showToastMessage
                )
            }
        }

        @OptIn(UnstableApi::class)
        fun detailPageRedirection(
            shoType: Int?,
            genreSlug: String,
            data: Data?,
            episodeId: String?,
            sourceScreen: String,
            isPlayerPage: Boolean = true
        ): Fragment {
            // shoType is not used. A tile (isPlayerPage false) gets the micro-series detail page;
            // otherwise the call yields a MicroSeriesPlayerPage.
            if (!isPlayerPage) return MicroSeriesDetailPage.newInstance(genreSlug)!!
            return MicroSeriesPlayerPage.newInstance(genreSlug, data, episodeId, sourceScreen)
        }

        fun checkMicroSeriesRedirection(
            shoType: Int?,
            genreSlug: String,
            episodeId: String? = null,
            onClickActionAdapterItem: OnClickActionAdapterItem? = null,
            onClickActionReplaceFragment: OnClickActionReplaceFragment? = null,
            isPlayerPage: Boolean,
            sourceScreen: String
        ) {
            // shoType is accepted but not passed on; routing depends only on the details fetched
            // by slug.
            checkMicroSeriesDetail(
                genreSlug,
                onClickActionAdapterItem,
                onClickActionReplaceFragment,
                episodeId,
                isPlayerPage,
                sourceScreen
            )
        }

        /**
         * Builds a fragment only when a callback exists. The adapter callback is preferred, and
         * the replace callback is used only when the adapter one is null; with both null, nothing
         * is built or shown.
         */
        fun redirectionFragment(
            onClickActionAdapterItem: OnClickActionAdapterItem?,
            onClickActionReplaceFragment: OnClickActionReplaceFragment?,
            shoType: Int?,
            genreSlug: String,
            data: Data?,
            episodeId: String?,
            sourceScreen: String,
            isPlayerPage: Boolean = true
        ) {
            if (onClickActionAdapterItem != null) {
                val fragment = detailPageRedirection(shoType, genreSlug, data, episodeId, sourceScreen, isPlayerPage)
                onClickActionAdapterItem.onItemClicked(fragment)
            } else if (onClickActionReplaceFragment != null) {
                val fragment = detailPageRedirection(shoType, genreSlug, data, episodeId, sourceScreen, isPlayerPage)
                onClickActionReplaceFragment.onItemClicked(fragment)
            }
        }

        /**
         * Shows a blocking progress dialog on DashboardBaseView.activity, whose !! requires that
         * activity to be set. It then fetches details by slug and hands a successful body to
         * restrictionBottomSheet. Retrofit runs Android callbacks on the main thread, so the
         * fragment work that follows is on the UI thread.
         */
        fun checkMicroSeriesDetail(
            genreSlug: String,
            onClickActionAdapterItem: OnClickActionAdapterItem?,
            onClickActionReplaceFragment: OnClickActionReplaceFragment?,
            episodeId: String?,
            isPlayerPage: Boolean,
            sourceScreen: String
        ) {
            val progressDialog = ProgressDialogDarkBackground(DashboardBaseView.activity!!)
            progressDialog.showProgress()
            val detailsBySearchName: Call<DetailsResponse>? =
                AppController.restClient?.gudShoServices?.getDetailsBySearchName(genreSlug)
            detailsBySearchName?.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    // The dialog is dismissed before any routing so it never stays over the next
                    // screen; a response that is not 2xx only dismisses it.
                    progressDialog.dismiss()
                    if (response.isSuccessful) {
                        restrictionBottomSheet(
                            Resource.success(response.body()),
                            genreSlug,
                            onClickActionAdapterItem,
                            onClickActionReplaceFragment,
                            episodeId,
                            sourceScreen,
                            isPlayerPage
                        )
                    }
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    progressDialog.dismiss()
                }
            })
        }

        /**
         * Chooses the screen from the fetched monetization value. 6 or 7 opens the player page
         * without data, and 2 follows the nested comment's rule. 8 with isAllowed 0 opens the
         * restriction sheet. 8 with isAllowed 1, when the content is not a proxy, not
         * geo-restricted and not scheduled, opens the content.
         */
        internal fun restrictionBottomSheet(
            successResp: Resource<DetailsResponse>,
            genreSlug: String,
            onClickActionAdapterItem: OnClickActionAdapterItem?,
            onClickActionReplaceFragment: OnClickActionReplaceFragment?,
            episodeId: String?,
            sourceScreen: String,
            isPlayerPage: Boolean = true
        ) {
            val resShoDetails = successResp.data?.response?.resShoDetails
            if (resShoDetails?.monetization == 6 || resShoDetails?.monetization == 7) {
                // Data is passed as null here, so the player page receives only the slug, episode
                // id and source screen.
                val page = MicroSeriesPlayerPage.newInstance(genreSlug, null, episodeId, sourceScreen)
                if (onClickActionAdapterItem != null) {
                    onClickActionAdapterItem.onItemClicked(page)
                } else if (onClickActionReplaceFragment != null) {
                    onClickActionReplaceFragment.onItemClicked(page)
                }
            } else if (resShoDetails?.monetization == 2) {
                // With monetization 2, shoType 6 opens the player page directly. Other shoTypes go
                // through redirectionFragment, which opens the detail page when isPlayerPage is
                // false and otherwise the same player page with the same arguments.
                if (resShoDetails?.shoType == 6) {
                    val page = MicroSeriesPlayerPage.newInstance(genreSlug, resShoDetails, episodeId, sourceScreen)
                    if (onClickActionAdapterItem != null) {
                        onClickActionAdapterItem.onItemClicked(page)
                    } else if (onClickActionReplaceFragment != null) {
                        onClickActionReplaceFragment.onItemClicked(page)
                    }
                } else {
                    // The literal 6 fills the shoType parameter of detailPageRedirection, which
                    // does not read it.
                    redirectionFragment(
                        onClickActionAdapterItem, onClickActionReplaceFragment, 6, genreSlug,
                        resShoDetails, episodeId, sourceScreen, isPlayerPage
                    )
                }
            } else {
                // Open the content only when none of the restrictions apply
                if (!resShoDetails!!.isProxy && !resShoDetails.isGeoRestricted && resShoDetails.monetization != 4
                    && (!resShoDetails.scheduled || resShoDetails.isAllowed != 0)
                    && (!resShoDetails.scheduled || resShoDetails.monetization != 5)
                    && ((resShoDetails.monetization != 9 && resShoDetails.monetization != 8)
                            || resShoDetails.isAllowed != 0)
                ) {
                    // The !! in the condition throws when the response carried no details, since
                    // the earlier branches never match a null. For example, scheduled content with
                    // isAllowed 0 fails the second clause and goes to the sheet, as does scheduled
                    // content with monetization 5, even when isAllowed is 1.
                    redirectionFragment(
                        onClickActionAdapterItem, onClickActionReplaceFragment, 6, genreSlug,
                        resShoDetails, episodeId, sourceScreen, isPlayerPage
                    )
                } else {
                    // The sheet receives both callbacks so its own actions can route onward the
                    // same way.
                    openRestrictionBottomSheet(resShoDetails, onClickActionAdapterItem, onClickActionReplaceFragment)
                }
            }
        }

        /**
         * Delivers a TransparentPaymentFragment built for content that is neither a video nor a
         * series: to the adapter callback when present, otherwise to the replace callback. It logs
         * the data at error level first.
         */
        private fun razorPayRedirection(
            onClickActionAdapterItem: OnClickActionAdapterItem?,
            onClickActionReplaceFragment: OnClickActionReplaceFragment?,
            shoDetailData: Data,
        ) {
            Log.e("ivProfileImage2", shoDetailData.toString())
            if (onClickActionAdapterItem != null) {
                onClickActionAdapterItem.onItemClicked(
                    TransparentPaymentFragment.newInstance(
                        shoDetailData, false, isVideo = false, false, isYoutubeSeries = false
                    )
                )
            } else if (onClickActionReplaceFragment != null) {
                onClickActionReplaceFragment.onItemClicked(
                    TransparentPaymentFragment.newInstance(
                        shoDetailData,
                        false,
                        isVideo = false,
                        false,
                        isYoutubeSeries = false
                    )
                )
            }
        }

        /*Stripe Donation Payment*/
        private fun stripePaymentRedirection(
            shoDetailData: Data?,
        ) {
            // The !! requires newInstance to return a sheet; showing needs
            // DashboardBaseView.activity, and the !! on its fragment manager throws when that
            // activity is not set.
            val proceedToPayBottomSheet = ProceedToPayBottomSheet.newInstance(
                shoDetailData, false, "", 0, "", true, com.mivavik.home.view.DashboardBaseView.donationPayment
            )!!
            // The series id and slug are handed over after construction, so they must be set
            // before show() for the sheet to see them.
            proceedToPayBottomSheet.setSeriesData(shoDetailData?.pid, shoDetailData?.slug)
            proceedToPayBottomSheet.show(
                com.mivavik.home.view.DashboardBaseView.activity?.supportFragmentManager!!,
                "tag"
            )
        }

        /**
         * With no dashboard activity the sheet is created but never shown, and no error is raised.
         */
        private fun openRestrictionBottomSheet(
            data: Data,
            onClickActionAdapterItem: OnClickActionAdapterItem?,
            onClickActionReplaceFragment: OnClickActionReplaceFragment?
        ) {
            val bottomSheetDialogFragment = MicroSeriesRestrictionBottomSheet.newInstance(
                data,
                onClickActionAdapterItem,
                onClickActionReplaceFragment
            )!!
            com.mivavik.home.view.DashboardBaseView.activity?.supportFragmentManager?.let {
                bottomSheetDialogFragment.show(
                    it,
                    "add_to_album"
                )
            }
        }

        @OptIn(UnstableApi::class)
        suspend fun hitLogoutApi(
            context: Activity,
            view: View,
            isLoginBottomSheetRequired: Boolean,
            deviceRestricted: Boolean = false,
            showToastMessage: Boolean
        ) {

            // Everything in hitLogoutApiBlock runs on the IO dispatcher; the suspend call returns
            // once that block finishes.
            withContext(Dispatchers.IO) {
                hitLogoutApiBlock(
                    context,
                    deviceRestricted,
                    showToastMessage,
                    isLoginBottomSheetRequired,
                    view
                )
            }
        }

        /**
         * The player release is posted to the UI thread because this can run off it.
         * Device-restricted with the toast flag shows session_expired, and device-restricted
         * without it shows user_block. Otherwise a success message is shown. The casts require an
         * AppCompatActivity.
         */
        internal fun loggedOutToastMessage(
            context: Activity,
            deviceRestricted: Boolean,
            showToastMessage: Boolean
        ) {
            context.runOnUiThread { AudioPlayerManager.releasePlayer() }
            if (deviceRestricted) {
                if (showToastMessage) {
                    snackBarBuilder(
                        context as AppCompatActivity,
                        "failure",
                        context.getString(R.string.session_expired)
                    )
                } else {
                    snackBarBuilder(
                        context as AppCompatActivity,
                        "failure",
                        context.getString(R.string.user_block)
                    )
                }
            } else {
                snackBarBuilder(
                    context as AppCompatActivity,
                    "success",
                    context.getString(R.string.logout_successfully)
                )
            }
        }

        /** if all objects are not null in given array proceed with this [closure] */
        fun <T : Any> ifNotNull(vararg elements: T?, closure: (List<T>) -> Unit) {
            // Runs closure only when no element is null: ifNotNull(a, b) { (x, y) -> … } receives
            // [a, b] when both are set and is skipped entirely if either is null; no arguments
            // runs it with an empty list.
            val allAreNotNull = elements.all { element -> element != null }
            if (allAreNotNull.not()) return
            closure(elements.filterNotNull())
        }

        fun <T> checkResponse(predicate: () -> Boolean, trueCase: () -> T, falseCase: () -> T): T {
            // Only the chosen branch's lambda is evaluated, so side effects in the other never
            // happen.
            return if (predicate()) trueCase() else falseCase()
        }

        // Intentionally does nothing
        fun e(tag: String, cause: Throwable) {
        }
    }



    /**
     * For a signed-in user, sends profile fields as OneSignal tags. When email, country code and
     * phone are all present, it also registers the email and SMS number. A signed-out user only
     * gets a log line. Any exception, including a badly shaped birth date, is caught and stops
     * every later step.
     */
    fun sendExtendedOneSignalTag() {

        try {
            if (DatabaseHelper().loggedInStatus){
                var userDetails: User?= DatabaseHelper().currentUserDetails
                var formattedDate = ""
                if (userDetails?.dob !=null && userDetails?.dob != "") {
                    // Reformats "yyyy-MM-dd" to "yyyy/MM/dd", so "1990-05-17" becomes
                    // "1990/05/17". A date in another shape throws ParseException, and through the
                    // outer catch no tags are sent at all.
                    var date = userDetails?.dob!!
                    if (date.length > 0){
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val sdf1 = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                        val parsedDob = sdf.parse(date)
                        formattedDate = sdf1.format(parsedDob)
                    }
                }
                var gender = ""
                // 1 maps to male and 2 to female; any other value, including a null gender, is
                // sent as others.
                if (userDetails?.gender==1){
                    gender = "male"
                }else if (userDetails?.gender==2){
                    gender = "female"
                }else{
                    gender = "others"
                }
                val data = JSONObject()
                data.put("name", userDetails?.firstName)
                data.put("phone", userDetails?.phone)
                data.put("email", userDetails?.email)
                data.put("dob", formattedDate)
                data.put("gender", gender)
                OneSignal.sendTags(data)
                var details = arrayOf(
                    userDetails?.email,
                    userDetails?.countryCode,
                    userDetails?.phone
                )
                // Email and SMS number are only set when all three values are present
                if (details.all { it != null }) {
                    val (email, countryCode, phone) = details.filterNotNull()
                    OneSignal.setEmail(email)
                    // The SMS number is country code and phone joined with no separator, so "+1"
                    // and "5550100" become "+15550100".
                    OneSignal.setSMSNumber(countryCode + phone)
                }
                Log.e("Onesignaltags", data.toString())
            }else{
                Log.e("Onesignaltags", "Onesignaltags")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Wipes local user state, then shows a login sheet or restarts the dashboard. The database and
     * preferences are cleared before the logged-out broadcast goes out. An exception at any step
     * is swallowed and skips every later step.
     */
    @OptIn(UnstableApi::class)
    fun clearDataAfterLogout(context: Activity, activity: AppCompatActivity?, isLoginBottomSheetRequired: Boolean) {
        try {
            DatabaseHelper().deleteUserDetailsFromDb();
            DatabaseHelper().deleteUserSocialDetailsFromDb();
            DatabaseHelper().deleteVideoPaymentDetailsFromDB()
            DatabaseHelper().deleteNotificationStatus()
            DatabaseHelper().deleteFriendsSyncStatus()
            DatabaseHelper().deleteSubscriptionFromDb()
            // Clears all stored preference values, then explicitly resets the subscribed flag held
            // by AppController.
            AppController.clearAllPreferenceValue()
            AppController.setUserSubscribed(false)
            sendEmptyTagAfterLogout()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
            // Broadcasts KEY_LOGIN_SUCCESS with is_logged_in_status false, the same action that
            // announces a successful login.
            sendLoginSuccessNotification(context, false)
            if(isLoginBottomSheetRequired)
            // The login-sheet path requires a non-null activity; the !! otherwise throws, the
            // catch swallows it, and no sheet appears.
            LoginNewBottomSheet.newInstance("","")
                ?.show(activity!!.supportFragmentManager, "add_to_album")
            else {
                // A logout of the user's own goes on as a guest, as after an account deletion: the
                // restarted dashboard asks for the guest account.
                context.startActivity(Intent(context, DashboardBaseView::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                context.finish()
            }
        }catch (e: Exception){
            e.message
        }
    }
    /**
     * Same cleanup as clearDataAfterLogout, minus the logged-out broadcast, and always restarts
     * the dashboard. CLEAR_TASK with NEW_TASK drops every activity in the task, so back cannot
     * return to signed-in screens.
     */
    @OptIn(UnstableApi::class)
    fun clearDataAfterAccountDelete(context: Activity) {
        try {
            DatabaseHelper().deleteUserDetailsFromDb();
            DatabaseHelper().deleteUserSocialDetailsFromDb();
            DatabaseHelper().deleteVideoPaymentDetailsFromDB()
            DatabaseHelper().deleteNotificationStatus()
            DatabaseHelper().deleteFriendsSyncStatus()
            DatabaseHelper().deleteSubscriptionFromDb()
            AppController.clearAllPreferenceValue()
            AppController.setUserSubscribed(false)
            sendEmptyTagAfterLogout()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()

            val intent= Intent(context, DashboardBaseView::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            context.finish()
        }catch (e: Exception){
            e.message
        }
    }
    @OptIn(UnstableApi::class)
    fun sendEmptyTagAfterLogout() {
        AppController.storeBooleanPreferenceInviteHome(false)
        AppController.storeBooleanPreferenceRenewalSubscriptionHome(false)
        AppController.storeBooleanPreferenceInvite(false)
        val data = JSONObject()
        data.put("name", "")
        data.put("phone", "")
        data.put("email", "")
        data.put("dob", "")
        data.put("gender", "")
        OneSignal.sendTags(data)
        OneSignal.setEmail("")
        OneSignal.setSMSNumber("")
    }

    /**
     * Counts above 1 use the plural resource; 0 and 1 use the singular, and a null context gives
     * null.
     */
    fun promoLikes(context: Context?, promoCount: Int): String? {
        return if (promoCount > 1) context?.getString(R.string.text_guds)
        else context?.getString(R.string.text_gud)
    }

    /**
     * Prepends the fixed CDN base address to the path chosen by imageSufix.
     */
    fun continuousWatchingImageURL(continueWatchDetails: Data, shoType: Int): String {
        var urlID:String = "https://cdn.example/" +imageSufix(continueWatchDetails,shoType)
        return  urlID
    }

    /**
     * For shoType 6 outside video content type 2, the master's web banner is used. Otherwise the
     * order is the master's tc, tm and tl thumbnails, then the master video thumbnail, then the
     * genre poster for shoType 1, and finally the record's own thumbnail. For example, tc empty
     * and tm "a.jpg" gives "a.jpg".
     */
    private fun imageSufix(continueWatchDetails: Data, shoType: Int): String? {
        val defaultData = continueWatchDetails.masterDetailsId.newThumbnailImages?.default
        return if (shoType == 6 && (AppController.videoContentType!=2)){
            continueWatchDetails.masterDetailsId.videoBannerImages.default.web
        }else{
            if (defaultData != null && defaultData.tc.isNotEmpty()){
                defaultData.tc
            }else if (defaultData != null && defaultData.tm.isNotEmpty()){
               defaultData.tm
            } else if (defaultData != null && defaultData.tl.isNotEmpty()){
                defaultData.tl
            }else if (continueWatchDetails.masterDetailsId.videoThumbnailImage != null && continueWatchDetails.masterDetailsId.videoThumbnailImage.isNotEmpty()){
                continueWatchDetails.masterDetailsId.videoThumbnailImage
            }else if (shoType==1){
                continueWatchDetails.masterDetailsId.genrePosterImage
            }else{
                continueWatchDetails.thumbnailImage
            }
        }


    }


    /**
     * Picks the path builder by card type and prefixes the CDN base; SPECIALSCREENING and BANNER
     * share imageScreeningURL, and any unlisted type yields just the prefix.
     */
    fun imageURL(cardDetails: Data, cardType: VideoCardType): String{
        var strUrl: String? = ""
        strUrl = when(cardType){
            VideoCardType.PROMO,VideoCardType.AUDIO,VideoCardType.EPISODE -> imageAudioPromoURL(cardDetails,cardType)
            VideoCardType.VIDEOSERIES -> imagePostURL(cardDetails)
            VideoCardType.MICROSERIES -> microImagePostURL(cardDetails)
            VideoCardType.SPECIALSCREENING -> imageScreeningURL(cardDetails)
            VideoCardType.BANNER -> imageScreeningURL(cardDetails)
            VideoCardType.MICERO_SERIES_HOME_PAGE -> imageHomePageBanner (cardDetails)

            else -> ""
        }
        return  "https://cdn.example/"+strUrl
    }


   /**
    * Returns a bare path, without the CDN prefix. The record's own thumbnail is the fallback
    * whether or not a default thumbnail set exists, and "" results when nothing matches.
    */
   fun searchImageURL(cardDetails: Data): String {
        var strUrl = ""
        if (cardDetails.newThumbnailImages?.default != null) {
            val defaultData = cardDetails.newThumbnailImages?.default
            val defaultwebImages = cardDetails.videoBannerImages?.default
            // shoType 6 takes the web banner whenever a banner set exists, even if that field is
            // empty; the thumbnail chain is not consulted then.
            if(cardDetails.shoType==6 && defaultwebImages!=null){
                strUrl = defaultwebImages.web

            }
            else if(defaultData?.tc != null && defaultData.tc.isNotEmpty()) {
               strUrl = defaultData.tc
            }else if(defaultData?.tm != null && defaultData.tm.isNotEmpty()) {
                strUrl = defaultData.tm
            }else if(defaultData?.tl != null && defaultData.tl.isNotEmpty()) {
                strUrl = defaultData.tl
            }  else if(cardDetails.thumbnailImage != null && cardDetails.thumbnailImage.isNotEmpty()) {
                strUrl = cardDetails.thumbnailImage
            }

        } else if(cardDetails.thumbnailImage != null && cardDetails.thumbnailImage.isNotEmpty()) {
            strUrl = cardDetails.thumbnailImage

        }
        return strUrl
    }

    /**
     * Same tc, tm, tl order over a Genre's thumbnails, falling back to genreThumbnailImage; the
     * result has no CDN prefix.
     */
    fun notificationImageURL(cardDetails: Genre): String {
        var strUrl = ""
        if (cardDetails.newThumbnailImages != null && cardDetails.newThumbnailImages?.default != null) {
            val defaultData = cardDetails.newThumbnailImages?.default
            if(defaultData?.tc != null && defaultData.tc.isNotEmpty()) {
                strUrl = defaultData.tc
            }else if(defaultData?.tm != null && defaultData.tm.isNotEmpty()) {
                strUrl = defaultData.tm
            }else if(defaultData?.tl != null && defaultData.tl.isNotEmpty()) {
                strUrl = defaultData.tl
            }  else if(cardDetails.genreThumbnailImage != null && cardDetails.genreThumbnailImage.isNotEmpty()) {
                strUrl = cardDetails.genreThumbnailImage
            }

        } else if(cardDetails.genreThumbnailImage != null && cardDetails.genreThumbnailImage.isNotEmpty()) {
            strUrl = cardDetails.genreThumbnailImage

        }
        return strUrl
    }

    /**
     * Unlike the other path helpers, adds the CDN prefix itself, but only when a thumbnail is
     * found, so no match stays "" rather than becoming the bare prefix.
     */
    fun getEpisodeImageUrl(cardDetails: NewImageData): String {
        var strUrl = ""
        val defaultData = cardDetails.default
        if (defaultData != null) {
            if (defaultData?.tc != null && defaultData.tc.isNotEmpty()) {
                strUrl = defaultData.tc
                strUrl = "https://cdn.example/" + strUrl
            } else if (defaultData?.tm != null && defaultData.tm.isNotEmpty()) {
                strUrl = defaultData.tm
                strUrl = "https://cdn.example/" + strUrl
            } else if (defaultData?.tl != null && defaultData.tl.isNotEmpty()) {
                strUrl = defaultData.tl
                strUrl = "https://cdn.example/" + strUrl
            }
        }
        return strUrl
    }

    /**
     * EPISODE prefers the episode's own default thumbnail set, then the master details' set, and
     * returns "" with neither. NEXTEPISODE reads the nested next episode, and any other card type
     * gives "".
     */
    private fun imagePlayerEpisodeURL(cardDetails: com.mivavik.player.model.Data, cardType: VideoCardType): String {

        if(cardType== VideoCardType.EPISODE)
        {
            var isNewImage =
                (cardDetails.newThumbnailImages != null && cardDetails.newThumbnailImages?.default != null)
            if (isNewImage) {
                return playerUrl(cardDetails, false)
            } else {
                val isNewImage = (cardDetails.masterDetailsId?.newThumbnailImages != null
                        && cardDetails?.masterDetailsId?.newThumbnailImages?.default != null)
                if (isNewImage) {
                    return playerUrl(cardDetails, true)
                }
            }
        }
        else if (cardType == VideoCardType.NEXTEPISODE) {
            return nextEpisode(cardDetails.nextEpisode)
        }
        return ""
    }
    /**
     * tc, tm and tl from the next episode's default thumbnails, then its thumbnailImage; a null
     * next episode gives "".
     */
    private fun nextEpisode(nextEpisode: NextEpisode?): String {
        var strUrl = ""
           if ((nextEpisode?.newThumbnailImages != null && nextEpisode?.newThumbnailImages?.default != null)){

               val defaultData = nextEpisode?.newThumbnailImages?.default
                if(defaultData?.tc != null && defaultData.tc.isNotEmpty()) {
                    strUrl = defaultData.tc
                }else if(defaultData?.tm != null && defaultData.tm.isNotEmpty()) {
                    strUrl = defaultData.tm
                }else if(defaultData?.tl != null && defaultData.tl.isNotEmpty()) {
                    strUrl = defaultData.tl
                }  else if(nextEpisode?.thumbnailImage != null && nextEpisode.thumbnailImage.isNotEmpty()
                        && nextEpisode != null) {
                    strUrl = nextEpisode.thumbnailImage
                }
            }else if(nextEpisode?.thumbnailImage != null && nextEpisode.thumbnailImage.isNotEmpty()
                && nextEpisode != null) {
                strUrl = nextEpisode.thumbnailImage
            }
        return strUrl
    }

    /**
     * isMasterDetail selects which thumbnail set is searched; the final fallback is always the
     * episode's own thumbnailImage, even in master mode.
     */
    private fun playerUrl(cardDetails: com.mivavik.player.model.Data, isMasterDetail: Boolean):String {
        var strUrl = ""
        var defaultData: DefaultData?=null
        if (isMasterDetail){
            //if master details
            defaultData = cardDetails.masterDetailsId?.newThumbnailImages?.default
        }else{
            //if episode details
            defaultData = cardDetails.newThumbnailImages?.default
        }
        if(defaultData?.tc != null && defaultData.tc.isNotEmpty()) {
            strUrl = defaultData.tc
        }else if(defaultData?.tm != null && defaultData.tm.isNotEmpty()) {
            strUrl = defaultData.tm
        }else if(defaultData?.tl != null && defaultData.tl.isNotEmpty()) {
            strUrl = defaultData.tl
        }  else if(cardDetails?.thumbnailImage != null && cardDetails.thumbnailImage.isNotEmpty()
            && cardDetails != null) {
            strUrl = cardDetails.thumbnailImage
        }
        return strUrl
    }
    /**
     * Always prefixed, so an empty path from imagePlayerEpisodeURL yields the bare CDN prefix.
     */
    fun imagePlayerURL(cardDetails: com.mivavik.player.model.Data, cardType: VideoCardType): String {
        var urlID = imagePlayerEpisodeURL(cardDetails, cardType)
       return  "https://cdn.example/" +urlID
    }

    /**
     * Prefixed form of notificationImageURL, used where a full address is needed.
     */
    fun imageTranscationAndNotificationURL(cardDetails: Genre): String {
        var urlID:String = notificationImageURL(cardDetails)
        return  "https://cdn.example/" +urlID
    }

    /**
     * When the record's own default thumbnails exist, PROMO uses the mobile image through
     * imagePromoURL and other types use the tc, tm, tl chain through imagePostURL. Otherwise the
     * master details are searched through imageGenereAudioURL.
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
     * Searches the master details' default thumbnails, then the record thumbnail; without master
     * thumbnails it goes straight to the record thumbnail, giving "" when that is empty.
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
     * Mobile image first, then the record thumbnail, else "".
     */
    private fun imagePromoURL(cardDetails: Data): String {
        val imgData = cardDetails.newThumbnailImages?.default
        return if (imgData != null && imgData.mobile != null && imgData.mobile!!.isNotEmpty())
            imgData.mobile!!
        else if (cardDetails.thumbnailImage != null && cardDetails.thumbnailImage!!.isNotEmpty())
            cardDetails.thumbnailImage!!
        else ""
    }

    /**
     * tc, tm, tl, then the record thumbnail, else ""; for example tc "" with tm null and tl
     * "x.png" returns "x.png".
     */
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
     * Reads the banner set, not the thumbnails: mobile first, then web, else "".
     */
    private fun microImagePostURL(cardDetails: Data): String {
        val imgData = cardDetails.videoBannerImages?.default
        return if (imgData != null && imgData.mobile != null && imgData.mobile!!.isNotEmpty())
            imgData.mobile!!
        else if (imgData != null && imgData.web != null && imgData.web!!.isNotEmpty())
            imgData.web!!
        else ""
    }

    /**
     * The order is tc, then tl, then posterImage; tm is never consulted. The !! on tc and tl
     * require both to be non-null whenever a default set exists.
     */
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

    /**
     * Requires newThumbnailImages to be non-null because of the !!; returns tm only, otherwise "".
     */
    private fun imageHomePageBanner(cardDetails: Data): String {
        val imgData = cardDetails.newThumbnailImages!!.default
        return if (imgData != null && imgData.tm != null && imgData.tm!!.isNotEmpty()) imgData.tm!! else ""
    }

    /**
     * Parses utcDate as UTC with the input pattern and formats it in the device's default zone, so
     * a late-evening UTC time can show as the next day east of UTC. Parse errors are not caught,
     * and the generate methods below let them propagate.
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
     * Returns epoch milliseconds of a UTC timestamp; a parse error propagates to the caller as
     * declared.
     */
    @Throws(ParseException::class)
    fun getConvertedScheduleDateFormat(utcDate: String?, currentDateFormat: String?): Long {
        val format: DateFormat = SimpleDateFormat(currentDateFormat, Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        val date: Date = format.parse(utcDate)
        return date.time
    }

    /**
     * Whole days from now until date2, truncated by integer division. 36 hours ahead gives 1, 12
     * hours ahead gives 0, and 36 hours in the past gives -1. Today is formatted and reparsed with
     * the same pattern, so both sides share that pattern's precision and the default zone. A date
     * that fails to parse leaves endDate null, and the !! then throws.
     */
    fun daybetween(date2: String?): Long {
        val format: DateFormat = SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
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
        // 86400000 is the number of milliseconds in a day.
        return (endTime - todayDate!!.time) / 86400000
    }

    /**
     * Milliseconds from date1 to date2, negative when date2 is earlier; both parse in the default
     * zone, and a failed parse leaves a null that the !! turns into an exception.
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

    @OptIn(UnstableApi::class)
    fun updateRedeemApi() {
        // "INR" maps to country type 1; any other value, including null, maps to 2.
        val mCountryType = if (NetworkChangeWorker.geoLocationAfterDecoded == "INR") 1
        else 2
        val detailsRedeemCall = AppController.restClient?.gudShoServices?.getRedeemBonus(mCountryType)
        detailsRedeemCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    // Only a 2xx response triggers the payment refresh broadcast; failures and
                    // error responses are silent.
                    sendPaymentApiUpdate(AppController.instance)
                }
            }
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Uses application-scoped Glide, so the load is not cancelled when the hosting screen stops;
     * DiskCacheStrategy.ALL caches both the source and the transformed result.
     */
    @OptIn(UnstableApi::class)
    fun updateImageUsingGlideCircle(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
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

    /**
     * Same setup without the circle crop; dontTransform skips Glide's default fit transformation,
     * so the image keeps the view's scale type.
     */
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

    /**
     * Notification icon serves as both placeholder and error image, cropped to a circle.
     */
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

    /**
     * Loads raw encoded image bytes, such as a downloaded JPEG, with the loading drawable as
     * placeholder and error image.
     */
    @OptIn(UnstableApi::class)
    fun updateImageUsingGlideByteArray(imageBytes: ByteArray?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.instance)
                .load(imageBytes)
                .placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_loading)
                .thumbnail(0.1f)
                .into(imageView!!)
        }
    }

    /**
     * Circle-cropped without a thumbnail pass; the loading drawable covers both placeholder and
     * error.
     */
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

    /**
     * centerInside keeps the whole image visible, scaling it down only when it is larger than the
     * view.
     */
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

    /**
     * Transparent placeholder and error, so a failed load leaves the view empty instead of showing
     * an icon.
     */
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

    /**
     * A null view makes this a no-op; the resource loads with no placeholder, caching options or
     * transformation.
     */
    @OptIn(UnstableApi::class)
    fun updateImageResource(imageRes: Int?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.instance)
                .load(imageRes)
                .into(imageView)
        }
    }

    /**
     * The caller's drawable serves as both placeholder and error image.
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

    /**
     * No placeholder, error image or transformation; only disk caching is set.
     */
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

    /**
     * Circle crop and dontTransform with no placeholder or error image.
     */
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
     * Both margin and radious must be non-null because of the !!. RoundedCornersTransformation
     * rounds all four corners by radious pixels, with margin as the inset.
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
     * Truncates, so 1999 ms gives 1 s; null passes through as null.
     */
    fun convertToSeconds(ms: Long?) : Long? {
    return ms?.let { TimeUnit.MILLISECONDS.toSeconds(it) }
    }

    /**
     * Truncates to whole minutes as text, so 125 gives "2"; null gives null.
     */
    fun convertSecToMinutes(seconds: Long?) : String? {
        return seconds?.let { TimeUnit.SECONDS.toMinutes(it).toString() }
    }

    /**
     * Finishes the activity in every path. An invite address that differs from the stored email
     * first shows a snackbar naming that address, and the activity finishes 1000 ms later so the
     * message is visible. An empty invite address, or any exception, finishes it at once.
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
                // The no-argument Handler binds to the calling thread's looper, so this must run
                // on a thread that has one, normally the main thread.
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
        // For 3725 s: 3725 % 3600 = 125, and 125 / 60 = 2; since 3725 % 60 = 5 is above 0, the
        // result is "3". Whole hours are dropped, so 3600 gives "0" and 3660 gives "1".
        val min = (sec % 3600 / 60).toInt()
        var minutes = min
        if ((sec % 60).toInt() > 0)
        minutes = min + 1
        return  minutes.toString()

    }

    /**
     * Minutes within the hour plus seconds: 125 gives "02:05m", and 45 gives "45 s". 3725 also
     * gives "02:05m" because the hour is dropped.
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

    /**
     * Truncates the Long to Int before formatting; null gives "".
     */
    fun convertDurationhrsmmWithLong(secNum: Long?): String? {
        return  if(secNum != null){
            secNum.toInt().let { convertionDate(it) }
        }else ""
    }

    /**
     * Splits seconds into two-digit fields and leaves out zero parts. 3725 gives "01h 02m 05s",
     * 3600 gives "01h ", 125 gives "02m 05s", 120 gives "02m", 5 gives "05s" and 0 gives "". Once
     * hours are non-zero, minutes and seconds always show, so 3605 gives "01h 00m 05s".
     */
    private fun convertionDate(totalSeconds: Int): String {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds - hours * 3600) / 60
        val seconds = totalSeconds - hours * 3600 - minutes * 60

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
        else if (hours > 0)
            return hourStr + "h " +minuteStr+"m "+secondStr+"s"
        else if (minutes >0 && seconds > 0)
           return minuteStr+"m "+secondStr+"s"
        else if (minutes >0)
             return minuteStr+"m"
        else if (seconds > 0)
            return secondStr+"s"
        else return ""

    }

    /**
     * Any fractional seconds are dropped by toInt before formatting, so 90.9 gives "01m 30s"; null
     * gives "".
     */
    fun convertSecToMinutesWithm(secNum: Double?): String? {
        return if (secNum != null) {
            convertionDate(secNum.toInt())
        } else {
            ""
        }
    }

    /**
     * Minutes within the hour only: 3725 gives "2m", while anything under 60 s, or null, gives "".
     */
    fun convertSeconds(seconds: Int?): String {
        val minutes = (if (seconds != null) {
            seconds % 3600
        } else {
            0
        }) / 60

        return if (minutes > 0) "${minutes}m" else ""
    }

    /**
     * Codes 1, 2 and 3 map to the 13+, 18+ and 7+ strings; null and every other value use the
     * all-ages string.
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
        // Receivers read video_code, SELECTED_POSITION, KEY_AUDIO_TRACK_DISABLE and
        // KEY_AUDIO_TRACK_DEFAULT_LANG; a null context means nothing is sent.
        val i = Intent("KEY_UPDATE_AUDIO_TRACK")
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("video_code", videoCode)
        i.putExtra("SELECTED_POSITION", position)
        i.putExtra(
            "KEY_AUDIO_TRACK_DISABLE",
            audioDisable
        )
        i.putExtra("KEY_AUDIO_TRACK_DEFAULT_LANG", audioTrackDefaultLAng)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun showPaymentDialog(context: Context?, episodeData: Data, shoDetailData: Data?) {
        val i = Intent(Constants.KEY_UPDATE_TRANSCATION_PAYMENT)
        i.setPackage(AppController.getInstance().packageName)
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
        // The subtitle flag travels under the audio key name KEY_AUDIO_TRACK_DISABLE, so receivers
        // of this action read that key.
        val i = Intent("UPDATE_SUB_TITLE_TRACK")
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("video_code", videoCode)
        i.putExtra("SELECTED_POSITION", position)
        i.putExtra(
            "KEY_AUDIO_TRACK_DISABLE",
            audioDisable
        )
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun sendLoginSuccessNotification(context: Context?, isLoggedIn: Boolean) {

        // KEY_LOGIN_SUCCESS is shared with sendPinSuccess and sendInternetSuccessNotification;
        // receivers tell them apart by which extra is present.
        val i = Intent(Constants.KEY_LOGIN_SUCCESS)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("is_logged_in_status", isLoggedIn)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    /**
     * Always sends through the application instance, so it needs no screen context.
     */
    fun updateSelectedSeason(seasonId: String, episodeId: String, selectedIndex: Int) {
        val i = Intent(Constants.KEY_REDIRECTION_MICRO_SERIES)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra(Constants.KEY_SEASON_ID, seasonId)
        i.putExtra(Constants.INDEX, selectedIndex)
        i.putExtra(Constants.KEY_EPISODE_ID, episodeId)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(i)
    }

    /**
     * The value travels under intent_key_url; a null context sends nothing.
     */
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
        // Same action as a login success, but carrying redirection_pin instead of
        // is_logged_in_status.
        val i = Intent(Constants.KEY_LOGIN_SUCCESS)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra("redirection_pin", pinSet)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun onSocketConnected(isReconnected: Boolean?) {
        val i = Intent(Constants.KEY_SOCKET_CONNECT)
        i.setPackage(AppController.getInstance().packageName)
        i.putExtra(Constants.KEY_IS_RECONNECTED, isReconnected)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(i)
    }

    @OptIn(UnstableApi::class)
    fun onSocketCount(count: String?) {
        val i = Intent(Constants.KEY_SOCKET_COUNT)
        i.setPackage(AppController.getInstance().packageName)
        // The string is stored under KEY_IS_COUNT.
        i.putExtra(Constants.KEY_IS_COUNT, count)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(i)
    }

    fun onScreenRestrictionDialog(
        screenRestrictionCount: Int?,
        videoTitle: String,
        videoSlug: String,
        videoID: String,
        studioID: String
    ) {
        // Carries the restriction count and the restricted video's title, slug, video id and
        // studio id; a null count is stored as a null extra.
        val i = Intent(Constants.KEY_RESTRICTION)
        i.setPackage(AppController.getInstance().packageName)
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
        // The third sender on KEY_LOGIN_SUCCESS, marked by internet_handling set to true.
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
        // Pause for all downloads with no extras, unlike pauseSingleOfflineDownload, which sends a
        // separate action.
        val pauseDownloadintent = Intent(Constants.PAUSE_DOWNLOAD)
        pauseDownloadintent.setPackage(AppController.getInstance().packageName)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(pauseDownloadintent)
    }

    @OptIn(UnstableApi::class)
    fun deleteOfflineDownload(page: Int, episodeId: String, slug: String?) {
        // Receivers read screen, EPISODE_ID and slug; the slug may be null.
        val deleteDownloadintent = Intent(Constants.DELETE_DOWNLOAD)
        deleteDownloadintent.setPackage(AppController.getInstance().packageName)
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
        i.putExtra("redirection_position", position)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(i) }
    }

    @OptIn(UnstableApi::class)
    fun promosTabUpdateWatchedDuration(context: Context?, position: Long) {
        // The position travels as a Long under promo_watched_duration.
        val intent = Intent(Constants.ALL_PROMOS_WATCHED_DURATION)
        intent.setPackage(AppController.instance.packageName)
        intent.putExtra("promo_watched_duration", position)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun onDismissBottomDialog(context: Context?) {
        val intent = Intent(Constants.DISMISS_RATING_DIALOG)
        intent.setPackage(AppController.instance.packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun onOpenPaymentBottomsheet(context: Context?) {
        val intent = Intent(Constants.OPEN_PAYMENT_BOTTOMSHEET)
        intent.setPackage(AppController.instance.packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun updateVideoWatchResume(context: Context?, videoId: String?, watchedDuration: Long?) {
        // Skips the broadcast when videoId is null or empty; a null watchedDuration is sent as a
        // null extra.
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

    /**
     * Turns a UTC timestamp into a short age such as "5" plus the minute string. Months count as
     * 30 days and years as 360. So 20 days gives 2 weeks, and 30 days still gives 4 weeks because
     * the month test is strictly greater. 45 days gives 1 month and 400 days gives 1 year. A parse
     * error returns "".
     */
    fun getRequiredFormat(context: Context, createdDate: String?): String {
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
            val months: Long = 30;
            val years: Long = 360;
            // 1 sec
            return if (seconds < 60) {
                // A timestamp at or after the current time gives a zero or negative difference and
                // falls here, showing the one-second string.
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

    /**
     * Same thresholds as getRequiredFormat, but uses the "ago" resources with the count as a
     * format argument. From 7 days on, it shows the created date as "dd MMM, yyyy" in the device
     * zone instead of weeks or months.
     */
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

    /**
     * Uses the absolute gap between now and the timestamp, so a past and a future date give the
     * same label. One day is added after truncation: 30 hours gives toDays 1, so 2 is passed to
     * time_days, and 5 hours passes 1.
     */
    fun getExpiryDateInDhmm(context: Context, createdDate: String?): String {
        try {
            val timeZone = TimeZone.getTimeZone("UTC")
            val sdf = SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
            sdf.timeZone = timeZone
            val createdDateFormat: Date = sdf.parse(createdDate)
            val currentDate = Date()
            var diffInMillis: Long = 0

            if (currentDate.compareTo(createdDateFormat) > 0) {
                // Current date is after the expiration date
                diffInMillis = currentDate.time - createdDateFormat.time
            } else if (currentDate.compareTo(createdDateFormat) < 0) {
                // Current date is before the expiration date
                diffInMillis = createdDateFormat.time - currentDate.time
            }
            val minute = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
            val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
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

    /**
     * Subscribed users on subscription content see nothing. Otherwise, the text from setExpiryTime
     * is shown when non-empty, and the view is hidden and cleared when empty.
     */
    fun validationMsg(shoDetailData: Data?, context: Context?, accessValidity: TextView) {
        if (shoDetailData == null) return
        var finalExpiryDate: String? = Utils().setExpiryTime(shoDetailData, context)
        Log.e("finalExpiryDate", finalExpiryDate.toString())
        finalExpiryDate = finalExpiryDate ?: ""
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
     * Any JSON problem returns null instead of throwing; Gson also returns null for a null or
     * empty body.
     */
    fun parseErrorResponse(errorBody: String?): PlayerDetails? {
        return try {
            val gson = Gson()
            gson.fromJson(errorBody, PlayerDetails::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns watch_time_has_expired only when now equals the expiry to the millisecond, and that
     * case needs a non-null context. Otherwise it returns the fixed prefix plus the date formatted
     * in the device zone.
     */
    fun getExpiryDateInDhm(createdDate: String?, context: Context?): String {
        try {
            val timeZone = TimeZone.getTimeZone("UTC")
            val sdf = SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
            sdf.timeZone = timeZone
            val createdDateFormat: Date = sdf.parse(createdDate)
            val currentDate = Date()

            if (currentDate == createdDateFormat) {
                return context!!.getString(R.string.watch_time_has_expired)
            } else {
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

    /**
     * Only records with non-empty media, or shoType 4 with a non-empty HLS URL, get an expiry
     * text; any exception is logged and yields "".
     */
    fun setExpiryTime(shoDetailData: Data?, context: Context?): String {
        return try {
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

    /**
     * Monetization 1 content that is not geo-restricted and not scheduled, and has an access
     * period, gets "(Valid for " plus the period text. Otherwise, allowed content (isAllowed 1)
     * with an expiry date gets getExpiryDateInDhm's text. Everything else gets "".
     */
    private fun accessExpireValidity(shoDetailData: Data?, context: Context?): String {
        var finalExpiryDate = ""
        if (shoDetailData != null) {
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

    /**
     * Chooses the failure path for a Resource. No network calls onInternetFailure. A stored call
     * is cast back to Call<T> and passed to onApiFailure. Otherwise the resource's message is
     * shown in a failure snackbar.
     */
    fun <T> handlingInternetConnection(
        context: Activity,
        it: Resource<T>,
        onClickActionReplaceFragment: OnClickActionReplaceFragment,
    ) {
        if (!checkNetConnection(context)) {
            onClickActionReplaceFragment.onInternetFailure("No internet connection")
        } else if (it.call != null) {
            val call = it.call as Call<T>
            onClickActionReplaceFragment.onApiFailure(call)
        } else {
            snackBarBuilder(context, "failure", it.message)
        }
    }

    // Function to normalize language code
    fun normalizeLanguageCode(language: List<String>?): String? {
        // Joins the list with ", ", so ["en", "hi"] gives "en, hi"; a null or empty list gives "".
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
        // Returns the input unchanged, because joining a single element adds no separator.
        val normalizedValue = ArrayList<String>()
        normalizedValue.add(language)
        return TextUtils.join(", ", normalizedValue)
    }

    // change text color
    fun changeTextColor(context: Context, textView: TextView, color: Int) {
        textView.setTextColor((ContextCompat.getColor(context, color)))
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
        // Splits on single spaces and capitalises each word's first letter, keeping a leading "#":
        // "#hello big world" gives "#Hello Big World". Double spaces survive because the empty
        // pieces are joined back. An empty input returns a single space.
        var modifiedHashTags = " "
        if (input.isNotEmpty()) {
            val normalizedValue = ArrayList<String>()
            val split = input.split(" ").toTypedArray()
            for (trimmedWord in split) {
                var modifiedWord = trimmedWord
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
            // Only a lowercase first character changes, through titlecase: "éclair" becomes
            // "Éclair", while "1st" and "Abc" stay as they are.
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
    fun changeViewBackgroundColor(context: Context, view: View, color: Int) {
        view.setBackgroundColor((ContextCompat.getColor(context, color)))
    }

    // change appcompat button background
    fun changeAppcompatButtonBackground(
        context: Context,
        button: AppCompatButton,
        drawable: Int?,
    ) {
        // The drawable id must be non-null because of the !!.
        button.background = (ContextCompat.getDrawable(context, drawable!!))
    }

    /**
     * Builds the request parameters holding the given watch type.
     */
    fun setWatchType(watchType: String): HashMap<String, String> {
        // Returns a new map holding only the watch_type entry.
        val params = HashMap<String, String>()
        params["watch_type"] = watchType
        return params
    }

    /**
     * Exoplayer play/pause
     */
    fun dispatchPlayPause(player: ExoPlayer, audio: Boolean, btPlayPause: ImageButton) {
        // An idle or ended player, or a paused one (playWhenReady false), is started and the
        // button shows the pause icon; otherwise it is paused and shows the play icon. At the end
        // of a video, a tap seeks to the default position and plays again.
        val state = player.playbackState
        if (state == Player.STATE_IDLE || state == Player.STATE_ENDED || !player.playWhenReady) {
            dispatchPlay(player)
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

        // isPlay true returns a pause icon, because the button shows the action available while
        // playing; audio players use their own pair of icons.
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
            // An idle player must be prepared before play() has media to play, and an ended player
            // must seek back first. Each step runs only if the player currently allows that
            // command.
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
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @OptIn(UnstableApi::class)
    fun sendNotificationRefresh(context: Context) {
        val intent = Intent(Constants.KEY_NOTIFICATION_REFRESH)
        intent.setPackage(AppController.instance.packageName)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @OptIn(UnstableApi::class)
    fun getUnreadNotificationCount() {
        // Reads the unread count from a 200 body and only logs it; nothing is stored or broadcast.
        val call = AppController.restClient?.gudShoServices?.getUnreadNotificationCount()
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                if (response.isSuccessful) {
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
        // A count of 0 clears BaseActivity.isBonusPlan. Any other count sets it and chains
        // hitBonusBasePlanAPi, which reads that flag when building its request. Failures leave the
        // flag as it was.
        val call = AppController.restClient?.gudShoServices?.getBasePlan()
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.statusCode.toInt() == 200) {
                        Log.e("UtilsBasePlanApi", "Success")
                        if (response.body()?.response?.count == 0) {
                            BaseActivity.isBonusPlan = false
                        } else {
                            BaseActivity.isBonusPlan = true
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
        // Passes the shared flag, which is true whenever this call is chained from hitBasePlanAPi.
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
        // Stops when no location is known. Otherwise it marks the device as frequent before
        // sending, so the flag is set even if the request later fails.
        val usedDeviceData = AppController.location ?: return
        DashboardBaseView.setFrequentDevice(true)
        val coordinates = JsonArray()
        var lon = 0.0
        // A missing longitude or latitude becomes 0.0; a non-numeric value throws
        // NumberFormatException out of this method.
        if (!usedDeviceData.lon.isNullOrEmpty()) {
            lon = usedDeviceData.lon!!.toDouble()
        }
        // Longitude is added before latitude, the same order GeoJSON uses for coordinates.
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
        // type 3 together with the fixed "android" user agent and browser values travels in the
        // same body as the location fields.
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
        // With the v2 flag on, only the v2 call runs and its result is only logged. The legacy
        // call, which stores the balance through BaseActivity.setCoinPoints, runs only when the
        // flag is off.
        if (PaymentV2FeatureFlags.useCoinsV2()) {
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
        val call = AppController.restClient?.gudShoServices?.getCoinBalance()
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.statusCode.toInt() == 200) {
                        // The coin count is stored as text; a non-200 body leaves the previous
                        // balance in place.
                        BaseActivity.setCoinPoints(response.body()!!.response.coins.toString())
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
        // Results are only logged, so callers get no signal of success or failure.
        val call = AppController.restClient?.gudShoServices?.getImpressionUser()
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
        // Results are only logged; the plan list in a successful response is not kept.
        val call = AppController.restClient?.gudShoServices?.getCoinsPlan()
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
        // Clears before adding, so the list is replaced, not appended; passing shocialDataList
        // itself as items would clear it first and leave it empty.
        Companion.shocialData.clear()
        Companion.shocialData.addAll(items)
    }
    /**
     * Returns the shared list object itself, so a change made by one caller is seen by every other
     * reader.
     */
    val shocialDataList: ArrayList<Data>
        // this method returns the see all list items
        get() = shocialData

    fun removeSeeAllListItems() {
        Companion.shocialData.clear()
    }

    @OptIn(UnstableApi::class)
    fun slideTransition(view: LottieAnimationView, seekBar: PlayerDefaultTimeBar) {
        // The parent must have a LayoutTransition, or this line throws. DISAPPEARING is disabled
        // so the removal at the end happens without a layout animation.
        val layoutTransition = (view.parent as ViewGroup).layoutTransition
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        // Puts the view at the seek bar's scrubber x, then moves it up by five times its own
        // height while fading out over 2.5 s.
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

        view.startAnimation(anim)

        val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
        fadeOut.duration = 2500
        fadeOut.repeatCount = 0

        animationSet.addAnimation(anim)
        animationSet.addAnimation(fadeOut)
        // Starting the set replaces the lone translate started just above; the set runs both the
        // move and the fade.
        view.startAnimation(animationSet)

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Removing the view on end means each call uses up the view, and a later call
                // needs a fresh one.
                val parent = view.parent as ViewGroup?
                parent?.removeView(view)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * Counts above 1 use the fixed English " Seasons"; 0 and 1 use the localized season string.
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
        // The result order is age, seasons, duration, genre, release date, language. Each segment,
        // including age, starts with two spaces, the bullet and two spaces. Seasons appear only
        // for shoType 2 or 6 with a positive count.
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
        // shoVideoDuration must be numeric text: "3725" becomes "01h 02m 05s", "0" drops the
        // segment, and a non-numeric value throws NumberFormatException.
        videoDurationTxt =
            if (shoVideoDuration == "0" || TextUtils.isEmpty(convertSecToMinutesWithm(shoVideoDuration.toDouble()))) "" else
                "  " + bulletSymbol + "  " + convertSecToMinutesWithm(
                    shoVideoDuration.toDouble()
                )
        // ellipsize measures with a fresh default TextPaint, so the 60-pixel width is at the
        // default text size, not the view's.
        genreTxt =
            if (TextUtils.isEmpty(genre)) "" else "  " + bulletSymbol + "  " + TextUtils.ellipsize(
                genre,
                TextPaint(),
                60f,
                TextUtils.TruncateAt.END
            )
        ageLimtTxt = "  " + bulletSymbol + "  " + getAgeLimit(
            AppController.instance,
            shoSeriesAgeLimit
        )
        Log.e(
            "Language", shoSeriesLanguage.toString()
        )
        shoSeriesLangTxt = if (shoSeriesLanguage.isEmpty()) "" else
            "  " + bulletSymbol + "  " + availableLanguageCode(shoSeriesLanguage)!!

        // A parse error from getConvertedSimpleDateFormat is not caught here and reaches the
        // caller.
        shoSeriesReleaseDate = if (!TextUtils.isEmpty(date)) "  " + bulletSymbol + "  " + Utils().getConvertedSimpleDateFormat(
            date, Constants.UTC_DATE_FORMAT,
            Constants.REQUIRED_DATE_FORMAT_MMMYYYY
        ) else ""

        return ageLimtTxt + seasonCountTxt + videoDurationTxt + genreTxt + shoSeriesReleaseDate + shoSeriesLangTxt
    }

    //    @function generateMicroSeriesBasicDetails
    //    @desption method used to generate micro series basic details
    @OptIn(UnstableApi::class)
    fun generateMicroSeriesBasicDetails(
        seasonCount: Int, shoType: Int, genre: String, shoSeriesAgeLimit: Int,
        shoVideoDuration: String, shoSeriesLanguage: String, date: String,
    ): String {
        // The order is age (with no bullet in front), duration, release date, genre; the season
        // count, shoType and language do not affect the result.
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

        ageLimitTxt = getAgeLimit(AppController.instance, shoSeriesAgeLimit)
        Log.e(
            "Language", shoSeriesLanguage.toString()
        )

        shoSeriesReleaseDate = if (!TextUtils.isEmpty(date)) "  " + bulletSymbol + "  " + Utils().getConvertedSimpleDateFormat(
            date, Constants.UTC_DATE_FORMAT,
            Constants.REQUIRED_DATE_FORMAT_MMMYYYY
        ) else ""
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
        // The result order is age, genre, release date, language. The release date is built in
        // videoDurationTxt and the language ends up in shoSeriesReleaseDate, and shoVideoDuration
        // is not used.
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

        videoDurationTxt = if (!TextUtils.isEmpty(date)) "  " + bulletSymbol + "  " + Utils().getConvertedSimpleDateFormat(
            date, Constants.UTC_DATE_FORMAT,
            Constants.REQUIRED_DATE_FORMAT_MMMYYYY
        ) else ""

        if (shoSeriesLanguage.length != 0 && !TextUtils.isEmpty(shoSeriesLanguage)) {
            // The language is cut to 50 pixels at the default paint size, with an ellipsis at the
            // end.
            seriesLanguage = availableLanguageCode(shoSeriesLanguage)!!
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
        // The order is age, the my_micro_series label, genre, release date; duration and language
        // are not used.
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
        videoDurationTxt =
            "  " + bulletSymbol + "  " + context?.getString(R.string.my_micro_series)

        shoSeriesReleaseDate = if (!TextUtils.isEmpty(date)) "  " + bulletSymbol + "  " + Utils().getConvertedSimpleDateFormat(
            date, Constants.UTC_DATE_FORMAT,
            Constants.REQUIRED_DATE_FORMAT_MMMYYYY
        ) else ""

        return ageLimitTxt + videoDurationTxt + genreTxt + shoSeriesReleaseDate
    }

    /*method used for get live short series basic details*/
    @OptIn(UnstableApi::class)
    fun generateLiveShoSeriesBasicDetails(
        views: String, genre: String,
        date: String, publishstatus: Int
    ): String {
        val bulletSymbol = addBulletSymbol(AppController.instance)

        // Only genre and publishstatus decide the result: status 4 gives the bare genre, other
        // statuses give a space, bullet and space before it, and an empty genre gives "".
        return if (publishstatus == 4) {
            if (!TextUtils.isEmpty(genre)) genre else ""
        } else {
            if (!TextUtils.isEmpty(genre)) " " + bulletSymbol + " " + genre else ""
        }
    }

    fun miniTitleAvailableLanguage(shoDetailData: Data?): String {
        return if (shoDetailData != null) {
            if (shoDetailData.defaultLanguage != null) shoDetailData.defaultLanguage else ""
        } else {
            ""
        }
    }

    /**
     * Formats with the default locale's DecimalFormat, which shows at most three fraction digits,
     * then strips commas. In an English locale, 1234.5678 gives "1234.568". Null gives "".
     */
    fun decimalFormat(num: Double?): String {
        var format = ""
        try {
            if (num != null) {
                val value = DecimalFormat()
                value.isDecimalSeparatorAlwaysShown = false
                format = value.format(num).toString()
                    .replace(",", "")
            }
        } catch (_: Exception) {

        }
        return format
    }

    fun miniTitleShoReleaseDate(shoDetailData: Data?): String {
        return if (TextUtils.isEmpty(shoDetailData?.shoReleasedOn)) {
            ""
        } else {
            shoDetailData?.shoReleasedOn!!
        }
    }

    fun miniTitleLiveShoCreatedDate(shoDetailData: com.mivavik.shodetailpage.model.Response?): String {
        return if (TextUtils.isEmpty(shoDetailData?.createdAt)) {
            ""
        } else {
            shoDetailData?.createdAt!!
        }
    }

    fun addBulletSymbol(context: Context): String {
        val bulletSymbol = context.getString(R.string.bullet)
        val spannableString = SpannableString(bulletSymbol)

        val textColor = ContextCompat.getColor(context, R.color.white)
        val backgroundColor = ContextCompat.getColor(context, R.color.white)
        val radius = 0f
        val dx = 1f
        val dy = 30f

        val spannableTextView = SpannableTextView(textColor, backgroundColor, radius, dx, dy)

        // The span covers 0..0 and the builder is turned into a String, so callers receive only
        // the bullet characters.
        spannableString.setSpan(spannableTextView, 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(spannableString)

        return spannableStringBuilder.toString()
    }

    fun setOnShowBottomDialogListener(dialogFragment: Dialog, cancelable: Boolean) {
        // The body runs after show() on the next main-loop pass, when the sheet's container view
        // exists. It expands the sheet and attaches BottomDialogSheetCallback. A dialog that is
        // not a BottomSheetDialog only gets the outside-touch setting.
        dialogFragment.setOnShowListener {
            Handler().post {
                val bottomSheetDialog = dialogFragment as? BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
                if (bottomSheet != null) {
                    val bottomBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomBehavior.addBottomSheetCallback(BottomDialogSheetCallback(bottomBehavior))
                }
            }
        }
        dialogFragment.setCanceledOnTouchOutside(cancelable)
    }

    fun setOnShowFullBottomDialogListener(dialogFragment: Dialog, cancelable: Boolean) {
        // Same as setOnShowBottomDialogListener, but it stretches the sheet to full height.
        // skipCollapsed makes a downward drag hide it without stopping at the collapsed state. It
        // attaches FullBottomDialogSheetCallback.
        dialogFragment.setOnShowListener {
            Handler().post {
                val bottomSheetDialog = dialogFragment as? BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null) {
                    val bottomSheetHeight = bottomSheet.layoutParams
                    bottomSheetHeight.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams = bottomSheetHeight

                    val bottomBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomBehavior.skipCollapsed = true
                    bottomBehavior.addBottomSheetCallback(FullBottomDialogSheetCallback(bottomBehavior))
                }

            }
        }
        dialogFragment.setCanceledOnTouchOutside(cancelable)
    }

    @OptIn(UnstableApi::class)
    fun getFontSpannableText(context: Context?, fontFamily: Int, text: String = ""): SpannableString {
        // The context parameter is not read; the font is loaded from the application instance and
        // applied across the whole text.
        val fontTypeface = Typeface.create(ResourcesCompat.getFont(AppController.instance, fontFamily), Typeface.NORMAL)
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            CustomTypefaceSpan("", 0, fontTypeface, false, 0F),
            0,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    fun shareShoDetailsViaWhatsapp(
        detailApiResponse: Data?, context: Context?,
        activity: Activity?
    ) {
        // Records a share of type 3 before building the intent, so the count is sent even if the
        // user then cancels. The link points to the detail page by slug.
        Utils().hitShoSeriesCountApi(detailApiResponse, 3)
        val message =
            "Watch " + detailApiResponse?.title + " On StreamHub OTT "
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)

        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Pins the intent to one fixed messaging app package; intentShare handles that app being
        // absent.
        share.setPackage("com.whatsapp") // launch whatsapp to share (open user list)
        share.putExtra(
            Intent.EXTRA_TEXT,
            message + " https://streamhub.example/video-detail/" + detailApiResponse?.slug
        )

        intentShare(activity, context, share)
    }

    /**
     * Wraps the intent in a chooser. A start failure, such as the target app not being installed,
     * shows the not-installed message. A null activity makes this do nothing.
     */
    fun intentShare(activity: Activity?, context: Context?, share: Intent) {
        if (null != activity) {
            try {
                activity.startActivity(
                    Intent.createChooser(
                        share, context?.getString(
                            R.string.share_sho_series_link
                        )
                    )
                )
            } catch (e: Exception) {
                snackBarBuilder(
                    context,
                    "failure",
                    activity.getString(R.string.whatsapp_not_installed)
                )
            }
        }
    }

    // API call to count number of user share sho series
    @OptIn(UnstableApi::class)
    fun hitShoSeriesCountApi(
        shoDetailsData: Data?,
        type: Int,
    ) {

        // Sends nothing for null data, or when the rest client or its service is missing; the
        // callback class handles the response.
        if (shoDetailsData != null) {
            var call: Call<DetailsResponse>? = null
            val restClient: RestClient? = AppController.restClient
            val gudShoServices: GudShoServices? = restClient?.gudShoServices

            if (restClient != null && gudShoServices != null) {
                call = gudShoServices.hitShareShoSeriesApiRequest(
                    shoDetailsData.pid,
                    shoDetailsData.shoType,
                    type
                )
            }
            call?.enqueue(HitShoSeriesCountCallback())
        }
    }

    // API call to record a promo share
    @OptIn(UnstableApi::class)
    fun hitPromoStatusApi(
        id: String,
        shoType: Int,
        type: Int
    ) {
        // The body fields are media_id, sho_type and type; sharePromos records type 4.
        val json = JsonObject()
        json.addProperty("media_id", id)
        json.addProperty("sho_type", shoType)
        json.addProperty("type", type)

        var call: Call<DetailsResponse>? = null
        val restClient: RestClient? = AppController.restClient
        val gudShoServices: GudShoServices? = restClient?.gudShoServices

        if (restClient != null && gudShoServices != null) {
            call = gudShoServices.hitSharePromosApiRequest(json)
        }

        call?.enqueue(HitPromoStatusCallback())
    }

    fun sharePromos(data: Data, context: Context, whatsapp: Boolean) {

        // genreShoType 1 is a "sho" and anything else a "series". Slug "my-show" with genreShoType
        // 2 gives "my-show/2/series", and spaces are removed before it goes into the link.
        val shoSeriesType = if (data.masterDetailsId.genreShoType == 1) {
            "sho"
        } else {
            "series"
        }
        val slugWithID =
            data.slug + "/" + data.masterDetailsId.genreShoType + "/" + shoSeriesType
         hitPromoStatusApi(data.pid, data.shoType, 4)
        val message =
            "Watch " + data.title + " On StreamHub OTT "
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Without the flag, any app that accepts plain text can be chosen.
        if (whatsapp)
            share.setPackage("com.whatsapp")// launch whatsapp to share (open user list)
        share.putExtra(
            Intent.EXTRA_TEXT,
            message + " https://streamhub.example/share/promo/" + slugWithID.replace(" ", "")
        )

        context.startActivity(
            Intent.createChooser(
                share, context.getString(
                    R.string.share_promo_link
                )
            )
        )
    }

    fun notificationHideMenu(
        context: Context,
        ivMoreAction: ImageView?,
        onIconMenuItemClickListener: OnMenuItemClickListener<NotificationMenuItem>,
    ) {
        // The menu is stored in a static field on NotificationFragment before being shown. It has
        // a single hide item, dismisses itself on click, and closes if shown again.
        NotificationFragment.customPowerMenu = CustomPowerMenu.Builder<NotificationMenuItem, PopupMenuNotification>(context, PopupMenuNotification())
            .addItem(
                NotificationMenuItem(
                    context.getString(R.string.hide_this_post)
                )
            )
            .setOnMenuItemClickListener(onIconMenuItemClickListener)
            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
            .setMenuRadius(10f)
            .setAutoDismiss(true)
            .setMenuShadow(10f)
            .setFocusable(true)
            .setPreferenceName("HamburgerPowerMenu")
            .setDismissIfShowAgain(true)
            .setIsMaterial(true)
            .setIsClipping(true)
            .build()
        NotificationFragment.customPowerMenu?.showAsAnchorRightTop(ivMoreAction)
    }

    /**
     * Returns the dialog without showing it, so the caller must call show(). When both flags are
     * set, the revoked-access text wins; with neither, the layout's own text stays. Tapping
     * collect_now reports the id and tile type, then dismisses.
     */
    fun removeDeletedShoSeriesData(
        activity: Context, id: String,
        tileType: String,
        onDismissListener: OnItemRemoveAction,
        accessRevokded:Boolean,
        privateAccessRevoked:Boolean
    ): Dialog {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.remove_dialog)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCanceledOnTouchOutside(true)
        val textHaving:TextView = dialog.findViewById(R.id.txt_having_text)
        if(accessRevokded)
        {
            textHaving.text =  activity.getText(R.string.remove_access_revoke_confirmation)

        }else if(privateAccessRevoked)
        {
            textHaving.text =  activity.getText(R.string.remove_content_not_available_confirmation)
        }
        val collectNow = dialog.findViewById<RelativeLayout>(R.id.collect_now)
        collectNow.setOnClickListener {
            onDismissListener.onItemRemovedClicked(id, tileType, activity)
            dialog.dismiss()
        }

        return dialog
    }

    fun checkForceUpdateRequired(activity: Activity?) {
        try {
            // Fetches and activates remote config, then only logs the store URL and version when a
            // forced update is flagged; it does not call onUpdateNeeded. The activity argument is
            // not read.
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

            val task: Task<Void> = mFirebaseRemoteConfig.fetch()
            task.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    mFirebaseRemoteConfig.activate().addOnCompleteListener {
                    val forceUpdateRequired = mFirebaseRemoteConfig.getBoolean("is_force_update_required_live")
                    if (forceUpdateRequired) {
                        val currentVersion = mFirebaseRemoteConfig.getString("live_current_version")
                        val storeUrl: String =
                            mFirebaseRemoteConfig.getString("play_store_url")

                        Logger().logInfo("STORE_URL::$storeUrl :::currentVersion::$currentVersion")
                    }
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while starting the fetch reach this catch; an unsuccessful
            // task simply does nothing.
            e.message?.let { Log.e("Exceptionee", it) }
        }
    }

    /**
     * on update needed
     */
    fun onUpdateNeeded(activity: Activity?, updateUrl: String) {
        if (null != activity) {
            try {
                // Not cancelable, so the update button is the only way to close it; it is skipped
                // for a finishing activity, where showing a window could fail.
                val dialog = AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.new_version_available))
                    .setMessage(activity.getString(R.string.update_an_app_to_new_version))
                    .setPositiveButton(activity.getString(R.string.update)) { _, _ ->
                        redirectStore(activity, updateUrl)
                    }.setCancelable(false)
                    .create()

                if (!activity.isFinishing) {
                    dialog.show()
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    private fun redirectStore(activity: Activity, updateUrl: String) {
        // Opens the URL in whatever app handles ACTION_VIEW for it, starting a new task.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    @OptIn(UnstableApi::class)
    fun setMultiProfileImage(context: Context?, type: Int, imgURL: String? = "", imgFile: File? = null) {
        val intent = Intent(Constants.MULTI_PROFILE_IMAGE_UPDATED)
        intent.setPackage(AppController.instance.packageName)
        intent.putExtra("image_type", type)
        // imgURL must be non-null because of the !!. An empty URL and a null file add no extra, so
        // receivers check which extra is present.
        if (imgURL!!.isNotEmpty()) {
            intent.putExtra("image_url", imgURL)
        }
        if (imgFile != null) {
            intent.putExtra("image_file", imgFile)
        }
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    /**
     * Broadcasts a request to open the rating dialog
     */

    @OptIn(UnstableApi::class)
    fun onOpenBottomDialog(context: Context?, id: String, shoType: String, title: String, imageUrl: String) {
        val intent = Intent(Constants.OPEN_RATING_DIALOG)
        // Carries master_detail_id, sho_type, title and image_url for the rating dialog; a null
        // context sends nothing.
        intent.setPackage(AppController.instance.packageName)
        intent.putExtra("master_detail_id", id)
        intent.putExtra("sho_type", shoType)
        intent.putExtra("title", title)
        intent.putExtra("image_url", imageUrl)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun onCoinPurchased(context: Context?) {
        val intent = Intent(Constants.ON_COIN_PURCHASED)
        intent.setPackage(AppController.instance.packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun onCoinSubscriptionPurchased(context: Context?) {
        val intent = Intent(Constants.ON_COIN_SUBSCRIPTION_PURCHASED)
        intent.setPackage(AppController.instance.packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun onCoinSpend(context: Context?) {
        val intent = Intent(Constants.ON_COIN_SPEND)
        intent.setPackage(AppController.instance.packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun sendOkBtnAction(context: Context?, position: String) {
        val intent = Intent("COMMON_BOTTOM_SHEET_CONFIRMATION")
        intent.setPackage(AppController.instance.packageName)
        intent.putExtra("POSITION", position)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun sendLogoutUserAction(context: Context?) {
        // Records the logout in analytics before broadcasting LOGOUT_USER; the broadcast itself
        // clears no data.
        AnalyticsManager.logout()
        val intent = Intent("LOGOUT_USER")
        intent.setPackage(AppController.instance.packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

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
        // Logs the status, then carries slug, DOWNLOAD_STATUS and progress through the application
        // instance.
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
        // Carries the amount text, coupon text and deducted amount; a null context sends nothing.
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
        // Only logs its arguments; no locale is changed.
        Logger().logInfo("$language $context $activity")
    }

    @OptIn(UnstableApi::class)
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager: ActivityManager =
            AppController.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans the services reported by ActivityManager; on recent Android versions
        // getRunningServices lists only this app's own services.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (service.service.className == serviceClass.name) {
                return true
            }
        }
        return false
    }

    /**
     * Fire-and-forget: both callbacks are empty, so failures are neither retried nor reported.
     */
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
        // Fire-and-forget removal of the download state on the server; the result is ignored.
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
        // Free bytes on the data partition that apps can use: available blocks times block size,
        // for example 1,000 × 4,096 = 4,096,000.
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
        // The action string is Constants.KEY_SEASON_ID, the same constant updateSelectedSeason
        // uses as an extra key.
        val gudDrillIntent = Intent(Constants.KEY_SEASON_ID)
        gudDrillIntent.setPackage(AppController.getInstance().packageName)
        gudDrillIntent.putExtra("SEASON_KEY", currentSeasonListId)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(gudDrillIntent)
    }

    @OptIn(UnstableApi::class)
    fun onPlayerUpdated() {
        // Unlike the other senders in this class, no package is set on this intent.
        val intent = Intent(Constants.AUDIO_PLAY_BACK_STAE)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent)
    }

    @OptIn(UnstableApi::class)
    fun pauseSingleOfflineDownload() {
        val intent = Intent(Constants.PAUSE_SINGLE_DOWNLOAD)
        intent.setPackage(AppController.getInstance().packageName)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent)
    }

    fun checkAudioAndSubtitle(
        activity: Activity,
        player: ExoPlayer,
        isAudioSubtitle: TextView? = null,
    ) {

        // Must run before showSelectionDialog, which reads these shared flags. Subtitles count as
        // hidden when the list is empty, and audio when there is at most one track.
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
        // For reels, subtitles are hidden with at most one entry, while checkAudioAndSubtitle
        // hides them only at zero.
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
            // Clearing playWhenReady pauses without releasing; a player that is paused or still
            // buffering is left alone because isPlaying is false.
            if (shoPlayer.isPlaying)
                shoPlayer.playWhenReady = false
        } catch (e: Exception) {
            Logger().logError(e)

        }
    }
    fun showSelectionDialog(activity: BaseActivity, player: ExoPlayer, isVideoQuality: Boolean) {
        // Pauses before showing either sheet; the audio/subtitle sheet takes the flags from the
        // last check call.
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
        // Clears every track choice held by TrackSelectionHelper for this activity.
        TrackSelectionHelper(activity).clearAllTrack()
    }

    /**
     * This is used subtitle and audio visibility and invisibility enable
     *
     */

    private fun updateSubTitleAudioEnable(activity: Activity, isAudioSubtitle: TextView) {
        // Both hidden hides the button. Only subtitles hidden labels it audio, and only audio
        // hidden labels it subtitles. With neither hidden, the text stays as the layout set it.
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
        // Same labelling as updateSubTitleAudioEnable, but visibility is applied to the layout and
        // divider rather than the text view.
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
        // True only when the timestamp is strictly after now; an unparsable string throws
        // ParseException as declared.
        val serverFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        serverFormat.timeZone = TimeZone.getTimeZone("UTC")
        val serverDate = serverFormat.parse(dateString)?.time?.let { it1 -> Date(it1) }
        val currentDate = Date()
        return serverDate != null && serverDate.after(currentDate)
    }

    fun getDateTimeFormat(date: String, dateFormat: String): String {
        try {

            // Reformats a UTC server timestamp into dateFormat in the device zone; any failure,
            // including a bad pattern, falls through to "".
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
    /**
     * Formats the current instant in the device's default zone with the server pattern, in which Z
     * is a literal letter, not a zone offset.
     */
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
        // Truncates toward negative infinity at three decimals: 1.23456 gives 1.234 and -1.2345
        // gives -1.235.
        var bd = BigDecimal.valueOf(value)
        bd = bd.setScale(3, RoundingMode.FLOOR)
        return bd.toDouble()
    }

    fun converToInt(value: Double): Int {
        // Going through the decimal text avoids binary error. 0.29 gives 29, whereas the double
        // product 28.999999999999996 would truncate to 28. Parts below a hundredth are cut, so
        // 12.345 gives 1234.
        val bd = BigDecimal(value.toString())
        val bd1 = bd.multiply(BigDecimal("100"))
        return bd1.toInt()
    }

    @OptIn(UnstableApi::class)
    fun setRestrictionKey(response: Response<out DetailsResponse?>) {
        // Stores the limits only when the body holds subscription data, so earlier stored values
        // otherwise stay. Missing values default to 0 for download and screen restriction, 1 for
        // video quality, and false for ads and live streaming.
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
        // Deletes before storing, so only the latest subscription row remains; missing ids, names
        // and dates are stored as "".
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
        // Downloadable unless downloadRestriction is null or the restriction type is 3; a
        // restriction of 2 with type 1 gives true.
        return !(subscriptionData?.downloadRestriction == null || subscriptionData.downloadRestrictionType != null && subscriptionData.downloadRestrictionType == 3)
    }
    fun isDateRangeValid(endDate: String): Boolean {
        try {
            val serverFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            serverFormat.timeZone = TimeZone.getTimeZone("UTC")

            // Valid while now is not after the end date, so an end date equal to now still counts
            // as valid; any parse failure returns true.
            val d1: Date? = serverFormat.parse(getCurrentTimeUtc())
            val expiryDate: Date? = serverFormat.parse(endDate)

            // Valid while the current time is not after the end date
            return d1 != null && expiryDate != null && !d1.after(expiryDate)
        } catch (e: Exception) {

        }
        return true
    }

    fun getDeviceId(context: Context): String {
        // Returns ANDROID_ID, which on Android 8 and later differs per app signing key, user and
        // device.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getVideoSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        // Picks the 1024-based unit from log10. 1536 gives about 1.058, so kB and "1.5 kB".
        // 5,242,880 gives about 2.23, so MB and "5 MB". Zero or a negative size returns "0".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return (DecimalFormat("#,##0.#").format(
            size / 1024.0.pow(digitGroups.toDouble())
        ).toString() + " " + units[digitGroups])
    }

    fun sendBroadCastToSubscription() {
        val intent = Intent(Constants.KEY_SUBCRIPTION_OPEN)
        intent.setPackage(AppController.instance.getPackageName())
        LocalBroadcastManager.getInstance(AppController.instance).sendBroadcast(intent)
    }

    fun sendBroadCastToAutoScrollBanner(isEnable: Boolean) {
        // Carries the flag under KEY_IS_BANNER_ENABLE through the application instance.
        val intent = Intent(Constants.KEY_AUTO_SCROLL_ENABLE)
        intent.setPackage(AppController.instance.getPackageName())
        intent.putExtra(Constants.KEY_IS_BANNER_ENABLE, isEnable)
        LocalBroadcastManager.getInstance(AppController.instance).sendBroadcast(intent)
    }


}
