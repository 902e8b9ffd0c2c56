package com.mivavik.home

import android.content.Context
import android.content.Intent
import android.view.WindowManager

import androidx.fragment.app.Fragment
import com.google.gson.Gson

import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.app.AppController
import com.mivavik.home.HomeTest.open
import com.mivavik.home.HomeTest.store
import com.mivavik.home.HomeTest.until
import com.mivavik.home.adapter.HomeTileAdapter
import com.mivavik.home.view.CoinBaseView
import com.mivavik.home.view.CoinsFragment
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.livestreaming.LiveStreamingPlayer
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.player.TransparentPaymentFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The gates the home jobs rest on: paid titles go to the payment sheet, guests are asked to log
 * in before buying coins, and a live stream plays only when the server allows it.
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
    private fun openedFor(monetization: Int, isAllowed: Int): List<Fragment> {
        val dashboard = AppStart.start()
        val opened = ArrayList<Fragment>()
        val listener = object : OnClickActionAdapterItem {
            override fun onItemClicked(fragment: Fragment) {
                opened.add(fragment)
            }
        }
        val data = Gson().fromJson(
            """{"_id":"t-desert-echo","slug":"desert-echo","title":"Desert Echo","sho_type":1,
               "master_details":{"_id":"t-desert-echo","slug":"desert-echo","title":"Desert Echo","sho_type":1,
               "monetization":$monetization,"is_allowed":$isAllowed}}""",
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

    /** Home feed gate: a free title, or one the user may watch, never opens the payment sheet. */
    @Test
    fun aFreeOrAllowedTitleDoesNotOpenThePaymentSheet() {
        assertFalse(openedFor(monetization = 5, isAllowed = 0).any { it is TransparentPaymentFragment })
        assertFalse(openedFor(monetization = 1, isAllowed = 1).any { it is TransparentPaymentFragment })
    }

    /** Coin wallet gate: a guest is asked to log in before buying a coin pack. */
    @Test
    fun aGuestIsAskedToLogInBeforeBuyingCoins() {
        AppStart.signOut()
        val dashboard = AppStart.start()
        dashboard.open(CoinBaseView())
        assertTrue(until { DashboardBaseView.coinList.isNotEmpty() })
        val coins = dashboard.open(CoinsFragment(DashboardBaseView.coinList, DashboardBaseView.coin))
        coins.requireView().findViewById<android.view.View>(R.id.btn_pay).performClick()
        AppStart.settle(500)
        assertTrue(dashboard.supportFragmentManager.findFragmentByTag("login_bottom_sheet") is LoginNewBottomSheet)
    }

    /** Live gate: the server plays a stream only for a signed-in user, once it started, and, if paid, with a plan. */
    @Test
    fun theServerPlaysALiveStreamOnlyWhenAllowed() {
        val user = HomeTest.newUser()
        AppStart.start()
        val services = AppController.restClient!!.gudShoServices
        assertEquals(200, services.watchLiveStreamingPlayer("city-marathon-live").execute().code())
        assertEquals(406, services.watchLiveStreamingPlayer("harbor-lights-live-qa").execute().code())
        assertEquals(402, services.watchLiveStreamingPlayer("studio-tour-replay").execute().code())
        store.activateSubscription(user.id, "plan-yearly")
        assertEquals(200, services.watchLiveStreamingPlayer("studio-tour-replay").execute().code())
        store.cancelSubscription(user.id)
    }

    /** Live player: the window is secure when the app does not allow screen recording. */
    @Test
    fun theLivePlayerWindowIsSecure() {
        HomeTest.newUser()
        AppStart.start()
        AppController.screenRecordSupportStatus = false
        val intent = Intent(AppController.instance, LiveStreamingPlayer::class.java)
            .putExtra("video_url", AppStart.backend.baseUrl() + "media/live/city-marathon-live/master.m3u8")
            .putExtra("slug", "city-marathon-live")
        val player = Robolectric.buildActivity(LiveStreamingPlayer::class.java, intent).create().get()
        assertTrue(player.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }
}
