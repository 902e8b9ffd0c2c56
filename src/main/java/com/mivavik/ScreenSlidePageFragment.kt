package com.mivavik

/**
 * Argument key "page". Writers and readers of the argument must use the same key.
 */
const val ARG_PAGE = "page"
