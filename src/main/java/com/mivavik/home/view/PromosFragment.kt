/*
 * Shows a promos screen whose content is a child PromoTabsFragment placed in fl_my_likes.
 * onFragmentCreated wires the radio group and toolbar, builds the PromosViewModel, registers the
 * observer and then starts the head-count request. The observer reads each result: a wrapped
 * response with HTTP code 200 updates the tab bar and loads tab 0, and other results go to error
 * or failure handling. A theme change detaches and reattaches the fragment so that its view is
 * rebuilt.
 */
package com.mivavik.home.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solvofen.R
import com.solvofen.databinding.FragmentHomePromoBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.model.PromoTabResponse
import com.mivavik.home.viewmodel.PromosViewModel
import com.mivavik.home.viewmodelfactory.PromosViewModelFactory
import com.mivavik.studiodetailpage.view.StudioDetailBaseViewFragment

class PromosFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener {
    /**
     * This is assigned in onCreateView, and every other method reads it, so any access before the
     * view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentMyLikesBinding: FragmentHomePromoBinding
    private lateinit var promosViewModelFactory: PromosViewModelFactory
    private lateinit var promosViewModel: PromosViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentMyLikesBinding = FragmentHomePromoBinding.inflate(inflater, container, false)

        return fragmentMyLikesBinding.root
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()

        try {
            // Detaching and then reattaching destroys the view and inflates it again under the new
            // theme. commitAllowingStateLoss lets this run after state is saved, and any exception
            // is ignored.
            parentFragmentManager.beginTransaction().detach(this)
                .commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this)
                .commitAllowingStateLoss()
        } catch (exp: Exception) {

        }
    }

    override fun onFragmentCreated() {
        fragmentMyLikesBinding.radioGroup.setOnCheckedChangeListener(this)
        fragmentMyLikesBinding.ivBackPress.visibility = View.GONE
        fragmentMyLikesBinding.toolbarTitle.text = getString(R.string.promos)

        promosViewModelFactory = PromosViewModelFactory()

        promosViewModel = ViewModelProvider(
            this,
            promosViewModelFactory
        ).get(PromosViewModel::class.java)
        // The observer is registered only when the lifecycle is at least STARTED. Otherwise the
        // request below still runs, but nothing here reacts to its result.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            initObserver()
        }

        promosViewModel.hitPromosHeadCountApiResponse()

    }

    private fun initObserver() {
        promosViewModel.promosHeadCountApiResponse.observe(
            viewLifecycleOwner,
            Observer
            { promosHeadCountApiResponse ->
                if (promosHeadCountApiResponse.errorResponse != null && promosHeadCountApiResponse.errorResponse!!.code() == 200) {
                    promoTabs(promosHeadCountApiResponse)
                    replaceGenreFragmentFromTabSelected(0)

                } else {
                    when {
                        // Errors other than 401 are shown on the root of the studio detail page's
                        // shared binding, and only when that binding is non-null. A 401 produces
                        // no message here.
                        promosHeadCountApiResponse.status == Resource.ErrorStatus.ERROR && promosHeadCountApiResponse.errorResponse?.code() != 401 -> {
                            val studioDetailPageBaseViewBinding =
                                StudioDetailBaseViewFragment.studioDetailPageBaseViewBinding
                            if (studioDetailPageBaseViewBinding != null) {
                                Utils.onSuccessError(
                                    studioDetailPageBaseViewBinding.root,
                                    mActivity!!,
                                    promosHeadCountApiResponse.errorResponse!!
                                )
                            }
                        }
                        // A connection failure shows a snackbar with the result's message, or
                        // "Connection Failure" when the message is null.
                        promosHeadCountApiResponse.status == Resource.ErrorStatus.FAILURE -> {
                            snackBarBuilder(
                                context,
                                "failure",
                                promosHeadCountApiResponse.message ?: "Connection Failure"
                            )
                        }
                    }
                }
            })
    }

    /**
     * Hides the promos tab once the promo tabs response carries data
     */
    private fun promoTabs(promosHeadCountApiResponse: Resource<PromoTabResponse>) {
        // The tab is hidden only when all four checks pass: the wrapped response exists, its body
        // exists, the body's error flag is false and data.response is non-null. A null at any step
        // or an error flag leaves the tab visible.
        if (promosHeadCountApiResponse.errorResponse != null && promosHeadCountApiResponse.errorResponse!!.body() != null && !promosHeadCountApiResponse.errorResponse!!.body()!!.error && promosHeadCountApiResponse.data?.response != null) {
            Log.d("TABS",promosHeadCountApiResponse.data.toString())
            fragmentMyLikesBinding.promos.visibility = View.GONE
        }
    }


    /**
     * Creates PromoTabsFragment for the given position with a second argument of 0 and replaces
     * whatever content fl_my_likes held. The child fragment manager is used, so the tab content
     * lives and dies with this fragment.
     */
    private fun replaceGenreFragmentFromTabSelected(tabPosition: Int) {
        try {
            val fragment =
                PromoTabsFragment.newInstance(tabPosition, 0)

            val transaction = childFragmentManager.beginTransaction()
            // If newInstance returns null, the !! throws, and the empty catch below swallows it
            // along with any transaction exception.
            transaction.replace(R.id.fl_my_likes, fragment!!)
            transaction.commitAllowingStateLoss()
        } catch (exp: Exception) {

        }
    }

    /**
     * Only the promos radio button is handled, and it reloads tab 0. Any other checked id is
     * ignored.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.promos -> replaceGenreFragmentFromTabSelected(0)

        }

    }


}
