/*
 * Shows a paged list of studios, turning the last row into a loading skeleton while a page is
 * pending. Pages come in through updateApiData, which appends rows and records the server's total.
 * Binding the last real row asks onScrollPagination for more while fewer rows than that total are
 * held. Tapping a row passes a studio detail fragment to the click callback. removeSelectedItem
 * reports the new size to MyFollowingStudioBase, so setFollowingViewInstancwe must be called
 * before it, or the lateinit access throws.
 */
package com.mivavik.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.home.holder.StudioHolder
import com.mivavik.home.viewmodel.StudioViewModel
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.myfollowingstudio.MyFollowingStudioBase
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data
import com.mivavik.studiodetailpage.view.StudioDetailBaseViewFragment

class StudioAdapter(
    val context: Context?,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private var studioFollowingData: ArrayList<Data>,
    private val studioViewModel: StudioViewModel,
    private val onScrollPagination: OnScrollPagination,
    private val supportFragmentManager: FragmentManager,
    private val removeUnFollowItem: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val STUDIOITEM = 1
        const val STUDIOLOADING = 2
        /**
         * Lives in the companion, so every StudioAdapter instance shares it; while true, the last
         * position renders as the skeleton; updateApiData is the only place here that resets it.
         */
        var isLoadingRequired = false
    }

    /**
     * Total row count from the server; it stays 0 until the first updateApiData, so the pagination
     * check in onBindViewHolder cannot fire before a page arrives.
     */
    private var itemTotalSize = 0
    private lateinit var myFollowingStudioBase: MyFollowingStudioBase
    private val TAG = StudioAdapter::class.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == STUDIOLOADING) {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.skeleton_single_paginate_studio, parent, false)
            LoadingHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_studio, parent, false)
            StudioHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return studioFollowingData.size
    }

    override fun getItemViewType(position: Int): Int {
        // No extra row is added for the skeleton: with 10 items and the flag set, position 9 is
        // drawn by LoadingHolder instead of as a studio.
        return if (position == studioFollowingData.size - 1 && isLoadingRequired)
            STUDIOLOADING else STUDIOITEM
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StudioHolder) {
            holder.bind(
                position,
                studioFollowingData[position],
                context,
                studioViewModel,
                this,
                supportFragmentManager,
                removeUnFollowItem
            )
            // The listener looks up the row by the captured position when tapped, sends pid as a
            // string plus slug as extras, and does nothing if the callback is null.
            holder.itemView.setOnClickListener {
                val studioId = studioFollowingData[position].pid.toString()
                val intent = Intent()
                intent.putExtra(Constants.INTENT_KEY_STUDIO_ID, studioId)
                intent.putExtra(Constants.INTENT_KEY_SLUG, studioFollowingData[position].slug)
                onClickActionAdapterItem?.onItemClicked(StudioDetailBaseViewFragment.newInstance(intent))
            }

            // Only studio rows reach this, e.g. 20 loaded of a total of 45: binding position 19
            // calls onPaginate; at 45 of 45 it does not.
            if (position == studioFollowingData.size - 1) {
                if (studioFollowingData.size < itemTotalSize) {
                    onScrollPagination.onPaginate()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateApiData(apiData: List<Data>, total: Int) {
        // Clearing the flag before the refresh makes the last row draw as a studio again; the data
        // is appended, not replaced.
        isLoadingRequired = false
        studioFollowingData.addAll(apiData)
        itemTotalSize = total
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        // Swaps in a new empty list rather than clearing the one passed to the constructor, and
        // itemTotalSize keeps its old value.
        studioFollowingData = ArrayList()
        Logger().logInfo(TAG, "STUDIO_LIST_SIZE:${studioFollowingData.size}")
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeSelectedItem(position: Int) {
        // An out-of-range position throws here, before any refresh or size report happens.
        studioFollowingData.removeAt(position)
        notifyDataSetChanged()
        myFollowingStudioBase.updateItemRemoved(studioFollowingData.size)
    }

    fun setFollowingViewInstancwe(myFollowingStudioBases: MyFollowingStudioBase) {
        myFollowingStudioBase = myFollowingStudioBases
    }
}
