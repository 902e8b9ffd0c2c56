/*
 * Binds one studio tile in a RecyclerView and handles following or unfollowing that studio. bind
 * fills the name, the follower count with a singular or plural label, the follow button state, the
 * avatar and an optional background colour. It then wires the tile tap to open a studio detail
 * fragment and the button tap to a follow flow. If the user is logged out, the button opens a
 * login sheet. If the studio is not followed, it follows at once. If it is followed, it opens a
 * confirmation sheet whose callback, inviteDialogInterface, runs the unfollow using the studio,
 * context and adapter stored by the latest bind. Follow and unfollow change the shared Data object
 * and redraw the list before the network call finishes, and the response is only logged.
 */
package com.mivavik.home.holder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textview.MaterialTextView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.adapter.StudioAdapter
import com.mivavik.interfaces.EmailInviteInterface
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.me.view.friends.view.DialogBottomSheet
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.studiodetailpage.view.StudioDetailBaseViewFragment
import com.mivavik.views.customview.SimpleCustomSnackbar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class HomeTileFourHolder(itemView: View, private var onAudioPlayerClicked: OnAudioPlayerClicked?) : RecyclerView.ViewHolder(itemView), EmailInviteInterface {

    private var mContext: Context? = null
    private var mStudioName: TextView? = null
    private var mStudioFollowCount: TextView? = null
    private var mStudioImage: ImageView? = null
    private var mStudioFollowInfo: TextView? = null
    private var studioData: Data? = null
    private var cardView: ShapeableImageView? = null
    private var followingInfo: MaterialTextView? = null
    private var cvFollowStudio: CardView? = null
    /**
     * Starts as a plain fragment so the isVisible check works before any login sheet exists; a new
     * LoginNewBottomSheet replaces it on each show.
     */
    private var studiosLoginBottomSheet: BottomSheetDialogFragment =  BottomSheetDialogFragment()
    /**
     * Starts as a plain fragment for the same isVisible check; it is replaced by a
     * DialogBottomSheet each time the unfollow confirmation opens.
     */
    private var bottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * Elapsed-realtime stamp of the last handled logged-in follow tap, used to ignore taps less
     * than 500 ms apart.
     */
    private var lastClickTime: Long = 0
    /**
     * The updateFrom value from bind; after a successful follow request, the value 3 skips
     * sendMoneyBuredApiUpdate.
     */
    private var requestFrom: Int? = 0
    /**
     * Kept from bind so the confirmation-sheet callback can redraw the list after an unfollow.
     */
    private var homeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null


    init {
        mStudioName = itemView.findViewById(R.id.tv_title)
        cardView=itemView.findViewById(R.id.studio_picture_background)
        mStudioFollowCount = itemView.findViewById(R.id.iv_studio_follower_count)
        mStudioImage = itemView.findViewById(R.id.iv_poster_image)
        mStudioFollowInfo = itemView.findViewById(R.id.tv_following_info)
        followingInfo = itemView.findViewById(R.id.iv_following_status)
        cvFollowStudio = itemView.findViewById(R.id.cv_follow_studio)
    }

    @Throws(Exception::class)
    fun bind(context: Context?, data: Data, position: Int, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?, onClickActionAdapterItem: OnClickActionAdapterItem?,
             supportFragmentManager: FragmentManager?, updateFrom:Int) {
        requestFrom=updateFrom
        mContext = context
        homeAdapter=adapter
        this.studioData = data
        mStudioName?.text = data.name
        // Only a count of exactly 1 takes the singular label here: 1 gives "1" plus
        // channel_follower, while 0 and 5 take channel_followers. A null followCount makes the !!
        // throw.
        mStudioFollowCount?.text =data.followCount.toString() +
                (if (data.followCount != 0 && data.followCount!! <= 1)context?.getString(R.string.channel_follower) else
                   context?.getString(R.string.channel_followers))
        // The button is activated only when isFollowed is exactly 1.
        cvFollowStudio?.isActivated=studioData!=null && studioData?.isFollowed == 1
        cvFollowStudio?.isClickable=!(studioData!=null && studioData?.isFollowed == 1)
        mStudioFollowInfo?.isActivated = studioData!=null && studioData?.isFollowed == 1

        if (studioData!=null && studioData?.isFollowed == 1) {
            followUI(context)

        } else {
            unfollowUI(context)
        }
        // Only isFollowed equal to 0 shows txt_follow; 1, any other value, or null shows
        // txt_followed.
        mStudioFollowInfo?.text = if (studioData!=null && studioData?.isFollowed == 0) context?.getString(R.string.txt_follow) else context?.getString(
                        R.string.txt_followed)
        mStudioFollowInfo?.setTextColor(context?.resources?.getColor(R.color.white)!!)
        // The avatar URL is the fixed media host followed by profilePicture as given, with no null
        // check.
        Utils().updateCircleImageUsingGlide(
            "https://media.example/" + data.profilePicture,
            mStudioImage!!
        )
        val bgColor = data.bgCardColor
        // A null or empty colour keeps the current background. A string that Color.parseColor
        // rejects throws out of bind, which is declared to throw.
        if (bgColor != null&&bgColor.isNotEmpty()) {
            cardView?.setBackgroundColor(Color.parseColor(bgColor))
        }

        cvFollowStudio?.setOnClickListener {
            // The lambda captures context with !!, so a tile bound with a null context crashes
            // when the button is tapped.
            onClickFollowButton(adapter,context!!,supportFragmentManager)
        }
        // onClickedVideo is called before the studio page opens.
        itemView.setOnClickListener {
            try {
                onAudioPlayerClicked?.onClickedVideo()
                // The Intent only carries the studio id and slug as extras into the fragment
                // factory. The fragment goes to the click callback, and any exception is logged,
                // not rethrown.
                val intent = Intent()
                intent.putExtra(
                    Constants.INTENT_KEY_STUDIO_ID,
                    data.pid
                )
                intent.putExtra(Constants.INTENT_KEY_SLUG,data.slug)
                onClickActionAdapterItem?.onItemClicked(StudioDetailBaseViewFragment.newInstance(intent))
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    /**
     * Routes a button tap by login state and follow state; adapter must be non-null for either
     * logged-in branch to act.
     */
    private fun onClickFollowButton(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,context: Context,
                                    supportFragmentManager: FragmentManager?) {
        if (DatabaseHelper().loggedInStatus) {
            // Debounce: a tap within 500 ms of the last handled one returns without updating
            // lastClickTime.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return
            }
            Log.e("unfollowstudio",studioData?.isFollowed.toString())
            // Only isFollowed exactly 0 follows directly; 1 or null goes to the unfollow
            // confirmation instead.
            if (studioData!=null && studioData?.isFollowed == 0 && adapter!=null)
                extendedFollowSet(context,studioData!!,adapter)
            else if(adapter!= null) {
                // The visibility check stops a second sheet stacking on a repeat tap. The sheet
                // gets this holder as its callback, so confirming leads to inviteDialogInterface.
                if (!bottomSheet.isVisible && supportFragmentManager != null) {
                    bottomSheet = DialogBottomSheet(this, "unfollowstudio")
                    bottomSheet.show(supportFragmentManager, "unfollowstudio")

                }
                }
            // Stamped even when no sheet was shown, for example when supportFragmentManager is
            // null.
            lastClickTime = SystemClock.elapsedRealtime()
        } else {
            if (!studiosLoginBottomSheet.isVisible && supportFragmentManager != null) {
                studiosLoginBottomSheet = LoginNewBottomSheet.newInstance(
                    "",
                    ""
                )!!
                studiosLoginBottomSheet.show(
                    supportFragmentManager,
                    "add_to_album"
                )
            }
        }
    }

    /**
     * Changes only the button label, background and text colour; the follower count is left alone.
     * A null context does nothing.
     */
    private fun followUI(context: Context?) {
        if (context!=null) {
            followingInfo?.setText(context.getString(R.string.txt_followed))
            cvFollowStudio?.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_followed_studio
                )
            )
            followingInfo?.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * Mirror of followUI with the unfollowed label and stroked background. It is public, unlike
     * followUI.
     */
    fun unfollowUI(context: Context?) {
        if (context!=null) {
            followingInfo?.setText(context.getString(R.string.txt_follow))
            cvFollowStudio?.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_rectangle_stroke_yellow
                )
            )
            followingInfo?.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }
    /**
     * Optimistic unfollow. It clears the flag, redraws the list, and lowers the count (10 becomes
     * 9). It then restyles the button, shows a snackbar, and sends follow=0. The count label here
     * is always txt_space_followers, even for 1. The context!! runs before the try, so a null
     * context throws instead of being caught.
     */
    private fun unFollowStudioCallBack(studioData: Data?, context: Context?,
                                       adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
        if (Utils.checkNetConnection(context!!)) {
           try {
                    studioData?.isFollowed = 0
                    adapter?.notifyDataSetChanged()
                    var followersCount = studioData?.followCount!!.toInt()
                    studioData?.followCount = followersCount - 1
                    followingInfo?.setText(context.getString(R.string.txt_follow))
                    cvFollowStudio?.setBackground(
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_rectangle_stroke_yellow
                            )
                    )
                    followingInfo?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    mStudioFollowCount?.setText(
                            (studioData?.followCount).toString() + context.resources.getString(R.string.txt_space_followers)
                    )
                   val bar=SimpleCustomSnackbar.make(
                       itemView,
                       context.getString(R.string.unfollow_this_studio),
                       BaseTransientBottomBar.LENGTH_SHORT,
                       null,
                       R.drawable.ic_order_success,
                       null,
                       ContextCompat.getColor(context, R.color.black_1)
                   )
                   bar?.show()
                // Cleared before the request is sent.
                StudioAdapter.isLoadingRequired = false
                var requestObject = HashMap<String,String>()
                requestObject.put("follow","0")
                // A missing slug is sent as the literal text "null".
                if(studioData?.slug!=null) {
                    requestObject.put( "studio", studioData?.slug!!)
                }else{
                    requestObject.put( "studio", "null")
                }
                hitFollowUnFollowStudioApi(requestObject)
            } catch (e: Exception) {
                // Any failure in the block above, including a null followCount, is swallowed; the
                // local state may be half updated.
                Log.e("exception","")
            }
        } else {
            snackBarBuilder(context,"failure",context .resources.getString(R.string.msg_no_internet))
        }
    }


    /**
     * Optimistic follow. It sets the flag, redraws, and sends follow=1, then raises the local
     * count (4 becomes 5) and shows a snackbar. Unlike unfollow, none of this is wrapped in a try.
     */
    private fun extendedFollowSet(context: Context,studioData: Data,adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
        if (Utils.checkNetConnection(context)) {
            studioData.isFollowed = 1
            adapter?.notifyDataSetChanged()
            var requestObject = HashMap<String,String>()
            requestObject.put("follow","1")
            requestObject.put( "studio", studioData.slug)
            followUI(context)
            hitFollowUnFollowStudioApi(requestObject)
            studioData.followCount = studioData.followCount+ 1
            mStudioFollowCount?.setText(
                studioData.followCount.toString() + context.resources.getString(R.string.txt_space_followers)
            )
            val bar=SimpleCustomSnackbar.make(
                itemView,
                context.getString(R.string.started_to_follow_studio),
                BaseTransientBottomBar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_success,
                null,
                ContextCompat.getColor(context, R.color.black_1)
            )
            bar?.show()
        } else {
            snackBarBuilder(context,"failure",context .resources.getString(R.string.msg_no_internet))
        }
    }

    /**
     * Sends the request asynchronously through Retrofit's enqueue. If restClient or its service is
     * null, no request is made and nothing is reported. Neither a failed response nor onFailure
     * restores the local follow state or count.
     */
    private fun hitFollowUnFollowStudioApi(followState: HashMap<String, String>) {
        val  call = AppController.restClient?.gudShoServices?.followStudio(
            followState
        )
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful){
                    Logger().logInfo("FOLLOW_UN_FOLLOW_SUCCESS")
                    if(requestFrom!=3) Utils().sendMoneyBuredApiUpdate(AppController.instance)
                } else {
                    Logger().logInfo("FOLLOW_UN_FOLLOW_FAILURE")
                }

            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Logger().logInfo("FOLLOW_UN_FOLLOW_FAILURE")
            }
        })

    }

    /**
     * Confirmation callback from the DialogBottomSheet this holder opens. It acts on the studio,
     * context and adapter saved by the most recent bind, so a holder rebound while the sheet is
     * open unfollows the newer studio.
     */
    override fun inviteDialogInterface() {
        Log.e("unfollowstudio","unfollowstudio")
        if (studioData != null) {
            unFollowStudioCallBack(studioData, mContext, homeAdapter)
        }

    }
}
