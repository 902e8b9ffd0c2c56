/*
 * Reports which coin plan Data or Subscription was clicked, together with its list position.
 */
package com.mivavik.interfaces

import com.mivavik.model.Data
import com.mivavik.model.Subscription

interface OnClickCoinPlains {
    fun onClickCoinPlains(data: Data, position: Int)
    fun onClickSubscriptionPlains(data: Subscription, position: Int)
}
