/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived makes sure
 * the channel exists on Android O and later, then getPushNotificationData updates the stored
 * notification count, calls Utils to send update and refresh signals, and builds a tap intent. The
 * intent carries the message's click_url and targets an activity chosen by the current user's
 * profile count. checkImageUrl then picks between a plain notification and one with a picture: the
 * picture path loads the image through Glide in the background and posts from its callback. Either
 * path ends in sendNotificationData, which posts the notification under a random id.
 */
package com.mivavik.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.Notification
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.model.User
import com.mivavik.profile.MultiProfileLoginBaseView

import kotlin.random.Random

class FirebaseReceiver : FirebaseMessagingService() {
    /**
     * Reads only the data payload (body, click_url, image, title). A notification payload, if
     * present, is never consulted here.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Logger().logInfo("message_received::")

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name: String = getString(R.string.app_name)
        val notificationTypeDetails: MutableMap<String, String> = message.data
        // The channel id is the app name and must match the id the builder uses in
        // sendNotificationData. The channel's name is the app name too; each message's body
        // becomes its description, and later messages may update it on the same channel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel(name, name, importance)
            notificationChannel.description = notificationTypeDetails["body"]
            notificationManager.createNotificationChannel(notificationChannel)
        }
        getPushNotificationData(notificationTypeDetails, notificationManager)
    }


    private fun getPushNotificationData(
        notificationTypeDetails: MutableMap<String, String>,
        notificationManager: NotificationManager
    ) {
        val notificationStatus = DatabaseHelper().getNotificationStatus()
        // The count is raised by one, for example 4 becomes 5, only when a stored status row
        // exists; with no row nothing is written.
        val notificationCount = notificationStatus?.getOrNull(0)?.notificationCount
        notificationCount?.let {
            val notification = Notification(1, it + 1)
            DatabaseHelper().insertNotificationStatus(notification)
        }
        Utils().sendNotificationUpdation(this)
        Utils().sendNotificationRefresh(this) //update the notification list
        val manager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //navigate
        val intent =
            if (DatabaseHelper().getCurrentUserDetails() != null) {
                val userResponse: User? = DatabaseHelper().getCurrentUserDetails()
                // A user with more than one profile, for example 2, gets an intent for
                // MultiProfileLoginBaseView. A user with 1 or 0 profiles, or no stored user at
                // all, gets DashboardBaseView.
                if (userResponse!!.profileCout > 1)
                    Intent(this, MultiProfileLoginBaseView::class.java)
                else {
                    Intent(this, DashboardBaseView::class.java)
                }
            } else {
                Intent(this, DashboardBaseView::class.java)
            }
        intent.putExtra("link", notificationTypeDetails["click_url"])
        Logger().logInfo("TESTING_URL::" + notificationTypeDetails["click_url"].toString())
        // CLEAR_TOP with SINGLE_TOP closes any activities above an existing instance of the
        // target. If that instance is then on top, it is reused and receives the new intent
        // instead of being recreated.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // A random request code makes each PendingIntent distinct, so one message's link extra
        // does not overwrite the extra of an earlier, still-visible notification. Android 12 and
        // later require an explicit mutability flag, hence FLAG_IMMUTABLE there.
        val pendingIntent: PendingIntent = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //If android version 12+
            PendingIntent.getActivity(this, Random.nextInt(), intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(
                this, Random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        checkImageUrl(
            notificationTypeDetails["image"],
            notificationTypeDetails["title"],
            notificationTypeDetails["body"],
            pendingIntent,
            manager
        )
    }

    private fun checkImageUrl(
        imageUrl: String?,
        title: String?,
        body: String?,
        pendingIntent: PendingIntent?,
        notificationManager: NotificationManager
    ) {
        // isEmpty is true for both null and "", so a missing or blank image key gives a plain
        // notification.
        if (TextUtils.isEmpty(imageUrl))
            sendNotificationData(title, body, null, pendingIntent, notificationManager, false)
        else
            getBigImage(imageUrl, title, body, pendingIntent, notificationManager)
    }

    private fun getBigImage(
        imageUrl: String?,
        title: String?,
        body: String?,
        pendingIntent: PendingIntent?,
        notificationManager: NotificationManager
    ) {
        try {
            // The load runs asynchronously, so the notification is posted from a callback after
            // this method returns. On success the bitmap goes into a big-picture notification. If
            // the load fails, the same notification is posted without a picture.
            Glide.with(this).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    sendNotificationData(
                        title, body, resource, pendingIntent, notificationManager, true
                    )
                }

                // Nothing is held that would need releasing when the target is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    sendNotificationData(
                        title, body, null, pendingIntent, notificationManager, false
                    )
                }
            })
        } catch (e: Exception) {
            e.message
        }
    }

    private fun sendNotificationData(
        title: String?,
        body: String?,
        resource: Bitmap?,
        pendingIntent: PendingIntent?,
        notificationManager: NotificationManager,
        isPosterImageAvailable: Boolean
    ) {
        try {
            val channelId: String = getString(R.string.app_name)
            val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(this, channelId)
            notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(body)
            // The big-picture style is applied only on the success path. On the other paths
            // resource is null and the notification stays text-only.
            if (isPosterImageAvailable)
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(resource))
            notificationBuilder.setContentIntent(pendingIntent)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setChannelId(getString(R.string.app_name))
            // Priority only affects devices below Android O; from O onward the channel's
            // IMPORTANCE_HIGH governs.
            notificationBuilder.priority = NotificationCompat.PRIORITY_MAX

            // A fresh random id per message makes notifications stack instead of replacing each
            // other. A repeated id would replace the earlier notification.
            notificationManager.notify(
                Random.nextInt(), notificationBuilder.build()
            )
        } catch (e: Exception) {
            // Failures while building or posting are logged and not rethrown, so the service
            // carries on.
            Logger().logError(e)
        }
    }
}
