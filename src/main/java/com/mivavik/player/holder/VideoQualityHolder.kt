/*
 * Binds one row of a video quality picker. It reads a numeric height from the quality name, shows
 * either that name or the "original" label, and styles the row as selected, greyed out above the
 * allowed maximum, or normal. The click listener forwards the track position to
 * OnTrackSelectionCallback, but not for rows above the maximum.
 */
package com.mivavik.player.holder

import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gudsho.player.interfaces.OnTrackSelectionCallback
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.player.model.VideoTrackSelection

class VideoQualityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val ivTrackImage: ImageView? = null
    private val tvTrackName: CheckedTextView? = itemView.findViewById(R.id.tv_track_name)
    private val parent: ConstraintLayout? = itemView.findViewById(R.id.parent)

    fun bind(
        videoTrackSelection: VideoTrackSelection?,
        selectedVideoPosition: Int,
        onTrackSelection: OnTrackSelectionCallback,
        selectionType: Int,
        maxVideoResolution: Int?,
        context: Context
    ) {
        var qualityHeight = 0

        try {
            // "720p" gives 720. Names such as "original" fail to parse, so the error is logged and
            // the height stays 0, which never exceeds the maximum.
            qualityHeight = (videoTrackSelection?.qualityName?.replace("p", ""))?.toInt() ?: 0
        } catch (e: Exception) {
            Logger().logError(e)
        }
        // Matching is case-insensitive, so "Original" or "UNKNOWN" also show the localized
        // original label.
        if (videoTrackSelection?.qualityName?.contains("original", true) == true || videoTrackSelection?.qualityName?.contains("unknown", true) == true) {
            tvTrackName?.text = AppController.instance.getString(R.string.original)
        } else {
            tvTrackName?.text = videoTrackSelection?.qualityName
        }

        when {
            (videoTrackSelection?.let {

                // The selected check comes first, so a selected track appears checked even when it
                // is above the maximum resolution.
                selectedVideoPosition == videoTrackSelection.position
            } == true) -> {

                tvTrackName?.isChecked = true
                tvTrackName?.setTextColor(ContextCompat.getColor(context, R.color.day_night_text_white))
            }

            // Qualities above the allowed maximum resolution are shown greyed out
            maxVideoResolution != null && maxVideoResolution != 0 && qualityHeight > maxVideoResolution -> {
                tvTrackName?.let {
                    it.setTextColor(ContextCompat.getColor(context, R.color.gray_32))
                    it.isChecked = false
                }
            }

            else -> {
                tvTrackName?.let {
                    it.setTextColor(ContextCompat.getColor(context, R.color.gray_1))
                    it.isChecked = false
                }
            }
        }

        // The listener is replaced on every bind and captures this bind's height and selection, so
        // recycled rows do not act on stale tracks.
        parent?.setOnClickListener {

            // A null or zero maximum means no limit; with a maximum of 720, a 1080 row ignores
            // taps.
            if (maxVideoResolution != null && maxVideoResolution != 0 && qualityHeight > maxVideoResolution)
                return@setOnClickListener

            // A null selection or a null position ends the click without calling the callback.
            onTrackSelection.onVideoQualitySelected(
                videoTrackSelection?.position ?: return@setOnClickListener,
                selectionType,
                videoTrackSelection.defaultAudioLang
            )
        }
    }

}
