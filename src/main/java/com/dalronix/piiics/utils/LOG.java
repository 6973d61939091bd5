package com.dalronix.piiics.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class LOG {


    /**
     * The logException method records an Exception with Crashlytics.
     */
    public static void logException(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * The logException method records a Throwable with Crashlytics.
     */
    public static void logException(Throwable e) {
       FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * Logs a message prefixed with the caller's class, method and line number taken
     * from the passed LogException, and records it with Crashlytics.
     */
    public static void logCustom(LogException exception, String message){
        try{
            // Frame 0 is the line where the LogException was constructed, so the caller must
            // create it at the spot to be reported. Note that the "/n" is literal text, not a
            // newline.
            String custom = exception.getStackTrace()[0].getClassName()+"/"+exception.getStackTrace()[0].getMethodName()+":"+exception.getStackTrace()[0].getLineNumber()+"/n Message: "+message;
            Timber.d(custom);
            logException(new Exception(custom));
        }catch (Exception e){
            logException(e);
        }
    }
}
