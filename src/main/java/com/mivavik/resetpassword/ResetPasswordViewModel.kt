/*
 * Passes reset-password requests to its repository and exposes the repository's result and loading
 * LiveData to the UI; results arrive only through those objects, not from the request call.
 */
package com.mivavik.resetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivavik.app.Resource
import com.mivavik.model.UserResponse

public class ResetPasswordViewModel(var userResponse: UserResponse , var resetPasswordRepository: ResetPasswordRepository) : ViewModel() {
    private var resetPasswordResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData();
    private var isLoading: MutableLiveData<Boolean> = MutableLiveData()

    fun hitResetPwdResponse(loginMap: HashMap<String, String>) {
        resetPasswordRepository.hitResetPasswordResponse(loginMap)
    }

    fun getResetPasswordResponse(): MutableLiveData<Resource<UserResponse>> {
        // Replaces the initial field value with the repository's instance so the caller observes
        // where results are posted.
        resetPasswordResponse = resetPasswordRepository.getResetPasswordResponse();
        return resetPasswordResponse;
    }

    fun progressBarVisibility(): MutableLiveData<Boolean> {
        isLoading = resetPasswordRepository.getLoading()
        return isLoading
    }

}
