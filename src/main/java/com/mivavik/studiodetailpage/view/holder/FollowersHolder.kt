/*
 * Binds one follower row. The shown name and the profile image both come from the same Data entry,
 * and the image loader also receives that name.
 */
package com.mivavik.studiodetailpage.view.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.extentions.loadUserProfileImage
import com.mivavik.model.Data
import com.mivavik.studiodetailpage.view.StudioDetailViewModel
import com.mivavik.studiodetailpage.view.adapter.FollowersAdapter

/**
 * One follower of a studio: picture and name.
 */
class FollowersHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val followerImage: ImageView? = itemView.findViewById(R.id.iv_follower_image)
    private val followerName: TextView? = itemView.findViewById(R.id.tv_follower_name)

    fun bind(
        context: Context,
        position: Int,
        data: Data?,
        studioDetailViewModel: StudioDetailViewModel,
        followersAdapter: FollowersAdapter
    ) {
        // firstName is used before name. When both are null the text is blank and the loader gets
        // a null name.
        val name = data?.firstName ?: data?.name
        followerName?.text = name
        followerImage?.loadUserProfileImage(context, data?.profilePicture, name)
    }
}
