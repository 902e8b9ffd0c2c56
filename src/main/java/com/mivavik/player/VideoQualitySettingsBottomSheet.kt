package com.mivavik.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvofen.databinding.BottomSheetSettingsBinding
import com.mivavik.app.BaseBottomSheetFragment

/**
 * The player's video quality sheet: "Auto" and the player's video tracks. A pick applies to the
 * player, resumes it and closes the sheet (TrackSelectionHelper).
 */
class VideoQualitySettingsBottomSheet() : BaseBottomSheetFragment() {

    private lateinit var player: ExoPlayer

    constructor(player: ExoPlayer) : this() {
        this.player = player
    }

    private lateinit var bottomSheetSettingsBinding: BottomSheetSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a restore, the sheet has no player to work on, so it closes.
        if (!::player.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bottomSheetSettingsBinding = BottomSheetSettingsBinding.inflate(inflater, container, false)
        return bottomSheetSettingsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetSettingsBinding.rvQualityList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        TrackSelectionHelper(requireContext()).selectVideoTrack(
            this, player, bottomSheetSettingsBinding.rvQualityList, null
        )
    }
}
