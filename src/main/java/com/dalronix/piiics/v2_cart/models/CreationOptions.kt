/*
 * Maps each product or option constant to its fixed serverName string.
 */
package com.dalronix.piiics.v2_cart.models

enum class CreationOptions(val serverName: String) {
    PRODUCT_PHOTO_BOOK("book_standard"),
    PRODUCT_PRINTS_10_X_10("print_standard_10x10"),
    PRODUCT_PRINTS_10_X_15("print_standard_10x15"),
    /**
     * Only these two server names start with a capital letter; the rest are lowercase.
     */
    BACKGROUND("Background"),
    STICKER("Sticker"),
    BOOK_NOT_SHINY("book_notshiny_option"),
    BOOK_REMOVE_LOGO("book_remove_logo_option"),
    BOOK_VARNISHED("book_varnished_option"),
    BOOK_EXTRA_PAGE("book_extra_page_option"),
    BOOK_PRESTIGE("book_prestige_option"),
    DESIGN_CUSTOMIZATION("enable_design_customization_option")
}
