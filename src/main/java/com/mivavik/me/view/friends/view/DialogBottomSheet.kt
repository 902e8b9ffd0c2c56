/*
 * Shows a bottom sheet that asks the user to confirm an action and reports the OK tap to the
 * caller's listener. The title key is stored in the fragment arguments, but the listener is held
 * only in a field. onCreate therefore closes a sheet that was rebuilt without its listener. For
 * the key "unfollowstudio", onViewCreated replaces the question and the OK button text; any other
 * key keeps the layout's own text.
 */
package com.mivavik.me.view.friends.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.LayoutCommonBottomSheetBinding
import com.mivavik.interfaces.EmailInviteInterface

/**
 * Confirmation sheet; "unfollowstudio" asks before a studio is unfollowed. OK dismisses the sheet
 * and calls emailInviteInterface.inviteDialogInterface.
 */
class DialogBottomSheet() : BottomSheetDialogFragment() {

    // The title travels in the arguments; the listener can't survive a restore, so a sheet the
    // system re-creates without it is dismissed in onCreate.
    constructor(emailInviteInterface: EmailInviteInterface, dialogTitle: String) : this() {
        this.emailInviteInterface = emailInviteInterface
        arguments = Bundle().apply { putString("dialogTitle", dialogTitle) }
    }

    private lateinit var emailInviteInterface: EmailInviteInterface
    /**
     * Read on first use in onViewCreated; a missing "dialogTitle" argument throws at that point.
     */
    private val dialogTitle by lazy { requireArguments().getString("dialogTitle")!! }

    private lateinit var dialogBottomSheetBinding: LayoutCommonBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
        if (!::emailInviteInterface.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogBottomSheetBinding = LayoutCommonBottomSheetBinding.inflate(inflater, container, false)
        return dialogBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialogTitle == "unfollowstudio") {
            dialogBottomSheetBinding.materialTextView2.text = getString(R.string.unfollow_this_studio_confirmation)
            dialogBottomSheetBinding.btnOk.text = getString(R.string.yes_unfollow)
        }
        dialogBottomSheetBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        dialogBottomSheetBinding.btnOk.setOnClickListener {
            // The sheet is dismissed before the listener is called, so the listener runs while the
            // sheet is already closing.
            dismiss()
            emailInviteInterface.inviteDialogInterface()
        }
    }
}
