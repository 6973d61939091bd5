package com.dalronix.piiics.data.providers

class AmplitudeProvider {

    // Analytics events: each carries an event name and a description, with defaults per event.
    sealed class AmplitudeEvent(name: String, description: String) {

        /**
         * As data classes with all-default fields, two instances built with no arguments are equal
         * and share a hashCode.
         */
        data class CartOpenFromEditor(
            val value: String = "cart_editor_open",
            val value2: String = "user appears on a cart after completing creation"
        ) : AmplitudeEvent(value, value2)

        /**
         * The description string is passed as written, including its leading space.
         */
        data class CartSummaryPrintScreen(
            val value: String = "cart_order_prints",
            val value2: String = " user proceeds to summary print"
        ) : AmplitudeEvent(value, value2)

        data class CartSummaryAlbumScreen(
            val value: String = "cart_order_books",
            val value2: String = "user proceeds to summary album"
        ) : AmplitudeEvent(value, value2)

        data class CartClose(
            val value: String = "cart_close",
            val value2: String = "user closes the cart screen"
        ) : AmplitudeEvent(value, value2)

        data class CartAddPromoCodeSuccess(
            val value: String = "cart_add_promo",
            val value2: String = "user applies promo code successfully"
        ) : AmplitudeEvent(value, value2)

        data class CartAddPromoCodeFail(
            val value: String = "cart_add_promo_error",
            val value2: String = " user gets error trying to add promo code"
        ) : AmplitudeEvent(value, value2)

        /**
         * The event name uses the my_address prefix, not cart, though it is raised from the cart
         * flow.
         */
        data class CartUserInfoNotComplete(
            val value: String = "my_address_open",
            val value2: String = "- user appears on my address screen after cart"
        ) : AmplitudeEvent(value, value2)

        data class CartUserInfoSavedRemotely(
            val value: String = "my_address_completed",
            val value2: String = "-user entered valid info and it was saved"
        ) : AmplitudeEvent(value, value2)
    }
}
