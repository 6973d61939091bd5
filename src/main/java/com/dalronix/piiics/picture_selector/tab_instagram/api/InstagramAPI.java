/*
 * Retrofit endpoints that return the signed-in user's recent media, at most 100 items per request,
 * as RxJava Singles parsed into InstagramResponse_V3.
 */
package com.dalronix.piiics.picture_selector.tab_instagram.api;

import com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce.InstagramResponse_V3;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InstagramAPI {




    @GET("/v1/users/self/media/recent/?count=100")
    Single<InstagramResponse_V3> getTagPhotos(@Query("access_token") String token);

    /**
     * Same endpoint and page size, with a max_id query parameter sent alongside the token.
     */
    @GET("/v1/users/self/media/recent/?count=100")
    Single<InstagramResponse_V3> getMoreTagPhotos(@Query("access_token") String token, @Query("max_id") String maxId);


}
