/*
 * Shows a bottom sheet in one of two layouts, chosen by layoutName: a quality picker that starts a
 * download, or a delete/pause sheet that pauses or removes one. Either way, the user's choice is
 * passed on to OfflineDownloadHelper or to the DownloadHandlerFragment carried in the arguments.
 * newInstance fills the arguments, onCreateView reads them into fields and inflates the layout,
 * onViewCreated wires clicks and the quality list, and onClick routes each tap by view id. Four
 * LocalBroadcastManager receivers keep the pause label and the pause/change row current from
 * download progress and status broadcasts. Each receiver matches a broadcast against the database
 * row for the current slug or episodeId. The sheet opens fully expanded and snaps back to expanded
 * when dragged.
 */
package com.mivavik.offlinedownload

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.OptIn
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentDeletepauseBottomBinding
import com.solvofen.databinding.FragmentOfflinedownloadBottomBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.model.OfflineDownload
import com.mivavik.offlinedownload.adapter.OfflineDownloadsAdapter
import com.mivavik.offlinedownload.adapter.OfflineDownloadsSeriesAdapter
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineVideoDownloadService
import com.mivavik.shodetailpage.view.ScreenRestrictionDialog

/**
 * The fragment is its own click listener, so every wired button lands in onClick, which switches
 * on the view id.
 */
class OfflineDownloadBottomSheetFragment() : BottomSheetDialogFragment(), View.OnClickListener {

    // layoutName and switch travel in the arguments. downloadData, like the screen behind
    // baseFragment, can't survive a restore, so a sheet the system re-creates is dismissed in
    // onCreate.
    constructor(layoutName: String, switch: Boolean, downloadData: List<OfflineDownload>?) : this() {
        this.downloadData = downloadData
        arguments = Bundle().apply {
            putString("layoutName", layoutName)
            putBoolean("switch", switch)
        }
    }

    /**
     * Read lazily on first use, so it comes from whatever bundle the constructor or a restore set;
     * requireArguments and !! throw if the bundle or key is missing.
     */
    private val layoutName by lazy { requireArguments().getString("layoutName")!! }
    /**
     * Only matters for the delete/pause layout: true shows the quality/delete-download row with
     * the pause label, false shows the cancel/delete buttons instead.
     */
    private val switch by lazy { requireArguments().getBoolean("switch") }
    /**
     * Kept only in memory, not in the arguments; it feeds the movie adapter and is passed on,
     * copied, for a single-episode download.
     */
    private var downloadData: List<OfflineDownload>? = null

    /**
     * Only the binding matching layoutName is inflated per sheet; reading the other lateinit
     * binding throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentOfflinedownloadBottomBinding: FragmentOfflinedownloadBottomBinding

    private lateinit var fragmentDeletepauseBottomBinding: FragmentDeletepauseBottomBinding

    /**
     * onViewCreated creates only one of these adapters, and onClick and offlineDownload choose
     * which one to read using the same shoType/isSingleDownloadRequested test.
     */
    private lateinit var fragmentOfflinedownloadSeriesAdapter: OfflineDownloadsSeriesAdapter
    private lateinit var fragmentOfflinedownloadAdapter: OfflineDownloadsAdapter
    private var showChange: Boolean? = null
    private var slug: String? = null
    private var title: String? = null
    private var baseFragment: DownloadHandlerFragment? = null
    private var shoType: Int? = null
    private var episodeId: String? = null
    /**
     * Labels for the series adapter; their order fixes positions 0, 1 and 2, which isDownloadable
     * checks against the quality preference.
     */
    private val staticDownloadList = ArrayList<String>()
    private var isSingleDownloadRequested: Boolean = false
    private val TAG = OfflineDownloadBottomSheetFragment::class.simpleName
    /**
     * Last orientation seen; onConfigurationChanged compares against it to tell a rotation from a
     * night-mode change.
     */
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT


    /**
     * Handles DOWNLOADING_PROGRESS. Each broadcast re-reads the video row for slug and acts only
     * when its videoId equals VIDEO_ID. For example, a matching id with progress 42 sets the label
     * to "Downloading (42%)". Any exception is logged and dropped.
     */
    private val getDownloadProgressListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                val videoDetailsSlug = OfflineDownloadDbHelper().getVideoDetailsSlug(slug)
                val id = intent.getStringExtra("VIDEO_ID")
                val percentage = intent.getIntExtra("DOWNLOADING_PROGRESS_VALUE", 0)
                // When the row lookup returns null and the VIDEO_ID extra is missing, null equals
                // null and this branch still runs.
                if (videoDetailsSlug?.videoId == id) {

                    if (layoutName != "fragmentDeletepauseBottomBinding") {
                        fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.GONE
                    }
                    fragmentDeletepauseBottomBinding.tvOffdownloadPause.text =
                        "Downloading ($percentage%)"
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    /**
     * Hides the pause/change row once the matching video reports STATE_COMPLETED; a missing
     * DOWNLOADING_STATUS extra reads as 0, which never equals STATE_COMPLETED.
     */
    private val onDownloadStatusChanged = object : BroadcastReceiver() {
        @OptIn(UnstableApi::class)
        override fun onReceive(context: Context?, intent: Intent) {
            val videoDetailsSlug = OfflineDownloadDbHelper().getVideoDetailsSlug(slug)
            val videoId = intent.getStringExtra("VIDEO_ID")
            val status = intent.getIntExtra("DOWNLOADING_STATUS", 0)
            if (videoDetailsSlug?.videoId == videoId) {
                if (status == Download.STATE_COMPLETED) {
                    fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same as the video status receiver, but keyed by episodeId against the episode_id extra.
     */
    private val onEpisodeDownloadStatusChanged = object : BroadcastReceiver() {
        @OptIn(UnstableApi::class)
        override fun onReceive(context: Context?, intent: Intent) {
            val episodeDetails = OfflineDownloadDbHelper().getSelectedEpisodeDetails(episodeId)
            val videoId = intent.getStringExtra("episode_id")
            val status = intent.getIntExtra("DOWNLOADING_STATUS", 0)
            if (episodeDetails?.episodeId == videoId) {
                if (status == Download.STATE_COMPLETED) {
                    fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Episode counterpart of the progress receiver, keyed by episodeId; progress 7 sets the label
     * to "Pause Download (7%)".
     */
    private val onEpisodeDownloadProgressChanged = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                val episodeDetails =
                    OfflineDownloadDbHelper().getSelectedEpisodeDetails(episodeId)
                val videoId = intent.getStringExtra("episode_id")
                val percentage = intent.getIntExtra("DOWNLOADING_PROGRESS_VALUE", 0)
                if (episodeDetails?.episodeId == videoId) {

                    if (layoutName != "fragmentDeletepauseBottomBinding") {
                        fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.GONE
                    }
                    fragmentDeletepauseBottomBinding.tvOffdownloadPause.text =
                        "Pause Download ($percentage%)"
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    companion object {
        /**
         * Only layoutName, the switch flag and downloadData go through the constructor. Everything
         * else is added to the arguments bundle it starts and is read back in onCreateView. This
         * always returns a fragment despite the nullable type.
         */
        fun newInstance(
            layoutName: String,
            notShowCancelDelete: Boolean = false,
            baseView: DownloadHandlerFragment,
            isPartiallyDownloaded: Boolean,
            downloadData: List<OfflineDownload>?,
            basicDetails : BasicDataDownload,
            isMovie : Boolean
        ): OfflineDownloadBottomSheetFragment? {
            val fragment = OfflineDownloadBottomSheetFragment(
                layoutName,
                notShowCancelDelete,
                downloadData
            )
            // requireArguments returns the bundle the constructor just built, so these keys join
            // layoutName and switch; the reassignment below sets that same bundle again.
            val args = fragment.requireArguments()
            // putParcelable requires DownloadHandlerFragment to be Parcelable; onCreateView reads
            // it back as baseFragment.
            args.putParcelable("DETAILPAGEBASEVIEW", baseView)
            args.putBoolean("SHOW_CHANGE", isPartiallyDownloaded)
            args.putString("SLUG", basicDetails.slug)
            args.putString("TITLE", basicDetails.title)
            args.putInt("SHO_TYPE", basicDetails.shoType)
            args.putString("EPISODE_ID", basicDetails.episodeId)
            args.putBoolean("isSingleDownloadRequested", isMovie)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Dismissing here skips all registration, and the unregister calls in onDismiss then
            // target receivers that were never added.
            dismiss()
            return
        }
        // Three receivers are registered here and the movie progress receiver in onViewCreated;
        // all are removed in onDismiss. Until onCreateView has
        // read the arguments, slug and episodeId are null, so the lookups inside the receivers see
        // null keys.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(onDownloadStatusChanged, IntentFilter("DOWNLOADING_STATUS"))
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(onEpisodeDownloadProgressChanged, IntentFilter("EPISODE_DOWNLOADING_PROGRESS"))
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(
                onEpisodeDownloadStatusChanged,
                IntentFilter("EPISODE_DOWNLOADING_STATUS")
            )

        // setStyle has to run before DialogFragment builds the dialog, which happens after
        // onCreate, for the theme to take effect.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.OfflineDownloadDialogStyle
        )
        // Clearing first keeps exactly three entries, so the positions stay 0 to 2.
        staticDownloadList.clear()
        staticDownloadList.add("High Quality")
        staticDownloadList.add("Medium Quality")
        staticDownloadList.add("Low Quality")
    }
    /**
     * Pairs with the registration in onViewCreated, so each view rebuild, such as the
     * detach/attach in onConfigurationChanged, leaves the progress listener registered once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(getDownloadProgressListener)
    }

    /**
     * Removes all four receivers; the progress listener may already be gone via onDestroyView, and
     * LocalBroadcastManager ignores unregistering a receiver it doesn't hold.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(getDownloadProgressListener)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onDownloadStatusChanged)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onEpisodeDownloadStatusChanged)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onEpisodeDownloadProgressChanged)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // slug and episodeId become the keys the receivers and onClick look up. shoType reads as 0
        // when absent, which is not 1 and so selects the series path unless
        // isSingleDownloadRequested is set.
        arguments?.let {
            baseFragment =  it.getParcelable("DETAILPAGEBASEVIEW")
            showChange = it.getBoolean("SHOW_CHANGE")
            slug = it.getString("SLUG")
            title = it.getString("TITLE")
            shoType = it.getInt("SHO_TYPE")
            episodeId = it.getString("EPISODE_ID")
            isSingleDownloadRequested = it.getBoolean("isSingleDownloadRequested")
        }
        // Looked up before branching but used only by the switch branch, to set the pause label
        // from the stored status.
        val videoDetailsSlug = OfflineDownloadDbHelper().getVideoDetailsSlug(slug)
        if (layoutName == "fragmentOfflinedownloadBottomBinding") {
            fragmentOfflinedownloadBottomBinding =
                FragmentOfflinedownloadBottomBinding.inflate(inflater, container, false)
        } else if (layoutName == "fragmentDeletepauseBottomBinding" && this.switch) {
            deletePauseBottomViewBinding(inflater, container, videoDetailsSlug)
        } else if (layoutName == "fragmentDeletepauseBottomBinding") {
            // Without switch the sheet is a delete confirmation: the quality row and the
            // pause/change row are hidden and the cancel/delete row is shown.
            fragmentDeletepauseBottomBinding = FragmentDeletepauseBottomBinding.inflate(inflater, container, false)
            fragmentDeletepauseBottomBinding.selectQuality.visibility = View.GONE
            fragmentDeletepauseBottomBinding.selectCancelDelete.visibility = View.VISIBLE
            fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.GONE
        }
       // DialogFragment has already built the dialog by the time onCreateView runs, so setDialog
       // can attach its show listener here.
       setDialog()

        // Any layoutName other than the two known ones gets a freshly inflated download layout,
        // and onViewCreated has no branch that wires it.
        return when (layoutName) {
            "fragmentOfflinedownloadBottomBinding" -> {
                fragmentOfflinedownloadBottomBinding.root
            }
            "fragmentDeletepauseBottomBinding" -> {
                fragmentDeletepauseBottomBinding.offdownloadTitle.text = title
                fragmentDeletepauseBottomBinding.root
            }
            else -> {
                fragmentOfflinedownloadBottomBinding =
                    FragmentOfflinedownloadBottomBinding.inflate(inflater, container, false)
                fragmentOfflinedownloadBottomBinding.root
            }
        }

    }

    /**
     * Fills the delete/pause layout from the stored download. Queued or downloading shows "Pause
     * Download (p%)", for example 30 gives "Pause Download (30%)". Stopped shows "Resume", and any
     * other status hides the pause/change row. If no row is stored, the label keeps the layout's
     * own text.
     */
    @OptIn(UnstableApi::class)
    private fun deletePauseBottomViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        offlineData : OfflineDownloadDetails?
    ) {

        fragmentDeletepauseBottomBinding =
            FragmentDeletepauseBottomBinding.inflate(inflater, container, false)
        fragmentDeletepauseBottomBinding.selectQuality.visibility = View.VISIBLE
        fragmentDeletepauseBottomBinding.selectCancelDelete.visibility = View.GONE

        if (offlineData != null) {
            if (offlineData.downloadStatus == Download.STATE_DOWNLOADING || offlineData.downloadStatus == Download.STATE_QUEUED) {
                fragmentDeletepauseBottomBinding.tvOffdownloadPause.text =
                    "Pause Download (${offlineData.downloadProgress}%)"
                if (layoutName != "fragmentDeletepauseBottomBinding") {
                    fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.GONE
                }
            } else if (offlineData.downloadStatus == Download.STATE_STOPPED) {
                resumeDownloadViewBinding(offlineData)
            } else {
                fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.GONE
            }
        }
    }

    /**
     * Only the label changes; tapping it still runs the tv_offdownload_pause branch of onClick.
     */
    private fun resumeDownloadViewBinding(offlineData: OfflineDownloadDetails) {
        if (layoutName != "fragmentDeletepauseBottomBinding") {
            fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.GONE
        }
        fragmentDeletepauseBottomBinding.tvOffdownloadPause.text = "Resume"
    }

    private fun setDialog() {
        var design_bottom_sheet: FrameLayout? = null
        dialog?.apply {

            setOnShowListener {
                // Posting defers the lookup until after the show pass, when the
                // design_bottom_sheet container can be found. The safe casts leave it null for any
                // other dialog, and then nothing changes.
                Handler().post {
                    val bottomSheetDialog = dialog as? BottomSheetDialog
                    design_bottom_sheet =
                        bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                    design_bottom_sheet?.let { it1 -> BottomSheetBehavior.from(it1).state = BottomSheetBehavior.STATE_EXPANDED }
                    design_bottom_sheet?.let {
                        BottomSheetBehavior.from(it).let { behaviour ->
                            // Keep the sheet expanded whenever the user tries to drag it
                            behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                                override fun onStateChanged(bottomSheet: View, newState: Int) {
                                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                                    }

                                }

                                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                            })
                        }
                    }
                }
            }
        }
        // An outside tap cancels the dialog, which runs onCancel before the dismissal.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered per view, not in onCreate, and removed again in onDestroyView.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(getDownloadProgressListener, IntentFilter("DOWNLOADING_PROGRESS"))
        defaultOrientationConfiguration = this.resources.configuration.orientation
        if (layoutName == "fragmentOfflinedownloadBottomBinding") {
            // The preference holds the checkbox state as "true"/"false" text written by
            // offlineDownload; performClick toggles the unchecked box to restore a saved true.
            if (AppController.getStringPreference("defaultDownloadQuality", "false") == "true") {
                fragmentOfflinedownloadBottomBinding.offdownloadChoosedefault?.performClick()
            }
            // A tap anywhere on the row goes to onClick, which forwards it to the checkbox.
            fragmentOfflinedownloadBottomBinding.defaultCheckboxViewgroup.setOnClickListener(this)
            fragmentOfflinedownloadBottomBinding.offdownloadButton.setOnClickListener(this)
            fragmentOfflinedownloadBottomBinding.rvOfflinedownloads.setItemViewCacheSize(3)
            fragmentOfflinedownloadBottomBinding.rvOfflinedownloads.layoutManager =
                LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            // Parsed as (shoType == 1) || isSingleDownloadRequested. Movie sheets and
            // single-episode requests list downloadData, and any other show lists the three static
            // labels.
            if (shoType != null && shoType == 1 || isSingleDownloadRequested) {
                fragmentOfflinedownloadAdapter = OfflineDownloadsAdapter(
                    context,
                    downloadData,
                    this
                )
                fragmentOfflinedownloadBottomBinding.rvOfflinedownloads.adapter =
                    fragmentOfflinedownloadAdapter
            } else {
                fragmentOfflinedownloadSeriesAdapter = OfflineDownloadsSeriesAdapter(
                    context,
                    staticDownloadList,
                    this
                )
                fragmentOfflinedownloadBottomBinding.rvOfflinedownloads.adapter =
                    fragmentOfflinedownloadSeriesAdapter
            }
        } else if (layoutName == "fragmentDeletepauseBottomBinding" && this.switch) {
            fragmentDeletepauseBottomBinding.selectDeleteDownload.setOnClickListener(this)
            fragmentDeletepauseBottomBinding.tvOffdownloadPause.setOnClickListener(this)
            // In this variant, removal goes through select_delete_download, which asks the base
            // fragment to open the confirmation sheet.
            fragmentDeletepauseBottomBinding.offdownloadDeleteButton.isClickable = false
        } else if (layoutName == "fragmentDeletepauseBottomBinding") {
            fragmentDeletepauseBottomBinding.offdownloadDeleteButton.setOnClickListener(this)
            fragmentDeletepauseBottomBinding.offdownloadCancelButton.setOnClickListener(this)
            fragmentDeletepauseBottomBinding.offdownloadDeleteButton.isClickable = true
        }

    }



    /**
     * A change to portrait or landscape is only recorded. Otherwise, a day or night uiMode
     * rebuilds the view. For example, portrait to landscape just updates the field. A night-mode
     * switch with the same orientation detaches and attaches the fragment. Because of the else, a
     * change that alters both orientation and night mode only records the orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newORT = newConfig.orientation
        val currentNightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (defaultOrientationConfiguration != newORT && (newORT == Configuration.ORIENTATION_LANDSCAPE || newORT == Configuration.ORIENTATION_PORTRAIT)) {
            defaultOrientationConfiguration = newORT
        }
        else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO || currentNightMode ==
            Configuration.UI_MODE_NIGHT_YES) {
            // Detach then attach runs onDestroyView, onCreateView and onViewCreated again, which
            // re-reads the arguments and re-registers the progress listener;
            // commitAllowingStateLoss lets this run even after state is saved.
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        }

    }


    /**
     * Maps the videoQuality preference to the list positions the user may download. 1 allows only
     * position 2, 2 allows 1 or 2, and 3 or 4 allow 0 to 2. Any other value, such as 0, allows
     * none. For example, with preference 2, tapping position 0 ("High Quality" in the series list)
     * returns false.
     */
    private fun isDownloadable(position: Int): Boolean {
        val quality = AppController.getQualityPreference("videoQuality")
        return when (quality) {
            1 -> {
                position == 2
            }
            2 -> {
                position == 1 || position == 2
            }
            3,
            4 -> {
                (position == 0 || position == 1 || position == 2)
            }
            else -> {
                false
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.default_checkbox_viewgroup -> {
                fragmentOfflinedownloadBottomBinding.offdownloadChoosedefault?.performClick()
            }
            // A null adapter position starts nothing; a disallowed one shows the quality
            // restriction sheet from the base fragment.
            R.id.offdownload_button -> {
                if(shoType != null && shoType == 1 || isSingleDownloadRequested){
                    fragmentOfflinedownloadAdapter.position?.let {
                        if (isDownloadable(it.toInt())) {
                            offlineDownload()
                        } else {
                            baseFragment?.showDownloadRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOADQUALITY)
                            dismissBottomSheet()
                        }
                    }
                } else {
                    fragmentOfflinedownloadSeriesAdapter.position?.let {
                        if (isDownloadable(it.toInt())) {
                            offlineDownload()
                        } else {
                            baseFragment?.showDownloadRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOADQUALITY)
                            dismissBottomSheet()
                        }
                    }
                }
                // Runs on every path of this branch, so the sheet closes whether or not a download
                // started.
                dismissBottomSheet()
            }
            R.id.select_delete_download -> {
                // Hands the current keys to the base fragment, which opens the delete confirmation
                // sheet.
                baseFragment?.openDeletepauseBottomSheetFragment(shoType,episodeId,slug,title,isSingleDownloadRequested)
                dismissBottomSheet()
            }
            R.id.tv_offdownload_pause -> {
                // If no row matches slug, videoId?.toString() passes the text "null" as the id.
                val videoDetailsSlug = OfflineDownloadDbHelper().getVideoDetailsSlug(slug)
                context?.let {
                    OfflineDownloadHelper().pauseDownloadingVideo(
                        it,
                        videoDetailsSlug?.videoId.toString()
                    )
                }
                dismissBottomSheet()
            }
            R.id.offdownload_cancel_button -> {
                dismiss()
            }
            R.id.offdownload_delete_button -> {
                // shoType 1 removes everything for the slug, a single request removes one episode
                // by videoId and episodeId, and any other case removes a season.
                if (shoType != null && shoType == 1) {
                    context?.let { OfflineDownloadHelper().removeDownloadBySlug(it,slug.toString()) }
                } else if(isSingleDownloadRequested){
                    val videoDetailsSlug = OfflineDownloadDbHelper().getVideoDetailsSlug(slug.toString())
                    context?.let {
                        OfflineDownloadHelper().removeSelectedEpisode(
                            it,
                            videoDetailsSlug?.videoId,
                            episodeId.toString()
                        )
                    }
                }else{
                    // The service flag is set before the season removal call.
                    OfflineVideoDownloadService.isMultiDownloadRemoveRequest = true
                    context?.let {
                        // The episodeId field is passed as the seasonId here.
                        OfflineDownloadHelper().removeDownloadBySlugSelectedSeason(
                            it,
                            slug.toString(),
                            seasonId = episodeId.toString()
                        )
                    }
                }
                dismissBottomSheet()
            }

        }
    }

    private fun offlineDownload() {
        // Saves the checkbox state as text, which onViewCreated reads back to pre-check the box
        // next time.
        AppController.storeStringPreference(
            "defaultDownloadQuality",
            fragmentOfflinedownloadBottomBinding.offdownloadChoosedefault!!.isChecked.toString()
        )
        // Routes the chosen position to the base fragment: shoType 1 as a movie, a single request
        // as one episode, and anything else as a series.
        if(shoType != null && shoType == 1){
            fragmentOfflinedownloadAdapter.position?.let { baseFragment?.getDownloadBottomSheetId(it.toInt()) }
        } else if(isSingleDownloadRequested) {
            fragmentOfflinedownloadAdapter.position?.let {
                baseFragment?.getSeriesSingleDownloadBottomSheetId(
                    episodeId.toString(),
                    it.toInt(),
                    downloadData?.toMutableList()
                )
            }
        } else{
            fragmentOfflinedownloadSeriesAdapter.position?.let { baseFragment?.getDownloadSeriesBottomSheetId(it.toInt()) }
        }
        // Called after routing, whichever path was taken.
        baseFragment?.playPromoPlayer()
    }

    /**
     * Scans the services ActivityManager reports and returns true at the first whose class name
     * equals serviceClass.name.
     */
    fun  isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager =
            activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * This method and downloadButtonText read the download layout binding, so they work only on a
     * sheet inflated with that layout.
     */
    fun enableButton() {
        fragmentOfflinedownloadBottomBinding.offdownloadButton?.isEnabled = true
    }

    fun downloadButtonText() {
        fragmentOfflinedownloadBottomBinding.offdownloadButton?.text = "Download Now"
    }

    fun dismissBottomSheet() {
        dismiss()
    }
    /**
     * Runs on back press or an outside tap, before onDismiss removes the receivers.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        baseFragment?.playPromoPlayer()
    }
}
