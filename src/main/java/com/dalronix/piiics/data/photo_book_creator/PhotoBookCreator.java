/*
 * Runs photo-book page preparation and page edits off the main thread with RxJava, using a shared
 * instance that holds the Context. Both preparation paths read the current Command from
 * CommandHandler once, when the stream is built. They pass its root directory path and the two
 * cloud tokens to a new PageGenerator for each page. The batch path spreads pages over three IO
 * rails, and the single path runs one page on the IO scheduler. The applyChanges variants hand the
 * page to a new PageModifications and emit the same page object back.
 */
package com.dalronix.piiics.data.photo_book_creator;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.utils.CommandHandler;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class PhotoBookCreator implements IPhotoBookCreator {

  private static PhotoBookCreator INSTANCE = null;
  private Context context;

  public PhotoBookCreator(Context context) {
    this.context = context;
  }

  /**
   * Lazily creates the shared instance; the Context given on the first call is the one kept, and
   * later arguments are ignored.
   */
  public static PhotoBookCreator getInstance(Context context) {
    if (INSTANCE == null) {
      INSTANCE = new PhotoBookCreator(context);
    }
    return INSTANCE;
  }

  @Override
  public ParallelFlowable<EditorPic> startPhotoBookProcessing(List<EditorPic> photos, String googleToken, String dropboxToken) {

    // Read once when this method is called, so every page in this run uses the same Command even
    // if the current command changes before the pages are processed.
    Command commandQueue = CommandHandler.get().currentCommand;

    // Pages already marked operated are dropped, and the rest are split across three rails on the
    // IO scheduler, so up to three pages are prepared at once and may finish out of order; no
    // sequential() is applied, so the caller receives the rails unmerged.
    return Flowable.fromIterable(photos)
        .filter(photo -> !photo.operated)
        .parallel(3)
        .runOn(Schedulers.io())
        .doOnNext(page -> Timber.e("Page id: %s, index: %d started, Thread: %s.", page.getPhotoID(), page.index, Thread.currentThread()))
        .map(page -> {
          // A new generator per page means no generator object is shared between rails.
          PageGenerator pageGenerator = new PageGenerator(context, commandQueue);
          pageGenerator.prepareOriginalPhoto(commandQueue.getCommandRootDirectoryPath(), googleToken, dropboxToken, page);
          return page;
        });
  }

  @Override
  public Single<EditorPic> startPhotoProcessing(EditorPic photo, String googleToken, String dropboxToken) {
    Command commandQueue = CommandHandler.get().currentCommand;
    return Single.just(photo)
        .map(page -> {
          // Unlike the batch path, which silently skips operated pages, a single page that is
          // already operated fails the Single with this exception.
          if (page.operated) {
            throw new RuntimeException("Page " + page.getPhotoID() + " is already processed!");
          }
          Timber.e("Page id: %s, index: %d started, Thread: %s.", page.getPhotoID(), page.index, Thread.currentThread());
          PageGenerator pageGenerator = new PageGenerator(context, commandQueue);
          pageGenerator.prepareOriginalPhoto(commandQueue.getCommandRootDirectoryPath(), googleToken, dropboxToken, page);
          return page;
        })
        .subscribeOn(Schedulers.io());
  }

  @Override
  public Single<EditorPic> applyChanges(EditorPic page) {
    return Single.just(page)
        .map(photo -> {
          PageModifications pageModifications = new PageModifications(context, page);
          pageModifications.applyChanges();
          return photo;
        })
        .subscribeOn(Schedulers.io());
  }

  /**
   * Same as the one-argument version, but hands an already prepared bitmap to PageModifications.
   */
  @Override
  public Single<EditorPic> applyChanges(EditorPic page, Bitmap editorPicPrepared) {
    return Single.just(page)
        .map(photo -> {
          PageModifications pageModifications = new PageModifications(context, page);
          pageModifications.applyChanges(editorPicPrepared);
          return photo;
        })
        .subscribeOn(Schedulers.io());
  }
}
