/*
 * Feeds a RecyclerView with notification rows. Each row gets a tile layout from its action code,
 * and the last row shows a shimmer loader while a page load is pending. Clicking a tile marks it
 * read locally, lowers the stored unread count and reports the read to the server. It then opens a
 * fragment through onClickActionAdapterItem or starts a player activity. Pagination runs from
 * binding: when the last row binds and fewer items are held than the total given to updateValue,
 * onPaginate is asked for the next page. Deleting removes the row locally before the server
 * answers.
 */
package com.mivavik.home.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.Notification
import com.mivavik.home.holder.NotificationTileOneHolder
import com.mivavik.home.holder.NotificationTileTwoHolder
import com.mivavik.home.holder.UnknownNotificationTileHolder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.friends.view.FriendsBaseView
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.player.players.PromoPlayerBaseView
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.shodetailpage.view.MicroSeriesPlayerPage

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * context may be null. Without it, startActivity calls do nothing, and the read-status success
 * callback throws on context!!.
 */
class NotificationAdapter(
    private var context: Context?,
    private var data: ArrayList<Data>,
    private var onPaginate: OnScrollPagination?,
    private val onClickActionAdapterItem: OnClickActionAdapterItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays 0 until the first updateValue call, so onLoadPagination never requests a page before
     * then, because data.size < 0 is never true.
     */
    private var itemTotalSize: Int = 0
    /**
     * Assigned only inside the type-two click listener. Reading it before any such click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subtitleListsAdapter: ArrayList<SubtitleList>

    companion object {
        // Shared by every adapter instance because it lives in the companion. getItemViewType
        // reads it, and updateValue resets it to false.
        var isNotificationLoadingRequired = false
    }

    /**
     * Action 1 or 3 gets TileOne with the type_one layout, and 2, 4 or 5 gets TileTwo with that
     * same layout. Actions 6, 7, 9, 10 and 12 get TileOne with the purchase layout, and -1 gets
     * the shimmer LoadingHolder. Any other action, such as 8, falls to
     * UnknownNotificationTileHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if(viewType == SHOSERIES || (viewType == STUDIOS))
            holder =
                NotificationTileOneHolder(
                    this,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.holder_notification_tile_type_one, parent, false)
                )
        else if (viewType == PROMO || viewType == SEASON || viewType == EPISODES) {
            holder =
                NotificationTileTwoHolder(
                    this,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.holder_notification_tile_type_one, parent, false)
                )
        } else if (viewType == PURCHASED || viewType == FEELERS || viewType == FRIENDS || viewType == VALIDITY || (viewType == PURCHASED_CREDIT)) {
            holder = NotificationTileOneHolder(
                this, LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_notification_tile_purchase, parent, false)
            )
        } else if (viewType == LOADER_TILE_TYPE_ONE) {
            holder = LoadingHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.shimmer_notification_type_one, parent, false)
            )
        } else {
            holder =
                UnknownNotificationTileHolder(
                    this, LayoutInflater.from(parent.context)
                        .inflate(R.layout.holder_notification_tile_purchase, parent, false)
                )
        }
        return holder

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The last row becomes a loader only if it is not row 0, the flag is set, and its action
        // is 1 or 2. For example, with 10 items the flag set and data[9].action == 2, row 9
        // returns -1 and its real item is hidden behind the shimmer.
        return if (position == data.size - 1 && position != 0 && isNotificationLoadingRequired && data[position].action == 1) {
            LOADER_TILE_TYPE_ONE
        } else if (position == data.size - 1 && position != 0 && isNotificationLoadingRequired && data[position].action == 2) {
            LOADER_TILE_TYPE_ONE
        } else {
            data[position].action
        }
    }

    /**
     * onLoadPagination runs after every bind, including LoadingHolder rows, which get no other
     * binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotificationTileOneHolder) {
            updateTypeOneHolder(holder, position)
        } else if (holder is NotificationTileTwoHolder) {
            updateTypeTwoHolder(holder, position)
        } else if (holder is UnknownNotificationTileHolder) {
            holder.bind(context, data[position])
            try {
                holder.itemView.setOnClickListener {
                    // Here the read request is sent before isRead is set, and the dot is hidden
                    // first. A failure anywhere in the block is logged, and the redirection check
                    // below still runs.
                    if (!data[position].isRead) {
                        try {
                            holder.mUnreadStatus?.visibility = View.INVISIBLE
                            apiRequestForReadStatus(position)
                            data[position].isRead = true
                            // The unread count comes from the first stored status row and is
                            // rewritten as Notification(1, count - 1), so 5 becomes 4. An empty
                            // status list makes get(0) throw, which is caught and logged.
                            val notificationCount =
                                DatabaseHelper().notificationStatus?.get(0)?.notificationCount
                            if (notificationCount != null) {
                                DatabaseHelper().insertNotificationStatus(
                                    Notification(
                                        1,
                                        notificationCount - 1
                                    )
                                )
                            }
                        } catch (ex: Exception) {
                            Logger().logError(ex)
                        }
                    }
                    // Only types 8 and 9 navigate; any other unknown tile is just marked read.
                    if (data[position].type == 8 || data[position].type == 9) {
                        unKnownHolderRedirection(position)
                    }
                }
            } catch (ex: Exception) {
                Logger().logError(ex)
            }
        }
        onLoadPagination(position)
    }

    /**
     * Needs genreSlug and passes the item's own shoType, whereas redirctionDetailPage passes a
     * fixed 6.
     */
    private fun unKnownHolderRedirection(position: Int) {
        if (data[position].mediaDetailsId?.genreSlug != null) {
            Utils.checkMicroSeriesRedirection(
                data[position].shoType,
                data[position].mediaDetailsId!!.genreSlug,
                data[position].episodeSlug,
                onClickActionAdapterItem,
                null,
                false, "NotificationAdapter 4"
            )
        }
    }


    /**
     * Appends one page and stores the server total. Example: 10 held, 10 arriving, total 35, so
     * rows 10 to 19 are inserted. When row 19 binds, 20 < 35 asks for another page.
     */
    fun updateValue(apiData: List<Data>, total: Int) {
        isNotificationLoadingRequired = false
        val insertStart = data.size
        data.addAll(apiData)
        itemTotalSize = total
        notifyItemRangeInserted(insertStart, apiData.size)
    }

    /**
     * These codes compare against Data.action. getItemViewType returns the raw action, so they
     * also serve as view types, with -1 kept for the loader row.
     */
    val SHOSERIES = 1
    val SEASON = 4
    val EPISODES = 5
    val PROMO = 2
    val STUDIOS = 3
    val FRIENDS = 6
    val FEELERS = 7
    val PURCHASED_CREDIT = 9
    val PURCHASED = 10
    val VALIDITY = 12
    val LOADER_TILE_TYPE_ONE = -1


    /**
     * The tile is marked read before routing. Action 3 opens MicroSeriesPlayerPage only when
     * studioSlug is present, 6 opens the friends view and 9 does nothing. Any other action, such
     * as 1, 7, 10 or 12, goes to the detail redirection. Exceptions from binding are caught and
     * ignored.
     */
    private fun updateTypeOneHolder(holder: NotificationTileOneHolder, position: Int) {
        try {
            holder.bind(context, data[position])
            holder.itemView.setOnClickListener {
                updateNotificationReadStatus(position, holder.mUnreadStatus)
                when (data[position].action) {
                    STUDIOS -> {
                        val frag = if (data[position].studioSlug != null
                        ) MicroSeriesPlayerPage.newInstance(
                            data[position].studioSlug,
                            null,
                            null,
                            "NotificationAdapter 3"
                        ) else null
                        if (frag != null) {
                            onClickActionAdapterItem.onItemClicked(frag)
                        }
                    }

                    FRIENDS -> {
                        onClickActionAdapterItem.onItemClicked(FriendsBaseView())
                    }
                    PURCHASED_CREDIT -> {

                    }
                    else -> {
                        try {
                            redirctionDetailPage(data[position])
                        } catch (ex: Exception) {
                            Logger().logError(ex)
                        }
                    }
                }
            }
            onLoadPagination(position)
        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * Does nothing without mediaDetailsId. shoType 4 opens the detail fragment with type 4. An
     * episode with paymentStatus 2 starts the series player at position 0 on that episode's
     * season. Everything else goes through Utils.checkMicroSeriesRedirection with shoType 6.
     */
    private fun redirctionDetailPage(data: Data) {
        if (data.mediaDetailsId != null) {
            val shoType = data.shoType
            if (shoType == 4) {
                val fragment = onLiveDetailFragment(data.mediaDetailsId!!.genreSlug, 4)
                if (fragment != null) {
                    onClickActionAdapterItem.onItemClicked(fragment)
                }

            } else if (data.episodeId != null && data.paymentStatus == 2) {
                val intent = Intent(context, SeriesPlayerBaseView::class.java)
                intent.putExtra("position", 0)
                intent.putExtra("master_title", data.episodeId?.seasonTitle)
                intent.putExtra("series_name", data.mediaDetailsId?.genreTitle)
                intent.putExtra("title", data.mediaDetailsId?.genreTitle)
                intent.putExtra("id", data.episodeId?.seasonId)
                intent.putExtra("slug", data.episodeId?.slug)
                intent.putExtra("promo", false)
                intent.putExtra("shoType", 2)
                context?.startActivity(intent)
            } else {
                Utils.checkMicroSeriesRedirection(
                    6,
                    data.mediaDetailsId!!.genreSlug,
                    data.episodeSlug,
                    onClickActionAdapterItem,
                    null,
                    false, "NotificationAdapter 2"
                )
            }
        }
    }

    /**
     * The slug may be null; it is stored as given under Constants.INTENT_KEY_SLUG next to the
     * type.
     */
    private fun onLiveDetailFragment(apiData: String?, type: Int): Fragment {
        val fragment: Fragment = DetailPageBaseView()
        val inBundle = Bundle()
        inBundle.putString(Constants.INTENT_KEY_SLUG, apiData)
        inBundle.putInt(Constants.INTENT_KEY_TYPE, type)
        fragment.arguments = inBundle
        return fragment
    }

    /**
     * subtitleListsAdapter is refreshed from the clicked item, or set to an empty list when the
     * item has no subtitles. Action 2 opens the promo player. Actions 4 and 5 redirect only when
     * genreSlug is non-null.
     */
    private fun updateTypeTwoHolder(holder: NotificationTileTwoHolder, position: Int) {
        try {
            holder.bind(context, data[position])
            holder.itemView.setOnClickListener {
                subtitleListsAdapter = data[position].subtitles ?: arrayListOf()
                updateNotificationReadStatus(position, holder.mUnreadStatus)
                if (data[position].action == 2) {
                    playerRedirection(position)
                } else if (data[position].action == 4 || data[position].action == 5) {
                    val intent = Intent()
                    intent.putExtra(Constants.INTENT_KEY_SLUG, data[position].mediaDetailsId?.genreSlug)
                    if (data[position].mediaDetailsId != null && data[position].mediaDetailsId!!.genreSlug != null) {
                        Utils.checkMicroSeriesRedirection(
                            data[position].shoType,
                            data[position].mediaDetailsId!!.genreSlug,
                            data[position].episodeSlug,
                            onClickActionAdapterItem,
                            null,
                            false, "NotificationAdapter 1"
                        )
                    }
                }
            }
            onLoadPagination(position)
        } catch (ex: Exception) {
            ex.message
        }
    }

    private fun playerRedirection(position: Int) {
        // The promo player needs the shoType, so a promo without media details opens nothing.
        val mediaDetails = data[position].mediaDetailsId ?: return
        val intent = Intent(context, PromoPlayerBaseView::class.java)
        intent.putExtra("id", data[position].promoId)
        intent.putExtra("slug", data[position].promoSlug)
        // genreShoType is sent as a String extra, while the series player receives shoType as an
        // Int.
        intent.putExtra("shoType", mediaDetails.genreShoType.toString())
        context?.startActivity(intent)
    }

    /**
     * Acts only on unread items, so a second click sends nothing. The server request sits outside
     * the try, so it still goes out when the local database step throws.
     */
    private fun updateNotificationReadStatus(
        position: Int,
        mUnreadStatus: ImageView?
    ) {
        if (!data[position].isRead) {
            try {
                mUnreadStatus?.visibility = View.INVISIBLE
                data[position].isRead = true
                val notificationCount =
                    DatabaseHelper().notificationStatus?.get(0)?.notificationCount
                if (notificationCount != null) {
                    DatabaseHelper().insertNotificationStatus(
                        Notification(
                            1,
                            notificationCount - 1
                        )
                    )
                }
            } catch (ex: Exception) {
                Logger().logError(ex)
            }
            apiRequestForReadStatus(position)
        }
    }

    /**
     * Asks for the next page only when the last row binds and more items exist on the server, for
     * example 20 held of 35. Once data.size reaches itemTotalSize, it only logs.
     */
    private fun onLoadPagination(position: Int) {
        if (position == data.size - 1) {
                if (data.size < itemTotalSize) {
                    onPaginate?.onPaginate()
                } else {
                    Logger().logInfo(
                        "TAG",
                        "TOTAL PAGE LOADED."
                    )
                }
            }
    }

    /**
     * itemTotalSize is kept, so pagination compares the next page against the old total until
     * updateValue replaces it.
     */
    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * The call is built before removeAt, so it carries the removed item's pid. The row is removed
     * locally whatever the outcome, even when restClient is null and no call exists. The response
     * is only logged.
     */
    fun removeSelectedItemNotification(adapterPosition: Int, itemView: View) {
        val params = HashMap<String, String>()
        params["ids"] = data[adapterPosition].pid
        val call =
            AppController.restClient?.gudShoServices?.deleteNotification(params)
        data.removeAt(adapterPosition)
        notifyDataSetChanged()
        call?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                Logger().logInfo("TAG", "RESPONSE ON SUCCESS")
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Logger().logInfo("TAG", "RESPONSE ON FAILURE")

            }

        })
    }

    /**
     * Looks up the pid by position when called, so the position must still point at the clicked
     * item. Success broadcasts a notification update. Failure is only logged, and the local isRead
     * stays true.
     */
    private fun apiRequestForReadStatus(adapterPosition: Int) {
        val call =
            AppController.restClient?.gudShoServices?.getNotificationReadStatus(data[adapterPosition].pid)
        call?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                Utils().sendNotificationUpdation(context!!)
                Logger().logInfo("TAG", "RESPONSE ON SUCCESS")
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Logger().logInfo("TAG", "RESPONSE ON FAILURE")

            }

        })
    }
}
