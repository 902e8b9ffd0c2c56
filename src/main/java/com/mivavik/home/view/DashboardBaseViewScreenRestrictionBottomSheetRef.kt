/*
 * Bound mutable property reference to one DashboardBaseView's screenRestrictionBottomSheet. Both
 * get and set pass straight through to the receiver given at construction, so the reference stays
 * tied to that single view instance.
 */
package com.mivavik.home.view

import com.mivavik.shodetailpage.view.ScreenRestrictionDialog

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class DashboardBaseViewScreenRestrictionBottomSheetRef(receiver: DashboardBaseView) :
    MutablePropertyReference0Impl(
        receiver,
        DashboardBaseView::class.java,
        "screenRestrictionBottomSheet",
        "getScreenRestrictionBottomSheet()Lcom/mivavik/shodetailpage/view/ScreenRestrictionDialog;",
        0
    ) {

    // Reading an uninitialized lateinit property throws UninitializedPropertyAccessException
    override fun get(): Any? {
        return (boundReceiver as DashboardBaseView).screenRestrictionBottomSheet
    }

    /**
     * A value that is not a ScreenRestrictionDialog, null included, makes the cast throw before
     * anything is assigned.
     */
    override fun set(value: Any?) {
        (boundReceiver as DashboardBaseView).screenRestrictionBottomSheet = value as ScreenRestrictionDialog
    }
}
