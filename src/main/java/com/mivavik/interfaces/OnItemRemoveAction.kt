/*
 * Remove requests carry an id, a type and a Context, and onPaymentRedirection has an empty default
 * body.
 */
package com.mivavik.interfaces

import android.content.Context

interface OnItemRemoveAction {
    fun onItemRemovedClicked(id: String, type: String, context: Context)
    fun onPaymentRedirection(position : Int){}
}
