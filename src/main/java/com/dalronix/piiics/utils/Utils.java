package com.dalronix.piiics.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.amazonaws.regions.Regions;
import com.dalronix.piiics.BuildConfig;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.editor_print_v2.Dimens;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * App-wide settings, print geometry and small helpers.
 */
public final class Utils {

    private Utils() {
    }

    // ============================== servers and services ==============================

    public static final String API_URL = BuildConfig.API_URL;
    public static final String API_FRESHDESK_URL = BuildConfig.FRESHDESK_URL;
    public static final String API_FRESHDESK_KEY = "YOUR_FRESHDESK_API_KEY";

    public static final String BATCH_API_KEY = "YOUR_BATCH_API_KEY";
    public static final String BATCH_INBOX_SECRET = "YOUR_BATCH_INBOX_SECRET";

    public static final String AWS_POOL = "YOUR_COGNITO_IDENTITY_POOL_ID";
    public static final Regions AWS_REGION = Regions.EU_WEST_1;
    /**
     * The bucket is chosen at build time by LIVE_MODE.
     */
    public static final String AWS_BUCKET = BuildConfig.LIVE_MODE ? "YOUR_LIVE_BUCKET_NAME" : "YOUR_PREPROD_BUCKET_NAME";

    /**
     * Package of the album page layouts, which are loaded by class name.
     */
    public static final String package_gabarit = "com.dalronix.piiics.utils.gabarits.";

    private static final String CURRENCY = "EUR";
    private static final String CURRENCY_SYMBOL = "€";

    // ============================== print geometry (px) ==============================

    /**
     * Short and long side of a standard print, long side of a panoramic one, and the size of an
     * album page.
     */
    public static final int stdSmall = 1205;
    public static final int stdBig = 1796;
    public static final int panoBig = 2138;
    public static final int pageWidth = 2251;
    public static final int pageHeight = 2305;

    /**
     * Polaroid layout: the photo sits 80 px from the top and the sides, and the caption band below
     * it runs down to 80 px from the bottom. The square photo is 4:3; the standard prints keep the
     * square's band height (262 px).
     */
    private static final int POLAROID_MARGIN = 80;
    /**
     * Multiplying before dividing keeps the precision: 80 + 1045 * 3 / 4 = 863, so the band is
     * 1205 - 80 - 863 = 262.
     */
    private static final int POLAROID_SQUARE_PHOTO_BOTTOM = POLAROID_MARGIN + (stdSmall - 2 * POLAROID_MARGIN) * 3 / 4;
    private static final int POLAROID_BAND = stdSmall - POLAROID_MARGIN - POLAROID_SQUARE_PHOTO_BOTTOM;

    /**
     * The portrait photo spans 80 to 1125 across and 80 to 1454 down, since 1796 - 80 - 262 =
     * 1454.
     */
    public static final Rect imageRegionStandardPortreitPolaroid = new Rect(POLAROID_MARGIN, POLAROID_MARGIN,
            stdSmall - POLAROID_MARGIN, stdBig - POLAROID_MARGIN - POLAROID_BAND);
    public static final Rect imageRegionStandardLandscapePolaroid = new Rect(POLAROID_MARGIN, POLAROID_MARGIN,
            stdBig - POLAROID_MARGIN, stdSmall - POLAROID_MARGIN - POLAROID_BAND);

    /**
     * The square and landscape bands share the same rows, 863 to 1125.
     */
    public static final Rect textRegionSquarePolaroid = new Rect(POLAROID_MARGIN, POLAROID_SQUARE_PHOTO_BOTTOM,
            stdSmall - POLAROID_MARGIN, stdSmall - POLAROID_MARGIN);
    public static final Rect textRegionStandardPortretPolaroid = new Rect(POLAROID_MARGIN, stdBig - POLAROID_MARGIN - POLAROID_BAND,
            stdSmall - POLAROID_MARGIN, stdBig - POLAROID_MARGIN);
    public static final Rect textRegionStandardLandscapePolaroid = new Rect(POLAROID_MARGIN, stdSmall - POLAROID_MARGIN - POLAROID_BAND,
            stdBig - POLAROID_MARGIN, stdSmall - POLAROID_MARGIN);

    // ============================== prices ==============================

    public static String getCurrency() {
        return CURRENCY;
    }

    public static String getSymbol() {
        return CURRENCY_SYMBOL;
    }

    /**
     * The price with two decimals and the currency symbol, e.g. "3.50€".
     */
    public static String getStringValueForPrice(double price) {
        // The device locale is used, so the separator may be a comma, as in "3,50€".
        return String.format(Locale.getDefault(), "%.2f%s", price, getSymbol());
    }

    // ============================== screen ==============================

    public static int dpToPx(int dp) {
        // dpToPx rounds and convertDpToPx truncates. For 3 dp at density 2.625, the value 7.875
        // gives 8 and 7.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int convertDpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                PiiicsApplication.getInstance().getResources().getDisplayMetrics());
    }

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Preview sizes of the print photos in the print list, by the tallest format in the list and
     * the photo's own format. The previews take the screen width less a 16dp margin on each side.
     */
    public static Map<CreationOptionsEnum, Map<CreationOptionsEnum, Dimens>> getCalculatedPhotoImagePreviewSize() {
        // Each inner map holds only formats no taller than its key, so looking up a taller format
        // returns null.
        Map<CreationOptionsEnum, Map<CreationOptionsEnum, Dimens>> sizes = new ConcurrentHashMap<>();
        // On a 1080 px screen at density 3, bigSide is 1080 - 2 * 48 = 984.
        int bigSide = PiiicsApplication.getInstance().getResources().getDisplayMetrics().widthPixels - dpToPx(16) * 2;

        Map<CreationOptionsEnum, Dimens> inner = new HashMap<>();
        // With integer division, 984 * 1205 / 2138 = 554, so the standard preview in this list is
        // 554 x 825.
        int panoramicSmall = bigSide * stdSmall / panoBig;
        inner.put(CreationOptionsEnum.PHOTOS_PANORAMIC, new Dimens(panoramicSmall, bigSide, stdSmall, panoBig));
        inner.put(CreationOptionsEnum.PHOTOS_STANDARD, new Dimens(panoramicSmall,
                (int) (panoramicSmall * stdBig / (double) stdSmall), stdSmall, stdBig));
        inner.put(CreationOptionsEnum.PHOTOS_SQUARE, new Dimens(panoramicSmall, panoramicSmall, stdSmall, stdSmall));
        sizes.put(CreationOptionsEnum.PHOTOS_PANORAMIC, inner);

        inner = new HashMap<>();
        // For the same screen this gives 984 * 1205 / 1796 = 660.
        int standardSmall = (int) (bigSide * stdSmall / (double) stdBig);
        inner.put(CreationOptionsEnum.PHOTOS_STANDARD, new Dimens(standardSmall, bigSide, stdSmall, stdBig));
        inner.put(CreationOptionsEnum.PHOTOS_SQUARE, new Dimens(standardSmall, standardSmall, stdSmall, stdSmall));
        sizes.put(CreationOptionsEnum.PHOTOS_STANDARD, inner);

        inner = new HashMap<>();
        inner.put(CreationOptionsEnum.PHOTOS_SQUARE, new Dimens(bigSide, bigSide, stdSmall, stdSmall));
        sizes.put(CreationOptionsEnum.PHOTOS_SQUARE, inner);

        return sizes;
    }

    /**
     * Sets every view of the tree but the text fields to hide the keyboard when touched.
     */
    public static void setupUI(Context context, View view) {
        if (!(view instanceof EditText)) {
            // This replaces any touch listener the view had. Returning false lets the view still
            // handle the touch. Only views in the tree at call time are covered.
            view.setOnTouchListener((v, event) -> {
                hideKeyboard(context, v);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupUI(context, group.getChildAt(i));
            }
        }
    }

    private static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ============================== text ==============================

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Letters (of any script), spaces, hyphens and apostrophes only, as in a person's name.
     */
    public static boolean isOnlyLetters(String text) {
        // Empty text fails, while text of spaces or hyphens alone passes.
        return text != null && text.matches("[\\p{L} '\\-]+");
    }

    /**
     * "#RRGGBB" for a colour, the form the photo text colour is stored in.
     */
    public static String getHexStringFromColor(int color) {
        // Alpha is dropped: 0x80FF0000 gives "#FF0000".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * The fonts shipped in assets/fonts, each with its file name.
     */
    public static List<Pair<String, Typeface>> getCustomFonts() {
        List<Pair<String, Typeface>> fonts = new ArrayList<>();
        try {
            String[] names = PiiicsApplication.getInstance().getAssets().list("fonts");
            if (names != null) {
                for (String name : names) {
                    fonts.add(new Pair<>(name, Typeface.createFromAsset(PiiicsApplication.getInstance().getAssets(), "fonts/" + name)));
                }
            }
        } catch (IOException e) {
            // When the folder cannot be listed, the list comes back empty.
            Timber.e(e);
        }
        return fonts;
    }

    // ============================== images ==============================

    /**
     * Whether the file at this path decodes as an image with a size.
     */
    public static boolean bitmapValidation(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is used. outWidth is -1 when decoding fails
        // or the file is missing.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
