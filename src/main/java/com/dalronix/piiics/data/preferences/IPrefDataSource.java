/*
 * Declares the app-level settings store: each stored item gets a getter and a setter, plus one
 * call that wipes everything. Callers depend on this contract rather than on how values are kept,
 * so an implementation decides the keys, the defaults and how objects such as DeliveryRanges are
 * saved.
 */
package com.dalronix.piiics.data.preferences;

import com.dalronix.piiics.data.remote.model.DeliveryRanges;

/**
 * Interface contains methods provide work with Shared preferences for specific tasks
 */
public interface IPrefDataSource {

    void removeAllDataFromPref();

    boolean isFirstTimeTutorialRead();

    void setFirstTimeTutorialRead(boolean value);

    String getUserApiToken();

    void setUserApiToken(String apiToken);

    String getUsedGoogleAccountName();

    void setUsedGoogleAccountName(String googleAccountName);

    String getGoogleIdToken();

    void setGoogleIdToken(String tokeId);

    void setLastTimeGetUserProfileFromServer(long time);

    /**
     * Read counterpart of setLastTimeGetUserProfileFromServer despite the different spelling; any
     * implementation must use the same key for both.
     */
    long getLatsTimeUserProfileFromServer();

    boolean isLoadedGDPR();

    void setLoadedGDPR(boolean isLoadedGDPR);

    boolean isFirstTimeGruntStoragePermissions();

    void saveUserFirsTimeRequestStoragePermissions(boolean value);

    String getInstagramAccessToken();

    void setInstagramAccessToken(String token);

    String getDropboxToken();

    void setDropboxToken(String token);

    /**
     * Uses a boxed Long in both directions, unlike the primitive long of the profile timestamp
     * pair.
     */
    Long getExpiredTime();

    void setExpiredTime(Long expiredTime);

    String getGoogleAccessToken();

    void setGoogleAccessToken(String accessToken);

    String getGoogleRefreshToken();

    void setGoogleRefreshToken(String refreshToken);

    String getGoogleServerAuthToken();

    void setGoogleServerAuthToken(String googleServerAuthToken);

    boolean isRemovedResourcesForVersion_3_0_1();

    void setRemovedResourcesForVersion_3_0_1(boolean isRemovedResourcesForVersion_3_0_1);

    boolean isRemovedResourcesForVersion_3_0_3();

    void setRemovedResourcesForVersion_3_0_3(boolean isRemovedResourcesForVersion_3_0_3);

    boolean isRemovedResourcesForVersion_4_1_0();

    void setRemovedResourcesForVersion_4_1_0(boolean isRemovedResourcesForVersion_4_1_0);

    boolean isRemovedResourcesForVersion_4_2_0();

    void setRemovedResourcesForVersion_4_2_0(boolean isRemovedResourcesForVersion_4_2_0);

    /**
     * Takes and returns a whole DeliveryRanges object, so an implementation must turn it into a
     * storable form and back; the Box pair below is a second, separate value of the same type.
     */
    DeliveryRanges getDefaultDeliveryRanges();

    void setDefaultDeliveryRanges(DeliveryRanges deliveryRanges);

    DeliveryRanges getDefaultDeliveryRangesBox();

    void setDefaultDeliveryRangesBox(DeliveryRanges deliveryRanges);

}
