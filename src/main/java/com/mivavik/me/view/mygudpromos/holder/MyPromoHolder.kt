/*
 * Fills one promo card from a Data item: title, view count, genre, likes label, poster image and
 * the selected state of the gud icon. Views are looked up once in the constructor and reused on
 * every bind.
 */
package com.mivavik.me.view.mygudpromos.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.model.Data

class MyPromoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mPromoTitle: TextView? = itemView.findViewById(R.id.tv_title)
    private var mPromoDescription: TextView? = itemView.findViewById(R.id.tv_description)
    private var mPromoLike: TextView? = itemView.findViewById(R.id.tv_promo_like)
    private var mPromoPoster: ImageView = itemView.findViewById(R.id.iv_poster_image)
    private var ivGudPromo: ImageView = itemView.findViewById(R.id.iv_gud_selector)
    /**
     * Public so the adapter's click handler can update the count text directly.
     */
    var mViewCount: TextView? = itemView.findViewById(R.id.tv_views_count)

    fun bind(context: Context, promoDetails: Data) {
        mPromoTitle?.text = promoDetails.title
        mViewCount?.text = promoDetails.viewCount.toString() + context.getString(R.string.text_views)
        // A missing master details object shows a dash instead of a genre.
        if (promoDetails.masterDetailsId == null) mPromoDescription?.text = "-"
        else {
            mPromoDescription?.text = promoDetails.masterDetailsId?.genreTitle
        }
        // The suffix comes from Utils.promoLikes, which receives the count.
        mPromoLike?.text =
            promoDetails.gudsCount.toString() + Utils().promoLikes(context, promoDetails.gudsCount)


        Utils().updateImageUsingGlide(
            "https://cdn.example/" + promoDetails.thumbnailImage,
            mPromoPoster
        )



        // Only a value of 1 selects the icon; any other value clears it, which also resets a
        // recycled view.
        if (promoDetails.isGuds == 1) {
            ivGudPromo.isSelected = true
        } else {
            ivGudPromo.isSelected = false
        }

    }
}
