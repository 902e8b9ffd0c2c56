/*
 * Supplies ViewModelProvider with a PaytmViewModel that gets the given order and a new
 * PaytmRepository built from that same order.
 */
package com.mivavik.payment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mivavik.payment.PaytmRepository
import com.mivavik.payment.model.OrderResponse

class PaytmViewModelFactory(var order: OrderResponse) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class is never checked; this always returns a PaytmViewModel.
        @Suppress("UNCHECKED_CAST")
        return PaytmViewModel(order, PaytmRepository(order)) as T
    }

}
