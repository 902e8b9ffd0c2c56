/*
 * Shows a list of Data, which the caller passes in, as see-all rows and asks for further pages
 * itself. Binding the last row calls loadNextPage, which asks OnScrollPagination for more only
 * while fewer items are held than the total from the latest updateApiData. While the companion
 * flag isBulkLoadingRequired is true, the last row becomes a skeleton. updateApiData clears that
 * flag, appends the page and stores the new total.
 */
package com.mivavik.bulkpurchase.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.bulkpurchase.holder.BulkPurchaseSeeAllHolder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data

class BulkPurchaseSeeAllAdapter(
    val context: Context,
    private val bulkPurchaseData: ArrayList<Data>,
    private val onScrollPagination: OnScrollPagination,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var lastClickTime: Long = 0
    /**
     * Starts at 0, so binding the last row requests nothing until the first updateApiData supplies
     * a total.
     */
    private var itemTotalSize: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            LOADING_BULK_CONTENT -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.skeleton_bulk_purchase, parent, false)
                LoadingHolder(itemView)
            }
            else -> {
                val v = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.holder_bulk_purchase_see_all, parent, false)
                BulkPurchaseSeeAllHolder(v, null)
            }
        }

    }

    override fun getItemCount(): Int {
        return bulkPurchaseData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is BulkPurchaseSeeAllHolder) {

            // Binds from adapterPosition, while the last-row check below uses the position
            // argument.
            holder.bind(bulkPurchaseData.get(holder.adapterPosition), onClickActionAdapterItem, context)

            if (position == bulkPurchaseData.size - 1) {

                if (!isBulkLoadingRequired) {
                    loadNextPage()
                }
            }
        }
    }


    override fun getItemViewType(position: Int): Int {

        when (position) {
            bulkPurchaseData.size - 1 -> {
                return if (isBulkLoadingRequired) {
                    Log.e("seeall", "seeall")
                    LOADING_BULK_CONTENT
                } else {
                    BULK_ITEM
                }
            }
            else -> return BULK_ITEM

        }

    }

    companion object {
        const val BULK_ITEM = 1
        const val LOADING_BULK_CONTENT = 3
        var isBulkLoadingRequired = false
    }

    private fun loadNextPage() {
        // With 10 items held and a total of 25 this calls onPaginate; with 25 of 25 it requests
        // nothing more.
        if (bulkPurchaseData.size < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }

    fun updateApiData(data: List<Data>, total: Int) {
        isBulkLoadingRequired = false
        val startPosition = bulkPurchaseData.size
        bulkPurchaseData.addAll(data)
        // Replaced rather than added to, so loadNextPage compares against the total from the most
        // recent call only.
        itemTotalSize = total
        notifyItemRangeInserted(startPosition, data.size)

    }

    fun clearAll() {
        bulkPurchaseData.clear()
        // Empties the caller's list but leaves itemTotalSize and the loading flag as they were.
        notifyDataSetChanged()
    }

}
