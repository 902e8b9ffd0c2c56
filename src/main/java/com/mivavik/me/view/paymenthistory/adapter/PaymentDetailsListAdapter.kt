/*
 * Shows a fixed list of PaymentItems, one row per entry, each inflated from the payment details
 * row layout. Rows are filled by PaymentDetailListHolder.bind. The list is taken once in the
 * constructor, and the adapter has no method to replace it.
 */
package com.mivavik.me.view.paymenthistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.me.view.paymenthistory.PaymentItems
import com.mivavik.me.view.paymenthistory.holder.PaymentDetailListHolder

class PaymentDetailsListAdapter(private val paymentItems: List<PaymentItems>)
    : RecyclerView.Adapter<PaymentDetailListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentDetailListHolder {
        return PaymentDetailListHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.holder_payment_details_list, parent, false)
        )
    }

    /**
     * Each row gets the item at the same index, so row count and indexing both follow the same
     * list.
     */
    override fun onBindViewHolder(holder: PaymentDetailListHolder, position: Int) =
        holder.bind(paymentItems[position])

    override fun getItemCount() = paymentItems.size

}
