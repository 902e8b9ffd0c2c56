/*
 * Retrofit callback for a DetailsResponse call whose onResponse and onFailure bodies are both
 * empty, so either outcome leaves state untouched.
 */
package com.mivavik.shodetailpage.view

import com.mivavik.shodetailpage.model.DetailsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReleaseRequestCallback : Callback<DetailsResponse> {


    override fun onResponse(
        call: Call<DetailsResponse>,
        response: Response<DetailsResponse>
    ) {


    }

    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {

    }
}
