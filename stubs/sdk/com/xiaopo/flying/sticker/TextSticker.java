// Stand-in for the StickerView library (com.xiaopo.flying.sticker), written for this project: a
// sticker showing a text; its size is the laid-out text plus a margin, measured again whenever the
// text, colour, typeface or alignment change (and by resizeText()).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {

    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int margin;
    private String text = "";
    private String typeFaceName;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;

    /**
     * The library's TextSticker keeps the size of its background drawable and shrinks the text to
     * fit it; this stub sizes the sticker to the text instead.
     */
    public TextSticker(Context context) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                context.getResources().getDisplayMetrics()));
        margin = (int) (textPaint.getTextSize() / 3);
        resizeText();
    }

    public String getText() {
        return text;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        resizeText();
        return this;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TextSticker setTypeface(Typeface typeface, String typeFaceName) {
        textPaint.setTypeface(typeface);
        this.typeFaceName = typeFaceName;
        resizeText();
        return this;
    }

    public String getTypeFaceName() {
        return typeFaceName;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        resizeText();
        return this;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    /** Lays the text out again (one line per line of text) and takes its size from that. */
    public TextSticker resizeText() {
        int width = 1;
        for (String line : text.split("\n", -1)) {
            width = Math.max(width, (int) Math.ceil(textPaint.measureText(line)));
        }
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(alignment).build();
        return this;
    }

    @Override
    public int getWidth() {
        return layout.getWidth() + 2 * margin;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * margin;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.translate(margin, margin);
        layout.draw(canvas);
    }
}
