/*
 * Applies a subscription-details reply to the dashboard. On success it records in AppController
 * whether the user is subscribed, replaces DashboardBaseView.subscriptionList when a list is
 * present, and shows the crown badge only for a confirmed subscription. On a non-success status it
 * retitles a bottom-navigation item with the subscribe string instead. Both branches read
 * DashboardBaseView.dashboardBaseView, so that view must be set before the reply arrives.
 */
package com.mivavik.home.view

import android.view.View
import android.widget.LinearLayout

import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.model.Subscription
import com.mivavik.shodetailpage.model.DetailsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardBaseViewSubscriptionDetailsCallback : Callback<DetailsResponse> {

    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
        if (response.isSuccessful) {
            try {
                val isUserSubscribed =
                    response.body()?.response?.subscriptionList?.userSubscription?.isUserSubscribed
                // Null is stored as is, so readers of isUserSubscribed must handle three states.
                AppController.setUserSubscribed(isUserSubscribed)
                response.body()?.response?.subscriptionList?.subscriptions?.let {
                    // The list is kept only when present; a null list leaves the previous
                    // subscriptionList in place.
                    DashboardBaseView.subscriptionList = it as ArrayList<Subscription>
                }
                Logger().logInfo("isUserSubscribed $isUserSubscribed")

                val view = DashboardBaseView.dashboardBaseView.naviView.findViewById<LinearLayout>(R.id.crown_badge)
                // Null and false both hide the badge.
                if (isUserSubscribed == true)
                    view.visibility = View.VISIBLE
                else
                    view.visibility = View.GONE
            } catch (exception: Exception) {
                exception.run {
                    Logger().logError(this)
                }
            }
        } else {
            val menu = DashboardBaseView.dashboardBaseView.bottomNavigationView.menu
            // Index 3 is the fourth menu item; this branch sits outside any try block, so an
            // exception here is not logged.
            val profileTabMenuItem = menu.getItem(3)
            profileTabMenuItem.setTitle(
                AppController.getInstance()
                    .getString(R.string.subscribe)
            )
        }

    }

    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
    }


}
