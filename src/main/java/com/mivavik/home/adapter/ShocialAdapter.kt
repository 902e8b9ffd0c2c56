/*
 * Shows home rows of Data. Each row is bound by ShocialHolder, which receives the whole list, a
 * separate shocialData list and this adapter itself. While the shared isHomeLoadingRequired flag
 * is on, the last row becomes a skeleton loader; appending a page clears the flag. Several removal
 * and clearing methods change data and send the matching RecyclerView notification.
 */
package com.mivavik.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.home.holder.ShocialHolder
import com.mivavik.home.view.ShocialFragment
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data

class ShocialAdapter(
    private var context: Context?,
    private var data: ArrayList<Data>,
    private val onAudioPlayerClicked: OnAudioPlayerClicked,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private val supportFragmentManager: FragmentManager?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val STREAMINGLOADING = 2
        const val STREAMINGITEM = 1
        /**
         * Companion state, so it is shared by every instance of this adapter.
         */
        var isHomeLoadingRequired = false
    }

    private var shocailHolder: ShocialHolder? = null
    private var shocialData = ArrayList<Data>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            STREAMINGLOADING -> {
                LoadingHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.skeleton_paginate_home, parent, false)
                )

            }
            else -> {
                ShocialHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_studio_genre, parent, false), onAudioPlayerClicked)
            }

        }
    }



    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Unlike the promo adapter, this applies even when the list holds one row, so position
            // 0 can be the loader.
            position == data.size - 1 && isHomeLoadingRequired -> {
                STREAMINGLOADING
            }
            else -> {
                STREAMINGITEM

            }
        }
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShocialHolder) {
            shocailHolder = holder
            // The holder gets the full list and its position rather than a single item.
            holder.bind(
                context,
                data,
                shocialData,
                onClickActionAdapterItem,
                this,
                position,
                supportFragmentManager
            )
        }
    }

    /**
     * shocialData is replaced by the new list, not merged with the old one.
     */
    fun updateValue(apiData: List<Data>, apiShocialData: ArrayList<Data>) {
        isHomeLoadingRequired = false
        data.addAll(apiData)
        shocialData = apiShocialData
        notifyItemRangeInserted(data.size - apiData.size, apiData.size)
    }

    fun removeEmptyView(position: Int) {
        // A position inside the list removes that row. A position equal to the size removes the
        // last row: with size 5, position 5 removes index 4. Any other position changes nothing.
        if (position < data.size){
            data.removeAt(position)
            notifyItemRemoved(position)
        }else if (position > 0 && position == data.size){
            data.removeAt(position - 1)
            notifyItemRemoved(position - 1)
        }
    }

    fun clearAllData() {
        data.clear()
        notifyDataSetChanged()
    }

    fun clearAllList() {
        // Announces the cleared rows as removed, unlike clearAllData's full refresh.
        val removed = data.size
        data.clear()
        notifyItemRangeRemoved(0, removed)
    }

    /**
     * Also marks continue-watching as absent on ShocialFragment. It refreshes the whole list
     * instead of announcing one removal.
     */
    fun onDeleteEmptyContinueWatching(position: Int) {
        isHomeLoadingRequired = false
        data.removeAt(position)
        ShocialFragment.isContinueWatchingPresent = false
        notifyDataSetChanged()
    }

    /**
     * position must be below data.size, or removeAt throws.
     */
    fun removeSpecificItem(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Single-row overload. It appends one row at the end and leaves the loading flag untouched.
     */
    fun updateValue(apiData: Data, apiShocialData: ArrayList<Data>) {
        data.add(apiData)
        this.shocialData = apiShocialData
        notifyItemInserted(data.size - 1)
    }
}
