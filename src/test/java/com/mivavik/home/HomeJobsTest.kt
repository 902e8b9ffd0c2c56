package com.mivavik.home

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.app.Constants
import com.mivavik.home.HomeTest.open
import com.mivavik.home.HomeTest.rows
import com.mivavik.home.HomeTest.shown
import com.mivavik.home.HomeTest.store
import com.mivavik.home.HomeTest.until
import com.mivavik.home.HomeTest.view
import com.mivavik.home.adapter.ContinueWatchingAdapter
import com.mivavik.home.view.ActivateTvBaseView
import com.mivavik.home.view.CoinBaseView
import com.mivavik.home.view.ContinueWatchingSeeAllFragment
import com.mivavik.home.view.FlicksStudioFragment
import com.mivavik.home.view.HomeFragment
import com.mivavik.home.view.NotificationFragment
import com.mivavik.home.view.PromoExoPlayerFragment
import com.mivavik.home.view.PromoTabsFragment
import com.mivavik.home.view.ShocialFragment
import com.mivavik.livestreaming.LiveStreamBaseView
import com.mivavik.livestreaming.LiveStreamingDetailPage
import com.mivavik.livestreaming.LiveStreamingPlayer
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.otpcustomview.otpedittext.OtpTextView
import com.mivavik.rating.AddRatingBottomSheet
import com.mivavik.rating.MicroSeriesAudienceRating
import com.mivavik.search.view.SearchFragment
import com.mivavik.studiodetailpage.view.StudioDetailBaseViewFragment
import com.mivavik.watchlist.view.WatchListBaseView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The jobs of the home and discovery issue (5), each through the app's own screens against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    /** Job 1: the home tab shows the stand-in's feed; the bell asks a guest to log in first. */
    @Test
    fun homeFeedShowsRowsAndTheBellNeedsALogin() {
        AppStart.signOut()
        val dashboard = AppStart.start()
        val home = shown<HomeFragment>(dashboard.supportFragmentManager).single()
        val feed = shown<ShocialFragment>(home.childFragmentManager).first()
        assertTrue(AppStart.texts(dashboard).contains("Trending Now"))
        feed.view<android.view.View>(R.id.iv_notification_bell).performClick()
        AppStart.settle(300)
        assertTrue(dashboard.supportFragmentManager.findFragmentByTag("add_to_album") is LoginNewBottomSheet)
        assertTrue(shown<NotificationFragment>(dashboard.supportFragmentManager).isEmpty())
    }

    /** Job 2: a query lists the matching titles; an empty query shows the trending list again. */
    @Test
    fun searchListsResultsAndAnEmptyQueryShowsTrending() {
        val dashboard = AppStart.start()
        val search = dashboard.open(SearchFragment())
        assertTrue(until { rows(search, R.id.rv_trending_titles) > 0 })
        search.view<EditText>(R.id.et_search).setText("harbor")
        assertTrue(until { rows(search, R.id.rv_search) > 0 })
        assertTrue(AppStart.texts(dashboard).contains("Harbor Lights"))
        search.view<EditText>(R.id.et_search).setText("")
        AppStart.settle(500)
        assertEquals(android.view.View.GONE, search.view<RecyclerView>(R.id.rv_search).visibility)
    }

    /** Job 3: the user's notifications are listed, and "clear all" deletes them on the server. */
    @Test
    fun notificationsAreListedAndClearAllDeletesThem() {
        val user = HomeTest.newUser()
        store.addNotification(user.id, "New series", "Harbor Lights is now streaming.", "harbor-lights")
        val dashboard = AppStart.start()
        val notifications = dashboard.open(NotificationFragment())
        assertTrue(until { rows(notifications, R.id.rv_notification) > 0 })
        notifications.view<TextView>(R.id.tv_notification_delete_all).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(until { store.notifications(user.id).isEmpty() })
    }

    /** Job 4: continue watching lists the unfinished title; removing it takes it off the server's list. */
    @Test
    fun continueWatchingSeeAllListsAndRemoves() {
        val user = HomeTest.newUser()
        store.recordWatch(user.id, "the-long-road", null, 600.0, 5940.0)
        val dashboard = AppStart.start()
        val seeAll = dashboard.open(ContinueWatchingSeeAllFragment.newInstance("Continue watching"))
        assertTrue(until { rows(seeAll, R.id.rv_see_all) == 1 })
        val adapter = seeAll.view<RecyclerView>(R.id.rv_see_all).adapter as ContinueWatchingAdapter
        adapter.onItemRemovedClicked("t-long-road", "continue_watching", dashboard)
        assertTrue(until { store.history(user.id).isEmpty() })
        assertTrue(until { rows(seeAll, R.id.rv_see_all) == 0 })
    }

    /** Job 5: the studios are listed, and following one is stored for the user. */
    @Test
    fun studiosAreListedAndFollowingOneIsStored() {
        val user = HomeTest.newUser()
        val dashboard = AppStart.start()
        val studios = dashboard.open(FlicksStudioFragment())
        assertTrue(until { rows(studios, R.id.rv_studio) == 2 })
        val list = studios.view<RecyclerView>(R.id.rv_studio)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.cv_follow_studio).performClick()
        assertTrue(until { store.follows(user.id).contains("st-pebble") })
    }

    /** Job 6: the wallet shows the balance the server keeps. */
    @Test
    fun coinWalletShowsTheBalance() {
        HomeTest.newUser(coins = 25)
        val dashboard = AppStart.start()
        val wallet = dashboard.open(CoinBaseView())
        assertTrue(until { wallet.view<TextView>(R.id.tv_coin_balance).text.toString().startsWith("25") })
    }

    /** Job 7: the promo tabs come from the header count, and the first tab lists the promos. */
    @Test
    fun promoTabsListThePromos() {
        HomeTest.newUser()
        val dashboard = AppStart.start()
        val promos = dashboard.open(PromoExoPlayerFragment())
        assertTrue(until { rows(promos, R.id.promo_tab) > 0 })
        assertTrue(until { shown<PromoTabsFragment>(promos.childFragmentManager).any { rows(it, R.id.rv_promos) > 0 } })
    }

    /** Job 8: a TV's code activates it for the user; a wrong code is refused. */
    @Test
    fun activateTvClaimsTheCodeAndRefusesAWrongOne() {
        val user = HomeTest.newUser()
        val code = store.issueTvCode()
        val dashboard = AppStart.start()
        val screen = dashboard.open(ActivateTvBaseView())
        screen.view<OtpTextView>(R.id.edit_otp).setText("000000")
        screen.view<android.view.View>(R.id.btn_submit).performClick()
        AppStart.settle(1000)
        assertTrue(shown<ActivateTvBaseView>(dashboard.supportFragmentManager).isNotEmpty())
        assertNull(store.tvCodeUser("000000"))
        screen.view<OtpTextView>(R.id.edit_otp).setText(code)
        screen.view<android.view.View>(R.id.btn_submit).performClick()
        assertTrue(until { store.tvCodeUser(code) == user.id })
    }

    /** Job 9: the watch list shows the saved title; removing it (after the confirmation) takes it off. */
    @Test
    fun watchListShowsAndRemovesAfterConfirmation() {
        val user = HomeTest.newUser()
        synchronized(store) { store.watchLater(user.id).add("desert-echo") }
        val dashboard = AppStart.start()
        val watchList = dashboard.open(WatchListBaseView())
        assertTrue(until { rows(watchList, R.id.rv_watch_list) == 1 })
        watchList.view<android.view.View>(R.id.edit_watchlist).performClick()
        AppStart.settle(300)
        val row = watchList.view<RecyclerView>(R.id.rv_watch_list).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<android.view.View>(R.id.delete_button).performClick()
        AppStart.settle(500)
        val sheet = dashboard.supportFragmentManager.findFragmentByTag("mywatchlist")!!
        sheet.requireView().findViewById<android.view.View>(R.id.btn_ok).performClick()
        assertTrue(until { synchronized(store) { store.watchLater(user.id).isEmpty() } })
    }

    /** Job 10: a rating with a review is stored, and the audience page shows it. */
    @Test
    fun aRatingIsStoredAndShownToTheAudience() {
        val user = HomeTest.newUser()
        val dashboard = AppStart.start()
        val sheet = AddRatingBottomSheet.newInstance("t-long-road", "1", "The Long Road", "", "0", "")!!
        sheet.show(dashboard.supportFragmentManager, "rating")
        AppStart.settle(500)
        sheet.requireView().findViewById<android.widget.RatingBar>(R.id.rating).rating = 4f
        sheet.requireView().findViewById<EditText>(R.id.user_feedback)?.setText("A quiet, lovely film.")
        sheet.requireView().findViewById<android.view.View>(R.id.btn_rate).performClick()
        assertTrue(until { store.ratings("t-long-road")[user.id] == 4 })
        val audience = dashboard.open(MicroSeriesAudienceRating.newInstance("t-long-road", "The Long Road", ""))
        assertTrue(until { rows(audience, R.id.rv_comments_list) > 0 })
    }

    /** Job 11: a studio tile's page shows the studio; following it needs a login. */
    @Test
    fun studioPageShowsTheStudioAndFollowingNeedsALogin() {
        AppStart.signOut()
        val dashboard = AppStart.start()
        val intent = Intent().putExtra(Constants.INTENT_KEY_STUDIO_ID, "st-northlight")
            .putExtra(Constants.INTENT_KEY_SLUG, "northlight-studio")
        val page = dashboard.open(StudioDetailBaseViewFragment.newInstance(intent))
        assertTrue(until { page.view<TextView>(R.id.tv_studio_name).text.toString() == "Northlight Studio" })
        page.view<android.view.View>(R.id.cv_following_state).performClick()
        AppStart.settle(300)
        assertTrue(page.childFragmentManager.findFragmentByTag("login") is LoginNewBottomSheet)

        val user = HomeTest.newUser()
        val again = AppStart.start().open(StudioDetailBaseViewFragment.newInstance(intent))
        assertTrue(until { again.view<TextView>(R.id.tv_studio_name).text.toString() == "Northlight Studio" })
        again.view<android.view.View>(R.id.cv_following_state).performClick()
        assertTrue(until { store.follows(user.id).contains("st-northlight") })
    }

    /** Job 12: the live list, a stream's page, and watching it (logged in, free, not scheduled). */
    @Test
    fun liveStreamIsListedOpenedAndWatched() {
        HomeTest.newUser()
        val dashboard = AppStart.start()
        val live = dashboard.open(LiveStreamBaseView())
        assertTrue(until { rows(live, R.id.rv_streaming) > 0 })
        assertTrue(AppStart.texts(dashboard).contains("City Marathon Live"))
        val page = dashboard.open(LiveStreamingDetailPage.newInstance("city-marathon-live")!!)
        assertTrue(until { page.view<TextView>(R.id.tv_title_name).text.toString() == "City Marathon Live" })
        page.view<android.view.View>(R.id.tv_following_state).performClick()
        val started = shadowOf(dashboard.application).nextStartedActivity
        assertEquals(LiveStreamingPlayer::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("video_url")!!.endsWith("city-marathon-live/master.m3u8"))
    }

    /** Job 12: a scheduled stream does not start the player. */
    @Test
    fun aScheduledLiveStreamDoesNotPlay() {
        HomeTest.newUser()
        val dashboard = AppStart.start()
        val page = dashboard.open(LiveStreamingDetailPage.newInstance("harbor-lights-live-qa")!!)
        assertTrue(until { page.view<TextView>(R.id.tv_title_name).text.toString() == "Harbor Lights: Live Q&A" })
        page.view<android.view.View>(R.id.tv_following_state).performClick()
        assertNull(shadowOf(dashboard.application).nextStartedActivity)
        assertEquals(android.view.View.VISIBLE, page.view<android.view.View>(R.id.layout_shedule_timer).visibility)
    }
}
