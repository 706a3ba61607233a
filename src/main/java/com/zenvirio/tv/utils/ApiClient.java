package com.zenvirio.tv.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance for a base URL (Gson converter, one shared OkHttp client). The
 * instance is cached per base URL, so repeated calls are cheap. Callbacks run on the main thread,
 * where the screens update their views.
 */
public class ApiClient {

    private static final Map<String, Retrofit> CLIENTS = new HashMap<>();

    private static OkHttpClient okHttpClient;

    public static synchronized Retrofit getClient(String baseUrl) {
        Retrofit retrofit = CLIENTS.get(baseUrl);
        if (retrofit == null) {
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            CLIENTS.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
