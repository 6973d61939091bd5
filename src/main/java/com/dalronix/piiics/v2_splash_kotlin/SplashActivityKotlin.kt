package com.dalronix.piiics.v2_splash_kotlin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.databinding.V2ActivitySplashKotlinBinding
import com.dalronix.piiics.main_activity.Main2Activity
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import com.dalronix.piiics.v2_splash_kotlin.dialog.UpgradeAppDialogFragmentKotlin
import com.dalronix.piiics.v2_splash_kotlin.dialog.UpgradeAppDialogFragmentKotlin.UPGRADE_TYPE
import com.dalronix.piiics.v2_tutorial_kotlin.TutorialActivityKotlin
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The launcher: shows the logo while SplashVM checks the app version, logs the stored user in
 * again and loads the catalogue, then opens the tutorial on the first run, else the home screen.
 */
class SplashActivityKotlin : BaseActivityKotlin<SplashVM>() {

    companion object {
        @JvmStatic
        fun start(context: Context, clearTask: Boolean) {
            val intent = Intent(context, SplashActivityKotlin::class.java)
            if (clearTask) {
                // Starts the app over in a fresh task, clearing anything below it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }

    override val mViewModel: SplashVM
        get() = getViewModel()
    private lateinit var binding: V2ActivitySplashKotlinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = V2ActivitySplashKotlinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called on every onCreate, so a recreated splash asks the view model to load again.
        mViewModel.startLoadData()
    }

    override fun subscribeOnLiveData() {
        subscribe(this, mViewModel.showDialogUpgrade) { type -> showUpgradeDialog(type) }

        // The close-app message goes through the base message dialog: it cannot be cancelled, and
        // its action closes all of the app's activities in this task.
        subscribe(this, mViewModel.showMessageDialogAndCloseAppLiveData) { message ->
            mViewModel.showMessageDialogLiveData.value = BaseViewModel.MessageDialogDataWrapper(
                message = message, action = { finishAffinity() }, isCancelable = false)
        }

        // A screen name not listed here opens nothing, but the splash still finishes.
        subscribe(this, mViewModel.onDataDownloaded) { screen ->
            when (screen) {
                "Main2Activity" -> Main2Activity.start(this, true)
                "TutorialActivityKotlin" -> TutorialActivityKotlin.start(this)
            }
            // The splash leaves the back stack, so back from the next screen does not come here
            // again.
            finish()
        }
    }

    /**
     * Update opens the app's store page; Later closes the app when the upgrade is required and
     * goes on with the start when it is optional.
     */
    private fun showUpgradeDialog(type: UPGRADE_TYPE) {
        val dialog = UpgradeAppDialogFragmentKotlin.newInstance(type)
        // Not cancelable: the user has to pick Update or Later, so the start never stalls with no
        // dialog on screen.
        dialog.isCancelable = false
        dialog.setActionPositive {
            // Opens the app's page through the market scheme; the splash finishes behind it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            finish()
        }
        dialog.setActionNegative {
            // An optional upgrade goes on with the start from the token step; a required one just
            // closes the splash.
            if (type == UPGRADE_TYPE.REQUIRED) finish() else mViewModel.tryUpdateUsersToken()
        }
        dialog.show(supportFragmentManager, UpgradeAppDialogFragmentKotlin.TAG)
    }
}
