/*
 * Callback invoked on a coin package tap, passing no arguments.
 */
package com.mivavik.payment.interfaces

interface CoinPackageInterface {
    fun onClickCoinPackage()
}
