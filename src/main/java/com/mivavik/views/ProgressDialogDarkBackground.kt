/*
 * Non-cancelable dialog that shows a round progress layout on a transparent window and tints the
 * spinner with the app's primary colour. showProgress builds and shows the dialog in one call; any
 * exception is printed and logged rather than thrown.
 */
package com.mivavik.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.solvofen.R

class ProgressDialogDarkBackground(context: Context) : Dialog(context) {

    fun showProgress() {
        try {
            val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_progress_round, null)
            if (window != null) window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setContentView(inflate)
            show()
            // The spinner is looked up in the inflated view and tinted after show(); SRC_IN keeps
            // the drawable's shape and replaces its colour.
            val imageView = inflate.findViewById<ProgressBar>(R.id.progress_loading_bar)
            // From API 28 a PorterDuffColorFilter object is set; older versions use the
            // colour-and-mode overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) imageView.indeterminateDrawable.setColorFilter(PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.app_primary_color), PorterDuff.Mode.SRC_IN)) else imageView.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, R.color.app_primary_color), PorterDuff.Mode.SRC_IN)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.e("t",Unit.toString())
        }
    }
}
