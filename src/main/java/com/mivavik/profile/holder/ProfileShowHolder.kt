package com.mivavik.profile.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.extentions.loadUserProfileImage
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.profile.adapter.ShowAdapter
import com.mivavik.profile.model.ProfileData
import com.mivavik.profile.view.EditMultiProfile
import com.mivavik.profile.view.PasswordBaseView

/**
 * One profile of the picker: picture and name. In edit mode the picture is dimmed and a tap on it
 * or on the name opens the profile's editor (behind its PIN when it has one and is not the profile
 * in use); otherwise the adapter's row click selects the profile.
 */
class ProfileShowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mProfileImage: ImageView = itemView.findViewById(R.id.iv_profile_image)
    private val mProfileName: TextView = itemView.findViewById(R.id.tv_profile_name)

    fun bind(
        position: Int,
        data: ProfileData,
        context: Context?,
        adapter: ShowAdapter,
        isEditProfile: Boolean,
        onClickActionAdapterItem: OnClickActionAdapterItem?
    ) {
        mProfileName.text = data.firstName
        val picture = data.profilePicture?.firstOrNull().orEmpty()
        val imageUrl = if (picture.isEmpty() || picture.startsWith("http://") || picture.startsWith("https://")) picture
        else "https://cdn.example/" + picture
        context?.let { mProfileImage.loadUserProfileImage(it, imageUrl, data.firstName) }
        mProfileImage.alpha = if (isEditProfile) 0.4f else 1f
        if (isEditProfile) {
            val editClick = View.OnClickListener {
                val editor = if (data.isPinLockEnable == true && !Utils.isCurrentProfile(data.id!!)) {
                    PasswordBaseView.newInstance(
                        data.id!!, picture, data.firstName.orEmpty(), false,
                        data.isDefaultProfile ?: 0, data.autoPlayPreview ?: false,
                        data.autoPlayNextEpisode ?: false
                    )
                } else {
                    EditMultiProfile.newInstance(data.id!!, ArrayList(data.profilePicture.orEmpty()))!!
                }
                onClickActionAdapterItem?.onItemClicked(editor)
            }
            mProfileImage.setOnClickListener(editClick)
            mProfileName.setOnClickListener(editClick)
        } else {
            // Without listeners the taps reach the row, which selects the profile.
            mProfileImage.setOnClickListener(null)
            mProfileName.setOnClickListener(null)
            mProfileImage.isClickable = false
            mProfileName.isClickable = false
        }
    }
}
