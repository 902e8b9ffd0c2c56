/*
 * Shows a growing list of payment history records and asks for the next page as the user scrolls.
 * Records come from updateApiData, which appends a page, stores the server's total count and
 * clears the loading flag. Binding the last record while fewer than the total are held calls
 * onPaginate on the supplied callback. The list can then be refilled from empty through
 * clearAllData. The loading flag sits in the companion object, so every instance of this adapter
 * reads and writes the same value.
 */
package com.mivavik.me.view.paymenthistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.me.view.paymenthistory.holder.CoinsHolder
import com.mivavik.me.view.paymenthistory.holder.PaymentHistoryHolder
import com.mivavik.model.Data

class PaymentHistoryAdapter(private val myPaymentHistory: ArrayList<Data>, val context: FragmentActivity?,private val onScrollPagination: OnScrollPagination) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Total record count reported by the server. It stays 0 until the first updateApiData call, so
     * no page is requested before then.
     */
    private var itemTotalSize: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder

        // LOADING rows use the pagination skeleton layout; every other view type gets a payment
        // row.
        if (viewType == LOADING) {
            holder =
                LoadingHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.skeleton_pagination_payment_history, parent, false)
                )
        } else {
            holder =
                PaymentHistoryHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_payment_history, parent, false)
                )
        }
        return holder

    }

    override fun getItemCount(): Int {
        return myPaymentHistory.size
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is shown as a loading row only while isLoadingAdded is set; otherwise
        // every position is a payment row.
        return if (position == myPaymentHistory.size - 1 && isLoadingAdded) {
            LOADING
        } else
            PAYMENTS

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is PaymentHistoryHolder ->{
                holder.bind(context, myPaymentHistory[position])
                onLoadMorePaymentHistoryAdapter(position, myPaymentHistory.size)
            }
            is CoinsHolder ->{
                holder.bindView(context, myPaymentHistory[position])
                onLoadMorePaymentHistoryAdapter(position, myPaymentHistory.size)
            }
        }


    }

    /**
     * Example: with 20 records held and a total of 45, binding position 19 requests the next page,
     * while binding at 45 of 45 requests nothing.
     */
    private fun onLoadMorePaymentHistoryAdapter(
        position: Int,
        myPaymentHistorySize: Int
    ) {
        if (position == myPaymentHistorySize - 1 && myPaymentHistorySize < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }


    /**
     * Appends rather than replaces, so the caller must use clearAllData first to start over.
     */
    fun updateApiData(data: List<Data>, total: Int) {
        isLoadingAdded = false
        myPaymentHistory.addAll(data)
        itemTotalSize = total
        notifyDataSetChanged()
    }

    fun clearAllData() {
        myPaymentHistory.clear()
        notifyDataSetChanged()
    }

    companion object {
        const val LOADING = -1

        const val PAYMENTS = 1

        /**
         * Shared by every adapter instance and reset to false on each updateApiData call.
         */
        var isLoadingAdded = false


    }
}
