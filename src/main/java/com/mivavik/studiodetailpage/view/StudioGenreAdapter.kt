/*
 * Holds the loaded tiles of StudioGenreFragment's grid and binds each one with HomeTileOneHolder.
 * updateValue appends pages and records the total, and that total decides whether binding the last
 * tile calls onPaginate. Whether a request actually goes out is up to the fragment.
 */
package com.mivavik.studiodetailpage.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.home.holder.HomeTileOneHolder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data

/**
 * The titles of one genre, as tiles. Binding the last tile asks for the next page while fewer
 * tiles than the total are loaded.
 */
class StudioGenreAdapter(
    private var context: Context?,
    private val genreData: ArrayList<Data>,
    private val onScrollPagination: OnScrollPagination,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
) : RecyclerView.Adapter<HomeTileOneHolder>() {

    /**
     * It is 0 until the first page arrives, which keeps paging off. Each updateValue overwrites it
     * with the latest total.
     */
    private var itemTotalSize: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTileOneHolder {
        // Content type 2 takes the micro-series tile.
        val layout = if (AppController.videoContentType == 2)
            R.layout.adapter_bulk_row_management_micro_series
        else R.layout.adapter_bulk_row_management
        return HomeTileOneHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false), null)
    }

    override fun getItemCount(): Int {
        return genreData.size
    }

    override fun onBindViewHolder(holder: HomeTileOneHolder, position: Int) {
        holder.bind(
            context, position, genreData[position], onClickActionAdapterItem, false,
            comeFrom = "categories"
        )
        // Example: with a total of 30 and 20 tiles loaded, binding position 19 calls onPaginate.
        // Once 30 tiles are loaded, no call is made.
        if (position == genreData.size - 1 && genreData.size < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }

    /**
     * Appends a page; total becomes the limit for paging.
     */
    fun updateValue(data: List<Data>?, total: Int?) {
        if (data != null) {
            genreData.addAll(data)
            // The range starts at the old size: going from 20 tiles to 30 inserts 10 items at
            // position 20.
            notifyItemRangeInserted(genreData.size - data.size, data.size)
        }
        // A null total becomes 0, which stops further paging.
        itemTotalSize = total ?: 0
    }

    fun clearData() {
        genreData.clear()
        // A full refresh, because every row was removed.
        notifyDataSetChanged()
    }
}
