/*
 * Shows a bottom-sheet paywall with up to three ways to continue: spend coins, subscribe, or watch
 * an ad. Each tap is passed to a callback supplied by the caller, and the sheet itself takes no
 * further action. The constructor seeds a set of mutable current* fields, updatePaywallState
 * overwrites them, and renderContent turns them into view state. renderWatchAdState picks one of
 * four ad-card states in a fixed priority order. While the ad allowance is used up, a main-thread
 * Handler reschedules a countdown runnable, and both render methods and onDestroyView cancel
 * pending runs. onDismissed fires on every dismissal, and onUserDismissed fires unless
 * dismissForInternalAction ran first.
 */
package com.mivavik.paywall

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import com.solvofen.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.databinding.BottomSheetMultiPaymentOptionsBinding
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Constructor values only seed the current* fields, so updatePaywallState is the way to change
 * what an existing sheet shows.
 */
class BottomSheetMultiPaymentOption(
    private val userCoins: Int,
    private val requiredCoins: Int,
    private val isSubscriptionVisible: Boolean = false,
    private val isWatchAdVisible: Boolean = false,
    private val adUnlockRemainingCount: Int = 0,
    private val adUnlockDailyLimit: Int = 0,
    private val isWatchAdLoading: Boolean = false,
    private val isWatchAdUnavailable: Boolean = false,
    private val isWatchAdEnabled: Boolean = false,
    private val onPrimaryActionClick: (() -> Unit)? = null,
    private val onSubscriptionActionClick: (() -> Unit)? = null,
    private val onWatchAdActionClick: (() -> Unit)? = null,
    private val onUserDismissed: (() -> Unit)? = null,
    private val onDismissed: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; code that can run outside that window
     * checks this field for null rather than calling binding, whose requireNotNull would throw.
     */
    private var _binding: BottomSheetMultiPaymentOptionsBinding? = null
    private val binding
        get() = requireNotNull(_binding) {
            "Binding is only valid between onCreateView and onDestroyView."
        }
    /**
     * These fields mirror the constructor arguments one-to-one and are the only state the render
     * methods read.
     */
    private var currentUserCoins: Int = userCoins
    private var currentRequiredCoins: Int = requiredCoins
    private var currentSubscriptionVisible: Boolean = isSubscriptionVisible
    private var currentWatchAdVisible: Boolean = isWatchAdVisible
    private var currentAdUnlockRemainingCount: Int = adUnlockRemainingCount
    private var currentAdUnlockDailyLimit: Int = adUnlockDailyLimit
    private var currentWatchAdLoading: Boolean = isWatchAdLoading
    private var currentWatchAdUnavailable: Boolean = isWatchAdUnavailable
    private var currentWatchAdEnabled: Boolean = isWatchAdEnabled
    /**
     * Bound to the main looper so the countdown runnable always touches views on the UI thread.
     */
    private val watchAdStateHandler = Handler(Looper.getMainLooper())

    // Keeps the "resets in" countdown fresh while the daily ad limit is used up.
    private val watchAdStateUpdater = object : Runnable {
        // Returns early if the view was destroyed after the runnable was queued. Otherwise it
        // re-renders and reschedules itself with WATCH_AD_COUNTDOWN_REFRESH_MS only while the raw
        // remaining count is zero or negative.
        override fun run() {
            if (_binding == null) return
            renderWatchAdState()
            if (currentAdUnlockRemainingCount <= 0) {
                watchAdStateHandler.postDelayed(this, WATCH_AD_COUNTDOWN_REFRESH_MS)
            }
        }
    }
    /**
     * Starts true, so the close icon, the back-to-menu text, an outside tap and back all count as
     * user dismissals; only dismissForInternalAction sets it to false, and nothing resets it.
     */
    private var shouldNotifyUserDismissal: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets back press, and an outside tap via setCanceledOnTouchOutside, dismiss the sheet;
        // both paths end in onDismiss.
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the dialog fragment attaches the returned root
        // itself.
        _binding = BottomSheetMultiPaymentOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Sheet tweaks are applied when the dialog shows; if the design_bottom_sheet container is
        // not found, the listener returns and the defaults stay.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@setOnShowListener

            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Wrap-content height plus a peek height equal to the screen height means even the
            // collapsed state shows the whole sheet.
            bottomSheet.updateLayoutParams {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = resources.displayMetrics.heightPixels


            // Keeping the collapsed state and dragging enabled lets the user swipe the sheet down.
            behavior.skipCollapsed = false
            behavior.isDraggable = true
        }

        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists, making it full width, content height and
        // transparent.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView because it uses binding; any state stored by
        // updatePaywallState before the view existed is drawn here.
        renderContent()

        // Both close controls dismiss directly, so shouldNotifyUserDismissal stays true and
        // onUserDismissed fires.
        binding.tvBackToMainMenu.setOnClickListener { dismissAllowingStateLoss() }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The sheet stays open after a tap; closing it afterwards is left to the caller, for
        // example through dismissForInternalAction.
        binding.clUnlockNow.setOnClickListener {
            onPrimaryActionClick?.invoke()
        }

        // The banner and the card both route to the same subscription callback.
        binding.clBestValueContentMain.setOnClickListener {
            onSubscriptionActionClick?.invoke()
        }
        binding.clSubscribeCard.setOnClickListener {
            onSubscriptionActionClick?.invoke()
        }

        // The listener stays attached in every ad state; renderWatchAdState blocks taps by
        // disabling the card instead.
        binding.clWatchAd.setOnClickListener {
            onWatchAdActionClick?.invoke()
        }
    }

    /**
     * Stores all nine values and renders only if the view exists; otherwise onViewCreated draws
     * them later. Callers must pass unchanged values too, since every field is overwritten.
     */
    fun updatePaywallState(
        userCoins: Int,
        requiredCoins: Int,
        isSubscriptionVisible: Boolean,
        isWatchAdVisible: Boolean,
        adUnlockRemainingCount: Int,
        adUnlockDailyLimit: Int,
        isWatchAdLoading: Boolean,
        isWatchAdUnavailable: Boolean,
        isWatchAdEnabled: Boolean
    ) {
        currentUserCoins = userCoins
        currentRequiredCoins = requiredCoins
        currentSubscriptionVisible = isSubscriptionVisible
        currentWatchAdVisible = isWatchAdVisible
        currentAdUnlockRemainingCount = adUnlockRemainingCount
        currentAdUnlockDailyLimit = adUnlockDailyLimit
        currentWatchAdLoading = isWatchAdLoading
        currentWatchAdUnavailable = isWatchAdUnavailable
        currentWatchAdEnabled = isWatchAdEnabled

        if (_binding != null) {
            renderContent()
        }
    }

    private fun renderContent() {
        // Example: 30 coins against 30 required counts as enough, giving unlock_now and
        // one_time_unlock; 29 coins gives buy_coins and a subtitle formatted with 30.
        val hasEnoughCoins = currentUserCoins >= currentRequiredCoins

        binding.tvBackToMainMenu.isVisible = true
        binding.tvCoinCount.text = currentUserCoins.toString()
        binding.tvCoinUnlockCount.text = currentRequiredCoins.toString()
        binding.tvUnlockTitle.setText(
            if (hasEnoughCoins) com.solvofen.R.string.unlock_now else com.solvofen.R.string.buy_coins
        )

        binding.tvUnlockSubtitle.text = if (hasEnoughCoins){
            getString(com.solvofen.R.string.one_time_unlock)
        } else{
            getString(com.solvofen.R.string.you_need_coins_to_unlock_this_episode, currentRequiredCoins)
        }

        // Cancels pending countdown runs first, so hiding the ad card also stops the countdown.
        watchAdStateHandler.removeCallbacks(watchAdStateUpdater)
        binding.clWatchAd.isVisible = currentWatchAdVisible
        if (currentWatchAdVisible) {
            renderWatchAdState()
        }
        binding.clBestValueContentMain.isVisible = currentSubscriptionVisible
        binding.clBestValueContent.isVisible = currentSubscriptionVisible
    }

    private fun renderWatchAdState() {
        // Drops any queued countdown run, so only the branch taken below decides whether a new one
        // is posted.
        watchAdStateHandler.removeCallbacks(watchAdStateUpdater)

        if (!currentWatchAdVisible) return

        // Example: a limit of 0 becomes 1; a remaining count of 5 with limit 3 shows 3, and -2
        // becomes 0 and takes the exhausted branch.
        val safeLimit = currentAdUnlockDailyLimit.coerceAtLeast(1)
        val safeRemaining = currentAdUnlockRemainingCount.coerceIn(0, safeLimit)

        // Order of priority: exhausted, then loading, then unavailable, then normal. A used-up
        // allowance therefore shows the countdown even while loading is true.
        if (safeRemaining <= 0) {
            binding.paywallAdLoadingView?.isVisible = false
            binding.icWatchAd.isVisible = true
            binding.tvWatchAdTitle.isVisible = true
            binding.tvWatchAdSubtitle.isVisible = true
            // The limit fills both placeholders, so the title shows the allowance as fully used.
            binding.tvWatchAdTitle.text = getString(com.solvofen.R.string.daily_free_episodes_used_count, safeLimit, safeLimit)
            // The countdown text is rebuilt on every render from getTimeUntilTomorrow, which is
            // why the runnable re-renders.
            binding.tvWatchAdSubtitle.text = getString(com.solvofen.R.string.come_back_tomorrow_to_continue)+" "+getString(com.solvofen.R.string.resets_in)+" "+getTimeUntilTomorrow()
            binding.clWatchAd.isEnabled = false
            binding.clWatchAd.isClickable = false
            binding.clWatchAd.alpha = 1f
            // Only this branch starts the countdown runnable.
            watchAdStateHandler.post(watchAdStateUpdater)
            return
        }

        if (currentWatchAdLoading) {
            // paywallAdLoadingView is nullable in the binding, so the safe call skips it when the
            // layout lacks it. The card is disabled here without being dimmed.
            binding.paywallAdLoadingView?.isVisible = true
            binding.icWatchAd.isVisible = false
            binding.tvWatchAdTitle.isVisible = false
            binding.tvWatchAdSubtitle.isVisible = false
            binding.clWatchAd.isEnabled = false
            binding.clWatchAd.isClickable = false
            binding.clWatchAd.alpha = 1f
            return
        }

        if (currentWatchAdUnavailable) {
            binding.paywallAdLoadingView?.isVisible = false
            binding.icWatchAd.isVisible = true
            binding.tvWatchAdTitle.isVisible = true
            binding.tvWatchAdSubtitle.isVisible = false
            binding.tvWatchAdTitle.setText(com.solvofen.R.string.ad_unlock_is_not_available_for_this_series)
            binding.clWatchAd.isEnabled = false
            binding.clWatchAd.isClickable = false
            // Dimmed to 0.45 alpha with no subtitle, unlike the exhausted state, which stays at
            // full alpha.
            binding.clWatchAd.alpha = 0.45f
            return
        }

        binding.paywallAdLoadingView?.isVisible = false
        binding.icWatchAd.isVisible = true
        binding.tvWatchAdTitle.isVisible = true
        binding.tvWatchAdSubtitle.isVisible = true
        binding.tvWatchAdTitle.text = getString(
            com.solvofen.R.string.watch_ad_remaining_today,
            safeRemaining,
            safeLimit
        )
        binding.tvWatchAdSubtitle.text = getString(com.solvofen.R.string.watch_ad_continue_hint)
        // The enabled flag controls clickability and dimming together; a disabled card uses the
        // same 0.45 alpha as the unavailable state.
        binding.clWatchAd.isEnabled = currentWatchAdEnabled
        binding.clWatchAd.isClickable = currentWatchAdEnabled
        binding.clWatchAd.alpha = if (currentWatchAdEnabled) 1f else 0.45f
    }

    /**
     * Measures the time to the next local midnight in the default time zone. Example: at 21:14:30
     * the gap is 2h45m30s, which toMinutes truncates to 165 and formats as "2h 45m". At 23:59:30
     * the 30 seconds truncate to 0, are raised to 1, and show as "1m".
     */
    private fun getTimeUntilTomorrow(): String {
        val now = Calendar.getInstance()
        val tomorrow = Calendar.getInstance().apply {
            // Calendar.add rolls over month and year ends, then the time fields are zeroed to land
            // on the start of the next day.
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val diffMillis =
            (tomorrow.timeInMillis - now.timeInMillis).coerceAtLeast(0L)
        val totalMinutes =
            TimeUnit.MILLISECONDS.toMinutes(diffMillis).coerceAtLeast(1L)
        val hours = totalMinutes / 60L
        val minutes = totalMinutes % 60L
        return if (hours > 0L) {
            String.format(Locale.getDefault(), "%dh %02dm", hours, minutes)
        } else {
            String.format(Locale.getDefault(), "%dm", minutes)
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // The fixed TAG lets callers find the shown sheet through the fragment manager.
        show(fragmentManager, TAG)
    }

    /**
     * For closings caused by the caller's own action: clearing the flag before dismissing means
     * only onDismissed fires.
     */
    fun dismissForInternalAction() {
        shouldNotifyUserDismissal = false
        dismissAllowingStateLoss()
    }

    /**
     * onUserDismissed runs before onDismissed, and both run before the superclass handles the
     * dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (shouldNotifyUserDismissal) {
            onUserDismissed?.invoke()
        }
        onDismissed?.invoke()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Pending countdown runs are removed before the binding is cleared; the runnable's null
        // check covers a run already in progress.
        watchAdStateHandler.removeCallbacks(watchAdStateUpdater)
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "BottomSheetMultiPaymentOption"
        private const val WATCH_AD_COUNTDOWN_REFRESH_MS = 30_000L

        /**
         * Passes every argument unchanged to the constructor with the same defaults, so a bare
         * call shows only the coin option.
         */
        fun newInstance(
            userCoins: Int,
            requiredCoins: Int,
            isSubscriptionVisible: Boolean = false,
            isWatchAdVisible: Boolean = false,
            adUnlockRemainingCount: Int = 0,
            adUnlockDailyLimit: Int = 0,
            isWatchAdLoading: Boolean = false,
            isWatchAdUnavailable: Boolean = false,
            isWatchAdEnabled: Boolean = false,
            onPrimaryActionClick: (() -> Unit)? = null,
            onSubscriptionActionClick: (() -> Unit)? = null,
            onWatchAdActionClick: (() -> Unit)? = null,
            onUserDismissed: (() -> Unit)? = null,
            onDismissed: (() -> Unit)? = null
        ): BottomSheetMultiPaymentOption {
            return BottomSheetMultiPaymentOption(
                userCoins = userCoins,
                requiredCoins = requiredCoins,
                isSubscriptionVisible = isSubscriptionVisible,
                isWatchAdVisible = isWatchAdVisible,
                adUnlockRemainingCount = adUnlockRemainingCount,
                adUnlockDailyLimit = adUnlockDailyLimit,
                isWatchAdLoading = isWatchAdLoading,
                isWatchAdUnavailable = isWatchAdUnavailable,
                isWatchAdEnabled = isWatchAdEnabled,
                onPrimaryActionClick = onPrimaryActionClick,
                onSubscriptionActionClick = onSubscriptionActionClick,
                onWatchAdActionClick = onWatchAdActionClick,
                onUserDismissed = onUserDismissed,
                onDismissed = onDismissed
            )
        }
    }
}
