package com.dalronix.piiics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.batch.android.Batch;
import com.batch.android.Config;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_kotlin.KotlinApplication;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lokalise.sdk.Lokalise;
import com.stripe.android.PaymentConfiguration;

import timber.log.Timber;

/**
 * The application: holds the process-wide instance and the analytics client that the screens use
 * statically, starts Koin (through KotlinApplication) and sets up the SDKs.
 */
public class PiiicsApplication extends KotlinApplication {

    private static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
    private static final String LOKALISE_SDK_TOKEN = "YOUR_LOKALISE_SDK_TOKEN";
    private static final String LOKALISE_PROJECT_ID = "YOUR_LOKALISE_PROJECT_ID";
    /**
     * LIVE_MODE picks the live or test key; the same flag picks the Adjust environment below.
     */
    private static final String STRIPE_PUBLISHABLE_KEY = BuildConfig.LIVE_MODE
            ? "pk_live_YOUR_STRIPE_PUBLISHABLE_KEY" : "pk_test_YOUR_STRIPE_PUBLISHABLE_KEY";

    /**
     * Set first thing in onCreate; null before that.
     */
    public static PiiicsApplication instance;

    /**
     * Assigned in onCreate after Firebase is initialised; null before that.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;

    public static PiiicsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before Koin starts, so definitions that read the instance find it.
        instance = this;
        super.onCreate();

        // Debug builds only, and only when no tree is planted yet, so lines are not logged twice.
        if (BuildConfig.DEBUG && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }

        // Takes its options from the google-services resources; an app already initialised by
        // the init provider is returned as it is.
        FirebaseApp.initializeApp(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The Facebook SDK reads its app id from the manifest; done here as well as by its init
        // provider, so the SDK is ready wherever the app starts.
        FacebookSdk.sdkInitialize(this);

        // Set before any activity starts, since the callbacks below call Batch.onStart.
        Batch.setConfig(new Config(Utils.BATCH_API_KEY));

        Lokalise.init(this, LOKALISE_SDK_TOKEN, LOKALISE_PROJECT_ID);

        PaymentConfiguration.init(this, STRIPE_PUBLISHABLE_KEY);

        AdjustConfig adjustConfig = new AdjustConfig(this, ADJUST_APP_TOKEN,
                BuildConfig.LIVE_MODE ? AdjustConfig.ENVIRONMENT_PRODUCTION : AdjustConfig.ENVIRONMENT_SANDBOX);
        // Before the callbacks are registered, so the first onResume reaches a configured Adjust.
        Adjust.onCreate(adjustConfig);

        // Batch follows the started activity and Adjust the resumed one.
        registerActivityLifecycleCallbacks(new SdkLifecycleCallbacks());
    }

    /**
     * Static, so it holds no reference beyond what the callbacks pass in; only the start/stop and
     * resume/pause pairs do anything.
     */
    private static final class SdkLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            Batch.onStart(activity);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            Batch.onStop(activity);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
