/*
 * Stores that the tutorial was read, then fires a one-shot event naming the next screen for the
 * activity to open.
 */
package com.dalronix.piiics.v2_tutorial_kotlin

import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.preferences.IPrefDataSource

class TutorialVM constructor(private val prefDataSource: IPrefDataSource) : BaseViewModel() {
    val goToNextScreen = SingleLiveEvent<String>()

    fun clickGetStarted() {
        prefDataSource.setFirstTimeTutorialRead(true)
        goToNextScreen.value = "Main2Activity"
    }
}
