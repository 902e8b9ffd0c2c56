/*
 * Lists languages in a RecyclerView with paging. updateValue appends each page and stores the
 * reported total, and binding the last language row asks onPaginate for more while fewer items
 * than that total are loaded. The last row is drawn as a shimmer loading row only while the shared
 * isLoadingRequired flag is set.
 */
package com.mivavik.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data

class LanguageAdapter(
    private var context: Context?,
    private var data: ArrayList<Data>,
    private var language: String?,
    private var onPaginate: OnScrollPagination?,
    private var fragmentManager: FragmentManager
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Total from the latest updateValue call. While it is 0, no page is requested, because
     * data.size < 0 never holds.
     */
    private var itemTotalSize: Int = 0

    companion object {

        const val LOADING = 0
        const val LANGUAGE = 1
        /**
         * It lives in the companion, so every adapter instance shares it, and updateValue resets
         * it to false.
         */
        var isLoadingRequired = false

    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {

        lateinit var viewHolder : RecyclerView.ViewHolder

        if (viewType == LOADING){
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.shimmer_notification_type_one, parent, false)
            viewHolder = LoadingHolder(view)
        }
        else{
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_language_list, parent, false)
            viewHolder = LanguageHolder(view)
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items and the flag set, position 4 becomes LOADING. A single-item list never
        // shows the loader, because position 0 is excluded.
        return if (position == data.size - 1 &&
            position!=0 && isLoadingRequired){
            LOADING
        } else LANGUAGE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows are left unbound and never reach the pagination check.
        if(holder is LanguageHolder){
            holder.bind(data[position], language, context, fragmentManager)
            onLoadPagination(position)
        }
    }

    fun updateValue(apiData: List<Data>, total: Int) {
        isLoadingRequired = false
        this.data.addAll(apiData)
        itemTotalSize = total
        notifyDataSetChanged()
    }

    private fun onLoadPagination(position: Int) {
        if (position == data.size - 1) {
            // For example, with 20 of 45 loaded, binding position 19 calls onPaginate. With 45 of
            // 45, it only logs.
            if (data.size < itemTotalSize) {
                onPaginate?.onPaginate()
            } else {
                Logger().logInfo("TAG", "TOTAL PAGE LOADED.")
            }

        }
    }

    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }
}
