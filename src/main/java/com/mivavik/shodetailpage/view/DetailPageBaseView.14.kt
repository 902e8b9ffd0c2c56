package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.solvofen.databinding.FragmentDetailPageBaseViewBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.shodetailpage.model.DetailsResponse
import kotlin.math.abs

@SuppressLint("ParcelCreator")
@UnstableApi class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
    Player.Listener, PromoPlayerListener, DonationPayment, ScreenRestrictionCallBackListener,
    Parcelable {

    private lateinit var groupCollapse: AppBarLayout
    private lateinit var groupExpand: androidx.constraintlayout.widget.Group 
    private lateinit var groupView: Toolbar
    private var promoPlayer: ExoPlayer? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var detailsViewModel: DetailsViewModel? = null 
    private var shoDetailData: Data? = null 
    private var offsetVideoPaused: Boolean? = null
    private var isVideoPaused: Boolean? = null
    private var isPromoEnded: Boolean? = null
    private var shoType: String = ""
    private var volumeState: VolumeState? = null
    private var watchedDuration: String? = null
    private var totalDuration: String? = null
    private var episodeIndex: Int? = null
    private var seasonIndex: Int? = null
    private var isVideoToResume = false

    companion object {
        /**
         * These live in the companion, so every instance shares one binding, slug and live flag.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var detailPageBaseView: FragmentDetailPageBaseViewBinding
        lateinit var detailViewSlug: String
        private var detailViewLive: Int = 0
    }

    enum class VolumeState {
        ON, OFF
    }

    private var masterDetailsId: String? = null

    /**
     * Runs after a post so the scroll range is read after layout. percentage is abs(offset) minus
     * totalScrollRange: 0 when fully collapsed, negative otherwise. With a range of 900, an offset
     * of -700 gives -200 and an offset of -300 gives -600.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.post {
            try {
                val maxScroll = abs(verticalOffset)
                val percentage = maxScroll - groupCollapse.totalScrollRange

                // Only the fully collapsed state gets the solid toolbar and shows groupExpand. Any
                // other offset gives a black bar, a transparent toolbar and hides groupExpand.
                if (percentage == 0) {
                    groupCollapse.setBackgroundColor(
                        ContextCompat.getColor(requireActivity(), R.color.background_day_night_primary)
                    )
                    groupView.setBackgroundColor(
                        ContextCompat.getColor(requireActivity(), R.color.background_day_night_primary)
                    )
                    groupExpand.visibility = View.VISIBLE
                } else {
                    groupCollapse.setBackgroundColor(
                        ContextCompat.getColor(requireActivity(), R.color.black)
                    )
                    groupView.setBackgroundColor(
                        ContextCompat.getColor(requireActivity(), android.R.color.transparent)
                    )
                    groupExpand.visibility = View.INVISIBLE
                }

                // Within 400 px of collapsed, a playing promo is paused. offsetVideoPaused marks
                // this as a scroll pause rather than a user pause.
                if (percentage >= -400 && promoPlayer?.isPlaying == true) {
                    promoPlayer?.playWhenReady = false
                    offsetVideoPaused = true
                }
                // Playback resumes only when both flags are explicitly false, so null blocks it.
                // At exactly -400 both branches run, pausing and then resuming.
                if (percentage <= -400 && isPromoEnded == false && isVideoPaused == false) {
                    promoPlayer?.playWhenReady = true
                    offsetVideoPaused = false
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    override fun onUserLoginSucceed(booleanExtra: Boolean) {
        // Refetching happens only once detailsViewModel is set, so detailViewSlug is read only
        // after that point.
        if (detailsViewModel != null) {
            onDownloadedUiData()
            onDetailApiResponse(
                detailViewSlug,
                detailViewLive
            )
        }
        // The impression request is sent only for logged-in users.
        if (DatabaseHelper().loggedInStatus) {
            Utils().hitImpressionApiRequest()
        }
    }

    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        if (detailsViewModel != null) {
            onDetailApiResponse(
                detailViewSlug,
                detailViewLive
            )
        }
        return true
    }

    override fun onWatchLaterUpdated(): Boolean {
        super.onWatchLaterUpdated()
        if (detailsViewModel != null) {
            // Expands the header before reloading, so the promo region is back in view.
            detailPageBaseView.appBarLayout.setExpanded(true, true)
            onDetailApiResponse(
                detailViewSlug,
                detailViewLive
            )
        }
        return true
    }

    override fun onPaymentApiUpdated(): Boolean {
        super.onPaymentApiUpdated()
        if (detailsViewModel != null) {
            onDetailApiResponse(
                detailViewSlug,
                detailViewLive
            )
        }
        return true
    }

    override fun onCoinSpend() {
        super.onCoinSpend()
        if (detailsViewModel != null) {
            onDetailApiResponse(
                detailViewSlug,
                detailViewLive
            )
        }
    }

    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        if (detailsViewModel != null) {
            onDetailApiResponse(
                detailViewSlug,
                detailViewLive
            )
        }
    }

    override fun openRatingBottomSheet(id: String, shoType: String?, title: String?, imageUrl: String?) {
        super.openRatingBottomSheet(id, shoType, title, imageUrl)
        Log.e("shoDetailsPage", shoDetailData?.pid.toString())
        Log.e("shoDetailsPage", id)
        // masterDetailsId being null makes this false. The rating is added only for this page's
        // item, and only while the fragment is visible, after a 1000 ms delay.
        if (isVisible && masterDetailsId?.let { id == it } == true) {
            Handler().postDelayed({
                addUserRating()
            }, 1000)
        }
    }

    private fun startDetailsHeaderShimmer() {
        detailPageBaseView.slDetailsHeader.visibility = View.VISIBLE
        detailPageBaseView.clDetailsShimmer.visibility = View.VISIBLE
        // INVISIBLE keeps the app bar's layout space while the shimmer covers it.
        detailPageBaseView.appBarLayout.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.startShimmer()
    }

    private fun stopDetailsHeaderShimmer() {
        detailPageBaseView.appBarLayout.visibility = View.VISIBLE
        detailPageBaseView.slDetailsHeader.visibility = View.INVISIBLE
        detailPageBaseView.clDetailsShimmer.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.stopShimmer()
    }

    private fun initializePromoPlayer(promoUrl: String) {
        if (promoPlayer == null) {
            // Builds the player only once, while promoPlayer is null. Later calls with another URL
            // are ignored.
            val bandwidthMeter = DefaultBandwidthMeter.Builder(mActivity!!).build()

            val loadControl =
                DefaultLoadControl.Builder().setTargetBufferBytes(-1)
                    .setPrioritizeTimeOverSizeThresholds(true).build()
            mediaDataSourceFactory = buildDataSourceFactory()
            promoPlayer =
                ExoPlayer.Builder(mActivity!!).setLoadControl(loadControl)
                    .setBandwidthMeter(bandwidthMeter).build()
            // Runs after the player exists so that volume 0 is applied. The promo always starts
            // muted.
            setVolumeControl(VolumeState.OFF)
            promoPlayer!!.addListener(this)
            detailPageBaseView.promoPlayer.player = promoPlayer
            promoPlayer!!.playWhenReady = true
            Logger().logInfo("media_url::https://media.example/$promoUrl")
            val mediaSource = buildMediaSource(
                Uri.parse("https://media.example/$promoUrl"),
                "",
                mediaDataSourceFactory
            )
            // Other audio playback is paused only when there is a promo to play.
            if (promoUrl.isNotEmpty()) {
                AudioPlayerManager.playerPauseRequest()
            }
            // Both flags false keep the current position and state. A null source from
            // buildMediaSource fails here.
            promoPlayer!!.prepare(mediaSource!!, false, false)
        }
    }

    private fun buildMediaSource(
        uri: Uri?,
        overrideExtension: String?,
        mediaDataSourceFactory: DataSource.Factory?
    ): MediaSource? {
        val userAgent = Util.getUserAgent(mActivity!!, mActivity?.applicationInfo?.name.toString())
        // An empty override makes the type come from the URL's last path segment.
        val type: Int = if (TextUtils.isEmpty(overrideExtension)) {
            Util.inferContentType(uri?.lastPathSegment!!)
        } else {
            Util.inferContentType(".$overrideExtension")
        }
        return when (type) {
            // smooth streaming and HLS both go through the HLS factory
            C.TYPE_SS, C.TYPE_HLS ->
                if (uri != null) {
                    HlsMediaSource.Factory(mediaDataSourceFactory!!).apply {
                        setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                        setAllowChunklessPreparation(false)
                    }
                        .createMediaSource(MediaItem.fromUri(uri))
                } else {
                    null
                }

            // Progressive media uses a new DefaultDataSourceFactory with the user agent. The
            // passed cache or online factory is not used here.
            C.TYPE_OTHER -> DefaultDataSourceFactory(mActivity!!, userAgent).let {
                ProgressiveMediaSource.Factory(it)
                    .createMediaSource(MediaItem.fromUri(uri!!))
            }

            else -> {
                // Any type other than HLS, SS or OTHER stops initialisation with this exception.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    private fun buildDataSourceFactory(): DataSource.Factory {
        // The factory is chosen once, from the network state when the player is built.
        return if (!Utils.checkNetConnection(mActivity!!)) {
            //for offline data play.
            AppController.buildDataSourceFactoryCache()
        } else {
            //for online and local with internet data play.
            AppController.buildDataSourceFactory()
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                detailPageBaseView.ivVolumeControl.visibility = View.VISIBLE
                // Reaching READY resets isPromoEnded to false, which lets onOffsetChanged resume
                // playback again.
                isPromoEnded = false
                detailPageBaseView.promoPlayer.visibility = View.VISIBLE
                detailPageBaseView.ivPosterImage.visibility = View.INVISIBLE
            }

            // When the promo ends the poster replaces it, and scrolling will not restart it while
            // isPromoEnded is true.
            Player.STATE_ENDED -> {
                isPromoEnded = true
                detailPageBaseView.promoPlayer.visibility = View.GONE
                detailPageBaseView.ivVolumeControl.visibility = View.GONE
                detailPageBaseView.ivPosterImage.visibility = View.VISIBLE
            }
        }
    }

    private fun setVolumeControl(state: VolumeState) {
        // The state and icon are updated even when promoPlayer is null. Only the volume change is
        // skipped.
        volumeState = state
        if (state == VolumeState.OFF) {
            promoPlayer?.volume = 0f
            animateVolumeControl(state)
        } else if (state == VolumeState.ON) {
            promoPlayer?.volume = 1f
            animateVolumeControl(state)
        }
    }

    private fun animateVolumeControl(volumeState: VolumeState?) {
        if (volumeState == VolumeState.OFF) {
            detailPageBaseView.ivVolumeControl.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity!!,
                    R.drawable.ic_volume_off
                )
            )
        } else if (volumeState == VolumeState.ON) {
            detailPageBaseView.ivVolumeControl.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity!!,
                    R.drawable.ic_volume_on
                )
            )
        }
    }

    private fun getWatchedDetails(detailsResource: Resource<DetailsResponse>?) {
        Log.e(
            "Continues_watching",
            detailsResource?.data?.response?.isContinue.toString() + " $shoType"
        )
        // The durations are overwritten only when isContinue is true. Otherwise the earlier values
        // stay.
        isVideoToResume = detailsResource?.data?.response?.isContinue == true
        if (isVideoToResume) {
            watchedDuration = detailsResource?.data?.response?.durationData?.watchedDuration
            totalDuration = detailsResource?.data?.response?.durationData?.videoDuration
            // Episode and season indexes are taken only for shoType "2" or "6".
            if (shoType == "2" || shoType == "6") {
                episodeIndex = detailsResource?.data?.response?.durationData?.episodeIndex
                seasonIndex = detailsResource?.data?.response?.seasonIndex
            }
        }
        // Runs whether or not there is anything to resume.
        setMontizationUiData()
    }

}
