/*
 * Sends a change-password request through Retrofit and reports loading, success, error or failure
 * through one lazily created LiveData. The service comes from the constructor when one is given,
 * otherwise from the app's shared rest client. Both public methods hand back that same instance,
 * so a caller can observe it before or after starting the request.
 */
package com.mivavik.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.model.UserResponse
import com.mivavik.server.GudShoServices
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordRepository(private val injectedServices: GudShoServices? = null) {

    private val changePasswordResponse: MutableLiveData<Resource<UserResponse>> by lazy {
        MutableLiveData<Resource<UserResponse>>()
    }


    /**
     * This is a getter, so it is evaluated on each access; if both sources are null the request is
     * skipped and only the loading state is ever posted.
     */
    private val services: GudShoServices? get() = injectedServices ?: AppController.restClient?.gudShoServices


    fun hitChangePasswordApi(map: HashMap<String, String>): LiveData<Resource<UserResponse>> {
        // postValue is used here and in the callbacks because it can be called from any thread.
        changePasswordResponse.postValue(Resource.loading())

        services?.changePassword(map)?.enqueue(object :
            Callback<UserResponse> {
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                t.printStackTrace()
                changePasswordResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {

                // Retrofit leaves body() null for non-2xx responses, so those go to errorresponse,
                // as does a 2xx response with no body.
                if (response.body() != null) {
                    changePasswordResponse.postValue(Resource.successResp(response))
                } else {
                    changePasswordResponse.postValue(Resource.errorresponse(response))
                }
            }

        })
        return changePasswordResponse
    }


    fun getPasswordResponse(): MutableLiveData<Resource<UserResponse>> {
        return changePasswordResponse
    }
}
