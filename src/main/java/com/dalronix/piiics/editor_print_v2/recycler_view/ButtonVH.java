/*
 * Row holder for an add-photo button: it binds the button from the row view and forwards each
 * click to the listener given at creation.
 */
package com.dalronix.piiics.editor_print_v2.recycler_view;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalronix.piiics.R;

public class ButtonVH extends RecyclerView.ViewHolder {

    @BindView(R.id.btnAddPhoto)
    Button addPhoto;

    IOAddPhotoListener mListener;

    private ButtonVH(View itemView, IOAddPhotoListener listener) {
        super(itemView);
        mListener = listener;

        // This must run before the click listener is set, since addPhoto is only assigned by this
        // call.
        ButterKnife.bind(this, itemView);

        addPhoto.setOnClickListener(view -> {
            // With a null listener, clicks do nothing.
            if (mListener != null) {
                mListener.onClickAddPhoto();
            }
        });
    }

    public static ButtonVH newInstance(View view, IOAddPhotoListener listener) {
        return new ButtonVH(view, listener);
    }

    public void bind() {

    }

    public interface IOAddPhotoListener {

        void onClickAddPhoto();

    }

}
