/*
 * Holds a string live data for the test activity and reads an integer stored under "key" from the
 * injected preferences helper.
 */
package com.dalronix.piiics.v2_kotlin.test

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalronix.piiics.data.preferences.BasePreferencesHelper

class TestKoinViewModel(
    val preferences: BasePreferencesHelper
) : ViewModel() {

    val liveData = MutableLiveData<String>()

    fun loadDataFromPref() = preferences.getIntFromPrefs("key")
}
