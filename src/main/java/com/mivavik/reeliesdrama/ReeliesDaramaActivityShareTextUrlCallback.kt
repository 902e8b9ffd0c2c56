/*
 * Receives Retrofit results for DetailsResponse requests, but both the response and failure
 * handlers have empty bodies, so no result has any effect.
 */
package com.mivavik.reeliesdrama

import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReeliesDaramaActivityShareTextUrlCallback : Callback<DetailsResponse> {
    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
    }

    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
    }
}
