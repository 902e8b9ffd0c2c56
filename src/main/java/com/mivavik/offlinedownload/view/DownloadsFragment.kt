/*
 * Shows the videos stored for offline viewing in a vertical list, with a shimmer placeholder while
 * the database is read and an empty view when nothing is stored. The fragment keeps one
 * DownloadsAdapter and feeds it the rows from OfflineDownloadDbHelper, then pushes progress and
 * state changes from the download callbacks of DownloadHandlerFragment into it. A select mode,
 * toggled from the toolbar, lets the user mark rows, confirm in a CommonAlertDialog and delete
 * them. Deletion runs as a queue: the adapter's deletedList holds the chosen ids, the dialog
 * starts removing the first one, and each removal callback moves on to the next. Subscription and
 * no-network prompts open a ScreenRestrictionDialog bottom sheet.
 */
package com.mivavik.offlinedownload.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentDownloadsBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.extentions.setImageResource
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.model.Data
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.adapter.DownloadsAdapter
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.shodetailpage.view.ScreenRestrictionCallBackListener
import com.mivavik.shodetailpage.view.ScreenRestrictionDialog
import com.mivavik.views.CommonAlertDialog
import com.mivavik.views.customview.SimpleCustomSnackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SuppressLint("ParcelCreator")
class DownloadsFragment : DownloadHandlerFragment(),OnClickActionAdapterItem,
    View.OnClickListener,CommonAlertDialog.CommonDialogClosedListener, ScreenRestrictionCallBackListener {
    companion object {
        /**
         * Argument key for whether the back arrow is shown; despite the parameter name in
         * newInstance, the stored flag only drives the back arrow's visibility in onViewCreated.
         */
        const val HIDEBUTTON = "hidebutton"

        @JvmStatic
        fun newInstance(internetAvailable: Boolean): Fragment? {
            val fragment = DownloadsFragment()
            val args = Bundle()
            args.putBoolean(HIDEBUTTON, internetAvailable)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var fragmentDownloadsBinding: FragmentDownloadsBinding
    private lateinit var downloadsAdapter: DownloadsAdapter
    /**
     * Read once from the arguments in onCreateView; true shows the back arrow and false leaves it
     * invisible while keeping its space.
     */
    private var buttonVisibility = true
    private var commonAlertDialog: CommonAlertDialog? = null
    /**
     * Chosen in onDialogClosed from the first queued item: false when that item's videoType is 1,
     * true otherwise. While true, episode removal callbacks restart removal of the queue head.
     */
    private var isSeriesDownload = true
    var screenRestrictionBottomSheet: ScreenRestrictionDialog? = null

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        // Throws if the fragment was created without arguments, so it must come from newInstance;
        // a present bundle lacking the key yields false.
        buttonVisibility = arguments?.getBoolean(HIDEBUTTON)!!
        fragmentDownloadsBinding  = FragmentDownloadsBinding.inflate(inflater, container, false)
        return fragmentDownloadsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commonAlertDialog = CommonAlertDialog(requireActivity())
        commonAlertDialog!!.setOnDialogCloseListener(this)
        // Keeps up to 50 off-screen row views bound, so rows keep their progress state while
        // scrolled out of view.
        fragmentDownloadsBinding.rvDownloads.setItemViewCacheSize(50)
        fragmentDownloadsBinding.rvDownloads.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        // The adapter starts empty and is filled later by getOfflineDownloadList; this fragment is
        // passed both as the item action listener and as a second callback.
        downloadsAdapter = DownloadsAdapter(mActivity!!,ArrayList<OfflineDownloadDetails>(),mActivity!!,this,this)

        (fragmentDownloadsBinding.rvDownloads.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are off so the frequent progress updates redraw rows in place rather
        // than cross-fading them.
        fragmentDownloadsBinding.rvDownloads.adapter = downloadsAdapter
        fragmentDownloadsBinding.ivBackPress.setOnClickListener(this)
        fragmentDownloadsBinding.tvDownloadsSelect.setOnClickListener(this)
        // This fragment's onClick has no branch for toolbarDelete, so a tap does nothing until
        // select mode replaces this listener with a delete handler.
        fragmentDownloadsBinding.toolbarDelete.setOnClickListener(this)

        // Hides the list and runs the placeholder until getOfflineDownloadList stops it on both
        // its branches.
        startShimmer()

        loadDownloadedVideos()

        if (buttonVisibility) {
            fragmentDownloadsBinding.ivBackPress.visibility = View.VISIBLE
        } else {
            fragmentDownloadsBinding.ivBackPress.visibility = View.INVISIBLE
        }
    }

    private fun loadDownloadedVideos() {

        // Posts the query to the main dispatcher, so it runs after the current frame and its view
        // updates happen on the UI thread; the job is tied to no lifecycle and is not cancelled
        // when the fragment goes away.
        GlobalScope.launch(Dispatchers.Main) {
            getOfflineDownloadList()
        }
    }
    /**
     * Builds a short snackbar on the root view with the given icon and a black_1 tint; the
     * trailing call is null-safe, so nothing shows when make returns null.
     */
    private fun snackbar(snackbarText: String, drawableId: Int) {
        val root = fragmentDownloadsBinding.root
        SimpleCustomSnackbar.make(
            root,
            snackbarText,
            Snackbar.LENGTH_SHORT,
            null,
            drawableId,
            null,
            ContextCompat.getColor(requireContext(), R.color.black_1)
        )?.show()
    }

    /**
     * Chooses between the filled list and the empty view: a null or empty result both lead to
     * setEmptyView, a list with one or more rows goes to the adapter. The shimmer stops on either
     * branch.
     */
    private fun getOfflineDownloadList() {
        val offlineDownloadDbHelper = OfflineDownloadDbHelper()
        val list: MutableList<OfflineDownloadDetails>? = offlineDownloadDbHelper.getOfflineVideoList()
        if (list != null && list.isNotEmpty()) {
            stopShimmer()
            fragmentDownloadsBinding.tvDownloadsSelect.visibility = View.VISIBLE

            // The second argument is passed as 0 on every load; its meaning lives in the adapter.
            downloadsAdapter.updateValue(list, 0)
        } else {
            stopShimmer()
            setEmptyView()
            // Runs after setEmptyView, which already set GONE, so the select label ends INVISIBLE
            // and keeps its space in the toolbar.
            fragmentDownloadsBinding.tvDownloadsSelect.visibility = View.INVISIBLE
        }
    }

    private fun startShimmer() {
        fragmentDownloadsBinding.rvDownloads.visibility = View.GONE
        fragmentDownloadsBinding.offlineShimmer.startShimmer()
    }

    private fun stopShimmer() {
        fragmentDownloadsBinding.rvDownloads.visibility = View.VISIBLE
        fragmentDownloadsBinding.offlineShimmer.visibility = View.GONE
        fragmentDownloadsBinding.offlineShimmer.stopShimmer()
    }

    /**
     * Switches from the list to the empty layout; also called from the status callbacks when the
     * last stored video disappears. The image and text views are optional in the binding, so each
     * is set only when present.
     */
    private fun setEmptyView() {
        fragmentDownloadsBinding.tvDownloadsSelect.visibility = View.GONE
        fragmentDownloadsBinding.rvDownloads.visibility = View.GONE
        fragmentDownloadsBinding.emptyView.root.visibility = View.VISIBLE
        fragmentDownloadsBinding.emptyView.ivEmpty?.let { imageView ->
            setImageResource(imageView, R.drawable.ic_video_empty)
        }

        fragmentDownloadsBinding.emptyView.tvEmptyText?.let { textView ->
            textView.text = mActivity?.getString(R.string.offline_videos_not_available)
        }
    }

    /**
     * Rebuilds the screen for a new theme by replacing the fragment in frame_layout with a fresh
     * instance. The replacement always shows the back arrow, whatever this instance's flag was.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val myStudioFragment =
            parentFragmentManager.findFragmentById(
                R.id.frame_layout
            )
        // Commits allowing state loss, so the swap also goes through after the activity has saved
        // its state, when a plain commit would throw.
        if (myStudioFragment != null) {
            parentFragmentManager.beginTransaction()
                .remove(myStudioFragment).setCustomAnimations(
                    0,
                    0
                )
                .commitAllowingStateLoss()
        }

        // Adds a new instance only when something was removed, so if frame_layout is empty no
        // fragment is added.
        if (myStudioFragment != null) {
            val fragment: Fragment? =
                newInstance(true)
            if (fragment != null) {
                parentFragmentManager.beginTransaction()
                    .add(
                        R.id.frame_layout,
                        fragment
                    )
                    .addToBackStack(fragment.javaClass.simpleName).setCustomAnimations(
                        0,
                        0
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Forwards the fragment to the replace-fragment callback; if that callback is null the click
     * is dropped.
     */
    override fun onItemClicked(itemType: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(itemType)
    }
    override fun onItemEditComment(data: Data) {
        super.onItemEditComment(data)
    }
    override fun onItemPayment(itemType: Fragment) {
        super.onItemPayment(itemType)
    }

    /**
     * Only the back arrow and the select label are routed here; every other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_press -> {
                mActivity?.onBackPressed()
            }
            R.id.tv_downloads_select -> {
                onClickSelect()
            }
        }
    }

    /**
     * Toggles select mode, using toolbarTitle visibility as the current state: visible means
     * normal mode, so the tap enters select mode, otherwise it leaves it. Nothing happens if the
     * fragment has no context.
     */
    private fun onClickSelect() {
        context?.let { context ->
            if (fragmentDownloadsBinding.toolbarTitle.visibility == View.VISIBLE) {
                fragmentDownloadsBinding.tvDownloadsSelect.text =
                    mActivity?.getString(R.string.cancel)
                fragmentDownloadsBinding.tvDownloadsSelect.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.download_cancel_icon
                    )
                )
                fragmentDownloadsBinding.toolbarTitle.visibility = View.GONE
                fragmentDownloadsBinding.ivDelete.visibility = View.GONE
                fragmentDownloadsBinding.ivBackPress.visibility = View.GONE
                (downloadsAdapter).setDeleteButtonAction(fragmentDownloadsBinding.rvDownloads, true)
                // Both delete controls get the same handler. deleteVideoList returning false asks
                // for confirmation, and the answer arrives in onDialogClosed; true shows the
                // toast_delete message with the failure icon instead.
                fragmentDownloadsBinding.toolbarDelete.setOnClickListener {
                    if (!downloadsAdapter.deleteVideoList()) {
                        commonAlertDialog!!.showAlertDialog(
                            getString(R.string.msg_are_you_sure_you_want_to_delete),
                            getString(R.string.action_delete),
                            getString(R.string.action_cancel),
                            CommonAlertDialog.DIALOGTYPE.DIALOG_DUAL,
                            false
                        )
                    } else {
                        val msg = getString(R.string.toast_delete)
                        snackbar(msg, R.drawable.ic_order_failed)
                    }
                }
                fragmentDownloadsBinding.ivDelete.setOnClickListener {
                    if (!downloadsAdapter.deleteVideoList()) {
                        commonAlertDialog!!.showAlertDialog(
                            getString(R.string.msg_are_you_sure_you_want_to_delete),
                            getString(R.string.action_delete),
                            getString(R.string.action_cancel),
                            CommonAlertDialog.DIALOGTYPE.DIALOG_DUAL,
                            false
                        )
                    } else {
                        val msg = getString(R.string.toast_delete)
                        snackbar(msg, R.drawable.ic_order_failed)
                    }
                }
                fragmentDownloadsBinding.toolbarDelete.visibility = View.VISIBLE
                fragmentDownloadsBinding.ivDelete.visibility = View.VISIBLE
            } else {
                // Leaving select mode restores the title and back arrow, hides both delete
                // controls and empties the adapter's pending selection so a later select starts
                // fresh.
                fragmentDownloadsBinding.tvDownloadsSelect.text =
                    mActivity?.getString(R.string.select)
                fragmentDownloadsBinding.tvDownloadsSelect.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.download_select_icon
                    )
                )
                fragmentDownloadsBinding.toolbarTitle.visibility = View.VISIBLE
                fragmentDownloadsBinding.ivBackPress.visibility = View.VISIBLE
                (downloadsAdapter)
                    .setDeleteButtonAction(fragmentDownloadsBinding.rvDownloads, false)
                fragmentDownloadsBinding.toolbarDelete.visibility = View.GONE
                fragmentDownloadsBinding.ivDelete.visibility = View.GONE
                downloadsAdapter.clearDeletedList()
            }
        }
    }
    /**
     * Opens the delete or pause bottom sheet for one item. Null slug, title or episodeId become
     * the literal text null through toString, while a null shoType throws.
     */
    override fun openDeletepauseBottomSheetFragment(
        shoType: Int?,
        episodeId: String?,
        slug: String?,
        title: String?,
        isSingleDownloadRequest: Boolean
    ) {
        super.openDeletepauseBottomSheetFragment(
            shoType,
            episodeId,
            slug,
            title,
            isSingleDownloadRequest
        )
        val basicDataDownload = BasicDataDownload(
            slug.toString(), title.toString(), shoType!!,
            episodeId.toString()
        )
        val activity: FragmentActivity? = activity
        if (activity != null) {
            val fm = activity.supportFragmentManager
            val fragmentDeletepauseBottomBinding = OfflineDownloadBottomSheetFragment.newInstance(
                "fragmentDeletepauseBottomBinding", false, this,
                false,
                null,
                basicDataDownload,
                isSingleDownloadRequest
            )
            // Shown with the tag add_to_album, the same tag the restriction sheet uses; nothing is
            // shown when the activity is gone or newInstance returns null.
            fragmentDeletepauseBottomBinding?.show(fm, "add_to_album")
        }
    }

    /**
     * Progress goes straight to the adapter, which finds the row by vidId.
     */
    override fun onOfflineDownloadProgressChanged(vidId: String?, downloadPercentage: Int) {
        super.onOfflineDownloadProgressChanged(vidId, downloadPercentage)
        downloadsAdapter.updateDownloadingStatus(vidId, downloadPercentage)
    }

    /**
     * After updating the row, reloads the list from the database to switch to the empty view once
     * no video is left; any exception is logged rather than thrown.
     */
    @OptIn(UnstableApi::class)
    override fun onOfflineDownloadStatusChanged(vidId: String?, offlineVideoStatus: Int) {
        super.onOfflineDownloadStatusChanged(vidId, offlineVideoStatus)
        try {
            downloadsAdapter.updateDownloadedStatus(vidId, offlineVideoStatus)
            val offlineDownloadDbHelper = OfflineDownloadDbHelper()
            val list: MutableList<OfflineDownloadDetails>? = offlineDownloadDbHelper.getOfflineVideoList()
            if (list != null && list.isEmpty()) {
                setEmptyView()
            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
        // Advances the deletion queue. Example with deletedList [a, b, c]: onDialogClosed starts
        // removing a; its STATE_REMOVING report drops a, leaving [b, c], and starts b; the next
        // report drops b and starts c. When the head is the last item, reading index 0 after the
        // drop throws and is logged, which ends the chain.
        if (offlineVideoStatus == Download.STATE_REMOVING) {
            try {
                // Drop the removed entry and continue with the next queued deletion
                downloadsAdapter.deletedList.removeAt(0)
                activity?.let { it1 ->
                    OfflineDownloadHelper().removeDownloadByVideoId(
                        it1, downloadsAdapter.deletedList[0].toString()
                    )
                }
            } catch (ex: Exception) {
                Logger().logError(ex)
            }
        }
    }

    /**
     * Episode variant of the status callback: it updates the row and the empty view the same way,
     * but does not drop the queue head.
     */
    override fun onOfflineEpisodeDownloadStatusChanged(
        vidId: String?, episodeId: String?,
        offlineVideoStatus: Int
    ) {
        super.onOfflineEpisodeDownloadStatusChanged(vidId, episodeId, offlineVideoStatus)
        try {
            downloadsAdapter.updateDownloadedStatus(vidId, offlineVideoStatus)

            val offlineDownloadDbHelper = OfflineDownloadDbHelper()
            val list: MutableList<OfflineDownloadDetails>? = offlineDownloadDbHelper.getOfflineVideoList()
            if (list != null && list.isEmpty()) {
                setEmptyView()
            }
            try {
                // Only while isSeriesDownload holds and the head id still has a database row is
                // its removal started again; the head stays in deletedList.
                if (offlineVideoStatus == Download.STATE_REMOVING && isSeriesDownload) {
                    val offlineDownloadDbHelper1 = OfflineDownloadDbHelper()
                    val videoDetails: OfflineDownloadDetails? = offlineDownloadDbHelper1.getVideoDetails(
                            downloadsAdapter.deletedList[0].toString())
                    if (videoDetails != null) {
                        activity?.let { it1 ->
                            OfflineDownloadHelper().removeDownloadByVideoId(
                                it1, downloadsAdapter.deletedList[0].toString()
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
                Logger().logError(ex)
            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    /**
     * The percentage is not used; the row is only marked as downloading.
     */
    override fun onOfflineDownloadEpisodeProgressChanged(vidId: String?, episodeId: String?, percentage: Int) {
        super.onOfflineDownloadEpisodeProgressChanged(vidId, episodeId, percentage)
        downloadsAdapter.updateDownloadedStatus(vidId, Download.STATE_DOWNLOADING)
    }

    /**
     * Runs when the delete confirmation closes; a cancel does nothing and keeps select mode and
     * the selection.
     */
    @OptIn(UnstableApi::class)
    override fun onDialogClosed(dialogAction: CommonAlertDialog.DIALOGTYPE?, isActionDone: Boolean) {
        if (isActionDone) {
            val offlineDownloadDbHelper = OfflineDownloadDbHelper()
            // Only the first queued id is looked up; its videoType decides isSeriesDownload for
            // the whole queue, and an empty queue makes this lookup throw.
            val videoDetails: OfflineDownloadDetails? = offlineDownloadDbHelper.getVideoDetails(
                downloadsAdapter.deletedList[0].toString())
            isSeriesDownload = !(videoDetails != null && videoDetails.videoType == 1)
            // Starts removing the first id only; the rest are started one by one by the removal
            // callbacks.
            activity?.let { it1 ->
                OfflineDownloadHelper().removeDownloadByVideoId(
                    it1, downloadsAdapter.deletedList[0].toString()
                )
            }
            // Resets the toolbar to normal mode here, because the confirmed path does not go
            // through onClickSelect; deletedList is kept since the queue still needs it.
            fragmentDownloadsBinding.toolbarTitle.visibility = View.VISIBLE
            fragmentDownloadsBinding.ivBackPress.visibility = View.VISIBLE
            (downloadsAdapter)
                .setDeleteButtonAction(fragmentDownloadsBinding.rvDownloads, false)
            fragmentDownloadsBinding.toolbarDelete.visibility = View.GONE
            fragmentDownloadsBinding.ivDelete.visibility = View.GONE
            fragmentDownloadsBinding.tvDownloadsSelect.text = mActivity?.getString(R.string.select)
            // Uses the application context for the colour, so it resolves even if the fragment is
            // detached by now.
            fragmentDownloadsBinding.tvDownloadsSelect.setTextColor(ContextCompat.getColor(
                AppController.getInstance(), R.color.download_select_icon))
        }
    }

    /**
     * Turns off the dashboard redirection flag, then opens the subscription screen for this video
     * and studio through the replace-fragment callback.
     */
    override fun onUpgradePlan(videoID: String, studioID: String) {
        DashboardBaseView.setRedirectionFromDashBoard(false)
        val fragment: Fragment? =
            SubscriptionFragment.newInstance(1,
                true, videoID, studioID
            )
        if (fragment != null) {
            onClickActionReplaceFragment?.onItemClicked(fragment)
        }
    }

    /**
     * Without a connection the sheet uses the OFFLINEUPLOAD tag, with one the OFFLINECONTENT tag.
     */
    override fun onItemSubscriptionClick() {
        super.onItemSubscriptionClick()
        if (!Utils.checkNetConnection(mActivity!!)) {
            showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEUPLOAD)
        } else
            showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINECONTENT)
    }

    /**
     * A new sheet is created only if none exists or the last one is not visible, so repeated taps
     * do not stack sheets; nothing is shown when the fragment has no activity.
     */
    override fun showScreenRestrictionBottomSheet(screenRestrictionDialog: ScreenRestrictionDialog.ScreenRestrictionTag) {
        if (screenRestrictionBottomSheet == null || !screenRestrictionBottomSheet!!.isVisible) {
            screenRestrictionBottomSheet =  ScreenRestrictionDialog.newInstance(this, screenRestrictionDialog,  0, "","","","")
            activity?.let {activity->
                screenRestrictionBottomSheet!!.show(activity.supportFragmentManager, "add_to_album")
            }

        }
    }

    override fun onTryAgainClick(whichMethod: String) {

    }

}
