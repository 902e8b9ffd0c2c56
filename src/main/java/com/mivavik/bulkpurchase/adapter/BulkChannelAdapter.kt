/*
 * Feeds a RecyclerView from a list of Data that the caller passes in. Each entry gets a bulk item
 * row. While the companion flag isBulkLoadingRequired is set, the last row is swapped for a
 * skeleton LoadingHolder. updateApiData clears that flag and appends a page, so the skeleton goes
 * once more data arrives.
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
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data

class BulkChannelAdapter(
    val context: Context,
    private val bulkPurchaseData: ArrayList<Data>,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            LOADING_BULKALL -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.skeleton_bulk_purchase, parent, false)
                LoadingHolder(itemView)
            }
            else -> {
                val v = LayoutInflater.from(parent!!.context).inflate(R.layout.holder_flick_type_bulk, parent, false)
                BulkPurchaseSeeAllHolder(v, null)
            }
        }

    }

    override fun getItemCount(): Int {
        return bulkPurchaseData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is BulkPurchaseSeeAllHolder) {

            // Binds from adapterPosition rather than the position argument, and LoadingHolder rows
            // get no binding at all.
            holder.bind(bulkPurchaseData.get(holder.adapterPosition), onClickActionAdapterItem, context)

        }
    }


    override fun getItemViewType(position: Int): Int {

        when (position) {
            // Only the last index can become a skeleton: with five items and the flag true,
            // position 4 returns 3 and positions 0 to 3 return 1, while an empty list matches no
            // position.
            bulkPurchaseData.size - 1 -> {
                return if (isBulkLoadingRequired) {
                    Log.e("seeall", "seeall")
                    LOADING_BULKALL
                } else {
                    BULKITEM
                }
            }
            else -> return BULKITEM

        }

    }

    companion object {
        const val BULKITEM = 1
        const val LOADING_BULKALL = 3
        /**
         * Lives in the companion, so every instance of this adapter shares it.
         */
        var isBulkLoadingRequired = false
    }
    fun updateApiData(data: List<Data>) {
        isBulkLoadingRequired = false

        val startPosition = bulkPurchaseData.size
        bulkPurchaseData.addAll(data)

        // With 10 items held and 5 added, this inserts positions 10 to 14 in the caller's own
        // list.
        notifyItemRangeInserted(startPosition, data.size)

    }

}
