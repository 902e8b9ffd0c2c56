/*
 * Decides where a tap on a video series leads: a subscription screen, a payment sheet or the
 * player. checkVideoSeriesValidity needs a connection, then fetches show details by genre slug.
 * Type-6 shows and failed or empty responses go to Utils.checkMicroSeriesRedirection, and all
 * others go to checkRedirection, which chooses by monetization and isAllowed.
 */
package com.mivavik.app

import android.content.Context
import android.util.Log
import com.solvofen.R
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnItemRemoveAction
import com.mivavik.model.Data
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object PPVExpire {
    fun checkVideoSeriesValidity(context: Context, videoData: Data?, position: Int, onClickActionAdapterItem: OnClickActionAdapterItem?, onRedirectPlayer: OnItemRemoveAction, sourceScreen : String) {
        // A null videoData is treated like no connection and shows the no-internet snackbar.
        if(Utils.checkNetConnection(context) && videoData != null) {
            checkWatchShoApi(videoData, position, onClickActionAdapterItem, onRedirectPlayer, sourceScreen)
        } else {
            snackBarBuilder(context, "failure", context.resources.getString(R.string.msg_no_internet))
        }
    }

    private fun checkWatchShoApi(videoData: Data?, position: Int, onClickActionAdapterItem: OnClickActionAdapterItem?, onRedirectPlayer: OnItemRemoveAction, sourceScreen : String) {
        // The request runs asynchronously; if restClient or its service is null, call is null and
        // nothing happens, with no callback fired.
        val call = AppController.restClient?.gudShoServices?.verifyShoDetails(videoData?.masterDetailsId?.genreSlug)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                // Network failure still redirects, passing false and the local shoType, whereas a
                // successful type-6 lookup passes true.
                Utils.checkMicroSeriesRedirection(videoData?.shoType, videoData?.masterDetailsId?.genreSlug!!, videoData.episodeSlug, onClickActionAdapterItem, null, false, sourceScreen)
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful && response.body()?.response?.resShoDetails != null) {
                    // Show type 6 is handled as a micro series
                    if (response.body()?.response?.resShoDetails?.shoType == 6) {
                        Utils.checkMicroSeriesRedirection(response.body()?.response?.resShoDetails?.shoType, videoData?.masterDetailsId?.genreSlug!!, videoData.episodeSlug, onClickActionAdapterItem, null, true,sourceScreen)
                    } else {
                        // Monetization and isAllowed are taken from the response's details rather
                        // than from the tapped list item.
                        checkRedirection(position, response.body()?.response?.resShoDetails!!, onClickActionAdapterItem, onRedirectPlayer)
                    }
                } else {
                    Utils.checkMicroSeriesRedirection(response.body()?.response?.resShoDetails?.shoType, videoData?.masterDetailsId?.genreSlug!!, videoData.episodeSlug, onClickActionAdapterItem, null, false, sourceScreen)
                }
            }
        })
    }

    internal fun checkRedirection(position: Int, videoData: Data?, onClickActionAdapterItem: OnClickActionAdapterItem?, onRedirectPlayer: OnItemRemoveAction) {
        // Any exception here is logged and swallowed, so no redirection happens.
        try {
            when {
                ((videoData?.monetization == 9 && videoData.isSubscription && !videoData.isUserSubscribed) || videoData?.monetization == 8) && videoData?.isAllowed == 0 -> {
                    val fragment = SubscriptionFragment.newInstance(1, true, videoData?.pid, videoData?.studioId)
                    if (fragment != null)
                        onClickActionAdapterItem?.onItemClicked(fragment)
                }
                // Pay-per-view: monetization 1 with isAllowed 0 opens the payment sheet only if
                // prices exist; without prices it goes to the player.
                videoData?.monetization == 1 && videoData.isAllowed == 0 && !videoData.prices.isNullOrEmpty() -> {
                    onClickActionAdapterItem?.onItemPayment(TransparentPaymentFragment.newInstance(videoData, false, false, false, false))
                }
                else -> {
                    onRedirectPlayer.onPaymentRedirection(position)
                }
            }
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
    }
}
