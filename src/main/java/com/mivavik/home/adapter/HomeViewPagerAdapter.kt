/*
 * Backs a ViewPager with one page per ViewPagerModel and uses each model's title as its tab label.
 * Every position gets a new ShocialFragment without arguments, so pages differ only in their
 * titles, and the state adapter may destroy and recreate them as the user swipes.
 */
package com.mivavik.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.mivavik.home.view.ShocialFragment
import com.mivavik.shodetailpage.model.ViewPagerModel

class HomeViewPagerAdapter(
    private val flicksType: ArrayList<ViewPagerModel>,
    supportFragmentManager: FragmentManager
) : FragmentStatePagerAdapter(supportFragmentManager) {

    override fun getItem(position: Int): Fragment {
        return ShocialFragment()
    }

    override fun getCount(): Int {
        return flicksType.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return flicksType[position].title
    }
}
