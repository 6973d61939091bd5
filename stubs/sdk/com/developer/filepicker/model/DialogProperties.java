// Stand-in for the file picker library (com.developer.filepicker), written for this project: what a
// FilePickerDialog shows. The listing starts at offset when it lies inside root, else at root;
// error_dir is used when root cannot be read; extensions (null = all) filters the files shown.
package com.developer.filepicker.model;

import java.io.File;

public class DialogProperties {

    public int selection_mode = DialogConfigs.SINGLE_MODE;
    public int selection_type = DialogConfigs.FILE_SELECT;
    public File root = new File("/");
    public File error_dir = new File("/");
    public File offset = new File("/");
    public String[] extensions;
}
