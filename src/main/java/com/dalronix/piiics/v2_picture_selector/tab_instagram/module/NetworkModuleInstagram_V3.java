/*
 * Builds the Retrofit stack for the Instagram API once and hands out the generated InstagramAPI_V3
 * service. The private constructor wires up an OkHttp client with 30-second timeouts, RxJava2 call
 * adaptation and Gson conversion, then creates the service from it. getInstance creates the single
 * instance lazily on its first call.
 */
package com.dalronix.piiics.v2_picture_selector.tab_instagram.module;

import com.dalronix.piiics.v2_picture_selector.tab_instagram.api.InstagramAPI_V3;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModuleInstagram_V3 {

    private static NetworkModuleInstagram_V3 module;
    public static final String BASE_URL = "https://api.instagram.com/";
    /**
     * Written only by the constructor, which runs once per created module.
     */
    private static volatile Retrofit sRetrofit;
    private InstagramAPI_V3 instagramAPI;

    public static final String CLIENT_ID = "CLIENT_ID";
    public static final String REDIRECT_URI = "https://instagram.com/";

    private NetworkModuleInstagram_V3(){
        sRetrofit = new Retrofit.Builder()
                .baseUrl(NetworkModuleInstagram_V3.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(generateOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The service proxy is created here once and shared by every caller of getInstagramAPI.
        instagramAPI = sRetrofit.create(InstagramAPI_V3.class);
    }

    public InstagramAPI_V3 getInstagramAPI() {
        return instagramAPI;
    }

    /**
     * The first call builds the module and later calls return that same object.
     */
    public static NetworkModuleInstagram_V3 getInstance(){
        if (module == null){
            module = new NetworkModuleInstagram_V3();
        }
        return module;
    }

    private OkHttpClient generateOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but makes it log nothing. Raising the
        // level here turns on request and response logging.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
