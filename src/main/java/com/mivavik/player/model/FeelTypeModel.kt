/*
 * Pairs a feel type code with its list of mapped integers.
 */
package com.mivavik.player.model

data class FeelTypeModel(val feelType: Int, val feelMapper: List<Int>)
