/*
 * Shows subtitle tracks, stored as AudioTrack items, in a RecyclerView. The layout is the same one
 * used for the audio and video lists. Binding goes to AudioSubtitleHolder, and the trackType value
 * lets that shared holder receive which kind of track it is showing. A null list shows no rows.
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

class SubtitleListAdapter(
    private val vPlayer: VPlayer?,
    private val subtitleTrackDetails: ArrayList<AudioTrack>?,
    private val subtitleTrackSelectedPosition: Int?,
    private val bottomSheet: TrackSelectionAudioSubtitleBottomSheet?,
    private val trackType: Int?
) : RecyclerView.Adapter<AudioSubtitleHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioSubtitleHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_quality_preset, parent, false)
        return AudioSubtitleHolder(view)
    }

    /**
     * When the list is null the count is 0, so the RecyclerView never asks this adapter to bind a
     * row.
     */
    override fun getItemCount(): Int = subtitleTrackDetails?.size ?: 0

    override fun onBindViewHolder(holder: AudioSubtitleHolder, position: Int) {
        // The full list and the selected position go to every row, and the holder is given the
        // row's own position to pick its item.
        holder.bind(position, subtitleTrackSelectedPosition, subtitleTrackDetails, vPlayer, bottomSheet, trackType)
    }
}
