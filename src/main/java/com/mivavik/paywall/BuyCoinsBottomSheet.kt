/*
 * Shows a full-screen coin top-up sheet, lets the user pick one coin pack from a horizontal list,
 * and passes the chosen pack to the caller's purchase lambda while a progress dialog stays up. The
 * pack list and the coin balance are read from DashboardBaseView when the view is created. The
 * sheet and its nested BuyCoinPlanAdapter each keep a selected index, and a row tap comes back
 * through OnClickCoinPlains to update both and relabel the Pay button. The caller must later
 * report the billing result through onPurchaseSettled or onBillingCancelled, which close the
 * progress dialog and dismiss the sheet. Each button or billing outcome that closes the sheet
 * first stores a DismissAction, and onDismiss reads and clears it to choose the single result
 * callback to run.
 */
package com.mivavik.paywall

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.databinding.BottomSheetOutOfCoinsBinding
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickCoinPlains
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.model.Subscription
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.utils.ExchangeRateHelper
import com.mivavik.views.ProgressDialogDarkBackground

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Full-screen "Out of Coins" top-up sheet.
 *
 * Shows a header (back / close / coin balance / prompt), a horizontal coin-pack carousel
 * backed by [DashboardBaseView.getCoinList] and a pinned "Pay" button, which is disabled
 * when no coin packs are available.
 *
 * Tapping "Pay" hands the selected pack to [onStartPurchase]; the outcome is reported back
 * through [onPurchaseSettled] / [onBillingCancelled].
 *
 * Result/navigation callbacks ([onBackToPaywall], [onCoinPurchaseSuccess], [onPaymentFailed],
 * [onUserDismissed]) are invoked at most once, in [onDismiss], based on the recorded [DismissAction].
 */
class BuyCoinsBottomSheet(
    private val requiredCoins: Int,
    private val onStartPurchase: (Data) -> Unit,
    private val onBackToPaywall: (() -> Unit)? = null,
    private val onCoinPurchaseSuccess: (() -> Unit)? = null,
    private val onPaymentFailed: (() -> Unit)? = null,
    private val onUserDismissed: (() -> Unit)? = null,
    private val onDismissed: (() -> Unit)? = null,
) : BottomSheetDialogFragment(), OnClickCoinPlains, View.OnClickListener,
    DonationPayment {

    /**
     * Records why the sheet is closing so onDismiss can route to the matching callback; NONE and
     * INTERNAL lead only to onDismissed.
     */
    enum class DismissAction {
        NONE,
        BACK_TO_PAYWALL,
        COIN_PURCHASE_SUCCESS,
        OPEN_PAYMENT_FAILED,
        USER_DISMISSED,
        INTERNAL,
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view hierarchy is not held after
     * the view is gone.
     */
    private var _binding: BottomSheetOutOfCoinsBinding? = null
    /**
     * Throws IllegalArgumentException when read outside the view's lifetime, instead of returning
     * null.
     */
    private val binding
        get() = requireNotNull(_binding) { "Binding is only valid between onCreateView and onDestroyView." }

    /**
     * Assigned in onViewCreated; every index into it uses selectedPosition, so both must describe
     * the same list.
     */
    private lateinit var coinList: ArrayList<Data>
    private lateinit var coinAdapter: BuyCoinPlanAdapter
    /**
     * Starts at 0, so the first pack is preselected and its price is shown on the Pay button when
     * the sheet opens.
     */
    private var selectedPosition: Int = 0
    /**
     * Written just before each programmatic dismiss and reset to NONE in onDismiss; a close that
     * sets nothing, such as a back press, leaves it NONE.
     */
    private var dismissAction: DismissAction = DismissAction.NONE
    private lateinit var progressLoadings: ProgressDialogDarkBackground

    /** Timestamp of the last accepted "Pay" tap — see [CLICK_THRESHOLD]. */
    private var lastPurchaseClickTime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets a back press cancel the dialog; outside taps are blocked separately in
        // onCreateDialog.
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetOutOfCoinsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds a BottomSheetDialog that opens fully expanded at screen height with no collapsed
     * state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet container is only looked up once the dialog is shown; if it is not found the
        // default sizing stays.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            ) ?: return@setOnShowListener

            val behavior = BottomSheetBehavior.from(sheet)
            val layoutParams = sheet.layoutParams
            // MATCH_PARENT height together with a peek height equal to the display height makes
            // the sheet fill the screen from the start.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheet.layoutParams = layoutParams
            sheet.setBackgroundColor(Color.TRANSPARENT)

            // skipCollapsed means a downward drag hides the sheet instead of stopping at a
            // collapsed height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = resources.displayMetrics.heightPixels
            behavior.skipCollapsed = true
        }
        // Taps outside the sheet do nothing, so leaving goes through the buttons, a drag or a back
        // press.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Sizes the dialog window to the full screen, with a transparent background and no dimming, so
     * only the sheet's own layout is visible.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
        }
    }

    /**
     * Order matters: coinList must exist before the adapter is built and before
     * updateSelectedCoinUi indexes into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        coinList = DashboardBaseView.getCoinList()
        // The progress dialog is created here, so the billing callbacks can only dismiss it after
        // the view has been created.
        progressLoadings = ProgressDialogDarkBackground(view.context)

        setupHeader()
        setupRecyclerView()
        setupClicks()
        updateSelectedCoinUi()
    }

    private fun setupHeader() {
        // Shows the balance read once at creation; it is not refreshed while the sheet is open.
        binding.tvCoinCount.text = DashboardBaseView.getCoin().toString()
        binding.tvSubHeader.text = getString(R.string.you_need_coins_to_unlock_this_episode, requiredCoins)
        binding.tvQuery.text = buildSupportText()
    }

    /**
     * Lays the packs out in one horizontal row and connects them to an adapter that reports taps
     * back to this sheet.
     */
    private fun setupRecyclerView() {
        binding.rvCoinList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // Adds the spacing only if none is present, so running this setup again does not stack the
        // gaps.
        if (binding.rvCoinList.itemDecorationCount == 0) {
            binding.rvCoinList.addItemDecoration(
                HorizontalSpaceItemDecoration(dpToPx(12))
            )
        }

        // The adapter gets the same list and starting index as the sheet; later changes reach it
        // through updateSelection.
        coinAdapter = BuyCoinPlanAdapter(coinList, selectedPosition, this)
        binding.rvCoinList.adapter = coinAdapter
    }

    /**
     * All four views share onClick; the pay container and its label both start the purchase.
     */
    private fun setupClicks() {
        binding.ivBack.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.clPayContent.setOnClickListener(this)
        binding.tvPay.setOnClickListener(this)
    }

    /**
     * Enables or disables the Pay controls and sets their label from the selected pack, then logs
     * a pack view.
     */
    private fun updateSelectedCoinUi() {
        // With no packs the button reads the zero-price text and both pay views are disabled, so
        // startCoinPurchase is not reached from a tap.
        if (coinList.isEmpty()) {
            binding.tvPay.text = getString(R.string.pay_0)
            binding.clPayContent.isEnabled = false
            binding.tvPay.isEnabled = false
            return
        }

        val selectedCoin = coinList[selectedPosition]
        binding.clPayContent.isEnabled = true
        binding.tvPay.isEnabled = true
        // The label joins the currency symbol taken from the first price entry with its formatted
        // amount.
        binding.tvPay.text = getString(
            R.string.pay_price,
            Utils.isolateCurrencySymbol(selectedCoin.prices[0].currency) +
                    Utils().decimalFormat(selectedCoin.prices[0].amount).toString()
        )
        // Logged on every call, so opening the sheet and each pack change produce one
        // coin_pack_view event apiece.
        trackCoinPackView(selectedCoin)
    }

    /**
     * A row tap moves the selection in the sheet and in the adapter, then relabels Pay for the new
     * pack.
     */
    override fun onClickCoinPlains(data: Data, position: Int) {
        selectedPosition = position
        coinAdapter.updateSelection(position)
        updateSelectedCoinUi()
    }

    /**
     * Required by OnClickCoinPlains; this sheet lists only coin packs, so subscription taps are
     * ignored.
     */
    override fun onClickSubscriptionPlains(data: Subscription, position: Int) = Unit

    /**
     * Back and close each record a DismissAction before dismissing, so onDismiss runs
     * onBackToPaywall or onUserDismissed.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                dismissAction = DismissAction.BACK_TO_PAYWALL
                dismissAllowingStateLoss()
            }

            R.id.ivClose -> {
                dismissAction = DismissAction.USER_DISMISSED
                dismissAllowingStateLoss()
            }

            R.id.clPayContent,
            R.id.tvPay -> startCoinPurchase()
        }
    }

    /**
     * Starts the coin-pack purchase by handing the selected [Data] to [onStartPurchase].
     * The outcome comes back through [onPurchaseSettled] / [onBillingCancelled].
     */
    private fun startCoinPurchase() {
        // Guards the list access below, including the retry from onProfileUpdateSuccess.
        if (coinList.isEmpty()) return

        // Debounce rapid double-taps on "Pay" so a coin-pack purchase flow can't be launched
        // twice before the first one settles. elapsedRealtime() is monotonic and immune to
        // wall-clock/time-zone changes (unlike System.currentTimeMillis()).
        val now = SystemClock.elapsedRealtime()
        // Example: an accepted tap at 10000 ms of elapsed time blocks a tap at 11500 ms
        // (difference 1500 is below 2000), while a tap at 12100 ms passes and becomes the new
        // reference time.
        if (now - lastPurchaseClickTime < CLICK_THRESHOLD) return
        lastPurchaseClickTime = now

        // A guest with a placeholder e-mail must log in before any purchase;
        // onProfileUpdateSuccess() retries the purchase afterwards.
        if (DatabaseHelper().getGuestUserStatus()) {
            val currentUser = DatabaseHelper().getCurrentUserDetails()
            // Only a guest whose stored e-mail contains "@example" is sent to login; other guests
            // go on to the purchase.
            if (currentUser != null && currentUser.email?.contains("@example") == true) {
                val loginBottomSheet = LoginNewBottomSheet.newInstance("", "")
                // If the activity is gone, nothing is shown, but the method still returns without
                // buying.
                activity?.supportFragmentManager?.let { loginBottomSheet?.show(it, "login_bottom_sheet") }
                return
            }
        }

        val selectedCoin = coinList[selectedPosition]
        // The purchase_start event is sent on a background coroutine and not awaited; the price
        // falls back to 0.0 when the amount text does not parse, and it is then converted to USD
        // using the pack's first currency.
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsManager.trackEvent(
                "purchase_start", mapOf(
                    "product_id" to selectedCoin.androidInAppPurchaseId,
                    "product_type" to "coin_pack",
                    "price" to (selectedCoin.prices[0].amount.toString().toDoubleOrNull()
                        ?: 0.0).let { amount ->
                        ExchangeRateHelper.convertToUSD(
                            amount,
                            selectedCoin.prices[0].currency.toString()
                        ).toDouble()
                    },
                    "currency" to "USD"
                )
            )
        }
        Log.d(
            TAG,
            "▶ startCoinPurchase: pack=${selectedCoin.androidInAppPurchaseId} — handing off to Fragment billing"
        )
        // The spinner stays up until onPurchaseSettled, onBillingCancelled or onDestroyView closes
        // it.
        progressLoadings.showProgress()

        // Stored video payment details are deleted before the caller receives the pack.
        DatabaseHelper().deleteVideoPaymentDetailsFromDB()
        onStartPurchase(selectedCoin)
    }

    /** Dismisses this sheet; [onPaymentFailed] is then invoked from [onDismiss]. */
    private fun openPaymentFailedSheet() {
        dismissAction = DismissAction.OPEN_PAYMENT_FAILED
        dismissAllowingStateLoss()
    }

    /**
     * Price and currency are added only when the pack has at least one price entry; otherwise the
     * event carries just the id and coin amount.
     */
    private fun trackCoinPackView(coin: Data) {
        AnalyticsManager.trackEvent(
            "coin_pack_view", mutableMapOf<String, Any?>().apply {
                put("coin_pack_id", coin.pid)
                put("coin_amount", coin.token)
                if (coin.prices.isNotEmpty()) {
                    put("price", coin.prices[0].amount)
                    put("currency", coin.prices[0].currency)
                }
            }
        )
    }

    /** Re-runs [startCoinPurchase] once the profile has been updated (e.g. after a guest logs in). */
    override fun onProfileUpdateSuccess() {
        super.onProfileUpdateSuccess()
        startCoinPurchase()
    }

    /**
     * @param success true if the coin purchase completed, false if it failed.
     */
    fun onPurchaseSettled(success: Boolean) {
        // The billing result can arrive after the sheet has been removed, so nothing is touched
        // unless the fragment is still added.
        Log.d(TAG, "onPurchaseSettled: success=$success isAdded=$isAdded")
        if (!isAdded) return
        progressLoadings.dismiss()

        // Success shows a toast, runs Utils().onCoinPurchased and dismisses with
        // COIN_PURCHASE_SUCCESS; failure goes through openPaymentFailedSheet so onDismiss runs
        // onPaymentFailed.
        if (success) {
            Toast.makeText(
                context,
                context?.getString(R.string.purchase_successful),
                Toast.LENGTH_SHORT
            ).show()
            Utils().onCoinPurchased(context)
            dismissAction = DismissAction.COIN_PURCHASE_SUCCESS
            dismissAllowingStateLoss()
        } else {
            openPaymentFailedSheet()
        }
    }

    /** Billing was cancelled — open the retry sheet rather than returning to the coin carousel. */
    fun onBillingCancelled() {
        Log.d(TAG, "onBillingCancelled isAdded=$isAdded")
        if (!isAdded) return
        progressLoadings.dismiss()
        // Follows the failure path, so the caller receives onPaymentFailed for both a cancel and a
        // failed payment.
        openPaymentFailedSheet()
    }

    /**
     * Uses TAG as the fragment tag.
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    /**
     * Reads and clears the stored action, runs onDismissed, then the one matching result callback,
     * then the base dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val action = dismissAction
        // Reset before any callback runs, so a later dismiss that sets nothing does not replay the
        // earlier result.
        dismissAction = DismissAction.NONE

        // Runs for every dismissal, including back press or drag, and always before the specific
        // result callback.
        onDismissed?.invoke()
        when (action) {
            DismissAction.BACK_TO_PAYWALL -> onBackToPaywall?.invoke()
            DismissAction.COIN_PURCHASE_SUCCESS -> onCoinPurchaseSuccess?.invoke()
            DismissAction.OPEN_PAYMENT_FAILED -> onPaymentFailed?.invoke()
            DismissAction.USER_DISMISSED -> onUserDismissed?.invoke()
            DismissAction.NONE,
            DismissAction.INTERNAL -> Unit
        }

        super.onDismiss(dialog)
    }

    /**
     * Colors the support address inside the full query sentence.
     */
    private fun buildSupportText(): SpannableString {
        val fullText = getString(R.string.in_case_of_any_query_email_us_at_support_solvofen_tv)
        val emailText = getString(R.string.support_solvofen_tv)
        val spannable = SpannableString(fullText)
        val start = fullText.indexOf(emailText)
        // If the sentence does not contain the address, indexOf returns -1 and the text is shown
        // uncolored.
        if (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_payment_start_color)),
                start,
                start + emailText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    override fun onDestroyView() {
        // The progress dialog is closed before the binding is cleared, so a purchase that is still
        // running does not leave the spinner on screen.
        progressLoadings.dismiss()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Truncates toward zero: 12 dp at density 2.625 is 31.5, which becomes 31 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Draws each coin pack as a card and highlights the one at its own selectedPosition.
     */
    class BuyCoinPlanAdapter(
        private val coinList: ArrayList<Data>,
        private var selectedPosition: Int,
        private val onClickCoinPlains: OnClickCoinPlains
    ) : RecyclerView.Adapter<BuyCoinPlanAdapter.BuyCoinPlanViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyCoinPlanViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_coins_new, parent, false)
            return BuyCoinPlanViewHolder(view)
        }

        /**
         * Selection is decided by comparing the bound position with the stored index, not by any
         * flag on the pack.
         */
        override fun onBindViewHolder(holder: BuyCoinPlanViewHolder, position: Int) {
            holder.bind(coinList[position], selectedPosition == position, onClickCoinPlains)
        }

        override fun getItemCount(): Int = coinList.size

        /**
         * Rebinds every row, since both the previously selected card and the new one change their
         * appearance.
         */
        fun updateSelection(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }

        class BuyCoinPlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val parent: ConstraintLayout = itemView.findViewById(R.id.parent)
            private val tvIncrementCoins: TextView = itemView.findViewById(R.id.tvIncrementCoins)
            private val tvCoinCount: TextView = itemView.findViewById(R.id.tvCoinCount)
            private val tvCoinsRewards: TextView = itemView.findViewById(R.id.tvCoinsRewards)
            private val tvBonus: TextView = itemView.findViewById(R.id.tvBonus)
            private val tvCoinPrice: TextView = itemView.findViewById(R.id.tvCoinPrice)

            /**
             * Fills the card from the pack and uses the pack's first price entry for the price
             * text.
             */
            fun bind(
                data: Data,
                isSelected: Boolean,
                onClickCoinPlains: OnClickCoinPlains
            ) {
                val context = itemView.context
                // Removes colons and lowercases the bonus string, so a value such as "Bonus:"
                // becomes "bonus" after the bonus token count.
                val bonusLabel = context.getString(R.string.bonus)
                    .replace(":", "")
                    .lowercase(Locale.getDefault())

                tvIncrementCoins.text =
                    "+" + Utils().decimalFormat(data.percentage).toString() + "%"
                tvCoinCount.text = data.token.toString() + " " + context.getString(R.string.coins_lowercase)
                tvCoinsRewards.text = data.token.toString()
                tvBonus.text = "+" + data.bonusToken + " " + bonusLabel
                tvCoinPrice.text = Utils.isolateCurrencySymbol(data.prices[0].currency) +
                        Utils().decimalFormat(data.prices[0].amount).toString()

                // Only the card background, the price badge and the text colors change with
                // selection; the rewards count stays white in both states.
                if (isSelected) {
                    parent.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_coin_selected)
                    tvCoinPrice.background =
                        ContextCompat.getDrawable(context, R.drawable.coin_price_selected)
                    tvCoinCount.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tvCoinsRewards.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tvCoinPrice.setTextColor(
                        ContextCompat.getColor(context, R.color.bg_coin_unlock_border)
                    )
                } else {
                    parent.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_coin_unselect)
                    tvCoinPrice.background =
                        ContextCompat.getDrawable(context, R.drawable.coin_price_un_selected)
                    tvCoinCount.setTextColor(
                        ContextCompat.getColor(context, R.color.text_payment_sub_title)
                    )
                    tvCoinsRewards.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tvCoinPrice.setTextColor(
                        ContextCompat.getColor(context, R.color.text_payment_sub_title)
                    )
                }

                // bindingAdapterPosition is read when the tap happens, so it gives the row's
                // current position rather than the one at bind time.
                parent.setOnClickListener {
                    onClickCoinPlains.onClickCoinPlains(data, bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * Adds a fixed gap after each card in the horizontal row.
     */
    class HorizontalSpaceItemDecoration(
        private val spacePx: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            outRect.right = spacePx
            // The first card's left offset is set to 0 explicitly, so the row starts flush while
            // each card still has its right gap.
            if (position == 0) {
                outRect.left = 0
            }
        }
    }

    companion object {
        /**
         * Used as the fragment tag by show and as the log tag.
         */
        const val TAG = "BuyCoinsBottomSheet"

        /**
         * @param requiredCoins number of coins needed to unlock the episode.
         * @param onStartPurchase invoked with the selected coin pack when the user taps "Pay".
         * @param onBackToPaywall invoked when the back button is tapped.
         * @param onCoinPurchaseSuccess invoked after a successful coin pack purchase.
         * @param onPaymentFailed invoked when the coin purchase failed or was cancelled.
         * @param onUserDismissed invoked only for explicit user close interactions.
         * @param onDismissed invoked whenever the sheet is dismissed.
         */
        fun newInstance(
            requiredCoins: Int,
            onStartPurchase: (Data) -> Unit,
            onBackToPaywall: (() -> Unit)? = null,
            onCoinPurchaseSuccess: (() -> Unit)? = null,
            onPaymentFailed: (() -> Unit)? = null,
            onUserDismissed: (() -> Unit)? = null,
            onDismissed: (() -> Unit)? = null,
        ): BuyCoinsBottomSheet = BuyCoinsBottomSheet(
            requiredCoins,
            onStartPurchase,
            onBackToPaywall,
            onCoinPurchaseSuccess,
            onPaymentFailed,
            onUserDismissed,
            onDismissed
        )

        /** Minimum interval between two accepted "Pay" taps — rejects rapid double-clicks. */
        private const val CLICK_THRESHOLD = 2000L
    }
}
