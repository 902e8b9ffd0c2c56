/*
 * Builds CouponViewModel with a new CouponRepository for ViewModelProvider and throws
 * IllegalArgumentException for any other class.
 */
package com.mivavik.coupon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CouponViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CouponViewModel::class.java)) {
            return CouponViewModel(CouponRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
