/*
 * Non-cancelable dialog with a transparent window that shows the progress_loader layout.
 * showProgress inflates, sets and shows it in one call, printing and logging any exception instead
 * of throwing.
 */
package com.mivavik.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import com.solvofen.R

class ProgressLoader(context: Context) : Dialog(context) {

    fun showProgress() {
        try {
            val inflate = LayoutInflater.from(context).inflate(R.layout.progress_loader, null)
            if (window != null) window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back press and outside taps cannot close it, so the caller must dismiss it.
            setCancelable(false)
            setContentView(inflate)
            show()

        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.e("t",Unit.toString())
        }
    }
}
