/*
 * Callback for a see-all click, given the studio detail binding, which may be null.
 */
package com.mivavik.studiodetailpage.view

import com.solvofen.databinding.FragmentStudioDetailBaseViewBinding

interface OnClickEmptySeeAll {
  fun onClickSeeAll(studioDetailBaseViewBinding:  FragmentStudioDetailBaseViewBinding?)
}
