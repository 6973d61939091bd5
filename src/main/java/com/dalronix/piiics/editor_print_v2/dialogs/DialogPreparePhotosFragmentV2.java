/*
 * Shows a progress dialog while the photos of one creation are processed, watching that creation
 * through a repository Flowable. The creation id arrives through the argument bundle and is read
 * in onCreateDialog, where the views are bound and the Flowable is built. The Flowable is
 * subscribed only between onResume and onPause. Each emission is reduced to counts of done and
 * failed photos, and updateView then reports completion to the host and dismisses, or shows the
 * error state, or keeps waiting. The close button reads the last error count to decide whether to
 * ask the host for a manual reprocess.
 */
package com.dalronix.piiics.editor_print_v2.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalronix.piiics.R;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.repository.IRepositoryDataSource;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DialogPreparePhotosFragmentV2 extends DialogFragment {

    public static final String TAG = DialogPreparePhotosFragmentV2.class.getName();
    public final static String EXTRA_PARAM_ID_CREATION = "EXTRA_PARAM_ID_CREATION";
    private IOnDialogPreparePhotosFragment mListener;

    /**
     * Stores the creation id in the arguments so it survives recreation of the fragment;
     * onCreateDialog reads it back from there.
     */
    public static DialogPreparePhotosFragmentV2 newInstance(String idCreation) {
        Bundle args = new Bundle();
        args.putString(EXTRA_PARAM_ID_CREATION, idCreation);

        DialogPreparePhotosFragmentV2 fragment = new DialogPreparePhotosFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must be the listener; attaching to any other context fails at once
        // with a RuntimeException.
        if (context instanceof IOnDialogPreparePhotosFragment) {
            mListener = (IOnDialogPreparePhotosFragment)context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement " +
                            "IODialogOpenLastCreationEditorV2FragmentListener");
        }
    }

    public interface IOnDialogPreparePhotosFragment {
        void onFinishProcessingPhotos();
        void actionManualReprocessPromDialog();
    }

    @BindView(R.id.dialog_progress) ProgressBar progressBar;
    @BindView(R.id.dialog_progress_counter) TextView progressCounterView;
    @BindView(R.id.dialog_btn_close) Button btnClose;

    @BindView(R.id.tv_message_error) TextView tvErrorMessage;

    private Unbinder unbinder;

    /**
     * Built in onCreateDialog but not subscribed there; onResume subscribes to it each time the
     * dialog comes back to the foreground.
     */
    private Flowable<CreationBean> subscription;
    private IRepositoryDataSource repository;

    /**
     * Error count from the latest update, read by onCloseButtonClick; it stays 0 until the first
     * update arrives.
     */
    private int errorProcessPhoto = 0;

    private String idCreation;

    private Disposable disposable;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (getArguments() != null) {
            this.idCreation = getArguments().getString(EXTRA_PARAM_ID_CREATION);
        }
        // The parent is null because the AlertDialog supplies the container once the view is set
        // on it.
        View root = inflater.inflate(R.layout.dialog_prepare_photos_fragment, null);
        unbinder = ButterKnife.bind(this, root);

        Dialog builder = new AlertDialog.Builder(getContext())
                .setView(root)
                .create();

        Window window = builder.getWindow();
        if (window != null) {
            // A transparent window background means only the inflated layout's own drawing shows
            // around the content.
            ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(transparentDrawable);
        }

        repository = Injection.provideRepository(getContext());
        subscription = repository.getCreationBeanFlowable(idCreation);

        return builder;
    }

    @Override
    public void onResume() {
        super.onResume();

        // debounce passes a value on only after 350 ms with no newer one, so a burst of changes to
        // the creation yields a single update carrying the latest state.
        disposable = subscription
                .debounce(350, TimeUnit.MILLISECONDS)
                .map(creationBean -> {
                    int doneCount = 0;
                    int errorCount = 0;
                    // Example: photos in states 2, 2, 3 and 1 give doneCount 2, errorCount 1 and
                    // amount 4.
                    for (CreationPhotoBean creationPhotoBean : creationBean.getCreationPhotos()) {
                        // state 2: processed, state 3: processing failed
                        if (creationPhotoBean.getState().intValue() == 2) {
                            doneCount++;
                        }

                        if (creationPhotoBean.getState().intValue() == 3) {
                            errorCount++;
                            Timber.e("EPD %d", creationPhotoBean.getPosition());
                        }
                    }

                    return new ProcessedMetaData(doneCount, errorCount, creationBean.getCreationPhotos().size());

                })
                .compose(RxUtils.ioToMainTransformerFlowable())
                .subscribe(this::updateView, Timber::e);
    }

    @Override
    public void onPause() {
        // Disposing here stops updates while the dialog is not in the foreground; onResume makes a
        // fresh subscription.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        super.onPause();
    }

    /**
     * Plain holder that carries one update's counts from the map step to updateView.
     */
    private final class ProcessedMetaData {
        private int doneCount;
        private int errorCount;
        private int amount;

        public ProcessedMetaData(int doneCount, int errorCount, int amount) {
            this.doneCount = doneCount;
            this.errorCount = errorCount;
            this.amount = amount;
        }

        private ProcessedMetaData() {
        }
    }

    private void updateView(ProcessedMetaData data) {

        // This field is null once the bindings are cleared, so a late update skips the counter.
        if (progressCounterView != null) {
            progressCounterView.setText(getString(R.string.DIALOG_PREPARE_PHOTOS_COUNT, data.doneCount, data.amount));
        }

        errorProcessPhoto = data.errorCount;

        // Example: 4 of 4 done with no errors finishes, and a creation with no photos also counts
        // as finished because 0 equals 0. With 2 done and 1 failed, the error branch runs. With 2
        // of 4 done and none failed, the dialog stays open with the plain close label.
        if (data.errorCount == 0 && data.doneCount == data.amount) {
            Timber.d("Dialog, processing finished");
            if (mListener != null) {
                mListener.onFinishProcessingPhotos();
            }
            dismiss();

        } else if (data.errorCount > 0) {
            Timber.d("Dialog, processing has errors");
            tvErrorMessage.setVisibility(View.VISIBLE);
            btnClose.setText(R.string.TRY_AGAIN_REPROCESS);
        } else {
            Timber.d("Dialog, processing NO HAS errors");

            tvErrorMessage.setVisibility(View.GONE);
            btnClose.setText(R.string.DIALOG_CLOSE_BTN);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @OnClick(R.id.dialog_btn_close)
    public void onCloseButtonClick() {
        // A reprocess is requested only when the last update saw failed photos; the dialog is
        // dismissed in every case.
        if (errorProcessPhoto != 0 && mListener != null) {
            mListener.actionManualReprocessPromDialog();
        }
        dismiss();
    }
}
