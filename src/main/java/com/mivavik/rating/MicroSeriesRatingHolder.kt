/*
 * Binds one rating entry of a RecyclerView list: the rater's name and avatar, a one-to-five star
 * row, the feedback text with its like icon and count, and the formatted update time. The adapter
 * calls bind for each row. bind sets the name itself, hands avatar work to friendsDetailData and
 * comment and like work to feedbackData, then sets the stars, the date and the click listeners.
 * Position 0 is treated as the current user's own rating: it gets a "(You)" suffix and a visible
 * edit button. Any exception during binding is caught and logged, so a row can be left partly
 * filled.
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
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.model.Data
import com.mivavik.player.holder.customview.CustomImageView

class MicroSeriesRatingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each view is looked up once, when the holder is created, and stored as nullable. A layout
     * that lacks one of these ids just skips that part of binding through the safe calls.
     */
    private val mProfilePic: CustomImageView? = itemView.findViewById(R.id.iv_friend_profile)
    val spaces = "  "
    private val mFriendName: TextView? = itemView.findViewById(R.id.tv_friend_rating_name)
    private val mratedAt: TextView? = itemView.findViewById(R.id.tv_rated_date)
    private val mlikeComments: ImageView? = itemView.findViewById(R.id.iv_comments_like)
    private val mTotalLike: TextView? = itemView.findViewById(R.id.like_count)
    private val mComments: TextView? = itemView.findViewById(R.id.tv_rate_comments)
    private val mRatingPoints1: ImageView? = itemView.findViewById(R.id.rating_count1)
    private val mRatingPoints2: ImageView? = itemView.findViewById(R.id.rating_count2)
    private val mRatingPoints3: ImageView? = itemView.findViewById(R.id.rating_count3)
    private val mRatingPoints4: ImageView? = itemView.findViewById(R.id.rating_count4)
    private val mRatingPoints5: ImageView? = itemView.findViewById(R.id.rating_count5)
    private val parentConstraintLayout: ConstraintLayout? = itemView.findViewById(R.id.parent_comments_like)
    private val editComment: ImageView? = itemView.findViewById(R.id.iv_edit_comment)

    /**
     * Holders are recycled, so most views here are written in every branch, including the name,
     * the stars and the edit visibility; otherwise a previous row's values could show through.
     * Like taps go to ratingViewModel and edit taps go to OnEditClickItem.
     */
    fun bind(
        context: Context?,
        position: Int,
        data: Data,
        ratingViewModel: RatingViewModel,
        myFriendsAdapter: FriendsRatingAdapter,
        OnEditClickItem: OnClickActionAdapterItem
    ) {

        try {
            // A missing or empty first name clears the text instead of keeping the name of a
            // recycled row. At position 0 the name is shown with " (You)" appended.
            if (data.userCommentsList.firstName!="" && data.userCommentsList.firstName!=null) {
                if (position == 0) {
                    mFriendName?.text = data.userCommentsList.firstName + " (You)"
                } else {
                    mFriendName?.text = data.userCommentsList.firstName
                }
            } else {
                mFriendName?.text = ""
            }

            // The avatar and the feedback helpers run before the stars. Neither one reads anything
            // the other sets.
            friendsDetailData(data, context, position)

            feedbackData(data)

            // The value is compared as a Float, so only the exact whole values 1 through 5 fill
            // stars. For example, 3 fills stars one to three and leaves four and five empty. A
            // value of 0, 3.5 or 6 falls to the last branch and shows five empty stars.
            if (data.ratingPoints.toFloat() == 1f) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints2?.setImageResource(R.drawable.ic_comment_un_fill)
                mRatingPoints3?.setImageResource(R.drawable.ic_comment_un_fill)
                mRatingPoints4?.setImageResource(R.drawable.ic_comment_un_fill)
                mRatingPoints5?.setImageResource(R.drawable.ic_comment_un_fill)
            } else if (data.ratingPoints.toFloat() == 2f) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints2?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints3?.setImageResource(R.drawable.ic_comment_un_fill)
                mRatingPoints4?.setImageResource(R.drawable.ic_comment_un_fill)
                mRatingPoints5?.setImageResource(R.drawable.ic_comment_un_fill)
            } else if (data.ratingPoints.toFloat() == 3f) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints2?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints3?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints4?.setImageResource(R.drawable.ic_comment_un_fill)
                mRatingPoints5?.setImageResource(R.drawable.ic_comment_un_fill)
            } else if (data.ratingPoints.toFloat() == 4f) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints2?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints3?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints4?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints5?.setImageResource(R.drawable.ic_comment_un_fill)
            } else if (data.ratingPoints.toFloat() == 5f) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints2?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints3?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints4?.setImageResource(R.drawable.ic_comment_fill_star)
                mRatingPoints5?.setImageResource(R.drawable.ic_comment_fill_star)
            } else {
                mRatingPoints1?.setImageResource(R.drawable.ic_comment_un_fill)
                mRatingPoints2?.setImageResource(R.drawable.ic_comment_un_fill)
                mRatingPoints3?.setImageResource(R.drawable.ic_comment_un_fill)
                mRatingPoints4?.setImageResource(R.drawable.ic_comment_un_fill)
                mRatingPoints5?.setImageResource(R.drawable.ic_comment_un_fill)
            }

            if (data.updatedAt != null) {
                // context is force-unwrapped here. If context is null while updatedAt is set, the
                // throw ends binding in the catch, and the like and edit listeners are never
                // attached.
                val requiredFormat = Utils().getRequiredTimeFormat(context!!, data.updatedAt)
                mratedAt?.text = requiredFormat

            }

            // The listener captures this row's data, so a tap sends that entry's pid. This holder
            // does not change the like icon or count after the request. With no connection, a
            // failure snackbar is shown and no request is made.
            mlikeComments?.setOnClickListener {
                if (Utils.isNetConnected(context!!)) {
                    ratingViewModel.hitRatingLikeResponse(data.pid)
                } else {
                    snackBarBuilder(
                        context,
                        "failure",
                        context.getString(R.string.msg_no_internet)
                    )
                }
            }

            // Only row 0, the user's own rating, shows the edit button. Other rows set it to GONE
            // so that a recycled holder does not keep a visible button from row 0.
            if (position == 0) {

                editComment?.visibility = View.VISIBLE
                editComment?.setOnClickListener {
                    OnEditClickItem?.apply {
                        onItemEditComment(data)
                    }
                }

            } else {

                editComment?.visibility = View.GONE

            }
        } catch (e: Exception) {
            // Only a fixed tag and message are logged. Views set before the failing step keep
            // their new values.
            Log.e("Exception","Exception")
        }
    }

    private fun feedbackData(data: Data) {
        // Null or empty feedback hides the comment text and resets the like icon and like
        // count.
        if (data.feedBack != "" && data.feedBack != null) {
            if (data.feedBack.isNotEmpty()) {

                if (mComments != null) {
                    mComments?.visibility = View.VISIBLE
                }

                mComments?.text = data.feedBack

                // An isGudsRating of exactly 1 shows the liked icon. Any other value shows the
                // unliked icon.
                if (data.isGudsRating == 1) {
                    mlikeComments?.setImageResource(R.drawable.ic_rating_comments_like)
                } else {
                    mlikeComments?.setImageResource(R.drawable.ic_rating_comments_unlike)
                }

                // A count of zero or less leaves the text empty instead of showing "0". For
                // example, 4 shows "4".
                if (data.totalGuds > 0) {

                    mTotalLike?.text = data.totalGuds.toString()
                } else {
                    mTotalLike?.text = ""
                }
            }
        } else {
            mComments?.visibility = View.GONE
            mlikeComments?.setImageResource(R.drawable.ic_rating_comments_unlike)
            mTotalLike?.text = ""
        }
    }

    /**
     * Chooses the avatar source. A non-empty picture value that begins with "http" (so "https" as
     * well) is loaded as given as a circular image. Any other non-empty value is loaded with the
     * base host prefixed. If there is no picture, a non-empty first name gives an upper-cased
     * initial instead, so a name starting with "j" shows "J".
     */
    private fun friendsDetailData(data: Data, context: Context?, position: Int) {

            if (data.userCommentsList.profilePicture != null && data.userCommentsList.profilePicture.isNotEmpty()) {
                if (data.userCommentsList.profilePicture.startsWith("http")) {
                    Utils.glideLoadDrawableCircularImage(
                        context,
                        data.userCommentsList.profilePicture,
                        mProfilePic
                    )
                } else if(data.userCommentsList.profilePicture.startsWith("https")){
                    Utils.glideLoadDrawableCircularImage(
                        context,
                        data.userCommentsList.profilePicture,
                        mProfilePic
                    )
                }else{
                    // Relative picture paths are served from the CDN
                    Utils.glideLoadDrawableCircularImage(
                        context,
                        "https://cdn.example/" + data.userCommentsList.profilePicture,
                        mProfilePic
                    )

                }

            } else if (data.userCommentsList.firstName != null && data.userCommentsList.firstName.isNotEmpty()) {
                // The isNotEmpty check on the line above guarantees that first() has a character
                // to return.
                mProfilePic?.updateText(data.userCommentsList.firstName.first().uppercaseChar().toString())
            }
    }
}
