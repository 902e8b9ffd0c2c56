/*
 * Reports a selected season by its adapter position, id and title.
 */
package com.mivavik.interfaces

interface OnSeasonSelected{
    fun onSeasonTitleSelected(
        adapterPosition: Int,
        id: String,
        title: String
    )
}
