/*
 * Shows a bottom-sheet dialog where the user picks one of four maturity ratings and confirms the
 * choice. The starting rating comes from the "MATURITY_ID" argument. RatingAdapter shows the list
 * and reports taps back through onItemClicked, which only updates maturityRating. The confirm
 * button then passes that value to the DataTransfer listener and dismisses the sheet. The sheet is
 * held fully expanded, and it also closes itself on resume when the shared
 * BaseActivity.isDialogClose flag is set.
 */
package com.mivavik.profile

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentMaturityBottomSheetBinding
import com.mivavik.app.BaseActivity
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.profile.adapter.RatingAdapter
import com.mivavik.profile.model.MaturityData

class MaturityBottomSheet() : BottomSheetDialogFragment(), RatingSelectAdapterItem {
    private lateinit var maturityBottomSheet: FragmentMaturityBottomSheetBinding
    private lateinit var maturityAdapter: RatingAdapter
    private var bottomSheetView: FrameLayout? = null
    /**
     * Starts as portrait whatever the real orientation is, so the first portrait configuration
     * change counts as a non-rotation and takes the night-mode branch in onConfigurationChanged.
     */
    private var defaultOrientationConfiguration: Int = Configuration.ORIENTATION_PORTRAIT
    /**
     * Stays null when the no-argument constructor is used; confirming then only dismisses the
     * sheet.
     */
    private var mBottomSheetListener: DataTransfer? = null
    private var maturityRating:Int = 1

    /**
     * Only this constructor sets the listener; the framework recreates the fragment through the
     * no-argument one.
     */
    constructor(listener: DataTransfer) : this() {
        mBottomSheetListener = listener
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is not saved; a recreated sheet could not report the choice.
        if (savedInstanceState != null && mBottomSheetListener == null) dismissAllowingStateLoss()

        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The locale is loaded before the layout is inflated; the language read back here is only
        // logged.
        val dashboardBaseView = DashboardBaseView.Companion
        dashboardBaseView.loadLocale()
        val getLanguage = dashboardBaseView.language
        if (getLanguage != null) {
            Log.e("language",getLanguage)
        }
        // Precondition: arguments must be set, or the !! throws. A missing key yields 0, which
        // matches none of the ids 1 to 4 built by maturityList.
        maturityRating = arguments?.getInt("MATURITY_ID")!!
        maturityBottomSheet = FragmentMaturityBottomSheetBinding.inflate(inflater, container, false)
        if (dialog != null) {
            dialog?.setOnShowListener { _ ->
                // Keep the sheet fully expanded once shown
                Handler().post {
                    val bottomSheetDialog = dialog as? BottomSheetDialog
                    bottomSheetView =
                        bottomSheetDialog?.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet) as? FrameLayout
                    if (bottomSheetView != null) {
                        BottomSheetBehavior.from(bottomSheetView!!).state =
                            BottomSheetBehavior.STATE_EXPANDED
                    }
                    if (bottomSheetView != null) {
                        val behavior =
                            BottomSheetBehavior.from(bottomSheetView!!)
                        behavior.addBottomSheetCallback(object :
                            BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                // Any drag is snapped back to expanded, so the sheet cannot be
                                // swiped closed. It closes through the button, the back key or an
                                // outside tap.
                                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                        })
                    }
                }
            }
        }
        // An outside tap cancels the dialog, and the cancel listener set in onViewCreated then
        // dismisses it.
        if (dialog != null) dialog?.setCanceledOnTouchOutside(true)
        return maturityBottomSheet.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        maturityBottomSheet.buttonVerifyOtp.setOnClickListener {
            // Sends the last tapped id, or the id from the arguments if nothing was tapped.
            mBottomSheetListener?.onItemPosition(maturityRating)
            dismiss()
        }
        maturityBottomSheet.maturityRecyclerView.setItemViewCacheSize(50)
        maturityBottomSheet.maturityRecyclerView.layoutManager = LinearLayoutManager(
            view.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The adapter starts empty and gets this fragment as its RatingSelectAdapterItem, so row
        // taps arrive in onItemClicked.
        maturityAdapter = RatingAdapter(requireActivity(), ArrayList(),this)
        maturityBottomSheet.maturityRecyclerView.adapter = maturityAdapter
        if (dialog != null) {
            // Returns true for every key, so all key events are consumed; only back dismisses the
            // dialog.
            dialog?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK && dialog != null) {
                    dialog?.dismiss()
                }
                true // pretend we've processed it
            }
        }
        if (dialog != null) dialog?.setOnCancelListener { it.dismiss() }
        // The list is cleared before loading, so repeated view creation does not duplicate rows.
        maturityAdapter.clearAll()
        maturityAdapter.updateApiData(maturityList(),maturityRating)
    }

    /**
     * Builds four entries in order, where index i gets id i + 1 (0 to 1 up to 3 to 4). All start
     * unchecked, and each title comes from a string resource.
     */
    private fun maturityList(): ArrayList<MaturityData> {
        val itemListArray = ArrayList<MaturityData>()
        for (i in 0 until 4) {
            val dataView = MaturityData()
            when (i) {
                0 -> {
                    dataView.id = 1
                    dataView.checked = false
                    dataView.title = getString(R.string.u)
                }
                1 -> {
                    dataView.id = 2
                    dataView.checked = false
                    dataView.title = getString(R.string.u_a_7)
                }
                2 -> {
                    dataView.id = 3
                    dataView.checked = false
                    dataView.title = getString(R.string.u_a_13)
                }
                3 -> {
                    dataView.id = 4
                    dataView.checked = false
                    dataView.title = getString(R.string.a_18)
                }
            }
            itemListArray.add(dataView)
        }
        return itemListArray
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        val currentNightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // Checks if a new configuration is a rotation change
        if (defaultOrientationConfiguration != orientation && (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT
            )
        ) {
            // Updates current orientation to the new one
            defaultOrientationConfiguration = orientation
            return
        }
        // Reached for non-rotation changes, or a repeated orientation. It holds for either defined
        // night value, so any such change with a known night mode rebuilds the view by detaching
        // and reattaching this fragment.
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO
            || currentNightMode == Configuration.UI_MODE_NIGHT_YES
        ) {
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        val baseActivity = BaseActivity.Companion
        baseActivity.isDialogClose.let { Log.e("Login_issue", it.toString()) }
        // The flag is shared through BaseActivity's companion and reset after dismissing, so later
        // resumes do not close the sheet again.
        if (baseActivity.isDialogClose) {
            dismiss()
            baseActivity.isDialogClose = false
        }
    }

    /**
     * Only records the choice; nothing is reported until the confirm button is pressed.
     */
    override fun onItemClicked(id: Int) {
        maturityRating = id
    }
}
