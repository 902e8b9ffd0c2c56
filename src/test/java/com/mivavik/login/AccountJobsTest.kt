package com.mivavik.login

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.changepassword.ChangePasswordFragment
import com.mivavik.database.DatabaseHelper
import com.mivavik.login.AccountTest.launch
import com.mivavik.login.AccountTest.newAccount
import com.mivavik.login.AccountTest.nextStarted
import com.mivavik.login.AccountTest.open
import com.mivavik.login.AccountTest.shown
import com.mivavik.login.AccountTest.store
import com.mivavik.login.AccountTest.tap
import com.mivavik.login.AccountTest.type
import com.mivavik.login.AccountTest.until
import com.mivavik.login.AccountTest.view
import com.mivavik.logout.view.LogoutUsersFragment
import com.mivavik.me.view.categories.MoviesBaseView
import com.mivavik.me.view.managedevice.ManageDeviceFragment
import com.mivavik.otp.view.EmailOtpBaseView
import com.mivavik.otp.view.PhoneOTPBaseView
import com.mivavik.profile.view.AddMultiProfileBaseView
import com.mivavik.profile.view.MultiProfileBaseView
import com.mivavik.profile.view.PasswordBaseView
import com.mivavik.resetpassword.view.ResetPasswordBaseView
import com.mivavik.signup.view.SignUpNewBaseView
import com.google.firebase.auth.PhoneAuthProvider

import android.content.Intent

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The jobs of the account issue (9), each through the app's own screens against the backend
 * stand-in (and the phone-auth stand-in, whose codes the test reads as a phone would get them).
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    private fun otpScreen(phone: String): PhoneOTPBaseView = launch(
        PhoneOTPBaseView::class.java,
        Intent().putExtra("dial_code", "+91").putExtra("country_code", "IN").putExtra("PhoneNumber", phone)
    )

    /** Types the code the phone-auth stand-in texted to [phone] (or [code]) and taps Verify. */
    private fun PhoneOTPBaseView.verify(phone: String, code: String? = null) {
        assertTrue(until { PhoneAuthProvider.sentCode("+91$phone") != null })
        type(R.id.edit_otp, code ?: PhoneAuthProvider.sentCode("+91$phone")!!)
        tap(R.id.button_verify_otp)
    }

    private fun signedInAs(userId: String) = DatabaseHelper().getCurrentUserDetails()?.userId == userId

    /** Job 1: the login sheet refuses a malformed number and opens the OTP screen for a good one. */
    @Test
    fun loginSheetRefusesABadNumberAndOpensTheOtpScreen() {
        AppStart.signOut()
        val dashboard = AppStart.start()
        val account = newAccount()
        val sheet = LoginNewBottomSheet.newInstance("", "")!!
        sheet.show(dashboard.supportFragmentManager, "add_to_album")
        AppStart.settle(500)
        sheet.type(R.id.user_phone, "12345")
        sheet.tap(R.id.get_otp)
        assertEquals(View.VISIBLE, sheet.view<TextView>(R.id.tv_error_mobile).visibility)
        assertEquals(null, nextStarted(500))
        sheet.type(R.id.user_phone, account.phone)
        sheet.tap(R.id.get_otp)
        val otp = nextStarted()
        assertEquals(PhoneOTPBaseView::class.java.name, otp?.component?.className)
        assertEquals(account.phone, otp?.getStringExtra("PhoneNumber"))
    }

    /** Job 2: the OTP screen logs in with the code that was sent, and not with another one. */
    @Test
    fun phoneOtpLogsInWithTheIssuedCodeOnly() {
        AppStart.signOut()
        AppStart.start()
        val account = newAccount()
        val screen = otpScreen(account.phone)
        screen.verify(account.phone, "000000")
        AppStart.settle()
        assertFalse(signedInAs(account.id))
        screen.verify(account.phone)
        assertTrue(until { signedInAs(account.id) })
        assertTrue(DatabaseHelper().getLoggedInStatus())
        assertTrue(store.sessions(account.id).isNotEmpty())
    }

    /** Job 3: at the device limit a device is signed out in the sheet, and Continue logs in. */
    @Test
    fun deviceLimitSignsADeviceOutAndContinues() {
        AppStart.signOut()
        AppStart.start()
        val account = newAccount()
        repeat(3) { store.createSession(account, "tv-$it", "android", "mobile") }
        val screen = otpScreen(account.phone)
        screen.verify(account.phone)
        var sheet: LogoutUsersFragment? = null
        assertTrue(until { sheet = screen.supportFragmentManager.findFragmentByTag("add_to_album") as? LogoutUsersFragment; sheet?.isVisible == true })
        val list = sheet!!.view<RecyclerView>(R.id.rv_logged_in_users)
        assertTrue(until { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button_sign_out).performClick()
        assertTrue(until { store.sessions(account.id).size == 2 })
        sheet!!.tap(R.id.signout_continue)
        assertTrue(until { signedInAs(account.id) })
        assertEquals(3, store.sessions(account.id).size)
    }

    /** Job 5: a new number goes on to sign-up, which registers the account and logs it in. */
    @Test
    fun newNumberCompletesSignUp() {
        AppStart.signOut()
        AppStart.start()
        val phone = "97" + (System.nanoTime() % 100000000).toString().padStart(8, '1')
        val screen = otpScreen(phone)
        screen.verify(phone)
        val signUp = nextStarted()
        assertEquals(SignUpNewBaseView::class.java.name, signUp?.component?.className)
        val form = launch(SignUpNewBaseView::class.java, signUp!!)
        form.type(R.id.new_user_name, "Ravi Kumar")
        form.type(R.id.user_new_email, "ravi.$phone@mail.test")
        form.tap(R.id.user_signup_btn)
        assertTrue(until { store.userByPhone(phone) != null })
        assertEquals("ravi.$phone@mail.test", store.userByPhone(phone).email)
        assertTrue(until { DatabaseHelper().getCurrentUserDetails()?.phone == phone })
    }

    /** Job 7: change password refuses a wrong current password and changes it with the right one. */
    @Test
    fun changePasswordReportsAWrongCurrentPassword() {
        val account = newAccount("letmein12")
        AppStart.signIn(account.id)
        val dashboard = AppStart.start()
        val screen = dashboard.open(ChangePasswordFragment())
        screen.type(R.id.old_password, "wrong-password")
        screen.type(R.id.new_password, "brandnew99")
        screen.type(R.id.confirm_password, "brandnew99")
        screen.tap(R.id.btn_submit)
        AppStart.settle()
        assertEquals("letmein12", account.password)
        assertTrue(screen.isAdded)
        screen.type(R.id.old_password, "letmein12")
        screen.tap(R.id.btn_submit)
        assertTrue(until { account.password == "brandnew99" })
    }

    /** Job 6: forgot password mails a code; the code opens the reset screen, which sets a new one. */
    @Test
    fun forgotPasswordResetsWithTheMailedCode() {
        val account = newAccount("letmein12")
        AppStart.signIn(account.id)
        val dashboard = AppStart.start()
        val screen = dashboard.open(ChangePasswordFragment())
        screen.tap(R.id.tv_forgot_password)
        val otpIntent = nextStarted()
        assertEquals(EmailOtpBaseView::class.java.name, otpIntent?.component?.className)
        val otp = launch(EmailOtpBaseView::class.java, otpIntent!!)
        otp.type(R.id.edit_otp, "123")
        otp.tap(R.id.button_verify_otp)
        AppStart.settle()
        assertEquals(null, nextStarted(500))
        otp.type(R.id.edit_otp, store.pendingOtp("reset:" + account.email)!!)
        otp.tap(R.id.button_verify_otp)
        val resetIntent = nextStarted()
        assertEquals(ResetPasswordBaseView::class.java.name, resetIntent?.component?.className)
        val reset = launch(ResetPasswordBaseView::class.java, resetIntent!!)
        reset.type(R.id.new_password, "fresh-pass-1")
        reset.type(R.id.confirm_password, "fresh-pass-1")
        reset.tap(R.id.btn_submit)
        assertTrue(until { account.password == "fresh-pass-1" })
    }

    /** Job 8: the picker lists the profiles, a new one is added, and a locked one opens by PIN. */
    @Test
    fun profilesAreListedAddedAndUnlockedByPin() {
        val account = newAccount()
        AppStart.signIn(account.id)
        val dashboard = AppStart.start()
        val picker = dashboard.open(MultiProfileBaseView.newInstance(false)!!)
        // The account's profile and the "add profile" tile.
        assertTrue(until { picker.view<RecyclerView>(R.id.rv_streaming).adapter?.itemCount == 2 })
        val add = dashboard.open(AddMultiProfileBaseView())
        add.type(R.id.add_user_name, "Kids Corner")
        add.tap(R.id.ll_confirm)
        assertTrue(until { account.profiles.size == 2 })
        val kids = account.profiles[1]
        assertEquals("Kids Corner", kids.name)
        synchronized(store) {
            store.profileSettings(kids.id).addProperty("pin", 2468)
            store.profileSettings(kids.id).addProperty("pin_lock", true)
        }
        val pin = dashboard.open(PasswordBaseView.newInstance(kids.id, "", kids.name, true, 0, true, true))
        pin.type(R.id.edit_otp, "1111")
        AppStart.settle()
        assertNotEquals(kids.id, DatabaseHelper().getCurrentUserDetails()?.defaultProfile?.id)
        pin.type(R.id.edit_otp, "2468")
        assertTrue(until { DatabaseHelper().getCurrentUserDetails()?.defaultProfile?.id == kids.id })
    }

    /** Job 12: manage devices lists the account's devices and signs another one out. */
    @Test
    fun manageDevicesSignsAnotherDeviceOut() {
        val account = newAccount()
        AppStart.signIn(account.id)
        store.createSession(account, "living-room-tv", "android", "mobile")
        val dashboard = AppStart.start()
        val devices = dashboard.open(ManageDeviceFragment.newInstance("", ""))
        val list = devices.view<RecyclerView>(R.id.rv_device_list)
        assertTrue(until { list.adapter?.itemCount == 2 })
        val own = DatabaseHelper().getUserAccessToken()
        val other = store.sessions(account.id).first { it.accessToken != own }
        assertTrue(until { (0..1).all { list.findViewHolderForAdapterPosition(it) != null } })
        val row = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<View>(R.id.button_sign_out).visibility == View.VISIBLE }
        row.findViewById<View>(R.id.button_sign_out).performClick()
        assertTrue(until { store.sessions(account.id).none { it.accessToken == other.accessToken } })
        assertNotNull(store.sessionForAccessToken(own!!))
    }

    /** Job 15: the movies, web-series and micro-series lists hold the titles of their type. */
    @Test
    fun categoryListsHoldTheirTitles() {
        AppStart.signOut()
        val dashboard = AppStart.start()
        for (type in listOf("1", "2", "6")) {
            val expected = store.titleSlugs().count { store.card(it).get("sho_type").asInt == type.toInt() }
            val list = dashboard.open(MoviesBaseView.newInstance(type)!!)
            assertTrue("type $type", until { list.view<RecyclerView>(R.id.rv_movies).adapter?.itemCount == expected })
        }
    }
}
