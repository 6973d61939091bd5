/*
 * Loads, deletes and changes the status of the user's saved creations for the drafts tab.
 * getAllCreations combines two repository sources: albums, filled in from their command files, and
 * print/box drafts. It sorts them newest first, marks paid ones and inserts date header rows
 * before handing the list to the view on the main thread. deleteCreation removes a creation
 * through a callback and then reloads. changeCreationBoxStatusToReadyForOrder updates a box and
 * tells the view to continue to the cart. CreationInfo is the row model shared with the list and
 * also serves as a date divider.
 */
package com.dalronix.piiics.main_activity.fragments.drafts;

import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.data.db.enums.LocalOrderStatus;
import com.dalronix.piiics.data.db.enums.ProductTypeEnum;
import com.dalronix.piiics.data.db.model.CreationNonEmpty;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.utils.DraftsUtils;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

import timber.log.Timber;

public class DraftsPresenter extends BaseFragmentPresenter<DraftsContract.View> implements DraftsContract.Presenter
{

    public DraftsPresenter( DraftsContract.View view ) {
        super( view );
        createDisposable();
    }


    @Override
    public void getAllCreations() {

        view.showLoadingView();
        // zipWith waits for both sources and merges their two lists in one lambda; if either
        // source fails, onError runs and only the loader is hidden.
        repository.getCreationsRX().zipWith(repository.getDrafts(), (listA,listB)->{

            List<CreationNonEmpty> creations = new ArrayList<>();

            //Albums
            for(int i=0;i<listA.size();i++){
                // Each album's status and cover path come from its stored command. An album whose
                // load throws is logged and left out, and albums already READY_TO_ORDER or PAID
                // are excluded.
                CreationNonEmpty c = listA.get(i);
                try {
                    Command command = new Command(c.getIdCreation(),"ALBUM");
                    command.loadCommand(view.getInitialContext());
                    c.setStatus(command.getLocalOrderStatus().getCode());
                    c.setThumbnail(command.getAlbumFrontCover().getFinalBitmapPath());
                    if(c.getStatus() != LocalOrderStatus.READY_TO_ORDER.getCode() && c.getStatus() != LocalOrderStatus.PAID.getCode()){
                        creations.add(c);
                    }
                } catch (IOException | JSONException e) {
                    Timber.e(e);
                }
            }

            //Prints and BOX
            for(int i=0;i<listB.size();i++){
                CreationBeanKotlin c = listB.get(i);
                // Non-empty print or box drafts use their first item's final photo as thumbnail. A
                // BOX with no items is still listed with an empty thumbnail, while any other empty
                // draft is dropped. Statuses here are not filtered, so paid drafts stay in and are
                // marked ORDERED later.
                if (!c.getItems().isEmpty()) {
                    CreationNonEmpty nonEmpty = new CreationNonEmpty();
                    nonEmpty.setIdCreation(c.getIdCreation());
                    nonEmpty.setProductType(c.getCommandProductType());
                    nonEmpty.setCount(c.getItems().size());
                    nonEmpty.setLastModified(c.getCreationTimestamp());
                    nonEmpty.setStatus(c.getLocalOrderStatus().getCode());
                    nonEmpty.setThumbnail(c.getItems().get(0).getFinalPhotoPath());
                    creations.add(nonEmpty);
                } else if (c.getProductType() == ProductTypeEnum.BOX && c.getItems().isEmpty()) {
                    CreationNonEmpty nonEmpty = new CreationNonEmpty();
                    nonEmpty.setIdCreation(c.getIdCreation());
                    nonEmpty.setProductType(c.getCommandProductType());
                    nonEmpty.setCount(c.getItems().size());
                    nonEmpty.setLastModified(c.getCreationTimestamp());
                    nonEmpty.setStatus(c.getLocalOrderStatus().getCode());
                    nonEmpty.setThumbnail("");
                    creations.add(nonEmpty);
                }
            }
            return creations;

        }).map(files -> {

            // Sorts by lastModified, newest first: timestamps 300, 100, 200 come out as 300, 200,
            // 100. Equal timestamps compare as 0, and Collections.sort is stable, so they keep
            // their zipped order.
            Collections.sort(files, (c1, c2) -> {
                if (c1.getLastModified() > c2.getLastModified()) {
                    return -1;
                } else if (c1.getLastModified() == c2.getLastModified()) {
                    return 0;
                } else if (c1.getLastModified() < c2.getLastModified()) {
                    return 1;
                }
                return 0;
            });

            List<CreationInfo> info = new ArrayList<>();
            for (CreationNonEmpty f : files) {
                CreationInfo i = new CreationInfo(f.getIdCreation(), f.getProductType(), f.getLastModified(),f.getThumbnail());
                i.setCountPhotos(f.getCount());
                // Only a paid creation changes state, to ORDERED; all others keep the default
                // NONE.
                if (checkIfCreationPayed(f)) {
                    i.setState(CreationInfo.CREATION_STATE.ORDERED);
                }
                info.add(i);
            }

            // Inserts a divider row whenever the formatted day changes. Because the list is
            // already newest first, each day appears once: items from days A, A, B yield divider
            // A, two items, divider B, one item. tempDate starts empty, so the first item always
            // gets a divider. Day text follows the device locale and default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat( "dd MMMM yyyy", Locale.getDefault());
            List<CreationInfo> ci = new ArrayList<>();
            String tempDate = "";
            for (CreationInfo i : info) {
                String date = sdf.format(new Date(i.getLastModified()));
                if (!tempDate.contentEquals(date)) {
                    tempDate = date;
                    ci.add(new CreationInfo(tempDate));
                }
                ci.add(i);
            }
            return ci;
        })
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new DisposableSingleObserver<List<CreationInfo>>() {

                    @Override
                    public void onSuccess(List<CreationInfo> creations ) {

                        if (view != null) {
                            // An empty list shows the empty-state screen. The loader is hidden in
                            // both cases, and nothing is touched once the view has been released.
                            if (creations.isEmpty()) {
                                view.showNoCreationsFragment();
                            } else {
                                view.showMyCreationsFragment(creations);
                            }
                            view.hideLoadingView();
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Timber.e(e);
                        if (view != null) {
                            view.hideLoadingView();
                        }
                    }
                });
    }

    @Override
    public void deleteCreation(String commandId, String  productType) {
        // onDataNotAvailable hides this loader directly; a true result instead triggers
        // getAllCreations, whose completion hides it.
        showLoader();
        repository.deleteCreation(commandId, new IDataSource.LoadSingleDataCallback<Boolean>() {
            @Override
            public void onDataLoaded(Boolean data) {
                if (data) {
                    // Si es un Print tambien hay que eliminarlo de la nueva base de datos
                    if (productType.contentEquals("PRINT") ||
                            productType.contentEquals("BOX")
                    ) {
                        repository.removeCreationById(commandId);
                    }
                    getAllCreations();
                }

                // Finalmente, se actualizan los atributos de usuario
                updateUserBatchAttributes();
            }

            @Override
            public void onDataNotAvailable() {
                hideLoader();
            }
        });
    }


    //Show loading view
    private void showLoader() {
        if (this.view != null) {
            this.view.showLoadingView();
        }
    }

    //Hide loading view
    private void hideLoader() {
        if (this.view != null) {
            this.view.hideLoadingView();
        }
    }

    /**
     * An album counts as paid when a file named after its id plus .txt exists in the print
     * directory; id abc is paid if abc.txt is listed there. Other types rely on the stored PAID
     * status code. The directory is listed again for every album row.
     */
    private boolean checkIfCreationPayed(CreationNonEmpty creation) {
        boolean payed = false;
        if (creation.getProductType().contentEquals("ALBUM")) {
            //Get list of all txt files in the print folder
            List<String> files = new ArrayList<>();
            File dir = new File(DraftsUtils.getPrintDirectoryPath());
            // listFiles returns null when the folder is missing or unreadable; then no album
            // counts as paid.
            File[] listed = dir.listFiles();
            if (listed != null) {
                for (File f : listed) {
                    if (f.getName().endsWith(".txt")) {
                        files.add(f.getName());
                    }
                }
            }
            String print_txt = creation.getIdCreation() + ".txt";
            if (files.contains(print_txt)) {
                payed = true;
            }
        } else {
            if(creation.getStatus() == LocalOrderStatus.PAID.getCode()) {
                payed = true;
            }
        }

        return payed;
    }

    @Override
    public void updateUserBatchAttributes() {
        repository.updateUserBatchAttributes();
    }

    @Override
    public void changeCreationBoxStatusToReadyForOrder(String creationId) {
        // The status update runs on an io thread and completes on the main thread. The view reacts
        // only on success; errors are just logged.
        addBackGroundDisposable(false, repository.setCreationAsReadyForOrder(creationId)
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe(() -> {
                    if (view != null) {
                        view.onChangeDraftStatusForBox();
                    }
                }, Timber::e));
    }


    /**
     * Row model for the drafts list. A row is either a creation, built with the four-argument
     * constructor, or a divider holding only a formatted date, told apart by isDivider.
     */
    public static class CreationInfo {
        public enum CREATION_STATE {NONE, ONGOING, ORDERED}
        private String creationID;
        private String photoType;
        private long lastModified;
        private int countPhotos;
        private boolean isPaid;
        private CREATION_STATE state = CREATION_STATE.NONE;
        /**
         * Boxed, but never null: it defaults to false, and only the divider constructor sets it to
         * true.
         */
        private Boolean isDivider = false;
        private String dividerDate;
        /**
         * Defaults to empty, so divider rows have an empty rather than null thumbnail; creation
         * rows take whatever the presenter passes.
         */
        private String thumbnail = "";

        public CreationInfo(String dividerDate) {
            this.isDivider = true;
            this.dividerDate = dividerDate;

        }

        public CreationInfo(String creationID, String photoType, long lastModified, String thumbnail) {
            this.creationID = creationID;
            this.photoType = photoType;
            this.lastModified = lastModified;
            this.thumbnail = thumbnail;
        }

        public String getDividerDate() {
            return dividerDate;
        }

        public void setDividerDate(String dividerDate) {
            this.dividerDate = dividerDate;
        }

        public Boolean isDivider() {
            return isDivider;
        }

        public String getCreationID() {
            return creationID;
        }

        public void setCreationID(String creationID) {
            this.creationID = creationID;
        }

        public String getPhotoType() {
            return photoType;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }

        public long getLastModified() {
            return lastModified;
        }

        public void setLastModified(long lastModified) {
            this.lastModified = lastModified;
        }

        public boolean isPaid() {
            return isPaid;
        }

        public void setPaid(boolean paid) {
            isPaid = paid;
        }

        public int getCountPhotos() {
            return countPhotos;
        }

        public void setCountPhotos(int countPhotos) {
            this.countPhotos = countPhotos;
        }

        public CREATION_STATE getState() {
            return state;
        }

        public void setState(CREATION_STATE state) {
            this.state = state;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
