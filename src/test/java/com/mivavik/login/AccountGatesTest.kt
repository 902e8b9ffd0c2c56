package com.mivavik.login

import android.view.View

import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.JsonObject
import com.mivavik.AppStart
import com.mivavik.AppStart.until
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.login.AccountTest.drawer
import com.mivavik.login.AccountTest.loginSheet
import com.mivavik.login.AccountTest.newAccount
import com.mivavik.login.AccountTest.phoneOtp
import com.mivavik.login.AccountTest.startApp
import com.mivavik.login.AccountTest.store
import com.mivavik.login.AccountTest.tap
import com.mivavik.login.AccountTest.top
import com.mivavik.login.AccountTest.type
import com.mivavik.login.AccountTest.view
import com.mivavik.me.view.deleteaccount.DeleteAccount
import com.mivavik.profile.view.ProfileBaseView
import com.solvofen.R
import com.solvofen.databinding.FragmentMeBinding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The checks the account jobs rest on: the account screens ask a guest to log in, the birth date
 * check refuses impossible dates, and a studio member cannot delete the account from the app.
 */
@RunWith(RobolectricTestRunner::class)
class AccountGatesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    /** The profile tab and the drawer's account rows give a guest the login sheet, not the screen. */
    @Test
    fun accountScreensAskAGuestToLogIn() {
        AppStart.signOut()
        val dashboard = startApp()
        val rows = listOf<(FragmentMeBinding) -> View>(
            { it.rlMyHistorySection }, { it.rlMyLikeSection }, { it.rlFriendsSection },
            { it.rlManageDevice }, { it.rlPasswordSection }, { it.tvUpdateEdit }, { it.rlLogoutSection }
        )
        for ((i, row) in rows.withIndex()) {
            dashboard.drawer(row)
            val sheet = dashboard.supportFragmentManager.findFragmentByTag("add_to_album")
            assertTrue("row $i", sheet is LoginNewBottomSheet)
            (sheet as LoginNewBottomSheet).dismiss()
            AppStart.settle(300)
            assertEquals("row $i", "HomeFragment", dashboard.top()?.javaClass?.simpleName)
        }
        assertTrue(dashboard.loginSheet().isAdded)
    }

    /** The profile's birth date must be a real past date: 29 February only in a leap year. */
    @Test
    fun birthDateRefusesImpossibleDates() {
        val account = newAccount()
        account.dob = "1990-04-12"
        account.gender = 1
        AppStart.signIn(account.id)
        val dashboard = startApp()
        AppStart.tap(dashboard.findViewById(R.id.navigation_profile))
        AppStart.settle()
        val profile = dashboard.top() as ProfileBaseView
        for (bad in listOf("29/02/1990", "12/13/1990", "12/00/1990", "31/04/1990", "01/01/2999")) {
            profile.type(R.id.edit_age, bad)
            profile.tap(R.id.save_profile)
            AppStart.settle(500)
            assertEquals(bad, "1990-04-12", account.dob)
        }
        profile.type(R.id.edit_age, "29/02/1992")
        profile.tap(R.id.save_profile)
        assertTrue(until { account.dob == "1992-02-29" })
    }

    /** An account that works for a studio is told to leave it first: the delete sheet has no "delete". */
    @Test
    fun studioMembersCannotDeleteTheirAccount() {
        val sheet = run { AppStart.signOut(); startApp() }.loginSheet()
        val dashboard = sheet.requireActivity()
        val account = newAccount()
        account.studioUser.add(JsonObject().apply { addProperty("is_active", true) })
        val otp = sheet.phoneOtp(account.phone)
        assertTrue(until { PhoneAuthProvider.sentCode("+91" + account.phone) != null })
        otp.type(R.id.edit_otp, PhoneAuthProvider.sentCode("+91" + account.phone)!!)
        otp.tap(R.id.button_verify_otp)
        assertTrue(until { DatabaseHelper().getCurrentUserDetails()?.isStudioUser == true })
        AppStart.tap(dashboard.findViewById(R.id.navigation_profile))
        AppStart.settle()
        (dashboard.top() as ProfileBaseView).tap(R.id.delete_profile)
        (dashboard.top() as DeleteAccount).tap(R.id.ll_buy)
        val confirm = dashboard.supportFragmentManager.findFragmentByTag("deleteaccount")
        assertNotNull(confirm)
        assertEquals(View.GONE, confirm!!.view<View>(R.id.btn_ok).visibility)
        AppStart.settle()
        assertNotNull(store.user(account.id))
    }
}
