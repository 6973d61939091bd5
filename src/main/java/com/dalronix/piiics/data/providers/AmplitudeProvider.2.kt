package com.dalronix.piiics.data.providers

/**
 * Holds the analytics event definitions. Every event is a data class whose fields have defaults,
 * so it can be built with no arguments. Because the base is sealed, a when over AmplitudeEvent can
 * cover every case without an else branch.
 */
class AmplitudeProvider(
) {

    // Each analytics event carries an event name [value] and a description [value2]
    sealed class AmplitudeEvent(value: String, value2: String) {

        // Home page [value]:home_prints_open  [value2]: user opens product page for prints
        data class OpenPrintProductPage(
            val value: String = "home_prints_open",
            val value2: String = "- user opens product page for prints"
        ) : AmplitudeEvent(value, value2)

        /**
         * Home page [value]:home_books_open, sent when the user opens the product page for books.
         * The base constructor takes value and value2 without val, so the base type exposes
         * neither field. They can only be read from the subclass properties.
         */
        data class OpenAlbumProductPage(
            val value: String = "home_books_open",
            val value2: String = "- user opens product page for books"
        ) : AmplitudeEvent(value, value2)

        /**
         * Home page [value]:home_box_open, sent when the user opens the box product page.
         */
        data class OpenBoxProductPage(
            val value: String = "home_box_open",
            val value2: String = "- user opens product page for books"
        ) : AmplitudeEvent(value, value2)


        // [value]:home_continue_last_creation_new_prints [value2]: user creates a new print from a pop up
        data class OpenPrintProductPageAsNewCreationFromDialog(
            val value: String = "home_continue_last_creation_new_prints",
            val value2: String = " user selects creating of a new creation on the pop up "
        ) : AmplitudeEvent(value, value2)

        // [value]:home_continue_last_creation_new_books [value2]:user creates a new book from a pop up
        data class OpenAlbumProductPageAsNewCreationFromDialog(
            val value: String = "home_continue_last_creation_new_books",
            val value2: String = " user selects creating of a new creation on the pop up "
        ) : AmplitudeEvent(value, value2)

        // Product page [value]:prints_next  [value2]: user proceeds from product page to picker
        data class ProductPageClickNextPrint(
            val value: String = "prints_next",
            val value2: String = "from product page prints proceeds to picker"
        ) : AmplitudeEvent(value, value2)

        // [value]:books_next  [value2]: from product page books proceeds to picker
        data class ProductPageClickNextAlbum(
            val value: String = "books_next",
            val value2: String = "from product page books proceeds to picker"
        ) : AmplitudeEvent(value, value2)

        // [value]:box_next  [value2]: from product page books proceeds to picker
        data class ProductPageClickNextBox(
            val value: String = "box_next",
            val value2: String = "from product page books proceeds to picker"
        ) : AmplitudeEvent(value, value2)


    }

}
