/*
 * Suspend function that calls the logout endpoint and then either clears the local session or
 * reports the server's error. A reply with error false first broadcasts REMOVE_AUDIO, limited to
 * this app's package, then shows the logout toast and clears data. An unsuccessful or bodyless
 * reply clears data the same way, without the broadcast.
 */
package com.mivavik.app

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal suspend fun hitLogoutApiBlock(
    context: Activity,
    deviceRestricted: Boolean,
    showToastMessage: Boolean,
    isLoginBottomSheetRequired: Boolean,
    view: View
) {
    val response = AppController.restClient?.gudShoServices?.logout()
    // restClient and gudShoServices must be set, because the response is force-unwrapped.
    if (response!!.isSuccessful && response.body() != null) {
        if (response.body()!!.error == false) {
            context?.let {
                LocalBroadcastManager.getInstance(it)
                    .sendBroadcast(
                        Intent(Constants.REMOVE_AUDIO).setPackage(
                            AppController.getInstance().packageName
                        )
                    )
            }
            // context must be an AppCompatActivity for this cast to succeed.
            val activity = context as AppCompatActivity?
            Utils.loggedOutToastMessage(context, deviceRestricted, showToastMessage)
            Utils().clearDataAfterLogout(
                context, activity, isLoginBottomSheetRequired
            )
        } else {
            // A reply whose error flag is true or null keeps the session and passes the response
            // to onSuccessError.
            Utils.onSuccessError(view, context, response)
        }
    } else {
        val activity = context as AppCompatActivity?
        Utils.loggedOutToastMessage(context, deviceRestricted, showToastMessage)
        Utils().clearDataAfterLogout(
            context, activity, isLoginBottomSheetRequired
        )
    }
}
