/*
 * Binds one search result row from a Data item: the views are looked up once in init, and bind
 * refills them each time the row is shown or reused. bind picks a channel card or a content card
 * from shoType, prepends a fixed base to a relative image path, sets a type label with its
 * background, and shows or hides the divider by comparing the row position with the list size.
 */
package com.mivavik.search.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.model.Data

class SearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var searchTitle: TextView? = null
    private var searchType: TextView? = null
    private var searchImage: ImageView? = null
    private var searchStudio: ImageView? = null
    private var cvStudio: CardView? = null
    private var cvShoSeries: CardView? = null
    private var searchDivider:View?=null

    init {
        searchTitle = itemView.findViewById(R.id.tv_search_title)
        searchType = itemView.findViewById(R.id.tv_search_type)
        searchImage = itemView.findViewById(R.id.iv_search)
        searchStudio = itemView.findViewById(R.id.iv_search_studio)
        cvStudio = itemView.findViewById(R.id.cv_search_studio)
        cvShoSeries = itemView.findViewById(R.id.cv_search)
        searchDivider = itemView.findViewById(R.id.divider)
    }

    /**
     * size is the adapter's item count and is used only to spot the last row.
     */
    fun bind(context: Context, data: Data, size: Int) {
        // TextUtils.isEmpty treats null and "" alike, so an empty title falls back to name, and
        // the !! throws if name is null too; a non-empty title is trimmed, so "  Intro " shows as
        // "Intro".
        val title: String = if (TextUtils.isEmpty(data.title)) data.name!!
        else data.title.trim()
        searchTitle?.text = title

        // Type 3 is a channel: show the profile picture card instead of the content card
        if (data.shoType == 3) {
            // Both cards are set on every bind because a reused holder may still show the other
            // one; unlike GONE, INVISIBLE still keeps each card's space in the layout.
            cvStudio?.visibility = View.VISIBLE
            cvShoSeries?.visibility = View.INVISIBLE
            val profileUrl = "https://cdn.example/"+data.profilePicture
            Utils().updateImageUsingGlide(profileUrl, searchStudio)
            searchType?.text = AppController.getInstance().getString(R.string.channel)
            searchType?.background = ContextCompat.getDrawable(context, R.drawable.studio_label_background)
        } else {
            cvStudio?.visibility = View.INVISIBLE
            cvShoSeries?.visibility = View.VISIBLE
            // Channel rows use profilePicture directly as the path, while every other type gets
            // its path from Utils().searchImageURL.
            val imageUrl = "https://cdn.example/"+Utils().searchImageURL(data)
            Utils().updateImageUsingGlide(imageUrl , searchImage)

            // Only shoType 1, 2, 4, 5 and 6 set a label; there is no else branch, so any other
            // value keeps the text and background from the holder's previous bind.
            when (data.shoType) {
                1 -> {
                    searchType?.text =  AppController.getInstance().getString(R.string.video)
                    searchType?.background = ContextCompat.getDrawable(context, R.drawable.sho_label_background)
                }

                2 -> {
                    searchType?.text =  AppController.getInstance().getString(R.string.series)
                    searchType?.background = ContextCompat.getDrawable(context, R.drawable.series_label_background)
                }

                4 -> {
                    searchType?.text = AppController.getInstance().getString(R.string.live)
                    searchType?.background = ContextCompat.getDrawable(context, R.drawable.live_label_background)
                }

                5 -> {
                    searchType?.text = AppController.getInstance().getString(R.string.audio)
                    searchType?.background = ContextCompat.getDrawable(context, R.drawable.audio_label_background)
                }
                6 -> {
                    searchType?.text = AppController.getInstance().getString(R.string.micro_series)
                    searchType?.background = ContextCompat.getDrawable(context, R.drawable.micro_series_label_background)
                }
            }

        }
        // Hide the divider below the last item
        if(this.adapterPosition == size-1){
            searchDivider?.visibility = View.GONE
        }else {
            searchDivider?.visibility = View.VISIBLE
        }
    }
}
