/*
 * Callback from the coupon list when a coupon's apply area is tapped.
 */
package com.mivavik.coupon

interface OnClickActionCoupon {

    fun onCouponClicked(amount: String, couponCode: String, couponAmount: Int)

}
