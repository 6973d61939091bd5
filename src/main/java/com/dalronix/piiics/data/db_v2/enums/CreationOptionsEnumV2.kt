/*
 * Pairs each creation option with an integer index, running 1 through 7 with no 0, and a
 * serverName string; the album options and the design-mode option share this one enum.
 */
package com.dalronix.piiics.data.db_v2.enums

enum class CreationOptionsEnumV2(val index: Int, val serverName: String) {
    ALBUM_EXTRA_PAGE(1, "book_extra_page_option"),
    ALBUM_REMOVE_LOGO(2, "book_remove_logo_option"),
    ALBUM_PRESTIGE(3, "book_prestige_option"),
    ALBUM_NOT_SHINY(4, "book_notshiny_option"),
    ALBUM_VARNISHED(5, "book_varnished_option"),
    CREATION_DESIGN_MODE(6, "enable_design_customization_option"),
    ALBUM_BASE_PRICE(7, "book_initial_options_free");
}
