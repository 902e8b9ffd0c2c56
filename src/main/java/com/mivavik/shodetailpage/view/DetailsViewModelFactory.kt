/*
 * Builds DetailsViewModel with one OrderResponse shared by it and its DetailsRepository, an empty
 * OrderResponse by default; any other requested class throws IllegalArgumentException.
 */
package com.mivavik.shodetailpage.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivavik.payment.model.OrderResponse

class DetailsViewModelFactory(var order: OrderResponse=OrderResponse()) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DetailsViewModel::class.java)) {
            return DetailsViewModel(order, DetailsRepository(order)) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
