/*
 * Callback taking a FragmentMoreBinding; TabViewMoreAdapter implements it to reset tabs.
 */
package com.mivavik.me.view.categories

import com.solvofen.databinding.FragmentMoreBinding

interface OnClickSeeMore {
    fun onClickSeeMore(studioDetailBaseViewBinding: FragmentMoreBinding)
}
