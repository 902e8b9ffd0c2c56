/*
 * Home screen fragment holding a tab layout, a view pager, a collapsing app bar and an empty-state
 * view. onViewCreated builds the view model and progress dialog. It also wires three search
 * controls to open a SearchFragment through onClickActionReplaceFragment and starts the pager with
 * a single Studio tab. Theme, login, watch-later, flicks and connectivity callbacks each rebuild
 * the pager with a single Streaming tab. Collapsing the app bar fully shows the search icon and
 * paints the toolbar with the palette color; any other offset hides the icon and makes the toolbar
 * transparent.
 */
package com.mivavik.home.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.solvofen.databinding.FragmentHomeBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.home.adapter.HomeViewPagerAdapter
import com.mivavik.home.viewmodel.HomeViewModel
import com.mivavik.home.viewmodelfactory.HomeViewModelFactory
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.search.view.SearchFragment
import com.mivavik.shodetailpage.model.ViewPagerModel
import com.mivavik.views.ProgressDialogDarkBackground

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlin.math.abs

class HomeFragment : BaseFragment(), View.OnClickListener, OnClickActionAdapterItem,
    AppBarLayout.OnOffsetChangedListener {
    /**
     * Stays 0, a fully transparent ARGB value, until updatePaletteColor runs at the end of
     * onViewCreated.
     */
    private var backgroundPaletteColor: Int = 0
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var homeViewModelFactory: HomeViewModelFactory
    private lateinit var fragmentHomeBinding: FragmentHomeBinding
    private lateinit var progressLoading: ProgressDialogDarkBackground


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every other method reads this lateinit binding, so none may run before onCreateView.
        fragmentHomeBinding = FragmentHomeBinding.inflate(inflater, container, false)
        return fragmentHomeBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeViewModelFactory = HomeViewModelFactory()
        homeViewModel =
            ViewModelProvider(this, homeViewModelFactory).get(HomeViewModel::class.java)
        progressLoading = ProgressDialogDarkBackground(view.context)

        fragmentHomeBinding.emptyView.findViewById<CardView>(R.id.search_tag).setOnClickListener(this)
        fragmentHomeBinding.searchTagFlicks.setOnClickListener(this)
        fragmentHomeBinding.ivSearch.setOnClickListener(this)
        initView()

        updatePaletteColor()
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        updateFragmentData()
    }

    private fun initView() {
        // The tab strip takes its tabs from whichever adapter the pager holds, including those
        // swapped in later by updateFragmentData.
        fragmentHomeBinding.flicksTabLayout.setupWithViewPager(fragmentHomeBinding.pager)

        fragmentHomeBinding.appBarLayout.addOnOffsetChangedListener(this)

        val tabs: ArrayList<ViewPagerModel> = ArrayList()
        // The initial pager has one tab; updateFragmentData later replaces it with a different
        // single tab.
        tabs.add(ViewPagerModel("Studio", 2))
        fragmentHomeBinding.pager.adapter = HomeViewPagerAdapter(tabs, childFragmentManager)
    }

    override fun onClick(view: View?) {
        // All three search entry points open a new SearchFragment; clicks from other views are
        // ignored.
        if (view?.id == R.id.search_tag || view?.id == R.id.search_tag_flicks || view?.id == R.id.iv_search) {
            onItemClicked(SearchFragment())
        }
    }

    override fun onUserLoginSucceed(isLogin: Boolean) {
        Log.e("Login_SheetFragment","HomeFragment")
        updateFragmentData()
    }

    override fun onWatchLaterUpdated(): Boolean {
        super.onWatchLaterUpdated()
        updateFragmentData()
        return true
    }

    override fun onItemClicked(fragment: Fragment) {
        // With no onClickActionReplaceFragment attached, the safe call makes the click a no-op.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    /**
     * Worked example: with totalScrollRange 300, offset -300 gives 300 - 300 = 0 and takes the
     * collapsed branch; offset -299 or 0 takes the else branch.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {

        // The change is posted to run later on the app bar's message queue. The catch logs
        // failures such as requireActivity throwing once the fragment is detached.
        appBarLayout?.post {
            try {
                if (abs(i) - fragmentHomeBinding.appBarLayout.totalScrollRange == 0) {
                    fragmentHomeBinding.ivSearch.visibility = View.VISIBLE
                    fragmentHomeBinding.toolbarParent.setBackgroundColor(backgroundPaletteColor)
                } else {
                    fragmentHomeBinding.ivSearch.visibility = View.GONE
                    fragmentHomeBinding.toolbarParent.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            android.R.color.transparent
                        )
                    )
                }
            } catch (exception: Exception) {
                exception.run {
                    Logger().logError(this)
                }
            }
        }
    }

    override fun onFlicksUpdated() : Boolean {
        super.onFlicksUpdated()
        updateFragmentData()
        return true
    }

    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        updateFragmentData()
        return true
    }

    private fun updateFragmentData() {
        // Launched on the main dispatcher because replacing the pager adapter touches views.
        GlobalScope.launch(Dispatchers.Main) {

            val tabs: ArrayList<ViewPagerModel> = ArrayList()
            tabs.add(ViewPagerModel("Streaming", 1))

            // A new adapter is built on every call, so each triggering callback rebuilds the pager
            // from scratch.
            fragmentHomeBinding.pager.adapter = HomeViewPagerAdapter(tabs, childFragmentManager)
        }
    }

    /**
     * Shows either the tab content or the empty view, never both; true selects the empty view,
     * whose search card also opens search.
     */
    fun onStudioDataEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            fragmentHomeBinding.htabMaincontent.visibility = View.GONE
            fragmentHomeBinding.emptyView.visibility = View.VISIBLE
        } else {
            fragmentHomeBinding.htabMaincontent.visibility = View.VISIBLE
            fragmentHomeBinding.emptyView.visibility = View.GONE
        }
    }

    private fun updatePaletteColor() {
        // Resolves toolbar_home from resources; requireContext throws if the fragment is not
        // attached.
        backgroundPaletteColor = ContextCompat.getColor(requireContext(), R.color.toolbar_home)
    }
}
