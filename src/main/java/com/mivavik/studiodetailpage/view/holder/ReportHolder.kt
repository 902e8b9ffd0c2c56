/*
 * Binds a report category row and keeps a single choice across the list through a shared companion
 * field. Each bind shows the tick only on the row at selectedPosition. A tap stores its position,
 * rebinds the whole list through reportAdapter and passes the Data to selectedCategory.
 */
package com.mivavik.studiodetailpage.view.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.model.Data
import com.mivavik.studiodetailpage.view.SelectedCategory
import com.mivavik.studiodetailpage.view.StudioDetailViewModel
import com.mivavik.studiodetailpage.view.adapter.ReportAdapter

/**
 * One report category. Picking it marks this row alone as selected and tells selectedCategory.
 */
class ReportHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val reportName: TextView? = itemView.findViewById(R.id.tv_report_name)
    private val reportSelect: ImageView? = itemView.findViewById(R.id.iv_report_select)

    fun bind(
        context: Context,
        position: Int,
        data: Data?,
        studioDetailViewModel: StudioDetailViewModel,
        reportAdapter: ReportAdapter,
        selectedCategory: SelectedCategory?
    ) {
        reportName?.text = data?.title
        // The start value -1 matches no row, so nothing is ticked until the first tap.
        reportSelect?.isSelected = selectedPosition == position
        // INVISIBLE rather than GONE keeps the row's layout the same whether it is ticked or not.
        reportSelect?.visibility = if (selectedPosition == position) View.VISIBLE else View.INVISIBLE
        itemView.setOnClickListener {
            // The field is static and outlives the list, so a new report list opens with the last
            // pick unless it is set back to -1.
            selectedPosition = position
            reportAdapter.notifyDataSetChanged()
            selectedCategory?.selectedCategory(data, position)
        }
    }

    companion object {
        /**
         * The row picked last, shared by the rows of the one report list on screen.
         */
        var selectedPosition = -1
    }
}
