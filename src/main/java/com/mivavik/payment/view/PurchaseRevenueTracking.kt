/*
 * Sends revenue for a subscription-pack purchase to analytics, converted by
 * ExchangeRateHelper.convertToUSD and labelled USD.
 */
package com.mivavik.payment.view

import com.android.billingclient.api.Purchase
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.model.Subscription
import com.mivavik.utils.ExchangeRateHelper

internal suspend fun verifyPurchaseAndTrack(
    originalPrice: Double,
    originalCurrency: String,
    currentPack: Subscription?,
    purchase: Purchase
) {
    val priceInUsd = ExchangeRateHelper.convertToUSD(originalPrice, originalCurrency)
    // Tries androidInAppPurchaseId, then pid, then the purchase orderId; if all are null the id is
    // an empty string.
    val productId = currentPack?.androidInAppPurchaseId ?: currentPack?.pid ?: purchase.orderId ?: ""
    AnalyticsManager.trackRevenue(
        amount = priceInUsd,
        currency = "USD",
        parameters = mapOf(
            "product_id" to productId,
            "product_type" to "subscription_pack"
        )
    )
}
