/*
 * Shows a bottom-sheet dialog where a user picks a star rating and optional written feedback for
 * an item identified by a master id and type, then submits it through RatingViewModel. Arguments
 * from newInstance are copied into fields in onCreate. onViewCreated builds the UI from them,
 * choosing a fresh-rating or an already-rated layout, and wires the listeners. ratingCount, the
 * feedback text and the original points drive disableButton, which gates the submit card. A
 * LiveData observer turns the view model's loading, error and success states into a progress
 * dialog, snackbars and dismissal, and the close paths notify DetailPageBaseView.callBack.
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
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.LayoutAddRatingBinding
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.views.ProgressDialogDarkBackground

/**
 * The sheet is also the listener for its own RatingBar, so star changes arrive in onRatingChanged.
 */
class AddRatingBottomSheet() :
    BottomSheetDialogFragment(), RatingBar.OnRatingBarChangeListener {
    private lateinit var addRatingBinding: LayoutAddRatingBinding
    private lateinit var viewModel: RatingViewModel
    private lateinit var viewModelFactory: RatingViewModelFactory
    private lateinit var loadingProgressbar: ProgressDialogDarkBackground
    /**
     * After onCreate these string fields hold the argument text, or the four-letter text "null"
     * when an argument is absent, because onCreate calls toString on a possibly null value.
     */
    private var masterId: String? = null
    private var shoType: String? = null
    private var titleImage: String? = null
    private var titleName: String? = null
    private var shoRatingPoints: String? = null
    private var feedBack: String? = null
    /**
     * Whole-star count that the submit call sends; 0 means no stars chosen yet. It is set from the
     * saved points in updatingRateUI and from the bar in onRatingChanged.
     */
    private var ratingCount: Int? = 0

    companion object {

        const val MASTER_ID = "masterid"
        const val SHO_TYPE = "shotype"
        const val MOVIE_NAME = "name"
        const val TITLE_IMAGE = "titleImage"
        const val SHO_RATING_POINTS = "shorating"
        const val FEEDBACK = "feedback"


        /**
         * Always returns a new sheet despite the nullable return type. Every value goes into the
         * arguments bundle under the keys above, so it survives the fragment being recreated.
         */
        fun newInstance(
            id: String?,
            shoType: String?,
            title: String,
            image: String,
            shoRatingPoint: String,
            feedBack: String
        ): AddRatingBottomSheet? {
            val addRatingBottomSheet = AddRatingBottomSheet()
            val args = Bundle()
            args.putString(MASTER_ID, id)
            args.putString(SHO_TYPE, shoType)
            args.putString(MOVIE_NAME, title)
            args.putString(TITLE_IMAGE, image)
            args.putString(SHO_RATING_POINTS, shoRatingPoint)
            args.putString(FEEDBACK, feedBack)
            addRatingBottomSheet.arguments = args
            return addRatingBottomSheet
        }

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, for DialogStyle to apply.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        masterId = arguments?.getString(MASTER_ID).toString()
        shoType = arguments?.getString(SHO_TYPE).toString()
        titleName = arguments?.getString(MOVIE_NAME).toString()
        titleImage = arguments?.getString(TITLE_IMAGE).toString()
        shoRatingPoints = arguments?.getString(SHO_RATING_POINTS).toString()
        feedBack = arguments?.getString(FEEDBACK).toString()

    }

    /**
     * Last orientation seen. It starts at 1, which is Configuration.ORIENTATION_PORTRAIT, and is
     * replaced with the real value in onViewCreated.
     */
    private var defaultOrientationConfiguration : Int = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        addRatingBinding = LayoutAddRatingBinding.inflate(inflater, container, false)
        // Resize mode lets the soft keyboard shrink the window instead of covering the feedback
        // field.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        dialog?.let { Utils().setOnShowBottomDialogListener(it, true) }
        return addRatingBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // this make background of bottom sheet rounded [view.parent] as [View] is necessary
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        defaultOrientationConfiguration = resources.configuration.orientation


        // Init Dependency
        viewModelFactory = RatingViewModelFactory()
        // The view model is scoped to this fragment, so it lives as long as the sheet and is
        // shared by the observer and the submit listener.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(RatingViewModel::class.java)
        loadingProgressbar = ProgressDialogDarkBackground(requireContext())
        // The observer uses viewLifecycleOwner, so it can only be registered once the view exists,
        // as it is here.
        initRatingObserver()

        // Submit starts disabled; the rating bar, the feedback watcher or updatingRateUI decide
        // when it turns on.
        disableButton(0)
        context?.also {context->
            addRatingBinding.ivTitleImage?.also {
                Utils.glideLoadGeoThumb(context, titleImage.toString(), it)
            }
        }

        addRatingBinding.tvMovieName.text = "$titleName ?"
        rateButtonListener()
        // rateStaticPoints may preload the bar's rating. It runs before the change listener is
        // attached below, so that preload does not reach onRatingChanged.
        rateStaticPoints()
        // for changing add rating button UI
        addRatingBinding.userFeedback?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only an already-rated item re-checks the button on each edit; for a fresh rating
                // the button follows the stars alone.
                if (shoRatingPoints != null && shoRatingPoints != "0" ) addRatingButtonUI()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        addRatingBinding.rating.setOnRatingBarChangeListener(this)
        // dismiss() also leads to onDismiss, which calls DetailPageBaseView.callBack, so this path
        // reaches it twice.
        addRatingBinding.ivRatingClose.setOnClickListener {
            dismiss()
            DetailPageBaseView.callBack()
        }


        // Unlocks the saved feedback for editing, restores the primary text color and puts the
        // cursor after the last character.
        addRatingBinding.ivEditComments?.setOnClickListener {
            addRatingBinding.userFeedback?.isEnabled = true
            addRatingBinding.ivEditComments?.visibility = View.GONE
            addRatingBinding.userFeedback?.setTextColor(resources.getColor(R.color.text_day_night_primary))
            addRatingBinding.userFeedback?.requestFocus()
            val len: Int? = addRatingBinding.userFeedback?.length()
            if (len != null) {
                addRatingBinding.userFeedback?.setSelection(len)
            }
        }



        }


    /**
     * Enables submit when the typed feedback is non-empty and differs from the saved feedBack, or
     * when the star count differs from the saved points and is not 0; otherwise it disables
     * submit. Example: with saved "3", unchanged text and ratingCount 4, 3.0 != 4.0 and 4 != 0, so
     * the button is enabled; with ratingCount 3 the else branch disables it.
     */
    private fun addRatingButtonUI() {
        val currentTextValue = addRatingBinding.userFeedback?.text?.toString()
        when {
            !currentTextValue.isNullOrEmpty() && currentTextValue != feedBack -> {
                // enable button
                disableButton(1)

            }
            // String.toFloat throws rather than returning null, so this branch is taken only when
            // shoRatingPoints itself is null, and it leaves the button as it is.
            shoRatingPoints?.toFloat() == null -> {
            }
            shoRatingPoints?.toFloat() != ratingCount?.toFloat() && (ratingCount == null || ratingCount != 0) -> {
                // enable button
                disableButton(1)

            }
            else -> {
                // disable button
                disableButton(0)
            }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        val nightModeFlags = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // A switch between portrait and landscape is only recorded. Otherwise, when the new
        // configuration carries a day or night flag, the fragment is detached and reattached so
        // its view is rebuilt through onCreateView and onViewCreated with the current colors.
        if (defaultOrientationConfiguration != orientation && (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT)) {
            defaultOrientationConfiguration = orientation
        }
        else if( nightModeFlags == Configuration.UI_MODE_NIGHT_YES || nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        }


    }

    /**
     * Saved points other than "0" mean the user already rated. In that case the active submit
     * card, the comments area and the filled stars are shown, and the label reads rated before
     * updatingRateUI refines it. Anything else shows the static button until the first star
     * change.
     */
    private fun rateStaticPoints() {

        when {
            // user has rated on shorts/movie
            (shoRatingPoints?.toFloat()) != null && shoRatingPoints != "0" -> {
                addRatingBinding.btnRateStatic?.visibility = View.GONE
                addRatingBinding.btnRate.visibility = View.VISIBLE
                addRatingBinding.rating.rating = shoRatingPoints?.toFloat() ?: 0f
                addRatingBinding.tvSubmitRate.text = context?.getString(R.string.rated)
                addRatingBinding.tvRatingAction.visibility = View.VISIBLE
                addRatingBinding.parentComments?.visibility = View.VISIBLE
                updatingRateUI()
            }
            // User has not rated on shorts/movie
            else -> {
                addRatingBinding.btnRateStatic?.visibility = View.VISIBLE
                addRatingBinding.btnRate.visibility = View.GONE
            }
        }

    }

    /**
     * Saved feedback that is not empty, null or the text "null" is shown read-only with the edit
     * icon, and the label becomes update rating.
     */
    private fun updatingRateUI()
    {
        when {
            (feedBack != "") && (feedBack != null) && ((feedBack) != "null")  -> {
                addRatingBinding.tvSubmitRate.text = context?.getString(R.string.update_rating)
                addRatingBinding.userFeedback?.setText(feedBack)
                addRatingBinding.ivEditComments?.visibility = View.VISIBLE
                addRatingBinding.userFeedback?.isEnabled = false
                addRatingBinding.userFeedback?.setTextColor(resources.getColor(R.color.text_day_night_secondary))
            }
            else -> {
                addRatingBinding.ivEditComments?.visibility = View.GONE
            }

        }
        // toInt needs whole-number text here; for example "4" gives 4. The count then selects the
        // caption below, and anything outside 1 to 5 clears it.
        ratingCount=shoRatingPoints?.toInt()
        // Nothing has changed yet relative to the saved rating, so submit stays disabled until the
        // user edits.
        disableButton(0)

        when (ratingCount) {
            1 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_average)
            2 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_canrecommend)
            3 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_wouldwatchagain)
            4 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_lovedit)
            5 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_masterpiece)
            else -> {
                addRatingBinding.tvRatingAction.text = null
            }
        }

    }

    /**
     * Submit needs a network connection and a non-null id, count and type; otherwise the click
     * does nothing. Trimmed feedback that is empty selects the call without feedback, so
     * whitespace-only text is never sent.
     */
    private fun rateButtonListener() {
        addRatingBinding.btnRate.setOnClickListener {
            val userFeedbackString = addRatingBinding.userFeedback?.text.toString().trim()

            if (Utils.isNetConnected(context!!)) {
                if (masterId != null && ratingCount != null && shoType != null) {
                    if (userFeedbackString != "" && userFeedbackString.isNotEmpty()) {
                        viewModel.hitAddRatingApi(
                            masterId!!,
                            ratingCount!!,
                            shoType!!,
                            userFeedbackString
                        )
                    } else {

                        viewModel.hitAddRatingApiWithoutFeedBack(
                            masterId!!,
                            ratingCount!!,
                            shoType!!
                        )
                    }

                }
            }
        }
    }

    /**
     * A response whose code is 200 is handled first, whatever its status. A body with error false
     * closes the sheet and reports success, while a body with error true shows the server's
     * message. Otherwise LOADING shows the progress dialog, and ERROR hides it and shows the
     * response message.
     */
    private fun initRatingObserver() {
        viewModel.getRatingResponse().observe(viewLifecycleOwner, { response ->
            when {
                response != null && response.errorResponse?.code() == 200 -> {
                    loadingProgressbar.dismiss()
                    if (response.errorResponse?.body() != null && !response.errorResponse!!.body()!!.error) {
                        dismiss()
                        DetailPageBaseView.callBack()
                        Utils().onDismissBottomDialog(context)
                        Utils().sendRatingUpdatedStatus()
                        snackBarBuilder(context, "success", "Ratings updated successfully")
                    } else if (response.errorResponse?.body() != null){
                        val responseBody = response.errorResponse!!.body()
                        val message = responseBody?.message
                        snackBarBuilder(context, "failed", message)
                    }
                }
                response.status == Resource.ErrorStatus.LOADING -> {
                    loadingProgressbar.showProgress()
                }

                response.status == Resource.ErrorStatus.ERROR -> {
                    loadingProgressbar.dismiss()
                    val serResponse = response.errorResponse
                    val message = serResponse?.message()
                    snackBarBuilder(context, "failed", message)

                }
            }
        })
    }


    // 1 = enable button
    // 0 = disable button
    private fun disableButton(flag: Int) {
        // Any flag other than 1 takes the disabling branch.
        if (flag == 1) {
            addRatingBinding.btnRate.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_primary_color
                )
            )
            // The card's clickability and colors change together, so its look matches whether a
            // tap is accepted.
            addRatingBinding.btnRate.isClickable = true
            addRatingBinding.tvSubmitRate.setTextColor(resources.getColor(R.color.day_night_white_both))

            // With a previous rating, enabling also relabels the card as update rating.
            if(shoRatingPoints != null && shoRatingPoints != "0"){  addRatingBinding.tvSubmitRate.text = context?.getString(R.string.update_rating)}




        } else {
            addRatingBinding.btnRate.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.btn_disable_color_background
                )
            )
            addRatingBinding.btnRate.isClickable = false
            addRatingBinding.tvSubmitRate.setTextColor(resources.getColor(R.color.grey_light_dark))
        }

    }

    /**
     * Dismissal and cancellation both notify DetailPageBaseView.callBack, so the detail page hears
     * about each way the sheet closes.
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
     * The first star change on a fresh rating reveals the comments area and swaps the static
     * button for the active one.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {

        if( addRatingBinding.parentComments?.visibility == View.GONE ){
            addRatingBinding.parentComments?.visibility = View.VISIBLE
            addRatingBinding.btnRateStatic?.visibility = View.GONE
            addRatingBinding.btnRate.visibility = View.VISIBLE
        }

        if( (shoRatingPoints != null) && (shoRatingPoints != "0") ){
            addRatingBinding.tvSubmitRate?.text = context?.getString(R.string.update_rating)

        }
        ratingBar?.rating = rating
        // toInt truncates, so a half-star value such as 3.5 counts as 3. A count of 0 disables
        // submit and hides the caption.
        ratingCount = rating.toInt()
        if (ratingCount == 0) {

            disableButton(0)
            addRatingBinding.tvRatingAction.visibility = View.GONE
        } else {

            disableButton(1)
            addRatingBinding.tvRatingAction.visibility = View.VISIBLE
        }

        // Same mapping as updatingRateUI: counts 1 to 5 pick a caption, and any other value clears
        // it.
        when (ratingCount) {
            1 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_average)
            2 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_canrecommend)
            3 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_wouldwatchagain)
            4 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_lovedit)
            5 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_masterpiece)
            else -> {

                addRatingBinding.tvRatingAction.text = null
            }
        }
    }


}
