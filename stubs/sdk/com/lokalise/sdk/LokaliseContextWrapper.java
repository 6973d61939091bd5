// Stand-in for the Lokalise SDK (com.lokalise.sdk), written for this project: wraps a context so
// that its resources use the locale given to Lokalise.setLocale (the context as it is when none).
package com.lokalise.sdk;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

public class LokaliseContextWrapper extends ContextWrapper {

    public LokaliseContextWrapper(Context base) {
        super(base);
    }

    public static Context wrap(Context base) {
        Locale locale = Lokalise.getLocale();
        if (locale == null) {
            return new LokaliseContextWrapper(base);
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new LokaliseContextWrapper(base.createConfigurationContext(configuration));
    }
}
