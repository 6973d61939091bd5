/*
 * Declares the Retrofit endpoints, each returning an Rx Single, for the current user's recent
 * media with a count of 100. The second call also sends a max_id query value.
 */
package com.dalronix.piiics.picture_selector_v2.tab_instagram.api;

import com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce.InstagramResponse_V3;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InstagramAPI {
    @GET("/v1/users/self/media/recent/?count=100")
    Single<InstagramResponse_V3> getTagPhotos(@Query("access_token") String accessToken);

    @GET("/v1/users/self/media/recent/?count=100")
    Single<InstagramResponse_V3> getMoreTagPhotos(@Query("access_token") String accessToken, @Query("max_id") String maxTagId);

}
