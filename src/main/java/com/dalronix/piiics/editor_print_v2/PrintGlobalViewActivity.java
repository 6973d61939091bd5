/*
 * Shows every photo of one creation in a list, lets the user edit each photo through other screens
 * or presenter calls, and leads to ordering once all photos are processed. The creation id comes
 * from the launch intent or the saved state. On each resume the presenter is asked to load the
 * creation and restart processing, and it answers through onLoadCommand, which posts a
 * CalculationModel to liveData. The liveData observer feeds the list adapter, enables or disables
 * the add-photos button at a 200-photo cap and redraws the price summary. Row and dialog callbacks
 * mostly forward to the presenter or start another activity. The order button checks for failed
 * photos, then the local user, and then either finishes or opens the prepare-photos dialog.
 */
package com.dalronix.piiics.editor_print_v2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.androidadvance.topsnackbar.TSnackbar;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.editor_print_v2.crop.CropActivity;
import com.dalronix.piiics.editor_print_v2.dialogs.ApplyToAllDialogFragment;
import com.dalronix.piiics.editor_print_v2.dialogs.CloseEditorDialogFragment;
import com.dalronix.piiics.editor_print_v2.dialogs.DialogPreparePhotosFragmentV2;
import com.dalronix.piiics.editor_print_v2.dialogs.DuplicatePhotoDialogFragment;
import com.dalronix.piiics.editor_print_v2.filters.FilterActivity;
import com.dalronix.piiics.editor_print_v2.pack_chooser_activity.PackChooserActivity;
import com.dalronix.piiics.editor_print_v2.recycler_view.ButtonVH;
import com.dalronix.piiics.editor_print_v2.recycler_view.DataWrapper;
import com.dalronix.piiics.editor_print_v2.recycler_view.DetailsAdapter;
import com.dalronix.piiics.editor_print_v2.recycler_view.GlobalView;
import com.dalronix.piiics.editor_print_v2.recycler_view.GlobalViewAdapter;
import com.dalronix.piiics.editor_print_v2.text.TextPrintActivity;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.picture_selector_v2.activity.SelectPicsActivityV2;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import timber.log.Timber;

public class PrintGlobalViewActivity extends BaseActivity<PrintGlobalViewPresenter> implements PrintGlobalViewContract.View,
        GlobalView.CustomRecyclerViewListener, ButtonVH.IOAddPhotoListener,
        CloseEditorDialogFragment.IODialogCloseEditorFragmentListener, DuplicatePhotoDialogFragment.IODialogDuplicatePhotoListener,
        ApplyToAllDialogFragment.IODialogApplyToAllFragmentListener, DialogPreparePhotosFragmentV2.IOnDialogPreparePhotosFragment {
    /**
     * The class name, used as the fragment tag returned by getTag and as the caller tag passed to
     * SelectPicsActivityV2.
     */
    public static final String TAG = PrintGlobalViewActivity.class.getName();

    /**
     * The same key serves both as the launch intent extra and as the saved-state bundle key.
     */
    private static final String EXTRA_INTENT_PARAM_ID_CREATION = "EXTRA_INTENT_PARAM_ID_CREATION";
    /**
     * Matched in onActivityResult to scroll to the first photo that was added.
     */
    public static final int REQUEST_CODE_ADD_MORE_PHOTO = 6606;

    @BindView(R.id.rl_root) RelativeLayout rlRoot;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.cl_toast_panel) CoordinatorLayout clToastPanel;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.rv_list) RecyclerView rvList;
    @BindView(R.id.iv_close_message) ImageView ivCloseMessage;
    @BindView(R.id.cv_message_auto_crop) CardView cvMessageAutoCrop;
    @BindView(R.id.tv_summary) TextView tvSummary;
    @BindView(R.id.btn_process_order) Button btnProcessOrder;
    @BindView(R.id.btn_add_photos) Button btnAddPhotos;

    @BindView(R.id.tv_processed) TextView tvPocessedDebug;
    @BindView(R.id.tv_error) TextView tvErrorDebug;
    @BindView(R.id.tv_pending) TextView tvPendingDebug;
    @BindView(R.id.tv_avg) TextView tvAvgDebug;
    @BindView(R.id.ll_stat_panel) LinearLayout llStatPanelDebug;

    /**
     * Holds the per-price breakdown and is refilled in showResultPriceCalculation only when a
     * model carries price models.
     */
    DetailsAdapter detailsAdapter;

    GlobalViewAdapter adapter;

    /**
     * Set only by onLoadCommand and null until the first load, so the handlers that read it
     * directly depend on a load having happened. getPhotoCountInOrder guards against null with 0.
     */
    CreationBean creation;

    /**
     * postValue lets onLoadCommand publish from any thread. The observer registered in onCreate
     * runs on the main thread while this activity is active.
     */
    MutableLiveData<CalculationModel> liveData = new MutableLiveData<>();

    String idCreation;

    public static void start(Context context, String idCreation) {
        Intent intent = new Intent(context, PrintGlobalViewActivity.class);
        intent.putExtra(EXTRA_INTENT_PARAM_ID_CREATION, idCreation);
        // With FLAG_ACTIVITY_CLEAR_TOP, if an instance is already in the task, the activities
        // above it are cleared instead of a second editor being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A first launch reads the intent. A re-creation reads the bundle written in
        // onSaveInstanceState, defaulting to "" so that the empty check below also catches a
        // missing key.
        if (savedInstanceState == null) {
            idCreation = getIntent().getStringExtra(EXTRA_INTENT_PARAM_ID_CREATION);
        } else {
            idCreation = savedInstanceState.getString(EXTRA_INTENT_PARAM_ID_CREATION, "");
        }
        // Without an id nothing can be loaded, so the method leaves for the main screen, and the
        // return skips the presenter, adapter and observer setup.
        if (TextUtils.isEmpty(idCreation)) {
            errorAndGotoMainScreen();
            return;
        }
        initToolbar();
        // The presenter must exist before onResume calls it.
        initPresenter();

        ivCloseMessage.setOnClickListener(view -> {
            cvMessageAutoCrop.setVisibility(View.GONE);
        });
        detailsAdapter = new DetailsAdapter(PrintGlobalViewActivity.this, new ArrayList<>(), null);
        // Starts empty; real rows arrive only through submitList in the liveData observer.
        adapter = new GlobalViewAdapter(Collections.emptyList(), this, this);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        liveData.observe(this, dataModel -> {
            adapter.submitList(dataModel.dataList);
            // 200 is the same per-creation cap checked in onClickDuplicate and
            // onClickAddMorePhoto. For example, 200 photos disable the button and dim it to 0.8
            // alpha, while 199 photos keep it active.
            if (dataModel.getCreation().getCreationPhotos().size() >= 200) {
                btnAddPhotos.setEnabled(false);
                btnAddPhotos.setAlpha(0.8f);
            } else {
                btnAddPhotos.setEnabled(true);
                btnAddPhotos.setAlpha(1.0f);
            }
            // The order button is enabled as soon as any model has arrived.
            btnProcessOrder.setEnabled(true);
            showResultPriceCalculation(dataModel);
        });
        // Stays visible until onLoadCommand calls hideProgress.
        showProgress();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Stores the id so that a re-created activity takes the savedInstanceState branch in
        // onCreate.
        outState.putString(EXTRA_INTENT_PARAM_ID_CREATION, idCreation);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initPresenter() {
        presenter = new PrintGlobalViewPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the crop, filter, text and pack screens
        // started here, so the presenter is asked again for this creation's data and processing.
        presenter.getCurrentCommand(idCreation);
        presenter.restartProcessingV2(idCreation);
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // This local variable shadows the bound toolbarTitle field and refers to a different view
        // id.
        TextView toolbarTitle = toolbar.findViewById(R.id.continue_icon);
        toolbarTitle.setVisibility(View.GONE);
        toolbar.setBackgroundColor(getColor(R.color.color_editor_v2_toolbar));
        toolbar.setNavigationIcon(R.drawable.ic_close_gray_24dp);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.EDITOR);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // An existing close dialog is looked up by its tag and shown again, so repeated taps do
        // not stack dialogs. commitAllowingStateLoss lets the transaction run even after the state
        // has been saved.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(CloseEditorDialogFragment.TAG);
        if (fragment == null) {
            final CloseEditorDialogFragment dialog = CloseEditorDialogFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(dialog, CloseEditorDialogFragment.TAG)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
        // Returning true consumes the navigation; the activity is not finished here, and leaving
        // is done through closeEditor.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back goes to the same close-confirmation dialog instead of finishing the activity
        // directly.
        onSupportNavigateUp();
    }

    @Override
    public void showCropMessage(final int visibility) {
        cvMessageAutoCrop.setVisibility(visibility);
    }

    @Override
    public void onLoadCommand(final CalculationModel calculationModel) {
        this.creation = calculationModel.getCreation();
        Timber.d("onLoadCommand");
        // A creation with no photos opens the close dialog instead of an empty list. hideProgress
        // runs in both branches.
        if (creation.getCreationPhotos().isEmpty()) {
            onSupportNavigateUp();
        } else {
            liveData.postValue(calculationModel);
        }
        hideProgress();
    }

    @Override
    public void closeEditor() {
        // Opens the main screen with the flag true; this method does not finish this activity.
        Main2Activity.start(this, true);
    }

    @Override
    public void showResultPriceCalculation(final CalculationModel calculationModel) {
        // The price is compared exactly with zero. The count is written once as a prefix and also
        // passed as the plural's quantity and format argument. For example, count 3 and price 0
        // give "3 " plus the plural text for 3, then ": " and the upper-cased FREE string.
        if (calculationModel.getGeneralPrice().getPrice() == 0d) {
            tvSummary.setText(calculationModel.getGeneralPrice().getCount() + " " + getResources().getQuantityString(R.plurals.PRINTS_COUNT,
                    calculationModel.getGeneralPrice().getCount(), calculationModel.getGeneralPrice().getCount()) + ": " + getString(R.string.FREE).toUpperCase());
        } else {
            tvSummary.setText(calculationModel.getGeneralPrice().getCount() + " " + getResources().getQuantityString(R.plurals.PRINTS_COUNT,
                    calculationModel.getGeneralPrice().getCount(), calculationModel.getGeneralPrice().getCount()) + ": " +
                    Utils.getStringValueForPrice((float) calculationModel.getGeneralPrice().getPrice()));
        }
        // An empty list of price models leaves the previous breakdown in place instead of clearing
        // it.
        if (!calculationModel.getPriceModels().isEmpty()) {
            detailsAdapter.clear();
            detailsAdapter.addAll(calculationModel.getPriceModels());
            detailsAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClickCrop(final long creationPhotoId) {
        // Passes a JPEG snapshot of the current screen along with the photo id.
        CropActivity.start(this, creationPhotoId, getBackgroundFromView());
    }

    @Override
    public void onClickChangePhotoFormat(final CreationPhotoBean creationPhotoBean, final CreationOptionsEnum newFormat) {
        presenter.changePhotoFormat(creationPhotoBean, newFormat);
    }

    @Override
    public void onClickDuplicate(final long creationPhotoId) {
        final int photoCount = creation.getCreationPhotos().size();
        // Checks the same 200-photo cap as the add button. The current count is handed to the
        // dialog.
        if (photoCount < 200) {
            final Fragment fragment = getSupportFragmentManager().findFragmentByTag(DuplicatePhotoDialogFragment.TAG);
            if (fragment == null) {
                final DuplicatePhotoDialogFragment dialog = DuplicatePhotoDialogFragment.newInstance(creationPhotoId, photoCount);
                getSupportFragmentManager().beginTransaction()
                        .add(dialog, DuplicatePhotoDialogFragment.TAG)
                        .commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            }
        } else {
            Toast.makeText(this, "Max limit photos in creation", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClickFilterButton(final long idCreationPhoto) {
        FilterActivity.start(this, idCreationPhoto, getBackgroundFromView());
    }

    @Override
    public void onClickUpgradeClick(final long idCreationPhoto) {
        presenter.upgradePrint(idCreationPhoto);
    }

    @Override
    public void onClickDeletePhoto(final long creationPhotoId) {
        presenter.deleteCreationPhoto(creationPhotoId);
    }

    @Override
    public void onClickStickerButton(final long idCreationPhoto, final boolean isDesign) {
        PackChooserActivity.start(this, true, idCreationPhoto, isDesign);
    }

    @Override
    public void onClickBackgroundButton(final long idCreationPhoto, final boolean isDesign) {
        PackChooserActivity.start(this, false, idCreationPhoto, isDesign);
    }

    @Override
    public void onClickSetText(final long idCreationPhoto, final String text, final String color, final String fontFace) {
        TextPrintActivity.start(this, idCreationPhoto, text, color, fontFace);
    }

    @Override
    public void onClickReprocessPhoto() {
        presenter.userClickReprocessPhoto();
    }

    @Override
    public int getPhotoCountInOrder() {
        // Returns 0 before the first load instead of reading a null creation.
        return creation != null ? creation.getCreationPhotos().size() : 0;
    }

    @OnClick(R.id.btn_add_photos)
    public void onClickAddMorePhoto() {
        if (creation.getCreationPhotos().size() >= 200) {
            Toast.makeText(this, "Limit of photos in one creation", Toast.LENGTH_LONG).show();
        } else {
            SelectPicsActivityV2.startForResult(this, TAG, REQUEST_CODE_ADD_MORE_PHOTO, creation.getIdCreation());
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == REQUEST_CODE_ADD_MORE_PHOTO) {
            if (resultCode == RESULT_OK && data != null) {
                // -1 is the default when the result carries no insert position, and no scroll
                // happens in that case.
                int pos = data.getIntExtra("EXTRA_RETURN_PARAM_FIRST_INSERT_POSITION", -1);
                Timber.d("onActivityResult RESULT_OK");
                Timber.d("onActivityResult pos: %d", pos);
                if (pos != -1) {
                    rvList.smoothScrollToPosition(pos);
                }
            } else {
                Timber.d("onActivityResult else");
            }
        } else {
            Timber.d("onActivityResult go to super");
            // Other request codes are left to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClickSetLayout(final long idCreationPhoto, final LayoutTypeEnum layoutType) {
        presenter.changePhotoLayout(idCreationPhoto, layoutType);
    }

    @Override
    public void onClickApplyToAll(final long creationPhotoId) {
        // Uses the same find-or-add-by-tag pattern as the other dialogs. The dialog reports back
        // through onClickApplyToAllFromDialog.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(ApplyToAllDialogFragment.TAG);
        if (fragment == null) {
            final ApplyToAllDialogFragment dialog = ApplyToAllDialogFragment.newInstance(creationPhotoId);
            getSupportFragmentManager().beginTransaction()
                    .add(dialog, ApplyToAllDialogFragment.TAG)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onClickDuplicatePhoto(final long idCreationPhoto, final int countDuplicate) {
        presenter.duplicatePhoto(idCreationPhoto, countDuplicate);
    }

    @Override
    public void onClickApplyToAllFromDialog(final long idCreationPhoto) {
        // Forwards the creation's design mode together with the photo id.
        presenter.applyToAll(idCreationPhoto, creation.getDesignMode());
    }

    @Override
    public void onClickAddPhoto() {
        onClickAddMorePhoto();
    }

    @Override
    public void additionalSmoothScroll(int scrollValue) {
        // Scrolls vertically only, by the given pixel amount.
        rvList.smoothScrollBy(0, scrollValue);
    }

    /**
     * Captures the rl_root view as an image through its drawing cache. The bitmap is created from
     * the full cache bounds before the cache is turned off, and it is compressed as JPEG at
     * quality 20 of 100 to keep the byte array small.
     */
    private byte[] getBackgroundFromView() {
        final View rootView = getWindow().getDecorView().findViewById(R.id.rl_root);
        rootView.setDrawingCacheEnabled(true);
        Bitmap b = rootView.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), null, true);
        rootView.setDrawingCacheEnabled(false);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, stream);
        return stream.toByteArray();
    }

    @Override
    public void onFinishProcessingPhotos() {
        // The presenter builds the order file and reports back through onCreatedCommandFile.
        presenter.createFileAndGoToTunnel();
    }

    @Override
    public void onCreatedCommandFile(final String pathToJson) {
        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
        Toast.makeText(this, "Not implemented yet", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadUserInfoLocal(UserEntity loginedUser) {
        // A user id of 0 is treated as no logged-in user, which sends the user to login with this
        // creation's id.
        if (loginedUser.getId() == 0) {
            launchLoginInCommandActivity();
        } else {
            int countProcessed = 0;
            // Counts only the photos in the finished state that also have a final path. For
            // example, with 5 photos where 4 are finished with a path and 1 is finished without
            // one, 4 does not equal 5 and the prepare dialog opens. A creation with no photos
            // gives 0 == 0 and proceeds.
            for (final CreationPhotoBean creationPhotoBean : creation.getCreationPhotos()) {
                // state 2: processing finished
                if (creationPhotoBean.getState() == CreationPhotoBean.PHOTO_STATE_FINISHED && !TextUtils.isEmpty(creationPhotoBean.getFinalPhotoPath())) {
                    countProcessed++;
                }
            }
            if (countProcessed == creation.getCreationPhotos().size()) {
                onFinishProcessingPhotos();
            } else {
                final Fragment fragment = getSupportFragmentManager().findFragmentByTag(DialogPreparePhotosFragmentV2.TAG);
                if (fragment == null) {
                    final DialogPreparePhotosFragmentV2 dialog = DialogPreparePhotosFragmentV2.newInstance(creation.getIdCreation());
                    getSupportFragmentManager().beginTransaction()
                            .add(dialog, DialogPreparePhotosFragmentV2.TAG)
                            .commitAllowingStateLoss();
                } else {
                    getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void actionManualReprocessPromDialog() {
        // Runs the whole order check again from the start.
        gotoTunnelModel();
    }

    @Override
    public void onErrorChangeLayout(Long creationPhotoID) {
        // Clears the row's spinner after a failed layout change.
        adapter.hideProgressForCreationPhoto(creationPhotoID);
    }

    @OnClick(R.id.btn_process_order)
    public void gotoTunnelModel() {
        boolean needToReprocess = false;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == DataWrapper.Type.PHOTO) {
                // state 3: processing failed, scroll to the photo instead of continuing
                if (adapter.getData().get(i).getData().getState() == CreationPhotoBean.PHOTO_STATE_ERROR) {
                    rvList.smoothScrollToPosition(i);
                    needToReprocess = true;
                    break;
                }
            }
        }
        if (!needToReprocess) {
            presenter.getUserInfoLocal();
        }
    }

    @Override
    public void showMessage(final String mgs) {
        showNotificationMessageFromViewHolder(mgs);
    }

    /**
     * The message can wrap to at most 5 lines.
     */
    private void showNotificationMessageFromViewHolder(final String mgs) {
        // The snackbar is anchored to clToastPanel and lasts the library's long duration.
        final TSnackbar snackBar = TSnackbar.make(clToastPanel, mgs, TSnackbar.LENGTH_LONG);
        final View snackBarView = snackBar.getView();
        snackBarView.setBackground(getDrawable(R.drawable.notification_background_pink));
        final TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);
        textView.setTextColor(getColor(R.color.slate_grey));
        snackBar.show();
    }

    private void launchLoginInCommandActivity() {
        // Passes this class name and this creation's id to the login screen.
        LoginActivityKotlin.start(this, getClass().getName(), 0, creation.getIdCreation());
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected String getHASH() {
        // The identity hash of this instance, as a string.
        return String.valueOf(hashCode());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_editor_print_v2;
    }
}
