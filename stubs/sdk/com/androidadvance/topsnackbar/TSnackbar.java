// Stand-in for TSnackbar (com.androidadvance.topsnackbar), written for this project: a message bar
// shown at the top of the window's content and removed after its duration.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TSnackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** The bar; its message view has the Material snackbar's id (snackbar_text). */
    public static class SnackbarLayout extends LinearLayout {

        public SnackbarLayout(Context context) {
            this(context, null);
            addMessageView();
        }

        public SnackbarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(0xFF323232);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            setPadding(pad, pad, pad, pad);
        }

        /** Inflated from a layout without children: the message view is added here. */
        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();
            if (getMessageView() == null) {
                addMessageView();
            }
        }

        private void addMessageView() {
            TextView text = new TextView(getContext());
            text.setId(com.google.android.material.R.id.snackbar_text);
            text.setTextColor(Color.WHITE);
            text.setMaxLines(2);
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        TextView getMessageView() {
            return findViewById(com.google.android.material.R.id.snackbar_text);
        }
    }

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private final int duration;

    private TSnackbar(ViewGroup parent, int duration) {
        this.parent = parent;
        this.view = new SnackbarLayout(parent.getContext());
        this.duration = duration;
    }

    /**
     * The bar goes into the window's content frame above the view (or the topmost ViewGroup above
     * it). Duration: LENGTH_SHORT, LENGTH_LONG, LENGTH_INDEFINITE or milliseconds.
     */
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
        TSnackbar snackbar = new TSnackbar(parent, duration);
        snackbar.view.getMessageView().setText(text);
        return snackbar;
    }

    public View getView() {
        return view;
    }

    /**
     * The bar appears and goes without the slide animation of TSnackbar, and several bars can be
     * shown at once, where TSnackbar shows one at a time.
     */
    public void show() {
        if (view.getParent() != null) {
            return;
        }
        // on top of the other children; in a LinearLayout, first
        if (parent instanceof FrameLayout) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        } else {
            parent.addView(view, parent instanceof LinearLayout ? 0 : -1, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
}
