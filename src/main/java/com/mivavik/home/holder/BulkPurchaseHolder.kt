/*
 * Plain holder for bulk-purchase rows that wraps the item view and binds nothing itself.
 */
package com.mivavik.home.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BulkPurchaseHolder(itemView: View): RecyclerView.ViewHolder(itemView)
