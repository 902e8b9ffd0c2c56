/*
 * Shows a bottom-sheet confirmation dialog whose message and OK label are picked by a title key
 * passed in its arguments; a subtitle is appended to one message and passed to the OK action.
 * newInstance packs both strings into arguments. onCreateView inflates the binding, reads the
 * strings and arranges for the sheet to open expanded and to dismiss when hidden. onViewCreated
 * records the current orientation and night mode, fills the texts and wires the buttons.
 * onConfigurationChanged compares new values against those records and rebuilds the view by detach
 * and attach when night mode flips.
 */
package com.mivavik.common.view

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.LayoutCommonBottomSheetBinding
import com.mivavik.app.Utils

class CommonDialogBottomSheet : BottomSheetDialogFragment() {
    private var dialogTitle: String? = null
    /**
     * Last orientation seen; re-read from resources in onViewCreated and updated in
     * onConfigurationChanged.
     */
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT

    /**
     * Last night-mode bits seen, kept in the same way as the orientation.
     */
    private var defaultNightModeConfiguration = Configuration.UI_MODE_NIGHT_UNDEFINED

    private lateinit var commonBottomSheetBinding: LayoutCommonBottomSheetBinding

    private var dialogSubTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply to it.
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
    }

    /**
     * The checks are an else-if, so when orientation and night mode change in one event, only the
     * orientation is recorded and the night-mode change does not trigger a rebuild in that call.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // The mask keeps only the night bits of uiMode, so changes to other uiMode fields are
        // ignored.
        val nightModeFlags = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        if (defaultOrientationConfiguration != orientation && (
                    orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT)
        ) {
            defaultOrientationConfiguration = orientation
        } else if (nightModeFlags != defaultNightModeConfiguration && (
                    nightModeFlags == Configuration.UI_MODE_NIGHT_YES || nightModeFlags == Configuration.UI_MODE_NIGHT_NO)
        ) {
            defaultNightModeConfiguration = nightModeFlags
            // Detaching then attaching destroys and recreates the fragment's view, so onCreateView
            // and onViewCreated run again with the new theme resources.
            parentFragmentManager.beginTransaction().detach(this)
                .commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        commonBottomSheetBinding = LayoutCommonBottomSheetBinding.inflate(inflater, container, false)
        // toString() on a missing argument yields the text "null", which matches no key below, so
        // the layout's default texts stay.
        dialogTitle = arguments?.getString(ARG_NAME).toString()
        dialogSubTitle = arguments?.getString(STUDIO_TITLE).toString()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        dialog?.setOnShowListener {
            // Posted so the sheet lookup and state change run after the show callback has
            // returned.
            Handler().post {
                val dialogSheet = dialog as? BottomSheetDialog
                val bottomSheet =
                    dialogSheet?.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet) as? FrameLayout
                bottomSheet?.let {
                    // Forces the sheet fully open instead of stopping at its peek height.
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(dialogSheet: View, newDialogState: Int) {

                            when (newDialogState) {
                                // While the sheet is dragged, its height is reset to wrap content.
                                BottomSheetBehavior.STATE_DRAGGING -> {
                                    val layoutParams = dialogSheet.getLayoutParams()
                                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                                    val slideUpAnimation: Animation =
                                        AnimationUtils.loadAnimation(context, R.anim.slide_up_login)
                                    dialogSheet.setLayoutParams(layoutParams)
                                }
                                BottomSheetBehavior.STATE_EXPANDED -> {
                                }
                                BottomSheetBehavior.STATE_COLLAPSED -> {
                                }
                                BottomSheetBehavior.STATE_SETTLING -> {
                                }
                                BottomSheetBehavior.STATE_HALF_EXPANDED -> {

                                }
                                // Swiping the sheet fully away dismisses the fragment, not just
                                // the dialog window.
                                BottomSheetBehavior.STATE_HIDDEN -> this@CommonDialogBottomSheet.dismiss()
                            }

                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            }
        }
        dialog?.setCanceledOnTouchOutside(true)
        return commonBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-read on every view creation, including after a detach and attach, so later
        // comparisons start from the configuration now applied.
        defaultOrientationConfiguration = resources.configuration.orientation
        defaultNightModeConfiguration = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // The sheet's container is made transparent so only the inflated layout's own background
        // is drawn.
        val parent = view.parent as View
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent))

        // Keys are matched exactly and are case-sensitive; an unknown key leaves the layout's
        // default message and button text.
        if (dialogTitle.equals("logout")) {
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.logout_alert_message)
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_logout)
        } else if (dialogTitle.equals("unfollowstudio")) {
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.unfollow_this_studio_confirmation)
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_unfollow)
        } else if (dialogTitle.equals("myhistory")) {
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.delete_all_history)
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_delete)
        } else if (dialogTitle.equals("mywatchlist")) {
            // Example: a subtitle of "Drama" gives the confirmation string followed by "Drama?".
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.myhistory_delete_confirmation) +
                    dialogSubTitle + "?"
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_delete)
        } else if (dialogTitle.equals("changelanguage")) {
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.change_app_language)
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_change)
        }else if (dialogTitle.equals("removeprofile")) {
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.remove_app_language)
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_remove)
        }

        commonBottomSheetBinding.btnCancel.setOnClickListener {
            dismiss()
        }

        // The sheet is dismissed before the action is sent; "logout" triggers
        // sendLogoutUserAction, and every other key, unmatched ones included, calls
        // sendOkBtnAction with the subtitle.
        commonBottomSheetBinding.btnOk.setOnClickListener {
            if (dialogTitle.equals("logout")) {
                dismiss()
                Utils().sendLogoutUserAction(activity)
            } else {
                dismiss()
                Utils().sendOkBtnAction(activity,dialogSubTitle)
            }
        }

    }


    companion object {
        const val ARG_NAME = "title"
        const val STUDIO_TITLE = "studiotitle"

        /**
         * Both strings are stored in the arguments Bundle so they are restored when the system
         * recreates the fragment; a null title is stored as null and later read as "null".
         */
        fun newInstance(dialogTitle: String?, dialogSubTitle: String): CommonDialogBottomSheet? {
            val fragment = CommonDialogBottomSheet()
            val args = Bundle()
            args.putString(ARG_NAME, dialogTitle)
            args.putString(STUDIO_TITLE, dialogSubTitle)
            fragment.arguments = args
            return fragment
        }
    }
}
