package com.dalronix.piiics.data.providers

/**
 * Holds no state or behaviour of its own and only groups the event types below, so it is
 * referenced for its nested class rather than instantiated for anything.
 */
class AmplitudeProvider{

    /**
     * Being sealed, every event type is declared here, so a `when` over an AmplitudeEvent can be
     * exhaustive without an else branch. The constructor parameters are not stored as properties,
     * so callers read the subclass's own value (the event name) and value2 (a plain description of
     * the user action). Every subclass defaults both, so each event can be created with no
     * arguments.
     */
    sealed class AmplitudeEvent(value: String, value2: String) {

        /**
         * open draft
         */
        data class EditorAlbumsOpensFromDraft(
            val value: String = "editor_books_drafts_open",
            val value2: String = "- user opens creation from drafsts - tap on “open”"
        ) : AmplitudeEvent(value, value2)

        /**
         * taps authorize
         */
        data class EditorAlbumsAuthorization(
            val value: String = "editor_books_authorize",
            val value2: String = "- user taps on done- and transferred to authorization screen"
        ) : AmplitudeEvent(value, value2)

        /**
         * proceed
         */
        data class EditorAlbumsProceed(
            val value: String = "editor_books_proceed",
            val value2: String = "- user taps on “done” and being transferred to the cart"
        ) : AmplitudeEvent(value, value2)

        /**
         * close
         */
        data class EditorAlbumsClose(
            val value: String = "editor_books_close",
            val value2: String = "user closes the books, after confirmation close control"
        ) : AmplitudeEvent(value, value2)

        /**
         * Appears on the Sign Up screen
         */
        data class LoginFromHome(
            val value: String = "register_main",
            val value2: String = "user appears on Sign Up screen"
        ) : AmplitudeEvent(value, value2)

        /**
         * Closes authorization screen
         */
        data class LoginClose(
            val value: String = "auth_closed",
            val value2: String = "user closed the screen, or the app / authorizationClosed"
        ) : AmplitudeEvent(value, value2)

        /**
         * When the user registration successfully completed
         */
        data class LoginDone(
            val value: String = "register_user_completed ",
            val value2: String = "user appears on a screen with newsletter checkbox"
        ) : AmplitudeEvent(value, value2)

        /**
         *  User selects I have some account
         */
        data class LoginClickRegistered(
            val value: String = "login_main",
            val value2: String = "user taps on I’m already a customer"
        ) : AmplitudeEvent(value, value2)


        /**
         *  Completed login
         */
        data class LoginCompleted(
            val value: String = "login_completed",
            val value2: String = "user succeessfully authorized to the app"
        ) : AmplitudeEvent(value, value2)
    }
}
