/*
 * Shows a paginated list of promo cards, choosing the micro-series card layout when shoType is 6.
 * Paging stays off until addPagination supplies a listener. After that, binding the last row
 * requests more while fewer items are loaded than the total. Tapping a card while online stores
 * that item's subtitles in the shared companion list, notifies onPromoClicked with the item and
 * showhide, and bumps the row's displayed view count. updateApiData appends a page and notifies
 * only the inserted range.
 */
package com.mivavik.shodetailpage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.interfaces.onPromoPlayerClicked
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.shodetailpage.holder.PromoHolder
import java.util.ArrayList

class DetailPagePromoAdapter(
    private val promoData: ArrayList<Data>,
    val context: Context,
    private val showhide: Double?,
    private val shoType: Int?,
    private val onPromoClicked: onPromoPlayerClicked
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    private var itemTotalSize: Int = 0
    /**
     * Null until addPagination is called. onBindViewHolder calls it through ?. so no page is
     * requested before then.
     */
    private var myLikesPromoFragment: OnScrollPagination? = null
    companion object {
        const val PROMOITEM = 1
        const val PROMOLOADING = 2
        var isLoadingAdded = false
        /**
         * Companion-level, so it is shared across instances and overwritten on each online card
         * tap. Reading it before the first tap throws UninitializedPropertyAccessException.
         */
        lateinit var subtitleListsAdapter: ArrayList<SubtitleList>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PROMOLOADING -> {
                val promoItem =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.promos_paginate_skeleton_loader, parent, false)
                LoadingHolder(promoItem)
            }
            else -> {
                // shoType is nullable. Null or any value other than 6 falls through to the default
                // layout.
                if (shoType == 6) {
                    val promoItemMicroSeries =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.adapter_detail_page_promo_micro_series, parent, false)
                    PromoHolder(promoItemMicroSeries)
                } else {
                    val promoItem =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.adapter_detail_page_promo, parent, false)
                    PromoHolder(promoItem)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return promoData.size
    }

    /**
     * The last position becomes the loader only while the shared isLoadingAdded flag is true.
     * Otherwise every row is a promo card.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            (promoData.size - 1 == position && isLoadingAdded) -> {
                PROMOLOADING
            }
            else -> {
                PROMOITEM
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PromoHolder) {
            holder.bind(context, promoData[position])
            // For example, binding position 9 with 10 loaded of 30 calls onPaginate. With 30 of 30
            // nothing happens.
            if ((position == promoData.size - 1) && (promoData.size < itemTotalSize)) {
                myLikesPromoFragment?.onPaginate()
            }
            // The listener goes on the inner cardView, not itemView, and is looked up again on
            // every bind.
            holder.itemView.findViewById<RelativeLayout>(R.id.cardView).setOnClickListener {
                extendedIntent(position, holder)
            }
        }
    }

    private fun extendedIntent(position: Int, holder: PromoHolder) {
        if (Utils.checkNetConnection(context)) {
            // A missing subtitle list becomes an empty list, so readers of the companion never see
            // the previous item's subtitles.
            subtitleListsAdapter = if (promoData[position].subtitles != null) {
                promoData[position].subtitles as ArrayList<SubtitleList>
            } else {
                ArrayList()
            }
            onPromoClicked.onClickPromoPlayer(promoData[position], showhide)
            // Only the TextView shows the +1. The item's viewCount field is left unchanged.
            val count = promoData[position].viewCount + 1
            holder.mViewCount?.text = "$count${context.getString(R.string.text_views)}"
        } else {
            // When offline, no callback runs and the subtitle list is not touched.
            context.snackBarBuilder("failure", context.resources.getString(R.string.msg_no_internet))
        }
    }

    fun updateApiData(data: List<Data>, total: Int) {
        isLoadingAdded = false
        promoData.addAll(data)
        itemTotalSize = total
        // The inserted range starts at the old size. For example, 10 existing plus 5 new notifies
        // positions 10–14.
        notifyItemRangeInserted(promoData.size - data.size, data.size)
    }

    fun addPagination(myLikesPromoFragment: OnScrollPagination) {
        this.myLikesPromoFragment = myLikesPromoFragment
    }

    /**
     * Empties the same ArrayList the caller passed in. itemTotalSize and isLoadingAdded keep their
     * values.
     */
    fun clear() {
        promoData.clear()
        notifyDataSetChanged()
    }

}
