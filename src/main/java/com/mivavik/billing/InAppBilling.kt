/*
 * Sells one-time Play Billing products and credits the user's coins for them on a backend.
 * establishInAppConnection is the entry point: it connects if needed, then either opens the
 * purchase sheet through showInAppProducts and launchInAppPurchaseFlow, or, on a non-click call,
 * sweeps up paid but unacknowledged purchases. Each swept purchase goes through
 * verifyInAppPurchase, which consumes it and then calls giveUserCoins to post the transaction. The
 * inAppPurchaseId field is the shared state: establishInAppConnection stores it, and the verify
 * and credit steps read prices, tokens and ids from it, so it must be set before a purchase is
 * verified. Outcomes reach callers only through the optional onSettled callback, which runs on the
 * main thread.
 */
package com.mivavik.billing

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.google.gson.JsonObject
import com.mivavik.app.AppController
import com.mivavik.model.Data
import com.mivavik.payment.model.OrderResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Results of a launched billing flow go to the caller's purchasesUpdatedListener, not to this
 * class, which only verifies the purchases it finds by query.
 */
class InAppBilling(context: FragmentActivity, purchasesUpdatedListener: PurchasesUpdatedListener) {
    var context: FragmentActivity? = context
    var inAppBillingClient: BillingClient? = null
    /**
     * Holds the product record from the last establishInAppConnection call; the custom accessors
     * just read and write the backing field.
     */
    var inAppPurchaseId: Data? = null
        get() = field
        set(value) {
            field = value
        }

    init {
        // Pending purchases are accepted by the client, but the sweep below only verifies
        // purchases whose state is PURCHASED, so pending ones are left for a later sweep.
        inAppBillingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListener)
            .build()
    }

    /*...........................START ALL IN APP FUNCTION HERE...........................*/
    fun establishInAppConnection(clicked: Boolean, inAppPurchaseId: Data) {
        val productId = inAppPurchaseId.androidInAppPurchaseId
        Log.d(TAG_BILLING, "▶ establishInAppConnection: clicked=$clicked productId=$productId clientReady=${inAppBillingClient?.isReady}")

        try {
            this.inAppPurchaseId = inAppPurchaseId

            if (inAppBillingClient!!.isReady) {
                Log.d(TAG_BILLING, "  client already ready")
                // A true clicked value starts a new purchase for the given product; false instead
                // recovers purchases that were paid for but never settled, for example when the
                // app closed before consumption.
                if (clicked) {
                    showInAppProducts(inAppPurchaseId.androidInAppPurchaseId)
                } else {
                    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                    inAppBillingClient!!.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            purchases.forEach {
                                Log.d("PurchaseHistoryAsync", it.toString())
                                // A purchase is sent to verification only if it is PURCHASED and
                                // not yet acknowledged; pending or already-handled purchases are
                                // skipped.
                                if (it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged)
                                    verifyInAppPurchase(it)
                            }
                        }
                    }
                }
            } else {
                Log.d(TAG_BILLING, "  client not ready — starting connection …")
                // Setup is asynchronous, so the same click or sweep branching is repeated inside
                // the callback and runs only after a successful setup.
                inAppBillingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        Log.d(TAG_BILLING, "  onBillingSetupFinished: code=${billingResult.responseCode} msg='${billingResult.debugMessage}'")
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (clicked) {
                                showInAppProducts(inAppPurchaseId.androidInAppPurchaseId)
                            } else {
                                val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                                inAppBillingClient!!.queryPurchasesAsync(queryPurchasesParams) { queryResult, purchases ->
                                    if (queryResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                        purchases.forEach {
                                            Log.d("PurchaseHistoryAsync", it.toString())
                                            if (it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged)
                                                verifyInAppPurchase(it)
                                        }
                                    }
                                }
                            }
                        } else {
                            Log.e(TAG_BILLING, "Billing setup failed: ${billingResult.responseCode} - ${billingResult.debugMessage}")
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        Log.d("Billing", "Not Connected")
                        // Reconnecting reruns the whole request with the same arguments, including
                        // the chosen branch.
                        establishInAppConnection(clicked, inAppPurchaseId)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showInAppProducts(inAppPurchaseId: String) {
        val resolvedId = inAppPurchaseId
        Log.d(TAG_BILLING, "▶ showInAppProducts: requestedId=$inAppPurchaseId resolvedId=$resolvedId")

        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(resolvedId.trim())
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // Exactly one product id is requested, so the list holds zero or one entry. An error or
        // empty result is only logged, and the caller gets no signal.
        inAppBillingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            val code = billingResult?.responseCode
            val msg = billingResult?.debugMessage
            Log.d(TAG_BILLING, "  queryProductDetailsAsync response: code=$code msg='$msg' productCount=${productDetailsList.size}")

            if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                Log.d(TAG_BILLING, "  product found: ${productDetailsList[0].productId} — launching billing flow")
                launchInAppPurchaseFlow(productDetailsList[0])
            } else {
                Log.e(TAG_BILLING, "  no products found or error: code=${billingResult?.responseCode} msg='${billingResult?.debugMessage}'")
            }
        }
    }

    fun launchInAppPurchaseFlow(productDetails: ProductDetails) {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build()

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(ImmutableList.of(productDetailsParams))
            .build()
        // Opens the Play purchase sheet on the activity; the outcome is delivered to the listener
        // passed to the constructor.
        inAppBillingClient!!.launchBillingFlow(context!!, billingFlowParams)

    }

    /**
     * Consumes the purchase instead of only acknowledging it, which also acknowledges it and lets
     * the same product be bought again. onSettled receives true only when the backend save
     * succeeds. It receives false if consumption fails, if no product record is stored, or if
     * building the request throws.
     */
    fun verifyInAppPurchase(purchase: Purchase, onSettled: ((Boolean) -> Unit)? = null) {
        Log.d(
            TAG_BILLING,
            "▶ verifyInAppPurchase: orderId=${purchase.orderId} products=${purchase.products} " +
                    "state=${purchase.purchaseState} acknowledged=${purchase.isAcknowledged}"
        )
        Log.d(TAG_BILLING, "  billingClientReady=${inAppBillingClient?.isReady} inAppPurchaseId=${inAppPurchaseId?.androidInAppPurchaseId}")

        try {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            Log.d(TAG_BILLING, "  calling consumeAsync …")

            inAppBillingClient!!.consumeAsync(consumeParams) { billingResult, outToken ->
                Log.d(TAG_BILLING, "  consumeAsync response: code=${billingResult.responseCode} msg='${billingResult.debugMessage}'")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The credit payload is built from the stored record, so consumption alone
                    // cannot credit coins when no record was set.
                    if (inAppPurchaseId != null) {
                        Log.d(TAG_BILLING, "  consume OK → calling giveUserCoins")
                        giveUserCoins(purchase, onSettled)
                    } else {
                        Log.e(TAG_BILLING, "  consume OK but inAppPurchaseId is null — cannot credit coins!")
                        postSettled(onSettled, false)
                    }
                } else {
                    Log.e(TAG_BILLING, "  consume FAILED: code=${billingResult.responseCode} msg='${billingResult.debugMessage}'")
                    postSettled(onSettled, false)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG_BILLING, "  verifyInAppPurchase threw: ${e.message}", e)
            postSettled(onSettled, false)
        }
    }

    fun giveUserCoins(purchase: Purchase, onSettled: ((Boolean) -> Unit)? = null) {
        val apiToken = purchase.purchaseToken
        // Takes the purchase's first product id unless it is missing or blank, and otherwise falls
        // back to the stored record. For example, products ["coins_100"] gives "coins_100", while
        // an empty list gives the record's androidInAppPurchaseId.
        val productId = purchase.products.firstOrNull().takeIf { !it.isNullOrBlank() }
            ?: inAppPurchaseId?.androidInAppPurchaseId
        if (productId == null) {
            Log.e(TAG_BILLING, "giveUserCoins: both purchase.products and inAppPurchaseId are blank — aborting")
            postSettled(onSettled, false)
            return
        }
        Log.d(TAG_BILLING, "▶ giveUserCoins: productId=$productId orderId=${purchase.orderId} inAppPurchaseId=${inAppPurchaseId?.in_app_purchase_id} amount=${inAppPurchaseId?.prices?.firstOrNull()?.amount} currency=${inAppPurchaseId?.prices?.firstOrNull()?.currency} token=${inAppPurchaseId?.token} bonusToken=${inAppPurchaseId?.bonusToken}")
        val json = JsonObject()
        // Price, currency, tokens and coin id come from the stored record, not from the purchase;
        // only product_id, the order id and the purchase token are taken from the purchase itself.
        json.addProperty("in_app_purchase_id", this.inAppPurchaseId!!.in_app_purchase_id)
        json.addProperty("subscription_id", "")
        json.addProperty("amount", this.inAppPurchaseId!!.prices[0].amount)
        json.addProperty("currency", this.inAppPurchaseId!!.prices[0].currency)
        json.addProperty("classification", 5)
        json.addProperty("token", this.inAppPurchaseId!!.token)
        json.addProperty("bonus_token", this.inAppPurchaseId!!.bonusToken)
        json.addProperty("coin_id", this.inAppPurchaseId!!.pid)
        json.addProperty("product_id", productId)
        // The same purchase token is sent as the receipt, original transaction id and transaction
        // id.
        json.addProperty("payment_receipt", apiToken)
        json.addProperty("original_transaction_id", apiToken)
        json.addProperty("transactionID", apiToken)
        json.addProperty("transc_mode", "Android-InApp")
        json.addProperty("order_id", purchase.orderId)
        json.addProperty("status", 2)

        Log.d(TAG_BILLING, "  calling saveInAppTransaction — payload=$json")

        // A null call means the REST client or its service has not been built yet, so the purchase
        // is settled as failed without any network request.
        val apiCall = AppController.restClient?.gudShoServices?.saveInAppTransaction(json)
        if (apiCall == null) {
            Log.e(TAG_BILLING, "  saveInAppTransaction apiCall is null (restClient or service not ready)")
            postSettled(onSettled, false)
            return
        }
        apiCall.enqueue(object : Callback<OrderResponse> {
            override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
                // Success means only an HTTP 2xx status; the OrderResponse body is logged but not
                // inspected.
                if (response.isSuccessful) {
                    Log.d(TAG_BILLING, "  saveInAppTransaction SUCCESS: code=${response.code()} body=${response.body()}")
                    postSettled(onSettled, true)
                } else {
                    Log.e(TAG_BILLING, "  saveInAppTransaction FAILED: code=${response.code()} errorBody=${response.errorBody()?.string()}")
                    postSettled(onSettled, false)
                }
            }

            override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
                Log.e(TAG_BILLING, "  saveInAppTransaction network ERROR: ${t.message}", t)
                postSettled(onSettled, false)
            }
        })
    }

    /**
     * Does nothing without a callback. Posting to the main looper lets callers update UI whichever
     * thread the billing or network callback ran on.
     */
    private fun postSettled(callback: ((Boolean) -> Unit)?, success: Boolean) {
        callback ?: return
        Handler(Looper.getMainLooper()).post { callback(success) }
    }


    /**
     * Ends the connection only when a client exists and is ready, so extra calls while
     * disconnected do nothing.
     */
    fun inAppDisconnect() {
        if (inAppBillingClient != null) {
            if (inAppBillingClient!!.isReady) {
                inAppBillingClient!!.endConnection()
                Log.d("Billing", "Disconnected")
            }
        }
    }
}
