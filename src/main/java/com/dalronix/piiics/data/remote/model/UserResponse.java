/*
 * Holder for a login reply with public fields: the access token, its expiry kept as a String, and
 * the remote user, all three set by the constructor.
 */
package com.dalronix.piiics.data.remote.model;

public class UserResponse {

    public String access_token;
    public String expires_in;
    public UserRemote user;


    public UserResponse(String token, String expiresIn, UserRemote user) {
        this.access_token = token;
        this.expires_in = expiresIn;
        this.user = user;
    }

}
