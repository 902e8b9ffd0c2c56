/*
 * Lists user profiles in a RecyclerView, mixing three row kinds: a loading skeleton, a profile
 * tile and an add-profile tile. Tapping a profile may hand a password screen to the
 * OnClickActionAdapterItem listener. When no PIN check applies, the tap instead makes that profile
 * the default in the database, copies its autoplay flags into app preferences and asks Utils to
 * send the profile list. Callers append pages through updateApiData, toggle edit mode through
 * upateEditOption and empty the list with clearData, and each of these redraws every row.
 */
package com.mivavik.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.adapter.StudioAdapter
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.profile.holder.ProfileAddHolder
import com.mivavik.profile.holder.ProfileShowHolder
import com.mivavik.profile.model.ProfileData
import com.mivavik.profile.view.AddMultiProfileBaseView
import com.mivavik.profile.view.PasswordBaseView

class ShowAdapter(
    val context: Context?,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private var profileList: ArrayList<ProfileData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isEditProfile = false
    var isLogin = false
    private var itemTotalSize: Int = 0
    private val TAG: String? = StudioAdapter::class.simpleName

    companion object {
        /**
         * Kept in the companion object, so the flag is shared by every ShowAdapter instance;
         * updateApiData resets it to false.
         */
        var isLoadingRequired: Boolean = false
        const val PROFILELOADING = 1
        const val PROFILESHOW = 2
        const val PROFILEADD = 3
    }


    override fun getItemViewType(position: Int): Int {


        // The loading row replaces the last entry only while isLoadingRequired is set: with 4
        // entries and the flag on, position 3 is a skeleton whatever its data. Otherwise isProfile
        // equal to 3 picks the add tile and anything else a profile tile.
        if (position == profileList.size - 1 && isLoadingRequired) {
            return PROFILELOADING
        } else if (profileList[position].isProfile == 3) {
            return PROFILEADD
        }
        return PROFILESHOW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PROFILELOADING -> {
                val mView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.skeleton_single_multi_profile, parent, false)
                LoadingHolder(mView)
            }
            PROFILESHOW -> {
                val mView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_show_profile, parent, false)
                ProfileShowHolder(mView)
            }
            else -> {
                val mView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_add_profile, parent, false)
                ProfileAddHolder(mView)
            }

        }

    }

    override fun getItemCount(): Int {
        return profileList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileShowHolder -> {
                holder.bind(
                    position,
                    profileList[position],
                    context,
                    this,
                    isEditProfile,
                    onClickActionAdapterItem
                )
                onClickEvent(holder, position)
            }
            is ProfileAddHolder -> {
                holder.bind(position, profileList[position], context, this)
                holder.itemView.setOnClickListener {
                    // Each tap creates a new AddMultiProfileBaseView and passes it to the
                    // listener.
                    onClickActionAdapterItem?.let {
                        onClickActionAdapterItem?.onItemClicked(AddMultiProfileBaseView())
                    }
                }
            }
        }
    }

    private fun onClickEvent(holder: ProfileShowHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // Uses the first picture of the profile, or an empty string when it has none.
            val profileIMG =
                if (profileList[position].profilePicture.isNullOrEmpty())
                    ""
                else
                    profileList[position].profilePicture!![0]


            // During login a PIN-locked profile always goes to the password screen.
            // isPinLockEnable must be non-null here, as must id, firstName and isDefaultProfile in
            // the builder below.
            when (isLogin == true && profileList[position].isPinLockEnable!!) {

                true -> {

                    onClickActionAdapterItem?.onItemClicked(
                        PasswordBaseView.newInstance(
                            profileList[position].id!!,
                            profileIMG,
                            profileList[position].firstName!!,
                            true,
                            profileList[position].isDefaultProfile!!,
                            profileList[position].autoPlayPreview ?: false,
                            profileList[position].autoPlayNextEpisode ?: false
                        )
                    )
                }
                false -> {
                    // Outside login, a PIN-locked profile other than the current one also asks for
                    // the password; otherwise the profile is switched to without a PIN.
                    if (profileList[position].isPinLockEnable!! && !Utils.isCurrentProfile(profileList[position].id!!)) {
                        passwordView(profileIMG, position)
                    } else {
                        DatabaseHelper().updateDefaultProfile(profileList[position])
                        storePreference(profileList[position])
                        Utils().sendMultiProfileList(context)
                    }
                }
            }
        }
    }

    private fun storePreference(user: ProfileData?) {
        // Preferences change only when the tapped profile is the current one, and then both
        // autoplay flags must be non-null.
        if (user != null && Utils.isCurrentProfile(user.id!!)) {
            AppController.storePlayOption(user.autoPlayPreview!!)
            AppController.storePreviewOption(user.autoPlayNextEpisode!!)
            AppController.storeBooleanPreference(
                "PROFILE_AUTOPLAY_PROMO",
                user.autoPlayPreview!!
            )
        }

    }


    private fun passwordView(profileIMG: String?, position: Int) {
        // Builds the same password screen as the login branch, but only when a listener is set.
        onClickActionAdapterItem?.let {
            onClickActionAdapterItem?.onItemClicked(
                PasswordBaseView.newInstance(
                    profileList[position].id!!,
                    profileIMG!!,
                    profileList[position].firstName!!,
                    true,
                    profileList[position].isDefaultProfile!!,
                    profileList[position].autoPlayPreview ?: false,
                    profileList[position].autoPlayNextEpisode ?: false
                )
            )
        }


    }

    fun updateApiData(apiData: List<ProfileData>, total: Int, isLoginflow: Boolean) {
        isLoadingRequired = false
        this.isLogin = isLoginflow
        // Pages are appended, not replaced, and the whole list is redrawn.
        profileList.addAll(apiData)
        itemTotalSize = total
        notifyDataSetChanged()

    }

    fun upateEditOption(edit: Boolean) {
        this.isEditProfile = edit
        notifyDataSetChanged()

    }


    fun clearData() {
        // A fresh list is assigned instead of clearing the old one, so the list passed to the
        // constructor keeps its contents and later updateApiData calls append to the new list.
        profileList = ArrayList()
        Logger().logInfo(TAG, "STUDIO_LIST_SIZE:${profileList.size}")

        notifyDataSetChanged()
    }

}
