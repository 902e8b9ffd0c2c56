package com.mivavik.studiodetailpage.view

import com.mivavik.model.Data

/**
 * Receives the report category the user picked in the report list.
 */
interface SelectedCategory {
    fun selectedCategory(reportCategory: Data?, position: Int)
}
