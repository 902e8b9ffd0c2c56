/*
 * Shows a vertically swiped feed of promo videos, with one MicroPromoFragment per page. It stops
 * the page being left and starts the newly selected one. onFragmentCreated sets up the pager,
 * registers the response observer and requests the first page. Each successful response appends
 * its items as pages and at once requests the next page, so pages load in a chain until the server
 * reports no more. Pause, promo completion and teardown all act on currentPage, which only the
 * page-change callback updates.
 */
package com.mivavik.home.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalderio.vplayer.VPlayer
import com.solvofen.databinding.FragmentMicroPromoTabBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.home.viewmodel.PromosViewModel
import com.mivavik.home.viewmodelfactory.PromosViewModelFactory
import com.mivavik.model.Data
import com.mivavik.player.interfaces.BottomSheetStateCallBack
import com.mivavik.reeliesdrama.DramaInterfaces
import com.mivavik.reeliesdrama.TrackSelectionAudioSubtitleBottomSheet
import com.mivavik.reeliesdrama.TrackSelectionVideoBottomSheet
import com.mivavik.reeliesdrama.VerticalSwipePageTransformer
import com.mivavik.reeliesdrama.adapter.ViewPagerReelsAdapter
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.socket.DeviceRestrictionSocket

class MicroSeriesTabFragment : BaseFragment(),DramaInterfaces,BottomSheetStateCallBack {
    lateinit var fragmentMicroPromoTabBinding: FragmentMicroPromoTabBinding
    private lateinit var reelsAdapter: ViewPagerReelsAdapter
    /**
     * Holds only the latest response batch: it is replaced on each response, while the adapter
     * keeps every page added so far.
     */
    private var episodeData = ArrayList<Data>()
    /**
     * Index of the page now playing; -1 until the first selection, so the callback knows there is
     * no earlier page to stop.
     */
    private var currentPage: Int = -1
    /**
     * Numeric cursor for the promoType 0 feed; it starts at 0, and a returned next of 0 ends the
     * chain.
     */
    private var nextPage: Int = 0
    /**
     * String cursor for the other feed; the chain stops once a response returns it empty.
     */
    private var pageNumber: String = ""
    private var isLoadingFirst: Boolean = true
    /**
     * Read from the KEY_SHO_ID argument; 0 selects hitMicroPromosApiResponse, and any other value
     * selects hitMyLikeMicroPromoApi.
     */
    private var promoType: Int = 0
    private var videoPresetBottomSheet:  TrackSelectionVideoBottomSheet? = null
    private var audioSubtitleBottomSheet: TrackSelectionAudioSubtitleBottomSheet? = null
    private lateinit var promosViewModel : PromosViewModel
    private lateinit var promosViewModelFactory : PromosViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentMicroPromoTabBinding = FragmentMicroPromoTabBinding.inflate(inflater,container,false)
        return fragmentMicroPromoTabBinding.root
    }

    override fun onFragmentCreated() {
        try {
            promoType = arguments?.getInt(Constants.KEY_SHO_ID)?:0
            // Connected here and disconnected in onDestroyView or onDestroyThisView.
            DeviceRestrictionSocket.connectScreenRestrictionSocket()

            promosViewModelFactory = PromosViewModelFactory()
            promosViewModel = ViewModelProvider(this@MicroSeriesTabFragment,promosViewModelFactory).get(PromosViewModel::class.java)

            // With no activity the !! throws and the outer catch logs it, so the pager setup,
            // observer and first request are all skipped.
            reelsAdapter = activity?.let { ViewPagerReelsAdapter(it) }!!
            fragmentMicroPromoTabBinding.microPromoViewPager.adapter = reelsAdapter
            fragmentMicroPromoTabBinding.microPromoViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL;
            // Keeps one neighbouring page alive on each side, so the adjacent promo already exists
            // when swiped to.
            fragmentMicroPromoTabBinding.microPromoViewPager.offscreenPageLimit = 1
            fragmentMicroPromoTabBinding.microPromoViewPager.setPageTransformer(VerticalSwipePageTransformer());
            fragmentMicroPromoTabBinding.microPromoViewPager.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

            microPromoObservers()

            if(promoType == 0){
                promosViewModel.hitMicroPromosApiResponse(true, nextPage)
            }else{
                promosViewModel.hitMyLikeMicroPromoApi(pageNumber, true)
            }


            // Swipes and onPromoCompleted's setCurrentItem both arrive here, so this is the single
            // place where playback switches.
            fragmentMicroPromoTabBinding.microPromoViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Stop the previously visible promo and start the newly selected one
                    activity?.runOnUiThread {
                        try {
                            if(currentPage != -1) {
                                (fragmentMicroPromoTabBinding.microPromoViewPager.adapter as ViewPagerReelsAdapter).getMicroPromoFragment(
                                    currentPage
                                ).stopPlayback()
                            }
                            (fragmentMicroPromoTabBinding.microPromoViewPager.adapter as ViewPagerReelsAdapter).getMicroPromoFragment(
                                position
                            ).startPlayback()


                        }catch (e:Exception){
                            Logger().logError(e)
                        }
                        // Stored even if stop or start threw, so pause and release target the page
                        // shown; e.g. moving from 2 to 3 stops 2, starts 3, stores 3.
                        currentPage = position
                    }
                }
            })
        }catch (e: Exception){
            Logger().logError(e)
        }
    }

    override fun onEpisodeClicked(position: Int, locked: Boolean) {


    }

    override fun onSeasonClicked(selectedSeasonId: String) {

    }

    override fun onPause() {
        super.onPause()
        // Stops only the current page, because pages left earlier were stopped by the page-change
        // callback; lookup errors are logged and swallowed.
        try {
            (fragmentMicroPromoTabBinding.microPromoViewPager.adapter as ViewPagerReelsAdapter).getMicroPromoFragment(
                currentPage
            ).stopPlayback()

        }catch (e:Exception){
            Logger().logError(e)
        }
    }


    private fun microPromoObservers() {
        // Both branches need HTTP 200 and a false error flag from errorResponse; resData goes to
        // the numeric-cursor handler, myGudPromos to the string-cursor one, and anything else is
        // ignored.
        promosViewModel.microPromosApiResponse.observe(viewLifecycleOwner) { response ->

            if (response.errorResponse?.code() == 200 && !response.errorResponse?.body()!!.error &&
                response.errorResponse?.body()?.response?.resData != null
            ) {
                onMyLikePromoSuccess(response)
            } else if (response.errorResponse?.code() == 200 && !response.errorResponse?.body()!!.error &&
                response.errorResponse?.body()?.response?.myGudPromos != null
            ) {
                /**
                 * Bind my gud promos.
                 */
                onMyLikeMicroPromo(response)
            }
        }
    }

    private fun onMyLikePromoSuccess(response: Resource<DetailsResponse>) {
        // Set before the emptiness check, so an empty batch still updates nextPage but requests
        // nothing further.
        nextPage = response.data?.response?.next ?: 0

        if (response.data?.response?.resData != null && response.data?.response?.resData!!.isNotEmpty()) {
            episodeData = response.data!!.response!!.resData!!
            addPromoApiData()
            // Each non-empty page triggers the next request, so pages load back to back until next
            // comes back 0.
            if (nextPage != 0) {
                promosViewModel.hitMicroPromosApiResponse(true, nextPage)
            }

        }
    }

    private fun onMyLikeMicroPromo(response: Resource<DetailsResponse>) {
        if(response.data?.response?.myGudPromos?.data != null && response.data?.response?.myGudPromos?.data!!.isNotEmpty()){
            episodeData = response.data?.response?.myGudPromos?.data as ArrayList<Data>
            addPromoApiData()
        }

        // Runs even for an empty batch, so unlike onMyLikePromoSuccess an empty page with a
        // further cursor keeps the chain going.
        pageNumber = response.data!!.response!!.myGudPromos!!.nextPage
        if(!TextUtils.isEmpty(pageNumber)){
            promosViewModel.hitMyLikeMicroPromoApi(pageNumber,true)
        }
        }


    /**
     * The index given to each page is its position within this batch, so a second batch of 5 items
     * passes 0 to 4 again.
     */
    private fun addPromoApiData() {
        // Skipped once detached, so a late response adds no pages.
        if(activity!=null) {
            requireActivity().runOnUiThread {

                for (i in episodeData.indices) {
                    val microPromoFragment =
                        MicroPromoFragment(this@MicroSeriesTabFragment, episodeData[i], i)
                    reelsAdapter.addFragment(microPromoFragment)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disconnected before the release, so the socket closes even if the player lookup throws.
        DeviceRestrictionSocket.onSocketDisconnect()
        try {
            (fragmentMicroPromoTabBinding.microPromoViewPager.adapter as ViewPagerReelsAdapter).getMicroPromoFragment(
                currentPage
            ).releasePlayer()


        }catch (e:Exception){
            Logger().logError(e)
        }
    }

    /**
     * Same teardown as onDestroyView but without the lifecycle super call, so a host can trigger
     * it directly; calling both disconnects twice.
     */
    fun onDestroyThisView(){
        DeviceRestrictionSocket.onSocketDisconnect()
        try {
            (fragmentMicroPromoTabBinding.microPromoViewPager.adapter as ViewPagerReelsAdapter).getMicroPromoFragment(
                currentPage
            ).releasePlayer()


        }catch (e:Exception){
            Logger().logError(e)
        }
    }

    override fun onPromoCompleted() {
        super.onPromoCompleted()
        // Smooth-scrolls one page on, and onPageSelected then swaps playback; on the last page
        // ViewPager2 clamps the index, so nothing changes.
        this@MicroSeriesTabFragment.fragmentMicroPromoTabBinding.microPromoViewPager.setCurrentItem(
            currentPage + 1,
            true
        )
    }

    override fun onSettingsPresetClick(videoPlayer: VPlayer?) {
        super.onSettingsPresetClick(videoPlayer)
        // A new sheet is built on each click, bound to the tapped player and to this fragment as
        // its state callback, and it replaces the earlier reference.
        videoPresetBottomSheet = TrackSelectionVideoBottomSheet(this@MicroSeriesTabFragment,videoPlayer)
        activity?.supportFragmentManager?.let {
            videoPresetBottomSheet?.show(it, "add_to_album")
        }
    }

    override fun onSubtitlesAudioClick(videoPlayer: VPlayer?) {
        super.onSubtitlesAudioClick(videoPlayer)
        audioSubtitleBottomSheet = TrackSelectionAudioSubtitleBottomSheet(this@MicroSeriesTabFragment,videoPlayer)
        activity?.supportFragmentManager?.let {
            audioSubtitleBottomSheet?.show(it, "add_to_album")
        }
    }
}
