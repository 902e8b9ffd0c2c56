/*
 * Builds BulkViewModel with a new BulkRepository for a ViewModelProvider and throws
 * IllegalArgumentException for any other class.
 */
package com.mivavik.bulkpurchase.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivavik.bulkpurchase.repository.BulkRepository
import com.mivavik.bulkpurchase.viewmodel.BulkViewModel

class BulkViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of BulkViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(BulkViewModel::class.java)) {
            return BulkViewModel(BulkRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
