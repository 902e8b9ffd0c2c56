/*
 * Fragment that shows the user's current subscription and lets them cancel it or move to plan
 * selection. When the view is created it wires the buttons and enqueues a Retrofit request, and
 * the response picks one of four layouts in subscriptionDataBinding. The response also fills
 * subscriptionID and subscriptionEndDate, which stay empty strings until then and are passed to
 * the cancel bottom sheet. That sheet reports back through cancelSuccess or cancelFailure, and a
 * success fetches the details again.
 */
package com.mivavik.me.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.solvofen.R
import com.solvofen.databinding.FragmentManageSubscriptionBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.model.Data
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.ProgressDialogDarkBackground
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the cancel listener so the bottom sheet it opens can report its outcome back to this
 * fragment.
 */
class ManageSubscription : BaseFragment(), SubscriptionCancelFragment.CancelCallBackListener {
    private lateinit var binding: FragmentManageSubscriptionBinding
    private var progressLoaderView: ProgressDialogDarkBackground? = null
    var subscriptionCancelBottomSheet: SubscriptionCancelFragment? = null
    /**
     * Nullable but initialised to an empty string, and readers fall back to an empty string, so
     * the bottom sheet never receives null.
     */
    private var subscriptionID: String? = ""
    private var subscriptionEndDate: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentManageSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressLoaderView = ProgressDialogDarkBackground(requireContext())
        binding.ivBackPress.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnCancel.setOnClickListener {
            showCancelSubscriptionBottomSheet()
        }

        binding.btnPlan.setOnClickListener {
            // The built fragment goes to onClickActionReplaceFragment; if either the instance or
            // that listener is null, the click does nothing.
            SubscriptionFragment.newInstance(
                1,
                true
            )?.let { onClickActionReplaceFragment?.onItemClicked(it) }
        }
        // Runs after progressLoaderView is created, because the request shows and dismisses that
        // loader.
        getSubscriptionDetails()

    }

    private fun showCancelSubscriptionBottomSheet() {
        // A new sheet is built only when none exists or the previous one is no longer visible, so
        // repeated taps don't stack copies.
        if (subscriptionCancelBottomSheet == null || !subscriptionCancelBottomSheet!!.isVisible) {
            subscriptionCancelBottomSheet = SubscriptionCancelFragment.newInstance(
                subscriptionID ?: "",
                this,
                subscriptionEndDate ?: ""
            )

            // If the fragment is detached, activity is null and the sheet is created but never
            // shown.
            activity?.supportFragmentManager?.let {
                subscriptionCancelBottomSheet?.show(
                    it,
                    "add_to_album"
                )
            }
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Whatever fragment currently sits in frame_layout is removed, and a fresh
        // ManageSubscription is added in its place with a back stack entry, even if the removed
        // one was of another type.
        val fragToAttach = parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (fragToAttach != null) parentFragmentManager.beginTransaction()
            .setCustomAnimations(0, 0)
            .remove(fragToAttach).commitAllowingStateLoss()
        if (fragToAttach != null) {
            val newInstance = newInstance()
            parentFragmentManager.beginTransaction()
                .add(R.id.frame_layout, newInstance)
                .setCustomAnimations(0, 0)
                .addToBackStack(newInstance.javaClass.simpleName).commitAllowingStateLoss()
        }

    }

    @OptIn(UnstableApi::class)
    private fun getSubscriptionDetails() {
        // The loader is dismissed in both onResponse and onFailure.
        progressLoaderView?.showProgress()
        val call: Call<DetailsResponse>? =
            AppController.getRestClient()?.getGudShoServices()?.hitSubscriptionApiRequest()
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                progressLoaderView?.dismiss()
                // On a non-2xx reply, the bottom navigation item at index 3 is retitled to the
                // subscribe string, which needs that menu to have at least four items.
                if (response.isSuccessful) {
                    // Any exception raised while reading the body or binding views is logged
                    // rather than crashing the callback.
                    try {
                        subscriptionID =
                            response.body()?.response?.subscriptionList?.userSubscription?.activeSubscription?.subscriptionId

                        val subscriptionListResponse: Data? = response.body()?.response?.subscriptionList
                        subscriptionDataBinding(subscriptionListResponse)
                    } catch (e: Exception) {
                        Logger().logError(e)
                    }
                } else {
                    val bottomNav: Menu =
                        DashboardBaseView.getDashboardBaseView().bottomNavigationView.getMenu()
                    bottomNav.getItem(3).setTitle(R.string.subscribe)
                }
            }

            // A network failure leaves the layout in its inflated default state.
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                progressLoaderView?.dismiss()

            }
        })
    }

    /**
     * Branches are tested in order: not subscribed shows the free plan; subscribed and not
     * cancelled shows the plan, its expiry date and the cancel button; cancelled and not yet
     * expired shows the bold expiry message; cancelled and expired shows the expire note. With no
     * userSubscription, nothing changes. The later branches don't check isUserSubscribed and rely
     * on the first branch having handled unsubscribed users.
     */
    private fun subscriptionDataBinding(subscriptionList: Data?) {
        if (subscriptionList?.userSubscription != null && !subscriptionList.userSubscription.isUserSubscribed) {
            binding.crownImg.visibility = View.GONE
            binding.planTitle.setText(getString(R.string.free_plan))
            binding.freeplandescribn.visibility = View.VISIBLE
            binding.planExpireNote.visibility = View.GONE
            binding.btnCancel.visibility = View.GONE
            binding.freeplandescribn.setText(getString(R.string.free_plan_enjoy_description))
            binding.btnPlan.setText(getString(R.string.subscribe_a_plan))
        } else if (subscriptionList?.userSubscription != null && subscriptionList.userSubscription.isUserSubscribed && !subscriptionList.userSubscription.activeSubscription.isCancelled) {
            binding.crownImg.visibility = View.VISIBLE
            binding.planTitle.setText(subscriptionList.userSubscription?.activeSubscription?.name)
            binding.freeplandescribn.visibility = View.GONE
            binding.planExpireNote.visibility = View.GONE
            binding.planexpirdt.visibility = View.VISIBLE
            binding.planexpirdt.setText(
                getString(R.string.your_plan_will_expire_on) + " " + Utils().getDateTimeFormat(
                    subscriptionList.userSubscription!!.activeSubscription.endEate,
                    "MMM dd, yyyy"
                )
            )
            binding.btnCancel.visibility = View.VISIBLE
            binding.btnPlan.setText(getString(R.string.upgrade_your_plan))
            binding.btnCancel.setText(getString(R.string.cancel_subcribtion))
            // The end date is stored only in this branch, which is also the only one that makes
            // the cancel button visible, so the cancel sheet receives it.
            subscriptionEndDate =
                subscriptionList.userSubscription!!.activeSubscription.endEate
        } else if (subscriptionList?.userSubscription != null
            && subscriptionList.userSubscription.activeSubscription != null
            && subscriptionList.userSubscription.activeSubscription.isCancelled
            && Utils().isNotExpiry(subscriptionList.userSubscription.activeSubscription.endEate)
        ) {

            // Keeps the plan name and crown but hides the cancel button, since the plan is already
            // cancelled.
            binding.crownImg.visibility = View.VISIBLE
            binding.planTitle.setText(subscriptionList.userSubscription?.activeSubscription?.name)
            binding.freeplandescribn.setText(getExpireTxt(subscriptionList.userSubscription.activeSubscription.endEate))
            binding.freeplandescribn.visibility = View.VISIBLE
            binding.planexpirdt.visibility = View.GONE
            binding.planExpireNote.visibility = View.GONE

            binding.btnPlan.setText(getString(R.string.subscribe_a_plan))
            binding.btnCancel.visibility = View.GONE

        } else if (subscriptionList?.userSubscription != null && subscriptionList.userSubscription.activeSubscription.isCancelled && !Utils().isNotExpiry(
                subscriptionList.userSubscription.activeSubscription.endEate
            )
        ) {
            // Same header as the previous branch, but shows the static expire note instead of the
            // dated message.
            binding.crownImg.visibility = View.VISIBLE
            binding.planTitle.setText(subscriptionList.userSubscription?.activeSubscription?.name)
            binding.freeplandescribn.visibility = View.GONE
            binding.planexpirdt.visibility = View.GONE
            binding.planExpireNote.visibility = View.VISIBLE
            binding.btnPlan.setText(getString(R.string.subscribe_a_plan))
            binding.btnCancel.visibility = View.GONE
        }
    }

    /**
     * Builds the cancellation message with only the formatted date in bold.
     */
    private fun getExpireTxt(endEate: String): CharSequence {
        val valueFormate = Utils().getDateTimeFormat(endEate, "dd/MM/yyyy")
        val text =
            SpannableString("Your plan is cancelled, but benefits \ncontinue until $valueFormate. Renew anytime to avoid interruptions.")
        // The formatted date starts right after the fixed prefix text
        val startIndex = 53
        // The literal prefix "Your plan is cancelled, but benefits \ncontinue until " is 53
        // characters, counting the newline as one. For a ten-character date, the bold span covers
        // indices 53 to 63. Editing that prefix means changing startIndex to match.
        val endIndex = startIndex + valueFormate.length
        text.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }

    override fun cancelSuccess() {
        // Refetches so the view redraws in its cancelled state.
        getSubscriptionDetails()
    }

    override fun cancelFailure() {
        // Only logged; the screen keeps its current state.
        Logger().logInfo("Failure")
    }

    companion object {
        /**
         * Used by onThemeUpdated to rebuild this screen.
         */
        @JvmStatic
        fun newInstance() = ManageSubscription()
    }
}
