/*
 * Shows a fully expanded bottom sheet listing the player's video resolutions and passes the
 * current video selection to the list's adapter. It tells the listener when the sheet is cancelled
 * or dismissed. The listener and player come only through the constructor and are kept for the
 * fragment's lifetime.
 */
package com.mivavik.reeliesdrama

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalderio.vplayer.VPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.databinding.BottomSheetPresetBinding
import com.mivavik.player.interfaces.BottomSheetStateCallBack
import com.mivavik.reeliesdrama.adapter.PresetListAdapter

class TrackSelectionVideoBottomSheet(
    private val bottomSheetCallBack: BottomSheetStateCallBack,
    private val vPlayer: VPlayer?
) : BottomSheetDialogFragment() {

    private lateinit var bottomSheetPresetBinding: BottomSheetPresetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bottomSheetPresetBinding = BottomSheetPresetBinding.inflate(inflater, container, false)
        return bottomSheetPresetBinding.root
    }

    @OptIn(UnstableApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var bottomSheet = bottomSheetPresetBinding.root.parent as View
        var bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // The root's parent is the view that carries the sheet behavior; expanding it shows the
        // whole list at once instead of stopping at the peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        bottomSheetPresetBinding.rvPresetList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter also receives this fragment; with a null player, both the resolutions and
        // the selected position reach it as null.
        bottomSheetPresetBinding.rvPresetList.adapter =
            PresetListAdapter(
                vPlayer,
                vPlayer?.videoTrackResolutionDetails,
                vPlayer?.videoTrackSelectedPosition,
                this
            )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel is followed by a dismiss, so a single cancel reaches the listener here and
        // again from onDismiss.
        bottomSheetCallBack!!.onBottomSheetDismissed()
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every close, whether it came from a cancel or from a dismiss call.
        bottomSheetCallBack!!.onBottomSheetDismissed()
    }

}
