/*
 * Drives the home screen: an auto-scrolling banner pager above a vertical list of content
 * sections, both fed by ShocialViewModel. Loading is a chain of observers: continue watching leads
 * to private screening, then to the following call, then to home page 1. Each successful home page
 * then requests the next one until totalPage is passed, unless
 * ShocialAdapter.isHomeLoadingRequired is set. Sections gather in apiUpdatedData and
 * apiShocialData with no repeated titles, and setEmptyView hands both lists to ShocialAdapter
 * after each page. Theme, language, profile picture and restored-connection callbacks detach and
 * reattach the fragment so onViewCreated runs the chain again.
 */
package com.mivavik.home.view

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.UnstableApi
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.demono.AutoScrollViewPager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.solvofen.databinding.FragmentShocialBinding
import com.solvofen.databinding.HomePageBannerBinding
import com.solvofen.databinding.HomePageMicroSeriesBannerBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.setImageResource
import com.mivavik.helper.LanguageHelper
import com.mivavik.home.adapter.ShocialAdapter
import com.mivavik.home.model.HomeResponse
import com.mivavik.home.viewmodel.ShocialViewModel
import com.mivavik.home.viewmodelfactory.ShocialViewModelFactory
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.language.LanguageSettingsBaseView
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.rating.AddRatingBottomSheet
import com.mivavik.search.view.SearchFragment
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.view.MicroSeriesPlayerPage
import com.mivavik.viewpagerdotsindicator.SpringDotsIndicator
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback

/**
 * Acts as its own click, scroll and banner page listener. onViewCreated attaches it to the toolbar
 * icons and the NestedScrollView, and getBannerSectionForEmptyData attaches it to the banner
 * pager.
 */
class ShocialFragment : BaseFragment(),
        OnClickActionAdapterItem,
        View.OnClickListener,
        NestedScrollView.OnScrollChangeListener,
        ViewPager.OnPageChangeListener {

    /**
     * Replaced on each onCreateView, so after a detach and reattach every view reference goes
     * through the new binding.
     */
    private lateinit var fragmentShocialBinding: FragmentShocialBinding
    private lateinit var shocialViewModel: ShocialViewModel
    private lateinit var socialAdapter: ShocialAdapter
    private lateinit var progressLoading: ProgressDialogDarkBackground
    /**
     * First list given to the adapter. It holds continue watching, private screening, home page
     * sections and the watch list, and each entry is added only if no entry with the same title is
     * already here.
     */
    private val apiUpdatedData = ArrayList<Data>()
    /**
     * Total home page count from the latest home page response. It is nullable because the
     * response field may be absent, and the home page observer unwraps it with !!.
     */
    private var totalPage: Int? = 0
    /**
     * Second list given to the adapter. It holds only home page sections and the watch list, never
     * the continue watching or private screening entries.
     */
    private val apiShocialData = ArrayList<Data>()
    /**
     * Banner items in the order the pager shows them, reversed for right-to-left languages.
     * onPageSelected reads it by position.
     */
    private var bannerResponse = ArrayList<Data>()
    private var isUserLoggedIn = false
    /**
     * Response of the following call. checkPageNumber takes its myWatchList and appends it once
     * the last home page arrives.
     */
    private var homePageApi: com.mivavik.shodetailpage.model.Response? = null
    /**
     * Slug of the first trending studio. It stays empty until loaded, and clicks on layout_one or
     * layout_two are ignored while it is empty.
     */
    private var trendingStudioSlug = ""
    /**
     * Index of the home page being processed. It is reset to 1 before each reload and raised by
     * the home page observer after every successful page.
     */
    private var pageNumber = 1
    /**
     * Invite text from the profile response. onScrollChange reads it to decide whether the invite
     * banner may show.
     */
    var inviteMsg: String? = null
    var subscriptionExpiryInfo: String? = null

    private var showBasePlan = false


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment and initialize binding
        fragmentShocialBinding = FragmentShocialBinding.inflate(inflater, container, false)
        val view = fragmentShocialBinding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Micro-series mode forces the dark theme and makes the empty-banner backdrop 480 dp tall
        // with 15 dp top padding. It also clears the toolbar background and drops light status bar
        // styling.
        if (AppController.videoContentType == 2) {
            fragmentShocialBinding.viewMicroSeriesGradient.visibility = View.VISIBLE

            // setDefaultNightMode applies to the whole app, not only this screen, and AppCompat
            // may recreate started activities when the mode changes.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

            val cl_banner_empty_data_layout_params = fragmentShocialBinding.clBannerEmptyData.layoutParams as ConstraintLayout.LayoutParams
            // At density 3, dpToPx(480) gives 1440 px and dpToPx(15) gives 45 px.
            cl_banner_empty_data_layout_params.height = dpToPx(480)
            fragmentShocialBinding.clBannerEmptyData.setPadding(0,dpToPx(15),0,0)
            fragmentShocialBinding.clBannerEmptyData.layoutParams = cl_banner_empty_data_layout_params


            activity?.let {
                val transparentColor = ContextCompat.getColor(it, R.color.transparent)
                fragmentShocialBinding.toolbar.setBackgroundColor(transparentColor)
            }

            val window = activity?.window
            // On API 30 and later, only the light status bar flag is cleared, through
            // WindowInsetsController with a value of 0 for that mask. Older versions clear every
            // systemUiVisibility flag at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.insetsController?.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                window?.decorView?.systemUiVisibility = 0 // Reset to default
            }


        }

        // Paired with unregisterReceiver in onDestroyView, so each view creation registers once.
        // mActivity must already be set or the !! throws.
        LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(
                onNotificationStatusReceived,
                IntentFilter(Constants.KEY_NOTIFICATION)
        )

        // Shows the badge from the stored count before any broadcast arrives.
        addBadge()
        val myCustomFactory = ShocialViewModelFactory()
        // The fragment itself owns the view model, so the view model outlives the view and
        // survives the detach and reattach cycles used for reloading.
        shocialViewModel = ViewModelProvider(this, myCustomFactory).get(
                ShocialViewModel::class.java
        )


        progressLoading = ProgressDialogDarkBackground(view.context)
        with(fragmentShocialBinding) {
            searchTagFlicks.setOnClickListener(this@ShocialFragment)
            profileSection.setOnClickListener(this@ShocialFragment)
            ivNotificationBell.setOnClickListener(this@ShocialFragment)
            ivLanguageSettings.setOnClickListener(this@ShocialFragment)
            ivCasting.setOnClickListener(this@ShocialFragment)
            ivCasting.visibility = View.GONE
        }


        // Read once per view creation. onUserLoginSucceed reads it again after a login.
        isUserLoggedIn = DatabaseHelper().getLoggedInStatus()

        // Keeps up to 150 offscreen item views so that scrolling back does not rebind them.
        fragmentShocialBinding.rvShocial.setItemViewCacheSize(150)
        fragmentShocialBinding.rvShocial.layoutManager =
                LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // Nested scrolling is turned off. The scroll changes handled in onScrollChange come from
        // the parent NestedScrollView.
        fragmentShocialBinding.rvShocial.isNestedScrollingEnabled = false
        // The adapter starts empty and gets its data through setEmptyView and onWatchLaterUpdated.
        // onAudioPlayerClickedListener must be non-null here or the !! throws.
        socialAdapter = ShocialAdapter(context,
                ArrayList<Data>(),
                onAudioPlayerClickedListener!!,
                this,
                mActivity?.supportFragmentManager)
        fragmentShocialBinding.rvShocial.adapter = socialAdapter

        // Banner, profile and trending studios are requested only when a connection exists.
        // Continue watching, below, is requested either way.
        context?.let {
            if (Utils.isNetConnected(it)) {
                startBannerShimmer()
                shocialViewModel.hitHomeBannerApi()
                shocialViewModel.hitUserProfileApiResponse()
                shocialViewModel.hitTrendingStudios()
            }
        }
        // Observers attach after the requests are fired. Results still arrive because observers on
        // viewLifecycleOwner receive values once the view lifecycle becomes active.
        onInitFollowingDataApiResponse()
        onInitHomePageApiResponse()
        onInitCoinBalanceApiObserver()
        getBannerDetailsObserver()
        getUserProfileResponse()
        initContinueWatchingShocialObserver()
        initPrivateScreeningShocialObserver()
        initTrendingStudioObserver()
        // Resets visibility left by an earlier empty state. The shimmer then hides the list until
        // the first home page arrives.
        fragmentShocialBinding.parent.visibility = View.VISIBLE
        fragmentShocialBinding.emptyShocial.visibility = View.GONE
        fragmentShocialBinding.rvShocial.visibility = View.VISIBLE
        startInitialShocialShimmer()
        // Starts the load chain: the continue watching observer triggers private screening, which
        // triggers the following call, which triggers home page 1.
        shocialViewModel.hitContinueWatchApi()

        fragmentShocialBinding.parent.setOnScrollChangeListener(this)
    }

    /**
     * Hiding or showing the fragment through a transaction pauses or resumes the banner. When
     * hidden, the dashboard status bar goes back to black.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            fragmentShocialBinding.bannerShocial.startAutoScroll()

        } else {
            val transparentColor = ContextCompat.getColor(AppController.instance, R.color.black)
            DashboardBaseView.dashboardBaseView.statusBar.setBackgroundColor(transparentColor);
            fragmentShocialBinding.bannerShocial.stopAutoScroll()
        }
    }

    /**
     * Stops the banner and resets both the window status bar and the dashboard status bar to
     * black, undoing the colors set by applyPaletteFromImage. A failed Activity cast is logged.
     */
    override fun onPause() {
        super.onPause()
        try {
            fragmentShocialBinding.bannerShocial.stopAutoScroll()
            val context: Context = fragmentShocialBinding.toolbar.context
            val window = (context as Activity).window
            val transparentColor = ContextCompat.getColor(AppController.instance, R.color.black)

            window.statusBarColor = transparentColor
            DashboardBaseView.dashboardBaseView.statusBar.setBackgroundColor(transparentColor);

        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Removes the receiver added in onViewCreated. If the fragment has no context by now, the call
     * is skipped.
     */
    override fun onDestroyView() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(onNotificationStatusReceived)
        }
        super.onDestroyView()
    }

    /**
     * Reuses the lifecycle methods to start or stop the banner, so super.onResume or super.onPause
     * also run again.
     */
    override fun onBannerScrollEnable(isEnabled: Boolean) {
        super.onBannerScrollEnable(isEnabled)
        if (isEnabled) {
            onResume()
        } else {
            onPause()
        }
    }

    /**
     * Acts only when this fragment is the one shown in frame_layout. It jumps back to the first
     * banner and calls onPageSelected(0) itself, because ViewPager reports no selection when the
     * current item does not change.
     */
    override fun onResume() {
        super.onResume()
        try {
            val currentFragment = activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
            if (currentFragment is ShocialFragment) {
                fragmentShocialBinding.bannerShocial.startAutoScroll()
                fragmentShocialBinding.bannerShocial.setCurrentItem(0, true)
                // In micro-series mode with no banners loaded yet, bannerResponse[0] throws, and
                // the catch below only logs it.
                onPageSelected(0)
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Clears stored request values in the view model and resets paging, then detaches and
     * reattaches so the view is rebuilt and onViewCreated restarts every request. The section
     * lists are kept, so sections already present are not added twice when their titles come back.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        try {
            shocialViewModel.removeDefaultValueInFirstApiRequest()
            shocialViewModel.removeDefaultValueInContinueWatching()
            pageNumber = 1
            parentFragmentManager.beginTransaction()
                    .detach(this)
                    .commitAllowingStateLoss()
            // reattach the fragment
            parentFragmentManager.beginTransaction()
                    .attach(this)
                    .commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Shared by every instance. The continue watching observer sets it to whether that call
         * returned items, and to false on any non-loading failure.
         */
        var isContinueWatchingPresent = false
    }

    /**
     * Dispatches on the clicked view id. Ids outside these branches do nothing, and neither do
     * layout clicks while trendingStudioSlug is empty.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.search_tag || v?.id == R.id.search_tag_flicks || v?.id == R.id.iv_search
        ) {
            val inputManager =
                    this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Forces the soft keyboard open before the search screen opens.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            onItemClicked(SearchFragment())
        } else if (v?.id == R.id.cl_coin_section) {
            if (!isUserLoggedIn) {
                val addToAlbum = LoginNewBottomSheet.newInstance("", "")!!
                addToAlbum.show(mActivity!!.supportFragmentManager, "add_to_album")
            }
        } else if ((v?.id == R.id.layout_one || v?.id == R.id.layout_two) && !TextUtils.isEmpty(
                        trendingStudioSlug
                )
        ) {
            val intent = Intent()
            intent.putExtra(Constants.INTENT_KEY_SLUG, trendingStudioSlug)

            onItemClicked(
                    MicroSeriesPlayerPage.newInstance(
                            trendingStudioSlug,
                            null,
                            null,
                            "ShocialFragment 3"
                    )
            )
        } else if (v?.id == R.id.profile_section) {
            Log.e("profile_section", "profile_section")
            // The drawer opens only when the host activity is DashboardBaseView.
            if (activity is DashboardBaseView) {
                (activity as DashboardBaseView).openDrawer()
            }
        } else if (v?.id == R.id.iv_notification_bell) {
            onClickNotificationIcon()
        } else if (v?.id == R.id.iv_language_settings) {
            onItemClicked(LanguageSettingsBaseView())
        } else if ((v?.id == R.id.iv_casting)) {
            playerCasting()
        }
    }

    /**
     * This uses the screen's density setting. At density 2, 15 dp becomes 15 × 2 = 30 px.
     */
    private fun dpToPx(input: Int): Int {
        // Uses the system density, not any per-context override, and rounds to the nearest pixel:
        // at density 2.625, 15 dp is 39.375 and becomes 39 px.
        return Math.round(
                (input * Resources.getSystem().displayMetrics.density)
        )
    }

    /**
     * Logged-in users get every notification this app posted removed from the status bar, then
     * NotificationFragment opens. Guests get the login sheet.
     */
    private fun onClickNotificationIcon() {
        if (isUserLoggedIn) {
            val notificationManager =
                    mActivity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
            onItemClicked(NotificationFragment())
        } else {
            val addToAlbum = LoginNewBottomSheet.newInstance("", "")!!
            addToAlbum.show(mActivity!!.supportFragmentManager, "add_to_album")
        }
    }

    /**
     * Each KEY_NOTIFICATION local broadcast re-reads the stored count and redraws the badge.
     */
    private val onNotificationStatusReceived: BroadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    addBadge()
                }
            }

    /**
     * Shows the badge only when the first stored status has a count above zero. A null or empty
     * list hides it.
     */
    private fun addBadge() {
        val list = DatabaseHelper().notificationStatus

        if (list != null && list.isNotEmpty() && list[0].notificationCount > 0) {
            fragmentShocialBinding.ivBatchIcon.visibility = View.VISIBLE
        } else {
            fragmentShocialBinding.ivBatchIcon.visibility = View.GONE
        }
    }

    /**
     * As in each observer here, errorResponse carries the raw HTTP response and code 200 marks
     * success. The coin balance is saved to the database. A missing response throws and is
     * swallowed, leaving the stored balance as it was.
     */
    private fun onInitCoinBalanceApiObserver() {
        shocialViewModel.getCoinBalance().observe(viewLifecycleOwner) { resource ->
            if (resource.errorResponse != null && resource.errorResponse!!.code() == 200) {
                try {
                    showBasePlan = resource.data?.response?.isCoinsCredited == true
                    val coinData = resource.data?.response
                    val databaseHelper = DatabaseHelper()
                    databaseHelper.insertUserCoinAfterPayment(coinData!!.coinBalance)
                } catch (ignored: java.lang.Exception) {
                }
            }
        }
    }

    /**
     * The shimmer stops whatever the outcome. Only a 200 response builds the banner pager.
     */
    private fun getBannerDetailsObserver() {
        shocialViewModel.getHomeBannerResponse().observe(viewLifecycleOwner) { resource ->
            if (resource.errorResponse != null &&
                    resource.errorResponse!!.code() == 200
            ) {
                stopBannerShimmer()

                fragmentShocialBinding.parent.visibility = View.VISIBLE
                getBannerSectionForEmptyData(
                        fragmentShocialBinding.bannerShocial,
                        fragmentShocialBinding.indicatorBanner,
                        resource.data
                )
            } else {
                stopBannerShimmer()
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun getUserProfileResponse() {
        // Runs only on a 200 response whose body error is false, and the checks run in order. A
        // subscription message with the renewal preference not true returns early. Otherwise an
        // invite message with KEY_IS_INVITE_HOME_DIALOG true hides the banner. Otherwise a message
        // shows it with a close button, and with no message it hides. A 403 logs out.
        shocialViewModel.getUserProfileResponse().observe(viewLifecycleOwner) { resource ->
            if (resource?.errorResponse != null &&
                    resource.errorResponse!!.code() == 200 && resource.errorResponse?.body() != null
            ) {
                if (!resource.errorResponse?.body()!!.error) {
                    inviteMsg = resource.data?.response?.inviteMsg
                    subscriptionExpiryInfo = resource.data?.response?.subscriptionInfo?.message

                    // A null preference counts the same as false in both checks.
                    if (!subscriptionExpiryInfo.isNullOrEmpty() && AppController.getBooleanPreference(
                                    "KEY_IS_RENEWALE_HOME_DIALOG"
                            ) != true
                    ) {
                        // Subscription expiry info pending: leave the invite banner as it is
                        return@observe
                    } else if (!inviteMsg.isNullOrEmpty() && AppController.getBooleanPreference(
                                    "KEY_IS_INVITE_HOME_DIALOG"
                            ) == true
                    ) {
                        // Apply stored preference
                        fragmentShocialBinding.dumpSpaceHome?.visibility = View.GONE
                        fragmentShocialBinding.inviteHome?.visibility = View.GONE
                    } else if (!inviteMsg.isNullOrEmpty()) {
                        fragmentShocialBinding.inviteHomeTxt?.text = inviteMsg
                                .toString()
                        fragmentShocialBinding.dumpSpaceHome?.visibility = View.GONE
                        fragmentShocialBinding.inviteHome?.visibility = View.VISIBLE
                        // Handle click event
                        fragmentShocialBinding.inviteHomeClose?.setOnClickListener { v ->
                            fragmentShocialBinding.dumpSpaceHome?.visibility = View.GONE
                            fragmentShocialBinding.inviteHome?.visibility = View.GONE

                            // Stores the flag. After that, later profile responses hide the invite
                            // banner, and onScrollChange leaves it alone.
                            AppController.storeBooleanPreferenceInviteHome(true)
                        }
                    } else {
                        fragmentShocialBinding.dumpSpaceHome?.visibility = View.GONE
                        fragmentShocialBinding.inviteHome?.visibility = View.GONE
                    }

                }
            } else if (resource?.errorResponse != null && resource.errorResponse!!.code() == 403) {
                redirectToHome()
            }
        }
    }

    /**
     * Posts LOGOUT_USER locally with device_restricted set, adding show_toast_message false only
     * while a non-empty token is stored. If a token is stored, it is then blanked and
     * DashboardBaseView starts in a new, cleared task. With no token, only the broadcast goes out.
     */
    @OptIn(UnstableApi::class)
    private fun redirectToHome() {
        // session expired
        val intent = Intent("LOGOUT_USER")
        intent.setPackage(AppController.instance.packageName)
        // device restricted flag
        intent.putExtra("device_restricted", true)

        // Suppress the logout message while an access token is still stored
        val userToken = DatabaseHelper().userAccessToken
        if (userToken != null && userToken.isNotEmpty()) {
            intent.putExtra("show_toast_message", false)
        }
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }

        // Clear access token if needed
        if (DatabaseHelper().userAccessToken != null && DatabaseHelper().userAccessToken?.isNotEmpty()!!) {
            DatabaseHelper().updateAccessToken("")
            // Completely restart the app
            val restartIntent = Intent(context, DashboardBaseView::class.java)
            // NEW_TASK together with CLEAR_TASK finishes every activity in the existing task
            // before the dashboard starts.
            restartIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context?.startActivity(restartIntent)
        }
    }

    /**
     * Keeps the slug of the first trending studio. An empty or missing studio list leaves the
     * previous slug, and non-200 results are ignored.
     */
    private fun initTrendingStudioObserver() {
        shocialViewModel.getTrendingStudios().observe(viewLifecycleOwner) { resource ->
            resource ?: return@observe

            when {
                resource.errorResponse != null &&
                        resource.errorResponse!!.code() == 200 -> {
                    resource.data?.response.let { response ->

                        response?.trendingShoSeries?.studio?.also {
                            if (it.isNotEmpty()) {
                                trendingStudioSlug = it[0].slug
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only LOADING halts the chain: a success and every other status both request private
     * screening next. A success with items marks isContinueWatchingPresent and adds a section,
     * while an empty list just clears the flag.
     */
    private fun initContinueWatchingShocialObserver() {
        shocialViewModel.getContinueWatchResponse().observe(viewLifecycleOwner) { resource ->
            Logger().logInfo("on_continue_watch_triggerd")
            resource ?: return@observe
            // pageNumber is reset so that the home pages requested later start counting from 1.
            pageNumber = 1
            when {
                resource.errorResponse != null &&
                        resource.errorResponse!!.code() == 200 -> {
                    (resource.data?.response?.flicksData)!!.also {
                        if (it.isNotEmpty()) {
                            isContinueWatchingPresent = true
                            continueWatchingSuccessResponse(it, resource)
                        } else {
                            isContinueWatchingPresent = false
                        }
                    }
                    shocialViewModel.hitPrivateScreeningApi("", false) // then hit private api

                }

                resource.status != Resource.ErrorStatus.LOADING -> {
                    isContinueWatchingPresent = false
                    shocialViewModel.hitPrivateScreeningApi("", false) // continue watching is not there then also hit private screening
                }
            }
        }
    }

    /**
     * Same pattern one step later: items add a section, and any non-loading outcome requests the
     * following call.
     */
    private fun initPrivateScreeningShocialObserver() {
        shocialViewModel.getPrivateScreeningResponse().observe(viewLifecycleOwner) { resource ->
            Logger().logInfo("on_private_screening_triggerd")
            resource ?: return@observe
            pageNumber = 1
            when {
                resource.errorResponse != null &&
                        resource.errorResponse!!.code() == 200 -> {
                    (resource.data?.response?.flicksData)!!.also {
                        if (it.isNotEmpty()) {
                            privateScreeningSuccessResponse(it, resource)
                        }
                    }
                    shocialViewModel.hitShocialFollowingApi(true) // then hit following api
                }

                resource.status != Resource.ErrorStatus.LOADING -> {
                    shocialViewModel.hitShocialFollowingApi(true) // private screening is not there then also hit following api
                }
            }
        }
    }

    /**
     * Turns the first item into the section entry: it gets type 0, apiType 1 and the paging
     * fields, and its data becomes the whole flicksData list, itself included. The entry is added
     * only if no section with its title exists, and errors are swallowed.
     */
    private fun continueWatchingSuccessResponse(
            continueWatchingApiData: List<Data>,
            resource: Resource<HomeResponse>
    ) {
        try {
            continueWatchingApiData[0].type = 0
            continueWatchingApiData[0].pid = ""
            continueWatchingApiData[0].apiType = 1
            continueWatchingApiData[0].totalPages = resource.data!!.response.flicksTotalPages

            // nextPage keeps its previous value when the response has none.
            if (resource.data.response.flicksNextPage != null)
                continueWatchingApiData[0].nextPage =
                        resource.data.response.flicksNextPage

            continueWatchingApiData[0].total = resource.data.response.flicksTotal
            continueWatchingApiData[0].data = resource.data.response.flicksData
            if (!checkDuplicate(apiUpdatedData, continueWatchingApiData[0].title)) {
                apiUpdatedData.add(continueWatchingApiData[0])
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Linear scan comparing titles with ==, returning at the first match. Two null titles count as
     * a duplicate.
     */
    private fun checkDuplicate(arrayList: ArrayList<Data>, title: String?): Boolean {
        for ((index, item) in arrayList.withIndex()) {
            if (item.title == title) {
                return true
            }
        }
        return false
    }

    /**
     * Any string built from this fragment, such as log output, gets an empty string for it.
     */
    override fun toString(): String {
        return ""
    }

    /**
     * Works like continueWatchingSuccessResponse, but the title is set to the special_screening
     * string, the type to -1, and nextPage comes from response.next. Because the title is fixed,
     * once this section is in apiUpdatedData, later private screening results are skipped until
     * the list is cleared.
     */
    private fun privateScreeningSuccessResponse(
            privateScreeningApiData: List<Data>,
            resource: Resource<HomeResponse>
    ) {
        try {
            privateScreeningApiData[0].title = getString(R.string.special_screening)
            privateScreeningApiData[0].type = -1
            privateScreeningApiData[0].apiType = 1
            privateScreeningApiData[0].totalPages = resource.data!!.response.flicksTotalPages

            if (resource.data.response.next != null)
                privateScreeningApiData[0].nextPage = resource.data.response.next.toString()

            privateScreeningApiData[0].total = resource.data.response.flicksTotal
            privateScreeningApiData[0].data = resource.data.response.flicksData
            if (!checkDuplicate(apiUpdatedData, privateScreeningApiData[0].title)) {
                apiUpdatedData.add(privateScreeningApiData[0])
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Success stores the response as the watch list source, and errors or failures hide the
     * shimmer. In all three cases home page 1 is requested. Other statuses, such as loading,
     * change nothing.
     */
    private fun onInitFollowingDataApiResponse() {
        shocialViewModel.getShocialFollowingApiResponse().observe(viewLifecycleOwner) { resource ->
            resource ?: return@observe

            when {
                resource.errorResponse != null &&
                        resource.errorResponse!!.code() == 200 -> {
                    // store in home page api
                    homePageApi = resource.data?.response

                    // then hit home api
                    shocialViewModel.hitHomePageTileListItemApi(1)
                }

                //error
                resource.status == Resource.ErrorStatus.ERROR -> {
                    errorView()
                }

                //failure
                resource.status == Resource.ErrorStatus.FAILURE -> {
                    errorView()
                }
            }
        }
    }

    /**
     * Lets home page loading go on even though the following call did not succeed.
     */
    private fun errorView() {
        stopInitialShocialShimmer()
        shocialViewModel.hitHomePageTileListItemApi(1)
    }

    /**
     * Each delivery schedules the 10 s shimmer fallback. With totalPage 3, page 1 raises
     * pageNumber to 2 and requests it, and page 2 requests page 3. Page 3 raises pageNumber to 4,
     * which is past totalPage, so requests stop. A 401 error matches no branch here.
     */
    private fun onInitHomePageApiResponse() {
        shocialViewModel.getSocialApiResponse().observe(viewLifecycleOwner) { resource ->
            resource ?: return@observe
            stopShimmerAfterSeconds()
            when {
                resource.errorResponse != null &&
                        resource.errorResponse!!.code() == 200 -> {
                    totalPage = resource.data?.response?.totalPages

                    (resource.data?.response?.resData)?.also {
                        if (it.isNotEmpty()) {
                            checkHomepageResponse(it)
                        }
                    }

                    pageNumberToStopShimmer()

                    // When the page had sections, checkPageNumber has already run before this
                    // increment, while pageNumber still equalled totalPage, so the watch list is
                    // appended on the last page.
                    if (++pageNumber > totalPage!!) {
                        return@observe
                    }
                    // While ShocialAdapter.isHomeLoadingRequired is set, the next page is not
                    // requested here.
                    if (!ShocialAdapter.isHomeLoadingRequired) {
                        shocialViewModel.hitHomePageTileListItemApi(pageNumber)
                    }
                }

                resource.status == Resource.ErrorStatus.ERROR &&
                        resource.errorResponse?.code() != 401 -> {
                    Log.e("shocialfirstcall", "error")
                    Log.e("shocialfirst", resource.toString())
                    stopInitialShocialShimmer()
                    // Hands the raw response to Utils.onSuccessError, then shows the empty state
                    // if nothing was loaded.
                    Utils.onSuccessError(
                            this.fragmentShocialBinding.root,
                            requireActivity(),
                            resource.errorResponse!!
                    )
                    setEmptyView()
                }

                // A failure hides the shimmer and lets checkInternet decide between reporting no
                // connection and showing the list.
                resource.status == Resource.ErrorStatus.FAILURE -> {
                    Log.e("shocialfirstcall", resource.toString())

                    Log.e("shocialfirstcall", "failure")
                    stopInitialShocialShimmer()
                    checkInternet()
                }
            }
        }
    }

    /**
     * Hides the initial shimmer 10 000 ms later if it is still showing, so it cannot stay up
     * indefinitely. The Handler is bound to the calling thread's looper, here the main thread, and
     * one callback is posted per home page response.
     */
    private fun stopShimmerAfterSeconds() {
        Handler().postDelayed({
            if (fragmentShocialBinding.shocialShimmer.visibility == View.VISIBLE) {
                fragmentShocialBinding.shocialShimmer.stopShimmer()
                fragmentShocialBinding.shocialShimmer.visibility = View.GONE
            }
        }, 10000)
    }

    /**
     * Only the first page stops the initial shimmer. Every page refreshes the list or the empty
     * state.
     */
    private fun pageNumberToStopShimmer() {
        if (pageNumber == 1) {
            stopInitialShocialShimmer()
            setEmptyView()
        } else {
            setEmptyView()
        }
    }

    /**
     * With no connection, the host is told through onInternetFailure. Otherwise the list is simply
     * made visible again.
     */
    private fun checkInternet() {
        if (!Utils.checkNetConnection(requireContext()))
            onClickActionReplaceFragment?.onInternetFailure("No internet connection")
        else {
            fragmentShocialBinding.rvShocial.visibility = View.VISIBLE
        }
    }

    /**
     * Sections with no items are dropped. The rest go into both lists unless that list already has
     * the title, so both lists hold the same Data objects, which onWatchLaterUpdated relies on.
     */
    private fun checkHomepageResponse(homePageApiResponse: ArrayList<Data>) {
        repeat(homePageApiResponse.size) {

            if (homePageApiResponse[it].data.isNotEmpty()) {
                if (!checkDuplicate(apiUpdatedData, homePageApiResponse[it].title)) {
                    apiUpdatedData.add(homePageApiResponse[it])
                }
                if (!checkDuplicate(apiShocialData, homePageApiResponse[it].title)) {
                    apiShocialData.add(homePageApiResponse[it])
                }
            }
        }

        checkPageNumber()
    }

    /**
     * Runs after each page, but appends the watch list from homePageApi only when pageNumber
     * equals totalPage. With totalPage 1 it is appended on the first page, and with homePageApi
     * null nothing is added.
     */
    private fun checkPageNumber() {
        if (pageNumber == totalPage) {
            // add watch list to bottom of the card

            homePageApi?.myWatchList?.also { watchListData ->
                addWatchPromoData(
                        watchListData,
                        1
                )
            }
        }
    }

    /**
     * An empty promo is ignored. The same object goes into both lists, tagged apiType 1 and given
     * promoType, so onWatchLaterUpdated can find it by identity at the end of each list.
     */
    private fun addWatchPromoData(promo: Data, promoType: Int) {
        if (promo.data.isNotEmpty()) {
            promo.apiType = 1
            promo.type = promoType
            if (!checkDuplicate(apiShocialData, promo.title))
                apiShocialData.add(promo)

            if (!checkDuplicate(apiUpdatedData, promo.title))
                apiUpdatedData.add(promo)
        }
    }

    /**
     * With nothing in apiUpdatedData, the empty screen replaces the list. Otherwise the adapter is
     * cleared and handed both full lists, so every page redraws all sections.
     */
    private fun setEmptyView() {
        if (apiUpdatedData.size == 0) {
            fragmentShocialBinding.emptyShocial.visibility = View.VISIBLE
            fragmentShocialBinding.rvShocial.visibility = View.GONE
            val imageView =
                    fragmentShocialBinding.emptyShocial.findViewById<ImageView>(R.id.iv_empty)
            imageView.setImageResource(R.drawable.ic_video_empty)

            val text = fragmentShocialBinding.emptyShocial.findViewById<TextView>(R.id.tv_empty_text)
            text.text = getString(R.string.no_data_found)

        } else {
            fragmentShocialBinding.emptyShocial.visibility = View.GONE
            fragmentShocialBinding.rvShocial.visibility = View.VISIBLE
            socialAdapter.clearAllList()
            socialAdapter.updateValue(apiUpdatedData, apiShocialData)
        }
    }

    /**
     * Forwards to the host's listener. When none is set, nothing happens.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onItemPayment(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemPayment(fragment)
    }

    /**
     * Hides the list while the placeholder animates. stopInitialShocialShimmer reverses both.
     */
    private fun startInitialShocialShimmer() {
        fragmentShocialBinding.shocialShimmer.startShimmer()
        fragmentShocialBinding.shocialShimmer.visibility = View.VISIBLE
        fragmentShocialBinding.rvShocial.visibility = View.GONE
    }

    private fun stopInitialShocialShimmer() {
        fragmentShocialBinding.shocialShimmer.stopShimmer()
        fragmentShocialBinding.shocialShimmer.visibility = View.GONE
        fragmentShocialBinding.rvShocial.visibility = View.VISIBLE
    }

    private fun startBannerShimmer() {
        fragmentShocialBinding.shimmerBanner.startShimmer()
        fragmentShocialBinding.shimmerBanner.visibility = View.VISIBLE
    }

    private fun stopBannerShimmer() {
        fragmentShocialBinding.shimmerBanner.stopShimmer()
        fragmentShocialBinding.shimmerBanner.visibility = View.GONE
    }

    /**
     * The boundary is the toolbar height minus the invite banner height. With a 168 px toolbar and
     * a 120 px banner, scrolling past 48 px hides the invite banner, and scrolling back to 48 px
     * or less shows it again. This applies only to logged-in users with an invite message whose
     * preference is not true, and the toolbar stays visible in both cases.
     */
    @OptIn(UnstableApi::class)
    override fun onScrollChange(
            scrollView: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
    ) {
        val toolbarHeight = fragmentShocialBinding.toolbar.height
        if (scrollY > toolbarHeight - fragmentShocialBinding.inviteHome.height) {
            // Scrolled past the toolbar height
            fragmentShocialBinding.toolbar.visibility = View.VISIBLE
            if (isUserLoggedIn) {
                if (!inviteMsg.isNullOrEmpty() && AppController.getBooleanPreference("KEY_IS_INVITE_HOME_DIALOG") != true) {
                    fragmentShocialBinding.dumpSpaceHome?.visibility = View.GONE
                    fragmentShocialBinding.inviteHome?.visibility = View.GONE
                }
            }
        } else {
            // Scrolled less than or equal to the toolbar height
            fragmentShocialBinding.toolbar.visibility = View.VISIBLE
            if (isUserLoggedIn) {
                if (!inviteMsg.isNullOrEmpty() && AppController.getBooleanPreference(
                                "KEY_IS_INVITE_HOME_DIALOG"
                        ) != true
                ) {
                    fragmentShocialBinding.dumpSpaceHome?.visibility = View.GONE
                    fragmentShocialBinding.inviteHome?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Resets the banner and shows a confirmation snackbar only when isLoggedIn is true. It then
     * refreshes the login state, unread count, profile and badge, and reloads the list from
     * continue watching.
     */
    override fun onUserLoginSucceed(isLoggedIn: Boolean) {
        fragmentShocialBinding.bannerShocial.currentItem = 0

        Log.e("Login_SheetFragment", "ShocialFragment")

        if (isLoggedIn) {
            SimpleCustomSnackbar.make(
                            fragmentShocialBinding.root,
                            getString(R.string.good_you_have_logged_in_successfully),
                            BaseTransientBottomBar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(AppController.instance, R.color.toast_bg)
                    )
                    ?.show()
        }

        isUserLoggedIn = DatabaseHelper().getLoggedInStatus()
        Utils().getUnreadNotificationCount()
        shocialViewModel.hitUserProfileApiResponse()
        updateApiData()
        addBadge()
    }

    /**
     * Content changes reload the list from the start without rebuilding the view.
     */
    override fun onFlicksUpdated(): Boolean {
        Logger().logInfo("ON_FLICKS_UPDATED")
        updateApiData()
        return super.onFlicksUpdated()
    }

    override fun castingRefreshRequired() {
        super.castingRefreshRequired()
        updateApiData()
    }

    /**
     * At the last page, replaces the watch list with a freshly fetched copy without reloading the
     * other sections.
     */
    @OptIn(UnstableApi::class)
    override fun onWatchLaterUpdated(): Boolean {
        super.onWatchLaterUpdated()
        Logger().logInfo(" ON_WATCH_LATER_UPDATED")

        // Past the last page, pageNumber is pulled back so the check below matches: after 3 pages
        // it reads 4 and becomes 3. A null totalPage counts as 0.
        if (!(pageNumber <= (totalPage ?: 0))) {
            pageNumber = totalPage ?: 0
        }

        if (pageNumber == (totalPage ?: 0)) {
            // This runs only when the final list entry is tagged apiType 1 and is also the last
            // entry of apiShocialData, as the watch list is. Both lists then drop their last entry
            // together.
            if (apiUpdatedData.isNotEmpty() && apiShocialData.isNotEmpty() &&
                    apiUpdatedData[apiUpdatedData.size - 1].apiType == 1 &&
                    apiUpdatedData[apiUpdatedData.size - 1] === apiShocialData[apiShocialData.size - 1]) {
                // remove watch later item
                apiShocialData.removeAt(apiShocialData.size - 1)
                apiUpdatedData.removeAt(apiUpdatedData.size - 1)
                // After the removal, apiUpdatedData.size equals the removed entry's former index:
                // 7 entries become 6, and index 6 is removed from the adapter.
                socialAdapter.removeSpecificItem(apiUpdatedData.size) // remove watch later item

                // Calls the service directly with 10 as its argument, without going through the
                // view model. Retrofit delivers the callback on the main thread.
                AppController.restClient?.gudShoServices?.getShocialDetailsSecondItems(10)
                        ?.enqueue(object : Callback<DetailsResponse> {
                            override fun onResponse(
                                    call: Call<DetailsResponse>,
                                    response: retrofit2.Response<DetailsResponse>
                            ) {
                                // store in home page api
                                homePageApi = response.body()?.response
                                // checkPageNumber appends only a watch list that has items, so the
                                // adapter is told only when the list grew.
                                val sizeBefore = apiUpdatedData.size
                                checkPageNumber()
                                if (apiUpdatedData.size > sizeBefore) {
                                    socialAdapter.updateValue(
                                            apiUpdatedData[apiUpdatedData.size - 1],
                                            apiShocialData
                                    )
                                }
                            }

                            // On failure, the removed watch list stays gone until the next full
                            // reload.
                            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                            }
                        })
            }
        }

        return true
    }

    /**
     * Rebuilds the screen after connectivity returns and reports the event as handled.
     */
    override fun onInternetAvailable(): Boolean {
        Logger().logInfo("ON_INTERNET_UPDATED")
        internetFailureApiUpdate()
        return true
    }

    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        updateApiData()
    }

    /**
     * Full reset: view model values, both lists, the adapter, the watch list source and paging are
     * all cleared before the view is rebuilt.
     */
    override fun onUpdateProfilePicture() {
        super.onUpdateProfilePicture()
        try {
            shocialViewModel.removeDefaultValueInFirstApiRequest()
            shocialViewModel.removeDefaultValueInContinueWatching()
            apiUpdatedData.clear()
            apiShocialData.clear()
            socialAdapter.clearAllData()
            homePageApi = null
            pageNumber = 1
            parentFragmentManager.beginTransaction()
                    .detach(this)
                    .commitAllowingStateLoss()
            // reattach the fragment
            parentFragmentManager.beginTransaction()
                    .attach(this)
                    .commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    /**
     * Clears every section, starts a fresh adapter and reruns the chain from continue watching.
     * The view and its observers stay, so banner and profile are not fetched again.
     */
    private fun updateApiData() {
        apiUpdatedData.clear() // Clear the list
        apiShocialData.clear() // Clear the list
        socialAdapter.clearAllData()
        homePageApi = null
        pageNumber = 1

        // Initialize the adapter once and set it to the RecyclerView
        socialAdapter = ShocialAdapter(
                context,
                ArrayList<Data>(),
                onAudioPlayerClickedListener!!,
                this,
                mActivity?.supportFragmentManager
        )
        fragmentShocialBinding.rvShocial.adapter = socialAdapter
        socialAdapter.notifyDataSetChanged()

        startInitialShocialShimmer()
        shocialViewModel.hitContinueWatchApi()
        fragmentShocialBinding.emptyShocial.visibility = View.GONE
    }

    /**
     * Sections and pageNumber are left as they are. Reattaching reruns onViewCreated, which
     * fetches banner, profile and trending data again when online.
     */
    private fun internetFailureApiUpdate() {
        shocialViewModel.removeDefaultValueInFirstApiRequest()
        shocialViewModel.removeDefaultValueInContinueWatching()
        parentFragmentManager.beginTransaction()
                .detach(this)
                .commitAllowingStateLoss()
        // reattach the fragment
        parentFragmentManager.beginTransaction()
                .attach(this)
                .commitAllowingStateLoss()
    }

    /**
     * Palette works in the background and calls back on the main thread. The dominant color, or
     * black if none is found, goes to the toolbar, the banner backdrop and both status bars. The
     * drawable must be a BitmapDrawable or the cast throws.
     */
    fun applyPaletteFromImage(drawable: Drawable) {
        val bitmap = (drawable as BitmapDrawable).bitmap

        Palette.from(bitmap).generate { palette ->
            palette?.let {

                val dominantColor: Int = it.getDominantColor(ContextCompat.getColor(AppController.instance, R.color.black))

                fragmentShocialBinding.toolbar.setBackgroundColor(dominantColor)
                fragmentShocialBinding.clBannerEmptyData.setBackgroundColor(dominantColor)

                val context: Context = fragmentShocialBinding.toolbar.context
                val window = (context as Activity).window
                window.statusBarColor = dominantColor
                DashboardBaseView.dashboardBaseView.statusBar.setBackgroundColor(dominantColor)
            }
        }
    }

    /**
     * For right-to-left languages, the items are reversed and the pager opens on the last index,
     * so the first server item still appears first. With 4 items a, b, c, d, the pager holds d, c,
     * b, a and starts at 3, which shows a. A null list changes nothing, and an empty list hides
     * the backdrop.
     */
    private fun getBannerSectionForEmptyData(viewPager: AutoScrollViewPager, dotIndicator: SpringDotsIndicator, apiResponse: DetailsResponse?) {
        viewPager.addOnPageChangeListener(this)
        if (apiResponse?.response?.resData != null) {

            if (apiResponse.response.resData.isNotEmpty()) {
                val currentLanguage = LanguageHelper.getLanguage(requireContext())
                val isRTL = LanguageHelper.isRTLLanguage(currentLanguage)

                if (isRTL) {
                    // Reverse the list for RTL
                    bannerResponse = ArrayList(apiResponse.response.resData.toList().reversed())
                } else {
                    bannerResponse = apiResponse.response.resData
                }

                if (!isRTL) bannerResponse = apiResponse.response.resData

                try {

                    if (isRTL) {
                        // onPageSelected runs before the adapter is set and reads bannerResponse,
                        // which already has the pager's order.
                        onPageSelected(apiResponse.response.resData.size - 1)
                    } else {
                        onPageSelected(0)
                    }

                    // The dot indicator is hidden, yet it is still attached below and keeps
                    // tracking the pager.
                    dotIndicator.visibility = View.GONE
                    if (isRTL) {
                        // A second reversed copy is made so that the adapter and bannerResponse
                        // agree on positions.
                        viewPager.adapter = ScreenSliderMicroSeries(ArrayList(apiResponse.response.resData.toList().reversed()))
                    } else {
                        viewPager.adapter = ScreenSliderMicroSeries(apiResponse.response.resData)
                    }
                    dotIndicator.attachTo(viewPager)
                    viewPager.startAutoScroll()
                    if (isRTL) {
                        viewPager.setCurrentItem(apiResponse.response.resData.size - 1, false)
                    } else {
                        viewPager.setCurrentItem(0, false)
                    }

                } catch (ignored: java.lang.Exception) {

                }
            } else {
                fragmentShocialBinding.clBannerEmptyData.visibility = View.GONE
            }
        }
    }
    /**
     * Builds one page per Data item. getCount needs a non-null list.
     */
    inner class ScreenSlidePagerAdapter(private val apiResposne: ArrayList<Data>?) : PagerAdapter() {
        override fun getCount(): Int {
            return apiResposne!!.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        @OptIn(UnstableApi::class)
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return try {

                val adapterBinding = HomePageBannerBinding.inflate(
                        LayoutInflater.from(context),
                        container, false)


                val data = apiResposne?.get(position)
                val masterdetails = data?.masterdetails
                val home_banner = masterdetails?.homeBannerImages?.default
                val video_banner = masterdetails?.videoBannerImages?.default
                val new_Thumbnail = masterdetails?.newThumbnailImages?.default
                val mobile_cover_image = masterdetails?.mobileCoverImage

                // Takes the first image found in this order: home banner, video banner, new
                // thumbnail through Utils.imageURL, poster image when the mobile cover is empty,
                // and otherwise the mobile cover.
                val imageUrl = when {
                    home_banner != null -> "https://media.example/" + home_banner.web
                    video_banner != null -> "https://media.example/" + video_banner.web
                    new_Thumbnail != null -> Utils().imageURL(masterdetails!!, VideoCardType.BANNER)
                    TextUtils.isEmpty(mobile_cover_image) -> "https://media.example/" + masterdetails?.posterImage
                    else -> "https://media.example/" + mobile_cover_image
                }


                Utils().updateImageUsingGlide(imageUrl, adapterBinding.posterImage)

                // A title image, loaded as a bitmap into movieTitleImage, replaces the text title.
                // Without one, the text title shows.
                if (masterdetails?.titleImage != null) {
                    adapterBinding.movieTitleName.visibility = View.GONE
                    adapterBinding.rlMovieTitleImage.visibility = View.VISIBLE
                    val requestBuilder = Glide.with(mActivity!!).asBitmap()
                    requestBuilder.load("https://media.example/" + masterdetails.titleImage)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    adapterBinding.movieTitleImage.setImageBitmap(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                } else {
                    adapterBinding.movieTitleName.visibility = View.VISIBLE
                    adapterBinding.rlMovieTitleImage.visibility = View.GONE
                    adapterBinding.movieTitleName.text = masterdetails?.title
                }
                adapterBinding.bannerParent.setOnClickListener {
                    // A tap redirects using the item's own shoType.
                    Utils.checkMicroSeriesRedirection(data?.masterdetails?.shoType, data?.masterdetails?.slug ?: "", data?.episodeSlug, null, onClickActionReplaceFragment, false, "banner")
                }
                container.addView(adapterBinding.root)

                return adapterBinding.root
            } catch (ie: Exception) {
                // If building the page throws or runs out of memory, the fragment's root view is
                // returned as the page key, and nothing is added to the container.
                fragmentShocialBinding.root
            } catch (ie: OutOfMemoryError) {
                fragmentShocialBinding.root
            }
        }

        /**
         * Removes the page view. Errors, including running out of memory, are swallowed.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            try {
                container.removeView(`object` as View)
            } catch (e: java.lang.Exception) {
                e.message
            } catch (e: OutOfMemoryError) {
                e.message
            }
        }
    }

    /**
     * Pager adapter that getBannerSectionForEmptyData puts on the banner. Each page is a rounded
     * poster with an optional title image.
     */
    inner class ScreenSliderMicroSeries(private val apiResposne: ArrayList<Data>?) : PagerAdapter() {
        override fun getCount(): Int {
            return apiResposne!!.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        @OptIn(UnstableApi::class)
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return try {
                val adapterBinding = HomePageMicroSeriesBannerBinding.inflate(
                        LayoutInflater.from(context),
                        container, false)

                val data = apiResposne?.get(position)
                val imageUrl = Utils().imageURL(
                        data?.masterdetails!!,
                        VideoCardType.MICERO_SERIES_HOME_PAGE
                )
                // Crops to fill, then rounds the corners by 15 dp, which is a 45 px radius at
                // density 3.
                val requestOptions =
                        RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(dpToPx(15))
                        )

                // Loads through the application context, so the request is not tied to this
                // fragment's lifecycle. A 10% size thumbnail shows first, and ic_loading stands in
                // while loading or on error.
                Glide.with(
                        AppController.instance
                )
                        .asBitmap()
                        .load(imageUrl)
                        .apply(requestOptions)
                        .placeholder(
                                R.drawable.ic_loading
                        )
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(
                                R.drawable.ic_loading
                        )
                        .thumbnail(0.1f)
                        .into(
                                adapterBinding.posterImage
                        )

                // A title image hides the text title. Without one, both title views stay hidden
                // and the text is still set.
                if (data.masterdetails?.titleImage != null) {
                    adapterBinding.movieTitleName.visibility = View.GONE
                    adapterBinding.rlMovieTitleImage.visibility = View.VISIBLE
                    val requestBuilder = Glide.with(mActivity!!).asBitmap()
                    requestBuilder.load("https://media.example/" + data.masterdetails?.titleImage)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    adapterBinding.ivMovieTitleImage.setImageBitmap(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                } else {
                    adapterBinding.movieTitleName.visibility = View.GONE
                    adapterBinding.rlMovieTitleImage.visibility = View.GONE
                    adapterBinding.movieTitleName.text = data.masterdetails?.title
                }

                adapterBinding.bannerParent.setOnClickListener {
                    // Every page redirects with a fixed shoType of 6, whatever the item's own
                    // type.
                    Utils.checkMicroSeriesRedirection(6, data?.masterdetails?.slug ?: "", data?.episodeSlug, null, onClickActionReplaceFragment, false, "banner")
                }

                container.addView(
                        adapterBinding.root
                )
                return adapterBinding.root
            } catch (ie: Exception) {
                fragmentShocialBinding.root
            } catch (ie: OutOfMemoryError) {
                fragmentShocialBinding.root
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            try {
                container.removeView(`object` as View)
            } catch (e: java.lang.Exception) {
                e.message
            } catch (e: OutOfMemoryError) {
                e.message
            }
        }
    }

    /**
     * Acts only in micro-series mode. It moves the pager to position without animation, loads that
     * banner's image again with disk caching, and passes it to applyPaletteFromImage. position
     * must be within bannerResponse.
     */
    override fun onPageSelected(position: Int) {
        if (AppController.videoContentType == 2) {
            fragmentShocialBinding.bannerShocial.setCurrentItem(position, false)

            val imageUrl = Utils().imageURL(
                    bannerResponse[position].masterdetails,
                    VideoCardType.MICERO_SERIES_HOME_PAGE
            )

            Glide.with(AppController.instance)
                .asBitmap()
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_loading)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.ic_loading)
                    .thumbnail(0.1F)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                                resource: Bitmap,
                                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                        ) {
                            val drawable: Drawable = BitmapDrawable(mActivity!!.resources, resource)
                            applyPaletteFromImage(drawable)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })

        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Applies the stored language, clears all loaded state as onUpdateProfilePicture does, and
     * rebuilds the view. The base class is called last.
     */
    override fun updateLanguageSettings() {
        DashboardBaseView.loadLocale()
        Log.e("loadLocalehome", "homeFragment")
        // updating language
        Utils().changeLocale(
                DashboardBaseView.getLanguage(),
                activity!!.applicationContext,
                mActivity!!
        )
        shocialViewModel.removeDefaultValueInFirstApiRequest()
        shocialViewModel.removeDefaultValueInContinueWatching()
        apiUpdatedData.clear()
        apiShocialData.clear()
        socialAdapter.clearAllData()
        homePageApi = null
        pageNumber = 1
        parentFragmentManager.beginTransaction()
                .detach(this)
                .commitAllowingStateLoss()
        // reattach the fragment
        parentFragmentManager.beginTransaction()
                .attach(this)
                .commitAllowingStateLoss()
        super.updateLanguageSettings()
    }

    override fun openRatingBottomSheet(id: String, shoType: String?, title: String?, imageUrl: String?) {
        super.openRatingBottomSheet(id, shoType, title, imageUrl)
        openUserRatingBottomSheet(id, shoType, title, imageUrl)
    }

    /**
     * Shows the rating sheet only when this fragment is the one in frame_layout, after a 1000 ms
     * delay, and only if the fragment still has an activity then. A null title or imageUrl reaches
     * the sheet as the text "null".
     */
    private fun openUserRatingBottomSheet(id: String, shoType: String?, title: String?, imageUrl: String?) {
        try {
            val fragmentToCheck = activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)

            // Check if it is ShocialFragment
            if (fragmentToCheck is ShocialFragment) {
                val addRatingBottomSheet =
                        AddRatingBottomSheet.newInstance(
                                id,
                                shoType,
                                title.toString(),
                                imageUrl.toString(),
                                "0",
                                ""
                        )!!
                Handler().postDelayed({
                    val activity = this.activity
                    if (activity != null) {
                        addRatingBottomSheet.show(
                                activity.supportFragmentManager,
                                "rating"
                        )
                    }
                }, 1000)

            }
        } catch (e: Exception) {
            Logger().logInfo(e.message.toString())
        }
    }

    private fun playerCasting() {
    }
}
