/*
 * Shows one custom snackbar described by the "type" and "message" extras of its starting intent,
 * then finishes itself 1.5 seconds later. A message extra is shown as given; without one, a
 * default word matching the type is shown.
 */
package com.mivavik

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.mivavik.app.BaseActivity
import com.mivavik.views.customview.SimpleCustomSnackbar

class SnackbarActivity : BaseActivity() {
    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_snackbar)
        val layout = findViewById<ConstraintLayout>(R.id.root)!!
        val message = intent.getStringExtra("message")
        val type = intent.getStringExtra("type")

        // "success" gets the success icon, "private" gets the warning icon with LENGTH_LONG, and
        // any other or missing type gets the failure icon; all three share the same background
        // colour.
        if (type=="success"){
            val simpleCustomSnackbar = SimpleCustomSnackbar.make(
                layout,
                intent.getStringExtra("message") ?: "Success",
                Snackbar.LENGTH_SHORT, null,
                R.drawable.ic_order_success,null,
                ContextCompat.getColor(this, R.color.toast_bg))
            simpleCustomSnackbar?.show()
        }
        else if (intent.getStringExtra("type")=="private"){
            val simpleCustomSnackbar = SimpleCustomSnackbar.make(
                layout,
                intent.getStringExtra("message") ?: "Warning",
                Snackbar.LENGTH_LONG, null,
                R.drawable.ic_warning,null,
                ContextCompat.getColor(this, R.color.toast_bg))
            simpleCustomSnackbar?.show()
        }
        else{
            val simpleCustomSnackbar = SimpleCustomSnackbar.make(
                layout,
                intent.getStringExtra("message") ?: "Error",
                Snackbar.LENGTH_SHORT, null,
                R.drawable.ic_order_failed,null,
                ContextCompat.getColor(this, R.color.toast_bg))
            simpleCustomSnackbar?.show()
        }
        // The activity closes 1500 ms after onCreate whatever snackbar length was chosen, so a
        // LENGTH_LONG snackbar is removed along with it.
        Handler().postDelayed({
            finish()
        }, 1500)
    }
}
