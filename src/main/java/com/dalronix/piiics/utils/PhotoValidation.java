/*
 * Checks in the background whether an item's image decodes, then reports the item back through a
 * callback. The constructor starts the task at once, so the object must be created on the main
 * thread, and onResult arrives on the main thread too.
 */
package com.dalronix.piiics.utils;

import android.os.AsyncTask;

import com.dalronix.piiics.model.RecyclerViewItem;

public class PhotoValidation extends AsyncTask<RecyclerViewItem,Void,RecyclerViewItem> {
    private IOnPhotoValid callback;
    public interface IOnPhotoValid{
        void onPreExecuteTask();
        void onResult(RecyclerViewItem asset);
    }
    public PhotoValidation(RecyclerViewItem photo, IOnPhotoValid callback ){
            this.callback = callback;
            execute(photo);
    }

    @Override
    protected RecyclerViewItem doInBackground(RecyclerViewItem... assets) {
        // Only the first item is examined, and its corrupted flag is overwritten on each run.
        if(!Utils.bitmapValidation(assets[0].imageURL))
            assets[0].corrupted = true;
        else
            assets[0].corrupted = false;

        return assets[0];
    }

    @Override
    protected void onPostExecute(RecyclerViewItem asset) {
        callback.onResult(asset);


    }
}
