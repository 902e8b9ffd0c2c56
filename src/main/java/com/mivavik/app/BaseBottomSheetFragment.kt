package com.mivavik.app

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Common parent of the app's bottom sheets (payment, guest info, audio/subtitle tracks), so
 * callers can hold any of them as one type and show or dismiss it.
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment()
