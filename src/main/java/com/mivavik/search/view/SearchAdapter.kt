/*
 * Feeds a RecyclerView from a growing list of Data and picks each row's holder by the item's
 * shoType: 3 gets a channel tile, 5 an audio tile, and anything else the generic search row.
 * Binding logs an impression per series and wires a click that hides the keyboard. That click then
 * opens a detail fragment, starts the audio player or opens a studio page. Binding the last row
 * asks the pagination listener for more while fewer items are held than the reported total.
 * Callers append pages through updateApiDataSearchAdapter, which also sets that total, and
 * clearData empties the list.
 */
package com.mivavik.search.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.home.holder.HomeTileFourHolder
import com.mivavik.home.holder.HomeTileThreeHolder
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.search.holder.SearchHolder
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.studiodetailpage.view.StudioDetailBaseViewFragment
import com.mivavik.views.customview.SimpleCustomSnackbar

class SearchAdapter(
    private var searchHistoryData: ArrayList<Data>,
    val context: Activity,
    private val onScrollPagination: OnScrollPagination,
    private val onClickActionAdapterItem: OnClickActionAdapterItem,
    private val onAudioPlayerClicked: OnAudioPlayerClicked?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Total reported by the latest updateApiDataSearchAdapter call; it stays 0 until then, so no
     * page is requested before the first one arrives.
     */
    private var itemTotalSize = 0

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        Logger().logInfo("VIEW_TYPE::" + viewType)
        // viewType is the raw shoType from getItemViewType, so a shoType of 4 falls through to
        // SearchHolder, which is where the live-detail click branch handles it.
        return when (viewType) {
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_channel_search, parent, false)
                HomeTileFourHolder(view, onAudioPlayerClicked)
            }
            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_search_audio, parent, false)
                HomeTileThreeHolder(view, onAudioPlayerClicked, 0)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.adapter_search, parent, false)
                SearchHolder(view)
            }
        }
    }

    /**
     * Counts only the rows held, not itemTotalSize, so unloaded pages never show as rows.
     */
    override fun getItemCount(): Int {
        return searchHistoryData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The slug is passed as the tracking key, so every bind of the same series uses the same
        // key.
        AnalyticsManager.trackOnce(
            "series_impression",
            searchHistoryData[position].slug,
            mapOf(
                "placement" to "search",
                "position_index" to position,
                "series_id" to searchHistoryData[position].slug,
                "series_title" to searchHistoryData[position].title
            )
        )
        if (holder is SearchHolder) {
            /*Bind*/
            holder.bind(context, searchHistoryData[position], searchHistoryData.size)
            /*Click listener*/
            holder.itemView.setOnClickListener {
                hideKeyboard()
                // Offline taps show a snackbar and return early, so no navigation is attempted
                // without a connection.
                if (!Utils.isNetConnected(context)) {
                    SimpleCustomSnackbar.make(
                        holder.itemView,
                        context.getString(R.string.check_internet),
                        BaseTransientBottomBar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(context, R.color.black_1)
                    )?.show()
                    return@setOnClickListener
                }
                // Type 4 opens DetailPageBaseView built from the slug and type; every other type
                // is routed by Utils.checkMicroSeriesRedirection with the episode slug and a
                // "search" source.
                if (searchHistoryData[position].shoType == 4) {
                    Intent().putExtra(Constants.INTENT_KEY_SLUG, searchHistoryData[position].slug)
                    onClickActionAdapterItem.onItemClicked(onLiveDetailFragment(searchHistoryData[position].slug, searchHistoryData[position].shoType))
                } else {
                    Intent().putExtra(Constants.INTENT_KEY_SLUG, searchHistoryData[position].slug)
                    Utils.checkMicroSeriesRedirection(
                        searchHistoryData[position].shoType,
                        searchHistoryData[position].slug,
                        searchHistoryData[position].episodeSlug,
                        onClickActionAdapterItem,
                        null,
                        true,
                        "search"
                    )
                }
            }
        } else if (holder is HomeTileThreeHolder) {
            /*Bind*/
            holder.bind(context, searchHistoryData[position])

            holder.itemView.setOnClickListener {
                // The player receives a one-item list holding only this row, plus the row's
                // audioID.
                onAudioPlayerClicked?.onClickAudioPlayer(
                    searchHistoryData[position],
                    audioList(searchHistoryData[position]),
                    searchHistoryData[position].audioID,
                    0,
                    4,
                    1, "1",1
                )
                hideKeyboard()
            }
        } else if (holder is HomeTileFourHolder){
            /*Bind*/
            holder.bind(
                context, searchHistoryData[position], position,this,onClickActionAdapterItem,null,5
            )
            // Studio rows pass both pid and slug to StudioDetailBaseViewFragment through Intent
            // extras.
            holder.itemView.setOnClickListener {
                hideKeyboard()
                val intent = Intent()
                intent.putExtra(Constants.INTENT_KEY_STUDIO_ID, searchHistoryData[position].pid)
                intent.putExtra(Constants.INTENT_KEY_SLUG, searchHistoryData[position].slug)
                onClickActionAdapterItem.onItemClicked(StudioDetailBaseViewFragment.newInstance(intent))

            }
        }
        // Binding the last row, of any type, may request the next page. With 20 items held and a
        // total of 45 it paginates; at 45 of 45 it does not.
        if (position == searchHistoryData.size - 1) onLoadMoreSearchAdapter()

    }

    override fun getItemViewType(position: Int): Int {
        // shoType doubles as the view type, so any value other than 3 or 5 gets the default search
        // row.
        return searchHistoryData[position].shoType
    }

    /**
     * Wraps a single item because the audio player callback takes a list.
     */
    private fun audioList(data:Data):ArrayList<Data>{
        val list =  ArrayList<Data>()
        list.add(data)
        return list
    }

    /**
     * The fragment reads the slug and type from its arguments; a live row tapped here would carry
     * type 4.
     */
    private fun onLiveDetailFragment(slug: String, type: Int): Fragment {
        val fragment: Fragment = DetailPageBaseView()
        val args = Bundle()
        args.putString(Constants.INTENT_KEY_SLUG, slug)
        args.putInt(Constants.INTENT_KEY_TYPE, type)
        fragment.arguments = args
        return fragment
    }

    private fun onLoadMoreSearchAdapter() {
        // No request-in-flight flag is kept, so each bind of the last row while below the total
        // calls onPaginate again.
        if (searchHistoryData.size < itemTotalSize)
            onScrollPagination.onPaginate()
    }

    fun updateApiDataSearchAdapter(
        data: List<Data>,
        totalItemCount: Int
    ) {
        // The total is overwritten on each call while rows are appended, so pages must arrive in
        // order. For example, 20 held plus 20 new gives 40 against a total of 45, so binding row
        // 39 still paginates.
        itemTotalSize = totalItemCount
        searchHistoryData.addAll(data)
        notifyDataSetChanged()
    }

    fun clearData() {
        // Assigns a fresh empty list instead of clearing the current one, so the list passed to
        // the constructor keeps its items. itemTotalSize is left as is until the next update
        // overwrites it.
        searchHistoryData = ArrayList()
        notifyDataSetChanged()
    }

    private fun hideKeyboard() {
        // If nothing in the activity has focus, the view is null and a null token is passed to the
        // hide call.
        val view = context.currentFocus
        // The safe cast gives null if the service is not an InputMethodManager, and the hide step
        // is then skipped.
        val imm =
            AppController.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
