/*
 * Shows trending titles in a RecyclerView, one SearchTrendingTitleHolder row per SearchData item.
 * Tapping a row hides the soft keyboard and passes the item's shoType and slug, with the click
 * callback, to Utils.checkMicroSeriesRedirection, which decides where to go. The list only grows
 * through updateApiData and is emptied by clearTrendingTitleAdapter, and both redraw every row.
 */
package com.mivavik.search.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.search.holder.SearchTrendingTitleHolder
import com.mivavik.search.pojo.SearchData

class  SearchTrendingAdapter(
    private var context: Context?,
    private var trendingTitles: ArrayList<SearchData>,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
) :
    RecyclerView.Adapter<SearchTrendingTitleHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTrendingTitleHolder {

        var itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_search, parent, false)
        return SearchTrendingTitleHolder(itemView)
    }

    override fun getItemCount(): Int {
        return trendingTitles.size
    }

    override fun onBindViewHolder(holder: SearchTrendingTitleHolder, position: Int) {


        // The holder gets the total count as well as the item, so a row can be drawn according to
        // the list size.
        holder.bind(context, trendingTitles[position], trendingTitles.size)

        holder.itemView.setOnClickListener {

            // The keyboard is hidden with the tapped row's window token, and only when a context
            // was given and it yields an InputMethodManager.
            context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
                val inputMethodManager: InputMethodManager? =
                    it as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(holder.itemView.windowToken, 0)
            }


            Intent().apply {
                putExtra(Constants.INTENT_KEY_SLUG, trendingTitles[position].slug)

                // The row reads trendingTitles[position] with the position captured when it was
                // bound.
                Utils.checkMicroSeriesRedirection(
                    trendingTitles[position].shoType,
                    trendingTitles[position].slug, null, onClickActionAdapterItem,
                    null, false, "SearchTrndingAdapter"
                )

            }
        }
    }


    /**
     * Appends rather than replaces: passing the same 5 items twice shows 10 rows, so call
     * clearTrendingTitleAdapter first to replace them.
     */
    fun updateApiData(apiData: List<SearchData>) {
        trendingTitles.addAll(apiData)
        notifyDataSetChanged()
    }

    fun clearTrendingTitleAdapter()
    {
        // Swaps in a new empty list instead of clearing the old one, so the list passed to the
        // constructor keeps its items.
        trendingTitles = ArrayList()
        notifyDataSetChanged()
    }

}
