/*
 * Binds the bulk-purchase row. The title comes from the first entry of bulkData. A tap builds a
 * BulkPurchaseSeeAllFragment carrying that title and studioID and hands it to
 * onClickActionAdapterItem to show.
 */
package com.mivavik.studiodetailpage.view.holder

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.bulkpurchase.view.BulkPurchaseSeeAllFragment
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.model.Data

/**
 * The bulk-purchase row at the top of a studio's genre list; a tap opens the studio's bulk
 * purchases.
 */
class CustomHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val bulkTitle: TextView? = itemView.findViewById(R.id.tv_title)

    fun bind(
        context: Context?,
        bulkData: List<Data?>?,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        studioID: String
    ) {
        // Null when bulkData is null or empty, which leaves the title blank and puts null under
        // bulk_title.
        val title = bulkData?.firstOrNull()?.title
        bulkTitle?.text = title
        itemView.setOnClickListener {
            val fragment = BulkPurchaseSeeAllFragment()
            // A new fragment is built on each tap, using the title captured when the row was
            // bound.
            fragment.arguments = Bundle().apply {
                putString("bulk_title", title)
                putString("bulk_ID", studioID)
            }
            onClickActionAdapterItem?.onItemClicked(fragment)
        }
    }
}
