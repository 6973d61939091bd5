package com.dalronix.piiics.base.kotlin

import android.os.Looper
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.utils.NetworkUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base of the v2 view models: keeps the background work of the screen, which ends with the view
 * model, and the progress, message and toast events the base screens show.
 */
open class BaseViewModel : ViewModel(), KoinComponent {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Resolved by Koin lazily, on first use.
     */
    private val amplitudeProvider: AmplitudeProvider by inject()

    val showProgressLiveData = MutableLiveData<Boolean>()

    /**
     * One-off events: each message and toast is shown once, not again for a recreated screen.
     */
    val showMessageDialogLiveData: MutableLiveData<MessageDialogDataWrapper> = SingleLiveEvent()

    /**
     * Holds a string resource id.
     */
    val showToastMessageLiveData: MutableLiveData<Int> = SingleLiveEvent()

    /**
     * Keeps the work until the view model is cleared; with isBlockUIThread the screen shows its
     * progress meanwhile.
     */
    fun addBackGroundDisposable(disposable: Disposable, isBlockUIThread: Boolean = false) {
        // Nothing here hides the progress again; the caller must call hideProgress when the work
        // ends.
        if (isBlockUIThread) {
            showProgress()
        }
        compositeDisposable.add(disposable)
    }

    /**
     * Disposes the work kept so far; work added later is kept again.
     */
    fun disposeCompositeDisposable() {
        // clear() leaves the container usable, unlike the dispose() in onCleared, after which any
        // added work is disposed at once.
        compositeDisposable.clear()
    }

    fun hasNetwork(): Boolean = NetworkUtils.checkConnectedToANetwork(PiiicsApplication.getInstance())

    fun showProgress() {
        setProgress(true)
    }

    fun hideProgress() {
        setProgress(false)
    }

    private fun setProgress(show: Boolean) {
        // setValue is allowed only on the main thread. From any other thread, postValue hands the
        // value over, and of several posts made before the main thread runs, only the last is
        // delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showProgressLiveData.value = show
        } else {
            showProgressLiveData.postValue(show)
        }
    }

    fun sendEventToAmplitude(event: AmplitudeProvider.AmplitudeEvent) {
        amplitudeProvider.logEvent(event)
    }

    override fun onCleared() {
        // dispose rather than clear: the view model is finished, so work added afterwards is
        // disposed at once.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * A message for the screen to show in a dialog: an optional title and the message, both string
     * resources, an action for the dialog's button and whether the dialog may be dismissed.
     * The message resource is also taken under the names messageId, errorMessageResId and
     * messageRes.
     */
    class MessageDialogDataWrapper(
        @StringRes val title: Int? = null,
        @StringRes message: Int? = null,
        val action: (() -> Unit)? = null,
        val isCancelable: Boolean = true,
        @StringRes messageId: Int? = null,
        @StringRes errorMessageResId: Int? = null,
        @StringRes messageRes: Int? = null
    ) {
        /**
         * The first non-null of the four names wins: message = null, messageId = A and messageRes
         * = B gives A.
         */
        @StringRes
        val message: Int? = message ?: messageId ?: errorMessageResId ?: messageRes
    }
}
