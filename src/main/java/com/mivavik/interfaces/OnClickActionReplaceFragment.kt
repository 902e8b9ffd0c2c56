/*
 * Callback contract for fragment navigation and request failures, where only onItemPayment has an
 * empty default and onApiFailure is generic so that it accepts a Retrofit Call of any type.
 */
package com.mivavik.interfaces

import android.os.Bundle

import androidx.fragment.app.Fragment

import retrofit2.Call

interface OnClickActionReplaceFragment {
    fun onItemClicked(fragment: Fragment)
    fun onItemPayment(fragment: Fragment){}
    fun onInternetFailure(message: String?)
    fun <T> onApiFailure(call: Call<T>)
    fun onItemClickedAddFragmentWithAnimationTransition(fragment: Fragment, bundle: Bundle?)
}
