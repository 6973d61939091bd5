package com.dalronix.piiics;

import android.app.Activity;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 * Uncaught exception handler set by an editor screen: logs the crash with the screen it happened
 * on, then hands it to the handler that was installed before, which ends the process as usual.
 */
public class PiiicsExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final String screenName;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public PiiicsExceptionHandler(Activity activity) {
        // Only the class name is kept, so the handler holds no reference to the activity.
        this.screenName = activity.getClass().getName();
        // Captured now: whatever handler is in place when this one is made is the one called on.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        Timber.e(throwable, "Uncaught exception on %s (thread %s)", screenName, thread.getName());
        // Without a previous handler the crash is only logged, and the process is not ended here.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
