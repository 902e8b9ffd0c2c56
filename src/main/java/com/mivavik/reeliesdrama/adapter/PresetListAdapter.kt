/*
 * Lists video tracks as rows in a RecyclerView. Each row is inflated from the
 * adapter_quality_preset layout and then handed to PresetHolder.bind. That call passes the row
 * position, the selected position, the whole track list, the player, the bottom sheet and the list
 * size. A null list gives zero rows.
 */
package com.mivavik.reeliesdrama.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.helper.VideoTrack
import com.solvofen.R
import com.mivavik.reeliesdrama.TrackSelectionVideoBottomSheet
import com.mivavik.reeliesdrama.holder.PresetHolder

class PresetListAdapter(
    private val vPlayer: VPlayer?,
    private val videoTrackResolutionDetails: List<VideoTrack>?,
    private val videoTrackSelectedPosition: Int?,
    private val bottomSheet: TrackSelectionVideoBottomSheet?
) : RecyclerView.Adapter<PresetHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_quality_preset, parent, false)
        return PresetHolder(view)
    }

    override fun getItemCount(): Int {
        // The RecyclerView queries the count often, so this debug line runs on every query and not
        // once per data change.
        Log.d("TTTTTTTTTTTTTT", "videoTrackResolutionDetails: ${videoTrackResolutionDetails?.size}")
         return videoTrackResolutionDetails?.size  ?: 0}
    override fun onBindViewHolder(holder: PresetHolder, position: Int) {
        // The last argument repeats the item count and is 0 when the list is null. For a list of
        // four tracks, every row receives 4.
        holder.bind(position, videoTrackSelectedPosition, videoTrackResolutionDetails, vPlayer, bottomSheet,videoTrackResolutionDetails?.size ?: 0)
    }
}
