/*
 * Shows a paginated list of stream tiles in a RecyclerView and asks for the next page when the
 * last tile is bound while fewer items are loaded than the server total. updateValue supplies each
 * page and the total, and the items are appended to the list passed in at construction. While a
 * load is pending, the shared isStreamLoadingRequired flag turns the last row into a shimmer
 * placeholder.
 */
package com.mivavik.livestreaming

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.home.holder.HomeTileOneHolder
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data

class LiveSeeAllAdapter(
    private var context: Context?,
    private var data: ArrayList<Data>,
    private var onScrollPagination: OnScrollPagination,
    private val onAudioPlayerClicked: OnAudioPlayerClicked,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This holds the server-reported total. It stays 0 until updateValue runs, so no page is
     * requested before the first one arrives.
     */
    private var itemTotalSize: Int? = 0

    companion object {
        const val LOADING = 1
        const val STREAM = 2
        /**
         * Because it lives in the companion, this flag is shared by every instance of this
         * adapter, and any of them resets it in updateValue.
         */
        var isStreamLoadingRequired = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            LOADING -> {
                val view: View =
                    inflater.inflate(R.layout.shimmer_tile_type1, parent, false)
                viewHolder = LoadingHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_live_see_all_type_one, parent, false)
                viewHolder = HomeTileOneHolder(view, onAudioPlayerClicked)
            }
        }
        return viewHolder!!
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The placeholder replaces the last real item rather than adding a row, so getItemCount
        // stays data.size.
        return if (position == data.size - 1 && isStreamLoadingRequired) {
            LOADING
        } else
            STREAM

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeTileOneHolder) {
            //item view type is 4 for us.
            data[position].shoType = 4
            holder.bind(
                context,
                position,
                data[position],
                onClickActionAdapterItem,
                false,
                comeFrom = "LiveSeeAllAdapter"
            )
            // Only tile rows reach this call, so a last row shown as a placeholder does not
            // trigger pagination.
            onLoadPagination(position)
        }
    }

    private fun onLoadPagination(position: Int) {

        val totalSize = itemTotalSize?.toInt()
        if (totalSize != null) {
            if (position == data.size - 1) { //it has reached the last item
                // With 20 items loaded and a total of 45, binding position 19 requests another
                // page. At 45 of 45 it only logs.
                if (data.size < totalSize) {
                    // load pagination
                    Logger().logInfo("LOADING NEXT PAGE")
                    onScrollPagination.onPaginate()
                } else {
                    Logger().logInfo(
                        "TAG",
                        "TOTAL PAGE LOADED."
                    )
                }
            }
        }
    }

    fun updateValue(apiData: List<Data>, totalItem: Int) {
        isStreamLoadingRequired = false
        itemTotalSize = totalItem
        // A zero total with existing items clears the list. Otherwise the page is appended, so an
        // empty list with a zero total still receives apiData.
        if (totalItem == 0 && data.isNotEmpty())
            data.clear()
        else
            data.addAll(apiData)

        notifyDataSetChanged()
    }

    fun removeEmptyView(position: Int) {
        // The position must be a valid index into data, otherwise removeAt throws.
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clearAllData() {
        data.clear()
        notifyDataSetChanged()
    }
}
