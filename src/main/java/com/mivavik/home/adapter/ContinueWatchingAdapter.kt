/*
 * Shows a paged continue-watching list whose first page and later pages arrive through
 * updateApiData, which sets the server total and clears the shared loadingRequired flag; binding
 * the last row while fewer items than that total are loaded calls onPaginate for the next page. A
 * tap goes through onItemClick, which either opens a removal sheet or hands the item to PPVExpire
 * with this adapter as listener, and onPaymentRedirection then launches playerRedirection. Removal
 * starts from the more icon or from the sheet's confirmation in onItemRemovedClicked, and both end
 * in deleteContinueWatching. On a successful delete it drops the row, lowers the total and flags
 * the fragment. The companion fields are static, so they are shared with any other instance and
 * outlive this one.
 */
package com.mivavik.home.adapter

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.PPVExpire
import com.mivavik.app.Utils
import com.mivavik.common.view.OnItemDeleteBottomSheet
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.holder.ContinueWatchingHolder
import com.mivavik.home.view.ContinueWatchingSeeAllFragment
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnItemRemoveAction
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.view.EpisodesFragment
import com.mivavik.shodetailpage.view.MicroSeriesPlayerPage
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.TimeUnit

/**
 * The continue-watching see-all list. A tap plays the item (through the pay-per-view check), the
 * more icon removes it from continue watching, and binding the last row asks for the next page.
 */
class ContinueWatchingAdapter(
    val context: Context,
    private val continueWatchingData: ArrayList<Data>,
    private val onScrollPagination: OnScrollPagination,
    private val updateFrom: Int,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private val supportFragmentManager: FragmentManager,
    private val continueWatchingSeeAll: ContinueWatchingSeeAllFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemRemoveAction {

    /**
     * View types returned by getItemViewType and read back in onCreateViewHolder.
     */
    companion object {
        const val CONTINUEITEM = 1
        const val CONTINUELOADING = 2
        /**
         * Shared by every instance. While true the last row draws the loading skeleton.
         */
        var loadingRequired: Boolean = false
        /**
         * The subtitles of the item last sent to a player, also passed in the intent; being
         * static, they stay set after the adapter is gone.
         */
        var subtitleListsAdapter: ArrayList<SubtitleList>? = arrayListOf()
    }

    /**
     * Total item count reported by the server; it stays 0 until updateApiData runs, so before the
     * first page arrives the pagination check in onBindViewHolder can never pass.
     */
    private var itemTotalSize = 0
    /**
     * Starts as a plain sheet that is never shown, so the first isVisible check in showRemoveSheet
     * is false and a real sheet gets created.
     */
    private var bottomSheet = BottomSheetDialogFragment()
    private val loadingProgress = ProgressDialogDarkBackground(context)
    /**
     * One timestamp for all rows, so the 500 ms window also blocks a quick tap on a different
     * row's more icon.
     */
    private var mLastClickTime: Long = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == CONTINUELOADING) {
            return LoadingHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.skeleton_see_all_continue_watching, parent, false)
            )
        }
        // Content type 2 takes the micro-series tile, every other type the standard one.
        val layout = if (AppController.videoContentType == 2)
            R.layout.adapter_see_all_continue_watching_micro_series
        else R.layout.adapter_see_all_continue_watching
        return ContinueWatchingHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    /**
     * The skeleton takes the place of the last data row rather than adding a row, so the count is
     * just the list size.
     */
    override fun getItemCount(): Int {
        return continueWatchingData.size
    }

    override fun getItemViewType(position: Int): Int {
        // With 10 items and loadingRequired true, position 9 draws the skeleton and positions 0 to
        // 8 draw items; with an empty list the check never matches.
        return if (position == continueWatchingData.size - 1 && loadingRequired) CONTINUELOADING else CONTINUEITEM
    }

    /**
     * LoadingHolder rows fall outside the type check and get no binding or listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ContinueWatchingHolder) {
                holder.bind(continueWatchingData[position], context, position)
                holder.itemView.setOnClickListener {
                    if (Utils.checkNetConnection(context)) {
                        // bindingAdapterPosition is read at tap time instead of using the bound
                        // position, because removals shift the rows after they are bound.
                        onItemClick(holder.bindingAdapterPosition)
                    } else {
                        context.snackBarBuilder("failure", context.resources.getString(R.string.msg_no_internet))
                    }
                }
                // A 500 ms debounce keeps a double tap from sending two delete requests.
                holder.ivMore?.setOnClickListener {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return@setOnClickListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // The current adapter position is passed, so the item under the row at tap
                    // time is the one deleted.
                    deleteContinueWatching(holder.itemView, holder.bindingAdapterPosition)
                }
                // With 20 of 45 items loaded, binding position 19 asks for the next page; once all
                // 45 are loaded, the last row no longer does.
                if (position == continueWatchingData.size - 1 && continueWatchingData.size < itemTotalSize) {
                    onScrollPagination.onPaginate()
                }
            }
        } catch (e: Exception) {
            // Any exception while binding is only logged, so the row can be left with some of its
            // listeners unset.
            Logger().logError(e)
        }
    }

    /**
     * Revoked private screenings and scheduled items open a removal sheet, archived items the
     * delete sheet; everything else goes through the pay-per-view check, which calls
     * onPaymentRedirection when playback may start.
     */
    private fun onItemClick(position: Int) {
        // The branches are checked in order and the first match wins: an item with isAllowed 0 and
        // status 4 gets the revokePrivate sheet even if it is also scheduled or archived.
        val data = continueWatchingData[position]
        when {
            data.isAllowed != 1 && data.masterDetailsId.status == 4 -> showRemoveSheet("revokePrivate", data)
            data.masterDetailsId.scheduled == true -> showRemoveSheet("revokeScheduled", data)
            data.isArchived == true -> showRemoveSheet("delete", data)
            else -> PPVExpire.checkVideoSeriesValidity(
                context, data, position, onClickActionAdapterItem, this, "continue_watching"
            )
        }
    }

    private fun showRemoveSheet(dialogType: String, data: Data) {
        // Checking the last sheet's visibility keeps a second tap from stacking a second sheet;
        // the adapter passes itself as the sheet's listener, and the dialog type is used as the
        // fragment tag.
        if (!bottomSheet.isVisible) {
            bottomSheet = OnItemDeleteBottomSheet(this, dialogType, "continue_watching", context, data.mediaId)
            bottomSheet.show(supportFragmentManager, dialogType)
        }
    }

    override fun onPaymentRedirection(position: Int) {
        super.onPaymentRedirection(position)
        playerRedirection(position)
    }

    @OptIn(UnstableApi::class)
    private fun playerRedirection(position: Int) {
        // A shoType of 2 switches to the series player and puts only this episode in the shared
        // episode list. An unlocked 6 opens the micro-series page. Anything else, a locked 6
        // included, uses PlayerBaseView.
        val data = continueWatchingData[position]
        var intent = Intent(context, PlayerBaseView::class.java)
        intent.putExtra("master_title", data.masterDetailsId.genreTitle)
        if (data.shoType == 2) {
            intent = Intent(context, SeriesPlayerBaseView::class.java)
            data.pid = data.mediaId
            intent.putExtra("title", data.masterDetailsId.genreTitle)
            intent.putExtra("master_title", data.seasonDetails.genreTitle + ", " + data.title)
            intent.putExtra("series_name", data.masterDetailsId.genreTitle)
            AppController.episodeArrayList.clear()
            AppController.episodeArrayList.add(data)
            EpisodesFragment.currentSeasonListId = data.seasonDetails.genreId
        } else if (data.shoType == 6 && !data.isLocked) {
            // Micro-series open their page instead of a player.
            onClickActionAdapterItem?.onItemClicked(
                MicroSeriesPlayerPage.newInstance(
                    data.masterDetailsId.genreSlug, data, data.episodeSlug, "continue_watching"
                )
            )
            return
        }
        subtitleListsAdapter = data.subtitles
        intent.putExtra("id", data.mediaId)
        intent.putExtra("slug", data.slug)
        intent.putExtra("shoType", data.shoType.toString())
        intent.putExtra("promo", false)
        intent.putExtra("sub_title_list", subtitleListsAdapter)
        // The server gives seconds and the player takes milliseconds.
        intent.putExtra("watched_duration", TimeUnit.SECONDS.toMillis(data.watchedDuration.toLong()))
        // The context may not be an Activity, so the player starts in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Confirmed in the removal sheet: the item leaves continue watching.
     */
    override fun onItemRemovedClicked(id: String, type: String, context: Context) {
        // The item is found by mediaId, not by position, because rows can move while the sheet is
        // open; an id no longer in the list does nothing.
        val position = continueWatchingData.indexOfFirst { it.mediaId == id }
        // A null view makes the success snackbar anchor to the fragment's root view.
        if (position >= 0) deleteContinueWatching(null, position)
    }

    @OptIn(UnstableApi::class)
    private fun deleteContinueWatching(itemView: View?, position: Int) {
        if (!Utils.checkNetConnection(context)) {
            context.snackBarBuilder("failure", context.resources.getString(R.string.msg_no_internet))
            return
        }
        val data = continueWatchingData[position]
        // Movies are named by their title, episodes by their series title.
        val title = if (data.shoType == 1) data.title else data.masterDetailsId.genreTitle
        loadingProgress.showProgress()
        AppController.restClient?.gudShoServices?.deleteMyHistory(
            data.mediaId, Utils().setWatchType("continue_watch")
        )?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                loadingProgress.dismiss()
                context.snackBarBuilder("failure", t.message)
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                loadingProgress.dismiss()
                // Success needs both a 2xx HTTP response and a body statusCode of 200. A failed
                // response with no body shows nothing beyond dismissing the progress dialog.
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    // The row is found again by the item itself, since pages added or rows removed
                    // during the request can change its index.
                    val removed = continueWatchingData.indexOf(data)
                    if (removed >= 0) {
                        continueWatchingData.removeAt(removed)
                        notifyItemRemoved(removed)
                        // Keeps the pagination check in step: 20 loaded of 45, minus one removal,
                        // leaves 19 of 44.
                        itemTotalSize--
                    }
                    // Marks that this screen removed an item from continue watching.
                    ContinueWatchingSeeAllFragment.updateContinueWatchingAfterSeeAllDelete = true
                    SimpleCustomSnackbar.make(
                        itemView ?: continueWatchingSeeAll.requireView(),
                        context.getString(R.string.removed_from_continue_watching, title),
                        BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_success, null,
                        ContextCompat.getColor(context, R.color.black_1)
                    )?.show()
                    if (continueWatchingData.isEmpty()) continueWatchingSeeAll.setContinueWatchingEmptyView()
                } else if (response.body() != null) {
                    context.snackBarBuilder("failure", response.body()!!.message)
                }
            }
        })
    }

    /**
     * Pages are appended, not replaced, while the total is overwritten with the latest value;
     * clearing loadingRequired turns the last row back into a normal item.
     */
    fun updateApiData(data: List<Data>, total: Int) {
        loadingRequired = false
        itemTotalSize = total
        continueWatchingData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Only the list is emptied; itemTotalSize and the shared loading flag keep their values until
     * the next updateApiData.
     */
    fun clearAll() {
        continueWatchingData.clear()
        notifyDataSetChanged()
    }
}
