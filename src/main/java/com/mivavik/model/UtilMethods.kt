package com.mivavik.model

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Emptiness checks for values of any type: null is empty, and so are an empty text, collection,
 * map or array. Any other non-null value counts as not empty.
 */
@OptIn(ExperimentalContracts::class)
object UtilMethods {

    fun isNotEmpty(value: Any?): Boolean {
        contract { returns(true) implies (value != null) }
        return when (value) {
            null -> false
            is CharSequence -> value.isNotEmpty()
            is Collection<*> -> value.isNotEmpty()
            is Map<*, *> -> value.isNotEmpty()
            is Array<*> -> value.isNotEmpty()
            else -> true
        }
    }

    fun isEmpty(value: Any?): Boolean {
        contract { returns(false) implies (value != null) }
        return !isNotEmpty(value)
    }
}
