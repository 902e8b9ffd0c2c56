package com.mivavik.app

import android.app.Activity
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.UserResponse
import com.mivavik.server.RestClient
import com.mivavik.views.TextTypefaceSpan
import com.mivavik.views.customview.SimpleCustomSnackbar
import java.io.File
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow
import okhttp3.OkHttpClient
import retrofit2.Response

class Utils {

    /**
     * Sizes use 1024 steps; digitGroups is the whole part of log base 1024, e.g. 1536 gives 1.058,
     * so 1 group and "1.5 kB".
     */
    fun getVideoSize(size: Long): String {
        // Zero and negative sizes return "0" with no unit, since log10 is undefined there.
        if (size <= 0) return "0"
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        // The pattern keeps at most one decimal and groups thousands, so 1024 kB or more moves up
        // a unit before printing.
        return (DecimalFormat("#,##0.#").format(
            size / 1024.0.pow(digitGroups.toDouble())
        ).toString() + " " + units[digitGroups])
    }

    fun sendBroadCastToSubscription() {
        // Delivered only through LocalBroadcastManager, so receivers must be registered with that
        // same manager inside this process.
        val intent = Intent(Constants.KEY_SUBCRIPTION_OPEN)
        intent.setPackage(AppController.instance.getPackageName())
        LocalBroadcastManager.getInstance(AppController.instance).sendBroadcast(intent)
    }

    fun sendBroadCastToAutoScrollBanner(isEnable: Boolean) {
        val intent = Intent(Constants.KEY_AUTO_SCROLL_ENABLE)
        intent.setPackage(AppController.instance.getPackageName())
        intent.putExtra(Constants.KEY_IS_BANNER_ENABLE, isEnable)
        LocalBroadcastManager.getInstance(AppController.instance).sendBroadcast(intent)
    }

    companion object {
        /**
         * True when the active network carries any of these four transports; this reports a link,
         * not a verified route to the internet.
         */
        fun checkNetConnection(context: Context): Boolean {
            var result = false

            // A missing connectivity service yields false instead of throwing.
            val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (cm != null) {
                // getNetworkCapabilities returns null when there is no active network, which
                // leaves the result false.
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
            // Same transport rule as checkNetConnection, but the cast assumes the service is
            // always present.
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
            // Looks only at the Wi-Fi network, whether or not it is the active default.
            val networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            return networkInfo != null && networkInfo.isConnected
        }

        /**
         * Null or empty codes give an empty string; SAR and USD are fixed so they do not depend on
         * the device locale.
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
                // Unknown codes throw IllegalArgumentException, and the raw code is then returned
                // as its own symbol.
                val currency = Currency.getInstance(currencyCode)
                currency.getSymbol(Locale.getDefault())
            } catch (e: Exception) {
                currencyCode
            }
        }


        var isSubtitleHidden = false
        var isAudioHidden: Boolean = false

        @OptIn(UnstableApi::class)
        fun isPromoAutoPLay(isPlay: Boolean): Boolean {
            // The stored preference must be non-null; the assertion throws otherwise.
            return if (AppController.getBooleanPreference("PROFILE_AUTOPLAY_PROMO")!!) {
                isPlay
            } else {
                false
            }
        }

        /**
         * Requires a logged-in user record; the assertion throws when none is stored.
         */
        fun isCurrentProfile(profileID: String): Boolean {
            val databaseHelper = DatabaseHelper()
            val userDetails = databaseHelper.currentUserDetails!!
            // Without a default profile or its id, no profile counts as current.
            if (userDetails.defaultProfile != null && userDetails.defaultProfile.id != null) {
                return userDetails.defaultProfile.id.equals(profileID)
            }
            return false
        }

        @OptIn(UnstableApi::class)
        fun isNextEpisodeAutoPLay(): Boolean {
            val helper = DatabaseHelper()
            // Guests always auto-play the next episode; other users follow the same preference as
            // promo auto-play.
            return if (!helper.getGuestUserStatus()) {
                if (!AppController.getBooleanPreference("PROFILE_AUTOPLAY_PROMO")!!) {
                    false
                } else {
                    true
                }
            } else
                true
        }

        fun getTextWithFont(name: String?, font: Int, color: Int, context: Context): CharSequence {
            var name = name
            name = name ?: ""
            // Collapses every whitespace run to one space and trims, e.g. "  a\n  b " becomes "a
            // b".
            name = name.replace("\\s+".toRegex(), " ").trim()
            val s = SpannableString(name)

            val font1 = ResourcesCompat.getFont(context, font)

            val typeface =
                Typeface.create(font1, Typeface.NORMAL)
            // Inclusive on both ends, so text inserted at either edge of the span takes the same
            // font and color.
            s.setSpan(TextTypefaceSpan("", typeface, color), 0, s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return s
        }

        fun glideLoadThumb(activity: AppCompatActivity, url: String, imageView: PlayerView) {
            Glide.with(activity)
                .asBitmap()
                .load(url).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The frame is set as the view background, so it shows behind the video
                        // surface until playback draws over it.
                        imageView.background = BitmapDrawable(activity.resources, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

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

        fun glideNextLoadThumb(activity: AppCompatActivity, url: String, imageView: ImageView) {
            Glide.with(activity)
                .asBitmap()
                .transform(RoundedCorners(15))
                .load(url).into(imageView)
        }

        fun glideLoadCircularImage(context: Context?, imageUrl: String?, view: ImageView?) {
            // Nothing loads when the context or target view is null.
            if (context != null && view != null) {
                Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_background).error(R.drawable.ic_profile_pic_menu)
                    .into(view)
            }
        }

        fun glideLoadCircularImage(context: Context?, icGuestImg: Int, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(icGuestImg)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_background).error(R.drawable.ic_profile_pic_menu)
                    .into(view)
            }
        }

        fun glideLoadCircularImage(context: Context?, imageUrl: Bitmap?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_background).error(R.drawable.ic_profile_pic_menu)
                    .into(view)
            }
        }

        fun glideLoadLocalCircularImage(context: Context?, imageUrl: File?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context).asBitmap()
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_background).error(R.drawable.ic_profile_pic_menu)
                    .into(view)
            }
        }

        fun glideLoadCircularImageView(context: Context?, imageUrl: String?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_pic_menu).into(view)
            }
        }

        fun glideLoadCircularStudioImage(context: Context?, imageUrl: String?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_loading).into(view)
            }
        }

        fun glideLoadDrawableCircularImage(context: Context?, drawable: Drawable?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(drawable)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .into(view)
            }
        }

        fun glideLoadDrawableCircularImage(context: Context?, drawable: String?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(drawable)
                    .apply(RequestOptions.circleCropTransform()).thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_background).error(R.drawable.ic_profile_pic_menu)
                    .into(view)
            }
        }

        /**
         * 500 and 404 show the status code with the HTTP message; any other code is read as a
         * UserResponse error body.
         */
        fun <T> onSuccessError(view: View, context: Activity, response: Response<T>) {
            val httpClient = OkHttpClient.Builder()
            // The converter parses the error body into UserResponse; a body it cannot parse throws
            // and lands in the catch below.
            val cError = RestClient.getRetrofit(httpClient).responseBodyConverter<UserResponse>(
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
                    val error = cError.convert(response.errorBody())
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
         * Same flow as onSuccessError, except 500 and 404 go to send404Updation instead of a
         * snackbar.
         */
        fun <T> onSuccessServerError(view: View, context: Activity, response: Response<T>) {
            val httpClient = OkHttpClient.Builder()
            val cError = RestClient.getRetrofit(httpClient).responseBodyConverter<UserResponse>(
                UserResponse::class.java, arrayOfNulls(0)
            )
            if (response.code() == 500 || response.code() == 404) {
                Utils().send404Updation(context)
            } else {
                try {
                    val error = cError.convert(response.errorBody())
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
         * 403 and any unrecognised status show the server message; 401 also logs the user out
         * first.
         */
        private fun extendedOnSuccessError(view: View, context: Activity, error: UserResponse?) {
            // The safe call lets a null error fall through to the next check, where the assertion
            // throws.
            if (error?.statusCode != null && error.statusCode!!.toInt() == 403) {
                generateSnackBarMessage(view, context, error)
                return
            }
            if (error!!.statusCode != null && error.statusCode!!.toInt() == 401) {
                // Logout runs before the message so the failure notice appears after the session
                // is cleared.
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
            // The server message must be non-null; the assertion throws otherwise.
            val snackBarView = SimpleCustomSnackbar.make(
                view, error?.message!!, BaseTransientBottomBar.LENGTH_SHORT,
                null, R.drawable.ic_order_failed, null,
                ContextCompat.getColor(context, R.color.black_1)
            )
            snackBarView?.show()
        }

        fun hideSystemUI(activity: Activity) {
            // With sticky immersive mode a swipe shows the bars only briefly, and they hide again
            // without a callback.
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Lay out the content under the navigation bar.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }

        // -1 sets every system UI visibility flag bit.
        fun showSystemUi(activity: Activity) {
            activity.window.decorView.systemUiVisibility = -1
        }

        /**
         * Same branching as onSuccessError, but every message goes through snackBarBuilder with
         * the "failure" style.
         */
        fun <T> onSuccessErrorCustomSnakbar(
            view: View,
            context: Activity,
            response: Response<T>
        ) {
            val httpClient = OkHttpClient.Builder()
            val cError = RestClient.getRetrofit(httpClient).responseBodyConverter<UserResponse>(
                UserResponse::class.java, arrayOfNulls(0)
            )
            if (response.code() == 500 || response.code() == 404) {
                context.snackBarBuilder("failure",response.code().toString() + " " + response.message())
            } else {
                try {
                    val error: UserResponse? = cError.convert(response.errorBody())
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


    }
}
