/*
 * Retrofit callback for a BaseResponse request whose empty bodies ignore both the reply and any
 * failure.
 */
package com.mivavik.home.view

import com.mivavik.server.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardBaseViewFireBaseTokenCallback: Callback<BaseResponse> {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
    }
}
