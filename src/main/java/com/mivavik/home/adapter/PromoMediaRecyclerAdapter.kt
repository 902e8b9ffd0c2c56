/*
 * Feeds a RecyclerView of promo video tiles and turns the final row into a shimmer loader while a
 * page request is running. When the last row binds and fewer than itemTotalSize items are loaded,
 * it asks the pagination callback for more. Binding wires the share, play, overlay and title taps.
 * A play tap opens the player screen, records the row in updatePosition and raises that row's view
 * count. updateGudsCountFromPlayer later reads the player's static like flags to adjust that row's
 * like count, then resets both flags. Companion fields are shared by every instance;
 * getItemViewType reads the loading flag and updateValue clears it.
 */
package com.mivavik.home.adapter

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.holder.AllPromoRecyclerViewHolder
import com.mivavik.home.view.OnNextVideoClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data
import com.mivavik.player.players.PromoPlayerBaseView

class PromoMediaRecyclerAdapter(
    private var context: Context?,
    private var data: ArrayList<Data>,
    private var itemTotalSize: Int,
    private val activity: FragmentActivity,
    private var onPaginate: OnScrollPagination?,
    private var requestManager: RequestManager?,
    private val onClickActionAdapterItem: OnClickActionAdapterItem,
    private val nextVideoClicked: OnNextVideoClicked
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Animator.AnimatorListener {
    companion object {
        var PROMO_LOADING = 0
        /**
         * Read by getItemViewType on every layout pass. Set from outside through
         * updatePaginationLoading and cleared when a page arrives in updateValue.
         */
        var isPaginationLoading = false

        /**
         * The property isPaginationLoading already has a JVM setter named setPaginationLoading, so
         * this function needs another JVM name to avoid a signature clash.
         */
        @JvmName("updatePaginationLoading")
        fun setPaginationLoading(isLoading: Boolean) {
            isPaginationLoading = isLoading
        }
        /**
         * After the first updateValue this points at the same list as this adapter's data, so
         * appending to it appends to data.
         */
        var mediaRecyclerObjects: ArrayList<Data> = ArrayList()
        var ALL_PROMOS_ITEM = 1
        var adapterPlayPosition = -1


    }

    private var mCanceled: Boolean = false
    /**
     * Time of the last accepted share tap, on the elapsedRealtime clock, used for a 500 ms
     * debounce.
     */
    private var mLastClickTime: Long = 0
    private var promoHolder: AllPromoRecyclerViewHolder? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PROMO_LOADING -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.shimmmer_all_promos_pagination_loader, parent, false)
                LoadingHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_exo_player_promo, parent, false)
                AllPromoRecyclerViewHolder(this, view)
            }

        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * The loader replaces the last existing data entry; it is not an extra row. With 10 items and
     * loading on, position 9 is a loader. With a single item, position 0 stays a promo tile.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == data.size - 1 && position != 0 && isPaginationLoading -> {
                PROMO_LOADING
            }
            else -> {
                ALL_PROMOS_ITEM

            }
        }
    }

    private var updatePosition: Int = -1
    private var lastPosition = -1

    @OptIn(UnstableApi::class)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is AllPromoRecyclerViewHolder) {
            lastPosition = position
            holder.itemView.findViewById<ImageView>(R.id.iv_whatsapp_share)
                ?.setOnClickListener {
                    // A tap within 500 ms of the last accepted one is dropped. For example, taps
                    // at 1000 and 1300 ms open one share.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                        return@setOnClickListener
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // Every listener in this method captures the position at bind time, not the
                    // holder's current adapter position.
                    context?.let { context -> Utils().sharePromos(data[position], context, true) }
                }
            // Only the most recently bound tile is kept. Later view and like count updates write
            // their text to this holder only while it still shows the updated row.
            this.promoHolder = holder

            holder.bind(context, data[position], activity, requestManager)
            // A null preference counts as auto-scroll enabled. When it is disabled, the title is
            // fully shown and the play icon opens the player after a network check. Otherwise, an
            // overlay tap passes the position to nextVideoClicked.
            if (AppController.getBooleanPreference("AUTO_SCROLL_DISABLED") == true) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_promos_title_parent).alpha =
                    1F
                holder.itemView.findViewById<ImageView>(R.id.ic_play).setOnClickListener {
                    if (Utils.checkNetConnection(context!!)) {
                        onClickPlayButton(position)
                    } else
                        snackBarBuilder(
                            context!!,
                            "failure",
                            "${context!!.resources.getString(R.string.msg_no_internet)}"
                        )
                }
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_overlay).setOnClickListener {
                    nextVideoClicked.onNextVideoClickedItem(position)
                }
            }
            holder.itemView.findViewById<TextView>(R.id.tv_title).setOnClickListener{
                redirectToDetailPage(position)
            }
            holder.itemView.findViewById<TextView>(R.id.movie_title_name).setOnClickListener{
                redirectToDetailPage(position)
            }
            holder.itemView.findViewById<ImageView>(R.id.promo_title_image).setOnClickListener{
                redirectToDetailPage(position)
            }
            onLoadPagination(position)
            }
        }

// Used for moving to player screen
    private fun onClickPlayButton(position: Int) {
        // Rows whose isArchived is true do nothing. A null isArchived is treated as not archived.
        if (data[position].isArchived != null) {
            if (!(data[position].isArchived as Boolean)) {
                promoPlayerRedirection(position)
            }
        } else {
            promoPlayerRedirection(position)
        }
    }

    private fun promoPlayerRedirection(position: Int) {
        // Places the row's subtitles in a static field on HomeTileAdapter before the player
        // activity starts.
        HomeTileAdapter.subtitleListsAdapter = data[position].subtitles
        val intent = Intent(context, PromoPlayerBaseView::class.java)
        intent.putExtra("id", data[position].pid)
        intent.putExtra("slug", data[position].slug)
        intent.putExtra("shoType", "${data[position].shoType}")
        intent.putExtra("isPromoPage", true)
        context?.startActivity(intent)
        // Remembered so updateGudsCountFromPlayer knows which row the player was opened from.
        updatePosition = position
        data[position].viewCount += 1
        // Text is written directly only if the saved holder still shows this row.
        // notifyItemChanged then rebinds the row either way.
        promoHolder?.takeIf { it.adapterPosition == position }?.mViewCount?.text =
            "${data[updatePosition].viewCount}${context?.getString(R.string.text_views)}"
        notifyItemChanged(position)
    }
    @OptIn(UnstableApi::class)
    fun redirectToDetailPage(position: Int) {
            // Without a genre slug, the title and image taps do nothing.
            if (data[position].masterDetailsId?.genreSlug != null) {

                Utils.checkMicroSeriesRedirection(data[position].shoType,
                    data[position].masterDetailsId!!.genreSlug,
                    data[position].episodeSlug,
                    onClickActionAdapterItem,null,false,"PromoMediaRecyclerAdapter")

            }
    }

   private fun onLoadPagination(position: Int) {
        Logger().logInfo("onLoadPagination", "$position ${data.size - 1}")
        // Only the last row triggers a fetch. For example, with 20 loaded of itemTotalSize 45,
        // binding position 19 calls onPaginate; with 45 of 45 it only logs. A null onPaginate
        // throws here.
        if (position == (data.size - 1)) {

            if (data.size < itemTotalSize) {
                onPaginate!!.onPaginate()

            } else {
                Logger().logInfo("TAG", "TOTAL PAGE LOADED.")

            }
        }
    }

    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }

    fun updateValue(apiData: List<Data>,total:Int) {
        // Appends through the shared reference. The inserted range starts at the old size: 20
        // existing rows plus 10 new ones notify positions 20 to 29.
        mediaRecyclerObjects = data
        mediaRecyclerObjects.addAll(apiData)
        isPaginationLoading = false
        itemTotalSize=total
        notifyItemRangeInserted(data.size - apiData.size, apiData.size)
    }

    /**
     * The increment flag is checked before the decrement flag. Either branch resets both flags, so
     * one return from the player applies at most one change. If data was cleared since the play
     * tap, the index lookup throws, and the exception is caught and printed.
     */
    fun updateGudsCountFromPlayer() {
        try {
            if (updatePosition != -1 && promoHolder != null) {
                if (PromoPlayerBaseView.updateGudsCountIncPromoTab) {
                    data[updatePosition].gudsCount += 1
                    promoHolder?.takeIf { it.adapterPosition == updatePosition }?.mPromoLike?.text =
                        "${data[updatePosition].gudsCount}${
                            Utils().promoLikes(
                                context,
                                data[updatePosition].gudsCount
                            )
                        }"
                    notifyItemChanged(updatePosition)
                    PromoPlayerBaseView.updateGudsCountIncPromoTab = false
                    PromoPlayerBaseView.updateGudsCountDecPromoTab = false

                } else if (PromoPlayerBaseView.updateGudsCountDecPromoTab) {
                    data[updatePosition].gudsCount -= 1
                    promoHolder?.takeIf { it.adapterPosition == updatePosition }?.mPromoLike?.text =
                        "${data[updatePosition].gudsCount}${
                            Utils().promoLikes(
                                context,
                                data[updatePosition].gudsCount
                            )
                        }"
                    notifyItemChanged(updatePosition)
                    PromoPlayerBaseView.updateGudsCountIncPromoTab = false
                    PromoPlayerBaseView.updateGudsCountDecPromoTab = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * mCanceled is cleared when an animation starts and set when one is cancelled.
     */
    override fun onAnimationStart(animation: Animator ) {
        mCanceled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        Logger().logInfo("NOT YET HANDLED")
    }

    override fun onAnimationCancel(animation: Animator ) {
        mCanceled = true
    }



    override fun onAnimationRepeat(animation: Animator) {
    }


}
