/*
 * Binds one trending-title row from a SearchData: a title that falls back to name, an image built
 * from the relative image path on a fixed base, a divider hidden on the last row, and one of two
 * labels chosen from shoType.
 */
package com.mivavik.search.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.search.pojo.SearchData

class SearchTrendingTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var searchTrendingTitle: TextView? = null
    private var searchTrendingType: TextView? = null
    private var SearchTrendingTitlesImage: ImageView? = null
    private var divider:View?= null

    init {
        searchTrendingTitle = itemView.findViewById(R.id.tv_search_title)
        searchTrendingType = itemView.findViewById(R.id.tv_search_type)
        SearchTrendingTitlesImage = itemView.findViewById(R.id.iv_search)
        divider = itemView.findViewById(R.id.divider)
    }

    /**
     * context is declared nullable, but both label branches unwrap it with !!, so bind needs a
     * non-null context.
     */
    fun bind(context: Context?, data: SearchData, size: Int) {
        // A title that is null or "" falls back to name; any other title is trimmed.
        val title: String = if (TextUtils.isEmpty(data.title)) data.name
        else data.title.trim()
        searchTrendingTitle?.text = title

        val apiDataUrl = "https://cdn.example/"+data.image

        Utils().updateImageUsingGlide(apiDataUrl, SearchTrendingTitlesImage)

        if(this.adapterPosition == size-1){
            divider?.visibility = View.GONE
        }else {
            divider?.visibility = View.VISIBLE
        }

        // Only shoType 1 gets the video label; every other value, not only 2, is shown as a
        // series.
        if (data.shoType == 1) {
            searchTrendingType?.text = context?.getString(R.string.video)
            searchTrendingType?.background =
                ContextCompat.getDrawable(context!!, R.drawable.sho_label_background)
        } else {
            searchTrendingType?.text =  context?.getString(R.string.series)
            searchTrendingType?.background =
                ContextCompat.getDrawable(context!!, R.drawable.series_label_background)
        }
    }
}
