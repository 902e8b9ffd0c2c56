/*
 * Shows the user's coin balance, a tabbed transaction history and a pay button that opens a coin
 * plan screen. On creation it shows the cached balance from DashboardBaseView.coin, wires the
 * clicks and builds the tabs. It then starts two async requests: one refreshes the balance and one
 * reloads the shared coin plan list. A feature flag decides whether the balance comes from the v2
 * coins endpoint or from profile details. Either way the balance is written to
 * DashboardBaseView.coin and to the balance texts here and in the dashboard navigation view, and
 * the pay button only offers plans once getPurchaseCoin has filled DashboardBaseView.coinList.
 */
package com.mivavik.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import com.google.gson.JsonObject
import com.solvofen.R
import com.solvofen.databinding.BaseViewCoinBinding
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.payment.v2.PaymentV2CoinsRepository
import com.mivavik.payment.v2.PaymentV2FeatureFlags
import com.mivavik.payment.v2.PaymentV2LegacyMapper
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.model.ViewPagerModel
import com.mivavik.views.customview.SimpleCustomSnackbar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoinBaseView: BaseFragment(), View.OnClickListener {
    private lateinit var baseViewCoinBinding: BaseViewCoinBinding
    /**
     * Built on first use, which happens only when refreshCoinBalance takes the v2 route.
     */
    private val paymentV2CoinsRepository by lazy { PaymentV2CoinsRepository() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached here because the fragment manager attaches it itself.
        baseViewCoinBinding = BaseViewCoinBinding.inflate(inflater, container, false)
        return baseViewCoinBinding!!.root
    }
    override fun onFragmentCreated() {
        super.onFragmentCreated()
        // The cached value is shown at once, so the text is not blank while refreshCoinBalance is
        // still in flight.
        baseViewCoinBinding.tvCoinBalance.text = DashboardBaseView.coin.toString()
        baseViewCoinBinding.ivBackPress.setOnClickListener(this)
        baseViewCoinBinding.btnPay.setOnClickListener(this)
        updateUiAfterPayment()
        // The balance and plan requests run independently, so either callback may arrive first.
        refreshCoinBalance()
        getPurchaseCoin()
    }
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Swaps whatever fragment is in R.id.frame_layout for a new CoinBaseView with no
        // animations, so the new instance inflates under the updated theme. When the container is
        // empty, nothing happens.
        val getExistingFragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (getExistingFragment != null) {
            // commitAllowingStateLoss lets this run even after the state has been saved, but then
            // the change can be lost on restore.
            parentFragmentManager.beginTransaction().setCustomAnimations(0, 0).remove(getExistingFragment).commitAllowingStateLoss()
        }
        if (getExistingFragment != null) {
            val profileView = CoinBaseView()
            parentFragmentManager.beginTransaction().add(R.id.frame_layout, profileView).setCustomAnimations(0, 0)
                .addToBackStack(CoinBaseView::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_press -> {
                activity?.onBackPressed()
            }
            R.id.btn_pay -> {
                // coinList is filled by getPurchaseCoin. If that call has not returned, failed on
                // its first load, or returned no data, a snackbar is shown instead of the plan
                // screen.
                if (DashboardBaseView.coinList.isEmpty()) {
                    // If the fragment is detached, activity is null and no snackbar is shown.
                    activity?.let { safeActivity ->
                        val textColor = ContextCompat.getColor(safeActivity, R.color.black_1)
                        SimpleCustomSnackbar.make(
                            baseViewCoinBinding.root,
                            "No Coins Plan Available",
                            -1,
                            null,
                            R.drawable.ic_order_failed,
                            null,
                            textColor
                        )?.show()
                    }
                } else {
                    // CoinsFragment gets the shared plan list and the current balance. Navigation
                    // is left to onClickActionReplaceFragment and is skipped when that listener is
                    // null.
                    val coinFragment =
                        CoinsFragment(DashboardBaseView.coinList, DashboardBaseView.coin)
                    onClickActionReplaceFragment?.onItemClicked(coinFragment)
                }
            }
        }
    }
    /**
     * After a purchase, the pager gets a new adapter and the balance is fetched again. isSubscribe
     * is only passed on to super.
     */
    override fun onCoinPurchased(isSubscribe: Boolean) {
        super.onCoinPurchased(isSubscribe)
        updateUiAfterPayment()
        refreshCoinBalance()
    }

    private fun updateUiAfterPayment() {
        // Two tabs, each titled from a string resource: payment history paired with 1 and
        // expenditure paired with 2.
        val viewPagerModelList = ArrayList<ViewPagerModel>()
        viewPagerModelList.add(ViewPagerModel(getString(R.string.payments_history), 1))
        viewPagerModelList.add(ViewPagerModel(getString(R.string.expenditure), 2))
        baseViewCoinBinding.transactionTab.setupWithViewPager(baseViewCoinBinding.pager)
        baseViewCoinBinding.pager.adapter = TransactionViewPagerTab(childFragmentManager, viewPagerModelList)
        baseViewCoinBinding.pager.adapter = TransactionViewPagerTab(childFragmentManager, viewPagerModelList)
    }

    @OptIn(UnstableApi::class)
    private fun refreshCoinBalance() {
        if (PaymentV2FeatureFlags.useCoinsV2()) {
            // If getCoinBalance returns null, no request is sent. The return below still skips the
            // profile request, so the balance stays at its cached value.
            paymentV2CoinsRepository.getCoinBalance()?.enqueue(object : Callback<PaymentV2ApiResponse<JsonObject>> {
                override fun onFailure(call: Call<PaymentV2ApiResponse<JsonObject>>, t: Throwable) {
                    Logger().logInfo("error")
                }

                override fun onResponse(
                    call: Call<PaymentV2ApiResponse<JsonObject>>,
                    response: Response<PaymentV2ApiResponse<JsonObject>>,
                ) {
                    // A failed HTTP status or a missing balance leaves DashboardBaseView.coin and
                    // both texts unchanged.
                    if (!response.isSuccessful) return
                    val coinBalance = PaymentV2LegacyMapper.extractCoinBalance(response.body()?.response) ?: return
                    DashboardBaseView.coin = coinBalance
                    baseViewCoinBinding.tvCoinBalance.text = coinBalance.toString()
                    // The balance shown in the dashboard navigation view is reached through the
                    // static dashboardBaseView reference.
                    DashboardBaseView.dashboardBaseView.naviView.findViewById<TextView>(R.id.tv_coin_balance).text =
                        coinBalance.toString()
                    // has_paid follows the balance, so a balance of 5 sends true and a balance of
                    // 0 sends false.
                    AnalyticsManager.updateUserProperties(
                        mapOf(
                            "has_paid" to (coinBalance > 0),
                            "coin_balance" to coinBalance,
                        ),
                    )
                }
            })
            // Returning here keeps the legacy profile request from also running.
            return
        }
        AppController.restClient?.gudShoServices?.getProfileDetails()?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Logger().logInfo("error")
            }
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    // The profile response also supplies the restriction key and the active
                    // subscription data, not just the coin count.
                    Utils().setRestrictionKey(response)
                    // Store the active subscription from the profile details
                    response.body()?.response?.activeSubscription?.let { subscriptionData ->
                        Utils().setSubscriptionData(subscriptionData)
                    }
                    
                    response.body()?.response?.let {
                        // has_paid is set to true when coins are above zero or the plan is an
                        // upgrade plan. Otherwise it is not sent at all: with coins 0 and
                        // isUpgradePlan false, only coin_balance and subscription_status go out.
                        if (it.coins <= 0) {
                            response.body()?.response?.let {
                                if (it.isUpgradePlan) {
                                    AnalyticsManager.updateUserProperties(
                                        mapOf(
                                            "has_paid" to true,
                                        ),
                                    )
                                }
                            }
                        } else {
                            AnalyticsManager.updateUserProperties(
                                mapOf(
                                    "has_paid" to true,
                                ),
                            )
                        }
                        // Calling toString on a null name gives the text "null", so with no active
                        // subscription "null" is sent as subscription_status.
                        AnalyticsManager.updateUserProperties(
                            mapOf(
                                "coin_balance" to it.coins,
                                "subscription_status" to response.body()?.response?.activeSubscription?.subscriptionData?.name.toString(),
                            ),
                        )
                    }
                }
                // On success, the balance comes from the body, or 0 when the body or response is
                // missing. On an error status the cached value stays, but both texts are still
                // rewritten with it.
                if (response.isSuccessful) DashboardBaseView.coin = response.body()?.response?.coins ?: 0
                baseViewCoinBinding.tvCoinBalance.text =
                    DashboardBaseView.coin.toString()
                DashboardBaseView.dashboardBaseView.naviView.findViewById<TextView>(
                    R.id.tv_coin_balance
                ).text = DashboardBaseView.coin.toString()
            }
        })
    }
    @OptIn(UnstableApi::class)
    private fun getPurchaseCoin() {
        // The shared coinList read by the pay button is filled here.
        AppController.restClient?.gudShoServices?.getPurchaseCoins()?.enqueue(object : Callback<DetailsResponse?> {
            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                Logger().logInfo("error")
            }

            override fun onResponse(call: Call<DetailsResponse?>, response: Response<DetailsResponse?>) {
                if (response.isSuccessful) {
                    // The list is cleared only on success, so a failed load keeps the previous
                    // plans. Clearing first stops repeated loads from duplicating entries, and a
                    // success with no resData leaves the list empty.
                    DashboardBaseView.coinList.clear()
                    response.body()?.response?.let { response ->
                        response.resData?.let { dataList ->
                            DashboardBaseView.coinList.addAll(dataList)
                        }
                    }
                } else {
                    Logger().logInfo("failure")
                }
            }
        })
    }
}
