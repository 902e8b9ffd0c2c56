/*
 * Creates a StudioViewModel with a new StudioRepository for ViewModelProvider. Asking for
 * StudioViewModel or a supertype such as ViewModel yields it; any other class throws
 * IllegalArgumentException.
 */
package com.mivavik.home.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivavik.home.repository.StudioRepository
import com.mivavik.home.viewmodel.StudioViewModel

class StudioViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(StudioViewModel::class.java)) {
            return StudioViewModel(StudioRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
