/*
 * Holds a nullable email address as a single-field data class.
 */
package com.mivavik.login.properties

data class EmailLoginProperties(var email:String?)
