/*
 * Builds a SignUpAndroidViewModel with a new SignUpRepository around the given UserResponse.
 */
package com.mivavik.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivavik.model.UserResponse

class SignUpFactory  constructor(
    var userResponse: UserResponse
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Any class assignable from SignUpAndroidViewModel gets one; every other class throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            modelClass.isAssignableFrom(SignUpAndroidViewModel::class.java) -> {
                return SignUpAndroidViewModel(SignUpRepository(userResponse)) as T
            }
            else -> {
                throw IllegalArgumentException("Unknown class name")
            }
        }
    }

}
