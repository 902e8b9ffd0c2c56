/*
 * Builds a LoginViewModel for ViewModelProvider, creating a new LoginRepository from the same
 * UserResponse on each call. Any class not assignable from LoginViewModel throws
 * IllegalArgumentException.
 */
package com.mivavik.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mivavik.model.UserResponse

class LoginViewModelFactory(var userResponse: UserResponse) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(userResponse, LoginRepository(userResponse)) as T
        }
        throw IllegalArgumentException("Unknown class name")

    }
}
