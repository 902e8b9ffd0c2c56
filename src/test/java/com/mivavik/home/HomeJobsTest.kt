package com.mivavik.home

import android.content.DialogInterface
import android.os.Looper
import android.speech.SpeechRecognizer
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

import backend.Store

import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.AppStart.until
import com.mivavik.common.view.OnItemDeleteBottomSheet
import com.mivavik.home.HomeTest.open
import com.mivavik.home.HomeTest.rows
import com.mivavik.home.HomeTest.shown
import com.mivavik.home.HomeTest.store
import com.mivavik.home.HomeTest.view
import com.mivavik.home.view.ActivateTvBaseView
import com.mivavik.home.view.CoinBaseView
import com.mivavik.home.view.ContinueWatchingSeeAllFragment
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.home.view.FlicksStudioFragment
import com.mivavik.home.view.HomeFragment
import com.mivavik.home.view.MicroPromoFragment
import com.mivavik.home.view.NotificationFragment
import com.mivavik.home.view.PromoExoPlayerFragment
import com.mivavik.home.view.ShocialFragment
import com.mivavik.livestreaming.LiveStreamBaseView
import com.mivavik.livestreaming.LiveStreamingDetailPage
import com.mivavik.livestreaming.LiveStreamingPlayer
import com.mivavik.me.view.myfollowingstudio.MyFollowingStudioBase
import com.mivavik.me.view.myhistory.view.MyHistoryBaseView
import com.mivavik.login.AccountTest.drawer
import com.mivavik.otpcustomview.otpedittext.OtpTextView
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.rating.AddRatingBottomSheet
import com.mivavik.rating.MicroSeriesAudienceRating
import com.mivavik.search.view.SearchFragment
import com.mivavik.studiodetailpage.view.FriendsBottomSheet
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer

import java.time.Duration

/**
 * The jobs of home and discovery, each through the app's own screens against the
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

    /** The home tab shows the stand-in's feed rows; the bell opens the notifications. */
    @Test
    fun homeFeedShowsRowsAndTheBellOpensNotifications() {
        AppStart.signOut()
        val dashboard = AppStart.start()
        val home = shown<HomeFragment>(dashboard.supportFragmentManager).single()
        val feed = shown<ShocialFragment>(home.childFragmentManager).first()
        assertTrue(until { HomeTest.texts(feed.view(R.id.rv_shocial)).contains("Trending Now") })
        AppStart.tap(feed.view<android.view.View>(R.id.iv_notification_bell))
        AppStart.settle(300)
        assertTrue(shown<NotificationFragment>(dashboard.supportFragmentManager).isNotEmpty())
    }

    /** A query lists the matching titles; an empty query shows the trending list again. */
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

    /** The user's notifications are listed, and "clear all" deletes them on the server. */
    @Test
    fun notificationsAreListedAndClearAllDeletesThem() {
        val user = AppStart.newUser()
        store.addNotification(user.id, "New series", "Harbor Lights is now streaming.", "harbor-lights")
        val dashboard = AppStart.start()
        val notifications = dashboard.open(NotificationFragment())
        assertTrue(until { rows(notifications, R.id.rv_notification) > 0 })
        AppStart.tap(notifications.view<TextView>(R.id.tv_notification_delete_all))
        AppStart.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(until { store.notifications(user.id).isEmpty() })
    }

    /** Continue watching lists the unfinished title; its remove icon takes it off the server's list. */
    @Test
    fun continueWatchingSeeAllListsAndRemoves() {
        val user = AppStart.newUser()
        store.recordWatch(user.id, "the-long-road", null, 600.0, 5940.0)
        val dashboard = AppStart.start()
        val seeAll = dashboard.open(ContinueWatchingSeeAllFragment.newInstance("Continue watching"))
        assertTrue(until { rows(seeAll, R.id.rv_see_all) == 1 })
        val row = seeAll.view<RecyclerView>(R.id.rv_see_all).findViewHolderForAdapterPosition(0)!!.itemView
        AppStart.tap(row.findViewById<android.view.View>(R.id.iv_more_option))
        assertTrue(until { store.history(user.id).isEmpty() })
        assertTrue(until { rows(seeAll, R.id.rv_see_all) == 0 })
    }

    /**
     * With The Long Road in the user's continue watching and archived, taps its tile in the home
     * feed's continue-watching row, which opens the delete sheet, then runs [then] with the user,
     * the dashboard and the row's list.
     */
    private fun archivedContinueWatchingSheet(then: (Store.User, DashboardBaseView, RecyclerView) -> Unit) {
        val user = AppStart.newUser()
        store.recordWatch(user.id, "the-long-road", null, 600.0, 5940.0)
        val title = store.title("the-long-road")
        title.addProperty("is_archived", true)
        try {
            val dashboard = AppStart.start()
            val feed = dashboard.findViewById<RecyclerView>(R.id.rv_shocial)
            var row: RecyclerView? = null
            assertTrue(until {
                row = (0 until feed.childCount).map { feed.getChildAt(it) }
                    .firstOrNull { HomeTest.texts(it).contains("Continue watching") }?.findViewById(R.id.rv_genre_section)
                row?.findViewHolderForAdapterPosition(0) != null
            })
            AppStart.tap(row!!.findViewHolderForAdapterPosition(0)!!.itemView)
            assertTrue(until { dashboard.supportFragmentManager.findFragmentByTag("delete")?.view != null })
            then(user, dashboard, row!!)
        } finally {
            title.remove("is_archived")
        }
    }

    /** Continue watching on the home feed: OK in an archived title's delete sheet takes its tile off the row. */
    @Test
    fun anArchivedTitleDeletedInTheFeedLeavesContinueWatching() = archivedContinueWatchingSheet { user, dashboard, row ->
        val sheet = dashboard.supportFragmentManager.findFragmentByTag("delete")!!
        AppStart.tap(sheet.requireView().findViewById<android.view.View>(R.id.btn_ok))
        assertTrue(until { store.history(user.id).isEmpty() })
        assertTrue(until { row.adapter!!.itemCount == 0 })
    }

    /** A restore of the screen closes the open delete sheet of continue watching, and the app goes on. */
    @Test
    fun continueWatchingDeleteSheetClosesWhenTheScreenIsRecreated() = archivedContinueWatchingSheet { _, dashboard, _ ->
        dashboard.recreate()
        AppStart.settle()
        val restored = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<DashboardBaseView>().single()
        assertTrue(shown<OnItemDeleteBottomSheet>(restored.supportFragmentManager).isEmpty())
    }

    /**
     * The drawer's channel row lists the studios; a studio followed there
     * is stored and shows in the drawer's following studios, where unfollowing takes it off.
     */
    @Test
    fun studiosAreListedAndFollowingOneIsStored() {
        val user = AppStart.newUser()
        val dashboard = AppStart.start()
        val studios = dashboard.drawer { it.rlChannelSection } as FlicksStudioFragment
        assertTrue(until { rows(studios, R.id.rv_studio) == 2 })
        AppStart.tap(studios.row(R.id.rv_studio, 1).findViewById(R.id.cv_follow_studio))
        assertTrue(until { store.follows(user.id).contains("st-pebble") })
        val following = dashboard.drawer { it.tvFollowingStudio } as MyFollowingStudioBase
        assertTrue(until { rows(following, R.id.rv_following_studio) == 1 })
        AppStart.tap(following.row(R.id.rv_following_studio, 0).findViewById(R.id.cv_follow_studio))
        AppStart.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(until { store.follows(user.id).isEmpty() && rows(following, R.id.rv_following_studio) == 0 })
    }

    /**
     * Voice search: the spoken query is the recognizer's best match (its first); after the user
     * closes the overlay and the recognizer still answers, a later recognition error shows retry.
     */
    @Test
    fun voiceSearchUsesTheBestMatchAndALaterErrorOffersRetry() {
        val dashboard = AppStart.start()
        shadowOf(dashboard.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        AppStart.tap(shown<HomeFragment>(dashboard.supportFragmentManager).single().view(R.id.search_tag_flicks))
        AppStart.settle(500)
        val search = shown<SearchFragment>(dashboard.supportFragmentManager).single()
        AppStart.tap(search.view(R.id.iv_voice_text))
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnReadyForSpeech(android.os.Bundle())
        AppStart.settle(200)
        AppStart.tap(search.view(R.id.ic_voice_close))
        val matches = android.os.Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("harbor", "harbour"))
        }
        recognizer.triggerOnResults(matches)
        AppStart.settle(200)
        assertEquals("harbor", search.view<EditText>(R.id.et_search).text.toString())
        assertTrue(until { AppStart.texts(dashboard).contains("Harbor Lights") })
        AppStart.tap(search.view(R.id.iv_voice_text))
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        AppStart.settle(200)
        assertEquals(android.view.View.VISIBLE, search.view<android.view.View>(R.id.search_listener_view_error).visibility)
    }

    private fun androidx.fragment.app.Fragment.row(list: Int, position: Int) =
        view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    /** The wallet shows the balance the server keeps. */
    @Test
    fun coinWalletShowsTheBalance() {
        AppStart.newUser(coins = 25)
        val dashboard = AppStart.start()
        val wallet = dashboard.drawer { it.cvCoin } as CoinBaseView
        assertTrue(until { wallet.view<TextView>(R.id.tv_coin_balance).text.toString().startsWith("25") })
    }

    /** The promo tabs come from the header count; the micro-promo reels show the promos. */
    @Test
    fun promoTabsListThePromos() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        val promos = dashboard.drawer { it.rlPromoSection } as PromoExoPlayerFragment
        assertTrue(until { rows(promos, R.id.promo_tab) > 0 })
        assertTrue(until {
            shown<MicroPromoFragment>(dashboard.supportFragmentManager).any {
                it.view<TextView>(R.id.tvTitle).text.toString() == "Ten Minute Tales - Teaser"
            }
        })
    }

    /** A TV's code activates it for the user; a wrong code is refused. */
    @Test
    fun activateTvClaimsTheCodeAndRefusesAWrongOne() {
        val user = AppStart.newUser()
        val code = store.issueTvCode()
        val dashboard = AppStart.start()
        val screen = dashboard.drawer { it.rlActivateTv } as ActivateTvBaseView
        screen.view<OtpTextView>(R.id.edit_otp).setText("000000")
        AppStart.tap(screen.view<android.view.View>(R.id.btn_submit))
        AppStart.settle(1000)
        assertTrue(shown<ActivateTvBaseView>(dashboard.supportFragmentManager).isNotEmpty())
        assertNull(store.tvCodeUser("000000"))
        screen.view<OtpTextView>(R.id.edit_otp).setText(code)
        AppStart.tap(screen.view<android.view.View>(R.id.btn_submit))
        assertTrue(until { store.tvCodeUser(code) == user.id })
    }

    /** The watch list shows the saved title; removing it (after the confirmation) takes it off. */
    @Test
    fun watchListShowsAndRemovesAfterConfirmation() {
        val user = AppStart.newUser()
        synchronized(store) { store.watchLater(user.id).add("desert-echo") }
        val dashboard = AppStart.start()
        val watchList = dashboard.drawer { it.tvMyWatchList } as WatchListBaseView
        assertTrue(until { rows(watchList, R.id.rv_watch_list) == 1 })
        AppStart.tap(watchList.view<android.view.View>(R.id.edit_watchlist))
        AppStart.settle(300)
        val row = watchList.view<RecyclerView>(R.id.rv_watch_list).findViewHolderForAdapterPosition(0)!!.itemView
        AppStart.tap(row.findViewById<android.view.View>(R.id.delete_button))
        AppStart.settle(500)
        val sheet = dashboard.supportFragmentManager.findFragmentByTag("mywatchlist")!!
        AppStart.tap(sheet.requireView().findViewById<android.view.View>(R.id.btn_ok))
        assertTrue(until { synchronized(store) { store.watchLater(user.id).isEmpty() } })
    }

    /** A rating with a review is stored, and the audience page shows it. */
    @Test
    fun aRatingIsStoredAndShownToTheAudience() {
        val user = AppStart.newUser()
        val dashboard = AppStart.start()
        val sheet = AddRatingBottomSheet.newInstance("t-long-road", "1", "The Long Road", "", "0", "")!!
        sheet.show(dashboard.supportFragmentManager, "rating")
        AppStart.settle(500)
        sheet.requireView().findViewById<android.widget.RatingBar>(R.id.rating).rating = 4f
        sheet.requireView().findViewById<EditText>(R.id.user_feedback)?.setText("A quiet, lovely film.")
        AppStart.tap(sheet.requireView().findViewById<android.view.View>(R.id.btn_rate))
        assertTrue(until { store.ratings("t-long-road")[user.id] == 4 })
        val audience = dashboard.open(MicroSeriesAudienceRating.newInstance("t-long-road", "The Long Road", ""))
        assertTrue(until { rows(audience, R.id.rv_comments_list) > 0 })
    }

    /** The studio page that searching for "northlight" leads to, opened as a user opens it. */
    private fun studioPage(dashboard: DashboardBaseView): StudioDetailBaseViewFragment {
        AppStart.tap(shown<HomeFragment>(dashboard.supportFragmentManager).single().view(R.id.search_tag_flicks))
        AppStart.settle(500)
        val search = shown<SearchFragment>(dashboard.supportFragmentManager).single()
        search.view<EditText>(R.id.et_search).setText("northlight")
        assertTrue(until { rows(search, R.id.rv_search) == 1 })
        AppStart.tap(search.row(R.id.rv_search, 0))
        AppStart.settle()
        return shown<StudioDetailBaseViewFragment>(dashboard.supportFragmentManager).single()
    }

    /**
     * A studio found by search opens its page, which shows the studio;
     * following it there is stored for the user.
     */
    @Test
    fun studioPageShowsTheStudioAndFollowingIsStored() {
        val user = AppStart.newUser()
        val dashboard = AppStart.start()
        val page = studioPage(dashboard)
        assertTrue(until { page.view<TextView>(R.id.tv_studio_name).text.toString() == "Northlight Studio" })
        AppStart.tap(page.view(R.id.cv_following_state))
        assertTrue(until { store.follows(user.id).contains("st-northlight") })
    }

    /** The studio page's followers sheet lists the first page, and the next page after the last row. */
    @Test
    fun studioFollowersSheetAddsTheNextPageAfterTheLastRow() {
        AppStart.newUser()
        synchronized(store) {
            repeat(12) { store.follows(store.addUser("Fan$it", "fan$it.${System.nanoTime()}@mail.test", "5558$it").id).add("st-northlight") }
        }
        val dashboard = AppStart.start()
        val page = studioPage(dashboard)
        AppStart.tap(page.view(R.id.tv_studio_follower_count))
        assertTrue(until { shown<FriendsBottomSheet>(page.childFragmentManager).singleOrNull()?.view != null })
        val list = shown<FriendsBottomSheet>(page.childFragmentManager).single().view<RecyclerView>(R.id.rv_followerslist)
        assertTrue(until { list.adapter?.itemCount == 10 })
        val inserted = ArrayList<Int>()
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted.add(positionStart) }
        })
        list.scrollToPosition(9)
        assertTrue(until { list.adapter!!.itemCount >= 12 })
        assertEquals(listOf(10), inserted)
    }

    /** The live list, a stream's page, and watching it (logged in, free, not scheduled). */
    @Test
    fun liveStreamIsListedOpenedAndWatched() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        val live = dashboard.drawer { it.rlLiveStreaming } as LiveStreamBaseView
        assertTrue(until { rows(live, R.id.rv_streaming) > 0 })
        assertTrue(AppStart.texts(dashboard).contains("City Marathon Live"))
        val page = dashboard.open(LiveStreamingDetailPage.newInstance("city-marathon-live")!!)
        assertTrue(until { page.view<TextView>(R.id.tv_title_name).text.toString() == "City Marathon Live" })
        AppStart.tap(page.view<android.view.View>(R.id.tv_following_state))
        val started = shadowOf(dashboard.application).nextStartedActivity
        assertEquals(LiveStreamingPlayer::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("video_url")!!.endsWith("city-marathon-live/master.m3u8"))
    }

    /** Back on a stream's page after another stream's page, its share link is its own. */
    @Test
    fun liveStreamPageSharesItsOwnLinkAfterAnotherPage() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        val page = dashboard.open(LiveStreamingDetailPage.newInstance("city-marathon-live")!!)
        assertTrue(until { page.view<TextView>(R.id.tv_title_name).text.toString() == "City Marathon Live" })
        val other = dashboard.open(LiveStreamingDetailPage.newInstance("harbor-lights-live-qa")!!)
        assertTrue(until { other.view<TextView>(R.id.tv_title_name).text.toString() == "Harbor Lights: Live Q&A" })
        AppStart.tap(other.view(R.id.back))
        AppStart.settle()
        AppStart.tap(page.view(R.id.cv_share))
        val chooser = generateSequence { shadowOf(dashboard.application).nextStartedActivity }.toList()
            .first { it.action == android.content.Intent.ACTION_CHOOSER }
        val shared = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith("/live-detail/city-marathon-live"))
    }

    /**
     * Watch later on a stream's page opened from the live list takes the add path (the icon marks
     * at once), and the card takes taps again once the server has answered.
     */
    @Test
    fun liveStreamWatchLaterAddsAndTheCardTakesTapsAgain() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        val live = dashboard.drawer { it.rlLiveStreaming } as LiveStreamBaseView
        fun tile(view: android.view.View): android.view.View? = when {
            (view.parent as? RecyclerView)?.adapter is com.mivavik.livestreaming.LiveSeeAllAdapter &&
                HomeTest.texts(view).contains("City Marathon Live") -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { tile(view.getChildAt(it)) }
            else -> null
        }
        assertTrue(until { tile(live.requireView()) != null })
        AppStart.tap(tile(live.requireView())!!)
        assertTrue(until { shown<LiveStreamingDetailPage>(dashboard.supportFragmentManager).singleOrNull()?.view != null })
        val page = shown<LiveStreamingDetailPage>(dashboard.supportFragmentManager).single()
        assertTrue(until { page.view<TextView>(R.id.tv_title_name).text.toString() == "City Marathon Live" })
        AppStart.tap(page.view(R.id.cv_watch_later))
        assertTrue(page.view<android.view.View>(R.id.iv_watch_later).isActivated)
        assertTrue(until { page.view<android.view.View>(R.id.cv_watch_later).isClickable })
    }

    /** The feed's special screening: "Watch now" on the invite to a title the user bought plays it. */
    @Test
    fun specialScreeningWatchNowPlaysTheTitle() {
        val user = AppStart.newUser()
        store.markOrderPaid(store.createOrder(user.id, "purchase", "t-desert-echo", 2.99, "USD").id)
        val dashboard = AppStart.start()
        assertTrue(until { dashboard.findViewById<android.view.View>(R.id.cv_private_watch_now)?.isShown == true })
        AppStart.tap(dashboard.findViewById(R.id.cv_private_watch_now))
        assertTrue(until {
            generateSequence { shadowOf(dashboard.application).nextStartedActivity }.toList()
                .any { it.component?.className == com.mivavik.player.players.PlayerBaseView::class.java.name && it.getStringExtra("slug") == "desert-echo" }
        })
    }

    /** The feed's special screening: "Watch now" on a paid title the user has not bought opens the pay layer, and nothing is paid. */
    @Test
    fun specialScreeningWatchNowOnAnUnpaidTitleOpensThePayLayer() {
        val user = AppStart.newUser()
        val dashboard = AppStart.start()
        assertTrue(until { dashboard.findViewById<android.view.View>(R.id.cv_private_watch_now)?.isShown == true })
        AppStart.tap(dashboard.findViewById(R.id.cv_private_watch_now))
        assertTrue(until { shown<TransparentPaymentFragment>(dashboard.supportFragmentManager).isNotEmpty() })
        AppStart.settle()
        assertTrue(store.orders(user.id).none { it.status == "paid" })
    }

    /**
     * After a coin pack and an episode bought with coins, the wallet's History tab lists the
     * pack bought with its coins and bonus (not the coins spent), its Expenditure tab the episode.
     */
    @Test
    fun coinWalletListsTheCoinsBoughtAndSpent() {
        val user = AppStart.newUser()
        store.markOrderPaid(store.createOrder(user.id, "coins", "coins-100", 1.99, "USD").id)
        val dashboard = AppStart.start()
        // Five coins spent on a locked episode, as the episode paywall spends them.
        com.mivavik.app.AppController.restClient!!.gudShoServices
            .debitPaymentV2Coins(com.mivavik.payment.v2.model.PaymentV2CoinDebitRequest("episode", "e-tales-2")).execute()
        AppStart.openDrawer(dashboard)
        AppStart.tap(com.mivavik.home.view.DashboardBaseView.dashboardBaseView.naviMe.cvCoin)
        assertTrue(until { shown<CoinBaseView>(dashboard.supportFragmentManager).isNotEmpty() })
        val wallet = shown<CoinBaseView>(dashboard.supportFragmentManager).single()
        val history = wallet.view<RecyclerView>(R.id.rv_transaction_history)
        assertTrue(until { history.adapter?.itemCount == 1 && history.findViewHolderForAdapterPosition(0) != null })
        val row = HomeTest.texts(history.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(row.toString(), row.containsAll(listOf("100", "+10")))
        AppStart.tap(wallet.view<com.google.android.material.tabs.TabLayout>(R.id.transaction_tab).getTabAt(1)!!.view)
        assertTrue(until { AppStart.texts(dashboard).contains("The Parrot") })
    }

    /**
     * Of two followed studios, unfollowing one in the drawer's following studios
     * leaves the other, listed once (the page the list has is not asked for again).
     */
    @Test
    fun unfollowingOneOfTwoStudiosListsTheOtherOnce() {
        val user = AppStart.newUser()
        val dashboard = AppStart.start()
        val studios = dashboard.drawer { it.rlChannelSection } as FlicksStudioFragment
        assertTrue(until { rows(studios, R.id.rv_studio) == 2 })
        AppStart.tap(studios.row(R.id.rv_studio, 0).findViewById(R.id.cv_follow_studio))
        assertTrue(until { store.follows(user.id).size == 1 })
        // The follow button takes one tap per half second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppStart.tap(studios.row(R.id.rv_studio, 1).findViewById(R.id.cv_follow_studio))
        assertTrue(until { store.follows(user.id).size == 2 })
        val following = dashboard.drawer { it.tvFollowingStudio } as MyFollowingStudioBase
        assertTrue(until { rows(following, R.id.rv_following_studio) == 2 })
        val gone = following.row(R.id.rv_following_studio, 0).findViewById<TextView>(R.id.tv_studio_name).text.toString()
        AppStart.tap(following.row(R.id.rv_following_studio, 0).findViewById(R.id.cv_follow_studio))
        AppStart.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(until { store.follows(user.id).size == 1 && rows(following, R.id.rv_following_studio) == 1 })
        AppStart.settle()
        assertEquals(1, rows(following, R.id.rv_following_studio))
        val left = following.row(R.id.rv_following_studio, 0).findViewById<TextView>(R.id.tv_studio_name).text.toString()
        assertEquals(setOf("Northlight Studio", "Pebble Pictures") - gone, setOf(left))
    }

    /**
     * The watch history (drawer) shows each title's time left with its hours,
     * also when its minutes or seconds are 0: 5640 s and 3900 s left.
     */
    @Test
    fun watchHistoryShowsTheHoursOfTheTimeLeft() {
        val user = AppStart.newUser()
        store.recordWatch(user.id, "the-long-road", null, 300.0, 5940.0)
        store.recordWatch(user.id, "desert-echo", null, 2400.0, 6300.0)
        val dashboard = AppStart.start()
        val history = dashboard.drawer { it.rlMyHistorySection } as MyHistoryBaseView
        val list = history.view<RecyclerView>(R.id.rv_my_history)
        assertTrue(until { rows(history, R.id.rv_my_history) == 2 && list.findViewHolderForAdapterPosition(1) != null })
        val left = (0..1).map { history.row(R.id.rv_my_history, it).findViewById<TextView>(R.id.tv_time_remaining).text.toString() }
        assertEquals(setOf("01h 34m 00s left", "01h 05m 00s left"), left.toSet())
    }

    /** The feed's special screening: the invite to a studio shows the studio, and "Explore studio" opens its page. */
    @Test
    fun specialScreeningStudioInviteOpensTheStudio() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        fun invite(view: android.view.View): android.view.View? = when {
            view.id == R.id.explore_studio && view.visibility == android.view.View.VISIBLE -> view.parent as android.view.View
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { invite(view.getChildAt(it)) }
            else -> null
        }
        assertTrue(until { invite(dashboard.window.decorView) != null })
        AppStart.tap(invite(dashboard.window.decorView)!!)
        assertTrue(until { shown<StudioDetailBaseViewFragment>(dashboard.supportFragmentManager).singleOrNull()?.view != null })
        val page = shown<StudioDetailBaseViewFragment>(dashboard.supportFragmentManager).single()
        assertTrue(until { page.view<TextView>(R.id.tv_studio_name).text.toString() == "Pebble Pictures" })
    }
}
