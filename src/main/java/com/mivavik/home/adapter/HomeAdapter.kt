/*
 * Feeds a paged list of Data into a RecyclerView as HomeHolder rows, with a LoadingHolder skeleton
 * in the last slot while isHomeLoadingRequired is set. Binding the last row asks onPaginate for
 * more while fewer items are held than the total from the latest updateValue call. updateValue
 * appends a page, stores that total, clears the loading flag and rebinds everything. The flag and
 * the private-screen marker live in the companion object, so all instances share them.
 */
package com.mivavik.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.home.holder.HomeHolder
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data

class HomeAdapter(
    private var context: Context?,
    private var data: ArrayList<Data>,
    private var updateFrom: Int,
    private var onPaginate: OnScrollPagination?,
    private val onAudioPlayerClicked: OnAudioPlayerClicked,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private var supportFragmentManager: FragmentManager,
    private var studioTitle: String? = ""
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Total reported by the latest updateValue; while it is 0, reaching the last row only logs and
     * never paginates.
     */
    private var itemTotalSize = 0
    private var titleData = ArrayList<Data>()

    companion object {
        var isHomeLoadingRequired = false
        // Position of the most recently bound item whose type is -1, or -1 if there has been none;
        // clearAllData leaves it unchanged.
        private var checkPrivateScreenItem = -1
        const val STREAMINGITEM = 1
        const val STREAMINGLOADING = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == STREAMINGLOADING) {
            LoadingHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.skeleton_paginate_home, parent, false)
            )
        } else {
            HomeHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_studio_holder, parent, false), onAudioPlayerClicked
            )
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last slot can become a skeleton: with 10 items and the flag set, position 9 is
        // STREAMINGLOADING. That row is a LoadingHolder, so onBindViewHolder skips it and does not
        // paginate from it.
        return if (position == data.size.minus(1) && isHomeLoadingRequired) {
            STREAMINGLOADING
        } else {
            STREAMINGITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeHolder) {
            try {
                if (data[position].type == -1) {
                    // The marker is set before bind so this row and every later row receive the
                    // new value.
                    checkPrivateScreenItem = position
                }
                holder.setContext(context)
                holder.bind(
                    data, updateFrom, onClickActionAdapterItem, position, checkPrivateScreenItem,
                    studioTitle, titleData
                )
                // With a total of 50 and 20 items held, binding position 19 requests the next
                // page; once 50 are held it only logs.
                if (position == data.size.minus(1)) {
                    if (data.size < itemTotalSize) onPaginate?.onPaginate() else
                        Logger().logInfo("TAG", "TOTAL PAGE LOADED.")
                }
            } catch (e: Exception) {
                // A failure while binding one row is logged and swallowed, leaving that row as it
                // was.
                Logger().logError(e)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateValue(apiData: List<Data>, total: Int) {
        isHomeLoadingRequired = false
        data.addAll(apiData)
        itemTotalSize = total
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateValue(apiData: List<Data>, total: Int, titleData: List<Data>) {
        isHomeLoadingRequired = false
        data.addAll(apiData)
        // titleData builds up page by page alongside data and is passed in full to each holder.
        this.titleData.addAll(titleData)
        itemTotalSize = total
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAllData() {
        data.clear()
        titleData.clear()
        notifyDataSetChanged()
    }

    fun removeEmptyView(position: Int) {
        data.removeAt(position)
        // Only the removed row is animated; itemTotalSize is not lowered.
        notifyItemRemoved(position)
    }
}
