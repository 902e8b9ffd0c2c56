/*
 * Shows an options sheet with share, quality and subtitle entries for a VPlayer, and reports the
 * tapped entry through OnOptionSelection before closing. The activity, player and listener arrive
 * through the secondary constructor or newInstance. onViewCreated wires the three click targets
 * and records the current orientation and night mode as baselines. onConfigurationChanged compares
 * new values against those baselines and rebuilds the view only on a night-mode switch. Dismissal
 * and cancel both call player.btnActionPlay().
 */
package com.mivavik.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.zalderio.vplayer.VPlayer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentMicroSeriesOptionBinding
import com.mivavik.app.Utils
import com.mivavik.shodetailpage.view.DetailPageBaseView

@OptIn(UnstableApi::class)
class MicroSeriesOptionBottomSheet() : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Set only by the secondary constructor; the no-argument constructor leaves all three unset.
     */
    lateinit var activity: Activity
    lateinit var player: VPlayer
    lateinit var optionSelection: OnOptionSelection

    constructor(activity: Activity, player: VPlayer, optionSelection: OnOptionSelection) : this() {
        this.activity = activity
        this.player = player
        this.optionSelection = optionSelection
    }

    private var defaultOrientationConfiguration: Int = Configuration.ORIENTATION_PORTRAIT

    private var defaultNightModeConfiguration: Int = Configuration.UI_MODE_NIGHT_UNDEFINED

    companion object {
        /**
         * Creates a new instance of MicroSeriesOptionBottomSheet
         */

        @OptIn(UnstableApi::class)
        fun newInstance(
            activity: Activity, player: VPlayer, optionSelection: OnOptionSelection
        ): MicroSeriesOptionBottomSheet? {
            // Declared nullable, yet it always returns a new sheet.
            return MicroSeriesOptionBottomSheet(activity, player, optionSelection)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Re-created after a restore, the sheet has no player to work on, so it closes.
        if (!::player.isInitialized) dismiss()
    }

    private lateinit var restrictionBinding: FragmentMicroSeriesOptionBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        restrictionBinding =
            FragmentMicroSeriesOptionBinding.inflate(inflater, container, false)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dialog?.let {
            Utils().setOnShowBottomDialogListener(it, true)
        }
        return restrictionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = view.parent as View
        // Clears the container's background so only the inflated layout's own drawing shows.
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent))
        // These are the baselines for onConfigurationChanged, read from the configuration the view
        // was built under.
        defaultOrientationConfiguration =
            resources.configuration.orientation
        defaultNightModeConfiguration = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        Utils().checkReelsAudioAndSubtitle(
            activity,
            player,
            restrictionBinding.subtitleTxt,
            restrictionBinding.subTitleLayout,
            restrictionBinding.qualityDivider
        )
        restrictionBinding.shareLayout.setOnClickListener(this)
        restrictionBinding.qualityLayout.setOnClickListener(this)
        restrictionBinding.subTitleLayout.setOnClickListener(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        val orientations = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // An orientation change to landscape or portrait only records the new value and returns,
        // so a change that also flips night mode skips the rebuild. For example, portrait/day to
        // landscape/night stores landscape but keeps the old night value, and the rebuild waits
        // for a later change.
        if (defaultOrientationConfiguration != orientation) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
                defaultOrientationConfiguration = orientation
                return
            }
        }

        // A switch to a defined night mode rebuilds the view through detach and attach. This
        // picks up theme resources.
        if (orientations != defaultNightModeConfiguration && (orientations == Configuration.UI_MODE_NIGHT_YES || orientations == Configuration.UI_MODE_NIGHT_NO)) {
            defaultNightModeConfiguration = orientations
            // Each transaction is committed on its own and allows state loss, so it still goes
            // through after onSaveInstanceState.
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        }
    }

    interface OnOptionSelection {
        fun onOptionSelected(option: OptionStatus)
    }

    enum class OptionStatus {
        SHARE, SUBTITLE, QUALITY
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also reached through the dismiss() in onClick.
        player.btnActionPlay()
    }

    override fun onCancel(dialog: DialogInterface) {
        // A dialog cancel also leads to onDismiss, so btnActionPlay runs from both callbacks on a
        // cancel.
        super.onCancel(dialog)
        DetailPageBaseView.callBack()
        player.btnActionPlay()
    }

    override fun onClick(view: View?) {
        // The listener hears the choice before the sheet closes, and clicks with any other id
        // still reach dismiss().
        when (view?.id) {
            R.id.share_layout -> {
                optionSelection.onOptionSelected(OptionStatus.SHARE)
            }

            R.id.quality_layout -> {
                optionSelection.onOptionSelected(OptionStatus.QUALITY)
            }

            R.id.sub_title_layout -> {
                optionSelection.onOptionSelected(OptionStatus.SUBTITLE)
            }
        }
        dismiss()
    }
}
