/*
 * Shows a list of maturity ratings and tracks which one is selected. maturityPosition holds the
 * selected rating's id, not a row index. Each bind passes that id to the holder along with the row
 * position. A click reports the row's id to the listener, then rebinds all rows through
 * selectionUpdate so the selection mark moves.
 */
package com.mivavik.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.profile.RatingSelectAdapterItem
import com.mivavik.profile.holder.ProfileMaturityHolder
import com.mivavik.profile.model.MaturityData

class RatingAdapter(
    val context: Context,
    private val maturityData: ArrayList<MaturityData>,
    private var onClickActionAdapterItem: RatingSelectAdapterItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the selected rating id, set by updateApiData and selectionUpdate; it starts at 0
     * before any data arrives.
     */
    var maturityPosition = 0

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView =
            LayoutInflater.from(parent.context).inflate(R.layout.holder_maturiy_item, parent, false)
        return ProfileMaturityHolder(mView)
    }

    override fun getItemCount(): Int {
        return maturityData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileMaturityHolder -> {
                // Row data is read at the holder's current adapter position, while the click
                // handler captures the bound position.
                holder.bind(maturityData[holder.adapterPosition], maturityPosition, position)
                holderClickEvents(holder, maturityData[holder.adapterPosition], onClickActionAdapterItem, position)
            }
        }

    }

    private fun holderClickEvents(
        holder: ProfileMaturityHolder,
        data: MaturityData,
        onClickActionReplaceFragment: RatingSelectAdapterItem?,
        position: Int
    ) {
        holder.parentLayout?.setOnClickListener {

            // Clicking an already checked item (other than the first) reports its own rating
            if (position != 0 && it.findViewById<CheckBox>(R.id.iv_select_itemtodelete).isChecked) {

                // The caller gets this row's id, and maturityPosition is set to that same id. All
                // ids used here must be non-null.
                onClickActionReplaceFragment?.onItemClicked(maturityData[position].id!!)
                selectionUpdate(maturityData[position].id!!)
            } else {

                // Any other click, including on the first row, reports the id of the MaturityData
                // captured at bind time.
                onClickActionReplaceFragment?.onItemClicked(data.id!!)
                selectionUpdate(data.id!!)

            }

        }

    }


    fun updateApiData(data: ArrayList<MaturityData>, rating: Int) {
        val positionStart = maturityData.size
        maturityData.addAll(data)
        maturityPosition = rating
        notifyItemRangeInserted(positionStart, data.size)

    }

    fun selectionUpdate(rating: Int) {

        maturityPosition = rating
        // A full refresh is needed because both the previously selected row and the new one must
        // redraw.
        notifyDataSetChanged()
    }

    fun clearAll() {
        maturityData.clear()
        notifyDataSetChanged()
    }

}
