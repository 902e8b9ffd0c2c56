/*
 * Builds SocialLoginViewModel with a new SocialLoginRepository when asked for that class or a
 * supertype of it, and throws IllegalArgumentException for any other class.
 */
package com.mivavik.sociallogin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SocialLoginViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SocialLoginViewModel::class.java)) {
            return SocialLoginViewModel(SocialLoginRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
