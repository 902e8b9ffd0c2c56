/*
 * Shows a growing list of promos and opens the player screen when one is tapped. Binding the last
 * row asks OnScrollPagination for the next page after a short delay, while fewer items are held
 * than the total. updateApiData then appends that page and refreshes. Between those two calls,
 * isLoadingAdded makes the last position render as a skeleton loader instead of a promo card.
 */
package com.mivavik.me.view.mygudpromos.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.me.view.mygudpromos.holder.MyPromoHolder
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.player.players.PromoPlayerBaseView

class MyGudPromoAdapter(
    private val promoData: ArrayList<Data>,
    val context: Context,
    private val onScrollPagination: OnScrollPagination
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        const val ITEM = 1
        const val LOADING = 2
    }

    /**
     * Set when a page request is scheduled and cleared when updateApiData delivers data; while
     * true, the last row uses the LOADING type.
     */
    private var isLoadingAdded = false
    /**
     * Total reported with the last page; it starts at 0, so no page is requested until
     * updateApiData has run once.
     */
    private var itemTotalSize = 0
    /**
     * Replaced by the clicked promo's subtitle list on each card tap.
     */
    var subtitleListsAdapter: ArrayList<SubtitleList>? = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.promos_paginate_skeleton_loader, parent, false)
                LoadingHolder(view)
            }
            else -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_detail_page_promo, parent, false)
                MyPromoHolder(view)
            }
        }

    }

    override fun getItemCount(): Int {
        return promoData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyPromoHolder -> {
                holder.bind(context, promoData[position])
                holder.itemView.findViewById<RelativeLayout>(R.id.cardView)
                    .setOnClickListener {
                        // The count is raised in the held list item, so both the label and later
                        // rebinds show the new value.
                        promoData[position].viewCount = promoData[position].viewCount + 1
                        holder.mViewCount?.text =
                            promoData[position].viewCount.toString() + context.getString(R.string.text_views)
                        subtitleListsAdapter = promoData[position].subtitles
                        val intent = Intent(context, PromoPlayerBaseView::class.java)
                        intent.putExtra("id", promoData[position].pid)
                        intent.putExtra("slug", promoData[position].slug)
                        intent.putExtra("shoType", promoData[position].shoType.toString())
                        intent.putExtra("title", promoData[position].title)
                        context.startActivity(intent)
                    }

                // Reaching the last row is the pagination trigger; for example, with 20 of 45
                // items loaded, binding position 19 schedules a request.
                if (position == promoData.size - 1) {
                    loadMoreDataGudPromoAdapter()
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == promoData.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    // Requests the next page after a short delay when more items are available.
    private fun loadMoreDataGudPromoAdapter() {
        if (promoData.size < itemTotalSize) {
            isLoadingAdded = true
            Handler().postDelayed({
                onScrollPagination.onPaginate()
            }, 200.toLong())
        }
    }

    fun updateApiData(data: List<Data>, totalItemCount: Int) {
        isLoadingAdded = false
        this@MyGudPromoAdapter.itemTotalSize = totalItemCount
        promoData.addAll(data)
        notifyDataSetChanged()
    }
}
