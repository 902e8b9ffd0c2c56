/*
 * Shows the detail page for one live stream, identified by a slug passed as a fragment argument.
 * onCreateView reads the slug, and onFragmentCreated creates two view models, requests the details
 * and registers observers. The details result fills the title, description, tags and poster, then
 * picks between two layouts: a scheduled layout with a countdown that requests the details again
 * when it ends, or a normal layout with share and play actions. A separate list result is filtered
 * against masterId, which only the details result sets. The watch-later card's tag (0 or 1) is
 * state shared between the click handler and the two watch-later observers.
 */
package com.mivavik.livestreaming

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.solvofen.R
import com.solvofen.databinding.FragmentDetailLiveStreamingBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.setImageResource
import com.mivavik.extentions.setTextView
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.model.LiveData
import com.mivavik.shodetailpage.adapter.LeadAndStarAdapter
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.model.Response
import com.mivavik.shodetailpage.model.StarsLead
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.views.customview.GridLayoutItemDecorator

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

class LiveStreamingDetailPage : BaseFragment(), View.OnClickListener,OnScrollPagination,
    OnClickActionAdapterItem {

    lateinit var viewModel: LiveStreamingViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel

    private lateinit var adapter: LiveStreamListAdapter
    /**
     * Total page count from the last successful list result, compared with pageNumber in
     * onPaginate.
     */
    private var totalPage = 0
    /**
     * Starts at 1, goes up by one after each successful list result, and is reset to 1 when the
     * countdown finishes.
     */
    var pageNumber = 1
    /**
     * Elapsed-realtime stamp of the last accepted share tap, used by the 200 ms guard in
     * shareTextUrl.
     */
    private var mLastClickTime: Long = 0

    private var shoTitleName = ""
    /**
     * A placeholder sheet that openLoginBottomSheet replaces. Its isVisible check stops a second
     * login sheet from opening while one is showing.
     */
    private var detailLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()

    lateinit var liveBinding: FragmentDetailLiveStreamingBinding
    /**
     * The last successful details Response, null until one arrives. The monetization check,
     * schedule layout, countdown and player launch all read it.
     */
    private var liveStreamingData: Response? = null

    /**
     * Assigned only in startCountDownTimer, so every cancel first checks isInitialized.
     */
    lateinit var cdt:CountDownTimer
    /**
     * pid of the stream shown on this page. It is sent in watch-later requests and excluded from
     * the list of other streams.
     */
    private var masterId = ""
    private var liveSlug = ""

    /**
     * Both lists receive the same items in setSuccessLiveListResponse and are cleared together
     * when the countdown finishes.
     */
    var apiLiveStreamingData = ArrayList<Data>()
    var apiLiveData = ArrayList<Data>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        liveBinding = FragmentDetailLiveStreamingBinding.inflate(inflater, container, false)
        // The slug is kept per instance and also copied to the companion, which holds the value
        // written by the last onCreateView. The `!!` throws if the fragment was created without
        // the slug argument.
        liveSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        liveStreamingSlug = liveSlug
        return liveBinding.root
    }

    override fun onFragmentCreated() {
        super.onFragmentCreated()
        // View models, the first details request, the list setup and all observers only happen
        // when the fragment is attached. The click listeners below are set either way.
        if (isAdded){
            val factory = LiveStreamingViewModelFactory()
            viewModel = ViewModelProvider(this,factory)[LiveStreamingViewModel::class.java]
            detailsViewModelFactory = DetailsViewModelFactory()
            detailsViewModel = ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
            viewModel.hitLiveStreamingDetailsApi(liveSlug, true)
            initGridViewThree()
        }
        // Vertical list that holds the single tags row built in setSuccessResponse.
        liveBinding.rvShoSeriesBasicDetails.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        liveBinding.back.setOnClickListener(this)
        liveBinding.cvWatchLater.setOnClickListener(this)
        // Tag 0 means the stream is not in watch later and a tap adds it; tag 1 means a tap
        // removes it.
        liveBinding.cvWatchLater.tag = 0
        liveBinding.tvFollowingState.setOnClickListener(this)
        liveBinding.cvShare.setOnClickListener(this)
        // The share view inside the schedule timer layout uses the same handler as cvShare.
        liveBinding.layoutSheduleTimer.findViewById<LinearLayout>(R.id.ll_share).setOnClickListener(this)

    }


    private fun initGridViewThree() {
        initAdapter()
        liveBinding.rvLiveMore.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val layoutManager = GridLayoutManager(activity, 3)
        liveBinding.rvLiveMore.layoutManager = layoutManager
        val itemDecorator = GridLayoutItemDecorator()
        itemDecorator.spacesItemDecoration(15, 3)
        liveBinding.rvLiveMore.addItemDecoration(itemDecorator)
        liveBinding.rvLiveMore.adapter = adapter
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        initObserver()
        obServerLiveListResponse()
    }



    private fun initAdapter() {
        // The adapter starts empty. The `!!` throws if onAudioPlayerClickedListener is null at
        // this point.
        adapter = LiveStreamListAdapter(context, ArrayList<LiveData>(), onAudioPlayerClickedListener!!, this,mActivity?.supportFragmentManager)

    }

    private fun initObserver() {
        // The card takes taps again once the server answers; the tag flips only on success.
        detailsViewModel.apiResponseAddWatchLater.observe(viewLifecycleOwner) {
            it ?: return@observe
            // An add that returns HTTP 200 sets tag 1. Any other result leaves tag 0 and resets
            // the icon, which hitWatchLaterApi had already activated.
            liveBinding.cvWatchLater.tag = if (it.errorResponse?.code() == 200) 1 else 0
            liveBinding.ivWatchLater.isActivated = liveBinding.cvWatchLater.tag == 1
            liveBinding.cvWatchLater.isClickable = true
        }
        detailsViewModel.apiResponseRemoveWatchLater.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The inverse of the add observer: a 200 on remove sets tag 0, and a failure restores
            // tag 1 and the active icon.
            liveBinding.cvWatchLater.tag = if (it.errorResponse?.code() == 200) 0 else 1
            liveBinding.ivWatchLater.isActivated = liveBinding.cvWatchLater.tag == 1
            liveBinding.cvWatchLater.isClickable = true
        }
        viewModel.loadingStatus.observe(viewLifecycleOwner) { aBoolean: Boolean ->
            if (aBoolean == true) startShimmer() else stopShimmer()
        }

        viewModel.liveStreamingDetailResponse.observe(viewLifecycleOwner) {

                it?.let {
                    // The page is filled only for HTTP 200 with data.error false and a non-null
                    // response. If response is null, nothing changes and the shimmer state is left
                    // as it was.
                    if (it.errorResponse?.code() == 200 &&
                        it.data?.error == false
                    ) {
                        if (it.data.response != null) {
                            liveBinding.rvLiveMore.isVisible = true
                            setSuccessResponse(it.data.response)
                        }
                    } else if (it.status == Resource.ErrorStatus.ERROR) {
                        stopShimmer()
                        // Assumes errorResponse is present whenever the status is ERROR; the `!!`
                        // throws otherwise.
                        Utils.onSuccessError(liveBinding.root,requireActivity(),it.errorResponse!!)
                    } else if (it.status == Resource.ErrorStatus.FAILURE) {
                        stopShimmer()
                    }

                }

        }


    }

    private fun obServerLiveListResponse() {
        viewModel.liveStreamingResponse.observe(viewLifecycleOwner) {

                it?.let {
                    if (it.errorResponse?.code() == 200) {
                        // A 200 whose data has the error flag set, or whose resData is empty,
                        // shows the empty layout instead of the list.
                        if (it.data?.error == false && it.data.response.resData.isNotEmpty()) {
                            setSuccessLiveListResponse(it)
                        } else {
                            setEmptyLayout()
                        }
                    } else if (it.status == Resource.ErrorStatus.ERROR) {
                        stopShimmer()
                        it.errorResponse?.let {errorResponse->
                            Utils.onSuccessError(liveBinding.root,requireActivity(),errorResponse)
                        }
                    } else if (it.status == Resource.ErrorStatus.FAILURE) {
                        stopShimmer()
                    }
                }

        }
    }

    private fun setSuccessLiveListResponse(it: Resource<DetailsResponse>) {
        it.data?.let {
            liveBinding.emptyView.root.visibility = View.GONE
            liveBinding.rvLiveMore.isVisible = true
            // Removing through this iterator also removes the item from the response's own resData
            // list.
            val iterator: MutableIterator<Data> = it.response.resData.iterator()
            // Items are copied only after a details result has set masterId. For example, with
            // masterId "p7" and pids p3, p7, p9, p7 is removed and p3 and p9 are added to both
            // lists.
            if (masterId != "") {
                // Leave out the stream that is currently shown on this page
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.pid == masterId) {
                        iterator.remove()
                    } else {
                        apiLiveStreamingData.add(item)
                        apiLiveData.add(item)
                    }
                }
            }
            totalPage = it.response.totalPages
            // The page counter advances even when no items were copied.
            pageNumber += 1
        }
    }

    private fun setScheduledMonitization(){
        // Reads the `scheduled` field, which is separate from the `isScheduled` field used in
        // setSuccessResponse. With monetization value 5 and scheduled true, the watch-free card is
        // hidden and the scheduled date is shown; otherwise the reverse.
        if (liveStreamingData?.monitization == 5 && liveStreamingData?.scheduled == true){

            try {
                liveBinding.cvWatchFree.visibility = View.INVISIBLE

                mActivity?.let {
                    liveBinding.tvScheduleOn.background =
                        ContextCompat.getDrawable(it, R.drawable.ic_rectangle_stroke_schedule)
                }
                liveBinding.tvScheduleOn.visibility = View.VISIBLE
                setTextView(
                    liveBinding.tvScheduleOn,
                    context?.getString(R.string.scheduled_on)+" " +
                    Utils().getConvertedSimpleDateFormat(
                        liveStreamingData?.scheduledAt, Constants.UTC_DATE_FORMAT,
                        Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
                    )
                )

            }catch (e:Exception){
                e.printStackTrace()
            }

        }else{
            liveBinding.cvWatchFree.visibility = View.VISIBLE
            liveBinding.tvScheduleOn.visibility = View.INVISIBLE
        }

    }

    private fun setSuccessResponse(data: Response) {

        // masterId is set here, before any list result that arrives later is filtered.
        liveStreamingData = data
        liveBinding.tvTitleName.text = data.title
        shoTitleName = data.title
        liveBinding.tvAbout.text = AppController.instance.getString(R.string.tab_about) + " " + data.title
        liveBinding.tvInfoDescription.text = data.description
        liveBinding.tvStoryPlotSummary.text = data.description
        masterId = data.pid

        val storyLineTags = ArrayList<StarsLead>()
        val list: MutableList<String> = ArrayList()
        var tags = ""
        // Tags are joined with ", ", so ["drama", "live"] becomes "drama, live". An empty list
        // shows the empty string resource.
        if (data.tags.isEmpty()) {
            tags = getString(R.string.empty)
        } else {
            for (item: String in data.tags) {
                list.add(item)
            }
            tags = TextUtils.join(", ", list)
        }
        storyLineTags.add(StarsLead(getString(R.string.tags), tags))
        liveBinding.rvShoSeriesBasicDetails.adapter = LeadAndStarAdapter(storyLineTags)
        // The info line is built from the page-view count, the first genre's title (or "" when
        // there are no genres), the created date and 0.
        setTextView(liveBinding.tvMovieInfo, Utils().generateLiveShoSeriesBasicDetails(
            data.pageView.toString(),
            data.genresList.firstOrNull()?.genreDataTitle ?: "",
            Utils().miniTitleLiveShoCreatedDate(data),
            0
        ))

        // The poster is loaded as a bitmap into a custom target. The try/catch covers
        // requireActivity throwing if the fragment is detached by the time the image arrives.
        Glide.with(requireActivity()).asBitmap().load("https://media-cdn.example/" + data.posterImage)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?,
                ) {
                    try {
                        val bitmapDrawable = BitmapDrawable(requireActivity().resources, resource)
                        liveBinding.ivPosterImage.setImageDrawable(bitmapDrawable)
                    } catch (e: Exception) {
                        Logger().logError(e)
                    }
                }

                // The drawable was set directly on the view, so nothing is released here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        setScheduledMonitization()

        // A scheduled stream shows the timer layout and hides share and follow, then starts the
        // countdown. An unscheduled stream shows share and follow instead.
        if (liveStreamingData?.isScheduled!!){
            liveBinding.layoutSheduleTimer.visibility = View.VISIBLE
            liveBinding.cvShare.visibility = View.GONE
            liveBinding.tvFollowingState.visibility = View.GONE
            calculateScheduleTimeReminder()
        }else if (!liveStreamingData?.isScheduled!!){
            liveBinding.layoutSheduleTimer.visibility = View.GONE
            liveBinding.cvShare.visibility = View.VISIBLE
            liveBinding.tvFollowingState.visibility = View.VISIBLE
        }

    }

    private fun calculateScheduleTimeReminder(){
        // The current time is formatted with the UTC pattern but with no time zone set on the
        // formatter, so it uses the device's default zone. timebetween then gives the milliseconds
        // left until scheduledDate.
        val providedTime = SimpleDateFormat(Constants.UTC_DATE_FORMAT)
        val currentDateTime = providedTime.format(Date())
        val utils = Utils()
        val timeRemainingInMilliSeconds = utils.timebetween(currentDateTime,liveStreamingData?.scheduledDate)
        startCountDownTimer(timeRemainingInMilliSeconds)

    }

    private fun startCountDownTimer(timeRemainingInMilliSeconds:Long) {
        // Cancelling first means a new details result never leaves two timers running.
        if (::cdt.isInitialized) {
            cdt.cancel()
        }
        // When no time is left, no timer starts, and the count views keep whatever they last
        // showed.
        if (timeRemainingInMilliSeconds <= 0) return
        cdt = object : CountDownTimer(timeRemainingInMilliSeconds,1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Each tick splits the remaining time into parts. For example, 90,061,000 ms gives
                // 1 day, then 1 hour from the remainder, then 1 minute, then 1 second.
                val days: Long = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                val hours: Long = TimeUnit.MILLISECONDS.toHours(millisUntilFinished - TimeUnit.DAYS.toMillis(days))
                val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.DAYS.toMillis(days) -
                        TimeUnit.HOURS.toMillis(hours))

                val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.DAYS.toMillis(days) -
                        TimeUnit.HOURS.toMillis(hours) -
                        TimeUnit.MINUTES.toMillis(minutes))
                liveBinding.layoutSheduleTimer.findViewById<MaterialTextView>(R.id.tv_days_count).text = days.toString()
                liveBinding.layoutSheduleTimer.findViewById<MaterialTextView>(R.id.tv_hours_count).text = hours.toString()
                liveBinding.layoutSheduleTimer.findViewById<MaterialTextView>(R.id.tv_mins_count).text = minutes.toString()
                liveBinding.layoutSheduleTimer.findViewById<MaterialTextView>(R.id.tv_secs_count).text = seconds.toString()

            }

            override fun onFinish() {
                // When the countdown ends, paging and the related lists are reset and the details
                // are requested again with loading on. The new result decides whether the timer
                // layout stays.
                pageNumber = 1
                apiLiveStreamingData.clear()
                apiLiveData.clear()
                viewModel.hitLiveStreamingDetailsApi(liveSlug, true)
            }
        }
        cdt.start()

    }

    private fun hitWatchLaterApi() {
        // The network is checked before login; without a connection, only a failure snackbar is
        // shown.
        if (Utils.checkNetConnection(requireContext())) {
            if (DatabaseHelper().loggedInStatus) {
                // The card stays unclickable until one of the watch-later observers gets a
                // non-null result.
                liveBinding.cvWatchLater.isClickable = false
                // The icon is switched at once, before the server answers; the observers correct
                // it from the result.
                if (liveBinding.cvWatchLater.tag == 0) {
                    liveBinding.ivWatchLater.isActivated = true
                    val mappedList: java.util.HashMap<String, String> =
                        java.util.HashMap<String, String>()
                    mappedList["master_details_id"] = masterId
                    detailsViewModel.hitWatchLaterApi(mappedList)
                } else {
                    liveBinding.ivWatchLater.isActivated = false
                    detailsViewModel.hitRemoveWatchLater(masterId)
                }
            } else {
                openLoginBottomSheet()
            }
        } else {
            snackBarBuilder(
                context,
                "failure",
                requireContext().resources.getString(R.string.msg_no_internet)
            )
        }
    }

    private fun openLoginBottomSheet() {
        // If a login sheet is already showing, nothing new is created or shown.
        if (!detailLoginBottomSheet.isVisible) {
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            detailLoginBottomSheet.show(requireActivity().supportFragmentManager, "add_to_album")
        }
    }

    private fun setEmptyLayout() {
        liveBinding.emptyView.root.visibility = View.VISIBLE
        liveBinding.rvLiveMore.isVisible = false

        setImageResource(liveBinding.emptyView.ivEmpty, R.drawable.ic_audio_empty)
        liveBinding.emptyView.tvEmptyText.text =context?.getString(R.string.live_videos_not_available)
    }

    private fun startShimmer() {
        // The poster is hidden while the shimmer runs and shown again in stopShimmer.
        liveBinding.ivPosterImage.visibility = View.INVISIBLE
        liveBinding.shimmerBanner.isVisible = true
        liveBinding.shimmerBanner. startShimmer()
    }

    private fun stopShimmer() {
        liveBinding.ivPosterImage.visibility = View.VISIBLE
        liveBinding.shimmerBanner.isVisible = false
        liveBinding.shimmerBanner.stopShimmer()
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val fragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        // Whatever fragment sits in frame_layout is detached and attached again without animation,
        // so its view is rebuilt and the back stack stays as it was.
        // commitAllowingStateLoss avoids an exception if state was already saved.
        if (fragment != null) {
            parentFragmentManager.beginTransaction().detach(fragment).setCustomAnimations(0, 0).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(fragment).setCustomAnimations(0, 0).commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            // Routes each view ID to its action; clicks from other IDs are ignored.
            R.id.back -> mActivity?.onBackPressed()
            R.id.cv_watch_later -> hitWatchLaterApi()
            R.id.tv_following_state -> onClickPlayer()
            R.id.cv_share, R.id.ll_share -> shareTextUrl()
        }
    }

    private fun onClickPlayer() {
        if (Utils.checkNetConnection(requireContext())) {
            if (DatabaseHelper().loggedInStatus) {
                if (liveStreamingData != null) {
                    // The player only opens for monetization value 5 with scheduled false, and
                    // receives the HLS URL, slug, pid and studio id as extras. Otherwise a
                    // logged-in tap does nothing.
                    if (liveStreamingData?.monitization == 5 && liveStreamingData?.scheduled == false){
                        val intent = Intent(context, LiveStreamingPlayer::class.java)
                        intent.putExtra("video_url", liveStreamingData?.hlsUrl)
                        intent.putExtra("slug", liveStreamingData?.slug)
                        intent.putExtra("id", liveStreamingData?.pid)
                        intent.putExtra("studio_id", liveStreamingData?.studioId)
                        context?.startActivity(intent)
                    }
                }
            } else {
                openLoginBottomSheet()
            }
        } else {
            snackBarBuilder(
                context,
                "failure",
                requireContext().resources.getString(R.string.msg_no_internet)
            )
        }
    }

    private fun shareTextUrl() {
        // A second tap within 200 ms of the last accepted one is ignored.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 200) return
        mLastClickTime = SystemClock.elapsedRealtime()
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        share.putExtra(Intent.EXTRA_SUBJECT, shoTitleName)
        share.putExtra(
            Intent.EXTRA_TEXT,
            "Watch " + shoTitleName + " " + "on StreamBox " + "https://streambox.example/live-detail/" + liveSlug
        )
        // If the fragment has no activity, the chooser is not shown, but mLastClickTime has
        // already been updated.
        val activity = activity ?: return
        // The chooser is started from the activity with request code 100, so any result goes to
        // the activity and not to this fragment.
        activity.startActivityForResult(Intent.createChooser(share, "Share Live link!"), 100)
    }

    companion object {

        /**
         * The notNull delegate throws if this is read before any instance has run onCreateView.
         */
        var liveStreamingSlug: String by Delegates.notNull()
        @JvmStatic
        fun newInstance(slug:String): Fragment? =
            LiveStreamingDetailPage().apply {
                arguments = Bundle().apply {
                    putString(Constants.INTENT_KEY_SLUG,slug)
                }
            }
    }

    override fun onPaginate() {
        // Only sets the adapter's shared loading flag while pages remain. For example, after two
        // list results pageNumber is 3, so the flag is set when totalPage is 3 but not when it is
        // 2.
        if (pageNumber <= totalPage) {
            LiveStreamListAdapter.streamLoadingRequired = true
        }
    }

    override fun onDestroy() {
        // Cancelling here stops a running countdown from firing onFinish and requesting details
        // after the fragment is destroyed.
        if (::cdt.isInitialized) {
            cdt.cancel()
        }
        super.onDestroy()
    }

    override fun onItemClicked(fragment: Fragment) {
        // Forwards the fragment to the host's replace handler, if one is set.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }



}
