/*
 * Retrofit callback for a DetailsResponse call; onResponse and onFailure have empty bodies, so the
 * call's result or error changes no state.
 */
package com.mivavik.shodetailpage.view

import com.mivavik.shodetailpage.model.DetailsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShoSeriesViewCountCallback : Callback<DetailsResponse> {
    override fun onResponse(
        call: Call<DetailsResponse>,
        response: Response<DetailsResponse>
    ) {

    }

    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {

    }
}
