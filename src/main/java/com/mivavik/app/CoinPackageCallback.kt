/*
 * Retrofit callback that replaces AppController.coinPackageList with the resData of a details
 * response when the body reports status code 200 and no error. Failures are logged at info level,
 * and non-2xx replies are ignored without logging.
 */
package com.mivavik.app

import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoinPackageCallback : Callback<DetailsResponse> {
    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
        Logger().logInfo("CoinPackageApi", "hitCoinPackageApi")
    }

    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
        if (response.isSuccessful) {
            if (response.body()?.statusCode == 200 && response.body() != null && !response.body()?.error!!
            ) {
                val packageData = response.body()?.response?.resData
                packageData?.let {
                    // A null resData leaves the old list untouched, whereas an empty one clears
                    // it.
                    AppController.coinPackageList.clear()
                    for (data in it) {
                        AppController.coinPackageList.add(data)
                    }
                }
            }
        }
    }
}
