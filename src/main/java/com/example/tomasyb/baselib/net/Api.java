/*
 * Builds Retrofit services that parse JSON with Gson and return RxJava 2 types, using an
 * OkHttpClient whose interceptor adds fixed query parameters to each request.
 */
package com.example.tomasyb.baselib.net;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services; every request carries the given parameters in its query.
 */
public class Api {

    /**
     * params is read on every request, so changes to a mutable map reach later calls; with
     * REQUESTMAP, .../entryDay?region=511423 goes out as .../entryDay?region=511423&appid=
     * followed by the APPID value.
     */
    public static <T> T getApiService(Class<T> service, String baseUrl, Map<String, String> params) {
        // Each call builds its own OkHttpClient; nothing is shared between services.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl.Builder url = chain.request().url().newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // addQueryParameter appends rather than replaces, so a key already in the URL ends
                // up there twice.
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            return chain.proceed(chain.request().newBuilder().url(url.build()).build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Builds a service exactly as getApiService does.
     */
    public static <T> T getWeatherApiService(Class<T> service, String baseUrl, Map<String, String> params) {
        return getApiService(service, baseUrl, params);
    }
}
