/*
 * Shows report categories in a list with no paging. Each ReportHolder is bound with its row data,
 * the view model, this adapter and the shared selectedCategory. updateApiData appends rows and
 * redraws the whole list, while clearData and removeSelectedItem shrink it.
 */
package com.mivavik.studiodetailpage.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data
import com.mivavik.studiodetailpage.view.SelectedCategory
import com.mivavik.studiodetailpage.view.StudioDetailViewModel
import com.mivavik.studiodetailpage.view.holder.ReportHolder

class ReportAdapter(
    val context: Context,
    private var reportSlugData: ArrayList<Data?>,
    private var studioDetailViewModel: StudioDetailViewModel,
    private var selectedCategory: SelectedCategory?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var isLoadingAdded: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            2 -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.skeleton_myfriends_list, parent, false)
                viewHolder = LoadingHolder(view)
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_report_studio, parent, false)
                viewHolder = ReportHolder(view)
            }
        }
        return viewHolder
    }


    private val lastCheckedPosition = -1


    override fun getItemCount(): Int {
        return reportSlugData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 2, the skeleton layout, is used only for the last row, and only while
        // isLoadingAdded is true.
        return if (position == reportSlugData.size - 1 && isLoadingAdded) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ReportHolder rows are bound; a LoadingHolder row keeps its inflated skeleton as it
        // is.
        if (holder is ReportHolder)
            holder.bind(
                context,
                position,
                reportSlugData[position],
                studioDetailViewModel,
                this,
                selectedCategory
            )
    }

    /**
     * A full refresh runs even when data is null, so calling this with null still redraws the
     * current rows.
     */
    fun updateApiData(data: List<Data?>?) {
        isLoadingAdded = false
        if (data != null) {
            reportSlugData.addAll(data)
        }
        notifyDataSetChanged()
    }

    fun clearData() {
        reportSlugData.clear()
        notifyDataSetChanged()
    }

    /**
     * position indexes reportSlugData directly, because this adapter has no offset rows.
     */
    fun removeSelectedItem(position: Int){
        reportSlugData.removeAt(position)
        notifyDataSetChanged()
    }
}
