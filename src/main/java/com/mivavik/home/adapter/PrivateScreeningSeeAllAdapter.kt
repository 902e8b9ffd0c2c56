/*
 * Feeds a RecyclerView grid of private-screening Data cards, adds pages as the last card binds,
 * and routes taps to studio pages, payment, players or a micro-series redirect. The owner calls
 * updateApiData with each page and the reported total. Binding the final row asks
 * OnScrollPagination for more only while fewer items are held than that total. While the shared
 * companion flag isPrivateLoadingRequired is set, the last position is drawn as a skeleton or
 * shimmer placeholder instead of a card. All cards' poster and watch-now taps share one
 * lastClickTime, so an online tap within 500 ms of the last accepted tap on any card is dropped.
 */
package com.mivavik.home.adapter

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.holder.PrivateScreenHolder
import com.mivavik.home.view.PrivateScreeningSeeAllFragment
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.player.players.SeriesPlayerBaseView

import com.mivavik.studiodetailpage.view.StudioDetailBaseViewFragment
/**
 * privateScreeningData is changed in place by updateApiData and clearAll, so the caller's list and
 * this adapter stay the same object. When onClickActionAdapterItem is null, studio and payment
 * navigations are silently skipped.
 */
class PrivateScreeningSeeAllAdapter(
    val context: Context,
    private val privateScreeningData: ArrayList<Data>,
    private val onScrollPagination: OnScrollPagination,
    private val cardType: Int,
    private val seeAllFragment: PrivateScreeningSeeAllFragment,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Total reported by the last updateApiData call. It starts at 0, so loadNextPage never
     * paginates before the first page arrives.
     */
    private var itemTotalSize: Int = 0
    /**
     * elapsedRealtime of the last accepted tap. It is shared by every card, so it debounces across
     * the whole grid, not per item.
     */
    private var lastClickTime: Long = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The type comes from getItemViewType. Anything other than the two loading constants, in
        // practice PRIVATE_ITEM, inflates a real card.
        val holder: RecyclerView.ViewHolder = when {
            viewType != LOADING_ALL && viewType != LOADING_PRIVATE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_flicks_type_five, parent, false)

                PrivateScreenHolder(view, null)
            }

            viewType == LOADING_PRIVATE -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.skeleton_see_all_continue_watching, parent, false)
                LoadingHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.shimmer_holder_tile_type_five, parent, false)
                LoadingHolder(view)
            }
        }

        return holder
    }

    override fun getItemCount(): Int {
        return privateScreeningData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is PrivateScreenHolder -> {

                // bind receives adapterPosition rather than the position argument, so holder and
                // data index agree with the adapter's current view of the list.
                holder.bind(
                    context,
                    privateScreeningData[holder.adapterPosition],
                    holder.adapterPosition,
                    onClickActionAdapterItem
                )

                // Listeners are reattached on every bind because holders are recycled and must act
                // on the item they now show.
                clicklistener(holder)
                // Binding the last row asks for the next page; loadNextPage only
                // forwards it while fewer items are held than the reported total.
                if (position == privateScreeningData.size - 1)
                    loadNextPage()

                try {

                    val cardView =
                        holder.itemView.findViewById<ConstraintLayout>(
                            R.id.root_privateholder
                        )
                    val layoutParams =
                        cardView.layoutParams as ViewGroup.MarginLayoutParams?
                    val mLayoutParams = layoutParams as GridLayoutManager.LayoutParams
                    // Converts 11 dp to pixels and rounds the result, so a density of 2.0 gives 22
                    // px on every side.
                    val margin = Math.round(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            11F,
                            context.resources.displayMetrics
                        )
                    )
                    mLayoutParams.topMargin = margin
                    mLayoutParams.leftMargin = margin
                    mLayoutParams.rightMargin = margin
                    mLayoutParams.bottomMargin = margin


                    // Reassigning layoutParams makes the view pick up the changed margins. If the
                    // parent's params are not GridLayoutManager.LayoutParams, the cast above
                    // throws, the catch swallows it, and the margins stay as inflated.
                    holder.itemView
                        .findViewById<ConstraintLayout>(R.id.root_privateholder)
                        .layoutParams = layoutParams

                } catch (e: Exception) {
                }

                // A card with only pid set is a title poster and gets the redirect handler.
                if (privateScreeningData[holder.adapterPosition].id == null &&
                    privateScreeningData[holder.adapterPosition].pid != null
                ) {

                    posterImageClick(holder)
                }
                // A card with only id set is a studio poster. When both or neither are set, no
                // poster listener is attached in this bind.
                if (privateScreeningData[holder.adapterPosition].id != null &&
                    privateScreeningData[holder.adapterPosition].pid == null
                ) {

                    studioPosterImage(holder)
                }


            }
        }
    }

    private fun studioPosterImage(holder: PrivateScreenHolder) {

        holder.itemView.findViewById<RelativeLayout>(
            R.id.cv_private_studio_poster_image
        ).setOnClickListener {
            try {
                if (Utils.checkNetConnection(context)) {
                    // Debounce example: if the last accepted tap was at 10,000 ms, a tap at 10,300
                    // is ignored and one at 10,600 goes through.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                        return@setOnClickListener
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    // The item is read at click time through adapterPosition, so taps after
                    // inserts still hit the right item.
                    val pid = privateScreeningData[holder.adapterPosition].id?.toString()
                    val intent = Intent()
                    intent.putExtra(Constants.INTENT_KEY_STUDIO_ID, pid)
                    intent.putExtra(
                        Constants.INTENT_KEY_SLUG,
                        privateScreeningData[holder.adapterPosition].slug
                    )
                    // The studio page is handed to the item callback as a fragment rather than
                    // started here.
                    onClickActionAdapterItem?.onItemClicked(StudioDetailBaseViewFragment.newInstance(intent))


                } else context.snackBarBuilder(
                    "failure",
                    context.resources.getString(R.string.msg_no_internet)
                )

            } catch (e: Exception) {
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun posterImageClick(holder: PrivateScreenHolder) {
        holder.itemView.findViewById<RelativeLayout>(
            R.id.cv_private_poster_image
        ).setOnClickListener {

            try {
                if (Utils.checkNetConnection(context)) {

                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) return@setOnClickListener
                    lastClickTime = SystemClock.elapsedRealtime()

                    // A null masterdetails throws at the !! and the catch logs it, so the tap
                    // does nothing.
                    Intent().putExtra(
                        Constants.INTENT_KEY_SLUG,
                        privateScreeningData[holder.adapterPosition].masterdetails!!.slug
                    )

                    // Navigation goes through seeAllFragment.onClickActionReplaceFragment, not
                    // onClickActionAdapterItem, passing the item's shoType, master slug and
                    // episodeSlug.
                    val modelInitial: Data = privateScreeningData[holder.adapterPosition]

                    Utils.checkMicroSeriesRedirection(modelInitial.masterdetails?.shoType,
                        privateScreeningData[holder.adapterPosition].masterdetails!!.slug, privateScreeningData[holder.adapterPosition].episodeSlug, null, seeAllFragment.onClickActionReplaceFragment,false,
                        "PrivateScreeningSeeAllAdapter")

                } else context.snackBarBuilder(
                    "failure",
                    context.resources.getString(R.string.msg_no_internet)
                )


            } catch (e: Exception) {
                Log.e("PrivateScreeningSeeAll", "Poster redirection failed", e)
            }

        }
    }

    private fun clicklistener(holder: PrivateScreenHolder) {

        // The safe call means a layout without cv_private_watch_now simply gets no watch-now
        // handler.
        holder.itemView.findViewById<CardView>(R.id.cv_private_watch_now)?.setOnClickListener {
            if (Utils.checkNetConnection(context)) {

                val comingSoon = holder.itemView.findViewById<TextView>(
                    R.id.iv_private_watch_now
                )
                val comingSoonText = comingSoon?.text.toString()
                // The comparison is on the exact displayed label, so only a button reading "Coming
                // Soon" blocks the tap.
                if (comingSoonText == "Coming Soon") {
                    return@setOnClickListener
                }

                // The debounce stamp is written after shoSeries runs, so the check guards entry
                // but the time recorded is after navigation started.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return@setOnClickListener
                shoSeries(holder)
                lastClickTime = SystemClock.elapsedRealtime()
            } else context.snackBarBuilder(
                "failure",
                context.resources.getString(R.string.msg_no_internet)
            )
        }
    }


    private fun shoSeries(holder: PrivateScreenHolder) {

        // Same split as the poster taps: id only opens the studio page, pid only goes on to
        // pay-or-play. Items with both or neither do nothing.
        if (privateScreeningData[holder.adapterPosition].pid == null &&
            privateScreeningData[holder.adapterPosition].id != null
        ) {

            try {
                val pid = privateScreeningData[holder.adapterPosition].id?.toString()
                val intent = Intent()

                intent.putExtra(Constants.INTENT_KEY_STUDIO_ID, pid)
                intent.putExtra(
                    Constants.INTENT_KEY_SLUG,
                    privateScreeningData[holder.adapterPosition].slug
                )
                onClickActionAdapterItem?.onItemClicked(StudioDetailBaseViewFragment.newInstance(intent))

            } catch (e: Exception) {
                e.message
            }

        } else if (privateScreeningData[holder.adapterPosition].pid != null &&
            privateScreeningData[holder.adapterPosition].id == null
        ) {
            setExtendedIntentAdapters(
                privateScreeningData[holder.adapterPosition],
                context,
                onClickActionAdapterItem
            )
        }


    }


    private fun setExtendedIntentAdapters(
        apiData: Data?, context: Context?,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
    ) {

        try {
            // Only a monetized title the user is not allowed to watch (monetization 1, isAllowed
            // 0) opens payment. For example, monetization 1 with isAllowed 1, or monetization 0,
            // falls through to play.
            if (apiData?.masterdetails?.monetization == 1) {
                if (apiData != null) {
                    if (apiData?.masterdetails?.isAllowed == 0) {
                        onClickBuyBtn(onClickActionAdapterItem, apiData)
                        return
                    }
                }
            }
            // A null apiData also reaches here, and onClickPlayBtn then shows the no-video
            // snackbar when a context is present.
            onClickPlayBtn(apiData, context)
        } catch (e: Exception) {
        }

    }

    private fun onClickBuyBtn(
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        data: Data,
    ) {
        // The whole Data item is passed to the payment screen along with four false flags.
        onClickActionAdapterItem?.onItemClicked(
            TransparentPaymentFragment.newInstance(
                data,
                false,
                false,
                false,
                false
            )
        )

    }

    @OptIn(UnstableApi::class)
    private fun onClickPlayBtn(apiData: Data?, context: Context?) {

        try {

            // Playback needs a non-empty media list and a context. The first media entry supplies
            // the id and slug.
            if (apiData?.masterdetails?.media?.isEmpty() == false && context != null) {

                var intent = Intent(context, PlayerBaseView::class.java)

                // toString on a null title yields the text "null", which is what the player then
                // receives.
                intent.putExtra(
                    "master_title",
                    apiData?.masterdetails?.title.toString()
                )

                intent.putExtra(
                    "id",
                    apiData?.masterdetails?.media?.get(0)?.id.toString()
                )
                intent.putExtra(
                    "slug",
                    apiData?.masterdetails?.media?.get(0)?.slug.toString()
                )
                // A series with episodes opens the series player instead
                run {
                    if (apiData?.masterdetails?.shoType == 2) {
                        if (apiData?.masterdetails?.media?.get(0)?.episodeSlug != null &&
                            apiData?.masterdetails?.media?.get(0)?.episodeSlug?.isEmpty() == false
                        ) {

                            // The intent is replaced, so the series player gets the first
                            // episode's id and slug instead of the media's.
                            intent = Intent(context, SeriesPlayerBaseView::class.java)
                            intent.putExtra(
                                "master_title",
                                apiData?.masterdetails?.title.toString()
                            )
                            val episodeSlug =
                                apiData?.masterdetails?.media?.get(0)?.episodeSlug
                            intent.putExtra("id", episodeSlug?.get(0)?.id.toString())
                            intent.putExtra("slug", episodeSlug?.get(0)?.slug.toString())
                            intent.putExtra("series_name", apiData?.masterdetails?.title.toString())
                            intent.putExtra("title", apiData?.masterdetails?.title.toString())
                            // return@run leaves only the run block, so subtitles and shoType are
                            // still added and the activity is started.
                            return@run
                        }
                        context.snackBarBuilder(
                            "failure",
                            "Currently no episodes available for " + apiData?.masterdetails?.title
                        )
                        // This plain return exits onClickPlayBtn, so a series without episodes
                        // shows the snackbar and starts nothing.
                        return
                    }
                }

                val subtitleListsAdapter: ArrayList<SubtitleList> = arrayListOf()
                // Subtitles always come from the first media entry, even when the series player is
                // chosen.
                apiData?.masterdetails?.media?.get(0)?.subtitles?.let {
                    subtitleListsAdapter.addAll(it)
                }
                intent.putExtra("shoType", apiData?.masterdetails?.shoType)
                intent.putExtra("sub_title_list", subtitleListsAdapter)
                context.startActivity(intent)

            } else
                if (context != null) {
                    // Without media, a series (shoType 2) gets the no-episodes message. Anything
                    // else gets "no video found", with the suffix chosen by Utils.checkResponse
                    // from the shoType 1 test.
                    if (apiData?.masterdetails?.shoType == 2) {
                        context.snackBarBuilder(
                            "failure",
                            "Currently no episodes available for " + apiData?.masterdetails?.title
                        )
                        return
                    }
                    context.snackBarBuilder(
                        "failure",
                        "Sorry, No video found for this " + Utils.checkResponse({
                            apiData?.masterdetails?.shoType == 1
                        }, {
                            "sho"
                        }, {
                            "Series"
                        })
                    )
                }
        } catch (e: Exception) {
        }

    }


    override fun getItemViewType(position: Int): Int {


        // Only the last position can be a placeholder, and only while the flag is set. cardType 1
        // selects the shimmer layout, any other value the skeleton one.
        return if (position == privateScreeningData.size - 1 && isPrivateLoadingRequired && cardType == 1) {
            LOADING_ALL
        } else if (position == privateScreeningData.size - 1 && isPrivateLoadingRequired) {
            Log.e("seeall", "seeall")
            LOADING_PRIVATE
        } else {
            PRIVATE_ITEM
        }
    }

    private fun loadNextPage() {

        // For example, with 20 items held and a total of 45 it requests the next page, and at 45
        // it stops.
        if (privateScreeningData.size < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }

    /**
     * Clearing the flag first means later getItemViewType calls stop drawing the last row as a
     * placeholder.
     */
    fun updateApiData(data: List<Data>, total: Int) {
        isPrivateLoadingRequired = false
        privateScreeningData.addAll(data)
        itemTotalSize = total
        // The range start is the size before the append: going from 10 to 20 items notifies
        // positions 10 to 19.
        notifyItemRangeInserted(privateScreeningData.size - data.size, data.size)
    }

    fun clearAll() {
        // itemTotalSize is kept, so pagination compares against the old total until the next
        // updateApiData call.
        privateScreeningData.clear()
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Companion state is shared by every instance of this adapter. Within this code it is only
         * ever set to false, in updateApiData.
         */
        var isPrivateLoadingRequired = false
        const val LOADING_ALL = 2
        const val PRIVATE_ITEM = 1
        const val LOADING_PRIVATE = 3
        var subtitleListsAdapter: ArrayList<SubtitleList>? = arrayListOf()

    }
}
