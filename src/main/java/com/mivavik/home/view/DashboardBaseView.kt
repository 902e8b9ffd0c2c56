/*
 * Runs the app's main screen around one frame_layout. A tab's root screen sits there with an empty
 * back stack, and every other screen (drawer rows, links, callbacks from fragments) is added above
 * it on the back stack, so changing tab pops them all. Companion fields hold the binding, this
 * activity and user data such as coins, subscriptions and language, which other screens read
 * statically; onCreate sets the binding before anything uses it. Startup fires independent
 * requests whose callbacks update that state, and the login, profile and coin events inherited
 * from BaseActivity refresh the drawer and the coin balance. Back closes the drawer first, then
 * pops added screens, then returns to home, and only then leaves.
 */
package com.mivavik.home.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.TranslateAnimation

import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Slide

import com.google.firebase.messaging.FirebaseMessaging
import com.solvofen.R
import com.solvofen.databinding.ActivityDashboardBaseViewBinding
import com.solvofen.databinding.FragmentMoreBinding
import com.solvofen.databinding.FragmentStudioDetailBaseViewBinding
import com.mivavik.SplashActivity
import com.mivavik.app.AppController
import com.mivavik.app.BaseActivity
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.UnreadNotificationCountCallback
import com.mivavik.app.Utils
import com.mivavik.changepassword.ChangePasswordFragment
import com.mivavik.common.ApiOnFailureFragment
import com.mivavik.common.InternetConnectionFragment
import com.mivavik.common.view.CommonDialogBottomSheet
import com.mivavik.database.DatabaseHelper
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.language.LanguageSettingsBaseView
import com.mivavik.livestreaming.LiveStreamBaseView
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.me.view.AppSettings
import com.mivavik.me.view.categories.GoPremiumBaseView
import com.mivavik.me.view.categories.MoreBaseView
import com.mivavik.me.view.categories.MoviesBaseView
import com.mivavik.me.view.categories.OnClickSeeMore
import com.mivavik.me.view.friends.view.FriendsBaseView
import com.mivavik.me.view.managedevice.ManageDeviceFragment
import com.mivavik.me.view.myfollowingstudio.MyFollowingStudioBase
import com.mivavik.me.view.myhistory.view.MyHistoryBaseView
import com.mivavik.me.view.mylikes.MyLikesFragments
import com.mivavik.me.view.paymenthistory.view.PaymentHistoryFragments
import com.mivavik.model.Data
import com.mivavik.model.Subscription
import com.mivavik.offlinedownload.view.DownloadsFragment
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.player.players.PromoPlayerBaseView
import com.mivavik.playerhelper.AudioPlayerFragment
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.profile.view.MultiProfileBaseView
import com.mivavik.profile.view.ProfileBaseView
import com.mivavik.server.FirebaseTokenProperties
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.shodetailpage.view.ScreenRestrictionCallBackListener
import com.mivavik.shodetailpage.view.ScreenRestrictionDialog
import com.mivavik.studiodetailpage.view.OnClickEmptySeeAll
import com.mivavik.termsandservice.PrivacyAndPolicy
import com.mivavik.watchlist.view.WatchListBaseView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The launcher's destination: the bottom tabs (home, categories, micro series, profile,
 * downloads) over frame_layout, the drawer (fragment_me) with the user's name, coins and crown,
 * and the mini audio player. Screens opened from fragments are added on top of the current tab.
 */
class DashboardBaseView : BaseActivity(), OnClickActionReplaceFragment, OnAudioPlayerClicked,
    OnClickEmptySeeAll, OnClickSeeMore, ScreenRestrictionCallBackListener {

    /**
     * Static state, so it outlives the activity; each onCreate replaces the binding and the
     * activity reference with the new instance's.
     */
    companion object {
        /**
         * The binding of the running dashboard, shared so fragments and callbacks can reach the
         * drawer, the bottom tabs and the audio frame.
         */
        lateinit var dashboardBaseView: ActivityDashboardBaseViewBinding
        var activity: DashboardBaseView? = null
        /**
         * The balance shown in the drawer; it stays 0 for a guest and until the profile details
         * return.
         */
        var coin: Int = 0
        var coinList: ArrayList<Data> = ArrayList()
        var subscriptionList: ArrayList<Subscription> = ArrayList()
        /**
         * True while a payment runs from the dashboard's own subscribe tab. Detail and player
         * pages set it false before they start theirs.
         */
        var redirectionFromDashBoard = false
        var language: String? = "en"
        var isAudioPlayerActive = false
        var donationPayment: DonationPayment? = null
        private var frequentDevice = false

        /**
         * Reads the private flag that setFrequentDevice writes.
         */
        fun isFrequentDevice() = frequentDevice

        fun setFrequentDevice(value: Boolean) {
            frequentDevice = value
        }

        @JvmName("redirectionFromDashBoardOf") fun setRedirectionFromDashBoard(value: Boolean) {
            redirectionFromDashBoard = value
        }

        @JvmName("dashboardBaseViewOf") fun getDashboardBaseView() = dashboardBaseView
        @JvmName("coinListOf") fun getCoinList() = coinList
        @JvmName("coinOf") fun getCoin() = coin
        @JvmName("languageOf") fun getLanguage() = language

        /**
         * Only the stored field changes; nothing here applies the language to resources.
         */
        fun loadLocale() {
            // Falls back to "en" when no language preference is stored.
            language = AppController.getStringPreference("language", "en")
        }

        /**
         * Moves the view down by its own height over 500 ms, e.g. 120 px for a 120 px bar, and
         * marks it GONE as soon as the animation starts.
         */
        fun slideDown(view: View) {
            val animate = TranslateAnimation(0f, 0f, 0f, view.height.toFloat())
            animate.duration = 500
            view.startAnimation(animate)
            view.visibility = View.GONE
        }

        /**
         * The view is made visible before animating so the slide is drawn; a view that has not
         * been laid out yet has height 0 and does not move.
         */
        private fun slideUp(view: View) {
            view.visibility = View.VISIBLE
            val animate = TranslateAnimation(0f, 0f, view.height.toFloat(), 0f)
            animate.duration = 500
            view.startAnimation(animate)
        }
    }

    /**
     * The restriction sheet shown for a KEY_RESTRICTION broadcast. It is created on first use.
     */
    lateinit var screenRestrictionBottomSheet: ScreenRestrictionDialog

    /**
     * The binding and activity must be set first, because the tab, drawer and network callbacks
     * below reach them through the companion.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dashboardBaseView = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_base_view)
        activity = this
        // The profile tab asks a guest to log in and stays on the current tab.
        dashboardBaseView.bottomNavigationView.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.navigation_profile && isGuestUser()) {
                showLogin()
                false
            } else {
                openTab(item.itemId)
                true
            }
        }
        // Listeners are wired before the drawer content is filled, and the home tab becomes the
        // first root screen.
        setDrawerRows()
        updateDrawerProfile()
        openTab(R.id.navigation_home)

        // These requests run in parallel and finish in no fixed order; each one's callback handles
        // its own result.
        getGeoLocation()
        getFirebaseToken()
        getPurchaseCoins()
        getSubscriptionDetails()
        getProfileDetails()
        getUnreadNotificationCount()

        // An app link that SplashActivity kept, or a notification's link, opens its screen on top
        // of the home tab. The kept link is used once.
        redirectLink(if (TextUtils.isEmpty(SplashActivity.sharedUrl)) intent.getStringExtra("link") else SplashActivity.sharedUrl)
        // Cleared after use so a later recreation of the activity does not open the same link
        // again.
        SplashActivity.sharedUrl = ""
        if (intent.getBooleanExtra("OFFLINE_NOTIFICATION", false)) {
            // Setting selectedItemId goes through the same listener as a tap, so openTab runs and
            // pops the back stack.
            dashboardBaseView.bottomNavigationView.selectedItemId = R.id.navigation_downloads
        }
    }

    /**
     * SINGLE_TOP launches (notifications, app links) reach the running dashboard here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this launch and not the first
        // one.
        setIntent(intent)
        redirectLink(intent.getStringExtra("link"))
        if (intent.getBooleanExtra("OFFLINE_NOTIFICATION", false)) {
            dashboardBaseView.bottomNavigationView.selectedItemId = R.id.navigation_downloads
        }
    }

    /**
     * Returning from another activity refreshes the name, login state and coin balance in the
     * drawer.
     */
    override fun onResume() {
        super.onResume()
        updateDrawerProfile()
    }

    /**
     * Shows a tab's screen in frame_layout, dropping whatever was opened on top of the last tab.
     */
    private fun openTab(itemId: Int) {
        val fragment: Fragment = when (itemId) {
            R.id.navigation_categories -> MoreBaseView()
            R.id.navigation_micro_series -> MoviesBaseView.newInstance("6")!!
            R.id.navigation_profile -> ProfileBaseView()
            // The connection state is read when the tab is opened and handed to the downloads
            // screen once.
            R.id.navigation_downloads -> DownloadsFragment.newInstance(Utils.checkNetConnection(this))!!
            else -> HomeFragment()
        }
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * The profile is refreshed just before opening, so the drawer shows the current login state.
     */
    fun openDrawer() {
        updateDrawerProfile()
        dashboardBaseView.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * A user counts as a guest when not logged in or when the stored guest flag is set.
     */
    private fun isGuestUser(): Boolean {
        return !DatabaseHelper().loggedInStatus || DatabaseHelper().guestUserStatus
    }

    /**
     * A guest sees the login button; a signed-in user their name, id and coins. The crown is
     * set by the subscription details.
     */
    private fun updateDrawerProfile() {
        val me = dashboardBaseView.naviMe
        val user = DatabaseHelper().getCurrentUserDetails()
        if (isGuestUser() || user == null) {
            me.btnLogin.visibility = View.VISIBLE
            me.tvGuestUser.visibility = View.VISIBLE
            me.profileView.visibility = View.GONE
            me.cvCoin.visibility = View.GONE
            me.crownBadge.visibility = View.GONE
        } else {
            me.btnLogin.visibility = View.GONE
            me.tvGuestUser.visibility = View.GONE
            me.profileView.visibility = View.VISIBLE
            me.cvCoin.visibility = View.VISIBLE
            // Missing parts become empty and trim drops the spare space, so a user with only a
            // first name shows no trailing blank.
            me.tvUserName.text = "${user.firstName.orEmpty()} ${user.lastName.orEmpty()}".trim()
            me.tvUid.text = user.uniqueUserId
            // This is the cached companion value, which getProfileDetails updates when its
            // response arrives.
            me.tvCoinBalance.text = coin.toString()
        }
    }

    /**
     * The boolean given to openFromDrawer marks rows that need an account; the false rows open for
     * guests too.
     */
    private fun setDrawerRows() {
        val me = dashboardBaseView.naviMe
        me.btnLogin.setOnClickListener { closeDrawerAnd { showLogin() } }
        me.cvCoin.setOnClickListener { openFromDrawer(true) { CoinBaseView() } }
        me.upgradeLayout.setOnClickListener { openFromDrawer(false) { GoPremiumBaseView() } }
        me.ivEditProfile.setOnClickListener { openFromDrawer(true) { ProfileBaseView() } }
        me.rlCategorySection.setOnClickListener { openFromDrawer(false) { MoviesBaseView.newInstance("1")!! } }
        me.rlWebSeriesSection.setOnClickListener { openFromDrawer(false) { MoviesBaseView.newInstance("2")!! } }
        me.rlMicroSeriesSection.setOnClickListener { openFromDrawer(false) { MoviesBaseView.newInstance("6")!! } }
        me.rlPromoSection.setOnClickListener { openFromDrawer(false) { PromoExoPlayerFragment() } }
        me.rlMoreSection.setOnClickListener { openFromDrawer(false) { MoreBaseView() } }
        me.rlLiveStreaming.setOnClickListener { openFromDrawer(false) { LiveStreamBaseView() } }
        me.rlChannelSection.setOnClickListener { openFromDrawer(false) { FlicksStudioFragment() } }
        me.tvFollowingStudio.setOnClickListener { openFromDrawer(true) { MyFollowingStudioBase() } }
        me.rlMyHistorySection.setOnClickListener { openFromDrawer(true) { MyHistoryBaseView() } }
        me.rlMyLikeSection.setOnClickListener { openFromDrawer(true) { MyLikesFragments() } }
        me.tvMyWatchList.setOnClickListener { openFromDrawer(true) { WatchListBaseView() } }
        me.rlFriendsSection.setOnClickListener { openFromDrawer(true) { FriendsBaseView() } }
        me.rlPaymentHistorySection.setOnClickListener { openFromDrawer(true) { PaymentHistoryFragments() } }
        me.rlActivateTv.setOnClickListener { openFromDrawer(true) { ActivateTvBaseView() } }
        me.rlSettings.setOnClickListener { openFromDrawer(false) { AppSettings() } }
        me.rlLanguage.setOnClickListener { openFromDrawer(false) { LanguageSettingsBaseView() } }
        me.rlManageDevice.setOnClickListener { openFromDrawer(true) { ManageDeviceFragment.newInstance("", "") } }
        me.rlPasswordSection.setOnClickListener { openFromDrawer(true) { ChangePasswordFragment() } }
        me.tvUpdateEdit.setOnClickListener { openFromDrawer(true) { MultiProfileBaseView.newInstance(false)!! } }
        me.rlPrivacyPolicy.setOnClickListener {
            closeDrawerAnd { startActivity(Intent(this, PrivacyAndPolicy::class.java)) }
        }
        me.rlRateUs.setOnClickListener {
            closeDrawerAnd {
                // Opens the app's own store listing, built from the package name.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        }
        // A guest gets the login sheet; a signed-in user gets the logout confirmation sheet
        // instead of being logged out at once.
        me.rlLogoutSection.setOnClickListener {
            closeDrawerAnd {
                if (isGuestUser()) showLogin()
                else CommonDialogBottomSheet.newInstance("logout", "")?.show(supportFragmentManager, "logout")
            }
        }
    }

    /**
     * The action runs right away, without waiting for the drawer's close animation to end.
     */
    private fun closeDrawerAnd(action: () -> Unit) {
        dashboardBaseView.drawerLayout.closeDrawer(GravityCompat.START)
        action()
    }

    /**
     * Opens a drawer row's screen; rows that need an account ask a guest to log in instead.
     */
    private fun openFromDrawer(needsLogin: Boolean, fragment: () -> Fragment) {
        closeDrawerAnd {
            if (needsLogin && isGuestUser()) showLogin() else onItemClicked(fragment())
        }
    }

    private fun showLogin() {
        LoginNewBottomSheet.newInstance("", "")?.show(supportFragmentManager, "add_to_album")
    }

    /**
     * Opens the screen a link names: https://host/video-detail/{slug}, /live-detail/{slug} or
     * /share/promo/{slug}. Any other link leaves the current tab in place.
     */
    private fun redirectLink(link: String?) {
        // Both an empty link and the literal text "null" are ignored.
        if (TextUtils.isEmpty(link) || link == "null") return
        val segments = Uri.parse(link!!.trim()).pathSegments
        Logger().logInfo("redirectLink $link")
        when {
            segments.size >= 2 && segments[0] == "video-detail" ->
                onItemClicked(DetailPageBaseView.newInstance(segments[1])!!)
            // A live link reuses the detail page with type 4 in its arguments.
            segments.size >= 2 && segments[0] == "live-detail" -> {
                val fragment = DetailPageBaseView()
                fragment.arguments = Bundle().apply {
                    putString(Constants.INTENT_KEY_SLUG, segments[1])
                    putInt(Constants.INTENT_KEY_TYPE, 4)
                }
                onItemClicked(fragment)
            }
            // A promo link starts its own player activity instead of adding a fragment.
            segments.size >= 3 && segments[0] == "share" && segments[1] == "promo" -> {
                val intent = Intent(this, PromoPlayerBaseView::class.java)
                intent.putExtra("slug", segments[2])
                startActivity(intent)
            }
        }
    }

    /**
     * Links forwarded by BaseActivity take the same path as launch links.
     */
    override fun onUrlLinkReceived(link: String?) {
        super.onUrlLinkReceived(link)
        redirectLink(link)
    }

    override fun onSharedMediaDataReceived(url: String) {
        super.onSharedMediaDataReceived(url)
        redirectLink(url)
    }

    /**
     * ip-api lookup; DashboardBaseViewGeoLocationCallback keeps the result in AppController.
     */
    private fun getGeoLocation() {
        AppController.restClient?.gudShoServices?.getGeoLocation("IP_API_KEY")
            ?.enqueue(DashboardBaseViewGeoLocationCallback())
    }

    private fun getFirebaseToken() {
        // Registering with the activity ties the listener to its lifecycle, so a token that
        // arrives after the activity stops is not sent from here.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(this) { token ->
            registerFirebaseToken(token)
        }
    }

    /**
     * Sends the push token of this device to the server, as the token listener does once
     * Firebase hands it out.
     */
    fun registerFirebaseToken(token: String) {
        // Public so code holding this activity can send a new token through the same request.
        AppController.restClient?.gudShoServices?.registerFirebaseToken(FirebaseTokenProperties(token))
            ?.enqueue(DashboardBaseViewFireBaseTokenCallback())
    }

    private fun getPurchaseCoins() {
        AppController.restClient?.gudShoServices?.getPurchaseCoins()
            ?.enqueue(DashboardBaseViewPurchaseCoinCallback())
    }

    private fun getSubscriptionDetails() {
        AppController.restClient?.gudShoServices?.hitSubscriptionApiRequest()
            ?.enqueue(DashboardBaseViewSubscriptionDetailsCallback())
    }

    private fun getUnreadNotificationCount() {
        AppController.restClient?.gudShoServices?.getUnreadNotificationCount()
            ?.enqueue(UnreadNotificationCountCallback())
    }

    /**
     * The coin balance for the drawer, from the profile details.
     */
    private fun getProfileDetails() {
        // A guest has no profile to fetch, so the coin value stays as it was.
        if (isGuestUser()) return
        AppController.restClient?.gudShoServices?.getProfileDetails()?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    // A response without coins sets the balance to 0, and the label updates even
                    // while the drawer shows the guest view.
                    coin = response.body()?.response?.coins ?: 0
                    dashboardBaseView.naviMe.tvCoinBalance.text = coin.toString()
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Logger().logInfo("error")
            }
        })
    }

    /**
     * After login the drawer switches to the signed-in view, and the subscription and coin
     * requests run again for the new account.
     */
    override fun onUserLoginSucceed(isSuccess: Boolean) {
        super.onUserLoginSucceed(isSuccess)
        updateDrawerProfile()
        getSubscriptionDetails()
        getProfileDetails()
    }

    override fun onProfileUpdated() {
        super.onProfileUpdated()
        updateDrawerProfile()
    }

    /**
     * The balance is fetched again from the server instead of being changed locally.
     */
    override fun onCoinPurchased(isSubscribe: Boolean) {
        super.onCoinPurchased(isSubscribe)
        getProfileDetails()
    }

    override fun onCoinSpend() {
        super.onCoinSpend()
        getProfileDetails()
    }

    override fun logoutUser(deviceRestricted: Boolean, showToastMessage: Boolean) {
        super.logoutUser(deviceRestricted, showToastMessage)
        // A session the server ended (device restriction, refused refresh) asks to log in again,
        // as the app's other 401 paths do; a logout of the user's own does not.
        Utils.logoutUser(this, dashboardBaseView.root, deviceRestricted, deviceRestricted, showToastMessage)
    }

    /**
     * The flag is set before the subscription screen opens, so the payment flow can tell it
     * started from the dashboard.
     */
    override fun openSubscriptionPage() {
        super.openSubscriptionPage()
        redirectionFromDashBoard = true
        SubscriptionFragment.newInstance(1, true)?.let { onItemClicked(it) }
    }

    override fun onRestrictionScreen(
        isKeyRestriction: Int,
        videoTitle: String,
        videoID: String,
        studioID: String,
        videoSlug: String
    ) {
        super.onRestrictionScreen(isKeyRestriction, videoTitle, videoID, studioID, videoSlug)
        // One sheet at a time: a new one only when none was made or the last is not showing.
        if (!this::screenRestrictionBottomSheet.isInitialized || !screenRestrictionBottomSheet.isVisible) {
            screenRestrictionBottomSheet = ScreenRestrictionDialog.newInstance(
                this, ScreenRestrictionDialog.ScreenRestrictionTag.VIDEO, isKeyRestriction,
                videoTitle, videoSlug, videoID, studioID
            )
            screenRestrictionBottomSheet.show(supportFragmentManager, "add_to_album")
        }
    }

    /**
     * An upgrade from the restriction sheet clears the flag and passes the video and studio ids to
     * the subscription screen.
     */
    override fun onUpgradePlan(videoID: String, studioID: String) {
        redirectionFromDashBoard = false
        SubscriptionFragment.newInstance(1, true, videoID, studioID)?.let { onItemClicked(it) }
    }

    /**
     * Only logs the value; nothing is retried here.
     */
    override fun onTryAgainClick(data: String) {
        Logger().logInfo("onTryAgainClick $data")
    }

    /**
     * add, not replace, keeps the screen below alive under the new one. The class name serves as
     * both tag and back stack name, so several screens of one class share a tag.
     */
    override fun onItemClicked(fragment: Fragment) {
        // The payment fragment slides in and out at the bottom. Other fragments enter from the end
        // edge and leave toward the start edge.
        if (fragment is TransparentPaymentFragment) {
            fragment.enterTransition = Slide(Gravity.BOTTOM)
            fragment.exitTransition = Slide(Gravity.BOTTOM)
        } else {
            fragment.enterTransition = Slide(Gravity.END)
            fragment.exitTransition = Slide(Gravity.START)
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.frame_layout, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Payment screens go through the same add path, and TransparentPaymentFragment gets the bottom
     * slide there.
     */
    override fun onItemPayment(fragment: Fragment) {
        onItemClicked(fragment)
    }

    override fun onItemClickedAddFragmentWithAnimationTransition(fragment: Fragment, bundle: Bundle?) {
        // The bundle replaces any arguments already set, and a null bundle clears them.
        fragment.arguments = bundle
        fragment.enterTransition = Slide(Gravity.BOTTOM)
        fragment.exitTransition = Slide(Gravity.BOTTOM)
        supportFragmentManager.beginTransaction()
            .add(R.id.frame_layout, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    override fun onInternetFailure(message: String?) {
        // The 100 ms delay posts the error screen to the main thread after the current work; the
        // message text is not used.
        Handler(Looper.getMainLooper()).postDelayed({
            onItemClicked(InternetConnectionFragment.newInstance())
        }, 100)
    }

    /**
     * Same delayed add as above, with the failed call handed to the error screen.
     */
    override fun <T> onApiFailure(call: Call<T>) {
        Handler(Looper.getMainLooper()).postDelayed({
            onItemClicked(ApiOnFailureFragment.newInstance(call))
        }, 100)
    }

    /**
     * Plays the chosen audio in the mini player above the bottom tabs.
     */
    override fun onClickAudioPlayer(
        audioDetails: Data,
        homePageData: ArrayList<Data>,
        itemId: String?,
        position: Int,
        updateFrom: Int,
        currentPageNumber: Int,
        shocialAudioNextPageNumber: String?,
        totalPageNumber: Int
    ) {
        // The mini player replaces what the audio frame held, with no back stack entry, so Back
        // does not close it.
        isAudioPlayerActive = true
        supportFragmentManager.beginTransaction()
            .replace(R.id.audio_frame_layout, AudioPlayerFragment.newInstance(homePageData, position))
            .commitAllowingStateLoss()
        slideUp(dashboardBaseView.audioFrameLayout)
    }

    /**
     * A video takes over from the mini audio player: the player is released and slides away.
     */
    override fun onClickedVideo() {
        // Only the player release happens here, and only when the flag is set; the flag and the
        // audio frame's visibility are left unchanged.
        if (isAudioPlayerActive) {
            AudioPlayerManager.releasePlayer()
        }
    }

    /**
     * Only logs; the binding is not used.
     */
    override fun onClickSeeAll(studioDetailBaseViewBinding: FragmentStudioDetailBaseViewBinding?) {
        Logger().logInfo("onClickSeeAll")
    }

    override fun onClickSeeMore(studioDetailBaseViewBinding: FragmentMoreBinding) {
        // Scrolls the tab list back to its start.
        studioDetailBaseViewBinding.studioDetailTab?.scrollToPosition(0)
    }

    /**
     * Back works in stages: close an open drawer, then pop one added screen, then go to the home
     * tab from another tab, and from home leave as the base class does.
     */
    override fun onBackPressed() {
        if (dashboardBaseView.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            dashboardBaseView.drawerLayout.closeDrawer(GravityCompat.START)
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        } else if (dashboardBaseView.bottomNavigationView.selectedItemId != R.id.navigation_home) {
            dashboardBaseView.bottomNavigationView.selectedItemId = R.id.navigation_home
        } else {
            super.onBackPressed()
        }
    }
}
