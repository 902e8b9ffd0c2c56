/*
 * Builds SearchViewModel with a fresh SearchRepository. isAssignableFrom also accepts a supertype
 * such as ViewModel, and any other class throws IllegalArgumentException.
 */
package com.mivavik.search.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            return SearchViewModel(SearchRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
