package com.mivavik.reeliesdrama.util

/**
 * Returns [originalLabel] for the first audio track when its name is blank, undefined ("und"/"null")
 * or a generic "Audio track 1" label; otherwise returns [rawName].
 */
fun resolveAudioTrackDisplayName(
    rawName: String,
    trackType: Int,
    position: Int,
    originalLabel: String,
): String {
    // 1 is the audio track type
    if (trackType != 1) return rawName
    // Tracks after the first keep their raw names, even blank ones.
    if (position != 0) return rawName
    // These are whole-name checks in any case, so only a name equal to "und" or "null" falls back to
    // the original label.
    val isUsable = rawName.isNotBlank() &&
        !rawName.equals("und", ignoreCase = true) &&
        !rawName.equals("null", ignoreCase = true) &&
        !rawName.matches(Regex("(?i)audio\\s*track\\s*#?1"))
    return if (!isUsable) originalLabel else rawName
}
