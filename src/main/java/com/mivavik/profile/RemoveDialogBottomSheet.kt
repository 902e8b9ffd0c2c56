/*
 * Shows a bottom-sheet confirmation whose mode is picked by the title argument: account deletion,
 * a role or studio deletion notice with no confirm button, or profile removal. newInstance packs
 * the arguments, onCreateView reads them and makes the sheet open fully expanded, and
 * onViewCreated sets the texts and wires both buttons. Confirming account deletion calls
 * deleteAccount; on success a snackbar shows and a delayed runnable dismisses the sheet and clears
 * local data. Dismissing or cancelling removes any pending runnable, and every other confirm
 * dismisses and hands subTitle to Utils.sendOkBtnAction.
 */
package com.mivavik.profile

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.LayoutRemoveBottomSheetBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.shodetailpage.model.DetailsResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("NAME_SHADOWING")
class RemoveDialogBottomSheet : BottomSheetDialogFragment() {

    private lateinit var commonBottomSheetBinding: LayoutRemoveBottomSheetBinding
    private var title: String? = null
    private var subTitle: String = ""
    /**
     * Set in onViewCreated when title is exactly "deleteaccount"; the OK listener reads it again
     * to choose the network path.
     */
    private var isDelete = false
    private var isDeleteRole = false
    /**
     * Only matters in the role-delete mode, where it switches the message between the studio and
     * role texts.
     */
    private var isStudio = false
    private var isRole = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        commonBottomSheetBinding = LayoutRemoveBottomSheetBinding.inflate(inflater, container, false)
        // If the argument is absent, toString on the null result gives the text "null", so title
        // is never null afterwards and falls into the profile-removal mode.
        title = arguments?.getString(ARG_NAME).toString()
        subTitle = arguments?.getString(STUDIO_TITLE).toString()
        // newInstance always stores both booleans, so a sheet built through it has arguments here.
        isStudio = arguments!!.getBoolean(ISSTUDIO)
        isRole = arguments!!.getBoolean(ISROLE)

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val sheet = this
        dialog?.setOnShowListener { dialog ->
            Handler().post {
                val bottomSheetDialog = sheet.dialog as? BottomSheetDialog
                val bottomSheet = bottomSheetDialog?.findViewById<View>(
                    R.id.design_bottom_sheet
                ) as? FrameLayout
                if (bottomSheet != null) {
                    // Forcing the expanded state shows the whole sheet at once instead of stopping
                    // at the peek height.
                    BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                if (bottomSheet != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.addBottomSheetCallback(object :
                        BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(view: View, newState: Int) {
                            when (newState) {

                                // A sheet dragged fully down is hidden; dismissing here also
                                // removes the fragment.
                                BottomSheetBehavior.STATE_HIDDEN -> sheet.dismiss()
                                BottomSheetBehavior.STATE_DRAGGING -> {
                                    val layoutParams = view.layoutParams
                                    // While dragging, the height is reset to wrap content so the
                                    // sheet sizes to its content.
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    AnimationUtils.loadAnimation(sheet.context, R.anim.slide_up_login)
                                    view.layoutParams = layoutParams
                                }
                            }
                        }

                        override fun onSlide(view: View, slideOffset: Float) {}


                    })
                }
            }
        }

        dialog?.setCanceledOnTouchOutside(true)

        return commonBottomSheetBinding.root
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parent = view.parent as View
        // A transparent container lets the layout's own background show through.
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent))

        isDelete = title!! == "deleteaccount"
        isDeleteRole = title!! == "rolestudioaccount"

        // The runnable is posted to the main looper, so dismissing and clearing data run on the UI
        // thread.
        handler = Handler(Looper.getMainLooper())
        val sheet = this
        runnable = Runnable {
            // After the fragment is removed, requireActivity would throw, so the runnable stops
            // early.
            if (!sheet.isAdded) return@Runnable
            sheet.dismiss()
            val utils = Utils()
            utils.clearDataAfterAccountDelete(requireActivity())
        }

        if (isDelete == true) {
            commonBottomSheetBinding.materialTextView1.setText(getString(R.string.delete_account))
            commonBottomSheetBinding.materialTextView2.setText(getString(R.string.remove_delete))
            commonBottomSheetBinding.btnOk.setText(getString(R.string.yes_delete_account))
        } else if (isDeleteRole == true) {
            commonBottomSheetBinding.materialTextView1.setText(getString(R.string.delete_account))
            commonBottomSheetBinding.materialTextView2.setText(if (isStudio) getString(R.string.studio_delete) else getString(R.string.role_delete))
            // In this mode only Cancel is shown; the sheet just informs.
            commonBottomSheetBinding.btnOk.visibility = View.GONE
        } else {
            commonBottomSheetBinding.materialTextView1.setText(getString(R.string.remove_profile))
            commonBottomSheetBinding.materialTextView2.setText(getString(R.string.remove_app_language))
            commonBottomSheetBinding.btnOk.setText(getString(R.string.yes_remove))
        }

        commonBottomSheetBinding.btnCancel.setOnClickListener { sheet.dismiss() }

        commonBottomSheetBinding.btnOk.setOnClickListener {
            if (isDelete == true) {

                // The coroutine starts on Main, and getDevices itself switches to IO for the
                // request setup.
                GlobalScope.launch(Dispatchers.Main) {
                    getDevices()
                }
            } else {
                sheet.dismiss()
                // Profile removal and every other non-delete mode dismiss first, then pass
                // subTitle on.
                Utils().sendOkBtnAction(activity, subTitle)
            }
        }
    }

    private lateinit var runnable: Runnable
    var handler: Handler? = null

    /**
     * Only builds and enqueues the delete-account call; the result arrives later in the Callback,
     * not as a return value.
     */
    suspend fun getDevices() {
        withContext(Dispatchers.IO) {
            val client = AppController.restClient?.gudShoServices?.deleteAccount()

            client?.enqueue(object : Callback<DetailsResponse> {
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    Logger().logInfo("error")
                    // On failure the sheet only closes; local data stays untouched.
                    dismiss()
                }

                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    if (response.isSuccessful) {
                        snackBarBuilder(
                            activity, "success", response.body()?.message
                        )

                        // An 800 ms delay leaves the success snackbar visible before the runnable
                        // dismisses the sheet and clears data; if the user closes the sheet
                        // earlier, onDismiss drops the runnable and no clearing happens.
                        handler?.postDelayed(runnable, 800)
                    } else {
                        Logger().logInfo("failure")
                        dismiss()
                    }
                }
            })
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // handler and runnable are only set in onViewCreated, so the null check keeps
        // removeCallbacks from touching them before then.
        if(handler!=null && handler!!!=null)
            handler?.removeCallbacks(runnable)
    }
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if(handler!=null && handler!!!=null)
            handler?.removeCallbacks(runnable)
    }

    companion object {

        /**
         * Packs all four values into the arguments bundle; the title string alone decides which of
         * the three modes appears.
         */
        fun newInstance(title: String?, studioTitle: String, isStudio: Boolean = false, isRole: Boolean = false): RemoveDialogBottomSheet? {
            val fragment = RemoveDialogBottomSheet()
            val args = Bundle()
            args.putString(ARG_NAME, title)
            args.putString(STUDIO_TITLE, studioTitle)
            args.putBoolean(ISSTUDIO, isStudio)
            args.putBoolean(ISROLE, isRole)
            fragment.arguments = args
            return fragment
        }

        /**
         * Bundle keys shared by newInstance and onCreateView.
         */
        const val ARG_NAME = "title"
        const val STUDIO_TITLE = "studiotitle"
        const val ISSTUDIO = "isstudio"
        const val ISROLE = "isrole"
    }
}
