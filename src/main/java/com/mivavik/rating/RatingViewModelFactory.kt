/*
 * Builds RatingViewModel with a new RatingRepository; any other requested class throws
 * IllegalArgumentException.
 */
package com.mivavik.rating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RatingViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RatingViewModel::class.java)) {
            return RatingViewModel(RatingRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
