package com.mivavik.shodetailpage.view

import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.setTextView
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment

@UnstableApi
class MicroSeriesDetailPage : DownloadHandlerFragment(),View.OnClickListener,  AppBarLayout.OnOffsetChangedListener, Player.Listener,
    MicroPromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var subtitleLists: ArrayList<SubtitleList>
    internal var seasonCount: Int? = null
    internal var episodeCount: Int? = null
    private var shoDetailId: String = ""
    private var shoDetailSlug: String = ""
    private var videoId: String = ""
    private var playerWatchLaterVideoId: String = ""
    private var thumbnailImageUrl: String = ""
    private var posterImageUrl: String = ""
    private var studioProfilePic: String = ""
    private var checkoutStudioPicture: String = ""
    private var sponsered: String? = null
    private var shoType: String = ""
    private var shoTitleName: String = ""
    private var slug: String = ""
    private var studioSlug: String = ""
    private var rentalValidtity: String = ""
    private var rentalWatchTime: String = ""
    private var rentalValue: String = ""
    private lateinit var imageUrl: String
    private var studioName: String? = null
    private var masterDetailsId: String? = null
    var isWatchLater = 0
    var isAllowed = 0
    var isGeoRestricted = false
    internal var shoDetailData: Data? = null

	/**
	 * Several helpers read the shoDetailData field rather than this parameter, so the field must
	 * already hold the same Data before this is called.
	 */
	private fun updateShoDetailsInUiFromResponse(shoDetailData: Data?) {
        onDownloadView()
        detailPageBaseView.appBarLayout.addOnOffsetChangedListener(this)
        updateDownloadViewGroup(shoDetailData)
        setSubtitleAccessPeriod()
        slug =shoDetailData!!.slug
        studioSlug =shoDetailData.studioSlug
        masterDetailsId =shoDetailData.pid
        studioName =shoDetailData.studioName
        setStudioId(shoDetailData.studioId)

        setMediaQty(1)
        sponsered = "studio"
        // && binds tighter than ||, so a shoType "6" title becomes allowed when it is neither
        // monetization 8 nor scheduled, or when isAllowed is already non-zero. This must run
        // before setUIDetailResponse copies isAllowed.
        if (shoType == "6" && (shoDetailData.monetization != 8 && !shoDetailData.scheduled || shoDetailData.isAllowed != 0)) {
            shoDetailData.isAllowed = 1
        }
        detailsViewModel.hitPageViewCount(slug)
        // Mode 4 sets up monetization UI instead of fetching watch-duration status.
        if(DetailPageBaseView.detailViewLive == 4){
            setMontizationUiData()
        } else {
            detailsViewModel.hitWatchDurationStatus(slug)
        }
        videoId =shoDetailData.pid
        playerWatchLaterVideoId = videoId
        thumbnailImageUrl = shoDetailData.thumbnailImage
        shoTitleName = shoDetailData.title.trim()
        setMiniTitleText(shoDetailData)
        detailPageBaseView.movieTitleName.visibility = View.VISIBLE
        detailPageBaseView.ivMovieTitleImage.visibility = View.GONE
        setTextView(detailPageBaseView.movieTitleName, shoTitleName)
        onShoTypeUpdation()
        setUIDetailResponse(shoDetailData)
    }

    private fun onShoTypeUpdation() {
        try {
            val text = if (shoDetailData?.storyPlotSummary != null && shoDetailData?.storyPlotSummary != "") shoDetailData?.storyPlotSummary else shoDetailData?.description
            // Text over 200 characters is truncated with a read-more link. If both fields are
            // null, the !! throws, and the catch leaves the view unchanged.
            if(text!!.length > 200) {
                addReadMoreTo(detailPageBaseView.tvMovieInfo, text, 4, getString(R.string.more_details))
            } else {
                addMoreInfo(detailPageBaseView.tvMovieInfo, text, 4, getString(R.string.more_details))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setSubtitleAccessPeriod() {
        if (isSubtitleEmpty(shoDetailData!!) ) {
            // isSubtitleEmpty returns true when the first media item has a non-null subtitle list.
            // subtitleLists must be initialised before this runs.
            shoDetailData!!.media!![0].subtitles?.let {subtitleLists.addAll(it)}
        }
        shoDetailData!!.accessPeriod?.let {
            rentalValidtity = it.days
            rentalWatchTime = it.hrs
            rentalValue = it.value
        }
    }



    fun addReadMoreTo(textView: TextView, text: CharSequence, textLength: Int, moreLabel: String) {
        textView.setLines(textLength)
        textView.text = text
        // The layout is not available until the view has been measured, so line counting is
        // deferred to after the next layout pass.
        textView.post {
            // If the text fits in textLength lines, the full text is kept and no link is added.
            if(textView.layout.lineCount <= textLength) {
                textView.text = text
                return@post
            }
            val lp = textView.layoutParams as ViewGroup.MarginLayoutParams
            // Characters to drop so "..." and the label fit, with the right margin converted at a
            // rough 6 px per character. For example, a 12-character label with a 24 px margin
            // gives 12 + 4 + 4 = 20.
            val spaceForReadMore =
                moreLabel.length + 4 + lp.rightMargin / 6

            val actualText = text.toString().substring(textView.layout.getLineStart(0), textView.layout.getLineEnd(textLength - 1))
            // Shorten the visible lines so "..." and the label fit at the end
            val visibleLength = (actualText.length - spaceForReadMore).coerceAtLeast(0)

            val spannableStringBuilder = SpannableStringBuilder(text.subSequence(0, visibleLength))
                .append("...")
                .append(moreLabel)

            val ss = SpannableString.valueOf(spannableStringBuilder)
            ss.setSpan(
                ReadMoreClickableSpan(this), ss.length - moreLabel.length, ss.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = ss
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun addMoreInfo(textView: TextView, text: CharSequence, textLength: Int, moreLabel: String) {
        textView.setLines(textLength)
        textView.text = text
        textView.post {
            // No truncation happens here: the label follows the full text after a space, while
            // setLines keeps the height at textLength lines.
            val spannableStringBuilder = SpannableStringBuilder(text)
                .append(" ")
                .append(moreLabel)

            val ss = SpannableString.valueOf(spannableStringBuilder)
            ss.setSpan(
                MoreInfoClickableSpan(this), ss.length - moreLabel.length, ss.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = ss
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun onDownloadView() {
        try {
            // For shoType 1 the download controls keep their current state.
            if(shoDetailData?.shoType == 1) {
                return
            }
            episodeCount = shoDetailData?.episodeCount
            seasonCount= shoDetailData?.seasonsCount
            // Only an explicit zero disables downloads. Null counts fall through to the enabled
            // branch.
            if(episodeCount == 0 || seasonCount == 0) {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
                detailPageBaseView.downloadsViewgroup.isEnabled = false
                detailPageBaseView.ivShoDownloads.isEnabled = false
                detailPageBaseView.ivShoDownloads.alpha = 0.3f
            } else {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
                detailPageBaseView.downloadsViewgroup.isEnabled = true
                detailPageBaseView.ivShoDownloads.isEnabled = true
                detailPageBaseView.ivShoDownloads.alpha = 1f
            }

        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private fun updateDownloadViewGroup(shoDetailData: Data?) {
        // With no media slug, shoDetailId keeps its previous value (initially ""), and that value
        // is passed to hitOfflineDownloadDetails.
        if (mediaNullCheck(shoDetailData!!) ) {
            // Only the slug is checked for null, so a null id falls back to "".
            shoDetailId = shoDetailData.media!![0].id ?: ""
            shoDetailSlug = shoDetailData.media!![0].slug ?: ""
        } else if(DatabaseHelper().getLoggedInStatus()) {
            detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
            detailPageBaseView.downloadsViewgroup.isEnabled = false
            detailPageBaseView.ivShoDownloads.alpha = 0.3f
        } else {
            detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
            detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
            detailPageBaseView.downloadsViewgroup.isEnabled = true
            detailPageBaseView.ivShoDownloads.alpha = 1f
        }
        hitOfflineDownloadDetails(shoDetailId)
    }



    private fun setMiniTitleText(shoDetailData: Data) {
        // shoType 1 always reports 0 seasons.
        val season = if(shoDetailData.shoType == 1) 0 else shoDetailData.seasonsCount
        val duration = if (TextUtils.isEmpty(shoDetailData.totalDuration.toString())) "0" else shoDetailData.totalDuration.toString()
        // When detailViewLive is 4, the genre comes from the first entry of the genre list.
        // Otherwise it comes from defaultGenre, or "" if neither is set.
        var genre = if (DetailPageBaseView.detailViewLive != 4 && shoDetailData.defaultGenre != null) shoDetailData.defaultGenre?.genreTitle ?: "" else ""
        if (DetailPageBaseView.detailViewLive == 4 && shoDetailData.genre != null) {
            if (!shoDetailData.genre.isNullOrEmpty()) {
                genre = shoDetailData.genre!![0].genreTitle ?: ""
            }
        }
        if (shoDetailData.shoType == 4) {
            detailPageBaseView.tvShoSeriesDetails.setTextView(Utils().generateLiveShoSeriesBasicDetails("0", genre, "", shoDetailData.publishStatus!!))
        } else {
            setTextView(detailPageBaseView.tvShoSeriesDetails,
                Utils().generateMicroSeriesBasicDetails(
                    season,
                    shoDetailData.shoType,
                    genre,
                    shoDetailData.ageLimit,
                    duration,
                    Utils().miniTitleAvailableLanguage(shoDetailData),
                    Utils().miniTitleShoReleaseDate(shoDetailData)
                )
            )
        }
    }

    private fun mediaNullCheck(shoDetails: Data?): Boolean {
        // True only when the first media item exists and has a non-null slug.
        return shoDetails != null && shoDetails.media != null && shoDetails.media!!.isNotEmpty() && shoDetails.media!![0].slug != null
    }

    private fun isSubtitleEmpty(shoDetails: Data?): Boolean {
        return shoDetails != null && shoDetails.media != null && shoDetails.media!!.isNotEmpty() && shoDetails.media!![0].subtitles != null
    }

    private fun setUIDetailResponse(shoDetailData: Data?) {
        isAllowed = shoDetailData!!.isAllowed
        isGeoRestricted = shoDetailData.isGeoRestricted
        // Only shoType 1, 2, 4 and 6 set up a genre pager. Any other value leaves none.
        when {
            shoDetailData.shoType == 1 -> {
                setShoGenreListViewPager(shoDetailData)
            }
            shoDetailData.shoType == 2 || shoDetailData.shoType == 6 -> {
                setSeriesGenreListViewPager(shoDetailData)
            }
            shoDetailData.shoType == 4 -> {
                setLiveGenreListViewPager(shoDetailData)
            }
        }

        // The support section shows only for donation-enabled titles with monetization 5.
        if(shoDetailData.isDonation && shoDetailData.monetization==5){
            detailPageBaseView.ccSupportUs.visibility = View.VISIBLE
        }else{
            detailPageBaseView.ccSupportUs.visibility = View.GONE

        }
        Glide.with(this).load("https://static.cdn.example/Images/static/donate-coin.gif").into(detailPageBaseView.lavDonate)

        (detailPageBaseView.collapseToolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        when {
            shoDetailData.isWatchLater == 0 -> {
                // The tag holds 0 or 1 and always matches ivWatchLater's activated state.
                detailPageBaseView.cvWatchLaterHeader.tag = 0
                detailPageBaseView.ivWatchLater.isActivated = false
            }
            else -> {
                detailPageBaseView.cvWatchLaterHeader.tag = 1
                detailPageBaseView.ivWatchLater.isActivated = true
            }
        }

        isWatchLater = shoDetailData.isWatchLater

        initiatePromoDetails(shoDetailData)

    }

    private fun initiatePromoDetails(shoDetailData: Data) {
        val newThumbnailImages = shoDetailData.newThumbnailImages
        val mobilePosterImages = shoDetailData.mobilePosterImages
        val mobileCoverImage =shoDetailData.mobileCoverImage
        // Poster fallback order: new thumbnail default, mobile poster, non-empty mobile cover,
        // then posterImage.
        posterImageUrl = when {
            newThumbnailImages != null && newThumbnailImages.default != null -> {
                Utils().imageURL(shoDetailData,VideoCardType.VIDEOSERIES)
            }
            mobilePosterImages != null && mobilePosterImages.defaultImage != null -> {
                "https://images.cdn.example/" + mobilePosterImages.defaultImage
            }
            mobileCoverImage != null && !TextUtils.isEmpty(mobileCoverImage) -> {
                "https://images.cdn.example/" + mobileCoverImage
            }
            else -> {
                "https://images.cdn.example/" + shoDetailData.posterImage
            }
        }
        val videoBannerImages = shoDetailData.videoBannerImages
        if(videoBannerImages != null && videoBannerImages.default != null) {
            val imageUrl = "https://images.cdn.example/" + videoBannerImages.default?.mobile
            Utils().updateImageUsingGlide(imageUrl, detailPageBaseView.ivPosterImage)
        } else {
            // Without a banner, an empty URL is passed for the banner image.
            Utils().updateImageUsingGlide("", detailPageBaseView.ivPosterImage)
        }
        Utils().updateImageUsingGlide(posterImageUrl, detailPageBaseView.ivMovieImage)
        // This assigns the lateinit imageUrl. Reading it before this point throws.
        imageUrl = Utils().imageURL(shoDetailData,VideoCardType.VIDEOSERIES)
        studioProfilePic = shoDetailData.studioProfilePicture
        checkoutStudioPicture =  imageUrl
    }
}
