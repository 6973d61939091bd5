/*
 * Loads the ticket fields and the current user for the contact screen, and sends a filled-in
 * ticket. Results reach the view through single-fire LiveData. Each remote request first disposes
 * an earlier request of the same kind, then checks the network and shows progress. The requests
 * run through ioToMainTransformerSingle, and every outcome hides progress again. Both remote calls
 * carry encodedApiKey. The user request is added to the base class's background disposables, while
 * the two remote requests are kept in their own fields so that a repeated call can cancel them.
 */
package com.dalronix.piiics.v2_contact_us

import android.util.Base64

import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.db.model.UserBean
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.remote.freshdesk.IRemoteFreshdeskDataSource
import com.dalronix.piiics.data.remote.freshdesk.data.Ticket
import com.dalronix.piiics.data.remote.freshdesk.data.TicketField
import com.dalronix.piiics.utils.RxUtils
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.utils.getString

import io.reactivex.disposables.Disposable

import timber.log.Timber

class ContactUsVM(
    val freshDeskRepo: IRemoteFreshdeskDataSource,
    val userProvider: UserProvider
) : BaseViewModel() {

    /**
     * Only getAllTicketFields sets this field, so a repeated call can cancel a load that is still
     * pending.
     */
    var loadTicketsDisposable: Disposable? = null
    var sendTicketDisposable: Disposable? = null
    val userLiveData = SingleLiveEvent<UserBean>()
    val ticketsLiveData = SingleLiveEvent<TicketField>()
    /**
     * Pairs the text to show with a DialogMessageKotlin close type, so the view knows whether the
     * dialog's button should fire its action.
     */
    val showDialog = SingleLiveEvent<Pair<String, Int>>()

    fun getAllTicketFields() {
        // Cancels an earlier load that is still in flight, so two results cannot both write
        // ticketsLiveData.
        loadTicketsDisposable?.run {
            if (!isDisposed) dispose()
        }
        if (hasNetwork()) {
            showProgress()
            loadTicketsDisposable = freshDeskRepo.getAllTicketFields(encodedApiKey)
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe({ array ->
                    // Drop null entries before taking the first field
                    array.iterator().apply {
                        // Removes nulls in place through the iterator, which needs a mutable list.
                        while (hasNext()) {
                            if (next() == null) {
                                remove()
                            }
                        }
                    }
                    // No field left is shown like a failed load.
                    array.firstOrNull()?.let { ticketsLiveData.value = it }
                        ?: showMessageDialogLiveData.postValue(
                            MessageDialogDataWrapper(
                                messageRes = R.string.NO_INTERNET_CONNECTION
                            )
                        )
                    // Progress is hidden in both the success and the error callback, so the
                    // indicator never stays up after a response.
                    hideProgress()
                }, {
                    showMessageDialogLiveData.postValue(
                        MessageDialogDataWrapper(
                            messageRes = R.string.NO_INTERNET_CONNECTION
                        )
                    )
                    hideProgress()
                })
        } else {
            // Offline, no progress is shown, so the dialog is posted without a matching
            // hideProgress call.
            showMessageDialogLiveData.postValue(
                MessageDialogDataWrapper(
                    messageRes = R.string.NO_INTERNET_CONNECTION
                )
            )
        }
        // This request sits outside the hasNetwork check, so it starts whether or not a network is
        // present.
        val disposable: Disposable = userProvider.getFullUserInfoSingle()
            .compose(RxUtils.ioToMainTransformerSingle<UserBean>())
            .subscribe(
                { user -> userLiveData.setValue(user) }
            ) { e ->
                Timber.d("Not expect")
                Timber.d(e)
            }
        addBackGroundDisposable(disposable, false)

    }

    fun sendTicket(ticket: Ticket) {
        // Cancels a pending send, so a second tap replaces the first request instead of adding to
        // it.
        sendTicketDisposable?.run {
            if (!isDisposed) dispose()
        }
        if (hasNetwork()) {
            showProgress()
            sendTicketDisposable = freshDeskRepo.sendTicket(encodedApiKey, ticket)
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe({ response ->
                    Timber.d("Ticket sent")
                    hideProgress()
                    // SEND_EVENT_ON_DISMISS makes the dialog run its button action before it
                    // closes, so the view can follow up on a successful send.
                    showDialog.value = getString(R.string.YOUR_TICKET_WAS_SENT) to
                            DialogMessageKotlin.SEND_EVENT_ON_DISMISS
                }, {
                    hideProgress()
                    // An error with a null message shows no dialog at all; the only visible effect
                    // is that progress hides.
                    it?.message?.let { message ->
                        showDialog.value = message to DialogMessageKotlin.DEFAULT_DISMISS
                    }
                })
        } else {
            showMessageDialogLiveData.postValue(
                MessageDialogDataWrapper(
                    messageRes = R.string.NO_INTERNET_CONNECTION
                )
            )
        }
    }

    /**
     * The key is encoded again on every access, and NO_WRAP keeps the result free of line breaks.
     */
    private val encodedApiKey: String
        get() {
            val bytes: ByteArray = Utils.API_FRESHDESK_KEY.toByteArray()
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        }
}
