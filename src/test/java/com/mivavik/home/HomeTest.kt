package com.mivavik.home

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import backend.Store
import com.mivavik.AppStart
import com.mivavik.home.view.DashboardBaseView

/**
 * Helpers of the home area's tests: users of the stand-in, waiting for the app, finding the
 * screens it shows.
 */
object HomeTest {

    private var users = 0

    val store: Store get() = AppStart.backend.store()

    /** A new user of the stand-in, signed in on this device. */
    fun newUser(coins: Int = 0): Store.User {
        users++
        val stamp = System.nanoTime() % 100000
        val user = store.addUser("Viewer$users", "viewer$users.$stamp@mail.test", "55588$users$stamp")
        user.coins = coins
        AppStart.signIn(user.id)
        return user
    }

    /** Runs the main looper until [done] holds, or [millis] have passed; returns whether it holds. */
    fun until(millis: Long = 8000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            AppStart.settle(50)
        }
        return done()
    }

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
