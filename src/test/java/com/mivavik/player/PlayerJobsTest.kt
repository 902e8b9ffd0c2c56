package com.mivavik.player

import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.util.Base64
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.model.Data
import com.mivavik.payment.view.ProceedToPayBottomSheet
import com.mivavik.player.fragments.PromoListFragment
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.player.players.PromoPlayerBaseView
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.playerhelper.AudioNotificationActionReceiver
import com.mivavik.playerhelper.AudioPlayerFragment
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.reeliesdrama.adapter.ViewPagerReelsAdapter
import com.mivavik.shodetailpage.DetailTest.detailPageBaseView
import com.mivavik.shodetailpage.adapter.DetailPageSeriesAdapter
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.shodetailpage.view.MicroSeriesDetailPage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment

/**
 * The player jobs, each reached from the app's start the way a user reaches it, against
 * the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            PlayerTest.mediaHost()
        }
    }

    private fun uri(player: Player?) = player?.currentMediaItem?.localConfiguration?.uri.toString()

    /** A new user's movie played from its detail page, as a user plays it: the player screen. */
    private fun moviePlayer(): ActivityController<PlayerBaseView> {
        AppStart.newUser()
        AppStart.titlePage("the-long-road", "The Long Road")
        AppStart.tap(DetailPageBaseView.detailPageBaseView.moviePrice)
        return PlayerTest.started(PlayerBaseView::class.java)
    }

    /** The movie player's audio sheet, opened from its controls, once it lists row [row]: its list. */
    private fun audioSheet(controller: ActivityController<PlayerBaseView>, row: Int): RecyclerView {
        val playerView = controller.get().activityPlayerBinding.playerView
        // The controls show as the user's touch on the video shows them.
        playerView.showController()
        AppStart.tap(playerView.findViewById<View>(R.id.exo_subtitle_audio))
        var list: RecyclerView? = null
        assertTrue(PlayerTest.until {
            val sheet = controller.get().supportFragmentManager.fragments.filterIsInstance<AudioSubtitleBottomSheet>().firstOrNull()
            list = sheet?.view?.findViewById(R.id.rv_audio_list)
            list?.findViewHolderForAdapterPosition(row) != null
        })
        return list!!
    }

    /** Opens the movie player's quality sheet from its controls, until it lists a row. */
    private fun qualitySheet(activity: PlayerBaseView) {
        // The controls show as the user's touch on the video shows them.
        activity.activityPlayerBinding.playerView.showController()
        AppStart.tap(activity.activityPlayerBinding.playerView.findViewById<View>(R.id.exo_settings))
        assertTrue(PlayerTest.until {
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<VideoQualitySettingsBottomSheet>().firstOrNull()
            (sheet?.view?.findViewById<RecyclerView>(R.id.rv_quality_list)?.adapter?.itemCount ?: 0) >= 1
        })
    }

    /**
     * Play on the detail page opens the movie player; it streams the stand-in's playlist,
     * counts the view and, when it stops, saves how far it got and gives its screen back.
     */
    @Test
    fun moviePlaysFromTheDetailPageAndSavesItsHistory() {
        val user = AppStart.newUser()
        val before = PlayerTest.views("the-long-road")
        PlayerTest.detail("the-long-road", "The Long Road")
        // The page view the detail page counts lands first; the play then counts one more.
        assertTrue(PlayerTest.until { PlayerTest.views("the-long-road") > before })
        val views = PlayerTest.views("the-long-road")
        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePrice)
        val controller = PlayerTest.started(PlayerBaseView::class.java)
        val player = { controller.get().activityPlayerBinding.playerView.player }
        assertTrue(PlayerTest.until { uri(player()) == PlayerTest.media("the-long-road/master.m3u8") })
        assertTrue(PlayerTest.playsUntil(player) { (player()?.currentPosition ?: 0) >= 1500 })
        assertEquals(views + 1, PlayerTest.views("the-long-road"))

        controller.pause().stop()
        assertTrue(PlayerTest.until {
            AppStart.backend.store().history(user.id).any { it.titleSlug == "the-long-road" && it.watchedSeconds >= 1 }
        })
        assertTrue(PlayerTest.until { AppStart.backend.store().screens(user.id).isEmpty() })
    }

    /** An episode of the detail page's list plays in the series player; its like is saved. */
    @Test
    fun seriesEpisodePlaysFromTheEpisodeListAndItsLikeIsSaved() {
        val user = AppStart.newUser()
        val dashboard = PlayerTest.detail("harbor-lights", "Harbor Lights")
        AppStart.tap(PlayerTest.row(dashboard, DetailPageSeriesAdapter::class.java, 0))
        val activity = PlayerTest.started(SeriesPlayerBaseView::class.java).get()
        assertTrue(PlayerTest.until {
            uri(activity.activitySeriesPlayerBinding.playerView.player) == PlayerTest.media("harbor-lights/s1e1/master.m3u8")
        })
        AppStart.tap(activity.activitySeriesPlayerBinding.ivFavourite)
        assertTrue(PlayerTest.until { AppStart.backend.store().likedEpisodes(user.id).contains("e-harbor-1-1") })
    }

    /**
     * A promo of the home feed's promo row plays in the promo player; its clap likes it, and
     * at its end the watch/pay layer shows.
     */
    @Test
    fun promoPlaysFromTheHomeFeedAndItsClapLikesIt() {
        val user = AppStart.newUser()
        val dashboard = AppStart.start()
        var tile: View? = null
        assertTrue(PlayerTest.until { tile = PlayerTest.tile(dashboard.findViewById(R.id.rv_shocial), "Harbor Lights - Trailer"); tile != null })
        AppStart.tap(tile!!)
        val activity = PlayerTest.started(PromoPlayerBaseView::class.java).get()
        assertTrue(PlayerTest.until { uri(activity.promoPlayer) == PlayerTest.media("promos/harbor-lights-trailer/master.m3u8") })
        AppStart.tap(activity.activityPromoPlayerBinding.clClap)
        assertTrue(PlayerTest.until { AppStart.backend.store().likedPromos(user.id).contains("harbor-lights-trailer") })
        // The title's only promo plays to its end at this machine's pace: the watch/pay layer follows.
        assertTrue(playsToItsEnd(activity.promoPlayer!!))
        assertTrue(PlayerTest.until { activity.activityPromoPlayerBinding.paymentPromoLayout.visibility == View.VISIBLE })
    }

    /**
     * Buying a pay-per-view title opens the pay-to-watch overlay with the payment sheet for
     * the title; nothing plays while it is unpaid.
     */
    @Test
    fun payToWatchOverlayOpensThePaymentSheet() {
        AppStart.newUser()
        val dashboard = PlayerTest.detail("desert-echo", "Desert Echo")
        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePriceCoin)
        assertTrue(PlayerTest.until { PlayerTest.shown<TransparentPaymentFragment>(dashboard) })
        assertTrue(PlayerTest.until { PlayerTest.shown<ProceedToPayBottomSheet>(dashboard) })
        assertTrue(generateSequence { PlayerTest.nextStarted() }.none { it.component?.className == PlayerBaseView::class.java.name })
    }

    /**
     * The movie player's settings pause it and open the quality sheet: "Auto" and the
     * stream's video tracks (the stand-in's media is audio only, so "Auto" alone).
     */
    @Test
    fun qualitySheetListsThePlayersTracks() {
        AppStart.newUser()
        PlayerTest.detail("the-long-road", "The Long Road")
        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePrice)
        val activity = PlayerTest.started(PlayerBaseView::class.java).get()
        assertTrue(PlayerTest.until { activity.activityPlayerBinding.playerView.player?.playbackState == Player.STATE_READY })
        qualitySheet(activity)
        assertTrue(activity.activityPlayerBinding.playerView.player?.playWhenReady == false)
    }

    /**
     * Play on a micro-drama's detail page opens the reels: one page per episode, the
     * first played through VPlayer from the stand-in (three segments of two seconds).
     */
    @Test
    fun microDramaPagesThroughTheEpisodesOnVPlayer() {
        AppStart.newUser()
        val dashboard = PlayerTest.detail("ten-minute-tales", "Ten Minute Tales")
        // Play starts the episode list's first episode, once the list is there.
        PlayerTest.row(dashboard, DetailPageSeriesAdapter::class.java, 0)
        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePrice)
        var pager: ViewPager2? = null
        assertTrue(PlayerTest.until { pager = dashboard.findViewById(R.id.reels_fragment_view_pager); (pager?.adapter?.itemCount ?: 0) == 3 })
        val page = (pager!!.adapter as ViewPagerReelsAdapter).getFragmentAt(0)
        assertTrue(PlayerTest.until {
            page.view?.findViewById<android.widget.SeekBar>(R.id.videoSeekBar)?.max == 6000
        })
    }

    /**
     * The dashboard's audio player plays the chosen track from the stand-in; a favourite
     * lands there, the notification's next button moves on and its close button releases it.
     */
    @Test
    fun audioPlayerPlaysAndFollowsItsNotificationActions() {
        val user = AppStart.newUser()
        val dashboard = AppStart.start()
        val tracks = ArrayList(AppStart.backend.store().title("the-long-road").getAsJsonArray("\$audio").map {
            Gson().fromJson(it, Data::class.java)
        })
        dashboard.onClickAudioPlayer(tracks[0], tracks, "t-long-road", 0, 0, 1, null, 1)
        assertTrue(PlayerTest.until { AudioPlayerManager.playingStatus })
        val fragment = dashboard.supportFragmentManager.findFragmentById(R.id.audio_frame_layout) as AudioPlayerFragment
        AppStart.tap(fragment.requireView().findViewById<View>(R.id.iv_favourite))
        assertTrue(PlayerTest.until { AppStart.backend.store().favouriteAudios(user.id).contains(tracks[0].pid) })

        val receiver = AudioNotificationActionReceiver()
        receiver.onReceive(dashboard, Intent().putExtra("audio_action", "4"))
        assertEquals(1, AudioPlayerManager.getSelectedAudioPosition())
        receiver.onReceive(dashboard, Intent().putExtra("audio_action", "5"))
        assertNull(AudioPlayerManager.playerInstance)
    }

    /**
     * A promo tile of the home tab opens the promo player; at the promo's end its
     * pay layer shows the price, which opens the payment over the promo in the player's container,
     * without starting the promo again behind it.
     */
    @Test
    fun promoPayLayerOpensThePaymentInThePlayersContainer() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        AppStart.tap(tileShowing(dashboard.window.decorView, "Harbor Lights - Trailer"))
        val activity = PlayerTest.started(PromoPlayerBaseView::class.java).get()
        assertTrue(PlayerTest.until { activity.promoPlayer != null })
        assertTrue(playsToItsEnd(activity.promoPlayer!!))
        val layer = activity.activityPromoPlayerBinding.paymentPromoLayout
        assertTrue(PlayerTest.until { layer.isShown })
        AppStart.tap(layer.findViewById(R.id.movie_price_coin))
        assertTrue(PlayerTest.until { activity.supportFragmentManager.findFragmentById(R.id.frame_layout) is TransparentPaymentFragment })
        AppStart.settle(1000)
        assertEquals(Player.STATE_ENDED, activity.promoPlayer!!.playbackState)
    }

    /** The tappable view (or its nearest tappable parent) that shows [text] under [root]. */
    private fun tileShowing(root: View, text: String): View {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view is android.widget.TextView && view.text.toString() == text) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view: View? = null
        assertTrue("no \"$text\" on screen", PlayerTest.until { view = find(root); view != null })
        while (!view!!.hasOnClickListeners()) view = view!!.parent as View
        return view!!
    }

    /** In portrait the movie player's speed button opens the speed sheet, whose preset sets the speed. */
    @Test
    fun speedSheetOpensInPortraitAndSetsTheSpeed() {
        AppStart.newUser()
        val dashboard = AppStart.titlePage("the-long-road", "The Long Road")
        assertEquals(android.content.res.Configuration.ORIENTATION_PORTRAIT, dashboard.resources.configuration.orientation)
        AppStart.tap(DetailPageBaseView.detailPageBaseView.moviePrice)
        val activity = PlayerTest.started(PlayerBaseView::class.java).get()
        val playerView = activity.activityPlayerBinding.playerView
        assertTrue(PlayerTest.until { playerView.player?.playbackState == Player.STATE_READY })
        // The controls show as the user's touch on the video shows them.
        playerView.showController()
        AppStart.tap(playerView.findViewById<View>(R.id.exo_speed_control))
        var sheet: SpeedControlDialog? = null
        assertTrue(PlayerTest.until { sheet = activity.supportFragmentManager.fragments.filterIsInstance<SpeedControlDialog>().firstOrNull(); sheet?.view != null })
        AppStart.tap(sheet!!.binding.fiveSelector)
        assertEquals(1.5f, playerView.player!!.playbackParameters.speed, 0.001f)
    }

    /**
     * The movie player's sheets, open while the player screen is re-created (as on a restore),
     * close instead of crashing the app: the speed sheet here, the quality and audio sheets below.
     */
    @Test
    fun speedSheetClosesWhenThePlayerScreenIsRecreated() {
        val controller = moviePlayer()
        val playerView = controller.get().activityPlayerBinding.playerView
        assertTrue(PlayerTest.until { playerView.player?.playbackState == Player.STATE_READY })
        // The controls show as the user's touch on the video shows them.
        playerView.showController()
        AppStart.tap(playerView.findViewById<View>(R.id.exo_speed_control))
        assertTrue(PlayerTest.until { PlayerTest.shown<SpeedControlDialog>(controller.get()) })
        controller.recreate()
        AppStart.settle(1000)
        assertFalse(PlayerTest.shown<SpeedControlDialog>(controller.get()))
    }

    @Test
    fun qualitySheetClosesWhenThePlayerScreenIsRecreated() {
        val controller = moviePlayer()
        assertTrue(PlayerTest.until { controller.get().activityPlayerBinding.playerView.player?.playbackState == Player.STATE_READY })
        qualitySheet(controller.get())
        controller.recreate()
        AppStart.settle(1000)
        assertFalse(PlayerTest.shown<VideoQualitySettingsBottomSheet>(controller.get()))
    }

    /**
     * A movie of two audio groups of one track each, its second language playing: the audio
     * sheet marks that language, and closes when the player screen is re-created.
     */
    @Test
    fun audioSheetMarksThePlayingLanguageAndClosesWhenThePlayerScreenIsRecreated() {
        val controller = moviePlayer()
        val playerView = controller.get().activityPlayerBinding.playerView
        assertTrue(PlayerTest.until { playerView.player?.playbackState == Player.STATE_READY })
        // The stand-in streams one language; two of its audio files stand for a stream of two.
        val player = playerView.player as ExoPlayer
        val files = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(controller.get()))
        player.setMediaSource(MergingMediaSource(
            files.createMediaSource(MediaItem.fromUri(PlayerTest.media("audio/english.mp3"))),
            files.createMediaSource(MediaItem.fromUri(PlayerTest.media("audio/hindi.mp3")))
        ))
        player.prepare()
        val audio = { player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO } }
        assertTrue(PlayerTest.until { audio().size == 2 && player.playbackState == Player.STATE_READY })
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setOverrideForType(TrackSelectionOverride(audio()[1].mediaTrackGroup, 0)).build()
        assertTrue(PlayerTest.until { audio()[1].isSelected })
        val list = audioSheet(controller, 1)
        val checked = { row: Int -> list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<CheckedTextView>(R.id.tv_track_name).isChecked }
        assertEquals(listOf(false, true), listOf(checked(0), checked(1)))
        controller.recreate()
        AppStart.settle(1000)
        assertFalse(PlayerTest.shown<AudioSubtitleBottomSheet>(controller.get()))
    }

    /**
     * A movie of an audio group of one track and one of two: the audio sheet's last row plays
     * the second group's second track.
     */
    @Test
    fun audioSheetsLastRowPlaysTheSecondTrackOfItsGroup() {
        val controller = moviePlayer()
        val playerView = controller.get().activityPlayerBinding.playerView
        assertTrue(PlayerTest.until { playerView.player?.playbackState == Player.STATE_READY })
        // An HLS playlist of two audio variants is one audio group of two tracks.
        val variants = listOf(64000, 128000).joinToString("") {
            "#EXT-X-STREAM-INF:BANDWIDTH=$it,CODECS=\"mp4a.40.34\"\n${PlayerTest.media("hindi$it/master.m3u8")}\n"
        }
        val playlist = "data:application/x-mpegurl;base64," + Base64.encodeToString("#EXTM3U\n$variants".toByteArray(), Base64.NO_WRAP)
        val player = playerView.player as ExoPlayer
        val files = DefaultDataSource.Factory(controller.get())
        player.setMediaSource(MergingMediaSource(
            ProgressiveMediaSource.Factory(files).createMediaSource(MediaItem.fromUri(PlayerTest.media("audio/english.mp3"))),
            HlsMediaSource.Factory(files).createMediaSource(MediaItem.fromUri(playlist))
        ))
        player.prepare()
        val audio = { player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO } }
        assertTrue(PlayerTest.until { audio().map { it.length } == listOf(1, 2) && player.playbackState == Player.STATE_READY })
        val list = audioSheet(controller, 2)
        AppStart.tap(list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.parent))
        assertTrue(PlayerTest.until { audio()[1].isTrackSelected(1) })
    }

    /** Unplugging the headphones pauses the playing movie. */
    @Test
    fun unpluggingTheHeadphonesPausesTheMovie() {
        val activity = moviePlayer().get()
        val player = { activity.activityPlayerBinding.playerView.player }
        assertTrue(PlayerTest.until { player()?.isPlaying == true })
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        assertTrue(PlayerTest.until { player()?.playWhenReady == false })
    }

    /**
     * A bought series the user is part way through: at the end of its promo, the watch/pay layer
     * offers to resume it and shows how much is watched.
     */
    @Test
    fun promosEndOffersToResumeAPartlyWatchedSeries() {
        val user = AppStart.newUser()
        val store = AppStart.backend.store()
        store.markOrderPaid(store.createOrder(user.id, "purchase", "t-harbor-lights", 2.99, "USD").id)
        store.recordWatch(user.id, "harbor-lights", "harbor-lights-s1-e1", 600.0, 1560.0)
        val dashboard = AppStart.start()
        var tile: View? = null
        assertTrue(PlayerTest.until { tile = PlayerTest.tile(dashboard.findViewById(R.id.rv_shocial), "Harbor Lights - Trailer"); tile != null })
        AppStart.tap(tile!!)
        val activity = PlayerTest.started(PromoPlayerBaseView::class.java).get()
        val layer = activity.activityPromoPlayerBinding.paymentPromoLayout
        assertTrue(PlayerTest.until { activity.promoPlayer != null })
        assertTrue(playsToItsEnd(activity.promoPlayer!!))
        assertTrue(PlayerTest.until { layer.visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.resume), layer.findViewById<TextView>(R.id.tv_video_price).text.toString())
        assertTrue(layer.findViewById<View>(R.id.watch_duration_bar).isShown)
    }

    /** Waits while [player] plays on, for as long as its position moves: whether it reached its end. */
    private fun playsToItsEnd(player: Player): Boolean =
        PlayerTest.playsUntil({ player }) { player.playbackState == Player.STATE_ENDED }

    /** The tab of the detail page's tab row named [name], once the page shows it. */
    private fun tab(dashboard: DashboardBaseView, name: Int): View {
        var tab: View? = null
        assertTrue(PlayerTest.until {
            val tabs = dashboard.findViewById<com.google.android.material.tabs.TabLayout>(R.id.sho_detail_tab)
            tab = tabs?.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!! }.firstOrNull { it.text == dashboard.getString(name) }?.view }
            tab != null
        })
        return tab!!
    }

    /**
     * A title's Audios tab plays its first track in the audio player; the player's
     * next button loads the following track from the app's media host.
     */
    @Test
    fun audiosTabPlaysATrackAndNextLoadsTheFollowingOne() {
        AppStart.newUser()
        val dashboard = AppStart.start("https://tv.example/video-detail/the-long-road")
        AppStart.tap(tab(dashboard, R.string.audios))
        AppStart.tap(PlayerTest.row(dashboard, com.mivavik.shodetailpage.adapter.AudioAdapter::class.java, 0))
        assertTrue(PlayerTest.until { AudioPlayerManager.playingStatus })
        val player = dashboard.supportFragmentManager.findFragmentById(R.id.audio_frame_layout) as AudioPlayerFragment
        AppStart.tap(player.requireView().findViewById(R.id.next))
        assertTrue(PlayerTest.until {
            uri(AudioPlayerManager.playerInstance).endsWith("/audio/night-drive.mp3") && AudioPlayerManager.playingStatus
        })
    }

    /** An episode from the Episodes tab plays in the series player, which loads its season's episodes. */
    @Test
    fun seriesPlayerLoadsTheSeasonsEpisodes() {
        AppStart.newUser()
        val dashboard = AppStart.start("https://tv.example/video-detail/harbor-lights")
        AppStart.tap(tab(dashboard, R.string.episodes))
        AppStart.tap(PlayerTest.row(dashboard, DetailPageSeriesAdapter::class.java, 0))
        val activity = PlayerTest.started(SeriesPlayerBaseView::class.java).get()
        // The title line names the episode once the season's episodes are in.
        val name = activity.findViewById<android.widget.TextView>(R.id.name)
        PlayerTest.until { name.text.endsWith(", Arrival") }
        assertEquals("Season 1 , Arrival", name.text.toString())
    }

    /**
     * The promo player's play/pause pauses a promo of a title with two promos;
     * paused, its promo list entry shows and opens the title's promo list.
     */
    @Test
    fun aPausedPromosListEntryOpensThePromoList() {
        AppStart.newUser()
        val dashboard = AppStart.start()
        AppStart.tap(tileShowing(dashboard.window.decorView, "Ten Minute Tales - Teaser"))
        val activity = PlayerTest.started(PromoPlayerBaseView::class.java).get()
        val playerView = activity.activityPromoPlayerBinding.playerView
        assertTrue(PlayerTest.playsUntil({ activity.promoPlayer }) { (activity.promoPlayer?.currentPosition ?: 0) >= 1000 })
        // The controls show as the user's touch on the video shows them.
        playerView.showController()
        AppStart.tap(playerView.findViewById(R.id.exo_play_pause))
        assertFalse(activity.promoPlayer!!.playWhenReady)
        val entry = playerView.findViewById<View>(R.id.show_promo)
        assertTrue(PlayerTest.until { entry.isShown })
        AppStart.tap(entry)
        assertTrue(PlayerTest.until { activity.supportFragmentManager.findFragmentById(R.id.frame_layout) is PromoListFragment })
    }

    /** The movie player's controls show the title's name on screen. */
    @Test
    fun moviePlayerShowsItsTitle() {
        val activity = moviePlayer().get()
        val playerView = activity.activityPlayerBinding.playerView
        assertTrue(PlayerTest.playsUntil({ playerView.player }) { (playerView.player?.currentPosition ?: 0) >= 500 })
        // The controls show as the user's touch on the video shows them.
        playerView.showController()
        val title = playerView.findViewById<TextView>(R.id.master_name)
        assertTrue(PlayerTest.until { title.isShown && title.getGlobalVisibleRect(Rect()) })
        assertEquals("The Long Road", title.text.toString())
    }

    /** A movie the user leaves for the home screen before it is ready stays paused once it is ready. */
    @Test
    fun aMovieReadyWhileOnTheHomeScreenStaysPaused() {
        val controller = moviePlayer()
        val playerView = controller.get().activityPlayerBinding.playerView
        // The player is built on the watch answer, which a stopped screen does not take.
        assertTrue(PlayerTest.until { playerView.player != null })
        controller.pause().stop()
        assertTrue(PlayerTest.until { playerView.player?.playbackState == Player.STATE_READY })
        AppStart.settle(1000)
        assertFalse(playerView.player!!.playWhenReady)
    }
}
