/*
 * Shows a horizontal strip of genre tabs and, under it, a child fragment that lists the content of
 * the selected genre. onFragmentCreated builds the view model and the empty tab adapter, asks for
 * the genre list and starts observing the answer. A successful answer rebuilds the tabs, with an
 * "all" entry first, and swaps in a MoreGenreFragment for selectedTab. Tab taps, a login and
 * regained connectivity all lead back into this flow, and isRequiredTabUpdate decides whether the
 * tabs are rebuilt or only the genre page is reloaded.
 */
package com.mivavik.me.view.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvofen.R
import com.solvofen.databinding.FragmentMoreBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.model.GenreData
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.studiodetailpage.view.TabsListener
import com.mivavik.studiodetailpage.view.adapter.TabViewlayoutAdapter

class MoreBaseView : BaseFragment(), View.OnClickListener, OnClickActionAdapterItem,
    OnClickSeeMore, TabsListener {

    private lateinit var categoriesViewModel: CategoriesViewModel
    /**
     * Index into genreTypeStudioList, where 0 is the "all" entry. It survives reloads, so a
     * refresh reopens the same genre.
     */
    private var selectedTab: Int = 0
    private var tabViewAdapter: TabViewlayoutAdapter? = null
    /**
     * When true, the next successful answer rebuilds the tab list. onUserLoginSucceed sets it
     * false so only the genre page is reloaded, and onInternetAvailable sets it back to true.
     */
    private var isRequiredTabUpdate: Boolean = true
    private val genreTypeStudioList = ArrayList<GenreData>()
    /**
     * Insertion order keeps each tab position equal to its index in genreTypeStudioList. A
     * repeated title is stored only once.
     */
    private val tabs = LinkedHashSet<String>()
    private var title: String = ""

    /**
     * This instance's own views; MoreGenreFragment reads it from the MoreBaseView it sits in.
     */
    lateinit var moviesBinding: FragmentMoreBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        moviesBinding = FragmentMoreBinding.inflate(inflater, container, false)
        return moviesBinding.root
    }

    override fun onFragmentCreated() {
        super.onFragmentCreated()
        // When videoContentType is 2, the back arrow is hidden and the toolbar shows the
        // categories title. Otherwise the arrow is shown and the title keeps its layout value.
        if (AppController.videoContentType == 2) {

            moviesBinding.ivBackPress.visibility = View.GONE
            moviesBinding.toolbarTitle.text =
                getString(R.string.dashboard_categories)
        } else {
            moviesBinding.ivBackPress.visibility = View.VISIBLE
        }

        val viewModelFactory = CategoriesViewModelFactory()
        categoriesViewModel = ViewModelProvider(this, viewModelFactory)[CategoriesViewModel::class.java]
        moviesBinding.studioDetailTab.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Starts with no tabs and is filled by updateData once genres arrive. Taps come back
        // through tabClicked.
        tabViewAdapter = TabViewlayoutAdapter(requireContext(), ArrayList(), 40, this)
        moviesBinding.studioDetailTab.adapter = tabViewAdapter
        // The answer to this request reaches the screen only through the observer that
        // initObserver registers just after.
        categoriesViewModel.hitMoreGenreApiRequest()
        moviesBinding.ivBackPress.setOnClickListener(this)
        initObserver()
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Removes whatever sits in frame_layout and adds a fresh MoreBaseView in its place.
        // Nothing happens if the container is empty.
        val fragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (fragment != null) {
            parentFragmentManager.beginTransaction().remove(fragment)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
        if (fragment != null) {
            val moreBaseView = MoreBaseView()
            parentFragmentManager.beginTransaction().add(R.id.frame_layout, moreBaseView)
                .addToBackStack(MoreBaseView::class.java.simpleName)

                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
    }

    private fun initObserver(){
        // The observer is registered only if the lifecycle is at least STARTED at this moment.
        // Otherwise genre answers are never handled.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            categoriesViewModel.genreResponse.observe(viewLifecycleOwner) {
                if (it == null) {
                    return@observe
                }
                // Success is detected by HTTP code 200 on errorResponse, and that check comes
                // before the status checks.
                if (it.errorResponse?.code() == 200) {
                    setSuccessResponse(it)
                } else if (it.status == Resource.ErrorStatus.ERROR) {
                    Utils.onSuccessError(
                        moviesBinding.root, requireActivity(),
                        it.errorResponse!!
                    )
                } else if (it.status == Resource.ErrorStatus.FAILURE) {
                    val utils = Utils()
                    // Needs onClickActionReplaceFragment to be set, because the forced unwrap
                    // throws if it is null.
                    utils.handlingInternetConnection(requireActivity(),it,onClickActionReplaceFragment!!)
                }


            }
        }
    }

    private fun setSuccessResponse(it: Resource<DetailsResponse>) {
        if (isRequiredTabUpdate) {
            genreTypeStudioList.clear()
            tabs.clear()
            // The "all" entry, with slug "0", goes in before the server genres, so tab 0 always
            // maps to it.
            genreTypeStudioList.add(
                GenreData(
                    "null",
                    getString(R.string.age_restriction_all),
                    "0",
                    ""
                )
            )
            val data = it.data
            // An answer without data or response throws here.
            val response = data?.response!!
            for (genre in response.resData) {
                genreTypeStudioList.add(
                    GenreData(
                        genre.pid, genre.title,
                        genre.slug, ""
                    )
                )
            }
            for (i in 0 until genreTypeStudioList.size) {
                tabs.add("" + genreTypeStudioList[i].genreDataTitle)
            }
            tabViewAdapter?.updateData(tabs)
        }
        // Runs even when the tabs were kept, so a login refresh reloads the currently selected
        // genre.
        replaceGenreFragmentFromTabSelected(selectedTab)
    }

    private fun replaceGenreFragmentFromTabSelected(pos: Int) {
        val tabGenreList: Fragment
        // Any exception, such as pos being out of range for the list, is swallowed and the
        // previous page stays.
        try {
            if (genreTypeStudioList.isNotEmpty()) {
                tabGenreList = MoreGenreFragment.newInstance(
                    genreTypeStudioList[pos].genreDataSlug, title
                )
                val fragmentManager = this.childFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                // Replace in the child manager drops the old genre page. commitAllowingStateLoss
                // lets this run even after state has been saved.
                fragmentTransaction.replace(
                    R.id.fl_studio_detail_genre,
                    tabGenreList
                )
                fragmentTransaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    override fun tabClicked(position: Int) {
        try {
            context?.let {
                // The selection changes only with a connection. Without one a snackbar appears and
                // selectedTab stays as it was.
                if (Utils.checkNetConnection(it)) {
                    selectedTab = position
                    moviesBinding.studioDetailTab.smoothScrollToPosition(
                        selectedTab
                    )
                    replaceGenreFragmentFromTabSelected(selectedTab)

                } else snackBarBuilder(
                    it,
                    "failure",
                    it.resources.getString(R.string.msg_no_internet)
                )
            }
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onClickSeeMore(studioDetailBaseViewBinding: FragmentMoreBinding) {
        // Goes back to the "all" tab, through the same connectivity check as a tap.
        tabClicked(0)
    }

    override fun onItemClicked(fragment: Fragment) {
        if (onClickActionReplaceFragment != null) onClickActionReplaceFragment!!.onItemClicked(
            fragment
        )
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_back_press) {
            mActivity?.onBackPressed()
        }
    }

    override fun onUserLoginSucceed(coins: Boolean) {
        isRequiredTabUpdate = false
        categoriesViewModel.hitMoreGenreApiRequest()

    }

    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        isRequiredTabUpdate = true

       categoriesViewModel.hitMoreGenreApiRequest()

        return true
    }
}
