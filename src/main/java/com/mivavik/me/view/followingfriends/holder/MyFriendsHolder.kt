/*
 * Binds one friend row and shows the result of its block toggle. bind stores the adapter so that
 * removeFriends can redraw the list later. A click only hands the row's current position to
 * adapter.removeFriendsList. The adapter then calls removeFriends or failureResponse on this
 * holder with the reply.
 */
package com.mivavik.me.view.followingfriends.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.extentions.loadUserProfileImage
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.me.view.followingfriends.adapter.FollowingFriendsAdapter
import com.mivavik.me.view.friends.FriendsViewModel
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Response

/**
 * One friend: picture, name and a block / unblock action. The adapter sends the call and reports
 * back through removeFriends (done: the friend's block state flips) or failureResponse.
 */
class MyFriendsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mProfileImage: ImageView = itemView.findViewById(R.id.iv_friend_profile)
    private val mFriendName: TextView = itemView.findViewById(R.id.tv_friend_name)
    private val mBlock: TextView = itemView.findViewById(R.id.tv_unfollow_friend)
    /**
     * Set by bind; until bind runs, removeFriends flips the flag without redrawing.
     */
    private var adapter: FollowingFriendsAdapter? = null

    fun bind(
        context: Context,
        position: Int,
        data: Data,
        friendsViewModel: FriendsViewModel,
        adapter: FollowingFriendsAdapter,
        supportFragmentManager: FragmentManager
    ) {
        this.adapter = adapter
        // firstName wins whenever it is non-null, even if empty; name is used only when firstName
        // is null.
        val name = data.firstName ?: data.name
        mFriendName.text = name
        val picture = data.profilePicture.orEmpty()
        val imageUrl = if (picture.isEmpty() || picture.startsWith("http://") || picture.startsWith("https://")) picture
        else "https://cdn.example/" + picture
        // The name goes with the URL, so the loader can fall back on it when there is no picture.
        mProfileImage.loadUserProfileImage(context, imageUrl, name)
        mBlock.text = context.getString(if (data.isBlock) R.string.unblock else R.string.block)
        // The position is read at click time, so a row that moved since bind reports where it is
        // now.
        mBlock.setOnClickListener { adapter.removeFriendsList(bindingAdapterPosition) }
    }

    /**
     * The call went through: the friend is now blocked (or unblocked), and the rows are redrawn.
     */
    fun removeFriends(data: Data) {
        // Flips the flag on the Data passed in, which the adapter is expected to take from the
        // clicked row.
        data.isBlock = !data.isBlock
        // The whole list is redrawn, so the row's label is reset by bind from the new isBlock.
        adapter?.notifyDataSetChanged()
        snackBarBuilder(
            itemView.context, "success",
            itemView.context.getString(if (data.isBlock) R.string.friend_blocked else R.string.friend_unblocked)
        )
    }

    fun failureResponse(response: Response<DetailsResponse>, context: Context) {
        // The body's message is preferred; the HTTP status message is used when the body or its
        // message is null.
        snackBarBuilder(context, "failure", response.body()?.message ?: response.message())
    }
}
