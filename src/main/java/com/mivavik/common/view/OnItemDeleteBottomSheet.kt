/*
 * Shows a confirmation sheet whose text depends on a dialog type and, on OK, reports the chosen
 * item to a listener. The secondary constructor stores the listener and context in fields and the
 * three strings in the arguments, which the lazy properties read on first use. onCreate drops a
 * sheet that lacks the listener, and onViewCreated picks the text and wires the buttons; Cancel
 * only dismisses.
 */
package com.mivavik.common.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.LayoutCommonBottomSheetBinding
import com.mivavik.interfaces.OnItemRemoveAction

/**
 * Asks before an item is removed. dialogType picks the message: "delete" (a plain delete),
 * "revokePrivate" (access revoked) or "revokeScheduled" (no longer available). OK hands mediaId
 * and type to onItemRemoveAction.onItemRemovedClicked.
 */
class OnItemDeleteBottomSheet() : BottomSheetDialogFragment() {

    // The strings travel in the arguments; the listener and its context can't survive a restore,
    // so a sheet the system re-creates without them is dismissed in onCreate.
    constructor(onItemRemoveAction: OnItemRemoveAction, dialogType: String, type: String, mContext: Context, mediaId: String) : this() {
        this.onItemRemoveAction = onItemRemoveAction
        this.mContext = mContext
        arguments = Bundle().apply {
            putString("dialogType", dialogType)
            putString("type", type)
            putString("mediaId", mediaId)
        }
    }

    private lateinit var onItemRemoveAction: OnItemRemoveAction
    /**
     * Read from the arguments on first access; a missing key makes the !! throw
     * NullPointerException.
     */
    private val dialogType by lazy { requireArguments().getString("dialogType")!! }
    private val type by lazy { requireArguments().getString("type")!! }
    private lateinit var mContext: Context
    private val mediaId by lazy { requireArguments().getString("mediaId")!! }

    private lateinit var deleteBottomSheetBinding: LayoutCommonBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
        if (!::onItemRemoveAction.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        deleteBottomSheetBinding = LayoutCommonBottomSheetBinding.inflate(inflater, container, false)
        return deleteBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any value other than the two revoke types, including delete and unknown strings, gets
        // the delete text and button.
        when (dialogType) {
            "revokePrivate" -> {
                deleteBottomSheetBinding.materialTextView2.text = getString(R.string.remove_access_revoke_confirmation)
                deleteBottomSheetBinding.btnOk.text = getString(R.string.yes_remove)
            }
            "revokeScheduled" -> {
                deleteBottomSheetBinding.materialTextView2.text = getString(R.string.remove_content_not_available_confirmation)
                deleteBottomSheetBinding.btnOk.text = getString(R.string.yes_remove)
            }
            else -> {
                deleteBottomSheetBinding.materialTextView2.text = getString(R.string.msg_are_you_sure_you_want_to_delete)
                deleteBottomSheetBinding.btnOk.text = getString(R.string.yes_delete)
            }
        }
        deleteBottomSheetBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        deleteBottomSheetBinding.btnOk.setOnClickListener {
            // The sheet is dismissed before the listener runs, and the listener gets the context
            // stored at construction rather than the fragment's own.
            dismiss()
            onItemRemoveAction.onItemRemovedClicked(mediaId, type, mContext)
        }
    }
}
