// Stand-in for the file picker library (com.developer.filepicker), written for this project:
// selection modes and types for DialogProperties.
package com.developer.filepicker.model;

public final class DialogConfigs {

    /** selection_mode: one path, or several. */
    public static final int SINGLE_MODE = 0;
    public static final int MULTI_MODE = 1;

    /** selection_type: files are chosen (folders are only opened). */
    public static final int FILE_SELECT = 0;

    private DialogConfigs() {
    }
}
