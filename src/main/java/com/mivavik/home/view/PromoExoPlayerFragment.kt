/*
 * Shows a horizontal tab strip above a container that switches between a promo list fragment and a
 * micro series fragment. On creation it registers a local broadcast receiver, builds the view
 * model, sets up an empty tab adapter and requests a head count. The observer turns a 200 response
 * into tab labels, gives them to the adapter and shows the fragment for position 0. Tab clicks,
 * player-close broadcasts and full-screen callbacks are then passed to whichever child fragment
 * the fields currently hold. The binding is stored in the companion object, so the static helper
 * always reads the view inflated most recently.
 */
package com.mivavik.home.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentPromoExoPlayerBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Constants
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.model.PromoTabResponse
import com.mivavik.home.viewmodel.PromosViewModel
import com.mivavik.home.viewmodelfactory.PromosViewModelFactory
import com.mivavik.studiodetailpage.view.StudioDetailBaseViewFragment
import com.mivavik.studiodetailpage.view.TabsListener
import com.mivavik.studiodetailpage.view.adapter.TabViewlayoutAdapter
import java.util.ArrayList
import java.util.LinkedHashSet

class PromoExoPlayerFragment : BaseFragment(), TabsListener,OnFlickUpdatedPosition {

    private lateinit var promosViewModelFactory: PromosViewModelFactory
    private lateinit var promosViewModel: PromosViewModel
    private var tabViewAdapter: TabViewlayoutAdapter? = null
    /**
     * Checked in onResume: while this sheet is visible, players are not resumed.
     */
    var loginBottomSeet= BottomSheetDialogFragment()
    /**
     * The LinkedHashSet keeps labels in insertion order and ignores duplicates, so adapter
     * position 0 is always the first label added.
     */
    private var tabs: LinkedHashSet<String> = LinkedHashSet()
    /**
     * These hold the most recently created child fragments, so that callbacks and onDestroyView
     * can reach them; each tab replacement overwrites one of them.
     */
    private var fragment:PromoTabsFragment?= null
    private var microPromoFragment:MicroSeriesTabFragment?= null
    override fun onFragmentCreated() {
        super.onFragmentCreated()
        Log.d("CHECK","onFragmentCreated")
        mActivity?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(onPlayerClosedStatusReceived ,
                IntentFilter(Constants.KEY_PLAYERCLOSE_PROMOTAB))

        }
        promosViewModelFactory = PromosViewModelFactory()
        promosViewModel = ViewModelProvider(this, promosViewModelFactory)[PromosViewModel::class.java]
        initializeView()

        if (::promosViewModel.isInitialized) {
            // initObserver runs only if the fragment is already at least STARTED when this hook
            // runs.
            if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                initObserver()
            }
            promosViewModel.hitPromosHeadCountApiResponse()
        }

    }
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        try {
            // Detaching and then reattaching in two separate commits tears down and re-inflates
            // this view, so it is rebuilt with the new theme; exceptions from either commit are
            // ignored.
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        }catch (e: Exception){}
    }
    override fun onDestroyView() {
        // Children release their views first, and the receiver is removed, so broadcasts no longer
        // reach a view that has been torn down.
        fragment?.onDestroyThisView()
        microPromoFragment?.onDestroyThisView()
        mActivity?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(onPlayerClosedStatusReceived)
        }
        super.onDestroyView()
    }

    private fun initializeView() {
        promosBinding.promoTab.background= ContextCompat.getDrawable(requireActivity(),R.drawable.ic_corner_radius)
        promosBinding.promoTab.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter starts with no labels and gets them through updateData once the head count
        // response arrives.
        tabViewAdapter = TabViewlayoutAdapter(requireContext(), ArrayList(), 40,this)
        promosBinding.promoTab.adapter = tabViewAdapter
    }

    private fun initObserver() {
        // The latest promos label is added before any response, unless videoContentType is 2, so
        // when it is present it always takes index 0.
        if(AppController.videoContentType?.toInt() != 2){
            mActivity?.getString(R.string.latest_promos)?.let { tabs.add(it) }
        }
        promosViewModel.promosHeadCountApiResponse.observe(viewLifecycleOwner) {
            // Success is judged by the HTTP status code in errorResponse rather than by the
            // Resource status.
            if (it?.errorResponse?.code() == 200) {

                promoTabs(it)
                tabViewAdapter?.updateData(tabs)
                // Example: with videoContentType 0 and latestMicroPromos 3, tabs becomes [latest
                // promos, latest micro promos], and position 0 creates PromoTabsFragment with a
                // tab count of 2.
                replaceGenreFragmentFromTabSelected(0)
            }else{
                if (it.status == Resource.ErrorStatus.ERROR) {
                    // Unauthorized responses fall through without the error view
                    if(it.errorResponse?.code() != 401){
                        StudioDetailBaseViewFragment.studioDetailPageBaseViewBinding?.let { binding ->
                            Utils.onSuccessError(binding.root,mActivity!!, it.errorResponse!!)}
                        return@observe
                    }

                }
                // Because ERROR and FAILURE are different statuses, a 401 ERROR passes this check
                // without showing anything; a FAILURE shows a snackbar, using "Connection Failure"
                // when message is null.
                if (it.status == Resource.ErrorStatus.FAILURE) {
                    context.snackBarBuilder(
                        "failure",
                        it.message ?: "Connection Failure"
                    )
                }
            }
        }

    }

    private fun promoTabs(it: Resource<PromoTabResponse>) {
        it.errorResponse?.let { error ->
            if(error.body()!= null && !error.body()!!.error){
                if(it.data?.response != null){
                    Log.d("TABS",it.data.toString())
                    if (it.data!!.response.latestMicroPromos > 0){
                        if(AppController.videoContentType?.toInt() != 1) {
                            mActivity?.getString(R.string.latest_micro_promos)?.let { tab -> tabs.add(tab) }
                        }
                    }

                }
            }


        }
    }

    private fun replaceGenreFragmentFromTabSelected(position: Int) {
        try {
            // Content type 2 always shows the micro series fragment, whatever position was passed
            // in.
            if(AppController.videoContentType?.toInt() == 2){
                microPromoFragment = MicroSeriesTabFragment()
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_promo_tabs, microPromoFragment!!)
                    .commitAllowingStateLoss()
                return
            }

            // Position 0 maps to the promo list fragment, and every other position maps to the
            // micro series fragment.
            if(position == 0) {
                fragment =  PromoTabsFragment.newInstance(position,tabs.size)
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_promo_tabs, fragment!!)
                    .commitAllowingStateLoss()
            }else{
                microPromoFragment = MicroSeriesTabFragment()
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_promo_tabs, microPromoFragment!!)
                    .commitAllowingStateLoss()
            }
        }catch (e: Exception) {
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("CHECK","onFragmentCreated")
        // Each inflation overwrites the static binding that initializeView, the tab helpers and
        // the callbacks read.
        promosBinding = FragmentPromoExoPlayerBinding.inflate(inflater, container, false)
        return promosBinding.root
    }

    @OptIn(UnstableApi::class)
    override fun onUpdateGudsCount() {
        Log.e("onUpdateGudsCount","onUpdateGudsCount")
       // The count is forwarded to the promo list only when the preference compares equal to
       // false.
       if(AppController.getBooleanPreference("AUTO_SCROLL_DISABLED") == false) {
           fragment?.fragmentPromoSubtabBinding?.rvPromos?.updateGudsCountFromFullScreen()

        }
        super.onUpdateGudsCount()

    }
    companion object {
        lateinit var promosBinding: FragmentPromoExoPlayerBinding

        fun onFlicUpdatedPosition() {
            // This simulates a tap on the first tab; if that holder is not currently laid out,
            // findViewHolderForAdapterPosition returns null and nothing happens.
            promosBinding.promoTab.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
        }
    }
    private val onPlayerClosedStatusReceived: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
           // When a player-close broadcast arrives, this fragment is passed as the listener to the
           // promo list fragment's flickUpdate; if no promo list fragment has been created,
           // nothing happens.
           fragment?.flickUpdate(this@PromoExoPlayerFragment)
        }
    }
    override fun onResume() {

        // Players resume 1000 ms later, and fragment is read when the delay ends, so whichever
        // child is current at that moment is the one resumed.
        if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !loginBottomSeet.isVisible) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                fragment?.onResumePlayers()
            }, 1000)

        }
        super.onResume()
    }
    override fun tabClicked(position: Int) {
        try {
            context?.let {
                // The tab switches only when a connection exists; otherwise a no-internet snackbar
                // is shown and the current child stays in place.
                if (Utils.checkNetConnection(it)) {
                    replaceGenreFragmentFromTabSelected(position)
                } else {
                    it.snackBarBuilder(
                        "failure",
                        it.resources.getString(R.string.msg_no_internet)
                    )
                }
            }
        }catch (e: Exception){

        }
    }

    override fun onFlickUpdatedPosition() {
        // This does the same click on the first tab as the companion helper, but is reached
        // through the OnFlickUpdatedPosition interface.
        promosBinding.promoTab.findViewHolderForAdapterPosition(0)?.itemView?.performClick()

        }

    override fun onUpdateAllPromosWatchedDuration(position: Long) {
        try {
            // The watched duration is passed on only when the auto-scroll preference equals false;
            // any exception is printed, and the super call still runs afterward.
            if(AppController.getBooleanPreference("AUTO_SCROLL_DISABLED") == false) {
                fragment?.fragmentPromoSubtabBinding?.rvPromos?.onUpdateWatchedDurationFromFullScreen(position)
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
        super.onUpdateAllPromosWatchedDuration(position)
    }

}
