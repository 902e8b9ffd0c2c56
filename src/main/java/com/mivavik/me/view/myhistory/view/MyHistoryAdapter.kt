/*
 * Backs the paged watch-history list, showing each Data entry with a ContinueWatchingHolder. While
 * another page is loading, the last row is swapped for a skeleton. Once the last row binds and
 * fewer items are held than the server total, the adapter asks onScrollPagination for more. Row
 * taps pass through network, archive and validity checks before either a confirmation bottom sheet
 * opens or the player starts. The delete icon removes an entry locally at once while a server call
 * runs in the background, and updateApiData appends each fetched page together with the total that
 * the pagination check relies on.
 */
package com.mivavik.me.view.myhistory.view

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.OptIn
import androidx.appcompat.widget.AppCompatImageView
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
import com.mivavik.home.adapter.ContinueWatchingAdapter
import com.mivavik.home.holder.ContinueWatchingHolder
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
import com.mivavik.views.customview.SimpleCustomSnackbar

import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyHistoryAdapter(
    private val myHistoryData: ArrayList<Data>,
    val context: Context,
    private val onScrollPagination: OnScrollPagination,
    private val myHistoryBaseView: MyHistoryBaseView,
    private val fragmentManager: FragmentManager,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemRemoveAction {
    private var TAG: String = MyHistoryAdapter::class.java.simpleName
    /**
     * Server-reported total from the latest updateApiData. It is zero until then, so no pagination
     * is requested before the first page arrives.
     */
    private var itemTotalSize = 0
    /**
     * Holds the last sheet shown. A new one is created only when this one is not visible, so
     * repeated taps do not stack sheets.
     */
    private var bottomSheet = BottomSheetDialogFragment()
    /**
     * Becomes true after the first single-row delete and is never reset in this class. From then
     * on, pagination no longer turns on the skeleton row.
     */
    private var isHistoryRemoved: Boolean = false


    companion object {
        const val HISTORYITEM = 1
        const val HISTORYLOADING = 2
        /**
         * Declared in the companion object, so this flag is shared by every instance of the
         * adapter rather than kept per list.
         */
        var isLoadingAdded = false
        lateinit var subtitleListsAdapter: ArrayList<SubtitleList>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            HISTORYLOADING -> {
                val viewLoaction = LayoutInflater.from(parent.context).inflate(
                    R.layout.skeleton_see_all_continue_watching,
                    parent,
                    false
                )
                viewHolder = LoadingHolder(viewLoaction)
            }
            else -> {
                // The layout depends on the app-wide AppController.videoContentType: 2 uses the
                // micro-series variant and any other value uses the standard one. Both use the
                // same holder class.
                when (AppController.videoContentType) {
                    2 -> {
                        val viewLocation = LayoutInflater.from(parent.context).inflate(
                            R.layout.adapter_see_all_continue_watching_micro_series,
                            parent,
                            false
                        )
                        viewHolder = ContinueWatchingHolder(viewLocation)
                    }
                    else -> {
                        val inflaterCategorys = LayoutInflater.from(parent.context)
                            .inflate(R.layout.adapter_see_all_continue_watching, parent, false)
                        viewHolder = ContinueWatchingHolder(inflaterCategorys)
                    }
                }
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return myHistoryData.size
    }

    override fun getItemViewType(position: Int): Int {
        // No placeholder entry is appended; while isLoadingAdded is set, the row at the last data
        // index itself uses the skeleton. With 10 items, position 9 becomes HISTORYLOADING and
        // positions 0 to 8 stay HISTORYITEM.
        return if (position == myHistoryData.size - 1 && isLoadingAdded) HISTORYLOADING else HISTORYITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            when (holder) {
                is ContinueWatchingHolder -> {
                    // Listeners are reattached on every bind, so each one captures the position
                    // its row was most recently bound at.
                    holder.bind(myHistoryData[position], context, position)
                    continueWatchingClickListener(holder, position)
                    clearSingleHistory(holder, position)
                    // Checked on each bind, so scrolling to the last row is what triggers the next
                    // page.
                    onLoadMoreHistoryAdapter(position)
                }
                is LoadingHolder -> {
                }

            }
        } catch (e: Exception) {
        }
    }

    private fun continueWatchingClickListener(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            if (Utils.checkNetConnection(context)) {
                // A null isArchived is treated like false and goes to the validity check.
                if (myHistoryData[position].isArchived != null) {
                    if (myHistoryData[position].isArchived as Boolean) {
                        // Archived entries skip the validity check and open the delete sheet for
                        // that media id instead.
                        checkBottomSheetVisibilityForArchive(position)
                    } else PPVExpire.checkVideoSeriesValidity(
                        context,
                        myHistoryData[position],
                        position,
                        onClickActionAdapterItem,
                        this,
                        "my_history"
                    )
                } else PPVExpire.checkVideoSeriesValidity(
                    context,
                    myHistoryData[position],
                    position,
                    onClickActionAdapterItem,
                    this,
                    "my_history"
                )


            } else {
                context.snackBarBuilder(
                    "failure",
                    context.resources.getString(R.string.msg_no_internet)
                )
            }
        }
    }

    private fun checkBottomSheetVisibilityForArchive(position: Int) {
        if (!bottomSheet.isVisible && fragmentManager != null) {
            bottomSheet = OnItemDeleteBottomSheet(
                this,
                "delete",
                "",
                context,
                myHistoryData[position].mediaId
            )
            bottomSheet.show(fragmentManager, "delete")
        }
    }


    private fun clearSingleHistory(holder: ContinueWatchingHolder, position: Int) {
        // The delete icon is found inside the row view on each bind rather than through a holder
        // field.
        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_delete_watch).setOnClickListener {
            if (Utils.checkNetConnection(context)) {
                // Set before deleting, so later pagination leaves isLoadingAdded false.
                isHistoryRemoved = true
                deleteCurrentItem(holder.itemView, position)
            } else {
                context.snackBarBuilder(
                    "failure",
                    context.resources.getString(R.string.msg_no_internet)
                )
            }
        }

    }

    /**
     * Three outcomes in priority order. If the device is online, isAllowed is not 1 and the master
     * status is 4, the revokePrivate sheet opens. Otherwise a scheduled master opens the
     * revokeScheduled sheet, and anything else starts the player. When offline, the first test
     * fails, so the later branches still run. Exceptions are logged rather than thrown.
     */
    private fun extendedHistoryIntent(position: Int) {
        try {
            if (Utils.checkNetConnection(context) && (myHistoryData[position].isAllowed != 1) && (myHistoryData[position].masterDetailsId.status == 4)) {
                checkBottomSheetVisibility(position)
            } else if (myHistoryData[position].masterDetailsId.scheduled) {
                if (!bottomSheet.isVisible && fragmentManager != null) {
                    bottomSheet = OnItemDeleteBottomSheet(
                        this,
                        "revokeScheduled",
                        "continue_watching",
                        context,
                        myHistoryData[position].mediaId
                    )
                    bottomSheet.show(fragmentManager, "revokeScheduled")
                }
            } else
                playerRedirection(position)
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Starts PlayerBaseView by default. shoType 2 replaces the intent with SeriesPlayerBaseView,
     * which discards the first master_title and rewrites it as "season, title"; pid is also set to
     * mediaId. An unlocked shoType 6 is handed to onClickActionAdapterItem as a
     * MicroSeriesPlayerPage fragment and returns without starting an activity. A locked shoType 6
     * falls through to the default player.
     */
    @OptIn(UnstableApi::class)
    private fun playerRedirection(position: Int) {
        // Only acts for shoType 2. Together with the second call below, it leaves the shared
        // episode list holding just this one entry.
        addHistorySeriesEpisode(position)
        var playerIntent = Intent(context, PlayerBaseView::class.java)

        playerIntent.putExtra(
            "master_title",
            myHistoryData[position].masterDetailsId.genreTitle
        )

        if (myHistoryData[position].shoType == 2) {
            playerIntent = Intent(context, SeriesPlayerBaseView::class.java)
            myHistoryData[position].pid = myHistoryData[position].mediaId
            playerIntent.putExtra(
                "master_title",
                myHistoryData[position].seasonDetails.genreTitle + ", " + myHistoryData[position].title
            )

            playerIntent.putExtra(
                "series_name",
                myHistoryData[position].masterDetailsId.genreTitle
            )

            playerIntent.putExtra(
                "title",
                myHistoryData[position].masterDetailsId.genreTitle
            )

            addHistorySeriesEpisode(position)
        } else if (myHistoryData[position].shoType == 6) {
            if (!myHistoryData[position].isLocked) {
                onClickActionAdapterItem?.onItemClicked(
                    MicroSeriesPlayerPage.newInstance(
                        myHistoryData[position].masterDetailsId.genreSlug,
                        myHistoryData[position],
                        myHistoryData[position].episodeSlug,
                        "my_history"
                    )
                )
                return
            }
        }
        // The subtitles are published through ContinueWatchingAdapter's shared field and also sent
        // as an extra.
        ContinueWatchingAdapter.subtitleListsAdapter = myHistoryData[position].subtitles

        playerIntent.putExtra("id", myHistoryData[position].mediaId)
        playerIntent.putExtra("slug", myHistoryData[position].slug)
        playerIntent.putExtra(
            "shoType",
            myHistoryData[position].shoType.toString()
        )

        playerIntent.putExtra("promo", false)

        playerIntent.putExtra("sub_title_list", ContinueWatchingAdapter.subtitleListsAdapter)
        playerIntent.putExtra(
            "watched_duration",
            if (myHistoryData[position].watchedDuration != null) {
                // Stored in seconds and sent in milliseconds, so 90 becomes 90000; a null duration
                // sends 0.
                TimeUnit.SECONDS.toMillis(myHistoryData[position].watchedDuration!!.toLong())
            } else {
                0L
            }
        )
        // Needed because context is a plain Context here, which may not be an Activity.
        playerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(playerIntent)
    }


    @OptIn(UnstableApi::class)
    private fun addHistorySeriesEpisode(position: Int) {
        if (myHistoryData[position].shoType == 2) {
            if (!AppController.episodeArrayList.isNullOrEmpty()) {
                AppController.episodeArrayList.clear()
            }
            if (!AppController.episodeArrayList.isNullOrEmpty()) {
                EpisodesFragment.currentSeasonListId = myHistoryData[position].seasonDetails.genreId
            }
            AppController.episodeArrayList.add(myHistoryData[position])
        }
    }


    private fun checkBottomSheetVisibility(position: Int) {
        if (!bottomSheet.isVisible && fragmentManager != null) {
            bottomSheet = OnItemDeleteBottomSheet(
                this, "revokePrivate", "continue_watching",
                context,
                myHistoryData[position].mediaId
            )
            bottomSheet.show(fragmentManager, "revokePrivate")
        }
    }

    private fun onLoadMoreHistoryAdapter(position: Int) {
        // Fires only on the last data index while fewer items are loaded than the total; with 20
        // loaded out of 45, it triggers at position 19. The skeleton flag is set only if no row
        // has been deleted.
        if (position == myHistoryData.size - 1 && myHistoryData.size < itemTotalSize) {
            isLoadingAdded = !isHistoryRemoved
            onScrollPagination.onPaginate()
        }

    }

    fun updateApiData(
        data: List<Data>,
        totalItemCount: Int
    ) {
        // Clearing the flag first turns the skeleton row back into a normal item before the
        // refresh.
        isLoadingAdded = false
        itemTotalSize = totalItemCount

        // Appends rather than replaces, so each page must hold only new entries. A full reload
        // needs clearAllData first.
        myHistoryData.addAll(data)
        notifyDataSetChanged()
    }

    @OptIn(UnstableApi::class)
    private fun deleteCurrentItem(view: View, position: Int) {
        val restClient = AppController.restClient
        val call =
            restClient?.getGudShoServices()?.deleteMyHistory(
                myHistoryData[position].mediaId,
                Utils().setWatchType("watch_history")
            )
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                Logger().logInfo(TAG, "RESPONSE ON FAILURE")

            }

            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                Logger().logInfo(TAG, "RESPONSE ON SUCCESS")
            }
        })

        // The snackbar names the episode path for shoType 2 and 6, such as Show: Season 1: "
        // Pilot", and only the master title otherwise.
        val removedEpisode =
            if (myHistoryData[position].shoType == 2 || myHistoryData[position].shoType == 6) {
                myHistoryData[position].masterDetailsId.genreTitle + ": " + myHistoryData[position].seasonDetails.genreTitle + ": \" ${myHistoryData[position].title}\""
            } else {
                SpannableString(myHistoryData[position].masterDetailsId.genreTitle)
            }
        SimpleCustomSnackbar.make(
            view,
            context.getString(R.string.removed_from_watch_history, removedEpisode),
            BaseTransientBottomBar.LENGTH_SHORT,
            null,
            R.drawable.ic_order_success,
            null,
            ContextCompat.getColor(context, R.color.black_1)
        )?.show()
        myHistoryData.removeAt(position)
        // A full refresh rebinds every row, so the positions captured by the listeners shift to
        // match the shortened list.
        notifyDataSetChanged()
        // Reports the remaining count to the base view, which is 0 once the last row is gone.
        myHistoryBaseView.updateEmptyViewAfterDelete(myHistoryData.size)

    }

    public fun clearAllData() {
        // Only the list changes. itemTotalSize is reset by the next updateApiData, but
        // isHistoryRemoved is not.
        myHistoryData.clear()
        notifyDataSetChanged()
    }

    @OptIn(UnstableApi::class)
    public override fun onItemRemovedClicked(id: String, type: String, context: Context) {
        val restClient = AppController.restClient
        val call =
            restClient?.getGudShoServices()?.deleteMyHistory(
                id,
                Utils().setWatchType("watch_history")
            )
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                Logger().logInfo(TAG, "RESPONSE ON FAILURE")

            }

            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                Utils().sendFlicksDataUpdata(context)
            }
        })
    }

    public override fun onPaymentRedirection(position: Int) {
        // Runs the interface's default handling first, then makes the same sheet-or-player
        // decision as extendedHistoryIntent.
        super.onPaymentRedirection(position)
        extendedHistoryIntent(position)
    }
}
