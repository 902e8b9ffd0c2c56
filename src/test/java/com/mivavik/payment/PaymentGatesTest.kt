package com.mivavik.payment

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.bulkpurchase.view.BulkPurchaseContentFragment
import com.mivavik.coupon.CouponViewModel
import com.mivavik.coupon.CouponViewModelFactory
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.payment.PaymentTest.shown
import com.mivavik.payment.view.OrderDetailStripeView
import com.mivavik.payment.view.PaymentCheckoutFragment
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The gates and status rules the payment jobs rest on: the checkout result is the server's, not
 * the redirect's; coupons, prices and bundles are the server's to allow; a plan opens locked
 * episodes.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentGatesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    private val store get() = AppStart.backend.store()

    /** Opens the checkout for [orderId] and follows a redirect that claims [claimedStatus]; returns the result's status. */
    private fun checkoutResult(orderId: String, claimedStatus: String, v2: Boolean): Int {
        val dashboard = AppStart.start()
        val url = AppStart.backend.baseUrl() + "payment/checkout/" + orderId
        dashboard.onItemClickedAddFragmentWithAnimationTransition(PaymentCheckoutFragment(), Bundle().apply {
            putString("CHECK_OUT_URL", url)
            if (v2) putString("PAYMENT_ORDER_ID", orderId)
            putInt("PAYMENT_TYPE", 1)
            putInt("VIDEO_SHO_TYPE", 1)
            putString("VIDEO_SLUG", "desert-echo")
        })
        AppStart.settle(500)
        val web = dashboard.shown<PaymentCheckoutFragment>().first().requireView().findViewById<WebView>(R.id.wv_payment_checkout)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$url/done?order_id=$orderId&status=$claimedStatus")
        assertTrue(PaymentTest.until(12000) { dashboard.shown<OrderDetailStripeView>().isNotEmpty() })
        return dashboard.shown<OrderDetailStripeView>().first().requireArguments().getInt(OrderDetailStripeView.PAYMENTSTATUS)
    }

    @Test
    fun aRedirectClaimingSuccessDoesNotMakeAnUnpaidOrderPaid() {
        val user = PaymentTest.newUser()
        val order = store.createOrder(user.id, "purchase", "t-desert-echo", 2.99, "USD")
        assertEquals(3, checkoutResult(order.id, "2", v2 = false))
        assertEquals(3, checkoutResult(store.createOrder(user.id, "purchase", "t-desert-echo", 2.99, "USD").id, "2", v2 = true))
    }

    @Test
    fun aPaidOrderEndsInSuccessWhateverTheRedirectSays() {
        val user = PaymentTest.newUser()
        val order = store.createOrder(user.id, "purchase", "t-desert-echo", 2.99, "USD")
        store.markOrderPaid(order.id)
        assertEquals(2, checkoutResult(order.id, "3", v2 = false))
    }

    @Test
    fun couponRulesAreTheServers() {
        val user = PaymentTest.newUser()
        val coupons = CouponViewModelFactory().create(CouponViewModel::class.java)
        fun validate(code: String, plan: String): Int {
            coupons.getCouponValidation().value = null
            coupons.hitCouponValidation(code, plan, false)
            return PaymentTest.await(coupons.getCouponValidation()) { it != null }!!.errorResponse!!.code()
        }
        assertEquals(429, validate("NOSUCHCODE", "plan-yearly"))
        assertEquals(406, validate("SPRING23", "plan-yearly"))
        // The monthly plan has a free trial, which takes no coupon; SAVE5 is for the yearly plan.
        assertEquals(406, validate("WELCOME10", "plan-monthly"))
        assertEquals(406, validate("SAVE5", "plan-monthly"))
        assertEquals(200, validate("SAVE5", "plan-yearly"))

        // Once used on a paid order, a one-use coupon is gone for the user.
        val order = store.createOrder(user.id, "subscription", "plan-yearly", 34.99, "USD")
        synchronized(store) { store.orderInfo(order.id).addProperty("coupon_text", "SAVE5") }
        store.markOrderPaid(order.id)
        assertEquals(406, validate("SAVE5", "plan-yearly"))
    }

    @Test
    fun anOrderMustCarryTheServersPrice() {
        PaymentTest.newUser()
        DatabaseHelper().deleteVideoPaymentDetailsFromDB()
        DatabaseHelper().storeVideoPaymentDetails(
            VideoPaymentDetail(1, "t-desert-echo", 0.0, 0.49, "USD", "", "", "", "", "", "", "", "", "", "", "",
                1, "desert-echo", 1, "", false, "", false, "", 1)
        )
        val details = DetailsViewModelFactory().create(DetailsViewModel::class.java)
        details.createRazorPayOrder()
        val answer = PaymentTest.await(details.orderCreatedRazorPayResponse) { it != null && it.status != Resource.ErrorStatus.LOADING }!!
        assertEquals(400, answer.errorResponse!!.code())
    }

    @Test
    fun bundleBuyBarIsHiddenWhenArchivedOrPurchased() {
        val user = PaymentTest.newUser()
        val dashboard = AppStart.start()
        fun buyBarShown(bundleId: String): Boolean {
            val content = BulkPurchaseContentFragment().apply { arguments = Bundle().apply { putString("Bulk_Purchase_Id", bundleId) } }
            dashboard.onItemClicked(content)
            AppStart.settle(3000)
            return content.requireView().findViewById<View>(R.id.cc_bottom).visibility == View.VISIBLE
        }
        assertTrue(buyBarShown("bd-thrills"))
        assertFalse(buyBarShown("bd-archive"))
        val order = store.createOrder(user.id, "bundle", "bd-thrills", 4.49, "USD")
        store.markOrderPaid(order.id)
        assertFalse(buyBarShown("bd-thrills"))
    }

    @Test
    fun aPlanOpensLockedEpisodesAndCoinsOnlyTheOneBought() {
        val user = PaymentTest.newUser()
        val services = AppController.restClient!!.gudShoServices
        assertFalse(services.getEpisodePaywallOptions("e-tales-3").execute().body()!!.response!!.indicatesEpisodeUnlocked())
        store.activateSubscription(user.id, "plan-monthly")
        val options = services.getEpisodePaywallOptions("e-tales-3").execute().body()!!.response!!
        assertTrue(options.indicatesEpisodeUnlocked())
        assertEquals(true, options.isSubscribed)
    }
}
