package com.mivavik.profile.holder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.profile.model.MaturityData

/**
 * One maturity rating: its label and a tick. The ratings up to the selected one are ticked, since
 * a profile allowed a rating may also watch the milder ones.
 */
class ProfileMaturityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var parentLayout: ConstraintLayout? = itemView.findViewById(R.id.parent_layout)
    private val mTitle: TextView? = itemView.findViewById(R.id.tv_maturity_title)
    private val mSelect: CheckBox? = itemView.findViewById(R.id.iv_select_itemtodelete)

    fun bind(data: MaturityData, maturityPosition: Int, position: Int) {
        mTitle?.text = data.title
        data.checked = (data.id ?: 0) <= maturityPosition
        mSelect?.isChecked = data.checked
        // The row handles the tap, so the box itself does not toggle.
        mSelect?.isClickable = false
    }
}
