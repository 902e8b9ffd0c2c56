package com.mivavik.player.players

import android.view.View

import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.workmanagers.ConnectionLiveData

internal class ConnectionObserverTask(
    private val connectionLiveData: ConnectionLiveData,
    private val view: PlayerBaseView
) {
    /**
     * The observer follows the player view's lifecycle, so it is removed when the view is
     * destroyed; LiveData requires registering on the main thread.
     */
    suspend fun invokeSuspend() {
        Logger().logInfo("NETWORK CONNECTION TRIGGERED")
        // The emitted value is ignored; the current connectivity is checked instead.
        connectionLiveData.observe(view) {
            if (Utils.isNetConnected(view)) {
                view.activityPlayerBinding.networkErrorLayout.setVisibility(View.GONE)
            } else {
                view.setNetworkObserverExtendedClass()
            }
        }
    }
}

internal suspend fun observeConnection(connectionLiveData: ConnectionLiveData, view: PlayerBaseView) =
    ConnectionObserverTask(connectionLiveData, view).invokeSuspend()
