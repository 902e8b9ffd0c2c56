/*
 * Sends email OTP requests and OTP verification requests through a Retrofit service. Each call's
 * progress and result is published as a Resource on its own LiveData. Each request method first
 * posts loading, then in the callback posts success if a body exists, error if it does not, or
 * failure when the call throws. A successful body also replaces userResponse. Callers start a
 * request with loginViaEmailOtp or verifyOtp and observe the LiveData returned by the matching
 * getter.
 */
package com.mivavik.otp

import androidx.lifecycle.MutableLiveData
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.model.UserResponse
import com.mivavik.server.GudShoServices
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OTPRepository(var userResponse: UserResponse, private val injectedServices: GudShoServices? = null) {

    /**
     * The LiveData is created lazily on first use, either by a request or by a getter, and the
     * same instance is returned for every later use.
     */
    private val otpEmailResponse by lazy { MutableLiveData<Resource<UserResponse>>() }
    private val verifiedOtpresponse by lazy { MutableLiveData<Resource<UserResponse>>() }
    private val phoneOtpresponse by lazy { MutableLiveData<Resource<UserResponse>>() }

    /**
     * Uses the injected service if one was given, otherwise the app's shared rest client. If both
     * are null, the request methods post loading and make no call.
     */
    private fun getServices(): GudShoServices? {
        return injectedServices ?: AppController.restClient?.gudShoServices
    }

    fun loginViaEmailOtp(email: String, type: String) {
        // postValue may be called from any thread. Values posted in quick succession can be
        // merged, so an observer may see only the last one.
        otpEmailResponse.postValue(Resource.loading())
        getServices()?.sendOtp(email, type)?.enqueue(object : Callback<UserResponse> {
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                // Retrofit gives a null body for non-2xx responses, so those responses reach the
                // errorresponse branch below.
                if (response.body() != null) {
                    userResponse = response.body()!!
                    otpEmailResponse.postValue(Resource.successResp(response))
                } else {
                    otpEmailResponse.postValue(Resource.errorresponse(response))

                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                t.printStackTrace()
                // Falls back to toString when the throwable has no message, so the Resource always
                // gets a non-null text.
                otpEmailResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

        })
    }

    fun getLoginViaEmailOtpResponse(): MutableLiveData<Resource<UserResponse>> {
        return otpEmailResponse
    }

    fun verifyOtp(hashMap: HashMap<String, String>) {
        verifiedOtpresponse.postValue(Resource.loading())
        getServices()?.verifyOtp(hashMap)?.enqueue(object : Callback<UserResponse> {
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                if (response.body() != null) {
                    userResponse = response.body()!!
                    verifiedOtpresponse.postValue(Resource.successResp(response))
                } else {
                    verifiedOtpresponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                verifiedOtpresponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

        })
    }

    fun getVerifyOtpResponse(): MutableLiveData<Resource<UserResponse>> {
        return verifiedOtpresponse
    }


}
