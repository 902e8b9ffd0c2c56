/*
 * Shows one row per audio track in a RecyclerView. Each row is inflated from the
 * adapter_quality_preset layout, and AudioSubtitleHolder.bind fills it using the track list, the
 * selected position, the player, the bottom sheet and the track type. A null list shows no rows.
 */
package com.mivavik.reeliesdrama.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.helper.AudioTrack
import com.solvofen.R
import com.mivavik.reeliesdrama.TrackSelectionAudioSubtitleBottomSheet
import com.mivavik.reeliesdrama.holder.AudioSubtitleHolder

class AudioListAdapter(
    private val player: VPlayer?,
    private val audioTrackDetails: ArrayList<AudioTrack>?,
    private val audioTrackSelectedPosition: Int?,
    private val trackBottomSheet: TrackSelectionAudioSubtitleBottomSheet?,
    private val trackTypeDetails: Int?
) : RecyclerView.Adapter<AudioSubtitleHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioSubtitleHolder {
        // The parent is passed so the row gets its layout params, but the row is not attached here
        // because the RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_quality_preset, parent, false)
        return AudioSubtitleHolder(view)
    }

    /**
     * A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
     */
    override fun getItemCount(): Int = audioTrackDetails?.size ?: 0

    override fun onBindViewHolder(holder: AudioSubtitleHolder, position: Int) {
        // Every row gets the same list, selected position, player, sheet and type, and only the
        // position changes from row to row.
        holder.bind(position, audioTrackSelectedPosition, audioTrackDetails, player, trackBottomSheet, trackTypeDetails)
    }
}
