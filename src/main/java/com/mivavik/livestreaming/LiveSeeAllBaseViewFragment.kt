/*
 * Shows a two-column grid of live-stream items passed in through the fragment arguments, and loads
 * further pages from the view model as the list scrolls. onCreateView reads the LiveData argument.
 * onFragmentCreated then builds the view model and the grid, shows the first page from that
 * argument and starts observing later responses. pageNumber and totalPage are shared by the first
 * load, setSuccessResponse and onPaginate: each page shown raises pageNumber by one, and requests
 * stop once it passes totalPage. The adapter's static isStreamLoadingRequired flag is raised
 * before each request and cleared when a request ends without new items.
 */
package com.mivavik.livestreaming

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.solvofen.databinding.FragmentLiveSeeAllBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.setImageResource as setImageResourceExt
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.model.LiveData
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.GridLayoutItemDecorator

class LiveSeeAllBaseViewFragment :
    BaseFragment(), View.OnClickListener, OnScrollPagination, OnClickActionAdapterItem {

    private lateinit var liveBaseViewBinding: FragmentLiveSeeAllBinding
    private lateinit var adapter: LiveSeeAllAdapter
    private lateinit var liveViewModel: LiveStreamingViewModel
    private lateinit var data: LiveData
    /**
     * Next page to request. For example, with totalPages 3, showing the argument page makes this
     * 2, and two loaded pages make it 4, after which onPaginate sends nothing.
     */
    private var pageNumber: Int = 1
    private var totalPage: Int = 0
    private var type = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        liveBaseViewBinding = FragmentLiveSeeAllBinding.inflate(inflater, container, false)

        // The argument must hold a LiveData under this key, because the cast fails on null. It
        // also has to be set here, before onFragmentCreated reads it through initGridViewThree.
        data = arguments?.getSerializable("see_all_data_list") as LiveData

        return liveBaseViewBinding.root
    }

    override fun onFragmentCreated() {
        super.onFragmentCreated()
        val factory = LiveStreamingViewModelFactory()
        // The view model is scoped to this fragment, so it and its LiveData outlive view
        // recreation only as long as the fragment itself.
        liveViewModel = ViewModelProvider(this, factory)[LiveStreamingViewModel::class.java]
        liveBaseViewBinding.ivBackPress.setOnClickListener(this)
        initGridViewThree()
    }

    private fun initGridViewThree() {
        initAdapter()
        liveBaseViewBinding.rvStreaming.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val manager = GridLayoutManager(activity, 2)
        liveBaseViewBinding.rvStreaming.layoutManager = manager
        val decoration = GridLayoutItemDecorator()
        // The spacing of 20 uses a span count of 2, matching the grid manager set above.
        decoration.spacesItemDecoration(20, 2)
        liveBaseViewBinding.rvStreaming.addItemDecoration(decoration)
        liveBaseViewBinding.rvStreaming.adapter = adapter
        val data = data
        // intentType must be non-null here, and it is kept as type for every later page request.
        type = data.intentType!!
        viewDataSet(data)
        // The first page comes from the argument without a network call, so pageNumber moves from
        // 1 to 2 and the first request asks for page 2.
        if (data.data != null && data.data!!.isNotEmpty()) {
            liveBaseViewBinding.emptyView.root.visibility = View.GONE
            liveBaseViewBinding.rvStreaming.visibility = View.VISIBLE
            adapter.updateValue(data.data!!, data.total!!)
            totalPage = data.totalPages!!
            pageNumber += 1
        } else {
            setEmptyLayout()
        }
        // The shimmer is stopped directly because no request is pending for the argument data.
        stopShimmer()
        initObserver()
    }

    private fun viewDataSet(liveData: LiveData) {
        liveBaseViewBinding.toolbarTitle.text = liveData.title
        liveBaseViewBinding.ivPlayingLive.visibility =
            if (liveData.intentType != null && liveData.intentType!!.toInt() == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun initAdapter() {
        val list = ArrayList<Data>()
        adapter =
            LiveSeeAllAdapter(
                context,
                list,
                this,
                onAudioPlayerClickedListener!!, this
            )
    }

    private fun initObserver() {
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again with the new view.
        liveViewModel.loadingStatus.observe(viewLifecycleOwner) {
            if (it == true) {
                startShimmer()
            } else {
                stopShimmer()
            }
        }

        liveViewModel.liveStreamingResponse.observe(viewLifecycleOwner) {
            when {
                it == null -> {
                    // A null value is ignored and leaves the current list and flags unchanged.
                    return@observe
                }
                // Success is chosen when the wrapped response's code is 200, and this is checked
                // before status. A value with code 200 therefore never reaches the ERROR branch.
                it.errorResponse?.code() == 200 -> {
                    setSuccessResponse(it)
                }
                it.status == Resource.ErrorStatus.ERROR -> {
                    stopShimmer()
                    clearStreamLoading()
                    val root = liveBaseViewBinding.root
                    // This branch needs errorResponse to be non-null.
                    Utils.onSuccessError(root, requireActivity(), it.errorResponse!!)
                }
                it.status == Resource.ErrorStatus.FAILURE -> {
                    stopShimmer()
                    clearStreamLoading()
                }
            }
        }

    }

    private fun setSuccessResponse(it: Resource<DetailsResponse>) {
        // A body whose error flag is set clears the loading row but keeps the items already shown.
        if (it.data != null && !it.data!!.error) {
            if (it.data!!.response.resData.isNotEmpty()) {
                liveBaseViewBinding.emptyView.root.visibility = View.GONE
                liveBaseViewBinding.rvStreaming.visibility = View.VISIBLE
                adapter.updateValue(it.data!!.response.resData, it.data!!.response.total)
                totalPage = it.data!!.response.totalPages
                // pageNumber is raised only when items arrive, so an empty page leaves the next
                // request at the same number.
                pageNumber += 1
            } else {
                clearStreamLoading()
                setEmptyLayout()
            }
        } else {
            clearStreamLoading()
        }
    }

    private fun clearStreamLoading() {
        // The flag lives on the adapter class, so all adapter instances share it.
        // notifyDataSetChanged is needed to redraw the list without the loading row.
        LiveSeeAllAdapter.isStreamLoadingRequired = false
        adapter.notifyDataSetChanged()
    }

    private fun setEmptyLayout() {
        liveBaseViewBinding.emptyView.root.visibility = View.VISIBLE
        liveBaseViewBinding.rvStreaming.visibility = View.GONE
        setImageResourceExt(liveBaseViewBinding.emptyView.ivEmpty, R.drawable.ic_audio_empty)
        liveBaseViewBinding.emptyView.tvEmptyText.text = getString(R.string.live_videos_not_available)
    }

    private fun startShimmer() {
        liveBaseViewBinding.rvStreaming.visibility = View.GONE
        liveBaseViewBinding.shimmerLive.visibility = View.VISIBLE
        liveBaseViewBinding.shimmerLive.startShimmer()
    }

    private fun stopShimmer() {
        // Stopping the shimmer always shows the list again, even after setEmptyLayout hid it.
        liveBaseViewBinding.rvStreaming.visibility = View.VISIBLE
        liveBaseViewBinding.shimmerLive.visibility = View.GONE
        liveBaseViewBinding.shimmerLive.stopShimmer()
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // The fragment in frame_layout is detached and attached again, so its views are inflated
        // again under the new theme and the back stack stays as it was. commitAllowingStateLoss
        // lets this run after the state has been saved, at the cost of losing the transaction on
        // restore.
        val liveBaseViewFragment =
            parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (liveBaseViewFragment != null) {
            parentFragmentManager.beginTransaction().detach(liveBaseViewFragment)
                .setCustomAnimations(0, 0).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(liveBaseViewFragment)
                .setCustomAnimations(0, 0).commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_press -> {
                mActivity?.onBackPressed()
            }
        }
    }

    override fun onPaginate() {
        Log.e("Data_load", "$pageNumber $totalPage")
        // A request is sent only while pageNumber <= totalPage, with a page size of 10 and the
        // type stored at first load.
        if (pageNumber <= totalPage) {
            LiveSeeAllAdapter.isStreamLoadingRequired = true
            liveViewModel.hitLiveAllDataApi(pageNumber, 10, type, false)
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        // Item clicks are forwarded to the host's replace-fragment listener, and nothing happens
        // if that listener is null.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

}
