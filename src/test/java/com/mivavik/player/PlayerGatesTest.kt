package com.mivavik.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.WindowManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.JsonObject
import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.reeliesdrama.ReeliesDaramaActivity
import com.mivavik.reeliesdrama.adapter.ViewPagerReelsAdapter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The gates the players rest on: the server's isAllow for a movie, the screen limit, the
 * screen-recording block and the server's word on a locked micro-drama episode.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerGatesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    /** A pay-per-view movie the user has not paid for shows the payment layer and never plays. */
    @Test
    fun unpaidPayPerViewMovieShowsThePaymentLayer() {
        PlayerTest.newUser()
        val activity = PlayerTest.launch(PlayerBaseView::class.java, "id" to "t-desert-echo", "slug" to "desert-echo").get()
        assertTrue(PlayerTest.until { activity.activityPlayerBinding.paymentPromoLayout.visibility == View.VISIBLE })
        AppStart.settle(1000)
        assertNull(activity.activityPlayerBinding.playerView.player)
    }

    /** The same movie plays once an order for it is paid (the only way: the stand-in's hook). */
    @Test
    fun paidPayPerViewMoviePlays() {
        val user = PlayerTest.newUser()
        val store = AppStart.backend.store()
        val title = store.title("desert-echo")
        store.markOrderPaid(store.createOrder(user.id, "purchase", title.get("_id").asString, 1.0, "USD").id)
        val activity = PlayerTest.launch(PlayerBaseView::class.java, "id" to "t-desert-echo", "slug" to "desert-echo").get()
        assertTrue(PlayerTest.until { activity.activityPlayerBinding.playerView.player != null })
    }

    /** A user already watching on as many screens as the plan allows is refused: dialog, no play. */
    @Test
    fun screenLimitRefusesAnotherScreen() {
        val user = PlayerTest.newUser()
        val store = AppStart.backend.store()
        synchronized(store) {
            store.screens(user.id)["other-device"] = JsonObject().apply {
                addProperty("deviceType", "web")
                addProperty("mediaName", "The Long Road")
            }
        }
        var restricted: Intent? = null
        val app = RuntimeEnvironment.getApplication()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                restricted = intent
            }
        }, IntentFilter(Constants.KEY_RESTRICTION))
        val activity = PlayerTest.launch(PlayerBaseView::class.java, "id" to "t-long-road", "slug" to "the-long-road").get()
        assertTrue(PlayerTest.until { restricted != null })
        assertEquals("web:The Long Road", restricted!!.getStringExtra(Constants.SCREEN_RESTRICTION_TITLE))
        assertTrue(PlayerTest.until { activity.isFinishing })
    }

    /** Where screen recording is not supported, the player's window is secure. */
    @Test
    fun playerWindowIsSecureWithoutScreenRecording() {
        PlayerTest.newUser()
        AppController.screenRecordSupportStatus = false
        val activity = PlayerTest.launch(PlayerBaseView::class.java, "id" to "t-long-road", "slug" to "the-long-road").get()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    /**
     * A locked micro-drama episode shows the locked layout and does not play; it plays only once
     * the stand-in says it is unlocked (here: the user's coin unlock there).
     */
    @Test
    fun lockedEpisodeWaitsForTheServersUnlock() {
        val user = PlayerTest.newUser()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReeliesDaramaActivity::class.java)
            .putExtra(Constants.INTENT_KEY_SLUG, "ten-minute-tales")
            .putExtra(Constants.INTENT_VIDEO_ID, "ten-minute-tales-e2")
        val activity = Robolectric.buildActivity(ReeliesDaramaActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.reels_fragment_view_pager)
        assertTrue(PlayerTest.until { (pager.adapter?.itemCount ?: 0) == 3 && pager.currentItem == 1 })
        val page = (pager.adapter as ViewPagerReelsAdapter).getFragmentAt(1)
        val locked = { page.requireView().findViewById<View>(R.id.cl_locked_layout).visibility == View.VISIBLE }
        assertTrue(PlayerTest.until { locked() })
        AppStart.settle(1000)
        assertTrue(locked())

        synchronized(AppStart.backend.store()) {
            AppStart.backend.store().unlockedEpisodes(user.id).add("e-tales-2")
        }
        page.updatePayment()
        assertTrue(PlayerTest.until { !locked() })
    }
}
