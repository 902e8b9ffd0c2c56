package com.mivavik.shodetailpage

import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

import com.mivavik.AppStart
import com.mivavik.app.Resource
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.shodetailpage.DetailTest.shown
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.view.ScreenRestrictionDialog
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.solvofen.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The gates a title's details carry, as the detail pages receive them through DetailsViewModel:
 * paywall (plan, paid order), geo and age. The stand-in decides them for the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class DetailGatesTest {

    companion object {
        /**
         * Reads AppStart.backend once before any test of the class, so the property is evaluated
         * before the first details call.
         */
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    /**
     * Builds a new view model from the factory on each call, asks for the slug's details and waits
     * on shoDetailsResponse until a SUCCESS status arrives; a null resource or null data throws
     * and fails the calling test.
     */
    private fun details(slug: String): DetailsResponse {
        val viewModel = DetailsViewModelFactory().create(DetailsViewModel::class.java)
        viewModel.hitDetailsApiResponse(slug)
        val resource = AppStart.await(viewModel.shoDetailsResponse) { it?.status == Resource.ErrorStatus.SUCCESS }
        return resource!!.data!!
    }

    @Test
    fun subscriptionTitleIsLockedUntilThePlanIsActive() {
        val user = AppStart.newUser()
        // Without a plan the subscription title comes back locked with isAllowed 0, and it reads 1
        // once the monthly plan is active below.
        val locked = details("night-shift").response.resShoDetails
        assertEquals(8, locked.monetization)
        assertTrue(locked.isSubscription)
        assertEquals(0, locked.isAllowed)

        AppStart.backend.store().activateSubscription(user.id, "plan-monthly")
        assertEquals(1, details("night-shift").response.resShoDetails.isAllowed)
    }

    @Test
    fun payPerViewTitleOpensOnlyAfterAPaidOrder() {
        val user = AppStart.newUser()
        val locked = details("harbor-lights").response.resShoDetails
        assertEquals(1, locked.monetization)
        assertEquals(0, locked.isAllowed)
        assertEquals(3.99, locked.prices!![0]!!.amount, 0.001)

        // A plan does not open a pay-per-view title; only its paid order does.
        val store = AppStart.backend.store()
        // Trace: with a yearly plan isAllowed stays 0, and a created order for the title's id
        // still gives 0; only after markOrderPaid on that order's id does it become 1.
        store.activateSubscription(user.id, "plan-yearly")
        assertEquals(0, details("harbor-lights").response.resShoDetails.isAllowed)
        val order = store.createOrder(user.id, "purchase", "t-harbor-lights", 3.99, "USD")
        assertEquals(0, details("harbor-lights").response.resShoDetails.isAllowed)
        store.markOrderPaid(order.id)
        assertEquals(1, details("harbor-lights").response.resShoDetails.isAllowed)
    }

    @Test
    fun titleOutsideTheCallersCountryIsGeoRestricted() {
        AppStart.newUser()
        assertTrue(details("monsoon-diaries").response.resShoDetails.isGeoRestricted)
        assertFalse(details("the-long-road").response.resShoDetails.isGeoRestricted)
    }

    @Test
    fun ageLimitAboveTheUsersAgeRestrictsTheTitle() {
        val user = AppStart.newUser()
        assertFalse(details("harbor-lights").response.isAgeRestrictedContent)
        // Only the date of birth changes between the two fetches, and that change alone makes
        // harbor-lights age-restricted; ten-minute-tales stays unrestricted for the same user.
        user.dob = "2015-06-01"
        assertTrue(details("harbor-lights").response.isAgeRestrictedContent)
        assertFalse(details("ten-minute-tales").response.isAgeRestrictedContent)
    }

    /** A restore of the screen drops the open refusal of an offline title without a plan, and the app goes on. */
    @Test
    fun offlineRefusalIsDroppedWhenTheScreenIsRecreated() {
        val user = AppStart.newUser()
        // This download record belongs to the new user, so the downloads tab lists The Long Road
        // for them; tapping it without a plan opens the restriction dialog.
        OfflineDownloadDbHelper().storeVideoDetail(OfflineDownloadDetails().apply {
            videoId = "t-long-road"; videoSlug = "the-long-road"; videoName = "The Long Road"
            userId = user.id; videoType = 1; downloadStatus = 3; mediaId = "t-long-road"
        })
        val dashboard = AppStart.start()
        AppStart.tap(dashboard.findViewById(R.id.navigation_downloads))
        assertTrue(AppStart.until { AppStart.texts(dashboard).contains("The Long Road") })
        AppStart.tap(dashboard.findViewById<RecyclerView>(R.id.rv_downloads).findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(AppStart.until { dashboard.shown<ScreenRestrictionDialog>().isNotEmpty() })
        dashboard.recreate()
        AppStart.settle()
        // recreate replaces the activity, so the old dashboard reference no longer names the shown
        // screen; single() fails the test unless exactly one resumed DashboardBaseView exists.
        val restored = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<DashboardBaseView>().single()
        assertTrue(restored.shown<ScreenRestrictionDialog>().isEmpty())
    }
}
