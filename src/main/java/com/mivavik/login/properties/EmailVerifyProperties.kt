/*
 * Pairs a nullable email with a non-null otp string.
 */
package com.mivavik.login.properties

data class EmailVerifyProperties(var email:String?,var otp:String)
