/*
 * Builds the list of sticker or background categories shown for one creation, marks which ones are
 * free, and posts the result for the screen to observe. `loadData` cancels any earlier load, then
 * zips three Singles: the creation's options, the category list, and the price of the design-mode
 * option. The combiner decides whether design mode is free and unlocks categories to match. The
 * two converters turn category beans into `SourceDataItemKotlin` rows, each counting only its
 * enabled entries.
 */
package com.dalronix.piiics.v2_fragments.pack_chooser

import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.StickerCategoryBeanKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2
import com.dalronix.piiics.utils.CommandHandler
import com.dalronix.piiics.utils.RxUtils

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3

import timber.log.Timber

class PackChooserVM(val local: IDataBaseSource): BaseViewModel() {
    /**
     * Receives one `PackChooserData` per successful load; failed loads are only logged and post
     * nothing.
     */
    var onLoadData = SingleLiveEvent<PackChooserData>()
    /**
     * Disposing the previous subscription first stops an older, slower load from posting stale
     * data after a newer call.
     */
    var disposable: Disposable? = null
    fun loadData(idCreation: String, isSticker: Boolean, isAlbum: Boolean){
        disposable?.dispose()
        val source: Single<ArrayList<SourceDataItemKotlin>> =
            if (isSticker){
                local.allStickersCategoriesV2.compose(::convertStickerData)
            }else{
                local.allBackgroundCategoriesV2.compose(::convertBackgroundData)
            }
        // The options lookup falls back to an empty list on error, which leaves design mode paid
        // for non-albums; the price lookup has no fallback, so its failure fails the whole zip.
        disposable = Single.zip(
            Single.fromCallable { local.getCreationOptions(idCreation) }.onErrorResumeNext(
                Single.just(arrayListOf())
            ), source,
            Single.fromCallable { local.getOptionPriceByServerNameV2(CreationOptionsEnumV2.CREATION_DESIGN_MODE.serverName) }, Function3<List<CreationOptionEntityKotlin>, ArrayList<SourceDataItemKotlin>, OptionPriceEntityKotlin, PackChooserData> {
                    initialProducts, dataSource, optionPriceEntitySticker ->
                // Albums take the design mode from the current command, other creations from their options
                var hasDesignModeFree = isAlbum && CommandHandler.get().currentCommand.albumOptions.hasDesignMode_V2
                // For non-albums, design mode is free when any option name matches the design-mode
                // server name, e.g. options [X, CREATION_DESIGN_MODE] give true; albums skip this
                // loop and ignore their options.
                if (!isAlbum){
                    for (option in initialProducts){
                        if (option.optionName.equals(CreationOptionsEnumV2.CREATION_DESIGN_MODE.serverName)){
                            hasDesignModeFree = true
                        }
                    }
                }
                // This only unlocks items: an item already free stays free, and the others take
                // the shared flag, so with the flag false a paid category stays locked.
                for (sourceDataItem in dataSource){
                    if (!sourceDataItem.isDefaultFree){
                        sourceDataItem.isDefaultFree = hasDesignModeFree
                    }
                }
                // The price comes from the design-mode option, not from any single category.
                return@Function3 PackChooserData(optionPriceEntitySticker.price,dataSource,  hasDesignModeFree) }).compose(
            RxUtils.ioToMainTransformerSingle()).subscribe(
            {
                onLoadData.setValue(it)
            },{
                Timber.e(it)
            }
        )
    }
    /**
     * Maps sticker categories to rows, with `count` as the number of enabled stickers (5 stickers,
     * 3 enabled, gives 3); a null `idServer` throws inside `flatMap`, which fails the load.
     */
    private fun convertStickerData(asSingle: Single<List<StickerCategoryBeanKotlin>>) =
        asSingle.flatMap {
            val list = arrayListOf<SourceDataItemKotlin>()
            for (stickerCategoryBean in it){
                var count = 0
                for (sticker in stickerCategoryBean.stickers){
                    if (sticker.enabled){
                        count++
                    }
                }
                val sourceDataItem = SourceDataItemKotlin()
                sourceDataItem.id = stickerCategoryBean.idServer!!
                sourceDataItem.name = stickerCategoryBean.name
                sourceDataItem.count = count
                sourceDataItem.isSticker = true
                sourceDataItem.backgroundImageUrl = stickerCategoryBean.coverUrl
                sourceDataItem.isDefaultFree = stickerCategoryBean.isFreeForDesignCustomization
                list += sourceDataItem
            }
            Single.just(list)
        }
    /**
     * Same mapping for backgrounds, except that the row name comes from `folder` and the count
     * uses `isEnabled`.
     */
    private fun convertBackgroundData(asSingable: Single<List<BackgroundCategoryBeanKotlin>>) =
        asSingable.flatMap {
            val list = arrayListOf<SourceDataItemKotlin>()
            for (backgroundCategoryBean in it){
                var count = 0
                for (background in backgroundCategoryBean.list){
                    if (background.isEnabled){
                        count++
                    }
                }
                val sourceDataItem = SourceDataItemKotlin()
                sourceDataItem.id = backgroundCategoryBean.id!!
                sourceDataItem.name = backgroundCategoryBean.folder
                sourceDataItem.count = count
                sourceDataItem.isSticker = false
                sourceDataItem.backgroundImageUrl = backgroundCategoryBean.coverUrl
                sourceDataItem.isDefaultFree = backgroundCategoryBean.isFreeForDesignCustomization
                list += sourceDataItem
            }
            Single.just(list)
        }
}
