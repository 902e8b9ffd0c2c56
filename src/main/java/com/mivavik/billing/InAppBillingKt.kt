/*
 * Defines the internal log tag that InAppBilling uses for most of its log lines.
 */
package com.mivavik.billing

internal const val TAG_BILLING = "InAppBilling"
