/*
 * Shows a vertical list of live-stream sections built from requests made one after another through
 * LiveStreamingViewModel. The first request (third argument 1) goes out once the view model
 * exists. The ongoing-live handler then asks for type 2, and the upcoming handler asks for type 3,
 * on success or on an ERROR or FAILURE status. Each successful, non-empty result is wrapped in one
 * LiveData section with a title, an intentType of 1, 2 or 3 and the paging figures, and is handed
 * to LiveStreamListAdapter. A loading flag swaps the list for a shimmer placeholder, and the
 * recently streamed step decides whether the empty-state view replaces the list.
 */
package com.mivavik.livestreaming

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.solvofen.databinding.FragmentLiveStreamingBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.setImageResource as setImageResourceExtension
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.model.Data
import com.mivavik.model.LiveData
import com.mivavik.shodetailpage.model.DetailsResponse

class LiveStreamBaseView : BaseFragment(), View.OnClickListener, OnClickActionAdapterItem {
    private lateinit var adapter: LiveStreamListAdapter
    private lateinit var liveViewModel: LiveStreamingViewModel
    /**
     * Only the first request reads this page number. Every follow-up request passes page 1
     * literally, and nothing here changes this field.
     */
    private var pageNumber = 1
    private var totalPage = 0
    private var apiShocialData: ArrayList<Data> = arrayListOf()
    private var apiUpdatedData: ArrayList<Data> = arrayListOf()
    /**
     * Set in onCreateView and read by every other method that touches views, so none of them may
     * run before the view is inflated.
     */
    private lateinit var liveViewBinding: FragmentLiveStreamingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        liveViewBinding = FragmentLiveStreamingBinding.inflate(inflater, container, false)
        return liveViewBinding.root
    }

    /**
     * Reads liveViewBinding, so it relies on onCreateView having inflated the binding already. The
     * view model must be assigned before initGridViewThree, which both requests and observes
     * through it.
     */
    override fun onFragmentCreated() {
        super.onFragmentCreated()
        val viewModelFactory = LiveStreamingViewModelFactory()
        liveViewModel =
            ViewModelProvider(this, viewModelFactory)[LiveStreamingViewModel::class.java]
        liveViewBinding.ivBackPress.setOnClickListener(this)
        initGridViewThree()
    }

    private fun initGridViewThree() {
        // Keeps up to 150 off-screen item views before they go back to the recycler pool. Nested
        // scrolling is turned off so the list does not cooperate with a scrolling parent.
        liveViewBinding.rvStreaming.setItemViewCacheSize(150)
        liveViewBinding.rvStreaming.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        liveViewBinding.rvStreaming.isNestedScrollingEnabled = false
        // The adapter must exist before it is set on the list and before any observer calls
        // updateApiData or reads itemCount.
        initAdapter()
        liveViewBinding.rvStreaming.adapter = adapter
        // Starts the chain with page 1, 10 items, type 1 and the final flag true. Every later call
        // in this class passes false for that flag.
        liveViewModel.hitLiveStreamingApi(pageNumber, 10, 1, true)
        initObserver()
    }

    private fun initAdapter() {
        val dataList = arrayListOf<LiveData>()
        // Starts with an empty list. onAudioPlayerClickedListener must already be set, or the
        // non-null assertion throws here.
        adapter = LiveStreamListAdapter(
            context,
            dataList,
            onAudioPlayerClickedListener!!,
            this,
            mActivity?.supportFragmentManager
        )
    }

    private fun initObserver() {
        // A true value hides the list behind the running shimmer. A false or null value shows the
        // list again.
        liveViewModel.loadingStatus.observe(viewLifecycleOwner) {
            if (it == true) {
                startShimmerLive()
            } else {
                stopShimmer()
            }
        }
        liveViewModel.liveStreamingResponse.observe(viewLifecycleOwner) { apiResult ->
            if (apiResult == null) {
                return@observe
            }
            // Success means the wrapped response's code is 200. A null errorResponse makes this
            // test false, so the result falls through to the status checks, and any status other
            // than ERROR or FAILURE is ignored.
            if (apiResult.errorResponse?.code() == 200) {
                updateLiveVideoListData(apiResult)

            } else {
                if (apiResult?.status == Resource.ErrorStatus.ERROR) {
                    stopShimmer()
                    Utils.onSuccessError(liveViewBinding.root, requireActivity(), apiResult?.errorResponse!!)
                    // Even after an error the chain moves on to type 2, so one failing section
                    // does not stop the later requests.
                    liveViewModel.hitLiveStreamingApi(
                        1,
                        10,
                        2,
                        false
                    )
                } else if (apiResult?.status == Resource.ErrorStatus.FAILURE) {
                    stopShimmer()
                    liveViewModel.hitLiveStreamingApi(
                        1,
                        10,
                        2,
                        false
                    )
                }
            }
        }
        // All three observers share viewLifecycleOwner, so they stop together with the fragment's
        // view.
        upcomingObserver()
        recentlyStreamedObserver()
    }
    private fun recentlyStreamedObserver() {
        liveViewModel.recentlyStreamingResponse.observe(viewLifecycleOwner) { apiResult ->
            if (apiResult == null) {
                return@observe
            }
            // This handler ends the chain. It makes no further request and only stops the shimmer
            // or decides on the empty state.
            if (apiResult.errorResponse?.code() == 200) {
                //response code 200
                setSuccessResponse(apiResult)
                stopShimmer()
            } else {
                if (apiResult?.status == Resource.ErrorStatus.ERROR) {
                    stopShimmer()
                    Utils.onSuccessError(liveViewBinding.root, requireActivity(), apiResult?.errorResponse!!)
                    setEmptyLayout()
                } else if (apiResult?.status == Resource.ErrorStatus.FAILURE) {
                    // A FAILURE status only hides the shimmer. Unlike ERROR, it does not call
                    // setEmptyLayout.
                    stopShimmer()
                }
            }
        }
    }

    private fun upcomingObserver() {
        liveViewModel.upcomingStreamingResponse.observe(viewLifecycleOwner) { apiResult ->
            if (apiResult == null) {
                return@observe
            }
            Log.e("Testing_value", apiResult.toString())
            if (apiResult.errorResponse?.code() == 200) {
                updateUpcomingVideoListData(apiResult)
            } else {
                if (apiResult?.status == Resource.ErrorStatus.ERROR) {
                    stopShimmer()
                    Utils.onSuccessError(liveViewBinding.root, requireActivity(), apiResult?.errorResponse!!)
                    // Moves on to type 3 after an error, as the live handler falls back to type 2.
                    liveViewModel.hitLiveStreamingApi(
                        1,
                        10,
                        3,
                        false
                    )
                } else if (apiResult?.status == Resource.ErrorStatus.FAILURE) {
                    stopShimmer()
                    liveViewModel.hitLiveStreamingApi(
                        1,
                        10,
                        3,
                        false
                    )
                }
            }
        }
    }

    /**
     * Builds one section for ongoing streams. Example: a response with three items, total 3 and
     * totalPages 1 becomes one LiveData with videoType 1, intentType 1, the ongoing_live title and
     * those figures, and it is passed to the adapter at once. An empty resData adds nothing.
     */
    private fun updateLiveVideoListData(apiResult: Resource<DetailsResponse>) {
        if (apiResult.data != null && !apiResult.data?.error!!) {
            if (apiResult.data!!.response.resData.isNotEmpty()) {
                val responseBody = apiResult.data!!.response.resData
                val dataList = ArrayList<LiveData?>()
                val liveDataResponse = LiveData()
                liveDataResponse.videoType = 1
                liveDataResponse.data = responseBody
                liveDataResponse.title = getString(R.string.ongoing_live)
                liveDataResponse.intentType = 1
                liveDataResponse.total = apiResult.data!!.response.total
                liveDataResponse.next = apiResult.data!!.response.next
                liveDataResponse.currentPage = apiResult.data!!.response.currentPage
                liveDataResponse.totalPages = apiResult.data!!.response.totalPages
                dataList.add(liveDataResponse)
                adapter.updateApiData(dataList)
            }
        }
        // Runs whatever happened above, including a null body or a true error flag, so a 200
        // result is always followed by the type 2 request.
        liveViewModel.hitLiveStreamingApi(
            1,
            10,
            2,
            false
        )
    }

    /**
     * Same shape as updateLiveVideoListData, but with the upcoming_live title and intentType 2.
     * The adapter update is posted to the list's message queue instead of being applied directly.
     */
    private fun updateUpcomingVideoListData(apiResult: Resource<DetailsResponse>) {
        if (apiResult.data != null && !apiResult.data?.error!!) {
            if (apiResult.data!!.response.resData.isNotEmpty()) {
                val responseBody = apiResult.data!!.response.resData
                val dataList = ArrayList<LiveData?>()
                val liveDataResponse = LiveData()
                liveDataResponse.videoType = 1
                liveDataResponse.data = responseBody
                liveDataResponse.title = getString(R.string.upcoming_live)
                liveDataResponse.intentType = 2
                liveDataResponse.total = apiResult.data!!.response.total
                liveDataResponse.next = apiResult.data!!.response.next
                liveDataResponse.currentPage = apiResult.data!!.response.currentPage
                liveDataResponse.totalPages = apiResult.data!!.response.totalPages
                dataList.add(liveDataResponse)
                liveViewBinding.rvStreaming.post {
                    adapter.updateApiData(dataList)
                }
            }
        }
        // Issued right away, ahead of the posted adapter update, and whether or not a section was
        // built.
        liveViewModel.hitLiveStreamingApi(
            1,
            10,
            3,
            false
        )



    }

    /**
     * Builds the recently streamed section with intentType 3 and posts it to the adapter. An empty
     * list calls setEmptyLayout, while a null body or a true error flag changes nothing.
     */
    private fun setSuccessResponse(it: Resource<DetailsResponse>) {
        if (it.data != null && !it.data?.error!!) {
            if (it.data!!.response.resData.isNotEmpty()) {
                val responseBody = it.data!!.response.resData
                val dataList = ArrayList<LiveData?>()
                val liveDataResponse = LiveData()
                liveDataResponse.videoType = 1
                liveDataResponse.data = responseBody
                liveDataResponse.title = getString(R.string.recently_streamed)
                liveDataResponse.intentType = 3
                liveDataResponse.total = it.data!!.response.total
                liveDataResponse.next = it.data!!.response.next
                liveDataResponse.currentPage = it.data!!.response.currentPage
                liveDataResponse.totalPages = it.data!!.response.totalPages
                dataList.add(liveDataResponse)
                liveViewBinding.rvStreaming.post {
                    adapter.updateApiData(dataList)
                }
            } else {
                setEmptyLayout()
            }
        }
    }

    private fun setEmptyLayout() {
        // The empty view shows only when no section has reached the adapter. Otherwise the list
        // stays visible even though this step brought nothing.
        if (adapter.itemCount == 0) {
            liveViewBinding.emptyView.root.visibility = View.VISIBLE
            liveViewBinding.rvStreaming.visibility = View.GONE
            setImageResourceExtension(liveViewBinding.emptyView.ivEmpty, R.drawable.ic_audio_empty)
            liveViewBinding.emptyView.tvEmptyText.text =
                getString(R.string.live_videos_not_available)

        } else {
            liveViewBinding.emptyView.root.visibility = View.GONE
            liveViewBinding.rvStreaming.visibility = View.VISIBLE
        }
    }


    /**
     * Hides the list while loading. stopShimmer reverses both visibilities, so every start needs a
     * matching stop for the list to reappear.
     */
    private fun startShimmerLive() {
        liveViewBinding.rvStreaming.visibility = View.GONE
        liveViewBinding.shimmerLive.visibility = View.VISIBLE
        liveViewBinding.shimmerLive.startShimmer()
    }

    private fun stopShimmer() {
        liveViewBinding.rvStreaming.visibility = View.VISIBLE
        liveViewBinding.shimmerLive.visibility = View.GONE
        liveViewBinding.shimmerLive.stopShimmer()
    }

    /**
     * Recreates this screen so views inflate with the new theme. Whatever fragment sits in
     * frame_layout is detached and attached again without animation.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()

        val fragmentToReplace = parentFragmentManager.findFragmentById(R.id.frame_layout)

        // The fragment found above is detached and attached again, so its view is rebuilt under
        // the new theme and the back stack stays as it was. commitAllowingStateLoss does not throw
        // if the host state is already saved, but the transaction can be lost on restore.
        fragmentToReplace?.let {
            parentFragmentManager.beginTransaction().detach(it).setCustomAnimations(0, 0).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(it).setCustomAnimations(0, 0).commitAllowingStateLoss()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The back arrow hands control to the activity's back handling. Other view ids get no
            // action.
            R.id.iv_back_press -> mActivity?.onBackPressed()
        }
    }

    /**
     * Forwards the fragment chosen inside the adapter to onClickActionReplaceFragment. If that is
     * null, the click does nothing.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

}
