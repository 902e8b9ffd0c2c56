/*
 * Registers a connectivity observer tied to the promo player view. Each emission re-checks the
 * network: when connected it hides the error layout; otherwise it pauses a playing promo through
 * its play/pause button and shows the error layout.
 */
package com.mivavik.player.players

import android.view.View

import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.workmanagers.ConnectionLiveData

internal class PromoConnectionObserverTask(
    private val connectionLiveData: ConnectionLiveData,
    private val view: PromoPlayerBaseView
) {
    suspend fun invokeSuspend() {
        Logger().logInfo("NETWORK CONNECTION TRIGGERED")
        // The emitted value is ignored; the current connectivity is checked instead.
        connectionLiveData.observe(view) {
            if (Utils.isNetConnected(view)) {
                view.activityPromoPlayerBinding.networkErrorLayout.setVisibility(View.GONE)
            } else {
                if (view.promoPlayer?.isPlaying == true) {
                    // Set before the click, so the flag is already true when the button's click
                    // handler runs.
                    view.isAlreadyFeelerInActive = true
                    view.btPlayPause?.performClick()
                }
                view.activityPromoPlayerBinding.networkErrorLayout.setVisibility(View.VISIBLE)
            }
        }
    }
}
