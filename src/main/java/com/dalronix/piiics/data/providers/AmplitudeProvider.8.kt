package com.dalronix.piiics.data.providers

import android.app.Application
import com.amplitude.android.Amplitude

class AmplitudeProvider(
    application: Application,
    private val sessionStorage: SessionStorage,
    private val config: AppConfig?,
    private val amplitude: Amplitude
) {

    /**
     * Each subclass passes its own `value` as `name` and its `value2` as `value`, so `name` holds
     * the short event key such as "summary_paid" and `value` holds the human-readable description.
     */
    sealed class AmplitudeEvent(private val name: String, private val value: String) {
        /**
         * Returns the short event key rather than the description, e.g. "uploading_started" for
         * CartUploadingStart().
         */
        fun asScreen() = name

        /**
         * Cart uploading page
         */

        data class CartUploadingStart(
            val value: String = "uploading_started",
            val value2: String = "- the uploading process started"
        ): AmplitudeEvent(value, value2)

        /**
         * Being data classes with defaulted fields, two instances built with defaults are equal,
         * so duplicate events compare equal.
         */
        data class CartUploadingCompleted(
            val value: String = "uploading_completed",
            val value2: String = "- uploading completed and user transferred to summary"
        ): AmplitudeEvent(value, value2)

        /**
         * Cart Summary page
         */

        data class CartSummaryOpen(
            val value: String = "summary_open",
            val value2: String = "user appears on summary screen "
        ): AmplitudeEvent(value, value2)

        /**
         * The key says "abandon" although the class is named Close.
         */
        data class CartSummaryClose(
            val value: String = "summary_abandon",
            val value2: String = "- user shuts the app"
        ): AmplitudeEvent(value, value2)

        data class CartSummaryClickPay(
            val value: String = "summary_click_pay",
            val value2: String = "- user taps on pay"
        ): AmplitudeEvent(value, value2)

        data class CartSummaryPaid(
            val value: String = "summary_paid",
            val value2: String = "- user paid"
        ): AmplitudeEvent(value, value2)

        data class CartSummaryPayFailed(
            val value: String = "summary_paid_error",
            val value2: String = "- user gets an error after trying to pay"
        ): AmplitudeEvent(value, value2)

        /**
         * First User Purchase event.
         */
        data class CartFirstUserPurchase(
            val price: Float = 0.0F,
            val value: String = "first_purchase",
            val value2: String = "the first purchase by a user"
        ): AmplitudeEvent(value, value2)

    }

}
