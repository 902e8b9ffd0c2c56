/*
 * Builds a ProfileViewModel with a new ProfileRepository; a request for any class that
 * ProfileViewModel cannot be assigned to throws IllegalArgumentException.
 */
package com.mivavik.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfileViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            return ProfileViewModel(ProfileRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
