package com.mivavik.core

import android.content.Intent

import com.mivavik.AppStart
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.Notification
import com.mivavik.database.entity.SubscriptionDetails
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.server.rest.SessionRequestInterceptor
import com.mivavik.workmanagers.NetworkChangeWorker

import okhttp3.OkHttpClient
import okhttp3.Request

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the core jobs rest on: the session interceptor (headers, refused refresh, blocked
 * calls), the Room facade, and the restriction keys (geo token header, plan limits).
 */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** A client like the app's: the session interceptor, then a look at what goes on the wire. */
    private fun client(sent: MutableList<Request>): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(SessionRequestInterceptor(app))
        .addNetworkInterceptor { chain -> sent.add(chain.request()); chain.proceed(chain.request()) }
        .build()

    private fun get(client: OkHttpClient, path: String) =
        client.newCall(Request.Builder().url(AppStart.backend.baseUrl() + path).build()).execute()

    /** Signed in, a call carries the token, the profile, the geo key, the device and the language. */
    @Test
    fun aSignedInCallCarriesTheSessionHeaders() {
        val user = CoreTest.newUser()
        AppController.storeStringPreference("language", "es")
        NetworkChangeWorker.geoRestrictionKey = "geo-key-1"
        val sent = ArrayList<Request>()
        get(client(sent), "mediaview/api/v1/profile").use { assertEquals(200, it.code) }
        val headers = sent.single().headers
        assertEquals("Bearer " + DatabaseHelper().userAccessToken, headers["Authorization"])
        assertEquals("geo-key-1", headers["x-bearer-token"])
        assertEquals(DatabaseHelper().currentUserDetails!!.defaultProfile?.id ?: "", headers["profile_id"])
        assertEquals("android", headers["device_type"])
        assertEquals("es", headers["X-LANGUAGE-CODE"])
        assertEquals(Utils().getDeviceId(app), headers["device_id"])
        assertEquals(user.id, CoreTest.store.sessionForAccessToken(DatabaseHelper().userAccessToken)!!.userId)
    }

    /** With no token, the call goes out without Authorization, profile_id and x-bearer-token. */
    @Test
    fun aCallWithoutATokenCarriesNoCredentials() {
        AppStart.signOut()
        val sent = ArrayList<Request>()
        get(client(sent), "mediaview/api/v1/language").use { assertEquals(200, it.code) }
        val headers = sent.single().headers
        assertNull(headers["Authorization"])
        assertNull(headers["x-bearer-token"])
        assertEquals("android", headers["device_type"])
    }

    /** Ad-config and paywall-options calls without a token are answered 401 locally; nothing is sent. */
    @Test
    fun protectedCallsWithoutATokenStayBlocked() {
        AppStart.signOut()
        val sent = ArrayList<Request>()
        val client = client(sent)
        get(client, "mediaview/api/v1/ad-config").use { assertEquals(401, it.code) }
        get(client, "mediaview/api/v1/episodes/e-1/paywall-options").use { assertEquals(401, it.code) }
        assertTrue(sent.isEmpty())
        // An episode itself is not protected.
        get(client, "mediaview/api/v1/episodes/e-1").use { }
        assertEquals(1, sent.size)
    }

    /** A refused refresh logs out: LOGOUT_USER with the toast flag, the token cleared, the dashboard restarted. */
    @Test
    fun aRefusedRefreshLogsOut() {
        val user = CoreTest.newUser()
        CoreTest.store.expireAccessToken(user.id)
        CoreTest.store.expireRefreshToken(user.id)
        val logouts = CoreTest.broadcasts("LOGOUT_USER")
        get(client(ArrayList()), "mediaview/api/v1/profile").use { assertEquals(401, it.code) }
        AppStart.settle(200)
        assertTrue(logouts.single().getBooleanExtra("device_restricted", false))
        assertTrue(logouts.single().getBooleanExtra("show_toast_message", false))
        assertEquals("", DatabaseHelper().userAccessToken)
        val restart = CoreTest.started(DashboardBaseView::class.java)!!
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        // A second 401 only broadcasts: the token is gone, so no toast and no second restart.
        get(client(ArrayList()), "mediaview/api/v1/profile").use { }
        AppStart.settle(200)
        assertNull(CoreTest.started(DashboardBaseView::class.java))
    }

    /** Room facade: the user row, its tokens, status flags, coins and the notification count. */
    @Test
    fun theRoomFacadeKeepsTheUser() {
        val user = CoreTest.newUser()
        val db = DatabaseHelper()
        assertEquals(user.id, db.userId)
        assertEquals(db.getUserId(), db.userId)
        assertTrue(db.getLoggedInStatus())
        assertEquals(db.currentUserDetails!!.getAccessToken(), db.userAccessToken)
        assertTrue(db.refreshToken.isNotEmpty())
        db.updateAccessToken("token-2")
        assertEquals("token-2", db.getUserAccessToken())
        db.insertUserCoinAfterPayment(12)
        assertEquals(12, db.getUserAvailableCoins())
        db.insertNotificationStatus(Notification(1, 3))
        assertEquals(3, db.getNotificationStatus()!![0].notificationCount)
        db.storeSubscriptionDetails(SubscriptionDetails("plan-monthly", "Monthly", "", "2024-01-01", "2099-01-01", true))
        assertEquals("plan-monthly", db.currentSubscriptionDetails!!.subscriptionId)
        db.deleteUserDetailsFromDb()
        assertNull(db.currentUserDetails)
        assertEquals("", db.userId)
        assertEquals("", db.userAccessToken)
    }

    /** Restriction keys: the geo token the worker fetches becomes the x-bearer-token of later calls. */
    @Test
    fun theGeoRestrictionKeyComesFromTheServer() {
        CoreTest.newUser()
        AppStart.settle(500)
        NetworkChangeWorker.geoRestrictionKey = ""
        val worker = CoreTest.networkChangeWorker()
        assertEquals(androidx.work.ListenableWorker.Result.success(), worker.doWork())
        assertEquals(CoreTest.store.geoToken("127.0.0.1"), NetworkChangeWorker.geoRestrictionKey)
        val sent = ArrayList<Request>()
        get(client(sent), "mediaview/api/v1/profile").use { assertEquals(200, it.code) }
        assertEquals(NetworkChangeWorker.geoRestrictionKey, sent.single().header("x-bearer-token"))
    }

    /** Restriction keys: the plan's download, screen and quality limits are stored from the profile. */
    @Test
    fun thePlanLimitsAreStoredAsRestrictionKeys() {
        val user = CoreTest.newUser()
        CoreTest.store.activateSubscription(user.id, "plan-yearly")
        val services = AppController.restClient!!.gudShoServices
        Utils().setRestrictionKey(services.getProfileDetails().execute())
        val plan = CoreTest.store.plan("plan-yearly")
        assertEquals(plan.get("download_restriction").asInt, AppController.getIntPreference("downloadRestriction"))
        assertEquals(plan.get("screen_restriction").asInt, AppController.getIntPreference("screenRestriction"))
        assertEquals(plan.get("video_quality").asInt, AppController.getIntPreference("videoQuality"))
        // Without a plan (a cancelled one runs to its end date) the stored keys stay as they are.
        CoreTest.newUser()
        AppController.storeIntPreference("screenRestriction", 7)
        Utils().setRestrictionKey(services.getProfileDetails().execute())
        assertEquals(7, AppController.getIntPreference("screenRestriction"))
    }
}
