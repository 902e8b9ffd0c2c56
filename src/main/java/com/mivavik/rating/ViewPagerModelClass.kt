/*
 * Holds a title, a count as text, and an integer type.
 */
package com.mivavik.rating

data class ViewPagerModelClass(val title: String, val count: String, val type: Int)
