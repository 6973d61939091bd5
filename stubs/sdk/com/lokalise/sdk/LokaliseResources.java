// Stand-in for the Lokalise SDK (com.lokalise.sdk), written for this project: strings looked up by
// name in the app's own resources; null when the app has no string of that name.
package com.lokalise.sdk;

import android.content.Context;
import android.content.res.Resources;

public class LokaliseResources {

    private final Context context;

    public LokaliseResources(Context context) {
        this.context = context;
    }

    private int id(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public String getString(String name) {
        int id = id(name, "string");
        return id == 0 ? null : context.getResources().getString(id);
    }

    public String getString(String name, Object... args) {
        int id = id(name, "string");
        return id == 0 ? null : context.getResources().getString(id, args);
    }

    public String getQuantityString(String name, int quantity, Object... args) {
        int id = id(name, "plurals");
        return id == 0 ? null : context.getResources().getQuantityString(id, quantity, args);
    }

    public CharSequence getText(int id) throws Resources.NotFoundException {
        return context.getResources().getText(id);
    }
}
