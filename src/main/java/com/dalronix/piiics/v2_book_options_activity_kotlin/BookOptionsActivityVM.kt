/*
 * View model for the album options screen. loadData publishes the current order from
 * CommandHandler and reads three option prices from the local database in the background.
 * saveOptions writes the chosen flags onto that order and marks it ready to order. When logo
 * removal is chosen, pages with photoID LAST are regenerated through the photo book creator before
 * the order is saved; otherwise the order is saved at once. Results reach the screen through
 * single-shot LiveData events.
 */
package com.dalronix.piiics.v2_book_options_activity_kotlin

import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum
import com.dalronix.piiics.data.db.enums.LocalOrderStatus
import com.dalronix.piiics.data.photo_book_creator.IPhotoBookCreator
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.model.Command
import com.dalronix.piiics.model.EditorPic
import com.dalronix.piiics.utils.CommandHandler
import com.dalronix.piiics.utils.RxUtils

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import org.json.JSONException

import timber.log.Timber

class BookOptionsActivityVM(val local: IDataBaseSource,
                            val prefDataSource: IPrefDataSource,
                            val photoBookCreator: IPhotoBookCreator): BaseViewModel() {

    val commandLiveData = SingleLiveEvent<Command>()
    val onSaveCommand = SingleLiveEvent<Boolean>()
    /**
     * Prices in order: varnished pages, logo removal, matte cover. This is the same order in which
     * saveOptions takes its flags.
     */
    val onLoadPrices = SingleLiveEvent<Triple<Float, Float, Float>>()
    val commandIsNull = SingleLiveEvent<Boolean>()

    /**
     * Holds the current regeneration run so that a new run can cancel the previous one.
     */
    var disposable:Disposable? = null


    fun loadData(){
        // A missing order only triggers an error toast; prices are loaded either way.
        if (CommandHandler.get().currentCommand == null){
            showToastMessageLiveData.value = R.string.ERROR
        } else {
            commandLiveData.value = CommandHandler.get().currentCommand
        }
        //Load prices
        addBackGroundDisposable(Single.create(SingleOnSubscribe<Triple<Float, Float, Float>> { source ->
            val present = CreationOptionsEnum.ALBUM_VARNISHED.getServerName()
            val varnishedPagePrice = local.getOptionPriceByServerNameV2(present).price

            val absentLogo = CreationOptionsEnum.ALBUM_REMOVE_LOGO.getServerName()
            val withoutLogoPrice = local.getOptionPriceByServerNameV2(absentLogo).price

            val mate = CreationOptionsEnum.ALBUM_NOT_SHINY.getServerName()
            val mateCoverPrice = local.getOptionPriceByServerNameV2(mate).price


            val pricesTriple: Triple<Float, Float, Float> = Triple(varnishedPagePrice, withoutLogoPrice, mateCoverPrice)

            // Emits only if the subscriber has not disposed while the queries ran.
            if (!source.isDisposed)
                source.onSuccess(pricesTriple)
        }).compose(RxUtils.ioToMainTransformerSingle())
            .subscribe({
                    pricesTriple -> onLoadPrices.value = pricesTriple
            },
               {
                   // On failure the error is only logged, so onLoadPrices never fires.
                   Timber.d("Error load prices")
               }), false)
    }

    /**
     * Does nothing when there is no current order.
     */
    fun saveOptions(isVarnished: Boolean, isRemoveLogo: Boolean, isMateCover: Boolean){

        if (CommandHandler.get().currentCommand != null){

            var command = CommandHandler.get().currentCommand

            var albumsOptions = command.albumOptions
            // Flags are written only if the order has an options object, but the status changes
            // regardless.
            if (albumsOptions != null){
                albumsOptions.hasVarnishedPages = isVarnished
                albumsOptions.hasNoLogo = isRemoveLogo
                albumsOptions.hasMateCover = isMateCover
            }
            command.localOrderStatus = LocalOrderStatus.READY_TO_ORDER

            // On this path onSaveCommand fires only after regeneration completes or succeeds; on
            // the other path it fires immediately.
            if (isRemoveLogo) {
                //Запуск поочередного создания заказа. Каждое изображение по отдельности
                var editorPics = command.fullEditorPics
                startObservingPhotoBookProcessing(editorPics);

            } else {
                //TODO Запуск загрузки заказа
                command.saveCommand()
                onSaveCommand.value = true
            }
        }
    }


    fun startObservingPhotoBookProcessing(list: ArrayList<EditorPic>) {

        showProgress()
        // если метод запускается вновь, предыдущая обработка прерывается
        if (disposable != null && !disposable!!.isDisposed) {
            // Disposing triggers the previous run's doOnCancel, which saves the order.
            disposable!!.dispose()
        }


        //Дополняем соответствующие записи и рассматриваем только те которые принадлежат LAST
        //Перед операцией удаляется логотип, в действия добавляется специальный шаблон

        list.filter{x -> x.photoID == "LAST"}.map { x ->
            x.operated = false
            // Pages with photoID LAST are marked unprocessed, their Logo action is removed and a
            // gabarit action is added, so the creator rebuilds them without the logo. Other pages
            // are passed on unchanged.
            x.actions.remove("Logo")
            x.actions.put("gabarit", "onePhoto.DefaultAlbumGabarit")
        }

        disposable = photoBookCreator.startPhotoBookProcessing(
            list,
            prefDataSource.getGoogleIdToken(),
            prefDataSource.getDropboxToken()
        )
            .sequential()
            .doOnCancel {
                // A cancelled run still saves the order and hides progress, but onSaveCommand is
                // not fired.
                Timber.e("doOnCancel() called")
                try {
                    CommandHandler.get().currentCommand.saveCommand()
                } catch (e: JSONException) {
                    e.printStackTrace()
                } finally {
                    hideProgress()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                        pic ->
                    Timber.d("BookOptionsViewModel onNext")
                    // Each emitted page is only logged; nothing is collected.
                    Timber.d("BookOptionsViewModel Page " + pic.getBitmapName() + " - generated")
                },
                {
                        e ->
                    Timber.d("BookOptionsViewModel onError");
                    Timber.e(e)
                    // On error the order is not saved and onSaveCommand never fires.
                    hideProgress()
                },
                {
                    Timber.d("BookOptionsViewModel onComplete")
                    //В случае успешного формирования сохраняем текущий заказ
                    try {
                        CommandHandler.get().currentCommand.saveCommand()
                    } catch (e: JSONException) {
                        Timber.e(e)
                    }finally {
                        // Placed in finally, so the screen is told the save finished even if
                        // saveCommand threw a JSONException.
                        onSaveCommand.value = true
                        hideProgress()
                    }
                }
            )

    }

}
