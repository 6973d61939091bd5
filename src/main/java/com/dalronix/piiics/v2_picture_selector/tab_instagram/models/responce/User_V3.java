/*
 * Read-only Gson model of a media owner whose snake_case fields bind directly to JSON keys of the
 * same name.
 */
package com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce;

public class User_V3 {

    private String profile_picture;

    private String full_name;

    public String getProfile_picture() {
        return profile_picture;
    }

    public String getFull_name() {
        return full_name;
    }
}
