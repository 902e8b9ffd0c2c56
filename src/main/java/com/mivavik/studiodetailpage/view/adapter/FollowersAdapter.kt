/*
 * Lists followers with paging. Binding the last row calls loadMoreFriendsAdapter, which requests
 * another page through onScrollPagination while fewer rows than itemTotalSize are loaded.
 * updateApiData appends the page, clears the loading flag and stores the new total. Each holder
 * receives the view model and this adapter.
 */
package com.mivavik.studiodetailpage.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data
import com.mivavik.studiodetailpage.view.StudioDetailViewModel
import com.mivavik.studiodetailpage.view.holder.FollowersHolder

class FollowersAdapter(
    val context: Context,
    private var followersData: ArrayList<Data?>,
    private var itemTotalSize: Int,
    private var studioDetailViewModel: StudioDetailViewModel,
    private val onScrollPagination: OnScrollPagination
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set when a page is requested and cleared by updateApiData. While it is true, the last row is
     * given view type 2 (the skeleton layout).
     */
    private var isLoadingAdded: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            2 -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.skeleton_myfriends_list, parent, false)
                viewHolder = LoadingHolder(view)
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_follower_list, parent, false)
                viewHolder = FollowersHolder(view)
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return followersData.size
    }

    override fun getItemViewType(position: Int): Int {
        // The skeleton row replaces the last data row rather than being an extra row, since
        // getItemCount counts data only.
        return if (position == followersData.size - 1 && isLoadingAdded) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowersHolder) {
            holder.bind(
                context,
                position,
                followersData[position],
                studioDetailViewModel,
                this
            )
            // This is the count of loaded rows, not a page number. For example, 20 loaded with a
            // total of 45 triggers a request.
            val currentPage = followersData.size
            if (position == followersData.size - 1) loadMoreFriendsAdapter(currentPage)
        }
    }

    private fun loadMoreFriendsAdapter(currentItem: Int) {
        if (currentItem < itemTotalSize) {
            isLoadingAdded = true
            onScrollPagination.onPaginate()
        }
    }

    fun updateApiData(data: List<Data?>?, totalItemCount: Int?) {
        isLoadingAdded = false
        // A null total becomes 0, which makes the currentItem < itemTotalSize check fail and stops
        // further requests.
        this.itemTotalSize = totalItemCount ?: 0
        if (data != null) {
            followersData.addAll(data)
            // The new rows are inserted after the old ones, so the range starts at the previous
            // size.
            notifyItemRangeInserted(followersData.size - data.size, data.size)
        }
    }

    fun clearData() {
        followersData.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes by data index and redraws every row, so positions held by holders stay consistent
     * afterwards.
     */
    fun removeSelectedItem(position: Int){
        followersData.removeAt(position)
        notifyDataSetChanged()
    }

}
