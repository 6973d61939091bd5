package com.dalronix.piiics.prints;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.start.StartFlow;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The test phone's gallery: real small JPEGs written to disk and listed in a MediaStore image table
 * (authority "media"), so the picker's own MediaStore query finds them.
 */
public final class PickerPhotos {

    private PickerPhotos() {
    }

    /** A driver with the servers up; waits while another test run on this machine holds their ports. */
    public static AppDriver driver() {
        long end = System.currentTimeMillis() + 180_000;
        while (true) {
            try {
                return new AppDriver();
            } catch (java.io.UncheckedIOException taken) {
                // Retries every 2 s for up to 180 s while the ports are taken, then rethrows. An
                // interrupt ends the wait as a failure.
                if (System.currentTimeMillis() > end) throw taken;
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** From the launcher to the home screen as a first-time user (tutorial, "get started", consent). */
    public static Main2Activity home(AppDriver app) {
        return StartFlow.toHome(app);
    }

    /** Registers the gallery's provider for this test. */
    public static void install() {
        // Registered under MediaStore.AUTHORITY, so resolver calls on MediaStore URIs reach this
        // table.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** Writes a JPEG of one colour with a darker stripe and adds it to the gallery; returns its row id. */
    public static long add(Context context, String bucket, String name, int color, long dateTaken) throws IOException {
        File dir = new File(context.getExternalFilesDir(null), "DCIM/" + bucket);
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        // Rows 30 to 59 are painted black across the full width of 120.
        canvas.clipRect(0, 30, 120, 60);
        canvas.drawColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateTaken / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, dateTaken / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.SIZE, file.length());
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The id comes from the table's AUTOINCREMENT key, so ids rise with each insert.
        return ContentUris.parseId(uri);
    }

    /** The image table of the gallery, in memory; queries run as SQL on it. */
    public static class Media extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, empty for each test.
            db = SQLiteDatabase.create(null);
            // Column names match the MediaStore constants used by add and addPhoto, so their
            // ContentValues land in these columns.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, bucket_display_name TEXT,"
                    + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER, _data TEXT, _size INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Projection, selection and sort order pass straight into SQL. There is no grouping.
            return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // SQLite's insert returns -1 on failure, and that number is then appended to the URI.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // Every row is a JPEG.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Rows are never removed or changed; the gallery only grows during a test.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
