/*
 * Fixed lowercase strings for the classification field carried by payment request bodies.
 */
package com.mivavik.payment.v2.model

object PaymentV2Classifications {
    const val PURCHASE = "purchase"
    const val SUBSCRIPTION = "subscription"
    const val COINS = "coins"
    const val EPISODE_PURCHASE = "episodepurchase"
}
