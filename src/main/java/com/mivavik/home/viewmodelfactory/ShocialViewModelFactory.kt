/*
 * Creates a ShocialViewModel with a new ShocialRepository for ViewModelProvider. Asking for
 * ShocialViewModel or a supertype such as ViewModel yields it; any other class throws
 * IllegalArgumentException.
 */
package com.mivavik.home.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivavik.home.repository.ShocialRepository
import com.mivavik.home.viewmodel.ShocialViewModel

class ShocialViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ShocialViewModel::class.java)) {
            return ShocialViewModel(ShocialRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
