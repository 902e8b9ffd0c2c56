/*
 * Shows a paged vertical list of promos loaded through DetailsViewModel, with a shimmer
 * placeholder while loading and an empty view when a page comes back empty. onFragmentCreated
 * reads a type from the arguments, builds the adapter, requests the first page and then observes
 * both the response and the loading LiveData. Each response stores a next-page token in
 * pageNumber, and onPaginate sends that token back when the adapter asks for more.
 * onUpdateGudsCount clears the token and the adapter, then reloads from the first page.
 */
package com.mivavik.me.view.mylikes

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentMyLikesPromoBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.setImageResource
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.interfaces.onPromoPlayerClicked
import com.mivavik.model.Data
import com.mivavik.player.players.PromoPlayerBaseView
import com.mivavik.shodetailpage.adapter.DetailPagePromoAdapter
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.views.customview.SimpleCustomSnackbar

class MyLikesPromoFragment : BaseFragment(), OnScrollPagination, onPromoPlayerClicked {
    private lateinit var fragmentMyLikesPromoBinding: FragmentMyLikesPromoBinding
    /**
     * Next-page token from the last response; it is empty before the first response and after a
     * reset.
     */
    private var pageNumber: String = ""
    private var promoAdapter: DetailPagePromoAdapter? = null
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    /**
     * Read from the arguments under KEY_SHO_ID; 0 passes mode 0 to hitMyPromoApi and lets clicks
     * open the player, while any other value passes mode 1.
     */
    private var promoType = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        fragmentMyLikesPromoBinding =
            FragmentMyLikesPromoBinding.inflate(inflater, container, false)
        return fragmentMyLikesPromoBinding.root
    }

    override fun onFragmentCreated() {
        try {
            // With no arguments bundle, or no such key, the type falls back to 0.
            promoType = arguments?.getInt(Constants.KEY_SHO_ID, 0) ?: 0
            detailsViewModelFactory = DetailsViewModelFactory()
            detailsViewModel =
                ViewModelProvider(this, detailsViewModelFactory).get(DetailsViewModel::class.java)
            fragmentMyLikesPromoBinding.rvPromo.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter starts with an empty list and only gets rows through updateApiData in
            // promoResponseHanlder.
            promoAdapter = DetailPagePromoAdapter(
                ArrayList<Data>(), requireContext(), 0.0, 0, this
            )
            // Registers this fragment so the adapter can call onPaginate when more rows are
            // needed.
            promoAdapter?.addPagination(this)
            fragmentMyLikesPromoBinding.rvPromo.adapter = promoAdapter
            if(promoType==0){

                // The first request always sends the empty pageNumber with true as the second
                // argument.
                detailsViewModel.hitMyPromoApi(pageNumber, true, 0)
            }else{
                detailsViewModel.hitMyPromoApi(pageNumber, true, 1)

            }
            // Tied to viewLifecycleOwner, so the observer goes away with the view and is added
            // again if the view is rebuilt.
            detailsViewModel.myGudPromosApiResponse.observe(viewLifecycleOwner) {
                promoResponseHanlder(it)
            }
            initLoadingObserver()

        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()

        // Detaching and then attaching destroys and rebuilds the fragment's view, so the layout is
        // inflated again under the current theme; commitAllowingStateLoss lets both run even after
        // state has been saved.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss();
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss();
    }

    private fun promoResponseHanlder(it: Resource<DetailsResponse>) {
        // Success is decided by the HTTP code of errorResponse being 200, not by status; the other
        // branches are chosen by status.
        if (it != null && it.errorResponse?.code() == 200) {
            it.data?.let { data ->
                data.response?.let { response ->
                    response.myGudPromos?.data?.let { promoData ->
                        if (promoData?.isEmpty()==true) {
                            setEmptyView()
                            return

                        }
                    }
                }
            }

            // The stored token is what onPaginate sends next; the adapter gets this page's rows
            // together with the total count.
            pageNumber = it.data!!.response!!.myGudPromos!!.nextPage
            promoAdapter?.updateApiData(
                it.data?.response?.myGudPromos?.data!!,
                it.data?.response?.myGudPromos?.total!!
            )

        } else if (it.status == Resource.ErrorStatus.ERROR) {
            // ERROR status hands the error response to Utils.onSuccessError for display.
            Utils.onSuccessError(
                fragmentMyLikesPromoBinding.root,
                requireActivity(),
                it.errorResponse!!
            )
        } else if (it.status == Resource.ErrorStatus.FAILURE) {

            // On FAILURE a snackbar with the message is shown only while the network is connected;
            // when offline nothing is shown here.
            context?.let { ctx ->
                if (Utils.isNetConnected(ctx)) {
                    val bar = SimpleCustomSnackbar.make(
                        fragmentMyLikesPromoBinding.root,
                        it.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )
                    bar?.show()

                }
            }
        }


    }

    private fun initLoadingObserver() {
        detailsViewModel.loadingStatus.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                startPromoShimmer()
            } else {
                stopPromoShimmer()
            }
        }
    }

    private fun startPromoShimmer() {
        // INVISIBLE keeps the list's layout space while the shimmer covers it.
        fragmentMyLikesPromoBinding.rvPromo.visibility = View.INVISIBLE
        fragmentMyLikesPromoBinding.shimmerPromo.visibility = View.VISIBLE
        fragmentMyLikesPromoBinding.shimmerPromo.findViewById<ShimmerFrameLayout>(R.id.v_shimmer_skeleton)
            .startShimmer()
    }

    private fun stopPromoShimmer() {
        fragmentMyLikesPromoBinding.rvPromo.visibility = View.VISIBLE
        fragmentMyLikesPromoBinding.shimmerPromo.visibility = View.GONE
        fragmentMyLikesPromoBinding.shimmerPromo.findViewById<ShimmerFrameLayout>(R.id.v_shimmer_skeleton)
            .stopShimmer()
    }

    private fun setEmptyView() {
        // Hides the list entirely and shows the empty view in its place.
        fragmentMyLikesPromoBinding.rvPromo.visibility = View.GONE
        fragmentMyLikesPromoBinding.emptyView.root.visibility = View.VISIBLE
        fragmentMyLikesPromoBinding.emptyView.ivEmpty?.let { ivEmpty ->
            setImageResource(
                ivEmpty,
                R.drawable.ic_video_empty
            )
        }
        fragmentMyLikesPromoBinding.emptyView.tvEmptyText?.text = "No Contents Available"
    }

    override fun onPaginate() {
        // No request is made while pageNumber is empty, for example before the first response
        // arrives.
        if (!TextUtils.isEmpty(pageNumber)) {
            if(promoType==0){

                // Later pages for type 0 pass false as the second argument, unlike the first load.
                detailsViewModel.hitMyPromoApi(pageNumber, false, 0)
            }else{
                detailsViewModel.hitMyPromoApi(pageNumber, true, 1)

            }
        }

    }

    override fun onClickPromoPlayer(promoDetails: com.mivavik.model.Data, showHide: Double?) {
        // Only type 0 opens PromoPlayerBaseView; clicks for other types are ignored.
        if(promoType==0){
            val intent = Intent(requireContext(), PromoPlayerBaseView::class.java)
            intent.putExtra("id", promoDetails.pid)
            intent.putExtra("slug", promoDetails.slug)
            intent.putExtra("showhide", showHide)
            // genreShoType is sent as a String extra.
            intent.putExtra("shoType", promoDetails.masterDetailsId.genreShoType.toString());
            requireContext().startActivity(intent)

        }

    }

    override fun onUpdateGudsCount() {
        super.onUpdateGudsCount()

        // Clearing both the token and the adapter makes the reload start at the first page instead
        // of appending to the old rows.
        pageNumber = ""
        promoAdapter?.clear()
        if(promoType==0){
            detailsViewModel.hitMyPromoApi(pageNumber, true, 0)
        }else{
            detailsViewModel.hitMyPromoApi(pageNumber, true, 1)

        }    }

}
