/*
 * Creates a HomeViewModel with a new HomeRepository for ViewModelProvider. isAssignableFrom also
 * accepts a supertype, so asking for ViewModel itself yields a HomeViewModel; any other class
 * throws IllegalArgumentException.
 */
package com.mivavik.home.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivavik.home.repository.HomeRepository
import com.mivavik.home.viewmodel.HomeViewModel

class HomeViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(HomeRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
