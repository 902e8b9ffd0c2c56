/*
 * Feeds a RecyclerView that shows bulk rows first, then single items from genreTypeStudioList,
 * with an optional loading row. Positions below bulkData.size map straight into bulkData; later
 * positions map into genreTypeStudioList, offset by bulkData.size. Binding the last item asks
 * onPaginate for more while the list is shorter than itemTotalSize. updateValue appends the next
 * page and sets that total. isHomeLoadingRequired lives in the companion object, so every instance
 * shares it.
 */
package com.mivavik.studiodetailpage.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.home.holder.HomeTileOneHolder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data
import com.mivavik.studiodetailpage.view.holder.CustomHolder

class CustomAdapter(
    private var context: Context?,
    private var bulkData: ArrayList<List<Data?>?>,
    private val genreTypeStudioList: ArrayList<Data?>,
    private var studioID: String,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private val onPaginate: OnScrollPagination,
    private val supportFragmentManager: FragmentManager?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Overwritten on each bind, so it holds only the most recently bound bulk row.
     */
    private var shocailHolder: CustomHolder? = null
    /**
     * Stays 0 until updateValue runs; while it is 0, the size < total check fails and no page is
     * requested.
     */
    private var itemTotalSize: Int = 0

    private var shocialData: ArrayList<Data?> =
        ArrayList()

    companion object {
        const val STREAMINGBULK = 1
        const val STREAMINGITEM = 2
        const val STREAMINGLOADING = 3
        // Shared by all adapters of this class. Setting it in one screen changes how the last row
        // renders in any other instance.
        var isHomeLoadingRequired = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            STREAMINGBULK -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_bulk_row_studio, parent, false)
                viewHolder = CustomHolder(view)
            }
            STREAMINGLOADING -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.skeleton_paginate_home, parent, false)
                viewHolder = LoadingHolder(view)
            }
            else -> {
                // Content type 2 selects the micro-series layout. Both branches use
                // HomeTileOneHolder, and both return directly instead of going through viewHolder.
                return if (AppController.videoContentType != null && AppController.videoContentType == 2) {
                    val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_bulk_row_management_micro_series, parent, false)
                    HomeTileOneHolder(view, null)
                } else {
                    val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_bulk_row_management, parent, false)
                    HomeTileOneHolder(view, null)
                }
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return bulkData.size+ genreTypeStudioList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The loading type takes over the last existing slot rather than adding one. For example,
        // with 3 bulk rows and 5 items, itemCount is 8: with the flag set, position 7 is loading,
        // positions 3–6 are items and 0–2 are bulk rows.
        return if (position == itemCount - 1 && isHomeLoadingRequired) STREAMINGLOADING
        else if (position >= bulkData.size) STREAMINGITEM else STREAMINGBULK
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CustomHolder) {
            shocailHolder = holder
            holder.bind(
                context,
                bulkData[position],
                onClickActionAdapterItem,
                studioID
            )
        } else if (holder is HomeTileOneHolder) {
            holder.bind(
                context,
                position,
                genreTypeStudioList[(position-bulkData.size)]!!,
                onClickActionAdapterItem,
                false,
                comeFrom = "CustomAdapter"
            )
            // True only for the last entry of genreTypeStudioList, so pagination is triggered by
            // reaching the end of the list.
            if (position - bulkData.size == genreTypeStudioList.size - 1) {
                if (genreTypeStudioList.size < itemTotalSize) {
                    onPaginate.onPaginate()
                } else {
                    Logger().logInfo("TAG", "TOTAL PAGE LOADED.")
                }
            }
        }
    }

    /**
     * Both arguments must be non-null or the !! throws. For example, with 3 bulk rows and 5 items,
     * appending 4 makes the list 9, so the inserted range starts at 3+9-4=8 and spans 4 positions.
     */
    fun updateValue(data: List<Data?>?, total: Int?) {
        genreTypeStudioList.addAll(data!!)
        this.itemTotalSize = total!!
        notifyItemRangeInserted(bulkData.size + genreTypeStudioList.size - data.size, data.size)
    }
    fun updateBulkValue(data: ArrayList<List<Data?>?>?) {
        bulkData.addAll(data!!)
        // Bulk rows come first, so appended ones start at the old bulkData size.
        notifyItemRangeInserted(bulkData.size - data.size, data.size)
    }

    /**
     * position is an index into genreTypeStudioList, not an adapter position; the adapter position
     * is shifted by bulkData.size.
     */
    fun removeEmptyView(position: Int) {
        genreTypeStudioList.removeAt(position)
        notifyItemRemoved(bulkData.size + position)
    }

    /**
     * itemTotalSize is not reset, so later pagination still compares against the previous total.
     */
    fun clearAllData(){
        bulkData.clear()
        genreTypeStudioList.clear()
        notifyDataSetChanged()
    }
}
