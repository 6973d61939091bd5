/*
 * Does the book manager's slow work off the main thread and hands each result to the view on the
 * main thread. The book is shared through CommandHandler's current command, which loadCommand
 * either reuses or replaces. Each callback checks view for null before using it. The page run is
 * kept in processing, so a new run replaces an old one rather than running beside it.
 */
package com.dalronix.piiics.book_manager;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class BookManagerPresenter extends BaseActivityPresenter<BookManagerContract.View>
        implements BookManagerContract.Presenter {

    /**
     * Product name given to CommandHandler when a book is read from its draft.
     */
    private static final String ALBUM = "ALBUM";

    /**
     * The page run in progress, kept so the next processPages call can stop it first.
     */
    private Disposable processing;

    public BookManagerPresenter(BookManagerContract.View view) {
        super(view);
    }

    @Override
    public void loadCommand(String commandId) {
        // When the current command already has this id, the same object is returned without
        // reading storage, so changes held in memory are kept.
        addBackGroundDisposable(true, Single.fromCallable(() -> {
            Command current = CommandHandler.get().currentCommand;
            if (current != null && current.getCommandID().contentEquals(commandId)) {
                return current;
            }
            // Otherwise the handler is set up for this id as an album, and the book is read using
            // the view's context.
            CommandHandler.get().init(commandId, ALBUM);
            CommandHandler.get().currentCommand.loadCommand(view.getInitialContext());
            return CommandHandler.get().currentCommand;
        }).compose(RxUtils.ioToMainTransformerSingle()).subscribe(command -> {
            hideProgress();
            if (view != null) {
                view.onCommandLoaded(command);
            }
        }, e -> {
            Timber.e(e);
            // Clearing the current command means the next load reads the draft again instead of
            // reusing a half-loaded book.
            CommandHandler.get().currentCommand = null;
            if (view != null) {
                view.errorAndGotoMainScreen();
            }
        }));
    }

    /**
     * Pages are made three at a time; each is reported when ready, the book is saved at the end.
     * A new call stops the one before.
     */
    @Override
    public void processPages(Command command) {
        // Stops an unfinished run, so its pages are not reported alongside the new run's.
        if (processing != null && !processing.isDisposed()) {
            processing.dispose();
        }
        showProgress();
        // sequential joins the parallel rails into one stream, and observeOn moves each result to
        // the main thread before it reaches the view.
        processing = repository.startPhotoBookProcessing(command.getFullEditorPics())
                .sequential()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    if (view != null) {
                        view.onPageProcessed(page);
                    }
                }, e -> {
                    Timber.e(e);
                    hideProgress();
                }, () -> {
                    // On completion the book is saved with every page made, and only then is the
                    // view told the run is over.
                    saveCommand(command);
                    hideProgress();
                    if (view != null) {
                        view.onPagesProcessed();
                    }
                });
        // The run is also kept with the presenter's other work, so it is stopped together with
        // that work.
        addBackGroundDisposable(false, processing);
    }

    @Override
    public void saveCommand(Command command) {
        // Saving runs on the IO thread and its outcome is only logged; callers do not wait for it.
        addBackGroundDisposable(false, Completable.fromAction(command::saveCommand)
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe(() -> Timber.d("Book %s saved", command.getCommandID()), Timber::e));
    }

    /**
     * The saved user has id 0 until someone signs in.
     */
    @Override
    public void checkUserLogin() {
        // firstOrError takes the stored user once rather than following later changes; if it
        // fails, the user is treated as not signed in.
        addBackGroundDisposable(true, repository.getUserInformationLocalFlowable().firstOrError()
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(user -> {
                    hideProgress();
                    if (view != null) {
                        view.onUserChecked(user.getId() != 0);
                    }
                }, e -> {
                    Timber.e(e);
                    hideProgress();
                    if (view != null) {
                        view.onUserChecked(false);
                    }
                }));
    }
}
