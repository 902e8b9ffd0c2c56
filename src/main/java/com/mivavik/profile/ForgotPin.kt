/*
 * Callback contract with one no-argument method, onPinSuccess, for implementers.
 */
package com.mivavik.profile

interface ForgotPin {
    fun onPinSuccess()
}
