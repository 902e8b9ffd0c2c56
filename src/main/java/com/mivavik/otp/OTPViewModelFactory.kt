/*
 * Builds an OTPViewModel backed by a new OTPRepository that shares the given userResponse. Any
 * class not assignable from OTPViewModel causes an IllegalArgumentException.
 */
package com.mivavik.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mivavik.model.UserResponse

class OTPViewModelFactory(var userResponse: UserResponse) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OTPViewModel::class.java)) {
            // The unchecked cast is sound because of the isAssignableFrom check above.
            return OTPViewModel(userResponse, OTPRepository(userResponse)) as T

        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
