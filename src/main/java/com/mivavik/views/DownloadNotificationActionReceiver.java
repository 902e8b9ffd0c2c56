/*
 * Handles the notification's cancel broadcast: when the "download" extra is "1" and a non-empty
 * VIDEO_ID is present, it removes that video's download.
 */
package com.mivavik.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper;

public class DownloadNotificationActionReceiver extends BroadcastReceiver {


  @Override
  public void onReceive(Context context, Intent intent) {
    if (("1").equals(intent.getStringExtra("download"))) {
      String videoId = intent.getStringExtra("VIDEO_ID");
      if (videoId != null && !videoId.isEmpty()) {
        new OfflineDownloadHelper().removeDownloadByVideoId(context, videoId);
      }
    }  }
}
