/*
 * Binds one row of the video resolution list shown in a TrackSelectionVideoBottomSheet. The
 * checked state is found by mapping the selected index against totalSize. The label is taken from
 * the track's resolution height. Rows that repeat an earlier height are hidden. A click passes the
 * track's own selectedPosition to the player, dismisses the sheet and calls btnActionPlay.
 */
package com.mivavik.reeliesdrama.holder

import android.view.View
import android.widget.CheckedTextView
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.helper.VideoTrack
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.reeliesdrama.TrackSelectionVideoBottomSheet

class PresetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var checkedTextView: CheckedTextView? = null

    init {
        checkedTextView = itemView.findViewById(R.id.checkedTextView)
    }

    @OptIn(UnstableApi::class)
    fun bind(
        position: Int,
        videoTrackSelectedPosition: Int?,
        videoTrackResolutionDetails: List<VideoTrack>?,
        vPlayer: VPlayer?,
        bottomSheet: TrackSelectionVideoBottomSheet?,
        totalSize: Int
    ) {
        // A selection of 0 matches row 0 directly; any other selection must be non-null and is
        // mirrored, e.g. totalSize 5 and selection 2 check row 3.
        if (videoTrackSelectedPosition == 0) {
            Logger().logInfo("SELECTED_POSITION::$videoTrackSelectedPosition")
            checkedTextView?.isChecked =
                position == videoTrackSelectedPosition
        } else {
            Logger().logInfo("SELECTED_POSITION::1::${totalSize - videoTrackSelectedPosition!!}")
            checkedTextView?.isChecked =
                position == totalSize - videoTrackSelectedPosition
        }

        val resolutionHeight = videoTrackResolutionDetails?.get(position)?.resolution
        val text = when (resolutionHeight) {
            // The height 100_000 is labelled with the auto string; any other height becomes, e.g.,
            // 720 -> "720p".
            100_000 -> itemView.context.getString(R.string.auto)
            else -> "${resolutionHeight}p"
        }

        // Hide entries whose resolution already appeared earlier, or when there is no track list
        val isDuplicate = videoTrackResolutionDetails?.take(position)?.any { it.resolution == resolutionHeight } != false
        // Both branches set visibility because holders are reused; e.g. heights [1080, 720, 720]
        // hide row 2.
        if (!isDuplicate) {
            checkedTextView?.text = text
            checkedTextView?.visibility = View.VISIBLE
        } else {
            checkedTextView?.visibility = View.GONE
        }

        checkedTextView?.setOnClickListener {
            Logger().logInfo("SELECTED_POSITION::1::2::${videoTrackResolutionDetails?.get(position)?.selectedPosition}")
            // If the list or the entry is missing, track 0 is sent to the player.
            vPlayer?.onVideoTrackSelected(videoTrackResolutionDetails?.get(position)?.selectedPosition ?: 0)
            bottomSheet?.dismiss()
            vPlayer?.btnActionPlay()
        }
    }

}
