/*
 * Retrofit service for the signed-in user's recent media, where each call returns a Single that
 * emits one parsed page of at most 100 items.
 */
package com.dalronix.piiics.v2_picture_selector.tab_instagram.api;

import com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce.InstagramResponse_V3;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InstagramAPI_V3 {

    @GET("/v1/users/self/media/recent/?count=100")
    Single<InstagramResponse_V3> getTagPhotos(@Query("access_token") String accessToken);

    /**
     * The same request with one more parameter: the value passed as pagAfter is sent as the max_id
     * query parameter.
     */
    @GET("/v1/users/self/media/recent/?count=100")
    Single<InstagramResponse_V3> getMoreTagPhotos(@Query("access_token") String accessToken, @Query("max_id") String pagAfter);

}
