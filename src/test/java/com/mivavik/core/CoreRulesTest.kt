package com.mivavik.core

import androidx.media3.datasource.cache.CacheDataSource
import com.mivavik.AppStart
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.server.rest.SessionRequestInterceptor
import com.mivavik.workmanagers.NetworkChangeWorker

import okhttp3.OkHttpClient
import okhttp3.Request

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the core jobs rest on: the session interceptor (headers with the geo restriction key,
 * blocked calls, the refused refresh once the token is gone) and the plan's restriction keys.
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

    /**
     * Ad-config and paywall-options calls without a token are answered 401 locally; nothing is
     * sent. Other calls go out without Authorization, profile_id and x-bearer-token.
     */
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
        val headers = sent.single().headers
        assertNull(headers["Authorization"])
        assertNull(headers["profile_id"])
        assertNull(headers["x-bearer-token"])
        assertEquals("android", headers["device_type"])
    }

    /** Once the token is gone, a refused refresh only broadcasts LOGOUT_USER: no toast, no restart. */
    @Test
    fun aRefusedRefreshWithTheTokenGoneOnlyBroadcasts() {
        val user = AppStart.newUser()
        CoreTest.store.expireRefreshToken(user.id)
        DatabaseHelper().updateAccessToken("")
        val logouts = CoreTest.broadcasts("LOGOUT_USER")
        get(client(ArrayList()), "mediaview/api/v1/profile").use { assertEquals(401, it.code) }
        AppStart.settle(200)
        assertFalse(logouts.single().hasExtra("show_toast_message"))
        assertNull(CoreTest.started(DashboardBaseView::class.java))
    }

    /**
     * Signed in, a call carries the token, the profile, the device, the language and, as
     * x-bearer-token, the geo restriction key the network worker fetched from the server.
     */
    @Test
    fun aSignedInCallCarriesTheSessionHeaders() {
        val user = AppStart.newUser()
        AppStart.settle(500)
        AppController.storeStringPreference("language", "es")
        NetworkChangeWorker.geoRestrictionKey = ""
        assertEquals(androidx.work.ListenableWorker.Result.success(), CoreTest.networkChangeWorker().doWork())
        assertEquals(CoreTest.store.geoToken("127.0.0.1"), NetworkChangeWorker.geoRestrictionKey)
        assertEquals("127.0.0.1", AppController.ip)
        val sent = ArrayList<Request>()
        get(client(sent), "mediaview/api/v1/profile").use { assertEquals(200, it.code) }
        val headers = sent.single().headers
        assertEquals("Bearer " + DatabaseHelper().userAccessToken, headers["Authorization"])
        assertEquals(NetworkChangeWorker.geoRestrictionKey, headers["x-bearer-token"])
        assertEquals(DatabaseHelper().currentUserDetails!!.defaultProfile?.id ?: "", headers["profile_id"])
        assertEquals("android", headers["device_type"])
        assertEquals("es", headers["X-LANGUAGE-CODE"])
        assertEquals(Utils().getDeviceId(app), headers["device_id"])
        assertEquals(user.id, CoreTest.store.sessionForAccessToken(DatabaseHelper().userAccessToken)!!.userId)
    }

    /** Offline, downloaded media is read from the download cache: its factory makes a cache source. */
    @Test
    fun theOfflineFactoryReadsTheDownloadCache() {
        assertTrue(AppController.buildDataSourceFactoryCache()!!.createDataSource() is CacheDataSource)
    }

    /** Restriction keys: the plan's download, screen and quality limits are stored from the profile. */
    @Test
    fun thePlanLimitsAreStoredAsRestrictionKeys() {
        val user = AppStart.newUser()
        CoreTest.store.activateSubscription(user.id, "plan-yearly")
        val services = AppController.restClient!!.gudShoServices
        Utils().setRestrictionKey(services.getProfileDetails().execute())
        val plan = CoreTest.store.plan("plan-yearly")
        assertEquals(plan.get("download_restriction").asInt, AppController.getIntPreference("downloadRestriction"))
        assertEquals(plan.get("screen_restriction").asInt, AppController.getIntPreference("screenRestriction"))
        assertEquals(plan.get("video_quality").asInt, AppController.getIntPreference("videoQuality"))
        // Without a plan (a cancelled one runs to its end date) the stored keys stay as they are.
        AppStart.newUser()
        AppController.storeIntPreference("screenRestriction", 7)
        Utils().setRestrictionKey(services.getProfileDetails().execute())
        assertEquals(7, AppController.getIntPreference("screenRestriction"))
    }
}
