/*
 * Shows a remote terms and conditions page in a WebView inside a full-screen activity, with a dark
 * progress dialog covering the load. onCreate binds the layout, enables JavaScript and DOM
 * storage, and installs a client that shows the dialog when a page starts and hides it when the
 * page finishes or an error arrives. onDestroy dismisses the dialog and clears its field, and the
 * back image closes the activity through onClick.
 */
package com.mivavik.termsandservice

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.solvofen.R
import com.solvofen.databinding.FragmentTermsOfServiceBinding
import com.mivavik.app.BaseActivity
import com.mivavik.app.Logger
import com.mivavik.views.ProgressDialogDarkBackground

class TermsOfService : BaseActivity(), View.OnClickListener {
    lateinit var fragmentBinding : FragmentTermsOfServiceBinding
    private var progressDialog: ProgressDialogDarkBackground? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentBinding = DataBindingUtil.setContentView(this, R.layout.fragment_terms_of_service)

        // The callbacks capture this local value, and the field keeps the same dialog reachable
        // from onDestroy.
        val background=ProgressDialogDarkBackground(this)
        progressDialog = background
        try {

            val webView = fragmentBinding.wvTermsofservice
            webView.settings.javaScriptEnabled = true
            // Enable LocalStorage.
            webView.settings.domStorageEnabled = true
            webView.webChromeClient = WebChromeClient()


            // One dialog serves every load: page start shows it, and either page finish or a
            // reported error hides it again.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    background?.show()
                }

                override fun onPageFinished(view: WebView, url: String) {
                    background?.hide()

                    fragmentBinding.wvTermsofservice.visibility = View.VISIBLE
                }
                override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                    background?.hide()
                }

            }
            webView.loadUrl("https://streaming.example/terms-and-conditions/mobile")


        } catch (e: Exception) {
            // An exception here is only logged, and the back-press listener below is still
            // attached.
            Logger().logError(e)
        }

        fragmentBinding.ivBackPress.setOnClickListener(this)

    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.iv_back_press -> {
                finish()
            }
        }
    }
}
