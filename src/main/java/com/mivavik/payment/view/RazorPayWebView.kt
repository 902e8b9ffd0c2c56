/*
 * Runs a Razorpay checkout for the order id passed in the intent, reports the outcome to the
 * server and closes. onCreate loads the stored VideoPaymentDetail and intent extras into fields,
 * opens checkout and registers the save observer. Razorpay then calls onPaymentSuccess or
 * onPaymentError on this activity. Both callbacks send a JSON body through
 * PaytmViewModel.saveRazorPayTransaction. The observer updates the local payment record, may
 * credit coins, broadcasts updates through Utils and finishes.
 */
package com.mivavik.payment.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.mivavik.app.BaseActivity
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.payment.model.OrderResponse
import com.mivavik.payment.viewmodel.PaytmViewModel
import com.mivavik.payment.viewmodel.PaytmViewModelFactory
import com.mivavik.views.customview.ProgressHorizontalDarkBackGround
import org.json.JSONObject

class RazorPayWebView: BaseActivity(), PaymentResultWithDataListener {
    private lateinit var paytmViewModel: PaytmViewModel
    private lateinit var paytmViewModelFactory: PaytmViewModelFactory
    private lateinit var progressLoading: ProgressHorizontalDarkBackGround
    val TAG = RazorPayWebView::class.toString()
    private lateinit var context: Context
    /**
     * Empty until onPaymentError recovers an id; that method contacts the server only when this is
     * non-empty.
     */
    private var razorpayPaymentId: String = ""
    private var razorpayOrderId: String = ""
    private var studioId: String = ""
    private var shoType: Int = 1
    /**
     * Filled from the error description only when no payment id was found, then stored in the
     * local payment record.
     */
    private var failedMessage:String = ""

    /**
     * Sent as transc_mode; onCreate replaces it with the stored paymentType when that is non-null
     * and non-empty.
     */
    private var transactionMode: String = "upi"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        paytmViewModelFactory = PaytmViewModelFactory(OrderResponse())
        paytmViewModel = ViewModelProvider(this, paytmViewModelFactory).get(PaytmViewModel::class.java)
        progressLoading = ProgressHorizontalDarkBackGround(this)
        val orderDetails = DatabaseHelper().getCurrentVideoPaymentDetails()
        // Calling toString on a null result yields the text "null", so a missing extra leaves that
        // text here rather than null, and the also block below still runs.
        razorpayOrderId = intent.extras?.getString("orderid").toString()
        studioId = intent.extras?.getString("studio_id").toString()
        // A missing key gives 0 from getInt and missing extras give 0 by the elvis, so the initial
        // 1 never survives onCreate.
        shoType = intent.extras?.getInt("sho_type") ?:0
        Log.e("Studio_id2", studioId.toString())
        // Preloads Razorpay checkout resources before initRazorPay opens it.
        Checkout.preload(this)
        if (orderDetails?.paymentType != null && orderDetails.paymentType != "") {
            transactionMode = orderDetails.paymentType
        }
        razorpayOrderId?.also { initRazorPay(orderDetails, it) }
        // Results arrive only after checkout finishes, so the observer is in place before any save
        // request is sent.
        observeRazorPaySaveOrder()
    }

    /**
     * Builds checkout options from the stored order's currency and price, plus the user's phone
     * and email when non-null, allows one retry, and opens checkout with this activity as the
     * result listener. Any exception is only logged, leaving the screen open with no checkout.
     */
    private fun initRazorPay(orderDetails: VideoPaymentDetail, razorPayOrderId: String) {
        try {
            Log.e("RazorPayOrderId", razorPayOrderId)
            val userInfo = DatabaseHelper().getCurrentUserDetails()
            val checkout = Checkout()
            checkout.setImage(com.solvofen.R.mipmap.ic_launcher)
            val options = JSONObject()
            try {
                options.put("name", "Example Media")
                options.put("description", "Order No. #$razorPayOrderId")
                options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
                options.put("order_id", razorPayOrderId)
                options.put("theme.color", "#F6A51C")
                options.put("currency", orderDetails.currency)
                options.put("amount", orderDetails.price.toString())

                if (userInfo?.phone != null) {
                    options.put("prefill.contact", userInfo.phone)
                }
                if (userInfo?.email != null) {
                    options.put("prefill.email", userInfo.email)
                }
                val retryObj = JSONObject()
                retryObj.put("enabled", true)
                retryObj.put("max_count", 1)
                options.put("retry", retryObj)
                checkout.open(this, options)
            } catch (e: Exception) {
                Logger().logError(e)
            }

        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Finds the payment id in up to three steps: paymentData.paymentId; if empty,
     * error.metadata.payment_id inside paymentData.data; if either throws, the description parsed
     * as JSON after removing "&error=", which also replaces the order id. For example
     * "&error={"error":{"metadata":{"payment_id":"p1","order_id":"o1"}}}" gives p1 and o1. If that
     * parse fails, only error.description is kept.
     */
    override fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData?) {
        try {
            razorpayPaymentId = paymentData!!.paymentId
            if(TextUtils.isEmpty(razorpayPaymentId)) {
                razorpayPaymentId = ((paymentData.data.get("error") as JSONObject).get("metadata") as JSONObject).get("payment_id").toString()
            }
        }catch (e: Throwable) {
            try {
                val parsedErrorDescription: String = errorDescription!!.replace("&error=", "")
                val jsonObject = JSONObject(parsedErrorDescription).getJSONObject("error").getJSONObject("metadata")
                razorpayPaymentId = jsonObject.getString("payment_id")
                razorpayOrderId = jsonObject.getString("order_id")
            }catch (ex: Throwable) {
                try {
                    val parsedErrorDescription: String = errorDescription!!.replace("&error=", "")
                    val errorObject = JSONObject(parsedErrorDescription).get("error") as JSONObject
                    failedMessage = errorObject.get("description") as String;
                }catch (t: java.lang.Exception) {
                    Logger().logError(t)
                }
            }
        }
        // With a payment id the failure goes to the server and the observer closes the screen;
        // without one the local record gets failedMessage, an update is broadcast and the screen
        // closes with no server call.
        if (razorpayPaymentId != "") {
            val requestData = JsonObject()
            val orderDetails = DatabaseHelper().getCurrentVideoPaymentDetails()
            // Donation is checked first, then planType 2 gives subscription, then isEpisode true
            // gives episodepurchase; false or null gives purchase. Example: isDonation 0 and
            // planType 2 give subscription whatever isEpisode is.
            val classificationName = if (orderDetails.isDonation == 1) {
                "donation"
            } else {
                if (orderDetails.planType == 2) {
                    "subscription"
                } else {
                    val isEpisodeOrder: Boolean? = orderDetails.isEpisode
                    if (isEpisodeOrder == true) {
                        "episodepurchase"
                    } else {
                        "purchase"
                    }
                }
            }
            requestData.addProperty("classification", classificationName)
            requestData.addProperty("order_id", razorpayOrderId)
            requestData.addProperty("status", "failed")
            requestData.addProperty("transc_mode", transactionMode)
            requestData.addProperty("payment_receipt", razorpayPaymentId)
            requestData.addProperty("studio_id", studioId)
            requestData.addProperty("sho_type", shoType)
            progressLoading.showProgress()
            paytmViewModel.saveRazorPayTransaction(requestData)
        } else {
            DatabaseHelper().updateVideoPaymentDetailAfterPayment("", "", "1", "", 1,failedMessage)
            Utils().sendPaymentApiUpdate(context)
            finish()
        }
        // Also runs after finish has been requested in the branch above.
        Checkout.clearUserData(context)
    }

    /**
     * Reads the id from paymentData, not rzpPaymentId; a null paymentData makes payment_receipt a
     * JSON null. The order id is the one from the intent, and classification follows the rules in
     * onPaymentError.
     */
    override fun onPaymentSuccess(rzpPaymentId: String?, paymentData: PaymentData?) {
        val pamentRT: String? = paymentData?.paymentId
        val requestData = JsonObject()
        val orderDetails = DatabaseHelper().getCurrentVideoPaymentDetails()
        val classificationName = if (orderDetails.isDonation == 1) {
            "donation"
        } else {
            if (orderDetails.planType == 2) {
                "subscription"
            } else {
                val isEpisodeOrder: Boolean? = orderDetails.isEpisode
                if (isEpisodeOrder == true) {
                    "episodepurchase"
                } else {
                    "purchase"
                }
            }
        }
        requestData.addProperty("payment_receipt", pamentRT)
        requestData.addProperty("classification", classificationName)
        requestData.addProperty("transc_mode", transactionMode)
        requestData.addProperty("order_id", razorpayOrderId)
        requestData.addProperty("status", "success")
        requestData.addProperty("studio_id", studioId)
        requestData.addProperty("sho_type", shoType)
        // Dismissed by the observer once a response other than LOADING arrives.
        progressLoading.showProgress()
        paytmViewModel?.saveRazorPayTransaction(requestData)
        Checkout.clearUserData(context)
    }

    private fun observeRazorPaySaveOrder() {
        // Only a non-null response with code 201 counts as saved; other non-LOADING responses
        // still close the screen without touching the local record.
        paytmViewModel.getSaveRazorPayTransactionResponse().observe(this) { res ->
            // A 201 status means the transaction was saved on the server
            if (res != null && res.errorResponse?.code() == 201) {
                val orderDetails = res.data?.orderDetails?.data
                // The local record is updated only when receipt, order id, status and creation
                // time are all present; the screen closes either way.
                if (orderDetails?.paymentReceipt != null && orderDetails.orderId != null && orderDetails.status != null && orderDetails.createdAt != null ) {
                    DatabaseHelper().updateVideoPaymentDetailAfterPayment(orderDetails?.paymentReceipt, orderDetails?.orderId, orderDetails?.status.toString(), orderDetails?.createdAt, 1,"")
                    // Re-read after the update so totalCoins comes from the current record.
                    val currentOrderDetails = DatabaseHelper().getCurrentVideoPaymentDetails()
                    if (orderDetails?.status == "2") {
                        // Adds the order's coins to the balance only when the returned status is
                        // "2", e.g. 50 available plus 100 totalCoins stores 150.
                        val rCoins = DatabaseHelper().getUserAvailableCoins() + currentOrderDetails.totalCoins
                        DatabaseHelper().insertUserCoinAfterPayment(rCoins)
                    }
                }
                progressLoading.dismiss()
                Utils().requestPaymentBottomSheetDismiss(context)
                Utils().sendPaymentApiUpdate(context)
                Utils().sendMoneyBuredApiUpdate(context)
                finish()
            } else {
                // LOADING keeps the screen open with progress shown; any other status dismisses
                // the payment sheet, broadcasts updates and finishes.
                if (res.status == Resource.ErrorStatus.LOADING) {
                    progressLoading.showProgress()
                } else {
                    Utils().requestPaymentBottomSheetDismiss(context)
                    progressLoading.dismiss()
                    Utils().sendMoneyBuredApiUpdate(context)
                    Utils().sendPaymentApiUpdate(context)
                    finish()
                }
            }

        }
    }

    /**
     * Broadcasts a payment update before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        Utils().sendPaymentApiUpdate(context)
        super.onBackPressed()
    }
}
