package com.mivavik.views.customview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.solvofen.R

/**
 * A non-cancellable dialog with a transparent window that shows an indeterminate horizontal
 * progress bar.
 */
class ProgressHorizontalDarkBackGround(context: Context) : Dialog(context) {

    fun showProgress() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_horizontal, null)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setContentView(view)
        show()
    }
}
