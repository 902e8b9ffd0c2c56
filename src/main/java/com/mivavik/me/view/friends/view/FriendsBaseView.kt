package com.mivavik.me.view.friends.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvofen.databinding.FragmentFriendsBaseViewBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.followingfriends.adapter.FollowingFriendsAdapter
import com.mivavik.me.view.friends.FriendsRepository
import com.mivavik.me.view.friends.FriendsViewModel

/**
 * The friends screen a friend notification opens: the friends the user follows, a page at a
 * time.
 */
class FriendsBaseView : BaseFragment(), OnScrollPagination {

    private lateinit var friendsBaseViewBinding: FragmentFriendsBaseViewBinding
    private lateinit var friendsViewModel: FriendsViewModel
    private lateinit var followingFriendsAdapter: FollowingFriendsAdapter
    private var pageNumber = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        friendsBaseViewBinding = FragmentFriendsBaseViewBinding.inflate(inflater, container, false)
        return friendsBaseViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        friendsViewModel = ViewModelProvider(this, viewModelFactory {
            initializer { FriendsViewModel(FriendsRepository()) }
        })[FriendsViewModel::class.java]
        friendsBaseViewBinding.ivBackPress.setOnClickListener { mActivity?.onBackPressed() }
        friendsBaseViewBinding.rvMyfriends.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        followingFriendsAdapter = FollowingFriendsAdapter(
            requireContext(), arrayListOf(), friendsViewModel, this,
            requireActivity().supportFragmentManager
        )
        friendsBaseViewBinding.rvMyfriends.adapter = followingFriendsAdapter

        friendsViewModel.getFriendsLoadingStatus().observe(viewLifecycleOwner) {
            friendsBaseViewBinding.shimmerMyfriends.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        friendsViewModel.getMyFriendsResponse().observe(viewLifecycleOwner) {
            if (it.errorResponse?.code() == 200) {
                val friends = it.data?.response?.resData.orEmpty()
                val total = it.data?.response?.total ?: 0
                friendsBaseViewBinding.tvMyFriendsCount.text = total.toString()
                friendsBaseViewBinding.emptyFollowingFriends.visibility =
                    if (pageNumber == 1 && friends.isEmpty()) View.VISIBLE else View.GONE
                followingFriendsAdapter.updateApiData(friends, total)
                pageNumber++
            } else if (it.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401) {
                Utils.onSuccessError(friendsBaseViewBinding.root, requireActivity(), it.errorResponse!!)
            }
        }
        friendsViewModel.hitMyFriends(pageNumber, "", true)
    }

    override fun onPaginate() {
        friendsViewModel.hitMyFriends(pageNumber, "", false)
    }
}
