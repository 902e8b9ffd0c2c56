/*
 * Takes over the display of OneSignal push notifications and posts them itself.
 * remoteNotificationReceived stops OneSignal's own display. createNotificationChannel then
 * normalises the colours and the launch link and bumps a stored count, and notificationDataBinder
 * sets up the channel and resolves dynamic links. updateUrl builds the tap intent and loads the
 * large icon, checkImageUrl and getBigImage load the optional big picture, and
 * sendNotificationData builds and posts. The link and image steps finish in asynchronous
 * callbacks, so posting happens after remoteNotificationReceived returns. The context, colours and
 * large icon pass between steps through instance fields, which hold whatever the most recently
 * processed notification left there.
 */
package com.mivavik

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.onesignal.OSNotification
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.Notification
import com.mivavik.home.view.DashboardBaseView
import kotlin.random.Random

class NotificationReceiverExtenderService : OneSignal.OSRemoteNotificationReceivedHandler {

    /**
     * Set on every received notification and read by notificationDataBinder; while it is null,
     * nothing is posted.
     */
    private var applicationContext: Context? = null
    /**
     * Large icon of the notification being built, filled by the Glide callback in updateUrl and
     * read in sendNotificationData.
     */
    private var largeImageBitmap: Bitmap? = null
    /**
     * Accent colour as a string starting with "#", set in createNotificationChannel and parsed in
     * sendNotificationData.
     */
    private var ascentColor = ""
    /**
     * LED colour in the same "#" form, or empty when the payload has none, in which case no lights
     * are set.
     */
    private var ledColor = ""
    @SuppressLint("NewApi")
    override fun remoteNotificationReceived(
        context: Context,
        notificationReceivedEvent: OSNotificationReceivedEvent
    ) {

        this.applicationContext = context
        val notification = notificationReceivedEvent.notification
        // Completing the event with null tells OneSignal not to show the notification itself; the
        // code below builds and posts its own copy instead.
        notificationReceivedEvent.complete(null)

        createNotificationChannel(notification)
        Log.e("DashboardView link","notification: ${notification.title}")
        Log.e("DashboardView link","notification launchURL: ${notification.launchURL}")


    }

    private fun createNotificationChannel(notification: OSNotification?) {

        try {
            var body = notification?.body
            var title = notification?.title
            val bigPicture = notification?.bigPicture
            val largeIcon = notification?.largeIcon

            if (!TextUtils.isEmpty(notification?.smallIconAccentColor)) {
                val accentColor = notification?.smallIconAccentColor.toString()
                // Adds a leading "#" only when it is missing, so "FF0000" becomes "#FF0000" and
                // "#FF0000" stays as it is; the isEmpty check above keeps substring(0, 1) from
                // failing on an empty string.
                ascentColor = accentColor.substring(0, 1).let {
                    if (it == "#")
                        accentColor

                    else
                        "#$accentColor"
                }
            } else {
                // With no accent colour in the payload, a fixed default is used, so the accent
                // field is always set before posting.
                ascentColor = "#FFBB14"
            }

            // A payload without an LED colour clears the value left by the previous notification.
            if (!TextUtils.isEmpty(notification?.ledColor)) {
                ledColor = notification?.ledColor.toString().substring(0, 1).let {
                    if (it == "#")
                        notification?.ledColor.toString()

                    else
                        "#${notification?.ledColor.toString()}"
                }
            } else {
                ledColor = ""
            }


            // All whitespace is stripped from the launch link, so "a b/c" becomes "ab/c"; with no
            // notification or an empty link, a fixed default address is used instead.
            val launchUrl =
                if(notification != null && notification?.launchURL?.isNotEmpty() == true) notification?.launchURL?.replace(
                    "\\s".toRegex(),
                    ""
                ) else "https://api.streaming.example/"
            val databaseHelper = DatabaseHelper()

            // Keeps a running count of received notifications. An empty status list stores
            // Notification(1, 1); otherwise the first row's notificationCount is read and stored
            // again as Notification(1, count + 1), so 4 becomes 5. When the list itself is null,
            // or the count is null, nothing is stored.
            if (databaseHelper.notificationStatus?.isEmpty() == true) {

                databaseHelper.insertNotificationStatus(Notification(1, 1))

            } else {
                val notificationCount = databaseHelper.notificationStatus?.get(0)?.notificationCount
                if (notificationCount != null) {
                    databaseHelper.insertNotificationStatus(
                        Notification(
                            1, notificationCount + 1
                        )
                    )
                }
            }
            Log.e(
                "Dasboardview link",
                "notification link:$launchUrl"
            )
            // launchUrl cannot be null here, since both branches above yield a string; the cast
            // only narrows the nullable type.
            notificationDataBinder(
                title, body, launchUrl as String, largeIcon, bigPicture
            )
        } catch (e: Exception) {
            // Any failure in this method, including the database calls, is logged and the
            // notification is dropped.
            Logger().logError(e)
        }
    }

    /**
     * Sets up the channel and works out the final tap link, then hands off to updateUrl, either at
     * once or from a Dynamic Links callback. It does nothing when no context has been stored.
     */
    private fun notificationDataBinder(
        title: String?, body: String?,
        link: String,
        largeImageUrl: String?,
        imageUrl: String?
    ) {

        this.applicationContext?.let { context ->
            Utils().sendNotificationUpdation(context!!)
            Utils().sendNotificationRefresh(context!!)
            val notificationManager =
                context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The channel id and the channel's display name are both the app name. Creating
            // a channel with an existing id updates its name and description.
            val channelId: String = context.getString(R.string.app_name)
            // Notification channels exist only from Android 8.0 (API 26); older versions skip
            // this, and the builder's channel id has no effect there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
                // The channel description becomes the latest notification's body text and is
                // updated each time a notification arrives.
                channel.description = body
                notificationManager.createNotificationChannel(channel)
            }

            // Local helper so that the three branches below pass the same images, title, body,
            // manager and context to updateUrl and differ only in the link.
            fun post(url: String?) =
                updateUrl(url, largeImageUrl, imageUrl, title, body, notificationManager, context)

            val linkUri = Uri.parse(link)
            Log.e(
                "Dasboardview link",
                "notification link:$link"
            )
            // Links on this host are resolved through Firebase Dynamic Links, and the resolved
            // deep link becomes the redirect. If resolution fails or returns no data, the
            // original link is used.
            if (linkUri?.host == "links.streaming.example") {
                Log.e(
                    "Dasboardview link",
                    "notification dynamicLinks:$link"
                )
                val dynamicLink = Firebase.dynamicLinks.getDynamicLink(linkUri)
                // getDynamicLink returns a Task whose listeners fire later, so on this path
                // notificationDataBinder returns before the notification is posted.
                dynamicLink.addOnSuccessListener { pendingDynamicLinkData ->
                    val baseUrl = pendingDynamicLinkData?.link?.toString() ?: link
                    post(baseUrl)
                }.addOnFailureListener { e ->
                    Logger().logError(e)
                    post(link)
                }
            } else {
                Log.e(
                    "Dasboardview link",
                    "notification updateUrl:$link"
                )
                post(link)

            }
        }
    }

    /**
     * Builds the tap intent for the resolved link and loads the large icon, then continues in
     * checkImageUrl. With a null context, nothing happens.
     */
    @SuppressLint("WrongConstant")
    private fun updateUrl(
        link: String?,
        largeImageUrl: String?,
        imageUrl: String?,
        title: String?,
        body: String?,
        notificationManager: NotificationManager,
        context: Context?
    ) {

        Logger().logInfo(
            "REDIRECTION_LINK::" + link?.trim()
        )
        Log.e(
            "Dasboardview link",
            "notification REDIRECTION_LINK:$link"
        )
        context?.let { appcontext ->

            Log.e(
                "Dasboardview link",
                "notification REDIRECTION_LINK001:$link"
            )
            // Tapping opens DashboardBaseView with the trimmed link in the "link" extra; a null
            // link gives a null extra.
            val intent = Intent(appcontext, DashboardBaseView::class.java)
            intent.putExtra(
                "link",
                link?.trim()?.toString()
            )
            // SINGLE_TOP reuses a DashboardBaseView that is already on top and delivers this
            // intent through onNewIntent; CLEAR_TOP closes any activities above an existing
            // instance.
            intent.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // A random request code keeps each PendingIntent distinct, so a newer notification
            // does not take over an older one's link. From Android 12 a mutability flag is
            // required, hence FLAG_IMMUTABLE there.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Log.e(
                    "Dasboardview link",
                    "notification REDIRECTION_LINK002:$link"
                )
                PendingIntent.getActivity(
                    appcontext,
                    Random.nextInt(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                Log.e(
                    "Dasboardview link",
                    "notification REDIRECTION_LINK003:$link"
                )
                PendingIntent.getActivity(
                    appcontext,
                    Random.nextInt(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            // The large icon loads first, then the big picture, and the notification is posted
            // only after both. The bitmap goes into the largeImageBitmap field. A failed load
            // reaches onLoadFailed, which continues without a large icon.
            largeImageBitmap = null
            if (!TextUtils.isEmpty(largeImageUrl)) {
                Log.e(
                    "Dasboardview link",
                    "notification REDIRECTION_LINK004:$link"
                )
                Logger().logInfo(
                    "GLIDE::$largeImageUrl"
                )
                Glide.with(appcontext).asBitmap().load(largeImageUrl)
                    .thumbnail(0.1F)
                    .into(object : CustomTarget<Bitmap>() {

                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            largeImageBitmap = resource

                            checkImageUrl(
                                imageUrl,
                                title,
                                body,
                                pendingIntent,
                                notificationManager,
                                context
                            )
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            checkImageUrl(
                                imageUrl,
                                title,
                                body,
                                pendingIntent,
                                notificationManager,
                                context
                            )
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                    })
            } else {
                Log.e(
                    "Dasboardview link",
                    "notification REDIRECTION_LINK005:$link"
                )
                checkImageUrl(imageUrl, title, body, pendingIntent, notificationManager, context)
            }

        }
    }

    /**
     * Posts at once in the plain style when the big picture URL is null or empty; otherwise it
     * loads that picture first through getBigImage.
     */
    private fun checkImageUrl(
        imageUrl: String?,
        title: String?,
        body: String?,
        pendingIntent: PendingIntent?,
        notificationManager: NotificationManager,
        applicationContext: Context?,
    ) {
        if (TextUtils.isEmpty(imageUrl)) {
            sendNotificationData(
                title,
                body,
                null,
                pendingIntent,
                notificationManager,
                false,
                applicationContext
            )
        } else {
            getBigImage(imageUrl, title, body, pendingIntent, notificationManager, applicationContext)

        }
    }


    /**
     * Loads the big picture and posts the notification from Glide's callback, with the bitmap in
     * BigPictureStyle on success and in the plain style on failure. With a null context, nothing
     * is posted.
     */
    private fun getBigImage(
        imageUrl: String?,
        title: String?,
        body: String?,
        pendingIntent: PendingIntent?,
        notificationManager: NotificationManager,
        applicationContext: Context?,
    ) {

        applicationContext?.let { context ->
            try {
                // If this load fails, Glide passes the error drawable to onLoadFailed, not
                // onResourceReady, which posts the notification in the plain style.
                Glide.with(context).asBitmap().load(imageUrl)
                    .error(R.drawable.ic_loading)
                    .into(object : CustomTarget<Bitmap>() {

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            sendNotificationData(
                                title,
                                body,
                                resource,
                                pendingIntent,
                                notificationManager,
                                true,
                                applicationContext
                            )

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            sendNotificationData(
                                title,
                                body,
                                null,
                                pendingIntent,
                                notificationManager,
                                false,
                                applicationContext
                            )
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                    })

            } catch (e: Exception) {
                // An exception thrown while starting the load is discarded here, and no
                // notification is posted for it.
                e.message
            }
        }
    }


    /**
     * Builds and posts the notification on the channel named after the app, combining the
     * arguments with the colour and large icon fields. With a null context, nothing is posted.
     */
    private fun sendNotificationData(
        title: String?,
        body: String?,
        bigPicture: Bitmap?,
        pendingIntent: PendingIntent?,
        notificationManager: NotificationManager,
        isPosterImageRequired: Boolean,
        applicationContext: Context?,
    ) {

        if (applicationContext != null) {
            try {
                Log.e(
                    "Dasboardview link",
                    "notification REDIRECTION_LINK009:"
                )
                val channelId = applicationContext?.getString(R.string.app_name)
                val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId!!)
                notificationBuilder.apply {
                    setSmallIcon(R.drawable.ic_notification_icon)
                    // largeImageBitmap is cleared before each large image load, so a notification
                    // without a large image has no large icon.
                    setLargeIcon(largeImageBitmap)
                    setContentTitle(title)
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; text that
                    // is not a valid colour, such as "#12", throws IllegalArgumentException, which
                    // is logged and leaves the builder's colour unset.
                    if (!TextUtils.isEmpty(ascentColor)) {
                        try {
                            color = Color.parseColor(ascentColor)
                        } catch (e: IllegalArgumentException) {
                            Logger().logError(e)
                        }
                    }
                    setColorized(true)
                    if (!TextUtils.isEmpty(ledColor)) {

                        try {
                            // The LED blinks in the parsed colour, on for 500 ms and off for 2000
                            // ms; this call controls the lights only before Android 8.0, after
                            // which the channel's settings decide.
                            setLights(Color.parseColor(ledColor), 500, 2000)
                        } catch (e: IllegalArgumentException) {
                            Logger().logError(e)
                        }

                    }

                    setContentText(body)
                    // The big picture style is used only when getBigImage delivered a bitmap;
                    // otherwise only the title and body show.
                    if (isPosterImageRequired)
                        setStyle(NotificationCompat.BigPictureStyle().bigPicture(bigPicture))

                    setContentIntent(pendingIntent)
                    setAutoCancel(true)
                    // PRIORITY_MAX affects display before Android 8.0; from then on, the channel's
                    // IMPORTANCE_HIGH decides.
                    setPriority(NotificationCompat.PRIORITY_MAX)

                }
                // A random id makes each post a separate notification instead of replacing the
                // previous one.
                notificationManager.notify(Random.nextInt(), notificationBuilder.build())
            } catch (e: Exception) {
                // Any other failure while building is logged here, and nothing is posted.
                Logger().logError(e)
            }
        }
    }


}
