package com.mivavik.me.view.friends

import com.google.gson.annotations.SerializedName

/**
 * The body of the contact sync: the phone numbers from the device's contacts.
 */
data class ContactNumbers(@SerializedName("phone_numbers") val phoneNumbers: List<String>)
