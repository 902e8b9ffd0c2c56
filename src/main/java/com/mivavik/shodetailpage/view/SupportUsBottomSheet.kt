/*
 * Shows a bottom sheet where the user types a donation amount next to a currency sign, and hands
 * that amount to the DonationPayment callback given at construction. The text watcher turns the
 * donate button on only for amounts of 1 to 5 digits worth at least 1. On a tap, guest users who
 * match the email check first get a GuestUserPaymentInfoBottomSheet with this sheet as its
 * callback. The amount is passed on and the sheet closed either at once or when that sheet reports
 * back through onDonationRequested or onProfileUpdateSuccess; onError closes it with nothing
 * passed.
 */
package com.mivavik.shodetailpage.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.BottomSheetSupportUsBinding
import com.mivavik.app.AppController
import com.mivavik.database.DatabaseHelper
import com.mivavik.player.interfaces.DonationPayment

class SupportUsBottomSheet() : BottomSheetDialogFragment(),
    View.OnClickListener, TextWatcher, DonationPayment {

    constructor(iCallback: DonationPayment) : this() {
        this.iCallback = iCallback
    }

    // The callback can't survive a restore, so a sheet the system re-creates without it is
    // dismissed in onCreate.
    private lateinit var iCallback: DonationPayment
    private lateinit var bottomSheetSupportUsBinding: BottomSheetSupportUsBinding
    private var currencySign: String = "₹"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::iCallback.isInitialized) dismiss()
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.AppRoundedBottomSheetDialogThemeNoFloating
        )

        // The sign comes from the "currency_symbol" argument; without arguments or that key, "₹"
        // stays.
        if (arguments != null) {
            arguments?.let {
                currencySign = it.getString("currency_symbol", "₹").toString()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bottomSheetSupportUsBinding = BottomSheetSupportUsBinding.inflate(inflater, container, false)
        return bottomSheetSupportUsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetSupportUsBinding.etAmount.addTextChangedListener(this)
        // The listener is added first, so this empty text runs through afterTextChanged and the
        // donate controls start disabled.
        bottomSheetSupportUsBinding.etAmount.setText("")
        bottomSheetSupportUsBinding.tvCurrency.text = currencySign
        bottomSheetSupportUsBinding.rrDonateBtn.setOnClickListener(this)
        bottomSheetSupportUsBinding.tvSupportUs.text =
            getString(R.string.txt_support_for_this_video)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rr_donate_btn -> {
                // Guest users must provide payment info before donating
                if (DatabaseHelper().guestUserStatus && DatabaseHelper().currentUserDetails?.email?.contains("@example") == true) {
                    // This sheet is passed as the callback, so onDonationRequested (as
                    // onProfileUpdateSuccess) or onError below finish the flow.
                    val guestUserPaymentInfoBottomSheet = GuestUserPaymentInfoBottomSheet(this)
                    // The value 1 marks this info request as a donation, which leads back to
                    // onDonationRequested here.
                    guestUserPaymentInfoBottomSheet.isDonation(1)
                    activity?.supportFragmentManager?.let {
                        guestUserPaymentInfoBottomSheet.show(
                            it,
                            guestUserPaymentInfoBottomSheet.tag
                        )
                    }
                    // The keyboard is hidden through the amount field's window token while the
                    // guest info sheet is on screen.
                    var imm: InputMethodManager? = null
                    imm =
                        AppController.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(
                        bottomSheetSupportUsBinding.etAmount.getWindowToken(),
                        0
                    )
                } else {
                    // The amount goes on as the raw field text, already limited to 1 to 5
                    // characters by afterTextChanged.
                    iCallback.onSupportUsUpdate(bottomSheetSupportUsBinding.etAmount.text.toString())
                    dismiss()
                }
            }
        }
    }

    /**
     * For example, "0" disables both the button and its label, "250" enables them, and "123456"
     * disables them since it is longer than 5 characters.
     */
    override fun afterTextChanged(s: Editable?) {
        bottomSheetSupportUsBinding.rrDonateBtn.isEnabled =
            s!!.isNotEmpty() && s.length <= 5 && s.toString().toInt() >= 1
        bottomSheetSupportUsBinding.tvDonate.isEnabled =
            s.isNotEmpty() && s.length <= 5 && s.toString().toInt() >= 1
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * This sheet stays open while the guest info sheet is shown, so the amount is still read from
     * its field here.
     */
    override fun onProfileUpdateSuccess() {
        super.onProfileUpdateSuccess()
        iCallback.onSupportUsUpdate(bottomSheetSupportUsBinding.etAmount.text.toString())
        dismiss()
    }

    /**
     * Guest payment info was saved for the donation (the info sheet was told isDonation(1)): the
     * donation goes on as in onProfileUpdateSuccess.
     */
    override fun onDonationRequested() {
        super.onDonationRequested()
        onProfileUpdateSuccess()
    }

    /**
     * An error closes the sheet without calling onSupportUsUpdate, so no amount is passed on.
     */
    override fun onError() {
        super.onError()
        dismiss()
    }
}
