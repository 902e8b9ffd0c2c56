/*
 * Shows a bottom sheet that compares the current and new plan and offers a pay button. newInstance
 * packs the plan values into the arguments bundle, and onCreate reads them back into nullable
 * fields. onCreateView inflates the binding and, once the dialog shows, forces the sheet fully
 * open. onViewCreated then fills the views through initView and wires the pay button to the
 * listener. onConfigurationChanged either remembers a new orientation or detaches and re-attaches
 * the fragment so the views are rebuilt with current resources.
 */
package com.mivavik.payment.view

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.LayoutUpgradeToPayBinding
import com.mivavik.app.Utils
import com.mivavik.views.customview.CustomTypefaceSpan

/**
 * Bottom sheet that summarises a plan change and the amount to pay. The pay button calls
 * upgradeBtnClick and then closes the sheet. The listener is passed through the constructor, while
 * every displayed value travels in the arguments bundle. The listener can't survive a restore, so
 * a sheet the system re-creates without it is dismissed in onCreate.
 */
class ProceedToUpgradeBottomSheet() : BottomSheetDialogFragment() {
    /**
     * Set only by the secondary constructor, so a framework re-created instance leaves it unset.
     * Reading it unset throws UninitializedPropertyAccessException, which is why onCreate checks
     * isInitialized.
     */
    lateinit var upgradeBtnClick: UpgradeBottomSheet

    /**
     * The empty primary constructor is the one the framework uses to re-create the fragment, so
     * only this path supplies the listener.
     */
    constructor(upgradeBtnClick: UpgradeBottomSheet) : this() {
        this.upgradeBtnClick = upgradeBtnClick
    }

    /**
     * These defaults last only until onCreate, which overwrites every field from the arguments. A
     * missing key or missing bundle leaves null, and Kotlin string concatenation in initView
     * renders null as the text "null".
     */
    private var currentPlanAmount: String? = "0.0"
    private var currentPlanName: String? = ""
    private var newPlanAmount: String? = "0.0"
    private var newPlanName: String? = "0.0"
    private var newPlanBalance: String? = "0.0"
    private var currentPlanBalance: String? = "0.0"
    private var totalPlanAmount: String? = "0.0"
    private var couponAmount: String? = "0.0"
    private var endDate: String? = ""
    /**
     * getBoolean returns false for a missing key, so this is null only when there are no arguments
     * at all. initView compares with == true, so null takes the not-upgrade branch.
     */
    private var isUpgrade: Boolean? = true

    /**
     * Baseline orientation, reset in onViewCreated. onConfigurationChanged compares against it to
     * tell an orientation flip from other changes.
     */
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT
    /**
     * Assigned in onCreateView, so initView and the click wiring must run after it.
     */
    private lateinit var layoutToPayBinding: LayoutUpgradeToPayBinding

    companion object {
        const val CURRENTPLAN = "currentplan"
        const val CURRENTPLANNAME = "currentplanname"
        const val NEWPLAN = "newplan"
        const val NEWPLANNAME = "newplanname"
        const val NEWPLANBALANCE = "newplanbalance"
        const val CURRENTPLANBALANCE = "currentplanbalance"
        const val TOTALPLANBALANCE = "totalplanbalance"
        const val COUPONAPPLIED = "couponApplied"
        const val EXPIREENDDATE = "expireenddate"
        const val ISUPGRADE = "ISUPGRADE"

        /**
         * The return type is nullable, but this always returns the new fragment. The coupon value
         * is stored under COUPONAPPLIED and the total under TOTALPLANBALANCE, the same keys
         * onCreate reads.
         */
        fun newInstance(
            currentPlan: String?,
            currentPlanName: String?,
            newPlan: String?,
            newPlanName: String?,
            newPlanBalance: String?,
            currentPlanBalance: String?,
            totalPlanBalance: String,
            couponPrice: String,
            upgradeBtnClick: UpgradeBottomSheet,
            isUpgrade: Boolean,
            endDate: String?,
        ): ProceedToUpgradeBottomSheet? {
            val fragment = ProceedToUpgradeBottomSheet(upgradeBtnClick)
            val args = Bundle()
            args.putString(CURRENTPLAN, currentPlan)
            args.putString(CURRENTPLANNAME, currentPlanName)
            args.putString(NEWPLAN, newPlan)
            args.putString(NEWPLANNAME, newPlanName)
            args.putString(NEWPLANBALANCE, newPlanBalance)
            args.putString(CURRENTPLANBALANCE, currentPlanBalance)
            args.putString(COUPONAPPLIED, couponPrice)
            args.putString(TOTALPLANBALANCE, totalPlanBalance)
            args.putBoolean(ISUPGRADE, isUpgrade)
            args.putString(EXPIREENDDATE, endDate)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which happens after onCreate, so it
        // belongs here.
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
        // dismiss does not return early, so the argument fields below are still read for an
        // instance that is closing.
        if (!::upgradeBtnClick.isInitialized) dismiss()
        val args = arguments
        currentPlanAmount = args?.getString(CURRENTPLAN)
        currentPlanName = args?.getString(CURRENTPLANNAME)
        newPlanAmount = args?.getString(NEWPLAN)
        newPlanName = args?.getString(NEWPLANNAME)
        newPlanBalance = args?.getString(NEWPLANBALANCE)
        currentPlanBalance = args?.getString(CURRENTPLANBALANCE)
        totalPlanAmount = args?.getString(TOTALPLANBALANCE)
        couponAmount = args?.getString(COUPONAPPLIED)
        isUpgrade = args?.getBoolean(ISUPGRADE)
        endDate = args?.getString(EXPIREENDDATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog fragment adds the returned root to its own
        // window.
        layoutToPayBinding = LayoutUpgradeToPayBinding.inflate(inflater, container, false)
        // Posting to the main thread defers the sheet lookup until after the show callback, when
        // the material container view exists.
        dialog?.setOnShowListener { dialogInterface ->
            Handler().post {
                val sheetDialog = dialog as? BottomSheetDialog
                val bottomSheet =
                    sheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null) {
                    // Without this the sheet opens at its peek height and may cut off the pay
                    // button.
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                bottomSheet?.let {
                    BottomSheetBehavior.from(it)
                        .addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                // A swipe down to hidden only hides the sheet, so dismiss is
                                // needed to remove the fragment as well.
                                if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
                                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                    val layoutParams = bottomSheet.layoutParams
                                    // While dragging, the container height is reset to
                                    // WRAP_CONTENT so it tracks the content rather than a fixed
                                    // height.
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    AnimationUtils.loadAnimation(context, R.anim.slide_up_login)
                                    bottomSheet.layoutParams = layoutParams
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                            }
                        })
                }
            }
        }
        // Taps outside the sheet do not close it, so the user closes it by paying, dragging it
        // away or pressing back.
        dialog?.setCanceledOnTouchOutside(false)
        return layoutToPayBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent is the sheet container; making it transparent lets the layout's own
        // background show instead of the default sheet fill.
        view.parent.let { (it as View).setBackgroundColor(resources.getColor(android.R.color.transparent)) }
        defaultOrientationConfiguration = resources.configuration.orientation
        initView()
        // The listener is called before dismiss, so the caller starts payment while the fragment
        // is still attached.
        layoutToPayBinding.paymentBtn.setOnClickListener {
            upgradeBtnClick.payBtnClick()
            dismiss()
        }

    }

    /**
     * Copies the fields into the views. For example, name "Gold" and amount "199" give "Gold 199",
     * and the pay button text comes from the pay_amount string with totalPlanAmount as its format
     * argument.
     */
    private fun initView() {
        layoutToPayBinding.currentPlanTxt.text = currentPlanName + " " + currentPlanAmount
        layoutToPayBinding.newPlanTxt.text = newPlanName + " " + newPlanAmount
        // toString on a null String? yields "null", so a missing balance shows that text.
        layoutToPayBinding.newPlanCostTxt.text = newPlanBalance.toString()
        layoutToPayBinding.currentPlanCostTxt.text = currentPlanBalance.toString()
        layoutToPayBinding.paymentBtn.text = getString(R.string.pay_amount, totalPlanAmount)
        // An upgrade shows both cost rows and the upgrade info. Otherwise the cost rows are hidden
        // and the info text is built from endDate, formatted through Utils with the "dd/MM/yyyy"
        // pattern; a null endDate is passed as an empty string.
        if (isUpgrade == true) {
            layoutToPayBinding.newPlanCost.visibility = View.VISIBLE
            layoutToPayBinding.newPlanCostTxt.visibility = View.VISIBLE
            layoutToPayBinding.currentPlanCost.visibility = View.VISIBLE
            layoutToPayBinding.currentPlanCostTxt.visibility = View.VISIBLE
            layoutToPayBinding.planInfo.text = getString(R.string.upgrade_info)
        } else {
            layoutToPayBinding.newPlanCost.visibility = View.GONE
            layoutToPayBinding.newPlanCostTxt.visibility = View.GONE
            layoutToPayBinding.currentPlanCost.visibility = View.GONE
            layoutToPayBinding.currentPlanCostTxt.visibility = View.GONE
            layoutToPayBinding.planInfo.text =
                getString(R.string.enjoy_your_current_plan_until) + " " + Utils().getDateTimeFormat(
                    endDate ?: "",
                    "dd/MM/yyyy"
                ) + "." + getString(R.string.your_new_plan_will_activate_next)

        }
        // Only a null or empty coupon hides the voucher rows. Any other text, including "0.0", is
        // shown as is.
        if (couponAmount != null && couponAmount!!.isNotEmpty()) {
            layoutToPayBinding.voucherPlanCost.visibility = View.VISIBLE
            layoutToPayBinding.voucherPlanCostTxt.visibility = View.VISIBLE
            layoutToPayBinding.voucherPlanCostTxt.setText(
                couponAmount.toString(), TextView.BufferType.SPANNABLE
            )
        } else {
            layoutToPayBinding.voucherPlanCost.visibility = View.GONE
            layoutToPayBinding.voucherPlanCostTxt.visibility = View.GONE
        }


    }

    /**
     * The system calls this only for changes the host activity declares it handles; otherwise the
     * activity is re-created and this never runs.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // The mask keeps only the night-mode bits. If the orientation is unchanged and the mode is
        // yes or no, the fragment is re-attached for any handled change, not only a theme switch.
        // If the orientation changed, the early return skips re-attaching, even when night mode
        // changed in the same update.
        val modeNightMask = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // Orientation change: only remember the new orientation
        if (defaultOrientationConfiguration != orientation &&
            (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT)
        ) {
            defaultOrientationConfiguration = orientation
            return
        }
        // Configuration change with dark mode: re-attach to redraw with the new theme
        if (modeNightMask == Configuration.UI_MODE_NIGHT_YES || modeNightMask == Configuration.UI_MODE_NIGHT_NO) {
            // Detaching destroys the view and attaching runs onCreateView and onViewCreated again.
            // The fragment instance and its fields survive, so initView refills the fresh views.
            // commitAllowingStateLoss lets the commits go through after state is saved, at the
            // cost that they may be lost on restore.
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        }
    }


    /**
     * Joins two strings, each covered over its full length by one CustomTypefaceSpan, built from
     * the same colour resource and a different font. For example, ("Total ", "199") gives "Total
     * 199" with six characters in the first font and three in the second. It needs an attached
     * activity, or requireActivity throws, and the !! throws if a font resource loads as null.
     */
    private fun planAmount(firstText: String, secondText: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val firstTextCustomFontTypeface = SpannableString(firstText)
        val secondTextCustomFontTypeface = SpannableString(secondText)

        firstTextCustomFontTypeface.setSpan(
            CustomTypefaceSpan(
                "",
                ContextCompat.getColor(requireActivity(), R.color.text_day_night_primary),
                ResourcesCompat.getFont(requireActivity(), R.font.rubik_semibold)!!, true, 16f
            ),
            0,
            firstTextCustomFontTypeface.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        secondTextCustomFontTypeface.setSpan(
            CustomTypefaceSpan(
                "",
                ContextCompat.getColor(requireActivity(), R.color.text_day_night_primary),
                ResourcesCompat.getFont(requireActivity(), R.font.sofia_pro_semi_bold)!!, true, 16f
            ),
            0,
            secondTextCustomFontTypeface.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(firstTextCustomFontTypeface)
        builder.append(secondTextCustomFontTypeface)
        return builder
    }

    /**
     * Same construction as planAmount, but with the bold font resources.
     */
    private fun planTotalCost(firstText: String, secondText: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val firstTextCustomFontTypeface = SpannableString(firstText)
        val secondTextCustomFontTypeface = SpannableString(secondText)

        firstTextCustomFontTypeface.setSpan(
            CustomTypefaceSpan(
                "",
                ContextCompat.getColor(requireActivity(), R.color.text_day_night_primary),
                ResourcesCompat.getFont(requireActivity(), R.font.rubik_bold)!!, true, 16f
            ),
            0,
            firstTextCustomFontTypeface.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        secondTextCustomFontTypeface.setSpan(
            CustomTypefaceSpan(
                "",
                ContextCompat.getColor(requireActivity(), R.color.text_day_night_primary),
                ResourcesCompat.getFont(requireActivity(), R.font.sofia_pro_ultra_bold)!!, true, 16f
            ),
            0,
            secondTextCustomFontTypeface.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(firstTextCustomFontTypeface)
        builder.append(secondTextCustomFontTypeface)
        return builder
    }

    /**
     * Wraps the whole text in a single span that uses the white colour resource and size 14f
     * instead of 16f.
     */
    private fun planBtnTxt(text: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val firstTextCustomFontTypeface = SpannableString(text)
        firstTextCustomFontTypeface.setSpan(
            CustomTypefaceSpan(
                "", ContextCompat.getColor(requireActivity(), R.color.white),
                ResourcesCompat.getFont(requireActivity(), R.font.rubik_semibold)!!, true, 14f
            ),
            0,
            firstTextCustomFontTypeface.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.append(firstTextCustomFontTypeface)

        return builder
    }


    /**
     * The host implements this. payBtnClick runs once for each pay tap, just before the sheet
     * dismisses itself.
     */
    interface UpgradeBottomSheet {
        fun payBtnClick()
    }
}
