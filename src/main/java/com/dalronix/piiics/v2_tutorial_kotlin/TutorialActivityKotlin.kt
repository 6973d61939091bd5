/*
 * Runs the onboarding intro screen: it lays the content out behind a transparent status bar,
 * highlights the second line of the localized title, turns on Batch messaging do-not-disturb and
 * logs an Amplitude intro event. A tap on the start button goes to TutorialVM.clickGetStarted,
 * whose goToNextScreen event is observed in subscribeOnLiveData to open Main2Activity and close
 * this screen.
 */
package com.dalronix.piiics.v2_tutorial_kotlin

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.WindowManager
import com.batch.android.Batch
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.databinding.V2ActivityTutorialKotlinBinding
import com.dalronix.piiics.main_activity.Main2Activity
import com.dalronix.piiics.v2_kotlin.getStringResourceId
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TutorialActivityKotlin: BaseActivityKotlin<TutorialVM>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, TutorialActivityKotlin::class.java)
            context.startActivity(intent)
        }
    }

    override val mViewModel: TutorialVM
        get() = getViewModel()
    private lateinit var binding: V2ActivityTutorialKotlinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = V2ActivityTutorialKotlinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = window

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        // Set colors for multi-colored string (text)
        val title = getStringResourceId(this, "ONBOARDING_INTRO_TITLE")
        // The title needs at least two lines, or split[1] throws. The span runs from the first
        // newline to the end of the second line: for "ab\ncd" it covers 2 to 5, so the newline and
        // "cd" get the yellow background, and any later lines stay plain.
        val split = title.split("\n")
        val spannableStringBuilder = SpannableString(title)
        spannableStringBuilder.setSpan(
                BackgroundColorSpan(Color.argb(255, 255, 211, 0)),
                split[0].length,
                split[0].length + split[1].length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvLabel1.text = spannableStringBuilder

        binding.btnGetStarted.setOnClickListener { mViewModel.clickGetStarted() }

        // Set once at creation and never switched back off in this class.
        Batch.Messaging.setDoNotDisturbEnabled(true)

        mViewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.OnboardIntro())
    }

    override fun subscribeOnLiveData() {
        // Only the "Main2Activity" value opens the main screen; every other value just finishes
        // this activity.
        subscribe(this, mViewModel.goToNextScreen) {
            if (it == "Main2Activity") {
                Main2Activity.start(this@TutorialActivityKotlin, true)
                finish()
            } else finish()
        }
    }
}
