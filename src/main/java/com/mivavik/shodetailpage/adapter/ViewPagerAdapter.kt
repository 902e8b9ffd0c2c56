/*
 * Supplies the pages of a detail-screen pager, one page for each entry in genreTypeStudioList. An
 * entry's type picks the fragment that getItem builds, and the entry's title becomes the tab
 * title. Every page is built from the same shoDetailData. showhide reaches only PromoFragment, and
 * detailPageBaseView reaches only EpisodesFragment. getCurrentFragment gives back the fragment
 * held for the pager's current position.
 */
package com.mivavik.shodetailpage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.mivavik.app.BaseFragment
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.shodetailpage.model.ViewPagerModel
import com.mivavik.shodetailpage.view.AboutFragment
import com.mivavik.shodetailpage.view.AudioFragment
import com.mivavik.shodetailpage.view.EpisodesFragment
import com.mivavik.shodetailpage.view.PromoFragment
import com.mivavik.shodetailpage.view.RatingCommentsFragment

import java.util.ArrayList

class ViewPagerAdapter(supportFragmentManager: FragmentManager, private val genreTypeStudioList: ArrayList<ViewPagerModel>, private val shoDetailData: Data, private val showhide:Any?, private val detailPageBaseView: DownloadHandlerFragment?): FragmentStatePagerAdapter(supportFragmentManager) {

    override fun getItem(position: Int): Fragment {
        var baseFragment: BaseFragment
        // Type codes 1, 2, 3, 5 and 10 map to named fragments, and any other code falls through to
        // AboutFragment. For example, type 2 builds EpisodesFragment with the flag false, type 10
        // builds the same fragment with true, and type 4 gives AboutFragment.
        when (genreTypeStudioList[position].type) {
            1 -> {
                baseFragment = PromoFragment.newInstance(shoDetailData.pid,shoDetailData.shoType,showhide)
            }
            2 -> {
                baseFragment = EpisodesFragment.newInstance(shoDetailData, detailPageBaseView, false)
            }
            3 -> {
                baseFragment = AudioFragment.newInstance(shoDetailData.pid)
            }
            5 -> {
                baseFragment = RatingCommentsFragment.newInstance(shoDetailData.pid)
            }
            10 -> {
                baseFragment = EpisodesFragment.newInstance(shoDetailData, detailPageBaseView, true)
            }

            else -> {
                baseFragment = AboutFragment.newInstance(shoDetailData, false)
            }
        }
        return baseFragment
    }

    /**
     * getItem and getPageTitle index the list directly, so the pager must ask only for positions
     * below this count.
     */
    override fun getCount(): Int {
        return genreTypeStudioList.size
    }

    override fun getPageTitle(position: Int): CharSequence?{
        return genreTypeStudioList[position].title
    }

    fun getCurrentFragment(viewPager: ViewPager): Fragment? {
        // instantiateItem returns the fragment the pager already holds for that page.
        return instantiateItem(viewPager, viewPager.currentItem) as Fragment
    }
}
