/*
 * Shows "more like this" tiles with HomeTileOneHolder, using the micro-series layout when shoType
 * is 6 and the flicks layout otherwise. Each tile is bound with its position, item, the click
 * callback and fixed flags. Binding the last tile requests the next page through
 * OnScrollPagination while fewer items are loaded than the stored total. updateData appends each
 * page and notifies only the inserted range.
 */
package com.mivavik.shodetailpage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.home.holder.HomeTileOneHolder
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import java.util.ArrayList

class MoreLIkeThisShoAdapter(
    private var context: Context?,
    private var shoType: Int,
    private var homePageData: ArrayList<Data>,
    private var onAudioPlayerClicked: OnAudioPlayerClicked?,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private var onScrollPagination: OnScrollPagination

) :
    RecyclerView.Adapter<HomeTileOneHolder>() {

    /**
     * Nullable total set by updateData. Callers must pass a non-null total, because the last-item
     * check dereferences it with !!.
     */
    private var itemTotalSize: Int? = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeTileOneHolder {
        return if (shoType == 6) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.holder_horizontal_micro_series, parent, false)
            // Both branches pass the same audio listener; only the inflated layout differs.
            HomeTileOneHolder(view, onAudioPlayerClicked)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.holder_flicks_type_one, parent, false)
            HomeTileOneHolder(view, onAudioPlayerClicked)
        }
    }

    override fun onBindViewHolder(holder: HomeTileOneHolder, position: Int) {
        // isImageUpdateForSeries and comeFrom are the same for every tile. Only the context,
        // position, item and callback are passed through from the adapter.
        holder.bind(
            context,
            position,
            homePageData[position],
            onClickActionAdapterItem,
            isImageUpdateForSeries = true,
            comeFrom = "MoreLikeThisShoAdapter"
        )
        // Last item bound: request the next page while more items remain
        if (position == (homePageData.size - 1)) {
            // For example, 12 loaded of 40 calls onPaginate. 40 of 40 only logs.
            if (homePageData.size < itemTotalSize!!) {
                Logger().logInfo("LOADING NEXT PAGE")
                onScrollPagination.onPaginate()
            } else {
                Logger().logInfo("TAG", "TOTAL PAGE LOADED.")
            }
        }

    }

    override fun getItemCount(): Int = homePageData.size


    /**
     * Appends rather than replaces. The inserted range starts at the old size, so 12 existing plus
     * 8 new notifies positions 12–19.
     */
    fun updateData(resData: List<Data>, total: Int?) {
        itemTotalSize = total
        homePageData.addAll(resData)
        notifyItemRangeInserted(homePageData.size - resData.size, resData.size)
    }

}
