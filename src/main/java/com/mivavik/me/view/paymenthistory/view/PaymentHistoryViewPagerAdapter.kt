/*
 * A pager adapter whose page count and titles come from the ViewPagerModel list, and each position
 * gets a new PaymentHistoryFragments with no arguments.
 */
package com.mivavik.me.view.paymenthistory.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.mivavik.shodetailpage.model.ViewPagerModel

import java.util.ArrayList

class PaymentHistoryViewPagerAdapter(supportFragmentManager: FragmentManager, private val paymentHistoryType: ArrayList<ViewPagerModel>):
        FragmentStatePagerAdapter(supportFragmentManager) {

    override fun getItem(position: Int): Fragment {
        return PaymentHistoryFragments()
    }

    override fun getCount(): Int {
        return paymentHistoryType.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The pager only asks for positions below getCount, so indexing stays within the list.
        return paymentHistoryType[position].title
    }

}
