/*
 * Shows a dialog confirming that the user's information was saved, and calls the listener's exit
 * in two ways. A tap on the yes button calls exit and then dismisses the dialog. A timer started
 * in onCreateDialog also calls exit every WAIT_TIME seconds until onDestroyView disposes it. The
 * listener can be set by setListener, by onAttach from the host context, or by the show overload,
 * and the value set last is the one used. onAttach throws a RuntimeException if the host context
 * does not implement the listener interface.
 */
package com.dalronix.piiics.my_info_activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalronix.piiics.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DialogUserInformationSavedFragment extends DialogFragment {

    public static final String TAG = DialogUserInformationSavedFragment.class.getName();
    private IODialogUserInformationSavedFragmentListener mListener;
    private Unbinder unbinder;
    /**
     * Used as the timer period, in seconds.
     */
    private final long WAIT_TIME = 5;

    private Disposable disposable;

    public interface IODialogUserInformationSavedFragmentListener {
        void exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");
    }

    public void setListener(IODialogUserInformationSavedFragmentListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IODialogUserInformationSavedFragmentListener) {
            mListener = (IODialogUserInformationSavedFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IODialogUserInformationSavedFragmentListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Timber.d("onCreateDialog");
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_user_info_saved, null);
        // The unbinder stored here is released in onDestroyView, so that method depends on
        // onCreateDialog having run.
        unbinder = ButterKnife.bind(this, dialogView);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();

        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // interval waits one full period before its first tick, so exit first fires after 5
        // seconds and then again every 5 seconds. Results are observed on the main thread so exit
        // runs there, and errors go to Timber.e.
        disposable = Observable.interval(WAIT_TIME, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    Timber.d("Listener is null");
                    if (mListener != null) {
                        mListener.exit();
                    }
                }, Timber::e);

        return dialog;
    }

    @OnClick(R.id.dialog_btn_yes)
    public void onYesButtonClick() {
        if (mListener != null) {
            mListener.exit();
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops the ticks so exit is not called after the view is gone.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
        }

        unbinder.unbind();
    }

    public void show(FragmentManager manager, String tag, IODialogUserInformationSavedFragmentListener listener) {
        super.show(manager, tag);
        // The listener is stored after super.show, which replaces any listener set before this
        // call.
        mListener = listener;
    }
}
