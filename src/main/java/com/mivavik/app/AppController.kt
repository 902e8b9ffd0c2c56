/*
 * Sets up process-wide state when the application starts: it wraps the base context with the saved
 * language, then onCreate starts Firebase, OneSignal, a WorkManager job, analytics, an ANR
 * watchdog and a headset receiver, and fires two asynchronous REST calls. The companion object
 * holds shared mutable state that other code reads: the application instance, the app_data
 * SharedPreferences, feature flags filled from the bundle-configuration response, and a lazily
 * built RestClient. Every preference helper goes through preferences, which onCreate sets, so
 * before that they return null or do nothing. Playback code gets its DataSource factories here,
 * either HTTP with a fixed user agent and Origin header or a read-only cache over a folder in
 * internal storage.
 */
package com.mivavik.app

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioManager
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.github.anrwatchdog.ANRWatchDog
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import com.solvofen.R
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.database.DatabaseHelper
import com.mivavik.helper.LanguageHelper
import com.mivavik.helper.RTLHelper
import com.mivavik.model.Data
import com.mivavik.model.UserResponse
import com.mivavik.server.Location
import com.mivavik.server.RestClient
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.workmanagers.NetworkChangeWorker
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Its instance is published in the companion's instance during onCreate, and companion helpers
 * that touch instance or restClient throw if used before that point.
 */
open class AppController : Application() {
    /**
     * Holds the receiver created by registerReceiver.
     */
    private var myReceiver: MusicIntentReceiver? = null

    /**
     * Runs before onCreate, so the companion's preferences is still null here and the file is read
     * straight from base; the language value is only logged, and the locale actually comes from
     * LanguageHelper.applyLanguage.
     */
    override fun attachBaseContext(base: Context) {
        Log.e("AppController", "attachBaseContext called")
        val prefs = base.getSharedPreferences("app_data", Context.MODE_PRIVATE)
        val lang = prefs.getString("language", "en")
        Log.e("AppController", "Saved language preference: $lang")

        // The context returned by LanguageHelper, not base, is passed to super, so the Application
        // resolves resources through it.
        val context = LanguageHelper.applyLanguage(base)
        super.attachBaseContext(context)
    }

    @UnstableApi
    override fun onCreate() {
        super.onCreate()
        // Reads the companion value as it stands at this point; getBundleConfiguration, which
        // assigns it, is only started further down and completes asynchronously.
        if (videoContentType == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Apply the saved language
        LanguageHelper.applyLanguage(this)
        RTLHelper.initializeRTLForContext(this)
        // buildHttpDataSourceFactory passes this value to setUserAgent, so it stays null until
        // this line has run.
        userAgent =
            Util.getUserAgent(this, resources.getString(R.string.exo_player))
        // Must come before getBundleConfiguration and getGuestUserDetails, because the restClient
        // getter constructs RestClient(instance) on first read.
        instance = this
        episodeArrayList = ArrayList()
        // storeBooleanPreferenceRenewalSubscriptionHome below and the guest-user callback write
        // through this handle, so it has to be set before them.
        preferences = getSharedPreferences("app_data", MODE_PRIVATE)
        FirebaseIntialization()
        registerReceiver()

        // Initialize OneSignal
        OneSignal.initWithContext(this)
        OneSignal.setAppId("ONESIGNAL_APP_ID")

        // Get the Subscription ID and log it
        val deviceState = OneSignal.getDeviceState()
        // A null device state skips the block, and a null userId only changes the log message.
        deviceState?.let {
            val subscriptionId = it.userId
            if (subscriptionId != null) {
                Log.d("OneSignal==", "Subscription ID: $subscriptionId")
            } else {
                Log.d("OneSignal==", "Subscription ID not available")
            }
        }

        // The worker is held back until some network connection is available.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest =
            OneTimeWorkRequest.Builder(NetworkChangeWorker::class.java)
                .setConstraints(constraints)
                .build()

        // This is plain enqueue, not unique work, so each process start adds another request.
        WorkManager.getInstance(this).enqueue(workRequest)

        val utils = Utils()
        utils.getUnreadNotificationCount()
        // Resets the renewal dialog flag to false on every process start.
        storeBooleanPreferenceRenewalSubscriptionHome(false)

        // Both calls return immediately; their results land later in Retrofit callbacks.
        getBundleConfiguration()
        getGuestUserDetails()
        AnalyticsManager.init(this)
        // The callback sends an app_open event tagged source=background; when it is invoked is up
        // to AppLifecycleObserver.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppLifecycleObserver {
                sendAnalyticsLog()
            }
        )

        // The watchdog reports when the main thread fails to respond within 4000 ms, passing the
        // error to Crashlytics and Logger.
        val anrWatchDog = ANRWatchDog(4000)
        anrWatchDog.setANRListener { error ->
            Log.e("ANR_DETECTED", "Application Not Responding detected!", error)

            // Log to Crashlytics
            FirebaseCrashlytics.getInstance().recordException(error)

            // Log custom event with stack trace
            val logger = Logger()
            logger.logErrorThrowable("ANR detected", error)
        }.start()
    }

    private fun sendAnalyticsLog() {
        AnalyticsManager.trackEvent(
            "app_open",
            mapOf("source" to "background")
        )
    }

    /**
     * FirebaseApp.initializeApp runs first so the getInstance calls after it resolve the default
     * app.
     */
    private fun FirebaseIntialization() {
        // Initialize Firebase and Analytics first
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Logger().logInfo("Firebase Analytics initialized")

        // Initialize Crashlytics
        firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        // Enable crash reporting
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
        Logger().logInfo("Firebase Crashlytics initialized - Collection enabled: ${true}")

        // Initialize Firebase App Check
        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        // The second argument turns on automatic refresh of App Check tokens.
        firebaseAppCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance(),
            true
        )

        // Log release type
        Logger().logInfo("release_type::live")
    }

    /**
     * The inner call at the end is the two-argument Context.registerReceiver overload, not a
     * recursive call to this method.
     */
    private fun registerReceiver() {
        myReceiver = MusicIntentReceiver()
        val filter = IntentFilter(AudioManager.ACTION_HEADSET_PLUG)
        registerReceiver(myReceiver, filter)
    }

    /**
     * #getBundleConfigurationDetails
     */
    private fun getBundleConfiguration() {

        // Copies the flags from a successful response into companion fields; a missing body or
        // inner response sets every copied flag to null, while a failed status or a network
        // failure keeps the previous values (false, "mobile" and 0 by default).
        var call: Call<DetailsResponse>?

        val apiService = restClient?.gudShoServices
        call = apiService?.getBundleConfigurationDetails()
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                if (response.isSuccessful) {
                    // Readers must cope with null, since each flag here is assigned straight from
                    // a nullable chain.
                    rtlSupportStatus = response.body()?.response?.rtlSupport
                    castingSupportStatus =
                        response.body()?.response?.castingSupport
                    picInPicSupportStatus =
                        response.body()?.response?.picInPicSupport
                    screenRecordSupportStatus =
                        response.body()?.response?.screenRecordSupport
                    keyLoginType = response.body()?.response?.keyLoginType
                    videoContentType = response.body()?.response?.contentLibrary
                    keyLoginType = response.body()?.response?.keyLoginType
                }
            }

            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
            }
        })
    }

    /**
     * Fetches guest details by device id only while the database holds no user id.
     */
    private fun getGuestUserDetails() {
        if (TextUtils.isEmpty(DatabaseHelper().getUserId())) {
            var call: Call<UserResponse>?
            val apiService = restClient?.gudShoServices
            call = apiService?.getGuestUserDetails(Utils().getDeviceId(this))
            call?.enqueue(object : Callback<UserResponse?> {
                override fun onResponse(
                    call: Call<UserResponse?>,
                    response: Response<UserResponse?>
                ) {
                    // The user id is checked again because a login may have stored a user while
                    // this request was pending; a stored user is then left untouched.
                    if (response.isSuccessful && TextUtils.isEmpty(DatabaseHelper().getUserId())) {
                        val user = response.body()?.userDetails
                        if (user != null) {
                            // True only for a non-null, non-empty rolesUser; an empty value yields
                            // false.
                            user.isRolesUser = user.rolesUser != null && user.rolesUser!!.isNotEmpty()
                        }
                        if (user != null) {
                            user.isStudioUser = user.studioUser != null && user.studioUser!!.isNotEmpty()
                        }
                        // Existing user details are deleted before the guest record is stored and
                        // the login status is set to true.
                        DatabaseHelper().deleteUserDetailsFromDb()
                        DatabaseHelper().storeLoginUserDetails(user);
                        DatabaseHelper().updateLogInStatus(true)
                        // Copies the default profile's autoplay setting into the same key
                        // storePlayOption writes, falling back to false when it is missing.
                        storeBooleanPreference(
                            "PROFILE_AUTOPLAY_PROMO",
                            user?.defaultProfile?.autoPlayPreview ?: false
                        )
                    }
                }

                override fun onFailure(call: Call<UserResponse?>, t: Throwable) {
                }
            })
        }
    }


    companion object {
        /**
         * Reading it before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var instance: AppController

        /**
         * Null until onCreate runs, so the helpers below quietly do nothing before then.
         */
        internal var preferences: SharedPreferences? = null

        var location: Location? = null

        /**
         * Only onCreate assigns it.
         */
        var userAgent: String? = null
            private set

        // Cache holding downloaded media.
        private var downloadCache: Cache? = null
        /**
         * onCreate replaces it with a new empty list on every process start.
         */
        lateinit var episodeArrayList: ArrayList<Data>

        // Directory containing downloaded content.
        private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"
        /**
         * Both are assigned in FirebaseIntialization, which onCreate calls.
         */
        lateinit var firebaseAnalytics: FirebaseAnalytics
        lateinit var firebaseCrashlytics: FirebaseCrashlytics

        var coinPackageList: ArrayList<Data> = arrayListOf()

        var bonusPackageList: ArrayList<Data> = arrayListOf()

        /**
         * Defaults only; code outside this class updates it through setUserSubscribed.
         */
        var isUserSubscribed: Boolean? = false

        var ip: String? = ""

        /**
         * This and the following flags keep these defaults until getBundleConfiguration gets a
         * successful response.
         */
        var rtlSupportStatus: Boolean? = false

        var castingSupportStatus: Boolean? = false

        var picInPicSupportStatus: Boolean? = false

        var screenRecordSupportStatus: Boolean? = false

        var keyLoginType: String? = "mobile"

        /**
         * onCreate forces night mode when this is 2.
         */
        var videoContentType: Int? = 0

        // Java-style accessors for the Kotlin callers that use that form; their JVM names differ
        // from the property accessors'.
        @JvmName("instanceOf") fun getInstance(): AppController = instance
        @JvmName("restClientOf") fun getRestClient(): RestClient? = restClient
        @JvmName("videoContentTypeOf") fun getVideoContentType(): Int? = videoContentType
        @JvmName("episodeArrayListOf") fun getEpisodeArrayList(): ArrayList<Data> = episodeArrayList
        @JvmName("rtlSupportStatusOf") fun setRtlSupportStatus(status: Boolean?) { rtlSupportStatus = status }
        @JvmName("userSubscribedOf") fun setUserSubscribed(status: Boolean?) { isUserSubscribed = status }

        // Created lazily on first access
        var restClient: RestClient? = null
            get() {
                // Built on first read from instance, so reading it before onCreate throws; later
                // reads return the same client.
                if (field == null) {
                    field = RestClient(instance)
                }
                return field
            }
            private set

        /**
         * Returns null rather than defaultValue while preferences is unset.
         */
        fun getStringPreference(key: String, defaultValue: String): String? {
            return preferences?.getString(key, defaultValue)
        }

        /**
         * An absent key reads as 0.
         */
        fun getLongPreference(key: String): Long? {
            return preferences?.getLong(key, 0L)
        }

        /**
         * An absent key reads as -1.
         */
        fun getIntPreference(key: String): Int? {
            return preferences?.getInt(key, -1)
        }

        /**
         * Same store as getIntPreference, but an absent key reads as 1.
         */
        fun getQualityPreference(key: String): Int? {
            return preferences?.getInt(key, 1)
        }

        /**
         * An absent key reads as true, unlike getBooleanPreference, which defaults to false.
         */
        fun getLivePreference(key: String): Boolean? {
            return preferences?.getBoolean(key, true)
        }

        /**
         * apply updates the in-memory values at once and writes to disk in the background, like
         * every writer here.
         */
        fun storeIntPreference(key: String, intValue: Int) {
            val editor = preferences?.edit()
            editor?.putInt(key, intValue)
            editor?.apply()
        }

        fun getBooleanPreference(key: String): Boolean? {
            return preferences?.getBoolean(key, false)
        }

        fun storeStringPreference(key: String, status: String?) {
            val editor = preferences?.edit()
            editor?.putString(key, status)
            editor?.apply()
        }

        /**
         * Generic writer; the guest-user callback uses it for the key storePlayOption also writes.
         */
        fun storeBooleanPreference(key: String, status: Boolean) {
            val editor = preferences?.edit()
            editor?.putBoolean(key, status)
            editor?.apply()
        }

        fun storeBooleanPreferenceInvite(status: Boolean) {
            val editor = preferences?.edit()
            editor?.putBoolean("KEY_IS_INVITE_DIALOG_SHOWN", status)
            editor?.apply()
        }

        fun storeBooleanPreferenceInviteHome(status: Boolean) {
            val editor = preferences?.edit()
            editor?.putBoolean("KEY_IS_INVITE_HOME_DIALOG", status)
            editor?.apply()
        }

        fun storeBooleanPreferenceRenewalSubscriptionHome(status: Boolean) {
            val editor = preferences?.edit()
            editor?.putBoolean("KEY_IS_RENEWALE_HOME_DIALOG", status)
            editor?.apply()
        }

        /**
         * Shares its key with the value set from the guest profile's autoPlayPreview.
         */
        fun storePlayOption(status: Boolean) {
            val editor = preferences?.edit()
            editor?.putBoolean("PROFILE_AUTOPLAY_PROMO", status)
            editor?.apply()
        }

        fun storePreviewOption(status: Boolean) {
            val editor = preferences?.edit()
            editor?.putBoolean("PROFILE_AUTOPLAY_PREVIEW", status)
            editor?.apply()
        }

        fun storePromosTabMutedOption(status: Boolean) {
            val editor = preferences?.edit()
            editor?.putBoolean("PROMO_MUTE_OPTION", status)
            editor?.apply()
        }

        fun storeAutoScrollBooleanPreference(status: Boolean) {
            val editor = preferences?.edit()
            editor?.putBoolean("AUTO_SCROLL_DISABLED", status)
            editor?.apply()
        }

        /**
         * Removes every key in app_data, including the language that attachBaseContext reads at
         * the next start.
         */
        fun clearAllPreferenceValue() {
            val editor = preferences?.edit()
            editor?.clear()
            editor?.apply()
        }

        /**
         * The null check creates the cache on first call as a side effect.
         */
        fun buildDataSourceFactoryCache(): DataSource.Factory? {
            return if (getDownloadCache() != null) buildReadOnlyCacheDataSource() else null
        }

        @UnstableApi
        fun buildDataSourceFactory(): DataSource.Factory? {
            // Wraps the HTTP factory so file, asset and content URIs are handled too; the !! holds
            // because buildHttpDataSourceFactory always returns a factory.
            return DefaultDataSourceFactory(
                instance.applicationContext,
                buildHttpDataSourceFactory()!!
            )
        }

        @UnstableApi
        private fun buildReadOnlyCacheDataSource(): CacheDataSource.Factory {
            // No upstream factory is set, so requests can only be served from data already in the
            // cache.
            return CacheDataSource.Factory()
                .setCache(getDownloadCache()!!)
        }

        @UnstableApi
        @Synchronized
        private fun getDownloadCache(): Cache? {
            if (downloadCache == null) {
                val downloadContentDirectory = File(
                    instance.applicationContext.filesDir.absolutePath + File.separator +
                            DOWNLOAD_CONTENT_DIRECTORY + File.separator + "videos"
                )
                // Only the parent is created here; SimpleCache creates the videos folder itself.
                if (!downloadContentDirectory.exists()) {
                    val parent = downloadContentDirectory.parentFile
                    if (!parent.exists()) {
                        parent.mkdirs()
                    }
                }
                downloadCache = SimpleCache(downloadContentDirectory, NoOpCacheEvictor())
            }
            return downloadCache
        }

        @UnstableApi
        private fun buildHttpDataSourceFactory(): HttpDataSource.Factory? {
            // Every request from this factory carries this Origin header and the user agent set in
            // onCreate, which is null if this runs earlier.
            val headers = HashMap<String, String>()
            headers["Origin"] = "https://streaming.example/"
            val factory = DefaultHttpDataSource.Factory()
            factory.setUserAgent(userAgent)
            factory.setDefaultRequestProperties(headers)
            return factory
        }
    }

    /**
     * The headset-plug broadcast's state extra is 0 when unplugged and 1 when plugged; a missing
     * extra reads as -1 and only logs.
     */
    class MusicIntentReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AudioManager.ACTION_HEADSET_PLUG) {
                when (intent.getIntExtra("state", -1)) {
                    0 -> sendBroadCast(context)
                    1 -> Log.d("TAG", "Headset is plugged")
                    else -> Log.d("TAG", "I have no idea what the headset state is")
                }
            }
        }

        private fun sendBroadCast(context: Context) {
            Log.d("TAG", "Headset is un_plugged")
            // Restricted to this package and sent through LocalBroadcastManager, so only receivers
            // in this process get it.
            val intent = Intent(Constants.HEADPHONES_PLUGGED_OUT)
            intent.setPackage(instance.packageName)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
