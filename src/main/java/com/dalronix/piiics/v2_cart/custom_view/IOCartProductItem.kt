/*
 * Callbacks a CartProductItem sends to its host: the Int methods receive the card's product type,
 * and the others receive a row's type string and commandId.
 */
package com.dalronix.piiics.v2_cart.custom_view

interface IOCartProductItem {
    fun addPromoCode(productType: Int)
    fun addMoreProducts(productType: Int)
    fun onOrderProductsClick(productType: Int)
    fun onOpenProduct(type: String, commandId: String?)
    fun onMoreButtonClick(type: String, commandId: String?, countCopies: Int)
    fun onLessButtonClick(type: String, commandId: String?, countCopies: Int)
    fun onDeleteButtonClick(type: String, commandId: String)
    fun onDeletePromoCodeButtonClick(productType: Int)
}
