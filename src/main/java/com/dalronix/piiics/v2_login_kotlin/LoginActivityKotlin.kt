/*
 * Runs the sign-in screen, which offers email registration, email login and Google sign-in, and
 * then sends a signed-in user back to the screen that opened it. The caller's class name, tab
 * position and creation id arrive as intent extras. If there are no extras, the screen hands over
 * to the splash screen instead. A checkbox switches between the registration form and the email
 * login form. Each form checks its fields locally and only hands valid, trimmed values to the view
 * model. Google results come back through onActivityResult into handleSignInResult, and the view
 * model's LiveData events then drive the navigation: finishing registration, returning to the
 * caller, or confirming a password reset.
 */
package com.dalronix.piiics.v2_login_kotlin

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.base.Func
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.book_manager.BookManagerActivity
import com.dalronix.piiics.data.providers.AmplitudeProvider.AmplitudeEvent
import com.dalronix.piiics.databinding.V2ActivityLoginKotlinBinding
import com.dalronix.piiics.main_activity.Main2Activity
import com.dalronix.piiics.utils.TextViewUtils
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.activity.CartActivity
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_complite_registration_kotlin.CompleteRegistrationActivityKotlin
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewActivity
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import com.dalronix.piiics.v2_login_kotlin.dialogs.ForgotPasswordDialogFragmentKotlin
import com.dalronix.piiics.v2_login_kotlin.dialogs.OnPassResetDialogFragmentKotlin
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin
import org.json.JSONException
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

/**
 * Gets its view model through the base class and listens for Google API connection failures
 * through OnConnectionFailedListener.
 */
class LoginActivityKotlin :
    BaseActivityKotlin<LoginKotlinViewModel>(),
    GoogleApiClient.OnConnectionFailedListener {

    /**
     * Inflated and set as the content view first in onCreate, before any listener touches a view.
     */
    private lateinit var binding: V2ActivityLoginKotlinBinding
    /**
     * Assigned only when the intent has extras. Its value is compared against screen class names
     * once login succeeds, to pick where to go next.
     */
    private lateinit var mCallFromActivity: String
    /**
     * Passed on unchanged to Main2Activity.start after login and to the registration completion
     * screen.
     */
    private var mTabPosition: Int = 0
    /**
     * Kept as a String and defaults to "0" when the extra is missing. It is forwarded to
     * GlobalViewActivity, BookManagerActivity and the registration completion screen.
     */
    private var mIdCreation: String = ""
    private lateinit var gso: GoogleSignInOptions
    /**
     * Nullable, so connectToGoogle does nothing until initGoogleClient has built the client.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Receives Facebook login results, which onActivityResult forwards to it by request code.
     */
    private var callbackManager: CallbackManager? = null
    private var mGoogleApiClient: GoogleApiClient? = null

    /**
     * Makes sure the "login_main" Firebase and Amplitude events are sent at most once per activity
     * instance, however often the checkbox is ticked.
     */
    var isSendEventLoginMain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = V2ActivityLoginKotlinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // start always puts all three extras, so this branch only runs for intents built some
        // other way. It restarts the splash flow and returns early, so no listeners or sign-in
        // clients are set up.
        if (intent.extras == null) {
            SplashActivityKotlin.start(this, true)
            finish()
            return
        } else {
            // A missing caller becomes "javaClass". That matches none of the class names checked
            // after login, so success then falls through to the splash screen.
            mCallFromActivity = intent.getStringExtra(EXTRA_INTENT_PARAM_CALLED_FROM) ?: "javaClass"
            mTabPosition = intent.getIntExtra(EXTRA_INTENT_PARAM_RETURN_TO_TAB, 0)
            mIdCreation = intent.getStringExtra(EXTRA_INTENT_PARAM_ID_CREATION) ?: "0"
        }

        // Checked shows the email sign-in form and hides registration; unchecked does the reverse.
        // Only one form is visible at a time.
        binding.chkState.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.inclLoginEmail.root.show()
                binding.inclRegistration.root.gone()

                if (!isSendEventLoginMain) {
                    PiiicsApplication.mFirebaseAnalytics.logEvent("login_main", null)
                    mViewModel.sendEventToAmplitude(AmplitudeEvent.LoginClickRegistered())
                    isSendEventLoginMain = true
                }
            } else {
                binding.inclLoginEmail.root.gone()
                binding.inclRegistration.root.show()
            }
        }


        // Goes through onBackPressed so that closing with the cross also logs the close events.
        binding.ivCloseScreen.setOnClickListener { onBackPressed() }

        binding.btnRequestPermissions.setOnClickListener {
            connectToGoogle()
        }


        // Checks all three fields on every tap, without stopping at the first failure, so every
        // error label is shown or cleared together. Registration is requested only if the flag is
        // still true at the end.
        binding.inclRegistration.btnNextRegistration.setOnClickListener {
            var isEverythingCorrect = true

            //name
            val name = binding.inclRegistration.etCaptionRegistration.text.toString()
            // The name must be non-blank after trimming and pass Utils.isOnlyLetters. For example,
            // "  Max " is checked as "Max".
            if (!TextUtils.isEmpty(name.trim()) && Utils.isOnlyLetters(name.trim())) {
                binding.inclRegistration.tvCaptionErrorRegistration.visibility = View.GONE
            } else {
                binding.inclRegistration.tvCaptionErrorRegistration.text =
                    getString(R.string.V2_ERROR_VALIDATION_MESSAGE_FIRST_NAME)
                binding.inclRegistration.tvCaptionErrorRegistration.visibility = View.VISIBLE
                isEverythingCorrect = false
            }
            //email
            val email = binding.inclRegistration.etEmailRegistration.text.toString()
            if (!Utils.isValidEmail(email.trim())) {
                binding.inclRegistration.tvEmailErrorRegistration.text =
                    getString(R.string.V2_NON_VALID_EMAIL)
                binding.inclRegistration.tvEmailErrorRegistration.visibility = View.VISIBLE
                isEverythingCorrect = false
            } else {
                binding.inclRegistration.tvEmailErrorRegistration.visibility = View.GONE
            }
            //password
            val password = binding.inclRegistration.etPasswordRegistration.text.toString()
            // Allowed lengths are 6 to 50 characters inclusive, counted after trimming. For
            // example, "  abc12 " trims to 5 characters and shows the error, while exactly 50
            // characters passes.
            if (password.trim().length < minPasswordLength || password.trim().length > maxPasswordLength) {
                binding.inclRegistration.tvPasswordErrorRegistration.text =
                    getString(R.string.V2_ERROR_VALIDATION_MESSAGE_NOT_VALID_PASSWORD)
                binding.inclRegistration.tvPasswordErrorRegistration.visibility = View.VISIBLE
                isEverythingCorrect = false
            } else {
                binding.inclRegistration.tvPasswordErrorRegistration.visibility = View.GONE
            }

            if (isEverythingCorrect) {
                // The same trimmed values that passed validation are sent. The keyboard is hidden
                // only when a request actually goes out.
                mViewModel.registerUser(name.trim(), email.trim(), password.trim(), false)
                hideKeyboard()
            }
        }
        // Same validate-all-then-submit pattern as registration, but only for email and password,
        // with the same length limits.
        binding.inclLoginEmail.btnNextSignIn.setOnClickListener {
            var isEverythingCorrect = true

            //email
            val email = binding.inclLoginEmail.etEmailSignIn.text.toString()
            if (!Utils.isValidEmail(email.trim())) {
                binding.inclLoginEmail.tvEmailErrorSignIn.text =
                    getString(R.string.V2_NON_VALID_EMAIL)
                binding.inclLoginEmail.tvEmailErrorSignIn.visibility = View.VISIBLE
                isEverythingCorrect = false
            } else {
                binding.inclLoginEmail.tvEmailErrorSignIn.visibility = View.GONE
            }
            //password
            val password = binding.inclLoginEmail.etPasswordSignIn.text.toString()
            if (password.trim().length < minPasswordLength || password.trim().length > maxPasswordLength) {
                binding.inclLoginEmail.tvPasswordErrorSignIn.text =
                    getString(R.string.V2_ERROR_VALIDATION_MESSAGE_NOT_VALID_PASSWORD)
                binding.inclLoginEmail.tvPasswordErrorSignIn.visibility = View.VISIBLE
                isEverythingCorrect = false
            } else {
                binding.inclLoginEmail.tvPasswordErrorSignIn.visibility = View.GONE
            }

            if (isEverythingCorrect) {
                mViewModel.loginUserWithEmail(email.trim(), password.trim())
                hideKeyboard()
            }
        }

        // The sign-in form starts hidden, so the registration form is the one shown until the
        // checkbox is ticked.
        binding.inclLoginEmail.root.visibility = View.GONE
        // LinkMovementMethod is needed for clickable spans in this TextView to receive taps. The
        // action map links the lowercased text of LOGIN_LOST_PASS to opening the reset-password
        // dialog.
        with(binding.inclLoginEmail.tvForgotPassword) {
            movementMethod = LinkMovementMethod.getInstance()
            val actionMap = HashMap<String, Func>()
            actionMap[getString(R.string.LOGIN_LOST_PASS).lowercase()] = object : Func {
                override fun call() {
                    showResetPasswordDialog()
                }
            }

            TextViewUtils.makePartTextViewClickable(
                binding.inclLoginEmail.tvForgotPassword,
                actionMap,
                R.style.SmallestBold
            )
        }

        // Builds the Google client that the request-permissions button uses, with a server auth
        // code request that handleSignInResult relies on.
        initGoogleClient()
        initFacebookFactory()

        callbackManager = CallbackManager.Factory.create()
    }

    /**
     * Three view-model events are handled here. An incomplete profile opens the registration
     * completion screen and passes along the caller, tab and creation id. A completed login logs
     * analytics and routes back to the caller. A sent reset action shows the confirmation dialog.
     */
    override fun subscribeOnLiveData() {
        subscribe(mViewModel.onNeedCompletedRegistrationLiveData) {
            CompleteRegistrationActivityKotlin.start(
                this,
                mCallFromActivity,
                mTabPosition,
                it,
                mIdCreation
            )
        }
        subscribe(mViewModel.onUserLoggined) {
            PiiicsApplication.mFirebaseAnalytics.logEvent("login_completed", null)
            mViewModel.sendEventToAmplitude(AmplitudeEvent.LoginCompleted())
            // The caller is matched by its fully qualified class name string. For example, a
            // caller of CartActivity leads to Main2Activity.startCartAfter with an empty string
            // rather than reopening the cart. Any unmatched name restarts the splash screen.
            when {
                mCallFromActivity.contentEquals(Main2Activity::class.java.name) -> Main2Activity.start(
                    this,
                    mTabPosition
                )
                mCallFromActivity.contentEquals(GlobalViewActivity::class.java.name) -> GlobalViewActivity.start(
                    this,
                    mIdCreation
                )
                mCallFromActivity.contentEquals(CartActivity::class.java.name) ->
                    Main2Activity.startCartAfter(this, "")
                mCallFromActivity.contentEquals(BookManagerActivity::class.java.name) ->
                    BookManagerActivity.start(this, mIdCreation)
                else -> SplashActivityKotlin.start(this, true)
            }
            // Finishing after every branch keeps the login screen out of the back stack once the
            // user is signed in.
            finish()
        }
        subscribe(mViewModel.onSendActionResetPassword) {
            onPassResetDialog()
        }
    }

    /**
     * The toolbar up arrow behaves exactly like back, close events included.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Logs "auth_closed" to Firebase and LoginClose to Amplitude before the default back handling
     * finishes the screen.
     */
    override fun onBackPressed() {
        PiiicsApplication.mFirebaseAnalytics.logEvent("auth_closed", null)
        mViewModel.sendEventToAmplitude(AmplitudeEvent.LoginClose())
        super.onBackPressed()

    }

    /**
     * Resolved through Koin's getViewModel, which takes it from the activity's ViewModel store, so
     * repeated reads return the same instance.
     */
    override val mViewModel: LoginKotlinViewModel
        get() = getViewModel()


    /**
     * Внутренний помощник для связи с сервером Facebook.
     */
    private fun connectToFacebook() {
        showProgress()

        if (!AccessToken.isCurrentAccessTokenActive()) {
            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Timber.d("Facebook connect onSuccess")
                    val request =
                        GraphRequest.newMeRequest(loginResult.accessToken) { jsonResponse, response ->
                            Timber.d(response.toString())
                            try {
                                var email = ""
                                if (jsonResponse.has("email")) {
                                    email = jsonResponse.getString("email")
                                }
                                val id = jsonResponse.getString("id")
                                val username = jsonResponse.getString("first_name")
                                mViewModel.loginWithSocialNetwork("facebook", id, username, email)
                            } catch (e: JSONException) {
                                showToastMessage(R.string.ERROR_MSG_TRY_AGAIN_LATER)
                                hideProgress()
                            }
                        }

                    val parameters = Bundle()
                    parameters.putString("fields", "id,first_name,email")
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {
                    Timber.d("Facebook connect onCancel")
                    showToastMessage(R.string.ERROR_MSG_TRY_AGAIN_LATER)
                    hideProgress()
                }

                override fun onError(error: FacebookException) {
                    Timber.d("Facebook connect onError %s", error.message)
                    if (error is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut()
                    }
                    showToastMessage(R.string.ERROR_MSG_TRY_AGAIN_LATER)
                    hideProgress()
                }
            })
            LoginManager.getInstance().logInWithReadPermissions(
                this@LoginActivityKotlin,
                listOf("public_profile", "email", "user_photos")
            )
        } else {
            Timber.d("facebook token is alive")
            // Call Facebook Graph API to take information from the logged user profile.
            val request =
                GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken()) { fb, response ->
                    try {
                        Timber.d("FB %s %s", "fb json object: ", fb)
                        Timber.d("FB %s %s", "fb graph response: ", response)
                        val id = fb.getString("id")
                        val firstName = fb.getString("first_name")
                        var email = ""
                        if (fb.has("email")) {
                            email = fb.getString("email")
                        }
                        mViewModel.loginWithSocialNetwork("facebook", id, firstName, email)
                    } catch (e: JSONException) {
                        Timber.e(e)
                    }
                }

            val parameters = Bundle()
            parameters.putString("fields", "id,first_name,last_name,email")
            request.parameters = parameters
            request.executeAsync()
        }
    }

    /**
     * Shows progress before launching Google's sign-in intent. The result comes back to
     * onActivityResult under RC_SIGN_IN, where handleSignInResult hides progress on failure.
     */
    private fun connectToGoogle() {
        showProgress()

        mGoogleSignInClient?.let {
            val signInIntent = it.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    /**
     * Метод для инициализации клиента с подключением аккаунта Google
     */
    private fun initGoogleClient() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail().requestServerAuthCode(getString(R.string.GOOGLE_SERVER_ID_CLIENT), false)
            .requestScopes(Scope(Scopes.PROFILE), Scope(Scopes.EMAIL))
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    /**
     * Переинициализация обратных вызовов Facebook
     */
    private fun initFacebookFactory() {
        // Creates a fresh CallbackManager, the object onActivityResult forwards Facebook login
        // results to.
        callbackManager = CallbackManager.Factory.create()
    }

    /**
     * Routes each result by its request code. Facebook's login request code goes to
     * callbackManager. RC_SIGN_IN and RC_GET_AUTH_CODE are both parsed as Google sign-in results
     * the same way. Other codes are ignored here, and super is called in every case afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Передача результата в Facebook callback
            CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() -> callbackManager?.onActivityResult(
                requestCode,
                resultCode,
                data
            )

            // результат входа в аккаунт Google
            RC_SIGN_IN -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
            RC_GET_AUTH_CODE -> {
                val authCodeTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(authCodeTask)
            }
            else -> {
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * getResult with ApiException rethrows a failed task, for example a cancelled or failed
     * sign-in, as that exception, and the catch hides the progress indicator. On success the
     * progress stays visible while the view model continues the social login.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)

            // A result counts only when Google returned a server auth code, which
            // requestServerAuthCode in initGoogleClient asks for. Without it the flow just stops
            // and hides progress.
            if (account != null && account.serverAuthCode != null) {
                val serverCode = account.serverAuthCode
                // Stores the account id with the server code before the social login request, and
                // passes "google" as the provider along with the id, given name and email.
                mViewModel.saveGoogleAccountTokens(
                    account.id!!,
                    serverCode!!
                )
                val firstName = account.givenName!!
                val email = account.email!!
                mViewModel.loginWithSocialNetwork("google", account.id!!, firstName, email)
                Timber.d("serverCode received")
            } else {
                Timber.d("Else")
                hideProgress()
            }
        } catch (e: ApiException) {
            Timber.e(e)
            hideProgress()
        }
    }

    /**
     * When Google offers a resolution, the system resolution UI is started with request code 100.
     * Otherwise the error is logged and a short toast is shown.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(this, 100)
            } catch (e: IntentSender.SendIntentException) {
            }

        } else {
            Timber.d("Google onConnectionFailed: %s", result.errorMessage)

            Toast.makeText(this, "Error : Connection to Google failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Hides the keyboard from the focused field once a form is sent.
     */
    private fun hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so the method
        // returns.
        val focused = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /**
     * Looks up the dialog by its tag so that repeated taps show the existing dialog instead of
     * adding a second copy. commitAllowingStateLoss lets the transaction go through even after the
     * activity has saved its state.
     */
    private fun showResetPasswordDialog() {
        val fragment =
            supportFragmentManager.findFragmentByTag(ForgotPasswordDialogFragmentKotlin.TAG)
        if (fragment == null) {
            val dialog = ForgotPasswordDialogFragmentKotlin.newInstance()
            supportFragmentManager.beginTransaction()
                .add(dialog, ForgotPasswordDialogFragmentKotlin.TAG)
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
        }
    }


    /**
     * Shown when the view model reports that the reset action was sent. Setting it non-cancelable
     * means it can't be dismissed by back or an outside tap, and it is reused by tag in the same
     * way as the forgot-password dialog.
     */
    private fun onPassResetDialog() {
        val fragment =
            supportFragmentManager.findFragmentByTag(OnPassResetDialogFragmentKotlin.TAG)
        if (fragment == null) {
            val dialog = OnPassResetDialogFragmentKotlin.newInstance()
            dialog.isCancelable = false
            supportFragmentManager.beginTransaction()
                .add(
                    dialog,
                    OnPassResetDialogFragmentKotlin.TAG
                )
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().show(fragment)
                .commitAllowingStateLoss()
        }
    }

    companion object {

        const val EXTRA_INTENT_PARAM_CALLED_FROM = "EXTRA_INTENT_PARAM_CALLED_FROM"
        const val EXTRA_INTENT_PARAM_RETURN_TO_TAB = "EXTRA_INTENT_PARAM_RETURN_TO_TAB"
        const val EXTRA_INTENT_PARAM_ID_CREATION = "EXTRA_INTENT_PARAM_ID_CREATION"
        private const val RC_SIGN_IN = 102 //код запроса на вход в Google
        private const val RC_GET_AUTH_CODE = 9003 //код запроса для получения токена авторизации

        /**
         * The limits are inclusive, applied after trimming, and shared by the registration and
         * sign-in forms.
         */
        private const val minPasswordLength = 6
        private const val maxPasswordLength = 50

        const val RESOLVE_CONNECTION_REQUEST_CODE = 5555

        @JvmStatic
        fun start(
            context: Context, calledActivity: String = "javaClass",
            tabPosition: Int, idCommand: String
        ) {
            // All three extras are always written, so an activity launched this way never takes
            // the no-extras redirect to the splash screen.
            context.startActivity(Intent(context, LoginActivityKotlin::class.java)
                .apply {
                    putExtra(
                        EXTRA_INTENT_PARAM_CALLED_FROM,
                        calledActivity
                    )
                    putExtra(
                        EXTRA_INTENT_PARAM_RETURN_TO_TAB,
                        tabPosition
                    )
                    putExtra(
                        EXTRA_INTENT_PARAM_ID_CREATION,
                        idCommand
                    )
                }
            )
        }
    }
}
