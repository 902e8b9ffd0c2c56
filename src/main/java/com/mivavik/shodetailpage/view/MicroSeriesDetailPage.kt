package com.mivavik.shodetailpage.view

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
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentMicroseriesDetailpageBinding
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
import com.mivavik.shodetailpage.adapter.ViewPagerAdapter
import com.mivavik.views.ProgressDialogDarkBackground
import kotlin.properties.Delegates

@UnstableApi
class MicroSeriesDetailPage : DownloadHandlerFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
    Player.Listener, MicroPromoPlayerListener, DonationPayment, ScreenRestrictionCallBackListener,Parcelable {
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var episodesPagerAdapter: ViewPagerAdapter
    private lateinit var groupCollapse: AppBarLayout
    private lateinit var imageUrl: String
    private lateinit var intent: Intent
    private var isVideoToResume = false
    private var progressLoading: ProgressDialogDarkBackground? = null
    /**
     * Reading this before it is assigned throws IllegalStateException.
     */
    private var mediaQty: Int by Delegates.notNull()
    private var isGeoRestricted = false
    lateinit var screenRestrictionBottomSheet: ScreenRestrictionDialog
    private lateinit var ratingViewModel: RatingViewModel
    private lateinit var studioName: String
    /**
     * Reading this before it is assigned throws IllegalStateException; the restriction dialog
     * below reads it.
     */
    private var studioId: String by Delegates.notNull()
    var shoDetailData: Data? = null
    private var showhide: Any? = null
    private lateinit var sponsered: String
    private lateinit var subtitleLists: ArrayList<SubtitleList>
    private var volumeState: VolumeState? = null
    private var masterDetailsId: String? = null

    private var shoDetailId: String = ""
    private var seasonCount: Int? = 0
    private var shoTitleName: String = ""
    private var intentSlug: String = ""
    private var checkoutStudioPicture: String = ""
     var shoDetailSlug: String = ""
    private var episodeCount: Int? = 0
    private var rentalValidtity = ""
    private var rentalWatchTime = ""
    private var rentalValue = ""
    private var selectedEpisodeId: String = ""
    private var isWatchLater = 0
    private var watchedDuration :String? =""
    private var totalDuration :String? =""
    private var episodeIndex: Int? = 1
    private var seasonIndex: Int? = 1
    enum class VolumeState {
        ON, OFF
    }

    private var isAllowed = 0

    private var playerWatchLaterVideoId: String = ""

    private var detailPaymentCheckout: BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * A missing IS_REQUIRED extra counts as false, and any failure is only logged so a broadcast
     * can't crash the page.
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

    private var detailLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var addRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var friendRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var promoPlayer: ExoPlayer? = null
    private var isGridMode: Boolean = false
    private var isMultiDownloadRemoveOrDownload: Boolean = false
    private var offlineDownloadSelectedPostion : Int = 0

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




    private var offsetVideoPaused: Boolean? = false
    private var isPromoEnded: Boolean? = false
    private var isVideoPaused: Boolean? = false
    private var videoId: String = ""
    private var thumbnailImageUrl: String = ""
    private var shoType: String = ""
    private var slug: String = ""
    private var studioSlug: String = ""
    private var studioProfilePic: String = ""
    private var mFeelersLastClickTime: Long = 0
    private var mLastClickTime: Long = 0
    private var shoAudienceRating: String = ""
    private var shoRatingPoints: String = "0"
    private var ratingFeedBack: String = ""
    private var posterImageUrl: String = ""
    private var isVideoAvailable: Boolean = true
    private var offlineDownloadData: List<OfflineDownload>? = ArrayList()
    private var offlineDownloadSeriesData: List<Data>? = ArrayList()
    private fun castingSectionVisibility(isVideoAvailable: Boolean) {
        Companion.detailPageBaseView.castingSection.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding lives in the companion object, so this replaces the one shared by every
        // instance; all views below are reached through it, so it must be set before
        // onFragmentCreated runs.
        Companion.detailPageBaseView = FragmentMicroseriesDetailpageBinding.inflate(inflater, container, false)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Clears the app-wide episode list so episodes from an earlier page don't carry over into
        // this one.
        AppController.episodeArrayList.clear()
        // Callers must pass INTENT_KEY_SLUG; without arguments or that key, the !! throws while
        // the view is being created.
        DetailPageBaseView.detailViewSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        DetailPageBaseView.downloadSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        // Defaults to 3 when no type is passed; only 4 sends the request to the live-details
        // endpoint.
        DetailPageBaseView.detailViewLive =
            if (arguments != null && requireArguments().containsKey(Constants.INTENT_KEY_TYPE)) {
                requireArguments().getInt(Constants.INTENT_KEY_TYPE)
            } else {
                3
            }
        // Stored statically, so the listener always points at the most recently created page.
        microPromoPlayerListener = this@MicroSeriesDetailPage

        return Companion.detailPageBaseView.root
    }

    override fun playerCheck(blockedCountriesState: Int) {
        super.playerCheck(blockedCountriesState)

    }

    override fun onFragmentCreated() {
        super.onFragmentCreated()
        try {
            val ratingViewModelFactory = RatingViewModelFactory()
            intent = Intent(activity, PlayerBaseView::class.java)

            // Needs mActivity to be set, or !! throws here and the outer catch skips all the setup
            // below.
            LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(getPromoPlayerPlaybackResumeState, IntentFilter(Constants.KEY_IS_REQUIRED_TO_PLAY))
            // The view model must exist before onDetailApiResponse, which calls straight into it;
            // when the fragment isn't added, both view models stay uninitialized.
            if (isAdded) {
                detailsViewModelFactory = DetailsViewModelFactory()
                detailsViewModelFactory.let {
                    detailsViewModel = ViewModelProvider(this, it).get(DetailsViewModel::class.java)
                }
                Logger().logInfo("ivProfileImage4 " + DetailPageBaseView.detailViewSlug)
                onDetailApiResponse(DetailPageBaseView.detailViewSlug, DetailPageBaseView.detailViewLive)
                ratingViewModel = ViewModelProvider(this, ratingViewModelFactory).get(RatingViewModel::class.java)
            }


            studioName = ""

            initObserver()
            groupCollapse = Companion.detailPageBaseView.appBarLayout
            context?.let { progressLoading = ProgressDialogDarkBackground(it) }

            Companion.detailPageBaseView.llBackHome.setOnClickListener(this)
            Companion.detailPageBaseView.moviePrice.setOnClickListener(this)
            Companion.detailPageBaseView.cvWatchLaterHeader.setOnClickListener(this)
            Companion.detailPageBaseView.moviePriceCoin.setOnClickListener(this)
            Companion.detailPageBaseView.back.setOnClickListener(this)
            Companion.detailPageBaseView.ivCasting.setOnClickListener(this)
            Companion.detailPageBaseView.downloadsViewgroup.setOnClickListener(this)
            Companion.detailPageBaseView.cvWatchLaterHeader.setOnClickListener(this)
            Companion.detailPageBaseView.ivWatchLater.setOnClickListener(this)
            Companion.detailPageBaseView.ivShoDownloads.setOnClickListener(this)
            Companion.detailPageBaseView.sharePromo.setOnClickListener(this)
            Companion.detailPageBaseView.userRatingParent.setOnClickListener(this)
            Companion.detailPageBaseView.audienceRatingSection.setOnClickListener(this)
            Companion.detailPageBaseView.tvUserRatingEmpty.setOnClickListener(this)
            Companion.detailPageBaseView.ccSupportUs.setOnClickListener(this)
            Companion.detailPageBaseView.tvEpisodeName.setOnClickListener(this)
            Companion.detailPageBaseView.listViewButton.setOnClickListener(this)
            Companion.detailPageBaseView.gridViewButton.setOnClickListener(this)

            subtitleLists = ArrayList()
            Companion.detailPageBaseView.appBarLayout.addOnOffsetChangedListener(this)

            // Runs after the listeners are set; it makes ivCasting visible, but the casting check
            // below hides it again in both branches.
            initView()


            // The downloads section stays hidden for guests and signed-in users alike
            if (DatabaseHelper().guestUserStatus) {
                Companion.detailPageBaseView.downloadsLayout.visibility = View.GONE

            } else {
                Companion.detailPageBaseView.downloadsLayout.visibility = View.GONE

            }
            // Impressions are only reported for logged-in users.
            if (DatabaseHelper().loggedInStatus) {
                Utils().hitImpressionApiRequest()
            }

            if (AppController.castingSupportStatus == true) {
                Companion.detailPageBaseView.ivCasting.visibility = View.GONE
            } else {
                Companion.detailPageBaseView.ivCasting.visibility = View.GONE
            }


        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private fun initView() {
        Companion.detailPageBaseView.cvWatchLaterHeader.visibility = View.VISIBLE
        Companion.detailPageBaseView.audienceReaction.visibility = View.VISIBLE
        Companion.detailPageBaseView.ivCasting.visibility = View.VISIBLE
        Companion.detailPageBaseView.castingSection.visibility = View.GONE
        // The cast button is reused here with the system share icon.
        Companion.detailPageBaseView.ivCasting.setImageResource(android.R.drawable.ic_menu_share)
    }

    private fun onDetailApiResponse(slug: String, liveStatus: Int) {
        detailsViewModel.apply {
            // 4 is the live type; every other value, including the default 3, uses the regular
            // details call.
            if (liveStatus == 4) {
                hitLiveDetailsApiResponse(slug)
            } else {
                hitDetailsApiResponse(slug)
            }
        }
    }

    /**
     * isVideoAvailable is reset to true on every call and only goes false when a price list is
     * present.
     */
    private fun setCoinsMonitization(shoDetailData: Data) {
        isVideoAvailable = true
        Companion.detailPageBaseView.moviePriceCoin.visibility = View.VISIBLE
        Companion.detailPageBaseView.moviePrice.visibility = View.GONE
        // For monetization 2 the coin section is hidden and the coin button enabled; with a resume
        // point the plain price button takes its place and shows the resume details.
        if (shoDetailData.monetization == 2) {
            Companion.detailPageBaseView.coinSection.visibility = View.GONE
            Companion.detailPageBaseView.dividerDetail.visibility = View.GONE
            Companion.detailPageBaseView.moviePriceCoin.isClickable = true
            Companion.detailPageBaseView.moviePriceCoin.isEnabled = true
            if (isVideoToResume) {
                Companion.detailPageBaseView.moviePrice.visibility = View.VISIBLE
                Companion.detailPageBaseView.moviePriceCoin.visibility = View.GONE
                updateResumeDetails()
            } else {
                Companion.detailPageBaseView.textView2.text = getString(R.string.watch_now)
            }
        } else {
            // Only the first price is shown, e.g. currency "$" with amount 4.5 becomes the symbol
            // followed by the formatted amount. A null or empty list leaves the coin button
            // visible but not clickable.
            if (shoDetailData.prices != null) {
                Companion.detailPageBaseView.tvWith.visibility = View.GONE
                isVideoAvailable = false
                if (shoDetailData.prices.isNotEmpty()) {
                    setTextView(
                        Companion.detailPageBaseView.tvCoinCount,
                        Utils.isolateCurrencySymbol(shoDetailData.prices[0].currency) + Utils().decimalFormat(shoDetailData.prices[0].amount)
                    )
                } else Companion.detailPageBaseView.moviePriceCoin.isClickable = false
            } else Companion.detailPageBaseView.moviePriceCoin.isClickable = false
        }
    }

    /**
     * Shared across all instances of this page; each new view replaces these values.
     */
    companion object {
        lateinit var detailPageBaseView: FragmentMicroseriesDetailpageBinding
        private var microPromoPlayerListener: MicroPromoPlayerListener? = null

    }

    override fun showScreenRestrictionBottomSheet(screenRestrictionDialog : ScreenRestrictionDialog.ScreenRestrictionTag) {
        // A new dialog is built only if none exists yet or the previous one is no longer visible,
        // so repeated calls don't stack sheets.
        if (!::screenRestrictionBottomSheet.isInitialized || ::screenRestrictionBottomSheet.isInitialized && !::screenRestrictionBottomSheet.get()
                .isVisible
        ) {
            // studioId must already be set here, or the notNull delegate throws.
            screenRestrictionBottomSheet = ScreenRestrictionDialog.newInstance(this@MicroSeriesDetailPage, screenRestrictionDialog, 0, "", "", videoId, studioId)
            activity?.let {
                // Nothing is shown when the fragment is detached from its activity.
                screenRestrictionBottomSheet.show(it.supportFragmentManager, "add_to_album")
            }
        }
    }

}
