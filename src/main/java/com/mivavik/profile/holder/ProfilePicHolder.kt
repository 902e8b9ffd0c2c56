/*
 * Rebuilds one section's row of pictures on every bind. It picks the section's list by type, turns
 * each path into a full URL and adds one fixed-size ImageView per picture, loaded through
 * loadUserProfileImage with the username.
 */
package com.mivavik.profile.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.extentions.loadUserProfileImage
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.profile.adapter.ProfilePicListAdapter
import com.mivavik.profile.model.ImageList

/**
 * One section of the picture screen: its title and its pictures in a row. Tapping a picture hands
 * its path on (Utils.setMultiProfileImage, type 1) and closes the screen.
 */
class ProfilePicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mTitle: TextView = itemView.findViewById(R.id.tv_title)
    private val mPictures: LinearLayout = itemView.findViewById(R.id.ll_profile_pic)

    fun bind(
        context: Context?,
        data: ArrayList<ImageList>,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        adapter: ProfilePicListAdapter,
        position: Int,
        username: String
    ) {
        val section = data[position]
        mTitle.text = section.title
        // Holders are reused, so the previous section's pictures are dropped before the new ones
        // are added.
        mPictures.removeAllViews()
        // Type 1 lists profilePicture and any other type lists defaultProfileImg; a null list
        // leaves the row empty.
        val pictures = if (section.type == 1) section.profilePicture else section.defaultProfileImg
        val size = itemView.resources.getDimensionPixelSize(R.dimen.profile_pic_size)
        pictures?.forEach { picture ->
            val imageView = ImageView(itemView.context)
            val params = LinearLayout.LayoutParams(size, size)
            // The gap is a sixth of the picture size: 96 px pictures get 16 px between them.
            params.marginEnd = size / 6
            imageView.layoutParams = params
            // Paths without an http or https scheme get the CDN prefix. The tap below still hands
            // on the path as it was given.
            val imageUrl = if (picture.startsWith("http://") || picture.startsWith("https://")) picture
            else "https://cdn.example/" + picture
            imageView.loadUserProfileImage(itemView.context, imageUrl, username)
            imageView.setOnClickListener {
                Utils().setMultiProfileImage(context, 1, picture, null)
                (context as? AppCompatActivity)?.supportFragmentManager?.popBackStackImmediate()
            }
            mPictures.addView(imageView)
        }
    }
}
