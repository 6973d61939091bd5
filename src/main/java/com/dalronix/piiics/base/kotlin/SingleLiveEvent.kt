package com.dalronix.piiics.base.kotlin

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events: each value set is delivered once, to one observer, and not again
 * when an observer comes back (after a rotation, say).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each observer is wrapped. The first wrapper to see a pending value clears the flag, so
        // with several observers only one gets it.
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is set before super.setValue delivers to active observers. A postValue ends in
        // setValue on the main thread, so posted values are flagged too.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Fires the event with no value.
     */
    @MainThread
    fun call() {
        // A null value still counts as an event.
        value = null
    }
}
