package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Parcelable
import android.text.Spannable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.setTextView
import com.mivavik.model.Data
import com.mivavik.model.ShoRating
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.views.customview.CustomTypefaceSpan

/*This will represent the Detail View*/
@UnstableApi
@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {

    private var shoType: String = ""

    /**
     * Fills the "rated by" line and up to three friend avatars from friendsList. A null list and
     * an empty list both fall back to userRating, but only the empty list passes true, so only
     * that path also writes emptyRating.
     */
    private fun setFeelersUsersDetails(
        shoDetailData: ShoRating,
        shoRatings: Double,
        userRatings: Int,
        seerRaing: Int
    ) {
        Log.e("soDetailsData", shoDetailData.toString())
        // Only the exactly-one-friend branch sets parentRating clickable. The two- and
        // three-or-more branches leave its clickability as it was, and null or empty lists make it
        // not clickable.
        if (shoDetailData.friendsList != null) {
            if (shoDetailData.friendsList!!.size > 2) {
                detailPageBaseView.rlImageOne.visibility = View.VISIBLE
                detailPageBaseView.rlImageTwo.visibility = View.VISIBLE
                detailPageBaseView.rlImageThree.visibility = View.VISIBLE
                setUserProfilePicture(
                    shoDetailData.friendsList!![0]?.profilePicture,
                    detailPageBaseView.ivImageOne
                )
                setUserProfilePicture(
                    shoDetailData.friendsList!![1]?.profilePicture,
                    detailPageBaseView.ivImageTwo
                )
                setUserProfilePicture(
                    shoDetailData.friendsList!![2]?.profilePicture,
                    detailPageBaseView.ivImageThree
                )
                val spanText = SpannableStringBuilder()
                val spanTextTitle =
                    SpannableString(requireContext().getString(R.string.rated_by_space))
                val feelerName = SpannableString(shoDetailData.friendsList!![0]?.firstName)
                val firstUserName =
                    SpannableString(", " + shoDetailData.friendsList!![1]?.firstName)
                val andText = SpannableString(getString(R.string.text_and))
                // The count leaves out the two named friends. For example, 5 friends give "A, B
                // and 3 others", and 3 friends give "A, B and 1 others", with three avatars shown.
                val othersText = SpannableString(
                    (shoDetailData.friendsList!!.size - 2).toString() + getString(R.string.text_others)
                )
                // Only the names and the count get the dark, regular-weight span. The title and
                // the "and" text keep the TextView's own style.
                feelerName.setSpan(
                    CustomTypefaceSpan(
                        "", ContextCompat.getColor(
                            mActivity!!,
                            R.color.dark_black
                        ), ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!, false, 40f
                    ), 0, feelerName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                firstUserName.setSpan(
                    CustomTypefaceSpan(
                        "", ContextCompat.getColor(
                            mActivity!!,
                            R.color.dark_black
                        ), ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!, false, 40f
                    ), 0, firstUserName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                othersText.setSpan(
                    CustomTypefaceSpan(
                        "", ContextCompat.getColor(
                            mActivity!!,
                            R.color.dark_black
                        ), ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!, false, 40f
                    ), 0, othersText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanText.append(spanTextTitle)
                spanText.append(feelerName)
                spanText.append(firstUserName)
                spanText.append(andText)
                spanText.append(othersText)
                detailPageBaseView.tvFeelerUser.setText(spanText, TextView.BufferType.SPANNABLE)
            } else if (shoDetailData.friendsList!!.size > 1) {
                detailPageBaseView.rlImageOne.visibility = View.VISIBLE
                detailPageBaseView.rlImageTwo.visibility = View.VISIBLE
                detailPageBaseView.rlImageThree.visibility = View.GONE
                val spanText = SpannableStringBuilder()
                val spanTextTitle =
                    SpannableString(requireContext().getString(R.string.rated_by_space))
                val feelerName = SpannableString(shoDetailData.friendsList!![0]?.firstName)
                val andText = SpannableString(getString(R.string.text_and))
                // Only the first friend is named here, so the count is size - 1. With 2 friends it
                // is 1, which is always positive in this branch, and both avatars are shown.
                val othersText = SpannableString(
                    Math.abs(shoDetailData.friendsList!!.size - 1)
                        .toString() + getString(R.string.text_others)
                )
                feelerName.setSpan(
                    CustomTypefaceSpan(
                        "", ContextCompat.getColor(
                            mActivity!!,
                            R.color.dark_black
                        ), ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!, false, 40f
                    ), 0, feelerName.length, SPAN_EXCLUSIVE_EXCLUSIVE
                )
                othersText.setSpan(
                    CustomTypefaceSpan(
                        "", ContextCompat.getColor(
                            mActivity!!,
                            R.color.dark_black
                        ), ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!, false, 40f
                    ), 0, othersText.length, SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanText.append(spanTextTitle)
                spanText.append(feelerName)
                spanText.append(andText)
                spanText.append(othersText)
                detailPageBaseView.tvFeelerUser.setText(spanText, TextView.BufferType.SPANNABLE)
                setUserProfilePicture(
                    shoDetailData.friendsList!![0]?.profilePicture,
                    detailPageBaseView.ivImageOne
                )
                setUserProfilePicture(
                    shoDetailData.friendsList!![1]?.profilePicture,
                    detailPageBaseView.ivImageTwo
                )
            } else if (shoDetailData.friendsList!!.size == 1) {
                detailPageBaseView.parentRating.isClickable = true
                Log.e("ShhodetailsPage", shoDetailData.toString())
                detailPageBaseView.rlImageOne.visibility = View.VISIBLE
                detailPageBaseView.rlImageTwo.visibility = View.GONE
                detailPageBaseView.rlImageThree.visibility = View.GONE
                setUserProfilePicture(
                    shoDetailData.friendsList!![0]?.profilePicture,
                    detailPageBaseView.ivImageOne
                )
                val spanText = SpannableStringBuilder()
                val spanTextTitle =
                    SpannableString(requireContext().getString(R.string.rated_by_space))
                val feelerName = SpannableString(shoDetailData.friendsList!![0]?.firstName)
                feelerName.setSpan(
                    CustomTypefaceSpan(
                        "", ContextCompat.getColor(
                            mActivity!!,
                            R.color.dark_black
                        ), ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!, false, 40f
                    ), 0, feelerName.length, SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanText.append(spanTextTitle)
                spanText.append(feelerName)
                detailPageBaseView.tvFeelerUser.setText(spanText, TextView.BufferType.SPANNABLE)
            } else {
                detailPageBaseView.parentRating.isClickable = false
                detailPageBaseView.rlImageOne.visibility = View.GONE
                detailPageBaseView.rlImageTwo.visibility = View.GONE
                detailPageBaseView.rlImageThree.visibility = View.GONE
                userRating(userRatings, shoRatings, seerRaing, true)
            }
        } else {
            detailPageBaseView.parentRating.isClickable = false
            detailPageBaseView.rlImageOne.visibility = View.GONE
            detailPageBaseView.rlImageTwo.visibility = View.GONE
            detailPageBaseView.rlImageThree.visibility = View.GONE
            userRating(userRatings, shoRatings, seerRaing, false)
        }
    }

    private fun userRating(
        userRatings: Int,
        shoRatings: Double,
        seerRaing: Int,
        fromFeelersList: Boolean
    ) {
        // shoType "1" maps to the sho label and "6" to the micro-series label. Any other value,
        // including the empty default, uses the series label.
        val shoTypeLabel = if (shoType == "1") {
            requireContext().getString(R.string.sho_lable)
        } else {
            if (shoType == "6") {
                requireContext().getString(R.string.micro_series_lable)
            } else {
                requireContext().getString(R.string.series_lable)
            }
        }
        // Only three combinations write tvFeelerUser. Whenever seerRaing is nonzero, or
        // userRatings is nonzero while shoRatings is 0.0, no branch writes it and the previous
        // text stays.
        if (userRatings == 0 && shoRatings != 0.0 && seerRaing == 0) {
            setTextView(
                detailPageBaseView.tvFeelerUser,
                getString(R.string.rate_this_space)
                        + shoTypeLabel
                        + ". "
                        + requireContext().getString(R.string.let_your_friends_know)
            )
        } else if (shoRatings != 0.0 && userRatings != 0 && seerRaing == 0) {
            setTextView(
                detailPageBaseView.tvFeelerUser,
                requireContext().getString(R.string.you_have_rated_this) + shoTypeLabel
            )
        } else {
            if (userRatings == 0 && shoRatings == 0.0 && seerRaing == 0) {
                setTextView(
                    detailPageBaseView.tvFeelerUser, mActivity!!
                        .getString(R.string.be_first_one_to_rate_this) + shoTypeLabel
                )
                // emptyRating is only written for the empty-friends path, and only in the "be
                // first to rate" case.
                if (fromFeelersList)
                    setTextView(
                        detailPageBaseView.emptyRating, mActivity!!
                            .getString(R.string.be_first_one_to_rate_this) + shoTypeLabel
                    )
            }
        }
    }

    private fun setUserProfilePicture(imgUrl: String?, img: CustomShapeImageView?) {
        if (!imgUrl.isNullOrEmpty()) {
            // Relative paths are resolved against the media CDN host
            if (imgUrl.startsWith("https://").not() && imgUrl.startsWith("http://").not())
                Utils.glideLoadCircularImage(
                    context, "https://cdn.example/" + imgUrl,
                    img
                )
            else Utils.glideLoadCircularImage(context, imgUrl, img)
        } else {
            // With no URL, the placeholder letter comes from the current user's stored first name,
            // not from the friend whose picture is missing. Nothing is drawn when there is no
            // stored user, no first name, or no image view.
            val user = DatabaseHelper().currentUserDetails
            user?.firstName?.let { firstName ->
                img?.updateText(firstName.first().uppercaseChar().toString())
            }
        }
    }

    private fun setMiniTitleText(shoDetailData: Data) {
        // A shoType of 1 always shows zero seasons, whatever seasonsCount holds.
        val seasonsCount: Int =
            if (shoDetailData.shoType == 1) 0 else shoDetailData.seasonsCount
        val durationText =
            if (TextUtils.isEmpty(shoDetailData.totalDuration.toString())) "0" else shoDetailData.totalDuration.toString()
        var genreTitle = ""
        // Live pages (detailViewLive == 4) take the first entry of genre, and all others take
        // defaultGenre. A missing source or an empty genre list leaves genreTitle empty.
        if (detailViewLive != 4 && shoDetailData.defaultGenre != null)
            genreTitle = shoDetailData.defaultGenre.genreTitle
        if (detailViewLive == 4 && shoDetailData.genre != null)
            with(shoDetailData.genre) {
                if (this != null && isNotEmpty()) genreTitle = get(0).genreTitle
            }
        // Type 4 uses the live layout with a fixed "0" and an empty third field, and publishStatus
        // must be non-null here or the call throws. Both text views get the same string.
        if (shoDetailData.shoType == 4) {
            with(detailPageBaseView) {
                toolbarTvShoSeriesDetails.setTextView(
                    Utils().generateLiveShoSeriesBasicDetails(
                        "0",
                        genreTitle,
                        "",
                        shoDetailData.publishStatus!!
                    )
                )
                tvShoSeriesDetails.setTextView(
                    Utils().generateLiveShoSeriesBasicDetails(
                        "0",
                        genreTitle,
                        "",
                        shoDetailData.publishStatus!!
                    )
                )
            }
        } else {
            // The header and toolbar views are built from identical arguments, so they always show
            // the same details text.
            with(detailPageBaseView) {
                setTextView(
                    tvShoSeriesDetails,
                    Utils().generateShoSeriesBasicDetails(
                        seasonsCount,
                        shoDetailData.shoType,
                        genreTitle,
                        shoDetailData.ageLimit,
                        durationText,
                        Utils().miniTitleAvailableLanguage(shoDetailData),
                        Utils().miniTitleShoReleaseDate(shoDetailData)
                    )
                )
                setTextView(
                    toolbarTvShoSeriesDetails,
                    Utils().generateShoSeriesBasicDetails(
                        seasonsCount,
                        shoDetailData.shoType,
                        genreTitle,
                        shoDetailData.ageLimit,
                        durationText,
                        Utils().miniTitleAvailableLanguage(shoDetailData),
                        Utils().miniTitleShoReleaseDate(shoDetailData)
                    )
                )
            }
        }
    }

    /**
     * Only media[0] is inspected. This returns true when the list is non-empty and that first
     * entry has a non-null slug.
     */
    private fun mediaNullCheck(shoDetails: Data?): Boolean {
        return shoDetails != null && shoDetails.media != null && shoDetails.media.isNotEmpty()
                && shoDetails.media[0].slug != null
    }

    /**
     * Returns true when the first media entry's subtitles value is non-null. A null Data, null
     * media or empty media list gives false.
     */
    private fun isSubtitleEmpty(shoDetails: Data?): Boolean {
        return shoDetails != null && shoDetails.media != null && shoDetails.media.isNotEmpty()
                && shoDetails.media[0].subtitles != null
    }
}
