package com.mivavik.home

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.Fragment
import com.google.gson.Gson

import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.AppStart.until
import com.mivavik.app.AppController
import com.mivavik.home.HomeTest.open
import com.mivavik.home.HomeTest.view
import com.mivavik.home.adapter.HomeTileAdapter
import com.mivavik.home.view.CoinBaseView
import com.mivavik.home.view.CoinsFragment
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.livestreaming.LiveStreamingDetailPage
import com.mivavik.livestreaming.LiveStreamingPlayer
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.players.PlayerBaseView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The gates the home jobs rest on: paid titles go to the payment sheet, guests are asked to log
 * in before buying coins, and a live stream plays only when it is free and has started.
 */
@RunWith(RobolectricTestRunner::class)
class HomeGatesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    /** What the home tiles open for a title of [monetization] the user is (not) allowed to watch. */
    private fun openedFor(monetization: Int, isAllowed: Int, dashboard: DashboardBaseView = AppStart.start()): List<Fragment> {
        val opened = ArrayList<Fragment>()
        val listener = object : OnClickActionAdapterItem {
            override fun onItemClicked(fragment: Fragment) {
                opened.add(fragment)
            }
        }
        val data = Gson().fromJson(
            """{"_id":"t-desert-echo","slug":"desert-echo","title":"Desert Echo","sho_type":1,
               "master_details":{"_id":"t-desert-echo","slug":"desert-echo","title":"Desert Echo","sho_type":1,
               "monetization":$monetization,"is_allowed":$isAllowed,"media":[{"_id":"m-desert-echo","slug":"desert-echo"}]}}""",
            Data::class.java
        )
        val adapter = HomeTileAdapter(dashboard, arrayListOf(data), object : com.mivavik.interfaces.OnScrollPagination {
            override fun onPaginate() {}
        }, null, listener, null, null, 1, dashboard.supportFragmentManager)
        val open = HomeTileAdapter::class.java.getDeclaredMethod(
            "setExtendedIntentAdapter", Data::class.java, Context::class.java, OnClickActionAdapterItem::class.java
        )
        open.isAccessible = true
        open.invoke(adapter, data, dashboard, listener)
        return opened
    }

    /** Home feed gate: monetization 1 with isAllowed 0 opens the payment sheet. */
    @Test
    fun aPaidTitleNotAllowedOpensThePaymentSheet() {
        assertTrue(openedFor(monetization = 1, isAllowed = 0).single() is TransparentPaymentFragment)
    }

    /** Home feed gate: a free title, or one the user may watch, plays instead of opening the payment sheet. */
    @Test
    fun aFreeOrAllowedTitlePlays() {
        val dashboard = AppStart.start()
        for ((monetization, isAllowed) in listOf(5 to 0, 1 to 1)) {
            assertTrue(openedFor(monetization, isAllowed, dashboard).isEmpty())
            assertEquals(PlayerBaseView::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        }
    }

    /** Coin wallet gate: a guest is asked to log in before buying a coin pack. */
    @Test
    fun aGuestIsAskedToLogInBeforeBuyingCoins() {
        AppStart.signOut()
        val dashboard = AppStart.start()
        dashboard.open(CoinBaseView())
        assertTrue(until { DashboardBaseView.coinList.isNotEmpty() })
        val coins = dashboard.open(CoinsFragment(DashboardBaseView.coinList, DashboardBaseView.coin))
        AppStart.tap(coins.requireView().findViewById<android.view.View>(R.id.btn_pay))
        AppStart.settle(500)
        assertTrue(dashboard.supportFragmentManager.findFragmentByTag("login_bottom_sheet") is LoginNewBottomSheet)
    }

    /** Live gate: a scheduled stream, or a paid one, does not start the player. */
    @Test
    fun aScheduledOrPaidLiveStreamDoesNotPlay() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        val scheduled = dashboard.open(LiveStreamingDetailPage.newInstance("harbor-lights-live-qa")!!)
        assertTrue(until { scheduled.view<TextView>(R.id.tv_title_name).text.toString() == "Harbor Lights: Live Q&A" })
        // A scheduled stream offers no "watch" control.
        assertEquals(android.view.View.GONE, scheduled.view<android.view.View>(R.id.tv_following_state).visibility)
        assertNull(shadowOf(dashboard.application).nextStartedActivity)
        assertEquals(android.view.View.VISIBLE, scheduled.view<android.view.View>(R.id.layout_shedule_timer).visibility)
        val paid = dashboard.open(LiveStreamingDetailPage.newInstance("studio-tour-replay")!!)
        assertTrue(until { paid.view<TextView>(R.id.tv_title_name).text.toString() == "Studio Tour" })
        AppStart.tap(paid.view<android.view.View>(R.id.tv_following_state))
        assertNull(shadowOf(dashboard.application).nextStartedActivity)
    }

    /** Live player: a stream the watch answer refuses gets no player; one started from its page plays. */
    @Test
    fun theLivePlayerPlaysOnlyWhatTheWatchAnswerAllows() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        val paid = Intent(AppController.instance, LiveStreamingPlayer::class.java)
            .putExtra("video_url", AppStart.backend.baseUrl() + "media/live/studio-tour-replay/master.m3u8")
            .putExtra("slug", "studio-tour-replay")
        val refused = Robolectric.buildActivity(LiveStreamingPlayer::class.java, paid).setup().get()
        AppStart.settle(1000)
        assertNull(refused.findViewById<androidx.media3.ui.PlayerView>(R.id.player_view).player)
        val page = dashboard.open(LiveStreamingDetailPage.newInstance("city-marathon-live")!!)
        assertTrue(until { page.view<TextView>(R.id.tv_title_name).text.toString() == "City Marathon Live" })
        AppStart.tap(page.view<android.view.View>(R.id.tv_following_state))
        val started = shadowOf(dashboard.application).nextStartedActivity
        val player = Robolectric.buildActivity(LiveStreamingPlayer::class.java, started).setup().get()
        assertTrue(until { player.findViewById<androidx.media3.ui.PlayerView>(R.id.player_view).player != null })
    }

    /** Live player: the window is secure when the app does not allow screen recording. */
    @Test
    fun theLivePlayerWindowIsSecure() {
        AppStart.newUser()
        AppStart.start()
        AppController.screenRecordSupportStatus = false
        val intent = Intent(AppController.instance, LiveStreamingPlayer::class.java)
            .putExtra("video_url", AppStart.backend.baseUrl() + "media/live/city-marathon-live/master.m3u8")
            .putExtra("slug", "city-marathon-live")
        val player = Robolectric.buildActivity(LiveStreamingPlayer::class.java, intent).create().get()
        assertTrue(player.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }
}
