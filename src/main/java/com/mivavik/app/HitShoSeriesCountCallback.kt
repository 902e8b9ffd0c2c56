package com.mivavik.app

import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Result of recording a title share. The count is kept by the server only, so the reply is just
 * logged and a failure is ignored.
 */
class HitShoSeriesCountCallback : Callback<DetailsResponse> {

    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
        Logger().logInfo("Share count: " + response.code() + " " + response.body()?.message)
    }

    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
    }
}
