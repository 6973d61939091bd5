/*
 * Holds the single event MyInfoActivityKotlin observes; any posted value finishes it.
 */
package com.dalronix.piiics.v2_my_info_kotlin

import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent

class MyInfoActivityVM : BaseViewModel() {

    val onSavedUserInfoRemote = SingleLiveEvent<Boolean>()
}
