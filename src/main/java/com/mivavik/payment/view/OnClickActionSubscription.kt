/*
 * Declares a click callback that receives two subscriptions and a position.
 */
package com.mivavik.payment.view

import com.mivavik.model.Subscription

interface OnClickActionSubscription{
    fun onClicked(data: Subscription, userSubscription:Subscription, position: Int)

}
