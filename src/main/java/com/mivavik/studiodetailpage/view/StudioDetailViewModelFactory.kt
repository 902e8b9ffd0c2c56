/*
 * Builds StudioDetailViewModel with a new StudioDetailRepository on every call, and throws
 * IllegalArgumentException for any other ViewModel class.
 */
package com.mivavik.studiodetailpage.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StudioDetailViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(StudioDetailViewModel::class.java)) {
            return StudioDetailViewModel(StudioDetailRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
