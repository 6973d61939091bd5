/*
 * Shows the last registration step, where the user confirms the promotions opt-in and, after a
 * social sign-in, a first name and email, then goes on to the screen that launched it. start puts
 * the caller's class name, tab, creation id and social flag into the intent, and onCreate reads
 * them back. onCreate then wires the form and asks the view model to load the profile. The profile
 * observer fills the form and stores the user, which the save button needs before it acts. The
 * finish observer picks the next screen from the caller's name and closes this one.
 */
package com.dalronix.piiics.v2_complite_registration_kotlin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.book_manager.BookManagerActivity
import com.dalronix.piiics.data.db.entity.UserEntity
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.databinding.V2ActivityCompliteRegistrationBinding
import com.dalronix.piiics.main_activity.Main2Activity
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.activity.CartActivity
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewActivity
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale

class CompleteRegistrationActivityKotlin : BaseActivityKotlin<CompleteRegistrationVM>() {

    private lateinit var binding: V2ActivityCompliteRegistrationBinding

    private var user: UserEntity? = null

    /**
     * Set in onCreate only when the intent has extras. The finish observer reads it to choose the
     * next screen.
     */
    private lateinit var mCallFromActivity: String
    private var mIdCreation: String = ""
    private var mTabPosition: Int = 0

    private var mIsSocialEnter: Boolean = false

    override val mViewModel: CompleteRegistrationVM
        get() = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras at all, the activity opens Main2Activity and finishes before the layout
        // is inflated. A missing caller extra falls back to Main2Activity's class name, so the
        // finish step routes there.
        intent.takeIf { it.extras != null }?.apply {
            mCallFromActivity = getStringExtra(EXTRA_INTENT_PARAM_CALLED_FROM) ?: Main2Activity::class.java.name
            mTabPosition = getIntExtra(EXTRA_INTENT_PARAM_RETURN_TO_TAB, 0)
            this@CompleteRegistrationActivityKotlin.mIdCreation = getStringExtra(EXTRA_INTENT_PARAM_ID_CREATION) ?: ""
            mIsSocialEnter = getBooleanExtra(EXTRA_INTENT_PARAM_IS_SOCIAL_ENTER, false)
        } ?: run {
            Main2Activity.start(this, true)
            finish()
            return
        }

        binding = V2ActivityCompliteRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI(binding.root)

        binding.cvReceivePromotions.setOnClickListener {
            binding.cbReceivePromotions.isChecked = !binding.cbReceivePromotions.isChecked
        }
        binding.btnSave.setOnClickListener {
            // Save does nothing until the profile observer has stored user.
            user?.let {
                if (mIsSocialEnter) {
                    var isFormValid = true

                    // Both fields are checked on every tap so both error labels update together.
                    // The name must be non-blank after trimming and pass isOnlyLetters.
                    if (!TextUtils.isEmpty(binding.etUserName.text.toString().trim()) && Utils.isOnlyLetters(binding.etUserName.text.toString().trim())) {
                        binding.tvUserNameError.visibility = View.GONE
                    } else {
                        binding.tvUserNameError.text = getString(R.string.V2_ERROR_VALIDATION_MESSAGE_FIRST_NAME)
                        binding.tvUserNameError.visibility = View.VISIBLE
                        isFormValid = false
                    }

                    if (!Utils.isValidEmail(binding.etUserEmail.text.toString().trim())) {
                        binding.tvEmailError.text = getString(R.string.V2_NON_VALID_EMAIL)
                        binding.tvEmailError.visibility = View.VISIBLE
                        isFormValid = false
                    } else {
                        binding.tvEmailError.visibility = View.GONE
                    }

                    if (isFormValid)
                        // The second argument is true only when the checkbox differs from the
                        // stored opt-in, with null counted as false. For example, stored false and
                        // checked gives true, while stored true and checked gives false. The email
                        // is trimmed and lowercased with Locale.ROOT, but the name is passed
                        // untrimmed.
                        mViewModel.finishRegistrationSocial(binding.etUserEmail.text.toString().trim().lowercase(Locale.ROOT), binding.cbReceivePromotions.isChecked != (it.optin ?: false), binding.etUserName.text.toString())

                } else
                    mViewModel.finishRegistrationEmail(binding.cbReceivePromotions.isChecked != (it.optin ?: false))
            }
        }
        // The loaded profile arrives through onLoadUserProfileLiveData, which fills the form.
        mViewModel.loadUserProfile()

        PiiicsApplication.mFirebaseAnalytics.logEvent("register_user_completed", null)
        mViewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.LoginDone())
    }

    override fun subscribeOnLiveData() {
        subscribe(this, mViewModel.onLoadUserProfileLiveData) {
            // An opt-in that is already true hides the promotions row and checks the box. A null
            // opt-in leaves the row and box as they are.
            it.optin?.let { optin: Boolean ->
                binding.cvReceivePromotions.visibility = if (optin) View.GONE else View.VISIBLE
                binding.cbReceivePromotions.isChecked = optin
            }
            if (mIsSocialEnter) {
                it.email?.let { email: String ->
                    binding.llUserEmail.visibility = if (email.isEmpty()) View.VISIBLE else View.GONE
                    binding.etUserEmail.setText(email)
                }
                binding.etUserName.setText(it.userName)
                binding.llUserName.visibility = View.VISIBLE
            } else {
                // An email sign-up hides both fields, so save only sends the opt-in change.
                binding.llUserName.visibility = View.GONE
                binding.llUserEmail.visibility = View.GONE
            }

            user = it
        }
        subscribe(this, mViewModel.onFinishUserRegistrationLiveData) {
            // Matches the fully qualified class name given to start. A cart caller goes back
            // through Main2Activity.startCartAfter, and any unmatched name goes to the splash
            // screen.
            when (mCallFromActivity) {
                Main2Activity::class.java.name -> Main2Activity.start(this@CompleteRegistrationActivityKotlin, mTabPosition)
                GlobalViewActivity::class.java.name -> GlobalViewActivity.start(this@CompleteRegistrationActivityKotlin, mIdCreation)
                CartActivity::class.java.name -> Main2Activity.startCartAfter(this@CompleteRegistrationActivityKotlin, "")
                BookManagerActivity::class.java.name -> BookManagerActivity.start(this@CompleteRegistrationActivityKotlin, mIdCreation)
                else -> SplashActivityKotlin.start(this@CompleteRegistrationActivityKotlin, true)
            }
            finish()
        }
    }

    companion object {
        const val EXTRA_INTENT_PARAM_CALLED_FROM = "EXTRA_INTENT_PARAM_CALLED_FROM"
        const val EXTRA_INTENT_PARAM_ID_CREATION = "EXTRA_INTENT_PARAM_ID_CREATION"
        const val EXTRA_INTENT_PARAM_RETURN_TO_TAB = "EXTRA_INTENT_PARAM_RETURN_TO_TAB"
        const val EXTRA_INTENT_PARAM_IS_SOCIAL_ENTER = "EXTRA_INTENT_PARAM_IS_SOCIAL_ENTER"

        /**
         * activityName is compared with class names in the finish observer. idCreation defaults to
         * an empty string for callers that have no creation.
         */
        @JvmStatic
        fun start(
            context: Context, activityName: String, tabPosition: Int, isSocialEnter: Boolean,
            idCreation: String = ""
        ) {
            context.startActivity(
                Intent(
                    context, CompleteRegistrationActivityKotlin::class.java
                ).apply {
                    putExtra(EXTRA_INTENT_PARAM_CALLED_FROM, activityName)
                    putExtra(EXTRA_INTENT_PARAM_RETURN_TO_TAB, tabPosition)
                    putExtra(EXTRA_INTENT_PARAM_IS_SOCIAL_ENTER, isSocialEnter)
                    putExtra(EXTRA_INTENT_PARAM_ID_CREATION, idCreation)
                })
        }
    }
}
