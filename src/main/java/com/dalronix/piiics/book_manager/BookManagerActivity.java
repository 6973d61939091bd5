/*
 * Loads one book draft and keeps it on screen while the user edits it. The book id comes from the
 * saved state or the intent and goes to the presenter, which answers through onCommandLoaded. If
 * any page is not made yet, one processPages run starts, and isProcessing blocks page clicks and
 * checkout until onPagesProcessed. Removing, moving, unlocking the design mode and coming back
 * from a page tool all change command, redraw it through showBook and save it through the
 * presenter. The adapter shows a copy of the full list (covers included), while moves and removals
 * act on the pages list, whose indexes are one lower than grid positions.
 */
package com.dalronix.piiics.book_manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.book_manager.page_editor.PageEditorActivity;
import com.dalronix.piiics.databinding.ActivityBookManagerBinding;
import com.dalronix.piiics.databinding.V2DialogRemovePageFromAlbumBinding;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.picture_selector.activity.SelectPicsActivity;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_book_options_activity_kotlin.BookOptionsActivityKotlin;
import com.dalronix.piiics.v2_fragments.unlock_design_mode.UnlockDesignModeFragmentKotlin;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Collections;
import java.util.List;

/**
 * The book draft as a grid of its pages between its covers: a page opens in the page editor, a
 * long press moves a page, the bin removes one, photos can be added, and the book goes on to its
 * options and the cart once every page is made (signing in first).
 */
public class BookManagerActivity extends BaseActivity<BookManagerPresenter>
        implements BookManagerContract.View, BookManagerAdapter.IOBookManagerListener,
        UnlockDesignModeFragmentKotlin.IOUnlockDesignMode {

    /**
     * Returned by getTag and passed as the launcher name to the photo selector and the login
     * screen.
     */
    public static final String TAG = BookManagerActivity.class.getName();
    /**
     * The same key is used for the intent extra and for the saved state, so onCreate reads either
     * source the same way.
     */
    public static final String EXTRA_INTENT_PARAM_COMMAND_ID = "EXTRA_INTENT_PARAM_COMMAND_ID";
    public static final String EXTRA_PARAM_LAUNCHED_BY = "launchedBy";

    /**
     * Results for REQUEST_ADD_PHOTOS have no branch in onActivityResult; the new photos are
     * handled in onRestart.
     */
    private static final int REQUEST_ADD_PHOTOS = 7701;
    private static final int REQUEST_BOOK_OPTIONS = 7702;
    private static final int COLUMN_COUNT = 3;

    /**
     * Opens the manager for one book draft; a null or empty id makes onCreate go to the splash
     * screen instead.
     */
    public static void start(Context context, String commandId) {
        Intent intent = new Intent(context, BookManagerActivity.class);
        intent.putExtra(EXTRA_INTENT_PARAM_COMMAND_ID, commandId);
        context.startActivity(intent);
    }

    private ActivityBookManagerBinding binding;
    private BookManagerAdapter adapter;
    /**
     * Stays null until onCommandLoaded, so every handler that can run before the load checks it
     * first.
     */
    private Command command;
    private String commandId;
    /**
     * True from the moment processPagesIfNeeded starts a run until onPagesProcessed; page clicks
     * and checkout are ignored in between.
     */
    private boolean isProcessing;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_book_manager;
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected void initPresenter() {
        presenter = new BookManagerPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the first view under the content frame, so the layout must already be set by
        // the time super.onCreate returns.
        binding = ActivityBookManagerBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // The saved state comes first, so a recreated screen reopens the same book even if the
        // intent changed.
        commandId = savedInstanceState != null ? savedInstanceState.getString(EXTRA_INTENT_PARAM_COMMAND_ID)
                : getIntent().getStringExtra(EXTRA_INTENT_PARAM_COMMAND_ID);
        // Without an id there is no book to load: the screen leaves before the presenter, the list
        // or any listener is set up.
        if (TextUtils.isEmpty(commandId)) {
            SplashActivityKotlin.start(this, true);
            finish();
            return;
        }
        initPresenter();
        initToolbar();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, COLUMN_COUNT));
        // Dragging works through PageMoveCallback, which leaves the covers and the add cell in
        // place.
        new ItemTouchHelper(new PageMoveCallback()).attachToRecyclerView(binding.recyclerView);
        binding.btnAddPhotos.setOnClickListener(v -> onClickAddPhotos());
        binding.btnProcessOrder.setOnClickListener(v -> onClickProcessOrder());
        binding.llUnlockDesign.setOnClickListener(v -> onClickUnlockDesign());
        binding.tvTopToastButtonOk.setOnClickListener(v -> binding.topToastMessageView.setVisibility(View.GONE));
        binding.tvBookLabel.setText(R.string.SINGLE_ALBUM);
        binding.tvDesignMode.setText(R.string.SHARED_EDITOR_GLOBAL_DESIGN_UNLOCK);
        // Loading runs in the background; command and adapter stay null until onCommandLoaded.
        presenter.loadCommand(commandId);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Keeps the id so onCreate can load the same book after the screen is recreated.
        outState.putString(EXTRA_INTENT_PARAM_COMMAND_ID, commandId);
        super.onSaveInstanceState(outState);
    }

    private void initToolbar() {
        binding.toolbarTitle.setText(R.string.SINGLE_ALBUM);
        binding.toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            // Hides the action bar's own title; the title is shown in toolbarTitle.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Coming back from a page tool: the pages are shown again as the tools left them, pages not
     * made yet (a replaced photo) are made, and the book is saved.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (command != null) {
            showBook();
            processPagesIfNeeded();
            presenter.saveCommand(command);
        }
    }

    // ===================================== BookManagerContract.View =====================================

    @Override
    public void onCommandLoaded(Command command) {
        // The adapter gets the full list with both covers, so grid position 0 is the front cover
        // and the last data item is the back cover.
        this.command = command;
        adapter = new BookManagerAdapter(command.getFullEditorPics(), this);
        binding.recyclerView.setAdapter(adapter);
        showBook();
        processPagesIfNeeded();
    }

    /**
     * Scans the full list and stops at the first page that is not made. That page triggers a
     * single processPages call for the whole book, so a book with three unmade pages still starts
     * only one run.
     */
    private void processPagesIfNeeded() {
        for (EditorPic page : command.getFullEditorPics()) {
            if (!page.operated) {
                isProcessing = true;
                presenter.processPages(command);
                return;
            }
        }
    }

    @Override
    public void onPageProcessed(EditorPic page) {
        // A negative position means the page is no longer in the grid (removed in the meantime),
        // so no cell is refreshed.
        int position = adapter.getItemPosition(page);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onPagesProcessed() {
        // Clears the guard before redrawing, so clicks work again once the made pages are shown.
        isProcessing = false;
        showBook();
    }

    /**
     * The pages in book order with their numbers, the price of the book and the design mode state.
     */
    private void showBook() {
        // Numbers only the pages between the covers, starting at 0; the labels add 1, so the third
        // page gets index 2 and is shown as page 3.
        List<EditorPic> pages = command.getEditorPics();
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).index = i;
        }
        // The adapter's list is refilled in place from the book, so removals and moves made on the
        // book show up after a single full refresh.
        adapter.getData().clear();
        adapter.getData().addAll(command.getFullEditorPics());
        adapter.notifyDataSetChanged();
        // Two decimals in the default locale followed by the currency symbol; a price of 24.5 is
        // shown as 24.50 and then the symbol.
        binding.tvBookPrice.setText(String.format("%.2f%s", command.getAlbumPricePiiicsV2(), Utils.getSymbol()));
        binding.ivDesignLocker.setImageResource(command.getAlbumOptions().hasDesignMode_V2
                ? R.drawable.icon_v2_lock_green : R.drawable.icon_v2_lock_pink);
    }

    // ===================================== BookManagerAdapter.IOBookManagerListener =====================================

    /**
     * The page editor takes the covers by name and the pages by their place in the book.
     */
    @Override
    public void onClickPage(int position) {
        // NO_POSITION comes from a cell that is not laid out yet; clicks are also dropped while
        // pages are being made.
        if (position == RecyclerView.NO_POSITION || isProcessing) {
            return;
        }
        String pagePosition;
        // With five items (front cover, three pages, back cover), position 0 gives FRONT_COVER,
        // position 4 gives BACK_COVER and position 2 gives "2". Because the front cover sits at 0,
        // a page's grid position equals its page number counting from 1.
        if (position == 0) {
            pagePosition = "FRONT_COVER";
        } else if (position == adapter.getData().size() - 1) {
            pagePosition = "BACK_COVER";
        } else {
            pagePosition = String.valueOf(position);
        }
        PageEditorActivity.start(this, commandId, pagePosition);
    }

    @Override
    public void onClickRemovePage(int position) {
        // Covers and the add cell cannot be removed; isPage only lets pages between the covers
        // through.
        if (position == RecyclerView.NO_POSITION || !adapter.isPage(position)) {
            return;
        }
        EditorPic page = adapter.getItem(position);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        V2DialogRemovePageFromAlbumBinding dialogBinding = V2DialogRemovePageFromAlbumBinding.inflate(getLayoutInflater());
        // The title uses the page's own number (index plus one), the same label its cell shows.
        dialogBinding.tvTitle.setText(getString(R.string.V2_BOOK_PV_TITLE_PAGE, page.getIndex() + 1));
        dialogBinding.btnCloseDialog.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.btnRemovePhoto.setOnClickListener(v -> {
            // Removes the page object captured when the dialog opened from the pages list, so the
            // right page goes even if the grid changed meanwhile. showBook then refills the
            // adapter and renumbers the remaining pages.
            command.getEditorPics().remove(page);
            showBook();
            presenter.saveCommand(command);
            dialog.dismiss();
        });
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
    }

    @Override
    public void onClickAddPhotos() {
        Intent intent = new Intent(this, SelectPicsActivity.class);
        intent.putExtra(SelectPicsActivity.EXTRA_PARAM_PRODUCT, "ALBUM");
        intent.putExtra(SelectPicsActivity.EXTRA_PARAM_LAUNCH_MODE, SelectPicsActivity.LAUNCH_MODE.ADD_MORE_PHOTO);
        intent.putExtra(SelectPicsActivity.EXTRA_PARAM_LAUNCHED_BY, TAG);
        startActivityForResult(intent, REQUEST_ADD_PHOTOS);
    }

    private void onClickProcessOrder() {
        // Checkout waits until the book is loaded and every page is made.
        if (command == null || isProcessing) {
            return;
        }
        // The answer comes back through onUserChecked.
        presenter.checkUserLogin();
    }

    @Override
    public void onUserChecked(boolean isLoggedIn) {
        if (isLoggedIn) {
            // A signed-in user goes on to the book options, whose result comes back to
            // onActivityResult.
            BookOptionsActivityKotlin.startForResult(this, REQUEST_BOOK_OPTIONS);
        } else {
            // A user who is not signed in goes to login first, which is given this book's id and
            // this screen's tag.
            LoginActivityKotlin.start(this, TAG, 0, commandId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results that arrive before the book is loaded, are ignored.
        if (resultCode != Activity.RESULT_OK || command == null) {
            return;
        }
        // New photos and a new back cover (the logo removed) are made when the screen comes back.
        if (requestCode == REQUEST_BOOK_OPTIONS && data != null
                && data.getBooleanExtra("EXTRA_INTENT_RETURN_PARAM_REMOVE_LOGO_STATUS", false)) {
            // The last data item is the back cover; the add cell comes after it, at data size.
            adapter.notifyItemChanged(adapter.getData().size() - 1);
        }
    }

    // ===================================== Design mode =====================================

    private void onClickUnlockDesign() {
        // Nothing happens once the design mode is unlocked.
        if (command == null || command.getAlbumOptions().hasDesignMode_V2) {
            return;
        }
        // An existing fragment is shown again rather than added a second time.
        // commitAllowingStateLoss lets the transaction go through even after the state has been
        // saved.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(UnlockDesignModeFragmentKotlin.Companion.getTAG());
        if (fragment == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(UnlockDesignModeFragmentKotlin.Companion.newInstance(), UnlockDesignModeFragmentKotlin.Companion.getTAG())
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onPressedUnLockDesignMode() {
        // The flag is set before the save and the redraw, so the stored book and the lock icon
        // (now green) both show the unlocked state.
        command.getAlbumOptions().setHasDesignMode_V2(true);
        presenter.saveCommand(command);
        showBook();
        binding.tvTopToastMessage.setText(getString(R.string.EDITOR_PRINTS_GLOBAL_DESIGN_MODE_CONGRATS));
        binding.tvTopToastMessage.setVisibility(View.VISIBLE);
        binding.tvTopToastButtonOk.setVisibility(View.VISIBLE);
        // The banner stays until its OK button hides it (see onCreate).
        binding.topToastMessageView.setVisibility(View.VISIBLE);
    }

    /**
     * A long press picks a page up; it can be dropped at the place of another page, not of a cover.
     */
    private class PageMoveCallback extends ItemTouchHelper.SimpleCallback {

        PageMoveCallback() {
            // Drag flags allow all four directions; the swipe flags are 0, so onSwiped never has
            // anything to do.
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0);
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Returning 0 stops drags that start on a cover, on the add cell, or before the
            // adapter exists.
            if (adapter == null || !adapter.isPage(viewHolder.getAdapterPosition())) {
                return 0;
            }
            return super.getMovementFlags(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                              @NonNull RecyclerView.ViewHolder to) {
            int fromPosition = from.getAdapterPosition();
            int toPosition = to.getAdapterPosition();
            // A page is never dropped onto a cover or the add cell, so the covers stay first and
            // last.
            if (!adapter.isPage(fromPosition) || !adapter.isPage(toPosition)) {
                return false;
            }
            // Positions in the grid count the front cover first.
            Collections.swap(command.getEditorPics(), fromPosition - 1, toPosition - 1);
            // Swapping the adapter's copy as well keeps the grid in step during the drag without a
            // full refresh. For example, dropping grid item 2 on item 3 swaps entries 2 and 3 here
            // and entries 1 and 2 of the pages list.
            Collections.swap(adapter.getData(), fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Runs once when the drop ends: showBook renumbers the page labels for the new order,
            // and the book is saved once per drag rather than on every step.
            super.clearView(recyclerView, viewHolder);
            showBook();
            presenter.saveCommand(command);
        }
    }
}
