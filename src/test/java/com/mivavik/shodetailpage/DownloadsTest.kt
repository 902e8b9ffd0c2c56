package com.mivavik.shodetailpage

import android.content.Intent
import android.view.View

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.model.OfflineDownload
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.adapter.OfflineDownloadsAdapter
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.offlinedownload.view.DownloadsFragment
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.shodetailpage.DetailTest.shown
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.DownloadUtil
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineVideoDownloadService
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.shodetailpage.view.ScreenRestrictionDialog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.io.File

/**
 * The offline download jobs of issue 6 (engine, quality sheet, my downloads) and the rules they
 * rest on: login, a downloadable title, a plan whose quality and count allow it.
 */
@RunWith(RobolectricTestRunner::class)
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
        return DetailTest.await(viewModel.downloadableData) {
            it != null && it.status != Resource.ErrorStatus.LOADING
        }!!
    }

    private fun movieRow(user: String, id: String, slug: String, name: String, status: Int, url: String = "") =
        OfflineDownloadDetails().apply {
            videoId = id
            videoSlug = slug
            videoName = name
            userId = user
            videoType = 1
            downloadStatus = status
            encriptedUrl = url
        }

    /** Rules: no plan, a title the user cannot play, a plan below the quality or a full count refuse. */
    @Test
    fun downloadLinkNeedsAPlanWithTheQualityAndARemainingDownload() {
        val user = DetailTest.newUser()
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

    /**
     * Job 7: the engine decrypts the stored link with the user's key and hands the media to its
     * download service; the download manager then stores the media under the user's folder.
     */
    @Test
    fun downloadStartsFromTheStoredLinkAndStoresTheMedia() {
        val user = DetailTest.newUser()
        AppStart.backend.store().activateSubscription(user.id, "plan-yearly")
        val signed = link("t-night-shift", 1).data!!.response.signedKey
        OfflineDownloadDbHelper().storeVideoDetail(movieRow(user.id, "t-night-shift", "night-shift", "Night Shift", 2, signed))

        val app = RuntimeEnvironment.getApplication()
        OfflineDownloadHelper().initiateDownload(app, "t-night-shift")
        val started = ArrayList<Intent>()
        assertTrue(DetailTest.until {
            shadowOf(app).nextStartedService?.let { started.add(it) }
            started.any { it.component?.className == OfflineVideoDownloadService::class.java.name }
        })
        val intent = started.first { it.component?.className == OfflineVideoDownloadService::class.java.name }
        @Suppress("DEPRECATION")
        val request = intent.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)!!
        assertEquals(AppStart.backend.baseUrl() + "media/night-shift/master.m3u8", request.uri.toString())

        val manager = DownloadUtil.getDownloadManager(app)!!
        manager.addDownload(request)
        assertTrue(DetailTest.until(20000) { manager.downloadIndex.getDownload(request.id)?.state == Download.STATE_COMPLETED })
        val folder = File(app.filesDir, "mivavik")
        assertTrue(folder.walkTopDown().any { it.isFile && it.length() > 0 })
    }

    /** A download handler that records what the quality sheet asks of it. */
    class RecordingHandler : DownloadHandlerFragment() {
        val restrictions = ArrayList<ScreenRestrictionDialog.ScreenRestrictionTag>()
        val chosen = ArrayList<Int>()

        override fun showDownloadRestrictionBottomSheet(tag: ScreenRestrictionDialog.ScreenRestrictionTag) {
            restrictions.add(tag)
        }

        override fun getDownloadBottomSheetId(position: Int) {
            chosen.add(position)
        }
    }

    /** Job 8: the quality sheet starts a quality the plan allows and refuses one it does not. */
    @Test
    fun qualitySheetStartsOnlyQualitiesThePlanAllows() {
        DetailTest.newUser()
        val dashboard = AppStart.start()
        // A plan of quality 1 allows the low quality (third row) only.
        AppController.storeIntPreference("videoQuality", 1)
        val url = AppStart.backend.baseUrl() + "media/night-shift/master.m3u8"
        val options = listOf(
            OfflineDownload("q1", "1080p", 1, "High", url, 196608L, 1200000L),
            OfflineDownload("q2", "720p", 2, "Medium", url, 131072L, 800000L),
            OfflineDownload("q3", "480p", 3, "Low", url, 65536L, 400000L)
        )
        for ((row, allowed) in listOf(0 to false, 2 to true)) {
            val handler = RecordingHandler()
            val sheet = OfflineDownloadBottomSheetFragment.newInstance(
                "fragmentOfflinedownloadBottomBinding", true, handler, false, options,
                BasicDataDownload("night-shift", "Night Shift", 1, ""), true
            )!!
            sheet.show(dashboard.supportFragmentManager, "quality$row")
            AppStart.settle(500)
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_offlinedownloads)
            (list.adapter as OfflineDownloadsAdapter).resetCheckBox(list.findViewHolderForAdapterPosition(row)?.itemView, row)
            sheet.requireView().findViewById<View>(R.id.offdownload_button).performClick()
            AppStart.settle(300)
            if (allowed) {
                assertEquals(listOf(row), handler.chosen)
                assertTrue(handler.restrictions.isEmpty())
            } else {
                assertTrue(handler.chosen.isEmpty())
                assertEquals(listOf(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOADQUALITY), handler.restrictions)
            }
        }
    }

    /** Job 9: my downloads lists the user's download; without a plan it does not play offline. */
    @Test
    fun myDownloadsListsTheDownloadAndGatesPlaying() {
        val user = DetailTest.newUser()
        OfflineDownloadDbHelper().storeVideoDetail(movieRow(user.id, "t-the-long-road", "the-long-road", "The Long Road", 3))
        val dashboard = AppStart.start()
        dashboard.onItemClicked(DownloadsFragment.newInstance(true)!!)
        assertTrue(DetailTest.until { AppStart.texts(dashboard).contains("The Long Road") })

        val list = dashboard.findViewById<RecyclerView>(R.id.rv_downloads)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(DetailTest.until { dashboard.shown<ScreenRestrictionDialog>().isNotEmpty() })
        assertEquals(dashboard.getString(R.string.upload_txt),
            dashboard.shown<ScreenRestrictionDialog>().first().binding.headerTitle.text.toString())
    }
}
