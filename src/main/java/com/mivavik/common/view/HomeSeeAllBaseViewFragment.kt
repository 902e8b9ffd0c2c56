/*
 * Shows a tabbed pager over the shared shocial data list, filtered to drop entries of type -1 or 5
 * and top-ten rows, with a toolbar title chosen from the launch arguments. onCreateView reads the
 * arguments. onViewCreated wires the tabs and page listener and fills the pager through
 * updateData, and login or flicks updates refill it the same way. selectedTab holds the current
 * item's index in the unfiltered list and is converted to a pager index on every reload. A theme
 * change swaps this fragment for a fresh instance built from the original arguments.
 */
package com.mivavik.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.solvofen.R
import com.solvofen.databinding.FragmentSeeAllBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.model.Data

class HomeSeeAllBaseViewFragment : BaseFragment() {

    /**
     * Index into the unfiltered Utils().shocialDataList given by the caller; it seeds selectedTab.
     */
    private var position: Int? = 0
    private var selectedTab: Int? = 0
    /**
     * A value of 1 titles the toolbar with the dashboard home string; it is also passed to the
     * ViewPager adapter.
     */
    private var selectedFrom: Int? = 0
    private var studioTitle: String? = ""
    private lateinit var homeSeeAllBindingFragment: FragmentSeeAllBinding
    private lateinit var viewPager: ViewPager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        homeSeeAllBindingFragment =
            FragmentSeeAllBinding.inflate(inflater, container, false)
        // When arguments are null these become null; getInt returns 0 for a missing key.
        position = arguments?.getInt(HOMESEEALLPOSITION)
        selectedFrom = arguments?.getInt(HOMESEEALLSELECTEDFROM)
        studioTitle = arguments?.getString(STUDIONAME)
        selectedTab = position
        return homeSeeAllBindingFragment.root
    }

    /**
     * Maps selectedTab from the unfiltered list to its index in the filtered list. For example,
     * with items [A of type 5, B, C] and selectedTab 2, C is found at filtered index 1. If the
     * lookup throws, selectedTab is returned unchanged.
     */
    private fun selectedPosition(dataWithoutPrivateScreening: ArrayList<Data>): Int? {
        try {
            val shocialDataList = Utils().shocialDataList
            return dataWithoutPrivateScreening.indexOf(shocialDataList.get(selectedTab!!))
        } catch (ex: Exception) {
            Logger().logError(ex)
            return selectedTab!!
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeSeeAllBindingFragment.toolbarTitle.text =
            if (selectedFrom != null && selectedFrom == 1) {
                activity?.getString(R.string.dashboard_home)
            } else {
                studioTitle
            }


        homeSeeAllBindingFragment.ivBackPress.setOnClickListener {
            activity?.onBackPressed()
        }
        val tabLayout: TabLayout = homeSeeAllBindingFragment.shocialTab
        tabLayout.setupWithViewPager(homeSeeAllBindingFragment.vpShocialDetails)
        // Created empty here; updateData attaches it to the pager and fills it.
        viewPager =
            ViewPager(childFragmentManager, ArrayList<Data>(), selectedFrom!!)
        homeSeeAllBindingFragment.vpShocialDetails.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Stores the index of the shown item in the unfiltered list, the same index space as
                // the initial position. updateData and onFlicksUpdated map it back to the pager.
                val shocialDataList = Utils().shocialDataList
                val shownItem = shocialDataList.filter { (it.type != -1 && it.type != 5 && it.isTopTen != true) }
                    .getOrNull(position)
                if (shownItem != null) {
                    this@HomeSeeAllBaseViewFragment.selectedTab = shocialDataList.indexOf(shownItem)
                }
            }
        })
        updateData()
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Only acts when a fragment occupies frame_layout. It is removed, and a new instance is
        // added with the same position, selectedFrom and title, so the reopened pager starts from
        // the launch position rather than the last page viewed.
        val seeAllfragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (seeAllfragment != null) {
            parentFragmentManager.beginTransaction().remove(seeAllfragment).setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
        var seeAllNewInstance: HomeSeeAllBaseViewFragment? = null
        if (seeAllfragment != null && position != null) {
            seeAllNewInstance = selectedFrom?.let { newInstance(position!!, it, studioTitle) }
        }

        if (seeAllNewInstance != null) {
            parentFragmentManager.beginTransaction()
                .add(R.id.frame_layout, seeAllNewInstance)
                .addToBackStack(HomeSeeAllBaseViewFragment::class.java.simpleName)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
    }

    override fun onUserLoginSucceed(booleanExtra: Boolean) {
        updateData()
    }

    override fun onFlicksUpdated(): Boolean {
        // The adapter is reset and cleared before new data is added, so the pager holds no entries
        // from an earlier load. The filter matches updateData and onPageSelected, so their indices
        // line up.
        homeSeeAllBindingFragment.vpShocialDetails.setAdapter(viewPager)
        viewPager.clearAllData()
        // Skip entries of type -1 and 5 as well as top-ten rows
        val dataWithoutPrivateScreening = Utils().shocialDataList.filterTo(ArrayList<Data>()) { (it.type != -1 && it.type != 5 && it.isTopTen != true) }
        viewPager.addDetails(dataWithoutPrivateScreening)
        homeSeeAllBindingFragment.vpShocialDetails.currentItem =
            selectedPosition(dataWithoutPrivateScreening)!!
        return super.onFlicksUpdated()
    }

    /**
     * Same steps as onFlicksUpdated, without the base-class call.
     */
    private fun updateData() {
        homeSeeAllBindingFragment.vpShocialDetails.setAdapter(viewPager)
        viewPager.clearAllData()
        val dataWithoutPrivateScreening = Utils().shocialDataList.filterTo(ArrayList<Data>()) { (it.type != -1 && it.type != 5 && it.isTopTen != true) }
        viewPager.addDetails(dataWithoutPrivateScreening)
        homeSeeAllBindingFragment.vpShocialDetails.currentItem =
            selectedPosition(dataWithoutPrivateScreening)!!

    }


    companion object {
        const val HOMESEEALLPOSITION = "seeallposition"
        const val HOMESEEALLSELECTEDFROM = "seeallselectedfrom"
        /**
         * Used as the bundle key for the toolbar title.
         */
        const val STUDIONAME = "All"
        /**
         * Packs the launch arguments that onCreateView reads back; position is an index into the
         * unfiltered shocial list.
         */
        fun newInstance(
            position: Int,
            selectedFrom: Int,
            studioTitle: String? = ""
        ): HomeSeeAllBaseViewFragment {
            val fragment = HomeSeeAllBaseViewFragment()
            val bundle = Bundle()
            bundle.putInt(HOMESEEALLPOSITION, position)
            bundle.putInt(HOMESEEALLSELECTEDFROM, selectedFrom)
            bundle.putString(STUDIONAME, studioTitle)
            fragment.arguments = bundle
            return fragment
        }
    }

}
