/*
 * Renders one row of a list as one of two invite cards, chosen by which of pid and id is set on
 * the Data item: a studio invite or a title invite. bind switches the visibility of the
 * alternative containers and fills in text and images, and for title invites it wires a
 * watch-later icon. The icon's tag (0 or 1) and its activated flag hold the watch-later state; a
 * tap reads the tag to decide whether to add or remove, and the Retrofit callbacks set both to the
 * server's outcome. For studios, the profile picture's dominant colour is applied asynchronously,
 * and the card's tag records which URL is expected so that a late result for a recycled row is
 * dropped.
 */
package com.mivavik.home.holder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.watchlist.model.WatchListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * View references are looked up once and reused on every rebind, so bind must set each visibility
 * and constraint for its branch rather than rely on layout defaults. Fields are nullable and
 * reached with safe calls, except mLabel, which bind force-unwraps.
 */
class PrivateScreenHolder(itemView: View, onAudioPlayerClicked: OnAudioPlayerClicked?) :
    RecyclerView.ViewHolder(itemView) {
    private var posterImageCard: RelativeLayout? = null
    var mPrivateTitle: TextView? = null
    private var lyPrivate: LinearLayout? = null
    private var mTitleImage: ImageView? = null
    var mLabel: TextView ?= null
    var mButton: CardView ?= null
    private var mPoster: ImageView ?= null
    private var mTitleText: TextView?= null
    private var mimageCardView: ImageView ?= null
    private var mWatchNowConstraintLayout: ConstraintLayout ?= null
    private var mComingSoonConstraintLayout: ConstraintLayout ?= null
    private var mExploreStudioConstraintLayout: ConstraintLayout ?= null
    private var mStudioImageBackground: ImageView?= null
    private var mStudioPoster: ImageView?= null
    private var posterStudioImageCard: RelativeLayout?= null
    private var mStudioTitleImage: ImageView ?= null
    private var mStudioTitleText: TextView ?= null
    private var mImageBackground : ImageView ?= null
    private var mIcon : ImageView?= null
    private var mButtonIcon : TextView?= null
    private var onAudioPlayerClicked: OnAudioPlayerClicked? = null
    init {
        this.posterImageCard = itemView.findViewById(R.id.cv_private_poster_image)
        this.mPrivateTitle = itemView.findViewById(R.id.tv_private_title)
        this.lyPrivate = itemView.findViewById(R.id.ly_private)
        this.mTitleImage = itemView.findViewById(R.id.iv_private_title_image)
        this.mLabel = itemView.findViewById(R.id.iv_private_type_time)
        this.mButton = itemView.findViewById(R.id.cv_private_watch_now)
        this.mPoster = itemView.findViewById(R.id.iv_private_poster_image)
        this.mTitleText = itemView.findViewById(R.id.iv_private_title_text)
        this.mimageCardView = itemView.findViewById(R.id.imageCardView)
        this.mWatchNowConstraintLayout = itemView.findViewById(R.id.watchnow_constraint)
        this.mComingSoonConstraintLayout = itemView.findViewById(R.id.coming_soon)
        this.mExploreStudioConstraintLayout = itemView.findViewById(R.id.explore_studio)
        this.mStudioImageBackground = itemView.findViewById(R.id.iv_studio_bg)
        this.mStudioPoster = itemView.findViewById(R.id.iv_private_studio_poster_image)
        this.posterStudioImageCard = itemView.findViewById(R.id.cv_private_studio_poster_image)
        this.mStudioTitleImage = itemView.findViewById(R.id.iv_private_studio_title_image)
        this.mStudioTitleText = itemView.findViewById(R.id.iv_private_studio_title_text)
        this.mImageBackground = itemView.findViewById(R.id.iv_bg)
        // Watch-later icon: its tag holds 0 when the item is not in the list and 1 when it is, and
        // hitWatchLaterApi compares it with 0.
        this.mIcon = itemView.findViewById(R.id.cv_watch_later_head)
        this.mButtonIcon = itemView.findViewById(R.id.iv_private_watch_now)
        this.onAudioPlayerClicked = onAudioPlayerClicked
    }

    /**
     * These accessors let callers read or swap view references; swapping one makes later bind
     * calls write to the new view.
     */
    fun getPosterImageCard(): RelativeLayout? {
        return posterImageCard
    }

    fun setPosterImageCard(posterImageCard: RelativeLayout?) {
        this.posterImageCard = posterImageCard
    }

    fun getLyPrivate(): LinearLayout? {
        return lyPrivate
    }

    fun setLyPrivate(layout: LinearLayout?) {
        lyPrivate = layout
    }

    fun getPosterStudioImageCard(): RelativeLayout? {
        return posterStudioImageCard
    }

    fun setPosterStudioImageCard(posterStudioImageCard: RelativeLayout?) {
        this.posterStudioImageCard = posterStudioImageCard
    }

    fun getMTitleText(): TextView? {
        return mTitleText
    }

    fun setMTitleText(titleText: TextView?) {
        mTitleText = titleText
    }

    fun getMButtonIcon(): TextView? {
        return mButtonIcon
    }

    fun setMButtonIcon(buttonIcon: TextView?) {
        mButtonIcon = buttonIcon
    }

    /**
     * The branch is picked from pid and id alone. If both or neither are set, no branch runs and
     * the recycled views keep the previous bind's state. An exception from mLabel!! or from the
     * helpers below ends binding at that point.
     */
    fun bind(
        context: Context?,
        data: Data,
        position: Int,
        onClickActionAdapterItem: OnClickActionAdapterItem?
    ) {
        // Any exception while binding is caught and logged, so a failure leaves the row only as
        // far as binding got.
        try {
            // Poster
            mPoster?.outlineProvider = object : ViewOutlineProvider() {
                // The rectangle runs 15 px past the bottom edge, so only the top corners show the
                // 15 px radius; for a 200 px tall view the bottom is 215, outside the view.
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun getOutline(view: View, outline: Outline?) {
                    outline?.setRoundRect(
                        0, 0, view.width, (view.height + 15f).toInt(),
                        15f
                    )
                }
            }
            // Without clipToOutline the outline would only shape shadows, not clip the image
            // pixels.
            mPoster?.clipToOutline = true
            //Image background
            mImageBackground?.outlineProvider = object : ViewOutlineProvider() {
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun getOutline(view: View, outline: Outline?) {
                    outline?.setRoundRect(
                        0, 0, view.width, (view.height + 15f).toInt(),
                        15f
                    )
                }
            }
            mImageBackground?.clipToOutline = true
            // Studio invite: no title, so the watch-later icon and title card are hidden and the
            // explore-studio block is shown.
            if ((data.pid == null && data.id != null)) {
                mIcon?.visibility = View.GONE
                // The label is re-anchored below whichever card is visible; both branches set this
                // because a recycled holder may carry the other branch's constraint.
                val layoutParams = mLabel!!.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = R.id.cv_private_studio_poster_image
                mLabel!!.layoutParams = layoutParams
                mimageCardView?.visibility = View.GONE
                posterStudioImageCard?.visibility = View.VISIBLE
                posterImageCard?.visibility = View.GONE
                mWatchNowConstraintLayout?.visibility = View.GONE
                mComingSoonConstraintLayout?.visibility = View.GONE
                mExploreStudioConstraintLayout?.visibility = View.VISIBLE
                mPrivateTitle?.text = context?.resources?.getString(R.string.txt_studio_free_access)
                mLabel?.text = if (mLabel != null) context?.resources?.getString(R.string.txt_studio_invite) else null
                studioProfile(data,context)
            } else if ((data.pid != null && data.id == null)) {
                mIcon?.visibility = View.VISIBLE
                val layoutParams = mLabel!!.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = R.id.cv_private_poster_image
                mLabel!!.layoutParams = layoutParams
                mimageCardView?.visibility = View.VISIBLE
                posterStudioImageCard?.visibility = View.GONE
                posterImageCard?.visibility = View.VISIBLE
                mWatchNowConstraintLayout?.visibility = View.VISIBLE
                mExploreStudioConstraintLayout?.visibility = View.GONE
                mComingSoonConstraintLayout?.visibility = View.GONE
                mPrivateTitle?.text = context?.getString(R.string.solvofen_has_given_you_a_free_watch_invite)
                mLabel?.text = if (mLabel != null) {
                    // shoType 2 selects the series text and 1 the video text; any other value,
                    // including null masterdetails, falls back to the combined text.
                    when (data.masterdetails?.shoType) {
                        2 -> context?.getString(R.string.series_invite)
                        1 -> context?.getString(R.string.video_invite)
                        else -> context?.getString(R.string.video_series_invite)
                    }
                } else {
                    null
                }
                titleImage(data)
                Utils().updateEpisodeImageUsingGlide(
                    Utils().imageURL(data.masterdetails, VideoCardType.SPECIALSCREENING), mPoster
                )
                // The tag has to be set before any tap, because hitWatchLaterApi chooses add or
                // remove from it.
                watchLaterTag(data)
                // Status 4.0 shows a lock icon instead of the watch-later toggle.
                if (data.masterdetails.status == 4.0)
                {
                    mIcon?.setImageResource(R.drawable.ic_baseline_lock_24)
                    mIcon?.isClickable = false
                }
                else
                {
                    mIcon?.setImageResource(R.drawable.ic_follow_selector_detail_page)
                    //enable watch later icon
                    mIcon?.setOnClickListener(View.OnClickListener {
                        hitWatchLaterApi(context,data, mIcon)
                    })
                }
                // This check runs after the watch-now setup, so for monetization 4 the coming-soon
                // block overrides the visibility set above and the action views stop taking taps.
                if (data.masterdetails.monetization == 4) {
                    // Coming soon(announcement)
                    mimageCardView?.visibility = View.GONE
                    mWatchNowConstraintLayout?.visibility = View.GONE
                    mExploreStudioConstraintLayout?.visibility = View.GONE
                    mComingSoonConstraintLayout?.visibility = View.VISIBLE
                    mComingSoonConstraintLayout?.isClickable = false
                    mButton?.isClickable = false
                    mButtonIcon?.isClickable = false
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e("PrivateScreenHolder", "bind failed", e)
        }
    }
    /**
     * An isWatchLater of 0 maps to tag 0 and inactive; any other value maps to tag 1 and
     * activated.
     */
    private fun watchLaterTag(data: Data)
    {
        if (data.masterdetails.isWatchLater==0) {
            mIcon?.tag = 0
            mIcon?.isActivated = false
        } else {
            mIcon?.tag = 1
            mIcon?.isActivated = true
        }
    }
    /**
     * Shows the logo image when titleImage is set, built by appending it to the media host prefix;
     * otherwise it shows the title as text.
     */
    private fun titleImage(data: Data)
    {
        if (data.masterdetails.titleImage != null) {
            // image title logo is available
            mTitleImage?.visibility = View.VISIBLE
            mTitleText?.visibility = View.GONE
            Utils().updatePrivateImageUsingGlide(
                "https://media-cdn.example/" + data.masterdetails.titleImage,
                mTitleImage
            )
        } else {
            //image title logo is not available
            mTitleImage?.visibility = View.GONE
            mTitleText?.visibility = View.VISIBLE
            mTitleText?.text = (data.masterdetails.title).toString()
        }
    }
    /**
     * With a profile picture, both the picture and the name are shown, and the palette colour is
     * requested only when a context is available.
     */
    private fun studioProfile(data: Data,context: Context?) {
        if (data.profilePicture != null) {
            // image title logo is available
            mStudioTitleImage?.visibility = View.VISIBLE
            mStudioTitleText?.visibility = View.VISIBLE
            mStudioTitleText?.text = (data.name).toString()
            if (context != null) {
                updatePaletteColor(context, "https://media-cdn.example/" + data.profilePicture)
            }
            Utils().updatePrivateImageUsingGlide(
                "https://media-cdn.example/" + data.profilePicture,
                mStudioTitleImage
            )
        } else {
            //image title logo is not available
            posterStudioImageCard?.tag = null
            mStudioTitleImage?.visibility = View.GONE
            mStudioTitleText?.visibility = View.VISIBLE
            mStudioTitleText?.text = (data.name).toString()
        }
    }

    /**
     * The tag is written before the load starts, and the async palette callback applies its colour
     * only if the tag still matches. Example: a row bound to URL A is rebound to URL B before A's
     * palette finishes; the tag is now B, so A's colour is discarded. grey_600 is used when the
     * palette finds no dominant swatch.
     */
    private fun updatePaletteColor(context: Context, imageUrl: String) {
        posterStudioImageCard?.tag = imageUrl
        Glide.with(context).asBitmap().load(imageUrl)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    Palette.from(resource)
                        .generate(object : Palette.PaletteAsyncListener {
                            override
                            fun onGenerated(palette: Palette?) {
                                // get the dominant color of the Bitmap
                                val dominantColor: Int = palette!!.getDominantColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.grey_600
                                    )
                                )
                                //BG color of the studio poster card
                                if (posterStudioImageCard?.tag == imageUrl) {
                                    posterStudioImageCard?.setBackgroundColor(dominantColor)
                                }
                            }
                        })
                }

                // The bitmap is used only inside onResourceReady and not kept afterwards, so there
                // is nothing to release here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
    // Toggles the watch later state of the item
    private fun hitWatchLaterApi(
        context: Context?,
        data: Data,
        imageView: ImageView?
    ) {
        // With a null context the tap does nothing and the icon stays as it was.
        if (context != null) {
            if (Utils.checkNetConnection(context)) {
                // Taps are blocked while a request is in flight. The icon becomes clickable again
                // once the request completes.
                imageView?.isClickable = false
                // A tag of 0 means add: the icon is activated right away, before the response
                // arrives. Any other tag, or a null view, goes to removal, which deactivates it
                // right away.
                if (imageView != null && imageView.tag == 0) {
                    imageView.isActivated = true
                    val map: HashMap<String, String?> = HashMap()
                    // The request sends the title's pid and its studio id; either value may be
                    // null here.
                    map["master_details_id"] = data.pid
                    map["studio_id"] = data.masterdetails.studioId
                    hitWatchLaterApiCall(context, map, data)
                } else {
                    imageView?.isActivated = false
                    hitRemoveWatchLater(data,data.pid,context)
                }
            } else {
                snackBarBuilder(context, "failure",context.resources.getString(R.string.msg_no_internet))
            }
        }
    }

    // Removes the item from the watch later list
    @OptIn(UnstableApi::class) private fun hitRemoveWatchLater(data: Data, pid: String?,context: Context) {
        // The delete call is keyed by pid alone, and enqueue delivers its callbacks
        // asynchronously.
        val call =
            AppController.restClient!!.gudShoServices!!.deleteWatchLater(pid!!)
        call.enqueue(object : Callback<WatchListResponse?> {
            // On a transport failure the early deactivation is rolled back to tag 1 and activated,
            // and taps are re-enabled. The callbacks write to mIcon, which is the view bind passes
            // in.
            override fun onFailure(call: Call<WatchListResponse?>, t: Throwable) {
                mIcon?.isClickable = true
                mIcon?.tag = 1
                mIcon?.isActivated = true
                snackBarBuilder(context, "failure", t.message)
            }

            override fun onResponse(
                call: Call<WatchListResponse?>,
                response: Response<WatchListResponse?>
            ) {
                // Only a successful response sets the tag to 0, broadcasts the change through
                // Utils and shows the title in the removal message.
                if (response.isSuccessful) {
                    mIcon?.isClickable = true
                    mIcon?.tag = 0
                    mIcon?.isActivated = false
                    Utils().sendWatchLaterUpdatedStatus(context)
                    snackBarBuilder(
                        context,
                        "success",
                        context.getString(
                            R.string.removed_from_watchlist,
                            data.masterdetails.title
                        )
                    )
                } else {
                    // A non-success HTTP response is treated like a failure, but without a
                    // message.
                    mIcon?.isClickable = true
                    mIcon?.tag = 1
                    mIcon?.isActivated = true
                }
            }
        })
    }

    // Watch Later Post call
    @OptIn(UnstableApi::class) private fun hitWatchLaterApiCall(context: Context, watchHashMap: HashMap<String, String?>, data: Data) {
        val call =
            AppController.restClient!!.gudShoServices!!.watchLater(watchHashMap as HashMap<String, String>)
        call.enqueue(object : Callback<DetailsResponse?> {
            // On a transport failure the early activation is rolled back to tag 0 and inactive.
            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                mIcon?.isClickable = true
                mIcon?.tag = 0
                mIcon?.isActivated = false
                snackBarBuilder(context, "failure", t.message)
            }

            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                // A successful response sets the tag to 1. The message appends the string resource
                // directly to the title, so any spacing has to come from the resource.
                if (response.isSuccessful) {
                    mIcon?.isClickable = true
                    mIcon?.tag = 1
                    mIcon?.isActivated = true
                    Utils().sendWatchLaterUpdatedStatus(context)
                    snackBarBuilder(
                        context,
                        "success",
                        data.masterdetails.title + context.getString(R.string.added_to_watchlist)
                    )
                } else {
                    // A non-success HTTP response silently restores the not-in-list state.
                    mIcon?.isClickable = true
                    mIcon?.tag = 0
                    mIcon?.isActivated = false
                }
            }
        })
    }
}
