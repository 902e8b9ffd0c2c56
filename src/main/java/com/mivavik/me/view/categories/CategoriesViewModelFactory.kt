/*
 * Creates a CategoriesViewModel with a new CategoriesRepository. Asking for that class or a
 * supertype such as ViewModel yields it; any other class throws IllegalArgumentException.
 */
package com.mivavik.me.view.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CategoriesViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CategoriesViewModel::class.java)) {
            return CategoriesViewModel(CategoriesRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
