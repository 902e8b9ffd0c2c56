/*
 * Refills the shared DashboardBaseView.coinList from a DetailsResponse on success. Non-success
 * statuses and call failures only log, and the current list stays as it is.
 */
package com.mivavik.home.view

import com.mivavik.app.Logger
import com.mivavik.shodetailpage.model.DetailsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardBaseViewPurchaseCoinCallback : Callback<DetailsResponse> {

    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
        if (response.isSuccessful) {
            // Cleared first, so a success without resData leaves the list empty rather than
            // holding old coins.
            DashboardBaseView.coinList.clear()
            response.body()?.response?.resData?.let {
                DashboardBaseView.coinList.addAll(it)
            }
        } else {
            Logger().logInfo("failure")
        }
    }

    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
        Logger().logInfo("error")
    }

}
