/*
 * Counts the user's print and album drafts and items ready to order from the local database and
 * local files, then sends these counts to Batch as user attributes. sendEventCreationsCount builds
 * one lazy Single per count. Each of these Singles turns a failure into an empty list, so that
 * count becomes zero. The method then reads them in turn with blockingGet inside one
 * Single.create, together with the local user lookup, and passes the resulting BatchUserAttributes
 * to the Batch user editor.
 */
package com.dalronix.piiics.data.providers

import com.batch.android.Batch
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db.enums.LocalOrderStatus
import com.dalronix.piiics.data.work_with_local_files.IWorkWithLocalFiles
import com.dalronix.piiics.model.Command
import com.dalronix.piiics.utils.RxUtils
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber

class BatchProvider(
    private val database: IDataBaseSource,
    private val workWithFiles: IWorkWithLocalFiles
) {

    /**
     * Holds the subscription of the latest run. sendEventCreationsCount disposes it before
     * starting another, so that when calls overlap only the newest one can save attributes.
     */
    private var calculateCountReadyToOrderDisposable: Disposable? = null

    fun sendEventCreationsCount() {
        if (calculateCountReadyToOrderDisposable != null && !calculateCountReadyToOrderDisposable!!.isDisposed) {
            calculateCountReadyToOrderDisposable!!.dispose()
        }

        // Nothing runs here. Each request below is subscribed only by the blockingGet calls inside
        // Single.create further down.
        val printsCartRequest = database.getGetPrintsCreationsReadyToOrderV2()
            .flatMap { creationBeanKotlins ->
                val creationBeans = ArrayList(creationBeanKotlins)
                Single.just(creationBeans)
            }.onErrorResumeNext(Single.just(ArrayList()))

        val albumsCartRequest = workWithFiles.albumsRxReadyToOrder
            .flatMap { commands ->
                val cartCommands = ArrayList(commands)
                Single.just(cartCommands)
            }.onErrorResumeNext(Single.just(ArrayList()))

        val printsDraftRequest = database.getGetCreationsDraftsV2()
            .flatMap { creationBeanKotlins ->
                val idList = ArrayList<String>()

                // Only drafts that hold at least one item are counted. For example, three drafts
                // where one has an empty items list give a count of 2.
                for (bean in creationBeanKotlins) {
                    if (bean.items.isNotEmpty()) {
                        idList.add(bean.idCreation)
                    }
                }

                Single.just(idList)
            }.onErrorResumeNext(Single.just(ArrayList()))

        val albumsDraftRequest = workWithFiles.albumCreationsIdRx
            .flatMap { albumIds ->
                val cartCommands = ArrayList<String>()
                for (albumId in albumIds) {
                    val command = Command(albumId, "ALBUM")
                    // Each album id loads its own Command state through the application instance,
                    // and only albums whose local status is DRAFT are counted.
                    command.loadCommand(PiiicsApplication.instance)
                    if (command.localOrderStatus == LocalOrderStatus.DRAFT) {
                        cartCommands.add(albumId)
                    }
                }
                Single.just(cartCommands)
            }.onErrorResumeNext(Single.just(ArrayList()))

        // Unlike the four counts, this lookup has no fallback. If it fails, the whole run fails
        // and ends in the error logger.
        val userInformationLocal = database.getUserInformationLocal()

        calculateCountReadyToOrderDisposable =
            Single.create<BatchUserAttributes> { emitter ->
                // Blocking calls run on the io scheduler applied below
                val printsDraft = printsDraftRequest.blockingGet().size
                val albumsDraft = albumsDraftRequest.blockingGet().size
                val countPrintsCart = printsCartRequest.blockingGet().size
                val countAlbumsCart = albumsCartRequest.blockingGet().size
                val userId = userInformationLocal.blockingGet().id

                // Skips emitting if the subscription was disposed while the blocking reads ran,
                // for example by a newer call.
                if (!emitter.isDisposed) {
                    emitter.onSuccess(
                        BatchUserAttributes(
                            printDrafts = printsDraft,
                            albumDrafts = albumsDraft,
                            printsCart = countPrintsCart,
                            albumsCart = countAlbumsCart,
                            userID = userId
                        )
                    )
                }
            }
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(
                    { attributes ->
                        if (attributes.userID != 0) {
                            // A user id of 0 skips both the log and the Batch save, so the
                            // computed counts are discarded.
                            Timber.d(
                                "Start save user attributes\n" +
                                        " nb_product_in_the_cart_print " + attributes.printsCart + "\n" +
                                        " nb_product_in_the_cart_album " + attributes.albumsCart + "\n" +
                                        " nb_ongoing_creation_print " + attributes.printDrafts + "\n" +
                                        " nb_ongoing_creation_album " + attributes.albumDrafts + "\n"
                            )

                            // All four counts are set on one editor under fixed keys, and save()
                            // is called once after all of them are set.
                            Batch.User.editor()
                                .setAttribute("nb_product_in_the_cart_print", attributes.printsCart)
                                .setAttribute("nb_product_in_the_cart_album", attributes.albumsCart)
                                .setAttribute("nb_ongoing_creation_print", attributes.printDrafts)
                                .setAttribute("nb_ongoing_creation_album", attributes.albumDrafts)
                                .save()
                        }
                    },
                    { Timber.d(it) })
    }

}
