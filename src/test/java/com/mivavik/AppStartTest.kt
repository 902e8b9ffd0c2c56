/*
 * Drives the real app under Robolectric through AppStart against the local BackendServer and
 * checks what each way in leads to: a cold start, app links, the bottom tabs, the drawer rows, a
 * guest's login prompt and a signed-in start. Each test first sets who is on the device with
 * signOut or signIn, because the app's database outlives a test, and then calls AppStart.start,
 * which returns the dashboard once the splash has handed over. Assertions read the fragment in
 * R.id.frame_layout, the static DashboardBaseView.dashboardBaseView, AppController's statics and
 * the backend's Store. Tests that change the Store undo the change at the end, because the Store
 * lasts as long as the JVM.
 */
package com.mivavik

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.changepassword.ChangePasswordFragment
import com.mivavik.common.view.CommonDialogBottomSheet
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.view.ActivateTvBaseView
import com.mivavik.home.view.CoinBaseView
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.home.view.HomeFragment
import com.mivavik.home.view.PromoExoPlayerFragment
import com.mivavik.language.LanguageSettingsBaseView
import com.mivavik.livestreaming.LiveStreamBaseView
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.me.view.AppSettings
import com.mivavik.me.view.categories.GoPremiumBaseView
import com.mivavik.me.view.categories.MoreBaseView
import com.mivavik.me.view.categories.MoviesBaseView
import com.mivavik.me.view.friends.view.FriendsBaseView
import com.mivavik.me.view.managedevice.ManageDeviceFragment
import com.mivavik.me.view.myhistory.view.MyHistoryBaseView
import com.mivavik.me.view.mylikes.MyLikesFragments
import com.mivavik.me.view.paymenthistory.view.PaymentHistoryFragments
import com.mivavik.offlinedownload.view.DownloadsFragment
import com.mivavik.profile.view.ProfileBaseView
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.termsandservice.PrivacyAndPolicy
import com.mivavik.watchlist.view.WatchListBaseView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/**
 * The jobs of the start, each through the app's own code against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // This only starts the backend. Unlike AppStartMain, this class does not call
            // mediaHost itself.
            AppStart.backend
        }
    }

    /**
     * The screen on top is whichever fragment the dashboard's frame_layout container holds now. It
     * is null if nothing was added.
     */
    private fun DashboardBaseView.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.frame_layout)

    /** Splash, then the home tab with the stand-in's home rows, the tabs and the drawer. */
    @Test
    fun coldStartShowsHomeWithFeedTabsAndDrawer() {
        // With no stored user the app starts as a guest, and the drawer's visible login button
        // below depends on that.
        AppStart.signOut()
        val dashboard = AppStart.start()
        assertTrue(dashboard.top() is HomeFragment)
        // The feed's first rows fill the screen: the user scrolls down to the Trending Now row.
        fun row(view: View): View? = if (view is TextView && view.text.toString() == "Trending Now") view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { row(group.getChildAt(it)) } }
        // If the row never appears, until gives up after its default 8000 ms and returns false, so
        // the test fails instead of hanging.
        assertTrue(AppStart.until { row(dashboard.window.decorView) != null })
        // texts only collects views that have a visible rect. Without this scroll, a row below the
        // fold would fail the next assertion.
        row(dashboard.window.decorView)!!.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        AppStart.settle(300)
        assertTrue(AppStart.texts(dashboard).any { it == "Trending Now" })
        // Five menu items, the same five tabs that eachTabOpensItsScreen walks through.
        assertEquals(5, DashboardBaseView.dashboardBaseView.bottomNavigationView.menu.size())
        // A guest sees the login button in the drawer.
        assertEquals(View.VISIBLE, DashboardBaseView.dashboardBaseView.naviMe.btnLogin.visibility)
        // openDrawer taps the home tab first if another screen is on top, then taps
        // profile_section.
        AppStart.openDrawer(dashboard)
        assertTrue(DashboardBaseView.dashboardBaseView.drawerLayout.isDrawerOpen(DashboardBaseView.dashboardBaseView.naviView))
    }

    /** An app link opens the screen it names. */
    @Test
    fun deepLinkOpensItsScreen() {
        val dashboard = AppStart.start("https://tv.example/video-detail/harbor-lights")
        val top = dashboard.top()
        assertTrue(top is DetailPageBaseView)
        // The slug is the path segment after video-detail. It reaches the detail fragment as its
        // argument under INTENT_KEY_SLUG.
        assertEquals("harbor-lights", top!!.arguments?.getString(com.mivavik.app.Constants.INTENT_KEY_SLUG))
    }

    /** A link on a supported host that names no screen falls back to the home tab. */
    @Test
    fun unknownLinkFallsBackToHome() {
        val dashboard = AppStart.start("https://tv.example/no-such-page")
        assertTrue(dashboard.top() is HomeFragment)
        // No back-stack entries shows that home was not pushed on top of another screen.
        assertEquals(0, dashboard.supportFragmentManager.backStackEntryCount)
    }

    /** Each bottom tab opens its screen. */
    @Test
    fun eachTabOpensItsScreen() {
        // signIn looks u-vera up in the Store and does not create it, so the user must already
        // exist there.
        AppStart.signIn("u-vera")
        val dashboard = AppStart.start()
        // mapOf keeps insertion order, so home is tapped last. That checks going back to home from
        // another tab, since the start already shows home.
        val tabs = mapOf(
            R.id.navigation_categories to MoreBaseView::class.java,
            R.id.navigation_micro_series to MoviesBaseView::class.java,
            R.id.navigation_profile to ProfileBaseView::class.java,
            R.id.navigation_downloads to DownloadsFragment::class.java,
            R.id.navigation_home to HomeFragment::class.java
        )
        for ((item, screen) in tabs) {
            AppStart.tap(dashboard.findViewById(item))
            // 300 ms on the app's clock, run in 20 ms frames, lets the fragment transaction commit
            // before top() is read.
            AppStart.settle(300)
            assertEquals(screen, dashboard.top()?.javaClass)
        }
    }

    /** Each drawer row opens its screen (a signed-in user). */
    @Test
    fun eachDrawerRowOpensItsScreen() {
        AppStart.signIn("u-vera")
        val dashboard = AppStart.start()
        // The row views are fetched once, before any tap. Each one must still be the live view in
        // the drawer when it is tapped.
        val me = DashboardBaseView.dashboardBaseView.naviMe
        val rows = listOf<Pair<View, Class<*>>>(
            me.cvCoin to CoinBaseView::class.java,
            me.upgradeLayout to GoPremiumBaseView::class.java,
            me.ivEditProfile to ProfileBaseView::class.java,
            me.rlCategorySection to MoviesBaseView::class.java,
            me.rlWebSeriesSection to MoviesBaseView::class.java,
            me.rlMicroSeriesSection to MoviesBaseView::class.java,
            me.rlMoreSection to MoreBaseView::class.java,
            me.rlPromoSection to PromoExoPlayerFragment::class.java,
            me.rlLiveStreaming to LiveStreamBaseView::class.java,
            me.rlMyHistorySection to MyHistoryBaseView::class.java,
            me.rlMyLikeSection to MyLikesFragments::class.java,
            me.tvMyWatchList to WatchListBaseView::class.java,
            me.rlFriendsSection to FriendsBaseView::class.java,
            me.rlPaymentHistorySection to PaymentHistoryFragments::class.java,
            me.rlActivateTv to ActivateTvBaseView::class.java,
            me.rlSettings to AppSettings::class.java,
            me.rlLanguage to LanguageSettingsBaseView::class.java,
            me.rlManageDevice to ManageDeviceFragment::class.java,
            me.rlPasswordSection to ChangePasswordFragment::class.java
        )
        // openDrawer runs before every row so that tap's on-screen check holds, whatever the
        // previous screen did to the drawer.
        fun tapRow(row: View) {
            AppStart.openDrawer(dashboard)
            AppStart.tap(row)
        }
        for ((row, screen) in rows) {
            tapRow(row)
            AppStart.settle(300)
            assertEquals(screen, dashboard.top()?.javaClass)
            // The screen's loading answers before the next row: a late answer finds its screen gone.
            AppStart.until { ShadowDialog.getLatestDialog()?.isShowing != true }
        }
        // The last three rows do not change frame_layout. Privacy policy starts its own activity
        // and rate-us sends a VIEW intent, so both are read from Robolectric's record of started
        // activities.
        tapRow(me.rlPrivacyPolicy)
        assertEquals(PrivacyAndPolicy::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)
        tapRow(me.rlRateUs)
        assertEquals(Intent.ACTION_VIEW, shadowOf(dashboard).nextStartedActivity.action)
        // Logout only opens its confirmation sheet, tagged logout. This test does not confirm it.
        tapRow(me.rlLogoutSection)
        AppStart.settle(300)
        assertTrue(dashboard.supportFragmentManager.findFragmentByTag("logout") is CommonDialogBottomSheet)
    }

    /** A guest is asked to log in instead of opening an account's screen. */
    @Test
    fun guestGetsLoginFromDrawer() {
        AppStart.signOut()
        val dashboard = AppStart.start()
        AppStart.openDrawer(dashboard)
        AppStart.tap(DashboardBaseView.dashboardBaseView.naviMe.rlMyHistorySection)
        AppStart.settle(300)
        // The login sheet is looked up by the tag add_to_album, the tag it gets on this path.
        assertTrue(dashboard.supportFragmentManager.findFragmentByTag("add_to_album") is LoginNewBottomSheet)
    }

    /**
     * A signed-in user sees their name, coins and crown; geo, device token, coin
     * plans and subscription details are fetched, and the bell shows the user's unread count.
     */
    @Test
    fun signedInStartShowsTheUserAndFetchesTheirDetails() {
        AppStart.signIn("u-vera")
        val store = AppStart.backend.store()
        // The plan is activated before start, so the start's subscription request reports it. The
        // crown and isUserSubscribed below depend on that.
        store.activateSubscription("u-vera", "plan-monthly")
        val dashboard = AppStart.start()
        val me = DashboardBaseView.dashboardBaseView.naviMe
        assertEquals(View.GONE, me.btnLogin.visibility)
        assertEquals("Vera Lind", me.tvUserName.text.toString())
        // The Store's integer is compared as plain text, so the balance is expected without any
        // formatting.
        assertEquals(store.user("u-vera").coins.toString(), me.tvCoinBalance.text.toString())
        assertEquals(View.VISIBLE, me.crownBadge.visibility)
        assertEquals(store.location("127.0.0.1").get("countryCode").asString, AppController.location?.countryCode)
        assertEquals(store.coinPacks().size, DashboardBaseView.coinList.size)
        assertEquals(store.plans().size, DashboardBaseView.subscriptionList.size)
        assertEquals(true, AppController.isUserSubscribed)
        // The unread count is read from the app's database, in the first row of the notification
        // status.
        assertEquals(store.unreadCount("u-vera"), DatabaseHelper().getNotificationStatus()!![0].notificationCount)
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.iv_batch_icon).visibility)
        // Firebase hands the token to the dashboard; the stand-in keeps it on the session.
        dashboard.registerFirebaseToken("push-token-1")
        AppStart.settle(500)
        assertNotNull(store.sessions("u-vera").firstOrNull { it.deviceToken == "push-token-1" })
        // This puts u-vera back without a plan for later tests, since the Store lasts as long as
        // the JVM.
        store.cancelSubscription("u-vera")
    }

    /** When the subscription details fail, the profile tab offers to subscribe. */
    @Test
    fun subscribeTitleWhenSubscriptionDetailsFail() {
        AppStart.signIn("u-vera")
        // The outage makes the backend fail requests to the subscription path during this start.
        AppStart.backend.store().setOutage("mediaview/api/v1/subscription", true)
        try {
            val dashboard = AppStart.start()
            // When the subscription request fails, the fourth bottom menu item (index 3) gets the
            // R.string.subscribe title.
            assertEquals(
                dashboard.getString(R.string.subscribe),
                DashboardBaseView.dashboardBaseView.bottomNavigationView.menu.getItem(3).title.toString()
            )
        } finally {
            // The outage is cleared in finally, so it is cleared even when the assertion fails.
            // The Store outlives this test.
            AppStart.backend.store().setOutage("mediaview/api/v1/subscription", false)
        }
    }
}
