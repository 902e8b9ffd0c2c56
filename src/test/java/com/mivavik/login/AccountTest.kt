package com.mivavik.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import backend.Store
import com.mivavik.AppStart
import com.mivavik.home.view.DashboardBaseView

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Helpers of the account area's tests: accounts of the stand-in, waiting for the app, the screens
 * it shows and the activities it starts.
 */
object AccountTest {

    private var accounts = 0

    val store: Store get() = AppStart.backend.store()

    /** A new account of the stand-in with a password and an Indian mobile number, not signed in. */
    fun newAccount(password: String? = "letmein12"): Store.User {
        accounts++
        val stamp = (System.nanoTime() / 1000 % 100000).toString().padStart(5, '0')
        val user = store.registerUser("Asha$accounts", "asha$accounts.$stamp@mail.test", "98$accounts${stamp}12".take(10), "+91")
        user.password = password
        user.phoneVerified = 1
        user.emailVerified = 1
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

    fun all(manager: FragmentManager): List<Fragment> {
        val out = ArrayList<Fragment>()
        for (f in manager.fragments) {
            out.add(f)
            if (f.isAdded) out.addAll(all(f.childFragmentManager))
        }
        return out
    }

    fun <V : View> Fragment.view(id: Int): V = requireView().findViewById(id)

    fun Fragment.type(id: Int, text: String) {
        view<EditText>(id).setText(text)
    }

    fun Fragment.tap(id: Int) {
        view<View>(id).performClick()
        AppStart.settle(300)
    }

    fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
    }

    fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        AppStart.settle(300)
    }

    /** The next activity the app started (waiting for it), or null. */
    fun nextStarted(millis: Long = 8000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        until(millis) {
            next = app.nextStartedActivity
            next != null
        }
        return next
    }

    /** Starts the activity [intent] names, as Android would, and lets its first answers come back. */
    fun <A : Activity> launch(type: Class<A>, intent: Intent): A {
        val activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()
        AppStart.settle()
        return activity
    }
}
