/*
 * Binds one row of the expenditure tab of a transaction list, showing the season title of the
 * row's episode and its coin amount, and opens an ExpenditureBottomSheet for that same Data when
 * the row is tapped.
 */
package com.mivavik.home.holder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.me.view.paymenthistory.view.ExpenditureBottomSheet
import com.mivavik.model.Data

class TransactionExpenditureTabHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var parent: ConstraintLayout? = null
    private var episodeTitle: TextView? = null
    private var txtCoin: TextView? = null

    init {
        parent = itemView.findViewById(R.id.parent) as ConstraintLayout
        episodeTitle = itemView.findViewById(R.id.txt_episode_name) as TextView
        txtCoin = itemView.findViewById(R.id.txt_coin) as TextView
    }

    /**
     * The listener is replaced on each bind, so a reused holder always opens the sheet for the row
     * it now shows.
     */
    fun bind(context: FragmentActivity, data: Data) {
        episodeTitle?.text = data.episodeId.seasonTitle
        txtCoin?.text = data.coins.toString()

        parent?.setOnClickListener {
            // The sheet is hosted by the activity's supportFragmentManager under the tag "tag".
            ExpenditureBottomSheet(data).show(context.supportFragmentManager, "tag")
        }
    }

}
