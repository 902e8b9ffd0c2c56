package com.mivavik.profile.model

/**
 * One row of the maturity rating list: the rating id (1-4), its label and whether it is ticked.
 */
class MaturityData {
    var id: Int? = null
    var title: String? = null
    var checked: Boolean = false
}
