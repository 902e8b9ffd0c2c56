/*
 * Callback contract with one method that takes no arguments, which an implementer uses to react to
 * an invite dialog event.
 */
package com.mivavik.interfaces

interface EmailInviteInterface {
    fun inviteDialogInterface()
}
