/*
 * Lets ViewModelProvider create PaymentHistoryViewModel with a new PaymentHistoryRepository. It
 * accepts PaymentHistoryViewModel or any supertype of it and throws IllegalArgumentException for
 * any other class.
 */
package com.mivavik.me.view.paymenthistory.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PaymentHistoryViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PaymentHistoryViewModel::class.java)) {
            return PaymentHistoryViewModel(PaymentHistoryRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
