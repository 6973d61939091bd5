// Stand-in for TSnackbar (com.androidadvance.topsnackbar), written for this project: a message bar
// shown at the top of the window's content, with an optional action, dismissed after its duration.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TSnackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** The bar: a message and an action button, ids as the Material snackbar's. */
    public static class SnackbarLayout extends LinearLayout {

        public SnackbarLayout(Context context) {
            this(context, null);
        }

        public SnackbarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(0xFF323232);
            int pad = dp(context, 12);
            setPadding(pad, pad, pad, pad);
            TextView text = new TextView(context);
            text.setId(com.google.android.material.R.id.snackbar_text);
            text.setTextColor(Color.WHITE);
            text.setMaxLines(2);
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            Button action = new Button(context);
            action.setId(com.google.android.material.R.id.snackbar_action);
            action.setVisibility(GONE);
            addView(action, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public TextView getMessageView() {
            return findViewById(com.google.android.material.R.id.snackbar_text);
        }

        public Button getActionView() {
            return findViewById(com.google.android.material.R.id.snackbar_action);
        }
    }

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private int duration;

    private TSnackbar(ViewGroup parent) {
        this.parent = parent;
        this.view = new SnackbarLayout(parent.getContext());
    }

    /** The bar goes into the window's content frame (or the topmost ViewGroup above the view). */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        View current = view;
        while (current != null) {
            if (current instanceof ViewGroup) {
                parent = (ViewGroup) current;
                if (current.getId() == android.R.id.content) {
                    break;
                }
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        TSnackbar snackbar = new TSnackbar(parent);
        snackbar.setText(text);
        snackbar.setDuration(duration);
        return snackbar;
    }

    public static TSnackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    public TSnackbar setText(CharSequence text) {
        view.getMessageView().setText(text);
        return this;
    }

    public TSnackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public TSnackbar setAction(CharSequence text, View.OnClickListener listener) {
        Button action = view.getActionView();
        action.setText(text);
        action.setVisibility(text == null || listener == null ? View.GONE : View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public View getView() {
        return view;
    }

    public boolean isShown() {
        return view.getParent() != null;
    }

    public void show() {
        if (isShown()) {
            return;
        }
        ViewGroup.LayoutParams params = parent instanceof FrameLayout
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        if (parent instanceof LinearLayout) {
            parent.addView(view, 0, params);
        } else {
            parent.addView(view, params);
        }
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(this::dismiss,
                    duration > 0 ? duration : duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        if (view.getParent() == parent) {
            parent.removeView(view);
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
