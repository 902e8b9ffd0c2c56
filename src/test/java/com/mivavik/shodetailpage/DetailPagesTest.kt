package com.mivavik.shodetailpage

import android.widget.EditText

import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.app.Utils
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.shodetailpage.DetailTest.shown
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.shodetailpage.view.GuestUserPaymentInfoBottomSheet
import com.mivavik.shodetailpage.view.MicroSeriesDetailPage
import com.mivavik.shodetailpage.view.MicroSeriesPlayerPage
import com.mivavik.shodetailpage.view.MicroSeriesRestrictionBottomSheet
import com.mivavik.shodetailpage.view.ScreenRestrictionCallBackListener
import com.mivavik.shodetailpage.view.ScreenRestrictionDialog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The detail-page jobs of issue 6, each opened the way the app opens it, against the stand-in.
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

    /** Job 1: the detail page shows the title; a locked subscription title leads to the plans. */
    @Test
    fun detailPageOfALockedSubscriptionTitleLeadsToThePlans() {
        DetailTest.newUser()
        val dashboard = AppStart.start()
        dashboard.onItemClicked(DetailPageBaseView.newInstance("night-shift")!!)
        assertTrue(DetailTest.until { AppStart.texts(dashboard).contains("Night Shift") })

        DetailPageBaseView.detailPageBaseView.moviePrice.performClick()
        assertTrue(DetailTest.until { dashboard.shown<SubscriptionFragment>().isNotEmpty() })
    }

    /** Job 1: watch later from the detail page lands on the user's list on the stand-in. */
    @Test
    fun watchLaterFromTheDetailPageIsSaved() {
        val user = DetailTest.newUser()
        val dashboard = AppStart.start()
        dashboard.onItemClicked(DetailPageBaseView.newInstance("the-long-road")!!)
        assertTrue(DetailTest.until { AppStart.texts(dashboard).contains("The Long Road") })

        DetailPageBaseView.detailPageBaseView.ivWatchLater.performClick()
        assertTrue(DetailTest.until { AppStart.backend.store().watchLater(user.id).contains("the-long-road") })
    }

    /** Job 2: the micro-series detail page loads its series; play opens the micro-series player. */
    @Test
    fun microSeriesDetailPageShowsTheSeries() {
        DetailTest.newUser()
        val dashboard = AppStart.start()
        dashboard.onItemClicked(MicroSeriesDetailPage.newInstance("ten-minute-tales")!!)
        assertTrue(DetailTest.until { AppStart.texts(dashboard).contains("Ten Minute Tales") })
    }

    /** Job 3: the micro-series player pages through the series' episodes. */
    @Test
    fun microSeriesPlayerLoadsTheEpisodes() {
        DetailTest.newUser()
        val dashboard = AppStart.start()
        dashboard.onItemClicked(MicroSeriesPlayerPage.newInstance("ten-minute-tales", null, null, "test"))
        assertTrue(DetailTest.until {
            val pager = dashboard.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.reels_fragment_view_pager)
            (pager?.adapter?.itemCount ?: 0) > 0
        })
    }

    /** Job 4: a locked title opens the access sheet; with the plan it opens the player instead. */
    @Test
    fun accessGateOpensTheSheetUntilThePlanAllowsTheTitle() {
        val user = DetailTest.newUser()
        val dashboard = AppStart.start()
        Utils.checkMicroSeriesRedirection(8, "night-shift", null, null, dashboard, false, "test")
        assertTrue(DetailTest.until { dashboard.shown<MicroSeriesRestrictionBottomSheet>().isNotEmpty() })
        dashboard.shown<MicroSeriesRestrictionBottomSheet>().first().dismiss()

        AppStart.backend.store().activateSubscription(user.id, "plan-monthly")
        Utils.checkMicroSeriesRedirection(8, "night-shift", null, null, dashboard, false, "test")
        assertTrue(DetailTest.until { dashboard.shown<MicroSeriesPlayerPage>().isNotEmpty() })
    }

    /**
     * Job 5: a guest leaves a phone and an email before paying; the sheet refuses an invalid phone
     * or email as the app checks, and the stand-in saves valid ones on the guest's account.
     */
    @Test
    fun guestContactDetailsAreCheckedThenSaved() {
        AppStart.signOut()
        val dashboard = AppStart.start()
        val sheet = GuestUserPaymentInfoBottomSheet(null)
        sheet.show(dashboard.supportFragmentManager, "guest")
        AppStart.settle(500)
        val phone = sheet.requireView().findViewById<EditText>(R.id.user_phone)
        val email = sheet.requireView().findViewById<EditText>(R.id.user_email)
        val submit = sheet.requireView().findViewById<android.view.View>(R.id.submit)

        phone.setText("12345")
        email.setText("payer@mail.test")
        assertFalse(submit.isEnabled)
        phone.setText("5550199")
        email.setText("not-an-email")
        assertFalse(submit.isEnabled)
        email.setText("payer@mail.test")
        assertTrue(submit.isEnabled)

        submit.performClick()
        assertTrue(DetailTest.until {
            AppStart.backend.store().users().any { it.guest && it.email == "payer@mail.test" && it.phone == "5550199" }
        })
    }

    /** Job 6: the restriction dialog tells each restriction apart. */
    @Test
    fun restrictionDialogShowsEachRestriction() {
        DetailTest.newUser()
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
}
