package com.mivavik.payment

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.PurchasesUpdatedListener
import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.app.Resource
import com.mivavik.billing.InAppBilling
import com.mivavik.billing.SubscriptionBilling
import com.mivavik.bulkpurchase.view.BulkPurchaseContentFragment
import com.mivavik.bulkpurchase.viewmodel.BulkViewModel
import com.mivavik.bulkpurchase.viewmodelfactory.BulkViewModelFactory
import com.mivavik.coupon.CouponViewModel
import com.mivavik.coupon.CouponViewModelFactory
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.me.view.paymenthistory.view.PaymentHistoryFragments
import com.mivavik.me.view.paymenthistory.view.PaymentHistoryViewModel
import com.mivavik.me.view.paymenthistory.view.PaymentHistoryViewModelFactory
import com.mivavik.payment.PaymentTest.shown
import com.mivavik.payment.v2.PaymentV2CoinsRepository
import com.mivavik.payment.v2.PaymentV2RequestFactory
import com.mivavik.payment.v2.model.PaymentV2Classifications
import com.mivavik.payment.view.OrderDetailStripeView
import com.mivavik.payment.view.PaymentCheckoutFragment
import com.mivavik.payment.view.RazorPayWebView
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.paywall.PangleSdkInitializer
import com.mivavik.paywall.RewardedAdManager
import com.mivavik.app.AppController
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The payment jobs (issue 8), one test each, through the app's own code against the backend
 * stand-in. Play billing is the served library and never completes a purchase here; a store
 * purchase counts only when the test records it with the stand-in (Store.recordPlayPurchase),
 * and a web order is paid only by the test's Store.markOrderPaid.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    private val store get() = AppStart.backend.store()

    private fun activity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private val noPurchases = PurchasesUpdatedListener { _, _ -> }

    /** Job 1: the plans screen lists the stand-in's plans; paying goes to Play, which sells nothing here. */
    @Test
    fun subscriptionPlansListThePlansAndPlayLeavesThemUnpaid() {
        val user = PaymentTest.newUser()
        val dashboard = AppStart.start()
        dashboard.onItemClicked(SubscriptionFragment.newInstance(1, true, "", "")!!)
        val plans = dashboard.shown<SubscriptionFragment>().first()
        assertTrue(PaymentTest.until { (plans.requireView().findViewById<ViewPager2>(R.id.rv_select_plan).adapter?.itemCount ?: 0) == 2 })

        plans.requireView().findViewById<TextView>(R.id.tv_subscripton_price).performClick()
        AppStart.settle(1500)
        assertNull(store.activeSubscription(user.id))
    }

    /** Job 2: a Play subscription reaches in-app/save and counts once the store has confirmed it. */
    @Test
    fun playSubscriptionIsSavedOnlyWhenTheStoreConfirmsIt() {
        val user = PaymentTest.newUser()
        val billing = SubscriptionBilling(activity(), noPurchases)

        billing.giveUserSubscription(PaymentTest.purchase("sub-token-1", "sub_monthly"))
        AppStart.settle(1500)
        assertNull(store.activeSubscription(user.id))

        store.recordPlayPurchase("sub-token-2", "sub_monthly")
        billing.giveUserSubscription(PaymentTest.purchase("sub-token-2", "sub_monthly"))
        assertTrue(PaymentTest.until { store.activeSubscription(user.id) != null })
        assertEquals("plan-monthly", store.activeSubscription(user.id)!!.planId)
    }

    /** Job 3: a consumed coin pack is saved; the coins credited are the server's pack, not the app's. */
    @Test
    fun coinPackCreditsTheServersCoinsAfterTheStoreConfirmsIt() {
        val user = PaymentTest.newUser(coins = 5)
        val billing = InAppBilling(activity(), noPurchases)
        billing.inAppPurchaseId = PaymentTest.coinPack("coins-100")
        var settled: Boolean? = null

        billing.giveUserCoins(PaymentTest.purchase("coin-token-1", "coins_100")) { settled = it }
        assertTrue(PaymentTest.until { settled != null })
        assertEquals(false, settled)
        assertEquals(5, user.coins)

        store.recordPlayPurchase("coin-token-2", "coins_100")
        settled = null
        billing.giveUserCoins(PaymentTest.purchase("coin-token-2", "coins_100")) { settled = it }
        assertTrue(PaymentTest.until { settled != null })
        assertEquals(true, settled)
        assertEquals(5 + 100 + 10, user.coins)
    }

    /** Job 4: coupons for a plan, and the server's answer on one. */
    @Test
    fun couponsAreListedAndValidatedByTheServer() {
        PaymentTest.newUser()
        val coupons = CouponViewModelFactory().create(CouponViewModel::class.java)
        coupons.hitCouponList("plan-yearly", "1", false, true)
        val list = PaymentTest.await(coupons.getCouponList()) { it?.status == Resource.ErrorStatus.SUCCESS }!!
        assertEquals(listOf("WELCOME10", "SAVE5"), list.data!!.response.couponData.map { it.couponText })

        coupons.hitCouponValidation("SAVE5", "plan-yearly", false)
        val valid = PaymentTest.await(coupons.getCouponValidation()) { it?.status == Resource.ErrorStatus.SUCCESS }!!
        assertEquals(34.99, valid.data!!.response.couponDetails.finalAmount, 0.001)
    }

    /** Job 5: the pay-per-view sheet's order (v2 orders) is created for the title's own price. */
    @Test
    fun payPerViewOrderIsCreatedForTheTitlesPrice() {
        val user = PaymentTest.newUser()
        DatabaseHelper().deleteVideoPaymentDetailsFromDB()
        DatabaseHelper().storeVideoPaymentDetails(
            VideoPaymentDetail(1, "t-desert-echo", 0.0, 2.99, "USD", "", "", "", "", "", "", "", "", "", "", "",
                1, "desert-echo", 1, "", false, "", false, "", 1)
        )
        val details = DetailsViewModelFactory().create(DetailsViewModel::class.java)
        details.createRazorPayOrder()
        val order = PaymentTest.await(details.orderCreatedRazorPayResponse) { it?.errorResponse?.code() == 201 }!!
        val orderId = order.data!!.orderDetails!!.resolveOrderId()!!
        assertTrue(order.data!!.orderDetails!!.resolveCheckoutUrl()!!.endsWith("payment/checkout/$orderId"))
        assertEquals("created", store.order(orderId).status)
        assertEquals(2.99, store.order(orderId).amount, 0.001)
        assertEquals(user.id, store.order(orderId).userId)
    }

    /** Job 6: web checkout loads the checkout page; cancelling there ends in the failed result. */
    @Test
    fun webCheckoutEndsOnTheServersWord() {
        val user = PaymentTest.newUser()
        val order = store.createOrder(user.id, "purchase", "t-desert-echo", 2.99, "USD")
        val dashboard = AppStart.start()
        val checkoutUrl = AppStart.backend.baseUrl() + "payment/checkout/" + order.id
        dashboard.onItemClickedAddFragmentWithAnimationTransition(PaymentCheckoutFragment(), Bundle().apply {
            putString("CHECK_OUT_URL", checkoutUrl)
            putString("PAYMENT_ORDER_ID", order.id)
            putInt("PAYMENT_TYPE", 1)
            putInt("VIDEO_SHO_TYPE", 1)
            putString("VIDEO_SLUG", "desert-echo")
        })
        AppStart.settle(500)
        val web = dashboard.shown<PaymentCheckoutFragment>().first().requireView().findViewById<WebView>(R.id.wv_payment_checkout)
        assertEquals(checkoutUrl, shadowOf(web).lastLoadedUrl)

        // The page's cancel link, as the WebView would follow it.
        val cancel = "${checkoutUrl}/cancel?order_id=${order.id}&status=3"
        java.net.URL(cancel).readText()
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, cancel)
        assertTrue(PaymentTest.until { dashboard.shown<OrderDetailStripeView>().isNotEmpty() })
        assertEquals(3, dashboard.shown<OrderDetailStripeView>().first().requireArguments().getInt(OrderDetailStripeView.PAYMENTSTATUS))
        assertEquals("cancelled", store.order(order.id).status)
    }

    /** Job 7: Razorpay's outcome is saved and the stored payment takes the server's status. */
    @Test
    fun razorpayOutcomeIsSavedWithTheServersStatus() {
        val user = PaymentTest.newUser()
        val order = store.createOrder(user.id, "purchase", "t-desert-echo", 2.99, "USD")
        DatabaseHelper().deleteVideoPaymentDetailsFromDB()
        DatabaseHelper().storeVideoPaymentDetails(
            VideoPaymentDetail(1, "t-desert-echo", 0.0, 2.99, "USD", "", "", "", "", "", "", "", "", "", "", "",
                1, "desert-echo", 1, "", false, "", false, "", 1)
        )
        val intent = android.content.Intent(AppController.instance, RazorPayWebView::class.java).putExtra("orderid", order.id)
        val razorpay = Robolectric.buildActivity(RazorPayWebView::class.java, intent).setup().get()

        // The checkout reports success, but the server has no payment for the order.
        razorpay.onPaymentSuccess("pay_stand_in", null)
        assertTrue(PaymentTest.until { DatabaseHelper().currentVideoPaymentDetails.paymentStatus.isNotEmpty() })
        assertEquals("3", DatabaseHelper().currentVideoPaymentDetails.paymentStatus)
        assertEquals(order.id, DatabaseHelper().currentVideoPaymentDetails.orderId)
    }

    /** Job 8: the order result pays the title with coins; the server decides whether that is possible. */
    @Test
    fun orderResultBurnsCoinsOnlyWhenTheServerAllowsIt() {
        val poor = PaymentTest.newUser(coins = 10)
        val details = DetailsViewModelFactory().create(DetailsViewModel::class.java)
        details.hitPayAvailableCoinToPlayShoSeries(30.0, "USD", 1, "t-desert-echo", 2.99, 1, "st-pebble")
        val refused = PaymentTest.await(details.watchShoSeriesApiResponse) { it != null && it.status != Resource.ErrorStatus.LOADING }!!
        assertEquals(402, refused.errorResponse!!.code())
        assertEquals(10, poor.coins)

        val rich = PaymentTest.newUser(coins = 50)
        val again = DetailsViewModelFactory().create(DetailsViewModel::class.java)
        again.hitPayAvailableCoinToPlayShoSeries(1.0, "USD", 1, "t-desert-echo", 2.99, 1, "st-pebble")
        val paid = PaymentTest.await(again.watchShoSeriesApiResponse) { it?.status == Resource.ErrorStatus.SUCCESS }!!
        assertEquals(200, paid.errorResponse!!.code())
        assertEquals(20, rich.coins)
        assertTrue(store.orders(rich.id).any { it.itemId == "t-desert-echo" && it.status == "paid" })
    }

    /** Job 9: bundles on sale, a bundle's titles, and its buy bar. */
    @Test
    fun bulkPurchaseListsBundlesAndTheirContents() {
        PaymentTest.newUser()
        val bulk = BulkViewModelFactory().create(BulkViewModel::class.java)
        bulk.hitBulkApi("st-northlight", "1", true, 2)
        val row = PaymentTest.await(bulk.getPrivateScreeningResponse()) { it?.status == Resource.ErrorStatus.SUCCESS }!!
        assertEquals(listOf("bd-northlight"), row.data!!.response!!.flicksData.map { it.pid })

        val dashboard = AppStart.start()
        dashboard.onItemClicked(BulkPurchaseContentFragment().apply { arguments = Bundle().apply { putString("Bulk_Purchase_Id", "bd-northlight") } })
        val content = dashboard.shown<BulkPurchaseContentFragment>().first()
        val list = { content.requireView().findViewById<RecyclerView>(R.id.rv_bulk_purchase) }
        assertTrue(PaymentTest.until { (list().adapter?.itemCount ?: 0) >= 3 })
        assertTrue(content.requireView().findViewById<android.view.View>(R.id.cc_bottom).isShown)
    }

    /** Job 10: payment history lists the user's payments from payment/api/v2/transactions. */
    @Test
    fun paymentHistoryListsTheUsersPayments() {
        val user = PaymentTest.newUser()
        val order = store.createOrder(user.id, "subscription", "plan-monthly", 4.99, "USD")
        store.markOrderPaid(order.id)
        val history = PaymentHistoryViewModelFactory().create(PaymentHistoryViewModel::class.java)
        history.hitApiRequest(10, 1, "2099-01-01", "all", true)
        val answer = PaymentTest.await(history.getPaymentHistoryApiResponse()) { it?.status == Resource.ErrorStatus.SUCCESS }!!
        val rows = answer.data!!.response.resData
        assertEquals(1, rows.size)
        assertEquals(3, rows[0].classification)
        assertEquals(2.0, rows[0].status)

        val dashboard = AppStart.start()
        dashboard.onItemClicked(PaymentHistoryFragments())
        val screen = dashboard.shown<PaymentHistoryFragments>().first()
        assertTrue(PaymentTest.until { (screen.requireView().findViewById<RecyclerView>(R.id.rv_payment_history).adapter?.itemCount ?: 0) >= 1 })
    }

    /** Job 11: a locked episode's paywall; spending coins unlocks it only with enough coins. */
    @Test
    fun episodePaywallUnlocksWithCoinsTheUserHas() {
        val user = PaymentTest.newUser(coins = 2)
        val services = AppController.restClient!!.gudShoServices
        val locked = services.getEpisodePaywallOptions("e-tales-3").execute().body()!!.response!!
        assertFalse(locked.indicatesEpisodeUnlocked())
        assertEquals(5, locked.coinPrice)

        val debit = PaymentV2RequestFactory.createCoinDebitRequest(PaymentV2Classifications.EPISODE_PURCHASE, "e-tales-3")
        assertEquals(402, PaymentV2CoinsRepository().debitCoins(debit)!!.execute().code())
        user.coins = 8
        assertTrue(PaymentV2CoinsRepository().debitCoins(debit)!!.execute().isSuccessful)
        assertTrue(services.getEpisodePaywallOptions("e-tales-3").execute().body()!!.response!!.indicatesEpisodeUnlocked())
        assertEquals(3, user.coins)
    }

    /** Job 12: the rewarded ad is configured from ad-config; the ad stand-in has no ad, so no reward. */
    @Test
    fun rewardedAdHasNoAdAndGrantsNothing() {
        PaymentTest.newUser()
        val config = AppController.restClient!!.gudShoServices.getRewardedAdConfig().execute().body()!!.response!!
        PangleSdkInitializer.configure(config.appId!!)
        val ads = RewardedAdManager(AppController.instance)
        var failed: String? = null
        var loaded = false
        ads.loadAd(config.resolvePlacementId()!!, "u", "e-tales-3", onLoaded = { loaded = true }, onFailed = { failed = it ?: "" })
        assertTrue(PaymentTest.until { failed != null })
        assertFalse(loaded)

        var rewarded = false
        var unavailable = false
        ads.showAd(activity(), config.resolvePlacementId()!!, onRewarded = { rewarded = true },
            onAdNotAvailable = { unavailable = true }, onAdDismissedWithoutReward = {})
        assertTrue(unavailable)
        assertFalse(rewarded)
        val options = AppController.restClient!!.gudShoServices.getEpisodePaywallOptions("e-tales-3").execute().body()!!.response!!
        assertFalse(options.indicatesEpisodeUnlocked())
    }
}
