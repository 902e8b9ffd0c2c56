package com.mivavik.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2

import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.player.players.OfflineShoPlayer
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.reeliesdrama.ReeliesDramaOfflineActivity
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The offline players (jobs 6 and 8) read what the download engine stored, encrypted with the
 * per-user key "gudsho_<slug>_gskey_<user id>"; rewarded ads (job 11) run on a stand-in that has
 * no ad to give, and no reward is ever granted.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineAndAdsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    /** Job 6: the offline movie player decrypts the stored URL with the downloader's key. */
    @Test
    fun offlineMoviePlaysTheStoredUrl() {
        val user = PlayerTest.newUser()
        val url = PlayerTest.media("the-long-road/master.m3u8")
        OfflineDownloadDbHelper().storeVideoDetail(OfflineDownloadDetails().apply {
            userId = user.id
            videoId = "t-long-road"
            videoSlug = "the-long-road"
            videoName = "The Long Road"
            downloadStatus = 3
            encriptedUrl = AESEncryption.encrypt("gudsho_the-long-road_gskey_" + user.id, url)
        })
        val activity = PlayerTest.launch(OfflineShoPlayer::class.java, "SLUG" to "the-long-road").get()
        assertTrue(PlayerTest.until {
            activity.activityPlayerBinding.playerView.player?.currentMediaItem?.localConfiguration?.uri.toString() == url
        })
    }

    /** Job 8: the offline micro-drama screen has one page per downloaded episode of the season. */
    @Test
    fun offlineMicroDramaPagesTheDownloadedEpisodes() {
        val user = PlayerTest.newUser()
        for (i in 1..2) {
            OfflineDownloadDbHelper().storeSeriesEpisodeDetail(EpisodeOfflineDownloadDetails().apply {
                userId = user.id
                seriesId = "t-ten-minute-tales"
                seasonId = "t-ten-minute-tales"
                episodeId = "e-tales-$i"
                episodeSlug = "ten-minute-tales-e$i"
                episodeName = "Episode $i"
                downloadStatus = 3
                encryptedUrl = AESEncryption.encrypt(
                    "gudsho_ten-minute-tales-e${i}_gskey_" + user.id, PlayerTest.media("ten-minute-tales/e$i/master.m3u8")
                )
            })
        }
        val activity = PlayerTest.launch(
            ReeliesDramaOfflineActivity::class.java,
            "KEY_SEASON_ID" to "t-ten-minute-tales", "VIDEO_ID" to "t-ten-minute-tales", "episode_id" to "e-tales-1"
        ).get()
        assertTrue(PlayerTest.until {
            (activity.findViewById<ViewPager2>(R.id.reels_fragment_view_pager).adapter?.itemCount ?: 0) == 2
        })
    }

    /** Job 11: a rewarded ad at an ad marker finds no ad; the player hears failure, never success. */
    @Test
    fun rewardedAdHasNoAdAndGrantsNothing() {
        PlayerTest.newUser()
        val activity = PlayerTest.launch(PlayerBaseView::class.java, "id" to "t-long-road", "slug" to "the-long-road").get()
        val heard = ArrayList<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard.add(intent.action!!)
            }
        }
        val filter = IntentFilter("ACTION_REWARDED_AD_FAILED").apply { addAction("ACTION_REWARDED_AD_SUCCESS") }
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver, filter)
        com.mivavik.paywall.PangleSdkInitializer.configure("8000000")
        activity.loadAd("980000000")
        assertTrue(PlayerTest.until { heard.isNotEmpty() })
        AppStart.settle(500)
        assertEquals(listOf("ACTION_REWARDED_AD_FAILED"), heard)
    }
}
