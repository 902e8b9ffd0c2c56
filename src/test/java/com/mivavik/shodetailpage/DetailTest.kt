package com.mivavik.shodetailpage

import androidx.fragment.app.Fragment

import com.mivavik.home.view.DashboardBaseView

/** What the detail and download tests share: finding the fragments the dashboard shows. */
object DetailTest {

    /** The dashboard's fragments of type [T], the screens opened over the tabs first. */
    inline fun <reified T : Fragment> DashboardBaseView.shown(): List<T> =
        supportFragmentManager.fragments.filterIsInstance<T>().reversed()
}
