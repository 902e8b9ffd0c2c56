package com.mivavik.player.players

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.extentions.setTextView
import com.mivavik.model.Data
import com.mivavik.playerhelper.ShoSeriesHelper
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.views.customview.SimpleCustomSnackbar


@UnstableApi
class SeriesPlayerBaseView : BasePlayerClass(), Player.Listener, View.OnTouchListener,
    PlayerView.ControllerVisibilityListener, View.OnClickListener {

    // General variables
    private var shoDetailData: Data? = null

    private lateinit var detailsViewModel: DetailsViewModel

    private var shoTitleSubTitle = ""

    private var isVideoToResume: Boolean = false
    private var watchedDuration: String? = null
    private var totalDuration: String? = null
    private var seasonIndex: Int? = null
    private var episodeIndex: Int? = null


    // Separate layout
    private var seriesName: TextView? = null
    private var seriesMovieTitleImage: ImageView? = null
    private var seriesPrice: TextView? = null
    private var seriesCoins: TextView? = null

    private var seriesCvMovePrice: ConstraintLayout? = null
    private var seriesCvCoinSection: ConstraintLayout? = null
    private var seriesGeoRestrictionText: TextView? = null
    private var seriesTvScheduedOn: TextView? = null
    private var seriesStudioName: TextView? = null
    private var seriesBasicDetails: TextView? = null

    private var episodeDetails: TextView? = null
    private var viewDivider: View? = null

    private var resumeProgress: ProgressBar? = null

    private var promoSlug: String? = null

    private fun observerSeriesAddWatchLater() {
        detailsViewModel.apiResponseAddWatchLater.observe(this) {
            if (it == null) return@observe

            // Success is detected by a non-null errorResponse with HTTP code 200, not by the
            // status field; this check runs first, so a 200 never reaches the ERROR branch.
            if (it.errorResponse != null && it.errorResponse.code() == 200) {
                shoDetailData?.watchLater = 1
                updateSeriesWatchLaterStatus(true)
                SimpleCustomSnackbar.make(
                    activitySeriesPlayerBinding.root,
                    shoDetailData?.title + getString(R.string.added_to_watchlist),
                    -1, null,
                    R.drawable.ic_order_success,
                    null, ContextCompat.getColor(this, R.color.black_1)
                )?.show()
                // Tells the rest of the app that the watch-later state changed, and only after the
                // server confirmed it.
                Utils().sendWatchLaterUpdatedStatus(this)
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                shoDetailData?.watchLater = 0
                updateSeriesWatchLaterStatus(false)
                Utils.onSuccessError(
                    activitySeriesPlayerBinding.root,
                    this, it.errorResponse!!
                )
            } else if (it.status == Resource.ErrorStatus.FAILURE) {
                shoDetailData?.watchLater = 0
                updateSeriesWatchLaterStatus(false)
                SimpleCustomSnackbar.make(
                    activitySeriesPlayerBinding.root,
                    it.message!!, -1, null,
                    R.drawable.ic_order_failed,
                    null, ContextCompat.getColor(this, R.color.black_1)
                )?.show()
            }
        }
    }

    private fun observerSeriesRemoveWatchLater() {
        detailsViewModel.apiResponseRemoveWatchLater.observe(this) {
            if (it == null) return@observe
            // Mirror of the add observer: success clears the flag, and ERROR or FAILURE restores
            // it to 1.
            if (it.errorResponse != null && it.errorResponse.code() == 200) {
                shoDetailData?.watchLater = 0
                updateSeriesWatchLaterStatus(false)
                SimpleCustomSnackbar.make(
                    activitySeriesPlayerBinding.root,
                    (shoDetailData?.title + getString(R.string.remove_from_watchlist)),
                    -1, null,
                    R.drawable.ic_order_success,
                    null, ContextCompat.getColor(this, R.color.black_1)
                )?.show()
                Utils().sendWatchLaterUpdatedStatus(this)
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                shoDetailData?.watchLater = 1
                updateSeriesWatchLaterStatus(true)
                Utils.onSuccessError(
                    activitySeriesPlayerBinding.root,
                    this, it.errorResponse!!
                )
            } else if (it.status == Resource.ErrorStatus.FAILURE) {
                shoDetailData?.watchLater = 1
                updateSeriesWatchLaterStatus(true)
                SimpleCustomSnackbar.make(
                    activitySeriesPlayerBinding.root,
                    it.message!!, -1, null,
                    R.drawable.ic_order_failed,
                    null, ContextCompat.getColor(this, R.color.black_1)
                )?.show()
            }
        }
    }

    /**
     * Every touch event is consumed by returning true, so the view's own click handling never
     * runs; ACTION_UP calls performClick itself to keep click listeners and accessibility working.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // SRC_ATOP tints only the background's drawn pixels grey while the finger is down;
                // ACTION_UP clears it again.
                v?.background?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(this, R.color.feelers_grey),
                        BlendModeCompat.SRC_ATOP
                    )
                v?.invalidate()
                return true
            }
            MotionEvent.ACTION_UP -> {
                v?.performClick()
                v?.background?.clearColorFilter()
                v?.invalidate()
                return true
            }
        }
        return true
    }

    override fun onPaymentApiUpdated(): Boolean {
        // After a payment, payment details are fetched again for the same promoSlug and the lock
        // overlay is hidden so playback is no longer blocked.
        super.onPaymentApiUpdated()
        detailsViewModel.hitPaymentDetailsResponse(promoSlug)
        activitySeriesPlayerBinding.exoLocked.visibility = View.GONE
        return true
    }

    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        detailsViewModel.hitPaymentDetailsResponse(promoSlug)
        activitySeriesPlayerBinding.exoLocked.visibility = View.GONE
    }

    override fun playerDurationUpdate(): Boolean {
        super.playerDurationUpdate()
        // A "timeupdate" socket event is sent on every duration tick that the base class reports.
        playerSocketEvent("timeupdate")
        return true
    }

    override fun onPlayerError(error: PlaybackException) {
        // The qualifier is needed because more than one supertype provides onPlayerError; this
        // calls the Player.Listener version.
        super<Player.Listener>.onPlayerError(error)
        Logger().logInfo("testing")
        playerSocketEvent("error")
    }

    override fun displayPageNotFound() {
        super.displayPageNotFound()
        with(activitySeriesPlayerBinding) {
            emptyLayout.root.visibility = View.VISIBLE
            emptyLayout.tvEmptyTitle.text = getString(R.string.text_api_error_primary)
            emptyLayout.tvEmptyText.text = getString(R.string.text_api_error)
            emptyLayout.btnEmptyAll.visibility = View.VISIBLE
            emptyLayout.btnEmptyAll.text = getString(R.string.go_back)
            emptyLayout.btnEmptyAll.setOnClickListener {
                onDismissScreen()
            }
        }
    }

    override fun onSharedMediaDataReceived(url: String) {
        super.onSharedMediaDataReceived(url)
        // onSafeExit runs before finish so the player is shut down while the activity is still
        // alive.
        onSafeExit()
        finish()
    }

    private fun updatePromoPaymentOptions() {
        // Everything here shares one catch. If any step throws, for example a null studioName or
        // shoDetailData, the error is only logged and every later step is skipped, including the
        // monetization data and basic details.
        try {
            Utils().updateImageUsingGlide(
                shoDetailData?.let {
                    Utils().imageURL(
                        it,
                        VideoCardType.VIDEOSERIES
                    )
                },
                activitySeriesPlayerBinding.posterImage
            )

            if (shoDetailData?.titleImage != null) {
                seriesName?.visibility = View.GONE
                seriesMovieTitleImage?.visibility = View.VISIBLE
                // The title image is loaded as a bitmap into a custom target. onLoadCleared does
                // nothing, so the last drawable stays on the ImageView.
                Glide.with(this).asBitmap()
                    .load("https://images.example/" + shoDetailData?.titleImage)
                    .into(object : CustomTarget<Bitmap>() {

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            try {
                                val drawable =
                                    BitmapDrawable(resources, resource)
                                seriesMovieTitleImage?.setImageDrawable(drawable)
                            } catch (e: Exception) {
                                Logger().logError(e)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } else {
                // With no title image, the text title shows instead, so exactly one of the two
                // views is visible.
                seriesName?.visibility = View.VISIBLE
                seriesMovieTitleImage?.visibility = View.GONE
                seriesName!!.setTextView(shoDetailData?.title.toString().trim().toString())
            }
            seriesStudioName!!.setTextView(
                shoDetailData?.studioName!!
            )
            ShoSeriesHelper().updateShoSeriesMonitizationData(
                this,
                shoDetailData!!, seriesCvMovePrice, seriesCvCoinSection,
                seriesGeoRestrictionText, seriesPrice, seriesCoins, seriesTvScheduedOn,
                isVideoToResume, totalDuration, watchedDuration, episodeDetails, viewDivider,
                seasonIndex, episodeIndex, null, resumeProgress
            )
            setShoSeriesBasicData()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * This is only called from inside the try in updatePromoPaymentOptions, which handles the !!
     * failures below.
     */
    private fun setShoSeriesBasicData() {
        // When shoType is 1 the season count is forced to 0. Any other type needs seasonsCount to
        // be non-null.
        val season: Int =
            if (shoDetailData?.shoType == 1) 0 else shoDetailData?.seasonsCount!!
        // The "0" fallback only applies when the text is empty; a null value is turned into text
        // before the check.
        val duration: String = if (TextUtils.isEmpty(shoDetailData?.totalDuration.toString())) {
            "0"
        } else {
            shoDetailData?.totalDuration.toString()
        }

        val genre: String = if (shoDetailData?.defaultGenre != null) {
            shoDetailData?.defaultGenre?.genreTitle.toString()
        } else {
            ""
        }

        // The same details string is built twice. The stored subtitle gets the "series" label plus
        // a space in front, while the on-screen text does not. For example, if the helper returns
        // "D", the subtitle is "<series> D" and the view shows "D".
        shoTitleSubTitle = getString(R.string.series) + " " + Utils().generateShoSeriesBasicDetails(
            season,
            shoDetailData!!.shoType,
            genre,
            shoDetailData!!.ageLimit,
            duration,
            if (shoDetailData!!.defaultLanguage == null) "" else shoDetailData!!.defaultLanguage,
            if (TextUtils.isEmpty(shoDetailData!!.shoReleasedOn)) "" else shoDetailData!!.shoReleasedOn
        )


        seriesBasicDetails!!.setTextView(
            Utils().generateShoSeriesBasicDetails(
                season,
                shoDetailData!!.shoType,
                genre,
                shoDetailData!!.ageLimit,
                duration,
                if (shoDetailData!!.defaultLanguage == null) "" else shoDetailData!!.defaultLanguage,
                if (TextUtils.isEmpty(shoDetailData!!.shoReleasedOn)) "" else shoDetailData!!.shoReleasedOn,
            )
        )

        setShoTypeText(shoDetailData?.shoType!!)
    }



}
