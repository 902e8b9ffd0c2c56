/*
 * Loads the report categories into ReportAdapter and stores the row the adapter reports through
 * selectedCategory. It then submits that category's id for the studio named in the arguments. The
 * report button stays disabled until a row is picked. A 200 submit response opens
 * ThankyouBottomSheet and closes this sheet, and an error or failure shows a snackbar instead. The
 * category list is requested only after both observers are attached, so its first response is not
 * missed.
 */
package com.mivavik.studiodetailpage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.LayoutReportStudioBinding
import com.mivavik.app.Resource
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.Data
import com.mivavik.studiodetailpage.view.adapter.ReportAdapter
import com.mivavik.studiodetailpage.view.holder.ReportHolder

/**
 * Lists the report categories; once one is picked, the report button sends it and the thank-you
 * sheet follows.
 */
class ReportStudioBottomSheet : BottomSheetDialogFragment(), SelectedCategory {

    companion object {
        const val STUDIOID = "studioid"
        const val STUDIONAME = "studioname"

        /**
         * The arguments are read back by key: STUDIOID goes into the submit request and STUDIONAME
         * into the thank-you sheet.
         */
        fun newInstance(studioId: String, studioName: String): ReportStudioBottomSheet {
            return ReportStudioBottomSheet().apply {
                arguments = bundleOf(STUDIOID to studioId, STUDIONAME to studioName)
            }
        }
    }

    private lateinit var reportStudioBinding: LayoutReportStudioBinding
    private lateinit var studioDetailViewModel: StudioDetailViewModel
    private lateinit var reportAdapter: ReportAdapter
    /**
     * Set only by selectedCategory and null until then.
     */
    private var reportCategory: Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is built, so it has to run in onCreate.
        setStyle(STYLE_NORMAL, R.style.followerStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        reportStudioBinding = LayoutReportStudioBinding.inflate(inflater, container, false)
        return reportStudioBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this sheet, and the factory gives it a new StudioDetailRepository, so it is
        // not the studio page's ViewModel.
        studioDetailViewModel =
            ViewModelProvider(this, StudioDetailViewModelFactory())[StudioDetailViewModel::class.java]
        // ReportHolder.selectedPosition is a shared field that outlives this sheet, so it is set
        // back to -1 each time the view is created.
        ReportHolder.selectedPosition = -1
        reportAdapter = ReportAdapter(requireContext(), arrayListOf(), studioDetailViewModel, this)
        reportStudioBinding.rvReport.layoutManager = LinearLayoutManager(context)
        reportStudioBinding.rvReport.adapter = reportAdapter
        reportStudioBinding.reportStudioButton.isEnabled = false
        reportStudioBinding.reportStudioButton.setOnClickListener {
            // The id is turned into text and parsed as a double, so "3" and 3.0 both become 3. A
            // null category gives the text "null", which parses to a null category.
            studioDetailViewModel.hitReportSubmit(
                arguments?.getString(STUDIOID), reportCategory?.id.toString().toDoubleOrNull()?.toInt()
            )
        }
        // The shimmer stays until the first list response arrives, whatever its status.
        reportStudioBinding.followerShimmer.visibility = View.VISIBLE
        studioDetailViewModel.getReportStudioApiResponse().observe(viewLifecycleOwner) {
            reportStudioBinding.followerShimmer.visibility = View.GONE
            // Only a 200 replaces the rows, and the list is cleared first so that a repeated
            // emission does not append the categories twice.
            if (it?.errorResponse?.code() == 200) {
                reportAdapter.clearData()
                reportAdapter.updateApiData(it.data?.response?.resData)
            }
        }
        studioDetailViewModel.getReportSubmitApiResponse().observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 200) {
                // Shown on the parent's manager, so it is not one of this sheet's child fragments
                // when dismiss runs right after.
                ThankyouBottomSheet.newInstance(reportCategory?.title, arguments?.getString(STUDIONAME), false)
                    .show(parentFragmentManager, "thankyou")
                dismiss()
            } else if (it?.status == Resource.ErrorStatus.ERROR || it?.status == Resource.ErrorStatus.FAILURE) {
                // Falls back to the HTTP error message when the Resource carries no message of its
                // own.
                snackBarBuilder(context, "failure", it.message ?: it.errorResponse?.message())
            }
        }
        studioDetailViewModel.hitReportStudioList()
    }

    /**
     * Called by ReportAdapter when a row is picked; position is not used here. This is the only
     * place in this sheet that enables the report button.
     */
    override fun selectedCategory(reportCategory: Data?, position: Int) {
        this.reportCategory = reportCategory
        reportStudioBinding.reportStudioButton.isEnabled = true
    }
}
