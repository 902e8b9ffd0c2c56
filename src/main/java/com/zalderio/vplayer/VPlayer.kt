/*
 * Wraps a Media3 ExoPlayer and an IMA ads loader for one activity and one player view, and reports
 * playback, buffering, size, error and ad events to a VPlayerCallback. The caller stores its
 * dependencies with build, creates the player with initializeVPlayer, then loads media with
 * initializePlayerPlaylist. Each of those two steps runs later on the main thread. Setters only
 * change fields, and each field is read when the player or the media source is next built, or at
 * the next button action. The track detail getters rebuild the group lists and selected positions
 * that the track selection methods index into later. A countdown timer hides the overlay during
 * playback, and taps on the view toggle it.
 */
package com.zalderio.vplayer

import android.app.Activity
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.zalderio.vplayer.helper.AudioTrack
import com.zalderio.vplayer.helper.PlayerHelper
import com.zalderio.vplayer.helper.VideoTrack
import com.zalderio.vplayer.views.PlayerView
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the player's Player.Listener and as the ads loader's event and error listener, so every
 * player and ad event passes through the overrides below.
 */
@UnstableApi
class VPlayer : Player.Listener, AdEventListener, AdErrorListener {

    private var activity: Activity? = null
    private var vPlayerCallBack: VPlayerCallback? = null
    private var player: ExoPlayer? = null
    private var adsLoader: ImaAdsLoader? = null
    private var vPlayerView: PlayerView? = null
    /**
     * Created in build and configured by setHttpProperties. Before build it is null, so those
     * settings are dropped and no HLS or progressive source can be made.
     */
    private var httpDataSource: DefaultHttpDataSource.Factory? = null
    /**
     * Holds at most one running timer. It is cancelled before a new one replaces it, on a hiding
     * tap, and on release.
     */
    private var countDownTimerForController: CountDownTimer? = null
    /**
     * Whether the overlay is shown. A tap, the timer's finish and setControllerVisibility change
     * it, and STATE_READY reads it.
     */
    private var isControllerVisible: Boolean = false
    /**
     * Milliseconds the overlay stays up before the timer may hide it. The default of 5000 is five
     * seconds.
     */
    private var countDownTimerDefaultTimerValue: Long = 5000
    /**
     * Milliseconds added or subtracted by the forward and backward buttons. The default of 10000
     * is ten seconds.
     */
    private var seekForwardBackwardDuration: Long = 10000
    private var isPlayerResetPositionRequired: Boolean = false
    /**
     * The last video group found by videoTrackResolutionDetails. onVideoTrackSelected builds its
     * override from it, so that getter must run before a specific quality is chosen.
     */
    private var videoTrackGroup: Tracks.Group? = null
    private var isVideoAutoPlay: Boolean = true
    private var isAudioFocusRequired: Boolean = true
    /**
     * Position in the video quality list, where 0 is the automatic entry and n is track n-1 of
     * videoTrackGroup.
     */
    private var selectedVideoPosition: Int = 0
    /**
     * Rebuilt by subtitleTrackDetails, and indexed by onSubtitleSelected as position minus one.
     */
    private var subTitleTrackGroups: ArrayList<Tracks.Group> = ArrayList()
    /**
     * Rebuilt by audioTrackDetails and searched by language in onAudioTrackSelected.
     */
    private var audioTrackGroups: ArrayList<Tracks.Group> = ArrayList()
    /**
     * -1 means no selection has been recorded yet. The getters fill it in only while it is still
     * -1, so later calls keep the first value found.
     */
    private var selectedAudioPosition = -1
    private var selectedSubtitlePosition = -1
    /**
     * Set when playback ends and cleared on init and by the play buttons, which then restart from
     * position 0.
     */
    private var isPlayerCompleted = false
    /**
     * Built by setCache and used only on the offline path of initializePlayerPlaylist.
     */
    private var cacheDataSourceFactory: CacheDataSource.Factory? = null

    /**
     * Chooses the offline branch the next time initializePlayerPlaylist runs, so set it before
     * that call.
     */
    private var isOfflinePlayer: Boolean = false

    /**
     * Splits the URL on dots and compares only the last piece, which must match exactly. For
     * example, "a/master.m3u8" gives "m3u8" and HLS, "clip.mp4" gives TYPE_OTHER, and any text
     * after the extension also gives TYPE_OTHER.
     */
    private fun getFileTypeFromURL(url: String): Int {
        // dropLastWhile removes empty trailing pieces, so "stream.mpd." still ends in "mpd".
        val urlParts = url.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        return when (urlParts[urlParts.size - 1]) {
            "mpd" -> C.TYPE_DASH
            "ism", "isml" -> C.TYPE_SS
            "m3u8" -> C.TYPE_HLS
            else -> C.TYPE_OTHER
        }
    }

    /**
    Function : build
    Use : This is used to assemble all the dependent instances.
     */
    fun build(activity: Activity, vPlayerView: VPlayerView?, vPlayerCallBack: VPlayerCallback) {
        // Stores the references that initializeVPlayer needs. Without this call the activity is
        // null and no player is created.
        this.activity = activity
        this.vPlayerCallBack = vPlayerCallBack
        this.vPlayerView = vPlayerView
        // A fresh factory on each build, so headers from an earlier setHttpProperties call are not
        // carried over.
        httpDataSource = DefaultHttpDataSource.Factory()
    }

    /**
    Function : initializeVPlayer
    Use : This is used to initialise the "Exo Player" in the view.
     */
    @OptIn(UnstableApi::class)
    fun initializeVPlayer() {
        try {
            // The player is created inside a main-thread coroutine, so it exists only after this
            // block runs. onPlayerInitialized below marks that point, and media should be loaded
            // only after it.
            CoroutineScope(Dispatchers.Main).launch {
                // A new player starts not completed, so the next play does not jump back to 0.
                isPlayerCompleted = false

                //Builds the instances
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()

                // The ads loader sends its ad events and errors to this instance's onAdEvent and
                // onAdError.
                adsLoader = activity?.let {
                    ImaAdsLoader.Builder(it)
                        .setAdEventListener(this@VPlayer)
                        .setAdErrorListener(this@VPlayer).build()
                }

                val defaultDataSourceFactory = activity?.let { DefaultDataSource.Factory(it) }
                // Configuring Media source
                val mediaSourceFactory = defaultDataSourceFactory?.let {
                    // The factory gets the ads loader through a provider and uses the view for ad
                    // display. If the activity or the view is missing it stays null, and then no
                    // player is built.
                    vPlayerView?.let { the_view ->
                        DefaultMediaSourceFactory(it)
                            .setLocalAdInsertionComponents(
                                { adsLoader },
                                the_view
                            )
                    }
                }

                val bandwidthMeter =
                    activity?.let { DefaultBandwidthMeter.Builder(it).build() }

                val defaultRenderersFactory =
                    activity?.let {
                        // Extension renderers are turned off. Decoder fallback lets the player try
                        // another decoder when the first one fails to initialise.
                        DefaultRenderersFactory(it).setExtensionRendererMode(
                            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
                        ).setEnableDecoderFallback(true)
                    }

                // Playback starts after 1500 ms is buffered, or 2000 ms after a rebuffer, and
                // buffering holds between 2000 and 5000 ms. With the byte target unset and time
                // given priority, these durations decide when loading stops.
                val loadControl = DefaultLoadControl.Builder()
                    .setAllocator(
                        DefaultAllocator(true, 16)
                    ).setBufferDurationsMs(
                        2000,
                        5000,
                        1500,
                        2000
                    )
                    .setTargetBufferBytes(C.LENGTH_UNSET)
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .build()

                //Building and Initialising the player instance
                player = if (activity != null && mediaSourceFactory != null && defaultRenderersFactory != null) {
                    // The player is built only when the activity, media source factory and
                    // renderers factory all exist. Otherwise player stays null and every later
                    // player call is skipped through safe calls.
                    ExoPlayer.Builder(activity!!)
                        .setLoadControl(loadControl)
                        .setRenderersFactory(defaultRenderersFactory)
                        .setMediaSourceFactory(mediaSourceFactory)
                        .setBandwidthMeter(bandwidthMeter!!)
                        .build()
                } else {
                    null
                }

                // The second argument lets the player manage audio focus, so isAudioFocusRequired
                // must be set before this method runs.
                player?.setAudioAttributes(audioAttributes, isAudioFocusRequired)

                //Configuring View with the Player
                vPlayerView?.player = player
                // Keeps the display awake while the view is showing.
                vPlayerView?.keepScreenOn = true
                // The ads loader is tied to the player here, before any media is set, so ads can
                // play with the content.
                player?.let { adsLoader?.setPlayer(it) }
                // Registers this instance so the listener overrides below receive the player's
                // events.
                player?.addListener(this@VPlayer)

                // The built-in controls are turned off. The overlay is driven only through
                // onOverLayViewVisible.
                vPlayerView?.useController = false

                vPlayerCallBack?.onPlayerInitialized()

                // A tap while the overlay shows hides it and stops the timer. A tap while it is
                // hidden shows it and starts a new countdown.
                vPlayerView?.setOnClickListener { _ ->
                    if (isControllerVisible) {
                        isControllerVisible = false
                        vPlayerCallBack?.onOverLayViewVisible(false)
                        countDownTimerForController?.cancel()
                    } else {
                        initiateControllerTimerCountDown()
                    }
                }
            }
        } catch (error: Exception) {
            vPlayerCallBack?.onVPlayerInitializationError(error.message)
        }
    }

    @OptIn(UnstableApi::class)
    fun initializePlayerPlaylist(playlistBuilder: Playlist.Builder){

        // Runs on the main thread and uses the player made by initializeVPlayer. If the player
        // does not exist yet, every player call here is skipped.
        CoroutineScope(Dispatchers.Main).launch {

        val playerMediaItems = PlayerHelper().getPlayerMediaItems(playlistBuilder)
        val uri = Uri.parse(playlistBuilder.videoUrl)
        // The type decides which media source factory is used on the online path. The offline path
        // does not use it.
        val type: Int = getFileTypeFromURL(uri.toString())

            // The offline path always builds an HLS source from the cache factory, starts at the
            // default position and plays at once, whatever isVideoAutoPlay says.
            if (isOfflinePlayer)
            {
                Log.d("OFFLINE_PLAYER::", "Offline player")
                val uri: Uri = Uri.parse(playlistBuilder.videoUrl)
                val mediaItem = MediaItem.Builder().setUri(uri).build()
                // Null when setCache had no cache. Then no source is set and prepare has no media
                // to load.
                val mediaSource = cacheDataSourceFactory?.let {
                    HlsMediaSource.Factory(it).createMediaSource(mediaItem)
                }
                mediaSource?.let { player?.setMediaSource(it) }
                player?.prepare()
                player?.playWhenReady = true
            }
            else{

                // watchedDuration is in seconds. For example, 90 becomes 90000 ms as the start
                // position, and null starts at 0.
                val watchedDurationMs = TimeUnit.SECONDS.toMillis(playlistBuilder.watchedDuration?.toLong() ?: 0L)

                httpDataSource?.setUserAgent("vplayer_sdk")

                // Both Smooth Streaming and HLS URLs go to the HLS factory. With chunkless
                // preparation turned off, the player reads media segments to learn the track
                // formats.
                val mediaItemSource = when (type) {
                    C.TYPE_SS, C.TYPE_HLS -> httpDataSource?.let {
                        HlsMediaSource.Factory(it)
                            .setAllowChunklessPreparation(false)
                            .createMediaSource(playerMediaItems)
                    }
                    C.TYPE_OTHER -> httpDataSource?.let {
                        ProgressiveMediaSource.Factory(it)
                            .createMediaSource(playerMediaItems)
                    }

                    else -> {
                        // DASH reaches here and is reported through the error callback, before
                        // anything is set on the player.
                        vPlayerCallBack?.onPlayerError("Unsupported type: $type")
                        return@launch
                    }
                }

                // When no source was built because httpDataSource is null, the media item is set
                // directly, still with the same start position.
                mediaItemSource?.let { player?.setMediaSource(it, watchedDurationMs) }
                    ?: player?.setMediaItem(playerMediaItems, watchedDurationMs)
                player?.prepare()
                // Playback starts by itself only when autoplay is on. Otherwise the player
                // prepares and waits for play.
                player?.playWhenReady = isVideoAutoPlay
            }
        }
    }

    @OptIn(UnstableApi::class)
    fun setCache(cache: Cache?, datasource: DataSource.Factory?) {
        // A null cache leaves the factory null. After a cache error, FLAG_IGNORE_CACHE_ON_ERROR
        // sends reads to the upstream source instead of the cache.
        cacheDataSourceFactory = cache?.let {
            CacheDataSource.Factory().setCache(it)
                .setUpstreamDataSourceFactory(datasource)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
    }

    /**
     * Function : setVideoIsOffline
     * Use : This function is used for set video is offline or not
     */

    fun setVideoIsOffline(isOffline: Boolean){
        isOfflinePlayer = isOffline
    }

    /**
    Function : setAutoPlay
    Use : This function is used for set video autoplay
     */
    fun setAutoPlay(isVideoAutoPlay: Boolean) {
        this.isVideoAutoPlay = isVideoAutoPlay
    }

    /**
    * Function : setControllerVisibility
    * Use : This function is used for set visibility of player controller
    */

    fun setControllerVisibility(isControllerVisible: Boolean) {
        // Changes only the flag. Nothing is reported until the next STATE_READY or tap uses it.
        this.isControllerVisible = isControllerVisible
    }

    /**
    * Function : setControllerVisibleDuration
    * Use : This function is used for set visible duration of player Controller
    */

    fun setControllerVisibleDuration(duration: Long) {
        // Read only when a new timer is created, so a countdown already running keeps its old
        // length.
        countDownTimerDefaultTimerValue = duration
    }

    /**
    * Function : setSeekForwardBackwardDuration
    * Use : This function is used for set Seek-forward and backward duration
    */

    fun setSeekForwardBackwardDuration(duration: Long) {
        seekForwardBackwardDuration = duration
    }

    /**
    * Function : isAudioFocusRequired
    * Use : This function is used for set Audio focus special requirement (DEFAULT:TRUE)
    */

    fun isAudioFocusRequired(isAudioFocusRequired: Boolean) {
        // Read only in initializeVPlayer, so changing it later has no effect on an existing
        // player.
        this.isAudioFocusRequired = isAudioFocusRequired
    }

    /**
    * Function : showController
    * Use : This function is used for show Controller
    */
    fun showController() {
        // Shows the overlay and starts a new hide countdown, replacing any running one.
        initiateControllerTimerCountDown()
    }

    /**
    * Function : setPlayerRecordingRestriction
    * Use : This function is used for set Player recording restriction
    */

    fun setPlayerRecordingRestriction(restrictionState: Boolean) {
        // Only true sets FLAG_SECURE, which keeps the window out of screenshots and non-secure
        // displays. Passing false leaves any flag already set in place.
        if (restrictionState) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    /**
    * Function : setPlayerVolume
    * Use : This function is used for set Player volume(Mute/Un-Mute)
    */

    fun setPlayerVolume() {
        // Toggles between exactly 0 and 1. The callback gets true when the player is muted and
        // false when it is unmuted.
        if (player?.volume == 0f) {
            player?.volume = 1f
            vPlayerCallBack?.onPlayerVolumeStateUpdated(false)
        } else {
            vPlayerCallBack?.onPlayerVolumeStateUpdated(true)
            player?.volume = 0f
        }
    }

    /**
    * Function : getAudioTrackSelectedPosition
    * Use : This function is used for get Currently selected Audio track
    */

    val audioTrackSelectedPosition: Int get() {
        return selectedAudioPosition
    }

    /**
    * Function : getVideoTrackSelectedPosition
    * Use : This function is used for get Currently selected Video track
    */

    val videoTrackSelectedPosition: Int get() {
        return selectedVideoPosition
    }

    /**
    * Function : getSubtitleTrackSelectedPosition
    * Use : This function is used for get Currently selected Subtitle track
    */
    val subtitleTrackSelectedPosition: Int get() {
        return selectedSubtitlePosition
    }

    /**
    * Function : hideController
    * Use : This function is used for hide the player Controller
    */

    fun hideController() {
        // Only reports the overlay as hidden. It does not clear isControllerVisible or cancel the
        // timer.
        vPlayerCallBack?.onOverLayViewVisible(false)
    }

    /**
    * Function : setHttpProperties
    * Use : This function is used to set custom HTTP properties
    */

    @OptIn(UnstableApi::class)
    fun setHttpProperties(properties: HashMap<String, String>) {
        // Does nothing before build. The properties apply to data sources made from this factory,
        // so set them before the playlist is loaded.
        httpDataSource?.setUserAgent("vplayer_sdk")
        httpDataSource?.setDefaultRequestProperties(properties)
    }

    /**
    * Function : getPlayingState
    * Use : This function is used to check if the player is playing or not
    */

    val playingState: Boolean get() {
        // False when no player exists.
        return player?.isPlaying ?: false
    }

    /**
    * Function : playerResetPosition
    * Use : This function is used to reset player position
    */
    fun playerResetPosition(state: Boolean) {
        this.isPlayerResetPositionRequired = state
    }

    /**
    * Function : getPlayerTotalDuration
    * Use : This function is used to fetch the total duration of the player
    */
    val playerTotalDuration: Long get() {
        // Returns 0 without a player. With a player whose duration is not known yet, this is the
        // player's unset-time value.
        return player?.duration ?: 0L
    }

    /**
    * Function : getPlayerCurrentPosition
    * Use : This function is used to fetch the current position of the player
    */
    val playerCurrentPosition: Long get() {
        return player?.currentPosition ?: 0L
    }

    /**
    * Function : btnActionPlayPause
    * Use : This function is used for handling play/pause button click action
    */

    @OptIn(UnstableApi::class)
    fun btnActionPlayPause() {
        // After the end of playback, play/pause restarts from 0 rather than pausing. Otherwise it
        // flips between play and pause.
        if (isPlayerCompleted) {
            isPlayerCompleted = false
            player?.seekTo(0)
            player?.play()
        } else {
            if (player?.isPlaying == true) {
                player?.pause()
            } else {
                player?.play()
            }
        }
    }

    /**
    * Function : btnActionPlay
    * Use : This function is used for handling Play button click action
    */

    fun btnActionPlay() {
        // Like play/pause, but it never pauses. A finished video starts again from 0.
        if (isPlayerCompleted) {
            isPlayerCompleted = false
            player?.seekTo(0)
        }
        player?.play()
    }

    /**
    * Function : btnActionPause
    * Use : This function is used for handling Pause button click action
    */

    fun btnActionPause() {
        player?.pause()
    }

    /**
    * Function : btnActionForward
    * Use : This function is used for handling Forward button click action
    */

    fun btnActionForward() {
        // Seeks relative to the current position. For example, 30000 ms with the default step goes
        // to 40000 ms.
        player?.seekTo((player?.currentPosition ?: 0) + seekForwardBackwardDuration)
    }

    /**
    * Function : btnActionBackward
    * Use : This function is used for handling Backward button click action
    */

    fun btnActionBackward() {
        // Uses the same step backwards. For example, 25000 ms goes to 15000 ms.
        player?.seekTo((player?.currentPosition ?: 0) - seekForwardBackwardDuration)
    }

    /**
    * Function : btnActionSeekTo
    * Use : This function is used for handling SeekTo action
    */

    fun btnActionSeekTo(position: Long) {
        player?.seekTo(position)
    }

    /**
    * Function : getVideoTrackResolutionDetails
    * Use : This function is used for fetching Video track details
    */

    @OptIn(UnstableApi::class)
    val videoTrackResolutionDetails: List<VideoTrack> get() {
        // Entry 0 is the automatic option, given height 100000 so that the descending sort puts it
        // first. Real tracks are numbered from 1. For example, heights 720 and 1080 become
        // (100000, 0), (1080, 2) and (720, 1) after sorting.
        val tracks = player?.currentTracks
        var masterTracksList: ArrayList<VideoTrack>? = null
        if (tracks != null) {
            masterTracksList = ArrayList()
            masterTracksList.add(VideoTrack(100000, 0, true))
        }
        if (tracks != null) {
            for (group: Tracks.Group in tracks.groups) {
                if (group.type == C.TRACK_TYPE_VIDEO) {
                    videoTrackGroup = group
                    for (i: Int in 0 until group.length) {
                        val isTrackSupported =
                            group.isTrackSupported(i)
                        val format = group.getTrackFormat(i)
                        val height = format.height
                        if (isTrackSupported) {
                            // Unsupported tracks stay in the list, but with the last argument
                            // false, so positions still match the group's track indexes.
                            masterTracksList!!.add(VideoTrack(height, i + 1, true))
                        } else {
                            masterTracksList!!.add(VideoTrack(height, i + 1, false))
                        }
                    }
                }
            }
        }
        // Returns an empty list when there is no player, so callers never get null.
        return masterTracksList?.sortedByDescending {
            it.resolution
        } ?: ArrayList()
    }

    /**
    * Function : getAudioTrackDetails
    * Use : This function is used for fetching Audio track details
    */

    @OptIn(UnstableApi::class)
    val audioTrackDetails: ArrayList<AudioTrack> get() {
        // Returns an empty list when there is no player. Otherwise it rebuilds audioTrackGroups
        // from the current tracks.
        val tracks = player?.currentTracks
        var masterTracksList: ArrayList<AudioTrack>? = null
        if (tracks != null) {
            masterTracksList = ArrayList()
            audioTrackGroups.clear()
        }

        if (tracks != null) {
            for (group: Tracks.Group in tracks.groups) {
                Log.d("TRACK_GROUP_TYPE::", group.type.toString())
                if (group.type == C.TRACK_TYPE_AUDIO) {
                    // The group list is rebuilt on every call, so it holds only the current groups.
                    audioTrackGroups.add(group)
                    for (i: Int in 0 until group.length) {
                        // Records the list position of the first selected track, counted over all
                        // audio groups so far, and only while no position has been stored.
                        if (group.isTrackSelected(i) && selectedAudioPosition == -1) {
                            selectedAudioPosition = masterTracksList!!.size
                        }
                        val isTrackSupported =
                            group.isTrackSupported(i)
                        val format = group.getTrackFormat(i)
                        // The label gets " (Unsupported)" added when the track cannot be played,
                        // so an unlabelled unsupported track is no longer empty.
                        val trackLabel = (format.label ?: "") + if (isTrackSupported) "" else " (Unsupported)"
                        Log.d("audio_label::", format.language.toString())
                        // An empty label, "und" or "null" is replaced by a number within its
                        // group. For example, an unlabelled first track shows "Audio track #1".
                        val track = if (trackLabel == "und" || trackLabel == "null" || trackLabel.isEmpty()) {
                            AudioTrack("Audio track #" + (i + 1), format.language.toString())
                        }else {
                            AudioTrack(trackLabel, format.language.toString())
                        }
                        masterTracksList!!.add(track)
                    }
                }
            }
        }
        return masterTracksList ?: java.util.ArrayList()
    }

    /**
    * Function : getSubtitleTrackDetails
    * Use : This function is used for fetching Subtitle track details
    */

    @OptIn(UnstableApi::class)
    val subtitleTrackDetails: ArrayList<AudioTrack> get() {
        // Entry 0 is "Off", so subtitle entries start at 1. subTitleTrackGroups is rebuilt from
        // the current text groups.
        val tracks = player?.currentTracks
        var masterTracksList: java.util.ArrayList<AudioTrack>? = null
        if (tracks != null) {
            masterTracksList = ArrayList()
            masterTracksList.add(AudioTrack("Off", "off"))
            subTitleTrackGroups.clear()
        }
        if (tracks != null) {
            for (group: Tracks.Group in tracks.groups) {
                if (group.type == C.TRACK_TYPE_TEXT) {
                    subTitleTrackGroups.add(group)
                    for (i: Int in 0 until group.length) {
                        if (group.isTrackSelected(i) && selectedSubtitlePosition == -1) {
                            // Stores the track's index within its group plus one, and only while
                            // no position has been stored yet.
                            selectedSubtitlePosition = i + 1
                        }
                        val isTrackSupported =
                            group.isTrackSupported(i)
                        val format = group.getTrackFormat(i)
                        val trackLabel = format.label ?: ""
                        val language = format.language ?: ""
                        val track =
                            AudioTrack(
                                trackLabel + if (isTrackSupported) "" else " (Unsupported)", language + if (isTrackSupported) "" else " (Unsupported)"
                            )
                        masterTracksList!!.add(track)
                    }
                }
            }
        }
        return masterTracksList ?: ArrayList()
    }

    /**
    * Function : onVideoTrackSelected
    * Use : This function is used for Handling the Callback of Selected Video track
    */
    @OptIn(UnstableApi::class)
    fun onVideoTrackSelected(trackIndex: Int) {
        // Position 0 clears the video overrides and goes back to adaptive selection. Position n
        // locks track n-1 of videoTrackGroup, so 2 selects track 1.
        selectedVideoPosition = trackIndex
        if (trackIndex == 0) {
            val param = player?.trackSelectionParameters
            player?.setTrackSelectionParameters(param!!.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
                .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                .build())
        } else {
            val param =
                player?.trackSelectionParameters?.buildUpon()?.setTrackTypeDisabled(
                    C.TRACK_TYPE_VIDEO, false
                )
            player?.setTrackSelectionParameters(
                param!!.setOverrideForType(
                    TrackSelectionOverride(
                        videoTrackGroup?.mediaTrackGroup!!, trackIndex - 1
                    )
                ).build()
            )
        }
    }

    /**
    * Function : onAudioTrackSelected
    * Use : This function is used for Handling the Callback of Selected audio track
    */

    @OptIn(UnstableApi::class)
    fun onAudioTrackSelected(audioTrackLanguage: String) {
        // Searches the groups by the language of their first track. The last match wins, and when
        // nothing matches it falls back to group 0.
        var position = 0
        for (i: Int in audioTrackGroups.indices) {
            if (audioTrackLanguage == audioTrackGroups[i].getTrackFormat(0).language) {
                position = i
            }
        }
        selectedAudioPosition = position
        // Forces the first track of the chosen group and keeps audio enabled. This needs
        // audioTrackDetails to have filled the groups first.
        player?.setTrackSelectionParameters(
            player?.trackSelectionParameters!!.buildUpon().setTrackTypeDisabled(
                C.TRACK_TYPE_AUDIO, false
            ).setOverrideForType(
                TrackSelectionOverride(
                    audioTrackGroups[position].mediaTrackGroup, 0
                )
            ).build()
        )
    }

    /**
    * Function : onSubtitleSelected
    * Use : This function is used for Handling the Callback of Selected subtitle
    */
    @OptIn(UnstableApi::class)
    fun onSubtitleSelected(subtitleSelectedPosition: Int) {
        // 0 turns text tracks off. Any other n turns them on and forces the first track of group
        // n-1, so 1 selects the first text group.
        selectedSubtitlePosition = subtitleSelectedPosition
        if (subtitleSelectedPosition != 0) {
            player?.setTrackSelectionParameters(
                player?.trackSelectionParameters!!.buildUpon().setTrackTypeDisabled(
                    C.TRACK_TYPE_TEXT, false
                ).setOverrideForType(
                    TrackSelectionOverride(
                        subTitleTrackGroups[subtitleSelectedPosition - 1].mediaTrackGroup, 0
                    )
                ).build()
            )
        } else {
            player?.setTrackSelectionParameters(
                player?.trackSelectionParameters!!.buildUpon().setTrackTypeDisabled(
                    C.TRACK_TYPE_TEXT, true
                ).build()
            )
        }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        // Buffering reaches the callback through onPlaybackStateChanged only.
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // Reports every change of the player's playing flag, including pauses for buffering and
        // for ads.
        vPlayerCallBack?.onPlayerPlaying(isPlaying)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        // Passes the size in pixels as the player reports it.
        vPlayerCallBack?.onVideoSizeChanged(videoSize.width, videoSize.height)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Buffering is reported from the playback state, so fetching ahead during normal
        // playback does not count as a stall.
        vPlayerCallBack?.onPlayerBuffering(playbackState == Player.STATE_BUFFERING)
        // STATE_READY is reached again after each seek or rebuffer, so each time the overlay state
        // is reported again and the ready callback fires.
        when (playbackState) {
            Player.STATE_READY -> {
                // A visible overlay gets a fresh countdown so it hides later.
                if (isControllerVisible) initiateControllerTimerCountDown()
                vPlayerCallBack?.onOverLayViewVisible(isControllerVisible)
                vPlayerCallBack?.onPlayerReady()
            }

            Player.STATE_ENDED -> {
                // Marks playback as finished, so the next play action seeks to 0 first.
                isPlayerCompleted = true
                vPlayerCallBack?.onPlayerEnded()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // The callback gets the exception's message, which may be null.
        vPlayerCallBack?.onPlayerError(error.message)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        // Errors reach the callback through onPlayerError only.
    }

    override fun onAdEvent(event: AdEvent) {
        // Converts IMA event types into callback methods. Any other type is ignored.
        when (event.type) {
            AdEventType.AD_BUFFERING -> vPlayerCallBack?.onAdBuffering()

            AdEventType.PAUSED -> vPlayerCallBack?.onAdPaused()

            AdEventType.RESUMED -> vPlayerCallBack?.onAdResume()

            AdEventType.LOADED -> vPlayerCallBack?.onAdLoaded()

            AdEventType.CONTENT_PAUSE_REQUESTED ->
                vPlayerCallBack?.onAdRequestPauseVideo()

            AdEventType.STARTED -> vPlayerCallBack?.onAdStarted()

            // Reported the same way on every skippable change, whatever the new state is.
            AdEventType.SKIPPABLE_STATE_CHANGED -> vPlayerCallBack?.onAdSkipButtonEnabled()

            AdEventType.AD_PROGRESS -> vPlayerCallBack?.onAdInProgress()

            AdEventType.SKIPPED -> vPlayerCallBack?.onAdSkipped()

            AdEventType.COMPLETED -> vPlayerCallBack?.onAdCompleted()

            AdEventType.CONTENT_RESUME_REQUESTED -> vPlayerCallBack?.onAdRequestResumeVideo()

            AdEventType.ALL_ADS_COMPLETED -> vPlayerCallBack?.onAllAdsCompleted()

            AdEventType.TAPPED -> vPlayerCallBack?.onAdTapped()

            else -> {}
        }
    }

    override fun onAdError(event: AdErrorEvent) {
        vPlayerCallBack?.onAdError(event.error.message)
    }

    //Initiates the count-down action for controller.
    private fun initiateControllerTimerCountDown() {
        // Cancelling first keeps only one countdown alive. Otherwise an older timer could hide the
        // overlay early.
        countDownTimerForController?.cancel()
        isControllerVisible = true
        vPlayerCallBack?.onOverLayViewVisible(true)
        // Ticks every 1000 ms without doing anything. Only the finish after
        // countDownTimerDefaultTimerValue matters.
        countDownTimerForController = object : CountDownTimer(countDownTimerDefaultTimerValue, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //nothing to do
            }

            override fun onFinish() {
                // Hides the overlay only while playWhenReady is true, so when paused it stays
                // until the user taps.
                if (player != null && player!!.playWhenReady) {
                    isControllerVisible = false
                    vPlayerCallBack?.onOverLayViewVisible(false)
                }
            }
        }.start()
    }

    // Release Player
    fun releasePlayer() {
        // Stops the timer first so its finish does not read the player being released, then
        // releases the ads loader and the player. The fields keep their references.
        countDownTimerForController?.cancel()
        adsLoader?.release()
        player?.release()
    }
}
