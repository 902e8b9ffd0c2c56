/*
 * Shows a bottom sheet for one micro-series item, built from a serialized Data read from the
 * fragment arguments, with its title, poster, genre line and a call-to-action. The label and click
 * behavior of that call-to-action depend on the proxy, geo-restriction, scheduling and
 * monetization fields. onViewCreated creates the DetailsViewModel, registers its LiveData
 * observers and only then fills the UI, so watch-later responses always have an observer. The
 * watch-later toggle keeps its state in the header view's tag (0 or 1); the click handler reads it
 * and the response observers rewrite it. Navigation to the player or subscription screen goes
 * through whichever constructor callback is set, and then the sheet dismisses itself.
 */
package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentMicroseriesRestrictionBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.setTextView as setTextViewExt
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.watchlist.model.WatchListResponse
import kotlin.properties.Delegates
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both navigation callbacks are constructor properties, not Bundle arguments. When the system
 * recreates the fragment through the no-argument constructor that Kotlin generates from these
 * defaults, only the arguments survive. Both callbacks are then null, and every ?.onItemClicked
 * call is skipped.
 */
class MicroSeriesRestrictionBottomSheet(
    var onClickActionAdapterItem: OnClickActionAdapterItem? = null,
    var onClickActionReplaceFragment: OnClickActionReplaceFragment? = null,
) : BottomSheetDialogFragment(),
    View.OnClickListener {
    /**
     * Filled in onCreate from MICRO_SERIES_DATA. It is null when that key is absent. In that case
     * liveVideoCheck's !! throws before any monetization UI is built.
     */
    private var detailApiResponse: Data? = null
    /**
     * Copied from the data in onCheckMaturityRestriction. doPayment uses it to choose between a
     * release request and the monetization actions.
     */
    private var isGeoRestricted = false
    /**
     * Appended to the share link in shareTextUrl; it comes from the non-null slug in
     * onCheckMaturityRestriction.
     */
    private var slug: String = ""
    /**
     * Working copy of the item. After onViewCreated it is the same object as detailApiResponse.
     * The watch-later observers update its isWatchLater field after a successful add or remove.
     */
    private var shoDetailData: Data? = null
    private lateinit var restrictionBinding: FragmentMicroseriesRestrictionBinding
    /**
     * Elapsed-realtime milliseconds of the last accepted share tap; the starting value of 0 lets
     * the first tap through.
     */
    private var mLastClickTime: Long = 0
    private lateinit var studioName: String
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    private var isWatchLater = 0
    /**
     * The item's pid. While it is null, doPayment sends no release request and handleNotifyMe does
     * nothing.
     */
    private var masterDetailsId: String? = null

    /**
     * Never-shown placeholder, so isVisible can be read before the first login sheet exists.
     * openLoginBottomSheet replaces it with each sheet it shows.
     */
    private var detailLoginBottomSheet: BottomSheetDialogFragment =
        BottomSheetDialogFragment()
    /**
     * Last orientation seen. onConfigurationChanged compares against it to tell a rotation apart
     * from a theme change.
     */
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT
    /**
     * notNull delegate: reading it before onCheckMaturityRestriction assigns it throws
     * IllegalStateException. A missing studioId becomes the string "null" rather than null.
     */
    private var studioId by Delegates.notNull<String>()
    /**
     * pid as a string ("null" when pid is absent). It is the item id sent by the watch-later,
     * share and subscription requests.
     */
    private var videoId: String = ""
    private var shoType: String = ""
    private var shoTitleName: String = ""
    private var studioSlug: String = ""
    /**
     * 0 makes monetization 8 or 9 route the price button to the subscription screen.
     */
    private var isAllowed = 0

    /**
     * setStyle must run before the dialog is created, and onCreate runs before onCreateDialog, so
     * the style applies to this sheet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        // The cast yields null when the arguments or the key are missing.
        detailApiResponse = this.arguments?.getSerializable(MICRO_SERIES_DATA) as Data?

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        restrictionBinding = FragmentMicroseriesRestrictionBinding.inflate(inflater, container, false)
        // Resize mode makes the window shrink above the soft keyboard instead of being covered by
        // it.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        dialog?.let { Utils().setOnShowBottomDialogListener(it, true) }
        return restrictionBinding.root
    }

    /**
     * Order matters here: the ViewModel must exist before initObserver observes it, and observers
     * are registered before updateCheckoutData enables the click paths that send requests.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        // Seeds the orientation baseline used by onConfigurationChanged.
        defaultOrientationConfiguration = resources.configuration.orientation

        restrictionBinding.cvWatchLaterHeader.setOnClickListener(this)
        restrictionBinding.sharePromoLayout.setOnClickListener(this)
        detailsViewModelFactory = DetailsViewModelFactory()
        // Scoped to this fragment, so the ViewModel outlives the view. The detach/attach in
        // onConfigurationChanged only rebuilds the view and observers, not this ViewModel.
        detailsViewModel = ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
        restrictionBinding.moviePrice.setOnClickListener(this)
        restrictionBinding.moviePriceCoin.setOnClickListener(this)
        restrictionBinding.paymentMovieTitle.setOnClickListener(this)
        restrictionBinding.ivImageProfile.setOnClickListener(this)
        // imagePoster and the monetization code read shoDetailData, so it must be set before
        // updateCheckoutData runs.
        shoDetailData = detailApiResponse
        initObserver()
        updateCheckoutData()
    }

    /**
     * If the orientation flips between portrait and landscape, only the new value is recorded and
     * the view is kept. Otherwise, when the night bits read yes or no, the fragment is detached
     * and reattached so its view is inflated again with the current theme resources. Example:
     * portrait to landscape takes the first branch even if night mode changed at the same time.
     * Any other change that reaches here while night mode is yes or no also rebuilds the view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        val nightMode: Int = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (defaultOrientationConfiguration != orientation &&
            (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT)
        ) {
            defaultOrientationConfiguration = orientation
        } else if (nightMode == Configuration.UI_MODE_NIGHT_NO ||
            nightMode == Configuration.UI_MODE_NIGHT_YES
        ) {
            // Detach and attach are two separate commits. commitAllowingStateLoss avoids the
            // exception a normal commit throws after state has been saved.
            parentFragmentManager
                .beginTransaction()
                .detach(this)
                .commitAllowingStateLoss()
            parentFragmentManager
                .beginTransaction()
                .attach(this)
                .commitAllowingStateLoss()
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * onCancel runs for back presses and outside taps, but not for dismiss().
     * DetailPageBaseView.callBack therefore runs only when the user closes the sheet, not after
     * the navigation paths that call dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        DetailPageBaseView.callBack()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateCheckoutData() {

        restrictionBinding.paymentMovieTitle.text = detailApiResponse?.title

        Log.e("ivProfileImage", detailApiResponse.toString())
        Utils().updateImageUsingGlide(imagePoster(), restrictionBinding.ivImageProfile)
        liveVideoCheck()
        detailApiResponse?.let { onCheckMaturityRestriction(it) }

        setMontizationUiData()
    }


    /**
     * Picks the first available image in this order: newThumbnailImages.default through
     * Utils().imageURL, then mobilePosterImages.defaultImage, then a non-empty mobileCoverImage,
     * then posterImage. The last three are prefixed with a base URL. The result is "" only when
     * detailApiResponse is null. A null posterImage in the last step is concatenated as the text
     * "null".
     */
    private fun imagePoster(): String {
        return detailApiResponse?.let {
            it.newThumbnailImages?.default?.let {
                // A non-local return: it leaves imagePoster itself, not just the enclosing let.
                return Utils().imageURL(shoDetailData!!, VideoCardType.VIDEOSERIES)
            }
            shoDetailData?.mobilePosterImages?.defaultImage?.let {
                return "https://cdn.example/" + shoDetailData?.mobilePosterImages?.defaultImage
            }
            shoDetailData?.mobileCoverImage?.let { coverImageUrl ->
                if (!TextUtils.isEmpty(coverImageUrl)) {
                    return "https://cdn.example/" + shoDetailData?.mobileCoverImage
                }
            }
            "https://cdn.example/" + shoDetailData?.posterImage
        } ?: ""
    }

    /**
     * Builds the genre text. For shoType 4 it takes the title of the first entry in the genre
     * list; for any other type it takes defaultGenre's title; it stays "" when neither exists.
     * Example: shoType 4 with genres [Drama, Comedy] gives "Drama". The genre, ageLimit, the
     * constants "0" and "", and the release date ("" when empty) then go to the Utils formatter.
     */
    private fun liveVideoCheck() {
        var genre = ""
        // A null detailApiResponse also passes this test, but let skips it, and the !! calls below
        // then throw.
        if (detailApiResponse?.shoType != 4) {
            detailApiResponse?.defaultGenre?.let {
                genre = it.genreTitle
            }
        }
        if (detailApiResponse?.shoType == 4) {
            if (detailApiResponse?.genre?.isNotEmpty() == true) {
                genre = detailApiResponse?.genre!![0].genreTitle
            }
        }

        setTextViewExt(
            restrictionBinding.paymentMovieGenre,
            requireContext().let {
                Utils().generateMicroSeriesBottomSheetDetails(
                    it,
                    genre,
                    detailApiResponse!!.ageLimit,
                    "0",
                    "",
                    if (TextUtils.isEmpty(detailApiResponse!!.shoReleasedOn)) "" else detailApiResponse!!.shoReleasedOn.toString()
                )
            }
        )
    }


    /**
     * Both price views share one handler, and both the title and the poster open the player page.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cv_watch_later_header -> hitWatchLaterApi()
            R.id.share_promo_layout -> shareTextUrl(false)

            R.id.movie_price -> onClickMoviePrice()
            R.id.movie_price_coin -> onClickMoviePrice()
            R.id.payment_movie_title,
            R.id.iv_image_profile ->   onRedirectDetailPage()

        }
    }

    /**
     * Prefers the adapter callback over the replace-fragment callback. dismiss() runs even when
     * there is no data, so the sheet then closes without navigating.
     */
    private fun onRedirectDetailPage() {
        if(detailApiResponse != null){
            val microSeriesPlayerPage = MicroSeriesPlayerPage.newInstance(
                detailApiResponse?.slug.toString(),
                null,
                null,
                "MicroSeriesRestrictionBottomSheet"
            )
            if (onClickActionAdapterItem != null) {
                onClickActionAdapterItem?.onItemClicked(microSeriesPlayerPage)
            } else {
                onClickActionReplaceFragment?.onItemClicked(microSeriesPlayerPage)
            }

        }
        dismiss()
    }

    /**
     * When offline, only a snackbar is shown; the tag, the icon and the header's clickability are
     * left as they were.
     */
    private fun hitWatchLaterApi() {
        if (Utils.checkNetConnection(requireContext())) {
            extendedWatchLaterApiHit()
        } else {
            snackBarBuilder(
                context, getString(R.string.failure),
                requireContext().resources.getString(R.string.msg_no_internet)
            )
        }
    }

    private fun extendedWatchLaterApiHit() {
        // Logged-out users get the login sheet, and the watch-later state is not touched.
        if (DatabaseHelper().loggedInStatus) {
            // Blocks a second toggle while a request is in flight; only the response observers
            // make the header clickable again.
            restrictionBinding.cvWatchLaterHeader.isClickable = false
            // Tag 0 means the item is not in the watch list, so this adds it. Any other tag
            // removes it. The icon flips before the response arrives, and the header becomes
            // clickable again when the response handlers run.
            if (restrictionBinding.cvWatchLaterHeader.tag == 0) {
                restrictionBinding.ivWatchLater.isActivated = true
                val requestMap: HashMap<String, String> = HashMap()
                // The server ids are the pid string and the studio id captured in
                // onCheckMaturityRestriction.
                requestMap["master_details_id"] = videoId
                requestMap["studio_id"] = studioId.toString()
                // Skips the request if the ViewModel has not been created yet.
                if (::detailsViewModel.isInitialized) {
                    detailsViewModel.hitWatchLaterApi(requestMap)
                }
            } else {
                restrictionBinding.ivWatchLater.isActivated = false
                if (::detailsViewModel.isInitialized) {
                    detailsViewModel.hitRemoveWatchLater(videoId)
                }
            }
        } else {
            openLoginBottomSheet()
        }
    }

    /**
     * Checks run in order and the first match wins. Monetization 4 shows notify-me. A scheduled
     * item shows the schedule block. Monetization 8 or 9 with isAllowed 0 shows subscribe and
     * hides watch-later and share. Monetization 6 or 7 shows a not-available message. Any other
     * value keeps the defaults set by monitizationBuyCheck. Example: monetization 8, scheduled
     * true, isAllowed 0 takes the schedule branch, not subscribe.
     */
    private fun setPriceMonitization(shoDetailData: Data) {
        if (shoDetailData.monetization == 4) {
            setComingSoonText()
            setTextView(
                restrictionBinding.tvVideoPrice,
                getString(R.string.notify_me)
            )
            restrictionBinding.moviePrice.isClickable = true
            restrictionBinding.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_notify_me,
                0,
                0,
                0
            )

        } else if (setScheduledMonitizationCheck(shoDetailData)) {
            setScheduledMonitization(shoDetailData)
            setScheduleText()
        } else if ((shoDetailData.monetization == 9 || shoDetailData.monetization == 8) &&
            shoDetailData.isAllowed == 0
        ) {
            setSubscriptionText()
            setTextView(
                restrictionBinding.tvVideoPrice,
                getString(R.string.subscribe_title)
            )
            restrictionBinding.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_subscribe_micro_series,
                0,
                0,
                0
            )
            restrictionBinding.moviePrice.setBackgroundResource(R.drawable.subscribe_bg)
            restrictionBinding.cvWatchLaterHeader.visibility = View.GONE
            restrictionBinding.sharePromoLayout.visibility = View.GONE
        } else if (shoDetailData.monetization == 6 || shoDetailData.monetization == 7) {
            setVideoNotAvailable()
            restrictionBinding.tvScheduleOn.visibility = View.VISIBLE
            // INVISIBLE hides the payment row but keeps its space, so tvScheduleOn doesn't shift
            // the layout.
            restrictionBinding.paymentSection.visibility = View.INVISIBLE
            restrictionBinding.clScheduledOn.visibility = View.GONE
            setTextView(
                restrictionBinding.tvScheduleOn,
                getString(R.string.monitization_not_available)
            )
        }
    }

    /**
     * isVisible is false both for the never-shown placeholder and for a dismissed sheet, so a new
     * sheet is created then; while one is showing, taps do nothing. It is shown on the activity's
     * fragment manager, not this sheet's child manager.
     */
    private fun openLoginBottomSheet() {
        if (!detailLoginBottomSheet.isVisible) {
            // Passes two empty strings; the !! throws if newInstance returns null.
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance("","")!!
            detailLoginBottomSheet.show(
                requireActivity().supportFragmentManager,
                "add_to_album"
            )
        }
    }

     /**
      * Every caller in this class passes false, so no target package is set and the share-type
      * argument is 4. Taps less than 500 ms after the last accepted one are ignored: a tap at
      * 10000 ms is accepted, one at 10300 returns early, and one at 10600 is accepted. Any
      * exception, such as toInt failing on a non-numeric shoType, is caught by the outer catch,
      * and nothing is shared.
      */
     private fun shareTextUrl(isSelectedPackage: Boolean) {
        try {
            if (Utils.checkNetConnection(requireContext())) {
                // ignore repeated taps within half a second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500L) {
                    return
                }
                // The timestamp is stored before the request and the share, so even a tap whose
                // share fails starts the 500 ms window.
                mLastClickTime = SystemClock.elapsedRealtime()
                // The share is reported to the server asynchronously with empty callbacks; its
                // outcome doesn't affect the chooser.
                val call = AppController.restClient?.gudShoServices?.hitShareShoSeriesApiRequest(videoId, shoType.toInt(), if (isSelectedPackage) 3 else 4)
                call?.enqueue(object : Callback<DetailsResponse> {
                    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {}
                    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {}
                })
                val shareBody = "Watch " + shoTitleName + " " + "On Streamly OTT"
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                // These flags start the chosen share target as a new task and new document instead
                // of on top of the current stack.
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                if (isSelectedPackage) sharingIntent.setPackage("com.whatsapp")
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " https://www.streamly.example/video-detail/" + slug)
                // If startActivity throws, the failure snackbar is shown instead of crashing.
                try {
                    startActivity(Intent.createChooser(sharingIntent, "Share Sho/Series link!"))
                } catch (anfe: Exception) {
                    snackBarBuilder(
                        context,
                        getString(R.string.failure),
                        getString(R.string.whatsapp_have_not_been_installed)
                    )
                }

            } else {
                snackBarBuilder(
                    context, getString(R.string.failure),
                    requireContext().resources.getString(R.string.msg_no_internet)
                )
            }
        } catch (e: Exception) {
        }
    }
    private fun initObserver() {
        watchLaterObserver()
    }
  /**
   * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
   * are registered again each time onViewCreated runs.
   */
  private  fun watchLaterObserver() {
        detailsViewModel.apiResponseAddWatchLater.observe(
            viewLifecycleOwner
        ) { apiResponseAddWatchLater: Resource<DetailsResponse?>? ->
            if (apiResponseAddWatchLater != null) getApiResponseAddWatchLater(apiResponseAddWatchLater)
        }
        detailsViewModel.apiResponseRemoveWatchLater.observe(
            viewLifecycleOwner
        ) { apiResponseRemoveWatchLater: Resource<WatchListResponse?>? ->
            if (apiResponseRemoveWatchLater != null) getApiResponseRemoveWatchLater(
                apiResponseRemoveWatchLater
            )
        }
    }

    /**
     * Success is detected by an errorResponse with HTTP code 200, not by the status field. On
     * success the tag becomes 1, the icon active, the data updated, and a snackbar shows the
     * title. ERROR reverts the tag to 0 and shows the server message; FAILURE reverts silently.
     * Any other status leaves the header unclickable until a later emission arrives.
     */
    private fun getApiResponseAddWatchLater(apiResponseWatchLater: Resource<DetailsResponse?>?) {
        if (apiResponseWatchLater == null) return
        if (apiResponseWatchLater.errorResponse != null && apiResponseWatchLater.errorResponse!!.code() == 200) {
            restrictionBinding.cvWatchLaterHeader.isClickable = true
            restrictionBinding.cvWatchLaterHeader.tag = 1
            restrictionBinding.ivWatchLater.isActivated = true
            shoDetailData?.isWatchLater = 1
            Utils().sendFlicksDataUpdata(context)
            // The title and the resource text are joined with no separator, so any spacing must
            // come from the string resource.
            val snackbar = SimpleCustomSnackbar.make(restrictionBinding.root,
                shoTitleName + context?.getString(R.string.added_to_watchlist),
                Snackbar.LENGTH_SHORT,
                iconLeft = null,
                iconRight = R.drawable.ic_order_success,
                centerIcon = null,
                bgColor = ContextCompat.getColor(requireContext(), R.color.black_1),)
            snackbar?.show()
        } else if (apiResponseWatchLater.status == Resource.ErrorStatus.ERROR) {
            restrictionBinding.cvWatchLaterHeader.isClickable = true
            restrictionBinding.cvWatchLaterHeader.tag = 0
            restrictionBinding.ivWatchLater.isActivated = false
            Utils.onSuccessErrorCustomSnakbar(
                restrictionBinding.root,
                requireActivity(),
                apiResponseWatchLater.errorResponse!!
            )
        } else if (apiResponseWatchLater.status == Resource.ErrorStatus.FAILURE) {
            restrictionBinding.cvWatchLaterHeader.isClickable = true
            restrictionBinding.cvWatchLaterHeader.tag = 0
            restrictionBinding.ivWatchLater.isActivated = false
        }
    }

    /**
     * Mirrors the add handler with the values swapped. Success sets tag 0 and the inactive icon;
     * ERROR and FAILURE restore tag 1, because the item is still in the list.
     */
    private fun getApiResponseRemoveWatchLater(apiResponseRemoveWatchLater: Resource<WatchListResponse?>?) {
        if (apiResponseRemoveWatchLater == null) return
        if (apiResponseRemoveWatchLater.errorResponse != null && apiResponseRemoveWatchLater.errorResponse!!
                .code() == 200
        ) {
            restrictionBinding.cvWatchLaterHeader.isClickable = true
            restrictionBinding.cvWatchLaterHeader.tag = 0
            restrictionBinding.ivWatchLater.isActivated = false
            Utils().sendFlicksDataUpdata(context)
            shoDetailData?.isWatchLater = 0
            snackBarBuilder(
                context,
                "success",
                shoTitleName + context?.getString(R.string.remove_from_watchlist)
            )
        } else if (apiResponseRemoveWatchLater.status == Resource.ErrorStatus.ERROR) {
            restrictionBinding.cvWatchLaterHeader.isClickable = true
            restrictionBinding.cvWatchLaterHeader.tag = 1
            restrictionBinding.ivWatchLater.isActivated = true
            Utils.onSuccessErrorCustomSnakbar(
                restrictionBinding.root,
                requireActivity(),
                apiResponseRemoveWatchLater.errorResponse!!
            )
        } else if (apiResponseRemoveWatchLater.status == Resource.ErrorStatus.FAILURE) {
            restrictionBinding.cvWatchLaterHeader.isClickable = true
            restrictionBinding.cvWatchLaterHeader.tag = 1
            restrictionBinding.ivWatchLater.isActivated = true
        }
    }

    /**MaturityRestriction*/
    private fun onCheckMaturityRestriction(detailData: Data?) {
        Logger().logInfo("ivProfileImage3  " + detailData)
        shoDetailData = detailData
        videoId = shoDetailData?.pid.toString()
        shoType = shoDetailData?.shoType.toString()
        shoTitleName = shoDetailData?.title.toString().trim()
        studioId = shoDetailData?.studioId.toString()
        slug = shoDetailData!!.slug
        isGeoRestricted = shoDetailData?.isGeoRestricted == true
        isAllowed = shoDetailData?.isAllowed!!
        studioSlug = shoDetailData?.studioSlug.toString()
        masterDetailsId = shoDetailData?.pid
        studioName = shoDetailData?.studioName.toString()
        studioId = shoDetailData?.studioId.toString()

        // Seeds the tag that extendedWatchLaterApiHit reads. Only exactly 0 counts as not in the
        // list; any other value gives tag 1.
        if (shoDetailData?.isWatchLater == 0) {
            restrictionBinding.cvWatchLaterHeader.tag = 0
            restrictionBinding.ivWatchLater.isActivated = false
        } else {
            restrictionBinding.cvWatchLaterHeader.tag = 1
            restrictionBinding.ivWatchLater.isActivated = true
        }
        isWatchLater = shoDetailData?.isWatchLater!!

    }
    /**
     * First resets the views to price visible and coin hidden, then applies the cases by
     * precedence: proxy, then geo-restriction, then monetization. If any step throws, the catch
     * swallows it and the progress view stays visible.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setMontizationUiData() {
        try {
            restrictionBinding.moviePriceCoin.visibility = View.GONE
            restrictionBinding.moviePrice.visibility = View.VISIBLE
            restrictionBinding.paymentSection.visibility = View.VISIBLE
            if (shoDetailData!!.isProxy) {
                restrictionBinding.rvHeaderPay.visibility = View.GONE
                setProxyText(DatabaseHelper().loggedInStatus)
            } else if (shoDetailData!!.isGeoRestricted) {
                restrictionBinding.moviePriceCoin.visibility = View.GONE
                restrictionBinding.moviePrice.visibility = View.VISIBLE
                // 0 means no release request has been made yet, so the button stays active and
                // asks for one. Any other value disables it and shows the requested label.
                if (shoDetailData!!.isReleaseRequested == 0) {
                    restrictionBinding.tvVideoPrice.text = getString(R.string.request_release)
                    restrictionBinding.clScheduledOn.visibility = View.GONE
                } else {
                    restrictionBinding.moviePrice.isClickable = false
                    restrictionBinding.moviePrice.isEnabled = false
                    restrictionBinding.tvVideoPrice.text = getString(R.string.release_requested)
                }
                restrictionBinding.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_request_micro_series,
                    0,
                    0,
                    0
                )
                setGeoRestrictionText(DatabaseHelper().loggedInStatus)
            } else {
                monitizationBuyCheck(shoDetailData!!)
            }

            restrictionBinding.progress.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    /**
     * Applies the same view reset again, then lets setPriceMonitization override it per
     * monetization value.
     */
    private fun monitizationBuyCheck(shoDetailData: Data) {
            restrictionBinding.moviePriceCoin.visibility = View.GONE
            restrictionBinding.moviePrice.visibility = View.VISIBLE
            restrictionBinding.paymentSection.visibility = View.VISIBLE
            setPriceMonitization(shoDetailData)

    }
    /**
     * Logged-out users see the same message as in setProxyText; only logged-in users get the
     * geo-specific text.
     */
    private fun setGeoRestrictionText(isLoggedIn: Boolean) {
        restrictionBinding.notesTitle.setImageResource(R.drawable.ic_geo_micro_series)
        restrictionBinding.clMessage.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.geo_restriction_txt))
        if (isLoggedIn) {
            restrictionBinding.clMessage.text =
                getString(R.string.geo_restriction_micro_series)
        } else {
            restrictionBinding.clMessage.text =
                getString(R.string.geo_restriction_video_not_logged)
        }
    }

    /**
     * Shares the icon and color with the geo case. Logged-in users get the proxy message, and
     * logged-out users the shared not-logged message.
     */
    private fun setProxyText(isLoggedIn: Boolean) {
        restrictionBinding.notesTitle.setImageResource(R.drawable.ic_geo_micro_series)
        restrictionBinding.clMessage.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.geo_restriction_txt))
        if (isLoggedIn) {
            restrictionBinding.clMessage.text =
                getString(R.string.geo_restriction_video_not_vpn)
        } else {
            restrictionBinding.clMessage.text =
                getString(R.string.geo_restriction_video_not_logged)

        }
    }
    /**
     * The following text setters all write the same three views (icon, color, message), so
     * whichever runs last decides what is shown.
     */
    private fun setScheduleText() {
        restrictionBinding.notesTitle.setImageResource(R.drawable.ic_geo_micro_series)
        restrictionBinding.clMessage.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.geo_restriction_txt))
        restrictionBinding.clMessage.text =
            getString(R.string.schedule_micro_series)
    }

    private fun setVideoNotAvailable() {
        restrictionBinding.notesTitle.setImageResource(R.drawable.ic_geo_micro_series)
        restrictionBinding.clMessage.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.geo_restriction_txt))
        restrictionBinding.clMessage.text =
            getString(R.string.monitization_not_available)
    }
    private fun setComingSoonText() {
        restrictionBinding.notesTitle.setImageResource(R.drawable.ic_micro_schedule)
        restrictionBinding.clMessage.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.text_btn_txt_color))
        restrictionBinding.clMessage.text =
            getString(R.string.coming_soon_micro_series)
    }
    private fun setSubscriptionText() {
        restrictionBinding.notesTitle.setImageResource(R.drawable.ic_subscription_currency)
        restrictionBinding.clMessage.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.text_btn_txt_color))
        restrictionBinding.clMessage.text =
            getString(R.string.subscription_micro_series)
    }
    private fun setTextView(textView: TextView, textViewContent: String) {
        textView.text = textViewContent
    }
 /**
  * && binds tighter than ||, so this reads scheduled && (isAllowed == 0 || monetization == 5).
  * Example: scheduled true, isAllowed 1, monetization 5 gives true; scheduled false always gives
  * false.
  */
 private fun setScheduledMonitizationCheck(shoDetailData: Data): Boolean {
        return shoDetailData.scheduled && shoDetailData.isAllowed == 0 || shoDetailData.scheduled && shoDetailData.monetization == 5
    }
    /**
     * Swaps the payment row for the scheduled-on block; INVISIBLE keeps the row's space.
     */
    private fun setScheduledMonitization(shoDetailData: Data) {
        restrictionBinding.tvScheduleOn.visibility = View.GONE
        restrictionBinding.clScheduledOn.visibility = View.VISIBLE
        restrictionBinding.paymentSection.visibility = View.INVISIBLE
    }


    private fun onClickMoviePrice() {
        checkLoginStatus()
    }

    /**
     * Monetization 8 or 9 with isAllowed 0 goes straight to the subscription screen. Everything
     * else goes to doPayment, and any exception from it is logged, not thrown.
     */
    private fun checkLoginStatus() {
        if (shoDetailData?.monetization == 9 ||
            shoDetailData?.monetization == 8
        ) {
            if (isAllowed == 0) {
                apiRequestSubscription()
                return
            }
        }

        try {
            doPayment()
        }catch (e : Exception){
            Logger().logError(e)
        }

    }
    /**
     * Geo-restricted: sends a release request when the pid is known. The success snackbar and the
     * requested label are shown at once, without waiting for a response. Otherwise monetization 4
     * goes to handleNotifyMe, and 8 or 9 with isAllowed 0 opens the subscription screen. Other
     * values do nothing.
     */
    private fun doPayment() {

        DatabaseHelper().guestUserStatus
        if (isGeoRestricted) {
            // hit api request
            if (masterDetailsId != null) {
                detailsViewModel.hitReleaseRequestApi(masterDetailsId!!,studioId)
            }

            snackBarBuilder(
                context,
                "success",
                getString(R.string.release_request_success_msg)
            )

            restrictionBinding.tvVideoPrice.text = getString(R.string.release_requested)
        } else {
            if (shoDetailData!=null && shoDetailData?.monetization == 4) {
                handleNotifyMe()
            } else if (shoDetailData?.monetization == 9 ||
                shoDetailData?.monetization == 8
            ) {
                if (isAllowed == 0) {
                    apiRequestSubscription()
                }
            }
        }
    }

    /**
     * Clears the dashboard redirection flag before opening the screen. A null subscription
     * fragment skips navigation, but dismiss() still closes the sheet.
     */
    private fun apiRequestSubscription() {

        DashboardBaseView.setRedirectionFromDashBoard(false)
        (
            SubscriptionFragment.newInstance(
                1,
                true,
                    videoId, studioId
            )
            )?.let {
            val subscriptionFragment: Fragment = it
            if (onClickActionAdapterItem != null) {
                onClickActionAdapterItem?.onItemClicked(subscriptionFragment)
            } else {
                onClickActionReplaceFragment?.onItemClicked(subscriptionFragment)
            }
        }
            dismiss()

    }

    /**
     * Changes only local UI: a snackbar, the notification-set label, and an unclickable price
     * view. No request is made here. Logged-out users get the login sheet, and a null pid makes
     * the tap do nothing.
     */
    private fun handleNotifyMe() {
        val loggedInStatus = DatabaseHelper().loggedInStatus
        if (loggedInStatus) {
            if (masterDetailsId != null) {
                snackBarBuilder(
                    context,
                    getString(R.string.success),
                    getString(R.string.notify_me_success_msg)
                )
                restrictionBinding.tvVideoPrice.text = getString(R.string.notification_set)
                restrictionBinding.moviePrice.isClickable = false

            }
        } else {
            openLoginBottomSheet()
        }

    }

    companion object {
        /**
         * Key shared by newInstance, which writes the data, and onCreate, which reads it back.
         */
        const val MICRO_SERIES_DATA = "micro_series_data"

        /**
         * The return type is nullable, but this body always returns the new fragment with the data
         * in its arguments.
         */
        fun newInstance(
            data: Data,
            onClickActionAdapterItem: OnClickActionAdapterItem?,
            onClickActionReplaceFragment: OnClickActionReplaceFragment?,
        ): MicroSeriesRestrictionBottomSheet? {
            val fragment = MicroSeriesRestrictionBottomSheet(
                onClickActionAdapterItem,
                onClickActionReplaceFragment
            )
            val args = Bundle()
            args.putSerializable(MICRO_SERIES_DATA, data)

            fragment.arguments = args
            return fragment
        }
    }

}
