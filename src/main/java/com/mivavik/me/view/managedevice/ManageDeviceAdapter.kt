/*
 * Shows a list of device sessions in a RecyclerView, where each row can sign out its session
 * unless its access token matches the one stored locally. Tapping sign-out starts a coroutine that
 * calls the logout-device REST endpoint off the main thread. On success it asks the listener to
 * refresh and shows a success snackbar; otherwise it shows a failure snackbar. The last row can be
 * drawn as a skeleton loading holder instead of a device row.
 */
package com.mivavik.me.view.managedevice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.logout.adapter.LogoutUsersAdapter
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.ResponseStatus
import com.mivavik.model.User
import com.mivavik.model.UserResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class ManageDeviceAdapter(
    private val userListData: List<User.DeviceDetail>,
    val context: Context,
    val listener: RefreshList
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder checks.
     */
    companion object {
        const val USERSDATA = 1
        const val USERSLOADING = 2
        var loading: Boolean = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than USERSLOADING gets a device row.
        return if (viewType == USERSLOADING) {
            LoadingHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.skeleton_coupon_code,
                    parent,
                    false
                )
            )
        } else {
            ManageDeviceViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.manage_device_item, parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ManageDeviceViewHolder) {
                holder.bind(context, userListData[position])
                // The row whose token equals the locally stored token has its sign-out button
                // hidden; every other row gets a click listener.
                if (userListData[position].accessToken == DatabaseHelper().getUserAccessToken()) {
                    holder.itemView.findViewById<MaterialTextView>(R.id.button_sign_out).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<MaterialTextView>(R.id.button_sign_out).setOnClickListener {
                        GlobalScope.launch(Dispatchers.Main){
                            // The position is captured at bind time, so a tap reads whichever
                            // entry sits at that index in userListData.
                            logoutDevice(userListData[position].userName, userListData[position].accessToken, "1")
                        }
                    }
                }
            } else if (holder is LoadingHolder) {

            }

        } catch (e: Exception) {

        }
    }

    @OptIn(UnstableApi::class)
    private suspend fun logoutDevice(userName: String, accessToken: String?, preference: String) {
        try {
        // The request and both snackbars run in the IO context. Any thrown exception, including
        // from the non-null assertion on the client chain, goes to the outer catch and is shown as
        // a failure.
        withContext(Dispatchers.IO){
            val response: Response<UserResponse> = AppController.getRestClient()?.getGudShoServices()?.logoutDevice(
                userName, accessToken, preference
            )!!
            // Success needs an HTTP success, a non-null body and error exactly false; a null error
            // counts as failure.
            if (response.isSuccessful && response.body() != null && response.body()!!.error == false) {
                listener.refreshList()
                val status: ResponseStatus? = response.body()
                snackBarBuilder(context,"success", status?.message)
            } else {
                snackBarBuilder(context,"failure", response.message())
            }
        }
        } catch (e: Exception) {
            snackBarBuilder(context,"failure", e.message)
        }

    }

    /**
     * The loading row replaces the last entry rather than adding one, so the count is always the
     * list size.
     */
    override fun getItemCount(): Int = userListData.size

    // The last row becomes a loading placeholder while LogoutUsersAdapter reports loading.
    override fun getItemViewType(position: Int): Int {
        return if (position == userListData.size - 1 && LogoutUsersAdapter.loading) USERSLOADING
        else USERSDATA
    }

    /**
     * Called after a successful logout so the owner can reload the device list.
     */
    interface RefreshList {
        fun refreshList()
    }
}
