/*
 * Shows and refreshes the ongoing media notification for background audio playback, whose custom
 * small and expanded layouts are drawn with RemoteViews. onStartCommand calls showNotification,
 * which builds both views, wires their buttons to broadcasts for AudioNotificationActionReceiver,
 * sets up the channel and builder, and posts the notification. updateMetaData, updateThumbImage
 * and updatePlayPauseState then change the same views in place and repost through
 * postNotification. The views, builder and manager live in the companion object, so
 * showNotification must run before any update; until then the safe calls make each update do
 * nothing.
 */
package com.mivavik.playerhelper

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvofen.R
import com.mivavik.app.AppController.Companion.instance
import com.mivavik.app.Logger
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.playerhelper.players.AudioPlayerManager.playingStatus
import com.mivavik.playerhelper.players.AudioPlayerManager.playlistBuilder

/*
* Custom Background play with player
*/
class AudioPlayerNotificationService : Service() {

    /**
     * Static state shared by every instance of this service; it is replaced on each
     * showNotification call and stays null before the first one.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var bigScreenRemoteView: RemoteViews? = null

        @SuppressLint("StaticFieldLeak")
        @JvmField
        var smallScreenRemoteView: RemoteViews? = null

        @SuppressLint("StaticFieldLeak")
        var builder: NotificationCompat.Builder? = null

        /**
         * Set together with builder in showNotification; while it is null, postNotification posts
         * nothing.
         */
        var notificationManager: NotificationManagerCompat? = null
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showNotification()
        // If the process is killed, the system does not restart the service on its own; a new
        // start command is needed to show the notification again.
        return START_NOT_STICKY
    }

    private fun showNotification() {

        smallScreenRemoteView =
            RemoteViews(instance.packageName, R.layout.notification_small_player)
        bigScreenRemoteView = RemoteViews(instance.packageName, R.layout.notification_full_player)

        val notificationIntent = Intent(instance, DashboardBaseView::class.java)
        // If the dashboard is already in the task, the activities above it are cleared and that
        // instance gets the intent instead of a new copy being created.
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        initiateActionPendingIntentController(
            bigScreenRemoteView,
            smallScreenRemoteView
        )

        // FLAG_IMMUTABLE is given because recent Android versions require every PendingIntent to
        // state its mutability.
        val pendingIntent = PendingIntent.getActivity(
            instance, 1,
            notificationIntent, PendingIntent.FLAG_IMMUTABLE
        )

        // The channel id comes from the app name resource, so the builder and the channel share
        // the same id.
        val notificationChannelId = instance.getString(R.string.app_name)

        builder = NotificationCompat.Builder(instance, notificationChannelId)
        notificationManager = NotificationManagerCompat.from(instance)

        // Notification channels exist only from Android O; below it, the priority set further down
        // controls how prominent the notification is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId, "GUDSHO_CUSTOM_VIEW",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager?.createNotificationChannel(channel)
            builder?.setChannelId(notificationChannelId)
        }
        builder?.setSmallIcon(R.drawable.ic_notification_icon)
        // An ongoing notification cannot be swiped away by the user, so it remains while playback
        // continues.
        builder?.setOngoing(true)
        builder?.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder?.setWhen(System.currentTimeMillis())
        builder?.setCustomBigContentView(bigScreenRemoteView)
        builder?.setCustomContentView(smallScreenRemoteView)
        // Later posts under the same id update the content quietly, without alerting the user
        // again.
        builder?.setOnlyAlertOnce(true)
        builder?.setAutoCancel(false)
        builder?.setColor(ContextCompat.getColor(instance, R.color.red))
        builder?.setContentIntent(pendingIntent)
        builder?.priority = Notification.PRIORITY_MAX

        postNotification()
    }

    /*
    * To update metadata(like audiotitle/description/thumbImage)
    * */
    fun updateMetaData() {

        // All text and the image path come from the current playlist entry; if it is null, both
        // text fields are set to null.
        val playlistBuilder =
            playlistBuilder()

        smallScreenRemoteView?.setTextViewText(
            R.id.tv_audio_title,
            playlistBuilder?.audioTitle
        )
        bigScreenRemoteView?.setTextViewText(
            R.id.tv_audio_title,
            playlistBuilder?.audioTitle
        )

        smallScreenRemoteView?.setTextViewText(
            R.id.tv_audio_description,
            playlistBuilder?.audioArtist
        )
        bigScreenRemoteView?.setTextViewText(
            R.id.tv_audio_description,
            playlistBuilder?.audioArtist
        )

        // The text is posted first, so the title and artist appear at once, before the image load,
        // which finishes later and posts again.
        postNotification()

        // toString turns a missing image path into the text "null" rather than a null value, and
        // that text is passed to the image loader.
        updateThumbImage(playlistBuilder?.audioThumbImage.toString())
        updatePlayPauseState()
    }

    /*To update thumbimage*/

    private fun updateThumbImage(videoThumbImage: String) {

        Glide.with(instance)
            .asBitmap()
            .load(videoThumbImage)
            .transform(RoundedCorners(35))
            .into(object : CustomTarget<Bitmap>() {
                // The bitmap is handed straight to the RemoteViews and no reference is kept here,
                // so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(
                    errorDrawable: Drawable?
                ) {
                    super.onLoadFailed(errorDrawable)
                    // When loading fails, the image view is hidden in both layouts, so the text
                    // does not sit beside an empty space.
                    smallScreenRemoteView?.setViewVisibility(R.id.iv_thumb_image, View.GONE)
                    bigScreenRemoteView?.setViewVisibility(R.id.iv_thumb_image, View.GONE)
                    postNotification()
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Visibility is set back to visible because an earlier failure may have hidden
                    // the image view.
                    smallScreenRemoteView?.setViewVisibility(R.id.iv_thumb_image, View.VISIBLE)
                    bigScreenRemoteView?.setViewVisibility(R.id.iv_thumb_image, View.VISIBLE)

                    smallScreenRemoteView?.setImageViewBitmap(R.id.iv_thumb_image, resource)
                    bigScreenRemoteView?.setImageViewBitmap(R.id.iv_thumb_image, resource)
                    postNotification()
                }

            })
    }

    fun updatePlayPauseState() {
        // When audio is playing, the button shows the pause icon, so it always offers the opposite
        // of the current state.
        if (playingStatus) {
            smallScreenRemoteView?.setImageViewResource(
                R.id.iv_play_pause,
                R.drawable.ic_pause_active
            )
            bigScreenRemoteView?.setImageViewResource(
                R.id.iv_play_pause,
                R.drawable.ic_pause_active
            )
        } else {
            smallScreenRemoteView?.setImageViewResource(
                R.id.iv_play_pause,
                R.drawable.ic_play_active
            )
            bigScreenRemoteView?.setImageViewResource(
                R.id.iv_play_pause,
                R.drawable.ic_play_active
            )
        }
        postNotification()
    }

    /**
     * Posts the builder's notification under id 11, shared by every update in this class, so each
     * update replaces this one notification instead of adding another. Posting is skipped without
     * notification permission; the views are still updated, so a later post shows current content.
     */
    private fun postNotification() {
        // Any exception from the permission check, build or notify is logged and swallowed, so a
        // failed post never stops playback or a caller's update.
        try {
            if (ContextCompat.checkSelfPermission(
                    instance,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Each build reads the current state of the shared RemoteViews, so every in-place
                // change since the last post appears.
                builder?.build()?.let {
                    notificationManager?.notify(11, it)
                }
            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    /**
     * Attaches one broadcast PendingIntent to each control; the receiver tells the actions apart
     * by the audio_action extra.
     */
    private fun initiateActionPendingIntentController(
        remoteViewsBigContentView: RemoteViews?,
        remoteViewsSmallContentView: RemoteViews?
    ) {
        val actionCloseIntent =
            Intent(instance, AudioNotificationActionReceiver::class.java)
        actionCloseIntent.putExtra("audio_action", "5")
        // Each action uses its own request code. PendingIntents that differ only in extras match
        // each other, so a shared code would make every button send the same extra.
        val actionCloseButton =
            PendingIntent.getBroadcast(
                instance,
                5,
                actionCloseIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

        val actionPlayIntent =
            Intent(instance, AudioNotificationActionReceiver::class.java)
        actionPlayIntent.putExtra("audio_action", "1")
        val actionPlayButton =
            PendingIntent.getBroadcast(
                instance,
                2,
                actionPlayIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

        val actionPreviousIntent =
            Intent(instance, AudioNotificationActionReceiver::class.java)
        actionPreviousIntent.putExtra("audio_action", "3")
        val actionPreviousButton =
            PendingIntent.getBroadcast(
                instance,
                3,
                actionPreviousIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

        val actionFastNextIntent =
            Intent(instance, AudioNotificationActionReceiver::class.java)
        actionFastNextIntent.putExtra("audio_action", "4")
        val actionFastForwardButton =
            PendingIntent.getBroadcast(
                instance,
                4,
                actionFastNextIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

        // Only the expanded layout gets the close, previous and fast-next handlers; the small
        // layout wires just play/pause.
        remoteViewsBigContentView?.setOnClickPendingIntent(
            R.id.iv_action_disconnect,
            actionCloseButton
        )
        remoteViewsBigContentView?.setOnClickPendingIntent(
            R.id.iv_play_pause,
            actionPlayButton
        )

        remoteViewsSmallContentView?.setOnClickPendingIntent(
            R.id.iv_play_pause,
            actionPlayButton
        )
        remoteViewsBigContentView?.setOnClickPendingIntent(
            R.id.iv_action_previous,
            actionPreviousButton
        )
        remoteViewsBigContentView?.setOnClickPendingIntent(
            R.id.iv_action_fast_next,
            actionFastForwardButton
        )
    }
}
