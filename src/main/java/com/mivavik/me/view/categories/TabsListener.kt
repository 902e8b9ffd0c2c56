/*
 * Single callback reporting the position of a clicked tab.
 */
package com.mivavik.me.view.categories

interface TabsListener {
    fun tabClicked(position: Int)
}
