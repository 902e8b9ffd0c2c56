/*
 * Declares a single callback, redirectSubscriptionPage, which implementers supply for the caller
 * to invoke.
 */
package com.mivavik.shodetailpage.view

interface MicroPromoPlayerListener {
    fun redirectSubscriptionPage()
}
