// Stand-in for the file picker library (com.developer.filepicker), written for this project: a
// dialog listing a directory (folders first, ".." to go up, not above root); the user opens folders,
// ticks files (one, or several in MULTI_MODE), and "Select" hands the ticked paths to the listener.
package com.developer.filepicker.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.developer.filepicker.controller.DialogSelectionListener;
import com.developer.filepicker.model.DialogConfigs;
import com.developer.filepicker.model.DialogProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Unlike the library, selection_type is never read, so only files can be ticked and folders always
 * open when tapped. No storage permission is asked for before listing, either. A directory whose
 * listing fails therefore shows no entries, apart from the ".." row above it.
 */
public class FilePickerDialog extends Dialog {

    private final DialogProperties properties;
    private DialogSelectionListener listener;
    private final Set<String> selected = new LinkedHashSet<>();
    private final List<File> entries = new ArrayList<>();
    private File directory;
    private TextView title;
    private BaseAdapter adapter;

    public FilePickerDialog(Context context, DialogProperties properties) {
        super(context);
        this.properties = properties;
    }

    public void setDialogSelectionListener(DialogSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        ListView list = new ListView(context);
        adapter = new EntryAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onEntryClick(entries.get(position)));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button select = new Button(context);
        select.setText("Select");
        select.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelectedFilePaths(selected.toArray(new String[0]));
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(select);
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        File offset = properties.offset;
        boolean offsetInRoot = offset != null && offset.isDirectory()
                && offset.getAbsolutePath().startsWith(properties.root.getAbsolutePath());
        open(offsetInRoot ? offset : properties.root.canRead() ? properties.root : properties.error_dir);
    }

    private void open(File dir) {
        directory = dir;
        title.setText(dir.getAbsolutePath());
        entries.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory() || hasWantedExtension(f)) {
                    entries.add(f);
                }
            }
        }
        entries.sort((a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        if (!dir.equals(properties.root) && dir.getParentFile() != null) {
            entries.add(0, dir.getParentFile());
        }
        adapter.notifyDataSetChanged();
    }

    private boolean hasWantedExtension(File f) {
        if (properties.extensions == null) {
            return true;
        }
        String name = f.getName().toLowerCase(Locale.ROOT);
        return Arrays.stream(properties.extensions)
                .anyMatch(e -> name.endsWith("." + e.toLowerCase(Locale.ROOT).replaceFirst("^\\.", "")));
    }

    private boolean isParentEntry(File f) {
        return f.equals(directory.getParentFile());
    }

    /** Files are chosen (selection_type FILE_SELECT); folders are opened. */
    private boolean isSelectable(File f) {
        return !f.isDirectory();
    }

    private void onEntryClick(File f) {
        if (isSelectable(f)) {
            String path = f.getAbsolutePath();
            if (!selected.remove(path)) {
                if (properties.selection_mode == DialogConfigs.SINGLE_MODE) {
                    selected.clear();
                }
                selected.add(path);
            }
            adapter.notifyDataSetChanged();
        } else {
            open(f);
        }
    }

    private class EntryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckedTextView row = convertView instanceof CheckedTextView
                    ? (CheckedTextView) convertView : new CheckedTextView(parent.getContext());
            File f = entries.get(position);
            row.setPadding(24, 24, 24, 24);
            row.setText(isParentEntry(f) ? ".." : f.isDirectory() ? f.getName() + "/" : f.getName());
            boolean selectable = isSelectable(f);
            row.setCheckMarkDrawable(selectable ? android.R.drawable.checkbox_off_background : 0);
            row.setChecked(selected.contains(f.getAbsolutePath()));
            if (selectable && row.isChecked()) {
                row.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
            }
            return row;
        }
    }
}
