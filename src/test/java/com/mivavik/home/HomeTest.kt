package com.mivavik.home

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import backend.Store
import com.mivavik.AppStart
import com.mivavik.AppStart.until
import com.mivavik.home.view.DashboardBaseView

/**
 * Helpers of the home area's tests: the stand-in's store, finding the screens the app shows.
 */
object HomeTest {

    val store: Store get() = AppStart.backend.store()

    /** Opens [fragment] the way a tap in the dashboard does and waits for its first answers. */
    fun <T : Fragment> DashboardBaseView.open(fragment: T): T {
        onItemClicked(fragment)
        AppStart.settle()
        return fragment
    }

    /** The fragments of type [T] anywhere under [manager], child managers included. */
    inline fun <reified T : Fragment> shown(manager: FragmentManager): List<T> = all(manager).filterIsInstance<T>()

    /** Every fragment under [manager], child managers included. */
    fun all(manager: FragmentManager): List<Fragment> {
        val out = ArrayList<Fragment>()
        for (f in manager.fragments) {
            out.add(f)
            if (f.isAdded) out.addAll(all(f.childFragmentManager))
        }
        return out
    }

    /** Rows in the list [id] of [fragment]'s view. */
    fun rows(fragment: Fragment, id: Int): Int =
        fragment.requireView().findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    fun <V : View> Fragment.view(id: Int): V = requireView().findViewById(id)

    /** The texts of the TextViews under [view], laid out on screen or scrolled off it. */
    fun texts(view: View): List<String> = when {
        view is android.widget.TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
