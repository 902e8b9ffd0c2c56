/*
 * Builds ResetPasswordViewModel instances, giving each a new ResetPasswordRepository over the same
 * UserResponse; any other requested class throws IllegalArgumentException.
 */
package com.mivavik.resetpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mivavik.model.UserResponse

class ResetPasswordFactory(var userResponse: UserResponse) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ResetPasswordViewModel::class.java)) {
            // The unchecked cast holds because the class check passed.
            ResetPasswordViewModel(userResponse, ResetPasswordRepository(userResponse)) as T
        } else throw IllegalArgumentException("Unknown class name")
    }
}
