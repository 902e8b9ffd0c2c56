package com.mivavik.shodetailpage.model

/**
 * A tab of a view pager: the title shown and the type that picks the page's fragment.
 */
data class ViewPagerModel(val title: String, val type: Int)
