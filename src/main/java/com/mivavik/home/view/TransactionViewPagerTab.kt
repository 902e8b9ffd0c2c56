/*
 * Pager adapter that turns each ViewPagerModel in the given list into one tab, using the model's
 * title as the tab label. The list's size and order set the number and order of the tabs.
 */
package com.mivavik.home.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.mivavik.shodetailpage.model.ViewPagerModel

import java.util.ArrayList

class TransactionViewPagerTab(
    supportFragmentManager: FragmentManager,
    private val tabTypeDetails: ArrayList<ViewPagerModel>
) :
    FragmentStatePagerAdapter(supportFragmentManager) {

    override fun getItem(position: Int): Fragment {
        // Only type 1 gives a history tab; any other value gives an expenditure tab. For example,
        // types [1, 2] give history then expenditure, and a type of 0 also gives expenditure.
        return if (tabTypeDetails[position].type == 1) {
            TransactionHistoryTabFragment()
        } else {
            TransactionExpenditureTabFragment()
        }
    }

    override fun getCount(): Int {
        return tabTypeDetails.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTypeDetails[position].title
    }

}
