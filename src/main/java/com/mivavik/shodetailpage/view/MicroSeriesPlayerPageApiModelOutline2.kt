/*
 * Declares an empty abstract type with no members or behaviour.
 */
package com.mivavik.shodetailpage.view

abstract /* synthetic */ class MicroSeriesPlayerPageApiModelOutline2
