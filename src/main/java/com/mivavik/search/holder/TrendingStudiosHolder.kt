/*
 * Binds one trending-studio row from a SearchData: the title, which falls back to name when it is
 * null or empty, an image built from the relative image path on a fixed base, a fixed studio
 * label, and a divider hidden only on the last row.
 */
package com.mivavik.search.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.search.pojo.SearchData

class TrendingStudiosHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var trendingStudioTitle: TextView? = null
    private var trendingStudioType: TextView? = null
    private var SearchTrendingStudiosImage: ImageView? = null
    private var divider:View?= null

    init {
        trendingStudioTitle = itemView.findViewById(R.id.tv_search_title)
        trendingStudioType = itemView.findViewById(R.id.tv_search_type)
        SearchTrendingStudiosImage = itemView.findViewById(R.id.iv_trending_studios)
        divider =  itemView.findViewById(R.id.divider)
    }

    fun bind(context: Context?, trendingStudio: SearchData, size:Int) {
        val title: String = if (TextUtils.isEmpty(trendingStudio.title)) trendingStudio.name
        else trendingStudio.title.trim()
        trendingStudioTitle?.text = title
        val apiDataUrl = "https://cdn.example/"+trendingStudio.image
        Utils().updateImageUsingGlide(apiDataUrl, SearchTrendingStudiosImage)
        // The label is the same for every studio row and is read through AppController rather than
        // the passed context, so it does not depend on context being non-null.
        trendingStudioType?.text = AppController.getInstance().getString(R.string.studio_space)

        // Setting VISIBLE in the else matters for reused holders, for example one that last showed
        // the final row of a shorter list.
        if(this.adapterPosition == size-1){
            divider?.visibility = View.GONE
        }else {
            divider?.visibility = View.VISIBLE
        }
    }
}
