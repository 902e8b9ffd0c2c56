/*
 * Callbacks for feeler events, carrying either a type code with second offsets, one selected item,
 * or the full list.
 */
package com.mivavik.interfaces

import com.mivavik.model.Data
import com.mivavik.model.Feelers

interface OnFeelersClicked {
    fun onFeelersClicked(feelType: Int, seconds: List<Int>)
    fun onFeelerListItemSelected(data: Data)
    fun onFeelerListAllItemSelected(data: List<Feelers>)
}
