/*
 * Retrofit callback that decides where to go after a show-details request: open the page, show a
 * restriction bottom sheet, or warn about age restriction. It dismisses the shared progress dialog
 * on every path. It then routes through Utils helpers with the stored genre slug, episode id and
 * source screen. A network failure or a non-2xx reply falls back to treating the show as type 6.
 */
package com.mivavik.app

import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * loadingProgressbar is a Ref, so the dialog dismissed is the one its element points at when the
 * reply arrives, not when the callback was built.
 */
class CheckMicroSeriesDetailCallback(
    private val loadingProgressbar: Ref.ObjectRef<ProgressDialogDarkBackground>,
    private val genreSlug: String,
    private val episodeId: String?,
    private val sourceScreen: String,
    private val onClickActionAdapterItem: OnClickActionAdapterItem?,
    private val onClickActionReplaceFragment: OnClickActionReplaceFragment?
) : Callback<DetailsResponse> {
    // Show type 6 is the micro-series type checked by this callback
    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
        loadingProgressbar.element.dismiss()
        // On failure, the type-6 page is built without a details response and handed only to
        // onClickActionAdapterItem. onClickActionReplaceFragment is not used here, and nothing
        // opens if either the fragment or that listener is null.
        val fragment = Utils.detailPageRedirection(
            6, genreSlug, null, episodeId, sourceScreen
        )
        fragment?.let { onClickActionAdapterItem?.onItemClicked(it) }
    }

    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
        if (response.isSuccessful) {
            loadingProgressbar.element.dismiss()
            // Age-restricted content only shows a snackbar on the dashboard's parent view and
            // opens no page.
            if (response.body()?.response?.isAgeRestrictedContent == true) {
                SimpleCustomSnackbar.make(
                    DashboardBaseView.dashboardBaseView.parent,
                    DashboardBaseView.activity?.getString(R.string.maturity_txt).toString(),
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(AppController.getInstance(), R.color.black_1)
                )?.show()
            } else {
                val detailsResponse = Resource.successResp(response).data
                // For example, shoType 6 goes to the restriction bottom sheet with the full
                // response. Any other type, including null from a missing body, goes straight to
                // redirectionFragment.
                if (detailsResponse?.response?.resShoDetails?.shoType == 6) {
                    Utils.restrictionBottomSheet(
                        Resource.successResp(response),
                        genreSlug,
                        onClickActionAdapterItem,
                        onClickActionReplaceFragment,
                        episodeId,
                        sourceScreen
                    )
                } else {
                    Utils.redirectionFragment(
                        onClickActionAdapterItem,
                        onClickActionReplaceFragment,
                        detailsResponse?.response?.resShoDetails?.shoType,
                        genreSlug,
                        null,
                        episodeId,
                        sourceScreen
                    )
                }
            }
        } else {
            Utils.redirectionFragment(
                onClickActionAdapterItem,
                onClickActionReplaceFragment,
                6,
                genreSlug,
                null,
                episodeId,
                sourceScreen
            )
            loadingProgressbar.element.dismiss()
        }
    }
}
