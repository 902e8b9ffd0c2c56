/*
 * Holds one process-wide ExoPlayer for audio and moves it through a list of Data items. It reports
 * progress to a single AudioPlayerCallBack and keeps a notification service in step.
 * setPlaybackListener must run before initializeExoPlayer, because the launched coroutine and the
 * listener overrides call the callback without checking it. onPreviousNextSelected turns the item
 * at selectedAudio into a Playlist.Builder and passes it to initializePlayerPlaylist, which loads
 * and starts it. When a track ends, onPlaybackStateChanged picks the next index from repeatState
 * and calls back into onPreviousNextSelected. releasePlayer puts this shared state back to its
 * starting values.
 */
package com.mivavik.playerhelper.players

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.annotation.OptIn
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.gudsho.player.playlist.Playlist
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.helper.PlayerHelper
import com.mivavik.model.Data
import com.mivavik.playerhelper.AudioPlayerFragment
import com.mivavik.playerhelper.AudioPlayerNotificationService
import android.os.StrictMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Being an object, every caller shares the same player, activity and selection, and the activity
 * stays referenced until the next initializeExoPlayer call replaces it.
 */
@OptIn(UnstableApi::class)
@SuppressLint("StaticFieldLeak")
object AudioPlayerManager : Player.Listener {

    /**
     * Null until initializeExoPlayer's coroutine builds it, and null again after releasePlayer;
     * every use is a safe call, so calls made in between do nothing to playback.
     */
    private var player: ExoPlayer? = null

    /**
     * Must be set through setPlaybackListener first, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var audioPlayerCallBack: AudioPlayerCallBack
    private lateinit var activity: Activity
    /**
     * Indexed by selectedAudio; releasePlayer empties this same list in place, so callers holding
     * it see it emptied.
     */
    var audioList : ArrayList<Data>?= null
    private var notificationService = AudioPlayerNotificationService()
    private var playlistBuilder: Playlist.Builder? = null
    // Repeat status
    var repeatState = 0
    //Shuffle Status
    private var audioShuffleState = 0
    //selected audio
    private var selectedAudio = 0
    //Player state
    private var playerState = 0
    /**
     * Set on the first READY state and cleared only by releasePlayer.
     */
    private var isPlayerPrepared = false


    /**
     * Builds the player on the main dispatcher; if a player already exists, only
     * onAudioPlayerInitialized fires.
     */
    fun initializeExoPlayer(activity: Activity) {
        try {
            this.activity = activity
            CoroutineScope(Dispatchers.Main).launch {
                if (player == null) {
                    player = ExoPlayer.Builder(activity).setRenderersFactory(
                        PlayerHelper().getRenderFactory(
                            activity
                        )
                    ).setMediaSourceFactory(
                        PlayerHelper().getMediaSource(
                            activity.getString(
                                R.string.app_name
                            )
                        )
                    ).build()
                    player?.addListener(this@AudioPlayerManager)
                    val audioAttributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                        .build()
                    // Passing true lets the player handle audio focus itself, pausing or ducking
                    // when another app takes focus.
                    player?.setAudioAttributes(audioAttributes, true)
                    // The service is started only when the player is first created.
                    AudioPlayerManager.activity.startService(Intent(AudioPlayerManager.activity,notificationService::class.java))
                }
                audioPlayerCallBack.onAudioPlayerInitialized()
            }
        } catch (ex: Exception) {
            val error = ex.cause.toString()
            audioPlayerCallBack.onAudioPlayerInitializationError(error)
        }
    }

    fun setPlaybackListener(audioPlayerCallBack: AudioPlayerCallBack) {
        this.audioPlayerCallBack = audioPlayerCallBack
    }

    /**
     * Stores the builder so playlistBuilder() returns the current track's details, then replaces
     * whatever was loaded with this one URL and starts as soon as it is ready.
     */
    fun initializePlayerPlaylist(playlistBuilder: Playlist.Builder) {
        AudioPlayerManager.playlistBuilder = playlistBuilder
        try {
            CoroutineScope(Dispatchers.Main).launch {
                StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
                // create a single media item
                val mediaItem: MediaItem = PlayerHelper().setPlayerMediaItems(playlistBuilder.audioUrl)
                // resetPosition true starts the new item from its beginning instead of keeping the
                // old position.
                player?.setMediaItem(mediaItem, true)
                player?.prepare()
                player?.playWhenReady = true
                PlayerHelper().buildMediaSource(
                    playlistBuilder.audioUrl, audioPlayerCallBack, mediaItem,
                    activity, playlistBuilder.appName.toString()
                )
            }
        } catch (ex: Exception) {
            val errorMessage = ex.cause.toString()
            audioPlayerCallBack.onAudioPlaylistError(errorMessage)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Kept so playerPlayPauseRequest can tell a finished track from a paused one.
        playerState = playbackState

        // READY follows every prepare and every seek, so these callback and notification updates
        // can run several times per track.
        if (playbackState == Player.STATE_READY) {
            isPlayerPrepared = true
            audioPlayerCallBack.onPlayBackChanged(player?.isPlaying == true)
            audioPlayerCallBack.onPlayerReady()
            notificationService.updateMetaData()
            notificationService.updatePlayPauseState()
            //update player UI
            Utils().onPlayerUpdated()
        }

        // With three items (last index 2) at index 2, repeatState 0 reports the end and stops, 2
        // replays the same track, and any other value such as 1 wraps to index 0; below the last
        // index, 0 and the default both advance by one.
        if (playbackState == Player.STATE_ENDED) {
            Logger().logInfo("AUDIO_INDEX::"+selectedAudio+"::::AUDIO_SIZE::"+audioList?.size?.minus(1))
            when (repeatState) {

                0 -> {
                    //check if the last audio of the list has ended
                    if (selectedAudio == audioList?.size?.minus(1)){
                        audioPlayerCallBack.onPlayerEnded()
                        Utils().onPlayerUpdated()
                    } else {
                        //select next audio
                        ++selectedAudio
                        //initialization player
                        onPreviousNextSelected()
                        // Reported even though the next track is already queued, so listeners
                        // can't take it to mean the list finished.
                        audioPlayerCallBack.onPlayerEnded()
                    }
                }

                2 -> {
                    // playWhenReady is still true after ENDED, so seeking back to the start
                    // replays the track.
                    seekTo(0)
                }

                else -> {

                    if (selectedAudio == audioList?.size?.minus(1)){
                        //start again from the first audio
                        selectedAudio = 0
                        //initialization player
                        onPreviousNextSelected()
                        audioPlayerCallBack.onPlayerEnded()
                    } else {
                        //select next audio
                        ++selectedAudio

                        //initialization player
                        onPreviousNextSelected()
                        audioPlayerCallBack.onPlayerEnded()
                    }

                }
            }
            notificationService.updatePlayPauseState()
        }
    }

    /**
     * When the item is null, the text "null" is appended to the prefix.
     */
    private fun getThumbImageUrl(currentAudioDetails: Data?): String {
        return "https://cdn.example/" + currentAudioDetails?.let { Utils().imageAudioPromoURL(it, VideoCardType.AUDIO) }
    }

    /**
     * Fires for any play/pause change, including ones from the notification or from audio focus,
     * so the UI also follows changes that the request methods below didn't start.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        audioPlayerCallBack.onPlayBackChanged(playWhenReady)
        notificationService.updatePlayPauseState()
        Utils().onPlayerUpdated()
    }

    /**
     * After this runs, initializeExoPlayer must run again before anything can play; the callback
     * stays set.
     */
    fun releasePlayer() {
        try {
            player?.stop()
            player?.release()
            player = null
            playlistBuilder = null
            repeatState = 0
            audioShuffleState = 0
            selectedAudio = 0
            playerState = 0
            isPlayerPrepared = false
            audioList?.clear()
            Utils().onPlayerUpdated()
            AudioPlayerFragment.videoId = ""
            audioPlayerCallBack.onPlayerReleased()
            activity.stopService(Intent(activity,notificationService::class.java))
            NotificationManagerCompat.from(activity).cancel(11)
        }catch (e: Exception){
            Logger().logError(e)
        }
    }

    /**
     * Position is in milliseconds.
     */
    fun seekTo(videoDuration: Long) {
        player?.seekTo(videoDuration)
    }

    /**
     * Loads whatever index selectedAudio holds, so callers set it first; an index outside
     * audioList throws IndexOutOfBoundsException.
     */
    fun onPreviousNextSelected(){
        val audioDetails = audioList?.get(selectedAudio)
        if (audioDetails != null) {
            Utils().imageGenereAudioURL(audioDetails)
        }
        Logger().logInfo("AUDIO_URL::"+audioDetails?.audioUrl)
        Logger().logInfo("AUDIO_URL::1"+audioDetails?.title)
        val audioUrl = "https://cdn.example/${audioDetails?.audioUrl}"
        val appName = activity.getString(R.string.app_name)
        initializePlayerPlaylist(
            Playlist
                .Builder()
                .setAppName(appName)
                .setAudioUrl(audioUrl)
                .setAudioId("${audioDetails?.id}")
                .setAudioTitle(audioDetails?.title)
                .setAudioArtist(audioDetails?.artistName)
                .setAudioThumbImage(getThumbImageUrl(audioDetails))
        )
    }

    //Player onClick Actions

    fun playerPlayPauseRequest() {
        try {
            // After ENDED, seeking to 0 restarts the track because playWhenReady is still true.
            if (playerState == Player.STATE_ENDED) {
                player?.seekTo(0)
            } else {
                // Flips based on isPlaying, so a track that is buffering with playWhenReady true
                // is told to play again, not to pause.
                player?.playWhenReady = player?.isPlaying != true
                // isPlaying may not have changed yet, but onPlayWhenReadyChanged will also report
                // the new value.
                audioPlayerCallBack.onPlayBackChanged((player?.isPlaying == true))
                notificationService.updatePlayPauseState()
            }
        }catch (e: Exception){
            Logger().logError(e)
        }

    }

    fun playerPauseRequest() {
        try {
            player?.playWhenReady = false
            audioPlayerCallBack.onPlayBackChanged(player?.isPlaying == true)
            // The callback is told in every case, with false when there is no player, but the
            // notification is updated only when a player exists.
            if (player!=null){
                notificationService.updatePlayPauseState()
            }
        }catch (e: Exception){
           Logger().logError(e)
        }

    }

    //Player Playing Status

    val playingStatus: Boolean get() {
        return player?.isPlaying == true
    }

    val videoTotalDuration: Long get() {
        // Zero when there is no player; ExoPlayer's C.TIME_UNSET for an unknown duration is passed
        // through unchanged.
        return player?.duration ?: 0
    }

    val videoPlayingDuration: Long get() {
        return player?.currentPosition ?: 0
    }

    /**
     * Only stored and returned; nothing in this object reads it to reorder tracks.
     */
    var shuffleState: Int
        get() = audioShuffleState
        set(shuffleState) {
            audioShuffleState = shuffleState
        }

    /**
     * Only stores the index; call onPreviousNextSelected afterwards to load it.
     */
    fun setSelectedAudioPosition(selectedAudio: Int) {
        this.selectedAudio = selectedAudio
    }

    fun getSelectedAudioPosition(): Int {
        return selectedAudio
    }

    val playerInstance: ExoPlayer? get() {
        return player
    }

    fun playlistBuilder(): Playlist.Builder? {
        return playlistBuilder
    }

}
