/*
 * Runs the app's main user journeys under Robolectric against a test backend. Each test starts the
 * app through AppStart (`newUser`, `start`), drives views with `AppStart.tap`, and lets work
 * finish with `AppStart.settle`. It then polls with `until` until the expected state shows up in
 * Room through DatabaseHelper, in broadcasts collected by `CoreTest.broadcasts`, in activities
 * recorded by `CoreTest.started`, or in server state held by `CoreTest.store`. These are
 * process-wide and shared between tests: `CoreTest.store`, the AppController statics and
 * preferences, the default locale and the socket URL system property. So every test that changes
 * one of them restores it in a `finally` block or an `@After` method.
 */
package com.mivavik.core

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.firebase.messaging.RemoteMessage
import com.onesignal.OSNotification
import com.onesignal.OSNotificationController
import com.onesignal.OSNotificationReceivedEvent
import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.AppStart.until
import com.mivavik.NotificationReceiverExtenderService
import com.mivavik.ScreenSlidePageFragment
import com.mivavik.SnackbarActivity
import com.mivavik.SplashActivity
import com.mivavik.WalkthroughActivity
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.TestAppController
import com.mivavik.app.Utils
import com.mivavik.common.ApiOnFailureFragment
import com.mivavik.common.InternetConnectionFragment
import com.mivavik.common.view.CommonDialogBottomSheet
import com.mivavik.common.view.HomeSeeAllBaseViewFragment
import com.mivavik.common.view.HomeViewAllPageFragment
import com.mivavik.common.view.ViewAllPagerFragment
import com.mivavik.core.CoreTest.open
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.Notification
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.database.entity.SubscriptionDetails
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.language.LanguageSettingsBaseView
import com.mivavik.login.AccountTest.drawer
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.pushnotification.FirebaseReceiver
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.socket.DeviceRestrictionSocket
import com.mivavik.studiodetailpage.view.StudioGenreFragment
import com.mivavik.termsandservice.PrivacyAndPolicy
import com.mivavik.termsandservice.TermsOfService
import com.mivavik.views.DownloadNotificationActionReceiver
import com.mivavik.viewpagerdotsindicator.DotsIndicator

import backend.SocketIoStandIn

import io.socket.client.IO
import io.socket.client.Socket

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

import java.net.URI
import java.util.Locale

/**
 * The core jobs, each through the app's own code against the backend
 * stand-in (and, for the device-screen limit, the socket.io stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class CoreJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // The value is thrown away; the read happens once before any test, so whatever setting
            // up `AppStart.backend` does is done before the first test asks the backend for
            // anything.
            AppStart.backend
        }
    }

    /**
     * A getter rather than a stored value, so each use asks Robolectric for the application of the
     * test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun englishAgain() {
        // The Arabic language test can leave a different default locale behind. Resetting it after
        // every test keeps string and layout-direction checks from depending on the order tests
        // run in.
        Locale.setDefault(Locale.US)
    }

    /** Every TextView text under [view], shown or not. */
    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The process starts from the server's bundle configuration, and with no user on the
     * device it keeps the guest account the server makes for this device.
     */
    @Test
    fun theProcessStartsAsThisDevicesGuest() {
        // Startup fills in the user details asynchronously, so the check polls instead of reading
        // once; a null user after the timeout fails the test.
        assertTrue(until { DatabaseHelper().currentUserDetails != null })
        // The stored user must be exactly the guest that the backend keeps for
        // `TestAppController.DEVICE_ID`, not merely some guest.
        assertEquals(CoreTest.store.guestForDevice(TestAppController.DEVICE_ID).id, DatabaseHelper().userId)
        // `assertEquals(true, …)` rather than `assertTrue`, so a null status fails just as false
        // does.
        assertEquals(true, AppController.picInPicSupportStatus)
    }

    /** The content type is the bundle configuration's: with library 1 the categories tab keeps its back arrow. */
    @Test
    fun contentTypeFollowsTheBundleConfiguration() {
        // `CoreTest.store` is shared by all tests, so the `finally` block below puts "2" back even
        // if an assertion fails.
        CoreTest.store.setConfig("content_library", "1")
        try {
            val dashboard = AppStart.start()
            AppStart.tap(dashboard.findViewById(R.id.navigation_categories))
            // Gives the tab switch 300 ms to commit before the fragment in `frame_layout` is read.
            AppStart.settle(300)
            val categories = dashboard.supportFragmentManager.findFragmentById(R.id.frame_layout)!!
            assertEquals(View.VISIBLE, categories.requireView().findViewById<View>(R.id.iv_back_press).visibility)
        } finally {
            CoreTest.store.setConfig("content_library", "2")
        }
    }

    /**
     * The app's REST client keeps the session: an expired access token is refreshed and the
     * call answered; once the refresh is refused too, the user is logged out and the dashboard
     * starts afresh.
     */
    @Test
    fun restSessionRefreshesThenLogsOut() {
        val user = AppStart.newUser()
        val dashboard = AppStart.start()
        // Calls made through these services go through the app's own client, so the refresh and
        // logout happen inside the call and not in the test.
        val services = AppController.restClient!!.gudShoServices
        // The token is captured before the expiry; the later inequality proves the 200 came after
        // a refresh and not from the old token.
        val before = DatabaseHelper().userAccessToken
        CoreTest.store.expireAccessToken(user.id)
        assertEquals(200, services.getProfileDetails().execute().code())
        assertTrue(before != DatabaseHelper().userAccessToken)
        CoreTest.store.expireAccessToken(user.id)
        CoreTest.store.expireRefreshToken(user.id)
        // The collector is registered before the failing call, or a logout broadcast sent during
        // the call would be missed.
        val logouts = CoreTest.broadcasts("LOGOUT_USER")
        assertEquals(401, services.getProfileDetails().execute().code())
        assertTrue(until { logouts.isNotEmpty() })
        // Both extras default to false when read, so an absent extra fails these checks.
        assertTrue(logouts.first().getBooleanExtra("device_restricted", false))
        assertTrue(logouts.first().getBooleanExtra("show_toast_message", false))
        val restart = CoreTest.started(DashboardBaseView::class.java)!!
        // An exact flag match: any further flag on the restart intent fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertTrue(until { DatabaseHelper().currentUserDetails == null })
        // The ended session asks to log in again.
        assertTrue(until { dashboard.supportFragmentManager.fragments.any { it is LoginNewBottomSheet } })
    }

    /** Room keeps the user, plan and count; logout and account delete wipe them. */
    @Test
    fun localStoreIsWipedOnLogoutAndAccountDelete() {
        val user = AppStart.newUser()
        val dashboard = AppStart.start()
        val db = DatabaseHelper()
        // The subscription id is asserted below so that its absence after logout shows the wipe,
        // not an empty table from the start.
        db.storeSubscriptionDetails(SubscriptionDetails("plan-monthly", "Monthly", "", "2024-01-01", "2099-01-01", true))
        // Seeds one status row whose count is 2, read back below at index 0.
        db.insertNotificationStatus(Notification(1, 2))
        // Stored as "es" so that reading "en" after logout shows the preference was removed or
        // reset; the default "en" passed to the getter makes both cases pass.
        AppController.storeStringPreference("language", "es")
        assertEquals(user.id, db.userId)
        assertEquals("plan-monthly", db.currentSubscriptionDetails!!.subscriptionId)
        assertEquals(2, db.getNotificationStatus()!![0].notificationCount)

        val loggedOut = CoreTest.broadcasts(Constants.KEY_LOGIN_SUCCESS)
        Utils().clearDataAfterLogout(dashboard, dashboard, true)
        AppStart.settle(300)
        // The default here is true, so the check fails unless the broadcast carries the extra as
        // false.
        assertFalse(loggedOut.first().getBooleanExtra("is_logged_in_status", true))
        assertNull(db.currentUserDetails)
        assertNull(db.currentSubscriptionDetails)
        assertTrue(db.getNotificationStatus()!!.isEmpty())
        assertEquals("en", AppController.getStringPreference("language", "en"))
        // The flag is compared with `== true`, so both null and false satisfy the check.
        assertFalse(AppController.isUserSubscribed == true)

        // Creates a second signed-in user, so the account-delete path starts from a populated
        // store just as logout did.
        AppStart.newUser()
        db.insertNotificationStatus(Notification(1, 1))
        Utils().clearDataAfterAccountDelete(dashboard)
        assertNull(db.currentUserDetails)
        assertTrue(db.getNotificationStatus()!!.isEmpty())
        val restart = CoreTest.started(DashboardBaseView::class.java)!!
        // Same flags as the logout restart; the order in the `or` does not change the value.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        assertTrue(dashboard.isFinishing)
    }

    /**
     * The device-screen socket connects to the socket.io stand-in, joins a room and turns
     * the server's userCount events into the app's broadcasts.
     */
    @Test
    fun deviceSocketJoinsItsRoomAndBroadcastsTheCount() {
        AppStart.newUser()
        AppStart.settle(300)
        // Port 0 lets the server pick a free port; `server.url()` then reports the one chosen.
        val server = SocketIoStandIn.start(0)
        // Points the socket URL property at this server; the `finally` block clears it so later
        // tests do not inherit it.
        System.setProperty("mivavik.socket_url", server.url())
        // A second client on the same path; `forceNew` gives it its own connection instead of
        // sharing the app's manager.
        val other = IO.socket(URI.create(server.url()), IO.Options().apply { path = "/notify/socket.io/"; forceNew = true })
        try {
            // Both collectors exist before any connect, so the first connect and count events are
            // recorded.
            val connects = CoreTest.broadcasts(Constants.KEY_SOCKET_CONNECT)
            val counts = CoreTest.broadcasts(Constants.KEY_SOCKET_COUNT)
            DeviceRestrictionSocket.connectScreenRestrictionSocket()
            // A second screen connects while the first connect is still under way.
            DeviceRestrictionSocket.connectScreenRestrictionSocket()
            // Socket work runs on its own threads, so each wait here allows up to 15 s.
            assertTrue(until(15000) { connects.isNotEmpty() })
            // The first connect must report false; a reconnect flag here would mean the double
            // connect above was treated as two connects.
            assertEquals(false, connects.first().getSerializableExtra(Constants.KEY_IS_RECONNECTED))
            DeviceRestrictionSocket.socketPlayerJoinRoom("live-city-marathon")
            assertTrue(until(15000) { counts.isNotEmpty() })
            // The count broadcast carries a JSON string; one screen in the room gives count 1.
            assertEquals(1, JSONObject(counts.last().getStringExtra(Constants.KEY_IS_COUNT)!!).getInt("count"))
            // A second screen in the same room raises the count both see.
            other.connect()
            assertTrue(until(15000) { other.connected() })
            other.emit("joinRoom", "live-city-marathon")
            // Polls the latest broadcast until the other client's join raises the count from 1 to
            // 2.
            assertTrue(until(15000) { JSONObject(counts.last().getStringExtra(Constants.KEY_IS_COUNT)!!).getInt("count") == 2 })
            assertEquals(2, server.roomSize("live-city-marathon"))
            // Two clients in all, the app and the other client, shows the double connect above
            // opened only one connection.
            assertEquals(2, server.connectedClients())
            // streaming_join puts the user's screens in the user's own room.
            DeviceRestrictionSocket.socketPlayerJoinEmit("t-long-road")
            // The app's screen is the only member of the room named "user:" plus the stored user
            // id.
            assertTrue(until(15000) { server.roomSize("user:" + DatabaseHelper().userId) == 1 })
            DeviceRestrictionSocket.onSocketDisconnect()
            // After the app disconnects, only the other client remains in the marathon room: 2
            // becomes 1.
            assertTrue(until(15000) { server.roomSize("live-city-marathon") == 1 })
            // A streaming_join while the socket is still connecting connects once more, not twice.
            DeviceRestrictionSocket.connectScreenRestrictionSocket()
            DeviceRestrictionSocket.socketPlayerJoinEmit("t-long-road")
            // The app reconnects, so there are again two clients: the app and the other client.
            assertTrue(until(15000) { server.connectedClients() == 2 })
            // Waits a further second and checks again, so a late second connection from the join
            // would be caught.
            AppStart.settle(1000)
            assertEquals(2, server.connectedClients())
        } finally {
            // Cleanup runs even on failure: both clients close before the property is cleared and
            // the server stops.
            other.disconnect()
            DeviceRestrictionSocket.onSocketDisconnect()
            System.clearProperty("mivavik.socket_url")
            server.stop()
        }
    }

    /**
     * A Firebase data message posts a notification, raises the unread count, asks the lists
     * to refresh, and its tap opens the dashboard with the message's link.
     */
    @Test
    fun aPushMessageIsShownCountedAndOpensTheDashboard() {
        AppStart.newUser()
        AppStart.settle(300)
        // Seeds an unread count of 4 so the push is expected to raise it to 5.
        DatabaseHelper().insertNotificationStatus(Notification(1, 4))
        // One collector over both actions; the size check below counts broadcasts of either
        // action.
        val refreshes = CoreTest.broadcasts(Constants.KEY_NOTIFICATION, Constants.KEY_NOTIFICATION_REFRESH)
        val link = "https://tv.example/video-detail/harbor-lights"
        // Builds and creates the messaging service through Robolectric so it has a context, then
        // calls its handler directly.
        val service = Robolectric.buildService(FirebaseReceiver::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "New series").addData("body", "Harbor Lights is now streaming.")
                .addData("click_url", link).build()
        )
        AppStart.settle(300)
        assertEquals(5, DatabaseHelper().getNotificationStatus()!![0].notificationCount)
        assertEquals(2, refreshes.size)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // `single()` fails if the push posted no notification or more than one.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("New series", posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        // The shadow exposes the intent wrapped in the PendingIntent, so its target and extras can
        // be checked.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(DashboardBaseView::class.java.name, tap.component?.className)
        assertEquals(link, tap.getStringExtra("link"))
    }

    /** Hands [payload] to the app's OneSignal extender as the OneSignal SDK does when a push arrives. */
    private fun receiveOneSignalPush(payload: JSONObject) {
        // The SDK's constructors are not public; each is opened with reflection and built in the
        // order the SDK itself needs: notification, then controller, then event.
        val notification = OSNotification::class.java.getDeclaredConstructor(JSONObject::class.java)
            .apply { isAccessible = true }.newInstance(payload)
        // `getDeclaredConstructor` matches exact parameter types: the booleans are primitive,
        // while the time parameter is the boxed `java.lang.Long`, so a primitive long here would
        // find no constructor.
        val controller = OSNotificationController::class.java.getDeclaredConstructor(
            Context::class.java, OSNotification::class.java, JSONObject::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, java.lang.Long::class.java
        ).apply { isAccessible = true }.newInstance(app, notification, payload, false, true, System.currentTimeMillis())
        val event = OSNotificationReceivedEvent::class.java.getDeclaredConstructor(
            OSNotificationController::class.java, OSNotification::class.java
        ).apply { isAccessible = true }.newInstance(controller, notification)
        // Calls the app's extender directly, the same entry point the SDK would call.
        NotificationReceiverExtenderService().remoteNotificationReceived(app, event)
    }

    /** A OneSignal push is posted by the app itself, counted, and opens its launch URL. */
    @Test
    fun aOneSignalPushIsPostedByTheApp() {
        AppStart.newUser()
        AppStart.settle(300)
        val link = "https://tv.example/video-detail/the-long-road"
        // The link sits in the nested "custom" object; the assertions below expect it as the tap
        // intent's "link" extra.
        val payload = JSONObject().put("title", "Tonight").put("alert", "The Long Road is free tonight.")
            .put("custom", JSONObject().put("i", "n-1").put("u", link))
        receiveOneSignalPush(payload)
        AppStart.settle(300)
        // No status row was seeded, so the first push gives a count of 1.
        assertEquals(1, DatabaseHelper().getNotificationStatus()!![0].notificationCount)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Tonight", posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        assertEquals(link, shadowOf(posted.contentIntent).savedIntent.getStringExtra("link"))
    }

    /** A OneSignal push whose large icon does not load is still posted, without an icon. */
    @Test
    fun aOneSignalPushWithAnIconThatDoesNotLoadIsStillPosted() {
        AppStart.newUser()
        AppStart.settle(300)
        val payload = JSONObject().put("title", "Tonight").put("alert", "The Long Road is free tonight.")
            .put("licon", AppStart.backend.baseUrl() + "media/images/the-long-road/missing-icon.png")
            .put("custom", JSONObject().put("i", "n-2").put("u", "https://tv.example/video-detail/the-long-road"))
        receiveOneSignalPush(payload)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The failed icon load finishes off the test thread, so this waits for the notification to
        // appear instead of settling for a fixed time.
        assertTrue(until { shadowOf(manager).allNotifications.isNotEmpty() })
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Tonight", posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
    }

    /** The download notification's cancel action removes the download. */
    @Test
    fun theDownloadNotificationCancelsTheDownload() {
        val user = AppStart.newUser()
        AppStart.settle(300)
        val url = AppStart.backend.baseUrl() + "media/night-shift/master.m3u8"
        // Stores a downloaded title for this user so the receiver has a row to remove.
        OfflineDownloadDbHelper().storeVideoDetail(OfflineDownloadDetails().apply {
            videoId = "t-night-shift"; videoSlug = "night-shift"; videoName = "Night Shift"; userId = user.id
            videoType = 1; downloadStatus = 2
            // The encryption key combines the slug and the user id, so the stored URL belongs to
            // this user and title.
            encriptedUrl = AESEncryption.encrypt("gudsho_night-shift_gskey_" + user.id, url)
        })
        // Any other action leaves it alone.
        DownloadNotificationActionReceiver().onReceive(app, Intent().putExtra("download", "0").putExtra("VIDEO_ID", "t-night-shift"))
        // The row survives the "0" action, so removal below is due to "1" alone.
        assertNotNull(OfflineDownloadDbHelper().getVideoDetails("t-night-shift"))
        DownloadNotificationActionReceiver().onReceive(app, Intent().putExtra("download", "1").putExtra("VIDEO_ID", "t-night-shift"))
        // Removal can finish asynchronously, so this polls until the lookup returns null.
        assertTrue(until { OfflineDownloadDbHelper().getVideoDetails("t-night-shift") == null })
    }

    /** The walkthrough pages turn by themselves, the dots follow, and "start" opens the dashboard. */
    @Test
    fun walkthroughPagesTurnAndStartOpensTheDashboard() {
        val walkthrough = Robolectric.buildActivity(WalkthroughActivity::class.java).setup().get()
        val pager = walkthrough.findViewById<ViewPager>(R.id.walkthrough_pager)
        // Exactly two walkthrough pages; the wrap-around check below depends on this count.
        assertEquals(2, pager.adapter!!.count)
        val page = walkthrough.supportFragmentManager.fragments.filterIsInstance<ScreenSlidePageFragment>().first()
        assertEquals(0, page.requireArguments().getInt("page"))
        val dots = walkthrough.findViewById<DotsIndicator>(R.id.indicator)
        // Reads the indicator's non-public int fields by name through reflection.
        fun dots(name: String) = DotsIndicator::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(dots)
        assertEquals(2, dots("count"))
        // Each wait allows 6 s: the pager must turn from page 0 to page 1 with the selected dot
        // following.
        assertTrue(until(6000) { pager.currentItem == 1 && dots("selected") == 1 })
        // After the last page the pager wraps to page 0, and the selected dot goes back with it.
        assertTrue(until(6000) { pager.currentItem == 0 && dots("selected") == 0 })
        AppStart.tap(walkthrough.findViewById<View>(R.id.login_button))
        assertNotNull(CoreTest.started(DashboardBaseView::class.java))
        assertTrue(walkthrough.isFinishing)
    }

    /** A snackbar from any context shows in its own activity, which then closes. */
    @Test
    fun snackbarShowsTheMessageAndCloses() {
        // Called on the Application context; the builder starts its own activity, whose intent is
        // then read back.
        app.snackBarBuilder("success", "Saved to your list")
        val intent = CoreTest.started(SnackbarActivity::class.java)!!
        // Robolectric does not run the started activity by itself, so it is built here from the
        // recorded intent.
        val snackbar = Robolectric.buildActivity(SnackbarActivity::class.java, intent).setup().get()
        AppStart.settle(300)
        assertTrue(allTexts(snackbar.window.decorView).contains("Saved to your list"))
        // Polls for up to 3 s for the activity to finish on its own.
        assertTrue(until(3000) { snackbar.isFinishing })
    }

    /**
     * Terms of Service and Privacy Policy load their pages; the back arrow closes them, and
     * their loading dialog with them.
     */
    @Test
    fun termsAndPrivacyLoadTheirPages() {
        // Both screens use the same layout id for their WebView, so one loop body checks each.
        for ((type, url) in listOf(
            TermsOfService::class.java to "https://streaming.example/terms-and-conditions/mobile",
            PrivacyAndPolicy::class.java to "https://streaming.example/privacy-policy/mobile"
        )) {
            val controller = Robolectric.buildActivity(type).setup()
            val screen = controller.get()
            val web = screen.findViewById<WebView>(R.id.wv_termsofservice)
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            // The WebView does not load under Robolectric, so the client's callbacks are invoked
            // by hand to drive the loading dialog.
            shadowOf(web).webViewClient.onPageStarted(web, url, null)
            // Grabs the dialog shown when loading starts, so its window can be checked after the
            // screen is destroyed.
            val loading = ShadowDialog.getLatestDialog()
            shadowOf(web).webViewClient.onPageFinished(web, url)
            assertEquals(View.VISIBLE, web.visibility)
            AppStart.tap(screen.findViewById<View>(R.id.iv_back_press))
            assertTrue(screen.isFinishing)
            // The loading dialog's window goes with the closed screen.
            controller.pause().stop().destroy()
            assertFalse(loading.window!!.decorView.isAttachedToWindow)
        }
    }

    /**
     * The no-internet screen closes on retry once online; the failed-call screen resends
     * the call and closes when it is answered; the confirmation sheet sends its action.
     */
    @Test
    fun retryScreensAndTheConfirmationSheet() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        // `open` is the test helper that adds the fragment to the dashboard and returns it.
        val offline = dashboard.open(InternetConnectionFragment.newInstance())
        AppStart.tap(offline.requireView().findViewById<View>(R.id.retry_button))
        AppStart.settle(300)
        // Robolectric counts as online, so a retry removes the screen.
        assertFalse(offline.isAdded)

        // The call is built but not executed; the fragment resends it on retry.
        val call = AppController.restClient!!.gudShoServices.getLanguageList()
        val failed = dashboard.open(ApiOnFailureFragment.newInstance(call))
        // Registered before the tap, so the broadcast sent when the resent call succeeds is
        // captured.
        val internet = CoreTest.broadcasts(Constants.KEY_LOGIN_SUCCESS)
        AppStart.tap(failed.requireView().findViewById<View>(R.id.btn_retry_api))
        assertTrue(until { !failed.isAdded })
        assertTrue(ApiOnFailureFragment.apisuccessOnBackClick)
        // `single()` means exactly one such broadcast, and it must carry the extra as true.
        assertTrue(internet.single().getBooleanExtra("internet_handling", false))

        val confirmations = CoreTest.broadcasts("COMMON_BOTTOM_SHEET_CONFIRMATION")
        // `newInstance` returns a nullable value, so `!!` fails the test here if no sheet is
        // built.
        val sheet = CommonDialogBottomSheet.newInstance("mywatchlist", "harbor-lights")!!
        sheet.show(dashboard.supportFragmentManager, "sheet")
        AppStart.settle(300)
        val texts = allTexts(sheet.requireView())
        assertTrue(texts.contains(dashboard.getString(R.string.yes_delete)))
        // The confirmation text ends with the item's slug and a question mark.
        assertTrue(texts.any { it.endsWith("harbor-lights?") })
        AppStart.tap(sheet.requireView().findViewById<View>(R.id.btn_ok))
        AppStart.settle(300)
        // The slug passed in comes back in the confirmation broadcast under "POSITION".
        assertEquals("harbor-lights", confirmations.single().getStringExtra("POSITION"))
        assertNull(dashboard.supportFragmentManager.findFragmentByTag("sheet"))
    }

    /**
     * The language screen lists the server's languages; choosing Arabic saves it, restarts
     * the app, and the restarted app is right-to-left.
     */
    @Test
    fun languageSettingsSaveTheChoiceAndRestartRightToLeft() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        // `drawer` is the test helper that opens the drawer entry picked by the lambda and returns
        // the fragment it shows.
        val languages = dashboard.drawer { it.rlLanguage } as LanguageSettingsBaseView
        // Polls until the list shows as many rows as the backend has languages.
        assertTrue(until { CoreTest.rows(languages, R.id.rv_language_list) == CoreTest.store.languages().size })
        val list = languages.requireView().findViewById<RecyclerView>(R.id.rv_language_list)
        // Finds Arabic by its code in the backend's list, so the test does not depend on list
        // order.
        val arabic = CoreTest.store.languages().indexOfFirst { it.get("code").asString == "ar" }
        AppStart.tap(list.findViewHolderForAdapterPosition(arabic)!!.itemView.findViewById<View>(R.id.tv_language_name))
        AppStart.settle(300)
        val sheet = dashboard.supportFragmentManager.findFragmentByTag("changeLanguage") as CommonDialogBottomSheet
        assertTrue(allTexts(sheet.requireView()).contains(dashboard.getString(R.string.yes_change)))
        AppStart.tap(sheet.requireView().findViewById<View>(R.id.btn_ok))
        AppStart.settle(500)
        assertEquals("ar", AppController.getStringPreference("language", "en"))
        assertEquals(true, AppController.rtlSupportStatus)
        // Robolectric records the process kill instead of performing it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        val relaunch = CoreTest.started(SplashActivity::class.java)
        assertNotNull(relaunch)
        // Only the clear-task bit is required here; other flags may also be set.
        assertTrue(relaunch!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Builds the splash from the recorded relaunch intent to check the restarted app's layout
        // direction and locale.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, relaunch).setup().get()
        assertEquals(View.LAYOUT_DIRECTION_RTL, splash.window.decorView.layoutDirection)
        assertEquals("ar", splash.resources.configuration.locales[0].language)
    }

    /**
     * "see all" of a home row pages through the home row's titles; from a studio, the same
     * screen pages through its categories' titles (studioCategoryRowOpensTheCategorySeeAll).
     */
    @Test
    fun seeAllPagesListTheRowsAndTheCategories() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        // Fetches the home rows directly so the expected counts come from the same response the
        // screen uses.
        val rows = AppController.restClient!!.gudShoServices.getHomePageApiData(1, 10, 10).execute().body()!!.response.resData
        // The see-all list is shared app state, so it is cleared before adding; otherwise earlier
        // rows would add to the page count.
        Utils().removeSeeAllListItems()
        Utils().addSeeAllListItems(rows)
        val trending = rows.indexOfFirst { it.title == "Trending Now" }
        // The row's index in the fetched list selects the starting page.
        val home = dashboard.open(HomeSeeAllBaseViewFragment.newInstance(trending, 1))
        assertEquals(dashboard.getString(R.string.dashboard_home), home.requireView().findViewById<TextView>(R.id.toolbar_title).text.toString())
        val pager = home.requireView().findViewById<ViewPager>(R.id.vp_shocial_details)
        // Special screening, bulk and top-ten rows get no page.
        assertEquals(rows.count { it.type != -1 && it.type != 5 && it.isTopTen != true }, pager.adapter!!.count)
        // The expected grid size is the row's item count in the backend data.
        val expected = CoreTest.store.homeRows().first { it.get("title").asString == "Trending Now" }.getAsJsonArray("\$items").size()
        assertTrue(until {
            // Only a resumed pager page counts; pages kept off screen may also be in the fragment
            // manager.
            home.childFragmentManager.fragments.filterIsInstance<ViewAllPagerFragment>()
                .any { it.isResumed && CoreTest.rows(it, R.id.rv_grid_view) == expected }
        })
    }

    /**
     * The drawer's studios, a studio, and its first
     * category row's header open the see-all pages of the studio's categories, titled with the
     * studio, the first paging through the studio's titles of its category.
     */
    @Test
    fun studioCategoryRowOpensTheCategorySeeAll() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        // Opens the studios entry of the drawer; the wait below expects 2 studios.
        val studios = dashboard.drawer { it.rlChannelSection }!!
        assertTrue(until { CoreTest.rows(studios, R.id.rv_studio) == 2 })
        AppStart.tap(studios.requireView().findViewById<RecyclerView>(R.id.rv_studio).findViewHolderForAdapterPosition(0)!!.itemView)
        // Settles for the default time so the studio page can replace the drawer's screen.
        AppStart.settle()
        val page = dashboard.supportFragmentManager.findFragmentById(R.id.frame_layout)!!
        // Declared outside the poll so the header found inside the lambda can be tapped after the
        // wait.
        var header: View? = null
        assertTrue(until {
            // `singleOrNull` yields null while there is no genre fragment or more than one, so
            // polling goes on.
            val genre = page.childFragmentManager.fragments.filterIsInstance<StudioGenreFragment>().singleOrNull()
            val list = genre?.view?.findViewById<RecyclerView>(R.id.rv_studio_genre_all)
            header = list?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.title_header)
            header != null
        })
        AppStart.tap(header!!)
        AppStart.settle()
        val seeAll = dashboard.supportFragmentManager.findFragmentById(R.id.frame_layout) as HomeSeeAllBaseViewFragment
        // The see-all screen is titled with the studio's name.
        assertEquals("Northlight Studio", seeAll.requireView().findViewById<TextView>(R.id.toolbar_title).text.toString())
        // Counts the backend's titles that belong to "st-northlight" and have the "drama" genre;
        // the grid must show exactly that many.
        val inCategory = CoreTest.store.titleSlugs().map { CoreTest.store.card(it) }.count { card ->
            card.get("studio_id").asString == "st-northlight" &&
                card.getAsJsonArray("genre").any { it.asJsonObject.get("slug").asString == "drama" }
        }
        assertTrue(until {
            seeAll.childFragmentManager.fragments.filterIsInstance<HomeViewAllPageFragment>()
                .any { it.isResumed && CoreTest.rows(it, R.id.rv_grid_view) == inCategory }
        })
    }
}
