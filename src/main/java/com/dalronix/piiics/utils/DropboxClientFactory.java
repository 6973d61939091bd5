/*
 * Keeps one process-wide Dropbox client, together with the access token it was built with. init
 * creates the client and getClient reads it; getClient throws until init has run, and again after
 * signOut1 clears both fields. init, getClient and signOut1 lock on the class, so the client and
 * its token always change together. searchAll uses getClient and follows the search's paging until
 * no page is left.
 */
package com.dalronix.piiics.utils;

import com.dalronix.piiics.BuildConfig;
import com.dropbox.core.DbxException;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.SearchMatch;
import com.dropbox.core.v2.files.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Dropbox client for the signed-in Dropbox account.
 */
public final class DropboxClientFactory {

    private static DbxClientV2 sDbxClient;
    private static String sAccessToken;

    private DropboxClientFactory() {
    }

    /**
     * Makes the client for this access token; the client of the same token is kept.
     */
    public static synchronized void init(String accessToken) {
        // A different token rebuilds the client, and the same token again changes nothing. A null
        // token throws here once a client exists, because equals is then called on it.
        if (sDbxClient == null || !accessToken.equals(sAccessToken)) {
            // The client identifier is the application id and the version name joined by a slash.
            DbxRequestConfig requestConfig = DbxRequestConfig.newBuilder(BuildConfig.APPLICATION_ID + "/" + BuildConfig.VERSION_NAME)
                    .withHttpRequestor(new OkHttp3Requestor(OkHttp3Requestor.defaultOkHttpClient()))
                    .build();
            sDbxClient = new DbxClientV2(requestConfig, accessToken);
            sAccessToken = accessToken;
        }
    }

    public static synchronized DbxClientV2 getClient() {
        if (sDbxClient == null) {
            throw new IllegalStateException("Dropbox client not initialized.");
        }
        return sDbxClient;
    }

    /**
     * Every match of a file name search in the whole Dropbox, page after page.
     */
    public static List<SearchMatch> searchAll(String query) throws DbxException {
        List<SearchMatch> matches = new ArrayList<>();
        SearchResult result = getClient().files().search("", query);
        matches.addAll(result.getMatches());
        // Each follow-up request starts at the offset the previous result reports. If the first
        // result has no more pages, only one request is made.
        while (result.getMore()) {
            result = getClient().files().searchBuilder("", query)
                    .withStart(result.getStart()).start();
            matches.addAll(result.getMatches());
        }
        return matches;
    }

    /**
     * Forgets the client, so Dropbox needs a new sign-in.
     */
    public static synchronized void signOut1() {
        sDbxClient = null;
        sAccessToken = null;
    }
}
