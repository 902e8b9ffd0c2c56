/*
 * Wraps the Play Billing client for subscription products. It connects, then either starts a
 * purchase flow for the product saved in the local payment details or checks the user's existing
 * subscriptions. Purchases found that way are acknowledged through verifyPurchase, which then
 * hands them to giveUserSubscription to post a transaction record to the backend. Results of a
 * launched purchase flow reach the listener given to the constructor, not this class.
 * processingTokens is shared state: verifyPurchase adds a token and giveUserSubscription removes
 * it, so a token cannot be acknowledged twice while one attempt is still in flight.
 */
package com.mivavik.billing

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.google.gson.JsonObject
import com.mivavik.app.AppController
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.payment.model.OrderResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is needed later to launch the purchase UI, and the listener is attached to the
 * client so new purchases from that UI are delivered outside this class.
 */
class SubscriptionBilling(context: FragmentActivity, purchasesUpdatedListener: PurchasesUpdatedListener) {

    /**
     * Nullable but read with !! in launchPurchaseFlow, so it must stay set while a purchase flow
     * can still be launched.
     */
    var context: FragmentActivity? = null
    var billingClient: BillingClient? = null
    /**
     * Reloaded from DatabaseHelper on every successful connection. giveUserSubscription reads it
     * for the fallback product id and the extra body fields.
     */
    var currentVideoPaymentDetails: VideoPaymentDetail? = null

    // Track tokens currently being processed to avoid double-calls
    private val processingTokens = mutableSetOf<String>()

    /**
     * Connecting with clicked=false means that creating the object immediately syncs existing
     * subscriptions instead of opening the purchase UI.
     */
    init {
        this.context = context
        billingClient =
            BillingClient.newBuilder(context).enablePendingPurchases()
                .setListener(purchasesUpdatedListener)
                .build()
        establishConnection(
            false
        )
    }

    /**
     * clicked picks the action taken once the client is ready: true opens the purchase flow for
     * the stored coinPackageId, and false runs queryActivePurchases. The ready branch and the
     * setup callback repeat the same steps.
     */
    fun establishConnection(clicked: Boolean) {
        try {
            Log.d("SUB_DEBUG", "Billing.establishConnection(clicked=$clicked) ready=${billingClient?.isReady}")
            if (billingClient!!.isReady) {
                currentVideoPaymentDetails = DatabaseHelper().currentVideoPaymentDetails
                Log.d("SUB_DEBUG", "Billing.establishConnection ready->loaded paymentDetails: coinPkgId=${currentVideoPaymentDetails?.coinPackageId}, vpaId=${currentVideoPaymentDetails?.vpaId}, slug=${currentVideoPaymentDetails?.slug}, price=${currentVideoPaymentDetails?.price}, currency=${currentVideoPaymentDetails?.currency}, isUpgrade=${currentVideoPaymentDetails?.isUpgrade}")
                if (clicked) {
                    val detail = currentVideoPaymentDetails
                    if (detail != null) {
                        showProducts(detail.coinPackageId)
                    } else {
                        Log.w("SUB_DEBUG", "Billing.establishConnection clicked=true but currentVideoPaymentDetails==null")
                    }
                } else {
                    queryActivePurchases()
                }
            }else{
                billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                        // Each disconnection starts a new connection attempt with the same flag,
                        // with no delay and no retry limit.
                        establishConnection(clicked)
                    }
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        Log.d("SUB_DEBUG", "Billing.onBillingSetupFinished code=${billingResult.responseCode} msg=${billingResult.debugMessage}")
                        // Any setup code other than OK is only logged, so neither the purchase
                        // flow nor the purchase sync runs.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            currentVideoPaymentDetails = DatabaseHelper().currentVideoPaymentDetails
                            Log.d("SUB_DEBUG", "Billing.onBillingSetupFinished loaded paymentDetails: coinPkgId=${currentVideoPaymentDetails?.coinPackageId}, vpaId=${currentVideoPaymentDetails?.vpaId}, slug=${currentVideoPaymentDetails?.slug}")
                            if (clicked) {
                                val detail = currentVideoPaymentDetails
                                if (detail != null) {
                                    showProducts(detail.coinPackageId)
                                } else {
                                    Log.w("SUB_DEBUG", "Billing.onBillingSetupFinished clicked=true but currentVideoPaymentDetails==null")
                                }
                            } else {
                                queryActivePurchases()
                            }
                        }
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Pass true to re-register an already-active purchase with the backend. */
    fun queryActivePurchases(forceRegisterWithBackend: Boolean = false, onResult: ((Boolean) -> Unit)? = null) {
        // Looks only at SUBS purchases. onResult receives true when at least one purchase is in
        // the PURCHASED state. Pending purchases are never acknowledged or reported here.
        Log.d("SUB_DEBUG", "Billing.queryActivePurchases(forceRegister=$forceRegisterWithBackend) ready=${billingClient?.isReady}")
        if (billingClient?.isReady == true) {
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { billingResult, purchaseList ->
                Log.d("SUB_DEBUG", "Billing.queryPurchasesAsync result code=${billingResult.responseCode} count=${purchaseList.size}")
                purchaseList.forEachIndexed { i, p ->
                    Log.d("SUB_DEBUG", "  purchase[$i] state=${p.purchaseState} ack=${p.isAcknowledged} products=${p.products} orderId=${p.orderId} token=${p.purchaseToken.take(12)}…")
                }
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList.isNotEmpty()) {
                    for (purchase in purchaseList) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            // The outcome depends only on isAcknowledged. An acknowledged purchase
                            // goes straight to the backend, and an unacknowledged one is
                            // acknowledged first, reaching the backend from verifyPurchase's
                            // callback. forceRegisterWithBackend does not change which of the two
                            // happens.
                            if (forceRegisterWithBackend || purchase.isAcknowledged) {
                                Log.d("SUB_DEBUG", "Billing.queryActivePurchases re-registering with backend forceRegister=$forceRegisterWithBackend ack=${purchase.isAcknowledged}")
                                if (purchase.isAcknowledged) giveUserSubscription(purchase)
                                else verifyPurchase(purchase)
                            } else {
                                // Purchase active but not yet acknowledged — acknowledge only.
                                // giveUserSubscription is called from inside the acknowledge callback
                                // (verifyPurchase) to avoid double-calling the backend.
                                if (!purchase.isAcknowledged) {
                                    Log.d("SUB_DEBUG", "Billing.queryActivePurchases verifying unack purchase")
                                    verifyPurchase(purchase)
                                }
                            }
                            // Only the first PURCHASED entry is handled before returning. For a
                            // list [PENDING, PURCHASED] the second entry is processed and
                            // onResult(true) fires, and any later entries are ignored.
                            onResult?.invoke(true)
                            return@queryPurchasesAsync
                        }
                    }
                }
                // Reached on an error code, an empty list, or a list with no PURCHASED entry.
                onResult?.invoke(false)
            }
        } else {
                // When not ready, this connects and queries once itself instead of going through
                // establishConnection. If billingClient is null, the ?. call does nothing and
                // onResult is never invoked.
                billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            billingClient!!.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                            ) { res, list ->
                                val active = res.responseCode == BillingClient.BillingResponseCode.OK &&
                                        list.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                                // Unlike the ready path, every PURCHASED entry is processed here,
                                // not just the first.
                                list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
                                    when {
                                        // The first two branches cover both acknowledgment states,
                                        // so the else branch is never reached.
                                        !forceRegisterWithBackend && !purchase.isAcknowledged -> verifyPurchase(purchase)
                                        purchase.isAcknowledged -> giveUserSubscription(purchase)
                                        else -> verifyPurchase(purchase)
                                    }
                                }
                                // active reflects only the query result. It is computed before the
                                // backend calls, which finish later, so it says nothing about
                                // whether the backend accepted them.
                                onResult?.invoke(active)
                            }
                        } else {
                            onResult?.invoke(false)
                        }
                    }
                    override fun onBillingServiceDisconnected() {
                        // A disconnection here reports false with no retry, unlike
                        // establishConnection.
                        onResult?.invoke(false)
                    }
                })
        }
    }

    /**
     * Queries details for a single subscription id and launches the flow with the first result. An
     * error or an empty result is only logged, so the user sees no purchase UI.
     */
    fun showProducts(inAppPurchaseId : String){
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(inAppPurchaseId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()))
            .build()

        val billingClient = billingClient!!
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, list ->
            if (billingResult != null && billingResult.responseCode == BillingClient.BillingResponseCode.OK && list!= null && list.isNotEmpty()) {
                launchPurchaseFlow(list[0])
            } else {
                Log.e(
                    "SubscriptionBilling",
                    "No products found or error: " + billingResult?.responseCode + " - " + billingResult?.debugMessage
                )
            }
        }

    }

    /**
     * Builds the flow for one product. When offers exist, only the first offer's token is used, so
     * the order of subscriptionOfferDetails decides which base plan or offer is bought.
     */
    fun launchPurchaseFlow(productDetails: ProductDetails) {
        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        
        val offerDetails = productDetails.subscriptionOfferDetails
        // When there are no offers, no offer token is set on the params.
        if (!offerDetails.isNullOrEmpty()) {
            productDetailsParamsBuilder.setOfferToken(offerDetails[0].offerToken)
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(ImmutableList.of(productDetailsParamsBuilder.build()))
            .build()
        // The BillingResult returned by launchBillingFlow is ignored, and the purchase outcome
        // arrives through the constructor's listener.
        billingClient!!.launchBillingFlow(context!!, billingFlowParams)
    }

    fun verifyPurchase(purchase: Purchase) {
        // add returns false when the token is already present. A token leaves the set only in
        // giveUserSubscription, which runs only after an OK acknowledgment. So after a failed
        // acknowledgment, later calls with the same token return here for the lifetime of this
        // object.
        if (!processingTokens.add(purchase.purchaseToken)) {
            Log.w("SUB_DEBUG", "Billing.verifyPurchase SKIPPED duplicate token=${purchase.purchaseToken.take(12)}…")
            return
        }
        Log.d("SUB_DEBUG", "Billing.verifyPurchase products=${purchase.products} orderId=${purchase.orderId} ack=${purchase.isAcknowledged} state=${purchase.purchaseState} token=${purchase.purchaseToken.take(12)}…")
        // Acknowledgment has to succeed before anything is sent to the backend, so a purchase the
        // store has not confirmed is never reported.
        val acRespp = AcknowledgePurchaseResponseListener {
            Log.d("SUB_DEBUG", "Billing.acknowledgePurchase result code=${it.responseCode} msg=${it.debugMessage}")
            // Only deliver entitlement AFTER G confirms OK. If the call failed,
            // do NOT register with backend.
            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                giveUserSubscription(purchase)
            } else {
                Log.e("SUB_DEBUG", "Billing.acknowledgePurchase FAILED — backend will NOT be notified")
            }
        }

        val acknowledgePurchaseParams: AcknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams, acRespp)
    }

    fun giveUserSubscription(purchase: Purchase) {
        // Removes the token first, so the direct path from queryActivePurchases, where no token
        // was added, also leaves the set unchanged. txId uses orderId unless it is null or blank:
        // an orderId of "" gives txId equal to purchaseToken.
        processingTokens.remove(purchase.purchaseToken)
        // Prefer the orderId; fall back to purchaseToken when orderId is missing/blank.
        val txId: String = purchase.orderId?.takeIf { it.isNotBlank() } ?: purchase.purchaseToken
        // Prefer the productId from the active subscription when G returned it;
        // fall back to currentVideoPaymentDetails.coinPackageId otherwise.
        val productId: String = purchase.products.firstOrNull()?.takeIf { it.isNotBlank() }
            ?: currentVideoPaymentDetails?.coinPackageId
            ?: run {
                // The return exits giveUserSubscription itself, since run is inlined. This happens
                // only when the purchase lists no non-blank product and no payment details are
                // loaded, and then nothing is sent.
                Log.e("SUB_DEBUG", "Billing.giveUserSubscription ABORT — no productId available")
                return
            }
        Log.d("SUB_DEBUG", "Billing.giveUserSubscription productId=$productId txId=$txId currentVideoPaymentDetails=${currentVideoPaymentDetails != null}")
        val data = JsonObject()
        // Without loaded payment details, these five fields are left out and the body carries only
        // the purchase-derived fields below.
        currentVideoPaymentDetails?.let { details ->
            data.addProperty("in_app_purchase_id", details.vpaId)
            data.addProperty("subscription_id", details.slug)
            data.addProperty("amount", details.price)
            data.addProperty("currency", details.currency)
            data.addProperty("classification", 3)
        }
        data.addProperty("product_id", productId)
        // payment_receipt and original_transaction_id both carry the purchase token.
        data.addProperty("payment_receipt", purchase.purchaseToken)
        data.addProperty("original_transaction_id", purchase.purchaseToken)
        data.addProperty("transactionID", txId)
        data.addProperty("transc_mode", "Android-InApp")
        // A null orderId is added as a JSON null, while transactionID above already falls back to
        // the token.
        data.addProperty("order_id", purchase.orderId)
        data.addProperty("status", 2)
        Log.d("SUB_DEBUG", "Billing.giveUserSubscription[legacy] sending body=$data")

        // If the rest client or service is null, nothing is sent and nothing is logged. Both the
        // response and any failure are only logged, with no retry, even though the purchase is
        // already acknowledged.
        AppController.getRestClient()?.gudShoServices?.saveInAppTransaction(data)?.enqueue(object : Callback<OrderResponse> {
            override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
                if (response.isSuccessful) Log.d("SUB_DEBUG", "Billing.saveInAppTransaction OK code=${response.code()} body=${response.body()}")
                else Log.e("SUB_DEBUG", "Billing.saveInAppTransaction FAIL code=${response.code()} err=${response.errorBody()?.string()}")
            }
            override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
                Log.e("SUB_DEBUG", "Billing.saveInAppTransaction onFailure: ${t.message}")
                t.printStackTrace()
            }
        })
    }


    /**
     * Ends the connection only when the client reports ready. The client reference is kept, not
     * cleared.
     */
    fun disconnect() {
        if (billingClient != null && billingClient!!.isReady) {
            billingClient!!.endConnection()
            Log.d("Billing", "Disconnected")
        }
    }


}
