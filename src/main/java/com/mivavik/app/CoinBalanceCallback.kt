/*
 * Retrofit callback that reads the coin balance from a payment response through
 * PaymentV2LegacyMapper and stores it locally with DatabaseHelper. A failure or a non-2xx reply
 * only logs, and a null balance writes nothing.
 */
package com.mivavik.app

import android.util.Log
import com.google.gson.JsonObject
import com.mivavik.database.DatabaseHelper
import com.mivavik.payment.v2.PaymentV2LegacyMapper
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoinBalanceCallback : Callback<PaymentV2ApiResponse<JsonObject>?> {
    override fun onFailure(call: Call<PaymentV2ApiResponse<JsonObject>?>, t: Throwable) {
        Log.e("UtilsCoinBalance", "Failed")
    }

    override fun onResponse(
        call: Call<PaymentV2ApiResponse<JsonObject>?>,
        response: Response<PaymentV2ApiResponse<JsonObject>?>
    ) {
        if (response.isSuccessful) {
            val coinBalance = PaymentV2LegacyMapper.extractCoinBalance(response.body()?.response)
            // The extracted balance is narrowed with toInt() before it is stored.
            coinBalance?.let { DatabaseHelper().insertUserCoinAfterPayment(it.toInt()) }
        } else {
            Log.e("UtilsCoinBalance", "Error")
        }
    }
}
