/*
 * Lists Data tiles in pages, choosing the tile holder from the type string. Binding the last item
 * asks onScrollPagination for another page while fewer items than the reported total are loaded
 * and no request is pending. updateApiData appends each page, stores the new total and clears the
 * pending flag. isLoadingAdded sits in the companion, so every MoviesAdapter instance shares it.
 */
package com.mivavik.me.view.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.home.holder.HomeTileMicroSeriesHolder
import com.mivavik.home.holder.HomeTileOneHolder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data

class MoviesAdapter(
    private val myPaymentHistory: ArrayList<Data>,
    val context: Context,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private val onScrollPagination: OnScrollPagination,
    private val type: String,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Total reported with the last page. It starts at 0, so no page is requested before the first
     * updateApiData.
     */
    private var itemTotalSize = 0
    /**
     * Set while a page request is out; cleared by its answer, so a failed page can be asked again.
     */
    var isPageRequested = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING -> {
                LoadingHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.holder_flicks_type_one, parent, false)
                )
            }
            else -> {
                // Type "6" selects the micro-series layout and holder. Every other type uses
                // HomeTileOneHolder.
                if (type == "6") {
                    HomeTileMicroSeriesHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.adapter_common_see_all_micro, parent, false), null
                    )
                } else {
                    HomeTileOneHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.adapter_common_see_all, parent, false), null,
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return myPaymentHistory.size
    }

    override fun getItemViewType(position: Int): Int {
        // The last position becomes LOADING only while the shared isLoadingAdded flag is set. For
        // example, with 10 items and the flag on, position 9 gets LOADING and positions 0 to 8 get
        // PAYMENTS.
        return if (position == myPaymentHistory.size - 1 && isLoadingAdded) LOADING else PAYMENTS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A LoadingHolder falls through, so it receives no binding.
        when (holder) {
            is HomeTileOneHolder -> {
                bindHolder(holder, position)
            }
            is HomeTileMicroSeriesHolder -> {
                bindHolder(holder, position)
            }
        }
    }

    private fun bindHolder(
        holder: HomeTileOneHolder,
        position: Int
    ) {
        holder.bind(
            context, position, myPaymentHistory[position], onClickActionAdapterItem, false, comeFrom = "MoviesAdapter"
        )
        // Every bind of the last row checks for paging, not just the first.
        onLoadMorePaymentHistoryAdapter(position, myPaymentHistory.size)
        holder.itemView.setOnClickListener {
            // The click uses the position captured at bind time and passes the item's own shoType.
            Utils.checkMicroSeriesRedirection(
                myPaymentHistory[position].shoType,
                myPaymentHistory[position].slug,
                myPaymentHistory[position].episodeSlug,
                onClickActionAdapterItem,
                null,false,"MoviesAdapter 1"
            )
        }
    }

    private fun bindHolder(
        holder: HomeTileMicroSeriesHolder,
        position: Int
    ) {
        holder.bind(
            context, myPaymentHistory[position], onClickActionAdapterItem
        )
        onLoadMorePaymentHistoryAdapter(position, myPaymentHistory.size)
        holder.itemView.setOnClickListener {
            // Shows from this holder are always routed as type 6, whatever the item's shoType
            // says.
            Utils.checkMicroSeriesRedirection(
                6,
                myPaymentHistory[position].slug,
                myPaymentHistory[position].episodeSlug,
                onClickActionAdapterItem,
                null,false,"micro_series"
            )
        }
    }

    private fun onLoadMorePaymentHistoryAdapter(position: Int, myPaymentHistoryLength: Int) {
        // Example: with 20 items and a total of 45, binding position 19 sets the flag and calls
        // onPaginate once. Later binds of position 19 do nothing until updateApiData clears the
        // flag. With 45 of 45 loaded, nothing is requested.
        if (position == myPaymentHistoryLength - 1) {
            if (myPaymentHistoryLength < itemTotalSize && !isPageRequested) {
                isPageRequested = true
                onScrollPagination.onPaginate()
            }
        }
    }

    fun updateApiData(data: List<Data>, total: Int) {
        isLoadingAdded = false
        isPageRequested = false
        // Pages are appended, so a new list needs clearAllData first.
        myPaymentHistory.addAll(data)
        this.itemTotalSize = total
        notifyDataSetChanged()
    }

    fun clearAllData() {
        // itemTotalSize and isLoadingAdded are left unchanged here. Only the items and the pending
        // flag are reset.
        myPaymentHistory.clear()
        isPageRequested = false
        notifyDataSetChanged()
    }

    companion object {
        var isLoadingAdded = false
        const val PAYMENTS = 1
        const val COINS = 2
        const val LOADING = -1
    }
}
