/*
 * Retrofit callback that stores the coin balance from a details response in the local database. It
 * logs instead on a network failure, a non-2xx reply or a missing balance.
 */
package com.mivavik.app

import android.util.Log
import com.mivavik.database.DatabaseHelper
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoinBalanceDetailsCallback : Callback<DetailsResponse> {
    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
        Log.e("UtilsCoinBalance", "Failed")
    }

    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
        if (response.isSuccessful) {
            // A 2xx reply without coinBalance is logged and not stored.
            val coinBalance = response.body()?.response?.coinBalance
            if (coinBalance != null) {
                // A new DatabaseHelper is created for each write, and the balance is stored as the
                // response gives it, with no conversion.
                DatabaseHelper().insertUserCoinAfterPayment(coinBalance)
            } else {
                Log.e("UtilsCoinBalance", "Error")
            }
        } else {
            Log.e("UtilsCoinBalance", "Error")
        }
    }
}
