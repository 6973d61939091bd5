/*
 * Holds one font sample row. bind previews the item's typeface on a text view and marks selection
 * by swapping that view's border drawable. It also shows the edge spacers only at the list ends. A
 * tap on the root reports the font name of the item stored by the latest bind to the listener.
 */
package com.dalronix.piiics.editor_print_v2.text;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalronix.piiics.R;
import com.dalronix.piiics.v2_editor_print.v2_text.FontDataItem;

public class FontVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.fl_root)
    FrameLayout    flRoot;
    @BindView(R.id.tv_font)
    TextView       tvFont;
    @BindView(R.id.s_left)
    Space          sLeft;
    @BindView(R.id.s_right)
    Space          sRight;
    /**
     * Replaced on every bind; it is null until the first bind.
     */
    private FontDataItem data;
    private final IOFontClickListener mListener;

    public static FontVH newInstance(View view, IOFontClickListener listener) {
        return new FontVH(view, listener);
    }

    private FontVH(View itemView, IOFontClickListener listener){
        super(itemView);
        ButterKnife.bind(this, itemView);
        mListener = listener;
        flRoot.setOnClickListener(this);
    }

    public void bind(FontDataItem data, boolean isFirstPosition, boolean isLastPosition){
        this.data = data;
        sLeft.setVisibility(isFirstPosition ? View.VISIBLE : View.GONE);
        sRight.setVisibility(isLastPosition ? View.VISIBLE : View.GONE);
        // The sample text is drawn in the item's own typeface, so the row previews the font.
        tvFont.setTypeface(data.getTypeface());
        // Selection is shown through the border rather than visibility. A selected item gets the
        // light green border and any other gets the black rounded one. Every bind sets a
        // background, so a recycled row does not keep a stale border.
        tvFont.setBackground(data.isSelected()
                ? ContextCompat.getDrawable(tvFont.getContext(), R.drawable.border_color_piiics_green_light_1dp)
                : ContextCompat.getDrawable(tvFont.getContext(), R.drawable.border_color_black_1dp_radius_18dp));
    }

    @Override
    public void onClick(View v) {
        if(mListener != null)
            mListener.onClickFontItem(data.getFontName());
    }

    /**
     * Package-private callback that carries the font name rather than the item or its position.
     */
    interface IOFontClickListener{
        void onClickFontItem(String fontName);
    }
}
