/*
 * Shows a bottom sheet with two lists, audio tracks and subtitles, for a given ExoPlayer, and can
 * hide either column. The player and the two hide flags come in through the secondary constructor.
 * onCreateView inflates the binding. onViewCreated then uses the flags to trim the layout, sets up
 * both RecyclerViews and hands them, with the player, to TrackSelectionHelper. The sheet opens
 * expanded and closes itself once it leaves the dragging state.
 */
package com.mivavik.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvofen.databinding.BottomSheetAudioSubTitleBinding
import com.mivavik.app.BaseBottomSheetFragment

class AudioSubtitleBottomSheet() : BaseBottomSheetFragment() {

    private lateinit var player: ExoPlayer
    /**
     * Null behaves like false: only an exact true hides a column.
     */
    private var isAudioHidden: Boolean? = null
    private var isSubtitleHidden: Boolean? = null

    constructor(player: ExoPlayer, isAudioHidden: Boolean?, isSubtitleHidden: Boolean?) : this() {
        this.player = player
        this.isAudioHidden = isAudioHidden
        this.isSubtitleHidden = isSubtitleHidden
    }

    /**
     * Assigned in onCreateView and read in onViewCreated, which runs after it.
     */
    private lateinit var bottomSheetAudioSubTitleBinding: BottomSheetAudioSubTitleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a restore, the sheet has no player to work on, so it closes.
        if (!::player.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bottomSheetAudioSubTitleBinding =
            BottomSheetAudioSubTitleBinding.inflate(inflater, container, false)
        return bottomSheetAudioSubTitleBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = requireView().parent as View
        val bottomSheetBehaviour = BottomSheetBehavior.from(parent)
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        // This is the full width for both columns, and each branch below narrows it to 700 when
        // one column goes away.
        bottomSheetBehaviour.maxWidth = 1120

        // Audio wins when both flags are true: only this branch runs, so the subtitle column stays
        // visible and the sheet never hides both columns.
        if (isAudioHidden == true) {
            bottomSheetBehaviour.maxWidth = 700
            bottomSheetAudioSubTitleBinding.tvAudio.visibility = View.GONE
            bottomSheetAudioSubTitleBinding.rvAudioList.visibility = View.GONE
            bottomSheetAudioSubTitleBinding.guideline.setGuidelinePercent(0f)
        } else if (isSubtitleHidden == true) {
            bottomSheetBehaviour.maxWidth = 700
            bottomSheetAudioSubTitleBinding.tvSubTitleQuality.visibility = View.GONE
            bottomSheetAudioSubTitleBinding.rvSubTitleList.visibility = View.GONE
            bottomSheetAudioSubTitleBinding.guideline.setGuidelinePercent(1f)
        }

        bottomSheetAudioSubTitleBinding.rvAudioList.layoutManager =
            LinearLayoutManager(this@AudioSubtitleBottomSheet.getContext(), LinearLayoutManager.VERTICAL, false)
        // With nested scrolling off, list scrolls are not passed up to the sheet as nested
        // scrolls.
        bottomSheetAudioSubTitleBinding.rvAudioList.isNestedScrollingEnabled = false

        bottomSheetAudioSubTitleBinding.rvSubTitleList.layoutManager =
            LinearLayoutManager(this@AudioSubtitleBottomSheet.getContext(), LinearLayoutManager.VERTICAL, false)
        bottomSheetAudioSubTitleBinding.rvSubTitleList.isNestedScrollingEnabled = false

        TrackSelectionHelper(requireContext()).selectAudioSubTitleTrack(
            this@AudioSubtitleBottomSheet,player,bottomSheetAudioSubTitleBinding.rvAudioList, bottomSheetAudioSubTitleBinding.rvSubTitleList
        )

        bottomSheetBehaviour.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Every state above STATE_DRAGGING (1) counts, including STATE_SETTLING and
                // STATE_EXPANDED, so releasing a drag dismisses the sheet even if it would snap
                // back open.
                if (newState > 1) {
                    val sheet = this@AudioSubtitleBottomSheet
                    val callback = this
                    // Dismissal and callback removal are posted, so they run after the behavior
                    // has finished dispatching this state change.
                    bottomSheet.post {
                        sheet.dismissAllowingStateLoss()
                        bottomSheetBehaviour.removeBottomSheetCallback(callback)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }
}
