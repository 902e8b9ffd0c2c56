/*
 * Two callbacks that take no arguments, one for deleting continue-watching entries and one for
 * updating pagination.
 */
package com.mivavik.interfaces

interface OnDeleteContinueWatching {
        fun deleteContinueWatching()
        fun updatePagination()
}
