/*
 * Read-only holder for a user's full_name and profile_picture strings, with getters and no
 * setters.
 */
package com.dalronix.piiics.picture_selector_v2.tab_instagram.models.responce;

public class User {
    private String full_name;
    private String profile_picture;

    public String getProfile_picture() {
        return this.profile_picture;
    }
    public String getFull_name() {
        return this.full_name;
    }
}
