/*
 * Builds a Retrofit client for the Instagram base URL, using RxJava2 call adapters and Gson
 * conversion over an OkHttp client, and exposes the generated InstagramAPI. getInstance creates
 * the module on its first call and returns that same object on later calls. The constructor stores
 * the Retrofit in a static field and the API proxy in an instance field.
 */
package com.dalronix.piiics.picture_selector.tab_instagram.module;

import com.dalronix.piiics.picture_selector.tab_instagram.api.InstagramAPI;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModuleInstagram {

    private InstagramAPI instagramAPI;

    /**
     * Static, so it refers to the Retrofit built by the most recent constructor call.
     */
    private static volatile Retrofit sRetrofit;
    public static final String CLIENT_ID = "CLIENT_ID";
    public static final String BASE_URL = "https://api.instagram.com/";
    public static final String REDIRECT_URI = "https://instagram.com/";



    private NetworkModuleInstagram() {
        sRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(generateOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit generates the implementation from the annotated interface; keeping it lets
        // every caller share one client and its timeouts.
        instagramAPI = sRetrofit.create(InstagramAPI.class);
    }

    public InstagramAPI getInstagramAPI(){
        return instagramAPI;
    }

    private static NetworkModuleInstagram module;

    public static NetworkModuleInstagram getInstance(){
        if (module == null){
            module = new NetworkModuleInstagram();
        }
        return module;
    }

    private OkHttpClient generateOkHttpClient(){
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor from logging any request or response.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Connect, read and write each get their own 30-second limit.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        return builder.build();
    }

}
