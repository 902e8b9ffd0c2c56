/*
 * Draws one studio avatar in a banner strip. The row whose position equals
 * bannerAdapter.bannerPosition gets a full progress ring and border, and other rows get no border.
 * When the ring reports 100, the holder asks the adapter to advance. Tapping an avatar makes its
 * row the selected one.
 */
package com.mivavik.home.holder

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.home.adapter.BannerAdapter
import com.mivavik.model.Data
import com.mivavik.views.CircularImageProgressBar

class BannerHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

    private var mStudioName: TextView?
    private var mStudioImage: CircularImageProgressBar?

    init {
        mStudioName = itemView.findViewById(R.id.tv_banner_studio_name)
        mStudioImage = itemView.findViewById(R.id.iv_banner_studio_img)
    }

    fun bind(activity: Activity?, data: Data, position: Int, bannerAdapter: BannerAdapter) {
        mStudioName!!.text = data.studioDetails.sdName

        // The studio's picture path is appended to a fixed media base URL.
        val profilePic = "https://media.example/" + "${data.studioDetails.sdProfilePicture}"

        mStudioImage!!.setImageUrl(profilePic, mStudioImage)

        // Only the selected row sets progress and border colours; the others just set border width
        // to 0.
        if(position == bannerAdapter.bannerPosition){

            mStudioImage!!.setValue(100f)
            mStudioImage!!.borderColor = ContextCompat.getColor(activity!!, R.color.text_day_night_secondary)
            mStudioImage!!.borderWidth = 7

            mStudioImage!!.borderProgressColor = ContextCompat.getColor(activity, R.color.day_night_white_both)

        } else {
            mStudioImage!!.borderWidth = 0
        }

        mStudioImage!!.setOnCircularBarChangeListener { circularBar, progress, z ->
            if(progress == 100){
                // Posting runs the adapter update after this progress callback returns, not inside
                // it.
                mStudioImage!!.post {
                    bannerAdapter.updateBannerProgress()
                }
            }
        }

        mStudioImage!!.setOnClickListener {

            // adapterPosition is read at tap time and is RecyclerView.NO_POSITION (-1) if the row
            // is no longer laid out.
            bannerAdapter.bannerPosition = this.adapterPosition
        }

    }

}
