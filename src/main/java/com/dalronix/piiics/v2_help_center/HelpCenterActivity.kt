/*
 * Shows a help screen whose buttons open the orders list, the contact screen or web pages. start()
 * stores a login flag as an intent extra, and onCreate reads that flag to decide whether to reveal
 * the orders button. onCreate then sets up the toolbar and attaches a click listener to each
 * button. Five buttons open WebViewActivity with a pair of string resource ids, and the screen
 * neither reads nor observes anything from its view model.
 */
package com.dalronix.piiics.v2_help_center

import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.databinding.V2ActivityHelpCenterBinding
import com.dalronix.piiics.help_activity.web_view_activity.WebViewActivity
import com.dalronix.piiics.my_orders_activity.MyOrdersActivity
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_contact_us.ContactUsActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HelpCenterActivity : BaseActivityKotlin<HelpCenterVM>() {
    private lateinit var binding: V2ActivityHelpCenterBinding


    companion object {
        private const val EXTRA_INTENT_PARAM_USER_EXIST = "EXTRA_INTENT_PARAM_USER_EXIST"

        @JvmStatic
        fun start(context: Context, isUserLoggined: Boolean = false) {
            val intent = Intent(context, HelpCenterActivity::class.java)
            intent.putExtra(EXTRA_INTENT_PARAM_USER_EXIST, isUserLoggined)
            context.startActivity(intent)

        }
    }

    /**
     * The getter has no backing field, so getViewModel is called again on every read of this
     * property.
     */
    override val mViewModel: HelpCenterVM get() {
        return getViewModel<HelpCenterVM>()
    }

    override fun subscribeOnLiveData() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = V2ActivityHelpCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The orders button is shown only when the extra is present and true. In every other case
        // it keeps the visibility the layout gives it.
        if (intent.hasExtra(EXTRA_INTENT_PARAM_USER_EXIST) && intent.getBooleanExtra(EXTRA_INTENT_PARAM_USER_EXIST, false)) {
            binding.btnOrderArrive.show()
        }
        initToolbar()

        binding.btnOrderArrive.setOnClickListener {
            MyOrdersActivity.start(this)
        }


        binding.btnProductFree.setOnClickListener {
            WebViewActivity.start(
                this,
                R.string.WHICH_PRODUCTS_FREE,
                R.string.WHICH_PRODUCTS_FREE_FAQ_URL
            )
        }
        binding.btnDiscount.setOnClickListener {
            WebViewActivity.start(this, R.string.HOW_USE_CODE, R.string.HOW_USE_CODE_FAQ_URL)

        }
        binding.btnFaq.setOnClickListener {
                WebViewActivity.start(this, R.string.OTHER_QUESTIONS, R.string.OTHER_QUESTIONS_FAQ_URL)
        }

        binding.btnContactUs.setOnClickListener {
            ContactUsActivity.start(this)
        }

        binding.btnPrivacy.setOnClickListener {
            WebViewActivity.start(this, R.string.PRIVACY_POLICY, R.string.PRIVACY_POLICY_FAQ_URL)
        }
        binding.btnTerms.setOnClickListener {
            WebViewActivity.start(
                this,
                R.string.CGU,
                R.string.CGU_FAQ_URL
            )
        }


    }

    fun initToolbar() {
        binding.toolbarTitle.show()

        // The back arrow is loaded here and tinted black before it is handed to the toolbar.
        val upArrow = resources.getDrawable(R.drawable.v2_ic_arrow_back_black_24dp)
        // BlendModeColorFilter exists only from API 29 (Q), so older devices get the same black
        // SRC_ATOP tint through the PorterDuff overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            upArrow.colorFilter = BlendModeColorFilter(
                Color.BLACK, BlendMode.SRC_ATOP
            )
        } else {
            upArrow.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
        }
        // supportActionBar refers to this toolbar only after this call, so the calls below depend
        // on it running first.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        binding.toolbar.navigationIcon = upArrow
        binding.toolbarTitle.text = getString(R.string.V2_HELP_TOOLBAR_TITLE)
        // The action bar's own title is hidden because the title text is shown in the separate
        // toolbarTitle view.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (supportActionBar != null)
            supportActionBar?.setDisplayShowHomeEnabled(true)
    }

        /**
         * Pressing up acts like the back button, and returning true reports that the event was
         * handled.
         */
        override fun onSupportNavigateUp(): Boolean {
            onBackPressed()
            return true
        }
}
