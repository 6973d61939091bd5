/*
 * Writes the chosen photos into a book draft on a background thread and reports back on the main
 * thread. createAlbum builds a new Command with cover and design settings, appends one page per
 * photo, saves it and makes it current. addPhotosToAlbum appends pages to the current command and
 * saves it. Both share addPages and hand their Single to addBackGroundDisposable with true. On
 * success they hide the progress and call the view if one is still attached; failures go to
 * defaultErrorConsumer.
 */
package com.dalronix.piiics.picture_selector.activity;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.v2_cart.utils.HelpersKt;

import io.reactivex.Single;

import java.util.List;

import timber.log.Timber;

/**
 * Writes the chosen photos into the book draft (the current command) off the main thread.
 */
public class SelectPicsPresenter extends BaseActivityPresenter<SelectPicsContract.View>
        implements SelectPicsContract.Presenter {

    private static final String ALBUM = "ALBUM";
    private static final String HARD_COVER = "PRODUCT_PRINT_HARD";

    public SelectPicsPresenter(SelectPicsContract.View view) {
        super(view);
    }

    @Override
    public void createAlbum(List<RecyclerViewItem> photos, String productFormat, String designType) {
        addBackGroundDisposable(true, Single.fromCallable(() -> {
            Command command = new Command(HelpersKt.generateCreationId(), ALBUM);
            // Hard cover applies only when the format equals PRODUCT_PRINT_HARD exactly; a null
            // format gives a soft cover.
            command.getAlbumOptions().hasStrongCover = HARD_COVER.equals(productFormat);
            command.setDesignMode(designType);
            addPages(command, photos);
            command.saveCommand();
            // Made current only after the save, so a failed save leaves the previous current
            // command in place.
            CommandHandler.get().currentCommand = command;
            return command.getCommandID();
        }).compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(commandId -> {
                    hideProgress();
                    if (view != null) {
                        view.onAlbumCreated(commandId);
                    }
                }, defaultErrorConsumer));
    }

    @Override
    public void addPhotosToAlbum(List<RecyclerViewItem> photos) {
        // Read on the calling thread before the work starts, so the pages go to the command that
        // is current at that moment.
        final Command command = CommandHandler.get().currentCommand;
        if (command == null) {
            if (view != null) {
                view.errorAndGotoMainScreen();
            }
            return;
        }
        addBackGroundDisposable(true, Single.fromCallable(() -> {
            addPages(command, photos);
            command.saveCommand();
            return true;
        }).compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(saved -> {
                    hideProgress();
                    if (view != null) {
                        view.onPhotosAdded();
                    }
                }, defaultErrorConsumer));
    }

    /**
     * Pages are numbered after the ones already in the book; a page's files are named after its
     * number, so a name still used by a page (the book's pages may have been moved or removed) is
     * skipped.
     */
    private static void addPages(Command command, List<RecyclerViewItem> photos) {
        for (RecyclerViewItem photo : photos) {
            // The index is the page count before this photo, so new pages continue the numbering
            // from the end of the book.
            int index = command.getEditorPics().size();
            EditorPic page = new EditorPic(photo, ALBUM, index);
            int name = index;
            // While the name is taken, (index + 1).jpg, (index + 2).jpg and so on are tried. For
            // example, a page at index 3 whose name clashes tries 4.jpg, then 5.jpg.
            while (isBitmapNameUsed(command, page.getBitmapName())) {
                page.setBitmapName(++name + ".jpg");
            }
            command.getEditorPics().add(page);
        }
        Timber.d("Book %s has %d pages", command.getCommandID(), command.getEditorPics().size());
    }

    private static boolean isBitmapNameUsed(Command command, String bitmapName) {
        for (EditorPic page : command.getEditorPics()) {
            // Checks every page, including those added earlier in this same call.
            if (bitmapName.equals(page.getBitmapName())) {
                return true;
            }
        }
        return false;
    }
}
