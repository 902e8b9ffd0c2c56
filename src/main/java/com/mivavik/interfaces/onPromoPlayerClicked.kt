/*
 * Passes a clicked promo's Data and a nullable Double named showHide to the implementer.
 */
package com.mivavik.interfaces

import com.mivavik.model.Data

interface onPromoPlayerClicked{
     fun onClickPromoPlayer(promoDetails: Data, showHide: Double?)
}
