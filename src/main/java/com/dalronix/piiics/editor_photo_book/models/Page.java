/*
 * Holds one photo book page: its PageType, an optional EditorPic, a title flag and the time it was
 * built. Two fixed pairs of canvas sizes in pixels are kept as constants.
 */
package com.dalronix.piiics.editor_photo_book.models;

import com.dalronix.piiics.model.EditorPic;

public class Page {

    public static final int CANVAS_WIDTH_LPP = 2197;
    public static final int CANVAS_HEIGHT_LPP = 2363;

    public static final int CANVAS_WIDTH_LPS = 2373;
    public static final int CANVAS_HEIGHT_LPS = 2490;

    private EditorPic editorPic;
    private PageType type;
    private boolean isHasTitle;
    private Long lastUpdate;

    /**
     * Leaves editorPic null and isHasTitle false, and stamps lastUpdate in epoch milliseconds.
     */
    public Page(PageType type) {
        this.type = type;
        this.lastUpdate = System.currentTimeMillis();
    }

    public Page(PageType type, EditorPic editorPic) {
        this.type = type;
        this.editorPic = editorPic;
        this.lastUpdate = System.currentTimeMillis();
    }

    public Page(PageType type, EditorPic editorPic, boolean isHasTitle) {
        // Delegates first, so the type, picture and timestamp are set before the title flag.
        this(type, editorPic);
        this.isHasTitle = isHasTitle;
    }

    public PageType getType() {
        return type;
    }

    public EditorPic getEditorPic() {
        return editorPic;
    }

    public boolean isHasTitle() {
        return isHasTitle;
    }
}
