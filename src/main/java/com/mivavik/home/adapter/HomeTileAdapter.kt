/*
 * Backs a home-screen list whose rows can be continue-watching cards, tiles of several layouts,
 * private or studio entries, bulk-purchase rows and shimmer placeholders, all chosen from each
 * row's integer type. getItemViewType turns a row's type into a view type, and onCreateViewHolder
 * turns that view type into a holder and layout. onBindViewHolder fills the holder and wires click
 * listeners that check the network, drop repeat taps and then open a player, a detail fragment, a
 * payment fragment or a removal bottom sheet. Binding the last row can ask onScrollPagination for
 * another page, and updateData appends the page that comes back. Removals run as Retrofit calls
 * whose success callbacks take the row out of homePageData and notify the adapter.
 */
package com.mivavik.home.adapter

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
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
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.PPVExpire
import com.mivavik.app.Utils
import com.mivavik.bulkpurchase.holder.BulkPurchaseSeeAllHolder
import com.mivavik.common.holder.TileTwoHolder
import com.mivavik.common.view.OnItemDeleteBottomSheet
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.holder.ContinueWatchingHolder
import com.mivavik.home.holder.HomeTileFourHolder
import com.mivavik.home.holder.HomeTileOneHolder
import com.mivavik.home.holder.HomeTileThreeHolder
import com.mivavik.home.holder.PrivateScreenHolder
import com.mivavik.home.holder.UnderConstructionHolder
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnDeleteContinueWatching
import com.mivavik.interfaces.OnItemRemoveAction
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.player.players.PromoPlayerBaseView
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.reeliesdrama.ReeliesDaramaActivity
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.view.EpisodesFragment
import com.mivavik.studiodetailpage.view.StudioDetailBaseViewFragment
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar

import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * homePageData is the list the adapter shows and changes: updateData appends to it and removeRow
 * deletes from it, so any other holder of this list sees the same changes. context must be
 * non-null when the adapter is built, because loadingProgress is created from it during
 * construction. The adapter passes itself as the OnItemRemoveAction to the removal bottom sheets,
 * to HomeTileFourHolder and to PPVExpire, so their callbacks come back through
 * onItemRemovedClicked and onPaymentRedirection.
 */
class HomeTileAdapter(
    private var context: Context?,
    private var homePageData: ArrayList<Data>,
    private var onScrollPagination: OnScrollPagination,
    private var onAudioPlayerClicked: OnAudioPlayerClicked?,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private var onDeleteContinueWatching: OnDeleteContinueWatching?,
    private var itemId: String?,
    private var updateFrom: Int,
    private val supportFragmentManager: FragmentManager?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemRemoveAction {

    /**
     * The paging values below are set only by updateData. onLoadPagination reads totalPageNumber,
     * and updateTileThreeHolder passes it on to the audio player callback.
     */
    private var currentPageNumber: Int = 0
    private var totalPageNumber: Int? = 0
    /**
     * Starts at 0 and is set by updateData. It drops by one for each continue-watching row removed
     * through deleteContinueWatching, so 12 becomes 11.
     */
    private var itemTotalSize: Int? = 0
    private var pageNumberForShocialItems: String? = ""
    /**
     * Passed to every HomeTileOneHolder bind, so a single updateData call switches it for all of
     * the adapter's rows at once.
     */
    private var isTopTenPick: Boolean = false
    /**
     * A single dialog shared by the continue-watching delete flow. It is shown when the more icon
     * is tapped, and every path out of onDeleteContinueWatching and deleteContinueWatching
     * dismisses it.
     */
    private val loadingProgress = ProgressDialogDarkBackground(context!!)
    /**
     * Starts as a plain fragment that is never shown, so isVisible is false and the first removal
     * sheet can open. Each later sheet replaces it, and because a new one is created only while
     * the current one is not visible, two sheets cannot stack.
     */
    private var bottomSheet = BottomSheetDialogFragment()

    companion object {
        const val TILE_TYPE_ZERO = 0
        const val TILE_TYPE_ONE = 1
        const val TILE_TYPE_TWO = 2
        const val TILE_TYPE_THREE = 3
        const val TILE_TYPE_FOUR = 4
        const val TILE_TYPE_FIVE = 5

        const val TILE_TYPE_SIX = 6
        const val TILE_TYPE_SEVEN = 7
        const val TILE_TYPE_EIGHT = 8
        // TILE_TYPE_PRIVATE and LOADER_TILE_TYPE_PRIVATE share -1, and TILE_TYPE_ZERO and
        // LOADER_TILE_TYPE_ZERO share 0. The loader versions of those two types therefore create
        // the same holders as the plain ones, not shimmer rows.
        const val TILE_TYPE_PRIVATE = -1
        const val LOADER_TILE_TYPE_ZERO = 0
        const val LOADER_TILE_TYPE_ONE = -5
        const val LOADER_TILE_TYPE_TWO = -2
        const val LOADER_TILE_TYPE_THREE = -3
        const val LOADER_TILE_TYPE_FOUR = -4
        const val LOADER_TILE_TYPE_PRIVATE = -1

        // Lives in the companion object, so every HomeTileAdapter instance shares it. Only a true
        // value lets the last row be drawn as a loader, and getViewType and updateData both reset
        // it to false.
        var loadingRequired: Boolean = false
        // Also shared by every instance. tileTwoClick writes to it just before opening the promo
        // player.
        var subtitleListsAdapter: ArrayList<SubtitleList>? = arrayListOf()

        // The JVM name differs from the Kotlin name, so Java callers use updateLoadingRequired to
        // set the shared loader flag.
        @JvmName("updateLoadingRequired")
        fun setLoadingRequired(isRequired: Boolean) {
            loadingRequired = isRequired
        }

    }

    /**
     * Every negative loader type except -1 inflates a shimmer layout inside a LoadingHolder. Any
     * type not matched, for example 9, falls to UnderConstructionHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADER_TILE_TYPE_ONE -> onLoadSkeleton(parent, R.layout.shimmer_tile_type1)
            LOADER_TILE_TYPE_TWO -> onLoadSkeleton(parent, R.layout.shimmer_skeleton_flicks_type_two)
            LOADER_TILE_TYPE_THREE -> onLoadSkeleton(parent, R.layout.shimmer_holder_flicks_type_three)
            LOADER_TILE_TYPE_FOUR -> onLoadSkeleton(parent, R.layout.shimmer_holder_tile_type_four)
            LOADER_TILE_TYPE_PRIVATE -> {
                val view =
                LayoutInflater.from(parent.context).inflate(R.layout.holder_flicks_type_five, parent, false)
                PrivateScreenHolder(view, onAudioPlayerClicked)
            }

            TILE_TYPE_ZERO -> {
                Logger().logInfo("TESTING::" + AppController.videoContentType)
                // When AppController.videoContentType is 2, TILE_TYPE_ZERO and TILE_TYPE_ONE use
                // their micro-series layouts, but they keep the same holder classes.
                if (AppController.videoContentType != null && AppController.videoContentType == 2) {
                    val inflate = LayoutInflater.from(parent.context).inflate(R.layout.adapter_home_continue_watching_micro_series, parent, false)
                    ContinueWatchingHolder(inflate)

                } else {
                    val inflate = LayoutInflater.from(parent.context).inflate(R.layout.adapter_home_continue_watching, parent, false)
                    ContinueWatchingHolder(inflate)
                }
            }

            TILE_TYPE_ONE -> {
                if (AppController.videoContentType != null && AppController.videoContentType == 2) {
                    val inflate = LayoutInflater.from(parent.context).inflate(R.layout.holder_horizontal_micro_series, parent, false)
                    HomeTileOneHolder(inflate, onAudioPlayerClicked)

                } else {
                    val inflate = LayoutInflater.from(parent.context).inflate(R.layout.holder_flicks_type_one, parent, false)
                    HomeTileOneHolder(inflate, onAudioPlayerClicked)
                }
            }

            TILE_TYPE_TWO -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.holder_tile_two, parent, false)
                TileTwoHolder(inflate)
            }

            TILE_TYPE_THREE -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.holder_flicks_type_three, parent, false)
                HomeTileThreeHolder(inflate, onAudioPlayerClicked, updateFrom)
            }

            TILE_TYPE_FOUR -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.holder_flicks_type_four, parent, false)
                HomeTileFourHolder(inflate, onAudioPlayerClicked)
            }

            TILE_TYPE_FIVE -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.holder_flick_type_bulk, parent, false)

                BulkPurchaseSeeAllHolder(inflate, onAudioPlayerClicked)
            }

            // Types SIX and SEVEN reuse HomeTileOneHolder, and type EIGHT reuses TileTwoHolder.
            // Only the inflated layout differs.
            TILE_TYPE_SIX -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.holder_flick_type_six, parent, false)
                HomeTileOneHolder(inflate, onAudioPlayerClicked)
            }

            TILE_TYPE_SEVEN -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.holder_horizontal_micro_series, parent, false)
                HomeTileOneHolder(inflate, onAudioPlayerClicked)
            }

            TILE_TYPE_EIGHT -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.holder_tile_eight, parent, false)
                TileTwoHolder(inflate)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_under_construction, parent, false)
                UnderConstructionHolder(view)
            }
        }
    }

    override fun getItemCount() = homePageData.size


    /**
     * A loader type is returned only for the last row, only when the list has more than one row,
     * and only while loadingRequired is set. Example: with 5 rows, loadingRequired true and a last
     * row of type 3, position 4 returns -3, and onCreateViewHolder inflates the shimmer layout for
     * that tile. Types 1 and 6 both map to -5. Every other case, including a last row of type 4,
     * goes to getViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == homePageData.size - 1 && position != 0
            && loadingRequired
            && homePageData[position].type == LOADER_TILE_TYPE_PRIVATE) LOADER_TILE_TYPE_PRIVATE
        else if (position == homePageData.size - 1 && position != 0
            && loadingRequired && homePageData[position].type == TILE_TYPE_ZERO) LOADER_TILE_TYPE_ZERO
        else if (position == homePageData.size - 1 && position != 0 &&
            loadingRequired && (homePageData[position].type == TILE_TYPE_ONE
                    || homePageData[position].type == TILE_TYPE_SIX)) LOADER_TILE_TYPE_ONE
        else if (position == homePageData.size - 1 && position != 0
            && loadingRequired && homePageData[position].type == TILE_TYPE_TWO) LOADER_TILE_TYPE_TWO
        else if (position == homePageData.size - 1 && position != 0
            && loadingRequired && homePageData[position].type == TILE_TYPE_THREE) LOADER_TILE_TYPE_THREE
        else
            getViewType(position)

    }

    /**
     * Reaching the try block clears the shared loadingRequired flag as a side effect. Once one
     * row's type has been read this way, later calls stop giving loader types until the flag is
     * set again. If reading the row throws, TILE_TYPE_FOUR is returned.
     */
    private fun getViewType(position: Int): Int {
        return if (position == homePageData.size - 1 && position != 0 &&
            loadingRequired && homePageData[position].type == TILE_TYPE_FOUR) LOADER_TILE_TYPE_FOUR
        else
            try {
                loadingRequired = false
                homePageData[position].type
            } catch (e: Exception) {
                TILE_TYPE_FOUR
            }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding is logged, and a faulty row is left with whatever the
        // holder last showed.
        try {
            // The branches test holder classes, not view types. A LoadingHolder or
            // UnderConstructionHolder matches none of them and gets no binding.
            when {
                holder is ContinueWatchingHolder -> {
                    holder.bind(
                        homePageData[holder.getBindingAdapterPosition()],
                        context,
                        position
                    )
                    // itemViewMoreClick is given the Data object itself, so a later delete acts on
                    // the row that was bound, even if it has since moved.
                    itemViewMoreClick(holder, homePageData[holder.getBindingAdapterPosition()])
                    onLoadPagination(holder.getBindingAdapterPosition())
                }

                holder is PrivateScreenHolder -> {
                    holder.bind(
                        context, homePageData[holder.getBindingAdapterPosition()],
                        holder.getBindingAdapterPosition(), onClickActionAdapterItem)
                    privateWatchNowClick(holder)

                    // A private row with only pid set gets the video poster and title listeners. A
                    // row with only id set gets the studio poster listener. A row with both or
                    // neither gets neither.
                    if (homePageData[holder.getBindingAdapterPosition()].id == null &&
                        homePageData[holder.getBindingAdapterPosition()].pid != null
                    ) {
                        posterImageClick(holder)
                    }

                    if (homePageData[holder.getBindingAdapterPosition()].id != null &&
                        homePageData[holder.getBindingAdapterPosition()].pid == null
                    ) {
                        studioPosterImageClick(holder)
                    }

                    onLoadPagination(position)
                }

                holder is HomeTileOneHolder -> {
                    // A TILE_TYPE_SIX row has its shoType changed to 4 in homePageData before
                    // binding, and that change stays in the list after the bind.
                    if (homePageData[position].type == TILE_TYPE_SIX) homePageData[position].shoType = 4
                    holder.bind(
                        context, position, homePageData[position],
                        onClickActionAdapterItem, false, isTopTenPick = isTopTenPick, comeFrom = "recommended")
                    onLoadPagination(position)
                }

                holder is TileTwoHolder -> {
                    holder.bind(context, homePageData[position])
                    tileTwoClick(holder, position)
                    onLoadPagination(position)
                }

                holder is HomeTileThreeHolder -> {
                    updateTileThreeHolder(holder, position)
                }

                holder is HomeTileFourHolder -> {
                    updateTileFourHolder(holder, position)
                }

                holder is BulkPurchaseSeeAllHolder -> {
                    // context is forced non-null here, and any null-pointer throw is caught by the
                    // catch below.
                    holder.bind(homePageData[holder.getBindingAdapterPosition()], onClickActionAdapterItem, context!!)
                }
            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    private fun tileTwoClick(holder: TileTwoHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // This shadows the bind-time position parameter, so the click uses the holder's
            // current index.
            val position = holder.getBindingAdapterPosition()
            try {
                if (Utils.checkNetConnection(context!!)) {
                    // An archived promo only opens the removal sheet. Otherwise the row's
                    // subtitles are stored in the shared companion field before the player is
                    // launched.
                    if (homePageData[position].isArchived != null &&
                        homePageData[position].isArchived as Boolean
                    ) {
                        checkBottomSheet(holder, supportFragmentManager)
                    } else {
                        onAudioPlayerClicked?.onClickedVideo()
                        subtitleListsAdapter = homePageData[position].subtitles
                        playerRedirection(position)
                    }

                } else
                    context!!.snackBarBuilder("failure",
                        context!!.resources.getString(R.string.msg_no_internet))
            } catch (_: Exception) {
            }
        }
    }

    private fun playerRedirection(position: Int) {
        // A TILE_TYPE_EIGHT row opens ReeliesDaramaActivity using masterDetailsId's genreSlug and
        // a promo flag. Every other type opens PromoPlayerBaseView with pid, slug and genreShoType
        // as a string. A null masterDetailsId throws, and tileTwoClick's catch swallows it.
        if (homePageData[position].type == TILE_TYPE_EIGHT) {
            val intent = Intent(context, ReeliesDaramaActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY_SLUG, homePageData[position].slug)
            intent.putExtra(Constants.INTENT_KEY_VIDEO, homePageData[position].masterDetailsId!!.genreSlug)
            intent.putExtra(Constants.INTENT_IS_PROMO, true)
            context?.startActivity(intent)
        } else {
            val intent = Intent(context, PromoPlayerBaseView::class.java)
            intent.putExtra("id", homePageData[position].pid)
            intent.putExtra("slug", homePageData[position].slug)
            intent.putExtra("shoType", homePageData[position].masterDetailsId!!.genreShoType.toString())
            context?.startActivity(intent)
        }
    }

    private fun checkBottomSheet(holder: TileTwoHolder, supportFragmentManager: FragmentManager?) {
        if (!bottomSheet.isVisible && supportFragmentManager != null) {
            // The "gudpromo" type string sent here is the one onItemRemovedClicked later checks to
            // call unLikePromo.
            bottomSheet = OnItemDeleteBottomSheet(
                this, "delete",
                "gudpromo", context!!, homePageData[holder.adapterPosition]!!.mediaId
            )
            bottomSheet.show(supportFragmentManager, "delete")
        }
    }

    /*Click Studio Image*/
    private fun studioPosterImageClick(holder: PrivateScreenHolder) {
        holder.getPosterStudioImageCard()?.setOnClickListener {
            try {
                if (Utils.checkNetConnection(context!!)) {
                    // This is a 500 ms tap guard with its own timestamp. A tap 300 ms after the
                    // last accepted one is ignored, and a tap 600 ms after it goes through.
                    if (SystemClock.elapsedRealtime() - mLastClickTimeStudioPrivate < 500) {
                        return@setOnClickListener
                    }
                    mLastClickTimeStudioPrivate = SystemClock.elapsedRealtime()
                    onAudioPlayerClicked?.onClickedVideo()
                    // The Intent is used only as an extras carrier.
                    // StudioDetailBaseViewFragment.newInstance receives it, and the resulting
                    // fragment is handed to onClickActionAdapterItem to show.
                    val studioId = homePageData[holder.getBindingAdapterPosition()].id?.toString()
                    val bundle = Intent()
                    bundle.putExtra(Constants.INTENT_KEY_STUDIO_ID, studioId)
                    bundle.putExtra(Constants.INTENT_KEY_SLUG, homePageData[holder.adapterPosition].slug)
                    onClickActionAdapterItem?.onItemClicked(StudioDetailBaseViewFragment.newInstance(bundle))
                } else
                    context!!.snackBarBuilder("failure",
                        context!!.resources.getString(R.string.msg_no_internet))
            } catch (_: Exception) {
            }

        }
    }

    /*Click Poster Image*/
    private fun posterImageClick(holder: PrivateScreenHolder) {
        // The poster, the private title, the label and the title text all lead to the same detail
        // redirection. Any view the holder returns as null simply gets no listener.
        holder.getPosterImageCard()?.setOnClickListener {
            redirectionToVideoDetailPage(holder)
        }

        holder.mPrivateTitle?.setOnClickListener {
            redirectionToVideoDetailPage(holder)
        }
        holder.mLabel?.setOnClickListener {
            redirectionToVideoDetailPage(holder)
        }
        holder.getMTitleText()?.setOnClickListener {
            redirectionToVideoDetailPage(holder)
        }

    }

    @OptIn(UnstableApi::class)
    private fun redirectionToVideoDetailPage(holder: PrivateScreenHolder) {
        try {
            if (Utils.checkNetConnection(context!!)) {
                // This shares mLastClickTimePrivate across all four views, so a tap on the title
                // 200 ms after a tap on the poster is ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTimePrivate < 500) {
                    return
                }
                mLastClickTimePrivate = SystemClock.elapsedRealtime()
                onAudioPlayerClicked?.onClickedVideo()
                val bundle = Intent()
                bundle.putExtra(Constants.INTENT_KEY_SLUG, homePageData[holder.getBindingAdapterPosition()].masterdetails!!.slug)

                // The masterdetails shoType, slug and the row's episodeSlug are handed to
                // Utils.checkMicroSeriesRedirection, which picks the destination. A null
                // masterdetails throws at the forced slug read, and the catch swallows it.
                Utils.checkMicroSeriesRedirection(homePageData[holder.getBindingAdapterPosition()].masterdetails?.shoType,
                    homePageData[holder.getBindingAdapterPosition()].masterdetails!!.slug,
                    homePageData[holder.getBindingAdapterPosition()].episodeSlug, onClickActionAdapterItem, null,
                    false,"HomeTileAdapter 5")


            } else
                context!!.snackBarBuilder("failure",
                    context!!.resources.getString(R.string.msg_no_internet))
        } catch (_: Exception) {
        }
    }

    /*Click Watch Now Button*/
    @Throws(Exception::class)
    private fun privateWatchNowClick(holder: PrivateScreenHolder) {
        holder.mButton?.setOnClickListener {
            if (Utils.checkNetConnection(context!!)) {
                // If the button icon's text matches the coming_soon string, the tap does nothing.
                if (holder.getMButtonIcon()?.text.toString() == context?.getString(R.string.coming_soon)) {
                    return@setOnClickListener
                }
                // The timestamp is stored after privateWatchNow returns. The 500 ms window
                // therefore starts when the action ends, not when the tap arrives.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return@setOnClickListener
                privateWatchNow(holder)
                lastClickTime = SystemClock.elapsedRealtime()
            } else
                context!!.snackBarBuilder("failure",
                    context!!.resources.getString(R.string.msg_no_internet))
        }

    }

    private var lastClickTime: Long = 0
    @Throws(Exception::class)
    private fun itemViewMoreClick(holder: ContinueWatchingHolder, data: Data) {
        holder.itemView.setOnClickListener {
            if (Utils.checkNetConnection(context!!)) {
                holderClickEvents(holder)
            } else
                context!!.snackBarBuilder("failure",
                    context!!.resources.getString(R.string.msg_no_internet))
        }
        holder.ivMore?.setOnClickListener {
            // Separate 500 ms guard for the more icon. The progress dialog is shown before the
            // network check in onDeleteContinueWatching, so every branch there has to dismiss it.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            loadingProgress.showProgress()
            onDeleteContinueWatching(holder, data)
        }

    }


    private var mLastClickTime: Long = 0
    private var mLastClickTimePrivate: Long = 0
    private var mLastClickTimeStudioPrivate: Long = 0

    private fun privateWatchNow(holder: PrivateScreenHolder) {
        // The branch follows which id is set. Only id set opens the studio detail fragment, only
        // pid set goes to setExtendedIntentAdapter, and both or neither do nothing.
        if (homePageData[holder.getBindingAdapterPosition()].pid == null &&
            homePageData[holder.getBindingAdapterPosition()].id != null
        ) {
            try {
                onAudioPlayerClicked?.onClickedVideo()
                val studioId = homePageData[holder.getBindingAdapterPosition()].id?.toString()
                val bundle = Intent()
                bundle.putExtra(Constants.INTENT_KEY_STUDIO_ID, studioId)
                bundle.putExtra(Constants.INTENT_KEY_SLUG, homePageData[holder.getBindingAdapterPosition()].slug)
                onClickActionAdapterItem?.onItemClicked(StudioDetailBaseViewFragment.newInstance(bundle))
            } catch (e: Exception) {
                e.message
            }
        } else if (homePageData[holder.getBindingAdapterPosition()].pid != null &&
            homePageData[holder.getBindingAdapterPosition()].id == null
        ) {
            setExtendedIntentAdapter(
                homePageData[holder.getBindingAdapterPosition()],
                context, onClickActionAdapterItem
            )
        }
    }


    private fun setExtendedIntentAdapter(
        data: Data?, context: Context?,
        onClickActionAdapterItem: OnClickActionAdapterItem?
    ) {
        try {
            // The plus(0) keeps a null value null, so a missing monetization or isAllowed value
            // counts as false. Only monetization 1 together with isAllowed 0 opens the payment
            // fragment, and every other mix goes to the play path.
            val isPremium = data != null && data.masterdetails?.monetization?.plus(0) == 1
            val isAllowed = data != null && data.masterdetails?.isAllowed?.plus(0) == 0

            when {
                isPremium && isAllowed -> onClickBuyBtn(onClickActionAdapterItem, data)
                else -> onClickPlayBtn(data, context)
            }
        } catch (_: Exception) {
        }


    }

    private fun onClickBuyBtn(onClickActionAdapterItem: OnClickActionAdapterItem?, data: Data?) {
        onClickActionAdapterItem?.onItemClicked(
            TransparentPaymentFragment.newInstance(data, false, false, false, false)
        )
    }

    @OptIn(UnstableApi::class)
    private fun onClickPlayBtn(
        data: Data?,
        context: Context?
    ) {
        try {
            // The play path needs a non-empty media list and a context. It starts with
            // PlayerBaseView built on the first media item, then may swap to the series player or
            // leave early.
            if (data?.masterdetails?.media != null &&
                data.masterdetails?.media!!.isNotEmpty() && context != null
            ) {
                var intent = Intent(context, PlayerBaseView::class.java)
                intent.putExtra("master_title", data.masterdetails?.title.toString())
                intent.putExtra("id", data.masterdetails?.media!![0].id.toString())
                intent.putExtra("slug", data.masterdetails?.media!![0].slug.toString())
                // With shoType 2 and a first media item that has episodes, the intent is rebuilt
                // for SeriesPlayerBaseView from the first episode's id and slug. shoType 2 with no
                // episodes shows a snackbar and returns. shoType 6 hands off to
                // checkMicroSeriesRedirection and returns.
                if (data.masterdetails?.shoType == 2 &&
                    data.masterdetails?.media!![0].episodeSlug != null &&
                    data.masterdetails?.media!![0].episodeSlug!!.isNotEmpty()
                ) {
                    intent = Intent(context, SeriesPlayerBaseView::class.java)
                    intent.putExtra("master_title", data.masterdetails?.title.toString())
                    intent.putExtra("id", data.masterdetails?.media!![0].episodeSlug
                        ?.takeIf { it.isNotEmpty() }
                        ?.get(0)
                        ?.let { it.id }.toString()
                    )
                    intent.putExtra("slug", data.masterdetails?.media!![0].episodeSlug
                        ?.takeIf { it.isNotEmpty() }
                        ?.get(0)
                        ?.let { it.slug }.toString()
                    )
                    intent.putExtra("series_name", data.masterdetails?.title.toString())
                    intent.putExtra("title", data.masterdetails?.title.toString())

                } else if (data.masterdetails?.shoType == 2) {
                    context.snackBarBuilder("failure",
                        context.getString(R.string.no_episodes_available) + data.masterdetails?.title)
                    return

                } else if (data.masterdetails?.shoType == 6) {
                    Utils.checkMicroSeriesRedirection(6, data.masterdetails?.slug!!,
                        data.episodeSlug, onClickActionAdapterItem, null, false, "HomeTileAdapter 3")

                    return

                }
                // Subtitles are copied into a new ArrayList so the intent carries a serializable
                // list. An item with no subtitles sends an empty list.
                val list = ArrayList<SubtitleList>()
                data.masterdetails!!.media!![0].subtitles?.let { list.addAll(it) }
                intent.putExtra("shoType", data.masterdetails?.shoType as Serializable?)
                intent.putExtra("sub_title_list", list)

                context.startActivity(intent)

            } else {
                if (data?.masterdetails?.shoType == 2) {
                    context!!.snackBarBuilder("failure",
                            context.getString(R.string.no_episodes_available) + data.masterdetails?.title)
                } else {

                    // The no-videos message gets a suffix from Utils.checkResponse, which is given
                    // a test for shoType 1 and the sho and series label lookups.
                    context!!.snackBarBuilder("failure",
                        context.getString(R.string.sorry_no_videos_found) + Utils.checkResponse(
                            {
                                data?.masterdetails?.shoType == 1
                            },
                            {
                                context.getString(R.string.sho_lable)
                            },
                            {
                                context.getString(R.string.series_lable)
                            }
                        ))
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun holderClickEvents(holder: ContinueWatchingHolder) {
        try {
            // The checks run in order, and the first match wins. A row with isAllowed other than 1
            // and masterDetailsId status 4 gets the revokePrivate sheet. Next, a scheduled row
            // gets the revokeScheduled sheet. Next, an archived row gets the delete sheet. A row
            // whose isArchived is false or null goes to PPVExpire.checkVideoSeriesValidity, only
            // the source tag differing.
            if (homePageData[holder.getBindingAdapterPosition()].isAllowed != 1 &&
                homePageData[holder.getBindingAdapterPosition()].masterDetailsId!!.status == 4
            ) {
                checkBottomSheetVisibility(holder, supportFragmentManager)
            } else if (homePageData[holder.getBindingAdapterPosition()].masterDetailsId!!.scheduled) {
                checkBottomSheetVisibilityForSchedule(holder, supportFragmentManager)
            } else if (homePageData[holder.getBindingAdapterPosition()].isArchived != null) {
                if (homePageData[holder.getBindingAdapterPosition()].isArchived as Boolean) {
                    if (!bottomSheet.isVisible && supportFragmentManager != null) {
                        bottomSheet = OnItemDeleteBottomSheet(
                            this, "delete",
                            "continue_watching", context!!,
                            homePageData[holder.getBindingAdapterPosition()]!!.mediaId
                        )
                        bottomSheet.show(supportFragmentManager, "delete")
                    }
                } else {
                    PPVExpire.checkVideoSeriesValidity(
                        context!!, homePageData[holder.getBindingAdapterPosition()],
                        holder.getBindingAdapterPosition(), onClickActionAdapterItem, this,
                        "continue_watching")
                }
            } else {
                PPVExpire.checkVideoSeriesValidity(
                    context!!, homePageData[holder.getBindingAdapterPosition()],
                    holder.getBindingAdapterPosition(), onClickActionAdapterItem, this,
                    "HomeTileAdapter 2")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reached as the OnItemRemoveAction callback. It launches the continue-watching player for the
     * row at the given position.
     */
    override fun onPaymentRedirection(position: Int) {
        super.onPaymentRedirection(position)
        setExtendedIntent(position)
    }

    private fun checkBottomSheetVisibilityForSchedule(
        holder: ContinueWatchingHolder,
        supportFragmentManager: FragmentManager?
    ) {
        if (!bottomSheet.isVisible && supportFragmentManager != null) {
            bottomSheet = OnItemDeleteBottomSheet(
                this, "revokeScheduled",
                "continue_watching", context!!,
                homePageData[holder.adapterPosition]!!.mediaId
            )
            bottomSheet.show(supportFragmentManager, "revokeScheduled")
        }

    }

    private fun checkBottomSheetVisibility(holder: ContinueWatchingHolder, supportFragmentManager: FragmentManager?) {
        if (!bottomSheet.isVisible && supportFragmentManager != null) {
            bottomSheet = OnItemDeleteBottomSheet(
                this, "revokePrivate",
                "continue_watching",
                context!!, homePageData[holder.getBindingAdapterPosition()]!!.mediaId
            )
            bottomSheet.show(supportFragmentManager, "revokePrivate")
        }
    }

    private fun onDeleteContinueWatching(holder: ContinueWatchingHolder, data: Data) {
        if (Utils.checkNetConnection(context!!)) {
            // shoType 1 rows take their snackbar title from masterDetailsId's genreTitle, and
            // every other row uses its own title.
            when (homePageData[holder.getBindingAdapterPosition()].shoType) {
                1 -> {
                    deleteContinueWatching(
                        holder.itemView,
                        holder.getBindingAdapterPosition(),
                        data.masterDetailsId!!.genreTitle
                    )
                }
                else -> {
                    deleteContinueWatching(holder.itemView, holder.getBindingAdapterPosition(), data.title)
                }
            }
        } else {
            // With no network, no request is sent, so the dialog opened by the more-icon tap is
            // closed here.
            loadingProgress.dismiss()
            context!!.snackBarBuilder("failure",
                context!!.resources.getString(R.string.msg_no_internet))
        }
    }

    /**
     * Set series episode  id and media id
     * */

    @OptIn(UnstableApi::class)
    private fun setExtendedIntent(position: Int) {
        try {
            // This resets the global episode list to this row before the intent is built. The
            // shoType 2 branch calls it again with the same result.
            addSeriesEpisode(position)
            var intent = Intent(context, PlayerBaseView::class.java)
            intent.putExtra("master_title", homePageData[position].masterDetailsId!!.genreTitle)

            if (homePageData[position].shoType == 2) {
                intent = Intent(context, SeriesPlayerBaseView::class.java)
                // For a series, the row's pid is overwritten with its mediaId in homePageData. The
                // series name comes from masterDetailsId's genreTitle, and the master title joins
                // seasonDetails' genreTitle with the row title.
                homePageData[position].pid = homePageData[position].mediaId
                intent.putExtra("title", homePageData[position].masterDetailsId!!.genreTitle)
                intent.putExtra("master_title", homePageData[position].seasonDetails!!.genreTitle + ", " +
                        homePageData[position].title)
                intent.putExtra("series_name", homePageData[position].masterDetailsId!!.genreTitle)
                addSeriesEpisode(position)


            } else if (homePageData[position].shoType == 6) {
                Utils.checkMicroSeriesRedirection(6, homePageData[position].masterDetailsId!!.genreSlug,
                    homePageData[position].episodeSlug, onClickActionAdapterItem, null, false, "HomeTileAdapter 4")
                return

            }
            // This writes to ContinueWatchingAdapter's shared subtitle field, not to this
            // adapter's, and the intent reads the list back from there.
            ContinueWatchingAdapter.subtitleListsAdapter = homePageData[position].subtitles

            intent.putExtra("id", homePageData[position].mediaId)
            intent.putExtra("slug", homePageData[position].slug)
            intent.putExtra("shoType", homePageData[position].shoType.toString())
            intent.putExtra("promo", false)
            intent.putExtra("sub_title_list", ContinueWatchingAdapter.subtitleListsAdapter)
            // watchedDuration is stored in seconds and sent in milliseconds. For example, 90
            // becomes 90000L, and a null value sends 0L.
            intent.putExtra("watched_duration", if (homePageData[position].watchedDuration != null) {
                    TimeUnit.SECONDS.toMillis(homePageData[position].watchedDuration!!.toLong())
                } else {
                    0L
                })
            // The flag is added because the start call goes through the adapter's Context, which
            // need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)


        } catch (e: Exception) {
            Log.e("ContinueWatcing", "Exception" + e.message)
            Logger().logError(e)
        }
    }

    /**
     * Add series episodes on global list
     */
    @OptIn(UnstableApi::class)
    private fun addSeriesEpisode(position: Int) {
        if (homePageData[position].shoType == 2) {
            // AppController.episodeArrayList ends up holding this single row. The season id stored
            // in EpisodesFragment.currentSeasonListId comes from its seasonDetails, and a null
            // seasonDetails throws.
            if (AppController.episodeArrayList.isNotEmpty()) {
                AppController.episodeArrayList.clear()
            }
            AppController.episodeArrayList.add(homePageData[position])

            if (AppController.episodeArrayList.isNotEmpty()) {
                EpisodesFragment.currentSeasonListId = homePageData[position].seasonDetails!!.genreId
            }
        }
    }


    /**
     * Notify the changes to adapter
     * */
    fun updateData(
        data: List<Data>,
        total: Int?,
        pageNumber: Int,
        totalPages: Int?,
        pageNumberForShocialData: String?,
        isTopTen: Boolean) {
        // New pages are appended, not swapped in, and the paging values are replaced. Clearing the
        // shared loader flag stops the last row from showing as a shimmer after the data arrives.
        loadingRequired = false
        this.homePageData.addAll(data)
        this.itemTotalSize = total
        this.currentPageNumber = pageNumber
        this.totalPageNumber = totalPages
        this.pageNumberForShocialItems = pageNumberForShocialData
        this.isTopTenPick = isTopTen
        notifyDataSetChanged()
    }

    @Throws(Exception::class)
    private fun updateTileFourHolder(holder: HomeTileFourHolder, position: Int) {
        holder.bind(
            context, homePageData[position], position, this,
            onClickActionAdapterItem, supportFragmentManager, updateFrom)
        onLoadPagination(position)
    }

    @Throws(Exception::class)
    private fun updateTileThreeHolder(holder: HomeTileThreeHolder, position: Int) {
        holder.bind(context, homePageData[position])

        // The listener uses the position captured when the row was bound. It passes the row, the
        // full list and the current paging state to onClickAudioPlayer, but only when itemId and
        // totalPageNumber are both set.
        holder.itemView.setOnClickListener {
            if (itemId != null && totalPageNumber != null) {
                onAudioPlayerClicked?.onClickAudioPlayer(
                    homePageData[position], homePageData, itemId, position, updateFrom,
                    currentPageNumber, pageNumberForShocialItems, totalPageNumber!!)
            }
        }
        onLoadPagination(position)
    }


    private fun onLoadSkeleton(parent: ViewGroup?, typeView: Int): LoadingHolder {
        return LoadingHolder(LayoutInflater.from(parent?.context).inflate(typeView, parent, false))
    }

    @Throws(Exception::class)
    private fun onLoadPagination(position: Int) {
        // Paging runs only when the last row is bound, and it compares the number of rows with
        // totalPageNumber. Example: with 10 rows and totalPageNumber 20, binding position 9 calls
        // onPaginate. With 20 rows, it only logs.
        if (totalPageNumber != null) {
            if (position == homePageData.size - 1) {
                if (homePageData.size < totalPageNumber!!) {
                    Logger().logInfo("LOADING NEXT PAGE")
                    onScrollPagination.onPaginate()
                } else {
                    Logger().logInfo("TAG", "TOTAL PAGE LOADED.")
                }
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun deleteContinueWatching(itemView: View, position: Int, title: String?) {
        // Without a mediaId, or when the REST client or its service is missing, no call is made
        // and only the progress dialog is closed.
        if (homePageData[position].mediaId != null) {
            Log.e("currentPosition", position.toString())
            // The row object is captured before the asynchronous call, so the success callback
            // removes that exact row even if other removals have shifted indices in the meantime.
            val rowData = homePageData[position]
            val deleteMyHistoryCall: Call<DetailsResponse>? = AppController.restClient?.gudShoServices?.deleteMyHistory(
                    homePageData[position].mediaId, Utils().setWatchType("continue_watch"))
            if (deleteMyHistoryCall != null) {
                deleteMyHistoryCall.enqueue(object : Callback<DetailsResponse?> {
                    override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                        loadingProgress.dismiss()
                        context.snackBarBuilder("failure", t.message)
                    }

                    override fun onResponse(call1: Call<DetailsResponse?>, response: Response<DetailsResponse?>) {
                        // Success needs an HTTP success, a non-null body and a statusCode of 200.
                        // Any other response closes the dialog, and shows the body's message only
                        // when there is a body.
                        if (response.isSuccessful && response.body() != null && response.body()!!.statusCode == 200) {
                            // Removes the row at its current index, then keeps
                            // itemTotalSize in step. For example, 12 becomes 11.
                            removeRow(rowData)
                            if (itemTotalSize != null) {
                                itemTotalSize = itemTotalSize!! - 1

                            }
                            Log.e("TotalSizeDele", itemTotalSize.toString())
                            Log.e("currentPosition", homePageData.size.toString())
                            SimpleCustomSnackbar.make(itemView,
                                context!!.getString(R.string.removed_from_continue_watching, title),
                                BaseTransientBottomBar.LENGTH_SHORT,
                                null,
                                R.drawable.ic_order_success,
                                null,
                                ContextCompat.getColor(context as Context, R.color.black_1))?.show()
                            // This also closes the progress dialog. When the last row is gone, it
                            // tells the host through deleteContinueWatching.
                            setEmptyView(homePageData)

                        } else {
                            loadingProgress.dismiss()
                            if (response.body() != null)
                                context.snackBarBuilder("failure", response.body()!!.message)

                        }
                    }
                })
            } else loadingProgress.dismiss()
        } else loadingProgress.dismiss()

    }

    private fun setEmptyView(homePageData: ArrayList<Data>) {
        loadingProgress.dismiss()
        // Only an empty list triggers the host callback, and a missing callback is skipped.
        if (homePageData.size == 0) {
            if (onDeleteContinueWatching != null) {
                onDeleteContinueWatching!!.deleteContinueWatching()
            }
        }
    }

    @OptIn(UnstableApi::class)
    override fun onItemRemovedClicked(id: String, type: String, context: Context) {
        // The type string chooses the request. "gudpromo" sends unLikePromo, and
        // "continue_watching" sends deleteMyHistory. Any other type does nothing. The row is
        // looked up by mediaId before the request, so a missing match gives null, and removeRow
        // then leaves the list untouched.
        if (type == "gudpromo") {
            val unLikePromo = AppController.restClient?.gudShoServices?.unLikePromo(id)
            removeFromGudPromos(unLikePromo, homePageData.firstOrNull { it.mediaId == id }, context)
        }
        if (type == "continue_watching") {
            val deleteMyHistory = AppController.restClient?.gudShoServices?.deleteMyHistory(id, Utils().setWatchType("continue_watch"))
            removeFromMyHistory(deleteMyHistory, homePageData.firstOrNull { it.mediaId == id }, context)
        }

    }

    private fun removeFromGudPromos(unLikePromo: Call<DetailsResponse>?, rowData: Data?, context: Context) {
        unLikePromo?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                context.snackBarBuilder("failure", t.message)
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // A non-200 statusCode counts as a failure even when the HTTP call succeeded. A
                // promo removal does not check for an empty list afterwards.
                if (!response.isSuccessful || response.body()?.statusCode != 200) {
                    response.body()?.let { context.snackBarBuilder("failure", it.message) }
                } else {
                    removeRow(rowData)
                }
            }
        })
    }

    private fun removeFromMyHistory(deleteMyHistory: Call<DetailsResponse>?, rowData: Data?, context: Context) {
        deleteMyHistory?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                context.snackBarBuilder("failure", t.message)
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (!response.isSuccessful || response.body()?.statusCode != 200) {
                    response.body()?.let { context.snackBarBuilder("failure", it.message) }
                } else {
                    // Unlike the promo path, an empty list afterwards is reported to the host.
                    removeRow(rowData)
                    setEmptyView(homePageData)
                }
            }
        })

    }

    /** Removes the row [rowData] at its current index, if it is still in the list. */
    private fun removeRow(rowData: Data?) {
        // The match uses identity (===), not equals, so only the captured object is removed, never
        // an equal-looking copy. A null or already removed row gives -1, and nothing changes.
        val currentPosition = homePageData.indexOfFirst { it === rowData }
        if (currentPosition != -1) {
            homePageData.removeAt(currentPosition)
            // Notifying just this index lets RecyclerView animate the removal without rebinding
            // every row.
            notifyItemRemoved(currentPosition)
        }
    }
}
