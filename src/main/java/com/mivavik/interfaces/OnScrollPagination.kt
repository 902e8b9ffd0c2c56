/*
 * Single callback that takes no arguments, which asks the implementer to paginate.
 */
package com.mivavik.interfaces

interface OnScrollPagination {
    fun onPaginate()
}
