/*
 * Immutable pair of a header label and its value text, shown as one payment detail row.
 */
package com.mivavik.me.view.paymenthistory

data class PaymentItems(val header: String, val value: String)
