/*
 * A view model that holds the batch notifications passed to its constructor and a string LiveData
 * for screens to observe.
 */
package com.dalronix.piiics.v2_home.view_model

import androidx.lifecycle.MutableLiveData

import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.data.batch.IBatchNotifications

class HomeViewModel(val batchNotifications: IBatchNotifications) : BaseViewModel() {

    val liveData = MutableLiveData<String>()
}
