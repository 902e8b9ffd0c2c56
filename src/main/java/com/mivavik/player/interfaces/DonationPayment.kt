/*
 * Listener for payment, donation, rating, dialog, support and profile events; every method has an
 * empty default, so implementers override only what they handle.
 */
package com.mivavik.player.interfaces

import com.mivavik.model.Data

interface DonationPayment {
    fun onStripePaymentRequested(
        isEpisode: Boolean, detailApiResponse: Data?,
        seasonIndex: Int, seriesId: String, seriesSlug: String
    ){}
    fun onDonationRequested(){}
    fun onRateRequested(){}
    fun onDialogDismiss(){}
    fun onSupportUsUpdate(amount: String){}
    fun onProfileUpdateSuccess(){}
    fun onError(){}
}
