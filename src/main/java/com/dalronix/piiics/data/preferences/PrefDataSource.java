/*
 * Stores and reads the app's persisted settings, tokens and flags by mapping each IPrefDataSource
 * method to a fixed string key and one typed call on a CommonPreferencesHelper. Simple values pass
 * straight through, while the two DeliveryRanges settings are turned into JSON text with Gson on
 * write and parsed back on read. The helper is the only state, and every method goes through it,
 * so this class caches nothing and each read reflects the latest write. Callers can reach one
 * process-wide copy through getInstance.
 */
package com.dalronix.piiics.data.preferences;

import com.google.gson.Gson;
import com.dalronix.piiics.data.remote.model.DeliveryRanges;

/**
 * For save into SharedPrefs data
 */
public class PrefDataSource implements IPrefDataSource {

    /**
     * Backing store for every read and write; it is set once in the constructor and never
     * replaced.
     */
    private final CommonPreferencesHelper commonPreferencesHelper;
    /**
     * Single shared copy handed out by getInstance; it keeps whatever helper it was first built
     * with.
     */
    private static PrefDataSource INSTANCE;

    /**
     * These strings are the keys already saved on devices, so a constant may be renamed but its
     * value must stay the same or earlier saved values become unreachable.
     */
    private final static String FIRST_TIME_TUTORIAL_IS_READ = "FIRST_TIME_TUTORIAL_IS_READ";
    private final static String TUTORIAL_IS_READED = "TUTORIAL_IS_READED";
    private final static String PREF_KEY_USER_API_TOKEN = "token";
    private static final String GOOGLE_ACCOUNT_NAME = "GOOGLE_ACCOUNT_NAME";
    private static final String PRODUCTS_REVIEWS = "PRODUCTS_REVIEWS";
    private static final String CARRIER_PHOTO_PRICE = "CARRIER_PHOTO_PRICE";
    private static final String CARRIER_ALBUM_PRICE = "CARRIER_ALBUM_PRICE";
    private static final String GOOGLE_ID_TOKEN = "GOOGLE_ID_TOKEN";
    private static final String LAST_TIME_GET_USER_PROFILE_FROM_SERVER = "LAST_TIME_GET_USER_PROFILE_FROM_SERVER";
    private static final String IS_LOADED_GDPR = "IS_LOADED_GDPR";
    /**
     * The key text differs from the constant's name; the flag is stored under the
     * account-permissions string, so keep that string to reach values saved before.
     */
    private static final String ALLOWED_FIRST_TIME_STORAGE_PERMISSIONS = "ALLOWED_ACCOUNT_PERMISSIONS";
    private static final String INSTAGRAM_ACCESS_TOKEN = "INSTAGRAM_ACCESS_TOKEN";
    private static final String DROPBOX_ACCESS_TOKEN = "DROPBOX_ACCESS_TOKEN";
    private static final String GOOGLE_TOKEN_EXPIRE_TIME = "GOOGLE_TOKEN_EXPIRE_TIME";
    private static final String GOOGLE_ACCESS_TOKEN = "GOOGLE_ACCESS_TOKEN";
    private static final String GOOGLE_REFRESH_TOKEN = "GOOGLE_REFRESH_TOKEN";
    private static final String IS_REMOVED_RESOURCES_BEFORE_VERSION_3_0_1 = "IS_REMOVED_RESOURCES_BEFORE_VERSION_3_0_1";
    private static final String IS_REMOVED_RESOURCES_BEFORE_VERSION_3_0_3 = "IS_REMOVED_RESOURCES_BEFORE_VERSION_3_0_3";
    private static final String IS_REMOVED_RESOURCES_BEFORE_VERSION_4_1_0 = "IS_REMOVED_RESOURCES_BEFORE_VERSION_4_1_0";
    private static final String IS_REMOVED_RESOURCES_BEFORE_VERSION_4_2_0 = "IS_REMOVED_RESOURCES_BEFORE_VERSION_4_2_0";
    private static final String DEFAULT_DELIVERY_PRICE_RANGES = "DEFAULT_DELIVERY_PRICE_RANGES";
    private static final String DEFAULT_DELIVERY_PRICE_RANGES_BOX = "DEFAULT_DELIVERY_PRICE_RANGES_BOX";
    private static final String GOOGLE_SERVER_AUTH_TOKEN = "GOOGLE_SERVER_AUTH_TOKEN";

    /**
     * Public, so code can still build a separate instance around another helper instead of the
     * shared one.
     */
    public PrefDataSource(CommonPreferencesHelper commonPreferencesHelper) {
        this.commonPreferencesHelper = commonPreferencesHelper;
    }

    /**
     * Creates the shared instance on the first call only; the argument of every later call is
     * ignored, so a different helper passed later has no effect.
     */
    public static PrefDataSource getInstance(CommonPreferencesHelper commonPreferencesHelper) {
        if (INSTANCE == null) {
            INSTANCE = new PrefDataSource(commonPreferencesHelper);
        }
        return INSTANCE;
    }

    @Override
    public void removeAllDataFromPref() {
        // Delegates the wipe to the helper in one call; this class adds no per-key clearing of its
        // own.
        commonPreferencesHelper.removeAllData();
    }

    @Override
    public boolean isFirstTimeTutorialRead() {
        return commonPreferencesHelper.getBooleanFromPrefs(FIRST_TIME_TUTORIAL_IS_READ);
    }

    @Override
    public void setFirstTimeTutorialRead(boolean value) {
        commonPreferencesHelper.setBooleanToPrefs(FIRST_TIME_TUTORIAL_IS_READ, value);
    }

    @Override
    public String getUserApiToken() {
        // The API token lives under the short key "token", so no other setting may reuse that key.
        return commonPreferencesHelper.getStringFromPrefs(PREF_KEY_USER_API_TOKEN);
    }

    @Override
    public void setUserApiToken(String apiToken) {
        commonPreferencesHelper.setStringToPrefs(PREF_KEY_USER_API_TOKEN, apiToken);
    }

    @Override
    public String getUsedGoogleAccountName() {
        return commonPreferencesHelper.getStringFromPrefs(GOOGLE_ACCOUNT_NAME);
    }

    @Override
    public void setUsedGoogleAccountName(String googleAccountName) {
        commonPreferencesHelper.setStringToPrefs(GOOGLE_ACCOUNT_NAME, googleAccountName);
    }

    @Override
    public String getGoogleIdToken() {
        // Unlike most string getters here, this one passes an explicit empty-string default, so
        // callers may get "" when no ID token was saved.
        return commonPreferencesHelper.getStringFromPrefs(GOOGLE_ID_TOKEN, "");
    }

    @Override
    public void setGoogleIdToken(String tokeId) {
        commonPreferencesHelper.setStringToPrefs(GOOGLE_ID_TOKEN, tokeId);
    }

    @Override
    public void setLastTimeGetUserProfileFromServer(long time) {
        commonPreferencesHelper.setLongToPrefs(LAST_TIME_GET_USER_PROFILE_FROM_SERVER, time);
    }

    @Override
    public long getLatsTimeUserProfileFromServer() {
        return commonPreferencesHelper.getLongFromPrefs(LAST_TIME_GET_USER_PROFILE_FROM_SERVER);
    }

    @Override
    public boolean isLoadedGDPR() {
        return commonPreferencesHelper.getBooleanFromPrefs(IS_LOADED_GDPR);
    }

    @Override
    public void setLoadedGDPR(boolean isLoadedGDPR) {
        commonPreferencesHelper.setBooleanToPrefs(IS_LOADED_GDPR, isLoadedGDPR);
    }

    @Override
    public boolean isFirstTimeGruntStoragePermissions() {
        return commonPreferencesHelper.getBooleanFromPrefs(ALLOWED_FIRST_TIME_STORAGE_PERMISSIONS);
    }

    @Override
    public void saveUserFirsTimeRequestStoragePermissions(boolean value) {
        commonPreferencesHelper.setBooleanToPrefs(ALLOWED_FIRST_TIME_STORAGE_PERMISSIONS, value);
    }

    @Override
    public String getInstagramAccessToken() {
        return commonPreferencesHelper.getStringFromPrefs(INSTAGRAM_ACCESS_TOKEN);
    }

    @Override
    public void setInstagramAccessToken(String token) {
        commonPreferencesHelper.setStringToPrefs(INSTAGRAM_ACCESS_TOKEN, token);
    }

    @Override
    public String getDropboxToken() {
        // Same explicit "" default as getGoogleIdToken, so a missing Dropbox token reads as an
        // empty string.
        return commonPreferencesHelper.getStringFromPrefs(DROPBOX_ACCESS_TOKEN, "");
    }

    @Override
    public void setDropboxToken(String token) {
        commonPreferencesHelper.setStringToPrefs(DROPBOX_ACCESS_TOKEN, token);
    }

    @Override
    public Long getExpiredTime() {
        // The primitive long from the helper is boxed into a Long, so this getter itself never
        // returns null.
        return commonPreferencesHelper.getLongFromPrefs(GOOGLE_TOKEN_EXPIRE_TIME);
    }

    @Override
    public void setExpiredTime(Long expiredTime) {
        // The Long is unboxed for the helper call, so passing null throws a NullPointerException
        // before anything is stored.
        commonPreferencesHelper.setLongToPrefs(GOOGLE_TOKEN_EXPIRE_TIME, expiredTime);
    }

    @Override
    public String getGoogleAccessToken() {
        return commonPreferencesHelper.getStringFromPrefs(GOOGLE_ACCESS_TOKEN);
    }

    @Override
    public void setGoogleAccessToken(String accessToken) {
        commonPreferencesHelper.setStringToPrefs(GOOGLE_ACCESS_TOKEN, accessToken);
    }

    @Override
    public String getGoogleServerAuthToken() {
        return commonPreferencesHelper.getStringFromPrefs(GOOGLE_SERVER_AUTH_TOKEN);
    }

    @Override
    public void setGoogleServerAuthToken(String googleServerAuthToken) {
        commonPreferencesHelper.setStringToPrefs(GOOGLE_SERVER_AUTH_TOKEN, googleServerAuthToken);
    }

    @Override
    public String getGoogleRefreshToken() {
        return commonPreferencesHelper.getStringFromPrefs(GOOGLE_REFRESH_TOKEN);
    }

    @Override
    public void setGoogleRefreshToken(String refreshToken) {
        commonPreferencesHelper.setStringToPrefs(GOOGLE_REFRESH_TOKEN, refreshToken);
    }

    @Override
    public boolean isRemovedResourcesForVersion_3_0_1() {
        // Each version flag has its own key whose text says BEFORE while the method says For; the
        // getter and setter of a pair share one constant, so they always agree.
        return commonPreferencesHelper.getBooleanFromPrefs(IS_REMOVED_RESOURCES_BEFORE_VERSION_3_0_1);
    }

    @Override
    public void setRemovedResourcesForVersion_3_0_1(boolean isRemovedResourcesForVersion_3_0_1) {
        commonPreferencesHelper.setBooleanToPrefs(IS_REMOVED_RESOURCES_BEFORE_VERSION_3_0_1, isRemovedResourcesForVersion_3_0_1);
    }

    @Override
    public boolean isRemovedResourcesForVersion_3_0_3() {
        return commonPreferencesHelper.getBooleanFromPrefs(IS_REMOVED_RESOURCES_BEFORE_VERSION_3_0_3);
    }

    @Override
    public void setRemovedResourcesForVersion_3_0_3(boolean isRemovedResourcesForVersion_3_0_3) {
        commonPreferencesHelper.setBooleanToPrefs(IS_REMOVED_RESOURCES_BEFORE_VERSION_3_0_3, isRemovedResourcesForVersion_3_0_3);
    }

    @Override
    public boolean isRemovedResourcesForVersion_4_1_0() {
        return commonPreferencesHelper.getBooleanFromPrefs(IS_REMOVED_RESOURCES_BEFORE_VERSION_4_1_0);
    }

    @Override
    public void setRemovedResourcesForVersion_4_1_0(boolean isRemovedResourcesForVersion_4_1_0) {
        commonPreferencesHelper.setBooleanToPrefs(IS_REMOVED_RESOURCES_BEFORE_VERSION_4_1_0, isRemovedResourcesForVersion_4_1_0);
    }

    @Override
    public boolean isRemovedResourcesForVersion_4_2_0() {
        return commonPreferencesHelper.getBooleanFromPrefs(IS_REMOVED_RESOURCES_BEFORE_VERSION_4_2_0);
    }

    @Override
    public void setRemovedResourcesForVersion_4_2_0(boolean isRemovedResourcesForVersion_4_2_0) {
        commonPreferencesHelper.setBooleanToPrefs(IS_REMOVED_RESOURCES_BEFORE_VERSION_4_2_0, isRemovedResourcesForVersion_4_2_0);
    }

    @Override
    public DeliveryRanges getDefaultDeliveryRanges() {
        // The ranges are kept as one JSON string read through the one-argument string getter, so
        // that getter's result for a missing key decides what Gson receives.
        String deliveryPriceRangesString = commonPreferencesHelper.getStringFromPrefs(DEFAULT_DELIVERY_PRICE_RANGES);
        Gson gson = new Gson();
        // Gson turns a null input into a null result, so callers must handle a null DeliveryRanges
        // when nothing was stored; text that is not valid JSON for DeliveryRanges makes Gson throw
        // JsonSyntaxException.
        return gson.fromJson(deliveryPriceRangesString, DeliveryRanges.class);
    }

    @Override
    public void setDefaultDeliveryRanges(DeliveryRanges deliveryRanges) {
        // A new Gson is built per call and keeps no state; passing null writes the text "null",
        // which getDefaultDeliveryRanges reads back as null, so the round trip holds for a cleared
        // value too.
        commonPreferencesHelper.setStringToPrefs(DEFAULT_DELIVERY_PRICE_RANGES, new Gson().toJson(deliveryRanges));
    }

    @Override
    public DeliveryRanges getDefaultDeliveryRangesBox() {
        // Same JSON scheme as getDefaultDeliveryRanges but under a separate key, so the box ranges
        // and the plain ranges never overwrite each other.
        String deliveryPriceRangesString = commonPreferencesHelper.getStringFromPrefs(DEFAULT_DELIVERY_PRICE_RANGES_BOX);
        Gson gson = new Gson();
        return gson.fromJson(deliveryPriceRangesString, DeliveryRanges.class);
    }

    @Override
    public void setDefaultDeliveryRangesBox(DeliveryRanges deliveryRanges) {
        // Serialised with the same DeliveryRanges shape, so both keys can be read back with the
        // same class.
        commonPreferencesHelper.setStringToPrefs(DEFAULT_DELIVERY_PRICE_RANGES_BOX, new Gson().toJson(deliveryRanges));
    }
}
