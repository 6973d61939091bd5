/*
 * When run, sends checkCreationModel to checkCreation with the user's API token through the
 * io-to-main transformer. It hands itself to UploadAlbumsPhotosSuccessConsumer so that the album
 * index can advance, and logs failures through UploadAlbumsPhotosCheckErrorConsumer.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.utils.RxUtils
import com.dalronix.piiics.v2_cart.models.CheckCreationModel

import io.reactivex.functions.Action

internal class UploadAlbumsPhotosAction(
    val viewModel: CartActivityViewModel,
    val checkCreationModel: CheckCreationModel,
    val index: Int
) : Action {
    override fun run() {
        viewModel.remoteDataSource.checkCreation(viewModel.prefDataSource.userApiToken, checkCreationModel)
            .compose(RxUtils.ioToMainTransformerSingle())
            .subscribe(UploadAlbumsPhotosSuccessConsumer(this), UploadAlbumsPhotosCheckErrorConsumer)
    }
}
