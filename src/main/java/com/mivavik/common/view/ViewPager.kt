package com.mivavik.common.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.mivavik.model.Data

/**
 * Pages of the see-all screen, one per section, titled with the section title. selectedFrom 1
 * (dashboard rows) pages through ViewAllPagerFragment (home/all); any other value (studio
 * categories) through HomeViewAllPageFragment (studio-categories/all).
 */
class ViewPager(
    fragmentManager: FragmentManager,
    private val details: ArrayList<Data>,
    private val selectedFrom: Int
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return if (selectedFrom == 1) {
            ViewAllPagerFragment.newInstance(details[position])
        } else {
            HomeViewAllPageFragment.newInstance(details[position])
        }
    }

    override fun getCount(): Int = details.size

    override fun getPageTitle(position: Int): CharSequence? = details[position].title

    /**
     * Pages are rebuilt after the sections change, so a refilled list never shows an old page.
     */
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    fun clearAllData() {
        details.clear()
        notifyDataSetChanged()
    }

    fun addDetails(sections: ArrayList<Data>) {
        details.addAll(sections)
        notifyDataSetChanged()
    }
}
