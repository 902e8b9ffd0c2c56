package com.mivavik.shodetailpage.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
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
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.extentions.setTextView
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.livestreaming.LiveStreamingPlayer
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.model.OfflineDownload
import com.mivavik.model.OfflineDownloadEpisode
import com.mivavik.model.SubtitleList
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.model.Media
import com.mivavik.payment.model.PaymentDetailsResponse
import com.mivavik.payment.properties.PaperViewPaymentProperties
import com.mivavik.payment.view.PaymentCheckoutFragment
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.fragments.FeelersFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.player.players.OfflineShoPlayer
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.rating.FriendsRatingReviewBottomSheet
import com.mivavik.rating.MicroSeriesAudienceRating
import com.mivavik.rating.MicroSeriesRatingBottomSheet
import com.mivavik.rating.RatingViewModel
import com.mivavik.rating.RatingViewModelFactory
import com.mivavik.shodetailpage.adapter.ViewPagerAdapter
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.model.LiveDetailsResponse
import com.mivavik.shodetailpage.model.ViewPagerModel
import com.mivavik.shodetailpage.offlinedownload.helper.Converters
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.BroadCastHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineVideoDownloadService
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.watchlist.model.WatchListResponse
import com.solvofen.R
import com.solvofen.databinding.FragmentMicroseriesDetailpageBinding
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.properties.Delegates
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Detail page for a show or series. It chooses between offline, series and micro-series players
 * and drives the download, rating and payment views from view-model responses.
 *
 * Detail page that turns download bottom-sheet choices into link requests, shows the stored
 * download state for the current video or season, and routes play and upgrade actions.
 */
@UnstableApi
class MicroSeriesDetailPage : DownloadHandlerFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
    Player.Listener, MicroPromoPlayerListener, DonationPayment, ScreenRestrictionCallBackListener,Parcelable {
    /**
     * Created in onFragmentCreated only while the fragment is added; initObserver and
     * hitOfflineDownloadDetails check isInitialized before using it, and the refresh callbacks
     * read it directly.
     */
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var episodesPagerAdapter: ViewPagerAdapter
    private lateinit var groupCollapse: AppBarLayout
    /**
     * Set in initiatePromoDetails from the VIDEOSERIES image; the rating pages read it, so opening
     * them before any details response makes the lateinit read throw, which those handlers catch
     * and log.
     */
    private lateinit var imageUrl: String
    /**
     * Built for PlayerBaseView in onFragmentCreated; playerScreen adds extras to it and starts it,
     * while redirectToPlayer swaps in a SeriesPlayerBaseView intent for series, which playerScreen
     * detects by reference.
     */
    private lateinit var intent: Intent
    /**
     * Mirrors the isContinue flag of the watch-duration response; true makes the price button show
     * Resume with time left, and makes playerScreen send the watched position.
     */
    private var isVideoToResume = false
    private var progressLoading: ProgressDialogDarkBackground? = null
    /**
     * Always set to 1 in updateShoDetailsInUiFromResponse; the notNull delegate throws
     * IllegalStateException on any read before that.
     */
    private var mediaQty: Int by Delegates.notNull()
    /**
     * Copied from the response in setUIDetailResponse; when true, doPayment sends a release
     * request instead of starting any payment or playback.
     */
    private var isGeoRestricted = false
    /**
     * Recreated by showScreenRestrictionBottomSheet only when none exists yet or the last one is
     * not visible, so repeated triggers do not stack dialogs.
     */
    lateinit var screenRestrictionBottomSheet: ScreenRestrictionDialog
    private lateinit var ratingViewModel: RatingViewModel
    private lateinit var studioName: String
    /**
     * Set from the response in updateShoDetailsInUiFromResponse and sent with watch-later,
     * release-request and subscription calls; the notNull delegate throws IllegalStateException if
     * read before the first response.
     */
    private var studioId: String by Delegates.notNull()
    /**
     * The current title, replaced on every regular or live details response; most handlers read it
     * through ?. but several use !! and therefore need a response to have arrived.
     */
    var shoDetailData: Data? = null
    /**
     * Holds the status of the latest response and is handed to every ViewPagerAdapter built for
     * the tabs.
     */
    private var showhide: Any? = null
    private lateinit var sponsered: String
    private lateinit var subtitleLists: ArrayList<SubtitleList>
    private var volumeState: VolumeState? = null
    /**
     * The title's pid; rating sheets are opened with it and openRatingBottomSheet only reacts to
     * an id equal to it.
     */
    private var masterDetailsId: String? = null

    /**
     * Id of the first media entry, used for the movie download-link request and the offline
     * quality lookup; it stays "" when the response has no media with a slug.
     */
    private var shoDetailId: String = ""
    /**
     * Read again in onDownloadView; a count of exactly 0 here or in episodeCount disables the
     * download controls, while null leaves them enabled.
     */
    private var seasonCount: Int? = 0
    private var shoTitleName: String = ""
    private var intentSlug: String = ""
    private var checkoutStudioPicture: String = ""
     /**
      * Slug of the first media entry, sent to the player as the "slug" extra; it stays "" when
      * media is missing.
      */
     var shoDetailSlug: String = ""
    private var episodeCount: Int? = 0
    /**
     * The three rental fields are copied from accessPeriod in setSubtitleAccessPeriod and stay ""
     * when the response has none.
     */
    private var rentalValidtity = ""
    private var rentalWatchTime = ""
    private var rentalValue = ""
    /**
     * Set by getSeriesSingleDownloadBottomSheetId; downloadDetailsForSeries looks the episode up
     * by this id when the link response arrives.
     */
    private var selectedEpisodeId: String = ""
    private var isWatchLater = 0
    /**
     * Both durations are seconds kept as strings; updateResumeDetails parses them with toFloat and
     * playerScreen converts watchedDuration to milliseconds, so "90" becomes 90000.
     */
    private var watchedDuration :String? =""
    private var totalDuration :String? =""
    /**
     * Both indexes are 1-based; castVideoSlug and intentToSeriesPlayer subtract 1 before indexing
     * episodeArrayList, so an episodeIndex of 3 picks element 2.
     */
    private var episodeIndex: Int? = 1
    private var seasonIndex: Int? = 1
    enum class VolumeState {
        ON, OFF
    }

    /**
     * Copied from shoDetailData in setUIDetailResponse; 0 sends monetization 1 into the buy flow
     * and monetization 8 or 9 to the subscription page.
     */
    private var isAllowed = 0

    private var playerWatchLaterVideoId: String = ""

    /**
     * The sheet fields start as plain BottomSheetDialogFragment instances that are never shown, so
     * their isVisible checks are false until the real sheet replaces them.
     */
    private var detailPaymentCheckout: BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * Registered in onFragmentCreated for Constants.KEY_IS_REQUIRED_TO_PLAY and unregistered in
     * onDestroyView; a missing IS_REQUIRED extra reads as false and therefore pauses the promo.
     */
    private val getPromoPlayerPlaybackResumeState: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                promoPlayerPlayBackState(intent.getBooleanExtra("IS_REQUIRED", false))
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    /**
     * Each field is replaced when its sheet opens, so onResume and the open methods can ask the
     * sheet currently on screen whether it is visible.
     */
    private var detailLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var addRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var friendRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var mediaDataSourceFactory: DataSource.Factory? = null
    /**
     * Every play or pause step reaches it through ?., so while it is null those steps do nothing;
     * onDestroyView releases it inside a try.
     */
    private var promoPlayer: ExoPlayer? = null
    private var isGridMode: Boolean = false
    /**
     * Set in downloadsClicked to true for every type other than "1"; every status branch of the
     * download callbacks resets it to false.
     */
    private var isMultiDownloadRemoveOrDownload: Boolean = false
    /**
     * Index of the quality chosen in a download sheet; the stored rows take name, size, bitrate
     * and resolution from that index, and the season request sends it plus one.
     */
    private var offlineDownloadSelectedPostion : Int = 0

    // Feeler
        private lateinit var feelersFragment: FeelersFragment


    override fun onStripePaymentRequested(isVideoFailedFromPayment: Boolean, validate_data: Data?, isRentalFlow: Int, ratingSliderPosition: String, ratingsList: String) {
        super.onStripePaymentRequested(isVideoFailedFromPayment, validate_data, isRentalFlow, ratingSliderPosition, ratingsList)
    }

    override fun onError() {
        super.onError()
    }

    override fun onDialogDismiss() {
        super.onDialogDismiss()
    }


    /**
     * True while the promo was paused by collapsing the header; onResume and the resume broadcast
     * leave the promo paused until scrolling back clears it.
     */
    private var offsetVideoPaused: Boolean? = false
    /**
     * Set by onPlayerStateChanged; once true, no resume path restarts the promo until the player
     * reports READY again.
     */
    private var isPromoEnded: Boolean? = false
    private var isVideoPaused: Boolean? = false
    /**
     * The title's pid as a string; movie download rows and callbacks match it directly, while
     * series rows use it joined with a season id.
     */
    private var videoId: String = ""
    private var thumbnailImageUrl: String = ""
    private var shoType: String = ""
    private var slug: String = ""
    private var studioSlug: String = ""
    private var studioProfilePic: String = ""
    private var mFeelersLastClickTime: Long = 0
    /**
     * Shared by onclickDelay (1000 ms window) and shareTextUrl (500 ms window), so a tap accepted
     * by either one also restarts the window of the other.
     */
    private var mLastClickTime: Long = 0
    private var shoAudienceRating: String = ""
    /**
     * Starts at "0" and is replaced by the user's own rating points in setRatingData; the rating
     * sheet is opened with it.
     */
    private var shoRatingPoints: String = "0"
    private var ratingFeedBack: String = ""
    private var posterImageUrl: String = ""
    private var isVideoAvailable: Boolean = true
    /**
     * Quality options for a movie download, filled by offlineDownloadObserver; it is indexed by
     * offlineDownloadSelectedPostion and stored with each row as a string list.
     */
    private var offlineDownloadData: List<OfflineDownload>? = ArrayList()
    /**
     * Kept from the last season download response; its first element's signedKey decides whether a
     * later 500 response shows an error.
     */
    private var offlineDownloadSeriesData: List<Data>? = ArrayList()
    private fun castingSectionVisibility(isVideoAvailable: Boolean) {
        detailPageBaseView.castingSection.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // All views below are reached through this page's binding, so it must be set before
        // onFragmentCreated runs.
        detailPageBaseView = FragmentMicroseriesDetailpageBinding.inflate(inflater, container, false)
        // Keeps the soft keyboard hidden while the page is shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Empties the shared episode list so this page never reads the episodes of a page opened
        // before it until the list is filled again.
        AppController.episodeArrayList.clear()
        // The slug argument is required; newInstance always puts it, and a missing slug throws at
        // the !! before any view is wired.
        detailViewSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        downloadSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        // The type falls back to 3 when the arguments lack it, as they do from newInstance;
        // elsewhere only the value 4 is treated as live.
        detailViewLive =
            if (arguments != null && requireArguments().containsKey(Constants.INTENT_KEY_TYPE)) {
                requireArguments().getInt(Constants.INTENT_KEY_TYPE)
            } else {
                3
            }
        // AboutFragment reads the title and type of the page shown last.
        DetailPageBaseView.detailViewSlug = detailViewSlug
        DetailPageBaseView.detailViewLive = detailViewLive
        // Stored in the companion, so the static redirectSubscription reaches the page whose view
        // was created most recently.
        microPromoPlayerListener = this@MicroSeriesDetailPage

        return detailPageBaseView.root
    }

    override fun playerCheck(playingStatus: Int) {
        super.playerCheck(playingStatus)

    }

    /**
     * Runs after onCreateView has bound the views; the details request goes out before
     * initObserver attaches the observers and before the click listeners are set.
     */
    override fun onFragmentCreated() {
        super.onFragmentCreated()
        try {
            val ratingViewModelFactory = RatingViewModelFactory()
            intent = Intent(activity, PlayerBaseView::class.java)

            // Needs mActivity to be set; the matching unregister happens in onDestroyView.
            LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(getPromoPlayerPlaybackResumeState, IntentFilter(Constants.KEY_IS_REQUIRED_TO_PLAY))
            // When the fragment is not added, neither view model is created, so initObserver
            // attaches nothing and no details are requested.
            if (isAdded) {
                detailsViewModelFactory = DetailsViewModelFactory()
                detailsViewModelFactory.let {
                    detailsViewModel = ViewModelProvider(this, it).get(DetailsViewModel::class.java)
                }
                Logger().logInfo("ivProfileImage4 " + detailViewSlug)
                onDetailApiResponse(detailViewSlug, detailViewLive)
                ratingViewModel = ViewModelProvider(this, ratingViewModelFactory).get(RatingViewModel::class.java)
            }


            studioName = ""

            initObserver()
            groupCollapse = detailPageBaseView.appBarLayout
            // The loader exists only when a context is present; every later use calls it through
            // ?. and does nothing without it.
            context?.let { progressLoading = ProgressDialogDarkBackground(it) }

            detailPageBaseView.llBackHome.setOnClickListener(this)
            detailPageBaseView.moviePrice.setOnClickListener(this)
            detailPageBaseView.cvWatchLaterHeader.setOnClickListener(this)
            detailPageBaseView.moviePriceCoin.setOnClickListener(this)
            detailPageBaseView.back.setOnClickListener(this)
            detailPageBaseView.ivCasting.setOnClickListener(this)
            detailPageBaseView.downloadsViewgroup.setOnClickListener(this)
            detailPageBaseView.cvWatchLaterHeader.setOnClickListener(this)
            detailPageBaseView.ivWatchLater.setOnClickListener(this)
            detailPageBaseView.ivShoDownloads.setOnClickListener(this)
            detailPageBaseView.sharePromo.setOnClickListener(this)
            detailPageBaseView.userRatingParent.setOnClickListener(this)
            detailPageBaseView.audienceRatingSection.setOnClickListener(this)
            detailPageBaseView.tvUserRatingEmpty.setOnClickListener(this)
            detailPageBaseView.ccSupportUs.setOnClickListener(this)
            detailPageBaseView.tvEpisodeName.setOnClickListener(this)
            detailPageBaseView.listViewButton.setOnClickListener(this)
            detailPageBaseView.gridViewButton.setOnClickListener(this)

            subtitleLists = ArrayList()
            // The offset listener drives promo pause and resume and the header color in
            // onOffsetChanged.
            detailPageBaseView.appBarLayout.addOnOffsetChangedListener(this)

            initView()


            // The downloads section stays hidden for guests and signed-in users alike
            if (DatabaseHelper().guestUserStatus) {
                detailPageBaseView.downloadsLayout.visibility = View.GONE

            } else {
                detailPageBaseView.downloadsLayout.visibility = View.GONE

            }
            // The impression request is sent only for a logged-in user.
            if (DatabaseHelper().loggedInStatus) {
                Utils().hitImpressionApiRequest()
            }

            if (AppController.castingSupportStatus == true) {
                detailPageBaseView.ivCasting.visibility = View.GONE
            } else {
                detailPageBaseView.ivCasting.visibility = View.GONE
            }


        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Starts the header with the watch-later and reaction blocks visible and gives the casting
     * button the system share icon.
     */
    private fun initView() {
        detailPageBaseView.cvWatchLaterHeader.visibility = View.VISIBLE
        detailPageBaseView.audienceReaction.visibility = View.VISIBLE
        detailPageBaseView.ivCasting.visibility = View.VISIBLE
        detailPageBaseView.castingSection.visibility = View.GONE
        detailPageBaseView.ivCasting.setImageResource(android.R.drawable.ic_menu_share)
    }

    /**
     * Type 4 uses the live endpoint and every other type the regular one; the result returns
     * through shoLiveDetailsResponse or shoDetailsResponse. Login, network, watch-later, payment
     * and coin callbacks call it again to refresh the page.
     */
    private fun onDetailApiResponse(slug: String, liveStatus: Int) {
        detailsViewModel.apply {
            if (liveStatus == 4) {
                hitLiveDetailsApiResponse(slug)
            } else {
                hitDetailsApiResponse(slug)
            }
        }
    }

    /**
     * Reached from setPriceMonitization for unscheduled monetization 1 without access and for any
     * monetization 2. It starts by marking the video available, and only a price list turns that
     * back to false.
     */
    private fun setCoinsMonitization(shoDetailData: Data) {
        isVideoAvailable = true
        detailPageBaseView.moviePriceCoin.visibility = View.VISIBLE
        detailPageBaseView.moviePrice.visibility = View.GONE
        // Monetization 2 shows the coin button as a Watch now or Resume control instead of a
        // price.
        if (shoDetailData.monetization == 2) {
            detailPageBaseView.coinSection.visibility = View.GONE
            detailPageBaseView.dividerDetail.visibility = View.GONE
            detailPageBaseView.moviePriceCoin.isClickable = true
            detailPageBaseView.moviePriceCoin.isEnabled = true
            if (isVideoToResume) {
                detailPageBaseView.moviePrice.visibility = View.VISIBLE
                detailPageBaseView.moviePriceCoin.visibility = View.GONE
                updateResumeDetails()
            } else {
                detailPageBaseView.textView2.text = getString(R.string.watch_now)
            }
        } else {
            // For other monetization the first price is shown as the currency symbol followed by
            // the formatted amount; an empty or missing price list leaves the coin button
            // unclickable.
            if (shoDetailData.prices != null) {
                detailPageBaseView.tvWith.visibility = View.GONE
                isVideoAvailable = false
                if (shoDetailData.prices.isNotEmpty()) {
                    setTextView(
                        detailPageBaseView.tvCoinCount,
                        Utils.isolateCurrencySymbol(shoDetailData.prices[0].currency) + Utils().decimalFormat(shoDetailData.prices[0].amount)
                    )
                } else detailPageBaseView.moviePriceCoin.isClickable = false
            } else detailPageBaseView.moviePriceCoin.isClickable = false
        }
    }

    /**
     * This page's own title, download slug and type, set from the arguments in onCreateView;
     * reading them earlier throws IllegalStateException.
     */
    private var detailViewSlug by Delegates.notNull<String>()
    /**
     * Starts as the page slug; onEpisodeValueUpdated appends the season id, and playerScreen sends
     * it as "SLUG" to the offline player.
     */
    private var downloadSlug by Delegates.notNull<String>()
    /**
     * 3 by default; 4 selects the live endpoints, the live title line and the live About-only
     * tabs.
     */
    private var detailViewLive = 3
    /**
     * This page's own views. It must be assigned before any handler that touches it runs, or
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var detailPageBaseView: FragmentMicroseriesDetailpageBinding

    /**
     * The listener is static, so it refers to whichever page last ran onCreateView.
     */
    companion object {
        private var microPromoPlayerListener: MicroPromoPlayerListener? = null

        @JvmStatic
        fun newInstance(slug: String): Fragment? {
            val microSeriesFragment = MicroSeriesDetailPage()
            val bundle = Bundle()
            bundle.putString(Constants.INTENT_KEY_SLUG, slug)
            microSeriesFragment.arguments = bundle
            return microSeriesFragment
        }

        fun redirectSubscription() {
            microPromoPlayerListener?.redirectSubscriptionPage()
        }
    }

    override fun showScreenRestrictionBottomSheet(screenRestrictionDialog : ScreenRestrictionDialog.ScreenRestrictionTag) {
        // A new dialog is built and shown only when none exists yet or the previous one is not
        // visible; it carries videoId and studioId, so it needs a details response first.
        if (!::screenRestrictionBottomSheet.isInitialized || ::screenRestrictionBottomSheet.isInitialized && !::screenRestrictionBottomSheet.get()
                .isVisible
        ) {
            screenRestrictionBottomSheet = ScreenRestrictionDialog.newInstance(this@MicroSeriesDetailPage, screenRestrictionDialog, 0, "", "", videoId, studioId)
            activity?.let {
                screenRestrictionBottomSheet.show(it.supportFragmentManager, "add_to_album")
            }
        }
    }

    /**
     * Replaces the current detail page with a fresh instance so the new theme is applied.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // The current page is removed and the replacement added only when frame_layout holds a
        // fragment; with none, no page is added.
        val fragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (fragment != null) {
            parentFragmentManager.beginTransaction().remove(fragment).setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
        val detailPage = MicroSeriesDetailPage()
        val bundle = Bundle()
        // The slug and type come from this page's own fields, so the replacement page reloads the
        // same title.
        bundle.putString(Constants.INTENT_KEY_SLUG, detailViewSlug)
        bundle.putInt(Constants.INTENT_KEY_TYPE, detailViewLive)
        detailPage.arguments = bundle
        if (fragment != null) {
            parentFragmentManager.beginTransaction().add(R.id.frame_layout, detailPage)
                .addToBackStack(MicroSeriesDetailPage::class.java.simpleName).setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        try {
            // A null promoPlayer makes the !! throw here; the catch logs it and
            // super.onDestroyView still runs.
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(getPromoPlayerPlaybackResumeState)
            promoPlayer!!.release()
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // AboutFragment reads the title and type of the page shown last.
        DetailPageBaseView.detailViewSlug = detailViewSlug
        DetailPageBaseView.detailViewLive = detailViewLive
        try {
            Log.e("PlayPromoVideo", "playPromo")
            // Clearing the pause flag lets onOffsetChanged resume the promo after the page comes
            // back.
            isVideoPaused = false
            // The page is checked against the activity's frame_layout, so a page that is covered
            // by another one in that frame stays silent.
            val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
            // resume the promo only when this page is on top and no bottom sheet covers it
            if (isPromoEnded == false && offsetVideoPaused == false
                && !detailLoginBottomSheet.isVisible && !addRatingBottomSheet.isVisible
                && !friendRatingBottomSheet.isVisible && fragment is MicroSeriesDetailPage
            ) {
                promoPlayer?.playWhenReady = true
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onStop() {
        try {
            // Marking the promo paused stops onOffsetChanged from starting it again while the page
            // is stopped.
            isVideoPaused = true
            if (promoPlayer?.isPlaying == true) {
                promoPlayer?.playWhenReady = false
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onStop()
    }

    /**
     * False always pauses; true resumes only when the promo has not ended, is not already playing
     * and was not paused by collapsing the header.
     */
    private fun promoPlayerPlayBackState(isRequiredToPlay: Boolean) {
        try {
            if (!isRequiredToPlay) {
                pauseVideo()
            } else if (isRequiredToPlay) {
                if (isPromoEnded == false) {
                    if (promoPlayer?.isPlaying == false && offsetVideoPaused == false) {
                        promoPlayer?.playWhenReady = true
                        isVideoPaused = false
                    }
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onPause() {
        try {
            Log.e("VideoOnpaused", "VideoOnPaused")
            // The promo stops whenever the page pauses; onResume decides whether it starts again.
            pauseVideo()
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onPause()
    }

    /**
     * Dispatches by view id: all price buttons go to onClickMoviePrice, the three download views
     * to videoDownload and the three watch-later views to hitWatchLaterApi.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back_home -> onRedirectToHome()
            R.id.movie_price -> onClickMoviePrice()
            R.id.back -> mActivity?.onBackPressed()
            R.id.iv_casting -> onClickCasting()
            R.id.movie_price_coin -> onClickMoviePrice()
            R.id.movie_price_footer -> onClickMoviePrice()
            R.id.movie_price_coin_footer -> onClickMoviePrice()
            R.id.cv_share_header -> shareTextUrl(true)
            R.id.share_promo -> shareTextUrl(false)
            R.id.subscriber_section -> apiRequestSubscription()
            R.id.iv_volume_control -> volumeControl()
            R.id.tv_episode_name -> Utils().sendDropDownClick(requireContext())
            R.id.cv_share_header_footer -> shareTextUrl(true)
            R.id.downloads_viewgroup, R.id.downloads_progress_viewgroup, R.id.iv_sho_downloads -> videoDownload()
            R.id.cv_watch_later_header -> hitWatchLaterApi()
            R.id.iv_watch_later -> hitWatchLaterApi()
            R.id.cv_watch_later_footer -> hitWatchLaterApi()
            R.id.user_rating_parent -> overAllAudiencePercentage()
            // The rateNow label set by setRatingData decides the action: "Rate now" opens the
            // rating sheet, any other label opens the audience rating page.
            R.id.tv_user_rating_empty -> {
                if (detailPageBaseView.rateNow.text == getString(R.string.rate_now)) {
                    addUserRating()
                } else {
                    overAllAudiencePercentage()
                }
            }
            R.id.audience_rating_section -> overAllAudiencePercentage()
            R.id.cc_support_us -> onClickDonate()
            // The two layout buttons swap background and tint, then pass the grid choice to
            // Utils.changeLayout as false for list and true for grid.
            R.id.listViewButton -> {
                detailPageBaseView.listViewButton.setBackgroundResource(R.drawable.switch_selected_icon)
                detailPageBaseView.gridViewButton.background = null
                detailPageBaseView.listViewImg.imageTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.switch_selected_color)
                detailPageBaseView.gridViewImg.imageTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.switch_un_selected_color)
                Utils().changeLayout(requireContext(), false)
            }
            R.id.gridViewButton -> {
                detailPageBaseView.gridViewButton.setBackgroundResource(R.drawable.switch_selected_icon)
                detailPageBaseView.listViewButton.background = null
                detailPageBaseView.gridViewImg.imageTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.switch_selected_color)
                detailPageBaseView.listViewImg.imageTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.switch_un_selected_color)
                Utils().changeLayout(requireContext(), true)
            }
        }
    }

    private fun onClickCasting() {

        val isClickTooSoon = onclickDelay()
        if (isClickTooSoon)
            return

    }

    /**
     * Returns true when fewer than 1000 ms passed since the last accepted tap; a rejected tap does
     * not move the stamp. Taps at 5000, 5600 and 6100 ms give accepted, rejected (600 ms) and
     * accepted (1100 ms).
     */
    private fun onclickDelay(): Boolean {

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }


    /**
     * A logged-in user gets a geo-restriction message, the restriction sheet for non-downloadable
     * titles, or the download flow; a guest gets the download views re-enabled and the login
     * sheet. shoDetailData must be loaded for the logged-in path.
     */
    private fun videoDownload() {
        if (DatabaseHelper().loggedInStatus) {
            if (shoDetailData!!.isGeoRestricted) {
                SimpleCustomSnackbar.make(
                    detailPageBaseView.parent,
                    getString(R.string.geo_restriction_video_not_available),
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                    ?.show()
            } else if (!shoDetailData!!.isDownloadable) {
                showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD)
            } else {
                checkPermission()
            }
        } else {

            detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
            detailPageBaseView.downloadsViewgroup.isEnabled = true
            detailPageBaseView.ivShoDownloads.alpha = 1.0f
            openLoginBottomSheet()
        }
    }


    /**
     * Forwards straight to downloadsClicked.
     */
    private fun checkPermission() {
        downloadsClicked()
    }
    private fun volumeControl() {
        AudioPlayerManager.playerPlayPauseRequest()
    }

    /**
     * Picks what a download tap does from the stored rows: a row with status 1 resumes or waits
     * for the queue; when the stored episodes match the episode list, a delete or pause sheet is
     * shown unless the row's status is 5; otherwise the season's stored episodes decide between
     * the offline download sheet and the delete or pause sheet.
     */
    private fun downloadsClicked() {
        isMultiDownloadRemoveOrDownload = shoType != "1"
        val basicDataDownload = BasicDataDownload(
            detailViewSlug,
            shoTitleName,
            shoType.toInt(), ""
        )
        // The preference holds the text "true" or "false" and defaults to "false".
        val defaultDownloadQuality =
            AppController.getStringPreference(
                "defaultDownloadQuality", "false"
            )
        val offlineDownloadDetails =
            OfflineDownloadDbHelper().getVideoDetails(
                videoId
            )
        // Episode rows for this video in the season currently selected in EpisodesFragment.
        val downloadedEpisodeList =
            OfflineDownloadDbHelper().getDownloadedEpisodeDetails(
                videoId,
                EpisodesFragment.currentSeasonListId
            )

        // Without a connection the whole decision is skipped and only a failure snackbar is shown.
        if (Utils.checkNetConnection(mActivity!!)) {
            if (offlineDownloadDetails != null && offlineDownloadDetails.downloadStatus == 1) {
                // The stored row has status 1: it resumes at once only when nothing is queued and
                // nothing is downloading.
                val downloadQueueVideoList = OfflineDownloadDbHelper().queueVideoList
                val downloadVideoList = OfflineDownloadDbHelper().downloadingVideoDetails
                if (downloadQueueVideoList != null && downloadQueueVideoList.isEmpty() &&
                    downloadVideoList != null && downloadVideoList.isEmpty()
                ) {
                    if (Utils.checkNetConnection(AppController.instance)) {
                        context?.let {
                            OfflineDownloadHelper().resumeDownloadingVideo(
                                it,
                                videoId
                            )
                        }
                    } else {
                        Toast.makeText(
                            AppController.instance,
                            AppController.instance.getString(R.string.msg_no_internet),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {

                    Toast.makeText(
                        context,
                        context?.getString(R.string.download_will_resume_once_all_video_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()

                    // While other videos are queued or downloading, this video's status is written
                    // as 0 so it waits for them.
                    OfflineDownloadDbHelper().updateDownloadingStatus(
                        videoId,
                        0
                    )
                }

            } else {
                // For a title whose episode list is empty, an empty non-null episode result also
                // matches the size of 0, so a movie reaches this branch.
                if (downloadedEpisodeList != null && downloadedEpisodeList.size == AppController.episodeArrayList.size) {

                    // Status 3 opens the delete or pause sheet with isPartiallyDownloaded false.
                    if (offlineDownloadDetails != null && offlineDownloadDetails.downloadStatus == 3) {
                        activity?.supportFragmentManager?.let {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                isPartiallyDownloaded = false,
                                offlineDownloadData,
                                basicDataDownload,
                                isMovie = shoType == "1"
                            )
                                ?.show(
                                    it,
                                    "add_to_album"
                                )
                        }
                    } else if (offlineDownloadDetails != null && defaultDownloadQuality == "false" && offlineDownloadDetails.downloadStatus != 5) {

                        // partial download delete/pause bottom sheet
                        activity?.supportFragmentManager?.let {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                isPartiallyDownloaded = false,
                                offlineDownloadData,
                                basicDataDownload,
                                isMovie = shoType == "1"
                            )
                                ?.show(
                                    it,
                                    "add_to_album"
                                )
                        }

                    } else if (offlineDownloadDetails != null && defaultDownloadQuality == "true" && offlineDownloadDetails.downloadStatus != 5) {

                        // partial download with default quality delete/pause bottom sheet
                        activity?.supportFragmentManager?.let {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                isPartiallyDownloaded = true,
                                offlineDownloadData,
                                basicDataDownload,
                                isMovie = shoType == "1"
                            )
                                ?.show(
                                    it,
                                    "add_to_album"
                                )
                        }

                    } else {
                        // No stored row, or a row with status 5, opens the quality selection sheet
                        // instead.
                        activity?.supportFragmentManager?.let {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentOfflinedownloadBottomBinding",
                                true,
                                this,
                                isPartiallyDownloaded = false,
                                offlineDownloadData,
                                basicDataDownload,
                                isMovie = shoType == "1"
                            )
                                ?.show(
                                    it,
                                    "add_to_album"
                                )
                        }
                    }
                } else {
                    // The season key joins the two ids as text, so video "123" and season "45"
                    // give "12345".
                    val episodeVideoDetailsList =
                        OfflineDownloadDbHelper().getEpisodeVideoDetailsForSelectedSeason(
                            "$videoId${EpisodesFragment.currentSeasonListId}",
                            EpisodesFragment.currentSeasonListId
                        )
                    // Any missing, empty or incomplete set of stored episodes for the season opens
                    // the quality selection sheet; only a full season opens the delete or pause
                    // sheet.
                    if (episodeVideoDetailsList != null && episodeVideoDetailsList.isEmpty() || episodeVideoDetailsList == null
                        || episodeVideoDetailsList.size != AppController.episodeArrayList.size
                    ) {

                        activity?.supportFragmentManager?.let {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentOfflinedownloadBottomBinding",
                                true,
                                this,
                                false,
                                offlineDownloadData,
                                basicDataDownload,
                                isMovie = shoType == "1"
                            )
                                ?.show(
                                    it,
                                    "add_to_album"
                                )
                        }
                    } else {

                        activity?.supportFragmentManager?.let {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                isPartiallyDownloaded = false,
                                offlineDownloadData,
                                basicDataDownload,
                                isMovie = shoType == "1"
                            )
                                ?.show(
                                    it,
                                    "add_to_album"
                                )
                        }
                    }
                }
            }
        } else {
            // Reached only without a connection at the time of the tap.
            snackBarBuilder(
                this.context,
                "failure",
                requireContext().resources.getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * on click to open login bottom sheet
     */
    private fun openLoginBottomSheet() {
        // The promo is paused before the login sheet opens, and the sheet is stored so later
        // isVisible checks refer to it.
        if (!detailLoginBottomSheet.isVisible) {
            pauseVideo()
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            detailLoginBottomSheet.show(requireActivity().supportFragmentManager, "add_to_album")
        }
    }

    /**
     * Setting isVideoPaused keeps onOffsetChanged from resuming the promo until onResume or the
     * resume broadcast clears it.
     */
    override fun pauseVideo() {

        isVideoPaused = true
        promoPlayer?.playWhenReady = false
    }

    /**
     * A logged-in user gets the audience rating page in place of this one through
     * onClickActionReplaceFragment, and the promo is paused; a guest gets the login sheet.
     */
    private fun overAllAudiencePercentage() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                Log.e("ShhoDetailId", shoDetailId)
                Log.e("ShhoDetailSlug", shoDetailSlug)
                // masterDetailsId, the title and imageUrl all come from the details response; an
                // early tap throws on the unset imageUrl and the catch logs it.
                val rating = MicroSeriesAudienceRating.newInstance(masterDetailsId, shoTitleName, imageUrl)
                rating?.let { onClickActionReplaceFragment?.onItemClicked(it) }

                promoPlayer?.playWhenReady = false
                isVideoPaused = true
            } catch (e: Exception) {
                Logger().logError(e)
            }
        } else {
            openLoginBottomSheet()
        }
    }

    /**
     * Opens the friends' rating sheet once, with the title's id, type, name, image and audience
     * rating, and pauses the promo after showing it.
     */
    private fun openFriendsRatingBottomSheet() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                if (!friendRatingBottomSheet.isVisible) {

                    friendRatingBottomSheet = FriendsRatingReviewBottomSheet.newInstance(
                        masterDetailsId,
                        shoType,
                        shoTitleName,
                        imageUrl,
                        shoAudienceRating
                    )!!
                    activity?.supportFragmentManager?.let {
                        friendRatingBottomSheet?.show(it, "tag")
                    }

                    pauseVideo()
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        } else {
            openLoginBottomSheet()
        }
    }

    private fun addUserRating() {
        val isGuest = DatabaseHelper().guestUserStatus
        if (onclickDelay()) return

        // The page's isAllowed field is used here, while the monetization 8 check below reads
        // isAllowed from shoDetailData.
        val isSVod =
            (shoDetailData?.monetization == 1 || shoDetailData?.monetization == 2) && isAllowed == 1
        val isUpcoming =
            shoDetailData?.scheduled == false && shoDetailData?.monetization == 5
        val isCondition = isSVod || isUpcoming
        if (isGuest) {
            val userEmail = DatabaseHelper().currentUserDetails?.email
            if (userEmail?.contains("@example") == true && !isCondition) {
                openLoginBottomSheet()
                return
            }
        }
        if (shoDetailData?.monetization == 8 && shoDetailData?.isAllowed == 0) {
            apiRequestSubscription()
            return
        }
        try {
            if (isCondition) {
                detailPageBaseView.userRatingParent.isClickable = true
                pauseVideo()
                if (!addRatingBottomSheet.isVisible) {

                    addRatingBottomSheet = MicroSeriesRatingBottomSheet.newInstance(
                        masterDetailsId,
                        shoType,
                        shoTitleName,
                        imageUrl,
                        shoRatingPoints,
                        ratingFeedBack
                    )!!

                    activity?.supportFragmentManager?.let {
                        addRatingBottomSheet.show(it, "rating")
                    }

                }
            } else {
                // Example: monetization 1, isAllowed 0 and not scheduled makes both flags false
                // and leads here to onClickBuyBtn.
                if (shoDetailData?.scheduled == false && shoDetailData?.monetization == 1 && isAllowed == 0) {
                    detailPageBaseView.userRatingParent.isClickable = true
                    onClickBuyBtn()
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    /**
     * The new task flags close every activity of the app before the dashboard starts, so back
     * cannot return to this page.
     */
    private fun onRedirectToHome() {
        val intent = Intent(context, DashboardBaseView::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(intent)
    }

    private fun onClickMoviePrice() {
        Log.d("MicroSeriesDetail", "onClickMoviePrice called")
        checkLoginStatus()
    }

    /**
     * Monetization 8 or 9 without access goes to the subscription page; everything else goes
     * through doPayment, whose errors are logged.
     */
    private fun checkLoginStatus() {
        if (shoDetailData?.monetization == 9 || shoDetailData?.monetization == 8) {
            if (isAllowed == 0) {
                //call api for subscription
                apiRequestSubscription()
                return
            }
        }

        try {
            doPayment()
        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    /**
     * A geo-restricted title sends a release request and disables the button instead of paying.
     * Otherwise monetization 8 or 9 without access opens the subscription page, monetization 1
     * without access buys, monetization 2 plays, and other cases play or open the live player for
     * type 4.
     */
    private fun doPayment() {
        val isGuest = DatabaseHelper().guestUserStatus

        if (isGeoRestricted) {
            masterDetailsId?.let { detailsViewModel.hitReleaseRequestApi(it, studioId) }
            snackBarBuilder(context, "success", getString(R.string.release_request_success_msg))
            detailPageBaseView.moviePrice.isClickable = false
            detailPageBaseView.moviePrice.isEnabled = false
            detailPageBaseView.tvVideoPrice.text = getString(R.string.release_requested)

            // The button is widened to 160 dp; on a screen with density 2.0 that is 320 px.
            val paddingInDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,160f, resources.displayMetrics).toInt()
            detailPageBaseView.moviePrice.layoutParams.width = paddingInDp
            detailPageBaseView.moviePrice.requestLayout()
            return
        } else {
            if (shoDetailData?.monetization == 9 || shoDetailData?.monetization == 8) {
                if (isAllowed == 0) {
                    //call api for subscription
                    apiRequestSubscription()
                    return
                }
            }

            if (shoDetailData?.monetization == 1 && isAllowed == 0) {
                // A guest whose stored email contains "@example" is sent to login before any
                // purchase.
                if (isGuest) {
                    val userEmail = DatabaseHelper().currentUserDetails?.email
                    if (userEmail?.contains("@example") == true) {
                        openLoginBottomSheet()
                        return
                    }
                    onClickBuyBtn()
                } else {
                    onClickBuyBtn()
                }

            } else if (shoDetailData?.monetization == 2) {
                onClickPlayBtn()
            } else if (shoDetailData?.shoType == 4 && shoDetailData?.monetization == 5 && shoDetailData?.scheduled == false
            ) {
                liveRedirection()
            }
            else {
                Log.e("PlayShoDetails",shoDetailData.toString())
                if(shoDetailData?.shoType == 4){
                    liveRedirection()
                }else{
                    onClickPlayBtn()
                }
            }
        }
    }

    /**
     * Uses the 1000 ms tap window, chooses the USD symbol when the default currency type is 2 and
     * the INR symbol otherwise, and opens SupportUsBottomSheet; the chosen amount comes back
     * through onSupportUsUpdate.
     */
    private fun onClickDonate() {
        val isGuest = DatabaseHelper().guestUserStatus

        if (onclickDelay()) return
        val currencyType = shoDetailData?.defaultCurrencyType
        val studioInfo = shoDetailData
        var bundle = if (currencyType != null && studioInfo != null) {
            if (studioInfo.defaultCurrencyType == 2) {
                bundleOf("currency_symbol" to Utils.isolateCurrencySymbol("USD"))
            } else {
                bundleOf("currency_symbol" to Utils.isolateCurrencySymbol("INR"))
            }
        } else {
            bundleOf("currency_symbol" to Utils.isolateCurrencySymbol("INR"))
        }

        if (isGuest) {
            val userEmail = DatabaseHelper().currentUserDetails?.email
            if (userEmail?.contains("@example") == true) {
                openLoginBottomSheet()
                return
            }
        }

        val bottomDonationSheet = SupportUsBottomSheet(this@MicroSeriesDetailPage)
        bottomDonationSheet.arguments = bundle
        activity?.supportFragmentManager?.let {
            bottomDonationSheet.show(it, bottomDonationSheet.tag)
        }

    }

    /**
     * Payment type 1 donates through TransparentPaymentFragment and type 2 through the Stripe
     * request; type 3 uses the first for currency type 0 or 1 and the second otherwise. Any other
     * payment type does nothing.
     */
    override fun onSupportUsUpdate(amount: String) {
        super.onSupportUsUpdate(amount)
        if (shoDetailData?.paymentType == 1) {
            donationRazorPayment(amount)
        } else if (shoDetailData?.paymentType == 2) {
            donationStripPayment(amount)
        } else {
            if (shoDetailData?.paymentType == 3) {
                if (shoDetailData?.defaultCurrencyType == 1 || shoDetailData?.defaultCurrencyType == 0) {
                    donationRazorPayment(amount)
                } else {
                    donationStripPayment(amount)
                }
            }
        }
    }

    override fun onProfileUpdateSuccess() {
        super.onProfileUpdateSuccess()
        onClickBuyBtn()
    }

    override fun onDonationRequested() {
        super.onDonationRequested()
        onClickDonate()
    }

    override fun onRateRequested() {
        super.onRateRequested()
        addUserRating()
    }

    private fun donationRazorPayment(amount: String) {
        shoDetailData?.donationAmount = amount.toDouble()
        onClickActionReplaceFragment?.onItemClicked(
            TransparentPaymentFragment.newInstance(
                detailData = shoDetailData,
                monetization = false,
                rentPayment = false,
                isDonation = true,
                isAdsPayment = false
            )
        )
    }

    /**
     * The amount is parsed with toInt, so "25" works while "25.50" throws NumberFormatException;
     * the request always uses USD and its response is handled by stripePaymentDataObserver.
     */
    private fun donationStripPayment(amount: String) {
        progressLoading?.showProgress()
        val payload = PaperViewPaymentProperties(
            amount = amount.toInt(),
            currencyCode = "USD",
            masterDetailsId = shoDetailData?.pid,
            classification = "donation",
            shoType = shoDetailData?.shoType
        )
        detailsViewModel.initiateStripeDonation(payload)
    }

    /**
     * Opens the live player only when hlsUrl is non-empty, passing the URL, publish status, title,
     * slug, pid and studio id; an empty or missing URL shows the no-live message.
     */
    private fun liveRedirection() {
        if (shoDetailData?.hlsUrl != null && shoDetailData?.hlsUrl?.length!! > 0) {
            val intent = Intent(context, LiveStreamingPlayer::class.java)
            intent.putExtra("video_url", shoDetailData?.hlsUrl)
            intent.putExtra("publish_status", shoDetailData?.publishStatus)
            intent.putExtra("master_title", shoTitleName)
            intent.putExtra("slug", shoDetailData?.slug)
            intent.putExtra("id", shoDetailData?.pid)
            intent.putExtra("studio_id", shoDetailData?.studioId)
            context?.startActivity(intent)
        } else {
            snackBarBuilder(context, "failure", context?.getString(R.string.no_live_found))
        }
    }

    /**
     * Payment type 1 uses TransparentPaymentFragment and type 2 the Stripe checkout; type 3 uses
     * the first only for currency type 1, so type 0 goes to Stripe here, unlike the donation
     * routing.
     */
    private fun onClickBuyBtn() {
        if (shoDetailData?.paymentType == 1) {
            razorPayRedirection()
        } else if (shoDetailData?.paymentType == 2) {
            stripePaymentRedirection()
        } else {
            if (shoDetailData?.paymentType == 3) {
                if (shoDetailData?.defaultCurrencyType == 1) {
                    razorPayRedirection()
                } else {
                    stripePaymentRedirection()
                }
            }
        }
    }

    /**
     * Same routing as onClickBuyBtn, except that payment type 2, and type 3 with a currency type
     * other than 0 or 1, play the video instead of paying.
     */
    private fun onClickAdsBtn() {
        if (shoDetailData?.paymentType == 1) {
            razorPayRedirection()
        } else if (shoDetailData?.paymentType == 2) {
            onClickPlayBtn()
        } else {
            if (shoDetailData?.paymentType == 3) {
                if (shoDetailData?.defaultCurrencyType == 1 || shoDetailData?.defaultCurrencyType == 0
                ) {
                    razorPayRedirection()
                } else {
                    onClickPlayBtn()
                }
            }
        }
    }

    /**
     * Sends the first price, USD, pid, classification "purchase" and type; the response opens the
     * checkout through handleStripePayment.
     */
    private fun stripePaymentRedirection() {
        progressLoading?.showProgress()
        detailsViewModel.initiateStripePayment(
            PaperViewPaymentProperties(
                shoDetailData?.prices?.get(0)?.amount?.toInt(),
                "USD",
                shoDetailData?.pid,
                "purchase",
                shoDetailData?.shoType
            )
        )
    }

    /**
     * All four flags false mark a plain purchase rather than a rental, donation or ad payment.
     */
    private fun razorPayRedirection() {
        Log.e("ivProfileImage2", shoDetailData.toString())
        onClickActionReplaceFragment?.onItemClicked(
            TransparentPaymentFragment.newInstance(
                shoDetailData,
                false,
                false,
                false,
                false
            )
        )
    }

    /**
     * Any exception while opening the player becomes a "no videos found" snackbar followed by the
     * movie label for type "1" or the series label otherwise.
     */
    private fun onClickPlayBtn() {
        Log.d("MicroSeriesDetail", "onClickPlayBtn called, shoType: $shoType")
        try {
            playerScreen()
        } catch (e: Exception) {
            snackBarBuilder(
                context,
                "failure",
                context?.getString(R.string.sorry_no_videos_found) + Utils.checkResponse(
                    { shoType == "1" },
                    { context?.getString(R.string.sho_lable) },
                    { context?.getString(R.string.series_lable) }
                ).toString()
            )
            Logger().logError(e)
        }
    }

    /**
     * Chooses the player from the type and the stored download row. A finished movie download
     * opens the offline player, a movie clears any leftover episodes, series go through
     * redirectToPlayer, type "6" opens MicroSeriesPlayerPage when a replace callback exists, and
     * every case that does not return starts intent.
     */
    private fun playerScreen() {
        val videoDetails: OfflineDownloadDetails? =
            OfflineDownloadDbHelper().getVideoDetails(videoId)

        // These extras go on the base intent; for series redirectToPlayer replaces the intent, so
        // they do not reach the series player, which gets its own from intentToSeriesPlayer.
        intent.putExtra("master_title", shoTitleName)
        intent.putExtra("id", shoDetailId)
        intent.putExtra("slug", shoDetailSlug)

        when {
            videoDetails?.downloadStatus == 3 && shoType == "1" -> {
                val offlineIntent = Intent(activity, OfflineShoPlayer::class.java)
                offlineIntent.putExtra("SLUG", downloadSlug)
                activity?.startActivity(offlineIntent)
                return
            }

            shoType == "1" && AppController.episodeArrayList.isNotEmpty() -> {
                AppController.episodeArrayList.clear()
            }

            shoType == "2"       -> {
                val playerIntent = intent
                redirectToPlayer(videoDetails)
                // The reference check tells whether redirectToPlayer built a new intent; the same
                // object means the episode list was empty or playback was refused offline, so
                // nothing starts.
                if (intent === playerIntent) return
            }

            shoType == "6"       -> {
                // Navigate to MicroSeriesPlayerPage for micro series
                val microSeriesData = shoDetailData
                Log.d("MicroSeriesDetail", "Navigating to MicroSeriesPlayerPage with slug: ${microSeriesData?.slug}")
                // Without a replace callback the micro series falls through and starts the regular
                // player intent.
                if (onClickActionReplaceFragment != null) {
                    onClickActionReplaceFragment?.onItemClicked(
                    MicroSeriesPlayerPage.newInstance(microSeriesData?.slug.toString(), null, null, "MicroSeriesDetail")
                )
                    return
                } else {
                    Log.d("MicroSeriesDetail", "onClickActionReplaceFragment is null, using regular player")
                }
            }

        }

        // The watched seconds are sent as milliseconds, so "45" becomes 45000.
        if (isVideoToResume) {
            val pp_duration = watchedDuration?.let {
                TimeUnit.SECONDS.toMillis(it.toLong())
            }
            intent.putExtra("watched_duration", pp_duration)
        }

        intent.putExtra("shoType", shoType)
        // The subtitle list was filled from the first media entry by setSubtitleAccessPeriod.
        intent.putExtra("sub_title_list", subtitleLists)
        startActivity(intent)
    }


    /**
     * An empty episode list shows a snackbar; a row with status 2 while offline returns without
     * starting anything; otherwise a new SeriesPlayerBaseView intent gets the episode extras.
     */
    private fun redirectToPlayer(offlineDownloadDetails: OfflineDownloadDetails?) {
        if (AppController.episodeArrayList.isEmpty()) {
            snackBarBuilder(
                context,
                "failure",
                context?.getString(R.string.no_episodes_available) + shoTitleName
            )
        } else {

            if (offlineDownloadDetails?.downloadStatus == 2 && !Utils.checkNetConnection(requireContext())) {
                return
            }

            intent = Intent(activity, SeriesPlayerBaseView::class.java)
            intentToSeriesPlayer(intent)
        }
    }

    /**
     * Type 1 returns shoDetailSlug, type 2 the slug of the resumed episode or of the first one,
     * and any other type "". Example: resuming with episodeIndex 2 reads element 1. An empty list
     * throws IndexOutOfBoundsException.
     */
    private fun castVideoSlug(shoType: Int?, isVideoToResume: Boolean) =
        when (shoType) {
            1 -> {
                shoDetailSlug
            }

            2 -> {
                AppController.episodeArrayList
                    .let {
                        if (isVideoToResume)
                            it[episodeIndex!!.minus(1)].slug

                        else
                            it[0].slug
                    }
            }

            else                              -> {
                ""
            }
        }

    /**
     * A resume takes title, pid and slug from the episode at episodeIndex minus one; otherwise
     * from the first episode. The series name goes under both "series_name" and "title".
     */
    private fun intentToSeriesPlayer(intent: Intent) {
        if (isVideoToResume) {
            AppController.episodeArrayList.let {
                intent.putExtra("master_title", it[episodeIndex!!.minus(1)].title)
                intent.putExtra("id", it[episodeIndex!!.minus(1)].pid)
                intent.putExtra("slug", it[episodeIndex!!.minus(1)].slug)
            }
        } else {
            intent.putExtra(
                "master_title",
                AppController.episodeArrayList[0].title
            )
            intent.putExtra("id", AppController.episodeArrayList[0].pid)
            intent.putExtra("slug", AppController.episodeArrayList[0].slug)
        }
        intent.putExtra("series_name", shoTitleName)
        intent.putExtra("title", shoTitleName)

    }

    /**
     * status is Any?, so only a Double equal to 4.0 matches; an Int 4 is not equal to it. A match
     * hides the watch-later, share and download views.
     */
    private fun hideViewsPrivateScreening(status: Any?) {
        if (status != null && status == 4.0) {
            detailPageBaseView.cvWatchLaterHeader.isInvisible = true
            detailPageBaseView.ivWatchLater.isGone = true
            detailPageBaseView.sharePromo.isGone = true
            detailPageBaseView.downloadsProgressViewgroup.isGone = true
            detailPageBaseView.downloadsViewgroup.isGone = true
        }
    }


    private fun initObserver() {
        // Observers are attached only when the lifecycle is at least STARTED and the view model
        // exists.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (this::detailsViewModel.isInitialized) {
                detailsViewModel.shoDetailsResponse.observe(viewLifecycleOwner) {
                    getShoDetailsResponse(it)
                }
                detailsViewModel.shoLiveDetailsResponse.observe(viewLifecycleOwner) {
                    getShoLiveDetailsResponse(it)
                }
                watchLaterObserver()
                // A 200 response loads the resume data before the price UI is built; any other
                // result builds the price UI without resume data.
                detailsViewModel.watchedDurationDetails.observe(viewLifecycleOwner) {
                    if (it?.errorResponse?.code() == 200) {
                        getWatchedDetails(it)
                    } else {
                        setMontizationUiData()
                    }
                }
                overAllRatingObserver()
                offlineDownloadObserver()
                getOfflineDownloadSeriesResponse()
                downloadableDataObserver()
                stripePaymentDataObserver()

            }
        }
    }

    /**
     * Only a 200 response carrying data updates the rating block; other results are logged.
     */
    private fun overAllRatingObserver() {
        detailsViewModel.overAllRatingResponse.observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 200) {
                if (it.data != null) {
                    setRatingData(it)
                }
            } else {
                Log.e("RatingApiFailed", "RatingApiFailed")
            }
        }
    }

    /**
     * Always hides the loader, then enables the download views when the quality list has entries
     * and dims them to 0.3 alpha when it is empty or the call failed; private-screening views are
     * hidden again afterwards.
     */
    private fun offlineDownloadObserver() {
        detailsViewModel.offlineDownloadResponse.observe(viewLifecycleOwner) {
            progressLoading?.dismiss()
            if (it?.errorResponse?.code() == 200) {
                offlineDownloadData = it.data?.response?.offlineDownload
                if (offlineDownloadData != null && offlineDownloadData?.size != 0) {
                    detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                    detailPageBaseView.ivShoDownloads.isEnabled = true
                    detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
                    detailPageBaseView.downloadsViewgroup.isEnabled = true
                    detailPageBaseView.ivShoDownloads.alpha = 1.0f
                } else {
                    detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
                    detailPageBaseView.ivShoDownloads.isEnabled = false
                    detailPageBaseView.downloadsViewgroup.isEnabled = false
                    detailPageBaseView.ivShoDownloads.alpha = 0.3f
                }
                hideViewsPrivateScreening(shoDetailData?.status ?: null)
            } else {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
                detailPageBaseView.downloadsViewgroup.isEnabled = false
                detailPageBaseView.ivShoDownloads.isEnabled = false
                detailPageBaseView.ivShoDownloads.alpha = 0.3f
            }
        }
    }

    /**
     * 200 stores and processes the season data; 403 shows the download restriction sheet; 500
     * shows an error and resets the indicator unless the data kept from the previous response has
     * a signedKey in its first element.
     */
    private fun getOfflineDownloadSeriesResponse() {
        detailsViewModel.offlineDownloadSeriesResponse.observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 200) {
                offlineDownloadSeriesData = it.data?.response?.resData
                onOfflineDownloadSeriesSuccessResponse(offlineDownloadSeriesData)
            } else if (it?.errorResponse?.code() == 403) {
                progressLoading?.dismiss()
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD)
            } else if (it?.errorResponse?.code() == 500) {
                if (!(offlineDownloadSeriesData?.get(0)?.signedKey != null)) {
                    snackBarBuilder(
                        context,
                        "failure",
                        requireContext().resources.getString(R.string.download_error_message)
                    )
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    progressLoading?.dismiss()
                }
            }
        }
    }

    /**
     * Writes one row for the season, keyed by pid joined with the season id, then an episode row
     * for each unlocked episode not stored yet, and finally starts or queues the season. For pid
     * "100" and season "7" the key is "1007".
     */
    private fun onOfflineDownloadSeriesSuccessResponse(offlineDownloadSeriesData: List<Data>?) {
        if (offlineDownloadSeriesData != null && !offlineDownloadSeriesData.isEmpty()) {
            progressLoading?.dismiss()
            val videoDetails = OfflineDownloadDetails()
            // The season id and the quality list come from the first item, so every item is
            // assumed to belong to the same season.
            val episodesData: OfflineDownloadEpisode? = offlineDownloadSeriesData.get(0).episode
            val converters = Converters()

            videoDetails.videoId = shoDetailData?.pid + episodesData?.seasonId?.seasonId.toString()
            videoDetails.videoSlug = shoDetailData?.slug.toString()
            videoDetails.seasonId = episodesData?.seasonId?.seasonId.toString()
            // Runs of whitespace become one space before trimming, so "My   Show " becomes "My
            // Show".
            videoDetails.videoName = shoDetailData?.title.toString().replace("\\s+".toRegex(), " ").trim()
            videoDetails.userId = DatabaseHelper().userId.toString()
            videoDetails.videoType = shoDetailData?.shoType ?: 0
            videoDetails.channelName = shoDetailData?.studioName.toString().replace("\\s+".toRegex(), " ").trim()
            videoDetails.channelSlug = shoDetailData?.studioSlug.toString()
            videoDetails.channelId = shoDetailData?.studioId.toString()
           // Type "2" uses the thumbnail tl path and other types the mobile banner path.
           if(shoType == "2"){
                videoDetails.posterImageUrl = "https://media.example/"+shoDetailData?.newThumbnailImages?.default?.tl
            }else{
                videoDetails.posterImageUrl = "https://media.example/"+ shoDetailData?.videoBannerImages?.default?.mobile
               Logger().logInfo("IMAGE:::https://media.example/"+shoDetailData?.videoBannerImages?.default?.mobile)
            }
            videoDetails.videoMonetizationType = shoDetailData?.monetization.toString()
            videoDetails.videoAvailable = "1"
            videoDetails.videoAllow = shoDetailData?.isAllowed.toString()
            videoDetails.downloadQualitySelectedPosition = offlineDownloadSelectedPostion
            videoDetails.downloadingQualityList = converters.myListItemListToString(offlineDownloadData).toString()
            videoDetails.downloadStatus = 0
            OfflineDownloadDbHelper().storeVideoDetail(videoDetails);

            // ** Store Episode Details to Local DB
            for (i in offlineDownloadSeriesData.indices) {
                val episodeData = offlineDownloadSeriesData.get(i).episode
                // Unlocked means the episode is in the shared episode list with isLocked false;
                // one that is missing from the list counts as locked and shows the locked message.
                // The !! throws when an item has no episode.
                val currentData = getCurrentDataById(AppController.episodeArrayList, episodeData!!.episodeId)
                if (currentData?.isLocked == false) {
                    val storedEpisode = OfflineDownloadDbHelper().getSelectedEpisodeDetails(episodeData.episodeId)

                    // Episodes that already have a row are skipped, so asking for the season again
                    // does not reset their progress.
                    if (storedEpisode == null) {
                        // The quality entry is taken from the first item's offlineDownload list at
                        // the chosen index.
                        val downloadDetails = episodesData?.offlineDownload?.get(offlineDownloadSelectedPostion)
                        // With default quality on, the chosen name and index are saved for later
                        // downloads.
                        if (AppController.getStringPreference("defaultDownloadQuality", "false") == "true") {
                            AppController.storeStringPreference(
                                    "downloadQualityName",
                                    downloadDetails?.name
                            )
                            AppController.storeIntPreference("downloadQuality", offlineDownloadSelectedPostion)
                        }
                        val episodeDetails = EpisodeOfflineDownloadDetails()
                        episodeDetails.episodeId = episodeData.episodeId
                        episodeDetails.seriesId = shoDetailData?.pid + episodeData.seasonId.seasonId
                        episodeDetails.episodeSlug = episodeData.slug
                        episodeDetails.userId = DatabaseHelper().userId.toString()
                        episodeDetails.videoSlug = shoDetailData?.slug.toString()
                        episodeDetails.seasonName = episodeData.seasonId?.seasonTitle.toString()
                        episodeDetails.seasonId = episodeData.seasonId.seasonId.toString()
                        episodeDetails.seasonSelectedPosition = offlineDownloadSelectedPostion
                        episodeDetails.seriesName = shoDetailData?.title.toString().replace("\\s+".toRegex(), " ").trim()
                        episodeDetails.episodeName = episodeData.title.replace("\\s+".toRegex(), " ").trim()
                        episodeDetails.posterImage = Utils().imageURL(currentData!!, VideoCardType.EPISODE)
                        episodeDetails.bitRate = downloadDetails?.bitrate.toString()
                        episodeDetails.videoSize = downloadDetails?.size ?: 0L
                        episodeDetails.episodeAllowed = 1
                        episodeDetails.downloadQualityName = downloadDetails?.name.toString()
                        episodeDetails.videoResolution = downloadDetails?.resolution.toString()
                        episodeDetails.downloadQualitySelectedPosition = offlineDownloadSelectedPostion
                        episodeDetails.downloadStatus = 0
                        episodeDetails.downloadProgress = 0
                        episodeDetails.encryptedUrl = offlineDownloadSeriesData[i].signedKey
                        episodeDetails.downloadingQualityList = converters.myListItemListToString(episodeData.offlineDownload).toString()
                        OfflineDownloadDbHelper().storeSeriesEpisodeDetail(episodeDetails)
                    }
                }else{
                    snackBarBuilder(activity,"failure", getString(R.string.episodes_are_locked));
                }
            }
            progressLoading?.dismiss()
            val seasonVideos = OfflineDownloadDbHelper()
                .getEpisodeVideoDetailsForSelectedSeason(
                        shoDetailData?.pid + episodesData?.seasonId?.seasonId.toString(),
                        episodesData?.seasonId?.seasonId.toString()
                )

            // With something already downloading, only the first item's episode is marked 0 and a
            // queue toast is shown; otherwise the season is marked 2 and its download starts now.
            if (!seasonVideos.isNullOrEmpty()) {
                val downloadingVideos = OfflineDownloadDbHelper().downloadingVideoDetails
                if (!downloadingVideos.isNullOrEmpty()) {
                    Toast.makeText(context, "Download added to Queue", Toast.LENGTH_SHORT).show()
                    BroadCastHelper().updateEpisodeDownloadingStatus(
                            shoDetailData?.pid + episodesData?.seasonId?.seasonId.toString(),
                            episodesData?.episodeId,
                            0
                    )
                } else {
                    BroadCastHelper().updateDownloadingStatus(
                            shoDetailData?.pid + episodesData?.seasonId?.seasonId.toString(),
                            2
                    )
                    context?.let {
                        OfflineDownloadHelper().initiateDownload(
                                it, shoDetailData?.pid + episodesData?.seasonId?.seasonId.toString()
                        )
                    }
                }
            } else {
                // No rows were stored for the season, so the season row is deleted and the plain
                // download button returns.
                OfflineDownloadDbHelper()
                    .deleteVideo(
                        shoDetailData?.pid.toString() + episodesData?.seasonId?.seasonId.toString()
                    )
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            }
        } else {
            snackBarBuilder(
                context,
                "failure",
                requireContext().resources.getString(R.string.download_error_message)
            )
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            progressLoading?.dismiss()
        }
    }


    /**
     * A 200 link response is stored as a movie row for type 1 and as an episode row for every
     * other type; 403 shows the restriction sheet. Other codes change nothing here.
     */
    private fun downloadableDataObserver() {

        detailsViewModel.downloadableData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it?.errorResponse?.code() == 200) {
                if (shoDetailData?.shoType == 1) {
                    downloadDetailsForSho(it!!)
                } else {
                    downloadDetailsForSeries(it!!)
                }
                progressLoading?.dismiss()
            }else if (it?.errorResponse?.code() == 403){
                progressLoading?.dismiss()

                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD)
            }
        })
    }


    private fun stripePaymentDataObserver() {
        // The loader is always hidden; only a 200 response continues to checkout.
        detailsViewModel.stripePaymentResponse.observe(viewLifecycleOwner, Observer {
            progressLoading?.dismiss()
            if (it?.errorResponse?.code() == 200) {
                handleStripePayment(it)
            }
        })
    }
    /**
     * The checkout fragment gets pid, type, slug, classification and session URL; a missing
     * classification makes the !! throw. It is added one second later on the main looper.
     */
    private fun handleStripePayment(resource: Resource<PaymentDetailsResponse>) {
        val bundle = Bundle().apply {
            putString("VIDEO_ID", shoDetailData?.pid)
            putInt("VIDEO_SHO_TYPE", shoDetailData?.shoType ?: 0)
            putString("VIDEO_SLUG", shoDetailData?.slug)
            putInt("PAYMENT_TYPE", resource.data?.response?.classification!!)
            putString("CHECK_OUT_URL", resource.data?.response?.sessionUrl)
        }
        Handler(Looper.getMainLooper()).postDelayed({
            progressLoading?.dismiss()
            onClickActionReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(
                    PaymentCheckoutFragment(),
                    bundle
            )
        }, 1000)
    }

    /**
     * Linear scan that returns the first episode whose pid equals the id, or null when none does,
     * including for a null id.
     */
    private fun getCurrentDataById(episodeArrayList: List<Data>, id: String?): Data? {
        for (data in episodeArrayList) {
            if (data.pid == id) {
                return data
            }
        }
        return null
    }

    /**
     * Same scan over seasons by Media.id, returning null when nothing matches.
     */
    private fun getCurrentSeasonDetails(seasonArrayList: List<Media>, id: String?): Media? {
        for (season in seasonArrayList) {
            if (season.id.equals(id)) {
                return season
            }
        }
        return null
    }

    /**
     * Stores one row keyed by the pid with the quality at the chosen index, then starts it at once
     * when nothing else is downloading or queues it with status 0.
     */
    private fun downloadDetailsForSho(resource: Resource<DetailsResponse?>) {
        var qualityName: String? = null
        // The list is indexed directly, so the chosen position must exist in it.
        if (offlineDownloadData != null) {
            qualityName = offlineDownloadData!![offlineDownloadSelectedPostion].name
        }
        //Storing default quality
        val defaultDownloadType =
            AppController.getStringPreference("defaultDownloadQuality", "false")
        if (defaultDownloadType == "true") {
            AppController.storeStringPreference("downloadQualityName", qualityName)
            AppController.storeIntPreference(
                "downloadQuality",
                offlineDownloadSelectedPostion
            )
        }
        //End of storing default quality

        val downloadDetails = OfflineDownloadDetails()
        val converters = Converters()
        downloadDetails.videoId = shoDetailData?.pid.toString()
        downloadDetails.videoSlug = shoDetailData?.slug.toString()
        downloadDetails.videoName = shoDetailData?.title?.replace("\\s+".toRegex(), " ")?.trim()
            .toString()
        downloadDetails.userId = DatabaseHelper().userId.toString()
        // Falls back to "" when there is no media list or its first id is null.
        downloadDetails.mediaId = if (shoDetailData != null && shoDetailData!!.media != null) shoDetailData!!.media?.get(
                0
            )?.id ?: "" else ""
        downloadDetails.videoType = shoDetailData?.shoType ?: 0
        downloadDetails.channelName = shoDetailData?.studioName?.replace("\\s+".toRegex(), " ")?.trim().toString()
        downloadDetails.channelSlug = shoDetailData?.studioSlug.toString()
        downloadDetails.channelId = shoDetailData?.studioId.toString()
        downloadDetails.posterImageUrl = "https://media-cdn.example/" + shoDetailData?.newThumbnailImages?.default?.tl
        downloadDetails.videoMonetizationType = shoDetailData?.monetization.toString()
        downloadDetails.videoAvailable = "1"
        downloadDetails.videoAllow = shoDetailData?.isAllowed.toString()
        downloadDetails.downloadQualitySelectedPosition = offlineDownloadSelectedPostion
        downloadDetails.downloadingQualityList = converters.myListItemListToString(offlineDownloadData).toString()
        // toString turns a missing signedKey into the text "null".
        downloadDetails.encriptedUrl = resource.data?.response?.signedKey.toString()
        downloadDetails.downloadStatus = 0
        downloadDetails.downloadProgress = 0
        downloadDetails.downloadQualityName = offlineDownloadData?.get(offlineDownloadSelectedPostion)?.name.toString()
        downloadDetails.videoResolution = offlineDownloadData?.get(offlineDownloadSelectedPostion)?.resolution.toString()
        downloadDetails.videoSize = offlineDownloadData?.get(offlineDownloadSelectedPostion)?.size ?: 0
        downloadDetails.bitRate = offlineDownloadData?.get(offlineDownloadSelectedPostion)?.bitrate.toString()
        OfflineDownloadDbHelper().storeVideoDetail(downloadDetails)

        if (OfflineDownloadDbHelper().downloadingVideoDetails.isNullOrEmpty()) {
            // Nothing is downloading yet, so start this download right away
            BroadCastHelper().updateDownloadingStatus(shoDetailData?.pid.toString(), 2)
            context?.let { OfflineDownloadHelper().initiateDownload(it, shoDetailData?.pid.toString()) }
        } else {
            Toast.makeText(context, "Download added to Queue", Toast.LENGTH_SHORT).show()
            BroadCastHelper().updateDownloadingStatus(shoDetailData?.pid.toString(), 0)
        }
    }

    /**
     * Stores a season row and one episode row for the episode picked in the single-episode sheet,
     * taking the quality from that episode's own offlineDownload list, then starts or queues it
     * like the movie path.
     */
    private fun downloadDetailsForSeries(resource: Resource<DetailsResponse?>) {
        // The episode is found by selectedEpisodeId in the shared list; when it is absent, every
        // episode field below falls back to "null" text, 0 or the ?: default.
        val selectedEpisodeData: Data? = getCurrentDataById(AppController.getEpisodeArrayList(), selectedEpisodeId)
        val selectedDownload = selectedEpisodeData?.offlineDownload?.get(offlineDownloadSelectedPostion)

        //Storing default quality
        val defaultDownloadType =
            AppController.getStringPreference("defaultDownloadQuality", "false")
        if (defaultDownloadType == "true") {
            AppController.storeStringPreference("downloadQualityName", selectedDownload?.name)
            AppController.storeIntPreference(
                "downloadQuality",
                offlineDownloadSelectedPostion
            )
        }
        //End of storing default quality


        val downloadDetails = OfflineDownloadDetails()
        val converters = Converters()


        // The season row key is the pid joined with the episode's season id, the same key the
        // season download path uses.
        downloadDetails.videoId = shoDetailData?.pid + selectedEpisodeData?.seasonId?.seasonId
        downloadDetails.videoSlug = shoDetailData?.slug.toString()
        downloadDetails.seasonId = selectedEpisodeData?.seasonId?.seasonId.toString()
        downloadDetails.videoName = shoDetailData?.title?.replace("\\s+".toRegex(), " ")?.trim()
            .toString()
        downloadDetails.userId = DatabaseHelper().userId.toString()
        downloadDetails.videoType = shoDetailData?.shoType ?: 0
        downloadDetails.channelName = shoDetailData?.studioName?.replace("\\s+".toRegex(), " ")?.trim().toString()
        downloadDetails.channelSlug = shoDetailData?.studioSlug.toString()
        downloadDetails.channelId = shoDetailData?.studioId.toString()

        if (shoType == "2") {
            downloadDetails.posterImageUrl = shoDetailData?.let { Utils().imageURL(it, VideoCardType.BANNER) }.toString()
        } else {
            val posterImage = shoDetailData?.videoBannerImages?.default?.mobile
            downloadDetails.posterImageUrl = "https://media-cdn.example/" + posterImage
            val logger = Logger()
            logger.logInfo("IMAGE:::https://media-cdn.example/" + shoDetailData?.videoBannerImages?.default?.mobile)
        }
        downloadDetails.videoMonetizationType = shoDetailData?.monetization.toString()
        downloadDetails.videoAvailable = "1"
        downloadDetails.videoAllow = shoDetailData?.isAllowed.toString()
        downloadDetails.downloadQualitySelectedPosition = offlineDownloadSelectedPostion
        downloadDetails.downloadingQualityList = converters.myListItemListToString(offlineDownloadData).toString()
        downloadDetails.downloadStatus = 0
        OfflineDownloadDbHelper().storeVideoDetail(downloadDetails)

        val episodeDownloadDetails = EpisodeOfflineDownloadDetails()
        episodeDownloadDetails.episodeId = selectedEpisodeData?.pid.toString()
        episodeDownloadDetails.seriesId = shoDetailData?.pid + selectedEpisodeData?.seasonId?.seasonId
        episodeDownloadDetails.episodeSlug = selectedEpisodeData?.slug.toString()
        episodeDownloadDetails.userId = DatabaseHelper().userId.toString()
        episodeDownloadDetails.videoSlug = shoDetailData?.slug.toString()
        episodeDownloadDetails.seasonName = selectedEpisodeData?.seasonId?.seasonTitle.toString()
        episodeDownloadDetails.seasonId = selectedEpisodeData?.seasonId?.seasonId.toString()
        episodeDownloadDetails.seasonSelectedPosition = offlineDownloadSelectedPostion
        episodeDownloadDetails.seriesName = shoDetailData?.title?.replace("\\s+".toRegex(), " ")?.trim().toString()
        episodeDownloadDetails.episodeName = selectedEpisodeData?.title?.replace("\\s+".toRegex(), " ")?.trim().toString()
        episodeDownloadDetails.posterImage = (if (selectedEpisodeData != null) Utils().imageURL(selectedEpisodeData, VideoCardType.EPISODE) else null).toString()
        selectedEpisodeData?.newThumbnailImages?.default?.tl
        episodeDownloadDetails.bitRate = selectedDownload?.bitrate.toString()
        episodeDownloadDetails.videoSize = selectedDownload?.size ?: 0
        episodeDownloadDetails.episodeAllowed = 1
        episodeDownloadDetails.downloadQualityName = selectedDownload?.name.toString()
        episodeDownloadDetails.videoResolution = selectedDownload?.resolution.toString()
        episodeDownloadDetails.downloadQualitySelectedPosition = offlineDownloadSelectedPostion
        episodeDownloadDetails.downloadStatus = 0
        episodeDownloadDetails.downloadProgress = 0
        episodeDownloadDetails.encryptedUrl = resource.data?.response?.signedKey.toString()
        episodeDownloadDetails.downloadingQualityList = converters.myListItemListToString(selectedEpisodeData?.offlineDownload).toString()
        OfflineDownloadDbHelper().storeSeriesEpisodeDetail(episodeDownloadDetails)

        progressLoading?.dismiss()
        // When nothing is downloading, the season row is marked 2 and started; otherwise only this
        // episode is marked 0 and queued.
        if (OfflineDownloadDbHelper().downloadingVideoDetails.isNullOrEmpty()) {
            // Nothing is downloading yet, so start this download right away
            BroadCastHelper().updateDownloadingStatus(shoDetailData?.pid + selectedEpisodeData?.seasonId?.seasonId, 2)
            context?.let { OfflineDownloadHelper().initiateDownload(it, shoDetailData?.pid + selectedEpisodeData?.seasonId?.seasonId.toString()) }
        } else {
            Toast.makeText(context, "Download added to Queue", Toast.LENGTH_SHORT).show()
            BroadCastHelper().updateEpisodeDownloadingStatus(shoDetailData?.pid + selectedEpisodeData?.seasonId?.seasonId.toString(), selectedEpisodeData?.pid.toString(), 0)
        }
    }

    private fun watchLaterObserver() {
        // Both watch-later results skip null values before being handled.
        detailsViewModel.apiResponseAddWatchLater.observe(viewLifecycleOwner) {
            if (it != null) {
                getApiResponseAddWatchLater(it)
            }
        }
        detailsViewModel.apiResponseRemoveWatchLater.observe(viewLifecycleOwner) {

            if (it != null) {
                getApiResponseRemoveWatchLater(it)
            }

        }
    }

    /**
     * 200 goes to the maturity check, 406 shows the private message and leaves, and other results
     * use the status: LOADING starts the shimmer, ERROR shows the error view, FAILURE hands the
     * result to the connection handler.
     */
    private fun getShoDetailsResponse(it: Resource<DetailsResponse>?) {
        if (it?.errorResponse?.code() == 200) {
            stopDetailsHeaderShimmer()
            detailPageBaseView.errorView.root.visibility = View.GONE
            onCheckMaturityRestriction(it)

        } else if (it?.errorResponse?.code() == 406) {
            videoNotAvailable(false)
        } else {
            if (it?.status == Resource.ErrorStatus.LOADING) {
                startDetailsHeaderShimmer()
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                errorLoading(false)
            } else if (it?.status == Resource.ErrorStatus.FAILURE) {
                stopDetailsHeaderShimmer()
                Log.e("onconnect", "onfailure")
                Log.e("onconnect", it.toString())
                Utils().handlingInternetConnection(
                    requireActivity(),
                    it,
                    onClickActionReplaceFragment!!
                )
            }
        }
    }

    /**
     * An age-restricted title shows only the restriction layout and stores nothing. Otherwise the
     * data, videoId and shoType are stored before anything reads them, and the rating request goes
     * out last.
     */
    private fun onCheckMaturityRestriction(it: Resource<DetailsResponse>) {
        if (it.data?.response?.isAgeRestrictedContent != null && it.data?.response?.isAgeRestrictedContent == true) {
            detailPageBaseView.maturityRestriction.visibility = View.VISIBLE
            detailPageBaseView.detailLayout.visibility = View.GONE
        } else {
            detailPageBaseView.detailLayout.visibility = View.VISIBLE
            detailPageBaseView.maturityRestriction.visibility = View.GONE
            Logger().logInfo("ivProfileImage3 " + detailViewSlug + " " + it.data?.response?.resShoDetails?.slug)
            shoDetailData = it.data?.response?.resShoDetails
            videoId = shoDetailData?.pid.toString()
            shoType = shoDetailData?.shoType.toString()
            // Movies show their stored download state here; series wait for onEpisodeValueUpdated
            // to supply the season.
            if (shoDetailData?.shoType == 1) {
                onDownloadedUiData()
            }
            showhide = shoDetailData?.status
            hideViewsPrivateScreening(shoDetailData?.status)
            // A non-empty invite message is shown with its drawable for status 4.0, and with the
            // drawables cleared for any other status; let without ?. runs for null too, so the
            // checks cover null.
            it.data?.response?.resShoDetails?.inviteMsg.let { inviteMsg ->
                if (inviteMsg != null && shoDetailData?.status != null && inviteMsg != "" && shoDetailData?.status == 4.0) {
                    detailPageBaseView.privateMessage.text =
                        inviteMsg
                    detailPageBaseView.privateMessage.visibility = View.VISIBLE
                } else if (inviteMsg != "" && inviteMsg != null) {
                    detailPageBaseView.privateMessage.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    );
                    detailPageBaseView.privateMessage.text =
                        inviteMsg
                    detailPageBaseView.privateMessage.visibility = View.VISIBLE
                }
            }
            if (::feelersFragment.isInitialized && feelersFragment.isFragmentActive) {
                feelersFragment.refreshFeelersDetailAfterPayment(shoDetailData!!)
            }
            updateShoDetailsInUiFromResponse(shoDetailData)
            shoDetailData?.pid?.let {
                detailsViewModel.hitOverAllRatingApi(it)
            }
        }
    }

    /**
     * Hides the header and shimmer and fills the error view with the not-available title and the
     * live or regular message.
     */
    private fun errorLoading(isLive: Boolean) {
        detailPageBaseView.appBarLayout.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.visibility = View.INVISIBLE
        detailPageBaseView.slPromo.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.stopShimmer()
        detailPageBaseView.errorView.root.visibility = View.VISIBLE
        detailPageBaseView.errorView.tvEmptyTitle.text =
            context?.getString(R.string.monitization_not_available)
        detailPageBaseView.errorView.tvEmptyText.text = notAvailableText(isLive)
    }

    private fun notAvailableText(live: Boolean) = if (live) {
        getString(R.string.live_not__available_msg)
    } else {
        getString(R.string.sho_not__available_msg)
    }
    // for private content: shows the message, then leaves the page
    private fun videoNotAvailable(isLive: Boolean) {
        // The two-second delay keeps the loader and the message on screen before the page closes.
        progressLoading?.showProgress()
        activity?.let {
            snackBarBuilder(
                it,
                "private",
                privateVideoText(it, isLive)
            )
        }

        Handler(Looper.getMainLooper()).postDelayed({
            progressLoading?.dismiss()
            mActivity?.onBackPressed()
        }, 2000)
    }

    /**
     * Live titles use the live private text and all others the series text.
     */
    private fun privateVideoText(activity: FragmentActivity, live: Boolean) = activity.resources.getString(
        if (live) {
            R.string.sho_live_private
        } else {
            R.string.sho_series_private
        }
    )

    /**
     * The live response carries the Data directly; unlike the regular path there is no maturity
     * check and no rating request here.
     */
    private fun getShoLiveDetailsResponse(it: Resource<LiveDetailsResponse>?) {
        if (it?.errorResponse?.code() == 200) {
            stopDetailsHeaderShimmer()
            detailPageBaseView.errorView.root.visibility = View.GONE
            shoDetailData = it.data?.response
            showhide = shoDetailData?.status
            hideViewsPrivateScreening(shoDetailData?.status)
            it.data?.response?.inviteMsg.let { inviteMsg ->
                if (inviteMsg != null && shoDetailData?.status != null && inviteMsg != "" && shoDetailData?.status == 4.0) {
                    detailPageBaseView.privateMessage.text =
                        inviteMsg
                    detailPageBaseView.privateMessage.visibility = View.VISIBLE
                } else if (inviteMsg != "" && inviteMsg != null) {
                    detailPageBaseView.privateMessage.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    );
                    detailPageBaseView.privateMessage.text =
                        inviteMsg
                    detailPageBaseView.privateMessage.visibility = View.VISIBLE
                }
            }
            if (::feelersFragment.isInitialized && feelersFragment.isFragmentActive) {
                feelersFragment.refreshFeelersDetailAfterPayment(shoDetailData!!)
            }
            updateShoDetailsInUiFromResponse(shoDetailData)

        } else if (it?.errorResponse?.code() == 406) {
            videoNotAvailable(true)

        } else {
            if (it?.status == Resource.ErrorStatus.LOADING) {
                startDetailsHeaderShimmer()

            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                errorLoading(true)
            } else if (it?.status == Resource.ErrorStatus.FAILURE) {
                stopDetailsHeaderShimmer()
                Log.e("onconnect", "onfailure")
                Log.e("onconnect", it.toString())
                Utils().handlingInternetConnection(
                    requireActivity(),
                    it,
                    onClickActionReplaceFragment!!
                )
            }
        }
    }

    /**
     * Success sets the tag to 1, lights the icon, records the change on the shared data and
     * announces it; ERROR and FAILURE restore tag 0. Every branch makes the button clickable
     * again, since the request disabled it.
     */
    private fun getApiResponseAddWatchLater(it: Resource<DetailsResponse>?) {
        if (it == null) return
        if (it.errorResponse?.code() == 200) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true

            shoDetailData?.isWatchLater = 1
            Utils().sendFlicksDataUpdata(context)
            showhide = it.data?.response?.resShoDetails?.status
            hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
            SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                shoTitleName + (context?.getString(R.string.added_to_watchlist)),
                Snackbar.LENGTH_SHORT,
                icon = R.drawable.ic_order_success,
                tintColor = ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()

        } else if (it.status == Resource.ErrorStatus.ERROR) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            Utils.onSuccessErrorCustomSnakbar(
                detailPageBaseView.root,
                requireActivity(),
                it.errorResponse!!
            )

        } else if (it.status == Resource.ErrorStatus.FAILURE) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
        }
    }

    /**
     * Mirror of the add handler: success stores tag 0 and clears the icon, while ERROR and FAILURE
     * restore tag 1.
     */
    private fun getApiResponseRemoveWatchLater(it: Resource<WatchListResponse>?) {
        if (it == null) return
        if (it.errorResponse?.code() == 200) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            Utils().sendFlicksDataUpdata(context)
            shoDetailData?.isWatchLater = 0

            SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                shoTitleName + (context?.getString(R.string.remove_from_watchlist)),
                Snackbar.LENGTH_SHORT,
                icon = R.drawable.ic_order_success,
                tintColor = ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()


        } else if (it.status == Resource.ErrorStatus.ERROR) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true
            Utils.onSuccessErrorCustomSnakbar(
                detailPageBaseView.root,
                requireActivity(),
                it.errorResponse!!
            )

        } else if (it.status == Resource.ErrorStatus.FAILURE) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true
        }
    }

	/**
	 * Prepares the download controls first, then copies ids and slugs into fields, starts the
	 * page-view and watch-duration requests, and ends with titles, description and tabs; live
	 * pages skip the duration request and build the price UI at once.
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
        studioId = shoDetailData.studioId

        mediaQty = 1
        sponsered = "studio"
        // && binds tighter than ||, so type "6" gets access when it is neither monetization 8 nor
        // scheduled, or already has some access. Monetization 8 with isAllowed 0 stays at 0;
        // unscheduled monetization 1 becomes 1.
        if (shoType == "6" && (shoDetailData.monetization != 8 && !shoDetailData.scheduled || shoDetailData.isAllowed != 0)) {
            shoDetailData.isAllowed = 1
        }
        detailsViewModel.hitPageViewCount(slug)
        if(detailViewLive == 4){
            setMontizationUiData()
        } else {
            detailsViewModel.hitWatchDurationStatus(slug)
        }
        videoId =shoDetailData.pid
        // The watch-later id is kept equal to the title's pid.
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

    /**
     * Prefers the plot summary over the description; text over 200 characters is cut with a
     * read-more link, shorter text gets the label appended. Null text throws at the !!, which is
     * caught and printed.
     */
    private fun onShoTypeUpdation() {
        try {
            val text = if (shoDetailData?.storyPlotSummary != null && shoDetailData?.storyPlotSummary != "") shoDetailData?.storyPlotSummary else shoDetailData?.description
            if(text!!.length > 200) {
                addReadMoreTo(detailPageBaseView.tvMovieInfo, text, 4, getString(R.string.more_details))
            } else {
                addMoreInfo(detailPageBaseView.tvMovieInfo, text, 4, getString(R.string.more_details))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Rebuilds the subtitle list from the first media entry and copies the rental days, hours and
     * value when an access period exists.
     */
    private fun setSubtitleAccessPeriod() {
        subtitleLists.clear()
        if (isSubtitleEmpty(shoDetailData!!) ) {
            shoDetailData!!.media!![0].subtitles?.let {subtitleLists.addAll(it)}
        }
        shoDetailData!!.accessPeriod?.let {
            rentalValidtity = it.days
            rentalWatchTime = it.hrs
            rentalValue = it.value
        }
    }


    /**
     * Fixes the view at textLength lines and measures after layout by posting; text that fits is
     * shown whole, otherwise the visible part is cut and followed by "..." and a clickable label.
     */
    fun addReadMoreTo(textView: TextView, text: CharSequence, textLength: Int, moreLabel: String) {
        textView.setLines(textLength)
        textView.text = text
        textView.post {
            if(textView.layout.lineCount <= textLength) {
                textView.text = text
                return@post
            }
            val lp = textView.layoutParams as ViewGroup.MarginLayoutParams
            // Example: a 10-character label and a 24 px right margin reserve 10 + 4 + 4 = 18
            // characters; if the visible lines hold 180 characters, 162 are kept.
            val spaceForReadMore =
                moreLabel.length + 4 + lp.rightMargin / 6

            // The layout exists only inside the posted block, which is why the measuring waits for
            // it.
            val actualText = text.toString().substring(textView.layout.getLineStart(0), textView.layout.getLineEnd(textLength - 1))
            // Shorten the visible lines so "..." and the label fit at the end
            val visibleLength = (actualText.length - spaceForReadMore).coerceAtLeast(0)

            val spannableStringBuilder = SpannableStringBuilder(text.subSequence(0, visibleLength))
                .append("...")
                .append(moreLabel)

            val ss = SpannableString.valueOf(spannableStringBuilder)
            ss.setSpan(
                MicroSeriesDetailPageAddReadMoreClickableSpan(this), ss.length - moreLabel.length, ss.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = ss
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Always appends a space and the clickable label after the full text, without measuring it.
     */
    fun addMoreInfo(textView: TextView, text: CharSequence, textLength: Int, moreLabel: String) {
        textView.setLines(textLength)
        textView.text = text
        textView.post {
            val spannableStringBuilder = SpannableStringBuilder(text)
                .append(" ")
                .append(moreLabel)

            val ss = SpannableString.valueOf(spannableStringBuilder)
            ss.setSpan(
                MicroSeriesDetailPageAddMoreInfoClickableSpan(this), ss.length - moreLabel.length, ss.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = ss
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Movies are skipped; a series with exactly 0 episodes or seasons gets disabled download
     * controls, and any other count, including null, enables them.
     */
    private fun onDownloadView() {
        try {
            if(shoDetailData?.shoType == 1) {
                return
            }
            episodeCount = shoDetailData?.episodeCount
            seasonCount= shoDetailData?.seasonsCount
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

    /**
     * Media with a slug gives the id and slug used for downloads and playback; without it, a
     * logged-in user gets disabled controls and a guest enabled ones that lead to login. The
     * offline quality request follows in every case.
     */
    private fun updateDownloadViewGroup(shoDetailData: Data?) {
        if (mediaNullCheck(shoDetailData!!) ) {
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


    /**
     * Movies show 0 seasons; the genre is the default genre for regular pages and the first listed
     * genre for live pages; live titles build a different line that needs publishStatus.
     */
    private fun setMiniTitleText(shoDetailData: Data) {
        val season = if(shoDetailData.shoType == 1) 0 else shoDetailData.seasonsCount
        // toString of a null duration is "null", which is not empty, so "0" is used only when the
        // text itself is empty.
        val duration = if (TextUtils.isEmpty(shoDetailData.totalDuration.toString())) "0" else shoDetailData.totalDuration.toString()
        var genre = if (detailViewLive != 4 && shoDetailData.defaultGenre != null) shoDetailData.defaultGenre?.genreTitle ?: "" else ""
        if (detailViewLive == 4 && shoDetailData.genre != null) {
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

    /**
     * True only when the first media entry exists and has a slug.
     */
    private fun mediaNullCheck(shoDetails: Data?): Boolean {
        return shoDetails != null && shoDetails.media != null && shoDetails.media!!.isNotEmpty() && shoDetails.media!![0].slug != null
    }

    /**
     * True only when the first media entry exists and has a subtitle list.
     */
    private fun isSubtitleEmpty(shoDetails: Data?): Boolean {
        return shoDetails != null && shoDetails.media != null && shoDetails.media!!.isNotEmpty() && shoDetails.media!![0].subtitles != null
    }

    /**
     * Picks tabs by type, shows support-us only for donation titles with monetization 5, lets the
     * toolbar collapse, sets the watch-later tag from isWatchLater (0 gives 0, anything else 1),
     * and loads images.
     */
    private fun setUIDetailResponse(shoDetailData: Data?) {
        isAllowed = shoDetailData!!.isAllowed
        isGeoRestricted = shoDetailData.isGeoRestricted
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

    /**
     * The poster uses the first image present: the default thumbnail, the default mobile poster,
     * the mobile cover, and otherwise the plain poster path. The banner gets an empty URL when it
     * has no default image.
     */
    private fun initiatePromoDetails(shoDetailData: Data) {
        val newThumbnailImages = shoDetailData.newThumbnailImages
        val mobilePosterImages = shoDetailData.mobilePosterImages
        val mobileCoverImage =shoDetailData.mobileCoverImage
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
            Utils().updateImageUsingGlide("", detailPageBaseView.ivPosterImage)
        }
        Utils().updateImageUsingGlide(posterImageUrl, detailPageBaseView.ivMovieImage)
        imageUrl = Utils().imageURL(shoDetailData,VideoCardType.VIDEOSERIES)
        studioProfilePic = shoDetailData.studioProfilePicture
        checkoutStudioPicture =  imageUrl
    }

    /**
     * Converts with the screen density, so 10 dp at density 3.0 gives 30 px.
     */
    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            this.context?.resources?.displayMetrics
        ).toInt()
    }

    /**
     * To chnage the proxy Switch TExt
     */
    private fun setProxyText(isLoggedIn: Boolean) {
        val proxyMessage = if (isLoggedIn) {
            getString(R.string.geo_restriction_video_not_vpn)
        } else {
            getString(R.string.geo_restriction_video_not_logged)
        }
        detailPageBaseView.tvGeoRestrictionText.text = proxyMessage
    }

    /**
     * Set Geo restriction TEXT AS PER LOGIN STATE
     */
    private fun setGeoRestrictionText(isLoggedIn: Boolean) {
        val geoRestrictionText = if (isLoggedIn) {
            getString(R.string.geo_restriction_video_not_available)
        } else {
            getString(R.string.geo_restriction_video_not_logged)
        }
        detailPageBaseView.tvGeoRestrictionText.text = geoRestrictionText
    }

    /**
     * Resets to the price button, then applies price and download state.
     */
    private fun monitizationBuyCheck(shoDetailData: Data) {
        detailPageBaseView.moviePriceCoin.visibility = View.GONE
        detailPageBaseView.moviePrice.visibility = View.VISIBLE
        detailPageBaseView.paymentSection.visibility = View.VISIBLE
        setPriceMonitization(shoDetailData)
        downloadOption(shoDetailData)
    }

    /**
     * A subscribed user on a subscription title sees no expiry line; everyone else sees it only
     * when the computed text is non-empty.
     */
    private fun validationMsg(shoDetailData: Data) {
        val info: String? = Utils().setExpiryTime(shoDetailData, context)
        Log.e("finalExpiryDate", info)
        val finalExpiryDate = info ?: ""
        if (shoDetailData.isSubscription && shoDetailData.isUserSubscribed) {
            hideMsg()
        } else {
            if (finalExpiryDate.isNotEmpty() && finalExpiryDate.isNotEmpty()) {
                detailPageBaseView.watchedTime.text = finalExpiryDate
                detailPageBaseView.watchedTime.visibility = View.VISIBLE
            } else {
                hideMsg()
            }
        }
    }

    private fun hideMsg() {
        detailPageBaseView.watchedTime.text = ""
        detailPageBaseView.watchedTime.visibility = View.GONE
    }

    /**
     * Only type 2 is changed, enabling or dimming its download controls by isVideoAvailable.
     */
    private fun downloadOption(shoDetailData: Data) {
        if (shoDetailData.shoType == 2) {
            if (isVideoAvailable) {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                detailPageBaseView.ivShoDownloads.isEnabled = true
                detailPageBaseView.downloadsViewgroup.isEnabled = true
                detailPageBaseView.ivShoDownloads.alpha = 1F
            } else {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
                detailPageBaseView.ivShoDownloads.isEnabled = false
                detailPageBaseView.downloadsViewgroup.isEnabled = false
                detailPageBaseView.ivShoDownloads.alpha = 0.3F
            }
        }
    }

    /* This function is to check and set up the user price monitization */
    private fun setPriceMonitization(shoDetailData: Data) {
        // The order of the branches decides the case: monetization 4 first, then scheduled titles,
        // then the buy or coin case, then upcoming live, then the rest. Scheduled monetization 5
        // takes the second branch, unscheduled 5 falls to extendedMonetizationDetails.
        when {
            shoDetailData.monetization == 4 -> {
                isVideoAvailable = false
                setTextView(detailPageBaseView.tvVideoPrice, getString(R.string.coming_soon))
                detailPageBaseView.moviePrice.isClickable = false
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_notify_me,
                    0,
                    0,
                    0
                )
                detailPageBaseView.audienceReaction.alpha = 0.3F
                detailPageBaseView.userRatingParent.isClickable = false
                detailPageBaseView.audienceRatingSection.isClickable = false
            }
            setScheduledMonitizationCheck(shoDetailData) -> {
                setScheduledMonitization(shoDetailData)
                detailPageBaseView.audienceReaction.alpha = 0.3F
                detailPageBaseView.userRatingParent.isClickable = false
                detailPageBaseView.audienceRatingSection.isClickable = false
                isVideoAvailable = false
            }
            ((!shoDetailData.scheduled) && shoDetailData.monetization == 1 && shoDetailData.isAllowed == 0) || shoDetailData.monetization == 2 -> {
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_play,
                    0,
                    0,
                    0
                )
                setCoinsMonitization(shoDetailData)
                if (shoType != "6") {
                    validationMsg(shoDetailData)
                }
                detailPageBaseView.audienceReaction.alpha = 1F
                detailPageBaseView.userRatingParent.isClickable = true
                detailPageBaseView.audienceRatingSection.isClickable = true
            }
            //Show Setting for Upcoming hosts
            (shoDetailData.scheduled.not()) && (shoDetailData.shoType == 4) &&
                    (shoDetailData.publishStatus == 0 || shoDetailData.publishStatus == 1 || shoDetailData.publishStatus == 2) -> {
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                setTextView(
                    detailPageBaseView.tvVideoPrice,
                    liveTitle(shoDetailData.publishStatus)
                )
                detailPageBaseView.moviePrice.isClickable = false
                detailPageBaseView.audienceReaction.alpha = 1F
                detailPageBaseView.userRatingParent.isClickable = true
                detailPageBaseView.audienceRatingSection.isClickable = true
            }
            else -> {
                //handle more extended monetization details here
                extendedMonetizationDetails()
            }
        }
    }

    /* This function is to set up the extended user price monitization */
    private fun extendedMonetizationDetails() {
        // Unscheduled monetization 5 or monetization 1 with access shows play or resume;
        // everything else goes to scheduledCondition.
        when {
            (!shoDetailData!!.scheduled && shoDetailData!!.monetization == 5) ||
                    (shoDetailData!!.monetization == 1 && shoDetailData!!.isAllowed == 1) -> {
                isVideoAvailable = true
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_play,
                    0,
                    0,
                    0
                )
                resumeVideo()
                detailPageBaseView.audienceReaction.alpha = 1F
                detailPageBaseView.userRatingParent.isClickable = true
                detailPageBaseView.audienceRatingSection.isClickable = true
            }
            else -> {
                scheduledCondition()
            }
        }
    }

    /* This function is to handle the scheduled monitization based on configuration */
    private fun scheduledCondition() {
        // Monetization 8 or 9 without access shows Subscribe and returns; 6 or 7 shows the
        // not-available text; any other value keeps the state set by setMontizationUiData.
        when {
            (shoDetailData?.monetization == 9) || (shoDetailData?.monetization == 8) -> {
                if (shoDetailData?.isAllowed == 0) {
                    isVideoAvailable = false
                    setTextView(
                        detailPageBaseView.tvVideoPrice,
                        getString(R.string.subscribe_title)
                    )
                    detailPageBaseView.moviePrice.isClickable = true
                    detailPageBaseView.moviePrice.isEnabled = true
                    detailPageBaseView.audienceReaction.alpha = 1F
                    detailPageBaseView.userRatingParent.isClickable = true
                    detailPageBaseView.audienceRatingSection.isClickable = true
                    return
                }
            }
        }
        if ((shoDetailData?.monetization == 6) || (shoDetailData?.monetization == 7)) {
            isVideoAvailable = false
            detailPageBaseView.tvScheduleOn.visibility = View.VISIBLE
            detailPageBaseView.paymentSection.visibility = View.INVISIBLE
            detailPageBaseView.clScheduledOn.visibility = View.GONE
            setTextView(
                detailPageBaseView.tvScheduleOn,
                getString(R.string.monitization_not_available)
            )
            detailPageBaseView.audienceReaction.alpha = 0.3F
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
        }
    }

    /* This function is to return live status based on status int */
    private fun liveTitle(publishStatus: Int): String {
        // Status 0 and 1 have their own labels; 2 and any other value share the host label.
        return when (publishStatus) {
            0 -> getString(R.string.will_be_soon)
            1 -> getString(R.string.upcoming_live_caps)
            2 -> getString(R.string.host_upcoming)
            else -> getString(R.string.host_upcoming)
        }
    }

    /* This function is to handle the condition for scheduled monitization */
    private fun setScheduledMonitizationCheck(shoDetailData: Data): Boolean {
        // A scheduled title counts when the user has no access or its monetization is 5.
        return ((shoDetailData.scheduled) && (shoDetailData.isAllowed == 0)
                || (shoDetailData.scheduled) && (shoDetailData.monetization == 5))
    }

    /* This function is to resume the video */
    private fun resumeVideo() {
        if (isVideoToResume) {
            updateResumeDetails()
        } else {
            videoPriceUpdate()
        }
    }

    /* This function is to handle the video price update */
    private fun videoPriceUpdate() {
        // Shows Watch now, hides the resume pieces and refreshes the expiry line; monetization 2
        // swaps back to the coin button.
        setTextView(
            detailPageBaseView.tvVideoPrice,
            requireContext().resources.getString(
                R.string.watch_now
            )
        )
        detailPageBaseView.dividerDetailOne.visibility = View.GONE
        detailPageBaseView.tvEpisodeDetails.visibility = View.GONE
        detailPageBaseView.watchDurationBar.visibility = View.GONE
        detailPageBaseView.moviePrice.visibility = View.VISIBLE
        detailPageBaseView.moviePrice.isClickable = true
        detailPageBaseView.moviePrice.isEnabled = true
        mActivity?.let { activity ->
            detailPageBaseView.tvVideoPrice.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.day_night_white_both
                )
            )
        }
        detailPageBaseView.moviePrice.setBackgroundResource(R.drawable.coin_watchnow_button)
        shoDetailData?.let { validationMsg(it) }
        detailPageBaseView.watchedTime.visibility = View.VISIBLE
        if (shoDetailData?.monetization == 2) {
            detailPageBaseView.moviePriceCoin.visibility = View.VISIBLE
            detailPageBaseView.moviePrice.visibility = View.GONE
        }
    }

    /* This function is to update the resume video data */
    private fun updateResumeDetails() {
        // Series and micro series add a season and episode label built from the 1-based indexes.
        if (shoType == "2" || shoType == "6") {
            detailPageBaseView.dividerDetailOne.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetails.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetails.textSize = 10F
            detailPageBaseView.tvVideoPrice.textSize = 10F
            detailPageBaseView.tvEpisodeDetails.text =
                "${getString(R.string.s)}${seasonIndex} ${getString(R.string.e)}${episodeIndex}"
        }
        detailPageBaseView.watchedTime.visibility = View.VISIBLE
        detailPageBaseView.watchDurationBar.visibility = View.VISIBLE
        val bullet = Utils().addBulletSymbol(requireContext())
        val info = shoDetailData?.let { Utils().setExpiryTime(it, context) }
        val restrictDetail =
            if (info == "" || info == null) "" else " $bullet $info"
        // Durations parse as floats and round; for total "1200.4" and watched "300.6" the
        // remaining time is 1200 - 301 = 899 s and the bar gets 100 * 300.6 / 1200.4 = 25.
        val remainingDuration: Long =
            totalDuration!!.toFloat().roundToLong() - watchedDuration!!.toFloat().roundToLong()
        val totalSeconds: Double = totalDuration!!.toFloat().toDouble()
        val watchedSeconds: Double = watchedDuration!!.toFloat().toDouble()
        detailPageBaseView.watchDurationBar.progress = (100 * watchedSeconds / totalSeconds).toInt()
        val getDurationInMmSs = Utils().convertDurationhrsmmWithLong(remainingDuration)
        val durationText =
            if (getDurationInMmSs == "") restrictDetail else getDurationInMmSs + getString(R.string.text_left) + restrictDetail
        detailPageBaseView.watchedTime.text = durationText
        // When remaining time rounds to 0, the seconds-left text replaces the line only when the
        // rounded difference is not 0.
        if (remainingDuration.toInt() == 0) {
            val timeLeft = TimeUnit.SECONDS.toSeconds(
                ((totalSeconds.roundToInt()) - (watchedSeconds.roundToInt())).toLong()
            )
            if (timeLeft.toString() != "0")
                detailPageBaseView.watchedTime.text =
                    "$timeLeft${getString(R.string.text_sec_left)}$restrictDetail"
        }
        detailPageBaseView.moviePrice.setBackgroundResource(R.drawable.resume_cta_button_bg)
        detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_play_white,
            0,
            0,
            0
        )
        detailPageBaseView.tvVideoPrice.setTextColor(
            ContextCompat.getColor(
                mActivity!!,
                R.color.day_night_white_both
            )
        )
        setTextView(detailPageBaseView.tvVideoPrice, getString(R.string.resume))
        detailPageBaseView.moviePrice.isClickable = true
        detailPageBaseView.moviePrice.isEnabled = true
    }

    /* This function is to set up the scheduled  monitization data based on configuration */
    private fun setScheduledMonitization(shoDetailData: Data) {
        // Hides the plain schedule text and the payment section and shows the scheduled block.
        detailPageBaseView.tvScheduleOn.visibility = View.GONE
        detailPageBaseView.clScheduledOn.visibility = View.VISIBLE
        detailPageBaseView.paymentSection.visibility = View.INVISIBLE
    }


    /* This function sets up the viewpager tabs for promos, audios, about and ratings */
    private fun setShoGenreListViewPager(shoDetailData: Data) {
        // Tab ids 1, 3, 4 and 5; promos and audios appear only with a positive count, About and
        // ratings always. Two promos and no audio give Promos, About, Ratings.
        val viewPagerList = ArrayList<ViewPagerModel>()
        val promosModel = ViewPagerModel(getString(R.string.promos), 1)
        val audiosModel = ViewPagerModel(getString(R.string.audios), 3)
        val aboutModel = ViewPagerModel(getString(R.string.tab_about), 4)
        val ratingsModel = ViewPagerModel(getString(R.string.user_ratings), 5)
        if (shoDetailData.promosCount > 0)
            viewPagerList.add(promosModel)
        if (shoDetailData.audioCount > 0)
            viewPagerList.add(audiosModel)
        viewPagerList.add(aboutModel)
        viewPagerList.add(ratingsModel)
        detailPageBaseView.pager.adapter =
            ViewPagerAdapter(childFragmentManager, viewPagerList, shoDetailData, showhide, this)
    }

    private fun setSeriesGenreListViewPager(shoDetailData: Data) {
        val seriesViewPagerList: ArrayList<ViewPagerModel> = ArrayList()
        val episodesTitle = getString(R.string.episodes)
        val episodesViewPagerModel = ViewPagerModel(episodesTitle, 10)
        // Only the episodes tab with id 10, and only when episodeCount is positive; otherwise the
        // adapter gets an empty list.
        if (shoDetailData.episodeCount > 0) seriesViewPagerList.add(episodesViewPagerModel)

        episodesPagerAdapter = ViewPagerAdapter(childFragmentManager, seriesViewPagerList, shoDetailData, showhide, this)
        detailPageBaseView.pager.adapter = episodesPagerAdapter
    }

    private fun setLiveGenreListViewPager(shoDetailData: Data) {
        val liveViewPagerList: ArrayList<ViewPagerModel> = ArrayList()
        val aboutTitle: String = getString(R.string.tab_about)
        val aboutTabViewPagerModel = ViewPagerModel(aboutTitle, 4)
        // Live titles get only the About tab.
        liveViewPagerList.add(aboutTabViewPagerModel)
        detailPageBaseView.pager.adapter =
            ViewPagerAdapter(childFragmentManager, liveViewPagerList, shoDetailData, showhide, this)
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

    /**
     * The tag from setUIDetailResponse picks add (0) or remove (other); the icon flips before the
     * response and the button stays unclickable until an observer restores it. Guests get the
     * login sheet.
     */
    private fun extendedWatchLaterApiHit() {
        if (DatabaseHelper().loggedInStatus) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = false
            if (detailPageBaseView.cvWatchLaterHeader.tag == 0) {
                detailPageBaseView.ivWatchLater.isActivated = true
                val params = HashMap<String,String>()
                params["master_details_id"] = videoId
                params["studio_id"] = studioId.toString()
                detailsViewModel?.hitWatchLaterApi(params)
            } else {
                detailPageBaseView.ivWatchLater.isActivated = false
                detailsViewModel?.hitRemoveWatchLater(videoId)
            }
        } else {
            openLoginBottomSheet()
        }
    }


    /**
     * Needs a connection and uses a 500 ms tap window; it records the share with 3 for the
     * single-app share and 4 for the general one, ignoring the result, and then opens the chooser.
     * Any error outside the chooser is swallowed.
     */
    private fun shareTextUrl(isSelectedPackage: Boolean) {
        try {
            if (Utils.checkNetConnection(requireContext())) {
                // Ignore repeated taps within half a second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()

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
                // The single-app share restricts the intent to one package; when that app is
                // missing, the chooser failure shows a snackbar.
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

    /**
     * offsetAlpha runs from minus the scroll range when expanded to 0 when collapsed. With a range
     * of 900, an offset of -600 gives -300, so the promo pauses; an offset of -200 gives -700, so
     * it may resume. Only full collapse uses the primary background.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.post {
            try{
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

                if (offsetAlpha >= -400) { // header nearly collapsed: pause the promo
                    if (promoPlayer != null && promoPlayer!!.isPlaying){
                        promoPlayer?.playWhenReady = false
                        offsetVideoPaused = true
                    }
                }

                // Resumes only when the promo has not ended and was not paused by lifecycle, login
                // or rating.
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
     * After login, the download state and the details are reloaded, and the impression is sent
     * when logged in.
     */
    override fun onUserLoginSucceed(booleanExtra: Boolean) {
        if (detailsViewModel != null) {
            onDownloadedUiData()
            onDetailApiResponse(detailViewSlug, detailViewLive)
        }
        if (DatabaseHelper().loggedInStatus) {
            Utils().hitImpressionApiRequest()
        }
    }

    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        // The network, watch-later, payment, coin and burned-amount callbacks all reload the
        // details; the watch-later one also expands the header first.
        if (detailsViewModel != null) {
            onDetailApiResponse(detailViewSlug, detailViewLive)
        }
        return true
    }

    override fun onWatchLaterUpdated(): Boolean {
        super.onWatchLaterUpdated()
        if (detailsViewModel != null) {
            detailPageBaseView.appBarLayout.setExpanded(true, true)
            onDetailApiResponse(detailViewSlug, detailViewLive)
        }
        return true
    }

    override fun onPaymentApiUpdated(): Boolean {
        super.onPaymentApiUpdated()
        if (detailsViewModel != null) {
            onDetailApiResponse(detailViewSlug, detailViewLive)
        }
        return true
    }

    override fun onCoinSpend() {
        super.onCoinSpend()
        if (detailsViewModel != null) {
            onDetailApiResponse(detailViewSlug, detailViewLive)

        }
    }

    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        if (detailsViewModel != null) {
            onDetailApiResponse(detailViewSlug, detailViewLive)
        }
    }


    /**
     * Opens the rating sheet one second later, only when this page is visible and the id is its
     * own title's; Handler() uses the looper of the calling thread.
     */
    override fun openRatingBottomSheet(id: String, shoType: String?, title: String?, imageUrl: String?) {
        super.openRatingBottomSheet(id, shoType, title, imageUrl)
        Log.e("shoDetailsPage", shoDetailData?.pid.toString())
        Log.e("shoDetailsPage", id)
        if(this@MicroSeriesDetailPage.isVisible && id == masterDetailsId){
            Handler().postDelayed({
                addUserRating()
            }, 1000)
        }
    }


    /**
     * The shimmer replaces the header while loading, and stopDetailsHeaderShimmer swaps them back.
     */
    private fun startDetailsHeaderShimmer() {
        detailPageBaseView.slDetailsHeader.visibility = View.VISIBLE
        detailPageBaseView.clDetailsShimmer.visibility = View.VISIBLE
        detailPageBaseView.appBarLayout.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.startShimmer()
    }

    private fun stopDetailsHeaderShimmer() {
        detailPageBaseView.appBarLayout.visibility = View.VISIBLE
        detailPageBaseView.slDetailsHeader.visibility = View.INVISIBLE
        detailPageBaseView.clDetailsShimmer.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.stopShimmer()
    }

    /**
     * The content type comes from the override extension or the last path segment: "a.m3u8" gives
     * TYPE_HLS and an HlsMediaSource, "a.mp4" gives TYPE_OTHER and a progressive source; any other
     * type throws IllegalStateException.
     */
    @OptIn(markerClass = [UnstableApi::class])
    private fun buildMediaSource(uri: Uri?, overrideExtension: String?, mediaDataSourceFactory: DataSource.Factory?): MediaSource? {
        val userAgent = Util.getUserAgent(mActivity!!, mActivity?.applicationInfo?.name.toString())
        val type: Int = if (!TextUtils.isEmpty(overrideExtension)) {
            Util.inferContentType(".$overrideExtension")
        } else {
            Util.inferContentType(uri?.lastPathSegment!!)
        }
        return when (type) {
            C.TYPE_SS, C.TYPE_HLS -> uri?.let {
                HlsMediaSource.Factory(mediaDataSourceFactory!!)
                    .setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                    .setAllowChunklessPreparation(false)
                    .createMediaSource(MediaItem.fromUri(it))
            }
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(DefaultDataSourceFactory(mActivity!!, userAgent))
                .createMediaSource(MediaItem.fromUri(uri!!))
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Without a connection the cache-backed factory is used, otherwise the network one.
     */
    @OptIn(markerClass = [UnstableApi::class])
    private fun buildDataSourceFactory(): DataSource.Factory? {
        return if (!Utils.checkNetConnection(mActivity!!)) {
            AppController.buildDataSourceFactoryCache()
        } else {
            AppController.buildDataSourceFactory()
        }
    }

    /**
     * READY hides the poster and allows resuming again; ENDED shows the poster and blocks every
     * resume path.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                isPromoEnded = false
                detailPageBaseView.ivPosterImage.visibility = View.INVISIBLE
            }
            Player.STATE_ENDED -> {
                isPromoEnded = true
                detailPageBaseView.ivPosterImage.visibility = View.VISIBLE
            }
        }
    }


    /**
     * A continue response keeps both durations and, for types "2" and "6", the episode and season
     * indexes; the price UI is built after that either way.
     */
    private fun getWatchedDetails(it: Resource<DetailsResponse?>?) {
        Log.e("Continues_watching", "${it?.data?.response?.isContinue} $shoType")
        isVideoToResume = it?.data?.response?.isContinue == true
        if (isVideoToResume) {
            watchedDuration = it?.data?.response?.durationData?.watchedDuration
            totalDuration = it?.data?.response?.durationData?.videoDuration

            if (shoType == "2" || shoType == "6") {
                episodeIndex = it?.data?.response?.durationData?.episodeIndex
                seasonIndex = it?.data?.response?.seasonIndex
            }
        }
        setMontizationUiData()
    }

    /**
     * Every step runs inside a try; a failure is logged and the progress indicator is hidden. A
     * null shoDetailData throws at its first !!, leaving the UI partly set.
     */
    private fun setMontizationUiData() {
        try {
            // Logic by monetization condition
            detailPageBaseView.audienceReaction.alpha = 0.3f
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
            detailPageBaseView.moviePriceCoin.visibility = View.GONE
            detailPageBaseView.moviePrice.visibility = View.VISIBLE
            detailPageBaseView.paymentSection.visibility = View.VISIBLE
            // A proxy hides the payment row and shows only the proxy message.
            if (shoDetailData!!.isProxy) {
                detailPageBaseView.rvHeaderPay.visibility = View.GONE
                detailPageBaseView.tvGeoRestrictionText.visibility = View.VISIBLE
                setProxyText(DatabaseHelper().getLoggedInStatus())
            } else if (shoDetailData!!.isGeoRestricted) {
                detailPageBaseView.moviePriceCoin.visibility = View.GONE
                detailPageBaseView.moviePrice.visibility = View.VISIBLE
                var width = 0
                // A release not yet requested keeps the button active at 150 dp; one already
                // requested disables it at 160 dp.
                if (shoDetailData!!.isReleaseRequested == 0) {
                    detailPageBaseView.tvVideoPrice.text =
                        getString(R.string.request_release)
                    detailPageBaseView.clScheduledOn.visibility = View.GONE
                    width = 150
                } else {
                    detailPageBaseView.moviePrice.isClickable = false
                    detailPageBaseView.moviePrice.isEnabled = false
                    detailPageBaseView.tvVideoPrice.text =
                        getString(R.string.release_requested)
                    width = 160
                }
                isVideoAvailable = false
                width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    width.toFloat(), getResources().getDisplayMetrics()
                ).toInt()
                detailPageBaseView.moviePrice.layoutParams.width = width
                detailPageBaseView.moviePrice.requestLayout()
                detailPageBaseView.tvGeoRestrictionText.visibility = View.VISIBLE
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_location,
                    0, 0, 0
                )
                setGeoRestrictionText(DatabaseHelper().getLoggedInStatus())
                detailPageBaseView.audienceReaction.alpha = 1f
                detailPageBaseView.userRatingParent.alpha = 0.5f
                detailPageBaseView.userRatingParent.isClickable = false
                detailPageBaseView.audienceRatingSection.isClickable = true

            } else {
                detailPageBaseView.tvGeoRestrictionText.visibility = View.GONE
                monitizationBuyCheck(shoDetailData!!)
            }
            detailPageBaseView.progress.visibility = View.GONE
        } catch (e: Exception) {
            Logger().logError(e)
            detailPageBaseView.progress.visibility = View.GONE
        }
    }

    private fun shoDataDetails(response: Resource<DetailsResponse>?) {
        // A null sum also differs from 0.0, so it shows the header. The average is floored to one
        // decimal, so 4.37 shows as 4.3.
        if (response?.data?.response?.shoRating?.sumRating != 0.0) {
            detailPageBaseView.userRatingParent.visibility = View.GONE
            detailPageBaseView.audienceHeader.visibility = View.VISIBLE
            detailPageBaseView.tvUserRatingEmpty.visibility = View.VISIBLE
            detailPageBaseView.tvAudienceRating.text =
                if (response?.data?.response?.shoRating?.sumRating != null) (floor(response?.data?.response?.shoRating?.sumRating!! * 10) / 10).toString() else response?.data?.response?.shoRating?.sumRating.toString()

            detailPageBaseView.tvTotalAudienceRating.text =
                "${(response?.data?.response?.shoRating?.count)}${
                    getString(
                        R.string.audience_rated
                    )
                }"
            shoAudienceRating = response?.data?.response?.shoRating?.sumRating.toString()

        } else {
            detailPageBaseView.userRatingParent.visibility = View.GONE
            detailPageBaseView.audienceHeader.visibility = View.GONE
            detailPageBaseView.tvUserRatingEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the audience and user rating views, then chooses the rateNow label: "Rated" for a user
     * who rated when there is an audience score and no friends; "Rate now" otherwise when the user
     * has not rated.
     */
    private fun setRatingData(response: Resource<DetailsResponse>?) {
        detailPageBaseView.audienceHeader.visibility = VISIBLE
        detailPageBaseView.audienceReaction.visibility = VISIBLE
        shoDataDetails(response)
        if (response?.data?.response?.userRating != null && response?.data?.response?.userRating?.ratingPoints == 0) {
            detailPageBaseView.tvUserRatingEmpty.visibility = VISIBLE
            detailPageBaseView.tvAudienceDivideRating5.visibility = View.GONE
            detailPageBaseView.userRatingSection.visibility = View.GONE
        } else {
            detailPageBaseView.tvUserRating.text =
                "${(response?.data?.response?.userRating?.ratingPoints?.toDouble())}"
            detailPageBaseView.tvUserRatingEmpty.visibility = View.GONE
            detailPageBaseView.tvAudienceDivideRating5.visibility = VISIBLE
            detailPageBaseView.userRatingSection.visibility = View.VISIBLE
            shoRatingPoints = response?.data?.response?.userRating?.ratingPoints.toString()
            ratingFeedBack = response?.data?.response?.userRating?.feedBack.toString()
        }
        detailPageBaseView.rateNow.paintFlags =
            detailPageBaseView.rateNow.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // No user rating, or the user has already rated
        if (response?.data?.response?.userRating?.ratingPoints != 0) {
            if (response?.data?.response?.shoRating?.sumRating != 0.0 && getFriendsListCount(
                    response
                ) == 0
            ) {
                detailPageBaseView.userRatingParent.visibility = View.GONE
                detailPageBaseView.audienceHeader.visibility = View.VISIBLE
                detailPageBaseView.tvUserRatingEmpty.visibility = View.VISIBLE
                setTextView(detailPageBaseView.rateNow, requireContext().getString(R.string.rated))
                detailPageBaseView.rateNow.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                Log.e("setRatingData", response.toString())
                return
            }
        }
        // Unrated with an audience score keeps the header; unrated with no score and no friends
        // hides it; both show "Rate now".
        if (response?.data?.response?.shoRating?.sumRating != 0.0 && response != null &&
            response?.data?.response?.userRating?.ratingPoints == 0 && getFriendsListCount(response) == 0
        ) {
            detailPageBaseView.userRatingParent.visibility = View.GONE
            detailPageBaseView.audienceHeader.visibility = View.VISIBLE
            detailPageBaseView.tvUserRatingEmpty.visibility = View.VISIBLE
            setTextView(detailPageBaseView.rateNow, getString(R.string.rate_now))
            detailPageBaseView.rateNow.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        } else if (response?.data?.response?.shoRating?.sumRating == 0.0 && response != null &&
            response?.data?.response?.userRating?.ratingPoints == 0 && getFriendsListCount(
                response
            ) == 0
        ) {
            detailPageBaseView.userRatingParent.visibility = View.GONE
            detailPageBaseView.audienceHeader.visibility = View.GONE
            detailPageBaseView.tvUserRatingEmpty.visibility = View.VISIBLE
            setTextView(
                detailPageBaseView.rateNow,
                mActivity!!.getString(R.string.rate_now)
            )
            detailPageBaseView.rateNow.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        }
        Log.e("setRatingData", response.toString())
    }

    override fun onFlicksUpdated(): Boolean {
        try {
            // Shows the progress view while the watch duration is fetched again.
            detailPageBaseView.progress.visibility = View.VISIBLE
            detailsViewModel.hitWatchDurationStatus(slug)
        } catch (e: Exception) {
            Logger().logError(e)
        }
        return super.onFlicksUpdated()
    }

    /**
     * Returns 0 when friends is missing or its list is empty, otherwise the list size.
     */
    private fun getFriendsListCount(response: Resource<DetailsResponse>?): Int {
        return if (response?.data?.response?.friends != null) {
            if (response?.data?.response?.friends?.friendsList != null && response?.data?.response?.friends?.friendsList!!.size == 0) 0
            else response?.data?.response?.friends?.friendsList?.size!!
        } else 0
    }

    private fun hitOfflineDownloadDetails(mediaId: String) {
        // Only movies request quality options, using the first media id.
        if (::detailsViewModel.isInitialized) {
            shoDetailData?.let {
                if (it.shoType == 1) {
                    detailsViewModel.hitOfflineDownloadData(mediaId, shoDetailData?.shoType)
                }
            }
        }
    }

    /**
     * Opens the delete or pause sheet for one episode after pausing the promo;
     * isSingleDownloadRequest goes in the last position, where downloadsClicked passes isMovie.
     */
    override fun openDeletepauseBottomSheetFragment(
        shoType: Int?,
        episodeId: String?,
        slug: String?,
        title: String?,
        isSingleDownloadRequest: Boolean
    ) {
        super.openDeletepauseBottomSheetFragment(
            shoType,
            episodeId,
            slug,
            title,
            isSingleDownloadRequest
        )
        val basicDataDownload =
            BasicDataDownload(
                slug.toString(),
                shoTitleName,
                shoType!!,
                episodeId.toString()
            )
        activity?.supportFragmentManager?.let { fragmentManager ->
            pauseVideo()
            OfflineDownloadBottomSheetFragment.newInstance(
                "fragmentDeletepauseBottomBinding",
                false,
                this,
                false,
                offlineDownloadData,
                basicDataDownload,
                isSingleDownloadRequest
            )
                ?.show(
                    fragmentManager,
                    "add_to_album"
                )
        }
    }

    /**
     * Movie quality choice: a file larger than free internal memory shows an error; otherwise the
     * link is requested with the media id, type, 2 and the quality's type and id, and the progress
     * view replaces the button until downloadableDataObserver handles the result.
     */
    override fun getDownloadBottomSheetId(position: Int) {
        super.getDownloadBottomSheetId(position)
        Logger().logInfo("SELECTED_POSITION::$position")
        offlineDownloadSelectedPostion = position
        val size=offlineDownloadData?.get(position)?.size
        if (size!! > Utils().getAvailableInternalMemorySize()){
            SimpleCustomSnackbar
                .make(detailPageBaseView.parent, getString(R.string.unable_to_download), Snackbar.LENGTH_SHORT,
                    icon = R.drawable.ic_order_failed,
                    tintColor = ContextCompat.getColor(requireContext(),R.color.black_1))?.show()
        }else {
            progressLoading?.show()
            detailsViewModel.hitOfflineDownloadableLink(shoDetailId, shoDetailData?.shoType, 2, offlineDownloadData?.get(position)?.type, offlineDownloadData?.get(position)?.id)
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
        }
    }

    /**
     * Same check for one episode, using the quality list from the sheet and requesting the link
     * for that episode id.
     */
    override fun getSeriesSingleDownloadBottomSheetId(
        episodeId: String,
        position: Int,
        downloadData: MutableList<OfflineDownload>?
    ) {
        super.getSeriesSingleDownloadBottomSheetId(episodeId, position, downloadData)
        selectedEpisodeId = episodeId
        offlineDownloadSelectedPostion = position

        val size=downloadData?.get(position)?.size
        if (size!! > Utils().getAvailableInternalMemorySize()){
            SimpleCustomSnackbar
                .make(detailPageBaseView.parent, "Unable to download because of less memory ", Snackbar.LENGTH_SHORT,
                    icon = R.drawable.ic_order_failed,
                    tintColor = ContextCompat.getColor(requireContext(),R.color.black_1))?.show()
        }else {
            progressLoading?.show()
            detailsViewModel.hitOfflineDownloadableLink(
                episodeId,
                shoDetailData?.shoType,
                2,
                downloadData?.get(position)?.type,
                downloadData?.get(position)?.id
            )
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
        }
    }

    /**
     * Requests the whole season of EpisodesFragment with the quality index plus one, so the first
     * option sends 1.
     */
    override fun getDownloadSeriesBottomSheetId(position: Int) {
        super.getDownloadSeriesBottomSheetId(position)
        offlineDownloadSelectedPostion=position
        Logger().logInfo("testing:::current_season::${EpisodesFragment.currentSeasonListId}")
        detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
        detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
        progressLoading?.show()
        detailsViewModel.hitOfflineDownloadSeriesData(shoDetailData?.pid,EpisodesFragment.currentSeasonListId,position+1)
    }

    override fun playPromoPlayer() {
        super.playPromoPlayer()
    }

    /**
     * Movies read the row keyed by videoId and series the row keyed by videoId plus the season; an
     * indicator shows only when that row and the season's episode rows exist. Status 0, 1 and 2
     * show downloading, 3 shows done, other values the plain button.
     */
    private fun onDownloadedUiData() {
        var offlineDownloadDetailStatus: OfflineDownloadDetails? = null
        if (shoType == "1"){
            offlineDownloadDetailStatus =
                OfflineDownloadDbHelper().getVideoDetails(videoId)
        }else {
            offlineDownloadDetailStatus =
                OfflineDownloadDbHelper().getVideoDetails(videoId+ DetailPageBaseView.currentSeasonId)
        }

        val episodeDownloadDetails =
            OfflineDownloadDbHelper().getEpisodeVideoDetails(videoId+ DetailPageBaseView.currentSeasonId)

        if (offlineDownloadDetailStatus != null && !episodeDownloadDetails.isNullOrEmpty()) {

            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            when (offlineDownloadDetailStatus.downloadStatus) {
                0 -> {
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                        mActivity!!,
                        R.drawable.ic_downloading
                    )
                }
                1 -> {

                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.progress =
                        offlineDownloadDetailStatus.downloadProgress
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                        mActivity!!,
                        R.drawable.ic_downloading
                    )

                }
                2 -> {
                    offlineDownloadDetailStatus.downloadProgress
                    detailPageBaseView.ivChangeDownloadsIcon.progress =
                        offlineDownloadDetailStatus.downloadProgress
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                        mActivity!!,
                        R.drawable.ic_downloading
                    )
                }


                //completed
                3 -> {

                    when{
                        shoDetailData?.shoType != 2 && shoDetailData?.shoType != 6 -> {
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                            detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                                ContextCompat.getColor(
                                    mActivity!!,
                                    R.color.tick_circle
                                )
                            )
                            detailPageBaseView.ivDownloadsInnerIcon.background =
                                ContextCompat.getDrawable(
                                    mActivity!!,
                                    R.drawable.ic_download_completed
                                )
                        }
                        else -> {

                            // completed only when every episode of the current season is stored
                            val currentSeasonList = this.shoDetailData?.media?.let { filteredList ->
                                getCurrentSeasonDetails(filteredList, DetailPageBaseView.currentSeasonId)
                            }
                            val episodeDetails =
                                OfflineDownloadDbHelper().getEpisodeVideoDetailsForSelectedSeason(videoId
                                    + DetailPageBaseView.currentSeasonId, DetailPageBaseView.currentSeasonId)

                            if (currentSeasonList?.episodes?.size == episodeDetails?.size){
                                detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                                detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                                detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                                detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                                    ContextCompat.getColor(
                                        mActivity!!,
                                        R.color.tick_circle
                                    )
                                )
                                detailPageBaseView.ivDownloadsInnerIcon.background =
                                    ContextCompat.getDrawable(
                                        mActivity!!,
                                        R.drawable.ic_download_completed
                                    )
                            }else{
                                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                            }

                        }
                    }
                }

                //default download screen
                else -> {
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                }
            }
        } else {
            //download details not available
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            // Live pages keep the button invisible when nothing is stored.
            detailPageBaseView.downloadsViewgroup.visibility =
                if (detailViewLive == 4) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Opens the subscription page for this title's videoId and studioId after clearing the
     * dashboard redirection flag.
     */
    private fun apiRequestSubscription() {
        DashboardBaseView.redirectionFromDashBoard = false
        val fragment: Fragment? = SubscriptionFragment.newInstance(
            pageRedirectionFrom = 1,
            backIconVisibility = true,
            videoID = videoId,
            studioID = studioId)
        if (fragment != null) {
            onClickActionReplaceFragment?.onItemClicked(fragment)
        }
    }

    /**
     * A season change stores the season id in the shared field, points the offline slug at that
     * season and redraws the indicator.
     */
    override fun onEpisodeValueUpdated(seasonId: String) {
        super.onEpisodeValueUpdated(seasonId)
        DetailPageBaseView.currentSeasonId = seasonId
        downloadSlug = detailViewSlug + seasonId
        onDownloadedUiData()
    }

    /**
     * screen restriction interface
     */
    override fun showDownloadRestrictionBottomSheet(tag: ScreenRestrictionDialog.ScreenRestrictionTag) {
        super.showDownloadRestrictionBottomSheet(tag)
        showScreenRestrictionBottomSheet(tag)
    }

    override fun onPlayerRedirection() {
        super.onPlayerRedirection()
        if (shoDetailData?.shoType == 4) liveRedirection()
        else onClickPlayBtn()

    }

    /**
     * Both arguments are ignored. The request uses this page's videoId and studioId.
     */
    override fun onUpgradePlan(videoID: String, studioID: String) {
        apiRequestSubscription()
    }

    override fun onTryAgainClick(data: String) {
        Logger().logInfo("onTryAgainClick $data")
    }

    override fun onOfflineDownloadProgressChanged(videoId: String?, progressValue: Int) {
        super.onOfflineDownloadProgressChanged(videoId, progressValue)

        // Exact match on videoId, so only movie rows, keyed by the pid alone, update here; series
        // rows arrive through the episode callbacks.
        if (this.videoId == videoId){
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.ivChangeDownloadsIcon.progress = progressValue
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.downloading
                )
            )

            detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                mActivity!!,
                R.drawable.ic_downloading
            )
        }
    }


    override fun onOfflineDownloadStatusChanged(videoId: String?, status: Int) {
        super.onOfflineDownloadStatusChanged(videoId, status)
        if (this.videoId == videoId) {
            // 0, 1 and 2 show downloading, 3 shows done at 100, 4 shows the plain button with a
            // failure toast, 5 the plain button; each resets the multi-download flag.
            when (status) {
                0 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                }

                1 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                }

                2 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                }

                3 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.tick_circle
                        )
                    )
                    detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)
                }

                4 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, context?.getString(R.string.exo_download_failed), 0)
                        .show()
                }

                5 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onOfflineDownloadEpisodeProgressChanged(
        videoId: String?,
        episodeId: String?,
        progressValue: Int
    ) {
        super.onOfflineDownloadEpisodeProgressChanged(videoId, episodeId, progressValue)
        val episode = getCurrentDataById(
            AppController.episodeArrayList,
            episodeId.toString()
        )
        // The broadcast id is a season key, so it is matched against videoId joined with the
        // episode's season id; an episode missing from the list yields a key ending in "null" and
        // is ignored.
        if (this.videoId + episode?.seasonId?.seasonId == videoId) {
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.ivChangeDownloadsIcon.progress = progressValue
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(
                    mActivity!!, R.color.downloading
                )
            )
            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
        }
    }

    override fun onOfflineEpisodeDownloadStatusChanged(
        videoId: String?,
        episodeId: String?,
        status: Int
    ) {
        super.onOfflineEpisodeDownloadStatusChanged(videoId, episodeId, status)
        val episode = getCurrentDataById(
            AppController.episodeArrayList,
            episodeId.toString()
        )
        if (this.videoId + episode?.seasonId?.seasonId == videoId) {
            when (status) {
                2 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!, R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)

                }

                // For series, done shows only when the stored rows for the season match its
                // episode count; other types show done at once.
                3 -> {
                    isMultiDownloadRemoveOrDownload = false
                    if (shoDetailData?.shoType == 2 || shoDetailData?.shoType == 6) {
                        // wait until the completion of all the episode download
                        val downloadedSeasonData =
                            shoDetailData?.media?.let {
                                getCurrentSeasonDetails(
                                    it,
                                    DetailPageBaseView.currentSeasonId
                                )
                            }
                        val videoDetails =
                            OfflineDownloadDbHelper()
                                .getEpisodeVideoDetailsForSelectedSeason(
                                    videoId,
                                    DetailPageBaseView.currentSeasonId
                                )
                        if (downloadedSeasonData?.episodes?.size == videoDetails?.size) {
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                            detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                                ContextCompat.getColor(
                                    mActivity!!, R.color.tick_circle
                                )
                            )
                            detailPageBaseView.ivDownloadsInnerIcon.background =
                                ContextCompat.getDrawable(
                                    mActivity!!,
                                    R.drawable.ic_download_completed
                                )
                        } else {
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                        }
                    } else {
                        detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                        detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                        detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                            ContextCompat.getColor(
                                mActivity!!, R.color.tick_circle
                            )
                        )
                        detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                        detailPageBaseView.ivDownloadsInnerIcon.background =
                            ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)
                    }
                }

                // Failure or removal resets the button; during a multi-download removal the stored
                // row is also removed when it still exists.
                4, 5 -> {
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE

                    if (OfflineVideoDownloadService.isMultiDownloadRemoveRequest) {
                        val videoDetails = OfflineDownloadDbHelper().getVideoDetails(videoId)
                        if (videoDetails != null) {
                            activity?.let {
                                OfflineDownloadHelper().removeDownloadByVideoId(it, videoId)
                            }
                        }
                    }


                }
            }
        }
    }

    /**
     * Fewer than 2 seasons shows only the episode count; otherwise the season title with the
     * count.
     */
    override fun seasonTitleCount(title: String?, eachSeasonEpisodesLength: Int, seasonCount: Int) {
        super.seasonTitleCount(title, eachSeasonEpisodesLength, seasonCount)
        val spannableStringBuilder = if (seasonCount < 2) {
            Utils.episodeStringBuilder(
                requireContext(),
                eachSeasonEpisodesLength
            )
        } else {
            Utils.spannableStringBuilder(requireContext(), title, eachSeasonEpisodesLength)
        }
        detailPageBaseView.tvEpisodeName.setText(
            spannableStringBuilder,
            TextView.BufferType.SPANNABLE
        )
    }

    /**
     * Shows the drop-down arrow only when the season list can open.
     */
    override fun seasonDropDown(isVisible: Boolean) {
        super.seasonDropDown(isVisible)
        if (isVisible) {
            detailPageBaseView.tvEpisodeName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_drop_down_episode_detail,
                0
            )
        } else {
            detailPageBaseView.tvEpisodeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

    }


    /**
     * Reloads the overall rating after the user rates, when a pid is known.
     */
    override fun onRatingUpdated() {
        super.onRatingUpdated()
        shoDetailData?.let {
            val pid = it.pid
            if (pid != null) {
                detailsViewModel.hitOverAllRatingApi(pid)
            }
        }

    }


    override fun redirectSubscriptionPage() {
        apiRequestSubscription()
    }

    override fun describeContents(): Int {
        return 0
    }
}
