/*
 * Shows a no-internet screen with a retry button. Each tap checks connectivity through Utils: when
 * connected it leaves the screen by back press, otherwise it shows a short custom snackbar with
 * the no-internet message. Unlike the API failure screen it sends no request again and only waits
 * for the connection to return. newInstance attaches an empty arguments bundle.
 */
package com.mivavik.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.solvofen.databinding.FragmentInternetConnectionBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Utils
import com.mivavik.views.customview.SimpleCustomSnackbar
import kotlin.jvm.JvmStatic

class InternetConnectionFragment : BaseFragment() {

    private lateinit var fragmentInternetHandlingBinding: FragmentInternetConnectionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentInternetHandlingBinding =
                FragmentInternetConnectionBinding.inflate(inflater, container, false)
        return fragmentInternetHandlingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentInternetHandlingBinding.retryButton.setOnClickListener {
            // Connectivity is checked only when the user taps; the screen does not react to
            // network changes on its own.
            if (Utils.checkNetConnection(view.context)) {
                closefragment()

            } else {
                // make returns a nullable snackbar, so show is reached only through a safe call.
                SimpleCustomSnackbar.make(
                        fragmentInternetHandlingBinding.root,
                        requireContext().resources.getString(R.string.msg_no_internet),
                        BaseTransientBottomBar.LENGTH_SHORT, null,
                        R.drawable.ic_order_failed, null,
                        ContextCompat.getColor(requireContext(), R.color.black_1))?.show()
            }
        }
    }

    private fun closefragment() {
        // Leaving by back press lets the activity's back handling decide which screen is shown
        // next.
        requireActivity().onBackPressed()
    }

    companion object {
        @JvmStatic
        fun newInstance(): InternetConnectionFragment {
            val fragment = InternetConnectionFragment()
            // The bundle stays empty and the fragment reads no arguments.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
