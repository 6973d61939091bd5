/*
 * Callbacks an ItemHolder row makes when the user changes a cart item's copies, deletes it or
 * edits it, each carrying the item's type and commandId.
 */
package com.dalronix.piiics.v2_cart.adapter_view_holders

interface IOItemHolder {
    fun onMoreButtonClick(type: String, commandId: String, countCopies: Int)
    fun onLessButtonClick(type: String, commandId: String, countCopies: Int)
    fun onDeleteButtonClick(type: String, commandId: String)
    fun onEditButtonClick(type: String, commandId: String)
}
