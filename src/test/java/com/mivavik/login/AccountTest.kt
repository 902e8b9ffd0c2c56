package com.mivavik.login

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import backend.Store
import com.mivavik.AppStart
import com.mivavik.AppStart.until
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.otp.view.PhoneOTPBaseView
import com.solvofen.R
import com.solvofen.databinding.FragmentMeBinding

import org.junit.Assert.assertEquals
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

    /**
     * Starts the app from its launcher; the dashboard starts the splash asked for more than once
     * (its delayed start runs again after a recreate) are dropped, so [nextStarted] sees only
     * what the test's own taps start.
     */
    fun startApp(): DashboardBaseView {
        val dashboard = AppStart.start()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return dashboard
    }

    /** Opens the drawer, taps the row [row] picks and returns the screen then on top of the dashboard. */
    fun DashboardBaseView.drawer(row: (FragmentMeBinding) -> View): Fragment? {
        AppStart.openDrawer(this)
        AppStart.tap(row(DashboardBaseView.dashboardBaseView.naviMe))
        AppStart.settle()
        return supportFragmentManager.findFragmentById(R.id.frame_layout)
    }

    /** The login sheet a guest gets from the profile tab. */
    fun DashboardBaseView.loginSheet(): LoginNewBottomSheet {
        AppStart.tap(findViewById(R.id.navigation_profile))
        var sheet: LoginNewBottomSheet? = null
        until { sheet = supportFragmentManager.findFragmentByTag("add_to_album") as? LoginNewBottomSheet; sheet?.view != null }
        return sheet ?: error("no login sheet; on screen: " + supportFragmentManager.fragments)
    }

    /** Types [phone] into the login sheet, taps Get OTP and starts the OTP screen it asks for. */
    fun LoginNewBottomSheet.phoneOtp(phone: String): PhoneOTPBaseView {
        type(R.id.user_phone, phone)
        tap(R.id.get_otp)
        val otp = nextStarted()
        assertEquals(PhoneOTPBaseView::class.java.name, otp?.component?.className)
        return launch(PhoneOTPBaseView::class.java, otp!!)
    }

    /** The screen on top of [activity]'s container [id]. */
    fun FragmentActivity.top(id: Int = R.id.frame_layout): Fragment? = supportFragmentManager.findFragmentById(id)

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
        AppStart.tap(view<View>(id))
        AppStart.settle(300)
    }

    fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
    }

    fun Activity.tap(id: Int) {
        AppStart.tap(findViewById<View>(id))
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

/**
 * Stand-in for the device's contacts (Android's contacts provider, which Robolectric lacks): the
 * phone numbers [install] gives, one a row, as ContactsContract's phone table answers them.
 */
class StandInContacts : ContentProvider() {

    companion object {
        private val numbers = ArrayList<String>()

        fun install(vararg phones: String) {
            numbers.clear()
            numbers.addAll(phones)
            Robolectric.setupContentProvider(StandInContacts::class.java, ContactsContract.AUTHORITY)
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection ?: arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER))
        for (n in numbers) cursor.addRow(arrayOf<Any>(n))
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
