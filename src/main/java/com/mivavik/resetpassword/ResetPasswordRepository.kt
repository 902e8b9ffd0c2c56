/*
 * Sends a reset-password request and publishes its outcome through two LiveData objects: one for
 * the Resource result and one for the loading flag. hitResetPasswordResponse sets loading, queues
 * the call and returns the result LiveData; the callback later posts a success, error or failure
 * Resource and clears loading. The getters return the same instances, so observers attached
 * through them see every later result.
 */
package com.mivavik.resetpassword

import androidx.lifecycle.MutableLiveData
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.model.UserResponse
import com.mivavik.server.GudShoServices
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class ResetPasswordRepository(var userResponse: UserResponse , private val injectedServices: GudShoServices? = null) {
    private val resetResponse : MutableLiveData<Resource<UserResponse>> by lazy { MutableLiveData<Resource<UserResponse>>() }
    private val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Read on each access: the injected service if given, else the one from the app's REST client.
     */
    private val services: GudShoServices? get() = injectedServices ?: AppController.getRestClient()?.gudShoServices

    fun hitResetPasswordResponse(hashMap : HashMap<String , String>) : MutableLiveData<Resource<UserResponse>>{
        isLoading.postValue(true)
        // Without a service no call is made and the LiveData is returned as is.
        val service = services ?: return resetResponse
        val call : Call<UserResponse>? = service.resetPassword(hashMap)
        call?.enqueue(object: Callback<UserResponse> {
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                isLoading.postValue(false)
                // Uses the throwable's text when its message is null.
                resetResponse.postValue(Resource.failurestatus(t.message ?: t.toString() , t , null))
            }

            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    val codeResponse: Resource<UserResponse> = Resource.successResp(response)
                    resetResponse.postValue(codeResponse)
                } else {
                    isLoading.postValue(false)
                    val errorresponse: Resource<UserResponse> = Resource.errorresponse(response)
                    resetResponse.postValue(errorresponse)
                }
            }

        })
        return resetResponse;
    }

    fun getResetPasswordResponse() : MutableLiveData<Resource<UserResponse>>{
        return resetResponse
    }

    fun getLoading() : MutableLiveData<Boolean>{
        return isLoading
    }

}
