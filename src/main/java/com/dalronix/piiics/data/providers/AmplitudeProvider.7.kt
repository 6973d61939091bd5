package com.dalronix.piiics.data.providers

/**
 * Holds only the event hierarchy; no analytics calls are made from the code here, so events are
 * plain values passed elsewhere.
 */
class AmplitudeProvider {

    // region Event hierarchy
    sealed class AmplitudeEvent(
        open val value: String,
        open val value2: String
    ) {
        // Summary screen events
        data class CartUserInfoEditDeliveryAddress(
            override val value: String = "my_address_edit_open",
            override val value2: String = "- user taps edit address details being on summary for new and recurring users."
        ) : AmplitudeEvent(value, value2)

        /**
         * Each subclass fixes its identity through default values, but callers may still override
         * value or value2, and data-class equality then compares those strings, not the subclass
         * alone.
         */
        data class CartUserInfoEditDeliveryAddressSaved(
            override val value: String = "my_address_edit_completed",
            override val value2: String = "- user taps edit on summary modified address details and tap \"save\" and the data successfully saved"
        ) : AmplitudeEvent(value, value2)

        /**
         * Shares value2 text with CartCarriersClickBack; the two differ only by value, so value is
         * what separates them.
         */
        data class CartUserInfoExitWithoutSave(
            override val value: String = "my_address_abandon",
            override val value2: String = "- user shuts the app"
        ) : AmplitudeEvent(value, value2)

        /**
         * value2 here lacks the leading "- " the other descriptions carry, so code parsing that
         * prefix would treat it differently.
         */
        data class CartUserInfoChangeCountryCode(
            override val value: String = "my_address_country_changed",
            override val value2: String = "user taps edit on summary modifies the country in case the country is replaced instead of the one from the order and saves it, and we trigger \"carrier selection\""
        ) : AmplitudeEvent(value, value2)

        // Carriers screen events
        data class CartOpenCarriers(
            override val value: String = "summary_carriers_open",
            override val value2: String = "- user appears on carrier selection screen"
        ) : AmplitudeEvent(value, value2)

        data class CartCarriersClickNext(
            override val value: String = "summary_carriers_selected",
            override val value2: String = "- User selected particular carrier and taps next"
        ) : AmplitudeEvent(value, value2)

        data class CartCarriersClickBack(
            override val value: String = "summary_carriers_abandon",
            override val value2: String = "- user shuts the app"
        ) : AmplitudeEvent(value, value2)

        /**
         * Grouped with carrier events because it fires on leaving carrier selection, even though
         * its value has no "summary_" prefix.
         */
        data class CartUploadingOpen(
            override val value: String = "uploading_open",
            override val value2: String = "user is transferred from carrier selection screen to the UI of uploading (if it's not completed)"
        ) : AmplitudeEvent(value, value2)

    }
    // endregion
}
