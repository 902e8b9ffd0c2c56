/*
 * Groups the V2 payment platform identifier strings as compile-time constants.
 */
package com.mivavik.payment.v2.model

object PaymentV2Platforms {
    const val GOOGLE = "google"
    const val IOS = "ios"
    const val ANDROID = "android"
    const val APPLE = "apple"
}
