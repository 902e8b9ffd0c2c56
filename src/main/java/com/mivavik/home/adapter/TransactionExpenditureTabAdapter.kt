/*
 * Lists expenditure transactions: each row inflates the expenditure layout and its holder binds
 * one Data entry along with the activity. updateData appends a page to apiResponse and clearAll
 * empties it; both then redraw the whole list.
 */
package com.mivavik.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.home.holder.TransactionExpenditureTabHolder
import com.mivavik.model.Data

class TransactionExpenditureTabAdapter(val context: FragmentActivity) :
    RecyclerView.Adapter<TransactionExpenditureTabHolder>() {

    val apiResponse = arrayListOf<Data>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionExpenditureTabHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.transaction_expenditure_tab_adapter,
            parent,
            false
        )
        return TransactionExpenditureTabHolder(view)
    }

    override fun getItemCount(): Int {
        return apiResponse.size
    }

    override fun onBindViewHolder(holder: TransactionExpenditureTabHolder, position: Int) {
        holder.bind(context = context, apiResponse[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(response: ArrayList<Data>?) {
        // A null response adds nothing but still triggers the refresh; since pages accumulate,
        // call clearAll first when reloading from scratch.
        response?.let { apiResponse.addAll(it) }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAll() {
        apiResponse.clear()
        notifyDataSetChanged()
    }

}
