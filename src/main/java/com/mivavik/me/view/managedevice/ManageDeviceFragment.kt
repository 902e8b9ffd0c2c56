/*
 * Shows the user's devices in a list filled from the profile-details call, and keeps related local
 * and analytics state current from the same response. Each fetch enqueues the request; a
 * successful reply stores the restriction key and any active subscription through Utils, swaps in
 * a new ManageDeviceAdapter, wires the back button and pushes coin and paid-status user
 * properties. The fragment hands itself to the adapter, which can call refreshList to run the same
 * fetch again. A theme change replaces whatever sits in frame_layout with a fresh instance of this
 * fragment.
 */
package com.mivavik.me.view.managedevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvofen.R
import com.solvofen.databinding.FragmentManageDeviceBinding
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ManageDeviceFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ManageDeviceFragment : BaseFragment(), ManageDeviceAdapter.RefreshList {
    /**
     * Assigned in onCreateView; the response callback reads it, so a fetch must not start before
     * the view is inflated.
     */
    lateinit var binding: FragmentManageDeviceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentManageDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the first fetch only once the view and binding exist.
        GlobalScope.launch(Dispatchers.Main) {
            getDevices()
        }
    }

    /**
     * Rebuilds the screen by removing the fragment in frame_layout and adding a new instance in
     * its place, pushed onto the back stack under this class's simple name.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val currentFragment =
            parentFragmentManager.findFragmentById(R.id.frame_layout);
        currentFragment?.let {
            parentFragmentManager
                .beginTransaction()
                .remove(it)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        };
        // A replacement is created only when frame_layout held a fragment; if it was empty,
        // nothing is removed or added.
        val managerDevices = currentFragment?.let { ManageDeviceFragment() };
        managerDevices?.let {
            parentFragmentManager
                .beginTransaction()
                .add(R.id.frame_layout, managerDevices)
                .addToBackStack(ManageDeviceFragment::class.java.simpleName)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        };
    }

    /**
     * Switches to the IO dispatcher only to build and enqueue the call; enqueue returns at once
     * and all work happens in the callback. If restClient or the service is null, no request is
     * made and the list stays as it was.
     */
    suspend fun getDevices() {
        withContext(Dispatchers.IO) {
            val call = AppController.restClient?.gudShoServices?.getProfileDetails()

            call?.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    if (response.isSuccessful) {
                        //handling subscription updated restriction key thing
                        Utils().setRestrictionKey(response)
                        // Subscription data is saved only when the response carries an active
                        // subscription; otherwise the stored value is left untouched.
                        response.body()?.response?.activeSubscription?.let {
                            Utils().setSubscriptionData(
                                it
                            )
                        }
                        binding.rvDeviceList.layoutManager =
                            LinearLayoutManager(binding.rvDeviceList.context, LinearLayoutManager.VERTICAL, false)
                        // If deviseList is null, the adapter is null and assigning it empties the
                        // list.
                        val adpater = response.body()?.response?.deviseList?.let {
                            ManageDeviceAdapter(
                                it,
                                binding.rvDeviceList.context,
                                this@ManageDeviceFragment
                            )
                        }
                        binding.rvDeviceList.adapter = adpater
                        // Repeated fetches reuse the same RecyclerView, so the divider is added
                        // only once.
                        if (binding.rvDeviceList.itemDecorationCount == 0) binding.rvDeviceList.addItemDecoration(
                            DividerItemDecoration(
                                binding.rvDeviceList.context,
                                DividerItemDecoration.VERTICAL
                            )
                        )
                        binding.ivBackPress.setOnClickListener {
                            this@ManageDeviceFragment.activity?.onBackPressed()

                        }
                        // For example, coins 5 sets has_paid; coins 0 sets it only when
                        // isUpgradePlan is true; coins 0 with isUpgradePlan false leaves has_paid
                        // alone. Whenever coins is present, coin_balance and subscription_status
                        // are always sent, and a missing plan name is sent as the text "null".
                        response.body()?.response?.coins?.let { coinBalance ->

                            if (coinBalance <= 0) {
                                // Only update if user is upgraded
                                if (response.body()?.response?.isUpgradePlan == true) {
                                    AnalyticsManager.updateUserProperties(
                                        mapOf("has_paid" to true)
                                    )
                                }
                            } else {
                                AnalyticsManager.updateUserProperties(
                                    mapOf("has_paid" to true)
                                )
                            }

                            AnalyticsManager.updateUserProperties(
                                mapOf(
                                    "coin_balance" to coinBalance,
                                    "subscription_status" to (response.body()?.response?.activeSubscription?.subscriptionData?.name.toString())
                                )
                            )
                        }
                    } else {
                        // An unsuccessful reply is only logged, so the screen keeps its previous
                        // content.
                        Logger().logInfo("failure")
                    }
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    Logger().logInfo("error")
                }
            })
        }
    }

    companion object {
        /**
         * Stores both values in the fragment's arguments under the two keys above.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ManageDeviceFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Called through the interface the adapter receives. It repeats the full fetch, which replaces
     * the adapter and re-sends the analytics properties.
     */
    override fun refreshList() {
        GlobalScope.launch(Dispatchers.Main) {
            getDevices()
        }
    }
}
