/*
 * Creates a NotificationViewModel with a new NotificationRepository for ViewModelProvider. Asking
 * for NotificationViewModel or a supertype such as ViewModel yields it; any other class throws
 * IllegalArgumentException.
 */
package com.mivavik.home.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivavik.home.repository.NotificationRepository
import com.mivavik.home.viewmodel.NotificationViewModel

class NotificationViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
            return NotificationViewModel(NotificationRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
