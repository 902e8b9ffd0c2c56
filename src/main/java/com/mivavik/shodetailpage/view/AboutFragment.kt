/*
 * Shows the "about" section of a detail page. onCreateView reads a serialized Data object and a
 * micro-series flag from the fragment arguments. onViewCreated fills vertical lists of basic
 * details, makers and lead stars through LeadAndStarAdapter, and uses a reduced layout when
 * DetailPageBaseView.detailViewLive is 4. It also gets a DetailsViewModel and, for
 * non-micro-series content, requests the first page of related items, whose LiveData result feeds
 * a horizontal MoreLIkeThisShoAdapter; onPaginate asks for later pages until pageNumber passes
 * lastPage. Clicks from that adapter and from the header are passed to
 * onClickActionReplaceFragment.
 */
package com.mivavik.shodetailpage.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.solvofen.databinding.FragmentShoDetailAboutBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.shodetailpage.adapter.DetailPagePromoAdapter
import com.mivavik.shodetailpage.adapter.LeadAndStarAdapter
import com.mivavik.shodetailpage.adapter.MoreLIkeThisShoAdapter
import com.mivavik.shodetailpage.model.StarsLead
import java.util.Locale

/**
 * Serves as both the pagination callback and the click relay for the related-items adapter, so
 * both constructor listener arguments below are this fragment.
 */
class AboutFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {

    private var shoDetailData: Data? = null
    /**
     * Nullable because the safe call on arguments yields null when no arguments were set;
     * setToolbar treats null the same as false.
     */
    private var isMicroSeries:Boolean? = false
    /**
     * Next related page to request: it starts at 1 and goes up by one only after a response with
     * code 200, so a failed page is requested again with the same number.
     */
    private var pageNumber = 1
    /**
     * Holds totalPages from the latest successful response; it stays 0 until then, so onPaginate
     * requests nothing before the first page arrives.
     */
    private var lastPage = 0
    private lateinit var moreLikeThisAdapter: MoreLIkeThisShoAdapter
    private lateinit var fragmentShoDetailAboutBinding: FragmentShoDetailAboutBinding
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentShoDetailAboutBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sho_detail_about,
            container,
            false
        )

        // Null when arguments or the key are missing; both UI builders check for null before using
        // it.
        shoDetailData = arguments?.getSerializable(DATA) as Data?
        isMicroSeries = arguments?.getBoolean(ISABOUTMICROSERIES, false)

        return fragmentShoDetailAboutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentShoDetailAboutBinding.rvShoSeriesBasicDetails.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        fragmentShoDetailAboutBinding.rvLeadStars.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        fragmentShoDetailAboutBinding.rvShoMakers.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Live content (type 4) shows a reduced set of details
        if (DetailPageBaseView.detailViewLive == 4){
            updateLiveUiFromApiData()
        }
        else{
            updateUiFromApiData()
        }

        detailsViewModelFactory = DetailsViewModelFactory()
        if (isAdded) {
            // Scoped to this fragment through the factory; the details request uses the slug
            // stored in DetailPageBaseView rather than anything from the arguments.
            detailsViewModel = ViewModelProvider(this, detailsViewModelFactory).get(
                DetailsViewModel::class.java
            )
            detailsViewModel.hitDetailsApiResponse(DetailPageBaseView.detailViewSlug)
        }

        fragmentShoDetailAboutBinding.rvRelatedSho.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL, false
        )
        // Keeps up to 50 off-screen item views bound, so scrolling back through the related row
        // does not rebind them.
        fragmentShoDetailAboutBinding.rvRelatedSho.setItemViewCacheSize(50)
        // The type falls back to 1 when the data or its shoType is null, and the adapter starts
        // empty until updateData fills it page by page.
        moreLikeThisAdapter =
            MoreLIkeThisShoAdapter(
                mActivity,
                shoDetailData?.shoType ?: 1,
                arrayListOf(),
                onAudioPlayerClickedListener,
                this, this
            )
        fragmentShoDetailAboutBinding.rvRelatedSho.adapter = moreLikeThisAdapter
        // Must run after detailsViewModel is assigned, because the non-micro-series branch sends
        // the first related-items request through it.
        setToolbar(isMicroSeries)
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; each emission
        // carries one page of related items.
        detailsViewModel.moreLikeThisResponse.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                // Success is judged only by the HTTP code in errorResponse being 200; a null
                // errorResponse compares as not equal and hides the section.
                if (it.errorResponse?.code() == 200) {
                    fragmentShoDetailAboutBinding.llRelatedThisParent.visibility = View.VISIBLE
                    val response = it.data!!.response.resData
                    // Example: with totalPages 3 the first page raises pageNumber to 2, onPaginate
                    // then fetches pages 2 and 3, and after page 3 pageNumber is 4, which stops
                    // further requests.
                    lastPage = it.data!!.response.totalPages
                    pageNumber++

                    if (response.isNotEmpty())
                        // The adapter gets the page items plus the overall total; an empty page
                        // hides the whole section, even if earlier pages were shown.
                        moreLikeThisAdapter.updateData(response, it.data!!.response.total)
                    else
                        fragmentShoDetailAboutBinding.llRelatedThisParent.visibility = View.GONE
                } else {
                    fragmentShoDetailAboutBinding.llRelatedThisParent.visibility = View.GONE
                }
            } else
                fragmentShoDetailAboutBinding.llRelatedThisParent.visibility = View.GONE
        }

        // Opens the full related list for this item's pid and shoType; the !! means the header
        // click needs shoDetailData to be present.
        fragmentShoDetailAboutBinding.titleHeader.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(
                MoreLikeThisFragment.newInstance(
                    shoDetailData!!.pid,
                    shoDetailData!!.shoType
                )
            )
        }
    }

    /**
     * A micro-series shows its own app bar with a back button and hides the related section
     * without requesting it; any other case hides the app bar and requests related items at the
     * current pageNumber.
     */
    private fun setToolbar(isMicroSeries:Boolean?){
        if(isMicroSeries == true){
            fragmentShoDetailAboutBinding.appBarLayout.visibility = View.VISIBLE
            fragmentShoDetailAboutBinding.divider4.visibility = View.GONE
            fragmentShoDetailAboutBinding.llRelatedThisParent.visibility = View.GONE
            fragmentShoDetailAboutBinding.headerStoryPlotSummary.text = getString(R.string.story_line_and_plot_summary)
            fragmentShoDetailAboutBinding.ivBackPress.setOnClickListener {
                activity?.onBackPressed()
            }
        } else {
            fragmentShoDetailAboutBinding.appBarLayout.visibility = View.GONE
            fragmentShoDetailAboutBinding.divider4.visibility = View.VISIBLE
            fragmentShoDetailAboutBinding.llRelatedThisParent.visibility = View.VISIBLE
            fragmentShoDetailAboutBinding.headerStoryPlotSummary.text = getString(R.string.story_line_and_plot_summary)
            shoDetailData?.pid?.let { detailsViewModel.hitMoreLikeThiApi(it, pageNumber) }
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Detaching and then attaching in separate transactions makes the view be rebuilt, so
        // onCreateView and onViewCreated run again under the new theme; commitAllowingStateLoss
        // lets this go ahead even after state has been saved.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    /**
     * Builds the full layout: summary and headers first, then basic rows in the order sho id (only
     * if present), tags, release date and subtitles (only if any), then six maker rows.
     */
    private fun updateUiFromApiData() {
        if (shoDetailData != null) {
            val basicInfo = ArrayList<StarsLead>()
            val shoMakers = ArrayList<StarsLead>()
            var tags = ""
            shoDetailDataNotNull()

            // An empty tag list shows the R.string.empty text; otherwise each tag is capitalized
            // word by word and the tags are joined with ", ".
            tags = if (shoDetailData?.tags?.isEmpty()!!) {
                getString(R.string.empty)
            } else {
                TextUtils.join(", ", shoDetailData?.tags!!.map {
                    Utils().capitalizeEveryWord(it)
                })
            }

            if (null != shoDetailData?.shoId) {
                basicInfo.add(StarsLead(getString(R.string.sho_id), shoDetailData?.shoId!!))
            }
            val tagsData = StarsLead(getString(R.string.tags), tags)
            // Converts the stored date from UTC_DATE_FORMAT to REQUIRED_DATE_FORMAT_DMMMYYYY; a
            // null date shows "-".
            val releaseDate: String = if (shoDetailData?.shoReleasedOn != null) {
                Utils().getConvertedSimpleDateFormat(
                    shoDetailData?.shoReleasedOn,
                    Constants.UTC_DATE_FORMAT, Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
                )
            } else {
                "-"
            }
            val shoReleasedOn = StarsLead(getString(R.string.initial_released_date), releaseDate)
            basicInfo.add(tagsData)
            basicInfo.add(shoReleasedOn)
            shoDetailDataAvailableLanguage(basicInfo)
            // All six maker rows are always added in a fixed order (directed, produced, writing,
            // music, cinematography, edited), since checkListAsEmpty puts "-" in place of missing
            // names.
            shoMakers.add(
                checkListAsEmpty(
                    shoDetailData!!.directedBy,
                    getString(R.string.directed_by)
                )
            )
            shoMakers.add(
                checkListAsEmpty(
                    shoDetailData!!.producedBy,
                    getString(R.string.produced_by)
                )
            )
            shoMakers.add(
                checkListAsEmpty(
                    shoDetailData!!.writingCredits,
                    getString(R.string.writing_credits)
                )
            )
            shoMakers.add(checkListAsEmpty(shoDetailData!!.musicBy, getString(R.string.about_music_by)))
            shoMakers.add(
                checkListAsEmpty(
                    shoDetailData!!.cinematographyBy,
                    getString(R.string.cinematography_by)
                )
            )
            shoMakers.add(checkListAsEmpty(shoDetailData!!.editingBy, getString(R.string.edited_by)))

            fragmentShoDetailAboutBinding.rvShoSeriesBasicDetails.adapter =
                LeadAndStarAdapter(basicInfo)
            fragmentShoDetailAboutBinding.rvShoMakers.adapter = LeadAndStarAdapter(shoMakers)

            // Lead stars already come as StarsLead items, so they get their own adapter and
            // visibility handling.
            shoDetailData?.let { setStarLeadData(it) }
        }
    }

    /**
     * Live variant: it shows only tags and subtitles, joins tags without capitalizing them, and
     * hides the makers header, the lead-star title and dividers 2 to 4; the makers and lead-star
     * lists get no adapter.
     */
    private fun updateLiveUiFromApiData() {
        if (shoDetailData != null) {
            val basicInfo = ArrayList<StarsLead>()
            var tags = ""
            shoDetailDataNotNull()

            tags = if (shoDetailData?.tags?.isEmpty()!!) {
                getString(R.string.empty)
            } else {
                TextUtils.join(", ", shoDetailData?.tags!!.map { it -> it })
            }

            val tagsData = StarsLead(getString(R.string.tags), tags)
            basicInfo.add(tagsData)
            shoDetailDataAvailableLanguage(basicInfo)

            fragmentShoDetailAboutBinding.rvShoSeriesBasicDetails.adapter =
                LeadAndStarAdapter(basicInfo)
            fragmentShoDetailAboutBinding.headerShoMakers.visibility = View.GONE
            fragmentShoDetailAboutBinding.tvTitleLeadStar.visibility = View.GONE
            fragmentShoDetailAboutBinding.divider2.visibility = View.GONE
            fragmentShoDetailAboutBinding.divider3.visibility = View.GONE
            fragmentShoDetailAboutBinding.divider4.visibility = View.GONE
        }
    }

    private fun shoDetailDataAvailableLanguage(basicInfo: ArrayList<StarsLead>) {
        // Adds a subtitles row only when availableSubtitle is non-null and non-empty; the value is
        // normalized by Utils, then uppercased in the default locale.
        if (null != shoDetailData?.availableSubtitle && shoDetailData?.availableSubtitle!!.isNotEmpty()) {
            val subTitles = StarsLead(
                getString(R.string.subtitles),
                Utils().normalizeLanguageCode(shoDetailData?.availableSubtitle)!!.uppercase(Locale.getDefault())
            )
            basicInfo.add(subTitles)
        }
    }

    // Fills the summary and section headers depending on the sho type (1 and 4 are handled specially)
    private fun shoDetailDataNotNull() {
        // Type 1 prefers storyPlotSummary and falls back to description when the summary is null
        // or empty; type 4 sets only the description and the specifics header; any other type gets
        // the series wording for both section titles.
        if (null != shoDetailData && shoDetailData?.shoType == 1) {
            val summary = shoDetailData?.storyPlotSummary
            if (summary!=null && summary.isNotEmpty()){
                fragmentShoDetailAboutBinding.tvStoryPlotSummary.text = summary
            }else{
                fragmentShoDetailAboutBinding.tvStoryPlotSummary.text = shoDetailData?.description
            }

            fragmentShoDetailAboutBinding.headerShoDetail.text = context?.getString(R.string.specifics)
            fragmentShoDetailAboutBinding.headerShoMakers.text =
                context?.getString(R.string.sho_stars_and_leads)
            fragmentShoDetailAboutBinding.tvTitleLeadStar.text = context?.getString(R.string.sho_makers)
        } else if (shoDetailData?.shoType == 4){
            fragmentShoDetailAboutBinding.tvStoryPlotSummary.text = shoDetailData?.description
            fragmentShoDetailAboutBinding.headerShoDetail.text = context?.getString(R.string.specifics)
        } else {
            fragmentShoDetailAboutBinding.tvStoryPlotSummary.text = shoDetailData?.description
            fragmentShoDetailAboutBinding.headerShoDetail.text = context?.getString(R.string.specifics)
            fragmentShoDetailAboutBinding.headerShoMakers.text =
                context?.getString(R.string.series_stars_and_leads)
            fragmentShoDetailAboutBinding.tvTitleLeadStar.text = context?.getString(R.string.series_makers)
        }
    }

    private fun setStarLeadData(it: Data) {
        // An empty list hides the lead-star title and dividers 2 and 3 but still sets an adapter;
        // a null list hides them and sets no adapter.
        if (null != it.starsLeads) {
            if (it.starsLeads.isEmpty()) {
                fragmentShoDetailAboutBinding.tvTitleLeadStar.visibility = View.GONE
                fragmentShoDetailAboutBinding.divider2.visibility = View.GONE
                fragmentShoDetailAboutBinding.divider3.visibility = View.GONE
            } else {
                fragmentShoDetailAboutBinding.tvTitleLeadStar.visibility = View.VISIBLE
                fragmentShoDetailAboutBinding.divider2.visibility = View.VISIBLE
                fragmentShoDetailAboutBinding.divider3.visibility = View.VISIBLE
            }
            fragmentShoDetailAboutBinding.rvLeadStars.adapter =
                LeadAndStarAdapter(it.starsLeads)
        } else {
            fragmentShoDetailAboutBinding.tvTitleLeadStar.visibility = View.GONE
            fragmentShoDetailAboutBinding.divider2.visibility = View.GONE
            fragmentShoDetailAboutBinding.divider3.visibility = View.GONE
        }
    }

    private fun checkListAsEmpty(data: List<String>?, title: String): StarsLead {
        // Null and empty lists both give a "-" value, so each maker row is always present;
        // otherwise the names are capitalized word by word and joined with ", ".
        return if (!data.isNullOrEmpty()) {
            val value = TextUtils.join(", ", data.map { Utils().capitalizeEveryWord(it) })
            StarsLead(title, value)
        } else {
            StarsLead(title, "-")
        }
    }

    override fun onPaginate() {

        // Requests only while lastPage is at least pageNumber, and sets the shared static loading
        // flag on DetailPagePromoAdapter before sending the request.
        if (lastPage >= pageNumber) {
            DetailPagePromoAdapter.isLoadingAdded = true
            shoDetailData?.pid?.let { detailsViewModel.hitMoreLikeThiApi(it, pageNumber) }
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        // Relays a replacement fragment chosen inside the related-items adapter to the host
        // through the same listener the header click uses.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    companion object {
        const val DATA = "data"
        const val ISABOUTMICROSERIES = "ISABOUTMICROSERIES"

        @JvmStatic
        fun newInstance(shoDetailData: Data,isMicroSeries:Boolean): AboutFragment {
            val args = Bundle()
            args.putSerializable(DATA, shoDetailData)
            args.putBoolean(ISABOUTMICROSERIES, isMicroSeries)
            val fragment = AboutFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
