/*
 * Wraps the coin endpoints of the payment service (balance lookup, debit and bonus redemption) as
 * Retrofit calls for the caller to run. When no service comes from the constructor or the app's
 * rest client, every method returns null, so callers must check before using the call.
 */
package com.mivavik.payment.v2

import com.google.gson.JsonObject
import com.mivavik.app.AppController
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.payment.v2.model.PaymentV2CoinDebitRequest
import com.mivavik.payment.v2.model.PaymentV2RedeemBonusRequest
import com.mivavik.server.GudShoServices
import retrofit2.Call

class PaymentV2CoinsRepository(
    private val services: GudShoServices? = AppController.restClient?.gudShoServices
) {

    fun getCoinBalance(): Call<PaymentV2ApiResponse<JsonObject>>? {
        return services?.getPaymentV2CoinBalance()
    }

    fun debitCoins(request: PaymentV2CoinDebitRequest): Call<PaymentV2ApiResponse<JsonObject>>? {
        return services?.debitPaymentV2Coins(request)
    }

    fun redeemBonus(request: PaymentV2RedeemBonusRequest): Call<PaymentV2ApiResponse<JsonObject>>? {
        return services?.redeemPaymentV2Bonus(request)
    }
}
