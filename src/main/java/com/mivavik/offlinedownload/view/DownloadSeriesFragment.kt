/*
 * Shows the downloaded episodes of one series, loaded from the offline-download database by the
 * VIDEO_ID argument, and lets the user enter a selection mode and delete episodes. newInstance
 * packs the arguments, onCreateView reads them, and onViewCreated loads the list, fills the header
 * from its first entry and connects the adapter and click handlers. The selection list is one
 * object shared with the adapter. After the confirm dialog, the first selected episode is removed,
 * and each later status-5 callback drops the head of the selection and removes the next one.
 * Download progress and status callbacks go to the adapter, and the screen closes once this series
 * has no episodes left.
 */
package com.mivavik.offlinedownload.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.solvofen.databinding.FragmentOfflineDownloadSeriesBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.model.Data
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.adapter.DownloadSeriesAdapter
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.shodetailpage.view.ScreenRestrictionCallBackListener
import com.mivavik.shodetailpage.view.ScreenRestrictionDialog
import com.mivavik.views.CommonAlertDialog
import com.mivavik.views.WrapContentLinearLayoutManager
import com.mivavik.views.customview.SimpleCustomSnackbar
import kotlin.jvm.JvmStatic

/**
 * Listens for its own view clicks, the confirm dialog, screen-restriction callbacks and adapter
 * item actions. The download callbacks come from DownloadHandlerFragment, whose super versions are
 * called first.
 */
@SuppressLint("ParcelCreator")
class DownloadSeriesFragment : DownloadHandlerFragment(), View.OnClickListener,
    CommonAlertDialog.CommonDialogClosedListener, ScreenRestrictionCallBackListener,
    OnClickActionAdapterItem {
    /**
     * Built in onViewCreated, so the later `!!` uses need the view to have been created first.
     */
    private var commonAlertDialog: CommonAlertDialog? = null
    private lateinit var fragmentOfflineDownloadSeriesBinding: FragmentOfflineDownloadSeriesBinding
    /**
     * True while the toolbar is in selection mode (delete icons shown, title and back hidden).
     * selectUpdationUi flips it, and a confirmed delete resets it.
     */
    private var isDeleteTabSelected: Boolean = false
    private lateinit var downloadSeriesAdapter: DownloadSeriesAdapter
    private var videoId = ""
    private var seasonId = ""
    private var slug = ""
    /**
     * Replaced by a fresh database query on every mode toggle and on every status change for this
     * series.
     */
    private var downloadedList: List<EpisodeOfflineDownloadDetails>? = ArrayList()
    /**
     * The same list object is handed to the adapter, so the fragment and adapter see one
     * selection. Deletion always works on index 0.
     */
    private var selectedFieldForDelete = ArrayList<String>()
    private var screenRestrictionBottomSheet: ScreenRestrictionDialog? = null
    /**
     * Read from the sho_type argument and passed on to the adapter.
     */
    private var shoType = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentOfflineDownloadSeriesBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_offline_download_series,
                container,
                false
            )
        // If the arguments or the key are missing, toString on the null result gives the literal
        // text "null", so the fields are never null.
        videoId = arguments?.getString("VIDEO_ID").toString()
        seasonId = arguments?.getString("SEASON_ID").toString()
        shoType = arguments?.getInt("sho_type") ?: 0
        return fragmentOfflineDownloadSeriesBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog
        commonAlertDialog = CommonAlertDialog(requireActivity())
        commonAlertDialog!!.setOnDialogCloseListener(this)

        // The title and season lines below read entry 0, so this query is expected to return at
        // least one episode for the series.
        downloadedList =
            OfflineDownloadDbHelper().getEpisodeVideoDetailsWithSort(videoId)

        fragmentOfflineDownloadSeriesBinding.toolbarTitle.text =
            downloadedList?.get(0)?.seriesName

        fragmentOfflineDownloadSeriesBinding.tvEpisodedownloadsNumber.text =
            downloadedList?.get(0)?.seasonName

        // On a null list, toString of the null size gives "null".
        fragmentOfflineDownloadSeriesBinding.tvEpisodedownloadsCount.text =
            downloadedList?.size.toString()

        // Change animations are then switched off, so frequent per-item updates such as download
        // progress rebind in place without a cross-fade.
        fragmentOfflineDownloadSeriesBinding.rvSeriesDownloads.layoutManager =
            WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)

        (fragmentOfflineDownloadSeriesBinding.rvSeriesDownloads.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Receives the shared selection list, plus this fragment as both the item-action and the
        // click-action target. mActivity must be set by now, or `!!` throws.
        downloadSeriesAdapter = DownloadSeriesAdapter(
            downloadedList, activity, selectedFieldForDelete, this, mActivity!!, shoType, this
        )
        fragmentOfflineDownloadSeriesBinding.rvSeriesDownloads.adapter =
            downloadSeriesAdapter

        fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.setOnClickListener(this)
        fragmentOfflineDownloadSeriesBinding.toolbarDelete.setOnClickListener(this)
        fragmentOfflineDownloadSeriesBinding.ivDelete.setOnClickListener(this)
        fragmentOfflineDownloadSeriesBinding.ivBackPress.setOnClickListener(this)
    }


    companion object {
        @JvmStatic
        fun newInstance(videoID: String, seasonId: String, shoType: Int): DownloadSeriesFragment {
            val fragment = DownloadSeriesFragment()
            val args = Bundle()
            args.putString("VIDEO_ID", videoID)
            args.putString("SEASON_ID", seasonId)
            args.putInt("sho_type", shoType)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The two delete controls share one handler. Back delegates to the activity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_downloads_select -> {
                selectUpdationUi()
            }
            R.id.iv_delete -> {
                deleteFunctions()
            }
            R.id.toolbar_delete -> {
                deleteFunctions()
            }
            R.id.iv_back_press -> {
                mActivity?.onBackPressed()
            }
        }
    }

    /**
     * Asks for confirmation only when something is selected. The answer arrives in onDialogClosed,
     * and with an empty selection a short snackbar is shown instead.
     */
    private fun deleteFunctions() {
        if (selectedFieldForDelete.isNotEmpty()) {
            commonAlertDialog!!.showAlertDialog(
                getString(R.string.msg_are_you_sure_you_want_to_delete),
                getString(R.string.action_delete),
                getString(R.string.action_cancel),
                CommonAlertDialog.DIALOGTYPE.DIALOG_DUAL, false
            )
        } else {
            snackbar(getString(R.string.toast_delete), R.drawable.ic_order_failed)
        }
    }

    /**
     * make may return null, in which case nothing is shown.
     */
    private fun snackbar(message: String, resIcon: Int) {
        SimpleCustomSnackbar.make(
            fragmentOfflineDownloadSeriesBinding.root,
            message,
            BaseTransientBottomBar.LENGTH_SHORT,
            null,
            resIcon,
            null,
            ContextCompat.getColor(
                requireContext(), R.color.black_1
            )
        )?.apply {
            show()
        }
    }

    //  fun used for update ui with select and unselect
    private fun selectUpdationUi() {
        // Leaving selection mode restores the title and back button. Entering it shows the delete
        // icons. Both branches reload the list from the database so the adapter redraws with
        // current data.
        if (isDeleteTabSelected) {
            fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.text = mActivity?.getString(
                R.string.select
            )
            fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.setTextColor(
                ContextCompat.getColor(
                    AppController.instance, R.color.download_select_icon
                )
            )
            fragmentOfflineDownloadSeriesBinding.toolbarTitle.visibility = View.VISIBLE
            fragmentOfflineDownloadSeriesBinding.ivBackPress.visibility = View.VISIBLE
            fragmentOfflineDownloadSeriesBinding.ivDelete.visibility = View.GONE
            fragmentOfflineDownloadSeriesBinding.toolbarDelete.visibility = View.GONE
            isDeleteTabSelected = false
            downloadedList = OfflineDownloadDbHelper().getEpisodeVideoDetailsWithSort(videoId)
            downloadSeriesAdapter.updateDeleteVisibility(false, downloadedList)
        } else {
            fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.text = mActivity?.getString(
                R.string.cancel
            )
            fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.setTextColor(
                ContextCompat.getColor(
                    AppController.instance, R.color.download_cancel_icon
                )
            )
            fragmentOfflineDownloadSeriesBinding.toolbarTitle.visibility = View.GONE
            fragmentOfflineDownloadSeriesBinding.ivBackPress.visibility = View.GONE
            fragmentOfflineDownloadSeriesBinding.ivDelete.visibility = View.VISIBLE
            fragmentOfflineDownloadSeriesBinding.toolbarDelete.visibility = View.VISIBLE
            isDeleteTabSelected = true
            downloadedList = OfflineDownloadDbHelper().getEpisodeVideoDetailsWithSort(videoId)
            downloadSeriesAdapter.updateDeleteVisibility(true, downloadedList)
        }
    }

    /**
     * Wraps the episode fields into BasicDataDownload, where nullable strings become "null"
     * through toString and a null shoType throws. It then shows the delete/pause bottom sheet for
     * that single episode.
     */
    override fun openDeletepauseBottomSheetFragment(
        shoType: Int?, episodeId: String?, slug: String?, title: String?,
        isSingleDownloadRequest: Boolean
    ) {
        super.openDeletepauseBottomSheetFragment(shoType, episodeId, slug, title, isSingleDownloadRequest)
        val basicDataDownload = BasicDataDownload(
            slug.toString(), title.toString(), shoType!!, episodeId.toString(),
        )
        activity?.supportFragmentManager?.let {
            OfflineDownloadBottomSheetFragment.newInstance(
                "fragmentDeletepauseBottomBinding",
                false,
                this,
            false,null,
                basicDataDownload,isSingleDownloadRequest
            )?.show(
                it,
                "add_to_album"
            )
        }
    }


    /**
     * Fires for both answers of the confirm dialog, but only isSuccess acts. It resets the toolbar
     * to normal mode and starts deleting with only the first selected ID. The rest are removed one
     * at a time from onOfflineEpisodeDownloadStatusChanged.
     */
    override fun onDialogClosed(dialogAction: CommonAlertDialog.DIALOGTYPE?, isSuccess: Boolean) {
        Log.e("Testing_delete", selectedFieldForDelete.size.toString())
        if (isSuccess) {
            fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.text = mActivity?.getString(
                R.string.select
            )
            fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.setTextColor(
                ContextCompat.getColor(
                    AppController.instance, R.color.download_select_icon
                )
            )
            fragmentOfflineDownloadSeriesBinding.toolbarTitle.visibility = View.VISIBLE
            fragmentOfflineDownloadSeriesBinding.ivBackPress.visibility = View.VISIBLE
            fragmentOfflineDownloadSeriesBinding.ivDelete.visibility = View.GONE
            fragmentOfflineDownloadSeriesBinding.toolbarDelete.visibility = View.GONE
            isDeleteTabSelected = false
            // Runs only while the fragment is attached, since activity is null otherwise. With an
            // empty selection, get(0) would throw here, but deleteFunctions only opens the dialog
            // when the selection is non-empty.
            activity.let {
                it?.let {
                    it1 ->
                    OfflineDownloadHelper().removeSelectedEpisode(
                        it1, videoId,
                        selectedFieldForDelete.get(0)
                    )
                }
            }

            // Passes the list loaded before the deletion, not a new query.
            downloadSeriesAdapter.updateDeleteVisibility(false, downloadedList)
        }
    }

    /**
     * Clears the dashboard redirection flag, then hands the subscription screen to
     * onClickActionReplaceFragment if that listener is set.
     */
    override fun onUpgradePlan(videoID: String, studioID: String) {
        DashboardBaseView.setRedirectionFromDashBoard(false)
        SubscriptionFragment.newInstance(
            1,
            true,
            videoID,
            studioID
        )?.let { onClickActionReplaceFragment?.onItemClicked(it) }
    }

    override fun onItemClicked(fragment: Fragment) {

    }

    override fun onItemSubscriptionClick() {
        super.onItemSubscriptionClick()

        // Picks the restriction tag from connectivity: OFFLINEUPLOAD when there is no network,
        // OFFLINECONTENT when there is.
        if (!Utils.checkNetConnection(mActivity!!)) {
            showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEUPLOAD)
        } else {
            showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINECONTENT)

        }
    }
    override fun showScreenRestrictionBottomSheet(screenRestrictionDialog: ScreenRestrictionDialog.ScreenRestrictionTag) {
        // A new sheet is created only when none exists or the previous one is not visible, so
        // repeated taps do not stack sheets.
        if (screenRestrictionBottomSheet == null ||
            (screenRestrictionBottomSheet != null && !screenRestrictionBottomSheet!!.isVisible)
        ) {
            screenRestrictionBottomSheet = ScreenRestrictionDialog.newInstance(
                this,
                screenRestrictionDialog,
                0,
                "",
                "",
                "",
                ""
            )
            activity?.supportFragmentManager?.let {
                screenRestrictionBottomSheet?.show(it, "add_to_album")
            }
        }
    }

    override fun onTryAgainClick(data: String) {
    }

    /**
     * The episode ID is turned to text before lookup, so a null ID is looked up as "null".
     */
    override fun onOfflineDownloadEpisodeProgressChanged(
        videoId: String?, episodeId: String?,
        progressValue: Int
    ) {
        super.onOfflineDownloadEpisodeProgressChanged(videoId, episodeId, progressValue)
        downloadSeriesAdapter.updateDownloadingProgress(
            episodeId.toString(), progressValue
        )
    }

    override fun onOfflineEpisodeDownloadStatusChanged(
        videoId: String?,
        episodeId: String?,
        status: Int
    ) {

        super.onOfflineEpisodeDownloadStatusChanged(videoId, episodeId, status)
        // Done before the series check, so status updates for episodes of other series still reach
        // the adapter.
        downloadSeriesAdapter.updateDownloadingStatus(
            episodeId,
            status
        )

        // The reload, auto-close and deletion chain below apply only to this fragment's series.
        if (videoId != this.videoId) return

        downloadedList =
            OfflineDownloadDbHelper().getEpisodeVideoDetailsWithSort(videoId)

        // Once the last episode of the series is gone, the screen closes itself.
        if (downloadedList!= null && downloadedList!!.isEmpty()) {
            activity?.onBackPressed()
        }

        // On status 5, the head of the selection is dropped and the new head is removed. That
        // removal leads to the next callback, so the selection drains one ID per callback. When
        // the last ID is dropped, get(0) throws on the empty list, which the catch logs, and the
        // chain stops.
        if (status == 5) {
            try {

                selectedFieldForDelete.removeAt(0)
                activity.let {
                    it?.let { it1 ->
                        OfflineDownloadHelper().removeSelectedEpisode(
                            it1, videoId,
                            selectedFieldForDelete.get(0)
                        )
                    }
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    override fun onItemEditComment(data: Data) {
        super.onItemEditComment(data)
    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

}
