/*
 * Displays one promo card in a RecyclerView. The constructor looks up the card's views once. bind
 * fills them from a Data item and sets a share click handler, which calls sharePromoTextUrl. bind
 * sets the duration text, like icon and like label in both branches, so a recycled holder shows no
 * state from its previous item. The holder keeps the time of the last accepted share tap in
 * mLastClickTime.
 */
package com.mivavik.shodetailpage.holder

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.model.Data

class PromoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mPromoTitle: TextView? = null
    private var mPromoDescription: TextView? = null
    private var mPromoLike: TextView? = null
    private var mPromoPoster: ImageView? = null
    private var tvPromoDuration: TextView? = null

    private var gudSelector: ImageView? = null
    private var promoLikeState: ImageView? = null
    var mViewCount: TextView? = null
    private var mPromoShare: CardView? = null

    var ccPlayerSection: ConstraintLayout? = null
    private var tvLike: TextView? = null

    init {

        mPromoTitle = itemView.findViewById(R.id.tv_title)
        mPromoDescription = itemView.findViewById(R.id.tv_description)
        mPromoLike = itemView.findViewById(R.id.tv_promo_like)
        mPromoPoster = itemView.findViewById(R.id.iv_poster_image)
        tvPromoDuration = itemView.findViewById(R.id.tv_promo_duration)

        gudSelector = itemView.findViewById(R.id.iv_gud_selector)
        promoLikeState = itemView.findViewById(R.id.iv_gud_selector_micro)

        mViewCount = itemView.findViewById(R.id.tv_views_count)

        mPromoShare = itemView.findViewById(R.id.share_promo)

        ccPlayerSection = itemView.findViewById(R.id.cc_player)

        tvLike = itemView.findViewById(R.id.tv_like)

    }


    //method to set data in the views
    fun bind(context: Context, promoDetails: Data) {

        // The count is joined straight to the text_views string with no separator added here, so a
        // viewCount of 12 gives "12" followed by that string.
        mViewCount?.setText("${promoDetails.viewCount}" +context.getString(R.string.text_views))
        mPromoTitle?.setText(promoDetails.title)
        mPromoDescription?.setText(promoDetails.masterDetailsId?.genreTitle)
        // The label after the count comes from Utils().promoLikes, which is given gudsCount, so
        // the wording can change with the number.
        mPromoLike?.setText("${promoDetails.gudsCount}" + Utils().promoLikes(context,promoDetails.gudsCount))

        // Cleared when the duration is empty, so a recycled view shows no stale text.
        if (promoDetails.videoDuration!=null && !TextUtils.isEmpty(promoDetails.videoDuration)){
             tvPromoDuration?.setText(Utils().convertSecToMinutesFormatted(promoDetails.videoDuration!!.toDouble().toLong()))
        } else {
             tvPromoDuration?.setText("")
        }


        // The URL is built for the PROMO card type, then built a second time for the log line.
        Utils().updateImageUsingGlide(Utils().imageURL(promoDetails, VideoCardType.PROMO), mPromoPoster)
        Logger().logInfo("url::" + Utils().imageURL(promoDetails, VideoCardType.PROMO))

        // Only isGuds equal to 1 shows the liked state; 0 and any other value show the unliked
        // icon and label, with resources taken from AppController.instance rather than the bind
        // context.
        if (promoDetails.isGuds == 1) {
            promoLikeState?.setImageDrawable(
                ContextCompat.getDrawable(
                    AppController.instance, R.drawable.ic_micro_promo_like
                )
            )

            tvLike?.setText(AppController.instance.getString(R.string.liked))

        } else {
            promoLikeState?.setImageDrawable(
                ContextCompat.getDrawable(
                    AppController.instance, R.drawable.ic_micro_promo_un_like
                )
            )

            tvLike?.setText(AppController.instance.getString(R.string.like))

        }


        //clicking on share button
        //share the promo in string format
        mPromoShare?.setOnClickListener {
            // A new listener replaces the old one on every bind, so a tap shares the item most
            // recently bound to this holder.
            sharePromoTextUrl(context, promoDetails)
        }
    }



    /**
     * Starts at 0, so the first tap passes the 500 ms check because elapsedRealtime counts from
     * boot.
     */
    private var mLastClickTime = 0L
    private fun sharePromoTextUrl(context: Context, data: Data) {
        // Connectivity is checked first, so offline taps show the snackbar every time and never
        // update mLastClickTime.
        if (Utils.checkNetConnection(context)) {
            // ignore repeated taps within 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return
            // For example, an accepted tap at 10000 ms stores 10000, a tap at 10300 is dropped
            // (300 < 500), and a tap at 10600 goes through.
            mLastClickTime = SystemClock.elapsedRealtime()

            Utils().sharePromos(data, context, false)
        } else {
            com.mivavik.extentions.snackBarBuilder(
                context,
                "failure",
                context.resources.getString(R.string.msg_no_internet)
            )

        }
    }


}
