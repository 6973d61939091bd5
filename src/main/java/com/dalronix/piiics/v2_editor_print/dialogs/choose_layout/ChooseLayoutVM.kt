/*
 * Loads a creation by id from the local database source on the io thread and publishes the result
 * once, on the main thread, to the layout dialog.
 */
package com.dalronix.piiics.v2_editor_print.dialogs.choose_layout

import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.utils.RxUtils
import io.reactivex.disposables.Disposable
import timber.log.Timber

class ChooseLayoutVM(val local: IDataBaseSource) : BaseViewModel(){
    var onLoadCreation = SingleLiveEvent<CreationBeanKotlin>()

    var disposable: Disposable? = null

    fun loadCreation(idCreation : String){
        // Disposing the previous subscription stops an older load from delivering after a newer
        // one. Errors are only logged, so nothing is emitted on failure.
        if (disposable != null){
            disposable!!.dispose()
        }
        disposable = local.getCreationBeanKotlinSingleV2(idCreation) //Creation Bean Kotlin
                                .compose(RxUtils.ioToMainTransformerSingle())
                                .subscribe({ creation -> onLoadCreation.value = creation },
                                    { t -> Timber.e(t) })
    }
}
