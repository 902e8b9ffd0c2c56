package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.devs.readmoreoption.ReadMoreOption
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.watchlist.model.WatchListResponse

@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(),
    View.OnClickListener, AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {

    private lateinit var detailsViewModel: DetailsViewModel

    private var slug: String = ""
    private var videoId: String = ""
    private var thumbnailImageUrl: String = ""
    private var shoTitleName: String = ""

    private var studioSlug: String = ""

    private var masterDetailsId: String? = null
    private lateinit var subtitleLists: ArrayList<SubtitleList>

    private var shoDetailSlug: String = ""
    private var shoType: String = ""

    private var shoDetailData: Data? = null

    private var shoDetailId: String = ""

    private var episodeCount: Int? = 0
    private var seasonCount: Int? = 0

    private lateinit var sponsered: String
    private var isAllowed =0

    private lateinit var studioName: String

    private var playerWatchLaterVideoId: String = ""

    private var rentalValidtity: String = ""

    private var rentalWatchTime: String = ""
    private  var rentalValue: String = ""

    private fun getApiResponseRemoveWatchLater(data: Resource<WatchListResponse>?) {
        if (data == null) {
            return
        }
        // Success is judged by the HTTP code carried in errorResponse, not by status; only the
        // other two branches go by status.
        if (data.errorResponse?.code() == 200) { // Success
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
            // Tag 0 marks the title as not in the watchlist; the error branches set it back to 1.
            detailPageBaseView.cvWatchLaterHeader.tag =
                0
            detailPageBaseView.ivWatchLater.isActivated = false
            detailPageBaseView.ivWatchLaterFooter.isActivated = false
            Utils().sendFlicksDataUpdata(context)
            // Keeps the cached detail in step with the server so later reads of shoDetailData see
            // the removal.
            shoDetailData?.watchLater = 0
            SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                "$shoTitleName${
                    context?.getString(
                        R.string.remove_from_watchlist
                    )
                }",
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_success,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()
        } else if (data.status == Resource.ErrorStatus.ERROR) { // Error
            // Removal did not happen, so tag 1 and the active icons put the header and footer back
            // in the in-watchlist state.
            detailPageBaseView.cvWatchLaterHeader.tag =
                1
            detailPageBaseView.ivWatchLater.isActivated = true
            detailPageBaseView.ivWatchLaterFooter.isActivated = true
            Utils.onSuccessErrorCustomSnakbar(
                detailPageBaseView.root,
                requireActivity(),
                data.errorResponse!!
            )
        } else if (data.status == Resource.ErrorStatus.FAILURE) { // Failure
            detailPageBaseView.cvWatchLaterHeader.tag =
                1
            detailPageBaseView.ivWatchLater.isActivated = true
            detailPageBaseView.ivWatchLaterFooter.isActivated = true
        }
    }

    private fun updateShoDetailsInUiFromResponse(data: Data?) {
        // onDownloadView and setSubtitleAccessPeriod read the shoDetailData field, not the data
        // parameter, so that field must be set before this runs.
        onDownloadView()
        detailPageBaseView.appBarLayout.addOnOffsetChangedListener(this)

        // data must be non-null; the !! inside updateDownloadViewGroup throws before the one on
        // the next lines.
        updateDownloadViewGroup(shoDetailData = data)
        setSubtitleAccessPeriod()
        slug = data!!.slug
        studioSlug = data.studioSlug
        setShoOrSeriesText(data)
        masterDetailsId = data.pid
        studioName = data.studioName
        studioId = data.studioId
        mediaQty = 1
        sponsered = "studio"

        if(shoType=="6"){
            // && binds tighter than ||, so this reads (monetization != 8 && !scheduled) ||
            // isAllowed != 0. With monetization 8 and isAllowed 0, isAllowed stays 0.
            if(data.monetization!=8&&!data.scheduled||(data.isAllowed!=0)) {
                data.isAllowed = 1
            }
        }

            detailsViewModel.hitPageViewCount(slug)
        // detailViewLive lives in the companion object, so its value is shared by every instance
        // of this fragment.
        if(detailViewLive==4){
            setMontizationUiData()

        }else{
            detailsViewModel.hitWatchDurationStatus(slug)
        }

        playerWatchLaterVideoId = data.pid
        videoId = data.pid

        thumbnailImageUrl = data.thumbnailImage

        shoTitleName = data.title.trim()
        setMiniTitleText(data)

        if (data.titleImage == null) {
            detailPageBaseView.movieTitleName.visibility = View.VISIBLE
            detailPageBaseView.ivMovieTitleImage.visibility = View.GONE
            setTextView(detailPageBaseView.movieTitleName, shoTitleName)
        } else {
            detailPageBaseView.movieTitleName.visibility = View.GONE
            detailPageBaseView.ivMovieTitleImage.visibility = View.VISIBLE
            Glide.with(requireActivity())
                .asBitmap()
                .load("https://images.example/" + data.titleImage)
                .into(object : CustomTarget<Bitmap?>() {

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        // requireActivity throws if the fragment is detached by the time the
                        // bitmap arrives; that is caught and logged.
                        try {
                            val d = BitmapDrawable(requireActivity().resources, resource)
                            detailPageBaseView.ivMovieTitleImage.setImageDrawable(d)
                        } catch (ex: java.lang.Exception) {
                            Logger().logError(ex)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
        onShoTypeUpdation()
       setTextView(detailPageBaseView.tvStdioName, studioName)
        setTextView(detailPageBaseView.toolbarStudioName, studioName)
        setTextView(detailPageBaseView.toolbarMovieTitleName, shoTitleName)

        detailPageBaseView.toolbarMovieTitleName.isSelected = true
        detailPageBaseView.shoDetailTab.setupWithViewPager(detailPageBaseView.pager)
        setUIDetailResponse(data)

    }

    private fun onShoTypeUpdation() {
        // A null description makes the !! throw; the exception is printed and tvMovieInfo keeps
        // its earlier text.
        try {
            val readMoreOption = ReadMoreOption.Builder(mActivity)
                .textLength(3, ReadMoreOption.TYPE_LINE)
                .moreLabel(getString(R.string.see_more))
                .lessLabel(getString(R.string.see_less))
                .moreLabelColor(Color.WHITE)
                .lessLabelColor(Color.WHITE)
                .labelUnderLine(false)
                .expandAnimation(false)
                .build()
            // A null or empty storyPlotSummary falls back to description.
            val content = if((shoDetailData?.storyPlotSummary != null) && (shoDetailData?.storyPlotSummary!= "")) shoDetailData?.storyPlotSummary!!
            else shoDetailData?.description!!
            // Text longer than 150 characters is clipped to 3 lines with a see-more label; shorter
            // text is shown whole.
            if (content?.length!! > 150) {
                readMoreOption.addReadMoreTo(
                    detailPageBaseView.tvMovieInfo, content
                )
            } else {
                detailPageBaseView.tvMovieInfo.text = content
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        // Type "4" takes the studio picture from studioDetails; every other type uses
        // studioProfilePicture.
        if(shoType == "4")   Utils().updateImageUsingGlide("https://images.example/" + shoDetailData?.studioDetails?.sdProfilePicture,detailPageBaseView.ivStudioImage)
        else           Utils().updateImageUsingGlide("https://images.example/" + shoDetailData?.studioProfilePicture,detailPageBaseView.ivStudioImage)

    }

    private fun setSubtitleAccessPeriod() {
        // subtitleLists is lateinit and must be assigned before this runs; subtitles of the first
        // media entry are appended, not replacing earlier entries.
        shoDetailData!!.let { shoDetails ->
            if (isSubtitleEmpty(shoDetails)) {
                (shoDetails.media[0]).subtitles?.let { subtitleLists.addAll(it) }
            }
            shoDetails.accessPeriod?.let { access ->
                rentalValidtity = access.days
                rentalWatchTime = access.hrs
                rentalValue = access.value
            }
        }
    }

    private fun onDownloadView() {
        try {
            // Type 1 returns early and leaves the download views in whatever state they already
            // had.
            if (shoDetailData?.shoType == 1) {
                return
            }

            // Update button state as per scenario.
            // If episode or season count is 0 then disable the download view
            episodeCount = shoDetailData?.episodeCount
            seasonCount = shoDetailData?.seasonsCount
            // Either count at 0 disables downloads; a null count does not.
            if ((episodeCount != null && episodeCount == 0) ||
                (seasonCount != null && seasonCount == 0)
            ) {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
                detailPageBaseView.downloadsViewgroup.isEnabled = false
                detailPageBaseView.ivShoDownloads.isEnabled = false
                detailPageBaseView.tvShoDownloadsTitle.alpha = 0.7f
                detailPageBaseView.ivShoDownloads.alpha = 0.3f
            } else {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
                detailPageBaseView.downloadsViewgroup.isEnabled = true
                detailPageBaseView.ivShoDownloads.isEnabled = true
                detailPageBaseView.tvShoDownloadsTitle.alpha = 1.0f
                detailPageBaseView.ivShoDownloads.alpha = 1.0f
            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    private fun updateDownloadViewGroup(shoDetailData: Data?) {
        // With media present, id and slug come from the first entry; an entry with null id or slug
        // gives "".
        if (mediaNullCheck(shoDetails = shoDetailData!!)) {
            shoDetailId = shoDetailData.media!![0].id ?: ""
            shoDetailSlug = shoDetailData.media!![0].slug ?: ""
        } else {
            // Without media, a logged-in user gets the download views disabled and a logged-out
            // user gets them enabled.
            if (DatabaseHelper().getLoggedInStatus()) {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
                detailPageBaseView.downloadsViewgroup.isEnabled = false
                detailPageBaseView.tvShoDownloadsTitle.alpha = 0.7f
                detailPageBaseView.ivShoDownloads.alpha = 0.3f
            } else {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
                detailPageBaseView.downloadsViewgroup.isEnabled = true
                detailPageBaseView.tvShoDownloadsTitle.alpha = 1.0f
                detailPageBaseView.ivShoDownloads.alpha = 1.0f

            }
        }
        // Without media, shoDetailId keeps its previous value, which is "" on first use.
        hitOfflineDownloadDetails(shoDetailId)
    }

    companion object {
        private var detailViewLive =0
    }
}
