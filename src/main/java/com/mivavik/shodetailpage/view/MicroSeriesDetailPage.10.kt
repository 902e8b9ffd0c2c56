package com.mivavik.shodetailpage.view

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.adapter.ViewPagerAdapter
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.model.ViewPagerModel

import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@UnstableApi
class MicroSeriesDetailPage : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener,
    Player.Listener, MicroPromoPlayerListener, DonationPayment, ScreenRestrictionCallBackListener, Parcelable {

    private var detailsViewModel: DetailsViewModel? = null
    private var shoTitleName: String = ""
    private lateinit var episodesPagerAdapter: ViewPagerAdapter
    private lateinit var groupCollapse: AppBarLayout
    private var mLastClickTime: Long = 0
    var shoDetailData: Data? = null
    private var isVideoToResume = false
    private var masterDetailsId: String? = null
    private var slug: String = ""
    private var watchedDuration: String? = null
    private var showhide: Any? = null
    private var promoPlayer: ExoPlayer? = null
    private var videoId: String = ""
    private var shoType: String = ""

    private var intent: Intent? = null
    private var totalDuration: String? = null
    private var episodeIndex : Int? = null
    private var seasonIndex : Int? = null

    private var offsetVideoPaused : Boolean? = null
    private var isPromoEnded : Boolean? = null
    private var isVideoPaused : Boolean? = null

    private fun setSeriesGenreListViewPager(shoDetailData: Data) {
        val seriesViewPagerList: ArrayList<ViewPagerModel> = ArrayList()
        val seriesEpisodesVM = getString(R.string.episodes)
        val viewPagerModel1 = ViewPagerModel(seriesEpisodesVM, 10)
        // The Episodes tab is only added when there is at least one episode. Otherwise the adapter
        // receives an empty list.
        if (shoDetailData.episodeCount > 0) seriesViewPagerList.add(viewPagerModel1)

        episodesPagerAdapter = ViewPagerAdapter(childFragmentManager, seriesViewPagerList, shoDetailData, showhide, this)
        Companion.detailPageBaseView.pager.adapter = episodesPagerAdapter
    }

    private fun setLiveGenreListViewPager(shoDetailData: Data) {
        val seriesViewPagerList: ArrayList<ViewPagerModel> = ArrayList()
        val seriesEpisodesVM: String = getString(R.string.tab_about)
        val viewPagerModel1 = ViewPagerModel(seriesEpisodesVM, 4)
        seriesViewPagerList.add(viewPagerModel1)
        Companion.detailPageBaseView.pager.adapter =
            ViewPagerAdapter(childFragmentManager, seriesViewPagerList, shoDetailData, showhide, this)
    }

    private fun setTextView(tv: TextView, textViewContent: String?) {
        tv.text = textViewContent
    }

    private fun hitWatchLaterApi() {
        if (Utils.checkNetConnection(requireContext())) {
            extendedWatchLaterApiHit()
        } else {
            snackBarBuilder(getContext(), "failure", requireContext().resources.getString(R.string.msg_no_internet))
        }
    }

    private fun extendedWatchLaterApiHit() {
        if (DatabaseHelper().loggedInStatus) {
            // Taps are disabled here. Nothing in this method enables them again.
            Companion.detailPageBaseView.cvWatchLaterHeader.isClickable = false
            // Tag 0 means the item is not saved yet, so it is added. Any other tag removes it.
            if (Companion.detailPageBaseView.cvWatchLaterHeader.tag == 0) {
                // The icon flips before the request completes.
                Companion.detailPageBaseView.ivWatchLater.isActivated = true
                val params = HashMap<String,String>()
                params["master_details_id"] = videoId
                params["studio_id"] = studioId.toString()
                detailsViewModel?.hitWatchLaterApi(params)
            } else {
                Companion.detailPageBaseView.ivWatchLater.isActivated = false
                detailsViewModel?.hitRemoveWatchLater(videoId)
            }
        } else {
            openLoginBottomSheet()
        }
    }


    private fun shareTextUrl(isSelectedPackage: Boolean) {
        try {
            if (Utils.checkNetConnection(requireContext())) {
                // Ignore repeated taps within half a second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                // shoType must parse as an integer. Otherwise the outer catch swallows the
                // exception and no share sheet opens. The last argument is 3 for a
                // package-targeted share and 4 for a general one.
                AppController.restClient?.gudShoServices?.hitShareShoSeriesApiRequest(
                    videoId, shoType.toInt(), if (isSelectedPackage) 3 else 4
                )
                    ?.enqueue(object : Callback<DetailsResponse> {
                        override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                        }

                        override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                        }
                    })

                val shareJustText = "Watch $shoTitleName On Streamvale OTT"
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // This limits the share to one app. If the launch throws, the inner catch shows
                // the not-installed message.
                if (isSelectedPackage) shareIntent.setPackage("com.whatsapp")
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$shareJustText https://streamvale.example/video-detail/$slug"
                )
                try {
                    startActivity(Intent.createChooser(shareIntent, "Share Sho/Series link!"))
                } catch (ex: Exception) {
                    snackBarBuilder(getContext(), "failure", getString(R.string.whatsapp_have_not_been_installed))
                }
            } else {
                snackBarBuilder(getContext(), "failure", requireContext().resources.getString(R.string.msg_no_internet))
            }
        } catch (ex: Exception) {

        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The update is posted to the app bar's queue, so it runs after the current offset
        // callback returns. Any exception here is logged, not thrown.
        appBarLayout?.post {
            try{
                // This is 0 when the header is fully collapsed and -totalScrollRange when fully
                // expanded. With a range of 600, an offset of -250 gives -350.
                val offsetAlpha = abs(verticalOffset).minus(groupCollapse.totalScrollRange)
                if (offsetAlpha == 0) {
                    groupCollapse.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.background_day_night_primary
                        )
                    )
                } else {
                    groupCollapse.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                }

                // This pauses once the header is within 400 px of collapsing, and only if the
                // promo is playing. The flag records that the scroll caused the pause.
                if (offsetAlpha >= -400) { // header nearly collapsed: pause the promo
                    if (promoPlayer != null && promoPlayer!!.isPlaying){
                        promoPlayer?.playWhenReady = false
                        offsetVideoPaused = true
                    }
                }

                // Resume only happens when both flags are exactly false, so null (not yet set)
                // blocks it. At exactly -400 both checks pass, and this resume runs last.
                if (offsetAlpha <= -400 && isPromoEnded == false && isVideoPaused == false) {
                    promoPlayer?.playWhenReady = true
                    offsetVideoPaused = false
                }
            }
            catch (e: Exception){
                Logger().logError(e)
            }
        }
    }

    /**
     * The refresh is skipped until the view model exists, and the impression call is only made for
     * a logged-in user.
     */
    override fun onUserLoginSucceed(booleanExtra: Boolean) {
        if (detailsViewModel != null) {
            onDownloadedUiData()
            onDetailApiResponse(DetailPageBaseView.detailViewSlug, DetailPageBaseView.detailViewLive)
        }
        if (DatabaseHelper().loggedInStatus) {
            Utils().hitImpressionApiRequest()
        }
    }

    /**
     * This follows the same pattern as the other callbacks: the details are fetched again only
     * once the view model exists.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        if (detailsViewModel != null) {
            onDetailApiResponse(DetailPageBaseView.detailViewSlug, DetailPageBaseView.detailViewLive)
        }
        return true
    }

    override fun onWatchLaterUpdated(): Boolean {
        super.onWatchLaterUpdated()
        if (detailsViewModel != null) {
            // The header is expanded before the details are fetched again.
            Companion.detailPageBaseView.appBarLayout.setExpanded(true, true)
            onDetailApiResponse(DetailPageBaseView.detailViewSlug, DetailPageBaseView.detailViewLive)
        }
        return true
    }

    override fun onPaymentApiUpdated(): Boolean {
        super.onPaymentApiUpdated()
        if (detailsViewModel != null) {
            onDetailApiResponse(DetailPageBaseView.detailViewSlug, DetailPageBaseView.detailViewLive)
        }
        return true
    }

    override fun onCoinSpend() {
        super.onCoinSpend()
        if (detailsViewModel != null) {
            onDetailApiResponse(DetailPageBaseView.detailViewSlug, DetailPageBaseView.detailViewLive)

        }
    }

    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        if (detailsViewModel != null) {
            onDetailApiResponse(DetailPageBaseView.detailViewSlug, DetailPageBaseView.detailViewLive)
        }
    }


    override fun openRatingBottomSheet(id: String, shoType: String?, title: String?, imageUrl: String?) {
        super.openRatingBottomSheet(id, shoType, title, imageUrl)
        Log.e("shoDetailsPage", shoDetailData?.pid.toString())
        Log.e("shoDetailsPage", id)
        // The rating sheet only opens for this page's own item while the fragment is visible. The
        // one-second delay runs on the calling thread's looper.
        if(this@MicroSeriesDetailPage.isVisible && id == masterDetailsId){
            Handler().postDelayed({
                addUserRating()
            }, 1000)
        }
    }


    private fun startDetailsHeaderShimmer() {
        Companion.detailPageBaseView.slDetailsHeader.visibility = View.VISIBLE
        Companion.detailPageBaseView.clDetailsShimmer.visibility = View.VISIBLE
        Companion.detailPageBaseView.appBarLayout.visibility = View.INVISIBLE
        Companion.detailPageBaseView.slDetailsHeader.startShimmer()
    }

    private fun stopDetailsHeaderShimmer() {
        Companion.detailPageBaseView.appBarLayout.visibility = View.VISIBLE
        Companion.detailPageBaseView.slDetailsHeader.visibility = View.INVISIBLE
        Companion.detailPageBaseView.clDetailsShimmer.visibility = View.INVISIBLE
        Companion.detailPageBaseView.slDetailsHeader.stopShimmer()
    }

    @OptIn(markerClass = [UnstableApi::class])
    private fun buildMediaSource(uri: Uri?, overrideExtension: String?, mediaDataSourceFactory: DataSource.Factory?): MediaSource? {
        // Only the progressive branch uses this.
        val userAgent = Util.getUserAgent(mActivity!!, mActivity?.applicationInfo?.name.toString())
        // A non-empty override extension wins over the URI. The added dot makes it look like a
        // file name, so "m3u8" becomes ".m3u8" and is inferred as HLS.
        val type: Int = if (!TextUtils.isEmpty(overrideExtension)) {
            Util.inferContentType(".$overrideExtension")
        } else {
            // This requires a URI with a path. A null URI or a missing last segment throws here.
            Util.inferContentType(uri?.lastPathSegment!!)
        }
        return when (type) {
            // Returns null when the URI is null.
            C.TYPE_SS, C.TYPE_HLS -> uri?.let {
                HlsMediaSource.Factory(mediaDataSourceFactory!!)
                    .setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                    .setAllowChunklessPreparation(false)
                    .createMediaSource(MediaItem.fromUri(it))
            }
            // The progressive path builds its own factory from userAgent and does not use the
            // factory that was passed in.
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(DefaultDataSourceFactory(mActivity!!, userAgent))
                .createMediaSource(MediaItem.fromUri(uri!!))
            else -> {
                // Any other inferred type, such as DASH, makes the build fail.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    @OptIn(markerClass = [UnstableApi::class])
    private fun buildDataSourceFactory(): DataSource.Factory {
        // Without a connection, the cache-backed factory is used so that stored media can still
        // play.
        return if (!Utils.checkNetConnection(mActivity!!)) {
            AppController.buildDataSourceFactoryCache()
        } else {
            AppController.buildDataSourceFactory()
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // Once the promo is ready, the poster is hidden and the promo is marked as not ended,
            // which lets the scroll handler resume it.
            Player.STATE_READY -> {
                isPromoEnded = false
                Companion.detailPageBaseView.ivPosterImage.visibility = View.INVISIBLE
            }
            // At the end, the poster is shown again. The ended flag stops the scroll handler from
            // restarting playback.
            Player.STATE_ENDED -> {
                isPromoEnded = true
                Companion.detailPageBaseView.ivPosterImage.visibility = View.VISIBLE
            }
        }
    }


    private fun getWatchedDetails(it: Resource<DetailsResponse?>?) {
        Log.e("Continues_watching", "${it?.data?.response?.isContinue} $shoType")
        // Only an explicit true counts. A null response or a null flag means nothing is resumed.
        isVideoToResume = it?.data?.response?.isContinue == true
        if (isVideoToResume) {
            watchedDuration = it?.data?.response?.durationData?.watchedDuration
            totalDuration = it?.data?.response?.durationData?.videoDuration

            // Episode and season positions are only taken for types "2" and "6". For other types,
            // earlier values stay as they were.
            if (shoType == "2" || shoType == "6") {
                episodeIndex = it?.data?.response?.durationData?.episodeIndex
                seasonIndex = it?.data?.response?.seasonIndex
            }
        }
        // This runs whether or not there is anything to resume.
        setMontizationUiData()
    }
}
