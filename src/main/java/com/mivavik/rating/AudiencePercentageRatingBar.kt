/*
 * Shows the audience rating of a title inside a bottom sheet. newInstance stores the id, name and
 * title image in the arguments. The sheet's only view is an empty FrameLayout. onViewCreated
 * places MicroSeriesAudienceRating into that frame through the child fragment manager and hands
 * the same three values on. While the view lives, a back callback closes the sheet instead of
 * letting back reach the activity.
 */
package com.mivavik.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R

/**
 * The audience rating of a title in a bottom sheet: it holds MicroSeriesAudienceRating (star
 * summary and reviews). While the sheet is shown, back closes the sheet.
 */
class AudiencePercentageRatingBar : BottomSheetDialogFragment() {

    companion object {
        const val MASTER_DETAIL_ID = "masterid"
        const val MOVIE_NAME = "name"
        const val TITLE_IMAGE = "titleImage"

        /**
         * The id may be null, and it is stored as it is; the child reads it back the same way.
         */
        fun newInstance(id: String?, movieName: String, titleImage: String): AudiencePercentageRatingBar? {
            return AudiencePercentageRatingBar().apply {
                arguments = Bundle().apply {
                    putString(MASTER_DETAIL_ID, id)
                    putString(MOVIE_NAME, movieName)
                    putString(TITLE_IMAGE, titleImage)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this style the sheet would use the default bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The id lets the child transaction below find this frame as its container.
        return FrameLayout(inflater.context).apply { id = R.id.fl_audience_rating }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the child by itself, so adding it
        // again would stack a second copy in the frame.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(
                R.id.fl_audience_rating,
                MicroSeriesAudienceRating.newInstance(
                    arguments?.getString(MASTER_DETAIL_ID),
                    arguments?.getString(MOVIE_NAME).orEmpty(),
                    arguments?.getString(TITLE_IMAGE).orEmpty()
                )
            ).commitAllowingStateLoss()
        }
        // The reviews page's back arrow calls the activity's back; here it closes the sheet.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { dismiss() }
    }
}
