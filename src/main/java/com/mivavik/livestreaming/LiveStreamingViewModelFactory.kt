/*
 * Creates a LiveStreamingViewModel with a new LiveRepository. Asking for that class or a supertype
 * such as ViewModel yields it; any other class throws IllegalArgumentException.
 */
package com.mivavik.livestreaming

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LiveStreamingViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LiveStreamingViewModel::class.java)) {
            return LiveStreamingViewModel(LiveRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
