/*
 * Builds the request bodies that the payment repositories send, passing each named argument
 * straight into the matching request model constructor. Optional fields default to null. Order
 * notes are built separately by createOrderNotes and then handed to createOrderRequest.
 */
package com.mivavik.payment.v2

import com.google.gson.JsonObject
import com.mivavik.payment.v2.model.PaymentV2CardRequest
import com.mivavik.payment.v2.model.PaymentV2CoinDebitRequest
import com.mivavik.payment.v2.model.PaymentV2CreateOrderRequest
import com.mivavik.payment.v2.model.PaymentV2InAppOrderRequest
import com.mivavik.payment.v2.model.PaymentV2OrderNotes
import com.mivavik.payment.v2.model.PaymentV2RedeemBonusRequest

object PaymentV2RequestFactory {

    /**
     * amount is a Number, so integer and fractional amounts both pass through unchanged; neither
     * amount nor currency is checked.
     */
    fun createOrderRequest(
        amount: Number,
        currency: String,
        paymentType: String? = null,
        notes: PaymentV2OrderNotes? = null
    ): PaymentV2CreateOrderRequest {
        return PaymentV2CreateOrderRequest(
            amount = amount,
            currency = currency,
            paymentType = paymentType,
            notes = notes
        )
    }

    /**
     * Every field is optional, so a call with no arguments yields notes whose fields are all null.
     */
    fun createOrderNotes(
        classification: String? = null,
        masterDetailsId: String? = null,
        subscriptionId: String? = null,
        redirectPath: String? = null
    ): PaymentV2OrderNotes {
        return PaymentV2OrderNotes(
            classification = classification,
            masterDetailsId = masterDetailsId,
            subscriptionId = subscriptionId,
            redirectPath = redirectPath
        )
    }

    /**
     * Unlike order notes, the in-app request takes free-form JSON notes, and only those notes may
     * be omitted.
     */
    fun createInAppOrderRequest(
        productId: String,
        transactionId: String,
        receipt: String,
        platform: String,
        classification: String,
        notes: JsonObject? = null
    ): PaymentV2InAppOrderRequest {
        return PaymentV2InAppOrderRequest(
            productId = productId,
            transactionId = transactionId,
            receipt = receipt,
            platform = platform,
            classification = classification,
            notes = notes
        )
    }

    /**
     * The episode id is sent as episode_id.
     */
    fun createCoinDebitRequest(classification: String, episodeId: String): PaymentV2CoinDebitRequest {
        return PaymentV2CoinDebitRequest(
            classification = classification,
            episodeId = episodeId
        )
    }

    fun createRedeemBonusRequest(currency: String): PaymentV2RedeemBonusRequest {
        // Only the currency is sent for a bonus redemption.
        return PaymentV2RedeemBonusRequest(currency = currency)
    }

    fun createCardRequest(
        cardName: String,
        cardNumber: String,
        expireAt: String
    ): PaymentV2CardRequest {
        // Card name, number and expiry are passed as given, with no format check.
        return PaymentV2CardRequest(
            cardName = cardName,
            cardNumber = cardNumber,
            expireAt = expireAt
        )
    }
}
