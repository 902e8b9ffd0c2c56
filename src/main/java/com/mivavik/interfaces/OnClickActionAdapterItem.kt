/*
 * Only onItemClicked must be implemented. The other three methods have empty default bodies and do
 * nothing unless overridden.
 */
package com.mivavik.interfaces

import androidx.fragment.app.Fragment

import com.mivavik.model.Data

interface OnClickActionAdapterItem {
    fun onItemClicked(fragment: Fragment)
    fun onItemPayment(fragment: Fragment) {}
    fun onItemEditComment(data: Data) {}
    fun onItemSubscriptionClick(){}
}
