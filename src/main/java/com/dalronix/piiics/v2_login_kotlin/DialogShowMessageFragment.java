/*
 * Shows a one-off message dialog with an optional title, built from a custom layout on a
 * transparent window. The title and message travel in the argument bundle and are read in
 * onCreate; onCreateDialog then binds the views, fills them and hides whichever text is empty. The
 * Yes callback is kept only in a field set through setAction, not in the bundle. Touching any view
 * other than a text box hides the keyboard, and the view bindings made in onCreateDialog are
 * released in onDestroyView.
 */
package com.dalronix.piiics.v2_login_kotlin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalronix.piiics.R;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * A fragment containing dialog.
 */
@Deprecated
public class DialogShowMessageFragment extends DialogFragment {
    /**
     * Bundle keys shared by newInstance and onCreate; a missing key reads back as null.
     */
    public static final String EXTRA_PARAM_MESSAGE = "EXTRA_PARAM_MESSAGE";
    public static final String EXTRA_PARAM_TITLE = "EXTRA_PARAM_TITLE";

    public static final String TAG = DialogShowMessageFragment.class.getName();

    /**
     * Null until onCreateDialog binds the layout; setDialogText needs it bound.
     */
    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    
    /**
     * Created in onCreateDialog and used once in onDestroyView to clear both text views.
     */
    private Unbinder unbinder;

    private String mMessage;
    private String mTitle;

    /**
     * Optional; when null the Yes button simply dismisses.
     */
    private Callable<Void> action;

    public DialogShowMessageFragment() {
        // Required empty public constructor
    }

    /**
     * Title and message go into the arguments, but the action is set straight on this instance.
     */
    public static DialogShowMessageFragment newInstance(String title, String message, Callable<Void> action) {
        Bundle args = new Bundle();
        args.putString(EXTRA_PARAM_MESSAGE, message);
        args.putString(EXTRA_PARAM_TITLE, title);

        DialogShowMessageFragment fragment = new DialogShowMessageFragment();
        fragment.setArguments(args);
        fragment.setAction(action);
        return fragment;
    }


    /**
     * With a null title the title view is hidden, and with a null action Yes only dismisses.
     */
    public static DialogShowMessageFragment newInstance(String message) {
        return newInstance(null, message, null);
    }

    public void setAction(Callable<Void> action) {
        this.action = action;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");
        // Arguments are null when the fragment is built with the bare constructor, leaving both
        // texts null so both views end up hidden.
        if (getArguments() != null) {
            mMessage = getArguments().getString(EXTRA_PARAM_MESSAGE);
            mTitle = getArguments().getString(EXTRA_PARAM_TITLE);
        }
    }

    /**
     * Works only once onCreateDialog has bound the views, and applies the same rule: null or ""
     * hides a view, "Hi" shows it.
     */
    public void setDialogText(String title, String message) {
        mTitle = title;
        mMessage = message;
        tvMessage.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
        tvMessage.setText(mMessage);

        tvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        tvTitle.setText(mTitle);

    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Timber.d("onCreateDialog");

        // use a custom layout for the dialog
        View dialogLayout = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_info_mesage, null);
        // Must come before the text views are read below, since they are null until bound.
        unbinder = ButterKnife.bind(this, dialogLayout);


        tvMessage.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
        tvMessage.setText(mMessage);

        tvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        tvTitle.setText(mTitle);

        // Runs over the inflated tree before the dialog wraps it, so every non-text view gets the
        // keyboard-hiding listener.
        setupUI(dialogLayout);

        // return an AlertDialog

        AlertDialog mDialog = new AlertDialog.Builder(getContext())
                .setView(dialogLayout)
                .create();

        Window mWindow = mDialog.getWindow();
        if (mWindow != null) {
            // A transparent background keeps the default window frame from showing around the
            // custom layout.
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return mDialog;
    }

    /**
     * Walks the tree depth first. For a root group holding a label and a text box, the root and
     * the label get the listener, but the text box does not. Returning false from onTouch lets
     * each view still handle the touch normally. setOnTouchListener replaces any touch listener a
     * view already had.
     */
    protected void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * Dismisses when there is no host activity, when no action is set, or when the action throws.
     * After a successful call the dialog is left showing.
     */
    @OnClick({R.id.btnYes})
    public void onYesButtonClick() {
        if (getActivity() != null) {
            if (action != null) {
                try {
                    action.call();
                } catch (Exception e) {
                    Timber.d(e);
                    this.dismiss();
                }
            } else {
                this.dismiss();
            }

        } else {
            this.dismiss();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Show dialog on activity.
     *
     * @param manager The manager that contains the activity's fragment.
     * @param tag     The activity's tag.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);

    }


    protected void hideKeyboard() {

        // Hides the keyboard only when the dialog window has a focused view. With no focus it just
        // logs.
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        Dialog dialog = getDialog();
        Window w = dialog.getWindow();

        if (w.getCurrentFocus() != null) {
            try {
                inputManager.hideSoftInputFromWindow(w.getCurrentFocus().getWindowToken(), 0);
            } catch (NullPointerException ex) {
                Timber.d("NPE");
            }
        } else {
            Timber.d("NPE");
        }
    }
}
