/*
 * Lets the user choose how many copies of one creation photo to make, from 1 up to a cap of 200
 * photos counting those already in the creation, and reports the choice to the host. A tap on the
 * plus or minus image changes the count by one. A long press starts a chain of RptUpdater tasks on
 * the handler that keeps stepping every 50 ms until the finger lifts, the gesture is cancelled or
 * the finger slides off the image. Save passes the photo id and the chosen count to the listener.
 */
package com.dalronix.piiics.editor_print_v2.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseDialogFragment;

public class DuplicatePhotoDialogFragment extends BaseDialogFragment {

    public static final String TAG = DuplicatePhotoDialogFragment.class.getName();

    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.ivDecrementCount)
    ImageView ivDecrementCount;
    @BindView(R.id.ivIncrementCount)
    ImageView ivIncrementCount;
    @BindView(R.id.tvCount)
    TextView tvCount;

    private final static String EXTRA_PARAM_ID_CREATION_PHOTO = "EXTRA_PARAM_ID_CREATION_PHOTO";
    private final static String EXTRA_PARAM_CURRENT_COUNT_PHOTOS_IN_CREATION = "EXTRA_PARAM_CURRENT_COUNT_PHOTOS_IN_CREATION";

    /**
     * amountPhotos is the number of photos already in the creation and feeds the 200-photo cap.
     */
    public static DuplicatePhotoDialogFragment newInstance(long idCreationBean, int amountPhotos) {
        Bundle args = new Bundle();
        args.putLong(EXTRA_PARAM_ID_CREATION_PHOTO, idCreationBean);
        args.putInt(EXTRA_PARAM_CURRENT_COUNT_PHOTOS_IN_CREATION, amountPhotos);
        DuplicatePhotoDialogFragment fragment = new DuplicatePhotoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private long mIdCreationPhoto;
    private long mCountPhotos;
    private IODialogDuplicatePhotoListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, otherwise attaching throws a
        // RuntimeException.
        if (context instanceof IODialogDuplicatePhotoListener) {
            mListener = (IODialogDuplicatePhotoListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement IODialogDuplicatePhotoListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must be non-null here, which newInstance ensures.
        mIdCreationPhoto = getArguments().getLong(EXTRA_PARAM_ID_CREATION_PHOTO);
        mCountPhotos = getArguments().getInt(EXTRA_PARAM_CURRENT_COUNT_PHOTOS_IN_CREATION);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The bound views are used right after this call, so they must already be set when super
        // returns.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        tvCount.setText(String.valueOf(initialCount));

        ivIncrementCount.setOnLongClickListener(view -> {
            mAutoIncrement = true;
            handler.post(new RptUpdater());
            return false;
        });
        // This listener only clears the auto-increment flag and returns false, so the image's
        // normal click and long-click handling still runs.
        ivIncrementCount.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Records the image's bounds in its parent's coordinates at the start of each
                // press, for the move check below.
                incrementRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            }
            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrement) {
                mAutoIncrement = false;
            }
            // Event coordinates are relative to the image, so adding its left and top puts them in
            // the parent's coordinates that the rect uses. Example: an image at left 100, top 50
            // and 40 wide gives a rect from 100 to 140; a move to x 45 tests 145, which is
            // outside, so auto-increment stops.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && !incrementRect.contains(view.getLeft() + (int) motionEvent.getX(), view.getTop() + (int) motionEvent.getY())) {
                mAutoIncrement = false;
            }
            return false;
        });

        ivDecrementCount.setOnLongClickListener(view -> {
            mAutoDecrement = true;
            handler.post(new RptUpdater());
            return false;
        });
        ivDecrementCount.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                decrementRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            }
            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrement) {
                mAutoDecrement = false;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && !decrementRect.contains(view.getLeft() + (int) motionEvent.getX(), view.getTop() + (int) motionEvent.getY())) {
                mAutoDecrement = false;
            }
            return false;
        });

        return dialog;
    }

    /**
     * Created with no Looper argument, so it runs posted tasks on the looper of the thread that
     * constructs the fragment.
     */
    Handler handler = new Handler();

    private boolean mAutoIncrement = false;

    private boolean mAutoDecrement = false;

    private final long delayChangeCounter = 50;

    // Keeps changing the counter while a long press is held
    class RptUpdater implements Runnable {
        /**
         * Each run steps once and posts a new RptUpdater 50 ms later while a flag is set. Once a
         * touch listener clears the flag, the next run posts nothing and the chain ends. Increment
         * wins if both flags are set.
         */
        public void run() {
            if (mAutoIncrement) {
                increment();
                handler.postDelayed(new RptUpdater(), delayChangeCounter);
            } else if (mAutoDecrement) {
                decrement();
                handler.postDelayed(new RptUpdater(), delayChangeCounter);
            }
        }
    }

    /**
     * The number of copies chosen, starting at 1 and kept at 1 or more; tvCount shows it.
     */
    private int initialCount = 1;

    private Rect incrementRect;
    private Rect decrementRect;

    @OnClick(R.id.btnSave)
    public void onClickSave() {
        if (mListener != null) {
            mListener.onClickDuplicatePhoto(mIdCreationPhoto, initialCount);
        }
        dismiss();
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.ivIncrementCount)
    public void clickIncrementCount() {
        // Example: with 195 photos already present, the count can rise to 5 (5 + 195 = 200). A
        // further tap computes 5 + 195 + 1 = 201 and shows the limit toast instead.
        if (initialCount + mCountPhotos + 1 <= 200) {
            tvCount.setText(String.valueOf(++initialCount));
        } else {
            // The toast is shown only while the fragment still has a context.
            if (getContext() != null) {
                Toast.makeText(getContext(), getContext().getString(R.string.MAX_LIMIT_PHOTOS_IN_ORDER), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void increment() {
        // Applies the same 200 cap as clickIncrementCount, and also requires the auto flag.
        if (mAutoIncrement && initialCount + mCountPhotos + 1 <= 200) {
            tvCount.setText(String.valueOf(++initialCount));
        } else {
            if (getContext() != null) {
                Toast.makeText(getContext(), getContext().getString(R.string.MAX_LIMIT_PHOTOS_IN_ORDER), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.ivDecrementCount)
    public void clickDecrementCount() {
        decrement();
    }

    private void decrement() {
        // Keeps the count at 1 or more: at 1 the test 0 > 0 fails and a toast is shown instead.
        if (initialCount - 1 > 0) {
            tvCount.setText(String.valueOf(--initialCount));
        } else {
            if (getContext() != null) {
                Toast.makeText(getContext(), getContext().getString(R.string.ONE_IS_MINIMAL_VALUE), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_duplicate_photo;
    }

    public interface IODialogDuplicatePhotoListener {
        void onClickDuplicatePhoto(long idCreationPhoto, int countDuplicate);
    }
}
