/*
 * Shows trending studios in a RecyclerView, one TrendingStudiosHolder row per SearchData item.
 * Tapping a row hides the soft keyboard, puts the studio's id and slug into an Intent and hands a
 * StudioDetailBaseViewFragment made from it to the click callback. The list only grows through
 * updateTrendingStudiosData and is emptied by clearTrendingStudiosAdapter, and both redraw every
 * row.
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
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.search.holder.TrendingStudiosHolder
import com.mivavik.search.pojo.SearchData
import com.mivavik.studiodetailpage.view.StudioDetailBaseViewFragment

class SearchTrendingStudiosAdapter(
    private var context: Context?,
    private var trendingStudios: ArrayList<SearchData>,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
) :
    RecyclerView.Adapter<TrendingStudiosHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingStudiosHolder {

        var itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_search_trending, parent, false)
        return TrendingStudiosHolder(itemView)
    }

    override fun getItemCount(): Int {
        return trendingStudios.size
    }

    override fun onBindViewHolder(holder: TrendingStudiosHolder, position: Int) {
        holder.bind(context, trendingStudios[position], trendingStudios.size)
        // One Intent is made per bind and reused by every tap on that row; each tap writes the
        // same two keys again, overwriting the earlier values.
        val intent = Intent()

        holder.itemView.setOnClickListener {

            // The keyboard is hidden only when a context was given and it yields an
            // InputMethodManager.
            context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
                val inputMethodManager: InputMethodManager? =
                    it as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(holder.itemView.windowToken, 0)
            }


            intent.putExtra(Constants.INTENT_KEY_STUDIO_ID, trendingStudios[position].id)
            intent.putExtra(Constants.INTENT_KEY_SLUG, trendingStudios[position].slug)
            // With a null callback, a tap only hides the keyboard and opens nothing.
            onClickActionAdapterItem?.onItemClicked(StudioDetailBaseViewFragment.newInstance(intent))

        }
    }




    /**
     * Appends rather than replaces, so calling it twice with the same studios lists each one
     * twice.
     */
    fun updateTrendingStudiosData(studios: List<SearchData>) {
        trendingStudios.addAll(studios)
        notifyDataSetChanged()
    }

    fun clearTrendingStudiosAdapter()
    {
        // Swaps in a new empty list instead of clearing the old one, so the list passed to the
        // constructor keeps its items.
        trendingStudios = ArrayList()
        notifyDataSetChanged()
    }

}
