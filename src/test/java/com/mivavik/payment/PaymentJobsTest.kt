package com.mivavik.payment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.PurchasesUpdatedListener
import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.AppStart.until
import com.mivavik.billing.SubscriptionBilling
import com.mivavik.bulkpurchase.holder.BulkPurchaseSeeAllHolder
import com.mivavik.bulkpurchase.view.BulkPurchaseContentFragment
import com.mivavik.bulkpurchase.view.BulkPurchaseSeeAllFragment
import com.mivavik.coupon.CouponCodeBaseView
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.view.CoinBaseView
import com.mivavik.home.view.CoinsFragment
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.home.view.HomeFragment
import com.mivavik.home.view.ShocialFragment
import com.mivavik.me.view.AppSettings
import com.mivavik.me.view.ManageSubscription
import com.mivavik.me.view.SubscriptionCancelFragment
import com.mivavik.me.view.paymenthistory.view.ExpenditureBottomSheet
import com.mivavik.me.view.paymenthistory.view.PaymentHistoryBottomSheet
import com.mivavik.me.view.paymenthistory.view.PaymentHistoryFragments
import com.mivavik.payment.PaymentTest.shown
import com.mivavik.payment.PaymentTest.store
import com.mivavik.payment.PaymentTest.tap
import com.mivavik.payment.view.OrderDetailStripeView
import com.mivavik.payment.view.PaymentCheckoutFragment
import com.mivavik.payment.view.ProceedToPayBottomSheet
import com.mivavik.payment.view.ProceedToUpgradeBottomSheet
import com.mivavik.payment.view.RazorPayWebView
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.paywall.BottomSheetAdFailed
import com.mivavik.paywall.BottomSheetMultiPaymentOption
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.reeliesdrama.reelsPlayer.ReelsPlayerFragment
import com.mivavik.shodetailpage.DetailTest.detailPageBaseView
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.shodetailpage.view.GuestUserPaymentInfoBottomSheet
import com.mivavik.shodetailpage.view.MicroSeriesDetailPage
import com.mivavik.shodetailpage.view.SupportUsBottomSheet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The payment jobs, one test each, from the app's start through the screens that open
 * them, against the backend stand-in. Play billing is the served library; this host has no Play
 * Store, so it sells nothing. A web order is paid only by the test's Store.markOrderPaid, a store
 * purchase counts only when the test records it with Store.recordPlayPurchase.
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

    /** The plans screen, opened as a user opens it: the drawer's settings, manage subscription, its plans button. */
    private fun plansScreen(dashboard: DashboardBaseView): SubscriptionFragment {
        AppStart.openDrawer(dashboard)
        AppStart.tap(DashboardBaseView.dashboardBaseView.naviMe.rlSettings)
        AppStart.settle(500)
        dashboard.tap<AppSettings>(R.id.rl_manage_subscription)
        dashboard.tap<ManageSubscription>(R.id.btn_plan)
        return dashboard.shown<SubscriptionFragment>().first()
    }

    private fun plansOf(plans: SubscriptionFragment) = plans.requireView().findViewById<ViewPager2>(R.id.rv_select_plan)

    /** Settings, Manage subscription, plans: the plans are listed; Play sells nothing and restores nothing here. */
    @Test
    fun subscriptionPlansFromManageSubscriptionStayUnpaid() {
        val user = PaymentTest.newUser()
        val dashboard = AppStart.start()
        val plans = plansScreen(dashboard)
        assertTrue(until { (plansOf(plans).adapter?.itemCount ?: 0) == 2 })

        dashboard.tap<SubscriptionFragment>(R.id.tv_subscripton_price, 1500)
        dashboard.tap<SubscriptionFragment>(R.id.tv_restore_purchases)
        assertTrue(until { ShadowToast.getTextOfLatestToast() == plans.getString(R.string.restore_purchases_nothing) })
        assertNull(store.activeSubscription(user.id))
        assertTrue(store.orders(user.id).isEmpty())
    }

    /** A Play subscription reaches in-app/save and counts once the store has confirmed it. */
    @Test
    fun playSubscriptionIsSavedOnlyWhenTheStoreConfirmsIt() {
        val user = PaymentTest.newUser()
        val billing = SubscriptionBilling(AppStart.start(), PurchasesUpdatedListener { _, _ -> })

        billing.giveUserSubscription(PaymentTest.purchase("sub-token-1", "sub_monthly"))
        AppStart.settle(1500)
        assertNull(store.activeSubscription(user.id))

        store.recordPlayPurchase("sub-token-2", "sub_monthly")
        billing.giveUserSubscription(PaymentTest.purchase("sub-token-2", "sub_monthly"))
        assertTrue(until { store.activeSubscription(user.id) != null })
        assertEquals("plan-monthly", store.activeSubscription(user.id)!!.planId)
    }

    /** The wallet's buy button lists the coin packs; paying goes to Play, which credits nothing here. */
    @Test
    fun coinPacksFromTheWalletStayUnpaid() {
        val user = PaymentTest.newUser(coins = 5)
        val dashboard = AppStart.start()
        AppStart.openDrawer(dashboard)
        AppStart.tap(DashboardBaseView.dashboardBaseView.naviMe.cvCoin)
        dashboard.tap<CoinBaseView>(R.id.btn_pay)
        val packs = dashboard.shown<CoinsFragment>().first()
        assertEquals(store.coinPacks().size, packs.requireView().findViewById<RecyclerView>(R.id.rv_coin_list).adapter?.itemCount)

        dashboard.tap<CoinsFragment>(R.id.btn_pay, 1500)
        assertEquals(5, user.coins)
        assertTrue(store.orders(user.id).isEmpty())
    }

    /** On the yearly plan the coupon sheet lists its coupons; the one the server validates lands on the plans screen. */
    @Test
    fun aCouponFromTheSheetIsAppliedToThePlan() {
        PaymentTest.newUser()
        val dashboard = AppStart.start()
        dashboard.openSubscriptionPage()
        AppStart.settle(500)
        val plans = dashboard.shown<SubscriptionFragment>().first()
        assertTrue(until { (plansOf(plans).adapter?.itemCount ?: 0) == 2 })
        // The plans show, their progress gone and the default plan selected, a second after they come in.
        assertTrue(until { plans.requireView().findViewById<View>(R.id.progress_loading_bar).visibility == View.GONE })
        plansOf(plans).currentItem = 1
        assertTrue(until { plans.requireView().findViewById<View>(R.id.tv_coupon).isShown })

        dashboard.tap<SubscriptionFragment>(R.id.tv_coupon)
        val sheet = dashboard.shown<CouponCodeBaseView>().first()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_coupon_list)
        assertTrue(until { (list.adapter?.itemCount ?: 0) == 2 && list.findViewHolderForAdapterPosition(1) != null })
        AppStart.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ll_apply))
        assertTrue(until { plans.requireView().findViewById<TextView>(R.id.tv_try_new).text.toString() == "SAVE5" })
        assertFalse(sheet.isAdded)
    }

    /** A title's price opens the pay-per-view sheet, which orders the title at the server's price and opens its checkout. */
    @Test
    fun payPerViewSheetOrdersTheTitleAndOpensCheckout() {
        val user = PaymentTest.newUser()
        val dashboard = PaymentTest.detail("desert-echo", "Desert Echo")
        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePriceCoin)
        assertTrue(until { dashboard.shown<PaymentCheckoutFragment>().isNotEmpty() })

        val order = store.orders(user.id).single()
        assertEquals("t-desert-echo", order.itemId)
        assertEquals(2.99, order.amount, 0.001)
        val web = dashboard.shown<PaymentCheckoutFragment>().first().requireView().findViewById<WebView>(R.id.wv_payment_checkout)
        assertEquals(AppStart.backend.baseUrl() + "payment/checkout/" + order.id, shadowOf(web).lastLoadedUrl)
    }

    /** Web checkout loads the checkout page; cancelling there ends in the failed result, and nothing plays. */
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
        val cancel = "$checkoutUrl/cancel?order_id=${order.id}&status=3"
        java.net.URL(cancel).readText()
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, cancel)
        assertTrue(until { dashboard.shown<OrderDetailStripeView>().isNotEmpty() })
        assertEquals(3, dashboard.shown<OrderDetailStripeView>().first().requireArguments().getInt(OrderDetailStripeView.PAYMENTSTATUS))
        assertEquals("cancelled", store.order(order.id).status)
        AppStart.settle(1500)
        assertFalse(PaymentTest.startedAny(PlayerBaseView::class.java))
    }

    /**
     * With Razorpay as the server's gateway, a title's price opens Razorpay's checkout for the
     * server's order; the success it claims is saved with the server's status.
     */
    @Test
    fun razorpayCheckoutFromTheDetailPageIsSavedWithTheServersStatus() {
        val user = PaymentTest.newUser()
        store.setConfig("payment_gateway", "razorpay")
        try {
            PaymentTest.detail("desert-echo", "Desert Echo")
            AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePriceCoin)
            val razorpay = PaymentTest.started(RazorPayWebView::class.java)
            val order = store.orders(user.id).single()
            assertEquals(order.id, razorpay.intent.getStringExtra("orderid"))

            // The checkout reports success, but the server has no payment for the order.
            razorpay.onPaymentSuccess("pay_stand_in", null)
            assertTrue(until { DatabaseHelper().currentVideoPaymentDetails.paymentStatus.isNotEmpty() })
            assertEquals("3", DatabaseHelper().currentVideoPaymentDetails.paymentStatus)
            assertEquals(order.id, DatabaseHelper().currentVideoPaymentDetails.orderId)
            assertEquals("cancelled", store.order(order.id).status)
        } finally {
            store.setConfig("payment_gateway", "checkout")
        }
    }

    /** A paid order's result is the success sheet, whatever the redirect claims, and the title's player opens. */
    @Test
    fun aPaidOrdersResultOpensThePlayer() {
        val user = PaymentTest.newUser()
        val order = store.createOrder(user.id, "purchase", "t-desert-echo", 2.99, "USD")
        store.markOrderPaid(order.id)
        val dashboard = AppStart.start()
        val url = AppStart.backend.baseUrl() + "payment/checkout/" + order.id
        dashboard.onItemClickedAddFragmentWithAnimationTransition(PaymentCheckoutFragment(), Bundle().apply {
            putString("CHECK_OUT_URL", url)
            putInt("PAYMENT_TYPE", 1)
            putInt("VIDEO_SHO_TYPE", 1)
            putString("VIDEO_SLUG", "desert-echo")
        })
        AppStart.settle(500)
        val web = dashboard.shown<PaymentCheckoutFragment>().first().requireView().findViewById<WebView>(R.id.wv_payment_checkout)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$url/done?order_id=${order.id}&status=3")
        assertTrue(until { dashboard.shown<OrderDetailStripeView>().isNotEmpty() })
        assertEquals(2, dashboard.shown<OrderDetailStripeView>().first().requireArguments().getInt(OrderDetailStripeView.PAYMENTSTATUS))
        assertEquals("desert-echo", PaymentTest.started(PlayerBaseView::class.java).intent.getStringExtra("slug"))
    }

    /** The home feed's bundle row: its header lists the bundles on sale, a bundle its titles and its buy bar. */
    @Test
    fun bulkPurchaseListsBundlesAndTheirContents() {
        PaymentTest.newUser()
        val dashboard = AppStart.start()
        val feed = dashboard.shown<HomeFragment>().single().childFragmentManager.fragments.filterIsInstance<ShocialFragment>()
            .first().requireView().findViewById<RecyclerView>(R.id.rv_shocial)
        // The row whose tiles are bundles, further down the feed.
        var header: View? = null
        assertTrue(until {
            header = (0 until (feed.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                feed.scrollToPosition(i)
                AppStart.settle(50)
                feed.findViewHolderForAdapterPosition(i)?.itemView?.takeIf {
                    it.findViewById<RecyclerView>(R.id.rv_genre_section)?.findViewHolderForAdapterPosition(0) is BulkPurchaseSeeAllHolder
                }
            }?.findViewById(R.id.title_header)
            header != null
        })
        AppStart.tap(header!!)
        AppStart.settle(500)
        val row = dashboard.shown<BulkPurchaseSeeAllFragment>().first().requireView().findViewById<RecyclerView>(R.id.rv_bulk_purchase_see_all)
        assertTrue(until { (row.adapter?.itemCount ?: 0) == 3 && row.findViewHolderForAdapterPosition(0) != null })
        AppStart.tap(row.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rr_parent))
        AppStart.settle(500)

        val content = dashboard.shown<BulkPurchaseContentFragment>().first()
        assertTrue(until { (content.requireView().findViewById<RecyclerView>(R.id.rv_bulk_purchase).adapter?.itemCount ?: 0) >= 3 })
        assertEquals(View.VISIBLE, content.requireView().findViewById<View>(R.id.cc_bottom).visibility)
    }

    /** The drawer's payment history lists the user's payments. */
    @Test
    fun paymentHistoryFromTheDrawerListsThePayments() {
        val user = PaymentTest.newUser()
        store.markOrderPaid(store.createOrder(user.id, "subscription", "plan-monthly", 4.99, "USD").id)
        val dashboard = AppStart.start()
        AppStart.openDrawer(dashboard)
        AppStart.tap(DashboardBaseView.dashboardBaseView.naviMe.rlPaymentHistorySection)
        AppStart.settle(500)
        val screen = dashboard.shown<PaymentHistoryFragments>().first()
        assertTrue(until { (screen.requireView().findViewById<RecyclerView>(R.id.rv_payment_history).adapter?.itemCount ?: 0) == 1 })
    }

    /** Fills the guest's contact-details sheet, once the app shows it, with [phone] and [email], and sends it. */
    private fun DashboardBaseView.leaveContactDetails(phone: String, email: String) {
        assertTrue(until { shown<GuestUserPaymentInfoBottomSheet>().firstOrNull()?.view != null })
        val details = shown<GuestUserPaymentInfoBottomSheet>().first().requireView()
        details.findViewById<EditText>(R.id.user_phone).setText(phone)
        details.findViewById<EditText>(R.id.user_email).setText(email)
        AppStart.tap(details.findViewById(R.id.submit))
    }

    private fun ReelsPlayerFragment.locked() = requireView().findViewById<View>(R.id.cl_locked_layout).visibility == View.VISIBLE

    /** A locked episode shows the paywall sheet; spending the user's coins there unlocks it. */
    @Test
    fun lockedEpisodePaywallUnlocksWithCoins() {
        val user = PaymentTest.newUser(coins = 8)
        val (reels, episode) = PaymentTest.lockedEpisode()
        assertTrue(until { episode.locked() && reels.shown<BottomSheetMultiPaymentOption>().isNotEmpty() })

        reels.tap<BottomSheetMultiPaymentOption>(R.id.clUnlockNow)
        assertTrue(until { !episode.locked() })
        assertEquals(3, user.coins)
    }

    /** Watching an ad on the paywall: the ad stand-in has none, so the ad-failed sheet shows and the episode stays locked. */
    @Test
    fun rewardedAdHasNoAdAndUnlocksNothing() {
        PaymentTest.newUser()
        val (reels, episode) = PaymentTest.lockedEpisode()
        assertTrue(until { reels.shown<BottomSheetMultiPaymentOption>().isNotEmpty() })

        reels.tap<BottomSheetMultiPaymentOption>(R.id.clWatchAd)
        assertTrue(until { reels.shown<BottomSheetAdFailed>().isNotEmpty() })
        assertTrue(episode.locked())
    }

    /**
     * A locked title's price opens the plans; below the plan card the coupon row,
     * the price button and restore show and answer their taps, and nothing is paid.
     */
    @Test
    fun plansScreenShowsItsCouponPriceAndRestoreRows() {
        val user = PaymentTest.newUser()
        val dashboard = AppStart.titlePage("night-shift", "Night Shift")
        AppStart.tap(DetailPageBaseView.detailPageBaseView.moviePrice)
        assertTrue(until { dashboard.shown<SubscriptionFragment>().isNotEmpty() })
        val plans = dashboard.shown<SubscriptionFragment>().first().requireView()
        val price = plans.findViewById<TextView>(R.id.tv_subscripton_price)
        assertTrue(until { price.isEnabled && price.text.isNotBlank() })

        // The coupon row shows on the yearly plan, which has coupons, once the default plan is selected.
        assertTrue(until { plans.findViewById<View>(R.id.progress_loading_bar).visibility == View.GONE })
        plansOf(dashboard.shown<SubscriptionFragment>().first()).currentItem = 1
        assertTrue(until { plans.findViewById<View>(R.id.tv_coupon).isShown })
        AppStart.tap(plans.findViewById(R.id.tv_coupon))
        assertTrue(until { dashboard.shown<CouponCodeBaseView>().isNotEmpty() })
        dashboard.shown<CouponCodeBaseView>().first().dismiss()
        AppStart.tap(plans.findViewById(R.id.tv_restore_purchases))
        assertTrue(until { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.restore_purchases_nothing) })
        AppStart.tap(price)
        AppStart.settle(1500)
        assertNull(store.activeSubscription(user.id))
        assertTrue(store.orders(user.id).isEmpty())
    }

    /**
     * A title's price leads through its web checkout; once the test has the order
     * paid, the result hands the title on and its player opens.
     */
    @Test
    fun aPaidWebCheckoutFromTheTitlesPriceOpensItsPlayer() {
        val user = PaymentTest.newUser()
        val dashboard = AppStart.titlePage("desert-echo", "Desert Echo")
        // This title's price shows on the page's coin price button (movie_price stays hidden).
        AppStart.tap(DetailPageBaseView.detailPageBaseView.moviePriceCoin)
        assertTrue(until { dashboard.shown<PaymentCheckoutFragment>().isNotEmpty() })
        val order = store.orders(user.id).single()
        store.markOrderPaid(order.id)

        val web = dashboard.shown<PaymentCheckoutFragment>().first().requireView().findViewById<WebView>(R.id.wv_payment_checkout)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, shadowOf(web).lastLoadedUrl + "/done?order_id=${order.id}&status=2")
        assertTrue(until { dashboard.shown<OrderDetailStripeView>().isNotEmpty() })
        assertEquals("desert-echo", PaymentTest.started(PlayerBaseView::class.java).intent.getStringExtra("slug"))
    }

    /**
     * A guest's donation goes on once the guest has left a phone and an email:
     * the stand-in gets the donation order and its checkout opens.
     */
    @Test
    fun aGuestsDonationGoesOnToCheckoutAfterTheContactDetails() {
        val guest = PaymentTest.newGuest()
        val dashboard = AppStart.start("https://tv.example/video-detail/the-long-road")
        assertTrue(until { DetailPageBaseView.detailPageBaseView.ccSupportUs.visibility == View.VISIBLE })
        AppStart.tap(DetailPageBaseView.detailPageBaseView.ccSupportUs)
        assertTrue(until { dashboard.shown<SupportUsBottomSheet>().firstOrNull()?.view != null })
        val donate = dashboard.shown<SupportUsBottomSheet>().first().requireView()
        donate.findViewById<EditText>(R.id.et_amount).setText("5")
        AppStart.tap(donate.findViewById(R.id.rr_donate_btn))
        dashboard.leaveContactDetails("5550142", "donor@mail.test")

        assertTrue(until { dashboard.shown<PaymentCheckoutFragment>().isNotEmpty() })
        assertEquals("donor@mail.test", guest.email)
        assertEquals("donation", store.orders(guest.id).last().kind)
    }

    /** On a plan with coupons a signed-in user opens the coupon list from the plans screen. */
    @Test
    fun theCouponLinkOpensThePlansCoupons() {
        PaymentTest.newUser()
        val dashboard = AppStart.start()
        val plans = plansScreen(dashboard)
        assertTrue(until { (plansOf(plans).adapter?.itemCount ?: 0) == 2 })
        AppStart.settle()
        plansOf(plans).currentItem = 1
        // The yearly plan's coupons come in first.
        AppStart.settle()
        AppStart.tap(plans.requireView().findViewById(R.id.tv_coupon))
        assertTrue(until {
            (dashboard.shown<CouponCodeBaseView>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_coupon_list)?.adapter?.itemCount ?: 0) == 2
        })
    }

    /** A subscription paid without a coupon opens its details sheet from the payment history. */
    @Test
    fun paymentHistoryShowsTheDetailsOfASubscriptionWithoutCoupon() {
        val user = PaymentTest.newUser()
        store.markOrderPaid(store.createOrder(user.id, "subscription", "plan-monthly", 4.99, "USD").id)
        val dashboard = AppStart.start()
        AppStart.openDrawer(dashboard)
        AppStart.tap(DashboardBaseView.dashboardBaseView.naviMe.rlPaymentHistorySection)
        assertTrue(until { dashboard.shown<PaymentHistoryFragments>().isNotEmpty() })
        val list = dashboard.shown<PaymentHistoryFragments>().first().requireView().findViewById<RecyclerView>(R.id.rv_payment_history)
        assertTrue(until { list.findViewHolderForAdapterPosition(0) != null })
        AppStart.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.parent))
        // Receipt, type, expiry and payment method; no coupon row.
        assertTrue(until {
            dashboard.shown<com.mivavik.me.view.paymenthistory.view.PaymentHistoryBottomSheet>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.rv_payment_details)?.adapter?.itemCount == 4
        })
    }

    /** A new user is offered the monthly plan's free trial on the plans a subscription title opens. */
    @Test
    fun theFreeTrialIsOfferedToANewUser() {
        PaymentTest.newUser()
        val dashboard = AppStart.titlePage("night-shift", "Night Shift")
        AppStart.tap(DetailPageBaseView.detailPageBaseView.moviePrice)
        assertTrue(until {
            dashboard.shown<SubscriptionFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.tv_claim_txt)
                ?.takeIf { it.isShown }?.text.toString().startsWith("Claim your free Trial")
        })
    }

    /** A coin pack without a store id is ordered on the web, and its checkout opens. */
    @Test
    fun aCoinPackWithoutAStoreIdOpensItsWebCheckout() {
        val user = PaymentTest.newUser()
        val dashboard = AppStart.start()
        AppStart.openDrawer(dashboard)
        AppStart.tap(DashboardBaseView.dashboardBaseView.naviMe.cvCoin)
        assertTrue(until { dashboard.shown<CoinBaseView>().isNotEmpty() })
        AppStart.tap(dashboard.shown<CoinBaseView>().first().requireView().findViewById(R.id.btn_pay))
        assertTrue(until { dashboard.shown<CoinsFragment>().isNotEmpty() })
        val packs = dashboard.shown<CoinsFragment>().first().requireView()
        val list = packs.findViewById<RecyclerView>(R.id.rv_coin_list)
        assertTrue(until { list.findViewHolderForAdapterPosition(2) != null })
        AppStart.tap(list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.parent))
        AppStart.tap(packs.findViewById(R.id.btn_pay))
        assertTrue(until { dashboard.shown<PaymentCheckoutFragment>().isNotEmpty() })
        val order = store.orders(user.id).single()
        assertEquals("coins-250-web", order.itemId)
        val web = dashboard.shown<PaymentCheckoutFragment>().first().requireView().findViewById<WebView>(R.id.wv_payment_checkout)
        assertEquals(AppStart.backend.baseUrl() + "payment/checkout/" + order.id, shadowOf(web).lastLoadedUrl)
    }

    /**
     * A guest's pay-per-view goes on once the guest has left a phone and an
     * email: the pay sheet's order for the title is made and its checkout opens.
     */
    @Test
    fun aGuestsPayPerViewGoesOnToCheckoutAfterTheContactDetails() {
        val guest = PaymentTest.newGuest()
        val dashboard = AppStart.titlePage("desert-echo", "Desert Echo")
        AppStart.tap(DetailPageBaseView.detailPageBaseView.moviePriceCoin)
        assertTrue(until { dashboard.shown<ProceedToPayBottomSheet>().isNotEmpty() })
        dashboard.leaveContactDetails("5550143", "viewer.ppv@mail.test")

        assertTrue(until { dashboard.shown<PaymentCheckoutFragment>().isNotEmpty() })
        assertEquals("viewer.ppv@mail.test", guest.email)
        val order = store.orders(guest.id).single { it.itemId == "t-desert-echo" }
        val web = dashboard.shown<PaymentCheckoutFragment>().first().requireView().findViewById<WebView>(R.id.wv_payment_checkout)
        assertEquals(AppStart.backend.baseUrl() + "payment/checkout/" + order.id, shadowOf(web).lastLoadedUrl)
    }

    /**
     * The coupon entry shows only on a plan with coupons: hidden on the monthly
     * plan (its free trial takes no coupon), shown on the yearly one, where it opens the sheet with
     * the plan's coupons.
     */
    @Test
    fun theCouponEntryShowsOnlyOnAPlanWithCoupons() {
        PaymentTest.newUser()
        val dashboard = AppStart.start()
        val plans = plansScreen(dashboard)
        val coupon = plans.requireView().findViewById<View>(R.id.tv_coupon)
        // The plans show, their progress gone and the default plan selected, a second after they come in.
        assertTrue(until { plans.requireView().findViewById<View>(R.id.progress_loading_bar).visibility == View.GONE && !coupon.isShown })

        plansOf(plans).currentItem = 1
        assertTrue(until { coupon.isShown })
        AppStart.tap(coupon)
        assertTrue(until {
            (dashboard.shown<CouponCodeBaseView>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_coupon_list)?.adapter?.itemCount ?: 0) == 2
        })
    }

    /** A new user sees the priced monthly plan at its price, not as a free plan nor as the current one. */
    @Test
    fun aPricedPlanShowsItsPrice() {
        PaymentTest.newUser()
        val dashboard = AppStart.titlePage("night-shift", "Night Shift")
        AppStart.tap(DetailPageBaseView.detailPageBaseView.moviePrice)
        assertTrue(until { dashboard.shown<SubscriptionFragment>().isNotEmpty() })
        val cards = plansOf(dashboard.shown<SubscriptionFragment>().first()).getChildAt(0) as RecyclerView
        assertTrue(until { cards.findViewHolderForAdapterPosition(0) != null })
        val monthly = cards.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("$4.99", monthly.findViewById<TextView>(R.id.discountedPrice).text.toString())
        assertFalse(monthly.findViewById<View>(R.id.tvCurrentPlan).isShown)
    }

    /** A user whose free trial has ended is not offered it again; the plan's button asks for its price. */
    @Test
    fun theFreeTrialIsNotOfferedAgainOnceItEnded() {
        val user = PaymentTest.newUser()
        store.activateSubscription(user.id, "plan-monthly")
        store.expireSubscription(user.id)
        val dashboard = AppStart.titlePage("night-shift", "Night Shift")
        AppStart.tap(DetailPageBaseView.detailPageBaseView.moviePrice)
        assertTrue(until { dashboard.shown<SubscriptionFragment>().isNotEmpty() })
        val plans = dashboard.shown<SubscriptionFragment>().first().requireView()
        val price = plans.findViewById<TextView>(R.id.tv_subscripton_price)
        assertTrue(until { price.isEnabled && price.text.contains("4.99") })
        assertFalse(plans.findViewById<View>(R.id.tv_claim_txt).isShown)
    }

    /** The dashboard as the system re-creates it after a restore, once it is back on screen. */
    private fun recreated(dashboard: DashboardBaseView): DashboardBaseView {
        dashboard.recreate()
        AppStart.settle(1000)
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<DashboardBaseView>().single()
    }

    /** The wallet's spent-coins sheet and the payment history's details sheet show their entry again after a restore. */
    @Test
    fun paymentDetailSheetsShowTheirEntryAgainAfterARestore() {
        val user = PaymentTest.newUser()
        store.markOrderPaid(store.createOrder(user.id, "coins", "coins-100", 1.99, "USD").id)
        store.markOrderPaid(store.createOrder(user.id, "subscription", "plan-monthly", 4.99, "USD").id)
        var dashboard = AppStart.start()
        // Five coins spent on a locked episode, as the episode paywall spends them.
        com.mivavik.app.AppController.restClient!!.gudShoServices
            .debitPaymentV2Coins(com.mivavik.payment.v2.model.PaymentV2CoinDebitRequest("episode", "e-tales-2")).execute()
        AppStart.openDrawer(dashboard)
        AppStart.tap(DashboardBaseView.dashboardBaseView.naviMe.cvCoin)
        assertTrue(until { dashboard.shown<CoinBaseView>().firstOrNull()?.view != null })
        val wallet = dashboard.shown<CoinBaseView>().first().requireView()
        AppStart.tap(wallet.findViewById<com.google.android.material.tabs.TabLayout>(R.id.transaction_tab).getTabAt(1)!!.view)
        val spent = wallet.findViewById<RecyclerView>(R.id.rv_expenditure_history)
        assertTrue(until { spent.findViewHolderForAdapterPosition(0) != null })
        AppStart.tap(spent.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.parent))
        fun coinsShown(d: DashboardBaseView) =
            d.shown<ExpenditureBottomSheet>().firstOrNull()?.view?.findViewById<TextView>(R.id.tv_coin_required)?.text.toString()
        assertTrue(until { coinsShown(dashboard) == "5" })
        dashboard = recreated(dashboard)
        assertTrue(until { coinsShown(dashboard) == "5" })
        dashboard.shown<ExpenditureBottomSheet>().first().dismiss()

        AppStart.openDrawer(dashboard)
        AppStart.tap(DashboardBaseView.dashboardBaseView.naviMe.rlPaymentHistorySection)
        assertTrue(until { dashboard.shown<PaymentHistoryFragments>().firstOrNull()?.view != null })
        val list = dashboard.shown<PaymentHistoryFragments>().first().requireView().findViewById<RecyclerView>(R.id.rv_payment_history)
        assertTrue(until { list.findViewHolderForAdapterPosition(0) != null })
        AppStart.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.parent))
        fun rowsShown(d: DashboardBaseView) =
            d.shown<PaymentHistoryBottomSheet>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_payment_details)?.adapter?.itemCount
        assertTrue(until { rowsShown(dashboard) == 4 })
        dashboard = recreated(dashboard)
        assertTrue(until { rowsShown(dashboard) == 4 })
    }

    /** The cancel and plan-change sheets, whose answer goes to the screen that opened them, close after a restore. */
    @Test
    fun subscriptionSheetsCloseAfterARestore() {
        val user = PaymentTest.newUser()
        store.activateSubscription(user.id, "plan-monthly")
        var dashboard = AppStart.start()
        val plans = plansScreen(dashboard)
        assertTrue(until { (plansOf(plans).adapter?.itemCount ?: 0) == 2 })
        assertTrue(until { plans.requireView().findViewById<View>(R.id.progress_loading_bar).visibility == View.GONE })
        plansOf(plans).currentItem = 1
        val price = plans.requireView().findViewById<TextView>(R.id.tv_subscripton_price)
        assertTrue(until { price.text.toString() == plans.getString(R.string.switch_plan) })
        AppStart.settle()
        AppStart.tap(price)
        assertTrue(until { dashboard.shown<ProceedToUpgradeBottomSheet>().firstOrNull()?.view != null })
        dashboard = recreated(dashboard)
        assertTrue(until { dashboard.shown<ProceedToUpgradeBottomSheet>().isEmpty() })

        AppStart.openDrawer(dashboard)
        AppStart.tap(DashboardBaseView.dashboardBaseView.naviMe.rlSettings)
        AppStart.settle(500)
        dashboard.tap<AppSettings>(R.id.rl_manage_subscription)
        dashboard.tap<ManageSubscription>(R.id.btn_cancel)
        assertTrue(until { dashboard.shown<SubscriptionCancelFragment>().firstOrNull()?.view != null })
        dashboard = recreated(dashboard)
        assertTrue(until { dashboard.shown<SubscriptionCancelFragment>().isEmpty() })
    }
}
