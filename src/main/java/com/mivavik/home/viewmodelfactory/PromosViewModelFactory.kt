/*
 * Creates a PromosViewModel with a new PromosRepository for ViewModelProvider. Asking for
 * PromosViewModel or a supertype such as ViewModel yields it; any other class throws
 * IllegalArgumentException.
 */
package com.mivavik.home.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivavik.home.repository.PromosRepository
import com.mivavik.home.viewmodel.PromosViewModel

class PromosViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PromosViewModel::class.java)) {
            return PromosViewModel(PromosRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
