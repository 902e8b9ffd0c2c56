/*
 * Sends download progress and status updates as local broadcasts inside the app process, for any
 * receivers registered for these actions. Each method builds an Intent with a fixed action string
 * and limits it to the app's own package. It attaches the video id, plus the episode id for
 * episode updates, and one integer, then hands the Intent to LocalBroadcastManager. The class
 * holds no state, so the download code can create a new instance for each call.
 */
package com.mivavik.shodetailpage.offlinedownload.manager

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.mivavik.app.AppController

/**
 * Broadcast helper - update downloading status/ progress
 */
class BroadCastHelper {

    /**
     * Update video downloading progress
     *
     * @param videoId String
     * @param progressValue Int
     */
    fun updateDownloadingProgress(
        videoId: String?,
        progressValue: Int
    ) {
        // Receivers must register for this exact action text and read the integer under
        // DOWNLOADING_PROGRESS_VALUE.
        val downloadingProgressIntent =
            Intent("DOWNLOADING_PROGRESS")
        downloadingProgressIntent.setPackage(AppController.instance.packageName)
        downloadingProgressIntent.putExtra("VIDEO_ID", videoId)
        downloadingProgressIntent.putExtra("DOWNLOADING_PROGRESS_VALUE", progressValue)
        // LocalBroadcastManager queues the Intent and delivers it later on the main thread, so
        // this returns before any receiver runs.
        LocalBroadcastManager.getInstance(AppController.instance)
            .sendBroadcast(downloadingProgressIntent)
    }

    /**
     * Update video downloading status
     *
     * @param videoId String
     * @param downloadingStatus Int
     */
    fun updateDownloadingStatus(
        videoId: String?,
        downloadingStatus: Int
    ) {
        // DOWNLOADING_STATUS is used both as the action and as the extra key for the status
        // integer.
        val downloadingProgressIntent =
            Intent("DOWNLOADING_STATUS")
        downloadingProgressIntent.setPackage(AppController.instance.packageName)
        downloadingProgressIntent.putExtra("VIDEO_ID", videoId)
        downloadingProgressIntent.putExtra("DOWNLOADING_STATUS", downloadingStatus)
        LocalBroadcastManager.getInstance(AppController.instance)
            .sendBroadcast(downloadingProgressIntent)
    }

    /**
     * Update episode downloading status
     *
     * @param videoId String
     * @param episodeId String
     * @param downloadingStatus Int
     */
    fun updateEpisodeDownloadingStatus(
        videoId: String?,
        episodeId: String?,
        downloadingStatus: Int
    ) {
        val downloadingProgressIntent =
            Intent("EPISODE_DOWNLOADING_STATUS")
        downloadingProgressIntent.setPackage(AppController.instance.packageName)
        downloadingProgressIntent.putExtra("VIDEO_ID", videoId)
        // This key is lower case, unlike the other keys, so receivers must read the episode id as
        // episode_id.
        downloadingProgressIntent.putExtra("episode_id", episodeId)
        downloadingProgressIntent.putExtra("DOWNLOADING_STATUS", downloadingStatus)
        LocalBroadcastManager.getInstance(AppController.instance)
            .sendBroadcast(downloadingProgressIntent)
    }

    /**
     * Update episode downloading progress
     *
     * @param videoId String
     * @param episodeId String
     * @param downloadingStatus Int
     */
    fun updateEpisodeDownloadingProgress(
        videoId: String?,
        episodeId: String?,
        downloadingStatus: Int
    ) {
        val downloadingProgressIntent =
            Intent("EPISODE_DOWNLOADING_PROGRESS")
        downloadingProgressIntent.setPackage(AppController.instance.packageName)
        downloadingProgressIntent.putExtra("VIDEO_ID", videoId)
        downloadingProgressIntent.putExtra("episode_id", episodeId)
        // The third argument goes under the same progress key that the video progress broadcast
        // uses, so only the action tells the two apart.
        downloadingProgressIntent.putExtra("DOWNLOADING_PROGRESS_VALUE", downloadingStatus)
        LocalBroadcastManager.getInstance(AppController.instance)
            .sendBroadcast(downloadingProgressIntent)
    }

}
