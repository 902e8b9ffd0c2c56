/*
 * Keeps its own list of Data for a paged RecyclerView and shows each entry as a HomeTileOneHolder
 * tile. While the shared companion flag isStreamLoadingRequired is true, the last row is a
 * skeleton. insertApiData replaces the list on page 1 and appends on later pages, and
 * insertApiEmptyData adds one entry at a given index. updatePaymentSuccessState asks for the rows
 * that match to be rebound.
 */
package com.mivavik.bulkpurchase.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.home.holder.HomeTileOneHolder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data

class BulkPurchaseContentAdapter(
    private var context: FragmentActivity, private var onClickActionAdapterItem: OnClickActionAdapterItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var homePageVideoList = ArrayList<Data>()
    /**
     * Overwritten by each insertApiData call and passed to every bind, so the latest call decides
     * it for all rows.
     */
    private var isPurchase: Boolean? = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == LOADING) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.skeleton_tile_type1, parent, false)
            return LoadingHolder(itemView)
        } else {
            val v = LayoutInflater.from(parent!!.context).inflate(R.layout.holder_bulk_type_one, parent, false)
            return HomeTileOneHolder(v, null)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeTileOneHolder) {
            holder.bind(context, position, homePageVideoList[position], onClickActionAdapterItem, false, isPurchase, null,"BulkPurchaseContentAdapter")
        }
    }

    override fun getItemCount(): Int {
        return homePageVideoList.size
    }

    override fun getItemViewType(position: Int): Int {
        when (position) {
            homePageVideoList.size - 1 -> return if (isStreamLoadingRequired) {
                LOADING
            } else {
                STREAM
            }
            else -> return STREAM
        }
    }

    fun insertApiData(data: List<Data>?, currentPage: Int, isPurchaseId: Boolean) {
        isPurchase = isPurchaseId
        // Page 1 starts over: with 20 items held, page 1 leaves only the new data, while page 2
        // appends to the 20.
        if (currentPage == 1 && homePageVideoList.isNotEmpty()) {
            homePageVideoList.clear()
        }
        if (data != null) {
            homePageVideoList.addAll(data)
        }
        // Runs even when data is null, so a page-1 call with null still shows an emptied list.
        notifyDataSetChanged()
    }

    fun clearAll() {
        homePageVideoList.clear()
        notifyDataSetChanged()
    }

    fun insertApiEmptyData(data: Data?, position: Int) {
        if (data != null) {
            // position must lie within 0..size, or ArrayList.add throws IndexOutOfBoundsException.
            homePageVideoList.add(position, data)
            notifyItemInserted(position)

        }

    }


    fun updatePaymentSuccessState(videoId: String) {

        // Every index whose pid equals videoId is notified, so duplicates all rebind, and nothing
        // happens if none match.
        homePageVideoList.forEachIndexed { index, element ->
            if (element.pid == videoId) {
                notifyItemChanged(index)
            }
        }

    }

    companion object {
        const val STREAM = 2
        const val LOADING = 1
        var isStreamLoadingRequired = false
    }
}
