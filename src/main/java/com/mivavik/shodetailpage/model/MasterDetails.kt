package com.mivavik.shodetailpage.model

import java.io.Serializable

/**
 * An entry of a title's "masterDetails" list. No screen reads its fields; it only has to be
 * Serializable, like the Data that holds it.
 */
class MasterDetails : Serializable
