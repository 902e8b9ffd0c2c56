/*
 * Builds the profile screen's view model: MultiProfileViewModel gets a new MultiProfileRepository,
 * and any other requested class throws IllegalArgumentException instead of being created.
 */
package com.mivavik.profile.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivavik.profile.repository.MultiProfileRepository
import com.mivavik.profile.viewmodel.MultiProfileViewModel

class MultiProfileViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MultiProfileViewModel::class.java)) {
            // The cast is unchecked, but it holds because isAssignableFrom has just matched the
            // requested class.
            return MultiProfileViewModel(MultiProfileRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
