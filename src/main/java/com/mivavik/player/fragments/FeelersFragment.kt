package com.mivavik.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.databinding.FragmentFeelersBinding
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory

/**
 * Shows the feelers (reactions) the user's friends left on a video: the poster, the video's
 * timeline and the list of friends. It is laid over the player, which resumes when it is popped.
 */
class FeelersFragment : Fragment() {

    private lateinit var feelersBinding: FragmentFeelersBinding
    private lateinit var detailsViewModel: DetailsViewModel
    private var shoDetailData: Data? = null
    private var masterDetailsId: String? = null
    private var masterVideoId: String? = null
    private var duration: Long = 0
    private var isPaymentRequired = false

    /**
     * True while the view exists, so callers refresh it only when it is on screen.
     */
    var isFragmentActive = false
        private set

    companion object {
        private const val SHO_DETAIL_DATA = "sho_detail_data"
        private const val MASTER_DETAILS_ID = "master_details_id"
        private const val MASTER_VIDEO_ID = "master_video_id"
        private const val DURATION = "duration"
        private const val IS_PAYMENT_REQUIRED = "is_payment_required"

        /**
         * isPaymentRequired shows the payment layer over the feelers until
         * refreshFeelersDetailAfterPayment brings data that allows the video.
         */
        @JvmStatic
        fun newInstance(
            shoDetailData: Data?,
            masterDetailsId: String?,
            masterVideoId: String?,
            duration: Long,
            isPaymentRequired: Boolean
        ): FeelersFragment {
            val fragment = FeelersFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(SHO_DETAIL_DATA, shoDetailData)
                putString(MASTER_DETAILS_ID, masterDetailsId)
                putString(MASTER_VIDEO_ID, masterVideoId)
                putLong(DURATION, duration)
                putBoolean(IS_PAYMENT_REQUIRED, isPaymentRequired)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        feelersBinding = FragmentFeelersBinding.inflate(inflater, container, false)
        arguments?.let {
            shoDetailData = it.getSerializable(SHO_DETAIL_DATA) as? Data
            masterDetailsId = it.getString(MASTER_DETAILS_ID)
            masterVideoId = it.getString(MASTER_VIDEO_ID)
            duration = it.getLong(DURATION)
            isPaymentRequired = it.getBoolean(IS_PAYMENT_REQUIRED)
        }
        return feelersBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentActive = true
        feelersBinding.iconClose.setOnClickListener { activity?.onBackPressed() }
        feelersBinding.rvFeelers.layoutManager =
            LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // The timeline spans the whole video; a negative duration (unknown) leaves it empty.
        if (duration > 0) feelersBinding.progressBar.setDuration(duration)
        updateHeader()

        detailsViewModel =
            ViewModelProvider(this, DetailsViewModelFactory())[DetailsViewModel::class.java]
        detailsViewModel.apiResponseFeelersList.observe(viewLifecycleOwner) { updateFeelersList(it) }
        detailsViewModel.hitFriendsFeelerApi(masterDetailsId, masterVideoId)
    }

    override fun onDestroyView() {
        isFragmentActive = false
        // Cleared so that a later instance does not replay this video's list.
        if (::detailsViewModel.isInitialized) detailsViewModel.clearFeelersValue()
        super.onDestroyView()
    }

    /**
     * Called by the detail pages once a payment has gone through: the new data decides whether the
     * payment layer still shows, and the friends' feelers are fetched again.
     */
    fun refreshFeelersDetailAfterPayment(shoDetailData: Data) {
        this.shoDetailData = shoDetailData
        isPaymentRequired = shoDetailData.isAllowed == 0
        updateHeader()
        detailsViewModel.hitFriendsFeelerApi(masterDetailsId, masterVideoId)
    }

    private fun updateHeader() {
        feelersBinding.promoPaymentLayer.visibility = if (isPaymentRequired) View.VISIBLE else View.GONE
        shoDetailData?.let {
            Utils().updateImageUsingGlide(Utils().imageURL(it, VideoCardType.PROMO), feelersBinding.posterImage)
        }
    }

    /**
     * A null value is the cleared stream. Friends are listed by first name; with none, the empty
     * view shows instead of the list.
     */
    private fun updateFeelersList(resource: Resource<DetailsResponse>?) {
        if (resource?.status != Resource.ErrorStatus.SUCCESS) return
        val friends = resource.data?.response?.resData.orEmpty()
        feelersBinding.others.text = friends.size.toString()
        if (friends.isEmpty()) {
            feelersBinding.emptyFeelers.root.visibility = View.VISIBLE
            feelersBinding.rvFeelers.visibility = View.GONE
        } else {
            feelersBinding.emptyFeelers.root.visibility = View.GONE
            feelersBinding.rvFeelers.visibility = View.VISIBLE
            feelersBinding.rvFeelers.adapter = FriendsFeelersAdapter(friends)
        }
    }

    private class FriendsFeelersAdapter(private val friends: List<Data>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemCount(): Int = friends.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val friend = friends[position]
            (holder.itemView as TextView).text = friend.userDetails?.firstName ?: friend.name
        }
    }
}
