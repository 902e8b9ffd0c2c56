/*
 * Sends user details through the GudShoServices saveUserDetails call and reports the result as
 * Resource states on one LiveData. A request posts loading first, then success, error or failure.
 * A successful body also replaces userResponse.
 */
package com.mivavik.signup

import androidx.lifecycle.MutableLiveData

import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.model.UserResponse
import com.mivavik.server.GudShoServices

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpRepository  constructor(
    var userResponse: UserResponse,
    private val injectedServices: GudShoServices? = null
) {

    /**
     * An injected service takes priority over the app's rest client; if both are null, no request
     * is sent and loading stays the last posted state.
     */
    private val services: GudShoServices?
        get() = injectedServices ?: AppController.restClient?.gudShoServices

    /**
     * One LiveData is shared by every request made through this repository.
     */
    private val signUpApiResponse by lazy {
        MutableLiveData<Resource<UserResponse>>()
    }

    fun hitSigninResponse(hashMap: HashMap<String, String>) {
        // postValue lets the value be set from any thread.
        signUpApiResponse.postValue(Resource.loading())
        services?.saveUserDetails(hashMap)?.enqueue(object : Callback<UserResponse> {

            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                // A response without a body, such as one with an error status, is posted as an
                // error.
                if (response.body() != null) {
                    userResponse = response.body()!!
                    signUpApiResponse.postValue(Resource.successResp(response))
                } else {
                    signUpApiResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                t.printStackTrace()
                // When the throwable has no message, its toString() is used as the failure text.
                signUpApiResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }
        })
    }

    fun getSiginResponse(): MutableLiveData<Resource<UserResponse>> {
        return signUpApiResponse
    }
}
