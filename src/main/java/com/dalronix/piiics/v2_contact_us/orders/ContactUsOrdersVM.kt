/*
 * Loads the user's regular and box orders from the server, merges them, flags those that have a
 * local album creation and publishes the result to the screen, newest first. getOrders cancels any
 * earlier load, reads the local user record for the id both remote calls need, does the merge on a
 * background thread and delivers on the main thread. A failure posts an empty list. With no
 * network, only a message dialog is shown.
 */
package com.dalronix.piiics.v2_contact_us.orders

import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.R
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.models.UserOrder
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.data.remote.model.UserOrderBox
import com.dalronix.piiics.data.remote.model.convertToJavaUserOrder
import com.dalronix.piiics.data.work_with_local_files.IWorkWithLocalFiles
import com.dalronix.piiics.utils.RxUtils
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ContactUsOrdersVM(val local: IDataBaseSource, val remote: IRemoteDataSourceKt, val pref: IPrefDataSource, val workWithLocalFiles: IWorkWithLocalFiles) : BaseViewModel(){
    /**
     * Carries the merged list; an empty list means either no orders or a failed load.
     */
    val userOrdersLiveData = SingleLiveEvent<ArrayList<UserOrder>>()
    var loadRemoteUserOrders: Disposable? = null

    fun getOrders() {
        // A repeat call disposes a running load first, so only the latest result reaches the
        // LiveData.
        loadRemoteUserOrders?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        if (hasNetwork()) {
            // Both Singles are only built here; nothing runs until blockingGet inside the create
            // block, and each one reads the local user again to get its id.
            val remoteOrders = local.getUserInformationLocal().flatMap {
                remote.getUserOrders(pref.getUserApiToken(), it.id)
            }

            val remoteBoxOrders = local.getUserInformationLocal().flatMap {
                remote.getUserBoxOrders(pref.getUserApiToken(), it.id)
            }
            addBackGroundDisposable(Single
                    .create(SingleOnSubscribe<ArrayList<UserOrder>> { emitter ->
                        val orders = remoteOrders.blockingGet() as List<UserOrder>
                        val boxOrders = remoteBoxOrders.blockingGet() as List<UserOrderBox>
                        boxOrders.forEach {
                            // Box orders get this status before conversion and are appended after
                            // the regular orders, so both kinds go through the same flagging and
                            // sorting.
                            it.status = "box_undefined"
                            (orders as MutableList).add(it.convertToJavaUserOrder())
                        }
                        val photoCreationsId = workWithLocalFiles.getAlbumCreationsIdRx().blockingGet()

                        // Skipped when either list is empty; otherwise each order is compared with
                        // the creation ids until the first match, so 20 orders and 5 ids take at
                        // most 100 comparisons.
                        if (!orders.isNullOrEmpty() && !photoCreationsId.isNullOrEmpty()){
                            for (order in orders){
                                for (orderId in photoCreationsId){
                                    if (order.identifier.contentEquals(orderId)){
                                        order.isCreationExist = true
                                        break
                                    }
                                }
                            }
                        }

                        // Newest first: dates 3, 1 and 2 come out as 3, 2, 1.
                        val ordersArray = orders.sortedByDescending { it.date  }
                        // If a later getOrders call has disposed this load, the result is dropped
                        // instead of emitted.
                        if (!emitter.isDisposed){
                            emitter.onSuccess(ArrayList(ordersArray))
                        }
                    })
                    .compose(RxUtils.ioToMainTransformerSingle())
                    .subscribe(Consumer {
                        userOrdersLiveData.value = it
                        hideProgress()
                    }, Consumer{
                        // Any error yields an empty list, so the activity shows its no-orders
                        // text.
                        userOrdersLiveData.value = ArrayList()
                        hideProgress()
                    })
                            .also {
                                // Kept so that the next getOrders call can cancel this load.
                                loadRemoteUserOrders = it
                            }
                    , true)
        } else {
            // Without network nothing is loaded and the LiveData keeps its previous value.
            showMessageDialogLiveData.postValue(MessageDialogDataWrapper(null, R.string.NO_INTERNET_CONNECTION, null, false))
        }
    }
}
