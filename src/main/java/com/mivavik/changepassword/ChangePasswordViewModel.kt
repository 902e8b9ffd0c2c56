/*
 * Relays change-password requests to the repository and exposes its LiveData.
 * getChangePasswordResponse swaps apiResponse for the repository's shared instance, so observers
 * see the result of every hitChangePassword call.
 */
package com.mivavik.changepassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivavik.app.Resource
import com.mivavik.model.UserResponse
import java.util.HashMap

class ChangePasswordViewModel(private val changePasswordRepository: ChangePasswordRepository) :ViewModel(){
    var apiResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()

    fun hitChangePassword(map: HashMap<String, String>) {
        // The returned LiveData is ignored; results reach observers only through
        // getChangePasswordResponse.
        changePasswordRepository.hitChangePasswordApi(map)
    }

    fun getChangePasswordResponse(): MutableLiveData<Resource<UserResponse>> {
        apiResponse = changePasswordRepository.getPasswordResponse()
        return apiResponse
    }

}
