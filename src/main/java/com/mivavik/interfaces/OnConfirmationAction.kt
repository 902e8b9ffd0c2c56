/*
 * Single callback that takes no arguments, which an implementer uses to run a confirmed action.
 */
package com.mivavik.interfaces

interface OnConfirmationAction {
    fun onConfirmationAction()
}
