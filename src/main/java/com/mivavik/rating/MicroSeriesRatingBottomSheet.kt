/*
 * Shows a bottom sheet where the user picks a star rating and may add written feedback, then
 * submits it through RatingViewModel. Arguments are read once in onCreate. onViewCreated builds
 * the view model, starts observing responses, disables the rate button and, when an earlier rating
 * was passed in, fills in the stars and feedback. Star and text changes update ratingCount and
 * switch the button through disableButton. The button sends the request with or without feedback,
 * and the observer closes the sheet on success. Closing the sheet by any path calls
 * DetailPageBaseView.callBack().
 */
package com.mivavik.rating

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.LayoutMicroRatingBinding
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.views.ProgressDialogDarkBackground

class MicroSeriesRatingBottomSheet : BottomSheetDialogFragment(),
    RatingBar.OnRatingBarChangeListener {

    private var masterId: String? = null
    private var titleName: String? = null
    private var shoType: String? = null
    private var titleImage: String? = null
    private var shoRatingPoints: String? = null
    private var feedBack: String? = null
    /**
     * Whole-star count that gets submitted; 0 means nothing is selected, and the button is
     * disabled for 0.
     */
    private var ratingCount: Int? = 0

    private lateinit var addRatingBinding: LayoutMicroRatingBinding
    private lateinit var viewModelFactory: RatingViewModelFactory
    private lateinit var viewModel: RatingViewModel
    private lateinit var loadingProgressbar: ProgressDialogDarkBackground

    /**
     * Recorded in onViewCreated so onConfigurationChanged can tell a rotation apart from a
     * day/night switch.
     */
    private var defaultOrientationConfiguration: Int = Configuration.ORIENTATION_PORTRAIT

    companion object {
        const val MASTER_ID = "masterid"
        const val SHO_TYPE = "shotype"
        const val MOVIE_NAME = "name"
        const val TITLE_IMAGE = "titleImage"
        const val SHO_RATING_POINTS = "shorating"
        const val FEEDBACK = "feedback"

        /**
         * Stores every value in the arguments Bundle under the companion keys, so onCreate can
         * read them back after the fragment is recreated.
         */
        fun newInstance(
            id: String?,
            shoType: String?,
            title: String,
            image: String,
            shoRatingPoint: String,
            feedBack: String,
        ): MicroSeriesRatingBottomSheet? {

            val args = Bundle()
            val rateSheet = MicroSeriesRatingBottomSheet()

            args.putString(MASTER_ID, id)
            args.putString(SHO_TYPE, shoType)
            args.putString(MOVIE_NAME, title)
            args.putString(TITLE_IMAGE, image)
            args.putString(SHO_RATING_POINTS, shoRatingPoint)
            args.putString(FEEDBACK, feedBack)
            rateSheet.arguments = args
            return rateSheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)

        // Calling toString() on a missing argument gives the text "null", so these fields are
        // never null after this point; updatingRateUI checks for that text for this reason.
        masterId = arguments?.getString(MASTER_ID).toString()
        shoType = arguments?.getString(SHO_TYPE).toString()
        titleName = arguments?.getString(MOVIE_NAME).toString()
        titleImage = arguments?.getString(TITLE_IMAGE).toString()
        shoRatingPoints = arguments?.getString(SHO_RATING_POINTS).toString()
        feedBack = arguments?.getString(FEEDBACK).toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,

    ): View? {
        // Inflate the layout for this fragment
        addRatingBinding = LayoutMicroRatingBinding.inflate(inflater, container, false)
        // Resizes the window when the keyboard opens, so the feedback field stays visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dialog?.let { Utils().setOnShowBottomDialogListener(it, true) }
        return addRatingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's container is made transparent, so only this layout's own background shows.
        val parent = view.parent as View
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent))
        defaultOrientationConfiguration = resources.configuration.orientation
        viewModelFactory = RatingViewModelFactory()
        viewModel = ViewModelProvider(this, viewModelFactory)[RatingViewModel::class.java]
        loadingProgressbar = ProgressDialogDarkBackground(requireContext())
        initRatingObserver()
        // The button starts disabled. rateStaticPoints then prefills an earlier rating, which
        // keeps it disabled until the user changes something.
        disableButton(0)
        rateButtonListener()
        rateStaticPoints()

        addRatingBinding.userFeedback?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Feedback edits only re-check the button when an earlier rating exists. For a first
            // rating, the button follows the stars alone.
            override fun afterTextChanged(s: Editable?) {
                if (shoRatingPoints != null && shoRatingPoints != "0")
                    addRatingButtonUI()
            }
        })

        // This is attached after rateStaticPoints has set the stars, so the prefill does not fire
        // onRatingChanged.
        addRatingBinding.rating.onRatingBarChangeListener = this

        addRatingBinding.ivRatingClose.setOnClickListener {
            dismiss()
            DetailPageBaseView.callBack()
        }
        addRatingBinding.ivEditComments?.setOnClickListener {
            addRatingBinding.userFeedback?.isEnabled = true
            addRatingBinding.ivEditComments?.visibility = View.GONE
            addRatingBinding.userFeedback?.setTextColor(resources.getColor(R.color.text_day_night_primary))
            addRatingBinding.userFeedback?.requestFocus()
            val currentFeedBack = addRatingBinding.userFeedback?.length()
            // Places the cursor after the existing feedback, so the user can keep typing.
            addRatingBinding.userFeedback?.setSelection(currentFeedBack!!)
        }
    }

    /**
     * Any non-empty feedback enables the button. With empty feedback, the stars must be nonzero
     * and differ from the earlier rating. Example: earlier "4" with 4 stars gives 4.0 == 4.0, so
     * the button is disabled; moving to 3 stars enables it.
     */
    private fun addRatingButtonUI() {
        val length = addRatingBinding.userFeedback?.text?.length
        if ((length ?: 0) > 0) {
            disableButton(1)
        } else if (shoRatingPoints != null) {
            if (shoRatingPoints!!.toFloat() == ratingCount?.toFloat()) {
                disableButton(0)
            } else if (ratingCount == 0) {
                disableButton(0)
            } else {
                disableButton(1)
            }
        }
    }

    /**
     * If the orientation changed, the new value is only recorded and the theme branch is skipped.
     * Otherwise, when night mode is explicitly on or off, the fragment is detached and reattached
     * so that its view is rebuilt.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val currentOrientation: Int = newConfig.orientation
        val appTheme = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (defaultOrientationConfiguration != currentOrientation &&
            (currentOrientation == Configuration.ORIENTATION_LANDSCAPE ||
                currentOrientation == Configuration.ORIENTATION_PORTRAIT)
        ) {
            defaultOrientationConfiguration = currentOrientation
        } else if (appTheme == Configuration.UI_MODE_NIGHT_NO || appTheme == Configuration.UI_MODE_NIGHT_YES) {
            // Re-attach so the sheet picks up the new day/night theme
            val frg: Fragment = this
            // Detach and attach run as two separate transactions. commitAllowingStateLoss lets
            // them commit even after the state has been saved.
            parentFragmentManager.beginTransaction().detach(frg).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(frg).commitAllowingStateLoss()
        }
    }

    /**
     * When an earlier rating is present, this fills in the stars, labels the button "rated" and
     * shows the comments section. With no earlier rating, it only shows the button.
     */
    private fun rateStaticPoints() {
        if (shoRatingPoints != null && shoRatingPoints != "0") {
            addRatingBinding.btnRate.visibility = View.VISIBLE
            addRatingBinding.rating.rating = shoRatingPoints!!.toFloat()
            addRatingBinding.tvSubmitRate.text = context?.getString(R.string.rated)
            addRatingBinding.parentComments?.visibility = View.VISIBLE
            updatingRateUI()
        } else {
            addRatingBinding.btnRate.visibility = View.VISIBLE
        }
    }

    private fun updatingRateUI() {
        if (feedBack != "" && feedBack != null && feedBack != "null") {
            addRatingBinding.tvSubmitRate.text = context?.getString(R.string.update)
            addRatingBinding.userFeedback?.setText(feedBack)
            addRatingBinding.ivEditComments?.visibility = View.GONE
        } else {
            addRatingBinding.ivEditComments?.visibility = View.GONE
        }
        // Set directly because no rating listener exists yet. Resubmitting unchanged sends this
        // value, and addRatingButtonUI compares against it.
        ratingCount = shoRatingPoints?.toInt()
        disableButton(0)
    }


    private fun rateButtonListener() {
        // The feedback is trimmed, so feedback made only of spaces goes through the request
        // without feedback.
        addRatingBinding.btnRate.setOnClickListener {
            val feedBack = addRatingBinding.userFeedback?.text.toString().trim()
            val isConnected = Utils.isNetConnected(context!!)
            val id = masterId
            val count = ratingCount
            val type = shoType
            // Nothing is sent and no message is shown if the device is offline or any value is
            // null.
            if (isConnected && id != null && count != null && type != null) {
                if (feedBack != "" && feedBack.isNotEmpty()) {
                    viewModel.hitAddRatingApi(
                        id,
                        count,
                        type,
                        feedBack,
                    )
                } else {
                    viewModel.hitAddRatingApiWithoutFeedBack(
                        id,
                        count,
                        type
                    )
                }
            }
        }
    }

    private fun initRatingObserver() {
        // rating response observer
        viewModel.getRatingResponse().observe(viewLifecycleOwner) {
            // Success arrives as an HTTP 200 errorResponse whose body has error == false. A 200
            // with error == true only hides the progress dialog and leaves the sheet open.
            if (it.errorResponse != null && it.errorResponse?.code() == 200) {
                loadingProgressbar.dismiss()
                if (it.errorResponse?.body()?.error == false) {
                    // dismiss() also leads to onDismiss, which calls DetailPageBaseView.callBack()
                    // as well.
                    dismiss()
                    DetailPageBaseView.callBack()
                    Utils().onDismissBottomDialog(context)
                    Utils().sendRatingUpdatedStatus()
                    context.snackBarBuilder(
                        "success",
                        "Ratings updated successfully"
                    )
                }
            } else when (it.status) {
                Resource.ErrorStatus.LOADING -> {
                    loadingProgressbar.showProgress()
                }
                Resource.ErrorStatus.ERROR -> {
                    loadingProgressbar.dismiss()
                    val message = it.errorResponse?.message()
                    context.snackBarBuilder("failed", message)
                }
                else -> {}
            }
        }

    }

    /**
     * A flag of 1 enables the button with the primary color and white text, and switches the label
     * to "update" when an earlier rating exists. Any other value greys the button out and disables
     * it without resetting its label.
     */
    private fun disableButton(flag: Int) {
        if (flag == 1) {
            addRatingBinding.btnRate.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_primary_color
                )
            )
            addRatingBinding.tvSubmitRate.setTextColor(resources.getColor(R.color.day_night_white_both))
            if (shoRatingPoints != null && shoRatingPoints != "0")
                addRatingBinding.tvSubmitRate.text = context?.getString(R.string.update)
            addRatingBinding.btnRate.isEnabled = true
        } else {
            addRatingBinding.btnRate.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.btn_disable_color_background
                )
            )
            addRatingBinding.tvSubmitRate.setTextColor(resources.getColor(R.color.grey_light_dark))
            addRatingBinding.btnRate.isEnabled = false
        }
    }

    /**
     * Both dismissing and cancelling notify the detail page, so it learns about every way the
     * sheet closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DetailPageBaseView.callBack()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        DetailPageBaseView.callBack()
    }

    /**
     * The rating is truncated to an Int, so 3.5 stars becomes 3. Any nonzero count enables the
     * button here, even when it matches the earlier rating, until addRatingButtonUI re-checks
     * after a feedback edit.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (shoRatingPoints != null && shoRatingPoints != "0") {
            addRatingBinding.tvSubmitRate?.text = context?.getString(R.string.update)
        }
        ratingBar?.rating = rating
        ratingCount = rating.toInt()
        if (ratingCount == 0)
            disableButton(0)
        else
            disableButton(1)
    }

}
