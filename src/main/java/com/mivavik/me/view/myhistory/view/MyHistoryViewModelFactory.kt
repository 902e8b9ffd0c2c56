/*
 * Lets ViewModelProvider create MyHistoryViewModel with a new MyHistoryRepository. It accepts
 * MyHistoryViewModel or any supertype of it and throws IllegalArgumentException for any other
 * class.
 */
package com.mivavik.me.view.myhistory.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyHistoryViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MyHistoryViewModel::class.java)) {
            return MyHistoryViewModel(MyHistoryRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
