package com.mivavik.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.Player
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.JsonParser
import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.database.entity.SubscriptionDetails
import com.mivavik.offlinedownload.adapter.DownloadSeriesAdapter
import com.mivavik.offlinedownload.adapter.DownloadsAdapter
import com.mivavik.player.players.OfflineSeriesPlayer
import com.mivavik.player.players.OfflineShoPlayer
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.reeliesdrama.ReeliesDramaOfflineActivity
import com.mivavik.reeliesdrama.adapter.ViewPagerReelsAdapter
import com.mivavik.shodetailpage.DetailTest.detailPageBaseView
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.view.MicroSeriesDetailPage
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.views.customview.PlayerDefaultTimeBar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The offline players play what the download engine stored: the download link,
 * encrypted with the per-user key "gudsho_<slug>_gskey_<user id>"; rewarded ads run on a stand-in
 * that has no ad to give, and no reward is ever granted.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineAndAdsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            PlayerTest.mediaHost()
        }
    }

    /** The encrypted download link the stand-in gives the signed-in user for [id] (low quality). */
    private fun signedLink(id: String): String {
        val viewModel = DetailsViewModelFactory().create(DetailsViewModel::class.java)
        viewModel.hitOfflineDownloadableLink(id, 1, 2, 3, "q3")
        assertTrue(PlayerTest.until { viewModel.downloadableData.value?.data != null })
        return viewModel.downloadableData.value!!.data!!.response.signedKey
    }

    /** A user with a plan that allows downloads, on the stand-in and in the app's database. */
    private fun planHolder(): String {
        val user = AppStart.newUser()
        val subscription = AppStart.backend.store().activateSubscription(user.id, "plan-yearly")
        DatabaseHelper().storeSubscriptionDetails(
            SubscriptionDetails(subscription.planId, "Yearly", "", "2024-01-01T00:00:00.000Z", "2099-01-01T00:00:00.000Z", true)
        )
        return user.id
    }

    /** A downloaded movie opens from the downloads tab and plays the stored link. */
    @Test
    fun offlineMoviePlaysFromTheDownloadsTab() {
        val user = planHolder()
        val dashboard = AppStart.start()
        OfflineDownloadDbHelper().storeVideoDetail(OfflineDownloadDetails().apply {
            userId = user
            videoId = "t-night-shift"
            videoSlug = "night-shift"
            videoName = "Night Shift"
            videoType = 1
            downloadStatus = 3
            encriptedUrl = signedLink("t-night-shift")
        })
        AppStart.tap(dashboard.findViewById(R.id.navigation_downloads))
        AppStart.tap(PlayerTest.row(dashboard, DownloadsAdapter::class.java, 0))
        val activity = PlayerTest.started(OfflineShoPlayer::class.java).get()
        assertTrue(PlayerTest.until {
            activity.activityPlayerBinding.playerView.player?.currentMediaItem?.localConfiguration?.uri.toString() ==
                PlayerTest.media("night-shift/master.m3u8")
        })
    }

    /** A downloaded episode opens from the downloads tab's series and plays the stored link. */
    @Test
    fun offlineEpisodePlaysFromTheDownloadsTab() {
        val user = planHolder()
        val dashboard = AppStart.start()
        val url = PlayerTest.media("harbor-lights/s1e1/master.m3u8")
        downloadedHarborEpisode(user, "480p SD", AESEncryption.encrypt("gudsho_harbor-lights-s1-e1_gskey_$user", url))
        AppStart.tap(dashboard.findViewById(R.id.navigation_downloads))
        AppStart.tap(PlayerTest.row(dashboard, DownloadsAdapter::class.java, 0))
        AppStart.tap(PlayerTest.row(dashboard, DownloadSeriesAdapter::class.java, 0))
        val activity = PlayerTest.started(OfflineSeriesPlayer::class.java).get()
        assertTrue(PlayerTest.until {
            activity.activityOfflineSeriesPlayerBinding.playerView.player?.currentMediaItem?.localConfiguration?.uri.toString() == url
        })
    }

    /** A downloaded episode whose quality name has no space lists under its series with that name. */
    @Test
    fun aDownloadedEpisodeWithAPlainQualityNameIsListed() {
        val user = planHolder()
        val dashboard = AppStart.start()
        downloadedHarborEpisode(user, "480p")
        AppStart.tap(dashboard.findViewById(R.id.navigation_downloads))
        AppStart.tap(PlayerTest.row(dashboard, DownloadsAdapter::class.java, 0))
        val row = PlayerTest.row(dashboard, DownloadSeriesAdapter::class.java, 0)
        assertEquals("480p", row.findViewById<android.widget.TextView>(R.id.tv_subdownloads_title_status).text.toString())
    }

    /** Harbor Lights' first episode, downloaded in [quality], stored for [user] as the app stores a finished download. */
    private fun downloadedHarborEpisode(user: String, quality: String, url: String = "") {
        OfflineDownloadDbHelper().storeVideoDetail(OfflineDownloadDetails().apply {
            userId = user
            videoId = "t-harbor-lights"
            videoSlug = "harbor-lights"
            videoName = "Harbor Lights"
            seasonId = "s-harbor-1"
            videoType = 2
            downloadStatus = 3
        })
        OfflineDownloadDbHelper().storeSeriesEpisodeDetail(EpisodeOfflineDownloadDetails().apply {
            userId = user
            seriesId = "t-harbor-lights"
            seasonId = "s-harbor-1"
            seriesName = "Harbor Lights"
            episodeId = "e-harbor-1-1"
            episodeSlug = "harbor-lights-s1-e1"
            episodeName = "Arrival"
            downloadQualityName = quality
            downloadStatus = 3
            encryptedUrl = url
        })
    }

    /**
     * A downloaded micro-drama opens from the downloads tab: one page per downloaded
     * episode, the first played through VPlayer.
     */
    @Test
    fun offlineMicroDramaPagesTheDownloadedEpisodes() {
        val user = planHolder()
        val dashboard = AppStart.start()
        OfflineDownloadDbHelper().storeVideoDetail(OfflineDownloadDetails().apply {
            userId = user
            videoId = "t-ten-minute-tales"
            videoSlug = "ten-minute-tales"
            videoName = "Ten Minute Tales"
            seasonId = "t-ten-minute-tales"
            videoType = 6
            downloadStatus = 3
        })
        for (i in 1..2) {
            OfflineDownloadDbHelper().storeSeriesEpisodeDetail(EpisodeOfflineDownloadDetails().apply {
                userId = user
                seriesId = "t-ten-minute-tales"
                seasonId = "t-ten-minute-tales"
                seriesName = "Ten Minute Tales"
                episodeId = "e-tales-$i"
                episodeSlug = "ten-minute-tales-e$i"
                episodeName = "Episode $i"
                downloadQualityName = "480p SD"
                downloadStatus = 3
                encryptedUrl = AESEncryption.encrypt(
                    "gudsho_ten-minute-tales-e${i}_gskey_$user", PlayerTest.media("ten-minute-tales/e$i/master.m3u8")
                )
            })
        }
        AppStart.tap(dashboard.findViewById(R.id.navigation_downloads))
        AppStart.tap(PlayerTest.row(dashboard, DownloadsAdapter::class.java, 0))
        AppStart.tap(PlayerTest.row(dashboard, DownloadSeriesAdapter::class.java, 0))
        val activity = PlayerTest.started(ReeliesDramaOfflineActivity::class.java).get()
        val pager = activity.findViewById<ViewPager2>(R.id.reels_fragment_view_pager)
        assertEquals(2, pager.adapter?.itemCount)
        assertTrue(PlayerTest.until {
            val page = (pager.adapter as ViewPagerReelsAdapter).getOfflineMicroFragment(0)
            page.view?.findViewById<android.widget.SeekBar>(R.id.videoSeekBar)?.max == 6000
        })
    }

    /**
     * The Long Road's movie, played from its detail page, with its ads in. The player checks the
     * markers from each ready state on, once the movie's ads are in; they may come after it is
     * first ready, so the user pauses and plays it once more then.
     */
    private fun playingWithItsAds(): PlayerBaseView {
        PlayerTest.detail("the-long-road", "The Long Road")
        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePrice)
        val activity = PlayerTest.started(PlayerBaseView::class.java).get()
        val playerView = activity.activityPlayerBinding.playerView
        assertTrue(PlayerTest.until { playerView.player?.playbackState == Player.STATE_READY && activity.adDuration.isNotEmpty() })
        playerView.showController()
        AppStart.tap(playerView.findViewById(R.id.exo_play_pause))
        AppStart.tap(playerView.findViewById(R.id.exo_play_pause))
        return activity
    }

    /**
     * The movie's ad marker (second 2) asks for a rewarded ad; there is none to give, so
     * the player hears failure and never success, and plays on.
     */
    @Test
    fun rewardedAdAtTheMarkerHasNoAdAndGrantsNothing() {
        AppStart.newUser()
        val heard = ArrayList<String>()
        val filter = IntentFilter("ACTION_REWARDED_AD_FAILED").apply { addAction("ACTION_REWARDED_AD_SUCCESS") }
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard.add(intent.action!!)
            }
        }, filter)
        val player = playingWithItsAds().let { activity -> { activity.activityPlayerBinding.playerView.player } }
        // The marker is reached, and passed, at this machine's pace.
        assertTrue(PlayerTest.playsUntil(player) { heard.isNotEmpty() })
        assertTrue(PlayerTest.playsUntil(player) { (player()?.currentPosition ?: 0) >= 3000 })
        assertEquals(listOf("ACTION_REWARDED_AD_FAILED"), heard)
    }

    /**
     * The movie's ads listed out of time order: the marker at second 2 asks for the ad listed
     * for second 2.
     */
    @Test
    fun theAdAtAMarkerIsTheOneListedForItsTime() {
        val title = AppStart.backend.store().title("the-long-road")
        val ads = title.get("\$ads")
        title.add("\$ads", JsonParser.parseString("""[{ "ad_duration": "4", "ad_id": { "ad_url": "980000004" } },
            { "ad_duration": "2", "ad_id": { "ad_url": "980000002" } }]"""))
        try {
            AppStart.newUser()
            val activity = playingWithItsAds()
            val player = { activity.activityPlayerBinding.playerView.player }
            assertTrue(PlayerTest.playsUntil(player) { activity.lastRequestedRewardedAdUnitId != null })
            assertEquals("980000002", activity.lastRequestedRewardedAdUnitId)
        } finally {
            title.add("\$ads", ads)
        }
    }

    /**
     * Taps the player's time bar, shown on screen, where it stands for [millis] of the movie, as a
     * user seeks there.
     */
    private fun tapTimeBarAt(activity: PlayerBaseView, millis: Long) {
        val playerView = activity.activityPlayerBinding.playerView
        playerView.showController()
        AppStart.settle(100)
        val bar = playerView.findViewById<PlayerDefaultTimeBar>(R.id.exo_progress)
        assertTrue("the time bar is not on screen", bar.isShown && bar.getGlobalVisibleRect(Rect()))
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val x = at[0] + bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * millis.toFloat() / playerView.player!!.duration
        val y = at[1] + bar.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            activity.dispatchTouchEvent(event)
            event.recycle()
        }
        AppStart.settle(100)
    }

    /**
     * The movie's ads at seconds 1 to 4. The user pauses, then seeks on the time bar past the
     * first two markers and then past the other two: every marker passed shows as played.
     */
    @Test
    fun aSeekPastSeveralMarkersMarksEachOnePassedPlayed() {
        val title = AppStart.backend.store().title("the-long-road")
        val ads = title.get("\$ads")
        title.add("\$ads", JsonParser.parseString((1..4).joinToString(",", "[", "]") {
            """{ "ad_duration": "$it", "ad_id": { "ad_url": "98000001$it" } }"""
        }))
        try {
            AppStart.newUser()
            val activity = playingWithItsAds()
            AppStart.tap(activity.activityPlayerBinding.playerView.findViewById(R.id.exo_play_pause))
            tapTimeBarAt(activity, 3500)
            assertTrue(PlayerTest.until { activity.playingAdIndexPosition == 2 })
            tapTimeBarAt(activity, 5500)
            PlayerTest.until { activity.adMarkerPlayedStatus.take(4).all { it } }
            assertEquals(listOf(true, true, true, true), activity.adMarkerPlayedStatus.take(4))
        } finally {
            title.add("\$ads", ads)
        }
    }
}
