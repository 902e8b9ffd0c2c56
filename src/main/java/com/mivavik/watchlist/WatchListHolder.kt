package com.mivavik.watchlist

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.watchlist.model.Data

/**
 * One watch-later tile: poster and title, and the delete button while the list is in delete
 * mode. A tap opens the title's page.
 */
class WatchListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val posterImage: ImageView? = itemView.findViewById(R.id.iv_poster_image)
    private val title: TextView? = itemView.findViewById(R.id.tv_title)
    private val deleteButton: ImageView? = itemView.findViewById(R.id.delete_button)

    fun bind(
        context: Context,
        data: Data,
        deleted: Boolean,
        onClickActionAdapterItem: OnClickActionAdapterItem,
        supportFragmentManager: FragmentManager
    ) {
        title?.text = data.wlTitle
        Utils().updateImageUsingGlide(data.wlPosterImage?.let { "https://media.example/" + it } ?: "", posterImage)
        deleteButton?.visibility = if (deleted) View.VISIBLE else View.GONE
        itemView.setOnClickListener {
            Utils.checkMicroSeriesRedirection(
                data.wlShoType, data.wlSlug, null, onClickActionAdapterItem, null, false, "watch_list"
            )
        }
    }
}
