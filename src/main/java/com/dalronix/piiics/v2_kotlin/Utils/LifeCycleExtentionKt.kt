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

/**
 * The same subscription with the owner passed first, as the screens call it.
 */
@JvmName("subscribeWithOwner")
fun <T> subscribe(owner: LifecycleOwner, liveData: LiveData<T>, action: (t: T) -> Unit) =
	owner.subscribe(liveData, action)
