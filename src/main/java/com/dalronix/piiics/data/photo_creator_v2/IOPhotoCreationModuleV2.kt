/*
 * Declares asynchronous photo-creation operations as RxJava results: Single for one-off edits and
 * bitmap loads, Flowable for processing a whole creation. Most operations come in pairs, an older
 * form on CreationPhotoBean or CreationBean marked deprecated and a V2 form on
 * CreationItemBeanKotlin or CreationBeanKotlin, and callers are directed to the V2 forms. Not
 * every deprecated method has a V2 counterpart here: setPhotoLayout, upgradePrintToDesign and
 * changePhotoFormat have none.
 */
package com.dalronix.piiics.data.photo_creator_v2

import android.graphics.Bitmap

import com.dalronix.piiics.data.db.enums.CreationOptionsEnum
import com.dalronix.piiics.data.db.enums.FilterTypeEnum
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum
import com.dalronix.piiics.data.db.model.CreationBean
import com.dalronix.piiics.data.db.model.CreationPhotoBean
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin

import io.reactivex.Flowable
import io.reactivex.Single

interface IOPhotoCreationModuleV2 {

    @Deprecated(message = "use methods marked V2")
    fun putTextOnPhoto(photoBean: CreationPhotoBean, text: String, textTypeFaceName: String, textColor: Int): Single<CreationPhotoBean>
    fun putTextOnPhotoV2(item: CreationItemBeanKotlin, text: String, textTypeFaceName: String, textColor: Int): Single<CreationItemBeanKotlin>

    @Deprecated(message = "use methods marked V2")
    fun setPhotoLayout(photoBean: CreationPhotoBean, layoutType: LayoutTypeEnum): Single<CreationPhotoBean>

    /**
     * Конвертирует фотографию из состояния печатной в состояние дизайнерской, получая из неё обрезанную и
     * отфильтрованную фотографию для дизайнерской обложки.
     */
    @Deprecated(message = "use methods marked V2")
    fun upgradePrintToDesign(bean: CreationPhotoBean): Single<CreationPhotoBean>

    @Deprecated(message = "use methods marked V2")
    fun changePhotoFormat(photoBean: CreationPhotoBean, format: CreationOptionsEnum): Single<CreationPhotoBean>

    @Deprecated(message = "use methods marked V2")
    fun reProcessPhoto(bean: CreationPhotoBean, dropBoxToken: String?, googleToken: String?): Single<CreationPhotoBean>
    /**
     * Unlike its deprecated counterpart and unlike startProcessPhotoCreationV2, this takes no
     * Dropbox or Google token arguments.
     */
    fun reProcessPhotoV2(bean: CreationItemBeanKotlin): Single<CreationItemBeanKotlin>

    @Deprecated(message = "use methods marked V2")
    fun startProcessPhotoCreation(creation: CreationBean, dropBoxToken: String?, googleToken: String?): Flowable<CreationPhotoBean>
    /**
     * Returns a Flowable, so results arrive as a stream of CreationItemBeanKotlin values rather
     * than as a single value.
     */
    fun startProcessPhotoCreationV2(creation: CreationBeanKotlin, dropBoxToken: String?, googleToken: String?): Flowable<CreationItemBeanKotlin>

    @Deprecated(message = "use methods marked V2")
    fun loadCropBitmapFilterActivity(cropPhotoFilePath: String, filter: FilterTypeEnum): Single<Bitmap>
    /**
     * Has the same parameters as the deprecated loadCropBitmapFilterActivity, so only the name
     * differs; both still take a FilterTypeEnum from the older db.enums package.
     */
    fun loadCropBitmapFilterActivityV2(cropPhotoFilePath: String, filter: FilterTypeEnum): Single<Bitmap>

    @Deprecated(message = "use methods marked V2")
    fun loadPhotoForCropView(photoBean: CreationPhotoBean): Single<Bitmap>
    fun loadPhotoForCropViewV2(photoBean: CreationItemBeanKotlin): Single<Bitmap>

    @Deprecated(message = "use methods marked V2")
    fun loadScaledBackgroundBitmapWithText(photoBean: CreationPhotoBean): Single<Bitmap>
    fun loadScaledBackgroundBitmapWithTextV2(itemBean: CreationItemBeanKotlin): Single<Bitmap>
}
