/*
 * Shows a show's promo clips in a vertical list and related shows in a horizontal row, loading
 * both through DetailsViewModel from the arguments set by newInstance. onViewCreated requests page
 * 1 of each list. The promo handler then requests each next page until totalPages is reached,
 * while the related row advances only when the adapter calls onPaginate. A shared loading flag
 * swaps the promo list for a shimmer skeleton. Tapping a promo opens a player activity, and
 * isPromoSelected blocks repeat taps until the activity-scoped PromoPlayerObservable emits
 * promoFinished.
 */
package com.mivavik.shodetailpage.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentPromoBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Constants
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.interfaces.onPromoPlayerClicked
import com.mivavik.model.Data
import com.mivavik.player.observables.PromoPlayerObservable
import com.mivavik.player.players.PromoPlayerBaseView
import com.mivavik.reeliesdrama.ReeliesDaramaActivity
import com.mivavik.shodetailpage.adapter.DetailPagePromoAdapter
import com.mivavik.shodetailpage.adapter.MoreLIkeThisShoAdapter
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.SimpleCustomSnackbar

class PromoFragment : BaseFragment(), OnScrollPagination,OnClickActionAdapterItem,onPromoPlayerClicked {

    /**
     * Show id read from the arguments; later calls unwrap it with !!, so the fragment must be
     * built through newInstance.
     */
    private var pid: String? = null
    private var showhide: Double? = null
    /**
     * Next promo page to request; it starts at 1 and goes up by one after each successful
     * response.
     */
    private var pageNumber = 1
    /**
     * Next related page to request; it goes up in moreLikeThisResponseHandler and is read by
     * onPaginate.
     */
    private var relatedPageNumber = 1


    private lateinit var fragmentPromoBinding: FragmentPromoBinding
    private lateinit var promoAdapter: DetailPagePromoAdapter

    private lateinit var moreLikeThisAdapter: MoreLIkeThisShoAdapter
    private lateinit var detailsViewModel: DetailsViewModel

    /**
     * totalPages from the latest successful promo response; it stays 0 until one arrives.
     */
    private var lastPage = 0
    private var relatedLastPage = 0
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private var shoType: Int? = 0
    /**
     * Set when a player is launched and cleared only by the promoFinished observer, so other non-6
     * taps are ignored in between.
     */
    private var isPromoSelected: Boolean = false;
    private lateinit var viewModel: PromoPlayerObservable
    companion object {
        const val ID = "pid"
        const val SHOTYPE= "id"
        const val SHOWHIDE= "showhide"
        @JvmStatic
        fun newInstance(id: String, shoType: Int,showhide: Any?): PromoFragment {
            val fragment = PromoFragment()
            val bundle = Bundle()
            bundle.apply {
                putString(ID, id)
                putInt(SHOTYPE, shoType)
                // A showhide that is not a Double, such as an Int 1 or null, makes the cast throw,
                // so 1.0 is stored instead.
                try {
                    putDouble(SHOWHIDE,
                        showhide as Double
                    )
                }catch (e :Exception){
                    putDouble(SHOWHIDE,
                       1.0
                    )
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentPromoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_promo, container, false)
       // Arguments are read here, before onViewCreated uses them; getInt and getDouble return 0
       // for a missing key.
       pid= arguments?.getString(ID)
       shoType= arguments?.getInt(SHOTYPE)
       showhide= arguments?.getDouble(SHOWHIDE)
        return fragmentPromoBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsViewModelFactory = DetailsViewModelFactory()
        detailsViewModel =ViewModelProvider(this,detailsViewModelFactory)[DetailsViewModel::class.java]
        activity?.let {
            // Scoped to the activity, so promoFinished can be shared with other components that
            // use the same activity.
            viewModel = ViewModelProvider(it)[PromoPlayerObservable::class.java]
        }

        // The first request passes true as its last argument, while chained page requests in
        // promoResponseHanlder pass false.
        detailsViewModel.hitPromoApiResponse(pid!!,shoType.toString(),pageNumber,true)
       fragmentPromoBinding.tvEpisodeName.visibility=View.GONE
        fragmentPromoBinding.rvPromo.layoutManager= LinearLayoutManager(context, RecyclerView.VERTICAL,false)
         promoAdapter= DetailPagePromoAdapter(arrayListOf(),requireContext(),showhide,shoType,this)
        fragmentPromoBinding.rvPromo.adapter=promoAdapter
        fragmentPromoBinding.rvRelatedSho.layoutManager= LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
        // Keeps up to 50 off-screen related items bound, so they are not rebound when scrolling
        // back.
        fragmentPromoBinding.rvRelatedSho.setItemViewCacheSize(50)
        moreLikeThisAdapter= MoreLIkeThisShoAdapter(mActivity,shoType?:0, arrayListOf(),onAudioPlayerClickedListener,this,this)
        fragmentPromoBinding.rvRelatedSho.adapter=moreLikeThisAdapter


        // LiveData gives a newly active observer the latest value, so registering observers after
        // the first request still receives its result.
        initLoadingObserver()
        observePromoPlayer()
        detailsViewModel.hitMoreLikeThiApi(pid!!,relatedPageNumber)


        detailsViewModel.promoResponse.observe(viewLifecycleOwner){ promoResponseHanlder(it) }

        detailsViewModel.moreLikeThisResponse.observe(viewLifecycleOwner){ moreLikeThisResponseHandler(it) }

        fragmentPromoBinding.titleHeader.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(MoreLikeThisFragment.newInstance(pid!!,shoType))
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Detaching and reattaching destroys and recreates the view, so onCreateView and
        // onViewCreated run again with the new theme's resources.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }
    private fun observePromoPlayer() {
        viewModel.promoFinished.observe(viewLifecycleOwner) {

            isPromoSelected = false
        }

    }

    private fun moreLikeThisResponseHandler(it: Resource<DetailsResponse>?) {
        // Success is detected by an errorResponse with HTTP code 200, not by the status field.
        if (it?.errorResponse != null && it.errorResponse?.code() == 200) {
            fragmentPromoBinding.llRelatedThisParent.visibility =View.VISIBLE
            val resData = it.data!!.response.resData
            relatedLastPage = it.data!!.response.totalPages
            // Advancing here lets onPaginate fetch the next page; with totalPages 3, the first
            // response makes it 2, and onPaginate fetches while 3 >= the page.
            relatedPageNumber++
            if (resData.isNotEmpty()) {
                moreLikeThisAdapter.updateData(resData, it.data!!.response.total)
            } else {
                // An empty page hides the whole related row, even if earlier pages filled it.
                fragmentPromoBinding.llRelatedThisParent.visibility =View.GONE
            }
        } else {
            fragmentPromoBinding.llRelatedThisParent.visibility =View.GONE
        }
    }

    private fun promoResponseHanlder(it: Resource<DetailsResponse>?) {
        if (it?.errorResponse != null && it.errorResponse?.code() == 200) {
            // Example with totalPages 2: the first response makes pageNumber 2 and requests page
            // 2, and the second makes it 3, so the chain stops. Every page loads without
            // scrolling.
            pageNumber++
            lastPage = it.data!!.response.totalPages
            if (lastPage >= pageNumber) detailsViewModel.hitPromoApiResponse(
                pid!!,
                shoType.toString(),
                pageNumber,
                false
            )
            if (it.data!!.response.resData.isNotEmpty()) promoAdapter.updateApiData(
                it.data!!.response.resData,
                it.data!!.response.total
            ) else {
                // This is a static flag on the adapter class, shared with onPaginate, which sets
                // it to true.
                DetailPagePromoAdapter.isLoadingAdded = false
                fragmentPromoBinding.rvPromo.visibility=View.GONE
            }
        } else if (it!!.status == Resource.ErrorStatus.ERROR) {
            Utils.onSuccessError(
                fragmentPromoBinding.root,
                requireActivity(),
                it.errorResponse!!
            )
        } else if(it.status == Resource.ErrorStatus.FAILURE){
            // A failure snackbar appears only while the device reports a connection, so failures
            // while offline show nothing here.
            if( context != null && Utils.isNetConnected(
                    context!!
                )){
                SimpleCustomSnackbar.make(fragmentPromoBinding.root,
                    it.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1))?.show();
            }
        }
    }

    private fun initLoadingObserver() {
        detailsViewModel.loadingStatus.observe(viewLifecycleOwner) {
            // A null value counts as not loading and stops the shimmer.
            if (it == true) {
                startPromoShimmer()
            } else {
                stopPromoShimmer()

            }
        }
    }

    private fun startPromoShimmer() {
        // INVISIBLE keeps the list's layout space while the skeleton covers it.
        fragmentPromoBinding.rvPromo.visibility = View.INVISIBLE
        fragmentPromoBinding.shimmerPromo.visibility = View.VISIBLE
        fragmentPromoBinding.shimmerEpisode.visibility = View.INVISIBLE
        fragmentPromoBinding.shimmerPromo.findViewById<ShimmerFrameLayout>(R.id.v_shimmer_skeleton)
            .startShimmer()

    }

    private fun stopPromoShimmer() {
        fragmentPromoBinding.rvPromo.visibility = View.VISIBLE
        fragmentPromoBinding.shimmerPromo.visibility = View.GONE
        fragmentPromoBinding.shimmerEpisode.visibility = View.GONE
        fragmentPromoBinding.shimmerPromo.findViewById<ShimmerFrameLayout>(R.id.v_shimmer_skeleton)
            .stopShimmer()

    }
    /**
     * Called by the related-show adapter; it requests a page only while one remains.
     */
    override fun onPaginate() {
        if (relatedLastPage >= relatedPageNumber) {
            DetailPagePromoAdapter.isLoadingAdded = true
            detailsViewModel.hitMoreLikeThiApi(pid!!,relatedPageNumber)
        }

    }

    /**
     * Passes a fragment chosen in an adapter to the host's replacement handler.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onClickPromoPlayer(promoDetails: Data,showHide:Double?) {
        Log.e("PromoSelected",isPromoSelected.toString())
        // For shoType 6 repeat taps are not blocked; every tap launches the drama activity.
        if(isPromoSelected && shoType != 6){
            return
        }
        isPromoSelected = true;
        if(shoType != 6){
            requireContext().startActivity(
                Intent(
                    requireContext(), PromoPlayerBaseView::class.java
                )
                    .apply {
                        putExtra("id", promoDetails.pid)
                        putExtra("slug", promoDetails.slug)
                        // The extra carries this fragment's showhide argument; the showHide
                        // parameter is not read.
                        putExtra("showhide", showhide)
                        putExtra(
                            "shoType",
                            promoDetails.masterDetailsId.genreShoType.toString()
                        )
                    })
        }else{
            // shoType 6 opens ReeliesDaramaActivity, marked as a promo and keyed by slug and genre
            // slug, instead of the promo player.
            requireContext().startActivity(
                Intent(
                    context, ReeliesDaramaActivity::class.java
                ).apply {
                    putExtra(Constants.INTENT_KEY_SLUG, promoDetails.slug)
                    putExtra(Constants.INTENT_IS_PROMO, true)
                    putExtra(Constants.INTENT_KEY_VIDEO, promoDetails.masterDetailsId.genreSlug) } )
        }

    }
}
