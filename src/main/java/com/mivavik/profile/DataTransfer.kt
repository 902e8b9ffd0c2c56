/*
 * Callback through which MaturityBottomSheet reports the chosen maturity rating id.
 */
package com.mivavik.profile

interface DataTransfer {
    fun onItemPosition(id:Int)
}
