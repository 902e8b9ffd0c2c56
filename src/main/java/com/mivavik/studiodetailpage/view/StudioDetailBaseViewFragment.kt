/*
 * Fills a studio page from the details response and requests the genre list only after that. Each
 * genre becomes a tab, and every tab position indexes into genres to choose the
 * StudioGenreFragment placed in fl_studio_detail_genre. A follow tap flips isFollowed and
 * followCount at once and sends the request. followPending stays set until the follow response
 * reaches 200, and an error or failure while it is set undoes the flip. The follower views, the
 * dots icon and both share views each start their own request or sheet through onClick.
 */
package com.mivavik.studiodetailpage.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvofen.R
import com.solvofen.databinding.FragmentStudioDetailBaseViewBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Constants
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.loadUserProfileImage
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.GenreData
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.studiodetailpage.view.adapter.TabViewlayoutAdapter

/**
 * A studio's page: picture, name, description and follower count, follow and unfollow (login
 * required), the followers sheet, report, share, and the studio's titles by genre in tabs
 * ("All" first).
 */
class StudioDetailBaseViewFragment : BaseFragment(), View.OnClickListener, TabsListener,
    OnClickActionAdapterItem {

    companion object {
        /**
         * The binding of the studio page on screen, read by the promo screens for their error
         * snackbars; null when no studio page is shown.
         */
        var studioDetailPageBaseViewBinding: FragmentStudioDetailBaseViewBinding? = null

        /**
         * The studio comes in the intent's INTENT_KEY_STUDIO_ID and INTENT_KEY_SLUG extras, as
         * the studio tiles build it.
         */
        fun newInstance(intent: Intent): StudioDetailBaseViewFragment {
            // The intent's whole extras bundle becomes the arguments. If extras is null,
            // onCreateView ends with an empty slug and an empty id.
            val fragment = StudioDetailBaseViewFragment()
            fragment.arguments = intent.extras
            return fragment
        }
    }

    private lateinit var studioDetailBinding: FragmentStudioDetailBaseViewBinding
    private lateinit var studioDetailViewModel: StudioDetailViewModel
    private var tabViewAdapter: TabViewlayoutAdapter? = null
    private var studioId: String = ""
    private var studioSlug: String = ""
    private var studioName: String = ""
    /**
     * 1 means followed and anything else means not followed. It comes from the details response
     * and is flipped locally on each follow tap.
     */
    private var isFollowed = 0
    private var followCount = 0
    /**
     * True from a follow tap until the follow response reaches 200 or fails. Only while it is true
     * can a failure roll back the local flip.
     */
    private var followPending = false
    /**
     * Index 0 is the locally added "All" entry and the server's genres follow in their order. Tab
     * positions are used directly as indexes into this list.
     */
    private val genres = ArrayList<GenreData>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        studioDetailBinding = FragmentStudioDetailBaseViewBinding.inflate(inflater, container, false)
        // Published for other screens to read, and set back to null in onDestroyView.
        studioDetailPageBaseViewBinding = studioDetailBinding
        // orEmpty keeps the slug non-null. The slug goes into the follow request and the share
        // path.
        studioSlug = arguments?.getString(Constants.INTENT_KEY_SLUG).orEmpty()
        // Tiles without a studio id still carry the slug, which names the studio as well.
        studioId = arguments?.getString(Constants.INTENT_KEY_STUDIO_ID) ?: studioSlug
        return studioDetailBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment; the report sheet and each genre fragment build their own
        // ViewModel.
        studioDetailViewModel =
            ViewModelProvider(this, StudioDetailViewModelFactory())[StudioDetailViewModel::class.java]
        studioDetailBinding.studioDetailTab.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // TabViewlayoutAdapter uses 40 as the left margin of the first tab only. The list starts
        // empty and is filled by the genre list observer.
        tabViewAdapter = TabViewlayoutAdapter(requireContext(), ArrayList(), 40, this)
        studioDetailBinding.studioDetailTab.adapter = tabViewAdapter

        studioDetailBinding.back.setOnClickListener(this)
        studioDetailBinding.cvFollowingState.setOnClickListener(this)
        studioDetailBinding.tvStudioFollowerCount.setOnClickListener(this)
        studioDetailBinding.tvFollowers.setOnClickListener(this)
        studioDetailBinding.ivVerticalDot.setOnClickListener(this)
        studioDetailBinding.cvToolbarShare.setOnClickListener(this)
        studioDetailBinding.ivShareStudio.setOnClickListener(this)

        // Observers are attached before the requests so the first emissions are caught. The page
        // view is sent whatever the details request returns.
        initObservers()
        studioDetailViewModel.hitStudioDetail(studioId)
        studioDetailViewModel.hitStudioPageView(studioId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        studioDetailPageBaseViewBinding = null
    }

    private fun initObservers() {
        studioDetailViewModel.loadingStatus.observe(viewLifecycleOwner) {
            // A null value hides the header shimmer, the same as false.
            studioDetailBinding.shimmerHeader.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        studioDetailViewModel.getStudioDetailsApiResponse().observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 200) {
                setStudioDetails(it)
            } else if (it?.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401) {
                Utils.onSuccessError(studioDetailBinding.root, requireActivity(), it.errorResponse!!)
            } else if (it?.status == Resource.ErrorStatus.FAILURE) {
                // onClickActionReplaceFragment must be set by the time a failure arrives, or the
                // !! throws.
                Utils().handlingInternetConnection(requireActivity(), it, onClickActionReplaceFragment!!)
            }
        }
        studioDetailViewModel.getStudioGenreListApiResponse().observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 200) {
                // The list is rebuilt from scratch on each emission, so a repeated response does
                // not stack duplicate tabs.
                genres.clear()
                genres.add(GenreData("0", getString(R.string.age_restriction_all), "0", ""))
                it.data?.response?.genresList?.let { list -> genres.addAll(list) }
                // LinkedHashSet keeps the titles in the order of genres, so a tab position matches
                // the genre index.
                tabViewAdapter?.updateData(LinkedHashSet(genres.map { genre -> genre.genreDataTitle }))
                // Shows the "All" entry as soon as the tabs exist.
                replaceGenreFragment(0)
            }
        }
        studioDetailViewModel.getStudioFollowApiResponse().observe(viewLifecycleOwner) {
            // Rollback example: the user was not following and the count was 10. The tap made
            // isFollowed 1 and the count 11. On failure the count drops by 1 back to 10 because
            // isFollowed is still 1, and then isFollowed returns to 0.
            if (followPending && (it?.status == Resource.ErrorStatus.ERROR ||
                        it?.status == Resource.ErrorStatus.FAILURE)) {
                followPending = false
                followCount += if (isFollowed == 1) -1 else 1
                isFollowed = if (isFollowed == 1) 0 else 1
                updateFollowView()
            } else if (it?.errorResponse?.code() == 200) {
                // The view already shows the new state, so a 200 only ends the pending window.
                followPending = false
            }
            // The error message is shown on its own terms, whether or not a rollback happened, and
            // a 401 is again skipped.
            if (it?.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401) {
                Utils.onSuccessError(studioDetailBinding.root, requireActivity(), it.errorResponse!!)
            }
        }
        studioDetailViewModel.getstudioFollowersListApiResponse().observe(viewLifecycleOwner) {
            val response = it?.data?.response
            // isResumed keeps a late response from opening the sheet while the page is not in the
            // foreground.
            if (it?.errorResponse?.code() == 200 && response != null && isResumed) {
                FriendsBottomSheet.newInstance(
                    response.resData, response.next, studioId, false,
                    response.totalPages, response.total
                ).show(childFragmentManager, "followers")
            }
        }
    }

    /**
     * A missing body returns before any view is touched. The stored name is later passed to the
     * report sheet and the genre fragments.
     */
    private fun setStudioDetails(resource: Resource<DetailsResponse>) {
        val response = resource.data?.response ?: return
        studioName = response.name
        // The server's values replace any local follow state and count.
        isFollowed = response.resIsFollowed
        followCount = response.resFollowCount
        studioDetailBinding.tvStudioName.text = response.name
        studioDetailBinding.toolbarTitle.text = response.name
        studioDetailBinding.tvStudioInfoDescription.text = response.description
        studioDetailBinding.ivStudioPicture.loadUserProfileImage(
            requireContext(), response.resProfilePicture, response.name
        )
        updateFollowView()
        // The tabs come after the name, which the "All" tab's see-all pages carry as their title.
        studioDetailViewModel.hitStudioGenreList(studioId)
    }

    /**
     * Shows the follower count and the follow state: "Followed" once followed, "Follow" otherwise.
     */
    private fun updateFollowView() {
        studioDetailBinding.tvStudioFollowerCount.text = followCount.toString()
        // Only a count of exactly 1 takes the singular string; 0 and 2 both take the plural.
        studioDetailBinding.tvFollowers.text = getString(
            if (followCount == 1) R.string.channel_follower else R.string.channel_followers
        )
        studioDetailBinding.tvFollowingState.text =
            getString(if (isFollowed == 1) R.string.txt_followed else R.string.txt_follow)
        // isActivated lets the button's state-based resources show the followed look.
        studioDetailBinding.cvFollowingState.isActivated = isFollowed == 1
    }

    /**
     * Following needs a logged-in user; a guest gets the login sheet. The view changes at once
     * and the request follows.
     */
    private fun onFollowClicked() {
        // The guest check comes first, so a guest's tap changes neither the count nor the state.
        if (!DatabaseHelper().loggedInStatus) {
            LoginNewBottomSheet.newInstance("", "")?.show(childFragmentManager, "login")
            return
        }
        // When offline, nothing is flipped and no request is sent.
        if (!Utils.checkNetConnection(requireContext())) {
            snackBarBuilder(context, "failure", getString(R.string.msg_no_internet))
            return
        }
        isFollowed = if (isFollowed == 1) 0 else 1
        // This runs after the flip, so it reads the new state. Example: followed with 5 followers
        // gives isFollowed 0 and a count of 4.
        followCount += if (isFollowed == 1) 1 else -1
        updateFollowView()
        val followState = HashMap<String, String>()
        // The body carries the new state as "1" or "0" under "follow", and the studio slug rather
        // than the id under "studio".
        followState["follow"] = isFollowed.toString()
        followState["studio"] = studioSlug
        // Set before the request so that whatever response comes back is treated as answering this
        // tap.
        followPending = true
        studioDetailViewModel.hitFollowStudio(followState)
    }

    private fun onShareClicked() {
        // The share path is built from the slug, and the share is then reported to the server with
        // the studio id.
        Utils().sendSharedUriData(requireActivity(), "https://streaming.example/studio/$studioSlug")
        studioDetailViewModel.hitShareStatus(studioId, 4)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // If mActivity is null, ?. skips the back press.
            R.id.back -> mActivity?.onBackPressed()
            R.id.cv_following_state -> onFollowClicked()
            // Both follower views request page 1 with loading shown; the sheet opens from the
            // followers observer.
            R.id.tv_studio_follower_count, R.id.tv_followers ->
                studioDetailViewModel.hitStudioFollowersList(studioId, 1, true)
            // studioName is still empty if the details have not arrived yet.
            R.id.iv_vertical_dot -> ReportStudioBottomSheet.newInstance(studioId, studioName)
                .show(childFragmentManager, "report")
            R.id.cv_toolbar_share, R.id.iv_share_studio -> onShareClicked()
        }
    }

    override fun tabClicked(position: Int) {
        if (Utils.checkNetConnection(requireContext())) {
            replaceGenreFragment(position)
        } else {
            snackBarBuilder(context, "failure", getString(R.string.msg_no_internet))
        }
    }

    private fun replaceGenreFragment(position: Int) {
        // Guards taps that come before the genre list is loaded, and any index past its end.
        if (position >= genres.size) return
        // commitAllowingStateLoss lets the swap go through even after the state is saved, but such
        // a swap can be lost when the state is restored.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_studio_detail_genre,
                StudioGenreFragment.newInstance(studioId, genres[position].genreDataSlug, studioName)
            )
            .commitAllowingStateLoss()
    }

    /**
     * Child screens' fragment requests are forwarded to the screen-level handler; nothing happens
     * if that handler is null.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }
}
