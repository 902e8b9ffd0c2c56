/*
 * Shows a checkout page in a WebView, watches each redirect the page makes, and turns the
 * redirect's query parameters into a payment status check against the server. A qualifying
 * redirect calls paymentStatusHandle, which runs one of three checks: an order-status poll through
 * PaymentV2OrdersRepository, a coin status call or a plain status call. Each check ends by setting
 * paymentStatus and isPaymentStatus and then calling onSuccess or onFailure. Those close this
 * screen and open OrderDetailStripeView with arguments chosen by paymentType.
 * isCheckingPaymentStatus stops a second check from starting while one is running, and
 * isActivityPaused holds a result back until onResume replays it.
 */
package com.mivavik.payment.view

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.solvofen.databinding.FragmentPaymentCheckoutBinding
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.payment.model.PaymentDetailsResponse
import com.mivavik.payment.v2.PaymentV2FeatureFlags
import com.mivavik.payment.v2.PaymentV2OrdersRepository
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.payment.v2.model.PaymentV2OrderStatusResponseData
import com.mivavik.utils.ExchangeRateHelper
import com.mivavik.views.ProgressLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads all inputs from its arguments in onCreate, so the WebView and the status checks depend on
 * those arguments being set before the fragment is created.
 */
class PaymentCheckoutFragment: BaseFragment() {

    private lateinit var fragmentPaymentCheckoutBinding: FragmentPaymentCheckoutBinding
    /**
     * Loaded once in onViewCreated; a null or empty value only writes a log line and leaves the
     * WebView empty.
     */
    private var checkoutUrl : String? = ""
    private var isTrailPlan = false
    private var categoryType: Int? = 0
    private var isEpisode: Boolean = false
    /**
     * Holds 1 after a success and -1 after a failure; 0 means no result yet. onResume reads it to
     * replay a result that was held back during a pause.
     */
    private var isPaymentStatus: Int = 0
    private var isActivityPaused: Boolean = false
    /**
     * Order id passed in the arguments. Any non-blank value forces the order-status poll flow, and
     * it is the last fallback when a redirect carries no order id.
     */
    private var paymentV2OrderId: String? = null
    /**
     * Reset to 0 by paymentStatusHandle and raised before each poll request, so the first response
     * sees 1.
     */
    private var paymentV2StatusPollAttempt: Int = 0
    /**
     * Keeps the loader while a delayed poll is queued, so onDestroyView can close it.
     */
    private var pendingV2PollLoader: ProgressLoader? = null
    /**
     * Guard set when a check starts and cleared on every path that ends one; while it is true,
     * further redirects start no new check.
     */
    internal var isCheckingPaymentStatus: Boolean = false
    private val paymentV2OrdersRepository: PaymentV2OrdersRepository by lazy { PaymentV2OrdersRepository() }

    /**
     * Runs the delayed resume replay and the delayed polls on the main thread; onDestroyView
     * removes everything queued on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        // Kept in the companion, so one value is shared by all instances and each onCreate
        // overwrites it.
        var videoId: String? = ""
        // Compared with the redirect's status parameter and stored in paymentStatus;
        // resolvePaymentResultStatus turns them into the ints 2 and 3.
        private const val SUCCESS_PAYMENT_STATUS = "2"
        private const val FAILURE_PAYMENT_STATUS = "3"
        // Trace for an order that stays "attempted": the request with attempt 1 waits 2500 ms,
        // attempt 2 waits again, and attempt 3 reaches the limit and fails. That makes three
        // requests and about 5000 ms of delay in total.
        private const val PAYMENT_V2_STATUS_POLL_DELAY_MS = 2500L
        private const val MAX_V2_STATUS_POLL_ATTEMPTS = 3
    }

    /**
     * Picks the check in paymentStatusHandle (2 and 7 use the coin call) and the branch taken in
     * onSuccess and onFailure.
     */
    private var paymentType: Int? = 0
    private var buyTotalCoin: Int? = 0
    private var paymentMethod:Int? = 0
    /**
     * Filled from the status response before onSuccess or onFailure runs, then passed on to the
     * result screen.
     */
    private var transcationID:String = ""
    private var shoType:Int? = 0
    private var videoSlug:String? = ""
    private var EpisodeID: String? = ""
    /**
     * Overwritten on each redirect with the raw status parameter, then replaced with "2" or "3"
     * once a check finishes.
     */
    internal var paymentStatus: String = ""
    private var amount: String? = ""
    private var currency: String? = ""

    /**
     * Starts blank. onCreate fills it from paymentV2OrderId, and each redirect may replace it.
     */
    internal var orderId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns null when the key is missing, which clears the shared value.
        videoId = arguments?.getString("VIDEO_ID")
        // Both keys must be present; otherwise shoType stays 0 and videoSlug stays "".
        if (arguments?.containsKey("VIDEO_SHO_TYPE") == true && arguments?.containsKey("VIDEO_SLUG") == true){
            shoType = arguments?.getInt("VIDEO_SHO_TYPE",0)
            videoSlug = arguments?.getString("VIDEO_SLUG").toString()
        }

        checkoutUrl = arguments?.getString("CHECK_OUT_URL")
        paymentV2OrderId = arguments?.getString("PAYMENT_ORDER_ID")
        // getInt gives 0 for a missing key; the result is null only when there are no arguments at
        // all.
        paymentType = arguments?.getInt("PAYMENT_TYPE",0)
        buyTotalCoin = arguments?.getInt("KEY_BUY_TOTAL_COIN",0)
        paymentMethod = arguments?.getInt("KEY_PAYMENT_METHOD",0)
        if (arguments?.containsKey("PAYMENT_CATEGORY_TYPE") == true) {
            categoryType = arguments?.getInt("PAYMENT_CATEGORY_TYPE", 0)
        }
        EpisodeID = arguments?.getString("EPISODE_ID")
        isEpisode =  arguments?.getBoolean("IS_EPISODE", false) ?: false
        // Blank on first creation, so it takes paymentV2OrderId, which may itself be null.
        if (orderId.isNullOrBlank()) {
            orderId = paymentV2OrderId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentPaymentCheckoutBinding = FragmentPaymentCheckoutBinding.inflate(inflater,container,false)
        return fragmentPaymentCheckoutBinding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("CHECKOUT_URL", "Received URL: $checkoutUrl")
        // The checkout page needs JavaScript, window opening and DOM storage to run inside the
        // WebView.
        fragmentPaymentCheckoutBinding.wvPaymentCheckout.settings.javaScriptEnabled = true
        fragmentPaymentCheckoutBinding.wvPaymentCheckout.settings.javaScriptCanOpenWindowsAutomatically = true
        fragmentPaymentCheckoutBinding.wvPaymentCheckout.settings.domStorageEnabled = true
        fragmentPaymentCheckoutBinding.wvPaymentCheckout.settings.loadWithOverviewMode = true
        fragmentPaymentCheckoutBinding.wvPaymentCheckout.settings.useWideViewPort = true

        // Both overloads go to handleCheckoutRedirect. The String version is the one the platform
        // calls on older API levels.
        fragmentPaymentCheckoutBinding.wvPaymentCheckout.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return handleCheckoutRedirect(request?.url?.toString())
            }
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleCheckoutRedirect(url)
            }
        }
        if (checkoutUrl.isNullOrEmpty()) {
            Log.e("CHECKOUT_URL_ERROR", "Checkout URL is null or empty!")
        } else {
            Log.d("CHECKOUT_URL", "Loading URL: $checkoutUrl")
            fragmentPaymentCheckoutBinding.wvPaymentCheckout.loadUrl(checkoutUrl!!)
        }

    }

     private fun handleCheckoutRedirect(url: String?): Boolean {
         // A blank URL starts no check. The false return lets the WebView load the URL itself.
         if (url.isNullOrBlank()) return false

         return try {
             // Every path returns false, so the page keeps loading while any status check runs
             // beside it.
             val uri = Uri.parse(url)
             Logger().logInfo("WEB_REDIRECTION_URL::$url")
             // Becomes "" when the redirect has no status parameter, which matters later for
             // resolvePaymentResultStatus.
             paymentStatus = uri.getQueryParameter("status") ?: ""
             // Tries order_id, then orderId, then the previous value, then the argument id. A
             // redirect with neither parameter keeps the id already known.
             orderId = uri.getQueryParameter("order_id")
                 ?: uri.getQueryParameter("orderId")
                 ?: orderId
                 ?: paymentV2OrderId

             // This runs before the cancel check. In the poll flow, a redirect with
             // razorpay_cancel=1 therefore starts a status poll instead of leaving the screen.
             val shouldPollV2Status = shouldUsePaymentV2StatusFlow() && shouldPollPaymentV2Status(uri)
             if (shouldPollV2Status) {
                 paymentStatusHandle()
                 return false
             }

             // Only reached outside the poll flow, where a cancel closes the checkout screen.
             if (uri.getQueryParameter("razorpay_cancel") == "1") {
                 activity?.onBackPressed()
                 return false
             }

             // Outside the poll flow, only the status values "2" and "3" start a check; other
             // redirects just load.
             if (paymentStatus == SUCCESS_PAYMENT_STATUS ||
                 paymentStatus == FAILURE_PAYMENT_STATUS
             ) {
                 paymentStatusHandle()
             }
             false
         } catch (e: Exception) {
             e.printStackTrace()
             activity?.onBackPressed()
             false
         }
     }

    private fun shouldUsePaymentV2StatusFlow(): Boolean {
        // Either an order id came in the arguments, or the feature flag turns the flow on for
        // every order.
        return !paymentV2OrderId.isNullOrBlank() || PaymentV2FeatureFlags.useOrderStatusV2()
    }

    private fun shouldPollPaymentV2Status(uri: Uri): Boolean {
        // Without an order id there is nothing to poll, whatever the URL holds.
        if (orderId.isNullOrBlank()) return false
        if (!uri.getQueryParameter("order_id").isNullOrBlank()) return true
        if (!uri.getQueryParameter("orderId").isNullOrBlank()) return true
        if (!uri.getQueryParameter("status").isNullOrBlank()) return true
        if (!uri.getQueryParameter("redirect_status").isNullOrBlank()) return true
        if (uri.getQueryParameter("razorpay_cancel") == "1") return true

        // With no matching parameter, the lowercased path decides. For example, a path like
        // /checkout/Failure contains "failure", so it returns true.
        val path = uri.path.orEmpty().lowercase()
        return path.contains("success") || path.contains("failure") || path.contains("cancel")
    }

    override fun onPause() {
        super.onPause()
        // Read by every status callback; while it is set, the result is stored but not shown.
        isActivityPaused = true
    }

    override fun onResume() {
        super.onResume()
        isActivityPaused = false
        // Deliver a result that arrived while the fragment was paused
        mainHandler.postDelayed({
            // isPaymentStatus is not reset here, so every later resume replays the stored result
            // after the delay. A second result screen is kept off only by
            // OrderDetailStripeView.isFragmentActive.
            when (isPaymentStatus) {
                1 -> onSuccess()
                -1 -> onFailure()
                else -> {
                }
            }
        }, 1000)
    }

    private fun paymentStatusHandle() {
        // Drops overlapping requests, for example several redirects that arrive while a check is
        // still running.
        if (isCheckingPaymentStatus){
            return
        }
        val applicationContext = activity?.applicationContext
        // There is no loader when the fragment has no activity. When paused, the loader is created
        // but not shown, and the callbacks still cancel it.
        val loader = applicationContext?.let { ProgressLoader(it) }
        if (!isActivityPaused) {
            loader?.showProgress()
        }
        isCheckingPaymentStatus = true

        // The poll flow also needs a non-blank orderId; without one, the legacy calls run even
        // when the flag is on.
        if (shouldUsePaymentV2StatusFlow() && !orderId.isNullOrBlank()) {
            // Resetting here gives each new check the full number of poll attempts.
            paymentV2StatusPollAttempt = 0
            paymentV2OrderStatusUpdateApi(loader)
        } else {
            if (paymentType == 7 || paymentType == 2) {
                coinOrderStatusUpdateApi(loader)
            } else {
                orderStatusUpdateApi(loader)
            }
        }
    }

    private fun coinOrderStatusUpdateApi(progressLoader: ProgressLoader?) {
        // paymentMethod 1 uses the plain status endpoint; any other value uses the coin endpoint.
        // Both feed the same callback.
        if (paymentMethod == 1) {
            AppController.restClient?.gudShoServices?.updatePaymentStatus(orderId)
        } else {
            AppController.restClient?.gudShoServices?.updateCoinPaymentStatus(orderId)
        }?.enqueue(object : Callback<PaymentDetailsResponse> {
            override fun onFailure(call: Call<PaymentDetailsResponse>, t: Throwable) {
                Log.e("onFAILURE", t.localizedMessage ?: "Unknown error")
                progressLoader?.cancel()
                isCheckingPaymentStatus = false
                // A transport failure records -1. If the fragment is paused, onResume shows the
                // failure later.
                isPaymentStatus = -1
                if (!isActivityPaused) {
                    onFailure()
                }
            }

            override fun onResponse(
                call: Call<PaymentDetailsResponse>,
                response: Response<PaymentDetailsResponse>
            ) {
                // Every HTTP response, error codes included, goes to onApiSuccessHandling, which
                // decides by response.isSuccessful.
                onApiSuccessHandling(progressLoader, response)
            }
        })
    }

    /*
     * Fetches the payment status of the order once again from the server
     * and shows the result.
     */
    private fun orderStatusUpdateApi(progressLoader: ProgressLoader?) {
        // Failure handling is the same as in coinOrderStatusUpdateApi; only the endpoint is fixed.
        AppController.restClient?.gudShoServices?.updatePaymentStatus(orderId)?.enqueue(object : Callback<PaymentDetailsResponse> {
            override fun onFailure(call: Call<PaymentDetailsResponse>, t: Throwable) {
                Log.e("onFAILURE", t.localizedMessage ?: "Unknown error")
                progressLoader?.cancel()
                isCheckingPaymentStatus = false
                isPaymentStatus = -1
                if (!isActivityPaused) {
                    onFailure()
                }
            }

            override fun onResponse(
                call: Call<PaymentDetailsResponse>,
                response: Response<PaymentDetailsResponse>
            ) {
                onApiSuccessHandling(progressLoader, response)
            }
        })
    }

    private fun paymentV2OrderStatusUpdateApi(progressLoader: ProgressLoader?) {
        // A blank orderId ends the check at once with status "3" and shows the failure screen.
        val trackedOrderId = orderId?.takeIf { it.isNotBlank() } ?: run {
            progressLoader?.cancel()
            paymentStatus = FAILURE_PAYMENT_STATUS
            isCheckingPaymentStatus = false
            onFailure()
            return
        }

        // Raised before the request goes out; handlePaymentV2OrderStatus compares it with the
        // limit.
        paymentV2StatusPollAttempt++
        paymentV2OrdersRepository
            .getOrderStatus(trackedOrderId)
            ?.enqueue(object : Callback<PaymentV2ApiResponse<PaymentV2OrderStatusResponseData>> {
                override fun onFailure(
                    call: Call<PaymentV2ApiResponse<PaymentV2OrderStatusResponseData>>,
                    t: Throwable
                ) {
                    Log.e("PAYMENT_V2_STATUS_FAILURE", t.localizedMessage ?: "Unknown error")
                    progressLoader?.cancel()
                    // A transport failure ends polling at once; only an "attempted" status leads
                    // to a retry.
                    paymentStatus = FAILURE_PAYMENT_STATUS
                    isPaymentStatus = -1
                    isCheckingPaymentStatus = false
                    if (!isActivityPaused) {
                        onFailure()
                    }
                }

                override fun onResponse(
                    call: Call<PaymentV2ApiResponse<PaymentV2OrderStatusResponseData>>,
                    response: Response<PaymentV2ApiResponse<PaymentV2OrderStatusResponseData>>
                ) {
                    val responseBody = response.body()
                    val statusData = responseBody?.response
                    // Each of these four conditions counts as failure. Only a successful body
                    // whose error flag is not true and that holds data reaches the status
                    // handling.
                    if (!response.isSuccessful || responseBody == null || responseBody.error == true || statusData == null) {
                        progressLoader?.cancel()
                        paymentStatus = FAILURE_PAYMENT_STATUS
                        isPaymentStatus = -1
                        isCheckingPaymentStatus = false
                        if (!isActivityPaused) {
                            onFailure()
                        }
                        return
                    }
                    handlePaymentV2OrderStatus(progressLoader, statusData)
                }
            })
    }

    private fun handlePaymentV2OrderStatus(
        progressLoader: ProgressLoader?,
        orderStatusResponse: PaymentV2OrderStatusResponseData
    ) {
        // Prefers the server's order id. Amount and currency keep earlier values when the response
        // leaves them out.
        transcationID = orderStatusResponse.orderId ?: orderId.orEmpty()
        amount = orderStatusResponse.amount?.toString() ?: amount
        currency = orderStatusResponse.currency ?: currency

        // The status is lowercased, so "SUCCESS" also matches; a null status falls to the failure
        // branch.
        when (orderStatusResponse.status?.lowercase()) {
            "success" -> {
                progressLoader?.cancel()
                paymentStatus = SUCCESS_PAYMENT_STATUS
                isPaymentStatus = 1
                isCheckingPaymentStatus = false
                if (!isActivityPaused) {
                    onSuccess()
                }
            }
            "attempted" -> {
                // Attempts are counted across all requests of one check, so after the third
                // "attempted" response the order is treated as failed.
                if (paymentV2StatusPollAttempt >= MAX_V2_STATUS_POLL_ATTEMPTS) {
                    progressLoader?.cancel()
                    paymentStatus = FAILURE_PAYMENT_STATUS
                    isPaymentStatus = -1
                    isCheckingPaymentStatus = false
                    if (!isActivityPaused) {
                        onFailure()
                    }
                } else {
                    pendingV2PollLoader = progressLoader
                    mainHandler.postDelayed({
                        // If the fragment was detached during the delay, polling stops and the
                        // guard is released instead of making another call.
                        if (isAdded) {
                            paymentV2OrderStatusUpdateApi(progressLoader)
                        } else {
                            progressLoader?.cancel()
                            isCheckingPaymentStatus = false
                        }
                    }, PAYMENT_V2_STATUS_POLL_DELAY_MS)
                }
            }
            else -> {
                // Any other status, including null or unknown text, counts as a failure.
                progressLoader?.cancel()
                paymentStatus = FAILURE_PAYMENT_STATUS
                isPaymentStatus = -1
                isCheckingPaymentStatus = false
                if (!isActivityPaused) {
                    onFailure()
                }
            }
        }
    }

    private fun onApiSuccessHandling(progressLoader: ProgressLoader?,
        response: Response<PaymentDetailsResponse>) {
        // The guard is released before the result is handled, on both the success and the failure
        // path.
        progressLoader?.cancel()
        isCheckingPaymentStatus = false
        // Type 7 uses paymentId for method 1 and paymentReceipt otherwise. Other types prefer
        // transcationID and fall back to paymentReceipt. Calling toString() on a missing value
        // gives the text "null".
        transcationID = if (paymentType == 7) {
            if (paymentMethod == 1) {
                response.body()?.response?.paymentId.toString()
            } else {
                response.body()?.response?.paymentReceipt.toString()
            }
        } else {
            if (response.body()?.response?.transcationID == null) response.body()?.response?.paymentReceipt.toString()
            else response.body()?.response?.transcationID.toString()
        }

        // A missing subscription block counts as not a trial plan.
        isTrailPlan = response.body()?.response?.subscriptionInfo?.isTrailPlan ?: false
        currency = response.body()?.response?.currency
        amount = response.body()?.response?.amount.toString()

        // The server's HTTP status decides, and the result screen shows that answer rather than
        // the status the redirect carried.
        if (response.isSuccessful) {
           paymentStatus = SUCCESS_PAYMENT_STATUS
           isPaymentStatus = 1
           if (!isActivityPaused) {
               onSuccess()
           }
        } else {
            paymentStatus = FAILURE_PAYMENT_STATUS
            isPaymentStatus = -1
            if (!isActivityPaused) {
                onFailure()
            }
        }
    }

    private fun onSuccess() {
        Log.e("PAYMENT_SUCCESS", paymentType.toString())
        // Each navigating branch closes this screen first. It opens the result screen only when
        // none is flagged active, and sets the flag before opening, which stops a replayed result
        // from opening a second one.
        when (paymentType) {
                2 -> {
                    activity?.onBackPressed()
                    if (!OrderDetailStripeView.isFragmentActive) {
                        OrderDetailStripeView.isFragmentActive = true
                        onClickActionReplaceFragment?.onItemClicked(OrderDetailStripeView.newInstance(transcationID, 2, resolvePaymentResultStatus(), shoType!!, videoSlug!!, false, isTrailPlan, isEpisode, EpisodeID ?: ""))
                    }
                }
                3 -> {
                    activity?.onBackPressed()
                    if (!OrderDetailStripeView.isFragmentActive) {
                        OrderDetailStripeView.isFragmentActive = true
                        // Type 3 passes computeTypeThreeCount instead of the fixed 2 that types 1,
                        // 2 and 4 pass.
                        onClickActionReplaceFragment?.onItemClicked(OrderDetailStripeView.newInstance(transcationID, computeTypeThreeCount(), resolvePaymentResultStatus(), shoType!!, videoSlug!!, false, isTrailPlan, isEpisode, EpisodeID ?: ""))
                    }
                }
                4 -> {
                    activity?.onBackPressed()
                    if (!OrderDetailStripeView.isFragmentActive) {
                        OrderDetailStripeView.isFragmentActive = true
                        // Same as types 1 and 2 except that the sixth argument is true.
                        onClickActionReplaceFragment?.onItemClicked(OrderDetailStripeView.newInstance(transcationID, 2, resolvePaymentResultStatus(), shoType!!, videoSlug!!, true, isTrailPlan, isEpisode, EpisodeID ?: ""))
                    }
                }
                1 -> {
                    activity?.onBackPressed()
                    if (!OrderDetailStripeView.isFragmentActive) {
                        OrderDetailStripeView.isFragmentActive = true
                        onClickActionReplaceFragment?.onItemClicked(OrderDetailStripeView.newInstance(transcationID, 2, resolvePaymentResultStatus(), shoType!!, videoSlug!!, false, isTrailPlan, isEpisode, EpisodeID ?: ""))
                    }
                }
                // Type 5 shows nothing. Any type with no branch here, such as 6 or 9, also does
                // nothing.
                5 -> {
                }
                7, 8 -> {
                    activity?.onBackPressed()
                    if (!OrderDetailStripeView.isFragmentActive) {
                        OrderDetailStripeView.isFragmentActive = true
                        // Coin types pass their own paymentType, a fixed 6 and an empty slug, so
                        // shoType and videoSlug are not read here.
                        onClickActionReplaceFragment?.onItemClicked(OrderDetailStripeView.newInstance(transcationID, paymentType!!, resolvePaymentResultStatus(), 6, "", true, isTrailPlan, isEpisode, EpisodeID ?: ""))
                    }
                    // Worked example: a balance of 100 plus buyTotalCoin 50 gives 150. A null
                    // buyTotalCoin adds 0.
                    val currentCoinValue = DashboardBaseView.coin + (buyTotalCoin ?: 0)

                    // Example: an amount of "12.5" gives 12.5; a null amount becomes "null", which
                    // gives 0.0.
                    val revenueAmount = amount.toString().toDoubleOrNull() ?: 0.0
                    val receivedCurrency = currency.toString()

                    // Use independent coroutine scope to convert and track
                    CoroutineScope(Dispatchers.IO).launch {
                        val usdAmount = ExchangeRateHelper.convertToUSD(revenueAmount, receivedCurrency)

                        AnalyticsManager.trackRevenue(usdAmount, "USD", mapOf(
                            "product_id" to orderId.orEmpty(),
                            "product_type" to "coin_pack",
                            "coin_balance_after" to currentCoinValue.toString()
                        ))
                    }

                    // Runs straight away and does not wait for the currency conversion started
                    // above.
                    AnalyticsManager.updateUserProperties(mapOf("has_paid" to true))
                }

                10 -> {
                    activity?.onBackPressed()
                    if (!OrderDetailStripeView.isFragmentActive) {
                        OrderDetailStripeView.isFragmentActive = true
                        // Type 10 passes a fixed 2 and false for the trial flag, whatever the
                        // response said.
                        onClickActionReplaceFragment?.onItemClicked(OrderDetailStripeView.newInstance(transcationID, 10, resolvePaymentResultStatus(), 2,videoSlug!!, false , false, isEpisode, EpisodeID ?: ""))
                    }
                }
        }
    }

    private fun onFailure() {
        // Uses the same navigation per paymentType as onSuccess; only the coin types add tracking.
        when (paymentType) {
            2 -> {
                activity?.onBackPressed()
                if (!OrderDetailStripeView.isFragmentActive) {
                    OrderDetailStripeView.isFragmentActive = true
                    onClickActionReplaceFragment?.onItemClicked(OrderDetailStripeView.newInstance(transcationID, 2, resolvePaymentResultStatus(), shoType!!,videoSlug!!, false, isTrailPlan, isEpisode, EpisodeID ?: ""))
                }
            }
            3 -> {
                activity?.onBackPressed()
                if (!OrderDetailStripeView.isFragmentActive) {
                    OrderDetailStripeView.isFragmentActive = true
                    onClickActionReplaceFragment?.onItemClicked(OrderDetailStripeView.newInstance(transcationID, computeTypeThreeCount(), resolvePaymentResultStatus(), shoType!!,videoSlug!!, false, isTrailPlan, isEpisode, EpisodeID ?: ""))
                }
            }
            4 -> {
                activity?.onBackPressed()
                if (!OrderDetailStripeView.isFragmentActive) {
                    OrderDetailStripeView.isFragmentActive = true
                    onClickActionReplaceFragment?.onItemClicked(OrderDetailStripeView.newInstance(transcationID, 2, resolvePaymentResultStatus(), shoType!!,videoSlug!!, true, isTrailPlan, isEpisode, EpisodeID ?: ""))
                }
            }
            1 -> {
                activity?.onBackPressed()
                if (!OrderDetailStripeView.isFragmentActive) {
                    OrderDetailStripeView.isFragmentActive = true
                    onClickActionReplaceFragment?.onItemClicked(OrderDetailStripeView.newInstance(transcationID, 2, resolvePaymentResultStatus(), shoType!!,videoSlug!!, false, isTrailPlan, isEpisode, EpisodeID ?: ""))
                }
            }
            5 -> {
            }
            7, 8 -> {
                // The failure event is sent before navigation and carries the raw paymentStatus as
                // its error code.
                AnalyticsManager.trackEvent("purchase_fail", mapOf(
                    "product_id" to orderId.orEmpty(),
                    "error_code" to paymentStatus,
                    "error_message" to "Payment failed in WebView redirection"))

                activity?.onBackPressed()
                if (!OrderDetailStripeView.isFragmentActive) {
                    OrderDetailStripeView.isFragmentActive = true
                    onClickActionReplaceFragment?.onItemClicked(OrderDetailStripeView.newInstance(transcationID, paymentType!!, resolvePaymentResultStatus(), 6, "", true , isTrailPlan, isEpisode, EpisodeID ?: ""))
                }
            }
            10 -> {
                activity?.onBackPressed()
                if (!OrderDetailStripeView.isFragmentActive) {
                    OrderDetailStripeView.isFragmentActive = true
                    onClickActionReplaceFragment?.onItemClicked(OrderDetailStripeView.newInstance(transcationID, 10, resolvePaymentResultStatus(), 2,videoSlug!!, false , false, isEpisode, EpisodeID ?: ""))
                }
            }
        }
    }

    private fun computeTypeThreeCount(): Int {
        // Worked examples: shoType 3 with slug "x" gives 2; shoType 0 or an empty slug gives 1.
        return if (shoType!! > 0 && !videoSlug.isNullOrEmpty()) 2 else 1
    }

    private fun resolvePaymentResultStatus(): Int {
        // Example: "2" gives 2; an empty or non-numeric status gives 3.
        return paymentStatus.toIntOrNull() ?: FAILURE_PAYMENT_STATUS.toInt()
    }

    override fun onDestroyView() {
        // Removes both a queued resume replay and a queued poll, so neither runs against a
        // destroyed view.
        mainHandler.removeCallbacksAndMessages(null)
        pendingV2PollLoader?.cancel()
        pendingV2PollLoader = null
        // Clearing the guard lets a recreated view start a new check.
        isCheckingPaymentStatus = false
        super.onDestroyView()
    }
}
