/*
 * Shows a paginated list of audio items in a RecyclerView and uses a skeleton loader row when the
 * loading flag is set. Binding the last real row calls OnScrollPagination.onPaginate while fewer
 * items are loaded than the server total. The caller then feeds the next page to updateApiData,
 * which appends it, stores the total and clears the flag. Tapping a row passes the item, the whole
 * list and its position to OnAudioPlayerClicked. A shared isAnimationNeed value is passed into
 * every row's bind.
 */
package com.mivavik.shodetailpage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data
import com.mivavik.shodetailpage.holder.AudioHolder
import java.util.ArrayList

class AudioAdapter(
    private val audioData: ArrayList<Data>,
    val context: Context,
    private val onScrollPagination: OnScrollPagination,
    private val onAudioPlayerClicked: OnAudioPlayerClicked
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Passed to every AudioHolder.bind. It is set to 1 by any row click and to the given state by
     * updateAudioPlayBackState, so a change reaches all rows on their next rebind.
     */
    private var isAnimationNeed = 0
    /**
     * Server-reported total from updateApiData. While it is still 0, the last-item check can never
     * request another page.
     */
    private var itemTotalSize = 0

    companion object {
        const val AUDIOITEM = 1
        const val AUDIOLOADING = 2
        /**
         * Lives in the companion object, so one value is shared by every AudioAdapter instance.
         * updateApiData resets it to false.
         */
        var isLoadingAdded = false
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AUDIOLOADING -> {
                val promoItem =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.promos_paginate_skeleton_loader, parent, false)
                LoadingHolder(promoItem)
            }
            else -> {
                val promoItem =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_audio, parent, false)
                AudioHolder(promoItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return audioData.size
    }

    /**
     * Only the last position, and only while isLoadingAdded is true, becomes the loader. For
     * example, with 10 items and the flag set, position 9 is AUDIOLOADING and 0–8 are AUDIOITEM.
     * The loader therefore occupies a data slot, because getItemCount is audioData.size.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            (audioData.size - 1 == position && isLoadingAdded) -> {
                AUDIOLOADING
            }
            else -> {
                AUDIOITEM
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // LoadingHolder rows skip all binding, including the pagination check, so only an
        // AudioHolder at the last position can trigger onPaginate.
        if (holder is AudioHolder) {
            holder.bind(audioData[position], isAnimationNeed, context)
            holder.itemView.setOnClickListener {
                isAnimationNeed = 1
                onAudioPlayerClicked.onClickAudioPlayer(
                    audioData[position],
                    audioData,
                    "",
                    position,
                    4,
                    1, "", 1
                )
            }
            // Last item bound: request the next page while more items remain
            if (position == (audioData.size - 1)) {
                // For example, 20 loaded of 45 requests the next page. 45 of 45 only logs.
                if (audioData.size < itemTotalSize) {
                    onScrollPagination.onPaginate()
                } else {
                    Logger().logInfo("TAG", "TOTAL PAGE LOADED.")
                }
            }
        }
    }

    /**
     * Appends to the existing list rather than replacing it. The new total overwrites the previous
     * one.
     */
    fun updateApiData(data: List<Data>, total: Int) {
        isLoadingAdded = false
        audioData.addAll(data)
        itemTotalSize = total
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row with the current data and isAnimationNeed without changing either.
     */
    fun updateAudioPlayingState() {
        notifyDataSetChanged()
    }

    fun updateAudioPlayBackState(playPauseState: Int) {
        isAnimationNeed = playPauseState
        notifyDataSetChanged()
    }

}
