package com.dalronix.piiics.data.providers

// Nested AmplitudeEvent types, each an event name and a description with
// default text for one tracked screen or action.
object AmplitudeProvider {
    /**
     * Each subclass overrides both properties and passes them on to this constructor, so value and
     * value2 read the same whether reached through the base type or the subclass.
     */
    sealed class AmplitudeEvent(open val value: String, open val value2: String) {

        /**
         * Data class equality and hashCode cover both value and value2, so two instances built
         * with the defaults are equal, while one given a different value is not.
         */
        data class ProductPageClickShippingPrint(
            override val value: String = "prints_shipping",
            override val value2: String = "view shipping details on Prints product page"
        ) : AmplitudeEvent(value, value2)

        data class ProductPageClickShippingAlbum(
            override val value: String = "books_shipping",
            override val value2: String = "view shipping details on Books product page"
        ) : AmplitudeEvent(value, value2)

        /**
         * Each default can be overridden at construction, so callers may send another name or
         * description under the same event type.
         */
        data class PickerOpen(
            override val value: String = "picker_open",
            override val value2: String = "user appears on picker screen"
        ) : AmplitudeEvent(value, value2)

        data class PickerPermissionLocal(
            override val value: String = "picker_local_allowed",
            override val value2: String = "user allows the app access to local storage"
        ) : AmplitudeEvent(value, value2)

        data class PickerSourceLocalClick(
            override val value: String = "picker_local_open",
            override val value2: String = "user choose one source of photos and proceeds to the editor"
        ) : AmplitudeEvent(value, value2)

        data class PickerPermissionFB(
            override val value: String = "picker_fb_allowed",
            override val value2: String = "user allows the app access to FB "
        ) : AmplitudeEvent(value, value2)

        data class PickerSourceLocalFB(
            override val value: String = "picker_fb_open",
            override val value2: String = "user appears on a picker with FB source"
        ) : AmplitudeEvent(value, value2)

        data class PickerPermissionGP(
            override val value: String = "picker_gp_open",
            override val value2: String = "user appears on a picker with Google.Photos source"
        ) : AmplitudeEvent(value, value2)

        data class PickerSourceLocalGP(
            override val value: String = "picker_gp_open",
            override val value2: String = "user allows the app access to Google Photos"
        ) : AmplitudeEvent(value, value2)
    }

}
