/*
 * Callbacks for closing the payment sheet or reporting a successful payment.
 */
package com.mivavik.payment

interface IDismissPaymentBottomsheet {
    fun dismissPaymentBottomSheet(setdismiss: Boolean,paymentStatus:String)
    fun paymentSuccess(paymentStatus:String,paymentMethod:Int)
}
