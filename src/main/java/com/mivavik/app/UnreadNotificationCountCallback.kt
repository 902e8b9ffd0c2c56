/*
 * Retrofit callback that saves the unread notification count from a details response to the local
 * database and then broadcasts a notification update. Network failures are ignored.
 */
package com.mivavik.app

import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.Notification
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnreadNotificationCountCallback : Callback<DetailsResponse> {
    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {

    }

    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
        if (response.isSuccessful) {
            Logger().logInfo(
                response.body()?.response?.unreadNotifications.toString()
            )
            response.body()?.response?.unreadNotifications?.let {
                // Every count is written as Notification(1, count), with the first argument fixed
                // at 1.
                val notification = Notification(1, it)
                DatabaseHelper().insertNotificationStatus(notification)
            }
            // The update is sent on every 2xx reply, even when the count is missing and nothing
            // was stored.
            Utils().sendNotificationUpdation(AppController.getInstance())
        }
    }
}
