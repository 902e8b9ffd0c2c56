/*
 * Hard-coded switches: coins, transactions and orders return true, while order status, in-app
 * orders, subscription cancel and cards return false.
 */
package com.mivavik.payment.v2

object PaymentV2FeatureFlags {

    fun useCoinsV2(): Boolean = true
    fun useTransactionsV2(): Boolean = true
    fun useOrdersV2(): Boolean = true
    fun useOrderStatusV2(): Boolean = false
    fun useInAppOrdersV2(): Boolean = false
    fun useSubscriptionCancelV2(): Boolean = false
    fun useCardsV2(): Boolean = false
}
