/*
 * Logs a purchase_start analytics event for a subscription pack, with the pack's price converted
 * by ExchangeRateHelper.convertToUSD and reported as USD.
 */
package com.mivavik.payment.view

import android.util.Log
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.model.Subscription
import com.mivavik.utils.ExchangeRateHelper

internal suspend fun handlePurchaseStart(currentPack: Subscription?) {
    // A null pack sends no event.
    if (currentPack == null) return
    Log.d("CoinsBottomSheet", "currentPack: " + currentPack)
    val productId = currentPack!!.inAppPurchaseId ?: currentPack.pid
    // A pack whose prices is null throws here, before any event is sent.
    val amount = currentPack.prices!!.amount
    val currency = currentPack.prices!!.currency
    val amountInUsd = ExchangeRateHelper.convertToUSD(amount, currency)
    AnalyticsManager.trackEvent(
        eventName = "purchase_start",
        parameters = mapOf(
            "product_id" to productId,
            "product_type" to "subscription_pack",
            "price" to amountInUsd,
            "currency" to "USD"
        ))
}
