package com.dalronix.piiics.data.providers

class AmplitudeProvider(
    private val userPropertiesProvider: UserPropertiesProvider,
    private val amplitude: Amplitude,
) {

    // Each event carries an event name (value) and a description (value2), both with defaults.
    sealed class AmplitudeEvent(value: String, value2: String) {
        /**
         * The base class keeps neither argument as a property, so the name and description can
         * only be read from each subclass's own value and value2. Because the class is sealed, a
         * when over AmplitudeEvent can cover every case without an else branch.
         */
        data class PickerPermissionDB(
            val value: String = "picker_db_allowed",
            val value2: String = "user allows the app access to DB storage",
        ) : AmplitudeEvent(value, value2)

        data class PickerSourceLocalDB(
            val value: String = "picker_db_open",
            val value2: String = "user appears on a picker with DB source",
        ) : AmplitudeEvent(value, value2)

        /**
         * Data-class equality uses both fields, so two default instances compare equal.
         */
        data class EditorPrintsOpen(
            val value: String = "editor_prints_open",
            val value2: String = "user appears on the editor prints (new and existing)",
        ) : AmplitudeEvent(value, value2)

        /**
         * The event name uses "drafts", not the class name's wording.
         */
        data class EditorPrintsOpensFromDraft(
            val value: String = "editor_prints_drafts_open",
            val value2: String = "- user opens creation from drafts - tap on \u201copen\u201d",
        ) : AmplitudeEvent(value, value2)

        data class EditorPrintsAuthorization(
            val value: String = "editor_prints_authorize",
            val value2: String = "- user taps on done- and transferred to authorization screen",
        ) : AmplitudeEvent(value, value2)

        data class EditorPrintsProceed(
            val value: String = "editor_prints_proceed",
            val value2: String = "- user taps on \u201cdone\u201d and being transferred to the cart",
        ) : AmplitudeEvent(value, value2)

        data class EditorPrintsClose(
            val value: String = "editor_prints_close",
            val value2: String = "- user closes the prints, after confirmation close control",
        ) : AmplitudeEvent(value, value2)

        /**
         * The event name sent is "editor_books_open", not "albums".
         */
        data class EditorAlbumsOpen(
            val value: String = "editor_books_open",
            val value2: String = "user appears on the editor books",
        ) : AmplitudeEvent(value, value2)
    }

}
