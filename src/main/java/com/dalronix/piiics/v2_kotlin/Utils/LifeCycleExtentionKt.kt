package com.dalronix.piiics.v2_kotlin.Utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Null values are ignored, so action only ever receives non-null data.
 */
fun <T> LifecycleOwner.subscribe(liveData: LiveData<T>, action: (t: T) -> Unit) {
	liveData.observe(this, Observer { it?.apply(action) })
}
