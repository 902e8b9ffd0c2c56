package com.mivavik.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.common.holder.TileOneHolder
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data

/**
 * Grid of view-all tiles (see-all pages and "more like this") that grows one page at a time
 * through updateValue. Card type 3 is the audio grid, whose taps open the audio player; every
 * other tile opens its detail page through TileOneHolder.
 */
class ViewAllAdapter(
    private val context: Context?,
    private val viewAllData: ArrayList<Data>,
    private val onScrollPagination: OnScrollPagination,
    private val onAudioPlayerClicked: OnAudioPlayerClicked,
    private val onClickActionAdapterItem: OnClickActionAdapterItem,
    private val cardType: Int,
    private val updateFrom: Int,
    private val supportFragmentManager: FragmentManager?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The sho type of the list; micro series (6) use the portrait micro-series card.
     */
    var shoType: Int? = null
    private var itemTotalSize = 0

    companion object {
        private const val VIEW_ALL_ITEM = 1
        private const val VIEW_ALL_LOADING = 2
        private const val CARD_TYPE_AUDIO = 3
        private const val SHO_TYPE_MICRO_SERIES = 6

        /**
         * Shared by every instance, like SeeAllAdapter's flag; updateValue clears it.
         */
        private var isSeeAllLoading = false

        fun setSeeAllLoading(loading: Boolean) {
            isSeeAllLoading = loading
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_ALL_LOADING) {
            LoadingHolder(inflater.inflate(R.layout.skeleton_paginate_watch_list, parent, false))
        } else {
            val layout = if (shoType == SHO_TYPE_MICRO_SERIES) R.layout.holder_horizontal_micro_series else R.layout.holder_tile_one
            TileOneHolder(inflater.inflate(layout, parent, false))
        }
    }

    override fun getItemCount(): Int = viewAllData.size

    /**
     * As in SeeAllAdapter, the loading skeleton takes the place of the last row while a page is
     * being fetched.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == viewAllData.size - 1 && isSeeAllLoading) VIEW_ALL_LOADING else VIEW_ALL_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TileOneHolder) {
            holder.bind(context, viewAllData[position], onClickActionAdapterItem)
            if (cardType == CARD_TYPE_AUDIO) {
                holder.itemView.setOnClickListener {
                    val index = holder.bindingAdapterPosition
                    if (index != RecyclerView.NO_POSITION) {
                        onAudioPlayerClicked.onClickAudioPlayer(
                            viewAllData[index], viewAllData, null, index, updateFrom, 0, null, 0
                        )
                    }
                }
            }
        }
        // The last row asks for the next page while fewer items are loaded than the server total.
        if (position == viewAllData.size - 1 && viewAllData.size < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }

    /**
     * Appends one page; total is the server's item count over all pages.
     */
    fun updateValue(data: List<Data>?, total: Int?) {
        isSeeAllLoading = false
        itemTotalSize = total ?: 0
        if (!data.isNullOrEmpty()) {
            val start = viewAllData.size
            // The former last row may show the loading skeleton in place of its item, so it is
            // bound again.
            if (start > 0) notifyItemChanged(start - 1)
            viewAllData.addAll(data)
            notifyItemRangeInserted(start, data.size)
        } else {
            notifyDataSetChanged()
        }
    }

    fun clearAll() {
        viewAllData.clear()
        notifyDataSetChanged()
    }
}
