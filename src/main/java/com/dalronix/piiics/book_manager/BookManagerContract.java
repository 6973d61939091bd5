package com.dalronix.piiics.book_manager;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;

/**
 * MVP contract of the book manager: the book draft loaded, its pages made, its changes saved.
 */
public interface BookManagerContract {

    interface View extends BaseActivityContractView {
        void onCommandLoaded(Command command);

        /**
         * One page made. It comes before onPagesProcessed and on the main thread.
         */
        void onPageProcessed(EditorPic page);

        void onPagesProcessed();

        /**
         * True when the saved user has a non-zero id; false on any error too.
         */
        void onUserChecked(boolean isLoggedIn);
    }

    interface Presenter extends BaseActivityContractPresenter {
        /**
         * The book being edited if it is this one, else the book read again from its draft.
         */
        void loadCommand(String commandId);

        /**
         * Makes the files of every page not made yet (new pages, a replaced photo).
         */
        void processPages(Command command);

        /**
         * Saves in the background and reports nothing back.
         */
        void saveCommand(Command command);

        void checkUserLogin();
    }
}
