/*
 * Shows watch-list entries in a RecyclerView and handles both paging and deleting them. The caller
 * supplies wishListData, and this adapter changes that list in place. updateApiData appends each
 * page and records the server's total. Binding the last row then asks onScrollPagination for the
 * next page while fewer entries are held than that total. A delete tap records the row position in
 * deletedPosition and opens a confirmation bottom sheet. extendedWatchListClick reads that
 * position, sends the delete request, and on success removes the entry and shows the empty layout
 * once none remain.
 */
package com.mivavik.watchlist

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentWatchListBaseViewBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.common.view.CommonDialogBottomSheet
import com.mivavik.extentions.setImageResource as setImageResourceExt
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.watchlist.model.Data
import com.mivavik.watchlist.model.WatchListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatchListAdapter(
    val context: Context,
    var wishListData: ArrayList<Data>,
    var deleted: Boolean,
    private val watchListViewModel: WatchListViewModel,
    private val watchListBinding: FragmentWatchListBaseViewBinding,
    private val onScrollPagination: OnScrollPagination,
    private val onClickActionAdapterItem: OnClickActionAdapterItem,
    private val progressLoading: ProgressDialogDarkBackground?,
    private val supportFragmentManager: FragmentManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * isLoadingAdded sits in the companion object, so every adapter instance shares it.
     * getItemViewType reads it, and updateApiData resets it to false.
     */
    companion object {
        const val WATCHITEM = 1
        const val WATCHLOADING = 2
        var isLoadingAdded = false
    }

    /**
     * Links a delete tap to extendedWatchListClick. It starts at 0, so a call before any tap
     * targets the first row.
     */
    private var deletedPosition = 0
    /**
     * Holds the server's total count. It stays 0 until updateApiData runs, so no pagination can
     * start before the first page arrives.
     */
    private var itemTotalSize: Int = 0
    /**
     * While this is true, loadMoreWishList does not request further pages.
     */
    private var onDeletePagination = false
    /**
     * This placeholder is never shown, so isVisible is false on the first tap. Each new sheet
     * replaces it.
     */
    private var deleteListBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()

    /**
     * Any view type other than WATCHLOADING gets the normal entry row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if (type == WATCHLOADING) {
            val itemLayoutView = LayoutInflater.from(parent.context)
                .inflate(R.layout.skeleton_paginate_watch_list, parent, false)
            LoadingHolder(itemLayoutView)
        } else {
            val itemLayoutView = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_home_page_wish_list, parent, false)
            WatchListHolder(itemLayoutView)
        }
    }

    override fun getItemCount(): Int {
        return wishListData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WatchListHolder) {
            holder.bind(
                context,
                wishListData[holder.adapterPosition],
                deleted,
                onClickActionAdapterItem,
                supportFragmentManager
            )
            // The listener is set again on every bind, so a recycled row replaces its old listener
            // instead of adding a second one.
            holder.itemView.findViewById<ImageView>(R.id.delete_button).setOnClickListener {
                if (Utils.checkNetConnection(context)) {
                    try {
                        // The position is read at tap time, so it reflects rows removed since this
                        // row was bound.
                        deletedPosition = holder.adapterPosition
                        // A second tap while the sheet is showing does not open another sheet.
                        if (!deleteListBottomSheet.isVisible) {
                            deleteListBottomSheet =
                                CommonDialogBottomSheet.newInstance(
                                    "mywatchlist",
                                    wishListData[holder.adapterPosition].wlTitle
                                )!!
                            deleteListBottomSheet.show(supportFragmentManager, "mywatchlist")
                        }
                    } catch (e: Exception) {
                        Logger().logError(e)
                    }

                } else {
                    // When offline, only a snackbar appears and no sheet opens.
                    SimpleCustomSnackbar.make(watchListBinding.root,context.resources.getString(R.string.msg_no_internet),
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed, null, ContextCompat.getColor(context, R.color.black_1)
                    )?.show()
                }

            }
            // Binding the last row triggers paging. For example, with 10 entries held, binding
            // position 9 asks for more if the total is above 10.
            if (position == wishListData.size - 1) {
                loadMoreWishList()
            }

        }
    }

    /**
     * Deletes the entry at the position stored by the last delete tap. Entries without
     * wlMasterDetailsId only dismiss the progress dialog.
     */
    @OptIn(UnstableApi::class)
    fun extendedWatchListClick() {
        try {
            // Copied into a local, so the callback removes this row even if another tap changes
            // deletedPosition before the response arrives.
            val pos = deletedPosition
            // The entry is kept by reference so the response callback can find it even if
            // positions shift while the request is in flight.
            val item = wishListData[pos]
            if (wishListData[pos].wlMasterDetailsId != null) {
                Log.e("PositionWatchListData", wishListData[pos].wlMasterDetailsId)
                val call = AppController.restClient?.gudShoServices?.deleteWatchLater(
                    wishListData[pos].wlMasterDetailsId
                )

                call?.enqueue(object : Callback<WatchListResponse> {

                    override fun onResponse(
                        call: Call<WatchListResponse>,
                        response: Response<WatchListResponse>
                    ) {
                        // Success needs both a body and statusCode 200. A body with any other
                        // status shows its message, and a missing body only dismisses the progress
                        // dialog.
                        if (response.body() != null && response.body()?.statusCode == 200 ) {

                            SimpleCustomSnackbar.make(watchListBinding.root,context.getString(R.string.removed_from_watch_list, item.wlTitle),
                                Snackbar.LENGTH_SHORT,
                                null,
                                R.drawable.ic_order_success, null, ContextCompat.getColor(context, R.color.black_1)
                            )?.show()

                            // The search is by identity, not by stored position. If an earlier row
                            // was removed first and the entry moved from 3 to 2, index 2 is
                            // removed. If clearAllData ran meanwhile, the index is -1 and nothing
                            // changes.
                            val index = wishListData.indexOfFirst { it === item }
                            if (index >= 0) {
                                wishListData.removeAt(index)
                                notifyItemRemoved(index)
                            }
                            // Dismisses the progress dialog, and shows the empty layout only if
                            // this removal left the list empty.
                            setEmptyView()

                        } else {
                            progressLoading?.dismiss()
                            if (response.body() != null) {
                                SimpleCustomSnackbar.make(watchListBinding.root,response.body()!!.message,
                                    Snackbar.LENGTH_SHORT,
                                    null,
                                    R.drawable.ic_order_failed, null, ContextCompat.getColor(context, R.color.black_1)
                                )?.show()
                            }
                        }
                    }

                    override fun onFailure(call: Call<WatchListResponse>, t: Throwable) {
                        progressLoading?.dismiss()
                        // A network or parsing failure shows a fixed message instead of a server
                        // message.
                        SimpleCustomSnackbar.make(watchListBinding.root,"Something went wrong",
                                    Snackbar.LENGTH_SHORT,
                                    null,
                                    R.drawable.ic_order_failed, null, ContextCompat.getColor(context, R.color.black_1))?.show()
                    }
                })
            }else{
                progressLoading?.dismiss()

            }
        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    /**
     * Only the last position can be the loading row, and only while isLoadingAdded is true. Every
     * other position is an entry.
     */
    override fun getItemViewType(position: Int): Int {
        var viewTypeloading: Int? = null
        if (position == wishListData.size - 1 && isLoadingAdded) {
            viewTypeloading = WATCHLOADING
        } else {
            viewTypeloading = WATCHITEM
        }
        return viewTypeloading
    }

    /**
     * For example, with 20 held and a total of 45 this paginates, while with 45 held it does
     * nothing.
     */
    private fun loadMoreWishList() {
        if (wishListData.size < itemTotalSize) {
            if (!onDeletePagination) {
                onScrollPagination.onPaginate()
            }
        }
    }

    /**
     * Always dismisses the progress dialog. INVISIBLE hides the edit button but keeps its layout
     * space.
     */
    private fun setEmptyView() {
        progressLoading?.dismiss()
        if (wishListData.size == 0 || wishListData.isEmpty()) {
            watchListBinding.editWatchlist.visibility = View.INVISIBLE
            watchListBinding.emptyLayoutWatchlist.tvEmptyText.text = context.getString(R.string.empty_watch_later)
            setImageResourceExt(watchListBinding.emptyLayoutWatchlist.ivEmpty, R.drawable.ic_empty_watchlist)
            watchListBinding.emptyLayoutWatchlist.root.visibility = View.VISIBLE

        }
    }

    /**
     * Appends rather than replaces, so reloading from the first page needs clearAllData first or
     * entries repeat. It also clears the loading-row flag.
     */
    fun updateApiData(data: List<Data>, totalItemCount: Int) {
        isLoadingAdded = false
        itemTotalSize = totalItemCount
        wishListData.addAll(data)
        Log.e("watchlistdataupdate",""+wishListData.size)
        notifyDataSetChanged()

    }

    fun clearAllData() {
        wishListData.clear()
        notifyDataSetChanged()
    }

    /**
     * Each holder receives the flag on bind, so a full refresh is needed for rows already on
     * screen to redraw.
     */
    fun enableDeleteView(isDelete: Boolean) {
        deleted = isDelete
        notifyDataSetChanged()
    }

}
