/*
 * When run, hides the upload notification, then sends checkCreationModel to checkCreation with the
 * user's API token through the io-to-main transformer. It hands itself to
 * UploadPrintsPhotosSuccessConsumer so that the print index can advance, and logs failures through
 * UploadPrintsPhotosCheckErrorConsumer.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.utils.RxUtils
import com.dalronix.piiics.v2_cart.models.CheckCreationModel

import io.reactivex.functions.Action

internal class UploadPrintsPhotosAction(
    val viewModel: CartActivityViewModel,
    val checkCreationModel: CheckCreationModel,
    val index: Int
) : Action {
    override fun run() {
        viewModel.uploadPhotoManager.hideNotification()
        viewModel.remoteDataSource.checkCreation(viewModel.prefDataSource.userApiToken, checkCreationModel)
            .compose(RxUtils.ioToMainTransformerSingle())
            .subscribe(UploadPrintsPhotosSuccessConsumer(this), UploadPrintsPhotosCheckErrorConsumer)
    }
}
