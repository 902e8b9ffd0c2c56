/*
 * Builds the audio, subtitle and video-quality pick lists for an ExoPlayer from its current
 * tracks, shows each in a RecyclerView through VideoQualityAdapter, and applies the row the user
 * taps. Each builder gives its adapter a selection type (1 audio, 2 subtitle, 3 video) and passes
 * this helper as the callback. onVideoQualitySelected then maps the tapped position back to a
 * group and track recorded while building, and writes an override into the player's
 * trackSelectionParameters. Chosen positions live in the companion object, so they outlive one
 * helper and stay highlighted on later openings until clearAllTrack resets them. A list must be
 * built before its callback fires, because the callback reads the player, groups and row tables
 * stored while building.
 */
package com.mivavik.player

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.gudsho.player.interfaces.OnTrackSelectionCallback
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.BaseBottomSheetFragment
import com.mivavik.app.Logger
import com.mivavik.player.adapter.VideoQualityAdapter
import com.mivavik.player.model.VideoTrackSelection

class TrackSelectionHelper(private val context: Context): OnTrackSelectionCallback{

    /**
     * The player last passed to any public method; the callback applies selections to this one, so
     * it must be set before a row is tapped.
     */
    private var player: ExoPlayer? = null
    /**
     * Text groups gathered by selectSubTrack; the subtitle callback dismisses without change when
     * this is empty, and turning subtitles off uses its first group.
     */
    private var textTrackGroups : ArrayList<Tracks.Group> = ArrayList()
    /**
     * The last video group seen by selectVideoTrack; a picked quality is pinned to a track inside
     * this group.
     */
    private var group: Tracks.Group? = null
    /**
     * Collects each audio group seen by selectAudioSubTitleTrack, in the order the player lists
     * them.
     */
    private var audioTrackGroups : ArrayList<Tracks.Group> = ArrayList()
    // The group and track index of each row of the audio list, in list order.
    private val audioRows = ArrayList<Pair<Tracks.Group, Int>>()
    // The same for the subtitle list, whose row 0 ("Off") has none.
    private val subtitleRows = ArrayList<Pair<Tracks.Group, Int>>()
    /**
     * Closed after any selection is applied.
     */
    private var bottomSheet: BaseBottomSheetFragment? = null
    /**
     * Height cap used when Auto is chosen, also handed to the quality adapter; null or 0 means the
     * standard-definition cap.
     */
    private var maxVideoResolution: Int? = 0

    /**
     * offlineAudios is a comma-separated list of language codes; when it is non-empty, only audio
     * tracks whose language is in it are listed.
     */
    fun selectAudioSubTitleTrack(bottomSheet: BaseBottomSheetFragment?, player: ExoPlayer?, rvAudioList: RecyclerView,
                                 rvSubTitleList: RecyclerView, offlineAudios: String? = "") {
        this.bottomSheet = bottomSheet
        this.player = player
        // With a null player nothing is built and both lists keep their old adapters.
        if (player?.let { player ->
                player.currentTracks
            } != null) {
            val currentTracks = player.let { player ->
                player.currentTracks
            }
            if (currentTracks != null) {
                val audioList = ArrayList<VideoTrackSelection>()
                val trackGroups: List<Tracks.Group> = currentTracks.groups
                for (trackGroup in trackGroups) {
                    if (trackGroup.type == C.TRACK_TYPE_AUDIO) {
                        audioTrackGroups.add(trackGroup)
                        for (j in 0 until trackGroup.length) {
                            if(trackGroup.isTrackSelected(j)){
                                // Only the first selected track is recorded, and only while the
                                // position is still -1, so a choice made earlier keeps being
                                // highlighted on later openings. It is recorded as its row in the
                                // list, which counts the rows of every audio group.
                                if(selectedAudioPosition == -1) {
                                    selectedAudioPosition = audioList.size
                                    selectedAudioChoice = audioList.size
                                }
                            }
                            // A track left out by the offlineAudios filter adds no row, so
                            // audioRows and audioList keep the same positions.
                            setAudioList(trackGroup, j, audioList, offlineAudios)
                        }
                    }
                }
                // Type 1 marks the adapter's taps as audio picks in onVideoQualitySelected.
                rvAudioList.adapter = VideoQualityAdapter(audioList,
                    selectedAudioPosition, this, 1, 0, context)
                // The subtitle list is only built through this call, so it shares the same player.
                selectSubTrack(rvSubTitleList)
            }
        }
    }

    /**
     * Returns a fresh list of the player's audio groups, or an empty list for a null player; the
     * local list shadows the field, which is left unchanged, but the player is still stored for
     * later callbacks.
     */
    fun getAudioTrackList(player: ExoPlayer?) : ArrayList<Tracks.Group> {
        this.player = player
        if (player?.let { player ->
                player.currentTracks
            } != null) {
            val currentTracks = player.let { player ->
                player.currentTracks
            }
            if (currentTracks != null) {
                val audioTrackGroups = ArrayList<Tracks.Group>()
                val trackGroups: List<Tracks.Group> = currentTracks.groups
                for (trackGroup in trackGroups) {
                    if (trackGroup.type == C.TRACK_TYPE_AUDIO) {
                        audioTrackGroups.add(trackGroup)
                    }
                }
                return audioTrackGroups
            }
        }
        return ArrayList()
    }

    /**
     * Same as getAudioTrackList for text groups; selectedPosition indexes into the result.
     */
    fun getSubTitleTrackList(player: ExoPlayer?) : ArrayList<Tracks.Group> {
        this.player = player
        if (player?.let { player ->
                player.currentTracks
            } != null) {
            val currentTracks = player.let { player ->
                player.currentTracks
            }
            if (currentTracks != null) {
                val textTrackGroups = ArrayList<Tracks.Group>()
                val trackGroups: List<Tracks.Group> = currentTracks.groups
                for (trackGroup in trackGroups) {
                    if (trackGroup.type == C.TRACK_TYPE_TEXT) {
                        textTrackGroups.add(trackGroup)
                    }
                }
                return textTrackGroups
            }
        }
        return ArrayList()
    }

    private fun selectSubTrack(rvSubTitleList: RecyclerView) {
        if (player?.let { player -> player.currentTracks } != null) {
            val currentTracks = player?.let { player -> player.currentTracks }
            if (currentTracks != null) {
                val subtitlesList = ArrayList<VideoTrackSelection>()
                // Entry 0 is "Off", so each text track shows at its row in the list after it, and
                // position 0 means subtitles are disabled.
                subtitlesList.add(VideoTrackSelection(0, "Off", 0, ""))
                val trackGroups: List<Tracks.Group> = currentTracks.groups
                for (trackGroup in trackGroups) {
                    if (trackGroup.type == C.TRACK_TYPE_TEXT) {
                        textTrackGroups.add(trackGroup)
                        for (j in 0 until trackGroup.length) {
                            if(trackGroup.isTrackSelected(j)){
                                if(selectedSubPosition == -1) {
                                    selectedSubPosition = subtitlesList.size
                                    selectedSubChoice = selectedSubPosition
                                }
                            }
                            setSubtitleList(trackGroup, j, subtitlesList)
                        }
                    }
                }
                // When no text track is selected, row 0 ("Off") is highlighted.
                if(selectedSubPosition == -1) selectedSubPosition = 0
                // Type 2 marks the adapter's taps as subtitle picks.
                rvSubTitleList.adapter = VideoQualityAdapter(subtitlesList,
                    selectedSubPosition, this, 2, 0,context)
            }
        }
    }

    /**
     * Applies a subtitle position without showing the list; negative positions are ignored.
     */
    fun selectedPosition(player: ExoPlayer, subTitleSelectedPos: Int, isSubTitleDisabled: Boolean) {
        this.player = player
        if(subTitleSelectedPos < 0) return
        selectedSubPosition = subTitleSelectedPos
        try {
            // Positions count the "Off" row, so the group is at position - 1; for position 0 the
            // index is -1, the lookup throws, and the catch retries with group 0.
            setSubTrack(player, getSubTitleTrackList(player)[selectedSubPosition-1], isSubTitleDisabled, selectedSubPosition)
        } catch (e: Exception) {
            // This retry forces text off when the position is 0, so "Off" disables subtitles.
            setSubTrack(player, getSubTitleTrackList(player)[selectedSubPosition], if(subTitleSelectedPos <= 0) true else isSubTitleDisabled, selectedSubPosition)
        }

    }

    /**
     * Counts text groups, not individual text tracks, and returns 0 for a player with no tracks.
     */
    fun getSubtitleTrackListSize(player: ExoPlayer) : Int {
        this.player = player
        if (player?.let { player ->
                player.currentTracks
            } != null) {
            val currentTracks = player.let { player ->
                player.currentTracks
            }
            if (currentTracks != null) {
                val textTrackGroups = ArrayList<Tracks.Group>()
                val trackGroups: List<Tracks.Group> = currentTracks.groups
                for (trackGroup in trackGroups) {
                    if (trackGroup.type == C.TRACK_TYPE_TEXT) {
                        textTrackGroups.add(trackGroup)
                    }
                }
                return textTrackGroups.size
            }
        }
        return 0
    }

    fun selectVideoTrack(bottomSheet: BaseBottomSheetFragment?, player: ExoPlayer?,
                         rvQualityList: RecyclerView, maxSolution: Int?) {
        this.player = player
        this.bottomSheet = bottomSheet
        this.maxVideoResolution = maxSolution
        if (player?.currentTracks != null) {
            val currentTracks = player?.currentTracks
            if (currentTracks != null) {
                val qualityList = ArrayList<VideoTrackSelection>()
                // The Auto row; its first value is far above any track height, and it takes
                // position 0, which setVideoTrack treats as Auto.
                qualityList.add(VideoTrackSelection(100000000, context.getString(R.string.auto), 0, ""))
                val trackGroups: List<Tracks.Group> = currentTracks.groups
                for (trackGroup in trackGroups) {
                    if (trackGroup.type == C.TRACK_TYPE_VIDEO) {
                        group = trackGroup
                        for (j in 0 until trackGroup.length) {
                            if(trackGroup.isTrackSelected(j)) {
                                // Rows follow "Auto", so track j shows as position j + 1; if
                                // several tracks in the group report selected, the last one wins.
                                selectedVideoPosition = j+1
                                selectedVideoChoice = selectedVideoPosition
                            }
                            // While Auto is active, the Auto row is highlighted no matter which
                            // track the player has picked.
                            if (isVideoTrackAuto) {
                                selectedVideoPosition = 0
                                selectedVideoChoice = 0
                            }
                            setVideoList(trackGroup, j, qualityList)
                        }
                    }
                }
                // Rows are shown ordered by qualityOrder, highest first; each row keeps its own j
                // + 1 value, so the track index does not depend on where the sort places it.
                val shortedArrayList = qualityList.sortedByDescending { it.qualityOrder }
                rvQualityList.adapter = VideoQualityAdapter(shortedArrayList,
                    selectedVideoPosition, this, 3, maxVideoResolution, context)
            }
        }
    }

    private fun setAudioList(trackGroup: Tracks.Group, j: Int, audioList: ArrayList<VideoTrackSelection>, offlineAudios: String?) {
        val isTrackSupported = trackGroup.isTrackSupported(j)
        val format = trackGroup.getTrackFormat(j)
        // A missing label becomes empty, and the unsupported suffix is appended before the naming
        // check below.
        var label = format.label ?: ""
        if (!isTrackSupported) label += " (Unsupported)"
        Logger().logInfo("Label.." + format.language)
        // Example: with offlineAudios "en,hi", a track with language "fr", or with no language,
        // returns here unlisted.
        if (offlineAudios != null && offlineAudios.isNotEmpty() &&
            !offlineAudios.split(",").contains(format.language)) return
        audioRows.add(Pair(trackGroup, j))

        // Labels that are empty or equal to "und" or "null" get a generated name: "Original" for
        // the first track, else a 1-based number (j = 2 gives "Audio track #3").
        if (label != "und" && label != "null" && label.isNotEmpty()) {
            audioList.add(VideoTrackSelection(0, label, audioList.size, format.language))
        } else {
            audioList.add(VideoTrackSelection(0, if (j == 0) context.getString(R.string.original)
            else "Audio track #${j+1}", audioList.size, format.language))
        }
    }

    private fun setSubtitleList(trackGroup: Tracks.Group, j: Int, subtitlesList: ArrayList<VideoTrackSelection>) {
        val isTrackSupported = trackGroup.isTrackSupported(j)
        val format = trackGroup.getTrackFormat(j)
        var label = format.label ?: ""
        // Subtitle rows get no generated name, so a track with no label shows as an empty row
        // unless it is unsupported.
        if(!isTrackSupported) label += " (Unsupported)"
        subtitleRows.add(Pair(trackGroup, j))
        subtitlesList.add(VideoTrackSelection(0, label, subtitlesList.size, ""))
    }

    @OptIn(UnstableApi::class)
    private fun setVideoList(trackGroup: Tracks.Group, j: Int, qualityList: ArrayList<VideoTrackSelection>) {
        val isTrackSupported = trackGroup.isTrackSupported(j)
        val format = trackGroup.getTrackFormat(j)
        val quality = format.height
        // The stored preference decides which heights are listed; any value other than 1 to 4
        // lists no tracks, leaving only Auto.
        val pref = AppController.getQualityPreference("videoQuality")
        // Only tracks up to the preferred maximum height are listed
        val isAdd = when (pref) {
            // Example: with preference 2, a 1080-pixel track is dropped and a 720-pixel one is
            // listed as "720p".
            1 -> { (quality <= 480) }
            2 -> { (quality <= 720) }
            3 -> { (quality <= 1080) }
            4 -> { (quality <= 2160) }
            else -> { false }
        }
        addVideoList(quality, j, qualityList, isTrackSupported, isAdd)
    }

    /**
     * Stores j + 1 so the value lines up with positions, where 0 is Auto.
     */
    private fun addVideoList(quality: Int, j: Int, qualityList: ArrayList<VideoTrackSelection>, isTrackSupported: Boolean, isAdd: Boolean) {
        if (isAdd) {
            qualityList.add(VideoTrackSelection(quality,
                if (isTrackSupported) "${quality}p" else "${quality}p (Unsupported)", j + 1, ""))
        }
    }

    private fun setAudioTrack(
        player: ExoPlayer?,
        audioTrackGroup: Tracks.Group?,
        disabled: Boolean,
        audioTrackIndex: Int,
        audioDefaultLang: String?
    ) {
        // The override picks track audioTrackIndex of the chosen group. Playback resumes and the
        // sheet closes afterwards.
        player?.trackSelectionParameters = player?.trackSelectionParameters!!
            .buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, disabled).setOverrideForType(
                TrackSelectionOverride(audioTrackGroup!!.mediaTrackGroup, audioTrackIndex)
            ).build()
        player?.play()
        bottomSheet?.dismissAllowingStateLoss()
        Logger().logInfo("Message $audioTrackIndex  $audioDefaultLang")
    }

    /**
     * textDisabled turns the whole text type off; the override still names a track, so the group
     * must be non-null even when disabling.
     */
    private fun setSubTrack(player: ExoPlayer?,
        subTitleTrackGroup: Tracks.Group?,
        textDisabled: Boolean,
        selectedSubPosition: Int,
        subTrackIndex: Int = 0) {
        this.player = player
        player?.trackSelectionParameters = player?.trackSelectionParameters!!
            .buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, textDisabled).setOverrideForType(
                TrackSelectionOverride(subTitleTrackGroup!!.mediaTrackGroup, subTrackIndex)
            ).build()
        player?.play()
        // Unlike the audio and video paths, this uses dismiss, which needs the sheet's state not
        // to be saved yet.
        bottomSheet?.dismiss()
        Logger().logInfo("Message $selectedSubPosition")
    }

    private fun setVideoTrack(
        player: ExoPlayer?,
        videoTrackGroup: Tracks.Group?,
        videoTrackIndex: Int
    ) {
        // Position 0 is "Auto": a track picked earlier is dropped, and the player adapts freely
        // within a size cap instead of being pinned to one track.
        if (selectedVideoPosition == 0) {
            isVideoTrackAuto = true
            if (maxVideoResolution == null || maxVideoResolution == 0) {
                player?.trackSelectionParameters = player?.trackSelectionParameters!!
                    .buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false).clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                    .setMaxVideoSizeSd().build()
            } else {
                player?.trackSelectionParameters = player?.trackSelectionParameters!!
                    .buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false).clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                    .setMaxVideoSize(
                        ResolutionSizeList.resolution[maxVideoResolution]?: maxVideoResolution!! *2,
                        maxVideoResolution!!
                    ).build()
            }
        } else {
            player?.trackSelectionParameters = player?.trackSelectionParameters!!
                .buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false).setOverrideForType(
                    TrackSelectionOverride(videoTrackGroup!!.mediaTrackGroup, videoTrackIndex - 1)
                ).build()
        }
        player?.play()
        bottomSheet?.dismissAllowingStateLoss()
    }

    /**
     * Static, so selections survive across helper instances and bottom-sheet openings; -1 means no
     * audio or subtitle position is recorded yet, so the builders fill it from the player's
     * current selection.
     */
    companion object {
        var selectedAudioChoice: Int = 0
        private var selectedSubChoice = 0
        var selectedAudioPosition: Int = -1
        private var selectedSubPosition: Int = -1
        private var selectedVideoPosition: Int = 1
        private var selectedVideoChoice: Int = 1
        /**
         * Starts true, so the first video list highlights Auto.
         */
        private var isVideoTrackAuto: Boolean = true
    }

    override fun onVideoQualitySelected(position: Int, selectionType: Int, audioDefaultLang: String?) {
        when (selectionType) {
            1 -> {  //for  audio selection
                selectedAudioChoice = position
                // Audio positions index audioRows directly, since the audio list has no "Off" or
                // "Auto" row.
                selectedAudioPosition = position
                if(position == 0) {
                    // Position 0 takes the group and track of the first row.
                    setAudioTrack(player, audioRows[0].first, false, audioRows[0].second, audioDefaultLang)
                } else {
                    setAudioTrack(player, audioRows[position].first,
                        false, audioRows[position].second, audioDefaultLang)
                }
            }

            2 -> {  // for subtitle selection
                selectedSubChoice = position
                selectedSubPosition = position
                if (textTrackGroups.isEmpty()) bottomSheet?.dismissAllowingStateLoss()
                else {
                    // Position 0 is "Off": text is disabled, and the first text group only fills
                    // the override slot.
                    if(selectedSubPosition == 0) {
                        setSubTrack(player, textTrackGroups[0],
                            true, selectedSubPosition)
                    } else {
                        // Row 0 is "Off", so position 2 maps to subtitleRows[1], the second listed
                        // text track.
                        setSubTrack(player, subtitleRows[selectedSubPosition-1].first,
                            false, selectedSubPosition, subtitleRows[selectedSubPosition-1].second)
                    }
                }
            }

            else -> { // for  video selection
                selectedVideoChoice = position
                selectedVideoPosition = position
                // Set back to true in setVideoTrack only when position 0 (Auto) was picked.
                isVideoTrackAuto = false
                // The position is handed on as is; setVideoTrack treats 0 as Auto and otherwise
                // takes position - 1 as the track index in group.
                setVideoTrack(player, group, position)
            }
        }
    }

    /**
     * Restores the starting state: no audio or subtitle position recorded, and video back to Auto
     * with position 1.
     */
    fun clearAllTrack() {
        selectedAudioChoice = 0
        selectedAudioPosition = -1

        selectedSubChoice = 0
        selectedSubPosition = -1

        selectedVideoChoice = 1
        selectedVideoPosition = 1
        isVideoTrackAuto = true
    }
}
