package com.mivavik.player

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.ViewPager2

import com.solvofen.R
import com.google.gson.Gson
import com.mivavik.AppStart
import com.mivavik.app.AppController
import com.mivavik.model.Data
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.player.players.PromoPlayerBaseView
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.playerhelper.AudioNotificationActionReceiver
import com.mivavik.playerhelper.players.AudioPlayerCallBack
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.reeliesdrama.ReeliesDaramaActivity
import com.mivavik.app.Constants
import com.zalderio.vplayer.Playlist
import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.VPlayerCallback
import com.zalderio.vplayer.VPlayerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The player jobs of issue 7, each started the way the app starts it, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    /**
     * Job 1: the movie player asks the stand-in for the movie, streams the stand-in's playlist,
     * counts the view and, when it stops, saves how far it got and gives its screen back.
     */
    @Test
    fun moviePlaysFromTheStandInAndSavesItsHistory() {
        val user = PlayerTest.newUser()
        val views = PlayerTest.views("the-long-road")
        val controller = PlayerTest.launch(PlayerBaseView::class.java, "id" to "t-long-road", "slug" to "the-long-road")
        val activity = controller.get()
        val player = { activity.activityPlayerBinding.playerView.player }
        assertTrue(PlayerTest.until { player()?.currentMediaItem?.localConfiguration?.uri.toString() == PlayerTest.media("the-long-road/master.m3u8") })
        assertTrue(PlayerTest.until { PlayerTest.views("the-long-road") == views + 1 })
        assertTrue(PlayerTest.until { (player()?.currentPosition ?: 0) >= 1500 })

        controller.pause().stop()
        assertTrue(PlayerTest.until {
            AppStart.backend.store().history(user.id).any { it.titleSlug == "the-long-road" && it.watchedSeconds >= 1 }
        })
        assertTrue(PlayerTest.until { AppStart.backend.store().screens(user.id).isEmpty() })
    }

    /** Job 2: the series player plays an episode of the season and a like lands on the stand-in. */
    @Test
    fun seriesEpisodePlaysAndItsLikeIsSaved() {
        val user = PlayerTest.newUser()
        val controller = PlayerTest.launch(SeriesPlayerBaseView::class.java, "id" to "e-harbor-1-1", "slug" to "harbor-lights-s1-e1")
        val activity = controller.get()
        assertTrue(PlayerTest.until {
            activity.activitySeriesPlayerBinding.playerView.player?.currentMediaItem?.localConfiguration?.uri.toString() ==
                PlayerTest.media("harbor-lights/s1e1/master.m3u8")
        })
        activity.activitySeriesPlayerBinding.ivFavourite.performClick()
        assertTrue(PlayerTest.until { AppStart.backend.store().likedEpisodes(user.id).contains("e-harbor-1-1") })
    }

    /** Job 3: the promo player plays the promo; its clap likes the promo on the stand-in. */
    @Test
    fun promoPlaysAndItsClapLikesIt() {
        val user = PlayerTest.newUser()
        val controller = PlayerTest.launch(
            PromoPlayerBaseView::class.java,
            "id" to "p-harbor-trailer", "slug" to "harbor-lights-trailer", "shoType" to "2"
        )
        val activity = controller.get()
        assertTrue(PlayerTest.until {
            activity.promoPlayer?.currentMediaItem?.localConfiguration?.uri.toString() ==
                PlayerTest.media("promos/harbor-lights-trailer/master.m3u8")
        })
        activity.gudForPromo()
        assertTrue(PlayerTest.until { AppStart.backend.store().likedPromos(user.id).contains("harbor-lights-trailer") })
    }

    /** Job 4: every call form the app uses lands the same values in the overlay's arguments. */
    @Test
    fun payOverlayTakesAllFourArgumentForms() {
        val data = Gson().fromJson("""{"_id": "t-long-road", "slug": "the-long-road"}""", Data::class.java)
        val forms = listOf(
            TransparentPaymentFragment.newInstance(data, true, true, false, false),
            TransparentPaymentFragment.newInstance(data, true, isVideo = true, false, isYoutubeSeries = false),
            TransparentPaymentFragment.newInstance(detailData = data, monetization = true, rentPayment = true, isDonation = false, isAdsPayment = false),
            TransparentPaymentFragment.newInstance(data, isPlayerScreen = true, isDetailsFrom = true, isQualitySelectorSelected = false, isWatchListScreen = false)
        )
        for (fragment in forms) {
            val args = fragment.requireArguments()
            assertTrue(args.getBoolean(TransparentPaymentFragment.SCREENORIENTATION))
            assertTrue(args.getBoolean(TransparentPaymentFragment.ACTIVITYDESTROYED))
            assertEquals(false, args.getBoolean(TransparentPaymentFragment.ISDONATION))
            assertEquals(false, args.getBoolean(TransparentPaymentFragment.ISEPISODE))
            assertTrue(args.getSerializable(TransparentPaymentFragment.DETAILSPAGERESPONSE) != null)
        }
    }

    /** Job 5: the quality sheet lists "Auto" and the played stream's tracks from the player. */
    @Test
    fun qualitySheetListsThePlayersTracks() {
        PlayerTest.newUser()
        val controller = PlayerTest.launch(PlayerBaseView::class.java, "id" to "t-long-road", "slug" to "the-long-road")
        val activity = controller.get()
        assertTrue(PlayerTest.until { activity.activityPlayerBinding.playerView.player?.playbackState == Player.STATE_READY })
        val sheet = VideoQualitySettingsBottomSheet(activity.activityPlayerBinding.playerView.player as ExoPlayer)
        sheet.show(activity.supportFragmentManager, "quality")
        AppStart.settle(500)
        val list = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_quality_list)
        assertTrue((list.adapter?.itemCount ?: 0) >= 1)
    }

    /** Job 7: the micro-drama screen pages through the series' episodes from the stand-in. */
    @Test
    fun microDramaPagesThroughTheEpisodes() {
        PlayerTest.newUser()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReeliesDaramaActivity::class.java)
            .putExtra(Constants.INTENT_KEY_SLUG, "ten-minute-tales")
            .putExtra(Constants.INTENT_VIDEO_ID, "ten-minute-tales-e1")
        val activity = Robolectric.buildActivity(ReeliesDaramaActivity::class.java, intent).setup().get()
        assertTrue(PlayerTest.until {
            (activity.findViewById<ViewPager2>(R.id.reels_fragment_view_pager).adapter?.itemCount ?: 0) == 3
        })
    }

    /** Job 9: VPlayer plays a playlist from the stand-in and reports it ready with its duration. */
    @Test
    fun vPlayerPlaysAPlaylist() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = VPlayerView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        var ready = false
        val vPlayer = VPlayer()
        vPlayer.build(activity, view, object : VPlayerCallback {
            override fun onPlayerInitialized() {
                vPlayer.initializePlayerPlaylist(Playlist.Builder().setVideoUrl(PlayerTest.media("vplayer/master.m3u8")))
            }

            override fun onPlayerReady() {
                ready = true
            }
        })
        vPlayer.initializeVPlayer()
        assertTrue(PlayerTest.until { ready })
        assertEquals(6000L, vPlayer.playerTotalDuration)
        vPlayer.releasePlayer()
    }

    /**
     * Job 10: the audio player plays the chosen track; the notification's next button moves to the
     * next one and its close button releases the player.
     */
    @Test
    fun audioPlayerFollowsItsNotificationActions() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tracks = arrayListOf(
            Gson().fromJson("""{"_id": "a1", "title": "First", "audio_url": "audio/first.mp3"}""", Data::class.java),
            Gson().fromJson("""{"_id": "a2", "title": "Second", "audio_url": "audio/second.mp3"}""", Data::class.java)
        )
        var ready = 0
        AudioPlayerManager.audioList = tracks
        AudioPlayerManager.setPlaybackListener(object : AudioPlayerCallBack {
            override fun onAudioPlayerInitialized() {
                AudioPlayerManager.initializePlayerPlaylist(
                    com.gudsho.player.playlist.Playlist.Builder().setAppName("app").setAudioUrl(PlayerTest.media("audio/first.mp3"))
                )
            }

            override fun onPlayerReady() {
                ready++
            }
        })
        AudioPlayerManager.setSelectedAudioPosition(0)
        AudioPlayerManager.initializeExoPlayer(activity)
        assertTrue(PlayerTest.until { ready >= 1 && AudioPlayerManager.playingStatus })

        val receiver = AudioNotificationActionReceiver()
        receiver.onReceive(activity, Intent().putExtra("audio_action", "4"))
        assertEquals(1, AudioPlayerManager.getSelectedAudioPosition())
        receiver.onReceive(activity, Intent().putExtra("audio_action", "5"))
        assertEquals(null, AudioPlayerManager.playerInstance)
    }
}
