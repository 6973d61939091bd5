/*
 * Runs the settings screen: it inflates the view binding, sets up the toolbar, asks the view model
 * to load the user profile, and wires the promotions checkbox and sign-out button to view-model
 * calls. Observers in subscribeOnLiveData fill in the profile controls once an entry with a
 * non-zero id arrives, show top messages, and handle the logout signal. On logout it signs out of
 * Dropbox, revokes Google access through the client built in initGoogle, and then opens the main
 * activity whether that chain succeeds or fails. The logout path needs mGoogleSignInClient to be
 * set, since it dereferences it with !!.
 */
package com.dalronix.piiics.v2_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.databinding.V2ActivitySettingsBinding
import com.dalronix.piiics.main_activity.Main2Activity
import com.dalronix.piiics.utils.DropboxClientFactory
import com.dalronix.piiics.utils.RxUtils
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class SettingsActivityKotlin: BaseActivityKotlin<SettingsVM>(), GoogleApiClient.OnConnectionFailedListener {

    private lateinit var binding: V2ActivitySettingsBinding
    private var gso: GoogleSignInOptions? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Holds the running sign-out chain so that a repeated logout event disposes the earlier chain
     * before starting a new one.
     */
    private var googleSignOutDisposable: Disposable? = null

    override val mViewModel: SettingsVM
        get() = getViewModel()

    companion object {
        @JvmStatic
    fun start(context: Context) = context.startActivity(Intent(context, SettingsActivityKotlin::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       val bind= V2ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(bind.root)
        binding=bind
        // The version is a fixed literal passed into the format string, not read from the
        // installed package.
        binding.tvAppVersion.text = this.getString(R.string.V2_SETTINGS_APP_VERSION, "4.4.2")

        initToolbar()

        mViewModel.loadUserProfile()

        binding.tvTopToastButtonOk.setOnClickListener {
            binding.flTopNotifier.gone()
        }

        binding.cbReceivePromotions.setOnClickListener {
            showProgress()
            mViewModel.changeUserOptinRemote()
        }
        binding.bntSignOut.setOnClickListener { mViewModel.signOut() }

        initGoogle()
    }

    override fun subscribeOnLiveData() {

         subscribe (mViewModel.mUserEntityLiveData) { entry ->
            if (entry.id != 0) {
                binding.cbReceivePromotions.show()
                binding.bntSignOut.show()
                // A null optin counts as not opted in. The email must be non-null once id is
                // non-zero, or this observer throws.
                binding.cbReceivePromotions.isChecked = entry.optin == true
                binding.etEmail.show()
                // A blank email leaves the field empty and editable; a known email is shown and
                // locked against edits.
                if (entry.email!!.isBlank()) {
                    binding.etEmail.setText("")
                    binding.etEmail.isEnabled = true
                } else {
                    binding.etEmail.setText(entry.email)
                    binding.etEmail.isEnabled = false
                }
            }
        }

        subscribe(mViewModel.mShowTopMessageLiveData) { msg -> showTopNotification(msg) }

        subscribe(mViewModel.mLogout) { data ->

            val obs = Single.create<Boolean>{s->


                DropboxClientFactory.signOut1()

                // The completion listener fires whether the revoke succeeds or fails, so progress
                // is hidden and the Single emits true in both cases.
                mGoogleSignInClient!!.revokeAccess().addOnCompleteListener {
                    hideProgress()
                    s.onSuccess(true)
                }
            }
            if (googleSignOutDisposable!=null && !googleSignOutDisposable!!.isDisposed) googleSignOutDisposable!!.dispose()
            // Both the success and the error branch start Main2Activity with true, so the user
            // always leaves this screen after logout.
            googleSignOutDisposable = obs.compose(RxUtils.ioToMainTransformerSingle()).subscribe({
                Timber.d("Done, return to main activity")
                Main2Activity.start(this, true)
            }, {t->
                Timber.d("Error, return to main activity")
                Timber.e(t)
                Main2Activity.start(this, true)
            })
        }
    }

    override fun onSupportNavigateUp(): Boolean {

        // Up navigation is handed to the back-press handling instead of the default Up behaviour.
        onBackPressed()
        return false
    }

    fun initToolbar() {
        binding.toolbarTitle.show()
        binding.toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp)
        binding.toolbarTitle.text = this.getString(R.string.V2_SETTINGS_TITLE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun showTopNotification(message: String) {
        Timber.d("showTopNotification start")
        binding.tvTopToastMessage.text = message
        binding.flTopNotifier.show()
    }

    /**
     * Connection failures reported through this listener are ignored.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    private fun initGoogle(){
        // Requests the email, a server auth code for the configured client id without forcing a
        // refresh token, and read-only Photos Library access.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestServerAuthCode(getString(R.string.GOOGLE_SERVER_ID_CLIENT), false)
            .requestScopes(Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso!!)

    }

}
