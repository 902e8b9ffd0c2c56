/*
 * Supplies banner rows to a RecyclerView from a list of Data, inflating list_banner for each and
 * giving the holder the activity, its item, its position and this adapter. One current banner
 * index is kept: updateBannerProgress advances it with wrap-around, bannerPosition sets it
 * directly, and each change rebinds both the old and the new row.
 */
package com.mivavik.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.home.holder.BannerHolder
import com.mivavik.model.Data

class BannerAdapter(private val bannerData: ArrayList<Data>, private val activity: Activity?) :
    RecyclerView.Adapter<BannerHolder>() {
    private var initialPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        return BannerHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_banner, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return bannerData.size
    }

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        holder.bind(activity, bannerData[position], position, this)
    }

    fun updateBannerProgress() {
        notifyItemChanged(initialPosition)
        // With three banners, index 2 becomes 3, which is not below the size, so it wraps back to
        // 0.
        initialPosition++
        if (initialPosition >= bannerData.size) initialPosition = 0
        notifyItemChanged(initialPosition)
    }

    var bannerPosition: Int
        get() = initialPosition
        set(position) {
            // The old index is notified before it is overwritten so its row is rebound and can
            // drop its current-banner state.
            notifyItemChanged(initialPosition)
            initialPosition = position
            notifyItemChanged(position)
        }
}
