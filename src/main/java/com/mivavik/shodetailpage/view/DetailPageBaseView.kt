package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentDetailPageBaseViewBinding
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.model.Data
import com.mivavik.model.OfflineDownload
import com.mivavik.model.SubtitleList
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.fragments.FeelersFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.rating.RatingViewModel
import com.mivavik.rating.RatingViewModelFactory
import com.mivavik.views.ProgressDialogDarkBackground
import kotlin.properties.Delegates

@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(),
    View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener,
    Player.Listener,
    PromoPlayerListener,
    DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {

    enum class VolumeState {
        ON,
        OFF
    }

    private lateinit var groupView: Toolbar
    private lateinit var groupExpand: Group
    private lateinit var groupCollapse: AppBarLayout
    private var mFeelersLastClickTime: Long = 0
    private var isVideoPaused: Boolean? = false
    private var isGeoRestricted: Boolean = false
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private var shoDetailData: Data? = null
    private var shoDetails: Data? = null
    private var intentSlug = ""
    /**
     * Reading either of these before it is assigned throws IllegalStateException.
     */
    private var studioId by Delegates.notNull<String>()
    private var mediaQty by Delegates.notNull<Int>()
    private var showhide: Any? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var progressLoading: ProgressDialogDarkBackground? = null
    var shoDetailSlug: String = ""
    private var seasonCount: Int? = 0
    private var episodeCount: Int? = 0
    private var selectedEpisodeId: String = ""
    private var watchedDuration: String? = ""
    private var totalDuration: String? = ""
    private var episodeIndex: Int? = 1
    private var seasonIndex: Int? = 1
    private var offsetVideoPaused: Boolean? = false
    private var isPromoEnded: Boolean? = false
    private var detailLoginBottomSheet: BottomSheetDialogFragment =
        BottomSheetDialogFragment()
    private var isVideoToResume: Boolean = false
    private var shoDetailId: String = ""
    private var shoTitleName: String = ""
    private var imageUrl: String? = null
    private lateinit var sponsered: String
    private lateinit var studioName: String
    private var isAllowed: Int = 0
    private var masterDetailsId: String? = null
    private var promoPlayer: ExoPlayer? = null
    private var videoStartTime: Long = 0
    /**
     * Stays null until a volume state is first applied.
     */
    private var volumeState: VolumeState? = null

    //Sub
    private var detailPaymentCheckout: BottomSheetDialogFragment =
        BottomSheetDialogFragment()
    private var rentalValidtity: String = ""
    private var rentalWatchTime: String = ""
    private var rentalValue: String = ""
    private var checkoutStudioPicture: String = ""

    //Mark as Watched
    private var playerWatchLaterVideoId: String = ""
    private var watchLaterState: Int = 0


    //Multiple Downloads
    private var isMultiDownloadRemoveOrDownload: Boolean = false
    /**
     * Nullable, but both lists start empty rather than null.
     */
    private var offlineDownloadData: MutableList<OfflineDownload>? = mutableListOf()
    private var offlineDownloadSeriesData: MutableList<Data>? = mutableListOf()
    private var offlineDownloadSelectedPostion: Int = 0

    //Rating
    private var friendRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var audiencePercentageRatingBar: BottomSheetDialogFragment =
        BottomSheetDialogFragment()
    private var shoAudienceRating: String = ""
    private var shoRatingPoints: String = "0"
    private var ratingFeedBack: String = ""
    private lateinit var ratingViewModel: RatingViewModel

    private var addRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var mLastClickTime: Long = 0

    private var episodeDetails: Data? = null
    private lateinit var feelersFragment: FeelersFragment
    private var videoId = ""
    private var thumbnailImageUrl = ""
    private var shoType = ""
    private var slug = ""
    private var studioSlug = ""
    private var studioProfilePic = ""
    private var posterImageUrl = ""

    companion object {
        /**
         * Companion fields are shared by every instance of this screen and outlive any single one.
         */
        private var isWatchLater: Int = 0
        private var promoPlayerListener: PromoPlayerListener? = null
        /**
         * Set from the arguments in onCreateView; reading them earlier throws
         * IllegalStateException.
         */
        private var detailViewSlug by Delegates.notNull<String>()
        private var downloadSlug by Delegates.notNull<String>()
        private var detailViewLive = 3
        lateinit var detailPageBaseView: FragmentDetailPageBaseViewBinding
        private var currentSeasonId = ""
        var isDetailAudio = false
    }

    //Subtitle
    private lateinit var subtitleLists: ArrayList<SubtitleList>


    private lateinit var intent: Intent

    lateinit var screenRestrictionBottomSheet: ScreenRestrictionDialog

    // Pauses or resumes the promo player when another screen asks for it
    private val getPromoPlayerPlaybackResumeState: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                // A broadcast without IS_REQUIRED is treated as false.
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
        // The binding lives in the companion object, so every instance shares it and the most
        // recently created view replaces it for all of them.
        detailPageBaseView = FragmentDetailPageBaseViewBinding.inflate(inflater, container, false)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Empties the app-wide episode list each time a detail view is built, so episodes from a
        // previously opened title are not carried over.
        AppController.episodeArrayList.clear()
        // Throws NullPointerException when the fragment has no arguments or no INTENT_KEY_SLUG
        // entry, so callers must always supply the slug.
        detailViewSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        downloadSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        // Falls back to 3 when no type was passed; this value is shared through the companion
        // object, so each new view overwrites it.
        detailViewLive =
            if (arguments?.containsKey(Constants.INTENT_KEY_TYPE) == true) arguments?.getInt(Constants.INTENT_KEY_TYPE)!! else 3
        // Kept in the companion object, so it always points at the latest instance to create its
        // view.
        promoPlayerListener = this
        return detailPageBaseView.root
    }

    override fun onFragmentCreated() {
        super.onFragmentCreated()
        try {
            val factory = RatingViewModelFactory()
            intent = Intent(activity, PlayerBaseView::class.java)

            // Throws NullPointerException if mActivity is not set yet; the receiver listens for
            // KEY_IS_REQUIRED_TO_PLAY broadcasts.
            LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(
                getPromoPlayerPlaybackResumeState,
                IntentFilter(Constants.KEY_IS_REQUIRED_TO_PLAY)
            )
            // View models and the detail request are set up only while attached; otherwise
            // detailsViewModel and ratingViewModel stay uninitialized and reading them throws.
            if (isAdded) {
                detailsViewModelFactory = DetailsViewModelFactory()
                detailsViewModel =
                    ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
                Logger().logInfo("ivProfileImage4 $detailViewSlug")
                onDetailApiResponse(detailViewSlug, detailViewLive)
                ratingViewModel = ViewModelProvider(this, factory)[RatingViewModel::class.java]

            }
            // The lateinit studioName is given an empty value here so reads before detail data
            // arrives do not throw.
            studioName = ""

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
            // Must run before any subtitle handling, since subtitleLists is lateinit.
            subtitleLists = ArrayList()
            detailPageBaseView.appBarLayout.addOnOffsetChangedListener(this)
            initView()
            if (DatabaseHelper().loggedInStatus) {
                Utils().hitImpressionApiRequest()
            }


            // Compared with true because the flag is nullable; null hides the cast button just
            // like false.
            if (AppController.castingSupportStatus == true) {
                detailPageBaseView.ivCasting.visibility = View.VISIBLE
            } else {
                detailPageBaseView.ivCasting.visibility = View.GONE
            }


        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private var isVideoAvailable = true

    private fun setCoinsMonitization(shoDetailData: Data) {
        // Reset on each call; only a non-null prices list clears it below, even when that list is
        // empty.
        isVideoAvailable = true
        detailPageBaseView.moviePriceCoin.visibility = View.VISIBLE
        detailPageBaseView.moviePriceCoinFooter.visibility = View.VISIBLE
        detailPageBaseView.moviePrice.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the footer price button's space in the layout.
        detailPageBaseView.moviePriceFooter.visibility = View.INVISIBLE

        // Monetization 2 hides the coin and subscriber sections and shows either the resume
        // buttons or the "watch without ads" texts; any other value goes by the price list.
        if (shoDetailData.monetization == 2) {
            detailPageBaseView.subscriberSection.visibility = View.GONE
            detailPageBaseView.coinSection.visibility = View.GONE
            detailPageBaseView.coinSectionFooter.visibility = View.GONE
            detailPageBaseView.dividerFooter.visibility = View.GONE
            detailPageBaseView.dividerDetail.visibility = View.GONE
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
            // Runs for both the resume and the non-resume case.
            subscriptionMessage(shoDetailData)

        } else {
            if (shoDetailData.prices != null) {

                detailPageBaseView.tvWith.visibility = View.GONE
                detailPageBaseView.tvWithFooter.visibility = View.GONE

                isVideoAvailable = false
                // Only the first price is shown, formatted as currency symbol plus the
                // decimal-formatted amount.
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
                    // With an empty or null price list the coin buttons stay visible but no longer
                    // react to taps.
                    detailPageBaseView.moviePriceCoin.isClickable = false
                    detailPageBaseView.moviePriceCoinFooter.isClickable = false
                }
            } else {
                detailPageBaseView.moviePriceCoin.isClickable = false
                detailPageBaseView.moviePriceCoinFooter.isClickable = false
            }
        }
    }

    override fun showScreenRestrictionBottomSheet(screenRestrictionDialog: ScreenRestrictionDialog.ScreenRestrictionTag) {
        // A new dialog is made only when none exists yet or the previous one is not showing, so
        // repeated calls don't stack sheets.
        if (!this::screenRestrictionBottomSheet.isInitialized ||
            (this::screenRestrictionBottomSheet.isInitialized && !screenRestrictionBottomSheet.isVisible)
        ) {
            // Reading studioId throws IllegalStateException if it has not been assigned yet,
            // because it uses Delegates.notNull.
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

            // With no activity the dialog is created but not shown; the next call then replaces
            // it, since it is not visible.
            activity?.supportFragmentManager?.let {
                screenRestrictionBottomSheet.show(
                    it,
                    "add_to_album"
                )
            }
        }
    }

    override fun playerCheck(intExtra: Int) {
        super.playerCheck(intExtra)

        // Only 0 turns the promo volume on; every other value mutes it.
        if (intExtra == 0) {
            setVolumeControl(VolumeState.ON)
        } else {
            setVolumeControl(VolumeState.OFF)
        }
    }
}
