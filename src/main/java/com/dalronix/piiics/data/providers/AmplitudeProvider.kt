/*
 * Sends app analytics to Amplitude. Constructing an AmplitudeProvider initializes the library's
 * default client against the application instance, turns on foreground tracking and logs the
 * device id. Callers build an AmplitudeEvent, usually with no arguments, because each subclass
 * carries its event name and a readable description as constructor defaults and passes them to the
 * sealed parent. logEvent chooses the client call by subtype: login and logout change the identity
 * on the client, a cart revenue event becomes an Amplitude Revenue record, and every other event
 * is logged by its name alone. getClient returns the same client for calls that logEvent does not
 * wrap.
 */
package com.dalronix.piiics.data.providers

import android.app.Application
import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Revenue
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.data.db.enums.ProductTypeEnum
import timber.log.Timber

// Sets up the Amplitude client, exposes it, and routes each AmplitudeEvent to the matching client call.
class AmplitudeProvider {

    /**
     * This runs during construction, so PiiicsApplication.instance must already be set; a null or
     * mistyped instance makes the casts throw. Amplitude.getInstance() returns the library's
     * default instance, so every AmplitudeProvider shares one client and each construction calls
     * initialize on it again. Each call in the chain returns the client, so the property ends up
     * holding the configured AmplitudeClient.
     */
    private val client: AmplitudeClient = Amplitude.getInstance()
        .initialize(PiiicsApplication.instance as Context, "YOUR_AMPLITUDE_API_KEY")
        .enableForegroundTracking(PiiicsApplication.instance as Application)

    /**
     * Property initializers and init blocks run in declaration order, so client is already built
     * here. The logged id no longer matches once a LogoutUser event regenerates it.
     */
    init {
        Timber.d("Amplitude devise id:  ${client.deviceId}")
    }

    /**
     * Returns the same client that logEvent uses, so user id or device id changes made through it
     * also apply to every event logged afterwards.
     */
    fun getClient() = client

    /**
     * Chooses the client call from the event's runtime subtype. Only LoginUser, LogoutUser and
     * CartRevenue get their own branch. For example, OnboardIntro() falls through to the else
     * branch and becomes client.logEvent("onboarding_intro_passed").
     */
    fun logEvent(amplitudeEvent: AmplitudeEvent) {
        when (amplitudeEvent) {
            is AmplitudeEvent.LoginUser -> {
                Timber.d("Amplitude, login user")
                // Attaches the given id to the events that follow. startNewSession is passed
                // straight to the client, which uses it to decide whether a new session begins
                // with this user. The event's own eventName is empty and is never logged.
                client.setUserId(amplitudeEvent.userId, amplitudeEvent.startNewSession)
            }
            is AmplitudeEvent.LogoutUser -> {
                Timber.d("Amplitude, logout user")
                // The user id is cleared first and the device id is then regenerated, which
                // detaches later events from both the signed-out user and the previous device
                // identity. Clearing only the user id would leave later events on the old device
                // id.
                client.setUserId(null)
                client.regenerateDeviceId()
            }
            is AmplitudeEvent.CartRevenue -> {
                // The product id is the enum constant's name. For example, CartRevenue(price =
                // 12.5) records product "PHOTOS" at price 12.5. Quantity is not set, so the
                // library's default applies.
                val revenueEvent = Revenue().apply {
                    setProductId(amplitudeEvent.product.name)
                    setPrice(amplitudeEvent.price)
                }
                // This sends a revenue record rather than a named event, so the "revenue"
                // eventName and the description never reach the client.
                client.logRevenueV2(revenueEvent)
            }
            else -> {
                // Every other subtype sends only its eventName. Fields such as description, or the
                // price on CartPurchase and CartFirstUserPurchase, are not passed on. eventName is
                // read at call time, so a value written to the var after construction is the one
                // that gets sent.
                client.logEvent(amplitudeEvent.eventName)
            }
        }
    }

    /**
     * Parent of every event. eventName and description start empty and are filled from each
     * subclass's value and value2 arguments. Because both are vars, any holder of an event can
     * overwrite them. In the subclasses, data-class copy rebuilds them from value and value2,
     * which drops any later overwrite. Equality uses only each subclass's own constructor
     * parameters.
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
         * Like LoginUser, this calls the parent constructor with no arguments, so eventName and
         * description stay empty even though value holds "logout". The event has an effect only
         * through logEvent's LogoutUser branch.
         */
        data class LogoutUser(
            val value: String = "logout",
            val value2: String = "- user logout"
        ) : AmplitudeEvent()

        /**
         * Passing value and value2 up makes them the eventName and description. An override such
         * as OnboardIntro(value = "x") changes the logged name to "x" for that instance only.
         */
        data class OnboardIntro(
            val value: String = "onboarding_intro_passed",
            val value2: String = "- user passed first intro screen"
        ) : AmplitudeEvent(value, value2)

        /**
         * Logged as "onboarding_gdpr_passed". It follows OnboardIntro in the onboarding flow its
         * description gives.
         */
        data class OnboardGDPR(
            val value: String = "onboarding_gdpr_passed",
            val value2: String = "user passed GDPR and appears on home"
        ) : AmplitudeEvent(value, value2)

        /**
         * Logged as "home_tab_open" each time an instance is passed to logEvent. Nothing here
         * prevents repeated sends.
         */
        data class HomeScreenOpen(
            val value: String = "home_tab_open",
            val value2: String = "user on appears on Home screen"
        ) : AmplitudeEvent(value, value2)

        /**
         * Pairs with ContinueLastAlbum. The two names differ only in the product part, prints
         * versus books.
         */
        data class ContinueLastPrint(
            val value: String = "home_continue_last_creation_prints",
            val value2: String = "- user taps on prints and opens editor with an existing creation"
        ) : AmplitudeEvent(value, value2)

        /**
         * Books counterpart of ContinueLastPrint, for reopening an existing book creation from
         * home.
         */
        data class ContinueLastAlbum(
            val value: String = "home_continue_last_creation_books",
            val value2: String = "- user taps on books and opens editor with an existing creation"
        ) : AmplitudeEvent(value, value2)

        /**
         * Cart opened from home. CartOpenFromEditor covers the cart reached from the editor.
         */
        data class OpenCartFromHome(
            val value: String = "home_cart_open",
            val value2: String = "- user taps on a cart"
        ) : AmplitudeEvent(value, value2)

        // Home page [value]:home_prints_open  [value2]: user opens product page for prints
        data class OpenPrintProductPage(
            val value: String = "home_prints_open",
            val value2: String = "- user opens product page for prints"
        ) : AmplitudeEvent(value, value2)

        /**
         * Home page [value]:home_books_open, sent when the user opens the product page for books.
         */
        data class OpenAlbumProductPage(
            val value: String = "home_books_open",
            val value2: String = "- user opens product page for books"
        ) : AmplitudeEvent(value, value2)

        /**
         * Box counterpart of the prints and books product page events, logged as "home_box_open".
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



        /**
         * Shipping details viewed on the Prints product page. ProductPageClickShippingAlbum below
         * is the Books version.
         */
        data class ProductPageClickShippingPrint(
            val value: String = "prints_shipping",
            val value2: String = "view shipping details on Prints product page"
        ) : AmplitudeEvent(value, value2)

        /**
         * Books version of the shipping-details event, logged as "books_shipping".
         */
        data class ProductPageClickShippingAlbum(
            val value: String = "books_shipping",
            val value2: String = "view shipping details on Books product page"
        ) : AmplitudeEvent(value, value2)

        /**
         * Logged on reaching the picker. The picker events after it are split by photo source,
         * with one name for granting access and one for opening the source.
         */
        data class PickerOpen(
            val value: String = "picker_open",
            val value2: String = "user appears on picker screen"
        ) : AmplitudeEvent(value, value2)

        /**
         * Local storage access granted. It pairs with PickerSourceLocalClick, which is sent when
         * the local source is opened.
         */
        data class PickerPermissionLocal(
            val value: String = "picker_local_allowed",
            val value2: String = "user allows the app access to local storage"
        ) : AmplitudeEvent(value, value2)

        /**
         * Local source chosen in the picker. Its description says the user then proceeds to the
         * editor.
         */
        data class PickerSourceLocalClick(
            val value: String = "picker_local_open",
            val value2: String = "user choose one source of photos and proceeds to the editor"
        ) : AmplitudeEvent(value, value2)

        /**
         * Access to the FB source granted. PickerSourceLocalFB below is sent when that source is
         * shown.
         */
        data class PickerPermissionFB(
            val value: String = "picker_fb_allowed",
            val value2: String = "user allows the app access to FB "
        ) : AmplitudeEvent(value, value2)

        /**
         * The picker is showing the FB source, logged as "picker_fb_open".
         */
        data class PickerSourceLocalFB(
            val value: String = "picker_fb_open",
            val value2: String = "user appears on a picker with FB source"
        ) : AmplitudeEvent(value, value2)

        /**
         * Google Photos entry among the picker source events. Like the others, it is sent by name
         * only through logEvent's else branch.
         */
        data class PickerPermissionGP(
            val value: String = "picker_gp_open",
            val value2: String = "user appears on a picker with Google.Photos source"
        ) : AmplitudeEvent(value, value2)

        /**
         * Second Google Photos picker event, logged as "picker_gp_open".
         */
        data class PickerSourceLocalGP(
            val value: String = "picker_gp_open",
            val value2: String = "user allows the app access to Google Photos"
        ) : AmplitudeEvent(value, value2)

        /**
         * Because the class is sealed, a
         * when over AmplitudeEvent can cover every case without an else branch.
         */
        data class PickerPermissionDB(
            val value: String = "picker_db_allowed",
            val value2: String = "user allows the app access to DB storage",
        ) : AmplitudeEvent(value, value2)

        /**
         * DB source opened in the picker. PickerPermissionDB above records the access grant.
         */
        data class PickerSourceLocalDB(
            val value: String = "picker_db_open",
            val value2: String = "user appears on a picker with DB source",
        ) : AmplitudeEvent(value, value2)

        /**
         * Covers both new and existing prints creations. EditorPrintsOpensFromDraft below is the
         * narrower case of opening from drafts.
         */
        data class EditorPrintsOpen(
            val value: String = "editor_prints_open",
            val value2: String = "user appears on the editor prints (new and existing)",
        ) : AmplitudeEvent(value, value2)

        data class EditorPrintsOpensFromDraft(
            val value: String = "editor_prints_drafts_open",
            val value2: String = "- user opens creation from drafts - tap on \u201copen\u201d",
        ) : AmplitudeEvent(value, value2)

        /**
         * Authorization and proceed are alternative results of tapping done: this one leads to the
         * authorization screen, and EditorPrintsProceed leads to the cart.
         */
        data class EditorPrintsAuthorization(
            val value: String = "editor_prints_authorize",
            val value2: String = "- user taps on done- and transferred to authorization screen",
        ) : AmplitudeEvent(value, value2)

        /**
         * Done was tapped and the user moves to the cart, logged as "editor_prints_proceed".
         */
        data class EditorPrintsProceed(
            val value: String = "editor_prints_proceed",
            val value2: String = "- user taps on \u201cdone\u201d and being transferred to the cart",
        ) : AmplitudeEvent(value, value2)

        /**
         * Sent after the close confirmation, per its description, not when the close control is
         * first tapped.
         */
        data class EditorPrintsClose(
            val value: String = "editor_prints_close",
            val value2: String = "- user closes the prints, after confirmation close control",
        ) : AmplitudeEvent(value, value2)

        /**
         * Books editor counterpart of EditorPrintsOpen. The following editor_books_* events mirror
         * the prints set one for one.
         */
        data class EditorAlbumsOpen(
            val value: String = "editor_books_open",
            val value2: String = "user appears on the editor books",
        ) : AmplitudeEvent(value, value2)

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

        /**
         * Cart reached after finishing a creation in the editor, as opposed to OpenCartFromHome.
         */
        data class CartOpenFromEditor(
            val value: String = "cart_editor_open",
            val value2: String = "user appears on a cart after completing creation"
        ) : AmplitudeEvent(value, value2)

        /**
         * Moving from the cart to the summary for prints. CartSummaryAlbumScreen is the album
         * version.
         */
        data class CartSummaryPrintScreen(
            val value: String = "cart_order_prints",
            val value2: String = " user proceeds to summary print"
        ) : AmplitudeEvent(value, value2)

        /**
         * Album version of the cart-to-summary step, logged as "cart_order_books".
         */
        data class CartSummaryAlbumScreen(
            val value: String = "cart_order_books",
            val value2: String = "user proceeds to summary album"
        ) : AmplitudeEvent(value, value2)

        /**
         * Logged as "cart_close" when the cart screen is closed.
         */
        data class CartClose(
            val value: String = "cart_close",
            val value2: String = "user closes the cart screen"
        ) : AmplitudeEvent(value, value2)

        /**
         * Promo code accepted. CartAddPromoCodeFail is the error outcome of the same attempt.
         */
        data class CartAddPromoCodeSuccess(
            val value: String = "cart_add_promo",
            val value2: String = "user applies promo code successfully"
        ) : AmplitudeEvent(value, value2)

        /**
         * The promo code attempt returned an error, logged as "cart_add_promo_error".
         */
        data class CartAddPromoCodeFail(
            val value: String = "cart_add_promo_error",
            val value2: String = " user gets error trying to add promo code"
        ) : AmplitudeEvent(value, value2)

        /**
         * The address screen opened after the cart. CartUserInfoSavedRemotely marks the valid data
         * as saved.
         */
        data class CartUserInfoNotComplete(
            val value: String = "my_address_open",
            val value2: String = "- user appears on my address screen after cart"
        ) : AmplitudeEvent(value, value2)

        /**
         * Valid address info was entered and saved, logged as "my_address_completed".
         */
        data class CartUserInfoSavedRemotely(
            val value: String = "my_address_completed",
            val value2: String = "-user entered valid info and it was saved"
        ) : AmplitudeEvent(value, value2)
        // Summary screen events
        data class CartUserInfoEditDeliveryAddress(
            val value: String = "my_address_edit_open",
            val value2: String = "- user taps edit address details being on summary for new and recurring users."
        ) : AmplitudeEvent(value, value2)

        /**
         * The edited address from the summary was saved successfully. It pairs with
         * CartUserInfoEditDeliveryAddress, which opens the edit.
         */
        data class CartUserInfoEditDeliveryAddressSaved(
            val value: String = "my_address_edit_completed",
            val value2: String = "- user taps edit on summary modified address details and tap \"save\" and the data successfully saved"
        ) : AmplitudeEvent(value, value2)

        /**
         * Leaving the address screen without saving, logged as "my_address_abandon".
         */
        data class CartUserInfoExitWithoutSave(
            val value: String = "my_address_abandon",
            val value2: String = "- user shuts the app"
        ) : AmplitudeEvent(value, value2)

        /**
         * Country replaced while editing on the summary. Its description says carrier selection is
         * triggered afterwards.
         */
        data class CartUserInfoChangeCountryCode(
            val value: String = "my_address_country_changed",
            val value2: String = "user taps edit on summary modifies the country in case the country is replaced instead of the one from the order and saves it, and we trigger \"carrier selection\""
        ) : AmplitudeEvent(value, value2)

        // Carriers screen events
        data class CartOpenCarriers(
            val value: String = "summary_carriers_open",
            val value2: String = "- user appears on carrier selection screen"
        ) : AmplitudeEvent(value, value2)

        /**
         * A carrier was selected and next was tapped. CartCarriersClickBack is the abandon case of
         * the same screen.
         */
        data class CartCarriersClickNext(
            val value: String = "summary_carriers_selected",
            val value2: String = "- User selected particular carrier and taps next"
        ) : AmplitudeEvent(value, value2)

        /**
         * Abandoning carrier selection, logged as "summary_carriers_abandon".
         */
        data class CartCarriersClickBack(
            val value: String = "summary_carriers_abandon",
            val value2: String = "- user shuts the app"
        ) : AmplitudeEvent(value, value2)

        /**
         * Its description says this is sent only when uploading has not finished by the time
         * carrier selection is left.
         */
        data class CartUploadingOpen(
            val value: String = "uploading_open",
            val value2: String = "user is transferred from carrier selection screen to the UI of uploading (if it's not completed)"
        ) : AmplitudeEvent(value, value2)

        /**
         * Returns eventName unchanged, so an event value can also serve as a screen name,
         * including any value written to the var after construction.
         */
        fun asScreen() = eventName

        /**
         * Cart uploading page
         */

        data class CartUploadingStart(
            val value: String = "uploading_started",
            val value2: String = "- the uploading process started"
        ): AmplitudeEvent(value, value2)

        /**
         * Uploading finished and the user moves to the summary. CartUploadingStart marks the
         * beginning of the same process.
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
         * The summary screen was abandoned, logged as "summary_abandon".
         */
        data class CartSummaryClose(
            val value: String = "summary_abandon",
            val value2: String = "- user shuts the app"
        ): AmplitudeEvent(value, value2)

        /**
         * Pay was tapped on the summary. CartSummaryPaid and CartSummaryPayFailed are the two
         * outcomes that follow.
         */
        data class CartSummaryClickPay(
            val value: String = "summary_click_pay",
            val value2: String = "- user taps on pay"
        ): AmplitudeEvent(value, value2)

        /**
         * Payment succeeded, logged as "summary_paid".
         */
        data class CartSummaryPaid(
            val value: String = "summary_paid",
            val value2: String = "- user paid"
        ): AmplitudeEvent(value, value2)

        /**
         * Payment failed after the attempt, logged as "summary_paid_error".
         */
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


    /**
     * The only subtype that logEvent turns into a Revenue record. Its price is a Double, while
     * CartPurchase and CartFirstUserPurchase hold a Float.
     */
    data class CartRevenue(
      val product: ProductTypeEnum = ProductTypeEnum.PHOTOS,
      val price: Double = 0.0,
      val value: String = "revenue",
      val value2: String = "send together with purchase event.  This event designed to create reports with revenue level"
    ) : AmplitudeEvent(value, value2)

    /**
     * Goes through the else branch, so only "purchase" is sent. The product and price stay on the
     * object and are not passed to the client.
     */
    data class CartPurchase(
      val product: ProductTypeEnum = ProductTypeEnum.PHOTOS,
      val price: Float = 0f,
      val value: String = "purchase",
      val value2: String = "event in which we send info about Currency, amount, product type"
    ) : AmplitudeEvent(value, value2)

    /**
     * Logged as "order_confirmed" when the success screen is reached.
     */
    data class CartSuccessScreenOpen(
      val value: String = "order_confirmed",
      val value2: String = "- user arrives on success screen"
    ) : AmplitudeEvent(value, value2)



    /**
     * The CTA on the success screen led to the referral screen. ReferralSharePromo covers the
     * share action there.
     */
    data class CartOpenReferralScreen(
      val value: String = "success_referral",
      val value2: String = "user taps on CTA and redirected to referral screen"
    ) : AmplitudeEvent(value, value2)

    /**
     * Its description says this is sent each time the Stripe interface is shown, either from pay
     * on the summary or when changing the payment method.
     */
    data class StripeClickOpen(
      val value: String = "stripe_open",
      val value2: String = "we send this event every time user sees stripe interface. Usually it can be accessed by tap pay on Summary screen. But user also can access it when he taps on modifying payment method. v"
    ) : AmplitudeEvent(value, value2)

    /**
     * Logged as "stripe_error" for each error Stripe returns after a payment attempt.
     */
    data class StripeSomeError(
      val value: String = "stripe_error",
      val value2: String = "send this event every time stripe returns error after attempt to pay"
    ) : AmplitudeEvent(value, value2)

    /**
     * A message to support was sent from the profile, logged as "message_to_support".
     */
    data class ContactSendMessageToSupport(
      val value: String = "message_to_support",
      val value2: String = "afte prepared ticket to be send  ap on \"message to support\" being on profile"
    ) : AmplitudeEvent(value, value2)


    /**
     * Share was tapped on the referral screen. Only the name "promo_shared" is sent, and the long
     * description stays on the object.
     */
    data class ReferralSharePromo(
      val value: String = "promo_shared",
      val value2: String = "user taps share being on referral screen, we get from the device response that user sees the sharing pop up\nthis event is also triggered when I close the confirmation screen. It should only be triggered when the cart is closed"
    ) : AmplitudeEvent(value, value2)

        /**
         * The payment screen opened once the payment key exists, logged as "payment_open".
         */
        data class CartPaymentScreen(
            val value: String = "payment_open",
            val value2: String = "- user appears on the payment screen once the payment key is created"
        ) : AmplitudeEvent(value, value2)
    }
}
