/*
 * Shows a retry screen for a failed Retrofit call and, when the user taps retry with a network
 * connection, sends a clone of that call again. The fragment is itself the Callback for the
 * retried call, and both callbacks clear isClicked so that retry works again. A successful
 * response sets the shared apisuccessOnBackClick flag, sends a notification through Utils and
 * leaves the screen by back press. The flag is cleared each time the view is created.
 */
package com.mivavik.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvofen.R
import com.solvofen.databinding.FragmentRetrofitFailureBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A fragment to handle retrofit onfailure case when no internet was available
 * The purpose of this fragment to notify user if the internet connection was lost during retrofit
 * call and to activate retry logic
 */

class ApiOnFailureFragment<T> : BaseFragment, Callback<T> {

    /**
     * Used by newInstance; this stores the call that a retry will clone.
     */
    constructor(apiCall: Call<T>) {
        this.apiCall = apiCall
    }

    /**
     * The framework re-creates the screen through this one after a restore. The failed call can't
     * be kept, so that screen closes in onCreate.
     */
    constructor()

    /**
     * True while a cloned call is in flight, so repeated taps do not enqueue a second request.
     */
    private var isClicked: Boolean = false
    private lateinit var fragmentApiFailureBinding: FragmentRetrofitFailureBinding

    /**
     * Left unset by the no-argument constructor, which onCreate checks.
     */
    lateinit var apiCall: Call<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::apiCall.isInitialized) parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentApiFailureBinding =
            FragmentRetrofitFailureBinding.inflate(inflater, container, false)
        return fragmentApiFailureBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on each view creation so that a success from an earlier screen does not carry
        // over.
        apisuccessOnBackClick = false

        fragmentApiFailureBinding.btnRetryApi.setOnClickListener {
            if (!isClicked) {
                if (Utils.checkNetConnection(view.context)) {
                    // A Retrofit Call can run only once, so a clone is enqueued; the original call
                    // stays unchanged for any later retry.
                    apiCall.clone().enqueue(this)
                    isClicked = true
                    snackBarBuilder(
                        context,
                        "success",
                        "Retrieving data, Please wait a few seconds.."
                    )
                } else {
                    snackBarBuilder(
                        context,
                        "failure",
                        requireContext().resources.getString(R.string.msg_no_internet)
                    )
                }
            } else {
                // While a retry is pending, further taps only repeat the waiting message.
                context?.let { context ->
                    snackBarBuilder(
                        context,
                        "success",
                        "Retrieving data, Please wait a few seconds.."
                    )
                }
            }
        }

        fragmentApiFailureBinding.btnContinuePage.setOnClickListener {
            closefragment()
        }
    }
    private fun closefragment() {
        // Callbacks can arrive after the fragment is detached, when requireActivity would throw.
        if (activity != null) {
            requireActivity().onBackPressed()
        }
    }
    override fun onFailure(call: Call<T>, t: Throwable) {
        isClicked = false
        // With no context the fragment is detached, so no snackbar is shown.
        context?.let { context ->
            t.printStackTrace()
            snackBarBuilder(
                context,
                "failure",
                resources.getString(R.string.something_went_wrong)
            )
        }
    }



    override fun onResponse(call: Call<T>, response: Response<T>) {
        isClicked = false
        context?.let {
            // A non-2xx response keeps the screen open and, with isClicked cleared, the user can
            // retry.
            if (!response.isSuccessful) {
                snackBarBuilder(
                    it,
                    "failure",
                    resources.getString(R.string.something_went_wrong)
                )
                return
            }
            // Set before the back press, so it is already true when the screen closes.
            apisuccessOnBackClick = true
            Utils().sendInternetSuccessNotification(requireContext())
            closefragment()

        }
    }

    companion object {

        /**
         * Shared by all instances in the companion: it becomes true only after a successful retry
         * and false again in onViewCreated.
         */
        var apisuccessOnBackClick: Boolean = false


        @JvmStatic
        fun <T> newInstance(apiCall: Call<T>): ApiOnFailureFragment<T> {
            return ApiOnFailureFragment(apiCall)
        }
    }


}
