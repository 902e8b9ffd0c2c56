package com.mivavik.shodetailpage

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.material.tabs.TabLayout

import backend.Store
import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.app.Resource
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.shodetailpage.DetailTest.detailPageBaseView
import com.mivavik.shodetailpage.DetailTest.shown
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineVideoDownloadService
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.shodetailpage.view.ScreenRestrictionDialog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

import java.io.File

/**
 * The offline download jobs (engine, quality sheet, my downloads) and the rules they
 * rest on: login, a downloadable title, a plan whose quality and count allow it.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class DownloadsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    /** The download link the app gets for [id] at quality [type] (1 high, 2 medium, 3 low). */
    private fun link(id: String, type: Int): Resource<DetailsResponse> {
        val viewModel = DetailsViewModelFactory().create(DetailsViewModel::class.java)
        viewModel.hitOfflineDownloadableLink(id, 1, 2, type, "q$type")
        return AppStart.await(viewModel.downloadableData) {
            it != null && it.status != Resource.ErrorStatus.LOADING
        }!!
    }

    private fun movieRow(user: String, id: String, slug: String, name: String, status: Int) =
        OfflineDownloadDetails().apply {
            videoId = id
            videoSlug = slug
            videoName = name
            userId = user
            videoType = 1
            downloadStatus = status
            mediaId = id
        }

    /** Rules: no plan, a title the user cannot play, a plan below the quality or a full count refuse. */
    @Test
    fun downloadLinkNeedsAPlanWithTheQualityAndARemainingDownload() {
        val user = AppStart.newUser()
        val store = AppStart.backend.store()
        // The free title plays, but downloads need a plan.
        assertEquals(403, link("t-long-road", 3).errorResponse!!.code())
        store.activateSubscription(user.id, "plan-monthly")
        // The monthly plan allows up to the medium quality.
        assertEquals(403, link("t-night-shift", 1).errorResponse!!.code())
        val low = link("t-night-shift", 3)
        assertEquals(200, low.errorResponse!!.code())
        // The link opens with this user's key only.
        val signed = low.data!!.response.signedKey
        assertEquals(AppStart.backend.baseUrl() + "media/night-shift/master.m3u8",
            AESEncryption.decrypt("gudsho_night-shift_gskey_" + user.id, signed))
        assertEquals("", AESEncryption.decrypt("gudsho_night-shift_gskey_someone-else", signed))
        // The monthly plan holds one download: a second title waits until the first is removed.
        store.downloads(user.id).add("t-long-road")
        assertEquals(403, link("t-night-shift", 3).errorResponse!!.code())
        store.downloads(user.id).remove("t-long-road")
        assertEquals(200, link("t-night-shift", 3).errorResponse!!.code())
    }

    @Test
    fun guestCannotDownload() {
        AppStart.signOut()
        AppStart.start()
        assertEquals(403, link("t-long-road", 3).errorResponse!!.code())
    }

    /** The download sheet the detail page of [title] opens from its download button. */
    private fun downloadSheet(dashboard: DashboardBaseView, title: String): OfflineDownloadBottomSheetFragment {
        assertTrue(AppStart.until { DetailPageBaseView.detailPageBaseView.ivShoDownloads.isEnabled &&
            DetailPageBaseView.detailPageBaseView.movieTitleName.text.toString() == title })
        AppStart.tap(DetailPageBaseView.detailPageBaseView.ivShoDownloads)
        assertTrue(AppStart.until { dashboard.shown<OfflineDownloadBottomSheetFragment>().isNotEmpty() })
        AppStart.settle(300)
        return dashboard.shown<OfflineDownloadBottomSheetFragment>().first()
    }

    /** Picks the quality row [row] of the sheet and taps its download button. */
    private fun download(sheet: OfflineDownloadBottomSheetFragment, row: Int) {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_offlinedownloads)
        AppStart.tap(list.findViewHolderForAdapterPosition(row)!!.itemView)
        AppStart.tap(sheet.requireView().findViewById<View>(R.id.offdownload_button))
    }

    /** A restore of the screen closes the open download sheet, whose answer went to the page that opened it, and the app goes on. */
    @Test
    fun downloadSheetClosesWhenTheScreenIsRecreated() {
        AppStart.newUser()
        val dashboard = AppStart.start("https://tv.example/video-detail/the-long-road")
        downloadSheet(dashboard, "The Long Road")
        dashboard.recreate()
        AppStart.settle()
        val restored = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<DashboardBaseView>().single()
        assertTrue(restored.shown<OfflineDownloadBottomSheetFragment>().isEmpty())
    }

    /** A new user with a plan that downloads, on a device with free storage and a validated network (Robolectric's default one has neither). */
    private fun downloadingUser(): Store.User {
        val user = AppStart.newUser()
        AppStart.backend.store().activateSubscription(user.id, "plan-yearly")
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)!!
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        return user
    }

    /**
     * From the detail page's download button, the quality sheet starts the download;
     * the engine hands the link, decrypted with the user's key, to its download service, which
     * stores the media under the user's folder and marks the download done. (Named to run first:
     * the app builds its download manager once per process, for the user signed in then.)
     */
    @Test
    fun aDownloadFromTheDetailPageIsStoredForTheUser() {
        val user = downloadingUser()
        val app = RuntimeEnvironment.getApplication()

        val dashboard = AppStart.start("https://tv.example/video-detail/night-shift")
        download(downloadSheet(dashboard, "Night Shift"), 0)
        var intent: Intent? = null
        assertTrue(AppStart.until {
            shadowOf(app).nextStartedService?.let { if (it.component?.className == OfflineVideoDownloadService::class.java.name) intent = it }
            intent != null
        })
        @Suppress("DEPRECATION")
        val request = intent!!.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)!!
        assertEquals(AppStart.backend.baseUrl() + "media/night-shift/master.m3u8", request.uri.toString())

        val service = Robolectric.buildService(OfflineVideoDownloadService::class.java, intent).create().startCommand(0, 1)
        assertTrue(AppStart.until(20000) { OfflineDownloadDbHelper().getVideoDetails("t-night-shift")?.downloadStatus == Download.STATE_COMPLETED })
        assertTrue(File(app.filesDir, "mivavik/" + user.id).walkTopDown().any { it.isFile && it.length() > 0 })
        // The download service class takes one running instance at a time (a later test starts its own).
        service.destroy()
    }

    /** The quality sheet refuses a quality above the plan's and starts one within it. */
    @Test
    fun qualitySheetStartsOnlyQualitiesThePlanAllows() {
        val user = AppStart.newUser()
        // The monthly plan allows up to the medium quality (second row); the first is high.
        AppStart.backend.store().activateSubscription(user.id, "plan-monthly")
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000)
        val dashboard = AppStart.start("https://tv.example/video-detail/night-shift")
        download(downloadSheet(dashboard, "Night Shift"), 0)
        assertTrue(AppStart.until { dashboard.shown<ScreenRestrictionDialog>().isNotEmpty() })
        val refusal = dashboard.shown<ScreenRestrictionDialog>().first()
        assertEquals(dashboard.getString(R.string.offline_quality_txt), refusal.binding.titleTxt.text.toString())
        assertTrue(OfflineDownloadDbHelper().getVideoDetails("t-night-shift") == null)

        refusal.dismiss()
        download(downloadSheet(dashboard, "Night Shift"), 1)
        assertTrue(AppStart.until { OfflineDownloadDbHelper().getVideoDetails("t-night-shift") != null })
    }

    /** My downloads lists the user's download; without a plan it does not play offline. */
    @Test
    fun myDownloadsListsTheDownloadAndGatesPlaying() {
        val user = AppStart.newUser()
        OfflineDownloadDbHelper().storeVideoDetail(movieRow(user.id, "t-long-road", "the-long-road", "The Long Road", 3))
        val dashboard = AppStart.start()
        AppStart.tap(dashboard.findViewById(R.id.navigation_downloads))
        assertTrue(AppStart.until { AppStart.texts(dashboard).contains("The Long Road") })

        val list = dashboard.findViewById<RecyclerView>(R.id.rv_downloads)
        AppStart.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(AppStart.until { dashboard.shown<ScreenRestrictionDialog>().isNotEmpty() })
        assertEquals(dashboard.getString(R.string.upload_txt),
            dashboard.shown<ScreenRestrictionDialog>().first().binding.headerTitle.text.toString())
    }

    /** Selected downloads are deleted after the confirmation. */
    @Test
    fun myDownloadsDeletesTheSelectedDownloadAfterConfirming() {
        val user = AppStart.newUser()
        OfflineDownloadDbHelper().storeVideoDetail(movieRow(user.id, "t-long-road", "the-long-road", "The Long Road", 3))
        val dashboard = AppStart.start()
        AppStart.tap(dashboard.findViewById(R.id.navigation_downloads))
        assertTrue(AppStart.until { AppStart.texts(dashboard).contains("The Long Road") })

        AppStart.tap(dashboard.findViewById<View>(R.id.tv_downloads_select))
        AppStart.settle(300)
        val list = dashboard.findViewById<RecyclerView>(R.id.rv_downloads)
        AppStart.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        AppStart.tap(dashboard.findViewById<View>(R.id.toolbar_delete))
        AppStart.settle(300)
        AppStart.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(AppStart.until { OfflineDownloadDbHelper().getVideoDetails("t-long-road") == null })
        assertTrue(AppStart.until { !AppStart.texts(dashboard).contains("The Long Road") })
    }

    /** The Episodes tab of a series the user has not watched labels its first season with that season's own title. */
    @Test
    fun episodesTabNamesTheFirstSeasonByItsTitle() {
        AppStart.newUser()
        val season = AppStart.backend.store().title("harbor-lights").getAsJsonArray("\$seasons").get(0).asJsonObject
        season.addProperty("title", "Book One")
        try {
            val dashboard = AppStart.titlePage("harbor-lights", "Harbor Lights")
            var tab: View? = null
            assertTrue(AppStart.until {
                val tabs = dashboard.findViewById<TabLayout>(R.id.sho_detail_tab)
                tab = tabs?.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!! }.firstOrNull { it.text == dashboard.getString(R.string.episodes) }?.view }
                tab != null
            })
            AppStart.tap(tab!!)
            // The tab's season label, below the page's header.
            fun label(): String? {
                fun find(view: View): TextView? = when {
                    view.id == R.id.tv_episode_name && view.isShown -> view as TextView
                    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                    else -> null
                }
                return find(dashboard.window.decorView)?.text?.toString()
            }
            val episodes = " (2 " + dashboard.getString(R.string.episodes) + ")"
            AppStart.until { label()?.endsWith(episodes) == true }
            assertEquals("Book One$episodes", label())
        } finally {
            season.addProperty("title", "Season 1")
        }
    }

    /**
     * Pause on the download's delete/pause sheet leaves the download paused,
     * though the download service reports it running after the pause, so the next tap on the
     * download button resumes it instead of opening the sheet again.
     */
    @Test
    fun pausedDownloadResumesOnTheNextTap() {
        downloadingUser()
        val app = RuntimeEnvironment.getApplication()
        val dashboard = AppStart.start("https://tv.example/video-detail/the-long-road")
        val button = DetailPageBaseView.detailPageBaseView.ivShoDownloads
        assertTrue(AppStart.until { button.isEnabled && DetailPageBaseView.detailPageBaseView.movieTitleName.text.toString() == "The Long Road" })
        fun sheet(): View {
            AppStart.tap(button)
            assertTrue(AppStart.until { dashboard.shown<OfflineDownloadBottomSheetFragment>().firstOrNull()?.view != null })
            AppStart.settle(300)
            return dashboard.shown<OfflineDownloadBottomSheetFragment>().first().requireView()
        }
        fun serviceStart(): Intent {
            var intent: Intent? = null
            assertTrue(AppStart.until {
                shadowOf(app).nextStartedService?.let { if (it.component?.className == OfflineVideoDownloadService::class.java.name) intent = it }
                intent != null
            })
            return intent!!
        }
        val qualities = sheet()
        AppStart.tap(qualities.findViewById<RecyclerView>(R.id.rv_offlinedownloads).findViewHolderForAdapterPosition(0)!!.itemView)
        AppStart.tap(qualities.findViewById(R.id.offdownload_button))
        val add = serviceStart()
        AppStart.tap(sheet().findViewById(R.id.tv_offdownload_pause))
        val pause = serviceStart()

        // The service gets the two requests in turn: the download starts, then all downloads pause.
        val service = Robolectric.buildService(OfflineVideoDownloadService::class.java, add).create().startCommand(0, 1)
        service.get().onStartCommand(pause, 0, 2)
        AppStart.settle(1000)
        AppStart.tap(button)
        assertEquals(DownloadService.ACTION_RESUME_DOWNLOADS, serviceStart().action)
        service.destroy()
    }
}
