package com.mivavik.studiodetailpage.view.holder

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R

/**
 * One tab of a tab strip: its card and its label.
 */
class TablayoutHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var cardView: CardView? = itemView.findViewById(R.id.cardView_tab)
    var tabName: TextView? = itemView.findViewById(R.id.iv_tab_name)
}
