/*
 * Shows the user's liked content as tabs: a radio group picks promos, series or micro series, and
 * each choice swaps a child fragment into fl_my_likes. AppController.videoContentType decides at
 * start which tabs are visible and which one is checked. Once onFragmentCreated has set the
 * listener, every RadioGroup.check call goes through onCheckedChanged, so checking a tab also
 * loads its list. The class also rebuilds itself on theme changes and can open a delayed rating
 * sheet.
 */
package com.mivavik.me.view.mylikes

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.annotation.OptIn
import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.UnstableApi
import com.solvofen.R
import com.solvofen.databinding.FragmentMyLikesBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.extentions.setImageResource
import com.mivavik.rating.AddRatingBottomSheet
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.model.Response
import retrofit2.Call
import retrofit2.Callback

class MyLikesFragments : BaseFragment(), RadioGroup.OnCheckedChangeListener {

    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentMyLikesBinding: FragmentMyLikesBinding

    companion object {
        /**
         * Shared by all instances and starts at 0. Within this class it is only read, as the gate
         * in openRatingBottomSheet.
         */
        var count = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentMyLikesBinding = FragmentMyLikesBinding.inflate(inflater, container, false)
        return fragmentMyLikesBinding.root
    }

    /**
     * Finds whatever fragment sits in the parent's frame_layout and swaps it for a fresh
     * MyLikesFragments, so the new screen inflates with the updated theme. If nothing is there,
     * neither transaction runs.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val fragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (fragment != null) {
            parentFragmentManager.beginTransaction().remove(fragment).setCustomAnimations(0, 0).commitAllowingStateLoss()
        }
        if (fragment != null) {
            val fragments = MyLikesFragments()
            parentFragmentManager.beginTransaction().add(R.id.frame_layout, fragments).addToBackStack(MyLikesFragments::class.java.simpleName).setCustomAnimations(0, 0).commitAllowingStateLoss()
        }
    }

    /**
     * The listener must be set before onMyPromoLikesAllAvailable runs, because that method's check
     * calls rely on onCheckedChanged to load content. Without it, content type 2 would show no
     * list.
     */
    override fun onFragmentCreated() {
        fragmentMyLikesBinding.radioGroup.setOnCheckedChangeListener(this)
        fragmentMyLikesBinding.ivBackPress.setOnClickListener { activity?.onBackPressed() }
        onMyPromoLikesAllAvailable()
        getPromoLikeCounts()
    }

    /**
     * Non-type-2 content at position 0 gets MyLikesPromoFragment. Any other position goes to
     * MyFavouriteSeries with the position as its series type: the series tab passes 2 and micro
     * series passes 6. Exceptions are logged, not rethrown, so a failed swap leaves the previous
     * child in place.
     */
    private fun replaceGenreFragmentFromTabSelected(position: Int) {
        try {
            when (AppController.videoContentType) {
                //content type 2 always shows the liked series list
                2 -> {
                    //the series type is passed as an argument
                    redirectToLikedSeries(position)
                }

                else -> {
                    if (position == 0) {
                        val fragment = MyLikesPromoFragment()
                        val fragmentManager: FragmentManager = childFragmentManager
                        val fragmentTransaction = fragmentManager.beginTransaction()
                        fragmentTransaction.replace(R.id.fl_my_likes, fragment)
                        fragmentTransaction.commitAllowingStateLoss()
                    } else {
                        redirectToLikedSeries(position)
                    }
                }
            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    /**
     * Each call builds a new fragment and uses replace, so only one list is ever attached to
     * fl_my_likes.
     */
    private fun redirectToLikedSeries(position: Int) {
        val bundle = Bundle()
        bundle.putInt(Constants.KEY_SERIES_TYPE, position)
        val fragment = MyFavouriteSeries()
        fragment.arguments = bundle
        val fragmentManager: FragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fl_my_likes, fragment)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Maps each tab id to the position handed to replaceGenreFragmentFromTabSelected. Ids other
     * than these three are ignored.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.promos -> {
                replaceGenreFragmentFromTabSelected(0)
            }

            R.id.series -> {
                replaceGenreFragmentFromTabSelected(2)
            }

            R.id.micro_series ->
                replaceGenreFragmentFromTabSelected(6)
        }
    }

    @OptIn(UnstableApi::class)
    private fun getPromoLikeCounts() {
        // The safe calls skip the request when restClient or gudShoServices is null.
        val call = AppController.restClient?.gudShoServices?.myLikePromos()
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(call: Call<DetailsResponse?>, response: retrofit2.Response<DetailsResponse?>) {
            }

            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
            }
        })
    }

    /**
     * Type 1 loads promos directly before checking the promos tab. If promos was not already
     * checked, the check fires the listener, which loads position 0 a second time. Type 2 only
     * checks micro_series and depends on the listener to load position 6. For any other type, all
     * three tabs are shown and promos is selected.
     */
    private fun onMyPromoLikesAllAvailable() {
        when (AppController.videoContentType) {

            1 -> {
                replaceGenreFragmentFromTabSelected(0)
                fragmentMyLikesBinding.radioGroup.check(R.id.promos)
                fragmentMyLikesBinding.promos.visibility = View.VISIBLE
                fragmentMyLikesBinding.series.visibility = View.VISIBLE
                fragmentMyLikesBinding.microSeries.visibility = View.GONE

            }

            2 -> {
                fragmentMyLikesBinding.radioGroup.check(R.id.micro_series)
                fragmentMyLikesBinding.promos.visibility = View.GONE
                fragmentMyLikesBinding.series.visibility = View.GONE
                fragmentMyLikesBinding.microSeries.visibility = View.VISIBLE
            }

            else -> {
                fragmentMyLikesBinding.promos.visibility = View.VISIBLE
                fragmentMyLikesBinding.series.visibility = View.VISIBLE
                fragmentMyLikesBinding.microSeries.visibility = View.VISIBLE
                fragmentMyLikesBinding.radioGroup.check(R.id.promos)
                replaceGenreFragmentFromTabSelected(0)
            }
        }
    }

    private fun onMyPromoAloneEmpty(response: Response?) {
        when (AppController.videoContentType) {
            1 -> {
                fragmentMyLikesBinding.promos.visibility = View.GONE
                fragmentMyLikesBinding.microSeries.visibility = View.GONE
                setPromosEmptyView()
            }

            else -> {
                if (response?.let { it.myMicroPromos } == 0) {
                    setPromosEmptyView()
                    fragmentMyLikesBinding.promos.visibility = View.GONE
                    fragmentMyLikesBinding.microSeries.visibility = View.GONE
                } else {
                    fragmentMyLikesBinding.radioGroup.check(R.id.micro_series)
                    fragmentMyLikesBinding.promos.visibility = View.GONE
                    fragmentMyLikesBinding.microSeries.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onMyMicroPromoAloneEmpty(response: Response?) {
        when (AppController.videoContentType) {
            2 -> {
                setPromosEmptyView()
                fragmentMyLikesBinding.promos.visibility = View.GONE
                fragmentMyLikesBinding.microSeries.visibility = View.GONE
            }

            else -> {
                if (response?.let { it.myPromos } == 0) {
                    setPromosEmptyView()
                    fragmentMyLikesBinding.promos.visibility = View.GONE
                    fragmentMyLikesBinding.microSeries.visibility = View.GONE
                } else {
                    fragmentMyLikesBinding.radioGroup.check(R.id.promos)
                    fragmentMyLikesBinding.microSeries.visibility = View.GONE
                    fragmentMyLikesBinding.promos.visibility = View.VISIBLE
                    replaceGenreFragmentFromTabSelected(0)
                }
            }
        }
    }

    /**
     * The safe calls leave the view unchanged when the binding has no emptyView. If mActivity is
     * null, the text is set to null.
     */
    private fun setPromosEmptyView() {
        fragmentMyLikesBinding.emptyView?.root?.visibility = View.VISIBLE
        fragmentMyLikesBinding.emptyView?.ivEmpty?.setImageResource(R.drawable.ic_video_empty)
        fragmentMyLikesBinding.emptyView?.tvEmptyText?.text = mActivity?.getString(R.string.promos_not_available)
    }

    /**
     * Re-runs the like-count request whenever BaseFragment signals a count update.
     */
    override fun onUpdateGudsCount() {
        super.onUpdateGudsCount()
        getPromoLikeCounts()
    }

    /**
     * The sheet is only shown if count is positive and the activity's frame_layout currently holds
     * a MyLikesFragments. A null title or imageUrl becomes the literal text "null" through
     * toString. The !! throws if newInstance returns null.
     */
    override fun openRatingBottomSheet(id: String, shoType: String?, title: String?, imageUrl: String?) {
        super.openRatingBottomSheet(id, shoType, title, imageUrl)
        val tag = activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
        if (count > 0 && tag is MyLikesFragments) {
            val sheet = AddRatingBottomSheet.newInstance(id, shoType, title.toString(), imageUrl.toString(), "0", "")!!
            // Shows the sheet 1000 ms later using the activity at that moment. If the fragment has
            // detached by then, activity is null and nothing is shown.
            Handler().postDelayed({
                activity?.supportFragmentManager?.let { sheet.show(it, "rating") }
            }, 1000)
        }

    }
}
