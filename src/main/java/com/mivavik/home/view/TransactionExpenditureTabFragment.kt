/*
 * Shows the user's coin-spend history in a vertical list, loading one request's worth of entries
 * from either a v2 transactions endpoint or a legacy details endpoint, chosen by a feature flag.
 * onCreateView inflates the binding, then onFragmentCreated attaches the layout manager and
 * adapter before the first fetch, so both lateinit fields are set before any callback touches
 * them. Each response either hands its list to the adapter and hides the shared empty view, or
 * shows that view with coin-spend image and texts. onCoinSpend clears the adapter and fetches
 * again.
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
import com.solvofen.databinding.TransactionExpenditureTabFragmentBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.extentions.setImageResource
import com.mivavik.home.adapter.TransactionExpenditureTabAdapter
import com.mivavik.payment.v2.PaymentV2FeatureFlags
import com.mivavik.payment.v2.PaymentV2LegacyMapper
import com.mivavik.payment.v2.PaymentV2TransactionsRepository
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionExpenditureTabFragment : BaseFragment(){
    private lateinit var transactionExpenditureTabAdapter:TransactionExpenditureTabAdapter
    private lateinit var transactionExpenditureTabFragmentBinding:TransactionExpenditureTabFragmentBinding
    /**
     * Built on first use, so it is only created once the v2 branch runs.
     */
    private val paymentV2TransactionsRepository by lazy { PaymentV2TransactionsRepository() }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        transactionExpenditureTabFragmentBinding=TransactionExpenditureTabFragmentBinding.inflate(inflater, container, false)
        return transactionExpenditureTabFragmentBinding.root
    }

    override fun onFragmentCreated() {
        super.onFragmentCreated()
        try {
            // The adapter must be assigned before getExpenditureDetails, because both response
            // callbacks call updateData on it; the catch only covers this synchronous setup and
            // the enqueue, not the later callbacks.
            transactionExpenditureTabFragmentBinding.rvExpenditureHistory.layoutManager=LinearLayoutManager(context,RecyclerView.VERTICAL,false)
            transactionExpenditureTabAdapter= TransactionExpenditureTabAdapter(requireActivity())
            transactionExpenditureTabFragmentBinding.rvExpenditureHistory.adapter=transactionExpenditureTabAdapter
            getExpenditureDetails()
        }catch (e:Exception){
            Logger().logError(e)
        }
    }

    @OptIn(UnstableApi::class) private fun getExpenditureDetails(){
        if (PaymentV2FeatureFlags.useTransactionsV2()) {
            // The call result is nullable; if it is null nothing is enqueued and the list and
            // empty view keep their current state.
            paymentV2TransactionsRepository.getTransactions("coin_debit", 1, 10)
                ?.enqueue(object : Callback<PaymentV2ApiResponse<JsonObject>> {
                    override fun onFailure(call: Call<PaymentV2ApiResponse<JsonObject>>, t: Throwable) {
                        // Failures are only logged, so whatever the list or empty view showed
                        // before stays on screen.
                        Logger().logInfo("error")
                    }

                    override fun onResponse(
                        call: Call<PaymentV2ApiResponse<JsonObject>>,
                        response: Response<PaymentV2ApiResponse<JsonObject>>
                    ) {
                        // The callback can arrive after the fragment is detached, and getString
                        // and the binding need an attached fragment, so the response is dropped
                        // then.
                        if (!isAdded) return
                        val dataList = PaymentV2LegacyMapper.extractTransactions(response.body()?.response)
                        // A null and an empty list are treated alike here, both showing the empty
                        // view.
                        if (dataList.isNullOrEmpty()) {
                            transactionExpenditureTabFragmentBinding.emptyView.root.visibility = View.VISIBLE
                            setImageResource(
                                transactionExpenditureTabFragmentBinding.emptyView.ivEmpty,
                                R.drawable.ic_coin_spend_empty
                            )
                            transactionExpenditureTabFragmentBinding.emptyView.tvEmptyTitle.text =
                                getString(R.string.empty_my_coin_spend)
                            transactionExpenditureTabFragmentBinding.emptyView.tvEmptyText.text =
                                getString(R.string.empty_my_coin_spend_description)
                        } else {
                            transactionExpenditureTabFragmentBinding.emptyView.root.visibility = View.GONE
                            transactionExpenditureTabAdapter.updateData(dataList)
                        }
                    }
                })
            // Stops the legacy request below from also being sent when the v2 path is active.
            return
        }

        AppController.restClient?.gudShoServices?.getExpenditureDetails(1)?.enqueue(object :Callback<DetailsResponse>{
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Logger().logInfo("error")
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
               val dataList= response.body()?.response?.resData
                // Only a non-null empty list shows the empty view; a null list, for example from a
                // null body, takes the else branch and is passed to updateData as null.
                if (dataList?.isEmpty() == true){
                    transactionExpenditureTabFragmentBinding.emptyView.root.visibility=View.VISIBLE
                    setImageResource(transactionExpenditureTabFragmentBinding.emptyView.ivEmpty,R.drawable.ic_coin_spend_empty)
                    transactionExpenditureTabFragmentBinding.emptyView.tvEmptyTitle.text=getString(R.string.empty_my_coin_spend)
                    transactionExpenditureTabFragmentBinding.emptyView.tvEmptyText.text=getString(R.string.empty_my_coin_spend_description)

                }else{
                    transactionExpenditureTabFragmentBinding.emptyView.root.visibility=View.GONE
                    transactionExpenditureTabAdapter.updateData(dataList)

                }
            }

        })
    }

    override fun onCoinSpend() {
        super.onCoinSpend()
        // Old rows are removed before the new request, so if it fails the list stays empty rather
        // than stale.
        transactionExpenditureTabAdapter.clearAll()
        getExpenditureDetails()
    }
}
