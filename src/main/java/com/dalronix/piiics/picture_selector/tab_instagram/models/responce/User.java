/*
 * Read-only Gson model whose snake_case field names match the JSON keys, so no annotations are
 * needed.
 */
package com.dalronix.piiics.picture_selector.tab_instagram.models.responce;

public class User {

    private String full_name;
    private String profile_picture;


    public String getProfile_picture() {
        return profile_picture;
    }

    public String getFull_name() {
        return full_name;
    }
}
