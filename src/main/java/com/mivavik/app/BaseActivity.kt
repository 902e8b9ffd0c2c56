/*
 * Serves as the shared parent for the app's screens. It applies the stored language and layout
 * direction, forces dark night mode and black system bars, and during onCreate starts a bundle
 * configuration request and, when no user is stored, a guest user request. onCreate also registers
 * a set of local broadcast receivers, and onDestroy removes every one of them. Each receiver only
 * unpacks its intent extras and calls an open hook method, most of which just log or do nothing
 * here, so subclasses override the hooks to react to login, coin, payment, profile, socket, track
 * and logout events. Companion flags are static, so one value is shared by every screen.
 */
package com.mivavik.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.UnstableApi
import com.solvofen.R
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.helper.LanguageHelper
import com.mivavik.helper.RTLHelper
import com.mivavik.model.Data
import com.mivavik.model.User
import com.mivavik.model.UserResponse
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.workmanagers.ConnectionLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Subclasses get behavior by overriding the open hooks. Receivers are registered in onCreate and
 * removed in onDestroy, so they stay live between those two calls, including while the screen is
 * stopped in the background.
 */
@OptIn(UnstableApi::class)
open class BaseActivity : AppCompatActivity() {
    /**
     * Holds the language code that loadLocale reads in onResume and then hands to
     * Utils().changeLocale. It starts as "en", and the preference read also falls back to "en"
     * when nothing is stored.
     */
    var language: String? = "en"
    /**
     * Kept as a field so that onStop can cancel a toast that is still on screen. toastMessage()
     * replaces it on each call.
     */
    var toastMessage: Toast? = null
    /**
     * Built only on the first checkNetworkConnection call, from the application rather than this
     * activity.
     */
    private val networkConnection by lazy { ConnectionLiveData(application) }

    companion object{
        /**
         * Static, so one value is shared by every activity instance. Nothing in this class reads
         * or writes it.
         */
        var isBonusPlan = false
        /**
         * Set to true whenever the login success broadcast arrives. This class never sets it back
         * to false.
         */
        var isDialogClose = false

        /**
         * Stores the coin balance the server reported, where userAvailableCoins reads it.
         * Text that is not a number is ignored.
         */
        fun setCoinPoints(coins: String?) {
            // For "12.5" the value 12.5 is written. A null input is skipped the same way as
            // non-numeric text, so no database call is made.
            coins?.toDoubleOrNull()?.let { DatabaseHelper().insertUserCoinAfterPayment(it) }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The language wrapper is built from the incoming context before super is called, so the
        // activity's resources are resolved with that locale from the start.
        val context = LanguageHelper.applyLanguage(newBase)

        super.attachBaseContext(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both AppCompatDelegate calls are process-wide. Night mode is forced to dark on every
        // creation, whatever the user or system setting is.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Set the default night mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        val currentLanguage = LanguageHelper.getLanguage(this)
        // RTL is used only when the current language is right-to-left and either it is "ar" or the
        // server flag rtlSupportStatus is true. For another RTL language with the flag null or
        // false, the layout stays LTR. The flag is set by getBundleConfiguration, which runs
        // asynchronously at the end of onCreate, so this check sees the value from an earlier
        // response, or null if none has arrived yet.
        if (LanguageHelper.isRTLLanguage(currentLanguage) && (currentLanguage == "ar" || AppController.rtlSupportStatus == true)
        ) {
            window.decorView.layoutDirection =
                View.LAYOUT_DIRECTION_RTL // Set the layout direction to RTL (Right-to-Left).
        } else {
            window.decorView.layoutDirection =
                View.LAYOUT_DIRECTION_LTR // Set the layout direction to LTR (Left-to-Right).
        }


        RTLHelper.setupViewForDirection(window.decorView, this)
        // Register to receive local broadcasts.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mMessageReceiver, IntentFilter(Constants.KEY_LOGIN_SUCCESS))
        // The receiver properties are initialized during construction, before onCreate runs, so
        // each one is already non-null when it is registered here.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mUrlLInk, IntentFilter(Constants.INTENT_KEY_URL))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onCoinPurchased, IntentFilter(Constants.ON_COIN_PURCHASED))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onCoinSubscriptionPurchased, IntentFilter(Constants.ON_COIN_SUBSCRIPTION_PURCHASED))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onCoinSpend, IntentFilter(Constants.ON_COIN_SPEND))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mSharedMediaUri, IntentFilter(Constants.KEY_URI_DATA))


        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                onAmountBurnedApiUpdated, IntentFilter(Constants.UPDATE_COIN_BURN)
            )

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                onMultiLoginSelection,
                IntentFilter(Constants.ON_MULTI_PROFILE_SELECTION)
            )

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onMultiProfileEdited, IntentFilter(Constants.ON_MULTI_PROFILE_EDITED))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onPaymentApiUpdated, IntentFilter(Constants.UPDATE_PAYMENT))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(displayPageNotFound, IntentFilter(Constants.PAGE_NOT_FOUND))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onProfileUpdated, IntentFilter(Constants.PROFILE_UPDATE))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onDismissRatingBottomSheet, IntentFilter(Constants.DISMISS_RATING_DIALOG))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(openPaymentBottomSheet, IntentFilter(Constants.OPEN_PAYMENT_BOTTOMSHEET))

        // These four receivers listen on plain string actions rather than Constants values.
        // Senders must use exactly "LOGOUT_USER", "app_created", "UPDATE_SUB_TITLE_TRACK" and
        // "KEY_UPDATE_AUDIO_TRACK".
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(logoutUser, IntentFilter("LOGOUT_USER"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onPIPStatusUpdate, IntentFilter("app_created"
            ))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onSocketConnected, IntentFilter(Constants.KEY_SOCKET_CONNECT
            ))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onSocketCount, IntentFilter(Constants.KEY_SOCKET_COUNT
            ))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onScreenRestrictionDialog, IntentFilter(Constants.KEY_RESTRICTION
            ))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onOpenSubscription, IntentFilter(Constants.KEY_SUBCRIPTION_OPEN
            ))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onUpdateSubTitleTrack, IntentFilter("UPDATE_SUB_TITLE_TRACK"
            ))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onUpdateAudioTrack, IntentFilter("KEY_UPDATE_AUDIO_TRACK"
            ))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onTransactionPayment, IntentFilter(Constants.KEY_UPDATE_TRANSCATION_PAYMENT
            ))

        // After registration come the OneSignal tags, the system bar colors and then two network
        // requests. The requests finish later on their callbacks, and nothing in onCreate waits
        // for them.
        sendTagToOneSignal()
         updateThemeSystemBar()

        getBundleConfiguration()
        getGuestUserDetails()
    }

    override fun onResume() {
        // Each resume refreshes the PiP status and system bar colors, then rereads the language
        // preference and passes it to changeLocale. super.onResume runs last.
        Utils().updatePIPStatus(this)
        updateThemeSystemBar()
        loadLocale()
        Utils().changeLocale(
            language,
            applicationContext,
            this
        )

        Log.e("locale", "localeChange")
        super.onResume()
    }

    /**
     * Called from both onCreate and onResume, so the black bars and light icons are set again each
     * time the screen resumes.
     */
    private fun updateThemeSystemBar() {
        // Set the status bar color
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)

        // Set the navigation bar color
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        // Clear the light status and navigation bar flags so the bar icons are drawn light
        val decorView = window.decorView
        // A bitwise AND with the inverted mask clears only the two light-bar flags and keeps every
        // other bit. For example, if the light status flag and a fullscreen flag were both set,
        // only the fullscreen flag remains.
        decorView.systemUiVisibility =
            decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
    }

    /**
     * handler for received Intents for the "url link" event
     */
    val mUrlLInk: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Extract data included in the Intent
            val url = intent.getStringExtra("intent_key_url")
            // The extra is forwarded as is, so a missing extra reaches the hook as null.
            onUrlLinkReceived(url)
        }
    }

    /**
     * handler for received Intents for the "mSharedMediaUri" event
     */
    val mSharedMediaUri: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Extract data included in the Intent
            val url = intent.getStringExtra("shared_url")!!

            Logger().logInfo("URL::$url")
            // The link is forwarded only when it is non-empty, is not the literal text "null" and
            // differs from the listed placeholder links. For example, "null" or the bare media
            // address is logged but dropped.
            if (!TextUtils.isEmpty(url) && url != "null" && url != "https://links.example/app" && url.trim() != "https://media.example/" && url.trim() != "https://media.example/") {
                onSharedMediaDataReceived(url)
            }


        }
    }

    /**
     * handler for received Intents for the login success event
     */
    val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Set before the hook runs, so code reached from onUserLoginSucceed already sees the
            // flag as true.
            isDialogClose = true
            // A missing extra counts as false. That skips the success snackbar but still runs the
            // follow-up requests.
            onUserLoginSucceed(intent.getBooleanExtra("is_logged_in_status", false))

        }
    }


    fun checkNetworkConnection() {
        // Observes with this activity as lifecycle owner, so updates stop once it is destroyed.
        // Each call adds another observer, so calling this twice delivers every change to the
        // hooks twice.
        networkConnection.observe(this) { isConnected ->
            if (!isConnected) {
                onNetworkUnavailable()
            } else {
                onNetworkAvailable()
            }
        }
    }


    override fun onDestroy() {
        // This unregisters each receiver that onCreate registered, so none of them can call a hook
        // on this activity after it is destroyed.
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onCoinPurchased)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onCoinSubscriptionPurchased)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onCoinSpend)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mUrlLInk)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mSharedMediaUri)

        LocalBroadcastManager.getInstance(this).unregisterReceiver(onProfileUpdated)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onPaymentApiUpdated)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(displayPageNotFound)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onAmountBurnedApiUpdated)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onMultiLoginSelection)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onMultiProfileEdited)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onDismissRatingBottomSheet)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(logoutUser)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onPIPStatusUpdate)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(openPaymentBottomSheet)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onSocketConnected)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onSocketCount)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onScreenRestrictionDialog)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onUpdateAudioTrack)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onTransactionPayment)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onUpdateSubTitleTrack)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onOpenSubscription)
    }

    /**
     * handler for received Intents for the "coin purchased" event
     */
    private val onCoinPurchased: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Plain coin purchases and subscription purchases share one hook. The flag tells them
            // apart: false here, and true in the subscription receiver.
            onCoinPurchased(false )
        }
    }

    /**
     * handler for received Intents for the "coin subscription purchased" event
     */
    private val onCoinSubscriptionPurchased: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onCoinPurchased(true)
        }
    }

    private val onCoinSpend: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onCoinSpend()
        }
    }

    private val onAmountBurnedApiUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onAmountBurnedApiUpdated()
        }
    }

    private val onSocketConnected: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Extract data included in the Intent
            val isConnectStatus = intent.getBooleanExtra(Constants.KEY_IS_RECONNECTED,false)
            // A missing extra gives false, so this receiver never passes null, even though the
            // hook's parameter allows it.
            onSocketConnected(isConnectStatus)
        }
    }

    private val onSocketCount: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Extract data included in the Intent
            val count = intent.getStringExtra(Constants.KEY_IS_COUNT)
            // The count arrives as a string and is passed on unparsed. It is null when the extra
            // is absent.
            onSocketCount(count)
        }
    }
    private val onOpenSubscription: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            openSubscriptionPage()
        }
    }
    private val onScreenRestrictionDialog: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Extract data included in the Intent
            val isKeyRestriction = intent.getIntExtra(Constants.SCREEN_RESTRICTION,0)
            val videoTitle = intent.getStringExtra(Constants.SCREEN_RESTRICTION_TITLE)
            val videoId = intent.getStringExtra(Constants.SCREEN_RESTRICTION_VIDEO_ID)
            val studioId = intent.getStringExtra(Constants.SCREEN_RESTRICTION_STUDIO_ID)
            val videoSlug = intent.getStringExtra(Constants.SCREEN_RESTRICTION_VIDEO_SLUG)
            // Missing strings become empty text and a missing restriction value becomes 0, so the
            // hook always gets non-null arguments.
            onRestrictionScreen(isKeyRestriction, videoTitle ?: "", videoId ?: "", studioId ?: "", videoSlug ?: "")
        }
    }

    private val onUpdateSubTitleTrack: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Extract data included in the Intent
            val subTitleSelectedPosition =  intent.getIntExtra("SELECTED_POSITION",-1)
            val subTitleVideoCode = intent.getStringExtra("video_code")
            // The disable flag is read from the same "KEY_AUDIO_TRACK_DISABLE" key that the audio
            // receiver uses.
            val isSubTitleDisable =  intent.getBooleanExtra("KEY_AUDIO_TRACK_DISABLE",false)
            onUpdateSubTitleTrack(subTitleSelectedPosition,subTitleVideoCode,isSubTitleDisable)
        }
    }

    private val onUpdateAudioTrack: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Extract data included in the Intent
            val audioTrackSelectedPosition =  intent.getIntExtra("SELECTED_POSITION",0)
            val audioTrackVideoCode = intent.getStringExtra("video_code")
            val audioTrackLang = intent.getStringExtra("KEY_AUDIO_TRACK_DEFAULT_LANG")
            val isAudioDisable =  intent.getBooleanExtra("KEY_AUDIO_TRACK_DISABLE",false)
            onUpdateAudioTrack(audioTrackSelectedPosition,audioTrackVideoCode,isAudioDisable,audioTrackLang)
        }
    }

    private val onTransactionPayment: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Extract data included in the Intent
            val episodeData =  intent.getSerializableExtra(Constants.EPISODE_DATA) as Data
            val shoDetailData = intent.getSerializableExtra(Constants.SHO_DETAIL_DATA) as Data
            onTransactionPayment(episodeData,shoDetailData)
        }
    }

    /**
     * method to be called if net is not available in device
     */
    open fun onNetworkUnavailable() {

    }

    /**
     * method to be called if net is available in device
     */
    open fun onNetworkAvailable() {}

    /**
     * method to be called once user login succeeds
     */
    open fun onUserLoginSucceed(isSuccess: Boolean) {
        // The success snackbar appears only for a true status. The OneSignal tags, coin balance
        // request and bonus plan request run on every login broadcast, so an override that skips
        // super also skips those three calls.
        if (isSuccess){

            snackBarBuilder(
                this,
                "success",
                getString(R.string.good_you_have_logged_in_successfully)
            )
        }
        sendTagToOneSignal()
        Utils().hitCoinBalanceApiRequest()
        Utils().hitBonusBasePlanAPi()
    }

    /**
     * method to be called when a link is received from shared intent
     */
    open fun onUrlLinkReceived(link: String?) {
        Logger().logInfo("onUrlLinkReceived")
    }

    /**
     * method to be called when coins or a coin subscription are purchased
     */
    open fun onCoinPurchased(isSubscribe: Boolean) {
        Logger().logInfo("onCoinPurchased")
    }

    /**
     * The default only logs. The Int is passed through from the broadcast unchanged.
     */
    open fun onRestrictionScreen(isKeyRestriction: Int,videoTitle:String,videoID:String,studioID:String, videoSlug: String) {
        Logger().logInfo("onRestrictionScreen")
    }
    /**
     * method to be called when coins are spent
     */
    open fun onCoinSpend() {
        // Logs the same text as onCoinPurchased, so the two entries look alike in the log.
        Logger().logInfo("onCoinPurchased")
    }

    open fun onSocketCount(count: String?) {

    }

    open fun onTransactionPayment(episodeData: Data, shoDetailData: Data) {

    }

    open fun onUpdateAudioTrack(selectedPosition:Int,videoCode:String?,isAudioDisable:Boolean,audioTrackDefaultLang:String?) {

    }

    open fun onUpdateSubTitleTrack(selectedPosition:Int,videoCode:String?,isSubTitleDisable:Boolean) {

    }
    /**
     * method to be called when a URL is received from a shared intent
     */
    open fun onSharedMediaDataReceived(url: String) {
        Logger().logInfo("URL_DATA_FETCHED")
    }

    open fun onSocketConnected(isReconnected: Boolean?) {

    }

    open fun openSubscriptionPage() {

    }

    /**
     * send the extended tags to OneSignal
     */
    private fun sendTagToOneSignal() {
        Utils().sendExtendedOneSignalTag()
    }

    /**
     * The receiver that calls this hook ignores the Boolean result.
     */
    open fun onPaymentApiUpdated(): Boolean {
        Logger().logInfo("On Payment Api updated")
        return true
    }

    open fun onAmountBurnedApiUpdated() {
        Logger().logInfo("On amount burned Api updated")
    }

    /**
     * perform multi profile selection operations
     */
    open fun onProfileSelection() {
        Logger().logInfo("onProfileSelection")
    }

    open fun onLoginProfileSelection() {
        Logger().logInfo("onLoginProfileSelection")
    }

    /**
     * perform multi profile edition operations
     */
    open fun onProfileEdited() {
        Logger().logInfo("onProfileEdited")
    }

    private val onMultiLoginSelection: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isLogin = intent.getBooleanExtra("Is_Login", false)
            // A missing "Is_Login" extra counts as false and routes to onProfileSelection.
            if (isLogin) {
                onLoginProfileSelection()
            } else {
                onProfileSelection()
            }
        }
    }

    private val onMultiProfileEdited: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onProfileEdited()
        }
    }

    private val onPaymentApiUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onPaymentApiUpdated()
        }
    }

    private val displayPageNotFound: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            displayPageNotFound()
        }
    }

    open fun displayPageNotFound() {
        Logger().logInfo("Page not found called")

    }

    private val onProfileUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onProfileUpdated()
        }
    }

    open fun onProfileUpdated() {
        Logger().logInfo("On Profile Api updated")

    }

    private val onDismissRatingBottomSheet: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onDismissBottomsheet()

        }
    }

    open fun onDismissBottomsheet() {
        Logger().logInfo("onDismissBottomsheet")
    }

    private val openPaymentBottomSheet: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            openPaymentBottomSheet()

        }
    }

    open fun openPaymentBottomSheet() {
        // Logs the same text as onDismissBottomsheet.
        Logger().logInfo("onDismissBottomsheet")
    }

    private val logoutUser: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Extract data included in the Intent

            val isDeviceRestricted = intent.getBooleanExtra("device_restricted", false)
            val showToastMsg = intent.getBooleanExtra("show_toast_message", false)

            // Both flags default to false when the sender omits them.
            logoutUser(isDeviceRestricted,showToastMsg)

        }
    }

    open fun logoutUser(deviceRestricted: Boolean,showToastMessage:Boolean) {
        Logger().logInfo("logoutUser")
    }

    /**
     * update mandatory profile details message
     */
    fun updateProfileDetailsMessage(context: Context) {
        // The snackbar is shown on the given context, but its message is resolved through this
        // activity's resources.
        snackBarBuilder(
            context,
            "failure",
            getString(R.string.please_complete_your_profile_to_continue)
        )
    }

    fun loadLocale() {
        // Falls back to "en" when nothing is stored. Called from onResume before changeLocale.
        language = AppController.getStringPreference("language", "en")
    }

    private fun toastMessage(s: String) {
        // Each call replaces the stored toast, shows it and posts a cancel 1000 ms later on the
        // main looper. The delayed cancel reads the field when it runs, so it cancels whichever
        // toast is stored at that moment.
        toastMessage = Toast.makeText(this, s, Toast.LENGTH_SHORT)
        toastMessage!!.show()
        Handler(Looper.getMainLooper()).postDelayed(
            { toastMessage!!.cancel() },
            1000
        )
    }


    override fun onStop() {
        super.onStop()
        // Cancels any toast still showing when the screen stops. The null check covers a screen
        // that never showed one.
        if (toastMessage != null) {
            toastMessage!!.cancel()
        }
    }

    private val onPIPStatusUpdate: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Fired by the "app_created" action. The default hook is empty.
            onPIPStatusCreate()

        }
    }

    open fun onPIPStatusCreate() {


    }

    /**
     * api call to get the bundle id details
     */
    private fun getBundleConfiguration() {
        // The call is null when the REST client or its service is not set up, and then no request
        // is made.
        val call: Call<DetailsResponse>? =
            AppController.restClient?.gudShoServices?.getBundleConfigurationDetails()
        if (call != null) {
            call.enqueue(object : Callback<DetailsResponse?> {
                override fun onResponse(call: Call<DetailsResponse?>, response: Response<DetailsResponse?>) {
                    // An unsuccessful response or a failure leaves all five AppController values
                    // unchanged. rtlSupportStatus feeds the RTL check in later onCreate calls.
                    if (response.isSuccessful) {
                        AppController.rtlSupportStatus=response.body()?.response?.rtlSupport
                        AppController.picInPicSupportStatus=response.body()?.response?.picInPicSupport
                        AppController.screenRecordSupportStatus=response.body()?.response?.screenRecordSupport
                        // The fields become null when the body or its response is missing.
                        AppController.videoContentType=response.body()?.response?.contentLibrary
                        AppController.keyLoginType=response.body()?.response?.keyLoginType
                    }

                }

                override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {

                }
            })
        }
    }

    private fun getGuestUserDetails() {
        // A stored user id means a user is already saved, so no guest request is made.
        if (TextUtils.isEmpty(DatabaseHelper().userId)){
            val call: Call<UserResponse>? =
                AppController.restClient?.gudShoServices?.getGuestUserDetails(
                    Utils().getDeviceId(this)
                )
            if (call != null) {
                call.enqueue(object : Callback<UserResponse?> {
                    override fun onResponse(call: Call<UserResponse?>, response: Response<UserResponse?>) {
                        // The id is checked again because a login may have stored a user while
                        // this request was in flight. In that case the guest response is dropped.
                        if (response.isSuccessful && TextUtils.isEmpty(DatabaseHelper().userId)) {
                            val userDetails: User? = response.body()?.userDetails


                            // The flag is true only when rolesUser is present and non-empty.
                            // isStudioUser below follows the same rule.
                            userDetails?.isRolesUser =
                                userDetails?.rolesUser != null && !userDetails.rolesUser!!.isEmpty()

                            userDetails?.isStudioUser =
                                userDetails?.studioUser != null && !userDetails.studioUser!!.isEmpty()

                            // Old rows are deleted before the guest details are stored, and the
                            // login status is then marked true, so the guest counts as logged in.
                            DatabaseHelper().deleteUserDetailsFromDb()
                            DatabaseHelper().storeLoginUserDetails(userDetails)
                            DatabaseHelper().updateLogInStatus(true)

                            // Stores false when the default profile or its autoplay value is
                            // missing.
                            AppController.storeBooleanPreference("PROFILE_AUTOPLAY_PROMO",userDetails?.defaultProfile?.autoPlayPreview?:false)


                        }


                    }

                    // A failed request leaves the database untouched. A later onCreate asks again
                    // as long as no user id is stored.
                    override fun onFailure(call: Call<UserResponse?>, t: Throwable) {

                    }
                })
            }

        }
    }


}
