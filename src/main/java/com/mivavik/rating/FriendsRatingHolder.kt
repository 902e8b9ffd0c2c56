/*
 * Binds one rating entry to a friends comment row: the name, the avatar, the feedback with its
 * like icon and count, a five-icon rating, the relative update time and a like click handler. bind
 * sets the order, calling friendsDetailData and feedbackData before it fills the rating and the
 * date. All these steps run inside one try block, which logs and swallows any exception and leaves
 * the rest of that bind undone. Views are looked up once in init and reused across rebinds, so
 * every branch writes each view it touches and a recycled row does not keep the previous entry's
 * state.
 */
package com.mivavik.rating

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.extentions.capitalizeWords
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.Data
import com.mivavik.player.holder.customview.CustomImageView

class FriendsRatingHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    /**
     * View references are filled once in init. A lookup that finds no view leaves null, and the
     * safe calls below then skip that view.
     */
    private var mProfilePic: CustomImageView? = null
    /**
     * Separator placed between the bullet symbol and the formatted date.
     */
    val spaces = "  "
    private var mFriendName: TextView? = null
    private var mratedAt: TextView? = null
    private var mlikeComments: ImageView? = null
    private var mTotalLike: TextView? = null
    private var mComments: TextView? = null
    private var mRatingPoints1: ImageView? = null
    private var mRatingPoints2: ImageView? = null
    private var mRatingPoints3: ImageView? = null
    private var mRatingPoints4: ImageView? = null
    private var mRatingPoints5: ImageView? = null
    private var parentConstraintLayout: ConstraintLayout? = null
    init {
        mProfilePic = itemView.findViewById(R.id.iv_friend_profile)
        mFriendName = itemView.findViewById(R.id.tv_friend_rating_name)
        mratedAt = itemView.findViewById(R.id.tv_rated_date)
        mlikeComments = itemView.findViewById(R.id.iv_comments_like)
        mTotalLike = itemView.findViewById(R.id.like_count)
        mComments = itemView.findViewById(R.id.tv_rate_comments)
        mRatingPoints1 = itemView.findViewById(R.id.rating_count1)
        mRatingPoints2 = itemView.findViewById(R.id.rating_count2)
        mRatingPoints3 = itemView.findViewById(R.id.rating_count3)
        mRatingPoints4 = itemView.findViewById(R.id.rating_count4)
        mRatingPoints5 = itemView.findViewById(R.id.rating_count5)
        parentConstraintLayout = itemView.findViewById(R.id.parent_comments_like)
    }
    fun bind(
        context: Context?,
        adapterPosition: Int,
        data: Data,
        ratingViewModel: RatingViewModel,
        myFriendsAdapter: FriendsRatingAdapter
    ) {
        try{
            /****************************to get users name**************************************/
            if (data.userCommentsList.firstName != "" && data.userCommentsList.firstName != null) {
                // A null or empty first name clears the name text.
                mFriendName?.text = data.userCommentsList.firstName.capitalizeWords()
            } else {
                // Assigned explicitly so a recycled row does not keep the previous entry's name.
                mFriendName?.text = ""
            }
            friendsDetailData(data, context)

            feedbackData(data)

            /******************************manipulation of ratings *************************************/
            if (data.ratingPoints.equals(1.0f)) {
                // Stars are picked by comparing ratingPoints with equals against 1.0f through
                // 5.0f. Any other value, such as 3.5 or 0, falls to the last branch and shows all
                // five empty.
                mRatingPoints1?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints2?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints3?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints4?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints5?.setImageResource(R.drawable.ic_commentts_empty)
            } else if (data.ratingPoints.equals(2.0f)) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints2?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints3?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints4?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints5?.setImageResource(R.drawable.ic_commentts_empty)
            } else if (data.ratingPoints.equals(3.0f)) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints2?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints3?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints4?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints5?.setImageResource(R.drawable.ic_commentts_empty)
            } else if (data.ratingPoints.equals(4.0f)) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints2?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints3?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints4?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints5?.setImageResource(R.drawable.ic_commentts_empty)
            } else if (data.ratingPoints.equals(5.0f)) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints2?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints3?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints4?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints5?.setImageResource(R.drawable.ic_comments_full)
            } else {
                // Reached for any rating outside the five exact values. It also clears the icons a
                // recycled row kept from a previous entry.
                mRatingPoints1?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints2?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints3?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints4?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints5?.setImageResource(R.drawable.ic_commentts_empty)
            }

            /**************************checking update at time********************************************/
            if(data.updatedAt!=null) {
               val bulleted  =if(context!=null)Utils().addBulletSymbol(context) else null
                val formattedDate =Utils()
                // Builds the bullet, two spaces, the date from getRequiredFormat and then " ago".
                // A null updatedAt blanks the text instead.
                val formatted = bulleted+spaces+formattedDate.getRequiredFormat(context!!,data.updatedAt)
                val updateAt = "$formatted ago"
                mratedAt?.text = updateAt
            } else {
                mratedAt?.text = ""
            }

            //click listners for like button rating
            mlikeComments?.setOnClickListener {
                // Runs at click time, outside the surrounding try, so its exceptions are not
                // caught there. Each bind replaces the listener, so a click always likes the pid
                // of the entry bound last. Without a connection it shows a failure snackbar
                // instead of calling the view model.
                if(Utils.isNetConnected(context!!))
                ratingViewModel.hitRatingLikeResponse(data.pid)

                else
                    context.snackBarBuilder("failure",context.getString(R.string.msg_no_internet))
            }
        }catch (e:Exception)
        {

            // Any failure above lands here. Only a fixed tag and message are logged, and the row
            // keeps whatever the steps before the failure set.
            Log.e("Exception","Exception")
        }

    }
    /**************************************setting profile details**********************************************/
    private fun friendsDetailData(data: Data, context: Context?) {
        // Loads the avatar only when a non-empty path is present; otherwise it falls back to the
        // first-letter text below.
        if (data.userCommentsList.profilePicture != null
            && data.userCommentsList.profilePicture.isNotEmpty()) {
            // A path that does not start with http is treated as relative and prefixed with the
            // media base address, so "avatars/a.png" loads from that host. Full addresses load as
            // given.
            if (!data.userCommentsList.profilePicture.startsWith("http") && !data.userCommentsList.profilePicture.startsWith("https")) {
                Log.e("PPPPProfile","profilepicture")
                Utils.glideLoadDrawableCircularImage(
                    context,
                    "https://media-cdn.example/" + data.userCommentsList.profilePicture, mProfilePic
                )
            } else {
                Utils.glideLoadDrawableCircularImage(context, data.userCommentsList.profilePicture, mProfilePic)
            }
        }else{
            Log.e("PPPPP","profilepicture")
            // With no picture, the avatar shows the uppercased first letter of the first name. An
            // empty name sets no letter.
            data.userCommentsList.firstName?.takeIf { it.isNotEmpty() }?.let { name ->
                mProfilePic?.updateText(name.first().uppercaseChar().toString())
            }
        }
    }
    /**************************************************feedback data*******************************************/

    private fun feedbackData(data: Data) {
     // A null or empty feedback hides the comment text and resets the like icon and count.
     if (data.feedBack != "" && data.feedBack != null && data.feedBack.isNotEmpty()) {
            mComments?.visibility = View.VISIBLE
            mComments?.text = data.feedBack
            // An isGudsRating of exactly 1 shows the liked icon; any other value shows the unliked
            // one.
            if (data.isGudsRating == 1)
                mlikeComments?.setImageResource(R.drawable.ic_rating_comments_like)
            else
                mlikeComments?.setImageResource(R.drawable.ic_rating_comments_unlike)

            // The like count shows only when it is above zero, so 0 leaves the field blank rather
            // than printing 0.
            if (data.totalGuds > 0)
                mTotalLike?.text = data.totalGuds.toString()
            else
                mTotalLike?.text = ""

        } else {
            // Resetting here matters for recycled rows, which would otherwise keep the previous
            // entry's comment, icon and count.
            mComments?.visibility = View.GONE
            mlikeComments?.setImageResource(R.drawable.ic_rating_comments_unlike)
            mTotalLike?.text = ""
        }
    }

}
