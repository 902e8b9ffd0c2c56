/*
 * Runs each account job end to end under Robolectric: a test starts the dashboard as a guest or as
 * a signed-in account, reaches a screen through the login sheet, a drawer row or the profile tab,
 * acts on its views, and then checks both what the screen shows and what the backend `store`
 * recorded. Control passes through the `AccountTest` helpers (`startApp`, `drawer`, `loginSheet`,
 * `phoneOtp`, `launch`, `nextStarted`, `tap`, `type`) and through `AppStart` (`signIn`, `signOut`,
 * `settle`, `until`). The `store`, the app database behind `DatabaseHelper` and the config and
 * preferences are shared by all the tests, so the tests that change config or locale put them back
 * in a `finally`. Many checks poll with `until`, because the backend answers off the main thread.
 */
package com.mivavik.login

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

import backend.Store
import com.google.firebase.auth.PhoneAuthProvider
import com.mivavik.AppStart
import com.mivavik.AppStart.until
import com.mivavik.app.AppController
import com.mivavik.changepassword.ChangePasswordFragment
import com.mivavik.database.AppDatabase
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.login.AccountTest.drawer
import com.mivavik.login.AccountTest.launch
import com.mivavik.login.AccountTest.loginSheet
import com.mivavik.login.AccountTest.newAccount
import com.mivavik.login.AccountTest.nextStarted
import com.mivavik.login.AccountTest.phoneOtp
import com.mivavik.login.AccountTest.shown
import com.mivavik.login.AccountTest.startApp
import com.mivavik.login.AccountTest.store
import com.mivavik.login.AccountTest.tap
import com.mivavik.login.AccountTest.top
import com.mivavik.login.AccountTest.type
import com.mivavik.login.AccountTest.view
import com.mivavik.logout.view.LogoutUsersFragment
import com.mivavik.me.view.AppSettings
import com.mivavik.me.view.ManageSubscription
import com.mivavik.me.view.categories.GoPremiumBaseView
import com.mivavik.me.view.categories.MoreBaseView
import com.mivavik.me.view.categories.MoreGenreFragment
import com.mivavik.me.view.categories.MoviesBaseView
import com.mivavik.me.view.deleteaccount.DeleteAccount
import com.mivavik.me.view.friends.view.FriendsBaseView
import com.mivavik.me.view.managedevice.ManageDeviceFragment
import com.mivavik.me.view.myhistory.view.MyHistoryBaseView
import com.mivavik.me.view.mylikes.MyFavouriteSeries
import com.mivavik.me.view.mylikes.MyLikesFragments
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.otp.view.EmailOtpBaseView
import com.mivavik.otp.view.PhoneOTPBaseView
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.profile.MultiProfileLoginBaseView
import com.mivavik.profile.PinBottomSheet
import com.mivavik.profile.view.AddMultiProfileBaseView
import com.mivavik.profile.view.EditMultiProfile
import com.mivavik.profile.view.MultiProfileBaseView
import com.mivavik.profile.view.PasswordBaseView
import com.mivavik.profile.view.ProfileBaseView
import com.mivavik.resetpassword.view.ResetPasswordBaseView
import com.mivavik.signup.view.SignUpNewBaseView
import com.solvofen.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

import java.time.Duration

/**
 * The account jobs, each from the app's start through its own entry (the login
 * sheet a guest gets from the profile tab, the drawer's rows, the profile tab) against the backend
 * stand-in (and the phone-auth stand-in, whose codes the test reads as a phone would get them).
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    companion object {
        /**
         * Reads `AppStart.backend` once before the class's first test, so whatever its getter sets
         * up runs ahead of the tests rather than inside the first one.
         */
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    /** Types the code the phone-auth stand-in texted to [phone] (or [code]) and taps Verify. */
    private fun PhoneOTPBaseView.verify(phone: String, code: String? = null) {
        // Waits for the verification request to land. `sentCode` is null until then, and the `!!`
        // on the next line would throw if it were read too early.
        assertTrue(until { PhoneAuthProvider.sentCode("+91$phone") != null })
        // A non-null `code` replaces the issued one, which lets a test type a wrong code. With
        // null, the code sent to the number under the same "+91" prefix is typed.
        type(R.id.edit_otp, code ?: PhoneAuthProvider.sentCode("+91$phone")!!)
        tap(R.id.button_verify_otp)
    }

    /**
     * Both conditions must hold. A stored user row without the logged-in flag counts as not signed
     * in, and so does a login as another id.
     */
    private fun signedInAs(userId: String) =
        DatabaseHelper().getLoggedInStatus() && DatabaseHelper().getCurrentUserDetails()?.userId == userId

    /**
     * Signs out first because the app database is shared across tests, and a login left over from
     * an earlier test would otherwise carry into this dashboard.
     */
    private fun guestDashboard(): DashboardBaseView {
        AppStart.signOut()
        return startApp()
    }

    /**
     * Signs in before `startApp`, so the dashboard is created with the account already logged in
     * instead of switching to it mid-test.
     */
    private fun signedInDashboard(account: Store.User): DashboardBaseView {
        AppStart.signIn(account.id)
        return startApp()
    }

    /** The login sheet refuses a malformed number, and a good one gets to the OTP screen. */
    @Test
    fun loginSheetRefusesABadNumberAndOpensTheOtpScreen() {
        val sheet = guestDashboard().loginSheet()
        val account = newAccount()
        // "12345" is too short to be a phone number, so Get OTP must show the mobile error text
        // instead of going on.
        sheet.type(R.id.user_phone, "12345")
        sheet.tap(R.id.get_otp)
        assertEquals(View.VISIBLE, sheet.view<TextView>(R.id.tv_error_mobile).visibility)
        // A null from `nextStarted(500)` means no screen was started during that wait: the bad
        // number stopped at the sheet.
        assertNull(nextStarted(500))
        // With a valid number, `phoneOtp` returns the OTP screen. Its intent carries the number
        // exactly as typed, without a prefix, under the "PhoneNumber" extra.
        assertEquals(account.phone, sheet.phoneOtp(account.phone).intent.getStringExtra("PhoneNumber"))
    }

    /** E-mail login: the sheet mails a code, and the OTP screen logs in with it only. */
    @Test
    fun emailLoginMailsACodeThatLogsIn() {
        // Switches the app to e-mail login for this test only. The `finally` below sets it back to
        // "mobile", even when an assertion fails, because later tests share the store.
        store.setConfig("login_type", "email")
        try {
            val sheet = guestDashboard().loginSheet()
            val account = newAccount()
            sheet.type(R.id.user_email, "not-an-address")
            sheet.tap(R.id.get_otp)
            // A malformed address must not make the backend issue a code. `pendingOtp` stays null
            // for the account's address.
            assertNull(store.pendingOtp(account.email))
            sheet.type(R.id.user_email, account.email)
            sheet.tap(R.id.get_otp)
            // The sheet starts the OTP screen itself, and `launch` builds that activity from the
            // captured intent so the test can drive it.
            val otp = launch(PhoneOTPBaseView::class.java, nextStarted()!!)
            val code = store.pendingOtp(account.email)!!
            // Picks a code that surely differs from the issued one. For example, if the issued
            // code is "111111" the test types "222222"; otherwise it types "111111".
            otp.type(R.id.edit_otp, if (code == "111111") "222222" else "111111")
            otp.tap(R.id.button_verify_otp)
            AppStart.settle()
            // After the wrong code has settled, the account must still not be signed in. This
            // shows the screen checks the code instead of accepting any input.
            assertFalse(signedInAs(account.id))
            otp.type(R.id.edit_otp, code)
            otp.tap(R.id.button_verify_otp)
            assertTrue(until { signedInAs(account.id) })
        } finally {
            // Restores the default login type for the tests that follow.
            store.setConfig("login_type", "mobile")
        }
    }

    /** The OTP screen logs in with the code that was texted, and not with another one. */
    @Test
    fun phoneOtpLogsInWithTheIssuedCodeOnly() {
        val sheet = guestDashboard().loginSheet()
        val account = newAccount()
        val screen = sheet.phoneOtp(account.phone)
        // "000000" is the deliberately wrong code. `verify` still waits for the real code to be
        // sent before typing it.
        screen.verify(account.phone, "000000")
        AppStart.settle()
        assertFalse(signedInAs(account.id))
        // Without a `code` argument, `verify` types the code actually issued to the number.
        screen.verify(account.phone)
        assertTrue(until { signedInAs(account.id) })
        // A signed-in flag alone is not enough: the server must also hold a session for the
        // account.
        assertTrue(store.sessions(account.id).isNotEmpty())
    }

    /** At the device limit a device is signed out in the sheet, and Continue logs in. */
    @Test
    fun deviceLimitSignsADeviceOutAndContinues() {
        val sheet = guestDashboard().loginSheet()
        val account = newAccount()
        // Gives the account three existing sessions before the login, so the login runs into the
        // device limit and the sign-out list appears.
        repeat(3) { store.createSession(account, "tv-$it", "android", "mobile") }
        val screen = sheet.phoneOtp(account.phone)
        screen.verify(account.phone)
        var limit: LogoutUsersFragment? = null
        // The sheet is looked up by the "add_to_album" tag and cast with `as?`. While another
        // fragment or none holds that tag, the result is null and `until` keeps polling. The
        // assignment inside the lambda keeps the found sheet for the lines below.
        assertTrue(until { limit = screen.supportFragmentManager.findFragmentByTag("add_to_album") as? LogoutUsersFragment; limit?.isVisible == true })
        val list = limit!!.view<RecyclerView>(R.id.rv_logged_in_users)
        // Rows are bound after the list receives its data, so the test waits for row 0's view
        // holder before tapping its sign-out button.
        assertTrue(until { list.findViewHolderForAdapterPosition(0) != null })
        AppStart.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button_sign_out))
        // Signing one device out brings the server's count from 3 to 2.
        assertTrue(until { store.sessions(account.id).size == 2 })
        limit!!.tap(R.id.signout_continue)
        assertTrue(until { signedInAs(account.id) })
        // Continue logs this device in and adds its session: 2 remaining plus 1 new gives 3.
        assertEquals(3, store.sessions(account.id).size)
    }

    /** Google and Facebook sign-in are not available here; the sheet stays without an account. */
    @Test
    fun socialSignInEndsWithoutAnAccount() {
        val dashboard = guestDashboard()
        val sheet = dashboard.loginSheet()
        sheet.tap(R.id.login_google_btn)
        // The Google button starts an activity for result. Robolectric records that start, and the
        // test reads it back here.
        val google = shadowOf(dashboard).nextStartedActivityForResult
        assertNotNull(google)
        // Answers the Google request with RESULT_CANCELED and no data, as when the user backs out
        // of the picker.
        shadowOf(dashboard).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        sheet.tap(R.id.login_fb_btn)
        val facebook = nextStarted()
        // The Facebook screen is checked by class name. The class is reached by name with
        // `Class.forName` on the next line, and the cast to an activity class is unchecked.
        assertEquals("com.mivavik.sociallogin.view.FacebookLogIn", facebook?.component?.className)
        val fbScreen = launch(Class.forName(facebook!!.component!!.className) as Class<Activity>, facebook)
        val fbSignIn = shadowOf(fbScreen).nextStartedActivityForResult
        assertNotNull(fbSignIn)
        shadowOf(fbScreen).receiveResult(fbSignIn.intent, Activity.RESULT_CANCELED, null)
        AppStart.settle(300)
        // Once its own sign-in request is cancelled, the Facebook screen finishes itself.
        assertTrue(fbScreen.isFinishing)
        // No social user may be stored in the local database after both cancellations.
        assertNull(AppDatabase.getInstance().socialLoginDao().currentSocialUserDetails)
        // Passes when the app is either not logged in or logged in as a guest. Only a real,
        // non-guest login fails it.
        assertFalse(DatabaseHelper().getLoggedInStatus() && !DatabaseHelper().getGuestUserStatus())
        assertTrue(sheet.isAdded)
    }

    /** A new number goes on to sign-up, which registers the account and logs it in. */
    @Test
    fun newNumberCompletesSignUp() {
        val sheet = guestDashboard().loginSheet()
        // Builds a number no account has yet: "97" followed by the last eight digits of
        // `nanoTime`, left-padded with '1'. For example, a remainder of 4521 gives "11114521" and
        // so "9711114521".
        val phone = "97" + (System.nanoTime() % 100000000).toString().padStart(8, '1')
        val screen = sheet.phoneOtp(phone)
        screen.verify(phone)
        // An unknown number goes from the OTP screen to sign-up, not to the dashboard or the
        // profile picker.
        val signUp = nextStarted()
        assertEquals(SignUpNewBaseView::class.java.name, signUp?.component?.className)
        val form = launch(SignUpNewBaseView::class.java, signUp!!)
        form.type(R.id.new_user_name, "Ravi Kumar")
        form.type(R.id.user_new_email, "ravi.$phone@mail.test")
        form.tap(R.id.user_signup_btn)
        // Registration is asynchronous, so the test polls until the backend holds a user with the
        // new number, then checks the e-mail it stored.
        assertTrue(until { store.userByPhone(phone) != null })
        assertEquals("ravi.$phone@mail.test", store.userByPhone(phone).email)
        // The local current user must also switch to the new account's phone, which shows the
        // sign-up logged the account in.
        assertTrue(until { DatabaseHelper().getCurrentUserDetails()?.phone == phone })
    }

    /** Forgot password mails a code; only that code opens the reset screen, which sets a new one. */
    @Test
    fun forgotPasswordResetsWithTheMailedCode() {
        // `newAccount` with an argument gives the account a known password, which the reset must
        // later replace.
        val account = newAccount("letmein12")
        // `drawer` opens the drawer row and returns the fragment that row shows. Here that is the
        // change-password screen, whose "forgot" link starts the reset.
        val screen = signedInDashboard(account).drawer { it.rlPasswordSection } as ChangePasswordFragment
        screen.tap(R.id.tv_forgot_password)
        val otpIntent = nextStarted()
        assertEquals(EmailOtpBaseView::class.java.name, otpIntent?.component?.className)
        val otp = launch(EmailOtpBaseView::class.java, otpIntent!!)
        // "123" cannot be the mailed code, so Verify must not move on; the null `nextStarted(500)`
        // below confirms no screen was started.
        otp.type(R.id.edit_otp, "123")
        otp.tap(R.id.button_verify_otp)
        AppStart.settle()
        assertNull(nextStarted(500))
        // Reset codes are issued under "reset:" plus the address, kept apart from login codes for
        // the same address.
        otp.type(R.id.edit_otp, store.pendingOtp("reset:" + account.email)!!)
        otp.tap(R.id.button_verify_otp)
        val resetIntent = nextStarted()
        assertEquals(ResetPasswordBaseView::class.java.name, resetIntent?.component?.className)
        val reset = launch(ResetPasswordBaseView::class.java, resetIntent!!)
        reset.type(R.id.new_password, "fresh-pass-1")
        reset.type(R.id.confirm_password, "fresh-pass-1")
        reset.tap(R.id.btn_submit)
        // The new password is checked on the store's own user object, polled because the reset
        // call answers asynchronously.
        assertTrue(until { account.password == "fresh-pass-1" })
    }

    /** Change password (drawer) refuses a wrong current password and changes it with the right one. */
    @Test
    fun changePasswordReportsAWrongCurrentPassword() {
        val account = newAccount("letmein12")
        val screen = signedInDashboard(account).drawer { it.rlPasswordSection } as ChangePasswordFragment
        screen.type(R.id.old_password, "wrong-password")
        screen.type(R.id.new_password, "brandnew99")
        screen.type(R.id.confirm_password, "brandnew99")
        screen.tap(R.id.btn_submit)
        // Lets the refused request finish before checking that the store still has the old
        // password and that the screen is still open.
        AppStart.settle()
        assertEquals("letmein12", account.password)
        assertTrue(screen.isAdded)
        // Only the current password is retyped. The new and confirm fields still hold "brandnew99"
        // from the first attempt.
        screen.type(R.id.old_password, "letmein12")
        screen.tap(R.id.btn_submit)
        assertTrue(until { account.password == "brandnew99" })
    }

    /** After login the picker lists the profiles, and a locked one opens by its PIN only. */
    @Test
    fun profilePickerOpensALockedProfileByPin() {
        val sheet = guestDashboard().loginSheet()
        val account = newAccount()
        // A second profile with a fresh id, added straight into the store before the login.
        val kids = Store.Profile().apply { id = Store.objectId(); name = "Kids Corner" }
        // Holds the store's lock so that backend threads serving requests never see the profile
        // without its PIN settings.
        synchronized(store) {
            account.profiles.add(kids)
            // PIN 2468 with the lock on: opening this profile must require exactly that PIN.
            store.profileSettings(kids.id).addProperty("pin", 2468)
            store.profileSettings(kids.id).addProperty("pin_lock", true)
        }
        sheet.phoneOtp(account.phone).verify(account.phone)
        // An account with more than one profile goes to the profile picker after the OTP.
        val pickerIntent = nextStarted()
        assertEquals(MultiProfileLoginBaseView::class.java.name, pickerIntent?.component?.className)
        val login = launch(MultiProfileLoginBaseView::class.java, pickerIntent!!)
        // `top` with a container id returns the fragment currently shown in that container of the
        // picker activity.
        val list = (login.top(R.id.multi_profile_layout) as MultiProfileBaseView).view<RecyclerView>(R.id.rv_streaming)
        // Two rows: the default profile at position 0 and the added profile at position 1, in the
        // order of `account.profiles`.
        assertTrue(until { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        AppStart.tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        AppStart.settle()
        val pin = login.top(R.id.multi_profile_layout) as PasswordBaseView
        // Only typing, no tap: the PIN screen reacts to the typed text. A wrong PIN must leave the
        // default profile selected.
        pin.type(R.id.edit_otp, "1111")
        AppStart.settle()
        assertEquals(account.defaultProfile().id, DatabaseHelper().getCurrentUserDetails()?.defaultProfile?.id)
        pin.type(R.id.edit_otp, "2468")
        // The right PIN switches the current profile to the locked one.
        assertTrue(until { DatabaseHelper().getCurrentUserDetails()?.defaultProfile?.id == kids.id })
    }

    /** The drawer's profile manager lists the profiles with an "add" tile that creates one. */
    @Test
    fun manageProfilesAddsAProfile() {
        val account = newAccount()
        val dashboard = signedInDashboard(account)
        val manager = dashboard.drawer { it.tvUpdateEdit } as MultiProfileBaseView
        val list = manager.view<RecyclerView>(R.id.rv_streaming)
        // The account's profile and the "add profile" tile.
        assertTrue(until { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        // Position 1 is the add tile, which follows the single existing profile.
        AppStart.tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        AppStart.settle()
        val add = dashboard.top() as AddMultiProfileBaseView
        add.type(R.id.add_user_name, "Kids Corner")
        add.tap(R.id.ll_confirm)
        // The new profile is appended after the default one, so it is checked at index 1.
        assertTrue(until { account.profiles.size == 2 })
        assertEquals("Kids Corner", account.profiles[1].name)
    }

    /** In the profile manager's edit mode a profile is removed once the mailed code confirms it. */
    @Test
    fun manageProfilesRemovesAProfileWithTheMailedCode() {
        val account = newAccount()
        val kids = Store.Profile().apply { id = Store.objectId(); name = "Kids Corner" }
        // Added before sign-in so the manager's first load lists three rows: two profiles and the
        // add tile.
        synchronized(store) { account.profiles.add(kids) }
        val dashboard = signedInDashboard(account)
        val manager = dashboard.drawer { it.tvUpdateEdit } as MultiProfileBaseView
        val list = manager.view<RecyclerView>(R.id.rv_streaming)
        assertTrue(until { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null })
        // The confirm control switches the manager into edit mode, where tapping a name opens the
        // profile's edit screen instead of selecting it.
        manager.tap(R.id.ll_confirm)
        // Position 1 is the added profile, the one to remove.
        AppStart.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_profile_name))
        AppStart.settle()
        (dashboard.top() as EditMultiProfile).tap(R.id.tv_remove)
        // Confirms in the dialog tagged "removeprofile". The removal then asks for a code before
        // anything is deleted.
        dashboard.supportFragmentManager.findFragmentByTag("removeprofile")!!.tap(R.id.btn_ok)
        var pin: PinBottomSheet? = null
        // Waits for both the PIN sheet's view and the code the backend issued under "profile:"
        // plus the profile id. Either can arrive first.
        assertTrue(until {
            pin = dashboard.supportFragmentManager.findFragmentByTag("add_to_album") as? PinBottomSheet
            pin?.view != null && store.pendingOtp("profile:" + kids.id) != null
        })
        val code = store.pendingOtp("profile:" + kids.id)!!
        // A code certain to differ from the issued one, chosen the same way as in the e-mail login
        // test: "2222" when the code is "1111", otherwise "1111".
        pin!!.type(R.id.edit_otp, if (code == "1111") "2222" else "1111")
        pin!!.tap(R.id.button_verify_otp)
        AppStart.settle()
        // After the wrong code, both profiles must remain.
        assertEquals(2, account.profiles.size)
        pin!!.type(R.id.edit_otp, code)
        pin!!.tap(R.id.button_verify_otp)
        // With the right code, only the default profile's id is left.
        assertTrue(until { account.profiles.map { it.id } == listOf(account.defaultProfile().id) })
    }

    /** The profile tab shows the account and its plan, saves a new name, and deletes the account. */
    @Test
    fun accountProfileSavesAndDeletes() {
        val account = newAccount()
        // Gives the account a birth date and gender before the profile tab loads them into its
        // form.
        account.dob = "1990-04-12"
        account.gender = 1
        // An active monthly plan, so the tab shows "Monthly" as the plan name.
        store.activateSubscription(account.id, "plan-monthly")
        val dashboard = signedInDashboard(account)
        AppStart.tap(dashboard.findViewById(R.id.navigation_profile))
        AppStart.settle()
        val profile = dashboard.top() as ProfileBaseView
        // `AppStart.texts` collects the text of every TextView under the dashboard. Both the first
        // name and the plan name must appear.
        assertTrue(until { AppStart.texts(dashboard).containsAll(listOf(account.firstName, "Monthly")) })
        profile.type(R.id.edit_firstname, "Asha Devi")
        profile.tap(R.id.save_profile)
        assertTrue(until { account.firstName == "Asha Devi" })

        // Taps the profile tab again to reach the tab's page for the delete flow after the save.
        AppStart.tap(dashboard.findViewById(R.id.navigation_profile))
        AppStart.settle()
        (dashboard.top() as ProfileBaseView).tap(R.id.delete_profile)
        val delete = dashboard.top() as DeleteAccount
        // `ll_buy` on the delete screen opens the confirmation tagged "deleteaccount"; its OK does
        // the deletion.
        delete.tap(R.id.ll_buy)
        val confirm = dashboard.supportFragmentManager.findFragmentByTag("deleteaccount")!!
        confirm.tap(R.id.btn_ok)
        // The backend must drop the user, and the local current user must stop being that account.
        assertTrue(until { store.user(account.id) == null })
        assertTrue(until { DatabaseHelper().getCurrentUserDetails()?.userId != account.id })
    }

    /** App settings (drawer) turn push notifications off at the server and keep autoplay here. */
    @Test
    fun appSettingsSwitchPushNotifications() {
        // Opens app settings from the drawer with a signed-in account, since the switch writes to
        // that account at the server.
        val account = newAccount()
        val settings = signedInDashboard(account).drawer { it.rlSettings } as AppSettings
        // One tap on the push switch turns push notifications off.
        AppStart.tap(settings.view<View>(R.id.sw_push))
        // The push flag goes to 0 at the server, while the separate `notificationStatus` stays at
        // 1. Only the push setting changed.
        assertTrue(until { account.pushNotification == 0 })
        assertEquals(1, account.notificationStatus)
        // A signed-in account sees the delete-account row in settings.
        assertEquals(View.VISIBLE, settings.view<View>(R.id.rl_delete_account).visibility)
    }

    /**
     * Manage subscription (from settings) shows the plan and cancels it with a reason.
     * (Native graphics: the cancel sheet's note is drawn with a style span over the theme's font.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun manageSubscriptionCancelsWithAReason() {
        val account = newAccount()
        // The plan must exist at the server before start-up, so the manage screen has details to
        // show.
        store.activateSubscription(account.id, "plan-monthly")
        val dashboard = signedInDashboard(account)
        (dashboard.drawer { it.rlSettings } as AppSettings).tap(R.id.rl_manage_subscription)
        AppStart.settle()
        val manage = dashboard.top() as ManageSubscription
        assertTrue(until { manage.view<TextView>(R.id.plan_title).text.toString() == "Monthly" })
        manage.tap(R.id.btn_cancel)
        val cancel = dashboard.supportFragmentManager.findFragmentByTag("add_to_album")!!
        // "ok" is refused as a cancellation reason, so after settling the subscription must not be
        // cancelled.
        cancel.type(R.id.comment_edt, "ok")
        cancel.tap(R.id.ll_buy)
        AppStart.settle()
        assertFalse(store.activeSubscription(account.id).cancelled)
        // A full sentence is accepted as the reason and the subscription is cancelled.
        cancel.type(R.id.comment_edt, "Too expensive for me")
        cancel.tap(R.id.ll_buy)
        assertTrue(until { store.activeSubscription(account.id).cancelled })
    }

    /**
     * Leaving manage subscription before its details answer with an error closes it
     * without a crash, and the answer still relabels the profile tab.
     */
    @Test
    fun manageSubscriptionLeftBeforeAnErrorAnswer() {
        val account = newAccount()
        val dashboard = signedInDashboard(account)
        val settings = dashboard.drawer { it.rlSettings } as AppSettings
        // Makes the subscription endpoint answer with an error until the `finally` clears it.
        store.setOutage("mediaview/api/v1/subscription", true)
        try {
            // The stand-in waits for its store, so the screen is left before the 503 comes.
            synchronized(store) {
                settings.tap(R.id.rl_manage_subscription)
                assertTrue(dashboard.top() is ManageSubscription)
                // Leaves the manage screen while the store's lock is still held, so the error
                // answer cannot arrive before the screen is gone.
                dashboard.onBackPressedDispatcher.onBackPressed()
                AppStart.settle(300)
            }
            // After the lock is released, this settle lets the 503 arrive at the screen that was
            // already left.
            AppStart.settle()
        } finally {
            // Clears the outage so later tests reach the endpoint normally.
            store.setOutage("mediaview/api/v1/subscription", false)
        }
        assertTrue(dashboard.top() is AppSettings)
        // The error answer still updates the profile tab: bottom-bar item 3 reads the "subscribe"
        // string for this account without a plan.
        assertEquals(dashboard.getString(R.string.subscribe), DashboardBaseView.dashboardBaseView.bottomNavigationView.menu.getItem(3).title.toString())
    }

    /** Manage devices (drawer) lists the account's devices and signs another one out. */
    @Test
    fun manageDevicesSignsAnotherDeviceOut() {
        val account = newAccount()
        // Signs in directly instead of with `signedInDashboard`, so a second session can be
        // created before the app starts.
        AppStart.signIn(account.id)
        store.createSession(account, "living-room-tv", "android", "mobile")
        val devices = startApp().drawer { it.rlManageDevice } as ManageDeviceFragment
        val list = devices.view<RecyclerView>(R.id.rv_device_list)
        // Two rows: this device's session and the added TV session.
        assertTrue(until { list.adapter?.itemCount == 2 })
        val own = DatabaseHelper().getUserAccessToken()
        // The other device is the session whose token differs from the one stored locally.
        val other = store.sessions(account.id).first { it.accessToken != own }
        assertTrue(until { (0..1).all { list.findViewHolderForAdapterPosition(it) != null } })
        // The row to use is the one whose sign-out button is visible. The test relies on this
        // device's own row not showing the button.
        val row = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<View>(R.id.button_sign_out).visibility == View.VISIBLE }
        AppStart.tap(row.findViewById<View>(R.id.button_sign_out))
        assertTrue(until { store.sessions(account.id).none { it.accessToken == other.accessToken } })
        // Signing the other device out must leave this device's session valid at the server.
        assertNotNull(store.sessionForAccessToken(own!!))
    }

    /** With the app in Spanish, a device row shows its last sign-in and signs out. */
    @Test
    fun manageDevicesSignsOutInSpanish() {
        try {
            val account = newAccount()
            AppStart.signIn(account.id)
            // Sets the app's language preference to Spanish before start-up, so the device list is
            // built in Spanish.
            AppController.storeStringPreference("language", "es")
            store.createSession(account, "living-room-tv", "android", "mobile")
            val devices = startApp().drawer { it.rlManageDevice } as ManageDeviceFragment
            val list = devices.view<RecyclerView>(R.id.rv_device_list)
            assertTrue(until { list.adapter?.itemCount == 2 && (0..1).all { list.findViewHolderForAdapterPosition(it) != null } })
            val own = DatabaseHelper().getUserAccessToken()
            val other = store.sessions(account.id).first { it.accessToken != own }
            val row = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
                .first { it.findViewById<View>(R.id.button_sign_out).visibility == View.VISIBLE }
            // The last-sign-in text must be non-empty when built in Spanish.
            assertTrue(row.findViewById<TextView>(R.id.tv_last_logged_in).text.isNotEmpty())
            AppStart.tap(row.findViewById<View>(R.id.button_sign_out))
            assertTrue(until { store.sessions(account.id).none { it.accessToken == other.accessToken } })
        } finally {
            // Puts the JVM default locale back to US, so later tests do not run in the locale this
            // test may leave behind.
            java.util.Locale.setDefault(java.util.Locale.US)
        }
    }

    /** Watch history (drawer) lists, deletes one, asks to pay for a paid title, plays a free one and clears all. */
    @Test
    fun watchHistoryDeletesOnePlaysAndClears() {
        val account = newAccount()
        for (slug in listOf("monsoon-diaries", "desert-echo", "night-shift")) {
            // Records three watches in this order.
            store.recordWatch(account.id, slug, null, 60.0, 3600.0)
            // The short sleep gives each record a later time than the one before. The list shows
            // the newest first: night-shift, desert-echo, monsoon-diaries.
            Thread.sleep(5)
        }
        val dashboard = signedInDashboard(account)
        val history = dashboard.drawer { it.rlMyHistorySection } as MyHistoryBaseView
        val list = history.view<RecyclerView>(R.id.rv_my_history)
        assertTrue(until { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(0) != null })
        // Deleting row 0 removes night-shift, the newest, so the server's history becomes
        // desert-echo then monsoon-diaries.
        AppStart.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete_watch))
        assertTrue(until { store.history(account.id).map { it.titleSlug } == listOf("desert-echo", "monsoon-diaries") })
        assertTrue(until { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        // desert-echo is pay-per-view and not bought: the payment sheet, not the player.
        AppStart.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(until { dashboard.top() is TransparentPaymentFragment })
        // No player may start for the unpaid title; the payment sheet is shown instead.
        assertNull(nextStarted(500))
        // Row 1 is now monsoon-diaries, which plays, so the player activity is started.
        AppStart.tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(PlayerBaseView::class.java.name, nextStarted()?.component?.className)
        history.tap(R.id.tv_delete_all)
        // Clearing all asks first; OK in the "myhistory" dialog empties the server's history.
        dashboard.supportFragmentManager.findFragmentByTag("myhistory")!!.tap(R.id.btn_ok)
        assertTrue(until { store.history(account.id).isEmpty() })
    }

    /** My likes (drawer) lists the liked micro series (the tab this app's content type shows). */
    @Test
    fun myLikesListTheLikedSeries() {
        val account = newAccount()
        // Likes the episode under the store's lock before sign-in, so the likes screen loads it on
        // first open.
        synchronized(store) { store.likedEpisodes(account.id).add("t-ten-minute-tales") }
        val likes = signedInDashboard(account).drawer { it.rlMyLikeSection } as MyLikesFragments
        var series: MyFavouriteSeries? = null
        // The series list is a child fragment of the likes screen. `singleOrNull` keeps polling
        // until exactly one has appeared with a view.
        assertTrue(until { series = shown<MyFavouriteSeries>(likes.childFragmentManager).singleOrNull(); series?.view != null })
        assertTrue(until { series!!.view<RecyclerView>(R.id.rv_promo).adapter?.itemCount == 1 })
    }

    /** The drawer's movies, web-series and micro-series rows list the titles of their type, and More the genres. */
    @Test
    fun categoryListsHoldTheirTitles() {
        val dashboard = guestDashboard()
        // Keys are the `sho_type` values the three drawer rows list, each paired with the row that
        // opens that list.
        val rows = mapOf<Int, (com.solvofen.databinding.FragmentMeBinding) -> View>(
            1 to { it.rlCategorySection }, 2 to { it.rlWebSeriesSection }, 6 to { it.rlMicroSeriesSection }
        )
        for ((type, row) in rows) {
            // The expected count comes from the store's own title cards with that `sho_type`, so
            // the check follows whatever titles the store holds.
            val expected = store.titleSlugs().count { store.card(it).get("sho_type").asInt == type }
            // The same guest dashboard opens each row in turn, and each opening returns a fresh
            // list screen.
            val list = dashboard.drawer(row) as MoviesBaseView
            assertTrue("type $type", until { list.view<RecyclerView>(R.id.rv_movies).adapter?.itemCount == expected })
        }
        // More: an "all" tab and one per genre over the titles of the first.
        val more = dashboard.drawer { it.rlMoreSection } as MoreBaseView
        // The tab strip has one "all" tab plus one tab per category: `categories().size + 1`.
        assertTrue(until { more.view<RecyclerView>(R.id.studio_detail_tab).adapter?.itemCount == store.categories().size + 1 })
        // The first tab, "all", lists every title in the store.
        assertTrue(until {
            shown<MoreGenreFragment>(more.childFragmentManager).singleOrNull()
                ?.view<RecyclerView>(R.id.rv_studio_genre)?.adapter?.itemCount == store.titleSlugs().size
        })
    }

    /** Friends (drawer) lists and blocks a friend, invites one by e-mail and finds one among the contacts. */
    @Test
    fun friendsAreBlockedInvitedAndFoundInContacts() {
        val account = newAccount()
        val friend = newAccount()
        val colleague = newAccount()
        // The friend is added to the account's list before sign-in, so it is at row 0 when the
        // screen loads.
        synchronized(store) { store.friends(account.id).add(friend.id) }
        // Installs a device contact whose number is the colleague's, written with a country prefix
        // and a space. Contact sync must match it to that account.
        StandInContacts.install("+91 " + colleague.phone)
        // Grants contact access ahead of time, so contact sync can read the contacts without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val friends = signedInDashboard(account).drawer { it.rlFriendsSection } as FriendsBaseView
        val list = friends.view<RecyclerView>(R.id.rv_myfriends)
        assertTrue(until { list.findViewHolderForAdapterPosition(0) != null })
        // The unfollow control on a friend's row blocks that friend at the server.
        AppStart.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_unfollow_friend))
        assertTrue(until { store.blockedFriends(account.id).contains(friend.id) })

        friends.tap(R.id.iv_invite)
        // The invite form is a dialog, and the latest one shown is it.
        val invite = ShadowDialog.getLatestDialog()
        invite.findViewById<EditText>(R.id.et_invite_by_email).setText("not-an-address")
        AppStart.tap(invite.findViewById<View>(R.id.btn_invite_by_email))
        AppStart.settle(500)
        // A malformed address must not create an invite.
        assertTrue(store.invites(account.id).isEmpty())
        invite.findViewById<EditText>(R.id.et_invite_by_email).setText("meera@mail.test")
        AppStart.tap(invite.findViewById<View>(R.id.btn_invite_by_email))
        // The valid address becomes the account's only invite.
        assertTrue(until { store.invites(account.id) == listOf("meera@mail.test") })

        friends.tap(R.id.iv_contact_sync)
        // Contact sync adds the colleague as a friend, and the list then shows two rows.
        assertTrue(until { store.friends(account.id).contains(colleague.id) })
        assertTrue(until { list.adapter?.itemCount == 2 })
    }

    /** Logout (drawer) ends the session at the server and leaves a guest; Go premium opens from the drawer. */
    @Test
    fun logoutEndsTheSessionAndGoPremiumOpens() {
        val account = newAccount()
        val dashboard = signedInDashboard(account)
        // Go premium is opened first from the same drawer, to check that row before logging out.
        assertTrue(dashboard.drawer { it.upgradeLayout } is GoPremiumBaseView)
        dashboard.drawer { it.rlLogoutSection }
        // Logout asks first. OK in the dialog tagged "logout" ends the session.
        dashboard.supportFragmentManager.findFragmentByTag("logout")!!.tap(R.id.btn_ok)
        // Every session of the account is removed at the server, not only this device's.
        assertTrue(until { store.sessions(account.id).isEmpty() })
        assertTrue(until { DatabaseHelper().getCurrentUserDetails()?.userId != account.id })
    }

    /** The avatar picker lists the server's avatars in a row; the last one, scrolled to, goes onto a new profile. */
    @Test
    fun avatarPickerPutsTheTappedAvatarOnANewProfile() {
        val account = newAccount()
        val dashboard = signedInDashboard(account)
        val manager = dashboard.drawer { it.tvUpdateEdit } as MultiProfileBaseView
        val profiles = manager.view<RecyclerView>(R.id.rv_streaming)
        // Position 1 is the add tile, following the account's only profile.
        assertTrue(until { profiles.findViewHolderForAdapterPosition(1) != null })
        AppStart.tap(profiles.findViewHolderForAdapterPosition(1)!!.itemView)
        AppStart.settle()
        val add = dashboard.top() as AddMultiProfileBaseView
        // The picture control opens the avatar picker on top of the add screen.
        add.tap(R.id.select_picture)
        val avatars = (dashboard.top() as com.mivavik.profile.view.ProfilePicUploadView).view<RecyclerView>(R.id.rv_streaming)
        var row: android.view.ViewGroup? = null
        assertTrue(until {
            row = avatars.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.ll_profile_pic)
            // The first row of the picker holds six avatars, all the server's avatars laid out
            // side by side.
            row?.childCount == 6
        })
        // Child index 5 is the sixth and last avatar, which is why the picture checked below ends
        // in "avatar-6.png".
        AppStart.tap(row!!.getChildAt(5))
        AppStart.settle()
        // Choosing an avatar goes back to the same add-profile instance, with its form kept.
        assertTrue(dashboard.top() === add)
        add.type(R.id.add_user_name, "Kids Corner")
        add.tap(R.id.ll_confirm)
        assertTrue(until { account.profiles.size == 2 && account.profiles[1].picture.endsWith("media/avatars/avatar-6.png") })
    }

    /** The maturity sheet of the first profile's edit screen, opened by its rating row, its four ratings laid out. */
    private fun maturitySheet(dashboard: DashboardBaseView): com.mivavik.profile.MaturityBottomSheet {
        val manager = dashboard.drawer { it.tvUpdateEdit } as MultiProfileBaseView
        val profiles = manager.view<RecyclerView>(R.id.rv_streaming)
        assertTrue(until { profiles.findViewHolderForAdapterPosition(0) != null })
        // Switches the manager into edit mode, so the name tap below opens the edit screen of the
        // profile at position 0.
        manager.tap(R.id.ll_confirm)
        AppStart.tap(profiles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_profile_name))
        AppStart.settle()
        (dashboard.top() as EditMultiProfile).tap(R.id.rating_layer)
        // `single` fails if no maturity sheet, or more than one, is shown.
        val sheet = shown<com.mivavik.profile.MaturityBottomSheet>(dashboard.supportFragmentManager).single()
        val ratings = sheet.view<RecyclerView>(R.id.maturity_recycler_view)
        // Waits for all four ratings and for the last row to be bound, since the tests read and
        // tap rows by position.
        assertTrue(until { ratings.adapter?.itemCount == 4 && ratings.findViewHolderForAdapterPosition(3) != null })
        return sheet
    }

    /** In the maturity sheet a tap on a rating ticks it and the milder ones. */
    @Test
    fun maturitySheetTicksTheTappedRatingAndTheMilderOnes() {
        val dashboard = signedInDashboard(newAccount())
        val sheet = maturitySheet(dashboard)
        val ratings = sheet.view<RecyclerView>(R.id.maturity_recycler_view)
        // Taps the third rating (position 2).
        AppStart.tap(ratings.findViewHolderForAdapterPosition(2)!!.itemView)
        AppStart.settle(300)
        val ticked = (0..3).map {
            ratings.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.CheckBox>(R.id.iv_select_itemtodelete).isChecked
        }
        // Ticking position 2 also ticks the milder positions 0 and 1, and leaves position 3
        // unticked.
        assertEquals(listOf(true, true, true, false), ticked)
    }

    /** A tap on a rating already ticked saves the rating the sheet then shows. */
    @Test
    fun maturitySheetSavesTheTickedRatingItShows() {
        val dashboard = signedInDashboard(newAccount())
        val sheet = maturitySheet(dashboard)
        val edit = dashboard.top() as EditMultiProfile
        val ratings = sheet.view<RecyclerView>(R.id.maturity_recycler_view)
        // On a new account's profile, the third rating is already ticked when the sheet opens.
        assertTrue(ratings.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.widget.CheckBox>(R.id.iv_select_itemtodelete).isChecked)
        // Taps the already-ticked rating again before saving.
        AppStart.tap(ratings.findViewHolderForAdapterPosition(2)!!.itemView)
        AppStart.settle(300)
        sheet.tap(R.id.button_verify_otp)
        // After save, the edit screen shows "U/A 13+", the rating the sheet showed ticked.
        assertTrue(until { edit.view<TextView>(R.id.maturity_txt).text.toString() == "U/A 13+" })
    }

    /** A restore of the screen drops the open maturity sheet, whose listener is gone, and the app goes on. */
    @Test
    fun maturitySheetIsDroppedWhenTheScreenIsRecreated() {
        val dashboard = signedInDashboard(newAccount())
        maturitySheet(dashboard)
        // Recreates the dashboard as a configuration change would. The open sheet then lacks the
        // listener its host gave it.
        dashboard.recreate()
        AppStart.settle()
        // The recreated dashboard is a new instance, found as the only resumed
        // `DashboardBaseView`.
        val restored = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<DashboardBaseView>().single()
        // The maturity sheet must not come back in the restored screen's fragments.
        assertTrue(shown<com.mivavik.profile.MaturityBottomSheet>(restored.supportFragmentManager).isEmpty())
    }

    /** The profile tab of [account], made a man born in 1990, once it shows his gender. */
    private fun maleProfileTab(account: Store.User): Pair<DashboardBaseView, ProfileBaseView> {
        account.dob = "1990-04-12"
        // Gender 1 is shown as "Male", which the line below waits for.
        account.gender = 1
        val dashboard = signedInDashboard(account)
        AppStart.tap(dashboard.findViewById(R.id.navigation_profile))
        AppStart.settle()
        val profile = dashboard.top() as ProfileBaseView
        // Waits until the form shows the loaded gender, so the gender tests start from a known
        // value.
        assertTrue(until { profile.view<EditText>(R.id.edit_gender).text.toString() == "Male" })
        return dashboard to profile
    }

    /** The profile tab shows gender, save and delete on its page: the gender picked is saved, delete opens. */
    @Test
    fun profileTabSavesTheGenderPickedAndOpensDelete() {
        val account = newAccount()
        val (dashboard, profile) = maleProfileTab(account)
        AppStart.tap(profile.view(R.id.tv_edit_gender))
        val genders = ShadowDialog.getLatestDialog()
        // Picks female in the gender dialog, then confirms with OK.
        AppStart.tap(genders.findViewById(R.id.gender_female))
        AppStart.tap(genders.findViewById(R.id.gender_ok))
        AppStart.tap(profile.view(R.id.save_profile))
        // The saved gender becomes 2 for the female pick, against 1 for male.
        assertTrue(until { account.gender == 2 })
        AppStart.tap(profile.view(R.id.delete_profile))
        AppStart.settle()
        // Delete on the profile tab opens the delete-account screen.
        assertTrue(dashboard.top() is DeleteAccount)
    }

    /** OK on the gender sheet without a new pick keeps the gender the sheet shows ticked. */
    @Test
    fun profileTabKeepsTheGenderWhenOkIsTappedWithoutAPick() {
        val account = newAccount()
        val (_, profile) = maleProfileTab(account)
        AppStart.tap(profile.view(R.id.tv_edit_gender))
        // OK without a new pick.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.gender_ok))
        // The field still shows the gender that was ticked in the sheet.
        assertEquals("Male", profile.view<EditText>(R.id.edit_gender).text.toString())
        profile.type(R.id.edit_firstname, "Asha Devi")
        AppStart.tap(profile.view(R.id.save_profile))
        assertTrue(until { account.firstName == "Asha Devi" })
        // A save for another field leaves the gender at 1.
        assertEquals(1, account.gender)
    }

    /** Once its timer has run out, Resend texts a new code to the same number, and that code logs in. */
    @Test
    fun phoneOtpResendTextsANewCodeThatLogsIn() {
        val dashboard = guestDashboard()
        // A guest tapping the profile tab gets the login sheet, under the "add_to_album" tag,
        // instead of the profile screen.
        AppStart.tap(dashboard.findViewById(R.id.navigation_profile))
        assertTrue(until { dashboard.supportFragmentManager.findFragmentByTag("add_to_album")?.view != null })
        val sheet = dashboard.supportFragmentManager.findFragmentByTag("add_to_album") as LoginNewBottomSheet
        val account = newAccount()
        sheet.type(R.id.user_phone, account.phone)
        AppStart.tap(sheet.view(R.id.get_otp))
        val screen = launch(PhoneOTPBaseView::class.java, nextStarted()!!)
        val phone = "+91" + account.phone
        assertTrue(until { PhoneAuthProvider.sentCode(phone) != null })
        // Keeps the first code, to tell the resent one apart from it.
        val first = PhoneAuthProvider.sentCode(phone)
        // Resend shows once the screen's 60 s timer has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        AppStart.tap(screen.findViewById(R.id.phone_resend_otp))
        // The resend must issue a code different from the first one to the same number.
        assertTrue(until { PhoneAuthProvider.sentCode(phone) != first })
        screen.type(R.id.edit_otp, PhoneAuthProvider.sentCode(phone)!!)
        AppStart.tap(screen.findViewById(R.id.button_verify_otp))
        // The new code logs the account in.
        assertTrue(until { signedInAs(account.id) })
    }

    /** After a logout from the drawer the app goes on as a guest the server knows. */
    @Test
    fun logoutFromTheDrawerGoesOnAsAGuest() {
        val account = newAccount()
        val dashboard = signedInDashboard(account)
        // Opens the drawer and taps the logout row through the dashboard's own menu binding, not
        // through the `drawer` helper.
        AppStart.openDrawer(dashboard)
        AppStart.tap(DashboardBaseView.dashboardBaseView.naviMe.rlLogoutSection)
        AppStart.settle(300)
        AppStart.tap(dashboard.supportFragmentManager.findFragmentByTag("logout")!!.view(R.id.btn_ok))
        // The app restarts its dashboard (a snackbar's activity may start before it).
        val restart = generateSequence { nextStarted() }.first { it.component?.className == DashboardBaseView::class.java.name }
        launch(DashboardBaseView::class.java, restart)
        assertTrue(until {
            // After the restart the app must be in guest mode, and its stored token must belong to
            // a session the server knows.
            DatabaseHelper().getGuestUserStatus() && store.sessionForAccessToken(DatabaseHelper().getUserAccessToken() ?: "") != null
        })
    }

    /** A liked micro series in my likes (drawer) opens its player. */
    @Test
    fun aLikedSeriesOpensItsPlayer() {
        val account = newAccount()
        synchronized(store) { store.likedEpisodes(account.id).add("t-ten-minute-tales") }
        val dashboard = signedInDashboard(account)
        AppStart.openDrawer(dashboard)
        // Opens my likes by tapping the drawer row directly. The series list is then searched
        // through the dashboard's whole fragment tree.
        AppStart.tap(DashboardBaseView.dashboardBaseView.naviMe.rlMyLikeSection)
        assertTrue(until { shown<MyFavouriteSeries>(dashboard.supportFragmentManager).singleOrNull()?.view != null })
        val list = shown<MyFavouriteSeries>(dashboard.supportFragmentManager).single().view<RecyclerView>(R.id.rv_promo)
        assertTrue(until { list.findViewHolderForAdapterPosition(0) != null })
        AppStart.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // Tapping the liked series opens the micro-series player page as a fragment, not as a new
        // activity.
        assertTrue(until { shown<com.mivavik.shodetailpage.view.MicroSeriesPlayerPage>(dashboard.supportFragmentManager).isNotEmpty() })
    }

    /** A subscribed user's drawer shows the crown. */
    @Test
    fun aSubscribedUserSeesTheCrownInTheDrawer() {
        val account = newAccount()
        store.activateSubscription(account.id, "plan-monthly")
        val dashboard = signedInDashboard(account)
        AppStart.openDrawer(dashboard)
        val crown = DashboardBaseView.dashboardBaseView.naviMe.crownIcon
        // Needs the crown both shown and on screen: `isShown` and a non-empty visible rectangle,
        // so a crown hidden or laid out at zero size fails.
        assertTrue(until { crown.isShown && Rect().let { crown.getGlobalVisibleRect(it) && !it.isEmpty } })
        // The crown must also have an image set.
        assertNotNull(crown.drawable)
    }

    /** A genre tab of categories (drawer's More) shows that genre's titles in place of all. */
    @Test
    fun aGenreTabShowsItsTitles() {
        val more = guestDashboard().drawer { it.rlMoreSection } as MoreBaseView
        // Returns null until the genre list fragment and its adapter exist, so `until` keeps
        // polling.
        fun listed() = shown<MoreGenreFragment>(more.childFragmentManager).singleOrNull()
            ?.view<RecyclerView>(R.id.rv_studio_genre)?.adapter?.itemCount
        assertTrue(until { listed() == store.titleSlugs().size })
        val genre = store.categories().first()
        // Position 0 is the "all" tab, so position 1 is the first category.
        val tab = more.view<RecyclerView>(R.id.studio_detail_tab).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(genre.get("title").asString, tab.findViewById<TextView>(R.id.iv_tab_name).text.toString())
        AppStart.tap(tab)
        // Counts the titles whose genre array holds the category's slug. That is how many the
        // genre tab must list.
        val expected = store.titleSlugs().count { slug ->
            store.card(slug).getAsJsonArray("genre").any { it.asJsonObject.get("slug").asString == genre.get("slug").asString }
        }
        assertTrue(until { listed() == expected })
    }

    /** My likes shows its title and a labelled tab, whose tap lists the liked micro series. */
    @Test
    fun aMyLikesTabShowsItsLabelAndList() {
        val account = newAccount()
        synchronized(store) { store.likedEpisodes(account.id).add("t-ten-minute-tales") }
        // Opens my likes from the drawer, to check its title, tab label and list.
        val likes = signedInDashboard(account).drawer { it.rlMyLikeSection } as MyLikesFragments
        assertEquals(likes.getString(R.string.home_my_likes), likes.view<TextView>(R.id.toolbar_title).text.toString())
        val tab = likes.view<RadioButton>(R.id.micro_series)
        assertEquals(likes.getString(R.string.micro_series), tab.text.toString())
        // Tapping the micro-series tab must check it and load the liked series into its list.
        AppStart.tap(tab)
        assertTrue(tab.isChecked)
        assertTrue(until {
            shown<MyFavouriteSeries>(likes.childFragmentManager).singleOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.rv_promo)?.adapter?.itemCount == 1
        })
    }

    /** A liked downloadable micro series' download control in my likes opens the download sheet. */
    @Test
    fun aLikedDownloadableSeriesOpensTheDownloadSheet() {
        val account = newAccount()
        synchronized(store) {
            store.likedEpisodes(account.id).add("t-ten-minute-tales")
            // Marks the title downloadable under the store's lock, so the likes row offers its
            // download control.
            store.title("ten-minute-tales").addProperty("is_downloadable", true)
        }
        val dashboard = signedInDashboard(account)
        val likes = dashboard.drawer { it.rlMyLikeSection } as MyLikesFragments
        var row: View? = null
        assertTrue(until {
            row = shown<MyFavouriteSeries>(likes.childFragmentManager).singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rv_promo)?.findViewHolderForAdapterPosition(0)?.itemView
            row != null
        })
        AppStart.tap(row!!.findViewById(R.id.download_episode_icon))
        // The download control opens the download sheet, under the "add_to_album" tag.
        assertTrue(until { dashboard.supportFragmentManager.findFragmentByTag("add_to_album") is OfflineDownloadBottomSheetFragment })
        // Removes the download flag again at the end, so later tests sharing the store see the
        // title as before.
        synchronized(store) { store.title("ten-minute-tales").remove("is_downloadable") }
    }
}
