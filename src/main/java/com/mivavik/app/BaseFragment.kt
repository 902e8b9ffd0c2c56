/*
 * Base fragment that keeps its hosts informed of app-wide events. While its view exists, it
 * listens to many local broadcasts and turns each one into a call to an overridable hook that only
 * logs or does nothing, so a subclass overrides just the events it cares about. onAttach caches
 * the host activity and casts it to four listener interfaces. onCreate and onResume reapply the
 * stored locale. onViewCreated registers the receivers, styles the root view and schedules
 * onFragmentCreated after 250 ms; onDestroyView unregisters them and sends a promo-stop signal.
 * onConfigurationChanged passes only day/night changes on to onThemeUpdated, and a login broadcast
 * starts several account requests through Utils.
 */
package com.mivavik.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.solvofen.R
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.me.view.categories.OnClickSeeMore
import com.mivavik.player.players.BasePlayerClass
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.studiodetailpage.view.OnClickEmptySeeAll
import com.mivavik.workmanagers.ConnectionLiveData

import java.io.File

open class BaseFragment : Fragment() {
    /**
     * Class simple name, used as the tag for the view-created and view-destroyed log lines.
     */
    private val TAG = BaseFragment::class.java.simpleName
    /**
     * Host activity, assigned in onAttach only when the context is a BaseActivity. onCreate and
     * onResume dereference it with !!, so those callbacks expect a BaseActivity host.
     */
    var mActivity: FragmentActivity? = null

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The stored locale is loaded first and then applied with DashboardBaseView.language.
        // onResume repeats the same pair, so the language is applied again whenever the fragment
        // comes back to the foreground.
        DashboardBaseView.loadLocale()
        Utils().changeLocale(DashboardBaseView.language, activity!!.applicationContext!!, mActivity!!)

        // Lets AppCompat inflate vector drawables referenced from resources, as the framework
        // would not on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Created on first access, which happens in checkNetworkConnection. If the fragment has no
     * context at that moment, the lazy value is cached as null and later calls observe nothing.
     */
    private val networkConnection: ConnectionLiveData? by lazy {
        context?.let { ConnectionLiveData(it) }
    }

    /**
     * Last orientation seen by this fragment. It is seeded from resources in onViewCreated and
     * compared against in onConfigurationChanged to tell rotations apart from theme changes.
     */
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT

    /**
     * An intent carrying "internet_handling" goes only to onInternetAvailable and skips the login
     * path. Otherwise, when is_logged_in_status is true and the device is not frequent, the
     * used-device request is sent first. onUserLoginSucceed is then called with the flag either
     * way, so it also receives false.
     */
    private val onLoginSuccess = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            intent.apply {
                if(intent.hasExtra("internet_handling")){
                    onInternetAvailable()
                }else{
                    Log.e("Logging_function"+2,"toString()")
                    if(getBooleanExtra("is_logged_in_status", false)){
                        if(!DashboardBaseView.isFrequentDevice()){
                            Utils().hitUsedDeviceAPi()
                        }
                    }
                    Log.e("Logging_function"+3,"${getBooleanExtra("is_logged_in_status", false).toString()}")
                    onUserLoginSucceed(getBooleanExtra("is_logged_in_status", false))
                }
            }
        }
    }

    /**
     * Passes the redirection_pin extra through unchanged; it is null when the sender omits it.
     */
    private val onPinSetRedirection: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onPinSetRedirection(intent.getStringExtra("redirection_pin"))
        }
    }

    private val onPlayerRedirection: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onPlayerRedirection()
        }
    }

    /**
     * A broadcast without the extra is reported as banner scrolling disabled.
     */
    private val onBannerScrollEnable: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onBannerScrollEnable(intent.getBooleanExtra(Constants.KEY_IS_BANNER_ENABLE, false))
        }
    }

    private val onDropDownClick: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onDropDownClick()
        }
    }

    /**
     * Unlike the banner receiver, a missing extra is ignored entirely rather than read as false,
     * so only explicit grid/list switches reach the hook.
     */
    private val onGridLayoutChange: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.hasExtra("is_grid_layout")) {
                onGridLayoutChange(intent.getBooleanExtra("is_grid_layout", false))
            }
        }
    }

    /**
     * Accepts two shapes. With image_url, the hook gets the type and the URL. Without it,
     * image_file is cast to File, so a sender must include one of the two extras or the cast
     * throws. image_type defaults to 0 in both shapes.
     */
    private val onMultiImageUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.hasExtra("image_url")) {
                onMutiProfileImageUpdated(intent.getIntExtra("image_type", 0), intent.getStringExtra("image_url"))
            } else {
                onMutiProfileImageUpdated(
                    intent.getIntExtra("image_type", 0),
                    "",
                    intent.getSerializableExtra("image_file") as File
                )
            }
        }
    }

    private val onWatchLaterUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onWatchLaterUpdated()
        }
    }

    private val onRatingUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onRatingUpdated()
        }
    }

    private val onFlicksUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onFlicksUpdated()
        }
    }

    private val onPaymentApiUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onPaymentApiUpdated()
        }
    }

    private val onPageRedirectionRequired: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onPageRedirectionRequired()
        }
    }

    private val onProfileUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onProfileUpdated()
        }
    }

    /**
     * Coin purchase and coin subscription purchase share one hook: this receiver passes false and
     * the next one passes true.
     */
    private val onCoinPurchased: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onCoinPurchased(false)
        }
    }

    private val onCoinSubscriptionPurchased: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onCoinPurchased(true)
        }
    }

    private val onMultiProfileList: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onMultiProfileList()
        }
    }

    private val onMultiProfileAdded: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onMultiProfileAdded()
        }
    }

    /**
     * Extraction and the hook call sit inside a try, so an exception thrown by an override is
     * logged instead of escaping the broadcast dispatch. A missing progress value arrives as 0.
     */
    private val onProgressUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                val videoId = intent.getStringExtra("VIDEO_ID")
                val progressValue = intent.getIntExtra("DOWNLOADING_PROGRESS_VALUE", 0)
                onOfflineDownloadProgressChanged(videoId, progressValue)
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    /**
     * Status defaults to 0 when the extra is missing. There is no try here, so exceptions from
     * overrides propagate.
     */
    private val onDownloadStatusChanged: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val videoId = intent.getStringExtra("VIDEO_ID")
            val status = intent.getIntExtra("DOWNLOADING_STATUS", 0)
            onOfflineDownloadStatusChanged(videoId, status)
        }
    }

    /**
     * Same as the status receiver, but also carries episode_id; either id may be null.
     */
    private val onEpisodeDownloadStatusChanged: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val videoId = intent.getStringExtra("VIDEO_ID")
            val episodeId = intent.getStringExtra("episode_id")
            val status = intent.getIntExtra("DOWNLOADING_STATUS", 0)
            onOfflineEpisodeDownloadStatusChanged(videoId, episodeId, status)
        }
    }

    /**
     * Episode variant of the progress receiver, with the same try/log wrapping and the same
     * default progress of 0.
     */
    private val onProgressEpisodeDownloadUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                val videoId = intent.getStringExtra("VIDEO_ID")
                val episodeId = intent.getStringExtra("episode_id")
                val progressValue = intent.getIntExtra("DOWNLOADING_PROGRESS_VALUE", 0)
                onOfflineDownloadEpisodeProgressChanged(videoId, episodeId, progressValue)
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    private val onNotificationUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onNotificationUpdated()
        }
    }

    /**
     * Routes to castingRefreshRequired, whose default only logs.
     */
    private val onRequestHomePageRefresh: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            castingRefreshRequired()
        }
    }

    /**
     * orEmpty turns a missing id into an empty string, which isEmpty then filters out, so the hook
     * only ever sees a non-empty id. The watched duration defaults to 0L.
     */
    private val onWatchResumeUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val videoId = intent.getStringExtra("VIDEO_ID").orEmpty()
            val watchedDuration = intent.getLongExtra("watched_duration", 0L)
            if (!TextUtils.isEmpty(videoId)) {
                onVideoWatchResumeUpdated(videoId, watchedDuration)
            }
        }
    }

    private val onAmountBurnedApiUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onAmountBurnedApiUpdated()
        }
    }

    /**
     * Calls the hook only when SEASON_KEY is present, so overrides receive a non-null season id.
     */
    private val onEpisodeValueReceived: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            intent.getStringExtra("SEASON_KEY")?.let { onEpisodeValueUpdated(it) }
        }
    }

    private val onRequestShowCheckOutScreen: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onRequestShowCheckOutScreen()
        }
    }

    private val onUpdateProfilePicture: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onUpdateProfilePicture()
        }
    }

    private val showLoginOptionBottomSheet: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            showLoginOptionBottomSheet()
        }
    }

    private val onPauseToAutoPlay: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onPauseToAutoPlay()
        }
    }

    private val onUpdateGudsCount: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onUpdateGudsCount()
        }
    }

    /**
     * A missing position extra reaches the hook as -1.
     */
    private val onAllPromosRedirection: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onAllPromosTitleRedirection(intent.getIntExtra("redirection_position", -1))
        }
    }

    private val onUpdateAllPromosWatchedDuration: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onUpdateAllPromosWatchedDuration(intent.getLongExtra("promo_watched_duration", 0L))
        }
    }

    /**
     * id.toString() turns a missing master_detail_id into the text "null", while type, title and
     * image stay nullable.
     */
    private val openRatingBottomSheet: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val id = intent.getStringExtra("master_detail_id")
            val type = intent.getStringExtra("sho_type")
            val title = intent.getStringExtra("title")
            val img = intent.getStringExtra("image_url")
            openRatingBottomSheet(id.toString(), type, title, img)
        }
    }

    private val updateLanguageSettings: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            updateLanguageSettings()
        }
    }

    /**
     * Ignores the intent's contents and reads the shared AudioPlayerManager.playingStatus instead:
     * true becomes 1 and false becomes 0.
     */
    private val onAudioPlayBackStateUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val playingStatus = if (AudioPlayerManager.playingStatus) 1 else 0
            playerCheck(playingStatus)
        }
    }

    private val onCoinSpend: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onCoinSpend()
        }
    }

    /**
     * Season and episode ids may be null; the index defaults to 0.
     */
    private val onSeasonSelected: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val seasonId = intent.getStringExtra(Constants.KEY_SEASON_ID)
            val episodeId = intent.getStringExtra(Constants.KEY_EPISODE_ID)
            val index = intent.getIntExtra(Constants.INDEX, 0)
            onSeasonSelected(seasonId, episodeId, index)
        }
    }

    /**
     * Both strings must be present. For example, an amount with no coupon_text does nothing. The
     * deducted amount defaults to 0.
     */
    private val updateCouponAmount: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val couponAmount = intent.getStringExtra("coupon_amount")
            if (couponAmount != null) {
                val couponText = intent.getStringExtra("coupon_text")
                if (couponText != null) {
                    updateCouponAmount(couponAmount, couponText, intent.getIntExtra("coupon_deducted_amount", 0))
                }
            }
        }
    }

    /**
     * Calls the hook only when POSITION is present, so overrides receive a non-null string.
     */
    private val commonBottomSheetConfirmation: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            intent.getStringExtra("POSITION")?.let { commonBottomSheetConfirmation(it) }
        }
    }

    /**
     * Sets up the per-view state, then pairs each receiver with an action and registers it with
     * LocalBroadcastManager. onDestroyView unregisters the receivers, and LocalBroadcastManager
     * delivers to them on the main thread.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks up whatever fragment currently occupies the host's frame_layout. The promo-stop
        // signal below is skipped when that fragment is a detail page.
        var fragment: Fragment? =
            mActivity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)

        // setDefaultNightMode is process-wide, so content type 2 switches the whole app to night
        // mode, not just this screen.
        if (AppController.getVideoContentType() == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        if (fragment !is DetailPageBaseView)
            Utils().sendPromoStopListener(mActivity, false)
        // Snapshot of the current orientation; onConfigurationChanged compares new configurations
        // against it.
        defaultOrientationConfiguration = resources.configuration.orientation

        this.view?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.background_day_night_primary
            )
        )
        // A clickable, focusable root consumes touches, so taps on empty areas do not fall through
        // to views stacked beneath this fragment in the same container.
        this.view?.isClickable = true
        this.view?.isFocusable = true

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onLoginSuccess, IntentFilter(Constants.KEY_LOGIN_SUCCESS))

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onSeasonSelected, IntentFilter(Constants.KEY_REDIRECTION_MICRO_SERIES))

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onPinSetRedirection, IntentFilter(Constants.KEY_PIN_SET))

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onPlayerRedirection, IntentFilter(Constants.KEY_PLAYER_REDIRECTION))

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(onBannerScrollEnable, IntentFilter(Constants.KEY_AUTO_SCROLL_ENABLE))

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(onDropDownClick, IntentFilter(Constants.KEY_DROPDOWN_CLICK))

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(onGridLayoutChange, IntentFilter(Constants.KEY_GRID_LAYOUT))

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onAmountBurnedApiUpdated, IntentFilter(Constants.UPDATE_COIN_BURN))

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onAudioPlayBackStateUpdated, IntentFilter(Constants.AUDIO_PLAY_BACK_STAE))

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(onCoinSpend, IntentFilter(Constants.ON_COIN_SPEND))

         LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(onEpisodeValueReceived, IntentFilter(Constants.KEY_SEASON_ID))

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(onRequestShowCheckOutScreen, IntentFilter(Constants.KEY_SHOW_CHECKOUT))


        LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(onFlicksUpdated, IntentFilter(Constants.KEY_FLICK_DATA))



        LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(onMultiImageUpdated, IntentFilter(Constants.MULTI_PROFILE_IMAGE_UPDATED))

        LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(onWatchLaterUpdated, IntentFilter(Constants.WATCH_LATER_UPDATED))

        LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(onRatingUpdated, IntentFilter(Constants.RATING_UPDATED))

        LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(onPaymentApiUpdated, IntentFilter(Constants.UPDATE_PAYMENT))

        LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(onPageRedirectionRequired, IntentFilter(Constants.SUBSCIPTION_PAYMENT))


        LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(onProfileUpdated, IntentFilter(Constants.PROFILE_UPDATE))

        LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(onMultiProfileList, IntentFilter(Constants.ON_MULTI_PROFILE_LIST))

        LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(onMultiProfileAdded, IntentFilter(Constants.MULTI_PROFILE_ADD))

        LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(onCoinPurchased, IntentFilter(Constants.ON_COIN_PURCHASED))


        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(onCoinSubscriptionPurchased, IntentFilter(Constants.ON_COIN_SUBSCRIPTION_PURCHASED))
                

        // Download receivers use literal action strings rather than Constants, so senders must use
        // exactly these texts.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onProgressUpdated, IntentFilter("DOWNLOADING_PROGRESS"))

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onDownloadStatusChanged, IntentFilter("DOWNLOADING_STATUS"))

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onEpisodeDownloadStatusChanged, IntentFilter("EPISODE_DOWNLOADING_STATUS"))

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onProgressEpisodeDownloadUpdated, IntentFilter("EPISODE_DOWNLOADING_PROGRESS"))

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(onNotificationUpdated, IntentFilter(Constants.KEY_NOTIFICATION))


        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(onRequestHomePageRefresh, IntentFilter(""))


        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(onWatchResumeUpdated, IntentFilter("Video_resume_update"))

        LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(onUpdateProfilePicture, IntentFilter(Constants.PROFILE_PICTURE_UPDATE))


        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onPauseToAutoPlay, IntentFilter(Constants.AUTO_PLAY_PROMO))

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onUpdateGudsCount, IntentFilter(Constants.UPDATE_GUDS_COUNT))

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(onAllPromosRedirection, IntentFilter(Constants.ALL_PROMOS_TITLE_REDIRECTION))

        LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(onUpdateAllPromosWatchedDuration, IntentFilter(Constants.ALL_PROMOS_WATCHED_DURATION))

        LocalBroadcastManager.getInstance(requireContext())
        .registerReceiver(showLoginOptionBottomSheet, IntentFilter(Constants.SHOW_LOGIN_OPTION))

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(openRatingBottomSheet, IntentFilter(Constants.OPEN_RATING_DIALOG))

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(commonBottomSheetConfirmation, IntentFilter("COMMON_BOTTOM_SHEET_CONFIRMATION"))


        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(updateLanguageSettings, IntentFilter("LANGUAGE_UPDATE"))

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(updateCouponAmount, IntentFilter("COUPONAMOUNT"))


        Logger().logInfo(TAG, "On view created")


        // Notify derived classes shortly after the view has been created.
        Handler(Looper.getMainLooper())
            .postDelayed({ onFragmentCreated() }, 250)
    }

    /**
     * Clearing after super removes everything super wrote, including the fragment's own saved
     * state. On recreation, savedInstanceState therefore arrives with no entries.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * requireContext is still valid here because the fragment stays attached during onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onCoinPurchased)

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onCoinSubscriptionPurchased)

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onCoinSpend)

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onLoginSuccess)

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onSeasonSelected)

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onMultiImageUpdated)

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onWatchLaterUpdated)

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onRatingUpdated)


        LocalBroadcastManager.getInstance(requireContext())
        .unregisterReceiver(onFlicksUpdated)

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onPaymentApiUpdated)

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onProgressUpdated)

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onDownloadStatusChanged)

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onEpisodeDownloadStatusChanged)

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onProgressEpisodeDownloadUpdated)

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onPageRedirectionRequired)

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onPinSetRedirection)

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onPlayerRedirection)

        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(onDropDownClick)

        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(onGridLayoutChange)

        LocalBroadcastManager.getInstance(requireContext())
        .unregisterReceiver(onProfileUpdated)

        LocalBroadcastManager.getInstance(requireContext())
        .unregisterReceiver(onMultiProfileList)

        LocalBroadcastManager.getInstance(requireContext())
        .unregisterReceiver(onMultiProfileAdded)

        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(onNotificationUpdated)

        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(onRequestHomePageRefresh)

        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(onWatchResumeUpdated)
        
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onAmountBurnedApiUpdated)

        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(onBannerScrollEnable)

        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(onAudioPlayBackStateUpdated)  
          
        LocalBroadcastManager.getInstance(requireContext())
        .unregisterReceiver(onEpisodeValueReceived) 
        
        LocalBroadcastManager.getInstance(requireContext())
        .unregisterReceiver(onRequestShowCheckOutScreen)

        LocalBroadcastManager.getInstance(requireContext())
        .unregisterReceiver(onUpdateProfilePicture)

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onPauseToAutoPlay)

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onUpdateGudsCount)

        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(onAllPromosRedirection)

        LocalBroadcastManager.getInstance(requireContext())
        .unregisterReceiver(onUpdateAllPromosWatchedDuration)


        // Promo-stop flag by host: a BasePlayerClass host sends false, any other non-null host
        // sends true, and no host sends false.
        if(mActivity != null && mActivity is BasePlayerClass){
            Utils().sendPromoStopListener(mActivity, false)
        }else if(mActivity != null){
            Utils().sendPromoStopListener(mActivity, true)
        }else{
            Utils().sendPromoStopListener(mActivity, false)
        }

        LocalBroadcastManager.getInstance(requireContext())
        .unregisterReceiver(showLoginOptionBottomSheet)

        LocalBroadcastManager.getInstance(requireContext())
        .unregisterReceiver(openRatingBottomSheet)

        
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(commonBottomSheetConfirmation)


        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(updateLanguageSettings)

        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(updateCouponAmount)

        Logger().logInfo(TAG, "On view destroyed")

    }



    /**
     * Caches the host and its listener interfaces before any view exists, so they are ready by the
     * time onCreate and onViewCreated run.
     */
    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // All four casts share one try. The first cast that fails skips the rest, so a host that
        // lacks OnClickEmptySeeAll also leaves onClickSeeMoreMoviesListener null, even if it
        // implements OnClickSeeMore.
        try {
            onClickActionReplaceFragment = activity as OnClickActionReplaceFragment
            onAudioPlayerClickedListener = activity as OnAudioPlayerClicked
            onClickEmptySeeAllStudioListener = activity as OnClickEmptySeeAll
            onClickSeeMoreMoviesListener = activity as OnClickSeeMore
        } catch (e: Exception) {
            Logger().logError(e)
        }
        // mActivity is assigned only for BaseActivity hosts; any other host leaves it null.
        if (context is BaseActivity) {
            mActivity = context
        }
    }

    /**
     * Reacts only when the content type is not 2. Under type 2, night mode is forced in
     * onViewCreated instead.
     */
    @Override
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger().logInfo("ON-CONFIGURATION-CHANGED-FRAGMENT")



        if (AppController.getVideoContentType() == null || AppController.getVideoContentType() != 2) {
            // A switch to a new portrait or landscape orientation updates the stored value and
            // returns, so it never reaches the theme check. For example, stored portrait with a
            // new landscape-plus-night config only records landscape. Staying in portrait while
            // night mode flips goes on to themeUpdate.
            if (defaultOrientationConfiguration != newConfig.orientation &&
                (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                        newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            ) {
                defaultOrientationConfiguration = newConfig.orientation
                return
            }


            // Night and day both call themeUpdate; an undefined night mode does nothing.
            when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    themeUpdate()
                }
                Configuration.UI_MODE_NIGHT_NO -> {
                    themeUpdate()
                }
                Configuration.UI_MODE_NIGHT_UNDEFINED -> {}
            }
        }


    }

    /**
     * Single path from configuration changes to the overridable onThemeUpdated hook.
     */
    private fun themeUpdate() {
        onThemeUpdated()
    }

    /**
     * Called by the onRequestHomePageRefresh receiver; the default only logs.
     */
    open fun castingRefreshRequired(){
        Logger().logInfo("On request to refresh home page")
    }

    /**
     * Observes with the fragment itself as lifecycle owner, so updates stop when the fragment is
     * destroyed rather than when its view is. Each call adds another observer, and each observer
     * calls one of the two hooks below on every change.
     */
    fun checkNetworkConnection() {
        networkConnection?.observe(this) { isConnected ->
            if (!isConnected) {
                onNetworkUnavailable()
            } else {
                onNetworkAvailable()
            }
        }
    }


    open fun onNetworkAvailable() {}
    open fun onNetworkUnavailable() {}

    /**
     * Does nothing for false. For true, it shows a success snackbar, then requests the unread
     * notification count, coin balance and bonus plan, then sends the extended tag. An exception
     * at any step is logged and skips the remaining steps.
     */
    open fun onUserLoginSucceed(status: Boolean) {
        if(status){
            try {
                if(status){
                    requireContext().snackBarBuilder("success",getString(R.string.good_you_have_logged_in_successfully))
                }

                Utils().getUnreadNotificationCount()
                Utils().hitCoinBalanceApiRequest()
                Utils().hitBonusBasePlanAPi()

                sendTagToOneSignalAfterLogin()


            }catch (e: Exception){
                Logger().logError(e)
            }
        }

    }

    /**
     * These four listeners are filled from the host in onAttach and stay null when the host does
     * not implement the interface or an earlier cast failed.
     */
    var onClickActionReplaceFragment: OnClickActionReplaceFragment? = null
    var onClickEmptySeeAllStudioListener: OnClickEmptySeeAll? = null
    var onAudioPlayerClickedListener: OnAudioPlayerClicked? = null
    var onClickSeeMoreMoviesListener: OnClickSeeMore? = null

    open fun onThemeUpdated() {
        Logger().logInfo("ON THEME UPDATED")
    }

    /**
     * Defaults match the two receiver shapes: a URL with no file, or an empty URL with a file.
     */
    open fun onMutiProfileImageUpdated(type: Int,img: String? = "",file: File? = null) {
        Logger().logInfo("ON THEME UPDATED")
    }

    /**
     * No-op by default. Progress is the raw DOWNLOADING_PROGRESS_VALUE extra, with 0 meaning
     * missing.
     */
    open fun onOfflineDownloadEpisodeProgressChanged(videoId: String?, episodeId: String?, progressValue: Int) {

    }

    open fun onOfflineDownloadProgressChanged(videoId: String?, progressValue: Int) {

    }

    /**
     * The login receiver ignores the returned value.
     */
    open fun onInternetAvailable(): Boolean {
        Logger().logInfo("ON INTERENT CONNECTED")
        return true
    }

    /**
     * No-op by default; status is the raw DOWNLOADING_STATUS extra, or 0.
     */
    open fun onOfflineDownloadStatusChanged(videoId: String?, status: Int) {

    }

    open fun onOfflineEpisodeDownloadStatusChanged(videoId: String?, episodeId: String?, status: Int) {

    }

    open fun onSeasonSelected(seasonId: String?,episodeId: String?,index: Int) {
        Logger().logInfo("playerCheck")
    }

    open fun onAmountBurnedApiUpdated() {
        Logger().logInfo("On amount burned Api updated")
    }

    /**
     * Receives only non-empty ids; the receiver filters out empty ones.
     */
    open fun onVideoWatchResumeUpdated(videoId: String, watchedDuration: Long) {
        Logger().logInfo("On video watch resume updated: $videoId")
    }

    open fun onEpisodeValueUpdated(seasonId: String) {
        Logger().logInfo("On value updated")
    }

    open fun onRequestShowCheckOutScreen() {
        Logger().logInfo("On reqest show check out scree")
    }

    open fun onUpdateProfilePicture() {
        Logger().logInfo("On profile updated")
    }

    open fun onPauseToAutoPlay() {
        Logger().logInfo("On on pause to auto play")
    }

    open fun onUpdateGudsCount() {
        Logger().logInfo("On like count updated")
    }

    /**
     * Position is -1 when the broadcast carried none.
     */
    open fun onAllPromosTitleRedirection(position: Int) {
        Logger().logInfo("On title redirection")
    }

    /**
     * The receiver always passes the extra explicitly, so the empty-string default applies only to
     * direct calls.
     */
    open fun onPinSetRedirection(pin: String? = "") {
        Logger().logInfo("On title redirection")
    }

    open fun onPlayerRedirection() {
        Logger().logInfo("onPlayerRedirection")
    }

    open fun onBannerScrollEnable(isEnabled: Boolean) {
        Logger().logInfo("onBannerScrollEnable")
    }

    open fun onDropDownClick() {
        Logger().logInfo("onDropDownClick")
    }

    open fun onGridLayoutChange(isGridLayout: Boolean) {
        Logger().logInfo("onGridLayoutChange")
    }

    open fun onUpdateAllPromosWatchedDuration(position: Long) {
        Logger().logInfo("onUpdateAllPromosWatchedDuration")
    }

    /**
     * Called from the delayed main-thread post in onViewCreated, about 250 ms after the view is
     * set up.
     */
    open fun onFragmentCreated() {
        Logger().logInfo("ON fragment created")
    }

    /**
     * The receiver ignores the returned value.
     */
    open fun onWatchLaterUpdated():Boolean {
        Logger().logInfo("ON watch later updated")
        return true
    }

    /**
     * Empty by default, so a rating broadcast has no effect unless a subclass overrides it.
     */
    open fun onRatingUpdated() {

    }


    /**
     * The receiver ignores the returned value.
     */
    open fun onFlicksUpdated():Boolean {
        Logger().logInfo("ON flicks updated")
        return true
    }

    /**
     * The receiver ignores the returned value.
     */
    open fun onPaymentApiUpdated(): Boolean {
        Logger().logInfo("On Payment Api updated")
        return true
    }

    /**
     * Triggered by the SUBSCIPTION_PAYMENT broadcast.
     */
    open fun onPageRedirectionRequired() {
        Logger().logInfo("On Payment Api updated")
    }

    open fun onProfileUpdated() {
        Logger().logInfo("On Profile Api updated")
    }  
    
    open fun onMultiProfileList() {
        Logger().logInfo("On Profile Api List")
    }

    open fun onMultiProfileAdded() {
        Logger().logInfo("On Multi Profile Api updated")
    }

    open fun onNotificationUpdated() {
        Logger().logInfo("On Notification Api updated")
    }


    open fun showLoginOptionBottomSheet() {
        Logger().logInfo("On onShowLoginBottomSheet Api updated")
    }

    /**
     * The id is never null here; a missing extra arrives as the text "null".
     */
    open fun openRatingBottomSheet(id: String,type: String?,title:String?,img:String?) {
        Logger().logInfo("openRatingBottomSheet")
    }

    open fun commonBottomSheetConfirmation(position: String) {
        Logger().logInfo("commonBottomSheetConfirmation")
    }


    open fun updateLanguageSettings() {
        Logger().logInfo("updateLanguageSettings")
    }

     /**
      * Last step of a successful login, reached only if the earlier account requests did not
      * throw.
      */
     private fun sendTagToOneSignalAfterLogin() {
            Utils().sendExtendedOneSignalTag()
     }

    /**
     * Both strings are guaranteed non-null by the receiver; the deducted amount is 0 when absent.
     */
    open fun updateCouponAmount(couponAmount:String,couponText:String,couponDeductedAmount:Int) {
           Logger().logInfo("updateCouponAmount")
    }

    /**
     * Called with 1 when audio is playing and 0 otherwise.
     */
    open fun playerCheck(playingStatus : Int){
        Logger().logInfo("playerCheck")
    }


    /**
     * The locale is reapplied before super.onResume, so it is already in place when onResume
     * completes.
     */
    override fun onResume() {
        Log.e("OnremeFragment","onredume")
        DashboardBaseView.loadLocale()
        Utils().changeLocale(DashboardBaseView.language, activity!!.applicationContext!!, mActivity!!)
        super.onResume()
    }


    /**
     * Triggered by ON_COIN_SPEND; the default only logs.
     */
    open fun onCoinSpend() {
        Logger().logInfo("onCoinPurchased")
    }


    /**
     * isSubscribe is false for a plain coin purchase and true for a coin subscription purchase.
     */
    open fun onCoinPurchased(isSubscribe: Boolean) {
        Logger().logInfo("onCoinPurchased")
    }
}
