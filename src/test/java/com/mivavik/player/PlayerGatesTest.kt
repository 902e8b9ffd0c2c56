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
import com.mivavik.app.Constants
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.database.entity.SubscriptionDetails
import com.mivavik.offlinedownload.adapter.DownloadSeriesAdapter
import com.mivavik.offlinedownload.adapter.DownloadsAdapter
import com.mivavik.player.adapter.SeriesPlayerAdapter
import com.mivavik.player.fragments.SeriesListFragment
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.reeliesdrama.ReeliesDramaOfflineActivity
import com.mivavik.reeliesdrama.adapter.ViewPagerReelsAdapter
import com.mivavik.shodetailpage.DetailTest.detailPageBaseView
import com.mivavik.shodetailpage.adapter.DetailPageSeriesAdapter
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.view.MicroSeriesDetailPage
import com.mivavik.shodetailpage.view.MicroSeriesPlayerPage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The gates the players rest on: the server's isAllow for a movie and an episode, the screen
 * limit, the screen-recording block and the server's word on a locked micro-drama episode.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerGatesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            PlayerTest.mediaHost()
        }
    }

    /**
     * A paid pay-per-view movie plays; once the server no longer allows it (the order refunded
     * after the detail page showed it), the player shows the payment layer and never plays.
     */
    @Test
    fun moviePlaysOnlyWhileTheServerAllowsIt() {
        val user = AppStart.newUser()
        val store = AppStart.backend.store()
        val order = store.createOrder(user.id, "purchase", "t-desert-echo", 2.99, "USD")
        store.markOrderPaid(order.id)
        PlayerTest.detail("desert-echo", "Desert Echo")
        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePrice)
        val paid = PlayerTest.started(PlayerBaseView::class.java)
        assertTrue(PlayerTest.until { paid.get().activityPlayerBinding.playerView.player?.isPlaying == true })
        paid.pause().stop().destroy()

        synchronized(store) { store.order(order.id).status = "refunded" }
        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePrice)
        val activity = PlayerTest.started(PlayerBaseView::class.java).get()
        assertTrue(PlayerTest.until { activity.activityPlayerBinding.paymentPromoLayout.visibility == View.VISIBLE })
        AppStart.settle(1000)
        assertNull(activity.activityPlayerBinding.playerView.player)
    }

    /**
     * The series player's episode drawer moves to a pay-per-view episode the user has not paid
     * for: the episode's payment layout shows and nothing plays.
     */
    @Test
    fun unpaidEpisodeShowsThePaymentLayout() {
        AppStart.newUser()
        val dashboard = PlayerTest.detail("harbor-lights", "Harbor Lights")
        AppStart.tap(PlayerTest.row(dashboard, DetailPageSeriesAdapter::class.java, 0))
        val activity = PlayerTest.started(SeriesPlayerBaseView::class.java).get()
        assertTrue(PlayerTest.until { activity.activitySeriesPlayerBinding.playerView.player?.isPlaying == true })
        // The controls show as the user's touch on the video shows them.
        activity.activitySeriesPlayerBinding.playerView.showController()
        AppStart.tap(activity.activitySeriesPlayerBinding.playerView.findViewById<View>(R.id.exo_season))
        AppStart.tap(PlayerTest.row(activity, SeriesPlayerAdapter::class.java, 1).findViewById<View>(R.id.cardView))
        val next = PlayerTest.started(SeriesPlayerBaseView::class.java).get()
        assertTrue(PlayerTest.until { next.activitySeriesPlayerBinding.paymentEpisodeLayout.visibility == View.VISIBLE })
        assertTrue(next.activitySeriesPlayerBinding.playerView.player?.isPlaying != true)
    }

    /** The series player's episode list shows the series again when the player screen is re-created. */
    @Test
    fun episodeListShowsAgainWhenTheSeriesPlayerIsRecreated() {
        AppStart.newUser()
        val dashboard = PlayerTest.detail("harbor-lights", "Harbor Lights")
        AppStart.tap(PlayerTest.row(dashboard, DetailPageSeriesAdapter::class.java, 0))
        val controller = PlayerTest.started(SeriesPlayerBaseView::class.java)
        val playerView = controller.get().activitySeriesPlayerBinding.playerView
        assertTrue(PlayerTest.until { playerView.player?.isPlaying == true })
        playerView.showController()
        AppStart.tap(playerView.findViewById<View>(R.id.exo_season))
        assertTrue(PlayerTest.until { PlayerTest.shown<SeriesListFragment>(controller.get()) })
        controller.recreate()
        AppStart.settle(1000)
        val list = controller.get().supportFragmentManager.fragments.filterIsInstance<SeriesListFragment>().single()
        assertEquals("Harbor Lights", list.sampleFragmentBinding.SeriesName.text.toString())
    }

    /**
     * A downloaded micro-drama's screen, re-created, pages its downloaded episode again. The
     * download is the one the downloads tab lists, stored as the download engine stores it.
     */
    @Test
    fun offlineMicroDramaPagesAgainWhenItsScreenIsRecreated() {
        val user = AppStart.newUser().id
        // A plan that allows downloads, on the stand-in and in the app's database.
        val plan = AppStart.backend.store().activateSubscription(user, "plan-yearly")
        DatabaseHelper().storeSubscriptionDetails(SubscriptionDetails(plan.planId, "Yearly", "", "2024-01-01T00:00:00.000Z", "2099-01-01T00:00:00.000Z", true))
        val dashboard = AppStart.start()
        OfflineDownloadDbHelper().storeVideoDetail(OfflineDownloadDetails().apply {
            userId = user; videoId = "t-ten-minute-tales"; videoSlug = "ten-minute-tales"
            videoName = "Ten Minute Tales"; seasonId = "t-ten-minute-tales"; videoType = 6; downloadStatus = 3
        })
        OfflineDownloadDbHelper().storeSeriesEpisodeDetail(EpisodeOfflineDownloadDetails().apply {
            userId = user; seriesId = "t-ten-minute-tales"; seasonId = "t-ten-minute-tales"
            seriesName = "Ten Minute Tales"; episodeId = "e-tales-1"; episodeSlug = "ten-minute-tales-e1"
            episodeName = "Episode 1"; downloadQualityName = "480p SD"; downloadStatus = 3
            encryptedUrl = AESEncryption.encrypt("gudsho_ten-minute-tales-e1_gskey_$user", PlayerTest.media("ten-minute-tales/e1/master.m3u8"))
        })
        AppStart.tap(dashboard.findViewById(R.id.navigation_downloads))
        AppStart.tap(PlayerTest.row(dashboard, DownloadsAdapter::class.java, 0))
        AppStart.tap(PlayerTest.row(dashboard, DownloadSeriesAdapter::class.java, 0))
        val controller = PlayerTest.started(ReeliesDramaOfflineActivity::class.java)
        AppStart.settle(1000)
        controller.recreate()
        val pager = controller.get().findViewById<ViewPager2>(R.id.reels_fragment_view_pager)
        assertTrue(PlayerTest.until { (pager.adapter as ViewPagerReelsAdapter).getOfflineMicroFragment(0).view?.isShown == true })
    }

    /** A user already watching on as many screens as the plan allows is refused: dialog, no play. */
    @Test
    fun screenLimitRefusesAnotherScreen() {
        val user = AppStart.newUser()
        val store = AppStart.backend.store()
        synchronized(store) {
            store.screens(user.id)["other-device"] = JsonObject().apply {
                addProperty("deviceType", "web")
                addProperty("mediaName", "The Long Road")
            }
        }
        var restricted: Intent? = null
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                restricted = intent
            }
        }, IntentFilter(Constants.KEY_RESTRICTION))
        PlayerTest.detail("the-long-road", "The Long Road")
        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePrice)
        val activity = PlayerTest.started(PlayerBaseView::class.java).get()
        assertTrue(PlayerTest.until { restricted != null })
        assertEquals("web:The Long Road", restricted!!.getStringExtra(Constants.SCREEN_RESTRICTION_TITLE))
        assertTrue(PlayerTest.until { activity.isFinishing })
    }

    /** The stand-in's config does not support screen recording: the player's window is secure. */
    @Test
    fun playerWindowIsSecureWithoutScreenRecording() {
        AppStart.newUser()
        PlayerTest.detail("the-long-road", "The Long Road")
        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePrice)
        val activity = PlayerTest.started(PlayerBaseView::class.java).get()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    /**
     * A locked micro-drama episode shows the locked layout and does not play; it plays only once
     * the stand-in says it is unlocked (here: the user's unlock there, then the app's coin
     * purchase callback).
     */
    @Test
    fun lockedEpisodeWaitsForTheServersUnlock() {
        val user = AppStart.newUser()
        val dashboard = PlayerTest.detail("ten-minute-tales", "Ten Minute Tales")
        // Play starts the episode list's first episode, once the list is there.
        PlayerTest.row(dashboard, DetailPageSeriesAdapter::class.java, 0)
        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePrice)
        var pager: ViewPager2? = null
        assertTrue(PlayerTest.until { pager = dashboard.findViewById(R.id.reels_fragment_view_pager); (pager?.adapter?.itemCount ?: 0) == 3 })
        pager!!.currentItem = 1
        val page = (pager!!.adapter as ViewPagerReelsAdapter).getFragmentAt(1)
        val locked = { page.view?.findViewById<View>(R.id.cl_locked_layout)?.visibility == View.VISIBLE }
        assertTrue(PlayerTest.until { locked() })
        AppStart.settle(1000)
        assertTrue(locked())

        synchronized(AppStart.backend.store()) {
            AppStart.backend.store().unlockedEpisodes(user.id).add("e-tales-2")
        }
        dashboard.supportFragmentManager.fragments.filterIsInstance<MicroSeriesPlayerPage>().last().onCoinPurchased(false)
        assertTrue(PlayerTest.until { !locked() })
        // The purchase reloads the episode list (3 s later); its pages replace the old ones.
        AppStart.settle(6000)
        assertEquals(3, pager!!.adapter?.itemCount)
    }
}
