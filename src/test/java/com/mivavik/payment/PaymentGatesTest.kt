/*
 * Robolectric tests that check payment outcomes follow the backend's records rather than what the
 * client claims or passes. Each test makes a fresh user through PaymentTest, drives the app from
 * AppStart, then asserts on the store's orders and coins or on what the screens show.
 * checkoutResult is shared by the redirect test: it opens the checkout fragment with its
 * arguments, feeds the WebView a finishing URL, waits for the result screen and reads the status
 * it was handed.
 */
package com.mivavik.payment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import com.android.billingclient.api.PurchasesUpdatedListener
import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.AppStart.until
import com.mivavik.app.Resource
import com.mivavik.billing.InAppBilling
import com.mivavik.bulkpurchase.view.BulkPurchaseContentFragment
import com.mivavik.payment.PaymentTest.shown
import com.mivavik.payment.PaymentTest.store
import com.mivavik.payment.PaymentTest.tap
import com.mivavik.payment.view.OrderDetailStripeView
import com.mivavik.payment.view.PaymentCheckoutFragment
import com.mivavik.paywall.BottomSheetMultiPaymentOption
import com.mivavik.paywall.BuyCoinsBottomSheet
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
 * the redirect's; coins are credited and spent only as the server allows; a bundle's buy bar
 * follows its state; a locked episode without enough coins leads to buying coins.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentGatesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Reading the property is the whole body, so whatever its getter sets up is in place
            // before the first test runs.
            AppStart.backend
        }
    }

    /** Opens the checkout for [orderId] and follows a redirect that claims [claimedStatus]; returns the result's status. */
    private fun checkoutResult(orderId: String, claimedStatus: String, v2: Boolean): Int {
        val dashboard = AppStart.start()
        val url = AppStart.backend.baseUrl() + "payment/checkout/" + orderId
        dashboard.onItemClickedAddFragmentWithAnimationTransition(PaymentCheckoutFragment(), Bundle().apply {
            putString("CHECK_OUT_URL", url)
            // The order id goes in only when v2 is set, so the same redirect is checked both with
            // and without it.
            if (v2) putString("PAYMENT_ORDER_ID", orderId)
            putInt("PAYMENT_TYPE", 1)
            putInt("VIDEO_SHO_TYPE", 1)
            putString("VIDEO_SLUG", "desert-echo")
        })
        // Gives the fragment time to attach its view; requireView below would throw before that.
        AppStart.settle(500)
        val web = dashboard.shown<PaymentCheckoutFragment>().first().requireView().findViewById<WebView>(R.id.wv_payment_checkout)
        // Calls the client's override directly, as the page's own navigation would, with a URL
        // carrying the status the redirect claims.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$url/done?order_id=$orderId&status=$claimedStatus")
        // Waits up to 12000 ms for the result screen to appear before reading its arguments.
        assertTrue(until(12000) { dashboard.shown<OrderDetailStripeView>().isNotEmpty() })
        return dashboard.shown<OrderDetailStripeView>().first().requireArguments().getInt(OrderDetailStripeView.PAYMENTSTATUS)
    }

    @Test
    fun aRedirectClaimingSuccessDoesNotMakeAnUnpaidOrderPaid() {
        val user = PaymentTest.newUser()
        // The order is never marked paid, so a redirect claiming 2 must still end in 3.
        assertEquals(3, checkoutResult(store.createOrder(user.id, "purchase", "t-desert-echo", 2.99, "USD").id, "2", v2 = false))
        val v2User = PaymentTest.newUser()
        assertEquals(3, checkoutResult(store.createOrder(v2User.id, "purchase", "t-desert-echo", 2.99, "USD").id, "2", v2 = true))
    }

    /** Coins bought through Play are credited only for a purchase the store confirmed, and as the server's pack. */
    @Test
    fun coinPackCreditsTheServersCoinsAfterTheStoreConfirmsIt() {
        val user = PaymentTest.newUser(coins = 5)
        val billing = InAppBilling(AppStart.start(), PurchasesUpdatedListener { _, _ -> })
        billing.inAppPurchaseId = PaymentTest.coinPack("coins-100")
        var settled: Boolean? = null

        // coin-token-1 was never recorded with the store, so the callback reports false and the
        // balance stays at 5.
        billing.giveUserCoins(PaymentTest.purchase("coin-token-1", "coins_100")) { settled = it }
        assertTrue(until { settled != null })
        assertEquals(false, settled)
        assertEquals(5, user.coins)

        store.recordPlayPurchase("coin-token-2", "coins_100")
        settled = null
        billing.giveUserCoins(PaymentTest.purchase("coin-token-2", "coins_100")) { settled = it }
        assertTrue(until { settled != null })
        assertEquals(true, settled)
        // 5 already held plus the 100 and 10 the server's coins-100 pack credits, 115 in all.
        assertEquals(5 + 100 + 10, user.coins)
    }

    /** The order result pays the title with coins; the server decides whether that is possible. */
    @Test
    fun coinsPayATitleOnlyWhenTheServerAllowsIt() {
        val poor = PaymentTest.newUser(coins = 10)
        val details = DetailsViewModelFactory().create(DetailsViewModel::class.java)
        // Asks to pay 30.0 coins while holding 10, so the server refuses with 402 and nothing is
        // debited.
        details.hitPayAvailableCoinToPlayShoSeries(30.0, "USD", 1, "t-desert-echo", 2.99, 1, "st-pebble")
        // Waits for the first answer that is no longer LOADING, whether it succeeded or failed.
        val refused = AppStart.await(details.watchShoSeriesApiResponse) { it != null && it.status != Resource.ErrorStatus.LOADING }!!
        assertEquals(402, refused.errorResponse!!.code())
        assertEquals(10, poor.coins)

        val rich = PaymentTest.newUser(coins = 50)
        val again = DetailsViewModelFactory().create(DetailsViewModel::class.java)
        // Only 1.0 is passed here, yet 50 drops to 20 below: the debit is the server's price of
        // 30, not the client's figure.
        again.hitPayAvailableCoinToPlayShoSeries(1.0, "USD", 1, "t-desert-echo", 2.99, 1, "st-pebble")
        assertEquals(200, AppStart.await(again.watchShoSeriesApiResponse) { it?.status == Resource.ErrorStatus.SUCCESS }!!.errorResponse!!.code())
        assertEquals(20, rich.coins)
        assertTrue(store.orders(rich.id).any { it.itemId == "t-desert-echo" && it.status == "paid" })
    }

    @Test
    fun bundleBuyBarIsHiddenWhenArchivedOrPurchased() {
        val user = PaymentTest.newUser()
        val dashboard = AppStart.start()
        // Opens the bundle's content screen and waits until the title matches name, so the bar's
        // visibility is read only after the server's data is applied.
        fun buyBarShown(bundleId: String, name: String): Boolean {
            val content = BulkPurchaseContentFragment().apply { arguments = Bundle().apply { putString("Bulk_Purchase_Id", bundleId) } }
            dashboard.onItemClicked(content)
            // The bundle's name shows once the server's answer is in.
            assertTrue(until { content.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == name })
            return content.requireView().findViewById<View>(R.id.cc_bottom).visibility == View.VISIBLE
        }
        assertTrue(buyBarShown("bd-thrills", "Thrill Pack"))
        assertFalse(buyBarShown("bd-archive", "Archive Pack"))
        // A paid bundle order for the same user must now hide the bar that the first call showed.
        store.markOrderPaid(store.createOrder(user.id, "bundle", "bd-thrills", 4.49, "USD").id)
        assertFalse(buyBarShown("bd-thrills", "Thrill Pack"))
    }

    /** A locked episode the user's coins do not cover: the paywall's button leads to buying coins, and the episode stays locked. */
    @Test
    fun tooFewCoinsLeadToBuyingCoins() {
        val user = PaymentTest.newUser(coins = 2)
        val (reels, episode) = PaymentTest.lockedEpisode()
        // The paywall sheet appears on its own once the locked episode is reached.
        assertTrue(until { reels.shown<BottomSheetMultiPaymentOption>().isNotEmpty() })

        // With 2 coins the unlock button cannot pay, so it must open the coin sheet, leave the
        // lock layout visible and spend nothing.
        reels.tap<BottomSheetMultiPaymentOption>(R.id.clUnlockNow)
        assertTrue(until { reels.shown<BuyCoinsBottomSheet>().isNotEmpty() })
        assertEquals(View.VISIBLE, episode.requireView().findViewById<View>(R.id.cl_locked_layout).visibility)
        assertEquals(2, user.coins)
    }
}
