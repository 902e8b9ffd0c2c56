/*
 * Shows a title's promo tiles over the player, together with a payment layer that holds the title
 * art, studio, basic details, price and coin buttons, and the watch-later and share actions.
 * newInstance packs the arguments and onCreateView reads them back. onViewCreated then binds the
 * views, gets an activity-scoped PromoPlayerObservable and a fragment-scoped DetailsViewModel,
 * attaches the LiveData observers and requests the watch-duration status by slug. That response
 * decides the resume state and, for series, starts an episode fetch; then
 * updatePromoPaymentOptions redraws the layer. Clicks go to the host PromoPlayerBaseView for login
 * or playback, or to the view model for watch-later and release requests, and detailApiResponse is
 * the shared state every step reads and the watch-later observers change.
 */
package com.mivavik.player.fragments

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentPromoListBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.setTextView
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.player.adapter.PlayerTileSeperationAdapter
import com.mivavik.player.observables.PromoPlayerObservable
import com.mivavik.player.players.PromoPlayerBaseView
import com.mivavik.playerhelper.ShoSeriesHelper
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.shodetailpage.view.EpisodesFragment
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.views.playercustomview.CustomPlayerView

/**
 * Several click paths cast requireActivity() to PromoPlayerBaseView, so the host activity has to
 * be of that type for those paths to work.
 */
class PromoListFragment : BaseFragment() {

    /**
     * Read from arguments in onCreateView; onViewCreated dereferences it with !!, so it must be
     * non-null before the view is set up.
     */
    private var promoList: ArrayList<Data>? = null
    /**
     * The title being promoted; refreshShoDetailAfterPayment replaces it and the watch-later
     * observers rewrite its isWatchLater flag.
     */
    private var detailApiResponse: Data? = null
    /**
     * Holds the Double stored by newInstance; it is compared with 4.0 and handed unchanged to the
     * tile adapter.
     */
    private var showhide: Any? = null

    /**
     * Resume state set by getWatchedDetails and passed to ShoSeriesHelper; it stays false with
     * empty durations when the watch-duration call fails or isContinue is not true.
     */
    private var isVideoToResume: Boolean = false
    private var watchedDuration: String? = ""
    private var totalDuration: String? = ""
    /**
     * Episode and season indexes default to 1; seasonIndex is 1-based, since getWatchedDetails
     * subtracts 1 before indexing media.
     */
    private var episodeIndex: Int? = 1
    private var seasonIndex: Int? = 1

    lateinit var fragmentBinding: FragmentPromoListBinding
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    lateinit var tileSeperationAdapter: PlayerTileSeperationAdapter

    private lateinit var viewModel: PromoPlayerObservable

    private var cvCoinSection: ConstraintLayout? = null
    private var shoSeriesPrice: TextView? = null
    private var geoRestrictionText: TextView? = null
    private var accessValidity: TextView? = null
    private var shoSeriesCoins: TextView? = null
    private var tvScheduedOn: TextView? = null
    private var cvMovePrice: ConstraintLayout? = null
    private var cvWatchLater: ImageView? = null
    private var cvWatchLaterHeader: RelativeLayout? = null
    private var shoSeriesBasicDetails: TextView? = null
    private var studioName: TextView? = null
    private var studioImage: ImageView? = null
    private var movieTitleImage: ImageView? = null
    private var seriesName: TextView? = null
    private var shoTypeView: CardView? = null
    private var tvTypeText: TextView? = null
    private var cvShare: CardView? = null
    private var resumeProgress: ProgressBar? = null
    private var viewDivider: View? = null
    private var episodeDetails: TextView? = null
    /**
     * True from onViewCreated until onDestroy, and read by other code through getIsFragmentActive.
     */
    private var isFragmentActive: Boolean = false

    companion object {
        const val PROMOLIST = "promolist"
        const val SHOWHIDE = "showhide"
        const val DETAILPAGERESPONSE = "detailpageresponse"

        /**
         * showhide is cast to Double; any other type throws inside the try and 1.0 is stored
         * instead, so passing the Int 4 yields 1.0 and the watch-later and share actions stay
         * visible.
         */
        fun newInstance(promoList: ArrayList<Data>, detailApiResponse: Data?, showhide: Any?) : PromoListFragment {
            return PromoListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PROMOLIST, promoList)
                    putSerializable(DETAILPAGERESPONSE, detailApiResponse)
                    try {
                        putDouble(SHOWHIDE, showhide as Double)
                    } catch (e: Exception) {
                        putDouble(SHOWHIDE, 1.0)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentBinding = FragmentPromoListBinding.inflate(inflater, container, false)

        // The casts are unchecked, so the stored types must match what newInstance wrote under the
        // same keys.
        promoList = arguments?.getSerializable(PROMOLIST) as ArrayList<Data>?
        detailApiResponse = arguments?.getSerializable(DETAILPAGERESPONSE) as Data?
        showhide = arguments?.getSerializable(SHOWHIDE)

        return fragmentBinding.root
    }

    /**
     * Setup runs in order: bind views, get view models, attach the adapter, register observers,
     * set the initial icon state, then fire the watch-duration request whose observer fills the
     * payment layer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                android.R.color.transparent
            )
        )
        // Cleared only in onDestroy, so the flag stays true while the view is torn down and
        // recreated within one instance.
        isFragmentActive = true

        // Every view below is looked up inside the promoPaymentLayer include; each can be null if
        // the id is absent, which is why the fields are nullable and mostly used with ?.
        studioName = fragmentBinding.promoPaymentLayer.findViewById(R.id.studio_name)
        studioImage = fragmentBinding.promoPaymentLayer.findViewById(R.id.iv_studio_picture)
        seriesName = fragmentBinding.promoPaymentLayer.findViewById(R.id.seriesName)
        movieTitleImage = fragmentBinding.promoPaymentLayer.findViewById(R.id.iv_movie_title_image)
        shoSeriesBasicDetails = fragmentBinding.promoPaymentLayer.findViewById(R.id.series_details)
        shoTypeView = fragmentBinding.promoPaymentLayer.findViewById(R.id.cv_type)
        tvTypeText = fragmentBinding.promoPaymentLayer.findViewById(R.id.tv_type)
        cvShare = fragmentBinding.promoPaymentLayer.findViewById(R.id.cv_share_header)
        cvMovePrice = fragmentBinding.promoPaymentLayer.findViewById(R.id.movie_price)
        resumeProgress = fragmentBinding.promoPaymentLayer.findViewById(R.id.watch_duration_bar)
        cvWatchLaterHeader = fragmentBinding.promoPaymentLayer.findViewById(R.id.cv_watch_later_header)
        cvWatchLater = fragmentBinding.promoPaymentLayer.findViewById(R.id.iv_watch_later)

        cvCoinSection = fragmentBinding.promoPaymentLayer.findViewById(R.id.movie_price_coin)
        geoRestrictionText =
            fragmentBinding.promoPaymentLayer.findViewById(R.id.tv_geo_restriction_text)
        shoSeriesPrice = fragmentBinding.promoPaymentLayer.findViewById(R.id.tv_video_price)
        accessValidity = fragmentBinding.promoPaymentLayer.findViewById(R.id.access_validity)
        shoSeriesCoins = fragmentBinding.promoPaymentLayer.findViewById(R.id.tv_coin_count)
        tvScheduedOn = fragmentBinding.promoPaymentLayer.findViewById(R.id.tv_schedule_on)
        viewDivider = fragmentBinding.promoPaymentLayer.findViewById(R.id.divider_detail_one)
        episodeDetails = fragmentBinding.promoPaymentLayer.findViewById(R.id.tv_episode_details)

        detailsViewModelFactory = DetailsViewModelFactory()

        // Scoped to the activity so the host shares this instance; the close button writes 0 to
        // its data to signal the host.
        activity?.let {
            viewModel = ViewModelProvider(it
            ).get(PromoPlayerObservable::class.java)
        }
        // Scoped to this fragment, so its watch-later, duration and season LiveData live and die
        // with this fragment.
        detailsViewModel =
            ViewModelProvider(
                this, detailsViewModelFactory
            ).get(DetailsViewModel::class.java)
        fragmentBinding.rvPromos.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        // promoList is force-unwrapped here, so a missing PROMOLIST argument fails at this point.
        tileSeperationAdapter = PlayerTileSeperationAdapter(
            activity,
            3,
            promoList!!,
            null,
            showhide
        )
        fragmentBinding.rvPromos.adapter = tileSeperationAdapter

        // A showhide value of 4.0 hides the watch-later and share actions
        if (showhide != null && showhide == 4.0) {
            cvWatchLater?.visibility = View.GONE
            cvWatchLaterHeader?.visibility = View.GONE
            cvShare?.visibility = View.GONE
        }
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again on each onViewCreated.
        apiObservers()
        observerSeasonResponseDetails()

        watchedHistoryDurationUpdation()

        // The icon starts as active (white) only when isWatchLater is exactly 1; null or 0 show
        // the grey inactive state.
        if (detailApiResponse?.isWatchLater == 1) {
            updateWatchLaterStatus(R.color.white, true)
        } else {
            updateWatchLaterStatus(R.color.dark_gray, false)
        }
        // The upcoming-promo layer needs at least two promos; with one promo it is hidden.
        if(promoList!!.size>1){
            fragmentBinding.upcomingPromoLayer.visibility = View.VISIBLE
        }
        else fragmentBinding.upcomingPromoLayer.visibility = View.GONE

        // Close signals the host through the shared observable, restores the player controller
        // when the host is a PromoPlayerBaseView, and then pops this fragment off the back stack.
        fragmentBinding.iconClose.setOnClickListener {
            viewModel.data.value = 0
            if(activity is PromoPlayerBaseView){
                activity?.findViewById<CustomPlayerView>(R.id.player_view)?.showController()
            }
            activity?.supportFragmentManager?.popBackStack()
        }
        Log.e("promoList",promoList.toString())
        // This request is what first fills the payment layer through
        // watchedHistoryDurationUpdation; with a null slug no request is made, and the layer stays
        // unfilled until refreshShoDetailAfterPayment runs.
        detailApiResponse?.slug?.let {
            detailsViewModel.hitWatchDurationStatus(
                it
            )
        }
        // With a connection, the promo status call runs only when pid is present, and shoType must
        // be non-null then; the WhatsApp share runs either way. Without a connection, only the
        // failure snackbar is shown.
        cvShare?.setOnClickListener{
            Log.e("DetaisPageResponse",detailApiResponse.toString())
            if (Utils.checkNetConnection(requireContext())) {
                detailApiResponse?.let {
                    if(it!=null && it?.pid != null){
                        it?.pid?.let { it1 ->
                            if(detailApiResponse != null){
                                val shoType = detailApiResponse?.shoType
                                Utils().hitPromoStatusApi(it1,shoType!!,3)
                            }
                        }
                    }
                }

                Utils().shareShoDetailsViaWhatsapp(
                    detailApiResponse,
                    context,
                    activity
                )
            } else {
                snackBarBuilder(context, "failure", requireContext().resources.getString(R.string.msg_no_internet))
            }
        }

        cvMovePrice?.setOnClickListener {
            moviePriceClick(detailApiResponse)
        }

        cvCoinSection?.setOnClickListener {
            onCoinSectionClick(detailApiResponse)
        }

        cvWatchLater?.setOnClickListener {
            onWatchLaterClick()
        }
    }

    /**
     * Any result other than code 200 still redraws the payment layer, using the default resume
     * state, so the layer is filled whether the call succeeds or fails.
     */
    private fun watchedHistoryDurationUpdation() {
        detailsViewModel.watchedDurationDetails.observe(viewLifecycleOwner) {
            if (it?.errorResponse != null && it.errorResponse!!.code() == 200) {
                getWatchedDetails(it)
            } else {
                updatePromoPaymentOptions()
            }
        }
    }

    /**
     * When isContinue is true, the durations are copied. For a series (shoType 2), seasonIndex
     * picks the season from media, so a seasonIndex of 2 uses media[1] and requests its episodes
     * with 1. seasonIndex must be present in this case.
     */
    private fun getWatchedDetails(watchResponse: Resource<DetailsResponse>) {
        isVideoToResume = watchResponse.data?.response?.isContinue == true
        if(isVideoToResume){
            watchedDuration = watchResponse.data?.response?.durationData?.watchedDuration
            totalDuration = watchResponse.data?.response?.durationData?.videoDuration
            if (detailApiResponse != null && detailApiResponse?.shoType == 2) {
                episodeIndex = watchResponse.data?.response?.durationData?.episodeIndex
                seasonIndex = watchResponse.data?.response?.seasonIndex
                detailApiResponse?.media?.get(seasonIndex!! - 1)?.let {
                    it.id?.let { it1 ->
                        detailsViewModel.hitShoSeriesSelectedSeasonApi(it1, 1)
                    }
                }
            }
        }
        // Runs whether or not resuming applies, so the layer always reflects the resume fields
        // just set.
        updatePromoPaymentOptions()
    }

    /**
     * Order matters. A logged-out user gets the login sheet. Otherwise a geo-restricted title goes
     * to a release request first; monetization 1 with isAllowed 0 checks login; monetization 8
     * with isAllowed 0 closes the activity and broadcasts to subscription; monetization 2 goes to
     * onClickAdsBtn; anything else starts playback.
     */
    private fun moviePriceClick(detailApiResponse: Data?) {
        val databaseHelper = DatabaseHelper()
        if (databaseHelper.loggedInStatus) {
            if (detailApiResponse?.isGeoRestricted == true) {
                onClickShoGeoReleaseRequest()
            } else if (detailApiResponse?.monetization?.toInt() == 1 && detailApiResponse?.isAllowed?.toInt() == 0) {
                (requireActivity() as PromoPlayerBaseView).checkForLogin()
            } else if (detailApiResponse?.monetization?.toInt() == 8 && detailApiResponse?.isAllowed?.toInt() == 0) {
                activity?.finish()
                Utils().sendBroadCastToSubscription()
            } else if (detailApiResponse?.monetization?.toInt() == 2){
                onClickAdsBtn(detailApiResponse)
            }
            else
                (requireActivity() as PromoPlayerBaseView).callVidoePlayer()
        } else {
            promoListLogin()
        }
    }

    /**
     * paymentType 1 checks login, and 2 starts playback. For 3, a defaultCurrencyType of 0 or 1
     * checks login and any other value plays. Other paymentType values, or null, do nothing.
     */
    private fun onClickAdsBtn(shoDetailData: Data?){
        if (shoDetailData?.paymentType == 1) {
            (requireActivity() as PromoPlayerBaseView).checkForLogin()
        } else if(shoDetailData?.paymentType == 2){
            (requireActivity() as PromoPlayerBaseView).callVidoePlayer()
        }else if (shoDetailData?.paymentType == 3) {

            if (shoDetailData?.defaultCurrencyType == 1 || shoDetailData?.defaultCurrencyType == 0) {
                (requireActivity() as PromoPlayerBaseView).checkForLogin()
            } else {
                (requireActivity() as PromoPlayerBaseView).callVidoePlayer()
            }
        }
    }

    /**
     * A simpler version of moviePriceClick: only monetization 1 with isAllowed 0 goes to the login
     * check; every other logged-in case starts playback.
     */
    private fun onCoinSectionClick(detailApiResponse: Data?) {
        val databaseHelper = DatabaseHelper()
        if (databaseHelper.loggedInStatus) {
            if (detailApiResponse?.monetization?.toInt() == 1 && detailApiResponse.isAllowed?.toInt() == 0) {
                (requireActivity() as PromoPlayerBaseView).checkForLogin()
            } else (requireActivity() as PromoPlayerBaseView).callVidoePlayer()
        }else promoListLogin()
    }

    /**
     * Logged-out users get the login sheet rather than a watch-later toggle.
     */
    private fun onWatchLaterClick(){
        val databaseHelper = DatabaseHelper()
        if (databaseHelper.loggedInStatus){
            hitWatchLaterApi()
        }else promoListLogin()
    }

    /**
     * Both pid and studioId are needed. After sending the request, the UI marks the release as
     * requested, disables the price button and broadcasts an update straight away, without waiting
     * for a response in this fragment.
     */
    private fun onClickShoGeoReleaseRequest() {
        if (Utils.checkNetConnection(requireContext())) {
            if (detailApiResponse?.pid != null && detailApiResponse?.studioId != null) {
                detailsViewModel.hitReleaseRequestApi(detailApiResponse?.pid!!, detailApiResponse?.studioId!!)
                (requireActivity() as PromoPlayerBaseView).updateRequestReleaseStatus()
                snackBarBuilder(context, "success", getString(R.string.release_request_success_msg))
                shoSeriesPrice?.text = getString(R.string.release_requested)
                cvMovePrice?.isClickable = false
                cvMovePrice?.isEnabled = false
                val broadCastWishList = Utils()
                broadCastWishList.sendWatchLaterUpdatedStatus(requireContext())
            } else {
                snackBarBuilder(context, "failure", getString(R.string.release_request_failed_msg))
            }
        } else {
            snackBarBuilder(context, "failure", requireContext().resources.getString(R.string.msg_no_internet))
        }
    }

    /**
     * The stop broadcast is also sent from onDestroyView, so a full teardown sends it twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        isFragmentActive = false
        Utils().sendPromoStopListener(mActivity, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Utils().sendPromoStopListener(mActivity, false)
    }

    /**
     * Lets other code check whether this fragment is between onViewCreated and onDestroy.
     */
    fun getIsFragmentActive(): Boolean {
        return isFragmentActive
    }

    /**
     * Starts as a plain placeholder so the isVisible check works before any login sheet has been
     * shown; each new sheet replaces it.
     */
    private var promoListLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()

    /**
     * The isVisible guard stops a second login sheet from stacking on top of one already showing.
     */
    private fun promoListLogin() {
        if (!promoListLoginBottomSheet.isVisible) {
            promoListLoginBottomSheet = LoginNewBottomSheet.newInstance(
                "",
                ""
            )!!
            promoListLoginBottomSheet.show(
                requireActivity().supportFragmentManager,
                "add_to_album"
            )
        }
    }

    /**
     * The icon is toggled before the call returns; watchLaterObserver and apiObservers confirm or
     * revert it. Only an isWatchLater of exactly 0 adds; null or 1 removes, and a remove needs pid
     * to be non-null.
     */
    private fun hitWatchLaterApi() {
        if (detailApiResponse?.isWatchLater == 0) {
            updateWatchLaterStatus(R.color.white, true)
            val hashMap = HashMap<String, String?>()
            hashMap["master_details_id"] = detailApiResponse?.pid
            hashMap["studio_id"] = detailApiResponse?.studioId
            detailsViewModel.hitWatchLaterApi(hashMap)
        } else {
            updateWatchLaterStatus(R.color.dark_gray, false)
            detailsViewModel.hitRemoveWatchLater(detailApiResponse?.pid!!)
        }
    }


    /**
     * isActivated carries the on/off state, and the SRC_IN tint recolours the icon white or dark
     * grey to match.
     */
    private fun updateWatchLaterStatus(watchLaterIconBackgroud: Int, staus: Boolean) {
        cvWatchLater?.isActivated = staus
        cvWatchLater?.setColorFilter(
            ContextCompat.getColor(requireContext(), watchLaterIconBackgroud),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Registers both watch-later observers. Each one treats a response code of 200 in
     * errorResponse as success, and otherwise reverts the optimistic change made by
     * hitWatchLaterApi.
     */
    private fun apiObservers() {
        watchLaterObserver()

        // On a successful removal, the local flag is set to 0, a confirmation is shown and the
        // change is broadcast. On ERROR or FAILURE, the flag and icon are put back to 1.
        detailsViewModel.apiResponseRemoveWatchLater.observe(viewLifecycleOwner) {
            if (it.errorResponse != null && it.errorResponse!!.code() == 200) {
                detailApiResponse?.isWatchLater = 0
                updateWatchLaterStatus(R.color.dark_gray, false)

                val customSnackbar = SimpleCustomSnackbar.make(
                    fragmentBinding.root,
                    detailApiResponse?.title.toString() + getString(R.string.remove_from_watchlist),
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_success,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )

                customSnackbar?.show()

                val broadCastWishList = Utils()
                broadCastWishList.sendWatchLaterUpdatedStatus(requireContext())

            } else {
                // ERROR passes errorResponse to Utils.onSuccessError and FAILURE shows it.message,
                // so those fields must be present for each status.
                if (it.status == Resource.ErrorStatus.ERROR) {
                    detailApiResponse?.isWatchLater = 1
                    updateWatchLaterStatus(R.color.white, true)
                    Utils.onSuccessError(
                        fragmentBinding.root,
                        requireActivity(),
                        it.errorResponse!!
                    )
                } else if (it.status == Resource.ErrorStatus.FAILURE) {
                    detailApiResponse?.isWatchLater = 1
                    updateWatchLaterStatus(R.color.white, true)
                    val customSnackbar = SimpleCustomSnackbar.make(
                        fragmentBinding.root,
                        it.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black_1
                        )
                    )
                    customSnackbar?.show()
                }
            }
        }
    }

    /**
     * Mirrors the removal observer: success sets isWatchLater to 1, and ERROR or FAILURE resets it
     * to 0 with the grey icon.
     */
    private fun watchLaterObserver() {
        detailsViewModel.apiResponseAddWatchLater.observe(viewLifecycleOwner) {
            if (it.errorResponse != null && it.errorResponse!!.code() == 200) {
                detailApiResponse?.isWatchLater = 1
                updateWatchLaterStatus(R.color.white, true)
                val customSnackbar = SimpleCustomSnackbar.make(
                    fragmentBinding.root,
                    detailApiResponse?.title.toString() + getString(R.string.added_to_watchlist),
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_success,
                    null,
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_1
                    )
                )
                customSnackbar?.show()


                val broadCastWishList = Utils()
                broadCastWishList.sendWatchLaterUpdatedStatus(requireContext())
            } else {
                if (it.status == Resource.ErrorStatus.ERROR) {
                    detailApiResponse?.isWatchLater = 0
                    updateWatchLaterStatus(R.color.dark_gray, false)
                    Utils.onSuccessError(
                        fragmentBinding.root,
                        requireActivity(),
                        it.errorResponse!!
                    )
                } else if (it.status == Resource.ErrorStatus.FAILURE) {
                    detailApiResponse?.isWatchLater = 0
                    updateWatchLaterStatus(R.color.dark_gray, false)
                    val customSnackbar = SimpleCustomSnackbar.make(
                        fragmentBinding.root,
                        it.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black_1
                        )
                    )
                    customSnackbar?.show()
                }
            }
        }
    }

    /**
     * Redraws the whole payment layer from detailApiResponse. Everything runs in one try, so an
     * exception at any step, such as a null detailApiResponse reaching a !!, is logged and the
     * later steps, including the monetization update, are skipped.
     */
    private fun updatePromoPaymentOptions() {
        try {
            // A title image replaces the text title; without one, the text title is shown in its
            // place.
            if (detailApiResponse?.titleImage != null) {
                seriesName?.visibility = View.GONE
                movieTitleImage?.visibility = View.VISIBLE
                // Loads into a CustomTarget so the bitmap can be wrapped in a BitmapDrawable; the
                // inner try logs failures such as the activity no longer being available when the
                // load completes.
                Glide.with(requireActivity()).asBitmap().load("https://media.example/" + detailApiResponse?.titleImage).into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            try {
                                val d = BitmapDrawable(requireActivity().resources, resource)
                                movieTitleImage?.setImageDrawable(d)
                            } catch (e: Exception) {
                                Logger().logError(e)
                            }
                        }

                        // Nothing is held here to release, because the drawable is handed straight
                        // to the ImageView.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } else {
                movieTitleImage?.visibility = View.VISIBLE
                movieTitleImage?.visibility = View.GONE
                seriesName!!.setTextView(detailApiResponse?.title.toString().trim())
            }
            // The studio name and picture are only set when both the view and the value exist;
            // otherwise whatever the layout shows stays.
            studioName?.let {
                if (detailApiResponse != null && detailApiResponse?.studioName != null) {
                    detailApiResponse?.studioName?.let { it1 ->
                        studioName!!.setTextView(
                            it1
                        )
                    }
                }
            }
            studioImage?.let {
                if (detailApiResponse?.studioProfilePicture != null) {
                    val common = Utils()
                    common.updateImageUsingGlide(
                        "https://media.example/" + detailApiResponse?.studioProfilePicture,
                        studioImage!!
                    )
                }
            }
            setShoSeriesBasicData(detailApiResponse)
            val common = Utils()
            // accessValidity is force-unwrapped, so a layout without access_validity ends the
            // redraw at this step.
            common.validationMsg(detailApiResponse, context, accessValidity!!)

            Utils().updateImageUsingGlide(
                "https://media.example/" + detailApiResponse?.posterImage,
                fragmentBinding.posterImage)

            // Receives the resume fields from getWatchedDetails, so calling this before the
            // watch-duration response arrives draws the non-resume state.
            ShoSeriesHelper().updateShoSeriesMonitizationData(
                requireContext(),
                detailApiResponse!!,
                cvMovePrice,
                cvCoinSection,
                geoRestrictionText,
                shoSeriesPrice,
                shoSeriesCoins,
                tvScheduedOn,
                isVideoToResume,
                totalDuration,
                watchedDuration,
                episodeDetails,
                viewDivider,
                seasonIndex,
                episodeIndex,
                null,
                resumeProgress
            )
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * The observer force-unwraps each emitted value, so a null emission throws here.
     */
    private fun observerSeasonResponseDetails() {
        detailsViewModel.seriesListFromSelectedSeason.observe(
            viewLifecycleOwner
        ) { value: Resource<DetailsResponse?>? ->
            getPaymentSeriesListFromSelectedSeasonList(
                value!!
            )
        }
    }
    /**
     * On code 200 with episodes, the global AppController.episodeArrayList is replaced with this
     * season's list, and EpisodesFragment.currentSeasonListId is set from the first episode's
     * seasonId, or "" when that is null. An empty list leaves both unchanged, and errors are only
     * logged.
     */
    private fun getPaymentSeriesListFromSelectedSeasonList(seasonResponse: Resource<DetailsResponse?>) {
        if (seasonResponse.errorResponse != null && seasonResponse.errorResponse!!.code() == 200) {
            if (!seasonResponse.data!!.response.resData.isEmpty()) {
                if (AppController.episodeArrayList.isNotEmpty()) {
                    AppController.episodeArrayList.clear()
                }
                AppController.episodeArrayList.addAll(seasonResponse.data!!.response.resData)
                if (AppController.episodeArrayList.isNotEmpty()) {
                    EpisodesFragment.currentSeasonListId =
                        seasonResponse.data!!.response.resData[0].seasonId.seasonId ?: ""
                }
            }
        } else {
            if (seasonResponse.status == Resource.ErrorStatus.ERROR) {
                if (seasonResponse.errorResponse != null && seasonResponse.errorResponse!!.message() != null) {
                    Log.e("EPISODEERROR", "" + seasonResponse.errorResponse!!.message())
                }
            } else if (seasonResponse.status == Resource.ErrorStatus.FAILURE) {
                Log.e("EPISODEFAILURE", "EPISODEFAILURE")
            }
        }
    }

    /**
     * shoType 1 is shown as a video with a season count of 0; any other type is shown as a series
     * with seasonsCount.
     */
    private fun setShoSeriesBasicData(shoDetailData: Data?) {
        if (shoDetailData?.shoType == 1) {
            shoTypeView?.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_blue))
            tvTypeText?.text = getString(R.string.video)
        } else {
            shoTypeView?.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_yellow))
            tvTypeText?.text = getString(R.string.series)
        }
        val countSeason = if (shoDetailData?.shoType == 1) {
            0
        } else {
            shoDetailData?.seasonsCount
        }
        // Falls back to "0" when totalDuration is null, because TextUtils.isEmpty treats the null
        // string as empty.
        var totalDuration = "0"
        if (!TextUtils.isEmpty(shoDetailData?.totalDuration?.toString())) {
            totalDuration = shoDetailData?.totalDuration.toString()
        }
        val genre =
            if (shoDetailData?.defaultGenre != null) shoDetailData.defaultGenre!!.genreTitle else ""

        // countSeason and shoType are force-unwrapped, so a series without seasonsCount, or data
        // without shoType, throws here and is caught by the caller's try.
        shoSeriesBasicDetails!!.setTextView(
            Utils().generateShoSeriesBasicDetails(
                countSeason!!,
                shoDetailData?.shoType!!, genre,
                shoDetailData.ageLimit, totalDuration,
                Utils().miniTitleAvailableLanguage(shoDetailData),
                Utils().miniTitleShoReleaseDate(shoDetailData)
            )
        )
    }

    /**
     * Swaps in the updated title data, redraws at once with the current resume state, and requests
     * the watch-duration status again, so the layer is redrawn a second time when that response
     * arrives. The slug must be non-null.
     */
    fun refreshShoDetailAfterPayment(
        detailApiResponse: Data
    ) {
        this.detailApiResponse = detailApiResponse
        detailsViewModel.hitWatchDurationStatus(detailApiResponse.slug!!)
        updatePromoPaymentOptions()
    }
}
