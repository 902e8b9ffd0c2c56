package com.mivavik.app

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.view.View
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import com.solvofen.R
import com.mivavik.extentions.addToastMessage
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.model.Data
import com.mivavik.payment.model.PaymentDetailsResponse
import com.mivavik.payment.view.ProceedToPayBottomSheet
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.server.RestClient
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.view.MicroSeriesPlayerPage
import com.mivavik.shodetailpage.view.MicroSeriesRestrictionBottomSheet
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.CustomTypefaceSpan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Utils {

    companion object {

        fun <T> onPaymentErrorCustomSnakbar(view: View, context: Activity, response: Response<T>) {
            val httpClient = OkHttpClient.Builder()
            val retrofit = RestClient.getRetrofit(httpClient)
            // The error body is parsed with this converter as a PaymentDetailsResponse, whatever T
            // the failed call expected.
            val converter = retrofit.responseBodyConverter<PaymentDetailsResponse>(
                PaymentDetailsResponse::class.java, arrayOfNulls<Annotation>(0)
            )

            // Server errors 500 and 404 skip body parsing and show the status code with the HTTP
            // reason phrase, e.g. "404 Not Found".
            if (response.code() == 500 || response.code() == 404) {
                val message = "${response.code()} ${response.message()}"
                addToastMessage(context, message, view)
            } else {
                try {
                    val err: PaymentDetailsResponse? = converter.convert(response.errorBody())

                    // A 401 in the parsed body logs the user out and asks for the login bottom
                    // sheet before the body's message is shown.
                    if (err != null && err.statusCode.equals(401)) {
                        logoutUser(context, view, true)
                        addToastMessage(context, err.message, view)
                    } else {
                        // Any other parsed error is shown only when it carries a status code; a
                        // null body or a null statusCode shows nothing.
                        err?.statusCode?.let {
                            addToastMessage(context, err.message, view)
                        }
                    }
                } catch (exception: Exception) {
                    Logger().logError(exception)
                    val string = context.getString(R.string.something_went_wrong)
                    addToastMessage(context, string, view)
                }
            }
        }

        fun spannableStringBuilder(
            context: Context?,
            title: String?,
            eachSeasonEpisodesLength: Int
        ): SpannableStringBuilder {
            val ssb = SpannableStringBuilder()
            if (title != null) {
                ssb.append(title)
            }
            // Only counts above 1 take the plural string, so 0 and 1 both use the singular. For a
            // count of 3 the suffix is " (3 " + the episodes string + ")".
            val spaceSpan = if (eachSeasonEpisodesLength > 1) {
                SpannableString(" (" + eachSeasonEpisodesLength + " " + (if (context != null) context.getString(R.string.episodes) else null) + ")")
            } else {
                SpannableString(" (" + eachSeasonEpisodesLength + " " + (if (context != null) context.getString(R.string.episode) else null) + ")")
            }
            if (context != null) {
                // The span covers the whole suffix, including the leading space and parentheses,
                // so the title keeps its own styling.
                spaceSpan.setSpan(
                    CustomTypefaceSpan(
                        "",
                        color = ContextCompat.getColor(
                            context,
                            R.color.episode_duration_text
                        ),
                        ResourcesCompat.getFont(context, R.font.sofia_pro_regular)!!,
                        false,
                        12F
                    ), 0, spaceSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            ssb.append(spaceSpan).toString()
            return ssb
        }

        fun episodeStringBuilder(
            context: Context?,
            eachSeasonEpisodesLength: Int
        ): SpannableStringBuilder {
            val ssb = SpannableStringBuilder()
            // Unlike spannableStringBuilder, the label comes first and only the count is styled,
            // e.g. the episodes string followed by " (3)".
            val spaceSpan = if (eachSeasonEpisodesLength > 1) {
                ssb.append(if (context != null) context.getString(R.string.episodes) else null)
                SpannableString(" ($eachSeasonEpisodesLength)")
            } else {
                ssb.append(if (context != null) context.getString(R.string.episode) else null)
                SpannableString(" ($eachSeasonEpisodesLength)")
            }
            if (context != null) {
                spaceSpan.setSpan(
                    CustomTypefaceSpan(
                        "",
                        color = ContextCompat.getColor(
                            context,
                            R.color.episode_duration_text
                        ),
                        ResourcesCompat.getFont(context, R.font.sofia_pro_regular)!!,
                        false,
                        12F
                    ), 0, spaceSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            ssb.append(spaceSpan).toString()
            return ssb
        }

        fun logoutUser(
            context: Activity,
            view: View,
            isLoginBottomSheetRequired: Boolean,
            deviceRestricted: Boolean = false,
            showToastMessage: Boolean = false,
        ) {
            // This returns at once. The logout runs in a coroutine that starts on Main and is not
            // bound to the activity's lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                hitLogoutApi(
                    context,
                    view,
                    isLoginBottomSheetRequired,
                    deviceRestricted,
                    showToastMessage
                )
            }
        }

        @OptIn(UnstableApi::class)
        fun detailPageRedirection(
            shoType: Int?,
            genreSlug: String,
            data: Data?,
            episodeId: String?,
            sourceScreen: String
        ): Fragment {
            // shoType is not used. Every call yields a MicroSeriesPlayerPage.
            return MicroSeriesPlayerPage.newInstance(genreSlug, data, episodeId, sourceScreen)
        }

        fun checkMicroSeriesRedirection(
            shoType: Int?,
            genreSlug: String,
            episodeId: String? = null,
            onClickActionAdapterItem: OnClickActionAdapterItem? = null,
            onClickActionReplaceFragment: OnClickActionReplaceFragment? = null,
            isPlayerPage: Boolean,
            sourceScreen: String
        ) {
            // shoType is not passed on. The route is decided from the fetched details instead.
            checkMicroSeriesDetail(
                genreSlug,
                onClickActionAdapterItem,
                onClickActionReplaceFragment,
                episodeId,
                isPlayerPage,
                sourceScreen
            )
        }

        fun redirectionFragment(
            onClickActionAdapterItem: OnClickActionAdapterItem?,
            onClickActionReplaceFragment: OnClickActionReplaceFragment?,
            shoType: Int?,
            genreSlug: String,
            data: Data?,
            episodeId: String?,
            sourceScreen: String
        ) {
            // The adapter-item callback takes precedence. If both callbacks are null, nothing is
            // opened.
            if (onClickActionAdapterItem != null) {
                val fragment = detailPageRedirection(shoType, genreSlug, data, episodeId, sourceScreen)
                onClickActionAdapterItem.onItemClicked(fragment)
            } else if (onClickActionReplaceFragment != null) {
                val fragment = detailPageRedirection(shoType, genreSlug, data, episodeId, sourceScreen)
                onClickActionReplaceFragment.onItemClicked(fragment)
            }
        }

        fun checkMicroSeriesDetail(
            genreSlug: String,
            onClickActionAdapterItem: OnClickActionAdapterItem?,
            onClickActionReplaceFragment: OnClickActionReplaceFragment?,
            episodeId: String?,
            isPlayerPage: Boolean,
            sourceScreen: String
        ) {
            // DashboardBaseView.activity must be non-null here. The dialog is hidden in both
            // callbacks.
            val progressDialog = ProgressDialogDarkBackground(DashboardBaseView.activity!!)
            progressDialog.showProgress()
            val detailsBySearchName: Call<DetailsResponse>? =
                AppController.restClient?.gudShoServices?.getDetailsBySearchName(genreSlug)
            detailsBySearchName?.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    progressDialog.hideProgress()
                    // A non-2xx response only hides the progress dialog and opens nothing.
                    if (response.isSuccessful) {
                        restrictionBottomSheet(
                            Resource.success(response.body()),
                            genreSlug,
                            onClickActionAdapterItem,
                            onClickActionReplaceFragment,
                            episodeId,
                            sourceScreen
                        )
                    }
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    progressDialog.hideProgress()
                }
            })
        }

        internal fun restrictionBottomSheet(
            successResp: Resource<DetailsResponse>,
            genreSlug: String,
            onClickActionAdapterItem: OnClickActionAdapterItem?,
            onClickActionReplaceFragment: OnClickActionReplaceFragment?,
            episodeId: String?,
            sourceScreen: String
        ) {
            // If the body or its details are missing, the first two branches do not match and the
            // last branch's !! throws, so resShoDetails must be present by then.
            val resShoDetails = successResp.data?.response?.resShoDetails
            if (resShoDetails?.monetization == 6 || resShoDetails?.monetization == 7) {
                // Monetization 6 or 7 opens the player page with null data rather than the fetched
                // details, and no restriction check is made.
                val page = MicroSeriesPlayerPage.newInstance(genreSlug, null, episodeId, sourceScreen)
                if (onClickActionAdapterItem != null) {
                    onClickActionAdapterItem.onItemClicked(page)
                } else if (onClickActionReplaceFragment != null) {
                    onClickActionReplaceFragment.onItemClicked(page)
                }
            } else if (resShoDetails?.monetization == 2) {
                // With monetization 2, shoType 6 opens the page directly. Other shoTypes go
                // through redirectionFragment, which builds the same page type with the same
                // arguments.
                if (resShoDetails?.shoType == 6) {
                    val page = MicroSeriesPlayerPage.newInstance(genreSlug, resShoDetails, episodeId, sourceScreen)
                    if (onClickActionAdapterItem != null) {
                        onClickActionAdapterItem.onItemClicked(page)
                    } else if (onClickActionReplaceFragment != null) {
                        onClickActionReplaceFragment.onItemClicked(page)
                    }
                } else {
                    redirectionFragment(
                        onClickActionAdapterItem, onClickActionReplaceFragment, 6, genreSlug,
                        resShoDetails, episodeId, sourceScreen
                    )
                }
            } else {
                // Open the content only when none of the restrictions apply
                if (!resShoDetails!!.isProxy && !resShoDetails.isGeoRestricted && resShoDetails.monetization != 4
                    && (!resShoDetails.scheduled || resShoDetails.isAllowed != 0)
                    && (!resShoDetails.scheduled || resShoDetails.monetization != 5)
                    && ((resShoDetails.monetization != 9 && resShoDetails.monetization != 8)
                            || resShoDetails.isAllowed != 0)
                ) {
                    redirectionFragment(
                        onClickActionAdapterItem, onClickActionReplaceFragment, 6, genreSlug,
                        resShoDetails, episodeId, sourceScreen
                    )
                } else {
                    // The sheet is shown when the item is proxied or geo-restricted, or has
                    // monetization 4. It is also shown when it is scheduled with isAllowed 0 or
                    // monetization 5, or has monetization 8 or 9 with isAllowed 0.
                    openRestrictionBottomSheet(resShoDetails, onClickActionAdapterItem, onClickActionReplaceFragment)
                }
            }
        }

        private fun razorPayRedirection(
            onClickActionAdapterItem: OnClickActionAdapterItem?,
            onClickActionReplaceFragment: OnClickActionReplaceFragment?,
            shoDetailData: Data,
        ) {
            Log.e("ivProfileImage2", shoDetailData.toString())
            // As in redirectionFragment, the adapter-item callback wins, and nothing happens when
            // both are null.
            if (onClickActionAdapterItem != null) {
                onClickActionAdapterItem.onItemClicked(
                    TransparentPaymentFragment.newInstance(
                        shoDetailData, false, isVideo = false, false, isYoutubeSeries = false
                    )
                )
            } else if (onClickActionReplaceFragment != null) {
                onClickActionReplaceFragment.onItemClicked(
                    TransparentPaymentFragment.newInstance(
                        shoDetailData,
                        false,
                        isVideo = false,
                        false,
                        isYoutubeSeries = false
                    )
                )
            }
        }

        /*Stripe Donation Payment*/
        private fun stripePaymentRedirection(
            shoDetailData: Data?,
        ) {
            // newInstance must return non-null, and the activity and its supportFragmentManager
            // must exist, or the !! operators throw.
            val proceedToPayBottomSheet = ProceedToPayBottomSheet.newInstance(
                shoDetailData, false, "", 0, "", true, com.mivavik.home.view.DashboardBaseView.donationPayment
            )!!
            proceedToPayBottomSheet.setSeriesData(shoDetailData?.pid, shoDetailData?.slug)
            proceedToPayBottomSheet.show(
                com.mivavik.home.view.DashboardBaseView.activity?.supportFragmentManager!!,
                "tag"
            )
        }

        private fun openRestrictionBottomSheet(
            data: Data,
            onClickActionAdapterItem: OnClickActionAdapterItem?,
            onClickActionReplaceFragment: OnClickActionReplaceFragment?
        ) {
            val bottomSheetDialogFragment = MicroSeriesRestrictionBottomSheet.newInstance(
                data,
                onClickActionAdapterItem,
                onClickActionReplaceFragment
            )!!
            // Without an activity or fragment manager the sheet is built but never shown.
            com.mivavik.home.view.DashboardBaseView.activity?.supportFragmentManager?.let {
                bottomSheetDialogFragment.show(
                    it,
                    "add_to_album"
                )
            }
        }


        @OptIn(UnstableApi::class)
        suspend fun hitLogoutApi(
            context: Activity,
            view: View,
            isLoginBottomSheetRequired: Boolean,
            deviceRestricted: Boolean = false,
            showToastMessage: Boolean
        ) {

            // The logout body runs on the IO dispatcher, so anything in it that touches views must
            // go back to the UI thread.
            withContext(Dispatchers.IO) {
                hitLogoutApiBody(
                    context,
                    deviceRestricted,
                    showToastMessage,
                    isLoginBottomSheetRequired,
                    view
                )
            }
        }

        internal fun loggedOutToastMessage(
            context: Activity,
            deviceRestricted: Boolean,
            showToastMessage: Boolean
        ) {
            // runOnUiThread runs the release at once on the main thread and posts it otherwise, so
            // the player is always released on the main thread.
            context.runOnUiThread { AudioPlayerManager.releasePlayer() }
            // deviceRestricted with showToastMessage shows the session-expired message, and
            // deviceRestricted alone shows the user-block message. Otherwise a logout success
            // message is shown. The context must be an AppCompatActivity or the cast throws.
            if (deviceRestricted) {
                if (showToastMessage) {
                    snackBarBuilder(
                        context as AppCompatActivity,
                        "failure",
                        context.getString(R.string.session_expired)
                    )
                } else {
                    snackBarBuilder(
                        context as AppCompatActivity,
                        "failure",
                        context.getString(R.string.user_block)
                    )
                }
            } else {
                snackBarBuilder(
                    context as AppCompatActivity,
                    "success",
                    context.getString(R.string.logout_successfully)
                )
            }
        }

        /** if all objects are not null in given array proceed with this [closure] */
        fun <T : Any> ifNotNull(vararg elements: T?, closure: (List<T>) -> Unit) {
            // With no elements, all() is true and the closure runs with an empty list. For (a,
            // null) it does not run. For (a, b) it gets [a, b].
            val allAreNotNull = elements.all { element -> element != null }
            if (allAreNotNull.not()) return
            closure(elements.filterNotNull())
        }

        /**
         * Only the chosen branch is evaluated, so the other lambda's side effects never run.
         */
        fun <T> checkResponse(predicate: () -> Boolean, trueCase: () -> T, falseCase: () -> T): T {
            return if (predicate()) trueCase() else falseCase()
        }

        // Intentionally does nothing
        fun e(tag: String, cause: Throwable) {
        }
    }
}
