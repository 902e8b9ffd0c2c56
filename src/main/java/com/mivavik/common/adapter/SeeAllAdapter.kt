/*
 * Shows a paged grid of Data tiles and routes each tap by tileType to one of four destinations.
 * RecyclerView calls getItemViewType, onCreateViewHolder and onBindViewHolder. Binding the last
 * row asks onScrollPagination for more while fewer than itemTotalSize items are loaded. The caller
 * then feeds the next page back through updateApiData, which appends the items and records the
 * paging state. Taps for tileType 0 and for unmatched tile types launch player screens directly,
 * first staging shoType 2 items in AppController.episodeArrayList, while types 1 and 3 hand off to
 * callbacks.
 */
package com.mivavik.common.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.common.holder.SeeAllHolder
import com.mivavik.home.adapter.ContinueWatchingAdapter
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.player.players.PromoPlayerBaseView

import java.util.concurrent.TimeUnit

class SeeAllAdapter(
    private val seeAllData: ArrayList<Data>,
    val context: Context,
    private val onScrollPagination: OnScrollPagination,
    private val tileType: Int,
    private val onClickActionAdapterItem: OnClickActionAdapterItem, // to redirect on microseries type in general adapter
    private val onAudioPlayerClicked: OnAudioPlayerClicked,
    private val pid: String?,
    private val requestFrom: Int

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        const val SEEALLITEM = 1
        const val SEEALLLOADING = 2
        /**
         * It lives in the companion object, so one flag is shared by every SeeAllAdapter instance.
         * updateApiData resets it to false before appending a page.
         */
        var isLoadingRequired = false
    }
   /**
    * currentPage, totalpage and shocialDataNextPageNumber are only stored by updateApiData and
    * passed on to onClickAudioPlayer when a tileType 3 tile is tapped.
    */
   private var currentPage = 0
   /**
    * This is the total reported with each page, and pagination is requested only while the list is
    * shorter than it. It starts at 0, so no page is requested before the first updateApiData.
    */
   private var itemTotalSize = 0

   private  var totalpage = 0
   private var shocialDataNextPageNumber: String? = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            SEEALLLOADING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.skeleton_paginate_watch_list, parent, false)
                LoadingHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_common_see_all, parent, false)
                SeeAllHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return seeAllData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last row can become a loading skeleton, and when it does it hides that row's
        // item. LoadingHolder rows get no binding in onBindViewHolder.
        return if (position == seeAllData.size - 1 && isLoadingRequired) SEEALLLOADING else SEEALLITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SeeAllHolder -> {
                holder.bind(context, seeAllData[position], tileType)
                holder.itemView.setOnClickListener {

                    if (tileType==1) {
                        Utils.checkMicroSeriesRedirection(seeAllData[position].shoType,
                            seeAllData[position].slug,
                            seeAllData[position].episodeSlug, onClickActionAdapterItem, null, false, "SeeAllAdapter")
                    } else if (tileType==3) {
                        onAudioPlayerClicked.onClickAudioPlayer(seeAllData[position],seeAllData, pid, position, requestFrom,currentPage,shocialDataNextPageNumber,totalpage)
                    }else if(tileType==0){
                        setPlayerTileType(position, context)
                    }else{
                        setUnKnownTileType(position, seeAllData, context)
                    }
                }
                // Example: with 20 of 45 items loaded, binding position 19 calls onPaginate. Once
                // the list reaches 45, the size check fails and paging stops.
                if (position == seeAllData.size - 1 && seeAllData.size < itemTotalSize) {
                    onScrollPagination.onPaginate()
                }
            }
        }
    }

    /**
     * Opens PromoPlayerBaseView with pid as the id, whereas setPlayerTileType sends mediaId.
     */
    private fun setUnKnownTileType(position: Int, seeAllData: ArrayList<Data>, context: Context) {
        if (seeAllData[position].shoType== 2){
            // Clearing and then adding leaves episodeArrayList holding exactly this one item.
            if (AppController.episodeArrayList.isNotEmpty()) {
                AppController.episodeArrayList.clear()
            }
            AppController.episodeArrayList.add(seeAllData[position])
        }
        var promoPlayerIntent = Intent(context, PromoPlayerBaseView::class.java)
        promoPlayerIntent.putExtra("id", seeAllData[position].pid)
        promoPlayerIntent.putExtra("slug", seeAllData[position].slug)
        promoPlayerIntent.putExtra("shoType", seeAllData[position].shoType.toString())
        context.startActivity(promoPlayerIntent)
    }


    private fun setPlayerTileType(position: Int, context: Context) {
        if (seeAllData[position].shoType== 2){
            // The adapter's own list item is changed here, so the pid overwrite stays in place for
            // later taps and later binds.
            seeAllData.get(position).pid = seeAllData[position].mediaId
            if (AppController.episodeArrayList.isNotEmpty()) {
                AppController.episodeArrayList.clear()
            }
            AppController.episodeArrayList.add(seeAllData[position])
        }
        val intent = Intent(context, PlayerBaseView::class.java)
        intent.putExtra("id", seeAllData[position].mediaId)
        intent.putExtra("slug", seeAllData[position].slug)
        intent.putExtra("title", seeAllData[position].title)
        intent.putExtra("shoType", seeAllData[position].shoType.toString())
        intent.putExtra("promo", false)
        intent.putExtra("sub_title_list", ContinueWatchingAdapter.subtitleListsAdapter)
        // Seconds are converted to milliseconds, so a watchedDuration of 90 sends 90000 and a null
        // one sends 0.
        intent.putExtra("watched_duration",
            if (seeAllData[position].watchedDuration != null) TimeUnit.SECONDS.toMillis(seeAllData[position].watchedDuration!!.toLong()) else 0L)
        intent.putExtra("master_title",  seeAllData[position].title)
        // This flag lets startActivity work from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The stored paging values are replaced, not accumulated, so the caller must pass the state of
     * the page just loaded.
     */
    fun updateApiData(
        data: List<Data>,
        total: Int,
        currentPageNumber: Int,
        totalPagesNumber: Int,
        pageNumberData: String?
    ) {
        isLoadingRequired = false
        // The former last row may show the loading skeleton in place of its item, so it is bound
        // again.
        if (seeAllData.isNotEmpty()) notifyItemChanged(seeAllData.size - 1)
        seeAllData.addAll(data)
      currentPage = currentPageNumber
       totalpage = totalPagesNumber
        itemTotalSize = total
        shocialDataNextPageNumber = pageNumberData
        // The new rows start at the old size. For example, 20 existing items plus 10 new ones
        // insert 10 rows at position 20.
        notifyItemRangeInserted(seeAllData.size - data.size, data.size)
    }
}
