/*
 * Builds preview thumbnails for three filters (default, grayscale, sepia) from the first album's
 * cropped image, and saves a page's changes. loadData starts a background Single that decodes,
 * filters and wraps each preview, then hands the list to the view on the main thread through
 * onLoadFilteredList. Both applyChanges variants pass the page to the repository and, on success,
 * tell the view to close.
 */
package com.dalronix.piiics.book_manager.filters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db.enums.FilterTypeEnum;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.FilterHandler;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FilterPagePresenter
        extends BaseActivityPresenter<FilterPageContract.View>
        implements FilterPageContract.Presenter {

    private Bitmap cropBitmap;

    public FilterPagePresenter(FilterPageContract.View view) {
        super(view);
    }

    @Override
    public void loadData(EditorPic editorPicItem) {
        getFiltersList(editorPicItem);
    }


    private void getFiltersList(EditorPic editorPic) {

        // The whole list is built inside fromCallable, so decoding and filtering run when the
        // Single is subscribed to. The resulting Disposable is handed to the base presenter's
        // helper rather than kept here.
        addBackGroundDisposableAndCheckNetwork(true, true, Single.fromCallable(() -> {
            FilterTypeEnum[] filterTypeEnums = {FilterTypeEnum.DEFAULT, FilterTypeEnum.GRAYSCALE, FilterTypeEnum.SEPIA};
            List<FilterDataItem> filters = new ArrayList<>(3);
            // Uses only picAlbums[0]. With no "filter" action, the default filter's name (system
            // name plus "Filter") counts as applied, so the DEFAULT item comes out selected.
            String appliedFilter = editorPic.picAlbums.get(0).actions.get("filter") == null ? FilterTypeEnum.DEFAULT.getSystemName() + "Filter" : (String) editorPic.picAlbums.get(0).actions.get("filter");

            for (int i = 0; i < filterTypeEnums.length; i++) {
                FilterTypeEnum filterTypeEnum = filterTypeEnums[i];
                boolean isUnlock;

                // Only sepia can be locked, and only while a current command exists. Its unlock
                // state then follows that command's hasDesignMode_V2 option. With no current
                // command, sepia is unlocked like the others.
                if (filterTypeEnum == FilterTypeEnum.SEPIA
                        && CommandHandler.get().currentCommand != null) {
                    isUnlock = CommandHandler.get().currentCommand.getAlbumOptions()
                                                                  .hasDesignMode_V2;
                } else {
                    isUnlock = true;
                }

                // The crop file is decoded again on every pass, so each filter starts from its own
                // freshly decoded bitmap.
                Bitmap bitmap = BitmapFactory.decodeFile(
                        editorPic.picAlbums.get(0).getCropBitmapPath());
                bitmap = FilterHandler.get().applyFilter(
                        filterTypeEnum.getSystemName() + "Filter", bitmap);
                // The item is selected when its filter name matches appliedFilter exactly. For
                // example, a stored grayscale name marks only the GRAYSCALE item.
                FilterDataItem item = new FilterDataItem(filterTypeEnum, (filterTypeEnum.getSystemName() + "Filter").contentEquals(appliedFilter), bitmap,
                        filterTypeEnum.getSystemName() + "Filter", isUnlock);

                filters.add(item);
            }
            return filters;
        }).compose(RxUtils.ioToMainTransformerSingle()).subscribe(filterDataItems -> {
            // The view is checked because it can be null by the time the background work delivers
            // its result.
            if (view != null) {
                view.onLoadFilteredList(filterDataItems);
            }
        }, Timber::e));


    }

    @Override
    public void applyChanges(EditorPic page) {
        // On success the view is told to closeActivity. The onError callback does nothing.
        repository.applyChangesForPage(page).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableSingleObserver<EditorPic>() {
                    @Override
                    public void onSuccess(EditorPic page) {
                        if (view != null) {
                            view.closeActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void applyChanges(EditorPic page, Bitmap imgE) {
        // Same save, but it also passes the edited bitmap. On success it calls finishActivity
        // instead of closeActivity, and errors are logged.
        repository.applyChangesForPage(page, imgE).observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new DisposableSingleObserver<EditorPic>() {
                      @Override
                      public void onSuccess(EditorPic page) {
                          if (view != null) {
                              view.finishActivity();
                          }
                      }

                      @Override
                      public void onError(Throwable e) {
                          Timber.e(e);
                      }
                  });
    }

}
