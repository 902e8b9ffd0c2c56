/*
 * Builds media3 download notifications from one reused NotificationCompat.Builder. While it builds
 * them, it also writes the current download percentage to the offline-download database and
 * broadcasts it. buildProgressNotification turns the download list into a title, a progress value
 * and an indeterminate flag, stores the progress for VIDEO_ID, then hands off to
 * buildNotification. The completed and failed builders go through buildEndStateNotification
 * instead. The notificationAction counter is shared across calls: buildNotification adds a cancel
 * action when the counter equals 1 and clears all actions when it equals -1. Because the builder
 * is shared, any setting that a call does not overwrite carries into the next notification.
 */
package com.mivavik.views;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.media3.common.C;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.scheduler.Requirements;

import com.solvofen.R;
import com.mivavik.app.Logger;
import com.mivavik.database.entity.OfflineDownloadDetails;
import com.mivavik.helper.AppHelper;
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper;
import com.mivavik.shodetailpage.offlinedownload.manager.BroadCastHelper;

import java.util.List;
import java.util.Random;

/**
 * Builds download notifications and stores the downloading progress of each video.
 */
@OptIn(markerClass = UnstableApi.class)
public class CustomDownloadNotificationHelper {
  /**
   * Shared by every build, so actions added with addAction pile up on it until clearActions runs.
   */
  private final NotificationCompat.Builder notificationBuilder;
  /**
   * Starts at 0, so the first progress build raises it to 1 and adds the cancel action. The
   * end-state builders set it to -1, so after a finished or failed download the next progress
   * build reaches 0 and the one after that reaches 1 again.
   */
  private int notificationAction = 0;

  /**
   * Creates a notification helper.
   *
   * @param context A context.
   * @param notificationChannelId The notification channel to use.
   */
  public CustomDownloadNotificationHelper(Context context, String notificationChannelId) {
    // The builder is bound to the application context rather than the caller's context.
    notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext(), notificationChannelId);
  }

  /** Returns a progress notification for the given downloads. */
  public Notification buildProgressNotification(
      Context context,
      @DrawableRes int smallIcon,
      @Nullable PendingIntent contentIntent,
      @Nullable String message,
      List<Download> downloads,
      int notMetRequirements,
      String VIDEO_ID,
      String episode_id) {
    float totalPercentDownloaded = 0;
    boolean haveDownloadedBytes = false;
    boolean haveDownloadTasks = false;
    boolean haveQueuedTasks = false;
    boolean allDownloadPercentagesUnknown = true;
    boolean haveRemoveTasks = false;
    int downloadTaskCount = 0;
    // Queued and removing downloads only set their flags. Only downloading or restarting downloads
    // add to the percentage sum, the byte check and the task count. Every other state is ignored.
    for (int i = 0; i < downloads.size(); i++) {
      Download download = downloads.get(i);
      if (download.state == Download.STATE_QUEUED) {
        haveQueuedTasks = true;
        continue;
      }
      if (download.state == Download.STATE_REMOVING) {
        haveRemoveTasks = true;
        continue;
      }
      if (download.state != Download.STATE_DOWNLOADING && download.state != Download.STATE_RESTARTING) {
        continue;
      }
      float downloadPercentage = download.getPercentDownloaded();
      // An unset percentage is left out of the sum but still counted in downloadTaskCount, which
      // pulls the average down: 40% plus one unset gives 40 / 2 = 20.
      if (downloadPercentage != C.PERCENTAGE_UNSET) {
        allDownloadPercentagesUnknown = false;
        totalPercentDownloaded += downloadPercentage;
      }
      haveDownloadedBytes |= download.getBytesDownloaded() > 0;
      downloadTaskCount++;
      haveDownloadTasks = true;
    }

    String title;
    boolean showProgress;
    boolean totalPercentDownloadedIsIndeterminate;
    int progress = 0;
    if (haveDownloadTasks) {
      showProgress = true;
      // Integer truncation of the average: 50.5% and 20% give 70.5 / 2 = 35.25, shown as 35.
      // downloadTaskCount is at least 1 on this branch.
      progress = (int) (totalPercentDownloaded / downloadTaskCount);
      // The bar is indeterminate only when no task reports a percentage but some bytes have
      // already arrived.
      totalPercentDownloadedIsIndeterminate =
          allDownloadPercentagesUnknown && haveDownloadedBytes;
      title =
          context.getString(R.string.exo_download_downloading)
              + " - " + progress +"%";
      new Logger().logInfo("VIDEO_ID::" + VIDEO_ID);
      // The database is queried on every progress build. Video types 2 and 6 store and broadcast
      // progress per episode_id. Any other type, or a missing record, updates the whole video.
      OfflineDownloadDetails downloadDetails = new OfflineDownloadDbHelper().getVideoDetails(VIDEO_ID);
      if (downloadDetails != null && (downloadDetails.getVideoType() == 2 || downloadDetails.getVideoType() == 6)) {
       new OfflineDownloadDbHelper().updateDownloadingProgressEpisode(VIDEO_ID,episode_id, progress);
        new BroadCastHelper().updateEpisodeDownloadingProgress(VIDEO_ID,episode_id, progress);
      } else {
        new OfflineDownloadDbHelper().updateDownloadingProgress(VIDEO_ID, progress);
        new BroadCastHelper().updateDownloadingProgress(VIDEO_ID, progress);
      }
    } else if (haveQueuedTasks && notMetRequirements != 0) {
      showProgress = false;
      totalPercentDownloadedIsIndeterminate = false;
      // notMetRequirements is a bitmask. Both the unmetered-network bit and the plain network bit
      // lead to the same Wi-Fi paused title.
      if ((notMetRequirements & Requirements.NETWORK_UNMETERED) != 0) {
        title = context.getString(R.string.exo_download_paused_for_wifi);
      } else if ((notMetRequirements & Requirements.NETWORK) != 0) {
        title = context.getString(R.string.exo_download_paused_for_wifi);
      } else {
        title = context.getString(R.string.exo_download_paused);
      }
    } else {
      // Reached when nothing is actively downloading and no queued task is blocked by
      // requirements. The title is the removing text when a removal is pending, otherwise empty.
      showProgress = true;
      totalPercentDownloadedIsIndeterminate = false;
      title = haveRemoveTasks ? context.getString(R.string.exo_download_removing) : "";
    }
    // For active downloads this repeats the calculation done above. For the final branch it forces
    // an indeterminate bar with progress 0. The paused branch skips this, so it shows no bar.
    if (showProgress) {
      if (haveDownloadTasks) {
        progress = (int) (totalPercentDownloaded / downloadTaskCount);
        totalPercentDownloadedIsIndeterminate =
            allDownloadPercentagesUnknown && haveDownloadedBytes;
      } else {
        totalPercentDownloadedIsIndeterminate = true;
      }
    }

    // Incremented before buildNotification reads it, so the counter has already changed when the
    // cancel action is decided.
    notificationAction++;
    new Logger().logInfo("NOTIFICATION_COUNT::" + notificationAction);
    return buildNotification(
        smallIcon,
        contentIntent,
        message,
        title,
        100,
        progress,
        totalPercentDownloadedIsIndeterminate,
        /* ongoing= */ true,
        /* showWhen= */ false, VIDEO_ID);
  }

  /** Returns the notification for when the specified downloads have finished. */
  public Notification buildDownloadCompletedNotification(
      Context context,
      @DrawableRes int smallIcon,
      @Nullable PendingIntent contentIntent,
      @Nullable String message, String VIDEO_ID) {

    // -1 makes buildNotification clear the cancel action from the shared builder.
    notificationAction = -1;
    return buildEndStateNotification(
        smallIcon,
        contentIntent,
        message,
        context.getString(R.string.exo_download_completed), VIDEO_ID);
  }

  /** Returns the notification for when the specified downloads have failed. */
  public Notification buildDownloadFailedNotification(
      Context context,
      @DrawableRes int smallIcon,
      @Nullable PendingIntent contentIntent,
      @Nullable String message, String VIDEO_ID) {
    notificationAction = -1;
    return buildEndStateNotification(
        smallIcon,
        contentIntent,
        message,
        context.getString(R.string.exo_download_failed), VIDEO_ID);
  }

  private Notification buildEndStateNotification(
      @DrawableRes int smallIcon,
      @Nullable PendingIntent contentIntent,
      @Nullable String message,
      String titleStringId, String VIDEO_ID) {
    // Setting max and progress to 0 with a determinate bar removes the progress bar. showWhen =
    // true also turns on auto-cancel, so tapping an end-state notification dismisses it.
    return buildNotification(
        smallIcon,
        contentIntent,
        message,
        titleStringId,
        0,
        0,
        false,
        /* ongoing= */ false,
        /* showWhen= */ true, VIDEO_ID);
  }

  private Notification buildNotification(
      @DrawableRes int smallIcon,
      @Nullable PendingIntent contentIntent,
      @Nullable String message,
      String titleStringId,
      int maxProgress,
      int currentProgress,
      boolean indeterminateProgress,
      boolean ongoing,
      boolean showWhen, String VIDEO_ID) {

    notificationBuilder.setSmallIcon(smallIcon);
    notificationBuilder.setContentTitle(titleStringId);
    notificationBuilder.setContentIntent(contentIntent);
    // A null message sets the style to null, which clears a big-text style left on the shared
    // builder by an earlier call.
    notificationBuilder.setStyle(
        message == null ? null : new NotificationCompat.BigTextStyle().bigText(message));
    notificationBuilder.setProgress(maxProgress, currentProgress, indeterminateProgress);
    notificationBuilder.setOngoing(ongoing);
    // The cancel action is added once, on the first progress notification
    if (notificationAction == 1) {
      new Logger().logInfo("VIDEO_ID:::::" + VIDEO_ID);
      // The action has no icon, and each time it is added it gets a fresh PendingIntent for the
      // current VIDEO_ID.
      NotificationCompat.Action action = new NotificationCompat.Action.Builder(null, "Cancel Download",
              setCancelDownloadNotification(VIDEO_ID))
              .build();
      notificationBuilder.addAction(action);
    }
    if(notificationAction == -1) {
      notificationBuilder.clearActions();
    }
    // showWhen also controls auto-cancel: progress notifications stay after a tap, while end
    // states are dismissed.
    notificationBuilder.setAutoCancel(showWhen);
    notificationBuilder.setShowWhen(showWhen);
    if (Util.SDK_INT >= 31) {
      Api31.setForegroundServiceBehavior(notificationBuilder);
    }
    return notificationBuilder.build();
  }
  /**
   * Creates the broadcast the cancel action fires. Its "download" = "1" and VIDEO_ID extras are
   * exactly what DownloadNotificationActionReceiver checks. A random request code is used for each
   * call. The intent is immutable on Android S and above; below that it uses FLAG_UPDATE_CURRENT.
   */
  private PendingIntent
  setCancelDownloadNotification(String videoId)
  {
    Intent downloadIntent = new Intent(new AppHelper().getContextInstance(), DownloadNotificationActionReceiver.class);
    downloadIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    downloadIntent.putExtra("download", "1");
    downloadIntent.putExtra("VIDEO_ID", videoId);
    PendingIntent pendingIntent;
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
      pendingIntent =
              PendingIntent.getBroadcast(new AppHelper().getContextInstance(),new Random().nextInt(), downloadIntent, PendingIntent.FLAG_IMMUTABLE);
    } else {
      pendingIntent =
              PendingIntent.getBroadcast(new AppHelper().getContextInstance(),new Random().nextInt(), downloadIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    return pendingIntent;
  }


  /**
   * Keeps the API 31 builder call in a separate class that is only reached when SDK_INT is at
   * least 31.
   */
  @RequiresApi(31)
  public static final class Api31 {
    @DoNotInline
    @SuppressLint("WrongConstant")
    public static void setForegroundServiceBehavior(NotificationCompat.Builder notificationBuilder) {
      // FOREGROUND_SERVICE_IMMEDIATE asks the system to show the foreground-service notification
      // at once instead of deferring it.
      notificationBuilder.setForegroundServiceBehavior(
          NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
    }

    private Api31() {}
  }
}
