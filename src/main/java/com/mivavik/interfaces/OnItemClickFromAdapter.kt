/*
 * Reports a clicked adapter row by its position, id and title.
 */
package com.mivavik.interfaces

interface OnItemClickFromAdapter {
    fun onClick(
        adapterPosition: Int,
        id: String,
        title: String
    )
}
