/*
 * Builds a PlayerViewModel for a ViewModelProvider and refuses any other requested class.
 */
package com.mivavik.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Each view model gets its own PlayerRepository.
 */
class PlayerViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PlayerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PlayerViewModel(PlayerRepository()) as T
        }
        // A requested class that PlayerViewModel cannot be assigned to ends here, so the provider
        // fails at once.
        throw IllegalArgumentException("Unknown class name")
    }
}
