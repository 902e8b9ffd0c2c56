/*
 * Shows the user's coin transactions in a vertical list, taking them from the v2 payment API or
 * the legacy coin service depending on a feature flag. onCreateView inflates the binding, and
 * onFragmentCreated then builds the progress dialog, the layout manager and the adapter before
 * starting the fetch, because the fetch callbacks rely on those lateinit fields. Both fetch paths
 * show the progress dialog, dismiss it in either callback, and then fill the adapter or reveal the
 * empty-state view. onCoinPurchased clears the adapter and fetches again.
 */
package com.mivavik.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.solvofen.R
import com.solvofen.databinding.TransactionHistoryTabFragmentBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.extentions.setImageResource as setImageResourceExtension
import com.mivavik.home.adapter.TransactionHistoryTabAdapter
import com.mivavik.payment.v2.PaymentV2FeatureFlags
import com.mivavik.payment.v2.PaymentV2LegacyMapper
import com.mivavik.payment.v2.PaymentV2TransactionsRepository
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.ProgressDialogDarkBackground

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionHistoryTabFragment :BaseFragment(){

    /**
     * Set in onCreateView, and every later use assumes the view has already been created.
     */
    private lateinit var transactionHistoryTabFragmentBinding: TransactionHistoryTabFragmentBinding
    private lateinit var transactionHistoryTabAdapter: TransactionHistoryTabAdapter
    /**
     * Created in onFragmentCreated, so getExpenditureDetails and onCoinPurchased must only run
     * after it, or the lateinit access throws.
     */
    private lateinit var progressLoading: ProgressDialogDarkBackground
    /**
     * lazy builds the repository on first use, which happens only on the v2 branch.
     */
    private val paymentV2TransactionsRepository by lazy { PaymentV2TransactionsRepository() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        transactionHistoryTabFragmentBinding =
            TransactionHistoryTabFragmentBinding.inflate(inflater, container, false)
        return transactionHistoryTabFragmentBinding.root
    }

    override fun onFragmentCreated() {
        super.onFragmentCreated()
        // Any setup exception, including one thrown while starting the fetch, is logged instead of
        // crashing, and the list stays empty.
        try {
            progressLoading = ProgressDialogDarkBackground(requireContext())
            transactionHistoryTabFragmentBinding.rvTransactionHistory.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // A null mActivity throws here and lands in the catch, so the fetch below is never
            // started.
            transactionHistoryTabAdapter = TransactionHistoryTabAdapter(mActivity!!)
            transactionHistoryTabFragmentBinding.rvTransactionHistory.adapter =
                transactionHistoryTabAdapter
            // Called last because its callbacks use progressLoading and the adapter set above.
            getExpenditureDetails()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    @OptIn(UnstableApi::class)
    private fun getExpenditureDetails() {
        // Coin transactions come from the v2 payment API when the flag is on, otherwise from the legacy service
        if (PaymentV2FeatureFlags.useTransactionsV2()) {
            progressLoading.showProgress()
            paymentV2TransactionsRepository.getTransactions(
                "coins",
                1,
                10
            )?.enqueue(object : Callback<PaymentV2ApiResponse<JsonObject>> {
                override fun onResponse(
                    call: Call<PaymentV2ApiResponse<JsonObject>>,
                    response: Response<PaymentV2ApiResponse<JsonObject>>
                ) {
                    // Dismissed before the isAdded check so the dialog still closes if the
                    // fragment was detached while waiting.
                    progressLoading.dismiss()
                    // getString needs an attached fragment, so a detached fragment stops here and
                    // its results are dropped.
                    if (!isAdded) return
                    // A null body or a null response field is handed to the mapper, and a null or
                    // empty result both lead to the empty state.
                    val transactions = PaymentV2LegacyMapper.extractTransactions(response.body()?.response)
                    if (transactions.isNullOrEmpty()) {
                        transactionHistoryTabFragmentBinding.emptyView.root.visibility = View.VISIBLE
                        setImageResourceExtension(transactionHistoryTabFragmentBinding.emptyView.ivEmpty, R.drawable.ic_coin_transaction)
                        transactionHistoryTabFragmentBinding.emptyView.tvEmptyTitle.text = getString(R.string.empty_my_coin_payment)
                        transactionHistoryTabFragmentBinding.emptyView.tvEmptyText.text = getString(R.string.empty_my_coin_payment_description)
                    } else {
                        // Hides an empty state that an earlier load may have shown.
                        transactionHistoryTabFragmentBinding.emptyView.root.visibility = View.GONE
                        transactionHistoryTabAdapter.updateData(transactions)
                    }
                }

                // On failure it only logs and closes the dialog, so the list and the empty view
                // keep whatever they showed before.
                override fun onFailure(call: Call<PaymentV2ApiResponse<JsonObject>>, t: Throwable) {
                    Logger().logInfo("error")
                    progressLoading.dismiss()
                }
            })
            // Returning here keeps the legacy request from also running.
            return
        }
        progressLoading.showProgress()
        AppController.getRestClient()?.gudShoServices?.getCoinTransactionDetails(1)?.enqueue(object :
            Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                progressLoading.dismiss()
                // The empty state appears only when resData exists and is empty. For example,
                // resData = [] shows the empty view, while a null body or null resData falls to
                // the else branch and passes null to updateData.
                if (response.body()?.response?.resData != null && response.body()?.response?.resData?.isEmpty() == true){
                    transactionHistoryTabFragmentBinding.emptyView.root.visibility = View.VISIBLE
                    setImageResourceExtension(transactionHistoryTabFragmentBinding.emptyView.ivEmpty, R.drawable.ic_coin_transaction)
                    transactionHistoryTabFragmentBinding.emptyView.tvEmptyTitle.text = getString(R.string.empty_my_coin_payment)
                    transactionHistoryTabFragmentBinding.emptyView.tvEmptyText.text = getString(R.string.empty_my_coin_payment_description)
                }else{
                    // This branch leaves the empty view's visibility as it was.
                    transactionHistoryTabAdapter.updateData(response.body()?.response?.resData)
                }
            }

            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                Logger().logInfo("error")
                progressLoading.dismiss()
            }
        })
    }

    override fun onCoinPurchased(isSubscribe: Boolean) {
        super.onCoinPurchased(isSubscribe)
        // Clearing before the refetch leaves the list empty while the request runs, and also after
        // it if the request fails.
        transactionHistoryTabAdapter.clearAll()
        getExpenditureDetails()
    }

}
