/*
 * Binds one PaymentItems entry into a row by writing its header and value into two text views. The
 * views are looked up once when the holder is created.
 */
package com.mivavik.me.view.paymenthistory.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.me.view.paymenthistory.PaymentItems

class PaymentDetailListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mHeader: TextView? = itemView.findViewById(R.id.tv_header)
    private val mValue: TextView? = itemView.findViewById(R.id.tv_value)

    /**
     * If either view is missing from the row layout, its text is skipped.
     */
    fun bind(paymentItems: PaymentItems) {
        mHeader?.text = paymentItems.header
        mValue?.text = paymentItems.value
    }
}
