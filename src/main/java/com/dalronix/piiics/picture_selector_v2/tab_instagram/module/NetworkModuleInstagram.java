/*
 * Builds one Retrofit client for the API base address and one InstagramAPI implementation from it.
 * The private constructor builds an OkHttp client with 30-second connect, read and write timeouts
 * and a logging interceptor set to NONE. It adds RxJava2 call adapting and Gson conversion, then
 * creates the interface proxy. Callers reach that proxy through getInstance and then
 * getInstagramAPI.
 */
package com.dalronix.piiics.picture_selector_v2.tab_instagram.module;

import com.dalronix.piiics.picture_selector_v2.tab_instagram.api.InstagramAPI;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModuleInstagram {
    public static final String CLIENT_ID = "CLIENT_ID";
    public static final String BASE_URL = "https://api.instagram.com/";
    public static final String REDIRECT_URI = "https://instagram.com/";
    private static NetworkModuleInstagram module;
    private static volatile Retrofit sRetrofit;
    private InstagramAPI instagramAPI;

    private NetworkModuleInstagram() {
        sRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(generateOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit generates the implementation from the interface annotations; storing it means
        // every getInstagramAPI call returns the same object.
        instagramAPI = sRetrofit.create(InstagramAPI.class);
    }

    public InstagramAPI getInstagramAPI(){
        return instagramAPI;
    }

    /**
     * Creates the module on the first call and returns that same instance on each later call.
     */
    public static NetworkModuleInstagram getInstance() {
        if (module == null) {
            module = new NetworkModuleInstagram();
        }
        return module;
    }

    private OkHttpClient generateOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs no request or response data.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return new OkHttpClient
                .Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
