/*
 * Keeps the V2 transaction type identifiers as compile-time string constants.
 */
package com.mivavik.payment.v2.model

object PaymentV2TransactionTypes {
    const val PAYMENT = "payment"
    const val COINS = "coins"
    const val COIN_DEBIT = "coin_debit"
}
