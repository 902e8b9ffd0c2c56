/*
 * Lists transaction history entries, one TransactionHistoryTabHolder per Data item, with the
 * activity passed to each bind. Rows build up across updateData calls until clearAll empties
 * apiResponse, and each call redraws every row.
 */
package com.mivavik.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.home.holder.TransactionHistoryTabHolder
import com.mivavik.model.Data

class TransactionHistoryTabAdapter(val context: FragmentActivity) :
    RecyclerView.Adapter<TransactionHistoryTabHolder>() {

    val apiResponse = arrayListOf<Data>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionHistoryTabHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.transaction_history_tab_adapter,
            parent,
            false
        )
        return TransactionHistoryTabHolder(view)
    }

    override fun getItemCount(): Int {
        return apiResponse.size
    }

    override fun onBindViewHolder(holder: TransactionHistoryTabHolder, position: Int) {
        holder.bind(context = context, apiResponse[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(response: ArrayList<Data>?) {
        // Null input only redraws; non-null input is appended to the rows already held.
        response?.let { apiResponse.addAll(it) }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAll() {
        apiResponse.clear()
        notifyDataSetChanged()
    }

}
