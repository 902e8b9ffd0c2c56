/*
 * Retrofit callback that refreshes the shared AppController.bonusPackageList from a details
 * response. A failed call or a non-2xx reply only logs and keeps the list as it was. A 2xx reply
 * replaces the list only when the body has status code 200, error false and a non-null resData.
 */
package com.mivavik.app

import android.util.Log
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BonusBasePlanCallback : Callback<DetailsResponse> {
    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
        Log.e("bonusPlanCall", "Failed")
    }

    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
        if (response.isSuccessful) {
            if (response.body()?.statusCode == 200 && response.body() != null && !response.body()?.error!!
            ) {
                if (response.body()?.response?.resData != null) {
                    val bonusPackageData = response.body()?.response?.resData
                    bonusPackageData?.let {
                        // Clearing before copying makes the list mirror resData exactly, so an
                        // empty resData empties the list.
                        AppController.bonusPackageList.clear()
                        for (data in it) {
                            AppController.bonusPackageList.add(data)
                        }
                    }
                }
            }
        } else {
            Log.e("bonusPlanCall", "Error")
        }
    }
}
