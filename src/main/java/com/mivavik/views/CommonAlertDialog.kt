package com.mivavik.views

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A confirmation dialog. The listener hears which dialog closed and whether its positive button
 * was pressed.
 */
class CommonAlertDialog(private val activity: Activity) {

    enum class DIALOGTYPE {
        /** A positive and a negative button. */
        DIALOG_DUAL
    }

    interface CommonDialogClosedListener {
        fun onDialogClosed(dialogAction: DIALOGTYPE?, isActionDone: Boolean)
    }

    private var listener: CommonDialogClosedListener? = null

    fun setOnDialogCloseListener(listener: CommonDialogClosedListener?) {
        this.listener = listener
    }

    /**
     * Shows message with the two button labels. A cancelable dialog also closes on back or an
     * outside tap, which counts as not done.
     */
    fun showAlertDialog(
        message: String, positiveText: String, negativeText: String, dialogType: DIALOGTYPE,
        cancelable: Boolean
    ) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                listener?.onDialogClosed(dialogType, true)
            }
            .setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                listener?.onDialogClosed(dialogType, false)
            }
            .setOnCancelListener { listener?.onDialogClosed(dialogType, false) }
            .setCancelable(cancelable)
            .show()
    }
}
