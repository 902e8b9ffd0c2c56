/*
 * Lets the user pick a coin pack from a two-column grid, or a subscription plan, and start paying
 * for it inside a full-height bottom sheet. The pack lists and the coin balance are read from
 * DashboardBaseView when the view is created. Selection callbacks update selectedPosition,
 * isSubscription and the Pay button label. The Pay click leads to one of three places: a login
 * sheet for matching guest users, Google Play billing through InAppBilling, or a server-created
 * web checkout opened in PaymentCheckoutFragment. Play results come back through
 * onPurchasesUpdated, and the billing connection lives from onViewCreated to onDestroyView.
 */
package com.mivavik.home.view

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.BottomSheetCoinsBinding
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.billing.InAppBilling
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.adapter.CoinAdapter
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.interfaces.OnClickCoinPlains
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.model.Subscription
import com.mivavik.payment.model.CoinPurchaseStripePayment
import com.mivavik.payment.model.OrderResponse
import com.mivavik.payment.model.StripePaymentCoinPurchaseInHomePage
import com.mivavik.payment.view.PaymentCheckoutFragment
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.reeliesdrama.ReeliesDaramaActivity
import com.mivavik.utils.ExchangeRateHelper
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.CustomTypefaceSpan
import com.mivavik.views.customview.GridSpacingItemDecoration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The empty primary constructor is what the framework calls when it re-creates the sheet, and the
 * secondary constructor delegates to it, so any state that must survive has to go into arguments.
 */
class CoinsBottomSheet()
    : BottomSheetDialogFragment(), OnClickCoinPlains, View.OnClickListener,
    DonationPayment, PurchasesUpdatedListener {

    // The values travel in the arguments; the listener can't survive a restore, so a sheet the
    // system re-creates without it is dismissed in onCreate.
    constructor(
        onClickActionReplaceFragment: OnClickActionReplaceFragment?,
        subscriptionState: Boolean,
        masterDetailId: String?,
        studioId: String?,
        coins: Int) : this() {
        // The listener is kept in a plain field because it cannot be stored in a Bundle.
        this.onClickActionReplaceFragment = onClickActionReplaceFragment
        // These keys must match the ones read by the lazy properties below, or those properties
        // silently get false, null or 0.
        arguments = Bundle().apply {
            putBoolean("subscriptionState", subscriptionState)
            putString("masterDetailId", masterDetailId)
            putString("studioId", studioId)
            putInt("coins", coins)
        }
    }

    /**
     * Only web checkout uses this listener, to push PaymentCheckoutFragment. When it is null, that
     * step is skipped but the sheet is still dismissed.
     */
    private var onClickActionReplaceFragment: OnClickActionReplaceFragment? = null
    /**
     * The lazy properties read the arguments on first use, so requireArguments throws if the sheet
     * was built with the empty constructor and given no arguments.
     */
    private val subscriptionState by lazy { requireArguments().getBoolean("subscriptionState") }
    private val masterDetailId by lazy { requireArguments().getString("masterDetailId") }
    private val studioId by lazy { requireArguments().getString("studioId") }
    private val coins by lazy { requireArguments().getInt("coins") }
    /**
     * The binding is assigned in onCreateView, which runs before onViewCreated, so every use of it
     * in onViewCreated finds it initialised.
     */
    private lateinit var bottomSheetCoinsBinding: BottomSheetCoinsBinding
    private lateinit var coinAdapter: CoinAdapter
    private lateinit var coinList: ArrayList<Data>
    private lateinit var progressLoadings: ProgressDialogDarkBackground
    /**
     * Index into coinList of the chosen pack. It starts at 0 so the first pack is preselected, and
     * becomes -1 while a subscription plan is selected.
     */
    private var selectedPosition = 0
    private var inAppBilling: InAppBilling? = null
    /**
     * Set true by a subscription tap and false by a coin tap. It decides whether onClick checks
     * for an empty coinList and which payment onProfileUpdateSuccess reruns.
     */
    private var isSubscription = false
    private var subscriptionList: ArrayList<Subscription>? = null
    private var isPagerLoadedInitial = true
    /**
     * Index of the tapped subscription plan; it is reset to -1 whenever a coin pack is chosen.
     */
    private var defaultSubsciptionPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && onClickActionReplaceFragment == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The show listener runs once the dialog's views exist, so the sheet container can be
        // found. Setting MATCH_PARENT height together with STATE_EXPANDED makes the sheet fill the
        // window instead of stopping at its peek height.
        dialog!!.setOnShowListener { dialog ->
            val bottomSheetDialog = getDialog() as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val dialogLayoutParams = bottomSheet.layoutParams
            dialogLayoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = dialogLayoutParams
            // open the sheet fully expanded
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Both lists must be read before the adapter and the Pay label below are built, since both
        // depend on coinList.
        coinList = DashboardBaseView.coinList
        subscriptionList = DashboardBaseView.subscriptionList
        progressLoadings = ProgressDialogDarkBackground(view.context)
        activity?.let {
            // This sheet, which implements PurchasesUpdatedListener, is handed to InAppBilling.
            // With no activity, inAppBilling stays null and every later inAppBilling?. call does
            // nothing.
            inAppBilling = InAppBilling(it, this)
        }
        bottomSheetCoinsBinding.btnPay.setOnClickListener(this)
        bottomSheetCoinsBinding.btnSubscription.setOnClickListener(this)

        val ssb = SpannableStringBuilder()
        // The span runs from index 16 to the end of the string and applies the primary text
        // colour, the regular font and size 12f. The string must be at least 16 characters long,
        // or setSpan throws.
        val subscript = SpannableString(context?.getString(R.string.low_coin_alert_buy_now_and_enjoy_the_videos))
        context?.let { context ->
            subscript.setSpan(
                CustomTypefaceSpan(
                    "",
                    ContextCompat.getColor(context, R.color.text_day_night_primary),
                    ResourcesCompat.getFont(context, R.font.sofia_pro_regular)!!,
                    false,
                    12f
                ), 16, subscript.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        ssb.append(subscript).toString()
        // BufferType.SPANNABLE keeps the spans applied above when the text is set.
        bottomSheetCoinsBinding.txtTitle.setText(ssb, TextView.BufferType.SPANNABLE)

        bottomSheetCoinsBinding.rvCoinList.layoutManager = GridLayoutManager(context, 2)
        val spaceDp = 16f // grid spacing in dp
        // The 16dp spacing is converted to whole pixels; at density 2.75 it becomes 44px. The
        // decoration's includeEdge flag is true, so outer edges are spaced as well.
        val spacingInPixels = dpToPx(spaceDp)
        bottomSheetCoinsBinding.rvCoinList.addItemDecoration(GridSpacingItemDecoration(2, spacingInPixels, true))
        // The adapter receives this sheet as its click target, so taps arrive in onClickCoinPlains
        // and onClickSubscriptionPlains.
        coinAdapter = CoinAdapter(selectedPosition,coinList,this)
        bottomSheetCoinsBinding.rvCoinList.adapter = coinAdapter
        bottomSheetCoinsBinding.tvCoinBalance.text = DashboardBaseView.coin.toString()
        // The label shows the first price of the first pack: its currency symbol from
        // isolateCurrencySymbol followed by decimalFormat of its amount, placed into pay_amount.
        // With no packs or no price, Pay is disabled, so the button cannot start a purchase from
        // an empty list.
        if (coinList.isNotEmpty() && coinList.get(0).prices.isNotEmpty()) {
            val price =
                "${Utils.isolateCurrencySymbol((coinList.get(0).prices[0]).currency)}${Utils().decimalFormat((coinList.get(0).prices[0]).amount)}"
            var amount = context?.getString(R.string.pay_amount, price)
            bottomSheetCoinsBinding.btnPay.text = amount
            bottomSheetCoinsBinding.btnPay.isEnabled = true

            //send event to analytics
            trackCoinPackView(coinList[0])

        }else{
            bottomSheetCoinsBinding.btnPay.text = context?.getString(R.string.pay_space)
            bottomSheetCoinsBinding.btnPay.isEnabled = false
        }
        // This block only shows the subscription button and spacer view when the flag is set, and
        // pads the scroll view's bottom by 120dp alongside them.
        if (subscriptionState){
            bottomSheetCoinsBinding.btnSubscription.visibility = View.VISIBLE
            bottomSheetCoinsBinding.dummyView.visibility = View.VISIBLE
            bottomSheetCoinsBinding.nsScroll.setPadding(0,0,0,dpToPx(120f))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        bottomSheetCoinsBinding = BottomSheetCoinsBinding.inflate(inflater, container, false)
        return bottomSheetCoinsBinding.root
    }

    /**
     * When activity is null, nothing fills the metrics and heightPixels stays at its default of 0.
     */
    private fun getWindowHeight(activity: Activity?): Int =
        DisplayMetrics().apply {
            activity?.windowManager?.defaultDisplay?.getMetrics(this)
        }.heightPixels

    private fun dpToPx(dp: Float): Int {
        // applyDimension multiplies dp by the display density and toInt truncates the result; for
        // example, 120dp at density 2.75 gives 330px.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context?.resources?.displayMetrics
        )
        return px.toInt()
    }

    /**
     * on click coin plains
     */
    override fun onClickCoinPlains(data: Data, position: Int) {
        // A coin tap leaves subscription mode and resets the subscription index, so a later Pay
        // click charges this pack. data.prices must not be empty, since prices[0] is read below.
        isSubscription = false
        isPagerLoadedInitial = true
        defaultSubsciptionPosition = -1
        selectedPosition = position
        coinAdapter.updateOnSelectedData(position)
        trackCoinPackView(data)
        val amountWithCurrency = "${Utils.isolateCurrencySymbol((data.prices[0]).currency)}${Utils().decimalFormat((data.prices[0]).amount)}"
        bottomSheetCoinsBinding.btnPay.text = context?.getString(R.string.pay_amount, amountWithCurrency)
        bottomSheetCoinsBinding.btnPay.isEnabled = true
    }

    override fun onClickSubscriptionPlains(data: Subscription, position: Int) {
        // A subscription tap sets selectedPosition to -1, which updateOnSelectedData uses to clear
        // the coin highlight, and scrolls the sheet to the bottom.
        isSubscription = true
        bottomSheetCoinsBinding.nsScroll.fullScroll(View.FOCUS_DOWN)
        selectedPosition = -1
        defaultSubsciptionPosition = position
        coinAdapter.updateOnSelectedData(selectedPosition)
        trackSubscriptionPackView(data)
        // The shown price is amount minus discountedPrice; for example, 499 minus 100 gives 399
        // after the currency symbol. discountedPrice!! throws if that field is null.
        val amountWithCurrency = "${data.prices?.currency?.let { Utils.isolateCurrencySymbol(it) }}${Utils().decimalFormat(((data.prices?.amount)?.minus(data.prices?.discountedPrice!!)))}"
        bottomSheetCoinsBinding.btnPay.text = context?.getString(R.string.pay_amount, amountWithCurrency + context?.getString(R.string.to_subscribe))
        bottomSheetCoinsBinding.btnPay.isEnabled = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_pay -> {
                // The nested if applies the empty-list check only in coin mode; subscription mode
                // goes on even with no packs.
                if (!isSubscription) if(coinList.isEmpty()){
                    return
                }
                // This call only decides whether a purchase_start event is sent; onClick continues
                // in either case.
                handlePurchaseStartDoubleClick()
                // A guest user whose stored email contains "@example" is shown the login sheet and
                // does not pay. onProfileUpdateSuccess can later rerun the payment.
                if (DatabaseHelper().guestUserStatus){
                    val userdetails = DatabaseHelper().currentUserDetails
                    if (userdetails!=null && userdetails?.email?.contains("@example") == true) {
                        val loginSheet = LoginNewBottomSheet.newInstance("", "")

                        activity?.supportFragmentManager?.let {
                            loginSheet?.show(
                                it,
                                "login_bottom_sheet"
                            )
                        }
                        return
                    }
                }
                // Progress is shown before the purchase starts. It is dismissed in
                // onPurchasesUpdated or in the web checkout callbacks.
                progressLoadings.showProgress()
                onCoinPurchasePayment()
            }

            // The subscription button skips the guest check and the progress dialog.
            R.id.btn_subscription -> onSubscriptionPayment()
        }
    }

    /**
     * Time of the last purchase_start event, taken from elapsedRealtime so that wall-clock changes
     * do not affect it.
     */
    private var lastPurchaseClickTime = 0L
    private val CLICK_THRESHOLD = 2000L

    private fun handlePurchaseStartDoubleClick() {
        val now = SystemClock.elapsedRealtime()

        // Clicks at 10000 and 11500 ms differ by 1500, which is under 2000, so the second event is
        // dropped. The time is updated only when an event is sent, so a click at 12100 ms is sent.
        if (now - lastPurchaseClickTime < CLICK_THRESHOLD) {
            return
        }

        lastPurchaseClickTime = now
        val product = coinList[selectedPosition]
        Log.d("CoinsBottomSheet", "currentPack: $product")

        // The exchange-rate conversion runs on the IO dispatcher. The scope is new and not tied to
        // the sheet, so the event is still sent after the sheet closes. A price that does not
        // parse is converted as 0.0.
        CoroutineScope(Dispatchers.IO).launch {
            val usdValue = ExchangeRateHelper.convertToUSD(
                product.prices[0].amount.toString().toDoubleOrNull() ?: 0.0,
                product.prices[0].currency.toString()
            )
            val params = mapOf(
                "product_id" to product.androidInAppPurchaseId,
                "product_type" to "coin_pack",
                "price" to usdValue,
                "currency" to "USD"
            )

            AnalyticsManager.trackEvent("purchase_start", params)

        }
    }

    /**
     * The DonationPayment callback shows progress again and reruns whichever payment
     * isSubscription selects.
     */
    override fun onProfileUpdateSuccess() {
        super.onProfileUpdateSuccess()
        progressLoadings.showProgress()
        if (isSubscription) {
            onSubscriptionPayment()
        } else onCoinPurchasePayment()
    }

    // Subscription
    private fun onSubscriptionPayment() {
        try {
            DashboardBaseView.setRedirectionFromDashBoard(false)
            // A null or different activity makes this cast throw. The catch below logs the
            // exception, dismiss is skipped and the sheet stays open.
            val reeliesActivity = activity as ReeliesDaramaActivity
            SubscriptionFragment.newInstance(1,true,masterDetailId,studioId)?.let {
                reeliesActivity.onItemClicked(it)
            }
            dismiss()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private fun onCoinPurchasePayment() {
        // A pack with both Play product ids blank goes to web checkout; a pack with either id set
        // goes to Play billing. Stored video payment details are deleted first on both paths.
        val data = coinList[selectedPosition]
        DatabaseHelper().deleteVideoPaymentDetailsFromDB()
        if (data.androidInAppPurchaseId.isBlank() && data.in_app_purchase_id.isBlank()) {
            startCoinWebCheckout(data)
        } else {
            inAppBilling?.establishInAppConnection(true, data)
        }
    }

    private fun inAppPurchaseRedirection(coinData: Data) {
        // In-app purchase of the coin pack
        progressLoadings.showProgress()
        // Progress is shown before the billing connection is opened for the given pack, matching
        // the coin path in onClick.
        inAppBilling?.establishInAppConnection(true, coinData)
    }

    private fun stripePaymentRedirection() {
        // Sends the currently selected pack to web checkout; selectedPosition must be a valid coin
        // index here.
        val data = coinList[selectedPosition]
        startCoinWebCheckout(data)
    }

    private fun trackSubscriptionPackView(subscriptionModel: Subscription) {
        // The list amount is reported here, not the discounted figure shown on the Pay button.
        val params = mapOf(
            "subscription_pack_id" to subscriptionModel.pid,
            "price" to subscriptionModel.prices.amount,
            "currency" to subscriptionModel.prices.currency
        )

        AnalyticsManager.trackEvent("subscription_pack_view", params)
    }

    private fun trackCoinPackView(
        coinModel: Data){
        // A mutable map lets the price keys be added only when the pack has a price; otherwise
        // only the id and the token count are sent.
        val params = mutableMapOf<String, Any?>(
            "coin_pack_id" to coinModel.pid,
            "coin_amount" to coinModel.token
        )
        if (coinModel.prices.isNotEmpty()) {
            params["price"] = coinModel.prices[0].amount
            params["currency"] = coinModel.prices[0].currency
        }

        AnalyticsManager.trackEvent("coin_pack_view", params)
    }

    private fun razorPaymentRedirection() {
        val data = coinList[selectedPosition]

        startCoinWebCheckout(data)
    }

    private fun startCoinWebCheckout(coinData: Data) {
        // With no price, progress is hidden and the method returns after a log line; the user sees
        // no message.
        val pricing = coinData.prices.firstOrNull() ?: run {
            progressLoadings.dismiss()
            Logger().logInfo("Coin price not found")
            return
        }

        progressLoadings.showProgress()

        AppController.restClient?.gudShoServices?.createCoinOrderStripe(
            StripePaymentCoinPurchaseInHomePage().apply {
                val amount = pricing.amount
                val currency = pricing.currency
                val coinid = coinData.pid
                // The "coins" classification is sent both at the top level and inside the notes.
                val classification = "coins"

                setAmount(amount)
                setCurrency(currency)
                setCoinid(coinid)
                setClassificatin(classification)
                // The notes carry the token and bonus-token counts converted to Double.
                setNotes(CoinPurchaseStripePayment(
                    coinData.token.toDouble(),
                    coinData.bonusToken.toDouble(),
                    coinData.pid,
                    classification
                ))
            }
        )?.enqueue(object : Callback<OrderResponse> {
            override fun onResponse(
                call: Call<OrderResponse>,
                response: Response<OrderResponse>
            ) {
                // A non-2xx HTTP status ends the flow here, with progress hidden.
                if (!response.isSuccessful) {
                    progressLoadings.dismiss()
                    Logger().logInfo("failure")
                    return
                }

                // Only the checkout URL is required; the order id may be null and is passed on
                // unchanged.
                val checkoutUrl = response.body()?.orderDetails?.resolveCheckoutUrl()
                val paymentOrderId = response.body()?.orderDetails?.resolveOrderId()

                if (checkoutUrl.isNullOrBlank()) {
                    progressLoadings.dismiss()
                    Logger().logInfo("Payment URL not found in response")
                    return
                }

                // The checkout screen receives base plus bonus coins; for example, 100 plus 20
                // gives 120.
                val totalCoins = coinData.token + coinData.bonusToken

                val bundle = Bundle().apply {
                    putInt("KEY_BUY_TOTAL_COIN", totalCoins)
                    putInt("PAYMENT_TYPE", 7)
                    putString("CHECK_OUT_URL", checkoutUrl)
                    putString("PAYMENT_ORDER_ID", paymentOrderId)
                }

                // Navigation and dismissal are posted to the main looper and run 1000 ms after the
                // response arrives.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        progressLoadings.dismiss()
                        onClickActionReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(
                            PaymentCheckoutFragment(),
                            bundle
                        )
                        dismiss()
                    },
                    1000
                )
            }

            override fun onFailure(
                call: Call<OrderResponse>,
                t: Throwable
            ) {
                Logger().logInfo("error")
                progressLoadings.dismiss()
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Progress is hidden first, whatever the response code.
        progressLoadings.dismiss()
        // The pack is read at the current selection, so selectedPosition must index coinList for
        // every result code.
        val currentPack = coinList[selectedPosition]

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach { purchase ->
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        inAppBilling?.verifyInAppPurchase(purchase)

                        // Calculate USD value
                        val originalPrice = currentPack.prices[0].amount.toString().toDoubleOrNull() ?: 0.0
                        val originalCurrency = currentPack.prices[0].currency.toString()
                        CoroutineScope(Dispatchers.IO).launch {
                            val usdValue = ExchangeRateHelper.convertToUSD(
                                originalPrice,
                                originalCurrency
                            )
                            val params = mapOf(
                                "product_id" to currentPack.androidInAppPurchaseId,
                                "product_type" to "coin_pack",
                                "coin_balance_after" to (DashboardBaseView.coin + currentPack.token).toString()
                            )

                            AnalyticsManager.trackRevenue(usdValue,"USD",params)

                        }

                        AnalyticsManager.updateUserProperties(
                            mapOf("has_paid" to true)
                        )

                        Toast.makeText(
                            context,
                            context?.getString(R.string.purchase_successful),
                            Toast.LENGTH_SHORT
                        ).show()

                        // Dismissal is deferred by 1500 ms and is posted once for each purchased
                        // item.
                        Handler(Looper.getMainLooper()).postDelayed({
                            dismiss()
                        }, 1500)
                    }
                }
            }

            // After a cancel the sheet stays open, so the user can pick again.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.d("CoinsBottomSheet", "Purchase cancelled by user")
                AnalyticsManager.trackEvent("purchase_fail", mapOf(
                    "product_id" to currentPack.pid,
                    "error_code" to billingResult.responseCode,
                    "error_message" to "User Canceled Purchase"
                ))
                Toast.makeText(
                    context,
                    context?.getString(R.string.purchase_cancelled),
                    Toast.LENGTH_SHORT
                ).show()
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.d("CoinsBottomSheet", "Item already owned, consuming...")
                // An already-owned item is only verified: no toast, no tracking and no dismissal.
                purchases?.forEach { purchase ->
                    inAppBilling?.verifyInAppPurchase(purchase)
                }
            }

            else -> {
                // For any other code, the billing debugMessage is both tracked and appended to the
                // failure toast.
                Log.e("CoinsBottomSheet", "Purchase failed: ${billingResult.debugMessage}")
                AnalyticsManager.trackEvent("purchase_fail", mapOf(
                    "product_id" to currentPack.pid,
                    "error_code" to billingResult.responseCode,
                    "error_message" to billingResult.debugMessage
                ))
                Toast.makeText(
                    context,
                    context?.getString(R.string.purchase_failed) + billingResult.debugMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disconnecting here pairs with the creation in onViewCreated, so a re-created view builds
        // a new InAppBilling.
        inAppBilling?.inAppDisconnect()
    }
}
