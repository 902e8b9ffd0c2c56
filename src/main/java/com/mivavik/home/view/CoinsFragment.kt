/*
 * Shows the coin packs in a two-column grid and lets the user pick one. It then starts a purchase
 * either through Play Billing or through a web checkout order created with a REST call. The
 * adapter callback writes the chosen index into selectedPosition. onClick, onClickPayment,
 * startCoinWebCheckout and onPurchasesUpdated all read that index to find the pack in coinList.
 * Billing results come back to onPurchasesUpdated because the fragment registers itself as the
 * listener. Analytics events are sent for pack views, purchase start, revenue and failures.
 */
package com.mivavik.home.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.solvofen.R
import com.solvofen.databinding.FragmentCoinsBinding
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.billing.InAppBilling
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.adapter.CoinAdapter
import com.mivavik.interfaces.OnClickCoinPlains
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.model.Subscription
import com.mivavik.payment.model.CoinPurchaseStripePayment
import com.mivavik.payment.model.OrderResponse
import com.mivavik.payment.model.StripePaymentCoinPurchaseInHomePage
import com.mivavik.payment.view.PaymentCheckoutFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.utils.ExchangeRateHelper
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.GridSpacingItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * coinList is indexed directly by selectedPosition on every purchase path, so it must be
 * non-empty. coin is the balance shown on screen and is also the base for the coin_balance_after
 * revenue parameter.
 */
class CoinsFragment(private val coinList: ArrayList<Data>, val coin: Int) : BaseFragment(),
    OnClickCoinPlains,
    View.OnClickListener,
    DonationPayment,
    PurchasesUpdatedListener {

    private lateinit var bottomSheetCoinsBinding: FragmentCoinsBinding
    private lateinit var coinAdapter: CoinAdapter
    private lateinit var progressLoading: ProgressDialogDarkBackground
    /**
     * Stays null if no activity was attached in onViewCreated; every use is a safe call, so
     * billing then does nothing.
     */
    private var inAppBilling: InAppBilling? = null
    /**
     * Starts at 0, which matches the adapter's initial highlight and the first-pack price label
     * set in onViewCreated.
     */
    private var selectedPosition: Int = 0
    /**
     * Throttles only the purchase_start analytics event; onClick still calls onClickPayment on
     * every tap.
     */
    private var lastPurchaseClickTime = 0L
    private val CLICK_THRESHOLD = 2000L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bottomSheetCoinsBinding =
            FragmentCoinsBinding.inflate(inflater, container, false)

        return bottomSheetCoinsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, so the view must exist before any click or billing callback, since those
        // paths call showProgress and dismiss unguarded.
        progressLoading = ProgressDialogDarkBackground(view.context)

        // Passing this as the PurchasesUpdatedListener is what routes Play Billing results into
        // onPurchasesUpdated.
        activity?.let { inAppBilling = InAppBilling(it, this) }
        bottomSheetCoinsBinding.btnPay.setOnClickListener(this)
        bottomSheetCoinsBinding.ivBackPress.setOnClickListener(this)

        val recyclerView: RecyclerView = bottomSheetCoinsBinding.rvCoinList
        val spanCount = 2 // 2 columns
        val spacing = dpToPx(16f) // 16dp spacing
        val includeEdge = true
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        bottomSheetCoinsBinding.rvCoinList.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                spacing,
                includeEdge
            )
        )
        // The adapter receives the same starting index as selectedPosition, so the highlighted
        // pack and the pack that Pay buys agree from the start.
        coinAdapter = CoinAdapter(selectedPosition, coinList, this)
        recyclerView.adapter = coinAdapter
        bottomSheetCoinsBinding.tvCoinBalance.text = coin.toString()
        // coinList[0] must exist, or view creation throws. A first pack with no price keeps the
        // plain pay label.
        val firstPrice = coinList[0].prices.firstOrNull()
        if (firstPrice != null) bottomSheetCoinsBinding.btnPay.text =
            context?.getString(
                R.string.pay_amount,
                Utils.isolateCurrencySymbol(firstPrice.currency) + Utils().decimalFormat(
                    firstPrice.amount
                )
            )
    }

    /**
     * Replaces the fragment in frame_layout with a fresh CoinsFragment built from
     * DashboardBaseView's shared list and balance, not from this instance's constructor arguments.
     * The new instance starts again at position 0, so the current selection is not carried over.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val existingFragment =
            parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (existingFragment != null) {
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(0, 0)
                .remove(existingFragment)
                .commitAllowingStateLoss()
        }
        // Uses the same condition as the removal, so a new copy is added only when one was
        // removed; it is pushed onto the back stack under the class's simple name.
        if (existingFragment != null) {
            val tempFragment = CoinsFragment(
                DashboardBaseView.coinList,
                DashboardBaseView.coin
            )
            parentFragmentManager.beginTransaction()
                .add(R.id.frame_layout, tempFragment)
                .setCustomAnimations(0, 0)
                .addToBackStack(CoinsFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Truncates with toInt; for example, 16dp at density 2.625 gives 42.0, which becomes 42 px.
     */
    private fun dpToPx(dp: Float): Int {
        val displayMetrics = context?.resources?.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
    }

    /**
     * Moves the adapter highlight before storing the index. If these fall out of step, Pay would
     * buy a different pack from the one shown as selected.
     */
    override fun onClickCoinPlains(data: Data, position: Int) {
        coinAdapter.updateOnSelectedData(position)
        selectedPosition = position

        trackCoinPackView(data)

        // A pack with no price shows the plain pay label.
        val price = data.prices.firstOrNull()
        bottomSheetCoinsBinding.btnPay.text = if (price == null) context?.getString(R.string.home_pay) else
            context?.getString(R.string.pay_amount, Utils.isolateCurrencySymbol(price.currency) + Utils().decimalFormat(price.amount))
    }

    override fun onClickSubscriptionPlains(data: Subscription, position: Int) {
        // not used
    }

    /**
     * The price and currency keys are added only when the pack has at least one price, so the
     * event may carry only the id and the coin amount.
     */
    private fun trackCoinPackView(data: Data) {
        val params = mutableMapOf<String, Any?>()
        params["coin_pack_id"] = data.pid
        params["coin_amount"] = data.token

        if (data.prices.isNotEmpty()) {
            params["price"] = data.prices[0].amount
            params["currency"] = data.prices[0].currency
        }

        AnalyticsManager.trackEvent("coin_pack_view", params)
    }

    /**
     * The first tap always passes, because lastPurchaseClickTime starts at 0 and elapsedRealtime
     * counts from boot. A second tap within 2000 ms returns before logging.
     */
    private fun handlePurchaseStartDoubleClick() {
        val currentClickTime = SystemClock.elapsedRealtime()
        if (currentClickTime - lastPurchaseClickTime < CLICK_THRESHOLD) {
            return
        }
        lastPurchaseClickTime = SystemClock.elapsedRealtime()

        // Resolved on the calling thread before the coroutine starts, so the event describes the
        // pack selected at tap time.
        val currentPack = coinList[selectedPosition]

        Log.d("CoinsBottomSheet", "currentPack: $currentPack")

        // A new scope that is not tied to the fragment's lifecycle runs the currency conversion
        // off the main thread as fire-and-forget.
        CoroutineScope(Dispatchers.IO).launch {
            // The amount is parsed through its string form; a value that does not parse, or a pack
            // with no price, is reported as 0.0.
            val priceVal = currentPack.prices.firstOrNull()?.amount.toString().toDoubleOrNull() ?: 0.0
            // When the pack has no price, the null currency becomes the string "null" through
            // Kotlin's Any?.toString(), and priceVal is 0.0.
            val currCode = currentPack.prices.firstOrNull()?.currency.toString()

            val priceUSD = ExchangeRateHelper.convertToUSD(priceVal, currCode)

            // The price is always reported after conversion, with the currency fixed to USD
            // whatever the pack's own currency was.
            val params = mapOf(
                "product_id" to currentPack.androidInAppPurchaseId,
                "product_type" to "coin_pack",
                "price" to priceUSD,
                "currency" to "USD"
            )
            AnalyticsManager.trackEvent("purchase_start", params)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_pay -> {
                handlePurchaseStartDoubleClick()
                // A guest whose stored email contains "@example" gets the login sheet instead of a
                // payment. Guests with no stored user, or with another email, fall through to the
                // payment.
                if (DatabaseHelper().guestUserStatus) {
                    val user = DatabaseHelper().currentUserDetails
                    if (user != null && user.email?.contains("@example") == true) {
                        val sheet = LoginNewBottomSheet.newInstance("", "")
                        activity?.supportFragmentManager?.let { fm ->
                            sheet?.show(fm, "login_bottom_sheet")
                        }
                        return
                    }
                }
                onClickPayment()
            }
            R.id.iv_back_press -> {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Clears stored video payment details before each coin payment. Play Billing is chosen when
     * either in-app id is non-blank; otherwise the web checkout is used. The progress dialog
     * opened here is dismissed by onPurchasesUpdated or by the checkout callbacks.
     */
    private fun onClickPayment() {
        progressLoading.showProgress()
        DatabaseHelper().deleteVideoPaymentDetailsFromDB()
        val coinData = coinList[selectedPosition]

        when {
            coinData.androidInAppPurchaseId.isNotBlank() || coinData.in_app_purchase_id.isNotBlank() -> {
                inAppBilling?.establishInAppConnection(clicked = true, inAppPurchaseId = coinData)
            }
            else -> startCoinWebCheckout(coinData)
        }
    }

    /**
     * Both request handlers send the current selection to the same web checkout.
     */
    private fun onRazorPaymentRequest() {
        startCoinWebCheckout(coinList[selectedPosition])
    }

    private fun onStripePaymentRequest() {
        startCoinWebCheckout(coinList[selectedPosition])
    }

    /**
     * Posts a coin order and opens PaymentCheckoutFragment with the returned URL. It shows
     * progress itself, so it also works when reached without onClickPayment. A pack without a
     * price dismisses progress and stops before any request.
     */
    private fun startCoinWebCheckout(coinData: Data) {
        val price = coinData.prices.firstOrNull()
        if (price == null) {
            progressLoading.dismiss()
            Logger().logInfo("Coin price not found")
            return
        }

        progressLoading.showProgress()
        val actualCoin = coinData.token
        val reward = coinData.bonusToken
        val packageId = coinData.pid

        // Token counts are converted to Double for the notes; the classification "coins" is set
        // both here and on the request.
        val paymentNote = CoinPurchaseStripePayment(
            token = actualCoin.toDouble(),
            bonusToken = reward.toDouble(),
            coinId = packageId,
            classification = "coins"
        )

        val stripe = StripePaymentCoinPurchaseInHomePage()
        stripe.setAmount(price.amount)
        stripe.setCurrency(price.currency)
        stripe.setCoinid(packageId)
        stripe.setClassificatin("coins")
        stripe.setNotes(paymentNote)

        AppController.restClient?.gudShoServices?.createCoinOrderStripe(stripe)
            ?.enqueue(object : Callback<OrderResponse> {
                override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
                    // Any non-2xx response ends the flow with progress dismissed and no
                    // navigation.
                    if (!response.isSuccessful) {
                        progressLoading.dismiss()
                        Logger().logInfo("failure")
                        return
                    }
                    val data = response.body()
                    val previewUrl = data?.orderDetails?.resolveCheckoutUrl()
                    val orderId = data?.orderDetails?.resolveOrderId()

                    // Only a missing or blank checkout URL stops the flow; a null orderId is still
                    // passed on in the bundle.
                    if (previewUrl.isNullOrBlank()) {
                        progressLoading.dismiss()
                        Logger().logInfo("Payment URL not found in response")
                        return
                    }

                    // KEY_BUY_TOTAL_COIN adds the bonus to the base coins; for example, a token of
                    // 100 with a bonusToken of 20 gives 120.
                    val bundle = bundleOf(
                        "KEY_BUY_TOTAL_COIN" to (coinData.token + coinData.bonusToken),
                        "PAYMENT_TYPE" to 7,
                        "CHECK_OUT_URL" to previewUrl,
                        "PAYMENT_ORDER_ID" to orderId
                    )

                    // Runs on the main looper after one second. Progress is dismissed first, so if
                    // onClickActionReplaceFragment is null the dialog closes and nothing opens.
                    Handler(Looper.getMainLooper()).postDelayed({
                        progressLoading.dismiss()
                        onClickActionReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(
                            PaymentCheckoutFragment(),
                            bundle
                        )
                    }, 1000)
                }

                // Network or conversion errors only log and dismiss progress; the user gets no
                // toast.
                override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
                    Logger().logInfo("error")
                    progressLoading.dismiss()
                }
            })
    }

    /**
     * These overrides only pass the call to the base class.
     */
    override fun onDonationRequested() {
        super.onDonationRequested()
    }

    override fun onStripePaymentRequested(
        isSubscribed: Boolean,
        subscribePlan: Data?,
        redeemCoin: Int,
        subscriptionId: String, amountReceiptNumber: String,
    ) {
        super.onStripePaymentRequested(isSubscribed, subscribePlan, redeemCoin, subscriptionId, amountReceiptNumber)

    }

    /**
     * Retries the payment for the still-selected pack once the profile update succeeds.
     */
    override fun onProfileUpdateSuccess() {
        super.onProfileUpdateSuccess()
        onClickPayment()
    }

    override fun onSupportUsUpdate(more: String) {
        super.onSupportUsUpdate(more)
    }

    override fun onDialogDismiss() {
        super.onDialogDismiss()
    }

    override fun onError() {
        super.onError()
    }

    override fun onRateRequested() {
        super.onRateRequested()
    }

    /**
     * Leaves the screen through the activity's back handling.
     */
    override fun onCoinPurchased(isSubscribe: Boolean) {
        super.onCoinPurchased(isSubscribe)
        activity?.onBackPressed()
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        // Progress is dismissed for every response code before branching.
        progressLoading.dismiss()
        // Assumes the selection has not changed since the purchase was launched, because the pack
        // is looked up again here.
        val packageData = coinList[selectedPosition]

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Only PURCHASED entries are handled; other states, such as pending, are skipped
                // with no message. Each purchased entry is verified, logged as revenue and shown a
                // toast, and the screen closes after 1500 ms.
                purchases?.forEach { purchase ->
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        inAppBilling?.verifyInAppPurchase(purchase)

                        val priceVal = packageData.prices[0].amount.toString().toDoubleOrNull() ?: 0.0
                        val currCode = packageData.prices[0].currency.toString()

                        CoroutineScope(Dispatchers.IO).launch {
                            val priceUSD = ExchangeRateHelper.convertToUSD(priceVal, currCode)
                            AnalyticsManager.trackRevenue(
                                amount = priceUSD,
                                currency = "USD",
                                parameters = mapOf(
                                    "product_id" to packageData.androidInAppPurchaseId,
                                    "product_type" to "coin_pack",
                                    "coin_balance_after" to (coin + packageData.token).toString()
                                )
                            )
                        }

                        AnalyticsManager.updateUserProperties(
                            mapOf("has_paid" to true)
                        )

                        Toast.makeText(context, context?.getString(R.string.purchase_successful), Toast.LENGTH_SHORT).show()
                        Handler(Looper.getMainLooper()).postDelayed({
                            activity?.onBackPressed()
                        }, 1500)
                    }
                }
            }

            // Cancellation logs purchase_fail with the pack id rather than the in-app product id,
            // and leaves the screen open.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.d("CoinsFragment", "Purchase cancelled by user")
                AnalyticsManager.trackEvent("purchase_fail", mapOf(
                    "product_id" to packageData.pid,
                    "error_code" to billingResult.responseCode,
                    "error_message" to "User Canceled Purchase"
                ))
                Toast.makeText(context, context?.getString(R.string.purchase_cancelled), Toast.LENGTH_SHORT).show()
            }

            // Each returned purchase is passed to verification. There is no toast and no
            // analytics, and the screen stays open.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.d("CoinsFragment", "Item already owned, consuming...")
                purchases?.forEach { purchase ->
                    inAppBilling?.verifyInAppPurchase(purchase)
                }
            }

            else -> {
                // Covers every other code, including connection and service errors.
                Log.e("CoinsFragment", "Purchase failed: ${billingResult.debugMessage}")
                AnalyticsManager.trackEvent("purchase_fail", mapOf(
                    "product_id" to packageData.pid,
                    "error_code" to billingResult.responseCode,
                    "error_message" to (billingResult.debugMessage ?: "Payment failed in Google Billing")
                ))
                // The debug message is appended straight after the string resource with no
                // separator.
                Toast.makeText(context, context?.getString(R.string.purchase_failed) + "${billingResult.debugMessage}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the billing connection with the view; a later onViewCreated builds a new
        // InAppBilling.
        inAppBilling?.inAppDisconnect()
    }
}
