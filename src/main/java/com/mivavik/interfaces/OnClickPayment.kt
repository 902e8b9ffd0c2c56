/*
 * Single callback that takes no arguments, which the implementer runs when payment is triggered.
 */
package com.mivavik.interfaces

interface OnClickPayment {
    fun onClickPayment()
}
