/*
 * Feeds a paged list of rating entries into a RecyclerView, and gives each row a skeleton loading
 * layout, a micro-series comment layout or a friends comment layout. The caller appends each page
 * through updateApiData, which also records the total the server reports. Binding the last row
 * then asks onScrollPagination for the next page while fewer rows are loaded than that total. The
 * loading flag sits in the companion object, so every adapter instance reads and clears the same
 * value.
 */
package com.mivavik.rating

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data

class FriendsRatingAdapter(
    val context: Context,
    private var myFriendsData: ArrayList<Data>,
    private var ratingViewModel: RatingViewModel,
    private val onScrollPagination: OnScrollPagination,
    private val isMicroSeriesComment:Boolean,
    OnEditClickItem: OnClickActionAdapterItem? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private var OnEditClickItem: OnClickActionAdapterItem? = null
    companion object {
        const val ITEM = 1
        const val LOADING = 2
        const val MICROSERIES=3
        /**
         * Shared by all instances. While it is true the last row renders as the skeleton, and
         * updateApiData turns it off again.
         */
        var isLoadingAdded: Boolean = false
    }

    /**
     * Total reported with the latest page. It stays at 0 until updateApiData first runs, so no
     * pagination fires before a page arrives.
     */
    private var itemTotalSize = 0

    init {
        this.OnEditClickItem = OnEditClickItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING -> {
                val v =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.skeleton_myfriends_list, parent, false)
                LoadingHolder(v)
            }
            MICROSERIES -> {
                val v =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_microseries_list_comments, parent, false)
                MicroSeriesRatingHolder(v)

            }
            else -> {
                val v =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_friends_list_comments, parent, false)
                FriendsRatingHolder(v)
            }


        }

    }

    override fun getItemCount(): Int {
        return myFriendsData.size
    }

    override fun getItemViewType(position: Int): Int {
        // The loading check comes first, so even in micro-series mode the last row becomes the
        // skeleton while isLoadingAdded is set.
        return if (position == myFriendsData.size - 1 && isLoadingAdded) {
            LOADING
        }
        else if(isMicroSeriesComment){
            MICROSERIES
        }
        else {
            ITEM
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding the last row asks for the next page. With 20 rows loaded and a total of 45, 20 <
        // 45 and onPaginate is called; at 45 of 45 nothing happens. The skeleton holder matches
        // neither branch, so binding it never triggers loading.
        if(holder is FriendsRatingHolder){
            val friendsViewHolder=holder
            friendsViewHolder.bind(context, position, myFriendsData[position], ratingViewModel,this@FriendsRatingAdapter)
            if(position==myFriendsData.size-1){
                loadMoreFriendsAdapter(myFriendsData.size)
            }
        }else if(holder is MicroSeriesRatingHolder){
            val microSeriesViewHolder=holder
            microSeriesViewHolder.bind(context, position, myFriendsData[position], ratingViewModel,this@FriendsRatingAdapter,OnEditClickItem!!)
            if(position==myFriendsData.size-1){
                loadMoreFriendsAdapter(myFriendsData.size)
            }
        }

    }


    private fun loadMoreFriendsAdapter(listsize: Int) {
        if (listsize < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }

    fun updateApiData(data: List<Data>, totalItemCount: Int) {
        isLoadingAdded = false
        myFriendsData.addAll(data)
        itemTotalSize = totalItemCount
        notifyDataSetChanged()
    }

    fun clearData() {
        myFriendsData.clear()
        notifyDataSetChanged()
    }
}
