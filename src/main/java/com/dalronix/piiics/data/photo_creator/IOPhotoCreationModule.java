package com.dalronix.piiics.data.photo_creator;

import android.graphics.Bitmap;

import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.FilterTypeEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Reactive operations on creation photos; most reset a photo's state to 0 so that it is processed
 * again.
 */
public interface IOPhotoCreationModule {
  /**
   * Start prepare photo creation
   *
   * @param creationBean : creation
   * @param dropboxToken : token for loading images from dropbox
   * @param googleToken : token for loading images from google drive
   * @return : Emitter of processed photos
   */
  Flowable<CreationPhotoBean> startProcessPhotoCreation(CreationBean creationBean, String dropboxToken, String googleToken);

  /**
   * Runs the processing of one photo again, whatever its current state.
   */
  Single<CreationPhotoBean> reProcessPhoto(CreationPhotoBean creationPhotoBean, String dropboxToken, String googleToken);

  /**
   * Switches a photo to paid design mode and processes it again at once.
   */
  Single<CreationPhotoBean> upgradePrintToDesign(CreationPhotoBean creationPhotoBean);

  Single<Bitmap> loadCropBitmapFilterActivity(final String bitmapPath, FilterTypeEnum filterType);

  Single<Bitmap> loadPhotoForCropView(CreationPhotoBean creationPhotoBean);

  Single<Bitmap> loadScaledBackgroundBitmapWithText(CreationPhotoBean creationPhotoBean);

  /**
   * Set photo layout
   *
   * @param creationPhotoBean : photo within creation; its state, layout type, last update, photo paths and custom crop
   * are reset
   * @return : convert creationPhotoBean to Single
   */
  Single<CreationPhotoBean> setPhotoLayout(CreationPhotoBean creationPhotoBean, LayoutTypeEnum layoutType);

  Single<CreationPhotoBean> changePhotoFormat(CreationPhotoBean creationPhotoBean, CreationOptionsEnum photoFormat);

  /**
   * Only updates text fields and resets state; no rendering happens here.
   */
  Single<CreationPhotoBean> putTextOnPhoto(CreationPhotoBean creationPhotoBean, String text, String textTypeFaceName,
      int textColor);

}
