/*
 * Lists the selectable video tracks. The adapter keeps no changing state; each row gets its track
 * plus the shared selection index, callback, selection type, maximum resolution and context, and
 * VideoQualityHolder.bind decides how the row looks and acts.
 */
package com.mivavik.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gudsho.player.interfaces.OnTrackSelectionCallback
import com.solvofen.R
import com.mivavik.player.holder.VideoQualityHolder
import com.mivavik.player.model.VideoTrackSelection

class VideoQualityAdapter (
    private val videoList: List<VideoTrackSelection>,
    private  val selectedVideoPosition: Int,
    private val onTrackSelection: OnTrackSelectionCallback,
    private val selectionType: Int,
    private val maxVideoResolution: Int?,
    private val context: Context
) :
    RecyclerView.Adapter<VideoQualityHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoQualityHolder {
        return VideoQualityHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.selector_holder, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VideoQualityHolder, position: Int) {
        // Every row gets the same selectedVideoPosition, and it is a private val, so showing a
        // different selection needs a new adapter.
        holder.bind(
            videoList[position],
            selectedVideoPosition,
            onTrackSelection,
            selectionType,
            maxVideoResolution,
            context
        )
    }

    override fun getItemCount(): Int {
        return videoList.size
    }
}
