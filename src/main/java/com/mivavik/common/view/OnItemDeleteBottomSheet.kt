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
class OnItemDeleteBottomSheet(
    private val onItemRemoveAction: OnItemRemoveAction,
    private val dialogType: String,
    private val type: String,
    private val mContext: Context,
    private val mediaId: String
) : BottomSheetDialogFragment() {

    private lateinit var deleteBottomSheetBinding: LayoutCommonBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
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
            dismiss()
            onItemRemoveAction.onItemRemovedClicked(mediaId, type, mContext)
        }
    }
}
