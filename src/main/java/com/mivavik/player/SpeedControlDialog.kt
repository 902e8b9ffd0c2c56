/*
 * Shows a bottom sheet that sets an ExoPlayer's playback speed from 0.5x to 2x. The seek bar's
 * progress drives everything else. Preset radio buttons and the plus/minus buttons only move that
 * progress. Its change listener then applies the speed to the player, rewrites the header and
 * syncs the radio selection. The player must be passed in through the constructor or newInstance
 * before the view is created, since onViewCreated reads its current speed.
 */
package com.mivavik.player

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.SeekBar

import androidx.annotation.OptIn
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentSpeedControlBinding
import com.mivavik.app.Logger

import kotlin.math.roundToInt

class SpeedControlDialog() : BottomSheetDialogFragment(),
    RadioGroup.OnCheckedChangeListener {

    /**
     * Set only by the secondary constructor. Every speed read and write goes through it, so
     * reaching it before that throws.
     */
    lateinit var shoPlayer : ExoPlayer

    constructor(shoPlayer : ExoPlayer) : this() {
        this.shoPlayer = shoPlayer
    }

    lateinit var binding :FragmentSpeedControlBinding

    private var bottomLoginSheet: FrameLayout? = null
    /**
     * Holds the last speed passed to setPlaybackSpeed.
     */
    private var playbackSpeed = 1.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Re-created after a restore, the sheet has no player to work on, so it closes.
        if (!::shoPlayer.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding= FragmentSpeedControlBinding.inflate(inflater,container,false)
        // Sizing waits for the show event, when the dialog's sheet container can be found.
        dialog?.setOnShowListener {
            val d = dialog as? BottomSheetDialog
            val bottomSheet =
                d?.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet) as? FrameLayout

            val displayMetrics = DisplayMetrics()

            requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            bottomSheet?.let {
                // A peek height equal to the full display height, together with the expanded
                // state, opens the sheet at full height instead of partway.
                BottomSheetBehavior.from(it).peekHeight = displayMetrics.heightPixels
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }

            bottomLoginSheet = bottomSheet
            bottomSheet?.let {
                val behavoir = BottomSheetBehavior.from(it)
                behavoir.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    // Keep the sheet expanded instead of letting it be dragged down
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavoir.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }

        dialog?.setCanceledOnTouchOutside(true)


        return binding.root
    }

    @SuppressLint("SetTextI18n")
    @OptIn(UnstableApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.radioGroup.setOnCheckedChangeListener(this)
        // The seek bar has 31 steps, 0 to 30, covering 0.5x to 2.0x.
        binding.speedSeekBar.max = 30

        Logger().logInfo("speed::${shoPlayer.playbackParameters.speed * 10}")

        // Converts the current speed back to a step. For example, 1.25x gives (1.25 - 0.5) / 0.05
        // = 15, and rounding absorbs float error. This is set before the seek bar listener is
        // attached, so it does not re-apply the speed.
        binding.speedSeekBar.progress = ((shoPlayer.playbackParameters.speed - 0.5f) / 0.05f).roundToInt()

        // Checking a preset here fires onCheckedChanged, which finds the seek bar already at that
        // step and leaves it alone.
        updateSpeedPlaybackSetup(shoPlayer.playbackParameters.speed)

        setPlaybackSpeed(shoPlayer.playbackParameters.speed)

        binding.speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {


            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                // Each seek bar step adds 0.05x to a base speed of 0.5x
                val progressedValue = 0.5f + (progress * 0.05f)

                setPlaybackSpeed(progressedValue)

                updateSpeedPlaybackSetup(progressedValue)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding.speedMinusPlus.setOnClickListener {

            // Moves one 0.05x step up, capped at step 30 (2x).
            val progress = (binding.speedSeekBar.progress+1).coerceAtMost(binding.speedSeekBar.max)
            binding.speedSeekBar.progress = progress
        }

        binding.speedMinusBtn.setOnClickListener {
            // Moves one step down, floored at step 0 (0.5x).
            val progress = (binding.speedSeekBar.progress-1).coerceAtLeast(0)
            binding.speedSeekBar.progress = progress
        }

    }

    /**
     * Maps each preset to its step, where step = (speed - 0.5) / 0.05, so 0.75x is 5 and 2x is 30.
     * Any other id, including the -1 sent by clearCheck, leaves progress at -1 and changes
     * nothing. Skipping an equal progress keeps the radio and seek bar listeners from feeding each
     * other.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

        var progress = -1

        when(checkedId)
        {
            R.id.one_selector -> progress = 0
            R.id.two_selector -> progress = 5
            R.id.normal_selector -> progress = 10
            R.id.four_selector->progress = 15
            R.id.five_selector-> progress = 20
            R.id.six_selector -> progress = 30
        }
        Logger().logInfo("Progress_Value", progress.toString()+" "+ binding.speedSeekBar.progress)
        if(progress!=-1&&binding.speedSeekBar.progress!=progress) binding.speedSeekBar.progress = progress
    }

    private fun setPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
        // Applies the speed to the player at once, so dragging the seek bar changes playback live.
        shoPlayer.setPlaybackParameters(PlaybackParameters(speed))

        // Adds the localized "normal" label only at exactly 1x.
        binding.headerTitle.text =speedText(speed)+ (if(speed==1.0f) " "+getString(R.string.normal) else "")

    }

    private fun speedText(speed: Float): String {

        // 1x and 2x are shown bare. Other speeds use two decimals, so 1.35 becomes 1.35x.
        return if(speed==1.0f) "1x" else if(speed==2.0f) "2x" else "%.2f".format(speed)+"x"
    }

    private fun updateSpeedPlaybackSetup(speed: Float) {

        // Only the six preset speeds select a button. An in-between speed such as 1.1x clears the
        // selection, so no preset looks active.
        if(speed==0.5f)binding.radioGroup.check(R.id.one_selector) else if(speed==0.75f) binding.radioGroup.check(R.id.two_selector) else if(speed==1.0f) binding.radioGroup.check(R.id.normal_selector) else if(speed==1.25f) binding.radioGroup.check(R.id.four_selector) else if(speed==1.5f) binding.radioGroup.check(R.id.five_selector) else if(speed==2.0f) binding.radioGroup.check(R.id.six_selector)else binding.radioGroup.clearCheck()
    }

    companion object {

        /**
         * Hands the player to the constructor, the only path that sets shoPlayer.
         */
        fun newInstance(exoPlayer: ExoPlayer): SpeedControlDialog =
            SpeedControlDialog(exoPlayer)
    }
}
