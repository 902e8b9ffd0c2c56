/*
 * Screen where the user types a code to activate a TV. The binding is inflated in onCreateView and
 * wired up in onFragmentCreated. That hook must run before any click, since the handlers use the
 * binding and the progress dialog. The OTP view reports through addTextChange whether the code is
 * complete, which enables or disables submit. Submit sends the code, shows the dialog and leaves
 * the screen on success. A theme change replaces the screen with a fresh instance.
 */
package com.mivavik.home.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.solvofen.R
import com.solvofen.databinding.FragmentActivateTvBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Utils
import com.mivavik.model.UserResponse
import com.mivavik.otpcustomview.otpedittext.OTPListener
import com.mivavik.views.ProgressDialogDarkBackground

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivateTvBaseView : BaseFragment(), OTPListener {
    private lateinit var fragmentActivateTvBinding: FragmentActivateTvBinding
    private lateinit var loadingProgress: ProgressDialogDarkBackground

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentActivateTvBinding = FragmentActivateTvBinding.inflate(inflater, container, false)
        return fragmentActivateTvBinding.root
    }

    override fun onFragmentCreated() {
        // The !! throws if the fragment has no activity at this point.
        loadingProgress = activity?.let { ProgressDialogDarkBackground(it) }!!

        // Focus goes to the code field, and this fragment registers as its listener, so
        // addTextChange drives the button state.
        fragmentActivateTvBinding.editOtp.requestFocusOTP()
        fragmentActivateTvBinding.editOtp.textOnChangeListener(this)

        fragmentActivateTvBinding.btnSubmit.setOnClickListener {
            hitActivateTvApi()
        }

        fragmentActivateTvBinding.ivBackPress.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    /**
     * Looks up whatever fragment occupies frame_layout, which is not necessarily this one, and
     * removes it without animation. A new ActivateTvBaseView is then added and pushed onto the
     * back stack. If the container is empty, nothing is removed or added.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        /*Remove the current fragment and add a fresh ActivateTvBaseView*/
        val fragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        fragment?.let {
            parentFragmentManager.beginTransaction().setCustomAnimations(0,0).remove(it)
                .commitAllowingStateLoss()
        }
        if (fragment != null) {
            parentFragmentManager.beginTransaction().add(R.id.frame_layout, ActivateTvBaseView()).setCustomAnimations(0,0)
                .addToBackStack(ActivateTvBaseView::class.java.simpleName).commitAllowingStateLoss()
        }
    }

    override fun addTextChange(isEnableButton: Boolean) {
        if (isEnableButton) {
            // toggleSoftInput flips the keyboard rather than only showing it, so a keyboard that
            // is open when the code completes gets hidden. The !! throws if the service lookup
            // yields null.
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            updateOTPButton(1)
        } else {
            updateOTPButton(0)
        }
    }

    /**
     * Only flag 1 enables the button with the gradient and white text. Any other value, for
     * example 0 or 2, disables it with the plain background and hint-coloured text.
     */
    private fun updateOTPButton(flag: Int) {

        if (flag == 1) {
            fragmentActivateTvBinding.btnSubmit.background =
                ContextCompat.getDrawable(
                    AppController.instance,
                    R.drawable.button_gradient_background
                )
            fragmentActivateTvBinding.btnSubmit.isEnabled = true
            fragmentActivateTvBinding.btnSubmit.setTextColor(
                resources.getColor(
                    R.color.white
                )
            )
        } else {

            fragmentActivateTvBinding.btnSubmit.background =
                ContextCompat.getDrawable(
                    AppController.instance,
                    R.drawable.button_normal_background
                )
            fragmentActivateTvBinding.btnSubmit.isEnabled = false
            fragmentActivateTvBinding.btnSubmit.setTextColor(
                resources.getColor(
                    R.color.text_hint_color
                )
            )
        }

    }

    //Activates the TV with the entered code
    private fun hitActivateTvApi() {
        // The same keyboard toggle as in addTextChange runs before the dialog shows.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        loadingProgress.showProgress()
        // The code is read as text from the OTP view. If the rest client or its services are null,
        // the call is null and nothing is enqueued.
        val activateTvCall =
            AppController.restClient?.gudShoServices?.activateTv(fragmentActivateTvBinding.editOtp.otp.toString())

        activateTvCall?.enqueue(object : Callback<UserResponse> {
            // On a network failure the dialog closes without any message, and the user stays on
            // this screen.
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                loadingProgress.dismiss()

            }

            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {
                if (response.isSuccessful) {
                    loadingProgress.dismiss()
                    // onBackPressed returns to whatever was beneath this fragment on the back
                    // stack.
                    activity?.onBackPressed()

                } else {
                    activity?.let {
                        // Error responses are reported against the dashboard root view, so
                        // DashboardBaseView.dashboardBaseView must already be set when this runs.
                        Utils.onSuccessError(
                            DashboardBaseView.dashboardBaseView.root,
                            it,
                            response
                        )

                    }
                    loadingProgress.dismiss()
                }
            }
        })
    }
}
