/*
 * Shows a fully expanded bottom sheet with two vertical lists, one for audio tracks and one for
 * subtitle tracks. Both lists are filled from the player's track details and current selection,
 * using the same adapter class told apart by the markers 1 and 2. The listener and player arrive
 * through the secondary constructor, and the listener is told when the sheet is dismissed.
 */
package com.mivavik.reeliesdrama

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalderio.vplayer.VPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.databinding.BottomSheetVerticalAudioSubTitleBinding
import com.mivavik.player.interfaces.BottomSheetStateCallBack
import com.mivavik.reeliesdrama.adapter.AudioListAdapter

class TrackSelectionAudioSubtitleBottomSheet() : BottomSheetDialogFragment() {

    private lateinit var bottomSheetCallBack: BottomSheetStateCallBack
    private var vPlayer: VPlayer? = null

    /**
     * Callers must use this constructor; the empty primary one leaves the listener unset, which is
     * what onCreate checks for.
     */
    constructor(bottomSheetCallBack: BottomSheetStateCallBack, vPlayer: VPlayer?) : this() {
        this.bottomSheetCallBack = bottomSheetCallBack
        this.vPlayer = vPlayer
    }

    private lateinit var bottomSheetPresetBinding: BottomSheetVerticalAudioSubTitleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a restore, the sheet has no listener to report to, so it closes.
        if (!::bottomSheetCallBack.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bottomSheetPresetBinding = BottomSheetVerticalAudioSubTitleBinding.inflate(inflater, container, false)
        return bottomSheetPresetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding root's parent is the container view that carries the sheet behavior, and
        // setting it to expanded opens the sheet at full height rather than at its collapsed peek
        // height.
        var bottomSheet = bottomSheetPresetBinding.root.parent as View
        var bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state =
            BottomSheetBehavior.STATE_EXPANDED

        bottomSheetPresetBinding.rvAudioList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Passes the fragment itself and the marker 1 for the audio list; with a null player, the
        // adapter receives null track details and a null selected position.
        bottomSheetPresetBinding.rvAudioList.adapter =
            AudioListAdapter(
                vPlayer,
                vPlayer?.audioTrackDetails,
                vPlayer?.audioTrackSelectedPosition,
                this, 1
            )

        bottomSheetPresetBinding.rvSubTitleList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Uses the same adapter class as the audio list, with the marker 2, fed from the subtitle
        // track details and the subtitle selection.
        bottomSheetPresetBinding.rvSubTitleList.adapter =
            AudioListAdapter(
                vPlayer,
                vPlayer?.subtitleTrackDetails,
                vPlayer?.subtitleTrackSelectedPosition,
                this, 2
            )

    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling the dialog also ends up here, since a cancelled dialog fragment is dismissed
        // too, so onCancel needs no listener call of its own.
        bottomSheetCallBack!!.onBottomSheetDismissed()
    }

}
