/*
 * Shows the studios the user follows in a two-column grid, loaded page by page through
 * StudioViewModel. onViewCreated sets up the grid, the adapter and the observers, then requests
 * page 1. Each successful page records the total page count and raises pageNumber, and onPaginate
 * asks for more only while pageNumber is within that count. updateItemRemoved switches between the
 * grid and the empty view, both after each page and when the adapter reports an unfollow. Clicks
 * that open another screen are passed on to onClickActionReplaceFragment.
 */
package com.mivavik.me.view.myfollowingstudio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.solvofen.R
import com.solvofen.databinding.MyFollowingStudioFragmentBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.home.adapter.StudioAdapter
import com.mivavik.home.viewmodel.StudioViewModel
import com.mivavik.home.viewmodelfactory.StudioViewModelFactory
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.views.customview.GridLayoutItemDecorator

/**
 * The studios the user follows. Unfollowing a studio here removes it from the list; the empty
 * view shows once none is left.
 */
class MyFollowingStudioBase : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {

    private lateinit var myFollowingStudioBinding: MyFollowingStudioFragmentBinding
    private lateinit var studioViewModel: StudioViewModel
    private lateinit var studioAdapter: StudioAdapter
    private var pageNumber = 1
    /**
     * Total page count from the last successful response; it stays 0 until the first page arrives,
     * so onPaginate asks for nothing before then.
     */
    private var lastPageNumber = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        myFollowingStudioBinding = MyFollowingStudioFragmentBinding.inflate(inflater, container, false)
        return myFollowingStudioBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        studioViewModel =
            ViewModelProvider(this, StudioViewModelFactory()).get(StudioViewModel::class.java)
        myFollowingStudioBinding.rvFollowingStudio.layoutManager = GridLayoutManager(context, 2)
        val gridLayoutItemDecorator = GridLayoutItemDecorator()
        // 25 is the spacing given to the decorator, and 2 matches the grid's span count.
        gridLayoutItemDecorator.spacesItemDecoration(25, 2)
        myFollowingStudioBinding.rvFollowingStudio.addItemDecoration(gridLayoutItemDecorator)
        studioAdapter = StudioAdapter(
            context, this, ArrayList(), studioViewModel, this,
            requireActivity().supportFragmentManager, true
        )
        studioAdapter.setFollowingViewInstancwe(this)
        myFollowingStudioBinding.rvFollowingStudio.adapter = studioAdapter
        myFollowingStudioBinding.ivBackPress.setOnClickListener { mActivity?.onBackPressed() }

        studioViewModel.getLoadingStatus().observe(viewLifecycleOwner) {
            myFollowingStudioBinding.shimmerStudios.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        studioViewModel.getApiResponseStudioFollowing().observe(viewLifecycleOwner) {
            if (it != null && it.errorResponse?.code() == 200) {
                // The !! calls throw if a 200 response lacks response or totalPages.
                lastPageNumber = it.data?.response!!.totalPages!!
                pageNumber += 1
                studioAdapter.updateApiData(it.data!!.response.resData, it.data!!.response.total!!)
                // Emptiness is checked after every page, so a first page with no studios shows the
                // empty view.
                updateItemRemoved(studioAdapter.itemCount)
            } else if (it?.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401) {
                Utils.onSuccessError(myFollowingStudioBinding.root, requireActivity(), it.errorResponse!!)
            } else if (it?.status == Resource.ErrorStatus.FAILURE) {
                // A FAILURE, meaning no HTTP response, goes to the shared connection handler; the
                // !! requires onClickActionReplaceFragment to be set.
                Utils().handlingInternetConnection(requireActivity(), it, onClickActionReplaceFragment!!)
            }
        }
        studioViewModel.hitFollowingStudio(pageNumber, true)
    }

    /**
     * Called by StudioAdapter with the count left after an unfollow.
     */
    fun updateItemRemoved(size: Int) {
        // Example: unfollowing the last of two studios leaves size 0, so the grid hides and the
        // empty text shows; any count above 0 shows the grid again.
        if (size == 0) {
            myFollowingStudioBinding.emptyView.root.visibility = View.VISIBLE
            myFollowingStudioBinding.emptyView.tvEmptyText.text = getString(R.string.empty_studio)
            myFollowingStudioBinding.rvFollowingStudio.visibility = View.GONE
        } else {
            myFollowingStudioBinding.emptyView.root.visibility = View.GONE
            myFollowingStudioBinding.rvFollowingStudio.visibility = View.VISIBLE
        }
    }

    override fun onPaginate() {
        // Example: with totalPages 3, pages 2 and 3 are requested as the user scrolls; once
        // pageNumber reaches 4, further calls do nothing.
        if (pageNumber <= lastPageNumber) {
            StudioAdapter.isLoadingRequired = true
            studioViewModel.hitFollowingStudio(pageNumber, false)
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        // Forwarded to onClickActionReplaceFragment; nothing happens when that is null.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }
}
