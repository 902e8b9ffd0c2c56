package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.database.DatabaseHelper
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.views.customview.SimpleCustomSnackbar

@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView() :
    DownloadHandlerFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
    Player.Listener, PromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {

    private var shoDetailData: Data? = null

    private var detailViewLive: Int = 0
    private lateinit var detailsViewModel: DetailsViewModel
    private var promoPlayer: ExoPlayer? = null
    private var offsetVideoPaused: Boolean? = null
    private var isPromoEnded: Boolean? = null
    private var isVideoPaused: Boolean? = null
    /**
     * Starts at 0, so the first click passes once the device has been up for over a second.
     */
    private var mLastClickTime: Long = 0

    private lateinit var detailLoginBottomSheet: BottomSheetDialogFragment
    private lateinit var addRatingBottomSheet: BottomSheetDialogFragment
    private lateinit var friendRatingBottomSheet: BottomSheetDialogFragment
    private lateinit var audiencePercentageRatingBar: BottomSheetDialogFragment

    private fun castingSectionVisibility(isVideoAvailable: Boolean) {
        Companion.detailPageBaseView.castingSection.visibility = View.GONE
    }

    private fun initView() {
        // Content type 4 is a live stream
        if (detailViewLive == 4) {
            Companion.detailPageBaseView.cvWatchLaterHeader.visibility = View.GONE
            Companion.detailPageBaseView.downloadsViewgroup.visibility = View.GONE
            Companion.detailPageBaseView.cvShareHeader.visibility = View.GONE
            Companion.detailPageBaseView.ivShare.visibility = View.GONE
            Companion.detailPageBaseView.tvIvShareTitle.visibility = View.GONE
            Companion.detailPageBaseView.cvShareHeaderFooter.visibility = View.INVISIBLE
            Companion.detailPageBaseView.cvWatchLaterFooter.visibility = View.INVISIBLE
            Companion.detailPageBaseView.audienceReaction.visibility = View.GONE
            Companion.detailPageBaseView.ivPlayingLive.visibility = View.VISIBLE
            Companion.detailPageBaseView.ivPlayingLiveToolBar.visibility = View.VISIBLE
            // The casting section is hidden in both branches; only the casting icon changes.
            Companion.detailPageBaseView.castingSection.visibility = View.GONE
            Companion.detailPageBaseView.ivCasting.visibility = View.GONE
        } else {
            Companion.detailPageBaseView.cvWatchLaterHeader.visibility = View.VISIBLE
            Companion.detailPageBaseView.cvShareHeader.visibility = View.VISIBLE
            Companion.detailPageBaseView.ivShare.visibility = View.VISIBLE
            Companion.detailPageBaseView.tvIvShareTitle.visibility = View.VISIBLE
            Companion.detailPageBaseView.cvShareHeaderFooter.visibility = View.VISIBLE
            Companion.detailPageBaseView.cvWatchLaterFooter.visibility = View.VISIBLE
            Companion.detailPageBaseView.audienceReaction.visibility = View.VISIBLE
            Companion.detailPageBaseView.ivPlayingLive.visibility = View.GONE
            Companion.detailPageBaseView.ivPlayingLiveToolBar.visibility = View.GONE
            Companion.detailPageBaseView.ivCasting.visibility = View.VISIBLE
            Companion.detailPageBaseView.castingSection.visibility = View.GONE
            Companion.detailPageBaseView.ivCasting.setImageResource(android.R.drawable.ic_menu_share)
        }
    }

    private fun onDetailApiResponse(detailViewSlug: String, detailViewLive: Int) {
        // Type 4 uses the live details request, matching the live check in initView.
        if (detailViewLive == 4) {
            detailsViewModel.hitLiveDetailsApiResponse(detailViewSlug)
        } else {
            detailsViewModel.hitDetailsApiResponse(detailViewSlug)
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val detailsPageFragment: Fragment? =
            parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (detailsPageFragment != null) {
            // Commits allowing state loss so the swap still runs if the theme changes after the
            // state has been saved; without it the commit would throw.
            parentFragmentManager.beginTransaction().remove(detailsPageFragment)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
        // The replacement is built from the same slug and content type, so it reloads the same
        // title under the new theme.
        val detailsPageFragmentTheme = DetailPageBaseView()
        val bundle = Bundle()
        bundle.putString(Constants.INTENT_KEY_SLUG, detailViewSlug)
        bundle.putInt(Constants.INTENT_KEY_TYPE, detailViewLive)
        detailsPageFragmentTheme.setArguments(bundle)
        // Only adds the new instance when one was found and removed, so a theme change never
        // stacks a page where none was shown.
        if (detailsPageFragment != null) {
            parentFragmentManager.beginTransaction()
                .add(R.id.frame_layout, detailsPageFragmentTheme)
                .addToBackStack(DetailPageBaseView::class.java.simpleName)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss();
        }
    }

    override fun onDestroyView() {
        // Unregistering and releasing share one try, so if unregistering throws, the player is not
        // released; the error is only logged and super still runs.
        try {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(getPromoPlayerPlaybackResumeState)
            promoPlayer!!.release()
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        try {
            Log.e("PlayPromoVideo", "playPromo")
            isVideoPaused = false
            val currentFragment = activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
            // A null flag fails the `== false` checks, so the promo stays paused until both flags
            // are set. It also stays paused while any of the four sheets is open, or when another
            // fragment sits on top of frame_layout. An uninitialised sheet throws here; the catch
            // logs it and the promo does not start.
            if (isPromoEnded == false && offsetVideoPaused == false && !detailLoginBottomSheet.isVisible
                && !addRatingBottomSheet.isVisible && !friendRatingBottomSheet.isVisible
                && !audiencePercentageRatingBar.isVisible && currentFragment is DetailPageBaseView
            ) {
                promoPlayer?.playWhenReady = true
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onStop() {
        try {
            isVideoPaused = true
            // Clears playWhenReady only while actually playing; isVideoPaused is set either way so
            // onResume knows the stop happened.
            if (promoPlayer != null && promoPlayer!!.isPlaying) promoPlayer?.playWhenReady =
                false
        } catch (e: java.lang.Exception) {
            Logger().logError(e)
        }
        super.onStop()
    }

    private fun promoPlayerPlayBackState(isRequiredToPlay: Boolean) {
        try {
            // False always pauses. True resumes only if the promo has not ended, is not paused by
            // the app bar offset and is not already playing.
            if (!isRequiredToPlay) {
                pauseVideo()
            } else if (isRequiredToPlay) {
                if (isPromoEnded == false) {
                    if (promoPlayer != null && !promoPlayer!!.isPlaying && offsetVideoPaused == false) {
                        promoPlayer?.playWhenReady = true
                        isVideoPaused = false
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Logger().logError(e)
        }
    }

    override fun onPause() {
        try {
            Log.e("VideoOnpaused", "VideoOnPaused")
            pauseVideo()
        } catch (e: java.lang.Exception) {
            Logger().logError(e)
        }
        super.onPause()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back_home -> {
                onRedirectToHome()
            }

            R.id.movie_price, R.id.movie_price_coin, R.id.movie_price_footer, R.id.movie_price_coin_footer -> {
                onClickMoviePrice()
            }

            R.id.back -> {
                getMActivity()?.onBackPressed()
            }

            R.id.share_promo -> {
                shareTextUrl(false)
            }

            R.id.iv_casting -> {
                onClickCasting()
            }

            R.id.cc_support_us -> {
                onClickDonate()
            }

            // Header and footer variants share one handler, so both copies of a control behave the
            // same.
            R.id.cv_share_header, R.id.cv_share_header_footer -> {
                shareTextUrl(true)
            }

            R.id.iv_volume_control -> {
                volumeControl()
            }

            R.id.parent_rating -> {
                openFriendsRatingBottomSheet()
            }

            R.id.user_rating_parent, R.id.rating_section_empty -> {
                addUserRating()
            }

            R.id.audience_rating_section -> {
                overAllAudiencePercentage()
            }

            R.id.cv_watch_later_header, R.id.iv_watch_later, R.id.cv_watch_later_footer -> {
                hitWatchLaterApi()
            }

            R.id.subscriber_section -> {
                apiRequestSubscription()
            }

            R.id.downloads_viewgroup, R.id.downloads_progress_viewgroup, R.id.iv_sho_downloads -> {
                videoDownload()
            }
        }
    }

    private fun onClickCasting() {
        onclickDelay()
    }

    private fun onclickDelay(): Boolean {
        // Rejects a click within 1000 ms of the last accepted one. With the last accepted at 5000,
        // a click at 5600 is rejected and one at 6100 is accepted. Only accepted clicks move the
        // timestamp, and elapsed realtime ignores wall-clock changes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    private fun videoDownload() {
        if (DatabaseHelper().getLoggedInStatus()) {
            // Throws if the detail data has not loaded yet.
            shoDetailData!!.let {
                // The geo restriction is checked before downloadability, so a restricted title
                // shows the snackbar rather than the download restriction sheet.
                if (it.isGeoRestricted) {
                    SimpleCustomSnackbar.make(
                        Companion.detailPageBaseView.parent,
                        getString(R.string.geo_restriction_video_not_available),
                        -1,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                } else if (!it.isDownloadable) {
                    showScreenRestrictionBottomSheet(
                        ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD
                    )
                } else {
                    checkPermission()
                }
            }
        } else {
            // When logged out, the download controls are re-enabled and restored to full opacity
            // before the login sheet opens, so they can be tapped again afterwards.
            Companion.detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
            Companion.detailPageBaseView.downloadsViewgroup.setEnabled(true)
            Companion.detailPageBaseView.tvShoDownloadsTitle.alpha = 1f
            Companion.detailPageBaseView.ivShoDownloads.alpha = 1f
            openLoginBottomSheet()
        }

    }

    private fun checkPermission() {
        downloadsClicked()
    }

    private var volumeState: VolumeState? = null

    enum class VolumeState { ON, OFF }

    private var isDetailAudio: Boolean = false
    private fun volumeControl() {
        AudioPlayerManager.playerPlayPauseRequest()

        // A null state counts as off, so the first tap turns the volume on.
        if (volumeState == VolumeState.ON) {
            setVolumeControl(VolumeState.OFF)
        } else {
            setVolumeControl(VolumeState.ON)
            isDetailAudio = true
        }
    }

}
