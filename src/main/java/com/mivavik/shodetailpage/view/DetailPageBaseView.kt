package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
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
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.devs.readmoreoption.ReadMoreOption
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
import com.mivavik.model.ShoRating
import com.mivavik.model.SubtitleList
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.model.Media
import com.mivavik.payment.model.PaymentDetailsResponse
import com.mivavik.payment.properties.EpisodePaperViewPaymentProperties
import com.mivavik.payment.properties.PaperViewPaymentProperties
import com.mivavik.payment.view.PaymentCheckoutFragment
import com.mivavik.payment.view.ProceedToPayBottomSheet
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.fragments.FeelersFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.player.players.OfflineShoPlayer
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.rating.AddRatingBottomSheet
import com.mivavik.rating.AudiencePercentageRatingBar
import com.mivavik.rating.FriendsRatingReviewBottomSheet
import com.mivavik.rating.RatingViewModel
import com.mivavik.rating.RatingViewModelFactory
import com.mivavik.reeliesdrama.ReeliesDaramaActivity
import com.mivavik.server.RestClient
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
import com.mivavik.views.customview.CustomTypefaceSpan
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.watchlist.model.WatchListResponse
import com.solvofen.R
import com.solvofen.databinding.FragmentDetailPageBaseViewBinding
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.properties.Delegates
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Detail page fragment that routes downloads, rating sheets, payment and donation flows, and
 * controls the promo player.
 *
 * Lint's ParcelCreator check is suppressed because the class implements Parcelable without a
 * CREATOR field.
 */
@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(),
    View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener,
    Player.Listener,
    PromoPlayerListener,
    DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {

    /**
     * The two sound states of the promo player. setVolumeControl maps OFF to player volume 0 and
     * ON to volume 1, and swaps the speaker icon to match.
     */
    enum class VolumeState {
        ON,
        OFF
    }

    /**
     * These three views are assigned in onFragmentCreated before the app-bar offset listener is
     * added, because onOffsetChanged recolours the toolbar and app bar and shows or hides the
     * group on every scroll step.
     */
    private lateinit var groupView: Toolbar
    private lateinit var groupExpand: Group
    private lateinit var groupCollapse: AppBarLayout
    private var mFeelersLastClickTime: Long = 0
    /**
     * Set to true whenever the page itself pauses the promo (pauseVideo, onStop, rating sheets).
     * onOffsetChanged resumes playback only while this is false, so scrolling back up does not
     * restart a promo the page paused on purpose.
     */
    private var isVideoPaused: Boolean? = false
    /**
     * Copied from the response in setUIDetailResponse. While it is true, doPayment sends a release
     * request instead of starting any payment or playback.
     */
    private var isGeoRestricted: Boolean = false
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    /**
     * Details of the title from the last successful regular or live response. Most handlers check
     * it for null before they act; a few dereference it with !!, which assumes the details have
     * loaded.
     */
    private var shoDetailData: Data? = null
    /**
     * Series data passed in through paymentRedirection. stripeEpisodeRedirection reads its title
     * and slug when it opens the episode payment sheet.
     */
    private var shoDetails: Data? = null
    private var intentSlug = ""
    /**
     * Assigned from the response in updateShoDetailsInUiFromResponse. Watch-later, restriction and
     * subscription requests read it, so reading it before the details have loaded throws
     * IllegalStateException.
     */
    private var studioId by Delegates.notNull<String>()
    private var mediaQty by Delegates.notNull<Int>()
    /**
     * The raw status of the loaded title. It is handed to every ViewPagerAdapter built for the
     * tabs, and the same status is checked against 4.0 in hideViewsPrivateScreening.
     */
    private var showhide: Any? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    /**
     * Created in onFragmentCreated only when a context is present. Callers use ?. or a null check,
     * so a missing dialog just skips showing or dismissing it.
     */
    private var progressLoading: ProgressDialogDarkBackground? = null
    /**
     * Slug of the first media item, set by updateDownloadViewGroup when that item has a slug.
     * playerScreen sends it to the player as "slug".
     */
    var shoDetailSlug: String = ""
    /**
     * Copied from the response in onDownloadView. A value of 0 in either count disables the series
     * download controls; null leaves them enabled.
     */
    private var seasonCount: Int? = 0
    private var episodeCount: Int? = 0
    /**
     * Episode id chosen in the single-episode download sheet. downloadDetailsForSeries looks the
     * episode up by this id when the downloadable link arrives.
     */
    private var selectedEpisodeId: String = ""
    /**
     * Both hold seconds as text from the watch-duration response. updateResumeDetails parses them
     * as floats to compute the time left, and playerScreen turns the watched value into
     * milliseconds for the player.
     */
    private var watchedDuration: String? = ""
    private var totalDuration: String? = ""
    /**
     * 1-based indices from the watch-duration response. Lookups subtract one, so episodeIndex 3
     * reads AppController.episodeArrayList[2].
     */
    private var episodeIndex: Int? = 1
    private var seasonIndex: Int? = 1
    /**
     * True while the promo was paused by scrolling the app bar toward its collapsed state.
     * onResume, playVideo and the broadcast receiver only restart playback when it is false.
     */
    private var offsetVideoPaused: Boolean? = false
    /**
     * Set by onPlayerStateChanged: false on STATE_READY and true on STATE_ENDED. Once the promo
     * has ended, none of the resume paths restart it.
     */
    private var isPromoEnded: Boolean? = false
    /**
     * Starts as an empty BottomSheetDialogFragment so that isVisible can be checked before any
     * login sheet exists. openLoginBottomSheet replaces it with the real sheet.
     */
    private var detailLoginBottomSheet: BottomSheetDialogFragment =
        BottomSheetDialogFragment()
    /**
     * Taken from the watch-duration response's isContinue flag. When true, the call-to-action
     * reads Resume and the player intents point at the stored episode and position.
     */
    private var isVideoToResume: Boolean = false
    /**
     * Id of the first media item, set together with shoDetailSlug. The single-title
     * downloadable-link request and the player intent use it.
     */
    private var shoDetailId: String = ""
    private var shoTitleName: String = ""
    /**
     * Set in initiatePromoDetails. The rating sheets read it, so opening one before the details
     * load throws; their try blocks catch and log that.
     */
    private lateinit var imageUrl: String
    private lateinit var sponsered: String
    private lateinit var studioName: String
    /**
     * Copied from shoDetailData in setUIDetailResponse, after the type-6 override in
     * updateShoDetailsInUiFromResponse may have set it to 1. The payment and rating checks compare
     * it with USER_ALLOWED (1) and AUTO_PLAY_NO (0).
     */
    private var isAllowed: Int = 0
    /**
     * The title's pid. It is passed to the rating sheets and the release request, and
     * openRatingBottomSheet compares it with the requested id.
     */
    private var masterDetailsId: String? = null
    /**
     * Created once by initializePromoPlayer and released and cleared in onDestroyView. Every other
     * use goes through ?. or a null check, so a title without a promo leaves it null.
     */
    private var promoPlayer: ExoPlayer? = null
    private var videoStartTime: Long = 0
    /**
     * Null until setVolumeControl first runs. volumeControl treats null the same as OFF, so the
     * first tap turns the sound on.
     */
    private var volumeState: VolumeState? = null

    //Sub
    private var detailPaymentCheckout: BottomSheetDialogFragment =
        BottomSheetDialogFragment()
    /**
     * Rental days, hours and value copied from accessPeriod in setSubtitleAccessPeriod. They keep
     * their empty defaults when the response has no access period.
     */
    private var rentalValidtity: String = ""
    private var rentalWatchTime: String = ""
    private var rentalValue: String = ""
    /**
     * Set to the same image URL as imageUrl in initiatePromoDetails.
     */
    private var checkoutStudioPicture: String = ""

    //Mark as Watched
    private var playerWatchLaterVideoId: String = ""
    private var watchLaterState: Int = 0


    //Multiple Downloads
    private var isMultiDownloadRemoveOrDownload: Boolean = false
    /**
     * Download quality options from the offline download response for a single title. Entries are
     * read by offlineDownloadSelectedPostion, and the list is serialized into each stored download
     * record.
     */
    private var offlineDownloadData: List<OfflineDownload>? = mutableListOf()
    private var offlineDownloadSeriesData: MutableList<Data>? = mutableListOf()
    /**
     * Index of the quality picked in a download sheet. It indexes the quality lists directly, and
     * hitOfflineDownloadSeriesData receives it plus one.
     */
    private var offlineDownloadSelectedPostion: Int = 0

    //Rating
    private var friendRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var audiencePercentageRatingBar: BottomSheetDialogFragment =
        BottomSheetDialogFragment()
    /**
     * The overall audience rating as text, filled in shoDataDetails and passed to the friends
     * rating sheet.
     */
    private var shoAudienceRating: String = ""
    /**
     * The user's own rating points and feedback from the rating response, passed to
     * AddRatingBottomSheet so it opens prefilled. Points stay "0" until a non-zero rating arrives.
     */
    private var shoRatingPoints: String = "0"
    private var ratingFeedBack: String = ""
    private lateinit var ratingViewModel: RatingViewModel

    private var addRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * Shared by onclickDelay (1000 ms window) and shareTextUrl (500 ms window). A tap accepted by
     * one therefore also starts the window of the other.
     */
    private var mLastClickTime: Long = 0

    /**
     * Episode passed in through paymentRedirection. stripeEpisodeRedirection and
     * onStripePaymentRequested read it.
     */
    private var episodeDetails: Data? = null
    /**
     * Checked with isInitialized before each use, and refreshed with new details after a response
     * when its fragment is active.
     */
    private lateinit var feelersFragment: FeelersFragment
    /**
     * The title's pid as text. Offline records for a single title are keyed by it, while series
     * records use videoId followed by a season id.
     */
    private var videoId = ""
    private var thumbnailImageUrl = ""
    /**
     * Text form of shoDetailData.shoType, set when regular details load and compared with "1",
     * "2", "4" and "6" throughout. downloadsClicked and shareTextUrl parse it back to an Int, so
     * it must hold a number by then.
     */
    private var shoType = ""
    /**
     * The title's slug, used for the page-view and watch-duration requests and as the last part of
     * the share link.
     */
    private var slug = ""
    private var studioSlug = ""
    private var studioProfilePic = ""
    /**
     * Header poster URL picked by initiatePromoDetails from the first image field that is present.
     */
    private var posterImageUrl = ""
    private var bundleValue: Bundle? = null
    private var isInternetConnected = true

    lateinit var casts: String
    lateinit var genres: String
    lateinit var duration: String
    lateinit var contentCertification: String
    lateinit var shoShortDescription: String
    lateinit var releaseYear: String
    private var isPlayWhenReady = true
    private var isDownloaded = true

    /**
     * This page's own title, download slug and type, set from the arguments in onCreateView;
     * reading them earlier throws IllegalStateException.
     */
    private var detailViewSlug by Delegates.notNull<String>()
    /**
     * Starts as the page slug and becomes the page slug followed by the season id in
     * onEpisodeValueUpdated. playerScreen hands it to OfflineShoPlayer as "SLUG".
     */
    private var downloadSlug by Delegates.notNull<String>()
    private var detailViewLive = 3
    /**
     * This page's own views; reading them before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detailPageBaseView: FragmentDetailPageBaseViewBinding

    // Shared detail page state used across screens.
    companion object {
        /**
         * The watch-later flag of the last loaded title, written in setUIDetailResponse.
         */
        private var isWatchLater: Int = 0
        /**
         * Static, so callBack and redirectSubscription reach the page without holding a reference
         * to it. onCreateView sets it and onDestroyView clears it.
         */
        private var promoPlayerListener: PromoPlayerListener? = null
        /**
         * The title and type of the detail page (this or a MicroSeriesDetailPage) whose view was
         * created or that resumed last, which AboutFragment reads; reading the slug before any
         * page set it throws IllegalStateException.
         */
        var detailViewSlug by Delegates.notNull<String>()
        var detailViewLive = 3
        /**
         * Id of the season selected in the episodes tab, set by onEpisodeValueUpdated. Being
         * static, it is shared by every page, and series download keys are formed as videoId
         * followed by this value.
         */
        var currentSeasonId = ""
        /**
         * Set to true when the user turns the promo sound on in volumeControl.
         */
        var isDetailAudio = false

        /**
         * USER_ALLOWED and AUTO_PLAY_YES are both 1 and AUTO_PLAY_NO is 0. The code compares them
         * with isAllowed, not with any auto-play setting.
         */
        private const val USER_ALLOWED = 1
        private const val AUTO_PLAY_YES = 1
        private const val AUTO_PLAY_NO = 0
        private const val MONETIZATION_RENT = 1
        private const val MONETIZATION_SUBSCRIPTION = 8
        private const val MONTIZATION_PURCHASE = 2
        private const val MONTIZATION_ADS = 6
        private const val MONTIZATION_FREE = 5

        private const val VIDEO_START_RESUME = "VideoStartResume"
        private const val PAGE = "Page"
        private const val PAGE_END = "PageEnd"

        private const val SCREEN_VISIBLE = "ScreenVisible"

        private const val SCREEN_HIDDEN = "ScreenHidden"
        private const val DONATION_PAYMENT = "donationPayment"
        private const val SCREEN_HIDDEN_VALUE = 2
        private const val BASE_PAYMENT = 1
        private const val MONETIZATION_MOVIE_IN_LIVE = 5
        private const val IS_AUTO_PLAY = "IS_AUTO_PLAY"

        /**
         * Stores only the slug, so the type key is absent and onCreateView uses its fallback type.
         */
        @JvmStatic
        fun newInstance(slug: String): Fragment? {
            val fragment: Fragment = DetailPageBaseView()
            val bundle = Bundle()
            bundle.putString(Constants.INTENT_KEY_SLUG, slug)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Resumes the promo on the page whose view was created last. It does nothing when no such
         * view exists.
         */
        fun callBack() {
            promoPlayerListener?.playVideo()
        }

        /**
         * Sends the page whose view was created last to the subscription screen, through
         * redirectSubscriptionPage.
         */
        fun redirectSubscription() {
            promoPlayerListener?.redirectSubscriptionPage()
        }

        /**
         * Packs each value under its own upper-case key, plus the auto-play flag under
         * IS_AUTO_PLAY. shoType is stored through toString, so a null arrives as the text "null".
         */
        fun newInstance(
            castIds: String?,
            tags: String?,
            genrenames: String?,
            releaseYear: String?,
            duration: String?,
            contentRating: String?,
            originalURl: String?,
            caption: String?,
            shortDescription: String?,
            description: String?,
            rating: String?,
            shoType: String?,
            shoDetailId: String?,
            shoDetailSlug: String?,
            shoTitleName: String?,
            monetization: String?,
            uniqueViewCount: String?,
            length: String?,
            webviewUrl: String?,
            defaultCurrencyType: String?,
            autoPlay: Boolean,
            releaseDate: String?
        ): DetailPageBaseView {
            val args = Bundle().apply {
                putString("CASTID", castIds)
                putString("TAGS", tags)
                putString("GENRENAMES", genrenames)
                putString("RELEASEYEAR", releaseYear)
                putString("DURATION", duration)
                putString("CONTENTRATING", contentRating)
                putString("ORIGINALURL", originalURl)
                putString("CAPTION", caption)
                putString("SHORTDESCRIPTION", shortDescription)
                putString("DESCRIPTION", description)
                putString("RATING", rating)
                putString("SHOTYPE", shoType.toString())
                putString("SHODETAILID", shoDetailId)
                putString("SHODETAILSLUG", shoDetailSlug)
                putString("SHOTITLENAME", shoTitleName)
                putString("MONETIZATION", monetization)
                putString("UNIQUEVIEWCOUNT", uniqueViewCount)
                putString("LENGTH", length)
                putString("DEFAULTCURRENCYTYPE", defaultCurrencyType)
                putString("WEBVIEWURL", webviewUrl)
                putBoolean(IS_AUTO_PLAY, autoPlay)
                putString("RELEASEDATE", releaseDate)
            }
            return DetailPageBaseView().apply { arguments = args }
        }
    }

    /**
     * Returns the binding. The monetization helpers use it instead of the field directly.
     */
    private fun getDetailPageBaseView() = detailPageBaseView

    //Subtitle
    private lateinit var subtitleLists: ArrayList<SubtitleList>


    /**
     * Created in onFragmentCreated for PlayerBaseView. playerScreen adds extras to it and replaces
     * it for types "2" and "6", so the replacement is what later play taps reuse.
     */
    private lateinit var intent: Intent

    /**
     * Kept so showScreenRestrictionBottomSheet can check whether a restriction sheet is already
     * visible before it creates another.
     */
    lateinit var screenRestrictionBottomSheet: ScreenRestrictionDialog

    // Pauses or resumes the promo player when another screen asks for it
    private val getPromoPlayerPlaybackResumeState: BroadcastReceiver = object : BroadcastReceiver() {
        // The extra defaults to false, so a broadcast without IS_REQUIRED pauses the promo.
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                promoPlayerPlayBackState(intent.getBooleanExtra("IS_REQUIRED", false))
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before anything else here or in onFragmentCreated touches the
        // views.
        detailPageBaseView = FragmentDetailPageBaseViewBinding.inflate(inflater, container, false)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Clears the global episode list so lookups by index or id do not use episodes left over
        // from a previously opened page.
        AppController.episodeArrayList.clear()
        // The !! makes the slug argument a precondition: without it this line throws
        // NullPointerException and the view is not created.
        detailViewSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        downloadSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        // Falls back to 3 when no type was passed.
        detailViewLive =
            if (arguments?.containsKey(Constants.INTENT_KEY_TYPE) == true) arguments?.getInt(Constants.INTENT_KEY_TYPE)!! else 3
        // AboutFragment reads the title and type of the page shown last.
        Companion.detailViewSlug = detailViewSlug
        Companion.detailViewLive = detailViewLive
        // Kept in the companion object, so it points at the latest instance to create its view,
        // until that view is destroyed.
        promoPlayerListener = this
        return detailPageBaseView.root
    }

    /**
     * Runs after the view exists. It registers the promo receiver, creates the view models, starts
     * the detail request, attaches observers, wires every click target to onClick, and sets the
     * live or regular layout.
     */
    override fun onFragmentCreated() {
        super.onFragmentCreated()
        try {
            val factory = RatingViewModelFactory()
            // The default player intent. playerScreen may replace it with the series or type-6
            // player.
            intent = Intent(activity, PlayerBaseView::class.java)

            // Registered for local broadcasts with Constants.KEY_IS_REQUIRED_TO_PLAY and
            // unregistered in onDestroyView, so only a page with a live view reacts to pause or
            // resume requests.
            LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(
                getPromoPlayerPlaybackResumeState,
                IntentFilter(Constants.KEY_IS_REQUIRED_TO_PLAY)
            )
            // The view models and the detail request are only created while the fragment is
            // attached. initObserver and the watch-later code check isInitialized for that reason.
            if (isAdded) {
                detailsViewModelFactory = DetailsViewModelFactory()
                detailsViewModel =
                    ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
                Logger().logInfo("ivProfileImage4 $detailViewSlug")
                // The request starts before initObserver attaches observers; a LiveData observer
                // still receives the latest value when it becomes active, so an early response is
                // not lost.
                onDetailApiResponse(detailViewSlug, detailViewLive)
                ratingViewModel = ViewModelProvider(this, factory)[RatingViewModel::class.java]

            }
            studioName = ""

            // initObserver attaches observers only when the lifecycle is at least STARTED, so the
            // timing of this callback decides whether the page reacts to responses at all.
            initObserver()
            groupView = detailPageBaseView.toolbar
            groupExpand = detailPageBaseView.group
            groupCollapse = detailPageBaseView.appBarLayout
            context?.let {
                progressLoading = ProgressDialogDarkBackground(it)
            }

            detailPageBaseView.llBackHome.setOnClickListener(this)
            detailPageBaseView.moviePrice.setOnClickListener(this)
            detailPageBaseView.moviePriceFooter.setOnClickListener(this)
            detailPageBaseView.cvWatchLaterHeader.setOnClickListener(this)
            detailPageBaseView.moviePriceCoin.setOnClickListener(this)
            detailPageBaseView.cvShareHeader.setOnClickListener(this)
            detailPageBaseView.back.setOnClickListener(this)
            detailPageBaseView.ivCasting.setOnClickListener(this)
            detailPageBaseView.downloadsViewgroup.setOnClickListener(this)
            detailPageBaseView.cvWatchLaterHeader.setOnClickListener(this)
            detailPageBaseView.ivWatchLater.setOnClickListener(this)
            detailPageBaseView.ivShoDownloads.setOnClickListener(this)
            detailPageBaseView.moviePriceCoinFooter.setOnClickListener(this)
            detailPageBaseView.parentRating.setOnClickListener(this)
            detailPageBaseView.cvWatchLaterFooter.setOnClickListener(this)
            detailPageBaseView.cvShareHeaderFooter.setOnClickListener(this)
            detailPageBaseView.sharePromo.setOnClickListener(this)
            detailPageBaseView.ivVolumeControl.setOnClickListener(this)
            detailPageBaseView.userRatingParent.setOnClickListener(this)
            detailPageBaseView.audienceRatingSection.setOnClickListener(this)
            detailPageBaseView.ratingSectionEmpty.setOnClickListener(this)
            detailPageBaseView.subscriberSection.setOnClickListener(this)
            detailPageBaseView.ccSupportUs.setOnClickListener(this)
            subtitleLists = ArrayList()
            // Added only after groupView, groupExpand and groupCollapse are assigned above,
            // because the listener reads them.
            detailPageBaseView.appBarLayout.addOnOffsetChangedListener(this)
            // initView sets ivCasting for the live or regular layout; the casting-support check
            // below runs after it and has the final say on that icon.
            initView()
            if (DatabaseHelper().loggedInStatus) {
                Utils().hitImpressionApiRequest()
            }


            // Comparing with true treats a null support status the same as false, hiding the icon.
            if (AppController.castingSupportStatus == true) {
                detailPageBaseView.ivCasting.visibility = View.VISIBLE
            } else {
                detailPageBaseView.ivCasting.visibility = View.GONE
            }


        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Cleared whenever a price, schedule or restriction blocks playback. downloadOption reads it
     * after setPriceMonitization to enable or disable series downloads.
     */
    private var isVideoAvailable = true

    /**
     * Switches the call-to-action to the coin buttons. For monetization 2 it hides the coin and
     * subscriber sections and shows Resume or the without-ads text. Otherwise it shows the
     * isolated currency symbol followed by the formatted amount of the first price, ignores later
     * prices, and makes the coin buttons unclickable when no price exists.
     */
    private fun setCoinsMonitization(shoDetailData: Data) {
        isVideoAvailable = true
        detailPageBaseView.moviePriceCoin.visibility = View.VISIBLE
        detailPageBaseView.moviePriceCoinFooter.visibility = View.VISIBLE
        detailPageBaseView.moviePrice.visibility = View.GONE
        // The footer button is made INVISIBLE, not GONE, so the footer keeps its layout space.
        detailPageBaseView.moviePriceFooter.visibility = View.INVISIBLE

        if (shoDetailData.monetization == 2) {
            detailPageBaseView.subscriberSection.visibility = View.GONE
            detailPageBaseView.coinSection.visibility = View.GONE
            detailPageBaseView.coinSectionFooter.visibility = View.GONE
            detailPageBaseView.dividerFooter.visibility = View.GONE
            detailPageBaseView.dividerDetail.visibility = View.GONE
            // Resume state wins: the plain price buttons return and updateResumeDetails writes the
            // time left, instead of the without-ads offer.
            if (isVideoToResume) {
                detailPageBaseView.moviePrice.visibility = View.VISIBLE
                detailPageBaseView.moviePriceFooter.visibility = View.VISIBLE
                detailPageBaseView.moviePriceCoin.visibility = View.GONE
                detailPageBaseView.moviePriceCoinFooter.visibility = View.GONE
                updateResumeDetails()
            } else {
                detailPageBaseView.textView2.text = getString(R.string.watch_now_without_ads)
                detailPageBaseView.movieTextCoinFooter.text =
                    getString(R.string.watch_now_without_ads)
                detailPageBaseView.tvSubscriptionMessage.text =
                    getString(R.string.to_watch_without_ads)
                detailPageBaseView.subscriberSection.visibility = View.VISIBLE
            }
            subscriptionMessage(shoDetailData)

        } else {
            if (shoDetailData.prices != null) {

                detailPageBaseView.tvWith.visibility = View.GONE
                detailPageBaseView.tvWithFooter.visibility = View.GONE

                // Having a price list marks the video as not yet available, which also disables
                // series downloads in downloadOption.
                isVideoAvailable = false
                if (!shoDetailData.prices!!.isEmpty()) {
                    setTextView(
                        detailPageBaseView.tvCoinCount,
                        Utils.isolateCurrencySymbol(shoDetailData.prices!![0].currency) + Utils().decimalFormat(
                            shoDetailData.prices!![0].amount
                        )
                    )
                    setTextView(
                        detailPageBaseView.tvCoinCountFooter,
                        Utils.isolateCurrencySymbol(shoDetailData.prices!![0].currency) + Utils().decimalFormat(
                            shoDetailData.prices!![0].amount
                        )
                    )

                } else {
                    detailPageBaseView.moviePriceCoin.isClickable = false
                    detailPageBaseView.moviePriceCoinFooter.isClickable = false
                }
            } else {
                detailPageBaseView.moviePriceCoin.isClickable = false
                detailPageBaseView.moviePriceCoinFooter.isClickable = false
            }
        }
    }

    /**
     * Creates a new restriction sheet only when none exists or the current one is hidden, so
     * repeated triggers do not stack sheets. The zero and empty strings are fixed arguments; the
     * video and studio ids come from this page, and reading studioId throws before details have
     * loaded.
     */
    override fun showScreenRestrictionBottomSheet(screenRestrictionDialog: ScreenRestrictionDialog.ScreenRestrictionTag) {
        if (!this::screenRestrictionBottomSheet.isInitialized ||
            (this::screenRestrictionBottomSheet.isInitialized && !screenRestrictionBottomSheet.isVisible)
        ) {
            screenRestrictionBottomSheet = ScreenRestrictionDialog
                .newInstance(
                    this,
                    screenRestrictionDialog,
                    0,
                    "",
                    "",
                    videoId,
                    studioId
                )

            activity?.supportFragmentManager?.let {
                screenRestrictionBottomSheet.show(
                    it,
                    "add_to_album"
                )
            }
        }
    }

    /**
     * A playing status of 0 turns the promo sound on; any other value mutes it.
     */
    override fun playerCheck(playingStatus: Int) {
        super.playerCheck(playingStatus)

        if (playingStatus == 0) {
            setVolumeControl(VolumeState.ON)
        } else {
            setVolumeControl(VolumeState.OFF)
        }
    }

    private fun castingSectionVisibility(isVideoAvailable: Boolean) {
        detailPageBaseView.castingSection.visibility = View.GONE
    }

    /**
     * Type 4 hides watch-later, share, download, casting and reaction controls and shows the live
     * badges. Other types show those controls and give ivCasting the platform share icon.
     */
    private fun initView() {
        // Content type 4 is a live stream
        if (detailViewLive == 4) {
            detailPageBaseView.cvWatchLaterHeader.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.GONE
            detailPageBaseView.cvShareHeader.visibility = View.GONE
            detailPageBaseView.ivShare.visibility = View.GONE
            detailPageBaseView.tvIvShareTitle.visibility = View.GONE
            detailPageBaseView.cvShareHeaderFooter.visibility = View.INVISIBLE
            detailPageBaseView.cvWatchLaterFooter.visibility = View.INVISIBLE
            detailPageBaseView.audienceReaction.visibility = View.GONE
            detailPageBaseView.ivPlayingLive.visibility = View.VISIBLE
            detailPageBaseView.ivPlayingLiveToolBar.visibility = View.VISIBLE
            detailPageBaseView.castingSection.visibility = View.GONE
            detailPageBaseView.ivCasting.visibility = View.GONE
        } else {
            detailPageBaseView.cvWatchLaterHeader.visibility = View.VISIBLE
            detailPageBaseView.cvShareHeader.visibility = View.VISIBLE
            detailPageBaseView.ivShare.visibility = View.VISIBLE
            detailPageBaseView.tvIvShareTitle.visibility = View.VISIBLE
            detailPageBaseView.cvShareHeaderFooter.visibility = View.VISIBLE
            detailPageBaseView.cvWatchLaterFooter.visibility = View.VISIBLE
            detailPageBaseView.audienceReaction.visibility = View.VISIBLE
            detailPageBaseView.ivPlayingLive.visibility = View.GONE
            detailPageBaseView.ivPlayingLiveToolBar.visibility = View.GONE
            detailPageBaseView.ivCasting.visibility = View.VISIBLE
            detailPageBaseView.castingSection.visibility = View.GONE
            detailPageBaseView.ivCasting.setImageResource(android.R.drawable.ic_menu_share)
        }
    }

    /**
     * The two requests publish to different LiveData (shoLiveDetailsResponse and
     * shoDetailsResponse), handled by getShoLiveDetailsResponse and getShoDetailsResponse.
     */
    private fun onDetailApiResponse(detailViewSlug: String, detailViewLive: Int) {
        if (detailViewLive == 4) {
            detailsViewModel.hitLiveDetailsApiResponse(detailViewSlug)
        } else {
            detailsViewModel.hitDetailsApiResponse(detailViewSlug)
        }
    }

    /**
     * Rebuilds the page with the same slug and type so the new theme is applied. When frame_layout
     * holds no fragment, nothing is added and the transaction is never committed.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val detailsPageFragment: Fragment? =
            parentFragmentManager.findFragmentById(R.id.frame_layout)
        // The removal and the add are one back-stack entry, so back brings the removed page back.
        val transaction = parentFragmentManager.beginTransaction()
        if (detailsPageFragment != null) {
            transaction.remove(detailsPageFragment)
                .setCustomAnimations(0, 0)
        }
        val detailsPageFragmentTheme = DetailPageBaseView()
        val bundle = Bundle()
        bundle.putString(Constants.INTENT_KEY_SLUG, detailViewSlug)
        // Passing the type keeps a live page live after the rebuild; without it the new page would
        // use the fallback type.
        bundle.putInt(Constants.INTENT_KEY_TYPE, detailViewLive)
        detailsPageFragmentTheme.setArguments(bundle)
        if (detailsPageFragment != null) {
            transaction
                .add(R.id.frame_layout, detailsPageFragmentTheme)
                .addToBackStack(DetailPageBaseView::class.java.simpleName)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss();
        }
    }

    /**
     * Unregistering comes first so the receiver is removed even when releasing the player throws.
     * With no promo player, the !! throws, the catch logs it, and the field simply stays null.
     */
    override fun onDestroyView() {
        try {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(getPromoPlayerPlaybackResumeState)
            promoPlayer!!.release()
            promoPlayer = null
        } catch (e: Exception) {
            Logger().logError(e)
        }
        // Clears the static listener only if it still points at this page, so a newer page that
        // registered since keeps its registration.
        if (promoPlayerListener === this) promoPlayerListener = null
        super.onDestroyView()
    }

    /**
     * Publishes this page's slug and type to the companion again, then restarts the promo only if
     * it has not ended, was not paused by scrolling, no login or rating sheet is showing, and this
     * page is the fragment in frame_layout.
     */
    override fun onResume() {
        super.onResume()
        // AboutFragment reads the title and type of the page shown last.
        Companion.detailViewSlug = detailViewSlug
        Companion.detailViewLive = detailViewLive
        try {
            Log.e("PlayPromoVideo", "playPromo")
            // Cleared before the checks, so a later scroll can resume playback even when the other
            // conditions stop it here.
            isVideoPaused = false
            val currentFragment = activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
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

    /**
     * Marks the promo as paused by the page and stops it only if it is currently playing.
     */
    override fun onStop() {
        try {
            isVideoPaused = true
            if (promoPlayer != null && promoPlayer!!.isPlaying) promoPlayer?.playWhenReady =
                false
        } catch (e: java.lang.Exception) {
            Logger().logError(e)
        }
        super.onStop()
    }

    /**
     * A false request always pauses. A true request resumes only a promo that exists, is not
     * ended, is not already playing and was not paused by scrolling.
     */
    private fun promoPlayerPlayBackState(isRequiredToPlay: Boolean) {
        try {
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

    /**
     * Always pauses on pause; onResume decides whether to restart.
     */
    override fun onPause() {
        try {
            Log.e("VideoOnpaused", "VideoOnPaused")
            pauseVideo()
        } catch (e: java.lang.Exception) {
            Logger().logError(e)
        }
        super.onPause()
    }

    /**
     * Routes taps from the views wired in onFragmentCreated. The downloads progress view group is
     * only given this listener later, by the download handlers, so its case matches only after
     * that.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back_home -> {
                onRedirectToHome()
            }

            // All four price and coin buttons, header and footer, run the same payment routing.
            R.id.movie_price, R.id.movie_price_coin, R.id.movie_price_footer, R.id.movie_price_coin_footer -> {
                onClickMoviePrice()
            }

            R.id.back -> {
                mActivity?.onBackPressed()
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

            // The download view, the progress view and the download icon all start the same
            // download routing.
            R.id.downloads_viewgroup, R.id.downloads_progress_viewgroup, R.id.iv_sho_downloads -> {
                videoDownload()
            }
        }
    }

    private fun onClickCasting() {
        onclickDelay()
    }

    /**
     * Returns true, meaning ignore the tap, when less than 1000 ms have passed since the last
     * accepted tap; otherwise it records the time and returns false. Example: taps at 5000 ms and
     * 5600 ms, then 6100 ms; the second is ignored and does not move the mark, so the third is
     * accepted.
     */
    private fun onclickDelay(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Logged-out users get the download controls re-enabled and the login sheet. Logged-in users
     * get a snackbar for geo-restricted titles, the restriction sheet for non-downloadable titles,
     * or the download flow. The !! requires the details to have loaded.
     */
    private fun videoDownload() {
        if (DatabaseHelper().getLoggedInStatus()) {
            shoDetailData!!.let {
                if (it.isGeoRestricted) {
                    SimpleCustomSnackbar.make(
                        detailPageBaseView.parent,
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
            detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
            detailPageBaseView.downloadsViewgroup.setEnabled(true)
            detailPageBaseView.tvShoDownloadsTitle.alpha = 1f
            detailPageBaseView.ivShoDownloads.alpha = 1f
            openLoginBottomSheet()
        }

    }

    private fun checkPermission() {
        downloadsClicked()
    }

    /**
     * Asks the shared audio player to toggle first, then flips the promo sound. A null state
     * counts as off, so the first tap turns the sound on.
     */
    private fun volumeControl() {
        AudioPlayerManager.playerPlayPauseRequest()

        if (volumeState == VolumeState.ON) {
            setVolumeControl(VolumeState.OFF)
        } else {
            setVolumeControl(VolumeState.ON)
            isDetailAudio = true
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun downloadsClicked() {
        // True for every type except "1"; the status callbacks reset it.
        isMultiDownloadRemoveOrDownload = shoType != "1"

        // toInt requires shoType to hold a number here; an empty or non-numeric value throws
        // NumberFormatException.
        val basicData =
            BasicDataDownload(detailViewSlug, shoTitleName, shoType.toInt(), "")
        // A preference stored as the text "true" or "false", defaulting to "false". When "true",
        // the delete/pause sheet is opened with its fourth argument set to true.
        val deviceTypeCount = AppController.getStringPreference(
            "defaultDownloadQuality",
            "false"
        )
        // Looked up by the plain videoId. The episode rows for the season come from
        // EpisodesFragment.currentSeasonListId.
        val offlineVideoData = OfflineDownloadDbHelper().getVideoDetails(videoId)
        val offlineEpisodeData =
            OfflineDownloadDbHelper().getDownloadedEpisodeDetails(
                videoId,
                EpisodesFragment.currentSeasonListId
            )
        // Without a network connection, no sheet opens and nothing changes.
        if (!Utils.checkNetConnection(mActivity!!)) {
            snackBarBuilder(
                context,
                "failure",
                requireContext().resources.getString(R.string.msg_no_internet)
            )
            return
        }
        // Status 1 is a paused download. If nothing else is queued or downloading, it resumes
        // directly; otherwise the user is told it will wait, and its status is set back to 0.
        if (offlineVideoData?.downloadStatus == 1) {
            val queuedList = OfflineDownloadDbHelper().queueVideoList
            val downloadingList =
                OfflineDownloadDbHelper().downloadingVideoDetails

            if (queuedList?.isEmpty() == true && downloadingList?.isEmpty() == true) {
                // The network is checked again here against the application context, since the
                // resume call runs outside the page.
                if (Utils.checkNetConnection(AppController.instance)) {
                    context?.let { OfflineDownloadHelper().resumeDownloadingVideo(it, videoId) }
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
                OfflineDownloadDbHelper().updateDownloadingStatus(videoId, 0)
            }
        } else {
            // The season counts as fully recorded when the number of stored episode rows equals
            // the number of episodes in the global list. Example: 8 stored rows and 8 listed
            // episodes take this branch; a null list never matches.
            if (offlineEpisodeData?.size == AppController.episodeArrayList.size) {
                // Status 3 is a completed download, so the delete/pause sheet opens.
                if (offlineVideoData?.downloadStatus == 3) {
                    activity?.supportFragmentManager?.let { manager ->
                        OfflineDownloadBottomSheetFragment
                            .newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                false,
                                offlineDownloadData,
                                basicData,
                                shoType == "1"
                            )?.show(manager, "add_to_album")
                    }
                } else {
                    activity?.supportFragmentManager?.let { manager ->
                        if (offlineVideoData != null && deviceTypeCount == "false" && offlineVideoData.downloadStatus != 5) {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                false,
                                offlineDownloadData,
                                basicData,
                                shoType == "1"
                            )
                        } else {
                            if (offlineVideoData != null && deviceTypeCount == "true" && offlineVideoData.downloadStatus != 5) {
                                OfflineDownloadBottomSheetFragment.newInstance(
                                    "fragmentDeletepauseBottomBinding",
                                    true,
                                    this,
                                    true,
                                    offlineDownloadData,
                                    basicData,
                                    shoType == "1"
                                )
                            } else {
                                OfflineDownloadBottomSheetFragment.newInstance(
                                    "fragmentOfflinedownloadBottomBinding",
                                    true,
                                    this,
                                    false,
                                    offlineDownloadData,
                                    basicData,
                                    shoType == "1"
                                )
                            }
                        }?.show(manager, "add_to_album")
                    }
                }
            } else {
                // Season records are keyed by videoId followed by the season id, the same key that
                // onOfflineDownloadSeriesSuccessResponse stores them under.
                val data = OfflineDownloadDbHelper()
                    .getEpisodeVideoDetailsForSelectedSeason(
                        "$videoId${EpisodesFragment.currentSeasonListId}",
                        EpisodesFragment.currentSeasonListId
                    )
                // Missing rows, or fewer rows than listed episodes, offer a new download; a full
                // match offers delete or pause.
                if (data.isNullOrEmpty() || data.size != AppController.episodeArrayList.size) {
                    activity?.supportFragmentManager?.let {
                        OfflineDownloadBottomSheetFragment
                            .newInstance(
                                "fragmentOfflinedownloadBottomBinding",
                                true,
                                this,
                                false,
                                offlineDownloadData,
                                basicData,
                                shoType == "1"
                            )?.show(it, "add_to_album")
                    }
                } else {
                    activity?.supportFragmentManager?.let { manager ->
                        OfflineDownloadBottomSheetFragment
                            .newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                false,
                                offlineDownloadData,
                                basicData,
                                shoType == "1"
                            )?.show(manager, "add_to_album")
                    }
                }
            }
        }
    }

    /**
     * Pauses the promo before showing the login sheet. The visibility check keeps a second tap
     * from opening another sheet.
     */
    private fun openLoginBottomSheet() {
        if (!detailLoginBottomSheet.isVisible) {
            pauseVideo()
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance(
                "",
                ""
            )!!
            detailLoginBottomSheet.show(
                requireActivity().supportFragmentManager,
                "add_to_album"
            )
        }
    }

    /**
     * Records that the page paused the promo so that scroll-based resuming leaves it alone.
     */
    override fun pauseVideo() {
        isVideoPaused = true
        promoPlayer?.playWhenReady = false
    }

    /**
     * Logged-in users get the audience rating sheet, unless it is already showing; the promo is
     * paused while it is open. If imageUrl is not set yet, the exception is caught and logged and
     * no sheet appears.
     */
    private fun overAllAudiencePercentage() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                Log.e("ShhoDetailId", shoDetailId)
                Log.e("ShhoDetailSlug", shoDetailSlug)
                // Only open the sheet when it is not already showing
                if (!audiencePercentageRatingBar.isVisible) {
                    audiencePercentageRatingBar =
                        AudiencePercentageRatingBar.newInstance(masterDetailsId, shoTitleName, imageUrl)!!
                    activity?.supportFragmentManager?.let {
                        audiencePercentageRatingBar.show(
                            it,
                            "audience_rating"
                        )
                    }
                    promoPlayer?.playWhenReady = false
                    isVideoPaused = true
                }
            } catch (ex: Exception) {
                Logger().logError(ex)
            }
        } else {
            openLoginBottomSheet()
        }
    }

    /**
     * Same pattern as the audience sheet: logged-out users get the login sheet, and an existing
     * visible sheet is not duplicated.
     */
    private fun openFriendsRatingBottomSheet() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                // Only open the sheet when it is not already showing
                if (!friendRatingBottomSheet.isVisible) {
                    friendRatingBottomSheet = FriendsRatingReviewBottomSheet.newInstance(
                        masterDetailsId,
                        shoType,
                        shoTitleName,
                        imageUrl,
                        shoAudienceRating
                    )!!
                    activity?.supportFragmentManager?.let {
                        friendRatingBottomSheet.show(it, "tag")
                    }
                    pauseVideo()
                }
            } catch (ex: Exception) {
                Logger().logError(ex)
            }
        } else {
            openLoginBottomSheet()
        }
    }

    private fun addUserRating() {
        val guestUserStatus = DatabaseHelper().guestUserStatus
        // Debounced through onclickDelay, so rating taps within 1000 ms of an accepted tap
        // elsewhere on the page are ignored too.
        if (onclickDelay()) return
        // Rating is allowed for an allowed rental, an allowed purchase, or a free title that is
        // not scheduled. Example: monetization 1 with isAllowed 0 and scheduled false gives false,
        // so the purchase branch below calls onClickBuyBtn.
        val canShowRating: Boolean = when {
            shoDetailData?.monetization == MONETIZATION_RENT && isAllowed == USER_ALLOWED ->
                true
            shoDetailData?.monetization == MONTIZATION_PURCHASE && isAllowed == USER_ALLOWED -> true
            shoDetailData?.monetization == MONTIZATION_FREE && !shoDetailData!!.scheduled -> true
            else -> false
        }

        // A subscription title the user cannot play opens the subscription screen instead of any
        // rating sheet.
        if (shoDetailData?.monetization == MONETIZATION_SUBSCRIPTION
            && shoDetailData?.isAllowed == AUTO_PLAY_NO
        ) {
            apiRequestSubscription()
            return
        }

        try {
            if (canShowRating) {
                detailPageBaseView.userRatingParent.isClickable = true
                pauseVideo()
                if (!addRatingBottomSheet.isVisible) {
                    addRatingBottomSheet =
                        AddRatingBottomSheet.newInstance(
                            masterDetailsId, shoType, shoTitleName,
                            imageUrl, shoRatingPoints, ratingFeedBack,
                        )!!
                    activity?.supportFragmentManager?.let {
                        addRatingBottomSheet.show(it, "rating")
                    }
                }
            } else {
                when {
                    // Only an unscheduled rental that is not allowed leads to the buy flow; every
                    // other blocked case ignores the tap.
                    shoDetailData?.scheduled == false && shoDetailData?.monetization == MONETIZATION_RENT && isAllowed == AUTO_PLAY_NO -> {
                        detailPageBaseView.userRatingParent.isClickable = true
                        onClickBuyBtn()
                    }

                    else -> {}
                }
            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    private fun onRedirectToHome() {
        // New-task plus clear-task flags drop the current activity stack, so back from the
        // dashboard does not return here.
        val intent = Intent(context, DashboardBaseView::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context?.startActivity(intent)
    }

    private fun onClickMoviePrice() {
        checkLoginStatus()
    }

    /**
     * A subscription title the user cannot play goes to the subscription screen. Everything else
     * goes through doPayment, whose exceptions are logged.
     */
    private fun checkLoginStatus() {
        if ((shoDetailData != null)
            && (shoDetailData!!.monetization == MONETIZATION_SUBSCRIPTION)
            && isAllowed == AUTO_PLAY_NO
        ) {
            apiRequestSubscription()
        } else {
            try {
                doPayment()
            } catch (ex: Exception) {
                Logger().logError(ex)
            }
        }
    }

    /**
     * The first matching case wins: geo restriction, then subscription not allowed, rental not
     * allowed, monetization 2, a free unscheduled live title, and finally live or regular
     * playback. Example: an allowed rental of type 1 skips every case and reaches onClickPlayBtn.
     */
    private fun doPayment() {
        if (isGeoRestricted) {
            // The release request needs masterDetailsId, while the confirmation snackbar and
            // disabled buttons below appear without waiting for the request's result.
            masterDetailsId?.let {
                detailsViewModel.hitReleaseRequestApi(
                    it,
                    studioId
                )
            }
            snackBarBuilder(
                context, "success",
                getString(R.string.release_request_success_msg)
            )
            detailPageBaseView.moviePrice.isClickable = false
            detailPageBaseView.moviePrice.isEnabled = false
            detailPageBaseView.moviePriceFooter.isClickable = false
            detailPageBaseView.moviePriceFooter.isEnabled = false
            detailPageBaseView.tvVideoPrice.text =
                getString(R.string.release_requested)
            detailPageBaseView.tvVideoPriceFooter.text =
                getString(R.string.release_requested)
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 160 dp becomes 320 px at density 2.0.
            val pixel =
                TypedValue.applyDimension(1, 160f, resources.displayMetrics)
                    .toInt()
            detailPageBaseView.moviePrice.layoutParams.width = pixel
            detailPageBaseView.moviePrice.requestLayout()
        } else if (shoDetailData != null && shoDetailData!!.monetization == MONETIZATION_SUBSCRIPTION && isAllowed == AUTO_PLAY_NO) {
            apiRequestSubscription()
        } else if ((shoDetailData != null) && (shoDetailData!!.monetization == MONETIZATION_RENT) && isAllowed == AUTO_PLAY_NO) {
            onClickBuyBtn()
        } else if (shoDetailData != null && shoDetailData?.monetization == 2) {
            onClickAdsBtn()
        } else if (shoDetailData != null && shoDetailData!!.shoType == 4 && shoDetailData?.monetization == MONTIZATION_FREE && shoDetailData?.scheduled == false) {
            liveRedirection()
        } else {
            Log.e("PlayShoDetails", shoDetailData.toString())
            if (shoDetailData != null && shoDetailData!!.shoType == 4) {
                liveRedirection()
            } else {
                onClickPlayBtn()
            }
        }
    }

    /**
     * Debounced through onclickDelay. The sheet receives the USD symbol when defaultCurrencyType
     * is 2 and the INR symbol for any other value, including a missing one.
     */
    private fun onClickDonate() {
        if (onclickDelay()) return

        // Create and configure BottomSheetDialogFragment
        val bundle = if (shoDetailData?.defaultCurrencyType?.toInt() == 2) {
            bundleOf("currency_symbol" to Utils.isolateCurrencySymbol("USD"))
        } else {
            bundleOf("currency_symbol" to Utils.isolateCurrencySymbol("INR"))
        }
        // The sheet reports the chosen amount back through onSupportUsUpdate.
        val supportUsBottomSheet = SupportUsBottomSheet(this)
        supportUsBottomSheet.arguments = bundle

        // Show the bottom sheet using show() method
        activity?.supportFragmentManager?.let {
            supportUsBottomSheet.show(
                it,
                supportUsBottomSheet.tag
            )
        }
    }

    /**
     * paymentType 1 uses donationRazorPayment and 2 uses donationStripPayment. paymentType 3 picks
     * donationRazorPayment for currency types 0 and 1 and donationStripPayment otherwise. Without
     * details, nothing happens.
     */
    override fun onSupportUsUpdate(amount: String) {
        super.onSupportUsUpdate(amount)
        when {
            (shoDetailData != null && shoDetailData?.paymentType == 1) -> {
                donationRazorPayment(amount)
            }

            (shoDetailData != null && shoDetailData?.paymentType == 2) -> {
                donationStripPayment(amount)
            }

            (shoDetailData != null && shoDetailData?.paymentType == 3) -> {
                if ((shoDetailData != null) && (shoDetailData?.defaultCurrencyType?.toInt() == 1) || (shoDetailData != null) && (shoDetailData?.defaultCurrencyType?.toInt() == 0)) {
                    donationRazorPayment(amount)
                } else {
                    donationStripPayment(amount)
                }
            }
        }
    }

    /**
     * After the profile is updated, the purchase flow continues.
     */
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

    /**
     * The amount must parse as a Double; it is written onto the shared details object before the
     * transparent payment fragment is opened with its fourth flag set to true, which only the
     * donation path does.
     */
    private fun donationRazorPayment(amount: String) {
        this.shoDetailData?.donationAmount = amount.toDouble()
        if (onClickActionReplaceFragment != null) {
            onClickActionReplaceFragment?.onItemClicked(
                TransparentPaymentFragment.newInstance(
                    this.shoDetailData, false, false, true, false
                )
            )
        }
    }

    /**
     * The amount must be a whole number, since toInt throws on text like "10.50". The currency is
     * fixed to USD and the classification to "donation".
     */
    private fun donationStripPayment(amount: String) {
        progressLoading?.showProgress()
        val donationData = PaperViewPaymentProperties(
            amount = amount.toInt(),
            currencyCode = "USD",
            masterDetailsId = this.shoDetailData?.pid,
            classification = "donation",
            shoType = this.shoDetailData?.shoType,
        )
        detailsViewModel.initiateStripeDonation(donationData)

    }

    /**
     * Opens the live player only when an HLS URL is present and non-empty, passing its URL,
     * publish status, title, slug, id and studio id. Otherwise it shows the no-live snackbar.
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
            context.snackBarBuilder("failure", context?.getString(R.string.no_live_found))
        }
    }

    /**
     * paymentType 1 uses razorPayRedirection and 2 uses stripePaymentRedirection. For paymentType
     * 3 only currency type 1 uses razorPayRedirection; any other value, including 0, uses
     * stripePaymentRedirection. Other payment types do nothing.
     */
    private fun onClickBuyBtn() {
        if (shoDetailData?.paymentType == 1) {
            razorPayRedirection()
        } else if (shoDetailData?.paymentType == 2) {
            stripePaymentRedirection()
        } else if (shoDetailData?.paymentType == 3) {
            //Both
            if (shoDetailData?.defaultCurrencyType == 1)
                razorPayRedirection()
            else
                stripePaymentRedirection()
        }
    }

    /**
     * For paymentType 3 the choice follows the episode's first price: currency "INR" uses the
     * Razorpay path and any other currency uses the Stripe path. An episode without prices does
     * nothing.
     */
    private fun onClickEpisodeBtn(episodedetail: Data?, sDetail: Data?, season_index: Int) {
        Log.e("Payment_Type", "${sDetail?.paymentType} ${sDetail?.defaultCurrencyType}")
        if (sDetail?.paymentType == 1) {
            razorPayEpisodeRedirection(episodedetail, sDetail, season_index)
        } else if (sDetail?.paymentType == 2) {
            stripeEpisodeRedirection()
        } else if (sDetail?.paymentType == 3) {
            if (episodedetail?.prices != null && episodedetail.prices.isNullOrEmpty().not()) {
                if (episodedetail?.prices?.get(0)?.currency == "INR") razorPayEpisodeRedirection(
                    episodedetail, sDetail, season_index
                )
                else stripeEpisodeRedirection()
            }

        }
    }

    /**
     * Monetization 2 with paymentType 2 plays directly. With paymentType 3, currency types 0 and 1
     * go to razorPayRedirection and the rest play. Other payment types do nothing.
     */
    private fun onClickAdsBtn() {
        if (shoDetailData?.paymentType == 1) {
            razorPayRedirection()
        } else if (shoDetailData?.paymentType == 2) {
            onClickPlayBtn()
        } else if (shoDetailData?.paymentType == 3) {
            //Both
            when (shoDetailData?.defaultCurrencyType) {
                0, 1 -> razorPayRedirection()
                else -> onClickPlayBtn()
            }
        }
    }


    /**
     * Opens the pay sheet for the whole title and hands it the title's id and slug. The !! calls
     * require the sheet and an attached activity.
     */
    private fun stripePaymentRedirection() {
        val bottomSheet =
            ProceedToPayBottomSheet.newInstance(this.shoDetailData, false, "", 0, "", true, this)!!
        bottomSheet.setSeriesData(
            shoDetailData?.pid, shoDetailData?.slug,
        )
        bottomSheet.show(activity?.supportFragmentManager!!, "tag")
    }

    /**
     * Uses the episode, series and season index stored by paymentRedirection; the series id and
     * slug passed to the sheet come from shoDetailData.
     */
    private fun stripeEpisodeRedirection() {
        val bottomSheet =
            ProceedToPayBottomSheet.newInstance(
                episodeDetails, true, shoDetails?.title ?: "", seasonIndex ?: 0,
                shoDetails?.slug ?: "", true, this
            )!!
        bottomSheet.setSeriesData(
            shoDetailData?.pid, shoDetailData?.slug,
        )
        bottomSheet.show(activity?.supportFragmentManager!!, "tag")
    }

    /**
     * Opens the transparent payment fragment through the host's replace callback; without that
     * callback nothing happens.
     */
    private fun razorPayRedirection() {
        Log.e("ivProfileImage2", this.shoDetailData.toString())

        if (onClickActionReplaceFragment != null) {
            onClickActionReplaceFragment?.onItemClicked(
                TransparentPaymentFragment.newInstance(
                    this.shoDetailData, false, false, false, false
                )
            )
        }


    }

    /**
     * Same as razorPayRedirection but for one episode: the fifth flag is true and the series
     * title, season index and slug are passed along.
     */
    private fun razorPayEpisodeRedirection(episodedetail: Data?, sDetail: Data?, season_index: Int) {
        Log.e("ivProfileImage2", sDetail.toString())

        if (onClickActionReplaceFragment != null) {
            onClickActionReplaceFragment?.onItemClicked(
                TransparentPaymentFragment.newInstance(
                    episodedetail,
                    false,
                    false,
                    false,
                    true,
                    sDetail?.title,
                    season_index,
                    sDetail?.slug
                )
            )
        }


    }

    /**
     * Any exception from playerScreen, such as an empty episode list for type "6", is shown as a
     * no-videos snackbar naming the sho label for type "1" and the series label otherwise.
     */
    private fun onClickPlayBtn() {
        try {
            playerScreen()
        } catch (exception: Exception) {
            context.snackBarBuilder(
                "failure",
                context?.getString(R.string.sorry_no_videos_found) + Utils.checkResponse({ (shoType == "1") }, {
                    context?.getString(R.string.sho_lable)
                }, {
                    context?.getString(
                        R.string.series_lable
                    )
                })
            )
            Logger().logError(exception)
        }

    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun playerScreen() {
        // The offline record is looked up by videoId. The three extras below go onto the current
        // intent, which types "2" and "6" replace.
        val videoDetails = OfflineDownloadDbHelper().getVideoDetails(videoId)
        intent.putExtra("master_title", shoTitleName)
        intent.putExtra("id", shoDetailId)
        intent.putExtra("slug", shoDetailSlug)

        // A completed download of a type "1" title plays offline and skips the online player
        // entirely.
        if (videoDetails != null && videoDetails.downloadStatus == 3 && shoType == "1") {

            val intent = Intent(activity, OfflineShoPlayer::class.java)
            intent.putExtra("SLUG", downloadSlug)
            activity?.startActivity(intent)
            return
        }
        if (shoType == "1") {
            if (AppController.episodeArrayList.isNotEmpty()) {
                AppController.episodeArrayList.clear()
            }
        } else if (shoType == "2") {
            // redirectToPlayer assigns a new intent only when it can open the series player. If
            // the reference is unchanged, it stopped (no episodes, or a status 2 download without
            // network) and nothing starts.
            val previousIntent = intent
            redirectToPlayer(videoDetails)
            if (intent === previousIntent) return
        } else if (shoType == "6") {
            intent = Intent(context, ReeliesDaramaActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY_SLUG, slug)
            intent.putExtra(Constants.INTENT_KEY_VIDEO, shoDetailData?.slug)
            // Type "6" opens the drama player with the stored episode when resuming, and the first
            // episode otherwise.
            if (isVideoToResume) intent.putExtra(
                Constants.INTENT_VIDEO_ID,
                AppController.episodeArrayList[episodeIndex!! - 1].slug
            )
            else intent.putExtra(
                Constants.INTENT_VIDEO_ID,
                AppController.episodeArrayList[0].slug
            )
        }

        // Watched seconds become milliseconds; for example "90" becomes 90000. A null duration
        // adds a null extra.
        if (isVideoToResume) {

            intent.putExtra(
                "watched_duration",
                watchedDuration?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
            )
        }
        intent.putExtra("shoType", shoType)
        // Every play request carries the type and the subtitle list, whichever intent is used.
        intent.putExtra("sub_title_list", subtitleLists)
        startActivity(intent)

    }


    /**
     * Shows a snackbar and keeps the old intent when the episode list is empty. A status 2
     * download without network also returns early, leaving the intent unchanged.
     */
    private fun redirectToPlayer(offlineData: OfflineDownloadDetails?) {
        if (AppController.episodeArrayList.isEmpty()) {
            context.snackBarBuilder(
                "failure",
                context?.getString(R.string.no_episodes_available) + shoTitleName
            )
        } else {
            if (offlineData != null && offlineData.downloadStatus == 2) {
                if (!Utils.checkNetConnection(requireContext())) {
                    return
                }
            }
            intent = Intent(activity, SeriesPlayerBaseView::class.java)
            intentToSeriesPlayer(intent)
        }
    }

    private fun castVideoSlug(shoType: Int?, isVideoToResume: Boolean): String {
        return if (shoType == 1) {
            shoDetailSlug
        } else if (shoType == 2) {
            if (isVideoToResume) AppController.episodeArrayList[episodeIndex!! - 1].slug else AppController.episodeArrayList[0].slug
        } else {
            ""
        }
    }

    /**
     * When resuming, the extras come from episode episodeIndex minus one, so index 4 reads
     * position 3; otherwise they come from the first episode. Both carry the series title.
     */
    private fun intentToSeriesPlayer(intent: Intent) {
        if (isVideoToResume) {
            intent.putExtra("master_title", AppController.episodeArrayList[episodeIndex!! - 1].title)
            intent.putExtra("id", AppController.episodeArrayList[episodeIndex!! - 1].pid)
            intent.putExtra("slug", AppController.episodeArrayList[episodeIndex!! - 1].slug)
        } else {
            intent.putExtra("master_title", AppController.episodeArrayList[0].title)
            intent.putExtra("id", AppController.episodeArrayList[0].pid)
            intent.putExtra("slug", AppController.episodeArrayList[0].slug)

        }
        intent.putExtra("series_name", shoTitleName)
        intent.putExtra("title", shoTitleName)
    }

    /**
     * Only a status equal to the Double 4.0 hides the watch-later, share and download controls. An
     * Int 4 does not match, because == compares boxed values through equals.
     */
    private fun hideViewsPrivateScreening(status: Any?) {
        if (status != null && status == 4.0) {
            with(Companion) {
                detailPageBaseView.cvWatchLaterHeader.visibility = View.INVISIBLE
                detailPageBaseView.cvWatchLaterFooter.visibility = View.INVISIBLE
                detailPageBaseView.ivWatchLater.visibility = View.GONE
                detailPageBaseView.ivWatchLaterFooter.visibility = View.INVISIBLE
                detailPageBaseView.cvShareHeader.visibility = View.GONE
                detailPageBaseView.ivShare.visibility = View.GONE
                detailPageBaseView.tvIvShareTitle.visibility = View.GONE
                detailPageBaseView.sharePromo.visibility = View.GONE
                detailPageBaseView.cvShareHeaderFooter.visibility = View.INVISIBLE
                detailPageBaseView.ivShareFooter.visibility = View.INVISIBLE
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.GONE
            }

        }
    }

    /**
     * set observer for reading data observable data
     */
    private  fun initObserver() {
        // Observers attach only when the lifecycle is at least STARTED and the view model exists.
        // They are bound to viewLifecycleOwner, so they are removed when the view is destroyed.
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // The view model may not be assigned yet
            if (this::detailsViewModel.isInitialized) {
                detailsViewModel.shoDetailsResponse.observe(viewLifecycleOwner) {
                    getShoDetailsResponse(it)
                }
                detailsViewModel.shoLiveDetailsResponse.observe(viewLifecycleOwner) {
                    getShoLiveDetailsResponse(it)
                }
                watchLaterObserver()
                // A 200 response fills the resume data first; any other result, including null,
                // still builds the call-to-action without resume information.
                detailsViewModel.watchedDurationDetails.observe(viewLifecycleOwner) {
                    when {
                        it != null && it.errorResponse?.code() == 200 -> {
                            getWatchedDetails(it)
                        }
                        else -> {
                            setMontizationUiData()
                        }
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
    private fun overAllRatingObserver() {

        // Only a 200 response with data reaches setRatingData; failures only log and leave the
        // rating block as it was.
        detailsViewModel.overAllRatingResponse.observe(viewLifecycleOwner) { it ->
            when {
                it != null && it.errorResponse?.code() == 200 -> {
                    if (it != null) {
                        if(it.data!=null){
                            setRatingData(it)
                        }

                    }
                }
                else -> {
                    Log.e("RatingApiFailed","RatingApiFailed")
                }
            }
        }

    }

    private fun offlineDownloadObserver() {
        // The progress dialog is dismissed before any check, so it closes for every response.
        detailsViewModel.offlineDownloadResponse.observe(viewLifecycleOwner) {
            if (progressLoading != null) {
                progressLoading!!.dismiss()
            }
            when {
                it != null && it.errorResponse?.code() == 200 -> {
                    offlineDownloadData = it.data?.response?.offlineDownload
                    // Both checks together mean a non-null, non-empty list; an empty list dims the
                    // download controls like a failed response.
                    if (offlineDownloadData != null && (offlineDownloadData == null || offlineDownloadData!!.size != 0)) {
                        detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                        detailPageBaseView.ivShoDownloads.isEnabled = true
                        detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
                        detailPageBaseView.downloadsViewgroup.isEnabled = true
                        detailPageBaseView.tvShoDownloadsTitle.setAlpha(1f)
                        detailPageBaseView.ivShoDownloads.setAlpha(1f)

                    } else {
                        detailPageBaseView.downloadsProgressViewgroup.setEnabled(false)
                        detailPageBaseView.ivShoDownloads.isEnabled = false
                        detailPageBaseView.downloadsViewgroup.isEnabled = false
                        detailPageBaseView.tvShoDownloadsTitle.alpha = 0.7f
                        detailPageBaseView.ivShoDownloads.setAlpha(0.3f)
                    }
                    hideViewsPrivateScreening(shoDetailData?.status)
                }
                else -> {
                    detailPageBaseView.downloadsProgressViewgroup.setEnabled(false)
                    detailPageBaseView.downloadsViewgroup.isEnabled = false
                    detailPageBaseView.ivShoDownloads.isEnabled = false
                    detailPageBaseView.tvShoDownloadsTitle.alpha = 0.7f
                    detailPageBaseView.ivShoDownloads.setAlpha(0.3f)
                }
            }
        }
    }

    private fun getOfflineDownloadSeriesResponse() {
        // A 200 response processes the season's episodes. A 403 resets the button and shows the
        // download restriction sheet. A 500 shows an error only when no usable data was stored or
        // its first entry has no signed key.
        detailsViewModel.offlineDownloadSeriesResponse.observe(viewLifecycleOwner) {
            if (it != null && it.errorResponse?.code() == 200) {
                offlineDownloadSeriesData = it.data?.response?.resData
                onOfflineDownloadSeriesSuccessResponse(offlineDownloadSeriesData)
            } else if (it != null && it.errorResponse?.code() == 403) {
                if (progressLoading != null) {
                    progressLoading!!.dismiss()
                }
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text =
                    AppController.getInstance().getString(R.string.download)
                showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD)
            } else if (it != null && it.errorResponse?.code() == 500 && (offlineDownloadSeriesData.isNullOrEmpty() || (offlineDownloadSeriesData as java.util.ArrayList<Data>)[0].signedKey == null)) {
                snackBarBuilder(
                    context, "failure",
                    requireContext().resources.getString(R.string.download_error_message)
                )
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text =
                    AppController.getInstance().getString(R.string.download)
                if (progressLoading != null) {
                    progressLoading!!.dismiss()
                }
            }
        }
    }

    /**
     * An empty or null list resets the download button with an error. Otherwise it stores one
     * season record, then one row per unlocked episode that is not yet stored, and finally either
     * queues the season or starts its download.
     */
    private fun onOfflineDownloadSeriesSuccessResponse(offlineDownloadSeriesData: MutableList<Data>?) {
        if (offlineDownloadSeriesData.isNullOrEmpty()) {
            snackBarBuilder(
                context,
                "failure",
                requireContext().resources.getString(R.string.download_error_message)
            )
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text =
                AppController.instance.getString(R.string.download)
            progressLoading?.dismiss()
        } else {
            progressLoading?.dismiss()
            // A series download is stored under the show id followed by the season id
            val selectedEpisodeDetails = OfflineDownloadDetails().apply {
                this.videoId =
                    shoDetailData?.pid + "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId
                this.videoSlug = shoDetailData?.slug + ""
                this.seasonId = offlineDownloadSeriesData[0].episode?.seasonId?.seasonId + ""
                this.videoName =
                    shoDetailData?.title?.replace("\\s+".toRegex(), " ")?.trim() + ""
                this.userId = DatabaseHelper().userId + ""
                this.videoType = shoDetailData?.shoType ?: 0
                this.channelName =
                    shoDetailData?.studioName?.replace("\\s+".toRegex(), " ")?.trim() + ""
                this.channelSlug = shoDetailData?.studioSlug + ""
                this.channelId = shoDetailData?.studioId + ""
                // Type "2" uses the thumbnail image and other types use the mobile banner image,
                // both appended to the CDN prefix.
                if (shoType == "2") {
                    this.posterImageUrl =
                        "https://media-cdn.example/" + shoDetailData?.newThumbnailImages?.default?.tl
                } else {
                    this.posterImageUrl =
                        "https://media-cdn.example/" + shoDetailData?.videoBannerImages?.default?.mobile
                    Logger().logInfo("IMAGE:::https://media-cdn.example/" + shoDetailData?.videoBannerImages?.default?.mobile)
                }
                this.videoMonetizationType = shoDetailData?.monetization.toString()
                this.videoAvailable = "1"
                this.videoAllow = shoDetailData?.isAllowed.toString()
                this.downloadQualitySelectedPosition = offlineDownloadSelectedPostion
                this.downloadingQualityList =
                    Converters().myListItemListToString(offlineDownloadData) + ""
                this.downloadStatus = 0
            }
            // The season record is stored before its episode rows, which are stored under the same
            // key.
            OfflineDownloadDbHelper().storeVideoDetail(selectedEpisodeDetails)
            for (i in 0 until offlineDownloadSeriesData.size) {
                val selectedSeriesEpisode = offlineDownloadSeriesData[i].episode
                // An episode missing from the global list yields null, which is not false, so it
                // takes the locked branch and shows the locked snackbar.
                if (getCurrentDataById(AppController.episodeArrayList, selectedSeriesEpisode.episodeId)?.isLocked == false) {
                    if (OfflineDownloadDbHelper().getSelectedEpisodeDetails(
                            offlineDownloadSeriesData[i].episode.episodeId
                        ) != null
                    ) {
                        // Episodes already stored are skipped, so a repeated season request adds
                        // only the missing ones.
                        continue
                    }
                    // The quality is read from the first episode's options at the chosen index and
                    // applied to every episode in the loop.
                    val selectedDownloadQuality =
                        offlineDownloadSeriesData[0].episode?.offlineDownload?.let {
                            it[offlineDownloadSelectedPostion]
                        }
                    // When the default-quality preference is "true", the chosen name and index are
                    // remembered for later downloads.
                    if (AppController.getStringPreference("defaultDownloadQuality", "false") == "true") {
                        AppController.storeStringPreference("downloadQualityName", selectedDownloadQuality?.name)
                        AppController.storeIntPreference("downloadQuality", offlineDownloadSelectedPostion)
                    }
                    val selectedEpisodeDetails = EpisodeOfflineDownloadDetails().apply {
                        this.episodeId =
                            offlineDownloadSeriesData[i].episode.episodeId
                        this.seriesId =
                            shoDetailData?.pid + offlineDownloadSeriesData[i].episode.seasonId.seasonId
                        this.episodeSlug =
                            offlineDownloadSeriesData[i].episode.slug
                        this.userId = DatabaseHelper().userId + ""
                        this.videoSlug = shoDetailData?.slug + ""
                        this.seasonName =
                            offlineDownloadSeriesData[i].episode.seasonId.seasonTitle
                        this.seasonId =
                            offlineDownloadSeriesData[i].episode.seasonId.seasonId + ""
                        this.seasonSelectedPosition = offlineDownloadSelectedPostion
                        this.seriesName =
                            shoDetailData?.title?.replace(
                                "\\s+".toRegex(),
                                " "
                            )?.trim() + ""
                        this.episodeName =
                            offlineDownloadSeriesData[i].episode.title.replace(
                                "\\s+".toRegex(),
                                " "
                            ).trim() + ""
                        this.posterImage =
                            Utils().imageURL(AppController.episodeArrayList[i], VideoCardType.EPISODE)
                        this.bitRate =
                            selectedDownloadQuality?.bitrate.toString()
                        this.videoSize = selectedDownloadQuality?.size ?: 0L
                        this.episodeAllowed = 1
                        this.downloadQualityName =
                            selectedDownloadQuality?.name + ""
                        this.videoResolution =
                            selectedDownloadQuality?.resolution + ""
                        this.downloadQualitySelectedPosition = offlineDownloadSelectedPostion
                        this.downloadStatus = 0
                        this.downloadProgress = 0
                        // Each episode keeps its own signed key from the response.
                        this.encryptedUrl = offlineDownloadSeriesData[i].signedKey
                        this.downloadingQualityList =
                            Converters().myListItemListToString(offlineDownloadSeriesData[i].episode.offlineDownload) + ""
                    }
                    OfflineDownloadDbHelper().storeSeriesEpisodeDetail(selectedEpisodeDetails)
                }else{
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.download)
                    snackBarBuilder(activity, "failure", getString(R.string.episodes_are_locked))
                }
            }
            progressLoading?.dismiss()
            // Re-reads what was actually stored. If every episode was skipped or locked, the
            // season record is deleted and the plain download button returns.
            val selectedSeasonTotalEpisodeDetails =
                OfflineDownloadDbHelper().getEpisodeVideoDetailsForSelectedSeason(
                    shoDetailData?.pid + "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId,
                    "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId
                )
            if (selectedSeasonTotalEpisodeDetails.isNullOrEmpty()) {
                OfflineDownloadDbHelper().deleteVideo(shoDetailData?.pid + "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId)
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text =
                    AppController.instance.getString(R.string.download)
            } else {
                val downloadingStatusEpisodeList =
                    OfflineDownloadDbHelper().downloadingVideoDetails
                // Another download in progress means this season only queues, with the first
                // episode at status 0; otherwise the season is set to status 2 and its download
                // starts at once.
                if (!downloadingStatusEpisodeList.isNullOrEmpty()) {
                    Toast.makeText(context, "Download added to Queue", Toast.LENGTH_SHORT).show()
                    BroadCastHelper().updateEpisodeDownloadingStatus(
                        shoDetailData?.pid + "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId,
                        offlineDownloadSeriesData[0].episode?.episodeId,
                        0
                    )
                } else {
                    BroadCastHelper().updateDownloadingStatus(
                        shoDetailData?.pid + "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId,
                        2
                    )
                    context?.let {
                        OfflineDownloadHelper().initiateDownload(
                            it,
                            shoDetailData?.pid + "" + offlineDownloadSeriesData[0].episode?.seasonId?.seasonId
                        )
                    }
                }
            }
        }
    }

    private fun downloadableDataObserver() {
        // A 200 response becomes a stored record: a single title for type 1, an episode otherwise.
        // A 403 resets the button and shows the restriction sheet. Other responses only leave the
        // progress state as it is.
        detailsViewModel.downloadableData.observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 200) {
                if (shoDetailData?.shoType == 1) {
                    downloadDetailsForSho(it)
                } else {
                    downloadDetailsForSeries(it)
                }
                progressLoading?.dismiss()
            } else if(it?.errorResponse?.code() == 403) {
                progressLoading?.dismiss()
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text =
                    AppController.instance.getString(R.string.download)
                showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD)
            }
        }
    }

    private fun stripePaymentDataObserver() {
        // The title payment observer dismisses progress for every result and opens checkout only
        // on 200.
        detailsViewModel.stripePaymentResponse.observe(viewLifecycleOwner) {
            progressLoading?.dismiss()
            if (it?.errorResponse?.code() == 200) {
                handleStripePayment(it, false)
            }
        }
        // The episode payment result arrives as a pair of response and episode id; the id is
        // forwarded to the checkout bundle.
        detailsViewModel.stripeEpisodePaymentResponse.observe(viewLifecycleOwner) {
            progressLoading?.dismiss()
            val first = it.first
            if (first != null && first.errorResponse?.code() == 200) {
                handleStripePayment(first, true, it.second)
            }
        }
    }

    /**
     * Builds the checkout arguments from the loaded title and the session URL, with an empty
     * episode id and IS_EPISODE false for title payments. Checkout opens 1000 ms later on the main
     * thread.
     */
    private fun handleStripePayment(response: Resource<PaymentDetailsResponse>, isEpisode:Boolean, episodeId:String? = "") {
        val bundle = Bundle()
        bundle.putString("VIDEO_ID", shoDetailData?.pid)
        bundle.putInt("VIDEO_SHO_TYPE", shoDetailData?.shoType ?: 0)
        bundle.putString("VIDEO_SLUG", shoDetailData?.slug)
        bundle.putInt("PAYMENT_TYPE", getPaymentType(response,isEpisode))
        bundle.putString("CHECK_OUT_URL", response.data?.response?.sessionUrl)
        if (isEpisode) {
            bundle.putString("EPISODE_ID", episodeId)
            bundle.putBoolean("IS_EPISODE", isEpisode)
        } else {
            bundle.putString("EPISODE_ID", "")
            bundle.putBoolean("IS_EPISODE", false)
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
     * Episode payments use the fixed type 10. Title payments take the classification from the
     * response, and the !! throws when it is missing.
     */
    private fun getPaymentType(resource: Resource<PaymentDetailsResponse>, isEpisode: Boolean): Int {
        return if (isEpisode)
            10
        else
            resource.data?.response?.classification!!
    }

    /**
     * Stores one record keyed by the title's pid, using the quality at
     * offlineDownloadSelectedPostion and the signed key from the response. If another download is
     * running it is marked status 0 (queued); otherwise it is set to status 2 and started.
     * Nullable fields pass through toString, so a missing value is stored as "null".
     */
    private fun downloadDetailsForSho(resource: Resource<DetailsResponse>) {
        val selectedOfflineDownloadData =
            offlineDownloadData?.get(offlineDownloadSelectedPostion)
        if(AppController.getStringPreference("defaultDownloadQuality", "false") == "true"){
            AppController.storeStringPreference("downloadQualityName", selectedOfflineDownloadData?.name)
            AppController.storeIntPreference("downloadQuality", offlineDownloadSelectedPostion)
        }
        val offlineDownloadDetails = OfflineDownloadDetails()
        val converters = Converters()
        offlineDownloadDetails.videoId = shoDetailData?.pid.toString()
        offlineDownloadDetails.videoSlug = shoDetailData?.slug.toString()
        offlineDownloadDetails.videoName = shoDetailData?.title?.replace(Regex("\\s+")," ")?.trim().toString()
        offlineDownloadDetails.userId = DatabaseHelper().userId.toString()
        offlineDownloadDetails.mediaId = shoDetailData?.media?.get(0)?.id.orEmpty()
        offlineDownloadDetails.videoType = shoDetailData?.shoType ?: 0
        offlineDownloadDetails.channelName = shoDetailData?.studioName?.replace(Regex("\\s+")," ")?.trim().toString()
        offlineDownloadDetails.channelSlug = shoDetailData?.studioSlug.toString()
        offlineDownloadDetails.channelId = shoDetailData?.studioId.toString()
        offlineDownloadDetails.posterImageUrl = "https://media-cdn.example/" + shoDetailData?.newThumbnailImages?.default?.tl
        offlineDownloadDetails.videoMonetizationType = shoDetailData?.monetization.toString()
        offlineDownloadDetails.videoAvailable = "1"
        offlineDownloadDetails.videoAllow = shoDetailData?.isAllowed.toString()
        offlineDownloadDetails.downloadQualitySelectedPosition =
            offlineDownloadSelectedPostion
        offlineDownloadDetails.downloadingQualityList =
            converters.myListItemListToString(offlineDownloadData).toString()
        offlineDownloadDetails.encriptedUrl = resource.data?.response?.signedKey.toString()
        offlineDownloadDetails.downloadStatus = 0
        offlineDownloadDetails.downloadProgress = 0
        offlineDownloadDetails.downloadQualityName =
            offlineDownloadData?.get(offlineDownloadSelectedPostion)?.name.toString()
        offlineDownloadDetails.videoResolution =
            offlineDownloadData?.get(offlineDownloadSelectedPostion)?.resolution.toString()
        offlineDownloadDetails.videoSize =
            offlineDownloadData?.get(offlineDownloadSelectedPostion)?.size ?: 0L
        offlineDownloadDetails.bitRate =
            offlineDownloadData?.get(offlineDownloadSelectedPostion)?.bitrate.toString()
        OfflineDownloadDbHelper().storeVideoDetail(offlineDownloadDetails)
        if (!OfflineDownloadDbHelper().downloadingVideoDetails.isNullOrEmpty()
        ) {
            Toast.makeText(context, "Download added to Queue", Toast.LENGTH_SHORT).show()
            BroadCastHelper().updateDownloadingStatus(
                shoDetailData?.pid.toString(),
                0
            )
        } else {
            BroadCastHelper().updateDownloadingStatus(
                shoDetailData?.pid.toString(),
                2
            )
            context?.let {
                OfflineDownloadHelper().initiateDownload(
                    it, shoDetailData?.pid.toString())
            }
        }
    }

    /**
     * Looks the episode up in the global list by selectedEpisodeId and stores both a season record
     * keyed by pid plus season id and an episode row under that key, then queues or starts the
     * season the same way as a single title.
     */
    private fun downloadDetailsForSeries(resource: Resource<DetailsResponse>) {
        val episodeData = getCurrentDataById(AppController.episodeArrayList, selectedEpisodeId)
        val selectedOfflineDownloadData =
            episodeData?.offlineDownload?.get(offlineDownloadSelectedPostion)
        if(AppController.getStringPreference("defaultDownloadQuality", "false") == "true"){
            AppController.storeStringPreference("downloadQualityName", selectedOfflineDownloadData?.name)
            AppController.storeIntPreference("downloadQuality", offlineDownloadSelectedPostion)
        }
        val offlineDownloadDetails = OfflineDownloadDetails()
        val converters = Converters()
        offlineDownloadDetails.videoId =
            shoDetailData?.pid + episodeData?.seasonId?.seasonId
        offlineDownloadDetails.videoSlug = shoDetailData?.slug.toString()
        offlineDownloadDetails.seasonId = episodeData?.seasonId?.seasonId.toString()
        offlineDownloadDetails.videoName = shoDetailData?.title?.replace(Regex("\\s+")," ")?.trim().toString()
        offlineDownloadDetails.userId = DatabaseHelper().userId.toString()
        offlineDownloadDetails.videoType = shoDetailData?.shoType ?: 0
        offlineDownloadDetails.channelName = shoDetailData?.studioName?.replace(Regex("\\s+")," ")?.trim().toString()
        offlineDownloadDetails.channelSlug = shoDetailData?.studioSlug.toString()
        offlineDownloadDetails.channelId = shoDetailData?.studioId.toString()
        if (shoType == "2") {
            offlineDownloadDetails.posterImageUrl =
                shoDetailData?.let { Utils().imageURL(it, VideoCardType.BANNER) }.toString()
        } else {
            offlineDownloadDetails.posterImageUrl =
                "https://media-cdn.example/" + shoDetailData?.videoBannerImages?.default?.mobile
            Logger().logInfo("IMAGE:::https://media-cdn.example/" + shoDetailData?.videoBannerImages?.default?.mobile)
        }
        offlineDownloadDetails.videoMonetizationType = shoDetailData?.monetization.toString()
        offlineDownloadDetails.videoAvailable = "1"
        offlineDownloadDetails.videoAllow = shoDetailData?.isAllowed.toString()
        offlineDownloadDetails.downloadQualitySelectedPosition =
            offlineDownloadSelectedPostion
        // The season record serializes the title-level quality list, while the episode row below
        // serializes the episode's own list.
        offlineDownloadDetails.downloadingQualityList =
            converters.myListItemListToString(offlineDownloadData).toString()
        offlineDownloadDetails.downloadStatus = 0
        OfflineDownloadDbHelper().storeVideoDetail(offlineDownloadDetails)
        val episodeOfflineDownloadDetails = EpisodeOfflineDownloadDetails()
        episodeOfflineDownloadDetails.episodeId = episodeData?.pid.toString()
        episodeOfflineDownloadDetails.seriesId =
            shoDetailData?.pid + episodeData?.seasonId?.seasonId
        episodeOfflineDownloadDetails.episodeSlug = episodeData?.slug.toString()
        episodeOfflineDownloadDetails.userId =
            DatabaseHelper().userId.toString()
        episodeOfflineDownloadDetails.videoSlug = shoDetailData?.slug.toString()
        episodeOfflineDownloadDetails.seasonName =
            episodeData?.seasonId?.seasonTitle.toString()
        episodeOfflineDownloadDetails.seasonId = episodeData?.seasonId?.seasonId.toString()
        episodeOfflineDownloadDetails.seasonSelectedPosition = offlineDownloadSelectedPostion
        episodeOfflineDownloadDetails.seriesName = shoDetailData?.title?.replace(Regex("\\s+")," ")?.trim().toString()
        episodeOfflineDownloadDetails.episodeName = episodeData?.title?.replace(Regex("\\s+")," ")?.trim().toString()
        episodeOfflineDownloadDetails.posterImage =
            episodeData?.let { Utils().imageURL(it, VideoCardType.EPISODE) }.toString()
        episodeData?.newThumbnailImages?.default?.tl
        episodeOfflineDownloadDetails.bitRate = selectedOfflineDownloadData?.bitrate.toString()
        episodeOfflineDownloadDetails.videoSize =
            selectedOfflineDownloadData?.size ?: 0L
        episodeOfflineDownloadDetails.episodeAllowed = 1
        episodeOfflineDownloadDetails.downloadQualityName = selectedOfflineDownloadData?.name.toString()
        episodeOfflineDownloadDetails.videoResolution =
            selectedOfflineDownloadData?.resolution.toString()
        episodeOfflineDownloadDetails.downloadQualitySelectedPosition =
            offlineDownloadSelectedPostion
        episodeOfflineDownloadDetails.downloadStatus = 0
        episodeOfflineDownloadDetails.downloadProgress = 0
        episodeOfflineDownloadDetails.encryptedUrl =
            resource.data?.response?.signedKey.toString()
        episodeOfflineDownloadDetails.downloadingQualityList =
            converters.myListItemListToString(episodeData?.offlineDownload).toString()
        OfflineDownloadDbHelper().storeSeriesEpisodeDetail(episodeOfflineDownloadDetails)
        progressLoading?.dismiss()
        if (!OfflineDownloadDbHelper().downloadingVideoDetails.isNullOrEmpty()) {
            Toast.makeText(context, "Download added to Queue", Toast.LENGTH_SHORT).show()
            BroadCastHelper().updateEpisodeDownloadingStatus(
                shoDetailData?.pid + episodeData?.seasonId?.seasonId,
                episodeData?.pid.toString(),
                0)
        } else {
            BroadCastHelper().updateDownloadingStatus(
                shoDetailData?.pid + episodeData?.seasonId?.seasonId,
                2
            )
            context?.let {
                OfflineDownloadHelper().initiateDownload(
                    it,shoDetailData?.pid + episodeData?.seasonId?.seasonId)
            }
        }
    }

    /**
     * Returns the first item whose pid equals the id, or null when none does.
     */
    private fun getCurrentDataById(dataList: List<Data>, currentId: String): Data? {
        return dataList.find { it.pid == currentId }
    }

    /**
     * Finds the media entry for a season id. Its episodes list is the size that stored episode
     * rows are compared with.
     */
    private fun getCurrentSeasonDetails(
        dataList: List<Media>,
        currentId: String,
    ): Media? {
        return dataList.find { it.id == currentId }
    }

    private fun watchLaterObserver() {
        // Both observers ignore null values, so only real responses change the watch-later
        // buttons.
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
     * Checks run in order: 200 shows the page, 406 leaves it as not available, LOADING starts the
     * shimmer, ERROR shows the error view, and FAILURE hands off to the shared internet handling,
     * which needs onClickActionReplaceFragment.
     */
    private fun getShoDetailsResponse(it: Resource<DetailsResponse>) {
        if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 200) {
            stopDetailsHeaderShimmer()
            detailPageBaseView.errorView.root.visibility = View.GONE
            onCheckMaturityRestriction(it)

        }else if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 406) {
          videoNotAvailable(false)

        }
        else if (it.status == Resource.ErrorStatus.LOADING) {
            startDetailsHeaderShimmer()
        } else if (it.status == Resource.ErrorStatus.ERROR) {
            errorLoading(false)
        } else if (it.status == Resource.ErrorStatus.FAILURE) {
            stopDetailsHeaderShimmer()
            Log.e("onconnect", "onfailure")
            Log.e("onconnect", it.toString())
            Utils().handlingInternetConnection(requireActivity(),it,onClickActionReplaceFragment!!)
        }
    }

    private fun onCheckMaturityRestriction(it: Resource<DetailsResponse>) {
        // An age-restricted title shows only the restriction view and returns before
        // shoDetailData, videoId or shoType change.
        if(it.data?.response?.isAgeRestrictedContent != null && it.data?.response?.isAgeRestrictedContent!!) {
            detailPageBaseView.maturityRestriction.visibility=View.VISIBLE
            detailPageBaseView.detailLayout.visibility=View.GONE
            return
        }
        detailPageBaseView.detailLayout.visibility=View.VISIBLE
        detailPageBaseView.maturityRestriction.visibility=View.GONE
        Logger().logInfo("ivProfileImage3 $detailViewSlug ${it.data?.response?.resShoDetails?.slug}")
        // shoDetailData, videoId and shoType are set here, before onDownloadedUiData and the UI
        // update read them.
        shoDetailData = it.data?.response?.resShoDetails
        videoStartTime =System.currentTimeMillis()
        videoId= shoDetailData?.pid.toString()
        shoType= shoDetailData?.shoType.toString()

        if(shoDetailData != null  && shoDetailData!!.shoType==1){
            onDownloadedUiData()
        }

        showhide = shoDetailData?.status
        hideViewsPrivateScreening(shoDetailData?.status)


        val inviteMsg = it.data?.response?.resShoDetails?.inviteMsg
        // For status 4.0 the invite message keeps its drawables; for any other status with a
        // message, the drawables are cleared first.
        if (inviteMsg != null && shoDetailData?.status != null && inviteMsg != "" && shoDetailData?.status == 4.0) {
            detailPageBaseView.privateMessage.text = inviteMsg
            detailPageBaseView.privateMessage.visibility = View.VISIBLE
        } else if (inviteMsg != null && inviteMsg != "") {

            detailPageBaseView.privateMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            detailPageBaseView.privateMessage.text = inviteMsg
            detailPageBaseView.privateMessage.visibility = View.VISIBLE
        }
        // this is for feelers
        if (::feelersFragment.isInitialized && feelersFragment.isFragmentActive) {
            feelersFragment.refreshFeelersDetailAfterPayment(shoDetailData!!)
        }

        updateShoDetailsInUiFromResponse(shoDetailData)
        // The overall rating request is sent only after the page is filled, so its response can
        // use the loaded type and ids.
        shoDetailData?.pid?.let { detailsViewModel.hitOverAllRatingApi(it) };
    }

    /**
     * Hides the app bar, shimmer and promo placeholder and shows the error view, with the live or
     * regular not-available text.
     */
    private fun errorLoading(isLive: Boolean){

        detailPageBaseView.appBarLayout.visibility= View.INVISIBLE
        detailPageBaseView.slDetailsHeader.visibility= View.INVISIBLE
        detailPageBaseView.slDetailsHeader.visibility= View.INVISIBLE
        detailPageBaseView.slPromo.visibility= View.INVISIBLE
        detailPageBaseView.slDetailsHeader.stopShimmer()
        detailPageBaseView.errorView.root.visibility = View.VISIBLE
        detailPageBaseView.errorView.tvEmptyTitle.text = context?.getString(R.string.monitization_not_available)
        detailPageBaseView.errorView.tvEmptyText.text = notAvailableText(isLive)}


    private fun notAvailableText(live: Boolean): CharSequence? {
        return if (live){
            getString(R.string.live_not__available_msg)
        }else{
            getString(R.string.sho_not__available_msg)
        }

    }
    /**
     * Shows the private-content snackbar, then after 2000 ms dismisses progress and presses back,
     * leaving the page.
     */
    private fun videoNotAvailable(isLive: Boolean) {
        progressLoading?.showProgress()
        activity?.let { snackBarBuilder(it,"private",privateVideoText(it,isLive)) }
        Handler(Looper.getMainLooper()).postDelayed({
            progressLoading?.dismiss()
            mActivity?.onBackPressed()
        }, 2000)
    }

    private fun privateVideoText(activity: FragmentActivity, live: Boolean): String? {
        return if (live){
            activity.resources.getString(R.string.sho_live_private)
        }else{
            activity.resources.getString(R.string.sho_series_private)
        }


    }

    /**
     * Live details follow the same steps as regular ones, except that the download controls are
     * hidden, there is no age check or rating request, and shoType is not changed here.
     */
    private fun getShoLiveDetailsResponse(it: Resource<LiveDetailsResponse>) {

        if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 200) {

            detailPageBaseView.downloadsViewgroup.visibility = View.GONE
            detailPageBaseView.tvShoDownloadsTitle.visibility = View.GONE

            stopDetailsHeaderShimmer()
            detailPageBaseView.errorView.root.visibility = View.GONE

            shoDetailData = it.data?.response
            showhide = shoDetailData?.status
            hideViewsPrivateScreening(shoDetailData?.status)

            val inviteMsg = it.data?.response?.inviteMsg
            if (inviteMsg != null && shoDetailData?.status != null && inviteMsg != "" && shoDetailData?.status == 4.0) {
                detailPageBaseView.privateMessage.text = inviteMsg
                detailPageBaseView.privateMessage.visibility = View.VISIBLE
            } else if (inviteMsg != null && inviteMsg != "") {
                detailPageBaseView.privateMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                detailPageBaseView.privateMessage.text = inviteMsg
                detailPageBaseView.privateMessage.visibility = View.VISIBLE
            }
            // this is for feelers
            if (::feelersFragment.isInitialized && feelersFragment.isFragmentActive) {
                feelersFragment.refreshFeelersDetailAfterPayment(shoDetailData!!)
            }

            updateShoDetailsInUiFromResponse(shoDetailData)

        }
        else if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 406) {
            videoNotAvailable(true)
        }
        else if (it.status == Resource.ErrorStatus.LOADING) {
            startDetailsHeaderShimmer()
        } else if (it.status == Resource.ErrorStatus.ERROR) {
            errorLoading(true)
        } else if (it.status == Resource.ErrorStatus.FAILURE) {
            stopDetailsHeaderShimmer()
            Log.e("onconnect", "onfailure")
            Log.e("onconnect", it.toString())
            Utils().handlingInternetConnection(requireActivity(),it,onClickActionReplaceFragment!!)
        }

    }


    /**
     * A 200 response marks the title as saved (tag 1, active icons, isWatchLater 1) and asks Utils
     * to refresh. ERROR and FAILURE both put the buttons back to not saved and clickable, since
     * extendedWatchLaterApiHit had flipped them before the request.
     */
    private fun getApiResponseAddWatchLater(it: Resource<DetailsResponse>?) {
        if (it == null) return
        if (it.errorResponse != null && it.errorResponse!!.code() == 200) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
            // The header tag is the saved state that extendedWatchLaterApiHit reads to choose add
            // or remove.
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true
            detailPageBaseView.ivWatchLaterFooter.isActivated = true
            shoDetailData?.isWatchLater = 1
            Utils().sendFlicksDataUpdata(context)
            showhide = it.data?.response?.resShoDetails?.status
            hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
            val bar = SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                shoTitleName + context?.getString(R.string.added_to_watchlist),
                BaseTransientBottomBar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_success,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )
            bar?.show()
        } else if (it.status == Resource.ErrorStatus.ERROR) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            detailPageBaseView.ivWatchLaterFooter.isActivated = false
            Utils.onSuccessErrorCustomSnakbar(detailPageBaseView.root,requireActivity(),it.errorResponse!!)
        } else if (it.status == Resource.ErrorStatus.FAILURE) {
            // A failure only resets the icons, tag and clickability. No message is shown.
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            detailPageBaseView.ivWatchLaterFooter.isActivated = false
        }
    }

    /**
     * Mirror of the add handler: success sets tag 0 and inactive icons, while ERROR and FAILURE
     * restore tag 1 and active icons.
     */
    private fun getApiResponseRemoveWatchLater(data: Resource<WatchListResponse>?) {
        if (data == null) {
            return
        }
        if (data.errorResponse?.code() == 200) { // Success
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag =
                0
            detailPageBaseView.ivWatchLater.isActivated = false
            detailPageBaseView.ivWatchLaterFooter.isActivated = false
            Utils().sendFlicksDataUpdata(context)
            shoDetailData?.isWatchLater = 0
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
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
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
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag =
                1
            detailPageBaseView.ivWatchLater.isActivated = true
            detailPageBaseView.ivWatchLaterFooter.isActivated = true
        }
    }

    /**
     * Fills the page from one details object. The download state and ids come first so later
     * requests use them; the !! on data requires a non-null value. Non-live types then request the
     * watch duration, whose observer builds the call-to-action.
     */
    private fun updateShoDetailsInUiFromResponse(data: Data?) {
        onDownloadView()
        detailPageBaseView.appBarLayout.addOnOffsetChangedListener(this)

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

        // For type "6", the title becomes allowed unless it is a subscription title (8) or
        // scheduled, or it is kept allowed when already non-zero. Example: monetization 1, not
        // scheduled, isAllowed 0 becomes 1.
        if(shoType=="6"){
            if(data.monetization!=8&&!data.scheduled||(data.isAllowed!=0)) {
                data.isAllowed = 1
            }
        }

            detailsViewModel.hitPageViewCount(slug)
        // Live titles build the call-to-action now, because they never request a watch duration.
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

        // Without a title image the text title is shown; otherwise the image is loaded as a bitmap
        // and failures while setting it are logged.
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
        // Runs last because it reads isAllowed and isGeoRestricted and starts the promo once the
        // rest of the page is filled.
        setUIDetailResponse(data)

    }

    private fun onShoTypeUpdation() {
        try {
            // Text longer than 150 characters is cut to three lines with see-more and see-less
            // labels; shorter text is set as is. The plot summary is used unless it is null or
            // empty, in which case the description is used; a missing description throws and is
            // only printed.
            val readMoreOption = ReadMoreOption.Builder(mActivity)
                .textLength(3, ReadMoreOption.TYPE_LINE)
                .moreLabel(getString(R.string.see_more))
                .lessLabel(getString(R.string.see_less))
                .moreLabelColor(Color.WHITE)
                .lessLabelColor(Color.WHITE)
                .labelUnderLine(false)
                .expandAnimation(false)
                .build()
            val content = if((shoDetailData?.storyPlotSummary != null) && (shoDetailData?.storyPlotSummary!= "")) shoDetailData?.storyPlotSummary!!
            else shoDetailData?.description!!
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
        // Type "4" takes the studio image from studioDetails; other types use the title's studio
        // profile picture.
        if(shoType == "4")   Utils().updateImageUsingGlide("https://images.example/" + shoDetailData?.studioDetails?.sdProfilePicture,detailPageBaseView.ivStudioImage)
        else           Utils().updateImageUsingGlide("https://images.example/" + shoDetailData?.studioProfilePicture,detailPageBaseView.ivStudioImage)

    }

    private fun setSubtitleAccessPeriod() {
        // When isSubtitleEmpty returns true, meaning the first media item has a subtitles list,
        // those subtitles are appended; the list is not cleared first, so each response adds its
        // subtitles again.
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
            // Single titles return at once; only series-like types are checked for empty episode
            // or season counts.
            if (shoDetailData?.shoType == 1) {
                return
            }

            // Update button state as per scenario.
            // If episode or season count is 0 then disable the download view
            episodeCount = shoDetailData?.episodeCount
            seasonCount = shoDetailData?.seasonsCount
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
        // A first media item with a slug provides shoDetailId and shoDetailSlug. Without one,
        // logged-in users see dimmed download controls, while logged-out users keep them active so
        // a tap leads to login.
        if (mediaNullCheck(shoDetails = shoDetailData!!)) {
            shoDetailId = shoDetailData.media!![0].id ?: ""
            shoDetailSlug = shoDetailData.media!![0].slug ?: ""
        } else {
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
        // Called even when no media id was found, in which case the id kept from before is used.
        hitOfflineDownloadDetails(shoDetailId)
    }

    /**
     * More than two friends show three avatars and "first, second and N others" with N = count
     * minus 2, so 5 friends give 3. Exactly two show two avatars and the first name with count
     * minus 1, that is 1. One friend shows a single name. Zero or no list falls back to
     * userRating.
     */
    private fun setFeelersUsersDetails(
        shoDetailData: ShoRating,
        shoRatings: Double,
        userRatings: Int,
        seerRaing: Int
    ) {
        Log.e("soDetailsData", shoDetailData.toString())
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
                val othersText = SpannableString(
                    (shoDetailData.friendsList!!.size - 2).toString() + getString(R.string.text_others)
                )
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

    /**
     * Chooses the prompt from the rating numbers. Example: user 0, overall 3.5, friends 0 gives
     * "rate this"; user 4, overall 3.5, friends 0 gives "you have rated"; all zero gives "be
     * first", which is also copied to emptyRating when called from the friends list. Other
     * combinations leave the text unchanged.
     */
    private fun userRating(
        userRatings: Int,
        shoRatings: Double,
        seerRaing: Int,
        fromFeelersList: Boolean
    ) {
        val shoTypeLabel = if (shoType == "1") {
            requireContext().getString(R.string.sho_lable)
        } else {
            if (shoType == "6") {
                requireContext().getString(R.string.micro_series_lable)
            } else {
                requireContext().getString(R.string.series_lable)
            }
        }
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
                if (fromFeelersList)
                    setTextView(
                        detailPageBaseView.emptyRating, mActivity!!
                            .getString(R.string.be_first_one_to_rate_this) + shoTypeLabel
                    )
            }
        }
    }

    private fun setUserProfilePicture(imgUrl: String?, img: CustomShapeImageView?) {
        // A non-empty URL is loaded as a circular image; the placeholder letter is only used when
        // no URL is present.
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
            // stored user, no or an empty first name, or no image view.
            val user = DatabaseHelper().currentUserDetails
            user?.firstName?.firstOrNull()?.let { first ->
                img?.updateText(first.uppercaseChar().toString())
            }
        }
    }

    /**
     * Builds the short details line twice, for the header and the toolbar. Single titles report 0
     * seasons, and the duration falls back to "0" only when its text is empty. Live titles take
     * the first genre and need a non-null publish status.
     */
    private fun setMiniTitleText(shoDetailData: Data) {
        val seasonsCount: Int =
            if (shoDetailData.shoType == 1) 0 else shoDetailData.seasonsCount
        // toString of a missing duration gives "null", which is not empty, so the fallback applies
        // only to an empty value.
        val durationText =
            if (TextUtils.isEmpty(shoDetailData.totalDuration.toString())) "0" else shoDetailData.totalDuration.toString()
        var genreTitle = ""
        if (detailViewLive != 4 && shoDetailData.defaultGenre != null)
            genreTitle = shoDetailData.defaultGenre.genreTitle
        if (detailViewLive == 4 && shoDetailData.genre != null)
            with(shoDetailData.genre) {
                if (this != null && isNotEmpty()) genreTitle = get(0).genreTitle
            }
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
     * True only when the first media item exists and has a slug.
     */
    private fun mediaNullCheck(shoDetails: Data?): Boolean {
        return shoDetails != null && shoDetails.media != null && shoDetails.media.isNotEmpty()
                && shoDetails.media[0].slug != null
    }

    /**
     * True when the first media item has a subtitles list, despite the name.
     */
    private fun isSubtitleEmpty(shoDetails: Data?): Boolean {
        return shoDetails != null && shoDetails.media != null && shoDetails.media.isNotEmpty()
                && shoDetails.media[0].subtitles != null
    }

    /**
     * Colours and labels the type tag in the header and toolbar. Type 1 shows video and unlisted
     * types show series. Type 6 hides the tag at publish status 4 and labels status 0. Type 4
     * hides at 4, uses three upcoming labels for 0 to 2, and shows the live label for any other
     * status. Unmatched statuses of type 6 leave the tag untouched.
     */
    private fun setShoOrSeriesText(shoDetailData: Data) {
        if (shoDetailData.shoType == 1) {
            detailPageBaseView.cvType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.light_blue
                )
            )
            detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.light_blue
                )
            )
            detailPageBaseView.ivType.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            detailPageBaseView.ivToolbarType.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            detailPageBaseView.ivType.text = getString(R.string.video)
            detailPageBaseView.ivToolbarType.text = getString(R.string.video)

        } else if (shoDetailData.shoType == 6) {
            if (shoDetailData.publishStatus == 4) {
                detailPageBaseView.cvType.visibility = View.GONE
                detailPageBaseView.cvToolbarType.visibility = View.GONE
            } else if (shoDetailData.publishStatus == 0) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.micro_series_tag
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.micro_series_tag
                    )
                )
                detailPageBaseView.ivType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.black
                    )
                )
                detailPageBaseView.ivToolbarType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.black
                    )
                )
                detailPageBaseView.ivType.text = getString(R.string.my_micro_series)
                detailPageBaseView.ivToolbarType.text = getString(R.string.my_micro_series)
            }
        } else if (shoDetailData.shoType == 4) {
            Log.e("Live_tag", shoDetailData.publishStatus.toString())
            if (shoDetailData.publishStatus == 4) {
                detailPageBaseView.cvType.visibility = View.GONE
                detailPageBaseView.cvToolbarType.visibility = View.GONE
            } else if (shoDetailData.publishStatus == 0) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.grey_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.grey_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivToolbarType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivType.text = getString(R.string.will_be_soon)
                detailPageBaseView.ivToolbarType.text = getString(R.string.will_be_soon)
            } else if (shoDetailData.publishStatus == 1) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.grey_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.grey_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivToolbarType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivType.text = getString(R.string.upcoming_live_caps)
                detailPageBaseView.ivToolbarType.text = getString(R.string.upcoming_live_caps)
            } else if (shoDetailData.publishStatus == 2) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.grey_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.grey_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivToolbarType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivType.text = getString(R.string.host_upcoming)
                detailPageBaseView.ivToolbarType.text = getString(R.string.host_upcoming)
            } else {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.green_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.green_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivToolbarType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivType.text = getString(R.string.live)
                detailPageBaseView.ivToolbarType.text = getString(R.string.live)
            }
        } else {
            detailPageBaseView.cvType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.light_yellow
                )
            )
            detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.light_yellow
                )
            )
            detailPageBaseView.ivType.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            detailPageBaseView.ivToolbarType.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            detailPageBaseView.ivType.text = getString(R.string.series)
            detailPageBaseView.ivToolbarType.text = getString(R.string.series)

        }
    }

    private fun setUIDetailResponse(shoDetailData: Data?) {

        // The !! requires details. The values copied here drive the later payment, rating and
        // restriction checks.
        isAllowed = shoDetailData!!.isAllowed
        isGeoRestricted = shoDetailData.isGeoRestricted
        // Types 2 and 6 share the series tabs, type 4 gets only the about tab, and other types get
        // no new adapter.
        if (shoDetailData.shoType == 1) {
            setShoGenreListViewPager(shoDetailData)
        } else if (shoDetailData.shoType == 2 || shoDetailData.shoType == 6) {
            setSeriesGenreListViewPager(shoDetailData)
        } else if (shoDetailData.shoType == 4) {
            setLiveGenreListViewPager(shoDetailData)
        }
        // The support button shows only for donation-enabled titles with monetization 5.
        if (shoDetailData.isDonation && shoDetailData.monetization == 5) {
            detailPageBaseView.ccSupportUs.visibility = View.VISIBLE
        } else {
            detailPageBaseView.ccSupportUs.visibility = View.GONE
        }

        Glide.with(this)
            .load("https://static.example/Images/static/donate-coin.gif")
            .into(detailPageBaseView.lavDonate)
        val collapsingToolbarLayout = detailPageBaseView.collapseToolbar
        val params =
            collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams

        // SCROLL_FLAG_SCROLL | SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        params.scrollFlags = 3
        if (shoDetailData.isWatchLater == 0) {
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            detailPageBaseView.ivWatchLaterFooter.isActivated = false

        } else {
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true
            detailPageBaseView.ivWatchLaterFooter.isActivated = true
        }

        isWatchLater = shoDetailData.isWatchLater

        initiatePromoDetails(shoDetailData)

    }

    /**
     * The poster comes from the first present source: new thumbnails, mobile poster, mobile cover,
     * then the plain poster image. Type "6" uses a 350 dp poster and player height with matrix
     * scaling.
     */
    private fun initiatePromoDetails(shoDetailData: Data) {

        if (shoDetailData.newThumbnailImages != null && shoDetailData.newThumbnailImages?.default != null) {
            posterImageUrl = Utils().imageURL(shoDetailData, VideoCardType.BANNER)
        } else if (shoDetailData.mobilePosterImages != null && shoDetailData.mobilePosterImages?.defaultImage != null) {
            posterImageUrl =
                "https://cdn.example/" + shoDetailData.mobilePosterImages?.defaultImage
        } else if (shoDetailData.mobileCoverImage != null && !TextUtils.isEmpty(shoDetailData.mobileCoverImage)) {
            posterImageUrl =
                "https://cdn.example/" + shoDetailData.mobileCoverImage
        } else {
            posterImageUrl =
                "https://cdn.example/" + shoDetailData.posterImage
        }

        if (shoType == "6") {
            detailPageBaseView.ivPosterImage.layoutParams.height = dpToPx(350f)
            detailPageBaseView.promoPlayer.layoutParams.height = dpToPx(350f)
            detailPageBaseView.ivPosterImage.scaleType = ImageView.ScaleType.MATRIX
        }
        Utils().updateImageUsingGlide(
            posterImageUrl, detailPageBaseView.ivPosterImage
        )

        if (shoType == "6")
            imageUrl = "https://cdn.example/" + shoDetailData.videoBannerImages?.default?.mobile
        else imageUrl = Utils().imageURL(shoDetailData, VideoCardType.VIDEOSERIES)
        Utils().updateImageUsingGlide(
            imageUrl,
            detailPageBaseView.ivStudioPicture
        )

        studioProfilePic = shoDetailData.studioProfilePicture
        checkoutStudioPicture = imageUrl

          // The promo starts only when a promo URL exists and Utils allows auto-play.
          if (shoDetailData.promoDetails != null && !TextUtils.isEmpty(shoDetailData.promoDetails?.genreVideoUrl)
            && Utils.isPromoAutoPLay(true)
        ) {
              initializePromoPlayer(
                  shoDetailData.promoDetails!!.genreVideoUrl
              )
        }
    }

    /**
     * Truncates toward zero: 350 dp at density 2.0 gives 700 px.
     */
    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context?.resources?.displayMetrics
        ).toInt()
    }


    /**
     * Logged-in users get the proxy message; logged-out users get the sign-in geo message.
     */
    private fun setProxyText(loggedIn: Boolean) {
        if (loggedIn) {
            detailPageBaseView.tvGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_vpn)
        } else {
            detailPageBaseView.tvGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_logged)
        }
    }

    private fun setGeoRestrictionText(loggedIn: Boolean) {
        if (loggedIn) {
            detailPageBaseView.tvGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_available)
        } else {
            detailPageBaseView.tvGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_logged)
        }
    }

    /**
     * Resets the call-to-action to the plain price buttons, then lets setPriceMonitization choose
     * the state. downloadOption runs after it because it reads the isVideoAvailable value set
     * there.
     */
    private fun monitizationBuyCheck(shoDetailData: Data) {

        subscriptionMessage(shoDetailData)
        detailPageBaseView.moviePriceCoin.visibility = View.GONE
        detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE

        detailPageBaseView.moviePrice.visibility = View.VISIBLE
        detailPageBaseView.moviePriceFooter.visibility = View.VISIBLE

        detailPageBaseView.paymentSection.visibility = View.VISIBLE
        setPriceMonitization(shoDetailData)
        downloadOption(shoDetailData)


    }


    //region : Validation Message
    private fun validationMsg(shoDetailData: Data) {
        // Shows the expiry text under both price buttons, unless the user is subscribed to a
        // subscription title or there is no text, in which case both lines are cleared and hidden.
        var finalExpiryDate = ""
        finalExpiryDate = Utils().setExpiryTime(shoDetailData, context)
        Log.e("finalExpiryDate", finalExpiryDate.toString())
        if (finalExpiryDate.toString() == "") {
            finalExpiryDate = ""
        }

    if (shoDetailData.isSubscription && shoDetailData.isUserSubscribed) {
        hideMsg()
      } else if (finalExpiryDate != null && finalExpiryDate.length > 0) {
        detailPageBaseView.watchedTime.text = finalExpiryDate.toString()
        detailPageBaseView.watchedTime.visibility = View.VISIBLE
        detailPageBaseView.watchedTimeFooter.text = finalExpiryDate.toString()
        detailPageBaseView.watchedTimeFooter.visibility = View.VISIBLE
     } else {
         hideMsg()
       }
    }

   private fun hideMsg() {
    detailPageBaseView.watchedTime.text = ""
    detailPageBaseView.watchedTime.visibility = View.GONE
    detailPageBaseView.watchedTimeFooter.text = ""
    detailPageBaseView.watchedTimeFooter.visibility = View.GONE
  }
  //endregion

    // Enables or disables the download controls of a series depending on video availability
    private fun downloadOption(shoDetailData: Data) {

        // Only type 2 reacts; type 6 and other types keep their download state.
        if (shoDetailData.shoType == 2) {
            if (isVideoAvailable) {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                detailPageBaseView.ivShoDownloads.isEnabled = true
                detailPageBaseView.downloadsViewgroup.isEnabled = true

                detailPageBaseView.tvShoDownloadsTitle.alpha = 1f
                detailPageBaseView.ivShoDownloads.alpha = 1f
            } else {

                detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
                detailPageBaseView.ivShoDownloads.isEnabled = false
                detailPageBaseView.downloadsViewgroup.isEnabled = false

                detailPageBaseView.tvShoDownloadsTitle.alpha = 0.7f
                detailPageBaseView.ivShoDownloads.alpha = 0.3f

            }
        }
    }

    /**
     * The first matching case wins. Monetization 4 is coming soon, then the scheduled check, then
     * an unscheduled rental that is not allowed or any monetization 2, then an unscheduled live
     * title with publish status 0 to 2; everything else goes to extendedMonetizationDetails.
     */
    private fun setPriceMonitization(shoDetailData: Data) {

        when {
            shoDetailData.monetization == 4 -> {
                //coming soon
                isVideoAvailable = false
                setTextView(
                    getDetailPageBaseView().tvVideoPrice,
                    getString(R.string.coming_soon)
                ) //coming soon
                setTextView(
                    getDetailPageBaseView().tvVideoPriceFooter,
                    getString(R.string.coming_soon)
                ) //coming soon
                getDetailPageBaseView().moviePrice.isClickable = false
                getDetailPageBaseView().moviePriceFooter.isClickable = false
                getDetailPageBaseView().tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_notify_me, 0, 0, 0
                )
                getDetailPageBaseView().tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_notify_me, 0, 0, 0
                )
                getDetailPageBaseView().audienceReaction.alpha = 0.3f
                getDetailPageBaseView().parentRating.isClickable = false
                getDetailPageBaseView().userRatingParent.isClickable = false
                getDetailPageBaseView().audienceRatingSection.isClickable = false
                getDetailPageBaseView().moviePriceFooter.setBackgroundResource(R.drawable.coming_soon_background)
            }

            setScheduledMonitizationCheck(shoDetailData) -> {
                setScheduledMonitization(shoDetailData)
                getDetailPageBaseView().audienceReaction.alpha = 0.3f
                getDetailPageBaseView().parentRating.isClickable = false
                getDetailPageBaseView().userRatingParent.isClickable = false
                getDetailPageBaseView().audienceRatingSection.isClickable = false
                isVideoAvailable = false
            }

            // && binds tighter than ||, so monetization 2 matches whatever its schedule. Example:
            // monetization 2, scheduled, isAllowed 1 fails the scheduled check above and lands
            // here.
            !shoDetailData.scheduled && shoDetailData.monetization == 1 && shoDetailData.isAllowed == 0 || shoDetailData.monetization == 2 -> {
                getDetailPageBaseView().tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_play, 0, 0, 0
                )
                getDetailPageBaseView().tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_play, 0, 0, 0
                )
                setCoinsMonitization(shoDetailData)
                if (shoType != "6") {
                    validationMsg(shoDetailData)
                }
                getDetailPageBaseView().audienceReaction.alpha =
                    1.0f
                getDetailPageBaseView().parentRating.isClickable =
                    true
                getDetailPageBaseView().userRatingParent.isClickable =
                    true
                getDetailPageBaseView().audienceRatingSection.isClickable =
                    true
            }

            !shoDetailData.scheduled && shoDetailData.shoType == 4 && (shoDetailData.publishStatus == 0 || shoDetailData.publishStatus == 1 || shoDetailData.publishStatus == 2) -> {

                getDetailPageBaseView().tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
                getDetailPageBaseView().tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
                setTextView(
                    getDetailPageBaseView().tvVideoPrice,
                    liveTitle(shoDetailData.publishStatus)
                )
                setTextView(
                    getDetailPageBaseView().tvVideoPriceFooter,
                    liveTitle(shoDetailData.publishStatus)
                )
                getDetailPageBaseView().moviePrice.isClickable = false
                getDetailPageBaseView().moviePriceFooter.isClickable = false
                getDetailPageBaseView().audienceReaction.alpha =
                    1.0f
                getDetailPageBaseView().parentRating.isClickable =
                    true
                getDetailPageBaseView().userRatingParent.isClickable =
                    true
                getDetailPageBaseView().audienceRatingSection.isClickable =
                    true
            }

            else -> extendedMonetizationDetails()
        }
    }


    /**
     * Sets up the playable state with Resume or Watch Now; when no case applies,
     * scheduledCondition handles the remaining values.
     */
    private fun extendedMonetizationDetails() {
        // Playable when unscheduled with monetization 5, allowed with monetization 1, or monetization 9
        var isMonetizedAccess: Boolean
        with(shoDetailData!!) {
            isMonetizedAccess = !this.scheduled && this.monetization == 5
        }
        if (isMonetizedAccess.not()) {
            with(shoDetailData!!) {
                isMonetizedAccess =
                    (this.monetization == 1 && this.isAllowed == 1)
            }
        }
        if (isMonetizedAccess.not()) {
            shoDetailData?.let {
                isMonetizedAccess = it.monetization == 9
            }
        }
        if (isMonetizedAccess) {
            isVideoAvailable = true
            getDetailPageBaseView().tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_play, 0, 0, 0
            )
            getDetailPageBaseView().tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_play, 0, 0, 0
            )
            resumeVideo()
            getDetailPageBaseView().audienceReaction.alpha =
                1.0f
            getDetailPageBaseView().parentRating.isClickable =
                true
            getDetailPageBaseView().userRatingParent.isClickable =
                true
            getDetailPageBaseView().audienceRatingSection.isClickable =
                true

            setSubscriptionVisible(shoDetailData!!)

        } else {
            scheduledCondition()
        }

    }

    /**
     * Monetization 8 without access shows the subscribe label. Monetization 6 or 7 hides payment
     * and shows the not-available text with ratings disabled. Other values only hide the
     * subscriber section.
     */
    private fun scheduledCondition() {
        getDetailPageBaseView().subscriberSection.visibility = View.GONE
        if (shoDetailData != null && shoDetailData!!.monetization == 8 && shoDetailData!!.isAllowed == 0) {
            isVideoAvailable = false
            setTextView(getDetailPageBaseView().tvVideoPrice, getString(R.string.subscribe_title))
            setTextView(getDetailPageBaseView().tvVideoPriceFooter, getString(R.string.subscribe_title))
            getDetailPageBaseView().audienceReaction.alpha = 1.0f
            getDetailPageBaseView().parentRating.isClickable = true
            getDetailPageBaseView().userRatingParent.isClickable = true
            getDetailPageBaseView().audienceRatingSection.isClickable = true
        } else if (shoDetailData != null && (shoDetailData!!.monetization == 6 || shoDetailData!!.monetization == 7)) {
            isVideoAvailable = false
            getDetailPageBaseView().tvScheduleOn.visibility = View.VISIBLE
            getDetailPageBaseView().tvScheduleOnFooter.visibility = View.VISIBLE
            getDetailPageBaseView().paymentSection.visibility = View.INVISIBLE
            getDetailPageBaseView().moviePriceFooter.visibility = View.INVISIBLE
            getDetailPageBaseView().clScheduledOn.visibility = View.GONE
            setTextView(
                getDetailPageBaseView().tvScheduleOn,
                getString(R.string.monitization_not_available)
            )
            setTextView(
                getDetailPageBaseView().tvScheduleOnFooter,
                getString(R.string.monitization_not_available)
            )
            getDetailPageBaseView().audienceReaction.alpha =
                0.3f
            getDetailPageBaseView().parentRating.isClickable =
                false
            getDetailPageBaseView().userRatingParent.isClickable =
                false
            getDetailPageBaseView().audienceRatingSection.isClickable =
                false
        }
    }

    /**
     * Shows the subscription offer only for subscription titles the user is not subscribed to.
     */
    private fun subscriptionMessage(shoDetailData: Data) {
        if (shoDetailData.isSubscription) {
            if (shoDetailData.isUserSubscribed.not()) {
                setSubscriptionMessage(shoDetailData)
                setSubscriptionVisible(shoDetailData)
            }
        }
    }

    /**
     * Status 2 and any unlisted status share the host-upcoming label.
     */
    private fun liveTitle(status: Int): String = when (status) {
        0 -> {
            getString(R.string.will_be_soon)
        }

        1 -> {
            getString(R.string.upcoming_live_caps)
        }

        2 -> {
            getString(R.string.host_upcoming)
        }

        else -> {
            getString(R.string.host_upcoming)
        }
    }

    /**
     * True for a scheduled title that is not allowed, or a scheduled title with monetization 5.
     */
    private fun setScheduledMonitizationCheck(shoDetailData: Data): Boolean =
        shoDetailData.scheduled && shoDetailData.isAllowed == 0 || shoDetailData.scheduled && shoDetailData.monetization == 5


    /**
     * Types 1, 4 and 6 get their own message and every other type gets the series message.
     */
    private fun setSubscriptionMessage(shoDetailData: Data) {
        val message = when (shoDetailData.shoType) {
            1 -> getString(R.string.to_watch_unlimited_sho)
            4 -> getString(R.string.to_watch_unlimited_live)
            6 -> getString(R.string.to_watch_micro_series)
            else -> getString(R.string.to_watch_unlimited_series)
        }
        getDetailPageBaseView().tvSubscriptionMessage.text = message
    }

    private fun setSubscriptionVisible(shoDetailData: Data) {
        if (shoDetailData.isSubscription && shoDetailData.isUserSubscribed.not()) {
            getDetailPageBaseView().subscriberSection.visibility = View.VISIBLE
        }
    }

    /**
     * Resume data wins over the plain Watch Now label.
     */
    private fun resumeVideo() {
        if (isVideoToResume) {
            updateResumeDetails()
        } else
            videoPriceUpdate()
    }

    /**
     * Shows Watch Now on both buttons and hides the resume details. validationMsg may clear the
     * expiry lines, but both are made visible again right after, possibly empty. Monetization 2
     * then switches back to the coin buttons with the without-ads message.
     */
    private fun videoPriceUpdate() {
        setTextView(
            getDetailPageBaseView().tvVideoPrice,
            requireContext().getString(R.string.watch_now)
        )
        getDetailPageBaseView().dividerDetailOne.visibility = View.GONE
        getDetailPageBaseView().dividerDetailTwo.visibility = View.GONE
        getDetailPageBaseView().tvEpisodeDetails.visibility = View.GONE
        getDetailPageBaseView().tvEpisodeDetailsFooter.visibility = View.GONE
        getDetailPageBaseView().watchDurationBar.visibility = View.GONE
        getDetailPageBaseView().watchDurationBarBottom.visibility = View.GONE
        getDetailPageBaseView().moviePrice.visibility = View.VISIBLE
        mActivity?.let {
            getDetailPageBaseView().tvVideoPrice.setTextColor(
                ContextCompat.getColor(
                    it, R.color.day_night_white_both
                )
            )
        }
        getDetailPageBaseView().moviePrice.setBackgroundResource(R.drawable.coming_soon_background)
        getDetailPageBaseView().tvVideoPriceFooter.setBackgroundResource(R.drawable.coming_soon_background)
        setTextView(
            getDetailPageBaseView().tvVideoPriceFooter,
            requireContext().getString(R.string.watch_now)
        )
        mActivity?.let {
            getDetailPageBaseView().tvVideoPriceFooter.setTextColor(
                ContextCompat.getColor(
                    it, R.color.day_night_white_both
                )
            )
        }
        getDetailPageBaseView().moviePriceCoinFooter.setBackgroundResource(R.drawable.coin_watchnow_button)

        shoDetailData?.let {
            validationMsg(it)
        }
        getDetailPageBaseView().watchedTime.visibility = View.VISIBLE
        getDetailPageBaseView().watchedTimeFooter.visibility = View.VISIBLE
        if (shoDetailData != null && shoDetailData!!.monetization == 2) {
            getDetailPageBaseView().moviePriceCoin.visibility = View.VISIBLE
            getDetailPageBaseView().moviePriceCoinFooter.visibility = View.VISIBLE
            getDetailPageBaseView().moviePrice.visibility = View.GONE
            getDetailPageBaseView().moviePriceFooter.visibility = View.INVISIBLE
            getDetailPageBaseView().tvSubscriptionMessage.text =
                getString(R.string.to_watch_without_ads)
        }

    }

    /**
     * Series types "2" and "6" show the season and episode label. Time left is the rounded total
     * minus the rounded watched seconds, and the bar is watched times 100 divided by total.
     * Example: total "600.4" and watched "150.6" give 449 seconds left and a bar at 25. Both
     * durations must be set numbers, or the parsing throws.
     */
    private fun updateResumeDetails() {
        if ((shoType == "2" || shoType == "6")) {
            detailPageBaseView.dividerDetailOne.visibility = View.VISIBLE
            detailPageBaseView.dividerDetailTwo.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetails.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetailsFooter.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetails.textSize = 10f
            detailPageBaseView.tvVideoPrice.textSize = 10f
            detailPageBaseView.tvEpisodeDetails.text =
                "${AppController.instance.getString(R.string.s)}$seasonIndex " + "${
                    AppController.instance.getString(R.string.e)
                }$episodeIndex"
            detailPageBaseView.tvEpisodeDetailsFooter.text =
                "${AppController.instance.getString(R.string.s)}$seasonIndex " + "${
                    AppController.instance.getString(R.string.e)
                }$episodeIndex"
            detailPageBaseView.tvEpisodeDetailsFooter.setTextColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.dark_white
                )
            )
        }

        detailPageBaseView.watchedTime.visibility = View.VISIBLE
        detailPageBaseView.watchedTimeFooter.visibility = View.VISIBLE
        detailPageBaseView.watchDurationBar.visibility = View.VISIBLE
        detailPageBaseView.watchDurationBarBottom.visibility = View.VISIBLE

        val bulletSymbol = Utils().addBulletSymbol(requireContext())
        var expiryTime = shoDetailData?.let { Utils().setExpiryTime(it, context) }
        expiryTime = (if (expiryTime == "" || expiryTime == null) "" else " $bulletSymbol $expiryTime")

        val rawValue = (totalDuration!!.toFloat().roundToLong() - watchedDuration!!.toFloat().roundToLong())
        val averageTime = totalDuration!!.toFloat().toDouble()
        val returnUpTime = watchedDuration!!.toFloat().toDouble()

        detailPageBaseView.watchDurationBar.progress = (returnUpTime * 100 / averageTime).toInt()
        detailPageBaseView.watchDurationBarBottom.progress = (returnUpTime * 100 / averageTime).toInt()

        val minutesProgress = Utils().convertDurationhrsmmWithLong(rawValue)
        detailPageBaseView.watchedTime.text = "${if(minutesProgress != "") "$minutesProgress${getString(R.string.text_left)}" else ""}$expiryTime"
        detailPageBaseView.watchedTimeFooter.text = "${if(minutesProgress != "") "$minutesProgress${getString(R.string.text_left)}" else ""}$expiryTime"

        // Less than a minute left: show the remaining seconds instead
        if (rawValue.toInt() == 0)
            if (TimeUnit.SECONDS.toSeconds(averageTime.roundToInt() - returnUpTime.roundToInt().toLong()).toString() != "0") {
                detailPageBaseView.watchedTime.text = "${TimeUnit.SECONDS.toSeconds(averageTime.roundToInt() - returnUpTime.roundToInt().toLong())}${getString(R.string.text_sec_left)}$expiryTime"
                detailPageBaseView.watchedTimeFooter.text = "${TimeUnit.SECONDS.toSeconds(averageTime.roundToInt() - returnUpTime.roundToInt().toLong())}${getString(R.string.text_sec_left)}$expiryTime"
            }

        detailPageBaseView.moviePrice.setBackgroundResource(R.drawable.resume_cta_button_bg)
        detailPageBaseView.moviePriceFooter.setBackgroundResource(R.drawable.resume_cta_button_bg_footer)
        detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_play_white,
            0,
            0,
            0
        )
        detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_play_white_resume_footer,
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
        detailPageBaseView.tvVideoPriceFooter.setTextColor(
            ContextCompat.getColor(
                mActivity!!,
                R.color.dark_white
            )
        )
        setTextView(detailPageBaseView.tvVideoPrice, getString(R.string.resume))
        setTextView(detailPageBaseView.tvVideoPriceFooter, getString(R.string.resume))
    }

    /**
     * Shows the scheduled date, converted from Constants.UTC_DATE_FORMAT to
     * Constants.REQUIRED_DATE_FORMAT_DMMMYYYY, in the header and in the footer with its label. The
     * payment buttons are hidden.
     */
    private fun setScheduledMonitization(shoDetailData: Data) {
        detailPageBaseView.tvScheduleOn.visibility = View.GONE
        detailPageBaseView.clScheduledOn.visibility = View.VISIBLE
        detailPageBaseView.tvScheduleOnDate.visibility = View.VISIBLE
        detailPageBaseView.tvScheduleOnFooter.visibility = View.VISIBLE
        detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE
        detailPageBaseView.scheduleOnFooter.visibility = View.GONE
        detailPageBaseView.moviePriceFooter.visibility = View.INVISIBLE
        detailPageBaseView.paymentSection.visibility = View.INVISIBLE
        setTextView(
            detailPageBaseView.tvScheduleOnDate, Utils().getConvertedSimpleDateFormat(
                shoDetailData.scheduledAt, Constants.UTC_DATE_FORMAT,
                Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
            )
        )

        setTextView(
            detailPageBaseView.tvScheduleOnFooter, "${getString(R.string.scheduled_on)} ${
                Utils().getConvertedSimpleDateFormat(
                    shoDetailData.scheduledAt, Constants.UTC_DATE_FORMAT,
                    Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
                )
            }"
        )
        detailPageBaseView.tvScheduleOnFooter.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_schedule_time_footer, 0, 0, 0
        )
    }

    /**
     * Tab ids are 1 promos, 3 audios, 4 about and 5 ratings. Promos and audios appear only when
     * their counts are above zero, and about and ratings always appear.
     */
    private fun setShoGenreListViewPager(shoDetailData: Data) {
        val list: ArrayList<ViewPagerModel> = ArrayList()
        val promoViewPagerModel =
            ViewPagerModel(getString(R.string.promos), 1)
        val audioViewPagerModel =
            ViewPagerModel(getString(R.string.audios), 3)
        val aboutTabViewPagerModel =
            ViewPagerModel(getString(R.string.tab_about), 4)
        val rateVideoViewPagerModel =
            ViewPagerModel(getString(R.string.user_ratings), 5)
        if (shoDetailData.promosCount > 0) list.add(promoViewPagerModel)
        if (shoDetailData.audioCount > 0) list.add(audioViewPagerModel)
        list.add(aboutTabViewPagerModel)
        list.add(rateVideoViewPagerModel)
        detailPageBaseView.pager.adapter = ViewPagerAdapter(
            childFragmentManager, list, shoDetailData, showhide, this@DetailPageBaseView
        )
    }

    private fun setSeriesGenreListViewPager(shoDetailData: Data) {
        val list: ArrayList<ViewPagerModel> = ArrayList()
        val promoViewPagerModel =
            ViewPagerModel(getString(R.string.promos), 1)
        val episodesViewPagerModel =
            ViewPagerModel(getString(R.string.episodes), 2)
        val audioViewPagerModel =
            ViewPagerModel(getString(R.string.audios), 3)
        val aboutTabViewPagerModel =
            ViewPagerModel(getString(R.string.tab_about), 4)
        val rateVideoViewPagerModel =
            ViewPagerModel(getString(R.string.user_ratings), 5)
        if (shoDetailData.promosCount > 0) list.add(promoViewPagerModel)
        // The episodes tab (id 2) needs at least one episode and a monetization other than 4.
        if (shoDetailData.episodeCount > 0 && shoDetailData.monetization != 4) list.add(episodesViewPagerModel)
        if (shoDetailData.audioCount > 0) list.add(audioViewPagerModel)
        list.add(aboutTabViewPagerModel)
        list.add(rateVideoViewPagerModel)
        detailPageBaseView.pager.adapter = ViewPagerAdapter(
            childFragmentManager, list, shoDetailData, showhide, this@DetailPageBaseView
        )
    }

    /**
     * Live titles get only the about tab.
     */
    private fun setLiveGenreListViewPager(shoDetailData: Data) {
        val list: ArrayList<ViewPagerModel> = ArrayList()
        val aboutTabViewPagerModel =
            ViewPagerModel(getString(R.string.tab_about), 4)
        list.add(aboutTabViewPagerModel)
        detailPageBaseView.pager.adapter = ViewPagerAdapter(
            childFragmentManager, list, shoDetailData, showhide, this@DetailPageBaseView
        )
    }

    /**
     * Calls written as setTextView(view, text) inside this class resolve to this member, while
     * view.setTextView(text) uses the imported extension.
     */
    private fun setTextView(textView: TextView, textViewContent: String) {
        textView.text = textViewContent
    }

    /**
     * Without a network connection only the no-internet snackbar shows.
     */
    private fun hitWatchLaterApi() {
        if (Utils.checkNetConnection(requireContext())) extendedWatchLaterApiHit()
        else snackBarBuilder(
            context, title = "failure",
            message = requireContext().resources.getString(R.string.msg_no_internet)
        )
    }

    /**
     * Both buttons stay unclickable until a watch-later response arrives. The header tag chooses
     * add (tag 0) or remove, and the icons flip at once; the response handlers put them back on
     * error. Logged-out users get the login sheet instead.
     */
    private fun extendedWatchLaterApiHit() {
        if (DatabaseHelper().getLoggedInStatus()) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = false
            detailPageBaseView.cvWatchLaterFooter.isClickable = false
            if (detailPageBaseView.cvWatchLaterHeader.tag == 0) {
                detailPageBaseView.ivWatchLater.isActivated = true
                detailPageBaseView.ivWatchLaterFooter.isActivated = true
                val watchLaterParams = HashMap<String, String>()
                watchLaterParams["master_details_id"] = videoId
                watchLaterParams["studio_id"] = studioId.toString()
                if (::detailsViewModel.isInitialized) detailsViewModel.hitWatchLaterApi(watchLaterParams)
            } else {
                detailPageBaseView.ivWatchLater.isActivated = false
                detailPageBaseView.ivWatchLaterFooter.isActivated = false
                if (::detailsViewModel.isInitialized) detailsViewModel.hitRemoveWatchLater(videoId)
            }
        } else openLoginBottomSheet()
    }

    /**
     * Debounced to 500 ms through the shared click time. It records the share with the server (3
     * for the targeted app, 4 for the general chooser) without waiting for or reading the result,
     * then opens a text share of the title and a link built from slug.
     */
    private fun shareTextUrl(isSelectedPackage: Boolean) {
        try {
            if (Utils.checkNetConnection(requireContext())) {
                // Ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                val restClient: RestClient? = AppController.restClient
                val call: Call<DetailsResponse>? = restClient?.gudShoServices?.hitShareShoSeriesApiRequest(
                    videoId, Integer.parseInt(shoType),
                    if (isSelectedPackage) 3 else 4
                )
                call?.enqueue(object : Callback<DetailsResponse> {
                    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                    }

                    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    }
                })

                val shareBody = "Watch ${shoTitleName} On StreamApp OTT"
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                // The targeted share is limited to one messaging app package; if it is not
                // installed, the chooser fails and the not-installed snackbar shows.
                if (isSelectedPackage) {
                    sharingIntent.setPackage("com.whatsapp")
                }

                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$shareBody https://streamapp.example/video-detail/$slug"
                )

                try {
                    startActivity(Intent.createChooser(sharingIntent, "Share Sho/Series link!"))
                } catch (e: Exception) {
                    snackBarBuilder(
                        context, title = "failure",
                        message = getString(R.string.whatsapp_have_not_been_installed)
                    )
                }

            } else {
                snackBarBuilder(
                    context, title = "failure",
                    message = requireContext().resources.getString(R.string.msg_no_internet)
                )
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Posted to run after layout. Percentage is the absolute offset minus the total scroll range:
     * 0 when fully collapsed and negative otherwise, so a range of 900 with offset -300 gives
     * -600.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.post {
            try {
                val maxScroll = abs(verticalOffset)
                val percentage = maxScroll - groupCollapse.totalScrollRange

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

                // Within 400 px of collapsing, a playing promo pauses and is marked as
                // scroll-paused; further open it resumes if it has not ended and the page did not
                // pause it. At exactly -400 both branches run and the second wins.
                if (percentage >= -400 && promoPlayer?.isPlaying == true) {
                    promoPlayer?.playWhenReady = false
                    offsetVideoPaused = true
                }
                if (percentage <= -400 && isPromoEnded == false && isVideoPaused == false) {
                    promoPlayer?.playWhenReady = true
                    offsetVideoPaused = false
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    /**
     * After login, the download state and the details are refreshed, and a logged-in user triggers
     * the impression request.
     */
    override fun onUserLoginSucceed(booleanExtra: Boolean) {
        if (detailsViewModel != null) {
            onDownloadedUiData()
            onDetailApiResponse(
                detailViewSlug,
                detailViewLive
            )
        }
        if (DatabaseHelper().loggedInStatus) {
            Utils().hitImpressionApiRequest()
        }
    }

    /**
     * When the connection returns, the same detail request runs again.
     */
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

    /**
     * Expands the app bar with animation and reloads, so the watch-later state comes back from the
     * server.
     */
    override fun onWatchLaterUpdated(): Boolean {
        super.onWatchLaterUpdated()
        if (detailsViewModel != null) {
            detailPageBaseView.appBarLayout.setExpanded(true, true)
            onDetailApiResponse(
                detailViewSlug,
                detailViewLive
            )
        }
        return true
    }

    /**
     * After payment, coin spending or a burned amount, the detail request runs again so access and
     * prices are reloaded.
     */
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

    /**
     * Acts only when the page is visible and the id is this title's. After 1000 ms it opens the
     * rating flow, which still applies its own debounce and access checks.
     */
    override fun openRatingBottomSheet(id: String, shoType: String?, title: String?, imageUrl: String?) {
        super.openRatingBottomSheet(id, shoType, title, imageUrl)
        Log.e("shoDetailsPage", shoDetailData?.pid.toString())
        Log.e("shoDetailsPage", id)
        if (isVisible && masterDetailsId?.let { id == it } == true) {
            Handler().postDelayed({
                addUserRating()
            }, 1000)
        }
    }

    /**
     * The app bar is hidden while the shimmer runs and shown again when it stops.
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
     * Builds the player only once per view. It uses the library's default buffer target (-1),
     * prioritizes time thresholds, starts muted and set to play when ready, pauses the shared
     * audio player when the promo URL is non-empty, and prepares the source from the media host
     * prefix plus the promo path.
     */
    private fun initializePromoPlayer(promoUrl: String) {
        if (promoPlayer == null) {
            val bandwidthMeter = DefaultBandwidthMeter.Builder(mActivity!!).build()

            val loadControl =
                DefaultLoadControl.Builder().setTargetBufferBytes(-1)
                    .setPrioritizeTimeOverSizeThresholds(true).build()
            mediaDataSourceFactory = buildDataSourceFactory()
            promoPlayer =
                ExoPlayer.Builder(mActivity!!).setLoadControl(loadControl)
                    .setBandwidthMeter(bandwidthMeter).build()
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
            if (promoUrl.isNotEmpty()) {
                AudioPlayerManager.playerPauseRequest()
            }
            promoPlayer!!.prepare(mediaSource!!, false, false)
        }
    }

    /**
     * The type is inferred from the last path segment unless an extension is given: "master.m3u8"
     * becomes HLS and "clip.mp4" becomes OTHER, which uses a progressive source. Any other type,
     * such as a DASH manifest, throws IllegalStateException.
     */
    private fun buildMediaSource(
        uri: Uri?,
        overrideExtension: String?,
        mediaDataSourceFactory: DataSource.Factory?
    ): MediaSource? {
        val userAgent = Util.getUserAgent(mActivity!!, mActivity?.applicationInfo?.name.toString())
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
                        // Chunkless preparation is turned off, so the HLS source loads media
                        // chunks during preparation.
                        setAllowChunklessPreparation(false)
                    }
                        .createMediaSource(MediaItem.fromUri(uri))
                } else {
                    null
                }

            C.TYPE_OTHER -> DefaultDataSourceFactory(mActivity!!, userAgent).let {
                ProgressiveMediaSource.Factory(it)
                    .createMediaSource(MediaItem.fromUri(uri!!))
            }

            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * The choice depends on the network state when the player is built and does not change during
     * playback.
     */
    private fun buildDataSourceFactory(): DataSource.Factory? {
        return if (!Utils.checkNetConnection(mActivity!!)) {
            //for offline data play.
            AppController.buildDataSourceFactoryCache()
        } else {
            //for online and local with internet data play.
            AppController.buildDataSourceFactory()
        }
    }

    /**
     * READY shows the player and volume icon over the poster and clears the ended flag; ENDED
     * reverses that and blocks every resume path. Other states change nothing.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                detailPageBaseView.ivVolumeControl.visibility = View.VISIBLE
                isPromoEnded = false
                detailPageBaseView.promoPlayer.visibility = View.VISIBLE
                detailPageBaseView.ivPosterImage.visibility = View.INVISIBLE
            }

            Player.STATE_ENDED -> {
                isPromoEnded = true
                detailPageBaseView.promoPlayer.visibility = View.GONE
                detailPageBaseView.ivVolumeControl.visibility = View.GONE
                detailPageBaseView.ivPosterImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stores the state first, so volumeControl's next toggle reads it, then sets the volume when a
     * player exists and updates the icon either way.
     */
    private fun setVolumeControl(state: VolumeState) {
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

    /**
     * Resume data is copied only when isContinue is true. Episode and season indices are copied
     * only for types "2" and "6". The call-to-action is then rebuilt either way.
     */
    private fun getWatchedDetails(detailsResource: Resource<DetailsResponse>?) {
        Log.e(
            "Continues_watching",
            detailsResource?.data?.response?.isContinue.toString() + " $shoType"
        )
        isVideoToResume = detailsResource?.data?.response?.isContinue == true
        if (isVideoToResume) {
            watchedDuration = detailsResource?.data?.response?.durationData?.watchedDuration
            totalDuration = detailsResource?.data?.response?.durationData?.videoDuration
            if (shoType == "2" || shoType == "6") {
                episodeIndex = detailsResource?.data?.response?.durationData?.episodeIndex
                seasonIndex = detailsResource?.data?.response?.seasonIndex
            }
        }
        setMontizationUiData()
    }

    /**
     * Any exception thrown here, including shoDetailData being null, is logged, and the progress
     * indicator is then hidden.
     */
    private fun setMontizationUiData() {
        // Resets to a dimmed rating block and the plain price buttons, then applies exactly one
        // branch: proxy text, the geo-restriction release button, or the normal monetization
        // checks.
        try {
            detailPageBaseView.audienceReaction.alpha = 0.3f
            detailPageBaseView.parentRating.isClickable = false
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
            detailPageBaseView.moviePriceCoin.visibility = View.GONE
            detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE
            detailPageBaseView.moviePrice.visibility = View.VISIBLE
            detailPageBaseView.moviePriceFooter.visibility = View.VISIBLE
            detailPageBaseView.paymentSection.visibility = View.VISIBLE
            if (shoDetailData!!.isProxy) {
                detailPageBaseView.rvHeaderPay.visibility = View.GONE
                detailPageBaseView.rvFooterPay.visibility = View.GONE
                detailPageBaseView.tvGeoRestrictionText.visibility = View.VISIBLE
                setProxyText(DatabaseHelper().getLoggedInStatus())
            } else if (shoDetailData!!.isGeoRestricted) {
                detailPageBaseView.moviePriceCoin.visibility = View.GONE
                detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE
                detailPageBaseView.moviePrice.visibility = View.VISIBLE
                // Width of the price button in dp
                val width:Int
                // Not yet requested gives a 150 dp Request Release button; already requested gives
                // a disabled 160 dp button. At density 3.0 these are 450 and 480 px.
                if (shoDetailData!!.isReleaseRequested == 0) {
                    width=150
                    detailPageBaseView.tvVideoPrice.text = getString(R.string.request_release)
                    detailPageBaseView.clScheduledOn.visibility = View.GONE
                    detailPageBaseView.tvVideoPriceFooter.text =
                        getString(R.string.request_release)

                } else {
                    width=160
                    detailPageBaseView.moviePrice.isClickable = false
                    detailPageBaseView.moviePrice.isEnabled=false
                    detailPageBaseView.moviePriceFooter.isClickable = false
                    detailPageBaseView.moviePriceFooter.isEnabled=false
                    detailPageBaseView.tvVideoPrice.text =
                        getString(R.string.release_requested)
                    detailPageBaseView.tvVideoPriceFooter.text =
                        getString(R.string.release_requested)

                }
                isVideoAvailable = false
                val widthInPixels =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        width.toFloat(),
                        resources.displayMetrics
                    ).toInt()
                detailPageBaseView.moviePrice.apply {
                    layoutParams.width = widthInPixels
                    requestLayout()
                }
                detailPageBaseView.tvGeoRestrictionText.visibility = View.VISIBLE
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0)
                detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0)
                setGeoRestrictionText(DatabaseHelper().getLoggedInStatus())
                detailPageBaseView.audienceReaction.alpha = 1.0f
                // Under geo restriction the friends and audience sections stay clickable, while
                // the user's own rating is dimmed and not clickable.
                detailPageBaseView.userRatingParent.alpha = 0.5f
                detailPageBaseView.parentRating.isClickable = true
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

    private fun shoDataDetails(response: Resource<DetailsResponse>?){
        // Any sum other than 0.0, including a missing one, shows the rating section. The shown
        // value is floored to one decimal, so 3.86 becomes 3.8.
        if(response?.data?.response?.shoRating?.sumRating != 0.0) {
            detailPageBaseView.ratingSectionAvailable.visibility = View.VISIBLE
            detailPageBaseView.ratingSectionEmpty.visibility = View.GONE
            detailPageBaseView.tvAudienceRating.text = if (response?.data?.response?.shoRating?.sumRating != null) {
                (Math.floor(response.data?.response?.shoRating?.sumRating!! * 10.0) / 10.0).toString()
                } else {
                    response?.data?.response?.shoRating?.sumRating.toString()
                }
            detailPageBaseView.tvTotalAudienceRating.text = response?.data?.response?.shoRating?.count.toString() + getString(R.string.audience_rated)
            detailPageBaseView.dividerUserRating.visibility = View.VISIBLE
            shoAudienceRating = (response?.data?.response?.shoRating?.sumRating).toString()
        }else{
            detailPageBaseView.ratingSectionAvailable.visibility = View.GONE
            detailPageBaseView.ratingSectionEmpty.visibility = View.VISIBLE
            detailPageBaseView.audienceHeader.visibility = View.GONE
            detailPageBaseView.dividerUserRating.visibility = View.GONE
        }
    }

    /**
     * Shows the user's own rating as a decimal, for example 4 becomes "4.0", or the empty state
     * for 0. With a friends object, the friends block is filled using !! on the overall and user
     * ratings; without one, a prompt is chosen from the user rating, the overall rating and the
     * friends count.
     */
    private fun setRatingData (response: Resource<DetailsResponse>?){
        detailPageBaseView.apply {
            audienceHeader.visibility = View.VISIBLE
            audienceReaction.visibility = View.VISIBLE
            shoDataDetails(response)
            if (response?.data?.response?.userRating?.ratingPoints ==0)
            {
                tvUserRatingEmpty.visibility=View.VISIBLE
                tvAudienceDivideRating5.visibility = View.GONE
                userRatingSection.visibility = View.GONE
            }
            else {
                tvUserRating.text = response?.data?.response?.userRating?.ratingPoints?.toDouble().toString()
                tvYourRating.visibility = View.VISIBLE
                tvUserRatingEmpty.visibility=View.GONE
                tvAudienceDivideRating5.visibility = View.VISIBLE
                userRatingSection.visibility = View.VISIBLE
                shoRatingPoints =response?.data?.response?.userRating?.ratingPoints.toString()
                ratingFeedBack=response?.data?.response?.userRating?.feedBack.toString()
            }
            if (response?.data?.response?.friends!=null) {
                response.data?.response?.friends?.let { setFeelersUsersDetails(it,response.data?.response?.shoRating?.sumRating!!,response.data?.response?.userRating?.ratingPoints!!,getFriendsListCount(response)) }
            }
            else
            {
                parentRating.isClickable=false
                rlImageOne.visibility=View.GONE
                rlImageTwo.visibility=View.GONE
                rlImageThree.visibility=View.GONE
                val subCategory=when {
                    shoType == "1" -> {
                        requireContext().getString(R.string.sho_lable)
                    }
                    shoType == "6" -> {
                        requireContext().getString(R.string.micro_series_lable)
                    }
                    else -> {
                        requireContext().getString(R.string.series_lable)
                    }
                }
                if ((response?.data?.response?.userRating?.ratingPoints !=0) && (response?.data?.response?.shoRating?.sumRating !=0.0) && (getFriendsListCount(response) ==0)) {
                    ratingSectionAvailable.visibility = View.VISIBLE
                    ratingSectionEmpty.visibility = View.GONE
                    setTextView(tvFeelerUser, requireContext().getString(R.string.you_have_rated_this) + subCategory)
                }
                else if (((response?.data?.response?.shoRating?.sumRating !=0.0) &&(response?.data?.response?.userRating?.ratingPoints ==0) &&(getFriendsListCount(response) ==0))) {
                    ratingSectionAvailable.visibility = View.VISIBLE
                    ratingSectionEmpty.visibility = View.GONE
                    setTextView(tvFeelerUser,getString(R.string.rate_this_space) +subCategory +". "+requireContext().getString(R.string.let_your_friends_know))
                }
                else if (((response?.data?.response?.shoRating?.sumRating ==0.0) &&(response?.data?.response?.userRating?.ratingPoints ==0) &&(getFriendsListCount(response) ==0))) {
                    ratingSectionAvailable.visibility = View.VISIBLE
                    ratingSectionEmpty.visibility = View.GONE
                    setTextView(tvFeelerUser,mActivity!!.getString(R.string.be_first_one_to_rate_this) +subCategory )
                }
            }
        }
        Log.e("setRatingData",response.toString())
    }

    /**
     * Shows progress and reloads the watch duration; setMontizationUiData hides progress again
     * when the response is handled.
     */
    override fun onFlicksUpdated(): Boolean {
        try {
            detailPageBaseView.progress.visibility = View.VISIBLE
            detailsViewModel.hitWatchDurationStatus(slug)
        } catch (e: Exception) {
            Logger().logError(e)
        }
        return super.onFlicksUpdated()
    }
    /**
     * Returns the size of the friends list, or 0 when the response has no friends object.
     */
    private fun getFriendsListCount(response: Resource<DetailsResponse>?): Int {
        return if(response?.data?.response?.friends!=null)
        {
            when {
                response?.data?.response?.friends?.friendsList?.size == 0
                -> {
                    0
                }
                else -> {
                    response?.data?.response?.friends?.friendsList?.size!!
                }
            }
        }
        else
        {
            0
        }
    }

    /**
     * Pauses the shared audio player and clears the page's pause flag; the promo resumes only if
     * it has not ended and scrolling did not pause it.
     */
    override fun playVideo() {
        isVideoPaused = false
        AudioPlayerManager.playerPauseRequest()
        if (isPromoEnded == false && offsetVideoPaused==false) {
            promoPlayer?.playWhenReady = true
        }
    }

    override fun redirectSubscriptionPage() {
        apiRequestSubscription()
    }

    /**
     * Only single titles request their quality list here, since series get theirs per season.
     */
    private fun hitOfflineDownloadDetails(mediaId: String) {
        if (::detailsViewModel.isInitialized && shoDetailData?.shoType == 1) {
            detailsViewModel.hitOfflineDownloadData(mediaId, shoDetailData?.shoType)
        }
    }

    /**
     * Opens the delete/pause sheet for one item, with its second argument false, where
     * downloadsClicked passes true. shoType is required, and the promo pauses first.
     */
    override fun openDeletepauseBottomSheetFragment(
        shoType: Int?,
        episodeId: String?,
        slug: String?,
        title: String?,
        isSingleDownloadRequest: Boolean
    ) {
        super.openDeletepauseBottomSheetFragment(shoType, episodeId, slug, title, isSingleDownloadRequest)
        val download = BasicDataDownload(slug.toString(), shoTitleName, shoType!!, episodeId.toString())
        val activity = activity
        if (activity != null) {
            val mFragment = activity.supportFragmentManager
            if (mFragment != null) {
                pauseVideo()
                OfflineDownloadBottomSheetFragment.newInstance(
                    "fragmentDeletepauseBottomBinding", false, this, false, offlineDownloadData
                    ,download, isSingleDownloadRequest
                )?.show(mFragment, "add_to_album")
            }
        }
    }

    /**
     * Compares the chosen quality's size with Utils().getAvailableInternalMemorySize() and shows a
     * snackbar when it is larger. Otherwise it requests a downloadable link for shoDetailId with
     * the option's type and id, whose response reaches downloadDetailsForSho through
     * downloadableDataObserver, and shows the starting state.
     */
    override fun getDownloadBottomSheetId(position: Int) {
        super.getDownloadBottomSheetId(position)
        Logger().logInfo("SELECTED_POSITION::" + position)
        offlineDownloadSelectedPostion = position
        val selectedDownloadSize = offlineDownloadData?.get(position)?.size
        if (selectedDownloadSize!!>Utils().getAvailableInternalMemorySize()){
            SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                getString(R.string.unable_to_download),
                BaseTransientBottomBar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()
        }else {
            progressLoading?.show()
            detailsViewModel.hitOfflineDownloadableLink(shoDetailId, shoDetailData?.shoType, 2,
                offlineDownloadData?.get(position)?.type, offlineDownloadData?.get(position)?.id
            )
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.txt_starting_download)
        }
    }

    /**
     * Same as the single-title choice but for one episode. The episode id is kept in
     * selectedEpisodeId so that downloadDetailsForSeries finds the episode when the link arrives.
     */
    override fun getSeriesSingleDownloadBottomSheetId(episodeId:String,position: Int,downloadData : MutableList<OfflineDownload>?) {
        super.getSeriesSingleDownloadBottomSheetId(episodeId,position,downloadData)
        selectedEpisodeId = episodeId
        offlineDownloadSelectedPostion = position
        val selectedDownloadSize = downloadData?.get(position)?.size
        if (selectedDownloadSize!!>Utils().getAvailableInternalMemorySize()){
            SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                getString(R.string.unable_to_download_because_of_less_memory),
                BaseTransientBottomBar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()
        }else {
            progressLoading?.show()
            detailsViewModel.hitOfflineDownloadableLink(episodeId, shoDetailData?.shoType, 2, downloadData?.get(position)?.type, downloadData?.get(position)?.id)
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.txt_starting_download)
        }

    }
    /**
     * Requests the whole season's download data. The quality index is sent one-based, so index 0
     * is sent as 1, and the response is handled by getOfflineDownloadSeriesResponse.
     */
    override fun getDownloadSeriesBottomSheetId(position: Int) {
        super.getDownloadSeriesBottomSheetId(position)
        offlineDownloadSelectedPostion = position
        Logger().logInfo("testing:::current_season::" + EpisodesFragment.currentSeasonListId)
        detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
        detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
        detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.txt_starting_download)
        progressLoading?.show()
        detailsViewModel.hitOfflineDownloadSeriesData(shoDetailData?.pid,
            EpisodesFragment.currentSeasonListId,
            position+1
        )
    }
    override fun playPromoPlayer() {
        super.playPromoPlayer()
        playVideo()
    }
    // Download status: 0 queued, 1 paused, 2 in progress, 3 completed
    private fun onDownloadedUiData() {
        // Type "1" reads the record by videoId; other types read it by videoId followed by
        // currentSeasonId, so "abc" with season "s2" reads "abcs2".
        val downloadData = if (shoType == "1") {
            OfflineDownloadDbHelper().getVideoDetails(videoId)
        }
        else
        {
            OfflineDownloadDbHelper().getVideoDetails(videoId+currentSeasonId)
        }
        val seriesEpisodeData = OfflineDownloadDbHelper().getEpisodeVideoDetails(videoId+currentSeasonId)

        // Progress or completion is shown only when a download record exists and, for types other
        // than "1", at least one episode row is stored under the combined key; otherwise the plain
        // download button is shown.
        if (downloadData !=null && (shoType == "1" || (seriesEpisodeData!=null && seriesEpisodeData.isNotEmpty())) ){
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            when(downloadData.downloadStatus){
                0 ->{
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!, R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                        mActivity!!, R.drawable.ic_downloading
                    )
                    detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.in_queue)
                }
                1 ->{
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!, R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                        mActivity!!, R.drawable.ic_downloading
                    )
                    detailPageBaseView.ivChangeDownloadsIcon.progress = downloadData.downloadProgress
                    detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.resume)
                }
                2 ->{
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!, R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                        mActivity!!, R.drawable.ic_downloading
                    )
                    detailPageBaseView.tvShoDownloadsTitle.text = "Downloading..." + downloadData.downloadProgress + "%"
                    detailPageBaseView.ivChangeDownloadsIcon.progress = downloadData.downloadProgress
                }
                3 ->{

                    // For series, completed counts as downloaded only when the stored rows for the
                    // season equal the episode count of the matching media entry. Example: 10
                    // listed episodes with 7 stored rows show the plain download button.
                    if (shoDetailData?.shoType==2 || shoDetailData?.shoType==6) {
                        val seriesDetailResponseJsonData = shoDetailData?.media?.let {
                            getCurrentSeasonDetails(
                                it, currentSeasonId
                            )
                        }
                        val seriesSeasonData =
                            OfflineDownloadDbHelper().getEpisodeVideoDetailsForSelectedSeason(
                                videoId + currentSeasonId,currentSeasonId
                            )
                        val currentSizeOfSelectedSeason =
                            seriesDetailResponseJsonData?.episodes?.size
                        val gotSavedSize = seriesSeasonData?.size
                        if (currentSizeOfSelectedSeason == gotSavedSize) {
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                            detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                            detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.downloaded)
                            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                                    ContextCompat.getColor(
                                        mActivity!!, R.color.tick_circle
                                    )
                                )
                            detailPageBaseView.ivDownloadsInnerIcon.background =
                                ContextCompat.getDrawable(
                                    mActivity!!, R.drawable.ic_download_completed
                                )
                        }else{
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                        }
                    }else {
                        detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                        detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                        detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                        detailPageBaseView.tvShoDownloadsTitle.text =
                            getString(R.string.downloaded)
                        detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                            ContextCompat.getColor(
                                mActivity!!, R.color.tick_circle
                            )
                        )
                        detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                            mActivity!!, R.drawable.ic_download_completed
                        )
                    }
                }
                else -> {
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.download)
                }
            }

        }else{
            detailPageBaseView.tvShoDownloadsTitle.text = getString(R.string.download)
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            // Live pages keep the download button and its title hidden.
            detailPageBaseView.downloadsViewgroup.visibility = if (detailViewLive == 4) View.GONE else View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.visibility = if (detailViewLive == 4) View.GONE else View.VISIBLE
        }
    }
    /**
     * Clears the dashboard redirection flag, then opens the subscription screen for this title's
     * video and studio ids through the host's replace callback. Reading studioId throws before the
     * details have loaded.
     */
    private fun apiRequestSubscription() {
        DashboardBaseView.redirectionFromDashBoard = false
        SubscriptionFragment.newInstance(
            1, true, videoId, studioId
        )?.let {
            onClickActionReplaceFragment?.onItemClicked(it)
        }
    }
    /**
     * A new season updates the shared season id and the offline slug, then refreshes the download
     * button for that season.
     */
    override fun onEpisodeValueUpdated(seasonId: String) {
        super.onEpisodeValueUpdated(seasonId)
        currentSeasonId = seasonId
        downloadSlug =
            "$detailViewSlug$seasonId"
        onDownloadedUiData()
    }
    override fun showDownloadRestrictionBottomSheet(tag: ScreenRestrictionDialog.ScreenRestrictionTag) {
        super.showDownloadRestrictionBottomSheet(tag)
        showScreenRestrictionBottomSheet(tag)
    }
    /**
     * Live titles open the live player and others go through the normal play routing.
     */
    override fun onPlayerRedirection() {
        super.onPlayerRedirection()
        if (shoDetailData?.shoType==4) {
            liveRedirection()
        } else {
            onClickPlayBtn()
        }
    }
    override fun onUpgradePlan(videoID: String, studioID: String) {
        // The passed video and studio ids are not used; the subscription screen gets this view's
        // videoId and studioId.
        apiRequestSubscription()
    }
    /**
     * Only logs the retry request.
     */
    override fun onTryAgainClick(data: String) {
        Logger().logInfo("onTryAgainClick " + data)
    }
    /**
     * Reacts only to progress for this page's videoId; series progress arrives through the episode
     * variant.
     */
    override fun onOfflineDownloadProgressChanged(videoId: String?, progressValue: Int) {
        super.onOfflineDownloadProgressChanged(videoId, progressValue)
        if (this.videoId == videoId) {
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(
                    mActivity!!, R.color.downloading
                )
            )
            detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                mActivity!!, R.drawable.ic_downloading
            )
            detailPageBaseView.tvShoDownloadsTitle.text = "Downloading..." + progressValue + "%"
            detailPageBaseView.ivChangeDownloadsIcon.progress = progressValue
        }
    }

    override fun onOfflineDownloadStatusChanged(videoId: String?, status: Int) {
        super.onOfflineDownloadStatusChanged(videoId, status)

        if (this.videoId == videoId) {
            // The states are the library's Download constants. Queued changes only the icon and
            // label, downloading keeps the last progress text, and failed or removing return to
            // the plain button. Other states are ignored.
            when (status) {
                Download.STATE_QUEUED -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(mActivity!!, R.color.downloading))
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.in_queue)
                }

                Download.STATE_STOPPED -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(mActivity!!, R.color.downloading))
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.resume)
                }

                Download.STATE_DOWNLOADING -> {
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

                Download.STATE_FAILED -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.download)
                    Toast.makeText(
                        context,
                        context?.getString(R.string.exo_download_failed),
                        Toast.LENGTH_SHORT
                    ).show()

                }

                Download.STATE_REMOVING -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.download)
                }

                Download.STATE_COMPLETED -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.downloaded)
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(mActivity!!, R.color.tick_circle))
                    detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)

                }
            }

        }
    }

    /**
     * The episode must be in the global list so its season id can complete the key that is
     * compared with videoId.
     */
    override fun onOfflineDownloadEpisodeProgressChanged(
        videoId: String?,
        episodeId: String?,
        progressValue: Int
    ) {
        super.onOfflineDownloadEpisodeProgressChanged(videoId, episodeId, progressValue)
        val currentDataById =
            getCurrentDataById(AppController.episodeArrayList, episodeId.toString())

        // Episode downloads are keyed by the show's video id followed by the season id.
        if (this.videoId + currentDataById?.seasonId?.seasonId == videoId) {
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text =
                "Downloading..." + progressValue.toString() + "%"
            detailPageBaseView.ivChangeDownloadsIcon.progress = progressValue
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(mActivity!!, R.color.downloading))
            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
        }
    }

    /**
     * Matches episodes the same way as the progress handler. Failed or removing resets the button
     * and, during a multi-removal request, removes the whole download when a record exists under
     * that key. Completed marks the season downloaded only when all its episodes are stored.
     */
    override fun onOfflineEpisodeDownloadStatusChanged(
        videoId: String?,
        episodeId: String?,
        status: Int
    ) {
        super.onOfflineEpisodeDownloadStatusChanged(videoId, episodeId, status)
        val currentDataById =
            getCurrentDataById(AppController.episodeArrayList, episodeId.toString())


        if (this.videoId + currentDataById?.seasonId?.seasonId == videoId) {
            when (status) {
                Download.STATE_DOWNLOADING -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(mActivity!!, R.color.downloading))
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                }

                Download.STATE_FAILED, Download.STATE_REMOVING -> {
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.download)
                    if (OfflineVideoDownloadService.isMultiDownloadRemoveRequest) {
                        val videoDetails =
                            OfflineDownloadDbHelper().getVideoDetails(videoId)
                        if (videoDetails != null) {
                            activity?.let { OfflineDownloadHelper().removeDownloadByVideoId(it, videoId) }
                        }
                    }
                }

                Download.STATE_COMPLETED -> {
                    isMultiDownloadRemoveOrDownload = false
                    if (shoDetailData?.shoType == 2 || shoDetailData?.shoType == 6) {
                        val currentSeasonDetails =
                            shoDetailData?.media?.let { getCurrentSeasonDetails(it, currentSeasonId) }
                        val episodeVideoDetailsForSelectedSeason =
                            OfflineDownloadDbHelper().getEpisodeVideoDetailsForSelectedSeason(
                                videoId,
                                currentSeasonId
                            )

                        if (currentSeasonDetails?.episodes?.size == episodeVideoDetailsForSelectedSeason?.size) {
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                            detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                            detailPageBaseView.tvShoDownloadsTitle.text =
                                AppController.instance.getString(R.string.downloaded)
                            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                                ContextCompat.getColor(mActivity!!, R.color.tick_circle))
                            detailPageBaseView.ivDownloadsInnerIcon.background =
                                ContextCompat.getDrawable(
                                    mActivity!!,
                                    R.drawable.ic_download_completed
                                )
                        } else {
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                            detailPageBaseView.tvShoDownloadsTitle.text =
                                AppController.instance.getString(R.string.download)
                        }
                    } else {
                        detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                        detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                        detailPageBaseView.tvShoDownloadsTitle.text =
                            AppController.instance.getString(R.string.downloaded)
                        detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                            ContextCompat.getColor(mActivity!!, R.color.tick_circle))
                        detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                        detailPageBaseView.ivDownloadsInnerIcon.background =
                            ContextCompat.getDrawable(
                                mActivity!!,
                                R.drawable.ic_download_completed
                            )
                    }
                }
            }

        }

    }

    /**
     * Reloads the overall rating after the user's rating changes.
     */
    override fun onRatingUpdated() {
        super.onRatingUpdated()
        shoDetailData?.pid?.let { detailsViewModel.hitOverAllRatingApi(it) }
    }

    /**
     * Keeps the episode, series and season index for the Stripe episode flow, then routes by
     * payment type.
     */
    override fun paymentRedirection(
        episodeDetails: Data?,
        shoDetails: Data?,
        seasonIndex: Int
    ) {
        super.paymentRedirection(episodeDetails, shoDetails, seasonIndex)
        this.episodeDetails = episodeDetails
        this.shoDetails = shoDetails
        this.seasonIndex = seasonIndex
        onClickEpisodeBtn(episodeDetails, shoDetails, seasonIndex)
    }

    /**
     * Episode payments send the episode's first price as an Int, USD, the series pid stored by
     * paymentRedirection, "episodepurchase", type 2, the episode pid and the season index. Title
     * payments send the title's first price, USD, its pid, "purchase" and its type. The progress
     * dialog stays up until the matching payment observer dismisses it.
     */
    override fun onStripePaymentRequested(
        isEpisode: Boolean,
        episodeDetails: Data?,
        seasonIndex: Int,
        seriesId: String,
        seriesSlug: String
    ) {
        super.onStripePaymentRequested(
            isEpisode,
            episodeDetails,
            seasonIndex,
            seriesId,
            seriesSlug
        )
        if (isEpisode) {
            progressLoading?.showProgress()
            val episodePaperViewPaymentProperties =
                EpisodePaperViewPaymentProperties(
                    episodeDetails?.prices?.get(0)?.amount?.toInt(),
                    "USD",
                    shoDetails?.pid,
                    "episodepurchase",
                    2,
                    episodeDetails?.pid,
                    seasonIndex
                )
            detailsViewModel.initiateEpisodeStripePayment(episodePaperViewPaymentProperties)
        } else {
            progressLoading?.showProgress()
            val episodePaperViewPaymentProperties =
                PaperViewPaymentProperties(
                    shoDetailData?.prices?.get(0)?.amount?.toInt(),
                    "USD",
                    shoDetailData?.pid,
                    "purchase",
                    shoDetailData?.shoType
                )
            detailsViewModel.initiateStripePayment(episodePaperViewPaymentProperties)
        }
    }

    /**
     * Returns 0, meaning the parcel contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
