/*
 * Binds one studio card in a RecyclerView list: name, follower count, avatar, background colour
 * and a follow button whose look depends on isFollowed. A tap on the button goes through
 * followingInfoClick, which shows a login bottom sheet to logged-out users and otherwise follows
 * at once or asks for confirmation before unfollowing. Both paths change the shared Data item in
 * place, refresh the StudioAdapter, rewrite the count text on this holder, show a snackbar and
 * send a request through StudioViewModel made of a follow flag and the studio slug. The last click
 * time and the current login sheet are kept on the holder, so they carry across rebinds of a
 * reused holder.
 */
package com.mivavik.home.holder

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.adapter.StudioAdapter
import com.mivavik.home.viewmodel.StudioViewModel
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.views.customview.SimpleCustomSnackbar

class StudioHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Starts as a plain fragment that was never shown, so isVisible is false on the first
     * logged-out tap; it is replaced by the login sheet each time one is shown, which makes later
     * taps do nothing while that sheet is still visible.
     */
    private var studiosLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * Elapsed-realtime time of the last handled logged-in tap; 0 lets the first tap through.
     */
    private var lastClickTime: Long = 0
    private var mStudioTitle: TextView? = null
    private var background: ShapeableImageView? = null

    private var mStudioFollowingCount: TextView? = null
    private var mStudioProfilePicture: ImageView? = null
    private var mStudioFollowInfoButton: CardView? = null
    private var mStudioFollowInfo: TextView? = null

    /**
     * Child views are looked up once per holder; each cast throws if a layout id is missing or has
     * another view type.
     */
    init {
        mStudioTitle = itemView.findViewById(R.id.tv_studio_name) as TextView
        background = itemView.findViewById(R.id.iv_background) as ShapeableImageView
        mStudioFollowingCount =
            itemView.findViewById(R.id.iv_studio_follower_count) as TextView
        mStudioProfilePicture = itemView.findViewById(R.id.iv_studio_image) as ImageView
        mStudioFollowInfoButton = itemView.findViewById(R.id.cv_follow_studio) as  CardView
        mStudioFollowInfo = itemView.findViewById(R.id.tv_following_info) as TextView
    }

    /**
     * Refreshes every view from studioData and installs a new click listener that captures this
     * row's data and collaborators. With null studioData the follow views are not activated, yet
     * they show the followed text and drawable, because the text and drawable checks test only for
     * isFollowed == 0.
     */
    fun bind(
        position: Int,
        studioData: Data?,
        context: Context?,
        studioViewModel: StudioViewModel,
        studioAdapter: StudioAdapter,
        supportFragmentManager: FragmentManager,
        removeUnFollowItem: Boolean
    ) {
        var followerCountString: String? = null
        mStudioTitle?.text = studioData?.name
        mStudioFollowingCount?.apply {
            val count = studioData?.followCount
            // Plural label for 0 or more than 1, singular otherwise: a count of 3 gets the plural
            // label, 1 gets the singular, and a null count also falls to the singular.
            followerCountString = if (count != null && (count == 0 || count > 1)) {
                context?.getString(R.string.channel_followers)
            } else {
                context?.getString(R.string.channel_follower)
            }
            // Count and label are joined with nothing between them, e.g. 3 followed directly by
            // the plural string.
            text = "$count${followerCountString}"
        }

        // The profile picture path is appended to a fixed CDN prefix and loaded as a circular
        // image.
        val imageUrl = "https://cdn.example/" + studioData?.profilePicture
        Utils().updateCircleImageUsingGlide(imageUrl, mStudioProfilePicture)

        /**Mark the follow views as activated when the studio is followed**/
        mStudioFollowInfo?.isActivated =
            studioData != null && studioData.isFollowed == 1



        mStudioFollowInfoButton?.isActivated =
            studioData != null && studioData.isFollowed == 1


        // Only a non-empty colour string is applied, and Color.parseColor throws on one it cannot
        // parse; a null or empty value leaves whatever colour an earlier bind of this holder set.
        studioData?.bgCardColor?.let {

            if (it.isNotEmpty()) {

                background?.setBackgroundColor(Color.parseColor(it))
            }
        }
        // Only isFollowed == 0 shows the follow label; 1, any other value or null data shows the
        // followed label.
        mStudioFollowInfo?.text = if (studioData != null && studioData.isFollowed == 0) {
            context?.getString(R.string.txt_follow)
        } else {
            context?.getString(R.string.txt_followed)
        }
        setTextColour(studioData, context)

        /**
         * click to follow or unfollow
         */
        mStudioFollowInfoButton?.setOnClickListener {

            // context!! makes the tap throw if bind received a null context.
            followingInfoClick(
                context!!,
                studioData,
                studioViewModel,
                studioAdapter,
                supportFragmentManager,
                removeUnFollowItem
            )
        }

    }

    /**
     * call this function to follow or unfollow a studio, or to ask for login
     */
    private fun followingInfoClick(
        context: Context?,
        studioData: Data?,
        studioViewModel: StudioViewModel,
        studioAdapter: StudioAdapter,
        supportFragmentManager: FragmentManager,
        removeUnFollowItem: Boolean
    ) {

        // Login state is read on each tap, so a login made after binding takes effect without a
        // rebind.
        val isLoggedIn = DatabaseHelper().getLoggedInStatus()
        if (isLoggedIn) {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return
            }
            // isFollowed == 0 follows immediately; every other case, null data included, opens the
            // unfollow confirmation.
            if (studioData != null && studioData.isFollowed == 0) {
                extendedFollowSet(context!!, studioData, studioAdapter, studioViewModel)
            } else {
                unFollowStudio(
                    studioData,
                    context,
                    studioViewModel,
                    studioAdapter,
                    removeUnFollowItem,
                    position
                )
            }
            // Stamped once either path has started, so for an unfollow the 500 ms window starts
            // when the dialog opens, not when the user confirms.
            lastClickTime = SystemClock.elapsedRealtime()
        } else {
            // A new login sheet is created only when the current one is not visible, which keeps
            // repeated taps from stacking sheets.
            if (!(studiosLoginBottomSheet.isVisible)) {
                studiosLoginBottomSheet = LoginNewBottomSheet
                    .newInstance(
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
     * Call this function to set the follow button background and the text colour
     */
    private fun setTextColour(studioData: Data?, context: Context?) {
        // The stroke drawable marks a not-followed studio; every other case gets the followed
        // drawable.
        if (studioData != null && studioData.isFollowed == 0) {
            mStudioFollowInfoButton?.background =
                ContextCompat.getDrawable(context!!, R.drawable.ic_rectangle_stroke_yellow)
        } else {
            mStudioFollowInfoButton?.background = ContextCompat
                .getDrawable(context!!, R.drawable.ic_followed_studio)
        }
        // Text is white in both states, so only the drawable tells them apart.
        mStudioFollowInfo?.setTextColor(context!!.resources.getColor(R.color.white))
    }

    /**
     * Call this function to follow a studio
     */

    private fun extendedFollowSet(
        context: Context,
        studioData: Data,
        studioAdapter: StudioAdapter,
        studioViewModel: StudioViewModel
    ) {
        // Without a connection nothing changes locally and only a failure snackbar appears.
        if (Utils.checkNetConnection(context)) {

            // The item is marked followed and the whole list refreshed before the request is sent,
            // so the UI does not wait for the server.
            studioData.isFollowed = 1
            studioAdapter.notifyDataSetChanged()
            val paramSet = HashMap<String, String>()

            // The request holds two string fields: follow set to 1 and the studio slug.
            paramSet["follow"] = "1"
            paramSet["studio"] = studioData.slug.toString()
            studioViewModel.hiApiFollowUnFollowStudio(paramSet)

                // The count is raised locally, e.g. 4 becomes 5, and written to this holder using
                // txt_space_followers instead of the singular or plural choice that bind makes.
                studioData.followCount = studioData.followCount + 1
            mStudioFollowingCount?.text = studioData.followCount.toString() +
                    context.resources.getString(R.string.txt_space_followers)
            //to show a snackbar when you followed a studio
            SimpleCustomSnackbar.make(
                itemView,
                context.resources.getString(R.string.txt_started_following_studio),
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_success,
                null,
                ContextCompat.getColor(context, R.color.black_1)
            )?.show()

        } else {
            snackBarBuilder(
                context, "failure",
                context.resources.getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * Call this function to unfollow a studio
     */
    private fun unFollowStudio(
        studioData: Data?, context: Context?,
        studioViewModel: StudioViewModel,
        studioAdapter: StudioAdapter,
        removeUnFollowItem: Boolean,
        position: Int,

    ) {

            // Unfollowing waits for confirmation; No does nothing, and context!! throws here if
            // context is null.
            MaterialAlertDialogBuilder(context!!, R.style.AlertDialogTheme)
                .setTitle(
                    "Do you want to unfollow ${studioData?.name}?"
                )
                .setNegativeButton("No") { _, _ -> }
                .setPositiveButton("Yes") { _, _ ->
                    if (Utils.checkNetConnection(context)) {
                            // Cleared before the adapter refresh so the rebound row shows the
                            // follow state.
                            studioData?.isFollowed=0
                        // With removeUnFollowItem the row is removed from the adapter at this
                        // position; otherwise the whole list is refreshed.
                        if( removeUnFollowItem) {
                            studioAdapter.removeSelectedItem(position)
                        }else{
                            studioAdapter.notifyDataSetChanged()


                        }
                        // With null data the dialog stops after the adapter update, so the count,
                        // snackbar and request are skipped.
                        if (studioData == null) return@setPositiveButton
                        // Local decrement, e.g. 5 becomes 4, shown on this holder straight away.
                        studioData.followCount = studioData.followCount- 1

                        mStudioFollowingCount?.text = "${studioData.followCount}" +
                                context.resources.getString(R.string.txt_space_followers)

                        //snackbar to record that studio was unfollowed
                        SimpleCustomSnackbar.make(
                            itemView,
                            context.resources.getString(R.string.txt_studio_unfollowed),
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(context, R.color.black_1)
                        )?.show()
                        // The adapter's shared isLoadingRequired flag is cleared before the
                        // request goes out.
                        StudioAdapter.isLoadingRequired = false
                            val paramSet = HashMap<String, String>()
                            // follow set to 0 together with the slug sends the unfollow.
                            paramSet["follow"] = "0"
                            paramSet["studio"] = studioData.slug.toString()
                            studioViewModel.hiApiFollowUnFollowStudio(paramSet)

                    } else {
                        snackBarBuilder(
                            context, "failure",
                            context.resources.getString(R.string.msg_no_internet)
                        )
                    }
                }
                .show()

    }
}
