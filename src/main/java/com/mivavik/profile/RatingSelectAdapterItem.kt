/*
 * Callback contract for reacting to a rating item click by its integer id.
 */
package com.mivavik.profile

interface RatingSelectAdapterItem {
    fun onItemClicked(id: Int)
}
