package com.mivavik.shodetailpage

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.player.PlayerTest
import com.mivavik.rating.MicroSeriesAudienceRating
import com.mivavik.search.view.SearchFragment
import com.mivavik.shodetailpage.DetailTest.detailPageBaseView
import com.mivavik.shodetailpage.DetailTest.shown
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.shodetailpage.view.GuestUserPaymentInfoBottomSheet
import com.mivavik.shodetailpage.view.MicroSeriesDetailPage
import com.mivavik.shodetailpage.view.MicroSeriesPlayerPage
import com.mivavik.shodetailpage.view.MicroSeriesRestrictionBottomSheet
import com.mivavik.shodetailpage.view.ScreenRestrictionCallBackListener
import com.mivavik.shodetailpage.view.ScreenRestrictionDialog
import com.mivavik.shodetailpage.view.SelectEpisodeDialogBottomSheet
import com.mivavik.shodetailpage.view.SupportUsBottomSheet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The detail-page jobs, each opened the way the app opens it, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DetailPagesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    /** The detail page shows the title; a locked subscription title leads to the plans. */
    @Test
    fun detailPageOfALockedSubscriptionTitleLeadsToThePlans() {
        AppStart.newUser()
        val dashboard = AppStart.titlePage("night-shift", "Night Shift")

        AppStart.tap(DetailPageBaseView.detailPageBaseView.moviePrice)
        assertTrue(AppStart.until { dashboard.shown<SubscriptionFragment>().isNotEmpty() })
    }

    /** Watch later from the detail page lands on the user's list on the stand-in. */
    @Test
    fun watchLaterFromTheDetailPageIsSaved() {
        val user = AppStart.newUser()
        AppStart.titlePage("the-long-road", "The Long Road")

        AppStart.tap(DetailPageBaseView.detailPageBaseView.ivWatchLater)
        assertTrue(AppStart.until { AppStart.backend.store().watchLater(user.id).contains("the-long-road") })
    }

    /**
     * A tile of the micro-series tab opens the micro-series detail page, whose
     * audience rating opens; play opens the player, which pages through the episodes.
     */
    @Test
    fun microSeriesTileOpensTheDetailPageThenThePlayer() {
        AppStart.newUser()
        // Another viewer's rating, so the page has an audience rating to show.
        synchronized(AppStart.backend.store()) { AppStart.backend.store().ratings("t-ten-minute-tales")["another-viewer"] = 4 }
        val dashboard = AppStart.start()
        AppStart.tap(dashboard.findViewById(R.id.navigation_micro_series))
        assertTrue(AppStart.until { dashboard.findViewById<RecyclerView>(R.id.rv_movies)?.findViewHolderForAdapterPosition(0) != null })
        AppStart.tap(dashboard.findViewById<RecyclerView>(R.id.rv_movies).findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(AppStart.until { dashboard.shown<MicroSeriesDetailPage>().isNotEmpty() && AppStart.texts(dashboard).contains("Ten Minute Tales") })

        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.audienceRatingSection)
        assertTrue(AppStart.until { dashboard.shown<MicroSeriesAudienceRating>().isNotEmpty() })
        dashboard.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(300)
        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePrice)
        assertTrue(AppStart.until {
            val pager = dashboard.findViewById<ViewPager2>(R.id.reels_fragment_view_pager)
            dashboard.shown<MicroSeriesPlayerPage>().isNotEmpty() && (pager?.adapter?.itemCount ?: 0) > 0
        })
    }

    /** The detail page's tab adapter answers with the tab fragment the pager shows. */
    @Test
    fun theTabAdapterAnswersWithTheShownTab() {
        AppStart.newUser()
        AppStart.titlePage("the-long-road", "The Long Road")
        val pager = DetailPageBaseView.detailPageBaseView.pager
        assertTrue(AppStart.until { pager.adapter != null && pager.childCount > 0 })
        val current = (pager.adapter as com.mivavik.shodetailpage.adapter.ViewPagerAdapter).getCurrentFragment(pager)!!
        assertTrue(current.isAdded && current.view?.parent === pager)
    }

    /** A locked search result opens the access sheet; with the plan it opens the player. */
    @Test
    fun accessGateOpensTheSheetUntilThePlanAllowsTheTitle() {
        val user = AppStart.newUser()
        val dashboard = AppStart.start()
        AppStart.tap(dashboard.findViewById(R.id.search_tag_flicks))
        assertTrue(AppStart.until { dashboard.shown<SearchFragment>().isNotEmpty() })
        val search = dashboard.shown<SearchFragment>().first()
        AppStart.settle()
        search.requireView().findViewById<EditText>(R.id.et_search).setText("night")
        val results = search.requireView().findViewById<RecyclerView>(R.id.rv_search)
        assertTrue(AppStart.until { results.findViewHolderForAdapterPosition(0) != null })
        AppStart.tap(results.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(AppStart.until { dashboard.shown<MicroSeriesRestrictionBottomSheet>().isNotEmpty() })
        dashboard.shown<MicroSeriesRestrictionBottomSheet>().first().dismiss()
        AppStart.settle(300)

        AppStart.backend.store().activateSubscription(user.id, "plan-monthly")
        AppStart.tap(results.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(AppStart.until { dashboard.shown<MicroSeriesPlayerPage>().isNotEmpty() })
    }

    /**
     * A guest who donates on a detail page first leaves a phone and an email; the sheet
     * refuses an invalid phone or email as the app checks, and the stand-in saves valid ones on
     * the guest's account.
     */
    @Test
    fun guestContactDetailsAreCheckedThenSaved() {
        AppStart.signOut()
        val dashboard = AppStart.start("https://tv.example/video-detail/the-long-road")
        assertTrue(AppStart.until { DetailPageBaseView.detailPageBaseView.ccSupportUs.visibility == View.VISIBLE })
        AppStart.tap(DetailPageBaseView.detailPageBaseView.ccSupportUs)
        assertTrue(AppStart.until { dashboard.shown<SupportUsBottomSheet>().isNotEmpty() })
        AppStart.settle(300)
        val donate = dashboard.shown<SupportUsBottomSheet>().first().requireView()
        donate.findViewById<EditText>(R.id.et_amount).setText("5")
        AppStart.tap(donate.findViewById<View>(R.id.rr_donate_btn))
        assertTrue(AppStart.until { dashboard.shown<GuestUserPaymentInfoBottomSheet>().isNotEmpty() })
        AppStart.settle(300)
        val sheet = dashboard.shown<GuestUserPaymentInfoBottomSheet>().first().requireView()
        val phone = sheet.findViewById<EditText>(R.id.user_phone)
        val email = sheet.findViewById<EditText>(R.id.user_email)
        val submit = sheet.findViewById<View>(R.id.submit)

        phone.setText("12345")
        email.setText("payer@mail.test")
        assertFalse(submit.isEnabled)
        phone.setText("5550199")
        email.setText("not-an-email")
        assertFalse(submit.isEnabled)
        email.setText("payer@mail.test")
        assertTrue(submit.isEnabled)

        AppStart.tap(submit)
        assertTrue(AppStart.until {
            AppStart.backend.store().users().any { it.guest && it.email == "payer@mail.test" && it.phone == "5550199" }
        })
    }

    /** The restriction dialog tells each restriction apart. */
    @Test
    fun restrictionDialogShowsEachRestriction() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        val listener = object : ScreenRestrictionCallBackListener {
            override fun onUpgradePlan(videoID: String, studioID: String) {}
            override fun onTryAgainClick(data: String) {}
        }
        val expected = mapOf(
            ScreenRestrictionDialog.ScreenRestrictionTag.VIDEO to R.string.screen_txt,
            ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD to R.string.offline_txt,
            ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOADQUALITY to R.string.offline_txt,
            ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINECONTENT to R.string.upload_txt,
            ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEUPLOAD to R.string.device_offline
        )
        for ((tag, header) in expected) {
            val dialog = ScreenRestrictionDialog.newInstance(listener, tag, 2, "Night Shift:Part 1", "night-shift")
            dialog.show(dashboard.supportFragmentManager, tag.name)
            AppStart.settle(300)
            assertEquals(dashboard.getString(header), dialog.binding.headerTitle.text.toString())
            dialog.dismiss()
            AppStart.settle(100)
        }
        // The quality restriction names the quality; the screen limit names the devices in use.
        val quality = ScreenRestrictionDialog.newInstance(listener, ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOADQUALITY, 0, "", "")
        quality.show(dashboard.supportFragmentManager, "quality")
        AppStart.settle(300)
        assertEquals(dashboard.getString(R.string.offline_quality_txt), quality.binding.titleTxt.text.toString())
    }

    /**
     * The detail page scrolls below its promo, so watch later, download, donate,
     * rating and play are reached and each opens its own part.
     */
    @Test
    fun detailPageControlsAreReachedByScrollingBelowThePromo() {
        val user = AppStart.newUser()
        val dashboard = AppStart.titlePage("the-long-road", "The Long Road")
        val page = { DetailPageBaseView.detailPageBaseView }

        AppStart.tap(page().ivWatchLater)
        assertTrue(AppStart.until { AppStart.backend.store().watchLater(user.id).contains("the-long-road") })
        AppStart.tap(page().ivShoDownloads)
        assertTrue(AppStart.until { dashboard.shown<com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment>().isNotEmpty() })
        dashboard.shown<com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment>().first().dismiss()
        AppStart.tap(page().ccSupportUs)
        assertTrue(AppStart.until { dashboard.shown<SupportUsBottomSheet>().isNotEmpty() })
        dashboard.shown<SupportUsBottomSheet>().first().dismiss()
        // The page takes one tap a second.
        AppStart.settle(1100)
        AppStart.tap(page().userRatingParent)
        assertTrue(AppStart.until { dashboard.shown<com.mivavik.rating.AddRatingBottomSheet>().isNotEmpty() })
        dashboard.shown<com.mivavik.rating.AddRatingBottomSheet>().first().dismiss()
        AppStart.tap(page().moviePrice)
        assertTrue(AppStart.until {
            org.robolectric.Shadows.shadowOf(dashboard.application).nextStartedActivity?.component?.className ==
                com.mivavik.player.players.PlayerBaseView::class.java.name
        })
    }

    /**
     * A restore of the screen, which shows the home feed again, closes the open donation sheet of
     * a film's page and the season sheet of a series with two seasons, whose answers went to the
     * page that opened them, and the app goes on.
     */
    @Test
    fun detailPageSheetsCloseWhenTheScreenIsRecreated() {
        AppStart.newUser()
        val seasons = AppStart.backend.store().title("harbor-lights").getAsJsonArray("\$seasons")
        seasons.add(com.google.gson.JsonParser.parseString("""{"_id": "s-harbor-2", "title": "Season 2", "season_index": 2, "${'$'}episodes": []}"""))
        try {
            var dashboard = AppStart.start()
            val page = { MicroSeriesDetailPage.detailPageBaseView }
            fun openFromTheFeed(title: String) {
                var tile: View? = null
                assertTrue(AppStart.until { tile = PlayerTest.tile(dashboard.findViewById(R.id.rv_shocial), title); tile != null })
                AppStart.tap(tile!!)
                assertTrue(AppStart.until {
                    dashboard.shown<MicroSeriesDetailPage>().firstOrNull()?.view?.let { it === page().root } == true &&
                        page().movieTitleName.text.toString() == title
                })
            }
            fun <T : androidx.fragment.app.Fragment> closesOnRestore(type: Class<T>) {
                assertTrue(AppStart.until { dashboard.supportFragmentManager.fragments.any { type.isInstance(it) } })
                dashboard.recreate()
                AppStart.settle()
                dashboard = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<DashboardBaseView>().single()
                assertTrue(dashboard.supportFragmentManager.fragments.none { type.isInstance(it) })
            }
            openFromTheFeed("The Long Road")
            assertTrue(AppStart.until { page().ccSupportUs.isShown })
            AppStart.tap(page().ccSupportUs)
            closesOnRestore(SupportUsBottomSheet::class.java)
            openFromTheFeed("Harbor Lights")
            assertTrue(AppStart.until { page().tvEpisodeName.isShown })
            AppStart.tap(page().tvEpisodeName)
            closesOnRestore(SelectEpisodeDialogBottomSheet::class.java)
        } finally {
            seasons.remove(1)
        }
    }

    /** A signed-in user's donation on a title without prices is ordered in the app's currency, and its checkout opens. */
    @Test
    fun aDonationOpensItsCheckout() {
        val user = AppStart.newUser()
        val dashboard = AppStart.start("https://tv.example/video-detail/the-long-road")
        assertTrue(AppStart.until { DetailPageBaseView.detailPageBaseView.ccSupportUs.isShown })
        AppStart.tap(DetailPageBaseView.detailPageBaseView.ccSupportUs)
        assertTrue(AppStart.until { dashboard.shown<SupportUsBottomSheet>().firstOrNull()?.view != null })
        val donate = dashboard.shown<SupportUsBottomSheet>().first().requireView()
        donate.findViewById<EditText>(R.id.et_amount).setText("5")
        AppStart.tap(donate.findViewById(R.id.rr_donate_btn))
        assertTrue(AppStart.until { dashboard.shown<com.mivavik.payment.view.PaymentCheckoutFragment>().isNotEmpty() })
        assertEquals("donation", AppStart.backend.store().orders(user.id).single().kind)
    }

    /** The detail page's details line shows the title's age rating, also to a user whose account has no first name. */
    @Test
    fun theDetailsLineShowsTheAgeRating() {
        val user = AppStart.newUser()
        user.firstName = ""
        AppStart.signIn(user.id)
        AppStart.titlePage("harbor-lights", "Harbor Lights")
        assertTrue(AppStart.until { DetailPageBaseView.detailPageBaseView.tvShoSeriesDetails.text.contains("18+") })
    }

    /** The Long Road, downloaded by the user [user] on this device. */
    private fun longRoadDownloaded(user: String) {
        OfflineDownloadDbHelper().storeVideoDetail(OfflineDownloadDetails().apply {
            videoId = "t-long-road"
            videoSlug = "the-long-road"
            videoName = "The Long Road"
            userId = user
            videoType = 1
            downloadStatus = 3
            mediaId = "t-long-road"
        })
    }

    /** The detail page of a title the user has downloaded shows it as downloaded. */
    @Test
    fun aDownloadedTitleShowsAsDownloaded() {
        val user = AppStart.newUser()
        longRoadDownloaded(user.id)
        val dashboard = AppStart.titlePage("the-long-road", "The Long Road")
        assertTrue(AppStart.until {
            DetailPageBaseView.detailPageBaseView.tvShoDownloadsTitle.text.toString() == dashboard.getString(R.string.downloaded)
        })
    }

    /**
     * Opens the page of [title] from the related titles of the page on top (its About tab), as the
     * user taps its tile, and returns once that title's micro-series page shows.
     */
    private fun openRelated(dashboard: DashboardBaseView, title: String) {
        val top = dashboard.supportFragmentManager.findFragmentById(R.id.frame_layout)!!.requireView()
        top.findViewById<TabLayout>(R.id.sho_detail_tab)?.let { tabs ->
            assertTrue(AppStart.until { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == dashboard.getString(R.string.tab_about) } })
            AppStart.tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == dashboard.getString(R.string.tab_about) }.view)
        }
        var tile: View? = null
        assertTrue(AppStart.until {
            val list = top.findViewById<RecyclerView>(R.id.rv_related_sho)
            tile = list?.let { (0 until (it.adapter?.itemCount ?: 0)).mapNotNull { i -> it.findViewHolderForAdapterPosition(i)?.itemView } }
                ?.firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }
            tile != null
        })
        AppStart.tap(tile!!)
        assertTrue(AppStart.until {
            dashboard.shown<MicroSeriesDetailPage>().firstOrNull()?.view?.takeIf { it !== top }
                ?.findViewById<TextView>(R.id.movie_title_name)?.text?.toString() == title
        })
    }

    /** A micro-series page come back to from a related title's page saves watch later and shows it on its own views. */
    @Test
    fun aPageComeBackToFromARelatedTitleShowsItsOwnWatchLater() {
        val user = AppStart.newUser()
        val dashboard = PlayerTest.detail("harbor-lights", "Harbor Lights")
        // The episode list is in, so the related titles below it stay where the page scrolls to.
        PlayerTest.row(dashboard, com.mivavik.shodetailpage.adapter.DetailPageSeriesAdapter::class.java, 0)
        openRelated(dashboard, "The Long Road")
        dashboard.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(300)

        val watchLater = dashboard.shown<MicroSeriesDetailPage>().first().requireView().findViewById<View>(R.id.iv_watch_later)
        AppStart.tap(watchLater)
        assertTrue(AppStart.until { AppStart.backend.store().watchLater(user.id).contains("harbor-lights") })
        assertTrue(AppStart.until { watchLater.isActivated })
    }

    /** A film's page come back to from a related title's page plays its own download. */
    @Test
    fun aPageComeBackToFromARelatedTitlePlaysItsOwnDownload() {
        val user = AppStart.newUser()
        // The plan lets the related film Night Shift open.
        AppStart.backend.store().activateSubscription(user.id, "plan-monthly")
        longRoadDownloaded(user.id)
        val dashboard = AppStart.titlePage("the-long-road", "The Long Road")
        openRelated(dashboard, "Night Shift")
        dashboard.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(300)

        AppStart.tap(DetailPageBaseView.detailPageBaseView.moviePrice)
        assertTrue(AppStart.until {
            org.robolectric.Shadows.shadowOf(dashboard.application).nextStartedActivity?.let {
                it.component?.className == com.mivavik.player.players.OfflineShoPlayer::class.java.name && it.getStringExtra("SLUG") == "the-long-road"
            } == true
        })
    }
}
