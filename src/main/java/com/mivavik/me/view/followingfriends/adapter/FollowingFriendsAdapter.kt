/*
 * Shows a paged list of friends, with the last row drawn as a skeleton while more are loading.
 * Binding the last real row asks onScrollPagination for the next page until the list reaches the
 * total passed to updateApiData, which appends each page and clears the loading flag.
 * removeFriendsList sends a block or unblock request for one row and reports the outcome through
 * the holder bound most recently. The loading flag lives in the companion object, so every
 * instance of this adapter shares one value.
 */
package com.mivavik.me.view.followingfriends.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.followingfriends.holder.MyFriendsHolder
import com.mivavik.me.view.friends.FriendsViewModel
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowingFriendsAdapter(
    val context: Context, private var myFriendsData: ArrayList<Data>,
    private var myFriendsViewModel: FriendsViewModel,
    private val onScrollPagination: OnScrollPagination,
    private val supportFragmentManager : FragmentManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Total friend count passed to updateApiData; it stays 0 until the first page arrives, so no
     * page is requested before then.
     */
    private var itemTotalSize = 0
    /**
     * Whichever MyFriendsHolder was bound last; removeFriendsList reports its result through it.
     */
    private var myHolder : MyFriendsHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == LOADING) {
            //Inflate loading layout
            val viewLoadingItem = LayoutInflater.from(parent.context)
                .inflate(R.layout.skeleton_myfriends_list, parent, false)
            LoadingHolder(viewLoadingItem)
        } else {
            //Inflate list item layout
            val viewFriendsItem = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_following_my_friends, parent, false)
            MyFriendsHolder(viewFriendsItem)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return myFriendsData.size
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is drawn as the skeleton only while isLoadingAdded is true; otherwise
        // every position is a normal item.
        return if (position == myFriendsData.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is MyFriendsHolder) {
            holder.bind(
                context, position, myFriendsData.get(position),
                myFriendsViewModel, this, supportFragmentManager
            )
            myHolder = holder

            // This check runs only for a MyFriendsHolder, so a last row drawn as the skeleton does
            // not request another page.
            if (position == myFriendsData.size - 1) {
                loadMoreFriendsAdapter(myFriendsData.size)
            }
        }
    }

    fun removeFriendsList(position: Int) {

        if (Utils.checkNetConnection(context)) {
            val params = HashMap<String, String>()
            val friend = myFriendsData[position]
            val requestHolder = myHolder
            params["id"] = myFriendsData[position].id.toString()
            // The request asks for the opposite of the current state: a blocked friend gets
            // is_block false, and an unblocked one gets true.
            if (myFriendsData[position].isBlock) {
                params["is_block"] = "false"
            } else {
                params["is_block"] = "true"
            }

            val call: Call<DetailsResponse>? =
                AppController.restClient?.gudShoServices?.blockFriend(params)

            call?.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    if (response.body() != null) {
                        val result: DetailsResponse? = response.body()
                        // Only a body with statusCode 200 counts as success; a null body or any
                        // other code falls through to failureResponse.
                        if (result?.statusCode == 200) {
                            // The friend and holder are taken when the request is sent, so later
                            // changes to the list do not affect this callback.
                            requestHolder?.removeFriends(friend)

                            return
                        }

                    }
                    requestHolder?.failureResponse(response, context)
                }

                // A network failure only shows a snackbar; the holder is not told.
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    snackBarBuilder(
                       context,
                        "failure",
                        "Something went wrong"
                    )
                }
            })
        } else {
            snackBarBuilder(
                context,
                "failure",
                context.resources.getString(R.string.msg_no_internet)
            )
        }
    }

    //Pagination
    private fun loadMoreFriendsAdapter(countSize: Int) {
        // For example, with itemTotalSize 25 and 20 friends loaded, binding position 19 passes 20
        // and requests a page; once 25 are loaded it stops.
        if (countSize < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }

    fun updateApiData(data: List<Data>, size: Int) {
        isLoadingAdded = false
        // New pages are appended to the list; clearData empties it to start over.
        myFriendsData.addAll(data)
        itemTotalSize = size
        notifyDataSetChanged()
    }

    fun clearData() {
        myFriendsData.clear()
        notifyDataSetChanged()
    }

    fun removeSelectedItem(position: Int) {
        myFriendsData.removeAt(position)
        notifyDataSetChanged()
    }

    companion object {
        const val ITEM = 1
        const val LOADING = 2
        var isLoadingAdded = false
    }

}
