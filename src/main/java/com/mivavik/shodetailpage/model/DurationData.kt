/*
 * Gson model holding the video and watched durations as strings.
 */
package com.mivavik.shodetailpage.model

import com.google.gson.annotations.SerializedName

class DurationData(
    @SerializedName("video_duration"  ) val videoDuration   : String,
    @SerializedName("watched_duration") val watchedDuration : String,
)
