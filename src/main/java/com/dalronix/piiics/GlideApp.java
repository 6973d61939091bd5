package com.dalronix.piiics;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point to Glide in the shape of the class Glide's annotation processor generates for the
 * app module (no processor runs in this build): the request chains are Glide's own
 * RequestManager and RequestBuilder.
 */
public final class GlideApp {

    /**
     * No instances; static entry points only.
     */
    private GlideApp() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        // Each overload hands straight to the same Glide.with, so requests follow the lifecycle of
        // what is passed in.
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Activity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull FragmentActivity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        // Glide ties the requests to the fragment or activity that holds the view.
        return Glide.with(view);
    }
}
