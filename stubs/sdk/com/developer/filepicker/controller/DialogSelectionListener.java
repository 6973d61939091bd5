// Stand-in for the file picker library (com.developer.filepicker), written for this project:
// receives the paths chosen in a FilePickerDialog.
package com.developer.filepicker.controller;

public interface DialogSelectionListener {
    void onSelectedFilePaths(String[] files);
}
