/*
 * Runs a Razorpay checkout for the current video payment and records the outcome with the backend
 * through a view model. startPayment stores the order, channel and video type, builds checkout
 * options from the stored user and payment details, and opens the payment sheet. Razorpay then
 * calls onPaymentSuccess or onPaymentError, and both go through handlePaymentResult. That method
 * recovers the payment and order ids, picks a classification, shows a progress overlay and posts
 * the transaction. A single LiveData observer, registered on the first result, updates the local
 * database, credits coins and finalizes the flow. The lifecycle owner must be a BaseActivity and
 * the context an Activity.
 */
package com.mivavik.payment.view

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonObject
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.solvofen.R
import com.mivavik.app.BaseActivity
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.payment.model.OrderResponse
import com.mivavik.payment.viewmodel.PaytmViewModel
import com.mivavik.payment.viewmodel.PaytmViewModelFactory
import com.mivavik.views.customview.ProgressHorizontalDarkBackGround

import org.json.JSONObject

class RazorPayHelper(private val context: Context, private val lifecycleOwner: LifecycleOwner): PaymentResultWithDataListener {
    /**
     * Shown before each save in handlePaymentResult and dismissed in both branches of the
     * observer.
     */
    private val progressLoading = ProgressHorizontalDarkBackGround(context)

    /**
     * These ids are filled by startPayment and can be overwritten from the error metadata before
     * they are posted.
     */
    private var razorpayPaymentId = ""
    private var razorpayOrderId = ""
    private var studioId = ""
    private var shoType = 1
    private val paytmViewModel :PaytmViewModel
    private var failedMessage = ""
    /**
     * Makes sure the observer is attached only once, even when several payment results arrive.
     */
    private var isObservingTransaction = false
    /**
     * Holds the LiveData value from before the latest save, so the observer can skip it when it is
     * redelivered.
     */
    private var previousTransactionResponse: Any? = null
    private var transactionMode = "upi"

    init {
        val response = OrderResponse()
        val factory = PaytmViewModelFactory(response)
        // Throws ClassCastException unless lifecycleOwner is a BaseActivity, so the view model is
        // scoped to that activity.
        paytmViewModel = ViewModelProvider(lifecycleOwner as BaseActivity, factory)[PaytmViewModel::class.java]
        // Preload the RazorPay Checkout
        Checkout.preload(context)
    }

    // Method to initialize Razorpay payment
    fun startPayment(orderId: String, channelId: String, videoType: Int) {
        try {
            // A non-Activity context throws here, and the catch below only logs it, so no sheet
            // opens.
            val activity = context as Activity
            val mainUser = DatabaseHelper().getCurrentUserDetails()
            val videoPaymentDetail = DatabaseHelper().getCurrentVideoPaymentDetails()
            razorpayOrderId = orderId
            studioId = channelId
            shoType = videoType

            // Initialize Razorpay Checkout
            val checkout = Checkout()
            checkout.setImage(R.mipmap.ic_launcher)
            val options = JSONObject()
            options.put("name", "Example Media")
            options.put("description", "Order No. #$orderId")
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
            options.put("order_id", orderId)
            options.put("theme.color", "#F6A51C")
            options.put("currency", videoPaymentDetail.currency)
            // Amount and currency come from the stored video payment details, not from the order
            // id.
            options.put("amount", videoPaymentDetail.price.toString())

            // Each prefill key is added only when a current user exists and that field is
            // non-null.
            mainUser?.phone?.let { options.put("prefill.contact", it) }
            mainUser?.email?.let { options.put("prefill.email", it) }

            val retry = JSONObject()
            retry.put("enabled", true)
            // Allows one retry inside the sheet before Razorpay reports an error.
            retry.put("max_count", 1)
            options.put("retry", retry)

            checkout.open(activity, options)
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    // Payment Callback for RazorPay
    override fun onPaymentSuccess(rzpPaymentId: String?, paymentData: PaymentData?) {
        handlePaymentResult(paymentData, "success", null)
    }

    // Payment Callback for RazorPay
    override fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData?) {
        handlePaymentResult(paymentData, "failed", errorDescription)
    }

    // Handle payment result
    private fun handlePaymentResult(paymentData: PaymentData?, status: String, errorData: String?) {
        try {
            // On error the payment data may carry no id, so the empty string triggers parsing of
            // the error text below.
            razorpayPaymentId = paymentData?.paymentId ?: ""
            if (razorpayPaymentId.isEmpty() && errorData != null) {
                // Strips the "&error=" marker so the rest parses as JSON; the ids are read from
                // error.metadata and the text from error.description.
                val jsonError = errorData.replace("&error=", "")
                val errorObj = JSONObject(jsonError).getJSONObject("error").getJSONObject("metadata")
                razorpayPaymentId = errorObj.optString("payment_id", "")
                // optString turns a missing order_id into an empty string, replacing the id stored
                // by startPayment.
                razorpayOrderId = errorObj.optString("order_id", "")
                failedMessage = JSONObject(jsonError).getJSONObject("error").optString("description", "")
            }

        } catch (e: Exception) {
            // A parse failure is only logged, and the save below still runs with whatever ids are
            // already set.
            Logger().logError(e)
        }
        val videoPayment= DatabaseHelper().getCurrentVideoPaymentDetails()
        // Checks run in priority order, so isDonation 1 with planType 2 is sent as "donation", and
        // anything unmatched stays "purchase".
        var type = "purchase"
        if (videoPayment.isDonation == 1){
            type = "donation"
        }else if (videoPayment.planType == 2) {
            type = "subscription"
        }  else if (videoPayment.isEpisode == true) {
            type = "episodepurchase"
        }
        val addressObject = JsonObject()
        addressObject.addProperty("payment_receipt", razorpayPaymentId)
        addressObject.addProperty("classification", type)
        addressObject.addProperty("transc_mode", transactionMode)
        addressObject.addProperty("order_id", razorpayOrderId)
        addressObject.addProperty("status", status)
        addressObject.addProperty("studio_id", studioId)
        addressObject.addProperty("sho_type", shoType)
        progressLoading.showProgress()
        // The snapshot must be taken before saving, because LiveData replays its current value to
        // a newly attached observer.
        previousTransactionResponse = paytmViewModel.getSaveRazorPayTransactionResponse().value
        paytmViewModel.saveRazorPayTransaction(addressObject)
        observeTransactionResponse()

        // Clears Razorpay's cached user data after every result, whether it succeeded or failed.
        Checkout.clearUserData(context)
    }

    // Observing the response of the transaction
    private fun observeTransactionResponse() {
        if (isObservingTransaction) return
        isObservingTransaction = true
        // Results are compared by identity with the snapshot, so only a new response object is
        // handled.
        paytmViewModel.getSaveRazorPayTransactionResponse().observe(lifecycleOwner) { result ->
            if (result === previousTransactionResponse) return@observe
            // Only a wrapped response code of 201 writes the returned order details to the local
            // database.
            if (result?.errorResponse?.code() == 201) {
                val serializeNulls = result.data?.orderDetails?.data
                if (serializeNulls != null) {
                    DatabaseHelper().updateVideoPaymentDetailAfterPayment(
                        serializeNulls.paymentReceipt,
                        serializeNulls.orderId,
                        serializeNulls.status.toString(),
                        serializeNulls.createdAt,
                        1,
                        ""
                    )
                    // Status "2" adds the package coins to the balance, so 50 available plus 100
                    // totalCoins stores 150.
                    if (serializeNulls.status == "2"){
                        val userCoins = DatabaseHelper().getUserAvailableCoins()
                        val addedCoin = userCoins + DatabaseHelper().getCurrentVideoPaymentDetails().totalCoins
                        DatabaseHelper().insertUserCoinAfterPayment(addedCoin)
                    }
                }
                progressLoading.dismiss()
                finalizeTransaction()
            } else {
                // Other responses skip the database update but still clear the overlay and
                // finalize.
                progressLoading.dismiss()
                finalizeTransaction()
            }
        }
    }

    // Finalize the transaction after completion
    private fun finalizeTransaction() {
        // Dismiss the payment sheet and notify about the payment update
        Utils().requestPaymentBottomSheetDismiss(context)
        // Runs after the dismissal request and triggers the payment and coin updates through
        // Utils.
        Utils().sendPaymentApiUpdate(context)
        Utils().sendMoneyBuredApiUpdate(context)
      }
}
