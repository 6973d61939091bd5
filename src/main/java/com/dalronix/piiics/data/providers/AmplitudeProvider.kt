package com.dalronix.piiics.data.providers

import android.app.Application
import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Revenue
import com.dalronix.piiics.PiiicsApplication
import timber.log.Timber

// Sets up the Amplitude client, exposes it, and routes each AmplitudeEvent to the matching client call.
class AmplitudeProvider {

    /**
     * Initialization runs once per provider instance, on the application context, with foreground
     * tracking so session start and end follow the app's foreground state.
     */
    private val client: AmplitudeClient = Amplitude.getInstance()
        .initialize(PiiicsApplication.instance as Context, "YOUR_AMPLITUDE_API_KEY")
        .enableForegroundTracking(PiiicsApplication.instance as Application)

    init {
        Timber.d("Amplitude devise id:  ${client.deviceId}")
    }

    fun getClient() = client

    fun logEvent(amplitudeEvent: AmplitudeEvent) {
        when (amplitudeEvent) {
            is AmplitudeEvent.LoginUser -> {
                Timber.d("Amplitude, login user")
                client.setUserId(amplitudeEvent.userId, amplitudeEvent.startNewSession)
            }
            is AmplitudeEvent.LogoutUser -> {
                Timber.d("Amplitude, logout user")
                // Clears the user id and then issues a fresh device id, so events logged after
                // logout are no longer tied to the previous user or device.
                client.setUserId(null)
                client.regenerateDeviceId()
            }
            is AmplitudeEvent.CartRevenue -> {
                // The product name becomes the revenue product id, priced with the event's price.
                val revenueEvent = Revenue().apply {
                    setProductId(amplitudeEvent.product.name)
                    setPrice(amplitudeEvent.price)
                }
                client.logRevenueV2(revenueEvent)
            }
            else -> {
                // Every event other than login, logout and cart revenue goes through here with
                // only its eventName. LoginUser and CartRevenue never reach this branch; the
                // description is never sent.
                client.logEvent(amplitudeEvent.eventName)
            }
        }
    }

    /**
     * eventName and description default to empty. Subclasses that pass their value pair set both,
     * while LoginUser and LogoutUser keep them empty.
     */
    sealed class AmplitudeEvent(
        var eventName: String = "",
        var description: String = ""
    ) {
        //----------------------------------- USER ---------------------------------
        data class LoginUser(
            val userId: String,
            val startNewSession: Boolean
        ) : AmplitudeEvent()

        /**
         * Passes nothing to the parent, so eventName stays empty; its value fields are never read,
         * because logout is handled by its own branch.
         */
        data class LogoutUser(
            val value: String = "logout",
            val value2: String = "- user logout"
        ) : AmplitudeEvent()

        data class OnboardIntro(
            val value: String = "onboarding_intro_passed",
            val value2: String = "- user passed first intro screen"
        ) : AmplitudeEvent(value, value2)

        data class OnboardGDPR(
            val value: String = "onboarding_gdpr_passed",
            val value2: String = "user passed GDPR and appears on home"
        ) : AmplitudeEvent(value, value2)

        data class HomeScreenOpen(
            val value: String = "home_tab_open",
            val value2: String = "user on appears on Home screen"
        ) : AmplitudeEvent(value, value2)

        data class ContinueLastPrint(
            val value: String = "home_continue_last_creation_prints",
            val value2: String = "- user taps on prints and opens editor with an existing creation"
        ) : AmplitudeEvent(value, value2)

        data class ContinueLastAlbum(
            val value: String = "home_continue_last_creation_books",
            val value2: String = "- user taps on books and opens editor with an existing creation"
        ) : AmplitudeEvent(value, value2)

        data class OpenCartFromHome(
            val value: String = "home_cart_open",
            val value2: String = "- user taps on a cart"
        ) : AmplitudeEvent(value, value2)
    }
}
