package com.mivavik.shodetailpage

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import backend.Store
import com.mivavik.AppStart
import com.mivavik.home.view.DashboardBaseView

/**
 * What the detail and download tests share: fresh users of the backend stand-in (its state lives
 * as long as the test JVM, so each test makes its own user), waiting for the app's answers, and
 * finding the fragments the dashboard shows.
 */
object DetailTest {

    private var users = 0

    /** A new signed-up user of the stand-in (no plan, no orders, no history), signed in here. */
    fun newUser(): Store.User {
        users++
        val stamp = System.nanoTime() % 100000
        val user = AppStart.backend.store().addUser("Tester$users", "tester$users.$stamp@mail.test", "55599$users$stamp")
        AppStart.signIn(user.id)
        return user
    }

    /** Runs the main looper until [done] holds for the stream's value, or [millis] have passed. */
    fun <T> await(data: LiveData<T>, millis: Long = 8000, done: (T?) -> Boolean): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (done(data.value)) return data.value
            AppStart.settle(50)
        }
        return data.value
    }

    /** Runs the main looper until [done] holds, or [millis] have passed. */
    fun until(millis: Long = 8000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            AppStart.settle(50)
        }
        return done()
    }

    /** The dashboard's fragments of type [T], the screens opened over the tabs first. */
    inline fun <reified T : Fragment> DashboardBaseView.shown(): List<T> =
        supportFragmentManager.fragments.filterIsInstance<T>().reversed()
}
