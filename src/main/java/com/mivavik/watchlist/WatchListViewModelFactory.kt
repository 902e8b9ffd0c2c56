package com.mivavik.watchlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WatchListViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WatchListViewModel::class.java)) {
            return WatchListViewModel(WatchListRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
